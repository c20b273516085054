/*
 * Plays one game for the whole class, so each test starts where the previous one left the players.
 * Times are counted in frames at the mocked 1/60 s delta.
 */
package com.global.game.jam;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.Player;
import com.global.game.jam.operation.SplitPlayerOperation;
import com.global.game.jam.util.GameUtil;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The player: the arrows move the chosen player, Up jumps for all but WHITE, Esc dies and the
 * player respawns after 5 s, spikes kill a lone player where it stands, 1 to 4 choose the player;
 * the camera follows and zooms. The tests run in name order on one game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayerTest extends GdxTest {

	@BeforeClass
	public static void start() {
		play();
	}

	@Test
	public void a_whiteWalksWithTheArrowsButCannotJump() {
		Player white = player(0);
		float x = white.x();
		hold(Keys.RIGHT, 20);
		assertTrue(white.x() > x + 1);
		// The 30 idle frames after each hold let the player come to rest before the next position
		// is taken.
		frames(30);
		x = white.x();
		hold(Keys.LEFT, 20);
		assertTrue(white.x() < x - 1);
		frames(30);
		hold(Keys.UP, 20);
		// Holding Up leaves WHITE at its standing height of about 1.
		assertEquals(1, white.y(), 0.05f);
	}

	@Test
	public void b_escapeKillsAndThePlayerRespawnsAfterFiveSeconds() {
		Player white = player(0);
		hold(Keys.ESCAPE, 1);
		assertFalse(white.active);
		assertFalse(white.body.isActive());
		// 290 frames are about 4.83 s, so the player is still dead; 20 more make about 5.17 s, and
		// it has respawned.
		frames(290);
		assertFalse(white.active);
		frames(20);
		assertTrue(white.active);
		assertTrue(white.body.isActive());
	}

	@Test(timeout = 20000)
	public void b_spikesKillTheLonePlayerWhereItStands() {
		Player white = player(0);
		white.body.setTransform(126, 2, 0);
		frames(3);
		assertFalse(white.active);
		assertEquals(126, white.x(), 0.5f);
		// Moves the player away from the spikes and waits past the 5 s respawn, so the later tests
		// find it alive.
		white.body.setTransform(6, 1, 0);
		frames(310);
	}

	@Test
	public void c_afterTheSplitOneToFourChooseThePlayerAndUpJumps() {
		new SplitPlayerOperation().run();
		frames(60);
		// NUM_3 chooses the third player, index 2, which the split made BLUE; only it should jump.
		hold(Keys.NUM_3, 1);
		Player blue = player(2), red = player(0);
		assertEquals(PlayerColor.BLUE, blue.color);
		float blueY = blue.y(), redY = red.y();
		hold(Keys.UP, 5);
		assertTrue(blue.y() > blueY + 0.5f);
		assertEquals(redY, red.y(), 0.05f);
	}

	@Test
	public void d_theCameraFollowsThePlayersAndZoomsOutWhenTheySpread() {
		OrthographicCamera camera = game.game.camera;
		for (int i = 0; i < 4; i++) {
			player(i).body.setTransform(60, 1, 0);
		}
		frames(120);
		assertEquals(60, camera.position.x, 0.5f);
		float zoom = camera.zoom;
		assertTrue(zoom < 0.04f);
		player(0).body.setTransform(100, 1, 0);
		frames(10);
		// The camera is expected near 70, the mean of 100, 60, 60 and 60, and to zoom out since
		// the players are now farther apart.
		assertEquals(70, camera.position.x, 2);
		assertTrue(camera.zoom > zoom);
	}

	private static Player player(int index) {
		return GameUtil.gc.playerControllers.get(index).player;
	}
}

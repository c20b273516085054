/*
 * Drives one running game through its triggers by teleporting players or the block with place,
 * stepping frames, and then reading game state: the controller list, door scenes, player activity,
 * the freeze flag and page elements. Each test relies on where the previous one left the players
 * and on which of them are still active. Several tests therefore end by moving players off a
 * trigger or stepping extra frames. Players are found by colour through player, level objects by
 * id through object, and the voting player is chosen through GameUtil.debugCharacter.
 */
package com.global.game.jam.interact;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.GdxTest;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.GameObject;
import com.global.game.jam.core.Player;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.level.LevelManager;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.level.objs.BlockButtonSceneObject;
import com.global.game.jam.level.objs.DoorSceneObject;
import com.global.game.jam.util.GameUtil;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

/**
 * The triggers of one.level, reached through the contacts of the real physics world: the tests
 * run in name order on one game, from the split to the devil's tribute.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TriggerTest extends GdxTest {

	@BeforeClass
	public static void start() {
		play();
	}

	@Test
	public void a_splitPlayerMakesFourColouredPlayersAtWhitesPlace() {
		// Holding RIGHT walks white into the split trigger. The loop stops once the single
		// controller becomes four, or after 200 frames, and the size assertion then reports the
		// failure.
		when(input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
		for (int i = 0; i < 200 && GameUtil.gc.playerControllers.size() == 1; i++) {
			frames(1);
		}
		when(input.isKeyPressed(Keys.RIGHT)).thenReturn(false);
		List<PlayerController> pcs = GameUtil.gc.playerControllers;
		assertEquals(4, pcs.size());
		for (int i = 0; i < 4; i++) {
			// Controllers follow PlayerColor's declaration order and are numbered from one, and
			// each stands within 2 units of x 13, where white split.
			assertEquals(PlayerColor.values()[i], pcs.get(i).player.color);
			assertEquals(i + 1, pcs.get(i).playerNumber);
			assertEquals(13, pcs.get(i).player.x(), 2);
		}
		frames(60);
	}

	@Test
	public void b_activateOpensItsDoorAfterHalfASecondForTheRightColour() throws Exception {
		place(player(PlayerColor.BLUE), 23.5f, 1);
		// After three frames the contact has registered but the door is still shut. It opens
		// during the 900 ms sleep with no frames stepped, so its delay runs outside the frame
		// loop.
		frames(3);
		assertFalse(isOpen("door1"));
		Thread.sleep(900);
		assertTrue(isOpen("door1"));
		assertTrue(object("door1").isSensor());
		// A green player on the same trigger leaves door1 open, so a wrong colour does not close
		// it again.
		place(player(PlayerColor.GREEN), 23.5f, 1);
		frames(3);
		Thread.sleep(900);
		assertTrue(isOpen("door1"));

		place(player(PlayerColor.RED), 41, 1);
		frames(3);
		Thread.sleep(900);
		assertFalse(isOpen("door2"));
		// Red at 41 left door2 shut; yellow placed at 40 opens it after the same delay.
		place(player(PlayerColor.YELLOW), 40, 1);
		frames(3);
		Thread.sleep(900);
		assertTrue(isOpen("door2"));
	}

	@Test
	public void c_onlyRedPushesTheBlockOntoItsButton() throws Exception {
		LevelObject block = object("block");
		place(player(PlayerColor.GREEN), 54, 1);
		frames(5);
		// While only green touches it, the block keeps a mass of 4000. Once green is sent back to
		// x 6 and red stands at 54, the mass drops to about 4.
		assertEquals(4000, block.body.getMass(), 1);
		place(player(PlayerColor.GREEN), 6, 1);
		place(player(PlayerColor.RED), 54, 1);
		frames(5);
		assertEquals(4, block.body.getMass(), 0.1f);

		// The block is set straight onto its button rather than pushed, and door3 opens after the
		// usual delay.
		place(block, 64.5f, 1);
		frames(3);
		Thread.sleep(900);
		assertTrue(isOpen("door3"));
		SpriteBatch batch = mock(SpriteBatch.class);
		BlockButtonSceneObject button = (BlockButtonSceneObject) object("button").scene;
		// Drawing the pressed button with a mock batch must draw sprite2's texture from offset 0
		// with a count of 20 floats.
		button.draw(batch);
		verify(batch).draw(eq(button.sprite2.getTexture()), any(float[].class), eq(0), eq(20));
	}

	@Test
	public void d_teleportAndMovePlayers() throws Exception {
		Player blue = player(PlayerColor.BLUE);
		// The teleporter at 95.5 moves blue, after the delay, to exactly 108, 1.
		place(blue, 95.5f, 1);
		frames(3);
		Thread.sleep(900);
		assertEquals(108, blue.x(), 0.01f);
		assertEquals(1, blue.y(), 0.01f);

		place(blue, 113.5f, 1);
		frames(4);
		// The trigger at 113.5 gathers all four players within 3 units of x 114. Each is then
		// spread to x 108, 112, 116 and 120.
		for (int i = 0; i < 4; i++) {
			assertEquals(114, GameUtil.gc.playerControllers.get(i).player.x(), 3);
			place(GameUtil.gc.playerControllers.get(i).player, 108 + 4 * i, 1);
		}
		frames(30);
	}

	@Test
	public void e_killSparesOnlyItsColourAndMovesTheVictimToAnotherPlayer() {
		Player yellow = player(PlayerColor.YELLOW), green = player(PlayerColor.GREEN);
		// At 126, 2 yellow stays active. After yellow steps back to 121, green at 124, 2 is made
		// inactive.
		place(yellow, 126, 2);
		frames(3);
		assertTrue(yellow.active);
		place(yellow, 121, 1);
		place(green, 124, 2);
		frames(3);
		assertFalse(green.active);
		boolean atAnotherPlayer = false;
		for (PlayerController pc : GameUtil.gc.playerControllers) {
			// Green counts as moved when another player's x lies within half a unit of green's
			// own.
			atAnotherPlayer |= pc.player != green && Math.abs(pc.player.x() - green.x()) < 0.5f;
		}
		assertTrue(atAnotherPlayer);
		// After 310 frames green is active again.
		frames(310);
		assertTrue(green.active);
	}

	@Test
	public void f_cyclePlayersRotatesTheControllers() {
		// A copy is taken so the order before the trigger can be compared with the live list
		// afterwards.
		List<PlayerController> before = new ArrayList<PlayerController>(GameUtil.gc.playerControllers);
		place(before.get(2).player, 136.5f, 2);
		frames(3);
		// The third controller's player on the trigger at 136.5 rotates the list left by one, and
		// playerNumber is then renumbered 1 to 4 by position.
		assertEquals(Arrays.asList(before.get(1), before.get(2), before.get(3), before.get(0)), GameUtil.gc.playerControllers);
		for (int i = 0; i < 4; i++) {
			assertEquals(i + 1, GameUtil.gc.playerControllers.get(i).playerNumber);
		}
		place(before.get(2).player, 130.5f, 1);
		frames(30);
	}

	@Test
	public void g_voteFreezesTheGameUntilAllHaveVotedThenSacrificesTheMostVoted() {
		place(player(PlayerColor.BLUE), 144.5f, 1);
		frames(3);
		// The vote trigger sets freezeUpdates. It clears once every controller has voted, and RED,
		// outvoted 3 to 1, becomes inactive.
		assertTrue(GameUtil.gc.freezeUpdates);
		voteRedOut();
		assertFalse(GameUtil.gc.freezeUpdates);
		assertFalse(player(PlayerColor.RED).active);
		place(player(PlayerColor.BLUE), 140, 1);
		frames(310);
	}

	@Test
	public void h_devilTributeShowsTheTributeAndOpensItsDoorAfterTheVote() {
		place(player(PlayerColor.BLUE), 159.5f, 1);
		frames(3);
		// The tribute trigger shows the tribute and darkness elements and freezes updates. After
		// the same vote, door4 opens and the tribute is hidden again.
		assertTrue(GameUtil.gamePage.getElementById("tribute").isVisible());
		assertTrue(GameUtil.gamePage.getElementById("darkness").isVisible());
		assertTrue(GameUtil.gc.freezeUpdates);
		voteRedOut();
		assertFalse(player(PlayerColor.RED).active);
		assertFalse(GameUtil.gc.freezeUpdates);
		assertTrue(isOpen("door4"));
		assertFalse(GameUtil.gamePage.getElementById("tribute").isVisible());
	}

	/**
	 * Each player votes with the keyboard as the chosen player: all for RED, RED for YELLOW.
	 */
	private static void voteRedOut() {
		for (PlayerController pc : GameUtil.gc.playerControllers) {
			// Setting debugCharacter makes the held key count as that controller's, so each
			// controller casts one vote.
			GameUtil.debugCharacter = pc.playerNumber;
			// RED votes with NUM_8 and the other three with NUM_7, giving three votes against RED
			// and one against YELLOW.
			int key = PlayerColor.RED.equals(pc.player.color) ? Keys.NUM_7 : Keys.NUM_8;
			hold(key, 1);
		}
		GameUtil.debugCharacter = 1;
	}

	private static Player player(PlayerColor color) {
		for (PlayerController pc : GameUtil.gc.playerControllers) {
			if (pc.player.color == color) {
				return pc.player;
			}
		}
		// Fails the test when no controller holds a player of that colour.
		throw new AssertionError(color);
	}

	private static LevelObject object(String id) {
		return LevelManager.curLevel.objects.get(id);
	}

	private static boolean isOpen(String door) {
		// Works only for objects whose scene is a DoorSceneObject; any other scene throws
		// ClassCastException.
		return ((DoorSceneObject) object(door).scene).isDoorOpen;
	}

	private static void place(GameObject obj, float x, float y) {
		// Moves the body itself, zeroes its speed and wakes it, so the next step simulates it even
		// if it had gone to sleep.
		obj.body.setTransform(x, y, 0);
		obj.body.setLinearVelocity(0, 0);
		obj.body.setAwake(true);
	}
}

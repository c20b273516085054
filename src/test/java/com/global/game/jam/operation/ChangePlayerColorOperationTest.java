package com.global.game.jam.operation;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;
import com.global.game.jam.GdxTest;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.physics.PhysicsManager;
import com.global.game.jam.util.GameUtil;
import com.badlogic.gdx.utils.Array;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * ChangePlayerColorOperation gives the controller a player of the new colour and swaps the old
 * player's body for the new one's (libGDX reuses the Body object, so the count tells): a dynamic
 * body in the old player's place, with the new player as its user data.
 */
public class ChangePlayerColorOperationTest extends GdxTest {

	@Test
	public void theControllerGetsAPlayerOfTheNewColourWithItsOwnBody() {
		startGame();
		PlayerController pc = GameUtil.gc.playerControllers.get(0);
		World world = PhysicsManager.instance().world;
		int bodies = world.getBodyCount();
		Vector2 place = pc.player.body.getPosition().cpy();

		new ChangePlayerColorOperation(pc, PlayerColor.RED).run();

		assertEquals(PlayerColor.RED, pc.player.color);
		assertEquals(bodies, world.getBodyCount());
		Array<Body> all = new Array<Body>();
		world.getBodies(all);
		assertTrue(all.contains(pc.player.body, true));
		assertEquals(BodyType.DynamicBody, pc.player.body.getType());
		assertEquals(place, pc.player.body.getPosition());
		assertSame(pc.player, pc.player.body.getUserData());
	}
}

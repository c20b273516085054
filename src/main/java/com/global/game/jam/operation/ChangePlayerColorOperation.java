/*
 * Replaces a controller's player with a fresh player of another color at the same spot: the old
 * body's position is saved, that body is removed from the physics world, and a new dynamic 2 by 3
 * box body is built, registered and handed to the controller.
 */
package com.global.game.jam.operation;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.Player;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.physics.PhysicsManager;

public class ChangePlayerColorOperation implements Runnable {
	
	public PlayerController pc;
	public PlayerColor color;

	public ChangePlayerColorOperation(PlayerController pc, PlayerColor color) {
		this.pc = pc;
		this.color = color;
	}

	@Override
	public void run() {
		// The copy keeps the saved position independent of the body that is destroyed on the next
		// line.
		Vector2 place = this.pc.player.body.getPosition().cpy();
		PhysicsManager.instance().removeObject(this.pc.player);
		Player player = new Player(this.color, "run");
		player.initPhysics(BodyType.DynamicBody, place, PhysicsManager.instance().boxShape(2, 3));
		player.color = this.color;
		this.pc.player = player;
		PhysicsManager.instance().addObject(this.pc.player);
		// Set after addObject, because that call creates the body; contact handling recognises
		// players by this user data.
		player.body.setUserData(player);
	}

}

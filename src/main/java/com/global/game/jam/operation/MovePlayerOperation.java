/*
 * Teleports a player's body to a target position with its angle reset to zero, then pushes it with
 * a linear impulse applied at that same point; the target is logged first.
 */
package com.global.game.jam.operation;

import com.badlogic.gdx.math.Vector2;
import com.global.game.jam.core.Player;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;

public class MovePlayerOperation implements Runnable {
	
	private static final HTMLLogger log = HTMLLogger.getLogger(
			MovePlayerOperation.class, LogGroup.Physics);
	
	public Vector2 moveTo;
	public Vector2 vel;
	public Player player;

	public MovePlayerOperation(Vector2 moveTo, Vector2 vel, Player player) {
		this.moveTo = moveTo;
		this.vel = vel;
		this.player = player;
		
	}

	@Override
	public void run() {
		log.info(moveTo.toString());
		player.body.setTransform(moveTo, 0);
		// The impulse is applied after the teleport, at the new position, and the final true wakes
		// the body so a sleeping body still moves.
		player.body.applyLinearImpulse(vel, moveTo, true);
	}

}

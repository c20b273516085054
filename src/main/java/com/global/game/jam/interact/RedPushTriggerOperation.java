/*
 * Makes a block pushable only by a red player standing on ground. The body is kept at density 1000
 * and drops to 1 while red is grounded. On start and end, velocity is zeroed and red's pushing
 * flag cleared.
 */
package com.global.game.jam.interact;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.global.game.jam.constants.PlayerColor;

public class RedPushTriggerOperation extends TriggerOperation {

	@Override
	public void startImpl() {
		if (player == null) return;
		
		// High density makes the block too heavy for players to shift.
		float newDensity = 1000.0f;
		if (PlayerColor.RED.equals(player.color)) {
			player.pushing = false;
		}
		for (Fixture fixture : trig.body.getFixtureList()) {
			fixture.setDensity(newDensity);
		}
		trig.body.setLinearVelocity(0.0f, 0.0f);
		
		// Box2D applies new fixture densities to the body only after resetMassData.
		trig.body.resetMassData();
	}
	
	@Override
	public void updateImpl(float delta) {
		
		if (player == null) return;
		if (PlayerColor.RED.equals(player.color)) {
			float newDensity = 1000.0f;
			// Grounded red gets density 1 and pushing=true; in the air the block turns heavy
			// again.
			if (player.isTouchingGround) {
				player.pushing = true;
				newDensity = 1.0f;
			}
			for (Fixture fixture : trig.body.getFixtureList()) {
				fixture.setDensity(newDensity);
			}
			trig.body.resetMassData();
			if (PlayerColor.RED.equals(player.color)) {
				if (player.isTouchingGround) {
					player.pushing = true;
				} else {
					player.pushing = false;
				}
			}
		}
	}

	@Override
	public void endImpl() {
		// Contact ends: the block goes back to heavy and stops, and red stops pushing.
		if (player == null) return;
		
		float newDensity = 1000.0f;
		if (PlayerColor.RED.equals(player.color)) {
			player.pushing = false;
		}
		for (Fixture fixture : trig.body.getFixtureList()) {
			fixture.setDensity(newDensity);
		}
		trig.body.setLinearVelocity(0.0f, 0.0f);
		
		trig.body.resetMassData();
	}

}

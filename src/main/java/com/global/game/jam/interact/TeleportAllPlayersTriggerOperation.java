/*
 * Moves every player to this trigger's position, each keeping its velocity. It runs once per
 * occupation and can run again after all contacts end.
 */
package com.global.game.jam.interact;

import com.badlogic.gdx.math.Vector2;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.level.objs.TeleportSceneObject;
import com.global.game.jam.operation.MovePlayerOperation;
import com.global.game.jam.util.GameUtil;
import com.global.game.jam.util.SoundUtilities;

public class TeleportAllPlayersTriggerOperation extends TriggerOperation {

	/**
	 * Number of contacts in progress; each start adds one and each end removes one.
	 */
	int usedCounter = 0;
	/**
	 * Lets one teleport run; cleared when it runs, set again when usedCounter returns to 0.
	 */
	boolean canRun = true;
	
	@Override
	public void startImpl() {
		usedCounter++;
		if (trig.scene instanceof TeleportSceneObject) {
			((TeleportSceneObject)trig.scene).toggleImages();
		}
	}

	@Override
	public void updateImpl(float delta) {
		
		if (canRun) {
			canRun = false;
			
			SoundUtilities.getSoundClip("warp.mp3").play();
			
			// Every player gets the same target position; vel is read before the move.
			final Vector2 moveTo = trig.body.getTransform().getPosition();
			for (final PlayerController pc: GameUtil.gc.playerControllers) {
				Vector2 vel = pc.player.body.getLinearVelocity();
				new MovePlayerOperation(moveTo, vel, pc.player).run();
			}
		}
		
		
	}

	@Override
	public void endImpl() {

		usedCounter--;
		((TeleportSceneObject)trig.scene).toggleImages();
		
		// Re-arms only when the last contact leaves, so overlapping contacts cause one teleport.
		if (usedCounter == 0) {
			canRun = true;
		}
	}

}

/*
 * Teleports the touching player to the object named by "id". Each start arms one attempt; the next
 * update uses it, honors an optional "player" color restriction, toggles the scene image off and
 * clicks. A delayed callback then moves the player.
 */
package com.global.game.jam.interact;

import com.badlogic.gdx.math.Vector2;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.Player;
import com.global.game.jam.level.LevelManager;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.level.objs.TeleportSceneObject;
import com.global.game.jam.operation.MovePlayerOperation;
import com.global.game.jam.timer.ReminderBeep;
import com.global.game.jam.util.SoundUtilities;

public class TeleportToLocationTriggerOperation extends TriggerOperation {

	/**
	 * Armed by startImpl and consumed by the next update, so each contact starts at most one
	 * teleport.
	 */
	private boolean flag = true;

	@Override
	public void startImpl() {
		flag = true;
	}

	@Override
	public void updateImpl(float delta) {
		if (flag) {
			flag = false;
			String c = trig.trigger().get("player");
			PlayerColor validColor = null;
			if (c != null) {
				// Name must match a PlayerColor case-insensitively, or valueOf throws.
				validColor = PlayerColor.valueOf(c.toUpperCase());
				}

			// A wrong color consumes the attempt without teleporting.
			if (validColor != null && player.color != validColor) {
				return;
			}

			String otherId = trig.trigger().get("id");
			final LevelObject otherObject = LevelManager.curLevel.objects
					.get(otherId);
			// The cast assumes the trigger's scene is a TeleportSceneObject.
			final TeleportSceneObject scene = ((TeleportSceneObject) trig.scene);
			scene.toggleImages(false);
			SoundUtilities.getSoundClip("clack.mp3").play();
			
			// After 0.5 s, restores the image and moves the player that touched it to the target
			// with zero velocity.
			final Player teleported = player;
			new ReminderBeep(0.5f, new Runnable() {

				@Override
				public void run() {
					scene.toggleImages(true);
					new MovePlayerOperation(new Vector2(otherObject.x(),
							otherObject.y()), new Vector2(0, 0), teleported).run();
				}

			});

			
		}
		


	}

	@Override
	public void endImpl() {
	}

}

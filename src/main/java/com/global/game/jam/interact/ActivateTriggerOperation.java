/*
 * Handles a button press. An optional "player" attribute restricts the trigger to one color. It
 * updates the button's image according to its scene type and plays a click. Half a second later it
 * fires the target object named by the "id" attribute with a start and end contact.
 */
package com.global.game.jam.interact;

import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.level.LevelManager;
import com.global.game.jam.level.objs.AllButtonSceneObject;
import com.global.game.jam.level.objs.BlockButtonSceneObject;
import com.global.game.jam.level.objs.FatGuyButtonSceneObject;
import com.global.game.jam.timer.ReminderBeep;
import com.global.game.jam.util.SoundUtilities;

public class ActivateTriggerOperation extends TriggerOperation {

	@Override
	public void startImpl() {
		String c = trig.trigger().get("player");
		PlayerColor validColor = null;
		if (c != null) {
			// The attribute must match a PlayerColor name case-insensitively, or valueOf throws
			// IllegalArgumentException.
			validColor = PlayerColor.valueOf(c.toUpperCase());
		}
		
		if (validColor != null && player.color != validColor) {
			return;
		}
		
		// Only these three scene types get visual feedback; other scenes skip straight to firing
		// the target.
		if (trig.scene instanceof AllButtonSceneObject) {
			((AllButtonSceneObject)trig.scene).toggleImages();
		} else if (trig.scene instanceof FatGuyButtonSceneObject) {
			((FatGuyButtonSceneObject)trig.scene).switchToImage(4);
			SoundUtilities.getSoundClip("scaleOn.mp3").play();
		} else if (trig.scene instanceof BlockButtonSceneObject) {
			((BlockButtonSceneObject)trig.scene).toggleImages();
		}
		
		String otherId = trig.trigger().get("id");
		// The target is looked up by id in the current level; the cast assumes it is a
		// TriggerObject.
		final TriggerObject otherObject = (TriggerObject)LevelManager.curLevel.objects.get(otherId);
		
		SoundUtilities.getSoundClip("clack.mp3").play();
		
		new ReminderBeep(0.5f, new Runnable() {

			@Override
			public void run() {
				// Start then end contact with no player simulates a full press of the target.
				otherObject.startSystemContact(null);
				otherObject.endSystemContact();
			}
			
		});
			
	}
	
	@Override
	public void updateImpl(float delta) {
	}

	@Override
	public void endImpl() {
	}

}

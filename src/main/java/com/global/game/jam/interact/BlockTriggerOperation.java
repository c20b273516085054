/*
 * Fires the trigger named by "id" when a block tile touches this button. It clicks, toggles a
 * BlockButtonSceneObject image, and after 0.5 s sends the target a start and end contact. Contacts
 * by anything else do nothing.
 */
package com.global.game.jam.interact;

import com.global.game.jam.level.LevelManager;
import com.global.game.jam.level.TileType;
import com.global.game.jam.level.objs.BlockButtonSceneObject;
import com.global.game.jam.timer.ReminderBeep;
import com.global.game.jam.util.SoundUtilities;

public class BlockTriggerOperation extends TriggerOperation {

	@Override
	public void startImpl() {
		if (touchingObject != null) {
			
			// Only a touching object whose tile type is BLOCK activates this.
			if (touchingObject.tileType == TileType.BLOCK) {
				String otherId = trig.trigger().get("id");
				final TriggerObject otherObject = (TriggerObject)LevelManager.curLevel.objects.get(otherId);
				
				SoundUtilities.getSoundClip("clack.mp3").play();
				if (trig.scene != null && trig.scene instanceof BlockButtonSceneObject) {
					((BlockButtonSceneObject) trig.scene).toggleImages(false);
				}
				new ReminderBeep(0.5f, new Runnable() {

					@Override
					public void run() {
						otherObject.startSystemContact(null);
						otherObject.endSystemContact();
					}
					
				});
			} 
		}
	}
	
	@Override
	public void updateImpl(float delta) {
	}

	@Override
	public void endImpl() {
	}

}

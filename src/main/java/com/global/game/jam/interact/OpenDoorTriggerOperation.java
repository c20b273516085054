/*
 * Opens a door once: marks the door scene open, turns off the trigger body's interaction and plays
 * a sound. The cast assumes a door scene.
 */
package com.global.game.jam.interact;

import com.global.game.jam.level.objs.DoorSceneObject;
import com.global.game.jam.operation.TurnBodyInteractionOffOperation;
import com.global.game.jam.util.SoundUtilities;

public class OpenDoorTriggerOperation extends TriggerOperation {

	@Override
	public void startImpl() {
		DoorSceneObject scene = ((DoorSceneObject)trig.scene);
		scene.isDoorOpen = true;
		new TurnBodyInteractionOffOperation(trig).run();
		SoundUtilities.getSoundClip("doorOpen.mp3").play();
	}

	@Override
	public void updateImpl(float delta) {
	}

	@Override
	public void endImpl() {
	}

}

/*
 * Splits the player once, the first time any instance updates, and starts the level song at volume
 * 0.25 if it is silent.
 */
package com.global.game.jam.interact;

import com.global.game.jam.level.LevelManager;
import com.global.game.jam.operation.SplitPlayerOperation;

public class SplitPlayerTriggerOperation extends TriggerOperation {

	/**
	 * Static, so one split for every instance; nothing in this class resets it.
	 */
	public static boolean onlyRunOnceDamnit;
	
	@Override
	public void startImpl() {
	}

	@Override
	public void updateImpl(float delta) {
		if (!onlyRunOnceDamnit) {
			onlyRunOnceDamnit = true;
			new SplitPlayerOperation().run();
			
			if (!LevelManager.curLevel.mainSong.isPlaying()) {
				LevelManager.curLevel.mainSong.setVolume(0.25f);
				LevelManager.curLevel.mainSong.play();
			}
			
		}

	}

	@Override
	public void endImpl() {
	}

}

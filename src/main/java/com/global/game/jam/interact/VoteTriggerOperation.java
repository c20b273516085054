/*
 * Starts a vote by freezing game updates and locking the vote controller over all player
 * controllers. Each update advances the vote until it finishes, then the chosen player suicides
 * and the lock and freeze are released.
 */
package com.global.game.jam.interact;

import com.global.game.jam.util.GameUtil;

public class VoteTriggerOperation extends TriggerOperation {

	@Override
	public void startImpl() {
		GameUtil.gc.freezeUpdates = true;
		GameUtil.vc.lock(GameUtil.gc.playerControllers);
	}

	@Override
	public void updateImpl(float delta) {
		GameUtil.vc.update(delta);
		if(GameUtil.vc.finished()){
			GameUtil.vc.result().player.suicide();
            GameUtil.vc.unlock();
            GameUtil.gc.freezeUpdates = false;
            started = false;
		}
	}

	@Override
	public void endImpl() {}

}

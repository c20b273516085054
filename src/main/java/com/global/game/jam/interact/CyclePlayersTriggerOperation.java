/*
 * Cycles player controllers forward once each time the trigger starts.
 */
package com.global.game.jam.interact;

import com.global.game.jam.operation.CycleControllersOperation;

public class CyclePlayersTriggerOperation extends TriggerOperation {
	@Override
	public void startImpl() {
		new CycleControllersOperation(CycleControllersOperation.Direction.FORWARDS).run();
	}

	@Override
	public void updateImpl(float delta) {
	}

	@Override
	public void endImpl() {
	}
}

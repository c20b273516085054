/*
 * Turns a game object's fixture into a sensor, so it still reports contacts but no longer collides
 * physically.
 */
package com.global.game.jam.operation;

import com.global.game.jam.core.GameObject;

public class TurnBodyInteractionOffOperation implements Runnable {

	public GameObject obj;

	public TurnBodyInteractionOffOperation(GameObject obj) {
		this.obj = obj;
	}

	@Override
	public void run() {
		this.obj.fixture.setSensor(true);
	}

}

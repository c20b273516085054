/*
 * Rotates the game's controller list by one step. Every controller is detached first, the list is
 * rotated, then each is reattached in the new order.
 */
package com.global.game.jam.operation;

import com.global.game.jam.core.PlayerController;
import com.global.game.jam.util.GameUtil;

import java.util.List;

public class CycleControllersOperation implements Runnable {
	
	public Direction dir;
	
	public CycleControllersOperation(Direction dir) {
		this.dir = dir;
	}

	@Override
	public void run() {
		List<PlayerController> pcs = GameUtil.gc.playerControllers;
		for (PlayerController pc : pcs) {
			pc.removeFromController();
		}
		// Example: [a, b, c] becomes [b, c, a] when FORWARDS and [c, a, b] when BACKWARDS. An
		// empty list throws on either remove.
		switch (dir) {
			case FORWARDS: {
				PlayerController pc = pcs.remove(0);
				pcs.add(pc);
				break;
			}
			case BACKWARDS: {
				PlayerController pc  = pcs.remove(pcs.size()-1);
				pcs.add(0, pc);
				break;
			}
		}
		for (PlayerController pc : pcs) {
			pc.addToNextController();
		}
	}
	
	public static enum Direction {
		FORWARDS, BACKWARDS;
	}

}

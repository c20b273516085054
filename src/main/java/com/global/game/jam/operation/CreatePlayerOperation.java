/*
 * Creates a controller for a player of the given color, hooks it in through addToNextController,
 * then appends it to the game's controller list.
 */
package com.global.game.jam.operation;

import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.util.GameUtil;

public class CreatePlayerOperation implements Runnable {
	
	public PlayerColor color;
	
	public CreatePlayerOperation(PlayerColor color) {
		this.color = color;
	}

	@Override
	public void run() {
		PlayerController controller = new PlayerController(this.color, "run");
		controller.addToNextController();
		GameUtil.gc.playerControllers.add(controller);
	}

}

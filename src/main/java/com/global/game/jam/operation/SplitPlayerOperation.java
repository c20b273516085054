/*
 * Splits the first controller's player into one new player for each entry in PLAYER_NUMBERS. It
 * reads the old body's position and velocity, detaches that controller and destroys its body, then
 * creates each colored player and moves it to the saved position with the saved velocity.
 */
package com.global.game.jam.operation;

import com.badlogic.gdx.math.Vector2;
import com.global.game.jam.constants.GameConstants;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.Player;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.physics.PhysicsManager;
import com.global.game.jam.util.GameUtil;

public class SplitPlayerOperation implements Runnable {

	@Override
	public void run() {
		PlayerController whiteController = GameUtil.gc.playerControllers.remove(0);
		// Position and velocity are read before the body is destroyed below.
		Vector2 moveTo = whiteController.player.body.getTransform().getPosition();
		Vector2 vel = whiteController.player.body.getLinearVelocity();
		
		whiteController.removeFromController();
		PhysicsManager.instance().removeObject(whiteController.player);
		
		for (int playerNumber : GameConstants.PLAYER_NUMBERS) {
			int idx = playerNumber-1;
			// Player number 1 takes the first color. The new controller is read back at idx, which
			// is its position only if no other controllers remained after the removal.
			new CreatePlayerOperation(PlayerColor.values()[idx]).run();
			Player player = GameUtil.gc.playerControllers.get(idx).player;
			new MovePlayerOperation(moveTo, vel, player).run();
		}
	}

}

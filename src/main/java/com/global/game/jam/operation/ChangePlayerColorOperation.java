package com.global.game.jam.operation;

import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.Player;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.physics.PhysicsManager;

public class ChangePlayerColorOperation implements Runnable {
	
	public PlayerController pc;
	public PlayerColor color;

	public ChangePlayerColorOperation(PlayerController pc, PlayerColor color) {
		this.pc = pc;
		this.color = color;
	}

	@Override
	public void run() {
		// The old player's body is destroyed before the controller switches to the new player.
		PhysicsManager.instance().removeObject(this.pc.player);
		Player player = new Player(this.color, "run");
		player.initPhysics();
		player.color = this.color;
		this.pc.player = player;
		// addObject gives the new player its body and fixture.
		PhysicsManager.instance().addObject(this.pc.player);
	}

}

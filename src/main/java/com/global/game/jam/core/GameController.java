/*
 * Sets up and runs one game session. The constructor registers this instance in GameUtil, loads
 * player settings and the first level, and creates the white player through an operation. Each
 * frame, update advances the level first. Unless updates are frozen, it then runs every player
 * controller and one physics step. draw paints the level, then the players, then GameUtil.vc.
 */
package com.global.game.jam.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.constants.GameConstants;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.constants.PlayerConfig;
import com.global.game.jam.level.LevelManager;
import com.global.game.jam.operation.CreatePlayerOperation;
import com.global.game.jam.physics.PhysicsManager;
import com.global.game.jam.util.GameUtil;

import java.util.ArrayList;
import java.util.List;

public class GameController {

	public List<PlayerController> playerControllers = new ArrayList<PlayerController>();
	/**
	 * When true, player input, player updates and the physics step are all skipped, while the
	 * level still updates and everything still draws.
	 */
	public boolean freezeUpdates;
	
	public GameController() {
		// Assigned before the steps below run, so any of them that reads GameUtil.gc sees this
		// instance.
		GameUtil.gc = this;
		PlayerConfig.init();
		
		LevelManager.loadLevel(GameConstants.LEVEL_ONE_FILE);

		new CreatePlayerOperation(PlayerColor.WHITE).run();
	}

	public void update(float delta) {
		LevelManager.updateCurrentLevel(delta);

		if (!this.freezeUpdates) {
			for (PlayerController pc : this.playerControllers) {
				pc.update(delta);
			}

			// Steps once per frame, after every controller has applied its impulses, so this
			// frame's input affects this step.
			PhysicsManager.instance().step();
		}
	}

	public void draw(SpriteBatch b) {
		LevelManager.drawCurrentLevel(b);

		for (PlayerController pc : this.playerControllers) {
			pc.draw(b);
		}

		GameUtil.vc.draw(b);
	}

}

package com.global.game.jam.interact;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.Player;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.operation.MovePlayerOperation;
import com.global.game.jam.util.GameUtil;

public class KillTriggerOperation extends TriggerOperation {

	PlayerColor validColor;
	
	@Override
	public void startImpl() {
		String c = trig.trigger().get("player");
		// The "player" key is required here; without it toUpperCase() throws NullPointerException.
		validColor = PlayerColor.valueOf(c.toUpperCase());
	}

	@Override
	public void updateImpl(float delta) {
		// A player of the wrong color takes the position and velocity of a random other active
		// player, then dies; with no other active player it dies where it is. Clearing player
		// makes this happen once per contact.
		if (player != null && player.color != validColor) {
			boolean otherActive = false;
			for (PlayerController pc : GameUtil.gc.playerControllers) {
				otherActive |= pc.player != player && pc.player.active;
			}
			if (otherActive) {
				Player p = getRandomPlayer();
				// Ends only if at least one other active player exists.
				while (p == player || !p.active) {p = getRandomPlayer();}
				Vector2 moveTo = p.body.getTransform().getPosition();
				Vector2 vel = p.body.getLinearVelocity();
				new MovePlayerOperation(moveTo, vel, player).run();
			}
			player.suicide();
			player = null;
		}
	}

	@Override
	public void endImpl() {
	}
	
	private Player getRandomPlayer() {
		// MathUtils.random(int, int) includes both ends, so every index can be chosen.
		return GameUtil.gc.playerControllers.get(MathUtils.random(0, GameUtil.gc.playerControllers.size() - 1)).player;
	}

}

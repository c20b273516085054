/*
 * Runs one vote round. lock builds a fresh VoteLock over the given controllers and a VoteView.
 * update and draw forward to them and do nothing once unlock clears both. finished and result read
 * the lock's winner, so they belong between lock and unlock.
 */
package com.global.game.jam.democracy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.core.PlayerController;

import java.util.List;

public class VoteController {
	public VoteLock voteLock;
	public VoteView	voteView;
	
	private List<PlayerController> activePlayers;
	
	public void update(float delta) {
		if (voteLock != null) voteLock.update(delta);
	}
	
	public void draw(SpriteBatch spriteBatch) {
		if (voteView != null) voteView.draw(voteLock, spriteBatch);
	}
	
	public void lock(List<PlayerController> activePlayerControllers) {
		activePlayers = activePlayerControllers;
		voteLock = new VoteLock(activePlayerControllers);
		voteView = new VoteView();
	}
	
	public void unlock() {
		voteLock = null;
		voteView = null;
	}
	
	public boolean finished() {
		// Finished as soon as VoteLock can name a winning controller.
		if (voteLock.result() != null) return true;
		return false;
	}
	
	public PlayerController result() {
		return voteLock.result();
	}
}

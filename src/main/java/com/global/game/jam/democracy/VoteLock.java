/*
 * Collects one vote per active player and picks the player of the most-voted color. The
 * constructor records which players are active at that moment. Each update polls gamepad buttons,
 * or number keys for the debug character, and turns them into votes. result stays null until
 * enough players have voted.
 */
package com.global.game.jam.democracy;

import com.badlogic.gdx.Input.Keys;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.core.Player;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.util.GameUtil;
import com.global.game.jam.util.SoundUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteLock {
	public List<PlayerController> 	playerControllers;
	/**
	 * Player numbers of the players that were active when the lock was built; only its size is
	 * used, as the count of votes needed.
	 */
	public List<Integer>			activePlayers;
	
	/**
	 * Vote count per color; a color that got no vote has no entry.
	 */
	public Map<PlayerColor, Integer>	votes 	  = new HashMap<PlayerColor, Integer>();
	/**
	 * Players who already voted, so a second press from the same player is ignored.
	 */
	public List<Player> 				whoVoted  = new ArrayList<Player>();
	
	/**
	 * Creates a VoteLock.
	 * @param playerControllers	The list of playerControllers involved in the VoteLock.
	 */
	public VoteLock(List<PlayerController> playerControllers) {
		this.playerControllers = playerControllers;	
		
		activePlayers = new ArrayList<Integer>();
		
		for (PlayerController c: playerControllers) {
			if (c.player.active) activePlayers.add(c.playerNumber);
		}
	}
	
	public void update(float delta) {
		// Buttons are checked in a fixed order (3, 1, 0, 2), so if several are held at once only
		// the first match counts.
		for (PlayerController controller: playerControllers) {
			// gamepad buttons
			if (controller.isButtonDown(3)) {
				this.vote(PlayerColor.YELLOW, controller.player);
			} else if (controller.isButtonDown(1)) {
				this.vote(PlayerColor.RED, controller.player);
			} else if (controller.isButtonDown(0)) {
				this.vote(PlayerColor.GREEN, controller.player);
			} else if (controller.isButtonDown(2)) {
				this.vote(PlayerColor.BLUE, controller.player);
			} else if (GameUtil.debugCharacter == controller.playerNumber) {
				// keyboard keys for the debug character
				if (GameUtil.keyboard.isKeyJustPressed(Keys.NUM_7)) {
					this.vote(PlayerColor.YELLOW, controller.player);
				} else if (GameUtil.keyboard.isKeyJustPressed(Keys.NUM_8)) {
					this.vote(PlayerColor.RED, controller.player);
				} else if (GameUtil.keyboard.isKeyJustPressed(Keys.NUM_9)) {
					this.vote(PlayerColor.GREEN, controller.player);
				} else if (GameUtil.keyboard.isKeyJustPressed(Keys.NUM_0)) {
					this.vote(PlayerColor.BLUE, controller.player);
				}
			}
		}
	}
	
	/**
	 * A vote is dropped if it is for the voter's own color or the voter is inactive, so at most
	 * one vote per active player is counted.
	 */
	private void vote(PlayerColor voteFor, Player votingPlayer) {
		if (votingPlayer.color.equals(voteFor)) return;
		if (!votingPlayer.active) return;
		if (!whoVoted.contains(votingPlayer)) {
			int currentVotes = 0;
			if (votes.containsKey(voteFor)) {
				currentVotes = votes.get(voteFor);
			}
			currentVotes++;
			votes.put(voteFor, currentVotes);
			whoVoted.add(votingPlayer);
			// The sound plays only for a vote that was counted.
			SoundUtilities.getSoundClip("whipcrack1.mp3").play(1.0f);
		}
	}
	
	public PlayerController result() {
		// No result until as many players have voted as were active at construction.
		if (whoVoted.size() < activePlayers.size()) return null;
		
		// Example: with three active players, red and blue vote yellow and yellow votes red;
		// yellow has 2 and red 1, so yellow wins.
		PlayerColor highestVotes = null;
		int 		highestValue = -1;
		// Strict > keeps the first color seen on a tie, and that depends on HashMap iteration
		// order.
		for (PlayerColor key: votes.keySet()) {
			int value = 0;
			if (votes.containsKey(key)) {
				value = votes.get(key);
			}
			if (value > highestValue) {
				highestVotes = key;
				highestValue = value;
			}
		}
		
		// Returns the first controller whose player has the winning color; if no votes were cast,
		// highestVotes stays null and no controller matches.
		for (PlayerController c: playerControllers) {
			if (c.player.color.equals(highestVotes)) {
				return c;
			}
		}
		
		return null;
	}

}

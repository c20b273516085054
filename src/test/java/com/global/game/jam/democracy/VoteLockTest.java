package com.global.game.jam.democracy;

import com.badlogic.gdx.Input.Keys;
import com.global.game.jam.GdxTest;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.operation.SplitPlayerOperation;
import com.global.game.jam.util.GameUtil;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.when;

/**
 * The vote among the four split players, cast with the debug character's keys 7, 8, 9 and 0
 * (yellow, red, green, blue): once all have voted, the player of the most-voted colour loses.
 */
public class VoteLockTest extends GdxTest {
	/** RED, GREEN, BLUE, YELLOW: players 1 to 4 **/
	private static List<PlayerController> players;
	private VoteLock lock;

	@BeforeClass
	public static void splitIntoFourPlayers() {
		startGame();
		new SplitPlayerOperation().run();
		players = GameUtil.gc.playerControllers;
	}

	@Before
	public void newLock() {
		lock = new VoteLock(players);
	}

	@Test
	public void theMostVotedColourLosesOnceAllHaveVoted() {
		vote(1, Keys.NUM_0);
		vote(2, Keys.NUM_0);
		vote(3, Keys.NUM_8);
		assertNull(lock.result());

		vote(4, Keys.NUM_0);
		assertSame(players.get(2), lock.result());
	}

	@Test
	public void aVoteForOnesOwnColourIsRefusedAndTheFirstVoteStands() {
		vote(1, Keys.NUM_8);
		vote(2, Keys.NUM_8);
		vote(3, Keys.NUM_8);
		vote(4, Keys.NUM_8);
		assertNull(lock.result());

		vote(2, Keys.NUM_7);
		assertEquals(3, (int) lock.votes.get(players.get(0).player.color));
		assertNull(lock.votes.get(players.get(3).player.color));

		vote(1, Keys.NUM_9);
		assertSame(players.get(0), lock.result());
	}

	@Test
	public void aPlayerDeadAtTheStartIsNotWaitedFor() {
		players.get(3).player.suicide();
		try {
			lock = new VoteLock(players);
			vote(1, Keys.NUM_0);
			vote(2, Keys.NUM_0);
			vote(3, Keys.NUM_8);
			assertSame(players.get(2), lock.result());
		} finally {
			players.get(3).player.respawn();
		}
	}

	/**
	 * Presses and releases the key as the debug character, the keyboard read as the game page
	 * reads it; the update before the press asks for the keys, so the keyboard watches them.
	 */
	private void vote(int player, int key) {
		GameUtil.debugCharacter = player;
		lock.update(0);
		when(input.isKeyPressed(key)).thenReturn(true);
		GameUtil.keyboard.update();
		lock.update(0);
		when(input.isKeyPressed(key)).thenReturn(false);
		GameUtil.keyboard.update();
	}
}

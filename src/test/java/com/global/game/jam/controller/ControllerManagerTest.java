/*
 * Checks slot handling on a fresh ControllerManager per test, with mock pads pushed into the
 * static Controllers list, and the game's cycle operation on the four split players. The tests
 * verify the listener calls the manager makes on the pads.
 */
package com.global.game.jam.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.Controllers;
import com.global.game.jam.GdxTest;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.operation.CycleControllersOperation;
import com.global.game.jam.operation.CycleControllersOperation.Direction;
import com.global.game.jam.operation.SplitPlayerOperation;
import com.global.game.jam.util.GameUtil;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

/**
 * Controller slots: each controllable takes the first free slot and the pad of that slot, or an
 * EmptyController past the pads; cycling the controllers moves every player one slot on or back.
 */
public class ControllerManagerTest extends GdxTest {
	private final ControllerManager manager = new ControllerManager();

	/**
	 * The pad list is static and shared by all tests in the JVM, so it is emptied after each one.
	 */
	@After
	public void unplugPads() {
		Controllers.getControllers().clear();
	}

	@Test
	public void aControllableTakesTheFirstFreeSlotAndTheOthersKeepTheirs() {
		UpdatableController a = controllable(), b = controllable(), c = controllable();
		assertEquals(0, manager.addControllable(a));
		assertEquals(1, manager.addControllable(b));
		assertEquals(2, manager.addControllable(c));
		// With no pads plugged in, the slot gets an EmptyController and the Xbox type.
		assertTrue(a.controller instanceof EmptyController);
		assertTrue(a.type instanceof XboxControllerType);

		manager.removeControllable(c);
		manager.removeControllable(a);
		// Removing c and a frees slots 2 and 0. New controllables fill the lowest free slot first:
		// 0, then 2, then a new slot 3.
		assertEquals(0, manager.addControllable(controllable()));
		assertEquals(2, manager.addControllable(controllable()));
		assertEquals(3, manager.addControllable(controllable()));
	}

	@Test
	public void theSlotsTakeThePadsInOrderAndListenToThem() {
		Controller pad0 = mock(Controller.class), pad1 = mock(Controller.class);
		Controllers.getControllers().add(pad0);
		Controllers.getControllers().add(pad1);
		UpdatableController a = controllable(), b = controllable(), c = controllable();
		manager.addControllable(a);
		manager.addControllable(b);
		manager.addControllable(c);

		assertSame(pad0, a.controller);
		assertSame(pad1, b.controller);
		assertTrue(c.controller instanceof EmptyController);
		verify(pad1).addListener(b);

		// Freeing slot 0 drops a's listener from pad0, and the next controllable takes both the
		// slot and pad0 back.
		manager.removeControllable(a);
		verify(pad0).removeListener(a);
		UpdatableController d = controllable();
		manager.addControllable(d);
		assertSame(pad0, d.controller);
		verify(pad0).addListener(d);
	}

	@Test
	public void cyclingMovesEachPlayerOneSlotForwardsOrBackwards() {
		startGame();
		new SplitPlayerOperation().run();
		Controller pad0 = mock(Controller.class);
		// The pad is plugged in after the split, so it reaches the first slot through the cycle.
		Controllers.getControllers().add(pad0);

		new CycleControllersOperation(Direction.FORWARDS).run();
		// The split leaves RED 1, GREEN 2, BLUE 3, YELLOW 4. Forwards shows each colour one number
		// lower, with RED wrapping to 4, and backwards restores the start.
		assertPlayers("GREEN 1, BLUE 2, YELLOW 3, RED 4");
		assertSame(pad0, GameUtil.gc.playerControllers.get(0).controller);

		new CycleControllersOperation(Direction.BACKWARDS).run();
		assertPlayers("RED 1, GREEN 2, BLUE 3, YELLOW 4");
	}

	private static void assertPlayers(String expected) {
		List<String> players = new ArrayList<String>();
		for (PlayerController pc : GameUtil.gc.playerControllers) {
			// Joins colour and number in playerControllers order, so one string checks the whole
			// slot assignment.
			players.add(pc.player.color + " " + pc.playerNumber);
		}
		assertEquals(expected, String.join(", ", players));
	}

	private static UpdatableController controllable() {
		// A new anonymous object per call, so each is a distinct controllable; its update does
		// nothing because only slots are tested.
		return new UpdatableController() {
			@Override
			public void update(float delta) {}
		};
	}
}

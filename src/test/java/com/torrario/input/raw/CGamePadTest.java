/*
 * Subscribes a mock handler to the pad, swaps the pad's thumb-stick or button state for a mock or
 * a spy, and treats each update call as one poll. The handler must receive exactly one event per
 * change and none for polls that change nothing.
 */
package com.torrario.input.raw;

import com.badlogic.gdx.math.Vector2;
import com.torrario.input.delegate.CGamePadEventHandler;
import com.torrario.input.raw.state.ButtonState;
import com.torrario.input.raw.state.CGamePadButton;
import com.torrario.input.raw.state.CGamePadStick;
import com.torrario.input.raw.state.GamePadState.GamePadButtons;
import com.torrario.input.raw.state.GamePadState.GamePadThumbSticks;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

/**
 * CGamePad's change events: a stick notifies only when its value moved between polls (the sticks
 * give a new vector each read), a button when its state changed.
 */
public class CGamePadTest {
	/**
	 * JUnit creates a new instance for each test, so every test gets a fresh pad and handler.
	 */
	private final CGamePad pad = new CGamePad();
	private final CGamePadEventHandler handler = mock(CGamePadEventHandler.class);

	@Test
	public void sticksNotifyOnlyWhenTheyMove() {
		pad.thumbStickNotifier().subscribeToEvent(handler, CGamePadStick.LEFT);
		// With the default state, two polls bring no change, so nothing is sent.
		pad.update();
		pad.update();
		verifyNoInteractions(handler);
		assertFalse(pad.isChanged(CGamePadStick.LEFT));

		GamePadThumbSticks sticks = mock(GamePadThumbSticks.class);
		// thenAnswer returns a new Vector2 on every read. The pad must therefore compare values,
		// not references, to treat the second poll as unchanged.
		when(sticks.left()).thenAnswer(invocation -> new Vector2(0.8f, 0));
		when(sticks.right()).thenAnswer(invocation -> new Vector2());
		pad.state().thumbSticks = sticks;
		pad.update();
		assertTrue(pad.isChanged(CGamePadStick.LEFT));
		pad.update();
		assertFalse(pad.isChanged(CGamePadStick.LEFT));
		// Only the first poll after the move notifies, and it carries the new value.
		verify(handler).handleStickEvent(pad, CGamePadStick.LEFT, new Vector2(0.8f, 0));
		verifyNoMoreInteractions(handler);
	}

	@Test
	public void buttonsNotifyEachChangeWithTheNewState() {
		pad.buttonNotifier().subscribeToEvent(handler, CGamePadButton.A, ButtonState.DOWN);
		pad.buttonNotifier().subscribeToEvent(handler, CGamePadButton.A, ButtonState.UP);
		GamePadButtons buttons = spy(new GamePadButtons());
		pad.state().buttons = buttons;
		// The spy answers DOWN for A only; every other button keeps the real state's answer.
		doReturn(ButtonState.DOWN).when(buttons).a();
		pad.update();
		// The second poll with A still DOWN sends nothing further; verify checks for exactly one
		// DOWN event.
		pad.update();
		verify(handler).handleButtonEvent(pad, CGamePadButton.A, ButtonState.DOWN);
		assertTrue(pad.isDown(CGamePadButton.A));

		doReturn(ButtonState.UP).when(buttons).a();
		pad.update();
		verify(handler).handleButtonEvent(pad, CGamePadButton.A, ButtonState.UP);
		verifyNoMoreInteractions(handler);
	}
}

/*
 * Callback for keyboard input, receiving the keyboard, a key code and that key's new ButtonState.
 */
package com.torrario.input.delegate;

import com.torrario.input.raw.CKeyboard;
import com.torrario.input.raw.state.ButtonState;

public interface CKeyboardEventHandler {
    public void handleKeyEvent(CKeyboard keyboard, int keyCode, ButtonState state);
}

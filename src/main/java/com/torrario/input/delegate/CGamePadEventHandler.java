/*
 * Callback interface for gamepad input. CGamePad calls it on subscribed handlers when a button
 * state, a trigger value or a stick vector changes, passing itself as the source.
 */
package com.torrario.input.delegate;

import com.badlogic.gdx.math.Vector2;
import com.torrario.input.raw.CGamePad;
import com.torrario.input.raw.state.ButtonState;
import com.torrario.input.raw.state.CGamePadButton;
import com.torrario.input.raw.state.CGamePadStick;
import com.torrario.input.raw.state.CGamePadTrigger;

public interface CGamePadEventHandler {
    public void handleButtonEvent(CGamePad gamePad, CGamePadButton button, ButtonState state);
    public void handleTriggerEvent(CGamePad gamePad, CGamePadTrigger trigger, float state);
    public void handleStickEvent(CGamePad gamePad, CGamePadStick stick, Vector2 state);
}

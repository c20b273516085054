/*
 * Callback interface for mouse input: implementers receive the source mouse with either a scroll
 * amount, a movement vector, a button and its new state, or a button and its drag data.
 */
package com.torrario.input.delegate;

import com.badlogic.gdx.math.Vector2;
import com.torrario.input.raw.CMouse;
import com.torrario.input.raw.state.ButtonState;
import com.torrario.input.raw.state.CMouseButton;
import com.torrario.input.raw.state.CMouseDrag;

public interface CMouseEventHandler {
    public void handleScrollEvent(CMouse mouse, float amount);
    public void handleMoveEvent(CMouse mouse, Vector2 amount);
    public void handleClickEvent(CMouse mouse, CMouseButton button, ButtonState state);
    public void handleDragEvent(CMouse mouse, CMouseButton button, CMouseDrag drag);
}

package com.torrario.input.raw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Vector2;
import com.torrario.input.delegate.CMouseEventHandler;
import com.torrario.input.raw.state.ButtonState;
import com.torrario.input.raw.state.CMouseButton;
import com.torrario.input.raw.state.CMouseScroll;
import com.torrario.input.raw.state.MouseState;
import com.torrario.utils.Notifiers;
import com.torrario.utils.SubscriptionRecords;

/**
 * Owned by a page, whose update reads the mouse into a new MouseState (y counted up from the
 * window's bottom) and keeps the one before; button changes and wheel turns go to the subscribed
 * handlers. Gdx.input cannot poll the wheel, so the page forwards it through scrolled.
 */
public class CMouse {

    private static final CMouseButton[] BUTTONS = CMouseButton.values();

    private MouseState state = new MouseState();
    private MouseState lastState = new MouseState();
    /** the wheel turned so far, read into each new state **/
    private float scroll = 0;

    private Notifiers.Notifier3<CMouseEventHandler, CMouseButton, ButtonState> _clickNotifier = Notifiers.notifier3();
    public Notifiers.Notifier3<CMouseEventHandler, CMouseButton, ButtonState> clickNotifier() {
        return _clickNotifier;
    }

    private Notifiers.Notifier2<CMouseEventHandler, CMouseScroll> _scrollNotifier = Notifiers.notifier2();
    public Notifiers.Notifier2<CMouseEventHandler, CMouseScroll> scrollNotifier() {
        return _scrollNotifier;
    }

    /**
     * Adds a wheel turn; it is seen at the next update.
     */
    public void scrolled(float amount) {
        scroll += amount;
    }

    /**
     * Each button whose state changed notifies with its new state; a turned wheel notifies
     * CHANGED with the amount turned since the update before.
     */
    public void update() {
        lastState = state;
        state = new MouseState();
        state.x = Gdx.input.getX();
        state.y = Gdx.graphics.getHeight() - Gdx.input.getY();
        state.scroll = scroll;
        state.left = buttonState(Buttons.LEFT);
        state.right = buttonState(Buttons.RIGHT);
        state.middle = buttonState(Buttons.MIDDLE);

        for (CMouseButton button : BUTTONS) {
            ButtonState now = button(state, button);
            if (now != button(lastState, button)) {
                for (SubscriptionRecords.SubscriptionRecord3<CMouseEventHandler, CMouseButton, ButtonState> record : _clickNotifier.getSubscribersToNotify(button, now)) {
                    record.handler.handleClickEvent(this, button, now);
                }
            }
        }
        if (state.scroll != lastState.scroll) {
            for (SubscriptionRecords.SubscriptionRecord2<CMouseEventHandler, CMouseScroll> record : _scrollNotifier.getSubscribersToNotify(CMouseScroll.CHANGED)) {
                record.handler.handleScrollEvent(this, state.scroll - lastState.scroll);
            }
        }
    }

    public float x() {
        return state.x;
    }

    public float y() {
        return state.y;
    }

    public Vector2 position() {
        return new Vector2(state.x, state.y);
    }

    /**
     * Down at the last update and up at the one before.
     */
    public boolean justPressed(CMouseButton button) {
        return button(state, button) == ButtonState.DOWN && button(lastState, button) == ButtonState.UP;
    }

    private static ButtonState buttonState(int button) {
        return Gdx.input.isButtonPressed(button) ? ButtonState.DOWN : ButtonState.UP;
    }

    private static ButtonState button(MouseState state, CMouseButton button) {
        switch (button) {
            case LEFT:
                return state.left;
            case RIGHT:
                return state.right;
            default:
                return state.middle;
        }
    }
}

/*
 * Turns a GamePadState into button, trigger and stick change events for subscribed handlers. Each
 * update, for each input kind with subscribers, shifts the current readings into the previous
 * ones, reads new values from the state, and notifies handlers for every value that differs.
 * Analog triggers and stick axes also appear as digital buttons, which count as pressed past a 0.5
 * threshold. The query methods read the same cached current and previous readings, so they reflect
 * the last poll of their kind.
 */
package com.torrario.input.raw;

import com.badlogic.gdx.math.Vector2;
import com.torrario.input.delegate.CGamePadEventHandler;
import com.torrario.input.raw.state.ButtonState;
import com.torrario.input.raw.state.CGamePadButton;
import com.torrario.input.raw.state.CGamePadStick;
import com.torrario.input.raw.state.CGamePadTrigger;
import com.torrario.input.raw.state.GamePadState;
import com.torrario.input.raw.state.PlayerIndex;
import com.torrario.utils.Notifiers;
import com.torrario.utils.SubscriptionRecords;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CGamePad {

    /**
     * Cached once so every poll walks the same array of all button constants.
     */
    private static CGamePadButton[] BUTTONS = CGamePadButton.values();

    /**
     * Created once in initialize and never replaced; every poll reads its buttons, triggers, dPad
     * and thumbSticks.
     */
    private GamePadState _state;
    public GamePadState state() {
        return _state;
    }

    public PlayerIndex playerNum() {
        return state().playerIndex;
    }

    /**
     * Matches subscribers by button and state; update polls buttons only while this has
     * subscribers.
     */
    public Notifiers.Notifier3<CGamePadEventHandler, CGamePadButton, ButtonState> _buttonNotifier;
    public Notifiers.Notifier3<CGamePadEventHandler, CGamePadButton, ButtonState> buttonNotifier() {
        return _buttonNotifier;
    }

    /**
     * Matches subscribers by trigger; the handler receives the new float value.
     */
    public Notifiers.Notifier2<CGamePadEventHandler, CGamePadTrigger> _triggerNotifier;
    public Notifiers.Notifier2<CGamePadEventHandler, CGamePadTrigger> triggerNotifier() {
        return _triggerNotifier;
    }

    /**
     * Matches subscribers by stick; the handler receives the new vector.
     */
    public Notifiers.Notifier2<CGamePadEventHandler, CGamePadStick> _thumbStickNotifier;
    public Notifiers.Notifier2<CGamePadEventHandler, CGamePadStick> thumbStickNotifier() {
        return _thumbStickNotifier;
    }

    /**
     * Create a controller for Player One.
     */
    public CGamePad() { initialize(PlayerIndex.ONE); }

    /**
     * Create a controller for the specified Player index.
     */
    public CGamePad(PlayerIndex playerIndex) { initialize(playerIndex); }

    /**
     * Initialize the GamePad.
     */
    private void initialize(PlayerIndex playerIndex) {
        // Get the current state
        _state = getCurrentState(playerIndex);

        // Ensure the state has the player index set properly
        state().playerIndex = playerIndex;

        // Set up notifiers
        _buttonNotifier = Notifiers.notifier3();
        _triggerNotifier = Notifiers.notifier2();
        _thumbStickNotifier = Notifiers.notifier2();

        // Initialize the dictionaries
        for (CGamePadButton button : BUTTONS) {
            // Seeds every button as UP, so the first snapshot taken into lbs has an entry for each
            // button.
            cbs.put(button, ButtonState.UP);
        }

        // Priming reads: after these, the first update compares against values read at
        // construction rather than against the UP and zero defaults.
        getCurrentButtonStates();
        getCurrentTriggerStates();
        getCurrentStickStates();
    }

    /**
     * Each kind is read before its events are fired, because the do methods compare the fresh
     * readings with the ones just shifted into the previous slots.
     */
    public void update() {
        if (!_buttonNotifier.isEmpty()) {
            getCurrentButtonStates();
            doButtonEvents();
        }
        if (!_triggerNotifier.isEmpty()) {
            getCurrentTriggerStates();
            doTriggerEvents();
        }
        if (!_thumbStickNotifier.isEmpty()) {
            getCurrentStickStates();
            doStickEvents();
        }
    }

    /**
     * Reads the cached map, which update refreshes only while the button notifier has subscribers.
     */
    public boolean isDown(CGamePadButton button) {
        if (cbs.get(button) == ButtonState.DOWN) {
            return true;
        }
        return false;
    }
    public boolean isUp(CGamePadButton button) {
        return !isDown(button);
    }

    /**
     * True for one poll after a transition: the next poll copies the new state into lbs as well.
     */
    public boolean isChanged(CGamePadButton button) {
        if (cbs.get(button) != lbs.get(button)) {
            return true;
        }
        return false;
    }
    /**
     * Exact float comparison, so any change in value, however small, counts; a trigger other than
     * LEFT or RIGHT gives false.
     */
    public boolean isChanged(CGamePadTrigger trigger) {
        if (trigger == CGamePadTrigger.LEFT) {
            if (clts != llts) {
                return true;
            }
            return false;
        } else if (trigger == CGamePadTrigger.RIGHT) {
            if (crts != lrts) {
                return true;
            }
            return false;
        }
        return false;
    }
    /**
     * Compares the stick vectors by value: Vector2.equals compares coordinates.
     */
    public boolean isChanged(CGamePadStick stick) {
        if (stick == CGamePadStick.LEFT) {
            if (!clss.equals(llss)) {
                return true;
            }
            return false;
        } else if (stick == CGamePadStick.RIGHT) {
            if (!crss.equals(lrss)) {
                return true;
            }
            return false;
        }
        return false;
    }

    // controller button tracking
    private Map<CGamePadButton, ButtonState> lbs = null;
    private Map<CGamePadButton, ButtonState> cbs = new HashMap<CGamePadButton, ButtonState>();
    /**
     * The copy must be made before overwriting cbs, so lbs keeps the previous poll's states as a
     * separate map.
     */
    private void getCurrentButtonStates() {
        // remember the previous states
        lbs = new HashMap<CGamePadButton, ButtonState>(cbs);

        // update the dictionaries
        for (CGamePadButton button : BUTTONS) {
            cbs.put(button, getButtonStateForCGamePadButton(button));
        }
    }
    /**
     * Maps each button constant to a field of the state, converting analog triggers and stick axes
     * into DOWN or UP with getFloatingState.
     */
    private ButtonState getButtonStateForCGamePadButton(CGamePadButton button) {
        switch (button) {
            case X:
                return this._state.buttons.x();
            case Y:
                return this._state.buttons.y();
            case A:
                return this._state.buttons.a();
            case B:
                return this._state.buttons.b();
            case BACK:
                return this._state.buttons.back();
            case START:
                return this._state.buttons.start();
            case XBOX:
                return this._state.buttons.xbox();
            case RB:
                return this._state.buttons.rightBumper();
            case LB:
                return this._state.buttons.leftBumper();
            case RT:
                return getFloatingState(this._state.triggers.right());
            case LT:
                return getFloatingState(this._state.triggers.left());
            case DPADL:
                return this._state.dPad.left();
            case DPADR:
                return this._state.dPad.right();
            case DPADU:
                return this._state.dPad.up();
            case DPADD:
                return this._state.dPad.down();
            case LSTICK:
                return this._state.buttons.leftStick();
            case LSTICKL:
                // Negation makes leftward travel positive: a left-stick x of -0.8 gives 0.8, so
                // LSTICKL is DOWN while LSTICKR, reading -0.8, is UP.
                return getFloatingState(-this._state.thumbSticks.left().x);
            case LSTICKR:
                return getFloatingState(this._state.thumbSticks.left().x);
            case LSTICKU:
                // The same rule on y: a y of -0.7 makes LSTICKU DOWN, while a y of 0.7 makes
                // LSTICKD DOWN.
                return getFloatingState(-this._state.thumbSticks.left().y);
            case LSTICKD:
                return getFloatingState(this._state.thumbSticks.left().y);
            case RSTICK:
                return this._state.buttons.rightStick();
            case RSTICKL:
                return getFloatingState(-this._state.thumbSticks.right().x);
            case RSTICKR:
                return getFloatingState(this._state.thumbSticks.right().x);
            case RSTICKU:
                return getFloatingState(-this._state.thumbSticks.right().y);
            case RSTICKD:
                return getFloatingState(this._state.thumbSticks.right().y);
        }

        // Reached only by a constant not listed above; javac also requires a return after a switch
        // with no default.
        return ButtonState.UP;
    }
    private ButtonState getFloatingState(float f) {
        // Strictly greater: 0.5 reads as UP and 0.51 as DOWN; negative values are always UP.
        if (f > 0.5f) {
            return ButtonState.DOWN;
        }
        else {
            return ButtonState.UP;
        }
    }
    private void doButtonEvents() {
        // Look for state changes
        for (CGamePadButton button : cbs.keySet()) {
            // Fires once per changed button with its new state; unchanged buttons fire nothing.
            if (cbs.get(button) != lbs.get(button)) { notifyButtonEventHandlers(button, cbs.get(button)); }
        }
    }
    /**
     * Public, so callers can also push button events through the same subscriber filtering as real
     * changes.
     */
    public void notifyButtonEventHandlers(CGamePadButton button, ButtonState state) {
        List<SubscriptionRecords.SubscriptionRecord3<CGamePadEventHandler, CGamePadButton, ButtonState>> subsToNotify = _buttonNotifier.getSubscribersToNotify(button, state);
        for (SubscriptionRecords.SubscriptionRecord3<CGamePadEventHandler, CGamePadButton, ButtonState> record : subsToNotify) {
            record.handler.handleButtonEvent(this, button, state);
        }
    }

    // trigger tracking
    private float llts = 0f;
    private float clts = 0f;
    private float lrts = 0f;
    private float crts = 0f;
    /**
     * Shifting before reading keeps the previous value for each trigger: llts and lrts always hold
     * the poll before clts and crts.
     */
    private void getCurrentTriggerStates() {
        llts = clts;
        clts = this._state.triggers.left();
        lrts = crts;
        crts = this._state.triggers.right();
    }
    private void doTriggerEvents() {
        // Handlers receive the current value, not the difference from the previous one.
        if (clts != llts) { notifyTriggerEventHandlers(CGamePadTrigger.LEFT, clts); }
        if (crts != lrts) { notifyTriggerEventHandlers(CGamePadTrigger.RIGHT, crts); }
    }
    /**
     * The notifier picks subscribers by trigger only, not by value.
     */
    public void notifyTriggerEventHandlers(CGamePadTrigger trigger, float state) {
        List<SubscriptionRecords.SubscriptionRecord2<CGamePadEventHandler, CGamePadTrigger>> subsToNotify = _triggerNotifier.getSubscribersToNotify(trigger);
        for (SubscriptionRecords.SubscriptionRecord2<CGamePadEventHandler, CGamePadTrigger> record : subsToNotify) {
            record.handler.handleTriggerEvent(this, trigger, state);
        }
    }

    // joystick tracking
    private Vector2 llss = new Vector2(0,0);
    private Vector2 clss = new Vector2(0,0);
    private Vector2 lrss = new Vector2(0,0);
    private Vector2 crss = new Vector2(0,0);
    /**
     * Same shift-then-read order as the triggers, pairing llss with clss and lrss with crss.
     */
    private void getCurrentStickStates() {
        llss = clss;
        clss = this._state.thumbSticks.left();
        lrss = crss;
        crss = this._state.thumbSticks.right();
    }
    private void doStickEvents() {
        // Compared by coordinates, so a different Vector2 object with the same x and y is not a
        // change.
        if (!clss.equals(llss)) { notifyStickEventHandlers(CGamePadStick.LEFT, clss); }
        if (!crss.equals(lrss)) { notifyStickEventHandlers(CGamePadStick.RIGHT, crss); }
    }
    /**
     * The notifier picks subscribers by stick only; each receives the current vector.
     */
    public void notifyStickEventHandlers(CGamePadStick stick, Vector2 state) {
        List<SubscriptionRecords.SubscriptionRecord2<CGamePadEventHandler, CGamePadStick>> subsToNotify = _thumbStickNotifier.getSubscribersToNotify(stick);
        for (SubscriptionRecords.SubscriptionRecord2<CGamePadEventHandler, CGamePadStick> record : subsToNotify) {
            record.handler.handleStickEvent(this, stick, state);
        }
    }


    /**
     * Called only from initialize, so each CGamePad reads one GamePadState built for its player
     * index.
     */
    private GamePadState getCurrentState(PlayerIndex playerIndex) {
        return new GamePadState(playerIndex);
    }
}

package com.torrario.input.raw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.IntSet;
import com.torrario.input.raw.state.KeyboardState;

/**
 * Owned by a page, whose update reads the keys down into a new KeyboardState and keeps the one
 * before, so a press can be told from a hold. Only the keys asked about are read: the desktop
 * backend reports an error for each key code it has no key for.
 */
public class CKeyboard {

    private KeyboardState state = new KeyboardState();
    private KeyboardState lastState = new KeyboardState();
    private final IntSet watched = new IntSet();

    public void update() {
        IntArray keysDown = new IntArray();
        IntSet.IntSetIterator keys = watched.iterator();
        while (keys.hasNext) {
            int key = keys.next();
            if (Gdx.input.isKeyPressed(key)) {
                keysDown.add(key);
            }
        }
        lastState = state;
        state = new KeyboardState();
        state.keysDown = keysDown.toArray();
    }

    /**
     * Down at the last update.
     */
    public boolean isKeyBeingPressed(int key) {
        return isDown(state, key);
    }

    /**
     * Down at the last update and up at the one before.
     */
    public boolean isKeyJustPressed(int key) {
        return isDown(state, key) && !isDown(lastState, key);
    }

    private boolean isDown(KeyboardState state, int key) {
        watched.add(key);
        if (state.keysDown == null) {
            return false;
        }
        for (int down : state.keysDown) {
            if (down == key) {
                return true;
            }
        }
        return false;
    }
}

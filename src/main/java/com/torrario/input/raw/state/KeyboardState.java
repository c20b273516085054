package com.torrario.input.raw.state;

/**
 * The keys-down array stays null until set, so check for null before reading it.
 */
public class KeyboardState {
	/** list of keys down **/
	public int[] keysDown = null;
}

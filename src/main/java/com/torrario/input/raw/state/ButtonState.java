/*
 * Two-valued press state, UP or DOWN, for gamepad and mouse buttons.
 */
package com.torrario.input.raw.state;

public enum ButtonState {
	UP, DOWN;
}

/*
 * Identifies one of four players; GamePadState defaults to ONE.
 */
package com.torrario.input.raw.state;

public enum PlayerIndex {
	ONE, TWO, THREE, FOUR;
}

/*
 * Names the two gamepad thumbsticks as enum constants: RIGHT and LEFT.
 */
package com.torrario.input.raw.state;

public enum CGamePadStick {
	RIGHT, LEFT;
}

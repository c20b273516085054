/*
 * Names the two gamepad triggers as enum constants: RIGHT and LEFT.
 */
package com.torrario.input.raw.state;

public enum CGamePadTrigger {
	RIGHT, LEFT;
}

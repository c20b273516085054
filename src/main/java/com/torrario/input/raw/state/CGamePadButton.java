/*
 * Enum of 25 gamepad input identifiers, including face, shoulder and stick entries.
 */
package com.torrario.input.raw.state;

public enum CGamePadButton {
	X, Y, A, B, BACK, START, XBOX, RB, LB, RT, LT, DPADL, DPADR, DPADU, DPADD, LSTICK, LSTICKL, LSTICKR, LSTICKU, LSTICKD, RSTICK, RSTICKL, RSTICKR,RSTICKU,RSTICKD;
}

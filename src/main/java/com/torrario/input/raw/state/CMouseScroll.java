/*
 * Single-value enum signalling that the mouse scroll amount has CHANGED.
 */
package com.torrario.input.raw.state;

public enum CMouseScroll {
	CHANGED
}

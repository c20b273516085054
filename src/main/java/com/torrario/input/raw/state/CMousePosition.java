/*
 * Single-value enum signalling that the mouse position has CHANGED.
 */
package com.torrario.input.raw.state;

public enum CMousePosition {
	CHANGED
}

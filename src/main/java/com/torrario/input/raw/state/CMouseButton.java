/*
 * Names the three mouse buttons as constants: LEFT, RIGHT and MIDDLE.
 */
package com.torrario.input.raw.state;

public enum CMouseButton {
	LEFT, RIGHT, MIDDLE
}

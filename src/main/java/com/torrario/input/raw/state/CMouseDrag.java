/*
 * Marks the two ends of a mouse drag: BEGIN and END.
 */
package com.torrario.input.raw.state;

public enum CMouseDrag {
	BEGIN, END
}

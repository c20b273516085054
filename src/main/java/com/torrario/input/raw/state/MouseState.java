package com.torrario.input.raw.state;

/**
 * A new instance starts at the origin, with no scroll and every button UP.
 */
public class MouseState {
	/** x position **/
	public float x = 0;
	/** y position **/
	public float y = 0;

	/** mouse wheel scroll **/
	public float scroll = 0;

	/** left button **/
	public ButtonState left = ButtonState.UP;
	/** right button **/
	public ButtonState right = ButtonState.UP;
	/** middle button **/
	public ButtonState middle = ButtonState.UP;

}

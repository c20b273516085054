package com.torrario.struct;

/**
 * A rectangle by its bottom-left corner and its size, with an origin point kept relative to that
 * corner.
 */
public class CRectangle {
	public float x, y, width, height;
	/** origin, relative to (x, y) **/
	public float originX, originY;

	public CRectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Edges count as inside.
	 */
	public boolean contains(float x, float y) {
		return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
	}

	/**
	 * Puts the origin at half the size.
	 */
	public CRectangle setOriginAtCenter() {
		originX = width / 2;
		originY = height / 2;
		return this;
	}

	@Override
	public String toString() {
		return "[" + x + ", " + y + ", " + width + ", " + height + "]";
	}
}

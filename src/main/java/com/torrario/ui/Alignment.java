package com.torrario.ui;

import com.badlogic.gdx.math.Vector2;

/**
 * The point of an element that its (x, y) names, as a fraction of its size: x 0, 0.5, 1 for left,
 * centre, right; y 0, 0.5, 1 for bottom, centre, top.
 */
public enum Alignment {
	TOP_LEFT(0, 1), TOP(0.5f, 1), TOP_RIGHT(1, 1),
	LEFT(0, 0.5f), CENTER(0.5f, 0.5f), RIGHT(1, 0.5f),
	BOTTOM_LEFT(0, 0), BOTTOM(0.5f, 0), BOTTOM_RIGHT(1, 0);

	private final float x, y;

	Alignment(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * @return a new vector each call, so the caller may change it.
	 */
	public Vector2 alignmentVector() {
		return new Vector2(x, y);
	}
}

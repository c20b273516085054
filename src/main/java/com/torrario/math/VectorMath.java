package com.torrario.math;

import com.badlogic.gdx.math.Vector2;

/**
 * Vector operations that leave their arguments as they were.
 */
public class VectorMath {

	/**
	 * @return a new vector, the given one scaled by the factor.
	 */
	public static Vector2 multiply(Vector2 vector, float factor) {
		return new Vector2(vector.x * factor, vector.y * factor);
	}
}

/*
 * Builds chain shapes through the PhysicsManager singleton from three vectors and from six
 * coordinates. It checks the vertex count and that the last x, y pair becomes vertex 2.
 */
package com.global.game.jam.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.global.game.jam.GdxTest;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A chain shape is built from its points, given as vectors or as x, y pairs.
 */
public class PhysicsManagerTest extends GdxTest {

	@Test
	public void chainShapesHoldTheirPointsAndAnOddCountMakesNone() {
		PhysicsManager physics = PhysicsManager.instance();
		ChainShape chain = (ChainShape) physics.chainShape(new Vector2(0, 0), new Vector2(1, 0), new Vector2(1, 1));
		assertEquals(3, chain.getVertexCount());

		chain = (ChainShape) physics.chainShape(0, 0, 2, 0, 2, 3);
		Vector2 last = new Vector2();
		chain.getVertex(2, last);
		assertEquals(new Vector2(2, 3), last);
		// Three numbers cannot form x, y pairs, so no shape is returned.
		assertNull(physics.chainShape(0, 0, 1));
	}
}

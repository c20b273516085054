/*
 * Holds the game's single Box2D world, created on the first instance() call with a downward
 * gravity of 10 and sleeping allowed, along with a debug renderer and the contact listener.
 * Objects get a body and one fixture from their own definitions through addObject and lose the
 * body through removeObject. Helper methods build circle, box and chain shapes.
 */
package com.global.game.jam.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.global.game.jam.core.GameObject;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;

public class PhysicsManager {
	
	private static final HTMLLogger log = HTMLLogger.getLogger(
			PhysicsManager.class, LogGroup.System, LogGroup.Physics);
	
	private static PhysicsManager instance;
	/**
	 * Built on the first call; every later call returns the same manager and therefore the same
	 * world.
	 */
	public static PhysicsManager instance() {
		if (instance == null) {
			instance = new PhysicsManager();
		}
		return instance;
	}
	
	public World world;
	public Box2DDebugRenderer debug;
	public MyContactListener contactListener;

	private PhysicsManager() {
		world = new World(new Vector2(0, -10), true);
		debug = new Box2DDebugRenderer();
		contactListener = new MyContactListener();
		world.setContactListener(contactListener);
	}
	
	public void step() {
		// Advances one fixed step of 1/60 second with 6 velocity and 2 position iterations,
		// whatever the real frame time.
		world.step(1/60f, 6, 2);
	}
	
	public PhysicsManager addObject(GameObject obj) {
		obj.body = world.createBody(obj.bodyDef);
		// The fixture is built from obj.fixtureDef, so that definition's shape must already be
		// set.
		obj.fixture = obj.body.createFixture(obj.fixtureDef);
		return this;
	}

	public PhysicsManager removeObject(GameObject obj) {
		// After this call obj.body still refers to the destroyed body, so it must be replaced
		// before the object is used again.
		obj.body.setActive(false);
		world.destroyBody(obj.body);
		return this;
	}
	
	public Shape circleShape(float radius) {
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		return shape;
	}
	
	public Shape boxShape(float width, float height) {
		PolygonShape shape = new PolygonShape();
		// The offset centre puts the box's lower-left corner at the body origin. For example,
		// width 2 and height 3 give half-extents 1 and 1.5 centred at (1, 1.5), so the box spans 0
		// to 2 by 0 to 3.
		shape.setAsBox(width / 2, height / 2, 
				new Vector2(width / 2, height / 2), 0);
		return shape;
	}
	
	public Shape chainShape(Vector2... points) {
		ChainShape shape = new ChainShape();
		shape.createChain(points);
		return shape;
	}

	public Shape chainShape(float... points) {
		// The floats are read as x, y pairs, so an odd count is logged and null is returned
		// instead of a shape.
		if (points.length % 2 != 0) {
			log.error("Cannot make chain shape out of odd number of points");
			return null;
		}
		ChainShape shape = new ChainShape();
		shape.createChain(points);
		return shape;
	}

}

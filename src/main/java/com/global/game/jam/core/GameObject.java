/*
 * Pairs a sprite and a looping frame animation with Box2D body and fixture definitions. The
 * constructors show the first frame, sized to a square of SPRITE_SIDE. The initPhysics overloads
 * fill bodyDef, shape and fixtureDef, defaulting to a fixed-rotation static body at the origin
 * with a 1×1 box, density 1, friction 0.1 and no bounce. initPhysics never creates body or
 * fixture, and update, setCollisionGroup, the force and sensor methods and x()/y() all dereference
 * them, so those fields must be set before these calls. Each update copies the body position into
 * the sprite and picks the frame for the time alive so far.
 */
package com.global.game.jam.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.global.game.jam.constants.GameConstants;
import com.global.game.jam.physics.CollisionGroup;
import com.global.game.jam.physics.PhysicsManager;
import com.global.game.jam.util.ImageUtilities;

public class GameObject {
	public Sprite sprite;
	protected float timeAlive;
	public BodyDef bodyDef;
	public FixtureDef fixtureDef;
	public Shape shape;
	public Body body;
	public Fixture fixture;
	public Animation<TextureRegion> animation;
	
	public GameObject(String folder, String name) {
		this(new TextureRegion[] { ImageUtilities.getTextureRegion(folder, name) });
	}
	
	public GameObject(TextureRegion[] frames) {
		sprite = new Sprite();

		// Each frame lasts 0.1 s and LOOP wraps the time, so with 4 frames a timeAlive of 0.45
		// gives index 4 mod 4 = 0.
		animation = new Animation(0.1f, frames);
		animation.setPlayMode(PlayMode.LOOP);
		
		this.sprite.setRegion(animation.getKeyFrames()[0]);
		this.sprite.setOriginCenter();
		this.sprite.setSize(GameConstants.SPRITE_SIDE, GameConstants.SPRITE_SIDE);
		// Centres the origin again for the new size; the earlier call used the region's own size.
		this.sprite.setOriginCenter();
		timeAlive = 0;
	}
	
	public void update(float delta) {
		timeAlive += delta;
		this.sprite.setX(this.body.getPosition().x);
		this.sprite.setY(this.body.getPosition().y);
		// Uses total time alive, so when a subclass swaps the animation field, the new one starts
		// at that same time rather than at its first frame.
		this.sprite.setRegion(animation.getKeyFrame(timeAlive));
		this.sprite.setScale(1);
	}

	public void draw(SpriteBatch b) {
		this.sprite.draw(b);
	}

	/**
	 * Only stores the definitions and returns this for chaining; the shape argument is kept in
	 * this.shape and is not copied into the given fixtureDef.
	 */
	public GameObject initPhysics(BodyType bodyType, Vector2 place, Shape shape,
			FixtureDef fixtureDef) {
		this.bodyDef = new BodyDef();
		this.bodyDef.fixedRotation = true;
		this.bodyDef.type = bodyType;
		this.bodyDef.position.set(place.x, place.y);
		this.shape = shape;

		this.fixtureDef = fixtureDef;

		return this;
	}

	public GameObject initPhysics(BodyType bodyType, Vector2 place,
			FixtureDef fixtureDef) {
		return initPhysics(bodyType, place,
				PhysicsManager.instance().boxShape(1, 1), fixtureDef);
	}

	/**
	 * The default fixture uses the same shape object that is stored in this.shape.
	 */
	public GameObject initPhysics(BodyType bodyType, Vector2 place, Shape shape) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 1;
		fixtureDef.friction = 0.1f;
		fixtureDef.restitution = 0;
		return initPhysics(bodyType, place, shape, fixtureDef);
	}

	public GameObject initPhysics(BodyType bodyType, Vector2 place) {
		return initPhysics(bodyType, place,
				PhysicsManager.instance().boxShape(1, 1));
	}

	public GameObject initPhysics(BodyType bodyType) {
		return initPhysics(bodyType, new Vector2());
	}

	public GameObject initPhysics(Vector2 place) {
		return initPhysics(BodyType.StaticBody, place);
	}

	public GameObject initPhysics() {
		return initPhysics(BodyType.StaticBody);
	}

	public GameObject setCollisionGroup(CollisionGroup collisionGroup) {
		// In Box2D, fixtures that share a positive group index always collide with each other, and
		// fixtures that share a negative one never do.
		this.fixture.getFilterData().groupIndex = collisionGroup.val;

		return this;
	}

	public GameObject applyForce(float x, float y) {
		// The final true wakes a sleeping body so the force takes effect at once.
		this.body.applyForceToCenter(x, y, true);

		return this;
	}

	public GameObject applyLinearImpulse(float x, float y) {
		// Applied at the body's position; since bodyDef sets fixedRotation, an off-centre point
		// still cannot spin the body.
		this.body.applyLinearImpulse(x, y, this.body.getPosition().x,
				this.body.getPosition().y, true);

		return this;
	}

	public GameObject isSensor(boolean isSensor) {
		this.fixture.setSensor(isSensor);
		return this;
	}

	public boolean isSensor() {
		return this.fixture.isSensor();
	}

	public GameObject x(float x) {
		this.sprite.setX(x);
		return this;
	}

	public float x() {
		return this.body.getPosition().x;
	}

	public GameObject y(float y) {
		this.sprite.setY(y);
		return this;
	}

	public float y() {
		return this.body.getPosition().y;
	}
}

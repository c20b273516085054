/*
 * A playable character that picks its animation each frame from ground contact and velocity. It
 * loads per-colour animations for standing, running and jumping up or down, plus pushing for red
 * only, and reads speed and jump strength from PlayerConfig under the colour's name. startContact
 * and endContact set the ground flag that both animation and impulses depend on. suicide hides the
 * player, disables its body and starts a particle burst and a countdown; update runs the countdown
 * and calls respawn when it passes zero. The white player plays a step sound when its current
 * animation reaches frame index 3.
 */
package com.global.game.jam.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.constants.GameConstants;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.constants.PlayerConfig;
import com.global.game.jam.util.ImageUtilities;
import com.global.game.jam.util.SoundUtilities;

import java.util.HashMap;
import java.util.Map;

public class Player extends GameObject {

	private enum Action {
		STAND, RUN, JUMP_UP, JUMP_DOWN, PUSH;
	}

	public Map<Action, Animation> animationMap;
	public float speed;
	public float jump;
	public Sprite spriteOffScreen;
	public boolean spriteOffScreenFlipped;
	public boolean isTouchingGround;
	public PlayerColor color;
	private ParticleEffect effect;
	/**
	 * Each Player loads its own sound handles at construction.
	 */
	private Sound step = SoundUtilities.getSoundClip("step3.ogg");
	private Sound killSound = SoundUtilities.getSoundClip("pop.mp3");
	private boolean playing = false;
	public boolean active = true;
	float deadTime;
	public boolean pushing;

	public Player(PlayerColor color, String name) {
		// The frames matching the name prefix form the initial animation; the first update
		// replaces it with an entry from animationMap.
		super(ImageUtilities.getImagesByPrefix(color.toString(), name));
		this.animationMap = new HashMap<>();
		this.speed = 0;
		this.jump = 0;

		this.animationMap.put(Action.STAND, new Animation(0.1F,
				ImageUtilities.getImagesByPrefix(color.toString(), "stand")));
		this.animationMap.put(Action.RUN, new Animation(0.1F,
				ImageUtilities.getImagesByPrefix(color.toString(), "run")));
		this.animationMap.put(Action.JUMP_UP,
				new Animation(0.1F, ImageUtilities.getImagesByPrefix(color.toString(), "jumpUp")));
		this.animationMap.put(Action.JUMP_DOWN,
				new Animation(0.1F, ImageUtilities.getImagesByPrefix(color.toString(), "jumpDown")));
		// PUSH exists only for red; update selects it only while pushing is true.
		if (PlayerColor.RED.equals(color)) {
			this.animationMap.put(Action.PUSH, new Animation(0.1F, ImageUtilities.getImagesByPrefix(color.toString(), "push")));
		}
		
		for (Action action : this.animationMap.keySet()) {
			this.animationMap.get(action).setPlayMode(PlayMode.LOOP);
		}
		
		this.isTouchingGround = false;
		// The off-screen image name starts with the first character of the colour's string form,
		// so an empty string would throw here.
		this.spriteOffScreen = new Sprite(ImageUtilities.getTextureRegion(color.toString(), color.toString().substring(0,1) + "Offscreen2"));
		this.spriteOffScreen.setOriginCenter();
		this.spriteOffScreen.setSize(3, 2.25f);
		this.spriteOffScreenFlipped = false;
		this.color = color;
		String c = color.toString();
		// getSetting reads PlayerConfig.json at the path [colour, key] and parses its string form,
		// so a missing or non-numeric entry throws during construction.
		this.speed = getSetting(c, "speed");
		this.jump = getSetting(c, "jump");
		
		this.effect = new ParticleEffect();
		
		this.effect.load(Gdx.files.internal("particle/splode.p"), Gdx.files.internal("particle"));
		
		
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		// flip
		if (this.body.getLinearVelocity().x > 0.05) {
			this.sprite.flip(false, false);
		} else if (this.body.getLinearVelocity().x < -0.05) {
			this.sprite.flip(true, false);
		}

		// animate
		if (this.isTouchingGround) {
			// Compares the speed over both axes, so sliding vertically on the ground also counts
			// as running.
			if (this.body.getLinearVelocity().len() > 0.05) {
				if (this.pushing) {
					this.animation = this.animationMap.get(Action.PUSH);
				} else {
					this.animation = this.animationMap.get(Action.RUN);
				}
			} else {
				this.animation = this.animationMap.get(Action.STAND);
			}
		} else {
			// In the air, a vertical speed of exactly 0 counts as falling.
			if (this.body.getLinearVelocity().y > 0) {
				this.animation = this.animationMap.get(Action.JUMP_UP);
			} else {
				this.animation = this.animationMap.get(Action.JUMP_DOWN);
			}
		}
		this.effect.update(delta);
		
		if(!this.active) {
			// deadTime starts at PLAYER_RESPAWN_TIME in suicide; with a value of 2 and 60 updates
			// of 1/60 s each, respawn runs on the first update that brings it below zero.
			this.deadTime -= delta;
			if(this.deadTime < 0) {
				respawn();
			}
		}
		
		if(PlayerColor.WHITE.equals(this.color)) {
			// playing stays true while frame 3 is held, so the step sound plays once for each pass
			// through that frame; an animation with fewer than four frames never plays it.
			int indexMe = animation.getKeyFrameIndex(this.timeAlive);
			if(!playing && indexMe == 3) {
				playing= true;
				this.step.play();
				System.out.println("sound");
			} else if(indexMe != 3) {
				playing = false;
			}
		}
	}

	@Override
	public void draw(SpriteBatch b) {
		// The effect is drawn even while dead, so the death burst stays visible after the sprite
		// is hidden.
		if(this.active) {
		super.draw(b);
		}
		this.effect.draw(b);
	}
	
	public void startContact() {
		this.isTouchingGround = true;
	}
	
	public void endContact() {
		this.isTouchingGround = false;
	}
	
	public void moveX(float x) {
		this.sprite.setX(this.sprite.getX() + x);
	}
	
	public void moveY(float y) {
		this.sprite.setY(this.sprite.getY() + y);
	}
	
	public void changeRotate(int i) {
		this.sprite.rotate(i);
	}
	
	private float getSetting(String... path) {
		return Float.parseFloat(PlayerConfig.json.get(path).toString());
	}
	
	/**
	 * The impulse is the target velocity minus the current one, for example x = 5 with vx = 2
	 * gives 3, so the change in speed is that amount divided by the body's mass. On the ground, x
	 * = 0 gives -vx and brakes the player; in the air, x = 0 leaves horizontal motion alone, and y
	 * = 0 always leaves vertical motion to gravity.
	 */
	public GameObject applyCappedLinearImpulse(float x, float y) {
		if(!this.active) {
			return this;
		}
		float fx = 0;
		float fy = 0;

		if (x != 0 || this.isTouchingGround) {
			fx = x - this.body.getLinearVelocity().x;
		}

		if (y != 0) {
			fy = y - this.body.getLinearVelocity().y;
		}

		return super.applyLinearImpulse(fx, fy);
	}
	public void suicide() {
		if(this.active) {
			this.active = false;
			this.killSound.play();
			this.startEffect();
			// An inactive body leaves the simulation, so it stops moving and colliding until
			// respawn turns it back on.
			this.body.setActive(false);
			this.deadTime = GameConstants.PLAYER_RESPAWN_TIME;
		}
	}
	
	public void respawn() {
		if(!this.active) {
			this.active = true;
			this.startEffect();
			this.body.setActive(true);
		}
	}
	
	public void startEffect() {
		// Places the burst 1.5 units right of and above the sprite's lower-left corner.
		this.effect.setPosition(this.sprite.getX() + 1.5f, this.sprite.getY() + 1.5f);
		this.effect.start();
	}
}

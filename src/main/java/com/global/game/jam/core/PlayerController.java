/*
 * Connects a Player to keyboard and gamepad input. The constructor creates a dynamic player body
 * from boxShape(2, 3) at the origin, adds it to physics, loads six jump sounds and stores the
 * player as the body's user data. Each update tries the keyboard first and falls back to the
 * gamepad only when the keyboard reports no action, then updates the player. addToNextController
 * and removeFromController set playerNumber, which the keyboard path compares with
 * GameUtil.debugCharacter.
 */
package com.global.game.jam.core;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.global.game.jam.constants.PlayerColor;
import com.global.game.jam.controller.ControllerManager;
import com.global.game.jam.controller.ControllerType;
import com.global.game.jam.controller.UpdatableController;
import com.global.game.jam.physics.PhysicsManager;
import com.global.game.jam.util.GameUtil;
import com.global.game.jam.util.SoundUtilities;
import com.torrario.input.raw.CKeyboard;
import com.torrario.input.raw.CMouse;
import com.torrario.input.raw.state.CMouseButton;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;

import java.util.ArrayList;
import java.util.List;

public class PlayerController extends UpdatableController {
	private static final HTMLLogger log = HTMLLogger.getLogger(
			PlayerController.class, LogGroup.System);

	public Player player;
	public int playerNumber;
	public List<Sound> listJumpSounds;
	
	public PlayerController(PlayerColor playerColor, String name) {
		this.player = new Player(playerColor, name);
		this.player.initPhysics(BodyType.DynamicBody,
				new Vector2(0, 0), PhysicsManager.instance().boxShape(2, 3));

		PhysicsManager.instance().addObject(this.player);
		
		this.listJumpSounds = new ArrayList<Sound>();
		
		// Loads boing1 to boing6; the random index (int)(Math.random() * 6) is always 0 to 5, so
		// it stays within these six entries.
		for(int i = 1; i < 7; i++) {
			listJumpSounds.add(SoundUtilities.getSoundClip("boing" + i + ".mp3"));
		}
		
		// Code that holds only the body can get back to its Player through this.
		this.player.body.setUserData(this.player);
	}

	@Override
	public void update(float delta) {
		if (!this.keyboardUpdate()) {
			this.gamepadUpdate();
		}

		this.player.update(delta);
	}

	///The controller stuff
	private boolean gamepadUpdate() {
		float x = 0;
		float y = 0;

		// The D-pad takes priority over the analog stick, and south or north leaves x at 0.
		if (!this.povDirection.equals(PovDirection.center)) {
			if (this.povDirection.equals(PovDirection.west)) {
				x = -1;
			} else if (this.povDirection.equals(PovDirection.east)) {
				x = 1;
			} else if (this.povDirection.equals(PovDirection.south)) {
			} else if (this.povDirection.equals(PovDirection.north)) {
			}
		} else {
			x = this.getAxis(this.type
					.getAxis(ControllerType.Axis.LEFTRIGHT));
		}

		// A jump needs ground contact and a vertical speed of exactly zero, and the white player
		// never jumps.
		if (this.isButtonDown(0) && this.player.isTouchingGround
				&& this.player.body.getLinearVelocity().y == 0
				&& !PlayerColor.WHITE.equals(this.player.color)) {
			listJumpSounds.get((int)(Math.random() * 6)).play();
			y = 1;
		}
		
		// Button 6 kills the player, and the death countdown restarts only once the player is
		// active again.
		if(this.isButtonDown(6)) {
			player.suicide();
		}

		// The call runs even with no input, so on the ground a zero x still brakes horizontal
		// motion.
		this.player.applyCappedLinearImpulse(this.player.speed * x, this.player.jump * y);
		
		return (x != 0 || y != 0);
	}
	///End controllerstuff
	
	
	///Keyboard stuff
	private boolean keyboardUpdate() {
		float x = 0;
		float y = 0;

		CKeyboard keyboard = GameUtil.keyboard;
		CMouse mouse = GameUtil.mouse;

		// Only the player whose number matches debugCharacter takes arrow or mouse input. The
		// branches exclude each other, so left beats right and holding any direction blocks a
		// jump.
		if (GameUtil.debugCharacter == this.playerNumber) {
			if (keyboard.isKeyBeingPressed(Keys.LEFT)
					|| mouse.justPressed(CMouseButton.LEFT)) {
				x = -1;
			} else if (keyboard.isKeyBeingPressed(Keys.RIGHT)
					|| mouse.justPressed(CMouseButton.RIGHT)) {
				x = 1;
			} else if (keyboard.isKeyBeingPressed(Keys.DOWN)) {
				y = -1;
			} else if (keyboard.isKeyBeingPressed(Keys.UP)
					&& this.player.isTouchingGround
					&& this.player.body.getLinearVelocity().y == 0
					&& !PlayerColor.WHITE.equals(this.player.color)) {
				listJumpSounds.get((int)(Math.random() * 6)).play();
				y = 1;
			}
		}

		// A new selection applies to the ESC check below at once, but to this controller's
		// movement only from the next update.
		if (keyboard.isKeyJustPressed(Keys.NUM_1)) {
			GameUtil.debugCharacter = 1;
		} else if (keyboard.isKeyJustPressed(Keys.NUM_2)) {
			GameUtil.debugCharacter = 2;
		} else if (keyboard.isKeyJustPressed(Keys.NUM_3)) {
			GameUtil.debugCharacter = 3;
		} else if (keyboard.isKeyJustPressed(Keys.NUM_4)) {
			GameUtil.debugCharacter = 4;
		}

		// Returns true so that the gamepad is skipped in the frame the player dies.
		if (GameUtil.debugCharacter == this.playerNumber
				&& keyboard.isKeyJustPressed(Keys.ESCAPE)) {
			this.player.suicide();
			return true;
		}

		// Returning false hands this frame to the gamepad path.
		if (x == 0 && y == 0) {
			return false;
		}

		this.player.applyCappedLinearImpulse(this.player.speed * x, this.player.jump * y);

		return true;
	}
	///end keyboard
	
	public void draw(SpriteBatch b) {
		this.player.draw(b);
	}
	
	public void movePlayerTo(Vector2 spawn) {
		this.player.sprite.setX(spawn.x);
		this.player.sprite.setY(spawn.y);
	}
	
	public void addToNextController() {
		// Adds 1 to the value returned, so a return of 0 gives player 1, which matches the NUM_1
		// key.
		this.playerNumber = ControllerManager.instance.addControllable(this) + 1;
		System.out.println("player " + this.playerNumber + " assigned");
	}
	
	public void removeFromController() {
		ControllerManager.instance.removeControllable(this);
		// -1 never equals the values 1 to 4 that the number keys set, so keyboard movement stops
		// for this player.
		this.playerNumber = -1;
	}
}

/*
 * Routes Box2D contact events to game objects stored as body user data. When one body holds a
 * Player, beginContact tells a touched trigger about the player and calls startContact on the
 * player for ground or block tiles; endContact undoes both. A door trigger that is not a sensor
 * also plays a rattle sound. Contacts with no player but with a TriggerObject reach the trigger as
 * system contacts with level objects, on begin only. The pre-solve and post-solve hooks do
 * nothing.
 */
package com.global.game.jam.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.global.game.jam.core.Player;
import com.global.game.jam.interact.TriggerObject;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.level.TileType;
import com.global.game.jam.util.SoundUtilities;
import com.torrario.struct.Tups;

public class MyContactListener implements ContactListener {

	@Override
	public void beginContact(Contact contactInfo) {
		Tups.Tup2<Player, Object> tup = getPlayerOther(contactInfo);
		Player player = tup.i1();
		Object other = tup.i2();
		if (player != null && other != null) {
			if (other instanceof TriggerObject) {
				TriggerObject trigger = (TriggerObject)other;
				trigger.startPlayerContact(player);
				if (trigger.tileType.equals(TileType.DOOR) && !trigger.isSensor()) {
					SoundUtilities.getSoundClip("rattle.mp3").play();
				}
			}
			// This is a separate check rather than an else, so an object that is both a trigger
			// and a level object gets both treatments.
			if (other instanceof LevelObject) {
				// Tile types are compared by name, and only ground and block tiles start player
				// contact.
				if (((LevelObject)other).tileType.name.equals(TileType.GROUND.name) ||
						((LevelObject)other).tileType.name.equals(TileType.BLOCK.name)
						)
				player.startContact();
			}
		} else {
			// Reached when neither body holds a Player, or when the player's partner has null user
			// data. The trigger lookup then runs on the same contact.
			Tups.Tup2<TriggerObject, Object> triggerTup = getTriggerOther(contactInfo);
			TriggerObject t = triggerTup.i1();
			other = triggerTup.i2();
			if (t != null && other != null) {
				if (other instanceof LevelObject) {
					t.startSystemContact((LevelObject)other);
				}
			}
		}
	}

	@Override
	public void endContact(Contact contactInfo) {
		Tups.Tup2<Player, Object> tup = getPlayerOther(contactInfo);
		Player player = tup.i1();
		Object other = tup.i2();
		// There is no trigger-only branch here, so the system contacts started in beginContact are
		// never ended by this listener.
		if (player != null && other != null) {
			if (other instanceof TriggerObject) {
				((TriggerObject)other).endPlayerContact();
			}
			if (other instanceof LevelObject) {
				if (((LevelObject)other).tileType.name.equals(TileType.GROUND.name) ||
						((LevelObject)other).tileType.name.equals(TileType.BLOCK.name)
						)
				player.endContact();
			}
		}
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}
	
	/**
	 * Fixture A is checked first, so when both bodies are players A counts as the player and B as
	 * the other. If neither body is a player, both entries are null.
	 */
	private Tups.Tup2<Player, Object> getPlayerOther(Contact contactInfo) {
		Player player = null;
		Object other = null;
		Object aUserData = contactInfo.getFixtureA().getBody().getUserData();
		Object bUserData = contactInfo.getFixtureB().getBody().getUserData();
		if (aUserData instanceof Player) {
			player = (Player)aUserData;
			other = bUserData;
		} else if (bUserData instanceof Player) {
			player = (Player)bUserData;
			other = aUserData;
		}
		return new Tups.Tup2<Player, Object>(player, other);
	}
	
	/**
	 * Same lookup as getPlayerOther, but keyed on TriggerObject instead of Player.
	 */
	private Tups.Tup2<TriggerObject, Object> getTriggerOther(Contact contactInfo) {
		TriggerObject trig = null;
		Object other = null;
		Object aUserData = contactInfo.getFixtureA().getBody().getUserData();
		Object bUserData = contactInfo.getFixtureB().getBody().getUserData();
		if (aUserData instanceof TriggerObject) {
			trig = (TriggerObject)aUserData;
			other = bUserData;
		} else if (bUserData instanceof TriggerObject) {
			trig = (TriggerObject)bUserData;
			other = aUserData;
		}
		return new Tups.Tup2<TriggerObject, Object>(trig, other);
	}

}

/*
 * Keeps shared static game state for access anywhere: the current page, keyboard and mouse, a
 * debug character number, and one AssetManager made at class load. It also holds a game
 * controller, null until assigned, and a vote controller created eagerly.
 */
package com.global.game.jam.util;

import com.badlogic.gdx.assets.AssetManager;
import com.global.game.jam.core.GameController;
import com.global.game.jam.democracy.VoteController;
import com.torrario.input.raw.CKeyboard;
import com.torrario.input.raw.CMouse;
import com.torrario.ui.Page;

public class GameUtil {
	public static Page gamePage;
	public static CKeyboard keyboard;
	public static CMouse mouse;
	public static int debugCharacter = 1;
	
	public final static AssetManager assetManager = new AssetManager();
	
	public static GameController gc;
	public static VoteController vc = new VoteController();
}

package com.global.game.jam.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.global.game.jam.MyGdxGame;
import com.global.game.jam.constants.GameConstants;

/**
 * The desktop start; run it with data/ as the working directory.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(GameConstants.WINDOW_WIDTH, GameConstants.WINDOW_HEIGHT);
		config.setForegroundFPS(60);
		// The constructor below returns only at exit, so app is set as the game is created.
		new Lwjgl3Application(new MyGdxGame() {
			@Override
			public void create() {
				app = Gdx.app;
				super.create();
			}
		}, config);
	}
}

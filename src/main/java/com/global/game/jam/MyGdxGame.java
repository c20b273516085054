/*
 * Acts as the libGDX application. create loads textures, transitions and UI pages, then builds the
 * Game on the "game" page and a LevelEditor on the "leveleditor" page. It also listens for "quit"
 * from "main-menu". Each render updates the pages, advances the game only while its page is
 * enabled, and clears the screen. It draws the game and editor when their pages are visible, then
 * the UI. Deferred items are drawn last with the game camera, so they appear above the UI.
 */
package com.global.game.jam;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.constants.GameConstants;
import com.global.game.jam.controller.DeferredRender;
import com.global.game.jam.level.LevelEditor;
import com.global.game.jam.util.GameUtil;
import com.global.game.jam.util.ImageUtilities;
import com.torrario.draw.texture.TextureManager;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;
import com.torrario.log.LogLevel;
import com.torrario.stats.FPSCalculator;
import com.torrario.ui.Page;
import com.torrario.ui.PageManager;
import com.torrario.ui.TransitionManager;
import com.torrario.ui.delegate.PageEventHandler;
import com.torrario.ui.transition.impl.FadeTransition;
import com.torrario.ui.transition.impl.FallDownTransition;

public class MyGdxGame extends ApplicationAdapter implements PageEventHandler {
	public Application app;

	private static final HTMLLogger log = HTMLLogger.getLogger(
			MyGdxGame.class, LogGroup.System);

	private FPSCalculator stats;
	SpriteBatch batch;
	Page gamePage;
	Game game;
	Page levelEditorPage;
	LevelEditor levelEditor;
	
	/**
	 * Called when the application is first created.
	 * 
	 * This method is my main entry point where I load all my assets and
	 * initialize the game.
	 */
	@Override
	public void create() {
		// Runs before Game is built, because the Game constructor fetches its background region
		// through ImageUtilities.getTextureRegion.
		ImageUtilities.initialize();
		HTMLLogger.setGlobalLogLevel(LogLevel.Debug);

		log.debug("Start up");

		batch = new SpriteBatch();

		stats = new FPSCalculator();
		stats.color(Color.WHITE.cpy());

		log.debug("Load textures");
		TextureManager.instance().loadTexturesInDirectory("assets/textures/imgs");
		TextureManager.instance().loadTextureAtlas("assets/textures/", "testAtlas");
		
		log.debug("Load transitions");
		TransitionManager.instance().setDefaultTransition(new FadeTransition());

		// Add some transitions.
		TransitionManager.instance().putTransition("fall-down",
				new FallDownTransition());

		log.debug("Load pages");
		// Pages must be loaded before any getPage or transitionToPage call below.
		PageManager.instance().addPagesInDirectory("assets/pages/");

		log.debug("Get game page and initialize game");
		gamePage = PageManager.instance().getPage("game");
		GameUtil.gamePage = gamePage;
		game = new Game(gamePage);

		// Only the "quit" event from the "main-menu" page reaches handleEvent.
		PageManager.instance().subscribeToEvent(this, "main-menu", "quit");

		log.debug("Transition to splash screen");
		// The game already exists but stays paused until its page is enabled; render checks
		// isEnabled every frame.
		PageManager.instance().transitionToPage("splash");
		
		levelEditorPage = PageManager.instance().getPage("leveleditor");
		levelEditor = new LevelEditor(levelEditorPage);
		// The editor's level file is read once at start-up, whether or not its page is ever shown.
		levelEditor.load(GameConstants.LEVEL_EDITOR_FILE);
	}

	@Override
	public void render() {
		// Update UI elements
		PageManager.instance().update();

		// Update game world
		if (gamePage.isEnabled) {
			// libGDX supplies the seconds since the last frame. Updating is gated by isEnabled,
			// while drawing is gated separately by isVisible below.
			game.update(Gdx.graphics.getDeltaTime());
		}

		// Draw game world
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// A page that is visible but not enabled still draws the world, frozen at its last update.
		if (gamePage.isVisible) {
			game.draw(batch);
		}

		if(levelEditorPage.isVisible) {
			levelEditor.draw(batch);
		}
		
		// Draw UI elements
		PageManager.instance().uiSpriteBatch().begin();
		PageManager.instance().draw();
		PageManager.instance().uiSpriteBatch().end();
		
		
		// Update stats
		stats.update();
		
		// Draw Deferred Render items
		batch.setProjectionMatrix(game.camera.combined);
		// This pass uses the game camera even when only the level editor is visible. Because it
		// comes after the UI, deferred items draw on top of the pages.
		batch.begin();
		DeferredRender.draw2(batch);
		// effect is optional and drawn only when set.
		if(DeferredRender.effect != null) DeferredRender.effect.draw(batch);
		batch.end();

	}

	@Override
	public void handleEvent(Object sender, String pageName, String eventName) {
		 if ("quit".equals(eventName)) {
	            log.debug("Quitting");
	            // app is never assigned in this class, so it must be set from outside before a
	            // quit event arrives.
	            app.exit();
	     }
	}
}

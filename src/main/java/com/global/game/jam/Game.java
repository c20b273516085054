/*
 * Runs and draws the in-game world shown on one UI page. The constructor shares the page's mouse
 * and keyboard through GameUtil, builds a strip of background sprites, places up to four players
 * at the current level's spawn, and starts the camera fully zoomed out. Each update advances the
 * GameController, then recomputes camera zoom and position from the players' sprites and refills
 * the off-screen player list. draw reads that list to place edge markers, so update must run
 * before draw for the markers to be current.
 */
package com.global.game.jam;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.global.game.jam.constants.GameConstants;
import com.global.game.jam.controller.DeferredRender;
import com.global.game.jam.core.GameController;
import com.global.game.jam.core.Player;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.level.LevelManager;
import com.global.game.jam.util.GameUtil;
import com.global.game.jam.util.ImageUtilities;
import com.global.game.jam.util.SoundUtilities;
import com.torrario.input.raw.CKeyboard;
import com.torrario.input.raw.CMouse;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;
import com.torrario.struct.CRectangle;
import com.torrario.ui.Page;

import java.util.ArrayList;
import java.util.List;

public class Game {
	// Logger
	private static final HTMLLogger log = HTMLLogger.getLogger(Game.class,
			LogGroup.System);
	// UI related variables
	private Page ui;
	private int timerDigit = 0;
	private CMouse mouse;
	private CKeyboard keyboard;
	// Game world related variables
	OrthographicCamera camera;
	
	
	/**
	 * Cleared and refilled by updateCameraValues on every update, then read by draw; holds players
	 * whose projected x is below -30 or beyond the window width.
	 */
	public List<Player> listOffScreenPlayers;
	List<Sprite> listBackgroundLoop;

	
	public CRectangle spawn;
	private CRectangle rect;
	
	
 
	// Controllers
	private GameController gameController;

	public Game(Page gameUI) {
		// Sound setup runs only while musicMap is still null, so building another Game does not
		// initialise it again.
		if (SoundUtilities.musicMap == null) {
			SoundUtilities.initialize();
		}

		listOffScreenPlayers = new ArrayList<Player>();
		listBackgroundLoop = new ArrayList<Sprite>();
		
		GameUtil.gamePage = gameUI;
		this.ui = gameUI;
		this.ui.useKeyboardForNavigation = false;

		mouse = ui.getMouse();
		keyboard = ui.getKeyboard();

		GameUtil.mouse = mouse;
		GameUtil.keyboard = keyboard;

		// Ten 40-wide tiles at x = 0, 40, …, 360 cover world x 0 to 400, each 23 high starting at
		// y = 1.
		for(int i = 0; i < 10; i++) {
			Sprite background = new Sprite(ImageUtilities.getTextureRegion("various", "bg1"));
			background.setPosition(i * 40, 1);
			background.setSize(40, 23);
			listBackgroundLoop.add(background);
		}
		
		gameController = new GameController();
		
		// At least one controller must exist, or get(0) fails. Each further player, up to the
		// fourth, is shifted 5 units right of the previous one; any beyond four keep their own
		// position.
		CRectangle spawn = LevelManager.curLevel.spawn;
		gameController.playerControllers.get(0).player.body.setTransform(spawn.x, spawn.y, 0);
		if(gameController.playerControllers.size() >= 2) {
			gameController.playerControllers.get(1).player.body.setTransform(spawn.x + 5, spawn.y, 0);
		}
		if(gameController.playerControllers.size() >= 3) {
			gameController.playerControllers.get(2).player.body.setTransform(spawn.x + 10, spawn.y, 0);
		}
		if(gameController.playerControllers.size() >= 4) {
			gameController.playerControllers.get(3).player.body.setTransform(spawn.x + 15, spawn.y, 0);
		}
		
		camera = new OrthographicCamera(GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);
		// Starting at the zoom-out limit means the first frames can only zoom in toward
		// ZOOM_LEVEL.
		camera.zoom = GameConstants.MAX_ZOOM_OUT;
		camera.update();
		rect = new CRectangle(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 100, 100);
		rect.setOriginAtCenter();
	}

	public void initialize(String gameInfo) {
		ui.getElementById("info").text(gameInfo);
	}

	/**
	 * Players move first, so the camera follows their new positions. camera.update() then rebuilds
	 * the combined matrix that draw uses.
	 */
	public void update(float delta) {
		gameController.update(delta);
		updateCameraValues();
		camera.update();
	}

	public void draw(SpriteBatch spriteBatch) {
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		
		for(Sprite s : listBackgroundLoop) {
			s.draw(spriteBatch);
		}
		
		gameController.draw(spriteBatch);
		DeferredRender.draw(spriteBatch);
		
		// Markers are pinned to screen x 20 when the player is left of the camera centre and to
		// screen x 1520 otherwise, converted to world x, at the player's world y. flip() toggles
		// the sprite, so the flag ensures it flips only when the side changes.
		for(Player player : listOffScreenPlayers) {
			if(player.x() < camera.position.x) {
				if(!player.spriteOffScreenFlipped) {
					player.spriteOffScreenFlipped = true;
					player.spriteOffScreen.flip(true, false);
				}
				player.spriteOffScreen.setPosition(camera.unproject(new Vector3(20, 0, 0)).x, player.y());
			} else {
				if(player.spriteOffScreenFlipped) {
					player.spriteOffScreenFlipped = false;
					player.spriteOffScreen.flip(true, false);
				}
				
				player.spriteOffScreen.setPosition(camera.unproject(new Vector3(1520, 0, 0)).x, player.y());
			}
			player.spriteOffScreen.draw(spriteBatch);
		}
		
		spriteBatch.end();
	}
	
	/**
	 * The target is the average of all player sprite positions, which with no controllers divides
	 * by zero. Projections here use the matrix from the previous camera.update(), because the
	 * camera is updated only after this method returns.
	 */
	private void updateCameraValues() {
		Vector2 cameraPosition = new Vector2();
		listOffScreenPlayers.clear();
		boolean zoomOut = false;
		for(PlayerController playerController : gameController.playerControllers) {
			cameraPosition.x += playerController.player.sprite.getX();
			cameraPosition.y += playerController.player.sprite.getY();
		}
		
		cameraPosition.x /= gameController.playerControllers.size();
		cameraPosition.y /= gameController.playerControllers.size();
		
		float biggestYOnScreen = 0;
		float biggestXOnScreen = 0;
		// The smallest-x search starts at 1000 rather than the first player's value. If every
		// player projects right of 1000 it stays 1000, which still satisfies the "> 400" zoom-in
		// test.
		float smallestXOnScreen = 1000;
		
		for(PlayerController playerController : gameController.playerControllers) {
			Sprite playerSprite = playerController.player.sprite;
			Vector3 projectedCoordinates = camera.project(new Vector3(playerSprite.getX(), playerSprite.getY(), 0));
			
			// Screen-pixel thresholds: any player outside x 300–1300, or above y 700, requests a
			// zoom out for this frame.
			if(projectedCoordinates.x > 1300 || projectedCoordinates.x < 300 || projectedCoordinates.y > 700) {
				zoomOut = true;
			}
			
			// The -30 margin keeps a player whose sprite is only just past the left edge from
			// getting a marker.
			if( projectedCoordinates.x < -30 || projectedCoordinates.x > GameConstants.WINDOW_WIDTH) {
				listOffScreenPlayers.add(playerController.player);
			}

			biggestXOnScreen = Math.max(biggestXOnScreen, projectedCoordinates.x);
			smallestXOnScreen = Math.min(smallestXOnScreen, projectedCoordinates.x);
			biggestYOnScreen = Math.max(biggestYOnScreen, projectedCoordinates.y);
		}
		if(zoomOut) {
			if(camera.zoom < GameConstants.MAX_ZOOM_OUT) {
				// The limit is checked before multiplying, so zoom can pass MAX_ZOOM_OUT by at
				// most one step.
				camera.zoom *= GameConstants.ZOOM_OUT_SPEED;
			}
		} else {
			// Zoom in only when no zoom out was requested, the players' x spread leaves room on at
			// least one side, and nobody is above y 600.
			if((biggestXOnScreen < 1200 || smallestXOnScreen > 400) && biggestYOnScreen < 600) {
				if(camera.zoom > GameConstants.ZOOM_LEVEL) {
					camera.zoom *= GameConstants.ZOOM_IN_SPEED;
				}
			}
		}
		
		float camX = cameraPosition.x;
		float camY = cameraPosition.y;
		
		// Half the visible area is viewport size × zoom / 2. For example, if viewportWidth × zoom
		// is 800, camX is clamped to between 400 and 1200 so the view stays inside 0–1600 by
		// 0–900.
		Vector2 camMin = new Vector2(camera.viewportWidth, camera.viewportHeight);
		camMin.scl(camera.zoom / 2);

		Vector2 camMax = new Vector2(1600, 900);
		camMax.sub(camMin);

		camX = Math.min(camMax.x, Math.max(camX, camMin.x));
		camY = Math.min(camMax.y, Math.max(camY, camMin.y));

		camera.position.set(camX, camY, 0);

	}
}

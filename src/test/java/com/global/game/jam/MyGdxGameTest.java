package com.global.game.jam;

import com.badlogic.gdx.Application;
import com.torrario.ui.PageManager;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

/**
 * The start: create() builds the pages, the game and the editor, frames render, and the main
 * menu's Quit ends the program.
 */
public class MyGdxGameTest extends GdxTest {

	@Test
	public void startsOnTheSplashAndQuitsFromTheMainMenu() {
		startGame();
		game.app = mock(Application.class);
		frames(60);
		assertTrue(PageManager.instance().getPage("splash").isEnabled);
		assertFalse(game.gamePage.isVisible);

		click(800, 450);
		frames(70);
		assertTrue(PageManager.instance().getPage("main-menu").isEnabled);

		click(800, 360);
		verify(game.app).exit();
	}
}

/*
 * Starts the game once, replaces the app with a mock so exit can be verified, and works on the
 * PageManager singleton. Each test first calls show to reach a settled page. It then clicks at
 * window coordinates or holds keys, stepping frames between checks of isVisible, isEnabled, alpha
 * and offsetY.
 */
package com.torrario.ui;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Input.Keys;
import com.global.game.jam.GdxTest;
import com.torrario.struct.CRectangle;
import com.torrario.ui.delegate.PageEventHandler;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

/**
 * The pages the game ships, driven through the mouse and keyboard: a click fires an element's
 * event and follows its goto through the fade and fall-down transitions, only the current page
 * reads input, and the keyboard moves a focus and fires it where the page allows.
 */
public class PageManagerTest extends GdxTest {
	private static PageManager pages;

	@BeforeClass
	public static void start() {
		startGame();
		// Mocked so that the quit element's exit call is recorded instead of ending the run.
		game.app = mock(Application.class);
		pages = PageManager.instance();
	}

	@Test
	public void fadeShowsTheNewPageOnlyOnceTheOldOneFadedOut() {
		show("splash");
		Page splash = pages.getPage("splash"), menu = pages.getPage("main-menu");
		// The click on splash starts a fade: the old page stops taking input at once, and the new
		// page stays hidden.
		click(800, 450);
		assertFalse(splash.isEnabled);
		assertFalse(menu.isVisible);

		// At frame 20 splash is still visible with alpha between 0 and 1. By frame 45 it is hidden
		// and the menu is visible but not enabled. By frame 65 the menu is enabled at full alpha.
		frames(20);
		assertTrue(splash.isVisible);
		assertTrue(splash.alpha > 0 && splash.alpha < 1);

		frames(25);
		assertFalse(splash.isVisible);
		assertTrue(menu.isVisible);
		assertFalse(menu.isEnabled);

		frames(20);
		assertTrue(menu.isEnabled);
		assertEquals(1, menu.alpha, 0);
	}

	@Test
	public void fallDownDropsTheNewPageOverTheOldOneThatIgnoresInputAtOnce() {
		PageEventHandler handler = mock(PageEventHandler.class);
		pages.subscribeToEvent(handler, "main-menu", "quit");
		show("main-menu");
		Page menu = pages.getPage("main-menu"), editor = pages.getPage("leveleditor");
		// The click starts the fall-down: the editor is visible at once but still above the
		// window, with offsetY over 850.
		click(800, 440);
		assertFalse(menu.isEnabled);
		assertTrue(editor.isVisible);
		assertTrue(editor.offsetY > 850);
		// A second click on the menu during the fall must fire no event, because the menu was
		// disabled at once.
		click(800, 360);
		verify(handler, never()).handleEvent(any(), anyString(), anyString());

		// After 13 frames the editor is partway down and the menu is still visible beneath it.
		// After 33 frames the editor rests at offsetY 0, enabled, and the menu is hidden.
		frames(13);
		assertTrue(editor.offsetY > 0 && editor.offsetY < 850);
		assertTrue(menu.isVisible);
		assertFalse(editor.isEnabled);

		frames(20);
		assertTrue(editor.isEnabled);
		assertEquals(0, editor.offsetY, 0);
		assertFalse(menu.isVisible);
	}

	@Test
	public void aClickFiresTheEventOfTheCurrentPageOnly() {
		PageEventHandler handler = mock(PageEventHandler.class);
		pages.subscribeToEvent(handler, "leveleditor", "3");
		Element three = pages.getPage("leveleditor").getElementById("3");
		CRectangle bounds = three.bounds();
		// The centre of element 3's bounds is clicked on both pages, and the click fires only
		// while leveleditor is current.
		int x = (int) (bounds.x + bounds.width / 2), y = (int) (bounds.y + bounds.height / 2);

		show("main-menu");
		click(x, y);
		verify(handler, never()).handleEvent(any(), anyString(), anyString());

		show("leveleditor");
		click(x, y);
		verify(handler).handleEvent(three, "leveleditor", "3");
	}

	@Test
	public void keysMoveTheFocusAndEnterFiresItWhereThePageNavigates() {
		PageEventHandler handler = mock(PageEventHandler.class);
		pages.subscribeToEvent(handler, "main-menu", "quit");
		pages.subscribeToEvent(handler, "leveleditor", "0");

		show("leveleditor");
		// ENTER on leveleditor fires nothing.
		hold(Keys.ENTER, 1);
		verify(handler, never()).handleEvent(any(), anyString(), anyString());

		show("main-menu");
		// From main-menu's starting focus, two DOWN presses reach quit. ENTER then fires quit's
		// event and calls exit on the mocked app.
		hold(Keys.DOWN, 1);
		hold(Keys.DOWN, 1);
		hold(Keys.ENTER, 1);
		verify(handler).handleEvent(pages.getPage("main-menu").getElementById("quit"), "main-menu",
				"quit");
		verify(game.app).exit();
	}

	/**
	 * Goes to the page with the default transition and lets it end.
	 */
	private static void show(String page) {
		pages.transitionToPage(page);
		// 70 frames outlast both transitions timed above: 65 for the fade and 33 for the
		// fall-down.
		frames(70);
	}
}

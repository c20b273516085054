/*
 * Drives the editor through the mocked input the way a player would. The page is opened once per
 * class with the fall-down transition, and each test then reloads the editor from a deleted file.
 * The helpers press, move and release on separate frames. Expected rectangles are in pixels for
 * objs and in 16-pixel cells for the saved level.
 */
package com.global.game.jam;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.global.game.jam.level.LevelEditor;
import com.global.game.jam.level.TileType;
import com.torrario.struct.CRectangle;
import com.torrario.struct.JSON;
import com.torrario.ui.Element;
import com.torrario.ui.Page;
import com.torrario.ui.PageManager;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

/**
 * The level editor page: a palette button chooses the tile type, a left drag below the palette
 * draws a grid-snapped rectangle of it, a right click removes one, and Save writes the level that
 * load reads back. The game's own editor works on a file under target/.
 */
public class LevelEditorTest extends GdxTest {
	private static final String PATH = "../target/editor-test.level";
	/**
	 * Static so the opened page survives across the tests of the class; editor is replaced by each
	 * test's setup.
	 */
	private static Page page;
	private static LevelEditor editor;

	@Before
	public void openEditorOnAMissingFile() {
		if (page == null) {
			startGame();
			page = PageManager.instance().getPage("leveleditor");
			PageManager.instance().transitionToPage("leveleditor", "fall-down");
			// Gives the transition up to 120 frames, 2 s at the mocked 1/60 s delta, since
			// PageManager enables the page only on the frame the transition ends.
			for (int i = 0; i < 120 && !page.isEnabled; i++) {
				frames(1);
			}
			assertTrue(page.isEnabled);
		}
		// Deleting first makes load start from a missing file, so every test begins with no
		// objects.
		Gdx.files.local(PATH).delete();
		editor = game.levelEditor.load(PATH);
	}

	@Test
	public void dragDrawsASnappedRectangleOfTheChosenTypeTowardsTheLowerLeft() {
		choose(TileType.WALL);
		drag(100, 500, 40, 300);

		// The drag starts at (100, 500) and ends at (40, 300). 40 and 300 snap down to 32 and 288,
		// and 100 and 500 to 96 and 496, giving 64 by 208, which is cells 2, 18 and 4 by 13 in the
		// level.
		assertRect(32, 288, 64, 208, editor.objs.get(0).i1());
		assertSame(TileType.WALL, editor.objs.get(0).i2());
		assertObject("wall", 2, 18, 4, 13, editor.currentLevel.get("objects.0"));
	}

	@Test
	public void rightClickRemovesTheObjectUnderTheMouseFromLevelAndObjs() {
		choose(TileType.WALL);
		drag(100, 500, 40, 300);
		// A drag that starts and ends on one point still gives one 16 by 16 cell, at 288, 496.
		drag(300, 500, 300, 500);

		// (800, 600) is outside both rectangles, so nothing is removed.
		rightClick(800, 600);
		assertEquals(2, editor.objs.size());
		rightClick(60, 400);

		assertEquals(1, editor.objs.size());
		assertRect(288, 496, 16, 16, editor.objs.get(0).i1());
		// Removing the first object moves the remaining one to index 0 of the level's list.
		assertEquals(1, ((List<?>) editor.currentLevel.get("objects.#")).size());
		assertObject("wall", 18, 31, 1, 1, editor.currentLevel.get("objects.0"));
	}

	@Test
	public void aMissingFileLoadsEmptyAndSaveWritesWhatLoadReadsBack() {
		assertTrue(editor.objs.isEmpty());
		assertTrue(((List<?>) editor.currentLevel.get("objects.#")).isEmpty());

		choose(TileType.TELEPORT);
		drag(40, 100, 90, 140);
		click(70, 775);
		drag(400, 400, 500, 500);
		assertEquals(1, editor.objs.size());

		JSON saved = JSON.parse(Gdx.files.local(PATH).readString());
		assertEquals(1, ((List<?>) saved.get("objects.#")).size());
		// 40 to 90 and 100 to 140 snap to cells 2 to 5 and 6 to 8: 3 by 2 cells, 48 by 32 pixels.
		assertObject("teleport", 2, 6, 3, 2, saved.get("objects.0"));
		editor.load(PATH);
		assertRect(32, 96, 48, 32, editor.objs.get(0).i1());
		assertSame(TileType.TELEPORT, editor.objs.get(0).i2());
	}

	/**
	 * Clicks the palette button of the type, placed by the grid from the page file.
	 */
	private static void choose(TileType type) {
		Element grid = page.getElementById("palette");
		// The palette buttons carry the tile type's ordinal as id and are placed relative to the
		// palette, so the grid's position is added before aiming at the button's centre.
		Element button = page.getElementById(type.ordinal() + "");
		click((int) (grid.x() + button.x() + button.width() / 2),
				(int) (grid.y() + button.y() + button.height() / 2));
	}

	private static void drag(int fromX, int fromY, int toX, int toY) {
		// The press happens at the start point on a frame of its own, the move then renders one
		// frame with the button held, and the release comes on a third frame.
		moveTo(fromX, fromY);
		button(Buttons.LEFT, true);
		moveTo(toX, toY);
		frames(1);
		button(Buttons.LEFT, false);
	}

	private static void rightClick(int x, int y) {
		moveTo(x, y);
		button(Buttons.RIGHT, true);
		button(Buttons.RIGHT, false);
	}

	private static void moveTo(int x, int y) {
		when(input.getX()).thenReturn(x);
		// The mocked Input counts y from the top of the 900-pixel window, while the tests give y
		// from the bottom.
		when(input.getY()).thenReturn(900 - y);
	}

	private static void button(int button, boolean down) {
		when(input.isButtonPressed(button)).thenReturn(down);
		frames(1);
	}

	private static void assertRect(float x, float y, float width, float height, CRectangle rect) {
		assertArrayEquals(new float[] {x, y, width, height},
				new float[] {rect.x, rect.y, rect.width, rect.height}, 0.01f);
	}

	private static void assertObject(String type, float x, float y, float width, float height, JSON object) {
		assertEquals(type, object.get("type"));
		assertArrayEquals(new float[] {x, y, width, height}, new float[] {number(object, "x"),
				number(object, "y"), number(object, "width"), number(object, "height")}, 0.01f);
	}

	private static float number(JSON object, String key) {
		// Cast to Number so integer and floating values read from the file compare alike.
		return ((Number) object.get(key)).floatValue();
	}
}

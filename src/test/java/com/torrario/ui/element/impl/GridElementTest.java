/*
 * Builds GridElements from JSON strings and checks their size and their children's offsets, then
 * loads the shipped pages to check the palette. Child positions are relative to the grid, as the
 * palette check shows by adding the palette's own x and y.
 */
package com.torrario.ui.element.impl;

import com.global.game.jam.GdxTest;
import com.torrario.ui.Element;
import com.torrario.ui.PageManager;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * GridElement's layout: children placed row by row from the grid's aligned corner with their
 * padding, the grid sized to them, and the layout of the editor's palette page.
 */
public class GridElementTest extends GdxTest {
	/**
	 * Three children of 100 by 20, 50 by 40 and 30 by 10.
	 */
	private static final String CHILDREN = "\"children\": [{\"width\": 100, \"height\": 20},"
			+ " {\"width\": 50, \"height\": 40}, {\"width\": 30, \"height\": 10}]";

	@Test
	public void topLeftGridFillsRowsDownwardWithPadding() {
		GridElement grid = new GridElement("page", "{\"alignment\": \"TOP_LEFT\", \"column\": 2,"
				+ " \"padding\": 5, " + CHILDREN + "}");
		// With two columns and padding 5, the column widths are 100 and 50, so the width is 110 +
		// 60 = 170. The row heights are 40 and 10, so the height is 50 + 20 = 70. Rows grow
		// downward from y 0: the first row's children sit at -50 + 5 = -45, and the second row's
		// at -70 + 5 = -65.
		assertEquals(170, grid.width(), 0);
		assertEquals(70, grid.height(), 0);
		assertAt(grid.children().get(0), 5, -45);
		assertAt(grid.children().get(1), 115, -45);
		assertAt(grid.children().get(2), 5, -65);
		GridElement filled = new GridElement("page", "{\"alignment\": \"TOP_LEFT\", \"column\": 3,"
				+ " \"padding\": 5, " + CHILDREN + "}");
		// Three columns hold every child in one row, so the height is 40 + 10 = 50.
		assertEquals(50, filled.height(), 0);
	}

	@Test
	public void centredGridCentresItsChildrenOnItsPoint() {
		GridElement grid = new GridElement("page", "{\"alignment\": \"CENTER\", \"row\": 1, "
				+ CHILDREN + "}");
		// One row with no padding is 100 + 50 + 30 = 180 wide and 40 high. Centring puts the left
		// edge at -90, so the children start at -90, 10 and 60, all with y -20.
		assertEquals(180, grid.width(), 0);
		assertEquals(40, grid.height(), 0);
		assertAt(grid.children().get(0), -90, -20);
		assertAt(grid.children().get(1), 10, -20);
		assertAt(grid.children().get(2), 60, -20);
	}

	@Test
	public void editorPaletteLiesInTheTopOfTheWindow() {
		PageManager.instance().addPagesInDirectory("assets/pages/");
		Element palette = PageManager.instance().getPage("leveleditor").getElementById("palette");
		List<Element> children = palette.children();
		// All 21 palette children must lie within x 0 to 1600 and y 750 to 900 in absolute terms,
		// the top 150 units of the window.
		assertEquals(21, children.size());
		for (Element child : children) {
			float x = palette.x() + child.x(), y = palette.y() + child.y();
			assertTrue(x >= 0 && x + child.width() <= 1600);
			assertTrue(y >= 750 && y + child.height() <= 900);
		}
	}

	private static void assertAt(Element child, float x, float y) {
		assertEquals(x, child.x(), 0);
		assertEquals(y, child.y(), 0);
	}
}

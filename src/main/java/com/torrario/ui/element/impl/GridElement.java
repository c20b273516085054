package com.torrario.ui.element.impl;

import com.badlogic.gdx.math.Vector2;
import com.torrario.math.VectorMath;
import com.torrario.struct.CRectangle;
import com.torrario.struct.JSON;
import com.torrario.ui.Alignment;
import com.torrario.ui.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out children in a row-major grid: child i goes to row i / column and column i % column.
 */
public class GridElement extends Element {

	/**
	 * @return an `int` value over the key `row`.
	 */
	public int row() {
		// Reads through Number, so a value stored as either an integer or a floating point number
		// converts.
		return ((Number) get("row")).intValue();
	}

	/**
	 * @param value
	 *            of `int` to be set over the key `row`.
	 * @return this element to allow chaining.
	 */
	public GridElement row(int value) {
		put("row", value);
		return this;
	}

	/**
	 * @return an `int` value over the key `column`.
	 */
	public int column() {
		return ((Number) get("column")).intValue();
	}

	/**
	 * @param value
	 *            of `int` to be set over the key `column`.
	 * @return this element to allow chaining.
	 */
	public GridElement column(int value) {
		put("column", value);
		return this;
	}

	/**
	 * @return an `float` value over the key `padding`.
	 */
	public float padding() {
		return ((Number) get("padding")).floatValue();
	}

	/**
	 * @param value
	 *            of `float` to be set over the key `padding`.
	 * @return this element to allow chaining.
	 */
	public GridElement padding(float value) {
		put("padding", value);
		return this;
	}

	/**
	 * @return an `float` value over the key `padding-left`.
	 */
	public float paddingLeft() {
		return ((Number) get("padding-left")).floatValue();
	}

	/**
	 * @param value
	 *            of `float` to be set over the key `padding-left`.
	 * @return this element to allow chaining.
	 */
	public GridElement paddingLeft(float value) {
		put("padding-left", value);
		return this;
	}

	/**
	 * @return an `float` value over the key `padding-right`.
	 */
	public float paddingRight() {
		return ((Number) get("padding-right")).floatValue();
	}

	/**
	 * @param value
	 *            of `float` to be set over the key `padding-right`.
	 * @return this element to allow chaining.
	 */
	public GridElement paddingRight(float value) {
		put("padding-right", value);
		return this;
	}

	/**
	 * @return an `float` value over the key `padding-top`.
	 */
	public float paddingTop() {
		return ((Number) get("padding-top")).floatValue();
	}

	/**
	 * @param value
	 *            of `float` to be set over the key `padding-top`.
	 * @return this element to allow chaining.
	 */
	public GridElement paddingTop(float value) {
		put("padding-top", value);
		return this;
	}

	/**
	 * @return an `float` value over the key `padding-bottom`.
	 */
	public float paddingBottom() {
		return ((Number) get("padding-bottom")).floatValue();
	}

	/**
	 * @param value
	 *            of `float` to be set over the key `padding-bottom`.
	 * @return this element to allow chaining.
	 */
	public GridElement paddingBottom(float value) {
		put("padding-bottom", value);
		return this;
	}

	public GridElement(String pageName, String json) {
		super(pageName, json);
	}

	public GridElement(String pageName, JSON json) {
		super(pageName, json);
	}

	public GridElement(String pageName, JSON json, JSON settings, JSON globals) {
		super(pageName, json, settings, globals);
	}

	public GridElement(String pageName, JSON json, JSON settings, JSON globals,
			Element parent) {
		super(pageName, json, settings, globals, parent);
	}

	@Override
	public void initialize() {
		super.initialize();
		// Defaults must exist before arrangeChildren, which reads every one of these keys through
		// the getters.
		addDefaultValues("row", -1, "column", -1, "padding", 0, "padding-left", 0,
				"padding-right", 0, "padding-top", 0, "padding-bottom", 0);
		arrangeChildren();
	}

	public void arrangeChildren() {
		int row = row(), column = column();
		// A negative count is treated as 1000000, so that dimension never limits the grid. Both
		// negative gives a single row; with only column negative, all children fall in row 0.
		if (row < 0 && column < 0) {
			row = 1;
			column = 1000000;
		} else if (row < 0) {
			row = 1000000;
		} else if (column < 0) {
			column = 1000000;
		}

		float genericPadding = padding(), pL = genericPadding, pR = genericPadding, pT = genericPadding, pB = genericPadding;
		// A side's own padding applies only when nonzero, so padding 4 with padding-left 0 still
		// gives a left padding of 4.
		if (paddingLeft() != 0)
			pL = paddingLeft();
		if (paddingRight() != 0)
			pR = paddingRight();
		if (paddingTop() != 0)
			pT = paddingTop();
		if (paddingBottom() != 0)
			pB = paddingBottom();

		List<Element> children = children();
		List<Float> rowHeights = new ArrayList<Float>(), columnWidths = new ArrayList<Float>();

		for (int r = 0; r < row; r++) {
			rowHeights.add(0f);
			for (int c = 0; c < column; c++) {
				// Past the last child, setting r and c to their limits ends both loops, so
				// rowHeights holds only rows that contain children.
				if (r * column + c >= children.size()) {
					r = row;
					c = column;
					break;
				}

				Element child = children.get(r * column + c);
				if (child.height() > rowHeights.get(r))
					rowHeights.set(r, child.height());
			}
		}

		int traversedChildren = 0;
		for (int c = 0; c < column; c++) {
			columnWidths.add(0f);
			for (int r = 0; r < row; r++) {
				if (r * column + c >= children.size())
					break;

				Element child = children.get(r * column + c);
				if (child.width() > columnWidths.get(c))
					columnWidths.set(c, child.width());

				traversedChildren++;
			}

			// Stops once every child is counted, so a 1000000-column bound does not add a million
			// zero widths.
			if (traversedChildren >= children.size())
				break;
		}

		// Direction per axis is 1 - 2a: an alignment component of 0 gives 1, 1 gives -1, and 0.5
		// gives 0.
		Vector2 aV = VectorMath.multiply(
				VectorMath.multiply(alignment().alignmentVector(), 2).sub(1, 1),
				-1);
		Vector2 aVSingle = alignment().alignmentVector();
		// A zero direction would stack every cell in one place, so it is forced to +1 on x and -1
		// on y, with a matching in-cell offset.
		if (aV.x == 0) {
			aV.x = 1;
			aVSingle.x = 0;
		}
		if (aV.y == 0) {
			aV.y = -1;
			aVSingle.y = 1;
		}

		float x = 0, y = 0, width = 0;
		for (int r = 0; r < row; r++) {
			// A row with no children adds no padding, so a grid that its children fill exactly
			// ends with its last full row.
			if (r * column >= children.size())
				break;

			x = 0;
			y += pT * aV.y;

			boolean breakMode = false;
			for (int c = 0; c < column; c++) {
				if (r * column + c >= children.size()) {
					breakMode = true;
					break;
				}

				x += pL * aV.x;

				Element child = children.get(r * column + c);
				// The child's offset within its cell is its own alignment relative to the grid's,
				// times the cell size.
				Vector2 childAlignment = child.alignment().alignmentVector()
						.sub(aVSingle);

				CRectangle cell = new CRectangle(x, y,
						columnWidths.get(c), rowHeights.get(r));
				child.x(cell.x + childAlignment.x
						* cell.width);
				child.y(cell.y + childAlignment.y
						* cell.height);

				x += cell.width * aV.x;

				x += pR * aV.x;
			}

			y += (rowHeights.get(r) + pB) * aV.y;

			// Keeps the widest row by magnitude; the sign follows the growth direction, so only
			// the absolute value is stored.
			if (Math.abs(x) > Math.abs(width))
				width = x;

			if (breakMode)
				break;
		}

		width(Math.abs(width));
		height(Math.abs(y));

		// These half-size shifts run after width and height are set, because they use the final
		// grid size.
		if (alignment() == Alignment.TOP) {
			for (Element child : children) {
				child.x(child.x() - width() / 2);
			}
		} else if (alignment() == Alignment.BOTTOM) {
			for (Element child : children) {
				child.x(child.x() - width() / 2);
			}
		} else if (alignment() == Alignment.LEFT) {
			for (Element child : children) {
				child.y(child.y() + height() / 2);
			}
		} else if (alignment() == Alignment.RIGHT) {
			for (Element child : children) {
				child.y(child.y() + height() / 2);
			}
		} else if (alignment() == Alignment.CENTER) {
			for (Element child : children) {
				child.x(child.x() - width() / 2);
				child.y(child.y() + height() / 2);
			}
		}
	}
}

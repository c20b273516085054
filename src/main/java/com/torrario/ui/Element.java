package com.torrario.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.torrario.draw.texture.TextureManager;
import com.torrario.input.raw.CMouse;
import com.torrario.input.raw.state.CMouseButton;
import com.torrario.struct.CRectangle;
import com.torrario.struct.JSON;
import com.torrario.ui.element.impl.DefaultElement;
import com.torrario.ui.element.impl.DragDropElement;
import com.torrario.ui.element.impl.GridElement;
import com.torrario.ui.element.impl.TextBoxElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A page element whose keys live in a JSON; a key it lacks is read from its page's settings, then
 * from the globals. Its (x, y) is the point its alignment names, in window pixels with y up, from
 * its parent's (x, y), or from the window's bottom-left for a top-level element.
 */
public abstract class Element {
	/** libGDX's default font, shared by every element **/
	private static BitmapFont font;

	private String pageName;
	private JSON json, settings, globals;
	private Element parent;
	private List<Element> children = new ArrayList<Element>();

	public Element(String pageName, String json) {
		this(pageName, JSON.parse(json));
	}

	public Element(String pageName, JSON json) {
		this(pageName, json, JSON.emptyObject(), JSON.emptyObject());
	}

	public Element(String pageName, JSON json, JSON settings, JSON globals) {
		this(pageName, json, settings, globals, null);
	}

	/**
	 * Builds the children from the `children` array, each by its `type`, then calls initialize.
	 */
	public Element(String pageName, JSON json, JSON settings, JSON globals, Element parent) {
		this.pageName = pageName;
		this.json = json;
		this.settings = settings;
		this.globals = globals;
		this.parent = parent;
		List<JSON> list = json.get("children.#");
		if (list != null) {
			for (JSON child : list) {
				children.add(create(pageName, child, settings, globals, this));
			}
		}
		initialize();
	}

	/**
	 * The element of the `type` key: grid, textbox, dragdrop or (otherwise) default.
	 */
	static Element create(String pageName, JSON json, JSON settings, JSON globals, Element parent) {
		String type = json.get("type");
		if ("grid".equals(type)) {
			return new GridElement(pageName, json, settings, globals, parent);
		} else if ("textbox".equals(type)) {
			return new TextBoxElement(pageName, json, settings, globals, parent);
		} else if ("dragdrop".equals(type)) {
			return new DragDropElement(pageName, json, settings, globals, parent);
		}
		return new DefaultElement(pageName, json, settings, globals, parent);
	}

	public void initialize() {
		addDefaultValues("x", 0, "y", 0, "width", 0, "height", 0, "text", "",
				"alignment", Alignment.BOTTOM_LEFT.name(), "visible", true);
	}

	/**
	 * @return the value of the key in this element, else in the page's settings, else in the
	 *         globals; null when none has it.
	 */
	protected Object get(String key) {
		Object value = json.get(key);
		if (value == null) {
			value = settings.get(key);
		}
		if (value == null) {
			value = globals.get(key);
		}
		return value;
	}

	protected Element put(String key, Object value) {
		json.put(key, value);
		return this;
	}

	/**
	 * Puts each key, value pair whose key none of the three places has.
	 */
	protected Element addDefaultValues(Object... keysAndValues) {
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (get((String) keysAndValues[i]) == null) {
				put((String) keysAndValues[i], keysAndValues[i + 1]);
			}
		}
		return this;
	}

	public float x() {
		return ((Number) get("x")).floatValue();
	}

	public Element x(float value) {
		return put("x", value);
	}

	public float y() {
		return ((Number) get("y")).floatValue();
	}

	public Element y(float value) {
		return put("y", value);
	}

	public float width() {
		return ((Number) get("width")).floatValue();
	}

	public Element width(float value) {
		return put("width", value);
	}

	public float height() {
		return ((Number) get("height")).floatValue();
	}

	public Element height(float value) {
		return put("height", value);
	}

	public String text() {
		return (String) get("text");
	}

	public Element text(String value) {
		return put("text", value);
	}

	/**
	 * Sets the background tint, kept as a hex string under `color`; with none no background is
	 * drawn.
	 */
	public Element color(Color value) {
		return put("color", value.toString());
	}

	public boolean isVisible() {
		return (Boolean) get("visible");
	}

	public Element isVisible(boolean value) {
		return put("visible", value);
	}

	public Alignment alignment() {
		return Alignment.valueOf((String) get("alignment"));
	}

	public List<Element> children() {
		return children;
	}

	public String id() {
		return (String) get("id");
	}

	/**
	 * @return the (x, y) point in window pixels.
	 */
	private Vector2 point() {
		Vector2 point = new Vector2(x(), y());
		return parent == null ? point : point.add(parent.point());
	}

	/**
	 * @return the bounds in window pixels.
	 */
	CRectangle bounds() {
		Vector2 point = point(), a = alignment().alignmentVector();
		return new CRectangle(point.x - a.x * width(), point.y - a.y * height(), width(), height());
	}

	/**
	 * A left press inside a visible element fires it, then its children are updated.
	 */
	void update(CMouse mouse) {
		if (!isVisible()) {
			return;
		}
		if (mouse.justPressed(CMouseButton.LEFT) && bounds().contains(mouse.x(), mouse.y())) {
			fire();
		}
		for (Element child : children) {
			child.update(mouse);
		}
	}

	/**
	 * Sends its `event` to the subscribers and follows its `goto`, with its `transition` if named.
	 */
	void fire() {
		String event = (String) get("event"), target = (String) get("goto");
		if (event != null) {
			PageManager.instance().fireEvent(this, pageName, event);
		}
		if (target != null) {
			PageManager.instance().transitionToPage(target, (String) get("transition"));
		}
	}

	/**
	 * Draws, when visible, its colour, its `image`, its text in `text-color` (default black),
	 * centred in its bounds, then its children; faded by alpha and raised by offsetY.
	 */
	void draw(SpriteBatch batch, float alpha, float offsetY) {
		if (!isVisible()) {
			return;
		}
		CRectangle bounds = bounds();
		bounds.y += offsetY;
		Object color = get("color"), image = get("image"), textColor = get("text-color");
		if (color != null) {
			Color tint = Color.valueOf((String) color);
			tint.a *= alpha;
			TextureManager.instance().getTexture("white").draw(batch, bounds, tint);
		}
		if (image != null) {
			TextureManager.instance().getTexture((String) image).draw(batch, bounds,
					new Color(1, 1, 1, alpha));
		}
		if (!text().isEmpty()) {
			if (font == null) {
				font = new BitmapFont();
			}
			Color tint = textColor == null ? Color.BLACK.cpy() : Color.valueOf((String) textColor);
			font.setColor(tint.r, tint.g, tint.b, tint.a * alpha);
			font.draw(batch, text(), bounds.x, bounds.y + (bounds.height + font.getCapHeight()) / 2,
					bounds.width, Align.center, false);
		}
		for (Element child : children) {
			child.draw(batch, alpha, offsetY);
		}
	}
}

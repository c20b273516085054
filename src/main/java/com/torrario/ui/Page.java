package com.torrario.ui;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.torrario.draw.texture.TextureManager;
import com.torrario.input.raw.CKeyboard;
import com.torrario.input.raw.CMouse;
import com.torrario.struct.CRectangle;
import com.torrario.struct.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * One page file ({"settings": {...}, "elements": [...]}) with its own mouse and keyboard. It starts
 * hidden and disabled; PageManager and the transitions set isEnabled, isVisible, alpha and offsetY.
 */
public class Page {
	private static final Color FOCUS_COLOR = new Color(1, 1, 0, 0.4f);

	public String name;
	public boolean isEnabled = false;
	public boolean isVisible = false;
	/** Up and Down move a focus over the elements with an event or a goto, Enter fires it **/
	public boolean useKeyboardForNavigation = true;
	/** set by transitions **/
	public float alpha = 1, offsetY = 0;

	private List<Element> elements = new ArrayList<Element>();
	private CMouse mouse = new CMouse();
	private CKeyboard keyboard = new CKeyboard();
	private int focus = 0;
	private Element focused;

	Page(String name, JSON page, JSON globals) {
		this.name = name;
		JSON settings = page.get("settings");
		if (settings == null) {
			settings = JSON.emptyObject();
		}
		List<JSON> list = page.get("elements.#");
		for (JSON element : list) {
			elements.add(Element.create(name, element, settings, globals, null));
		}
	}

	public CMouse getMouse() {
		return mouse;
	}

	public CKeyboard getKeyboard() {
		return keyboard;
	}

	/**
	 * @return the element with that id, children searched too; null when there is none.
	 */
	public Element getElementById(String id) {
		return find(elements, id);
	}

	private static Element find(List<Element> elements, String id) {
		for (Element element : elements) {
			Element found = id.equals(element.id()) ? element : find(element.children(), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Reads the mouse and keyboard; when enabled, handles the presses.
	 */
	void update() {
		mouse.update();
		keyboard.update();
		if (!isEnabled) {
			return;
		}
		for (Element element : elements) {
			element.update(mouse);
		}
		focused = null;
		if (!useKeyboardForNavigation) {
			return;
		}
		List<Element> focusable = new ArrayList<Element>();
		collectFocusable(elements, focusable);
		if (focusable.isEmpty()) {
			return;
		}
		if (keyboard.isKeyJustPressed(Keys.DOWN)) {
			focus++;
		}
		if (keyboard.isKeyJustPressed(Keys.UP)) {
			focus--;
		}
		focus = (focus % focusable.size() + focusable.size()) % focusable.size();
		focused = focusable.get(focus);
		if (keyboard.isKeyJustPressed(Keys.ENTER)) {
			focused.fire();
		}
	}

	private static void collectFocusable(List<Element> elements, List<Element> into) {
		for (Element element : elements) {
			if (element.isVisible()) {
				if (element.get("event") != null || element.get("goto") != null) {
					into.add(element);
				}
				collectFocusable(element.children(), into);
			}
		}
	}

	/**
	 * Draws the elements, then a highlight over the focused one.
	 */
	void draw(SpriteBatch batch) {
		for (Element element : elements) {
			element.draw(batch, alpha, offsetY);
		}
		if (focused != null && useKeyboardForNavigation) {
			CRectangle bounds = focused.bounds();
			bounds.y += offsetY;
			Color tint = FOCUS_COLOR.cpy();
			tint.a *= alpha;
			TextureManager.instance().getTexture("white").draw(batch, bounds, tint);
		}
	}
}

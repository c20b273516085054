package com.torrario.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.torrario.struct.JSON;
import com.torrario.ui.delegate.PageEventHandler;
import com.torrario.ui.transition.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the pages by name, sends their events to the subscribers and runs the transitions between
 * them. Only the current page is updated, so only its mouse and keyboard see input; the wheel goes
 * to its mouse.
 */
public class PageManager {
	private static PageManager instance;

	private Map<String, Page> pages = new LinkedHashMap<String, Page>();
	/** subscribers by [page name, event name] **/
	private Map<List<String>, List<PageEventHandler>> subscribers =
			new HashMap<List<String>, List<PageEventHandler>>();
	private Page current, target;
	private Transition transition;
	private SpriteBatch batch;

	public static PageManager instance() {
		if (instance == null) {
			instance = new PageManager();
		}
		return instance;
	}

	private PageManager() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean scrolled(float amountX, float amountY) {
				if (current != null) {
					current.getMouse().scrolled(amountY);
				}
				return true;
			}
		});
	}

	/**
	 * Each *.json file of the internal directory is a page named by its file name without
	 * extension; globals.json, if there, is every page's globals and not a page.
	 */
	public void addPagesInDirectory(String dir) {
		FileHandle globalsFile = Gdx.files.internal(dir).child("globals.json");
		JSON globals = globalsFile.exists() ? JSON.parse(globalsFile.readString())
				: JSON.emptyObject();
		for (FileHandle file : Gdx.files.internal(dir).list(".json")) {
			if (!file.name().equals("globals.json")) {
				String name = file.nameWithoutExtension();
				pages.put(name, new Page(name, JSON.parse(file.readString()), globals));
			}
		}
	}

	public Page getPage(String name) {
		return pages.get(name);
	}

	public void subscribeToEvent(PageEventHandler handler, String pageName, String eventName) {
		List<String> key = Arrays.asList(pageName, eventName);
		if (!subscribers.containsKey(key)) {
			subscribers.put(key, new ArrayList<PageEventHandler>());
		}
		subscribers.get(key).add(handler);
	}

	void fireEvent(Object sender, String pageName, String eventName) {
		List<PageEventHandler> handlers = subscribers.get(Arrays.asList(pageName, eventName));
		if (handlers != null) {
			for (PageEventHandler handler : handlers) {
				handler.handleEvent(sender, pageName, eventName);
			}
		}
	}

	public void transitionToPage(String name) {
		transitionToPage(name, null);
	}

	/**
	 * Disables the current page at once and starts the named transition (the default one for
	 * null) to the page.
	 */
	public void transitionToPage(String name, String transitionName) {
		if (current != null) {
			current.isEnabled = false;
		}
		target = pages.get(name);
		transition = TransitionManager.instance().getTransition(transitionName);
		transition.start(current, target);
	}

	/**
	 * Advances the running transition; when it ends the new page is current, enabled and visible
	 * and the old one hidden. Then updates the current page.
	 */
	public void update() {
		if (transition != null && transition.update(Gdx.graphics.getDeltaTime())) {
			transition = null;
			if (current != null) {
				current.isVisible = false;
			}
			current = target;
			current.isEnabled = true;
			current.isVisible = true;
		}
		if (current != null) {
			current.update();
		}
	}

	/**
	 * Draws the visible pages, the one transitioned to last, with uiSpriteBatch, which the caller
	 * begins and ends.
	 */
	public void draw() {
		for (Page page : pages.values()) {
			if (page.isVisible && page != target) {
				page.draw(uiSpriteBatch());
			}
		}
		if (target != null && target.isVisible) {
			target.draw(uiSpriteBatch());
		}
	}

	/**
	 * @return a batch whose projection is the window in pixels, y up.
	 */
	public SpriteBatch uiSpriteBatch() {
		if (batch == null) {
			batch = new SpriteBatch();
			batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
		}
		return batch;
	}
}

package com.torrario.ui.element.impl;

import com.torrario.struct.JSON;
import com.torrario.ui.Element;

/**
 * An element that IsDropOk names as the payload of a drop; it adds nothing to Element.
 */
public class DragDropElement extends Element {

	public DragDropElement(String pageName, String json) {
		super(pageName, json);
	}

	public DragDropElement(String pageName, JSON json) {
		super(pageName, json);
	}

	public DragDropElement(String pageName, JSON json, JSON settings, JSON globals) {
		super(pageName, json, settings, globals);
	}

	public DragDropElement(String pageName, JSON json, JSON settings, JSON globals,
			Element parent) {
		super(pageName, json, settings, globals, parent);
	}
}

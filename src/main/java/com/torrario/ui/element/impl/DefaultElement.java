/*
 * A concrete Element subclass that adds no behaviour of its own. Each of its four constructors
 * passes its arguments unchanged to the Element constructor with the same parameter list.
 */
package com.torrario.ui.element.impl;

import com.torrario.struct.JSON;
import com.torrario.ui.Element;

public class DefaultElement extends Element {

	public DefaultElement(String pageName, String json) {
		super(pageName, json);
	}

	public DefaultElement(String pageName, JSON json) {
		super(pageName, json);
	}

	public DefaultElement(String pageName, JSON json, JSON settings, JSON globals) {
		super(pageName, json, settings, globals);
	}

	/**
	 * This is the only constructor that also links the element to a parent Element.
	 */
	public DefaultElement(String pageName, JSON json, JSON settings, JSON globals,
			Element parent) {
		super(pageName, json, settings, globals, parent);
	}
}

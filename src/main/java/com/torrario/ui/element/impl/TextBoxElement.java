package com.torrario.ui.element.impl;

import com.torrario.struct.JSON;
import com.torrario.ui.Element;

/**
 * Keeps its text-entry settings as element keys: allowed and notallowed are read as strings,
 * maxchar and index as numbers.
 */
public class TextBoxElement extends Element {

	/**
	 * @return an `String` value over the key `allowed`.
	 */
	public String allowed() {
		return (String) get("allowed");
	}

	/**
	 * @param value
	 *            of `String` to be set over the key `allowed`.
	 * @return this element to allow chaining.
	 */
	public TextBoxElement allowed(String value) {
		put("allowed", value);
		return this;
	}

	/**
	 * @return an `String` value over the key `notallowed`.
	 */
	public String notAllowed() {
		return (String) get("notallowed");
	}

	/**
	 * @param value
	 *            of `String` to be set over the key `notallowed`.
	 * @return this element to allow chaining.
	 */
	public TextBoxElement notAllowed(String value) {
		put("notallowed", value);
		return this;
	}

	/**
	 * @return an `int` value over the key `maxchar`.
	 */
	public int maxChar() {
		// Casts through Number, so any stored numeric type converts; a non-numeric value throws
		// ClassCastException.
		return ((Number) get("maxchar")).intValue();
	}

	/**
	 * @param value
	 *            of `int` to be set over the key `maxchar`.
	 * @return this element to allow chaining.
	 */
	public TextBoxElement maxChar(int value) {
		put("maxchar", value);
		return this;
	}

	/**
	 * @return an `int` value over the key `index`.
	 */
	public int index() {
		return ((Number) get("index")).intValue();
	}

	/**
	 * @param value
	 *            of `int` to be set over the key `index`.
	 * @return this element to allow chaining.
	 */
	public TextBoxElement index(int value) {
		put("index", value);
		return this;
	}

	public TextBoxElement(String pageName, String json) {
		super(pageName, json);
	}

	public TextBoxElement(String pageName, JSON json) {
		super(pageName, json);
	}

	public TextBoxElement(String pageName, JSON json, JSON settings, JSON globals) {
		super(pageName, json, settings, globals);
	}

	public TextBoxElement(String pageName, JSON json, JSON settings, JSON globals, Element parent) {
		super(pageName, json, settings, globals, parent);
	}

	@Override
	public void initialize() {
		super.initialize();
		addDefaultValues("maxchar", -1, "index", 0);
		// Index starts at the end of the current text, so text "abc" gives index 3, overriding the
		// default 0 just added.
		index(text().length());
	}
}

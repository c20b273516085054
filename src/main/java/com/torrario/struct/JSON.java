package com.torrario.struct;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * A live view over an org.json object or array: a nested value read through it wraps the same
 * org.json object, so a change made through it shows in the parent. Paths are dot-separated; a
 * numeric part indexes an array and "#" stands for the whole array.
 */
public class JSON {

	/** the JSONObject or JSONArray viewed **/
	private final Object value;

	private JSON(Object value) {
		this.value = value;
	}

	/**
	 * Parses an object or an array.
	 */
	public static JSON parse(String text) {
		return new JSON(new JSONTokener(text).nextValue());
	}

	public static JSON emptyObject() {
		return new JSON(new JSONObject());
	}

	public static JSON emptyArray() {
		return new JSON(new JSONArray());
	}

	/**
	 * The parts are joined with "." and split again. Objects come back as JSON, numbers as Number,
	 * "#" as a List (objects in it as JSON); anything absent as null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(String... path) {
		Object current = value;
		for (String part : split(path)) {
			if (current instanceof JSONObject) {
				current = ((JSONObject) current).opt(part);
			} else if (current instanceof JSONArray && "#".equals(part)) {
				List<Object> list = new ArrayList<Object>();
				for (Object item : (JSONArray) current) {
					list.add(wrap(item));
				}
				return (T) list;
			} else if (current instanceof JSONArray) {
				current = ((JSONArray) current).opt(Integer.parseInt(part));
			} else {
				return null;
			}
		}
		return (T) wrap(current);
	}

	/**
	 * Sets the key at the path; a last part "#" appends to that array. A JSON value is stored as
	 * the org.json value it views.
	 */
	public JSON put(String path, Object value) {
		String[] parts = split(path);
		Object parent = parent(parts);
		String last = parts[parts.length - 1];
		if ("#".equals(last)) {
			((JSONArray) parent).put(unwrap(value));
		} else {
			((JSONObject) parent).put(last, unwrap(value));
		}
		return this;
	}

	/**
	 * Appends to this array.
	 */
	public JSON put(Object value) {
		((JSONArray) this.value).put(unwrap(value));
		return this;
	}

	/**
	 * Removes the key, or the array index, at the path.
	 */
	public JSON remove(String path) {
		String[] parts = split(path);
		Object parent = parent(parts);
		String last = parts[parts.length - 1];
		if (parent instanceof JSONArray) {
			((JSONArray) parent).remove(Integer.parseInt(last));
		} else {
			((JSONObject) parent).remove(last);
		}
		return this;
	}

	/**
	 * org.json's indented form.
	 */
	public String toString(int indent) {
		if (value instanceof JSONArray) {
			return ((JSONArray) value).toString(indent);
		}
		return ((JSONObject) value).toString(indent);
	}

	@Override
	public String toString() {
		return value.toString();
	}

	private static String[] split(String... path) {
		return String.join(".", path).split("\\.");
	}

	/**
	 * The org.json value that holds the last part of the path.
	 */
	private Object parent(String[] parts) {
		Object current = value;
		for (int i = 0; i < parts.length - 1; i++) {
			current = current instanceof JSONArray
					? ((JSONArray) current).opt(Integer.parseInt(parts[i]))
					: ((JSONObject) current).opt(parts[i]);
		}
		return current;
	}

	private static Object wrap(Object item) {
		if (item instanceof JSONObject || item instanceof JSONArray) {
			return new JSON(item);
		}
		return item;
	}

	private static Object unwrap(Object item) {
		return item instanceof JSON ? ((JSON) item).value : item;
	}
}

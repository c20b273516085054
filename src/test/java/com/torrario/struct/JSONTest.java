/*
 * Every test starts from a fresh parse of the same document held in an instance field, so changes
 * made in one test do not reach another.
 */
package com.torrario.struct;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * JSON, the live view over org.json that levels, configs and pages are read and edited through:
 * its paths, changes through nested views, appending, removing and the indented form.
 */
public class JSONTest {
	private final JSON json = JSON.parse("{\"a\": {\"b\": [1, {\"c\": \"x\"}]}, \"n\": 2.5}");

	@Test
	public void pathsReadKeysIndexesAndWholeArrays() {
		// Dots split a path into segments, whether given as one string or spread over several
		// arguments, and numeric segments index arrays. A missing key, an out-of-range index or a
		// path through a number all give null.
		assertEquals("x", json.get("a.b.1.c"));
		assertEquals("x", json.get("a", "b.1", "c"));
		assertEquals(1, ((Number) json.get("a.b.0")).intValue());
		assertEquals(2.5, ((Number) json.get("n")).doubleValue(), 0);
		// A final # returns the whole array as a list whose objects come back as JSON views.
		List<Object> list = json.get("a.b.#");
		assertEquals(2, list.size());
		assertEquals("x", ((JSON) list.get(1)).get("c"));
		assertNull(json.get("a.z"));
		assertNull(json.get("a.b.5"));
		assertNull(json.get("n.z"));
	}

	@Test
	public void changesThroughNestedViewsShowInTheParent() {
		JSON a = json.get("a");
		a.put("d", 3);
		JSON b = json.get("a.b");
		b.put("y");
		// A # in a put path appends. After the "y" added through view b, the array becomes [1,
		// {c}, "y", {e}].
		json.put("a.b.#", JSON.parse("{\"e\": true}"));
		assertEquals(3, ((Number) json.get("a.d")).intValue());

		// Removing index 1 drops {"c": "x"}, leaving [1, "y", {e}].
		json.remove("a.b.1");
		json.remove("n");
		assertEquals("[1,\"y\",{\"e\":true}]", json.get("a.b").toString());
		assertNull(json.get("n"));
	}

	@Test
	public void toStringIndentsLikeOrgJson() {
		JSON array = JSON.parse("[1, {\"c\": [2, 3]}]");
		assertEquals("[\n    1,\n    {\"c\": [\n        2,\n        3\n    ]}\n]", array.toString(4));
		assertEquals("[1,{\"c\":[2,3]}]", array.toString());
	}
}

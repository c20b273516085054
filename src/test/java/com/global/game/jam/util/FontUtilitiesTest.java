package com.global.game.jam.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.global.game.jam.GdxTest;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * FontUtilities loads the shipped bitmap font and gives each caller a font of its own size and
 * colour.
 */
public class FontUtilitiesTest extends GdxTest {

	@Test
	public void eachFontHasItsOwnScaleAndColour() {
		BitmapFont red = FontUtilities.getFont(2, Color.RED);
		BitmapFont plain = FontUtilities.getFont();
		assertEquals(2, red.getData().scaleX, 0);
		assertEquals(2, red.getData().scaleY, 0);
		assertEquals(Color.RED, red.getColor());
		assertEquals(1, plain.getData().scaleX, 0);
		assertEquals(Color.WHITE, plain.getColor());
	}
}

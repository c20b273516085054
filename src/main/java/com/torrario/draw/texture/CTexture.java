package com.torrario.draw.texture;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.torrario.struct.CRectangle;

/**
 * A texture region that draws itself, tinted, over a rectangle.
 */
public class CTexture extends TextureRegion {

	public CTexture(Texture texture) {
		super(texture);
	}

	public CTexture(TextureRegion region) {
		super(region);
	}

	/**
	 * Draws over the rectangle in the given tint; the batch colour is put back afterwards.
	 */
	public void draw(SpriteBatch batch, CRectangle rect, Color color) {
		float batchColor = batch.getPackedColor();
		batch.setColor(color);
		batch.draw(this, rect.x, rect.y, rect.width, rect.height);
		batch.setPackedColor(batchColor);
	}
}

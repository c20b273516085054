package com.torrario.stats;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Counts the frames, takes the rate once a second and draws "FPS: n" at the window's top-left
 * with its own batch and libGDX's default font.
 */
public class FPSCalculator {

	private final SpriteBatch batch = new SpriteBatch();
	private final BitmapFont font = new BitmapFont();
	private int frames = 0;
	private int fps = 0;
	private long secondStart = TimeUtils.millis();

	/**
	 * @return this calculator to allow chaining.
	 */
	public FPSCalculator color(Color color) {
		font.setColor(color);
		return this;
	}

	/**
	 * Call once a frame.
	 */
	public void update() {
		frames++;
		if (TimeUtils.timeSinceMillis(secondStart) >= 1000) {
			fps = frames;
			frames = 0;
			secondStart = TimeUtils.millis();
		}
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		font.draw(batch, "FPS: " + fps, 0, Gdx.graphics.getHeight());
		batch.end();
	}
}

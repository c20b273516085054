package com.torrario.ui.transition.impl;

import com.badlogic.gdx.Gdx;
import com.torrario.ui.Page;
import com.torrario.ui.transition.Transition;

/**
 * The new page drops from just above the window onto its place in 0.5 s, over the old one.
 */
public class FallDownTransition extends Transition {
	private static final float DURATION = 0.5f;
	private float time;

	@Override
	public void start(Page from, Page to) {
		super.start(from, to);
		time = 0;
		to.isVisible = true;
		to.offsetY = Gdx.graphics.getHeight();
	}

	@Override
	public boolean update(float delta) {
		time = Math.min(time + delta, DURATION);
		to.offsetY = Gdx.graphics.getHeight() * (1 - time / DURATION);
		return time >= DURATION;
	}
}

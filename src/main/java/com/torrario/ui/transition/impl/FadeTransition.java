package com.torrario.ui.transition.impl;

import com.torrario.ui.Page;
import com.torrario.ui.transition.Transition;

/**
 * The old page fades out in 0.5 s, then the new one fades in in 0.5 s; with no old page only the
 * fade in runs.
 */
public class FadeTransition extends Transition {
	private static final float HALF = 0.5f;
	private float time;

	@Override
	public void start(Page from, Page to) {
		super.start(from, to);
		time = from == null ? HALF : 0;
		to.alpha = 0;
	}

	@Override
	public boolean update(float delta) {
		time += delta;
		if (time < HALF) {
			from.alpha = 1 - time / HALF;
			return false;
		}
		if (from != null) {
			from.isVisible = false;
			from.alpha = 1;
		}
		to.isVisible = true;
		to.alpha = Math.min((time - HALF) / HALF, 1);
		return time >= 2 * HALF;
	}
}

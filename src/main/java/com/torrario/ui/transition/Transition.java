package com.torrario.ui.transition;

import com.torrario.ui.Page;

/**
 * Moves from one page to another over time by setting the pages' alpha, offset and visibility.
 */
public abstract class Transition {
	/** the page left, null when there is none **/
	protected Page from;
	/** the page brought in **/
	protected Page to;

	public void start(Page from, Page to) {
		this.from = from;
		this.to = to;
	}

	/**
	 * @return true when the transition is done.
	 */
	public abstract boolean update(float delta);
}

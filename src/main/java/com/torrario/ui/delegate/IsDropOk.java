package com.torrario.ui.delegate;

import com.badlogic.gdx.math.Vector2;
import com.torrario.ui.element.impl.DragDropElement;

/**
 * A simple interface for deciding whether a dragged element may be dropped
 * at a point.
 */
public interface IsDropOk {
	/**
	 * @return result of if a drop is available.
	 */
	public boolean isDropOk(DragDropElement payload, Vector2 point);
}

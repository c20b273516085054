package com.torrario.ui.delegate;

/**
 * The sender is untyped, so handlers must check its type before casting it.
 */
public interface PageEventHandler {
	/**
	 * Handler for whenever an event is triggered on a Page with a sender
	 * Object.
	 */
	public void handleEvent(Object sender, String pageName, String eventName);
}

package com.torrario.ui;

import com.torrario.ui.transition.Transition;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the transitions by name and the default one that PageManager uses when none is named.
 */
public class TransitionManager {
	private static TransitionManager instance;

	private Transition defaultTransition;
	private Map<String, Transition> transitions = new HashMap<String, Transition>();

	public static TransitionManager instance() {
		if (instance == null) {
			instance = new TransitionManager();
		}
		return instance;
	}

	public TransitionManager setDefaultTransition(Transition transition) {
		defaultTransition = transition;
		return this;
	}

	public TransitionManager putTransition(String name, Transition transition) {
		transitions.put(name, transition);
		return this;
	}

	/**
	 * @return the transition by that name, the default one for null.
	 */
	Transition getTransition(String name) {
		return name == null ? defaultTransition : transitions.get(name);
	}
}

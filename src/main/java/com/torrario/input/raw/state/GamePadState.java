/*
 * Snapshot of one player's gamepad, split into buttons, d-pad, triggers and thumbsticks, each held
 * in a public field that callers read through. Every group answers with fixed values: each named
 * button and d-pad query reports ButtonState.UP, both triggers report 0.0f, both sticks report a
 * zero Vector2, and isConnected reports true. Only the player index varies, set by the constructor
 * or left at ONE.
 */
package com.torrario.input.raw.state;

import com.badlogic.gdx.math.Vector2;

public class GamePadState {
	 /**
	  * These fields are public and non-final, so callers can replace any group after construction.
	  */
	 public PlayerIndex playerIndex = PlayerIndex.ONE;
	    public GamePadButtons buttons = new GamePadButtons();
	    public GamePadDPad dPad = new GamePadDPad();
	    public GamePadTriggers triggers = new GamePadTriggers();
	    public GamePadThumbSticks thumbSticks = new GamePadThumbSticks();

	    public GamePadState() {}

	    /**
	     * Binds the snapshot to the given player, while each part group still starts as a fresh
	     * instance.
	     */
	    public GamePadState(PlayerIndex index) {
	        playerIndex = index;
	    }

	    public boolean isConnected() {
	        return true;
	    }

	    public static class GamePadButtons {
	        public ButtonState a() {
	            return ButtonState.UP;
	        }
	        public ButtonState b() {
	            return ButtonState.UP;
	        }
	        public ButtonState x() {
	            return ButtonState.UP;
	        }
	        public ButtonState y() {
	            return ButtonState.UP;
	        }

	        public ButtonState start() {
	            return ButtonState.UP;
	        }
	        public ButtonState back() {
	            return ButtonState.UP;
	        }

	        public ButtonState leftBumper() {
	            return ButtonState.UP;
	        }
	        public ButtonState rightBumper() {
	            return ButtonState.UP;
	        }

	        public ButtonState leftStick() {
	            return ButtonState.UP;
	        }
	        public ButtonState rightStick() {
	            return ButtonState.UP;
	        }

	        public ButtonState xbox() {
	            return ButtonState.UP;
	        }

	        public boolean isButtonDown(int button) {
	            return true;
	        }
	    }
	    public static class GamePadDPad {
	        public ButtonState left() {
	            return ButtonState.UP;
	        }
	        public ButtonState right() {
	            return ButtonState.UP;
	        }
	        public ButtonState up() {
	            return ButtonState.UP;
	        }
	        public ButtonState down() {
	            return ButtonState.UP;
	        }
	    }
	    public static class GamePadTriggers {
	        public float left() {
	            return 0.0f;
	        }
	        public float right() {
	            return 0.0f;
	        }
	    }
	    public static class GamePadThumbSticks {
	        /**
	         * Each call builds a new Vector2, so a caller may modify the result without affecting
	         * later reads.
	         */
	        public Vector2 left() {
	            return new Vector2(0.0f, 0.0f);
	        }
	        public Vector2 right() {
	            return new Vector2(0.0f, 0.0f);
	        }
	    }



}

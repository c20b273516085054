package com.global.game.jam;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.torrario.ui.PageManager;
import org.junit.BeforeClass;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Runs libGDX headless on the test thread: a GL20 mock that compiles every shader, a 1600x900
 * window at 60 frames a second, and an Input mock the tests press keys and buttons on. Surefire
 * gives each test class a JVM of its own, so the game's statics start afresh in each class.
 */
public abstract class GdxTest {
	protected static Graphics graphics;
	protected static Input input;
	protected static MyGdxGame game;

	/**
	 * The game as the launcher creates it, once a class.
	 */
	protected static MyGdxGame startGame() {
		startGdx();
		if (game == null) {
			game = new MyGdxGame();
			game.create();
		}
		return game;
	}

	/**
	 * The game with its page current, as after Play on the main menu.
	 */
	protected static void play() {
		startGame();
		PageManager.instance().transitionToPage("game");
		frames(40);
	}

	protected static void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/**
	 * Presses the left button at (x, y), y counted up from the window's bottom, for a frame.
	 */
	protected static void click(int x, int y) {
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(900 - y);
		when(input.isButtonPressed(Buttons.LEFT)).thenReturn(true);
		frames(1);
		when(input.isButtonPressed(Buttons.LEFT)).thenReturn(false);
		frames(1);
	}

	/**
	 * Holds the key down for count frames, then lets it go for a frame.
	 */
	protected static void hold(int key, int count) {
		when(input.isKeyPressed(key)).thenReturn(true);
		frames(count);
		when(input.isKeyPressed(key)).thenReturn(false);
		frames(1);
	}

	@BeforeClass
	public static void startGdx() {
		if (Gdx.app != null) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.renderInterval = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> success = invocation -> {
			invocation.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(1600);
		when(graphics.getHeight()).thenReturn(900);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		input = mock(Input.class);
		Gdx.input = input;
	}
}

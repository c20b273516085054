/*
 * Starts the game once for the class and inspects LevelManager.curLevel. It then loads a missing
 * path and builds BuildLevelONE's level directly. Both of these results are read through the log
 * file and the returned Level rather than through the running game.
 */
package com.global.game.jam.level;

import com.badlogic.gdx.Gdx;
import com.global.game.jam.GdxTest;
import com.global.game.jam.interact.TriggerObject;
import com.global.game.jam.util.GameUtil;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.EnumSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The level: one.level becomes LevelObjects with bodies and scenes and gives the spawn; a bad path
 * is logged and BuildLevelONE's box loaded instead; BuildLevelONE builds a window-sized box.
 */
public class LevelTest extends GdxTest {

	@BeforeClass
	public static void start() {
		startGame();
	}

	@Test
	public void oneLevelBecomesObjectsWithBodiesScenesAndTheSpawn() {
		Level level = LevelManager.curLevel;
		EnumSet<TileType> seen = EnumSet.noneOf(TileType.class);
		// Each body must point back to its object through user data. The sensor flag and scene
		// class must come from the object's TileType, and only objects with a trigger entry may be
		// TriggerObjects.
		for (LevelObject obj : level.objects.values()) {
			assertNotNull(obj.body);
			assertSame(obj, obj.body.getUserData());
			assertEquals(obj.tileType.isSensor, obj.isSensor());
			assertSame(obj.tileType.clazz, obj.scene.getClass());
			assertEquals(obj.rawObj.get("trigger") != null, obj instanceof TriggerObject);
			seen.add(obj.tileType);
		}
		// one.level must use every TileType at least once.
		assertEquals(EnumSet.allOf(TileType.class), seen);
		assertTrue(level.objects.get("door1") instanceof TriggerObject);
		// The spawn holds four numbers, and player one starts at the first of them, x 4.
		assertEquals("[4.0, 1.0, 2.0, 3.0]", level.spawn.toString());
		assertEquals(4, GameUtil.gc.playerControllers.get(0).player.x(), 0.001f);
	}

	@Test
	public void aBadPathIsLoggedAndTheDefaultLevelLoaded() {
		Level level = LevelManager.curLevel;
		LevelManager.loadLevel("assets/levels/missing.level");
		Level loaded = LevelManager.curLevel;
		// Restored before any assertion runs, so a failure here cannot leave the fallback level
		// current for the other tests.
		LevelManager.curLevel = level;
		assertEquals("[5.0, 5.0, 1.0, 1.0]", loaded.spawn.toString());
		// The failure is detected through log.html, which the logger writes in the working
		// directory.
		assertTrue(Gdx.files.local("log.html").readString().contains("Failed to load file (assets/levels/missing.level)"));
	}

	@Test
	public void buildLevelOneIsAWindowSizedBox() {
		Level level = new Level(LevelManager.BuildLevelONE());
		level.initLevel();
		// Of the six objects, 0 spans the 1600-wide window, 1 is ground at y 899, 3 is a wall at x
		// 1599 that is 900 high, and 4 is a collectable.
		assertEquals(6, level.objects.size());
		assertSame(TileType.GROUND, level.objects.get("1").tileType);
		assertEquals(1600, level.objects.get("0").width(), 0.001f);
		assertEquals(899, level.objects.get("1").y(), 0.001f);
		assertSame(TileType.WALL, level.objects.get("3").tileType);
		assertEquals(1599, level.objects.get("3").x(), 0.001f);
		assertEquals(900, level.objects.get("3").height(), 0.001f);
		assertSame(TileType.COLLECTABLE, level.objects.get("4").tileType);
		assertEquals("[5.0, 5.0, 1.0, 1.0]", level.spawn.toString());
	}
}

/*
 * Holds the game's shared fixed settings: window and camera sizes, zoom factors, level file paths,
 * respawn time, level-editor snap and camera steps, and the list of player numbers.
 */
package com.global.game.jam.constants;

import java.util.Arrays;
import java.util.List;

public class GameConstants
{
  public static final int WINDOW_WIDTH = 1600;
  public static final int WINDOW_HEIGHT = 900;

  public static final int SPRITE_SIDE = 3;

  public static final int CAMERA_WIDTH = 1600;
  public static final int CAMERA_HEIGHT = 900;
  public static final float ZOOM_LEVEL = 0.03f;
  public static final float MAX_ZOOM_OUT = 0.04f;
  public static final float ZOOM_IN_SPEED = 0.996f;
  public static final float ZOOM_OUT_SPEED = 1.004f;

  public static final String CORE_DIRECTORY = "assets/";

  /**
   * Each path is built on CORE_DIRECTORY, so this one resolves to assets/levels/one.level, and
   * changing the prefix moves every level file at once.
   */
  public static final String LEVEL_ONE_FILE = CORE_DIRECTORY + "levels/one.level";
  public static final String LEVEL_TWO_FILE = CORE_DIRECTORY + "levels/two.level";


  public static final float PLAYER_RESPAWN_TIME = 5;

  //LEVEL EDITOR STUFF
  public static final String LEVEL_EDITOR_FILE = CORE_DIRECTORY + "levels/test.level";

  public static final float LEVEL_EDITOR_SNAP = 16;
  public static final int LEVEL_EDITOR_CAM_MOVE = 16;
  public static final int LEVEL_EDITOR_TOOL_BAR_HEIGHT = 150;

  /**
   * Arrays.asList gives a fixed-size list: add or remove throws UnsupportedOperationException,
   * though set still writes through.
   */
  public static final List<Integer> PLAYER_NUMBERS = Arrays.asList(1,2,3,4);
}

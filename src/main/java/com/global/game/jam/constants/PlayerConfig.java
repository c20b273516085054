/*
 * Parses players/players.config into a static JSON field; init must run before json is read, or it
 * stays null.
 */
package com.global.game.jam.constants;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.torrario.struct.JSON;

public class PlayerConfig
{
  public static JSON json;

  public static void init()
  {
    FileHandle fh = Gdx.files.internal("players/players.config");
    json = JSON.parse(fh.readString());
  }
}

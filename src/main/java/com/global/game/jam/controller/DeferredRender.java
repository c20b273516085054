/*
 * Holds two static sprite queues drawn in separate passes; each draw method renders its queue in
 * order, then starts an empty one, so a sprite shows for one pass only.
 */
package com.global.game.jam.controller;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class DeferredRender
{
  public static ParticleEffect effect;

  private DeferredRender()
  {
  }

  public static List<Sprite> sprites = new ArrayList<>();
  public static List<Sprite> sprites2 = new ArrayList<>();

  /**
   * Call between sb.begin and sb.end, since Sprite.draw submits to the batch.
   */
  public static void draw(SpriteBatch sb)
  {
    // draw the queued sprites, then start a fresh queue
    for (Sprite sprite : sprites)
    {
      sprite.draw(sb);
    }
    sprites = new ArrayList<>();
  }

  public static void draw2(SpriteBatch sb)
  {
    for (Sprite sprite : sprites2)
    {
      sprite.draw(sb);
    }
    sprites2 = new ArrayList<>();
  }
}

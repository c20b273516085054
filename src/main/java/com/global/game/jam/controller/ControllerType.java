/*
 * Defines a controller kind: which devices it matches, its name, and the raw codes for its logical
 * buttons and axes.
 */
package com.global.game.jam.controller;

import com.badlogic.gdx.controllers.Controller;

public interface ControllerType
{
  enum Axis
  {
    LEFTRIGHT,
    UPDOWN
  }

  enum Button
  {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    BOMB
  }

  boolean isSupported(Controller controller);

  String getName();

  int getButtonCode(Button code);

  int getAxis(Axis axis);
}

package com.global.game.jam.controller;

import com.badlogic.gdx.controllers.Controller;

/**
 * The Xbox pad layout the game reads: A 0, B 1, X 2, Y 3, Back 6, the left stick on axes 0 and 1.
 * The d-pad arrives as the pov, so BOMB (A) is its only button.
 */
public class XboxControllerType implements ControllerType
{
  @Override public boolean isSupported(Controller controller)
  {
    return true;
  }

  @Override public String getName()
  {
    return "Xbox";
  }

  @Override public int getButtonCode(Button code)
  {
    return code == Button.BOMB ? 0 : -1;
  }

  @Override public int getAxis(Axis axis)
  {
    return axis == Axis.LEFTRIGHT ? 0 : 1;
  }
}

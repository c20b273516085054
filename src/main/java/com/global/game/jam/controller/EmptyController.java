/*
 * Implements Controller with no input: every button and slider reads false, every axis reads 0,
 * the other queries return null, and listener and sensitivity calls do nothing.
 */
package com.global.game.jam.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;

public class EmptyController implements Controller
{
  @Override public boolean getButton(int buttonCode)
  {
    return false;
  }

  @Override public float getAxis(int axisCode)
  {
    return 0;
  }

  @Override public PovDirection getPov(int povCode)
  {
    // Callers must handle null here, as they must for getAccelerometer and getName.
    return null;
  }

  @Override public boolean getSliderX(int sliderCode)
  {
    return false;
  }

  @Override public boolean getSliderY(int sliderCode)
  {
    return false;
  }

  @Override public Vector3 getAccelerometer(int accelerometerCode)
  {
    return null;
  }

  @Override public void setAccelerometerSensitivity(float sensitivity)
  {
  }

  @Override public String getName()
  {
    return null;
  }

  /**
   * Listeners are dropped, so they never receive connect, button or axis events from this
   * controller.
   */
  @Override public void addListener(ControllerListener listener)
  {
  }

  @Override public void removeListener(ControllerListener listener)
  {
  }
}

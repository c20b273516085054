/*
 * Subclasses implement update and poll the pad through getAxis and isButtonDown, which read the
 * controller field that ControllerManager.addControllable assigns, so neither may be called before
 * that. The pov is the one input pushed by events: povMoved stores the latest direction, and every
 * other callback does nothing and returns false.
 */
package com.global.game.jam.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;

/**
 * Something a gamepad drives. ControllerManager hands it its controller and type and makes it the
 * controller's listener; only the pov is kept from the events, the rest is read when needed.
 */
public abstract class UpdatableController implements ControllerListener
{
  /**
   * Starts at center, so reads made before any pov event see no direction.
   */
  public PovDirection povDirection = PovDirection.center;
  public ControllerType type;
  public Controller controller;

  public abstract void update(float delta);

  /**
   * Axis codes come from the type, e.g. XboxControllerType gives 0 for LEFTRIGHT and 1 for any
   * other axis.
   */
  public float getAxis(int axisCode)
  {
    return controller.getAxis(axisCode);
  }

  public boolean isButtonDown(int buttonCode)
  {
    return controller.getButton(buttonCode);
  }

  /**
   * povCode is ignored, so on a pad with several povs the last one moved wins.
   */
  @Override public boolean povMoved(Controller controller, int povCode, PovDirection value)
  {
    povDirection = value;
    return false;
  }

  @Override public void connected(Controller controller)
  {
  }

  @Override public void disconnected(Controller controller)
  {
  }

  @Override public boolean buttonDown(Controller controller, int buttonCode)
  {
    return false;
  }

  @Override public boolean buttonUp(Controller controller, int buttonCode)
  {
    return false;
  }

  @Override public boolean axisMoved(Controller controller, int axisCode, float value)
  {
    return false;
  }

  @Override public boolean xSliderMoved(Controller controller, int sliderCode, boolean value)
  {
    return false;
  }

  @Override public boolean ySliderMoved(Controller controller, int sliderCode, boolean value)
  {
    return false;
  }

  @Override public boolean accelerometerMoved(Controller controller, int accelerometerCode, Vector3 value)
  {
    return false;
  }
}

package com.global.game.jam.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each controllable a slot: slot i is driven by the i-th gamepad, or by an EmptyController
 * when there are fewer pads than slots.
 */
public class ControllerManager
{
  public static ControllerManager instance = new ControllerManager();

  private final ControllerType[] types = { new XboxControllerType() };

  /**
   * A freed slot holds null until the next controllable takes it.
   */
  private final List<UpdatableController> slots = new ArrayList<>();

  /**
   * @return the 0-based slot taken: the first free one.
   */
  public int addControllable(UpdatableController controllable)
  {
    int slot = slots.indexOf(null);
    if (slot < 0)
    {
      slot = slots.size();
      slots.add(controllable);
    }
    else
    {
      slots.set(slot, controllable);
    }
    Array<Controller> pads = Controllers.getControllers();
    controllable.controller = slot < pads.size ? pads.get(slot) : new EmptyController();
    controllable.controller.addListener(controllable);
    for (ControllerType type : types)
    {
      if (type.isSupported(controllable.controller))
      {
        controllable.type = type;
        break;
      }
    }
    return slot;
  }

  public void removeControllable(UpdatableController controllable)
  {
    controllable.controller.removeListener(controllable);
    slots.set(slots.indexOf(controllable), null);
  }
}

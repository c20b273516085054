/*
 * Builds a static lookup from trigger operation name strings to the classes that implement them,
 * filled once when the class is first initialised.
 */
package com.global.game.jam.constants;

import com.global.game.jam.interact.ActivateTriggerOperation;
import com.global.game.jam.interact.BlockTriggerOperation;
import com.global.game.jam.interact.CyclePlayersTriggerOperation;
import com.global.game.jam.interact.DevilTributeTriggerOperation;
import com.global.game.jam.interact.KillTriggerOperation;
import com.global.game.jam.interact.OpenDoorTriggerOperation;
import com.global.game.jam.interact.RedPushTriggerOperation;
import com.global.game.jam.interact.SplitPlayerTriggerOperation;
import com.global.game.jam.interact.TeleportAllPlayersTriggerOperation;
import com.global.game.jam.interact.TeleportToLocationTriggerOperation;
import com.global.game.jam.interact.VoteTriggerOperation;

import java.util.HashMap;
import java.util.Map;

public class TriggerConfig
{
  /**
   * final fixes only the reference, so the HashMap itself stays mutable; get returns null for any
   * name not put below, including one that differs only in letter case.
   */
  public static final Map<String, Class> trigOpMap;

  static
  {
    trigOpMap = new HashMap<>();
    // maps trigger operation names to their implementing classes
    trigOpMap.put("cyclePlayers", CyclePlayersTriggerOperation.class);
    trigOpMap.put("vote", VoteTriggerOperation.class);
    trigOpMap.put("activate", ActivateTriggerOperation.class);
    trigOpMap.put("devilTribute", DevilTributeTriggerOperation.class);
    trigOpMap.put("openDoor", OpenDoorTriggerOperation.class);
    trigOpMap.put("splitPlayer", SplitPlayerTriggerOperation.class);
    // Keys need not follow the class names: movePlayers leads to the teleport-all operation, and a
    // later put with an existing key would replace its class.
    trigOpMap.put("movePlayers", TeleportAllPlayersTriggerOperation.class);
    trigOpMap.put("redPush", RedPushTriggerOperation.class);
    trigOpMap.put("kill", KillTriggerOperation.class);
    trigOpMap.put("teleport", TeleportToLocationTriggerOperation.class);
    trigOpMap.put("blockSwitch", BlockTriggerOperation.class);
  }
}

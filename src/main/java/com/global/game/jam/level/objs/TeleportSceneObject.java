/*
 * Two-state sprite starting on "teleporter1" and showing "teleporter2" once toggled, via
 * TwoImageSceneObject.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class TeleportSceneObject extends TwoImageSceneObject {
    public TeleportSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String img1() {
        return "teleporter1";
    }

    @Override
    public String img2() {
        return "teleporter2";
    }
}

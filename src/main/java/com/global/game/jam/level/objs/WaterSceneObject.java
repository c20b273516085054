/*
 * Animation whose frames come from the "upFanOn" image prefix, played by
 * SimpleAnimationSceneObject.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class WaterSceneObject extends SimpleAnimationSceneObject {
    public WaterSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String image() {
        return "upFanOn";
    }
}

/*
 * Animated sprite that plays the "fanOff" frames until toggled and the "fanOn" frames after, via
 * TwoAnimationSceneObject.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class FanSceneObject extends TwoAnimationSceneObject {
    @Override
    public String img1() {
        return "fanOff";
    }

    @Override
    public String img2() {
        return "fanOn";
    }

    public FanSceneObject(LevelObject obj) {
        super(obj);
    }
}

/*
 * Single sprite stretched to the object's size, showing the "rainbow" image.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class RainbowSceneObject extends DefaultSceneObject {
    public RainbowSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String image() {
        return "rainbow";
    }
}

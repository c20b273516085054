package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

/**
 * Plain stretched sprite showing the "slime" image at the object's size.
 */
public class SlimeSceneObject extends DefaultSceneObject {
    public SlimeSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String image() {
        return "slime";
    }

}

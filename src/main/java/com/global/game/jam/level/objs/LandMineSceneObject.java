/*
 * Single sprite stretched to the object's size, showing the "landmine" image.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class LandMineSceneObject extends DefaultSceneObject {
    public LandMineSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String image() {
        return "landmine";
    }

}

/*
 * Single sprite stretched to the object's size, showing the "ice" image.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class IceSceneObject extends DefaultSceneObject {
    public IceSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String image() {
        return "ice";
    }

}

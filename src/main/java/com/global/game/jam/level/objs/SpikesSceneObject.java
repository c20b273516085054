/*
 * Single sprite stretched to the object's size, showing the "spikes" image.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class SpikesSceneObject extends DefaultSceneObject {
    public SpikesSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String image() {
        return "spikes";
    }

}

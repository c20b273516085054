/*
 * Single sprite stretched over the whole object, showing the "wallDark" image.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class WallSceneObject extends DefaultSceneObject {
    public String image() {
        return "wallDark";
    }

    public WallSceneObject(LevelObject obj) {
        super(obj);
    }

}

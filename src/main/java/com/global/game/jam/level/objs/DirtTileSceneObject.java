/*
 * Tiles the "dirt" image in 1x1 cells across the object's width and height.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class DirtTileSceneObject extends TilingSceneObject {
    @Override
    public String image() {
        return "dirt";
    }

    public DirtTileSceneObject(LevelObject obj) {
        super(obj);
    }
}

/*
 * Tiles the "wallLight" image in 1x1 cells across the object's width and height.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class CeilingTileSceneObject extends TilingSceneObject {
    @Override
    public String image() {
        return "wallLight";
    }

    public CeilingTileSceneObject(LevelObject obj) {
        super(obj);
    }
}

/*
 * Tiles the "grass" image in 1x1 cells across the object's width and height.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class GrassTileSceneObject extends TilingSceneObject {
    @Override
    public String image() {
        return "grass";
    }

    public GrassTileSceneObject(LevelObject obj) {
        super(obj);
    }
}

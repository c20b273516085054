/*
 * Tiles the "wallDark" image in 1x1 cells across the object's width and height.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class WallTileSceneObject extends TilingSceneObject {
    @Override
    public String image() {
        return "wallDark";
    }

    public WallTileSceneObject(LevelObject obj) {
        super(obj);
    }
}

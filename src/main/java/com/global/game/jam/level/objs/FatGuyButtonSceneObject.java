/*
 * Five-state sprite loading "scale1" through "scale5". switchToImage(0) shows "scale1" and
 * switchToImage(4) shows "scale5".
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class FatGuyButtonSceneObject extends MultiImageSceneObject {
    public FatGuyButtonSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public int numOfImages() {
        return 5;
    }

    @Override
    public String image() {
        return "scale";
    }
}

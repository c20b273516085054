/*
 * Two-state sprite that shows "lever1" until toggled and "lever2" after, sized and positioned by
 * TwoImageSceneObject.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class AllButtonSceneObject extends TwoImageSceneObject {
    public AllButtonSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String img1() {
        return "lever1";
    }

    @Override
    public String img2() {
        return "lever2";
    }
}

/*
 * Two-state sprite starting on "buttonIdle" and showing "buttonPress" once toggled, with sizing
 * and positioning from TwoImageSceneObject.
 */
package com.global.game.jam.level.objs;

import com.global.game.jam.level.LevelObject;

public class BlockButtonSceneObject extends TwoImageSceneObject {
    public BlockButtonSceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public String img1() {
        return "buttonIdle";
    }

    @Override
    public String img2() {
        return "buttonPress";
    }
}

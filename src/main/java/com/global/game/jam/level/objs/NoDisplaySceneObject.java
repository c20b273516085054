/*
 * Loads and positions the default "box" sprite like DefaultSceneObject but never draws it, giving
 * spawn and point tiles no visible image.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.level.LevelObject;

public class NoDisplaySceneObject extends DefaultSceneObject {
    public NoDisplaySceneObject(LevelObject obj) {
        super(obj);
    }

    @Override
    public void draw(SpriteBatch sb) {
        // Nothing to draw
    }

}

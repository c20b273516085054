/*
 * Shows one image() sprite stretched to the object's size and kept at the object's position by
 * update.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.ImageUtilities;

public class DefaultSceneObject extends BaseSceneObject {
    public Sprite sprite;

    public String image() {
        return "box";
    }

    public DefaultSceneObject(LevelObject obj) {
        super(obj);
        // image() runs here before subclass fields are set, so overrides must return values that
        // depend on none of them.
        sprite = new Sprite(ImageUtilities.getTextureRegion(folder, image()));
        initSprite(sprite);
    }

    @Override
    public void update(float delta) {
        updateSprites(sprite);
    }

    @Override
    public void draw(SpriteBatch sb) {
        sprite.draw(sb);
    }
}

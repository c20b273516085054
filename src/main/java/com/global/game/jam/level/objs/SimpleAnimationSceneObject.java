/*
 * Plays an animation built from the images ImageUtilities returns for the image() prefix, at 0.1
 * seconds per frame. The frames appear on one sprite sized to the object.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.ImageUtilities;

public class SimpleAnimationSceneObject extends BaseSceneObject {
    public Sprite sprite;
    public String image() {
        return "water";
    }
    public Animation<TextureRegion> animation;

    public SimpleAnimationSceneObject(LevelObject obj) {
        super(obj);
        animation = new Animation(0.1f, ImageUtilities.getImagesByPrefix(folder, image()));
        sprite = new Sprite(animation.getKeyFrames()[0]);
        initSprite(sprite);
    }

    public float timeAlive = 0;

    @Override
    public void update(float delta) {
        updateSprites(sprite);
        // timeAlive accumulates frame deltas and selects the frame. For example, after 0.25 s the
        // third frame (index 2) shows, when there are at least three. Changing the region keeps
        // the sprite's size and position.
        timeAlive += delta;
        sprite.setRegion(animation.getKeyFrame(timeAlive));
    }

    @Override
    public void draw(SpriteBatch sb) {
        sprite.draw(sb);
    }

}

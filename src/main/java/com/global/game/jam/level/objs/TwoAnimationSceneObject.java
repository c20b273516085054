/*
 * Drives one sprite with two frame sequences, loaded from the img1() and img2() prefixes at 0.1
 * seconds per frame, and shows the first until toggled. Both sequences share timeAlive, so
 * switching continues at the same elapsed time instead of restarting the other sequence.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.ImageUtilities;

public class TwoAnimationSceneObject extends BaseSceneObject {
    public Sprite sprite;
    public String img1() {
        return "fanOff";
    }
    public String img2() {
        return "fanOn";
    }
    public Animation<TextureRegion> animation1;
    public Animation<TextureRegion> animation2;

    public TwoAnimationSceneObject(LevelObject obj) {
        super(obj);
        animation1 = new Animation(0.1f, ImageUtilities.getImagesByPrefix(folder, img1()));
        animation2 = new Animation(0.1f, ImageUtilities.getImagesByPrefix(folder, img2()));
        // initSprite is not called here, so the sprite keeps the size Sprite(TextureRegion) takes
        // from the first frame, not the object's size.
        sprite = new Sprite(animation1.getKeyFrames()[0]);
    }

    private boolean toggle = true;
    public float timeAlive = 0;

    @Override
    public void update(float delta) {
        timeAlive += delta;
        updateSprites(sprite);
        if (toggle) {
            sprite.setRegion(animation1.getKeyFrame(timeAlive));
        } else {
            sprite.setRegion(animation2.getKeyFrame(timeAlive));
        }
    }

    public void toggle() {
        toggle = !toggle;
    }

    public void toggle(boolean toggle) {
        this.toggle = toggle;
    }

    @Override
    public void draw(SpriteBatch sb) {
        sprite.draw(sb);
    }

}

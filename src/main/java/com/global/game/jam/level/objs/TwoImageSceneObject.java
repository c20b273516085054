/*
 * Holds two sprites sized to the object and draws one of them: sprite1 (img1) while the flag is
 * true, its starting value, and sprite2 (img2) otherwise.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.ImageUtilities;

public class TwoImageSceneObject extends BaseSceneObject {
    public Sprite sprite1;
    public String img1() {
        return "lever1";
    }
    public Sprite sprite2;
    public String img2() {
        return "lever2";
    }

    private boolean toggle = true;

    public TwoImageSceneObject(LevelObject obj) {
        super(obj);
        sprite1 = new Sprite(ImageUtilities.getTextureRegion(folder, img1()));
        initSprite(sprite1);
        sprite2 = new Sprite(ImageUtilities.getTextureRegion(folder, img2()));
        initSprite(sprite2);
    }

    public void toggleImages() {
        toggle = !toggle;
    }

    public void toggleImages(boolean toggle) {
        this.toggle = toggle;
    }

    @Override
    public void update(float delta) {
        // Both sprites are moved every frame, not just the visible one, so a toggle shows the
        // other sprite at the right position immediately.
        updateSprites(sprite1, sprite2);
    }

    @Override
    public void draw(SpriteBatch sb) {
        if (toggle) {
            sprite1.draw(sb);
        } else {
            sprite2.draw(sb);
        }
    }
}

/*
 * Keeps several same-sized sprites for one object and draws only the selected one. The constructor
 * loads images named image() plus a 1-based number, up to numOfImages(). switchToImage picks a
 * sprite by its 0-based list index, starting at 0.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.ImageUtilities;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSceneObject extends BaseSceneObject {
    public List<Sprite> sprites;

    public int numOfImages() {
        return 1;
    }

    public String image() {
        return "scale";
    }

    public String img(int index) {
        return image() + index;
    }

    private int toggle = 0;

    public MultiImageSceneObject(LevelObject obj) {
        super(obj);
        sprites = new ArrayList<Sprite>();
        // numOfImages() and image() are called here before subclass fields are set, so overrides
        // must not depend on those fields.
        for (int i = 1; i <= numOfImages(); i++) {
            Sprite sprite = new Sprite(ImageUtilities.getTextureRegion(folder, img(i)));
            initSprite(sprite);
            sprites.add(sprite);
        }
    }

    public void switchToImage(int i) {
        // An index equal to numOfImages() or above throws. For example, with five images, index 5
        // fails and index 4 shows the fifth.
        if (i >= numOfImages()) {
            throw new RuntimeException("Number of images: " + numOfImages() + " But you tried index: " + i + " ...Fail...");
        }
        toggle = i;
    }

    @Override
    public void update(float delta) {
        updateSprites(sprites.toArray(new Sprite[sprites.size()]));
    }

    @Override
    public void draw(SpriteBatch sb) {
        sprites.get(toggle).draw(sb);
    }
}

/*
 * Fills the object's area with one texture in 1x1 world-unit cells, reading size and position from
 * the object at every draw.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.ImageUtilities;

public class TilingSceneObject extends BaseSceneObject {
    public String image() {
        return "grass";
    }

    public TextureRegion tex;

    public TilingSceneObject(LevelObject obj) {
        super(obj);
        tex = ImageUtilities.getTextureRegion(folder, image());
    }

    @Override
    public void draw(SpriteBatch sb) {
        float width = obj.width();
        float height = obj.height();
        float x = obj.x();
        float y = obj.y();

        // The loops run while the index is below the size. A width of 2.5 therefore draws three
        // columns at x, x+1 and x+2, the last overhanging by half a cell. A zero or negative size
        // draws nothing.
        for (int i = 0; i < width; i++) {
            for (int k = 0; k < height; k++) {
                sb.draw(tex, x + i, y + k, 1f, 1f);
            }
        }
    }
}

/*
 * Draws a door from three sprites, all sized to the object: a front sprite and two back sprites
 * for the closed and open states. update places each sprite at its own fixed horizontal offset
 * from the object's position. draw picks the back sprite from isDoorOpen, while the front sprite
 * goes to DeferredRender.sprites instead of the batch.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.controller.DeferredRender;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.ImageUtilities;

public class DoorSceneObject extends BaseSceneObject {

    public String frontDoor = "arch1";
    public Sprite frontDoorSprite;
    public String backDoorClosed = "archDoor1";
    public Sprite backDoorClosedSprite;
    public String backDoorOpen = "archDoor2";
    public Sprite backDoorOpenSprite;


    /**
     * Computed once at construction: fD = 88/88 = 1, bDC = 95/88 ≈ 1.08 and bDO = 123/88 ≈ 1.40.
     * Changing ratio afterwards does not update them.
     */
    public float ratio = 88;
    public float fD = 88/ratio;
    public float bDC = 95/ratio;
    public float bDCx = .17894737f;
    public float bDO = 123/ratio;

    public DoorSceneObject(LevelObject obj) {
        super(obj);
        frontDoorSprite = new Sprite(ImageUtilities.getTextureRegion(folder, frontDoor));
        initSprite(frontDoorSprite);
        backDoorClosedSprite = new Sprite(ImageUtilities.getTextureRegion(folder, backDoorClosed));
        initSprite(backDoorClosedSprite);
        backDoorOpenSprite = new Sprite(ImageUtilities.getTextureRegion(folder, backDoorOpen));
        initSprite(backDoorOpenSprite);
    }
    /**
     * Chooses which back sprite draw renders; false, the initial value, selects the closed one.
     */
    public boolean isDoorOpen = false;

    @Override
    public void update(float delta) {
        float x = obj.x();
        float y = obj.y();

        frontDoorSprite.setX(x-1.5f);
        backDoorClosedSprite.setX(x+1);
        backDoorOpenSprite.setX(x+2.3f);

        frontDoorSprite.setY(y);
        backDoorClosedSprite.setY(y);
        backDoorOpenSprite.setY(y);
    }

    @Override
    public void draw(SpriteBatch sb) {
        DeferredRender.sprites.add(frontDoorSprite);
        if (isDoorOpen) {
            backDoorOpenSprite.draw(sb);
        } else {
            backDoorClosedSprite.draw(sb);
        }
    }
}

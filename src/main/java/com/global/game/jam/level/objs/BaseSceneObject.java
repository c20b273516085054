/*
 * Base for the visuals owned by a LevelObject. It sizes sprites to the object's width and height
 * with a centered origin, and copies the object's position onto sprites whenever updateSprites is
 * called.
 */
package com.global.game.jam.level.objs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.level.LevelObject;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;

public abstract class BaseSceneObject {
    protected static final HTMLLogger log = HTMLLogger.getLogger(BaseSceneObject.class, LogGroup.System);

    /**
     * Set by a field initializer in this class, so it is already available inside subclass
     * constructors.
     */
    public String folder = "various";

    public LevelObject obj;

    public BaseSceneObject(LevelObject obj) {
        this.obj = obj;
    }

    protected void initSprite(Sprite sprite) {
        sprite.setSize(obj.width(), obj.height());
        sprite.setOriginCenter();
        sprite.setScale(1f);
    }

    public void update(float delta) {
        // Empty
    }

    public void updateSprites(Sprite... spritesToUpdate) {
        for (Sprite sprite : spritesToUpdate) {
            sprite.setX(obj.x());
            sprite.setY(obj.y());
        }
    }

    abstract public void draw(SpriteBatch sb);
}

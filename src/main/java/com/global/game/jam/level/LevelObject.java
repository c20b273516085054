/*
 * Builds one level entity from its JSON entry. The "type" value picks a TileType, and that type's
 * class is constructed reflectively with this object, so it can read its size through
 * width()/height() and its position through x()/y(). update and draw forward to that scene object.
 * They fall back to GameObject when no scene object exists, as with the images constructor.
 */
package com.global.game.jam.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.global.game.jam.core.GameObject;
import com.global.game.jam.level.objs.BaseSceneObject;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;
import com.torrario.struct.JSON;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class LevelObject extends GameObject {
    private static final HTMLLogger log = HTMLLogger.getLogger(LevelObject.class, LogGroup.System);

    public String id;
    public TileType tileType;
    public JSON rawObj;
    public BaseSceneObject scene;

    @SuppressWarnings("unchecked")
    public LevelObject(JSON rawObj) {
        super("various", "titleScreen");
        // Set before the scene object is built, because scene constructors call width() and
        // height(), which read it.
        this.rawObj = rawObj;
        tileType = TileType.fromName(rawObj.get("type"));
        try {
            log.info("Create class: " + tileType.clazz);
            // The class must declare a constructor taking exactly one LevelObject; setAccessible
            // lets that constructor be non-public.
            Constructor<BaseSceneObject> ctor = (Constructor<BaseSceneObject>) tileType.clazz.getDeclaredConstructor(LevelObject.class);
            ctor.setAccessible(true);

            scene = ctor.newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public LevelObject(TextureRegion[] images) {
        super(images);
    }

    /**
     * Accepts whichever boxed number type the JSON value holds.
     */
    public float width() {
        return ((Number) rawObj.get("width")).floatValue();
    }

    public float height() {
        return ((Number) rawObj.get("height")).floatValue();
    }

    public JSON trigger() {
        return rawObj.get("trigger");
    }

    @Override
    public void update(float delta) {
        if (scene == null) {
            super.update(delta);
        } else {
            scene.update(delta);
        }
    }

    @Override
    public void draw(SpriteBatch sb) {
        if (scene == null) {
            super.draw(sb);
        } else {
            scene.draw(sb);
        }
    }
}

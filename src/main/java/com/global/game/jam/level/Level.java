/*
 * Turns a parsed level JSON into LevelObjects keyed by id, giving each one a box physics shape and
 * a sprite sized from its width and height. initLevel must run after construction: it registers
 * every body with PhysicsManager, tags each body with its object, sets sensor flags from the tile
 * type and copies the spawn tile's bounds into spawn. update and draw then walk the map each
 * frame.
 */
package com.global.game.jam.level;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Shape;
import com.global.game.jam.interact.TriggerObject;
import com.global.game.jam.physics.PhysicsManager;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;
import com.torrario.struct.CRectangle;
import com.torrario.struct.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Level {
    private static final HTMLLogger log = HTMLLogger.getLogger(Level.class,LogGroup.System);
    
    public String name;
    public Map<String,LevelObject> objects;
    public CRectangle spawn = new CRectangle(0,0,0,0);
    public Music mainSong;
    
    public Level(JSON level){
        name = level.get("name");
        List<JSON> jObjs = level.get("objects.#");
        objects = new HashMap<String,LevelObject>();
        for(int i=0; i<jObjs.size(); i++){
            JSON jObj = jObjs.get(i);
            TileType tt = TileType.fromName(jObj.get("type"));
            LevelObject obj = null;
            // Any object with a "trigger" entry becomes a TriggerObject, whose constructor
            // resolves its script operation.
            if(null!=jObj.get("trigger")){
                obj = new TriggerObject(jObj);
            }else{
                obj = new LevelObject(jObj);
            }
            obj.tileType = tt;
            Shape shape = PhysicsManager.instance().boxShape(obj.width(), obj.height());
            // x and y are read as Number, so both integer and decimal JSON values work.
            obj.initPhysics(tt.bodyType,new Vector2(((Number) jObj.get("x")).floatValue(),((Number) jObj.get("y")).floatValue()), shape);
            obj.sprite.setSize(obj.width(), obj.height());
            // Objects without an id are keyed by their array index, so the third object gets "2".
            // A later object with the same key replaces the earlier one in the map.
            if(null==jObj.get("id")){
                objects.put(i+"", obj);
            }else{
                objects.put(""+jObj.get("id"), obj);
            }
        }
    }
    
    //Add each object's body to the physics world and record the spawn area
    public void initLevel(){
        for(String key : objects.keySet()){
            LevelObject obj = objects.get(key);
            PhysicsManager.instance().addObject(obj);
            obj.body.setUserData(obj);
            obj.fixture.setSensor(obj.tileType.isSensor);
            log.debug("Level Object: "+obj.x()+", "+obj.y()+", "+obj.width()+", "+obj.height());
            if(obj.tileType == TileType.SPAWN){
                spawn.x = obj.x();
                spawn.y = obj.y();
                // The spawn's width and height come from the raw JSON, while x and y come from the
                // object's accessors.
                spawn.width = ((Number) obj.rawObj.get("width")).floatValue();
                spawn.height = ((Number) obj.rawObj.get("height")).floatValue();
            }
        }
    }

    public void update(float delta) {
        for(String key : objects.keySet()){
            LevelObject obj = objects.get(key);
            obj.update(delta);
        }
    }

    public void draw(SpriteBatch sb) {
        for(String key : objects.keySet()){
            LevelObject obj = objects.get(key);
            obj.draw(sb);
        }
    }

}

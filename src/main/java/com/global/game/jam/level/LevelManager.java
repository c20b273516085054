/*
 * Holds the current Level as static state and drives it. loadLevel parses a level file or, on any
 * failure, falls back to a generated level made of floor, ceiling, two walls, one collectable and
 * a spawn tile. Either way the level is then initialised and given its main song. Adds and removes
 * requested during play are queued and applied after each level update, so the objects map is not
 * changed while Level.update iterates over it. Direct add and remove also register or unregister
 * the object with PhysicsManager.
 */
package com.global.game.jam.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.core.GameObject;
import com.global.game.jam.physics.PhysicsManager;
import com.global.game.jam.util.SoundUtilities;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;
import com.torrario.struct.JSON;

import java.util.ArrayList;

public class LevelManager {
    private static final HTMLLogger log = HTMLLogger.getLogger(LevelManager.class,LogGroup.System);
  
    private static int GROUND_TILE_HEIGHT = 1;
    private static int GROUND_TILE_WIDTH = 1;
    
    /**
     * Computed once, when the class loads, from the window size at that moment, so Gdx.graphics
     * must be ready before this class is first used.
     */
    private static int RIGHT_EDGE_OF_SCREEN = Gdx.graphics.getWidth() - GROUND_TILE_WIDTH;
    private static int TOP_OF_SCREEN = Gdx.graphics.getHeight() - GROUND_TILE_HEIGHT;
    private static int COLLECTABLE_TILE_HEIGHT = 20;
    private static int COLLECTABLE_TILE_WIDTH = 20;
    
    public static Level curLevel;
    private static ArrayList<LevelObject> pendingAdds = new ArrayList<LevelObject>();
    private static ArrayList<LevelObject> pendingRemoves = new ArrayList<LevelObject>();
    
    /**
     * The Level constructor and initLevel also run inside the try, so an error there falls back to
     * the default level too; both paths set curLevel before mainSong is assigned.
     */
    public static void loadLevel(String fileLocation){
        try {
            FileHandle fh = Gdx.files.internal(fileLocation);
            log.debug("Loading level: "+ fh.file().getAbsolutePath());
            String contents = fh.readString();
            log.debug("contents: "+contents);
            JSON currentLevel = JSON.parse(contents);
            curLevel = new Level(currentLevel);
            curLevel.initLevel();
        } catch (Exception e) {
            log.error("Failed to load file ("+fileLocation+").  Loading default level.  Error: "+e);
            e.printStackTrace();
            curLevel = new Level(BuildLevelONE());
            curLevel.initLevel();
        }
        curLevel.mainSong = SoundUtilities.getMusic("Basic_fun");
    }
    
    /**
     * Queued changes are applied only after the level update, so an object queued this frame first
     * updates on the next frame.
     */
    public static void updateCurrentLevel(float delta){
        curLevel.update(delta);
        
        for(LevelObject obj : pendingAdds){
            addLevelObject(obj);
        }
        pendingAdds.clear();
        
        for(LevelObject obj : pendingRemoves){
            removeLevelObject(obj);
        }
        pendingRemoves.clear();
    }
    public static void drawCurrentLevel(SpriteBatch sb){
        curLevel.draw(sb);
    }
    
    /**
     * Keys the object by its id, replacing any object already stored under that id.
     */
    public static GameObject addLevelObject(LevelObject obj){
        PhysicsManager.instance().addObject(obj);
        curLevel.objects.put(obj.id,obj);
        return obj;
    }
    
    public static GameObject removeLevelObject(LevelObject obj){
        PhysicsManager.instance().removeObject(obj);
        curLevel.objects.remove(obj.id);
        return obj;
    }

    /**
     * Builds a level that frames the window. A floor at y 0 and a ceiling at the top span the full
     * width at GROUND_TILE_HEIGHT, walls run the full height on both sides, and it adds a 20 by 20
     * collectable at 100,100 and a one-unit spawn at 5,5.
     */
    public static JSON BuildLevelONE() {
        JSON level = JSON.emptyObject();
        level.put("name","level 1");
        JSON tiles = JSON.emptyArray();
        tiles.put(buildFloor());
        tiles.put(buildCeiling());
        tiles.put(buildLeftWall());
        tiles.put(buildRightWall());
        JSON collectable = JSON.emptyObject();
        collectable.put("y", 100);
        collectable.put("x", 100);
        collectable.put("width", COLLECTABLE_TILE_WIDTH);
        collectable.put("height", COLLECTABLE_TILE_HEIGHT);
        collectable.put("type", TileType.COLLECTABLE.name);
        tiles.put(collectable);
        JSON spawn = JSON.emptyObject();
        spawn.put("y", 5);
        spawn.put("x", 5);
        spawn.put("width", 1);
        spawn.put("height", 1);
        spawn.put("type", TileType.SPAWN.name);
        tiles.put(spawn);
        
        level.put("objects",tiles);
        log.debug(level.toString(3));
        return level;
    }
    private static JSON buildCeiling(){
        JSON tile = JSON.emptyObject();
        tile.put("y", TOP_OF_SCREEN);
        tile.put("x", 0);
        tile.put("width", Gdx.graphics.getWidth());
        tile.put("height", GROUND_TILE_HEIGHT);
        tile.put("type", TileType.GROUND.name);
        return tile;
    }
    private static JSON buildFloor(){
        JSON tile = JSON.emptyObject();
        tile.put("y", 0);
        tile.put("x", 0);
        tile.put("width", Gdx.graphics.getWidth());
        tile.put("height", GROUND_TILE_HEIGHT);
        tile.put("type", TileType.GROUND.name);
        return tile;
    }
    private static JSON buildLeftWall(){
        JSON tile = JSON.emptyObject();
        tile.put("y", 0);
        tile.put("x", 0);
        tile.put("width", GROUND_TILE_WIDTH);
        tile.put("height", Gdx.graphics.getHeight());
        tile.put("type", TileType.WALL.name);
        return tile;
    }
    private static JSON buildRightWall(){
        JSON tile = JSON.emptyObject();
        tile.put("y", 0);
        // With GROUND_TILE_WIDTH 1 and a window 800 wide, the right wall starts at x 799, so it
        // fills the last column.
        tile.put("x", RIGHT_EDGE_OF_SCREEN);
        tile.put("width", GROUND_TILE_WIDTH);
        tile.put("height", Gdx.graphics.getHeight());
        tile.put("type", TileType.WALL.name);
        return tile;
    }

    /**
     * Queues the object for the next updateCurrentLevel instead of changing curLevel.objects
     * immediately.
     */
    public static void addPendingLevelObject(LevelObject obj){
        pendingAdds.add(obj);
    }
    
    /**
     * Queues the object for removal, applied after the adds in the next updateCurrentLevel.
     */
    public static void removePendingLevelObject(LevelObject obj){
        pendingRemoves.add(obj);
    }
}

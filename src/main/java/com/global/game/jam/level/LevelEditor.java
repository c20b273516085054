/*
 * Runs an in-game editor for level JSON files. load parses a file into currentLevel and mirrors
 * each object as a rectangle in objs, scaled up by LEVEL_EDITOR_SNAP. A palette button picks a
 * TileType. A left press then starts a new object, and draw resizes it to follow the mouse until
 * release. A right click deletes the object under the cursor, and the "save" page event writes
 * currentLevel back out. objs is filled in the same order as the JSON objects array, and deletion
 * removes the same index from both.
 */
package com.global.game.jam.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.global.game.jam.constants.GameConstants;
import com.torrario.draw.texture.CTexture;
import com.torrario.draw.texture.TextureManager;
import com.torrario.input.delegate.CMouseEventHandler;
import com.torrario.input.raw.CKeyboard;
import com.torrario.input.raw.CMouse;
import com.torrario.input.raw.state.ButtonState;
import com.torrario.input.raw.state.CMouseButton;
import com.torrario.input.raw.state.CMouseDrag;
import com.torrario.input.raw.state.CMouseScroll;
import com.torrario.log.HTMLLogger;
import com.torrario.log.LogGroup;
import com.torrario.struct.CRectangle;
import com.torrario.struct.JSON;
import com.torrario.struct.Tups;
import com.torrario.ui.Page;
import com.torrario.ui.PageManager;
import com.torrario.ui.delegate.PageEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelEditor implements PageEventHandler, CMouseEventHandler{
    private static HTMLLogger log = HTMLLogger.getLogger(LevelEditor.class, LogGroup.Graphics, LogGroup.Util, LogGroup.Framework);

    public JSON currentLevel;
    public Page ui;

    public CMouse mouse;
    public CKeyboard keyboard;
    public String fileLocation;

    /**
     * True while a palette tile type is selected; left presses only place objects when it is set,
     * and saving clears it.
     */
    public boolean trackMouseNow = false;
    /**
     * Snapped world position of the press that began the current object; null between drags.
     */
    public Vector2 trackMouseClick;
    public Vector2 trackMouseRelease;
    public TileType objType;

    /**
     * Editor-space rectangles paired with their tile type and drawn each frame; their order
     * matches the level's objects array.
     */
    public List<Tups.Tup2<CRectangle,TileType>> objs;
    public CTexture tex;
    /**
     * The JSON object being sized by the current drag, shared with curRect; both are null when no
     * drag is active.
     */
    public JSON curObj;
    public CRectangle curRect;
    /**
     * Selection state of each palette button, keyed by its TileType ordinal as a string.
     */
    public Map<String,Boolean> buttonToggles;
    
    OrthographicCamera camera;
            
    public LevelEditor(Page page) {
        this.ui = page;
        ui.useKeyboardForNavigation = false;
        // Page events are "save" plus the ordinal of each TileType, so palette button i must have
        // element id i.
        PageManager.instance().subscribeToEvent(this, ui.name, "save");
        buttonToggles = new HashMap<String,Boolean>();
        for(int i=0; i<TileType.values().length; i++){
            PageManager.instance().subscribeToEvent(this, ui.name, i+"");
            buttonToggles.put(i+"", false);
        }
        keyboard = ui.getKeyboard();
        mouse = ui.getMouse();
        mouse.clickNotifier().subscribeToEvent(this, CMouseButton.LEFT, ButtonState.DOWN);
        mouse.clickNotifier().subscribeToEvent(this, CMouseButton.LEFT, ButtonState.UP);
        mouse.clickNotifier().subscribeToEvent(this, CMouseButton.RIGHT, ButtonState.DOWN);
        mouse.scrollNotifier().subscribeToEvent(this, CMouseScroll.CHANGED);
        tex = TextureManager.instance().getTexture("white");
        camera = new OrthographicCamera(GameConstants.CAMERA_WIDTH,GameConstants.CAMERA_HEIGHT);
        // Centring the camera on half the viewport puts world origin at the bottom-left corner of
        // the screen.
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.update();
        //setup palette buttons
        TileType[] tts = TileType.values();
        for(int i=0; i<tts.length; i++){
            ui.getElementById(i+"").text(tts[i].name);
        }
    }
    
    public LevelEditor load(String fileLocation){
        this.fileLocation = fileLocation;
        try {
            FileHandle fh = Gdx.files.internal(fileLocation);
            log.debug("Loading level: "+ fh.file().getAbsolutePath());
            
            currentLevel = JSON.parse(fh.readString());
            
        } catch (Exception e) {
            // Any read or parse failure leaves an empty level with an objects array, so the rest
            // of the editor still works.
            log.error("Failed to load file.  Loading default level");
            currentLevel = JSON.emptyObject();
            currentLevel.put("objects", JSON.emptyArray());
        }
        objs = new ArrayList();
        List<JSON> objects = currentLevel.get("objects.#");
        // Each stored object is scaled into editor pixels and normalized, so a negative width or
        // height loads as a positive rectangle shifted left or down.
        for(JSON object : objects){
            CRectangle obj = new CRectangle(0,0,0,0);
            updateRectangleFromObject(obj,object);
            normalizeRect(obj);
            String type = object.get("type");
            objs.add(new Tups.Tup2(obj,TileType.fromName(type)));
        }
        return this;
    }
    
    public LevelEditor printLevel(){
        log.warn("\n\n\n"+currentLevel.toString(4)+"\n\n");
        return this;
    }
    
    public LevelEditor saveLevel(){
        try {
            // Saving goes through a local file handle, while load reads an internal one; append is
            // false, so the file is overwritten.
            FileHandle fh = Gdx.files.local(fileLocation);
            log.warn("Saving level: "+ fh.file().getAbsolutePath());
            fh.writeString(currentLevel.toString(4),false);
        } catch (Exception e) {
            log.error("Failed to save file. "+e);
            e.printStackTrace();
        }
        return this;
    }

    public void draw(SpriteBatch sb) {
        ui.getElementById("mousepos").text(mouse.x()+", "+mouse.y());
        // Each frame the snapped mouse position becomes the drag end point, then updateCurObj
        // resizes any object being drawn.
        trackMouseRelease = snap(new Vector2(mouse.x(), mouse.y()));
        updateCurObj();
        // At most one arrow key moves the camera per frame, checked in the order left, right, up,
        // down.
        if(keyboard.isKeyBeingPressed(Keys.LEFT)){
            log.debug("LEFT");
            camera.translate(-GameConstants.LEVEL_EDITOR_CAM_MOVE,0);
        }else if(keyboard.isKeyBeingPressed(Keys.RIGHT)){
            log.debug("RIGHT");
            camera.translate(GameConstants.LEVEL_EDITOR_CAM_MOVE,0);
        }else if(keyboard.isKeyBeingPressed(Keys.UP)){
            log.debug("UP");
            camera.translate(0,GameConstants.LEVEL_EDITOR_CAM_MOVE);
        }else if(keyboard.isKeyBeingPressed(Keys.DOWN)){
            log.debug("DOWN");
            camera.translate(0,-GameConstants.LEVEL_EDITOR_CAM_MOVE);
        }
        camera.update();
        sb.setProjectionMatrix(camera.combined);
        sb.begin();
        for(Tups.Tup2<CRectangle,TileType> obj : objs){
            tex.draw(sb, obj.i1(), obj.i2().color);
        }
        sb.end();
    }

    /**
     * Converts editor pixels to level units by dividing by LEVEL_EDITOR_SNAP; if that were 16, a
     * rectangle at x 32 would store x 2.
     */
    public void updateObjectFromRectangle(JSON obj, CRectangle rect) {
        obj.put("x", rect.x/GameConstants.LEVEL_EDITOR_SNAP);
        obj.put("y", rect.y/GameConstants.LEVEL_EDITOR_SNAP);
        obj.put("width", rect.width/GameConstants.LEVEL_EDITOR_SNAP);
        obj.put("height", rect.height/GameConstants.LEVEL_EDITOR_SNAP);
    }

    /**
     * Inverse of updateObjectFromRectangle; each of the four fields must be present and numeric
     * for the cast to succeed.
     */
    public void updateRectangleFromObject(CRectangle rect, JSON obj) {
        rect.x = ((Number) obj.get("x")).floatValue() * GameConstants.LEVEL_EDITOR_SNAP;
        rect.y = ((Number) obj.get("y")).floatValue() * GameConstants.LEVEL_EDITOR_SNAP;
        rect.width = ((Number) obj.get("width")).floatValue() * GameConstants.LEVEL_EDITOR_SNAP;
        rect.height = ((Number) obj.get("height")).floatValue() * GameConstants.LEVEL_EDITOR_SNAP;
    }
    
    /**
     * Starts a zero-size rectangle at the press point and needs trackMouseClick and objType to be
     * set. The same rect instance goes into objs and curRect, so later resizing shows up when
     * drawn.
     */
    public LevelEditor addObject() {
        CRectangle rect = new CRectangle(trackMouseClick.x,trackMouseClick.y,0,0);
        JSON obj = JSON.emptyObject();
        obj.put("type", objType.name);
        updateObjectFromRectangle(obj, rect);
        curObj = obj;
        curRect = rect;
        currentLevel.put("objects.#", obj);
        objs.add(new Tups.Tup2(rect,objType));
        return this;
    }
    
    public LevelEditor updateCurObj() {
        if(curObj!=null){
            // Width and height are the drag distance, but a distance under one snap step either
            // way becomes one full positive step, so a new object is never zero-sized. With a snap
            // of 16, a drag of 8 gives 16, while -32 stays -32 until normalizeRect flips it on
            // release.
            float x = (trackMouseRelease.x - trackMouseClick.x);
            if(x < GameConstants.LEVEL_EDITOR_SNAP && x > -GameConstants.LEVEL_EDITOR_SNAP){ x = GameConstants.LEVEL_EDITOR_SNAP; }
            float y = (trackMouseRelease.y - trackMouseClick.y);
            if(y < GameConstants.LEVEL_EDITOR_SNAP && y > -GameConstants.LEVEL_EDITOR_SNAP){ y = GameConstants.LEVEL_EDITOR_SNAP; }
            curRect.width = x;            
            curRect.height = y;            
            updateObjectFromRectangle(curObj, curRect);
        }
        return this;
    }

    public Vector2 snap(Vector2 pos){
        // The int cast truncates toward zero to a multiple of LEVEL_EDITOR_SNAP in screen space
        // before unprojecting; with a snap of 16, mouse x 37 becomes 32.
        int x = (int) (pos.x/GameConstants.LEVEL_EDITOR_SNAP);
        x = (int) (x*GameConstants.LEVEL_EDITOR_SNAP);
        int y = (int) (pos.y/GameConstants.LEVEL_EDITOR_SNAP);
        y = (int) (y*GameConstants.LEVEL_EDITOR_SNAP);
        return unproject(x,y);
    }
    public Vector2 unproject(float x, float y){
        // Screen y grows downward while camera space grows upward, so y is flipped against the
        // window height before unprojecting.
        Vector3 unproj = camera.unproject(new Vector3(new Vector2(x,Gdx.graphics.getHeight() - y),0));
        return new Vector2(unproj.x,unproj.y);
    }
    /**
     * Clears every toggle and repaints each palette button white.
     */
    public void allButtonsOff(){
        for(String key : buttonToggles.keySet()){
            buttonToggles.put(key, false);
            ui.getElementById(key).color(Color.WHITE);
        }
    }
    
    /**
     * Returns the first index in objs order whose rectangle contains the point, or -1 if none
     * does.
     */
    public int getObjectIndexByPos(float x, float y){
        for(int i=0; i<objs.size(); i++){
            log.debug(objs.get(i).i1());
            if(objs.get(i).i1().contains(x,y)){
                return i;
            }
        }
        return -1;
    }
    public int getObjectIndexByPos(Vector2 pos){
        return getObjectIndexByPos(pos.x,pos.y); 
    }
    
    /**
     * Flips a negative width or height and moves the origin by that amount, so the rectangle
     * covers the same area; x 100 with width -30 becomes x 70 with width 30. Works in place.
     */
    public CRectangle normalizeRect(CRectangle rect){
        if(rect.width < 0){
            rect.width = rect.width*-1;
            rect.x = rect.x - rect.width;
        }
        if(rect.height < 0){
            rect.height = rect.height*-1;
            rect.y = rect.y - rect.height;
        }
        return rect;
    }
    
    @Override
    public void handleEvent(Object sender, String pageName, String eventName) {
        // Events from other pages are ignored.
        if(ui.name.equals(pageName)==false){return;}
        
        if("save".equals(eventName)){
            log.debug("Save");
            printLevel();
            saveLevel();
            trackMouseNow = false;
            allButtonsOff();
        }
        
        // Selecting a palette button clears the others, paints it with its tile type's colour and
        // arms placement of that type.
        for(int i=0; i<TileType.values().length; i++){
            if((i+"").equals(eventName)){
                allButtonsOff();
                buttonToggles.put(i+"", true);
                TileType tt = TileType.values()[0];
                TileType[] tts = TileType.values();
                if(i < tts.length){
                    tt = tts[i];
                }
                ui.getElementById(i+"").color(tt.color);
                trackMouseNow = true;
                objType = tt;
            }
        }
    }

    @Override
    public void handleClickEvent(CMouse mouse, CMouseButton button,
            ButtonState state) {
        log.debug("click: "+mouse.position()+" "+button.name()+" "+state.name());
        // A left press starts a new object only while a tile type is selected and the mouse y is
        // below 750.
        if(trackMouseNow && button == CMouseButton.LEFT && state == ButtonState.DOWN && mouse.y() < 750){
            trackMouseClick = snap(new Vector2(mouse.x(), mouse.y()));
            log.debug("track click: "+trackMouseClick);
            addObject();
        }
        else if(trackMouseNow && trackMouseClick!=null && button == CMouseButton.LEFT && state == ButtonState.UP){
            log.debug("track release");
            trackMouseClick = null;
            trackMouseRelease = null;
            normalizeRect(curRect);
            updateObjectFromRectangle(curObj, curRect);
            curObj = null;
            curRect = null;
            log.debug("track click: "+trackMouseRelease);
        }

        // Right press hit-tests the unprojected cursor without snapping, then removes the same
        // index from the JSON objects array and from objs so the two stay aligned.
        if(button == CMouseButton.RIGHT && state == ButtonState.DOWN){
            int i = getObjectIndexByPos(unproject(mouse.x(), mouse.y()));
            if(i>=0){
                currentLevel.remove("objects."+i);
                objs.remove(i);
            }
        }
    }

    @Override
    public void handleScrollEvent(CMouse mouse, float difference) {}

    @Override
    public void handleMoveEvent(CMouse mouse, Vector2 position) {}

    @Override
    public void handleDragEvent(CMouse mouse, CMouseButton button, CMouseDrag state) {}

}

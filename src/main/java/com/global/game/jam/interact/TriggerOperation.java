/*
 * Gives trigger behaviour a fixed lifecycle. start and end set or clear the started flag around
 * the subclass hooks, and update runs updateImpl only while started. TriggerObject sets trig,
 * player or touchingObject before calling start.
 */
package com.global.game.jam.interact;

import com.global.game.jam.core.Player;
import com.global.game.jam.level.LevelObject;

public abstract class TriggerOperation {
    public Player player;
    public LevelObject touchingObject;
    public TriggerObject trig;
    public boolean started=false;
    
    public void start(){
        started = true;
        startImpl();
    }
    public abstract void startImpl();
    
    public void update(float delta){
        if(started){
            updateImpl(delta);
        }
    }
    public abstract void updateImpl(float delta);
    
    public void end(){
        started = false;
        endImpl();
    }
    public abstract void endImpl();    
}

/*
 * Builds a level object whose contact behaviour comes from a TriggerOperation created reflectively
 * from the class that TriggerConfig.trigOpMap maps to the trigger's "script" entry. Player
 * contacts reach the operation only for non-system triggers, while system contacts with other
 * level objects always do. Each frame the operation is updated after the base object.
 */
package com.global.game.jam.interact;

import com.global.game.jam.constants.TriggerConfig;
import com.global.game.jam.core.Player;
import com.global.game.jam.level.LevelObject;
import com.torrario.struct.JSON;

public class TriggerObject extends LevelObject{
	public TriggerOperation operation;
	
	public TriggerObject(JSON rawObj) {
		super(rawObj);
		try {
			operation = (TriggerOperation) TriggerConfig.trigOpMap.get(trigger().get("script")).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		operation.trig = this;
		
	}
	public boolean isSystem(){
		boolean system = false;
		// A missing "system" key counts as a non-system trigger.
		if(trigger().get("system")!=null && (Boolean) trigger().get("system")){
			system = true;
		}
		return system;
	}

	public void startPlayerContact(Player player) {
		if(isSystem() == false){ 
			operation.player = player;
			operation.start();
		}
	}
	public void startSystemContact(LevelObject obj) {
		operation.touchingObject = obj;
		operation.start();
	}
	@Override
	public void update(float delta) {
		super.update(delta);
		operation.update(delta);
	}

	public void endPlayerContact() {
		if(isSystem() == false){ 
			operation.end();
		}
	}
	public void endSystemContact() {
		operation.end();
	}
}

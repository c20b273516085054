/*
 * Runs the devil tribute once. startImpl shows the overlay, spawns a Devil, freezes gameplay,
 * opens a vote and switches music. updateImpl drives the vote until it finishes, kills the chosen
 * player, then undoes all of that and fires the "id" target. endImpl marks it performed, so later
 * contacts do nothing.
 */
package com.global.game.jam.interact;

import com.badlogic.gdx.audio.Music;
import com.global.game.jam.controller.DeferredRender;
import com.global.game.jam.level.LevelManager;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.GameUtil;
import com.global.game.jam.util.SoundUtilities;
import com.torrario.ui.Page;

public class DevilTributeTriggerOperation extends TriggerOperation {

	private TriggerObject otherObject;
	private LevelObject obj;
	private Page ui;
	private Music devilMusic;
	/**
	 * Set on the first endImpl; every method returns early afterwards.
	 */
	private boolean performed = false;
	
	@Override
	public void startImpl() {
		if (performed) return;
		
		ui = GameUtil.gamePage;
		ui.getElementById("tribute").isVisible(true);
		ui.getElementById("darkness").isVisible(true);
		
		String otherId = trig.trigger().get("id");
		otherObject    = (TriggerObject)LevelManager.curLevel.objects.get(otherId);
		// The devil spawns 2 units left of the trigger's body.
		obj 	       = new Devil(trig.body.getPosition().sub(2, 0));
		LevelManager.addPendingLevelObject(obj);
		
		// Freezing the game controller stops normal updates while players vote.
		GameUtil.gc.freezeUpdates = true;
		GameUtil.vc.lock(GameUtil.gc.playerControllers);
		
		devilMusic = SoundUtilities.getMusic("The_Dark_One");
		devilMusic.setVolume(0.5f);
		LevelManager.curLevel.mainSong.pause();
		devilMusic.play();
		SoundUtilities.getSoundClip("devil.mp3").play();
	}
	
	@Override
	public void updateImpl(float delta) {
		if (performed) return;
		// Voting is driven from here because regular updates are frozen.
		GameUtil.vc.update(delta);
		
		if (GameUtil.vc.finished()) {
			// The winning player's player dies before the vote state is cleared.
			GameUtil.vc.result().player.suicide();
			GameUtil.vc.unlock();
			GameUtil.gc.freezeUpdates = false;
			
			// Clearing started keeps this round from being treated as still running.
			started = false;
			
			if (otherObject != null) {
				otherObject.startSystemContact(null);
				otherObject.endSystemContact();
			}
			
			LevelManager.removePendingLevelObject(obj);
			
			ui.getElementById("tribute").isVisible(false);
			ui.getElementById("darkness").isVisible(false);
			
			// Disposes and clears the flames registered by the Devil constructor.
			DeferredRender.effect.dispose();
			// Nulling it stops the deferred renderer from using the disposed effect.
			DeferredRender.effect = null;
			devilMusic.stop();
			LevelManager.curLevel.mainSong.play();
			
		}
	}

	@Override
	public void endImpl() {
		if (performed) return;
		performed = true;
	}

}

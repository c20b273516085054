/*
 * Devil appears during the tribute vote. It owns a flames particle effect, hands it to
 * DeferredRender, and moves it to its own position every update.
 */
package com.global.game.jam.interact;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.global.game.jam.controller.DeferredRender;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.level.LevelObject;
import com.global.game.jam.util.GameUtil;
import com.global.game.jam.util.ImageUtilities;

public class Devil extends LevelObject {

	private ParticleEffect effect;
	
	public Devil(Vector2 pos) {
		super(ImageUtilities.getImagesByPrefix("various", "devil"));
		
		sprite.setSize(9f, 9f);
		initPhysics(pos);
		
		effect = new ParticleEffect();
        // Loads the effect file and resolves its images from the "particle" directory.
        effect.load(Gdx.files.internal("particle/flames.p"),Gdx.files.internal("particle"));
        
        // DeferredRender holds the effect globally; DevilTributeTriggerOperation disposes and
        // clears it when the vote ends.
        DeferredRender.effect = effect;
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		effect.setPosition(x() + 2, y());
		// Restarting every frame keeps the flames emitting instead of running out.
		effect.start();
        effect.update(delta);
	}
	
	@Override
	public void draw(SpriteBatch spriteBatch) {
		// Queues every player's sprite with the devil, so players draw in the same deferred pass.
		DeferredRender.sprites2.add(sprite);
		for (PlayerController pc: GameUtil.gc.playerControllers) {
			DeferredRender.sprites2.add(pc.player.sprite);
		}
	}

}

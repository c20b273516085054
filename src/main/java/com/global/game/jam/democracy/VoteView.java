/*
 * Draws the current vote tally as skulls above each player. For every controller it reads the
 * votes for that player's color. It builds one skull sprite per vote, with positions fixed by the
 * vote index, and queues them for deferred drawing. The tally is rebuilt from the VoteLock on
 * every call.
 */
package com.global.game.jam.democracy;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.global.game.jam.controller.DeferredRender;
import com.global.game.jam.core.PlayerController;
import com.global.game.jam.util.ImageUtilities;

import java.util.ArrayList;
import java.util.List;

public class VoteView {
	
	public void draw(VoteLock voteLock, SpriteBatch spriteBatch) {
		List<Sprite> voteSprites = new ArrayList<Sprite>();
		for (PlayerController pc: voteLock.playerControllers) {
			// Votes are keyed by color, so a player with no entry shows no skulls.
			Integer votes = voteLock.votes.get(pc.player.color);
			votes = (votes!=null)?votes:0;
			Sprite sprite = pc.player.sprite;
			int v = votes;
			// Counts down from v to 1 so each skull gets its own slot. For 2 votes: the second
			// skull sits 1 right and 0.5 above the head at -15 degrees, the first centered 1 above
			// the head upright. Values above 3 fall through the switch and add nothing.
			while (v > 0) {
				Sprite s1 = new Sprite(ImageUtilities.getTextureRegion("various", "skull"));
				s1.setOriginCenter();
				// The skull texture is scaled down to world units near the player sprite's size.
				s1.setScale(6/1000f);
				switch (v) {
				case 1:
					s1.setCenterX(sprite.getX() + sprite.getWidth() * sprite.getScaleX() / 2);
					s1.setCenterY(sprite.getY() + sprite.getHeight() + 1);
					s1.setRotation(0);
					voteSprites.add(s1);
					break;
				case 2:
					s1.setCenterX(sprite.getX() + sprite.getWidth() * sprite.getScaleX() / 2 + 1);
					s1.setCenterY(sprite.getY() + sprite.getHeight() + 0.5f);
					s1.setRotation(-15);
					voteSprites.add(s1);
					break;
				case 3:
					s1.setCenterX(sprite.getX() + sprite.getWidth() * sprite.getScaleX() / 2 - 1);
					s1.setCenterY(sprite.getY() + sprite.getHeight() + 0.5f);
					s1.setRotation(15);
					voteSprites.add(s1);
					break;
				}
				
				v--;
			}
		}
		
		for (Sprite s: voteSprites) {
			// Queued into DeferredRender.sprites2 rather than drawn through spriteBatch, so they
			// render in that deferred pass.
			DeferredRender.sprites2.add(s);
		}
	}
	
}

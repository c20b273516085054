/*
 * Two collision groups, A and B, carrying short values 0 and 1.
 */
package com.global.game.jam.physics;

public enum CollisionGroup {
	
	A ((short)0), B ((short)1);
	
	public short val;

	private CollisionGroup(short val) {
		this.val = val;
	}

}

package com.torrario.draw.texture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the loaded textures by name: a png by its file name without extension, an atlas region by
 * its region name. A later load of the same name replaces the earlier one.
 */
public class TextureManager {

	private static TextureManager instance;
	public static TextureManager instance() {
		if (instance == null) {
			instance = new TextureManager();
		}
		return instance;
	}

	private final Map<String, CTexture> textures = new HashMap<String, CTexture>();

	private TextureManager() {
	}

	/**
	 * Loads each png of the internal directory.
	 */
	public void loadTexturesInDirectory(String dir) {
		for (FileHandle file : Gdx.files.internal(dir).list(".png")) {
			textures.put(file.nameWithoutExtension(), new CTexture(new Texture(file)));
		}
	}

	/**
	 * Loads dir + name + ".atlas" and keeps each of its regions.
	 */
	public void loadTextureAtlas(String dir, String name) {
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(dir + name + ".atlas"));
		for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
			textures.put(region.name, new CTexture(region));
		}
	}

	/**
	 * @return the texture of that name, or null when none was loaded.
	 */
	public CTexture getTexture(String name) {
		return textures.get(name);
	}
}

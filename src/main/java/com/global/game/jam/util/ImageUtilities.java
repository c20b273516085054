/*
 * Images must be loaded by initialize before any lookup; until then every lookup throws "No image
 * folder". initialize scans each subfolder of assets/textures/ and builds a name-sorted map of its
 * pngs. Both lookups go through images() and throw GdxRuntimeException for a missing folder or
 * image rather than returning null or an empty array.
 */
package com.global.game.jam.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The game's images, one folder of assets/textures/ each, kept by folder and by file name without
 * extension.
 */
public class ImageUtilities {
    /**
     * TreeMap keys sort as strings, so run1, run2, run10 come back as run1, run10, run2; frame
     * numbers past 9 need padding to animate in order.
     */
    private static final Map<String, TreeMap<String, TextureRegion>> folders = new HashMap<>();

    /**
     * Loads every png of every folder under assets/textures/; needs a GL context.
     */
    public static void initialize() {
        for (FileHandle folder : Gdx.files.internal("assets/textures").list()) {
            // Loose files directly under textures are skipped, and only pngs directly inside each
            // folder are read, not deeper folders.
            if (!folder.isDirectory()) {
                continue;
            }
            TreeMap<String, TextureRegion> images = new TreeMap<>();
            for (FileHandle fh : folder.list(".png")) {
                images.put(fh.nameWithoutExtension(), new TextureRegion(new Texture(fh)));
            }
            // Running initialize again replaces a folder's map with new Texture objects.
            folders.put(folder.name(), images);
        }
    }

    public static TextureRegion getTextureRegion(String folder, String name) {
        TextureRegion region = images(folder).get(name);
        if (region == null) {
            throw new GdxRuntimeException("No image " + folder + "/" + name);
        }
        return region;
    }

    /**
     * The images whose names start with prefix, sorted by name: "run" gives run1, run2, ...
     */
    public static TextureRegion[] getImagesByPrefix(String folder, String prefix) {
        List<TextureRegion> frames = new ArrayList<>();
        for (Map.Entry<String, TextureRegion> entry : images(folder).entrySet()) {
            // Plain string prefix: "run" also matches "runner" or "runaway", so their frames join
            // the animation.
            if (entry.getKey().startsWith(prefix)) {
                frames.add(entry.getValue());
            }
        }
        if (frames.isEmpty()) {
            throw new GdxRuntimeException("No image " + folder + "/" + prefix + "*");
        }
        return frames.toArray(new TextureRegion[frames.size()]);
    }

    private static TreeMap<String, TextureRegion> images(String folder) {
        TreeMap<String, TextureRegion> images = folders.get(folder);
        if (images == null) {
            throw new GdxRuntimeException("No image folder " + folder);
        }
        return images;
    }
}

/*
 * Builds BitmapFont objects from one font image and descriptor in the internal assets. The
 * texture, descriptor handle and region are static and shared, and are loaded on the first getFont
 * call. Each call then makes a new BitmapFont over that shared region, scaled and tinted as asked.
 * The shorter overloads chain to the three-argument form, with scale 1 and white as defaults.
 */
package com.global.game.jam.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FontUtilities {
    public static final float DIALOG_SIZE = 4/100f;

    private static Texture tex;
    private static FileHandle fontFile;
    private static TextureRegion texRegion;

    private static void initialize() {
        tex = new Texture(Gdx.files.internal("fonts/white_0.png"));
        // Nearest filtering keeps glyph pixels sharp when the font is scaled, instead of blending
        // them.
        tex.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        fontFile = Gdx.files.internal("fonts/white.fnt");
        texRegion = new TextureRegion(tex);
    }

    public static BitmapFont getFont() {
        return getFont(1);
    }
    public static BitmapFont getFont(float size) {
        return getFont(size, Color.WHITE);
    }
    public static BitmapFont getFont(float size, Color color) {
        // Loading happens on first use, so the first call must come after the libGDX file system
        // is available.
        if (tex == null || fontFile == null || texRegion == null) {
            initialize();
        }
        BitmapFont font = new BitmapFont(fontFile, texRegion, false);
        // Allows fractional draw positions, so scaled text can sit between pixels rather than
        // snapping to whole ones.
        font.setUseIntegerPositions(false);
        font.getData().setScale(size);
        font.setColor(color);
        return font;
    }
}

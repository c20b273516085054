package com.global.game.jam.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * Music from assets/music/, looping and named by file name without extension, and sound clips from
 * assets/sounds/, each loaded once on its first use.
 */
public class SoundUtilities {
    /**
     * Null until initialize() runs.
     */
    public static Map<String, Music> musicMap;
    private static final Map<String, Sound> sounds = new HashMap<>();

    public static void initialize() {
        musicMap = new HashMap<>();
        for (FileHandle fh : Gdx.files.internal("assets/music").list()) {
            Music music = Gdx.audio.newMusic(fh);
            music.setLooping(true);
            musicMap.put(fh.nameWithoutExtension(), music);
        }
    }

    public static Music getMusic(String name) {
        return musicMap.get(name);
    }

    public static Sound getSoundClip(String file) {
        Sound sound = sounds.get(file);
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.internal("assets/sounds/" + file));
            sounds.put(file, sound);
        }
        return sound;
    }
}

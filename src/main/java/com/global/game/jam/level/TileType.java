/*
 * Maps each level "type" string to a rendering class and physics settings. fromName finds the
 * constant by its lowercase key, and LevelObject then instantiates clazz reflectively with a
 * LevelObject argument. color, bodyType and isSensor are carried for other code to read. Several
 * types share DefaultSceneObject or NoDisplaySceneObject, so they differ only in those other
 * fields.
 */
package com.global.game.jam.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.global.game.jam.level.objs.AllButtonSceneObject;
import com.global.game.jam.level.objs.BlockButtonSceneObject;
import com.global.game.jam.level.objs.DefaultSceneObject;
import com.global.game.jam.level.objs.DirtTileSceneObject;
import com.global.game.jam.level.objs.DoorSceneObject;
import com.global.game.jam.level.objs.FanSceneObject;
import com.global.game.jam.level.objs.FatGuyButtonSceneObject;
import com.global.game.jam.level.objs.GrassTileSceneObject;
import com.global.game.jam.level.objs.IceSceneObject;
import com.global.game.jam.level.objs.LandMineSceneObject;
import com.global.game.jam.level.objs.NoDisplaySceneObject;
import com.global.game.jam.level.objs.RainbowSceneObject;
import com.global.game.jam.level.objs.SlimeSceneObject;
import com.global.game.jam.level.objs.SpikesSceneObject;
import com.global.game.jam.level.objs.TeleportSceneObject;
import com.global.game.jam.level.objs.WallSceneObject;
import com.global.game.jam.level.objs.WaterSceneObject;

public enum TileType {
    /**
     * GROUND and DIRT draw as repeated 1x1 tiles, while WALL stretches one sprite over the whole
     * object.
     */
    GROUND("ground", Color.OLIVE, BodyType.StaticBody, false, GrassTileSceneObject.class),
    DIRT("dirt", Color.OLIVE, BodyType.StaticBody, false, DirtTileSceneObject.class),
    WALL("wall", Color.ORANGE, BodyType.StaticBody, false, WallSceneObject.class),
    BLOCK("block", Color.RED, BodyType.DynamicBody, false, DefaultSceneObject.class),
    COLLECTABLE("collectable", Color.BLUE, BodyType.StaticBody, false, DefaultSceneObject.class),
    /**
     * The sensor entries are spawn, point, rainbow, the three floor buttons and teleport; spawn
     * and point render nothing.
     */
    SPAWN("spawn", Color.PURPLE, BodyType.StaticBody, true, NoDisplaySceneObject.class),
    POINT("point", Color.PURPLE, BodyType.StaticBody, true, NoDisplaySceneObject.class),
    RAINBOW("rainbow", Color.GREEN, BodyType.StaticBody, true, RainbowSceneObject.class),
    FLOOR_BUTTON_FAT_GUY("floor_button_fat_guy", Color.BLUE, BodyType.StaticBody, true, FatGuyButtonSceneObject.class),
    FLOOR_BUTTON_BLOCK("floor_button_block", Color.CYAN, BodyType.StaticBody, true, BlockButtonSceneObject.class),
    FLOOR_BUTTON_ALL("floor_button_all", Color.YELLOW, BodyType.StaticBody, true, AllButtonSceneObject.class),
    WATER("water", Color.RED, BodyType.StaticBody, false, WaterSceneObject.class),
    SPIKES("spikes", Color.RED, BodyType.StaticBody, false, SpikesSceneObject.class),
    LAND_MINE("land_mine", Color.RED, BodyType.StaticBody, false, LandMineSceneObject.class),
    FAN("fan", Color.NAVY, BodyType.StaticBody, false, FanSceneObject.class),
    DOOR("door", Color.NAVY, BodyType.StaticBody, false, DoorSceneObject.class),
    MOVING_PLATFORM_LEFT_RIGHT("moving_platform_left_right", Color.NAVY, BodyType.StaticBody, false, DefaultSceneObject.class),
    MOVING_PLATFORM_UP_DOWN("moving_platform_up_down", Color.NAVY, BodyType.StaticBody, false, DefaultSceneObject.class),
    SLIME("slime", Color.TEAL, BodyType.StaticBody, false, SlimeSceneObject.class),
    ICE("ice", Color.ORANGE, BodyType.StaticBody, false, IceSceneObject.class),
    TELEPORT("teleport", Color.MAGENTA, BodyType.StaticBody, true, TeleportSceneObject.class);

    /**
     * Lowercase key matched by fromName; it is a field separate from the constant's own name(),
     * which stays upper case.
     */
    public String name;
    public Color color;
    public BodyType bodyType;
    public boolean isSensor;
    /**
     * Class instantiated by LevelObject; it must extend BaseSceneObject and declare a constructor
     * taking a single LevelObject.
     */
    public Class<?> clazz;

    private TileType(String name, Color color, BodyType bodyType, boolean isSensor, Class<?> clazz) {
        this.name = name;
        this.color = color;
        this.bodyType = bodyType;
        this.isSensor = isSensor;
        this.clazz = clazz;
    }

    /**
     * Scans every constant with equals on the stored key, so matching is case-sensitive. An
     * unknown or null name matches nothing, because equals(null) is false, and yields GROUND. For
     * example, "Ground" produces a grass tiling object.
     */
    public static TileType fromName(String name) {
        for (TileType tt : TileType.values()) {
            if (tt.name.equals(name)) {
                return tt;
            }
        }
        return GROUND;
    }
}

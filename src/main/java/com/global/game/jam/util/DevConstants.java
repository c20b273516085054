/*
 * Holds fixed project-wide values: a debug flag, the PPI value 25, and three fixed project and
 * folder name strings.
 */
package com.global.game.jam.util;

public class DevConstants {
    public static final boolean DEBUG = true;
    public static final int PPI = 25;

    public static String getAndroidProjectName() {
        return "android";
    }

    public static String getRepoFolderName() {
        return "repo";
    }

    public static String getCoreProjectName() {
        return "GGJ2015-core";
    }
}

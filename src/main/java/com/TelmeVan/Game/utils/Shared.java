/*
 * Every value goes into one private preferences file named "shared". The setters use apply, so a
 * later read sees the new value at once while the disk write finishes in the background. Lock
 * flags are booleans stored under the id followed by "_locked": id 7 uses the key 7_locked, and an
 * id that was never written reads as locked.
 */
package com.TelmeVan.Game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers. A guide counts as locked until an unlock is saved under its id.
 */
public class Shared {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shared", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getLocked(Context context, int id) {
        return getBoolean(context, id + "_locked", true);
    }

    public static void setLocked(Context context, int id, boolean locked) {
        setBoolean(context, id + "_locked", locked);
    }
}

/*
 * All fields are static, so DATA stays null until the splash screen loads it. Coins are stored
 * under the key "coins" and read as 0 when never saved.
 */
package com.TelmeVan.Game.utils;

import android.content.Context;

/**
 * App-wide state: the loaded remote config, the shared music and the saved coins.
 */
public class Config {
    public static Data DATA;
    public static MediaPlayerManager mediaPlayerManager;

    public static int getCoins(Context context) {
        return Shared.getInt(context, "coins", 0);
    }

    public static void setCoins(Context context, int coins) {
        Shared.setInt(context, "coins", coins);
    }
}

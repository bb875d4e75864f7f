/*
 * Shadows MediaPlayer's create and start, so the app's music track can be prepared and looped in
 * tests.
 */
package com.TelmeVan.Game;

import android.content.Context;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/**
 * Robolectric decodes no audio: this tells its MediaPlayer that a raw track lasts one second, so
 * that MediaPlayer.create prepares the app's placeholder track as a device would, and keeps a
 * looping track's pending events from piling up.
 */
@Implements(MediaPlayer.class)
public class ShadowMusicPlayer extends ShadowMediaPlayer {

    @Implementation
    protected static MediaPlayer create(Context context, int resid) {
        // The package name joined with the resource id gives each raw track its own source key.
        // Registering MediaInfo(1000, 0) first, one second long with no preparation delay, lets
        // prepare succeed at once.
        String source = context.getPackageName() + resid;
        addMediaInfo(DataSource.toDataSource(source), new MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(source);
            player.prepare();
        } catch (IOException e) {
            // Returning null matches the platform's create, which returns null when preparation
            // fails.
            return null;
        }
        return player;
    }

    /**
     * On each loop of a looping track, Robolectric's shadow schedules the next loop's end from the
     * restart and again after the loop's event, so pending events would double every loop. A start
     * drops the pending ones first, which keeps them bounded.
     */
    @Override
    public void doStart() {
        getHandler().removeMessages(1);
        super.doStart();
    }
}

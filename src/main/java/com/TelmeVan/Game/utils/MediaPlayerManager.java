/*
 * Creates one looping player for the music resource. play and pause check isPlaying first, so
 * repeated calls from several screens neither restart the track nor pause it twice.
 */
package com.TelmeVan.Game.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.TelmeVan.Game.R;

/**
 * The app's looping background music, shared by all screens through Config.mediaPlayerManager.
 */
public class MediaPlayerManager {
    private final MediaPlayer mediaPlayer;

    public MediaPlayerManager(Context context) {
        mediaPlayer = MediaPlayer.create(context, R.raw.music);
        mediaPlayer.setLooping(true);
    }

    public void play() {
        if (!mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }
}

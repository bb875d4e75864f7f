/*
 * Runs once per process, before any screen. It creates the shared music player and starts it, then
 * creates the app-open ad manager with this application.
 */
package com.TelmeVan.Game.utils;

import android.app.Application;

import com.TelmeVan.Game.ads.AppOpenManager;

/**
 * The application: starts the shared music and the app-open ad manager.
 */
public class AppClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Config.mediaPlayerManager = new MediaPlayerManager(this);
        Config.mediaPlayerManager.play();
        new AppOpenManager(this);
    }
}

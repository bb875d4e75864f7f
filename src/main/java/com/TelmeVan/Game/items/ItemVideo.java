/*
 * Filled only by Gson through its private fields; with no constructor or setters, all values come
 * from the JSON.
 */
package com.TelmeVan.Game.items;

/**
 * One video of the config's "videos" array, played by VideoUI.
 */
public class ItemVideo {
    private String title;
    private String image;
    private String youtube_video_id;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getYoutube_video_id() {
        return youtube_video_id;
    }
}

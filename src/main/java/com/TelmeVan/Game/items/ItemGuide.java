/*
 * Gson sets the private fields directly by name, so renaming is_native, webUI or web_url would
 * break the match with the config's keys. The full constructor is for rows built in code, such as
 * the ad rows. likes and locked are the only fields with setters, so they are the only parts of a
 * row that change after it is created.
 */
package com.TelmeVan.Game.items;

/**
 * One row of the guide list, filled by Gson from the config's "guides" array. Ad rows are made in
 * SplashUI with the native flag set and no content.
 */
public class ItemGuide {
    /**
     * The class doc says Shared saves a guide's lock under its id, which Shared stores as the id
     * followed by "_locked".
     */
    private int id;
    private String title;
    private String image;
    private String text;
    private String description;
    private int likes;
    private boolean locked;
    private boolean is_native;
    private boolean webUI;
    private String web_url;
    private boolean web;

    public ItemGuide(int id, String title, String image, String text, String description, int likes,
                     boolean locked, boolean is_native, boolean webUI, String web_url, boolean web) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.text = text;
        this.description = description;
        this.likes = likes;
        this.locked = locked;
        this.is_native = is_native;
        this.webUI = webUI;
        this.web_url = web_url;
        this.web = web;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isNative() {
        return is_native;
    }

    public boolean isWebUI() {
        return webUI;
    }

    public boolean isWeb() {
        return web;
    }

    public String getWeb_url() {
        return web_url;
    }
}

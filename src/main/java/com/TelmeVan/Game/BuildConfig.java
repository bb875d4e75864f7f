package com.TelmeVan.Game;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.TelmeVan.Game";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String JSON_CUSTOM_ADS = "https://drive.google.com/uc?export=download&id=YOUR_CUSTOM_ADS_FILE_ID";
    public static final String JSON_LINK = "https://drive.google.com/uc?export=download&id=YOUR_JSON_FILE_ID";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0";
}

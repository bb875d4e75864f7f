/*
 * Gson maps each public field by its exact name, so the capitalised network fields and the _High,
 * _Medium and _Normal ids must keep their spelling. Any field missing from the JSON stays null, 0
 * or false. The code compares the network fields with lower-case names such as "admob",
 * "facebook", "applovin", "ironsource", "unity" and "startapp", and max picks between the two
 * AppLovin paths.
 */
package com.TelmeVan.Game.utils;

import com.TelmeVan.Game.items.ItemGuide;
import com.TelmeVan.Game.items.ItemVideo;

import java.util.ArrayList;

/**
 * The remote config, filled by Gson in SplashUI. Field names are the JSON keys. Native, Banner,
 * Interstitial and Rewarded name the ad network of each format.
 */
public class Data {
    public String Native, Banner, Interstitial, Rewarded;
    public ArrayList<ItemGuide> guides;
    public ArrayList<ItemVideo> videos;
    public int native_rate, clicks_to_show_inter;
    public boolean is_app_suspended, activate_ecpm, max, is_unity_test_mode, show_cpa;
    public String cpa_image, cpa_button_text, cpa_url;
    public String onesignal_id, startapp_id;

    public String admob_open_app, admob_banner, admob_native, admob_rewarded;
    public String admob_interstitial, admob_interstitial_High, admob_interstitial_Medium, admob_interstitial_Normal;

    public String facebook_banner, facebook_native, facebook_rewarded;
    public String facebook_interstitial, facebook_interstitial_High, facebook_interstitial_Medium, facebook_interstitial_Normal;

    public String applovin_banner_id, applovin_native_id, applovin_rewarded_id;
    public String applovin_interstitial_id, applovin_interstitial_id_High, applovin_interstitial_id_Medium, applovin_interstitial_id_Normal;

    public String ironsource_app_key, ironsource_banner_id, ironsource_interstitial_id, ironsource_rewarded_id;

    public String unity_app_id, unity_banner_id, unity_interstitial_id, unity_rewarded_id;
}

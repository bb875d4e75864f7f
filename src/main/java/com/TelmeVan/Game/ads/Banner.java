/*
 * Picks one banner network from the Config.DATA.Banner setting and asks the matching provider to
 * load its banner into the given activity. All seven provider objects are created up front in the
 * constructor, though loadBanner uses only the one whose case matches.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.content.Context;

import com.TelmeVan.Game.utils.Config;

public class Banner {
    public final AdsIron adIron;

    private final AdsMax adMax;

    private final AdsFan adFan;

    private final AdsAdmob adGoogle;

    public final AdsGFX adsGFX;

    public final AdsUnity adsUnity;

    private final Context context;

    private final Activity activity;

    private final AdsStartapp adStartapp;

    /**
     * The activity is used to find layout views, and some providers also take the separate
     * context.
     */
    public Banner(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        adIron = new AdsIron();

        adMax = new AdsMax();

        adFan = new AdsFan();

        adGoogle = new AdsAdmob();

        adsGFX = new AdsGFX();

        adsUnity=new AdsUnity();

        adStartapp = new AdsStartapp();

    }


    /**
     * Matching is exact and case-sensitive. A value that matches no case loads no banner and
     * reports nothing.
     */
    public void loadBanner() {
        switch (Config.DATA.Banner) {
            case "ironsource":
                adIron.loadIronSourceBanner(activity);
                break;
            case "applovin":
                adMax.loadApplovinBanner(activity);
                break;
            case "unity":
                adsUnity.loadUnityBanner(activity);
                break;
            case "facebook":
                adFan.loadFacebookBanner(activity, context);
                break;
            case "admob":
                adGoogle.loadAdmobBanner(activity, context);
                break;
            case "custom":
                adsGFX.loadGfxBanner(activity);
                break;
            case "startapp" :
                adStartapp.loadStartappBanner(activity,context);
        }
    }
}

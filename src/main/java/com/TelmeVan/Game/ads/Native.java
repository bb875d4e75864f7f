/*
 * Loads a native ad from the provider named by Config.DATA.Native, delegating to one of four
 * provider objects built in the constructor. When the setting names no supported provider, the
 * placeholder view R.id.native_ad_temp is hidden instead, so no empty ad space remains.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.utils.Config;

public class Native {
    private final AdsMax adMax;
    private final AdsFan adFan;
    private final AdsAdmob adGoogle;
    public final AdsGFX adsGFX;
    private final Activity activity;
    private final Context context;

    public Native(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        adsGFX = new AdsGFX();

        adMax = new AdsMax();

        adFan = new AdsFan();

        adGoogle = new AdsAdmob();
    }

    /**
     * The activity must contain R.id.native_ad_temp for the default branch. Matching is exact and
     * case-sensitive, so any other spelling falls to that default.
     */
    public void loadNative() {
        switch (Config.DATA.Native) {
            case "facebook" : loadFacebookNative();
                break;
            case "applovin" : loadApplovinNative();
                break;
            case "admob" : loadAdmobNative();
                break;
            case "custom" : loadGFXNative();
                break;
            default:
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
                break;
        }
    }

    private void loadAdmobNative() {
        adGoogle.loadAdmobNative(activity, context);
    }
    private void loadGFXNative() {
        adsGFX.loadGFXNative(activity);
    }

    private void loadFacebookNative() {
        adFan.loadFacebookNative(activity, context);
    }

    private void loadApplovinNative() {
        adMax.loadApplovinNative(activity);
    }
}

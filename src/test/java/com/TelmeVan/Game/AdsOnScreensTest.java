/*
 * Robolectric tests that open VideoUI for video 0 under each ad network name and check which ad
 * views appear, plus the four-hour expiry of the app-open ad. Each screen test first calls
 * launch() so that Config.DATA is loaded, then overwrites the network fields on it. AppTest clears
 * DATA before every test, so these edits do not carry over to the next test.
 */
package com.TelmeVan.Game;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import com.TelmeVan.Game.ads.AppOpenManager;
import com.TelmeVan.Game.ui.VideoUI;
import com.TelmeVan.Game.utils.AppClass;
import com.TelmeVan.Game.utils.Config;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class AdsOnScreensTest extends AppTest {

    /**
     * Builds VideoUI with position 0 and runs it to the resumed state, then advances the looper by
     * 100 ms so the ad views are attached.
     */
    private static ActivityController<VideoUI> video() {
        ActivityController<VideoUI> c = Robolectric.buildActivity(VideoUI.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoUI.class).putExtra("position", 0)).setup();
        idleFor(100);
        return c;
    }

    @Test
    public void bannerOfEachNetwork() {
        launch();
        // Each row gives the banner network, the Config.DATA.max value and the expected class of
        // the first child of bannerAd. A null class means the custom banner_view must be visible
        // instead.
        Object[][] nets = {{"applovin", true, com.applovin.mediation.ads.MaxAdView.class},
                {"applovin", false, com.applovin.adview.AppLovinAdView.class},
                {"unity", false, com.unity3d.services.banners.BannerView.class},
                {"facebook", false, com.facebook.ads.AdView.class},
                {"admob", false, com.google.android.gms.ads.AdView.class},
                {"startapp", false, com.startapp.sdk.ads.banner.Banner.class},
                {"custom", false, null}, {"ironsource", false, IronSourceBannerLayout.class}};
        // Holds the last controller built. ironsource is the last row, so the checks after the
        // loop run on an ironsource screen.
        ActivityController<VideoUI> c = null;
        for (Object[] n : nets) {
            Config.DATA.Banner = (String) n[0];
            Config.DATA.max = (boolean) n[1];
            VideoUI v = (c = video()).get();
            assertEquals(VISIBLE, v.findViewById(R.id.bannerContainer).getVisibility());
            ViewGroup ad = v.findViewById(R.id.bannerAd);
            if (n[2] == null)
                assertEquals(VISIBLE, v.findViewById(R.id.banner_view).getVisibility());
            else
                assertEquals(n[0].toString(), n[2], ad.getChildAt(0).getClass());
        }
        ViewGroup ad = c.get().findViewById(R.id.bannerAd);
        View first = ad.getChildAt(0);
        // Pausing and resuming makes onResume build another ironsource banner, so the newest child
        // of bannerAd is a different object from the first.
        c.pause().resume();
        IronSourceBannerLayout banner = (IronSourceBannerLayout) ad.getChildAt(ad.getChildCount() - 1);
        assertNotSame(first, banner);
        // Back must destroy the newest banner, the one built on resume.
        c.get().onBackPressed();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void nativeAdOfEachNetwork() {
        launch();
        // Each row gives the native network and the id of the one layout that must be visible.
        // unity maps to 0, which matches none of the ids, so all four layouts must be GONE.
        Object[][] nets = {{"facebook", R.id.facebookNativeLayout}, {"applovin", R.id.applovin_native_layout},
                {"admob", R.id.admobNativeLayout}, {"custom", R.id.native_ad}, {"unity", 0}};
        int[] ids = {R.id.facebookNativeLayout, R.id.applovin_native_layout, R.id.admobNativeLayout, R.id.native_ad};
        for (Object[] n : nets) {
            Config.DATA.Native = (String) n[0];
            VideoUI v = video().get();
            // The temporary native placeholder must be hidden for every network.
            assertEquals(GONE, v.findViewById(R.id.native_ad_temp).getVisibility());
            for (int id : ids)
                assertEquals(n[0].toString(), id == (int) n[1] ? VISIBLE : GONE, v.findViewById(id).getVisibility());
            if (n[0].equals("facebook"))
                assertNotNull(v.findViewById(R.id.facebookNativeLayout).findViewById(R.id.native_ad_title));
        }
    }

    @Test
    public void appOpenAdExpiresAfterFourHours() throws Exception {
        // Builds the manager directly, gives it a started activity and fetches an ad, then sets
        // loadTime by reflection to just inside and just outside four hours. A load 3 h 59 min ago
        // must still count as available, and one 4 h 1 min ago must not.
        AppOpenManager m = new AppOpenManager((AppClass) RuntimeEnvironment.getApplication());
        m.onActivityStarted(Robolectric.buildActivity(Activity.class).create().get());
        m.fetchAd();
        idleFor(0);
        Field t = AppOpenManager.class.getDeclaredField("loadTime");
        t.setAccessible(true);
        long h4 = 4 * 3600_000L;
        t.setLong(m, System.currentTimeMillis() - h4 + 60_000);
        assertTrue(m.isAdAvailable());
        t.setLong(m, System.currentTimeMillis() - h4 - 60_000);
        assertFalse(m.isAdAvailable());
    }
}

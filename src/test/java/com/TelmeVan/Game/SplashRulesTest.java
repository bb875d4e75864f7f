/*
 * Calls SplashUI's private steps putNativeItems, putLockedItems and Done by reflection, on configs
 * parsed from short JSON, and covers its retry path. offlineSplash builds the activity with no
 * active network, so it stops at the retry button. run replaces Config.DATA before each call.
 */
package com.TelmeVan.Game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.TelmeVan.Game.items.ItemGuide;
import com.TelmeVan.Game.ui.AgeUI;
import com.TelmeVan.Game.ui.SplashUI;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.Data;
import com.TelmeVan.Game.utils.Shared;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashRulesTest extends AppTest {

    private static ConnectivityManager net() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static SplashUI offlineSplash() {
        shadowOf(net()).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(SplashUI.class).setup().get();
    }

    private static void retryShown(SplashUI s, boolean shown) {
        // Retry shown means the button is visible and the animation gone; not shown means the
        // reverse for both.
        assertEquals(shown, s.findViewById(R.id.try_again_button).getVisibility() == View.VISIBLE);
        assertEquals(shown, s.findViewById(R.id.animationView).getVisibility() == View.GONE);
    }

    private static void run(SplashUI s, String json, String method) throws Exception {
        Config.DATA = new Gson().fromJson(json, Data.class);
        call(s, method);
    }

    private static void call(SplashUI s, String method) throws Exception {
        Method m = SplashUI.class.getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(s);
    }

    @Test
    public void splashRetriesWithoutNetworkOrAfterFailedRequest() {
        NetworkInfo online = net().getActiveNetworkInfo();
        SplashUI s = offlineSplash();
        retryShown(s, true);
        shadowOf(net()).setActiveNetworkInfo(online);
        View retry = s.findViewById(R.id.try_again_button);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        try {
            retry.performClick();
            retryShown(s, false);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            retryShown(s, true);
            assertNull(Config.DATA);
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        retry.performClick();
        waitFor(() -> Config.DATA != null);
        // The retry without the proxy loads the real config, which holds six guides.
        assertEquals(6, Config.DATA.guides.size());
        idleFor(2000);
        next(AgeUI.class);
    }

    @Test
    public void adRowsFollowListSizeAndNativeRate() throws Exception {
        SplashUI s = offlineSplash();
        int[] sizes = {0, 1, 2, 3, 4, 5, 10};
        // Each pair gives a guide count and the indices expected to hold native rows after
        // insertion at native_rate 3. For example, ten guides end with native rows at 3 and 7,
        // while zero or one guide gets none.
        String[] ads = {"[]", "[]", "[2]", "[3]", "[2]", "[3]", "[3, 7]"};
        for (int k = 0; k < sizes.length; k++) {
            run(s, "{native_rate:3,guides:[" + String.join(",", Collections.nCopies(sizes[k], "{}")) + "]}", "putNativeItems");
            List<Integer> at = new ArrayList<>();
            for (int i = 0; i < Config.DATA.guides.size(); i++)
                if (Config.DATA.guides.get(i).isNative()) at.add(i);
            assertEquals("size " + sizes[k], ads[k], at.toString());
        }
        // A native rate of 0 adds no ad rows; the list stops any that would have no end.
        Config.DATA = new Gson().fromJson("{native_rate:0,guides:[{},{},{},{},{}]}", Data.class);
        // Fails on any insert once the list has 10 items, so an insertion loop that never ends at
        // rate 0 shows up as a failure rather than a hang.
        Config.DATA.guides = new ArrayList<ItemGuide>(Config.DATA.guides) {
            @Override
            public void add(int i, ItemGuide g) {
                assertTrue("ad rows without end", size() < 10);
                super.add(i, g);
            }
        };
        call(s, "putNativeItems");
        assertEquals(5, Config.DATA.guides.size());
    }

    @Test
    public void lockedGuidesStayLockedUntilUnlockSaved() throws Exception {
        SplashUI s = offlineSplash();
        // Guide 8's saved unlock overrides its locked flag in the config. Guide 7 has none saved
        // and stays locked, and guide 9 was never locked.
        Shared.setLocked(s, 8, false);
        run(s, "{guides:[{id:7,locked:true},{id:8,locked:true},{id:9}]}", "putLockedItems");
        List<ItemGuide> g = Config.DATA.guides;
        assertTrue(g.get(0).isLocked());
        assertFalse(g.get(1).isLocked());
        assertFalse(g.get(2).isLocked());
    }

    @Test
    public void suspendedAppSkipsAdSdksButOpensAgeScreen() throws Exception {
        UnityAds.initialize(RuntimeEnvironment.getApplication(), "", false);
        SplashUI s = offlineSplash();
        // A suspended app must skip SDK setup, leaving UnityAds uninitialised. It must still open
        // AgeUI exactly 2000 ms later, not at 1999.
        run(s, "{is_app_suspended:true,unity_app_id:u,startapp_id:s}", "Done");
        assertFalse(UnityAds.isInitialized());
        idleFor(1999);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idleFor(1);
        next(AgeUI.class);
    }
}

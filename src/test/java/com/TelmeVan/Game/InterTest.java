/*
 * Exercises the ad wrappers Inter, Rewarded and AdsGFX against Config.DATA. Results are checked
 * through TAG_ADS log lines via OpenGuideTest.logged, and through listener callbacks recorded as
 * letters. Data fields are written and read by name with reflection, so one loop covers each
 * network's differently named unit fields.
 */
package com.TelmeVan.Game;

import static com.TelmeVan.Game.OpenGuideTest.logged;
import static com.TelmeVan.Game.utils.Config.DATA;
import static org.junit.Assert.*;

import com.TelmeVan.Game.ads.AdsGFX;
import com.TelmeVan.Game.ads.Inter;
import com.TelmeVan.Game.ads.Rewarded;
import com.TelmeVan.Game.ui.SplashUI;
import com.TelmeVan.Game.utils.Data;
import com.gfx.adPromote.Interfaces.OnInterstitialAdListener;
import com.gfx.adPromote.InterstitialPromote;

import org.junit.Test;

import java.lang.reflect.Field;

public class InterTest extends AppTest {

    @Test
    public void ecpmFallsBackAndSeparatesEqualTiers() throws Exception {
        SplashUI s = launch();
        DATA.activate_ecpm = true;
        for (String n : new String[]{"admob", "facebook", "applovin"}) {
            // AppLovin's unit fields use "_interstitial_id_" where admob and facebook use
            // "_interstitial_", for example "applovin_interstitial_id_High" against
            // "admob_interstitial_High".
            String t = n + (n.equals("applovin") ? "_interstitial_id_" : "_interstitial_");
            set(t + "High", "");
            DATA.Interstitial = n;
            Inter inter = new Inter(s, s);
            inter.loadInter();
            idleFor(0);
            assertTrue(n, logged(n + " failed High") && logged(n + " loaded Medium"));
            // One unit for every tier: High keeps it, the lower tiers are made distinct.
            set(t + "High", "x");
            set(t + "Medium", "x");
            set(t + "Normal", "x");
            inter.loadInter();
            // The expected join gives High "x", Medium "00" and Normal "000": each duplicate tier
            // is replaced by a different value, so no two tiers share a unit.
            assertEquals("x 00 000", get(t + "High") + " " + get(t + "Medium") + " " + get(t + "Normal"));
        }
    }

    @Test
    public void rewardedStates() {
        SplashUI s = launch();
        StringBuilder events = new StringBuilder();
        Rewarded r = rewarded(s, events);
        r.showRewarded();
        // A show before any load leaves rewardedState at 1, so the test sets it back to 0 before
        // loading.
        assertEquals(1, r.rewardedState);
        r.rewardedState = 0;
        r.loadRewarded();
        idleFor(0);
        r.showRewarded();
        r.showRewarded();
        idleFor(0);
        // The first show after the load completes and closes, giving "cx". The second show has no
        // loaded ad and fails, adding "f" and leaving the state at 2.
        assertEquals("cxf", events.toString());
        assertEquals(2, r.rewardedState);
        // The AppLovin SDK's ad is still being preloaded: nothing can be shown.
        DATA.Rewarded = "applovin";
        DATA.max = false;
        r.rewardedState = 0;
        r.loadRewarded();
        r.showRewarded();
        // The state stays at 1 because this show has nothing to display.
        assertEquals(1, r.rewardedState);
    }

    @Test
    public void eachShowReportsOneCompletionAndOneClose() throws Exception {
        SplashUI s = launch();
        for (String n : new String[]{"ironsource", "applovin"}) {
            DATA.Rewarded = n;
            StringBuilder events = new StringBuilder();
            Rewarded r = rewarded(s, events);
            r.loadRewarded();
            idleFor(0);
            r.showRewarded();
            idleFor(0);
            // A single show must report exactly one completion and one close; a repeated callback
            // would give "ccx" or "cxx".
            assertEquals(n, "cx", events.toString());
        }
        // A custom interstitial that the user taps, then closes.
        int[] closes = {0};
        AdsGFX gfx = new AdsGFX();
        gfx.setOnAdListener(() -> closes[0]++);
        gfx.loadInterstitial(s);
        idleFor(0);
        gfx.showInterstitial();
        // The promote's listener is private, so it is read by reflection and its click callback is
        // fired as a tap on the ad would.
        Field f = InterstitialPromote.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((OnInterstitialAdListener) f.get(gfx.interstitialPromote)).onInterstitialAdClicked();
        idleFor(0);
        // The click must lead to exactly one close report once the posted work has run.
        assertEquals(1, closes[0]);
    }

    private static Rewarded rewarded(SplashUI s, StringBuilder events) {
        Rewarded r = new Rewarded(s, s);
        // Records completion as 'c', failure as 'f' and close as 'x', so the order of callbacks
        // can be compared as one string.
        r.setRewardedListener(new Rewarded.RewardedListener() {
            public void onRewardedCompleted() { events.append('c'); }
            public void onRewardedFailed() { events.append('f'); }
            public void onAdClosed() { events.append('x'); }
        });
        return r;
    }

    private static void set(String field, String value) throws Exception {
        // getField reaches only public fields of Data; a misspelled name throws
        // NoSuchFieldException instead of silently doing nothing.
        Data.class.getField(field).set(DATA, value);
    }

    private static Object get(String field) throws Exception {
        return Data.class.getField(field).get(DATA);
    }
}

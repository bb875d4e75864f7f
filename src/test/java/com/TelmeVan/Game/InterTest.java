package com.TelmeVan.Game;

import static com.TelmeVan.Game.OpenGuideTest.logged;
import static com.TelmeVan.Game.utils.Config.DATA;
import static org.junit.Assert.*;

import com.TelmeVan.Game.ads.Inter;
import com.TelmeVan.Game.ads.Rewarded;
import com.TelmeVan.Game.ui.SplashUI;
import com.TelmeVan.Game.utils.Data;

import org.junit.Test;

public class InterTest extends AppTest {

    @Test
    public void ecpmFallsBackAndSeparatesEqualTiers() throws Exception {
        SplashUI s = launch();
        DATA.activate_ecpm = true;
        for (String n : new String[]{"admob", "facebook", "applovin"}) {
            String t = n + (n.equals("applovin") ? "_interstitial_id_" : "_interstitial_");
            set(t + "High", "");
            DATA.Interstitial = n;
            Inter inter = new Inter(s, s);
            inter.loadInter();
            idleFor(0);
            assertTrue(n, logged(n + " failed High") && logged(n + " loaded Medium"));
            set(t + "High", "x");
            set(t + "Medium", "x");
            inter.loadInter();
            assertEquals("0 00 000", get(t + "High") + " " + get(t + "Medium") + " " + get(t + "Normal"));
        }
    }

    @Test
    public void rewardedStates() {
        SplashUI s = launch();
        StringBuilder events = new StringBuilder();
        Rewarded r = new Rewarded(s, s);
        r.setRewardedListener(new Rewarded.RewardedListener() {
            public void onRewardedCompleted() { events.append('c'); }
            public void onRewardedFailed() { events.append('f'); }
            public void onAdClosed() { events.append('x'); }
        });
        r.showRewarded();
        assertEquals(1, r.rewardedState);
        r.rewardedState = 0;
        r.loadRewarded();
        idleFor(0);
        r.showRewarded();
        r.showRewarded();
        idleFor(0);
        assertEquals("cxf", events.toString());
        assertEquals(2, r.rewardedState);
    }

    private static void set(String field, String value) throws Exception {
        Data.class.getField(field).set(DATA, value);
    }

    private static Object get(String field) throws Exception {
        return Data.class.getField(field).get(DATA);
    }
}

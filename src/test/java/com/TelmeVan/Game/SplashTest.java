/*
 * Launches the splash on the real config and checks three things: at least one native ad row was
 * inserted, the admob open-app unit was saved under "admob open app", and AgeUI starts after 2000
 * ms.
 */
package com.TelmeVan.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.TelmeVan.Game.ui.AgeUI;
import com.TelmeVan.Game.ui.SplashUI;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.Shared;

import org.junit.Test;

public class SplashTest extends AppTest {

    @Test
    public void loadsConfigAndOpensAgeScreen() {
        SplashUI splash = launch();
        assertTrue(Config.DATA.guides.stream().anyMatch(g -> g.isNative()));
        assertEquals(Config.DATA.admob_open_app, Shared.getString(splash, "admob open app", null));
        idleFor(2000);
        next(AgeUI.class);
    }
}

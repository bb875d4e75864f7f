package com.TelmeVan.Game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.TelmeVan.Game.ui.SplashUI;
import com.TelmeVan.Game.utils.Config;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import filehost.FileHost;

/**
 * Base of the tests: the app under Robolectric, its config served by the file host stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startHost() {
        FileHost.start();
    }

    @Before
    public void clearConfig() {
        Config.DATA = null;
    }

    /** Runs the main looper until the condition holds, for at most 10 s of real time. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity and waits until the config has been loaded and handled. */
    protected static SplashUI launch() {
        SplashUI splash = Robolectric.buildActivity(SplashUI.class).setup().get();
        waitFor(() -> Config.DATA != null);
        idleFor(0);
        return splash;
    }

    /** The next activity that the app started, built and shown. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but was " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

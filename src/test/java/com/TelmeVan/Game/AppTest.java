/*
 * Base class for the Robolectric tests. It starts FileHost once per test class and sets
 * Config.DATA to null before each test, and its helpers drive the real launcher flow. waitFor
 * advances both real time and main-looper time, so work done off the main thread and callbacks
 * posted to the looper can both finish. next takes the last started intent from the shadow
 * application and builds that activity, which is how the tests follow the app from screen to
 * screen.
 */
package com.TelmeVan.Game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.TelmeVan.Game.ui.AgeUI;
import com.TelmeVan.Game.ui.FragmentsHolderUI;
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
        // Setting DATA to null makes launch() wait for a fresh load instead of using the previous
        // test's config.
        Config.DATA = null;
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // Each round idles 20 ms of looper time and sleeps 20 ms of real time until the 10 000 ms
        // limit.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            idleFor(20);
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
        // idleFor(0) runs the main-looper tasks that are already due, so work posted when DATA was
        // set has run before this returns.
        idleFor(0);
        return splash;
    }

    /** From the launcher through AgeUI's button to the guide list, shown and filled. */
    protected static FragmentsHolderUI openGuideList() {
        launch();
        // Advancing the looper by 2000 ms lets delayed splash work due within that time run, so
        // that AgeUI has been started.
        idleFor(2000);
        next(AgeUI.class).findViewById(R.id.confirm_age).performClick();
        FragmentsHolderUI list = next(FragmentsHolderUI.class);
        waitFor(() -> list.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The next activity that the app started, built and shown. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees the next one. A
        // null intent or one for another class fails with both names in the message.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but was " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Runs the start path end to end with native graphics, so each screen can be drawn into a real
 * bitmap. Every step waits for a visible condition first, such as the config loaded, the next
 * activity started, or the list shown. Only then is the screen captured.
 */
package com.TelmeVan.Game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.TelmeVan.Game.ui.AgeUI;
import com.TelmeVan.Game.ui.FragmentsHolderUI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start: launches the launcher activity as Android would, lets the app run, taps
 * AgeUI's button and reaches the guide list, saving a PNG of each screen under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        // Robolectric installs no manifest providers: start androidx.startup as the device would.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The launch intent is resolved from the package manager, so the first activity is
        // whichever one the manifest marks as launcher, loaded by its class name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash screen is captured only after the config has arrived and a second has passed,
        // so it shows its loaded state.
        waitFor(() -> com.TelmeVan.Game.utils.Config.DATA != null);
        idleFor(1000);
        show(splash);
        idleFor(1000);
        AgeUI age = next(AgeUI.class);
        show(age);
        age.findViewById(R.id.confirm_age).performClick();
        FragmentsHolderUI list = next(FragmentsHolderUI.class);
        waitFor(() -> list.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        idleFor(1000);
        show(list);
    }

    private static void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen: " + name);
        View root = activity.getWindow().getDecorView();
        // After setup the decor view already has its window size. A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

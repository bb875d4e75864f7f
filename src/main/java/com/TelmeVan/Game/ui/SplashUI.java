/*
 * Shows the splash screen, fetches a remote JSON config with Volley and parses it with Gson into
 * the shared Config.DATA. It then sets up push notifications, ad SDKs, stored coin and spin counts
 * and the guide list before moving on to AgeUI. Network availability is checked before each load
 * attempt. With no network or a request error, the progress animation is hidden and the retry
 * button is shown, and the retry button repeats the same check-then-load path. Every later step
 * reads Config.DATA, so none of them may run before the response handler has assigned it.
 */
package com.TelmeVan.Game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.items.ItemGuide;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.Data;
import com.TelmeVan.Game.utils.Internet;
import com.TelmeVan.Game.utils.Shared;
import com.TelmeVan.Game.utils.ViewsAndDialogs;
import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.gfx.adPromote.AppPromote;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

public class SplashUI extends AppCompatActivity {
    private LottieAnimationView progressBar;
    private CardView tryAgainButton;
    private Internet internet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_splash);


        AppPromote.initializeAppPromote(this, "https://files.example/uc?export=download&id=promote");


        ImageView splashLogo = findViewById(R.id.splashLogo);
        ImageView bg = findViewById(R.id.bg);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fall_anime_less);

        // The logo and background start hidden and are revealed with the fall animation one second
        // after creation.
        new Handler().postDelayed(() -> {
            splashLogo.startAnimation(animation);
            splashLogo.setVisibility(View.VISIBLE);
            bg.startAnimation(animation);
            bg.setVisibility(View.VISIBLE);
        }, 1000);


        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        internet = new Internet(this);

        // Without a connection the request is never sent, and the retry button is the only way
        // back into loadData.
        if (internet.isNetworkAvailable()) {
            loadData();
        } else {
            visibilityHandler(true);
        }

        new ViewsAndDialogs(this, this)
                .clickAnimation(tryAgainButton, v -> {
                    // Hiding the retry button first means it cannot be tapped again while a
                    // request is in flight.
                    visibilityHandler(false);
                    if (internet.isNetworkAvailable()) {
                        loadData();
                    } else {
                        visibilityHandler(true);
                    }
                });
    }

    private void loadData() {
        loadGuide();
    }

    private void loadGuide() {
        // Everything after parsing happens inside the success callback, so Config.DATA is set
        // before OneSignal, the ad SDKs and the guide list use it. A failed request only shows the
        // retry button.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "https://files.example/uc?export=download&id=config", null, response -> {
            Config.DATA = new Gson().fromJson(String.valueOf(response), Data.class);

            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            OneSignal.initWithContext(this);
            OneSignal.setAppId(Config.DATA.onesignal_id);
            OneSignal.promptForPushNotifications();

            // Persists the open-app ad id from the config in shared preferences under the key
            // "admob open app".
            Shared.setString(this, "admob open app", Config.DATA.admob_open_app);


            Config.setCoins(this, Config.getCoins(this));

            // A stored spin count is kept as it is; only when none exists is 3 written, so a first
            // launch starts with three spins.
            Shared.setInt(this, "spins", Shared.getInt(this, "spins", 3));

            // Done only schedules the screen change two seconds later, so the two guide-list edits
            // below run synchronously before the delayed Runnable can fire.
            Done();
            putLockedItems();
            putNativeItems();

        }, error -> visibilityHandler(true));

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
        queue.getCache().clear();
    }

    /**
     * true shows retry and hides progress, and false does the reverse, so exactly one of the two
     * is visible after each call.
     */
    private void visibilityHandler(boolean showRetry) {
        if (showRetry) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void Done() {
        // When the config marks the app as suspended, no ad SDK is initialised, but the app still
        // proceeds to AgeUI.
        if (!Config.DATA.is_app_suspended) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, configuration -> {
            });

            UnityAds.initialize(getApplicationContext(), Config.DATA.unity_app_id, Config.DATA.is_unity_test_mode);

            StartAppSDK.init(this, Config.DATA.startapp_id, false);


        }

        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, AgeUI.class));
            finish();
        }, 2000);
    }

    private void putLockedItems() {
        // Guides for which Shared.getLocked returns false are set unlocked; the others keep the
        // locked value parsed from the config.
        for (int i = 0; i < Config.DATA.guides.size(); i++) {
            ItemGuide guide = Config.DATA.guides.get(i);
            if (Shared.getLocked(this, guide.getId()))
                guide.setLocked(guide.isLocked());
            else
                guide.setLocked(false);
        }
    }

    /**
     * Inserts placeholder guides with id -1 (third boolean argument true) among the real ones.
     * Small lists are handled case by case: 2 or 3 guides get one appended at the end, giving 3 or
     * 4, and 4 guides get one inserted at index 2, giving 5.
     */
    private void putNativeItems() {
        if (Config.DATA.guides.size() == 2) {
            Config.DATA.guides.add(new ItemGuide(-1, null, null, null, null, 0, false, true, false, null, false));


        } else if (Config.DATA.guides.size() == 3) {
            Config.DATA.guides.add(new ItemGuide(-1, null, null, null, null, 0, false, true, false, null, false));


        } else if (Config.DATA.guides.size() == 4) {
            Config.DATA.guides.add(2, new ItemGuide(-1, null, null, null, null, 0, false, true, false, null, false));


        } else {
            // The loop reads size each pass, so inserted items are counted. Example: nr = 3, 10
            // guides gives inserts at 3 (i = 4) and 7 (i = 8), ending with 12 items. Lists of 0 or
            // 1 get none, and so does a rate of 0, which would otherwise insert on every pass.
            int nr = Config.DATA.native_rate;
            for (int i = 0; i < Config.DATA.guides.size(); i++) {
                if (nr > 0 && i % (nr + 1) == 0 && i != 0)
                    Config.DATA.guides.add(i - 1, new ItemGuide(-1, null, null, null, null, 0, false, true, false, null, false));
            }
        }
    }
}

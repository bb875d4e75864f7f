/*
 * Plays a selected YouTube video after pausing the shared media player, alongside a banner, a
 * native ad and, when the config enables it, an offer card. Everything is read from Config.DATA,
 * which must already be filled by the splash screen. The "position" extra picks the entry in
 * Config.DATA.videos to play. Banner handling depends on the configured banner type: an
 * "ironsource" banner is created in onResume and destroyed on back press, while any other type is
 * created once in onCreate.
 */
package com.TelmeVan.Game.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.ads.Banner;
import com.TelmeVan.Game.ads.Native;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.ViewsAndDialogs;
import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoUI extends AppCompatActivity {
    private Banner adBanners;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_video);
        Config.mediaPlayerManager.pause();

        loadBanner();

        new Native(this, this)
                .loadNative();

        if (Config.DATA.show_cpa)
            CPA();

        // With no extras the player gets no listener and no video loads. If the extras lack
        // "position", getInt returns 0 and the first video plays.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            int pos = b.getInt("position");
            YouTubePlayerView player = findViewById(R.id.youtube_player_view);
            // Registering the player as a lifecycle observer ties its state to this activity's
            // lifecycle.
            getLifecycle().addObserver(player);
            player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Loads from second 0 once the player reports ready. pos must be a valid index
                    // into Config.DATA.videos.
                    youTubePlayer.loadVideo(Config.DATA.videos.get(pos).getYoutube_video_id(), 0);
                }
            });

        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fall_anime_less);
        TextView text = findViewById(R.id.text);

        new Handler().postDelayed(() -> {
            text.startAnimation(animation);
            text.setVisibility(View.VISIBLE);
        }, 300);
    }

    /**
     * Fills the offer card from the configured image and button text, wires both the image and the
     * button to openCpa, then makes the holder visible.
     */
    private void CPA() {
        ViewsAndDialogs viewsAndDialogs = new ViewsAndDialogs(this, this);

        View cpaHolder = findViewById(R.id.cpaHolder);

        ImageView cpaImage = findViewById(R.id.cpaIMG);
        TextView cpaBTNText = findViewById(R.id.cpaBTNText);

        Glide
                .with(this)
                .load(Config.DATA.cpa_image)
                .thumbnail(0.25f)
                .into(cpaImage);

        cpaBTNText.setText(Config.DATA.cpa_button_text);

        viewsAndDialogs.clickAnimationBig(findViewById(R.id.cpaBTN), v -> openCpa());

        viewsAndDialogs.clickAnimationBig(cpaImage, v -> openCpa());

        cpaHolder.setVisibility(View.VISIBLE);
    }

    private void openCpa() {
        String cpaUrl = Config.DATA.cpa_url;
        if (cpaUrl.contains("https://"))
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(cpaUrl)));
        else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cpaUrl)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + cpaUrl)));

            }
        }
    }

    private void loadBanner() {
        // For "ironsource" the banner is created only in onResume, which also runs after onCreate,
        // so it is not loaded twice.
        if (!Config.DATA.Banner.equals("ironsource")) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }

    private void destroyBanner() {
        if (Config.DATA.Banner.equals("ironsource")) {
            adBanners.adIron.destroyIronSource();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the activity, so an "ironsource" banner is recreated
        // each time and replaces the previous adBanners reference.
        if (Config.DATA.Banner.equals("ironsource")) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only an "ironsource" banner is destroyed here. For that type, adBanners was set by
        // onResume, which has run by the time back can be pressed.
        destroyBanner();
        finish();
    }

}

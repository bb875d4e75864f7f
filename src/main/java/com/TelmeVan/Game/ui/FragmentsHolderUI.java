/*
 * Screen with two panes that two buttons switch between: the guide list fragment and a
 * RecyclerView of Config.DATA.videos. At start it loads the interstitial and keeps it in the
 * public inter field for the fragment to use, then loads the banner. Config.DATA must already be
 * loaded before this screen starts, because the videos adapter and the banner checks read it.
 */
package com.TelmeVan.Game.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.adapters.VideoAdapter;
import com.TelmeVan.Game.ads.Banner;
import com.TelmeVan.Game.ads.Inter;
import com.TelmeVan.Game.ui.fragmants.FragmentGuideList;
import com.TelmeVan.Game.utils.Config;

/**
 * Holds the guide list fragment and the videos list, with a banner and the interstitial that the
 * guide list shows.
 */
public class FragmentsHolderUI extends AppCompatActivity {
    public Inter inter;
    private Banner adBanners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_fragments_holder);

        inter = new Inter(this, this);
        inter.loadInter();

        loadBanner();

        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FragmentGuideList())
                    .commit();
        }

        View fragmentContainer = findViewById(R.id.fragment_container);
        RecyclerView videosList = findViewById(R.id.videos_list);
        videosList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the same list object as Config.DATA.videos.
        videosList.setAdapter(new VideoAdapter(this, Config.DATA.videos));

        // The panes switch by visibility only, so both stay alive: the videos list keeps its
        // scroll and the fragment keeps its state.
        findViewById(R.id.guides_button).setOnClickListener(v -> {
            videosList.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.videos_button).setOnClickListener(v -> {
            fragmentContainer.setVisibility(View.GONE);
            videosList.setVisibility(View.VISIBLE);
        });
    }

    private void loadBanner() {
        // As in VideoUI: an "ironsource" banner is built in onResume, others load once here.
        if (!Config.DATA.Banner.equals("ironsource")) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }

    public void destroyBanner() {
        if (Config.DATA.Banner.equals("ironsource")) {
            adBanners.adIron.destroyIronSource();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Config.DATA.Banner.equals("ironsource")) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }
}

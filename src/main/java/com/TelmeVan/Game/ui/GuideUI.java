/*
 * Shows one guide from Config.DATA.guides and loads a banner and a native ad. The result code this
 * screen returns is whatever the caller put in "result". With no extras, only the ads are shown
 * and the result stays RESULT_CANCELED, which is 0. Pressing back destroys an ironsource banner
 * before the screen finishes; banners from other networks are not touched here.
 */
package com.TelmeVan.Game.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.ads.Banner;
import com.TelmeVan.Game.ads.Native;
import com.TelmeVan.Game.items.ItemGuide;
import com.TelmeVan.Game.utils.Config;
import com.bumptech.glide.Glide;

/**
 * Shows the guide at the "position" extra from Config.DATA.guides, with banner and native ads, and
 * returns the "result" extra (the list's rewarded state) as its result code.
 */
public class GuideUI extends AppCompatActivity {
    private Banner adBanners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_guide);

        loadBanner();

        new Native(this, this)
                .loadNative();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A missing "position" reads as 0, which shows the first guide. A position past the
            // end of the list throws IndexOutOfBoundsException at the get call below.
            int pos = b.getInt("position");
            // The rewarded state the list handed in goes back as the result: 2 makes it reload.
            setResult(b.getInt("result"));
            ItemGuide guide = Config.DATA.guides.get(pos);

            TextView title = findViewById(R.id.guide_title);
            ImageView image = findViewById(R.id.guide_image);
            TextView text = findViewById(R.id.guide_text);

            title.setText(guide.getTitle());
            // Glide is tied to this activity, so the image load ends when the activity is
            // destroyed.
            Glide.with(this).load(guide.getImage()).into(image);
            text.setText(guide.getText());
        }
    }

    private void loadBanner() {
        // As in VideoUI: an "ironsource" banner is built in onResume, others load once here.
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
        if (Config.DATA.Banner.equals("ironsource")) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }

    /**
     * Back is the only path in this screen that destroys the ironsource banner.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        destroyBanner();
        finish();
    }
}

// Stand-in for the Meta Audience Network NativeAd: the real SDK cannot run offline under
// Robolectric, so a load succeeds for any non-empty placement id and the ad carries plain texts.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class NativeAd implements Ad {
    private final Context context;
    private final String placementId;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        NativeAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(1002, "Invalid placement id"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Fixed texts stand in for the served ad's assets: the advertiser name is always "Ad headline"
     * and the social context an empty string, while the real ad returns what the server sent.
     */
    public String getAdvertiserName() {
        return "Ad headline";
    }

    public String getAdBodyText() {
        return "Ad body";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Puts a plain "Ad" text in the media view in place of the ad's image or video. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView,
                                           List<View> clickableViews) {
        // registeredView is stored but never read, and no click or impression tracking is attached
        // to these views or clickableViews, unlike the real ad.
        registeredView = view;
        if (mediaView != null) {
            TextView text = new TextView(mediaView.getContext());
            text.setText("Ad");
            mediaView.removeAllViews();
            mediaView.addView(text);
        }
    }

    public void unregisterView() {
        registeredView = null;
    }

    /** The load settings; it is its own builder. */
    public static class LoadAdConfig {
        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}

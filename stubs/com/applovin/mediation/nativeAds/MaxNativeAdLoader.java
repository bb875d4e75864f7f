// Stand-in for the AppLovin MAX MaxNativeAdLoader: the real SDK cannot run offline under
// Robolectric, so a load with a non-empty ad unit id fills the view with plain texts.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** The listener is read when the result arrives, so it may be set after this call. */
    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onNativeAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                return;
            }
            // Only the title, body and call-to-action ids get text; the advertiser, icon and media
            // ids of the binder are never filled, unlike the real loader, which fills them from
            // the served ad.
            setText(view, view.binder.titleTextViewId, "Ad headline");
            setText(view, view.binder.bodyTextViewId, "Ad body");
            setText(view, view.binder.callToActionButtonId, "Open");
            if (listener != null) listener.onNativeAdLoaded(view, new MaxAd() {});
        });
    }

    /** Nothing is held for an ad, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }

    private static void setText(View root, int id, String text) {
        View view = id == 0 ? null : root.findViewById(id);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }
}

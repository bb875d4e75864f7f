// Stand-in for the GFX AdPromote library's banner view (used in XML): the real one downloads its
// ads and can't run under Robolectric. Setting the listener loads; on success it shows a TextView "Ad".
package com.gfx.adPromote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gfx.adPromote.Interfaces.OnBannerListener;

public class BannerPromote extends FrameLayout {
    private int installColor;
    private TextView placeholder;

    public BannerPromote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInstallColor(int color) {
        installColor = color;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        boolean ok = AppPromote.initialized();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                if (placeholder == null) {
                    placeholder = new TextView(getContext());
                    placeholder.setText("Ad");
                    addView(placeholder);
                }
                listener.onBannerAdLoaded();
            } else {
                listener.onBannerAdFailedToLoad("AppPromote was not initialized with an ad list URL");
            }
        });
    }
}

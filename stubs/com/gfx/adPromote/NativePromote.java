// Stand-in for the GFX AdPromote library's native ad view (used in XML): the real one downloads its
// ads and can't run under Robolectric. Setting the listener loads; on success it shows a TextView "Ad".
package com.gfx.adPromote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gfx.adPromote.Interfaces.OnNativeListener;

public class NativePromote extends FrameLayout {
    private int buttonColor;
    private String buttonTitle;
    private int radiusButton;
    private TextView placeholder;

    public NativePromote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonColor(int color) {
        buttonColor = color;
    }

    public void setButtonTitle(String title) {
        buttonTitle = title;
    }

    public void setRadiusButton(int radius) {
        radiusButton = radius;
    }

    public void setOnNativeListener(OnNativeListener listener) {
        boolean ok = AppPromote.initialized();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                if (placeholder == null) {
                    placeholder = new TextView(getContext());
                    placeholder.setText("Ad");
                    addView(placeholder);
                }
                listener.onNativeAdLoaded();
            } else {
                listener.onNativeAdFailedToLoad("AppPromote was not initialized with an ad list URL");
            }
        });
    }
}

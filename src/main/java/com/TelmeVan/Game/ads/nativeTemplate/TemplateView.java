/*
 * Builds its views in code instead of inflating a layout: a vertical column with a headline text,
 * a body text and a call-to-action button inside the frame. setNativeAd copies those three texts
 * from an AdMob NativeAd, and setStyles only stores the style.
 */
package com.TelmeVan.Game.ads.nativeTemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows an AdMob native ad: its headline, body and call to action.
 */
public class TemplateView extends FrameLayout {
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;
    private NativeTemplateStyle styles;

    /**
     * This two-argument constructor is the one Android calls when the view is inflated from XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new Button(context);
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        addView(column);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Each call overwrites the texts of the previous ad, so one view can be reused for a new ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}

// Stand-in for the Meta Audience Network MediaView: a plain FrameLayout, inflatable from XML,
// where the stub NativeAd puts an "Ad" text instead of media.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the IronSource SDK's banner view: the real SDK can't run under Robolectric.
// A plain FrameLayout that shows a TextView "Ad" once IronSource.loadBanner succeeds.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    final ISBannerSize size;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

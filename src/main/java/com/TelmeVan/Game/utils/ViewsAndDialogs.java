/*
 * pressOnClick sets a click listener that plays a short shrink-and-back scale animation around the
 * view's centre and passes the click on at once, so the action does not wait for the animation.
 * menuDialog uses the same press on the layout's menu button to open a dialog whose buttons share
 * the store link as text, open the store page, or close the dialog. The context builds the dialogs
 * and the activity starts the share and rate intents.
 */
package com.TelmeVan.Game.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.TelmeVan.Game.BuildConfig;
import com.TelmeVan.Game.R;

/**
 * Press animations for clickable views, and the menu dialog of the guide list.
 */
public class ViewsAndDialogs {
    private static final String PLAY_LINK = "https://play.google.com/store/apps/details?id=";
    private final Context context;
    private final Activity activity;

    public ViewsAndDialogs(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void clickAnimation(View view, View.OnClickListener listener) {
        // 0.95 shrinks the view to 95% of its size; clickAnimationBig uses 0.85 for a deeper
        // press.
        pressOnClick(view, 0.95f, listener);
    }

    public void clickAnimationBig(View view, View.OnClickListener listener) {
        pressOnClick(view, 0.85f, listener);
    }

    // Shrinks the view and back, then hands the click on.
    private void pressOnClick(View view, float scale, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            // The pivot is 0.5 of the view's own width and height, so the view shrinks toward its
            // centre.
            ScaleAnimation press = new ScaleAnimation(1f, scale, 1f, scale,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // The animation takes 100 ms down plus one reversed repeat of 100 ms back up, 200 ms
            // in all, and ends at full size.
            press.setDuration(100);
            press.setRepeatCount(1);
            press.setRepeatMode(Animation.REVERSE);
            v.startAnimation(press);
            // The listener runs as soon as the animation starts, not when it ends.
            listener.onClick(v);
        });
    }

    /**
     * The menu button in the given layout opens a dialog to share or rate the app.
     */
    public void menuDialog(View view) {
        clickAnimation(view.findViewById(R.id.menu), v -> {
            // A new dialog is built on every press of the menu button.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_menu);
            dialog.findViewById(R.id.share).setOnClickListener(s -> {
                Intent share = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, PLAY_LINK + BuildConfig.APPLICATION_ID);
                activity.startActivity(Intent.createChooser(share, null));
            });
            dialog.findViewById(R.id.rate).setOnClickListener(r -> {
                try {
                    // The market: scheme is tried first. If no installed app handles it, the
                    // ActivityNotFoundException leads to the store web page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_LINK + BuildConfig.APPLICATION_ID)));
                }
            });
            dialog.findViewById(R.id.close_menu).setOnClickListener(c -> dialog.dismiss());
            dialog.show();
        });
    }
}

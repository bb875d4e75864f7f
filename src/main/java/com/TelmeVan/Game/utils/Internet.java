/*
 * Tests whether an active network is connected, and shows a dialog with no title bar and a close
 * button when asked. Each call to showNoInternetDialog builds a new dialog.
 */
package com.TelmeVan.Game.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;

import com.TelmeVan.Game.R;

/**
 * Network check and the dialog shown when there is no network.
 */
public class Internet {
    private final Context context;

    public Internet(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as offline.
        return info != null && info.isConnected();
    }

    public void showNoInternetDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_internet);
        dialog.findViewById(R.id.close_no_internet).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}

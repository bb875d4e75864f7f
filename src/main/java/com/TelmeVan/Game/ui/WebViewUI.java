/*
 * Loads the "URL" extra in a WebView with JavaScript enabled. The plain WebViewClient keeps
 * navigation from tapped links inside this view instead of handing it to another app.
 */
package com.TelmeVan.Game.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.TelmeVan.Game.R;

/**
 * Loads the "URL" extra in a WebView; links open inside it.
 */
public class WebViewUI extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_web_view);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}

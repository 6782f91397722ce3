package com.bravirex.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

// The help screen: a web view on the page of the intent's "url", titled by its "title" when given.
public class HelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

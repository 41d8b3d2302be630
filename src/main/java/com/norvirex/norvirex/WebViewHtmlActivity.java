package com.norvirex.norvirex;

import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import utils.AppUtils;

/**
 * Shows a piece of HTML the caller already has ("extra_html") under the title "activity_title",
 * such as a contest's terms and conditions.
 */
public class WebViewHtmlActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("activity_title")) {
            setTitle(getIntent().getStringExtra("activity_title"));
        }
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.layNoInternet).setVisibility(View.GONE);
        webView = findViewById(R.id.webView);
        String html = getIntent().getStringExtra("extra_html");
        // Sent as base64 so '#' and '%' in the text are not read as URL syntax.
        webView.loadData(Base64.encodeToString((html == null ? "" : html).getBytes(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }
}

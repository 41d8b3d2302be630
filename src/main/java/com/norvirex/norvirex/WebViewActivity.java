/*
 * Loads one URL from the launching intent into an AdvancedWebView and switches among three views:
 * the web view, a progress bar and a no-internet layout. loadPage runs once from onCreate and
 * again on each retry tap. It checks connectivity first, then shows either the offline layout or
 * the web view with progress. The page callbacks hide the progress bar when a page finishes, or
 * swap back to the offline layout on an error, so retry always re-enters the same path. Back walks
 * the web view's history before the activity closes.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.binding.WebViewBinding;
import com.norvirex.android.view.AdvancedWebView;
import utils.AppUtils;

/**
 * The in-app browser: shows the page of the extra "extra_url" (activity_web_view), with the
 * progress bar while it loads and the no-internet view with a retry button when offline or the
 * page fails.
 */
public class WebViewActivity extends BaseActivity implements AdvancedWebView.AdvancedWebViewListener {

    /**
     * Set in onCreate before anything else runs; every view access below goes through it.
     */
    private WebViewBinding binding;
    /**
     * Null when the intent has no "extra_url"; loadPage then shows the web view and progress bar
     * but loads nothing.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        url = getIntent().getStringExtra("extra_url");
        // Registered before the first loadPage so the first page's start, finish and error
        // callbacks reach this activity.
        binding.webView.setListener(this, this);
        binding.btnTryAgain.setOnClickListener(v -> loadPage());
        loadPage();
    }

    private void loadPage() {
        // When offline, only the retry layout stays visible, and the early return means no load is
        // attempted.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.layNoInternet.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            return;
        }
        binding.layNoInternet.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // A null URL is skipped, leaving the progress bar visible because no finish or error
        // callback follows.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Hiding the web view lets the retry layout replace a failed page; a retry tap runs loadPage,
     * which makes the web view visible again.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        binding.progressBar.setVisibility(View.GONE);
        binding.layNoInternet.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {
        AdvancedWebView.handleDownload(this, url, suggestedFilename);
    }

    /**
     * Left empty, so a request for an external page has no effect here.
     */
    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the web view receives the same request
        // code, result code and data.
        binding.webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the web view has history, back only goes back one page; the activity closes and
        // plays its exit transition only when there is no page to return to.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
        AppUtils.applyActivityTransition(this, false);
    }
}

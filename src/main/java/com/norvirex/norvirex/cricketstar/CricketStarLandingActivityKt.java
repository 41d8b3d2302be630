/*
 * Shows the cricket star landing page. On create it sets up a JavaScript-enabled WebView, wires
 * the next and retry buttons, and requests screen data; LandingCallback stores the result in
 * pageData and loads its web page URL. The next button sends a logged-in user, by the registration
 * progress flag in pageData, to the QR screen, to the registration-completed screen or, after an
 * age check against the current user's DOB, to the player info screen. Inside the WebView the
 * inner clients send mailto and tel links to other apps, load other URLs through showPage and show
 * the no-internet layout when offline. The screen-data call is tagged so onStop can cancel it, and
 * a language toggle sends it again.
 */
package com.norvirex.norvirex.cricketstar;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.BlobUrlHelper;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.norvirex.norvirex.user.ViewQRActivityKt;

import androidx.appcompat.app.AlertDialog;

import app.binding.CricketStarLandingBinding;


import logging.Logger;

import app.api.ApiClient;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;
import utils.ToastUtils;

import java.util.Date;

/**
 * Implements AdvancedWebViewListener so the WebView reports download requests here; the page,
 * error and external-request callbacks of that listener do nothing.
 */
public final class CricketStarLandingActivityKt extends BaseActivity implements AdvancedWebView.AdvancedWebViewListener {

    /**
     * Set in onCreate before any other setup; the repeated null checks in later methods throw with
     * the name "binding" if it is read before then.
     */
    public CricketStarLandingBinding binding;

    /**
     * Filled by LandingCallback from the screen-data response and null until then; each reader
     * treats a missing pageData or field as 0 or null.
     */
    public CricketStarLandingPageData pageData;

    public String webUrl;

    /**
     * Request code for both registration screens; onActivityResult uses it to tell their results
     * apart from results passed on to the WebView.
     */
    public final int requestCode = 1;

    /**
     * Analytics source taken from the isFromSource extra in initWebView; stays empty when the
     * extra is absent.
     */
    public String fromSource = "";

    /**
     * Routes a next-button click. A missing pageData or flag counts as 0. A logged-out user gets a
     * login toast. Flag 5 opens the QR screen. Any other flag of 2 or more opens the completed
     * screen, and below 2 runs the age check. For example, flag 3 or 6 opens the completed screen,
     * and a null flag goes on to the age check.
     */
    public static final void handleRegisterClick(CricketStarLandingActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if ( NorviRex.getInstance().isLoggedOut()) {
            String loginMes = activity.getString(R.string.please_login_msg);
            Intrinsics.checkNotNullExpressionValue(loginMes, "getString(R.string.please_login_msg)");
            ToastUtils.showToast(activity, loginMes);
        } else {
            Integer progressFlag = (activity.pageData != null) ? activity.pageData.getRegistrationProgressFlag() : null;
            if ((progressFlag != null ? progressFlag.intValue() : 0) == 5) {
                Intent barCodeintent = new Intent(activity, ViewQRActivityKt.class);
                // The QR screen gets the scan type RR_CRICKET_STAR plus the cricket star id, QR
                // URL and QR note from pageData, each null when pageData is null.
                barCodeintent.putExtra("barcodeScanType", "RR_CRICKET_STAR");
                barCodeintent.putExtra("cricket_star_user_id", activity.pageData != null ? activity.pageData.getCricketStarId() : null);
                barCodeintent.putExtra("barcodeScanURL", activity.pageData != null ? activity.pageData.getQrCodeUrl() : null);
                barCodeintent.putExtra("barcodeNote", activity.pageData != null ? activity.pageData.getQrCodeNote() : null);
                activity.startActivity(barCodeintent);
                AppUtils.applyActivityTransition(activity, true);
            } else {
                Integer currentProgressFlag = (activity.pageData != null) ? activity.pageData.getRegistrationProgressFlag() : null;
                if ((currentProgressFlag != null ? currentProgressFlag.intValue() : 0) >= 2) {
                    Intent intent = new Intent(activity, CricketStarRegistrationCompletedActivityKt.class);
                    intent.putExtra("cricket_star_data", activity.pageData);
                    // Both registration screens are started for a result with requestCode, so a
                    // RESULT_OK from either one also finishes this screen (see onActivityResult).
                    activity.startActivityForResult(intent, activity.requestCode);
                    AppUtils.applyActivityTransition(activity, true);
                } else {
                    if (activity.isAgeEligible()) {
                        Intent nextIntent = new Intent(activity, CricketStarPlayerInfoActivityKt.class);
                        nextIntent.putExtra("cricket_star_data", activity.pageData);
                        activity.startActivityForResult(nextIntent, activity.requestCode);
                        AppUtils.applyActivityTransition(activity, true);

                        try {
                            // Logged only after the screen has been started; any exception from
                            // analytics is caught and printed.
                            AnalyticsTracker.getInstance(activity).logEvent("entering_trial");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // String.valueOf turns a missing pageData or minimum age into the text
                        // "null" in this message.
                        String minAgeText = String.valueOf(activity.pageData != null ? activity.pageData.getMinAge() : null);
                        Object[] formatArgs = new Object[]{minAgeText};
                        String string = activity.getString(R.string.cric_star_age_msg, formatArgs);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cric_…eData?.minAge.toString())");
                        ToastUtils.showToast(activity, string);
                    }
                }
            }
        }
    }

    /**
     * When the network is back, reloads whatever URL the WebView currently holds. Offline, it
     * toasts and shows the no-internet layout in place of the WebView.
     */
    public static final void handleRetryClick(CricketStarLandingActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (AppUtils.isNetworkAvailable(activity)) {
            AdvancedWebView webView = activity.binding.webView;
            activity.showPage(webView, activity.binding.webView.getUrl());
        } else {
            String msg = activity.getString(R.string.alert_no_internet_found);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.alert_no_internet_found)");
            ToastUtils.showToast(activity, msg);
            activity.binding.layNoInternet.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after binding is set. It logs the landing visit with fromSource, enables
     * JavaScript, DOM storage and script-opened windows, then attaches the two inner clients and
     * this activity as the AdvancedWebView listener.
     */
    public final void initWebView() {
        if (getIntent() != null && getIntent().hasExtra("isFromSource")) {
            this.fromSource = getIntent().getExtras() != null ? getIntent().getExtras().getString("isFromSource", "") : null;
        }

        try {
            AnalyticsTracker.getInstance(this).logEvent("ckt_landing_page_visit", "source", this.fromSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CricketStarLandingBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Windows that scripts open still pass through MyWebChromeClient.onCreateWindow, which
        // uses the default handling.
        currentBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.getSettings().setJavaScriptEnabled(true);
        currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.getSettings().setDomStorageEnabled(true);
        currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.setWebViewClient(new LandingWebViewClient());
        currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.setWebChromeClient(new MyWebChromeClient());
        currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.setListener(this, this);
    }

    /**
     * Anonymous listeners call the static handlers with this activity, so those handlers reach
     * binding and pageData through it.
     */
    public final void setClickListeners() {
        CricketStarLandingActivityKt activity = this;
        CricketStarLandingBinding currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.btnNext.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                CricketStarLandingActivityKt.handleRegisterClick(activity, clickedView);
            }
        }));

        currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.btnTryAgain.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                CricketStarLandingActivityKt.handleRetryClick(activity, clickedView);
            }
        }));
    }

    /**
     * True when the user is at least the minimum age (18 if page data gives none). A logged-in
     * user with no DOB set always passes.
     */
    public final boolean isAgeEligible() {
        // The unset-DOB check runs before parsing, since the null check below throws if parsing
        // gives null.
        if (!NorviRex.getInstance().isLoggedOut() && AppUtils.isDobUnset(NorviRex.getInstance().getCurrentUser().getDob())) {
            return true;
        }
        // The date is read with the yyyy-MM-dd pattern, and the age comes from ToastUtils.getAge.
        // That age is computed once for the log line and again for the comparison.
        Date birthdate = AppUtils.parseDate(NorviRex.getInstance().getCurrentUser().getDob(), "yyyy-MM-dd");
        String dob = NorviRex.getInstance().getCurrentUser().getDob();
        Intrinsics.checkNotNullExpressionValue(birthdate, "date");
        Logger.log("dateeee --- " + dob + "  " + ToastUtils.getAge(birthdate));
        int age = ToastUtils.getAge(birthdate);
        // For example, if the page data gives a minimum age of 16, a user aged 15 is refused and a
        // user aged 16 passes.
        Integer pageMinAge = this.pageData != null ? this.pageData.getMinAge() : null;
        // Falls back to 18 when the page data gives no minimum age
        int minAge = pageMinAge != null ? pageMinAge.intValue() : 18;
        // With a minimum of 18, a user aged exactly 18 may take part.
        return age >= minAge;
    }

    /**
     * Shows a progress dialog and queues the screen-data call with the device id, access token and
     * current language code. LandingCallback dismisses the dialog and applies the result. The tag
     * is the one onStop passes to ApiClient.cancel.
     */
    public final void loadScreenData() {
        Dialog progressDialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getCricStarScreenData", NorviRex.apiService.getCricStarScreenData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), AppUtils.getCurrentLanguageCode(this)),
                new LandingCallback(progressDialog, this));
    }

    /**
     * Hides the no-internet layout and shows the WebView before loading, so a retry or callback
     * load replaces the offline state. A null URL fails its null check after the layout change,
     * and nothing is loaded.
     */
    public final void showPage(WebView webView, String url) {
        binding.layNoInternet.setVisibility(View.GONE);
        Intrinsics.checkNotNull(webView);
        webView.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(url);
        webView.loadUrl(url);
    }

    /**
     * A URL starting with blob is converted by BlobUrlHelper and the result is loaded in the
     * WebView. Any other URL goes to AdvancedWebView.handleDownload, and a toast appears only when
     * that call reports that the download started.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        Intrinsics.checkNotNull(url);
        if (url.startsWith("blob")) {
            this.binding.webView.loadUrl(BlobUrlHelper.convertBlob(url));
        } else {
            boolean downloadStarted = AdvancedWebView.handleDownload(this, url, suggestedFilename);
            if (downloadStarted) {
                AppUtils.showToast(this, "Download Started", 2, true);
            }
        }

    }

    /**
     * Listener page events are ignored here; the progress bar is driven by LandingWebViewClient.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    /**
     * RESULT_OK from this screen's own request finishes it with RESULT_OK. Any other request
     * code is passed to the WebView, for example file chooser results. Non-OK results for this
     * screen's own request are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, request 1 with RESULT_CANCELED matches neither branch and is dropped, while
        // request 2 with any result code reaches the WebView.
        if (resultCode == RESULT_OK || requestCode != this.requestCode) {
            if (requestCode == this.requestCode) {
                this.setResult(RESULT_OK);
                this.finish();
            } else {
                CricketStarLandingBinding currentBinding = this.binding;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }

                currentBinding.webView.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: binding must exist before initWebView and setClickListeners, and the data
        // load comes last so its callback finds the WebView and the next button ready.
        super.onCreate(savedInstanceState);
        this.binding = CricketStarLandingBinding.inflate(this.getLayoutInflater());
        CricketStarLandingBinding currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        this.setContentView(currentBinding.getRoot());
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.initWebView();
        this.setClickListeners();
        this.loadScreenData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Inflates menu_hindi and makes its language action visible.
        this.getMenuInflater().inflate(R.menu.menu_hindi, menu);
        menu.findItem(R.id.action_lang).setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // BACK moves back through the WebView history first, and the activity
        // handles it only when there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BACK) && keyCode == KeyEvent.KEYCODE_BACK) {
            CricketStarLandingBinding currentBinding = this.binding;
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            if (currentBinding.webView.canGoBack()) {
                currentBinding = this.binding;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }

                currentBinding.webView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes through AppUtils.finishActivity. The language action toggles the guide
        // language, relabels the item and reloads the screen data in the new language. Both cases
        // still reach the superclass.
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_lang) {
                AppUtils.toggleGuideLanguage(this);
                item.setTitle(AppUtils.getLocalizedString(this, R.string.hindi));
                this.loadScreenData();
            }
        } else {
            AppUtils.finishActivity(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels by the same tag that loadScreenData queued the call with.
        super.onStop();
        ApiClient.cancel("getCricStarScreenData");
    }

    /**
     * With an action bar, the title is wrapped in a span with the Roboto Slab regular font and
     * also passed to AppUtils.setActionBarTitle; without one, the plain title goes to the
     * platform.
     */
    @Override
    public void setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (this.getSupportActionBar() != null) {
            SpannableString customSpan = new SpannableString(title);
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(this, this.getString(R.string.font_roboto_slab_regular));
            // The span covers the whole title.
            customSpan.setSpan(typefaceSpan, 0, customSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setTitle(customSpan);
            AppUtils.setActionBarTitle(customSpan.toString(), this.getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }

    }

    /**
     * Static accessors through which LandingCallback and the inner clients reach the binding, the
     * URL and showPage.
     */
    public static final CricketStarLandingBinding getBinding(CricketStarLandingActivityKt activity) {
        return activity.binding;
    }

    public static final String getWebUrl(CricketStarLandingActivityKt activity) {
        return activity.webUrl;
    }

    public static final void showPage(CricketStarLandingActivityKt activity, WebView webView, String url) {
        activity.showPage(webView, url);
    }

    /**
     * LandingCallback stores the parsed response through setPageData, and handleRegisterClick and
     * the callback read it back.
     */
    public final CricketStarLandingPageData getPageData() {
        return pageData;
    }

    public final void setPageData(CricketStarLandingPageData pageData) {
        this.pageData = pageData;
    }

    /**
     * The system back press finishes through AppUtils.finishActivity; WebView history is walked
     * only in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }

    /**
     * Shows the progress bar while a page loads and hides it when the page finishes.
     */
    public final class LandingWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            CricketStarLandingActivityKt.getBinding(CricketStarLandingActivityKt.this).progressBar.setVisibility(View.GONE);
            Logger.log("URL is finish " + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            CricketStarLandingActivityKt.getBinding(CricketStarLandingActivityKt.this).progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(error, "error");

            // Leaves the certificate error to the platform and tells the user the page could not be loaded
            super.onReceivedSslError(view, handler, error);
            // The invalid-certificate toast is skipped once the activity is finishing.
            if (!CricketStarLandingActivityKt.this.isFinishing()) {
                String msg = CricketStarLandingActivityKt.this.getString(R.string.notification_error_ssl_cert_invalid);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.notification_error_ssl_cert_invalid)");
                ToastUtils.showToast(CricketStarLandingActivityKt.this, msg);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null) {
                Uri uri = Uri.parse(url);
                Logger.log("URL is " + url);
                if (AppUtils.isNetworkAvailable(CricketStarLandingActivityKt.this)) {
                    if (url.startsWith("mailto:")) {
                        CricketStarLandingActivityKt.this.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(url)));
                    } else if (url.startsWith("tel:")) {
                        CricketStarLandingActivityKt.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                    } else {
                        String uriText = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uriText, "uri.toString()");
                        if (!uriText.contains("medium://")) {
                            CricketStarLandingActivityKt.showPage(CricketStarLandingActivityKt.this, view, url);
                        }
                    }
                } else {
                    CricketStarLandingActivityKt activity = CricketStarLandingActivityKt.this;
                    String msg = activity.getString(R.string.alert_no_internet_found);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.alert_no_internet_found)");
                    ToastUtils.showToast(activity, msg);
                    CricketStarLandingActivityKt.getBinding(activity).layNoInternet.setVisibility(View.VISIBLE);
                    CricketStarLandingActivityKt.getBinding(activity).webView.setVisibility(View.GONE);
                }
            }
            return true;
        }

        /**
         * Like the String overload, the mailto and tel checks and the fallback load use the
         * request URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "view");
            Uri uri = request != null ? request.getUrl() : null;
            Logger.log("URL is " + uri);
            // Unlike the String overload, a tel link here also logs a help-line analytics event.
            if (AppUtils.isNetworkAvailable(CricketStarLandingActivityKt.this)) {
                String currentUrl = String.valueOf(uri);
                Intrinsics.checkNotNull(currentUrl);
                if (currentUrl.startsWith("mailto:")) {
                    CricketStarLandingActivityKt.this.startActivity(new Intent("android.intent.action.SENDTO",
                            uri));
                } else {
                    String phoneUrl = String.valueOf(uri);
                    Intrinsics.checkNotNull(phoneUrl);
                    if (phoneUrl.startsWith("tel:")) {
                        CricketStarLandingActivityKt.this.startActivity(new Intent("android.intent.action.DIAL",
                                uri));

                        try {
                            AnalyticsTracker.getInstance(CricketStarLandingActivityKt.this).logEvent("web_view_call_help_line");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (!String.valueOf(uri).contains("medium://")) {
                        CricketStarLandingActivityKt.showPage(CricketStarLandingActivityKt.this, view, String.valueOf(uri));
                    }
                }
            } else {
                CricketStarLandingActivityKt activity = CricketStarLandingActivityKt.this;
                String msg = activity.getString(R.string.alert_no_internet_found);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.alert_no_internet_found)");
                ToastUtils.showToast(activity, msg);
                CricketStarLandingActivityKt.getBinding(activity).layNoInternet.setVisibility(View.VISIBLE);
                CricketStarLandingActivityKt.getBinding(activity).webView.setVisibility(View.GONE);
            }
            return true;
        }
    }

    /**
     * Answers JavaScript dialogs without showing any UI, so the page is not kept waiting on a
     * dialog. Window creation uses the default handling, which returns false, so no new window is
     * created.
     */
    public final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
            Logger.log("WEB VIEW onCreateWindow");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        /**
         * The alert is only logged and confirmed at once; no dialog is shown.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(result, "result");
            Logger.log("WEB VIEW onJsAlert" + message);
            result.confirm();
            return true;
        }

        /**
         * The prompt is only logged and cancelled; no dialog is shown.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
            Intrinsics.checkNotNullParameter(result, "result");
            Logger.log("WEB VIEW onJsPrompt" + message);
            result.cancel();
            return true;
        }
    }

}

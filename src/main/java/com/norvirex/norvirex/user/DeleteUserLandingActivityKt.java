package com.norvirex.norvirex.user;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.binding.DeleteAccountLandingBinding;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.BlobUrlHelper;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;


import logging.Logger;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiConstants;

/**
 * Activity that hosts the page and also acts as the AdvancedWebView listener; setupWebView
 * registers it with setListener(this, this), so downloads and page events arrive in the override
 * methods below.
 */
public final class DeleteUserLandingActivityKt extends BaseActivity implements AdvancedWebView.AdvancedWebViewListener {
    /**
     * Assigned once in onCreate from DeleteAccountLandingBinding.inflate. Each read checks it for
     * null and throws UninitializedPropertyAccessException, so any method that touches the views
     * fails if it runs before onCreate sets this field.
     */
    public DeleteAccountLandingBinding binding;
    /**
     * Request code compared in onActivityResult. A RESULT_OK carrying this value (1) finishes the
     * activity. Any other code with RESULT_OK is handed to the WebView instead.
     */
    public final int successRequestCode = 1;
    /**
     * Starts as the empty string. setupWebView overwrites it from the "isFromSource" intent extra,
     * and getString falls back to the empty string when the key maps to no string value.
     */
    public String fromSource = "";

    /**
     * Inner (non-static) client, so it can reach the activity's binding, loadPage and isFinishing.
     * Both shouldOverrideUrlLoading overloads return true, so the WebView never follows a link on
     * its own. Every page load goes through loadPage or an external intent.
     */
    public final class DeleteUserWebViewClient extends WebViewClient {
        public DeleteUserWebViewClient() {
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            DeleteAccountLandingBinding deleteAccountLandingBinding = DeleteUserLandingActivityKt.this.binding;
            if (deleteAccountLandingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                deleteAccountLandingBinding = null;
            }
            View progressBar = deleteAccountLandingBinding.progressBar;
            Intrinsics.checkNotNull(progressBar);
            progressBar.setVisibility(View.GONE);
            Logger.debug("URL is finish " + url);
            super.onPageFinished(view, url);
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            DeleteAccountLandingBinding deleteAccountLandingBinding = DeleteUserLandingActivityKt.this.binding;
            if (deleteAccountLandingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                deleteAccountLandingBinding = null;
            }
            View view = deleteAccountLandingBinding.progressBar;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.VISIBLE);
            super.onPageStarted(webView, url, bitmap);
        }

        /**
         * Cancels the pending SSL handler so the WebView abandons the load. The dialog and button
         * index are ignored.
         */
        public static final void cancelSslHandler(SslErrorHandler handler, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(handler, "$handler");
            handler.cancel();
        }

        /**
         * Target of the dialog's Cancel button in onReceivedSslError. Cancelling the handler makes
         * the WebView stop loading the page whose certificate failed.
         */
        public static final void onSslErrorCancelClick(SslErrorHandler handler, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(handler, "$handler");
            handler.cancel();
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(error, "error");
            AlertDialog.Builder builder = new AlertDialog.Builder(DeleteUserLandingActivityKt.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    DeleteUserLandingActivityKt.DeleteUserWebViewClient.onSslErrorCancelClick(handler, dialogInterface, which);
                }
            });
            Dialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            // A dialog cannot be shown on an activity that is finishing, so the handler is
            // cancelled directly in that case. This way the request never waits on a dialog that
            // will not appear.
            if (!DeleteUserLandingActivityKt.this.isFinishing()) {
                dialog.show();
            } else {
                handler.cancel();
            }
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Intrinsics.checkNotNullParameter(webView, "view");
            Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
            Logger.debug("URL is " + url);
            DeleteAccountLandingBinding deleteAccountLandingBinding = null;
            // The network check comes before any scheme test, so even mailto and tel links show
            // the offline screen when there is no connection.
            if (AppUtils.isNetworkAvailable(DeleteUserLandingActivityKt.this)) {
                // A mailto: link opens an ACTION_SENDTO intent with the same Uri, which lets a
                // mail app compose to that address.
                if (String.valueOf(url).startsWith("mailto:")) {
                    DeleteUserLandingActivityKt.this.startActivity(new Intent("android.intent.action.SENDTO", url));
                } else if (String.valueOf(url).startsWith("tel:")) {
                    DeleteUserLandingActivityKt deleteUserLandingActivityKt2 = DeleteUserLandingActivityKt.this;
                    deleteUserLandingActivityKt2.startActivity(new Intent("android.intent.action.DIAL", url));
                    try {
                        AnalyticsTracker.getInstance(deleteUserLandingActivityKt2).logEvent("web_view_call_help_line");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!String.valueOf(url).startsWith("medium://")) {
                    DeleteUserLandingActivityKt.this.loadPage(webView, String.valueOf(url));
                }
            } else {
                // Offline branch: toast the no-internet message, show layNoInternet and hide the
                // WebView. loadPage, reached later through Try Again, reverses both visibility
                // changes.
                DeleteUserLandingActivityKt deleteUserLandingActivityKt3 = DeleteUserLandingActivityKt.this;
                String string = deleteUserLandingActivityKt3.getString(R.string.alert_no_internet_found);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_no_internet_found)");
                ToastUtils.showToast(deleteUserLandingActivityKt3, string);
                DeleteAccountLandingBinding deleteAccountLandingBinding2 = DeleteUserLandingActivityKt.this.binding;
                if (deleteAccountLandingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    deleteAccountLandingBinding2 = null;
                }
                deleteAccountLandingBinding2.layNoInternet.setVisibility(View.VISIBLE);
                DeleteAccountLandingBinding deleteAccountLandingBinding3 = DeleteUserLandingActivityKt.this.binding;
                if (deleteAccountLandingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    deleteAccountLandingBinding = deleteAccountLandingBinding3;
                }
                deleteAccountLandingBinding.webView.setVisibility(View.GONE);
            }
            return true;
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url != null) {
                Uri uri = Uri.parse(url);
                DeleteAccountLandingBinding deleteAccountLandingBinding = null;
                Logger.debug("URL is " + url);
                if (AppUtils.isNetworkAvailable(DeleteUserLandingActivityKt.this)) {
                    if (url.startsWith("mailto:")) {
                        DeleteUserLandingActivityKt.this.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(url)));
                    } else if (url.startsWith("tel:")) {
                        DeleteUserLandingActivityKt.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                    } else {
                        // The scheme test uses the parsed Uri's string form, while the mail and
                        // phone tests above use the raw url text.
                        String uriString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                        if (!uriString.startsWith("medium://")) {
                            DeleteUserLandingActivityKt.this.loadPage(webView, url);
                        }
                    }
                } else {
                    DeleteUserLandingActivityKt deleteUserLandingActivityKt3 = DeleteUserLandingActivityKt.this;
                    String string = deleteUserLandingActivityKt3.getString(R.string.alert_no_internet_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_no_internet_found)");
                    ToastUtils.showToast(deleteUserLandingActivityKt3, string);
                    DeleteAccountLandingBinding deleteAccountLandingBinding2 = DeleteUserLandingActivityKt.this.binding;
                    if (deleteAccountLandingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        deleteAccountLandingBinding2 = null;
                    }
                    View noInternetLayout = deleteAccountLandingBinding2.layNoInternet;
                    Intrinsics.checkNotNull(noInternetLayout);
                    noInternetLayout.setVisibility(View.VISIBLE);
                    DeleteAccountLandingBinding deleteAccountLandingBinding3 = DeleteUserLandingActivityKt.this.binding;
                    if (deleteAccountLandingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        deleteAccountLandingBinding = deleteAccountLandingBinding3;
                    }
                    View pageWebView = deleteAccountLandingBinding.webView;
                    Intrinsics.checkNotNull(pageWebView);
                    pageWebView.setVisibility(View.GONE);
                }
            }
            return true;
        }
    }

    /**
     * Chrome client that logs window requests and answers page dialogs itself, without showing any
     * UI of its own.
     */
    public final class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {
        }

        @Override // android.webkit.WebChromeClient
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
            Logger.debug("WEB VIEW onCreateWindow");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override // android.webkit.WebChromeClient
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(result, "result");
            Logger.debug("WEB VIEW onJsAlert" + message);
            result.confirm();
            return true;
        }

        @Override // android.webkit.WebChromeClient
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
            Intrinsics.checkNotNullParameter(result, "result");
            Logger.debug("WEB VIEW onJsPrompt" + message);
            result.cancel();
            return true;
        }
    }

    /**
     * Wires the three buttons. It must run after onCreate has assigned binding. Each listener
     * forwards to a static helper with the activity as its first argument.
     */
    public final void bindClickListeners() {
        DeleteAccountLandingBinding deleteAccountLandingBinding = this.binding;
        DeleteAccountLandingBinding deleteAccountLandingBinding2 = null;
        if (deleteAccountLandingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding = null;
        }
        deleteAccountLandingBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DeleteUserLandingActivityKt.onNextClick(DeleteUserLandingActivityKt.this, view);
            }
        });
        DeleteAccountLandingBinding deleteAccountLandingBinding3 = this.binding;
        if (deleteAccountLandingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding3 = null;
        }
        deleteAccountLandingBinding3.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DeleteUserLandingActivityKt.onCancelClick(DeleteUserLandingActivityKt.this, view);
            }
        });
        DeleteAccountLandingBinding deleteAccountLandingBinding4 = this.binding;
        if (deleteAccountLandingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deleteAccountLandingBinding2 = deleteAccountLandingBinding4;
        }
        deleteAccountLandingBinding2.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DeleteUserLandingActivityKt.onTryAgainClick(DeleteUserLandingActivityKt.this, view);
            }
        });
    }

    /**
     * Shows a new InfoDialogFragment through the support fragment manager. This activity does
     * nothing more itself; success comes back later through onActivityResult.
     */
    public static final void onNextClick(DeleteUserLandingActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        InfoDialogFragment newInstance = InfoDialogFragment.Companion.newInstance();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        newInstance.show(supportFragmentManager, newInstance.getTag());
    }

    /**
     * Goes through this class's onBackPressed override, which finishes the activity with
     * AppUtils.finishActivity.
     */
    public static final void onCancelClick(DeleteUserLandingActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    /**
     * Retries the page the WebView already holds. When online, loadPage reloads webView.getUrl(),
     * and loadPage also hides the no-internet layout and shows the WebView again. When still
     * offline, it repeats the toast and the same visibility swap as the link handlers.
     */
    public static final void onTryAgainClick(DeleteUserLandingActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DeleteAccountLandingBinding deleteAccountLandingBinding = null;
        if (AppUtils.isNetworkAvailable(activity)) {
            DeleteAccountLandingBinding deleteAccountLandingBinding2 = activity.binding;
            if (deleteAccountLandingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                deleteAccountLandingBinding2 = null;
            }
            // advancedWebView and webView below read the same binding field, so both name the
            // single WebView in the layout.
            AdvancedWebView advancedWebView = deleteAccountLandingBinding2.webView;
            DeleteAccountLandingBinding deleteAccountLandingBinding3 = activity.binding;
            if (deleteAccountLandingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                deleteAccountLandingBinding = deleteAccountLandingBinding3;
            }
            WebView webView = deleteAccountLandingBinding.webView;
            Intrinsics.checkNotNull(webView);
            activity.loadPage(advancedWebView, webView.getUrl());
            return;
        }
        String string = activity.getString(R.string.alert_no_internet_found);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_no_internet_found)");
        ToastUtils.showToast(activity, string);
        DeleteAccountLandingBinding deleteAccountLandingBinding4 = activity.binding;
        if (deleteAccountLandingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding4 = null;
        }
        deleteAccountLandingBinding4.layNoInternet.setVisibility(View.VISIBLE);
        DeleteAccountLandingBinding deleteAccountLandingBinding5 = activity.binding;
        if (deleteAccountLandingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deleteAccountLandingBinding = deleteAccountLandingBinding5;
        }
        WebView webView2 = deleteAccountLandingBinding.webView;
        Intrinsics.checkNotNull(webView2);
        webView2.setVisibility(View.GONE);
    }

    /**
     * Single entry point for page loads here. It clears the offline state by hiding layNoInternet
     * and showing the WebView, then calls loadUrl. A null webView or url makes checkNotNull throw
     * a NullPointerException before anything loads.
     */
    public final void loadPage(WebView webView, String url) {
        DeleteAccountLandingBinding deleteAccountLandingBinding = this.binding;
        if (deleteAccountLandingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding = null;
        }
        deleteAccountLandingBinding.layNoInternet.setVisibility(View.GONE);
        Intrinsics.checkNotNull(webView);
        webView.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(url);
        webView.loadUrl(url);
    }

    /**
     * Configures the WebView before the first load. It reads the source extra, sets the styled
     * title, enables JavaScript, automatic window opening and DOM storage, then installs both
     * clients. Last, it registers this activity as the AdvancedWebView listener.
     */
    public final void setupWebView() {
        Bundle extras;
        if (getIntent() != null && getIntent().hasExtra("isFromSource")) {
            Intent intent = getIntent();
            // The extra is read only when the intent has it. When the extras bundle is missing,
            // the expression yields null and fromSource becomes null.
            this.fromSource = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getString("isFromSource", "");
        }
        String string = getString(R.string.delete_account);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_account)");
        // Calls this class's setTitle override, so the title gets the custom typeface whenever an
        // action bar exists.
        setTitle(string);
        DeleteAccountLandingBinding deleteAccountLandingBinding = this.binding;
        DeleteAccountLandingBinding deleteAccountLandingBinding2 = null;
        if (deleteAccountLandingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding = null;
        }
        deleteAccountLandingBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        DeleteAccountLandingBinding deleteAccountLandingBinding3 = this.binding;
        if (deleteAccountLandingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding3 = null;
        }
        deleteAccountLandingBinding3.webView.getSettings().setJavaScriptEnabled(true);
        DeleteAccountLandingBinding deleteAccountLandingBinding4 = this.binding;
        if (deleteAccountLandingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding4 = null;
        }
        deleteAccountLandingBinding4.webView.getSettings().setDomStorageEnabled(true);
        DeleteAccountLandingBinding deleteAccountLandingBinding5 = this.binding;
        if (deleteAccountLandingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding5 = null;
        }
        deleteAccountLandingBinding5.webView.setWebViewClient(new DeleteUserWebViewClient());
        DeleteAccountLandingBinding deleteAccountLandingBinding6 = this.binding;
        if (deleteAccountLandingBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deleteAccountLandingBinding6 = null;
        }
        deleteAccountLandingBinding6.webView.setWebChromeClient(new MyWebChromeClient());
        DeleteAccountLandingBinding deleteAccountLandingBinding7 = this.binding;
        if (deleteAccountLandingBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deleteAccountLandingBinding2 = deleteAccountLandingBinding7;
        }
        deleteAccountLandingBinding2.webView.setListener(this, this);
    }

    @Override // com.norvirex.android.view.AdvancedWebView.AdvancedWebViewListener
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        Intrinsics.checkNotNull(url);
        DeleteAccountLandingBinding deleteAccountLandingBinding = null;
        // Blob URLs are handed back to the page through a script instead of the download handler
        if (url.startsWith("blob")) {
            DeleteAccountLandingBinding deleteAccountLandingBinding2 = this.binding;
            if (deleteAccountLandingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                deleteAccountLandingBinding = deleteAccountLandingBinding2;
            }
            WebView webView = deleteAccountLandingBinding.webView;
            Intrinsics.checkNotNull(webView);
            // The script from BlobUrlHelper.convertBlob is loaded into the same WebView, so the
            // page stays as it is while the blob is processed.
            webView.loadUrl(BlobUrlHelper.convertBlob(url));
            return;
        }
        if (AdvancedWebView.handleDownload(this, url, suggestedFilename)) {
            AppUtils.showToast(this, "Download Started", 2, true);
        }
    }

    @Override // com.norvirex.android.view.AdvancedWebView.AdvancedWebViewListener
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override // com.norvirex.android.view.AdvancedWebView.AdvancedWebViewListener
    public void onPageFinished(String url) {
    }

    @Override // com.norvirex.android.view.AdvancedWebView.AdvancedWebViewListener
    public void onExternalPageRequest(String url) {
    }

    @Override // com.norvirex.android.view.AdvancedWebView.AdvancedWebViewListener
    public void onPageStarted(String url, Bitmap bitmap) {
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        DeleteAccountLandingBinding deleteAccountLandingBinding = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == this.successRequestCode) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            DeleteAccountLandingBinding deleteAccountLandingBinding2 = this.binding;
            if (deleteAccountLandingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                deleteAccountLandingBinding = deleteAccountLandingBinding2;
            }
            AdvancedWebView advancedWebView = deleteAccountLandingBinding.webView;
            Intrinsics.checkNotNull(advancedWebView);
            advancedWebView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DeleteAccountLandingBinding inflate = DeleteAccountLandingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        DeleteAccountLandingBinding deleteAccountLandingBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setupWebView();
        bindClickListeners();
        DeleteAccountLandingBinding deleteAccountLandingBinding2 = this.binding;
        if (deleteAccountLandingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deleteAccountLandingBinding = deleteAccountLandingBinding2;
        }
        loadPage(deleteAccountLandingBinding.webView, ApiConstants.BASE_URL + "/static-content/delete-white-label-user-consent");
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DeleteAccountLandingBinding deleteAccountLandingBinding = null;
        // The back key first steps back through the WebView history and only leaves the activity
        // when there is no page to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DeleteAccountLandingBinding deleteAccountLandingBinding2 = this.binding;
            if (deleteAccountLandingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                deleteAccountLandingBinding2 = null;
            }
            WebView webView = deleteAccountLandingBinding2.webView;
            Intrinsics.checkNotNull(webView);
            if (webView.canGoBack()) {
                DeleteAccountLandingBinding deleteAccountLandingBinding3 = this.binding;
                if (deleteAccountLandingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    deleteAccountLandingBinding = deleteAccountLandingBinding3;
                }
                WebView webView2 = deleteAccountLandingBinding.webView;
                Intrinsics.checkNotNull(webView2);
                webView2.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_lang) {
                AppUtils.toggleGuideLanguage(this);
                item.setTitle(AppUtils.getLocalizedString(this, R.string.hindi));
            }
        } else {
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // android.app.Activity
    public void setTitle(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "title");
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(charSequence);
            // The typeface covers the whole title, from 0 to its length.
            spannableString.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle(spannableString);
            AppUtils.setActionBarTitle(spannableString.toString(), getSupportActionBar(), this);
            return;
        }
        super.setTitle(charSequence);
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
    }
}

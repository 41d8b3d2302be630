/*
 * Wraps a WebView so that it keeps its own forwarding clients installed, reports page events to
 * one listener and then passes each callback on to whatever client the caller set. init installs
 * ForwardingWebViewClient and ForwardingWebChromeClient through super, because the overridden
 * setters only store the caller's clients in customWebViewClient and customWebChromeClient.
 * Downloads reach the listener with a guessed filename, and the static handleDownload can save
 * them. For uploads, onShowFileChooser keeps the page's callback in fileUploadCallback and starts
 * a chooser on the activity given to setListener. The host activity must pass its onActivityResult
 * on to this view so that the callback is answered.
 */
package com.norvirex.android.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Web view with JavaScript on that reports page starts, page ends, errors and download requests
 * to one listener, lets the page pick files to upload (the result comes back through
 * onActivityResult) and can hand downloads to the system download manager. Web view and chrome
 * clients set by the caller still receive their callbacks.
 */
public class AdvancedWebView extends WebView {

    /** Page and download events of an AdvancedWebView. */
    public interface AdvancedWebViewListener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        /**
         * Called only for errors on the main frame; failures of images, scripts and other
         * subresources are filtered out before they get here.
         */
        void onPageError(int errorCode, String description, String failingUrl);

        /**
         * Called only while a listener is set; suggestedFilename comes from URLUtil.guessFileName,
         * which works from the URL, the Content-Disposition header and the MIME type.
         */
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Tags the chooser launched in onShowFileChooser so that onActivityResult can tell its result
     * apart from the host activity's other results.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Held weakly so the view does not keep a finished activity alive; when it is null or cleared,
     * onShowFileChooser declines the page's request.
     */
    private WeakReference<Activity> activity;
    private AdvancedWebViewListener listener;
    /**
     * Receives the forwarded WebViewClient callbacks; while it is null, the callbacks that have a
     * super fallback get the default WebViewClient behavior.
     */
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;
    /**
     * The page's pending upload callback, at most one at a time; set in onShowFileChooser and
     * answered and cleared in onActivityResult.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Run by every constructor. The clients must be installed through super, since this class's
     * setters only store a client; calling them here would store the forwarders as the custom
     * clients and leave WebView with its own defaults.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        super.setWebViewClient(new ForwardingWebViewClient());
        super.setWebChromeClient(new ForwardingWebChromeClient());
        // Download requests are dropped when no listener is set; nothing is downloaded
        // automatically.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                String suggestedFilename = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
                listener.onDownloadRequested(url, suggestedFilename, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    /**
     * A null activity turns file choosing off. The listener may be null, and each forwarding
     * callback checks for that.
     */
    public void setListener(Activity activity, AdvancedWebViewListener listener) {
        this.activity = activity == null ? null : new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Only stored, never installed: the forwarding client stays in place and delegates to this
        // one. Passing null brings back the default behavior.
        customWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customWebChromeClient = client;
    }

    /** Delivers the result of the file picker the page opened; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        // A null result tells WebView the pick was canceled; it is sent when the result is not
        // RESULT_OK or the intent carries no URI.
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Several picked files arrive as ClipData and a single one as getData, so ClipData is
            // checked first.
            if (intent.getClipData() != null) {
                result = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        // Clearing the field after the answer keeps a later result from reusing a callback that
        // has already been answered.
        fileUploadCallback.onReceiveValue(result);
        fileUploadCallback = null;
    }

    /**
     * Saves the file at url into the public Downloads folder under suggestedFilename: http(s)
     * through the system download manager, data: URLs (converted blobs) by decoding them, under
     * "name (1).ext" and so on when a file of that name is there already.
     * Returns whether the download was started.
     */
    public static boolean handleDownload(Context context, String url, String suggestedFilename) {
        try {
            if (url.startsWith("data:")) {
                // A data URL has the form data:[type][;base64],payload, so the header ends at the
                // first comma.
                int comma = url.indexOf(',');
                // For example, the header "data:application/pdf;base64" ends in ";base64", so the
                // payload is Base64-decoded; any other payload is percent-decoded and encoded with
                // the platform default charset.
                byte[] bytes = url.substring(0, comma).endsWith(";base64")
                        ? Base64.decode(url.substring(comma + 1), Base64.DEFAULT)
                        : Uri.decode(url.substring(comma + 1)).getBytes();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                File file = new File(dir, suggestedFilename);
                // For "report.pdf", dot is 6, which gives "report (1).pdf", then "report (2).pdf".
                // A name with no dot, or whose only dot comes first, gets the suffix at the end,
                // as "notes (1)".
                int dot = suggestedFilename.lastIndexOf('.');
                for (int n = 1; file.exists(); n++) {
                    file = new File(dir, dot > 0 ? suggestedFilename.substring(0, dot) + " (" + n + ")" + suggestedFilename.substring(dot)
                            : suggestedFilename + " (" + n + ")");
                }
                // try-with-resources closes the stream even if the write fails; the IOException is
                // caught below and gives false.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                return true;
            }
            // The Request constructor throws IllegalArgumentException for schemes other than http
            // and https; that exception is caught below and gives false.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Throws IllegalStateException when the public Downloads directory cannot be used;
            // this is caught below as well.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, suggestedFilename);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager == null) {
                return false;
            }
            manager.enqueue(request);
            return true;
        } catch (IllegalArgumentException | IllegalStateException | SecurityException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each page callback first notifies the listener and then delegates to the custom client, or
     * otherwise to the default implementation.
     */
    private final class ForwardingWebViewClient extends WebViewClient {

        /**
         * The listener hears of the page start before the custom client does.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) {
                listener.onPageFinished(url);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // String.valueOf turns a null description into the text "null" rather than passing
            // null on.
            if (listener != null && request.isForMainFrame()) {
                listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Without a custom client, the default WebViewClient cancels the load on any SSL
            // error.
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (customWebViewClient != null) {
                return customWebViewClient.shouldOverrideUrlLoading(view, request);
            }
            // The default returns false, which lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // A null response from either path lets WebView fetch the resource over the network as
            // usual.
            return customWebViewClient != null
                    ? customWebViewClient.shouldInterceptRequest(view, request)
                    : super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Forwarded only when a custom client is set; without one, the default does not run.
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (customWebViewClient != null) {
                customWebViewClient.onLoadResource(view, url);
            }
        }
    }

    /**
     * Only file choosing is handled here; every other callback goes to the custom chrome client,
     * with a fallback to the defaults for some of them.
     */
    private final class ForwardingWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            // Returning false tells WebView that no chooser was shown, so it does not wait for the
            // callback.
            Activity host = activity == null ? null : activity.get();
            if (host == null) {
                return false;
            }
            // A callback still waiting is answered with null before it is replaced, which ends the
            // earlier request as canceled.
            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
            }
            fileUploadCallback = filePathCallback;
            // createIntent builds the picker intent from the accept types of the page's file
            // input.
            Intent intent = params.createIntent();
            // With multiple selection on, results come back as ClipData, which onActivityResult
            // reads item by item.
            if (params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                host.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
                return true;
            } catch (ActivityNotFoundException e) {
                // The field is cleared because returning false hands the callback back to WebView,
                // and a later result must not answer it.
                fileUploadCallback = null;
                return false;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Without a custom client, the default declines to create a new window.
            return customWebChromeClient != null
                    ? customWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The defaults for alert, confirm and prompt let WebView show its own dialogs.
            return customWebChromeClient != null
                    ? customWebChromeClient.onJsAlert(view, url, message, result)
                    : super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return customWebChromeClient != null
                    ? customWebChromeClient.onJsConfirm(view, url, message, result)
                    : super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return customWebChromeClient != null
                    ? customWebChromeClient.onJsPrompt(view, url, message, defaultValue, result)
                    : super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // There is no fallback here: without a custom client, full-screen custom views are not
            // shown.
            if (customWebChromeClient != null) {
                customWebChromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (customWebChromeClient != null) {
                customWebChromeClient.onHideCustomView();
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onPermissionRequest(request);
            } else {
                // Without a custom client, the default WebChromeClient denies the permission
                // request.
                super.onPermissionRequest(request);
            }
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onPermissionRequestCanceled(request);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            if (customWebChromeClient != null) {
                customWebChromeClient.onGeolocationPermissionsHidePrompt();
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // The default returns false, so the message is still logged as usual.
            return customWebChromeClient != null
                    ? customWebChromeClient.onConsoleMessage(consoleMessage)
                    : super.onConsoleMessage(consoleMessage);
        }
    }
}

/*
 * The base activity for this app's screens. It attaches every subclass with a context whose locale
 * is fixed to English, and it offers shared helpers: a retry panel for failed loads, opening
 * outside links or an in-app web view, tinting the status bar, and setting the action bar title in
 * a custom font. The helpers keep no state between calls. They act on the activity's current
 * window and content view, so setupRetryButton only works after the layout holding both ids has
 * been set.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.Locale;
import com.norvirex.android.util.CustomTypefaceSpan;
import utils.AppUtils;

public class BaseActivity extends ScreenCaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is always English, whatever the device language, so every activity that
        // extends this one resolves against that locale.
        Locale newLocale = new Locale("en");
        super.attachBaseContext(ContextUtils.Companion.updateLocale(newBase, newLocale));
    }

    /**
     * Shows the error layout and hides the wait layout at once. The retry button then reverses
     * this, but only when a network is available. Both ids must be in the current content view,
     * and the error layout must contain R.id.btnRetry.
     */
    public void setupRetryButton(int idServerError, int idWaitLayout, View.OnClickListener clickListener) {
        final View layoutServerError = findViewById(idServerError);
        final View layoutWaitLayout = findViewById(idWaitLayout);
        final Button btnRetry = layoutServerError.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, a tap does nothing: the error layout stays visible and the
                // listener is not called.
                if (AppUtils.isNetworkAvailable(view.getContext())) {
                    layoutServerError.setVisibility(View.GONE);
                    layoutWaitLayout.setVisibility(View.VISIBLE);
                    if (clickListener != null) {
                        clickListener.onClick(btnRetry);
                    }
                }
            }
        });
        layoutServerError.setVisibility(View.VISIBLE);
        layoutWaitLayout.setVisibility(View.GONE);

    }

    /**
     * Without a listener, a successful retry only swaps the two layouts back and starts no reload
     * of its own.
     */
    public void setupRetryButton(int idServerError, int idWaitLayout) {
        setupRetryButton(idServerError, idWaitLayout,null);
    }

    /**
     * Facebook links are routed through AppUtils.getFacebookPageUrl, and all other links are
     * opened as a plain ACTION_VIEW URI. Any exception, such as a null link or no app able to
     * handle the intent, is printed and swallowed.
     */
    public void openExternalLink(String link) {
        try {
            if (link.contains("facebook.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (!link.contains("http")) {
                    link = "http://" + link;
                }
                String facebookUrl = AppUtils.getFacebookPageUrl(link, this);
                intent.setData(Uri.parse(facebookUrl));
                startActivity(intent);
            } else {

                Uri uri = null;
                if (!link.contains("http")) {
                    uri = Uri.parse("http://" + link);
                } else {
                    uri = Uri.parse(link);
                }

                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Passes the URL to WebViewActivity under the "extra_url" key and then applies the activity
     * transition. Any failure is silently ignored.
     */
    public void openWebView(String url) {
        try {
            Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
            intent.putExtra("extra_url", url);
            startActivity(intent);
            AppUtils.applyActivityTransition(BaseActivity.this, true);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the same intent as openWebView, but without the try block, so a failure reaches the
     * caller.
     */
    public void openWebViewWithIndex(String url, int position) {
        Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        startActivity(intent);
        AppUtils.applyActivityTransition(BaseActivity.this, true);
    }

    /**
     * The context must be an Activity, or the cast fails and the exception is swallowed.
     */
    public void applyStatusBarColor(Context context, String colorPrimaryDark, String colorPrimary) {
        try {
            Window window = ((Activity) context).getWindow();
            // An unparseable colour string throws here, before any flag changes, so the window is
            // left untouched.
            int colorPrimaryInt = Color.parseColor(colorPrimary);

            // Both checks must hold to clear the flag. For example, "#000000" parses to
            // Color.BLACK, and if the navigation bar is also black the system bar background
            // drawing is turned off. Otherwise it is turned on, which setStatusBarColor needs in
            // order to take effect.
            if (colorPrimaryInt == Color.BLACK  && window.getNavigationBarColor() == Color.BLACK) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            window.setStatusBarColor(colorPrimaryInt);
        } catch (Exception e) {

        }
    }

    /**
     * When there is an action bar and the title is non-null, the whole title is spanned with the
     * font named by R.string.font_roboto_slab_regular. A null title, or a screen with no action
     * bar, falls back to the platform behaviour.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null && title != null) {
            SpannableString ss = new SpannableString(title);
            ss.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(ss);
            AppUtils.setActionBarTitle(ss.toString(), getSupportActionBar(), BaseActivity.this);
        } else {
            super.setTitle(title);
        }


    }

}

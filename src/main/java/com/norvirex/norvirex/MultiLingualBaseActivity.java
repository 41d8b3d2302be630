/*
 * Base activity that applies the app's chosen language to the context of every subclass and offers
 * shared helpers for the status bar, themes, title font, a no-internet screen and opening URLs
 * in-app or in an external browser. The locale is swapped in attachBaseContext, before resources
 * are looked up, and both theme helpers read the base theme from the APP_PREF preference store.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;

import java.util.Locale;

public class MultiLingualBaseActivity extends ScreenCaptureActivity {

    @Override
    public void attachBaseContext(Context base) {
        // Records the current default language under a preference key each time a base context is
        // attached.
        PreferenceUtil.getInstance(base, AppConstants.APP_PREF).putString("pref_key_device_default_language", Locale.getDefault().getLanguage());
        final Locale currentLocal = Utils.getLocaleByLanguageCode(Utils.getAppGuideLanguage(base));
        // Resource lookups through this activity then use the locale derived from the app guide
        // language.
        super.attachBaseContext(ContextUtils.Companion.updateLocale(base, currentLocal));

    }

    /**
     * Acts only on API 21 and above and only when context is an Activity; a failed cast or an
     * unparseable colour string is swallowed and leaves the bar unchanged.
     */
    public void setStatusBarColor(Context context, String darkColorCode, String statusBarColorCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = ((Activity) context).getWindow();
                int color = Color.parseColor(statusBarColorCode);
                // Example: "#000000" with an already black navigation bar clears the
                // system-bar-background flag; any other colour sets the flag so the status bar
                // colour is drawn.
                if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
        }
    }

    public void loadNoInternetConnectionView(int layoutId, int layoutToHide) {
        loadNoInternetConnectionView(layoutId, layoutToHide, null);
    }

    /**
     * Shows the layoutId view and hides layoutToHide; the first must contain a btnRetry button. A
     * retry restores the original view only when a network is available, otherwise the click does
     * nothing and the no-internet view stays.
     */
    public void loadNoInternetConnectionView(final int layoutId, final int layoutToHide, View.OnClickListener onRetryHandlerProvided) {

        final View layout = findViewById(layoutId);
        final View viewToHide = findViewById(layoutToHide);

        final Button btnRetry=layout.findViewById(R.id.btnRetry);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(v.getContext())) {
                    layout.setVisibility(View.GONE);
                    viewToHide.setVisibility(View.VISIBLE);
                    if (onRetryHandlerProvided != null) {
                        // The handler receives the retry button as its view and runs only after
                        // the views have been swapped back.
                        onRetryHandlerProvided.onClick(btnRetry);
                    }
                }
            }
        });
        // The swap happens at once, before any retry click.
        layout.setVisibility(View.VISIBLE);
        viewToHide.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // With an action bar the whole title gets the Roboto Slab typeface span; without one the
        // platform title is set unchanged.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    public void openInAppBrowser(String url) {
        try {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The address travels to WebViewActivity under the "extra_url" extra.
            intent.putExtra("extra_url", url);
            startActivity(intent);
            // Any failure while launching or animating is ignored silently.
            Utils.activityChangeAnimationBottom(this, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * setTheme must run before views are inflated to take effect; if the stored theme is neither
     * light nor black, the current theme stays.
     */
    public void setCustomThemeHomeScreen() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase(AppConstants.APP_THEME_LIGHT)) {
            setTheme(R.style.AppTheme_NoActionBar_HomeScreen);
        } else if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase(AppConstants.APP_THEME_BLACK)) {
            setTheme(R.style.AppThemeBlack_NoActionBar_HomeScreen);
        }
    }

    public void setCustomThemeNoActionBar() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase(AppConstants.APP_THEME_LIGHT)) {
            setTheme(R.style.AppTheme_NoActionBar);
        } else if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase(AppConstants.APP_THEME_BLACK)) {
            setTheme(R.style.AppThemeBlack_NoActionBar);
        }
    }

    public void openDefaultAppBrowser(String url) {
        try {
            // URLs containing "facebook.com" go through Utils.getFacebookPageURL before viewing;
            // all others open with ACTION_VIEW directly.
            if (url.contains("facebook.com")) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = Utils.getFacebookPageURL(url.contains("http") ? url : ("http://" + url), this);
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.contains("http") ? url : ("http://" + url)));
                startActivity(browserIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike openInAppBrowser, launch errors are not caught here and reach the caller.
     */
    public void openInAppBrowserFaq(String url, int pos) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        startActivity(intent);
        Utils.activityChangeAnimationBottom(this, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}

package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SponsorPromotion;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Messages for the user as a bar at the bottom of the screen (error, success, warning) or a
 * toast, and the checks of what the user's plan and the app settings allow.
 */
public final class ToastUtils {

    /** Error codes of the server. */
    private static final int CODE_ASSOCIATION_DATA_LOCKED = 1910;
    private static final int CODE_USER_DELETED = 19054;

    private ToastUtils() {
    }

    private static String text(String message) {
        return message == null ? "" : message;
    }

    private static Activity activity(Context context) {
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void bar(Context context, String title, String message, int type) {
        Activity activity = activity(context);
        if (activity != null) {
            Utils.showSnackBar(activity, Flashbar.Gravity.BOTTOM, 4000L, text(title), text(message), type, true, "", null, "", null);
        } else {
            Utils.showToast(context, message, type, false);
        }
    }

    // ------------------------------------------------------------------ messages

    public static void showToast(Context context, String message) {
        Utils.showToast(context, message, Utils.TYPE_INFO, false);
    }

    public static void showToast(Context context, String title, String message) {
        Utils.showToast(context, message, Utils.TYPE_INFO, false);
    }

    public static void showError(Context context, String message) {
        bar(context, "", message, Utils.TYPE_ERROR);
    }

    public static void showError(Context context, String title, String message) {
        bar(context, title, message, Utils.TYPE_ERROR);
    }

    public static void showMessage(Context context, String message) {
        bar(context, "", message, Utils.TYPE_INFO);
    }

    public static void showMessage(Context context, String title, String message) {
        bar(context, title, message, Utils.TYPE_INFO);
    }

    public static void showSuccessToast(Context context, String message) {
        bar(context, "", message, Utils.TYPE_SUCCESS);
    }

    public static void showSuccessToast(Context context, String title, String message) {
        bar(context, title, message, Utils.TYPE_SUCCESS);
    }

    /** An error bar that stays until its button is tapped. */
    public static void showAlert(Context context, String message, String button) {
        Activity activity = activity(context);
        if (activity != null) {
            Utils.showSnackBar(activity, Flashbar.Gravity.BOTTOM, 0L, "", text(message), Utils.TYPE_ERROR, false, button, null, "", null);
        }
    }

    /** A warning bar with a title that stays until its button is tapped; the listener hears the tap. */
    public static void showAlertDialog(Context context, String title, String message, String button, Flashbar.OnActionTapListener listener) {
        Activity activity = activity(context);
        if (activity != null) {
            Utils.showSnackBar(activity, Flashbar.Gravity.BOTTOM, 0L, text(title), text(message), Utils.TYPE_INFO, false, button, listener, "", null);
        }
    }

    /**
     * A popup shown once per screen: the strings "popup_title_" and "popup_msg_" followed by the
     * screen tag, when the app has them.
     */
    public static void showScreenPopup(Activity activity, FragmentManager fragmentManager, String tag) {
        if (activity == null) {
            return;
        }
        SharedPrefs prefs = SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME);
        if (prefs.getBoolean("pref_screen_popup_" + tag, false)) {
            return;
        }
        Resources resources = activity.getResources();
        int title = resources.getIdentifier("popup_title_" + tag, "string", activity.getPackageName());
        int message = resources.getIdentifier("popup_msg_" + tag, "string", activity.getPackageName());
        if (message == 0) {
            return;
        }
        prefs.putBoolean("pref_screen_popup_" + tag, true);
        Utils.showAlertNew(activity, title == 0 ? "" : activity.getString(title), activity.getString(message), "", true, Utils.TYPE_INFO,
                activity.getString(com.norvirex.norvirex.R.string.btn_ok), "", null, true);
    }

    // ------------------------------------------------------------------ errors of the server

    /** The association's data is locked (code 1910): the caller shows the server's message. */
    public static boolean shouldHandleError(Context context, ErrorResponse error) {
        return error != null && error.getCode() == CODE_ASSOCIATION_DATA_LOCKED;
    }

    public static boolean isSessionExpired(Context context, ErrorResponse error) {
        return shouldHandleError(context, error);
    }

    /** The user was deleted (code 19054). */
    public static boolean isUserDeleted(Context context, ErrorResponse error) {
        return error != null && error.getCode() == CODE_USER_DELETED;
    }

    // ------------------------------------------------------------------ what the plan and settings allow

    /** A signed-in Pro user. */
    public static boolean isPremiumUser(Context context) {
        return !NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser() != null && NorviRex.getInstance().getCurrentUser().getIsPro() == 1;
    }

    /** Pro and insights features are switched on in the app settings of the association. */
    public static boolean checkAllowProFeature(Context context) {
        return NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isProAndInsightsFeature();
    }

    /** This edition shows no ads, rewarded or other. */
    public static boolean isRewardedAdEnabled(Context context) {
        return false;
    }

    /** This edition puts no feature behind the paywall. */
    public static boolean isPaywallEnabled(Context context) {
        return false;
    }

    /** Live streaming is switched on in the app settings of the association. */
    public static boolean canPlayVideo(Context context) {
        return NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingLivestream() == 1;
    }

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // ------------------------------------------------------------------ resources and views

    /** The colour of the theme attribute. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** The id of the named resource (such as a flag drawable), 0 when there is none. */
    public static int getDrawableId(Context context, String name, String type) {
        if (context == null || Utils.isEmptyString(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The drawable at the start of the text. */
    public static void setDrawable(TextView textView, int drawable) {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        }
    }

    /** Shakes the view sideways to draw attention to it. */
    public static void highlight(View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(100);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(5);
        view.startAnimation(shake);
    }

    /**
     * Tells the listener when scrolling of the view starts (true) and, once no scroll came for
     * the idle time (ms, at least 300), that it stopped (false); the first report waits the delay.
     */
    public static void observeScroll(final View view, final long delay, final long idle, final Function1<Boolean, Unit> listener) {
        if (view == null || listener == null) {
            return;
        }
        final long idleTime = Math.max(300L, idle);
        final Runnable stopped = new Runnable() {
            @Override
            public void run() {
                listener.invoke(false);
            }
        };
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        view.removeCallbacks(stopped);
                        listener.invoke(true);
                        view.postDelayed(stopped, idleTime);
                    }
                });
                view.postDelayed(stopped, idleTime);
            }
        }, delay);
    }

    // ------------------------------------------------------------------ other

    /** Whole years from the date to today. */
    public static int getAge(Date birthDate) {
        if (birthDate == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** The value rounded to the decimals. */
    public static double roundOff(double value, int decimals) {
        return Double.parseDouble(String.format(Locale.US, "%." + decimals + "f", value));
    }

    /**
     * Opens the sponsor's link: outside the app when it is an external link, else through the
     * app's own link handling.
     */
    public static void openSponsor(Activity activity, SponsorPromotion sponsor, String source) {
        if (activity == null || sponsor == null || Utils.isEmptyString(sponsor.getRedirectionUrl())) {
            return;
        }
        Integer external = sponsor.isExternalLink();
        if (external != null && external == 1) {
            Utils.openDefaultAppBrowser(activity, sponsor.getRedirectionUrl());
        } else {
            Intent intent = AppUtils.buildRedirectIntent(activity, sponsor.getRedirectionType(), String.valueOf(sponsor.getRedirectionId()),
                    sponsor.getRedirectionUrl(), source);
            AppUtils.openActivity(activity, intent);
        }
    }
}

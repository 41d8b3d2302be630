/*
 * Static helpers shared across screens, holding one piece of state: the static permissionDialog,
 * set by showNewPermission and cleared by its dismiss listener or by hidePermissionDialog. Many
 * entries are aliases or overloads that funnel into one worker: the custom dialogs into
 * confirmView and showViewDialog, and the single-item shares into startShareOnsocialMedia. Many
 * methods return early, or return null, on a null context or view, so callers must null-check
 * returned dialogs and intents. Text checks go through isEmptyString, which also treats the text
 * "null" as empty.
 */
package com.norvirex.android.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.MiniPlayerProfileFragment;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringSummaryData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: text checks and spans, dates, images, dialogs and progress, toasts and
 * bars, keyboard, screen transitions, sharing, languages and the match-type rules of scoring.
 */
public final class Utils {

    /** Toast and bar types: 1 error, 2 success, 3 warning or information. */
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_INFO = 3;

    /**
     * Holds the last dialog from showNewPermission so hidePermissionDialog can close it without
     * the caller keeping a reference; being static, only one is tracked at a time.
     */
    private static Dialog permissionDialog;

    /**
     * No instances; every member is static.
     */
    private Utils() {
    }

    // ------------------------------------------------------------------ text

    /** True for null, blank text, or the text "null" that JSON gives for a missing value. */
    public static boolean isEmptyString(CharSequence text) {
        if (text == null) {
            return true;
        }
        // Trimmed before both tests, so " NULL " and a lone tab count as empty while "0" does not.
        String s = text.toString().trim();
        return s.length() == 0 || s.equalsIgnoreCase("null");
    }

    /** True when the field has content (callers test it with "!" to find an empty field). */
    public static boolean isEmpty(TextView field) {
        // A null field or one holding only spaces gives false.
        return field != null && field.getText().toString().trim().length() > 0;
    }

    public static boolean isNameValid(String name) {
        // Trimmed first, then every character must be a letter of any script, a space, a dot, an
        // apostrophe or a hyphen: "O'Neil-Smith Jr." passes, "Sam2" fails.
        return !isEmptyString(name) && name.trim().matches("[\\p{L} .'-]+");
    }

    public static boolean isStringNumber(String text) {
        if (isEmptyString(text)) {
            return false;
        }
        try {
            // Accepts whatever Double.parseDouble does, such as "-2.5" or "1e3"; "12abc" throws
            // and gives false.
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A colour string Color.parseColor accepts: "#RGB"-style hex of 6 or 8 digits. */
    public static boolean isValidHex(String color) {
        // "#FF5722" and "#80FF5722" pass; "#F52" and "FF5722" fail, so Color.parseColor is only
        // reached with a value it takes.
        return !isEmptyString(color) && color.trim().matches("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$");
    }

    public static boolean validateUPI(String upiId) {
        // A name of 2 to 256 word characters, dots or hyphens, then "@" and 2 to 64 letters:
        // "user.k-12@bank" passes, while "a@bank" and "user@bank1" fail.
        return !isEmptyString(upiId) && upiId.trim().matches("^[\\w.\\-]{2,256}@[a-zA-Z]{2,64}$");
    }

    /** Joins the items with ", ". */
    public static String getStringFromList(List<String> list) {
        // A null list gives "", as an empty list does, so the result can go straight onto a view.
        if (list == null) {
            return "";
        }
        return TextUtils.join(", ", list);
    }

    /** The first match of the pattern in the text (such as an OTP), or "". */
    public static String findTextWithRegex(String text, String regex) {
        if (text == null) {
            return "";
        }
        // The pattern is compiled on each call, and an invalid one throws PatternSyntaxException;
        // for the text "Your code is 482913" and the regex \d{6} the result is "482913".
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** Shows only the last 4 digits of a mobile number. */
    public static String convertPhonePrivate(String mobile) {
        // Null or blank input comes back unchanged (null stays null), as does anything of 4
        // characters or fewer, which leaves nothing to mask.
        if (isEmptyString(mobile) || mobile.length() <= 4) {
            return mobile;
        }
        StringBuilder builder = new StringBuilder();
        // One star per hidden character: "9876543210" becomes "******3210".
        for (int i = 0; i < mobile.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(mobile.substring(mobile.length() - 4)).toString();
    }

    /** Shows the first 2 letters of the name part of an email, e.g. "ab****@mail.com". */
    public static String convertEmailToPrivate(String email) {
        if (isEmptyString(email) || !email.contains("@")) {
            return email;
        }
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        int shown = Math.min(2, name.length());
        StringBuilder builder = new StringBuilder(name.substring(0, shown));
        for (int i = shown; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.append(email.substring(at)).toString();
    }

    /** "1st Inning", "2nd Inning" ... */
    public static String getInningText(int inning) {
        String suffix;
        // 11 to 13 are tested before the last digit, so 11, 12, 13 and 112 get "th", while 21 gets
        // "st" and 22 gets "nd".
        if (inning % 100 >= 11 && inning % 100 <= 13) {
            suffix = "th";
        } else if (inning % 10 == 1) {
            suffix = "st";
        } else if (inning % 10 == 2) {
            suffix = "nd";
        } else if (inning % 10 == 3) {
            suffix = "rd";
        } else {
            suffix = "th";
        }
        return inning + suffix + " Inning";
    }

    // ------------------------------------------------------------------ spans

    /** The part inside the text in the given colour and relative size, in bold. */
    public static SpannableString getSpanTextSingle(Context context, String text, String part, int color, float size) {
        // Null text becomes an empty span, so the result can always be set on a view.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && !isEmptyString(part)) {
            // Only the first occurrence is styled: for the text "Need 24 runs", part "24" and size
            // 1.5, "24" is coloured, 1.5 times larger and bold.
            int start = text.indexOf(part);
            if (start >= 0) {
                int end = start + part.length();
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** The part inside the text in bold. */
    public static SpannableString getSpanTextSingle(Context context, String text, String part) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && !isEmptyString(part)) {
            // First occurrence only, unlike getSpanText, which styles every occurrence.
            int start = text.indexOf(part);
            if (start >= 0) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** Like getSpanTextSingle, in the normal (not bold) style. */
    public static SpannableString getSpanTextSingleNormal(String text, String part, int color, float size) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && !isEmptyString(part)) {
            // Same lookup as getSpanTextSingle: first occurrence only, and nothing is styled when
            // the part is missing.
            int start = text.indexOf(part);
            if (start >= 0) {
                int end = start + part.length();
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** Each of the parts found in the text in bold. */
    public static SpannableString getSpanText(Context context, String text, List<String> parts) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && parts != null) {
            for (String part : parts) {
                // Empty parts are skipped: indexOf of "" would find the same position forever and
                // the loop would never end.
                if (isEmptyString(part)) {
                    continue;
                }
                int start = text.indexOf(part);
                while (start >= 0) {
                    span.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The next search starts after the match, so overlapping matches are skipped:
                    // "aa" in "aaaa" bolds 0-2 and 2-4, but in "aaa" only 0-2.
                    start = text.indexOf(part, start + part.length());
                }
            }
        }
        return span;
    }

    /** The part inside the text underlined. */
    public static SpannableString getUnderLineText(Context context, String text, String part) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && !isEmptyString(part)) {
            int start = text.indexOf(part);
            if (start >= 0) {
                span.setSpan(new UnderlineSpan(), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** Words starting with "#" in the app's link colour and bold. */
    public static SpannableString getMultiSpanHasText(Context context, String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null) {
            // A "#" followed by letters, digits or underscores: in "#final_over!" only
            // "#final_over" is styled, and a lone "#" is not.
            Matcher matcher = Pattern.compile("#\\w+").matcher(text);
            int color = ContextCompat.getColor(context, R.color.red_link);
            while (matcher.find()) {
                span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** A multi-innings score such as "120/3 & 45/2": the part after "&" is shown larger and bold. */
    public static SpannableString makeSpannableText(String score) {
        SpannableString span = new SpannableString(score == null ? "" : score);
        if (score != null && score.contains("&")) {
            // Starts one past the first "&", so for "120/3 & 45/2" the span covers " 45/2" with
            // its leading space; a score without "&" comes back plain.
            int start = score.indexOf('&') + 1;
            span.setSpan(new StyleSpan(Typeface.BOLD), start, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(1.2f), start, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Makes each link text inside the TextView clickable with its span. */
    public static void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        if (textView == null) {
            return;
        }
        // Built from the current text, so spans already on it are kept; the two arrays are paired
        // by index up to the shorter one, and only each link's first occurrence gets its span.
        SpannableString span = new SpannableString(textView.getText());
        String text = textView.getText().toString();
        for (int i = 0; i < links.length && i < clickableSpans.length; i++) {
            if (isEmptyString(links[i])) {
                continue;
            }
            int start = text.indexOf(links[i]);
            if (start >= 0) {
                span.setSpan(clickableSpans[i], start, start + links[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }

    /** Applies the font at the asset path (the font_* strings) to the TextView. */
    public static void setTypeFace(Context context, TextView textView, String fontPath) {
        if (context == null || textView == null || isEmptyString(fontPath)) {
            return;
        }
        try {
            // createFromAsset throws when the asset is missing; that is caught and the view keeps
            // its current typeface.
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Finds the TextView of the action bar that shows the title and applies the title font to it. */
    public static void findTextViewTitle(String title, ActionBar actionBar, Activity activity) {
        if (activity == null) {
            return;
        }
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the window whose text contains the title, ignoring case, so any
        // other TextView showing the same words is restyled too.
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                setTypeFace(activity, textView, activity.getString(R.string.font_roboto_slab_regular));
            }
        }
    }

    // ------------------------------------------------------------------ dimensions

    public static int convertDp2Pixels(Context context, int dp) {
        // Adapters pass their mContext, which is null until their first row is made
        return Math.round(dp * (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        // Same result as convertDp2Pixels, rounded to whole pixels.
        return convertDp2Pixels(context, dp);
    }

    public static float dp2px(Resources resources, float dp) {
        // Unrounded: 16 dp at density 3 is 48.0, and 10.5 dp at density 1.5 is 15.75.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float sp2px(Resources resources, float sp) {
        // Scales by the user's font size setting as well as by density: 14 sp at density 3 with
        // font scale 1.15 is 48.3 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    public static float getScreenDensity(Context context) {
        // 1.0 at 160 dpi and 2.0 at 320 dpi.
        return context.getResources().getDisplayMetrics().density;
    }

    /** How many columns of the given width (dp) fit across the screen. */
    public static int calculateNoOfColumns(Context context, int columnWidthDp) {
        // Screen width in dp divided by the column width, floored and at least 1: 1080 px at
        // density 2.625 is about 411 dp, so 180 dp columns give 2.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = metrics.widthPixels / metrics.density;
        return Math.max(1, (int) (screenWidthDp / columnWidthDp));
    }

    // ------------------------------------------------------------------ dates

    public static String getCurrentDateTime() {
        // Device-local time with no zone suffix; Locale.ENGLISH keeps digits ASCII whatever the
        // device language.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentDateByFormat(String format) {
        // A new formatter per call, so nothing is shared between threads; an invalid pattern
        // throws IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    /** The date text in another format; the text itself when it does not parse. */
    public static String changeDateformate(String date, String fromFormat, String toFormat) {
        // Blank or "null" input gives "" rather than null.
        if (isEmptyString(date)) {
            return "";
        }
        try {
            // Turns text in fromFormat, such as "yyyy-MM-dd", into toFormat, such as "dd MMM
            // yyyy"; parse reads from the start and may ignore trailing text.
            Date parsed = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            // Unparsable text is returned unchanged, so the screen still shows something.
            return date;
        }
    }

    public static Date getDateFromString(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            // Callers must check for null; unlike changeDateformate, there is no fallback text.
            return null;
        }
    }

    /** A local date-time text in another format, in UTC. */
    public static String getUTCTimeZoneDate(String date, String fromFormat, String toFormat) {
        try {
            // The text is read in the device's zone and written in UTC, so on a device at
            // UTC+05:30 a local 18:00 becomes 12:30; failure gives "", not the input.
            Date parsed = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date);
            SimpleDateFormat utc = new SimpleDateFormat(toFormat, Locale.ENGLISH);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utc.format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ device and network

    /** The device id sent as the "udid" header: Settings.Secure.ANDROID_ID. */
    public static String udid(Context context) {
        // Read from the system on each call; nothing is cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        // Same value as udid.
        return udid(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network, getActiveNetwork gives null, the capabilities come back null and
        // the result is false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Only Wi-Fi, cellular and Ethernet transports count; this tells which link is up, not
        // whether the internet answers.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public static boolean appInstalledOrNot(String packageName, Context context) {
        try {
            // Flags 0 make this an existence check only. On Android 11 and later the answer also
            // depends on the manifest's package visibility declarations.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when this activity is the only one in its task. */
    public static boolean isLastActivity(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        // Finds this activity's own task among the app's tasks and counts its activities.
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info.id == activity.getTaskId()) {
                return info.numActivities == 1;
            }
        }
        // When the task is not in the list, falls back to whether this activity is the task's
        // root.
        return activity.isTaskRoot();
    }

    public static FirebaseRemoteConfig getRemoteConfigDate() {
        // The process-wide instance; fetching and activating values are up to the caller.
        return FirebaseRemoteConfig.getInstance();
    }

    // ------------------------------------------------------------------ keyboard

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token; a view not attached to a window has none, and nothing is
        // hidden.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token stands in; it still belongs to the
        // activity's window.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, focus);
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus comes first because the input method attaches to the focused view; SHOW_IMPLICIT
        // is a request the system may decline.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openKeyBoard(View view, Context context) {
        // Same as showKeyboard, with the arguments in the other order.
        showKeyboard(context, view);
    }

    // ------------------------------------------------------------------ screen transitions

    /** Slide from the right when going forward (isNext), from the left when going back. */
    public static void activityChangeAnimationSlide(Activity activity, boolean isNext) {
        if (activity == null) {
            return;
        }
        // overridePendingTransition only takes effect right after startActivity or finish, so call
        // this straight after one of them.
        if (isNext) {
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            activity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    /** Slide up from the bottom when opening (isNext), down when closing. */
    public static void activityChangeAnimationBottom(Activity activity, boolean isNext) {
        if (activity == null) {
            return;
        }
        if (isNext) {
            activity.overridePendingTransition(R.anim.slide_start_up, R.anim.slide_end_up);
        } else {
            activity.overridePendingTransition(R.anim.slide_start_down, R.anim.slide_end_down);
        }
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    public static void finishActivitySlide(Activity activity) {
        if (activity != null) {
            // finish first, then the back slide, so the transition applies to this closing.
            activity.finish();
            activityChangeAnimationSlide(activity, false);
        }
    }

    public static void finishActivityBottom(Activity activity) {
        if (activity != null) {
            // Same order as finishActivitySlide, with the slide-down pair.
            activity.finish();
            activityChangeAnimationBottom(activity, false);
        }
    }

    // ------------------------------------------------------------------ views and animation

    /** Grows the view from 0 to its measured height and shows it. */
    public static void expand(final View view) {
        if (view == null) {
            return;
        }
        // Measured at the parent's current width with unlimited height, to get the full content
        // height; the parent must not be null and must already be laid out, since a width of 0
        // gives a wrong height.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Starting at 1 px rather than at full height keeps the view from showing at full size
        // before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height is the fraction of the target, e.g. 400 px at 0.25 is 100 px; at the
                // end WRAP_CONTENT lets it follow later content changes.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation framework the layout bounds change on each frame.
                return true;
            }
        };
        // 2 ms per dp of height: 400 px at density 2 is 200 dp, so 400 ms.
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density) * 2L);
        view.startAnimation(animation);
    }

    /** Shrinks the view to 0 height and hides it. */
    public static void collapse(final View view) {
        if (view == null) {
            return;
        }
        // Starts from the last measured height; a view never measured has 0 and collapses at once,
        // with duration 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view is GONE and its layout height stays at the last value
                    // set; expand measures again and resets the height before growing.
                    view.setVisibility(View.GONE);
                } else {
                    // The height left is the remaining fraction: 300 px at 0.5 gives 150 px.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Same 2 ms per dp as expand.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) * 2L);
        view.startAnimation(animation);
    }

    /** Fades the view in and shows it. */
    public static void animateVisible(View view) {
        if (view == null) {
            return;
        }
        // Alpha is reset to 0 first, so a view already visible also fades in from nothing over 500
        // ms.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(500).start();
    }

    /** A short press-like scale on the view. */
    public static void clickViewScalAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        // Shrinks to 90% around the centre in 150 ms, then one reversed repeat brings it back, 300
        // ms in all.
        ScaleAnimation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public static void removeViewFormParent(View view) {
        // A detached view, or one whose parent is not a ViewGroup, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static Drawable setVectorForPreLollipop(int resId, Context context) {
        // AppCompatResources inflates vector drawables on every API level the library supports.
        return AppCompatResources.getDrawable(context, resId);
    }

    // ------------------------------------------------------------------ images

    /**
     * Loads the image into the view with Glide: the file when isFile, else the URL. isRound crops
     * to a circle; the placeholder is the given drawable, or the player placeholder for a profile
     * (isProfile). size and folder name the server's image variant and are kept for the caller's
     * record; the URL is loaded as given.
     */
    public static void setImageFromUrl(Context context, String url, ImageView imageView, boolean isRound, boolean isProfile,
                                       int placeholder, boolean isFile, File file, String size, String folder) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide refuses to start a load for a destroyed activity, so the request is dropped here
        // instead.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // -1 means no placeholder was given; the same drawable also stands in when the load fails.
        int placeholderRes = placeholder != -1 ? placeholder : R.drawable.ic_placeholder_player;
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        if (isRound) {
            options = options.circleCrop();
        }
        RequestBuilder<Drawable> request;
        // Source order: the file when isFile is set and a File object is given, else a non-blank
        // URL, else the placeholder drawable itself.
        if (isFile && file != null) {
            request = Glide.with(context).load(file);
        } else if (!isEmptyString(url)) {
            request = Glide.with(context).load(url);
        } else {
            request = Glide.with(context).load(placeholderRes);
        }
        request.apply(options).into(imageView);
    }

    public static void setImageFromUri(Context context, Uri uri, ImageView imageView, boolean isRound, boolean isProfile) {
        if (context == null || imageView == null) {
            return;
        }
        // Unlike setImageFromUrl, there is no error drawable and no destroyed-activity check.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_placeholder_player);
        if (isRound) {
            options = options.circleCrop();
        }
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    /**
     * Loads the image (URL, else file, else the placeholder drawable) blurred: it is drawn at a
     * fraction of its size and scaled back up with filtering.
     */
    public static void setImageBlur(Context context, String url, int placeholder, File file, int width, int height, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // Model precedence: a non-blank URL, then the file, then the placeholder resource id boxed
        // as an Integer.
        Object model = !isEmptyString(url) ? url : (file != null ? file : (Object) placeholder);
        // Decoded at one eighth of the target size, so 800x400 becomes 100x50; a size of 0 or less
        // becomes 64 on that side.
        RequestOptions options = new RequestOptions().override(width > 0 ? width / 8 : 64, height > 0 ? height / 8 : 64);
        Glide.with(context).asBitmap().load(model).apply(options).into(imageView);
    }

    /** Downloads the image at the URL (off the main thread). */
    public static Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            // The connect and read block the thread, and on the main thread Android throws
            // NetworkOnMainThreadException.
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // The stream is closed by try-with-resources and the connection in finally;
                // decodeStream gives null for data it cannot decode.
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Writes the bitmap as a JPEG named name.jpg in the app's cache folder; a failed write leaves no file. */
    public static File bitmapToFile(Context context, Bitmap bitmap, String name) {
        // The name is fixed per call: writing the same name again replaces the earlier file.
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90.
            if (bitmap != null && !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG write failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        // The File is returned even when the write failed; callers such as shareUri check exists()
        // before using it.
        return file;
    }

    /** The file size in kB, e.g. "120 kB". */
    public static String fileSize(File file) {
        if (file == null || !file.exists()) {
            return "0 kB";
        }
        // Whole kB, rounded down: 1500 bytes gives "1 kB", and anything under 1024 bytes gives "0
        // kB".
        return (file.length() / 1024) + " kB";
    }

    public static void scanMountedMedia(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        // Null MIME types let the scanner infer the type from the file extension; with no
        // callback, the scan runs in the background and nothing reports back.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** Opens the image full screen in the gallery viewer of the device. */
    public static void showFullImage(Context context, String url) {
        if (context == null || isEmptyString(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "image/*");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openDefaultAppBrowser(context, url);
        }
    }

    public static void setLottieAnimation(Context context, LottieAnimationView animationView, String url) {
        if (animationView == null || isEmptyString(url)) {
            return;
        }
        // playAnimation is called right away, before the network load of the animation has
        // finished.
        animationView.setAnimationFromUrl(url);
        animationView.playAnimation();
    }

    public static void downloadVideo(Context context, String url) {
        if (context == null || isEmptyString(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved file takes the URL's last path segment as its name, so any query string is
        // left out.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadManager runs the transfer in the background, with a notification while it runs
        // and after it completes; the toast only says it started.
        manager.enqueue(request);
        showToast(context, context.getString(R.string.downloading_title), TYPE_INFO, false);
    }

    // ------------------------------------------------------------------ progress, toasts, bars

    /** Shows a spinning progress dialog without text. */
    public static ProgressDialog showProgress(Context context, boolean cancelable) {
        // Returns null for a null context or a finishing activity, since a dialog cannot be shown
        // on a window being torn down; hideProgress accepts that null.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /** Shows a progress dialog with the message. */
    public static ProgressDialog showProgress(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = showProgress(context, cancelable);
        if (dialog != null) {
            // The message is set after show; ProgressDialog updates its text while shown.
            dialog.setMessage(message);
        }
        return dialog;
    }

    public static ProgressDialog showProgress(Context context, boolean cancelable, boolean cancelOnTouchOutside) {
        ProgressDialog dialog = showProgress(context, cancelable);
        if (dialog != null) {
            // Overrides the false that the base overload set.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
        return dialog;
    }

    public static void hideProgress(Dialog dialog) {
        try {
            // isShowing guards against dismissing twice.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window it belonged to is gone
        }
    }

    public static void dismissProgress(Dialog dialog) {
        // Same as hideProgress.
        hideProgress(dialog);
    }

    /** A toast of the message; isLong shows it for the long duration. */
    public static void showToast(Context context, String message, int type, boolean isLong) {
        if (context == null || isEmptyString(message)) {
            return;
        }
        // Blank or "null" messages show nothing.
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * A bar at the top or bottom of the screen: red for errors (1), green for success (2), the
     * warning colour otherwise; it hides after the duration (0 keeps it until an action).
     */
    public static Flashbar showSnackBar(Activity activity, Flashbar.Gravity gravity, long duration, String title, String message,
                                        int type, boolean dismissOnTap, String positive, Flashbar.OnActionTapListener positiveListener,
                                        String negative, Flashbar.OnActionTapListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Any type other than 1 or 2, TYPE_INFO included, gets the yellow colour; swipe to dismiss
        // is always on.
        int color = type == TYPE_ERROR ? R.color.red_link : (type == TYPE_SUCCESS ? R.color.win_team : R.color.yellow);
        Flashbar.Builder builder = new Flashbar.Builder(activity)
                .gravity(gravity)
                .backgroundColorRes(color)
                .enableSwipeToDismiss();
        if (!isEmptyString(title)) {
            builder.title(title);
        }
        if (!isEmptyString(message)) {
            builder.message(message);
        }
        // Only a positive duration is passed on; otherwise the builder keeps its own setting.
        if (duration > 0) {
            builder.duration(duration);
        }
        if (dismissOnTap) {
            builder.dismissOnTapOutside();
        }
        if (!isEmptyString(positive)) {
            builder.positiveActionText(positive);
            // A button given no listener dismisses the bar when tapped.
            builder.positiveActionTapListener(positiveListener != null ? positiveListener : new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar bar) {
                    bar.dismiss();
                }
            });
        }
        if (!isEmptyString(negative)) {
            builder.negativeActionText(negative);
            // Same default for the negative button.
            builder.negativeActionTapListener(negativeListener != null ? negativeListener : new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar bar) {
                    bar.dismiss();
                }
            });
        }
        Flashbar bar = builder.build();
        bar.show();
        return bar;
    }

    /** A tooltip below the anchor that any touch closes; the callback hears its life cycle. */
    public static void showToolTip(Activity activity, View anchor, String text, Tooltip.Callback callback) {
        if (activity == null || anchor == null) {
            return;
        }
        // Placed below the anchor and kept inside the screen, with an arrow and no dim overlay;
        // the touch that closes it is consumed, so it does not reach the view underneath.
        Tooltip.Builder builder = new Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(anchor, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 0)
                .fitToScreen(true)
                .text(text)
                .withOverlay(false)
                .withArrow(true);
        if (callback != null) {
            builder.withCallback(callback);
        }
        Tooltip.make(activity, builder.build()).show();
    }

    // ------------------------------------------------------------------ dialogs

    private static View confirmView(Context context, String title, String message, String note, String positive, String negative) {
        // Inflated with no parent, so the root's layout_* attributes are dropped and the dialog
        // sizes the view.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_confirm_dialog_custom, null);
        setTextOrHide((TextView) view.findViewById(R.id.tvTitle), title);
        setTextOrHide((TextView) view.findViewById(R.id.tvMsg), message);
        setTextOrHide((TextView) view.findViewById(R.id.tvNote), note);
        setTextOrHide((TextView) view.findViewById(R.id.btnPositive), positive);
        setTextOrHide((TextView) view.findViewById(R.id.btnNegative), negative);
        return view;
    }

    private static void setTextOrHide(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        // Uses isEmptyString, so a text of "null" hides the view too; any button given empty text
        // is hidden.
        if (isEmptyString(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private static AlertDialog showViewDialog(Context context, View view, boolean cancelable, final View.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create();
        // One handler serves both buttons: the dialog closes first, then the listener gets the
        // tapped view and can tell the buttons apart by its id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
        View positive = view.findViewById(R.id.btnPositive);
        View negative = view.findViewById(R.id.btnNegative);
        if (positive != null) {
            positive.setOnClickListener(click);
        }
        if (negative != null) {
            negative.setOnClickListener(click);
        }
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Showing on a finishing activity would fail for lack of a window; the dialog is then
        // returned unshown.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static View imageView(Context context, View content, Object image) {
        ImageView header = new ImageView(context);
        header.setAdjustViewBounds(true);
        // An Integer is a drawable resource and a non-blank String a URL loaded by Glide; anything
        // else leaves the header empty.
        if (image instanceof Integer) {
            header.setImageResource((Integer) image);
        } else if (image instanceof String && !isEmptyString((String) image)) {
            Glide.with(context).load((String) image).into(header);
        }
        // The picture sits above the content in one vertical column, full width and as tall as its
        // aspect needs.
        android.widget.LinearLayout wrapper = new android.widget.LinearLayout(context);
        wrapper.setOrientation(android.widget.LinearLayout.VERTICAL);
        wrapper.addView(header, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.addView(content);
        return wrapper;
    }

    /**
     * The app's confirm dialog: title, message, a note, and the positive and negative buttons
     * (a button with empty text is hidden); the listener gets the tapped button (R.id.btnAction
     * or R.id.btnNegative). type and singleButton come from the caller's design and do not change
     * the layout.
     */
    public static AlertDialog showAlertNew(Context context, String title, String message, String note, Boolean cancelable, int type,
                                           String positive, String negative, View.OnClickListener listener, boolean singleButton) {
        if (context == null) {
            return null;
        }
        // singleButton blanks the negative text, which hides that button.
        View view = confirmView(context, title, message, note, positive, singleButton ? "" : negative);
        // A null cancelable counts as false. showViewDialog must run before the id is renamed,
        // because it finds the positive button by R.id.btnPositive to attach the click handler,
        // which keeps working after the rename.
        AlertDialog dialog = showViewDialog(context, view, cancelable != null && cancelable, listener);
        // the confirm dialog's callers tell its positive button by R.id.btnAction (the picture dialogs' by btnPositive)
        view.findViewById(R.id.btnPositive).setId(R.id.btnAction);
        return dialog;
    }

    public static AlertDialog showAlertNew(Context context, String title, String message, String note, Boolean cancelable, int type,
                                           String positive, String negative) {
        // No listener, so each button only closes the dialog.
        return showAlertNew(context, title, message, note, cancelable, type, positive, negative, null, false);
    }

    /** A confirm dialog where the tap goes to the listener. */
    public static AlertDialog showConfirmAlertCustom(Context context, String title, String message, String positive, String negative,
                                                     boolean cancelable, View.OnClickListener listener, boolean showNegative) {
        // No note; showNegative false blanks the negative text and so hides that button.
        return showAlertNew(context, title, message, "", cancelable, TYPE_INFO, positive, showNegative ? negative : "", listener, false);
    }

    /** A platform alert with positive and negative buttons. */
    public static AlertDialog showAlert(Context context, String title, String message, String positive, String negative,
                                        DialogInterface.OnClickListener listener, boolean cancelable) {
        if (context == null) {
            return null;
        }
        // The same listener serves both buttons and tells them apart by the which argument
        // (BUTTON_POSITIVE or BUTTON_NEGATIVE); a blank button text leaves that button out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (!isEmptyString(positive)) {
            builder.setPositiveButton(positive, listener);
        }
        if (!isEmptyString(negative)) {
            builder.setNegativeButton(negative, listener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** A dialog with a picture on top, asking for a permission; hidePermissionDialog closes it. */
    public static AlertDialog showNewPermission(Context context, int image, String title, String message, String positive, String negative,
                                                View.OnClickListener listener, boolean cancelable) {
        if (context == null) {
            return null;
        }
        // The picture is wrapped above the confirm layout; the int image is boxed to an Integer,
        // so imageView treats it as a resource.
        View view = imageView(context, confirmView(context, title, message, "", positive, negative), image);
        AlertDialog dialog = showViewDialog(context, view, cancelable, listener);
        // Replaces the stored reference without closing an earlier dialog that may still be
        // showing.
        permissionDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Cleared only when the closing dialog is still the stored one, so an older
                // dialog's dismissal does not drop a newer one.
                if (permissionDialog == d) {
                    permissionDialog = null;
                }
            }
        });
        return dialog;
    }

    public static void hidePermissionDialog() {
        hideProgress(permissionDialog);
        // Cleared here as well, for a dialog that was not showing and so never ran its dismiss
        // listener.
        permissionDialog = null;
    }

    public static AlertDialog ShowPermissionAlertCustom(Context context, int image, String title, String message, String positive,
                                                        String negative, View.OnClickListener listener) {
        // Always cancelable.
        return showNewPermission(context, image, title, message, positive, negative, listener, true);
    }

    public static AlertDialog ShowPermissionAlertCustom(Context context, int image, String title, String message, String positive,
                                                        String negative) {
        // No listener, so the buttons only close the dialog.
        return showNewPermission(context, image, title, message, positive, negative, null, true);
    }

    public static AlertDialog showAlertCustomWithImage(Context context, int image, String title, String message, String positive,
                                                       String negative, View.OnClickListener listener) {
        // Same dialog as ShowPermissionAlertCustom, and it too becomes permissionDialog.
        return showNewPermission(context, image, title, message, positive, negative, listener, true);
    }

    /** A dialog with a picture from a URL; the colour (hex) tints the title. */
    public static AlertDialog showAlertCustomWithUrlImage(Context context, String imageUrl, boolean cancelable, String color, String title,
                                                          String message, String positive, String negative, View.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        View content = confirmView(context, title, message, "", positive, negative);
        // Checked first because Color.parseColor throws IllegalArgumentException on a value it
        // cannot read.
        if (isValidHex(color)) {
            ((TextView) content.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor(color));
        }
        // A blank URL leaves the picture empty; this dialog is not stored in permissionDialog.
        return showViewDialog(context, imageView(context, content, imageUrl), cancelable, listener);
    }

    /** Asks a guest to log in. */
    public static AlertDialog openGusetUserPopup(Context context) {
        if (context == null) {
            return null;
        }
        // One OK button, cancelable, with no listener, so OK only closes it.
        return showAlertNew(context, context.getString(R.string.guest), context.getString(R.string.please_login_msg), "", true, TYPE_INFO,
                context.getString(R.string.btn_ok), "", null, true);
    }

    /** Shows the message of a locked-association error response. */
    public static void showAssociationDataLocked(Activity activity, ErrorResponse errorResponse, boolean cancelable) {
        if (activity == null || errorResponse == null) {
            return;
        }
        // The blank title hides the title view, so only the server's message and OK show.
        showAlertNew(activity, "", errorResponse.getMessage(), "", cancelable, TYPE_INFO, activity.getString(R.string.btn_ok), "", null, true);
    }

    /** The choice of camera, gallery (or several photos) and video, passed to the callback. */
    public static AlertDialog selectImage(final Activity activity, final OnPhotoSelect callback, final boolean withVideo, String title) {
        if (activity == null) {
            return null;
        }
        final ArrayList<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.menu_take_photo));
        items.add(activity.getString(R.string.gallery));
        if (withVideo) {
            // The empty argument fills the string's format placeholder.
            items.add(activity.getString(R.string.upload_video, ""));
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing by back or an outside tap calls nothing; with no callback, a tap
                        // only closes the list.
                        if (callback == null) {
                            return;
                        }
                        // Positions follow the list: 0 is camera, 1 gallery, 2 video (present only
                        // with withVideo).
                        if (which == 0) {
                            callback.onCameraClick();
                        } else if (which == 1) {
                            callback.onGalleryClick();
                        } else {
                            callback.onVideoClick();
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog selectMultiImage(final Activity activity, final OnPhotoSelect callback, final boolean withVideo, String title) {
        if (activity == null) {
            return null;
        }
        final ArrayList<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.menu_take_photo));
        items.add(activity.getString(R.string.gallery));
        if (withVideo) {
            items.add(activity.getString(R.string.upload_video, ""));
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback == null) {
                            return;
                        }
                        if (which == 0) {
                            callback.onCameraClick();
                        } else if (which == 1) {
                            // Only position 1 differs from selectImage: it asks for several
                            // photos.
                            callback.onMultiPhotoClick();
                        } else {
                            callback.onVideoClick();
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    // ------------------------------------------------------------------ browser, share, other apps

    public static void openDefaultAppBrowser(Context context, String url) {
        if (context == null || isEmptyString(url)) {
            return;
        }
        String link = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // With no app for the link, an error toast shows rather than a crash.
            showToast(context, context.getString(R.string.error_device_not_supported), TYPE_ERROR, false);
        }
    }

    public static void openInAppBrowser(Context context, String url) {
        // Delegates to openDefaultAppBrowser, so the page opens in an external app.
        openDefaultAppBrowser(context, url);
    }

    /** The link that opens the page in the Facebook app when it is installed. */
    public static String getFacebookPageURL(String url, Context context) {
        if (appInstalledOrNot("com.facebook.katana", context)) {
            // The URL is appended as it is, not encoded; without the app, the plain URL is
            // returned.
            return "fb://facewebmodal/f?href=" + url;
        }
        return url;
    }

    /** The scoreboard web link of a player, team or tournament QR code. */
    public static String getQrCodeUrl(String type, int id, String name) {
        // Trimmed, spaces turned to hyphens and lower-cased by English rules: "Royal Strikers XI"
        // becomes "royal-strikers-xi"; a null name gives an empty last segment.
        String slug = name == null ? "" : name.trim().replace(" ", "-").toLowerCase(Locale.ENGLISH);
        String path;
        // The type is matched ignoring case; null or any other type gives the player profile path.
        if ("team".equalsIgnoreCase(type)) {
            path = "team-profile";
        } else if ("tournament".equalsIgnoreCase(type)) {
            path = "tournament";
        } else {
            path = "player-profile";
        }
        return "https://scoreboard.example/" + path + "/" + id + "/" + slug;
    }

    private static Uri shareUri(Context context, Bitmap bitmap) {
        // Named by the current millisecond, so shares do not overwrite each other.
        File file = bitmapToFile(context, bitmap, "share_" + System.currentTimeMillis());
        // Null when the JPEG write failed; the authority is the package name plus ".provider",
        // which must match a FileProvider declared in the manifest.
        return file.exists() ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file) : null;
    }

    /**
     * Shares the text, with the image when given, through the chooser titled title; isShare and
     * the event name and value describe the share for the caller's analytics.
     */
    public static void startShare(Context context, Bitmap bitmap, String type, String title, String text, boolean isShare,
                                  String eventName, String eventValue) {
        startShareOnsocialMedia(context, bitmap, type, title, text, isShare, eventName, eventValue, null);
    }

    /** Like startShare, straight to the app of the package when it is given. */
    public static void startShareOnsocialMedia(Context context, Bitmap bitmap, String type, String title, String text, boolean isShare,
                                               String eventName, String eventValue, String packageName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        if (!isEmptyString(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // The image is attached only when it was written, so a failed write still shares the text.
        Uri uri = bitmap != null ? shareUri(context, bitmap) : null;
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The URI also goes into ClipData, with the read grant flag, so the receiving app is
            // allowed to open the content URI.
            intent.setClipData(ClipData.newRawUri("", uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // With a package, the intent goes straight to that app with no chooser; if the app is
            // not installed, ActivityNotFoundException leads to the toast.
            if (!isEmptyString(packageName)) {
                intent.setPackage(packageName);
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, title));
            }
        } catch (ActivityNotFoundException e) {
            showToast(context, context.getString(R.string.error_device_not_supported), TYPE_ERROR, false);
        }
    }

    public static void startShareOnWhatsApp(Context context, Bitmap bitmap, String caption) {
        // The MIME type follows whether there is an image; the empty title never shows, since a
        // package is given and no chooser opens.
        startShareOnsocialMedia(context, bitmap, bitmap != null ? "image/*" : "text/plain", "", caption, true, "", "", "com.whatsapp");
    }

    /** Opens a WhatsApp chat with the number (country code and mobile), with the text. */
    public static void startShareWhatsAppStatus(Context context, String text, String number) {
        if (context == null) {
            return;
        }
        // "+" is removed and the ends trimmed, so "+15551234567" becomes "15551234567"; the text
        // is URI-encoded so spaces and "&" stay inside the text parameter.
        String link = "https://api.whatsapp.com/send?phone=" + (number == null ? "" : number.replace("+", "").trim())
                + "&text=" + Uri.encode(text == null ? "" : text);
        // Opened as a web link; the system hands it to whichever app claims it.
        openDefaultAppBrowser(context, link);
    }

    public static void shareMultipleImages(Context context, String text, ArrayList<Uri> images, String packageName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Same routing as startShareOnsocialMedia: straight to the package when given, else a
            // chooser.
            if (!isEmptyString(packageName)) {
                intent.setPackage(packageName);
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via_app)));
            }
        } catch (ActivityNotFoundException e) {
            showToast(context, context.getString(R.string.error_device_not_supported), TYPE_ERROR, false);
        }
    }

    /** The system screen of the app's notification settings. */
    public static void startNotiSettingsScreen(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra tells the settings screen which app to show.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * True when notifications are off for the app and no nudge was dismissed in the last 7 days
     * (the time is kept under "key_last_notification_dialog_nudge_time").
     */
    public static boolean isNotificationNudge(Context context) {
        // Enabled notifications end the check at once, before any stored time is read.
        if (context == null || androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        long last = utils.SharedPrefs.getInstance(context, utils.PrefKeys.PREF_NAME).getLong("key_last_notification_dialog_nudge_time", 0);
        // 7 days is 604,800,000 ms; a missing time reads as 0, so a user never nudged gets true.
        return System.currentTimeMillis() - last > 7L * 24 * 60 * 60 * 1000;
    }

    // ------------------------------------------------------------------ screens

    /** Shows the mini profile of the player. */
    public static void openMiniProfile(AppCompatActivity activity, int playerId, String teamId, String matchId) {
        if (activity == null) {
            return;
        }
        MiniPlayerProfileFragment fragment = MiniPlayerProfileFragment.newInstance();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("playerId", playerId);
        bundle.putString("teamId", teamId);
        bundle.putString("matchId", matchId);
        fragment.setArguments(bundle);
        // The new fragment has no tag yet, so getTag() gives null and it is shown untagged.
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * The intent of the screen that sells Pro for the tag: the Go Pro screen, or for a Pro user
     * (not on trial) the own profile; null for a guest, who gets the login popup instead.
     */
    public static Intent goCricInsightsPro(Context context, String tag, String isProFromType, boolean isUpgrade, boolean isFromPaywall) {
        if (context == null) {
            return null;
        }
        // Guests are stopped first, before getCurrentUser is used.
        if (NorviRex.getInstance().isLoggedOut()) {
            openGusetUserPopup(context);
            return null;
        }
        Intent intent;
        // Pro users not on trial go to their own profile in edit mode; everyone else, trial Pro
        // included, gets the Go Pro screen.
        if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1
                && PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getInteger("pref_is_trial_pro") != 1) {
            intent = new Intent(context, com.norvirex.norvirex.user.UserProfileActivityKt.class);
            intent.putExtra("pro_from_tag", "pro_from_tag");
            intent.putExtra("myProfile", true);
            intent.putExtra("edit", true);
            intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
            return intent;
        }
        intent = new Intent(context, com.norvirex.norvirex.insights.GoProActivityKt.class);
        intent.putExtra("insights_promo_code", "");
        intent.putExtra("pro_from_tag", tag);
        // A blank source type becomes "player"; the id sent is always the current user's.
        intent.putExtra("isProFromType", isEmptyString(isProFromType) ? "player" : isProFromType);
        intent.putExtra("isProFromTypeId", NorviRex.getInstance().getCurrentUser().getUserId());
        intent.putExtra("isUpgrade", isUpgrade);
        intent.putExtra("isFromPaywall", isFromPaywall);
        return intent;
    }

    /** The intent that opens the screen a notification's type names, with its id; null for a type with no screen. */
    public static Intent startNotificationActivity(Context context, String type, String subType, String id, String mappingId,
                                                   boolean fromNotificationList, boolean clearTop) {
        if (context == null || isEmptyString(type)) {
            return null;
        }
        // Parsed once for the screens that take a number; the comment reply screen gets the raw id
        // string instead.
        int itemId = utils.AppUtils.toInt(id);
        Intent intent;
        switch (type) {
            case AppConstants.NOTIFICATION_TYPE_MATCH:
                // the match's state is not known here: the scorecard looks it up first
                intent = new Intent(context, com.norvirex.norvirex.scorecard.ScoreBoardActivity.class);
                intent.putExtra("match_id", itemId);
                intent.putExtra("showHeroes", true);
                intent.putExtra("fromMatch", true);
                intent.putExtra("extra_from_notification", true);
                break;
            case AppConstants.NOTIFICATION_TYPE_UPCOMING_MATCH:
                intent = new Intent(context, com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", itemId);
                intent.putExtra("from_notification", true);
                break;
            case AppConstants.NOTIFICATION_TYPE_TOURNAMENT:
                intent = new Intent(context, com.norvirex.norvirex.tournament.TournamentMatchesActivity.class);
                intent.putExtra("tournamentId", itemId);
                break;
            case AppConstants.NOTIFICATION_TYPE_TEAM:
                intent = new Intent(context, com.norvirex.norvirex.team.TeamDetailProfileActivity.class);
                intent.putExtra("teamId", String.valueOf(itemId));
                break;
            case AppConstants.NOTIFICATION_TYPE_PLAYER:
                intent = new Intent(context, com.norvirex.norvirex.login.PlayerProfileActivity.class);
                intent.putExtra("playerId", itemId);
                // False for guests; the logged-out test comes first, so getCurrentUser is not
                // reached for them.
                intent.putExtra("myProfile", !NorviRex.getInstance().isLoggedOut() && itemId == NorviRex.getInstance().getCurrentUser().getUserId());
                break;
            case AppConstants.NOTIFICATION_TYPE_NEWS:
            case AppConstants.NOTIFICATION_TYPE_NEWS_UPDATE:
            case AppConstants.NOTIFICATION_TYPE_ASSOCIATION_NEWS:
                intent = new Intent(context, com.norvirex.norvirex.NewsDetailActivity.class);
                intent.putExtra("newsId", itemId);
                // Three news types share one screen; the flag is true only for association news.
                intent.putExtra("isAssociationNews", AppConstants.NOTIFICATION_TYPE_ASSOCIATION_NEWS.equals(type));
                break;
            case AppConstants.NOTIFICATION_TYPE_ASSOCIATION_DETAIL:
                intent = new Intent(context, com.norvirex.norvirex.association.AssociationDetailActivity.class);
                intent.putExtra("association_id", itemId);
                break;
            case AppConstants.NOTIFICATION_TYPE_ASSOCIATION_POLL:
            case AppConstants.NOTIFICATION_TYPE_ASSOCIATION_QUIZ:
                intent = new Intent(context, com.norvirex.norvirex.quiz.AllLanvoDexActivityKt.class);
                // Poll and quiz share one screen and are told apart by this flag.
                intent.putExtra("extra_is_quiz", AppConstants.NOTIFICATION_TYPE_ASSOCIATION_QUIZ.equals(type));
                break;
            case AppConstants.NOTIFICATION_TYPE_COMMENT_REPLY:
                // the replies to the comment; the callers add the post and the reply
                intent = new Intent(context, com.norvirex.norvirex.newsfeed.NewsFeedCommentActivity.class);
                intent.putExtra("extra_comment_id", id);
                break;
            case AppConstants.NOTIFICATION_TYPE_GAMIFICATION_BADGES:
                intent = new Intent(context, com.norvirex.norvirex.badges.BadgeDetailActivity.class);
                intent.putExtra("my_badges", false);
                intent.putExtra("extra_is_news_feed", true);
                // An empty list; the screen learns which badge from gamification_id.
                intent.putExtra("badges_list", new ArrayList<>());
                intent.putExtra("gamification_id", itemId);
                break;
            default:
                // Unknown types give null, so callers must check before starting the intent.
                return null;
        }
        if (clearTop) {
            // If the screen is already in the task, the activities above it are closed and it
            // comes to the top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    /** Players are added through their national id where the association registers players. */
    public static boolean isAddPlayerViaNationalId() {
        // No config yet gives false; only the value 1 turns this on.
        return NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingPlayerRegistration() == 1;
    }

    // ------------------------------------------------------------------ languages

    public static String getAppGuideLanguage(Context context) {
        String code = PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getString(AppConstants.KEY_APP_LANGUAGE, AppConstants.LANGUAGE_ARRAY[0]);
        // An unset or blank code falls back to the first language in the list.
        return isEmptyString(code) ? AppConstants.LANGUAGE_ARRAY[0] : code;
    }

    /** Switches the app guide between English and Hindi. */
    public static void setAppGuideLanguage(Context context) {
        // Toggles between the first two entries; any other stored code switches to the first.
        String next = AppConstants.LANGUAGE_ARRAY[0].equals(getAppGuideLanguage(context)) ? AppConstants.LANGUAGE_ARRAY[1] : AppConstants.LANGUAGE_ARRAY[0];
        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString(AppConstants.KEY_APP_LANGUAGE, next);
    }

    /** Sets the app language to the one at the position of the language list. */
    public static void setMultiLang(Context context, int position) {
        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString(AppConstants.KEY_APP_LANGUAGE, getSelectedLanguageCode(position));
    }

    public static String getSelectedLanguageCode(int position) {
        // Out-of-range positions fall back to the first language.
        if (position < 0 || position >= AppConstants.LANGUAGE_ARRAY.length) {
            return AppConstants.LANGUAGE_ARRAY[0];
        }
        return AppConstants.LANGUAGE_ARRAY[position];
    }

    public static int getSelectedLanguageIndex(String code) {
        for (int i = 0; i < AppConstants.LANGUAGE_ARRAY.length; i++) {
            // Case-insensitive; a null or unknown code gives 0.
            if (AppConstants.LANGUAGE_ARRAY[i].equalsIgnoreCase(code)) {
                return i;
            }
        }
        return 0;
    }

    public static Locale getLocaleByLanguageCode(String code) {
        // A blank code falls back to the first language code.
        return new Locale(isEmptyString(code) ? AppConstants.LANGUAGE_ARRAY[0] : code);
    }

    /** Makes the context's resources use the locale. */
    public static void changeLocale(Locale locale, Context context) {
        if (context == null) {
            return;
        }
        // Also changes the JVM default locale, which date and number formatting use when no locale
        // is given.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copied so the live configuration object is not changed in place; views already shown
        // keep their text until they are recreated.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The string in the app guide language. */
    public static String getLocaleString(Context context, int resId) {
        return getLocaleString(context, getAppGuideLanguage(context), resId);
    }

    /** The string in the language of the code. */
    public static String getLocaleString(Context context, String languageCode, int resId) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocaleByLanguageCode(languageCode));
        // A separate context just for this lookup, so the app's own locale stays as it is; a new
        // one is made on each call.
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }

    /** The formatted string in the app guide language. */
    public static String getLocaleString(Context context, int resId, Object... formatArgs) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocaleByLanguageCode(getAppGuideLanguage(context)));
        // Same lookup, with format arguments.
        return context.createConfigurationContext(configuration).getResources().getString(resId, formatArgs);
    }

    // ------------------------------------------------------------------ match rules

    public static boolean is100BallsMatch(String matchType) {
        // Case-insensitive; null gives false.
        return AppConstants.MATCH_TYPE_100_BALLS.equalsIgnoreCase(matchType);
    }

    public static boolean isPairCricket(String matchType) {
        return AppConstants.MATCH_TYPE_PAIR_CRICKET.equalsIgnoreCase(matchType);
    }

    public static boolean isBoxCricket(String matchType) {
        return AppConstants.MATCH_TYPE_BOX_CRICKET.equalsIgnoreCase(matchType);
    }

    /** The name of the team of the score (team A or team B of the match). */
    public static String getTeamName(Match match, MatchScore matchScore) {
        if (match == null || matchScore == null) {
            return "";
        }
        // Compares team ids: any score whose team is not team A, even an unknown team, gets team
        // B's name.
        return matchScore.getFkTeamId() == match.getFkATeamID() ? match.getTeamAName() : match.getTeamBName();
    }

    /**
     * True when the over being bowled is one of the match's "ignore these overs" (a comma list set
     * in the match settings), where the wide / no-ball ignore rules apply.
     */
    public static boolean isIgnoreSpecialRule(Match match, MatchScore matchScore) {
        if (match == null || matchScore == null) {
            return false;
        }
        // The over list is stored per match under a key ending in the match id; "-" stands for
        // none.
        String overs = utils.SharedPrefs.getInstance(NorviRex.getInstance(), utils.PrefKeys.PREF_NAME)
                .getString("key_wide_no_ball_ingnor_these_overs-" + match.getPkMatchId());
        if (isEmptyString(overs) || "-".equals(overs.trim())) {
            return false;
        }
        String played = String.valueOf(matchScore.getOversPlayed());
        int currentOver = 1;
        try {
            // Overs played "4.3" means 4 full overs, so the over being bowled is 5; if parsing
            // fails, it stays 1.
            currentOver = (int) Double.parseDouble(played) + 1;
        } catch (NumberFormatException e) {
            // no overs played yet
        }
        for (String over : overs.split(",")) {
            // Entries are compared as trimmed text, so "5" matches over 5 but "05" does not.
            if (over.trim().equals(String.valueOf(currentOver))) {
                return true;
            }
        }
        return false;
    }

    /** True when the match's ignore rules (match settings) contain the rule. */
    public static boolean hasIgnoreRule(int matchId, String rule) {
        String rules = utils.SharedPrefs.getInstance(NorviRex.getInstance(), utils.PrefKeys.PREF_NAME)
                .getString("key_wide_no_balls_ignore_rules-" + matchId);
        if (isEmptyString(rules) || "-".equals(rules.trim())) {
            return false;
        }
        // An exact match after trimming each comma-separated entry.
        for (String item : rules.split(",")) {
            if (item.trim().equals(rule)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIgnoreForNoBallRun(int matchId) {
        // The rule names are the stored entries: "no_balls_runs" here, "wides_runs" below.
        return hasIgnoreRule(matchId, "no_balls_runs");
    }

    public static boolean isIgnoreForWideBallRun(int matchId) {
        return hasIgnoreRule(matchId, "wides_runs");
    }

    /** The run rate of the runs over the overs ("overs.balls"), to 2 decimals. */
    public static String getFloatForRunRate(float overs, int runs) {
        int whole = (int) overs;
        // Overs use cricket notation, with the decimal counting balls: 4.3 is 4*6+3 = 27 balls.
        // Math.round absorbs float error, since (4.3f-4)*10 comes out at about 2.9999.
        int balls = whole * 6 + Math.round((overs - whole) * 10);
        // Zero balls would divide by zero.
        if (balls == 0) {
            return "0.0";
        }
        // Runs per 6 balls: 40 runs off 27 balls gives 8.888..., shown as "8.89"; DecimalFormat
        // follows the default locale, so the separator may be a comma.
        return new DecimalFormat("0.00").format(runs * 6f / balls);
    }

    public static PlayerBattingInfo getBatsmanFromJson(String json) {
        PlayerBattingInfo info = new Gson().fromJson(json, PlayerBattingInfo.class);
        // Gson returns null for null or empty JSON, so an empty object stands in and callers never
        // get null; malformed JSON throws from Gson.
        return info != null ? info : new PlayerBattingInfo();
    }

    public static JSONObject getBatsmanJsonData(PlayerBattingInfo info) {
        try {
            // Round-trips through Gson's JSON text; a JSONException gives an empty object.
            return new JSONObject(new Gson().toJson(info));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static PlayerBowlingInfo getBowlerFromJson(String json) {
        PlayerBowlingInfo info = new Gson().fromJson(json, PlayerBowlingInfo.class);
        return info != null ? info : new PlayerBowlingInfo();
    }

    public static JSONObject getBowlerJsonData(PlayerBowlingInfo info) {
        try {
            return new JSONObject(new Gson().toJson(info));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The chase summary at an over of the second innings: the target is the first innings total,
     * the runs needed are one more than it less the score, over the balls left of the match.
     */
    public static ScoringSummaryData getScoringSummaryDataEditScore(Match match, MatchScore secondInnings, MatchScore firstInnings,
                                                                    int scoreAtOver, int overs) {
        ScoringSummaryData data = new ScoringSummaryData();
        // Worked example: first innings 150, score 80 at over 10 of a 20-over match, so the target
        // is 150, the runs required 71 and the balls (20-10)*6 = 60.
        data.setTargetRun(firstInnings.getTotalRun());
        data.setBowlingTeamId(firstInnings.getFkTeamId());
        data.setBowlingTeamWickets(firstInnings.getTotalWicket());
        data.setBattingTeamId(secondInnings.getFkTeamId());
        data.setTotalRun(scoreAtOver);
        data.setRequiredRun((data.getTargetRun() + 1) - scoreAtOver);
        // Only the whole-overs part of the match overs is used; the max keeps balls at 0 once
        // overs passes the match length.
        data.setBalls(Math.max(0, (Integer.parseInt(String.valueOf(match.getOvers()).split("\\.")[0]) - overs) * 6));
        return data;
    }

    public static JSONObject getSummaryJsonData(ScoringSummaryData data) {
        try {
            return new JSONObject(new Gson().toJson(data));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static boolean isPairCricket(com.norvirex.norvirex.model.Match match) {
        // Overloads taking a Match delegate to AppUtils, unlike the String versions above, which
        // compare the type text.
        return utils.AppUtils.isPairCricket(match);
    }

    public static boolean is100BallsMatch(com.norvirex.norvirex.model.Match match) {
        return utils.AppUtils.isHundredBallMatch(match);
    }
}

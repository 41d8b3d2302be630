/*
 * Static helpers for the app's screens, most of which pass straight to Utils under clearer names
 * and argument orders, while the rest work directly with Android and library APIs. Apart from one
 * static bitmap, state lives outside the class: match, innings and extra-type data come from the
 * application's local store, and organization lists come from the app's preference file through
 * SharedPrefs. The scoring helpers build on a few cores. Match-type tests reduce to the
 * hundred-ball, pair and box checks, overs text passes through parseOvers and oversToBalls, and
 * the score-event JSON builders start from getInningEventJson and convert model objects with Gson.
 * Links from scanned codes and banner redirections go to SplashActivity as ACTION_VIEW data, so
 * that one screen routes them. Many helpers return early or return null when given a null
 * argument, so callers should check the dialogs and intents they get back.
 */
package utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.MetaDataIntentService;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import reaction.ReactionPopup;

/**
 * The app's general helpers as most screens call them: checks, text and spans, dates, images,
 * dialogs, toasts, keyboard, screen transitions, sharing, links, languages and the rules of the
 * match types. What com.norvirex.android.util.Utils already does is passed on to it.
 */
public final class AppUtils {

    /**
     * cacheBitmap replaces this on each call; because it is static, the bitmap is held by the
     * class for the life of the process rather than by any one screen.
     */
    private static Bitmap cachedBitmap;

    /**
     * The private constructor keeps anyone from creating an instance; callers use the static
     * methods.
     */
    private AppUtils() {
    }

    /** How the user signed in. */
    public static final class LoginType {
        /**
         * Plain string constants, so they can be compared with equals against a login method read
         * from storage or the server.
         */
        public static final String MOBILE = "mobile";
        public static final String EMAIL = "email";

        private LoginType() {
        }
    }

    /** Tabs of the profile screen, passed as "extra_selected_tab_name". */
    public static final class ProfileTab {
        public static final String AWARDS = "awards";
        public static final String BADGES = "badges";

        private ProfileTab() {
        }
    }

    // ------------------------------------------------------------------ checks

    public static boolean isEmptyString(CharSequence text) {
        return Utils.isEmptyString(text);
    }

    public static boolean isNotEmptyString(CharSequence text) {
        return !Utils.isEmptyString(text);
    }

    /** True when the field has text. */
    public static boolean isNotEmpty(TextView field) {
        return Utils.isEmpty(field);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static boolean isValidEmail(CharSequence email) {
        return !isEmptyString(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    public static boolean isValidName(String name) {
        return Utils.isNameValid(name);
    }

    /** 6 to 15 digits, an optional leading "+". */
    public static boolean isValidMobile(String number) {
        // The number is stripped to digits and "+" before matching, so "+91 98765" becomes
        // "+9198765" (7 digits) and passes, while "12 345" (5 digits) fails the range.
        return !isEmptyString(number) && normalizeMobileNumber(number).matches("\\+?\\d{6,15}");
    }

    public static boolean isValidPhoneOrEmail(TextView field) {
        // A null field reads as empty text, which fails both tests; the same trimmed text is tried
        // first as a mobile number, then as an email.
        String text = field == null ? "" : field.getText().toString().trim();
        return isValidMobile(text) || isValidEmail(text);
    }

    public static boolean isValidUpiId(String upiId) {
        return Utils.validateUPI(upiId);
    }

    public static boolean isValidUrl(String url) {
        // The text is trimmed before it is matched against the platform's web URL pattern.
        return !isEmptyString(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isValidColor(String color) {
        return Utils.isValidHex(color);
    }

    public static boolean isValidDate(Date date) {
        // Any non-null date counts; no range or calendar check is made.
        return date != null;
    }

    /** An unset date of birth: empty, or the server's zero date. */
    public static boolean isDobUnset(String dob) {
        // The zero date is matched by prefix, so both the bare date form and a zero date followed
        // by a time count as unset.
        return isEmptyString(dob) || dob.startsWith("0000-00-00");
    }

    // ------------------------------------------------------------------ device, app, network

    public static String getDeviceId(Context context) {
        return Utils.udid(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    public static String getAppVersion(Context context) {
        try {
            // The lookup is for this app's own package; if the package is not found, the result is
            // an empty string rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 (P); older devices read the deprecated int
            // versionCode, widened to long, so callers get one type on every version.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isEmulator() {
        // A heuristic on build properties: any one of these substrings marks an emulator, and the
        // first match ends the test.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }

    public static boolean isTablet(Context context) {
        // 600dp is the common tablet threshold; the smallest width does not change on rotation
        // because it is the smaller of the two screen sides.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getStatusBarHeight(Context context) {
        // The height is read from the platform's own dimension resource by name; an id of 0 means
        // the resource is absent, and the method then returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        return Utils.appInstalledOrNot(packageName, context);
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return Utils.appInstalledOrNot("com.whatsapp", context);
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On newer platform versions this deprecated call lists only the caller's own services,
        // which is enough here because the class name is compared in full.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** True when an activity of that simple name is on top of one of the app's tasks. */
    public static boolean isActivityRunning(Context context, String activityName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Only the app's own tasks are searched. The class name must end with "." plus the
            // simple name, so "MainActivity" does not match "OtherMainActivity"; a task with no
            // top activity is skipped.
            if (info.topActivity != null && info.topActivity.getClassName().endsWith("." + activityName)) {
                return true;
            }
        }
        return false;
    }

    /** True when the activity is the last of its task, so going back must open the app anew. */
    public static boolean isLastActivity(Activity activity) {
        return Utils.isLastActivity(activity);
    }

    public static boolean isGuestMode(Context context) {
        return NorviRex.getInstance().isLoggedOut();
    }

    /** The association edition calls the association endpoints. */
    public static boolean isAssociationApi() {
        // A positive association id selects the association endpoints; 0 or a negative id means
        // the general edition.
        return app.api.ApiConstants.ASSOCIATION_ID > 0;
    }

    public static boolean isNationalIdEnabled() {
        return Utils.isAddPlayerViaNationalId();
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        return Utils.getRemoteConfigDate();
    }

    public static SharedPrefs getSharedPrefs() {
        // The same preference file that isBlockedOrganization and isPrivateOrganization read their
        // id lists from.
        return SharedPrefs.getInstance(NorviRex.getInstance(), PrefKeys.PREF_NAME);
    }

    /** The screen is set up in the app guide language. */
    public static void initActivity() {
        // Only the JVM default locale changes, which affects formatting that uses the default; the
        // resources' configuration is not touched here.
        Locale.setDefault(Utils.getLocaleByLanguageCode(Utils.getAppGuideLanguage(NorviRex.getInstance())));
    }

    // ------------------------------------------------------------------ languages

    public static String getCurrentLanguageCode(Context context) {
        return Utils.getAppGuideLanguage(context);
    }

    public static String getLanguageCode(int position) {
        return Utils.getSelectedLanguageCode(position);
    }

    public static int getLanguagePosition(String code) {
        return Utils.getSelectedLanguageIndex(code);
    }

    public static void toggleGuideLanguage(Context context) {
        Utils.setAppGuideLanguage(context);
    }

    public static void setAppLocale(Locale locale, Context context) {
        Utils.changeLocale(locale, context);
    }

    /** A list of the app languages; the chosen one becomes the app guide language. */
    public static void showLanguageSelection(final Activity activity) {
        if (activity == null) {
            return;
        }
        // Each language code is turned into a Locale and shown in its own language, so every row
        // reads in its native form whatever the current locale.
        final String[] names = new String[AppConstants.LANGUAGE_ARRAY.length];
        for (int i = 0; i < names.length; i++) {
            Locale locale = new Locale(AppConstants.LANGUAGE_ARRAY[i]);
            names[i] = locale.getDisplayLanguage(locale);
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, Utils.getSelectedLanguageIndex(Utils.getAppGuideLanguage(activity)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is saved first, then the dialog closes and the activity is
                        // recreated so its views reload text in the new language; recreating
                        // before saving would bring back the old language.
                        Utils.setMultiLang(activity, which);
                        dialog.dismiss();
                        activity.recreate();
                    }
                }).show();
    }

    public static String getLocalizedString(Context context, int resId) {
        return Utils.getLocaleString(context, resId);
    }

    public static String getLocalizedString(Context context, String languageCode, int resId) {
        return Utils.getLocaleString(context, languageCode, resId);
    }

    public static String getLocalizedString(Context context, int resId, Object... formatArgs) {
        return Utils.getLocaleString(context, resId, formatArgs);
    }

    // ------------------------------------------------------------------ text and spans

    public static SpannableString getHighlightedText(Context context, String text, String part) {
        return Utils.getSpanTextSingle(context, text, part);
    }

    public static SpannableStringBuilder getHighlightedText(Context context, String text, List<String> parts) {
        return new SpannableStringBuilder(Utils.getSpanText(context, text, parts));
    }

    public static SpannableString getColoredSpan(Context context, String text, String part, int color, float size) {
        return Utils.getSpanTextSingle(context, text, part, color, size);
    }

    public static SpannableString highlightText(String text, String part, int color, float size) {
        return Utils.getSpanTextSingleNormal(text, part, color, size);
    }

    /** The part in a smaller size. */
    public static SpannableString getSpanText(String text, String part) {
        // A null text gives an empty span. Only the first occurrence is shrunk to 80%, so in
        // "Score 20 (20)" with part "20" only the first "20" changes.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && !isEmptyString(part) && text.contains(part)) {
            int start = text.indexOf(part);
            span.setSpan(new RelativeSizeSpan(0.8f), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Each of the parts (numbers, emails or links found in a chat message) underlined in the link colour. */
    public static SpannableString getSpanText(Context context, String text, List<String> parts, float size) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Null text or a null list returns the plain span with no styling.
        if (text == null || parts == null) {
            return span;
        }
        int color = ContextCompat.getColor(context, R.color.red_link);
        for (String part : parts) {
            // An empty part starts at -1 so the loop is skipped; indexOf of an empty string
            // matches at every index, and end would never move past start, so the loop would never
            // end.
            int start = isEmptyString(part) ? -1 : text.indexOf(part);
            while (start >= 0) {
                int end = start + part.length();
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes at the end of the last match, so every non-overlapping
                // occurrence gets all three spans: in "call 555 or 555" both numbers are marked.
                start = text.indexOf(part, end);
            }
        }
        return span;
    }

    /** The one part (a whole chat message) underlined in the link colour. */
    public static SpannableString getSpanText(Context context, String text, String part, float size) {
        return getSpanText(context, text, java.util.Collections.singletonList(part), size);
    }

    public static SpannableString getSpannableString(Context context, String text, String part) {
        return Utils.getUnderLineText(context, text, part);
    }

    /** The string underlined. */
    public static SpannableString getSpannableString(Context context, int resId) {
        // The whole string is passed as both text and part, so the underline covers all of it.
        String text = context.getString(resId);
        return Utils.getUnderLineText(context, text, text);
    }

    /** Hashtags of a commentary line coloured and bold. */
    public static SpannableString formatMarkedText(Context context, String text) {
        return Utils.getMultiSpanHasText(context, text);
    }

    /** The text to be read as HTML, line breaks as &lt;br&gt;. */
    public static String formatHtmlText(String text) {
        // A null text gives an empty string; "a\nb" becomes "a<br>b" and no other character is
        // changed.
        return text == null ? "" : text.replace("\n", "<br>");
    }

    public static SpannableString formatScore(String score) {
        return Utils.makeSpannableText(score);
    }

    /** Adds "@" before each tagged user's name found in the comment. */
    public static String formatTaggedComment(String comment, List<Object> taggedUsers) {
        // A null comment or list is returned unchanged, so the result may be null.
        if (comment == null || taggedUsers == null) {
            return comment;
        }
        String result = comment;
        for (Object user : taggedUsers) {
            String name = null;
            // Entries given as JSONObject or Map are read for their "name"; entries of any other
            // type are skipped.
            if (user instanceof JSONObject) {
                name = ((JSONObject) user).optString("name");
            } else if (user instanceof java.util.Map) {
                Object value = ((java.util.Map<?, ?>) user).get("name");
                name = value == null ? null : value.toString();
            }
            // A name already written as "@name" anywhere is left alone, so a second pass does not
            // give "@@name"; otherwise every occurrence of the name gets the "@".
            if (!isEmptyString(name) && result.contains(name) && !result.contains("@" + name)) {
                result = result.replace(name, "@" + name);
            }
        }
        return result;
    }

    public static void makeLinks(TextView textView, String[] links, android.text.style.ClickableSpan[] spans) {
        Utils.makeLinks(textView, links, spans);
    }

    public static void setActionBarTitle(String title, ActionBar actionBar, Activity activity) {
        Utils.findTextViewTitle(title, actionBar, activity);
    }

    public static void setTypeface(Context context, TextView textView, String fontPath) {
        Utils.setTypeFace(context, textView, fontPath);
    }

    public static Drawable getDrawableCompat(int resId, Context context) {
        return Utils.setVectorForPreLollipop(resId, context);
    }

    public static Drawable getDefaultDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_placeholder_player);
    }

    /** The digit on a counter tile. */
    public static void setDigit(TextView textView, String digit) {
        if (textView != null) {
            textView.setText(digit);
        }
    }

    public static String joinList(List<String> list) {
        return Utils.getStringFromList(list);
    }

    public static String formatMobile(String mobile) {
        return Utils.convertPhonePrivate(mobile);
    }

    public static String formatEmail(String email) {
        return Utils.convertEmailToPrivate(email);
    }

    /** Digits and a leading "+" only: "98765 43210" becomes "9876543210". */
    public static String normalizeMobileNumber(String number) {
        if (number == null) {
            return "";
        }
        // The text is trimmed, then every character that is not a digit or "+" is dropped: "+91
        // 98-765" gives "+9198765". A "+" in the middle also stays, and isValidMobile's pattern
        // then rejects it.
        return number.trim().replaceAll("[^\\d+]", "");
    }

    public static String getFormattedMobileNumber(String number) {
        // An empty or missing number is shown as "NA"; any other number is only trimmed.
        return isEmptyString(number) ? "NA" : number.trim();
    }

    public static String getFormattedTextNA(String text) {
        return isEmptyString(text) ? "NA" : text.trim();
    }

    /** A count with thousands grouping, e.g. 1,250. */
    public static String formatNumber(long number) {
        // Locale.ENGLISH keeps the grouping separator a comma on every device, where some locales
        // would print a dot or a space.
        return NumberFormat.getInstance(Locale.ENGLISH).format(number);
    }

    public static int toInt(String text) {
        try {
            // The text is trimmed first; empty, non-numeric or out-of-range text gives 0, so a
            // real 0 cannot be told apart from a failed parse.
            return isEmptyString(text) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "A", "B", "C" ... for the answer at the position. */
    public static String getAnswerLabel(int position) {
        // The position is added to the code of 'A': 0 gives "A" and 2 gives "C".
        return String.valueOf((char) ('A' + position));
    }

    /** The month name of a zero-based month index. */
    public static String getMonthName(int month) {
        // Month names are always English; DateFormatSymbols returns a 13th, empty entry, which the
        // 0..11 check keeps out, and any other index gives an empty string.
        String[] months = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        return month >= 0 && month < 12 ? months[month] : "";
    }

    /** "1st", "2nd" ... of the inning text ("1" gives "1st"). */
    public static String formatInnings(String inning) {
        // The result is cut at its first space, so this relies on Utils.getInningText returning
        // the ordinal followed by a space; non-numeric input reaches it as 0 through toInt.
        String text = Utils.getInningText(toInt(inning));
        return text.substring(0, text.indexOf(' '));
    }

    public static String getInningText(int inning) {
        return Utils.getInningText(inning);
    }

    public static String formatFirstInningLabel(String label) {
        // Appends " Inn." to the label; formatSecondInningLabel builds the same text.
        return label + " " + "Inn.";
    }

    public static String formatSecondInningLabel(String label) {
        return label + " " + "Inn.";
    }

    public static List<String> getMobileNumbers(List<String> words) {
        ArrayList<String> found = new ArrayList<>();
        if (words != null) {
            for (String word : words) {
                // A word needs both a match of the loose phone pattern and at least six digits
                // once non-digits are dropped, which keeps short figures such as scores out of the
                // result.
                if (word != null && Patterns.PHONE.matcher(word).matches() && word.replaceAll("\\D", "").length() >= 6) {
                    found.add(word);
                }
            }
        }
        return found;
    }

    public static List<String> getEmailAddresses(List<String> words) {
        ArrayList<String> found = new ArrayList<>();
        if (words != null) {
            for (String word : words) {
                // Each word is tested whole against the email pattern; a null list gives an empty
                // list.
                if (word != null && Patterns.EMAIL_ADDRESS.matcher(word).matches()) {
                    found.add(word);
                }
            }
        }
        return found;
    }

    public static List<String> getWebUrls(List<String> words) {
        ArrayList<String> found = new ArrayList<>();
        if (words != null) {
            for (String word : words) {
                // Each word is tested whole against the web URL pattern; a null list gives an
                // empty list.
                if (word != null && Patterns.WEB_URL.matcher(word).matches()) {
                    found.add(word);
                }
            }
        }
        return found;
    }

    /** The first match of the pattern in the text, or null. */
    public static String extractMatch(String text, String regex) {
        String found = Utils.findTextWithRegex(text, regex);
        // An empty result from Utils becomes null, so callers only need to test for null.
        return found.isEmpty() ? null : found;
    }

    /** A key of the cached feed: the hash of its text, or null without a cache. */
    public static String getCacheKey(String cachedJson) {
        // String.hashCode depends only on the characters, so an unchanged cached feed always gives
        // the same key.
        return isEmptyString(cachedJson) ? null : String.valueOf(cachedJson.hashCode());
    }

    /** The value as a percentage of the baseline (both numbers as server text), 100 for a zero baseline. */
    public static int compareKeys(String baseline, String value) {
        float base = toFloat(baseline);
        // Both values pass through toFloat, so bad text reads as 0. A baseline of "80" and a value
        // of "100" give round(100 × 100 / 80) = 125; a zero baseline returns 100 instead of
        // dividing by zero.
        return base == 0 ? 100 : Math.round(toFloat(value) * 100f / base);
    }

    // ------------------------------------------------------------------ dimensions

    public static int dpToPx(Context context, int dp) {
        return Utils.convertDp2Pixels(context, dp);
    }

    public static float dpToPx(Resources resources, float dp) {
        return Utils.dp2px(resources, dp);
    }

    public static float dpToPxFloat(Resources resources, float dp) {
        return Utils.dp2px(resources, dp);
    }

    public static float spToPx(Resources resources, float sp) {
        return Utils.sp2px(resources, sp);
    }

    public static float getScreenDensity(Context context) {
        return Utils.getScreenDensity(context);
    }

    public static int getColumnCount(Context context, int columnWidthDp) {
        return Utils.calculateNoOfColumns(context, columnWidthDp);
    }

    // ------------------------------------------------------------------ dates

    public static String formatDate(String date, String fromFormat, String toFormat) {
        return Utils.changeDateformate(date, fromFormat, toFormat);
    }

    public static String getCurrentDate(String format) {
        return Utils.getCurrentDateByFormat(format);
    }

    public static String getCurrentDateTime() {
        return Utils.getCurrentDateTime();
    }

    public static Date parseDate(String date, String format) {
        // Empty text returns null without calling Utils, so parseDateToMillis and the comparison
        // helpers receive null and fall back.
        return isEmptyString(date) ? null : Utils.getDateFromString(date, format);
    }

    /** The server date-time as milliseconds, 0 when it does not parse. */
    public static long parseDateTime(String dateTime) {
        // The pattern is fixed to the server form with a literal 'T' between date and time; text
        // in any other form ends as 0.
        return parseDateToMillis(dateTime, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public static long parseDateToMillis(String date, String format) {
        Date parsed = parseDate(date, format);
        // 0 stands for both a missing date and one that does not parse.
        return parsed == null ? 0 : parsed.getTime();
    }

    /** The date of a server date-time as a number yyyyMMdd. */
    public static int getDateAsInt(String dateTime) {
        // The date is written again as yyyyMMdd and read with toInt, so larger numbers are later
        // dates; text that cannot be converted ends as 0.
        return toInt(formatDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss", "yyyyMMdd"));
    }

    /** Today less the years, in the format. */
    public static String getDateYearsAgo(String format, int years) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add keeps month lengths and leap years right; a negative count moves the date
        // forward instead.
        calendar.add(Calendar.YEAR, -years);
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }

    public static boolean isDateBefore(String date, String otherDate, String format) {
        Date first = parseDate(date, format);
        Date second = parseDate(otherDate, format);
        // False when either date does not parse, and also when the two are equal, since before is
        // strict.
        return first != null && second != null && first.before(second);
    }

    /** True when the date (dd-MM-yyyy) is on or between from and to. */
    public static boolean isDateInRange(String date, String from, String to) {
        Date day = parseDate(date, "dd-MM-yyyy");
        Date start = parseDate(from, "dd-MM-yyyy");
        Date end = parseDate(to, "dd-MM-yyyy");
        // Both ends count: the negated before and after tests accept a day equal to from or to.
        // Any value that does not parse gives false.
        return day != null && start != null && end != null && !day.before(start) && !day.after(end);
    }

    public static String getUtcDate(String date, String fromFormat, String toFormat) {
        return Utils.getUTCTimeZoneDate(date, fromFormat, toFormat);
    }

    /** A picked date-time ("EE dd, MMM yyyy hh:mm a") in the server format; server text is kept. */
    public static String convertToServerDate(String dateTime) {
        // Text that already parses in the server form is returned as it is, so a second call
        // changes nothing; empty text is also returned unchanged.
        if (isEmptyString(dateTime) || parseDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss") != null) {
            return dateTime;
        }
        // Otherwise the text is read in the picker's display pattern and written in the server
        // pattern; what happens to text matching neither is left to Utils.formatDate.
        return formatDate(dateTime, "EE dd, MMM yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss");
    }

    // ------------------------------------------------------------------ progress, toasts, dialogs

    public static ProgressDialog showProgressDialog(Context context, boolean cancelable) {
        return Utils.showProgress(context, cancelable);
    }

    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        return Utils.showProgress(context, message, cancelable);
    }

    public static ProgressDialog showProgressDialog(Context context, boolean cancelable, boolean cancelOnTouchOutside) {
        return Utils.showProgress(context, cancelable, cancelOnTouchOutside);
    }

    public static void dismissDialog(Dialog dialog) {
        Utils.hideProgress(dialog);
    }

    public static void showToast(Context context, String message, int type, boolean isLong) {
        Utils.showToast(context, message, type, isLong);
    }

    public static void showToast(Context context, String message) {
        // This overload defaults to the info type and the short duration.
        Utils.showToast(context, message, Utils.TYPE_INFO, false);
    }

    public static void showErrorToast(Context context, String message) {
        Utils.showToast(context, message, Utils.TYPE_ERROR, false);
    }

    public static Flashbar showBottomBar(Activity activity, Flashbar.Gravity gravity, long duration, String title, String message, int type,
                                         boolean dismissOnTap, String positive, Flashbar.OnActionTapListener positiveListener,
                                         String negative, Flashbar.OnActionTapListener negativeListener) {
        return Utils.showSnackBar(activity, gravity, duration, title, message, type, dismissOnTap, positive, positiveListener, negative, negativeListener);
    }

    /** The app's confirm dialog (see Utils.showAlertNew). */
    public static AlertDialog showAlertDialog(Context context, String title, String message, String note, Boolean cancelable, int type,
                                              String positive, String negative, View.OnClickListener listener, boolean singleButton) {
        return Utils.showAlertNew(context, title, message, note, cancelable, type, positive, negative, listener, singleButton);
    }

    public static AlertDialog showAlertDialog(Context context, String title, String message, String positive, String negative,
                                              DialogInterface.OnClickListener listener, boolean cancelable) {
        return Utils.showAlert(context, title, message, positive, negative, listener, cancelable);
    }

    public static AlertDialog showAlertDialog(Context context, int title, int message, String positive, String negative,
                                              DialogInterface.OnClickListener listener, boolean cancelable) {
        // The title and message resource ids are resolved to text before Utils is called.
        return Utils.showAlert(context, context.getString(title), context.getString(message), positive, negative, listener, cancelable);
    }

    public static AlertDialog showAlertDialog(Context context, String title, String message, String positive, String negative,
                                              DialogInterface.OnClickListener listener, boolean cancelable,
                                              DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = Utils.showAlert(context, title, message, positive, negative, listener, cancelable);
        // The cancel listener is attached only when Utils returned a dialog.
        if (dialog != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        return dialog;
    }

    /** A confirm dialog with three button texts: positive, negative and a third shown as the note. */
    public static AlertDialog showCustomDialog(Context context, String title, String message, String note, String positive, String negative,
                                               String neutral, boolean cancelable, View.OnClickListener listener, boolean showNote) {
        // showNote decides whether the note text is passed on or replaced by an empty string; the
        // dialog is requested with singleButton false and the info type.
        return Utils.showAlertNew(context, title, message, showNote ? note : "", cancelable, Utils.TYPE_INFO, positive, negative, listener, false);
    }

    public static AlertDialog showPopupDialog(Context context, String title, String message, String positive, String negative,
                                              boolean cancelable, View.OnClickListener listener, boolean showNegative) {
        return Utils.showConfirmAlertCustom(context, title, message, positive, negative, cancelable, listener, showNegative);
    }

    public static AlertDialog showPermissionDialog(Context context, int image, String title, String message, String positive, String negative,
                                                   View.OnClickListener listener, boolean cancelable) {
        return Utils.showNewPermission(context, image, title, message, positive, negative, listener, cancelable);
    }

    public static AlertDialog showImageDialog(Context context, int image, String title, String message, String positive, String negative,
                                              boolean cancelable, View.OnClickListener listener) {
        // The same Utils dialog as showPermissionDialog; only the order of the parameters differs.
        return Utils.showNewPermission(context, image, title, message, positive, negative, listener, cancelable);
    }

    public static AlertDialog showNudgeDialog(Context context, int image, String title, String message, String positive, String negative,
                                              View.OnClickListener listener) {
        return Utils.ShowPermissionAlertCustom(context, image, title, message, positive, negative, listener);
    }

    public static AlertDialog showRelevantDialog(Context context, String imageUrl, boolean cancelable, String color, String title, String message,
                                                 String positive, String negative, View.OnClickListener listener) {
        return Utils.showAlertCustomWithUrlImage(context, imageUrl, cancelable, color, title, message, positive, negative, listener);
    }

    /** The message, with a button that calls the number. */
    public static AlertDialog showContactDialog(final Context context, String message, final String phone) {
        // A single-button info dialog with an empty title, note and negative text.
        return Utils.showAlertNew(context, "", message, "", true, Utils.TYPE_INFO, context.getString(R.string.btn_ok), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can receive clicks from other views of the layout, so the id is
                // checked; ACTION_DIAL opens the dialer with the number filled in and needs no
                // call permission, since the user still places the call.
                if (v.getId() == R.id.btnPositive && !isEmptyString(phone)) {
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }
        }, true);
    }

    /** Asks whether to leave the app; yes finishes the activity. */
    public static AlertDialog showExitDialog(final Activity activity, DialogInterface.OnClickListener listener) {
        return Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.back_press_exit_white_label, activity.getString(R.string.app_name)),
                activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), listener != null ? listener : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            activity.finishAffinity();
                        }
                    }
                }, true);
    }

    /** Shows the error's message in the app's dialog. */
    public static AlertDialog handleApiError(Context context, ErrorResponse error, boolean cancelable) {
        // Returns null without a context or an error, so callers must check the result before
        // using the dialog.
        if (context == null || error == null) {
            return null;
        }
        return Utils.showAlertNew(context, "", error.getMessage(), "", cancelable, Utils.TYPE_ERROR, context.getString(R.string.btn_ok), "", null, true);
    }

    /** Asks a guest or logged-out user to log in. */
    public static AlertDialog showLoginPrompt(Context context) {
        return Utils.openGusetUserPopup(context);
    }

    public static void showTooltip(Activity activity, View anchor, String text, Tooltip.Callback callback) {
        Utils.showToolTip(activity, anchor, text, callback);
    }

    public static AlertDialog showImagePicker(Activity activity, OnPhotoSelect callback, boolean withVideo, String title) {
        return Utils.selectImage(activity, callback, withVideo, title);
    }

    public static AlertDialog showMediaPicker(Activity activity, OnPhotoSelect callback, boolean withVideo, String title) {
        return Utils.selectMultiImage(activity, callback, withVideo, title);
    }

    public static void showFullImage(Context context, String url) {
        Utils.showFullImage(context, url);
    }

    /** True when notifications are off and no nudge was dismissed lately. */
    public static boolean shouldShowNotificationNudge(Context context) {
        return Utils.isNotificationNudge(context);
    }

    public static void openNotificationSettings(Context context) {
        Utils.startNotiSettingsScreen(context);
    }

    // ------------------------------------------------------------------ keyboard

    public static void hideKeyboard(Context context, View view) {
        Utils.hideKeyboard(context, view);
    }

    public static void hideKeyboard(Activity activity) {
        Utils.hideSoftKeyboard(activity);
    }

    public static void showKeyboard(Context context, View view) {
        Utils.showKeyboard(context, view);
    }

    // ------------------------------------------------------------------ screen transitions

    public static void applyActivityTransition(Activity activity, boolean isNext) {
        Utils.activityChangeAnimationSlide(activity, isNext);
    }

    public static void applyAlternateOpenTransition(Activity activity, boolean isNext) {
        Utils.activityChangeAnimationBottom(activity, isNext);
    }

    public static void finishActivity(Activity activity) {
        Utils.finishActivitySlide(activity);
    }

    /** Leaves the app: every activity of the task is finished. */
    public static void closeApp(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    // ------------------------------------------------------------------ views and animation

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }

    public static void expand(View view) {
        Utils.expand(view);
    }

    public static void collapse(View view) {
        Utils.collapse(view);
    }

    public static void animateView(Context context, View view) {
        Utils.clickViewScalAnimation(context, view);
    }

    /** Background and text colour of the view and its text children. */
    public static void setColors(View view, int backgroundColor, int textColor) {
        if (view == null) {
            return;
        }
        view.setBackgroundColor(backgroundColor);
        // A TextView gets the text colour directly; for a group, only direct TextView children are
        // recoloured, not deeper descendants.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setTextColor(textColor);
                }
            }
        }
    }

    /** Blinks the view until stopBlinking. */
    public static void blink(View view) {
        if (view == null) {
            return;
        }
        // Opacity moves between full and 20% over 500 ms; REVERSE with INFINITE repeats makes it
        // pulse back and forth until stopBlinking clears the animation.
        Animation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    public static void blink(Context context, View view) {
        blink(view);
    }

    public static void stopBlinking(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    /** The locked (Pro) layer over a view: shown, taking the touches and reacting to them. */
    public static void setupLockView(View lockView) {
        if (lockView == null) {
            return;
        }
        lockView.setVisibility(View.VISIBLE);
        // Being clickable and focusable lets the layer take the touches, so the content beneath
        // cannot be used while it shows.
        lockView.setClickable(true);
        lockView.setFocusable(true);
    }

    public static void applyRipple(View view) {
        if (view == null) {
            return;
        }
        android.util.TypedValue value = new android.util.TypedValue();
        // The theme's selectable background is resolved to a resource id and set as the
        // foreground, so the ripple draws over the content and the view's own background stays.
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setForeground(ContextCompat.getDrawable(view.getContext(), value.resourceId));
        view.setClickable(true);
    }

    public static void hideLockLayout(View lockView) {
        hideView(lockView);
    }

    /** Dims the view as behind frosted glass. */
    public static void blurView(View view) {
        if (view != null) {
            // The look comes from 90% opacity plus a white background at alpha 200 of 255; the
            // content itself is not blurred.
            view.setAlpha(0.9f);
            view.setBackgroundColor(Color.argb(200, 255, 255, 255));
        }
    }

    // ------------------------------------------------------------------ images and media

    public static void loadImage(Context context, String url, ImageView imageView, boolean isRound, boolean isProfile, int placeholder,
                                 boolean isFile, File file, String size, String folder) {
        Utils.setImageFromUrl(context, url, imageView, isRound, isProfile, placeholder, isFile, file, size, folder);
    }

    public static void loadImage(String path, ImageView imageView) {
        if (imageView != null && !isEmptyString(path)) {
            // The path is a local file, not a URL; Glide.with(imageView) ties the load to the
            // view, and an empty path or a missing view does nothing.
            Glide.with(imageView).load(new File(path)).into(imageView);
        }
    }

    public static void loadImageUrl(Context context, String url, ImageView imageView, boolean isRound) {
        // A placeholder of -1, no file, and empty size and folder are what this overload passes
        // for a plain URL load.
        Utils.setImageFromUrl(context, url, imageView, isRound, false, -1, false, null, "", "");
    }

    public static void loadImageFromUri(Context context, Uri uri, ImageView imageView, boolean isRound, boolean isProfile) {
        Utils.setImageFromUri(context, uri, imageView, isRound, isProfile);
    }

    public static void loadPlaceholderImage(Context context, String url, int placeholder, File file, int width, int height, ImageView imageView) {
        Utils.setImageBlur(context, url, placeholder, file, width, height, imageView);
    }

    public static void loadLottieAnimation(Context context, LottieAnimationView view, String url) {
        Utils.setLottieAnimation(context, view, url);
    }

    public static void downloadVideo(Context context, String url) {
        Utils.downloadVideo(context, url);
    }

    public static void prepareVideoView(VideoView videoView) {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            videoView.requestFocus();
        }
    }

    public static void prepareVideoView(xyz.doikki.videoplayer.player.VideoView videoView) {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            videoView.requestFocus();
        }
    }

    /** Detaches the feed's shared player view from the row it was playing in. */
    public static void releaseVideo(xyz.doikki.videoplayer.player.VideoView videoView) {
        // A view can have only one parent, so the shared player must leave its old row before any
        // other row can add it; a player with no parent is left alone.
        if (videoView != null && videoView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }

    public static void scanMediaFile(Context context, File file) {
        Utils.scanMountedMedia(context, file);
    }

    public static String getFileSize(File file) {
        return Utils.fileSize(file);
    }

    public static File saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        return Utils.bitmapToFile(context, bitmap, name);
    }

    /** Keeps the bitmap (drawn again on the next share) until another is cached. */
    public static void cacheBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }

    public static Bitmap getBitmapFromView(View view) {
        // Both sizes are at least 1 because createBitmap rejects zero, which a view that is not
        // yet laid out would give; the view must not be null and is drawn as it looks now.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bitmap blurred: scaled down to an eighth and back with filtering. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Dividing by 8 keeps at least one pixel: a 400×240 bitmap shrinks to 50×30, and scaling
        // it back to 400×240 with filtering smears the detail into a blur.
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors the image from left to right; the result has the same size as
        // the source.
        matrix.preScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * A title strip for a shared picture: the background colour, and the text centred in the text
     * colour at the text size; the font is the one at the font path when given.
     */
    public static Bitmap createTitleBitmap(Context context, int width, int height, int backgroundColor, int textColor, int textHeight,
                                           String text, int textSize, String fontPath) {
        // Sizes are kept at 1 or more for createBitmap; backgroundColor and textColor are colour
        // resource ids, resolved through ContextCompat.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(context, backgroundColor));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, textColor));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (!isEmptyString(fontPath)) {
            try {
                // A font that fails to load from the assets is logged, and the paint keeps the
                // default typeface.
                paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // With centre alignment, x is the middle of the strip, and a baseline at (height + text
        // height) / 2 centres the text bounds: for height 100 and bounds 40 the baseline is at 70.
        // The text must not be null.
        canvas.drawText(text, width / 2f, (height + bounds.height()) / 2f, paint);
        return bitmap;
    }

    // ------------------------------------------------------------------ sharing and links

    public static void shareImage(Context context, Bitmap bitmap, String type, String title, String text, boolean isShare,
                                  String eventName, String eventValue) {
        Utils.startShare(context, bitmap, type, title, text, isShare, eventName, eventValue);
    }

    public static void shareImage(Context context, Bitmap bitmap, String type, String title, String text, boolean isShare,
                                  String eventName, String eventValue, String packageName) {
        Utils.startShareOnsocialMedia(context, bitmap, type, title, text, isShare, eventName, eventValue, packageName);
    }

    public static void shareImage(Context context, Bitmap bitmap, String text) {
        Utils.startShare(context, bitmap, "image/*", context.getString(R.string.share_via_app), text, true, "", "");
    }

    /** Shares the text with the image file at the path. */
    public static void shareImage(Context context, String text, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!isEmptyString(imagePath)) {
            // The file is shared as a content URI from the FileProvider whose authority is the
            // package name plus ".provider", and the read grant lets the receiving app open it;
            // with no path only the text is sent.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(imagePath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via_app)));
    }

    public static void shareImages(Context context, String text, ArrayList<Uri> images, String packageName) {
        Utils.shareMultipleImages(context, text, images, packageName);
    }

    /** Shares the file at the path, of the MIME type, with the text. */
    public static void shareFile(Context context, String type, String path, String title, String text, boolean isShare,
                                 String eventName, String eventValue) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Here the path is required; the chooser start is guarded, so a device with no app to
        // receive the share gets an error toast rather than a crash.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(intent, title));
        } catch (ActivityNotFoundException e) {
            showErrorToast(context, context.getString(R.string.error_device_not_supported));
        }
    }

    public static void shareText(Context context, Bitmap bitmap, String text) {
        Utils.startShare(context, bitmap, "text/plain", context.getString(R.string.share_via_app), text, true, "", "");
    }

    public static void shareText(Context context, String text) {
        shareText(context, null, text);
    }

    public static String toValidUrl(String url) {
        if (isEmptyString(url)) {
            return "";
        }
        String link = url.trim();
        return link.startsWith("http://") || link.startsWith("https://") ? link : "https://" + link;
    }

    public static String getUrlWithPrefix(String url) {
        return toValidUrl(url);
    }

    public static void openUrl(Context context, String url) {
        Utils.openDefaultAppBrowser(context, url);
    }

    public static Intent getUrlIntent(String url) {
        // Empty text gives no intent, and openActivity returns early on a null intent, so the two
        // can be chained.
        return isEmptyString(url) ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(toValidUrl(url)));
    }

    public static void openUrlIntent(Context context, Intent intent) {
        openActivity(context, intent);
    }

    public static Intent createWebIntent(String url) {
        return getUrlIntent(url);
    }

    /** Opens the URL in the in-app browser screen. */
    public static Intent createWebViewIntent(Context context, String url) {
        Intent intent = new Intent(context, com.norvirex.norvirex.WebViewActivity.class);
        // The URL goes through toValidUrl first, so the web screen receives it with a scheme.
        intent.putExtra("extra_url", toValidUrl(url));
        return intent;
    }

    public static void openActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // A null context or intent returns quietly; when no app can handle the intent, an error
        // toast is shown instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showErrorToast(context, context.getString(R.string.error_device_not_supported));
        }
    }

    public static String getFacebookPageUrl(String url, Context context) {
        return Utils.getFacebookPageURL(url, context);
    }

    /** Opens a WhatsApp chat with the number, with the message; false when nothing can open it. */
    public static boolean openWhatsApp(Context context, String message, String number) {
        // The package manager is asked whether anything can open WhatsApp's web send link; that
        // answer decides the result before Utils is called.
        if (context == null || context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send")), 0) == null) {
            return false;
        }
        Utils.startShareWhatsAppStatus(context, message, number);
        return true;
    }

    public static void openPlayStore(Context context) {
        try {
            // The market: scheme opens the store app; when no app handles it, the same listing
            // opens in the browser through openUrl.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    public static String getQrCodeUrl(String type, int id, String name) {
        return Utils.getQrCodeUrl(type, id, name);
    }

    /** A link of the app (a scanned code, a banner) as a Uri for the splash screen's link handling. */
    public static Uri parseDeepLink(String url) {
        // The link is trimmed before parsing; empty text gives null, which openInternalLink
        // ignores.
        return isEmptyString(url) ? null : Uri.parse(url.trim());
    }

    /** Opens the app's own link through the splash screen, which routes links to their screens. */
    public static void openInternalLink(Context context, Uri link) {
        if (context == null || link == null) {
            return;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // The splash screen gets the link as ACTION_VIEW data, just as a link tapped outside the
        // app would arrive, so one routing path serves both.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(link);
        context.startActivity(intent);
    }

    /**
     * This and the following link-based open methods all go through openInternalLink; the link
     * itself decides which screen opens.
     */
    public static void openGroundBooking(AppCompatActivity activity, String link, String scanType, boolean fromScan) {
        openInternalLink(activity, parseDeepLink(link));
    }

    public static void openMatchResume(AppCompatActivity activity, String link, String scanType, boolean fromScan) {
        openInternalLink(activity, parseDeepLink(link));
    }

    public static void openTournament(AppCompatActivity activity, String link, String scanType, boolean fromScan) {
        openInternalLink(activity, parseDeepLink(link));
    }

    public static void openTeamProfile(AppCompatActivity activity, String link, String scanType, Object teamId, boolean fromScan) {
        openInternalLink(activity, parseDeepLink(link));
    }

    public static void openPlayerProfile(AppCompatActivity activity, String link, String scanType, Object team, boolean fromScan) {
        openInternalLink(activity, parseDeepLink(link));
    }

    /** The mini profile of the player. */
    public static void openPlayerProfile(AppCompatActivity activity, int playerId, String teamId, String matchId) {
        Utils.openMiniProfile(activity, playerId, teamId, matchId);
    }

    /** The screen for a banner's redirection, or null when there is nothing to open. */
    public static Intent buildRedirectIntent(Context context, String type, String id, String url, String source) {
        // With no URL there is nothing to route, so null is returned and the type, id and source
        // are not used.
        if (isEmptyString(url)) {
            return null;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url.trim()));
        // The redirection type, id and source travel as extras next to the link data.
        intent.putExtra("redirection_type", type);
        intent.putExtra("redirection_id", id);
        intent.putExtra("source", source);
        return intent;
    }

    /** The screen of a notification (see Utils.startNotificationActivity), with its URL. */
    public static Intent getDeepLinkIntent(Context context, String type, String subType, Object id, Object mappingId,
                                           boolean fromNotificationList, boolean clearTop, String url) {
        // The ids become text through String.valueOf, so a null id arrives as "null"; the URL is
        // added only when Utils returned an intent and the URL is not empty.
        Intent intent = Utils.startNotificationActivity(context, type, subType, String.valueOf(id), String.valueOf(mappingId), fromNotificationList, clearTop);
        if (intent != null && !isEmptyString(url)) {
            intent.putExtra("extra_url", url);
        }
        return intent;
    }

    /** Marks the notification extras of the activity's intent as handled. */
    public static void markNotificationHandled(Activity activity) {
        if (activity != null && activity.getIntent() != null) {
            // Removing "id" and "type" keeps the same notification from being handled again, for
            // example when the activity is recreated with the same intent.
            activity.getIntent().removeExtra("id");
            activity.getIntent().removeExtra("type");
        }
    }

    public static Intent getHomeIntent(Context context) {
        return new Intent(context, AssociationMainActivity.class);
    }

    /** Back to the dashboard, closing the screens above it. */
    public static void openMainScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = getHomeIntent(activity);
        // CLEAR_TOP finishes the screens above an existing dashboard and SINGLE_TOP reuses it
        // rather than making a new one; the calling activity is then finished too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static Intent getGoProIntent(Context context, String tag, String proFromType, boolean isUpgrade, boolean isFromPaywall) {
        return Utils.goCricInsightsPro(context, tag, proFromType, isUpgrade, isFromPaywall);
    }

    public static void openProPage(Activity activity) {
        Intent intent = Utils.goCricInsightsPro(activity, "PRO_PAGE", "", false, false);
        // Nothing happens when Utils returns no intent; otherwise the page opens with the bottom
        // transition.
        if (intent != null) {
            activity.startActivity(intent);
            Utils.activityChangeAnimationBottom(activity, true);
        }
    }

    /** After login: the master data of the new user is loaded, as the splash screen does for a user. */
    public static void onLoginSuccess(Context context) {
        Intent intent = new Intent(context, MetaDataIntentService.class);
        // From Android O, a service started while the app may be in the background has to be a
        // foreground service, and the service must then call startForeground soon or the system
        // stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** The previous user's stored data is cleared before a new login is saved. */
    public static void clearLoginState(Context context) {
        SharedPrefs prefs = SharedPrefs.getInstance(context, PrefKeys.PREF_NAME);
        // The signed-in user itself (PrefKeys.KEY_USER) is saved just before this runs and stays.
        prefs.remove("sync_date_time");
    }

    /** Reports the added player back to the screen that opened the activity. */
    public static void onPlayerAdded(Activity activity, Integer insertId) {
        Intent data = new Intent();
        data.putExtra("insertId", insertId);
        // The result is set but the activity is not finished; the caller must still finish it
        // before the opener receives the data.
        activity.setResult(Activity.RESULT_OK, data);
    }

    /** Keeps the chosen team as the activity's result. */
    public static void saveSelectedTeam(Activity activity, int teamId) {
        Intent data = new Intent();
        data.putExtra("teamId", teamId);
        // The team id is set as the result only; the activity must still be finished before the
        // opener sees it.
        activity.setResult(Activity.RESULT_OK, data);
    }

    // ------------------------------------------------------------------ feed reactions

    private static int[] topReactions(String[] totals, int count) {
        // The icon order must match the order of the totals built by getReactionIcons and
        // getTopReactionIcons: like, love, respect, well played, wow, sad.
        int[] icons = {R.drawable.like_reaction_small, R.drawable.love_reaction_small, R.drawable.respect_reaction_small,
                R.drawable.wellplayed_reaction_small, R.drawable.wow_reaction_small, R.drawable.sad_reaction_small};
        int[] values = new int[totals.length];
        for (int i = 0; i < totals.length; i++) {
            values[i] = toInt(totals[i]);
        }
        // Slots stay 0 when fewer reactions than count have a positive total.
        int[] result = new int[count];
        for (int n = 0; n < count; n++) {
            // Each round takes the largest positive total and then zeroes it, so the next round
            // finds the next largest; the strict comparison gives ties to the earlier reaction.
            // Totals {3,0,5,0,1,0} with count 2 give love, then like.
            int best = -1;
            for (int i = 0; i < values.length; i++) {
                if (values[i] > 0 && (best == -1 || values[i] > values[best])) {
                    best = i;
                }
            }
            if (best >= 0) {
                result[n] = icons[best];
                values[best] = 0;
            }
        }
        return result;
    }

    /** The icons of the most given reactions of the post, most first; 0 where none. */
    public static int[] getReactionIcons(MainNewsFeed feed, int count) {
        return topReactions(new String[]{feed.getTotalLikes(), feed.getTotalLove(), feed.getTotalRespect(), feed.getTotalWellplay(),
                feed.getTotalWow(), feed.getTotalSad()}, count);
    }

    public static int[] getTopReactionIcons(NewsfeedComment comment, int count) {
        return topReactions(new String[]{comment.getTotalLikes(), comment.getTotalLove(), comment.getTotalRespect(), comment.getTotalWellplay(),
                comment.getTotalWow(), comment.getTotalSad()}, count);
    }

    public static boolean isLiked(NewsfeedComment comment) {
        // Liked means the integer 1; any other value counts as not liked, and a null comment
        // counts as not liked.
        return comment != null && comment.getIsLike() == 1;
    }

    public static boolean isFeedLiked(MainNewsFeed feed) {
        return feed != null && feed.getIsLike() == 1;
    }

    public static boolean hasReacted(MainNewsFeed feed) {
        return feed != null && feed.hasReacted();
    }

    public static void setReactionView(Context context, MainNewsFeed feed, TextView likeView) {
        if (likeView != null && feed != null) {
            // Only the left drawable is set; the top, right and bottom are cleared to 0.
            likeView.setCompoundDrawablesWithIntrinsicBounds(feed.getIsLike() == 1 ? R.drawable.liked : R.drawable.like_newsfeed, 0, 0, 0);
        }
    }

    public static void setCommentReaction(Context context, NewsfeedComment comment, TextView likeView) {
        if (likeView != null && comment != null) {
            likeView.setCompoundDrawablesWithIntrinsicBounds(comment.getIsLike() == 1 ? R.drawable.liked : R.drawable.like_newsfeed, 0, 0, 0);
        }
    }

    public static ReactionPopup createReactionPopup(Context context) {
        return new ReactionPopup(context);
    }

    public static ReactionPopup getReactionPopup(Context context) {
        // Builds a new popup on every call, exactly as createReactionPopup does; nothing is kept
        // between calls.
        return createReactionPopup(context);
    }

    // ------------------------------------------------------------------ match types and scoring rules

    private static String typeOf(Match match) {
        // A null match reads as an empty type, so the type checks below accept null matches
        // without their own checks.
        return match == null ? "" : match.getMatchType();
    }

    public static boolean isHundredBallMatch(String matchType) {
        return Utils.is100BallsMatch(matchType);
    }

    public static boolean isHundredBallMatch(Match match) {
        return Utils.is100BallsMatch(typeOf(match));
    }

    public static boolean isPairCricket(String matchType) {
        return Utils.isPairCricket(matchType);
    }

    public static boolean isPairCricket(Match match) {
        return Utils.isPairCricket(typeOf(match));
    }

    public static boolean isTestMatch(String matchType) {
        // Compared to the unlimited-overs constant ignoring case; a null type gives false.
        return AppConstants.MATCH_TYPE_UNLIMITED_OVERS.equalsIgnoreCase(matchType);
    }

    public static boolean isTestMatch(Match match) {
        return isTestMatch(typeOf(match));
    }

    private static boolean isBox(Match match) {
        return Utils.isBoxCricket(typeOf(match));
    }

    /** Pair cricket gives no awards. */
    public static boolean isNoAwardMatch(String matchType) {
        return Utils.isPairCricket(matchType);
    }

    /** Box cricket has fewer insights. */
    public static boolean isLimitedInsightsMatch(String matchType) {
        return Utils.isBoxCricket(matchType);
    }

    public static boolean isInsightsDisabledMatchType(String matchType) {
        // Any of the three special formats turns insights off; isImpactPlayerDisabledType tests
        // the same three.
        return Utils.is100BallsMatch(matchType) || Utils.isPairCricket(matchType) || Utils.isBoxCricket(matchType);
    }

    public static boolean isCricketInputDisabledType(String matchType) {
        return Utils.isPairCricket(matchType) || Utils.isBoxCricket(matchType);
    }

    public static boolean isImpactPlayerDisabledType(String matchType) {
        return Utils.is100BallsMatch(matchType) || Utils.isPairCricket(matchType) || Utils.isBoxCricket(matchType);
    }

    public static boolean isPowerplayDisabledType(String matchType) {
        return Utils.isBoxCricket(matchType) || isTestMatch(matchType);
    }

    public static boolean isTwentyOver(String matchType) {
        // Matched as substrings in upper case, so "T20", "t20 league" and "Twenty20" all count.
        String type = matchType == null ? "" : matchType.toUpperCase(Locale.ENGLISH);
        return type.contains("T20") || type.contains("TWENTY");
    }

    public static boolean isOneDay(String matchType) {
        // Upper-cased substring matching, so "odi" and "One Day" both count.
        String type = matchType == null ? "" : matchType.toUpperCase(Locale.ENGLISH);
        return type.contains("ODI") || type.contains("ONE DAY");
    }

    public static boolean isMatchTypeShownWithOvers(String matchType) {
        return AppConstants.MATCH_TYPE_LIMITED_OVERS.equalsIgnoreCase(matchType);
    }

    public static boolean isMatchTypeAppendedToOvers(String matchType) {
        return Utils.is100BallsMatch(matchType);
    }

    /** The Hundred is counted in sets of five balls. */
    public static boolean isFiveBallFormat(Match match) {
        // This method and the six after it all return isHundredBallMatch; isOverBasedMatch returns
        // its negation.
        return isHundredBallMatch(match);
    }

    public static boolean isFiveBallOver(Match match) {
        return isHundredBallMatch(match);
    }

    public static boolean isCustomBallsPerOver(Match match) {
        return isHundredBallMatch(match);
    }

    public static boolean isBallWiseScoring(Match match) {
        return isHundredBallMatch(match);
    }

    public static boolean isBallsPlayedTracked(Match match) {
        return isHundredBallMatch(match);
    }

    public static boolean hasBallNumberRule(Match match) {
        return isHundredBallMatch(match);
    }

    public static boolean isSuperFiveMatch(Match match) {
        return isHundredBallMatch(match);
    }

    public static boolean isOverBasedMatch(Match match) {
        return !isHundredBallMatch(match);
    }

    /** In pair cricket a dismissal costs runs and the batting pair goes on. */
    public static boolean allowsNegativeRuns(Match match) {
        // This method and the four after it all return isPairCricket for the match.
        return isPairCricket(match);
    }

    public static boolean isShootOutMatch(Match match) {
        return isPairCricket(match);
    }

    public static boolean isBatsmanSelectionRequired(Match match) {
        return isPairCricket(match);
    }

    public static boolean isBowlerFirstMatch(Match match) {
        return isPairCricket(match);
    }

    public static boolean isRunMarginFormat(Match match) {
        return isPairCricket(match);
    }

    /** Box cricket is scored quickly: no wagon wheel, bonus runs, no editing of the scorecard. */
    public static boolean skipsWagonWheel(Match match) {
        // This method and the six after it all return the box-cricket test of the match's type.
        return isBox(match);
    }

    public static boolean supportsBonusRuns(Match match) {
        return isBox(match);
    }

    public static boolean isBonusRunsApplicable(Match match) {
        return isBox(match);
    }

    public static boolean isQuickScoringMatch(Match match) {
        return isBox(match);
    }

    public static boolean isSimpleScoringMatch(Match match) {
        return isBox(match);
    }

    public static boolean isLimitedScoringMatch(Match match) {
        return isBox(match);
    }

    public static boolean isPracticeMatch(Match match) {
        return isBox(match);
    }

    public static boolean isSpecialScoringMatch(Match match) {
        // True for either box or pair cricket.
        return isBox(match) || isPairCricket(match);
    }

    public static boolean isExtrasRuleCheckRequired(Match match, MatchScore matchScore) {
        // isScoringMatch below makes the same Utils call, so the two always agree.
        return Utils.isIgnoreSpecialRule(match, matchScore);
    }

    public static boolean isScoringMatch(Match match, MatchScore matchScore) {
        return Utils.isIgnoreSpecialRule(match, matchScore);
    }

    public static boolean isNoBallNotLegal(Match match, MatchScore matchScore) {
        // The match's own "no_balls_legal_delivery" rule is looked up only after the general
        // special-rule test passes.
        return Utils.isIgnoreSpecialRule(match, matchScore) && Utils.hasIgnoreRule(match.getPkMatchId(), "no_balls_legal_delivery");
    }

    public static boolean isNoBallNotLegalForMatch(int matchId) {
        return Utils.hasIgnoreRule(matchId, "no_balls_legal_delivery");
    }

    public static boolean useDefaultWideRuns(int matchId) {
        // useDefaultWideRuns and hasDefaultWideBallRun make the same call; the two no-ball methods
        // below match each other in the same way.
        return Utils.isIgnoreForWideBallRun(matchId);
    }

    public static boolean useDefaultNoBallRuns(int matchId) {
        return Utils.isIgnoreForNoBallRun(matchId);
    }

    public static boolean hasDefaultWideBallRun(int matchId) {
        return Utils.isIgnoreForWideBallRun(matchId);
    }

    public static boolean hasDefaultNoBallRun(int matchId) {
        return Utils.isIgnoreForNoBallRun(matchId);
    }

    public static boolean useDefaultWideLegalBall(int matchId) {
        // The rule keys are passed as literal text, so they must match the keys stored for the
        // match exactly.
        return Utils.hasIgnoreRule(matchId, "wides_legal_delivery");
    }

    public static boolean useDefaultNoBallLegalBall(int matchId) {
        return Utils.hasIgnoreRule(matchId, "no_balls_legal_delivery");
    }

    public static boolean isWideBall(String extraTypeId) {
        // Prefix matching, so any code that begins with "wide_ball" counts; case matters, and null
        // gives false.
        return extraTypeId != null && extraTypeId.startsWith("wide_ball");
    }

    public static boolean isNoBall(String extraTypeId) {
        return extraTypeId != null && extraTypeId.startsWith("no_ball");
    }

    /** The "-L" (legal delivery) wide and no-ball types move the ball count on. */
    public static boolean isLegalBallType(int ballTypeId) {
        // An id of 0 is rejected first, so it never equals a lookup result of 0; the codes are
        // looked up in the local store on every call.
        return ballTypeId != 0 && (ballTypeId == NorviRex.localStore.getExtraTypeId("WD-L") || ballTypeId == NorviRex.localStore.getExtraTypeId("NB-L"));
    }

    public static boolean isCountableExtraType(int extraTypeId) {
        // Adds "NB-B-L" to the two codes that isLegalBallType accepts.
        return extraTypeId != 0 && (extraTypeId == NorviRex.localStore.getExtraTypeId("WD-L") || extraTypeId == NorviRex.localStore.getExtraTypeId("NB-L")
                || extraTypeId == NorviRex.localStore.getExtraTypeId("NB-B-L"));
    }

    /** Bowling type ids of the shot tables: 0 (unknown) reads as 1. */
    public static int mapBowlingTypeId(int bowlingTypeId) {
        // 0 or a negative id becomes 1, and any other id passes through: 3 stays 3.
        return bowlingTypeId <= 0 ? 1 : bowlingTypeId;
    }

    public static String getTeamName(Match match, MatchScore matchScore) {
        return Utils.getTeamName(match, matchScore);
    }

    public static String getTeamName(Match match, int teamId) {
        if (match == null) {
            return "";
        }
        // Any team id other than team A's, including an unknown one, gives team B's name.
        return teamId == match.getFkATeamID() ? match.getTeamAName() : match.getTeamBName();
    }

    /** "Team 1st Inning": the batting team and its innings. */
    public static String getScoreCardTitle(Match match, MatchScore matchScore) {
        // matchScore must not be null; its inning number picks the ordinal text.
        return getTeamName(match, matchScore) + " " + Utils.getInningText(matchScore.getInning());
    }

    /** The name of the fielding side, which picks the bowler. */
    public static String getBowlerSelectionTitle(Match match, MatchScore battingScore) {
        if (match == null || battingScore == null) {
            return "";
        }
        // The side whose team id differs from the batting side is named: a batting id equal to
        // team A's gives team B.
        return battingScore.getFkTeamId() == match.getFkATeamID() ? match.getTeamBName() : match.getTeamAName();
    }

    public static String getTossWinnerTeam(Match match) {
        // Uses getTeamName's team-A-or-else-team-B choice with the toss winner's id.
        return getTeamName(match, match.getFkTossWonTeamID());
    }

    /** What the toss winner chose: to bat when it bats first, else to bowl. */
    public static String getTossChoice(Match match) {
        // The two team ids are compared, and the result is one of the fixed English words, not a
        // resource.
        return match.getFkTossWonTeamID() == match.getFkBatFirstTeamID() ? "bat" : "bowl";
    }

    /** Overs "overs.balls" as decimal overs: "3.2" gives 3.333. */
    public static float parseOvers(String overs) {
        if (isEmptyString(overs)) {
            return 0;
        }
        // The dot is escaped because split takes a regex: "3.2" gives 3 + 2/6 = 3.333, and "5"
        // with no dot gives 5.0.
        String[] parts = overs.trim().split("\\.");
        int whole = toInt(parts[0]);
        int balls = parts.length > 1 ? toInt(parts[1]) : 0;
        return whole + balls / 6f;
    }

    /** Decimal overs as "overs.balls": 3.333 gives "3.2". */
    public static String formatOvers(float overs) {
        int whole = (int) overs;
        // The fraction times 6 is rounded to balls: 3.5 gives 3 balls, "3.3". A value such as
        // 3.999 rounds to 6 balls, which is carried into a whole over, "4".
        int balls = Math.round((overs - whole) * 6);
        if (balls == 6) {
            whole++;
            balls = 0;
        }
        return balls == 0 ? String.valueOf(whole) : whole + "." + balls;
    }

    public static int oversToBalls(String overs) {
        // "3.2" gives 3.333 × 6, rounded to 20 balls; the rounding absorbs float error such as
        // 19.9998.
        return Math.round(parseOvers(overs) * 6);
    }

    /** Runs per over of the runs in the overs ("overs.balls" read as a number), to 2 decimals. */
    public static String getRunRate(double overs, int runs) {
        return Utils.getFloatForRunRate((float) overs, runs);
    }

    /** Runs per over of the runs in the balls. */
    public static float getRunRate(int runs, int balls) {
        // Zero balls give 0 instead of dividing by zero; 45 runs in 30 balls give 9.0.
        return balls == 0 ? 0 : runs * 6f / balls;
    }

    /** Runs given per over. */
    public static float calculateEconomy(int runs, String overs) {
        float decimalOvers = parseOvers(overs);
        // The overs text goes through parseOvers, so "3.2" counts as 3.333 overs and 20 runs give
        // 6.0; zero overs give 0.
        return decimalOvers == 0 ? 0 : runs / decimalOvers;
    }

    public static String getRequiredRunText(int balls, int runs) {
        // The text is English, built in code rather than taken from resources.
        return "Need " + runs + " runs in " + balls + " balls";
    }

    public static String getRequiredRunText100Ball(int balls, int runs) {
        return getRequiredRunText(balls, runs);
    }

    public static String getRequiredRunRate(int balls, int runs) {
        // The rate per over from the balls left: 30 runs in 24 balls give "7.50", and 0 balls show
        // "0.00".
        return balls == 0 ? "0.00" : new DecimalFormat("0.00").format(runs * 6f / balls);
    }

    public static String getRequiredRunRateFor100Balls(int balls, int runs) {
        return getRequiredRunRate(balls, runs);
    }

    /** The score at the run rate over the overs of the innings. */
    public static String formatProjectedScore(String overs, String runRate) {
        // Overs "10.3" read as 10.5, and a rate of "8.2" gives round(86.1) = 86; bad text reads as
        // 0 through toFloat.
        return String.valueOf(Math.round(parseOvers(overs) * toFloat(runRate)));
    }

    /** The score at the run rate over the balls of a 100-ball innings. */
    public static String formatProjected100(int balls, String runRate) {
        // 100 balls at a rate of "7.5" give 100 / 6 × 7.5 = 125.
        return String.valueOf(Math.round(balls / 6f * toFloat(runRate)));
    }

    private static float toFloat(String text) {
        try {
            // Same contract as toInt: the text is trimmed, and empty or bad text gives 0.
            return isEmptyString(text) ? 0 : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The chase summary of the innings being scored: the target is the first innings total, the
     * runs needed one more than it less the score, over the balls left of the match.
     */
    public static ScoringSummaryData getScoringSummary(ScoringRuleData data) {
        MatchScore batting = data.battingTeamMatchDetail;
        // The target always comes from innings 1 of the match in the local store, whatever innings
        // is being scored; without that record the target keeps the summary's default and the
        // bowling-side fields stay unset.
        MatchScore first = NorviRex.getInstance().localStore.getMatchScoreByInning(data.match.getPkMatchId(), 1);
        ScoringSummaryData summary = new ScoringSummaryData();
        if (first != null) {
            summary.setTargetRun(first.getTotalRun());
            summary.setBowlingTeamId(first.getFkTeamId());
            summary.setBowlingTeamWickets(first.getTotalWicket());
        }
        summary.setBattingTeamId(batting.getFkTeamId());
        summary.setBattingTeamWickets(batting.getTotalWicket());
        summary.setTotalRun(batting.getTotalRun());
        // Runs needed are one more than the target less the score: a first innings of 150 and a
        // score of 120 give 31.
        summary.setRequiredRun((summary.getTargetRun() + 1) - batting.getTotalRun());
        // Match overs go through parseOvers and back to balls: 20 overs are 120 balls, overs
        // played "12.4" are 76, leaving 44; the result is never below 0.
        int matchBalls = Math.round(parseOvers(String.valueOf(data.match.getOvers())) * 6);
        summary.setBalls(Math.max(0, matchBalls - oversToBalls(String.valueOf(batting.getOversPlayed()))));
        return summary;
    }

    /** The first innings of the match being chased. */
    public static MatchScore getPreviousInning(ScoringRuleData data) {
        // The inning number less one; for the first innings this asks the store for inning 0.
        return NorviRex.getInstance().localStore.getMatchScoreByInning(data.match.getPkMatchId(), data.battingTeamMatchDetail.getInning() - 1);
    }

    private static JSONObject toJson(Object value) {
        try {
            // Gson writes the object as JSON text, which is parsed back into a JSONObject; null,
            // or text that is not a JSON object (such as an array), gives an empty object.
            return value == null ? new JSONObject() : new JSONObject(new Gson().toJson(value));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject previousInningSummary(Object inning) {
        return toJson(inning);
    }

    public static JSONObject getBatsmanJson(Object batsman) {
        return toJson(batsman);
    }

    public static JSONObject getBowlerJson(Object bowler) {
        return toJson(bowler);
    }

    /** The countries of the local store as a JSON array. */
    public static String getActiveCountries() {
        // The result is JSON text, not a JSONArray object.
        return new Gson().toJson(NorviRex.localStore.getActiveCountries());
    }

    public static JSONObject buildOverData(Object scoringData) {
        return toJson(scoringData);
    }

    public static JSONObject buildScoringOverData(ScoringRuleData data, String extra) {
        JSONObject json = new JSONObject();
        try {
            // data.match and battingTeamMatchDetail must not be null; a JSONException is logged,
            // and the object is returned with whatever keys were put before it.
            json.put("match_id", data.match.getPkMatchId());
            json.put("inning", data.battingTeamMatchDetail.getInning());
            json.put("overs", data.battingTeamMatchDetail.getOversPlayed());
            json.put("total_run", data.battingTeamMatchDetail.getTotalRun());
            json.put("total_wicket", data.battingTeamMatchDetail.getTotalWicket());
            json.put("data", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject buildMatchOverData(int totalBalls, Object ballStatistics, int totalWickets, String overRecord, String overDetail) {
        JSONObject json = new JSONObject();
        try {
            json.put("total_balls", totalBalls);
            // The ball goes through toJson, so a null ball becomes an empty nested object, while a
            // null overRecord or overDetail passed to put removes that key.
            json.put("ball", toJson(ballStatistics));
            json.put("total_wickets", totalWickets);
            json.put("over_record", overRecord);
            json.put("over_detail", overDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject buildCommentary(String heading, String message, String detail, String ball) {
        JSONObject json = new JSONObject();
        try {
            // Putting a null string removes the key, so a missing heading or detail is simply left
            // out of the object.
            json.put("heading", heading);
            json.put("message", message);
            json.put("detail", detail);
            json.put("ball", ball);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** A score event of one ball (MatchDataStore.insertScoreRecord): the ball and what it scored. */
    public static JSONObject getBallEventJson(int wicketType, Object ballStatistics, int runs, String extraType, String dismissType) {
        JSONObject json = new JSONObject();
        try {
            json.put("wicket_type", wicketType);
            // The ball is nested through toJson, and a null extraType or dismissType is left out,
            // because put removes keys with null values.
            json.put("ball", toJson(ballStatistics));
            json.put("runs", runs);
            json.put("extra_type", extraType);
            json.put("dismiss_type", dismissType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** A partnership score event: the innings and the partnership. */
    public static JSONObject getPartnershipEventJson(Match match, MatchScore matchScore, Object partnership) {
        // Starts from the innings fields of getInningEventJson and adds the partnership, so each
        // event carries match, team and innings.
        JSONObject json = getInningEventJson(match, matchScore);
        try {
            json.put("partnership", toJson(partnership));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** A batsman score event: the innings and the batsman. */
    public static JSONObject getBatsmanEventJson(Match match, MatchScore matchScore, Object batsman) {
        JSONObject json = getInningEventJson(match, matchScore);
        try {
            // getBatsmanJson is the same Gson conversion as toJson, so a null batsman becomes an
            // empty object.
            json.put("batsman", getBatsmanJson(batsman));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** An innings total score event: the innings with its runs, wickets and overs. */
    public static JSONObject getInningTotalEventJson(Match match, MatchScore matchScore) {
        // Nothing is added: the innings fields already hold the runs, wickets and overs.
        return getInningEventJson(match, matchScore);
    }

    private static JSONObject getInningEventJson(Match match, MatchScore matchScore) {
        JSONObject json = new JSONObject();
        try {
            // Both match and matchScore are read without checks, so neither may be null.
            json.put("match_id", match.getPkMatchId());
            json.put("team_id", matchScore.getFkTeamId());
            json.put("inning", matchScore.getInning());
            json.put("total_run", matchScore.getTotalRun());
            json.put("total_wicket", matchScore.getTotalWicket());
            json.put("overs", matchScore.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // ------------------------------------------------------------------ organizations

    /** Organizations whose data is blocked, from the app settings ("blocked_organization_ids"). */
    public static boolean isBlockedOrganization(String organizationId) {
        // Both lists are comma-separated ids in the app's preferences, read again on every call.
        return listContains(SharedPrefs.getInstance(NorviRex.getInstance(), PrefKeys.PREF_NAME).getString("blocked_organization_ids"), organizationId);
    }

    /** Organizations whose data is private, from the app settings ("private_organization_ids"). */
    public static boolean isPrivateOrganization(String organizationId) {
        return listContains(SharedPrefs.getInstance(NorviRex.getInstance(), PrefKeys.PREF_NAME).getString("private_organization_ids"), organizationId);
    }

    private static boolean listContains(String list, String value) {
        if (isEmptyString(list) || isEmptyString(value)) {
            return false;
        }
        // Items and the value are trimmed, so "12, 34" contains "34"; matching is exact text
        // equality, so "034" does not match "34".
        for (String item : list.split(",")) {
            if (item.trim().equals(value.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The text with each part drawn in the part's own colour and relative size. */
    public static SpannableStringBuilder getHighlightedText(Context context, String text,
                                                            ArrayList<com.norvirex.norvirex.model.SpannableTextKt> parts) {
        // Only the first occurrence of each part is styled; a null or empty part, or one not
        // found, is skipped.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (parts != null) {
            for (com.norvirex.norvirex.model.SpannableTextKt part : parts) {
                if (part == null || isEmptyString(part.getText())) {
                    continue;
                }
                // The builder's text is searched; spans do not change its characters, so it is the
                // same as the input text.
                int start = builder.toString().indexOf(part.getText());
                if (start >= 0) {
                    int end = start + part.getText().length();
                    builder.setSpan(new ForegroundColorSpan(part.getColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(part.getTextSize()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    /** A ball's extra type id is a wide when its code is one of the WD codes. */
    public static boolean isWideBall(int extraTypeId) {
        // Ids of 0 or less are rejected before the lookup; the code is upper-cased with
        // Locale.ROOT, so the device locale cannot change how its letters fold.
        return extraTypeId > 0 && NorviRex.localStore.getExtraTypeCode(extraTypeId).toUpperCase(Locale.ROOT).startsWith("WD");
    }

    /** A ball's extra type id is a no-ball when its code is one of the NB codes. */
    public static boolean isNoBall(int extraTypeId) {
        return extraTypeId > 0 && NorviRex.localStore.getExtraTypeCode(extraTypeId).toUpperCase(Locale.ROOT).startsWith("NB");
    }

    /** Each of the parts in the color and relative size, in bold (the list form of getColoredSpan). */
    public static SpannableString getColoredSpan(Context context, String text, List<String> parts, int color, float size) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && parts != null) {
            for (String part : parts) {
                // Only the first occurrence of each part is styled here, unlike the chat-link
                // form, which marks every occurrence.
                int start = isEmptyString(part) ? -1 : text.indexOf(part);
                if (start >= 0) {
                    int end = start + part.length();
                    // Bold is added with a StyleSpan on top of the colour and size spans.
                    span.setSpan(new android.text.style.ForegroundColorSpan(color), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new android.text.style.RelativeSizeSpan(size), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return span;
    }
}

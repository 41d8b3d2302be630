/*
 * Holds only constants and a few static fields, with no methods, so callers pass these names to
 * SharedPrefs, to intents or to their own string comparisons. The groups are, in order: aliases of
 * one file name, preference keys, intent extra names, literal values from the server, and
 * in-memory flags. Some keys are aliases of each other, so a write through one replaces what the
 * others read. The mutable fields at the end are shared by every screen in the process and are
 * never saved.
 */
package utils;

import com.norvirex.android.util.AppConstants;

/**
 * Names of the app's preference file, the keys stored in it, intent extras, and a few flags the
 * screens share while the app runs.
 * <p>
 * Every file name below is the one preference file of the app ({@link AppConstants#APP_PREF}), so a
 * value written through one name is read through any other.
 */
public final class PrefKeys {

    /**
     * Private, so the class is never instantiated and every member is used statically.
     */
    private PrefKeys() {
    }

    // The preference file
    public static final String PREF_NAME = AppConstants.APP_PREF;
    /**
     * Each alias below reads PREF_NAME, so changing AppConstants.APP_PREF moves all of them
     * together, and opening SharedPrefs with any of them opens the same file.
     */
    public static final String PREFS_NAME = PREF_NAME;
    public static final String PREF_FILE = PREF_NAME;
    public static final String PREF_FILE_NAME = PREF_NAME;
    public static final String APP_PREFS = PREF_NAME;
    public static final String APP_PREF = PREF_NAME;
    public static final String PREF_APP = PREF_NAME;
    public static final String appPrefs = PREF_NAME;
    public static final String MATCH_PREFS = PREF_NAME;
    public static final String MATCH_SETTINGS = PREF_NAME;
    public static final String SHARED_PREF_NAME = PREF_NAME;
    public static final String FILENAME_NEW = PREF_NAME;
    public static final String DEFAULT_PREFS = PREF_NAME;
    public static final String USER_PREFS = PREF_NAME;
    public static final String PREF_USER = PREF_NAME;
    public static final String PREF_USER_IMAGE = PREF_NAME;
    public static final String SETTINGS_PREFS = PREF_NAME;
    public static final String NUDGE_PREFS = PREF_NAME;
    public static final String NUDGE = PREF_NAME;
    public static final String DIALOG_NUDGE_PREF = PREF_NAME;
    public static final String requestCodeRun = PREF_NAME;
    public static final String IMAGE_PREFS = PREF_NAME;
    public static final String TEMP_PREF_NAME = PREF_NAME;
    public static final String CITY_PREFS = PREF_NAME;
    public static final String PREF_CITY = PREF_NAME;
    public static final String RATE_APP = PREF_NAME;
    public static final String QUIZ_PREFS_NAME = PREF_NAME;
    public static final String BOOKING_SLOT = PREF_NAME;
    public static final String prefsFileName = PREF_NAME;
    public static final String prefsName = PREF_NAME;
    public static final String prefName = PREF_NAME;
    public static final String pref_name = PREF_NAME;

    // Keys in the preference file
    public static final String KEY_FIRST_LAUNCH = "key_first_launch";
    /**
     * A key given as a literal is the name stored on the device, so renaming one leaves values
     * already saved under the old text unread.
     */
    public static final String KEY_METADATA_LOADED = "key_metadata_loaded";
    public static final String KEY_APP_OPENED = "key_app_opened";
    public static final String KEY_USER = "current_user";
    /**
     * The six names from here on are one key, AppConstants.KEY_PROFILE_IMAGE_PATH, so storing a
     * temporary or camera image path through any of them replaces the profile image path the
     * others read.
     */
    public static final String USER_IMAGE_PATH = AppConstants.KEY_PROFILE_IMAGE_PATH;
    public static final String PROFILE_PHOTO_PATH = AppConstants.KEY_PROFILE_IMAGE_PATH;
    public static final String KEY_USER_IMAGE_PATH = AppConstants.KEY_PROFILE_IMAGE_PATH;
    public static final String KEY_IMAGE_PATH = AppConstants.KEY_PROFILE_IMAGE_PATH;
    public static final String TEMP_IMAGE_PATH = AppConstants.KEY_PROFILE_IMAGE_PATH;
    public static final String KEY_CAMERA_IMAGE = AppConstants.KEY_PROFILE_IMAGE_PATH;
    /**
     * Holds the seller profile image key rather than the profile image key above, so it reads and
     * writes the same entry as AppConstants.KEY_SELLER_PROFILE_IMAGE_PATH.
     */
    public static final String CAMERA_PERMISSION_KEY = AppConstants.KEY_SELLER_PROFILE_IMAGE_PATH;
    public static final String SUGGESTED_PROMPT_COUNT = "key_suggested_prompt_count";
    public static final String PREF_RATE_US_LAST_SHOWN = "pref_rate_us_last_shown";
    public static final String PREF_SHOW_RATE_US = "pref_show_rate_us";
    public static final String PREF_IS_APP_RATED = "pref_is_app_rated";
    public static final String KEY_RATE_US_ELIGIBLE = "key_rate_us_eligible";
    public static final String KEY_ENGAGEMENT_REACHED = "key_engagement_reached";
    public static final String KEY_CONTACT_US_WHATSAPP = AppConstants.PREF_KEY_CONTACT_US_WHATSAPP;
    public static final String KEY_IS_STANDING_LOADED = "key_is_standing_loaded_";
    public static final String KEY_IS_GROUP_CREATED = "key_is_group_created_";
    public static final String KEY_BADGES_VIEW_TIME = "key_badges_view_time";
    public static final String SCORING_HELP_SHOWN = "key_scoring_help_shown";
    public static final String QUIZ_COMPLETED = "key_quiz_completed";
    public static final String helpShown = "key_help_shown";
    public static final String MATCH_OVERS_PREFIX = "pref_match_overs";

    // Intent extras
    public static final String EXTRA_MATCH_ID = AppConstants.EXTRA_MATCH_ID;
    /**
     * Sender and receiver of an intent must use the same constant; the first three take their text
     * from AppConstants and the rest are literals.
     */
    public static final String EXTRA_MATCH_TYPE = AppConstants.EXTRA_MATCH_TYPE;
    public static final String EXTRA_HIDE_KEYBOARD = AppConstants.EXTRA_HIDE_KEYBOARD;
    public static final String EXTRA_FROM_INSIGHTS = "extra_from_insights";
    public static final String EXTRA_IS_INSIGHTS = "extra_is_insights";
    public static final String EXTRA_FOCUS_COMMENT = "extra_focus_comment";
    /**
     * Despite its KEY_ prefix, this holds an intent extra name, "extra_is_video_post", not a
     * preference key.
     */
    public static final String KEY_IS_VIDEO_POST = "extra_is_video_post";

    // Values sent by the server
    public static final String PLAN_TYPE_SINGLE = AppConstants.LIVE_STREAM_PLAN_MATCH;
    /**
     * These are compared with text the server sends, so the literals must keep the server's exact
     * spelling and upper case.
     */
    public static final String PLAN_TYPE_BULK = AppConstants.LIVE_STREAM_PLAN_BULK;
    public static final String PLAN_TYPE_UNLIMITED = AppConstants.LIVE_STREAM_PLAN_UNLIMITED;
    public static final String PLAN_TYPE_INR = "INR";
    public static final String BALL_BY_BALL_VIDEO_PLAN = "BALL_BY_BALL_VIDEO";
    public static final String ROLE_PLAYER = "PLAYER";
    public static final String ROLE_GROUND_OWNER = "GROUND_OWNER";
    public static final String SOCIAL_WEBSITE = "WEBSITE";
    public static final String SOCIAL_WEBSITE_ONE = "WEBSITE_ONE";
    public static final String SOCIAL_WEBSITE_TWO = "WEBSITE_TWO";
    public static final String SOCIAL_WEBSITE_THREE = "WEBSITE_THREE";
    public static final String SOCIAL_WEBSITE_FOUR = "WEBSITE_FOUR";
    public static final String SOCIAL_WEBSITE_FIVE = "WEBSITE_FIVE";
    public static final String SOCIAL_FACEBOOK = AppConstants.FACEBOOK;
    public static final String SOCIAL_TWITTER = AppConstants.TWITTER;
    public static final String SOCIAL_INSTAGRAM = AppConstants.INSTAGRAM;
    public static final String SOCIAL_YOUTUBE = AppConstants.YOUTUBE;
    public static final String SOCIAL_LINKEDIN = AppConstants.LINKEDIN;

    /**
     * A compile-time constant, so javac copies false into every class that reads it, and a change
     * takes effect only after those classes are rebuilt too.
     */
    public static final boolean IS_DEBUG = false;

    // Flags the screens set for each other while the app runs
    public static boolean isResumingMatch = false;
    /**
     * Plain statics, so they return to the values written here whenever the process is recreated,
     * and a value set by one screen is seen by every other until some code resets it.
     */
    public static boolean isBackFromScoring = false;
    public static boolean refreshOnResume = false;
    public static boolean resumeRefresh = false;
    /**
     * Each refresh flag is its own field, so setting one leaves the others unchanged.
     */
    public static boolean shouldRefresh = false;
    public static boolean pendingRefresh = false;
    public static boolean shouldReload = false;
    /**
     * Starts true, so readers treat the app as online until some code sets it false.
     */
    public static boolean isOnline = true;
    /**
     * Video ids start as empty strings and the seek time as 0, which is what a reader gets before
     * any screen sets them.
     */
    public static String helpVideoId = "";
    public static int helpVideoSeekSeconds = 0;
    public static String addTeamVideoId = "";
    /**
     * Start times are kept as strings, unlike helpVideoSeekSeconds, which is an int.
     */
    public static String addTeamVideoStartTime = "";
    public static String startMatchVideoId = "";
    public static String startMatchVideoStartTime = "";
}

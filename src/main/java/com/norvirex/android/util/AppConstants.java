/*
 * Defines the shared values the rest of the app reads: string keys, labels, codes, link and folder
 * prefixes, MIME types and a few int, long and boolean settings, grouped by blank lines and by
 * nested classes. The only code that runs is static initialization. When the class loads, APP_DIR
 * is computed from the external storage directory and APP_IMAGE is then built from it, so their
 * written order matters. Most fields are compile-time constants that javac copies into each class
 * reading them. The non-final statics are single process-wide values that any code can reassign,
 * and every later reader sees the change.
 */
package com.norvirex.android.util;

import android.os.Environment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and an instance carries
 * no state because every field is static. A static final String or primitive set from a literal is
 * a constant variable. A change to its value reaches other classes only when they are recompiled,
 * and only such fields can be case labels in a switch. Several fields below hold the same text as
 * another field. Such pairs compare equal with equals, and because literals are interned they are
 * even the same object under ==.
 */
public class AppConstants {
    /**
     * This runs once, when the class is first loaded, and the result is then fixed. Concatenating
     * the File with a String uses File.toString(), so the value is the absolute path followed by
     * "/NorviRex". A change to external storage after loading is not picked up.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory() + "/NorviRex";
    /**
     * This is built from APP_DIR, so it is also fixed at class load and always ends in
     * "/NorviRex/image".
     */
    public static final String APP_IMAGE = APP_DIR + "/image";

    /**
     * The array reference is final but its six elements are not, so any code can overwrite an
     * entry, for example LANGUAGE_ARRAY[0], and all other readers see the change. The entries are
     * lowercase two-letter codes in the form java.util.Locale accepts as a language, with index 0
     * holding "en". Iteration follows the order written here.
     */
    public static final String[] LANGUAGE_ARRAY = new String[]{"en", "hi", "kn", "ml", "ta", "te"};
    /**
     * Not final, so this is not a compile-time constant: each read fetches the current value, and
     * an assignment anywhere in the process replaces it for every later reader. Keeping the digits
     * as a String preserves any leading zero, which an int or long would drop.
     */
    public static String NPS_WHATSAPP_NUMBER = "5550100000";
    public static final String ASSOCIATION = "association";
    /**
     * The value is uppercase while CRICKET_SERVICES is lowercase snake_case. String.equals is case
     * sensitive, so SERVICES.equals("services") is false and only equalsIgnoreCase would match.
     */
    public static final String SERVICES= "SERVICES";
    public static final String CRICKET_PRODUCT = "cricket_product";
    public static final String CRICKET_SERVICES = "cricket_service";
    public static final String COMPARE = "compare";
    /**
     * The words are joined with a hyphen, unlike the underscore style of ASSOCIATION or
     * CRICKET_PRODUCT, so a key built with an underscore, "face_off", does not match.
     */
    public static final String FACE_OFF = "face-off";
    public static final String PLAYER = "player";
    /**
     * Holds the same text as EXTRA_MATCH. Both are interned literals, so MATCH == EXTRA_MATCH is
     * true, and one switch cannot list both as separate case labels.
     */
    public static final String MATCH = "match";
    public static final String TEAM = "team";
    public static final String TOURNAMENT = "tournament";
    /**
     * MARKETPLACE ("MARKETPLACE"), MARKET_PLACE ("market_place") and MARKETPLACE_BRAND are three
     * different strings. equals normalizes neither case nor underscores, so a comparison must use
     * the exact one.
     */
    public static final String MARKETPLACE = "MARKETPLACE";
    public static final String POLLS = "POLLS";
    public static final String EMBED_CODE = "EMBED_CODE";
    public static final String END_OR_DECLARE_RESULT = "end_or_declare_result";
    public static final String CONTACT_US = "CONTACT_US";
    public static final String WHITE_LABLE_APP = "WHITE_LABEL_APP";
    public static final String REJECT = "REJECT";
    public static final String QUIZZES = "QUIZZES";
    public static final String HEROES = "heroes";
    public static final String SHOP = "SHOP";
    public static final String PARTNER_SHOP = "PARTNER_SHOP";
    public static final String ACCEPT = "ACCEPT";
    /**
     * The match types are display phrases with spaces and capitals, not codes, so they match only
     * as written: "limited overs" or "Limited_Overs" does not equal MATCH_TYPE_LIMITED_OVERS. The
     * five values are distinct, so all five can be case labels in one switch.
     */
    public static final String MATCH_TYPE_LIMITED_OVERS = "Limited Overs";
    public static final String MATCH_TYPE_UNLIMITED_OVERS = "Unlimited Overs";
    public static final String MATCH_TYPE_PAIR_CRICKET = "Pair Cricket";
    public static final String MATCH_TYPE_BOX_CRICKET = "Box Cricket";
    public static final String MATCH_TYPE_100_BALLS = "The Hundred";
    /**
     * Written in camelCase, unlike the snake_case keys around it; the exact casing is part of the
     * key.
     */
    public static final String IS_ACTIVE_CHAT = "isActiveChat";

    /**
     * Eight uppercase tab codes in their own scope. Inside this nested class a simple name such as
     * NEWS means the nested field. Outside it, AppConstants.NEWS and
     * AppConstants.BottomNavigationTypes.NEWS are different fields that both hold "NEWS", so they
     * compare equal. MATCHES and TOURNAMENTS likewise equal OPTION_MATCHES and OPTION_TOURNAMENT.
     */
    public static class BottomNavigationTypes {
        public static final String NEWS = "NEWS";
        public static final String LEADERBOARD = "LEADERBOARD";
        public static final String MEDIA = "MEDIA";
        public static final String MATCHES = "MATCHES";
        public static final String TOURNAMENTS = "TOURNAMENTS";
        public static final String ASSOCIATIONS = "ASSOCIATIONS";
        public static final String STANDINGS = "STANDINGS";
        /**
         * The only entry in this group with an underscore inside its value; the others are single
         * uppercase words.
         */
        public static final String MY_CRICKET = "MY_CRICKET";
    }

    /**
     * Holds 21 codes, each made of lowercase words joined by hyphens. No value here is a prefix of
     * another, so startsWith with a full value matches exactly one of them.
     */
    public static class MatchInsights {
        public static final String TOSS_INSIGHTS = "toss-insights";
        public static final String FOURS_SIXES_GIVEN = "fours-sixes-given";
        public static final String EXTRAS_COMPARISON = "extras-comparison";
        public static final String OVERS_COMPARISON = "overs-comparison";
        public static final String BOUNDARIES_COMPARISON = "boundaries-comparison";
        public static final String RUNS_COMPARISON = "runs-comparison";
        public static final String TOP_THREE_BATSMEN = "top-three-batsmen";
        public static final String TOP_THREE_BOWLERS = "top-three-bowlers";
        public static final String BEST_PARTNERSHIP = "best-partnership";
        public static final String HIGHEST_RUNS_IN_OVER = "highest-runs-in-over";
        public static final String BEST_FIVE_OVERS = "best-five-overs";
        public static final String SUGGESTED_BATTING_ORDER = "suggested-batting-order";
        public static final String ANALYSE_BATSMEN = "analyse-batsmen";
        public static final String ANALYSE_BOWLERS = "analyse-bowlers";
        public static final String FIGHTING_TOTAl = "fighting-total";
        public static final String CAPTAINCY_GRID = "captaincy-grid";
        public static final String SUGGESTED_BOWLING_ORDER = "suggested-bowling-order";
        public static final String TYPES_OF_WICKETS_TAKEN = "types-of-wickets-taken";
        public static final String BALL_WISE_BOUNDARIES = "ball-wise-boundaries";
        public static final String OUTCOME_OF_ALL_MATCHES = "outcome-of-all-matches";
        public static final String QUICK_INSIGHTS = "quick-insights";
    }
    /**
     * Holds 19 codes in the same hyphenated lowercase form as MatchInsights. STATS here and the
     * outer AppConstants.STATS are separate fields that both hold "stats". An unqualified STATS
     * inside this class means the nested one.
     */
    public static class PlayerInsights {
        public static final String STATS = "stats";
        public static final String STAT_YEAR_BY_YEAR = "stat-year-by-year";
        public static final String PERFORMANCE_AGAINST_BOWLING_TYPE = "performance-against-bowling-type";
        public static final String PERFORMANCE_BY_MATCH_INNINGS = "performance-by-match-innings";
        public static final String BALL_WISE_DATA = "ball-wise-data";
        public static final String CURRENT_FORM = "current-form";
        public static final String EXTRAS = "extras";
        public static final String WICKETS_IN_INNING = "wickets-in-innings";
        /**
         * "types-of-wickets" is a prefix of MatchInsights.TYPES_OF_WICKETS_TAKEN
         * ("types-of-wickets-taken"). A startsWith or contains test with this value also accepts
         * that code, so only equals tells the two apart.
         */
        public static final String TYPES_OF_WICKETS = "types-of-wickets";
        public static final String OUT_TYPE = "out-type";
        public static final String TYPES_OF_RUNS = "types-of-runs";
        public static final String PACE_VS_SPIN = "pace-vs-spin";
        public static final String PARTNERSHIP_BREAKUP = "partnership-breakup";
        public static final String TOP_FIVE_PARTNERSHIP = "top-five-partnership";
        public static final String BATTING_POSITION = "batting-position";
        public static final String WAGON_WHEEL = "wagon-wheel";
        public static final String POSITION_WISE_WICKETS = "position-wise-wickets";
        public static final String BOWLING_POSITION = "bowling-position";
        public static final String PLAYING_STYLE = "playing-style";
    }

    /**
     * Four lowercase codes with no separators. All four are distinct, so they can be case labels
     * of one switch.
     */
    public static class PaymentMethod {
        public static final String UPI = "upi";
        public static final String CARD = "card";
        public static final String WALLET = "wallet";
        public static final String NETBANKING = "netbanking";
    }

    public static final String GAMIFICATION_INSIGHTS = "gamification_insights";
    public static final String UPGRADE_PRO = "UPGRADE_PRO";
    public static final String INTERNATIONAL_NEWS = "INTERNATIONAL_NEWS";
    public static final String LOCAL_NEWS = "LOCAL_NEWS";
    /**
     * The ACTION_ values from here on are mostly lowercase snake_case. ACTION_SHARE, ACTION_CLOSE,
     * ACTION_ONE, ACTION_TWO and ACTION_VIEW are uppercase exceptions, so code that lowercases an
     * incoming action before comparing would miss those five.
     */
    public static final String ACTION_ALL_TOURNAMENTS = "all_tournaments";
    public static final String ACTION_MY_TOURNAMENTS = "my_tournaments";
    public static final String ACTION_ADD_TOURNAMENT = "add_a_tournament";
    public static final String ACTION_ALL_MATCHES = "all_matches";
    public static final String ACTION_MY_MATCHES = "my_matches";
    public static final String ACTION_PARTICIPATE_IN_A_TOURNAMENT = "participate_in_a_tournament";
    public static final String ACTION_START_A_MATCH = "start_a_match";
    public static final String ACTION_JOIN_A_TEAM = "join_a_team";
    /**
     * Uppercase, unlike its neighbours: ACTION_SHARE.equals("share") is false.
     */
    public static final String ACTION_SHARE = "SHARE";
    /**
     * Same text as NOTIFICATION_TYPE_NEWS. The outer NEWS holds uppercase "NEWS", which does not
     * compare equal to either.
     */
    public static final String ACTION_NEWS = "news";
    /**
     * Same text "market" as CHAT_MARKET, so a value read back cannot show which of the two
     * constants produced it.
     */
    public static final String ACTION_MARKET = "market";
    public static final String ACTION_CRICKET_TIPS = "cricket_tips";


    public static final String ACTION_BOOK_A_GROUND = "book_a_ground";
    public static final String ACTION_BOOK_A_COMMENTATOR = "book_a_commentator";
    public static final String ACTION_BOOK_A_SCORER = "book_a_scorer";
    public static final String ACTION_BOOK_UMPIRE = "book_umpires";
    public static final String ACTION_FIND_CRICKET_ACADEMIES = "find_cricket_academies";
    public static final String ACTION_FIND_CRICKET_SHOPS = "find_cricket_shops";
    public static final String ACTION_CRICKET_ASSOCIATIONS = "cricket_associations";

    public static final String ACTION_CH_LEADERBOARD = "ch_leaderboard";
    public static final String ACTION_MY_PERFORMANCE= "my_performance";
    public static final String ACTION_TEAMS_NEAR_ME = "teams_near_me";
    /**
     * Same text as SEARCH_TYPE_ECOSYSTEM. ECOSYSTEM and OPTION_ECOSYSTEM hold uppercase
     * "ECOSYSTEM", a different string.
     */
    public static final String ACTION_ECOSYSTEM = "ecosystem";
    public static final String ACTION_FIND_FRIENDS = "find_friends";
    public static final String ACTION_CREATE_A_TEAM = "create_a_team";
    public static final String ACTION_CHALLENGE_A_TEAM = "challenge_a_team";
    /**
     * ACTION_POLLS ("polls") and POLLS ("POLLS") differ only in case, so equals returns false and
     * equalsIgnoreCase returns true. ACTION_QUIZZES and QUIZZES behave the same way.
     */
    public static final String ACTION_POLLS = "polls";
    public static final String ACTION_QUIZZES = "quizzes";
    /**
     * These three values equal their own names in uppercase.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    public static final String ACTION_ONE = "ACTION_ONE";
    public static final String ACTION_TWO = "ACTION_TWO";
    /**
     * Holds only "VIEW". The Android Intent.ACTION_VIEW string is "android.intent.action.VIEW", so
     * the two cannot stand in for each other when setting or checking an Intent action.
     */
    public static final String ACTION_VIEW = "VIEW";

    public static final String IS_MATCH_EVENT = "is_match_event";
    public static final String IOS_BUNDLE_ID = "YOUR_IOS_BUNDLE_ID";
    /**
     * A host fragment with no scheme or path. It can only be found as a substring of a full link
     * and never equals one.
     */
    public static final String PLAY_STORE_LINK_TEXT = "play.google";
    public static final String IS_MATCH_END = "is_match_end";
    /**
     * Same text as EXTRA_INNING_END. In one Bundle or Intent, a put under either name overwrites
     * the value stored under the other.
     */
    public static final String IS_INNING_END = "is_inning_end";
    /**
     * These IS_ names hold values that begin with "extra_". IS_BOUNDARY has exactly the text of
     * EXTRA_IS_BOUNDARY, so the two name one key.
     */
    public static final String IS_BYE_RUN = "extra_is_bye_run";
    public static final String IS_LEG_BYE_RUN = "extra_is_leg_bye_run";
    public static final String IS_OUT_APPLY = "extra_out_apply";
    public static final String IS_BOUNDARY = "extra_is_boundary";
    public static final String IS_DL_APPLYED = "is_dl_applyed";
    public static final String IS_THEME_CHANGE = "is_theme_change";
    public static final String IS_REQUIRED_SEND_NOTIFICATION = "is_required_send_notification";
    /**
     * A capitalized word rather than a snake_case key, so "no" and "NO" do not equal it.
     */
    public static final String IS_SELECT_NO = "No";
    public static final String IS_REFRESH = "is_refresh";
    /**
     * EXTRA_RUN_TYPE is the common head of several run-type codes below. For example,
     * EXTRA_RUN_TYPE + "_BYE" builds the text of EXTRA_RUN_TYPE_BYE, and the NB and FIVEORSEVEN
     * codes follow the same pattern. startsWith(EXTRA_RUN_TYPE) therefore accepts this key and
     * every code built on it.
     */
    public static final String EXTRA_RUN_TYPE = "run_type";
    public static final String EXTRA_RUN_TYPE_BYE = "run_type_BYE";
    public static final String EXTRA_RUN_TYPE_NB = "run_type_NB";
    public static final String EXTRA_RUN_TYPE_WIDE = "run_type_WIDE ";
    public static final String EXTRA_RUN_TYPE_LB = "run_type_LBW";
    public static final String EXTRA_RUN_TYPE_FIVE_OR_SEVEN = "run_type_FIVEORSEVEN";
    /**
     * EXTRA_EXTRA_TYPE, "extra_type", is a prefix of the two keys above it. For example,
     * EXTRA_EXTRA_TYPE + "_run" equals EXTRA_EXTRA_TYPE_RUN.
     */
    public static final String EXTRA_EXTRA_TYPE_RUN = "extra_type_run";
    public static final String EXTRA_EXTRA_TYPE_ID = "extra_type_ID";
    public static final String EXTRA_EXTRA_TYPE = "extra_type";
    public static final String EXTRA_IS_EXTRA_RUNS = "extra_is_extra_runs";
    public static final String EXTRA_BONUS_RUNS = "extra_bonus_runs";
    public static final String EXTRA_FIVE_SEVEN_BALL = "extra_five_seven_ball";
    public static final String EXTRA_BALL_STATISTICS = "extra_ball_statistics";
    /**
     * Begins with the full text of EXTRA_BALL_STATISTICS followed by "_super_over", so a prefix
     * test with the shorter key also matches this one.
     */
    public static final String EXTRA_BALL_STATISTICS_SUPER_OVER = "extra_ball_statistics_super_over";
    public static final String EXTRA_BALLTYPE_IDS = "extra_balltype_ids";
    public static final String EXTRA_OVER_BALL = "extra_over_ball";
    public static final String EXTRA_BATSMAN_ID = "extra_batsman_ids";
    /**
     * Same text as EXTRA_TOURNAMENT_TEAM_IDS. Both names address one Bundle entry, so whichever is
     * put last replaces the other.
     */
    public static final String EXTRA_TEAMS_IDS = "extra_team_ids";
    public static final String EXTRA_OVERS_IDS = "extra_over_ids";
    public static final String EXTRA_TOURNAMENTS_IDS = "extra_tournament_ids";
    public static final String EXTRA_YEAR_IDS = "extra_year_ids";
    public static final String EXTRA_MATCH_INNING_IDS = "extra_match_inning_ids";


    public static final String CAPTAIN = "captain";

    public static final String EXTRA_TIME_STAMP = "extra_time_stamp";
    public static final String EXTRA_OUT_SCREEN = "extra_out_screen";
    public static final String EXTRA_EMAIL_ADDRESS = "extra_email_address";
    /**
     * Same text as OPTION_FIND_FRIEND, so either constant matches the same incoming value.
     */
    public static final String FIND_FRIENDS = "FIND_FRIENDS";
    /**
     * The MY_ codes in this group share their text with NOTIFICATION_TYPE_ constants of matching
     * names: MY_PROFILE, MY_AWARDS, MY_BADGES, MY_INSIGHTS, MY_STATS, MY_PERFORMANCE, MY_TEAMS and
     * MY_MATCHES. A code arriving from either source compares equal to both.
     */
    public static final String MY_AWARDS = "MY_AWARDS";
    public static final String MY_BADGES = "MY_BADGES";
    public static final String MY_PROFILE = "MY_PROFILE";
    public static final String MY_STATS = "MY_STATS";
    public static final String MY_PERFORMANCE = "MY_PERFORMANCE";
    public static final String MY_TEAMS = "MY_TEAMS";
    public static final String MY_MATCHES = "MY_MATCHES";
    public static final String MY_INSIGHTS = "MY_INSIGHTS";
    public static final String ALL_TOURNAMENTS = "ALL_TOURNAMENT";
    public static final String MONTHLY_SCORER_CONTESTS = "MONTHLY_SCORER_CONTESTS";
    public static final String AD_MOB = "ad_mob";
    public static final String AD_PUMB = "ad_pumb";
    /**
     * An int with no unit in its name. VIEWER_INSIGHTS_DURATION holds the same 5000 as a long, so
     * the two mix only after this one is widened to long.
     */
    public static final int AD_BANNER_DEFAULT_TIME = 5000;

    /**
     * Same text as NOTE_CODE_OTHER, so an "OTHER" value cannot show which of the two it came from.
     */
    public static final String OTHER = "OTHER";
    public static final String ERROR = "error";

    /**
     * Both values are bare file names with a .png extension and no directory. Joining one to
     * APP_IMAGE needs a separator: APP_IMAGE + "/" + WELCOME_SCREEN ends in
     * "/image/welcome_screen.png". Without the slash the result would end in
     * "imagewelcome_screen.png".
     */
    public static final String WELCOME_SCREEN = "welcome_screen.png";
    public static final String WHATS_NEW_SCREEN = "whats_new_3.8.2.png";

    /**
     * With FIELDING below, these form the lowercase set "batting", "bowling" and "fielding".
     * BATTER and BOWLER further down are uppercase role codes and do not compare equal to these.
     */
    public static final String BATTING = "batting";
    public static final String BOWLING = "bowling";
    /**
     * Four association levels, each a level word followed by "_ASSOCIATION", so
     * endsWith("_ASSOCIATION") accepts all four.
     */
    public static final String STATE_ASSOCIATION = "STATE_ASSOCIATION";
    public static final String OTHER_ASSOCIATION = "OTHER_ASSOCIATION";
    public static final String DISTRICT_ASSOCIATION = "DISTRICT_ASSOCIATION";
    public static final String ICC_ASSOCIATION = "ICC_ASSOCIATION";

    public static final String FIELDING = "fielding";
    /**
     * Same text as PlayerInsights.STATS; the fields are distinct but their values compare equal.
     */
    public static final String STATS = "stats";

    /**
     * These values are camelCase and plain lowercase rather than the snake_case of most keys.
     */
    public static final String POINTS_TABLE = "pointsTable";
    public static final String LEADERBOARD = "leaderboard";
    /**
     * EXTRA_MATCHID ("matchId") and EXTRA_MATCH_ID ("match_id") are different keys: a value put
     * under one is not found by a get under the other. EXTRA_MATCHINNING and EXTRA_MATCH_INNING
     * differ in the same way.
     */
    public static final String EXTRA_MATCHID = "matchId";
    public static final String EXTRA_MATCHINNING = "matchInning";
    /**
     * Starts with a capital letter, unlike the two keys above, and the capital is part of the key.
     */
    public static final String EXTRA_TOURNAMENTINNING = "TournamentInning";

    /**
     * The first six SPECIFIC_ values in this group are lowercase and the last four uppercase.
     * SPECIFIC_NEWSFEED and SPECIFIC_NEWS are distinct uppercase strings.
     */
    public static final String SPECIFIC_TOURNAMENT = "specific_tournament";
    public static final String SPECIFIC_MATCH = "specific_match";
    public static final String SPECIFIC_TEAM = "specific_team";
    public static final String SPECIFIC_ASSOCIATION = "specific_association";
    public static final String SPECIFIC_ORGANIZER = "specific_organizer";
    public static final String SPECIFIC_CLUB = "specific_club";
    public static final String SPECIFIC_MARKET_BRAND = "SPECIFIC_MARKET_BRAND";
    public static final String SPECIFIC_NEWSFEED = "SPECIFIC_NEWSFEED";
    public static final String SPECIFIC_POLL = "SPECIFIC_POLL";
    public static final String SPECIFIC_QUIZ = "SPECIFIC_QUIZ";

    public static final String TEAM_CHALLENGE_MATCH = "team_challenge_match";
    public static final String SPECIFIC_JOBS = "specific_jobs";
    public static final String SPECIFIC_MARKETPOST = "specific_marketpost";
    public static final String SPECIFIC_PLAYER_STATE = "specific_player_state";
    public static final String SPECIFIC_PLAYER_AWARDS = "specific_player_awards";
    public static final String SPECIFIC_PLAYER_BADGES = "specific_player_badges";
    /**
     * "specific_player" is a prefix of the three specific_player_ keys just above, so startsWith
     * with it accepts all four.
     */
    public static final String SPECIFIC_PLAYER = "specific_player";
    public static final String SPECIFIC_NEWS = "SPECIFIC_NEWS";
    public static final String SPONSERED = "sponsered";
    /**
     * SPECIFIC_MARKETPOST is exactly "specific_" + MARKET_POST.
     */
    public static final String MARKET_POST = "marketpost";

    public static final String TOURNAMENT_ORGANISER = "tournament_organiser";
    /**
     * ORGANIZER and ORGANISER differ by one letter, z against s, so both equals and
     * equalsIgnoreCase return false between them. A check meant to accept either spelling has to
     * test both.
     */
    public static final String ORGANIZER = "ORGANIZER";
    public static final String ORGANISER = "ORGANISER";

    /**
     * Each SPECIFIC_PLAYER_ constant above is "specific_" followed by one of these three values.
     * For example, "specific_" + PLAYER_AWARDS equals SPECIFIC_PLAYER_AWARDS.
     */
    public static final String PLAYER_STATS = "player_state";
    public static final String PLAYER_AWARDS = "player_awards";
    public static final String PLAYER_BADGES = "player_badges";

    /**
     * If this is used as a stored-preference key, its text is what finds saved data. Lookups go by
     * exact string, so changing the text leaves values saved under the old text unread.
     */
    public static final String PREF_PROFILE_FLOW_STARTED = "profile_flow_started";
    public static final String APP_BASE_THEME = "app_base_theme";

    public static final String COMPLETED = "completed";
    /**
     * This value is a prefix of PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE, so a startsWith
     * scan of stored keys with it also picks up that key.
     */
    public static final String PREF_USER_WHATSAPP_PERMISSION = "pref_key_user_whatsapp_permission";


    /**
     * PAST, "past", is a prefix of PAST_MATCH, "past_match". All four values here are lowercase.
     */
    public static final String PAST = "past";
    public static final String PAST_MATCH = "past_match";
    public static final String UPCOMING = "upcoming";
    public static final String LIVE = "live";
    /**
     * The NOTE_CODE_ values are uppercase and mostly joined by underscores, but the old-ball codes
     * use hyphens, as in "OLDBALL-WET". All four begin with "OLDBALL-", so startsWith("OLDBALL-")
     * accepts each of them and not NOTE_CODE_NEW_BALL.
     */
    public static final String NOTE_CODE_NEW_BALL = "NEWBALL";
    public static final String NOTE_CODE_OLDBALL_DSHAPED = "OLDBALL-DSHAPED";
    public static final String NOTE_CODE_OLDBALL_DAMAGED = "OLDBALL-DAMAGED";
    public static final String NOTE_CODE_OLDBALL_WET = "OLDBALL-WET";
    public static final String NOTE_CODE_OLDBALL_LOST = "OLDBALL-LOST";
    /**
     * This value is a prefix of NOTE_CODE_PENALTY, "OVERS_REDUCED_PNY", so only equals, not
     * startsWith, separates the two.
     */
    public static final String NOTE_CODE_OVERS_REDUCED = "OVERS_REDUCED";
    public static final String NOTE_CODE_INNING = "INNING";
    public static final String NOTE_CODE_INTERVAL = "INTERVAL";
    public static final String NOTE_CODE_LAST_HOUR = "LAST_HOUR";
    public static final String NOTE_CODE_MATCH_START = "MATCH_START";
    public static final String NOTE_CODE_MATCH_END = "MATCH_END";
    /**
     * This value is a prefix of NOTE_CODE_DLS_30_1_END. A prefix test on "DLS_30_" accepts that
     * key, this one and NOTE_CODE_DLS_30_2.
     */
    public static final String NOTE_CODE_DLS_30_1 = "DLS_30_1";
    public static final String NOTE_CODE_NEGATIVE_RUN = "NEGATIVE_RUN";
    public static final String NOTE_CODE_OVERS_DLS_IN_SECOND_INNING = "DLS_IN_SECOND_INNING";
    /**
     * The value is NOTE_CODE_OVERS_REDUCED + "_PNY". NOTE_CODE_PENALTY_TEAM holds plain "PENALTY",
     * which is not a prefix of it.
     */
    public static final String NOTE_CODE_PENALTY = "OVERS_REDUCED_PNY";
    public static final String NOTE_CODE_PENALTY_TEAM = "PENALTY";
    public static final String NOTE_CODE_DLS_IN_FIRST_INNING = "DLS_IN_FIRST_INNING";
    public static final String NOTE_CODE_PARTNERSHIP = "PARTNERSHIP";
    /**
     * NOTE_CODE_PLAYER and NOTE_CODE_TEAM hold "PLAYER" and "TEAM", the same text as
     * NOTIFICATION_TYPE_PLAYER and NOTIFICATION_TYPE_TEAM.
     */
    public static final String NOTE_CODE_PLAYER = "PLAYER";
    public static final String NOTE_CODE_TEAM = "TEAM";
    public static final String NOTE_CODE_DLS_30_2 = "DLS_30_2";
    public static final String NOTE_CODE_DLS_30_1_END = "DLS_30_1_END";
    /**
     * Same text as the outer OTHER.
     */
    public static final String NOTE_CODE_OTHER = "OTHER";


    /**
     * Both values start with "NEWS_FEED_" and differ only after it.
     */
    public static final String FEED_CLICK = "NEWS_FEED_CLICK";
    public static final String FEED_VIEW = "NEWS_FEED_VIEW";

    /**
     * Each DEEP_LINK_ value is an id label ending in a hyphen, so the id follows directly. For
     * example, DEEP_LINK_PLAYER + "42" gives "playerId-42", and
     * substring(DEEP_LINK_PLAYER.length()), which is substring(9), returns "42" again.
     */
    public static final String DEEP_LINK_MATCH_HEROES= "matchId-";
    /**
     * Equals NOTI_DATA_FEED_ID with a hyphen added: "feedId" + "-".
     */
    public static final String DEEP_LINK_FEED= "feedId-";
    public static final String DEEP_LINK_ACADEMY = "academyId-";
    public static final String DEEP_LINK_BADGE_DETAIL = "gamificationId-";
    public static final String DEEP_LINK_GROUND = "groundId-";
    public static final String DEEP_LINK_NEWS_DETAIL = "newsId-";
    public static final String DEEP_LINK_PLAYER = "playerId-";
    public static final String DEEP_LINK_TOURNAMENT = "tournamentId-";


    public static final String SELLER = "SELLER";
    public static final String BUYER = "BUYER";


    /**
     * The search types mix words ("global", "ecosystem", "cricInsights") with numbers written as
     * strings. Because they are strings, equals("01") is false for SEARCH_TYPE_TEAM and sorting is
     * by text, so "10" comes before "2". Integer.parseInt works on "1" to "15" but throws
     * NumberFormatException on the three word values.
     */
    public static final String SEARCH_TYPE_GLOBAL = "global";
    /**
     * Same text as ACTION_ECOSYSTEM.
     */
    public static final String SEARCH_TYPE_ECOSYSTEM = "ecosystem";
    public static final String SEARCH_TYPE_TEAM = "1";
    public static final String SEARCH_TYPE_PLAYER = "2";
    public static final String SEARCH_TYPE_TOURNAMENT = "3";
    public static final String SEARCH_TYPE_MATCH = "4";
    public static final String SEARCH_TYPE_MARKET = "5";
    public static final String SEARCH_TYPE_UMPIRE = "6";
    public static final String SEARCH_TYPE_ACADEMY = "7";
    public static final String SEARCH_TYPE_GROUND = "8";
    public static final String SEARCH_TYPE_SHOP = "9";
    /**
     * From here the codes have two digits. "1" is a prefix of "10" through "15", so
     * startsWith(SEARCH_TYPE_TEAM) accepts those five codes as well as "1".
     */
    public static final String SEARCH_TYPE_ORGANISER = "10";
    public static final String SEARCH_TYPE_SCORER = "11";
    public static final String SEARCH_TYPE_COMMENTATOR = "12";
    public static final String SEARCH_TYPE_STREAM_PROVIDER = "13";
    public static final String SEARCH_TYPE_ASSOCIATION = "14";
    public static final String SEARCH_TYPE_CLUB = "15";
    public static final String SEARCH_TYPE_CRIC_INSIGHTS = "cricInsights";


    /**
     * Uppercase "MY_CRICKET_PROFILE", while NOTIFICATION_TYPE_MY_CRICKET_PROFILE holds lowercase
     * "cricket_profile". The two never compare equal.
     */
    public static final String MY_CRICKET_PROFILE = "MY_CRICKET_PROFILE";
    public static final String AWARDS = "awards";


    /**
     * camelCase "inProgress"; neither "in_progress" nor "INPROGRESS" equals it.
     */
    public static final String INPROGRESS = "inProgress";

    /**
     * 10 * 1000 is a constant expression, so the compiler folds it to 10000 and the field stays a
     * compile-time constant. The arithmetic is int: scaling it by a further 1000 * 1000 would
     * reach 10,000,000,000 and overflow int.
     */
    public static final int LAST_BUILD_URL_LOAD_TIME = 10 * 1000;


    /**
     * Each BUCKET_ value is one folder-like segment ending in "/", so a file name appends
     * directly: BUCKET_TEAM + "a.png" gives "team_logo/a.png". Every value holds exactly one
     * slash, at its end, so one value is a prefix of another only if they are equal. All are
     * distinct, so a startsWith test picks out at most one.
     */
    public static final String BUCKET_TOURNAMENT_LOGO = "tournament_logo/";
    public static final String BUCKET_TOURNAMENT_SPONSOR = "tournament_sponsor/";
    public static final String BUCKET_TOURNAMENT_COVER = "tournament_cover/";
    /**
     * Holds "tournament_media/". Because of the trailing slash it shares nothing but "tournament_"
     * with the other tournament folders.
     */
    public static final String BUCKET_TOURNAMENT = "tournament_media/";
    public static final String BUCKET_TOURNAMENT_ORGANIZER = "tournament_organizer/";
    public static final String BUCKET_TEAM = "team_logo/";
    public static final String BUCKET_NEWS = "news_media/";
    public static final String BUCKET_USER = "user_profile/";
    public static final String BUCKET_JOB_USER = "job_user_profile/";
    public static final String BUCKET_GROUND = "ground_media/";
    public static final String BUCKET_SHOP = "shop/";
    public static final String BUCKET_GAMIFICATION ="gamification_icon/";

    public static final String BUCKET_ASSOCIATION_OFFICIALS = "association_officials/";

    public static final String BUCKET_MATCH = "match_media/";
    public static final String BUCKET_DEFAULT = "default/";
    public static final String BUCKET_RR_CRIC_STAR = "rr_cric_star/";
    public static final String BUCKET_ASSOCIATION_COVER = "association_cover/";
    public static final String BUCKET_COACHING_CENTER="coaching_center/";
    public static final String BUCKET_SERVICES="services_media/";
    public static final String BUCKET_VIDEO_THUMBNAIL= "video_thumbnail/";
    public static final String BUCKET_SURVEY="survey_media/";
    public static final String BUCKET_QUESTION="question/";
    /**
     * "marketplace/" is not a prefix of BUCKET_MARKETPLACE_SELLER's "marketplace_seller/", since
     * the twelfth characters are "/" and "_".
     */
    public static final String BUCKET_MARKETPLACE="marketplace/";
    public static final String BUCKET_MARKETPLACE_SELLER="marketplace_seller/";
    public static final String BUCKET_NEWSFEEDCONTENT="newsfeed_content/";
    public static final String BUCKET_CH_SHOTS_THUMBNAIL="ch_shots_thumbnail/";
    public static final String BUCKET_MARKET_BRAND_LOGO = "market_brand_logo/";
    public static final String BUCKET_MARKET_BRAND_AD = "market_brand_ad/";
    public static final String BUCKET_MARKET_COVER_COVER = "market_brand_cover/";
    public static final String BUCKET_LIVE_STEAM_PROVIDER_LOGO = "live_stream_provider_logo/";
    public static final String BUCKET_LIVE_STEAM_PROVIDER_COVER = "live_stream_provider_cover/";
    public static final String BUCKET_OTHER_SERVICE_PROVIDER_LOGO = "other_service_provider_logo/";
    public static final String BUCKET_OTHER_SERVICE_PROVIDER_COVER = "other_service_provider_cover/";



    /* App Theme */

    public static String APP_THEME_LIGHT = "light";
    /**
     * APP_THEME_LIGHT and this field are not final. Any code can reassign them, they are read at
     * run time rather than copied into callers, and they are not constant expressions, so Java
     * rejects them as switch case labels.
     */
    public static String APP_THEME_BLACK = "black";
    /**
     * Same text as NOTIFICATION_TYPE_POWER_PROMOTE; SUPER_SPONSOR likewise equals
     * NOTIFICATION_TYPE_SUPER_SPONSOR.
     */
    public static final String POWER_PROMOTE = "POWER_PROMOTE";
    public static final String SUPER_SPONSOR = "SUPER_SPONSOR";
    /**
     * The network names are non-final uppercase strings. FACEBOOK is a prefix of FACEBOOK_GROUP,
     * so startsWith(FACEBOOK) accepts both.
     */
    public static String FACEBOOK = "FACEBOOK";
    public static String INSTAGRAM = "INSTAGRAM";
    public static String TWITTER = "TWITTER";
    public static String YOUTUBE = "YOUTUBE";
    public static String LINKEDIN = "LINKEDIN";
    public static String FACEBOOK_GROUP = "FACEBOOK_GROUP";


    /**
     * Five lowercase outcome words. RUN holds "run", the same text as EXTRA_RUN. FOUR and SIX are
     * words here, while the ints 4 and 6 are in RUN_4 and RUN_6.
     */
    public static class BALL_TYPE {
        public static final String RUN = "run";
        public static final String WICKET = "wicket";
        public static final String EXTRA = "extra";
        public static final String FOUR = "four";
        public static final String SIX = "six";
    }

    /**
     * Each PROMOTE_ and REGISTER_ value is its own name in uppercase; PROMOTE_TOURNAMENT further
     * down follows the same pattern.
     */
    public static final String PROMOTE_GROUND = "PROMOTE_GROUND";
    public static final String PROMOTE_ACADEMY = "PROMOTE_ACADEMY";
    public static final String REGISTER_GROUND = "REGISTER_GROUND";
    public static final String REGISTER_ACADEMY = "REGISTER_ACADEMY";
    public static final String REGISTER_TOURNAMENT = "REGISTER_TOURNAMENT";
    public static final String REGISTER_SHOP = "REGISTER_SHOP";
    public static final String REGISTER_UMPIRE = "REGISTER_UMPIRE";
    public static final String REGISTER_SCORER = "REGISTER_SCORER";
    public static final String REGISTER_COMMENTATOR = "REGISTER_COMMENTATOR";
    /**
     * Both values share the head "PREMIUM_FEATURE_", and neither is a prefix of the other.
     */
    public static final String PREMIUM_FEATURE_LISTING = "PREMIUM_FEATURE_LISTING";
    public static final String PREMIUM_FEATURE_TYPE = "PREMIUM_FEATURE_TYPE";
    /**
     * Several OPTION_ values hold text other than their names and match other fields.
     * OPTION_TOURNAMENT holds "TOURNAMENTS", OPTION_CHALLENGE_TEAM holds "CHALLENGE", equal to
     * CHALLENGE, and OPTION_RATE_THE_APP holds "RATE_APP", equal to RATE_US. OPTION_FIND_FRIEND,
     * OPTION_PREMIUM and OPTION_ECOSYSTEM equal FIND_FRIENDS, PREMIUM and ECOSYSTEM. A switch that
     * lists two constants with the same text fails to compile with a duplicate case label.
     */
    public static final String OPTION_TOURNAMENT = "TOURNAMENTS";
    public static final String OPTION_MATCHES = "MATCHES";
    public static final String OPTION_CHALLENGE_TEAM = "CHALLENGE";
    public static final String OPTION_CRICPAY = "CRICPAY";
    public static final String OPTION_SHARE_APP = "SHARE_APP";
    public static final String OPTION_RATE_THE_APP = "RATE_APP";
    public static final String OPTION_ECOSYSTEM = "ECOSYSTEM";
    public static final String OPTION_LOOKING = "LOOKING";
    public static final String OPTION_FIND_FRIEND = "FIND_FRIENDS";
    public static final String OPTION_PREMIUM = "PREMIUM";
    public static final String OPTION_SUPPORT = "SUPPORT";
    public static final String GIFT_PRO = "GIFT_PRO";
    public static final String UPDATE_PROFILE = "UPDATE_PROFILE";
    /**
     * Same text as NOTIFICATION_TYPE_LIVE_STREAM, and a prefix of LIVE_STREAMING and
     * LIVE_STREAM_PROVIDER.
     */
    public static final String LIVE_STREAM = "LIVE_STREAM";
    /**
     * The fields from here through ADD_TEAM_YOUTUBE_SEEK_TIME are non-final. What a reader gets
     * depends on whether some code assigned them earlier in the process.
     */
    public static String SUPER_SPONSOR_PRICE_NOTE = "";
    public static String SUPER_SPONSOR_DISCOUNT_NOTE = "";
    public static String ADD_TEAM_YOUTUBE_ID = "";
    public static String CREATE_MATCH_YOUTUBE_ID = "";
    /**
     * The seek times are numbers stored as text. Integer.parseInt on the initial "0" returns 0,
     * while any non-numeric text assigned later would throw NumberFormatException at the parse.
     */
    public static String CREATE_MATCH_YOUTUBE_SEEK_TIME = "0";
    public static String ADD_TEAM_YOUTUBE_SEEK_TIME = "0";

    /**
     * These are singular uppercase codes. ACADEMIES further down holds the plural "ACADEMIES",
     * which does not equal ACADEMY.
     */
    public static final String GROUND = "GROUND";
    public static final String ACADEMY = "ACADEMY";
    public static final String ALL_MATCHES = "ALL_MATCHES";
    /**
     * Same text as BottomNavigationTypes.NEWS. ACTION_NEWS and NOTIFICATION_TYPE_NEWS hold
     * lowercase "news".
     */
    public static final String NEWS = "NEWS";
    public static final String UMPIRE = "UMPIRE";
    public static final String COMMENTATOR = "COMMENTATOR";
    public static final String SCORER = "SCORER";

    public static final String LIVE_STREAM_PROVIDER = "LIVE_STREAM_PROVIDER";
    public static final String BUY_T_SHIRT = "BUY_T_SHIRTS";
    /**
     * A space, not an underscore, separates the two words, unlike the other uppercase codes
     * nearby.
     */
    public static final String VIEW_CHALLENGE = "VIEW CHALLENGE";
    /**
     * Same text as NOTIFICATION_TYPE_REFER_AND_EARN, so one switch cannot name both as case
     * labels.
     */
    public static final String INVITE_WIN = "INVITE_WIN";
    public static final String NOTIFICATION_TYPE_REFER_AND_EARN = "INVITE_WIN";
    public static final String NOTIFICATION_TYPE_MY_CRICKET_PROFILE = "cricket_profile";
    public static final String NOTIFICATION_TYPE_MY_PROFILE = "MY_PROFILE";
    public static final String NOTIFICATION_TYPE_CKT_LANDING_SCREEN = "CKT_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_MY_AWARDS = "MY_AWARDS";
    public static final String NOTIFICATION_TYPE_MY_BADGES = "MY_BADGES";
    public static final String NOTIFICATION_TYPE_MY_INSIGHTS = "MY_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PRO_FEATURE ="PRO_FEATURE";
    /**
     * The words are separated by commas, not spaces. OTP_MSG.split(",") yields four parts, and
     * OTP_MSG.replace(',', ' ') gives the same words separated by single spaces.
     */
    public static final String OTP_MSG = "Your,NorviRex,OTP,is";
    public static final String TICKER_THEME = "tickerTheme";

    /* Theme Drawable */
    public static final String PRO_BUY_BG_DRAWABLE = "pro_buy_button_bg_drawable";

    /**
     * The four tournament codes share their text up to the last hyphen and differ only after it.
     * The part from lastIndexOf('-') + 1, "POT", "BBa", "BBo" or "award", tells them apart. The
     * match codes below start with "match-" rather than "tournament-", so
     * startsWith("tournament-") separates the two groups.
     */
    public static final String NEWS_FEED_TOURNAMENT_HERO_POT = "tournament-norvirex-POT";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBA = "tournament-norvirex-BBa";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBO = "tournament-norvirex-BBo";
    public static final String NEWS_FEED_TOURNAMENT_HERO_AWARD = "tournament-norvirex-award";

    /**
     * NEWS_FEED_MATCH_HERO_BBA and NEWS_FEED_TOURNAMENT_HERO_BBA both end in "BBa", so only the
     * head distinguishes them.
     */
    public static final String NEWS_FEED_MATCH_HERO_POM = "match-norvirex-POM";
    public static final String NEWS_FEED_MATCH_HERO_BBA = "match-norvirex-BBa";
    public static final String NEWS_FEED_MATCH_HERO_BBO = "match-norvirex-BBo";
    public static final String TAG = "tag";
    /**
     * NOTIFICATION_TYPE_FIVE_LEADERBOARD holds the same text as
     * NOTIFICATION_TYPE_BATTING_CURRENT_FORM further down, so a switch can list only one of them.
     */
    public static final String NOTIFICATION_TYPE_FIVE_LEADERBOARD = "FIVE_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_FIFTY_LEADERBOARD = "FIFTY_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_CENTURIANS_LEADERBOARD = "CENTURIANS_LEADERBOARD";
    public static final String EXTRA_CHILD_POSITION = "child_position";
    public static final String CRICKET_STAR = "RR_CRICKET_STAR";
    /**
     * The CHAT_ values are lowercase single words. CHAT_DIRECT holds "chat", which differs in case
     * from CHAT ("CHAT"). CHAT_MARKET and CHAT_LOOKING equal ACTION_MARKET and ACTION_LOOKING.
     */
    public static final String CHAT_JOB = "job";
    public static final String CHAT_DIRECT = "chat";
    public static final String CHAT_MARKET = "market";
    public static final String CHAT_LOOKING = "looking";
    public static final String CHAT_REQUEST = "request";
    public static final String CHAT_CONVERSATION = "conversation";
    /**
     * camelCase keys. DEEP_LINK_FEED is NOTI_DATA_FEED_ID with a hyphen added, and EXTRA_FEED_ID
     * ("extra_post_feed_id") is a different key again.
     */
    public static final String NOTI_DATA_FEED_ID = "feedId";
    public static final String NOTI_DATA_REPLY_ID = "replyId";
    public static final String EXTRA_PARENT_POSITION = "extra_parent_position";


    /**
     * Event names are readable phrases with spaces, capitals and, in one value, an apostrophe,
     * which needs no escape in a Java string literal. Every Player Insights value starts with
     * EVENT_PLAYER_INSIGHTS, so startsWith on it accepts the four sub-events as well.
     */
    public static final String EVENT_OWN_PROFILE_VIEW = "Own Profile View";
    public static final String EVENT_OTHERS_PROFILE_VIEW = "Other's profile view";
    public static final String EVENT_PLAYER_INSIGHTS = "Player Insights";
    public static final String EVENT_PLAYER_INSIGHTS_BATTING = "Player Insights Batting";
    public static final String EVENT_PLAYER_INSIGHTS_FACE_OFF = "Player Insights Face-Off";
    public static final String EVENT_PLAYER_INSIGHTS_BOWLING = "Player Insights Bowling";
    public static final String EVENT_PLAYER_INSIGHTS_COMPARE = "Player Insights Compare";
    /**
     * Same text as SHARE_TEAM_INSIGHTS. EVENT_TOURNAMENT_INSIGHTS and SHARE_TOURNAMENT_INSIGHTS
     * are likewise equal.
     */
    public static final String EVENT_TEAM_INSIGHTS = "Team Insights";


    /**
     * All seventeen side-menu events start with "Side menu " with a lowercase m, so
     * startsWith("Side menu ") accepts each of them and nothing else in this group.
     */
    public static final String EVENT_SIDE_MENU_TOURNAMENTS = "Side menu tournament";
    public static final String EVENT_SIDE_MENU_MATCHES = "Side menu matches";
    public static final String EVENT_SIDE_MENU_CHALLENGE_MATCH = "Side menu challenge for a match";
    public static final String EVENT_SIDE_MENU_START_MATCH = "Side menu start match";
    public static final String EVENT_SIDE_MENU_TEAM = "Side menu team";
    public static final String EVENT_SIDE_MENU_COMMENTATOR = "Side menu book commentator";
    public static final String EVENT_SIDE_MENU_SCORER = "Side menu book scorer";
    public static final String EVENT_SIDE_MENU_UMPIRE = "Side menu book umpire";
    public static final String EVENT_SIDE_MENU_GROUND = "Side menu book ground";
    public static final String EVENT_SIDE_MENU_COACHING = "Side menu book coaching";
    public static final String EVENT_SIDE_MENU_BADGES = "Side menu badges";
    public static final String EVENT_SIDE_MENU_CONTACT_US = "Side menu contact us";
    public static final String EVENT_SIDE_MENU_ADD_TEAM = "Side menu add team";
    public static final String EVENT_SIDE_MENU_SHOPS = "Side menu cricket shops";
    public static final String EVENT_SIDE_MENU_LAWS = "Side menu cricket laws";
    public static final String EVENT_SIDE_MENU_ASSOCIATION = "Side menu associations";
    public static final String EVENT_SIDE_MENU_CRICKET_TIPS = "Side menu cricket tips";

    public static final String EVENT_CALL_FOR_CHALLENGE_MATCH = "Call for challenge match";
    /**
     * Each tab event ends in " Tab". The first eight start with "Match " and the rest with
     * "Tournament ", so a startsWith test on those heads splits the two sets.
     */
    public static final String EVENT_SCORECARD_TAB = "Match ScoreCard Tab";
    public static final String EVENT_ANALYSIS_TAB = "Match Analysis Tab";
    public static final String EVENT_COMMENTARY_TAB = "Match Commentary Tab";
    public static final String EVENT_TEAMS_TAB = "Match Teams Tab";
    public static final String EVENT_HEROES_TAB = "Match Heroes Tab";
    public static final String EVENT_GALLERY_TAB = "Match Gallery Tab";
    public static final String EVENT_SUMMARY_TAB = "Match Summary Tab";
    public static final String EVENT_MVP_TAB = "Match MVP Tab";
    public static final String EVENT_NEWS_TAB = "Tournament News Tab";
    public static final String EVENT_MATCHES_TAB = "Tournament Matches Tab";
    public static final String EVENT_LEADERBOARD_TAB = "Tournament Leaderboard Tab";
    public static final String EVENT_TOUR_TEAMS_TAB = "Tournament Teams Tab";
    public static final String EVENT_TOUR_GALLERY_TAB = "Tournament Gallery Tab";
    public static final String EVENT_TOUR_HEROES_TAB = "Tournament Heroes Tab";
    public static final String EVENT_BOUNDARY_TRACKER_TAB = "Tournament Boundary Tracker Tab";
    public static final String EVENT_POINT_TABLE_TAB = "Tournament Point Table Tab";
    public static final String EVENT_SPONSORS_TAB = "Tournament Sponsors Tab";
    public static final String EVENT_PREMIUM_TAB = "Tournament Premium Tab";
    public static final String EVENT_ABOUT_TAB = "Tournament About Tab";

    /**
     * "Send Challenge" puts the verb first, while the accept and reject events start with
     * "Challenge ", so a prefix test on "Challenge " misses the send event.
     */
    public static final String EVENT_SEND_CHALLENGE = "Send Challenge";
    public static final String EVENT_ACCEPT_CHALLENGE = "Challenge Accept";
    public static final String EVENT_REJECT_CHALLENGE = "Challenge Reject";

    /**
     * The six call events share the head "Ecosystem " and the tail " Call".
     */
    public static final String EVENT_GROUND_CALL = "Ecosystem Ground Call";
    public static final String EVENT_ACADEMIES_CALL = "Ecosystem Academies Call";
    public static final String EVENT_UMPIRE_CALL = "Ecosystem Umpire Call";
    public static final String EVENT_COMMENTATOR_CALL = "Ecosystem Commentator Call";
    public static final String EVENT_SCORER_CALL = "Ecosystem Scorer Call";
    public static final String EVENT_SHOPS_CALL = "Ecosystem Shop Call";

    public static final String EVENT_HOME_SCREEN = "Home Screen";
    /**
     * The promote, sponsor and white-label events come in English and Hindi pairs whose text
     * differs only in the final word.
     */
    public static final String EVENT_ENGLISH_POWER_PROMOTE = "Power promote English";
    public static final String EVENT_ENGLISH_SUPER_SPONSOR = "Super Sponsor English";
    public static final String EVENT_HINDI_POWER_PROMOTE = "Power promote Hindi";
    public static final String EVENT_HINDI_SUPER_SPONSOR = "Super Sponsor Hindi";
    public static final String EVENT_ENGLISH_WHITE_LABEL = "White Label English";
    public static final String EVENT_HINDI_WHITE_LABEL = "White Label Hindi";

    /**
     * These are parameter names, not event names. EVENT_MATCH_ID contains a space, "match Id", so
     * it differs from EXTRA_MATCHID's "matchId".
     */
    public static final String EVENT_MATCH_TYPE = "Match";
    public static final String EVENT_MATCH_ID = "match Id";
    public static final String EVENT_TEAM_NAME_A = "match team A";
    public static final String EVENT_TEAM_NAME_B = "match team B";
    public static final String EVENT_CONTENT_TYPE = "Content Type";
    public static final String EVENT_CONTENT_ID = "Conntent Id";


    /* User Properties Constants */
    public static final String USER_PROPERTY_CITY = "City";
    /**
     * USER_PROPERTY_PRO_USER is a prefix of USER_PROPERTY_PRO_USER_PLAN_TYPE.
     */
    public static final String USER_PROPERTY_PRO_USER = "Pro_User";
    public static final String USER_PROPERTY_PRO_USER_PLAN_TYPE = "Pro_User_Plan_Type";

    public static final String NOTIFICATION_TYPE_MATCH_AB = "MATCH_AB";
    public static final String NOTIFICATION_TYPE_ADD_TOURNAMENT = "ADD_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_NORVIREX_DM = "NORVIREX_DM";

    /**
     * CH_LEADER_BOARD and NOTIFICATION_TYPE_CH_LEADERBOARD differ by the underscore inside
     * LEADER_BOARD, so they do not compare equal.
     */
    public static final String CH_LEADER_BOARD ="CH_LEADER_BOARD";
    /**
     * A full link rather than a code. Compared as text it must match character for character,
     * including the absence of a trailing slash.
     */
    public static final String IN_APP_CH_LEADER_BOARD = "https://ch-leader-board.example";
    public static final String LIMITED_OFFERS = "LIMITED_OFFERS";
    public static final String PHOTOS = "PHOTOS";
    public static final String VIDEOS = "VIDEOS";
    public static final String NOTIFICATION_TYPE_CH_LEADERBOARD = "CH_LEADERBOARD";

    /**
     * Lowercase plan names. The LIVE_STREAM_PLAN_ values and FREE_PLAN at the end are uppercase,
     * so none of them equals any of these.
     */
    public static final String PRO_PLAN_INFINITY = "infinity";
    public static final String PRO_PLAN_YEARLY = "yearly";
    public static final String PRO_PLAN_MONTHLY = "monthly";

    public static final String APP_RATING = "App Rating Popup";

    public static final String DAILY_TOP_PERFORMER = "DAILY_TOP_PERFORMER";
    public static final String MONTHLY_TOP_PERFORMER = "MONTHLY_TOP_PERFORMER";
    public static final String SCORER_LEADERBOARD = "SCORER_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_DAILY_TOP_PERFORMER = "DAILY_TOP_PERFORMER";
    public static final String NOTIFICATION_TYPE_ARRANGE_MATCH = "ARRANGE_MATCH";
    public static final String SHOTS_LISTING = "SHOTS_LISTING";
    /**
     * Four distinct int codes from 1 to 4, with no code 0. An unset int field, which Java
     * initializes to 0, never matches any of them.
     */
    public static final int SHOT_VIDEO_VIEW = 1;
    public static final int SHOT_VIDEO_LIKE = 2;
    public static final int SHOT_VIDEO_SHARE = 3;
    public static final int SHOT_VIDEO_UNLIKE = 4;
    /**
     * Both links end in "/", so an id appends directly, as in IN_APP_WATCH + id.
     */
    public static final String IN_APP_WATCH = "https://sportsapp.example/watch/";
    public static final String IN_APP_HIGHLIGHT_VIDEO = "https://sportsapp.example/highlight-video/";
    // CH highlight video play count
    @Nullable
    public static final String PREF_KEY_CH_VIDEO_PLAY_COUNT = "pref_key_ch_highlight_play_video_count";
    public static final String MATCH_TIPS = "MATCH_TIPS";
    public static final String NOTIFICATION_TYPE_CRICKET_TIPS = "CRICKET_TIPS";
    /**
     * The http and https forms are separate strings. A link beginning with the https form does not
     * start with the http form, because the fifth character is "s" in one and ":" in the other, so
     * a prefix check has to try both.
     */
    public static final String APP_LINK_CRICKET_NEWS = "http://sportsapp.example/cricket-news/";
    public static final String APP_LINK_CRICKET_NEWS_S = "https://sportsapp.example/cricket-news/";
    public static final String NOTIFICATION_TYPE_NEWS = "news";

    public static final String KEY_PRO_LANDING_CRIC_INSIGHTS = "key_pro_landing_cric_insights";

    /**
     * Award titles are uppercase phrases with spaces. equals against a differently worded or cased
     * title is false, and equalsIgnoreCase removes only the case difference.
     */
    public static final String PLAYER_OF_THE_MATCH = "PLAYER OF MATCH";
    public static final String PLAYER_OF_THE_TOURNAMENT = "PLAYER OF THE TOURNAMENT";
    public static final String BEST_BATSMAN_OF_MATCH = "BEST BATSMAN OF THE MATCH";
    public static final String BEST_BATSMAN_OF_TOURNAMENT = "BEST BATSMAN OF THE TOURNAMENT";
    public static final String BEST_BOWLER_OF_THE_MATCH = "BEST BOWLER OF THE MATCH";
    public static final String BEST_BOWLER_OF_THE_TOURNAMENT = "BEST BOWLER OF THE TOURNAMENT";

    /**
     * CHAT_MESSAGE_TYPE_PHONE holds "MOBILE_NUMBER" and CHAT_MESSAGE_TYPE_EMAIL holds
     * "EMAIL_ADDRESS", so an incoming type must be compared with these values, not with the name
     * endings.
     */
    public static final String CHAT_MESSAGE_TYPE_EMAIL = "EMAIL_ADDRESS";
    public static final String CHAT_MESSAGE_TYPE_PHONE = "MOBILE_NUMBER";
    public static final String CHAT_MESSAGE_TYPE_TEXT = "TEXT";
    public static final String CHAT_MESSAGE_TYPE_WEBSITE = "WEBSITE";
    public static final String CH_SHOTS = "ch_shots";

    public static final String MARKETPLACE_BRAND = "marketplace_brand";
    public static final String OFFER_POST = "OFFER_POST";
    public static final String GO_PRO = "go_pro";
    /**
     * Non-final, so its text can be replaced at run time for every reader.
     */
    public static String CREATE_FLAG = "create_flag";
    public static final String APP_VERSION = "app_version";


    public static final String LOCATION = "location";


    /**
     * The keys from here to KEY_RATING_DATE_FISRT_LAUNCH are non-final. Each read sees the latest
     * assignment, and none can be a switch case label.
     */
    public static String KEY_INTRO_DONE = "intro_first";
    public static String KEY_INSIGHTS_INTRO_DONE = "introInsights";
    public static String KEY_IS_APP_FIRST = "key_is_app_first";

    public static String CAMERA_PREF = "camera_pref";
    public static String SELLER_PROFILE_PREF = "seller_profile_pref";
    /**
     * Non-final like CAMERA_PREF and SELLER_PROFILE_PREF. If it is passed as a SharedPreferences
     * file name, reassigning it sends later readers to a different file.
     */
    public static String APP_PREF = "norvirex_pref";

    /**
     * The profile and seller image keys differ from their fifth character on, so neither is a
     * prefix of the other.
     */
    public static String KEY_PROFILE_IMAGE_PATH = "kay_profile_image_path";
    public static String KEY_SELLER_PROFILE_IMAGE_PATH = "kay_seller_profile_image_path";

    /**
     * The four rating keys share no common head, so one prefix scan cannot find them all.
     */
    public static String KEY_RATING_DONT_SHOW = "dontshowagain";
    public static String KEY_RATING_ENABLE = "rate_app_enable";
    public static String KEY_RATING_LAUNCH_COUNT = "launch_count";
    public static String KEY_RATING_DATE_FISRT_LAUNCH = "date_firstlaunch";

    /**
     * A compile-time constant true. javac copies the value into callers, and an if statement
     * tested on this flag negated is known false, so its body may be left out of the class file. A
     * change takes effect only in classes recompiled afterwards.
     */
    public static final boolean READ_OTP_FROM_API_RESPONSE_IN_SIGNIN_ENABLED = true;

    public static String KEY_SCORE_HELP = "score_help";

    /**
     * An int limit of 25. Whether 25 itself is allowed depends on whether the comparing code uses
     * < or <=.
     */
    public static final int MAX_OVERS_CHANGE = 25;
    //TOURNAMENT CREATE PREF KEY
    public static String TOUR_PREF_OVERS = "tournamentOvers";
    /**
     * The TOUR_PREF_ keys are non-final except TOUR_PREF_MATCH_TYPE. Its value, "pref_match_type",
     * does not share the "tournament" head that the others use.
     */
    public static String TOUR_PREF_BALLS = "tournamentBalls";
    public static String TOUR_PREF_CITY = "tournamentCity";
    public static String TOUR_PREF_GROUND = "tournamentGround";
    public static final String TOUR_PREF_MATCH_TYPE = "pref_match_type";

    /**
     * camelCase keys beginning with "is", non-final like the block above.
     */
    public static String KEY_ROUND_ADDED = "isRoundAdded";
    public static String KEY_GROUP_ADDED = "isGroupAdded";
    public static String TOUR_PREF_BALL_TYPE = "tournamentBallType";
    /**
     * Non-final, so not a constant expression, unlike the final EXTRA_ keys near it.
     */
    public static String EXTRA_HIDE_KEYBOARD = "extra_hide_keyboard";

    public static final String PREF_FEED_SERVER_DATE_TIME = "key_server_date_time";
    @Nullable
    public static final String KEY_INSIGHTS_VIDEO_HELP = "key_insights_video_help";

    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    public static final String EXTRA_ACTIVITY_MAIN = "MainActivity";

    /**
     * Every dialog key from EXTRA_DIALOG_TITLE through EXTRA_DIALOG_LISTNER starts with "dialog_",
     * while EXTRA_ACTIVITY_TITLE starts with "activity_".
     */
    public static final String EXTRA_ACTIVITY_TITLE = "activity_title";
    public static final String EXTRA_DIALOG_TITLE = "dialog_title";
    public static final String EXTRA_DIALOG_MSG = "dialog_msg";
    public static final String EXTRA_DIALOG_POSITIVE = "dialog_positive";
    public static final String EXTRA_DIALOG_NAGATIVE = "dialog_nagative";
    public static final String EXTRA_DIALOG_IS_CANCEBLE = "dialog_is_canclable";
    public static final String EXTRA_DIALOG_LISTNER = "dialog_listner";

    public static final String EXTRA_IS_FROM_CONTACT_OR_BULK = "is_from_contact";
    public static final String EXTRA_NEW_USER = "new_user";
    public static final String EXTRA_OLD_PLAYER = "extra_old_player";

    public static final String EXTRA_ASSOCIATION_ID = "association_id";
    public static final String EXTRA_IS_SELECT_TOURNAMENT = "extra_select_tournament";
    public static final String EXTRA_IS_SELECT_OFFICIAL = "extra_select_official";
    public static final String EXTRA_SELECTED_OFFICIAL = "selected_official";
    /**
     * camelCase values, unlike the snake_case keys around them.
     */
    public static final String EXTRA_AFTER_PAYMENT_SCREEN_FLAG = "afterPaymentScreen";
    public static final String EXTRA_AFTER_SELECTION_SCREEN_FLAG = "afterSelectionScreenFlag";
    
    /**
     * These keys start with "extra_". EXTRA_AMOUNT further down holds plain "amount" with no such
     * head.
     */
    public static final String EXTRA_PLAN_ID = "extra_plan_id";
    public static final String EXTRA_IS_TRAIL = "extra_is_trial";
    public static final String EXTRA_PRICE = "extra_price";
    public static final String EXTRA_TOURNAMENT_DATA = "extra_tournament_data";
    public static final String EXTRA_USER_ID = "extra_user_id";


    public static final String EXTRA_LIST_TYPE = "extra_list_type";


    /**
     * The values here share no single head: the first two start with "extra_is_" and the others
     * with "is_", so a prefix scan on "extra_is_" finds only those two.
     */
    public static final String EXTRA_IS_ACTIVE = "extra_is_active";
    public static final String EXTRA_IS_PUBLISHED = "extra_is_published";
    public static final String EXTRA_IS_PREMIUM = "is_extra_premium";
    public static final String EXTRA_IS_SUGGESTED = "is_suggested";
    public static final String EXTRA_IS_DRAFT = "is_ad_draft";


    /**
     * Plain "amount" with no "extra_" head. Any other code that puts an "amount" entry in the same
     * Bundle shares this key.
     */
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_PAYMENT_DETAILS = "extra_payment_details";
    public static final String EXTRA_PAYMENT_TRANSACTION_ID = "extra_transaction_id";
    public static final String EXTRA_COUPON_CODE = "insights_promo_code";


    @Nullable
    public static final String EXTRA_TYPE_SELECTED = "extra_selected_type";
    public static final String EXTRA_GROUND_NAME = "extra_ground_name";
    public static final String EXTRA_SELECTED_TAB_NAME = "extra_selected_tab_name";
    @Nullable
    public static final String EXTRA_TIME_SELECTED = "extra_selected_time";
    @Nullable
    public static final String EXTRA_MONTH_SELECTED = "extra_selected_month";
    @Nullable
    public static final String EXTRA_MONTH = "extra_months";
    @Nullable
    public static final String EXTRA_TYPE = "extra_tyep";
    @Nullable
    public static final String EXTRA_TYPE_FILTER = "extra_type_filter";
    public static final String EXTRA_INIT_DATE = "extra_init_date";

    /**
     * camelCase "filterType", a different key from EXTRA_TYPE_FILTER.
     */
    public static final String EXTRA_FILTER_TYPE = "filterType";
    public static final String EXTRA_PAST_MATCH = "extra_is_past_match";

    /**
     * The status, place, state and country keys share the "extra_" head, and the last three end in
     * "_id".
     */
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_PLACE_ID = "extra_place_id";
    @Nullable
    public static final String EXTRA_FROM_SOURCE = "extra_from_scource";
    public static final String EXTRA_STATE_ID = "extra_state_id";
    public static final String EXTRA_COUNTRY_ID = "extra_country_id";
    @Nullable
    public static final String EXTRA_PAGE_NUMBER = "extra_next_page_number";
    @Nullable
    public static final String EXTRA_PAGE_DATETIME = "extra_next_page_datetime";



    public static final String KEY_MENU_HELP_HOME = "key_menu_help_feed_home";
    public static final String EXTRA_IS_NEWS_FEED = "extra_is_news_feed";
    public static final String KEY_NAV_HELP = "key_nav_help";
    public static final String KEY_NOTIFICATION_HOME = "key_notification_help_home";



    @Nullable
    public static final String PREF_KEY_SHOTS_SWIPE_INTRO = "pref_key_shots_swipe_intro";


    /**
     * The IN_APP_LINK_ values are full links on one host. The looking, market and
     * other-service-provider links end in "/" and the rest do not, so code appending a path
     * segment must know which form it has. IN_APP_LINK_MY_CRICKET holds the same text as
     * IN_APP_LINK_MY_MATCHES.
     */
    public static final String IN_APP_LINK_LOOKING = "https://home-screen.example/looking/";
    public static final String IN_APP_LINK_MARKET = "https://home-screen.example/market/";
    public static final String IN_APP_LINK_MY_CRICKET = "https://home-screen.example/my-cricket/my-matches";
    /**
     * This value is a prefix of each ecosystem link that follows it (grounds, academies, shops and
     * the rest), so startsWith on it accepts all of them.
     */
    public static final String IN_APP_LINK_SERVICES = "https://home-screen.example/ecosystem";
    public static final String IN_APP_LINK_ALL_TOURNAMENT = "https://home-screen.example/my-cricket/all-tournaments";
    public static final String IN_APP_LINK_ALL_MATCHES = "https://home-screen.example/my-cricket/all-matches";
    public static final String IN_APP_LINK_GROUND = "https://home-screen.example/ecosystem/grounds";
    public static final String IN_APP_LINK_ACADEMY = "https://home-screen.example/ecosystem/academies";
    public static final String IN_APP_LINK_SHOP = "https://home-screen.example/ecosystem/shops";
    public static final String IN_APP_LINK_COMMENTATOR = "https://home-screen.example/ecosystem/commentators";
    public static final String IN_APP_LINK_UMPIRE = "https://home-screen.example/ecosystem/umpires";
    public static final String IN_APP_LINK_SCORER = "https://home-screen.example/ecosystem/scorers";
    public static final String IN_APP_LINK_ORGANISER = "https://home-screen.example/ecosystem/organisers";
    public static final String IN_APP_LINK_FOR_YOU = "https://home-screen.example/explore/for-you";
    /**
     * Uses a different host from the links above, so a prefix test on their host matches neither
     * this link nor the verified-teams link.
     */
    public static final String IN_APP_LINK_CHALLENGE_TEAM = "https://challenge-teams.example";
    public static final String IN_APP_LINK_LIVE_STREAM_PROVIDER = "https://home-screen.example/ecosystem/live-stream-provider";
    public static final String IN_APP_LINK_OTHER_SERVICE_PROVIDER = "https://home-screen.example/ecosystem/other-service-provider/";
    public static final String IN_APP_LINK_BECOME_VERIFIED_TEAM = "https://become-verified-teams.example";



    public static final String KEY_ADD_TEAMS_HELP = "keyAddTeams";
    public static final String KEY_TEAM_MY_CARD_HELP = "extra_my_card_help";
    public static final String KEY_DEEP_LINK_URL = "extra_deep_link_url";
    public static final String KEY_BOOKING_SLOT_HELP = "pref_key_booking_slot_help";


    /**
     * Four keys ending in "_settings", followed by two keys of other shapes.
     */
    public static final String PREF_CRIC_STAR_SETTING = "cricket_star_settings";
    public static final String PREF_PREMIUM_FEATURES_SETTING = "premium_feature_settings";
    public static final String PREF_APP_ADS_SETTING = "app_ads_settings";
    public static final String PREF_YOUR_APP_SETTING = "your_app_settings";
    public static final String PREF_CURRENT_USER = "current_user";
    public static final String PREF_BOOKING_DATA = "pref_booking_data";


    public static final String KEY_FIRST_VIDEO_DONE = "key_first_video";


    /**
     * The story intro, gift pro and claim organiser keys all start with "key_show_" and end with
     * "_dialog".
     */
    public static final String KEY_STORY_HELP_HOME = "key_story_help_home";
    public static final String KEY_STORY_INTRO_DIALOG = "key_show_story_intro_dialog";
    public static final String KEY_GIFT_PRO_DIALOG = "key_show_gift_pro_dialog";
    public static final String KEY_CLAIM_ORGANISER_DIALOG = "key_show_claim_organiser_dialog";


    public static final String PREF_TOURNAMENT_DATA = "pref_tournament_data";

    /**
     * Same text as CHAT_LOOKING.
     */
    public static final String ACTION_LOOKING = "looking";

    /**
     * Same text as NOTIFICATION_TYPE_LOOKING_FEED. ACTION_LOOKING holds lowercase "looking", which
     * does not equal it.
     */
    public static final String LOOKING_FOR = "LOOKING_FOR";
    public static final String PREF_LOOKING_FEED_DATA = "pref_looking_feed_data";

    /**
     * TABLE_TOPPER and SCORE_TICKER have the same text as NOTIFICATION_TYPE_TABLE_TOPPER and
     * NOTIFICATION_TYPE_SCORE_TICKER. NOTIFICATION_TYPE_TOURNAMENT_PLUS equals TOURNAMENT_PLUS.
     */
    public static final String TABLE_TOPPER = "TABLE_TOPPER";

    public static final String SCORE_TICKER = "SCORE_TICKER";
    public static final String NOTIFICATION_TYPE_SCORE_TICKER = "SCORE_TICKER";
    public static final String NOTIFICATION_TYPE_TABLE_TOPPER = "TABLE_TOPPER";
    public static final String NOTIFICATION_TYPE_TOURNAMENT_PLUS = "TOURNAMENT_PLUS";




    public static final String EVENT_TOURNAMENT_INSIGHTS = "Tournament Insights";

    public static final String PROMOTE_TOURNAMENT = "PROMOTE_TOURNAMENT";



    public static final String PROMOTED = "PROMOTED";

    public static final String SEARCH_PLAYER = "searchPlayer";
    public static final String SEARCH_TEAM = "searchTeam";


    /**
     * Uppercase codes that share only the "REPORT_" head.
     */
    public static final String REPORT_CHAT_USER = "REPORT_CHAT_USER";
    public static final String REPORT_MATCH = "REPORT_MATCH";
    /**
     * Together with TOAST_ERROR = 1 and TOAST_SUCCESS = 2 below, and ALERT_INFO = 4 and
     * ALERT_NO_IMAGE = 5 further down, each value from 1 to 5 is used once, so a switch over these
     * five has no clash.
     */
    public static final int TOAST_WARNING = 3;
    /**
     * A long, so arithmetic with it is done in long. VIEWER_INSIGHTS_DURATION holds 5000 the same
     * way, and neither name gives a unit.
     */
    public static final long STATEMENT_CHANGE_DURATION = 7000;
    public static final long VIEWER_INSIGHTS_DURATION = 5000;


    public static final int TOAST_ERROR = 1;
    public static final int TOAST_SUCCESS = 2;


    public static final String HIGHLIGHTS = "highlights";
    public static final String SENT = "SENT";
    public static final String LIVE_CONTESTS = "LIVE_CONTESTS";
    /**
     * Ends in "/", so an id appends directly.
     */
    public static final String APP_LINK_LIVE_STREAM_PROVIDER_DETAIL_S = "https://sportsapp.example/live-stream-provider-detail/";
    /**
     * Each RUN_n holds the number n, so RUN_4 == 4 and RUN_6 == 6. As int constants they can be
     * switch case labels, and RUN_0 is also the default value of an unset int.
     */
    public static final int RUN_0 = 0;
    public static final int RUN_1 = 1;
    public static final int RUN_2 = 2;
    public static final int RUN_3 = 3;
    public static final int RUN_4 = 4;
    public static final int RUN_5 = 5;
    public static final int RUN_6 = 6;



    /**
     * Repeats the exact text of IN_APP_LINK_MY_CRICKET. The three links here share the head ending
     * in "/my-cricket/".
     */
    public static final String IN_APP_LINK_MY_MATCHES = "https://home-screen.example/my-cricket/my-matches";
    public static final String IN_APP_LINK_MY_TEAMS = "https://home-screen.example/my-cricket/my-teams";
    public static final String IN_APP_LINK_MY_TOURNAMENT = "https://home-screen.example/my-cricket/my-tournaments";


    /**
     * An uppercase role word, like BATTER, BOWLER and WICKET_KEEPER later in the class.
     */
    public static final String ALL_ROUNDER = "ALL_ROUNDER";
    public static final String EXTRA_TOP_PERFORER_TYPE = "extra_top_performer_type";

    /**
     * Plain "title" with no "extra_" head, a different key from EXTRA_TITLE's "extraTitle".
     */
    public static final String EXTRA_TOURNAMENT_TITLE = "title";
    public static final String EXTRA_SEARCH_MASSAGE = "searchMassage";


    public static final String NOTIFICATION_TYPE_MERGE_NOTIFICATION = "MERGE_NOTIFICATION";

    /**
     * "player_ids" is a suffix of PREF_MY_PLAYER_IDS's "my_player_ids", so an endsWith test cannot
     * separate the two; equals does.
     */
    public static final String EXTRA_PLAYER_IDS = "player_ids";

    public static final String PREF_MY_PLAYER_IDS = "my_player_ids";
    /**
     * These two keys are camelCase, unlike EXTRA_PLAYER ("extra_player") and EXTRA_PLAYER_DATA, so
     * all four are separate keys.
     */
    public static final String EXTRA_PLAYER_NAME = "playerName";
    public static final String EXTRA_PLAYER_ID = "playerId";
    public static final String EXTRA_CAPTAIN_ID = "captain_id";
    public static final String EXTRA_CAPTAIN_PLAYER = "player_captain";
    /**
     * Same text as EXTRA_SELECT_PLAYER_TYPE. A put under either replaces the value stored under
     * the other in the same Bundle.
     */
    public static final String EXTRA_BOWLER = "select_bowler";
    public static final String EXTRA_BATSMAN_NAME = "extra_batsman_name";
    public static final String EXTRA_KEEPER_NAME = "extra_keeper_name";
    public static final String EXTRA_SELECT_BATSMAN = "select_batsman";
    public static final String EXTRA_KEEPER_ID = "extra_keeper_id";
    /**
     * "striker" is a suffix of EXTRA_NON_STRIKER's "non_striker", so endsWith("striker") and
     * contains("striker") accept both; only equals separates them.
     */
    public static final String EXTRA_STRIKER = "striker";
    public static final String EXTRA_NON_STRIKER = "non_striker";
    /**
     * "bowler_id" is a prefix of EXTRA_BOWLER_ID_PREVIOUS's "bowler_id_previous".
     */
    public static final String EXTRA_BOWLER_ID = "bowler_id";
    /**
     * Same text "run" as BALL_TYPE.RUN.
     */
    public static final String EXTRA_RUN = "run";
    public static final String EXTRA_OUT_TYPE = "out_type";
    /**
     * The two fielder keys differ only in their final digit.
     */
    public static final String EXTRA_FIELDER_1 = "fielder1";
    public static final String EXTRA_FIELDER_2 = "fielder2";
    public static final String EXTRA_CHANGE_SQUADE = "change_playing_squad";
    public static final String EXTRA_BOWLER_ID_PREVIOUS = "bowler_id_previous";
    /**
     * Plain "overs". EXTRA_MATCH_OVERS holds "match_overs", which ends with it.
     */
    public static final String EXTRA_OVERS = "overs";
    public static final String EXTRA_NEXT_OVER = "next_over";
    public static final String EXTRA_SUBSTITUTE_ID = "extra_substitute_id";
    public static final String EXTRA_IS_OVER_COMPLETE = "is_over_complete";
    public static final String EXTRA_IS_SUBSTITUTE = "substitute";
    public static final String EXTRA_IS_PREVIEW = "is_preview";

    /**
     * EXTRA_TEAM_NAME is snake_case while EXTRA_TEAM_ID is camelCase "teamId".
     */
    public static final String EXTRA_TEAM_NAME = "team_name";
    public static final String EXTRA_TEAM_ID = "teamId";
    public static final String EXTRA_MATCHES = "matches";
    public static final String UPLOADING = "uploading";
    /**
     * Single lowercase words. IMAGE_TYPE_SPONSOR, "sponsor", is the suffix of
     * IMAGE_TYPE_ADSPONSOR, "adsponsor", so endsWith("sponsor") accepts both.
     */
    public static final String IMAGE_TYPE_ADSPONSOR = "adsponsor";
    public static final String IMAGE_TYPE_BANNER = "banner";
    public static final String IMAGE_TYPE_COVER = "cover";
    public static final String IMAGE_TYPE_SPONSOR = "sponsor";
    public static final String IMAGE_TYPE_LOGO = "logo";
    /**
     * Both values contain a space between their words.
     */
    public static final String CALL_CAPTAIN = "CALL CAPTAIN";
    public static final String TOURNAMENT_NAME = "TOURNAMENT NAME";
    /**
     * A base name with no extension, so any file-type suffix has to be appended to it.
     */
    public static final String FILE_NAME = "share-media";

    /**
     * The SHARE_ values name share events in readable words. SHARE_TOURNAMENT_INSIGHTS equals
     * EVENT_TOURNAMENT_INSIGHTS, and SHARE_TEAM_INSIGHTS equals EVENT_TEAM_INSIGHTS.
     */
    public static final String SHARE_NEWS_FEED = "NewsFeed share";
    public static final String SHARE_STORY_MATCH_BADGES = "Story Match Badges";
    public static final String SHARE_MEDIA = "Match moment share";
    public static final String SHARE_PROMO_VIDEO = "Promotional video share";
    public static final String SHARE_APP_MEDIA = "Media share";
    public static final String SHARE_SCORE = "Score share";

    public static final String SHARE_SMART_NRR = "Smart NRR share";
    public static final String SHARE_MATCH_AWARD = "Match Award";
    public static final String SHARE_BADGES = "Badges share";
    public static final String SHARE_GRAPHS = "Graphs share";
    public static final String SHARE_NORVIREX = "Norvirex share";
    public static final String SHARE_TOURNAMENT_INSIGHTS = "Tournament Insights";
    public static final String SHARE_ALL_PREMIUM_FEATURE = "All Premium Feature share";
    public static final String SHARE_PREMIUM_FEATURE = "Premium Feature share";
    public static final String SHARE_STORY_POLL_CARD = "Story Poll Card";

    public static final String SHARE_QUIZ_RESULT = "Quiz Result Share";
    public static final String SHARE_TOURNAMENT_PIN = "Tournament Pin Share";
    /**
     * The values from here through SHARE_PLAYER_BOWLING_INSIGHTS end in "Insights" with a capital
     * I. endsWith is case sensitive, so a lowercase "insights" matches none of them.
     */
    public static final String SHARE_LIVE_MATCH_INSIGHTS = "Live Match Insights";
    public static final String SHARE_UPCOMING_MATCH_INSIGHTS = "Upcoming Match Insights";
    public static final String SHARE_STORY_MATCH_QUICK_INSIGHTS = "Story Match Quick Insights";
    public static final String SHARE_PAST_MATCH_BATTING_INSIGHTS = "Past Match Batting Insights";
    public static final String SHARE_PAST_MATCH_BOWLING_INSIGHTS = "Past Match Bowling Insights";
    public static final String SHARE_PLAYER_COMPARE_INSIGHTS = "Player Compare Insights";
    public static final String SHARE_PLAYER_FACEOFF_INSIGHTS = "Player Faceoff Insights";
    public static final String SHARE_PLAYER_BATTING_INSIGHTS = "Player Batting Insights";
    public static final String SHARE_PLAYER_BOWLING_INSIGHTS = "Player Bowling Insights";
    /**
     * Values starting with "Story " include SHARE_SCREEN_CAPTURE, while SHARE_YEAR_STORY, "Year
     * Story share", does not start with it. A prefix test goes by the text, not the name.
     */
    public static final String SHARE_STORY_QUIZ_CARD = "Story Quiz Card";
    public static final String SHARE_COMMENTARY_BALL_VIDEO = "Commentary ball video";
    @Nullable
    public static final String SHARE_CH_SHOT = "ch shots";
    public static final String SHARE_TEAM_PROFILE = "Team Profile Insights";
    public static final String SHARE_STORY_NEWS_CARD = "Story News Card";
    public static final String SHARE_WHITE_LABLE = "White Lable share";
    public static final String SHARE_YEAR_STORY = "Year Story share";
    @Nullable
    public static final String SHARE_HIGHLIGHT_VIDEO = "Share Highlight Video";
    public static final String SHARE_PLAYER_SCAN_TAG = "Player Scan Tag";
    public static final String SHARE_TEAM_INVITATION = "Team Invitation";


    public static final String SHARE_TEAM_INSIGHTS = "Team Insights";
    /**
     * These values end in " share" in lowercase, while SHARE_TEAM_INSIGHTS just above does not.
     */
    public static final String SHARE_TEAM_STATS = "Team stats share";
    public static final String SHARE_TEAM_MINI_PROFILE = "Team Min Profile share";
    public static final String SHARE_PLAYER_STATS = "Player stats share";
    public static final String SHARE_PLAYER_MINI_PROFILE = "Player Min Profile share";
    public static final String SHARE_STORY_MARCH_AWARD = "Story Match Award";
    public static final String SHARE_STORY_MATCH_SUMMARY_CARD = "Story Match Summary Card";
    public static final String SHARE_STORY_MATCH_BEST_PERFOMANCE = "Story Match Best Performer";

    public static final String SHARE_SCREEN_CAPTURE = "Story Screen Capture";
    public static final String SHARE_POLL = "Poll share";
    public static final String SHARE_STORY_DAILY_TOP_PERFORMERS_TAG = "Story Daily Top Performer";
    /**
     * Names a way of sharing rather than a content kind. "External" is not the suffix of any share
     * value here.
     */
    public static final String SHARE_METHOD_EXTERNAL = "External";
    public static final String SHARE_NEWS = "News share";

    public static final String SHARE_TYPE_TEXT = "text/plain";
    public static final String SHARE_TYPE_IMAGE = "image/*";
    public static final String SHARE_TYPE_VIDEO = "video/*";
    /**
     * Most EXTRA_SHARE_ keys start with "extra_share_". EXTRA_SHARE_CONTENT_CLASS_NAME
     * ("share_class_name") and EXTRA_SHARE_LINK ("share_link") do not, so a scan on that head
     * misses them.
     */
    public static final String EXTRA_SHARE_CONTENT_NAME = "extra_share_content_name";
    public static final String EXTRA_SHARE_CONTENT_TYPE = "extra_share_content_type";
    public static final String EXTRA_SHARE_CONTENT_CLASS_NAME = "share_class_name";
    public static final String EXTRA_SHARE_TEXT = "extra_share_text";
    public static final String EXTRA_SHARE_LINK = "share_link";
    public static final String EXTRA_SHARE_TYPE = "extra_share_type";
    public static final String EXTRA_SHARE_BITMAP ="extra_share_bitmap";
    /**
     * Same text as the last path segment of APP_DIR, so APP_DIR ends with "/" + STORAGE_FOLDER.
     */
    public static final String STORAGE_FOLDER = "NorviRex";



    /**
     * "from_notification" is a suffix of EXTRA_FROM_NOTIFICATION's text. The two are still
     * separate keys.
     */
    public static final String FROM_NOTIFICATION = "from_notification";


    public static final String VALUE_WHATSAPP_STATUS = "set_whatsapp_status";

    /**
     * The ints 1 and 2 also appear in TOAST_ERROR, TOAST_SUCCESS, SHOT_VIDEO_VIEW and
     * SHOT_VIDEO_LIKE, so an int alone does not show which group it came from.
     */
    public static final int SEND_OTP = 1;
    public static final int VERIFY_OTP = 2;
    /**
     * Same text as OPTION_RATE_THE_APP. FEED_RATE_APP holds lowercase "rate_app", which differs.
     */
    public static final String RATE_US = "RATE_APP";
    /**
     * Lowercase words. STORTY_CONTACT_US holds "contact_us", which differs in case from
     * CONTACT_US.
     */
    public static final String STORY_WEBSITE = "website";
    public static final String STORY_WHATSAPP = "whatsapp";
    public static final String STORY_CALL = "call";
    public static final String STORTY_CONTACT_US = "contact_us";
    /**
     * The three codes share the head "SETTING_" and end in a two-letter code. KEY_SETTING_NB and
     * KEY_SETTING_WD hold lowercase "key_setting_" strings, which are different keys.
     */
    public static final String SETTING_NB = "SETTING_NB";
    public static final String SETTING_WD = "SETTING_WD";
    public static final String SETTING_WW = "SETTING_WW";

    /**
     * Same text as NOTIFICATION_TYPE_YOUR_NEWS.
     */
    public static final String YOUR_NEWS = "YOUR_NEWS";
    public static final String YOUR_CHALLENGES = "YOUR_CHALLENGES";


    //// YOUR APP OPTIONS ////
    public static final int YOUR_APP_LANDING_TOURNAMENT = 0;
    /**
     * With YOUR_APP_LANDING_TOURNAMENT = 0, these run 0, 1, 2 without gaps, so they can index a
     * three-element array directly. A value of 3 or more falls outside them.
     */
    public static final int YOUR_APP_LANDING_CHILD_ASSOCIATION = 1;
    public static final int YOUR_APP_LANDING_NEWS = 2;

    /**
     * Both links share one host and end in "/", so a path part appends directly.
     */
    public static final String YOUR_APP_PLAYER_REGISTER_URL = "https://playerregistration.sportsapp.example/registration/";
    public static final String YOUR_APP_UMPIRE_REGISTER_URL = "https://playerregistration.sportsapp.example/umpire-registration/";



    public static final String PREF_SYNC_DATE_TIME = "sync_date_time";
    public static final String PREF_SYNC_GROUND_DATE_TIME = "sync_ground_date_time";
    public static final String KEY_FIND_FRIENDS_FOLLOW_COUNT = "key_find_friends_follow_count";
    /**
     * An int count of 3. Whether the third follow triggers a nudge depends on whether the
     * comparing code uses >= or >.
     */
    public static final int FIND_FRIENDS_NUDGE_FOLLOW_COUNT = 3;
    public static final String KEY_LAST_FIND_FRIENDS_NUDGE_TIME = "key_last_find_friend_nudge_time";

    /**
     * The day counts here and in NOTIFICATION_NUDGE_DURATION_DAY (15) are ints. In int arithmetic,
     * 15 days is 15 × 86,400,000 = 1,296,000,000 milliseconds, inside the int range. 25 days would
     * already pass 2,147,483,647 and wrap negative, while a long factor such as 86_400_000L or
     * TimeUnit.DAYS.toMillis keeps larger counts correct.
     */
    public static final int FIND_FRIENDS_NUDGE_DURATION_DAY = 1;

    /**
     * The last-nudge-time keys here and beside them start with "key_last_" and end with
     * "_nudge_time". None is a substring of another.
     */
    public static final String KEY_LAST_NOTIFICATION_DIALOG_NUDGE_TIME = "key_last_notification_dialog_nudge_time";

    public static final String KEY_LAST_LOOKING_CHALLENGE_NUDGE_TIME = "key_last_looking_challenge_nudge_time";


    public static final String PREF_KEY_GET_MY_RELEVENT_POST = "pref_get_my_relavent_post";
    public static final String PREF_KEY_MORE_OPTION_MENU = "pref_key_more_option_menu";

    public static final int NOTIFICATION_NUDGE_DURATION_DAY = 15;
    public static final String KEY_LAST_NOTIFICATION_NUDGE_TIME = "key_last_notification_nudge_time";



    public static final String EXTRA_SYNC_FILE_UPLOAD = "extra_sync_file_upload";
    /**
     * camelCase, like EXTRA_GALLERY_FOR and EXTRA_GALLERY_TYPE below.
     */
    public static final String GLOBAL_SCAN = "globalScan";
    public static final String EXTRA_GALLERY_FOR = "galleryFor";
    public static final String EXTRA_GALLERY_TYPE = "galleryType";
    @Nullable
    public static final String EXTRA_MESSAGE = "extra_message";

    public static final String EXTRA_JOB_POST_DATA = "job_post_data";
    public static final String KEY_QUICK_ACTION_HELP = "pref_key_quick_help";
    /**
     * Same text as KEY_SHARE_HELP_ASSOCIATION, so both names read and write one stored entry.
     */
    public static final String KEY_SHARE_HELP = "key_share_help";

    public static final String SING_IN_WITH_VERIFY_KIT = "sign_in_with_verify_kit";
    public static final String EXTRA_IS_PRO_USER = "extra_is_pro_user";

    /**
     * LIVE_STREAM ("LIVE_STREAM") is a prefix of this value, so only equals separates them.
     */
    public static final String LIVE_STREAMING = "LIVE_STREAMING";

    public static final String EXTRA_CAN_CHANGE = "canChagne";
    /**
     * camelCase values with no "extra_" head.
     */
    public static final String EXTRA_SHOW_HEROES = "showHeroes";
    public static final String EXTRA_OPPONENT_TEAMS = "opponentTeams";



    /**
     * Full download locations for two APK files in the same storage folder. They differ only in
     * the file name after the last slash.
     */
    public static final String S3_STREAMING_APK_URL = "https://s3.ap-south-1.amazonaws.com/sportsapp-android-resources/SportsAppStreaming.apk";
    public static final String S3_STREAMING_VIDEO_APK_URL = "https://s3.ap-south-1.amazonaws.com/sportsapp-android-resources/SportsAppVideoAnalyst.apk";
    /**
     * "isScheduleMatch" and EXTRA_IS_SCHEDULE's "extra_is_schedule" are different keys written in
     * different styles.
     */
    public static final String IS_SCHEDULE = "isScheduleMatch";
    public static final String EXTRA_ARRANGE_MATCH_ID = "arrangeMatchId";
    public static final String APP_LINK_LOOKING_FOR = "https://sportsapp.example/looking-for";

    public static final String EXTRA_IS_SCHEDULE = "extra_is_schedule";
    public static final String EXTRA_IS_CHANGE_SCORER = "extra_is_change_scorer";
    public static final String EXTRA_IS_EDIT_SCORE = "is_edit_score";


    public static final String ASSOCIATIONS_YEARS = "associations_years";

    /* Step Popup */
    public static final String EXTRA_STEP_POPUP_DATA = "step_popup_data";
    /**
     * These keys share the head "step_popup_" with EXTRA_STEP_POPUP_DATA above; "step_popup_data"
     * is a prefix of none of them.
     */
    public static final String EXTRA_STEP_POPUP_TITLE = "step_popup_title";
    public static final String EXTRA_STEP_POPUP_DESC = "step_popup_desc";
    public static final String EXTRA_STEP_POPUP_BTN_TEXT = "step_popup_btn_text";

    @NotNull
    public static final String PRO_LANDING_BUTTON_TYPE = "pro_landing_buton";
    @NotNull
    public static final String PRO_LANDING_TYPE = "pro_landing_type";
    public static final String EXTRA_IS_FROM_TOURNAMENT = "is_from_tournament";
    public static final String EXTRA_IS_AUTO_SCHEDULE = "extra_is_auto_schedule";
    @Nullable
    public static final String EXTRA_AUTOSCHEDULE_DATA = "extra_auto_schedule_data";
    public static final String KEY_HELP_SKIP_PLAYING_SQUAD = "key_skip_playing_squad";
    public static final String KEY_SCORE_BOARD_SETTING = "pref_key_score_board_setting";
    /**
     * The two pro-unlock keys match up to their final word, time against limit.
     */
    public static final String KEY_LAST_PRO_UNLOCK_TIME = "key_last_pro_unlock_time";
    public static final String KEY_LAST_PRO_UNLOCK_LIMIT = "key_last_pro_unlock_limit";
    public static final String KEY_NOTI_DELETE_HELP = "key_notification_delete";
    public static final String KEY_HELP_VIRTUAL_TOSS = "key_virtual_toss";

    public static final String PREF_EXPIRE_REMIND_LATER_TIME = "pref_expire_remid_later_time";
    public static final String PREF_RENEW_REMIND_LATER_TIME = "pref_renew_remid_later_time";
    /**
     * Both trial keys share the head "pref_is_trial_".
     */
    public static final String PREF_IS_TRIAL_CHECK = "pref_is_trial_check";
    public static final String PREF_IS_TRIAL_PRO = "pref_is_trial_pro";
    public static final String PREF_ORGANIZER_POPUP_DATA = "pref_key_organizer_popup_data";


    /**
     * The two values differ only in their last word, and neither is a prefix of the other.
     */
    public static final String FEED_CALL_YES = "FEED_CALL_YES";
    public static final String FEED_CALL_NO = "FEED_CALL_NO";

    public static final String PREF_KEY_WIDE_IGNOR_THESE_OVERS = "pref_key_wide_ignore_these_overs";
    public static final String WAGON_WHEEL_ANNOUNCEMENT = "WAGON_WHEEL_ANNOUNCEMENT";
    /**
     * Ends in "/", so a path part appends directly.
     */
    public static final String APP_LINK_YEAR_INNING = "https://sportsapp.example/year-inning/";

    /****** DLS VERSION INFO ******/
    public static final String PREF_KEY_DLS_VERSION_INFO = "key_dls_version_info";

    /**
     * PREF_KEY_WIDE_NO_BALL_IGNOR_RULES and PREF_KEY_WIDE_NO_BALL_IGNOR_THESE_OVERS are different
     * keys, and both differ from PREF_KEY_WIDE_IGNOR_THESE_OVERS above.
     */
    @NotNull
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_RULES = "key_wide_no_balls_ignore_rules";
    @NotNull
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_THESE_OVERS = "key_wide_no_ball_ingnor_these_overs";
    /**
     * The wide rules share the head "wides_" and the no-ball rules share "no_balls_", so a prefix
     * scan on either head finds its two rules.
     */
    @NotNull
    public static final String WIDE_BALL_RUN_RULE = "wides_runs";
    @NotNull
    public static final String NO_BALL_RUN_RULE = "no_balls_runs";
    @NotNull
    public static final String NO_BALL_LEGAL_RULE = "no_balls_legal_delivery";
    @NotNull
    public static final String WIDE_BALL_LEGAL_RULE = "wides_legal_delivery";



    /**
     * The http and https pairs from here follow the same split as APP_LINK_CRICKET_NEWS and its _S
     * twin. Several links below exist only in https form.
     */
    public static final String APP_LINK_TOURNAMENT = "http://sportsapp.example/tournament/";
    /**
     * The trailing slash keeps this from being a prefix of APP_LINK_TOURNAMENT_INSIGHT_S or
     * APP_LINK_TOURNAMENT_ORGANIZER_S: after "tournament" this value has "/" where those have "-".
     */
    public static final String APP_LINK_TOURNAMENT_S = "https://sportsapp.example/tournament/";
    public static final String APP_LINK_SERVICE = "http://sportsapp.example/service-details/";
    public static final String APP_LINK_SERVICE_S = "https://sportsapp.example/service-details/";

    public static final String APP_LINK_UPGRADE_PRO_S = "https://sportsapp.example/upgrade-pro-landing";
    public static final String APP_LINK_MATCH_DETAIL = "http://sportsapp.example/match-detail/";
    public static final String APP_LINK_MATCH_DETAIL_S = "https://sportsapp.example/match-detail/";
    public static final String APP_LINK_UPCOMING = "http://sportsapp.example/upcoming-match/";
    public static final String APP_LINK_UPCOMING_S = "https://sportsapp.example/upcoming-match/";
    public static final String APP_LINK_CRICKETFEED = "http://sportsapp.example/cricketfeed/";
    public static final String APP_LINK_CRICKETFEED_S = "https://sportsapp.example/cricketfeed/";
    /**
     * The _S form ends in "premium-feature/", so it is not a prefix of the landing link ending in
     * "premium-feature-landing".
     */
    public static final String APP_LINK_PREMIUM_FEATURE = "http://sportsapp.example/premium-feature/";
    public static final String APP_LINK_PREMIUM_FEATURE_S = "https://sportsapp.example/premium-feature/";
    public static final String APP_LINK_PREMIUM_FEATURE_LANDING = "http://sportsapp.example/premium-feature-landing";
    public static final String APP_LINK_PREMIUM_FEATURE_LANDING_S = "https://sportsapp.example/premium-feature-landing";
    public static final String APP_LINK_GIFT_PRO_LANDING_S = "https://sportsapp.example/gift-pro";
    public static final String APP_LINK_PLAYER_PROFILE = "http://sportsapp.example/player-profile/";
    public static final String APP_LINK_PLAYER_PROFILE_S = "https://sportsapp.example/player-profile/";
    public static final String APP_LINK_TEAM_PROFILE = "http://sportsapp.example/team-profile/";
    public static final String APP_LINK_TEAM_PROFILE_S = "https://sportsapp.example/team-profile/";
    public static final String APP_LINK_TOURNAMENT_ORGANIZER = "http://sportsapp.example/tournament-organizer/";
    public static final String APP_LINK_TOURNAMENT_ORGANIZER_S = "https://sportsapp.example/tournament-organizer/";
    public static final String APP_LINK_ASSOCIATION = "http://sportsapp.example/association/";
    public static final String APP_LINK_ASSOCIATION_S = "https://sportsapp.example/association/";
    public static final String APP_LINK_GROUND = "http://sportsapp.example/cricket-ground-detail/";
    public static final String APP_LINK_GROUND_S = "https://sportsapp.example/cricket-ground-detail/";
    public static final String APP_LINK_ACADAMY = "http://sportsapp.example/cricket-academy/";
    public static final String APP_LINK_ACADAMY_S = "https://sportsapp.example/cricket-academy/";
    public static final String APP_LINK_SHOP = "http://sportsapp.example/cricket-shop-detail/";
    public static final String APP_LINK_SHOP_S = "https://sportsapp.example/cricket-shop-detail/";
    public static final String APP_LINK_MARKET_PLACE = "http://sportsapp.example/market-place/";
    public static final String APP_LINK_MARKET_PLACE_S = "https://sportsapp.example/market-place/";
    /**
     * These https-only links have no http twin, so an http form of the same path matches none of
     * these constants.
     */
    public static final String APP_LINK_JOB_S = "https://sportsapp.example/job/";
    public static final String APP_LINK_MARKET_BRAND_DETAILS_S = "https://sportsapp.example/market-brand-details/";

    public static final String APP_LINK_ASSOCIATION_QUIZ_S = "https://sportsapp.example/association-quiz";
    public static final String APP_LINK_ASSOCIATION_POLL_S = "https://sportsapp.example/association-poll";

    public static final String APP_LINK_SCORECARD = "http://sportsapp.example/scorecard/";
    public static final String APP_LINK_SCORECARD_S = "https://sportsapp.example/scorecard/";

    public static final String APP_LINK_GO_PRO_S = "https://sportsapp.example/go-pro-landing";
    public static final String APP_LINK_GAMIFICATION = "http://sportsapp.example/gamification/";
    public static final String APP_LINK_GAMIFICATION_S = "https://sportsapp.example/gamification/";
    public static final String APP_LINK_INVITE_TEAM = "https://sportsapp.example/invite-team/";
    public static final String APP_LINK_INVITE_TEAM_IN_TOURNAMENT = "https://sportsapp.example/invite-tournament/";
    public static final String APP_LINK_CRICKET_KA_TICKET = "https://sportsapp.example/cricket-ka-ticket/";
    public static final String APP_LINK_TOURNAMENT_INSIGHT = "http://sportsapp.example/tournament-insight/";
    public static final String APP_LINK_TOURNAMENT_INSIGHT_S = "https://sportsapp.example/tournament-insight/";
    public static final String APP_LINK_PLAYER_INSIGHT = "http://sportsapp.example/player-insight/";
    public static final String APP_LINK_PLAYER_INSIGHT_S = "https://sportsapp.example/player-insight/";
    public static final String APP_LINK_TEAM_INSIGHT = "http://sportsapp.example/team-insight/";
    public static final String APP_LINK_TEAM_INSIGHT_S = "https://sportsapp.example/team-insight/";
    public static final String APP_LINK_MATCH_INSIGHT = "http://sportsapp.example/match-insight/";
    public static final String APP_LINK_MATCH_INSIGHT_S = "https://sportsapp.example/match-insight/";

    /**
     * Without a trailing slash, this value is a prefix of APP_LINK_MARKET_PLACE_S and of any link
     * under it, so startsWith(APP_LINK_MARKET) accepts those too.
     */
    public static final String APP_LINK_MARKET = "https://sportsapp.example/market-place";
    public static final String APP_LINK_GROUND_INSIGHT = "https://sportsapp.example/ground-insight/";

    public static final String APP_LINK_TABLE_TOPPER = "https://sportsapp.example/table-topper";
    public static final String APP_LINK_STORY = "https://sportsapp.example/story/";


    /**
     * The links here without a trailing slash are whole pages. APP_LINK_CH_SHOTS ends in "/", so
     * an id appends directly to it.
     */
    public static final String APP_LINK_DAILY_TOP_PERFORMERS = "https://sportsapp.example/daily-top-performers";
    public static final String APP_LINK_CH_LEADER_BOARD = "https://sportsapp.example/ch-leaderboard";
    public static final String APP_LINK_CH_SHOTS = "https://sportsapp.example/shots/";
    public static final String APP_LINK_SCORER_CONTESTS_LANDING_S = "https://sportsapp.example/scorer-contests";
    public static final String APP_LINK_SCORER_LEADER_BOARD_LANDING_S = "https://sportsapp.example/scorer-leader-board";



    public static final String KEY_SAVE_ASSOCIATION_FILTER_HELP = "pref_key_save_association_filter";
    public static final String KEY_SAVE_PLAYER_FILTER_HELP = "pref_key_save_player_filter";
    public static final String KEY_STREAMING_SIGN_HELP = "pref_streaming_sign_help";
    public static final String KEY_EMERGING_CRICKET_HELP = "pref_kay_emerging_cricket_help";
    public static final String KEY_CONTACT_ORGANISER_HELP = "key_contact_organiser_share_help";
    public static final String KEY_EDIT_USER_PROFILE = "key_edit_user_profile";
    public static final String KEY_ORGANISER_EDIT_HELP = "pref_key_organiser_edit_help";
    public static final String KEY_CH_LEADER_BOARD_FILTER_HELP = "pref_key_leaderboad_filter_help";
    /**
     * The two default keys differ only in their final word, over against year.
     */
    public static final String KEY_PREF_CH_LEADER_BOARD_DEFAULT_OVER = "key_ch_leader_board_default_over";
    public static final String KEY_PREF_CH_LEADER_BOARD_DEFAULT_YEAR = "key_ch_leader_board_default_year";
    public static final String KEY_CH_RANK_HELP = "pref_kay_ch_renk_help";
    public static final String KEY_STORY_SAVE_HELP = "key_story_save_help";
    /**
     * Uses a different host from IN_APP_WATCH, so the two never share a prefix beyond the scheme.
     */
    public static final String IN_APP_LINK_SHOTS = "https://home-screen.example/watch/shots";

    /********* ECOSYSTEM ******/
    public static final String KEY_HAS_COMMENTATOR = "key_has_commentator";
    /**
     * All the KEY_HAS_ keys, including KEY_HAS_COMMENTATOR, start with "key_has_" and name one
     * kind each.
     */
    public static final String KEY_HAS_GROUND = "key_has_ground";
    public static final String KEY_HAS_SCORER = "key_has_scorer";
    public static final String KEY_HAS_SHOP = "key_has_shop";
    public static final String KEY_HAS_ACADEMY = "key_has_academy";
    public static final String KEY_HAS_UMPIRE = "key_has_umpire";
    public static final String KEY_CURRENT_LOCATION_HELP = "pref_key_current_location_help";
    public static final String PREF_EMERGING_NEWS_URL = "pref_emerging_cricket_new_url";



    public static final String KEY_TOP_PERFORMERS_LOCATIONS_HELP = "pref_kay_top_performers_locations_help";
    public static final String KEY_LOOKING_LOCATIONS_HELP = "pref_kay_looking_locations_help";
    public static final String KEY_AD_OPTIONS_HELP = "pref_kay_ad_options_help";



    public static final String KEY_AD_LOCATIONS_HELP = "pref_kay_ad_locations_help";
    /**
     * Same text as KEY_SHARE_HELP, so this name and that key reach one stored value.
     * KEY_SHARE_HELP_NEWS_DETAIL below extends that text and is a separate key that startsWith
     * would also accept.
     */
    public static final String KEY_SHARE_HELP_ASSOCIATION = "key_share_help";
    public static final String KEY_SHARE_HELP_NEWS_DETAIL = "key_share_help_news_detail";
    public static final String EXTRA_STANDING_MOR_INFO = "extra_standing_more_info";




    public static final String KEY_SHOW_TOURNAMENT_SPONSOR_NUDGE = "pref_touranment_sponsor_nudge";




    @Nullable
    public static final String KEY_TEAM_WISE_SLOT_HELP = "pref_key_team_wise_slot_help";


    public static final String KEY_LEADERBOARD_MINI_PROFILE_HELP = "pref_key_leaderboard_mini_profile_help";
    public static final String EXTRA_SAVE_FOR_PUBLIC = "extra_save_for_public";
    public static final String PREF_KEY_APP_UPDATE_COUNT = "pref_key_app_update_count";

    public static String EXTRA_TOTAL_COUNT = "extra_total_count";

    public static final String KEY_SHOW_YOUR_APP_DIALOG ="pref_key_show_your_app_dialog_";
    public static String EXTRA_SAVE_SUGGESTION_CLICK = "extra_save_suggestion_click";


    public static final String SHARE_ACADEMY = "Academy share";
    public static final String SHARE_GROUND = "Ground share";
    public static final String SHARE_APP ="App share";

    public static final String ADD_PLAYER = "addPlayer";
    public static final String ADD_TEAM = "addTeam";

    public static final int REQUEST_PICK =9162;
    public static final int REQUEST_CROP = 6709;


    public static final String NOTIFICATION_TYPE_MATCH_PLAYER_HEROES = "MATCH_PLAYER_HEROES";
    public static final String NOTIFICATION_TYPE_MATCH_BATSMAN_HEROES = "MATCH_BATSMAN_HEROES";
    public static final String NOTIFICATION_TYPE_MATCH_BOWLER_HEROES = "MATCH_BOWLER_HEROES";

    public static final String NOTIFICATION_PRO_FOLLOWER_NOTIFY = "PRO_FOLLOWER_NOTIFY";


    public static final String ACTION_MY_STATS = "my_stats";


    public static final String PREF_HELL_VIDEOS = "key_help_videos";
    public static final  String EXTRA_FILTER_LIST = "filter_data";
    public static final  String EXTRA_DATA_LIST = "filter_data_list";
    public static final  String EXTRA_SELECTED_FILTER = "selectedFilter";
    public static final  String EXTRA_SELECTED_FILTER_BAT_ID = "selectedFilterBatId";
    public static final  String EXTRA_SELECTED_FILTER_BOWL_ID = "selectedFilterBowlId";
    public static final String FEED_RATE_APP = "rate_app";



    public static final String PREF_SKILLS = "skills";
    public static final String PREF_IS_UPDATE_PROFILE = "is_update_profile";


    public static final String KEY_SHOW_CERTIFIED_HELP ="pref_key_certified_help";
    public static final String IN_APP_LINK_ACADEMY_LISTING ="https://ecosystem-listing.example/academies";
    public static final String IN_APP_LINK_SCORER_LISTING ="https://ecosystem-listing.example/scorers";
    public static final String IN_APP_LINK_COMMENTATOR_LISTING ="https://ecosystem-listing.example/commentators";
    public static final String IN_APP_LINK_GROUND_LISTING ="https://ecosystem-listing.example/grounds";
    public static final String IN_APP_LINK_ORGANISER_LISTING ="https://ecosystem-listing.example/organisers";
    public static final String IN_APP_LINK_SHOP_LISTING ="https://ecosystem-listing.example/shops";
    public static final String IN_APP_LINK_UMPIRE_LISTING ="https://ecosystem-listing.example/umpires";
    public static final String IN_APP_LINK_LIVE_STREAM_PROVIDER_LISTING ="https://ecosystem-listing.example/live-stream-provider";
    public static final String IN_APP_LINK_OTHER_SERVICE_PROVIDER_LISTING ="https://ecosystem-listing.example/other-service-provider/";
    public static final String KEY_TOURNAMET_WISE_STAT_EXPAND ="key_tournament_wise_stat_expand";

    public static final String FILTER_PHOTO = "filter_photo";

    public static final String KEY_UPCOMING_MATCH_SETTING = "pref_key_upcoming_match_setting";
    public static final String KEY_PLAYER_STATS_VIEW_HELP = "pref_player_stats_view";

    public static final String MATCH_FILTER = "MATCH FILTER";
    public static final String MATCH_FILTER_POSITION = "MATCH FILTER POSITION";

    public static final String KEY_NOTIFICATION_SETTING_HELP = "keyNotificationSettingHelp";
    public static final String KEY_SETTING_HELP = "keySettingHelp";

    public static final String TENNIS="TENNIS";

    public static final String NOTIFICATION_TYPE_CHALLENGE_FOR_MATCH = "CHALLENGE_FOR_MATCH";

    public static final String PREF_WIDE_BALL_RUNS = "pref_wide_ball_runs";
    public static final String PREF_NO_BALL_RUNS = "pref_no_ball_runs";
    public static final String PREF_WIDE_BALL_AS_LEGAL_BALL = "pref_wide_ball_legal_ball";
    public static final String PREF_NO_BALL_AS_LEGAL_BALL = "pref_no_ball_legal_ball";
    public static final int LOCATION_TIME_OUT = 5000;  //5 sec.

    public static final String KEY_MARKET_TAB_HELP = "pref_key_market_tab_help";
    public static final String KEY_FEED_TAB_HELP = "pref_key_feed_tab_help";


    public static final String EXTRA_IS_CHANGE_NUMBER_FLOW = "extra_is_change_number_flow";
    public static final String EXTRA_OTP_FROM_API_RESPONSE = "otp_from_api_response";

    public static final String PREF_PIN_SCORE_DONT_SHOW_AGAIN = "pref_kay_pin_score_dont_show_again";
    public static final String KEY_POPULAR_ACTION_DRAG_HELP = "pref_kay_popular_action_drag_help";
    public static final String KEY_LOOKING_MY_POST_HELP = "pref_kay_looking_my_post_help";
    public static final String KEY_LOOKING_MY_POST_ENEBLE_HELP = "pref_kay_looking_my_post_enable_help";
    public static final String KEY_LOOKING_MY_POST_EDIT_HELP = "pref_kay_looking_my_post_edit_close_help";

    public static final String KEY_LAST_BANNER_AD_TYPE = "key_last_banner_ad_type";
    public static final String KEY_LOOKING_OPTIONS_HELP = "pref_kay_looking_options_help";
    public static final String KEY_LOOKING_MY_POST_LOCATIONS_HELP = "pref_kay_looking_my_post_locations_help";

    public static final String KEY_PLAYER_INSIGHT_SEARCH = "pref_key_player_insights_search";

    public static final String KEY_LANG_CHANGE_SETTINGS_HELP = "pref_key_lang_changes_settings_help";

    public static final String KEY_LANG_CHANGE_DIALOG_DISPLAYED_HELP = "pref_key_lang_changes_home_displayed_help";

    public static final String KEY_INNING_START_MATCH_SETTINGS_HELP = "pref_key_innings_start_match_settings_help";
    public static final String KEY_INNING_CHANGE_SETTINGS_HELP = "pref_key_innings_changes_settings_help";

    public static final String KEY_APP_LAUNCH = "key_app_launch";

    public static final String KEY_APP_VERSION = "key_app_version";
    public static final String KEY_DEVICE_DEFAULT_LANGUAGE = "pref_key_device_default_language";
    @Nullable
    public static final String KEY_EDIT_SLOT_HELP = "pref_key_edit_slot_help";
    public static final String KEY_APP_LANGUAGE = "pref_key_app_guide_language";


    public static final String PREF_NEW_APP_VERSION = "pref_new_app_version" ;

    public static final String KEY_UNSETTLE_EXPENSE_HELP = "pref_key_unsettle_expense_help";
    public static final String KEY_SWIPE_POST_HELP_HELP = "pref_kay_post_swipe_help";

    public static final String KEY_FILTER_HELP = "pref_filter_help";
    public static final String KEY_SEARCH_HELP = "pref_key_search_help";

    public static final String KEY_LEADER_BOARD_CARD_HELP = "pref_key_leaderboad_card_help";
    public static final String KEY_BALL_VIDEO_HELP = "key_ball_video_help";
    public static final String KEY_ARRANGE_MATCH_HELP = "key_arrage_match";
    public static final String KEY_SORT_HELP = "pref_key_sort_help";
    public static final String KEY_LOOKING_POST_CARD_HELP = "pref_kay_looking_post_card_help";
    public static final String KEY_NEWS_CARD_HELP = "key_news_card_help";
    public static final String KEY_UPCOMING_MATCH_CARD_HELP = "key_upcoming_match_card";
    public static final String KEY_TOURNAMENT_FILTER_HELP = "pref_key_tournament_filter_help";
    public static final String KEY_MATCH_FILTER_HELP = "pref_key_match_filter_help";
    public static final String KEY_CHAT_HELP = "key_chat_help";
    public static final String KEY_CHAT_HOME_HELP = "key_chat_home_help";
    public static final String KEY_VIDEO_HELP = "key_video_help";
    public static final String KEY_BOTTOM_NAV_HELP = "pref_bottom_nav_with_eco_help";
    public static final String KEY_BOTTOM_NAV_ECO_BACK_HELP = "pref_bottom_nav_eco_back_help";
    public static final String TAB_HELP = "pref_tab_help";
    public static final String KEY_SET_PLAYER_ROLE = "pref_key_set_player_role";
    public static final String KEY_SET_PLAYER_ROLE_FROM_CHANGE_SQUAD = "pref_key_player_role_from_change_playing_squad";


    public static final String FILTER_HELP_INSIGHTS = "filter_help_insights";

    public static final String  KEY_IS_SHOW_CHANGE_LANG_MESSAGE = "pref_key_is_show_change_lang_message";


    public static final String PREF_MY_MATCHES_DATA = "pref_my_matches_data";
    public static final String VIDEOANALYSIS="videoAnalysis";
    public static final String PREF_NEWS_FEED_DATA = "pref_news_feed_data";
    public static final String PREF_MARKET_FEED_DATA = "pref_market_feed_data";

    /** Job & Market Place Settings **/
    public static final String JOB_TYPES = "job_types";

    public static final String EXTRA_NEWS_FEED_ID = "extra_news_feed_id";
    public static final String EXTRA_ADD_POST_REQUEST  = "add_post_request";
    public static final String Extra_POST_ADDED_RESPONSE = "extra_post_add_response";

    public static final String NOTIFICATION_TYPE_MARKET_FEED = "MARKET_FEED";
    public static final String NOTIFICATION_TYPE_MARKET_SELLER_PROFILE = "MARKET_SELLER_PROFILE";
    public static final String NOTIFICATION_TYPE_MATCH_INSIGHT = "MATCH_INSIGHT";

    public static final int ALERT_INFO = 4;
    public static final int ALERT_NO_IMAGE = 5;


    public static final String KEY_MARKET_AD_NOTE = "pref_kay_market_ad_note";

    public static final String ACTION_SEARCH = "search";

    public static final String EXTRA_MARKET_BRAND_ID = "market_place_brand_id";
    public static final String EXTRA_MARKET_BRAND_AD_ID = "market_place_brand_ad_id";


    public static final String WHATSAPP = "Whatsapp";
    public static final String NORVIREX_DM = "NORVIREX_DM";
    public static final String NORVIREX_DM_TEXT = "NORVIREX DM";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_CATEGORY_NAME = "categoryName";

    public static final String EXTRA_FILTER_COUNT = "extra_filter_count";
    public static final String PREF_TRUE_PROFILE = "true_profile";
    public static final String PREF_IS_DIALOG_SHOWN_FOR_NOTI_SETTINGS = "pref_dialog_shown_for_noti_settings";
    public static final String PREF_DIALOG_SHOWN_FOR_NOTI_SETTINGS_COUNT = "pref_dialog_shown_for_noti_settings_count";
    public static final String KEY_CRIC_PAY_HELP = "keyCricPayHelp";


    public static final String KEY_LAST_CRIC_PAY_SEND_REMINDER_TIME = "key_last_cric_pay_send_reminder_time";

    public static final String INNING_END_ALL_OUT = "inning_end_all_out";

    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";

    public static final String FEED_INFO = "FEED_INFO";

    public static final String KEY_EDIT_SCORE_HELP = "keyEditScoreHelp";
    public static String SAVE_FOR_PUBLIC = "save_for_public";
    public static String EXTRA_TOURNAMENT_CATEGORY = "extra_tournament_category";

    public static String PREF_KEY_YEAR_INNING = "pref_key_year_inning_";
    public static String PREF_KEY_YEAR_INNING_2020 = "pref_key_year_inning_2020";

    public static final String DEVICES_LIST = "devicesList";
    public static final String EXTRA_IS_BRILLIANT_CATCH ="is_brilliant_catch";
    public static final String BRILLIANT_CATCH = "brilliant_catch";
    public static final String DROPPED_CATCH = "dropped_catch";

    public static final String NOTIFICATION_TYPE_POLL = "poll";
    public static final String NOTIFICATION_TYPE_QUIZ = "quiz";
    public static final String NOTIFICATION_TYPE_QUIZ_GENERAL = "GENERAL_MSG";

    public static final String KEY_SETTING_NB = "key_setting_nb";
    public static final String KEY_SETTING_WD = "key_setting_wd";

    public static final String EXTRA_WHITE_LABEL = "extra_white_label";
    public static final String EXTRA_SUPER_SPONSOR = "extra_super_sponsor";
    public static final String EXTRA_BEST_BATSMAN = "extra_best_batsman";
    public static final String EXTRA_BEST_BOWLER = "extra_best_bowler";
    public static final String EXTRA_FILTER_NOTE = "filterExtraNote";

    public static final String KEY_SET_WK_WW_HELP = "key_wk_ww_help";

    public static final String KEY_CHALLENGE_TEAM_HELP ="pref_challenge_team_help";
    public static final String PREF_KEY_WW_SETTINGS = "pref_key_ww_settings";
    public static final String PREF_KEY_SCORER_LEADERBOARD_ARTICLE_URL = "key_scorer_leadeboard_article_url";
    public static final String PREF_KEY_SCORER_PROFILE_ARTICLE_URL = "key_scorer_profile_article_url";


    public static final String EXTRA_IS_QUIZ = "extra_is_quiz";
    public static final String EXTRA_QUIZ_DATA = "extra_quiz_data";
    public static final String EXTRA_IS_SHOW_STATUS = "extra_is_show_status";
    public static final String PAY_WALL_GO_PRO_BUTTON_TEXT = "pay_wall_go_pro_button_text";
    public static final String PAY_WALL_GO_PRO_DEFAULT_LANDING_PAYMENT = "pay_wall_go_pro_default_landing_payment";
    public static final String EXTRA_SYNC_STREAM_ENABLE = "extra_sync_stream_enable";
    public static final String NON_ATTEMPTED = "nonattempted";
    public static final String ATTEMPTED = "attempted";

    public static final String PREF_KEY_RUN_LOOSE = "kay_run_loose";
    public static final String PREF_KEY_RUN_GAIN = "kay_run_gain";
    public static final String PREF_KEY_START_INNING_RUN = "kay_start_inning_run";
    public static final String PREF_KEY_SAME_PAIR_ALLOW_IN_SAME_INNING = "kay_same_pair_allow_in_same_inning";
    public static final String PREF_KEY_PENALISE_PER_WICKET = "kay_penalise_per_wicket";

    public static String PREF_KEY_CONTACT_US_WHATSAPP = "pref_key_contact_us_in_whatsapp";
    public static final String PREF_USER_WHATSAPP_PERMISSION_POPUP_BADGES = "pref_key_user_whatsapp_popup_badges";
    public static final String PREF_USER_WHATSAPP_PERMISSION_POPUP_SCORECARD = "pref_key_user_whatsapp_popup_scorecard";
    public static String PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE = "pref_key_user_whatsapp_permission_not_now_last_nudge";

    public static final String EXTRA_IS_SELECTION_HEROES = "extra_is_selection_heroes";

    public static final String KEY_PLAYER_ANALYSIS_HELP = "pref_key_player_analysis_help";
    public static final String KEY_PLAYER_ANALYSIS_HELP_COUNT = "pref_key_player_analysis_help_count";

    public static final String ABOUT_US = "aboutus";
    public static final String ABT_BECOME_PRO_THEME = "become_pro_theme";
    public static final String ACADEMIES = "ACADEMIES";
    public static final String ACTION_FIND_ORGANIZER = "find_organizer";
    public static final String ACTION_MY_TEAMS = "my_teams";
    public static final String ACTION_PARTICIPATE_IN_A_MATCH = "participate_in_a_match";
    public static final String ACTION_PRO_PROFILE = "pro_profile";
    public static final String ADD_PLAYER_WITH_NEW_FLOW = "add_player_with_new_flow";
    public static final String APP_LINK_OTHER_SERVICE_PROVIDER_DETAIL_S = "https://sportsapp.example/other-service-provider-detail/";
    public static final String BATTER = "BATTER";
    public static final String BIRTHDAY_POST = "BIRTHDAY";
    public static final String BOWLER = "BOWLER";
    public static final String CALL = "CALL";
    public static final String CALL_ME = "CALL_ME";
    public static final String CANCEL = "CANCEL";
    public static final String CHALLENGE = "CHALLENGE";
    public static final String CHALLENGES_FOR_YOU = "CHALLENGES_FOR_YOU";
    public static final String CHALLENGE_MATCH = "CHALLENGE_MATCH";
    public static final String CHAT = "CHAT";
    public static final String CLAIM_T_SHIRT = "CLAIM_T_SHIRT";
    public static final String CLUB = "club";
    public static final String CLUBS = "CLUBS";
    public static final String CREATE_TEAM = "CREATE_TEAM";
    public static final String CRICINSIGHT_ANNOUNCEMENT = "CRICINSIGHT_ANNOUNCEMENT";
    public static final String CRICINSIGHT_VIDEO = "CRICINSIGHT_VIDEO";
    public static final String CRICKET_STAR_VIDEO = "CRIC_STAR_VIDEO";
    public static final String CRICKET_TIPS = "CRICKET_TIPS";
    public static final String ECOSYSTEM = "ECOSYSTEM";
    public static final String EMAIL_ME = "EMAIL_ME";
    public static final String EXPIRED = "EXPIRED";
    public static final String EXPLORE = "EXPLORE";
    public static final String EXTRA_ACADEMY_ID = "extra_academy_id";
    public static final String EXTRA_ADDED_PLAYERS = "extra_added_players";
    @Nullable
    public static final String EXTRA_ALL_SLOT_DATA = "extra_all_slot_data";
    public static final String EXTRA_ASSOCIATIONS = "associations";
    public static final String EXTRA_AUTO_BALL_VIDEO_TIME = "extra_auto_ball_video_time";
    public static final String EXTRA_AUTO_COMMENT = "extra_auto_comment";
    public static final String EXTRA_AUTO_COMMENT_DATA = "extra_auto_comment_data";
    public static final String EXTRA_BADGES_LIST = "badges_list";
    public static final String EXTRA_BALLTYPE = "ball_type";
    public static final String EXTRA_BANK_LIST = "bankList";
    public static final String EXTRA_BAT_MATCH_DETAIL = "bat_match_detail";
    public static final String EXTRA_BLUETOOTH_CONNECTION_STATUS = "extra_bluetooth_connection_status";
    public static final String EXTRA_BOUNDRYTRACKER = "boundryTracker";
    public static final String EXTRA_BOWLING_JSON = "bowling_jason";
    public static final String EXTRA_BOWLING_SIDE = "extra_bowling_side";
    public static final String EXTRA_BOWLING_TYPE_ID = "extra_bowling_type_id";
    public static final String EXTRA_BOWL_MATCH_DETAIL = "bowl_match_detail";
    public static final String EXTRA_CAMPAIGN_DETAIL = "campaign_detail";
    public static final String EXTRA_CAN_CONTACT = "extra_can_contact";
    public static final String EXTRA_CARD_NAME = "extra_selected_card_name";
    public static final String EXTRA_CARD_TYPE = "cardType";
    public static final String EXTRA_CHANGE_INNING = "extra_change_inning";
    public static final String EXTRA_CHANGE_INNING_FROM_SCORING = "extra_change_inning_from_scoring";
    public static final String EXTRA_CHAT_MSG = "extra_chat_msg";
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_COACHE = "extra_coaches";
    public static final String EXTRA_COMMENT = "extra_feed_comment";
    public static final String EXTRA_COMMENT_ID = "extra_comment_id";
    public static final String EXTRA_CONNECTION_POSITION = "connection_position";
    public static final String EXTRA_CONTACT_TYPE = "extra_contact_type";
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_COUNT_INVITE = "extra_count_invite";
    public static final String EXTRA_CREATOR_ID = "scorerId";
    public static final String EXTRA_CRICKET_STAR_DATA = "cricket_star_data";
    public static final String EXTRA_CRICKET_STAR_USER_DATA = "cricket_star_user_data";
    public static final String EXTRA_CRICKET_STAR_USER_ID = "cricket_star_user_id";
    public static final String EXTRA_CURRENT_INNING = "current_inning";
    public static final String EXTRA_CURRENT_OVERS = "over_completed";
    public static final String EXTRA_DEEP_LINK_FEED_ID = "EXTRA_DEEPLINK_FEED_ID";
    public static final String EXTRA_DELETE_MATCH_DB = "extra_delete_match_db";
    public static final String EXTRA_DESCRIPTION = "extraDescription";
    @Nullable
    public static final String EXTRA_DEVICE_ADDRESS = "extra_device_Address";
    @Nullable
    public static final String EXTRA_DEVICE_NAME = "extra_device_name";
    public static final String EXTRA_DISMISSED_BATSMAN = "dismissed_batsman";
    public static final String EXTRA_DISMISS_TYPE_ID = "extra_dismiss_type_id";
    public static final String EXTRA_ECOSYSTEM_DATA = "ecosystemData";
    public static final String EXTRA_ECOSYSTEM_ID = "ecosystemId";
    public static final String EXTRA_ECOSYSTEM_TYPE = "ecosystemType";
    public static final String EXTRA_EDITOR_HINT_TEXT = "extra_editor_hint_text";
    public static final String EXTRA_EDITOR_TEXT = "extra_editor_text";
    public static final String EXTRA_EMERGING_FEED_PODCAST_URL = "extra_emerging_feed_podcast_url";
    public static final String EXTRA_EMERGING_FEED_URL = "extra_emerging_feed_url";
    public static final String EXTRA_ENABLE_SAVE_FILTER_OPTION = "extra_enable_save_filter";
    public static final String EXTRA_ERROR_MSG = "extra_error_message";
    public static final String EXTRA_EVENT_JSON = "event";
    public static final String EXTRA_EXPENSE_DATA = "expenseData";
    public static final String EXTRA_EXPENSE_ID = "expenseId";
    public static final String EXTRA_FACEBOOK_VIDEO_URL = "extra_facebook_video_url";
    public static final String EXTRA_FEED_ID = "extra_post_feed_id";
    public static final String EXTRA_FILTER_TEAM = "filter_team_data";
    @Nullable
    public static final String EXTRA_FILTER_VALUE = "extra_filter_value";
    public static final String EXTRA_FROM_ADD = "from_add";
    public static final String EXTRA_FROM_MATCH = "fromMatch";
    public static final String EXTRA_FROM_NEW_TEAM_ADD = "new_team_added";
    public static final String EXTRA_FROM_NOTIFICATION = "extra_from_notification";
    public static final String EXTRA_FROM_RESUME_SCORE = "resume_score";
    public static final String EXTRA_FROM_SCORING = "extra_from_scoring";
    public static final String EXTRA_FROM_SEARCH = "from_search";
    public static final String EXTRA_FROM_START_MATCH = "FromStartMatch";
    public static final String EXTRA_GAMIFICATION_ID = "gamification_id";
    public static final String EXTRA_GROUNDS_LIST = "extraGroundList";
    @Nullable
    public static final String EXTRA_GROUND_DATA = "extra_ground_details";
    public static final String EXTRA_GROUND_ID = "extra_ground_id";
    public static final String EXTRA_GROUP_CHANNEL_URL = "extra_group_chat_url";
    public static final String EXTRA_HAS_ADD_OPTION = "hasAddOption";
    public static final String EXTRA_HAS_GROUPS = "hasGroups";
    public static final String EXTRA_HAS_SELECT_OPTION = "hasSelectOption";
    public static final String EXTRA_HELP_DATA = "extra_help_data";
    public static final String EXTRA_HIDE_GO_PRO = "extra_hide_go_pro";
    @Nullable
    public static final String EXTRA_HIGHLIGHT = "extra_player_highlight";
    public static final String EXTRA_HTML = "extra_html";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_IMAGE_LIST = "image_list";
    public static final String EXTRA_INNINGS = "extra_match_innings";
    public static final String EXTRA_INNINGS_BOWL = "extra_inning_bowl";
    public static final String EXTRA_INNING_END = "is_inning_end";
    public static final String EXTRA_INVITE_TEAM_ID = "extra_invite_team_id";
    public static final String EXTRA_INVITE_TOURNAMENT_ID = "extra_invite_tournament_id";
    public static final String EXTRA_IS_24HOUR = "extra_is_24_hour";
    public static final String EXTRA_IS_ADD_GROUP = "extra_is_add_group";
    public static final String EXTRA_IS_ADD_SCORER = "isAddScorer";
    public static final String EXTRA_IS_ADMIN = "extra_is_admin";
    @Nullable
    public static final String EXTRA_IS_ALL_DAY_BOOK = "extra_is_all_day_book";
    public static final String EXTRA_IS_ALL_OUT = "extra_is_all_out";
    public static final String EXTRA_IS_ARRANGE_MATCH = "isArrangeMatch";
    public static final String EXTRA_IS_ASSOCIATION_NEWS = "isAssociationNews";
    public static final String EXTRA_IS_AWARD_DTP = "extra_is_award_dtp";
    public static final String EXTRA_IS_BADGES_FILTER = "isBadgesFilter";
    public static final String EXTRA_IS_BALL_VIDEO_ENABLE = "extra_is_ball_video_enable";
    public static final String EXTRA_IS_BATSMAN = "isBatsman";
    public static final String EXTRA_IS_BONUS = "extra_is_bonus";
    public static final String EXTRA_IS_BOUNDARY = "extra_is_boundary";
    public static final String EXTRA_IS_BOWLER_CHANGE = "extra_is_bowler_change";
    public static final String EXTRA_IS_BYE = "extra_is_bye";
    public static final String EXTRA_IS_CAMPAIGN_START = "is_campaign_start";
    public static final String EXTRA_IS_CHANGE_DATE = "is_tournament_date_change";
    public static final String EXTRA_IS_CITY_SEARCH = "extra_is_city_search";
    public static final String EXTRA_IS_CLONE = "extra_is_clone";
    public static final String EXTRA_IS_COMPARE = "isComapre";
    public static final String EXTRA_IS_EDIT = "is_tournament_edit";
    public static final String EXTRA_IS_EMAIL_VERIFIED = "extra_is_email_verified";
    public static final String EXTRA_IS_FIELDER_CHANGE = "extra_fielder_change";
    public static final String EXTRA_IS_FINISH = "isFinishActivity";
    public static final String EXTRA_IS_FROM_SOURCE = "isFromSource";
    @Nullable
    public static final String EXTRA_IS_FROM_WATCH = "extra_from_watch";
    public static final String EXTRA_IS_HIGHLIGHT = "extra_is_highlight";
    public static final String EXTRA_IS_LEGBYE = "extra_is_leg_bye";
    public static final String EXTRA_IS_LIMITED_OFFER = "is_limited_offer";
    public static final String EXTRA_IS_LIVE = "extra_is_live";
    public static final String EXTRA_IS_LIVE_MATCH_EDIT_SCORE = "is_live_match_edit_score";
    public static final String EXTRA_IS_LIVE_STREAMING = "extra_is_live_streaming";
    public static final String EXTRA_IS_MARKET_PLACE = "is_market_place";
    public static final String EXTRA_IS_MATCH_PLAYER = "is_match_player";
    public static final String EXTRA_IS_MY_SAVED_POST = "extra_is_my_saved_post";
    public static final String EXTRA_IS_NOT_OUT = "extra_is_not_out";
    public static final String EXTRA_IS_OFFICIAL = "extra_is_official";
    @Nullable
    public static final String EXTRA_IS_ONLY_MY_NETWORK = "extra_only_my_network";
    public static final String EXTRA_IS_OUT = "extra_is_out";
    public static final String EXTRA_IS_PIN = "is_set_pin";
    public static final String EXTRA_IS_PLAN_SELECT_MODE = "is_plan_select_mode";
    public static final String EXTRA_IS_PLAYER = "isPlayer";
    public static final String EXTRA_IS_PLAYER_OR_TEAM = "isPlayerOrTeam";
    public static final String EXTRA_IS_PLAYER_PROFILE = "is_player_profile";
    @Nullable
    public static final String EXTRA_IS_REGISTRED = "extra_is_registered";
    public static final String EXTRA_IS_RENEW = "is_renew_plan";
    public static final String EXTRA_IS_REPLY = "is_reply";
    public static final String EXTRA_IS_REPORT_MATCH = "extra_is_report_match";
    public static final String EXTRA_IS_RESET_FLOW = "extra_is_reset_flow";
    public static final String EXTRA_IS_RETIREDHURT = "extra_is_retired_hurt";
    public static final String EXTRA_IS_SAMPLE = "isSample";
    public static final String EXTRA_IS_SAVE_STORY = "extra_is_save_story";
    public static final String EXTRA_IS_SELECT_TEAM = "isSelectTeam";
    public static final String EXTRA_IS_SELECT_THEME = "extra_is_select_theme";
    public static final String EXTRA_IS_SEND_REMINDER = "isSendReminder";
    public static final String EXTRA_IS_SHARE = "extra_is_share";
    public static final String EXTRA_IS_SHOW_CHILD = "is_show_child";
    public static final String EXTRA_IS_SHOW_FREE_PLAN = "isShowFreePlan";
    public static final String EXTRA_IS_SHOW_OPEN_TOURNAMENT = "extra_is_show_open_tournament";
    public static final String EXTRA_IS_SHOW_SCORE_LINK = "extra_show_score_link";
    public static final String EXTRA_IS_SQS_START = "is_sqs_start";
    public static final String EXTRA_IS_SQUAD_UPDATE = "extra_is_squade_update";
    public static final String EXTRA_IS_START_STREAMING = "extra_is_start_streaming";
    public static final String EXTRA_IS_STUMPS = "is_out_stups";
    public static final String EXTRA_IS_SUPER_OVER = "extra_is_super_over";
    public static final String EXTRA_IS_TEAM_PROFILE = "extra_is_team_profile";
    public static final String EXTRA_IS_TOURNAMENT = "is_tournament_match";
    public static final String EXTRA_IS_TOURNAMENT_SCORER = "extra_is_toernament_scorer";
    public static final String EXTRA_IS_TRUE_CALLER = "is_true_caller";
    public static final String EXTRA_IS_UNDO = "is_undo";
    public static final String EXTRA_IS_UPDATE_AVAILABLE = "is_app_update_available";
    public static final String EXTRA_IS_UPGRADE_PLAN = "is_upgrade_plan";
    public static final String EXTRA_IS_VERIFIED = "extra_is_verified";
    public static final String EXTRA_IS_VIDEO_ANALYST = "extra_is_video_analyst";
    public static final String EXTRA_JOB_POST_ID = "job_post_id";
    public static final String EXTRA_JOB_POST_SETTING_DATA = "job_post_setting_data";
    public static final String EXTRA_JOB_USER_INFO = "job_user_info";
    public static final String EXTRA_JOB_USER_PROFILE_ID = "job_user_profile_id";
    public static final String EXTRA_JSON = "json_data";
    public static final String EXTRA_LANDLINE_NUMBER = "landlineNumber";
    public static final String EXTRA_LEADERBOARDTYPE = "leaderboardType";
    public static final String EXTRA_LEADERBOARDTYPE_SELECTED = "leaderboardTypeSelected";
    public static final String EXTRA_LEAVE_SCORING = "leave_scoring";
    public static final String EXTRA_LIVE_STREAMING_DATA = "extra_live_streaming_data";
    public static final String EXTRA_LOCATION = "extra_location";
    public static final String EXTRA_LOOKING_DATA = "extra_looking_data";
    public static final String EXTRA_MARKET_PLACE_DATA = "market_place_data";
    public static final String EXTRA_MARKET_PLACE_ID = "market_place_id";
    public static final String EXTRA_MARKET_PLACE_IDS = "market_place_ids";
    public static final String EXTRA_MARKET_PLACE_SETTING_DATA = "market_place_setting_data";
    public static final String EXTRA_MATCH = "match";
    public static final String EXTRA_MATCH_CATEGORY = "matchCategory";
    public static final String EXTRA_MATCH_CITY_ID = "extra_match_city_id";
    public static final String EXTRA_MATCH_EVENT = "extra_match_event";
    public static final String EXTRA_MATCH_EVENT_DESC = "extra_match_event_desc";
    public static final String EXTRA_MATCH_ID = "match_id";
    public static final String EXTRA_MATCH_INNING = "match_inning";
    public static final String EXTRA_MATCH_INSIGHTS_FROM_TAG = "match_insights_tag";
    public static final String EXTRA_MATCH_OFFICIAL_ID = "match_official_id";
    public static final String EXTRA_MATCH_OVERS = "match_overs";
    public static final String EXTRA_MATCH_RESULT = "extra_match_result";
    public static final String EXTRA_MATCH_RESULT_1 = "extra_match_result_1";
    public static final String EXTRA_MATCH_RESULT_2 = "extra_match_result_2";
    public static final String EXTRA_MATCH_SETTINGS_DATA = "extra_match_settings_data";
    public static final String EXTRA_MATCH_SUMMARY = "extra_match_summary";
    public static final String EXTRA_MATCH_TYPE = "match_type";
    public static final String EXTRA_MAX_CHARACTER = "extra_max_character";
    public static final String EXTRA_MAX_DATE = "extra_max_date";
    public static final String EXTRA_MIN_CHARACTER = "extra_min_character";
    public static final String EXTRA_MIN_DATE = "extra_min_date";
    public static final String EXTRA_MQTT_MSG = "extra_mqtt_msg";
    public static final String EXTRA_MSG = "extra_msg";
    public static final String EXTRA_MULTIPLE_SELECTIONS = "extra_is_multiple_selection";
    public static final String EXTRA_MY_BADGES = "my_badges";
    public static final String EXTRA_MY_PROFILE = "myProfile";
    public static final String EXTRA_NEWS_FEED = "extra_news_feed";
    public static final String EXTRA_NEWS_FEED_DATA = "extra_news_feed_data";
    public static final String EXTRA_NEWS_ID = "newsId";
    public static final String EXTRA_NOTI_ARRANGE_MATCH_STATUS = "arrange_match_status";
    public static final String EXTRA_NOTI_ID = "id";
    public static final String EXTRA_NOTI_LINKTEXT = "linktext";
    public static final String EXTRA_NOTI_MAPPING_ID = "mapping_id";
    public static final String EXTRA_NOTI_MOBILE = "mobile";
    public static final String EXTRA_NOTI_TYPE = "type";
    public static final String EXTRA_OFFER = "thirdPartyOffer";
    public static final String EXTRA_OFFER_ID = "thirdPartyOfferId";
    public static final String EXTRA_OFFICIAL_TYPE = "official_type";
    public static final String EXTRA_ORGANIZE_NAME = "extra_org_name";
    public static final String EXTRA_ORGANIZE_NUMBER = "extra_org_number";
    public static final String EXTRA_OTHERS = "otherFilter";
    public static final String EXTRA_OTP = "extra_otp";
    public static final String EXTRA_OUT_TEXT = "extra_out_text";
    public static final String EXTRA_OVER_SLOTS = "overSlot";
    public static final String EXTRA_OVER_SLOTS_SELECTED = "overSlotSelected";
    public static final String EXTRA_PAID_BY_ID = "paidById";
    public static final String EXTRA_PAID_BY_NAME = "paidByName";
    public static final String EXTRA_PHONE_NO = "phone_no";
    public static final String EXTRA_PHONE_NO_NEW = "phone_no_new";
    public static final String EXTRA_PHOTO_URL = "photo_url";
    public static final String EXTRA_PIN = "extra_pin";
    public static final String EXTRA_PLAN = "extra_plan";
    public static final String EXTRA_PLAYER = "extra_player";
    public static final String EXTRA_PLAYER_DATA = "extra_new_player_data";
    public static final String EXTRA_PLAYER_LIST_SELECTED = "player_list";
    public static final String EXTRA_PLAYER_LIST_SUBSTITUTE = "player_list_substitute";
    public static final String EXTRA_POLL_ID = "extra_poll_id";
    public static final String EXTRA_POPULAR_BANK_LIST = "popularBankList";
    public static final String EXTRA_POPUP_DATA = "extra_popup_data";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_POST_TYPE = "extra_post_type";
    public static final String EXTRA_POWER_PLAY_DATA = "extra_power_play_data";
    @Nullable
    public static final String EXTRA_POWER_PLAY_NUMBER = "extra_power_play_number";
    public static final String EXTRA_POWER_PROMOTE = "extra_power_promote";
    public static final String EXTRA_PRIMARY_NUMBER = "primaryNumber";
    public static final String EXTRA_PROGRESS = "extraProgress";
    public static final String EXTRA_PRO_FROM_TAG = "pro_from_tag";
    public static final String EXTRA_PRO_FROM_TYPE = "isProFromType";
    public static final String EXTRA_PRO_FROM_TYPE_ID = "isProFromTypeId";
    public static final String EXTRA_PRO_PERSONALIZED_DATA = "extra_pro_pesonalized_data";
    public static final String EXTRA_QR_NOTE = "barcodeNote";
    public static final String EXTRA_QR_TYPE = "barcodeScanType";
    public static final String EXTRA_QR_URL = "barcodeScanURL";
    public static final String EXTRA_QUICK_INSIGHTS = "extra_quick_insights";
    public static final String EXTRA_QUIZ_ID = "extra_quiz_id";
    @Nullable
    public static final String EXTRA_RANGE_DATA = "extra_range_details";
    public static final String EXTRA_RATTING_ID = "ratingId";
    public static final String EXTRA_REASON = "extra_end_reason";
    public static final String EXTRA_REPLY_ID = "extra_reply_id";
    public static final String EXTRA_REPRESENTATIVES_DATA = "representativesData";
    public static final String EXTRA_REQEST_CODE = "extra_request_code";
    @Nullable
    public static final String EXTRA_REQUEST_DATA = "extra_request_data";
    public static final String EXTRA_RESUME_BALL = "resume_ball";
    public static final String EXTRA_RM_PLAYER_ID = "rm_playerId";
    public static final String EXTRA_RS_PLAYER_ID = "rs_playerId";
    public static final String EXTRA_SCORER_LIST = "scorerList";
    @Nullable
    public static final String EXTRA_SCORER_NAME = "extra_scorer_name";
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";
    public static final String EXTRA_SECONDARY_NUMBER = "secondaryNumber";
    public static final String EXTRA_SELECTED_BANK = "selectedBank";
    public static final String EXTRA_SELECTED_PLAYER = "Selected Player";
    public static final String EXTRA_SELECTED_TEAM = "Selected Team";
    public static final String EXTRA_SELECTED_TEAM_A = "selected_team_a";
    public static final String EXTRA_SELECTED_TEAM_B = "selected_team_b";
    public static final String EXTRA_SELECTED_TEAM_NAME = "selected_team_name";
    public static final String EXTRA_SELECT_PLAYER_TYPE = "select_bowler";
    public static final String EXTRA_SELLER_ID = "seller_id";
    public static final String EXTRA_SELLER_INFO = "seller_info";
    public static final String EXTRA_SETTING_TYPE = "extra_setting_type";
    public static final String EXTRA_SHOP_ID = "extra_shop_id";
    public static final String EXTRA_SHOTS_VIDEO = "extra_shot_video";
    @NotNull
    public static final String EXTRA_SHOT_TYPE_ID = "extra_shot_type_id";
    public static final String EXTRA_SHOT_VIDEO_ID = "extra_shot_video_id";
    public static final String EXTRA_SHOW_MENU = "extra_show_menu";
    @Nullable
    public static final String EXTRA_SLOT_DATA = "extra_slot_data";
    @Nullable
    public static final String EXTRA_SLOT_NAME = "extra_slot_name";
    public static final String EXTRA_SPONSOR_LIST = "sponsor_list";
    @Nullable
    public static final String EXTRA_SQS_SCORE = "extra_sqs_score";
    public static final String EXTRA_STORY = "extra_story";
    public static final String EXTRA_STORY_DETAIL = "extra_story_detail";
    public static final String EXTRA_STREAMING_PURCHASED_PLAN_INNING = "extra_streaming_purchased_plan_inning";
    public static final String EXTRA_SUPER_OVER_INNINGS = "extra_super_over_innings";
    public static final String EXTRA_SUPER_OVER_NUMBER = "extra_super_over_number";
    public static final String EXTRA_SYNC_BALL = "match_sync_ball";
    public static final String EXTRA_SYNC_STATUS = "sync_status";
    public static final String EXTRA_TEAMS = "teams";
    public static final String EXTRA_TEAM_1 = "team1";
    public static final String EXTRA_TEAM_2 = "team2";
    public static final String EXTRA_TEAM_A = "team_A";
    public static final String EXTRA_TEAM_A_LOGO = "team_A_logo";
    public static final String EXTRA_TEAM_B = "team_B";
    public static final String EXTRA_TEAM_B_LOGO = "team_B_logo";
    public static final String EXTRA_TEAM_ID_A = "teamId_A";
    public static final String EXTRA_TEAM_ID_B = "teamId_B";
    public static final String EXTRA_TIME_FILTER = "extra_time_filter";
    public static final String EXTRA_TITLE = "extraTitle";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final String EXTRA_TOTAL_LIKES = "extra_total_like";
    public static final String EXTRA_TOTAL_LOVE = "extra_total_love";
    public static final String EXTRA_TOTAL_REACTION = "extra_total_reaction";
    public static final String EXTRA_TOTAL_RESPECT = "extra_total_respect";
    public static final String EXTRA_TOTAL_SAD = "extra_total_sad";
    public static final String EXTRA_TOTAL_WELLPLAY = "extra_total_wellplay";
    public static final String EXTRA_TOTAL_WOW = "extra_total_wow";
    public static final String EXTRA_TOURNAMENTID = "tournamentId";
    public static final String EXTRA_TOURNAMENTS = "tournaments";
    public static final String EXTRA_TOURNAMENT_COVER = "tournament_cover";
    public static final String EXTRA_TOURNAMENT_GROUP_ID = "tournament_group_id";
    public static final String EXTRA_TOURNAMENT_HERO = "extra_tournament_hero";
    public static final String EXTRA_TOURNAMENT_ID = "tournament_id";
    public static final String EXTRA_TOURNAMENT_LOGO = "tournament_logo";
    public static final String EXTRA_TOURNAMENT_NAME = "extra_tournament_name";
    public static final String EXTRA_TOURNAMENT_NEWS = "extra_tournament_news";
    public static final String EXTRA_TOURNAMENT_ROUNDS = "extra_tournament_rounds";
    public static final String EXTRA_TOURNAMENT_ROUND_ID = "tournament_round_id";
    public static final String EXTRA_TOURNAMENT_ROUND_NAME = "extra_tournament_round_name";
    public static final String EXTRA_TOURNAMENT_TEAM_IDS = "extra_team_ids";
    public static final String EXTRA_TRUE_CALLER_DATA = "trueCallerData";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_VIDEO_ID = "extra_video_id";
    public static final String EXTRA_VIDEO_IDS = "extra_video_ids";
    public static final String EXTRA_VIDEO_SEEK_SECONDS = "video_seek_seconds";
    public static final String EXTRA_VIDEO_STATUS = "extra_video_status";
    public static final String EXTRA_VIDEO_URL = "extra_video_url";
    public static final String EXTRA_VIEW_ID = "extra_view_id";
    public static final String EXTRA_VPA = "extraVPA";
    public static final String EXTRA_WAGON_ANGLE = "extra_wagon_angle";
    public static final String EXTRA_WAGON_IS_BOUNDARY = "wagon_is_boundary";
    public static final String EXTRA_WAGON_PERCENTAGE = "extra_wagon_percentage";
    public static final String EXTRA_WAGON_RUNS = "extra_wagon_run";
    public static final String EXTRA_WEEKLY_REPORT = "weekly_report";
    public static final String EXTRA_WIN_PER = "winPer";
    public static final String EXTRA_WIN_TEAM_MATCHDETAIL_ID = "win_team_match_detail_id";
    public static final String EXTRA_YEAR = "year";
    public static final String EXTRA_YEAR_SELECTED = "yearSelected";
    public static final String FAQS = "FAQS";
    public static final String FEED_LIKE = "like";
    public static final String FEED_LOVE = "love";
    public static final String FEED_RESPECT = "respect";
    public static final String FEED_SAD = "sad";
    public static final String FEED_UNLIKE = "unlike";
    public static final String FEED_WELLPLAY = "wellplay";
    public static final String FEED_WOW = "wow";
    public static final String GAMIFICATION_LIST = "gamification_list";
    public static final String INTENT_BROADCAST_BLUETOOTH_DATA = "intent_filter_bluetooth_data";
    public static final String INTENT_BROADCAST_EVENT_SYNC = "intent_sync_event_broadcast";
    public static final String INTENT_BROADCAST_META_DATA_SYNC = "intent_action_metadata_sync";
    public static final String INTENT_BROADCAST_MQTT_DATA = "intent_filter_mqtt_data";
    public static final String INTENT_BROADCAST_MQTT_PUBLISH_NOTIFY = "intent_filter_mqtt_publish_notify";
    public static final String INTENT_BROADCAST_NOTIFICATION = "intent_notification_broadcast";
    public static final String INTENT_BROADCAST_RATE_APP = "intent_filter_rate_app";
    public static final String INTENT_BROADCAST_SYNC_CONTACT_PROGRESS = "intent_sync_contact_broadcast";
    public static final String INTENT_BROADCAST_TIMER_DATA = "intent_filter_timer_data";
    public static final String INTENT_ISLIVE_MATCH = "isLiveMatch";
    public static boolean IS_ADD_PLAYER_WITH_NEW_FLOW = true;
    public static final String JOBS_LISTING = "JOBS_LISTING";
    @NotNull
    public static final String KEY_DAILY_CHAT_CONVERSATION_COUNT = "key_daily_chat_conversation_count";
    public static final String KEY_IS_FIRST_TIME_USER = "key_is_first_time_user";
    public static final String KEY_LOOKING_FILTER_HELP = "pref_key_looking_filter_help";
    @Nullable
    public static final String KEY_MANAGE_BOOKINGS_HELP = "pref_key_manage_booking";
    @Nullable
    public static final String KEY_MINI_PROFILE_HELP = "pref_key_mini_profile_help";
    public static final String KEY_PREF_BUY_CANCEL_SURVEY = "key_pref_buy_pro_cancel";
    @NotNull
    public static final String KEY_PREF_CANCELED_WW = "pref_key_ww_canceled";
    public static final String KEY_PREF_CITY_ID = "pref_city_id";
    public static final String KEY_PREF_COUNTRY_ID = "pref_country_id";
    public static final String KEY_PREF_ECO_SYSTEM_ADDRESS = "key_eco_system_address";
    public static final String KEY_PREF_ECO_SYSTEM_CITY_ID = "key_eco_system_city_id";
    public static final String KEY_PREF_INTRO_BADGES = "key_intro_badge";
    public static final String KEY_PREF_INTRO_PRO = "key_intro_pro";
    public static final String KEY_PREF_LATITUDE = "key_eco_latitude";
    public static final String KEY_PREF_LONGITUDE = "key_eco_longitude";
    public static final String KEY_PREF_PSEUDO_ID = "key_pseudo_id";
    public static final String KEY_PROMOTE_HELP = "pref_key_promote_edit_help";
    public static final String KEY_SETTING_ASSOCIATION_FILTER = "key_association_filter_help";
    public static final String KEY_STANDING_CARD_DETAIL = "key_standing_card_detail";
    public static final String LARGE_IMAGE_SIZE = "l";
    public static final String LEATHER = "LEATHER";
    public static final String LIVE_VIDEO_SCORECARD = "/live-video-scorecard/";
    public static final String MADIUM_IMAGE_SIZE = "m";
    public static final String MARKET_PLACE = "market_place";
    public static final String MATCH_INSIGHTS = "MATCH_INSIGHTS";
    public static final String MY_TOURNAMENTS = "MY_TOURNAMENTS";
    public static final String NATIVE_SHARE_KEY = "is_native_share";
    public static final String NOTIFICATION_TAB_TYPE_ALL = "ALL";
    public static final String NOTIFICATION_TAB_TYPE_MATCH = "MATCH";
    public static final String NOTIFICATION_TYPE_ADMIN_NEWSFEED = "ADMIN_NEWSFEED";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_DETAIL = "ASSOCIATION_DETAIL";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_NEWS = "ASSOCIATION_NEWS";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_POLL = "ASSOCIATION_POLL_UPDATE";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_QUIZ = "ASSOCIATION_QUIZ_UPDATE";
    public static final String NOTIFICATION_TYPE_BATSMAN_TOURNAMENT = "BATSMAN_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_BATTING_CURRENT_FORM = "FIVE_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_BOWLER_TOURNAMENT = "BOWLER_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_CHAT_JOB = "JOB_CHAT";
    public static final String NOTIFICATION_TYPE_CHAT_LOOKING = "LOOKING_CHAT";
    public static final String NOTIFICATION_TYPE_CHAT_MARKET = "MARKET_CHAT";
    public static final String NOTIFICATION_TYPE_CHAT_PLAYER = "PLAYER_CHAT";
    public static final String NOTIFICATION_TYPE_COMMENT_REPLY = "REPLY_FEED_COMMENT";
    public static final String NOTIFICATION_TYPE_CONTACT_US = "CONTACT_US";
    public static final String NOTIFICATION_TYPE_CRICKET_ASSOCIATIONS = "CRICKET_ASSOCIATIONS";
    public static final String NOTIFICATION_TYPE_CRICKET_CLUBS = "CRICKET_CLUBS";
    public static final String NOTIFICATION_TYPE_ECOSYSTEM_REVIEW = "ECO_SYSTEM_REVIEW";
    public static final String NOTIFICATION_TYPE_EMBED_CODE = "EMBED_CODE";
    public static final String NOTIFICATION_TYPE_EXPLORE_FOR_YOU = "EXPLORE_FOR_YOU";
    public static final String NOTIFICATION_TYPE_FOLLOW = "FOLLOW";
    public static final String NOTIFICATION_TYPE_GAMIFICATION_BADGES = "GAMIFICATION_MSG";
    public static final String NOTIFICATION_TYPE_GROUND_INSIGHT = "GROUND_INSIGHT";
    public static final String NOTIFICATION_TYPE_HEROES_TOURNAMENT = "HEROES_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_INTERNATIONAL_NEWS_LANDING_SCREEN = "INTERNATIONAL_NEWS_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_INVITE = "INVITE";
    public static final String NOTIFICATION_TYPE_LIVE_STREAM = "LIVE_STREAM";
    public static final String NOTIFICATION_TYPE_LOCAL_NEWS_LANDING_SCREEN = "LOCAL_NEWS_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_LOOKING_FEED = "LOOKING_FOR";
    public static final String NOTIFICATION_TYPE_MATCH = "MATCH";
    public static final String NOTIFICATION_TYPE_MATCH_SCORING_REQUEST = "MATCH_SCORING_REQUEST";
    public static final String NOTIFICATION_TYPE_MATCH_WALKOVER = "MATCH_WALKOVER";
    public static final String NOTIFICATION_TYPE_MY_ACTIVE_POST = "MY_ACTIVE_POSTS";
    public static final String NOTIFICATION_TYPE_MY_MATCHES = "MY_MATCHES";
    public static final String NOTIFICATION_TYPE_MY_PERFORMANCE = "MY_PERFORMANCE";
    public static final String NOTIFICATION_TYPE_MY_STATS = "MY_STATS";
    public static final String NOTIFICATION_TYPE_MY_TEAMS = "MY_TEAMS";
    public static final String NOTIFICATION_TYPE_MY_TOURNAMENT = "MY_TOURNAMENTS";
    public static final String NOTIFICATION_TYPE_NEWS_UPDATE = "NEWS_UPDATE";
    public static final String NOTIFICATION_TYPE_PAST_MATCH_BATTING_INSIGHTS = "PAST_MATCH_BATTING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PAST_MATCH_BOWLING_INSIGHTS = "PAST_MATCH_BOWLING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER = "PLAYER";
    public static final String NOTIFICATION_TYPE_PLAYER_BATTING_INSIGHTS = "PLAYER_BATTING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_BOWLING_INSIGHTS = "PLAYER_BOWLING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_INSIGHT = "PLAYER_INSIGHT";
    public static final String NOTIFICATION_TYPE_POLLS = "POLLS";
    public static final String NOTIFICATION_TYPE_POST_AD = "POST_AD";
    public static final String NOTIFICATION_TYPE_POST_MATCH_EDIT = "POST_MATCH_EDIT";
    public static final String NOTIFICATION_TYPE_POWER_PROMOTE = "POWER_PROMOTE";
    public static final String NOTIFICATION_TYPE_PREMIUM_LANDING_SCREEN = "PREMIUM_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_PROMOTIONAL_MSG = "PROMOTIONAL_MSG";
    public static final String NOTIFICATION_TYPE_PRO_FEATURE_TRIAL = "PRO_FEATURE_TRIAL";
    public static final String NOTIFICATION_TYPE_PRO_LANDING_SCREEN = "PRO_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_QUIZZES = "QUIZZES";
    public static final String NOTIFICATION_TYPE_SEARCH = "SEARCH";
    public static final String NOTIFICATION_TYPE_SEPERATE_SCREENS_OF_ECOSYSTEM = "SEPERATE_SCREENS_OF_ECOSYSTEM";
    public static final String NOTIFICATION_TYPE_START_MATCH = "START_MATCH";
    public static final String NOTIFICATION_TYPE_SUPER_SPONSOR = "SUPER_SPONSOR";
    public static final String NOTIFICATION_TYPE_TAG_USER_IN_COMMENT = "TAG_USER_IN_COMMENT";
    public static final String NOTIFICATION_TYPE_TEAM = "TEAM";
    public static final String NOTIFICATION_TYPE_TEAM_INSIGHT = "TEAM_INSIGHT";
    public static final String NOTIFICATION_TYPE_TEAM_PAY = "TEAM_PAY";
    public static final String NOTIFICATION_TYPE_TEAM_REMOVE = "TEAM_REMOVE";
    public static final String NOTIFICATION_TYPE_TEAM_VERIFICATION = "TEAM_VERIFICATION";
    public static final String NOTIFICATION_TYPE_TOURNAMENT = "TOURNAMENT";
    public static final String NOTIFICATION_TYPE_TOURNAMENT_INSIGHT = "TOURNAMENT_INSIGHT";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH = "UPCOMING_MATCH";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH_INSIGHTS = "UPCOMING_MATCH_INSIGHTS";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH_SCHEDULE = "UPCOMING_MATCH_SCHEDULE";
    public static final String NOTIFICATION_TYPE_WHAT_IS_MARKET = "WHAT_IS_MARKET";
    public static final String NOTIFICATION_TYPE_YOUR_APP = "YOUR_APP";
    public static final String NOTIFICATION_TYPE_YOUR_NEWS = "YOUR_NEWS";
    public static final String OTHER_SERVICE_PROVIDER = "OTHER_SERVICE_PROVIDER";
    public static final String POTRAIT_IMAGE_SIZE = "pt";
    public static final String PREF_COUNTRY_ID = "pref_country_id";
    public static final String PREF_DEFAULT_BUILD_URL_POSITION = "key_default_build_url_position";
    @NotNull
    public static final String PREF_DISABLE_SHOT_SELECTION = "pref_key_desable_shot_selection";
    public static final String PREF_DISABLE_WAGON_DOT_BALL = "waagon_eneble_dot_ball";
    public static final String PREF_DISABLE_WAGON_SMALL_RUNS = "waagon_eneble_small_runs";
    public static final String PREF_ENABLE_WAGON_BOUNDARIES = "waagon_eneble_boundaries";
    public static final String PREF_IS_CAMPAIGN_START = "pref_is_campaign_start";
    public static final String PREF_IS_SET_PIN = "pref_is_set_pin";
    public static final String PREF_KEY_BATSMAN_SCORE_SECOND = "key_batsman_score_second";
    public static final String PREF_KEY_BATTER_STYLE_MORE_INFO_URL = "pref_key_batter_style_more_info_url";
    public static final String PREF_KEY_BATTING_SCORECARD_SECOND = "key_batting_scorecard_second";
    public static final String PREF_KEY_BOWLING_SCORECARD_SECOND = "key_bowling_scorecard_second";
    public static final String PREF_KEY_CONFIG_DAILY_CHAT_CONVERSATION_LIMIT = "pref_key_config__daily_chat_conversation_limit";
    public static final String PREF_KEY_ENABLE_BONUS_RUNS = "pref_key_enable_bonus_runs";
    public static final String PREF_KEY_LOOKING_CARD_WIPE_COUNT = "pref_key_looking_card_swipe_count";
    public static final String PREF_KEY_MACH_PREVIEW_SECOND = "key_match_preview_second";
    public static final String PREF_KEY_MACH_SUMMARY_SECOND = "key_match_summary_second";
    public static final String PREF_KEY_OTP_TIMER_INDIA = "key_otp_timer_india";
    public static final String PREF_KEY_OTP_TIMER_OUTSIDE_INDIA = "key_otp_timer_outside_india";
    public static final String PREF_KEY_PARTNERSHIP_SECOND = "key_partnership_second";
    public static final String PREF_KEY_PLAYER_OF_MATCH_SECOND = "key_player_of_the_match_second";
    public static final String PREF_KEY_PLAYING_XI_SECOND = "key_playing_xi_second";
    public static final String PREF_LAST_BUILD_URL_POSITION = "key_last_build_url_position";
    public static final String PREF_MY_NUMBER = "pref_key_my_number";
    public static final String PREF_UPDATE_APP_NOT_NOW = "update_app_not_now";
    public static final String PREMIUM = "PREMIUM";
    public static final String RUNS_MISSED = "runs_missed";
    public static final String RUNS_SAVED = "runs_saved";
    public static final String RUNS_SAVED_MISSED = "runs_saved_missed";
    public static final String SAVED_POST = "SAVED_POST";
    public static final String SEND = "SEND";
    public static final String SIDE_MENU_STRIP_COLOR = "strip_color";
    public static final String SMALL_IMAGE_SIZE = "s";
    public static final String SPECIFIC_LIVE_STREAM_PROVIDER = "SPECIFIC_LIVE_STREAM_PROVIDER";
    public static final String SPECIFIC_OTHER_SERVICE_PROVIDER = "SPECIFIC_OTHER_SERVICE_PROVIDER";
    public static final String SQUARE_IMAGE_SIZE = "sq";
    public static final String START_MATCH = "START_MATCH";
    public static final String THUMB_IMAGE = "?thumb=true";
    public static final String TOURNAMENT_AD_CURRENT_PAGE = "tournament_ad_current_page-";
    public static final String TOURNAMENT_AD_DATA = "tournament_ad_data-";
    public static final String TOURNAMENT_AD_DATE_TIME = "tournament_ad_date_time-";
    public static final String TOURNAMENT_PLUS = "TOURNAMENT_PLUS";
    public static final String VIEW_PLAYER_PROFILE = "VIEW_PLAYER_PROFILE";
    public static final String WEBSITE = "WEBSITE";
    public static final String WEEKLY_TOP_PERFORMER = "WEEKLY_TOP_PERFORMER";
    public static final String WHATSAPP_ME = "WHATSAPP_ME";
    public static final String WICKET_KEEPER = "WICKET_KEEPER";
    public static String EXTRA_IS_INSIGHTS_FILTER = "extra_is_insights_filter";
    public static String LIVE_STREAM_PLAN_BULK = "BULK";
    public static String LIVE_STREAM_PLAN_MATCH = "MATCH";
    public static String LIVE_STREAM_PLAN_UNLIMITED = "UNLIMITED";
    public static final String FREE_PLAN = "FREE";
    /** A single-match plan: after paying, the screen returns to the match it was bought for. */
    public static final String PLAN_TYPE_CLOSE_ON_SUCCESS = "MATCH";

}

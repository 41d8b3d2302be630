/*
 * Holds one cricket player's data in a single mutable object that several screens fill in
 * different ways. A player can be built from a profile JSON, an award entry, a match-hero card, a
 * user-table database row, or squad and leaderboard JSON. Hero cards turn batting, bowling and
 * fielding figures into HTML-marked display strings. Each constructor or loader sets only the
 * fields its source supplies and leaves the rest at their defaults, so callers should read only
 * the fields that match how the object was built. Identity is pkPlayerId alone, and the object
 * crosses components as a Parcelable whose write and read order must match.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.database.PlayingSquadTable;
import app.database.UserMasterTable;

import java.util.ArrayList;
import java.util.Comparator;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

/**
 * Serves as a Comparable that orders by pkPlayerId and also as a Comparator that orders by name,
 * so an instance can be handed to a sort call as the comparator. In that role its own fields play
 * no part in compare.
 */
public class Player implements Parcelable, Comparator<Player>, Comparable<Player> {

    /**
     * String form of the player id used by the lightweight constructors. The (String, String, int)
     * constructor also parses it into pkPlayerId. The ScoreInfo and button-flag constructors do
     * not, which leaves pkPlayerId at 0 for those objects.
     */
    private String id;
    /**
     * Display name set by the hero, award and lightweight constructors. It is a separate field
     * from name, which the profile, cursor and leaderboard paths fill. compare sorts by this
     * field, while toString returns name.
     */
    public String playerName;
    private int playerImage;
    private int endorse;
    private boolean selected;
    private PlayerBattingInfo battingInfo;
    private PlayerBowlingInfo bowlingInfo;
    private String heroesType;
    private boolean displayBtnProfileDetails;
    /**
     * Per-innings display rows that only the three-argument hero constructor creates. No other
     * constructor here initialises them, so they stay null unless that constructor or the setters
     * are used.
     */
    private ArrayList<ScoreInfo> heroesBattingInfo, heroesBowlingInfo;
    /**
     * Shortcut slots for the first and later batting or bowling entry, plus fielding figures.
     * Array index 0 goes to the 1st slot and every later index overwrites the 2nd slot. For
     * example, with three batting entries the 2nd slot ends up holding the third one.
     */
    private ScoreInfo scoreInfoBat1st, scoreInfoBat2nd, scoreInfoBowl1st, scoreInfoBowl2nd, scoreInfoField;
    private String oppositeTeamName;
    private boolean isSubstitute;
    /**
     * Squad membership as an int flag. The cursor constructor forces it to 1 when reading a
     * playing-squad row, and setSquadData copies is_playing_squad.
     */
    private int isInSquad;


    /**
     * Numeric player id and the only key used by equals, hashCode and compareTo. Constructors
     * whose source lacks an id leave it at 0, which makes all such objects equal to one another.
     */
    private int pkPlayerId;
    private int fkUserTypeId;
    private String name;
    private String email;
    private String countryCode;
    private String mobile;
    private String password;
    private String facebookId;
    private String googleId;
    private String playerSkill;
    private int fkBowlingTypeId;
    private String battingHand;
    private String photo;
    private String DOB;
    private String createdDate;
    private String modifiedDate;
    private int fkCityId;
    private int fkPlayingRoleId;
    private int isActive;
    /**
     * Read as an int flag from JSON or the database. The JSON profile constructors set it to -1
     * when is_verified is absent, so it can be -1, 0 or 1.
     */
    private int isVerified;
    private int fkPathId;
    private String photoType;
    private int isCaptain;
    private int isWicketKeeper;
    private int isSecured;


    /**
     * The three-argument hero constructor stores endorse_type here. The four-argument one stores
     * its counter argument instead, so the meaning depends on which constructor built the object.
     */
    private int type;
    private String teamName;
    private int tournamentId;
    private int totalFour;
    private int totalSix;
    private int matchId;
    private String shareText;
    private int isFollow;
    private int isBlock;
    private int totalBadgeValues;
    private String badgeIcon, titleColor, statsBgColor;
    private String oppTeamName;
    /**
     * Starts at 0 so objects from paths that never read is_player_pro report the same value as a
     * JSON object without the key.
     */
    private int isPlayerPro = 0;
    private String tournamentName;
    private int resHeroIcon;
    //for user stats.
    private int teamId;
    private int matches;
    private int runs;
    private int wickets;
    /**
     * Filled only by the generic JSON constructor from followers_count, and carried across a
     * parcel.
     */
    private int followersCount = 0;
    private String cityName;
    private int countryId;
    private String cardTitle;
    private int isTournamentAward;
    private int tournamentAwardId;
    /**
     * Filled from the JSON key named type in the generic JSON constructor, not from any
     * reaction-specific key.
     */
    private String reactionType;

    private int isEndorsed;
    /**
     * Raw string of the total key from the profile JSON, kept unparsed.
     */
    private String MVPScore;

    /**
     * Set from the hero object's overs key in the four-argument constructor only.
     */
    private String matchTotalOver;
    private String associationTag;
    private String rank;
    private String ordinal;
    private int isPlayedLastMatch;
    private String batterCategory, batterCategoryInfo;
    private String bowlerCategory, bowlerCategoryInfo;
    private int isRecentlyAdded;
    //Impact Player
    private int isImpactSubstitute = 0;
    private int isImpactPlayerIn;
    private int isImpactPlayerOut;

    private int tournamentAwardMappingId;
    private String awardType;
    private String awardText;

    /**
     * Leaves every field at its default so a caller can fill one view through a loader such as
     * setSquadData or setSixLeaderboardData.
     */
    public Player() {
    }

    /**
     * Players are equal when their pkPlayerId values match, whatever their name, team or stats.
     * For example, a profile object and a squad object for id 42 are equal and collapse to one
     * entry in a HashSet.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Player))
            return false;

        Player c = (Player) obj;
        if (pkPlayerId != c.pkPlayerId)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return pkPlayerId;
    }

    /**
     * Builds a user master table row from the profile fields. Columns not listed here are not
     * written, such as password, DOB, the dates and fkUserTypeId. isVerified may carry -1 when the
     * object came from JSON without that key.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(UserMasterTable.pkUserIDColumn, getPkPlayerId());
        values.put(UserMasterTable.nameColumn, getName());
        values.put(UserMasterTable.photoColumn, getPhoto());
        values.put(UserMasterTable.countryCodeColumn, getCountryCode());
        values.put(UserMasterTable.mobileColumn, getMobile());
        values.put(UserMasterTable.isVerifiedColumn, getIsVerified());
        values.put(UserMasterTable.playerSkillColumn, getPlayerSkill());
        values.put(UserMasterTable.fkCityIDColumn, getFkCityId());
        values.put(UserMasterTable.fkCountryIDColumn, getCountryId());
        values.put(UserMasterTable.fkPlayingRoleIDColumn, getFkPlayingRoleId());
        values.put(UserMasterTable.fkBowlingTypeIDColumn, getFkBowlingTypeId());
        values.put(UserMasterTable.battingHandColumn, getBattingHand());
        values.put(UserMasterTable.emailColumn, getEmail());
        values.put(UserMasterTable.isPrimaryLoginColumn, getPrimaryLoginType());
        return values;
    }

    /**
     * Filled from is_primary_login in JSON or from the matching cursor column, and written back by
     * getContentValue.
     */
    private int primaryLoginType;

    /**
     * Orders the two arguments by playerName with String.compareTo, which is case-sensitive, so
     * "alex" sorts after "Zed" because lowercase letters have higher code points. A null
     * playerName on either side throws NullPointerException.
     */
    @Override
    public int compare(Player o1, Player o2) {
        return o1.getPlayerName().compareTo(o2.getPlayerName());
    }

    @Override
    public int compareTo(Player o) {
        return Float.compare(pkPlayerId, o.pkPlayerId);
    }

    /**
     * Parses id with Integer.parseInt, so a null or non-numeric id throws NumberFormatException.
     * The name goes into both playerName and name so either display path has it.
     */
    public Player(String id, String name, int image) {
        this.id = id;
        this.pkPlayerId = Integer.parseInt(id);
        playerName = name;
        this.name = name;
        playerImage = image;
    }

    /**
     * Leaves pkPlayerId at 0 and name null. Such objects are all equal to one another, and
     * toString returns null for them.
     */
    public Player(String id, String name, int image, ScoreInfo scoreInfoBat1st) {
        this.id = id;
        playerName = name;
        playerImage = image;
        this.scoreInfoBat1st = scoreInfoBat1st;
    }

    /**
     * Like the ScoreInfo variant, it sets no numeric id or profile name. Only the flag that shows
     * a profile-details button is added.
     */
    public Player(String id, String name, int image, boolean displayBtnProfileDetails) {
        this.id = id;
        playerName = name;
        playerImage = image;
        this.displayBtnProfileDetails = displayBtnProfileDetails;
    }

    /**
     * Copies only identity, display and selection state. Batting and bowling info go through their
     * own copy constructors, so the new player does not share those objects. Every profile, squad
     * and hero field keeps its default.
     */
    public Player(Player fromPlayer) {
        id = fromPlayer.getId();
        this.pkPlayerId = fromPlayer.getPkPlayerId();
        playerName = fromPlayer.getPlayerName();
        playerImage = fromPlayer.getPlayerImage();
        endorse = fromPlayer.getEndorse();
        selected = fromPlayer.isSelected();
        battingInfo = new PlayerBattingInfo(fromPlayer.getBattingInfo());
        bowlingInfo = new PlayerBowlingInfo(fromPlayer.getBowlingInfo());
        displayBtnProfileDetails = fromPlayer.isDisplayBtnProfileDetails();
    }


    /**
     * Reads a profile-style JSON object. Keys guarded by has() keep their defaults when absent.
     * Unguarded opt calls still write 0 or an empty string, so a missing city_id sets fkCityId to
     * 0 and a missing batting_hand sets an empty string.
     */
    public Player(JSONObject objPlayer, boolean isEndorse) {
        // player_id wins over user_id. With neither key, pkPlayerId stays 0.
        if (objPlayer.has("player_id")) {
            setPkPlayerId(objPlayer.optInt("player_id"));
        } else if (objPlayer.has("user_id")) {
            setPkPlayerId(objPlayer.optInt("user_id"));

        }
        setName(objPlayer.optString("name"));
        setPhoto(objPlayer.optString("profile_photo"));
        if (objPlayer.has("country_code")) {
            setCountryCode(objPlayer.optString("country_code"));
        }
        if (objPlayer.has("match_id")) {
            setMatchId(objPlayer.optInt("match_id"));
        }
        if (objPlayer.has("mobile")) {
            setMobile(objPlayer.optString("mobile"));
        }
        if (objPlayer.has("is_follow")) {
            setIsFollow(objPlayer.optInt("is_follow"));
        }
        if (objPlayer.has("is_block")) {
            setIsBlock(objPlayer.optInt("is_block"));
        }
        if (objPlayer.has("player_skill")) {
            setPlayerSkill(objPlayer.optString("player_skill"));
        }
        if (objPlayer.has("total")) {
            setMVPScore(objPlayer.optString("total"));
        }
        if (objPlayer.has("team_name")) {
            setTeamName(objPlayer.optString("team_name"));
        }
        if (objPlayer.has("is_verified")) {
            setIsVerified(objPlayer.optInt("is_verified"));
        } else {
            setIsVerified(-1);
        }
        if (objPlayer.has("is_profile_secure")) {
            setIsSecured(objPlayer.optInt("is_profile_secure"));
        }

        setFkCityId(objPlayer.optInt("city_id"));
        setBattingHand(objPlayer.optString("batting_hand"));
        setFkPlayingRoleId(objPlayer.optInt("playing_role_id"));
        setFkBowlingTypeId(objPlayer.optInt("bowling_type_id"));
        setIsPlayerPro(objPlayer.optInt("is_player_pro"));
        setAssociationTag(objPlayer.optString("association_tag"));
        setCityName(objPlayer.optString("city_name"));
        // Runs after the player_skill read, so when both keys exist playing_role overwrites it.
        // For example, player_skill "A" and playing_role "B" leave playerSkill as "B".
        if (objPlayer.has("playing_role")) {
            setPlayerSkill(objPlayer.optString("playing_role"));
        }

        // statistics must be a JSON object, because optJSONObject returns null for any other type.
        // In that case matches, runs and wickets stay 0.
        if (objPlayer.has("statistics")) {
            JSONObject objStats = objPlayer.optJSONObject("statistics");
            if (objStats != null) {
                setMatches(objStats.optInt("matches"));
                setRuns(objStats.optInt("runs"));
                setWickets(objStats.optInt("wickets"));


            }
        }

        // fk_countryID is preferred. If it is missing, country_id is used, and 0 results when
        // neither is present.
        if (objPlayer.has("fk_countryID")) {
            setCountryId(objPlayer.optInt("fk_countryID"));
        } else {
            setCountryId(objPlayer.optInt("country_id"));
        }
        // Missing keys give 0 for the numeric ids and an empty string for registration_id, through
        // the org.json opt defaults.
        setUserRegistrationId(objPlayer.optLong("user_registration_id"));
        setRegistrationId(objPlayer.optString("registration_id"));
        setSchoolId(objPlayer.optInt("is_school_id"));
        setNationalId(objPlayer.optInt("is_national_id"));
        setRank(objPlayer.optString("rank"));
        setOrdinal(objPlayer.optString("ordinal"));
        setPrimaryLoginType(objPlayer.optInt("is_primary_login"));
        setEmail(objPlayer.optString("email"));
        setIsPlayedLastMatch(objPlayer.optInt("is_played_last_match"));
    }


    /**
     * Reads a tournament award mapping entry. The four award keys are applied only when present,
     * so otherwise their fields keep 0 or null. The name goes to playerName and the phone to
     * mobile from player_mobile, so name stays null and toString returns null.
     */
    public Player(JSONObject objPlayer, int isEndorse) {
        if (objPlayer.has("tournament_award_mapping_id"))
            setTournamentAwardMappingId(objPlayer.optInt("tournament_award_mapping_id"));
        if (objPlayer.has("tournament_award_id"))
            setTournamentAwardId(objPlayer.optInt("tournament_award_id"));
        if (objPlayer.has("award_type"))
            setAwardType(objPlayer.optString("award_type"));
        if (objPlayer.has("award_text"))
            setAwardText(objPlayer.optString("award_text"));
        setTournamentId(objPlayer.optInt("tournament_id"));
        setPkPlayerId(objPlayer.optInt("player_id"));
        setPlayerName(objPlayer.optString("player_name"));
        setMobile(objPlayer.optString("player_mobile"));
        setPhoto(objPlayer.optString("profile_photo"));
        setTeamId(objPlayer.optInt("team_id"));
        setTeamName(objPlayer.optString("team_name"));
    }

    /**
     * Builds a match-hero card. Each side uses the batting or bowling array when present and
     * otherwise falls back to flat keys on the hero object itself. Every figure is a display
     * string: the raw JSON value followed by a label from getFormattedText. The endorse_type,
     * isTournamentAward and tournamentAwardId values decide which fallback layout, if any, is
     * filled.
     */
    public Player(JSONObject heroesJsonObject, String heroesType, boolean isT20Match) {
        // One holder is shared by both flat-key fallbacks. When neither array is present, this one
        // object receives both batting and bowling figures, is added to both lists and fills both
        // 1st slots.
        ScoreInfo scoreInfoBatEndorse = new ScoreInfo();
        setEndorse(heroesJsonObject.optInt("total_endorse_count"));
        setIsEndorsed(heroesJsonObject.optInt("is_loggedin_endorse"));
        setBadgeIcon(heroesJsonObject.optString("icon"));
        setTitleColor(heroesJsonObject.optString("title_color"));
        setStatsBgColor(heroesJsonObject.optString("stats_background_color"));

        setShareText(heroesJsonObject.optString("share_message"));

        setPkPlayerId(heroesJsonObject.optInt("player_id"));
        setMatchId(heroesJsonObject.optInt("match_id"));
        setTournamentId(heroesJsonObject.optInt("tournament_id"));
        setIsPlayerPro(heroesJsonObject.optInt("is_player_pro", 0));
        setOppositeTeamName(heroesJsonObject.optString("opposite_team_name"));
        // These award fields must be set before the branches below, which choose a layout by
        // reading them back through their getters.
        setIsTournamentAward(heroesJsonObject.optInt("is_tournament_award"));
        setTournamentAwardId(heroesJsonObject.optInt("tournament_award_id"));
        setType(heroesJsonObject.optInt("endorse_type"));


        setHeroesType(heroesType);
        JSONArray battingJsonArray = heroesJsonObject.optJSONArray("batting");
        JSONArray bowlingJsonArray = heroesJsonObject.optJSONArray("bowling");

        // Created before any branch, so callers get empty lists rather than null even when nothing
        // is added.
        heroesBattingInfo = new ArrayList<>();
        heroesBowlingInfo = new ArrayList<>();

        // Array path, where each element gets its own ScoreInfo. An element that is not an object
        // makes getJSONObject throw JSONException, which is printed. That element is then skipped
        // while the loop goes on. A zero-length array that reaches the loop adds nothing.
        if (battingJsonArray != null && !AppUtils.isEmptyString(battingJsonArray.toString())) {
            for (int index = 0; index < battingJsonArray.length(); index++) {
                try {
                    JSONObject jsonObjBat = battingJsonArray.getJSONObject(index);
                    Logger.log("jsonObjBat " + jsonObjBat);
                    // the last batting entry is also the one the bowling fallback below fills in
                    scoreInfoBatEndorse = new ScoreInfo();
                    ScoreInfo battingInfo = scoreInfoBatEndorse;
                    battingInfo.setTeamName(heroesJsonObject.optString("team_name"));
                    if (!isT20Match) {
                        // Multi-innings layout. For example, total_runs 250 gives "250" followed
                        // by " R" in small HTML tags. A missing key gives just the label, because
                        // optString falls back to the empty default.
                        battingInfo.setBatRun(jsonObjBat.optString("total_runs", "") + getFormattedText(" R"));
                        battingInfo.setBatHighScore(jsonObjBat.optString("HS", "") + getFormattedText(" HS"));
                        battingInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        battingInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        battingInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        battingInfo.setInnings(jsonObjBat.optString("innings", "") + getFormattedText(" Inn"));
                        battingInfo.setBatAvg(jsonObjBat.optString("average", "") + getFormattedText(" Avg"));
                        // Keeps the bare run figure without markup, next to the labelled string
                        // above.
                        battingInfo.setOnlyRuns(jsonObjBat.optString("total_runs"));

                    } else {
                        // T20 layout gives one innings. A "*" is appended when is_out is 0, for
                        // example 45 runs from 30 balls not out becomes "45*
                        // <small>R&#160&#160&#160&#160</small>30<small> B</small>".
                        battingInfo.setBatRun(jsonObjBat.optString("run_scored", "") + (jsonObjBat.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + jsonObjBat.optString("ball_faced", "") + getFormattedText(" B"));
                        battingInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        battingInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        battingInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        // Innings text comes from AppUtils.formatInnings, with "1" used when the
                        // inning key is missing.
                        battingInfo.setInnings(AppUtils.formatInnings(jsonObjBat.optString("inning", "1")));

                    }
                    heroesBattingInfo.add(battingInfo);
                    // Index 0 fills the 1st slot and any later index overwrites the 2nd, so only
                    // the last extra innings survives there.
                    if (index == 0) {
                        setScoreInfoBat1st(battingInfo);
                    } else {
                        setScoreInfoBat2nd(battingInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (heroesJsonObject.optInt("endorse_type") != 6 && getIsTournamentAward() == 0) {
            scoreInfoBatEndorse.setTeamName(heroesJsonObject.optString("team_name"));
            if (isT20Match) {
                // Like the array branch, this T20 string closes the small tag after "R".
                scoreInfoBatEndorse.setBatRun(heroesJsonObject.optString("run_scored", "") + (heroesJsonObject.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + heroesJsonObject.optString("ball_faced", "") + getFormattedText(" B"));
                scoreInfoBatEndorse.setBatFour(heroesJsonObject.optString("4s", "") + getFormattedText(" 4s"));
                scoreInfoBatEndorse.setBatSix(heroesJsonObject.optString("6s", "") + getFormattedText(" 6s"));
                scoreInfoBatEndorse.setStrikeRate(heroesJsonObject.optString("SR", "") + " SR");
            } else {
                // total_runs is preferred over runs, and onlyRuns is filled only on the total_runs
                // path. The same top-level runs key is also read by the non-T20 bowling fallback
                // below.
                if (heroesJsonObject.has("total_runs")) {
                    scoreInfoBatEndorse.setBatRun(heroesJsonObject.optString("total_runs", "") + getFormattedText(" R"));
                    scoreInfoBatEndorse.setOnlyRuns(heroesJsonObject.optString("total_runs"));
                } else {
                    scoreInfoBatEndorse.setBatRun(heroesJsonObject.optString("runs", "") + getFormattedText(" R"));
                }
                scoreInfoBatEndorse.setBatHighScore(heroesJsonObject.optString("HS", "") + getFormattedText(" HS"));
                scoreInfoBatEndorse.setBatFour(heroesJsonObject.optString("4s", "") + getFormattedText(" 4s"));
                scoreInfoBatEndorse.setBatSix(heroesJsonObject.optString("6s", "") + getFormattedText(" 6s"));
                scoreInfoBatEndorse.setStrikeRate(heroesJsonObject.optString("SR", "") + getFormattedText(" SR"));
                scoreInfoBatEndorse.setInnings(heroesJsonObject.optString("innings", "") + getFormattedText(" Inn"));
                scoreInfoBatEndorse.setBatAvg(heroesJsonObject.optString("average", "") + getFormattedText(" Avg"));
            }
            heroesBattingInfo.add(scoreInfoBatEndorse);
            setScoreInfoBat1st(scoreInfoBatEndorse);
        } else if (heroesJsonObject.optInt("endorse_type") == 6 || getIsTournamentAward() == 1) {
            // Award ids 1, 9, 10 and 11 use the batting layout, which is added to the list and the
            // 1st batting slot.
            if ((getIsTournamentAward() == 1 && (getTournamentAwardId() == 1 || getTournamentAwardId() == 9 || getTournamentAwardId() == 10 || getTournamentAwardId() == 11))) {
                if (heroesJsonObject.has("total_runs")) {
                    scoreInfoBatEndorse.setBatRun(heroesJsonObject.optString("total_runs", "") + getFormattedText(" R"));
                    scoreInfoBatEndorse.setOnlyRuns(heroesJsonObject.optString("total_runs"));
                } else {
                    scoreInfoBatEndorse.setBatRun(heroesJsonObject.optString("runs", "") + getFormattedText(" R"));
                }

                scoreInfoBatEndorse.setBatHighScore(heroesJsonObject.optString("HS", "") + getFormattedText(" HS"));
                scoreInfoBatEndorse.setBatFour(heroesJsonObject.optString("4s", "") + getFormattedText(" 4s"));
                scoreInfoBatEndorse.setBatSix(heroesJsonObject.optString("6s", "") + getFormattedText(" 6s"));
                scoreInfoBatEndorse.setStrikeRate(heroesJsonObject.optString("SR", "") + getFormattedText(" SR"));
                scoreInfoBatEndorse.setInnings(heroesJsonObject.optString("innings", "") + getFormattedText(" Inn"));
                scoreInfoBatEndorse.setBatAvg(heroesJsonObject.optString("average", "") + getFormattedText(" Avg"));
                heroesBattingInfo.add(scoreInfoBatEndorse);
                setScoreInfoBat1st(scoreInfoBatEndorse);
            } else if (getIsTournamentAward() == 1 && (getTournamentAwardId() == 7 || getTournamentAwardId() == 8)) {
                scoreInfoBatEndorse.setCathches(heroesJsonObject.optString("total_catches", "0") + getFormattedText(" Catches"));
                scoreInfoBatEndorse.setStumpings(heroesJsonObject.optString("stumpings", "0") + getFormattedText(" Stumping"));
                scoreInfoBatEndorse.setRunOuts(heroesJsonObject.optString("run_outs", "0") + getFormattedText(" Run Outs"));
                scoreInfoBatEndorse.setRunSaved(heroesJsonObject.optString("total_runs_saved", "0") + getFormattedText(" Run Saved"));
                scoreInfoBatEndorse.setBrilliantCatches(heroesJsonObject.optString("total_brilliant_catches", "0") + getFormattedText(" Brilliant Catches"));
                setScoreInfoField(scoreInfoBatEndorse);
            }

        }


        // Bowling array path. Each element gets a fresh ScoreInfo, so the shared holder is
        // untouched here, and bad elements are printed and skipped.
        if (bowlingJsonArray != null && !AppUtils.isEmptyString(bowlingJsonArray.toString())) {
            for (int index = 0; index < bowlingJsonArray.length(); index++) {
                try {
                    JSONObject jsonObjBowl = bowlingJsonArray.getJSONObject(index);
                    ScoreInfo bowlingInfo = new ScoreInfo();
                    bowlingInfo.setTeamName(heroesJsonObject.optString("team_name"));
                    // The non-T20 layout reads economy and highest_wicket. The T20 layout reads
                    // economyRate and runs conceded instead.
                    if (!isT20Match) {
                        bowlingInfo.setBowlOver(jsonObjBowl.optString("overs", "") + getFormattedText(" Ov"));
                        bowlingInfo.setBowlEco(jsonObjBowl.optString("economy", "") + getFormattedText(" E"));
                        bowlingInfo.setBowlWicket(jsonObjBowl.optString("wickets", "") + getFormattedText(" W"));
                        bowlingInfo.setBowlHeighestWicket(jsonObjBowl.optString("highest_wicket", "") + getFormattedText(" HW"));
                        bowlingInfo.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + getFormattedText(" M"));
                        bowlingInfo.setInnings(jsonObjBowl.optString("innings", "") + getFormattedText(" Inn"));
                        bowlingInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    } else {
                        // The StringBuilder chain produces the same string as the plus
                        // concatenation used on the other lines.
                        bowlingInfo.setBowlOver(new StringBuilder().append(jsonObjBowl.optString("overs", "")).append(getFormattedText(" Ov")).toString());
                        bowlingInfo.setBowlRun(jsonObjBowl.optString("runs", "") + getFormattedText(" R"));
                        bowlingInfo.setBowlEco(new StringBuilder().append(jsonObjBowl.optString("economyRate", "")).append(getFormattedText(" E")).toString());
                        bowlingInfo.setBowlWicket(new StringBuilder().append(jsonObjBowl.optString("wickets", "")).append(getFormattedText(" W")).toString());
                        bowlingInfo.setMaidenOvers(new StringBuilder().append(jsonObjBowl.optString("maidens", "0")).append(getFormattedText(" M")).toString());
                        bowlingInfo.setInnings(AppUtils.formatInnings(jsonObjBowl.optString("inning", "1")));
                        bowlingInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    }
                    heroesBowlingInfo.add(bowlingInfo);

                    if (index == 0) {
                        setScoreInfoBowl1st(bowlingInfo);
                    } else {
                        setScoreInfoBowl2nd(bowlingInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (heroesJsonObject.optInt("endorse_type") != 5 && getIsTournamentAward() == 0) {
            scoreInfoBatEndorse.setTeamName(heroesJsonObject.optString("team_name"));
            if (isT20Match) {
                scoreInfoBatEndorse.setBowlOver(heroesJsonObject.optString("overs", "") + getFormattedText(" Ov"));
                scoreInfoBatEndorse.setBowlRun(heroesJsonObject.optString("runs", "") + getFormattedText(" R"));
                scoreInfoBatEndorse.setBowlEco(heroesJsonObject.optString("economyRate", "") + getFormattedText(" E"));
                scoreInfoBatEndorse.setBowlWicket(heroesJsonObject.optString("wickets", "") + getFormattedText(" W"));
                scoreInfoBatEndorse.setMaidenOvers(heroesJsonObject.optString("maidens", "0") + getFormattedText(" M"));
                scoreInfoBatEndorse.setOnlyWickets(heroesJsonObject.optString("wickets"));
            } else {
                scoreInfoBatEndorse.setBowlOver(heroesJsonObject.optString("overs", "") + getFormattedText(" Ov"));
                // The runs figure is added only when non-empty, so a card without runs shows no
                // bowling runs label at all.
                if (!AppUtils.isEmptyString(heroesJsonObject.optString("runs", "")))
                    scoreInfoBatEndorse.setBowlRun(heroesJsonObject.optString("runs", "") + getFormattedText(" R"));
                scoreInfoBatEndorse.setBowlEco(heroesJsonObject.optString("economy", "") + getFormattedText(" e"));
                scoreInfoBatEndorse.setBowlWicket(heroesJsonObject.optString("wickets", "") + getFormattedText(" W"));
                scoreInfoBatEndorse.setMaidenOvers(heroesJsonObject.optString("maidens", "0") + getFormattedText(" M"));
                scoreInfoBatEndorse.setOnlyWickets(heroesJsonObject.optString("wickets"));
            }
            heroesBowlingInfo.add(scoreInfoBatEndorse);
            setScoreInfoBowl1st(scoreInfoBatEndorse);
        } else if (heroesJsonObject.optInt("endorse_type") == 5 || getIsTournamentAward() == 1) {
            if ((getIsTournamentAward() == 1 && (getTournamentAwardId() == 2 || getTournamentAwardId() == 12))) {
                scoreInfoBatEndorse.setBowlOver(heroesJsonObject.optString("overs", "") + getFormattedText(" Ov"));
                if (!AppUtils.isEmptyString(heroesJsonObject.optString("runs", "")))
                    scoreInfoBatEndorse.setBowlRun(heroesJsonObject.optString("runs", "") + getFormattedText(" R"));
                scoreInfoBatEndorse.setBowlEco(heroesJsonObject.optString("economy", "") + getFormattedText(" E"));
                scoreInfoBatEndorse.setBowlWicket(heroesJsonObject.optString("wickets", "") + getFormattedText(" W"));
                scoreInfoBatEndorse.setMaidenOvers(heroesJsonObject.optString("maidens", "0") + getFormattedText(" M"));
                scoreInfoBatEndorse.setOnlyWickets(heroesJsonObject.optString("wickets"));
                heroesBowlingInfo.add(scoreInfoBatEndorse);
                setScoreInfoBowl1st(scoreInfoBatEndorse);
            }
        }
        // Top-level names are set after the branches. The branches copy team_name into each
        // ScoreInfo on their own and do not read these fields.
        setTeamName(heroesJsonObject.optString("team_name"));
        setOppTeamName(heroesJsonObject.optString("opposition_team_name"));

        // The name goes to playerName, not name, so toString on a hero card returns null.
        // is_player_pro is read again here without a default, and this last write wins.
        setPlayerName(heroesJsonObject.optString("player_name"));
        setPhoto(heroesJsonObject.optString("profile_photo"));
        setIsPlayerPro(heroesJsonObject.optInt("is_player_pro"));
    }

    /**
     * Stat-card variant. counter is stored as type, and for non-T20 cards a counter of 1 or 4
     * makes the fallbacks read nested batting and bowling objects. heroesType becomes the card
     * title and each ScoreInfo's match title. The hero lists are never filled, and layouts are
     * chosen by tournamentAwardId alone.
     */
    public Player(JSONObject heroesJsonObject, String heroesType, boolean isT20Match, int counter) {
        ScoreInfo scoreInfoBatEndorse = new ScoreInfo();
        setEndorse(heroesJsonObject.optInt("total_endorse_count"));
        setIsEndorsed(heroesJsonObject.optInt("is_loggedin_endorse"));
        setBadgeIcon(heroesJsonObject.optString("icon"));
        setTitleColor(heroesJsonObject.optString("title_color"));
        setStatsBgColor(heroesJsonObject.optString("stats_background_color"));

        setShareText(heroesJsonObject.optString("share_message"));

        setPkPlayerId(heroesJsonObject.optInt("player_id"));
        setMatchId(heroesJsonObject.optInt("match_id"));
        setTournamentId(heroesJsonObject.optInt("tournament_id"));
        setIsPlayerPro(heroesJsonObject.optInt("is_player_pro", 0));
        setOppositeTeamName(heroesJsonObject.optString("opposite_team_name"));
        // Must be set before the branches, which read it back to choose the batting, fielding or
        // bowling layout.
        setTournamentAwardId(heroesJsonObject.optInt("tournament_award_id"));
        setMatchTotalOver(heroesJsonObject.optString("overs"));
        setType(counter);
        setCardTitle(heroesType);


        JSONArray battingJsonArray = heroesJsonObject.optJSONArray("batting");
        JSONArray bowlingJsonArray = heroesJsonObject.optJSONArray("bowling");

        // The length check sends an empty array to the fallback below instead of producing no
        // batting data.
        if (battingJsonArray != null && !AppUtils.isEmptyString(battingJsonArray.toString()) && battingJsonArray.length() > 0) {
            for (int index = 0; index < battingJsonArray.length(); index++) {
                try {
                    JSONObject jsonObjBat = battingJsonArray.getJSONObject(index);
                    // the last batting entry is also the one the bowling fallback below fills in
                    scoreInfoBatEndorse = new ScoreInfo();
                    ScoreInfo battingInfo = scoreInfoBatEndorse;
                    battingInfo.setTeamName(heroesJsonObject.optString("team_name"));
                    battingInfo.setMatchTitle(heroesType);
                    if (!isT20Match) {
                        battingInfo.setBatRun(jsonObjBat.optString("total_runs", "") + getFormattedText(" R"));
                        battingInfo.setBatHighScore(jsonObjBat.optString("HS", "") + getFormattedText(" HS"));
                        battingInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        battingInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        battingInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        battingInfo.setInnings(jsonObjBat.optString("innings", "") + getFormattedText(" Inn"));
                        battingInfo.setBatAvg(jsonObjBat.optString("average", "") + getFormattedText(" Avg"));
                        battingInfo.setOnlyRuns(jsonObjBat.optString("run_scored"));
                    } else {
                        battingInfo.setBatRun(jsonObjBat.optString("run_scored", "") + (jsonObjBat.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + jsonObjBat.optString("ball_faced", "") + getFormattedText(" B"));
                        battingInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        battingInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        battingInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        battingInfo.setInnings(AppUtils.formatInnings(jsonObjBat.optString("inning", "1")));
                        battingInfo.setOnlyRuns(jsonObjBat.optString("run_scored"));
                    }
                    if (index == 0) {
                        setScoreInfoBat1st(battingInfo);
                    } else {
                        setScoreInfoBat2nd(battingInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Batting fallback for when the batting array is missing or empty.
            scoreInfoBatEndorse.setTeamName(heroesJsonObject.optString("team_name"));
            scoreInfoBatEndorse.setMatchTitle(heroesType);
            if (!isT20Match) {
                JSONObject bowlingJsonObject = heroesJsonObject;
                // When batting is an object rather than an array, optJSONArray above returned
                // null, so this picks up the object. Other counters read top-level keys. A null
                // here skips batting and fielding figures entirely.
                if (counter == 1 || counter == 4) {
                    bowlingJsonObject = heroesJsonObject.optJSONObject("batting");
                }

                if (bowlingJsonObject != null) {
                    // The && binds tighter than the ||, so the test reads: id 0, or id greater
                    // than 0 and one of 1, 9, 10 or 11.
                    if ((getTournamentAwardId() == 0) || (getTournamentAwardId() > 0) && (getTournamentAwardId() == 1 || getTournamentAwardId() == 9 || getTournamentAwardId() == 10 || getTournamentAwardId() == 11)) {
                        if (bowlingJsonObject.has("total_runs")) {
                            scoreInfoBatEndorse.setBatRun(bowlingJsonObject.optString("total_runs", "") + getFormattedText(" R"));
                        } else {
                            scoreInfoBatEndorse.setBatRun(bowlingJsonObject.optString("runs", "") + getFormattedText(" R"));
                        }
                        scoreInfoBatEndorse.setBatHighScore(bowlingJsonObject.optString("HS", "") + getFormattedText(" HS"));
                        scoreInfoBatEndorse.setBatFour(bowlingJsonObject.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfoBatEndorse.setBatSix(bowlingJsonObject.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfoBatEndorse.setStrikeRate(bowlingJsonObject.optString("SR", "") + getFormattedText(" SR"));
                        scoreInfoBatEndorse.setInnings(bowlingJsonObject.optString("innings", "") + getFormattedText(" Inn"));
                        scoreInfoBatEndorse.setBatAvg(bowlingJsonObject.optString("average", "") + getFormattedText(" Avg"));
                        scoreInfoBatEndorse.setOnlyRuns(bowlingJsonObject.optString("run_scored"));
                        setScoreInfoBat1st(scoreInfoBatEndorse);
                    } else if ((getTournamentAwardId() > 0) && (getTournamentAwardId() == 7 || getTournamentAwardId() == 8)) {
                        scoreInfoBatEndorse.setCathches(heroesJsonObject.optString("total_catches", "") + getFormattedText(" Catches"));
                        scoreInfoBatEndorse.setStumpings(heroesJsonObject.optString("stumpings", "") + getFormattedText(" Stumping"));
                        scoreInfoBatEndorse.setRunOuts(heroesJsonObject.optString("run_outs", "") + getFormattedText(" Run Outs"));
                        scoreInfoBatEndorse.setRunSaved(heroesJsonObject.optString("total_runs_saved", "") + getFormattedText(" Run Saved"));
                        scoreInfoBatEndorse.setBrilliantCatches(heroesJsonObject.optString("total_brilliant_catches", "") + getFormattedText(" Brilliant Catches"));
                        setScoreInfoField(scoreInfoBatEndorse);
                    }
                }
            } else {
                // The T20 fallback needs run_scored. Without it no 1st batting slot is set.
                if (heroesJsonObject.has("run_scored")) {
                    scoreInfoBatEndorse.setBatRun(heroesJsonObject.optString("run_scored", "") + (heroesJsonObject.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + heroesJsonObject.optString("ball_faced", "") + getFormattedText(" B"));
                    scoreInfoBatEndorse.setBatFour(heroesJsonObject.optString("4s", "") + getFormattedText(" 4s"));
                    scoreInfoBatEndorse.setBatSix(heroesJsonObject.optString("6s", "") + getFormattedText(" 6s"));
                    scoreInfoBatEndorse.setStrikeRate(heroesJsonObject.optString("SR", "") + getFormattedText(" SR"));
                    scoreInfoBatEndorse.setOnlyRuns(heroesJsonObject.optString("run_scored"));
                    setScoreInfoBat1st(scoreInfoBatEndorse);
                }
            }
        }

        // Bowling array path, with a fresh ScoreInfo per element, the same as the three-argument
        // form but without list insertion.
        if (bowlingJsonArray != null && !AppUtils.isEmptyString(bowlingJsonArray.toString()) && bowlingJsonArray.length() > 0) {
            for (int index = 0; index < bowlingJsonArray.length(); index++) {
                try {

                    JSONObject jsonObjBowl = bowlingJsonArray.getJSONObject(index);
                    ScoreInfo bowlingInfo = new ScoreInfo();
                    bowlingInfo.setTeamName(heroesJsonObject.optString("team_name"));
                    bowlingInfo.setMatchTitle(heroesType);
                    if (!isT20Match) {

                        bowlingInfo.setBowlOver(jsonObjBowl.optString("overs", "") + getFormattedText(" Ov"));
                        bowlingInfo.setBowlEco(jsonObjBowl.optString("economy", "") + getFormattedText(" E"));
                        bowlingInfo.setBowlWicket(jsonObjBowl.optString("wickets", "") + getFormattedText(" W"));
                        bowlingInfo.setBowlHeighestWicket(jsonObjBowl.optString("highest_wicket", "") + getFormattedText(" HW"));
                        bowlingInfo.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + getFormattedText(" M"));
                        bowlingInfo.setInnings(jsonObjBowl.optString("innings", "") + getFormattedText(" Inn"));
                        bowlingInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    } else {
                        bowlingInfo.setBowlOver(new StringBuilder().append(jsonObjBowl.optString("overs", "")).append(getFormattedText(" Ov")).toString());
                        bowlingInfo.setBowlRun(jsonObjBowl.optString("runs", "") + getFormattedText(" R"));
                        bowlingInfo.setBowlEco(new StringBuilder().append(jsonObjBowl.optString("economyRate", "")).append(getFormattedText(" E")).toString());
                        bowlingInfo.setBowlWicket(new StringBuilder().append(jsonObjBowl.optString("wickets", "")).append(getFormattedText(" W")).toString());
                        bowlingInfo.setMaidenOvers(new StringBuilder().append(jsonObjBowl.optString("maidens", "0")).append(getFormattedText(" M")).toString());
                        bowlingInfo.setInnings(AppUtils.formatInnings(jsonObjBowl.optString("inning", "1")));
                        bowlingInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    }
                    if (index == 0) {
                        setScoreInfoBowl1st(bowlingInfo);
                    } else {
                        setScoreInfoBowl2nd(bowlingInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Bowling fallback. It reuses scoreInfoBatEndorse, which may already hold batting
            // figures and sit in the 1st batting slot.
            scoreInfoBatEndorse.setTeamName(heroesJsonObject.optString("team_name"));
            scoreInfoBatEndorse.setMatchTitle(heroesType);
            if (isT20Match) {
                // T20 bowling figures need the overs key. Without it no bowling slot is set.
                if (heroesJsonObject.has("overs")) {
                    scoreInfoBatEndorse.setBowlOver(heroesJsonObject.optString("overs", "") + getFormattedText(" Ov"));
                    scoreInfoBatEndorse.setBowlRun(heroesJsonObject.optString("runs", "") + getFormattedText(" R"));
                    scoreInfoBatEndorse.setBowlEco(heroesJsonObject.optString("economyRate", "") + getFormattedText(" E"));
                    scoreInfoBatEndorse.setBowlWicket(heroesJsonObject.optString("wickets", "") + getFormattedText(" W"));
                    scoreInfoBatEndorse.setMaidenOvers(heroesJsonObject.optString("maidens", "0") + getFormattedText(" M"));
                    scoreInfoBatEndorse.setOnlyWickets(heroesJsonObject.optString("wickets"));
                    setScoreInfoBowl1st(scoreInfoBatEndorse);
                }
            } else {
                JSONObject bowlingJsonObject = heroesJsonObject;
                // Counters 1 and 4 read a nested bowling object. A missing or non-object value
                // gives null, and the guard below then skips bowling.
                if (counter == 1 || counter == 4) {
                    bowlingJsonObject = heroesJsonObject.optJSONObject("bowling");
                }

                // Fills bowling only for award id 0, 2 or 12, with the same precedence as the
                // batting test above.
                if (bowlingJsonObject != null && (getTournamentAwardId() == 0 || (getTournamentAwardId() > 0) && (getTournamentAwardId() == 2 || getTournamentAwardId() == 12))) {
                    scoreInfoBatEndorse.setBowlOver(bowlingJsonObject.optString("overs", "") + getFormattedText(" Ov"));
                    scoreInfoBatEndorse.setBowlRun(bowlingJsonObject.optString("runs", "") + getFormattedText(" R"));
                    scoreInfoBatEndorse.setBowlEco(bowlingJsonObject.optString("economy", "") + getFormattedText(" E"));
                    scoreInfoBatEndorse.setBowlWicket(bowlingJsonObject.optString("wickets", "") + getFormattedText(" W"));
                    scoreInfoBatEndorse.setMaidenOvers(bowlingJsonObject.optString("maidens", "0") + getFormattedText(" M"));
                    scoreInfoBatEndorse.setOnlyWickets(bowlingJsonObject.optString("wickets"));
                    setScoreInfoBowl1st(scoreInfoBatEndorse);
                }
            }
        }
        // Names are set last, the same as the three-argument form. playerName is filled and name
        // stays null.
        setTeamName(heroesJsonObject.optString("team_name"));
        setOppTeamName(heroesJsonObject.optString("opposition_team_name"));

        setPlayerName(heroesJsonObject.optString("player_name"));
        setPhoto(heroesJsonObject.optString("profile_photo"));
        setIsPlayerPro(heroesJsonObject.optInt("is_player_pro"));
    }

    /**
     * Minimal form that sets only id and profile name, enough for equals, hashCode and toString.
     */
    public Player(int playerId, String name) {
        setPkPlayerId(playerId);
        setName(name);
    }

    /**
     * Reads a user JSON that may use camelCase or snake_case keys. The first call sets one value,
     * and a following has() check replaces it with the alternate key. For example, pk_userID 7
     * together with player_id 9 leaves pkPlayerId at 9.
     */
    public Player(JSONObject objPlayer) {
        setPkPlayerId(objPlayer.optInt("pk_userID"));
        if (objPlayer.has("player_id")) {
            setPkPlayerId(objPlayer.optInt("player_id"));
        }

        setName(objPlayer.optString("name"));
        if (objPlayer.has("player_name")) {
            setName(objPlayer.optString("player_name"));
        }
        setCountryCode(objPlayer.optString("countryCode"));
        if (objPlayer.has("country_code")) {
            setCountryCode(objPlayer.optString("country_code"));
        }
        setMobile(objPlayer.optString("mobile"));
        setPlayerSkill(objPlayer.optString("playerSkill"));
        setPhoto(objPlayer.optString("profile_photo"));
        if (objPlayer.has("is_verified")) {
            setIsVerified(objPlayer.optInt("is_verified"));
        } else {
            setIsVerified(-1);
        }

        // Read without a has() guard, so a missing is_follow sets 0.
        setIsFollow(objPlayer.optInt("is_follow"));

        setFkCityId(objPlayer.optInt("city_id"));

        setBattingHand(objPlayer.optString("batting_hand"));

        setFkPlayingRoleId(objPlayer.optInt("playing_role_id"));
        setFkBowlingTypeId(objPlayer.optInt("bowling_type_id"));
        setIsPlayerPro(objPlayer.optInt("is_player_pro"));
        setFollowersCount(objPlayer.optInt("followers_count"));
        if (objPlayer.has("fk_countryID")) {
            setCountryId(objPlayer.optInt("fk_countryID"));
        } else {
            setCountryId(objPlayer.optInt("country_id"));
        }
        // Stores the JSON key named type as a string.
        setReactionType(objPlayer.optString("type"));
        if (objPlayer.has("playing_role")) {
            setPlayerSkill(objPlayer.optString("playing_role"));
        }
    }

    /**
     * Reads a user-table row at the cursor's current position, which must be a valid row. Every
     * UserMasterTable column used here must be in the projection, because getColumnIndex returns
     * -1 for a missing column. isPlaying adds the squad columns and sets isInSquad to 1.
     */
    public Player(Cursor cursor, boolean isPlaying) {

        setPkPlayerId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.pkUserIDColumn)));
        setFkUserTypeId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.fkUserTypeIDColumn)));
        setName(cursor.getString(cursor.getColumnIndex(UserMasterTable.nameColumn)));
        setEmail(cursor.getString(cursor.getColumnIndex(UserMasterTable.emailColumn)));
        setCountryCode(cursor.getString(cursor.getColumnIndex(UserMasterTable.countryCodeColumn)));
        setMobile(cursor.getString(cursor.getColumnIndex(UserMasterTable.mobileColumn)));
        setPassword(cursor.getString(cursor.getColumnIndex(UserMasterTable.passwordColumn)));
        setFacebookId(cursor.getString(cursor.getColumnIndex(UserMasterTable.facebookIDColumn)));
        setGoogleId(cursor.getString(cursor.getColumnIndex(UserMasterTable.googleIDColumn)));
        setPlayerSkill(cursor.getString(cursor.getColumnIndex(UserMasterTable.playerSkillColumn)));
        setFkBowlingTypeId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.fkBowlingTypeIDColumn)));
        setBattingHand(cursor.getString(cursor.getColumnIndex(UserMasterTable.battingHandColumn)));
        setPhoto(cursor.getString(cursor.getColumnIndex(UserMasterTable.photoColumn)));
        setDOB(cursor.getString(cursor.getColumnIndex(UserMasterTable.DOBColumn)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(UserMasterTable.createdDateColumn)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(UserMasterTable.modifiedDateColumn)));
        setFkCityId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.fkCityIDColumn)));
        setFkPlayingRoleId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.fkPlayingRoleIDColumn)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(UserMasterTable.isActiveColumn)));
        setIsVerified(cursor.getInt(cursor.getColumnIndex(UserMasterTable.isVerifiedColumn)));
        setFkPathId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.fkPathIDColumn)));
        setPhotoType(cursor.getString(cursor.getColumnIndex(UserMasterTable.photoTypeColumn)));
        if (isPlaying) {
            // A stored 1 becomes true. Any other value becomes false.
            setSubstitute(cursor.getInt(cursor.getColumnIndex(PlayingSquadTable.isSubstituteColumn)) == 1);
            setIsCaptain(cursor.getInt(cursor.getColumnIndex(PlayingSquadTable.isCaptainColumn)));
            setIsWicketKeeper(cursor.getInt(cursor.getColumnIndex(PlayingSquadTable.isWicketKeeperColumn)));
            setIsInSquad(1);
        }
        // Only the presence of the substitute column is checked, so a projection that has it must
        // also have the impact in and out columns.
        if (cursor.getColumnIndex(PlayingSquadTable.isImpactSubstituteColumn) >= 0) {
            setIsImpactSubstitute(cursor.getInt(cursor.getColumnIndex(PlayingSquadTable.isImpactSubstituteColumn)));
            setIsImpactPlayerIn(cursor.getInt(cursor.getColumnIndex(PlayingSquadTable.isImpactPlayerInColumn)));
            setIsImpactPlayerOut(cursor.getInt(cursor.getColumnIndex(PlayingSquadTable.isImpactPlayerOutColumn)));
        }
        setCountryId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.fkCountryIDColumn)));
        setPrimaryLoginType(cursor.getInt(cursor.getColumnIndex(UserMasterTable.isPrimaryLoginColumn)));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and adding or moving one on a
     * single side shifts every later read. Unwritten fields come back at their defaults, such as
     * the hero lists, ScoreInfo slots, cityName, rank and isBlock.
     */
    public Player(Parcel in) {
        id = in.readString();
        playerName = in.readString();
        playerImage = in.readInt();
        endorse = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads as true.
        selected = in.readByte() != 0;
        // Nested Parcelables need their class loader so the receiving process can rebuild the
        // right types.
        battingInfo = in.readParcelable(PlayerBattingInfo.class.getClassLoader());
        bowlingInfo = in.readParcelable(PlayerBowlingInfo.class.getClassLoader());
        displayBtnProfileDetails = in.readByte() != 0;
        isSubstitute = in.readByte() != 0;
        pkPlayerId = in.readInt();
        fkUserTypeId = in.readInt();
        fkBowlingTypeId = in.readInt();
        fkCityId = in.readInt();
        fkPlayingRoleId = in.readInt();
        isActive = in.readInt();
        isVerified = in.readInt();
        fkPathId = in.readInt();
        name = in.readString();
        email = in.readString();
        countryCode = in.readString();
        mobile = in.readString();
        password = in.readString();
        facebookId = in.readString();
        googleId = in.readString();
        playerSkill = in.readString();
        battingHand = in.readString();
        photo = in.readString();
        DOB = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        photoType = in.readString();
        type = in.readInt();
        isInSquad = in.readInt();
        isCaptain = in.readInt();
        isWicketKeeper = in.readInt();
        isSecured = in.readInt();
        teamName = in.readString();
        totalFour = in.readInt();
        totalSix = in.readInt();
        isFollow = in.readInt();
        totalBadgeValues = in.readInt();
        badgeIcon = in.readString();
        oppTeamName = in.readString();
        tournamentName = in.readString();
        resHeroIcon = in.readInt();
        teamId = in.readInt();
        isPlayerPro = in.readInt();
        matches = in.readInt();
        runs = in.readInt();
        wickets = in.readInt();
        followersCount = in.readInt();
        countryId = in.readInt();
        userRegistrationId = in.readLong();
        registrationId = in.readString();
        schoolId = in.readInt();
        nationalId = in.readInt();
        tournamentAwardMappingId = in.readInt();
        tournamentAwardId = in.readInt();
        awardType = in.readString();
        awardText = in.readString();
        isTournamentAward = in.readInt();
        // readValue pairs with writeValue, which tags the type and allows a null Uri.
        imageUri = (Uri) in.readValue(Uri.class.getClassLoader());
        cardTitle = in.readString();
        reactionType = in.readString();
        MVPScore = in.readString();
        matchTotalOver = in.readString();
        primaryLoginType = in.readInt();
        isPlayedLastMatch = in.readInt();
        isRecentlyAdded = in.readInt();
        isImpactSubstitute = in.readInt();
        isImpactPlayerIn = in.readInt();
        isImpactPlayerOut = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same field sequence the Parcel constructor reads, with booleans as 1 or 0 bytes.
     * The long registration id uses writeLong to match readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(playerName);
        dest.writeInt(playerImage);
        dest.writeInt(endorse);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(battingInfo, flags);
        dest.writeParcelable(bowlingInfo, flags);
        dest.writeByte((byte) (displayBtnProfileDetails ? 1 : 0));
        dest.writeByte((byte) (isSubstitute ? 1 : 0));
        dest.writeInt(pkPlayerId);
        dest.writeInt(fkUserTypeId);
        dest.writeInt(fkBowlingTypeId);
        dest.writeInt(fkCityId);
        dest.writeInt(fkPlayingRoleId);
        dest.writeInt(isActive);
        dest.writeInt(isVerified);
        dest.writeInt(fkPathId);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(countryCode);
        dest.writeString(mobile);
        dest.writeString(password);
        dest.writeString(facebookId);
        dest.writeString(googleId);
        dest.writeString(playerSkill);
        dest.writeString(battingHand);
        dest.writeString(photo);
        dest.writeString(DOB);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(photoType);
        dest.writeInt(type);
        dest.writeInt(isInSquad);
        dest.writeInt(isCaptain);
        dest.writeInt(isWicketKeeper);
        dest.writeInt(isSecured);
        dest.writeString(teamName);
        dest.writeInt(totalFour);
        dest.writeInt(totalSix);
        dest.writeInt(isFollow);
        dest.writeInt(totalBadgeValues);
        dest.writeString(badgeIcon);
        dest.writeString(oppTeamName);
        dest.writeString(tournamentName);
        dest.writeInt(resHeroIcon);
        dest.writeInt(teamId);
        dest.writeInt(isPlayerPro);
        dest.writeInt(matches);
        dest.writeInt(runs);
        dest.writeInt(wickets);
        dest.writeInt(followersCount);
        dest.writeInt(countryId);
        dest.writeLong(userRegistrationId);
        dest.writeString(registrationId);
        dest.writeInt(schoolId);
        dest.writeInt(nationalId);
        dest.writeInt(tournamentAwardMappingId);
        dest.writeInt(tournamentAwardId);
        dest.writeString(awardType);
        dest.writeString(awardText);
        dest.writeInt(isTournamentAward);
        dest.writeValue(imageUri);
        dest.writeString(cardTitle);
        dest.writeString(reactionType);
        dest.writeString(MVPScore);
        dest.writeString(matchTotalOver);
        dest.writeInt(primaryLoginType);
        dest.writeInt(isPlayedLastMatch);
        dest.writeInt(isRecentlyAdded);
        dest.writeInt(isImpactSubstitute);
        dest.writeInt(isImpactPlayerIn);
        dest.writeInt(isImpactPlayerOut);
    }

    /**
     * Required by Parcelable. Both methods delegate to the Parcel constructor or to a plain array
     * allocation.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(int playerImage) {
        this.playerImage = playerImage;
    }

    public int getEndorse() {
        return endorse;
    }

    public void setEndorse(int endorse) {
        this.endorse = endorse;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PlayerBattingInfo getBattingInfo() {
        return battingInfo;
    }

    public void setBattingInfo(PlayerBattingInfo battingInfo) {
        this.battingInfo = battingInfo;
    }

    public PlayerBowlingInfo getBowlingInfo() {
        return bowlingInfo;
    }

    public void setBowlingInfo(PlayerBowlingInfo bowlingInfo) {
        this.bowlingInfo = bowlingInfo;
    }

    public String getHeroesType() {
        return heroesType;
    }

    public void setHeroesType(String heroesType) {
        this.heroesType = heroesType;
    }

    public boolean isDisplayBtnProfileDetails() {
        return displayBtnProfileDetails;
    }

    public void setDisplayBtnProfileDetails(boolean displayBtnProfileDetails) {
        this.displayBtnProfileDetails = displayBtnProfileDetails;
    }


    /**
     * Null unless the three-argument hero constructor or the setter supplied a list.
     */
    public ArrayList<ScoreInfo> getHeroesBattingInfo() {
        return heroesBattingInfo;
    }

    public void setHeroesBattingInfo(ArrayList<ScoreInfo> heroesBattingInfo) {
        this.heroesBattingInfo = heroesBattingInfo;
    }

    public ArrayList<ScoreInfo> getHeroesBowlingInfo() {
        return heroesBowlingInfo;
    }

    public void setHeroesBowlingInfo(ArrayList<ScoreInfo> heroesBowlingInfo) {
        this.heroesBowlingInfo = heroesBowlingInfo;
    }

    /**
     * Null when the source had no batting figures for the chosen layout.
     */
    public ScoreInfo getScoreInfoBat1st() {
        return scoreInfoBat1st;
    }

    public void setScoreInfoBat1st(ScoreInfo scoreInfoBat1st) {
        this.scoreInfoBat1st = scoreInfoBat1st;
    }

    public ScoreInfo getScoreInfoBat2nd() {
        return scoreInfoBat2nd;
    }

    public void setScoreInfoBat2nd(ScoreInfo scoreInfoBat2nd) {
        this.scoreInfoBat2nd = scoreInfoBat2nd;
    }

    public ScoreInfo getScoreInfoBowl1st() {
        return scoreInfoBowl1st;
    }

    public void setScoreInfoBowl1st(ScoreInfo scoreInfoBowl1st) {
        this.scoreInfoBowl1st = scoreInfoBowl1st;
    }

    public ScoreInfo getScoreInfoBowl2nd() {
        return scoreInfoBowl2nd;
    }

    public void setScoreInfoBowl2nd(ScoreInfo scoreInfoBowl2nd) {
        this.scoreInfoBowl2nd = scoreInfoBowl2nd;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    public ScoreInfo getScoreInfoField() {
        return scoreInfoField;
    }

    public void setScoreInfoField(ScoreInfo scoreInfoField) {
        this.scoreInfoField = scoreInfoField;
    }

    public boolean isSubstitute() {
        return isSubstitute;
    }

    public void setSubstitute(boolean substitute) {
        isSubstitute = substitute;
    }

    public int getPkPlayerId() {
        return pkPlayerId;
    }

    public void setPkPlayerId(int pkPlayerId) {
        this.pkPlayerId = pkPlayerId;
    }

    public int getFkUserTypeId() {
        return fkUserTypeId;
    }

    public void setFkUserTypeId(int fkUserTypeId) {
        this.fkUserTypeId = fkUserTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public int getFkBowlingTypeId() {
        return fkBowlingTypeId;
    }

    public void setFkBowlingTypeId(int fkBowlingTypeId) {
        this.fkBowlingTypeId = fkBowlingTypeId;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public int getFkPlayingRoleId() {
        return fkPlayingRoleId;
    }

    public void setFkPlayingRoleId(int fkPlayingRoleId) {
        this.fkPlayingRoleId = fkPlayingRoleId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getFkPathId() {
        return fkPathId;
    }

    public void setFkPathId(int fkPathId) {
        this.fkPathId = fkPathId;
    }

    /**
     * Can return -1 when a JSON profile lacked is_verified.
     */
    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    /**
     * Holds endorse_type or the stat-card counter, depending on which hero constructor ran.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsInSquad() {
        return isInSquad;
    }

    public void setIsInSquad(int isInSquad) {
        this.isInSquad = isInSquad;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getIsWicketKeeper() {
        return isWicketKeeper;
    }

    public void setIsWicketKeeper(int isWicketKeeper) {
        this.isWicketKeeper = isWicketKeeper;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTotalFour() {
        return totalFour;
    }

    public void setTotalFour(int totalFour) {
        this.totalFour = totalFour;
    }

    public int getTotalSix() {
        return totalSix;
    }

    public void setTotalSix(int totalSix) {
        this.totalSix = totalSix;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public int getTotalBadgeValues() {
        return totalBadgeValues;
    }

    public void setTotalBadgeValues(int totalBadgeValues) {
        this.totalBadgeValues = totalBadgeValues;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getStatsBgColor() {
        return statsBgColor;
    }

    public void setStatsBgColor(String statsBgColor) {
        this.statsBgColor = statsBgColor;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getResHeroIcon() {
        return resHeroIcon;
    }

    public void setResHeroIcon(int resHeroIcon) {
        this.resHeroIcon = resHeroIcon;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getOppTeamName() {
        return oppTeamName;
    }

    public void setOppTeamName(String oppTeamName) {
        this.oppTeamName = oppTeamName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getIsSecured() {
        return isSecured;
    }

    public void setIsSecured(int isSecured) {
        this.isSecured = isSecured;
    }

    public int getMatches() {
        return matches;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public long getUserRegistrationId() {
        return userRegistrationId;
    }

    public void setUserRegistrationId(long userRegistrationId) {
        this.userRegistrationId = userRegistrationId;
    }

    /**
     * Registration and id flags filled only by the boolean JSON constructor, and carried across a
     * parcel.
     */
    private long userRegistrationId;
    private String registrationId;
    private int schoolId;
    private int nationalId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getNationalId() {
        return nationalId;
    }

    public void setNationalId(int nationalId) {
        this.nationalId = nationalId;
    }

    public int getTournamentAwardMappingId() {
        return tournamentAwardMappingId;
    }

    public void setTournamentAwardMappingId(int tournamentAwardMappingId) {
        this.tournamentAwardMappingId = tournamentAwardMappingId;
    }

    /**
     * Read during hero construction to pick the award layout, so it must be set before those
     * branches.
     */
    public int getTournamentAwardId() {
        return tournamentAwardId;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardText() {
        return awardText;
    }

    public void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    public void setTournamentAwardId(int tournamentAwardId) {
        this.tournamentAwardId = tournamentAwardId;
    }

    public int getIsTournamentAward() {
        return isTournamentAward;
    }

    public void setIsTournamentAward(int isTournamentAward) {
        this.isTournamentAward = isTournamentAward;
    }

    /**
     * Overwrites only badge leaderboard fields on an existing object. Unlike the fours and sixes
     * loaders, it has no null check on its argument.
     */
    public void setBadgesLeaderboardData(JSONObject objPlayer) {
        setPkPlayerId(objPlayer.optInt("player_id"));
        setPhoto(objPlayer.optString("profile_photo"));
        setName(objPlayer.optString("player_name"));
        setTotalBadgeValues(objPlayer.optInt("total_value"));
        setBadgeIcon(objPlayer.optString("icon"));
        setIsPlayerPro(objPlayer.optInt("is_player_pro", 0));
    }

    /**
     * A null argument leaves the object unchanged. Otherwise the identity, team and fours count
     * are overwritten.
     */
    public void setFoursLeaderboardData(JSONObject objPlayer) {
        if (objPlayer != null) {
            setPkPlayerId(objPlayer.optInt("player_id"));
            setPhoto(objPlayer.optString("profile_photo"));
            setName(objPlayer.optString("player_name"));
            setTeamName(objPlayer.optString("team_name"));
            setTotalFour(objPlayer.optInt("total_four"));
            setIsPlayerPro(objPlayer.optInt("is_player_pro", 0));
        }
    }

    /**
     * Sets identity and team fields only and keeps any counts already stored.
     */
    public void setLastBoundary(JSONObject objPlayer) {
        setPkPlayerId(objPlayer.optInt("player_id"));
        setPhoto(objPlayer.optString("profile_photo"));
        setName(objPlayer.optString("player_name"));
        setTeamName(objPlayer.optString("team_name"));
        setIsPlayerPro(objPlayer.optInt("is_player_pro", 0));
    }

    /**
     * A null argument leaves the object unchanged, the same as the fours loader.
     */
    public void setSixLeaderboardData(JSONObject objPlayer) {
        if (objPlayer != null) {
            setPkPlayerId(objPlayer.optInt("player_id"));
            setPhoto(objPlayer.optString("profile_photo"));
            setName(objPlayer.optString("player_name"));
            setTeamName(objPlayer.optString("team_name"));
            setTotalSix(objPlayer.optInt("total_six"));
            setIsPlayerPro(objPlayer.optInt("is_player_pro", 0));
        }
    }

    /**
     * Only an is_substitute of 1 becomes true. Missing int keys give 0, and missing category keys
     * give empty strings.
     */
    public void setSquadData(JSONObject objPlayer) {
        setPkPlayerId(objPlayer.optInt("player_id"));
        setPhoto(objPlayer.optString("profile_photo"));
        setName(objPlayer.optString("player_name"));
        setIsInSquad(objPlayer.optInt("is_playing_squad"));
        setIsCaptain(objPlayer.optInt("is_captain"));
        setIsWicketKeeper(objPlayer.optInt("is_wicketkeeper"));
        setSubstitute(objPlayer.optInt("is_substitute") == 1);
        setIsPlayerPro(objPlayer.optInt("is_player_pro", 0));
        setAssociationTag(objPlayer.optString("association_tag"));
        setIsFollow(objPlayer.optInt("is_follow"));
        setBatterCategory(objPlayer.optString("batter_category"));
        setBatterCategoryInfo(objPlayer.optString("batter_category_info"));

        setBowlerCategory(objPlayer.optString("bowler_category"));
        setBowlerCategoryInfo(objPlayer.optString("bowler_category_info"));

        setIsImpactSubstitute(objPlayer.optInt("is_impact_substitute"));
        setIsImpactPlayerIn(objPlayer.optInt("is_impact_player_in"));
        setIsImpactPlayerOut(objPlayer.optInt("is_impact_player_out"));
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public int getIsEndorsed() {
        return isEndorsed;
    }

    public void setIsEndorsed(int isEndorsed) {
        this.isEndorsed = isEndorsed;
    }

    public String getMVPScore() {
        return MVPScore;
    }

    public void setMVPScore(String MVPScore) {
        this.MVPScore = MVPScore;
    }

    /**
     * Package-private field that getImageUri and setImageUri reach and that travels through the
     * parcel as a value.
     */
    Uri imageUri;

    public String getMatchTotalOver() {
        return matchTotalOver;
    }

    public void setMatchTotalOver(String matchTotalOver) {
        this.matchTotalOver = matchTotalOver;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public int getPrimaryLoginType() {
        return primaryLoginType;
    }

    public void setPrimaryLoginType(int primaryLoginType) {
        this.primaryLoginType = primaryLoginType;
    }

    public int getIsPlayedLastMatch() {
        return isPlayedLastMatch;
    }

    public void setIsPlayedLastMatch(int isPlayedLastMatch) {
        this.isPlayedLastMatch = isPlayedLastMatch;
    }

    public String getBatterCategory() {
        return batterCategory;
    }

    public void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public String getBowlerCategory() {
        return bowlerCategory;
    }

    public void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
    }

    public int getIsRecentlyAdded() {
        return isRecentlyAdded;
    }

    public void setIsRecentlyAdded(int isRecentlyAdded) {
        this.isRecentlyAdded = isRecentlyAdded;
    }

    public int getIsImpactSubstitute() {
        return isImpactSubstitute;
    }

    public void setIsImpactSubstitute(int isImpactSubstitute) {
        this.isImpactSubstitute = isImpactSubstitute;
    }

    public int getIsImpactPlayerIn() {
        return isImpactPlayerIn;
    }

    public void setIsImpactPlayerIn(int isImpactPlayerIn) {
        this.isImpactPlayerIn = isImpactPlayerIn;
    }

    public int getIsImpactPlayerOut() {
        return isImpactPlayerOut;
    }

    public void setIsImpactPlayerOut(int isImpactPlayerOut) {
        this.isImpactPlayerOut = isImpactPlayerOut;
    }

    /**
     * Wraps the label in small HTML tags. For example, " R" becomes the same text inside an
     * opening and a closing small tag, and that result is appended to a figure such as "250".
     */
    public String getFormattedText(String text) {
        return "<small>" + text + "</small>";
    }

    /**
     * Returns name, not playerName. Objects built only with playerName, such as hero and award
     * cards, return null here.
     */
    @Override
    public String toString() {
        return getName();
    }
}

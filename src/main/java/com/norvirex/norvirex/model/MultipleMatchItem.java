/*
 * Describes one match card from a server list, filled either by Gson through the annotated keys or
 * by the JSONObject constructor, which reads the same keys by hand. The two routes differ: the
 * constructor gives an empty string, 0 or an empty list for a missing key, while Gson leaves
 * fields null or 0, and only Gson fills sponsor. After the object is built, only type and sponsor
 * can be changed. parseInnings turns each innings array into MatchInning objects.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of MultipleMatchItem, filled by Gson from the server JSON (snake_case keys).
 */
public class MultipleMatchItem {
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("match_start_time")
    private String matchStartTime;
    @Expose
    @SerializedName("team_a")
    private String teamA;
    @Expose
    @SerializedName("team_b")
    private String teamB;
    @Expose
    @SerializedName("overs")
    private int overs;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    @Expose
    @SerializedName("tournament_round_name")
    private String tournamentRoundName;
    @Expose
    @SerializedName("ground_name")
    private String groundName;
    @Expose
    @SerializedName("current_inning")
    private int currentInning;
    @Expose
    @SerializedName("tournament_id")
    private int tournamentId;
    @Expose
    @SerializedName("tournament_round_id")
    private int tournamentRoundId;
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * Not read by the JSONObject constructor, so on that route it stays null until setSponsor is
     * called; Gson fills it from the "sponsor" object.
     */
    @Expose
    @SerializedName("sponsor")
    private SponsorPromotion sponsor;
    @Expose
    @SerializedName("match_summary")
    private String matchSummary;
    @Expose
    @SerializedName("match_event")
    private String matchEvent;
    @Expose
    @SerializedName("followee_name")
    private String followeeName;
    @Expose
    @SerializedName("match_category_name")
    private String matchCategoryName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("is_in_review")
    private int isInReview;
    @Expose
    @SerializedName("is_resumeble")
    private int isResumeble;
    @Expose
    @SerializedName("is_watch_live")
    private int isWatchLive;
    @Expose
    @SerializedName("match_event_type")
    private String matchEventType;
    @Expose
    @SerializedName("match_inning")
    private int matchInning;
    @Expose
    @SerializedName("match_type")
    private String matchType;
    @Expose
    @SerializedName("team_a_summary")
    private String teamASummary;
    /**
     * Through Gson an absent array leaves this null; through the JSONObject constructor it is an
     * empty list.
     */
    @Expose
    @SerializedName("team_a_innings")
    private List<MatchInning> teamAInnings;
    @Expose
    @SerializedName("team_b_summary")
    private String teamBSummary;
    @Expose
    @SerializedName("team_b_innings")
    private List<MatchInning> teamBInnings;
    @Expose
    @SerializedName("winning_team")
    private String winningTeam;
    @Expose
    @SerializedName("is_home_team_a")
    private int isHomeTeamA;
    @Expose
    @SerializedName("is_home_team_b")
    private int isHomeTeamB;
    @Expose
    @SerializedName("team_a_id")
    private int teamAId;
    @Expose
    @SerializedName("team_b_id")
    private int teamBId;
    @Expose
    @SerializedName("match_result")
    private String matchResult;
    @Expose
    @SerializedName("winby")
    private String winby;
    @Expose
    @SerializedName("bat_first_team_id")
    private int batFirstTeamId;
    @Expose
    @SerializedName("team_a_logo")
    private String teamALogo;
    @Expose
    @SerializedName("team_b_logo")
    private String teamBLogo;

    /**
     * Gson can use this constructor to create the instance before setting fields, and with it the
     * lists start as null.
     */
    public MultipleMatchItem() {
    }

    public MultipleMatchItem(JSONObject json) {
        // Each opt call falls back to 0 or an empty string when the key is missing, and optInt
        // also accepts a numeric string such as "12".
        matchId = json.optInt("match_id");
        matchStartTime = json.optString("match_start_time");
        teamA = json.optString("team_a");
        teamB = json.optString("team_b");
        overs = json.optInt("overs");
        tournamentName = json.optString("tournament_name");
        tournamentRoundName = json.optString("tournament_round_name");
        groundName = json.optString("ground_name");
        currentInning = json.optInt("current_inning");
        tournamentId = json.optInt("tournament_id");
        tournamentRoundId = json.optInt("tournament_round_id");
        type = json.optInt("type");
        matchSummary = json.optString("match_summary");
        matchEvent = json.optString("match_event");
        followeeName = json.optString("followee_name");
        matchCategoryName = json.optString("match_category_name");
        cityName = json.optString("city_name");
        isInReview = json.optInt("is_in_review");
        isResumeble = json.optInt("is_resumeble");
        isWatchLive = json.optInt("is_watch_live");
        matchEventType = json.optString("match_event_type");
        matchInning = json.optInt("match_inning");
        matchType = json.optString("match_type");
        teamASummary = json.optString("team_a_summary");
        // Both innings lists come from parseInnings, so on this route they are never null.
        teamAInnings = parseInnings(json, "team_a_innings");
        teamBSummary = json.optString("team_b_summary");
        teamBInnings = parseInnings(json, "team_b_innings");
        winningTeam = json.optString("winning_team");
        isHomeTeamA = json.optInt("is_home_team_a");
        isHomeTeamB = json.optInt("is_home_team_b");
        teamAId = json.optInt("team_a_id");
        teamBId = json.optInt("team_b_id");
        matchResult = json.optString("match_result");
        winby = json.optString("winby");
        batFirstTeamId = json.optInt("bat_first_team_id");
        teamALogo = json.optString("team_a_logo");
        teamBLogo = json.optString("team_b_logo");
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public int getOvers() {
        return overs;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentRoundName() {
        return tournamentRoundName;
    }

    public String getGroundName() {
        return groundName;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getTournamentRoundId() {
        return tournamentRoundId;
    }

    public int getType() {
        return type;
    }

    public SponsorPromotion getSponsor() {
        return sponsor;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public String getMatchEvent() {
        return matchEvent;
    }

    public String getFolloweeName() {
        return followeeName;
    }

    public String getMatchCategoryName() {
        return matchCategoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getIsInReview() {
        return isInReview;
    }

    public int getIsResumeble() {
        return isResumeble;
    }

    public int getIsWatchLive() {
        return isWatchLive;
    }

    public String getMatchEventType() {
        return matchEventType;
    }

    public int getMatchInning() {
        return matchInning;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTeamASummary() {
        return teamASummary;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show in this object.
     */
    public List<MatchInning> getTeamAInnings() {
        return teamAInnings;
    }

    public String getTeamBSummary() {
        return teamBSummary;
    }

    public List<MatchInning> getTeamBInnings() {
        return teamBInnings;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public int getIsHomeTeamA() {
        return isHomeTeamA;
    }

    public int getIsHomeTeamB() {
        return isHomeTeamB;
    }

    /**
     * Overwrites the value read from the "type" key; the separate "match_type" key is kept in
     * matchType.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The only way to give sponsor a value when the object came from the JSONObject constructor.
     */
    public void setSponsor(SponsorPromotion sponsor) {
        this.sponsor = sponsor;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public String getWinby() {
        return winby;
    }

    public int getBatFirstTeamId() {
        return batFirstTeamId;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    /**
     * Returns a new list on each call, empty when the key is missing or its value is not an array.
     * Elements are read with optJSONObject, so an element that is not an object reaches
     * MatchInning as null.
     */
    private static List<MatchInning> parseInnings(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        List<MatchInning> innings = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                innings.add(new MatchInning(array.optJSONObject(i)));
            }
        }
        // Entries follow the array order, so innings keep the order the server sent.
        return innings;
    }
}

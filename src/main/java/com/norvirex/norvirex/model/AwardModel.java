/*
 * An award given to a player, read by Gson, with the player, team, match or tournament it belongs
 * to, ready-made summary text and its endorsement state. All fields are read-only except
 * isEndorsed and endorseCount, which have setters so they can change after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AwardModel, filled by Gson from the server JSON (snake_case keys).
 */
public class AwardModel {
    @Expose
    @SerializedName("award_name")
    private String awardName;
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("from_date")
    private String fromDate;
    @Expose
    @SerializedName("to_date")
    private String toDate;
    /**
     * A number as received, not a boolean; it and isEndorsed stay 0 when their keys are absent.
     */
    @Expose
    @SerializedName("is_tournament_award")
    private int isTournamentAward;
    @Expose
    @SerializedName("stats")
    private String stats;
    /**
     * Summaries arrive as finished text and are not built here.
     */
    @Expose
    @SerializedName("bat_tournament_summary")
    private String batTournamentSummary;
    @Expose
    @SerializedName("bowl_tournament_summary")
    private String bowlTournamentSummary;
    @Expose
    @SerializedName("field_tournament_summary")
    private String fieldTournamentSummary;
    /**
     * Colour and icon are kept as received text; nothing here checks their format.
     */
    @Expose
    @SerializedName("title_color")
    private String titleColor;
    @Expose
    @SerializedName("mobile_icon")
    private String mobileIcon;
    @Expose
    @SerializedName("opp_team_name")
    private String oppTeamName;
    /**
     * Date and time together as one text value, not parsed.
     */
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("bat_summary")
    private String batSummary;
    @Expose
    @SerializedName("bowl_summary")
    private String bowlSummary;
    @Expose
    @SerializedName("is_endorsed")
    private int isEndorsed;
    /**
     * matchId and tournamentId stay 0 when their keys are absent.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("tournament_id")
    private int tournamentId;
    @Expose
    @SerializedName("endorse_count")
    private int endorseCount;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;

    public AwardModel() {
    }

    public String getAwardName() {
        return awardName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public int getIsTournamentAward() {
        return isTournamentAward;
    }

    public String getStats() {
        return stats;
    }

    public String getBatTournamentSummary() {
        return batTournamentSummary;
    }

    public String getBowlTournamentSummary() {
        return bowlTournamentSummary;
    }

    public String getFieldTournamentSummary() {
        return fieldTournamentSummary;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getMobileIcon() {
        return mobileIcon;
    }

    public String getOppTeamName() {
        return oppTeamName;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public String getBatSummary() {
        return batSummary;
    }

    public String getBowlSummary() {
        return bowlSummary;
    }

    public int getIsEndorsed() {
        return isEndorsed;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getEndorseCount() {
        return endorseCount;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    /**
     * With setIsEndorsed, this is the only way to change a parsed award. The two setters are
     * independent, so a caller changing the endorsement must keep the count in step itself.
     */
    public void setEndorseCount(int endorseCount) {
        this.endorseCount = endorseCount;
    }

    public void setIsEndorsed(int isEndorsed) {
        this.isEndorsed = isEndorsed;
    }
}

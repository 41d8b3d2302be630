/*
 * Holds one row of a highlights list and serves as an item of the com.chad.library multi-item
 * adapter. getItemType returns itemTypeId, which chooses the row's layout. A single class carries
 * the fields of every highlight kind: batter, bowler, pair of players, team and fastest-score
 * ranges. Gson fills the ones present in each row and leaves the rest at null or 0. itemTypeId is
 * not read from JSON, so it has to be set after parsing.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of HighlightsPlayerData, filled by Gson from the server JSON (snake_case keys).
 */
public class HighlightsPlayerData implements MultiItemEntity {
    /** Item types of the highlights list, one a highlight group type. */
    public static final int TYPE_BATTING = 1;
    public static final int TYPE_BOWLING = 2;
    public static final int TYPE_DUO = 3;
    public static final int TYPE_FASTEST_FIFTY = 4;
    public static final int TYPE_FASTEST_CENTURY = 5;
    public static final int TYPE_TEAM_FASTEST_FIFTY = 6;
    public static final int TYPE_TEAM_FASTEST_CENTURY = 7;
    public static final int TYPE_MOST_RUNS_GIVEN = 8;
    public static final int TYPE_MOST_RUNS_SCORED = 9;
    public static final int TYPE_TEAM_MOST_RUNS_SCORED = 10;

    private int itemTypeId;

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    /**
     * The adapter calls this to pick a view type. Only itemTypeId counts here, so changing
     * itemTypeName does not change the layout.
     */
    @Override
    public int getItemType() {
        return itemTypeId;
    }
    /**
     * These are public ints with no accessors and default to 0 when their key is missing, unlike
     * isPlayerPro, which is a private Integer.
     */
    @Expose
    @SerializedName("is_player_a_pro")
    public int isPlayerAPro;
    @Expose
    @SerializedName("is_player_b_pro")
    public int isPlayerBPro;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    /**
     * An Integer, so a missing key leaves it null. Unboxing getIsPlayerPro() into an int then
     * throws a NullPointerException.
     */
    @Expose
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;
    /**
     * Used for team rows, where name and profilePhoto may be empty.
     */
    @Expose
    @SerializedName("logo")
    private String logo;
    /**
     * The player A and player B fields describe the two batters of a pair; in single-player rows
     * they stay null.
     */
    @Expose
    @SerializedName("player_a_name")
    private String playerAName;
    @Expose
    @SerializedName("player_b_name")
    private String playerBName;
    @Expose
    @SerializedName("player_a_profile_photo")
    private String playerAProfilePhoto;
    @Expose
    @SerializedName("player_b_profile_photo")
    private String playerBProfilePhoto;
    /**
     * Counted as ints, so missing keys read as 0. The strike rate is not worked out from these two
     * but comes as text in sr.
     */
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("balls")
    private int balls;
    /**
     * The runs of each pair member are text while their balls are ints, so adding runs or dividing
     * by balls needs a parse step.
     */
    @Expose
    @SerializedName("player_a_runs")
    private String playerARuns;
    @Expose
    @SerializedName("player_a_balls")
    private int playerABalls;
    @Expose
    @SerializedName("player_b_runs")
    private String playerBRuns;
    @Expose
    @SerializedName("player_b_balls")
    private int playerBBalls;
    /**
     * Team A and team B names are filled for rows that set two teams against each other.
     */
    @Expose
    @SerializedName("team_a_name")
    private String teamAName;
    @Expose
    @SerializedName("team_b_name")
    private String teamBName;
    /**
     * The overs are kept as the server's text.
     */
    @Expose
    @SerializedName("match_over")
    private String matchOver;
    /**
     * from_over and to_over mark the span of overs for the fastest-score rows and stay as text.
     */
    @Expose
    @SerializedName("from_over")
    private String fromOver;
    @Expose
    @SerializedName("to_over")
    private String toOver;
    /**
     * from_run and to_run give the run range covered over that span, as text.
     */
    @Expose
    @SerializedName("from_run")
    private String fromRun;
    @Expose
    @SerializedName("to_run")
    private String toRun;
    /**
     * Text naming the wicket a partnership was for; null in other rows.
     */
    @Expose
    @SerializedName("for_wicket")
    private String forWicket;
    @Expose
    @SerializedName("fours")
    private int fours;
    @Expose
    @SerializedName("sixes")
    private int sixes;
    /**
     * Kept as the server's text and never recomputed from runs and balls, so it can disagree with
     * them if the server sends it that way.
     */
    @Expose
    @SerializedName("sr")
    private String sr;
    /**
     * The bowler figures follow: overs and economy as text, maidens, wickets and extras as ints
     * defaulting to 0.
     */
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("maidens")
    private int maidens;
    @Expose
    @SerializedName("wickets")
    private int wickets;
    @Expose
    @SerializedName("economy")
    private String economy;
    @Expose
    @SerializedName("extras")
    private int extras;
    /**
     * These are the row's own title and note, separate from the group's title and extraNote in
     * HighlightsData.
     */
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("extra_note")
    private String extraNote;
    /**
     * The style fields are kept as the server's text with no mapping to constants.
     */
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("scoring_region")
    private String scoringRegion;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    @Expose
    @SerializedName("wicket_type")
    private String wicketType;
    /**
     * Text only, and unrelated to itemTypeId; nothing here converts one into the other.
     */
    @Expose
    @SerializedName("item_type_name")
    private String itemTypeName;
    /**
     * Missing ids read as 0, which cannot be told apart from a real id of 0.
     */
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("match_id")
    private int matchId;
    /**
     * Missing inning keys read as 0.
     */
    @Expose
    @SerializedName("inning")
    private int inning;

    /**
     * Gson uses this constructor, so every field not in the JSON keeps its Java default.
     */
    public HighlightsPlayerData() {
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(Integer isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPlayerAName() {
        return playerAName;
    }

    public void setPlayerAName(String playerAName) {
        this.playerAName = playerAName;
    }

    public String getPlayerBName() {
        return playerBName;
    }

    public void setPlayerBName(String playerBName) {
        this.playerBName = playerBName;
    }

    public String getPlayerAProfilePhoto() {
        return playerAProfilePhoto;
    }

    public void setPlayerAProfilePhoto(String playerAProfilePhoto) {
        this.playerAProfilePhoto = playerAProfilePhoto;
    }

    public String getPlayerBProfilePhoto() {
        return playerBProfilePhoto;
    }

    public void setPlayerBProfilePhoto(String playerBProfilePhoto) {
        this.playerBProfilePhoto = playerBProfilePhoto;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(String playerARuns) {
        this.playerARuns = playerARuns;
    }

    public int getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(int playerABalls) {
        this.playerABalls = playerABalls;
    }

    public String getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(String playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public int getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(int playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getMatchOver() {
        return matchOver;
    }

    public void setMatchOver(String matchOver) {
        this.matchOver = matchOver;
    }

    public String getFromOver() {
        return fromOver;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public String getToOver() {
        return toOver;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

    public String getFromRun() {
        return fromRun;
    }

    public void setFromRun(String fromRun) {
        this.fromRun = fromRun;
    }

    public String getToRun() {
        return toRun;
    }

    public void setToRun(String toRun) {
        this.toRun = toRun;
    }

    public String getForWicket() {
        return forWicket;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixes() {
        return sixes;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getMaidens() {
        return maidens;
    }

    public void setMaidens(int maidens) {
        this.maidens = maidens;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public int getExtras() {
        return extras;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getScoringRegion() {
        return scoringRegion;
    }

    public void setScoringRegion(String scoringRegion) {
        this.scoringRegion = scoringRegion;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getWicketType() {
        return wicketType;
    }

    public void setWicketType(String wicketType) {
        this.wicketType = wicketType;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }
}

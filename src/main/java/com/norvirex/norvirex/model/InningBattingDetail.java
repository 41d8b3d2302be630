/*
 * Two constructors fill the same fields from different sources. One reads a database cursor
 * through CursorReader, with columns named by the table classes. The other reads an org.json
 * object using opt calls that fall back to defaults. Both work out a strike rate when no usable
 * one is given. Everything stays changeable through setters afterward.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import app.database.BattingInfoTable;
import app.database.CursorReader;
import app.database.DismissTypeTable;
import app.database.UserMasterTable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One batter's line of an inning's scorecard: runs, balls, boundaries, strike rate, minutes and
 * how out. Built from the local batting rows (joined with the player and the dismissal type) or
 * from the server scorecard JSON, like InningBowlingDetail for the bowlers.
 */
public class InningBattingDetail {

    /**
     * The two constructors fill different subsets. The cursor sets matchId and teamId but leaves
     * howManyTimeOut, the impact flags and the video list unset. The JSON path sets those but
     * leaves matchId and teamId at 0.
     */
    private int plyearId, matchId, teamId, inning, totalRun, totalBall, fourRun, sixRun, minutes, pair, bonusRuns;
    private String playerName, outType, howManyTimeOut;
    /**
     * Runs per 100 balls faced, stored as a float.
     */
    private float strick;
    /**
     * Starts as an empty list, so the getter returns an empty list rather than null on the cursor
     * path or when the JSON has no videos.
     */
    private ArrayList<CommentaryModel> chHighLightVideos = new ArrayList<>();
    private int impactPlayerIn;
    private int impactPlayerOut;

    /**
     * Leaves every number at 0 and every string null, outType included; only the video list is
     * non-null.
     */
    public InningBattingDetail() {
    }

    /**
     * A row of tbl_MatchPlayerBat joined with the player (name) and the dismissal type (type); a
     * batter with no dismissal type is not out.
     */
    public InningBattingDetail(Cursor cursor) {
        setMatchId(CursorReader.getInt(cursor, BattingInfoTable.fkMatchIDColumn));
        setTeamId(CursorReader.getInt(cursor, BattingInfoTable.fkTeamIDColumn));
        setPlyearId(CursorReader.getInt(cursor, BattingInfoTable.fkPlayerIDColumn));
        setPlayerName(CursorReader.getString(cursor, UserMasterTable.nameColumn));
        setInning(CursorReader.getInt(cursor, BattingInfoTable.inningColumn));
        setTotalRun(CursorReader.getInt(cursor, BattingInfoTable.runScoredColumn));
        setTotalBall(CursorReader.getInt(cursor, BattingInfoTable.ballFacedColumn));
        setFourRun(CursorReader.getInt(cursor, BattingInfoTable.foursColumn));
        setSixRun(CursorReader.getInt(cursor, BattingInfoTable.sixesColumn));
        setMinutes(CursorReader.getInt(cursor, BattingInfoTable.minutesBattedColumn));
        setPair(CursorReader.getInt(cursor, BattingInfoTable.pairColumn));
        setBonusRuns(CursorReader.getInt(cursor, BattingInfoTable.bonusRunColumn));
        // An empty dismissal type is shown as "not out", and any other value passes through
        // unchanged.
        String dismissal = CursorReader.getString(cursor, DismissTypeTable.typeColumn);
        setOutType(dismissal.isEmpty() ? "not out" : dismissal);
        // The total run and ball setters must run before this line because it reads them back. For
        // example, 45 runs off 30 balls gives 4500 / 30 = 150.0. A batter with 0 balls gets 0
        // instead of the float result of 0/0, which is NaN, or of 5*100f/0, which is Infinity.
        setStrick(getTotalBall() == 0 ? 0f : getTotalRun() * 100f / getTotalBall());
    }

    /**
     * A batter of the server scorecard; "player_name" wins over "name" like for the bowlers.
     */
    public InningBattingDetail(JSONObject jsonObject) {
        setPlyearId(jsonObject.optInt("player_id"));
        // Checks for the key, so a player_name that is present but empty still wins over name. If
        // neither key exists, optString gives "".
        if (jsonObject.has("player_name"))
            setPlayerName(jsonObject.optString("player_name"));
        else
            setPlayerName(jsonObject.optString("name"));
        // optInt returns 0 for a missing key or a value that cannot be read as a number, so all
        // these counts default to 0.
        setTotalRun(jsonObject.optInt("runs"));
        setTotalBall(jsonObject.optInt("balls"));
        setFourRun(jsonObject.optInt("4s"));
        setSixRun(jsonObject.optInt("6s"));
        setMinutes(jsonObject.optInt("minutes"));
        setPair(jsonObject.optInt("pair"));
        setBonusRuns(jsonObject.optInt("bonus_run"));
        setInning(jsonObject.optInt("inning"));
        // Taken as it comes; unlike the cursor path there is no "not out" fallback, so a missing
        // key gives "".
        setOutType(jsonObject.optString("how_to_out"));
        setHowManyTimeOut(jsonObject.optString("how_many_time_out"));
        setImpactPlayerIn(jsonObject.optInt("is_impact_player_in"));
        setImpactPlayerOut(jsonObject.optInt("is_impact_player_out"));
        // optDouble uses the server's strike_rate when it holds a number, and otherwise the
        // fallback worked out from the runs and balls already set. Without strike_rate, 7 runs off
        // 4 balls gives 175.0, and 0 balls gives 0.
        setStrick((float) jsonObject.optDouble("strike_rate", getTotalBall() == 0 ? 0 : getTotalRun() * 100.0 / getTotalBall()));
        // A missing or non-array value gives null, and the null check in the loop condition then
        // leaves the list empty.
        org.json.JSONArray videos = jsonObject.optJSONArray("ch_video_highlights");
        for (int i = 0; videos != null && i < videos.length(); i++) {
            // Each array entry goes into a new CommentaryModel through setVideoHighLight.
            // optJSONObject gives null for an entry that is not an object, and that null is passed
            // on as it is.
            CommentaryModel ball = new CommentaryModel();
            ball.setVideoHighLight(videos.optJSONObject(i));
            chHighLightVideos.add(ball);
        }
    }

    public int getPlyearId() {
        return plyearId;
    }

    public void setPlyearId(int plyearId) {
        this.plyearId = plyearId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalBall() {
        return totalBall;
    }

    public void setTotalBall(int totalBall) {
        this.totalBall = totalBall;
    }

    public int getFourRun() {
        return fourRun;
    }

    public void setFourRun(int fourRun) {
        this.fourRun = fourRun;
    }

    public int getSixRun() {
        return sixRun;
    }

    public void setSixRun(int sixRun) {
        this.sixRun = sixRun;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getPair() {
        return pair;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public String getHowManyTimeOut() {
        return howManyTimeOut;
    }

    public void setHowManyTimeOut(String howManyTimeOut) {
        this.howManyTimeOut = howManyTimeOut;
    }

    public float getStrick() {
        return strick;
    }

    public void setStrick(float strick) {
        this.strick = strick;
    }

    public ArrayList<CommentaryModel> getChHighLightVideos() {
        return chHighLightVideos;
    }

    /**
     * Replaces the list the constructor filled, rather than adding to it.
     */
    public void setChHighLightVideos(ArrayList<CommentaryModel> chHighLightVideos) {
        this.chHighLightVideos = chHighLightVideos;
    }

    public int getImpactPlayerIn() {
        return impactPlayerIn;
    }

    public void setImpactPlayerIn(int impactPlayerIn) {
        this.impactPlayerIn = impactPlayerIn;
    }

    public int getImpactPlayerOut() {
        return impactPlayerOut;
    }

    public void setImpactPlayerOut(int impactPlayerOut) {
        this.impactPlayerOut = impactPlayerOut;
    }
}

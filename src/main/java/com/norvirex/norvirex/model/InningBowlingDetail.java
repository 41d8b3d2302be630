/*
 * Holds one player's bowling figures for an innings, filled from one of three sources: a joined
 * bowling-info cursor row, a JSON record, or a joined fall-of-wicket cursor row. Each constructor
 * copies columns or keys into fields through the setters. The bowling-info and JSON sources also
 * derive economy, while the fall-of-wicket source fills the dismissal type instead. After
 * construction the object is a plain holder, and nothing recomputes economy if runs or overs are
 * later changed.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import com.google.gson.Gson;

import app.database.BowlingInfoTable;
import app.database.DismissTypeTable;
import app.database.FallOfWicketTable;
import app.database.UserMasterTable;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class InningBowlingDetail {

    /**
     * Counts are held as ints, and any a source does not supply stay 0; for example, a cursor
     * instance has no bonus runs and a JSON instance has no match or team id.
     */
    private int playerId, matchId, maiden, totalRun, totalWkt, inning, bonusRuns, extraRun, extraTypeRunWide, extraTypeRunNoBall, teamId;
    /**
     * Overs, balls, wides, no-balls and dot balls are kept as strings exactly as received;
     * totalOver is parsed as a float only while economy is being derived, so a value such as "3.4"
     * must be numeric there.
     */
    private String totalOver, totalBalls, wd, nb, playerName, teamName, dotBalls, dimisType;
    private float economy;
    /**
     * Starts as an empty list so callers get a non-null list when no highlights arrive; the JSON
     * constructor replaces it only for a non-empty array.
     */
    private ArrayList<CommentaryModel> chHighLightVideos = new ArrayList<>();
    private int isImpactPlayerIn;
    private int isImpactPlayerOut;

    public InningBowlingDetail() {
    }

    /**
     * Reads the current row of a cursor that joins bowling info with the user table for the name;
     * the cursor must already sit on a row exposing every column named here, since getColumnIndex
     * gives -1 for a missing column and the get call then fails.
     */
    public InningBowlingDetail(Cursor cursor) {
        setMatchId(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.fkMatchIDColumn)));
        setTeamId(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.fkTeamIDColumn)));
        setPlyearId(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.fkPlayerIDColumn)));
        setPlayerName(cursor.getString(cursor.getColumnIndex(UserMasterTable.nameColumn)));
        setTotalRun(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.runColumn)));
        setTotalOver(cursor.getString(cursor.getColumnIndex(BowlingInfoTable.oversColumn)));
        setMaiden(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.maidensColumn)));
        setTotalWkt(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.wicketsColumn)));
        setInning(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.inningColumn)));
        setExtraTypeRunWide(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.extraTypeRunWideColumn)));
        setExtraTypeRunNoBall(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.extraTypeRunNoBallColumn)));
        setExtraRun(cursor.getInt(cursor.getColumnIndex(BowlingInfoTable.extraRunColumn)));

        // Economy is derived only when overs is a non-empty, non-zero number and runs are
        // non-zero; overs "0" or runs 0 both give 0. The emptiness test comes first so that
        // Float.valueOf never parses an empty string.
        if (!AppUtils.isEmptyString(getTotalOver()) && Float.valueOf(getTotalOver()) != 0 && getTotalRun() != 0) {
            setEconomy(AppUtils.calculateEconomy(getTotalRun(), getTotalOver()));
        } else {
            setEconomy(0);
        }
    }

    /**
     * Uses opt lookups, so an absent key yields 0 or an empty string rather than an exception;
     * only a highlight entry that is not an object raises JSONException, which is printed and
     * leaves the fields already set in place.
     */
    public InningBowlingDetail(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            setPlyearId(jsonObject.optInt("player_id"));
            // Falls back to name only when the player_name key is absent; a present but empty
            // player_name is kept as empty.
            if (jsonObject.has("player_name"))
                setPlayerName(jsonObject.optString("player_name"));
            else
                setPlayerName(jsonObject.optString("name"));
            setTotalRun(jsonObject.optInt("runs"));
            setTotalWkt(jsonObject.optInt("wickets", 0));
            setTotalOver(jsonObject.optString("overs"));
            setTotalBalls(jsonObject.optString("balls"));
            setDotBalls(jsonObject.optString("0s"));
            setMaiden(jsonObject.optInt("maidens"));
            setExtraTypeRunWide(jsonObject.optInt("extra_type_run_wide"));
            setExtraTypeRunNoBall(jsonObject.optInt("extra_type_run_noball"));
            setWd(jsonObject.optString("wide"));
            setNb(jsonObject.optString("noball"));
            setExtraRun(jsonObject.optInt("extra_run"));
            setBonusRuns(jsonObject.optInt("bonus_run"));
            setInning(jsonObject.optInt("inning"));
            setTeamName(jsonObject.optString("team_name"));
            setImpactPlayerIn(jsonObject.optInt("is_impact_player_in"));
            setImpactPlayerOut(jsonObject.optInt("is_impact_player_out"));
            if (jsonObject.optString("economy_rate") != null && jsonObject.optString("economy_rate").length() > 0) {
                // A reported "0.00" is recomputed from runs and overs unless no overs were bowled
                if (jsonObject.optString("economy_rate").equalsIgnoreCase("0.00")) {
                    // Only an explicit numeric zero in overs, such as "0" or "0.0", keeps economy
                    // at 0; an empty overs string skips the parse and goes to calculateEconomy.
                    if (getTotalOver().length() > 0 && Float.valueOf(getTotalOver()) == 0) {
                        setEconomy(0);
                    } else {
                        setEconomy(AppUtils.calculateEconomy(getTotalRun(), getTotalOver()));
                    }
                } else {
                    // Commas are stripped before parsing, so "1,234.50" becomes 1234.5; other
                    // non-numeric text throws NumberFormatException, which the JSONException
                    // handler does not catch.
                    setEconomy(Float.parseFloat((jsonObject.optString("economy_rate").replace(",", ""))));
                }

            } else
                setEconomy(0);

            // Each array element becomes a CommentaryModel filled by setVideoHighLight, in array
            // order; the list is assigned only after the whole loop succeeds, so a failure part
            // way keeps the earlier empty list.
            JSONArray chHighLightVideos = jsonObject.optJSONArray("ch_video_highlights");
            Logger.log("chHighlightArray " + chHighLightVideos);
            if (chHighLightVideos != null && chHighLightVideos.length() > 0) {
                ArrayList<CommentaryModel> list = new ArrayList<>();
                for (int i = 0; i < chHighLightVideos.length(); i++) {
                    CommentaryModel commentaryModel = new CommentaryModel();
                    commentaryModel.setVideoHighLight(chHighLightVideos.getJSONObject(i));
                    list.add(commentaryModel);
                }
                setChHighLightVideos(list);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Reads a fall-of-wicket row joined with the user and dismissal-type tables; the player id
     * comes from the user table's key, and economy, maidens and extras keep their defaults.
     */
    public InningBowlingDetail(Cursor cursor, boolean f) {
        setMatchId(cursor.getInt(cursor.getColumnIndex(FallOfWicketTable.fkMatchIDColumn)));
        setTeamId(cursor.getInt(cursor.getColumnIndex(FallOfWicketTable.fkTeamIDColumn)));
        setPlyearId(cursor.getInt(cursor.getColumnIndex(UserMasterTable.pkUserIDColumn)));
        setPlayerName(cursor.getString(cursor.getColumnIndex(UserMasterTable.nameColumn)));
        setTotalRun(cursor.getInt(cursor.getColumnIndex(FallOfWicketTable.runColumn)));
        setTotalOver(cursor.getString(cursor.getColumnIndex(FallOfWicketTable.oversColumn)));
        setDimisType(cursor.getString(cursor.getColumnIndex(DismissTypeTable.typeColumn)));
        setTotalWkt(cursor.getInt(cursor.getColumnIndex(FallOfWicketTable.wicketColumn)));
        setInning(cursor.getInt(cursor.getColumnIndex(FallOfWicketTable.inningColumn)));

    }

    public int getPlyearId() {
        return playerId;
    }

    public void setPlyearId(int playerId) {
        this.playerId = playerId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMaiden() {
        return maiden;
    }

    public void setMaiden(int maiden) {
        this.maiden = maiden;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWkt() {
        return totalWkt;
    }

    public void setTotalWkt(int totalWkt) {
        this.totalWkt = totalWkt;
    }

    public String getTotalOver() {
        return totalOver;
    }

    public void setTotalOver(String totalOver) {
        this.totalOver = totalOver;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getNb() {
        return nb;
    }

    public void setNb(String nb) {
        this.nb = nb;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    /**
     * Set once by a constructor; setTotalRun and setTotalOver do not update it.
     */
    public float getEconomy() {
        return economy;
    }

    public void setEconomy(float economy) {
        this.economy = economy;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(String totalBalls) {
        this.totalBalls = totalBalls;
    }

    public int getExtraTypeRunWide() {
        return extraTypeRunWide;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public int getExtraTypeRunNoBall() {
        return extraTypeRunNoBall;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
    }

    public String getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(String dotBalls) {
        this.dotBalls = dotBalls;
    }

    public String getDimisType() {
        return dimisType;
    }

    public void setDimisType(String dimisType) {
        this.dimisType = dimisType;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public ArrayList<CommentaryModel> getChHighLightVideos() {
        return chHighLightVideos;
    }

    /**
     * Stores the given reference without copying, so later changes to that list show through
     * getChHighLightVideos.
     */
    public void setChHighLightVideos(ArrayList<CommentaryModel> chHighLightVideos) {
        this.chHighLightVideos = chHighLightVideos;
    }

    public int getImpactPlayerIn() {
        return isImpactPlayerIn;
    }

    public void setImpactPlayerIn(int impactPlayerIn) {
        isImpactPlayerIn = impactPlayerIn;
    }

    public int getImpactPlayerOut() {
        return isImpactPlayerOut;
    }

    public void setImpactPlayerOut(int impactPlayerOut) {
        isImpactPlayerOut = impactPlayerOut;
    }
}

/*
 * Saves a JSON snapshot of scoring rows before a ball is recorded, and later writes that snapshot
 * back to undo the ball, for both regular innings and super overs. createUndoTransaction and
 * createUndoTransactionSuperOver gather rows from localStore into one JSON object keyed by table
 * name. They store it as an UndoTransaction tagged with match, team, inning, ball and a flag: 0
 * for regular play, 1 for super overs. The two getDataFromUndoTransaction methods fetch the
 * matching snapshot with the same key and flag, delete it, and write its rows back inside one
 * database transaction. They then rebuild the bowler, batsmen, score and current-ball fields of
 * the ScoringRuleData passed in; buildBattingInfo supports the super-over path by recomputing a
 * batsman's figures from ball rows.
 */
package com.norvirex.norvirex.scoring;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.UndoTransaction;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no scoring state beyond the Activity and the last snapshot it stored; every read and write
 * goes through NorviRex.getInstance().localStore.
 */
public class UndoManager {
    /**
     * Read by getDataFromUndoTransaction to fetch the striker, non-striker and out status strings,
     * so it must be set before that method runs.
     */
    public Activity activity;
    /**
     * Set by each successful create call to the snapshot it just inserted; the restore methods use
     * a local variable of the same name and never update this field, and a JSONException in a
     * create call leaves the previous value in place.
     */
    public UndoTransaction undoTransaction;

    /**
     * player dismiss records remove from MatchPlayerBat
     */
    public final void dismissPlayer(int currentBatTeamId, int currentMatchId, int playerId, Player newBatsman, int inning) {
        Logger.e("DELETE ", "DISMISS PLAYER ID " + newBatsman.getName());
        int newBatsmanPlayerId = newBatsman != null ? newBatsman.getPkPlayerId() : 0;
        // Callers pass team id first and match id second; this call reorders them so
        // deletePlayerRecords receives the match id first.
        NorviRex.getInstance().localStore.deletePlayerRecords(currentMatchId, currentBatTeamId, playerId, newBatsmanPlayerId, inning);
    }

    public UndoManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Totals runs and counted balls over overBall for one batsman into a new PlayerBattingInfo
     * without touching the database; match and team ids come from the last element, so an empty
     * list yields zero runs, zero balls and those ids left unset.
     */
    public final PlayerBattingInfo buildBattingInfo(ArrayList<BallByBallSuperOver> overBall, int inputPlayerId) {
        PlayerBattingInfo p = new PlayerBattingInfo();
        int run = 0;
        int ball = 0;
        BallByBallSuperOver bb = null;
        // Example: balls of extra type 2 (2 runs), type 1 not flagged as counted (1 run), type 9
        // (1 run) and type 1 flagged as counted (0 runs) give ballFaced 2 and runScored 4, because
        // runs are added for every ball while the count skips the second and third.
        for (int i = 0; i < overBall.size(); i++) {
            bb = overBall.get(i);

            // extra type 9 never counts as a ball faced; extra type 1 only when flagged as a counted ball
            if ((bb.isCountBall() == 1 && bb.getFkExtraTypeId() != 9) || (bb.getFkExtraTypeId() != 1 && bb.getFkExtraTypeId() != 9)) {
                ball++;
            }

            run += bb.getRun();
        }
        p.setRunScored(run);
        p.setBallFaced(ball);
        p.setFkPlayerId(inputPlayerId);
        // After the loop bb is the last ball; it stays null only when the list is empty.
        if (bb != null) {
            p.setFkMatchId(bb.getFkMatchId());
            p.setFkTeamId(bb.getFkTeamId());
        }

        return p;
    }

    /**
     * Create undo transaction for scoring data
     */
    public void createUndoTransaction(UndoRuleData undoRuleData) {
        // Keys are the contract table names, and getDataFromUndoTransaction reads the same keys
        // back, so any section added here must also be read there under the same key and in the
        // same shape, array or object.
        JSONObject json = new JSONObject();
        try {
            //PlayerBowlingInfo
            JSONArray jarBowl = NorviRex.getInstance().localStore.getBowlingInfoJson(undoRuleData);
            // The restore treats element 0 of this array as the current bowler and element 1 as
            // the previous bowler, so the order returned by getBowlingInfoJson matters.
            json.put(NorviRexContract.MatchPlayerBowl.TABLE, jarBowl);


            //MatchPlayerBat
            JSONArray jarBat = NorviRex.getInstance().localStore.getPlayerBattingInfos(undoRuleData.ballStatistics);
            // The restore expects these rows to include one with the striker status and one with
            // the non-striker status, and reads both without a null check.
            json.put(NorviRexContract.MatchPlayerBat.TABLE, jarBat);

            //Partnership table
            JSONObject jarPartnership = NorviRex.getInstance().localStore.getPartnership(undoRuleData);
            // Partnership and batting durations are saved in every mode, but the restore applies
            // them only when the restored match is not pair cricket.
            json.put(NorviRexContract.Partnership.TABLE, jarPartnership);

            JSONArray jarBatDuration = NorviRex.getInstance().localStore.getBattingDurationsJson(undoRuleData);
            json.put(NorviRexContract.BattingDurations.TABLE, jarBatDuration);

            //FallOfWicket
            JSONObject jarFallOf = NorviRex.getInstance().localStore.getFallOfWicketJson(undoRuleData.battingTeamMatchDetail);
            // An empty object here means no fall-of-wicket row, and the restore then skips this
            // table.
            json.put(NorviRexContract.FallOfWicket.TABLE, jarFallOf);

            // Pair cricket stores MatchScore as an array of team rows while other modes store one
            // object; the restore repeats this isPairCricket test on the match it restores from
            // this same snapshot to choose between getJSONArray and getJSONObject.
            if (Utils.isPairCricket(undoRuleData.match)) {
                JSONArray jarMatchScore = NorviRex.getInstance().localStore.getMatchScoresJson(undoRuleData);
                json.put(NorviRexContract.MatchScore.TABLE, jarMatchScore);
            } else {
                //MatchScore
                JSONObject jarMatchScore = NorviRex.getInstance().localStore.getMatchScoreJson(undoRuleData.battingTeamMatchDetail);
                json.put(NorviRexContract.MatchScore.TABLE, jarMatchScore);
            }

            //BallByBallStatistic
            JSONObject jarBallStatics = NorviRex.getInstance().localStore.getLastBallStatisticsJson(undoRuleData);
            // An empty object means there was no earlier ball, and the restore then sets
            // currentBall to null.
            json.put(NorviRexContract.BallByBallStatistic.TABLE, jarBallStatics);

            //MatchOverSummary
            JSONObject jarOverSummary = NorviRex.getInstance().localStore.getMatchOverSummary(undoRuleData);
            // When this summary is empty, the restore calls deleteOverSummaryFor instead of
            // updating a row.
            json.put(NorviRexContract.MatchOverSummary.TABLE, jarOverSummary);

            //MatchNotes
            JSONArray jarMatchNotes = NorviRex.getInstance().localStore.getMatchNotesJson(undoRuleData);
            // Notes, DLS rows and extended commentary are restored by deleting the current rows
            // and inserting every saved one, so these arrays must hold the full set, not only
            // changed rows.
            json.put(NorviRexContract.MatchNote.TABLE, jarMatchNotes);

            //MatchDLS
            JSONArray jarMatchDLS = NorviRex.getInstance().localStore.getMatchDlsJson(undoRuleData);
            json.put(NorviRexContract.MatchDLS.TABLE, jarMatchDLS);

            //BallByBallExtendedCommentary
            JSONArray jarBallByBallExtendedCommentary = NorviRex.getInstance().localStore.getExtendedCommentaryJson(undoRuleData);
            json.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, jarBallByBallExtendedCommentary);

            //MatchMaster table
            JSONObject jsonMatch = undoRuleData.match.toJSON();
            // The restore reads this section first and replaces scoringRuleData.match with it
            // before any other table is applied.
            json.put(NorviRexContract.MatchMaster.TABLE, jsonMatch);


            Logger.d("UNDO JSON INSERT FOR BALL " + undoRuleData.currentBall + " JSON " + json.toString());

            // The key is the batting side's match, team and inning plus currentBall, with flag 0;
            // getDataFromUndoTransaction looks it up with the same values, so the ball string must
            // be passed there in the same form.
            undoTransaction = new UndoTransaction(undoRuleData.battingTeamMatchDetail.getFkMatchId(), undoRuleData.battingTeamMatchDetail.getFkTeamId(), undoRuleData.battingTeamMatchDetail.getInning(), undoRuleData.currentBall, json.toString(), 0);
            NorviRex.getInstance().localStore.insertUndoTransaction(undoTransaction);
        } catch (JSONException e) {
            // On a JSONException nothing is inserted, and this ball has no snapshot to undo.
            e.printStackTrace();
        }
    }

    /**
     * Create undo transaction for super over
     */
    public void createUndoTransactionSuperOver(UndoRuleData undoRuleData) {
        // Only commentary and the last super-over ball are saved; the super-over restore rebuilds
        // batting and bowling from the remaining ball and bowling rows instead.
        JSONObject json = new JSONObject();
        try {
            //BallByBallExtendedCommentary
            JSONArray jarBallByBallExtendedCommentary = NorviRex.getInstance().localStore.getExtendedCommentaryJson(undoRuleData);
            json.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, jarBallByBallExtendedCommentary);

            //BallByBallSuperOver
            JSONObject jarBallStaticsSuperOver = NorviRex.getInstance().localStore.getLastSuperOverBallJson(undoRuleData);
            json.put(NorviRexContract.BallByBallSuperOver.TABLE, jarBallStaticsSuperOver);


            Logger.d("UNDO JSON INSERT FOR BALL " + undoRuleData.currentBall + " JSON " + json.toString());

            // Unlike the regular snapshot, the match id comes from match while team and inning
            // come from ballStatisticsSuperOver; the restore looks the row up from
            // currentBallSuperOver with flag 1.
            undoTransaction = new UndoTransaction(undoRuleData.match.getPkMatchId(), undoRuleData.ballStatisticsSuperOver.getFkTeamId(), undoRuleData.ballStatisticsSuperOver.getInning(), undoRuleData.currentBallSuperOver, json.toString(), 1);
            NorviRex.getInstance().localStore.insertUndoTransaction(undoTransaction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the regular-innings snapshot saved for currentBall (flag 0) and returns
     * scoringRuleData updated in place. The restore runs in one database transaction: if any step
     * throws, the exception is printed and swallowed, the database rows and the snapshot are left
     * as they were, and the caller may get an object that is only partly restored.
     */
    public ScoringRuleData getDataFromUndoTransaction(String currentBall, ScoringRuleData scoringRuleData) {


        // The lookup uses battingTeamMatchDetail before any restore step runs, because the
        // MatchScore step below replaces that object.
        UndoTransaction undoTransaction = NorviRex.getInstance().localStore.getLastUndoTransaction(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), currentBall, 0);

        SQLiteDatabase database = NorviRex.getInstance().localStore.dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Logger.d("UNDO JSON GET FOR BALL " + currentBall + "  JSON " + undoTransaction.getTable_old_row());
            Logger.d("" + scoringRuleData.currentBall.getIsOut());

            // The stored row is deleted before it is applied, so each snapshot can be undone only
            // once; if a later step throws, the delete is rolled back with the rest.
            if (undoTransaction.getTable_old_row() != null) {
                NorviRex.getInstance().localStore.deleteUndoTransaction((int) undoTransaction.getPk_ID());
                JSONObject json = new JSONObject(undoTransaction.getTable_old_row());
                JSONArray array = new JSONArray();
                JSONObject jsonObj = new JSONObject();
                ContentValues contentValues = new ContentValues();

                // The saved match replaces scoringRuleData.match before anything else, so every
                // later isPairCricket test and getCurrentInning call sees the saved match rather
                // than the current one.
                jsonObj = json.getJSONObject(NorviRexContract.MatchMaster.TABLE);
                Match match = new Match(jsonObj);
                scoringRuleData.match = match;
                // The whole match row is written through updatePlayerRow, keyed by the match's own
                // id, with every column from getContentValueAll.
                NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueAll());

                /**
                 * Delete the current bowler when the saved bowling data belongs to another bowler,
                 * then restore the saved bowling records
                 */
                array = json.getJSONArray(NorviRexContract.MatchPlayerBowl.TABLE);
                // battingTeamMatchDetail has not been restored yet, so this compares the overs
                // played as they stand before the undo. Example: one saved bowling row for player
                // 7, current bowler 9 and overs "0.1" cause player 9's bowling row for the current
                // inning to be deleted before player 7's row is written back.
                if (array.length() == 1 && scoringRuleData.battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.1")) {

                    PlayerBowlingInfo bowlerTemplate = new PlayerBowlingInfo(array.getJSONObject(0));
                    if (bowlerTemplate.getFkPlayerId() != scoringRuleData.bowler.getPkPlayerId()) {
                        NorviRex.getInstance().localStore.deleteBowlingInfo(scoringRuleData.bowlingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getCurrentInning(), scoringRuleData.bowler.getPkPlayerId());
                    }
                }


                // Every saved row is written back by its primary key with the modified date set to
                // now; element 0 becomes bowler and element 1 prevBowler, while any further rows
                // are written but not assigned.
                for (int i = 0; i < array.length(); i++) {
                    jsonObj = array.getJSONObject(i);
                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo(jsonObj);
                    Logger.d("UPDATE PLAYER BOWL ID " + playerBowlingInfo.getPkPlayerBowlId());
                    Logger.d("UPDATE PLAYER ID " + playerBowlingInfo.getFkPlayerId());
                    playerBowlingInfo.setModifiedDate(Utils.getCurrentDateTime());

                    contentValues = playerBowlingInfo.getContentValues();
                    NorviRex.getInstance().localStore.updateBowlingRow(playerBowlingInfo.getPkPlayerBowlId(), contentValues);
                    if (i == 0) {
                        scoringRuleData.bowler = NorviRex.getInstance().localStore.getPlayer(playerBowlingInfo.getFkPlayerId());
                        scoringRuleData.bowler.setBowlingInfo(playerBowlingInfo);
                    }

                    if (i == 1) {
                        scoringRuleData.prevBowler = NorviRex.getInstance().localStore.getPlayer(playerBowlingInfo.getFkPlayerId());
                        scoringRuleData.prevBowler.setBowlingInfo(playerBowlingInfo);
                    }

                }

                // With a single saved row there is no previous bowler, so prevBowler is cleared
                // instead of keeping the player it held before the undo.
                if (array.length() == 1) {
                    scoringRuleData.prevBowler = null;
                }

                /**
                 * Update bat info until rollback wicket
                 *
                 */

                int playerIdBatDismissalAp1 = 0;
                // Both assistant ids stay 0 unless a row with the out status is read; if several
                // out rows are read, the last one wins.
                int playerIdBatDismissalAp2 = 0;
                PlayerBattingInfo playerBattingInfoStriker = null;
                PlayerBattingInfo playerBattingInfoNonStriker = null;
                array = json.getJSONArray(NorviRexContract.MatchPlayerBat.TABLE);
                // Each saved batting row is written back by primary key, then sorted by its status
                // string, compared case-insensitively with the Activity's resource strings; rows
                // with any other status are written but otherwise ignored.
                for (int i = 0; i < array.length(); i++) {
                    jsonObj = array.getJSONObject(i);
                    PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo(jsonObj);
                    contentValues = playerBattingInfo.getContentValues();


                    NorviRex.getInstance().localStore.updateBattingRow(playerBattingInfo.getPkPlayerBatId(), contentValues);

                    if (playerBattingInfo.getStatus().equalsIgnoreCase(activity.getString(R.string.playerbat_striker))) {
                        playerBattingInfoStriker = playerBattingInfo;
                    } else if (playerBattingInfo.getStatus().equalsIgnoreCase(activity.getString(R.string.playerbat_nonstriker))) {
                        playerBattingInfoNonStriker = playerBattingInfo;
                    } else if (playerBattingInfo.getStatus().equalsIgnoreCase(activity.getString(R.string.playerbat_out))) {

                        playerIdBatDismissalAp1 = playerBattingInfo.getFkDAP1PlayerId();
                        playerIdBatDismissalAp2 = playerBattingInfo.getFkDAP2PlayerId();
                    } else if (playerBattingInfo.getStatus().equalsIgnoreCase(activity.getString(R.string.playerbat_not_out))) {
                    }
                }


                // scoringRuleData.partnership is replaced only in this branch, so in pair cricket
                // it keeps whatever the caller passed in.
                if (!Utils.isPairCricket(scoringRuleData.match)) {
                    jsonObj = json.getJSONObject(NorviRexContract.Partnership.TABLE);
                    Partnership p = new Partnership(jsonObj);
                    contentValues = p.getContentValues();
                    NorviRex.getInstance().localStore.updatePartnershipRow(p.getPkPartnershipId(), contentValues);
                    scoringRuleData.partnership = p;

                    array = json.getJSONArray(NorviRexContract.BattingDurations.TABLE);
                    for (int i = 0; i < array.length(); i++) {
                        jsonObj = array.getJSONObject(i);
                        BattingDuration battingDuration = new BattingDuration(jsonObj);
                        // Each duration row is written back through updateDismissalRow using its
                        // own id.
                        NorviRex.getInstance().localStore.updateDismissalRow(battingDuration.getPk_batDurID(), battingDuration.getContentValues());
                    }

                }

                jsonObj = json.getJSONObject(NorviRexContract.FallOfWicket.TABLE);

                // An empty object means no fall-of-wicket row was saved, so nothing is written.
                if (jsonObj.length() != 0) {
                    FallOfWicket f = new FallOfWicket(jsonObj);
                    contentValues = f.getContentValues();
                    NorviRex.getInstance().localStore.updateFallOfWicketRow(f.getPkFallWicketId(), contentValues);
                }

                // Each saved team row is written back; the one matching the batting side replaces
                // battingTeamMatchDetail and copies its revised overs and target to the bowling
                // side, and the reverse happens for the bowling side's row. Example: rows for the
                // batting and then the bowling team leave both details carrying the bowling row's
                // revised values, since the later copy wins.
                if (Utils.isPairCricket(scoringRuleData.match)) {
                    array = json.getJSONArray(NorviRexContract.MatchScore.TABLE);
                    if (array.length() != 0) {
                        for (int i = 0; i < array.length(); i++) {
                            jsonObj = array.getJSONObject(i);
                            MatchScore batTeamMatchDetNew = new MatchScore(jsonObj);
                            contentValues = batTeamMatchDetNew.getContentValues();
                            NorviRex.getInstance().localStore.updateWicketRow(batTeamMatchDetNew.getPkMatchDetId(), contentValues);
                            if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == batTeamMatchDetNew.getFkTeamId()) {
                                scoringRuleData.battingTeamMatchDetail = batTeamMatchDetNew;
                                scoringRuleData.bowlingTeamMatchDetail.setRevisedOvers(batTeamMatchDetNew.getRevisedOvers());
                                scoringRuleData.bowlingTeamMatchDetail.setRevisedTarget(batTeamMatchDetNew.getRevisedTarget());
                                NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueForDL());
                            } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == batTeamMatchDetNew.getFkTeamId()) {
                                scoringRuleData.bowlingTeamMatchDetail = batTeamMatchDetNew;
                                scoringRuleData.battingTeamMatchDetail.setRevisedOvers(batTeamMatchDetNew.getRevisedOvers());
                                scoringRuleData.battingTeamMatchDetail.setRevisedTarget(batTeamMatchDetNew.getRevisedTarget());
                                NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueForDL());
                            }
                        }
                    }

                } else {
                    // A single saved row, if present, replaces battingTeamMatchDetail, and its
                    // revised overs and target are copied to the bowling side, which is saved
                    // through getContentValueForDL.
                    jsonObj = json.getJSONObject(NorviRexContract.MatchScore.TABLE);

                    if (jsonObj.length() != 0) {
                        MatchScore batTeamMatchDetNew = new MatchScore(jsonObj);
                        contentValues = batTeamMatchDetNew.getContentValues();
                        NorviRex.getInstance().localStore.updateWicketRow(batTeamMatchDetNew.getPkMatchDetId(), contentValues);


                        scoringRuleData.battingTeamMatchDetail = batTeamMatchDetNew;
                        scoringRuleData.bowlingTeamMatchDetail.setRevisedOvers(batTeamMatchDetNew.getRevisedOvers());
                        scoringRuleData.bowlingTeamMatchDetail.setRevisedTarget(batTeamMatchDetNew.getRevisedTarget());
                        NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueForDL());
                    }
                }


                // The saved earlier ball is written back and becomes currentBall;
                // deleteLastBallStatistics then runs in both cases, so undoing the first ball
                // leaves currentBall null.
                jsonObj = json.getJSONObject(NorviRexContract.BallByBallStatistic.TABLE);

                if (jsonObj.length() != 0) {
                    BallStatistics bs = new BallStatistics(jsonObj);
                    contentValues = bs.getContentValues();
                    NorviRex.getInstance().localStore.updateDurationRow(bs.getPkMatchStatId(), contentValues);
                    scoringRuleData.currentBall = bs;
                } else {
                    scoringRuleData.currentBall = null;
                }
                NorviRex.getInstance().localStore.deleteLastBallStatistics();

                jsonObj = json.getJSONObject(NorviRexContract.MatchOverSummary.TABLE);

                // A saved summary is written back and then passed to deleteOverSummary; with none
                // saved, deleteOverSummaryFor works from scoringRuleData instead.
                if (jsonObj != null && jsonObj.length() != 0) {
                    MatchOverSummary matchOverSummary = new MatchOverSummary(jsonObj);
                    contentValues = matchOverSummary.getContentValues();
                    NorviRex.getInstance().localStore.updateMatchSummaryWicket(matchOverSummary.getPkMatchOverSummaryID(), contentValues);
                    NorviRex.getInstance().localStore.deleteOverSummary(matchOverSummary);
                } else {
                    NorviRex.getInstance().localStore.deleteOverSummaryFor(scoringRuleData);
                }

                // Notes are replaced wholesale: the match's current rows are deleted first and the
                // saved rows are then bulk inserted, so an empty saved array leaves no notes.
                JSONArray jsonArrayNote = json.getJSONArray(NorviRexContract.MatchNote.TABLE);
                NorviRex.getInstance().localStore.deleteMatchNotesByMatch(scoringRuleData);
                if (!(jsonArrayNote == null || jsonArrayNote.length() == 0)) {
                    ContentValues[] valuesMatchNote = new ContentValues[jsonArrayNote.length()];
                    for (int n = 0; n < jsonArrayNote.length(); n++) {
                        JSONObject jsonObjectNote = jsonArrayNote.getJSONObject(n);
                        MatchNote notes = new MatchNote(jsonObjectNote);
                        valuesMatchNote[n] = notes.getContentValues();
                    }

                    NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchNote.TABLE, valuesMatchNote);
                }


                // DLS rows follow the same order, deleted through deleteMatchDls before the saved
                // set is inserted.
                JSONArray jsonArrayDLS = json.getJSONArray(NorviRexContract.MatchDLS.TABLE);
                NorviRex.getInstance().localStore.deleteMatchDls(scoringRuleData);
                if (!(jsonArrayDLS == null || jsonArrayDLS.length() == 0)) {


                    ContentValues[] valuesMatchDLS = new ContentValues[jsonArrayDLS.length()];
                    for (int n = 0; n < jsonArrayDLS.length(); n++) {
                        JSONObject jsonObjectDLS = jsonArrayDLS.getJSONObject(n);
                        MatchDLS dls = new MatchDLS(jsonObjectDLS);
                        valuesMatchDLS[n] = dls.getContentValues();
                    }

                    //insert array insertions with underlying model.
                    NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchDLS.TABLE, valuesMatchDLS);
                }


                // Extended commentary is replaced the same way: delete the current rows, then
                // insert the saved ones if any.
                JSONArray jsonArrayBB = json.getJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
                NorviRex.getInstance().localStore.deleteExtendedCommentary(scoringRuleData);

                if (!(jsonArrayBB == null || jsonArrayBB.length() == 0)) {

                    ContentValues[] valuesBallByBall = new ContentValues[jsonArrayBB.length()];
                    for (int n = 0; n < jsonArrayBB.length(); n++) {
                        JSONObject jsonObjectBB = jsonArrayBB.getJSONObject(n);
                        BallByBallExtendedCommentary ballByBallCommentaryList = new BallByBallExtendedCommentary(jsonObjectBB);
                        valuesBallByBall[n] = ballByBallCommentaryList.getContentValues();
                    }

                    NorviRex.getInstance().localStore.insertRows(NorviRexContract.BallByBallExtendedCommentary.TABLE, valuesBallByBall);
                }


                // From here the restored striker and non-striker are compared with batsmanA and
                // batsmanB, which still hold the players from before the undo; both restored rows
                // must have been found above, because these lines read them directly.
                Logger.d("UNDO NEW playerBatStriker " + playerBattingInfoStriker.getFkPlayerId());
                Logger.d("UNDO NEW playerBatNonStriker " + playerBattingInfoNonStriker.getFkPlayerId());

                // Runs when batsmanA is null or sits in neither restored position. With batsmanA
                // null, newBatsman is whichever restored player is not batsmanB, and that player's
                // fall-of-wicket row is deleted. Otherwise batsmanA becomes dismissedBatsman, and
                // newBatsman is the restored striker if that player is neither current batsman,
                // else the restored non-striker.
                if (scoringRuleData.batsmanA == null || (playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBattingInfoNonStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId())) {
                    if (scoringRuleData.batsmanA == null) {
                        scoringRuleData.dismissedBatsman = null;
                        if (playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoNonStriker);
                        }
                        NorviRex.getInstance().localStore.deleteFallOfWicket(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                    } else {
                        Logger.d("OUT OTHER A " + scoringRuleData.batsmanA.getBattingInfo().getOutOther());
                        scoringRuleData.dismissedBatsman = scoringRuleData.batsmanA;
                        if (playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoNonStriker);
                        }
                        // When batsmanA's outOther is "1", markNotOut is called for batsmanA
                        // instead of deleting its records through dismissPlayer; both calls also
                        // receive the new batsman's id.
                        if (scoringRuleData.batsmanA.getBattingInfo().getOutOther().equalsIgnoreCase("1")) {
                            Logger.d("UPDATE PLAYER A RECORD " + scoringRuleData.batsmanA.getPkPlayerId());
                            Logger.e("UPDATE DISMISS PLAYER NAME " + scoringRuleData.batsmanA.getName());
                            NorviRex.getInstance().localStore.markNotOut(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                        } else {
                            Logger.d("DELETE PLAYER A RECORD " + scoringRuleData.batsmanA.getPkPlayerId());

                            dismissPlayer(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.newBatsman, scoringRuleData.match.getCurrentInning());
                        }
                    }
                }

                // Because && binds tighter than ||, this reads as batsmanB == null || (batsmanB in
                // neither position && batsmanA's outOther is not "1"). A null batsmanB therefore
                // always enters, and whenever batsmanA's outOther is "1" a non-null batsmanB is
                // left untouched here.
                if (scoringRuleData.batsmanB == null || (playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId() && playerBattingInfoNonStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) && !scoringRuleData.batsmanA.getBattingInfo().getOutOther().equalsIgnoreCase("1")) {
                    // Mirrors the batsmanA branch with the roles swapped; when both branches run,
                    // the dismissedBatsman and newBatsman set here replace those set above.
                    if (scoringRuleData.batsmanB == null) {
                        scoringRuleData.dismissedBatsman = null;
                        if (playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoNonStriker);
                        }
                        NorviRex.getInstance().localStore.deleteFallOfWicket(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());

                    } else {
                        Logger.d("OUT OTHER B " + scoringRuleData.batsmanB.getBattingInfo().getOutOther());
                        scoringRuleData.dismissedBatsman = scoringRuleData.batsmanB;
                        if (playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBattingInfoStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfoNonStriker);
                        }
                        // Applies the same outOther rule as for batsmanA, but to batsmanB's own
                        // batting info.
                        if (scoringRuleData.batsmanB.getBattingInfo().getOutOther().equalsIgnoreCase("1")) {
                            Logger.d("UPDATE PLAYER B RECORD " + scoringRuleData.batsmanB.getPkPlayerId());
                            Logger.e("UPDATE DISMISS PLAYER NAME " + scoringRuleData.dismissedBatsman.getName());
                            NorviRex.getInstance().localStore.markNotOut(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                        } else {
                            Logger.d("DELETE PLAYER B RECORD " + scoringRuleData.batsmanB.getPkPlayerId());

                            dismissPlayer(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.newBatsman, scoringRuleData.match.getCurrentInning());
                        }
                    }
                }


                // Both batsmen are re-read from localStore and given the restored batting rows;
                // batsmanA keeps the striker row only if it already was the restored striker.
                // Example: restored striker 5, non-striker 6 and batsmanA 6 give batsmanB 5 and
                // batsmanA 6. This has to follow the dismissal handling, which compares against
                // the batsmen from before the undo.
                if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getPkPlayerId() == playerBattingInfoStriker.getFkPlayerId()) {
                    scoringRuleData.batsmanA = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBattingInfoStriker);
                    scoringRuleData.batsmanB = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBattingInfoNonStriker);
                } else {
                    scoringRuleData.batsmanB = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBattingInfoStriker);
                    scoringRuleData.batsmanA = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBattingInfoNonStriker);
                }


                // The assistant fields are set only when an id was found; otherwise they keep the
                // values the caller passed in.
                if (playerIdBatDismissalAp1 != 0) {
                    scoringRuleData.dismissAssistantPlayer1 = NorviRex.getInstance().localStore.getPlayer(playerIdBatDismissalAp1);
                }

                if (playerIdBatDismissalAp2 != 0) {
                    scoringRuleData.dismissAssistantPlayer2 = NorviRex.getInstance().localStore.getPlayer(playerIdBatDismissalAp2);
                }

                // Runs after the bowling rows are restored, for the bowling side in the restored
                // match's current inning.
                NorviRex.getInstance().localStore.removeEmptyBowlerRecords(scoringRuleData.match.getPkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getCurrentInning());

                // Only pair cricket removes a batting record here, working from the fully restored
                // scoringRuleData.
                if (Utils.isPairCricket(scoringRuleData.match)) {
                    NorviRex.getInstance().localStore.deleteBattingRecord(scoringRuleData);
                }
            }
            // Reached when no step throws, including when the snapshot holds no JSON, in which
            // case the transaction commits with no changes.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return scoringRuleData;
    }


    /**
     * Restores a super-over snapshot (flag 1). Batting figures are recomputed from the remaining
     * balls rather than read from saved rows. As for the regular innings, a step that throws
     * leaves the database rows and the snapshot as they were.
     */
    public ScoringRuleData getDataFromUndoTransactionSuperOver(String currentBall, ScoringRuleData scoringRuleData) {


        // The key comes from currentBallSuperOver, so it must be set before calling; flag 1 keeps
        // super-over snapshots apart from regular ones with the same match, team and inning.
        UndoTransaction undoTransaction = NorviRex.getInstance().localStore.getLastUndoTransaction(scoringRuleData.currentBallSuperOver.getFkMatchId(), scoringRuleData.currentBallSuperOver.getFkTeamId(), scoringRuleData.currentBallSuperOver.getInning(), currentBall, 1);

        SQLiteDatabase database = NorviRex.getInstance().localStore.dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Logger.d("UNDO JSON GET FOR BALL " + currentBall + "  JSON " + undoTransaction.getTable_old_row());
            Logger.d("" + scoringRuleData.currentBallSuperOver.isOut());

            // As in the regular restore, the snapshot row is deleted before its JSON is applied.
            if (undoTransaction.getTable_old_row() != null) {
                NorviRex.getInstance().localStore.deleteUndoTransaction((int) undoTransaction.getPk_ID());
                JSONObject json = new JSONObject(undoTransaction.getTable_old_row());
                JSONArray array = new JSONArray();
                JSONObject jsonObj = new JSONObject();
                ContentValues contentValues = new ContentValues();

                int playerIdStriker = 0;
                int playerIdNonStriker = 0;

                // The saved ball is the one before the undone ball; currentBallSuperOver still
                // holds the undone ball while the block below decides which of its batsmen carries
                // over.
                jsonObj = json.getJSONObject(NorviRexContract.BallByBallSuperOver.TABLE);
                if (jsonObj.length() != 0) {
                    BallByBallSuperOver ballByBallSuperOver = new BallByBallSuperOver(jsonObj);
                    contentValues = ballByBallSuperOver.getContentValues();
                    NorviRex.getInstance().localStore.updateSuperOverBallRow(ballByBallSuperOver.getPkMatchSuperOverBBID(), contentValues);
                    // If the undone ball's striker was dismissed on it, that striker id is kept,
                    // and likewise for its non-striker. Otherwise, when the saved ball records a
                    // dismissal, the undone ball's striker is kept if that player is absent from
                    // the saved ball's pair, else the undone ball's non-striker is kept. Any id
                    // left at 0 is filled from the saved ball further down.
                    if (scoringRuleData.currentBallSuperOver.getFkSbPlayerId() == scoringRuleData.currentBallSuperOver.getFkDismissPlayerID()) {
                        playerIdStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                    } else {

                        if (scoringRuleData.currentBallSuperOver.getFkNsbPlayerId() == scoringRuleData.currentBallSuperOver.getFkDismissPlayerID()) {
                            playerIdNonStriker = scoringRuleData.currentBallSuperOver.getFkNsbPlayerId();
                        } else if (ballByBallSuperOver.getFkSbPlayerId() == ballByBallSuperOver.getFkDismissPlayerID() || ballByBallSuperOver.getFkNsbPlayerId() == ballByBallSuperOver.getFkDismissPlayerID()) {
                            if (ballByBallSuperOver.getFkSbPlayerId() != scoringRuleData.currentBallSuperOver.getFkSbPlayerId() && ballByBallSuperOver.getFkNsbPlayerId() != scoringRuleData.currentBallSuperOver.getFkSbPlayerId()) {
                                playerIdStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                            } else {
                                playerIdNonStriker = scoringRuleData.currentBallSuperOver.getFkNsbPlayerId();
                            }

                        }
                    }

                    // The saved ball replaces currentBallSuperOver; with no saved ball it becomes
                    // null, and the else branch below zeroes the figures.
                    scoringRuleData.currentBallSuperOver = ballByBallSuperOver;
                } else {
                    scoringRuleData.currentBallSuperOver = null;
                }

                // deleteLastSuperOverBall runs in both cases, after the saved ball has been
                // written back.
                NorviRex.getInstance().localStore.deleteLastSuperOverBall();
                PlayerBattingInfo playerBattingInfoStriker = null;
                PlayerBattingInfo playerBattingInfoNonStriker = null;
                if (scoringRuleData.currentBallSuperOver != null) {
                    Logger.d("strikerBatsmanId " + playerIdStriker + "  nonStrikerBatsmanId " + playerIdNonStriker);
                    // Missing ids come from the restored ball: the striker defaults to its
                    // striker, and the non-striker to its non-striker unless that player is
                    // already the striker. Example: restored ball striker 11, non-striker 12, and
                    // the undone ball's striker 12 was dismissed; playerIdStriker is then 12 and
                    // playerIdNonStriker becomes 11.
                    if (playerIdStriker == 0) {
                        playerIdStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                    }
                    if (playerIdNonStriker == 0) {
                        if (playerIdStriker == scoringRuleData.currentBallSuperOver.getFkNsbPlayerId()) {
                            playerIdNonStriker = scoringRuleData.currentBallSuperOver.getFkSbPlayerId();
                        } else {
                            playerIdNonStriker = scoringRuleData.currentBallSuperOver.getFkNsbPlayerId();
                        }
                    }

                    Logger.d("strikerBatsmanId- " + playerIdStriker + "  nonStrikerBatsmanId- " + playerIdNonStriker);

                    // Batting figures are rebuilt from each batsman's ball rows returned by
                    // getOverBall and then marked striker and non-striker; no saved batting rows
                    // are used.
                    ArrayList<BallByBallSuperOver> overBallStriker = NorviRex.getInstance().localStore.getOverBall(scoringRuleData.currentBallSuperOver, playerIdStriker);
                    ArrayList<BallByBallSuperOver> overBallNonStriker = NorviRex.getInstance().localStore.getOverBall(scoringRuleData.currentBallSuperOver, playerIdNonStriker);
                    playerBattingInfoStriker = buildBattingInfo(overBallStriker, playerIdStriker);
                    playerBattingInfoStriker.setStriker();
                    playerBattingInfoNonStriker = buildBattingInfo(overBallNonStriker, playerIdNonStriker);
                    playerBattingInfoNonStriker.setNonStriker();
                    // prevBowler is cleared first, so it stays null when every bowling row belongs
                    // to the restored ball's bowler; when several other bowlers are listed, the
                    // last one wins.
                    scoringRuleData.prevBowler = null;

                    ArrayList<PlayerBowlingInfo> al = NorviRex.getInstance().localStore.getMatchPlayerBowl(scoringRuleData.currentBallSuperOver.getFkMatchId(), scoringRuleData.currentBallSuperOver.getInning(), scoringRuleData.currentBallSuperOver.getFkTeamId());
                    for (int i = 0; i < al.size(); i++) {
                        PlayerBowlingInfo p = al.get(i);
                        if (scoringRuleData.currentBallSuperOver.getFkBowlerPlayerId() == p.getFkPlayerId()) {
                            scoringRuleData.bowler = NorviRex.getInstance().localStore.getPlayer(p.getFkPlayerId());
                            scoringRuleData.bowler.setBowlingInfo(p);
                        } else {
                            scoringRuleData.prevBowler = NorviRex.getInstance().localStore.getPlayer(p.getFkPlayerId());
                            scoringRuleData.prevBowler.setBowlingInfo(p);
                        }
                    }

                } else {
                    // With no earlier ball, the current bowler's figures and both batsmen's runs
                    // and balls are zeroed on the in-memory objects only; nothing in this branch
                    // writes them to the database.
                    PlayerBowlingInfo p = scoringRuleData.bowler.getBowlingInfo();
                    p.setOvers("0");
                    p.setRun(0);
                    p.setWickets(0);
                    p.setExtraRun(0);
                    p.setWide(0);
                    p.setExtraTypeRunWide(0);
                    p.setNoBall(0);
                    p.setExtraTypeRunNoBall(0);
                    scoringRuleData.bowler.setBowlingInfo(p);
                    scoringRuleData.prevBowler = null;

                    // Striker and non-striker are chosen by the flags on batsmanA's info, falling
                    // back to batsmanB's, so the objects zeroed here are the ones already attached
                    // to the batsmen and are changed in place.
                    playerBattingInfoStriker = (scoringRuleData.batsmanA.getBattingInfo().isStriker() == true) ? scoringRuleData
                            .batsmanA.getBattingInfo() : scoringRuleData.batsmanB.getBattingInfo();
                    playerBattingInfoStriker.setRunScored(0);
                    playerBattingInfoStriker.setBallFaced(0);

                    playerBattingInfoNonStriker = (scoringRuleData.batsmanA.getBattingInfo().isNonStriker() ==
                            true) ? scoringRuleData.batsmanA.getBattingInfo() : scoringRuleData.batsmanB.getBattingInfo();
                    playerBattingInfoNonStriker.setRunScored(0);
                    playerBattingInfoNonStriker.setBallFaced(0);
                }

                // Extended commentary is replaced as in the regular restore, deleting the current
                // rows before inserting the saved ones.
                JSONArray jsonArrayBB = json.getJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
                NorviRex.getInstance().localStore.deleteExtendedCommentary(scoringRuleData);

                if (!(jsonArrayBB == null || jsonArrayBB.length() == 0)) {


                    ContentValues[] valuesBallByBall = new ContentValues[jsonArrayBB.length()];
                    for (int n = 0; n < jsonArrayBB.length(); n++) {
                        JSONObject jsonObjectBB = jsonArrayBB.getJSONObject(n);
                        BallByBallExtendedCommentary ballByBallCommentaryList = new BallByBallExtendedCommentary(jsonObjectBB);
                        valuesBallByBall[n] = ballByBallCommentaryList.getContentValues();
                    }

                    //insert array insertions with underlying model.
                    NorviRex.getInstance().localStore.insertRows(NorviRexContract.BallByBallExtendedCommentary.TABLE, valuesBallByBall);
                }

                Logger.d("UNDO NEW playerBatStriker " + playerBattingInfoStriker.getFkPlayerId());
                Logger.d("UNDO NEW playerBatNonStriker " + playerBattingInfoNonStriker.getFkPlayerId());
                // Uses the same reassignment rule as the regular restore; both players are re-read
                // from localStore and get the rebuilt or zeroed batting info.
                if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getPkPlayerId() == playerBattingInfoStriker.getFkPlayerId()) {
                    scoringRuleData.batsmanA = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBattingInfoStriker);
                    scoringRuleData.batsmanB = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBattingInfoNonStriker);
                } else {
                    scoringRuleData.batsmanB = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBattingInfoStriker);
                    scoringRuleData.batsmanA = NorviRex.getInstance().localStore.getPlayer(playerBattingInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBattingInfoNonStriker);
                }
            }
            // Commits only if no step above threw; a missing snapshot JSON commits with no
            // changes.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return scoringRuleData;
    }

    /**
     * Leaves activity null. An instance made this way can create snapshots and restore super-over
     * ones, but not run getDataFromUndoTransaction, which reads string resources through activity.
     */
    public UndoManager() {}
}

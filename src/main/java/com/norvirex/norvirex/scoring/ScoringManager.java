/*
 * Applies one delivery's scoring rule to the live match state held in a ScoringRuleData and writes
 * each changed row through NorviRex.localStore. updateScore is the main path. It snapshots totals,
 * credits the striker and the bowler, and moves the team total, overs, lead and maidens. It then
 * swaps strike, records any dismissal through recordDismissal and brings in the next batsman,
 * before updating partnerships, end-of-over summaries and fifty-run notes. updatePairCricketRuns
 * adds the per-wicket run penalty when the match is pair cricket, and updateSuperOverScore with
 * recordSuperOverDismissal repeat the batting, bowling and dismissal rules for super overs in
 * memory only.
 */
package com.norvirex.norvirex.scoring;

import android.content.ContentValues;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.orhanobut.logger.Logger;

/**
 * The public fields are rewritten by every updateScore call, so after a call they describe only
 * that ball; updateSuperOverScore reads and writes none of them.
 */
public class ScoringManager {
    /**
     * The striker's runs and balls faced, read just before this ball's update. Each gained value
     * below is the count after the update minus one of these: 23 runs before and 27 after gives a
     * gain of 4.
     */
    public int batsmanRunsBeforeBall, batsmanBallsBeforeBall;
    /**
     * Taken at the start of updateScore, while totalRunAfterBall is read near the end, so each
     * pair brackets exactly one ball for the fifty-run checks. partnershipRunsBeforeBall is
     * refreshed only when a partnership exists and is only read in that case.
     */
    public int totalRunBeforeBall, batsmanARunsBeforeBall, batsmanBRunsBeforeBall, partnershipRunsBeforeBall, totalRunAfterBall;
    /**
     * Per-ball deltas for each end, reset to 0 at the start of every updateScore call and handed
     * to the partnership updates. Only the striker's end can take a non-zero value.
     */
    public int batsmanARunsGained, batsmanBRunsGained, batsmanABallsGained, batsmanBBallsGained;
    /**
     * The runs of both batsmen and of the partnership after the ball. They are read before any
     * dismissed batsman is replaced, so they match the before-ball snapshots player for player.
     */
    public int batsmanARuns = 0, batsmanBRuns = 0, partnershipRuns = 0;
    /**
     * The partnership row reloaded from the store after the ball; it is the partnership named in a
     * partnership fifty note.
     */
    public Partnership currentPartnership = null;
    /**
     * The pair as it stood before a dismissed batsman was swapped out. The player fifty notes name
     * these players, so a batsman who passes fifty and is out on the same ball is still credited.
     */
    public Player previousBatsmanA;
    public Player previousBatsmanB;

    /**
     * Marks dismissedBatsman as out, or as not out for the retirements, by mapping the rule's out
     * type to a dismiss-type id from the store. It also updates the bowler and team wicket tallies
     * where the dismissal counts for them. An out type that matches no branch changes no batting
     * row, yet the three closing lines still run.
     */
    public final void recordDismissal(ScoringRule s, ScoringRuleData scoringRuleData) {
        // Stays 0 when the out type matches none of the branches, and that 0 is then written to
        // the current ball at the end.
        int dismissId = 0;
        // Out-type strings are compared ignoring case, so "Bowled" or "BOWLED" takes this branch
        // as well.
        if ("bowled".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Bowled");
            // Bowled names only the bowler; both assistant ids are 0 because no fielder took part.
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            // The bowler's and the team's wicket counts move in memory first, and the bowling row
            // is then written from the bowler's wicket content values.
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            if (NorviRex.localStore != null)
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueWicketUpdate());

            // Applies any pair-cricket penalty after the wicket is counted; the method returns at
            // once when the match is not pair cricket.
            updatePairCricketRuns(s, scoringRuleData);
        } else if ("caught_out".equalsIgnoreCase(s.getOutType()) || "caught_out_by_sub".equalsIgnoreCase(s.getOutType())) {
            // The "_by_sub" variant shares the branch and differs only in the dismiss-type name it
            // looks up.
            if ("caught_out".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Caught out");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Caught out by sub");

            // Fielder ids come from the two assistant slots, and each falls back to 0 when its
            // slot is null.
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            if (NorviRex.localStore != null)
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueWicketUpdate());

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("caught_behind".equalsIgnoreCase(s.getOutType()) || "caught_behind_by_sub".equalsIgnoreCase(s.getOutType())) {
            if ("caught_behind".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Caught behind");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Caught behind by sub");

            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            if (NorviRex.localStore != null)
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueWicketUpdate());

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("caught_and_bowled".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Caught and bowled");
            // Caught and bowled passes the bowler id as the first assistant too, because the
            // bowler is also the catcher.
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.bowler.getPkPlayerId(), 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            if (NorviRex.localStore != null)
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueWicketUpdate());

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("stumped".equalsIgnoreCase(s.getOutType()) || "stumped_by_sub".equalsIgnoreCase(s.getOutType())) {
            if ("stumped".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Stumped");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Stumped by sub");

            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            if (NorviRex.localStore != null) {
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueWicketUpdate());
            }

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("run_out".equalsIgnoreCase(s.getOutType()) || "run_out_by_sub".equalsIgnoreCase(s.getOutType())) {
            if ("run_out".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Run out");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Run out by sub");

            // Run outs give the bowler no wicket. This branch never calls updateWickets on the
            // bowling info or writes the bowling row, but the team wicket still counts.
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            // The assistant ids already passed to setOut are also set on the batting info through
            // their own setters.
            scoringRuleData.dismissedBatsman.getBattingInfo().setFkDAP1PlayerId(scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0);
            scoringRuleData.dismissedBatsman.getBattingInfo().setFkDAP2PlayerId(scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0);

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("lbw".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("LBW");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            if (NorviRex.localStore != null)
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueWicketUpdate());

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("hit_wicket".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Hit wicket");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
            scoringRuleData.battingTeamMatchDetail.updateWickets();
            if (NorviRex.localStore != null)
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueWicketUpdate());

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("hit_the_ball_twice".equalsIgnoreCase(s.getOutType())) {
            // Hit the ball twice, handled the ball, obstructing the field, timed out, retired out
            // and mankaded share one pattern. The batsman is out and the team loses a wicket, but
            // the bowler's figures are untouched.
            dismissId = NorviRex.localStore.getDismissTypeId("Hit the ball twice");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.battingTeamMatchDetail.updateWickets();

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("handled_the_ball".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Handled the ball");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.battingTeamMatchDetail.updateWickets();

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("obstructing_the_field".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Obstructing the field");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.battingTeamMatchDetail.updateWickets();

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("time_out".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Timed out");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.battingTeamMatchDetail.updateWickets();

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("retired_hurt".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Retired hurt");
            // Retired hurt calls setNotOut with "1" as the last argument, and neither the team
            // wicket count nor the pair-cricket penalty changes.
            scoringRuleData.dismissedBatsman.getBattingInfo().setNotOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "1");
        } else if ("retired_out".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Retired out");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.battingTeamMatchDetail.updateWickets();

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("retired".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Retired");
            // isNotOut on the input picks the outcome. True records the batsman as not out, as
            // retired hurt does; false records a full dismissal with a team wicket and the pair
            // penalty.
            if (scoringRuleData.isNotOut)
                scoringRuleData.dismissedBatsman.getBattingInfo().setNotOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "1");
            else {
                scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
                scoringRuleData.battingTeamMatchDetail.updateWickets();

                updatePairCricketRuns(s, scoringRuleData);
            }
        } else if ("mankaded".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Mankaded");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.battingTeamMatchDetail.updateWickets();

            updatePairCricketRuns(s, scoringRuleData);
        } else if ("absent_hurt".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Absent hurt");
            // Absent hurt sets the batsman out but adds no team wicket and no pair-cricket
            // penalty.
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        }

        // These three lines run for every out type, unmatched ones included. The wicketkeeper and
        // the brilliant-catch flag are copied from the current ball onto the batting info, and the
        // chosen dismiss-type id is stored back on the ball.
        scoringRuleData.dismissedBatsman.getBattingInfo().setFkWKPlayerId(scoringRuleData.currentBall.getFkWKPlayerId());
        scoringRuleData.dismissedBatsman.getBattingInfo().setIsBrilliantCatch(scoringRuleData.currentBall.getIsBrilliantCatch());
        scoringRuleData.currentBall.setFkDismissTypeID(dismissId);
    }

    /**
     * Super-over counterpart of recordDismissal, using the same out-type mapping and the same
     * bowler-wicket rules. It changes only the in-memory batsman and bowler objects: no team
     * wicket is added, no store row is written and no pair-cricket penalty applies. It reads
     * currentBallSuperOver instead of currentBall.
     */
    public final void recordSuperOverDismissal(ScoringRule s, ScoringRuleData scoringRuleData) {
        int dismissId = 0;
        if ("bowled".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Bowled");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            // Bowler wickets are credited for the same out types as in recordDismissal, and run
            // outs and the non-bowler dismissals below skip this call.
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
        } else if ("caught_out".equalsIgnoreCase(s.getOutType()) || "caught_out_by_sub".equalsIgnoreCase(s.getOutType())) {
            if ("caught_out".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Caught out");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Caught out by sub");

            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
        } else if ("caught_behind".equalsIgnoreCase(s.getOutType()) || "caught_behind_by_sub".equalsIgnoreCase(s.getOutType())) {
            if ("caught_behind".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Caught behind");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Caught behind by sub");

            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
        } else if ("caught_and_bowled".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Caught and bowled");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.bowler.getPkPlayerId(), 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
        } else if ("stumped".equalsIgnoreCase(s.getOutType()) || "stumped_by_sub".equalsIgnoreCase(s.getOutType())) {
            if ("stumped".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Stumped");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Stumped by sub");

            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
        } else if ("run_out".equalsIgnoreCase(s.getOutType()) || "run_out_by_sub".equalsIgnoreCase(s.getOutType())) {
            if ("run_out".equalsIgnoreCase(s.getOutType()))
                dismissId = NorviRex.localStore.getDismissTypeId("Run out");
            else
                dismissId = NorviRex.localStore.getDismissTypeId("Run out by sub");

            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0, scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            // As on the normal path, the assistant ids are passed to setOut and then set again
            // through their own setters.
            scoringRuleData.dismissedBatsman.getBattingInfo().setFkDAP1PlayerId(scoringRuleData.dismissAssistantPlayer1 != null ? scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() : 0);
            scoringRuleData.dismissedBatsman.getBattingInfo().setFkDAP2PlayerId(scoringRuleData.dismissAssistantPlayer2 != null ? scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() : 0);
        } else if ("lbw".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("LBW");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
        } else if ("hit_wicket".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Hit wicket");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
            scoringRuleData.bowler.getBowlingInfo().updateWickets(s);
        } else if ("hit_the_ball_twice".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Hit the ball twice");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("handled_the_ball".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Handled the ball");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("obstructing_the_field".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Obstructing the field");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("time_out".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Timed out");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("retired_hurt".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Retired hurt");
            scoringRuleData.dismissedBatsman.getBattingInfo().setNotOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "1");
        } else if ("retired_out".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Retired out");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("retired".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Retired");
            // isNotOut chooses between not out and out as in recordDismissal, with no team wicket
            // either way.
            if (scoringRuleData.isNotOut)
                scoringRuleData.dismissedBatsman.getBattingInfo().setNotOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "1");
            else
                scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("mankaded".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Mankaded");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("absent_hurt".equalsIgnoreCase(s.getOutType())) {
            dismissId = NorviRex.localStore.getDismissTypeId("Absent hurt");
            scoringRuleData.dismissedBatsman.getBattingInfo().setOut(dismissId, scoringRuleData.bowler.getPkPlayerId(), 0, 0, "");
        }

        scoringRuleData.dismissedBatsman.getBattingInfo().setFkWKPlayerId(scoringRuleData.currentBallSuperOver.getFkWKPlayerId());
        // The super-over ball exposes the catch flag through isBrilliantCatch rather than
        // getIsBrilliantCatch, and it is copied the same way.
        scoringRuleData.dismissedBatsman.getBattingInfo().setIsBrilliantCatch(scoringRuleData.currentBallSuperOver.isBrilliantCatch());
        scoringRuleData.currentBallSuperOver.setFkDismissTypeID(dismissId);
    }

    // Pair cricket: the batting side loses runs and the bowling side gains runs for a wicket
    public final void updatePairCricketRuns(ScoringRule s, ScoringRuleData scoringRuleData) {
        // Nothing happens unless Utils.isPairCricket holds for the match. The three settings are
        // app preferences keyed by match id, so each match carries its own run loss, run gain and
        // penalty limit; match 42, for example, reads "kay_run_loose-42".
        if (Utils.isPairCricket(scoringRuleData.match)) {
            int runLoose = PreferenceUtil.getInstance(NorviRex.getInstance().getApplicationContext(), AppConstants.APP_PREF).getInteger("kay_run_loose-" + scoringRuleData.match.getPkMatchId());
            int runGain = PreferenceUtil.getInstance(NorviRex.getInstance().getApplicationContext(), AppConstants.APP_PREF).getInteger("kay_run_gain-" + scoringRuleData.match.getPkMatchId());
            int penaliseCount = PreferenceUtil.getInstance(NorviRex.getInstance().getApplicationContext(), AppConstants.APP_PREF).getInteger("kay_penalise_per_wicket-" + scoringRuleData.match.getPkMatchId());

            // A penaliseCount of 0 or less sets no limit, so every wicket is penalised. Above 0,
            // the limit is compared with the store's out count for the dismissed batsman's pair,
            // less 2.
            if (penaliseCount > 0) {
                int batsmanOutCount = NorviRex.localStore.getBatsmanOutCountForPair(scoringRuleData.dismissedBatsman) - 2;

                Logger.d("runLoose " + runLoose + " runGain " + runGain + " penaliseCount " + penaliseCount + " batsmanOutCount " + batsmanOutCount);

                // For example, penaliseCount 3 with a store count of 5 gives batsmanOutCount 3, so
                // 3 <= 3 returns with no penalty. A store count of 4 gives 2, and the penalty
                // applies.
                if (penaliseCount <= batsmanOutCount)
                    return;
            }

            // Each side is adjusted only when its setting is non-zero, so a match can have a run
            // loss without a run gain or the reverse. The loss comes off both the batsman and the
            // batting team, and the team's score row is rewritten.
            if (runLoose != 0) {
                scoringRuleData.dismissedBatsman.getBattingInfo().updateRunPairCricket(runLoose);
                scoringRuleData.battingTeamMatchDetail.updateRunLoosePairCricket(runLoose);

                if (NorviRex.localStore != null) {
                    NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                }
            }

            if (runGain != 0) {
                // The gain goes to the bowling team's match detail, whose score row is written
                // separately.
                scoringRuleData.bowlingTeamMatchDetail.updateRunGainPairCricket(runGain);

                if (NorviRex.localStore != null) {
                    NorviRex.localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                }
            }
        }
    }

    /**
     * Main per-ball path, whose order of steps matters. The before-ball snapshots come first, then
     * batsman and bowler credit, the team total, overs and maiden, the strike change and byes.
     * After that comes either the dismissal or the partnership update, then the over summary, and
     * last the fifty notes, which compare the snapshots with the new figures. It returns the same
     * scoringRuleData, whose batsmen, partnership and striker flags may have been replaced.
     */
    public ScoringRuleData updateScore(ScoringRule s, ScoringRuleData scoringRuleData, String innings) {
        // Read before any update so that the fifty checks at the end compare figures from either
        // side of this one ball.
        totalRunBeforeBall = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        batsmanARunsBeforeBall = scoringRuleData.batsmanA.getBattingInfo().getRunScored();
        batsmanBRunsBeforeBall = scoringRuleData.batsmanB.getBattingInfo().getRunScored();

        // Keeps the previous call's value when there is no partnership; it is only read when the
        // partnership is non-null.
        if (scoringRuleData.partnership != null) {
            partnershipRunsBeforeBall = scoringRuleData.partnership.getRuns();
        }

        // Zeroed each call, so a ball that credits nobody passes 0 deltas to the partnership
        // updates.
        batsmanARunsGained = 0;
        batsmanBRunsGained = 0;
        batsmanABallsGained = 0;
        batsmanBBallsGained = 0;
        batsmanRunsBeforeBall = 0;
        batsmanBallsBeforeBall = 0;

        //Batsman stats---------------------------------------------------------
        if (s.getUpdateBatsmanScore() == 1) {
            // The striker is whichever batsman has the striker flag; batsmanB is taken whenever
            // batsmanA is not the striker.
            Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;

            batsmanRunsBeforeBall = b.getBattingInfo().getRunScored();
            // updateRunScored works out the runs from the rule and the current ball. The gain is
            // then the difference of the counts: 30 before and 34 after gives 4.
            b.getBattingInfo().updateRunScored(s, scoringRuleData.currentBall);
            if (NorviRex.localStore != null)
                NorviRex.localStore.updateBattingRow(b.getBattingInfo().getPkPlayerBatId(), b.getBattingInfo().getContentValueScoreUpdate());

            if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                // The striker test is repeated after the update to decide which end's gain to
                // fill. b was taken from that same slot, so the reassignment keeps the slot
                // pointing at the updated object.
                batsmanARunsGained = b.getBattingInfo().getRunScored() - batsmanRunsBeforeBall;
                scoringRuleData.batsmanA = b;
            } else {
                batsmanBRunsGained = b.getBattingInfo().getRunScored() - batsmanRunsBeforeBall;
                scoringRuleData.batsmanB = b;
            }
        } else if (!"bye".equalsIgnoreCase(s.getExtraType())
                && !"leg_bye".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_bye".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_leg_bye".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_bye_l".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_leg_bye_l".equalsIgnoreCase(s.getExtraType())
                && !"hit_the_ball_twice".equalsIgnoreCase(s.getOutType())
                && !("no_ball".equalsIgnoreCase(s.getExtraType()) && scoringRuleData.currentBall.getExtraRun() == 0)) {
            // Reached for balls whose rule gives the batsman no runs and that are not byes, leg
            // byes, hit the ball twice or a zero-extra no-ball. A dot ball is added here only when
            // the ball counts for the batsman and a wicket fell; otherwise nothing is credited.
            if (s.getCountBallForBatsman() == 1 && s.isOut()) {
                Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;

                batsmanRunsBeforeBall = b.getBattingInfo().getRunScored();
                // The run gain is computed the same way as for a scoring ball, so the partnership
                // updates receive whatever change updateDotBall made to the runs.
                b.getBattingInfo().updateDotBall();
                if (NorviRex.localStore != null) {
                    NorviRex.localStore.updateBattingRow(b.getBattingInfo().getPkPlayerBatId(), b.getBattingInfo().getContentValueScoreUpdate());
                }

                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    batsmanARunsGained = b.getBattingInfo().getRunScored() - batsmanRunsBeforeBall;
                    scoringRuleData.batsmanA = b;
                } else {
                    batsmanBRunsGained = b.getBattingInfo().getRunScored() - batsmanRunsBeforeBall;
                    scoringRuleData.batsmanB = b;
                }
            }
        } else {
            // Byes, leg byes, their no-ball forms, hit the ball twice and a no-ball with no extra
            // run always add a dot ball to the striker here, whether or not a wicket fell.
            Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;

            batsmanRunsBeforeBall = b.getBattingInfo().getRunScored();
            b.getBattingInfo().updateDotBall();
            if (NorviRex.localStore != null) {
                NorviRex.localStore.updateBattingRow(b.getBattingInfo().getPkPlayerBatId(), b.getBattingInfo().getContentValueScoreUpdate());
            }

            if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                batsmanARunsGained = b.getBattingInfo().getRunScored() - batsmanRunsBeforeBall;
                scoringRuleData.batsmanA = b;
            } else {
                batsmanBRunsGained = b.getBattingInfo().getRunScored() - batsmanRunsBeforeBall;
                scoringRuleData.batsmanB = b;
            }
        }

        // Balls faced are counted apart from runs, so a ball can add a ball faced without any run
        // credit. The gain is after minus before: 12 before and 13 after gives 1.
        if (s.getCountBallForBatsman() == 1) {
            Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;

            batsmanBallsBeforeBall = b.getBattingInfo().getBallFaced();
            b.getBattingInfo().updateBallFaced();
            if (NorviRex.localStore != null) {
                // Written with the ball-update content values, which are a different set from the
                // score update written above.
                NorviRex.localStore.updateBattingRow(b.getBattingInfo().getPkPlayerBatId(), b.getBattingInfo().getContentValueBallUpdate());
            }

            if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                batsmanABallsGained = b.getBattingInfo().getBallFaced() - batsmanBallsBeforeBall;
                scoringRuleData.batsmanA = b;
            } else {
                batsmanBBallsGained = b.getBattingInfo().getBallFaced() - batsmanBallsBeforeBall;
                scoringRuleData.batsmanB = b;
            }
        }

        //Bowling information --------------------------------------------------------------------------------
        if (s.getCountBowlerRun() == 1) { //Bowler run given
            // updateRunGiven receives the whole scoringRuleData to work out the bowler's conceded
            // runs, and the run-given content values are then written.
            scoringRuleData.bowler.getBowlingInfo().updateRunGiven(s, scoringRuleData);
            if (NorviRex.localStore != null) {
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueRunGiven());
            }
        } else if (!s.isExtraWideNoball() && !s.isOut()) { //Update dots
            // Taken together, the three dot branches cover every ball that is neither a wide nor a
            // no-ball and whose rule does not count bowler runs. A ball with no wicket, a run out
            // with no runs and any other wicket each add a dot.
            scoringRuleData.bowler.getBowlingInfo().updateDots();
            if (NorviRex.localStore != null) {
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueRunGiven());
            }
        } else if (!s.isExtraWideNoball() && ("run_out".equalsIgnoreCase(s.getOutType()) || "run_out_by_sub".equalsIgnoreCase(s.getOutType())) && scoringRuleData.currentBall.getRun() == 0) { //Update dots
            // Covers a run out with no runs completed; a run out with runs falls through to the
            // next branch, which also adds a dot.
            scoringRuleData.bowler.getBowlingInfo().updateDots();
            if (NorviRex.localStore != null) {
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueRunGiven());
            }
        } else if (!s.isExtraWideNoball() && s.isOut()) { //Update dots
            scoringRuleData.bowler.getBowlingInfo().updateDots();
            if (NorviRex.localStore != null) {
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueRunGiven());
            }
        }

        if (s.getCountBallForBowler() == 1) { //Bowler ball count
            // 100-ball matches count single balls on the bowler instead of overs, and either way
            // the over-update content values are written.
            if (Utils.is100BallsMatch(scoringRuleData.match)) {
                scoringRuleData.bowler.getBowlingInfo().updateBalls();
            } else {
                scoringRuleData.bowler.getBowlingInfo().updateOvers();
            }
            if (NorviRex.localStore != null) {
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueOverUpdate());
            }
        }

        if (s.getUpdateTotalScore() == 1) { //Update total runs
            // The change in the team total is measured as after minus before, not taken from the
            // rule, so lead and trail follow exactly what updateScore added from the rule and the
            // current ball.
            int currentScore = scoringRuleData.battingTeamMatchDetail.getTotalRun();
            scoringRuleData.battingTeamMatchDetail.updateScore(s, scoringRuleData.currentBall);

            int diff = scoringRuleData.battingTeamMatchDetail.getTotalRun() - currentScore;
            Logger.d("DIFF " + diff);
            //Current inning lead --------------------------------------------------
            if (scoringRuleData.match.getInning() == 2 && scoringRuleData.match.getCurrentInning() > 1) {
                // Applies only when the match inning is 2 and the current inning is past the
                // first. A team already ahead adds the difference to its lead, and a team neither
                // ahead nor behind takes the difference as its lead.
                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                    scoringRuleData.battingTeamMatchDetail.setLeadBy(scoringRuleData.battingTeamMatchDetail.getLeadBy() + diff);
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                    scoringRuleData.battingTeamMatchDetail.setLeadBy(diff);
                }

                // A trailing team subtracts the difference, and crossing zero turns the remainder
                // into a lead. For example, trailBy 10 with a difference of 15 gives -5, so leadBy
                // becomes 5 and trailBy becomes 0.
                if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() - diff);
                    if (scoringRuleData.battingTeamMatchDetail.getTrailBy() < 0) {
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(Math.abs(scoringRuleData.battingTeamMatchDetail.getTrailBy()));
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(0);
                    }
                }
            }
            if (NorviRex.localStore != null) {
                // The score row is written whether or not the lead or trail changed.
                NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
            }
        }

        if (s.getUpdateOver() == 1) { //Update over
            // The team's balls or overs move under the same 100-ball switch as the bowler's.
            if (Utils.is100BallsMatch(scoringRuleData.match)) {
                scoringRuleData.battingTeamMatchDetail.updateBalls();
            } else {
                scoringRuleData.battingTeamMatchDetail.updateOvers();
            }
            if (NorviRex.localStore != null) {
                // The team over row is written before the maiden test, which reads oversPlayed as
                // it stands after this update.
                NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueOverUpdate());
            }

            //Maiden----------------------------------------------------
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                // Overs played with no "." means an over has just been completed, such as "5"
                // rather than "4.3", so the summary of this bowler's current over is loaded for
                // the maiden test.
                EndOverSummary endOverSummary = NorviRex.localStore.getEndOverSummaryExcludingDots(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                //Condition 6 balls, 0 run by batsman, 0 extra run------------------------
                if (endOverSummary != null && endOverSummary.getBalls() == 6 && endOverSummary.getRuns() == 0 && endOverSummary.getExtraTypeRuns() == 0) {
                    // The maiden total is recounted from the store rather than incremented. It is
                    // then written to the bowling row matched on both its id and its inning.
                    int maiden = NorviRex.localStore.countMaidens(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getBowlingInfo().getFkMatchId(), scoringRuleData.bowler.getBowlingInfo().getFkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning());
                    scoringRuleData.bowler.getBowlingInfo().setMaidens(maiden);
                    NorviRex.localStore.updateRecords(NorviRexContract.MatchPlayerBowl.TABLE, scoringRuleData.bowler.getBowlingInfo().getContentValuesMaidenUpdate(), NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId() + "' And " + NorviRexContract.MatchPlayerBowl.C_INNING + "=='" + scoringRuleData.bowler.getBowlingInfo().getInning() + "'", null);
                }
            }
        }

        //Strike change----------------------------------------------------
        if (s.getStrikeChange() == 1) {
            // Strike swaps for an odd run count or a positive odd extra run count. Run 1 swaps, as
            // does run 2 with extra 1, but run 2 with extra 0 does not; run 1 with extra 1 also
            // swaps, because either test is enough.
            if ((scoringRuleData.currentBall.getRun() % 2) != 0 || (scoringRuleData.currentBall.getExtraRun() > 0 && (scoringRuleData.currentBall.getExtraRun() % 2) != 0)) {

                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }

                if (NorviRex.localStore != null) {
                    // Both rows are written because both striker flags changed.
                    NorviRex.localStore.updateBattingRow(scoringRuleData.batsmanA.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                    NorviRex.localStore.updateBattingRow(scoringRuleData.batsmanB.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                }
            }
        }

        // Every bye form, wide and no-ball byes included, adds its runs through addByeRuns. The
        // run count comes from the rule's run type applied to the current ball.
        if (s.isBye() || s.isWideBye() || s.isNoBallBye()) {
            if (NorviRex.localStore != null) {
                int byeRuns = ScoringRule.runTypeToRun(s.getRunType(), scoringRuleData.currentBall);
                NorviRex.localStore.addByeRuns(scoringRuleData, byeRuns);
            }
        }

        if (s.isOut()) {
            // dismissedBatsman is matched to an end by player id, and the runs and balls just
            // credited to that end are copied onto it before recordDismissal and the out-row
            // write.
            if (scoringRuleData.dismissedBatsman.getPkPlayerId() == scoringRuleData.batsmanA.getPkPlayerId()) {
                scoringRuleData.dismissedBatsman.getBattingInfo().setRunScored(scoringRuleData.batsmanA.getBattingInfo().getRunScored());
                scoringRuleData.dismissedBatsman.getBattingInfo().setBallFaced(scoringRuleData.batsmanA.getBattingInfo().getBallFaced());
            } else if (scoringRuleData.dismissedBatsman.getPkPlayerId() == scoringRuleData.batsmanB.getPkPlayerId()) {
                scoringRuleData.dismissedBatsman.getBattingInfo().setRunScored(scoringRuleData.batsmanB.getBattingInfo().getRunScored());
                scoringRuleData.dismissedBatsman.getBattingInfo().setBallFaced(scoringRuleData.batsmanB.getBattingInfo().getBallFaced());
            }

            // Must come after the copy above so that the out row carries the final runs and balls.
            recordDismissal(s, scoringRuleData);

            if (NorviRex.localStore != null) {
                // The out row and the team wicket row are written after recordDismissal has set
                // the dismissal and the wicket count.
                NorviRex.localStore.updateBattingRow(scoringRuleData.dismissedBatsman.getBattingInfo().getPkPlayerBatId(), scoringRuleData.dismissedBatsman.getBattingInfo().getContentValueOutUpdate());
                NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueWicketUpdate());
                //close batting duration of the dismissed batsman
                if (!Utils.isPairCricket(scoringRuleData.match)) {
                    ContentValues v = new ContentValues();
                    v.put(NorviRexContract.BattingDurations.C_ENDDATETIME, Utils.getCurrentDateTime());
                    // The batting duration row is found by match, team, player and inning, and it
                    // gets the current date-time as its end.
                    NorviRex.localStore.updateDismissalByKeys(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.dismissedBatsman.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), v);
                    // This ball's deltas, including any runs scored off it, are added to the
                    // partnership as it ends.
                    NorviRex.localStore.updatePartnership(s, scoringRuleData, batsmanARunsGained, batsmanBRunsGained, batsmanABallsGained, batsmanBBallsGained);
                }

                // Absent hurt inserts no match detail and no out-batsman commentary; the ball's
                // duration row below is still written.
                if (!"absent_hurt".equalsIgnoreCase(s.getOutType())) {
                    NorviRex.localStore.insertMatchDetail(scoringRuleData);
                    NorviRex.localStore.insertCommentary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.dismissedBatsman.getPkPlayerId(), scoringRuleData.currentBall != null ? scoringRuleData.currentBall.getPkMatchStatId() : 0L, scoringRuleData.battingTeamMatchDetail.getInning(), BallByBallExtendedCommentary.Type.OUT_BATSMAN, 0, scoringRuleData.match.getMatchType());
                }
                // The current ball's duration row is rewritten from its content values, which by
                // now include the dismiss-type id set by recordDismissal.
                NorviRex.localStore.updateDurationRow(scoringRuleData.currentBall.getPkMatchStatId(), scoringRuleData.currentBall.getContentValues());
                if (!Utils.isPairCricket(scoringRuleData.match)) {
                    // Minutes batted are worked out for the dismissed batsman after his batting
                    // duration was closed above.
                    NorviRex.localStore.updateMinutesBatted(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.dismissedBatsman.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.dismissedBatsman.getBattingInfo());
                }
            }

            // The playing squad size for this team and innings sets how many wickets end the
            // innings, namely the squad less one, so 10 wickets for an 11-player squad. Pair
            // cricket ignores this test.
            int playingSquadSize = NorviRex.localStore.getPlayingSquadCount(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning());
            // Entered when the side is all out, when the first innings has reached the overs given
            // in innings, or when newBatsman is null.
            if ((scoringRuleData.battingTeamMatchDetail.getTotalWicket() >= playingSquadSize - 1 && !Utils.isPairCricket(scoringRuleData.match)) || (scoringRuleData.match.getInning() == 1 && scoringRuleData.battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(innings)) || scoringRuleData.newBatsman == null) {
                // Repeats the first two tests, so the else branch runs only when neither holds and
                // newBatsman is null. Here the after-ball runs and the pair are saved, and the
                // dismissed slot becomes null, leaving one batsman.
                if ((scoringRuleData.battingTeamMatchDetail.getTotalWicket() >= playingSquadSize - 1 && !Utils.isPairCricket(scoringRuleData.match)) || (scoringRuleData.match.getInning() == 1 && scoringRuleData.battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(innings)) || scoringRuleData.newBatsman != null) {
                    batsmanARuns = scoringRuleData.batsmanA.getBattingInfo().getRunScored();
                    batsmanBRuns = scoringRuleData.batsmanB.getBattingInfo().getRunScored();
                    previousBatsmanA = scoringRuleData.batsmanA;
                    previousBatsmanB = scoringRuleData.batsmanB;
                    if (scoringRuleData.batsmanA.getPkPlayerId() == scoringRuleData.dismissedBatsman.getPkPlayerId()) {
                        scoringRuleData.batsmanA = null;
                    } else if (scoringRuleData.batsmanB.getPkPlayerId() == scoringRuleData.dismissedBatsman.getPkPlayerId()) {
                        scoringRuleData.batsmanB = null;
                    }
                } else {
                    // Reached with newBatsman null, so the dismissed batsman's slot becomes null
                    // as well. The saved runs and pair still describe the ball for the fifty
                    // notes, and the partnership is reloaded for its run total.
                    if (scoringRuleData.batsmanA.getPkPlayerId() == scoringRuleData.dismissedBatsman.getPkPlayerId()) {
                        batsmanARuns = scoringRuleData.batsmanA.getBattingInfo().getRunScored();
                        batsmanBRuns = scoringRuleData.batsmanB.getBattingInfo().getRunScored();
                        previousBatsmanA = scoringRuleData.batsmanA;
                        previousBatsmanB = scoringRuleData.batsmanB;
                        scoringRuleData.batsmanA = scoringRuleData.newBatsman;
                    } else {
                        batsmanARuns = scoringRuleData.batsmanA.getBattingInfo().getRunScored();
                        batsmanBRuns = scoringRuleData.batsmanB.getBattingInfo().getRunScored();
                        previousBatsmanA = scoringRuleData.batsmanA;
                        previousBatsmanB = scoringRuleData.batsmanB;
                        scoringRuleData.batsmanB = scoringRuleData.newBatsman;
                    }

                    if (NorviRex.localStore != null && scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
                        currentPartnership = NorviRex.localStore.getPartnership(scoringRuleData.partnership.getPkPartnershipId());
                        partnershipRuns = currentPartnership.getRuns();
                    }
                }
            } else { //New batsman takes the dismissed batsman's end
                // The new batsman takes the dismissed batsman's slot and striker flag, so after a
                // striker is out the incoming batsman faces next. The runs and the pair are saved
                // before the slot is overwritten.
                if (scoringRuleData.batsmanA.getPkPlayerId() == scoringRuleData.dismissedBatsman.getPkPlayerId()) {
                    if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                        scoringRuleData.newBatsman.getBattingInfo().setStriker();
                    } else {
                        scoringRuleData.newBatsman.getBattingInfo().setNonStriker();
                    }
                    batsmanARuns = scoringRuleData.batsmanA.getBattingInfo().getRunScored();
                    batsmanBRuns = scoringRuleData.batsmanB.getBattingInfo().getRunScored();
                    previousBatsmanA = scoringRuleData.batsmanA;
                    previousBatsmanB = scoringRuleData.batsmanB;
                    scoringRuleData.batsmanA = scoringRuleData.newBatsman;
                } else {
                    if (scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
                        scoringRuleData.newBatsman.getBattingInfo().setStriker();
                    } else {
                        scoringRuleData.newBatsman.getBattingInfo().setNonStriker();
                    }
                    batsmanARuns = scoringRuleData.batsmanA.getBattingInfo().getRunScored();
                    batsmanBRuns = scoringRuleData.batsmanB.getBattingInfo().getRunScored();
                    previousBatsmanA = scoringRuleData.batsmanA;
                    previousBatsmanB = scoringRuleData.batsmanB;
                    scoringRuleData.batsmanB = scoringRuleData.newBatsman;
                }

                // Both strike rows are written so that the new batsman's flag reaches the store.
                if (NorviRex.localStore != null) {
                    NorviRex.localStore.updateBattingRow(scoringRuleData.batsmanA.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                    NorviRex.localStore.updateBattingRow(scoringRuleData.batsmanB.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                }

                //insert new batsman on striker or non striker
                if (NorviRex.localStore != null && !Utils.isPairCricket(scoringRuleData.match)) {
                    // Pair cricket skips batting durations and partnerships; otherwise the new
                    // batsman's duration starts in the current inning.
                    NorviRex.localStore.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());

                    // The ending partnership is reloaded for the fifty-note check before a new
                    // partnership, built from the updated pair, replaces it on scoringRuleData.
                    if (scoringRuleData.partnership != null) {
                        currentPartnership = NorviRex.localStore.getPartnership(scoringRuleData.partnership.getPkPartnershipId());
                        partnershipRuns = currentPartnership.getRuns();
                    }
                    scoringRuleData.partnership = NorviRex.localStore.insertPartnershipForRule(scoringRuleData);
                }
            }
        } else { //Update partnership for every ball
            if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
                // On a ball without a wicket, the deltas are added through updatePartnership2 and
                // the partnership is reloaded so that partnershipRuns below sees the stored total.
                NorviRex.localStore.updatePartnership2(s, scoringRuleData, batsmanARunsGained, batsmanBRunsGained, batsmanABallsGained, batsmanBBallsGained);
                scoringRuleData.partnership = NorviRex.localStore.getPartnership(scoringRuleData.partnership.getPkPartnershipId());
            }

            // The saved runs and pair are the current ones here, since no batsman changed.
            batsmanARuns = scoringRuleData.batsmanA.getBattingInfo().getRunScored();
            batsmanBRuns = scoringRuleData.batsmanB.getBattingInfo().getRunScored();
            if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
                partnershipRuns = scoringRuleData.partnership.getRuns();
                currentPartnership = scoringRuleData.partnership;
            }
            previousBatsmanA = scoringRuleData.batsmanA;
            previousBatsmanB = scoringRuleData.batsmanB;
        }

        //Over summary
        if (s.getUpdateOver() == 1 && !Utils.is100BallsMatch(scoringRuleData.match) && !scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
            // Runs only when an over has just been completed in an overs-based match, so 100-ball
            // matches get no over summary. The summary, the previous over's bowler and the ball
            // data go together to insertEndOverSummary.
            Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
            if (NorviRex.localStore != null) {
                EndOverSummary overSummary = NorviRex.localStore.getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                Player prevoiusBowler = NorviRex.localStore.getLastOverBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);

                NorviRex.localStore.insertEndOverSummary(scoringRuleData, overSummary, prevoiusBowler);
            }
        }

        //Insert note------------------------------------------------------------------------------------------
        //Match note
        totalRunAfterBall = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        // Integer division by 50 gives the fifties band, and a note is due when the band rises: 48
        // before and 53 after gives 0 and 1. A ball taking 99 to 101 rises from 1 to 2, while 100
        // to 104 stays at 2 and adds nothing.
        int currScoreFifty = totalRunAfterBall / 50;
        int prevScoreFifty = totalRunBeforeBall / 50;

        // batsmanARuns was read before any replacement and the before value came from the same
        // slot at the start, so both figures belong to the same player.
        int currPlayerAScoreFifty = batsmanARuns / 50;
        int prevPlayerAScoreFifty = batsmanARunsBeforeBall / 50;

        int currPlayerBScoreFifty = batsmanBRuns / 50;
        int prevPlayerBScoreFifty = batsmanBRunsBeforeBall / 50;

        // Stay 0 when there is no partnership or the match is pair cricket, so no partnership note
        // can follow.
        int currPartnershipFifty = 0, prevPartnershipFifty = 0;
        if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
            currPartnershipFifty = partnershipRuns / 50;
            prevPartnershipFifty = partnershipRunsBeforeBall / 50;
        }

        // 100-ball matches get no fifty notes at all.
        if (!Utils.is100BallsMatch(scoringRuleData.match)) {
            //Match note
            if (currScoreFifty > prevScoreFifty) {
                if (NorviRex.localStore != null) {
                    NorviRex.localStore.insertMatchNoteOfTeam(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail);
                }
            }
            if (currPlayerAScoreFifty > prevPlayerAScoreFifty) {
                if (NorviRex.localStore != null) {
                    // previousBatsmanA names the player, so a batsman dismissed on the ball that
                    // took him past fifty still gets the note.
                    NorviRex.localStore.insertMatchNoteOfPlayer(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail, previousBatsmanA);
                }
            }
            if (currPlayerBScoreFifty > prevPlayerBScoreFifty) {
                if (NorviRex.localStore != null) {
                    NorviRex.localStore.insertMatchNoteOfPlayer(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail, previousBatsmanB);
                }
            }
            if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
                if (currPartnershipFifty > prevPartnershipFifty) {
                    if (NorviRex.localStore != null) {
                        // currentPartnership is the row reloaded from the store after this ball.
                        NorviRex.localStore.insertMatchNoteOfPartnership(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail, currentPartnership);
                    }
                }
            }
        }

        // Returns the object passed in, after its batsmen, partnership and flags were updated.
        return scoringRuleData;
    }

    /**
     * Super-over counterpart of updateScore, applying the same batsman, ball-faced, bowler,
     * strike-change and dismissal rules to currentBallSuperOver and to in-memory objects only. No
     * store rows, team totals, overs, lead, maidens, partnerships, over summaries or fifty notes
     * are touched, and no before-ball snapshots are taken.
     */
    public ScoringRuleData updateSuperOverScore(ScoringRule s, ScoringRuleData scoringRuleData, String innings) {
        //Batsman stats---------------------------------------------------------
        if (s.getUpdateBatsmanScore() == 1) {
            Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;
            // Runs are worked out from the rule and currentBallSuperOver rather than currentBall.
            b.getBattingInfo().updateRunScored(s, scoringRuleData.currentBallSuperOver);

            if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                scoringRuleData.batsmanA = b;
            } else {
                scoringRuleData.batsmanB = b;
            }
        } else if (!"bye".equalsIgnoreCase(s.getExtraType())
                && !"leg_bye".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_bye".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_leg_bye".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_bye_l".equalsIgnoreCase(s.getExtraType())
                && !"no_ball_leg_bye_l".equalsIgnoreCase(s.getExtraType())
                && !"hit_the_ball_twice".equalsIgnoreCase(s.getOutType())
                && !("no_ball".equalsIgnoreCase(s.getExtraType()) && scoringRuleData.currentBallSuperOver.getExtraRun() == 0)) {
            // The same dot-ball rule as in updateScore: for the other non-scoring balls, a dot is
            // added only when the ball counts for the batsman and a wicket fell.
            if (s.getCountBallForBatsman() == 1 && s.isOut()) {
                Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;
                b.getBattingInfo().updateDotBall();

                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA = b;
                } else {
                    scoringRuleData.batsmanB = b;
                }
            }
        } else {
            // Byes, leg byes, their no-ball forms, hit the ball twice and a zero-extra no-ball
            // always add a dot here.
            Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;
            b.getBattingInfo().updateDotBall();

            if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                scoringRuleData.batsmanA = b;
            } else {
                scoringRuleData.batsmanB = b;
            }
        }

        if (s.getCountBallForBatsman() == 1) {
            Player b = scoringRuleData.batsmanA.getBattingInfo().isStriker() ? scoringRuleData.batsmanA : scoringRuleData.batsmanB;
            b.getBattingInfo().updateBallFaced();

            if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                scoringRuleData.batsmanA = b;
            } else {
                scoringRuleData.batsmanB = b;
            }
        }

        //Bowling information --------------------------------------------------------------------------------
        if (s.getCountBowlerRun() == 1) { //Bowler run given
            // Uses the super-over form of the run-given update.
            scoringRuleData.bowler.getBowlingInfo().updateRunGivenSuperOver(s, scoringRuleData);
        } else if (!s.isExtraWideNoball() && !s.isOut()) { //Update dots
            // As in updateScore, every ball that is neither a wide nor a no-ball and does not
            // count bowler runs adds a dot through one of these branches.
            scoringRuleData.bowler.getBowlingInfo().updateDots();
        } else if (!s.isExtraWideNoball() && ("run_out".equalsIgnoreCase(s.getOutType()) || "run_out_by_sub".equalsIgnoreCase(s.getOutType())) && scoringRuleData.currentBallSuperOver.getRun() == 0) {
            scoringRuleData.bowler.getBowlingInfo().updateDots();
        } else if (!s.isExtraWideNoball() && s.isOut()) { //Update dots
            scoringRuleData.bowler.getBowlingInfo().updateDots();
        }

        if (s.getCountBallForBowler() == 1) { //Bowler ball count
            // The bowler's overs or balls follow the 100-ball switch, but no team over count
            // moves.
            if (Utils.is100BallsMatch(scoringRuleData.match)) {
                scoringRuleData.bowler.getBowlingInfo().updateBalls();
            } else {
                scoringRuleData.bowler.getBowlingInfo().updateOvers();
            }
        }

        //Strike change----------------------------------------------------
        if (s.getStrikeChange() == 1) {
            // The same odd-run swap as in updateScore, read from the super-over ball.
            if ((scoringRuleData.currentBallSuperOver.getRun() % 2) != 0 || (scoringRuleData.currentBallSuperOver.getExtraRun() > 0 && (scoringRuleData.currentBallSuperOver.getExtraRun() % 2) != 0)) {
                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }
            }
        }

        if (s.isOut()) {
            // The dismissal is recorded before the replacement so that it applies to the outgoing
            // batsman.
            recordSuperOverDismissal(s, scoringRuleData);

            // Unlike updateScore there is no end-of-innings test. Any non-null newBatsman takes
            // the dismissed slot with its striker flag; otherwise that slot becomes null.
            if (scoringRuleData.newBatsman != null) {
                if (scoringRuleData.batsmanA.getPkPlayerId() == scoringRuleData.dismissedBatsman.getPkPlayerId()) {
                    if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                        scoringRuleData.newBatsman.getBattingInfo().setStriker();
                    } else {
                        scoringRuleData.newBatsman.getBattingInfo().setNonStriker();
                    }
                    scoringRuleData.batsmanA = scoringRuleData.newBatsman;
                } else {
                    if (scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
                        scoringRuleData.newBatsman.getBattingInfo().setStriker();
                    } else {
                        scoringRuleData.newBatsman.getBattingInfo().setNonStriker();
                    }
                    scoringRuleData.batsmanB = scoringRuleData.newBatsman;
                }
            } else {
                if (scoringRuleData.batsmanA.getPkPlayerId() == scoringRuleData.dismissedBatsman.getPkPlayerId()) {
                    // With no new batsman, the slot matching the dismissed player is cleared, and
                    // if neither slot matches, both stay.
                    scoringRuleData.batsmanA = null;
                } else if (scoringRuleData.batsmanB.getPkPlayerId() == scoringRuleData.dismissedBatsman.getPkPlayerId()) {
                    scoringRuleData.batsmanB = null;
                }
            }
        }
        // Returns the same object, with its batsman slots possibly replaced or cleared.
        return scoringRuleData;
    }
}

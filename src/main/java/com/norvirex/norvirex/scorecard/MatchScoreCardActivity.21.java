package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;

import app.database.BowlingInfoTable;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import scoring.BallStatsHelper;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Scoring screen that receives the result of every child screen it opens (batsman, bowler, keeper,
 * wagon wheel, inning change and others) and folds that result back into the shared static match
 * state. Most state lives in static fields, so every branch here mutates data that other screens
 * also read.
 */
public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks,
        ScoreUpdateListener, MatchEventListener {

    public final String inningsLabel;
    public final int initialBalls;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    public List<BallTypeText> ballTypeTexts;
    public final int maxOvers;
    public final int maxOvers2;
    public final int maxBalls;
    public final int maxWickets;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    public static Match currentMatch;
    public static int currentOver = 1;
    public static int currentBall2 = 1;
    public static int ballsInInning;
    public static int currentExtras;
    public static int ballsCounter;
    public static int matchSyncBall;
    public static int fiveOrSevenBall;
    public int battingTeamRef;
    public static int isLiveMatchEditScore;
    public static int isVideoAnalyst;
    public static int isBallVideoEnabled;
    public static int isLiveStreaming;
    public static int autoBallVideoTime;
    public String currentBallText;
    public String lastBallText;
    public String currentBall;
    public boolean changeBowler;
    public int currentInning;
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Team teamA;
    public static Team teamB;
    public int battingTeamId;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public String inningEndReason;
    public static BallStatistics ballStatistics;
    public static BallStatsHelper scoringEngine;
    public static Partnership currentPartnership;

    public static ScoringRule scoringRule = new ScoringRule();

    public static boolean inningChangePending = false;

    public boolean isInningStarted;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public boolean ballFinished;
    public int isBowlerFirstSelection;
    public List<PowerPlayOver> powerPlayOvers;
    public boolean inningOver;
    public boolean isInningEnd;
    public boolean isMatchEnd;
    public boolean isDlsApplied;
    public static UndoRuleData undoRuleData;
    public boolean isOutApplied;
    public String matchEventType, matchEventDesc;
    public int inningEndAllOut;

    public static BallStatistics lastBallStatistics = null;
    public static int bowlingSide = 0;
    public int pendingRequestCode;
    public String filterDataList;

    public static int previousBowlerId;
    public boolean autoBallVideoDisabled;
    public boolean isBowlerPending;

    // Super Over
    public static int superOverInning = 1;
    public static BallByBallSuperOver superOverBall = null;
    // Impact Player
    public int impactPlayerFlag;

    public ScoreCardGridButtonAdapter gridAdapter;
    public boolean isAutoScoring;

    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;
    @BindView(R.id.layVideoSwitch)
    LinearLayout layVideoSwitch;

    public ActivityResultHandler activityResultHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so that no later branch sees a stale pending request. Branches that launch
        // the wagon wheel again set it back to 10 afterwards.
        pendingRequestCode = -1;
        Logger.debug("Activity State Runs  onActivityResult  " + ballsInInning);
        if (resultCode == RESULT_OK) {
            // Code 2 is the batsman selection result. The four end flags are reset before the
            // extras are read, so an earlier inning-end or match-end choice does not carry over
            // into a normal batsman pick.
            if (requestCode == 2) {
                // Batsman selection
                isMatchEnd = false;
                inningOver = false;
                isInningEnd = false;
                isDlsApplied = false;

                // A selected player means a batsman joins the crease. The absence of one means the
                // picker ended the inning, the match or a match event instead.
                if (data.hasExtra("Selected Player")) {
                    btnEndOverInning.setVisibility(View.GONE);
                    btnEndOverInning1.setVisibility(View.GONE);
                    inningEndAllOut = 0;
                    impactPlayerFlag = data.getExtras().getInt("extra_introduce_impact_player", 0);
                    Player newPlayer = (Player) data.getExtras().getParcelable("Selected Player");

                    PlayerBattingInfo batInfo;
                    // Super-over batting rows are built in memory only, are never inserted, and
                    // get no team or inning. No commentary line is written for them either.
                    if (currentMatch.getIsSuperOver() == 1) {
                        batInfo = new PlayerBattingInfo();
                        batInfo.setStatus("");
                        batInfo.setOutOther("");
                        batInfo.setFkMatchId(currentMatch.getPkMatchId());
                        batInfo.setFkPlayerId(newPlayer.getPkPlayerId());
                        batInfo.setFkDismissTypeId(0);
                    } else {
                        batInfo = NorviRex.getInstance().localStore.getLastPlayerBattingInfo(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), newPlayer.getPkPlayerId(), currentMatch.getCurrentInning());
                        // In pair cricket, when the overs played are an exact multiple of the
                        // overs per pair, a fresh batting row is always inserted for the new pair.
                        // An existing row for that player is not reused. For example, with 2 overs
                        // per pair, "4.0" gives 4.0 % 2 == 0, so a new row is made. "4.3" does
                        // not, so the normal lookup applies.
                        if (AppUtils.isPairCricket(currentMatch) && !AppUtils.isEmptyString(battingMatchScore.getOversPlayed())
                                && (Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair()) == 0) {
                            batInfo = new PlayerBattingInfo();
                            batInfo.setStatus("");
                            batInfo.setOutOther("");
                            batInfo.setFkTeamId(battingMatchScore.getFkTeamId());
                            batInfo.setFkMatchId(currentMatch.getPkMatchId());
                            batInfo.setFkPlayerId(newPlayer.getPkPlayerId());
                            batInfo.setInning(battingMatchScore.getInning());
                            batInfo.setPosition(NorviRex.getInstance().localStore.countBattingInfo(battingMatchScore.getFkMatchId(),
                                    battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) + 1);
                            // The first batsman of a new pair, with no striker yet, takes the
                            // stored pair number plus 1. The second batsman takes the striker's
                            // pair, so both end up with the same pair.
                            int nextPair = (striker == null) ? NorviRex.getInstance().localStore.getBattingPair(currentMatch.getPkMatchId(),
                                    battingMatchScore.getFkTeamId(), currentMatch.getCurrentInning()) + 1
                                    : striker.getBattingInfo().getPair();
                            batInfo.setPair(nextPair);
                            batInfo = NorviRex.getInstance().localStore.insertBattingInfo(batInfo);
                        } else if (batInfo == null) {
                            batInfo = new PlayerBattingInfo();
                            batInfo.setStatus("");
                            batInfo.setOutOther("");
                            batInfo.setFkTeamId(battingMatchScore.getFkTeamId());
                            batInfo.setFkMatchId(currentMatch.getPkMatchId());
                            batInfo.setFkPlayerId(newPlayer.getPkPlayerId());
                            batInfo.setInning(battingMatchScore.getInning());
                            // The position is the count of existing batting rows for this team and
                            // inning plus 1. This is computed before the insert, so the first
                            // batsman gets position 1.
                            batInfo.setPosition(NorviRex.getInstance().localStore.countBattingInfo(battingMatchScore.getFkMatchId(),
                                    battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) + 1);
                            batInfo = NorviRex.getInstance().localStore.insertBattingInfo(batInfo);
                        } else {
                            // The player already has a row, for example after retiring, so the row
                            // is reopened by clearing the status and the dismissal type instead of
                            // inserting a duplicate.
                            batInfo.setStatus("");
                            batInfo.setFkDismissTypeId(0);
                            NorviRex.getInstance().localStore.updateBattingInfo(batInfo.getPkPlayerBatId(), batInfo.getContentValueOutUpdate());
                        }
                        NorviRex.getInstance().localStore.insertCommentary(batInfo.getFkMatchId(), batInfo.getFkTeamId(),
                                batInfo.getFkPlayerId(), (ballStatistics != null) ? ballStatistics.getPkMatchStatId() : 0,
                                batInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0,
                                currentMatch.getMatchType());
                    }

                    newPlayer.setBattingInfo(batInfo);

                    // The slot left empty by the dismissed batsman is filled. When both slots are
                    // empty, slot A is filled first.
                    if (scoringRuleData.batsmanA == null) {
                        scoringRuleData.batsmanA = newPlayer;

                        // The new batsman takes whichever end the partner does not hold. If there
                        // is no partner yet, the new batsman becomes the striker.
                        if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
                            scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                        } else {
                            scoringRuleData.batsmanA.getBattingInfo().setStriker();
                        }

                        NorviRex.getInstance().localStore.updateBattingInfo(scoringRuleData.batsmanA.getBattingInfo().getPkPlayerBatId(),
                                scoringRuleData.batsmanA.getBattingInfo().getContentValueStrikeUpdate());

                        // In pair cricket no partnership row is made here. Otherwise one is made
                        // only when a partner is already at the crease.
                        if (!AppUtils.isPairCricket(currentMatch) && scoringRuleData.batsmanB != null) {
                            NorviRex.getInstance().localStore.updatePartnershipBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                            scoringRuleData.partnership = NorviRex.getInstance().localStore.insertPartnership(scoringRuleData);
                        }
                    } else {
                        scoringRuleData.batsmanB = newPlayer;
                        if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                            scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                        } else {
                            scoringRuleData.batsmanB.getBattingInfo().setStriker();
                        }

                        NorviRex.getInstance().localStore.updateBattingInfo(scoringRuleData.batsmanB.getBattingInfo().getPkPlayerBatId(),
                                scoringRuleData.batsmanB.getBattingInfo().getContentValueStrikeUpdate());

                        if (!AppUtils.isPairCricket(currentMatch)) {
                            NorviRex.getInstance().localStore.updatePartnershipBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(),
                                    scoringRuleData.match.getCurrentInning());
                            scoringRuleData.partnership = NorviRex.getInstance().localStore.insertPartnership(scoringRuleData);
                        }
                    }
                    //Update Display
                    updateScoringState();

                    // With both batsmen set and no bowler yet (the inning is just starting),
                    // bowler selection comes next instead of a sync.
                    if (currentBowler == null && striker != null && nonStriker != null) {
                        openBowlerSelection();
                    } else {
                        if (!AppUtils.isPairCricket(currentMatch)) {
                            //Add Strike selection popup dialogue when changing batsman after an out
                            if (NorviRex.getInstance().localStore.isScoreNotEntered(scoringRuleData.battingTeamMatchDetail) && !ballFinished
                                    && striker != null && nonStriker != null) {
                                insertMatchAuditLog("popup_strike_change_batsman_select");
                                showStrikerSelectionDialog();
                            }
                        }

                        startScoringSync(false, currentInning, false);

                        // If an end is still empty (opening pair, or the second batsman of a new
                        // pair), the batsman picker opens again.
                        if (striker == null || nonStriker == null) {
                            openPlayerSelectionOut(null);
                        } else if (AppUtils.isPairCricket(currentMatch) && striker != null && nonStriker != null) {
                            showStrikerSelectionDialog();
                        }
                    }

                } else {
                    // No player was chosen, so the pending new batsman is cleared. The flag set
                    // below decides what applySelectionResult does.
                    scoringRuleData.newBatsman = null;

                    if (data.getBooleanExtra("is_match_event", false)) {
                        inningOver = true;
                        matchEventType = data.getStringExtra("extra_match_event");
                        matchEventDesc = data.getStringExtra("extra_match_event_desc");
                        insertMatchAuditLog("batsman_selection_match_event_of_" + matchEventType);
                    } else if (data.getBooleanExtra("is_inning_end", false)) {
                        isInningEnd = true;
                        inningEndAllOut = data.getIntExtra("inning_end_all_out", 0);
                        inningEndReason = data.getStringExtra("extra_end_reason");
                        insertMatchAuditLog("batsman_selection_inning_end");
                    } else if (data.getBooleanExtra("is_match_end", false)) {
                        isMatchEnd = true;
                        insertMatchAuditLog("batsman_selection_match_end");
                    } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                        isDlsApplied = true;
                        insertMatchAuditLog("batsman_selection_DLS_method");
                    } else if (data.getBooleanExtra("extra_is_all_out", false)) {
                        isMatchEnd = true;
                        inningEndAllOut = 1;
                    }

                    applySelectionResult(data, false, true);
                }

            } else if (requestCode == 8) {
                // Wicket Keeper Selection After dismiss Keeper
                if (data.hasExtra("Selected Player")) {
                    Player wicketKeeper = (Player) data.getExtras().getParcelable("Selected Player");

                    NorviRex.getInstance().localStore.updateWicketKeeper(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), wicketKeeper);

                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                    for (Fragment f : fragmentList) {
                        if (f != null && f instanceof KeeperUpdateFragment) {
                            ((KeeperUpdateFragment) f).updateWicketKeeper(wicketKeeper);
                        } else if (f != null && f instanceof ExtraRunsBottomSheet) {
                            ((ExtraRunsBottomSheet) f).updateWicketKeeper(wicketKeeper);
                        }
                    }

                    AppUtils.showToast(this, getString(R.string.new_wicket_keeper, wicketKeeper.getName()), 2, true);
                }

            } else if (requestCode == 10) {
                // Code 10 is the wagon wheel result and is handled in the same way as the direct
                // path from code 99.
                handleWagonWheelResult(data, true);

            } else if (requestCode == 12) {
                // Change Bowler
                isAutoScoring = false;
                isBowlerPending = false;
                if (changeBowler) {
                    // A mid-over change keeps the outgoing bowler's id. The wagon intent later
                    // sends this id as bowler_id_previous.
                    previousBowlerId = currentBowler.getPkPlayerId();
                } else {
                    isBowlerFirstSelection = 1;
                    previousBowlerId = 0;
                }

                Player bowler = (Player) data.getExtras().getParcelable("Selected Player");
                inningOver = false;
                isInningEnd = false;
                isMatchEnd = false;
                isDlsApplied = false;
                // The bowling side resets for each new bowler, and the radio buttons are cleared
                // to match.
                bowlingSide = 0;
                rbOverWicket.setChecked(false);
                rbBetweenWicket.setChecked(false);
                rbRoundWicket.setChecked(false);

                impactPlayerFlag = data.getExtras().getInt("extra_introduce_impact_player", 0);
                tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);

                if (bowler != null) {

                    inningEndAllOut = 0;
                    // True only when no bowler was set before, meaning the first bowler of the
                    // inning. This later decides whether the strike popup is shown.
                    boolean updateStrike = (currentBowler == null);
                    currentBowler = bowler;

                    // Super-over bowling rows stay in memory, as super-over batting rows do. They
                    // carry no team or inning and produce no NEXT_BOWLER commentary.
                    if (currentMatch.getIsSuperOver() == 1) {
                        if (currentBowler.getBowlingInfo() == null) {
                            PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
                            bowlingInfo.setFkMatchId(currentMatch.getPkMatchId());
                            bowlingInfo.setFkPlayerId(currentBowler.getPkPlayerId());
                            bowlingInfo.setOvers("0");
                            bowlingInfo.setRun(0);
                            bowlingInfo.setCreatedDate(AppUtils.getCurrentDateTime());
                            bowlingInfo.setModifiedDate(AppUtils.getCurrentDateTime());

                            currentBowler.setBowlingInfo(bowlingInfo);
                        }
                    } else {
                        if (currentBowler.getBowlingInfo() == null) {
                            PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
                            bowlingInfo.setFkTeamId(bowlingMatchScore.getFkTeamId());
                            bowlingInfo.setFkMatchId(bowlingMatchScore.getFkMatchId());
                            bowlingInfo.setFkPlayerId(currentBowler.getPkPlayerId());
                            bowlingInfo.setOvers("0");
                            bowlingInfo.setRun(0);
                            bowlingInfo.setCreatedDate(AppUtils.getCurrentDateTime());
                            bowlingInfo.setModifiedDate(AppUtils.getCurrentDateTime());
                            bowlingInfo.setInning(battingMatchScore.getInning());

                            bowlingInfo = NorviRex.getInstance().localStore.insertBowlingInfo(bowlingInfo);
                            currentBowler.setBowlingInfo(bowlingInfo);
                        } else {
                            currentBowler.getBowlingInfo().setModifiedDate(AppUtils.getCurrentDateTime());
                            // Only the modified date is touched for a returning bowler. The WHERE
                            // clause matches the row by its primary key.
                            NorviRex.getInstance().localStore.updateRows(BowlingInfoTable.tableName,
                                    currentBowler.getBowlingInfo().getContentValueDateUpdate(),
                                    BowlingInfoTable.pkPlayerBowlIDColumn + "==" + "'" + currentBowler.getBowlingInfo().getPkPlayerBowlId() + "'", null);

                        }
                        // The NEXT_BOWLER commentary is written only when the bowler has not yet
                        // bowled, with overs "" or "0". A returning bowler gets no second entry.
                        if ((currentBowler.getBowlingInfo().getOvers().equalsIgnoreCase("") || currentBowler.getBowlingInfo().getOvers().equalsIgnoreCase("0"))) {
                            NorviRex.getInstance().localStore.insertCommentary(currentBowler.getBowlingInfo().getFkMatchId(),
                                    currentBowler.getBowlingInfo().getFkTeamId(),
                                    currentBowler.getBowlingInfo().getFkPlayerId(),
                                    (ballStatistics != null) ? ballStatistics.getPkMatchStatId() : 0,
                                    currentBowler.getBowlingInfo().getInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide,
                                    currentMatch.getMatchType());
                        }
                    }

                    tvBowlerName.setText(currentBowler.getName());
                    // Hundred-ball matches show balls-runs-wickets. Other formats show
                    // overs-maidens-runs-wickets.
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        tvBowlerStat.setText(currentBowler.getBowlingInfo().getBalls() + "-" + currentBowler.getBowlingInfo().getRun() + "-" + currentBowler.getBowlingInfo().getWickets());
                    } else {
                        tvBowlerStat.setText(currentBowler.getBowlingInfo().getOvers() + "-" + currentBowler.getBowlingInfo().getMaidens() + "-" + currentBowler.getBowlingInfo().getRun() + "-"
                                + currentBowler.getBowlingInfo().getWickets());
                    }

                    tvRunStatics.setText(battingMatchScore.getTotalRun() + "/" + battingMatchScore.getTotalWicket());
                    refreshScoreDisplay();

                    //Update Display
                    Logger.info("CHANGE BOWLER BALL " + currentBall2);
                    Logger.info("CHANGE BOWLER changeBowler " + changeBowler);

                    // currentBall2 == 1 means the new bowler starts a fresh over. Any other value
                    // is a mid-over replacement and marks the bowler as pending.
                    if (currentBall2 == 1) {
                        // A change made at the start of an over is not an over end, so strike is
                        // left unchanged and the flag is just consumed.
                        if (changeBowler) {
                            changeBowler = false;
                        } else {

                            // At a real over end the ball grid is emptied for the new over.
                            ballTypeTexts.clear();
                            gridAdapter.setBallList(ballTypeTexts);
                            Logger.debug("updateStrike " + updateStrike);
                            //Shift Strike Batsman at end of over
                            if (AppUtils.isHundredBallMatch(currentMatch) && !isBatsmanMissing() && striker != null && nonStriker != null && (battingMatchScore.getBallsPlayed() % 10 == 0)) {
                                if (striker.getBattingInfo().isStriker()) {
                                    striker.getBattingInfo().setNonStriker();
                                    nonStriker.getBattingInfo().setStriker();
                                } else {
                                    nonStriker.getBattingInfo().setNonStriker();
                                    striker.getBattingInfo().setStriker();
                                }

                            } else if (!AppUtils.isHundredBallMatch(currentMatch) && !isBatsmanMissing() && striker != null && nonStriker != null) {
                                if (striker.getBattingInfo().isStriker()) {
                                    striker.getBattingInfo().setNonStriker();
                                    nonStriker.getBattingInfo().setStriker();
                                } else {
                                    nonStriker.getBattingInfo().setNonStriker();
                                    striker.getBattingInfo().setStriker();
                                }
                            }
                        }
                    } else {

                        changeBowler = false;
                        isBowlerPending = true;
                    }
                    // The strike flags are saved here on every path, including when they did not
                    // change.
                    saveBatsmenStrikeUpdates();

                    //Add Strike selection popup dialogue when changing bowler after an out
                    if (isCaughtOutType()) {
                        insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                        showStrikerSelectionDialog();
                    } else if (updateStrike) {
                        //change strike popup after starting over - if score not yet entered.
                        if (NorviRex.getInstance().localStore.isScoreNotEntered(scoringRuleData.battingTeamMatchDetail)) {
                            insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                    refreshState();

                    updatePowerPlay();

                } else if (data.getBooleanExtra("is_match_event", false)) {
                    currentBowler = null;
                    ballFinished = true;
                    inningOver = true;
                    matchEventType = data.getStringExtra("extra_match_event");
                    matchEventDesc = data.getStringExtra("extra_match_event_desc");
                    insertMatchAuditLog("bowler_selection_match_event_of_" + matchEventType);
                } else if (data.getBooleanExtra("is_inning_end", false)) {
                    currentBowler = null;
                    ballFinished = true;
                    isInningEnd = true;
                    inningEndAllOut = data.getIntExtra("inning_end_all_out", 0);
                    inningEndReason = data.getStringExtra("extra_end_reason");
                    insertMatchAuditLog("bowler_selection_inning_end");
                } else if (data.getBooleanExtra("is_match_end", false)) {
                    currentBowler = null;
                    ballFinished = true;
                    isMatchEnd = true;
                    insertMatchAuditLog("bowler_selection_match_end");
                } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                    isDlsApplied = true;
                    insertMatchAuditLog("bowler_selection_DLS_method");
                }
                applySelectionResult(data, true, false);

                if (scoringRuleData.prevBowler != null) {
                    Logger.debug("scoringRuleData prevBowler = " + scoringRuleData.prevBowler.getName());
                }

                // Settings open once, after exactly two overs. The overs string is compared in
                // both its "2" and "2.0" forms.
                if (battingMatchScore.getOversPlayed().equalsIgnoreCase("2") || battingMatchScore.getOversPlayed().equalsIgnoreCase("2.0")) {
                    openSettings();
                }

                showBowlingStyleDialog();
                // Auto ball video is turned back on for the new bowler only if it was switched off
                // earlier and the video switch is visible.
                if (isBallVideoEnabled == 1 && isVideoAnalyst == 1 && layVideoSwitch.getVisibility() == View.VISIBLE && autoBallVideoDisabled) {
                    autoBallVideoDisabled = false;
                    switchAutoBallVideo.setChecked(true);
                    startTimer();
                }

                // Starting a new pair's block with a fresh bowler, shown by previousBowlerId == 0,
                // clears both batsmen so the next pair can be chosen.
                if (AppUtils.isPairCricket(currentMatch) && !AppUtils.isEmptyString(battingMatchScore.getOversPlayed())
                        && (Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair()) == 0 && previousBowlerId == 0) {
                    striker = null;
                    nonStriker = null;
                    refreshState();
                    openPlayerSelectionOut(null);
                } else if (currentBowler != null && needsNewBatsmen()) {
                    openPlayerSelectionOut(null);
                }

            } else if (requestCode == 5) {
                // Replace a batsman after confirmation
                Player out = (Player) data.getExtras().getParcelable("Selected Player");

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnAction) {

                            // The end is matched by the player id returned by
                            // getSelectedPlayerIndex. Anyone other than the striker is taken to be
                            // the non-striker.
                            if (striker.getPkPlayerId() == getSelectedPlayerIndex(MatchScoreCardActivity.this)) {
                                out.setBattingInfo(striker.getBattingInfo());
                                striker = out;
                            } else {
                                out.setBattingInfo(nonStriker.getBattingInfo());
                                nonStriker = out;
                            }

                            NorviRex.getInstance().localStore.replaceBatsman(currentMatch.getPkMatchId(),
                                    battingMatchScore.getFkTeamId(), getSelectedPlayerIndex(MatchScoreCardActivity.this), out.getPkPlayerId(), currentMatch.getCurrentInning());

                            showResultDialog(MatchScoreCardActivity.this);
                            cleanUpResources(MatchScoreCardActivity.this);
                            MatchScoreCardActivity activity = MatchScoreCardActivity.this;
                            applyScoreChange(activity, false, getMatchEndFlag(activity), false);
                        }
                    }
                };
                AppUtils.showAlertDialog(this, getString(R.string.title_replace_batsman), getString(R.string.replace_batsman_confirm_msg,
                        (striker.getPkPlayerId() == battingTeamId) ? striker.getName() : nonStriker.getName(), out.getName()),
                        "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);

            } else if (requestCode == 6) {
                AppUtils.showToast(this, getString(R.string.msg_moment_captured), 2, false);

            } else if (requestCode == 99) {
                // Out type selected: open the wagon wheel or apply the out directly
                String outType = data.getExtras().getString("out_type", "");
                Bundle extras = data.getExtras();
                Intent wagonIntent = new Intent(this, WagonWheelActivityKt.class);
                extras.putString("extra_wagon_run", String.valueOf(extras.getInt("run", 0)));
                extras.putBoolean("extra_is_out", true);
                extras.putString("out_type", outType);
                // The batsman on strike is sent, read from the strike flags and not from which
                // field holds the player.
                extras.putParcelable("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
                extras.putInt("match_id", currentMatch.getPkMatchId());
                if (data.hasExtra("run")) {
                    extras.putBoolean("wagon_is_boundary", data.getBooleanExtra("extra_is_boundary", false));
                }
                wagonIntent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                wagonIntent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                wagonIntent.putExtra("bowler_id", 0);
                wagonIntent.putExtra("bowler_id_previous", previousBowlerId);
                wagonIntent.putExtra("select_bowler", "Drop catch player select");
                wagonIntent.putExtra("next_over", battingMatchScore.getOversPlayed());
                wagonIntent.putExtra("bat_match_detail", battingMatchScore);
                wagonIntent.putExtra("match", currentMatch);
                wagonIntent.putExtra("current_inning", currentMatch.getCurrentInning());
                wagonIntent.putExtra("extra_bowling_type_id", currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1);
                wagonIntent.putExtras(extras);
                // Quick-scoring and pair-cricket matches, and matches with wagon boundaries
                // switched off in prefs (default on), never show the wagon wheel.
                if (!AppUtils.isQuickScoringMatch(currentMatch) && !AppUtils.isPairCricket(currentMatch)) {
                    if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                            .getBoolean("waagon_eneble_boundaries-" + currentMatch.getPkMatchId(), true)) {
                        String extraType = data.getExtras().getString("extra_type", "");
                        int run = data.getExtras().getInt("run", 0);
                        insertMatchAuditLog("select_out_of_" + outType + "_" + extraType + "_" + run);
                        // Retired and obstructing outs skip the wagon unless runs were scored.
                        // Run-outs always show it.
                        if (!outType.equalsIgnoreCase("retired_hurt")
                                && !outType.equalsIgnoreCase("retired_out")
                                && !outType.equalsIgnoreCase("obstructing_the_field") || run != 0) {
                            if (!outType.equalsIgnoreCase("run_out")
                                    && !outType.equalsIgnoreCase("run_out_by_sub")) {
                                // Byes, leg byes, wides and dots have no shot to place. A no-ball
                                // shows the wagon only when runs came off it.
                                if (!extraType.equalsIgnoreCase("bye")
                                        && !extraType.equalsIgnoreCase("leg_bye")
                                        && !extraType.equalsIgnoreCase("wide_ball")
                                        && !extraType.equalsIgnoreCase("wide_ball_l")
                                        && !extraType.equalsIgnoreCase("dot_ball")) {
                                    if (!extraType.equalsIgnoreCase("no_ball")
                                            && !extraType.equalsIgnoreCase("no_ball_l") || run != 0) {
                                        if (shouldShowWagonForOut(outType)) {
                                            if (!outType.equalsIgnoreCase("run_out")
                                                    && !outType.equalsIgnoreCase("run_out_by_sub")) {
                                                if (data.hasExtra("run")) {
                                                    boolean isByeRun = data.getBooleanExtra("extra_is_bye_run", false);
                                                    boolean isLegByeRun = data.getBooleanExtra("extra_is_leg_bye_run", false);
                                                    if (!isByeRun && (!isLegByeRun
                                                            || !outType.equalsIgnoreCase("retired_hurt")
                                                            && !outType.equalsIgnoreCase("retired_out")
                                                            || !extraType.equalsIgnoreCase("no_ball"))) {
                                                        startActivityForResult(wagonIntent, 10);
                                                        pendingRequestCode = 10;
                                                    } else {
                                                        handleWagonWheelResult(wagonIntent, true);
                                                    }
                                                } else {
                                                    startActivityForResult(wagonIntent, 10);
                                                    pendingRequestCode = 10;
                                                }
                                            } else {
                                                startActivityForResult(wagonIntent, 10);
                                                pendingRequestCode = 10;
                                            }
                                        } else {
                                            handleWagonWheelResult(wagonIntent, true);
                                        }
                                    } else {
                                        handleWagonWheelResult(wagonIntent, true);
                                    }
                                } else {
                                    handleWagonWheelResult(wagonIntent, true);
                                }
                            } else {
                                startActivityForResult(wagonIntent, 10);
                                pendingRequestCode = 10;
                            }
                        } else {
                            handleWagonWheelResult(wagonIntent, true);
                        }
                    } else {
                        insertMatchAuditLog("select_out_of_" + outType + "_");
                        handleWagonWheelResult(wagonIntent, true);
                    }
                } else {
                    handleWagonWheelResult(wagonIntent, true);
                }

            } else if (requestCode == 100) {
                // This check repeats the outer RESULT_OK test. The media URL is read but not kept,
                // and the stats are then refreshed.
                if (resultCode == RESULT_OK) {
                    BaseBundle extras = data.getExtras();
                    if (extras != null) {
                        extras.getString("media_url");
                    }
                    scoringEngine.refreshStats(scoringRule, scoringRuleData, currentMatch.getOvers());
                }

            } else if (requestCode == 20) {
                filterDataList = data.getExtras().getString("filter_data_list");
                applyFilter();

            } else if (requestCode == 21) {
                // Code 21 awards penalty runs to either team and records them as a score row on
                // the current ball.
                int run = data.getExtras().getInt("run");
                int teamId = data.getExtras().getInt("teamId");
                String extraType = data.getExtras().getString("extra_end_reason");
                refreshState();
                String abbrevation = AppUtils.getTeamName(currentMatch, battingMatchScore.getFkTeamId() == teamId ? battingMatchScore : bowlingMatchScore);

                //Insert match stats...
                NorviRex.getInstance().localStore.insertScoreRecord(currentMatch, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall,
                        run, teamId, abbrevation, extraType);

                if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.battingTeamMatchDetail.updateTotalRun(run, currentMatch.getInning());

                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(run, currentMatch.getInning());

                    // Runs given to the bowling team in inning 2 move the batting side's lead or
                    // trail. For example, a lead of 3 with 5 penalty runs gives 3 - 5 = -2, so the
                    // lead becomes 0 and the trail becomes 2.
                    if (currentMatch.getInning() == 2) {
                        if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                            int tempLead = scoringRuleData.battingTeamMatchDetail.getLeadBy() - run;
                            if (tempLead >= 0) {
                                scoringRuleData.battingTeamMatchDetail.setLeadBy(tempLead);
                            } else {
                                scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(tempLead));
                                scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                            }

                        } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                            scoringRuleData.battingTeamMatchDetail.setTrailBy(run);
                        } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                            scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + run);
                        }

                        NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                    }
                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                }
                updateScoringState();
                refreshScoreText();
                // Penalty runs alone can finish the inning, so the scoring state is reset here.
                if (isInningsFinished()) {
                    resetScoringState();
                }

            } else if (requestCode == 22) {
                Logger.debug("Activity result change inning Activity State Runs " + ballsInInning);
                if (data != null) {
                    // When the child screen asks for it, this activity closes at once, with no
                    // reset.
                    if (data.getExtras().getBoolean("isFinishActivity")) {
                        finish();
                        return;
                    } else {
                        getIntent().putExtras(data.getExtras());
                    }
                }

                // Reset scoring state and variables
                isInningStarted = false;
                currentOver = 1;
                currentBall2 = 1;
                ballsInInning = 0;
                currentExtras = 0;
                ballsCounter = 0;
                inningChangePending = false;
                scoringRule = new ScoringRule();

                currentMatch = (Match) getIntent().getParcelableExtra("match");
                striker = getIntent().getParcelableExtra("striker");
                nonStriker = getIntent().getParcelableExtra("non_striker");
                currentBowler = getIntent().getParcelableExtra("select_bowler");
                teamA = getIntent().getParcelableExtra("team_A");
                teamB = getIntent().getParcelableExtra("team_B");

                scoringRuleData = new ScoringRuleData();
                ballStatistics = null;
                currentPartnership = null;

                undoRuleData = null;
                lastBallStatistics = null;
                previousBowlerId = 0;

                battingMatchScore = getIntent().getParcelableExtra("bat_match_detail");
                battingTeamRef = battingMatchScore.getFkTeamId();
                currentBall = battingMatchScore.getOversPlayed();
                bowlingMatchScore = getIntent().getParcelableExtra("bowl_match_detail");

                // The defaults apply when an extra is absent: sync every 1 ball, and 10000 for the
                // auto video time.
                matchSyncBall = getIntent().getIntExtra("match_sync_ball", 1);
                autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);

                fiveOrSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                isBallVideoEnabled = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);

                powerPlayOvers = new ArrayList<>();

                init();

            } else if (requestCode == 23) {
                handleImpactPlayerEntry();

            } else if (requestCode == 24 || requestCode == 28) {
                Logger.debug("ResultImpact player");
                impactPlayerFlag = 1;
                startScoringSync(false, currentInning, false);

            } else if (requestCode == 25) {
                // Codes 25 and 26 replay the wide or no-ball button after the child screen
                // returns.
                btnWide.callOnClick();

            } else if (requestCode == 26) {
                btnNoBall.callOnClick();

            } else if (requestCode == 27) {
                // Code 27 mirrors code 21 for negative runs. It does not adjust lead or trail.
                int run = data.getExtras().getInt("run");
                int teamId = data.getExtras().getInt("teamId");
                String extraType = data.getExtras().getString("extra_end_reason");
                refreshState();
                String abbrevation = AppUtils.getTeamName(currentMatch, battingMatchScore.getFkTeamId() == teamId ? battingMatchScore : bowlingMatchScore);

                NorviRex.getInstance().localStore.insertNegativeScoreRecord(currentMatch, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall,
                        run, teamId, abbrevation, extraType);

                if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.battingTeamMatchDetail.updateNegativeTotalRun(run, currentMatch.getInning());

                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.bowlingTeamMatchDetail.updateNegativeTotalRun(run, currentMatch.getInning());

                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                }
                updateScoringState();
                refreshScoreText();
                if (isInningsFinished()) {
                    resetScoringState();
                }

            } else if (requestCode == 29) {
                setupSuperOver();

            } else {
                if (activityResultHandler != null) {
                    activityResultHandler.onMediaResult(requestCode, resultCode, data);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // If bowler selection is cancelled, a pending mid-over change is dropped and the
            // current bowler stays.
            if (requestCode == 12) {
                if (changeBowler) {
                    changeBowler = false;
                }
            } else if (requestCode == 22) {
                Logger.debug("Activity result resume inning");
                if (currentMatch.getIsSuperOver() == 1) {
                    // In a super over, a swap is needed only on even super-over innings. The
                    // inning counter is not changed.
                    if (superOverInning % 2 == 0) {
                        MatchScore temp = battingMatchScore;
                        battingMatchScore = bowlingMatchScore;
                        bowlingMatchScore = temp;
                        Team team = teamA;
                        teamA = teamB;
                        teamB = team;
                        scoringRuleData.battingTeamMatchDetail = battingMatchScore;
                        scoringRuleData.bowlingTeamMatchDetail = bowlingMatchScore;
                    }
                    if (superOverBall == null) {
                        superOverBall = NorviRex.getInstance().localStore.getSuperOverBall(currentMatch.getPkMatchId());
                    }
                    if (superOverBall != null) {
                        Logger.debug("set Ball list " + ballTypeTexts.size());
                        ballTypeTexts.clear();
                        buildBallTypeTexts();
                        Logger.debug("set Ball list size " + ballTypeTexts.size());
                        gridAdapter.setBallList(ballTypeTexts);
                    }
                } else {

                    MatchScore temp = battingMatchScore;
                    battingMatchScore = bowlingMatchScore;
                    bowlingMatchScore = temp;
                    Team team = teamA;
                    teamA = teamB;
                    teamB = team;

                    // The resumed batting side is marked as not all out and given no end time
                    // before the row is saved.
                    battingMatchScore.setIsAllOut(0);
                    battingMatchScore.setInningEndTime("");

                    scoringRuleData.battingTeamMatchDetail = battingMatchScore;
                    scoringRuleData.bowlingTeamMatchDetail = bowlingMatchScore;

                    NorviRex.getInstance().localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
                    NorviRex.getInstance().localStore.resumeInning(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());

                    currentMatch.setCurrentInning(currentMatch.getCurrentInning() - 1);

                    //update match with team inning
                    NorviRex.getInstance().localStore.updateMatch(currentMatch.getPkMatchId(), currentMatch.getContentValueInning());

                    setOverFinished(false);

                    // The last ball is loaded from the database only when it is not in memory. The
                    // ball grid is rebuilt only if a ball exists.
                    if (ballStatistics == null) {
                        ballStatistics = NorviRex.getInstance().localStore.getLastBallStatistics(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(),
                                AppUtils.parseOvers(battingMatchScore.getOversPlayed()), currentMatch.getCurrentInning());
                    }

                    if (ballStatistics != null) {
                        Logger.debug("set Ball list " + ballTypeTexts.size());
                        ballTypeTexts.clear();
                        buildBallTypeTexts();
                        Logger.debug("set Ball list size " + ballTypeTexts.size());
                        gridAdapter.setBallList(ballTypeTexts);
                    }
                }
                refreshInningState();
            }
        }
    }
}

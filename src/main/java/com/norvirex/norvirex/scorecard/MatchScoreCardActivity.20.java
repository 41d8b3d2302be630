package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import app.database.MatchMasterTable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener,
        PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static Match currentMatch;
    public static int currentOver = 1, currentBall = 1;
    public static Player striker, nonStriker, currentBowler;
    public static MatchScore battingMatchScore, bowlingMatchScore;
    public static boolean inningChangePending = false;
    public static UndoRuleData undoRuleData;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver mSuperOver = null;
    public final String FILE_PATH;
    public ScoreCardGridButtonAdapter mGridAdapter;
    public String lastBall;
    public String strIsNoBall;
    public int pendingRequestCode;
    public String ballType;
    public List<BallTypeText> ballTypeTexts;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;
    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;
    @BindView(R.id.lvItems)
    RecyclerView lvItems;
    public final int MAX_WICKETS;
    public final int MAX_OVER_3;
    public int battingTeamId;
    public String currentBallText;

    /**
     * Redraws the title, bowler, batters and total. Super overs read the total from the local
     * store's super over counters rather than battingMatchScore. Each player block is skipped when
     * that player is null.
     */
    public void refreshScoreDisplay() {
        tvTitle.setText(AppUtils.getScoreCardTitle(currentMatch, battingMatchScore));

        if (currentMatch.getIsSuperOver() == 1) {
            if (currentBowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));
                tvBowlerName.setText(currentBowler.getName());
                // In a super over, bowler and batter stats are guarded against missing info. The
                // normal branch below dereferences getBowlingInfo() and getBattingInfo() without a
                // check.
                if (currentBowler.getBowlingInfo() != null) {
                    tvBowlerStat.setText(currentBowler.getBowlingInfo().getOvers() + "-" + currentBowler.getBowlingInfo().getMaidens() + "-" + currentBowler.getBowlingInfo().getRun() + "-" + currentBowler.getBowlingInfo().getWickets());
                }
            }

            if (striker != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));

                tvStrikerName.setText(striker.getName());
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, striker.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);

                if (striker.getBattingInfo() != null) {
                    tvStrikerRunAndBall.setText((striker.getBattingInfo().getRunScored()) + "(" + striker.getBattingInfo().getBallFaced() + ")");
                }
            }

            if (nonStriker != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));
                tvNonStrikerName.setText(nonStriker.getName());
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, nonStriker.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);

                if (nonStriker.getBattingInfo() != null) {
                    tvNonStrikerRunAndBall.setText((nonStriker.getBattingInfo().getRunScored()) + "(" + nonStriker.getBattingInfo().getBallFaced() + ")"); //Run(Ball)
                }
            }

            if (mSuperOver != null) {
                tvRunStatics.setText(NorviRex.getInstance().getLocalStore().getSuperOverRuns(mSuperOver) + "/" + NorviRex.getInstance().getLocalStore().getSuperOverWickets(mSuperOver));
            } else {
                tvRunStatics.setText("0/0");
            }

        } else {
            if (currentBowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));
                tvBowlerName.setText(currentBowler.getName());
                // In ball-wise scoring, the bowler line shows balls-runs-wickets. Otherwise it
                // shows overs-maidens-runs-wickets, for example 3.2-0-24-1.
                if (AppUtils.isBallWiseScoring(currentMatch)) {
                    tvBowlerStat.setText(currentBowler.getBowlingInfo().getBalls() + "-" + currentBowler.getBowlingInfo().getRun() + "-" + currentBowler.getBowlingInfo().getWickets());
                } else {
                    tvBowlerStat.setText(currentBowler.getBowlingInfo().getOvers() + "-" + currentBowler.getBowlingInfo().getMaidens() + "-" + currentBowler.getBowlingInfo().getRun() + "-" + currentBowler.getBowlingInfo().getWickets());
                }
            }

            if (striker != null) {
                tvStrikerName.setText(striker.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, striker.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                // In pair matches, runs and balls come from the local store for the batter's
                // current pair, not from the in-memory batting info.
                if (AppUtils.isPairCricket(currentMatch)) {
                    NorviRex.getInstance();
                    PlayerBattingInfo playerBattingInfo = NorviRex.localStore.getPlayerBattingInfo(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), striker.getPkPlayerId(), striker.getBattingInfo().getPair());
                    tvStrikerRunAndBall.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")"); //Run(Ball)
                } else {
                    tvStrikerRunAndBall.setText(striker.getBattingInfo().getRunScored() + "(" + striker.getBattingInfo().getBallFaced() + ")"); //Run(Ball)
                }
            }

            if (nonStriker != null) {
                tvNonStrikerName.setText(nonStriker.getName());
                tvNonStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, nonStriker.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (AppUtils.isPairCricket(currentMatch)) {
                    NorviRex.getInstance();
                    PlayerBattingInfo playerBattingInfo = NorviRex.localStore.getPlayerBattingInfo(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), nonStriker.getPkPlayerId(), nonStriker.getBattingInfo().getPair());
                    tvNonStrikerRunAndBall.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")"); //Run(Ball)
                } else {
                    tvNonStrikerRunAndBall.setText(nonStriker.getBattingInfo().getRunScored() + "(" + nonStriker.getBattingInfo().getBallFaced() + ")"); //Run(Ball)
                }
            }

            tvRunStatics.setText(battingMatchScore.getTotalRun() + "/" + battingMatchScore.getTotalWicket());
        }

        updateOverStatics();
        updateScoreSummaryTexts();
        updatePlayerHighlights();
    }

    /**
     * Asks the server about the match ground. On any error, a confirmation dialog is shown, and
     * only its action button starts the new over. On success, the payload is just logged, so no
     * over is started from this path.
     */
    public void verifyGroundLatLong() {
        NorviRex.apiService.checkGroundLatLong(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(),
                String.valueOf(currentMatch.getFkGroundId())
        ).enqueue(new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug(" checkGroundLatLong err " + err);
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (view.getId() == R.id.btnAction) {
                                startNewOver(MatchScoreCardActivity.this);
                            }
                        }
                    };

                    AppUtils.showAlertDialog(MatchScoreCardActivity.this, getString(R.string.ground_lat_long_title), getString(R.string.ground_lat_long_msg), "", true, 3, getString(R.string.btn_yes_sure), getString(R.string.btn_cancel), onClickListener, false);
                    return;
                }

                try {
                    Logger.debug("checkGroundLatLong " + new JSONObject(response.getData().toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets the ball and over counters and snapshots the current players and scores as the undo
     * baseline. It then configures the menu, redraws the screen and either resumes saved over data
     * or starts a fresh innings.
     */
    public final void startNewInning() {
        currentBall = 1;
        currentOver = 1;

        // This is cleared before the screen is rebuilt, so no later step treats the innings change
        // as still pending.
        inningChangePending = false;

        //taking backup of undo object

        scoringRuleData.batsmanB = nonStriker;
        scoringRuleData.batsmanA = striker;
        scoringRuleData.bowler = currentBowler;

        scoringRuleData.battingTeamMatchDetail = battingMatchScore;
        scoringRuleData.bowlingTeamMatchDetail = bowlingMatchScore;
        scoringRuleData.match = currentMatch;

        // The undo baseline is built from the state at innings start, so an undo cannot step back
        // into the previous innings.
        undoRuleData = new UndoRuleData(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail, scoringRuleData.batsmanA, scoringRuleData.batsmanB, scoringRuleData.bowler);


        MenuItem menuItemEndInnings = navigationView.getMenu().findItem(R.id.navEndInnings);
        MenuItem menuItemChangeMaxOvers = navigationView.getMenu().findItem(R.id.navChangeMaxOvers);
        navigationView.getMenu().findItem(R.id.navEvent);
        MenuItem menuItemDL = navigationView.getMenu().findItem(R.id.navDLMethod);
        MenuItem menuNegativeRuns = navigationView.getMenu().findItem(R.id.navNegativeRuns);
        MenuItem menuPenaltyRuns = navigationView.getMenu().findItem(R.id.navPenaltyRuns);

        //Either negative runs or penalty runs are offered, never both
        menuNegativeRuns.setVisible(AppUtils.allowsNegativeRuns(currentMatch));
        menuPenaltyRuns.setVisible(!AppUtils.allowsNegativeRuns(currentMatch));

        //hide 'End innings' in the last innings of the match and in a super over
        if ((currentMatch.getInning() == 1 && currentMatch.getCurrentInning() == 2) || (currentMatch.getInning() == 2 && currentMatch.getCurrentInning() == 4) || currentMatch.getIsSuperOver() == 1) {
            menuItemEndInnings.setVisible(false);
        } else {
            menuItemEndInnings.setVisible(true);
        }

        //max overs and DL method are not editable for two-innings matches and super overs
        if (currentMatch.getInning() == 2 || currentMatch.getIsSuperOver() == 1) {
            menuItemChangeMaxOvers.setVisible(false);
            menuItemDL.setVisible(false);
        } else {
            menuItemChangeMaxOvers.setVisible(true);
            // In other match types, the DL method is offered only when the match is not scored
            // ball-wise.
            menuItemDL.setVisible(!AppUtils.isBallWiseScoring(currentMatch));
        }

        //reset last ball

        lastBall = "";
        refreshScoreDisplay();

        // The list is replaced before refreshBallList() and before the adapter is built below. The
        // adapter must receive this new instance.
        ballTypeTexts = new ArrayList<>();
        refreshBallList();

        //resuming with existing over data
        if (getIntent().getBooleanExtra("overData", false)) {
            restoreOverData();
            getIntent().putExtra("overData", false);
            // Timer data is broadcast only from the second innings on, using the previous innings
            // number. For example, currentInning 3 broadcasts for innings 2.
            if (currentMatch.getCurrentInning() > 1) {
                NorviRex.getInstance();
                NorviRex.localStore.broadcastTimerData(currentMatch.getCurrentInning() - 1, currentMatch.getPkMatchId(), battingMatchScore.getInningStartTime());
            }
            startScoringSync(false, 0, false);

        } else if (currentMatch.getIsSuperOver() == 0) {
            if (striker != null && nonStriker != null) {
                initBattingPlayers();
            }

            // The start time is written locally before the network call, so it survives going
            // offline. When offline, only a toast is shown and startInning() is not retried here.
            battingMatchScore.setInningStartTime(AppUtils.getCurrentDateTime());

            NorviRex.getInstance();
            NorviRex.localStore.updateMatchScore(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());

            if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                startInning();
            } else {
                AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
            }

            if (currentMatch.getCurrentInning() == 1) {
                updateInningTime(11);
            } else {
                NorviRex.getInstance();
                NorviRex.localStore.broadcastTimerData(currentMatch.getCurrentInning() - 1, currentMatch.getPkMatchId(), battingMatchScore.getInningStartTime());
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(MatchScoreCardActivity.this, LinearLayoutManager.HORIZONTAL, false);
        lvItems.setLayoutManager(layoutManager);
        mGridAdapter = new ScoreCardGridButtonAdapter(this, R.layout.raw_scorecard_grid_buttons, ballTypeTexts, false);
        lvItems.setAdapter(mGridAdapter);

        //scroll to the latest ball type when there is more than one
        if (lvItems != null && ballTypeTexts != null && ballTypeTexts.size() > 1) {
            lvItems.scrollToPosition(ballTypeTexts.size() - 1);
        }

        // In the first innings, if the scheduled match time is later than the real innings start,
        // the match time is moved back to the start time and saved. This keeps the match from
        // beginning after its first ball. Parse failures give null and leave the time unchanged.
        if (currentMatch.getCurrentInning() == 1) {
            Date date = AppUtils.parseDate(currentMatch.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss");
            Date dateInn = AppUtils.parseDate(battingMatchScore.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss");
            if (date != null && dateInn != null && AppUtils.parseDate(currentMatch.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss").after(AppUtils.parseDate(battingMatchScore.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss"))) {
                currentMatch.setMatchDateTime(battingMatchScore.getInningStartTime());

                NorviRex.getInstance();
                NorviRex.localStore.updateRecord(MatchMasterTable.tableName, currentMatch.getContentValueAll(), MatchMasterTable.pkMatchIDColumn + "=='" + currentMatch.getPkMatchId() + "'", null);
            }
        }

        showBowlingStyleDialog();

        // A super over never calls updateMatchState(). It only tracks its current ball text, which
        // is "0" when no super over record exists yet.
        if (currentMatch.getIsSuperOver() == 0) {
            updateMatchState();
        } else {
            currentBallText = mSuperOver == null ? "0" : mSuperOver.getBall();
        }
    }

    /**
     * Tells the server the current innings has ended, then decides locally what comes next. The
     * request always carries currentMatch's current innings, whatever matchId is passed, so
     * currentMatch must already describe the innings being closed. isFromOverComplete is sent as
     * "1" or "0".
     */
    public final void endInning(final int matchId, final int teamId, final boolean isFromOverComplete, final String resultText, final boolean isFinalResult) {
        SetMatchStartInningRequest startMatchRequest = new SetMatchStartInningRequest(String.valueOf(matchId), String.valueOf(teamId), String.valueOf(currentMatch.getCurrentInning()), (isFromOverComplete ? "1" : "0"));
        Logger.debug("request " + startMatchRequest.toString());
        final Dialog progressDialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                // An error only shows a toast. It does not stop the flow, so the follow-up steps
                // below still run after a failed call.
                if (err != null) {
                    Logger.debug("err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                }
                // Casting getData() to a Gson JsonObject assumes this endpoint always returns an
                // object payload. Any other type throws before the try block is reached.
                if (response != null) {
                    Logger.debug("END INNING  " + ((JsonObject) response.getData()).toString());
                }

                // From here on, any exception in the follow-up steps is only printed. The progress
                // dialog is already dismissed, so nothing further tells the user.
                try {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.inning_end), 2, false);

                    if (isFromOverComplete) {
                        NorviRex.getInstance();
                        // An empty string from saveTrueProfile selects the branch that stamps the
                        // bowling side's innings start and end with the current time. Any
                        // non-empty value resets the scoring panel instead.
                        if (NorviRex.localStore.saveTrueProfile(bowlingMatchScore).equalsIgnoreCase("")) {
                            // Start and end are stamped with the same moment, so that innings is
                            // recorded with zero duration.
                            bowlingMatchScore.setInningStartTime(AppUtils.getCurrentDateTime());
                            bowlingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());

                            NorviRex.getInstance();
                            NorviRex.localStore.updateMatchScore(bowlingMatchScore.getPkMatchDetId(), bowlingMatchScore.getContentValues());
                            applyPenaltyUpdate(MatchScoreCardActivity.this, bowlingMatchScore.getFkMatchId(), bowlingMatchScore.getFkTeamId(), isFromOverComplete, resultText, isFinalResult);
                        } else {
                            resetScoringPanel(MatchScoreCardActivity.this);
                        }
                    } else {
                        //DL match ending its first innings
                        if (currentMatch.getIsDL() == 1 && currentMatch.getCurrentInning() == 1) {
                            recordStrikeOutcome(MatchScoreCardActivity.this, resultText, isFinalResult);
                        } else if (currentMatch.getIsSuperOver() == 1) {
                            // An even super over innings number takes the same path as a
                            // non-super-over match where saveTrueProfile returns a non-empty
                            // value. An odd one either finishes the activity or clears the pending
                            // state.
                            if (mSuperOver != null && mSuperOver.getInning() % 2 == 0) {
                                logTimedEvent(MatchScoreCardActivity.this, "", resultText, 0L);
                            } else {
                                // With a final result, RESULT_OK is set before finish() so the
                                // caller can see the match ended here.
                                if (isFinalResult) {
                                    MatchScoreCardActivity.this.setResult(RESULT_OK);
                                    MatchScoreCardActivity.this.finish();
                                } else {
                                    clearPendingState(MatchScoreCardActivity.this);
                                }
                            }
                        } else {
                            NorviRex.getInstance();
                            if (NorviRex.localStore.saveTrueProfile(bowlingMatchScore).equalsIgnoreCase("")) {
                                if (isFinalResult) {
                                    MatchScoreCardActivity.this.setResult(RESULT_OK);
                                    MatchScoreCardActivity.this.finish();
                                } else {
                                    clearPendingState(MatchScoreCardActivity.this);
                                }

                            } else {
                                logTimedEvent(MatchScoreCardActivity.this, "", resultText, 0L);
                            }
                        }
                    }

                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).setUserProperty("Stakeholder_Type", "Scorer");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        ApiClient.enqueue("set_end_inning", NorviRex.apiService.setEndInning(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(),
                startMatchRequest), callback);
    }

}

package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import logging.Logger;
import utils.AppUtils;

/**
 * Scoring screen for a match. It handles over completion, bowler selection for the next over, the
 * auto ball-video timer and the per-ball labels shown for the current over. It implements the
 * listener interfaces of the over, inning, max-over and penalty dialogs.
 */
public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener,
        PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {
    /**
     * Match state is held in static fields, so every instance of this activity and any other code
     * that reads them see the same values until they are reassigned.
     */
    public static Match currentMatch;
    /**
     * These counters start at 1. startNextOver resets currentBall2 to 1 and increments currentOver
     * when an over is completed.
     */
    public static int currentOver = 1;
    public static int currentBall2 = 1;
    public static Player currentBowler;
    public static MatchScore battingMatchScore, bowlingMatchScore;
    public static BallStatistics ballStatistics;
    public static int previousBowlerId;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver superOverBall = null;
    public static int isBallVideoEnabled;
    public static int autoBallVideoTime;

    @BindView(R.id.layTimer)
    LinearLayout layTimer;

    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;

    @BindView(R.id.btn_record)
    ImageButton btnRecord;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    /**
     * This list caches the labels of the current over. buildBallTypeTexts fills it only while it
     * is empty, so callers must clear it before a rebuild.
     */
    public List<BallTypeText> ballTypeTexts;
    public final int presetValue;
    public int pendingRequestCode;
    public boolean ballFinished, ballRecordPending, inningEndHandled;
    public Handler handler;
    public Runnable timerRunnable;
    public boolean timerDisabled;


    /**
     * Called when an over finishes. It clears the per-ball flags, drops bowler records that have
     * no balls, optionally closes the over, and then opens TeamPlayerActivity to pick the next
     * bowler.
     */
    @Override
    public void startNextOver() {
        ballFinished = false;
        // Bowler rows with no recorded balls for this match, team and inning are removed before
        // the next bowler is chosen. This keeps an unused pick from being left behind as an empty
        // entry.
        NorviRex.getInstance().localStore.
                removeEmptyBowlerRecords(currentBowler.getBowlingInfo().getFkMatchId(),
                        currentBowler.getBowlingInfo().getFkTeamId(), currentMatch.getCurrentInning());


        if (ballRecordPending) {
            ballRecordPending = false;
        }

        // The over is closed and the counters move on only when inningEndHandled was set.
        // Otherwise the bowler picker opens with currentOver and currentBall2 left unchanged.
        if (inningEndHandled) {
            inningEndHandled = false;
            completeOver();
            // An over summary is written only when oversPlayed has no fractional part. For
            // example, "5" saves a summary, while "4.3" (a partial over) does not.
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                Logger.log("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());

                EndOverSummary endOverSummary = null;
                // With no local store the summary step is skipped, but the rest of the over change
                // still runs.
                if (NorviRex.getInstance().localStore != null) {
                    endOverSummary = NorviRex.getInstance().localStore.
                            getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                    scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                    // save over summary
                    Player previousBowler = NorviRex.getInstance().localStore.getLastOverBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                    // The existing summary for this match, team, bowler, over and inning is passed
                    // in along with the previous over's bowler. That summary may be null.
                    NorviRex.getInstance().localStore.saveEndOverSummary(scoringRuleData, endOverSummary, previousBowler);
                }


            }

            // The scoring state is updated before the ball and over counters change. The update
            // therefore still sees the over that just ended.
            updateScoringState();
            currentBall2 = 1;
            currentOver++;
        }
        String teamName;
        // In the first inning the picker title comes from the bowler-selection helper. In later
        // innings it reuses the text shown in tvTarget.
        if (currentMatch.getCurrentInning() == 1) {
            teamName = AppUtils.getBowlerSelectionTitle(currentMatch, battingMatchScore);
        } else {
            teamName = tvTarget.getText().toString();
        }

        // The add-ball and force-end-over controls are hidden while the bowler is being picked.
        // This stops input from being recorded against the over that just ended.
        setAddAnotherBallVisible(false);
        setForceEndOverVisible(false);
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamName);
        intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
        intent.putExtra("bowler_id", currentBowler.getPkPlayerId());
        // The previous bowler id is passed so that the picker can compare it with the bowler
        // chosen for the new over.
        intent.putExtra("bowler_id_previous", previousBowlerId);
        intent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        intent.putExtra("next_over", battingMatchScore.getOversPlayed());
        intent.putExtra("bat_match_detail", battingMatchScore);
        intent.putExtra("match", currentMatch);
        intent.putExtra("match_id", bowlingMatchScore.getFkMatchId());
        intent.putExtra("current_inning", currentMatch.getCurrentInning());
        // pendingRequestCode records the request code 12 used here. It is set right after the
        // launch, so the value is already stored when the result for that code comes back.
        startActivityForResult(intent, 12);
        pendingRequestCode = 12;
    }

    /**
     * Resets and starts the timer for auto video record.
     **/
    public final void startTimer() {
        // A timer that is already on screen is not restarted, and a disabled timer is never
        // started. Without this check, a second call would reset a countdown that is still
        // running.
        if (layTimer.getVisibility() == View.VISIBLE || timerDisabled) {
            return;
        }
        // Any pending timer callback is removed first, so at most one timerRunnable is queued on
        // this handler.
        handler.removeCallbacks(timerRunnable);
        cancelOverTimer();
        boolean isAutoVideoOn = switchAutoBallVideo.isChecked();
        if (isAutoVideoOn) {
            // The delay is one second plus autoBallVideoTime in milliseconds. For example, an
            // autoBallVideoTime of 5000 fires after 6000 ms.
            handler.postDelayed(timerRunnable, 1000 + autoBallVideoTime);
            layTimer.setVisibility(View.VISIBLE);
            startTimerCountdown();
        }
    }

    /**
     * Routes a result intent. When a ball was recorded, ball video is enabled, and the record
     * button is disabled, handling is deferred. Every other case goes straight to
     * handleShotResult.
     */
    public final void dispatchIntent(Intent intent, boolean isBallRecorded) {
        if (isBallRecorded && isBallVideoEnabled == 1 && !btnRecord.isEnabled()) {
            // A fresh Handler on the calling thread delays handling by 1500 ms. The deferred path
            // calls handleIntentResult instead of handleShotResult.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleIntentResult(MatchScoreCardActivity.this, intent);
                }
            }, 1500);
        } else {
            handleShotResult(intent);
        }
    }

    /**
     * Builds the labels for the balls of the current over, using the super-over table or the
     * normal ball table. It does nothing when the list is already filled or when the source ball
     * (superOverBall or ballStatistics) is null.
     */
    public final void buildBallTypeTexts() {
        if (currentMatch.getIsSuperOver() == 1) {
            if (ballTypeTexts.size() == 0 && superOverBall != null) {
                List<BallByBallSuperOver> superOverBalls = NorviRex.getInstance().localStore.
                        getSuperOverBalls(superOverBall.getFkMatchId(), superOverBall.getFkTeamId(),
                                superOverBall.getSuperOverNumber(), superOverBall.getInning());

                for (BallByBallSuperOver ball : superOverBalls) {
                    BallTypeText ballTypeText = new BallTypeText();

                    // In each extra branch, a ball counts as a wicket when isOut is 1 or when the
                    // dismiss type is 13. Wicket labels use the dismiss-type code as text and keep
                    // the extra type and extra runs.
                    if (AppUtils.isWideBall(ball.getFkExtraTypeId())) {
                        if (ball.isOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("wide_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("wide_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else {
                            ballTypeText.setText(ball.getExtraRun() + ",wd");
                            ballTypeText.setType("extra");
                        }
                    } else if (AppUtils.isNoBall(ball.getFkExtraTypeId())) {
                        if (ball.isOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("no_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());

                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("no_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());

                        } else {

                            // A no-ball shows its extra runs when they are positive and otherwise
                            // falls back to the ball's runs. For example, extra 0 with run 4 gives
                            // "4,nb", and extra 1 gives "1,nb".
                            ballTypeText.setText((ball.getExtraRun() > 0 ? ball.getExtraRun() : ball.getRun()) + ",nb");
                            ballTypeText.setType("extra");
                        }
                    } else if (ball.getFkExtraTypeId() == 3) {
                        if (ball.isOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("leg_bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("leg_bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else {

                            ballTypeText.setText(ball.getExtraRun() + ",lb");
                            ballTypeText.setType("extra");
                        }
                    } else if (ball.getFkExtraTypeId() == 4) {
                        if (ball.isOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else {
                            ballTypeText.setText(ball.getExtraRun() + ",bye");
                            ballTypeText.setType("extra");
                        }
                    } else if (ball.getFkExtraTypeId() == 0) {
                        if (ball.isOut() == 1) {
                            if (ball.getFkDismissTypeID() == 15) {
                                ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                                ballTypeText.setType("wicket");
                            } else {
                                ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                                ballTypeText.setType("wicket");
                            }
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                        } else if (ball.getFkDismissTypeID() == 15) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                        } else {
                            ballTypeText.setText(String.valueOf(ball.getRun()));
                            // A boundary whose run value is neither 4 nor 6 keeps no type.
                            if (ball.isBoundary() == 1) {
                                if (ball.getRun() == 4) {
                                    ballTypeText.setType("four");
                                } else if (ball.getRun() == 6) {
                                    ballTypeText.setType("six");
                                }
                            } else {
                                ballTypeText.setType("run");
                            }
                        }
                    }
                    // Dismiss types 6 and 18 override whatever text a branch set, including a
                    // wicket code. For example, run 2 becomes "2,RNO". The type stays as the
                    // branch set it.
                    if (ball.getFkDismissTypeID() == 6 || ball.getFkDismissTypeID() == 18) {
                        ballTypeText.setText(ball.getRun() + ",RNO");
                    }
                    ballTypeTexts.add(ballTypeText);
                }
            }
        } else {

            // Normal overs are read for the batting team and the current inning. The over number
            // comes from ballStatistics, not from the static currentOver.
            if (ballTypeTexts.size() == 0 && ballStatistics != null) {
                List<BallStatistics> ballsList = NorviRex.getInstance().localStore.getOverBalls(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), ballStatistics.getCurrentOver(), currentMatch.getCurrentInning());

                for (BallStatistics ball : ballsList) {
                    BallTypeText ballTypeText = new BallTypeText();

                    // The branches below mirror the super-over branches. They read getIsOut and
                    // getIsBoundary instead of isOut and isBoundary, so any change to one block
                    // should be made in the other as well.
                    if (AppUtils.isWideBall(ball.getFkExtraTypeId())) {
                        if (ball.getIsOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("wide_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("wide_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else {
                            ballTypeText.setText(ball.getExtraRun() + ",wd");
                            ballTypeText.setType("extra");
                        }
                    } else if (AppUtils.isNoBall(ball.getFkExtraTypeId())) {
                        if (ball.getIsOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("no_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());

                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("no_ball");
                            ballTypeText.setExtraRun(ball.getExtraRun());

                        } else {

                            ballTypeText.setText((ball.getExtraRun() > 0 ? ball.getExtraRun() : ball.getRun()) + ",nb");
                            ballTypeText.setType("extra");
                        }
                    } else if (ball.getFkExtraTypeId() == 3) {
                        if (ball.getIsOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("leg_bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("leg_bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else {

                            ballTypeText.setText(ball.getExtraRun() + ",lb");
                            ballTypeText.setType("extra");
                        }
                    } else if (ball.getFkExtraTypeId() == 4) {
                        if (ball.getIsOut() == 1) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                            ballTypeText.setExtraType("bye");
                            ballTypeText.setExtraRun(ball.getExtraRun());
                        } else {
                            ballTypeText.setText(ball.getExtraRun() + ",bye");
                            ballTypeText.setType("extra");
                        }
                    } else if (ball.getFkExtraTypeId() == 0) {
                        if (ball.getIsOut() == 1) {
                            if (ball.getFkDismissTypeID() == 15) {
                                ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                                ballTypeText.setType("wicket");
                            } else {
                                ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                                ballTypeText.setType("wicket");
                            }
                        } else if (ball.getFkDismissTypeID() == 13) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                        } else if (ball.getFkDismissTypeID() == 15) {
                            ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeCode(ball.getFkDismissTypeID()));
                            ballTypeText.setType("wicket");
                        } else {
                            ballTypeText.setText(String.valueOf(ball.getRun()));
                            if (ball.getIsBoundary() == 1) {
                                if (ball.getRun() == 4) {
                                    ballTypeText.setType("four");
                                } else if (ball.getRun() == 6) {
                                    ballTypeText.setType("six");
                                }
                            } else {
                                ballTypeText.setType("run");
                            }
                        }
                    }
                    if (ball.getFkDismissTypeID() == 6 || ball.getFkDismissTypeID() == 18) {
                        ballTypeText.setText(ball.getRun() + ",RNO");
                    }
                    ballTypeTexts.add(ballTypeText);
                }
            }
        }
    }

}

package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.navigation.NavigationView;
import app.database.BowlingInfoTable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener,
        ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {
    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    @BindView(R.id.switchAutoBallVideo)
    androidx.appcompat.widget.SwitchCompat switchAutoBallVideo;
    public static Match currentMatch;
    public int currentInning;
    public static int currentOver = 1;
    public static int currentBall2 = 1;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Team teamA, teamB;
    public static MatchScore battingMatchScore, bowlingMatchScore;
    public final int requestCodeA;
    public static BallStatistics ballStatistics;
    public final String inningsLabel;
    public String currentBallText;
    public int tieBreakOvers;
    public final int initialBalls;
    public final int maxOvers;
    public final int maxWickets;
    public static int matchSyncBall, fiveOrSevenBall, isLiveMatchEditScore, isVideoAnalyst, isBallVideoEnabled, isLiveStreaming;
    public static int autoBallVideoTime;
    public Dialog progressDialog;
    public int pendingRequestCode;
    public boolean autoBallVideoDisabled;
    public static BallByBallSuperOver superOverBall = null;
    public String matchTypeLabel;

    /**
     * Undo first requires a full set of players. Missing batters or a missing bowler open the
     * matching picker instead, and the undo is abandoned.
     */
    public void btnUndoClick(View v) {
        if (needsNewBatsmen()) {
            openPlayerSelectionOut(null);
            return;
        }

        if (currentBowler == null) {
            openBowlerSelection();
            return;
        }

        // This check runs after the bowler check above, which has already returned when
        // currentBowler is null, so by this point currentBowler is never null.
        if (currentBowler == null && striker == null && nonStriker == null) {
            if (progressDialog != null)
                AppUtils.dismissDialog(progressDialog);

            restorePartnership(scoringRuleData.partnership);
            startScoringSync(false, currentInning, false);

            Intent intent = new Intent(MatchScoreCardActivity.this, StartInningsActivity.class);
            intent.putExtra("match", currentMatch);
            intent.putExtra("bat_match_detail", battingMatchScore);
            intent.putExtra("bowl_match_detail", bowlingMatchScore);
            intent.putExtra("team_A", teamA);
            intent.putExtra("team_B", teamB);
            intent.putExtra("FromStartMatch", true);
            intent.putExtra("extra_change_inning", true);
            intent.putExtra("match_sync_ball", matchSyncBall);
            intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
            intent.putExtra("extra_five_seven_ball", fiveOrSevenBall);
            intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
            intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
            intent.putExtra("extra_is_ball_video_enable", isBallVideoEnabled);
            intent.putExtra("extra_is_live_streaming", isLiveStreaming);
            // After the first innings, control returns here with request code 22 so scoring can
            // resume. In any other case this screen is closed and replaced.
            if (currentMatch.getInning() == 1) {
                intent.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(intent, 22);
                pendingRequestCode = 22;
            } else {
                startActivity(intent);
                finish();
            }
            // Auto ball video is turned off during the innings change. The flag records that this
            // code turned it off, not the user.
            if (switchAutoBallVideo.isChecked()) {
                switchAutoBallVideo.setChecked(false);
                autoBallVideoDisabled = true;
            }
            return;
        }
        Logger.debug("resumeOver= " + currentBallText);
        // Two separate guards can block undo, and both show the same message.
        if (isUndoBlocked()) {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), Toast.LENGTH_LONG, false);
            return;
        }
        if (!shouldUpdateBall()) {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), Toast.LENGTH_LONG, false);
            return;
        }
        View.OnClickListener l_ifSurityClk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        setTotalBalls(MatchScoreCardActivity.this, 1);
                        finishMatch(MatchScoreCardActivity.this);
                        break;
                }
            }
        };
        View.OnClickListener l_allowClk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // The last update time is taken from the ball being undone, but only when
                        // none is stored yet. Super overs read it from superOverBall instead of
                        // ballStatistics.
                        if (AppUtils.isEmptyString(getLastUpdateTime(MatchScoreCardActivity.this))) {
                            if (currentMatch.getIsSuperOver() == 1)
                                setLastUpdateTime(MatchScoreCardActivity.this, superOverBall.getBall());
                            else
                                setLastUpdateTime(MatchScoreCardActivity.this, ballStatistics.getBall());
                        }

                        // When the impact-player rule is on and a match note exists for this exact
                        // ball, undo asks for extra confirmation first. Confirming resets the
                        // total balls to 1 and then finishes.
                        if (SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.PREFS_NAME).getBoolean("pref_key_enable_impact_player_rule-" + currentMatch.getPkMatchId(), false)) {
                            ArrayList<MatchNote> matchOverNotes = NorviRex.getInstance().getLocalStore().getMatchNotes(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
                            if (matchOverNotes.size() > 0 && ballStatistics != null) {
                                boolean isImpactChange = false;
                                for (int i = 0; i < matchOverNotes.size(); i++) {
                                    if (ballStatistics.getBall().equalsIgnoreCase(matchOverNotes.get(i).getBall())) {
                                        isImpactChange = true;
                                        break;
                                    }
                                }
                                if (isImpactChange) {
                                    AppUtils.showAlertDialog(MatchScoreCardActivity.this, MatchScoreCardActivity.this.getString(R.string.impact_player), MatchScoreCardActivity.this.getString(R.string.impact_player_changes_remove_undo_message), "", Boolean.TRUE, 3, MatchScoreCardActivity.this.getString(R.string.btn_ok), "", l_ifSurityClk, false);
                                } else {
                                    finishMatch(MatchScoreCardActivity.this);
                                }
                            } else {
                                finishMatch(MatchScoreCardActivity.this);
                            }
                        } else {
                            finishMatch(MatchScoreCardActivity.this);
                        }
                        break;
                }
            }
        };
        AppUtils.showAlertDialog(this, getString(R.string.undo_title), getString(R.string.alert_msg_confirmed_undo),
                "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure),
                getString(R.string.btn_cancel), l_allowClk, false);
    }

    /**
     * The menu item can only change in five-or-seven-ball mode. In any other mode this call does
     * nothing.
     */
    public final void setForceEndOverVisible(boolean value) {
        if (fiveOrSevenBall == 1) {
            navigationView.getMenu().findItem(R.id.navForceEndOver).setVisible(value);
            navigationView.invalidate();
        }
    }

    /**
     * Builds one message for the score board, keyed by the id of the field asked for, and sends it
     * over Bluetooth. Any exception, such as a null player, is swallowed, so that message is not
     * sent.
     */
    @Override
    public void sendScoreString(Integer value) {
        try {
            String scoreMessage = "";
            switch (value) {
                case R.id.tvTeamNames:
                    scoreMessage = getString(R.string.string_of_teams_name, currentMatch.getTeamAName(), currentMatch.getTeamBName());
                    break;
                case R.id.tvTournamentName:
                    // If the match type label is not known yet, it is fetched, and an empty
                    // message is sent for this request.
                    if (AppUtils.isEmptyString(matchTypeLabel)) {
                        //fetch tournament detail
                        fetchTournamentName();
                    }else {
                        scoreMessage = "*01," + matchTypeLabel + "#";
                    }
                    break;
                case R.id.tvBattersName:
                    scoreMessage = getString(R.string.string_of_batters_name, striker.getName(), nonStriker.getName());
                    break;
                case R.id.tvBowlerScore:
                    scoreMessage = getString(R.string.string_of_bowlers_score, currentBowler.getName(), currentBowler.getBowlingInfo().getOvers(), String.valueOf(currentBowler.getBowlingInfo().getMaidens()), String.valueOf(currentBowler.getBowlingInfo().getRun()), String.valueOf(currentBowler.getBowlingInfo().getWickets()));
                    break;
                case R.id.tvBattingScore:
                    if (striker != null && nonStriker != null) {

                        // Batting positions are sent lowered by one.
                        scoreMessage = getString(R.string.string_of_batting_score, String.valueOf(striker.getBattingInfo().getPosition() - 1), String.valueOf(striker.getBattingInfo().getRunScored()), String.valueOf(nonStriker.getBattingInfo().getPosition() - 1), String.valueOf(nonStriker.getBattingInfo().getRunScored()), String.valueOf(battingMatchScore.getTotalRun()), battingMatchScore.getOversPlayed(), String.valueOf(battingMatchScore.getTotalWicket()));
                    }
                    break;
                case R.id.tvTargetScore:
                    if (currentMatch.getCurrentInning() > 1) {
                        int firstInningScore = 0;
                        // Under DL or VJD, a non-zero revised target replaces the first-innings
                        // total. For example, a revised target of 140 gives a base of 139, so the
                        // target shown is again 140.
                        if (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) {
                            if (battingMatchScore.getRevisedTarget() == 0)
                                firstInningScore = bowlingMatchScore.getTotalRun();
                            else
                                firstInningScore = battingMatchScore.getRevisedTarget() - 1;
                        } else {
                            firstInningScore = bowlingMatchScore.getTotalRun();
                        }

                        String totalOverInStr = currentMatch.getOvers();
                        if (!AppUtils.isEmptyString(battingMatchScore.getRevisedOvers()))
                            totalOverInStr = battingMatchScore.getRevisedOvers();

                        String requiredString = "";
                        ScoringSummaryData scoringSummaryData = AppUtils.getScoringSummary(scoringRuleData);
                        if (scoringSummaryData.getRequiredRun() > 0) {
                            if (AppUtils.isHundredBallMatch(currentMatch)) {
                                requiredString = AppUtils.getRequiredRunText100Ball(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun());
                            } else
                                requiredString = AppUtils.getRequiredRunText(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun());
                        }

                        float crr = AppUtils.getRunRate(battingMatchScore.getTotalRun(), AppUtils.oversToBalls(battingMatchScore.getOversPlayed()));
                        // The run rate is formatted with English symbols and at most two decimals,
                        // so 7.5 shows as "7.5". Any comma is replaced with a dot for the board.
                        String crrStr = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(crr).replace(",", ".");

                        // Target = base + 1, and runs needed = target - current total. Example: a
                        // first innings of 150 gives a target of 151, and 120 scored so far leaves
                        // 31 needed.
                        scoreMessage = getString(R.string.string_of_targetScore, totalOverInStr, String.valueOf(firstInningScore + 1), String.valueOf((firstInningScore + 1) - battingMatchScore.getTotalRun()), crrStr, requiredString);
                    } else {
                        // Before the second innings, the target fields are sent as empty strings.
                        scoreMessage = getString(R.string.string_of_targetScore, "", "", "", "", "");
                    }
                    break;
                // -1 is the request for the common status line. It is only filled when
                // currentMatch.getInning() is 1 and both batters are set. Otherwise an empty
                // message is sent.
                case -1:
                    if (currentMatch.getInning() == 1) {
                        if (striker != null && nonStriker != null) {
                            scoreMessage = getString(R.string.string_of_common, String.valueOf(currentMatch.getCurrentInning()), currentMatch.getOvers(), String.valueOf(striker.getBattingInfo().getBallFaced()), String.valueOf(nonStriker.getBattingInfo().getBallFaced()), striker.getBattingInfo().isStriker() ? "A" : "B");
                        }
                    }
                    break;
            }
            Logger.info("scoreString " + scoreMessage);
            NorviRex.getInstance().sendBluetoothMessage(scoreMessage);
        } catch (Exception e) {

        }

    }

    /**
     * A maiden is counted only when the over's summary shows 6 balls and no extra-type runs. The
     * maiden total is then read back from local storage, not added to, so calling this again gives
     * the same count.
     */
    public final void updateBowlerMaidens() {
        if (currentBowler != null) {
            EndOverSummary summary = NorviRex.getInstance().localStore.getEndOverSummary(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), currentBowler.getPkPlayerId(), ballStatistics.getCurrentOver(), battingMatchScore.getInning());

            if (summary != null && summary.getBalls() == 6 && summary.getExtraTypeRuns() == 0) {
                int maiden = NorviRex.getInstance().localStore.getMaidenCount(battingMatchScore.getFkTeamId(), currentBowler.getBowlingInfo().getFkMatchId(), currentBowler.getBowlingInfo().getFkPlayerId(), battingMatchScore.getInning());
                currentBowler.getBowlingInfo().setMaidens(maiden);
                NorviRex.getInstance().localStore.updateTable(BowlingInfoTable.tableName, currentBowler.getBowlingInfo().getContentValuesMaidenUpdate(), BowlingInfoTable.pkPlayerBowlIDColumn + "=='" + currentBowler.getBowlingInfo().getPkPlayerBowlId() + "' And " + BowlingInfoTable.inningColumn + "=='" + currentBowler.getBowlingInfo().getInning() + "'", null);
            }
        }
    }

    /**
     * Maps a run type and its wagon run to a button name. An empty wagon run and "0" both count as
     * zero runs. A run type that matches no branch returns null.
     */
    public final String getRunButtonName(String runType, String wagnRun, boolean isBye, boolean isLegBye, boolean omNoBall) {
        String btnName = null;

        if (runType.equalsIgnoreCase("run_type_FIVEORSEVEN")) {
            btnName = "btn_run_five_seven";
        } else if (runType.equalsIgnoreCase("run_type_WIDE ")) {
            if (wagnRun.equalsIgnoreCase("") || wagnRun.equalsIgnoreCase("0"))
                btnName = "btn_wide_zero";
            else
                btnName = "btn_wide_run";
        } else if (runType.equalsIgnoreCase("run_type_NB")) {
            // On a no-ball, bye takes priority over leg bye, and both take priority over the run
            // count.
            if (isBye)
                btnName = "btn_NB_bye";
            else if (isLegBye)
                btnName = "btn_NB_legbye";
            else if (wagnRun.equalsIgnoreCase("") || wagnRun.equalsIgnoreCase("0"))
                btnName = "btn_NB_zero";
            else btnName = "btn_NB_run";
        } else if (runType.equalsIgnoreCase("run_type_LBW")) {
            btnName = "btn_leg_bye";
        } else if (runType.equalsIgnoreCase("run_type_BYE")) {
            btnName = "btn_bye";
        }

        return btnName;
    }

    /**
     * A tournament id greater than 0 marks a tournament match. The share text lists the ball count
     * for 100-ball matches and "Test Match" when the inning value is 2. The same message is also
     * sent as a support request.
     */
    public final void shareScoreOnWhatsApp(String scoreMessage) {
        String competitionName = getString(currentMatch.getFkTournamentId() > 0 ? R.string.tournament : R.string.individual);
        String url = "https://score-share.example/scorecard/" + currentMatch.getPkMatchId() + "/" + competitionName + "/" + currentMatch.getTeamAName().replace(" ", "-") + "-" + "vs" + "-" + currentMatch.getTeamBName().replace(" ", "-");
        String ballsOrOvers = currentMatch.getOvers();
        if (AppUtils.isHundredBallMatch(currentMatch))
            ballsOrOvers = currentMatch.getBalls() + " (Balls)";
        else if (currentMatch.getInning() == 2)
            ballsOrOvers = "Test Match";
        String versionName = "24.03.1-(7)";
        String manuf = Build.MANUFACTURER + "-" + Build.MODEL + "-" + AppUtils.getAndroidVersion();
        String userInfo = "";
        if (!NorviRex.getInstance().isLoggedOut())
            userInfo = NorviRex.getInstance().getCurrentUser().getName() + "(" + NorviRex.getInstance().getCurrentUser().getMobile() + ")";
        String whatsappMessage = getString(R.string.testing_whatsapp_msg, scoreMessage, String.valueOf(currentMatch.getPkMatchId()), competitionName, ballsOrOvers, String.valueOf(currentMatch.getCurrentInning()), (tvRunStatics.getText().toString() + tvOverStatics.getText().toString()), url, manuf, versionName, userInfo);
        String helpNo = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("key_pref_tournament_help_numner");
        AppUtils.openWhatsApp(this, whatsappMessage, AppUtils.isEmptyString(helpNo) ? getString(R.string.scoring_help_number) : helpNo);
        sendScoringSupportRequest(scoreMessage, whatsappMessage);
    }

    /**
     * If the font asset cannot be loaded, the menu item keeps its default title.
     */
    public final void setMenuItemFont(MenuItem m) {
        try {
            SpannableString s = new SpannableString(m.getTitle());
            Typeface tf = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_semibold));
            s.setSpan(new CustomTypefaceSpan("", tf), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            m.setTitle(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a result from a scoring screen. The extra-runs flag is checked first, so a result
     * carrying both the extra and out flags is recorded only as an extra ball. A result with
     * neither flag, or with no extras, changes nothing.
     */
    public final void handleResultIntent(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            boolean isExtraRun = bundle.getBoolean("extra_is_extra_runs", false);
            if (isExtraRun) {
                String runType = bundle.getString("run_type");
                String wagRun = bundle.getString("extra_wagon_run");
                boolean isBye = bundle.getBoolean("extra_is_bye");
                boolean isLegBye = bundle.getBoolean("extra_is_leg_bye");
                boolean isBoundary = bundle.getBoolean("extra_is_boundary");
                recordExtraBall(runType, wagRun, isBye, isLegBye, isBoundary, data);
            } else {
                boolean isOut = bundle.getBoolean("extra_is_out", false);
                if (isOut) {
                    saveWicketBall(data);
                }
            }
        }
    }


    /**
     * Rebuilds the 1-based over and the next ball slot (currentOver, currentBall2) from the last
     * saved ball string "over.ball", and shows or hides the force-end-over menu item to match.
     * Super over balls, 100-ball matches and normal matches each follow their own branch.
     */
    public final void restoreBallAndOver() {
        Logger.debug("setBallAndOver= " + currentOver);

        if (currentMatch.getIsSuperOver() == 1) {

            // Example: "3.4" gives over 3, ball 4. The ball part is above zero, so the over
            // becomes 4, and a counted ball then moves the slot to 5.
            if (superOverBall.getBall().contains(".")) {
                currentOver = Integer.parseInt(superOverBall.getBall().split("\\.")[0]);
                currentBall2 = Integer.parseInt(superOverBall.getBall().split("\\.")[1]);
                if (Integer.parseInt(superOverBall.getBall().split("\\.")[1]) > 0) {
                    if (currentBall2 >= 6)
                        currentBall2 = 0;
                    currentOver++;
                } else {
                    // A whole over written as "N.0" moves the over on by two from N.
                    currentBall2 = 0;
                    currentOver = currentOver + 2;
                }
            } else {
                int over = Integer.parseInt(superOverBall.getBall());
                currentBall2 = 0;
                currentOver = over + 1;
            }
            Logger.debug("RESUME BALL " + currentBall2);
            // Only a counted delivery takes a slot. Wides and no-balls leave currentBall2 where it
            // is, so the same slot is bowled again.
            if (superOverBall.isCountBall() == 1)
                currentBall2 = currentBall2 + 1;
            Logger.debug("RESUME BALL>> " + currentBall2);
            // Six counted balls close the over. The slot wraps to 0 and the over moves on.
            if (currentBall2 >= 6) {
                currentBall2 = 0;
                currentOver++;
            }

            Logger.debug("end setBallAndOver= " + currentOver);

            // Force end over can only be chosen between overs, when currentBall2 is 0 or 6 or
            // more. While slots 1 to 5 are being bowled it is hidden.
            if (currentBall2 <= 5 && currentBall2 != 0)
                setForceEndOverVisible(false);
            else
                setForceEndOverVisible(true);
            // The super over path must return here so that the match-type branches below do not
            // overwrite the values it has set.
            return;
        }


        // In a 100-ball match the balls are grouped in fives. When the innings ball count divides
        // by 5, the next ball starts a fresh group.
        if (AppUtils.isHundredBallMatch(currentMatch)) {
            if (battingMatchScore.getBallsPlayed() % 5 == 0) {
                currentBall2 = 0;
                if (ballStatistics.getBall().contains(".")) {
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                } else {
                    currentOver = Integer.parseInt(ballStatistics.getBall());
                }
                currentOver++;
            } else {

                if (ballStatistics.getBall().contains(".")) {
                    
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                    currentBall2 = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                    if (Integer.parseInt(ballStatistics.getBall().split("\\.")[1]) > 0) {
                        // The ball part can reach 10 here, unlike the limit of 6 in a normal over.
                        if (currentBall2 >= 10)
                            currentBall2 = 0;
                        currentOver++;
                    } else {
                        currentBall2 = 0;
                        currentOver = currentOver + 2;
                    }
                } else {
                    int over = Integer.parseInt(ballStatistics.getBall());
                    currentBall2 = 0;
                    currentOver = over + 1;

                }

            }
            Logger.debug("RESUME BALL " + currentBall2);
            if (ballStatistics.getIsCountBall() == 1)
                currentBall2 = currentBall2 + 1;
            Logger.debug("RESUME BALL>> " + currentBall2);
            // Only an exact 5 or 10 closes a group. A count past 10 is not wrapped here.
            if (currentBall2 == 5 || currentBall2 == 10) {
                currentBall2 = 0;
                currentOver++;
            }
        } else {

            // Here the batting score's overs played decides the branch, while the over and ball
            // numbers are read from the last saved ball.
            if (battingMatchScore.getOversPlayed().contains(".")) {
                if (ballStatistics.getBall().contains(".")) {
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                    currentBall2 = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                    // Example: overs played "4.3" with last ball "4.3" gives over 4, ball 3. This
                    // becomes over 5, and a counted ball makes the slot 4.
                    if (Integer.parseInt(battingMatchScore.getOversPlayed().split("\\.")[1]) > 0) {
                        if (currentBall2 >= 6)
                            currentBall2 = 0;
                        currentOver++;
                    } else if (Integer.parseInt(battingMatchScore.getOversPlayed().split("\\.")[1]) == 0 && ballStatistics.getIsCountBall() == 0) {
                        // over just completed but the last delivery was not a counted ball
                        currentBall2 = 1;
                        currentOver++;
                    } else if (battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0")) {
                        currentOver = 1;
                        currentBall2 = 1;
                    } else {
                        currentBall2 = 0;
                        currentOver = currentOver + 2;
                    }
                } else {
                    int over = Integer.parseInt(ballStatistics.getBall());
                    currentBall2 = 0;
                    currentOver = over + 1;
                }
            } else {
                // Overs played with no "." is a whole number of overs, so the next over starts at
                // slot 0.
                currentBall2 = 0;
                if (ballStatistics.getBall().contains(".")) {
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                } else {
                    currentOver = Integer.parseInt(ballStatistics.getBall());
                }
                currentOver++;
            }
            Logger.debug("RESUME BALL " + currentBall2);
            if (ballStatistics.getIsCountBall() == 1)
                currentBall2 = currentBall2 + 1;
            Logger.debug("RESUME BALL>> " + currentBall2);
            if (currentBall2 >= 6) {
                currentBall2 = 0;
                currentOver++;
            }

            Logger.debug("end setBallAndOver= " + currentOver);

            if (currentBall2 <= 5 && currentBall2 != 0)
                setForceEndOverVisible(false);
            else
                setForceEndOverVisible(true);
        }
    }
}

/*
 * Builds an end-of-match dialog from the fragment's arguments. onCreateView reads both sides'
 * MatchScore records, the Match and any super-over data, then either takes a winner passed in or
 * works one out in showMatchResult, and fills the score table through updateScoreViews. The result
 * lives in the public fields endReason, wonBy and winTeamMatchDetailId, which the End Match button
 * passes to the hosting activity through OverCompleteFragment.OverCompleteListener. When the
 * batting squad is large enough that the wicket margin can be counted two ways, showResultChoice
 * swaps the main layout for two radio options. A tie, or a supplied winner whose total equals the
 * target, sets shouldDismiss, which closes the dialog at once and calls onOverDialogClosed.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.ScoringSummaryData;

import java.util.ArrayList;

import logging.Logger;
import utils.AppUtils;

/**
 * Dialog shown when a match is ended. Displays the score summary and the computed
 * match result, and lets the scorer confirm the end of the match or go back.
 */
public class EndMatchDialogFragment extends DialogFragment {

    /**
     * Both start from the arguments, and showMatchResult may overwrite them. The values this class
     * assigns to endReason are "Resulted" and "Tie".
     */
    public String endReason, wonBy;
    /**
     * Zero means no winner was supplied, and onCreateView then computes the result. Otherwise it
     * holds the winning side's match-detail id, or in a super over the team id from the summary.
     */
    public long winTeamMatchDetailId;
    @BindView(R.id.img_won)
    ImageView img_won;
    @BindView(R.id.btnNegative)
    Button btnNegative;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    /**
     * layResultSelect and layMain take turns: while the scorer picks a wicket margin, only the
     * selection panel is visible.
     */
    @BindView(R.id.layResultSelect)
    RelativeLayout layResultSelect;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnLastOver)
    Button btnLastOver;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.btnEndMatch)
    Button btnEndMatch;
    @BindView(R.id.tvOverTitle)
    TextView tvOverTitle;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvBatTeamRun)
    TextView tvBatTeamRun;
    @BindView(R.id.tvBowlTeamRun)
    TextView tvBowlTeamRun;
    @BindView(R.id.tvBatTeamOvers)
    TextView tvBatTeamOvers;
    @BindView(R.id.tvBowlTeamOvers)
    TextView tvBowlTeamOvers;
    @BindView(R.id.tvBatTeamWickets)
    TextView tvBatTeamWickets;
    @BindView(R.id.tvBowlTeamWickets)
    TextView tvBowlTeamWickets;
    @BindView(R.id.tvBatTeamName3)
    TextView tvBatTeamName3;
    @BindView(R.id.tvBatTeamName4)
    TextView tvBatTeamName4;
    @BindView(R.id.tvBatTeamRun3)
    TextView tvBatTeamRun3;
    @BindView(R.id.tvBatTeamRun4)
    TextView tvBatTeamRun4;
    @BindView(R.id.tvBatTeamOvers3)
    TextView tvBatTeamOvers3;
    @BindView(R.id.tvBatTeamOvers4)
    TextView tvBatTeamOvers4;
    @BindView(R.id.tvBatTeamWickets3)
    TextView tvBatTeamWickets3;
    @BindView(R.id.tvBatTeamWickets4)
    TextView tvBatTeamWickets4;
    /**
     * Both rows stay hidden unless the stored scores include a third or fourth inning.
     */
    @BindView(R.id.layInn3)
    LinearLayout layInn3;
    @BindView(R.id.layInn4)
    LinearLayout layInn4;
    @BindView(R.id.tvBatTeamName)
    TextView tvBatTeamName;
    @BindView(R.id.tvBowlTeamName)
    TextView tvBowlTeamName;
    /**
     * Assigned in onCreateView by casting the hosting activity, so the host must implement this
     * interface.
     */
    public OverCompleteFragment.OverCompleteListener listener;
    /**
     * batMatchDetail is the side batting when the match ends and bowlMatchDetail is the other
     * side. Both come from the arguments.
     */
    public MatchScore batMatchDetail, bowlMatchDetail;
    public Match match;
    public BallByBallSuperOver superOverData;
    /**
     * noFlag comes from the "No" argument and blocks automatic dismissal on a tie or on a total
     * equal to the target.
     */
    public boolean shouldDismiss = false, noFlag = false;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment. Its data
     * arrives only through the arguments bundle.
     */
    public EndMatchDialogFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.raw_dialog_fragment_match_over, container);
        mainView.setBackgroundResource(R.color.colordialog);
        // Binding must come before any bound view is touched; until then those fields are null.
        ButterKnife.bind(this, mainView);
        // The arguments bundle must be set before the dialog is shown, because every value read
        // here dereferences it.
        Bundle b = getArguments();
        batMatchDetail = b.getParcelable("bat_match_detail");
        bowlMatchDetail = b.getParcelable("bowl_match_detail");
        match = b.getParcelable("match");
        endReason = b.getString("extra_end_reason");
        wonBy = b.getString("wonBy");
        noFlag = b.getBoolean("No");
        // Super-over data is read only when this flag is 1, and updateScoreViews and
        // showMatchResult use it only under the same flag.
        if (match.getIsSuperOver() == 1) {
            superOverData = b.getParcelable("extra_ball_statistics_super_over");
        }

        // The column header reads "B" for balls in a hundred-ball match and "O" for overs
        // otherwise, matching the figures filled in by updateScoreViews.
        tvOverTitle.setText(AppUtils.isHundredBallMatch(match) ? "B" : "O");

        Logger.log("wonBy >> " + wonBy);
        Logger.log("result >> " + endReason);

        // Defaults to 0 when the key is absent, which leads to the computed-result path below.
        winTeamMatchDetailId = b.getLong("win_team_match_detail_id", 0);
        Logger.log("winTeamMatchDetailId " + winTeamMatchDetailId);
        // The result is computed only when no winner was given and the reason is not Drawn,
        // Abandoned or Tie. endReason is passed on as the margin: an empty string asks
        // showMatchResult to work the margin out, and any other text is shown as it is.
        if (winTeamMatchDetailId == 0 && !endReason.equalsIgnoreCase("Drawn") && !endReason.equalsIgnoreCase("Abandoned") && !endReason.equalsIgnoreCase("Tie")) {
            //calculate match result
            showMatchResult(endReason);
        } else {
            if (winTeamMatchDetailId != 0) {
                tvResult.setText(b.getString("team_name") + " won by " + wonBy);

                // With DL or VJD and a revised target of 150, targetRun is 149, so a total of 150
                // passes it. With no revision the target is simply the other side's total.
                int targetRun = 0;
                if (match.getIsDL() == 1 || match.getIsVJD() == 1) {

                    if (batMatchDetail.getRevisedTarget() == 0) {
                        targetRun = bowlMatchDetail.getTotalRun();
                    } else {
                        targetRun = batMatchDetail.getRevisedTarget() - 1;
                    }
                } else {
                    targetRun = bowlMatchDetail.getTotalRun();
                }

                // Auto-dismiss only when noFlag is off, the match inning is 1 and the batting
                // total equals targetRun exactly.
                if (!noFlag && match.getInning() == 1 && targetRun == batMatchDetail.getTotalRun())
                    shouldDismiss = true;
            } else {
                // With match inning 2 the text is shown unchanged. Otherwise the teams are
                // appended, for example "Drawn between A and B".
                if (match.getInning() == 2) {
                    tvResult.setText(wonBy);
                } else
                    tvResult.setText(wonBy + " between " + AppUtils.getTeamName(match, batMatchDetail) + " and " + AppUtils.getTeamName(match, bowlMatchDetail));
            }
        }

        updateScoreViews();

        // The listener has to be in place before the dismissal check below, which calls
        // onOverDialogClosed.
        listener = (OverCompleteFragment.OverCompleteListener) getActivity();

        btnEndMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static getters read the fields at click time, so a margin chosen through
                // showResultChoice is what gets reported.
                getDialog().dismiss();
                listener.endMatch(getEndReason(EndMatchDialogFragment.this), getWonBy(EndMatchDialogFragment.this), getWinTeamMatchDetailId(EndMatchDialogFragment.this));
            }
        });

        btnLastOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // Going back reopens the end-match confirmation with its title, and no result is
                // reported.
                listener.confirmEnd(getString(R.string.mnu_title_end_match));
            }
        });

        // A dismissal decided during setup happens at once and clears the flag. onResume acts only
        // on a flag that is still set.
        if (shouldDismiss) {
            getDialog().dismiss();
            listener.onOverDialogClosed();
            shouldDismiss = false;
        }


        return mainView;
    }

    /**
     * Fills the score table in one of three ways. With match inning 2 it loads every stored inning
     * for the match and places each by its inning number: 1 and 2 fill the top rows, while 3 and 4
     * reveal the extra rows. A super over uses the summary built from superOverData. Otherwise it
     * shows the two MatchScore arguments directly.
     */
    public final void updateScoreViews() {
        if (match.getInning() == 2) {
            // The list order does not matter, because each entry is routed by its own inning
            // number.
            ArrayList<MatchScore> inningList = NorviRex.getInstance().localStore.getMatchScores(match.getPkMatchId());
            for (int i = 0; i < inningList.size(); i++) {
                MatchScore batData = inningList.get(i);
                if (batData.getInning() == 1) {
                    tvBatTeamName.setText(AppUtils.formatFirstInningLabel(AppUtils.getTeamName(match, batData) + " 1st"));
                    tvBatTeamRun.setText("" + batData.getTotalRun());
                    tvBatTeamWickets.setText("" + batData.getTotalWicket());
                    tvBatTeamOvers.setText(batData.getOversPlayed());
                } else if (batData.getInning() == 2) {
                    tvBowlTeamName.setText(AppUtils.formatFirstInningLabel(AppUtils.getTeamName(match, batData) + " 1st"));
                    tvBowlTeamRun.setText("" + batData.getTotalRun());
                    tvBowlTeamWickets.setText("" + batData.getTotalWicket());
                    tvBowlTeamOvers.setText(batData.getOversPlayed());

                } else if (batData.getInning() == 3) {
                    layInn3.setVisibility(View.VISIBLE);
                    tvBatTeamName3.setText(AppUtils.formatSecondInningLabel(AppUtils.getTeamName(match, batData) + " 2nd"));
                    tvBatTeamRun3.setText("" + batData.getTotalRun());
                    tvBatTeamWickets3.setText("" + batData.getTotalWicket());
                    tvBatTeamOvers3.setText(batData.getOversPlayed());
                } else if (batData.getInning() == 4) {
                    layInn4.setVisibility(View.VISIBLE);
                    tvBatTeamName4.setText(AppUtils.formatSecondInningLabel(AppUtils.getTeamName(match, batData) + " 2nd"));
                    tvBatTeamRun4.setText("" + batData.getTotalRun());
                    tvBatTeamWickets4.setText("" + batData.getTotalWicket());
                    tvBatTeamOvers4.setText(batData.getOversPlayed());
                }


            }

        } else if (match.getIsSuperOver() == 1) {
            // The bowling side's run column shows the summary's target rather than a total of its
            // own.
            ScoringSummaryData scoringSummaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverData);
            tvBatTeamName.setText(AppUtils.getTeamName(match, scoringSummaryData.getBattingTeamId()));
            tvBowlTeamName.setText(AppUtils.getTeamName(match, scoringSummaryData.getBowlingTeamId()));

            tvBatTeamRun.setText(scoringSummaryData.getTotalRun() + "");
            tvBowlTeamRun.setText(scoringSummaryData.getTargetRun() + "");
            tvBatTeamWickets.setText(scoringSummaryData.getBattingTeamWickets() + "");
            tvBowlTeamWickets.setText(scoringSummaryData.getBowlingTeamWickets() + "");
            // No over count is shown for a super over.
            tvBatTeamOvers.setText("-");
            tvBowlTeamOvers.setText("-");
        } else {
            tvBatTeamName.setText(AppUtils.getTeamName(match, batMatchDetail));
            tvBowlTeamName.setText(AppUtils.getTeamName(match, bowlMatchDetail));
            tvBatTeamRun.setText(batMatchDetail.getTotalRun() + "");
            tvBowlTeamRun.setText(bowlMatchDetail.getTotalRun() + "");
            tvBatTeamWickets.setText(batMatchDetail.getTotalWicket() + "");
            tvBowlTeamWickets.setText(bowlMatchDetail.getTotalWicket() + "");
            // A hundred-ball match shows the ball count, for example "87", instead of the overs
            // string.
            tvBatTeamOvers.setText(AppUtils.isHundredBallMatch(match) ? String.valueOf(batMatchDetail.getBallsPlayed()) : batMatchDetail.getOversPlayed());
            tvBowlTeamOvers.setText(AppUtils.isHundredBallMatch(match) ? String.valueOf(bowlMatchDetail.getBallsPlayed()) : bowlMatchDetail.getOversPlayed());
        }
    }

    /**
     * Computes and shows the match result. A non-empty {@code result} is used as the winning margin as is.
     */
    public final void showMatchResult(String result) {
        // In a super over the batting side's total is compared with the summary's target. For
        // example, with a target of 12 and a total of 13 the batting side wins, and the match is
        // still labelled tied with a super-over winner.
        if (match.getIsSuperOver() == 1) {
            ScoringSummaryData scoringSummaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverData);

            int targetRun = scoringSummaryData.getTargetRun();
            int totalRun = scoringSummaryData.getTotalRun();

            if (totalRun > targetRun) {
                wonBy = "Match Tied (" + AppUtils.getTeamName(match, scoringSummaryData.getBattingTeamId()) + (AppUtils.isHundredBallMatch(match) ? " won the super five)" : " won the super over)");
                endReason = "Resulted";
                winTeamMatchDetailId = scoringSummaryData.getBattingTeamId();
                tvResult.setText(wonBy);
            } else if (scoringSummaryData.getTotalRun() == targetRun) {
                tvResult.setText("Tie between " + AppUtils.getTeamName(match, batMatchDetail) + " and " + AppUtils.getTeamName(match, bowlMatchDetail));
                endReason = "Tie";
                wonBy = "Tie" + (match.getIsDL() == 1 ? getString(R.string.match_result_end_inning_by_run) : match.getIsVJD() == 1 ? getString(R.string.match_result_end_inning_by_run_vjd) : "");
                img_won.setVisibility(View.GONE);
                if (!noFlag)
                    shouldDismiss = true;
            } else {
                wonBy = "Match Tied (" + AppUtils.getTeamName(match, scoringSummaryData.getBowlingTeamId()) + (AppUtils.isHundredBallMatch(match) ? " won the super five)" : " won the super over)");
                endReason = "Resulted";
                winTeamMatchDetailId = scoringSummaryData.getBowlingTeamId();
                tvResult.setText(wonBy);
            }
        } else {
            // Uses the same target rule as onCreateView.
            int targetRun = 0;
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                if (batMatchDetail.getRevisedTarget() == 0) {
                    targetRun = bowlMatchDetail.getTotalRun();
                } else {
                    targetRun = batMatchDetail.getRevisedTarget() - 1;
                }
            } else {
                targetRun = bowlMatchDetail.getTotalRun();
            }

            // Passing the target means the batting side wins, and the margin is counted in
            // wickets.
            if (batMatchDetail.getTotalRun() > (targetRun)) {
                //win by total wicket
                int totalPlayers = NorviRex.getInstance().localStore.getSquadCount(batMatchDetail.getFkMatchId(), batMatchDetail.getFkTeamId()) - 1;
                // Only an empty result triggers the margin calculation; any other text is used as
                // given.
                if (result.equalsIgnoreCase("")) {
                    int leftWicket = totalPlayers - batMatchDetail.getTotalWicket();
                    // For DL or VJD the margin also notes the revised overs and target when a
                    // revised target exists, and the plain method note otherwise.
                    if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                        wonBy = leftWicket > 1 ? leftWicket + " wickets " : leftWicket + " wicket ";
                        if (batMatchDetail.getRevisedTarget() > 0)
                            wonBy += getString((match.getIsDL() == 1) ? R.string.match_result_end_inning : R.string.match_result_end_inning_vjd, batMatchDetail.getRevisedOvers(), "" + batMatchDetail.getRevisedTarget());
                        else
                            wonBy += getString((match.getIsDL() == 1) ? R.string.match_result_end_inning_by_run : R.string.match_result_end_inning_by_run_vjd);
                    } else {
                        // A non-empty over reduction adds the reduced-overs wording to the wicket
                        // margin.
                        if (!AppUtils.isEmptyString(match.getOverReduce())) {
                            wonBy = leftWicket > 1 ? leftWicket + " wickets " : leftWicket + " wicket ";
                            wonBy += getString(R.string.match_result_first_inning, match.getOverReduce());
                        } else {
                            // In run-margin formats even the batting side wins by runs. For
                            // example, 160 against a target of 150 gives "10 runs".
                            if (AppUtils.isRunMarginFormat(match)) {
                                int runMargin = batMatchDetail.getTotalRun() - (targetRun);
                                wonBy = runMargin > 1 ? runMargin + " runs " : runMargin + " run ";
                            } else {
                                // More than 10 available wickets means a squad of 12 or more. If
                                // the side was all out, the margin counts against 10 wickets.
                                if (totalPlayers > 10) {
                                    if (batMatchDetail.getIsAllOut() == 1) {
                                        int leftWicketAllOut = 10 - batMatchDetail.getTotalWicket();
                                        wonBy = leftWicketAllOut > 1 ? leftWicketAllOut + " wickets" : leftWicketAllOut + " wicket";
                                    } else {
                                        // more than 11 players: let the scorer pick which wicket count to report
                                        int leftWicketAllOut = 10 - batMatchDetail.getTotalWicket();
                                        // A squad of 13 gives 12 available wickets, so after
                                        // losing 4 the options are "6 wickets" and "8 wickets".
                                        int leftWicketAllPlayers = totalPlayers - batMatchDetail.getTotalWicket();

                                        String opt1 = (leftWicketAllOut > 1 ? leftWicketAllOut + " wickets" : leftWicketAllOut + " wicket");
                                        String opt2 = (leftWicketAllPlayers > 1 ? leftWicketAllPlayers + " wickets" : leftWicketAllPlayers + " wicket");
                                        // wonBy is not assigned on this path, so the text set just
                                        // below shows its earlier value until applyMatchResult
                                        // replaces it.
                                        showResultChoice(AppUtils.getTeamName(match, batMatchDetail), opt1, opt2);
                                    }
                                } else {
                                    wonBy = leftWicket > 1 ? leftWicket + " wickets" : leftWicket + " wicket";
                                }
                            }
                        }
                    }
                } else {
                    wonBy = result;
                }

                endReason = "Resulted";
                winTeamMatchDetailId = batMatchDetail.getPkMatchDetId();
                tvResult.setText(AppUtils.getTeamName(match, batMatchDetail) + " won by " + wonBy);
            } else if (batMatchDetail.getTotalRun() == (targetRun)) {
                tvResult.setText("Tie between " + AppUtils.getTeamName(match, batMatchDetail) + " and " + AppUtils.getTeamName(match, bowlMatchDetail));
                endReason = "Tie";
                // wonBy becomes "Tie" followed by the DL or VJD note when one of them applies.
                wonBy = "Tie" + (match.getIsDL() == 1 ? getString(R.string.match_result_end_inning_by_run) : match.getIsVJD() == 1 ? getString(R.string.match_result_end_inning_by_run_vjd) : "");
                img_won.setVisibility(View.GONE);
                if (!noFlag)
                    shouldDismiss = true;
            } else {
                //win by run margin
                int runMargin = 0;
                if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                    // The margin is the target minus the batting total. A revised target of 150
                    // gives targetRun 149, so a total of 140 loses by 9 runs.
                    runMargin = targetRun - batMatchDetail.getTotalRun();
                } else {
                    runMargin = targetRun - batMatchDetail.getTotalRun();
                }
                if (result.equalsIgnoreCase("")) {

                    if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                        wonBy = runMargin > 1 ? runMargin + " runs " : runMargin + " run ";
                        if (batMatchDetail.getRevisedTarget() > 0)
                            wonBy += getString((match.getIsDL() == 1) ? R.string.match_result_end_inning : R.string.match_result_end_inning_vjd, batMatchDetail.getRevisedOvers(), "" + batMatchDetail.getRevisedTarget());
                        else
                            wonBy += getString((match.getIsDL() == 1) ? R.string.match_result_end_inning_by_run : R.string.match_result_end_inning_by_run_vjd);

                    } else {
                        if (!AppUtils.isEmptyString(match.getOverReduce())) {
                            wonBy = runMargin > 1 ? runMargin + " runs " : runMargin + " run ";
                            wonBy += getString(R.string.match_result_first_inning, match.getOverReduce());
                        } else {
                            // A current inning of 3 prefixes the margin, giving for example "an
                            // innings and 25 runs".
                            if (match.getCurrentInning() == 3) {
                                wonBy = "an innings and ";
                            } else {
                                wonBy = "";
                            }
                            wonBy += (runMargin > 1 ? runMargin + " runs" : runMargin + " run");
                        }
                    }
                } else {
                    wonBy = result;
                }

                endReason = "Resulted";
                // The bowling side is the winner in this branch.
                winTeamMatchDetailId = bowlMatchDetail.getPkMatchDetId();
                tvResult.setText(AppUtils.getTeamName(match, bowlMatchDetail) + " won by " + wonBy);
            }
        }
    }

    /**
     * Always records the batting side as the winner. It is reached from the radio choice, which
     * only appears after the batting side has passed the target.
     */
    public void applyMatchResult(String result) {
        wonBy = result;
        endReason = "Resulted";
        winTeamMatchDetailId = batMatchDetail.getPkMatchDetId();
        tvResult.setText(AppUtils.getTeamName(match, batMatchDetail) + " won by " + wonBy);
    }

    /**
     * Sets up the choice between two wicket margins. Confirming applies the chosen one, and
     * cancelling returns to the end-match confirmation.
     */
    public final void showResultChoice(String teamName, final String firstResult, final String secondResult) {
        radio1.setText(teamName + " won by " + firstResult);
        radio2.setText(teamName + " won by " + secondResult);

        layMain.setVisibility(View.GONE);
        layResultSelect.setVisibility(View.VISIBLE);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = null;
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                    result = firstResult;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio2) {
                    result = secondResult;
                }

                // With no option checked, a toast asks for a choice and the selection panel stays
                // open.
                if (result == null) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_select_match_result), 1, true);
                } else {
                    layMain.setVisibility(View.VISIBLE);
                    layResultSelect.setVisibility(View.GONE);
                    applyMatchResult(result);
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout is restored before the dialog closes, and no margin is applied.
                layMain.setVisibility(View.VISIBLE);
                layResultSelect.setVisibility(View.GONE);
                getDialog().dismiss();
                listener.confirmEnd(getString(R.string.mnu_title_end_match));
            }
        });
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Committing with allowed state loss lets the dialog be added even after the activity has
        // saved its state, where a plain commit would throw.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        // By this point the listener is already assigned, because onCreateView runs before the
        // first resume.
        super.onResume();

        if (shouldDismiss) {
            getDialog().dismiss();
            listener.onOverDialogClosed();
        }
    }

    /**
     * These static accessors let the click handler read the fragment's current result fields.
     */
    public static String getWonBy(EndMatchDialogFragment fragment) {
        return fragment.wonBy;
    }

    public static long getWinTeamMatchDetailId(EndMatchDialogFragment fragment) {
        return fragment.winTeamMatchDetailId;
    }

    /**
     * No arguments are set here, so the caller must call setArguments before showing the dialog,
     * because onCreateView reads every value from that bundle.
     */
    public static EndMatchDialogFragment newInstance() {
        EndMatchDialogFragment fragment = new EndMatchDialogFragment();
        return fragment;
    }

    public static String getEndReason(EndMatchDialogFragment fragment) {
        return fragment.endReason;
    }

}

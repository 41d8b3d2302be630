/*
 * Shows the dialog that appears when an over or an innings ends during scoring. It reads its mode
 * and match data from the fragment arguments, then fills the title, the score totals and the
 * action labels. In over mode it also loads every ball of the current over from the local store
 * and shows each one as a labelled chip in a RecyclerView. Each button closes the dialog and
 * passes the choice to the host activity through OverCompleteListener, and most of them also write
 * an audit entry and clear MatchScoreCardActivity.inningChangePending. onCreateView binds the
 * views before it calls setupFromArguments, because that method writes straight into the bound
 * views.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringSummaryData;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * The host activity must implement OverCompleteListener and be a MatchScoreCardActivity, because
 * the click handlers cast getActivity() to both types.
 */
public class OverCompleteFragment extends DialogFragment {
    /**
     * This field is bound to the tvUserName view but is used as the dialog title.
     */
    @BindView(R.id.tvUserName)
    public TextView tvTitle;
    /**
     * This field is bound to the tvEndOver view. It shows the "End of over/Ball" line and is
     * hidden in innings mode.
     */
    @BindView(R.id.tvEndOver)
    public TextView tvEntOver;
    @BindView(R.id.tvEndInning)
    public TextView tvEndInning;
    @BindView(R.id.btnStartNextOver)
    public Button btnStartNextOver;
    @BindView(R.id.btnContinueThisOver)
    public Button btnContinueThisOver;
    @BindView(R.id.layAddBatter)
    public LinearLayout layAddBatter;
    @BindView(R.id.btnAddNextBatter)
    public Button btnAddNextBatter;
    @BindView(R.id.layOverBalls)
    public LinearLayout layOverBalls;
    @BindView(R.id.tvRuns)
    public TextView tvRuns;
    @BindView(R.id.tvWickets)
    public TextView tvWickets;
    @BindView(R.id.tvExtras)
    public TextView tvExtras;
    @BindView(R.id.tvOvers)
    public TextView tvOvers;
    @BindView(R.id.tvScoreTitle)
    public TextView tvScoreTitle;
    @BindView(R.id.recyclerviewBalls)
    RecyclerView recyclerviewBalls;

    //striker detail
    @BindView(R.id.layStriker)
    LinearLayout layStriker;

    //non-striker detail
    @BindView(R.id.layNonStriker)
    LinearLayout layNonStriker;

    //bowler detail
    @BindView(R.id.layBowler)
    LinearLayout layBowler;

    @BindView(R.id.tvTotalRuns)
    public TextView tvTotalRuns;

    @BindView(R.id.ivSettings)
    public ImageView ivSettings;

    /**
     * Chooses over mode (true) or innings mode (false). It comes from "is_over_complete", and the
     * click handlers read it again to choose which listener call and title to use.
     */
    public boolean isOverComplete;
    /**
     * Holds the batting side's score from "bat_match_detail". All non-super-over totals and the
     * local store lookups are keyed on its match id, team id and inning.
     */
    public MatchScore matchScore;
    public EndOverSummary endOverSummary;
    public BallByBallSuperOver superOverBalls;
    public String matchSummary;
    public Context context;
    public Match match;
    /**
     * Collects one chip per ball in showBallsOfOver and is passed to the grid adapter as its list.
     */
    public List<BallTypeText> ballTexts = new ArrayList<>();

    public OverCompleteFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so the caller must call setArguments with the keys read in
     * setupFromArguments before the dialog's view is created.
     */
    public static OverCompleteFragment newInstance() {
        OverCompleteFragment f = new OverCompleteFragment();
        return f;
    }

    /**
     * Reads every argument key at once, then splits on isOverComplete. Over mode fills the over
     * heading, totals, over runs and ball chips. Innings mode fills the innings heading and
     * totals, hides the player rows and picks the label of the main button. It must run after the
     * views are bound.
     */
    public final void setupFromArguments() {
        Bundle argument = getArguments();
        isOverComplete = argument.getBoolean("is_over_complete");
        matchScore = argument.getParcelable("bat_match_detail");
        match = argument.getParcelable("match");
        MatchScore bowlMatchScore = argument.getParcelable("bowl_match_detail");
        Player selectedBowler = argument.getParcelable("select_bowler");
        Player striker = argument.getParcelable("striker");
        Player nonStriker = argument.getParcelable("non_striker");
        BallStatistics ballStatistics = argument.getParcelable("extra_ball_statistics");
        superOverBalls = argument.getParcelable("extra_ball_statistics_super_over");
        if (isOverComplete) {
            matchSummary = argument.getString("extra_match_summary");
            tvTitle.setText(getString(R.string.tv_over_complete));
            tvEntOver.setVisibility(View.VISIBLE);
            layOverBalls.setVisibility(View.VISIBLE);
            // In a hundred-ball match the heading counts balls instead of overs. For example, 25
            // balls played by a bowler named A gives "End of Ball 25 by A".
            if (AppUtils.isHundredBallMatch(match)) {
                if (selectedBowler != null)
                    tvEntOver.setText("End of Ball " + matchScore.getBallsPlayed() + " by " + selectedBowler.getName());
                else
                    tvEntOver.setText("End of Ball " + matchScore.getBallsPlayed());
            } else {
                if (selectedBowler != null)
                    tvEntOver.setText("End of over " + matchScore.getOversPlayed() + " by " + selectedBowler.getName());
                else
                    tvEntOver.setText("End of over " + matchScore.getOversPlayed());
            }

            // Looks up the summary of the over just bowled, using match, team, bowler, the current
            // over from the ball statistics, and the batting inning.
            endOverSummary = NorviRex.getInstance().localStore.getEndOverSummary(matchScore.getFkMatchId(), matchScore.getFkTeamId(), selectedBowler.getPkPlayerId(), ballStatistics.getCurrentOver(), matchScore.getInning());

            tvRuns.setText(String.valueOf(matchScore.getTotalRun()));
            tvWickets.setText(String.valueOf(matchScore.getTotalWicket()));
            tvExtras.setText(String.valueOf(matchScore.getTotalExtra()));
            tvOvers.setText(AppUtils.isHundredBallMatch(match) ? String.valueOf(matchScore.getBallsPlayed()) : matchScore.getOversPlayed());

            // The over's total is the extra run, plus the extra-type runs, plus the runs. For
            // example, 1 + 2 + 7 shows "= 10". When no summary is found, tvTotalRuns keeps its
            // layout text.
            if (endOverSummary != null) {
                int extras = endOverSummary.getExtraRun();
                extras += endOverSummary.getExtraTypeRuns();
                int team = extras + endOverSummary.getRuns();
                tvTotalRuns.setText("= " + team);
            }

            // The score label switches between balls and overs with the same hundred-ball test
            // used for the value in tvOvers.
            tvScoreTitle.setText(AppUtils.isHundredBallMatch(match) ? getString(R.string.balls_label) : getString(R.string.overs));

            // Fills the chip list last, once the totals are set.
            showBallsOfOver(ballStatistics);

        } else {
            // Innings mode shows tvEndInning in place of the over heading, and names the team that
            // batted.
            tvTitle.setText(getString(R.string.complete_innings));
            tvEndInning.setVisibility(View.VISIBLE);
            tvEntOver.setVisibility(View.GONE);
            tvEndInning.setText("End of innings for " + AppUtils.getTeamName(match, matchScore));

            // For a super over, the totals come from a summary built from the super-over ball data
            // instead of matchScore. If that data is null, the totals, rows and button keep their
            // layout state.
            if (match.getIsSuperOver() == 1) {
                //super over
                if (superOverBalls != null) {
                    ScoringSummaryData scoringSummaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverBalls);
                    tvRuns.setText(String.valueOf(scoringSummaryData.getTotalRun()));
                    tvWickets.setText(String.valueOf(scoringSummaryData.getBattingTeamWickets()));
                    tvExtras.setText(String.valueOf(scoringSummaryData.getTotalExtraRun()));
                    // getBalls() is a number and needs String.valueOf, while getBall() is already
                    // text, so the hundred-ball format takes the first and the overs format takes
                    // the second.
                    tvOvers.setText(AppUtils.isHundredBallMatch(match) ? String.valueOf(superOverBalls.getBalls()) : superOverBalls.getBall());
                    // Player detail rows belong only to the over view, so innings mode hides them.
                    layStriker.setVisibility(View.GONE);
                    layNonStriker.setVisibility(View.GONE);
                    layBowler.setVisibility(View.GONE);
                    tvScoreTitle.setText(AppUtils.isHundredBallMatch(match) ? getString(R.string.balls_label) : getString(R.string.overs));
                    btnStartNextOver.setText(getString(R.string.start_next_inning));
                }
            } else {
                tvRuns.setText(String.valueOf(matchScore.getTotalRun()));
                tvWickets.setText(String.valueOf(matchScore.getTotalWicket()));
                tvExtras.setText(String.valueOf(matchScore.getTotalExtra()));
                tvOvers.setText(AppUtils.isHundredBallMatch(match) ? String.valueOf(matchScore.getBallsPlayed()) : matchScore.getOversPlayed());
                layStriker.setVisibility(View.GONE);
                layNonStriker.setVisibility(View.GONE);
                layBowler.setVisibility(View.GONE);
                tvScoreTitle.setText(AppUtils.isHundredBallMatch(match) ? getString(R.string.balls_label) : getString(R.string.overs));

                // After the first innings, a non-empty score summary for the bowling side turns
                // the main button into "end match". The early return then skips showing ivSettings
                // and the next-inning label.
                if (match.getInning() == 1) {
                    if (!NorviRex.getInstance().localStore.getScoreSummary(bowlMatchScore).equalsIgnoreCase("")) {
                        // The click handler compares the button text with this same string to
                        // decide whether to end the match, so the two must stay the same resource.
                        btnStartNextOver.setText(getString( R.string.mnu_title_end_match));
                        return;
                    }
                }
                // The settings icon is shown only on the start-next-inning path.
                ivSettings.setVisibility(View.VISIBLE);
                btnStartNextOver.setText(getString(R.string.start_next_inning));
            }
        }
    }

    /**
     * Loads the balls of the current over for the batting team in the match's current inning, and
     * maps each one to a chip. The text, the type (wicket, extra, four, six or run) and, for
     * wickets on an extra ball, the extra type and its run are chosen first by the extra-type id
     * and then by the out flag and dismiss type.
     */
    public final void showBallsOfOver(BallStatistics ballStatistics) {
        List<BallStatistics> balls = NorviRex.getInstance().localStore.getBallStatisticsList(matchScore.getFkMatchId(), matchScore.getFkTeamId(), ballStatistics.getCurrentOver(), match.getCurrentInning());
        for (BallStatistics ball : balls) {
            BallTypeText ballTypeText = new BallTypeText();
            // On a wide, an out ball or dismiss type 13 shows the dismissal name as a wicket chip
            // that keeps the wide's extra run. Otherwise it shows "runs,wd", for example extra run
            // 1 gives "1,wd".
            if (AppUtils.isWideBall(ball.getFkExtraTypeId())) {
                if (ball.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("wide_ball");
                    ballTypeText.setExtraRun(ball.getExtraRun());
                } else {
                    // Dismiss type 13 is shown as a wicket even when the out flag is not 1. The
                    // same check appears in every extra-type branch below.
                    if (ball.getFkDismissTypeID() == 13) {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                        ballTypeText.setExtraType("wide_ball");
                        ballTypeText.setExtraRun(ball.getExtraRun());
                    } else {
                        ballTypeText.setText(ball.getExtraRun() + ",wd");
                        ballTypeText.setType("extra");
                    }
                }
            } else if (AppUtils.isNoBall(ball.getFkExtraTypeId())) {
                if (ball.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("no_ball");
                    ballTypeText.setExtraRun(ball.getExtraRun());
                } else {
                    if (ball.getFkDismissTypeID() == 13) {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                        ballTypeText.setExtraType("no_ball");
                        ballTypeText.setExtraRun(ball.getExtraRun());
                    } else {
                        // A no ball shows its extra run when that is above zero, and otherwise the
                        // batter's run. For example, extra 0 and run 4 gives "4,nb", while extra 1
                        // gives "1,nb".
                        ballTypeText.setText((ball.getExtraRun() > 0 ? ball.getExtraRun() : ball.getRun()) + ",nb");
                        ballTypeText.setType("extra");
                    }
                }
            } else if (ball.getFkExtraTypeId() == 3) {
                if (ball.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("leg_bye");
                    ballTypeText.setExtraRun(ball.getExtraRun());
                } else {
                    if (ball.getFkDismissTypeID() == 13) {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                        ballTypeText.setExtraType("leg_bye");
                        ballTypeText.setExtraRun(ball.getExtraRun());
                    } else {
                        ballTypeText.setText(ball.getExtraRun() + ",lb");
                        ballTypeText.setType("extra");
                    }
                }
            } else if (ball.getFkExtraTypeId() == 4) {
                if (ball.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("bye");
                    ballTypeText.setExtraRun(ball.getExtraRun());
                } else {
                    if (ball.getFkDismissTypeID() == 13) {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                        ballTypeText.setExtraType("bye");
                        ballTypeText.setExtraRun(ball.getExtraRun());
                    } else {
                        ballTypeText.setText(ball.getExtraRun() + ",bye");
                        ballTypeText.setType("extra");
                    }
                }
            } else if (ball.getFkExtraTypeId() == 0) {
                if (ball.getIsOut() == 1) {
                    if (ball.getFkDismissTypeID() == 15) {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                    } else {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                    }
                } else {
                    if (ball.getFkDismissTypeID() == 13) {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                    } else if (ball.getFkDismissTypeID() == 15) {
                        ballTypeText.setText(NorviRex.getInstance().localStore.getDismissTypeName(ball.getFkDismissTypeID()));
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
            }

            // Dismiss types 6 and 18 replace the text chosen above with "runs,RNO", for example
            // "1,RNO", but keep the type already set.
            if (ball.getFkDismissTypeID() == 6 || ball.getFkDismissTypeID() == 18) {
                ballTypeText.setText(ball.getRun() + ",RNO");
            }

            ballTexts.add(ballTypeText);
        }

        // The grid adapter is attached only when the over has at least one ball, so an empty over
        // leaves the RecyclerView without an adapter.
        if (ballTexts.size() > 0) {
            ScoreCardGridButtonAdapter scoreCardGridButtonAdapter = new ScoreCardGridButtonAdapter(getActivity(), R.layout.raw_scorecard_grid_buttons_small, ballTexts, true);
            recyclerviewBalls.setAdapter(scoreCardGridButtonAdapter);

            // In a hundred-ball match, fewer than 10 chips relabels the continue button to
            // continue with this bowler. For example, 5 balls relabels it and 10 leaves the layout
            // label.
            if (isOverComplete && ballTexts.size() < 10 && AppUtils.isHundredBallMatch(match)) {
                btnContinueThisOver.setText(R.string.btn_continue_this_bowler);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attaching context in the public context field.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for STYLE_NO_TITLE and
        // DialogStyle to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.raw_dialog_fragment_over_complete, container);
        rootView.setBackgroundResource(R.color.colordialog);
        // Binding must come before the listeners and setupFromArguments below, which all
        // dereference the bound fields.
        ButterKnife.bind(this, rootView);

        // Closes the dialog, then acts on the mode. Over mode logs and starts the next over.
        // Innings mode ends the match or starts the next inning, depending on the label chosen in
        // setupFromArguments.
        btnStartNextOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                OverCompleteListener listener = ((OverCompleteListener) getActivity());
                if (isOverComplete) {
                    ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_over_start_next_over");
                    listener.startNextOver();
                } else {
                    if(btnStartNextOver.getText().toString().equalsIgnoreCase(getString(R.string.mnu_title_end_match))){
                        // Ending from this dialog passes no result or role and a winner team id of
                        // 0.
                        listener.endMatch(null, null, 0);
                        ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_match_btn_end_match");
                    } else {
                        listener.startNextInning(false);
                        ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_inning_start_next_inning");
                    }

                }
                // Clears the activity's pending inning-change flag once the user has chosen.
                MatchScoreCardActivity.inningChangePending = false;
            }
        });


        btnContinueThisOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                OverCompleteListener listener = ((OverCompleteListener) getActivity());
                // Asks the host to confirm the end, with a title that matches the mode.
                listener.confirmEnd(isOverComplete ? getString(R.string.end_over) : getString(R.string.end_innings));
                MatchScoreCardActivity.inningChangePending = false;
            }
        });

        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                OverCompleteListener listener = ((OverCompleteListener) getActivity());
                // Opens settings with the same mode-based title that the continue button uses.
                listener.openSettings(isOverComplete ? getString(R.string.end_over) : getString(R.string.end_innings));
                ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_over_inning_open_settings");
                MatchScoreCardActivity.inningChangePending = false;
            }
        });

        // Passes the request on without an audit entry and without touching inningChangePending.
        btnAddNextBatter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                OverCompleteListener listener = ((OverCompleteListener) getActivity());
                listener.addNextBatter();
            }
        });

        // Runs last, so the arguments are applied to views that are already bound and wired.
        setupFromArguments();
        return rootView;
    }

    /**
     * Adds the fragment itself and commits with commitAllowingStateLoss, so showing the dialog
     * after the activity has saved its state does not throw.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tagName) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tagName);
        ft.commitAllowingStateLoss();
    }

    /**
     * Callbacks the host activity implements to act on the dialog's buttons.
     */
    public interface OverCompleteListener {
        void startNextInning(boolean isEndMatch);

        void addNextBatter();

        void onOverDialogClosed();

        void startNextOver();

        void endMatch(String result, String role, long winnerTeamId);

        void openSettings(String title);

        void confirmEnd(String title);
    }
}

package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;
import androidx.core.content.ContextCompat;
import logging.Logger;
import utils.AppUtils;

/**
 * This Class use in Score Card.
 *
 */

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener,
        PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static Match currentMatch;
    public static int currentOver = 1;
    public static int currentBall = 1;
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Team teamA, teamB;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public final int defaultRequestCode;
    public final int requestCodeBatsman;
    public final int requestCodeBowler;
    public final int requestCodeWicket;
    public final int requestCodeSettings;
    public boolean isOverComplete;
    public boolean isMatchEnd;
    @BindView(R.id.btnHighlightStriker)
    CircleImageView btnHighlightStriker;
    @BindView(R.id.btnHighlightNonStriker)
    CircleImageView btnHighlightNonStriker;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    public String currentBallText;
    public int pendingExtras;
    public int ballsRemaining;
    public long lastTimestamp;

    public final void showStrikerSelectionDialog() {
        // Both batsmen must be set; with one missing the dialog is not shown.
        if (striker == null || nonStriker == null) {
            return;
        }

        // Zero means no batsman chosen yet; the positive button refuses to close until a tile sets
        // it to 1 or 2.
        pendingExtras = 0;
        final AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.raw_dialog_strike_change, null);
        builder.setView(view);
        // create alert mDialog
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.title_select_striker));
        final View batsman1 = view.findViewById(R.id.viewBatsman1);
        final View batsman2 = view.findViewById(R.id.viewBatsman2);

        batsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPendingExtras(MatchScoreCardActivity.this, 1);
                // The flag records which tile was picked: true keeps the current striker on
                // strike, false swaps the two.
                isOverComplete = true;
                handleViewSelect(MatchScoreCardActivity.this, batsman1);
                handleSettingsClick(MatchScoreCardActivity.this, batsman2);
            }
        });
        batsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPendingExtras(MatchScoreCardActivity.this, 2);
                isOverComplete = false;
                handleViewSelect(MatchScoreCardActivity.this, batsman2);
                handleSettingsClick(MatchScoreCardActivity.this, batsman1);
            }
        });

        ImageView imgHolderViewA = batsman1.findViewById(R.id.imgPlayer);
        ImageView imgHolderViewB = batsman2.findViewById(R.id.imgPlayer);

        TextView tvTitleViewA = batsman1.findViewById(R.id.tvPlayerName);
        TextView tvTitleViewB = batsman2.findViewById(R.id.tvPlayerName);
        tvTitleViewA.setText(striker.getName());
        AppUtils.loadImage(MatchScoreCardActivity.this, striker.getPhoto(), imgHolderViewA, false, false, -1, false, null, "m", "user_profile/");

        AppUtils.loadImage(MatchScoreCardActivity.this, nonStriker.getPhoto(), imgHolderViewB, false, false, -1, false, null, "m", "user_profile/");
        tvTitleViewB.setText(nonStriker.getName());

        // When a striker was stored earlier for this batting team, the matching tile is
        // pre-selected so the dialog opens with the current strike.
        if (NorviRex.getInstance().getLocalStore().isStrikerSelected(scoringRuleData.battingTeamMatchDetail)) {
            if (striker.getBattingInfo().isStriker()) {
                batsman1.callOnClick();
            } else {
                batsman2.callOnClick();
            }
        }

        Button btnNegative = view.findViewById(R.id.btnNegative);
        // Hidden, so the only way out of this non-cancelable dialog is to confirm a striker.
        btnNegative.setVisibility(View.GONE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (currentBowler == null) {
                    refreshScoreboard(MatchScoreCardActivity.this);
                }
            }
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPendingExtras(MatchScoreCardActivity.this) == 0) {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.error_msg_please_select_any_player), 1, true);
                    return;
                }
                dialog.dismiss();
                // Strike flags are set on both batsmen so that exactly one of them is the striker
                // afterwards.
                if (isOverComplete) {
                    striker.getBattingInfo().setStriker();
                    nonStriker.getBattingInfo().setNonStriker();
                } else {
                    nonStriker.getBattingInfo().setStriker();
                    //striker is nonStriker now.
                    striker.getBattingInfo().setNonStriker();
                }
                resetBattingState(MatchScoreCardActivity.this);

                // With no bowler chosen yet, the scoreboard refresh happens here instead.
                if (currentBowler == null) {
                    refreshScoreboard(MatchScoreCardActivity.this);
                }
            }
        });
        dialog.show();
    }




    public final void showEndMatchDialog() {
        // Both team names fall back to empty text when a team is missing, but the click handlers
        // expect both match scores to be set.
        isMatchEnd = false;
        final AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(view);
        // create alert mDialog
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = view.findViewById(R.id.tvDrawnTitle);
        EditText edtReason = view.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = view.findViewById(R.id.cbMatchDrawn);
        CheckBox cbIsAllOut = view.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchResult = view.findViewById(R.id.rgMatchDrawn);
        RadioButton rbMatchDrawn = view.findViewById(R.id.rbMatchDrawn);
        RadioButton rbTeamAWin = view.findViewById(R.id.rbTeamAWin);
        RadioButton rbTeamBWin = view.findViewById(R.id.rbTeamBWin);
        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        cbMatchDrawn.setText(getString(currentMatch.getInning() == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));
        tvTitle.setText(getString(R.string.title_match_result));
        tvDesc.setText(getString(R.string.title_select_won_team));
        tvDesc.setVisibility(View.VISIBLE);
        tvDrawnTitle.setVisibility(View.VISIBLE);
        final View batsman1 = view.findViewById(R.id.viewBatsman1);
        final View batsman2 = view.findViewById(R.id.viewBatsman2);
        // In the second inning the result is picked from the radio group instead of the drawn
        // checkbox; picking any option clears the team selection so only one kind of result is
        // active.
        if (currentMatch.getInning() == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchResult.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, teamA.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, teamB.getName()));
            rgMatchResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Zero marks "no team selected"; the positive button treats a non-zero value
                    // as a win and uses it as the winning match-detail id.
                    setLastTimestamp(MatchScoreCardActivity.this, 0L);
                    if (radioGroup.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                        edtReason.setText(rbTeamAWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else if (radioGroup.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                        edtReason.setText(rbTeamBWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else {
                        //Drawn
                        edtReason.setText(rbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }
                    Logger.debug("WIN ID " + getLastTimestamp(MatchScoreCardActivity.this));
                    handleSettingsClick(MatchScoreCardActivity.this, batsman1);
                    handleSettingsClick(MatchScoreCardActivity.this, batsman2);
                }
            });
        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cbIsAllOut.setVisibility(View.VISIBLE);
            cbIsAllOut.setChecked(true);
            rgMatchResult.setVisibility(View.GONE);
        }
        // Kept in a one-element array so the click listeners can overwrite the margin text they
        // share.
        final String[] resultText = {""};
        lastTimestamp = 0;
        batsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the batting side records its match-detail id as the winner and clears
                // any drawn or abandoned choice, so the two kinds of result never stay selected
                // together.
                int wickets = NorviRex.getInstance().localStore.getTeamPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId());
                wickets = wickets - 1;
                wickets -= battingMatchScore.getTotalWicket();

                // The margin is the batting side's remaining wickets: squad size minus one (the
                // last batter has no partner) minus wickets fallen. With 11 players and 4 down
                // this gives 6 wickets.
                resultText[0] = wickets > 1 ? wickets + " wickets" : wickets + " wicket";

                if (currentMatch.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchResult.clearCheck();
                    edtReason.setText("");
                }
                handleViewSelect(MatchScoreCardActivity.this, batsman1);
                handleSettingsClick(MatchScoreCardActivity.this, batsman2);
                // A non-zero value here is what the positive button reads as "a winner was
                // chosen".
                setLastTimestamp(MatchScoreCardActivity.this, battingMatchScore.getPkMatchDetId());
            }
        });

        batsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs = bowlingMatchScore.getRevisedTarget();
                if (currentMatch.getInning() == 1) {
                    // A revised target, when set (above zero), replaces the bowling side's total
                    // as the score to chase. Target 150 with 120 scored gives a 30-run margin,
                    // floored at 0 when the batting side is ahead.
                    runs = (runs > 0 ? runs : bowlingMatchScore.getTotalRun()) - battingMatchScore.getTotalRun();
                    runs = runs < 0 ? 0 : runs;
                } else {
                    // In the second inning the margin is the lead across all innings in the match,
                    // bowling side's total minus batting side's total, never below zero.
                    int ourRunLead = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId())
                            - NorviRex.getInstance().localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                    runs = ourRunLead < 0 ? 0 : ourRunLead;
                }
                resultText[0] = runs > 1 ? runs + " runs" : runs + " run";

                if (currentMatch.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchResult.clearCheck();
                    edtReason.setText("");
                }
                handleViewSelect(MatchScoreCardActivity.this, batsman2);
                handleSettingsClick(MatchScoreCardActivity.this, batsman1);
                // The bowling side's match-detail id marks it as the winner.
                setLastTimestamp(MatchScoreCardActivity.this, bowlingMatchScore.getPkMatchDetId());
            }
        });

        cbMatchDrawn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // Marking the match drawn or abandoned clears any winning team and the all-out
                    // flag, because these outcomes exclude each other.
                    setLastTimestamp(MatchScoreCardActivity.this, 0L);
                    handleSettingsClick(MatchScoreCardActivity.this, batsman1);
                    handleSettingsClick(MatchScoreCardActivity.this, batsman2);
                    cbIsAllOut.setChecked(false);
                } else {
                    edtReason.setText("");
                }
            }
        });

        cbIsAllOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    cbMatchDrawn.setChecked(false);
                }
            }
        });

        ImageView imgHolderViewA = batsman1.findViewById(R.id.imgPlayer);
        ImageView imgHolderViewB = batsman2.findViewById(R.id.imgPlayer);

        TextView tvTitleViewA = batsman1.findViewById(R.id.tvPlayerName);
        TextView tvTitleViewB = batsman2.findViewById(R.id.tvPlayerName);
        tvTitleViewA.setText(teamA != null ? teamA.getName() : "");
        tvTitleViewB.setText(teamB != null ? teamB.getName() : "");

        AppUtils.loadImage(MatchScoreCardActivity.this, teamA != null ? teamA.getTeamLogoUrl() : "", imgHolderViewA, false, false, -1, false, null, "m", "team_logo/");
        AppUtils.loadImage(MatchScoreCardActivity.this, teamB != null ? teamB.getTeamLogoUrl() : "", imgHolderViewB, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The all-out flag is saved to the local store before the result is logged,
                // whichever outcome is chosen; it only applies in the first inning.
                if (currentMatch.getInning() == 1 && cbIsAllOut.isChecked()) {
                    battingMatchScore.setIsAllOut(1);
                    NorviRex.getInstance().localStore.updateMatchScore(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
                }

                Logger.debug("WIN ID >> " + getLastTimestamp(MatchScoreCardActivity.this));
                // A chosen winner takes priority; the margin is logged with the reason text
                // appended in brackets when one is entered.
                if (getLastTimestamp(MatchScoreCardActivity.this) != 0) {
                    dialog.dismiss();
                    logTimedEvent(MatchScoreCardActivity.this, resultText[0] + (!AppUtils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : ""), "Resulted", getLastTimestamp(MatchScoreCardActivity.this));
                } else {
                    if (currentMatch.getInning() == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            // With no reason entered, the event is logged with "Abandoned" as the
                            // default reason.
                            String reason = !AppUtils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned";
                            dialog.dismiss();
                            logTimedEvent(MatchScoreCardActivity.this, reason, "Abandoned", 0);
                        } else {
                            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    } else {
                        if (!rbMatchDrawn.isChecked() && !rbTeamAWin.isChecked() && !rbTeamBWin.isChecked()) {
                            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), 1, false);

                        } else {
                            // A second-inning result chosen from the radio group is logged as
                            // "Drawn" with the reason text; it needs a non-empty reason, which the
                            // radio listener fills in from the option's label.
                            if (!AppUtils.isEmptyString(edtReason.getText().toString())) {
                                dialog.dismiss();
                                String reason = edtReason.getText().toString();
                                logTimedEvent(MatchScoreCardActivity.this, reason, "Drawn", 0);
                            } else {
                                AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), 1, false);
                            }
                        }

                    }
                }
            }
        });
        dialog.show();
    }

    public final void showScoringFragment(boolean addBall) {
        FragmentManager fm = getSupportFragmentManager();
        ScoringDialogFragment dialogFragment = ScoringDialogFragment.factory.create(currentMatch, addBall);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        // The fragment receives the batting score, the match and the flag through its arguments
        // bundle in addition to the factory parameters.
        args.putParcelable("bat_match_detail", battingMatchScore);
        args.putParcelable("match", currentMatch);
        args.putBoolean("leave_scoring", addBall);

        dialogFragment.setArguments(args);
        dialogFragment.show(fm, "fragment_alert");
    }

    public final void updatePlayerHighlights() {
        // Orange marks whichever slot holds the striker; if neither batsman is the striker, the
        // highlights are left as they are.
        if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
            btnHighlightStriker.setImageResource(R.color.orange_dark);
            btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
            tvStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.orange_dark));
            if (nonStriker != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));
            }
        } else if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
            btnHighlightNonStriker.setImageResource(R.color.orange_dark);
            btnHighlightStriker.setImageResource(R.color.white_20_opacity);
            tvNonStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.orange_dark));
            if (striker != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.white));
            }
        }
        ScoringRuleData rulesB = scoringRuleData;
        // Only one slot is hidden per call; when both batsmen are null only slot A is made
        // invisible.
        if (rulesB.batsmanA == null) {
            layPlayerA.setVisibility(View.INVISIBLE);
        } else if (rulesB.batsmanB == null) {
            layPlayerB.setVisibility(View.INVISIBLE);
        } else {
            layPlayerA.setVisibility(View.VISIBLE);
            layPlayerB.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overs count from 1 internally, so one is taken away for display. Over 4, ball 3 shows "3.3";
     * with ball 0 the result is just "3" and has no decimal part.
     */
    public String getCurrentOverBall() {
        String overs = (currentOver - 1) + "";
        overs = currentBall != 0 ? overs + "." + currentBall : (overs) + "";
        Logger.debug("Current BALL " + overs);
        return overs;
    }


}

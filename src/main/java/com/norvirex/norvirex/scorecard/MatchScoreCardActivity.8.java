package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * Scoring screen for a live match. Match state is held in static fields, so every instance and
 * every helper on this class reads and writes the same striker, bowler, scores and rule data.
 */
public class MatchScoreCardActivity extends BaseActivity
        implements OverCompleteFragment.OverCompleteListener
        , NavigationView.OnNavigationItemSelectedListener
        , View.OnClickListener
        , EndInningDialogFragment.EndInningListener
        , ChangeMaxOverFragment.ChangeMaxOverListener
        , PenaltyRunFragment.PenaltyRunListener
        , ProgressRequestBody.UploadCallbacks
        , ScoreUpdateListener {

    /**
     * Holds the state captured before a ball so that ball can be undone. It has no initializer, so
     * copyRuleDataToUndo needs it assigned first.
     */
    public static UndoRuleData undoRuleData;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();


    /**
     * Ball data for the current super over. It may be null before the first super-over ball, and
     * refreshScoreText shows "0/0" in that case.
     */
    public static BallByBallSuperOver superOverBall = null;

    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;

    public static Match currentMatch;
    public static BallStatistics ballStatistics;
    /**
     * Both batsmen must be set before the strike-change dialog opens. openPlayerSelectionOut uses
     * them being null to choose the screen title.
     */
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;

    public LinearLayout containerLayout;

    /**
     * The request code of the player-selection screen last started, either 2 or 12.
     */
    public int pendingRequestCode = 0;

    public int battingTeamId;
    public String pendingExtra;


    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;


    public String currentBall;
    /**
     * Sent to the bowler picker as "bowler_id_previous".
     */
    public static int previousBowlerId;

    public final int maxOvers3;
    public int maxOvers;
    public final int maxWickets;

    /**
     * Start mark in epoch milliseconds for getSyncLagSeconds. Zero means no measurement is
     * pending.
     */
    public long startTime;

    /**
     * Strike Change dialog popup and replace batsman
     */
    public final void showStrikeChangeDialog() {
        // Both batsmen are read by the dialog and its click handlers, so stop here before anything
        // is inflated.
        if (striker == null || nonStriker == null) {
            AppUtils.showToast(this, getString(R.string.error_replace_batsman), 1, true);
            return;
        }
        // reset the previous selection
        battingTeamId = 0;
        pendingExtra = "";
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_strike_change, null);
        builder.setView(dialogView);


        final AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled, so it closes only through the positive or negative
        // button.
        dialog.setCancelable(false);
        TextView tvHeader = dialogView.findViewById(R.id.tvTitle);
        tvHeader.setText(getString(R.string.title_select_batsman_for_replace));

        final View batsman1View = dialogView.findViewById(R.id.viewBatsman1);
        final View batsman2View = dialogView.findViewById(R.id.viewBatsman2);

        batsman1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping one batsman selects that card and passes the other card to
                // handleSettingsClick, so only one batsman stays chosen at a time.
                MatchScoreCardActivity.setSelectedPlayerIndex(MatchScoreCardActivity.this, striker.getPkPlayerId());
                MatchScoreCardActivity.setSelectedPlayerName(MatchScoreCardActivity.this, striker.getName());
                MatchScoreCardActivity.handleViewSelect(MatchScoreCardActivity.this, batsman1View);
                MatchScoreCardActivity.handleSettingsClick(MatchScoreCardActivity.this, batsman2View);
            }
        });
        batsman2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchScoreCardActivity.setSelectedPlayerIndex(MatchScoreCardActivity.this, nonStriker.getPkPlayerId());
                MatchScoreCardActivity.setSelectedPlayerName(MatchScoreCardActivity.this, nonStriker.getName());
                MatchScoreCardActivity.handleViewSelect(MatchScoreCardActivity.this, batsman2View);
                MatchScoreCardActivity.handleSettingsClick(MatchScoreCardActivity.this, batsman1View);
            }
        });

        ImageView imgBatsman1 = (ImageView) batsman1View.findViewById(R.id.imgPlayer);
        ImageView imgBatsman2 = (ImageView) batsman2View.findViewById(R.id.imgPlayer);
        TextView tvBatsman1 = (TextView) batsman1View.findViewById(R.id.tvPlayerName);
        TextView tvBatsman2 = (TextView) batsman2View.findViewById(R.id.tvPlayerName);

        tvBatsman1.setText(striker.getName());
        tvBatsman2.setText(nonStriker.getName());
        AppUtils.loadImage(this, striker.getPhoto(), imgBatsman1, false, false, -1, false, null, "m", "user_profile/");
        AppUtils.loadImage(this, nonStriker.getPhoto(), imgBatsman2, false, false, -1, false, null, "m", "user_profile/");


        Button btnNegative = (Button) dialogView.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        Button btnPositive = (Button) dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the check. If nothing was chosen, the user sees a
                // toast and has to reopen the dialog.
                dialog.dismiss();
                // A selected index of 0 means no batsman was tapped. The value stored here is a
                // player id, not a list position.
                if (MatchScoreCardActivity.getSelectedPlayerIndex(MatchScoreCardActivity.this) == 0) {
                    AppUtils.showToast(MatchScoreCardActivity.this, MatchScoreCardActivity.this.getString(R.string.msg_select_batsman_for_replace), 1, false);
                } else {


                    String battingTeam;
                    // In the first innings the batting team name comes from the match. In later
                    // innings it is read from the target label text.
                    if (currentMatch.getCurrentInning() == 1) {
                        battingTeam = AppUtils.getTeamName(currentMatch, battingMatchScore);

                    } else {
                        battingTeam = tvTarget.getText().toString();
                    }

                    Intent selectBatsmanIntent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                    selectBatsmanIntent.putExtra("select_bowler", "ReplaceBatsman");
                    selectBatsmanIntent.putExtra("team_name", battingTeam);
                    selectBatsmanIntent.putExtra("teamId", battingMatchScore.getFkTeamId());
                    selectBatsmanIntent.putExtra("match_id", battingMatchScore.getFkMatchId());
                    selectBatsmanIntent.putExtra("bat_match_detail", battingMatchScore);
                    selectBatsmanIntent.putExtra("extra_batsman_name", MatchScoreCardActivity.getSelectedPlayerName(MatchScoreCardActivity.this));
                    selectBatsmanIntent.putExtra("match", currentMatch);
                    selectBatsmanIntent.putExtra("current_inning", currentMatch.getCurrentInning());

                    // Super-over ball data is added only while a super over is running.
                    if (currentMatch.getIsSuperOver() == 1) {
                        selectBatsmanIntent.putExtra("extra_ball_statistics_super_over", superOverBall);
                    }

                    // Request code 5 identifies the replace-batsman result in onActivityResult.
                    startActivityForResult(selectBatsmanIntent, 5);
                    MatchScoreCardActivity.setPendingWides(MatchScoreCardActivity.this, 5);
                }

            }
        });

        dialog.show();
    }


    public final String getTossDetail() {
        String tossDecision = AppUtils.getTossWinnerTeam(currentMatch);
        String tossDetail = tossDecision + " " + getString(R.string.toss_detail) + " " + AppUtils.getTossChoice(currentMatch);
        return tossDetail;
    }


    /**
     * Opens the player selection after a wicket
     */

    public final void openPlayerSelectionOut(View view) {
        String battingTeam = "";
        if (currentMatch.getCurrentInning() == 1) {
            battingTeam = AppUtils.getTeamName(currentMatch, battingMatchScore);
        } else {
            battingTeam = tvTarget.getText().toString();
        }
        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "PlayerSelectionOut");
        intent.putExtra("match_id", currentMatch.getPkMatchId());
        intent.putExtra("match", currentMatch);
        // Dismissal type 13 passes the dismissed player's id to the picker. Otherwise the
        // striker's id is passed, but only when batsman selection is required.
        if(ballStatistics!=null && ballStatistics.getFkDismissTypeID()==13) {
            Logger.log("select bat "+ballStatistics.getFkDismissTypeID() +"and player id "+ballStatistics.getFkDismissPlayerID());
            intent.putExtra("playerId", ballStatistics.getFkDismissPlayerID());
        }else if (AppUtils.isBatsmanSelectionRequired(currentMatch)) {
            if(striker!=null)
            intent.putExtra("playerId", striker.getPkPlayerId());
        }
        intent.putExtra("bat_match_detail", battingMatchScore);
        intent.putExtra("team_name", battingTeam);
        intent.putExtra("teamId", battingMatchScore.getFkTeamId());
        intent.putExtra("current_inning", currentMatch.getCurrentInning());
        intent.putExtra("wicket", battingMatchScore.getTotalWicket());
        intent.putExtra("TOTAlRUN", battingMatchScore.getTotalRun());
        // Sends the balls played in ball-count matches and the overs played in all other matches.
        intent.putExtra("totalOver", AppUtils.isHundredBallMatch(currentMatch) ? String.valueOf(battingMatchScore.getBallsPlayed()) : battingMatchScore.getOversPlayed());

        if (currentMatch.getIsSuperOver() == 1) {
            intent.putExtra("extra_ball_statistics_super_over", superOverBall);
        }

        // The title is set only when batsmen are missing. When only the striker is missing, no
        // title is set and the picker's default is kept.
        if (AppUtils.isBatsmanSelectionRequired(currentMatch) &&
                (striker == null || nonStriker == null)) {
            if (striker == null && nonStriker == null) {
                intent.putExtra("activity_title", getString(R.string.select_striker));
            } else if (nonStriker == null) {
                intent.putExtra("activity_title", getString(R.string.select_non_striker));
            }
        }

        // Request code 2 marks a batsman choice made after a wicket.
        startActivityForResult(intent, 2);
        pendingRequestCode = 2;
    }


    /**
     * Method to get tournament name from tournament id and add in match type label
     */
    public final void fetchTournamentName() {
        // A tournament id of 0 or less means the match has no tournament, so no request is sent.
        if (currentMatch.getFkTournamentId() > 0) {
            ApiCallback tournamentLeadersCallback = new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    // On an error the response is only logged, and the match type label is left as
                    // it was.
                    if (errorResponse != null) {
                        Logger.log("get_tournament_name_videos err " + errorResponse);
                        return;
                    }
                    try {
                        JSONObject response = baseResponse.getJsonObject();
                        Logger.log("get_tournament_name_videos " + response);
                        // A missing "tournament_name" key gives an empty string from optString.
                        MatchScoreCardActivity.setMatchTypeLabel(MatchScoreCardActivity.this, response.optString("tournament_name"));
                        MatchScoreCardActivity.this.sendScoreString(R.id.tvTournamentName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };

            ApiClient.enqueue("get_tournament_name_videos",
                    NorviRex.apiService.getTournamentName(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), currentMatch.getFkTournamentId()),
                    tournamentLeadersCallback);
        }
    }

    /**
     * Bowler Selection Over Complete
     */
    public final void openBowlerSelection() {
        // A value of 0 means there is no current bowler to send to the picker.
        int bowler_id = 0;
        if (currentBowler != null) {
            bowler_id = currentBowler.getPkPlayerId();
        }
        String bowlingTeam = "";
        // The team name comes from the same source as the batting selection, while the team id
        // comes from the bowling score.
        if (currentMatch.getCurrentInning() == 1) {
            bowlingTeam = AppUtils.getTeamName(currentMatch, battingMatchScore);

        } else {
            bowlingTeam = tvTarget.getText().toString();
        }

        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", bowlingTeam);
        intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
        intent.putExtra("bowler_id", bowler_id);
        intent.putExtra("bowler_id_previous", previousBowlerId);
        intent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        // Sends the overs played so far, which the picker treats as the next over.
        intent.putExtra("next_over", battingMatchScore.getOversPlayed());
        intent.putExtra("bat_match_detail", battingMatchScore);
        intent.putExtra("match", currentMatch);
        intent.putExtra("match_id", bowlingMatchScore.getFkMatchId());
        intent.putExtra("current_inning", currentMatch.getCurrentInning());
        // Request code 12 marks a bowler chosen after an over is completed.
        startActivityForResult(intent, 12);
        pendingRequestCode = 12;
    }


    /**
     * Returns the whole seconds since startTime and resets it to zero, so a second call returns 0
     * until startTime is set again. For example, 4500 ms gives 4 after integer division.
     */
    public final int getSyncLagSeconds() {

        int syncLagSec = 0;
        if (startTime > 0) {
            Logger.log("syncLag " + startTime);
            syncLagSec = (int) ((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
        Logger.log("syncLagSec " + syncLagSec);
        return syncLagSec;
    }

    /**
     * Copies references, not deep copies, so later changes to these objects also show in the undo
     * data. The batsman fields are stored as playerA and playerB.
     */
    public final void copyRuleDataToUndo() {
        undoRuleData.bowler = scoringRuleData.bowler;
        undoRuleData.playerA = scoringRuleData.batsmanA;
        undoRuleData.playerB = scoringRuleData.batsmanB;
        undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        undoRuleData.match = scoringRuleData.match;
    }

    public final void highlightSelectedCard(View view) {
        CardView cvPlayerName = (CardView) view;
        // Marks the chosen card with a green background, tick and raised elevation. The view must
        // be a CardView or the cast fails.
        cvPlayerName.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cvPlayerName.setCardElevation(10);
    }

    /**
     * Player highlights are refreshed before the score text. In a super over the total comes from
     * the stored super-over balls instead of battingMatchScore.
     */
    public final void refreshScoreText() {
        updatePlayerHighlights();
        if (currentMatch.getIsSuperOver() == 1) {
            if (superOverBall != null) {
                tvRunStatics.setText(NorviRex.getInstance().getLocalStore().getSuperOverTotalRuns(superOverBall) + "/"
                        + NorviRex.getInstance().getLocalStore().getSuperOverTotalWickets(superOverBall));
            } else {
                tvRunStatics.setText("0/0");

            }
        } else {
            tvRunStatics.setText(battingMatchScore.getTotalRun() + "/" + battingMatchScore.getTotalWicket());
        }
        updateOverStatics();
        updateScoreSummaryTexts();
        refreshActionViews();
    }


}

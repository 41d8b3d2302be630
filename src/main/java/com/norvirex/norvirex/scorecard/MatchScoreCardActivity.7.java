package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.database.PartnershipTable;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener,
        ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static Match currentMatch;
    public static int initialValue = 1;
    public static int syncInterval;
    public static int isLiveMatchEditScore;
    public static Team teamA;
    public static Team teamB;
    public static MatchScore battingMatchDetail;
    public static MatchScore bowlingMatchDetail;

    public ScoreCardGridButtonAdapter gridAdapter;
    public boolean isLoading;
    public boolean isRefreshing;
    @BindView(R.id.lvItems)
    RecyclerView lvItems;
    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;
    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    public List<BallTypeText> ballTypeTexts;
    public Dialog progressDialog;

    public final int initialBalls;
    public final int maxWickets;
    public final int maxWickets2;
    public final int maxOvers3;
    public final int maxOvers2;
    public final int requestCodeNote;
    public final int requestCodeOver;
    public final int maxBalls;

    public List<PowerPlayOver> powerPlayOvers;
    public ArrayList<InsightVideos> helpVideos;
    public String currentBall;
    public long lastPartnershipId;
    public int currentOverIndex;
    public String inningsEndOption;
    public boolean isActionPending;
    public String pendingAction;
    public String pendingActionDetail;
    public boolean isInningsEndPending;
    public boolean isResultPending;
    public boolean isNotesPending;
    public boolean isSubmitPending;
    public int wicketsLost;

    public final void loadMatchSettings() {
        ApiCallback getMatchLeadersCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse o) {
                // On failure, extras default to 1 run each. Other settings keep whatever was
                // stored before.
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("pref_no_ball_runs-" + currentMatch.getPkMatchId(), 1);
                    SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("pref_wide_ball_runs-" + currentMatch.getPkMatchId(), 1);
                } else if ((o.getData()) != null) {
                    try {
                        JSONObject jsonObject = o.getJsonObject();
                        Logger.log("getMatchSettings " + jsonObject.toString());
                        // Missing JSON keys read as 0 via optInt, and so are stored as false or 0.
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("waagon_eneble_small_runs-" + currentMatch.getPkMatchId(), jsonObject.optInt("wagon_wheel_disable_small_runs") == 1);
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("waagon_eneble_dot_ball-" + currentMatch.getPkMatchId(), jsonObject.optInt("wagon_wheel_disable_dot_ball") == 1);
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("pref_wide_ball_legal_ball-" + currentMatch.getPkMatchId(), jsonObject.optInt("wides_legal_delivery") == 1);
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), jsonObject.optInt("no_balls_legal_delivery") == 1);
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("pref_no_ball_runs-" + currentMatch.getPkMatchId(), jsonObject.optInt("no_balls_runs"));
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("pref_wide_ball_runs-" + currentMatch.getPkMatchId(), jsonObject.optInt("wides_runs"));
                        // optString returns "" for a missing key, so an absent rule is stored as
                        // an empty string.
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putString("key_wide_no_ball_ingnor_these_overs-" + currentMatch.getPkMatchId(), jsonObject.optString("wide_no_balls_ignore_for_these_overs"));
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putString("key_wide_no_balls_ignore_rules-" + currentMatch.getPkMatchId(), jsonObject.optString("wide_no_balls_ignore_rules"));
                        SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("pref_key_desable_shot_selection-" + currentMatch.getPkMatchId(), jsonObject.optInt("disable_shot_selection") == 1);
                        // The impact-player rule is forced off in the second inning of a
                        // two-inning match, and for pair or balls matches, whatever the server
                        // says.
                        if (currentMatch.getInning() == 2 || AppUtils.isPairCricket(currentMatch) || AppUtils.isHundredBallMatch(currentMatch)) {
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("pref_key_enable_impact_player_rule-" + currentMatch.getPkMatchId(), false);
                        } else {
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("pref_key_enable_impact_player_rule-" + currentMatch.getPkMatchId(), jsonObject.optInt("enable_impact_player_rule") == 1);
                        }
                        // Pair-match settings are stored only for pair matches. For other formats
                        // the earlier values under these keys are left untouched.
                        if (AppUtils.isPairCricket(currentMatch)) {
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("kay_run_gain-" + currentMatch.getPkMatchId(), jsonObject.optInt("runs_gained_per_wicket_pair"));
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("kay_run_loose-" + currentMatch.getPkMatchId(), jsonObject.optInt("runs_loos_per_wicket_pair"));
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("kay_penalise_per_wicket-" + currentMatch.getPkMatchId(), jsonObject.optInt("penalised_wickets_per_player_pair"));
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putInt("kay_start_inning_run-" + currentMatch.getPkMatchId(), jsonObject.optInt("innings_score_start_from_pair"));
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("kay_same_pair_allow_in_same_inning-" + currentMatch.getPkMatchId(), jsonObject.optInt("same_pair_allow_in_same_innings_pair") == 1);
                            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).putBoolean("pref_key_enable_bonus_runs-" + currentMatch.getPkMatchId(), jsonObject.optInt("enable_bonus_runs") == 1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };


        ApiCallback finalGetMatchLeadersCallback = getMatchLeadersCallback;
        ApiClient.enqueue("get_match_settings", NorviRex.apiService.getMatchScoringSettings(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2(),
                currentMatch.getPkMatchId()), finalGetMatchLeadersCallback);
    }

    public final void handlePendingAction(Intent data, boolean isNetworkAvailable, boolean isOverCompleteRefresh) {
        // Only one pending flag is handled per call, in this priority: action, innings end,
        // result, notes, submit. Batting stats are saved first so the following sync or dialog
        // sees current figures.
        if (isActionPending) {
            saveBattersStats();
            if (isOverCompleteRefresh) {
                checkOverCompletion();
            }
            if (pendingAction.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
                // The scoring-mistake report goes through the edit flow only for live-edit matches
                // that are neither balls-based nor pair matches. All others fall back to sharing
                // the score.
                if (isLiveMatchEditScore == 1 && !AppUtils.isHundredBallMatch(currentMatch) && !AppUtils.isPairCricket(currentMatch)) {
                    reportScoringMistake(pendingAction);
                } else {
                    shareScoreOnWhatsApp(pendingAction);
                }
            } else if (pendingAction.equalsIgnoreCase(getString(R.string.change_scorer))) {
                confirmChangeScorer(pendingAction, getString(R.string.on_back_pressed));
            } else if (pendingAction.equalsIgnoreCase(getString(R.string.facing_problem))) {
                shareScoreOnWhatsApp(pendingAction);
            } else if (pendingAction.equalsIgnoreCase(getString(R.string.testing))) {
                confirmDeleteMatch(pendingAction, pendingActionDetail, false);
            } else {
                setMatchPause(pendingAction, pendingActionDetail, false);
            }
        } else if (isInningsEndPending) {
            saveBattersStats();
            if (isOverCompleteRefresh) {
                checkOverCompletion();
            }
            if (currentMatch.getInning() == 1) {
                battingMatchDetail.setInningEndTime(AppUtils.getCurrentDateTime());
                // The inning check repeats the outer condition. Any pending wickets lost mark the
                // batting side all out before the innings end is saved.
                if (currentMatch.getInning() == 1 && wicketsLost > 0) {
                    battingMatchDetail.setIsAllOut(1);
                }

                NorviRex.getInstance();
                // The local record is written before any network attempt, so the innings end
                // survives offline.
                NorviRex.localStore.updateMatchDetail(battingMatchDetail.getPkMatchDetId(), battingMatchDetail.getContentValues());

                if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchDetail.getFkTeamId());
                    isLoading = false;
                    isRefreshing = false;
                    startScoringSync(false, currentOverIndex, true);
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                }
            } else {

                saveBattersStats();

                // Third innings with the batting side trailing: the match ends now as an innings
                // result, not by switching innings. Runs are taken from local storage per team. A
                // zero difference is recorded as a draw, and any other difference as "an innings
                // and N run(s)". For example, 250 against 230 gives "an innings and 20 runs".
                if (currentMatch.getCurrentInning() == 3 && battingMatchDetail.getTrailBy() > 0) {//Trail By Runs
                    NorviRex.getInstance();
                    int battingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(bowlingMatchDetail.getFkTeamId(), currentMatch.getPkMatchId());
                    NorviRex.getInstance();
                    int bowlingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(battingMatchDetail.getFkTeamId(), currentMatch.getPkMatchId());

                    int diff = battingTeamTotalRuns - bowlingTeamTotalRuns;
                    String resultText;
                    String result;
                    if (diff == 0) {
                        resultText = "Drawn";
                        result = "Drawn";
                        // A draw leaves no result match-detail id, so zero is passed on.
                        lastPartnershipId = 0;
                    } else {
                        lastPartnershipId = bowlingMatchDetail.getPkMatchDetId();
                        // Singular "run" only when the difference is 1. It is also used for
                        // negative values, which this branch does not clamp.
                        if (diff > 1) {
                            resultText = "an innings and " + diff + " runs";
                        } else {
                            resultText = "an innings and " + diff + " run";
                        }
                        result = "Resulted";

                    }
                    showMatchResult(resultText, result);
                } else {
                    battingMatchDetail.setInningEndTime(AppUtils.getCurrentDateTime());

                    // Defaults to 1 when the result intent lacks the extra. The "declared" option
                    // and the fallback branch both store this value, so only "forfeited" ignores
                    // it.
                    int declareResult = data.getIntExtra("end_or_declare_result", 1);

                    if (inningsEndOption.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                        battingMatchDetail.setIsDeclare(declareResult);
                    } else if (inningsEndOption.equalsIgnoreCase(getString(R.string.forieted))) {
                        battingMatchDetail.setIsForfeited(1);
                    } else {
                        battingMatchDetail.setIsDeclare(declareResult);
                    }

                    NorviRex.getInstance();
                    NorviRex.localStore.updateMatchDetail(battingMatchDetail.getPkMatchDetId(), battingMatchDetail.getContentValues());

                    if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                        progressDialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
                        Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchDetail.getFkTeamId());
                        isLoading = false;
                        // Resets the option to "declared" before the sync, so a later innings end
                        // starts from that default.
                        inningsEndOption = getString(R.string.opt_innings_declared);
                        isRefreshing = false;
                        startScoringSync(false, currentOverIndex, true);
                    } else {
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        // Offline, innings still switch locally. The server is only updated by a
                        // later sync.
                        switchInnings();
                    }
                }
            }
        } else if (isResultPending) {
            saveBattersStats();
            if (isOverCompleteRefresh) {
                checkOverCompletion();
            }

            // The counter is consumed here and reset to zero so the all-out flag is not applied
            // twice.
            if (wicketsLost > 0) {
                wicketsLost = 0;
                if (currentMatch.getInning() == 1) {
                    battingMatchDetail.setIsAllOut(1);
                    NorviRex.getInstance();
                    NorviRex.localStore.updateMatchDetail(battingMatchDetail.getPkMatchDetId(), battingMatchDetail.getContentValues());
                }

                // innings over and result pending
                if ((currentMatch.getInning() == 1 && currentMatch.getCurrentInning() == 2) || (currentMatch.getInning() == 2 && currentMatch.getCurrentInning() == 4)) {
                    int diff;
                    // A revised target greater than zero replaces the opponent's total. For
                    // example, revised 180 against a total of 150 gives a margin of 180 - batting
                    // total.
                    int targetRuns = bowlingMatchDetail.getRevisedTarget();
                    if (currentMatch.getInning() == 1) {
                        if (targetRuns <= 0) {
                            targetRuns = bowlingMatchDetail.getTotalRun();
                        }
                        diff = targetRuns - battingMatchDetail.getTotalRun();
                        // Margins are clamped at zero so a negative value never reaches the result
                        // text.
                        if (diff < 0) {
                            diff = 0;
                        }
                    } else {
                        NorviRex.getInstance();
                        int battingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(bowlingMatchDetail.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int bowlingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(battingMatchDetail.getFkTeamId(), currentMatch.getPkMatchId());
                        diff = battingTeamTotalRuns - bowlingTeamTotalRuns;
                        if (diff < 0) {
                            diff = 0;
                        }
                    }
                    String resultText;
                    // Singular "run" for 0 and 1, plural above that. For example, diff 0 gives "0
                    // run".
                    if (diff > 1) {
                        resultText = diff + " runs";
                    } else {
                        resultText = diff + " run";
                    }

                    // The bowling side's match-detail id is passed as the winner reference.
                    lastPartnershipId = bowlingMatchDetail.getPkMatchDetId();
                    endMatchWithResult(resultText, "Resulted", lastPartnershipId);
                } else {
                    showEndMatchDialog();
                }
            } else {
                showEndMatchDialog();
            }
        } else if (isNotesPending) {
            // Flags are cleared before showing UI so a re-entry doesn't open the dialog twice.
            // Flags in the earlier branches are not cleared here.
            isNotesPending = false;
            FragmentManager fm = getSupportFragmentManager();
            DLMethodDialogFragment dlpMethod = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingMatchDetail);
            bundle.putParcelable("bowl_match_detail", bowlingMatchDetail);
            bundle.putParcelable("match", currentMatch);
            bundle.putParcelable("team_A", teamA);
            bundle.putParcelable("team_B", teamB);
            dlpMethod.setArguments(bundle);
            // Not cancelable, so the scorer must dismiss notes explicitly.
            dlpMethod.setCancelable(false);
            dlpMethod.show(fm, "fragment_alert");
        } else if (isSubmitPending) {
            isSubmitPending = false;
            startScoringSync(false, currentOverIndex, false);
            openPlayerSelectionOut(null);
        } else {
            // With no pending work, a sync runs only if the caller reports network.
            if (isNetworkAvailable) {
                startScoringSync(false, currentOverIndex, false);
            }
        }
    }

    public final void clearScoreTextViews() {
        sendScoreString(R.id.tvBattingScore);
        sendScoreString(R.id.tvBattersName);
        sendScoreString(R.id.tvBowlerScore);
        sendScoreString(R.id.tvTargetScore);
        sendScoreString(-1);


    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.log("Found location " + location.getLatitude() + " " + location.getLongitude());
        setGroundLatLong(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        // One fix is enough for the ground position, so updates stop after the first.
        stopLocationUpdates();
    }

    public final void loadMiniScore() {
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse o) {
                if (err != null) {
                    Logger.log("err " + err);
                } else {
                    JsonObject jsonObject = ((JsonObject) o.getData());
                    // A response with no data object is silently ignored.
                    if (jsonObject == null) {
                        return;
                    }
                    Logger.log("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject miniScoreObj = new JSONObject(jsonObject.toString());
                        //show mini-score
                        String miniScore = miniScoreObj.optString("share_message");
                        MatchScoreCardActivity.showMatchNotice(MatchScoreCardActivity.this, miniScore);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("get_mini_score", NorviRex.apiService.getMiniScorecard(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2(), "" + currentMatch.getPkMatchId()), callback);
    }

    public final void updateImpactPlayerMenu() {
        // The menu item shows only in single-inning matches with the stored impact rule on. It
        // reads the pref saved by loadMatchSettings, so it depends on that call having completed.
        navigationView.getMenu().findItem(R.id.navIntroduceImpactPlayer).setVisible(currentMatch.getInning() == 1
                && SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).getBoolean("pref_key_enable_impact_player_rule-" + currentMatch.getPkMatchId(), false));
        navigationView.invalidate();
    }

    public final void endPartnership(Partnership p) {
        if (p != null) {
            p.setEndDateTime(AppUtils.getCurrentDateTime());
            NorviRex.getInstance();
            // Nothing is done when p is null. Only end-time values are written, keyed by the
            // partnership id.
            NorviRex.localStore.updateRecord(PartnershipTable.tableName, p.getContentValuesEnd(), PartnershipTable.pkPartnershipIDColumn + "=='" + p.getPkPartnershipId() + "'", null);

        }
    }

    @Override
    public void onOverSelected(String selectedOver) {
        if (selectedOver != null) {
            // Balls-based matches store the selection as an integer ball count. Other matches
            // store the over string as given, and parseInt throws on non-numeric input. The match
            // is saved locally before any network attempt.
            if (AppUtils.isHundredBallMatch(currentMatch)) {
                currentMatch.setBalls(Integer.parseInt(selectedOver));
            } else {
                currentMatch.setOvers(selectedOver);
            }
            NorviRex.getInstance();
            NorviRex.localStore.updateMatch(currentMatch.getPkMatchId(), currentMatch.getContentValue());

            if (AppUtils.isNetworkAvailable(this)) {
                updateOverStatics();
                updateMatchOvers();
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, false);
            }
        }
    }

    public final void loadPowerPlayData() {

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse o) {
                // An error clears power-play data and hides its label, so stale overs are not
                // shown.
                if (err != null) {
                    powerPlayOvers.clear();
                    tvPowerPlay.setVisibility(View.GONE);
                    tvPowerPlay.setText("");
                    Logger.log("err " + err);
                } else {
                    JsonArray jsonArray = ((JsonArray) o.getData());
                    Logger.log("JSON " + jsonArray);
                    powerPlayOvers.clear();
                    try {
                        JSONArray jsonarray = new JSONArray(jsonArray.toString());
                        if (jsonarray.length() > 0) {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                powerPlayOvers.add(new Gson().fromJson(jsonarray.get(i).toString(), PowerPlayOver.class));
                            }
                        }
                        // Scoring resumes only after a successful parse. A JSONException leaves
                        // the list partly filled and scoring not resumed.
                        resumeScoring(MatchScoreCardActivity.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("get_power_play_data", NorviRex.apiService.getPowerPlayData(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2(), currentMatch.getPkMatchId(), currentMatch.getCurrentInning()), apiCallback);

    }

    public final void refreshBallList() {
        gridAdapter.setBalls(ballTypeTexts);
        // A null or empty ball list only updates the adapter. There is no scroll and no sync
        // attempt.
        if (ballTypeTexts != null && ballTypeTexts.size() > 0) {
            // Keeps the newest ball in view.
            lvItems.scrollToPosition(ballTypeTexts.size() - 1);
            Logger.log("SYNC BALL " + syncInterval);
            // A zero interval would make the modulo below throw ArithmeticException, so zero is
            // forced to 1, meaning sync on every ball. The static field itself is changed, so
            // every later call sees 1 too.
            if (syncInterval == 0) {
                syncInterval = 1;
            }
            Logger.log("SYNC COND " + (ballTypeTexts.size() % syncInterval));
            if (ballTypeTexts.size() % syncInterval == 0) {
                // Syncs only when the ball count is a whole multiple of syncInterval. For example,
                // with syncInterval 6, a sync fires at 6, 12, 18 balls. Offline, the match is kept
                // as JSON and the score views are cleared instead.
                if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    Logger.log("SYNC INTERNET " + (ballTypeTexts.size() % syncInterval));
                    progressBarSync.setVisibility(View.VISIBLE);
                    startScoringSync(false, currentOverIndex, false);
                } else {
                    saveMatchJson();
                    clearScoreTextViews();
                }
            }

        }
    }

    public final void writeSyncRequestFile(String jsonString) {
        // One directory per match under app-specific Downloads storage. It is created on demand.
        File rootSynFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + currentMatch.getPkMatchId() + File.separator);
        if (!rootSynFile.exists()) {
            rootSynFile.mkdirs();
        }

        File file = new File(rootSynFile, "syncRequest.json");
        try {
            // The request file is overwritten on each call, so only the latest sync request is
            // kept.
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);

            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.append(jsonString);
            // Closing the writer flushes its buffered text into fOut. A failure in between skips
            // the closes.
            myOutWriter.close();

            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("ExceptionFile write failed: " + e.getMessage());
        }


    }

    public final void loadScoringHelpVideos() {

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse o) {
                if (err != null) {
                    Logger.log("Scoring Help Videos err " + err);
                } else {
                    JsonArray jsonArray = ((JsonArray) o.getData());
                    Logger.log("Scoring Help Videos " + jsonArray);
                    // The list is cleared only on success, so an error keeps the previous help
                    // videos.
                    helpVideos.clear();
                    try {
                        JSONArray jsonarray = new JSONArray(jsonArray.toString());
                        if (jsonarray.length() > 0) {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                helpVideos.add(new Gson().fromJson(jsonarray.get(i).toString(), InsightVideos.class));
                            }
                        }
                        resetPenaltyState(MatchScoreCardActivity.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("get_scoring_help_videos", NorviRex.apiService.getScoringHelpVideos(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2()), apiCallback);

    }


}

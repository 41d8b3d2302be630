package com.norvirex.norvirex.scorecard;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.ApiClient;
import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;

import logging.Logger;
import scoring.BallStatsHelper;
import scoring.BallUpdateHelper;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener,
        ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    /**
     * Match state is held in statics so helpers and fragments can read it without a reference to
     * the activity. These fields persist across instances, which is why onCreate resets or
     * restores every one of them.
     */
    public static Match currentMatch;
    public static int currentOver = 1;
    public static int currentBall = 1;
    public static int ballsInInning;
    public static int currentExtras;
    public static int ballsCounter;
    public static int matchSyncBall;
    public static int fiveOrSevenBall;
    public static int isLiveMatchEditScore;
    public static int isVideoAnalyst;
    public static int isBallVideoEnabled;
    public static int isLiveStreaming;
    public static int autoBallVideoTime;
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Team teamA, teamB;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public int battingTeamId;
    public static ScoringRule scoringRule = new ScoringRule();
    public static boolean inningChangePending = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallStatistics ballStatistics; // current updated ball stats
    public static BallStatsHelper scoringEngine;
    public static Partnership currentPartnership;
    public static UndoRuleData undoRuleData;
    public static int previousBowlerId;
    public static BallStatistics lastBallStatistics = null;
    public static BallByBallSuperOver previousSuperOverBall = null;
    public static BallByBallSuperOver superOverBall = null;
    public final int requestCodeBall;
    public final int requestCodeRun;
    public BroadcastReceiver batteryReceiver;
    // to manage undo feature
    public static BallUpdateHelper undoManager = new BallUpdateHelper();

    /**
     * Saved as "extra_bowling_side" and read back on recreation.
     */
    public static int bowlingSide = 0;
    //For super over
    public static int superOverNumber = 1;
    public static int superOverInning = 1;

    public LinearLayout contentLayout;
    @BindView(R.id.laySigns)
    LinearLayout laySigns;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;
    @BindView(R.id.layTimer)
    LinearLayout layTimer;
    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;
    @BindView(R.id.layVideoSwitch)
    LinearLayout layVideoSwitch;
    @BindView(R.id.lnr_botom)
    LinearLayout lnrBotom;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.btnQuickAction)
    TextView btnQuickAction;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.btnSix)
    public TextView btnSix;
    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.btnUndo)
    public TextView btnUndo;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    public SyncEventReceiver scoreReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_match_score_card);
        AnalyticsTracker.trackScreen(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);
        batteryReceiver = new BatteryLevelReceiver();
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Marquee text

        tvStrikerName.setSelected(true);
        tvStrikerName.setSingleLine(true);
        tvNonStrikerName.setSelected(true);
        tvNonStrikerName.setSingleLine(true);
        tvTitle.setSelected(true);
        tvTitle.setSingleLine(true);

        btnZero.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFiveOrSeven.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        laySix.setOnClickListener(this);
        layFour.setOnClickListener(this);
        btnOut.setOnClickListener(this);
        btnUndo.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);
        btnBYE.setOnClickListener(this);
        btnLB.setOnClickListener(this);
        btnRecord.setOnClickListener(this);

        btnQuickAction.setOnClickListener(this);
        lnrBotom.setOnClickListener(this);
        tvRunStatics.setOnClickListener(this);
        layPlayerA.setOnClickListener(this);
        layPlayerB.setOnClickListener(this);
        ivLowBattery.setOnClickListener(this);
        rbOverWicket.setOnClickListener(this);
        rbBetweenWicket.setOnClickListener(this);
        rbRoundWicket.setOnClickListener(this);
        tvBowlerName.setOnClickListener(this);
        btnEndOverInning.setOnClickListener(this);
        btnEndOverInning1.setOnClickListener(this);
        btnLiveStream.setOnClickListener(this);

        // Recreated on every onCreate so the undo helper holds this instance rather than the one
        // built by the static initializer.
        undoManager = new BallUpdateHelper(this);
        scoringEngine = new BallStatsHelper();

        // A non-null bundle means the activity is being recreated, so scoring state comes from the
        // bundle instead of the launch intent. The static fields are overwritten in both branches
        // because they outlive this instance.
        if (savedInstanceState != null) {
            impactPlayerFlag = 0;
            Logger.log("RECALL");
            Logger.log("Activity State --- onctreate saved instance not null");
            isInningStarted = true;
            inningChangePending = false;
            currentOver = savedInstanceState.getInt("over");
            currentBall = savedInstanceState.getInt("ball");
            // Key "run" holds ballsInInning, matching the key used in onSaveInstanceState; the key
            // name and field must be changed together.
            ballsInInning = savedInstanceState.getInt("run");
            Logger.log("Activity State RUNS--- onctreate saved instance not null  " + ballsInInning);
            currentExtras = savedInstanceState.getInt("extra");
            // Key "wicket" holds ballsCounter, matching the key used in onSaveInstanceState.
            ballsCounter = savedInstanceState.getInt("wicket");
            currentMatch = savedInstanceState.getParcelable("match");
            striker = savedInstanceState.getParcelable("striker");
            nonStriker = savedInstanceState.getParcelable("non_striker");
            currentBowler = savedInstanceState.getParcelable("select_bowler");
            teamA = savedInstanceState.getParcelable("team_A");
            // Parcelable type is inferred from the assignment target; a missing key yields null
            // here rather than throwing.
            teamB = savedInstanceState.getParcelable("team_B");
            battingMatchScore = savedInstanceState.getParcelable("bat_match_detail");
            // Throws if the saved bundle held no "bat_match_detail", so this key must always be
            // written in onSaveInstanceState before the batting team id is read back.
            battingTeamId = battingMatchScore.getFkTeamId();
            resumeOver = savedInstanceState.getString("resume_over");
            bowlingMatchScore = savedInstanceState.getParcelable("bowl_match_detail");
            // "match_sync_ball" is not written by onSaveInstanceState either, so a restored
            // activity always falls back to 1 here.
            matchSyncBall = savedInstanceState.getInt("match_sync_ball", 1);
            // Default of 10000 applies only when the key is absent. onSaveInstanceState never
            // writes this key, so after recreation the default is used, not the value first passed
            // in the launch intent.
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            // "extra_five_seven_ball" is not saved in onSaveInstanceState, so a restored activity
            // always reads 0.
            fiveOrSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);
            isBallVideoEnabled = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            ballStatistics = savedInstanceState.getParcelable("extra_ball_statistics");
            // Marks the intent as resumed from saved state so later code treats this start as a
            // continuation rather than a fresh launch.
            getIntent().putExtra("overData", true);

            pendingRequestCode = savedInstanceState.getInt("extra_request_code");
            bowlingSide = savedInstanceState.getInt("extra_bowling_side");

        } else {
            Logger.log("Activity State --- onctreate saved instance is null");
            // Fresh launch: every static scoring field is reset here because statics keep values
            // from any earlier scorecard session in the same process.
            isInningStarted = false;
            superOverInning = 1;
            superOverNumber = 1;
            currentOver = 1;
            currentBall = 1;
            ballsInInning = 0;
            currentExtras = 0;
            ballsCounter = 0;
            inningChangePending = false;
            scoringRule = new ScoringRule(); // for new scoring rule

            currentMatch = getIntent().getParcelableExtra("match");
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
            previousSuperOverBall = null;
            superOverBall = null;
            previousBowlerId = 0;

            battingMatchScore = getIntent().getParcelableExtra("bat_match_detail");
            // Throws if the launch intent carries no "bat_match_detail"; callers must always
            // supply it.
            battingTeamId = battingMatchScore.getFkTeamId();
            // On a fresh start the resume point comes from the batting score's overs played; on
            // recreation it comes from the saved "resume_over" string.
            resumeOver = battingMatchScore.getOversPlayed();
            bowlingMatchScore = getIntent().getParcelableExtra("bowl_match_detail");
            matchSyncBall = getIntent().getIntExtra("match_sync_ball", 1);
            autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
            fiveOrSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
            isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
            isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
            isBallVideoEnabled = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
            isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
        }


        // Registered after state is loaded and before init(), so a sync broadcast never arrives
        // ahead of the restored match data. It is unregistered in onDestroy.
        scoreReceiver = new SyncEventReceiver();
        registerReceiver(scoreReceiver, new IntentFilter("intent_sync_event_broadcast"));

        // init() reads the static match state set above, so it must run after both branches have
        // filled those fields.
        init();

        // Turning the switch off stops the pending video countdown and turns auto ball video off.
        // The tooltip is shown only until the powerplay flag is set, which limits it to a single
        // showing.
        switchAutoBallVideo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                setInningsStarted(MatchScoreCardActivity.this, false);
                handler.removeCallbacks(timerRunnable);
                tvVideoStartIn.setText("");
                layTimer.setVisibility(View.GONE);
                cancelOverTimer();
                setScoringMode(MatchScoreCardActivity.this, false, false);
                if (!isPowerplayActive(MatchScoreCardActivity.this)) {
                    AppUtils.showTooltip(MatchScoreCardActivity.this, switchAutoBallVideo, getString(R.string.switch_toggal_help), null);
                    setPowerplayActive(MatchScoreCardActivity.this, true);
                }
            } else {
                reloadScoreCard(MatchScoreCardActivity.this);
            }
        });

        tvStopCounter.setOnClickListener(view -> {
            handler.removeCallbacks(timerRunnable);
            tvVideoStartIn.setText("");
            layTimer.setVisibility(View.GONE);
            cancelOverTimer();
            setScoringMode(MatchScoreCardActivity.this, false, false);
        });

        // Dismissing the sign help stores a pref so the help is not shown again. If the video
        // switch is visible, the over flow that was held for the help continues from here.
        ivClose.setOnClickListener(view -> {
            laySigns.setVisibility(View.GONE);
            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.PREFS_NAME).putBoolean("pref_streaming_sign_help", true);
            if (layVideoSwitch.getVisibility() == View.VISIBLE) {
                finishOver(MatchScoreCardActivity.this);
            }
        });

        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("Activity State onDestroy  ");

        // The null checks guard against onDestroy running before onCreate reached the
        // registrations.
        if (scoreReceiver != null)
            unregisterReceiver(scoreReceiver);

        if (batteryReceiver != null)
            unregisterReceiver(batteryReceiver);

        // Cancels the over timer so no callback runs against a destroyed activity.
        cancelOverTimer();
    }

    public void onOptionsItemSelected(View view) {

        switch (view.getId()) {
            case R.id.btn_back: {
                handleBack();
                break;
            }

            case R.id.btn_setting: {
                // The same button toggles the end-side drawer. There is no break after this case,
                // which only matters if a case is later added below it.
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks timer-driven actions while paused. onResume clears the flag.
        timerDisabled = true;
        // The mqtt receiver is registered in onResume. The catch covers a pause that arrives
        // without a matching registration.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mqttReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.log("STATE RESTORE");

        Logger.log("Activity State --- onRestoreInstanceState ");

        // restoreState and saveState are called crosswise here and in onSaveInstanceState; keep
        // each pair matched to the helper's own semantics when editing.
        if (activityResultHandler != null) {
            activityResultHandler.saveState(savedInstanceState);
        }

        // isInningStarted is set true in onCreate when a bundle exists and false in
        // onSaveInstanceState. This block therefore reloads state only when onCreate did not
        // already do so from the bundle.
        if (!isInningStarted) {
            currentOver = savedInstanceState.getInt("over");
            currentBall = savedInstanceState.getInt("ball");
            ballsInInning = savedInstanceState.getInt("run");
            currentExtras = savedInstanceState.getInt("extra");
            ballsCounter = savedInstanceState.getInt("wicket");
            currentMatch = savedInstanceState.getParcelable("match");
            striker = savedInstanceState.getParcelable("striker");
            nonStriker = savedInstanceState.getParcelable("non_striker");
            currentBowler = savedInstanceState.getParcelable("select_bowler");
            teamA = savedInstanceState.getParcelable("team_A");
            teamB = savedInstanceState.getParcelable("team_B");

            battingMatchScore = savedInstanceState.getParcelable("bat_match_detail");
            battingTeamId = battingMatchScore.getFkTeamId();
            resumeOver = savedInstanceState.getString("resume_over");
            bowlingMatchScore = savedInstanceState.getParcelable("bowl_match_detail");
            matchSyncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            fiveOrSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);
            isBallVideoEnabled = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            ballStatistics = savedInstanceState.getParcelable("extra_ball_statistics");
            pendingRequestCode = savedInstanceState.getInt("extra_request_code");
            bowlingSide = savedInstanceState.getInt("extra_bowling_side");

            getIntent().putExtra("overData", true);

            // Re-runs init() after the reload so views reflect the restored state.
            init();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.log("Activity State onResume  ");
        isRetiredHurt = false;
        timerDisabled = false;

        // currentMatch must be non-null by now; it is set in onCreate from the intent or the
        // bundle, and a null value throws here.
        if (currentMatch.getIsSuperOver() == 1) {
            layVideoButtons.setVisibility(View.GONE);
        } else {
            // A video analyst whose ball video flag is off has the flag forced on, which makes the
            // video controls visible.
            if (isBallVideoEnabled == 0 &&
                    isVideoAnalyst == 1) {
                layVideoButtons.setVisibility(View.VISIBLE);
                isBallVideoEnabled = isVideoAnalyst;
                btnRecord.setImageResource(R.drawable.ic_video);
                layVideoSwitch.setVisibility(View.VISIBLE);
                // Shows the record help only when the pref is already true. ivClose sets that same
                // pref to true.
                if (SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.PREFS_NAME).getBoolean("pref_streaming_sign_help", false)) {
                    SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.PREFS_NAME).putBoolean("pref_streaming_sign_help", true);
                    showRecordVideoHelp();
                }
            } else if (isBallVideoEnabled == 1) {
                layVideoButtons.setVisibility(View.VISIBLE);
                btnRecord.setImageResource(R.drawable.ic_video);
                layVideoSwitch.setVisibility(View.VISIBLE);
            } else {
                layVideoButtons.setVisibility(View.GONE);
            }

        }

        //Register broadcast
        try {
            // The receiver is reused across resumes and registered again each time, since onPause
            // unregisters it.
            if (mqttReceiver == null) {
                mqttReceiver = new MqttDataReceiver();
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(mqttReceiver, new IntentFilter("intent_filter_mqtt_data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        Logger.log("Activity State RUNS ---  onSaveInstanceState " + ballsInInning);
        // Cleared so that onRestoreInstanceState reloads state if the activity is restored without
        // being recreated.
        isInningStarted = false;
        // Keys written here must match the keys read in onCreate and onRestoreInstanceState.
        // "match_sync_ball", "extra_auto_ball_video_time" and "extra_five_seven_ball" are read
        // back but never written, so they return their defaults after recreation.
        outState.putBoolean("stateSave", true);
        outState.putInt("over", currentOver);
        outState.putInt("ball", currentBall);
        outState.putInt("run", ballsInInning);
        outState.putInt("extra", currentExtras);
        outState.putInt("wicket", ballsCounter);
        outState.putString("resume_over", resumeOver);

        outState.putParcelable("match", currentMatch);
        outState.putParcelable("striker", striker);
        outState.putParcelable("non_striker", nonStriker);
        outState.putParcelable("select_bowler", currentBowler);
        outState.putParcelable("team_A", teamA);
        outState.putParcelable("team_B", teamB);

        outState.putParcelable("bat_match_detail", battingMatchScore);
        outState.putParcelable("bowl_match_detail", bowlingMatchScore);
        outState.putInt("is_live_match_edit_score", isLiveMatchEditScore);
        outState.putInt("extra_is_video_analyst", isVideoAnalyst);
        outState.putInt("extra_is_ball_video_enable", isBallVideoEnabled);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putParcelable("extra_ball_statistics", ballStatistics);
        outState.putInt("extra_request_code", pendingRequestCode);
        outState.putInt("extra_bowling_side", bowlingSide);

        Logger.log("STATE SAVE");

        if (activityResultHandler != null) {
            activityResultHandler.restoreState(outState);
        }

    }

    @Override
    public void onStop() {
        // Cancel all network calls of this activity
        ApiClient.cancel("update_match_over");
        ApiClient.cancel("upload_media");
        ApiClient.cancel("set_start_inning");
        ApiClient.cancel("set_end_inning");
        ApiClient.cancel("set_pause_inning");
        ApiClient.cancel("generateScoringToken");
        ApiClient.cancel("get_scoring_help_videos");

        super.onStop();
    }

    public void onStrikeChangeClick(View view) {

        switch (view.getId()) {
            case R.id.layPlayerA:
                // Strike can be swapped only by tapping the batter currently marked as
                // non-striker. The dialog argument tells which side was tapped: 1 for A, 2 for B.
                if (striker.getBattingInfo().isNonStriker()) {
                    insertMatchAuditLog("popup_strike_change_manual");
                    showStrikeChangeDialog(1);
                }
                break;

            case R.id.layPlayerB:
                if (nonStriker.getBattingInfo().isNonStriker()) {
                    insertMatchAuditLog("popup_strike_change_manual");
                    showStrikeChangeDialog(2);
                }
                break;
        }
    }
}

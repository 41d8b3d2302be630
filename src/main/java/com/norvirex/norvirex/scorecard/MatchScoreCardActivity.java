package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.navigation.NavigationView;
import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.BaseActivity;
import engine.BallStatsHelper;
import engine.BallUpdateHelper;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Scoring screen for a live match. Ball-by-ball state (current over and ball, striker and
 * non-striker, bowler, both match scores, super-over state) lives in static fields, so helpers and
 * other screens can read it without a reference to this activity. The state stays until something
 * resets it, and it lasts longer than any one instance.
 */
public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.OverSelectionListener,
        PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks,
        ScoreUpdateListener, MatchEventListener {

    /**
     * Shared match state. Any code that resets or reloads a match must set all of these fields
     * again, or values from the earlier match will leak into the new one.
     */
    public static Match currentMatch;
    /**
     * Over and ball counters start at 1, not 0.
     */
    public static int currentOver = 1;
    public static int currentBall = 1;
    public static int currentExtras;
    public static int ballsCounter;
    public static int ballsInInning;
    public static int matchSyncBall;
    public static int fiveOrSevenBall;
    public static int isLiveMatchEditScore;
    public static int autoBallVideoTime;
    public static int isLiveStreaming;
    public static int isBallVideoEnabled;
    public static int ballBeforeEdit;
    public static Player striker, nonStriker;
    public static Player currentBowler;
    public static Player changedPlayer;
    public static MatchOfficials changedOfficial;
    public static Team teamA, teamB;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public static BallStatistics ballStatistics;
    public static BallStatsHelper scoringEngine;
    public static Partnership currentPartnership;
    public static UndoRuleData undoRuleData;
    public static int previousBowlerId;
    /**
     * Created up front so callers can read the scoring rule without a null check. isCaughtOutType
     * still checks for null, because this field can be reassigned.
     */
    public static ScoringRule scoringRule = new ScoringRule();
    public static boolean inningChangePending = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * One undo helper for the whole process, shared by every instance of this activity.
     */
    public static BallUpdateHelper undoManager = new BallUpdateHelper();
    public static BallStatistics lastBallStatistics = null;
    public static BallByBallSuperOver previousSuperOverBall = null;
    public static int bowlingSide = 0;
    public static int superOverInning = 1;
    public static int superOverBallNumber = 1;
    public static BallByBallSuperOver superOverBall = null;

    public final String mediaUrlKey = "media_url";

    /**
     * Request codes for activity results. They must stay distinct from one another, or a result
     * would go to the wrong handler.
     */
    public final int REQUEST_CODE_EXTERNAL_STORAGE = 99;
    public final int REQUEST_CODE_MEDIA = 100;
    public final int REQUEST_CODE_GO_BATSMAN = 6;
    public final int REQUEST_CODE_GO_BOWLER = 5;
    public final int REQUEST_CODE_GO_SYNC = 7469;
    public final int REQUEST_CODE_WICKET = 2;
    public final int REQUEST_CODE_GO_SCORER_CHANGED = 8;
    public final int REQUEST_CODE_CHANGE_OVER = 10;
    public final int REQUEST_CODE_EDIT_BATSMAN = 20;
    public final int REQUEST_CODE_EDIT_BOWLER = 21;
    public final int REQUEST_CODE_CHANGE_MATCH_SCORECARD = 22;
    public final int REQUEST_CODE_PENALTY_RUN = 23;
    public final int REQUEST_CODE_ADD_PLAYER = 24;
    public final int REQUEST_CODE_NOTE_ADDED = 28;
    public final int REQUEST_CODE_POWER_PLAY = 25;
    public final int REQUEST_CODE_DLS = 26;
    public final int REQUEST_CODE_CHANGE_BOWLER_SCORECARD = 27;
    public final int REQUEST_CODE_SUPER_OVER = 12;

    public ShowcaseViewBuilder guideBuilder;
    public List<PowerPlayOver> powerPlayOvers = new ArrayList<>();
    public LinearLayout contentLayout;
    public ArrayList<InsightVideos> helpVideos = new ArrayList<>();
    public ScoreCardGridButtonAdapter gridAdapter;

    /**
     * Handles taps inside the tutorial overlay. The help-target views open the help for that same
     * view. The language toggle reopens the guide from the scoring panel at step 1. Next moves on,
     * and Skip only pauses the help videos.
     */
    public ShowcaseListener scoreCardActionListener = new ShowcaseListener() {
        @Override
        public void onShowcaseClick(int actionId, View view) {
            if (actionId == R.id.layScoring || actionId == R.id.layPlayerA || actionId == R.id.btn_setting || actionId == R.id.rgBowlingSide) {
                MatchScoreCardActivity.callShowHelpForView(MatchScoreCardActivity.this, actionId);
            } else if (actionId == R.id.tvShowCaseLanguage) {
                // The guide is hidden and shown again after the toggle, so its text is reloaded in
                // the new language.
                AppUtils.toggleGuideLanguage(MatchScoreCardActivity.this);
                guideBuilder.hide();

                MatchScoreCardActivity.showHelpPopup(MatchScoreCardActivity.this, layScoring, 1, -3,
                        R.string.scoring_help_title, R.string.scoring_help, true, true);
            } else if (actionId == R.id.btnNext) {
                // Help videos are paused before moving on, so a video does not keep playing under
                // the next step.
                pauseHelpVideos();
                MatchScoreCardActivity.callShowHelpForView(MatchScoreCardActivity.this, view.getId());
            } else if (actionId == R.id.btnSkip) {
                pauseHelpVideos();
            }
        }
    };
    public boolean isAutoScoring = false;
    public ActivityResultHandler activityResultHandler;
    public MatchScore matchScore;
    public MatchScore currentScore;

    public boolean isBowlerPending;
    public boolean isOverComplete;
    public boolean isInningEnded;
    public boolean criticalBatteryWarned;
    public int ballsInOver = 0;
    public String currentBallText = "";
    public boolean changeBowler = false;
    public long startTime = 0L;
    public long lastTimestamp = 0L;
    public int currentInning = 0;
    public Team battingTeam, bowlingTeam;
    public int battingTeamId = 0;
    public String pendingExtra = "";
    public MqttDataReceiver mqttDataReceiver;
    public SyncEventReceiver syncEventReceiver;

    public String inningEndReason = "";
    public boolean isInningStarted = false, ballFinished = false;
    public int isBowlerFirstSelection = 0;
    public boolean isScoreEdited = false;
    public BroadcastReceiver broadcastReceiver;
    public boolean inningOver, isVideoAnalyst;
    public String matchEventType = "", matchEventDesc = "";
    public String lastBallCode = "";
    public boolean isInningEnd = false, isMatchEnd = false, isDlsApplied = false, isOutApplied = false;
    public boolean changeScorerFlag = false;
    public int pendingExtras = 0;
    public boolean isRetiredHurt = false;
    public boolean ballVideoStarted = false;
    public long lastClickElapsed;
    public int currentBallIndex = 0;
    public int bowlerRequestCode = 0;
    public int pendingRequestCode = -1;
    public boolean inningEndHandled = false;
    public boolean ballRecordPending = false;
    public boolean isOverCompleted = false;
    public String liveStreamUrl;
    public Handler handler = new Handler();
    public CountDownTimer countDownTimer = null;
    public boolean autoBallVideoDisabled = false;
    public boolean wideBowled = false;
    public boolean isOutFirst = false;
    public String filterDataList = "";
    public int pageNumber = 1;
    public String mediaUrl = "";
    public String mediaFilePath = "";

    /**
     * Fires when the auto ball video timer runs out. While a live stream is on, it cancels the
     * pending callback and the countdown and reports the video as stopped. Otherwise it starts
     * recording the ball video.
     */
    public Runnable autoBallVideoRunnable = new Runnable() {
        @Override
        public void run() {
            // An analytics failure is caught here, so it can never stop the video logic below.
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this)
                        .logEvent("auto_ball_by_ball_video", "match_id",
                                String.valueOf(MatchScoreCardActivity.currentMatch.getPkMatchId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (MatchScoreCardActivity.isLiveStreaming == 1) {
                MatchScoreCardActivity activity = MatchScoreCardActivity.this;
                // Removing the callback makes sure no second run is still queued. countDownTimer
                // is used without a null check, so this branch expects the countdown to have been
                // started.
                activity.handler.removeCallbacks(activity.autoBallVideoRunnable);
                MatchScoreCardActivity.this.countDownTimer.cancel();
                MatchScoreCardActivity.onAutoBallVideoStopped(MatchScoreCardActivity.this, true, false);
            } else {
                MatchScoreCardActivity.startAutoBallVideo(MatchScoreCardActivity.this);
            }
        }
    };

    public MatchAuditLog auditLog;
    public List<BallTypeText> ballTypeTexts;
    public String fileName;
    public Dialog progressDialog, dialog;
    public InsightVideosPagerAdapter videoPagerAdapter;

    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.laySigns)
    LinearLayout laySigns;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.layScoring)
    public LinearLayout layScoring;
    @BindView(R.id.lnr_botom)
    LinearLayout lnrBotom;
    @BindView(R.id.btnZero)
    public TextView btnZero;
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
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.btnUndo)
    public TextView btnUndo;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.btnQuickAction)
    TextView btnQuickAction;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;
    @BindView(R.id.lvItems)
    RecyclerView lvItems;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    @BindView(R.id.btnShare)
    ImageButton btnShare;
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;
    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;

    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;

    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.layVideoSwitch)
    LinearLayout layVideoSwitch;
    @BindView(R.id.layVideoButtons)
    LinearLayout layVideoButtons;
    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;
    @BindView(R.id.tvAtThisTime)
    TextView tvAtThisTime;
    @BindView(R.id.tvManual)
    TextView tvManual;
    @BindView(R.id.tvAuto)
    TextView tvAuto;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.tvVideoStartIn)
    TextView tvVideoStartIn;
    @BindView(R.id.tvStopCounter)
    TextView tvStopCounter;
    @BindView(R.id.layTimer)
    LinearLayout layTimer;
    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    @BindView(R.id.tv_help_line)
    TextView tv_help_line;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btnHighlightStriker)
    CircleImageView btnHighlightStriker;
    @BindView(R.id.btnHighlightNonStriker)
    CircleImageView btnHighlightNonStriker;

    /**
     * Shows the declare-innings dialog with its title bar hidden.
     */
    public final void showDeclareInningDialog() {
        FragmentManager fm = getSupportFragmentManager();
        DeclareInningFragment declareInningFragment = DeclareInningFragment.newInstance(this);
        // SETS the title bar to invisible
        declareInningFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        declareInningFragment.show(fm, "fragment_alert");
    }

    /**
     * Whether the current out type involves a fielder (caught, run out, obstructing the field).
     */
    public final boolean isCaughtOutType() {
        return scoringRule != null &&
                (scoringRule.getOutType().equalsIgnoreCase("caught_out")
                        || scoringRule.getOutType().equalsIgnoreCase("caught_out_by_sub")
                        || scoringRule.getOutType().equalsIgnoreCase("run_out")
                        || scoringRule.getOutType().equalsIgnoreCase("run_out_by_sub")

                        || scoringRule.getOutType().equalsIgnoreCase("caught_and_bowled")
                        || scoringRule.getOutType().equalsIgnoreCase("caught_behind")
                        || scoringRule.getOutType().equalsIgnoreCase("caught_behind_by_sub")
                        || scoringRule.getOutType().equalsIgnoreCase("obstructing_the_field")
                );
    }

    /**
     * Shows one step of the tutorial overlay pointing at the given view. A null view does nothing.
     * Any earlier overlay is hidden first, so two never stack. The click target is the view's own
     * id, and it is routed to scoreCardActionListener. Any exception while building the overlay is
     * caught, so at worst the step is skipped and the screen keeps working.
     */
    public final void showTutorialGuide(View view, int index, int backgroundColor, int titleResId, int descResId, boolean isLast, boolean isFirstLast) {
        if (view == null)
            return;
        try {
            if (guideBuilder != null)
                guideBuilder.hide();
            guideBuilder = new ShowcaseViewBuilder(this, view);
            guideBuilder.setShowcaseShape(index).
                    setTitle(AppUtils.getLocalizedString(this, titleResId)).
                    setDescription(AppUtils.getLocalizedString(this, descResId)).
                    setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language)).
                    setShowcaseMargin(AppUtils.dpToPx(this, backgroundColor)).addClickListenerOnView(view.getId(), scoreCardActionListener);

            guideBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete the current match. On success it shows the server's message and
     * clears the whole task, so the user cannot navigate back to the deleted match. On error it
     * shows the message and stays on this screen.
     */
    public final void deleteMatch() {
        Dialog pDialog = AppUtils.showProgressDialog(this, true);
        CheckUserTokenRequest request = new CheckUserTokenRequest("" + currentMatch.getPkMatchId(), currentMatch.getFkTournamentId());

        ApiClient.enqueue("delete_match", NorviRex.apiService.deleteMatch(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress dialog is dismissed before both the error path and the success
                // path.
                AppUtils.dismissDialog(pDialog);
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(MatchScoreCardActivity.this, errorResponse.getMessage());
                } else {
                    try {
                        // If the response data cannot be parsed, the exception is only logged, and
                        // the user stays on this screen with no navigation.
                        JSONObject data = new JSONObject(baseResponse.getData().toString());
                        Logger.log("deleteMatch " + data);
                        AppUtils.showToast(MatchScoreCardActivity.this, data.optString("message"), 2, false);

                        Intent intent = new Intent(MatchScoreCardActivity.this, AssociationMainActivity.class);
                        // Clearing the task removes every earlier screen, including this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        AppUtils.applyActivityTransition(MatchScoreCardActivity.this, true);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Hands scoring over to another player or a match official. The current bowler's stats are
     * saved to local storage first, then a match note describing the handover is stored, then a
     * sync runs. Without a network connection only a toast is shown. The chosen player or official
     * is still kept in the static fields, but nothing is saved or synced.
     */
    public void changeScorer(final Player player, final MatchOfficials mOfficial) {
        changedPlayer = player;
        changedOfficial = mOfficial;

        // Bowler stats are only saved once the innings has real play: runs above zero and overs
        // other than "0" or "0.0". battingMatchScore must be non-null whenever a bowler is set.
        if (currentBowler != null && (battingMatchScore.getTotalRun() != 0
                && !battingMatchScore.getOversPlayed().equalsIgnoreCase("0")
                && !battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0"))) {
            NorviRex.getInstance();
            NorviRex.localStore.updateBowlerStats(currentBowler.getBowlingInfo().getFkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(),
                    currentMatch.getCurrentInning());
        }

        if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            // Sets a flag so the sync can tell this run was started by a scorer change.
            changeScorerFlag = true;
            dialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
            JSONObject jsonObjectData = new JSONObject();
            try {
                jsonObjectData.put("title", getString(R.string.change_scorer));
                // If both a player and an official are given, the official's note overwrites the
                // player's, because the second put uses the same "detail" key. The note records
                // the score at the moment of handover, for example 120 runs, 3 wickets, 15.2
                // overs.
                if (changedPlayer != null) {
                    jsonObjectData.put("detail", getString(R.string.change_scorer_note_detail,
                            NorviRex.getInstance().getCurrentUser().getName(), changedPlayer.getName(),
                            String.valueOf(battingMatchScore.getTotalRun()), String.valueOf(battingMatchScore.getTotalWicket()), battingMatchScore.getOversPlayed()));
                }
                if (changedOfficial != null) {
                    jsonObjectData.put("detail", getString(R.string.change_scorer_note_detail,
                            NorviRex.getInstance().getCurrentUser().getName(), changedOfficial.getName(),
                            String.valueOf(battingMatchScore.getTotalRun()), String.valueOf(battingMatchScore.getTotalWicket()), battingMatchScore.getOversPlayed()));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            NorviRex.getInstance();
            // The note is stored locally before the sync starts, so it goes out with that same
            // sync. The number 30 is the note type.
            NorviRex.localStore.insertMatchNote(currentMatch, battingMatchScore, jsonObjectData.toString(), 30);

            // This sync is what actually sends the handover to the server.
            startScoringSync(true, currentInning, false);
        } else {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
        }
    }

    /**
     * Warns about low battery during a live stream. Tapping the button does nothing beyond closing
     * the dialog.
     */
    public final void showBatteryLowAlert() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        AppUtils.showPermissionDialog(this, R.drawable.live_stream_battery_low_graphic, getString(R.string.batter_low), getString(R.string.alert_msg_streaming_phone_battery_low), getString(R.string.btn_ok), "", clickListener, false);
    }
}

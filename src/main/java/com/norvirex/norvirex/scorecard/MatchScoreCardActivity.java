package com.norvirex.norvirex.scorecard;

import android.view.Gravity;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.norvirex.norvirex.scoring.UndoManager;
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
import app.location.BaseActivity;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import utils.AppUtils;
import utils.ToastUtils;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.android.tooltip.Tooltip;
import utils.PrefKeys;
import utils.SharedPrefs;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import android.widget.CompoundButton;
import androidx.appcompat.app.AlertDialog;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.JsonObject;
import app.location.LocationRequestBuilder;
import app.insights.InsightsFilterDialog;
import android.app.Activity;
import android.content.ContentValues;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.ScoringSummaryData;
import app.database.MatchDLSTable;
import android.location.Location;
import android.os.Environment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import app.database.PartnershipTable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import org.json.JSONArray;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import android.view.MenuItem;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import android.os.SystemClock;
import com.norvirex.norvirex.model.PlayingSquad;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.Toast;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.norvirex.model.MatchNote;
import app.database.BowlingInfoTable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import app.database.BattingDurationsTable;
import android.view.Menu;
import android.view.SubMenu;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuItemCompat;
import android.net.Uri;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import app.database.MatchMasterTable;
import java.util.Date;
import android.os.BaseBundle;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import android.widget.FrameLayout;
import android.content.IntentFilter;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.ButterKnife;
import app.database.MatchAuditLogTable;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import android.content.Context;
import android.content.res.Configuration;
import android.os.BatteryManager;
import com.norvirex.norvirex.model.User;
import app.database.BallByBallStatisticsTable;
import app.database.BattingInfoTable;
import app.database.FallOfWicketTable;
import app.database.MatchNoteTable;
import app.database.MatchScoreTable;
import app.database.OverSummaryTable;
import app.database.PlayingSquadTable;
import android.content.ActivityNotFoundException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;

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
    public static ScoringManager scoringEngine;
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
    public static UndoManager undoManager = new UndoManager();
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

                MatchScoreCardActivity.callShowTutorialGuide(MatchScoreCardActivity.this, layScoring, 1, -3,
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
    public MatchMediaUploader activityResultHandler;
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
    public MqttDataReceiver mqttReceiver;
    public SyncEventReceiver syncEventReceiver;

    public String inningEndReason = "";
    public boolean isInningStarted = false, ballFinished = false;
    public int isBowlerFirstSelection = 0;
    public boolean isScoreEdited = false;
    public BroadcastReceiver broadcastReceiver;
    public boolean inningOver;
    public static int isVideoAnalyst;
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
                MatchScoreCardActivity.callUpdateBallViews(MatchScoreCardActivity.this, true, false);
            } else {
                MatchScoreCardActivity.callStartTimer(MatchScoreCardActivity.this);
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
            NorviRex.localStore.insertMatchScore(currentMatch, battingMatchScore, jsonObjectData.toString(), 30);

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

    public Team awayTeam;

    public static int selectedInning = 1;



    public boolean isMatchEndPending, isAllOutPending;

    public String INNIGS;

    public int INITIAL_OVERS;

    public int MAX_OVERS_2;

    public int INITIAL_WICKETS;

    public int maxOvers;


    public int MAX_WICKETS_2;


    /**
     * Ends the current innings with a reason chosen by the scorer. The batting detail row is
     * stamped and saved locally before any sync, so the local store holds the end state even when
     * the device is offline.
     */
    @Override
    public void onEndInnings(final String reason, final int remainingWickets) {
        insertMatchAuditLog("inning_end_event_of_" + reason);

        saveBattersStats();

        battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());
        if (currentMatch.getInning() == 2) {
            // The declared and forfeited flags are set only while the match reports inning 2.
            // Matching is case-insensitive against the localized option strings, so the reason
            // must be one of those strings.
            if (reason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                battingMatchScore.setIsDeclare(1);
            } else if (reason.equalsIgnoreCase(getString(R.string.forieted))) {
                battingMatchScore.setIsForfeited(1);
            }
        }

        // For the first inning, any positive remainingWickets marks the batting side all out.
        if (currentMatch.getInning() == 1 && remainingWickets > 0) {
            battingMatchScore.setIsAllOut(1);
        }
        NorviRex.getInstance();
        NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());

        // Online, the innings switch waits for the sync. The reason is kept in inningEndReason and
        // both pending flags are cleared so the sync callback sees a plain innings end. Offline,
        // the user is warned and the innings switches at once, with no sync.
        if (AppUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showProgressDialog(this, true);
              Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchScore.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchScore.getFkTeamId());
            isMatchEndPending = false;
            inningEndReason = reason;
            isAllOutPending = false;
            startScoringSync(false, currentInning, true);
        } else {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
            switchInnings();
        }
    }




    /**
     * Shows three help tooltips in a chain: the record button first, then the auto switch, then
     * the Auto label. Each tooltip's listener decides which one comes next, based on the view that
     * raised the event.
     */
    public final void showRecordVideoHelp() {
        Tooltip.Callback listener = new Tooltip.Callback() {
            @Override
            public void onTooltipFailed(Tooltip.TooltipView event) {
                if (event.getViewId() == btnRecord.getId()) {
                    AppUtils.showTooltip(MatchScoreCardActivity.this, switchAutoBallVideo, getString(R.string.switch_toggal_help), this);
                } else if (event.getViewId() == switchAutoBallVideo.getId()) {
                    AppUtils.showTooltip(MatchScoreCardActivity.this, tvAuto, getString(R.string.record_video_help_auto), this);
                } else {
                    // This is the last tooltip in the chain. Auto ball video is switched on, and
                    // the auto video timer started, only if the user had not already turned it
                    // on. So dismissing the tour twice does not start the timer twice.
                    if (!switchAutoBallVideo.isChecked()) {
                        switchAutoBallVideo.setChecked(true);
                        MatchScoreCardActivity.callStartTimer(MatchScoreCardActivity.this);
                    }
                }
            }

            @Override
            public void onTooltipShown(Tooltip.TooltipView event) {
            }

            @Override
            public void onTooltipHidden(Tooltip.TooltipView event) {
            }

            @Override
            public void onTooltipClose(Tooltip.TooltipView event, boolean b1, boolean b2) {
            }

        };
        AppUtils.showTooltip(MatchScoreCardActivity.this, btnRecord, getString(R.string.record_video_help_manual), listener);
    }


    /**
     * Ends an innings by the normal flow. isAnotherBall is carried into isAllOutPending for the
     * sync callback. Super-over innings skip all the local bookkeeping and go straight to sync or
     * switch.
     */
    @Override
    public void startNextInning(final boolean isAnotherBall) {
        if (currentMatch.getIsSuperOver() == 0) {
            NorviRex.getInstance();
            // All-out threshold: the side is all out once wickets reach the active player count
            // minus one, or minus two when the out is retired hurt. Example: with 11 active
            // players, 10 wickets mark all out, or 9 if the last out was retired hurt. Even then,
            // the flag is set only when at least one player is recorded absent.
            int absentPlayer = adjustForDismissal(NorviRex.localStore.getActivePlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()));
            int remainingWickets = 1;
            if (scoringRule != null && scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                remainingWickets = 2;
            }

            if (currentMatch.getInning() == 1 && battingMatchScore.getTotalWicket() >= absentPlayer - remainingWickets) {
                NorviRex.getInstance();
                int count = NorviRex.localStore.getAbsentCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());
                if (count > 0) {
                    battingMatchScore.setIsAllOut(1);
                }
            }

            saveBattersStats();

            battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());
            NorviRex.getInstance();
            NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());

            // Runs once per innings end. The flag is cleared first so a second call does not show
            // the record-video help, save the over summary or advance currentOver twice.
            if (inningEndHandled) {
                inningEndHandled = false;
                callShowRecordVideoHelp(MatchScoreCardActivity.this);
                // An overs value with no decimal point, such as "5" rather than "5.3", means the
                // last over is complete, so it needs an end-of-over summary row.
                if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                    // over completed: save its end-of-over summary
                    Logger.log("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                    NorviRex.getInstance();
                    if (NorviRex.localStore != null) {
                        NorviRex.getInstance();
                        EndOverSummary overSummary = NorviRex.localStore.getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                        NorviRex.getInstance();
                        Player lastOverBowler = NorviRex.localStore.getLastOverBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                        NorviRex.getInstance();
                        NorviRex.localStore.saveEndOverSummary(scoringRuleData, overSummary, lastOverBowler);
                    }
                }
                updateScoringState();
                // Resets for the new innings: selection goes back to the first inning and play
                // moves to the next over number.
                selectedInning = 1;
                currentOver = currentOver + 1;
            }

            setAddAnotherBallVisible(false);
        }

        if (AppUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showProgressDialog(this, true);
            isMatchEndPending = false;
            inningEndReason = "";
            isAllOutPending = isAnotherBall;
            startScoringSync(false, currentInning, true);
        } else {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
            switchInnings();
        }
    }


    /**
     * Sets up the next innings. In a limited-overs first inning, the batting and bowling details
     * swap, and so do teamA and teamB, so that "batting" always refers to the side now at the
     * crease. These statics are shared, so every screen reading them sees the swap.
     */
    public final void switchInnings() {

        if (currentMatch.getInning() == 1) {
            if (currentMatch.getIsSuperOver() == 1) {
                // With no super-over ball recorded, this is the first super over, first inning.
                // Otherwise play moves to the next inning of the same super over.
                if (superOverBall == null) {
                    startSuperOverInning(1, 1);
                } else {
                    startSuperOverInning(superOverBall.getInning() + 1, superOverBall.getSuperOverNumber());
                }
            } else {
                MatchScore t = battingMatchScore;
                battingMatchScore = bowlingMatchScore;
                bowlingMatchScore = t;

                Team temp = teamA;
                teamA = teamB;
                teamB = temp;
                startNextInning();
            }
        } else {
            if (currentMatch.getCurrentInning() == 2) {
                // In the second innings, a side still trailing gets the end-inning dialog.
                // Otherwise the current sides are kept and trail/lead is applied with no swap.
                if (battingMatchScore.getTrailBy() > 0) {
                    showEndInningDialog2();
                } else {
                    currentScore = bowlingMatchScore;
                    battingTeam = teamB;
                    matchScore = battingMatchScore;
                    awayTeam = teamA;
                    applyTrailLead(battingMatchScore.getTrailBy(), battingMatchScore.getLeadBy(), false);
                }
            } else if (currentMatch.getCurrentInning() == 3) {
                currentScore = bowlingMatchScore;
                battingTeam = teamB;
                matchScore = battingMatchScore;
                awayTeam = teamA;
                applyTrailLead(battingMatchScore.getTrailBy(), battingMatchScore.getLeadBy(), false);
            } else {
                MatchScore t = battingMatchScore;
                battingMatchScore = bowlingMatchScore;
                bowlingMatchScore = t;

                Team temp = teamA;
                teamA = teamB;
                teamB = temp;

                // After the swap, trail is the bowling side's total minus the new batting side's
                // total, and a negative trail becomes lead. Example: 300 against 250 gives trail
                // 50 and lead 0; 300 against 320 gives trail -20 and lead 20. The trail field
                // keeps the negative value.
                battingMatchScore.setTrailBy(bowlingMatchScore.getTotalRun() - battingMatchScore.getTotalRun());
                if (battingMatchScore.getTrailBy() < 0) {
                    battingMatchScore.setLeadBy(Math.abs(battingMatchScore.getTrailBy()));
                } else {
                    battingMatchScore.setLeadBy(0);
                }
                NorviRex.getInstance();
                NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValueScoreUpdate());
                startNextInning();
            }
        }

    }



    /**
     * In this dialog, Delete is the action button and No is the cancel button. Cancel goes on to
     * send the match pause (setMatchPause). Delete deletes the match.
     */
    public final void confirmDeleteMatch(String action, String score, boolean isExtraRun) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnCancel:
                        MatchScoreCardActivity.callSetMatchPause(MatchScoreCardActivity.this, action, score, isExtraRun);
                        break;
                    case R.id.btnAction:
                        MatchScoreCardActivity.callDeleteMatch(MatchScoreCardActivity.this);
                        break;
                }
            }
        };

        AppUtils.showAlertDialog(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_testing_match), "", Boolean.TRUE,
                3, getString(R.string.btn_delete), getString(R.string.btn_no), onClickListener, false);
    }


    /**
     * Strike flags are saved only for batters that exist, and only when the local store is
     * available. The record-video help is shown and highlights are refreshed either way.
     */
    public final void saveBatsmenStrikeUpdates() {
        NorviRex.getInstance();
        if (NorviRex.localStore != null) {
            if (striker != null) {
                NorviRex.getInstance();
                NorviRex.localStore.updateBattingRow(striker.getBattingInfo().getPkPlayerBatId(), striker.getBattingInfo().getContentValueStrikeUpdate());
            }

            if (nonStriker != null) {
                NorviRex.getInstance();
                NorviRex.localStore.updateBattingRow(nonStriker.getBattingInfo().getPkPlayerBatId(), nonStriker.getBattingInfo().getContentValueStrikeUpdate());
            }
        }

        callShowRecordVideoHelp(MatchScoreCardActivity.this);

        updatePlayerHighlights();
    }


    public final void showStreamingBadDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        break;

                }
            }
        };
        AppUtils.showPermissionDialog(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_bad), getString(R.string.btn_ok), "", onClickListener, false);
    }


    public final void resetCardSelection(View v) {
        ((CardView) v).setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        ((CardView) v).setCardElevation(4);

    }


    /**
     * team1 is always the side that batted first. When the current batting side did not bat first,
     * the names, ids and logos are all mirrored so that A stays the first-batting team.
     */
    public final void openScoreBoard() {
        Intent intent1 = new Intent(this, ScoreBoardActivity.class);
        intent1.putExtra("isLiveMatch", false);
        intent1.putExtra("is_match_player", true);
        intent1.putExtra("match", currentMatch);
        NorviRex.getInstance();
        intent1.putExtra("groundName", NorviRex.localStore.getGroundName(currentMatch.getFkGroundId()));
        intent1.putExtra("match_id", currentMatch.getPkMatchId());
        intent1.putExtra("bat_match_detail", battingMatchScore);
        intent1.putExtra("bowl_match_detail", bowlingMatchScore);

        if (currentMatch.getFkBatFirstTeamID() == battingMatchScore.getFkTeamId()) {
            intent1.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
            intent1.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            intent1.putExtra("teamId_A", battingMatchScore.getFkTeamId());
            intent1.putExtra("teamId_B", bowlingMatchScore.getFkTeamId());
            intent1.putExtra("team_A_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
            intent1.putExtra("team_B_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
        } else {
            intent1.putExtra("team2", AppUtils.getTeamName(currentMatch, battingMatchScore));
            intent1.putExtra("team1", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            intent1.putExtra("teamId_A", bowlingMatchScore.getFkTeamId());
            intent1.putExtra("teamId_B", battingMatchScore.getFkTeamId());
            intent1.putExtra("team_A_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
            intent1.putExtra("team_B_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
        }


        startActivity(intent1);
        AppUtils.applyActivityTransition(this, true);
    }


    public final void showStreamingInactiveDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        break;

                }
            }
        };
        AppUtils.showPermissionDialog(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_inactive), getString(R.string.btn_ok), "", onClickListener, false);
    }


    public final void showStreamingStopsDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };
        AppUtils.showPermissionDialog(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_stops), getString(R.string.btn_ok), "", onClickListener, false);
    }


    /**
     * Opens the wagon wheel for the batter on strike, chosen by the striker's own isStriker flag.
     * Test and practice matches always open it without a result.
     */
    public void openWagonWheel(String runs, String score, boolean isBye, boolean isLegBye, boolean isBoundary) {
        insertMatchAuditLog(getRunButtonName(runs, score, isBye, isLegBye, isBoundary));
        Intent i = new Intent(this, WagonWheelActivityKt.class);
        i.putExtra("run_type", runs);
        i.putExtra("extra_wagon_run", score);
        i.putExtra("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
        i.putExtra("extra_is_bye", isBye);
        i.putExtra("extra_is_leg_bye", isLegBye);
        i.putExtra("extra_is_boundary", isBoundary);
        i.putExtra("wagon_is_boundary", isBoundary);
        i.putExtra("extra_is_extra_runs", true);
        i.putExtra("match_id", currentMatch.getPkMatchId());
        i.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
        i.putExtra("teamId", bowlingMatchScore.getFkTeamId());
        i.putExtra("bowler_id", 0);
        i.putExtra("bowler_id_previous", MatchScoreCardActivity.previousBowlerId);
        i.putExtra("select_bowler", "Drop catch player select");
        i.putExtra("next_over", battingMatchScore.getOversPlayed());
        i.putExtra("bat_match_detail", battingMatchScore);
        i.putExtra("match", currentMatch);
        i.putExtra("current_inning", currentMatch.getCurrentInning());
        i.putExtra("extra_bowling_type_id", currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1);


        if (AppUtils.isTestMatch(currentMatch) || AppUtils.isPracticeMatch(currentMatch)) {
            handleWagonWheelResult(i, false);
        } else {
            // A missing or non-positive score skips the result flow. Integer.parseInt throws on
            // any non-numeric score, so only numbers should be passed in.
            if (!AppUtils.isEmptyString(score) && Integer.parseInt(score) > 0) {
                //positive run
                if (!runs.equalsIgnoreCase("run_type_WIDE ") && !runs.equalsIgnoreCase("run_type_BYE") && !runs.equalsIgnoreCase("run_type_LBW") &&
                        (runs.equalsIgnoreCase("run_type_NB") || runs.equalsIgnoreCase("run_type_FIVEORSEVEN"))) {
                    // No-ball byes and leg byes do not need a shot direction, so they never wait
                    // for a result.
                    if (runs.equalsIgnoreCase("run_type_NB") && (isBye || isLegBye)) {
                        handleWagonWheelResult(i, false);
                    } else {
                        // Preferences are per match id and default to true. The screen is started
                        // for result code 10 when the matching preference has been set false, or
                        // on any boundary. pendingRequestCode records which result is awaited.
                        if (score.equalsIgnoreCase("0") && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_dot_ball" + "-" + currentMatch.getPkMatchId(), true)) {
                            startActivityForResult(i, 10);
                            pendingRequestCode = 10;
                        } else if (!score.equalsIgnoreCase("0") && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_small_runs" + "-" + currentMatch.getPkMatchId(), true)) {
                            startActivityForResult(i, 10);
                            pendingRequestCode = 10;
                        } else if (isBoundary) {
                            startActivityForResult(i, 10);
                            pendingRequestCode = 10;
                        } else {
                            handleWagonWheelResult(i, false);
                        }
                    }
                } else {
                    handleWagonWheelResult(i, false);
                }
            } else {
                //no run, zero or negative run
                handleWagonWheelResult(i, false);
            }
        }
    }




    /**
     * Asks for confirmation before ending the innings. The all-out wording uses one fewer than the
     * active player count as its threshold, with no retired-hurt allowance. Example: 10 wickets
     * out of 11 active players.
     */
    public void showEndInningDialog() {

        View.OnClickListener dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // Connectivity is checked again on confirm, because startNextInning would
                        // otherwise fall through to the offline switch. The innings ends, not the
                        // match: the next innings follows (false), as from the over-complete dialog.
                        if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            startNextInning(false);
                        } else {
                            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        }
                        break;
                }

            }
        };

        NorviRex.getInstance();
        int absentPlayer = NorviRex.localStore.getActivePlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());
        absentPlayer = adjustForDismissal(absentPlayer);
        String msg = "";
        if (battingMatchScore.getTotalWicket() >= absentPlayer - 1) {
            msg = getString(R.string.want_end_inning_all_out, AppUtils.getTeamName(currentMatch,battingMatchScore));
        } else {
            msg = getString(R.string.want_end_inning);
        }


        AppUtils.showAlertDialog(this, getString(R.string.leve_scoring_title), msg, "", Boolean.TRUE,
                3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), dialogClickListener, false);
    }


    /**
     * A bowler with a known bowling type, other than type 15, gets the side picker. Any other
     * bowler gets the bowling style dialog, but only outside test and practice matches.
     */
    public final void showBowlingStyleDialog() {
        if (currentBowler != null && currentBowler.getFkBowlingTypeId() > 0
                && currentBowler.getFkBowlingTypeId() != 15) {
            if (!AppUtils.isTestMatch(currentMatch) && !AppUtils.isPracticeMatch(currentMatch)) {
                rgBowlingSide.setVisibility(View.VISIBLE);
            }
            // The two outer button labels swap with the bowling type. bowlingSide 1 always checks
            // the button labelled over the wicket, 3 checks the one labelled round the wicket, and
            // 2 checks between the wickets.
            if (isSpecialBowlingType()) {
                rbOverWicket.setText(R.string.over_the_wicket);
                rbRoundWicket.setText(R.string.round_the_wicket);
                if (bowlingSide == 1) {
                    rbOverWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbRoundWicket.setChecked(true);
                }
            } else {
                rbOverWicket.setText(R.string.round_the_wicket);
                rbRoundWicket.setText(R.string.over_the_wicket);
                if (bowlingSide == 1) {
                    rbRoundWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbOverWicket.setChecked(true);
                }
            }

            // The picker hides itself after five seconds. If no side was chosen, the bowler name
            // shows a prompt icon instead.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bowlingSide == 0) {
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                    }
                    rgBowlingSide.setVisibility(View.GONE);
                }
            }, 5000);

        } else if (currentBowler != null && !AppUtils.isTestMatch(currentMatch) && !AppUtils.isPracticeMatch(currentMatch)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The dialog cannot be cancelled, so the scorer must pick a bowling style before going
            // on.
            transaction.addToBackStack(null);
            BowlingStyleFragment bowlingStyleFragment = BowlingStyleFragment.newInstance(currentBowler, 0);
            bowlingStyleFragment.setCancelable(false);
            bowlingStyleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            bowlingStyleFragment.show(getSupportFragmentManager(), getString(R.string.verify));
        }
    }

    public static int ballInOver = 1;

    public static int superOverNumber = 1;

    public MatchScore battingScore;

    public MatchScore bowlingScore;

    public String tag;

    public int firstRequestCode;

    public int secondRequestCode;

    public int thirdRequestCode;

    public int fourthRequestCode;

    public int runCount;

    public long winTeamMatchDetailId;

    public boolean decidingPending;

    public boolean overEnded;

    public CountDownTimer videoStartTimer;

    public Runnable timerRunnable = autoBallVideoRunnable;


    public final void showHelp() {
        // The help popup is shown only once per install. The flag is set straight away, not when
        // the popup appears, so leaving within the 1-second delay still counts as shown.
        if (SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean(PrefKeys.SCORING_HELP_SHOWN, false)) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MatchScoreCardActivity activity = MatchScoreCardActivity.this;
                MatchScoreCardActivity.callShowTutorialGuide(activity, activity.layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
            }
        }, 1000L);
        SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).putBoolean(PrefKeys.SCORING_HELP_SHOWN, true);
    }


    public void showNoInternetMessage() {
        insertMatchAuditLog("leave_scoring_no_internet");
        View.OnClickListener negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId != R.id.btnNegative) {
                    if (viewId == R.id.btnPositive) {
                        Intent startMain = new Intent("android.intent.action.MAIN");
                        startMain.addCategory("android.intent.category.HOME");
                        // This sends the user to the home screen and keeps the scoring screen in
                        // place rather than closing it.
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MatchScoreCardActivity.this.startActivity(startMain);
                    }
                } else {
                    MatchScoreCardActivity.this.setResult(RESULT_OK);
                    MatchScoreCardActivity.this.finish();
                }
            }
        };
        // The match is saved locally before the dialog opens, so nothing is lost whichever button
        // is pressed.
        saveMatchJson();
        AppUtils.showCustomDialog(this, getString(R.string.leve_scoring_no_internet_title), getString(R.string.leve_scoring_no_internet_msg), "", "OK, minimise", "", "", true, negativeListener, true);
    }


    public final void startNextInning() {
        if (progressDialog != null) {
            AppUtils.dismissDialog(progressDialog);
        }
        // The scoring composition and per-innings score and team fields are cleared first, so
        // nothing from the finished innings leaks into the next one.
        resetScoringComposition();
        battingScore = null;
        bowlingScore = null;
        battingTeam = null;
        bowlingTeam = null;
        // The innings counter is advanced before the row is written, so the stored match already
        // points at the next innings when StartInningsActivity reads it.
        currentMatch.setCurrentInning(currentMatch.getCurrentInning() + 1);
        updatePartnership(scoringRuleData.partnership);
        NorviRex.getInstance();
        NorviRex.localStore.updatePlayerRow(currentMatch.getPkMatchId(), currentMatch.getContentValueInning());
        // The side that has batted (bowling after the swap) keeps its score: getScoreSummary tells a batted innings by it.
        bowlingMatchScore.setScore(bowlingMatchScore.getTotalRun() + "/" + bowlingMatchScore.getTotalWicket());
        NorviRex.localStore.updateWicketRow(bowlingMatchScore.getPkMatchDetId(), bowlingMatchScore.getContentValues());

        startScoringSync(false, currentInning, false);

        Intent intent = new Intent(this, StartInningsActivity.class);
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
        // Only after innings 1 does this screen stay alive and wait for result code 22; for later
        // innings the new screen replaces this one, so nothing here runs after the hand-off.
        if (currentMatch.getInning() == 1) {
            intent.putExtra("extra_change_inning_from_scoring", true);
            startActivityForResult(intent, 22);
            // Remembers which result is expected, so the result handling can tell the
            // innings-change return from the scorecard-edit return (20).
            pendingRequestCode = 22;
        } else {
            startActivity(intent);
            finish();
        }
    }


    public final void showEditScorecardDialog(String pass) {
        View.OnClickListener positiveListener;
        positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId != R.id.btnAction) {
                    if (viewId == R.id.btnCancel) {
                        MatchScoreCardActivity.callShareScoreOnWhatsApp(MatchScoreCardActivity.this, pass);
                    }
                } else if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    // Editing is blocked until at least one ball has been scored.
                    if (ballStatistics == null) {
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                    } else {
                        insertMatchAuditLog("menu_edit_live_score");
                        Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                        intent.putExtra("match_id", currentMatch.getPkMatchId());
                        intent.putExtra("match_inning", currentMatch.getInning());
                        intent.putExtra("extra_is_live", true);
                        intent.putExtra("extra_match_result", tvTarget.getText().toString());
                        intent.putExtra("team_A", currentMatch.getTeamAName());
                        intent.putExtra("team_B", currentMatch.getTeamBName());
                        intent.putExtra("teamId_A", currentMatch.getFkATeamID());
                        intent.putExtra("teamId_B", currentMatch.getFkBTeamID());
                        intent.putExtra("current_inning", currentMatch.getCurrentInning());
                        intent.putExtra("extra_is_super_over", 0);
                        startActivityForResult(intent, 20);
                        // The expected result code is stored so the return from the editor can be
                        // told apart.
                        MatchScoreCardActivity.setPendingRequestCode(MatchScoreCardActivity.this, 20);
                    }
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        };
        AppUtils.showAlertDialog(this, getString(R.string.edit_scorecard), getString(R.string.alert_msg_confirmed_edit_scorecard), "", Boolean.TRUE, 3, getString(R.string.btn_yes), getString(R.string.btn_no), positiveListener, false);
    }


    /**
     * Back-press handling for the live-scoring screen:
     *
     * 1. If the innings are finished, end the match or show the end-inning
     *    dialog.
     * 2. Otherwise close the open drawer, or go back to the scoring view.
     */
    public void handleBackPress() {
        insertMatchAuditLog("btn_back_pressed");
        // Back press cancels any pending decision before anything else runs.
        decidingPending = false;
        if (isInningsFinished()) {
            if (canEndMatch()) {
                finishMatchWithoutResult();
            } else {
                showEndInningDialog();
            }
            return;
        }

        // The settings drawer opens from the right.
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawers();
            return;
        }
        showScoringFragment(true);
    }


    public final void startSuperOverInning(int superInning, int superNumber) {
        if (progressDialog != null) {
            AppUtils.dismissDialog(progressDialog);
        }
        resetScoringComposition();
        superOverInning = superInning;
        superOverNumber = superNumber;
        battingScore = null;
        bowlingScore = null;
        battingTeam = null;
        bowlingTeam = null;

        // Even super-over innings are batted by the other side
        if (superInning % 2 == 0) {
            MatchScore temp = battingMatchScore;
            battingMatchScore = bowlingMatchScore;
            bowlingMatchScore = temp;
            Team tempTeam = teamA;
            teamA = teamB;
            teamB = tempTeam;
        }

        currentMatch.setIsSuperOver(1);
        updatePartnership(scoringRuleData.partnership);
        NorviRex.getInstance();
        // The super-over flag is persisted before the new screen starts, so a restart reads the
        // match as being in a super over.
        NorviRex.localStore.updatePlayerRow(currentMatch.getPkMatchId(), currentMatch.getContentValueSuperOver());

        startScoringSync(false, currentInning, false);
        Intent intent = new Intent(this, StartInningsActivity.class);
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
        intent.putExtra("extra_super_over_innings", superInning);
        intent.putExtra("extra_super_over_number", superNumber);
        startActivity(intent);
        finish();
    }


    public void declareInnings(boolean confirmed, int declareType) {
        if (confirmed) {
            prepareInningsEnd();
            // A declaration in innings 3 while the batting side still trails ends the match at
            // once, because the side that batted once already has more runs. Example: 300 against
            // 120 + 150 gives an innings-and-30-runs win.
            if (currentMatch.getCurrentInning() == 3 && battingMatchScore.getTrailBy() > 0) {
                // Third innings declared while still trailing: the match ends here
                NorviRex.getInstance();
                int bowlingTeamRuns = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                NorviRex.getInstance();
                int runDifference = bowlingTeamRuns - NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                String winningMessage;
                String result;
                // Equal totals give no winner: winTeamMatchDetailId is set to 0, which
                // showEndMatchDialog takes as "no winning team".
                if (runDifference == 0) {
                    winTeamMatchDetailId = 0L;
                    winningMessage = "Drawn";
                    result = "Drawn";
                } else {
                    winTeamMatchDetailId = bowlingMatchScore.getPkMatchDetId();
                    // Uses "run" for a margin of exactly 1 and "runs" for anything above.
                    winningMessage = "an innings and " + runDifference + (runDifference > 1 ? " runs" : " run");
                    result = "Resulted";
                }
                showEndMatchDialog(winningMessage, result);
            } else {
                // The declare time and type are saved locally before any network call, so they
                // survive even if the sync never happens.
                battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());
                battingMatchScore.setIsDeclare(declareType);
                NorviRex.getInstance();
                NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
                if (AppUtils.isNetworkAvailable(this)) {
                    progressDialog = AppUtils.showProgressDialog(this, true);
                    Logger.debug("battingTeamMatchDetail.getFkMatchId() " + battingMatchScore.getFkMatchId()
                            + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchScore.getFkTeamId());
                    // These flags are cleared before the sync so that its completion handling
                    // treats this as a declared innings, not an all-out or a match end.
                    isAllOutPending = false;
                    inningEndReason = getString(R.string.opt_innings_declared);
                    isMatchEndPending = false;
                    startScoringSync(false, currentInning, true);
                } else {
                    AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, false);
                    continueOffline();
                }
            }
        }
    }


    public final void updateBallViews(boolean start, boolean isManual) {
        // Nothing is published unless the user is a video analyst or auto ball video is switched
        // on.
        if (isVideoAnalyst == 0 && !switchAutoBallVideo.isChecked()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // START_BALL sends only the match fields. END_BALL carries the full ball statistics
            // when there are any.
            if (!start) {
                if (ballStatistics != null) {
                    object = ballStatistics.toJSON();
                }
            }
            // The record button is disabled while a ball is being recorded and enabled again when
            // it ends.
            btnRecord.setEnabled(!start);
            if (start) {
                btnRecord.setImageResource(R.drawable.animated_live_stream);
                ((AnimationDrawable) btnRecord.getDrawable()).start();
            } else {
                btnRecord.setImageResource(R.drawable.ic_video);
            }
            object.put("command", start ? "START_BALL" : "END_BALL");
            object.put("teamId_A", currentMatch.getFkATeamID());
            object.put("teamId_B", currentMatch.getFkBTeamID());
            object.put("current_inning", currentMatch.getCurrentInning());
            object.put("match_name", currentMatch.getTeamAName() + " vs " + currentMatch.getTeamBName());
            if (start) {
                // 1 means the recording was started automatically, 0 means it was started by the
                // user.
                object.put("is_auto_ball_video", !isManual ? 1 : 0);
            }
            Logger.debug("Publish record " + object);
            // ballStatistics is read here without a null check, so END_BALL expects a recorded
            // ball.
            if (!start && ballStatistics.getIsBoundary() == 1) {
                // Boundaries are published after a short delay
                final JSONObject message = object;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NorviRex.getInstance().publishMatchMessage(message.toString());
                    }
                }, 1000L);
            } else {
                NorviRex.getInstance().publishMatchMessage(object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void finishMatchWithoutResult() {
        // Empty message and result, with winner id 0, mean the match ends with no result.
        endMatch("", "", 0L);
    }


    public final void showChangeScorerDialog(String title, String source) {
        insertMatchAuditLog("menu_change_scorer");
        ChangeScorerDialog dialog = ChangeScorerDialog.Factory.create();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", title);
        bundle.putParcelable("match", currentMatch);
        bundle.putString("extra_from_scource", source);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "fragment_alert");
    }


    public final void startTimerCountdown() {
        // autoBallVideoTime is in milliseconds and the timer ticks once a second. Example: 5000
        // shows about 4, 3, 2, 1 (the integer division rounds down) and then hides the timer row.
        countDownTimer = new CountDownTimer(autoBallVideoTime, 1000L) {
            @Override
            public void onFinish() {
                tvVideoStartIn.setText("");
                layTimer.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Logger.debug("mili sec " + millisUntilFinished);
                int seconds = (int) (millisUntilFinished / 1000L);
                tvVideoStartIn.setText(getString(R.string.recodng_starts_in, String.valueOf(seconds)));
            }
        }.start();
    }


    public final void completeOver() {
        // Forces the over to end even if it is short of balls: the team's overs are rounded up
        // first, then persisted.
        resetBallState();
        scoringRuleData.battingTeamMatchDetail.updateOversForceEnd();
        NorviRex.getInstance();
        if (NorviRex.localStore != null) {
            NorviRex.getInstance();
            NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(),
                    scoringRuleData.battingTeamMatchDetail.getContentValueOverUpdate());
        }
        // A bowler's overs ending in ".5" are rounded up to the full over
        if (scoringRuleData.bowler.getBowlingInfo().getOvers().contains(".")
                && Integer.parseInt(scoringRuleData.bowler.getBowlingInfo().getOvers().split("\\.")[1]) == 5) {
            scoringRuleData.bowler.getBowlingInfo().updateOvers();
            NorviRex.getInstance();
            if (NorviRex.localStore != null) {
                NorviRex.getInstance();
                NorviRex.localStore.updateBowlingRow(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(),
                        scoringRuleData.bowler.getBowlingInfo().getContentValueOverUpdate());
            }
        }
        // An end-of-over summary is written only when the team's overs played are a whole number,
        // so each completed over is recorded once.
        if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
            Logger.debug("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
            NorviRex.getInstance();
            if (NorviRex.localStore != null) {
                NorviRex.getInstance();
                EndOverSummary summary = NorviRex.localStore.getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                        scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(),
                        scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                NorviRex.getInstance();
                Player player = NorviRex.localStore.getLastOverBowler(scoringRuleData.battingTeamMatchDetail,
                        scoringRuleData.bowlingTeamMatchDetail);
                NorviRex.getInstance();
                NorviRex.localStore.insertEndOverSummary(scoringRuleData, summary, player);
            }
        }
        callOpenBowlerSelection(MatchScoreCardActivity.this);
        // The next ball is ball 1 of a new over.
        ballInOver = 1;
        overEnded = true;
        // If the innings is already over, the innings-end flow runs instead of the over-complete
        // dialog.
        if (isInningsFinished()) {
            decidingPending = false;
            showEndInningDialog();
            return;
        }
        inningChangePending = true;
        ballFinished = true;
        OverCompleteFragment newFragment = OverCompleteFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingMatchScore);
        bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
        bundle.putParcelable("select_bowler", currentBowler);
        bundle.putParcelable("striker", striker);
        bundle.putParcelable("non_striker", nonStriker);
        bundle.putParcelable("extra_ball_statistics", ballStatistics);
        bundle.putParcelable("match", currentMatch);
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putBoolean("is_over_complete", true);
        newFragment.setArguments(bundle);
        newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        // Auto ball video is switched off at the end of each over, and the flag records that the
        // app did it, not the user, so it can be turned back on later.
        if (switchAutoBallVideo.isChecked()) {
            switchAutoBallVideo.setChecked(false);
            autoBallVideoDisabled = true;
        }
        tvVideoStartIn.setText("");
        layTimer.setVisibility(View.GONE);
        // Clears any pending video-start countdown and hides the timer, so no recording starts
        // between overs.
        handler.removeCallbacks(timerRunnable);
        syncScore();
    }


    public final void showEndMatchDialog(String winningMessage, String result) {
        EndMatchDialogFragment fragment = EndMatchDialogFragment.newInstance();
        fragment.setCancelable(false);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingMatchScore);
        bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
        bundle.putParcelable("match", currentMatch);
        if (result != null) {
            bundle.putString("extra_end_reason", result);
        }
        if (winningMessage != null) {
            bundle.putString("wonBy", winningMessage);
            String text = "";
            // The winning team's name is looked up only when there is a winner. Otherwise the
            // banner shows just the message, for example "Drawn".
            if (winTeamMatchDetailId != 0L) {
                text = (winTeamMatchDetailId == battingMatchScore.getPkMatchDetId())
                        ? AppUtils.getTeamName(currentMatch, battingMatchScore)
                        : AppUtils.getTeamName(currentMatch, bowlingMatchScore);
                bundle.putString("team_name", text);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }

            if (text.equalsIgnoreCase("")) {
                tvTarget.setText(winningMessage);
            } else {
                tvTarget.setText(text + " won by " + winningMessage);
            }
        }

        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        // The dialog is not shown while the activity is finishing, because showing a fragment at
        // that point can throw.
        if (!isFinishing()) {
            fragment.show(getSupportFragmentManager(), "Dialog Fragment");
        }
    }

    public int defaultRequestCode;

    public int requestCodeBatsman;

    public int requestCodeBowler;

    public int requestCodeWicket;

    public int requestCodeSettings;

    public int ballsRemaining;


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
                callHighlightSelectedCard(MatchScoreCardActivity.this, batsman1);
                callResetCardSelection(MatchScoreCardActivity.this, batsman2);
            }
        });
        batsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPendingExtras(MatchScoreCardActivity.this, 2);
                isOverComplete = false;
                callHighlightSelectedCard(MatchScoreCardActivity.this, batsman2);
                callResetCardSelection(MatchScoreCardActivity.this, batsman1);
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
                    callOpenBowlerSelection(MatchScoreCardActivity.this);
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
                callSaveBatsmenStrikeUpdates(MatchScoreCardActivity.this);

                // With no bowler chosen yet, the bowler picker opens here instead.
                if (currentBowler == null) {
                    callOpenBowlerSelection(MatchScoreCardActivity.this);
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
                    callResetCardSelection(MatchScoreCardActivity.this, batsman1);
                    callResetCardSelection(MatchScoreCardActivity.this, batsman2);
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
                int wickets = NorviRex.getInstance().localStore.getSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId());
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
                callHighlightSelectedCard(MatchScoreCardActivity.this, batsman1);
                callResetCardSelection(MatchScoreCardActivity.this, batsman2);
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
                callHighlightSelectedCard(MatchScoreCardActivity.this, batsman2);
                callResetCardSelection(MatchScoreCardActivity.this, batsman1);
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
                    callResetCardSelection(MatchScoreCardActivity.this, batsman1);
                    callResetCardSelection(MatchScoreCardActivity.this, batsman2);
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
                // The all-out flag is saved to the local store before the match is ended with the
                // result, whichever outcome is chosen; it only applies in the first inning.
                if (currentMatch.getInning() == 1 && cbIsAllOut.isChecked()) {
                    battingMatchScore.setIsAllOut(1);
                    NorviRex.getInstance().localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
                }

                Logger.debug("WIN ID >> " + getLastTimestamp(MatchScoreCardActivity.this));
                // A chosen winner takes priority; the match is ended with the margin, with the
                // reason text appended in brackets when one is entered.
                if (getLastTimestamp(MatchScoreCardActivity.this) != 0) {
                    dialog.dismiss();
                    callEndMatchWithResult(MatchScoreCardActivity.this, resultText[0] + (!AppUtils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : ""), "Resulted", getLastTimestamp(MatchScoreCardActivity.this));
                } else {
                    if (currentMatch.getInning() == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            // With no reason entered, the match is ended with "Abandoned" as the
                            // default reason.
                            String reason = !AppUtils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned";
                            dialog.dismiss();
                            callEndMatchWithResult(MatchScoreCardActivity.this, reason, "Abandoned", 0);
                        } else {
                            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    } else {
                        if (!rbMatchDrawn.isChecked() && !rbTeamAWin.isChecked() && !rbTeamBWin.isChecked()) {
                            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), 1, false);

                        } else {
                            // A second-inning result chosen from the radio group ends the match as
                            // "Drawn" with the reason text; it needs a non-empty reason, which the
                            // radio listener fills in from the option's label.
                            if (!AppUtils.isEmptyString(edtReason.getText().toString())) {
                                dialog.dismiss();
                                String reason = edtReason.getText().toString();
                                callEndMatchWithResult(MatchScoreCardActivity.this, reason, "Drawn", 0);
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
        MatchEventBottomSheet dialogFragment = MatchEventBottomSheet.Factory.newInstance(currentMatch, addBall);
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


    public int maxOvers3;

    public int maxWickets;

    public int maxBallsLimit;


    public int impactPlayerFlag;



    public final void showFilterDialog(String title, String type) {
        if (bowlingMatchScore == null || battingMatchScore == null)
            return;
        InsightsFilterDialog insightsFilterDialog = InsightsFilterDialog.Companion.create();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putString("filterType", type);
        args.putInt("teamId", bowlingMatchScore.getFkTeamId());
        args.putInt("match_id", currentMatch.getPkMatchId());
        args.putParcelable("bat_match_detail", battingMatchScore);
        insightsFilterDialog.setArguments(args);
        insightsFilterDialog.setCancelable(true);
        insightsFilterDialog.show(getSupportFragmentManager(), "fragment_alert");
    }



    /**
     * Hands the scoring state to SyncJobIntentService as one "bundle" extra.
     * isBowlerFirstSelection is sent before it is reset to 0, so only the next sync after a
     * bowler's first selection carries is_over_complete = 1. startTimer, which starts the auto
     * video timer, is always called afterwards.
     */
    public final void startScoringSync(boolean leaveScoring, int isMatchEnd, boolean isEndInning) {
        Bundle bundle = new Bundle();
        // Marks the sync as an undo whenever a last ball code is held. A null or empty
        // lastBallCode sends 0.
        bundle.putInt("is_undo", AppUtils.isEmptyString(lastBallCode) ? 0 : 1);
        bundle.putInt("extra_is_squade_update", impactPlayerFlag);
        bundle.putInt("match_id", currentMatch.getPkMatchId());
        // teamId_A is always the current batting side and teamId_B the bowling side, whatever the
        // batting order. Both scores must be non-null here or this throws.
        bundle.putInt("teamId_A", battingMatchScore.getFkTeamId());
        bundle.putInt("teamId_B", bowlingMatchScore.getFkTeamId());
        bundle.putInt("is_match_end", isMatchEnd);
        bundle.putInt("current_inning", currentMatch.getCurrentInning());
        bundle.putBoolean("leave_scoring", leaveScoring);
        bundle.putBoolean("is_inning_end", isEndInning);
        bundle.putInt("is_over_complete", isBowlerFirstSelection);
        bundle.putInt("is_edit_score", currentBallIndex);
        bundle.putString("filter_data_list", filterDataList);
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
        bundle.putBoolean("extra_is_change_scorer", changeScorerFlag);
        Intent iSync = new Intent(this, SyncJobIntentService.class);
        iSync.putExtra("bundle", bundle);
        SyncJobIntentService.enqueueWork(this, iSync);
        // One-shot flag: cleared only after it has been copied into the bundle, so the enqueued
        // work still sees the original value.
        if (isBowlerFirstSelection == 1) {
            isBowlerFirstSelection = 0;
        }
        callStartTimer(this);
    }



    /**
     * Records a fielding event (dropped catch, runs saved, runs missed) against the ball just
     * scored. In a super over it updates superOverBall, otherwise ballStatistics. A null event,
     * ball or player is ignored.
     */
    @Override
    public void onBallActionSelected(String event, Player player, Integer savedRuns) {
        if (currentMatch.getIsSuperOver() == 1) {
            if (event == null || superOverBall == null || player == null) return;

            switch (event) {
                // A drop is always stored, even with no runs. Missed runs are attached to the same
                // player only when savedRuns is positive.
                case "dropped_catch":
                    superOverBall.setFkDropPlayerId(player.getPkPlayerId());
                    // if missed run exists, add them
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        superOverBall.setFkRMPlayerId(player.getPkPlayerId());
                        superOverBall.setMissedRuns(savedRuns);
                        scoringRuleData.currentBallSuperOver = superOverBall;
                    }
                    // The super-over row is written even when no missed runs were given, so the
                    // drop alone persists.
                    NorviRex.getInstance().localStore.updateSuperOverBallRow(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                    break;

                // Zero, negative or null run counts change nothing and write nothing.
                case "runs_saved":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        superOverBall.setFkRSPlayerId(player.getPkPlayerId());
                        superOverBall.setSavedRuns(savedRuns);
                        scoringRuleData.currentBallSuperOver = superOverBall;
                        NorviRex.getInstance().localStore.updateSuperOverBallRow(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                    }
                    break;

                case "runs_missed":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        superOverBall.setFkRMPlayerId(player.getPkPlayerId());
                        superOverBall.setMissedRuns(savedRuns);
                        scoringRuleData.currentBallSuperOver = superOverBall;
                        NorviRex.getInstance().localStore.updateSuperOverBallRow(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                    }
                    break;
            }
        } else {
            if (event == null || ballStatistics == null || player == null) return;

            switch (event) {
                case "dropped_catch":
                    ballStatistics.setFkDropPlayerId(player.getPkPlayerId());
                    // if missed run exists, add them
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        ballStatistics.setFkRMPlayerId(player.getPkPlayerId());
                        ballStatistics.setMissedRuns(savedRuns);
                        ballStatistics.setSyncStatus(1);
                        scoringRuleData.currentBall = ballStatistics;
                    }
                    // Always writes the row for a drop, so a drop with no missed runs is still
                    // saved locally.
                    NorviRex.getInstance().localStore.updateDurationRow(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
                    break;

                case "runs_saved":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        ballStatistics.setFkRSPlayerId(player.getPkPlayerId());
                        ballStatistics.setSavedRuns(savedRuns);
                        ballStatistics.setSyncStatus(1);
                        scoringRuleData.currentBall = ballStatistics;
                        NorviRex.getInstance().localStore.updateDurationRow(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
                    }
                    break;

                case "runs_missed":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        ballStatistics.setFkRMPlayerId(player.getPkPlayerId());
                        ballStatistics.setMissedRuns(savedRuns);
                        ballStatistics.setSyncStatus(1);
                        scoringRuleData.currentBall = ballStatistics;
                        NorviRex.getInstance().localStore.updateDurationRow(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
                    }
                    break;
            }
        }
    }


    /**
     * Return current ball number of a 100-ball match, 0 for other matches
     */
    public int getCurrentBall() {
        // Example for a normal innings: with 37 balls already played, this returns 38.
        int isBallNumber = 0;

        if (AppUtils.isHundredBallMatch(currentMatch)) {
            if (currentMatch.getIsSuperOver() == 1) {
                if (superOverBall == null) {
                    isBallNumber = 1; // first ball
                } else {
                    // An uncounted delivery such as an extra does not move the ball number, so the
                    // same number is returned again.
                    if (superOverBall.isCountBall() == 1) {
                        isBallNumber = superOverBall.getBalls() + 1; // last ball + 1
                    } else {
                        isBallNumber = superOverBall.getBalls(); // extra run update
                    }
                }
            } else {
                // Needs battingMatchScore to be non-null for 100-ball innings outside a super
                // over.
                isBallNumber = 1 + battingMatchScore.getBallsPlayed();
            }
        }

        Logger.debug("Current BALL of 100 balls" + isBallNumber);

        return isBallNumber;
    }



    /**
     * Leaves scoring for the score board activity and finishes this screen. Any open progress
     * dialog is dismissed first, so it is not left attached to a finishing activity.
     */
    public final void openScoreBoard2() {

        if (progressDialog != null) {
            AppUtils.dismissDialog(progressDialog);
        }
        Intent scoreBoardIntent = new Intent(this, ScoreBoardActivity.class);
        scoreBoardIntent.putExtra("isLiveMatch", false);
        scoreBoardIntent.putExtra("showHeroes", true);
        scoreBoardIntent.putExtra("extra_delete_match_db", true);
        scoreBoardIntent.putExtra("extra_from_scoring", true);
        scoreBoardIntent.putExtra("is_match_player", true);
        scoreBoardIntent.putExtra("match", currentMatch);
        scoreBoardIntent.putExtra("groundName", NorviRex.getInstance().localStore.getGroundName(currentMatch.getFkGroundId()));
        scoreBoardIntent.putExtra("match_id", currentMatch.getPkMatchId());
        scoreBoardIntent.putExtra("bat_match_detail", battingMatchScore);
        scoreBoardIntent.putExtra("bowl_match_detail", bowlingMatchScore);

        // team1 / teamId_A always describe the team that batted first. When the second team is
        // batting, names, ids and logos are swapped. Logos fall back to "" when a team is null.
        if (currentMatch.getFkBatFirstTeamID() == battingMatchScore.getFkTeamId()) {
            scoreBoardIntent.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
            scoreBoardIntent.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            scoreBoardIntent.putExtra("teamId_A", battingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("teamId_B", bowlingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("team_A_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
            scoreBoardIntent.putExtra("team_B_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
        } else {
            scoreBoardIntent.putExtra("team2", AppUtils.getTeamName(currentMatch, battingMatchScore));
            scoreBoardIntent.putExtra("team1", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            scoreBoardIntent.putExtra("teamId_A", bowlingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("teamId_B", battingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("team_A_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
            scoreBoardIntent.putExtra("team_B_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
        }

        startActivity(scoreBoardIntent);
        finish();
        AppUtils.applyActivityTransition(this, true);
    }



    /**
     * Asks the server to pass scoring to another player or official. With no match, or with
     * neither target set, it clears changeScorerFlag and sends nothing.
     */
    public final void requestScoringToken() {
        if (currentMatch == null
                || (changedPlayer == null && changedOfficial == null)) {
            changeScorerFlag = false;
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", currentMatch.getPkMatchId());

        if (changedPlayer != null) {
            jsonObject.addProperty("to_player_id", changedPlayer.getPkPlayerId());
        }
        if (changedOfficial != null) {
            jsonObject.addProperty("to_match_official_id", changedOfficial.getMatchOfficialId());
        }
        Logger.debug("request " + jsonObject.toString());
        Dialog dialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("generateScoringToken", NorviRex.apiService.generateScoringToken(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // On error the progress dialog is dismissed and the activity stays open.
                if (err != null) {
                    AppUtils.dismissDialog(dialog);
                    setChangeScorerFlag(MatchScoreCardActivity.this, false);
                    Logger.debug("generateScoringToken err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    return;
                }
                AppUtils.dismissDialog(dialog);
                JsonObject jsonObject = (JsonObject) response.getData();
                Logger.debug("generateScoringToken jsonObject " + jsonObject.toString());
                try {
                    JSONObject jObject = new JSONObject(jsonObject.toString());
                    AppUtils.showToast(MatchScoreCardActivity.this, jObject.optString("message"), 2, false);

                    // On success it returns RESULT_OK and finishes. The audit log entry is written
                    // after finish() has been called.
                    setResult(RESULT_OK);
                    finish();
                    insertMatchAuditLog("leave_scoring_sync_success_change_scorer");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }



    /**
     * Polls location every 5 seconds. The builder gets a 1000 timeout.
     */
    public final void startLocationUpdates() {
        // Create the location request to start receiving updates
        LocationRequest mLocationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5000).setFastestInterval(5000);

        startLocationUpdates(new LocationRequestBuilder().setLocationRequest(mLocationRequest)
                .setTimeout(1000).build());
    }



    public void openMatchSettings(String from) {
        Intent iConfigure = new Intent(this, MatchSettingsActivityKt.class);
        iConfigure.putExtra("match_id", currentMatch.getPkMatchId());
        iConfigure.putExtra("match_overs", Integer.valueOf(currentMatch.getOvers()));
        // The match string includes a trailing space, so only "run_type_WIDE " selects the wide
        // settings. Any other value is treated as no-ball, with request code 26.
        iConfigure.putExtra("extra_setting_type", from.equalsIgnoreCase("run_type_WIDE ") ? "SETTING_WD" : "SETTING_NB");
        iConfigure.putExtra("match_type", currentMatch.getMatchType());
        int requestCode = from.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;
        startActivityForResult(iConfigure, requestCode);
        AppUtils.applyActivityTransition(this, true);
        // Remembers which settings screen is pending. The value always matches the request code
        // passed to startActivityForResult.
        pendingRequestCode = from.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;

    }



    /**
     * Undoes the last ball for the current mode: regular innings use ballStatistics, super overs
     * use superOverBall. With neither ball present, only a toast is shown. Power play is refreshed
     * in every case.
     */
    public final void undoLastBall() {

        if (ballStatistics != null && currentMatch.getIsSuperOver() == 0) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);
            Logger.debug("BEFORE UNDO BALL " + currentBall);
            Logger.debug("BEFORE UNDO OVER " + currentOver);
            scoringRuleData = undoManager.getDataFromUndoTransaction(ballStatistics.getBall(), scoringRuleData);

            // When the undone ball was a counted ball and the previous bowler is known, strike and
            // the bowler are reverted. The prior state is first saved into undoRuleData.
            // undoRuleData must be non-null here.
            if (scoringRuleData.prevBowler != null && scoringRuleData.currentBall != null && scoringRuleData.currentBall.getIsCountBall() == 1) {
                Logger.debug("scoringRuleData.prevBowler " + scoringRuleData.prevBowler.getName());
                //swap strike
                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }
                undoRuleData.previousBowler = scoringRuleData.prevBowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;

                // Restores the previous bowler and clears prevBowler, so a second undo does not
                // swap again.
                scoringRuleData.bowler = undoRuleData.previousBowler;
                scoringRuleData.prevBowler = null;

            }
            NorviRex.getInstance().localStore.refreshAfterUndo();

            updateScoringState();
            ballStatistics = scoringRuleData.currentBall;

            restoreBallAndOverFromUndo();

            updatePlayerHighlights();

            tvRunStatics.setText(battingMatchScore.getTotalRun() + "/" + battingMatchScore.getTotalWicket());

            updateOverStatics();
            updateScoreSummaryTexts();

            //remove last ball text from list if user undo last ball.
            if (ballTypeTexts.size() > 0) {
                ballTypeTexts.remove(ballTypeTexts.size() - 1);
            }
            // If the ball needs updating, the rule is cleared before the texts are rebuilt.
            // Otherwise an existing rule is rebuilt and cleared only when no update is needed.
            if (shouldUpdateBall()) {
                scoringRule = null;
                buildBallTypeTexts();
            }
            if (scoringRule != null) {
                buildBallTypeTexts();
                if (!shouldUpdateBall()) {
                    scoringRule = null;
                }
            }


            updateOverStatics();

            Logger.debug("AFTER UNDO BALL " + currentBall);
            Logger.debug("AFTER UNDO OVER " + currentOver);

            // Auto ball video is switched off after an undo, and the flag records that the change
            // was made automatically.
            if (switchAutoBallVideo.isChecked()) {
                switchAutoBallVideo.setChecked(false);
                autoBallVideoDisabled = true;
            }
            tvVideoStartIn.setText("");
            layTimer.setVisibility(View.GONE);
        } else if (superOverBall != null && currentMatch.getIsSuperOver() == 1) {

            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);
            Logger.debug("BEFORE UNDO BALL " + currentBall);
            Logger.debug("BEFORE UNDO OVER " + currentOver);
            scoringRuleData = undoManager.getDataFromUndoTransactionSuperOver(superOverBall.getBall(), scoringRuleData);

            updateScoringState();
            superOverBall = scoringRuleData.currentBallSuperOver;

            restoreBallAndOverFromUndo();

            updatePlayerHighlights();

            // After undoing the only super-over ball, no ball remains, so the display shows 0/0.
            if (superOverBall != null)
                tvRunStatics.setText(NorviRex.getInstance().getLocalStore().getSuperOverTotalRuns(superOverBall) + "/" + NorviRex.getInstance().getLocalStore().getSuperOverTotalWickets(superOverBall));
            else
                tvRunStatics.setText("0/0");

            updateOverStatics();
            updateScoreSummaryTexts();

            //remove last ball text from list if user undo last ball.
            if (ballTypeTexts.size() > 0) {
                ballTypeTexts.remove(ballTypeTexts.size() - 1);
            }
            if (shouldUpdateBall()) {
                scoringRule = null;
                buildBallTypeTexts();
            }
            if (scoringRule != null) {
                buildBallTypeTexts();
                if (!shouldUpdateBall()) {
                    scoringRule = null;
                }
            }


            updateOverStatics();

            Logger.debug("AFTER UNDO BALL " + currentBall);
            Logger.debug("AFTER UNDO OVER " + currentOver);


            if (switchAutoBallVideo.isChecked()) {
                switchAutoBallVideo.setChecked(false);
                autoBallVideoDisabled = true;
            }
            tvVideoStartIn.setText("");
            layTimer.setVisibility(View.GONE);
        } else {
            AppUtils.showToast(this, getString(R.string.undo_mesg), 1, false);
        }
        updatePowerPlay();
    }


    @Override
    public void addNextBatter() {

        // Opens batter selection for the first empty slot, striker before non-striker.
        if (striker == null) {
            openPlayerSelectionOut(layPlayerA);
        } else if (nonStriker == null) {
            openPlayerSelectionOut(layPlayerB);
        }
    }


    /**
     * @return over number
     */
    public final int getCurrentOver() {
        // When currentBall is 0, the previous over has just completed. Example: currentOver 5
        // with ball 0 returns 4.
        int isOverNumber = 0;
        if (currentBall == 0) {
            isOverNumber = currentOver - 1;
        } else {
            isOverNumber = currentOver;
        }
        Logger.debug("Current OVER  " + isOverNumber);
        return isOverNumber;
    }


    public final void changeStrikerAtOverEnd() {
        // In 100-ball matches, ends swap after every 10 legal balls, e.g. at 10 or 20 balls
        // played, and maidens are not updated. Other match types always update maidens and swap.
        // Batting info is saved in every case.
        if (AppUtils.isHundredBallMatch(currentMatch) && battingMatchScore.getBallsPlayed() % 10 == 0) {
            //swap strike after every 10 balls
            if (striker != null) {
                if (striker.getBattingInfo().isStriker()) {
                    striker.getBattingInfo().setNonStriker();
                } else {
                    striker.getBattingInfo().setStriker();
                }
            }
            if (nonStriker != null) {
                if (nonStriker.getBattingInfo().isStriker()) {
                    nonStriker.getBattingInfo().setNonStriker();
                } else {
                    nonStriker.getBattingInfo().setStriker();
                }
            }
        } else if (!AppUtils.isHundredBallMatch(currentMatch)) {
            //update bowler maidens
            updateBowlerMaidens();
            //swap strike at over end
            if (striker != null) {
                if (striker.getBattingInfo().isStriker()) {
                    striker.getBattingInfo().setNonStriker();
                } else {
                    striker.getBattingInfo().setStriker();
                }
            }
            if (nonStriker != null) {
                if (nonStriker.getBattingInfo().isStriker()) {
                    nonStriker.getBattingInfo().setNonStriker();
                } else {
                    nonStriker.getBattingInfo().setStriker();
                }
            }
        }
        saveBatsmenStrikeUpdates();
    }



    /**
     * Sets the match and scores, then acts on toss. Cases 1 and 2 reset and sync, case 3 ends the
     * innings as DLS, and case 4 ends the match. Any other value changes only the stored fields.
     */
    public void updateMatchResult(int toss, Match match, MatchScore matchDetail1, MatchScore matchDetail2, long teamAId, int totalRun) {
        currentMatch = match;
        battingMatchScore = matchDetail1;
        matchScore = matchDetail2;
        switch (toss) {
            case 1:
            case 2:
                resetScoringState();
                refreshScoreText();
                startScoringSync(false, 0, false);
                break;
            case 3:
                resetScoringState();
                refreshScoreText();
                onEndInnings("DLS", 0);
                break;
            case 4:
                // A totalRun of -1 means a tie. Otherwise it is the winning margin, e.g. 1 gives
                // "1 run " and 12 gives "12 runs ".
                if (totalRun == -1) {
                    endMatchWithResult("Tie " + getString(R.string.match_result_end_inning_by_run), "Tie", teamAId);
                } else {
                    String msg = "";
                    if (totalRun > 1) {
                        msg = totalRun + " runs ";
                    } else
                        msg = totalRun + " run ";
                    // A positive revised target adds the revised overs and target to the result
                    // message.
                    if (matchDetail1.getRevisedTarget() > 0) {
                        msg += getString(R.string.match_result_end_inning, matchDetail1.getRevisedOvers(), "" + matchDetail1.getRevisedTarget());
                    } else {
                        msg += getString(R.string.match_result_end_inning_by_run);
                    }
                    endMatchWithResult(msg, "Resulted", teamAId);
                }
                break;
        }
    }


    public int requestCodeStriker;

    public int requestCodeNonStriker;

    public int requestCodeNewBatsman;

    public int requestCodeEditScore;


    public int previousInning;

    public boolean overCompleted;

    public int overCompleteStep;



    public static BallByBallSuperOver superOverBallStatistics = null;


    @Override
    public void onOverDialogClosed() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        // Super-over ball data is dropped only when the match is not already in a
                        // super over.
                        if (currentMatch.getIsSuperOver() == 0) {
                            superOverBallStatistics = null;
                        }
                        MatchScoreCardActivity.callCancelOverTimer(MatchScoreCardActivity.this);
                        break;
                    case R.id.btnCancel:
                        // Choosing No marks the decision pending and resets the scoring state only
                        // when the innings is finished.
                        if (MatchScoreCardActivity.callIsInningsFinished(MatchScoreCardActivity.this)) {
                            MatchScoreCardActivity.setDecidingPending(MatchScoreCardActivity.this, true);
                            MatchScoreCardActivity.callResetScoringState(MatchScoreCardActivity.this);
                        }
                        break;
                }
            }
        };

        if (AppUtils.isSuperFiveMatch(currentMatch)) {
            AppUtils.showAlertDialog(this, getString(R.string.super_five),
                    getString(R.string.is_there_super_five_to_decide_the_result_of_match), "",
                    true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        } else if (AppUtils.isPairCricket(currentMatch)) {
            // In pair cricket, a finished innings leaves the deciding step pending and shows no
            // super-over prompt. If the innings is not finished, nothing happens.
            if (isInningsFinished()) {
                decidingPending = true;
                resetScoringState();
                return;
            }
        } else {
            AppUtils.showAlertDialog(this, getString(R.string.super_over),
                    getString(R.string.is_there_super_over_to_decide_the_result_of_match), "",
                    true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        }
    }


    /**
     * With no stored DLS row, this switches innings, finishes, or ends the match with its result.
     * With a DLS row, it first fetches the revised target from the server and stores it on both
     * match details.
     */
    public final void checkDlsAndFinish(String endReason, boolean finishMatch) {
        MatchDLS matchDLS = NorviRex.getInstance().getLocalStore().getMatchDLS(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());
        if (matchDLS == null) {
            // An empty inning result means the bowling side has not yet completed its innings.
            if (NorviRex.getInstance().localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("")) {
                if (!finishMatch) {
                    switchInnings();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                endMatchWithResult("", endReason, 0L);
            }
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("match_id", currentMatch.getPkMatchId());
        params.addProperty("over_lost", "0");

        Logger.debug("request " + params);

        ApiClient.enqueue("get_dls_score", NorviRex.apiService.getDlsScore(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2(),
                params), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse successResponse) {
                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }

                JsonObject jsonObject = (JsonObject) successResponse.getData();
                if (jsonObject == null) {
                    return;
                }

                Logger.debug("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jObj = new JSONObject(jsonObject.toString());
                    // A missing "target" yields 0, which the scoring path treats as no revised
                    // target.
                    int rTarget = jObj.optInt("target");
                    bowlingMatchScore.setRevisedTarget(rTarget);
                    battingMatchScore.setRevisedTarget(rTarget);
                    NorviRex.getInstance().localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValueForDL());
                    NorviRex.getInstance().localStore.updateWicketRow(bowlingMatchScore.getPkMatchDetId(), bowlingMatchScore.getContentValueForDL());

                    // A fresh DLS row is saved with the current score, carrying over the overs
                    // lost from the stored row.
                    MatchDLS matchScoreDL = new MatchDLS(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(),
                            battingMatchScore.getTotalRun(), battingMatchScore.getTotalWicket(), battingMatchScore.getOversPlayed(), matchDLS.getOverLost());
                    NorviRex.getInstance().localStore.insertRows(MatchDLSTable.tableName, new ContentValues[]{matchScoreDL.getContentValues()});
                    MatchScoreCardActivity.callSetRevisedTarget(MatchScoreCardActivity.this, rTarget);
                    if (NorviRex.getInstance().localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("")) {
                        if (finishMatch) {
                            MatchScoreCardActivity.this.setResult(Activity.RESULT_OK);
                            MatchScoreCardActivity.this.finish();
                        } else {
                            MatchScoreCardActivity.callSwitchInnings(MatchScoreCardActivity.this);
                        }
                    } else {
                        MatchScoreCardActivity.callEndMatchWithResult(MatchScoreCardActivity.this, "", endReason, 0L);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The inning-change flag, the cleared selection and the step counter are set before the dialog
     * opens, so the listener callbacks see the over-complete state.
     */
    public final void showOverCompleteDialog() {
        inningChangePending = true;
        clearBallSelection();
        overCompleted = true;
        overCompleteStep = 1;

        OverCompleteFragment notificationDialogFragment = OverCompleteFragment.newInstance();
        notificationDialogFragment.setCancelable(false);
        int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
        notificationDialogFragment.setStyle(style, theme);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", battingMatchScore);
        args.putParcelable("bowl_match_detail", bowlingMatchScore);
        args.putParcelable("select_bowler", currentBowler);
        args.putParcelable("striker", striker);
        args.putParcelable("non_striker", nonStriker);
        args.putParcelable("extra_ball_statistics", ballStatistics);
        args.putParcelable("match", currentMatch);
        args.putString("extra_match_summary", tvTarget.getText().toString());
        args.putBoolean("is_over_complete", true);
        notificationDialogFragment.setArguments(args);
        notificationDialogFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        // Auto ball video is paused while the dialog is shown. The flag records that this method
        // turned it off.
        if (switchAutoBallVideo.isChecked()) {
            switchAutoBallVideo.setChecked(false);
            autoBallVideoDisabled = true;
        }
        // The ball timer and the over timer are both stopped, so neither fires while the over is
        // being closed.
        handler.removeCallbacks(timerRunnable);
        cancelOverTimer();
    }


    public final void updateMatchOvers() {
        UpdateMatchOversRequest mUpdatePlayerRequest = new UpdateMatchOversRequest(String.valueOf(currentMatch.getPkMatchId()), currentMatch.getOvers(), String.valueOf(currentMatch.getBalls()));
        Logger.debug("request " + mUpdatePlayerRequest.toString());

        Dialog b = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("update_match_over", NorviRex.apiService.updateMatchOvers(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                mUpdatePlayerRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse successResponse) {
                if (err != null) {
                    AppUtils.dismissDialog(b);
                    Logger.debug("err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    return;
                }

                AppUtils.dismissDialog(b);
                JsonObject jsonObject = (JsonObject) successResponse.getData();
                Logger.debug("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jObj = new JSONObject(jsonObject.toString());
                    AppUtils.showToast(MatchScoreCardActivity.this, jObj.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Records one delivery, in the super-over or the normal scoring path, then decides whether the
     * innings ends or a striker must be picked. The order of the first steps matters: queue text,
     * snapshot, persist, process, then refresh the views.
     */
    public final void processBallEvent(BallTypeText ballTypeText) {
        if (currentMatch.getIsSuperOver() == 1) {
            Logger.debug("RULE " + scoringRule + " RUN " + superOverBall.getRun());
            ballTypeTexts.add(ballTypeText);
            gridAdapter.setBalls(ballTypeTexts);
            scoringRuleData.currentBallSuperOver = superOverBall;

            saveUndoSnapshot();

            scoringRuleData.currentBallSuperOver.setPkMatchSuperOverBBID(NorviRex.getInstance().localStore.insertSuperOverBall(scoringRuleData.currentBallSuperOver));
            scoringRuleData = scoringEngine.updateSuperOverScore(scoringRule, scoringRuleData, currentMatch.getOvers());
            superOverBallStatistics = scoringRuleData.currentBallSuperOver;

            updateBallViews(false, false);

            updateScoringState();
            refreshScoreText();

            // A super over allows 3 wickets, so the innings ends at 2 wickets, or at 1 if this
            // ball was retired hurt.
            int MAX_WICKETS = 3;
            int wicketOffset;
            if (scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                wicketOffset = 2;
            } else {
                wicketOffset = 1;
            }
            ScoringSummaryData summaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverBallStatistics);
            if (currentMatch.getInning() == 1) {
                // In the first inning, any counted ball from ball 1 onward resets the scoring
                // state before the wicket or target checks are reached.
                if (Double.parseDouble(superOverBallStatistics.getBall()) >= 1 && superOverBallStatistics.isCountBall() == 1) {
                    resetScoringState();
                } else if (summaryData.getBattingTeamWickets() >= (MAX_WICKETS - wicketOffset) || (superOverBallStatistics.getInning()
                    % 2) == 0 && summaryData.getTotalRun() >
                    summaryData.getTargetRun()) {
                    resetScoringState();
                } else if (!scoringRule.isExtra()) {
                    if (!checkEndOverRequired(currentBall)) {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                } else if (isCaughtOutType()) {
                    insertMatchAuditLog("popup_strike_change_after_out");
                    showStrikerSelectionDialog();
                }
            }

        } else {
            Logger.debug("RULE " + scoringRule + " RUN " + ballStatistics.getRun());
            if (inningEndHandled) {
                // Once the innings end has been handled, further balls must not advance the over
                // count or the bowler's ball tally.
                scoringRule.setUpdateOver(0);
                scoringRule.setCountBallForBowler(0);
            }

            ballTypeTexts.add(ballTypeText);
            gridAdapter.setBalls(ballTypeTexts);
            scoringRuleData.currentBall = ballStatistics;

            // The snapshot is taken before the ball is stored and processed, so an undo restores
            // the state from before this ball.
            saveUndoSnapshot();

            // The ball is written first so that the engine works on a row that already has its
            // stored id.
            scoringRuleData.currentBall.setPkMatchStatId(NorviRex.getInstance().localStore.insertBall(scoringRuleData.currentBall));
            // The engine returns new rule data. currentBall is read back from it because the
            // engine may replace the ball object.
            scoringRuleData = scoringEngine.updateScore(scoringRule, scoringRuleData, currentMatch.getOvers());
            ballStatistics = scoringRuleData.currentBall;

            updateBallViews(false, false);

            updateScoringState();
            refreshScoreText();

            int MAX_WICKETS = NorviRex.getInstance().localStore.getPlayingSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());
            // The wicket limit is the batting squad size for this innings, adjusted for dismissal
            // rules, before the retired-hurt offset is taken away.
            MAX_WICKETS = adjustForDismissal(MAX_WICKETS);
            int wicketOffset;
            // A retired-hurt ball lowers the limit by one more. With a squad of 11, an ordinary
            // out ends the innings at 10 wickets and retired hurt ends it at 9.
            if (scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                wicketOffset = 2;
            } else {
                wicketOffset = 1;
            }

            if (currentMatch.getInning() == 1) {
                int target = bowlingMatchScore.getTotalRun();

                if (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) {
                    // With a revised target stored, runs needed to tie is revisedTarget - 1. For
                    // example, a revised target of 150 gives 149, so the innings ends on 150. A
                    // revised target of 0 means none is set, so the bowling side's total is used.
                    target = battingMatchScore.getRevisedTarget() == 0 ? bowlingMatchScore.getTotalRun() : battingMatchScore.getRevisedTarget() - 1;
                }

                if (AppUtils.isPairCricket(currentMatch) && isInningOver()) {
                    resetScoringState();
                } else if (!AppUtils.isPairCricket(currentMatch)) {
                    if (isInningOver()) {
                        resetScoringState();
                    } else if (battingMatchScore.getTotalWicket() >= MAX_WICKETS - wicketOffset) {
                        resetScoringState();
                    } else if ((!NorviRex.getInstance().localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("") && battingMatchScore.getTotalRun() > target)
                        || battingMatchScore.getTotalWicket() >= MAX_WICKETS - wicketOffset) {
                        // Every branch that ends the first innings runs resetScoringState; later
                        // branches are reached only while the innings continues.
                        resetScoringState();
                    } else if (!scoringRule.isExtra()) {
                        if (!checkEndOverRequired(currentBall)) {
                            if (isCaughtOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                showStrikerSelectionDialog();
                            } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                                showStrikerSelectionDialog();
                            }
                        } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                            showStrikerSelectionDialog();
                        }
                    } else {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                } else {
                    if (!scoringRule.isExtra()) {
                        if (!checkEndOverRequired(currentBall)) {
                            if (isCaughtOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                showStrikerSelectionDialog();
                            } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                                showStrikerSelectionDialog();
                            }
                        } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                            showStrikerSelectionDialog();
                        }
                    } else {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                }
            } else {
                // In the fourth innings, a positive lead for the batting side ends the match, as
                // does the wicket limit.
                if (battingMatchScore.getTotalWicket() >= MAX_WICKETS - wicketOffset || (currentMatch.getCurrentInning() == 4 && battingMatchScore.getLeadBy() > 0)) {
                    resetScoringState();
                } else if (!scoringRule.isExtra()) {
                    if (!checkEndOverRequired(currentBall)) {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                } else {
                    if (isCaughtOutType()) {
                        insertMatchAuditLog("popup_strike_change_after_out");
                        showStrikerSelectionDialog();
                    }
                }
            }
        }
    }


    /**
     * Moves on one delivery. Super-five matches roll the over at ball 5 or at 10 and above. Other
     * matches roll at 6 unless the innings end has been handled.
     */
    public final void advanceBallCount() {
        currentBall++;
        if (AppUtils.isSuperFiveMatch(currentMatch)) {
            // For example, the count goes 4 → 5, then the over advances and the count resets to 0.
            if (currentBall == 5 || currentBall >= 5 * 2) {
                currentOver++;
                currentBall = 0;
            }
        } else {
            if (!inningEndHandled && currentBall >= 6) {
                currentOver++;
                currentBall = 0;
            }

            // A count above 5 (possible once the innings end is handled) or a just-rolled 0 shows
            // the force-end-over control.
            if (currentBall > 5 || currentBall == 0) {
                setForceEndOverVisible(true);
            } else {
                setForceEndOverVisible(false);
            }
        }
    }


    @Override
    public void onMatchEventSelected(String btnName, String returnValue, boolean isSuccess) {
        if (isSuccess) {
            if (AppUtils.isPairCricket(currentMatch) && !AppUtils.isEmptyString(battingMatchScore.getOversPlayed())) {
                // Pair data is saved only on exact pair boundaries. For example, 4.0 overs with 2
                // overs per pair qualifies.
                if (Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair() == 0) {
                    NorviRex.getInstance().localStore.savePairOverData(scoringRuleData);
                }
            }

            // Bowler stats are refreshed only once runs exist and at least one ball has been
            // recorded ("0" and "0.0" are both skipped).
            if (currentBowler != null && battingMatchScore.getTotalRun() != 0 && !battingMatchScore.getOversPlayed().equalsIgnoreCase("0") && !battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0"))
                NorviRex.getInstance().localStore.updateBowlerStats(currentBowler.getBowlingInfo().getFkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentMatch.getCurrentInning());

            // A successful result with an empty button name starts a sync and returns. It syncs
            // when online and otherwise shows the no-internet message.
            if (AppUtils.isEmptyString(btnName)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startScoringSync(true, currentInning, false);
                } else {
                    showNoInternetMessage();
                }
                return;
            }
        }

        if (btnName.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            // Live score editing is offered only when enabled, and not for super-five or
            // pair-cricket matches.
            if (isLiveMatchEditScore == 1 && !AppUtils.isSuperFiveMatch(currentMatch)
                && !AppUtils.isPairCricket(currentMatch)) {
                showEditScorecardDialog(btnName);
            } else {
                shareScoreOnWhatsApp(btnName);
            }
        } else if (btnName.equalsIgnoreCase(getString(R.string.change_scorer))) {
            showChangeScorerDialog(btnName, getString(R.string.on_back_pressed));
        } else if (btnName.equalsIgnoreCase(getString(R.string.facing_problem))) {
            shareScoreOnWhatsApp(btnName);
        } else if (btnName.equalsIgnoreCase(getString(R.string.testing))) {
            confirmDeleteMatch(btnName, returnValue, isSuccess);
        } else {
            setMatchPause(btnName, returnValue, isSuccess);
        }
        // Every button path that falls through to here is written to the audit log under its name.
        insertMatchAuditLog("set_match_event_of_" + btnName);
    }

    public static int initialValue = 1;

    public static int syncInterval;

    public boolean isLoading;

    public boolean isRefreshing;


    public int initialBalls;

    public int maxWickets2;

    public int maxOvers2;

    public int requestCodeNote;

    public int requestCodeOver;

    public int maxBalls;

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


    public final void applySelectionResult(Intent data, boolean isNetworkAvailable, boolean isOverCompleteRefresh) {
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
                    showEditScorecardDialog(pendingAction);
                } else {
                    shareScoreOnWhatsApp(pendingAction);
                }
            } else if (pendingAction.equalsIgnoreCase(getString(R.string.change_scorer))) {
                showChangeScorerDialog(pendingAction, getString(R.string.on_back_pressed));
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
                battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());
                // The inning check repeats the outer condition. Any pending wickets lost mark the
                // batting side all out before the innings end is saved.
                if (currentMatch.getInning() == 1 && wicketsLost > 0) {
                    battingMatchScore.setIsAllOut(1);
                }

                NorviRex.getInstance();
                // The local record is written before any network attempt, so the innings end
                // survives offline.
                NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());

                if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchScore.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchScore.getFkTeamId());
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
                if (currentMatch.getCurrentInning() == 3 && battingMatchScore.getTrailBy() > 0) {//Trail By Runs
                    NorviRex.getInstance();
                    int battingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                    NorviRex.getInstance();
                    int bowlingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());

                    int diff = battingTeamTotalRuns - bowlingTeamTotalRuns;
                    String resultText;
                    String result;
                    if (diff == 0) {
                        resultText = "Drawn";
                        result = "Drawn";
                        // A draw leaves no result match-detail id, so zero is passed on.
                        lastPartnershipId = 0;
                    } else {
                        lastPartnershipId = bowlingMatchScore.getPkMatchDetId();
                        // Singular "run" only when the difference is 1. It is also used for
                        // negative values, which this branch does not clamp.
                        if (diff > 1) {
                            resultText = "an innings and " + diff + " runs";
                        } else {
                            resultText = "an innings and " + diff + " run";
                        }
                        result = "Resulted";

                    }
                    showEndMatchDialog(resultText, result);
                } else {
                    battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());

                    // Defaults to 1 when the result intent lacks the extra. The "declared" option
                    // and the fallback branch both store this value, so only "forfeited" ignores
                    // it.
                    int declareResult = data.getIntExtra("end_or_declare_result", 1);

                    if (inningsEndOption.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                        battingMatchScore.setIsDeclare(declareResult);
                    } else if (inningsEndOption.equalsIgnoreCase(getString(R.string.forieted))) {
                        battingMatchScore.setIsForfeited(1);
                    } else {
                        battingMatchScore.setIsDeclare(declareResult);
                    }

                    NorviRex.getInstance();
                    NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());

                    if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                        progressDialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
                        Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchScore.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchScore.getFkTeamId());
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
                    battingMatchScore.setIsAllOut(1);
                    NorviRex.getInstance();
                    NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
                }

                // innings over and result pending
                if ((currentMatch.getInning() == 1 && currentMatch.getCurrentInning() == 2) || (currentMatch.getInning() == 2 && currentMatch.getCurrentInning() == 4)) {
                    int diff;
                    // A revised target greater than zero replaces the opponent's total. For
                    // example, revised 180 against a total of 150 gives a margin of 180 - batting
                    // total.
                    int targetRuns = bowlingMatchScore.getRevisedTarget();
                    if (currentMatch.getInning() == 1) {
                        if (targetRuns <= 0) {
                            targetRuns = bowlingMatchScore.getTotalRun();
                        }
                        diff = targetRuns - battingMatchScore.getTotalRun();
                        // Margins are clamped at zero so a negative value never reaches the result
                        // text.
                        if (diff < 0) {
                            diff = 0;
                        }
                    } else {
                        NorviRex.getInstance();
                        int battingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int bowlingTeamTotalRuns = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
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
                    lastPartnershipId = bowlingMatchScore.getPkMatchDetId();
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
            bundle.putParcelable("bat_match_detail", battingMatchScore);
            bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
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
                        //write mini-score to the sync request file
                        String miniScore = miniScoreObj.optString("share_message");
                        MatchScoreCardActivity.callDisplayNotice(MatchScoreCardActivity.this, miniScore);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("get_mini_score", NorviRex.apiService.getMiniScorecard(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2(), "" + currentMatch.getPkMatchId()), callback);
    }


    public final void updateNavigationMenu() {
        // The menu item shows only in single-inning matches with the stored impact rule on. It
        // reads the pref saved by loadMatchSettings, so it depends on that call having completed.
        navigationView.getMenu().findItem(R.id.navIntroduceImpactPlayer).setVisible(currentMatch.getInning() == 1
                && SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_PREFS).getBoolean("pref_key_enable_impact_player_rule-" + currentMatch.getPkMatchId(), false));
        navigationView.invalidate();
    }


    public final void updatePartnership(Partnership p) {
        if (p != null) {
            p.setEndDateTime(AppUtils.getCurrentDateTime());
            NorviRex.getInstance();
            // Nothing is done when p is null. Only end-time values are written, keyed by the
            // partnership id.
            NorviRex.localStore.updateRecords(PartnershipTable.tableName, p.getContentValuesEnd(), PartnershipTable.pkPartnershipIDColumn + "=='" + p.getPkPartnershipId() + "'", null);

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
            NorviRex.localStore.updatePlayerRow(currentMatch.getPkMatchId(), currentMatch.getContentValue());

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
                        resumeScoring();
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


    public final void displayNotice(String jsonString) {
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


    public final void initViews() {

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
                        callSetupHelpVideos(MatchScoreCardActivity.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("get_scoring_help_videos", NorviRex.apiService.getScoringHelpVideos(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2()), apiCallback);

    }


    public LinearLayout containerLayout;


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
                // callResetCardSelection, so only one batsman stays chosen at a time.
                MatchScoreCardActivity.setBattingTeamId(MatchScoreCardActivity.this, striker.getPkPlayerId());
                MatchScoreCardActivity.setPendingExtra(MatchScoreCardActivity.this, striker.getName());
                MatchScoreCardActivity.callHighlightSelectedCard(MatchScoreCardActivity.this, batsman1View);
                MatchScoreCardActivity.callResetCardSelection(MatchScoreCardActivity.this, batsman2View);
            }
        });
        batsman2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchScoreCardActivity.setBattingTeamId(MatchScoreCardActivity.this, nonStriker.getPkPlayerId());
                MatchScoreCardActivity.setPendingExtra(MatchScoreCardActivity.this, nonStriker.getName());
                MatchScoreCardActivity.callHighlightSelectedCard(MatchScoreCardActivity.this, batsman2View);
                MatchScoreCardActivity.callResetCardSelection(MatchScoreCardActivity.this, batsman1View);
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
                // A selected batsman id of 0 means no batsman was tapped. The value stored here is
                // a player id, not a list position.
                if (MatchScoreCardActivity.getBattingTeamId(MatchScoreCardActivity.this) == 0) {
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
                    selectBatsmanIntent.putExtra("extra_batsman_name", MatchScoreCardActivity.getPendingExtra(MatchScoreCardActivity.this));
                    selectBatsmanIntent.putExtra("match", currentMatch);
                    selectBatsmanIntent.putExtra("current_inning", currentMatch.getCurrentInning());

                    // Super-over ball data is added only while a super over is running.
                    if (currentMatch.getIsSuperOver() == 1) {
                        selectBatsmanIntent.putExtra("extra_ball_statistics_super_over", superOverBall);
                    }

                    // Request code 5 identifies the replace-batsman result in onActivityResult.
                    startActivityForResult(selectBatsmanIntent, 5);
                    MatchScoreCardActivity.setPendingRequestCode(MatchScoreCardActivity.this, 5);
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
    public final void saveUndoSnapshot() {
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
        invalidateOptionsMenu();
    }

    public int maxRuns;


    /**
     * Runs the action for the tapped drawer item. Every branch falls through to closing the drawer
     * and returning true, so a tap is always consumed and the drawer always closes, even when a
     * branch only shows a warning.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.navCamera) {
            insertMatchAuditLog("menu_camera");
            try {
                // Analytics logging is wrapped in try/catch in every branch, so a tracking failure
                // is only printed and never stops the menu action.
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_camera");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Camera does nothing when activityResultHandler is null. Otherwise the chooser needs
            // a network connection.
            if (activityResultHandler != null) {
                if (AppUtils.isNetworkAvailable(this))
                    activityResultHandler.showVideoChooser();
                else
                    AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }

        } else if (id == R.id.navScoreBoard) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_fullscoreboard");
            } catch (Exception e) {
                e.printStackTrace();
            }

            insertMatchAuditLog("menu_score_board");
            openScoreBoard();

        } else if (id == R.id.navChangeLanguage) {
            AppUtils.toggleGuideLanguage(this);
        } else if (id == R.id.navChangeMaxOvers) {
            NorviRex.getInstance();
            // Max overs can change only when no sync data is pending for the bowling score. An
            // empty string from the store means nothing is pending. Otherwise the message shown
            // depends on whether the match counts balls or overs.
            if (NorviRex.localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("")) {
                // Matches using DL or VJD (either flag equal to 1) block changing max overs.
                if ((currentMatch.getIsDL() != 1 && currentMatch.getIsVJD() != 1)) {
                    insertMatchAuditLog("menu_change_max_over");

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    ChangeMaxOverFragment alertDialogFragment = ChangeMaxOverFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putParcelable("match", currentMatch);
                    args.putParcelable("extra_ball_statistics", ballStatistics);

                    alertDialogFragment.setArguments(args);
                    // Not cancelable, so the dialog closes only through its own buttons and
                    // ChangeMaxOverListener gets the outcome.
                    alertDialogFragment.setCancelable(false);
                    alertDialogFragment.show(fragmentManager, "fragment_alert");
                } else {
                    AppUtils.showToast(this, getString(R.string.max_over_change_dls_vjd_msg), 1, false);
                }
            } else {
                AppUtils.showToast(this, getString(AppUtils.isHundredBallMatch(currentMatch) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg), 1, false);
            }

        } else if (id == R.id.navReplaceBowler) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_replace_bowler");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no current bowler there is nothing to replace, so the normal bowler selection
            // opens instead.
            if (currentBowler == null) {
                openBowlerSelection();
            } else {
                insertMatchAuditLog("menu_replace_bowler");

                NorviRex.getInstance();
                // The store is marked before the picker opens, using the current bowler's match
                // and team ids. changeBowler records that this flow started, for when the result
                // comes back.
                NorviRex.localStore.removeEmptyBowlerRecords(currentBowler.getBowlingInfo().getFkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentMatch.getCurrentInning());
                changeBowler = true;
                Intent bowler = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                bowler.putExtra("select_bowler", "ReplaceBowler");
                bowler.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                bowler.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                // The null check always passes here because this branch runs only when
                // currentBowler is not null.
                bowler.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
                bowler.putExtra("next_over", battingMatchScore.getOversPlayed());
                bowler.putExtra("match_id", bowlingMatchScore.getFkMatchId());
                bowler.putExtra("bat_match_detail", battingMatchScore);
                bowler.putExtra("match", currentMatch);
                bowler.putExtra("current_inning", currentMatch.getCurrentInning());
                startActivityForResult(bowler, 12);
                // pendingRequestCode is set after every startActivityForResult in this method
                // except request codes 29 and 23 (settings and power play). Both values, 12 here,
                // must match what the result handler expects.
                pendingRequestCode = 12;
            }
        } else if (id == R.id.navChangeKeeper) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_keeper");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_change_keeper");
            Intent bowler = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
            bowler.putExtra("select_bowler", "Change Keeper");
            bowler.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            bowler.putExtra("teamId", bowlingMatchScore.getFkTeamId());
            bowler.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
            bowler.putExtra("next_over", battingMatchScore.getOversPlayed());
            bowler.putExtra("match_id", bowlingMatchScore.getFkMatchId());
            bowler.putExtra("bat_match_detail", battingMatchScore);
            bowler.putExtra("match", currentMatch);
            bowler.putExtra("current_inning", currentMatch.getCurrentInning());
            // Request code 8 reuses the same player picker as replace bowler, but with "Change
            // Keeper" as the selection mode.
            startActivityForResult(bowler, 8);
            pendingRequestCode = 8;
        } else if (id == R.id.navReplaceBatsMan) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_replace_batsman");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the scoring rule already holds a batsman on either side, a strike change dialog
            // is shown instead of opening batsman replacement.
            if (scoringRuleData.batsmanA != null || scoringRuleData.batsmanB != null) {
                showStrikeChangeDialog();
            } else {
                insertMatchAuditLog("menu_replace_batsman");
                openPlayerSelectionOut(null);
            }
        } else if (id == R.id.navRetiredHurt) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_retired_hurt");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_retired_hurt");
            // Retired hurt reuses the out flow. The flag must be set before the simulated click so
            // the out handler can tell this case apart from a normal dismissal.
            isRetiredHurt = true;
            btnOut.callOnClick();
        } else if (id == R.id.navTakeMediaOftheMatch) {
            Intent shareMedia = new Intent(MatchScoreCardActivity.this, ShareMediaActivity.class);
            shareMedia.putExtra("FromShare", true);
            shareMedia.putExtra("match_id", bowlingMatchScore.getFkMatchId());
            startActivityForResult(shareMedia, 100);
            pendingRequestCode = 100;
        } else if (id == R.id.navShareScore) {
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_share_score");
                shareScore();
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navEndInnings) {
            // Inning value 1 takes the limited overs end innings dialog. Any other value takes the
            // declare dialog, as the audit tags "one_day" and "test" show.
            if (currentMatch.getInning() == 1) {
                insertMatchAuditLog("menu_end_inning_one_day");

                FragmentManager fragmentManager = getSupportFragmentManager();
                EndInningDialogFragment alertDialogFragment = EndInningDialogFragment.newInstance(getString(R.string.end_innings));

                Bundle args = new Bundle();
                args.putParcelable("bat_match_detail", battingMatchScore);
                args.putParcelable("match", currentMatch);

                alertDialogFragment.setArguments(args);
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(fragmentManager, "fragment_alert");
            } else {
                insertMatchAuditLog("menu_end_inning_test");
                showDeclareInningDialog();
            }
        } else if (id == R.id.navEvent) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_interval");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_match_event");
                showScoringFragment(false);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navEndMatch) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_end_match");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_end_match");
            showEndMatchDialog();
        } else if (id == R.id.navPenaltyRuns) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_penalty_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");
            // Penalty runs are ignored during a super over: no screen opens and no message is
            // shown, but the audit entry above is still written.
            if (currentMatch.getIsSuperOver() == 0) {
                Intent intentPenaltyRun = new Intent(MatchScoreCardActivity.this, PenaltyRunActivityKt.class);
                intentPenaltyRun.putExtra("bat_match_detail", battingMatchScore);
                intentPenaltyRun.putExtra("bowl_match_detail", bowlingMatchScore);
                intentPenaltyRun.putExtra("match", currentMatch);
                // Penalty and bonus share one screen and request code 21. This extra is the only
                // thing that tells them apart.
                intentPenaltyRun.putExtra("extra_is_bonus", false);
                startActivityForResult(intentPenaltyRun, 21);
                pendingRequestCode = 21;
            }
        } else if (id == R.id.navBonusRuns) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_bonus_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Bonus and negative runs log the same "menu_penalty_run" audit tag as penalty runs.
            insertMatchAuditLog("menu_penalty_run");
            Intent intentPenaltyRun = new Intent(MatchScoreCardActivity.this, PenaltyRunActivityKt.class);
            intentPenaltyRun.putExtra("bat_match_detail", battingMatchScore);
            intentPenaltyRun.putExtra("bowl_match_detail", bowlingMatchScore);
            intentPenaltyRun.putExtra("match", currentMatch);
            intentPenaltyRun.putExtra("extra_is_bonus", true);
            startActivityForResult(intentPenaltyRun, 21);
            pendingRequestCode = 21;
        } else if (id == R.id.navNegativeRuns) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_negative_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");

            Intent intentPenaltyRun = new Intent(MatchScoreCardActivity.this, NegativeRunActivityKt.class);
            intentPenaltyRun.putExtra("bat_match_detail", battingMatchScore);
            intentPenaltyRun.putExtra("bowl_match_detail", bowlingMatchScore);
            intentPenaltyRun.putExtra("match", currentMatch);
            startActivityForResult(intentPenaltyRun, 27);
            pendingRequestCode = 27;
        } else if (id == R.id.navShareApp) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_share_app");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShareBottomSheetFragment bottomSheetDialogFragment = ShareBottomSheetFragment.newInstance(null);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "text/plain");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", getString(R.string.share_app_text));
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "App share");
            args.putString("extra_share_content_name", getString(R.string.app_name));

            bottomSheetDialogFragment.setArguments(args);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        } else if (id == R.id.navHelp) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_help");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clears the stored "help shown" flag before showing help, so the help runs again as
            // if it had never been seen.
            SharedPrefs.getInstance(this, PrefKeys.prefName).putBoolean(PrefKeys.helpShown, false);
            showHelp();

        } else if (id == R.id.navSettings) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_settings");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent i = new Intent(MatchScoreCardActivity.this, MatchSettingsActivityKt.class);
            i.putExtra("match_id", currentMatch.getPkMatchId());
            // match_overs is sent boxed from the overs value here. The power play branch parses
            // the same getter with Integer.parseInt, so the overs value must be numeric text, or
            // that branch throws NumberFormatException.
            i.putExtra("match_overs", Integer.valueOf(currentMatch.getOvers()));
            i.putExtra("match_type", currentMatch.getMatchType());
            startActivityForResult(i, 29);
            AppUtils.applyActivityTransition(this, true);
        } else if (id == R.id.navOfficials) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_officials");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_match_officials");
                Intent matchOfficialSelectionIntent = new Intent(this, MatchOfficialSelectionActivity.class);
                matchOfficialSelectionIntent.putExtra("match_id", currentMatch.getPkMatchId());
                matchOfficialSelectionIntent.putExtra("extra_ground_id", currentMatch.getFkGroundId());
                startActivity(matchOfficialSelectionIntent);
                AppUtils.applyActivityTransition(this, true);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navMatchNotes) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_notes");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_match_note");

            FragmentManager fragmentManager = getSupportFragmentManager();
            MatchNotesDialogFragment alertDialogFragment = MatchNotesDialogFragment.newInstance(getString(R.string.add_scorer_notes));

            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", battingMatchScore);
            args.putParcelable("bowl_match_detail", bowlingMatchScore);
            args.putParcelable("match", currentMatch);

            alertDialogFragment.setArguments(args);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.show(fragmentManager, "fragment_alert");
        } else if (id == R.id.navDLMethod) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_DLS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_dls_method");
            FragmentManager fragmentManager = getSupportFragmentManager();
            DLMethodDialogFragment alertDialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));

            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", battingMatchScore);
            args.putParcelable("bowl_match_detail", bowlingMatchScore);
            args.putParcelable("match", currentMatch);
            args.putParcelable("team_A", teamA);
            args.putParcelable("team_B", teamB);

            alertDialogFragment.setArguments(args);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.show(fragmentManager, "fragment_alert");
        } else if (id == R.id.navModifySquad) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_squad");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_change_squad");
                Intent intentTeamA = new Intent(MatchScoreCardActivity.this, MatchTeamActivity.class);
                intentTeamA.putExtra("matchId", currentMatch.getPkMatchId());
                intentTeamA.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
                intentTeamA.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                // team_A and team_B carry the batting and bowling team ids here. This is not the
                // match's A and B order that the edit score branch uses.
                intentTeamA.putExtra("team_A", battingMatchScore.getFkTeamId());
                intentTeamA.putExtra("team_B", bowlingMatchScore.getFkTeamId());
                intentTeamA.putExtra("change_playing_squad", true);
                intentTeamA.putExtra("extra_match_innings", battingMatchScore.getInning());
                startActivityForResult(intentTeamA, 24);
                pendingRequestCode = 24;
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navIntroduceImpactPlayer) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_introduce-impact_player");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                // impactPlayerFlag is set before the squad screen opens, so the request code 28
                // result can be read as an impact player change rather than a plain squad change.
                impactPlayerFlag = 1;
                insertMatchAuditLog("menu_introduce_impact_player");
                Intent intentTeamA = new Intent(MatchScoreCardActivity.this, MatchTeamActivity.class);
                intentTeamA.putExtra("matchId", currentMatch.getPkMatchId());
                intentTeamA.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
                intentTeamA.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                intentTeamA.putExtra("team_A", battingMatchScore.getFkTeamId());
                intentTeamA.putExtra("team_B", bowlingMatchScore.getFkTeamId());
                intentTeamA.putExtra("extra_introduce_impact_player", true);
                intentTeamA.putExtra("change_playing_squad", true);

                // Player ids fall back to 0 when no bowler or batsman is set yet.
                intentTeamA.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
                intentTeamA.putExtra("striker", (striker != null) ? striker.getPkPlayerId() : 0);
                intentTeamA.putExtra("non_striker", (nonStriker != null) ? nonStriker.getPkPlayerId() : 0);
                intentTeamA.putExtra("extra_match_innings", battingMatchScore.getInning());
                startActivityForResult(intentTeamA, 28);
                pendingRequestCode = 28;
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navDroppedCatch) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_drop_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentMatch.getIsSuperOver() == 1) {
                // Drop catch is allowed only when the last super over ball has no extra type or
                // extra type 5, and its dismissal type is 0, 6 or 18, or is 3 or 17 on a ball
                // whose extra type is not 1. Since && binds tighter than ||, "3 && not 1" and "17
                // && not 1" are each one alternative. Any other ball, or no recorded ball, shows
                // the warning instead.
                if (superOverBall != null && (superOverBall.getFkExtraTypeId() == 0 || superOverBall.getFkExtraTypeId() == 5)
                        && (superOverBall.getFkDismissTypeID() == 0 || superOverBall.getFkDismissTypeID() == 3 && superOverBall.getFkExtraTypeId() != 1 || superOverBall.getFkDismissTypeID() == 6 || (superOverBall.getFkDismissTypeID() == 17 && superOverBall.getFkExtraTypeId() != 1)
                        || superOverBall.getFkDismissTypeID() == 18)) {
                    showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                // Same drop catch rule as the super over branch, checked against the last regular
                // ball. A null ballStatistics (no ball scored yet) always ends in the warning.
                if (ballStatistics != null && (ballStatistics.getFkExtraTypeId() == 0 || ballStatistics.getFkExtraTypeId() == 5)
                        && (ballStatistics.getFkDismissTypeID() == 0 || ((ballStatistics.getFkDismissTypeID() == 3) && (ballStatistics.getFkExtraTypeId() != 1)) || ballStatistics.getFkDismissTypeID() == 6 || ((ballStatistics.getFkDismissTypeID() == 17) && (ballStatistics.getFkExtraTypeId() != 1))
                        || ballStatistics.getFkDismissTypeID() == 18)) {
                    showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (id == R.id.navRunsSavedMissed) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_save_miss_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentMatch.getIsSuperOver() == 1) {
                // Runs saved or missed is offered only when the last super over ball's dismissal
                // type is one of 0, 2, 4, 6, 11, 16, 18 or 19. Unlike drop catch, the extra type
                // is not checked here.
                if (superOverBall != null && (superOverBall.getFkDismissTypeID() == 0 || superOverBall.getFkDismissTypeID() == 2 || superOverBall.getFkDismissTypeID() == 4
                        || superOverBall.getFkDismissTypeID() == 6 || superOverBall.getFkDismissTypeID() == 11 || superOverBall.getFkDismissTypeID() == 16
                        || superOverBall.getFkDismissTypeID() == 18 || superOverBall.getFkDismissTypeID() == 19)) {
                    showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                // Same runs saved or missed rule, checked against the last regular ball. A null
                // ballStatistics ends in the warning.
                if (ballStatistics != null && (ballStatistics.getFkDismissTypeID() == 0 || ballStatistics.getFkDismissTypeID() == 2 || ballStatistics.getFkDismissTypeID() == 4
                        || ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 11 || ballStatistics.getFkDismissTypeID() == 16 || ballStatistics.getFkDismissTypeID() == 18 || ballStatistics.getFkDismissTypeID() == 19)) {
                    showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (id == R.id.navBrilliantCatch) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_brilliant_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentMatch.getIsSuperOver() == 1) {
                // A brilliant catch needs a last ball whose dismissal type is 2, 4, 10, 16 or 19.
                // This list overlaps the runs saved or missed list in 2, 4, 16 and 19 but not in
                // 10.
                if (superOverBall != null && (superOverBall.getFkDismissTypeID() == 2 || superOverBall.getFkDismissTypeID() == 4 || superOverBall.getFkDismissTypeID() == 10
                        || superOverBall.getFkDismissTypeID() == 16 || superOverBall.getFkDismissTypeID() == 19)) {
                    // In a super over the flag is set on the ball object and the whole row is
                    // written back by its primary key.
                    superOverBall.setBrilliantCatch(1);
                    NorviRex.getInstance();
                    NorviRex.localStore.updateSuperOverBallRow(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (ballStatistics != null && (ballStatistics.getFkDismissTypeID() == 2 || ballStatistics.getFkDismissTypeID() == 4 || ballStatistics.getFkDismissTypeID() == 10
                        || ballStatistics.getFkDismissTypeID() == 16 || ballStatistics.getFkDismissTypeID() == 19)) {
                    NorviRex.getInstance();
                    // For a regular ball the store is updated by match, team, inning and dismissed
                    // player, not by ball id.
                    NorviRex.localStore.updateBrilliantCatch(ballStatistics.getFkMatchId(), ballStatistics.getFkTeamId(), ballStatistics.getInning(), ballStatistics.getFkDismissPlayerID());
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (id == R.id.navChangeScorer) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_scorer");
            } catch (Exception e) {
                e.printStackTrace();
            }
            showChangeScorerDialog(getString(R.string.change_scorer),
                    getString(R.string.side_menu));
        } else if (id == R.id.navEditScore) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_edit_score");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                // Editing needs at least one scored ball, so a null ballStatistics stops this
                // branch before anything else.
                if (ballStatistics == null) {
                    AppUtils.showToast(this, getString(R.string.start_scoring_first), 3, true);
                } else {
                    insertMatchAuditLog("menu_edit_live_score");
                    Intent editScore = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                    editScore.putExtra("match_id", currentMatch.getPkMatchId());
                    editScore.putExtra("match_inning", currentMatch.getInning());
                    editScore.putExtra("extra_is_live", true);
                    // The current target text on screen is passed along as the match result.
                    editScore.putExtra("extra_match_result", tvTarget.getText().toString());
                    editScore.putExtra("team_A", currentMatch.getTeamAName());
                    editScore.putExtra("team_B", currentMatch.getTeamBName());
                    editScore.putExtra("teamId_A", currentMatch.getFkATeamID());
                    editScore.putExtra("teamId_B", currentMatch.getFkBTeamID());
                    editScore.putExtra("current_inning", currentMatch.getCurrentInning());
                    // Live editing from this menu always opens in regular mode, never for super
                    // over balls.
                    editScore.putExtra("extra_is_super_over", 0);
                    startActivityForResult(editScore, 20);
                    pendingRequestCode = 20;
                }
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navPowerPlay) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_power_play");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_power_play");
                Intent powerplayIntent = new Intent(this, PowerPlaySelectionActivity.class);
                powerplayIntent.putExtra("match_id", currentMatch.getPkMatchId());
                powerplayIntent.putExtra("teamId", battingMatchScore.getFkTeamId());
                powerplayIntent.putExtra("current_inning", currentMatch.getCurrentInning());
                powerplayIntent.putExtra("match_overs", Integer.parseInt(currentMatch.getOvers()));
                startActivityForResult(powerplayIntent, 23);
                AppUtils.applyActivityTransition(this, true);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navForceEndOver) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_force_end_over");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener reacts only to the action button. Cancel or any other view just
            // dismisses the dialog with no effect.
            View.OnClickListener dialogButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        // Confirming force end over calls callCompleteOver with this activity.
                        callCompleteOver(MatchScoreCardActivity.this);
                    }
                }
            };

            AppUtils.showAlertDialog(MatchScoreCardActivity.this,
                    getString(R.string.title_fore_end_over),
                    getString(R.string.alert_msg_confirmed_force_end_over),
                    "",
                    true,
                    3,
                    getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    dialogButtonListener,
                    false);
        } else if (id == R.id.navAddAnotherBall) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_add_another_ball");
            } catch (Exception e) {
                e.printStackTrace();
            }
            View.OnClickListener dialogButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        // Confirming add another ball calls callHideEndOverButtons with this
                        // activity.
                        callHideEndOverButtons(MatchScoreCardActivity.this);
                    }
                }
            };
            AppUtils.showAlertDialog(MatchScoreCardActivity.this,
                    getString(R.string.title_add_another_ball),
                    getString(R.string.alert_msg_confirmed_add_another_ball),
                    "",
                    true,
                    3,
                    getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    dialogButtonListener,
                    false);
        }
        // Closes the drawer for every item, including unknown ids and branches that only showed a
        // message.
        drawer.closeDrawer(navigationView);
        return true;
    }



    @Override
    public void subscribeMatchTopics(int fkTeamId, int fkPlayerId) {

        refreshState();

        // The score record is labelled with whichever side owns fkTeamId, either the batting score
        // or the bowling score.
        String scoringFor = AppUtils.getTeamName(currentMatch, battingMatchScore.getFkTeamId() == fkTeamId ? battingMatchScore : bowlingMatchScore);
        NorviRex.getInstance();
        // The record is stored before either team's totals change, so it captures the state from
        // before this update.
        NorviRex.localStore.insertScoreRecord(currentMatch, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, fkPlayerId, fkTeamId, scoringFor, "");

        // An id matching neither team detail still leaves the inserted record, and the state
        // refresh below still runs.
        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == fkTeamId) {

            scoringRuleData.battingTeamMatchDetail.updateTotalRun(fkPlayerId, currentMatch.getInning());
            NorviRex.getInstance();
            NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());

        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == fkTeamId) {

            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(fkPlayerId, currentMatch.getInning());

            // In the second innings, runs added to the bowling-side record shift the batting
            // side's lead or trail by the same amount. Example: lead 10 and 15 runs gives runDiff
            // -5, so trail becomes 5 and lead 0.
            if (currentMatch.getInning() == 2) {
                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                    int runDiff = scoringRuleData.battingTeamMatchDetail.getLeadBy() - fkPlayerId;
                    if (runDiff >= 0) {
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(runDiff);
                    } else {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(runDiff));
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                    }
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                    // With neither a lead nor a trail (scores level), the added runs become the
                    // whole trail.
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(fkPlayerId);
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + fkPlayerId);
                }
                // The batting-side row is written back only here, because only the second-innings
                // branch changes its lead and trail.
                NorviRex.getInstance();
                NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
            }
            NorviRex.getInstance();
            NorviRex.localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
        }

        // Totals must be persisted before the static fields are reloaded from scoringRuleData, so
        // the display reads the updated values.
        updateScoringState();

        refreshScoreText();

        // The reset runs only after the refresh, so the final score of the innings is shown before
        // the state is cleared.
        if (isInningsFinished()) {
            resetScoringState();
        }
    }


    //hide end over buttons and handle the inning end only once
    public final void hideEndOverButtons() {
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);
        // The flag makes handleInningEnd run at most once per activity instance, however often the
        // buttons are hidden. Nothing shown here resets it.
        if (!inningEndHandled) {
            inningEndHandled = true;
            showEndInningDialog();
        }
    }


    //update data from ScoreRuleData class and refresh display
    public final void updateScoringState() {
        // Each static field is reloaded from the matching scoringRuleData member, so both sides
        // name the same objects.
        ballsCounter = scoringRuleData.battingTeamMatchDetail.getTotalWicket();
        ballsInInning = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        currentExtras = scoringRuleData.battingTeamMatchDetail.getTotalExtra();

        striker = scoringRuleData.batsmanA;
        nonStriker = scoringRuleData.batsmanB;
        currentBowler = scoringRuleData.bowler;

        battingMatchScore = scoringRuleData.battingTeamMatchDetail;
        bowlingMatchScore = scoringRuleData.bowlingTeamMatchDetail;

        currentMatch = scoringRuleData.match;
        currentPartnership = scoringRuleData.partnership;

        //Undo Purpose
        undoRuleData.bowler = currentBowler;
        undoRuleData.playerA = striker;
        undoRuleData.playerB = nonStriker;
        undoRuleData.battingTeamMatchDetail = battingMatchScore;
        undoRuleData.bowlingTeamMatchDetail = bowlingMatchScore;
        undoRuleData.match = currentMatch;

        // The hook runs last so it sees the fully reloaded state.
        onScoringStateUpdated();
    }


    public void openChangeKeeperScreen() {
        try {
            AnalyticsTracker.getInstance(this).logEvent("popup_bye_change_keeper");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        insertMatchAuditLog("popup_bye_change_keeper");
        Intent i = new Intent(this, TeamPlayerActivity.class);
        i.putExtra("select_bowler", "Change Keeper");
        i.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
        i.putExtra("teamId", bowlingMatchScore.getFkTeamId());
        // 0 is sent when no bowler is set yet.
        i.putExtra("bowler_id", currentBowler != null ? currentBowler.getPkPlayerId() : 0);
        /*Calculate over for change the Keeper*/
        i.putExtra("next_over", battingMatchScore.getOversPlayed());
        i.putExtra("match_id", bowlingMatchScore.getFkMatchId());
        i.putExtra("bat_match_detail", battingMatchScore);
        i.putExtra("match", currentMatch);
        i.putExtra("current_inning", currentMatch.getCurrentInning());
        // The request code 8 is stored so the result handler can tell which screen is returning.
        startActivityForResult(i, 8);
        pendingRequestCode = 8;
    }


    public final void setAddAnotherBallVisible(boolean addAnotherBallVisible) {
        // The menu item is toggled only when fiveOrSevenBall is 1; for any other value the call
        // does nothing.
        if (fiveOrSevenBall == 1) {
            navigationView.getMenu().findItem(R.id.navAddAnotherBall).setVisible(addAnotherBallVisible);
            navigationView.invalidate();
        }
    }


    //keep a snapshot of the current scoring state for undo
    public final void updateUndoSnapshot() {
        // In the first innings after the first over, the snapshot is always refreshed. Otherwise
        // it is refreshed only once per pending bowler change, which clears isBowlerPending.
        if (selectedInning == 1 && currentOver > 1) {
            // previousBowler must be taken before bowler is overwritten, or the earlier bowler is
            // lost.
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;
        } else {
            if (currentOver >= 1 && isBowlerPending) {
                isBowlerPending = false;
                undoRuleData.previousBowler = undoRuleData.bowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;
            } else {
                // With no bowler change to record, undo keeps no previous bowler.
                undoRuleData.previousBowler = null;
            }
        }
    }


    public final void sendScoringSupportRequest(String reason, String additionalcomment) {

        JsonObject request = new JsonObject();

        // Only the exact scoring-mistake text, ignoring case, is sent as SCORING_MISTAKE. Any
        // other reason is sent as FACING_A_PROBLEM.
        if (reason.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            request.addProperty("event", "SCORING_MISTAKE");
        } else {
            request.addProperty("event", "FACING_A_PROBLEM");
        }
        request.addProperty("text", additionalcomment);

        Logger.log("request " + request.toString());

        ApiCallback responseCallback = new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On an error response the callback only logs it and returns.
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    return;
                }

                try {
                    JSONObject data = new JSONObject(baseResponse.getData().toString());
                    Logger.log("Live match support " + data);
                } catch (JSONException e) {
                    // A response body that cannot be parsed as JSON is rethrown unchecked from the
                    // callback.
                    throw new RuntimeException(e);
                }
            }
        };
        ApiClient.enqueue("set_start_inning", NorviRex.apiService.sendLiveMatchSupport(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), responseCallback);
    }



    public static int fiveSevenBall;

    public static int matchSyncBallUnused;

    public static int isBallVideoEnable = 0;

    public static boolean isScoringBlocked = false;

    public String logTag;

    public int requestCodeWagonWheel;

    public int requestCodeOut;

    public int requestCodeInning;

    public int requestCodeEdit;

    public int selectedPosition;

    public String selectedInningText;


    /* Handles the run, extra and out buttons of the scoring pad */
    public void btnRunClick(View v) {
        // While the streaming sign help is showing, the first tap only dismisses it and records
        // the preference so it is not shown again; no ball is scored on that tap.
        if (laySigns.getVisibility() == View.VISIBLE) {
            laySigns.setVisibility(View.GONE);
            SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).putBoolean("pref_streaming_sign_help", true);

            // The video recording help is chained after the sign help only when the video switch
            // is visible.
            if (layVideoSwitch.getVisibility() == View.VISIBLE) {
                showRecordVideoHelp();
            }

            return;
        } else if ((SystemClock.elapsedRealtime() - lastClickElapsed) < 1000) {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.wrong_click), 3, false);
            return;
        } else {
            lastClickElapsed = SystemClock.elapsedRealtime();
        }


        // Missing batters are chosen before the bowler, and scoring waits until both are set.
        if (needsNewBatsmen()) {
            openPlayerSelectionOut(null);
        } else if (currentBowler == null) {
            openBowlerSelection();
        } else {
            Logger.debug("RUN CLICK BALL " + selectedInning);
            Logger.debug("RUN CLICK OVER " + currentOver);

            if (currentBowler == null && striker == null && nonStriker == null) {
                if (progressDialog != null) {
                    AppUtils.dismissDialog(progressDialog);
                }


                updatePartnership(scoringRuleData.partnership);
                startScoringSync(false, currentInning, false);

                Intent intent = new Intent(this, StartInningsActivity.class);
                intent.putExtra("match", currentMatch);
                intent.putExtra("bat_match_detail", battingMatchScore);
                intent.putExtra("bowl_match_detail", bowlingMatchScore);
                intent.putExtra("team_A", teamA);
                intent.putExtra("team_B", teamB);
                intent.putExtra("FromStartMatch", true);
                intent.putExtra("extra_change_inning", true);
                intent.putExtra("match_sync_ball", matchSyncBallUnused);
                intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                intent.putExtra("extra_five_seven_ball", fiveSevenBall);
                intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
                intent.putExtra("extra_is_ball_video_enable", isBallVideoEnable);
                intent.putExtra("extra_is_live_streaming", isLiveStreaming);

                // After the first inning the scoring screen waits for request code 22 from
                // StartInningsActivity. In any later inning it is replaced and finishes.
                if (currentMatch.getInning() == 1) {
                    intent.putExtra("extra_change_inning_from_scoring", true);
                    startActivityForResult(intent, 22);
                    pendingRequestCode = 22;
                } else {
                    startActivity(intent);
                    finish();
                }

                // Automatic ball video is switched off while the inning changes, and
                // autoBallVideoDisabled records that it was on so it can be told apart from a user
                // choice.
                if (switchAutoBallVideo.isChecked()) {
                    switchAutoBallVideo.setChecked(false);
                    autoBallVideoDisabled = true;
                }

                return;
            }

            // While scoring is blocked, taps are swallowed silently after the checks above.
            if (isScoringBlocked) return;

            // Scoring goes on if the innings is not finished, or if its end has already been
            // handled, for example after the maximum overs were changed.
            if (!isInningsFinished() || (isInningOver() && inningEndHandled)) {


                if (striker != null && nonStriker != null) {


                    // Check whether the over has to be completed before this ball is scored
                    if (ballTypeTexts.size() > 0 && scoringRule != null && !scoringRule.isExtra() &&
                            ballStatistics != null && ballStatistics.getIsCountBall() == 1 && !ballStatistics.getBallType().equalsIgnoreCase("dot_ball")) {

                        // The split index [1] is reached only after contains(".") is true, so it
                        // cannot go out of range for values like "3.".
                        if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0") ||
                                battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")) {

                            // Once the inning end has been handled, only the end over/inning
                            // button triggers the over check again.
                            if (!inningEndHandled || v.getId() == R.id.btnEndOverInning) {
                                if (checkEndOverRequired(selectedInning - 1)) {
                                    return;
                                }
                            }
                        }

                    } else if (ballTypeTexts.size() > 0 && scoringRule == null && ballStatistics != null && ballStatistics.getIsCountBall() == 1 && !ballStatistics.getBallType().equalsIgnoreCase("dot_ball")) {
                        if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0") ||
                                battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")) {

                            if (!inningEndHandled || v.getId() == R.id.btnEndOverInning) {
                                if (checkEndOverRequired(selectedInning - 1)) {
                                    return;
                                }
                            }
                        }
                    }

                    int runCase = -1;
                    // The last ball is kept as the previous ball before scoring, so undo can
                    // restore it. When no ball exists yet, it is cleared to null rather than
                    // keeping a value from an earlier tap.
                    lastBallStatistics = null;
                    if (ballStatistics != null) {
                        lastBallStatistics = ballStatistics;
                    }
                    previousSuperOverBall = null;
                    if (superOverBall != null) {
                        previousSuperOverBall = superOverBall;
                    }
                    // The bowler for undo is filled only once, so a bowler already saved for undo
                    // is not overwritten.
                    if (undoRuleData.bowler == null) {
                        undoRuleData.bowler = currentBowler;
                    }
                    decidingPending = false;

                    // Super overs track their balls separately. lastBallCode is cleared once it
                    // matches the latest recorded ball in the active mode.
                    if (currentMatch.getIsSuperOver() == 1) {
                        if (superOverBall != null && !AppUtils.isEmptyString(lastBallCode)) {
                            if (superOverBall.getBall().equalsIgnoreCase(lastBallCode)) {
                                lastBallCode = "";
                            }
                        }
                    } else {
                        if (ballStatistics != null && !AppUtils.isEmptyString(lastBallCode)) {
                            if (ballStatistics.getBall().equalsIgnoreCase(lastBallCode)) {
                                lastBallCode = "";
                            }
                        }
                    }

                    switch (v.getId()) {
                        case R.id.btnWide:
                            startTime = System.currentTimeMillis();

                            // Extras snapshot the undo state before their dialog opens, so
                            // cancelling the dialog still leaves a snapshot taken.
                            updateUndoSnapshot();
                            DialogFragment dialog =
                                    ExtraRunsBottomSheet.Companion.newInstance("run_type_WIDE ", "", currentMatch, battingMatchScore);
                            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialog.setCancelable(true);
                            dialog.show(getSupportFragmentManager(), "run_type_WIDE ");
                            break;


                        case R.id.btnNoBall:
                            startTime = System.currentTimeMillis();
                            updateUndoSnapshot();
                            DialogFragment nbDialog =
                                    ExtraRunsBottomSheet.Companion.newInstance("run_type_NB", "", currentMatch, battingMatchScore);
                            nbDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            nbDialog.setCancelable(true);
                            nbDialog.show(getSupportFragmentManager(), "run_type_NB");
                            break;


                        case R.id.btnBYE:
                            startTime = System.currentTimeMillis();

                            updateUndoSnapshot();
                            // The bye dialog is given a name taken from the playing squad of the
                            // bowling team. If no squad entry is found, an empty name is passed.
                            PlayingSquad bowlerObj = NorviRex.getInstance().localStore.getActiveSquad(scoringRuleData.match.getPkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId());
                            String bowlerName = "";
                            if (null != bowlerObj) {
                                bowlerName = bowlerObj.getPlayerName();
                            }

                            DialogFragment dialogFragment = ExtraRunsBottomSheet2.Companion.newInstance("run_type_BYE", bowlerName);
                            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialogFragment.setCancelable(true);
                            dialogFragment.show(getSupportFragmentManager(), "run_type_BYE");
                            break;

                        case R.id.btnLB:
                            startTime = System.currentTimeMillis();

                            updateUndoSnapshot();

                            DialogFragment dialogFragmentLB = ExtraRunsBottomSheet2.Companion.newInstance("run_type_LBW", "");
                            dialogFragmentLB.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialogFragmentLB.setCancelable(true);
                            dialogFragmentLB.show(getSupportFragmentManager(), "run_type_LBW");
                            break;

                        case R.id.btnFiveOrSeven:
                            startTime = System.currentTimeMillis();
                            updateUndoSnapshot();
                            DialogFragment batttingEditDialog = FiveOrSevenRunsBottomSheet.Companion.newInstance();
                            batttingEditDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            batttingEditDialog.setCancelable(true);
                            batttingEditDialog.show(getSupportFragmentManager(), "run_type_FIVEORSEVEN");
                            break;

                        // These cases fall through on purpose. Each case sets runCase only if a
                        // higher case has not already set it. For example, tapping six sets
                        // runCase to 6, and every guard below keeps it at 6 down to btnZero, where
                        // shared handling starts.
                        case R.id.laySix:
                        case R.id.btnSix:

                            runCase = 6;
                        case R.id.layFour:
                        case R.id.btnFour:

                            if (runCase == -1) runCase = 4;
                        case R.id.btnThree:

                            if (runCase == -1) runCase = 3;
                        case R.id.btnTwo:

                            if (runCase == -1) runCase = 2;
                        case R.id.btnOne:

                            if (runCase == -1) runCase = 1;
                        case R.id.btnZero:

                            if (runCase == -1) runCase = 0;
                            startTime = System.currentTimeMillis();


                            // The bonus run dialog replaces the wagon wheel for 0 to 3 runs when
                            // bonus runs are enabled for this match. Its break skips the audit log
                            // and wagon wheel below. Fours and sixes never go through it.
                            if (AppUtils.supportsBonusRuns(currentMatch) && runCase != 4 && runCase != 6) {
                                boolean bonusRunePrefCheck = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean("pref_key_enable_bonus_runs-" + currentMatch.getPkMatchId(), false);

                                if (bonusRunePrefCheck) {
                                    RunScoringDialogFragment dialogCutAndSix = RunScoringDialogFragment.companion.newInstance(runCase, v.getId());
                                    dialogCutAndSix.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    dialogCutAndSix.setCancelable(false);
                                    dialogCutAndSix.show(getSupportFragmentManager(), "");
                                    break;
                                }
                            }
                            String logEntry = getRunButtonAction(runCase);
                            insertMatchAuditLog(logEntry);

                            Intent intent = new Intent(this, WagonWheelActivityKt.class);
                            intent.putExtra("extra_view_id", v.getId());
                            intent.putExtra("match_id", currentMatch.getPkMatchId());
                            intent.putExtra("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
                            intent.putExtra("extra_wagon_run", "" + runCase);

                            // Only 4 and 6 reach here above 3, so they are the only runs marked as
                            // boundaries.
                            if (runCase > 3) {
                                intent.putExtra("wagon_is_boundary", true);
                            } else {
                                intent.putExtra("wagon_is_boundary", false);
                            }
                            intent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));

                            intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                            // Bowler id 0 is passed together with the previous bowler id for the
                            // drop catch player selection on the wagon wheel screen.
                            intent.putExtra("bowler_id", 0);
                            intent.putExtra("bowler_id_previous", previousBowlerId);
                            intent.putExtra("select_bowler", "Drop catch player select");
                            intent.putExtra("next_over", battingMatchScore.getOversPlayed());
                            intent.putExtra("bat_match_detail", battingMatchScore);
                            intent.putExtra("match", currentMatch);
                            intent.putExtra("current_inning", currentMatch.getCurrentInning());
                            // A bowling type of -1 is sent when no bowler is set.
                            int bowlingTypeId = currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1;
                            intent.putExtra("extra_bowling_type_id", bowlingTypeId);

                            // Matches that skip the wagon wheel or use bonus runs record the ball
                            // directly without waiting for a result.
                            if (AppUtils.skipsWagonWheel(currentMatch) || AppUtils.supportsBonusRuns(currentMatch)) {
                                handleWagonWheelResult(intent, false);
                            } else {
                                // The wagon wheel screen waits for request code 10 in these cases:
                                // a dot ball when the per match dot ball preference is false;
                                // other runs of 1 to 3 when the small runs preference is false;
                                // and always for boundaries. Both preferences default to true, and
                                // in that case runs of 0 to 3 are dispatched without the screen.
                                if (runCase == 0 && !SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean("waagon_eneble_dot_ball-" + currentMatch.getPkMatchId(), true)) {
                                    startActivityForResult(intent, 10);
                                    pendingRequestCode = 10;
                                } else {
                                    if (runCase != 0 && !SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean("waagon_eneble_small_runs-" + currentMatch.getPkMatchId(), true)) {
                                        startActivityForResult(intent, 10);
                                        pendingRequestCode = 10;
                                    } else {
                                        if (runCase > 3) {
                                            startActivityForResult(intent, 10);
                                            pendingRequestCode = 10;
                                        } else {
                                            handleWagonWheelResult(intent, false);
                                        }
                                    }
                                }
                            }
                            break;

                        case R.id.btnOut:
                            startTime = System.currentTimeMillis();
                            Intent intentOut = new Intent(this, OutHowActivity.class);
                            intentOut.putExtra("team_name", AppUtils.getTeamName(currentMatch, battingMatchScore));
                            // The striker is whichever batter has isStriker set; the other batter
                            // is sent as the non-striker. If neither flag is set, nonStriker is
                            // treated as striker.
                            intentOut.putExtra("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
                            intentOut.putExtra("non_striker", striker.getBattingInfo().isStriker() ? nonStriker : striker);
                            intentOut.putExtra("select_bowler", currentBowler);
                            intentOut.putExtra("extra_is_retired_hurt", isRetiredHurt);
                            // currentBowler is non-null here because a null bowler was sent to
                            // bowler selection earlier in this method.
                            Logger.info("btnOut bowler", "=" + currentBowler.getName());
                            intentOut.putExtra("bat_match_detail", battingMatchScore);
                            intentOut.putExtra("bowl_match_detail", bowlingMatchScore);
                            intentOut.putExtra("match", currentMatch);
                            intentOut.putExtra("extra_ball_statistics_super_over", superOverBall);
                            startActivityForResult(intentOut, 99);
                            pendingRequestCode = 99;
                            break;
                    }

                    // A sync also starts on the first ball of the inning, when overs read "0.0" or
                    // "0.1", so the server learns the inning has started.
                    if (battingMatchScore != null && (battingMatchScore.getOversPlayed().equalsIgnoreCase("0.1") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0"))) {
                        startScoringSync(false, currentInning, false);
                    }

                    return;
                }

                // This line is reached only when one of the batters is null.
                openPlayerSelectionOut(null);
            } else {
                // When the innings is finished and its end has not been handled, the pending
                // decision is cleared and the scoring state is reset instead of recording a ball.
                decidingPending = false;
                resetScoringState();
            }
        }
    }



    public void btnShareClick(View view) {
        // Sharing needs the network. Without it a toast is shown and nothing is shared.
        if (AppUtils.isNetworkAvailable(this)) {
            shareScorecard();

        } else {
            AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    public int requestCodeA;

    public String inningsLabel;

    public int tieBreakOvers;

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

            updatePartnership(scoringRuleData.partnership);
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
                        setImpactPlayerFlag(MatchScoreCardActivity.this, 1);
                        callUndoLastBall(MatchScoreCardActivity.this);
                        break;
                }
            }
        };
        View.OnClickListener l_allowClk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // The last ball code is taken from the ball being undone, but only when
                        // none is stored yet. Super overs read it from superOverBall instead of
                        // ballStatistics.
                        if (AppUtils.isEmptyString(getLastBallCode(MatchScoreCardActivity.this))) {
                            if (currentMatch.getIsSuperOver() == 1)
                                setLastBallCode(MatchScoreCardActivity.this, superOverBall.getBall());
                            else
                                setLastBallCode(MatchScoreCardActivity.this, ballStatistics.getBall());
                        }

                        // When the impact-player rule is on and a match note exists for this exact
                        // ball, undo asks for extra confirmation first. Confirming sets the
                        // impact-player flag to 1 and then undoes the last ball.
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
                                    callUndoLastBall(MatchScoreCardActivity.this);
                                }
                            } else {
                                callUndoLastBall(MatchScoreCardActivity.this);
                            }
                        } else {
                            callUndoLastBall(MatchScoreCardActivity.this);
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
    // (no interface declares this method; kept as a plain public method)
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
                int maiden = NorviRex.getInstance().localStore.countMaidens(battingMatchScore.getFkTeamId(), currentBowler.getBowlingInfo().getFkMatchId(), currentBowler.getBowlingInfo().getFkPlayerId(), battingMatchScore.getInning());
                currentBowler.getBowlingInfo().setMaidens(maiden);
                NorviRex.getInstance().localStore.updateRecords(BowlingInfoTable.tableName, currentBowler.getBowlingInfo().getContentValuesMaidenUpdate(), BowlingInfoTable.pkPlayerBowlIDColumn + "=='" + currentBowler.getBowlingInfo().getPkPlayerBowlId() + "' And " + BowlingInfoTable.inningColumn + "=='" + currentBowler.getBowlingInfo().getInning() + "'", null);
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
     * Rebuilds the 1-based over and the next ball slot (currentOver, currentBall) from the last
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
                currentBall = Integer.parseInt(superOverBall.getBall().split("\\.")[1]);
                if (Integer.parseInt(superOverBall.getBall().split("\\.")[1]) > 0) {
                    if (currentBall >= 6)
                        currentBall = 0;
                    currentOver++;
                } else {
                    // A whole over written as "N.0" moves the over on by two from N.
                    currentBall = 0;
                    currentOver = currentOver + 2;
                }
            } else {
                int over = Integer.parseInt(superOverBall.getBall());
                currentBall = 0;
                currentOver = over + 1;
            }
            Logger.debug("RESUME BALL " + currentBall);
            // Only a counted delivery takes a slot. Wides and no-balls leave currentBall where it
            // is, so the same slot is bowled again.
            if (superOverBall.isCountBall() == 1)
                currentBall = currentBall + 1;
            Logger.debug("RESUME BALL>> " + currentBall);
            // Six counted balls close the over. The slot wraps to 0 and the over moves on.
            if (currentBall >= 6) {
                currentBall = 0;
                currentOver++;
            }

            Logger.debug("end setBallAndOver= " + currentOver);

            // Force end over can only be chosen between overs, when currentBall is 0 or 6 or
            // more. While slots 1 to 5 are being bowled it is hidden.
            if (currentBall <= 5 && currentBall != 0)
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
                currentBall = 0;
                if (ballStatistics.getBall().contains(".")) {
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                } else {
                    currentOver = Integer.parseInt(ballStatistics.getBall());
                }
                currentOver++;
            } else {

                if (ballStatistics.getBall().contains(".")) {
                    
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                    currentBall = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                    if (Integer.parseInt(ballStatistics.getBall().split("\\.")[1]) > 0) {
                        // The ball part can reach 10 here, unlike the limit of 6 in a normal over.
                        if (currentBall >= 10)
                            currentBall = 0;
                        currentOver++;
                    } else {
                        currentBall = 0;
                        currentOver = currentOver + 2;
                    }
                } else {
                    int over = Integer.parseInt(ballStatistics.getBall());
                    currentBall = 0;
                    currentOver = over + 1;

                }

            }
            Logger.debug("RESUME BALL " + currentBall);
            if (ballStatistics.getIsCountBall() == 1)
                currentBall = currentBall + 1;
            Logger.debug("RESUME BALL>> " + currentBall);
            // Only an exact 5 or 10 closes a group. A count past 10 is not wrapped here.
            if (currentBall == 5 || currentBall == 10) {
                currentBall = 0;
                currentOver++;
            }
        } else {

            // Here the batting score's overs played decides the branch, while the over and ball
            // numbers are read from the last saved ball.
            if (battingMatchScore.getOversPlayed().contains(".")) {
                if (ballStatistics.getBall().contains(".")) {
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                    currentBall = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                    // Example: overs played "4.3" with last ball "4.3" gives over 4, ball 3. This
                    // becomes over 5, and a counted ball makes the slot 4.
                    if (Integer.parseInt(battingMatchScore.getOversPlayed().split("\\.")[1]) > 0) {
                        if (currentBall >= 6)
                            currentBall = 0;
                        currentOver++;
                    } else if (Integer.parseInt(battingMatchScore.getOversPlayed().split("\\.")[1]) == 0 && ballStatistics.getIsCountBall() == 0) {
                        // over just completed but the last delivery was not a counted ball
                        currentBall = 1;
                        currentOver++;
                    } else if (battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0")) {
                        currentOver = 1;
                        currentBall = 1;
                    } else {
                        currentBall = 0;
                        currentOver = currentOver + 2;
                    }
                } else {
                    int over = Integer.parseInt(ballStatistics.getBall());
                    currentBall = 0;
                    currentOver = over + 1;
                }
            } else {
                // Overs played with no "." is a whole number of overs, so the next over starts at
                // slot 0.
                currentBall = 0;
                if (ballStatistics.getBall().contains(".")) {
                    currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                } else {
                    currentOver = Integer.parseInt(ballStatistics.getBall());
                }
                currentOver++;
            }
            Logger.debug("RESUME BALL " + currentBall);
            if (ballStatistics.getIsCountBall() == 1)
                currentBall = currentBall + 1;
            Logger.debug("RESUME BALL>> " + currentBall);
            if (currentBall >= 6) {
                currentBall = 0;
                currentOver++;
            }

            Logger.debug("end setBallAndOver= " + currentOver);

            if (currentBall <= 5 && currentBall != 0)
                setForceEndOverVisible(false);
            else
                setForceEndOverVisible(true);
        }
    }

    public int fixedValue;

    public int stateValue;


    /**
     * Handles a scoring menu choice by its view id. A null id does nothing. An unknown id falls
     * through to sendScoreString. Branches that start a screen store the request code in
     * pendingRequestCode.
     */
    public void handleScoringMenuItem(Integer menuId){
        if(menuId!=null)
        switch (menuId) {
            case R.id.tvChangeKeeper:
                // Analytics failures are caught and printed, so a tracker error never stops the
                // menu action that follows.
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_keeper");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                insertMatchAuditLog("menu_change_keeper");
                Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                intent.putExtra("select_bowler", "Change Keeper");
                intent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                // With no current bowler, 0 is sent as the bowler id.
                intent.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
                intent.putExtra("next_over", battingMatchScore.getOversPlayed());
                intent.putExtra("match_id", bowlingMatchScore.getFkMatchId());
                intent.putExtra("bat_match_detail", battingMatchScore);
                intent.putExtra("match", currentMatch);
                intent.putExtra("current_inning", currentMatch.getCurrentInning());
                // Request code 8 marks a keeper-change result. pendingRequestCode is set to match
                // it right after the launch.
                startActivityForResult(intent, 8);
                pendingRequestCode = 8;
                break;
            case R.id.tvChangeScorer:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_scorer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.bottom_quick_menu));
                break;
            case R.id.tvChangeSquad:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_squad");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Squad changes need a connection. When offline, only a toast is shown and no
                // audit log is written.
                if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    insertMatchAuditLog("menu_change_squad");
                    Intent intentSquadTeam = new Intent(MatchScoreCardActivity.this, MatchTeamActivity.class);
                    intentSquadTeam.putExtra("matchId", currentMatch.getPkMatchId());
                    intentSquadTeam.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
                    intentSquadTeam.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                    intentSquadTeam.putExtra("team_A", battingMatchScore.getFkTeamId());
                    intentSquadTeam.putExtra("team_B", bowlingMatchScore.getFkTeamId());
                    intentSquadTeam.putExtra("change_playing_squad", true);
                    intentSquadTeam.putExtra("extra_match_innings", battingMatchScore.getInning());
                    // Request code 24 marks a squad-change result.
                    startActivityForResult(intentSquadTeam, 24);
                    pendingRequestCode = 24;

                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }
                break;
            case R.id.tvEvent:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_interval");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Match events are also gated on connectivity. The audit log is written only when
                // the fragment is actually shown.
                if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    insertMatchAuditLog("menu_match_event");
                    showScoringFragment(false);
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }

                break;
            case R.id.tvMatchSettings:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_settings");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent matchSettingsIntent = new Intent(MatchScoreCardActivity.this, MatchSettingsActivityKt.class);
                matchSettingsIntent.putExtra("match_id", currentMatch.getPkMatchId());
                // Overs are boxed with Integer.valueOf, so the extra is stored as an Integer
                // object.
                matchSettingsIntent.putExtra("match_overs", Integer.valueOf(currentMatch.getOvers()));
                matchSettingsIntent.putExtra("match_type", currentMatch.getMatchType());
                // Request code 29 marks a match-settings result. The transition is applied after
                // the launch.
                startActivityForResult(matchSettingsIntent, 29);
                pendingRequestCode = 29;
                AppUtils.applyActivityTransition(MatchScoreCardActivity.this, true);
                break;
            case R.id.tvDropCatch:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_drop_catch");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A drop catch needs a legal ball or a bye whose dismissal type still allows a catch
                if (currentMatch.getIsSuperOver() == 1) {
                    // The extra type must be 0 or 5. The dismissal type must be 0, 6 or 18, or 3
                    // or 17, where 3 and 17 also require an extra type other than 1. Since the
                    // extra type is already 0 or 5 at that point, the "!= 1" part can never fail.
                    // For example, extra 5 with dismissal 17 is allowed, and extra 2 with
                    // dismissal 0 is refused.
                    if (superOverBall != null && (superOverBall.getFkExtraTypeId() == 0 || superOverBall.getFkExtraTypeId() == 5) && (superOverBall.getFkDismissTypeID() == 0 || (superOverBall.getFkDismissTypeID() == 3 && superOverBall.getFkExtraTypeId() != 1) || superOverBall.getFkDismissTypeID() == 6 || (superOverBall.getFkDismissTypeID() == 17 && superOverBall.getFkExtraTypeId() != 1) || superOverBall.getFkDismissTypeID() == 18)) {
                        showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                    } else {
                        // Toast type 3 is passed here, while the offline toasts pass 1.
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                    }
                } else {
                    if (ballStatistics != null && (ballStatistics.getFkExtraTypeId() == 0 || ballStatistics.getFkExtraTypeId() == 5) && (ballStatistics.getFkDismissTypeID() == 0 || (ballStatistics.getFkDismissTypeID() == 3 && ballStatistics.getFkExtraTypeId() != 1) || ballStatistics.getFkDismissTypeID() == 6 || (ballStatistics.getFkDismissTypeID() == 17 && ballStatistics.getFkExtraTypeId() != 1) || ballStatistics.getFkDismissTypeID() == 18)) {
                        showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                    } else {
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                    }
                }
                break;
            case R.id.tvRunSavedMissed:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_save_miss_run");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (currentMatch.getIsSuperOver() == 1) {
                    // Runs saved or missed are allowed only for dismissal types 0, 2, 4, 6, 11,
                    // 16, 18 and 19. Unlike the drop-catch check, the extra type is not tested
                    // here.
                    if (superOverBall != null && (superOverBall.getFkDismissTypeID() == 0 || superOverBall.getFkDismissTypeID() == 2 || superOverBall.getFkDismissTypeID() == 4 || superOverBall.getFkDismissTypeID() == 6 || superOverBall.getFkDismissTypeID() == 11 || superOverBall.getFkDismissTypeID() == 16 || superOverBall.getFkDismissTypeID() == 18 || superOverBall.getFkDismissTypeID() == 19)) {
                        showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                    } else {
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);

                    }
                } else {
                    // This has the same dismissal list as the super-over branch, and the two must
                    // be kept in step.
                    if (ballStatistics != null && (ballStatistics.getFkDismissTypeID() == 0 || ballStatistics.getFkDismissTypeID() == 2 || ballStatistics.getFkDismissTypeID() == 4 || ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 11 || ballStatistics.getFkDismissTypeID() == 16 || ballStatistics.getFkDismissTypeID() == 18 || ballStatistics.getFkDismissTypeID() == 19)) {
                        showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                    } else {
                        // The refusal reuses the drop-catch warning text.
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);

                    }
                }
                break;
            case R.id.tvScorecard:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_fullscoreboard");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The audit entry is written before the scoreboard opens.
                insertMatchAuditLog("menu_score_board");
                openScoreBoard();

                break;
            default:
                // Any other id is handed to sendScoreString unchanged.
                sendScoreString(menuId);
                break;

        }
    }



    /**
     * Records one extra or special delivery: picks the ball type and scoring rule, builds the ball
     * record, registers it for undo, then updates the display and ball count. The record is a
     * BallByBallSuperOver in a super over and a BallStatistics otherwise, kept in the matching
     * static field. Integer.parseInt on runs throws NumberFormatException for non-numeric text, so
     * callers must pass digits, null or "".
     */
    public final void recordExtraBall(String runsType, String runs, boolean bye, boolean legBye, boolean ball_inc, Intent intent) {
        // A shot type of "4" or "6" is only kept when the ball went for a boundary
        String shotType = "rn";
        // A missing or empty run value is treated as zero runs with shot type "0", so parseInt
        // below never sees an empty string.
        if (runs == null || runs.equalsIgnoreCase("")) {
            runs = "0";
            shotType = "0";
        } else if (runs.equalsIgnoreCase("4") && ball_inc) {
            shotType = "4";
        } else if (runs.equalsIgnoreCase("6") && ball_inc) {
            shotType = "6";
        }

        // Outside a super over, when isNoBallAllowed holds for a wide or no-ball, the runs entered
        // are dropped and bye is cleared. A no-ball then always takes the plain "NB" path,
        // whatever bye was passed.
        if (((runsType.equals("run_type_WIDE ") || (runsType.equals("run_type_NB"))) && isNoBallAllowed(runsType)) && currentMatch.getIsSuperOver() == 0) {
            runs = "0";
            shotType = "0";
            bye = false;
        }

        BallTypeText ballTypeText = new BallTypeText();
        int ballTypeId = 0;

        // The wagon angle and position arrive as doubles but are stored as ints, so fractions are
        // truncated: 47.9 becomes 47.
        double suggestedWagonAngle = intent.getDoubleExtra("extra_wagon_angle", 0);
        double suggestedWagonPosition = intent.getDoubleExtra("extra_wagon_percentage", 0);

        int ballTypeIdA = intent.getIntExtra("playerId", 0);
        int ballTypeIdR = intent.getIntExtra("rs_playerId", 0);
        int runSavedA = intent.getIntExtra("runs_saved", 0);
        int ballTypeIdM = intent.getIntExtra("rm_playerId", 0);
        int runMissedA = intent.getIntExtra("runs_missed", 0);
        int shotTypeId = intent.getIntExtra("extra_shot_type_id", 0);
        String ballTypeAMR;
        if (runsType.equals("run_type_WIDE ")) {
            int runsA = 1;
            ballTypeText.setText(runs + "," + "wd");
            // runsA starts at 1. The saved per-match preference replaces it when the extras rule
            // check is not required, or when it is required but the default wide runs are not in
            // use.
            if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore)) {
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_wide_ball_runs-" + currentMatch.getPkMatchId());
            } else if (!AppUtils.useDefaultWideRuns(currentMatch.getPkMatchId())) {
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_wide_ball_runs-" + currentMatch.getPkMatchId());
            }
            String ballType;
            // A wide counts as a legal ball only when the per-match preference is set and either
            // the rule check is off or default legal-ball handling is off. Any other case records
            // a plain "WD".
            if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_wide_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                ballType = "WD-L";
                ballTypeAMR = "wide_ball_l";
            } else {
                if (AppUtils.useDefaultWideLegalBall(currentMatch.getPkMatchId()) || !SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_wide_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "WD";
                    ballTypeAMR = "wide_ball";
                } else {
                    ballType = "WD-L";
                    ballTypeAMR = "wide_ball_l";
                }
            }
            NorviRex.getInstance();
            ballTypeId = NorviRex.localStore.getExtraTypeId(ballType);
            NorviRex.getInstance();
            // The scoring rule must be fetched before the record is built, because getUpdateOver
            // is passed into the record.
            scoringRule = NorviRex.localStore.getScoringRule(shotType, ballTypeAMR, "0");
            // Local save wide ball
            if (currentMatch.getIsSuperOver() == 1) {
                // The isStriker and isNonStriker flags on striker's batting info decide which
                // player fills each batter slot. If the two have swapped ends, the ids are swapped
                // here as well.
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            ballTypeText.setType("extra");
        } else if (runsType.equals("run_type_NB")) {
            int runsA = 1;
            ballTypeText.setText(runs + "," + "nb");

            if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore)) {
                // The no-ball runs follow the same precedence as the wide runs above, using the
                // per-match no-ball preference.
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_no_ball_runs-" + currentMatch.getPkMatchId());
            } else if (!AppUtils.useDefaultNoBallRuns(currentMatch.getPkMatchId())) {
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_no_ball_runs-" + currentMatch.getPkMatchId());
            }

            if (bye) {
                String ballType;
                // A no-ball bye becomes legal under the same condition as a wide. The legal
                // variant carries the "-L" suffix in both the ball type and the rule key.
                if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-B-L";
                    ballTypeAMR = "no_ball_bye_l";
                } else if ((AppUtils.useDefaultNoBallLegalBall(currentMatch.getPkMatchId()) || !SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false))) {
                    ballType = "NB-B";
                    ballTypeAMR = "no_ball_bye";
                } else {
                    ballType = "NB-B-L";
                    ballTypeAMR = "no_ball_bye_l";
                }

                NorviRex.getInstance();
                ballTypeId = NorviRex.localStore.getExtraTypeId(ballType);
                NorviRex.getInstance();
                scoringRule = NorviRex.localStore.getScoringRule(shotType, ballTypeAMR, "0");
                // Local save NB-B
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            } else if (legBye) {
                // nb_lb
                String ballType;
                // The first two conditions both give the legal leg-bye variant. A plain "NB-LB" is
                // recorded when the preference is unset, or when the rule check is on and default
                // legal-ball handling is in use.
                if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-LB-L";
                    ballTypeAMR = "no_ball_leg_bye_l";
                } else if (!AppUtils.useDefaultNoBallLegalBall(currentMatch.getPkMatchId()) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-LB-L";
                    ballTypeAMR = "no_ball_leg_bye_l";
                } else {
                    ballType = "NB-LB";
                    ballTypeAMR = "no_ball_leg_bye";
                }

                NorviRex.getInstance();
                ballTypeId = NorviRex.localStore.getExtraTypeId(ballType);
                NorviRex.getInstance();
                scoringRule = NorviRex.localStore.getScoringRule(shotType, ballTypeAMR, "0");
                // Local save NB-LB
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            } else {
                String ballType;
                if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-L";
                    ballTypeAMR = "no_ball_l";
                } else if (!AppUtils.useDefaultNoBallLegalBall(currentMatch.getPkMatchId()) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-L";
                    ballTypeAMR = "no_ball_l";
                } else {
                    ballType = "NB";
                    ballTypeAMR = "no_ball";
                }

                NorviRex.getInstance();
                ballTypeId = NorviRex.localStore.getExtraTypeId(ballType);
                NorviRex.getInstance();
                scoringRule = NorviRex.localStore.getScoringRule(shotType, ballTypeAMR, "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    // On a plain no-ball the runs go into the first run argument, the same slot
                    // the five-or-seven branch uses for runs. Every other extra puts them in the
                    // argument after the extra runs. Swapping these changes how the runs are
                    // credited.
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            }
            ballTypeText.setType("extra");
        } else if (runsType.equals("run_type_LBW")) {
            ballTypeText.setText(runs + "," + "lb");
            NorviRex.getInstance();
            ballTypeId = NorviRex.localStore.getExtraTypeId("LB");
            NorviRex.getInstance();
            scoringRule = NorviRex.localStore.getScoringRule(shotType, "leg_bye", "0");
            if (currentMatch.getIsSuperOver() == 1) {
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "leg_bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "leg_bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            ballTypeText.setType("extra");
        } else if (runsType.equals("run_type_FIVEORSEVEN")) {
            // No ball type is looked up here, so ballTypeId stays 0. The record always passes 0 in
            // place of ball_inc and stores "0" as the rule key.
            NorviRex.getInstance();
            scoringRule = NorviRex.localStore.getScoringRule(shotType, "0", "0");
            if (currentMatch.getIsSuperOver() == 1) {
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "0", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            // This is the only branch shown as type "run" rather than "extra", and its text
            // carries no suffix.
            ballTypeText.setText(runs);
            ballTypeText.setType("run");
        } else if (runsType.equals("run_type_BYE")) {
            ballTypeText.setText(runs + "," + "bye");
            NorviRex.getInstance();
            ballTypeId = NorviRex.localStore.getExtraTypeId("B");
            NorviRex.getInstance();
            scoringRule = NorviRex.localStore.getScoringRule(shotType, "bye", "0");
            if (currentMatch.getIsSuperOver() == 1) {
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            ballTypeText.setType("extra");
        }


        // The undo entry pairs the new record with the ball string of the one before it. When
        // there is no earlier ball, the previous ball falls back to the current one, so undoing
        // the first ball returns to the same position.
        if (currentMatch.getIsSuperOver() == 1) {
            undoRuleData.ballStatisticsSuperOver = superOverBall;
            // Super-over undo uses its own fields and its own add method, so regular-innings undo
            // history is left untouched.
            undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
            undoRuleData.currentBallSuperOver = superOverBall.getBall();
            undoManager.createUndoTransactionSuperOver(undoRuleData);
        } else {
            undoRuleData.ballStatistics = ballStatistics;
            undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
            undoRuleData.currentBall = ballStatistics.getBall();

            undoManager.createUndoTransaction(undoRuleData);
        }

        processBallEvent(ballTypeText);
        // Only byes, five-or-seven, leg byes and ball types that AppUtils.isLegalBallType accepts
        // move the ball count on. A wide or no-ball therefore moves it only when its "-L" variant
        // was chosen. This must run after processBallEvent so the display shows the ball before
        // the count changes.
        if (runsType.equals("run_type_BYE") || runsType.equals("run_type_FIVEORSEVEN") || runsType.equals("run_type_LBW") || AppUtils.isLegalBallType(ballTypeId)) {
            advanceBallCount();
        }
        // The striker is chosen again only after a no-ball, when the match supports bonus runs and
        // the per-match preference is switched on.
        if (runsType.equals("run_type_NB") && AppUtils.isBonusRunsApplicable(currentMatch) && SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.PREFS_NAME).getBoolean("pref_key_enable_bonus_runs-" + currentMatch.getPkMatchId(), false)) {
            showStrikerSelectionDialog();
        }
    }


    /**
     * Rebuilds currentOver and currentBall from the stored ball string of ballStatistics. For
     * "3.4" it sets over 4 and ball 4, because the part before the dot counts completed overs. For
     * "3" it sets over 3 and ball 7. With no ballStatistics it starts at over 1 with ball 7. A
     * ball part that is not an integer throws NumberFormatException.
     */
    public final void restoreOverData() {
        if (ballStatistics != null) {
            if (ballStatistics.getBall().contains(".")) {
                // The same ball string is split twice, once for each field. Both parts must be
                // integers.
                currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                currentBall = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                currentOver = currentOver + 1;
            } else {
                currentOver = Integer.parseInt(ballStatistics.getBall());
                Logger.debug("currentBall done operation = " + currentOver);
                Logger.info("currentBall= " + ballStatistics.getBall());

                // Ball 7 follows an over string with no dot, so the state lands just past a
                // six-ball over.
                currentBall = 7;
                Logger.info("ball= " + currentBall);
            }
        } else {
            currentBall = 7;
            currentOver = 1;
        }

        Logger.debug("done operation BallAndOverFromUndoE = " + currentOver);
    }


    public int inningEndAllOut;


    /**
     * strikerIndex 1 keeps striker on strike and 2 puts nonStriker on strike. Any other value
     * leaves strike unchanged and saves nothing.
     */
    public void updateStrikerOnBall(int strikerIndex, boolean isDeclare, boolean isShort) {
        // update ball by ball record with isDeclare (run) and isShort (run)
        if (ballStatistics != null && (isDeclare || isShort)) {
            // The declared and short flags are recorded only when the ball scored runs. The row is
            // still marked for sync and written back either way.
            if (ballStatistics.getRun() > 0) {
                if (isDeclare)
                    ballStatistics.setIsDeclareRun(1);
                if (isShort)
                    ballStatistics.setIsShortRun(1);
            }
            ballStatistics.setSyncStatus(1);
            scoringRuleData.currentBall = ballStatistics;
            NorviRex.getInstance();
            NorviRex.localStore.updateDurationRow(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
        }

        if (strikerIndex == 1) {
            striker.getBattingInfo().setStriker();
            nonStriker.getBattingInfo().setNonStriker();
            saveBatsmenStrikeUpdates();
        } else if (strikerIndex == 2) {
            nonStriker.getBattingInfo().setStriker();
            striker.getBattingInfo().setNonStriker();
            saveBatsmenStrikeUpdates();
        }
    }


    /**
     * Records a wicket-style ball from the result Intent of the dismissal screen. The order of
     * steps is: reset outcome flags, read the new batsman or the end event, work out the run
     * split, create or reactivate the new batsman's batting row, take the undo snapshot, build the
     * ball row, then advance the count. The extra "dismissed_batsman" is required, and its batting
     * info is read right away.
     */
    public final void saveWicketBall(Intent data) {
        scoringRuleData.isNotOut = false;
        isRetiredHurt = false;

        scoringRuleData.dismissedBatsman = (Player) data.getExtras().getParcelable("dismissed_batsman");
        String fkDismissTypeId = NorviRex.localStore.getDismissTypeCode(scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId());

        // Every outcome flag is cleared first so a flag left over from an earlier wicket cannot
        // leak into this one. At most one branch below sets a flag again.
        isInningEnd = false;
        inningOver = false;
        isMatchEnd = false;
        isDlsApplied = false;
        isOutApplied = false;

        if (data.hasExtra("Selected Player")) {
            inningEndAllOut = 0;
            scoringRuleData.newBatsman = (Player) data.getExtras().getParcelable("Selected Player");
            impactPlayerFlag = data.getExtras().getInt("extra_introduce_impact_player", 0);
        } else {
            scoringRuleData.newBatsman = null;
            if (data.getBooleanExtra("is_match_event", false)) {
                inningOver = true;
                matchEventType = data.getStringExtra("extra_match_event");
                matchEventDesc = data.getStringExtra("extra_match_event_desc");
                insertMatchAuditLog("batsman_selection_match_event_of_" + matchEventType);
            } else if (data.getBooleanExtra("is_inning_end", false)) {
                isInningEnd = true;
                inningEndAllOut = data.getIntExtra("inning_end_all_out", 0);
                inningEndReason = data.getStringExtra("extra_end_reason");
                insertMatchAuditLog("batsman_selection_inning_end");
            } else if (data.getBooleanExtra("is_match_end", false)) {
                isMatchEnd = true;
                insertMatchAuditLog("batsman_selection_match_end");
            } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                isDlsApplied = true;
                insertMatchAuditLog("batsman_selection_DLS_method");
            } else if (data.getBooleanExtra("extra_out_apply", false)) {
                isOutApplied = true;
            } else if (data.getBooleanExtra("extra_is_all_out", false)) {
                isMatchEnd = true;
                inningEndAllOut = 1;
            }
        }

        int run = 0;
        int batsmanRun;
        int extraTypeRun = 0;
        int wagonPercentage;
        int wagonAngle;
        int isBoundary = 0;
        boolean isBye = false;
        boolean isLegBye = false;
        int extraTypeId = 0;
        String runType;

        // fkExtraTypeId defaults to "0", which is the value the later count check treats as a
        // plain legal ball.
        String outType = data.getExtras().getString("out_type");
        String fkExtraTypeId;
        if (data.getExtras() != null && data.getExtras().getString("extra_type") != null) {
            fkExtraTypeId = data.getExtras().getString("extra_type");
        } else {
            fkExtraTypeId = "0";
        }
        int wkAssistedPlayerId = 0;
        if (data.hasExtra("fielder1")) {
            scoringRuleData.dismissAssistantPlayer1 = (Player) data.getExtras().getParcelable("fielder1");
        } else {
            scoringRuleData.dismissAssistantPlayer1 = null;
        }

        if (data.hasExtra("fielder2")) {
            scoringRuleData.dismissAssistantPlayer2 = (Player) data.getExtras().getParcelable("fielder2");
        } else {
            scoringRuleData.dismissAssistantPlayer2 = null;
        }

        if (data.hasExtra("run")) {
            run = data.getExtras().getInt("run");
            isBoundary = data.getBooleanExtra("extra_is_boundary", false) ? 1 : 0;
            isBye = data.getBooleanExtra("extra_is_bye_run", false);
            isLegBye = data.getBooleanExtra("extra_is_leg_bye_run", false);
        }
        if (data.hasExtra("extra_type")) {
            fkExtraTypeId = data.getExtras().getString("extra_type");
            extraTypeRun = data.getExtras().getInt("extra_type_run");
            extraTypeId = data.getExtras().getInt("extra_type_ID");

            // For a no-ball with byes or leg byes, the runs are not the batsman's, so batsmanRun
            // is 0 and the extra code is picked per match. The second check overrides the first
            // whenever the match-specific rule does not mark no-balls as not legal. In that case
            // the per-match preference alone picks the "-L" variant.
            if (fkExtraTypeId.equals("no_ball") || fkExtraTypeId.equals("no_ball_l")) {
                if (isBye) {
                    String extraCode;
                    if (AppUtils.isNoBallNotLegal(currentMatch, battingMatchScore)
                            || (!SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                            .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false))) {
                        extraCode = "NB-B";
                    } else {
                        extraCode = "NB-B-L";
                    }
                    if (!AppUtils.isNoBallNotLegalForMatch(currentMatch.getPkMatchId())) {
                        if (SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                                .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                            extraCode = "NB-B-L";
                        } else {
                            extraCode = "NB-B";
                        }
                    }
                    NorviRex.getInstance();
                    extraTypeId = NorviRex.localStore.getExtraTypeId(extraCode);
                    fkExtraTypeId = "no_ball_bye";
                    batsmanRun = 0;

                } else if (isLegBye) {
                    String extraCode;
                    if (AppUtils.isNoBallNotLegal(currentMatch, battingMatchScore)
                            || (!SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                            .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false))) {
                        extraCode = "NB-LB";
                    } else {
                        extraCode = "NB-LB-L";
                    }
                    if (!AppUtils.isNoBallNotLegalForMatch(currentMatch.getPkMatchId())) {
                        if (SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                                .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                            extraCode = "NB-LB-L";
                        } else {
                            extraCode = "NB-LB";
                        }
                    }

                    NorviRex.getInstance();
                    extraTypeId = NorviRex.localStore.getExtraTypeId(extraCode);
                    fkExtraTypeId = "no_ball_leg_bye";
                    batsmanRun = 0;
                } else {
                    // For a no-ball hit off the bat, the runs move from run to batsmanRun and run
                    // becomes 0. This keeps them from being counted twice as extra runs.
                    batsmanRun = run;
                    run = 0;
                }
            } else if (fkExtraTypeId.equals("wide_ball") || fkExtraTypeId.equals("wide_ball_l")) {
                batsmanRun = 0;
            } else if (fkExtraTypeId.equals("bye") || fkExtraTypeId.equals("leg_bye")) {
                batsmanRun = 0;
            } else {
                batsmanRun = run;
            }
        } else {
            // Without an extra type, every run belongs to the batsman and all extra fields are
            // zeroed.
            batsmanRun = run;
            extraTypeId = 0;
            run = 0;
            extraTypeRun = 0;
        }

        if (data.hasExtra("run_type")) {
            runType = data.getExtras().getString("run_type");
        } else {
            runType = "0";
        }

        // Retirements are not dismissals. The not-out flag and the text come straight from the
        // screen, which overrides the dismiss code read earlier.
        if (outType != null && (outType.equalsIgnoreCase("retired_hurt")
                || outType.equalsIgnoreCase("retired"))) {
            scoringRuleData.isNotOut = data.getExtras().getBoolean("extra_is_not_out");
            fkDismissTypeId = data.getExtras().getString("extra_out_text");
        } else if (outType != null && outType.equalsIgnoreCase("time_out")) {
            fkDismissTypeId = "TMO";
        } else if (outType != null && (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))) {
            // The run-out text carries the runs completed, for example "2,RNO". It uses the
            // batsman's runs when there are any and the extra runs otherwise.
            fkDismissTypeId = (batsmanRun == 0 ? run : batsmanRun) + ",RNO";
            // check if any assistant player added must check if current team playerID
            NorviRex.getInstance();
            PlayingSquad activeSquad = NorviRex.localStore.getActiveSquad(scoringRuleData.match.getPkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId());
            // A fielder counts as the assisting keeper only when their id matches the bowling
            // side's active squad player. Fielder 1 is checked before fielder 2.
            if (activeSquad != null && scoringRuleData.dismissAssistantPlayer1 != null && scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() == activeSquad.getFkPlayerId()) {
                wkAssistedPlayerId = scoringRuleData.dismissAssistantPlayer1.getPkPlayerId();
            } else if (activeSquad != null && scoringRuleData.dismissAssistantPlayer2 != null && scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() == activeSquad.getFkPlayerId()) {
                wkAssistedPlayerId = scoringRuleData.dismissAssistantPlayer2.getPkPlayerId();
            }
        }
        Logger.debug("isNotOut " + scoringRuleData.isNotOut);
        Logger.debug("extraType " + fkExtraTypeId);
        Logger.debug("runType " + runType);
        Logger.debug("outType " + outType);

        Logger.debug("isBoundary " + (isBoundary == 1));
        Logger.debug("isBye " + isBye);
        // check if new batsman has played in this inning or not
        if (scoringRuleData.newBatsman != null) {
            PlayerBattingInfo playerBattingInfo;
            // Super-over batting info is kept only in memory. No row is inserted and no
            // next-batsman commentary is written.
            if (currentMatch.getIsSuperOver() == 1) {
                playerBattingInfo = new PlayerBattingInfo();
                playerBattingInfo.setStatus("");
                playerBattingInfo.setOutOther("");
                playerBattingInfo.setFkMatchId(currentMatch.getPkMatchId());
                playerBattingInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                playerBattingInfo.setFkDismissTypeId(0);
            } else {
                // PlayerBattingInfo of new batsman
                NorviRex.getInstance();
                playerBattingInfo = NorviRex.localStore.getLastPlayerBattingInfo(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), currentMatch.getCurrentInning());
                // Shootout matches always get a fresh batting row, even for a batsman who has
                // already batted. The row takes the dismissed batsman's pair so the pairing stays
                // together.
                if (playerBattingInfo == null || (AppUtils.isShootOutMatch(currentMatch))) {
                    // new batsman has not played (or shootout), so add a new batting record to db for new batsman.
                    playerBattingInfo = new PlayerBattingInfo();
                    playerBattingInfo.setStatus("");
                    playerBattingInfo.setOutOther("");
                    playerBattingInfo.setFkTeamId(battingMatchScore.getFkTeamId());
                    playerBattingInfo.setFkMatchId(currentMatch.getPkMatchId());
                    playerBattingInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                    playerBattingInfo.setInning(battingMatchScore.getInning());

                    // assign same pair key when new batsman added in case of shootout
                    if (AppUtils.isShootOutMatch(currentMatch))
                        playerBattingInfo.setPair(scoringRuleData.dismissedBatsman.getBattingInfo().getPair());

                    NorviRex.getInstance();
                    // The batting position is one past the number of batting rows already stored
                    // for this team and inning. With 4 existing rows, the new batsman is at
                    // position 5.
                    playerBattingInfo.setPosition(NorviRex.localStore.countBattingInfo(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) + 1);
                    // Now insert data to db and get the new inserted row
                    NorviRex.getInstance();
                    playerBattingInfo = NorviRex.localStore.insertBattingInfo(playerBattingInfo);
                } else {
                    // reactivate the existing batting row of the new batsman
                    playerBattingInfo.setStatus("");
                    playerBattingInfo.setFkDismissTypeId(0);
                    // Now update new batsman record in db.
                    NorviRex.getInstance();
                    NorviRex.localStore.updateBattingRow(playerBattingInfo.getPkPlayerBatId(), playerBattingInfo.getContentValueOutUpdate());
                }
                // insert commentary
                NorviRex.getInstance();
                NorviRex.localStore.insertCommentary(playerBattingInfo.getFkMatchId(), playerBattingInfo.getFkTeamId()
                        , playerBattingInfo.getFkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0L
                        , playerBattingInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN,
                        0, currentMatch.getMatchType());
            }
            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfo);
        }

        // The undo snapshot is taken before the scoring rule and the new ball are built. This way
        // undo captures the state from before this delivery.
        this.updateUndoSnapshot();
        NorviRex.getInstance();
        // The scoring rule is looked up from the final runType, the extra type and the out type.
        // That is why those values are all settled above before this point.
        scoringRule = NorviRex.localStore.getScoringRule(runType, fkExtraTypeId, outType);
        wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);

        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSavedCount = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runMissedCount = data.getIntExtra("runs_missed", 0);
        int isBrillitCatch = data.getIntExtra("is_brilliant_catch", 0);
        int shotType = data.getIntExtra("extra_shot_type_id", 0);
        if (currentMatch.getIsSuperOver() == 1) {
            superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId()
                    , (striker.getBattingInfo().isStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , (striker.getBattingInfo().isNonStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , batsmanRun, NorviRex.getInstance().getCurrentUser().getUserId()
                    , extraTypeId, extraTypeRun, run, !scoringRuleData.isNotOut ? 1 : 0
                    , scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId()
                    , scoringRuleData.dismissedBatsman.getPkPlayerId(), getCurrentOver(), isBoundary
                    , getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), fkExtraTypeId, wagonAngle
                    , wagonPercentage, playerId, rsPlayerId, runsSavedCount, rmPlayerId, runMissedCount, bowlingSide
                    , superOverNumber, getCurrentBall());
            superOverBall.setBrilliantCatch(isBrillitCatch);
            superOverBall.setFkWKPlayerId(wkAssistedPlayerId);
            if (scoringRuleData.dismissAssistantPlayer1 != null)
                superOverBall.setFkDAP1PlayerId(scoringRuleData.dismissAssistantPlayer1.getPkPlayerId());
            if (scoringRuleData.dismissAssistantPlayer2 != null)
                superOverBall.setFkDAP2PlayerId(scoringRuleData.dismissAssistantPlayer2.getPkPlayerId());
            // add this ball to undo
            undoRuleData.ballStatisticsSuperOver = superOverBall;
            // With no previous ball, the previous-ball marker falls back to this ball's own
            // number, so undo always has a value to go back to.
            undoRuleData.previousBallSuperOver = (previousSuperOverBall != null) ? previousSuperOverBall.getBall() : undoRuleData.ballStatisticsSuperOver.getBall();
            undoRuleData.currentBallSuperOver = superOverBall.getBall();
            undoManager.createUndoTransactionSuperOver(undoRuleData);
        } else {
            ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId()
                    , (striker.getBattingInfo().isStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , (striker.getBattingInfo().isNonStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , batsmanRun, NorviRex.getInstance().getCurrentUser().getUserId()
                    , extraTypeId, extraTypeRun, run, !scoringRuleData.isNotOut ? 1 : 0
                    , scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId()
                    , scoringRuleData.dismissedBatsman.getPkPlayerId(), getCurrentOver(), isBoundary
                    , getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), fkExtraTypeId
                    , wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSavedCount, rmPlayerId, runMissedCount, bowlingSide, getCurrentBall(), 0, shotType, 1, this.getSyncLagSeconds());
            ballStatistics.setIsBrilliantCatch(isBrillitCatch);
            ballStatistics.setFkWKPlayerId(wkAssistedPlayerId);
            // add this ball to undo
            undoRuleData.ballStatistics = ballStatistics;
            // With no previous ball, the previous-ball marker falls back to this ball's own
            // number.
            undoRuleData.previousBall = (lastBallStatistics != null) ? lastBallStatistics.getBall() : undoRuleData.ballStatistics.getBall();
            undoRuleData.currentBall = ballStatistics.getBall();
            undoManager.createUndoTransaction(undoRuleData);
        }

        BallTypeText ballTypeText = new BallTypeText();
        ballTypeText.setText(fkDismissTypeId);
        ballTypeText.setType("wicket");
        ballTypeText.setExtraType(fkExtraTypeId);
        ballTypeText.setExtraRun(run);

        // The ball event is processed before the count advances, so it sees the over and ball
        // numbers of this delivery.
        processBallEvent(ballTypeText);

        // advance the ball only when the delivery counts
        if (fkExtraTypeId.equalsIgnoreCase("0") || fkExtraTypeId.equalsIgnoreCase("leg_bye") || fkExtraTypeId.equalsIgnoreCase("bye") || AppUtils.isCountableExtraType(extraTypeId)) {

            this.advanceBallCount();

        }
        this.applySelectionResult(data, true, true);
        // dismissedBatsman is cleared only after everything has been saved, because the steps
        // above still read it.
        scoringRuleData.dismissedBatsman = null;
    }


    /**
     * Rebuilds currentOver and currentBall from the last remaining ball after an undo. Ball
     * strings are read as "over.ball" with a zero-based over, so "3.4" gives currentOver 4 and
     * currentBall 4, then one more ball if that delivery counted. A ball string without a dot
     * means an over boundary, and the next ball number then comes from the local store. With no
     * last ball for the active mode, it resets to over 1, ball 1.
     */
    public final void restoreBallAndOverFromUndo() {
        Logger.info("setBallAndOverFromUndo= " + currentOver);
        if (ballStatistics != null && currentMatch.getIsSuperOver() == 0) {
            Logger.info("currentBall= " + ballStatistics.getBall());
            // ball is stored as "over.ball"
            if (ballStatistics.getBall().contains(".")) {
                currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                currentBall = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                // The stored over prefix is zero-based while currentOver is one-based, so the over
                // is incremented after parsing.
                currentOver = currentOver + 1;
                // Once the last remaining ball is within the first five of its over, the
                // inning-end handling flag is cleared so the end of the inning can be detected
                // again.
                if (currentBall <= 5) {
                    if (inningEndHandled) {
                        inningEndHandled = false;
                    }
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL " + currentBall);

                Logger.debug("currentBall.getExtraTypeRun() RUN " + ballStatistics.getExtraTypeRun());
                Logger.debug("currentBall.getFk_DismissTypeID()DismissTypeID " + ballStatistics.getFkDismissTypeID());
                // Only a counted delivery moves the pointer past the parsed ball number. Wides and
                // no-balls that do not count leave currentBall on that same number, so the next
                // delivery reuses it.
                if (ballStatistics.getIsCountBall() == 1) {
                    this.advanceBallCount();
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL>> " + currentBall);
            } else {
                // With no dot the value is just the over number, so the ball within that over is
                // looked up from stored rows instead of parsed.
                currentOver = Integer.parseInt(ballStatistics.getBall());
                Logger.debug("currentBall done operation = " + currentOver);
                Logger.warn("currentBall= " + ballStatistics.getBall());
                // Matches with a ball-number rule ask the store for the next ball number. Other
                // matches use the count of balls already stored in that over.
                if (AppUtils.hasBallNumberRule(currentMatch)) {
                    NorviRex.getInstance();
                    currentBall = NorviRex.localStore.getNextOverBallNumber(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(),
                            battingMatchScore.getInning(), currentOver);
                } else {
                    NorviRex.getInstance();
                    currentBall = NorviRex.localStore.countBallsInOver(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(),
                            battingMatchScore.getInning(), currentOver);
                }
                currentOver = currentOver + 1;
                Logger.warn("ball", "= " + currentBall);
            }
        } else if (superOverBall != null && currentMatch.getIsSuperOver() == 1) {
            Logger.info("currentBall= " + superOverBall.getBall());
            if (superOverBall.getBall().contains(".")) {
                currentOver = Integer.parseInt(superOverBall.getBall().split("\\.")[0]);
                currentBall = Integer.parseInt(superOverBall.getBall().split("\\.")[1]);
                currentOver = currentOver + 1;
                if (currentBall <= 5) {
                    if (inningEndHandled) {
                        inningEndHandled = false;
                    }
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL " + currentBall);

                Logger.debug("currentBall.getExtraTypeRun() RUN " + superOverBall.getExtraTypeRun());
                Logger.debug("currentBall.getFk_DismissTypeID()DismissTypeID " + superOverBall.getFkDismissTypeID());
                // This is the super-over mirror of the normal branch. Because the two checks share
                // the structure, any change to the parsing or the count rule has to be made in
                // both branches.
                if (superOverBall.isCountBall() == 1) {
                    this.advanceBallCount();
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL>> " + currentBall);
            } else {
                currentOver = Integer.parseInt(superOverBall.getBall());
                Logger.debug("currentBall done operation = " + currentOver);
                Logger.warn("currentBall= " + superOverBall.getBall());
                NorviRex.getInstance();
                // Super-over balls are keyed by the super-over number as well as the team and
                // inning, so the lookup uses the super-over fields instead of the batting score.
                currentBall = NorviRex.localStore.getNextSuperOverBallNumber(currentMatch.getPkMatchId(), superOverBall.getFkTeamId(),
                        superOverBall.getInning(), superOverBall.getSuperOverNumber());
                currentOver = currentOver + 1;
                Logger.warn("ball", "= " + currentBall);
            }
        } else {
            currentBall = 1;
            currentOver = 1;
        }

        Logger.debug("done undo operation OverFromUndo = " + currentOver);
        Logger.debug("done undo operation BallFromUndo= " + currentBall);
    }

    public int presetValue;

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
        // Otherwise the bowler picker opens with currentOver and currentBall left unchanged.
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
            currentBall = 1;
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
    public final void handleWagonWheelResult(Intent intent, boolean isBallRecorded) {
        if (isBallRecorded && isBallVideoEnabled == 1 && !btnRecord.isEnabled()) {
            // A fresh Handler on the calling thread delays handling by 1500 ms. The deferred path
            // reaches handleShotResult through callHandleShotResult.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callHandleShotResult(MatchScoreCardActivity.this, intent);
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
                List<BallStatistics> ballsList = NorviRex.getInstance().localStore.getBallStatisticsList(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), ballStatistics.getCurrentOver(), currentMatch.getCurrentInning());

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


    /**
     * Opens the wagon wheel for a run button, or passes the same intent on without waiting for a
     * result. extraWagonRun is the run count tapped, and viewPos is the id of the tapped view.
     * That id comes back as "extra_view_id" and chooses the branch in handleShotResult. The audit
     * log entry is written first, so it is recorded even when the wagon wheel is skipped.
     */
    public void openWagonWheel(int extraWagonRun, int viewPos, int bonusRuns) {
        insertMatchAuditLog(getRunButtonAction(extraWagonRun));
        Intent intent = new Intent(this, WagonWheelActivityKt.class);
        intent.putExtra("extra_view_id", viewPos);
        intent.putExtra("match_id", currentMatch.getPkMatchId());
        // Whichever batter's batting info says "striker" is sent, so the shot belongs to the
        // batter on strike. It is not necessarily the player held in the striker field.
        intent.putExtra("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
        intent.putExtra("extra_wagon_run", String.valueOf(extraWagonRun));
        // Only 4 and 6 come from the run buttons as more than 3, so this is true for boundaries
        // only.
        intent.putExtra("wagon_is_boundary", extraWagonRun > 3);
        intent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
        intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
        // A bowler id of 0 means none is preselected. The screen receives the previous bowler
        // separately.
        intent.putExtra("bowler_id", 0);
        intent.putExtra("bowler_id_previous", previousBowlerId);
        intent.putExtra("select_bowler", "Drop catch player select");
        intent.putExtra("next_over", battingMatchScore.getOversPlayed());
        intent.putExtra("bat_match_detail", battingMatchScore);
        intent.putExtra("match", currentMatch);
        intent.putExtra("current_inning", currentMatch.getCurrentInning());
        intent.putExtra("extra_bonus_runs", bonusRuns);

        // The local copy shadows the static field so the null check and the read use the same
        // reference.
        Player currentBowler = MatchScoreCardActivity.currentBowler;
        // -1 is sent when no bowler is set, so the receiver can tell "unknown" apart from a real
        // type id.
        int bowlingType = currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1;
        intent.putExtra("extra_bowling_type_id", bowlingType);

        // Matches that skip the wagon wheel, or use special scoring, hand the intent on straight
        // away and never wait for a result with code 10.
        if (AppUtils.skipsWagonWheel(currentMatch) || AppUtils.isSpecialScoringMatch(currentMatch)) {
            handleWagonWheelResult(intent, false);
            return;
        }
        // The wagon wheel screen opens for boundaries, or for dot balls and small runs when the match preferences ask for it
        if (extraWagonRun == 0 && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_dot_ball-" + currentMatch.getPkMatchId(), true)) {
            startActivityForResult(intent, 10);
            pendingRequestCode = 10;
        } else if (extraWagonRun != 0 && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_small_runs-" + currentMatch.getPkMatchId(), true)) {
            startActivityForResult(intent, 10);
            pendingRequestCode = 10;
        } else if (extraWagonRun > 3) {
            startActivityForResult(intent, 10);
            pendingRequestCode = 10;
        } else {

            handleWagonWheelResult(intent, false);
        }
    }


    /**
     * Applies the result returned from the wagon wheel. Each branch builds exactly one ball
     * record: a BallByBallSuperOver during a super over, otherwise a BallStatistics. It pushes
     * that record onto the undo history, then updates the display and the ball count. The order is
     * snapshot, rule lookup, record, undo entry, processBallEvent, advanceBallCount. The record
     * reads getCurrentOver, getCurrentOverBall and getBallIndex, so it must be built before the
     * count advances.
     */
    public final void handleShotResult(Intent data) {
        int viewPosition = data.getIntExtra("extra_view_id", 0);
        // The angle arrives as a double and is truncated toward zero. For example, 47.9 becomes 47
        // and -12.7 becomes -12.
        int wagonWheelAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        // Truncated the same way. For example, 99.6 becomes 99.
        int wagonWheelPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSave = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runMiss = data.getIntExtra("runs_missed", 0);
        // The bonus runs and shot type go only into normal ball records. The super over
        // constructor takes neither.
        int extraBonusRuns = data.getIntExtra("extra_bonus_runs", 0);
        int extraShotTypeId = data.getIntExtra("extra_shot_type_id", 0);


        // An empty or missing hand leaves both batters unchanged. Otherwise the hand goes to
        // whichever batter is on strike.
        String extraBattingHand = data.getExtras().getString("extra_batting_hand", "");
        if (!AppUtils.isEmptyString(extraBattingHand)) {
            if (striker.getBattingInfo().isStriker()) {
                striker.setBattingHand(extraBattingHand);
            } else {
                nonStriker.setBattingHand(extraBattingHand);
            }
        }


        // viewPosition is the view id sent out by openWagonWheel, so each case is a run button.
        // Any other id falls through to the default branch.
        switch (viewPosition) {
            case R.id.btnZero: {
                // The undo snapshot is taken before any state for this ball changes, so undoing
                // restores the state from before the ball.
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Dot ball: the runs argument is 0 and the boundary flag is 0.
                scoringRule = NorviRex.localStore.getScoringRule("0", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 0, NorviRex.getInstance().getCurrentUser().getUserId(),
                            0, 0, 0, 0, 0, 0, getCurrentOver(), 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    // With no earlier super over ball, the previous and current values are both
                    // this ball.
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 0,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "0",
                            wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide,
                            getBallIndex(), extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.createUndoTransaction(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("0");
                ballTypeText.setType("run");
                // The text and type decide how the ball is shown. "run" is used for 0 to 3, "four"
                // for 4 and "six" for 6.
                processBallEvent(ballTypeText);
                // Advanced last, because the getters above must still return this ball's position.
                advanceBallCount();
                break;
            }
            case R.id.btnOne: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Singles and threes look up the same "rn" rule as twos. Only 1 and 3 then force a
                // strike change, because an odd run swaps ends.
                scoringRule = NorviRex.localStore.getScoringRule("rn", "0", "0");
                // This changes the rule object just returned, which is now also the shared static
                // rule.
                scoringRule.setStrikeChange(1);
                Logger.log("RULE " + scoringRule);
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 1,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), superOverInning,
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage,
                            playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 1,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "0",
                            wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(),
                            extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.createUndoTransaction(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("1");
                ballTypeText.setType("run");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnTwo: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Two runs use the "rn" rule without a forced strike change, so the batters stay
                // at their ends.
                scoringRule = NorviRex.localStore.getScoringRule("rn", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 2,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0,
                            0, 0, 0, 0, getCurrentOver(), 0,
                            getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0",
                            wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId,
                            runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 2,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(),
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage,
                            playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(), extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.createUndoTransaction(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("2");
                ballTypeText.setType("run");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnThree: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                scoringRule = NorviRex.localStore.getScoringRule("rn", "0", "0");
                // Three is odd, so strike changes as it does for a single.
                scoringRule.setStrikeChange(1);
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 3,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0,
                            0, 0, 0, 0, 0, getCurrentOver(), 0,
                            getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId,
                            runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());
                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 3,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(),
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId,
                            rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(),
                            extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.createUndoTransaction(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("3");
                ballTypeText.setType("run");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnFour:
            // The plain button and the layout tile both score four the same way.
            case R.id.layFour: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                scoringRule = NorviRex.localStore.getScoringRule("4", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 4,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 1, getCurrentOverBall(), superOverInning,
                            scoringRule.getUpdateOver(),
                            "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId,
                            runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 4,
                            NorviRex.getInstance().getCurrentUser().getUserId(),
                            0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentOverBall(), battingMatchScore.getInning(),
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId,
                            rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(), extraBonusRuns,
                            extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.createUndoTransaction(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("4");
                ballTypeText.setType("four");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnSix:
            case R.id.laySix: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Six uses its own rule, and like four it sets the boundary flag to 1.
                scoringRule = NorviRex.localStore.getScoringRule("6", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 6,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentOverBall(), superOverInning,
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage,
                            playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());
                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 6,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, getCurrentOver(), 1,
                            getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(),
                            "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId,
                            runMiss, bowlingSide, getBallIndex(), extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.createUndoTransaction(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("6");
                ballTypeText.setType("six");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            default:
                // Ids other than the run buttons go to the general result handler without creating
                // a ball record here.
                handleResultIntent(data);
                break;
        }
    }


    /**
     * Writes the end time and current batting info for both batters at the crease. It does nothing
     * for special scoring matches.
     */
    public final void saveBattersStats() {
        if (AppUtils.isSpecialScoringMatch(scoringRuleData.match)) {
            return;
        }
        // Stores the current time and the batting info of both batters at the crease
        ContentValues contentValues = new ContentValues();
        // The same ContentValues instance is used for both batters, so they get an identical end
        // time.
        contentValues.put(BattingDurationsTable.endDateTimeColumn, AppUtils.getCurrentDateTime());
        // A batter slot that is empty is skipped. The other batter is still saved.
        if (scoringRuleData.batsmanA != null) {
            NorviRex.getInstance();
            // The row is identified by match, team, player and inning, all taken from the batting
            // team's match detail.
            NorviRex.localStore.updateDismissalByKeys(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);
            NorviRex.getInstance();
            NorviRex.localStore.updateBatsmanBattingInfo(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getBattingInfo());
        }
        if (scoringRuleData.batsmanB != null) {
            NorviRex.getInstance();
            NorviRex.localStore.updateDismissalByKeys(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);
            NorviRex.getInstance();
            NorviRex.localStore.updateBatsmanBattingInfo(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getBattingInfo());
        }
    }

    public static int scoringType;

    public String resumeOver;


    public final void init() {
        // superOverBall, superOverInning and superOverNumber are static, so values from an earlier
        // screen would carry over. They are reset here from the intent extras, and both extras
        // default to 1.
        if (currentMatch.getIsSuperOver() == 1) {
            superOverBall = null;
            superOverInning = getIntent().getIntExtra("extra_super_over_innings", 1);
            superOverNumber = getIntent().getIntExtra("extra_super_over_number", 1);
        }

        // This clears power-play state and hides the end-over buttons before startNewInning, so
        // nothing from the previous innings shows on the new one.
        powerPlayOvers.clear();
        tvPowerPlay.setText("");
        tvPowerPlay.setVisibility(View.GONE);
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        AppUtils.loadImage(MatchScoreCardActivity.this, "https://media.example/android_resources/scoring_header_bg.png", imgBg, false, false, -1, false, null, "", "");

        startNewInning();
        navigationView.setNavigationItemSelectedListener(this);

        Menu m = navigationView.getMenu();
        // Top-level items and their submenu items both get the custom font. Submenu entries are
        // not covered by the outer loop alone.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    setMenuItemFont(subMenuItem);
                }
            }

            setMenuItemFont(mi);
        }

        MenuItem navEndInnings = navigationView.getMenu().findItem(R.id.navEndInnings);
        MenuItem navChangeMaxOvers = navigationView.getMenu().findItem(R.id.navChangeMaxOvers);
        navigationView.getMenu().findItem(R.id.navEvent);
        MenuItem navEditScore = navigationView.getMenu().findItem(R.id.navEditScore);
        MenuItem navPowerPlay = navigationView.getMenu().findItem(R.id.navPowerPlay);
        MenuItem navPenaltyRuns = navigationView.getMenu().findItem(R.id.navPenaltyRuns);
        MenuItem navBonusRuns = navigationView.getMenu().findItem(R.id.navBonusRuns);
        MenuItem navEndMatch = navigationView.getMenu().findItem(R.id.navEndMatch);
        MenuItem navSettings = navigationView.getMenu().findItem(R.id.navSettings);
        MenuItem navMatchNotes = navigationView.getMenu().findItem(R.id.navMatchNotes);
        MenuItem navDLMethod = navigationView.getMenu().findItem(R.id.navDLMethod);
        MenuItem navRetiredHurt = navigationView.getMenu().findItem(R.id.navRetiredHurt);
        MenuItem navReplaceBatsMan = navigationView.getMenu().findItem(R.id.navReplaceBatsMan);
        MenuItem navModifySquad = navigationView.getMenu().findItem(R.id.navModifySquad);
        MenuItem navIntroduceImpactPlayer = navigationView.getMenu().findItem(R.id.navIntroduceImpactPlayer);

        // Score editing is offered only when scoringType is 1 and the match is counted in overs
        // rather than balls.
        if (scoringType != 1 || AppUtils.isHundredBallMatch(currentMatch)) {
            navEditScore.setVisible(false);
        } else {
            navEditScore.setVisible(true);
        }

        // Introducing an impact player is offered only in a one-innings match, and only when the
        // per-match preference flag is set. The preference key carries the match id, and the flag
        // defaults to off.
        if (currentMatch.getInning() == 1 && SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getBoolean("pref_key_enable_impact_player_rule-" + currentMatch.getPkMatchId(), false)) {
            navIntroduceImpactPlayer.setVisible(true);
        } else {
            navIntroduceImpactPlayer.setVisible(false);
        }

        contentLayout = navigationView.findViewById(R.id.layFooter);

        // End Innings is hidden once the final innings is being played. That is innings 2 in a
        // one-innings match and innings 4 in a two-innings match.
        if ((currentMatch.getInning() == 1 && currentMatch.getCurrentInning() == 2) || (currentMatch.getInning() == 2 && currentMatch.getCurrentInning() == 4)) {
            navEndInnings.setVisible(false);
        } else {
            navEndInnings.setVisible(true);
        }

        // In two-innings matches the max overs and power play cannot be changed. In ball-based
        // matches the item is relabelled to balls, and power play is hidden.
        if (currentMatch.getInning() == 2) {
            navChangeMaxOvers.setVisible(false);
            navPowerPlay.setVisible(false);
        } else {
            navChangeMaxOvers.setVisible(true);
            if (AppUtils.isHundredBallMatch(currentMatch)) {
                navChangeMaxOvers.setTitle(getString(R.string.title_change_match_balls));
            }
            navPowerPlay.setVisible(!AppUtils.isHundredBallMatch(currentMatch));
        }

        // Super-over scoring hides every option that edits the match structure. This block runs
        // after the innings-based rules so it overrides them.
        if (currentMatch.getIsSuperOver() == 1) {
            navEditScore.setVisible(false);
            navEndInnings.setVisible(false);
            navChangeMaxOvers.setVisible(false);
            navPowerPlay.setVisible(false);
            navPenaltyRuns.setVisible(false);
            navBonusRuns.setVisible(false);
            navEndMatch.setVisible(false);
            navSettings.setVisible(false);
            navMatchNotes.setVisible(false);
            navReplaceBatsMan.setVisible(false);
            navModifySquad.setVisible(false);
        }

        ImageView itemView = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.navForceEndOver));
        ImageView itemView1 = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.navAddAnotherBall));
        ImageView itemView2 = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.navPowerPlay));
        ImageView itemView3 = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.navIntroduceImpactPlayer));

        // Any of these action views may be absent, so each one is null-checked before the badge is
        // set.
        if (itemView != null) {
            itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView.setImageResource(R.drawable.new_badge);
        }

        if (itemView1 != null) {
            itemView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView1.setImageResource(R.drawable.new_badge);
        }

        if (itemView2 != null) {
            itemView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView2.setImageResource(R.drawable.new_badge);
        }

        if (itemView3 != null) {
            itemView3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView3.setImageResource(R.drawable.new_badge);
        }

        // Visibility here runs from general rules to specific ones, and each later block overrides
        // the earlier ones. The limited-scoring block comes after updateNavigationMenu so its
        // hidden items stay hidden whatever that call set.
        updateNavigationMenu();

        if (AppUtils.isLimitedScoringMatch(currentMatch)) {
            navEditScore.setVisible(false);
            navPowerPlay.setVisible(false);
            navChangeMaxOvers.setVisible(false);
            navDLMethod.setVisible(false);
            navRetiredHurt.setVisible(false);
            navReplaceBatsMan.setVisible(false);
        }

        NorviRex.getInstance();
        // fileName is taken from the local city lookup for this match before the match load task
        // starts.
        fileName = NorviRex.localStore.getCityName(currentMatch.getFkCityId());
        createMatchLoadTask();
    }



    /**
     * The timer is null until the video start countdown has been started, so cancelling it is
     * safe to call at any time.
     */
    public void cancelOverTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Decides whether the screen must refresh to the latest ball. It returns false when the stored
     * record is already shown, and true when the batting side or the ball position has changed.
     */
    public final boolean shouldUpdateBall() {
        String ball = "";
        if (currentMatch.getIsSuperOver() == 1) {
            if (superOverBall != null) {
                ball = superOverBall.getBall();
                // currentBallText holds the id of the record last shown. A match here means this
                // super-over ball is already on screen, so no refresh is needed. The length check
                // means an empty text never matches.
                if (currentBallText.length() > 0 && currentBallText.equalsIgnoreCase("" + superOverBall.getPkMatchSuperOverBBID())) {
                    return false;
                }
                // Whole-number balls such as "3" become "3.0" so they compare equal to
                // resumeOver, which is kept in over.ball form.
                if (!superOverBall.getBall().contains(".")) {
                    ball = superOverBall.getBall() + ".0";
                }
            }
            // With teamA batting and no super-over ball recorded yet, there is nothing to refresh.
            if (teamA != null && teamA.getPk_teamID() == battingTeamId && superOverBall == null) {
                return false;
            }
            // A refresh is needed when teamA is unknown, when the other side is batting, or when
            // the recorded ball differs from the one displayed.
            return teamA == null || teamA.getPk_teamID() != battingTeamId || !resumeOver.equalsIgnoreCase(ball);
        }

        // This is the regular-innings version of the super-over checks above, but it reads
        // ballStatistics instead of superOverBall.
        if (ballStatistics != null) {
            ball = ballStatistics.getBall();
            if (currentBallText.length() > 0 && currentBallText.equalsIgnoreCase("" + ballStatistics.getPkMatchStatId())) {
                return false;
            }
            if (!ballStatistics.getBall().contains(".")) {
                ball = ballStatistics.getBall() + ".0";
            }
        }

        // When teamA is batting and no ball has been bowled yet, the screen is already current.
        if (teamA != null && teamA.getPk_teamID() == battingTeamId && ballStatistics == null) {
            return false;
        }
        if (teamA != null && teamA.getPk_teamID() == battingTeamId && resumeOver.equalsIgnoreCase(ball)) {
            return false;
        }
        return true;
    }


    // (no interface declares this method; kept as a plain public method)
    public void onPlayerSelected(Player item, int type) {
        // The chosen bowler is stored before the bowling style dialog opens.
        currentBowler = item;
        showBowlingStyleDialog();
    }


    /**
     * The user picks which team bats next. Each choice first clears, then sets, the current score,
     * previous score, batting team and bowling team as one consistent set.
     */
    public final void showEndInningDialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View dialogLayout = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled, so it can only be closed with Cancel or Submit.
        dialog.setCancelable(false);
        TextView tvTitle = dialogLayout.findViewById(R.id.tvTitle);
        final TextView tvMsg = dialogLayout.findViewById(R.id.tvMessage1);
        TextView tvMsg1 = dialogLayout.findViewById(R.id.tvMessage2);
        EditText edtReason = dialogLayout.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = dialogLayout.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.start_next_inning_title));

        final View viewBatsman1 = dialogLayout.findViewById(R.id.viewBatsman1);
        final View viewBatsman2 = dialogLayout.findViewById(R.id.viewBatsman2);
        viewBatsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are reset to null before the new pairing is written, so no value
                // from the other choice survives.
                setCurrentScore(MatchScoreCardActivity.this, null);
                setMatchScore(MatchScoreCardActivity.this, null);
                setBattingTeam(MatchScoreCardActivity.this, null);
                setAwayTeam(MatchScoreCardActivity.this, null);
                setCurrentScore(MatchScoreCardActivity.this, battingMatchScore);
                setBattingTeam(MatchScoreCardActivity.this, teamA);
                setMatchScore(MatchScoreCardActivity.this, bowlingMatchScore);
                setAwayTeam(MatchScoreCardActivity.this, teamB);

                // The extra message is shown only when teamA is chosen to bat, and it is hidden
                // for teamB.
                tvMsg.setVisibility(View.VISIBLE);
                callHighlightSelectedCard(MatchScoreCardActivity.this, viewBatsman1);
                callResetCardSelection(MatchScoreCardActivity.this, viewBatsman2);
            }
        });

        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setCurrentScore(MatchScoreCardActivity.this, null);
                setMatchScore(MatchScoreCardActivity.this, null);
                setBattingTeam(MatchScoreCardActivity.this, null);
                setAwayTeam(MatchScoreCardActivity.this, null);

                setCurrentScore(MatchScoreCardActivity.this, bowlingMatchScore);
                setBattingTeam(MatchScoreCardActivity.this, teamB);
                setMatchScore(MatchScoreCardActivity.this, battingMatchScore);
                setAwayTeam(MatchScoreCardActivity.this, teamA);

                tvMsg.setVisibility(View.INVISIBLE);
                callHighlightSelectedCard(MatchScoreCardActivity.this, viewBatsman2);
                callResetCardSelection(MatchScoreCardActivity.this, viewBatsman1);
            }
        });

        ImageView imgPlayer1Pic = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2Pic = viewBatsman2.findViewById(R.id.imgPlayer);
        TextView tvPlayer1Name = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvPlayer2Name = viewBatsman2.findViewById(R.id.tvPlayerName);

        tvPlayer1Name.setText(teamA.getName());
        tvPlayer2Name.setText(teamB.getName());

        AppUtils.loadImage(MatchScoreCardActivity.this, teamA.getTeamLogoUrl(), imgPlayer1Pic, false, false, -1, false, null, "m", "team_logo/");
        AppUtils.loadImage(MatchScoreCardActivity.this, teamB.getTeamLogoUrl(), imgPlayer2Pic, false, false, -1, false, null, "m", "team_logo/");

        Button btnCancel = dialogLayout.findViewById(R.id.btnNegative);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnSubmit = dialogLayout.findViewById(R.id.btnPositive);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If no team has been chosen yet, the current score is null and a toast asks for a
                // choice. The dialog is still dismissed first, before that check.
                if (getCurrentScore(MatchScoreCardActivity.this) != null) {
                    // If the chosen team matches the current batting score's team, trail/lead is
                    // applied with a zero lead and that score's trail. Otherwise the trail and lead
                    // are passed through and the flag is false.
                    if (battingMatchScore.getFkTeamId() == getCurrentScore(MatchScoreCardActivity.this).getFkTeamId()) {
                        MatchScoreCardActivity.callApplyTrailLead(MatchScoreCardActivity.this, 0, battingMatchScore.getTrailBy(), true);
                    } else {
                        MatchScoreCardActivity.callApplyTrailLead(MatchScoreCardActivity.this, battingMatchScore.getTrailBy(), battingMatchScore.getLeadBy(), false);
                    }
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_next_bat_team), 1, false);
                }
            }
        });
        dialog.show();
    }



    /**
     * Only dialog fragments are dismissed. Any other fragments stay attached.
     */
    public final void prepareInningsEnd() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (fragments.size() > 0)
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof DialogFragment) {
                    DialogFragment frag = (DialogFragment) fragments.get(i);
                    frag.dismiss();
                }
            }
    }

    public static UndoManager ballUpdateHelper = new UndoManager();


    public int currentBallNumber;


    public String statusTitle, statusMessage;


    /**
     * Update Score view after each change
     */
    public final void updateScoreSummaryTexts() {

        // Bowler figures use balls-runs-wickets in the 100-ball format (no overs or maidens
        // there), otherwise overs-maidens-runs-wickets; with no bowler or no bowling info the line
        // is cleared.
        if (currentBowler != null && currentBowler.getBowlingInfo() != null) {
            if (AppUtils.isHundredBallMatch(currentMatch)) {
                tvBowlerStat.setText(currentBowler.getBowlingInfo().getBalls() + "-" +
                        currentBowler.getBowlingInfo().getRun() + "-" +
                        currentBowler.getBowlingInfo().getWickets());
            } else {
                tvBowlerStat.setText(currentBowler.getBowlingInfo().getOvers() + "-" +
                        currentBowler.getBowlingInfo().getMaidens() + "-" +
                        currentBowler.getBowlingInfo().getRun() + "-" +
                        currentBowler.getBowlingInfo().getWickets());
            }
        } else {
            tvBowlerStat.setText("");
        }

        // Super over branch: the "at this time" comparison never applies, so it is hidden before
        // the target text is chosen.
        if (currentMatch.getIsSuperOver() == 1) {
            tvAtThisTime.setVisibility(View.GONE);
            // With no super-over ball recorded yet, or while the first super-over inning is being
            // bowled, the target comes from stored inning totals or falls back to the tie message.
            if (superOverBall == null || (superOverBall != null && superOverBall.getInning() == 1)) {
                // An even super-over inning is a chasing inning, so the target is the previous
                // inning's runs plus one. For example, 14 runs scored in inning 3 gives "Need 15
                // runs to win" in inning 4.
                if (superOverBall == null && (superOverInning % 2 == 0)) {
                    int scoredRuns = NorviRex.getInstance().localStore.getSuperOverInningRuns(currentMatch.getPkMatchId(), superOverInning - 1);
                    // Zero runs in the previous super-over inning shows the tie message instead of
                    // "Need 1 runs".
                    if (scoredRuns > 0) {
                        tvTarget.setText("Need " + (scoredRuns + 1) + " runs to win");
                    } else {
                        tvTarget.setText(!AppUtils.isHundredBallMatch(currentMatch) ? R.string.title_match_tie_super_over_to_follow : R.string.title_match_tie_super_five_to_follow);
                    }
                } else
                    tvTarget.setText(!AppUtils.isHundredBallMatch(currentMatch) ? R.string.title_match_tie_super_over_to_follow : R.string.title_match_tie_super_five_to_follow);

            } else {
                ScoringSummaryData scoringSummaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverBall);
                // Balls left are counted from 5 in the 100-ball format and 6 otherwise. For
                // example, 2 balls bowled in a normal super over leaves 6 - 2 = 4.
                if (superOverBall.getInning() % 2 == 0)
                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " runs in " + ((AppUtils.isHundredBallMatch(currentMatch) ? 5 : 6) - scoringSummaryData.getBalls()) + " balls");
                else
                    tvTarget.setText(!AppUtils.isHundredBallMatch(currentMatch) ? R.string.title_match_tie_super_over_to_follow : R.string.title_match_tie_super_five_to_follow);
            }
        } else if (currentMatch.getCurrentInning() > 1) { //second inning onwards
            // In the limited-overs chase the required runs and balls come from the scoring
            // summary, not from the match score objects.
            if (currentMatch.getInning() == 1) {
                ScoringSummaryData scoringSummaryData = AppUtils.getScoringSummary(scoringRuleData);

                // A required run count of zero or less means the target has been reached, so the
                // result text is shown instead of a chase line.
                if (scoringSummaryData.getRequiredRun() > 0) {
                    if (!AppUtils.isEmptyString(scoringSummaryData.getScotAt())) {
                        tvAtThisTime.setVisibility(View.VISIBLE);
                        // Uses currentOver - 1 because currentOver is the over in progress, so the
                        // comparison is against completed overs.
                        String scoreAtText = getString(R.string.at_this_time, String.valueOf(currentOver - 1), AppUtils.getTeamName(currentMatch, bowlingMatchScore.getFkTeamId()), scoringSummaryData.getScotAt());
                        tvAtThisTime.setText(scoreAtText);
                    }
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBallsOf100Balls()
                                + " (RRR: " + AppUtils.getRequiredRunRateFor100Balls(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun()) + ")");
                    } else if (AppUtils.isPairCricket(currentMatch)) {
                        // In pair format the pair number comes from the striker, or from the
                        // non-striker if there is no striker. With neither set, the target text is
                        // left unchanged.
                        if (striker != null) {
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " +
                                    scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number,
                                    String.valueOf(striker.getBattingInfo().getPair())) + ")");
                        } else if (nonStriker != null) {
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " +
                                    scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number,
                                    String.valueOf(nonStriker.getBattingInfo().getPair())) + ")");
                        }
                    } else {
                        tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " +
                                scoringSummaryData.getBalls() + " (RRR: " + AppUtils.getRequiredRunRate(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun()) + ")");
                    }
                } else {
                    if (AppUtils.isPairCricket(currentMatch)) {
                        if (striker != null) {
                            tvTarget.setText("Need " + (bowlingMatchScore.getTotalRun() + 1) + " or more after "
                                    + currentMatch.getOvers() + " Overs (" + getString(R.string.current_pair_number,
                                    String.valueOf(striker.getBattingInfo().getPair())) + ")");
                        } else if (nonStriker != null) {
                            tvTarget.setText("Need " + (bowlingMatchScore.getTotalRun() + 1) + " or more after "
                                    + currentMatch.getOvers() + " Overs (" + getString(R.string.current_pair_number,
                                    String.valueOf(nonStriker.getBattingInfo().getPair())) + ")");
                        }
                    } else {
                        // Wickets left is players in the batting team minus one (the last batter
                        // cannot be out alone) minus wickets fallen. For example, 11 players with
                        // 3 wickets down gives 11 - 1 - 3 = 7 wickets.
                        int wicketsLeft = NorviRex.getInstance().localStore.getSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId()) - 1 - battingMatchScore.getTotalWicket();
                        String won = "";
                        // Singular is used for 1 and also for 0 or negative counts, since only
                        // values above 1 take the plural.
                        if (wicketsLeft > 1)
                            won = wicketsLeft + " wickets";
                        else
                            won = wicketsLeft + " wicket";

                        tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " won by " + won);
                    }
                }
            } else if (currentMatch.getCurrentInning() == 4) {

                // In the fourth inning the chasing side needs one run more than its deficit. For
                // example, trailing by 120 means "require 121 runs to win".
                int runs = battingMatchScore.getTrailBy() + 1;
                tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " require " + runs + " runs to win");

            } else {
                if (battingMatchScore.getLeadBy() > 0)
                    tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " lead by " + battingMatchScore.getLeadBy());
                else if (battingMatchScore.getTrailBy() > 0)
                    tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " trail by " + battingMatchScore.getTrailBy());
                else if (battingMatchScore.getLeadBy() == 0 && battingMatchScore.getTrailBy() == 0)
                    tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " lead by " + battingMatchScore.getLeadBy());
            }
        } else if (currentMatch.getInning() == 1 && ballStatistics != null && ballStatistics.getCurrentOver() > 1) {
            if (AppUtils.isHundredBallMatch(currentMatch)) {
                float runRate = AppUtils.getRunRate(battingMatchScore.getTotalRun(), battingMatchScore.getBallsPlayed());
                // The English locale plus replace(",", ".") keep a dot decimal separator whatever
                // the device locale, because the projection helper receives this text form of the
                // rate.
                String runRateRecent = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(runRate).replace(",", ".");
                String oversProjected = AppUtils.formatProjected100(currentMatch.getBalls(), runRateRecent);

                tvTarget.setText(getString(R.string.projecte_score_text_100_balls, runRateRecent, oversProjected));
            } else if (AppUtils.isPairCricket(currentMatch)) {
                if (striker != null)
                    tvTarget.setText(getString(R.string.current_pair_number, String.valueOf(striker.getBattingInfo().getPair())));
                else
                    tvTarget.setText("");
            } else {
                float runRate = AppUtils.getRunRate(battingMatchScore.getTotalRun(), AppUtils.oversToBalls(battingMatchScore.getOversPlayed()));
                String runRateRecent = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(runRate).replace(",", ".");

                // Revised overs, when set, replace the match overs for the projection.
                String oversProjected = AppUtils.formatProjectedScore(AppUtils.isEmptyString(battingMatchScore.getRevisedOvers()) ? currentMatch.getOvers() : battingMatchScore.getRevisedOvers(), runRateRecent);
                tvTarget.setText(getString(R.string.projecte_score_text, runRateRecent, oversProjected));
            }
        } else {
            // Before any score-based text applies, the toss detail is shown.
            tvTarget.setText(getTossDetail());
        }
    }


    @Override
    public void endMatch(String result, String winBy, long teamId) {

        insertMatchAuditLog("popup_end_match_btn_end_match");
        // In a super over the given teamId is already the winning team id. Otherwise it is matched
        // against the match-detail ids and mapped to their team ids, with 0 when neither matches.
        if (currentMatch.getIsSuperOver() == 1)
            currentMatch.setFkWonTeamID((int) teamId);
        else {
            if (teamId == battingMatchScore.getPkMatchDetId()) {
                currentMatch.setFkWonTeamID(battingMatchScore.getFkTeamId());
            } else if (teamId == bowlingMatchScore.getPkMatchDetId()) {
                currentMatch.setFkWonTeamID(bowlingMatchScore.getFkTeamId());
            } else {
                currentMatch.setFkWonTeamID(0);
            }
            int wicket = adjustForDismissal(NorviRex.getInstance().localStore.getBattingPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()));

            int pairFactor = 1;

            // A retired-hurt dismissal widens the all-out margin by one more player, so the side
            // can still be flagged all out.
            if (scoringRule != null && scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                pairFactor = 2;
            }

            // All out is only set in the first inning, and only when at least one batter was
            // actually dismissed, so a side with no recorded dismissals is never marked all out.
            if (currentMatch.getInning() == 1 && battingMatchScore.getTotalWicket() >= wicket - pairFactor) {
                if (NorviRex.getInstance().localStore.getDismissedPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) > 0) {
                    battingMatchScore.setIsAllOut(1);
                }
            }
            // Batter stats and the inning end time are saved before the match detail row is
            // written, so the row holds final values.
            saveBattersStats();
            battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());
            NorviRex.getInstance().localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
        }
        currentMatch.setMatchResult(result);
        currentMatch.setWinBy(winBy);
        NorviRex.getInstance().localStore.updatePlayerRow(currentMatch.getPkMatchId(), currentMatch.getContentValue());

        // A pending inning-end ball is stored here, since the match is ending before the normal
        // over flow records it.
        if (inningEndHandled) {
            inningEndHandled = false;
            saveBallData();
            // An overs value without a decimal point means the last ball completed an over, so the
            // over summary row is written only then.
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                //save data in over summary table at end of last ball of over
                Logger.log("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                if (NorviRex.getInstance().localStore != null) {
                    EndOverSummary endOverSummary = NorviRex.getInstance().localStore.getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                    NorviRex.getInstance().localStore.insertEndOverSummary(scoringRuleData, endOverSummary, NorviRex.getInstance().localStore.getLastOverBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail));
                }
            }
            updateScoringState();
            selectedInning = 1;
            // Resets to the first inning of the next over, as the normal end-of-over path does.
            currentOver++;
        }
        if (AppUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showProgressDialog(this, true);
            Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchScore.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchScore.getFkTeamId());
            // The flags record that the sync was started for a match end, so its completion can
            // finish the match with this result.
            isMatchEndPending = true;
            inningEndReason = result;
            isAllOutPending = false;
            startScoringSync(false, currentInning, true);
        } else {
            finishMatchOffline();
        }
    }





    public final void showStrikeChangeDialog(int strikerId) {
        // A strike change needs both batters at the crease. Otherwise an error is shown and no
        // dialog opens.
        if (striker == null || nonStriker == null) {
            AppUtils.showToast(this, getString(R.string.err_msg_strike_change), 1, true);
            return;
        }

        new ScoreOptionsSheet();
        DialogFragment strikeChangeDialog = ScoreOptionsSheet.Companion.create(strikerId);
        strikeChangeDialog.setCancelable(true);
        strikeChangeDialog.show(getSupportFragmentManager(), "");

    }





    public void pauseHelpVideos() {
        if (guideBuilder != null)
            guideBuilder.hide();
    }


    public final void setGroundLatLong(String latitude, String longitude) {
        SetGroundLatLongRequest request = new SetGroundLatLongRequest(latitude, longitude, String.valueOf(currentMatch.getFkGroundId()));
        ApiClient.enqueue("update_ground_lat_long", NorviRex.apiService.updateGroundLatLong(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.log(" setGroundLatLong err " + error);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.log("setGroundLatLong " + jsonObject);
                    AppUtils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void openSettings(String buttonText) {
        updateSettingsMenu(true);
        // Opens the settings drawer on the end side, where the navigation view sits.
        drawer.openDrawer(Gravity.END);
        btnEndOverInning.setVisibility(View.VISIBLE);
        btnEndOverInning1.setVisibility(View.VISIBLE);
        btnEndOverInning.setText(buttonText);
        // The drawer was opened from the scoring flow, not for a match end, so the match-end flag
        // is cleared.
        isMatchEnd = false;
    }


    public final void resetScoringState() {
        // The pending flag is cleared first, so the inning-end check below sees the current state.
        inningChangePending = false;
        // Maidens and batter stats are only updated outside super overs. Maidens also need a live
        // bowler and ball statistics.
        if (currentMatch.getIsSuperOver() == 0) {
            if (ballStatistics != null && currentBowler != null)
                updateBowlerMaidens();
            saveBattersStats();
        }
        if (isInningsFinished())
            showEndInningDialog();
        else
            startNextOver();
    }


    public final void setupHelpVideos() {
        videoPagerAdapter = new InsightVideosPagerAdapter(helpVideos);
        pagerVideos.setAdapter(videoPagerAdapter);
        // Keeps every video page alive, so paging back and forth does not rebuild players. This
        // grows with the list size.
        pagerVideos.setOffscreenPageLimit(helpVideos.size());
        pagerVideos.setClipToPadding(false);
        indicatorVideos.setViewPager(pagerVideos);
    }


    /**
     * Returns true when the over-complete dialog was shown. The first call after isOverCompleted
     * is set only clears that flag and returns false, so one completed over never prompts twice.
     */
    public final boolean checkEndOverRequired(int run) {
        if (isOverCompleted) {
            isOverCompleted = false;
            return false;
        }
        if (AppUtils.isHundredBallMatch(currentMatch)) {
            // In the 100-ball format a set can end on 5 or 10 balls, so run values 0, 5 and 10 or
            // more trigger the dialog. An inning-end in progress always does.
            if (((run == 0 || run == 5 || run >= 10) && currentOver > 1 && !ballRecordPending) || inningEndHandled) {
                showOverCompleteDialog();
                return true;
            }
        } else {
            // In overs-based scoring the dialog is triggered by a run value of 0 or 6, only after
            // the first over and with no ball record pending, or always when an inning-end is
            // being handled.
            if (((run == 0 || run == 6) && currentOver > 1 && !ballRecordPending) || inningEndHandled) {
                showOverCompleteDialog();
                return true;
            }
        }
        return false;
    }


    public final void setupClickListeners() {
        lnrShowHelpVideos.setOnClickListener(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first page. Going forward has no such guard here and relies on the
                // pager clamping the index.
                if (pagerVideos.getCurrentItem() != 0)
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
            }
        });

        contentLayout.setVisibility(View.GONE);
        navigationView.setPaddingRelative(0, 0, 0, 0);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A dial intent only opens the dialer and needs no call permission. Devices
                    // without a dialer throw, which shows the unsupported-device toast.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                }
            }
        });
        // Views are initialised after the listeners and layout padding are set.
        initViews();
    }

    public static BallByBallSuperOver mSuperOver = null;

    public String FILE_PATH;


    public String lastBall;

    public String strIsNoBall;

    public String ballType;

    public int MAX_WICKETS;

    public int MAX_OVER_3;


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
     * only its action button starts location updates. On success, the payload is just logged, so
     * no location updates are started from this path.
     */
    public void verifyGroundLatLong() {
        ApiClient.enqueue("check_ground_lat_long", NorviRex.apiService.checkGroundLatLong(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(),
                String.valueOf(currentMatch.getFkGroundId())
        ), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug(" checkGroundLatLong err " + err);
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (view.getId() == R.id.btnAction) {
                                callStartLocationUpdates(MatchScoreCardActivity.this);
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
        clearBallSelection();

        //resuming with existing over data
        if (getIntent().getBooleanExtra("overData", false)) {
            restoreOverData();
            loadPowerPlayData();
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
            NorviRex.localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());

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
        gridAdapter = new ScoreCardGridButtonAdapter(this, R.layout.raw_scorecard_grid_buttons, ballTypeTexts, false);
        lvItems.setAdapter(gridAdapter);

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
                NorviRex.localStore.updateRecords(MatchMasterTable.tableName, currentMatch.getContentValueAll(), MatchMasterTable.pkMatchIDColumn + "=='" + currentMatch.getPkMatchId() + "'", null);
            }
        }

        showBowlingStyleDialog();

        // A super over never calls updateMatchState(). It only tracks its current ball text, which
        // is "0" when no super over record exists yet.
        if (currentMatch.getIsSuperOver() == 0) {
            updateMatchOvers();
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
                        // non-empty value ends the day instead.
                        if (NorviRex.localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("")) {
                            // Start and end are stamped with the same moment, so that innings is
                            // recorded with zero duration.
                            bowlingMatchScore.setInningStartTime(AppUtils.getCurrentDateTime());
                            bowlingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());

                            NorviRex.getInstance();
                            NorviRex.localStore.updateWicketRow(bowlingMatchScore.getPkMatchDetId(), bowlingMatchScore.getContentValues());
                            callEndInning(MatchScoreCardActivity.this, bowlingMatchScore.getFkMatchId(), bowlingMatchScore.getFkTeamId(), isFromOverComplete, resultText, isFinalResult);
                        } else {
                            callEndOfDay(MatchScoreCardActivity.this);
                        }
                    } else {
                        //DL match ending its first innings
                        if (currentMatch.getIsDL() == 1 && currentMatch.getCurrentInning() == 1) {
                            callCheckDlsAndFinish(MatchScoreCardActivity.this, resultText, isFinalResult);
                        } else if (currentMatch.getIsSuperOver() == 1) {
                            // An even super over innings number takes the same path as a
                            // non-super-over match where saveTrueProfile returns a non-empty
                            // value. An odd one either finishes the activity or switches innings.
                            if (mSuperOver != null && mSuperOver.getInning() % 2 == 0) {
                                callEndMatchWithResult(MatchScoreCardActivity.this, "", resultText, 0L);
                            } else {
                                // With a final result, RESULT_OK is set before finish() so the
                                // caller can see the match ended here.
                                if (isFinalResult) {
                                    MatchScoreCardActivity.this.setResult(RESULT_OK);
                                    MatchScoreCardActivity.this.finish();
                                } else {
                                    callSwitchInnings(MatchScoreCardActivity.this);
                                }
                            }
                        } else {
                            NorviRex.getInstance();
                            if (NorviRex.localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("")) {
                                if (isFinalResult) {
                                    MatchScoreCardActivity.this.setResult(RESULT_OK);
                                    MatchScoreCardActivity.this.finish();
                                } else {
                                    callSwitchInnings(MatchScoreCardActivity.this);
                                }

                            } else {
                                callEndMatchWithResult(MatchScoreCardActivity.this, "", resultText, 0L);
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

    public int battingTeamRef;

    public String lastBallText;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so that no later branch sees a stale pending request. Branches that launch
        // the wagon wheel again set it back to 10 afterwards.
        pendingRequestCode = -1;
        Logger.debug("Activity State Runs  onActivityResult  " + ballsInInning);
        if (resultCode == RESULT_OK) {
            // Code 2 is the batsman selection result. The four end flags are reset before the
            // extras are read, so an earlier inning-end or match-end choice does not carry over
            // into a normal batsman pick.
            if (requestCode == 2) {
                // Batsman selection
                isMatchEnd = false;
                inningOver = false;
                isInningEnd = false;
                isDlsApplied = false;

                // A selected player means a batsman joins the crease. The absence of one means the
                // picker ended the inning, the match or a match event instead.
                if (data.hasExtra("Selected Player")) {
                    btnEndOverInning.setVisibility(View.GONE);
                    btnEndOverInning1.setVisibility(View.GONE);
                    inningEndAllOut = 0;
                    impactPlayerFlag = data.getExtras().getInt("extra_introduce_impact_player", 0);
                    Player newPlayer = (Player) data.getExtras().getParcelable("Selected Player");

                    PlayerBattingInfo batInfo;
                    // Super-over batting rows are built in memory only, are never inserted, and
                    // get no team or inning. No commentary line is written for them either.
                    if (currentMatch.getIsSuperOver() == 1) {
                        batInfo = new PlayerBattingInfo();
                        batInfo.setStatus("");
                        batInfo.setOutOther("");
                        batInfo.setFkMatchId(currentMatch.getPkMatchId());
                        batInfo.setFkPlayerId(newPlayer.getPkPlayerId());
                        batInfo.setFkDismissTypeId(0);
                    } else {
                        batInfo = NorviRex.getInstance().localStore.getLastPlayerBattingInfo(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), newPlayer.getPkPlayerId(), currentMatch.getCurrentInning());
                        // In pair cricket, when the overs played are an exact multiple of the
                        // overs per pair, a fresh batting row is always inserted for the new pair.
                        // An existing row for that player is not reused. For example, with 2 overs
                        // per pair, "4.0" gives 4.0 % 2 == 0, so a new row is made. "4.3" does
                        // not, so the normal lookup applies.
                        if (AppUtils.isPairCricket(currentMatch) && !AppUtils.isEmptyString(battingMatchScore.getOversPlayed())
                                && (Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair()) == 0) {
                            batInfo = new PlayerBattingInfo();
                            batInfo.setStatus("");
                            batInfo.setOutOther("");
                            batInfo.setFkTeamId(battingMatchScore.getFkTeamId());
                            batInfo.setFkMatchId(currentMatch.getPkMatchId());
                            batInfo.setFkPlayerId(newPlayer.getPkPlayerId());
                            batInfo.setInning(battingMatchScore.getInning());
                            batInfo.setPosition(NorviRex.getInstance().localStore.countBattingInfo(battingMatchScore.getFkMatchId(),
                                    battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) + 1);
                            // The first batsman of a new pair, with no striker yet, takes the
                            // stored pair number plus 1. The second batsman takes the striker's
                            // pair, so both end up with the same pair.
                            int nextPair = (striker == null) ? NorviRex.getInstance().localStore.getBattingPair(currentMatch.getPkMatchId(),
                                    battingMatchScore.getFkTeamId(), currentMatch.getCurrentInning()) + 1
                                    : striker.getBattingInfo().getPair();
                            batInfo.setPair(nextPair);
                            batInfo = NorviRex.getInstance().localStore.insertBattingInfo(batInfo);
                        } else if (batInfo == null) {
                            batInfo = new PlayerBattingInfo();
                            batInfo.setStatus("");
                            batInfo.setOutOther("");
                            batInfo.setFkTeamId(battingMatchScore.getFkTeamId());
                            batInfo.setFkMatchId(currentMatch.getPkMatchId());
                            batInfo.setFkPlayerId(newPlayer.getPkPlayerId());
                            batInfo.setInning(battingMatchScore.getInning());
                            // The position is the count of existing batting rows for this team and
                            // inning plus 1. This is computed before the insert, so the first
                            // batsman gets position 1.
                            batInfo.setPosition(NorviRex.getInstance().localStore.countBattingInfo(battingMatchScore.getFkMatchId(),
                                    battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) + 1);
                            batInfo = NorviRex.getInstance().localStore.insertBattingInfo(batInfo);
                        } else {
                            // The player already has a row, for example after retiring, so the row
                            // is reopened by clearing the status and the dismissal type instead of
                            // inserting a duplicate.
                            batInfo.setStatus("");
                            batInfo.setFkDismissTypeId(0);
                            NorviRex.getInstance().localStore.updateBattingRow(batInfo.getPkPlayerBatId(), batInfo.getContentValueOutUpdate());
                        }
                        NorviRex.getInstance().localStore.insertCommentary(batInfo.getFkMatchId(), batInfo.getFkTeamId(),
                                batInfo.getFkPlayerId(), (ballStatistics != null) ? ballStatistics.getPkMatchStatId() : 0,
                                batInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0,
                                currentMatch.getMatchType());
                    }

                    newPlayer.setBattingInfo(batInfo);

                    // The slot left empty by the dismissed batsman is filled. When both slots are
                    // empty, slot A is filled first.
                    if (scoringRuleData.batsmanA == null) {
                        scoringRuleData.batsmanA = newPlayer;

                        // The new batsman takes whichever end the partner does not hold. If there
                        // is no partner yet, the new batsman becomes the striker.
                        if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
                            scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                        } else {
                            scoringRuleData.batsmanA.getBattingInfo().setStriker();
                        }

                        NorviRex.getInstance().localStore.updateBattingRow(scoringRuleData.batsmanA.getBattingInfo().getPkPlayerBatId(),
                                scoringRuleData.batsmanA.getBattingInfo().getContentValueStrikeUpdate());

                        // In pair cricket no partnership row is made here. Otherwise one is made
                        // only when a partner is already at the crease.
                        if (!AppUtils.isPairCricket(currentMatch) && scoringRuleData.batsmanB != null) {
                            NorviRex.getInstance().localStore.updatePartnershipBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                            scoringRuleData.partnership = NorviRex.getInstance().localStore.insertPartnershipForRule(scoringRuleData);
                        }
                    } else {
                        scoringRuleData.batsmanB = newPlayer;
                        if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                            scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                        } else {
                            scoringRuleData.batsmanB.getBattingInfo().setStriker();
                        }

                        NorviRex.getInstance().localStore.updateBattingRow(scoringRuleData.batsmanB.getBattingInfo().getPkPlayerBatId(),
                                scoringRuleData.batsmanB.getBattingInfo().getContentValueStrikeUpdate());

                        if (!AppUtils.isPairCricket(currentMatch)) {
                            NorviRex.getInstance().localStore.updatePartnershipBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                                    scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(),
                                    scoringRuleData.match.getCurrentInning());
                            scoringRuleData.partnership = NorviRex.getInstance().localStore.insertPartnershipForRule(scoringRuleData);
                        }
                    }
                    //Update Display
                    updateScoringState();

                    // With both batsmen set and no bowler yet (the inning is just starting),
                    // bowler selection comes next instead of a sync.
                    if (currentBowler == null && striker != null && nonStriker != null) {
                        openBowlerSelection();
                    } else {
                        if (!AppUtils.isPairCricket(currentMatch)) {
                            //Add Strike selection popup dialogue when changing batsman after an out
                            if (NorviRex.getInstance().localStore.isScoreNotEntered(scoringRuleData.battingTeamMatchDetail) && !ballFinished
                                    && striker != null && nonStriker != null) {
                                insertMatchAuditLog("popup_strike_change_batsman_select");
                                showStrikerSelectionDialog();
                            }
                        }

                        startScoringSync(false, currentInning, false);

                        // If an end is still empty (opening pair, or the second batsman of a new
                        // pair), the batsman picker opens again.
                        if (striker == null || nonStriker == null) {
                            openPlayerSelectionOut(null);
                        } else if (AppUtils.isPairCricket(currentMatch) && striker != null && nonStriker != null) {
                            showStrikerSelectionDialog();
                        }
                    }

                } else {
                    // No player was chosen, so the pending new batsman is cleared. The flag set
                    // below decides what applySelectionResult does.
                    scoringRuleData.newBatsman = null;

                    if (data.getBooleanExtra("is_match_event", false)) {
                        inningOver = true;
                        matchEventType = data.getStringExtra("extra_match_event");
                        matchEventDesc = data.getStringExtra("extra_match_event_desc");
                        insertMatchAuditLog("batsman_selection_match_event_of_" + matchEventType);
                    } else if (data.getBooleanExtra("is_inning_end", false)) {
                        isInningEnd = true;
                        inningEndAllOut = data.getIntExtra("inning_end_all_out", 0);
                        inningEndReason = data.getStringExtra("extra_end_reason");
                        insertMatchAuditLog("batsman_selection_inning_end");
                    } else if (data.getBooleanExtra("is_match_end", false)) {
                        isMatchEnd = true;
                        insertMatchAuditLog("batsman_selection_match_end");
                    } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                        isDlsApplied = true;
                        insertMatchAuditLog("batsman_selection_DLS_method");
                    } else if (data.getBooleanExtra("extra_is_all_out", false)) {
                        isMatchEnd = true;
                        inningEndAllOut = 1;
                    }

                    applySelectionResult(data, false, true);
                }

            } else if (requestCode == 8) {
                // Wicket Keeper Selection After dismiss Keeper
                if (data.hasExtra("Selected Player")) {
                    Player wicketKeeper = (Player) data.getExtras().getParcelable("Selected Player");

                    NorviRex.getInstance().localStore.updateWicketKeeper(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), wicketKeeper);

                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                    for (Fragment f : fragmentList) {
                        if (f != null && f instanceof ExtraRunsBottomSheet2) {
                            ((ExtraRunsBottomSheet2) f).updateKeeper(wicketKeeper);
                        } else if (f != null && f instanceof ExtraRunsBottomSheet) {
                            ((ExtraRunsBottomSheet) f).updateWicketKeeper(wicketKeeper);
                        }
                    }

                    AppUtils.showToast(this, getString(R.string.new_wicket_keeper, wicketKeeper.getName()), 2, true);
                }

            } else if (requestCode == 10) {
                // Code 10 is the wagon wheel result and is handled in the same way as the direct
                // path from code 99.
                handleWagonWheelResult(data, true);

            } else if (requestCode == 12) {
                // Change Bowler
                isAutoScoring = false;
                isBowlerPending = false;
                if (changeBowler) {
                    // A mid-over change keeps the outgoing bowler's id. The wagon intent later
                    // sends this id as bowler_id_previous.
                    previousBowlerId = currentBowler.getPkPlayerId();
                } else {
                    isBowlerFirstSelection = 1;
                    previousBowlerId = 0;
                }

                Player bowler = (Player) data.getExtras().getParcelable("Selected Player");
                inningOver = false;
                isInningEnd = false;
                isMatchEnd = false;
                isDlsApplied = false;
                // The bowling side resets for each new bowler, and the radio buttons are cleared
                // to match.
                bowlingSide = 0;
                rbOverWicket.setChecked(false);
                rbBetweenWicket.setChecked(false);
                rbRoundWicket.setChecked(false);

                impactPlayerFlag = data.getExtras().getInt("extra_introduce_impact_player", 0);
                tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);

                if (bowler != null) {

                    inningEndAllOut = 0;
                    // True only when no bowler was set before, meaning the first bowler of the
                    // inning. This later decides whether the strike popup is shown.
                    boolean updateStrike = (currentBowler == null);
                    currentBowler = bowler;

                    // Super-over bowling rows stay in memory, as super-over batting rows do. They
                    // carry no team or inning and produce no NEXT_BOWLER commentary.
                    if (currentMatch.getIsSuperOver() == 1) {
                        if (currentBowler.getBowlingInfo() == null) {
                            PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
                            bowlingInfo.setFkMatchId(currentMatch.getPkMatchId());
                            bowlingInfo.setFkPlayerId(currentBowler.getPkPlayerId());
                            bowlingInfo.setOvers("0");
                            bowlingInfo.setRun(0);
                            bowlingInfo.setCreatedDate(AppUtils.getCurrentDateTime());
                            bowlingInfo.setModifiedDate(AppUtils.getCurrentDateTime());

                            currentBowler.setBowlingInfo(bowlingInfo);
                        }
                    } else {
                        if (currentBowler.getBowlingInfo() == null) {
                            PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
                            bowlingInfo.setFkTeamId(bowlingMatchScore.getFkTeamId());
                            bowlingInfo.setFkMatchId(bowlingMatchScore.getFkMatchId());
                            bowlingInfo.setFkPlayerId(currentBowler.getPkPlayerId());
                            bowlingInfo.setOvers("0");
                            bowlingInfo.setRun(0);
                            bowlingInfo.setCreatedDate(AppUtils.getCurrentDateTime());
                            bowlingInfo.setModifiedDate(AppUtils.getCurrentDateTime());
                            bowlingInfo.setInning(battingMatchScore.getInning());

                            bowlingInfo = NorviRex.getInstance().localStore.insertBowlingInfo(bowlingInfo);
                            currentBowler.setBowlingInfo(bowlingInfo);
                        } else {
                            currentBowler.getBowlingInfo().setModifiedDate(AppUtils.getCurrentDateTime());
                            // Only the modified date is touched for a returning bowler. The WHERE
                            // clause matches the row by its primary key.
                            NorviRex.getInstance().localStore.updateRecords(BowlingInfoTable.tableName,
                                    currentBowler.getBowlingInfo().getContentValueDateUpdate(),
                                    BowlingInfoTable.pkPlayerBowlIDColumn + "==" + "'" + currentBowler.getBowlingInfo().getPkPlayerBowlId() + "'", null);

                        }
                        // The NEXT_BOWLER commentary is written only when the bowler has not yet
                        // bowled, with overs "" or "0". A returning bowler gets no second entry.
                        if ((currentBowler.getBowlingInfo().getOvers().equalsIgnoreCase("") || currentBowler.getBowlingInfo().getOvers().equalsIgnoreCase("0"))) {
                            NorviRex.getInstance().localStore.insertCommentary(currentBowler.getBowlingInfo().getFkMatchId(),
                                    currentBowler.getBowlingInfo().getFkTeamId(),
                                    currentBowler.getBowlingInfo().getFkPlayerId(),
                                    (ballStatistics != null) ? ballStatistics.getPkMatchStatId() : 0,
                                    currentBowler.getBowlingInfo().getInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide,
                                    currentMatch.getMatchType());
                        }
                    }

                    tvBowlerName.setText(currentBowler.getName());
                    // Hundred-ball matches show balls-runs-wickets. Other formats show
                    // overs-maidens-runs-wickets.
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        tvBowlerStat.setText(currentBowler.getBowlingInfo().getBalls() + "-" + currentBowler.getBowlingInfo().getRun() + "-" + currentBowler.getBowlingInfo().getWickets());
                    } else {
                        tvBowlerStat.setText(currentBowler.getBowlingInfo().getOvers() + "-" + currentBowler.getBowlingInfo().getMaidens() + "-" + currentBowler.getBowlingInfo().getRun() + "-"
                                + currentBowler.getBowlingInfo().getWickets());
                    }

                    tvRunStatics.setText(battingMatchScore.getTotalRun() + "/" + battingMatchScore.getTotalWicket());
                    refreshScoreDisplay();

                    //Update Display
                    Logger.info("CHANGE BOWLER BALL " + currentBall);
                    Logger.info("CHANGE BOWLER changeBowler " + changeBowler);

                    // currentBall == 1 means the new bowler starts a fresh over. Any other value
                    // is a mid-over replacement and marks the bowler as pending.
                    if (currentBall == 1) {
                        // A change made at the start of an over is not an over end, so strike is
                        // left unchanged and the flag is just consumed.
                        if (changeBowler) {
                            changeBowler = false;
                        } else {

                            // At a real over end the ball grid is emptied for the new over.
                            ballTypeTexts.clear();
                            gridAdapter.setBalls(ballTypeTexts);
                            Logger.debug("updateStrike " + updateStrike);
                            //Shift Strike Batsman at end of over
                            if (AppUtils.isHundredBallMatch(currentMatch) && !needsNewBatsmen() && striker != null && nonStriker != null && (battingMatchScore.getBallsPlayed() % 10 == 0)) {
                                if (striker.getBattingInfo().isStriker()) {
                                    striker.getBattingInfo().setNonStriker();
                                    nonStriker.getBattingInfo().setStriker();
                                } else {
                                    nonStriker.getBattingInfo().setNonStriker();
                                    striker.getBattingInfo().setStriker();
                                }

                            } else if (!AppUtils.isHundredBallMatch(currentMatch) && !needsNewBatsmen() && striker != null && nonStriker != null) {
                                if (striker.getBattingInfo().isStriker()) {
                                    striker.getBattingInfo().setNonStriker();
                                    nonStriker.getBattingInfo().setStriker();
                                } else {
                                    nonStriker.getBattingInfo().setNonStriker();
                                    striker.getBattingInfo().setStriker();
                                }
                            }
                        }
                    } else {

                        changeBowler = false;
                        isBowlerPending = true;
                    }
                    // The strike flags are saved here on every path, including when they did not
                    // change.
                    saveBatsmenStrikeUpdates();

                    //Add Strike selection popup dialogue when changing bowler after an out
                    if (isCaughtOutType()) {
                        insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                        showStrikerSelectionDialog();
                    } else if (updateStrike) {
                        //change strike popup after starting over - if score not yet entered.
                        if (NorviRex.getInstance().localStore.isScoreNotEntered(scoringRuleData.battingTeamMatchDetail)) {
                            insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                    refreshState();

                    updatePowerPlay();

                } else if (data.getBooleanExtra("is_match_event", false)) {
                    currentBowler = null;
                    ballFinished = true;
                    inningOver = true;
                    matchEventType = data.getStringExtra("extra_match_event");
                    matchEventDesc = data.getStringExtra("extra_match_event_desc");
                    insertMatchAuditLog("bowler_selection_match_event_of_" + matchEventType);
                } else if (data.getBooleanExtra("is_inning_end", false)) {
                    currentBowler = null;
                    ballFinished = true;
                    isInningEnd = true;
                    inningEndAllOut = data.getIntExtra("inning_end_all_out", 0);
                    inningEndReason = data.getStringExtra("extra_end_reason");
                    insertMatchAuditLog("bowler_selection_inning_end");
                } else if (data.getBooleanExtra("is_match_end", false)) {
                    currentBowler = null;
                    ballFinished = true;
                    isMatchEnd = true;
                    insertMatchAuditLog("bowler_selection_match_end");
                } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                    isDlsApplied = true;
                    insertMatchAuditLog("bowler_selection_DLS_method");
                }
                applySelectionResult(data, true, false);

                if (scoringRuleData.prevBowler != null) {
                    Logger.debug("scoringRuleData prevBowler = " + scoringRuleData.prevBowler.getName());
                }

                // Settings open once, after exactly two overs. The overs string is compared in
                // both its "2" and "2.0" forms.
                if (battingMatchScore.getOversPlayed().equalsIgnoreCase("2") || battingMatchScore.getOversPlayed().equalsIgnoreCase("2.0")) {
                    openSettings("");
                }

                showBowlingStyleDialog();
                // Auto ball video is turned back on for the new bowler only if it was switched off
                // earlier and the video switch is visible.
                if (isBallVideoEnabled == 1 && isVideoAnalyst == 1 && layVideoSwitch.getVisibility() == View.VISIBLE && autoBallVideoDisabled) {
                    autoBallVideoDisabled = false;
                    switchAutoBallVideo.setChecked(true);
                    startTimer();
                }

                // Starting a new pair's block with a fresh bowler, shown by previousBowlerId == 0,
                // clears both batsmen so the next pair can be chosen.
                if (AppUtils.isPairCricket(currentMatch) && !AppUtils.isEmptyString(battingMatchScore.getOversPlayed())
                        && (Double.parseDouble(battingMatchScore.getOversPlayed()) % currentMatch.getOversPerPair()) == 0 && previousBowlerId == 0) {
                    striker = null;
                    nonStriker = null;
                    refreshState();
                    openPlayerSelectionOut(null);
                } else if (currentBowler != null && needsNewBatsmen()) {
                    openPlayerSelectionOut(null);
                }

            } else if (requestCode == 5) {
                // Replace a batsman after confirmation
                Player out = (Player) data.getExtras().getParcelable("Selected Player");

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnAction) {

                            // The end is matched by the player id returned by
                            // getBattingTeamId. Anyone other than the striker is taken to be
                            // the non-striker.
                            if (striker.getPkPlayerId() == getBattingTeamId(MatchScoreCardActivity.this)) {
                                out.setBattingInfo(striker.getBattingInfo());
                                striker = out;
                            } else {
                                out.setBattingInfo(nonStriker.getBattingInfo());
                                nonStriker = out;
                            }

                            NorviRex.getInstance().localStore.replacePlayerInInnings(currentMatch.getPkMatchId(),
                                    battingMatchScore.getFkTeamId(), getBattingTeamId(MatchScoreCardActivity.this), out.getPkPlayerId(), currentMatch.getCurrentInning());

                            callShowEndMatchDialog(MatchScoreCardActivity.this);
                            callUpdateScoringState(MatchScoreCardActivity.this);
                            MatchScoreCardActivity activity = MatchScoreCardActivity.this;
                            callStartScoringSync(activity, false, getMatchEndFlag(activity), false);
                        }
                    }
                };
                AppUtils.showAlertDialog(this, getString(R.string.title_replace_batsman), getString(R.string.replace_batsman_confirm_msg,
                        (striker.getPkPlayerId() == battingTeamId) ? striker.getName() : nonStriker.getName(), out.getName()),
                        "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);

            } else if (requestCode == 6) {
                AppUtils.showToast(this, getString(R.string.msg_moment_captured), 2, false);

            } else if (requestCode == 99) {
                // Out type selected: open the wagon wheel or apply the out directly
                String outType = data.getExtras().getString("out_type", "");
                Bundle extras = data.getExtras();
                Intent wagonIntent = new Intent(this, WagonWheelActivityKt.class);
                extras.putString("extra_wagon_run", String.valueOf(extras.getInt("run", 0)));
                extras.putBoolean("extra_is_out", true);
                extras.putString("out_type", outType);
                // The batsman on strike is sent, read from the strike flags and not from which
                // field holds the player.
                extras.putParcelable("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
                extras.putInt("match_id", currentMatch.getPkMatchId());
                if (data.hasExtra("run")) {
                    extras.putBoolean("wagon_is_boundary", data.getBooleanExtra("extra_is_boundary", false));
                }
                wagonIntent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                wagonIntent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                wagonIntent.putExtra("bowler_id", 0);
                wagonIntent.putExtra("bowler_id_previous", previousBowlerId);
                wagonIntent.putExtra("select_bowler", "Drop catch player select");
                wagonIntent.putExtra("next_over", battingMatchScore.getOversPlayed());
                wagonIntent.putExtra("bat_match_detail", battingMatchScore);
                wagonIntent.putExtra("match", currentMatch);
                wagonIntent.putExtra("current_inning", currentMatch.getCurrentInning());
                wagonIntent.putExtra("extra_bowling_type_id", currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1);
                wagonIntent.putExtras(extras);
                // Quick-scoring and pair-cricket matches, and matches with wagon boundaries
                // switched off in prefs (default on), never show the wagon wheel.
                if (!AppUtils.isQuickScoringMatch(currentMatch) && !AppUtils.isPairCricket(currentMatch)) {
                    if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                            .getBoolean("waagon_eneble_boundaries-" + currentMatch.getPkMatchId(), true)) {
                        String extraType = data.getExtras().getString("extra_type", "");
                        int run = data.getExtras().getInt("run", 0);
                        insertMatchAuditLog("select_out_of_" + outType + "_" + extraType + "_" + run);
                        // Retired and obstructing outs skip the wagon unless runs were scored.
                        // Run-outs always show it.
                        if (!outType.equalsIgnoreCase("retired_hurt")
                                && !outType.equalsIgnoreCase("retired_out")
                                && !outType.equalsIgnoreCase("obstructing_the_field") || run != 0) {
                            if (!outType.equalsIgnoreCase("run_out")
                                    && !outType.equalsIgnoreCase("run_out_by_sub")) {
                                // Byes, leg byes, wides and dots have no shot to place. A no-ball
                                // shows the wagon only when runs came off it.
                                if (!extraType.equalsIgnoreCase("bye")
                                        && !extraType.equalsIgnoreCase("leg_bye")
                                        && !extraType.equalsIgnoreCase("wide_ball")
                                        && !extraType.equalsIgnoreCase("wide_ball_l")
                                        && !extraType.equalsIgnoreCase("dot_ball")) {
                                    if (!extraType.equalsIgnoreCase("no_ball")
                                            && !extraType.equalsIgnoreCase("no_ball_l") || run != 0) {
                                        if (shouldShowWagonForOut(outType)) {
                                            if (!outType.equalsIgnoreCase("run_out")
                                                    && !outType.equalsIgnoreCase("run_out_by_sub")) {
                                                if (data.hasExtra("run")) {
                                                    boolean isByeRun = data.getBooleanExtra("extra_is_bye_run", false);
                                                    boolean isLegByeRun = data.getBooleanExtra("extra_is_leg_bye_run", false);
                                                    if (!isByeRun && (!isLegByeRun
                                                            || !outType.equalsIgnoreCase("retired_hurt")
                                                            && !outType.equalsIgnoreCase("retired_out")
                                                            || !extraType.equalsIgnoreCase("no_ball"))) {
                                                        startActivityForResult(wagonIntent, 10);
                                                        pendingRequestCode = 10;
                                                    } else {
                                                        handleWagonWheelResult(wagonIntent, true);
                                                    }
                                                } else {
                                                    startActivityForResult(wagonIntent, 10);
                                                    pendingRequestCode = 10;
                                                }
                                            } else {
                                                startActivityForResult(wagonIntent, 10);
                                                pendingRequestCode = 10;
                                            }
                                        } else {
                                            handleWagonWheelResult(wagonIntent, true);
                                        }
                                    } else {
                                        handleWagonWheelResult(wagonIntent, true);
                                    }
                                } else {
                                    handleWagonWheelResult(wagonIntent, true);
                                }
                            } else {
                                startActivityForResult(wagonIntent, 10);
                                pendingRequestCode = 10;
                            }
                        } else {
                            handleWagonWheelResult(wagonIntent, true);
                        }
                    } else {
                        insertMatchAuditLog("select_out_of_" + outType + "_");
                        handleWagonWheelResult(wagonIntent, true);
                    }
                } else {
                    handleWagonWheelResult(wagonIntent, true);
                }

            } else if (requestCode == 100) {
                // This check repeats the outer RESULT_OK test. The media URL is read but not kept,
                // and the stats are then refreshed.
                if (resultCode == RESULT_OK) {
                    BaseBundle extras = data.getExtras();
                    if (extras != null) {
                        extras.getString("media_url");
                    }
                    scoringEngine.updateScore(scoringRule, scoringRuleData, currentMatch.getOvers());
                }

            } else if (requestCode == 20) {
                filterDataList = data.getExtras().getString("filter_data_list");
                reloadScoreCard();

            } else if (requestCode == 21) {
                // Code 21 awards penalty runs to either team and records them as a score row on
                // the current ball.
                int run = data.getExtras().getInt("run");
                int teamId = data.getExtras().getInt("teamId");
                String extraType = data.getExtras().getString("extra_end_reason");
                refreshState();
                String abbrevation = AppUtils.getTeamName(currentMatch, battingMatchScore.getFkTeamId() == teamId ? battingMatchScore : bowlingMatchScore);

                //Insert match stats...
                NorviRex.getInstance().localStore.insertScoreRecord(currentMatch, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall,
                        run, teamId, abbrevation, extraType);

                if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.battingTeamMatchDetail.updateTotalRun(run, currentMatch.getInning());

                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(run, currentMatch.getInning());

                    // Runs given to the bowling team in inning 2 move the batting side's lead or
                    // trail. For example, a lead of 3 with 5 penalty runs gives 3 - 5 = -2, so the
                    // lead becomes 0 and the trail becomes 2.
                    if (currentMatch.getInning() == 2) {
                        if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                            int tempLead = scoringRuleData.battingTeamMatchDetail.getLeadBy() - run;
                            if (tempLead >= 0) {
                                scoringRuleData.battingTeamMatchDetail.setLeadBy(tempLead);
                            } else {
                                scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(tempLead));
                                scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                            }

                        } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                            scoringRuleData.battingTeamMatchDetail.setTrailBy(run);
                        } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                            scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + run);
                        }

                        NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                    }
                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                }
                updateScoringState();
                refreshScoreText();
                // Penalty runs alone can finish the inning, so the scoring state is reset here.
                if (isInningsFinished()) {
                    resetScoringState();
                }

            } else if (requestCode == 22) {
                Logger.debug("Activity result change inning Activity State Runs " + ballsInInning);
                if (data != null) {
                    // When the child screen asks for it, this activity closes at once, with no
                    // reset.
                    if (data.getExtras().getBoolean("isFinishActivity")) {
                        finish();
                        return;
                    } else {
                        getIntent().putExtras(data.getExtras());
                    }
                }

                // Reset scoring state and variables
                isInningStarted = false;
                currentOver = 1;
                currentBall = 1;
                ballsInInning = 0;
                currentExtras = 0;
                ballsCounter = 0;
                inningChangePending = false;
                scoringRule = new ScoringRule();

                currentMatch = (Match) getIntent().getParcelableExtra("match");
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
                previousBowlerId = 0;

                battingMatchScore = getIntent().getParcelableExtra("bat_match_detail");
                battingTeamRef = battingMatchScore.getFkTeamId();
                resumeOver = battingMatchScore.getOversPlayed();
                bowlingMatchScore = getIntent().getParcelableExtra("bowl_match_detail");

                // The defaults apply when an extra is absent: sync every 1 ball, and 10000 for the
                // auto video time.
                matchSyncBall = getIntent().getIntExtra("match_sync_ball", 1);
                autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);

                fiveOrSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                isBallVideoEnabled = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);

                powerPlayOvers = new ArrayList<>();

                init();

            } else if (requestCode == 23) {
                handleImpactPlayerEntry();

            } else if (requestCode == 24 || requestCode == 28) {
                Logger.debug("ResultImpact player");
                impactPlayerFlag = 1;
                startScoringSync(false, currentInning, false);

            } else if (requestCode == 25) {
                // Codes 25 and 26 replay the wide or no-ball button after the child screen
                // returns.
                btnWide.callOnClick();

            } else if (requestCode == 26) {
                btnNoBall.callOnClick();

            } else if (requestCode == 27) {
                // Code 27 mirrors code 21 for negative runs. It does not adjust lead or trail.
                int run = data.getExtras().getInt("run");
                int teamId = data.getExtras().getInt("teamId");
                String extraType = data.getExtras().getString("extra_end_reason");
                refreshState();
                String abbrevation = AppUtils.getTeamName(currentMatch, battingMatchScore.getFkTeamId() == teamId ? battingMatchScore : bowlingMatchScore);

                NorviRex.getInstance().localStore.insertScoreRecord(currentMatch, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall,
                        run, teamId, abbrevation, extraType);

                if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.battingTeamMatchDetail.updateNegativeTotalRun(run, currentMatch.getInning());

                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
                    scoringRuleData.bowlingTeamMatchDetail.updateNegativeTotalRun(run, currentMatch.getInning());

                    NorviRex.getInstance().localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                }
                updateScoringState();
                refreshScoreText();
                if (isInningsFinished()) {
                    resetScoringState();
                }

            } else if (requestCode == 29) {
                setupSuperOver();

            } else {
                if (activityResultHandler != null) {
                    activityResultHandler.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // If bowler selection is cancelled, a pending mid-over change is dropped and the
            // current bowler stays.
            if (requestCode == 12) {
                if (changeBowler) {
                    changeBowler = false;
                }
            } else if (requestCode == 22) {
                Logger.debug("Activity result resume inning");
                if (currentMatch.getIsSuperOver() == 1) {
                    // In a super over, a swap is needed only on even super-over innings. The
                    // inning counter is not changed.
                    if (superOverInning % 2 == 0) {
                        MatchScore temp = battingMatchScore;
                        battingMatchScore = bowlingMatchScore;
                        bowlingMatchScore = temp;
                        Team team = teamA;
                        teamA = teamB;
                        teamB = team;
                        scoringRuleData.battingTeamMatchDetail = battingMatchScore;
                        scoringRuleData.bowlingTeamMatchDetail = bowlingMatchScore;
                    }
                    if (superOverBall == null) {
                        superOverBall = NorviRex.getInstance().localStore.getSuperOverBall(currentMatch.getPkMatchId());
                    }
                    if (superOverBall != null) {
                        Logger.debug("set Ball list " + ballTypeTexts.size());
                        ballTypeTexts.clear();
                        buildBallTypeTexts();
                        Logger.debug("set Ball list size " + ballTypeTexts.size());
                        gridAdapter.setBalls(ballTypeTexts);
                    }
                } else {

                    MatchScore temp = battingMatchScore;
                    battingMatchScore = bowlingMatchScore;
                    bowlingMatchScore = temp;
                    Team team = teamA;
                    teamA = teamB;
                    teamB = team;

                    // The resumed batting side is marked as not all out and given no end time
                    // before the row is saved.
                    battingMatchScore.setIsAllOut(0);
                    battingMatchScore.setInningEndTime("");

                    scoringRuleData.battingTeamMatchDetail = battingMatchScore;
                    scoringRuleData.bowlingTeamMatchDetail = bowlingMatchScore;

                    NorviRex.getInstance().localStore.updateWicketRow(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
                    NorviRex.getInstance().localStore.resumeInning(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());

                    currentMatch.setCurrentInning(currentMatch.getCurrentInning() - 1);

                    //update match with team inning
                    NorviRex.getInstance().localStore.updatePlayerRow(currentMatch.getPkMatchId(), currentMatch.getContentValueInning());

                    setBallFinished(MatchScoreCardActivity.this, false);

                    // The last ball is loaded from the database only when it is not in memory. The
                    // ball grid is rebuilt only if a ball exists.
                    if (ballStatistics == null) {
                        ballStatistics = NorviRex.getInstance().localStore.getLastBallStatistics(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(),
                                AppUtils.parseOvers(battingMatchScore.getOversPlayed()), currentMatch.getCurrentInning());
                    }

                    if (ballStatistics != null) {
                        Logger.debug("set Ball list " + ballTypeTexts.size());
                        ballTypeTexts.clear();
                        buildBallTypeTexts();
                        Logger.debug("set Ball list size " + ballTypeTexts.size());
                        gridAdapter.setBalls(ballTypeTexts);
                    }
                }
                refreshScoreText();
            }
        }
    }

    public String liveStreamStatus;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layPlayerA:
            case R.id.layPlayerB:
                //check if bowler has been selected
                if (needsNewBatsmen()) {
                    openPlayerSelectionOut(v);
                } else if (currentBowler == null) {
                    openBowlerSelection();
                } else {
                    onStrikeChangeClick(v);
                }
                break;
            case R.id.btnZero:
            case R.id.btnOne:
            case R.id.btnTwo:
            case R.id.btnThree:
            case R.id.btnFour:
            case R.id.btnFiveOrSeven:
            case R.id.btnSix:
            case R.id.btnWide:
            case R.id.btnNoBall:
            case R.id.btnBYE:
            case R.id.btnLB:
            case R.id.btnOut:
            case R.id.btnEndOverInning:
            case R.id.btnEndOverInning1:
            case R.id.laySix:
            case R.id.layFour:
                // Both end-over/inning buttons are hidden before each ball is handled. btnRunClick
                // then decides whether they should show again.
                btnEndOverInning.setVisibility(View.GONE);
                btnEndOverInning1.setVisibility(View.GONE);
                btnRunClick(v);
                break;
            case R.id.btnUndo:
                startTime = 0;
                // An undo is refused if it comes less than 1000 ms after lastClickElapsed.
                // startTime is cleared before this check, so it is reset even when the undo is
                // refused.
                if (SystemClock.elapsedRealtime() - lastClickElapsed < 1000) {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.wrong_click), 3, false);
                    return;
                }
                // These flags and the force-end-over and add-another-ball buttons are cleared
                // before the undo runs, so the over state is worked out again from the restored
                // ball.
                isOverCompleted = false;
                setForceEndOverVisible(false);
                setAddAnotherBallVisible(false);
                // The audit entry is written before btnUndoClick, so it is recorded even if the
                // undo itself fails partway.
                insertMatchAuditLog("btn_undo");
                btnUndoClick(v);
                break;
            case R.id.btnQuickAction:
            case R.id.lnr_botom:
                // The dialog is given the current static match, which must already be set when
                // this button is tapped.
                QuickActionScoringBottomSheetFragmentKt.Companion.newInstance().show(getSupportFragmentManager(), "");
                break;
            case R.id.tvRunStatics:
                openScoreBoard();
                break;
            case R.id.ivLowBattery:
                showLowBatteryDialog();
                break;
            case R.id.btnLiveStream:
                // A null or empty status does nothing. Only "streamInactive" and "badHealth",
                // matched without regard to case, open a dialog.
                if (!AppUtils.isEmptyString(liveStreamStatus)) {
                    if (liveStreamStatus.equalsIgnoreCase("streamInactive")) {
                        showStreamingInactiveDialog();
                    } else if (liveStreamStatus.equalsIgnoreCase("badHealth")) {
                        showStreamingBadDialog();
                    }
                }
                break;
            case R.id.btn_record:
                // The analytics call is wrapped in a try, so a tracking failure cannot stop
                // recording from starting or stopping.
                try {
                    AnalyticsTracker
                            .getInstance(MatchScoreCardActivity.this).logEvent("manual_ball_by_ball_video", "match_id", String.valueOf(currentMatch.getPkMatchId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When value is 1, recording is in progress. The pending timer runnable and the
                // countdown are cancelled before stopping, so neither can fire after the recording
                // ends.
                if (isBallVideoEnabled == 1) {
                    handler.removeCallbacks(timerRunnable);
                    cancelOverTimer();
                    updateBallViews(true, true);
                } else {
                    checkMatchHasLiveStream();
                }
                break;
            case R.id.lnrShowHelpVideos:
                if (lnrHelpVideos.getVisibility() == View.GONE) {
                    // The padding and the negative bottom margin use the same size, 280 dp when
                    // the videos are shown and 130 dp when they are hidden. Changing one without
                    // the other will misalign the content layout with the drawer.
                    navigationView.setPadding(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, 280));
                    // This cast only works while contentLayout sits inside a FrameLayout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, -280));
                    contentLayout.setLayoutParams(params);
                    AppUtils.showView(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_hide));
                } else {
                    navigationView.setPadding(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, 130));
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, -130));
                    contentLayout.setLayoutParams(params);
                    AppUtils.hideView(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_show));
                }
                break;
            case R.id.rbBetweenWicket:
                // Between the wicket stores 2 for every bowling type. Unlike the other two sides,
                // it does not depend on isSpecialBowlingType.
                if (currentBowler != null) {
                    //insert commentary..
                    bowlingSide = 2;//between the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_between_the_wicket, 0);
                    // When there are no ball statistics yet, the stat id is sent as 0. The side is
                    // written to local commentary first and then synced, so the synced data
                    // includes this choice.
                    NorviRex.getInstance().getLocalStore().insertCommentary(currentMatch.getPkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentBowler.getPkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, currentMatch.getMatchType());
                    startScoringSync(false, currentInning, false);
                }
                break;
            case R.id.rbOverWicket:
                if (currentBowler != null && isSpecialBowlingType()) {
                    bowlingSide = 1;//over the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                } else if (currentBowler != null && !isSpecialBowlingType()) {
                    // side value is mirrored for the other bowling types
                    bowlingSide = 3; //round the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                }
                // The commentary row is written and synced only when a bowler is set. With no
                // bowler, the button does nothing.
                if (currentBowler != null) {
                    NorviRex.getInstance().getLocalStore().insertCommentary(currentMatch.getPkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentBowler.getPkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, currentMatch.getMatchType());
                    startScoringSync(false, currentInning, false);
                }
                break;
            case R.id.rbRoundWicket:
                if (currentBowler != null && isSpecialBowlingType()) {
                    bowlingSide = 3;//round the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                } else if (currentBowler != null && !isSpecialBowlingType()) {
                    // side value is mirrored for the other bowling types
                    bowlingSide = 1; //over the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                }
                if (currentBowler != null) {
                    NorviRex.getInstance().getLocalStore().insertCommentary(currentMatch.getPkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentBowler.getPkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, currentMatch.getMatchType());
                    startScoringSync(false, currentInning, false);
                }
                break;
            case R.id.tvBowlerName:
                showBowlingStyleDialog();
                break;
        }
    }

    public int requestCodeBall;

    public int requestCodeRun;

    public BroadcastReceiver batteryReceiver;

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
        undoManager = new UndoManager(this);
        scoringEngine = new ScoringManager();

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
                setAutoBallVideoDisabled(MatchScoreCardActivity.this, false);
                handler.removeCallbacks(timerRunnable);
                tvVideoStartIn.setText("");
                layTimer.setVisibility(View.GONE);
                cancelOverTimer();
                callUpdateBallViews(MatchScoreCardActivity.this, false, false);
                if (!isPowerplayActive(MatchScoreCardActivity.this)) {
                    AppUtils.showTooltip(MatchScoreCardActivity.this, switchAutoBallVideo, getString(R.string.switch_toggal_help), null);
                    setPowerplayActive(MatchScoreCardActivity.this, true);
                }
            } else {
                callStartTimer(MatchScoreCardActivity.this);
            }
        });

        tvStopCounter.setOnClickListener(view -> {
            handler.removeCallbacks(timerRunnable);
            tvVideoStartIn.setText("");
            layTimer.setVisibility(View.GONE);
            cancelOverTimer();
            callUpdateBallViews(MatchScoreCardActivity.this, false, false);
        });

        // Dismissing the sign help stores a pref so the help is not shown again. If the video
        // switch is visible, the record-video help is shown next.
        ivClose.setOnClickListener(view -> {
            laySigns.setVisibility(View.GONE);
            SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.PREFS_NAME).putBoolean("pref_streaming_sign_help", true);
            if (layVideoSwitch.getVisibility() == View.VISIBLE) {
                callShowRecordVideoHelp(MatchScoreCardActivity.this);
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

        // Cancels the over timer and the pending auto ball video so no callback runs against a
        // destroyed activity.
        handler.removeCallbacks(timerRunnable);
        cancelOverTimer();
    }


    public void onOptionsItemSelected(View view) {

        switch (view.getId()) {
            case R.id.btn_back: {
                handleBackPress();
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

        if (activityResultHandler != null) {
            activityResultHandler.onRestoreInstanceState(savedInstanceState);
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
            activityResultHandler.onSaveInstanceState(outState);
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

    public static int videoAnalyst;

    public static int ballVideoEnabled;

    public static int liveStreaming;

    public MatchAuditLog mlog;


    /**
     * Asks the server whether the match has live streaming. The ball-video controls are switched
     * on only when that is newly enabled. If ball video is already on, the answer changes
     * videoAnalyst and liveStreaming but leaves the UI alone.
     */
    public final void checkMatchHasLiveStream() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", currentMatch.getPkMatchId());

        Logger.log("request " + jsonObject.toString());

        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("check_match_has_live_stream", NorviRex.apiService.checkMatchHasLiveStream(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse jsonObject) {
                // The progress dialog is dismissed in both branches, so it closes whether the call
                // fails or succeeds.
                if (err != null) {

                    AppUtils.dismissDialog(progressDialog);
                    Logger.log("check_match_has_live_stream err " + err);
                    AppUtils.showTooltip(MatchScoreCardActivity.this, btnRecord, err.getMessage(), null);
                } else {

                    AppUtils.dismissDialog(progressDialog);
                    Logger.log("check_match_has_live_stream Response " + ((JsonObject) jsonObject.getData()).toString());

                    try {

                        final JSONObject response = jsonObject.getJsonObject();
                        Logger.log(response);
                        // A missing "is_live_streaming_enable" key gives 0, so the video options
                        // stay hidden.
                        videoAnalyst = liveStreaming = response.optInt("is_live_streaming_enable");
                        // The ballVideoEnabled == 0 check keeps a second call from showing the
                        // switch and the record-video help again.
                        if (ballVideoEnabled == 0 && videoAnalyst == 1) {
                            ballVideoEnabled = videoAnalyst;
                            btnRecord.setImageResource(R.drawable.ic_video);
                            layVideoSwitch.setVisibility(View.VISIBLE);
                            callShowRecordVideoHelp(MatchScoreCardActivity.this);
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }


    public boolean isSelectNoForSuperOver;


    /**
     * Writes one audit row for the ball currently in progress. Any failure is swallowed, so losing
     * an audit entry never stops scoring. It needs currentMatch and battingMatchScore to be set;
     * if either is null, that is caught and the row is silently skipped.
     */
    public void insertMatchAuditLog(String event) {
        try {
            // The ball number is stored as text, so it goes through String.valueOf.
            mlog = new MatchAuditLog(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), currentMatch.getCurrentInning(), currentOver, String.valueOf(currentBall), event);
            NorviRex.localStore.insertRows(MatchAuditLogTable.tableName, new ContentValues[]{mlog.getContentValues()});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sends a pause event (lunch, stumps, other, or a break) to the server. The local over summary
     * is stored only after the server accepts it. isFinalClick skips the dialog and closes scoring
     * straight away.
     */
    public final void setMatchPause(String event, String customeEvent, boolean isFinalClick) {

        MatchPauseRequest req = new MatchPauseRequest(String.valueOf(currentMatch.getPkMatchId()), event, customeEvent);
        Logger.log("request " + req.toString());

        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("set_pause_inning", NorviRex.apiService.setPauseInning(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), req), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse jsonObject) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    // On failure nothing is saved locally. Only when the innings is already over
                    // is the match-event sheet shown and the auto-video switch and timer reset, so
                    // the screen stays usable.
                    if (isInningOver(MatchScoreCardActivity.this)) {
                        callShowScoringFragment(MatchScoreCardActivity.this, true);
                        if (switchAutoBallVideo.isChecked()) {
                            switchAutoBallVideo.setChecked(false);
                            setAutoBallVideoDisabled(MatchScoreCardActivity.this, true);
                        }
                        tvVideoStartIn.setText("");
                        layTimer.setVisibility(View.GONE);
                    }
                } else {
                    JsonObject data = null;
                    callSaveBattersStats(MatchScoreCardActivity.this);

                    if (jsonObject.getData() != null) {
                        data = (JsonObject) jsonObject.getData();
                        Logger.log("jsonObject " + data.toString());
                    }
                    // Lunch, stumps and a custom "other" event offer only "leave scoring". Any
                    // other event also offers to minimise the app or to resume.
                    boolean canExit = event.equalsIgnoreCase(getString(R.string.opt_event_Lunch))
                            || event.equalsIgnoreCase(getString(R.string.opt_event_stumps))
                            || event.equalsIgnoreCase(getString(R.string.opt_event_other))
                            || isFinalClick;

                    NorviRex.getInstance();
                    if (NorviRex.localStore != null) {
                        String result = event;
                        int isEOD = 0;

                        // Stumps in the second innings slot count as end of day: isEOD = 1 and the
                        // summary text becomes "End Of Day". In the first slot, stumps is stored
                        // under the event name.
                        if (currentMatch.getInning() == 2) {
                            if (event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                                isEOD = 1;
                                result = "End Of Day";
                            }
                        }
                        // For a custom event, the text the user typed replaces the event name in
                        // the summary.
                        if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            result = customeEvent;
                        }
                        NorviRex.getInstance();
                        // Inserting the summary before callStartScoringSync means the refreshed
                        // scoreboard already includes the pause entry.
                        NorviRex.localStore.insertScoringOverSummary(scoringRuleData, result, isEOD);
                        callStartScoringSync(MatchScoreCardActivity.this, false, getMatchEndFlag(MatchScoreCardActivity.this), false);

                    }

                    // One listener serves all three dialog buttons. Its effect depends on canExit,
                    // which is fixed when the response arrives.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btnNatural:
                                    callStartScoringSync(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                                    break;
                                // Resuming clears the ball-finished flag, so the next ball is not
                                // treated as the start of a new over.
                                case R.id.btnNegative:
                                    if (isBallFinished(MatchScoreCardActivity.this))
                                        setBallFinished(MatchScoreCardActivity.this, false);
                                    callPauseInning(MatchScoreCardActivity.this, true);
                                    break;

                                case R.id.btnPositive:

                                    if (canExit) {
                                        callStartScoringSync(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this),
                                                false);
                                    } else {
                                        if (isBallFinished(MatchScoreCardActivity.this))
                                            setBallFinished(MatchScoreCardActivity.this, false);
                                        callStartScoringSync(MatchScoreCardActivity.this, false, getMatchEndFlag(MatchScoreCardActivity.this),
                                                false);
                                        // Minimising opens the home screen instead of finishing
                                        // this activity, so the scoring state stays in memory.
                                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                                        startMain.addCategory(Intent.CATEGORY_HOME);
                                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(startMain);
                                    }
                                    break;
                            }
                        }
                    };

                    if (isFinalClick) {
                        callStartScoringSync(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                    } else if (canExit) {
                        AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.title_match_event),
                                getString(R.string.inning_pause_leave), "*You can resume later",
                                "LEAVE SCORING", "",
                                "", false, listener, true);
                    } else {
                        AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.title_match_event),
                                getString(R.string.inning_pause_minimise), "*You will lose UNDO operations, if you leave scoring now. But you can resume scoring in any case.",
                                "MINIMISE THE APP", "RESUME SCORING",
                                "LEAVE SCORING", false, listener, false);
                    }
                    // The auto ball-video and timer are reset on every successful pause, after the
                    // dialog is shown, so recording never keeps running through a break.
                    if (switchAutoBallVideo.isChecked()) {
                        switchAutoBallVideo.setChecked(false);
                        setAutoBallVideoDisabled(MatchScoreCardActivity.this, true);
                    }
                    tvVideoStartIn.setText("");
                    layTimer.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void confirmEnd(String startText) {
        if (AppUtils.isCustomBallsPerOver(currentMatch)) {
            ballFinished = false;
            ballRecordPending = false;
            NorviRex.getInstance();
            // If ballStatistics is null, the check uses over 1. A count of 5 balls here means the
            // custom over has just reached its last legal ball.
            if (NorviRex.localStore.getBallsInOver(currentMatch, battingMatchScore, ballStatistics != null ? ballStatistics.getCurrentOver() : 1) == 5) {
                // If the innings ball limit is also reached, the end-over/innings buttons are
                // shown. Otherwise the counters are set back to the last ball of the previous
                // over, for example over 4 ball 1 becomes over 3 ball 6, and the over is marked
                // completed.
                if (ballStatistics != null && ballStatistics.getBalls() == currentMatch.getBalls()) {
                    btnEndOverInning.setVisibility(View.VISIBLE);
                    btnEndOverInning1.setVisibility(View.VISIBLE);
                    btnEndOverInning.setText(startText);
                } else {
                    currentBall = 6;
                    currentOver--;
                    isOverCompleted = true;
                }
            } else {
                btnEndOverInning.setVisibility(View.VISIBLE);
                btnEndOverInning1.setVisibility(View.VISIBLE);
                btnEndOverInning.setText(startText);
            }
            // The strike rotates in every custom-over case, including the rewind branch.
            changeStrikerAtOverEnd();
        } else {
            // In standard overs, the user is allowed to add another ball, and the choice is logged
            // as "popup_every_continue_last_ball".
            setAddAnotherBallVisible(true);
            insertMatchAuditLog("popup_every_continue_last_ball");
            ballFinished = false;
            btnEndOverInning.setVisibility(View.VISIBLE);
            btnEndOverInning1.setVisibility(View.VISIBLE);
            btnEndOverInning.setText(startText);
            ballRecordPending = false;
        }
    }



    /**
     * Ends the match or moves to the next innings. In the first innings slot, the end-match dialog
     * lets the user confirm the result. In the second slot, the result comes from the given values
     * or is worked out from runs and wickets, and the match ends with it; if no result is found,
     * the innings switches.
     */
    public final void endMatchWithResult(String wonBy, String endReason, long winTeamMatchDetailId) {

        if (currentMatch.getInning() == 1) {

            Logger.log("end match isSelectNoForSuperOver " + isSelectNoForSuperOver);

            EndMatchDialogFragment endMatchDialogFragment = EndMatchDialogFragment.newInstance();
            endMatchDialogFragment.setCancelable(false);
            endMatchDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingMatchScore);
            bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
            bundle.putParcelable("match", currentMatch);
            bundle.putBoolean("No", isSelectNoForSuperOver);
            if (currentMatch.getIsSuperOver() == 1) {
                bundle.putParcelable("extra_ball_statistics_super_over", superOverBall);
            }
            if (endReason != null) {
                bundle.putString("extra_end_reason", endReason);
            }
            if (wonBy != null) {
                bundle.putString("wonBy", wonBy);
            }
            // winTeamMatchDetailId of 0 means no winner. Any other id that does not match the
            // batting side's detail id is treated as the bowling team.
            if (winTeamMatchDetailId != 0) {
                bundle.putString("team_name", winTeamMatchDetailId == battingMatchScore.getPkMatchDetId()
                        ? AppUtils.getTeamName(currentMatch, battingMatchScore) : AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }
            endMatchDialogFragment.setArguments(bundle);
            if (!isFinishing())
                endMatchDialogFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (currentMatch.getInning() == 2) {
            boolean isMatchEnd = false;
            // A drawn or abandoned reason ends the match at once, with no run comparison. Case is
            // ignored.
            boolean isWest = endReason != null && (endReason.equalsIgnoreCase("Drawn") || endReason.equalsIgnoreCase("Abandoned"));

            // A given winner needs both a non-empty wonBy and a positive team id. Otherwise the
            // result is derived below.
            if (isWest || (!AppUtils.isEmptyString(wonBy) && winTeamMatchDetailId > 0)) {
                isMatchEnd = true;
            } else {
                // No result given yet: work it out from the runs and wickets of both teams
                NorviRex.getInstance();
                int teamSquad = NorviRex.localStore.getSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId());

                NorviRex.getInstance();
                int playedSquad = NorviRex.localStore.
                        getActivePlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());

                // Active player count after adjustForDismissal. A side is all out when its wickets
                // reach this count minus one.
                playedSquad = adjustForDismissal(playedSquad);

                if (winTeamMatchDetailId == 0) {
                    // Third innings with follow-on while still trailing ends as an innings win for
                    // the bowling side. The margin is the run difference, for example 250 against
                    // 180 gives "an innings and 70 runs". Equal totals give a draw.
                    if (battingMatchScore.getIsFollowOn() == 1 && currentMatch.getCurrentInning() == 3 && battingMatchScore.getTrailBy() > 0) {
                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());

                        // The margin is 1 or less, so the text uses "run", not "runs".
                        int wonByRun = bowlTeamRun - batTeamRun;
                        if (wonByRun == 0) {
                            wonBy = "Drawn";
                            endReason = "Drawn";
                            lastTimestamp = 0;
                        } else {
                            // lastTimestamp holds the winning side's match-detail id; 0 marks a
                            // draw or tie.
                            lastTimestamp = bowlingMatchScore.getPkMatchDetId();
                            String wRun;
                            if (wonByRun > 1) {
                                wRun = wonByRun + " runs";
                            } else {
                                wRun = wonByRun + " run";
                            }
                            wonBy = (currentMatch.getCurrentInning() == 3 ? "an innings and " : "") + wRun;
                            endReason = "Resulted";
                        }
                        Logger.log("reason-1 " + endReason);
                        Logger.log("wonBy-1 " + wonBy);

                        isMatchEnd = true;
                    } else if (currentMatch.getCurrentInning() == 3 && battingMatchScore.getIsFollowOn() == 0 && battingMatchScore.getTrailBy() > 0
                            && battingMatchScore.getTotalWicket() >= playedSquad - 1) {

                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        int wonByRun = bowlTeamRun - batTeamRun;
                        if (wonByRun == 0) {
                            wonBy = "Drawn";
                            endReason = "Drawn";
                            lastTimestamp = 0;
                        } else {
                            lastTimestamp = bowlingMatchScore.getPkMatchDetId();
                            String wRun;
                            if (wonByRun > 1) {
                                wRun = wonByRun + " runs";
                            } else {
                                wRun = wonByRun + " run";
                            }
                            wonBy = "an innings and " + wRun;
                            endReason = "Resulted";
                        }
                        isMatchEnd = true;

                    } else if (currentMatch.getCurrentInning() == 4) {

                        int totalSquadMember = teamSquad - 1;
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        if (batTeamRun > bowlTeamRun) {
                            lastTimestamp = battingMatchScore.getPkMatchDetId();
                            int wicketRemaining = totalSquadMember - battingMatchScore.getTotalWicket();
                            String wRemaining;
                            if (wicketRemaining > 1) {
                                wRemaining = wicketRemaining + " wickets";
                            } else {
                                wRemaining = wicketRemaining + " wicket";
                            }
                            endReason = "Resulted";
                            wonBy = wRemaining;
                            Logger.log("reason-2 " + endReason);
                            Logger.log("wonBy-2 " + wonBy);
                            isMatchEnd = true;
                        } else if (battingMatchScore.getTotalWicket() >= playedSquad - 1) {
                            NorviRex.getInstance();
                            int bowlTeamRunAll = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                            NorviRex.getInstance();
                            int bowlingWinRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                            //end match - set bowling won
                            int wonByRun = bowlTeamRunAll - bowlingWinRun;
                            if (wonByRun == 0) {
                                wonBy = "Tie";
                                endReason = "Tie";
                                lastTimestamp = 0;
                            } else {
                                lastTimestamp = bowlingMatchScore.getPkMatchDetId();
                                String wonRun;
                                if (wonByRun > 1) {
                                    wonRun = wonByRun + " runs";
                                } else {
                                    wonRun = wonByRun + " run";
                                }
                                wonBy = wonRun;
                                endReason = "Resulted";
                            }
                            Logger.log("reason-3 " + endReason);
                            Logger.log("wonBy-3 " + wonBy);
                            isMatchEnd = true;
                        }
                    }
                } else {
                    if (winTeamMatchDetailId == battingMatchScore.getPkMatchDetId()) {
                        // Wickets left use the full squad count, not the active count, so players
                        // who did not bat still count.
                        int wicketRemaining = (teamSquad - 1);
                        wicketRemaining = wicketRemaining - battingMatchScore.getTotalWicket();
                        String wRemaining;
                        if (wicketRemaining > 1) {
                            wRemaining = wicketRemaining + " wickets";
                        } else {
                            wRemaining = wicketRemaining + " wicket";
                        }
                        wonBy = wRemaining;
                        endReason = "Resulted";
                        isMatchEnd = true;
                    } else if (winTeamMatchDetailId == bowlingMatchScore.getPkMatchDetId()) {
                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());

                        int wonByRun = bowlTeamRun - batTeamRun;
                        // A negative run gap is clamped to 0, so a chosen bowling winner never
                        // shows a negative margin.
                        if (wonByRun < 0) {
                            wonByRun = 0;
                        }
                        String wRun;
                        if (wonByRun > 1) {
                            wRun = wonByRun + " runs";
                        } else {
                            wRun = wonByRun + " run";
                        }
                        wonBy = wRun;
                        endReason = "Resulted";
                        isMatchEnd = true;
                    }
                }
            }

            // If no branch decides the result in the second slot, the next innings starts instead
            // of ending the match. A result worked out above names its winner in lastTimestamp.
            if (isMatchEnd) {
                Logger.log("result-3 " + endReason);
                Logger.log("wonBy-3 " + wonBy);
                Logger.log("winTeamMatchDetailId-3 " + winTeamMatchDetailId);
                endMatch(endReason, wonBy, winTeamMatchDetailId != 0 || isWest ? winTeamMatchDetailId : lastTimestamp);
            } else {
                switchInnings();
            }
        }
    }


    /**
     * Records a revised target as a local score event, with the overs played so far.
     */
    public final void setRevisedTarget(int newTarget) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("overs", battingMatchScore.getOversPlayed());
            jsonObject.put("revised_target", newTarget);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the JSON build fails, it is still stored with whatever fields were set before the
        // error.
        NorviRex.getInstance();
        // 29 is the event type stored for a revised target
        NorviRex.localStore.insertMatchScore(currentMatch, battingMatchScore, jsonObject.toString(), 29);
    }

    public int maxOvers1;

    //super over variables end

    public final void pauseInning(final boolean pause) {
        CheckUserTokenRequest setMatchPauseInningRequest = new CheckUserTokenRequest(String.valueOf(currentMatch.getPkMatchId()), 0);
        Logger.debug("request " + setMatchPauseInningRequest.toString());
        final Dialog dialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse er, BaseResponse rs) {
                AppUtils.dismissDialog(dialog);
                if (er != null) {
                    Logger.debug("err " + er);
                    AppUtils.showToast(MatchScoreCardActivity.this, er.getMessage(), 1, false);
                } else {
                    // Simple-scoring matches keep no per-batsman records, so this block is skipped
                    // for them.
                    if (!AppUtils.isSimpleScoringMatch(currentMatch)) {
                        // A batsman is inserted only when getBatsmanRecord returns a non-empty
                        // record for that player in this inning.
                        if (scoringRuleData.batsmanA != null && !AppUtils.isEmptyString(NorviRex.getInstance().localStore.getBatsmanRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId()))) {
                            NorviRex.getInstance().localStore.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                    scoringRuleData.batsmanA.getPkPlayerId(), currentMatch.getCurrentInning());
                        }

                        if (scoringRuleData.batsmanB != null && !AppUtils.isEmptyString(NorviRex.getInstance().localStore.getBatsmanRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId()))) {
                            NorviRex.getInstance().localStore.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                    scoringRuleData.batsmanB.getPkPlayerId(), currentMatch.getCurrentInning());
                        }
                    }
                    if (rs.getData() != null) {
                        JsonObject resObj = (JsonObject) rs.getData();
                        Logger.debug("jsonObject " + resObj.toString());
                    }
                    // After a resume, scoring cannot go on until both batsmen are set, so the
                    // striker picker opens and the bowler check is skipped.
                    if (pause) {
                        if (callNeedsNewBatsmen(MatchScoreCardActivity.this)) {
                            // batsmen are missing, let's select the striker now
                            callOpenPlayerSelectionOut(MatchScoreCardActivity.this, null);
                            return;
                        }
                        // With batsmen set but no bowler, the bowler picker opens.
                        if (currentBowler == null)
                            callOpenBowlerSelection(MatchScoreCardActivity.this);
                    }
                }
            }
        };
        ApiClient.enqueue("set_pause_inning", NorviRex.apiService.setPauseInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), setMatchPauseInningRequest), callback);
    }


    public final void checkOverCompletion() {
        /**
         * Checks whether the over is complete after the last ball and handles the over end
         */
        if (ballTypeTexts.size() > 0 && scoringRule != null && !scoringRule.isExtra() && ballStatistics != null && ballStatistics.getExtraTypeRun() == 0 && !ballStatistics.getBallType().equalsIgnoreCase("dot_ball")) {
            // The over counts as complete only when oversPlayed is whole, such as "4", "0" or
            // "4.0"; "4.3" is mid-over and leaves the striker alone.
            if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0")
                    || (battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                // currentBall has already moved past the last ball, so currentBall - 1 is 0 or 6
                // at the boundary of an over.
                if (currentBall - 1 == 0) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                } else if (currentBall - 1 == 6) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                }
            }
        } else if (ballTypeTexts.size() > 0 && scoringRule == null && ballStatistics != null && ballStatistics.getExtraTypeRun() == 0 && !ballStatistics.getBallType().equalsIgnoreCase("dot_ball")) {

            if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0")
                    || (battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                if (currentBall - 1 == 0) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                } else if (currentBall - 1 == 6) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                }
            }
        }
    }


    public final void updateInningTime(int type) {
        JSONObject jo = new JSONObject();
        try {
            // If put fails, the exception is only logged, and the empty object is still saved.
            jo.put("time", AppUtils.getCurrentDateTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getInstance().localStore.insertMatchScore(currentMatch, battingMatchScore, jo.toString(), type);
    }


    public final void startInning() {
        SetMatchStartInningRequest setMatchStartInningRequest = new SetMatchStartInningRequest(String.valueOf(currentMatch.getPkMatchId()), String.valueOf(battingMatchScore.getFkTeamId()), String.valueOf(currentMatch.getCurrentInning()), "0");
        Logger.debug("request " + setMatchStartInningRequest.toString());
        // The "Innings Started" commentary is written only from the second inning on.
        if (currentMatch.getCurrentInning() > 1) {
            NorviRex.getInstance().localStore.insertMatchEventCommentary(scoringRuleData, "Innings Started", 0);
        }
        Dialog dialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse er, BaseResponse rs) {
                // On error the progress dialog is dismissed here, and on success it is dismissed
                // inside the try block, so it is closed on both paths.
                if (er != null) {
                    AppUtils.dismissDialog(dialog);
                    Logger.debug("err " + er);
                    AppUtils.showToast(MatchScoreCardActivity.this, er.getMessage(), 1, false);
                } else {
                    JsonObject resObj = (JsonObject) rs.getData();
                    Logger.debug("jsonObject " + resObj.toString());
                    try {
                        AppUtils.dismissDialog(dialog);
                        // The data is parsed only so that a JSONException skips the toast and the
                        // scoring sync.
                        new JSONObject(resObj.toString());
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.let_s_play), 2, false);
                        callStartScoringSync(MatchScoreCardActivity.this, false, getMatchEndFlag(MatchScoreCardActivity.this), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApiClient.enqueue("set_start_inning", NorviRex.apiService.setStartInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), setMatchStartInningRequest), callback);
    }


    public final boolean isInningOver() {
        // The overs limit applies only to matches with getInning() == 1; for other matches this
        // method always returns false.
        if (currentMatch.getInning() == 1) {
            //if revised overs and completed revised overs
            if (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) {
                // When no revised or played overs are recorded yet, the inning cannot be over, and
                // returning early avoids parsing an empty string.
                if (AppUtils.isEmptyString(battingMatchScore.getRevisedOvers()) || AppUtils.isEmptyString(battingMatchScore.getOversPlayed()))
                    return false;
                double revOvers = Double.parseDouble(battingMatchScore.getRevisedOvers());
                if (Double.parseDouble(battingMatchScore.getOversPlayed()) >= revOvers)
                    return true;
            } else {//if reduced overs and completed reduced overs
                if (!AppUtils.isEmptyString(currentMatch.getOverReduce())) {
                    if (AppUtils.isEmptyString(battingMatchScore.getOversPlayed()))
                        return false;
                    double revOvers = Double.parseDouble(currentMatch.getOverReduce());
                    if (Double.parseDouble(battingMatchScore.getOversPlayed()) >= revOvers)
                        return true;
                } else {//if full overs and completed full overs
                    // Ball-based matches compare the count of balls played with the ball limit,
                    // not the decimal overs.
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        if ((battingMatchScore.getBallsPlayed()) >= currentMatch.getBalls())
                            return true;
                    } else {
                        // The decimal form is compared as a number, so "19.6" >= "20" is false
                        // while "20.0" >= "20" is true.
                        double revOvers = Double.parseDouble(currentMatch.getOvers());
                        if (Double.parseDouble(battingMatchScore.getOversPlayed()) >= revOvers)
                            return true;
                    }
                }
            }
        }
        return false;
    }


    public final void initBattingPlayers() {
        // This writes both openers, a new partnership, and commentary for the next two batsmen and
        // the bowler; batsmanA, batsmanB and bowler must all be set first.
        if (!AppUtils.isSimpleScoringMatch(currentMatch)) {
            NorviRex.getInstance().localStore.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanA.getPkPlayerId(), currentMatch.getCurrentInning());

            NorviRex.getInstance().localStore.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanB.getPkPlayerId(), currentMatch.getCurrentInning());

            currentPartnership = NorviRex.getInstance().localStore.insertPartnershipForRule(scoringRuleData);
            scoringRuleData.partnership = currentPartnership;
            NorviRex.getInstance().localStore.insertCommentary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanA.getPkPlayerId(), 0L, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, currentMatch.getMatchType());
            NorviRex.getInstance().localStore.insertCommentary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanB.getPkPlayerId(), 0L, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, currentMatch.getMatchType());

            NorviRex.getInstance().localStore.insertCommentary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.bowler.getPkPlayerId(), 0L, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, currentMatch.getMatchType());

        }
    }


    /**
     * Reloads the score card state of the current over from the local database
     */
    public final void reloadScoreCard() {
        currentBallIndex = 1;
        // Reloads the last stored ball of the over that the current ballStatistics points to, so
        // ballStatistics must not be null when this method is called.
        ballStatistics = NorviRex.getInstance().localStore.getLastBallOfOver(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), ballStatistics.getCurrentOver(), currentMatch.getCurrentInning());
        if (ballStatistics != null)
            currentBallText = "" + ballStatistics.getPkMatchStatId();

        // Both scores are reloaded by inning so the rest of this method reads the stored totals.
        battingMatchScore = NorviRex.getInstance().localStore.getMatchScore(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId());
        bowlingMatchScore = NorviRex.getInstance().localStore.getMatchScore(currentMatch.getPkMatchId(), bowlingMatchScore.getFkTeamId());

        if (ballStatistics != null && ballStatistics.getFkDismissTypeID() != 0) {
            // If the striker was dismissed, only the non-striker is restored and striker is left
            // null so a new batter must be picked; otherwise the non-striker slot is emptied.
            if (ballStatistics.getFkDismissPlayerID() == ballStatistics.getFkSbPlayerId()) {
                // getBatsman is dereferenced right away, so a striker or non-striker record must
                // exist in local storage.
                nonStriker = NorviRex.getInstance().localStore.getBatterByType(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "NSB");
                nonStriker.getBattingInfo().setNonStriker();
                striker = null;
            } else {
                striker = NorviRex.getInstance().localStore.getBatterByType(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "SB");
                striker.getBattingInfo().setStriker();
                nonStriker = null;
            }
        } else {
            striker = NorviRex.getInstance().localStore.getBatterByType(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "SB");
            nonStriker = NorviRex.getInstance().localStore.getBatterByType(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "NSB");
            nonStriker.getBattingInfo().setNonStriker();
            striker.getBattingInfo().setStriker();
        }

        if (ballStatistics != null)
            currentBowler = NorviRex.getInstance().localStore.getPlayerWithBowling(currentMatch.getPkMatchId(), bowlingMatchScore.getFkTeamId(), battingMatchScore.getInning(), ballStatistics.getFkBowlerPlayerId());

        currentPartnership = NorviRex.getInstance().localStore.getPartnership(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId());

        refreshScoreDisplay();
        updatePlayerHighlights();

        // The stored last ball is cleared so an undo does not go back past the reloaded state.
        lastBallStatistics = null;

        NorviRex.getInstance().localStore.clearDeletedBalls(currentMatch.getPkMatchId());

        if (ballStatistics != null) {
            // The grid is always rebuilt from the cleared list, so no balls from a previous over
            // are left on screen.
            ballTypeTexts.clear();
            buildBallTypeTexts();
            gridAdapter.setBalls(ballTypeTexts);
        } else {
            ballTypeTexts.clear();
            gridAdapter.setBalls(ballTypeTexts);
        }
        refreshScoreText();
        // Pushes the reloaded state to the server without ending the inning.
        startScoringSync(false, currentInning, false);
        invalidateOptionsMenu();
    }


    public final void updatePowerPlay() {
        if (powerPlayOvers.size() > 0) {
            int overPlayed;
            if (battingMatchScore.getOversPlayed().contains("."))
                overPlayed = Integer.parseInt(battingMatchScore.getOversPlayed().split("\\.")[0]);
            else
                overPlayed = (int) Double.parseDouble(battingMatchScore.getOversPlayed());
            // the running over is the one after the completed overs
            if (++overPlayed > 0) {
                // Each non-matching entry hides the label, and the break keeps it shown once a
                // match is found.
                for (PowerPlayOver pp : powerPlayOvers) {
                    if (overPlayed == pp.getOver()) {
                        tvPowerPlay.setVisibility(View.VISIBLE);
                        tvPowerPlay.setText("P" + pp.getPowerPlayNumber());
                        break;
                    } else {
                        tvPowerPlay.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPowerPlay.setVisibility(View.GONE);
                tvPowerPlay.setText("");
            }
        }
    }



    /**
     * method to check if inning finished
     */
    public final boolean isInningsFinished() {
        if (currentMatch.getIsSuperOver() == 1) {
            if (superOverBall != null) {
                int runNeedTOWin = 0;
                ScoringSummaryData scoringSummaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverBall);
                runNeedTOWin = scoringSummaryData.getTargetRun();
                // The super over ends once the counted ball reaches 1 over, two wickets fall, or,
                // in the even (chasing) inning, total runs exceed the target from the summary.
                return ((Double.parseDouble(superOverBall.getBall()) >= 1 && superOverBall.isCountBall() == 1) || scoringSummaryData.getBattingTeamWickets() >= 2 || ((superOverBall.getInning() % 2 == 0) && scoringSummaryData.getTotalRun() > runNeedTOWin));
            }
        } else if (AppUtils.isSimpleScoringMatch(currentMatch)) {
            return isInningOver();
        } else if (battingMatchScore.getTotalWicket() >= (getWicketLimit(NorviRex.getInstance().localStore.getBattingPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning())) - 1) || isInningOver() || (currentMatch.getCurrentInning() == 4 && battingMatchScore.getLeadBy() > 0)) {
            return true;
        } else {
            int target = 0;
            // Under DLS or VJD the chase target is revisedTarget - 1, so passing it means the
            // batting side has won; a revised target of 0 means none is set and the bowling side's
            // total is used instead.
            target = (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) ? (battingMatchScore.getRevisedTarget() == 0 ? bowlingMatchScore.getTotalRun() : battingMatchScore.getRevisedTarget() - 1) : bowlingMatchScore.getTotalRun();
            // The chase check runs only when the other side already has a score summary; an empty
            // summary means they have not batted, so no target exists yet.
            if (currentMatch.getInning() == 1 && !NorviRex.getInstance().localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("") && battingMatchScore.getTotalRun() > target)
                return true;
        }
        return false;
    }


    public final void updateOverStatics() {
        if (currentMatch.getInning() == 1) {
            if (currentMatch.getIsSuperOver() == 1) {
                if (superOverBall != null) {
                    if (superOverBall.isCountBall() == 0) {
                        if (AppUtils.isHundredBallMatch(currentMatch)) {
                            // During a super-over ball that is not counted, the count is shown as
                            // one ball back. For example, getBalls() 3 shows "(2/5)".
                            tvOverStatics.setText("(" + (superOverBall.getBalls() - 1) + "/5)");
                        } else {
                            if (superOverBall.getBall().contains(".")) {
                                // "0.4" with an uncounted ball is shown as "(0.3/1)"; a whole
                                // value is shown as "0.5", the last ball before the over ends.
                                int extraBall = Integer.parseInt(superOverBall.getBall().split("\\.")[1]);
                                extraBall = extraBall - 1;
                                tvOverStatics.setText("(0." + extraBall + "/1)");
                            } else {
                                tvOverStatics.setText("(0.5/1)");
                            }
                        }
                    } else {
                        if (AppUtils.isHundredBallMatch(currentMatch)) {
                            tvOverStatics.setText("(" + (superOverBall.getBalls()) + "/5)");
                        } else
                            tvOverStatics.setText("(" + superOverBall.getBall() + "/1)");
                    }

                } else {
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        tvOverStatics.setText("(0/5)");
                    } else
                        tvOverStatics.setText("(0/1)");
                }
            } else if (currentMatch.getIsDL() == 1) {
                tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + battingMatchScore.getRevisedOvers() + "-DLS)");
            } else if (currentMatch.getIsVJD() == 1) {
                tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + battingMatchScore.getRevisedOvers() + "-VJD/Oth)");
            } else if (!AppUtils.isEmptyString(currentMatch.getOverReduce())) {
                tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + currentMatch.getOverReduce() + "-RO)");
            } else {
                if (AppUtils.isHundredBallMatch(currentMatch)) {
                    tvOverStatics.setText("(" + battingMatchScore.getBallsPlayed() + "/" + currentMatch.getBalls() + ")");
                } else
                    tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + currentMatch.getOvers() + ")");
            }
        } else {
            // In matches where getInning() is not 1, there is no over limit, so only the overs
            // played are shown.
            tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + ")");
        }
    }


    public final void endOfDay() {
        if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            progressBarSync.setVisibility(View.VISIBLE);
        }
        // End of day resets currentInning to 1 before the sync, which passes true as its first
        // argument.
        currentInning = 1;
        // Super overs have no partnership, so that update is skipped for them.
        if (currentMatch.getIsSuperOver() == 0)
            updatePartnership(scoringRuleData.partnership);
        NorviRex.getInstance().localStore.insertMatchEventCommentary(scoringRuleData, "End of Day", 1);
        // Type 12 is stored as the inning time, with the current time as the "time" value.
        updateInningTime(12);
        startScoringSync(true, currentInning, false);
    }


    public final boolean isNoBallAllowed(String type) {
        // The per-match setting stored under the match id turns off the no-ball special case for
        // this check.
        if (type.equals("run_type_NB") && SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_SETTINGS).getBoolean(currentMatch.getPkMatchId() + "", false))
            return false;
        int target = 0;
        // The target is worked out the same way as in isInningsFinished.
        target = (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) ? (battingMatchScore.getRevisedTarget() == 0 ? bowlingMatchScore.getTotalRun() : battingMatchScore.getRevisedTarget() - 1) : bowlingMatchScore.getTotalRun();
        // A no-ball is allowed when the scores are level in the chase: the second inning in a
        // single-inning match, or the fourth inning in a two-inning match with nothing left to
        // trail by.
        if ((currentMatch.getInning() == 1 && currentMatch.getCurrentInning() == 2 && (battingMatchScore.getTotalRun() - target) == 0) || (currentMatch.getInning() == 2 && currentMatch.getCurrentInning() == 4 && battingMatchScore.getTrailBy() == 0))
            return true;
        return false;
    }

    public List<BallTypeText> ballTypeList;

    public int scoringMode;


    public final void resumeScoring() {
        currentBallText = getIntent().getExtras().getString("resume_ball", "");
        // Super over matches keep their balls in a separate store, so resuming reads the last
        // super over ball rather than ball statistics.
        if (currentMatch.getIsSuperOver() == 1) {
            superOverBall = NorviRex.getInstance().localStore.getLastSuperOver(currentMatch.getPkMatchId());
            scoringRuleData.currentBallSuperOver = superOverBall;
            if (superOverBall != null) {
                restoreBallAndOver();

                Logger.log("RESUME " + superOverBall.getBall());
                // Ball text is "over.ball". Only a part after the dot of 5 or less means the over
                // is still open, so its balls are rebuilt into ballTypeList. For example "2.3"
                // rebuilds and "2.6" does not.
                if (superOverBall.getBall().contains(".")) {
                    String[] ballText = superOverBall.getBall().split("\\.");
                    if (ballText.length > 1 && Integer.parseInt(ballText[1]) <= 5) {
                        buildBallTypeTexts();
                    }
                }

                // A ball text with no dot that is not a counted ball, such as an extra on the
                // first delivery, still belongs to an open over. It is rebuilt only if nothing was
                // loaded above.
                if (ballTypeList != null && ballTypeList.size() == 0
                        && !superOverBall.getBall().contains(".") && superOverBall.isCountBall() == 0) {
                    buildBallTypeTexts();
                }
            }

            Logger.log("reCode " + pendingRequestCode);
            // Request code 22 skips the batsman and bowler prompts. Any other code asks for
            // missing players before scoring resumes.
            if (pendingRequestCode != 22) {
                if (needsNewBatsmen()) {
                    openPlayerSelectionOut(null);
                } else if (currentBowler == null) {
                    openBowlerSelection();
                }
            }
            refreshScoreDisplay();
        } else {
            // Normal innings: restore the last ball for this team, overs count and current inning,
            // plus the partnership, so scoring continues from where it stopped.
            ballStatistics = NorviRex.getInstance().localStore.getLastBallStatistics(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), AppUtils.parseOvers(battingMatchScore.getOversPlayed()), currentMatch.getCurrentInning());
            scoringRuleData.currentBall = ballStatistics;

            currentPartnership = NorviRex.getInstance().localStore.getPartnership(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId());
            scoringRuleData.partnership = currentPartnership;
            if (ballStatistics != null) {
                restoreBallAndOver();

                Logger.log("RESUME " + ballStatistics.getBall());
                // Five ball format counts balls, not overs. A ball count that is not a multiple of
                // 5 means the set is still in progress.
                if (AppUtils.isFiveBallFormat(currentMatch)) {
                    if (ballStatistics.getBalls() % 5 != 0 && ballStatistics.getBalls() % 5 != 0 && battingMatchScore.getBallsPlayed() % 5 != 0) {
                        buildBallTypeTexts();
                    }

                    // The ball count sits exactly on a multiple of 5 but this delivery did not
                    // count, so the set is not closed yet. For example 10 balls ending on an extra
                    // still show the open set.
                    if (ballStatistics.getBalls() % 5 == 0 && ballStatistics.getIsCountBall() == 0) {
                        buildBallTypeTexts();
                    }
                } else {
                    // Only rebuild when the last ball has a decimal part or matches the overs
                    // played, so the stored ball belongs to the innings' current over.
                    if (ballStatistics.getBall().contains(".") || ballStatistics.getBall().equalsIgnoreCase(battingMatchScore.getOversPlayed())) {
                        String[] ba = ballStatistics.getBall().split("\\.");
                        String[] oa = battingMatchScore.getOversPlayed().split("\\.");

                        if (ba.length > 1 && Integer.parseInt(ba[1]) <= 5) {
                            if (oa.length > 1) {
                                // The overs played still have a ball part, such as "3.2", so the
                                // over is open. At ".0" the over is treated as open only if the
                                // last ball did not count.
                                if (Integer.parseInt(oa[1]) > 0) {
                                    buildBallTypeTexts();
                                } else if (Integer.parseInt(oa[1]) == 0) {
                                    if (ballStatistics.getIsCountBall() == 0) {
                                        buildBallTypeTexts();
                                    }
                                }
                            } else {
                                buildBallTypeTexts();
                            }
                        }
                    }

                    if (ballTypeList != null && ballTypeList.size() == 0
                            && !ballStatistics.getBall().contains(".") && ballStatistics.getIsCountBall() == 0) {
                        buildBallTypeTexts();
                    } else if (ballTypeList != null && ballTypeList.size() == 0
                            && ballStatistics.getBall().equalsIgnoreCase("0.1") && ballStatistics.getIsCountBall() == 0) {
                        buildBallTypeTexts();
                    }
                }

            }
            Logger.log("reCode " + pendingRequestCode);
            if (pendingRequestCode != 22) {
                // In bowler first matches the bowler is chosen before the new batsmen. Otherwise
                // the batsmen come first.
                if (AppUtils.isBowlerFirstMatch(currentMatch)) {
                    if (currentBowler == null) {
                        openBowlerSelection();
                    } else if (needsNewBatsmen()) {
                        openPlayerSelectionOut(null);
                    }
                } else {
                    if (needsNewBatsmen()) {
                        openPlayerSelectionOut(null);
                    } else if (currentBowler == null) {
                        openBowlerSelection();
                    }
                }
                // Called only when no request code 22 is pending, so resuming lifts the inning
                // pause.
                pauseInning(false);
            }
        }

    }


    public final void showSuperFiveWinnerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(dialogView);

        final AlertDialog c_ = builder.create();
        c_.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_five));
        tvDesc.setText(getString(R.string.which_team_won_by_super_five));
        tvDesc.setVisibility(View.VISIBLE);

        View teamLocal = dialogView.findViewById(R.id.viewBatsman1);
        View teamVisitor = dialogView.findViewById(R.id.viewBatsman2);

        final String[] winTypeString = {""};
        // Reset so that pressing the positive button without picking a team shows the toast rather
        // than submitting an old choice.
        lastTimestamp = 0;
        teamLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_five);
                MatchScoreCardActivity.callHighlightSelectedCard(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.callResetCardSelection(MatchScoreCardActivity.this, teamVisitor);
                // Selecting a team stores that side's match detail id. A nonzero value marks a
                // valid selection for the positive button.
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, battingMatchScore.getPkMatchDetId());
            }
        });

        teamVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_five);
                MatchScoreCardActivity.callHighlightSelectedCard(MatchScoreCardActivity.this, teamVisitor);
                MatchScoreCardActivity.callResetCardSelection(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, bowlingMatchScore.getPkMatchDetId());
            }
        });

        // team logos and names
        ImageView batsman1ImageView = teamLocal.findViewById(R.id.imgPlayer);
        ImageView batsman2ImageView = teamVisitor.findViewById(R.id.imgPlayer);

        TextView tvBats1Name = teamLocal.findViewById(R.id.tvPlayerName);
        TextView tvBats2Name = teamVisitor.findViewById(R.id.tvPlayerName);

        tvBats1Name.setText(teamA.getName());
        tvBats2Name.setText(teamB.getName());

        AppUtils.loadImage(this, teamA.getTeamLogoUrl(), batsman1ImageView, false, false, -1, false, null, "s", "team_logo/");
        AppUtils.loadImage(this, teamB.getTeamLogoUrl(), batsman2ImageView, false, false, -1, false, null, "s", "team_logo/");
        Button btnCancel = dialogView.findViewById(R.id.btnNegative);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c_.dismiss();

                // Cancelling the winner pick still marks the decision pending and resets the
                // scoring state when the innings is finished.
                if (MatchScoreCardActivity.callIsInningsFinished(MatchScoreCardActivity.this)) {
                    MatchScoreCardActivity.setDecidingPending(MatchScoreCardActivity.this, true);
                    MatchScoreCardActivity.callResetScoringState(MatchScoreCardActivity.this);
                }
            }
        });
        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("WIN ID >> " + MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                if (MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this) != 0) {
                    c_.dismiss();

                    MatchScoreCardActivity.callEndMatchWithResult(MatchScoreCardActivity.this, winTypeString[0], "Resulted", MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_five), 1, false);
                }
            }
        });
        c_.show();
    }


    public final boolean canEndMatch() {

        if (currentMatch.getIsSuperOver() == 1) {
            // In a super over, an even inning number means the second team of the pair has batted,
            // so the target phase applies.
            return superOverBall != null && superOverBall.getInning() % 2 == 0;
        } else if (currentMatch.getInning() == 1 && !NorviRex.getInstance().localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("")) {
            return true;
        } else if (currentMatch.getInning() == 2) {
            int totalTeamPlayer = NorviRex.getInstance().localStore.getPlayingSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());

            totalTeamPlayer = adjustForDismissal(totalTeamPlayer);

            // Number of batters who can never be out together: normally one, two when the current
            // out type is retired hurt. For example an 11 player side with 1 down is all out at 10
            // wickets.
            int oneDownPlayer = 1;
            if (scoringRule != null && scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                oneDownPlayer = 2;
            }
            // Third inning, follow on case: the side is all out and still behind the other team's
            // total.
            if (currentMatch.getCurrentInning() == 3) {
                return battingMatchScore.getTotalWicket() >= totalTeamPlayer - oneDownPlayer && bowlingMatchScore.getTotalRun() > NorviRex.getInstance().localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
            } else if (currentMatch.getCurrentInning() == 4) {
                int inning1TeamRun = NorviRex.getInstance().localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                int inning3TeamRun = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                // Fourth inning ends when the team that batted first already leads the inning 3
                // total, or the side is all out.
                return inning1TeamRun > inning3TeamRun || battingMatchScore.getTotalWicket() >= totalTeamPlayer - oneDownPlayer;
            }
        }
        return false;
    }



    /**
     * Copy the static match state into scoringRuleData so the rule checks see current players,
     * balls and scores. Call this after any of these fields change.
     */
    public final void refreshState() {
        scoringRuleData.bowler = currentBowler;
        scoringRuleData.batsmanA = striker;
        scoringRuleData.batsmanB = nonStriker;
        scoringRuleData.currentBall = ballStatistics;
        scoringRuleData.currentBallSuperOver = superOverBall;
        scoringRuleData.battingTeamMatchDetail = battingMatchScore;
        scoringRuleData.bowlingTeamMatchDetail = bowlingMatchScore;
        scoringRuleData.match = currentMatch;
        scoringRuleData.partnership = currentPartnership;
    }


    public final void showSuperOverWinnerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(dialogView);

        final AlertDialog c_ = builder.create();
        c_.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_over));
        tvDesc.setText(getString(R.string.which_team_won_by_super_over));
        tvDesc.setVisibility(View.VISIBLE);

        View teamLocal = dialogView.findViewById(R.id.viewBatsman1);
        View teamVisitor = dialogView.findViewById(R.id.viewBatsman2);

        final String[] winTypeString = {""};
        // Cleared on every show, so a team must be chosen again for each super over result.
        lastTimestamp = 0;
        teamLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_over);
                MatchScoreCardActivity.callHighlightSelectedCard(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.callResetCardSelection(MatchScoreCardActivity.this, teamVisitor);
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, battingMatchScore.getPkMatchDetId());
            }
        });

        teamVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_over);
                MatchScoreCardActivity.callHighlightSelectedCard(MatchScoreCardActivity.this, teamVisitor);
                MatchScoreCardActivity.callResetCardSelection(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, bowlingMatchScore.getPkMatchDetId());
            }
        });

        // team logos and names
        ImageView batsman1ImageView = teamLocal.findViewById(R.id.imgPlayer);
        ImageView batsman2ImageView = teamVisitor.findViewById(R.id.imgPlayer);

        TextView tvBats1Name = teamLocal.findViewById(R.id.tvPlayerName);
        TextView tvBats2Name = teamVisitor.findViewById(R.id.tvPlayerName);

        tvBats1Name.setText(teamA.getName());
        tvBats2Name.setText(teamB.getName());

        AppUtils.loadImage(this, teamA.getTeamLogoUrl(), batsman1ImageView, false, false, -1, false, null, "s", "team_logo/");
        AppUtils.loadImage(this, teamB.getTeamLogoUrl(), batsman2ImageView, false, false, -1, false, null, "s", "team_logo/");
        Button btnCancel = dialogView.findViewById(R.id.btnNegative);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c_.dismiss();

                if (MatchScoreCardActivity.callIsInningsFinished(MatchScoreCardActivity.this)) {
                    MatchScoreCardActivity.setDecidingPending(MatchScoreCardActivity.this, true);
                    MatchScoreCardActivity.callResetScoringState(MatchScoreCardActivity.this);
                }
            }
        });
        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("WIN ID >> " + MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                if (MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this) != 0) {
                    c_.dismiss();

                    MatchScoreCardActivity.callEndMatchWithResult(MatchScoreCardActivity.this, winTypeString[0], "Resulted", MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_over), 1, false);
                }
            }
        });
        c_.show();
    }


    public final boolean isMatchNotStarted() {
        // The match has not started only if nothing is scored and ballTypeList is empty. Each
        // format checks its own counter: balls for five ball, overs for others.
        boolean matchNotStarted = false;
        if (AppUtils.isFiveBallFormat(MatchScoreCardActivity.currentMatch)) {
            if (battingMatchScore.getTotalRun() == 0 && battingMatchScore.getBallsPlayed() == 0 && ballTypeList.size() == 0) {
                matchNotStarted = true;
            }
        } else if (AppUtils.isBowlerFirstMatch(MatchScoreCardActivity.currentMatch)) {
            // In bowler first matches runs are not checked, only overs played and the current over
            // list.
            if ((battingMatchScore.getOversPlayed().equalsIgnoreCase("0") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0")) && ballTypeList.size() == 0) {
                matchNotStarted = true;
            }
        } else if (battingMatchScore.getTotalRun() == 0 && (battingMatchScore.getOversPlayed().equalsIgnoreCase("0") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0")) && ballTypeList.size() == 0) {
            matchNotStarted = true;
        }
        return matchNotStarted;
    }


    public final void shareScoreText(String shareText) {
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btnAction) {
                    ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_share_type", "text/plain");
                    bundle.putString("dialog_title", "Share via");
                    bundle.putString("extra_share_text", shareText);
                    bundle.putBoolean("extra_is_share", true);
                    bundle.putString("extra_share_content_type", "Score share");
                    bundle.putString("extra_share_content_name", getString(R.string.tab_title_scorecard));

                    shareBottomSheetFragment.setArguments(bundle);
                    shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
                }
            }
        };
        AppUtils.showAlertDialog(this, getString(R.string.alert_title_share_score), shareText, "", true, 4,
                getString(R.string.share), "", confirmListener, false);
    }


    public final void setupSuperOver() {
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btnAction) {
                    // With no super over ball yet, the first super over starts at inning 1, number
                    // 1. Otherwise both inning and super over number move up by one.
                    if (superOverBall == null) {
                        MatchScoreCardActivity.callStartSuperOverInning(MatchScoreCardActivity.this, 1, 1);
                    } else {
                        MatchScoreCardActivity.callStartSuperOverInning(MatchScoreCardActivity.this, superOverBall.getInning() + 1, superOverBall.getSuperOverNumber() + 1);
                    }
                } else if (id == R.id.btnCancel) {
                    // Declining reloads the scoring state and score text for five ball format and
                    // only refreshes the display for others.
                    if (AppUtils.isFiveBallFormat(currentMatch)) {
                        MatchScoreCardActivity.callRecalculateScore(MatchScoreCardActivity.this);
                    } else {
                        MatchScoreCardActivity.callRefreshScoreDisplay(MatchScoreCardActivity.this);
                    }
                }
            }
        };

        if (AppUtils.isFiveBallFormat(currentMatch)) {
            AppUtils.showAlertDialog(this, getString(R.string.super_five_title), getString(R.string.score_super_five_msg), getString(R.string.score_super_five_msg_info), true, 3,
                    getString(R.string.btn_yes_score), getString(R.string.btn_no), confirmListener, false);
        } else {
            AppUtils.showAlertDialog(this, getString(R.string.super_over_title), getString(R.string.score_super_over_msg), getString(R.string.score_super_over_msg_info), true, 3,
                    getString(R.string.btn_yes_score), getString(R.string.btn_no), confirmListener, false);
        }
    }


    /**
     * Dismissal types listed here give true. A null or unlisted type gives false.
     */
    public final boolean shouldShowWagonForOut(String outType) {
        return outType != null && (outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("caught_and_bowled") || outType.equalsIgnoreCase("caught_out") || outType.equalsIgnoreCase("caught_out_by_sub") || outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub") || outType.equalsIgnoreCase("retired_out") || outType.equalsIgnoreCase("obstructing_the_field"));
    }


    public void syncIfConnected() {
        if (AppUtils.isNetworkAvailable(this)) {
            syncScorecard();
        } else {
            AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }


    /**
     * Creates the next innings row for the current score's team at zero with the given lead, trail
     * and follow on flag. Then the previous bowling detail and the new row become the active
     * details before saving.
     */
    public final void applyTrailLead(int lead, int trail, boolean followOn) {
        MatchScore matchScore = new MatchScore();

        matchScore.setFkMatchId(currentMatch.getPkMatchId());
        matchScore.setFkTeamId(currentScore.getFkTeamId());
        matchScore.setInning(currentMatch.getCurrentInning() + 1);
        matchScore.setOversPlayed("0");
        matchScore.setTotalRun(0);
        matchScore.setTotalExtra(0);
        matchScore.setTotalWicket(0);
        matchScore.setPenaltyRun(0);
        matchScore.setTrailBy(trail);
        matchScore.setLeadBy(lead);
        matchScore.setIsDeclare(0);
        matchScore.setIsForfeited(0);
        matchScore.setIsFollowOn(followOn ? 1 : 0);

        MatchScore matchScoreData = NorviRex.getInstance().localStore.saveMatchScore(matchScore);
        // Bowling detail takes this.matchScore, the instance field, not the local variable with
        // the same name built above.
        MatchScoreCardActivity.bowlingMatchScore = this.matchScore;

        MatchScoreCardActivity.battingMatchScore = matchScoreData;
        // The teams are swapped to match the new batting order, so later screens read battingTeam
        // as teamA.
        MatchScoreCardActivity.teamA = battingTeam;
        MatchScoreCardActivity.teamB = awayTeam;

        persistScorecard();
    }

    public int requestCodeB;

    public int pendingBallCount;

    public int matchEndFlag;

    public boolean powerplayActive;


    /**
     * Shows the low-battery alert. Both buttons log the same analytics event with the same fields;
     * only the "source" value tells them apart.
     */
    public final void showLowBatteryDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = NorviRex.getInstance().getCurrentUser();
                switch (view.getId()) {

                    case R.id.btnAction:
                        // The action button starts the change-scorer flow before logging, so the
                        // event is recorded even when the user goes on to leave the flow.
                        callShowChangeScorerDialog(MatchScoreCardActivity.this, getString(R.string.change_scorer), getString(R.string.low_battery));
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance(MatchScoreCardActivity.this);
                        // The event takes alternating key/value pairs, so the array length must
                        // stay even: 7 pairs, 14 entries.
                        String[] strArr = new String[14];
                        strArr[0] = "scorer_name";
                        strArr[1] = user.getName();
                        strArr[2] = "scorer_number";
                        strArr[3] = user.getCountryCode() + user.getMobile();
                        strArr[4] = "match_type";
                        // An empty match type label is reported as an individual match; any other
                        // label is reported as a tournament match.
                        strArr[5] = (AppUtils.isEmptyString(getMatchTypeLabel(MatchScoreCardActivity.this)) ? getString(R.string.individual_match) : getString(R.string.tournament_name));
                        strArr[6] = "match_over";
                        strArr[7] = currentMatch.getOvers();
                        strArr[8] = "match_score";
                        strArr[9] = String.valueOf(battingMatchScore.getTotalRun());
                        strArr[10] = "match_id";
                        strArr[11] = String.valueOf(currentMatch.getPkMatchId());
                        strArr[12] = "source";
                        strArr[13] = "btn_change_mobile";

                        tracker.logEvent("low_battery_scoring_screen", strArr);
                        break;
                    case R.id.btnCancel:


                        tracker = AnalyticsTracker.getInstance(MatchScoreCardActivity.this);
                        strArr = new String[14];
                        strArr[0] = "scorer_name";
                        strArr[1] = user.getName();
                        strArr[2] = "scorer_number";
                        strArr[3] = user.getCountryCode() + user.getMobile();
                        strArr[4] = "match_type";
                        strArr[5] = (AppUtils.isEmptyString(getMatchTypeLabel(MatchScoreCardActivity.this)) ? getString(R.string.individual_match) : getString(R.string.tournament_name));
                        strArr[6] = "match_over";
                        strArr[7] = currentMatch.getOvers();
                        strArr[8] = "match_score";
                        strArr[9] = String.valueOf(battingMatchScore.getTotalRun());
                        strArr[10] = "match_id";
                        strArr[11] = String.valueOf(currentMatch.getPkMatchId());
                        strArr[12] = "source";
                        strArr[13] = "btn_cancel";
                        tracker.logEvent("low_battery_scoring_screen", strArr);
                        break;

                }
            }
        };
        // An empty string is passed for the third text, and the two button labels map to btnAction
        // and btnCancel in the listener above.
        AppUtils.showAlertDialog(MatchScoreCardActivity.this, getString(R.string.batter_low_title), getString(R.string.batter_low_message), "", true, 4, getString(R.string.change_mobile), getString(R.string.not_now), onClickListener, false);
    }


    // Collects the locally stored match data and sends it for syncing.
    public final void saveMatchJson() {
        // Match master and playing squad rows cover the whole match. Every other table is filtered
        // by the current inning, so earlier innings are not included.
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", currentMatch.getPkMatchId());
            object.put("teamId_A", currentMatch.getFkATeamID());
            object.put("teamId_B", currentMatch.getFkBTeamID());
            object.put("is_match_end", matchEndFlag);
            object.put("current_inning", currentMatch.getCurrentInning());
            object.put("is_over_finish", ballFinished);
            JSONArray matchMaster = NorviRex.getInstance().localStore.getMatchesJson(currentMatch.getPkMatchId());
            object.put(MatchMasterTable.tableName, matchMaster);
            JSONArray playingSquad = NorviRex.getInstance().localStore.getPlayingSquadJson(currentMatch.getPkMatchId(), 0);
            object.put(PlayingSquadTable.tableName, playingSquad);
            JSONArray matchScores = NorviRex.getInstance().localStore.getMatchScoresJson(currentMatch.getPkMatchId());
            object.put(MatchScoreTable.tableName, matchScores);
            JSONArray battingInfo = NorviRex.getInstance().localStore.getBattingInfoJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BattingInfoTable.tableName, battingInfo);
            JSONArray bowlingInfo = NorviRex.getInstance().localStore.getBowlingInfoJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BowlingInfoTable.tableName, bowlingInfo);
            JSONArray ballByBall = NorviRex.getInstance().localStore.getBallStatisticsJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BallByBallStatisticsTable.tableName, ballByBall);
            JSONArray fallOfWickets = NorviRex.getInstance().localStore.getFallOfWicketsJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(FallOfWicketTable.tableName, fallOfWickets);
            JSONArray partnerships = NorviRex.getInstance().localStore.getPartnershipJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(PartnershipTable.tableName, partnerships);
            JSONArray overSummaries = NorviRex.getInstance().localStore.getOverSummaryJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(OverSummaryTable.tableName, overSummaries);
            JSONArray battingDurations = NorviRex.getInstance().localStore.getBattingDurationJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BattingDurationsTable.tableName, battingDurations);
            JSONArray matchNotes = NorviRex.getInstance().localStore.getMatchNotesJson(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(MatchNoteTable.tableName, matchNotes);
            Logger.log(object.toString());
            // This runs only if every put succeeded; a JSONException skips the notice and only
            // prints the trace.
            displayNotice(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Steps through the scoring tutorial. Each call hides the current highlight and points at the
     * next view: scoring area, then player A, then settings, then bowling side. The last step ends
     * the tour.
     */
    public final void showHelpForView(int viewId) {
        hideShowcase();
        if (viewId == R.id.layScoring) {
            showTutorialGuide(layPlayerA, 1, -3, R.string.strike_help_title, R.string.strike_help, true, true);
        } else if (viewId == R.id.layPlayerA) {
            showTutorialGuide(btnSetting, 0, 0, R.string.settings_title, R.string.scoring_settings_help, true, true);
        } else if (viewId == R.id.btn_setting) {
            // The bowling side options are shown first, because the guide anchors to rgBowlingSide
            // and needs that view on screen.
            showBowlingSideOptions();
            showTutorialGuide(rgBowlingSide, 1, 0, R.string.bowling_side_help_title, R.string.scoring_bowling_side_help, false, false);
        } else if (viewId == R.id.rgBowlingSide) {
            hideShowcase();
            // Stores false under this key once the final tutorial step is reached.
            SharedPrefs.getInstance(this, PrefKeys.PREF_FILE_NAME).putBoolean("pref_streaming_sign_help", false);
        }
    }


    /**
     * True only for bowling type ids 1, 4, 13 and 14. currentBowler must be non-null.
     */
    public final boolean isSpecialBowlingType() {
        return currentBowler.getFkBowlingTypeId() == 1 || currentBowler.getFkBowlingTypeId() == 4
                || currentBowler.getFkBowlingTypeId() == 13 || currentBowler.getFkBowlingTypeId() == 14;
    }


    /**
     * The static helpers below only forward to one instance member or field, and each is named
     * after the member it reaches.
     */
    public static void callPauseInning(MatchScoreCardActivity matchScoreCardActivity, boolean pause) {
        matchScoreCardActivity.pauseInning(pause);
    }


    public static MatchScore getCurrentScore(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.currentScore;
    }


    public static boolean callNeedsNewBatsmen(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.needsNewBatsmen();
    }


    public static MatchScore setCurrentScore(MatchScoreCardActivity matchScoreCardActivity, MatchScore matchScore) {
        matchScoreCardActivity.currentScore = matchScore;
        return matchScore;
    }


    public static void callOpenPlayerSelectionOut(MatchScoreCardActivity matchScoreCardActivity, View view) {
        matchScoreCardActivity.openPlayerSelectionOut(view);
    }


    public static MatchScore setMatchScore(MatchScoreCardActivity matchScoreCardActivity, MatchScore matchScore) {
        matchScoreCardActivity.matchScore = matchScore;
        return matchScore;
    }


    public static void callOpenBowlerSelection(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.openBowlerSelection();
    }


    public static Team setBattingTeam(MatchScoreCardActivity matchScoreCardActivity, Team team) {
        matchScoreCardActivity.battingTeam = team;
        return team;
    }


    public static void callEndInning(MatchScoreCardActivity matchScoreCardActivity, int matchId, int teamId, boolean isFromOverComplete, String resultText, boolean isFinalResult) {
        matchScoreCardActivity.endInning(matchId, teamId, isFromOverComplete, resultText, isFinalResult);
    }


    public static void callStartTimer(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.startTimer();
    }


    public static void callEndOfDay(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.endOfDay();
    }


    public static Team setAwayTeam(MatchScoreCardActivity matchScoreCardActivity, Team team) {
        matchScoreCardActivity.awayTeam = team;
        return team;
    }


    public static void callCheckDlsAndFinish(MatchScoreCardActivity matchScoreCardActivity, String endReason, boolean finishMatch) {
        matchScoreCardActivity.checkDlsAndFinish(endReason, finishMatch);
    }


    public static void callApplyTrailLead(MatchScoreCardActivity matchScoreCardActivity, int lead, int trail, boolean followOn) {
        matchScoreCardActivity.applyTrailLead(lead, trail, followOn);
    }


    public static void callEndMatchWithResult(MatchScoreCardActivity matchScoreCardActivity, String wonBy, String endReason, long winTeamMatchDetailId) {
        matchScoreCardActivity.endMatchWithResult(wonBy, endReason, winTeamMatchDetailId);
    }


    public static void callShowLowBatteryDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showLowBatteryDialog();
    }


    public static void callSwitchInnings(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.switchInnings();
    }


    public static void callSaveMatchJson(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.saveMatchJson();
    }


    public static void callSetRevisedTarget(MatchScoreCardActivity matchScoreCardActivity, int newTarget) {
        matchScoreCardActivity.setRevisedTarget(newTarget);
    }


    public static int setCurrentBallIndex(MatchScoreCardActivity matchScoreCardActivity, int currentBallIndex) {
        matchScoreCardActivity.currentBallIndex = currentBallIndex;
        return currentBallIndex;
    }


    public static void callDeleteMatch(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.deleteMatch();
    }


    public static String setFilterDataList(MatchScoreCardActivity matchScoreCardActivity, String filterDataList) {
        matchScoreCardActivity.filterDataList = filterDataList;
        return filterDataList;
    }


    public static void callSetMatchPause(MatchScoreCardActivity matchScoreCardActivity, String event, String customeEvent, boolean isFinalClick) {
        matchScoreCardActivity.setMatchPause(event, customeEvent, isFinalClick);
    }


    public static void callOpenScoreBoard2(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.openScoreBoard2();
    }


    public static int setPendingRequestCode(MatchScoreCardActivity matchScoreCardActivity, int pendingRequestCode) {
        matchScoreCardActivity.pendingRequestCode = pendingRequestCode;
        return pendingRequestCode;
    }


    public static boolean isMatchEndPending(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.isMatchEndPending;
    }


    public static void callShareScoreOnWhatsApp(MatchScoreCardActivity matchScoreCardActivity, String scoreMessage) {
        matchScoreCardActivity.shareScoreOnWhatsApp(scoreMessage);
    }


    public static String getInningEndReason(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.inningEndReason;
    }


    public static void callShowChangeScorerDialog(MatchScoreCardActivity matchScoreCardActivity, String title, String source) {
        matchScoreCardActivity.showChangeScorerDialog(title, source);
    }


    public static boolean isAllOutPending(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.isAllOutPending;
    }


    public static String getMatchTypeLabel(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.matchTypeLabel;
    }


    public static void callShowRecordVideoHelp(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showRecordVideoHelp();
    }


    public static String setMatchTypeLabel(MatchScoreCardActivity matchScoreCardActivity, String matchTypeLabel) {
        matchScoreCardActivity.matchTypeLabel = matchTypeLabel;
        return matchTypeLabel;
    }


    public static void callRequestScoringToken(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.requestScoringToken();
    }


    public static boolean setAutoBallVideoDisabled(MatchScoreCardActivity matchScoreCardActivity, boolean autoBallVideoDisabled) {
        matchScoreCardActivity.autoBallVideoDisabled = autoBallVideoDisabled;
        return autoBallVideoDisabled;
    }


    public static void callCheckMatchHasLiveStream(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.checkMatchHasLiveStream();
    }


    public static String setLiveStreamStatus(MatchScoreCardActivity matchScoreCardActivity, String liveStreamStatus) {
        matchScoreCardActivity.liveStreamStatus = liveStreamStatus;
        return liveStreamStatus;
    }


    public static void callCompleteOver(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.completeOver();
    }


    public static void callHideEndOverButtons(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.hideEndOverButtons();
    }


    public static void callShowBatteryLowAlert(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showBatteryLowAlert();
    }


    public static int getBattingTeamId(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.battingTeamId;
    }


    public static void callShowStreamingStopsDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showStreamingStopsDialog();
    }


    public static int setBattingTeamId(MatchScoreCardActivity matchScoreCardActivity, int battingTeamId) {
        matchScoreCardActivity.battingTeamId = battingTeamId;
        return battingTeamId;
    }


    public static void callShowStreamingInactiveDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showStreamingInactiveDialog();
    }


    public static String getPendingExtra(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.pendingExtra;
    }


    public static void callShowStreamingBadDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showStreamingBadDialog();
    }


    public static String setPendingExtra(MatchScoreCardActivity matchScoreCardActivity, String pendingExtra) {
        matchScoreCardActivity.pendingExtra = pendingExtra;
        return pendingExtra;
    }


    public static void callSetupHelpVideos(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.setupHelpVideos();
    }


    public static void callHighlightSelectedCard(MatchScoreCardActivity matchScoreCardActivity, View view) {
        matchScoreCardActivity.highlightSelectedCard(view);
    }


    public static void callUpdatePowerPlay(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.updatePowerPlay();
    }


    public static void callOnClick(MatchScoreCardActivity matchScoreCardActivity, View view) {
        matchScoreCardActivity.onClick(view);
    }


    public static boolean isInningOver(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.inningOver;
    }


    public static void callDisplayNotice(MatchScoreCardActivity matchScoreCardActivity, String jsonString) {
        matchScoreCardActivity.displayNotice(jsonString);
    }


    public static int setImpactPlayerFlag(MatchScoreCardActivity matchScoreCardActivity, int impactPlayerFlag) {
        matchScoreCardActivity.impactPlayerFlag = impactPlayerFlag;
        return impactPlayerFlag;
    }


    public static void callUndoLastBall(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.undoLastBall();
    }


    public static void callUpdateBallViews(MatchScoreCardActivity matchScoreCardActivity, boolean start, boolean isManual) {
        matchScoreCardActivity.updateBallViews(start, isManual);
    }


    public static String getLastBallCode(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.lastBallCode;
    }


    public static String setLastBallCode(MatchScoreCardActivity matchScoreCardActivity, String lastBallCode) {
        matchScoreCardActivity.lastBallCode = lastBallCode;
        return lastBallCode;
    }


    public static boolean isChangeScorerFlag(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.changeScorerFlag;
    }


    public static boolean setChangeScorerFlag(MatchScoreCardActivity matchScoreCardActivity, boolean changeScorerFlag) {
        matchScoreCardActivity.changeScorerFlag = changeScorerFlag;
        return changeScorerFlag;
    }


    public static void callCancelOverTimer(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.cancelOverTimer();
    }


    public static boolean callIsInningsFinished(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.isInningsFinished();
    }


    public static boolean setDecidingPending(MatchScoreCardActivity matchScoreCardActivity, boolean decidingPending) {
        matchScoreCardActivity.decidingPending = decidingPending;
        return decidingPending;
    }


    public static void callResetScoringState(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.resetScoringState();
    }


    public static void callStartSuperOverInning(MatchScoreCardActivity matchScoreCardActivity, int superInning, int superNumber) {
        matchScoreCardActivity.startSuperOverInning(superInning, superNumber);
    }


    public static void callRecalculateScore(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.recalculateScore();
    }


    public static void callRefreshScoreDisplay(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.refreshScoreDisplay();
    }


    public static boolean isPowerplayActive(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.powerplayActive;
    }


    public static long getLastTimestamp(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.lastTimestamp;
    }


    public static long setLastTimestamp(MatchScoreCardActivity matchScoreCardActivity, long lastTimestamp) {
        matchScoreCardActivity.lastTimestamp = lastTimestamp;
        return lastTimestamp;
    }


    public static void callShowHelpForView(MatchScoreCardActivity matchScoreCardActivity, int viewId) {
        matchScoreCardActivity.showHelpForView(viewId);
    }


    public static boolean setPowerplayActive(MatchScoreCardActivity matchScoreCardActivity, boolean powerplayActive) {
        matchScoreCardActivity.powerplayActive = powerplayActive;
        return powerplayActive;
    }


    public static void callShowTutorialGuide(MatchScoreCardActivity matchScoreCardActivity, View view, int index, int backgroundColor, int titleResId, int descResId, boolean isLast, boolean isFirstLast) {
        matchScoreCardActivity.showTutorialGuide(view, index, backgroundColor, titleResId, descResId, isLast, isFirstLast);
    }


    public static void callShowEndMatchDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showEndMatchDialog();
    }


    public static void callShowScoringFragment(MatchScoreCardActivity matchScoreCardActivity, boolean addBall) {
        matchScoreCardActivity.showScoringFragment(addBall);
    }


    public static void callUpdateScoringState(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.updateScoringState();
    }


    public static void callSaveBattersStats(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.saveBattersStats();
    }


    public static void callHandleShotResult(MatchScoreCardActivity matchScoreCardActivity, Intent intent) {
        matchScoreCardActivity.handleShotResult(intent);
    }


    public static int getMatchEndFlag(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.matchEndFlag;
    }


    public static void callStartLocationUpdates(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.startLocationUpdates();
    }


    public static void callStartScoringSync(MatchScoreCardActivity matchScoreCardActivity, boolean leaveScoring, int isMatchEnd, boolean isEndInning) {
        matchScoreCardActivity.startScoringSync(leaveScoring, isMatchEnd, isEndInning);
    }


    public static int getPendingExtras(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.pendingExtras;
    }


    public static boolean isBallFinished(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.ballFinished;
    }


    public static int setPendingExtras(MatchScoreCardActivity matchScoreCardActivity, int pendingExtras) {
        matchScoreCardActivity.pendingExtras = pendingExtras;
        return pendingExtras;
    }


    public static boolean setBallFinished(MatchScoreCardActivity matchScoreCardActivity, boolean ballFinished) {
        matchScoreCardActivity.ballFinished = ballFinished;
        return ballFinished;
    }


    public static void callSaveBatsmenStrikeUpdates(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.saveBatsmenStrikeUpdates();
    }


    // (no interface declares this method; kept as a plain public method)
    public void onSaveCancelled() {

    }


    // (no interface declares this method; kept as a plain public method)
    public void onDialogDismissed() {

    }


    @Override
    public void onLocationError() {
        AppUtils.showToast(this, getString(R.string.error_location_not_found), 1, false);

    }


    // A last ball with dismissal type 13 leaves one fewer batter available.
    public final int adjustForDismissal(int runs) {
        // Example: a squad of 11 with the last ball's dismissal type 13 gives 10. With no ball
        // statistics, or any other type, the count is returned unchanged.
        if (ballStatistics != null && ballStatistics.getFkDismissTypeID() == 13) {
            return runs - 1;
        }
        return runs;
    }


    @Override
    public void onPermissionDenied() {
        AppUtils.showToast(this, getString(R.string.permission_not_granted), 1, false);

    }


    @Override
    public void onStart() {
        super.onStart();

    }


    public class BatteryLevelReceiver extends BroadcastReceiver {

        public BatteryLevelReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra reads as 0, which falls into both low-battery bands. The raw
            // level is compared directly against 20 and 15.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0); // Gets the battery level
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so no warning is shown while plugged in.
            boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL);

            // Clear the warning if battery goes above 20%
            if (level > 20) {
                // Only the icon is hidden here; neither warning flag is reset, so each warning
                // appears at most once per activity.
                ivLowBattery.setVisibility(View.GONE);
            }


            // isInningEnded serves as the "first warning shown" flag here. Example: 18% shows the
            // first warning. A later broadcast at 14% then fails this check and reaches the 15%
            // branch.
            if (!isInningEnded && !isCharging && level <= 20) {
                isInningEnded = true;
                ivLowBattery.setVisibility(View.VISIBLE);
                callShowLowBatteryDialog(MatchScoreCardActivity.this);

            } else if (!criticalBatteryWarned && !isCharging && level <= 15) {
                criticalBatteryWarned = true;
                ivLowBattery.setVisibility(View.VISIBLE);
                callShowLowBatteryDialog(MatchScoreCardActivity.this);

            }
        }
    }


    /**
     * Maps a run button value to its analytics action name. 5 and any value above 6 have no button
     * and give null, so callers must allow for null.
     */
    public final String getRunButtonAction(int run) {
        switch (run) {
            case 0:
                return "btn_run_zero";
            case 1:
                return "btn_run_one";
            case 2:
                return "btn_run_two";
            case 3:
                return "btn_run_three";
            case 4:
                return "btn_run_four";
            case 6:
                return "btn_run_six";
            default:
                return null;
        }
    }

   public final void createMatchLoadTask() {
        // Replaces any earlier uploader. The new one is bound to the current match id, so
        // currentMatch must be set.
        activityResultHandler = new MatchMediaUploader(this, currentMatch.getPkMatchId(), false);
    }


    // Whether a batsman still has to be chosen before scoring can go on.
    public final boolean needsNewBatsmen() {
        // Super over: each side has 3 wickets in hand. A new batsman is needed only while at least
        // 2 remain, fewer than one over has been bowled, and a crease slot is empty. Example: 1
        // wicket down leaves 2, so a new batsman is needed if batsmanB is null.
        if (currentMatch.getIsSuperOver() == 1) {
            if (superOverBall != null) {
                int wicketsRemaining = 3 - NorviRex.getInstance().localStore.getSuperOverTotalWickets(superOverBall);

                // getBall() must parse as a number, or parseDouble throws NumberFormatException.
                return (wicketsRemaining >= 2) &&
                        Double.parseDouble(superOverBall.getBall()) < 1.0 &&
                        (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null);
            }
            // With no super-over ball loaded yet, no batsman is requested.
            return false;
        } else {
            // The limit is the squad count for this match, team and inning, reduced by one after a
            // dismissal of type 13.
            int maxWickets = adjustForDismissal(NorviRex.getInstance().localStore.getPlayingSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()));
            // Example: a limit of 11 with 9 wickets gives 2, so a new batsman is needed. At 10
            // wickets only 1 remains and the inning cannot go on. The overs check is a
            // case-insensitive string comparison, so it matches only if both values use the same
            // format.
            return (maxWickets - battingMatchScore.getTotalWicket()) >= 2 &&
                    !battingMatchScore.getOversPlayed().equalsIgnoreCase(currentMatch.getOvers()) &&
                    (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null);
        }
    }


    // (no interface declares this method; kept as a plain public method)
    public void onInningsBreakAccepted() {
    }


    @Override
    public void onBackPressed() {
        // The back key is routed through handleBackPress instead of the default finish, so leaving
        // the screen follows the scoring flow.
        handleBackPress();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public void onProgressUpdate(int percentage) {
    }

    public InsightVideosPagerAdapter adapter;

    public int reqChangeRuns;

    public int reqAddOrRemoveRuns;

    public int reqAddPenalty;

    public int reqRemovePenalty;


    /**
     * Handles the broadcast sent when a match sync finishes. On success it clears the ball
     * progress that was kept locally and moves the scoring flow on. On failure it either retries
     * or asks the user what to do. The "leave_scoring" flag picks the branch taken after the
     * status has been handled.
     */
    public class SyncEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sync status, finish flag and innings end flag default to false when they are
            // missing. A broadcast with no extras throws here, because getExtras() is dereferenced
            // directly.
            final boolean isSuccess = intent.getExtras().getBoolean("sync_status");
            final boolean isFinish = intent.getExtras().getBoolean("leave_scoring");
            final boolean isInningEnd = intent.getExtras().getBoolean("is_inning_end");
            progressBarSync.setVisibility(View.GONE);

            // A failed sync saves the match data to a JSON file right away, before the error
            // dialogs further down are shown.
            if (!isSuccess) {
                callSaveMatchJson(MatchScoreCardActivity.this);
            }

            if (isSuccess) {
                // The ball index, filter data list and impact-player flag are reset only after the
                // server has accepted the data. Resetting them earlier would lose balls that have
                // not been synced if the sync then failed.
                setCurrentBallIndex(MatchScoreCardActivity.this, 0);
                setFilterDataList(MatchScoreCardActivity.this, "");
                setImpactPlayerFlag(MatchScoreCardActivity.this, 0);
                AppUtils.showToast(context, context.getString(R.string.sync_success), 2, false);
                // Once the match has ended, the innings and leave logic below is skipped
                // completely.
                if (getMatchEndFlag(MatchScoreCardActivity.this) == 1) {
                    callOpenScoreBoard2(MatchScoreCardActivity.this);
                    return;
                }

                if (isInningEnd) {
                    // A regular innings end writes the break and end commentary once. When a
                    // match end is pending, those rows are skipped, since this sync was started
                    // for a match end.
                    if (currentMatch.getIsSuperOver() == 0) {
                        if (!isMatchEndPending(MatchScoreCardActivity.this)) {
                            Logger.log("insert Innings Break");
                            try {
                                // Analytics failures are caught, so a tracker problem cannot stop
                                // the innings break from being written.
                                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("innings_break_scorer");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            NorviRex.getInstance();
                            NorviRex.localStore.insertMatchEventCommentary(scoringRuleData, "Innings Break", 0);
                            NorviRex.getInstance();
                            NorviRex.localStore.insertMatchEventCommentary(scoringRuleData, "Innings Ended", 0);
                        }
                        callEndInning(MatchScoreCardActivity.this, bowlingMatchScore.getFkMatchId(),
                                bowlingMatchScore.getFkTeamId(), isMatchEndPending(MatchScoreCardActivity.this),
                                getInningEndReason(MatchScoreCardActivity.this), isAllOutPending(MatchScoreCardActivity.this));
                    } else {
                        if (isMatchEndPending(MatchScoreCardActivity.this)) {
                            callEndOfDay(MatchScoreCardActivity.this);
                        } else if (superOverBallStatistics != null && superOverBallStatistics.getInning() % 2 == 0) {
                            callEndMatchWithResult(MatchScoreCardActivity.this, "", getInningEndReason(MatchScoreCardActivity.this), 0L);
                        } else if (isAllOutPending(MatchScoreCardActivity.this)) {
                            MatchScoreCardActivity.this.setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            callSwitchInnings(MatchScoreCardActivity.this);
                        }
                    }
                    // After an innings end, the method returns here even when leave_scoring is
                    // set, so the finish handling below does not run for an innings end.
                    return;
                } else {
                    callStartTimer(MatchScoreCardActivity.this);
                }
            } else {
                // sync error has occur
                int errorCode = intent.getExtras().getInt("extra_sync_error_code");
                final String errorMsg = intent.getExtras().getString("extra_sync_error_msg");
                // This error code ends scoring for good. The dialog has only a positive button, it
                // is not cancellable, and it closes the activity. The method returns here so the
                // generic failure toast and leave handling are skipped.
                if (errorCode == 20013) {
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btnPositive) {
                                MatchScoreCardActivity.this.setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    };
                    AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.scoring_error), errorMsg,
                            "", getString(R.string.btn_ok), "", "", false, clickListener, true);
                    return;
                } else {
                    AppUtils.showToast(context, context.getString(R.string.sync_unsuccess), 1, false);
                }
            }
            // This is reached on success without an innings end, or on failure with any code other
            // than the one above.
            if (isFinish) {
                if (dialog != null) {
                    AppUtils.dismissDialog(dialog);
                }

                if (isSuccess) {
                    // When the change-scorer flag is set, the scoring token is requested for the
                    // new scorer, and that request closes the activity when it succeeds. Otherwise
                    // the activity closes with RESULT_OK.
                    if (isChangeScorerFlag(MatchScoreCardActivity.this)) {
                        callRequestScoringToken(MatchScoreCardActivity.this);
                    } else {
                        MatchScoreCardActivity.this.setResult(Activity.RESULT_OK);
                        finish();
                        insertMatchAuditLog("leave_scoring_sync_success");
                    }
                } else if (intent.getExtras().getBoolean("extra_sync_file_upload")) {
                    insertMatchAuditLog("leave_scoring_sync_fail_file_uploaded");
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            if (id == R.id.btnAction) {
                                // The action button closes the activity only when the flag was not
                                // set. Either way the flag is cleared afterwards, so the next
                                // failure takes the other dialog.
                                if (!isChangeScorerFlag(MatchScoreCardActivity.this)) {
                                    MatchScoreCardActivity.this.setResult(RESULT_OK);
                                    finish();
                                }
                                setChangeScorerFlag(MatchScoreCardActivity.this, false);
                            } else if (id == R.id.btnCancel) {
                                if (isChangeScorerFlag(MatchScoreCardActivity.this)) {
                                    try {
                                        // The help line is called through the dialer, so no call
                                        // permission is needed. The new task flag and the catch
                                        // cover devices that have no dialer.
                                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getText(R.string.cric_contact)));
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        ToastUtils.showError(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                                    }
                                    setChangeScorerFlag(MatchScoreCardActivity.this, false);
                                }
                            }
                        }
                    };
                    if (isChangeScorerFlag(MatchScoreCardActivity.this)) {
                        AppUtils.showAlertDialog(MatchScoreCardActivity.this, getString(R.string.title_sync_failed),
                                getString(R.string.msg_change_scorer_not_synced), "", false,
                                4, getString(R.string.btn_continue_scoring),
                                getString(R.string.btn_help_line), listener, false);
                    } else {
                        AppUtils.showAlertDialog(MatchScoreCardActivity.this, getString(R.string.title_sync_failed),
                                getString(R.string.msg_match_complete_and_not_synced), "", false,
                                4, getString(R.string.btn_ok), "",
                                listener, false);
                    }
                } else {
                    // With no connection the offline handler takes over. With a connection the
                    // user can try again or minimise.
                    if (!AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                        handleOfflineSyncFailure();
                    } else {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int id = v.getId();
                                if (id == R.id.btnNegative) {
                                    if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                                        progressBarSync.setVisibility(View.VISIBLE);
                                    }
                                    insertMatchAuditLog("leave_scoring_sync_fail_try_again_btn");
                                    // Trying again restarts the scoring sync with leaveScoring set
                                    // and the current match end flag. The spinner is shown only if
                                    // the network is still up.
                                    callStartScoringSync(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                                } else if (id == R.id.btnPositive) {
                                    insertMatchAuditLog("leave_scoring_sync_fail_minimize_btn");
                                    // Minimising resends the data first when the match has ended,
                                    // so the final result is still pushed while the app is in the
                                    // background.
                                    if (getMatchEndFlag(MatchScoreCardActivity.this) == 1) {
                                        callStartScoringSync(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                                    }
                                    // This sends the app to the home screen instead of finishing.
                                    // Scoring stays open while sync is still pending.
                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                }
                            }
                        };
                        AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", "OK, I will minimise", "Try Again Now", "", true, clickListener, true);
                    }
                }
            } else {
                // When not leaving, the innings end handling matches the success branch, but
                // without the commentary inserts. This path covers a failed sync that did not hit
                // the fatal code.
                if (isInningEnd) {
                    if (currentMatch.getIsSuperOver() == 0) {
                        callEndInning(MatchScoreCardActivity.this, bowlingMatchScore.getFkMatchId(),
                                bowlingMatchScore.getFkTeamId(), isMatchEndPending(MatchScoreCardActivity.this),
                                getInningEndReason(MatchScoreCardActivity.this), isAllOutPending(MatchScoreCardActivity.this));
                    } else {
                        if (isMatchEndPending(MatchScoreCardActivity.this)) {
                            callEndOfDay(MatchScoreCardActivity.this);
                        } else if (superOverBallStatistics != null && superOverBallStatistics.getInning() % 2 == 0) {
                            callEndMatchWithResult(MatchScoreCardActivity.this, "", getInningEndReason(MatchScoreCardActivity.this), 0L);
                        } else if (isAllOutPending(MatchScoreCardActivity.this)) {
                            MatchScoreCardActivity.this.setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            callSwitchInnings(MatchScoreCardActivity.this);
                        }

                    }
                } else {
                    callStartTimer(MatchScoreCardActivity.this);
                }
            }
        }
    }


    /**
     * Handles MQTT messages that are forwarded as broadcasts. Topics are matched by prefix plus
     * this match's id, so messages for other matches are ignored.
     */
    public class MqttDataReceiver extends BroadcastReceiver {
        public MqttDataReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String msg = intent.getStringExtra("extra_mqtt_msg");

            Logger.log("topic " + topic + " msg " + msg);
            // Live-stream status events for the current match
            if (topic.startsWith(NorviRex.getInstance().matchScorerAlertPrefix + currentMatch.getPkMatchId())) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String action = jsonObject.optString("event");
                    // The raw event is stored before it is dispatched. An event name that is not
                    // recognised is still recorded, even though nothing reacts to it.
                    setLiveStreamStatus(MatchScoreCardActivity.this, action);
                    if (action.equalsIgnoreCase("batteryLow")) {
                        callShowBatteryLowAlert(MatchScoreCardActivity.this);
                    }
                    if (action.equalsIgnoreCase("streamingStops")) {
                        callShowStreamingStopsDialog(MatchScoreCardActivity.this);
                    }

                    // Each status event is acted on only when the button is in the opposite state.
                    // Repeated messages therefore do not restart the blinking or reset the icon.
                    if (action.equalsIgnoreCase("streamInactive") && btnLiveStream.getVisibility() == View.GONE) {
                        callShowStreamingInactiveDialog(MatchScoreCardActivity.this);
                        btnLiveStream.setVisibility(View.VISIBLE);
                        btnLiveStream.setImageResource(R.drawable.ic_streaming_stopped);
                        AppUtils.blink(MatchScoreCardActivity.this, btnLiveStream);
                    }

                    if (action.equalsIgnoreCase("badHealth") && btnLiveStream.getVisibility() == View.GONE) {
                        callShowStreamingBadDialog(MatchScoreCardActivity.this);
                        btnLiveStream.setVisibility(View.VISIBLE);
                        btnLiveStream.setImageResource(R.drawable.ic_streaming_stopped);
                        AppUtils.blink(MatchScoreCardActivity.this, btnLiveStream);
                    }

                    if (action.equalsIgnoreCase("streamActive") && btnLiveStream.getVisibility() == View.VISIBLE) {
                        btnLiveStream.setVisibility(View.GONE);
                        // Passing 0 clears the image. The stopped icon is set again the next time
                        // the stream goes down.
                        btnLiveStream.setImageResource(0);
                        AppUtils.stopBlinking(btnLiveStream);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (topic.startsWith(NorviRex.getInstance().scorerNotificationPrefix + currentMatch.getPkMatchId())) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    Logger.log(jsonObject);
                    // One server flag drives both the video analyst setting and the live streaming
                    // setting.
                    videoAnalyst = liveStreaming = jsonObject.optInt("is_live_streaming_enable");
                    // Video is only ever switched on here, never off. A later message carrying 0
                    // updates the two flags but leaves ball video and the switch as they are.
                    if (ballVideoEnabled == 0 && videoAnalyst == 1) {
                        ballVideoEnabled = videoAnalyst;
                        btnRecord.setImageResource(R.drawable.ic_video);
                        layVideoSwitch.setVisibility(View.VISIBLE);
                        callCheckMatchHasLiveStream(MatchScoreCardActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Pages of insight video thumbnails. Tapping a thumbnail opens the video player for that page.
     */
    public class InsightVideosPagerAdapter extends PagerAdapter {

        public int itemCount = 0;
        public List<InsightVideos> insightVideos = new ArrayList<>();

        public InsightVideosPagerAdapter(List<InsightVideos> insightVideos) {
            // The count is taken once, when the adapter is built. If the list is changed later
            // without a new adapter, the pager's count and the list's size fall out of step.
            this.itemCount = insightVideos.size();
            this.insightVideos = insightVideos;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            View view = LayoutInflater.from(MatchScoreCardActivity.this).inflate(R.layout.raw_help_video_tournament, container, false);
            ImageView image = view.findViewById(R.id.ivVideos);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Videos with no media path show the default player image instead of an empty view.
            if (AppUtils.isEmptyString(insightVideos.get(position).getMedia())) {
                AppUtils.loadImage(MatchScoreCardActivity.this, "", (ImageView) view.findViewById(R.id.ivVideos),
                        true, true, R.drawable.default_player, false, null, "", "");
            } else {
                Logger.log("Images Path:" + insightVideos.get(position).getMedia());
                AppUtils.loadImage(MatchScoreCardActivity.this, insightVideos.get(position).getMedia(), (ImageView) view.findViewById(R.id.ivVideos), true, true, -1, false, null, "", "");
            }

            view.findViewById(R.id.ivVideos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Logger.log("Video id " + insightVideos.get(position).getId());
                        Intent intent = new Intent(MatchScoreCardActivity.this, VideoYouTubePlayerActivity.class);
                        intent.putExtra("extra_video_id", insightVideos.get(position).getId());
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The adapter must add the page itself, because the pager does not do this. The
            // returned view is its own key, and isViewFromObject compares against it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    /**
     * Deselects the other batter's card when one is picked in the striker dialogs.
     */
    public static void callResetCardSelection(MatchScoreCardActivity matchScoreCardActivity, View view) {
        matchScoreCardActivity.resetCardSelection(view);
    }

    /**
     * The ball number that a new ball record carries: the running ball of a 100-ball match, 0 for
     * other matches.
     */
    public final int getBallIndex() {
        return getCurrentBall();
    }

    /**
     * Undo needs a recorded ball of the current kind of innings.
     */
    public final boolean isUndoBlocked() {
        return currentMatch.getIsSuperOver() == 1 ? superOverBall == null : ballStatistics == null;
    }

    /**
     * The balls shown for the finished over are cleared before the next over starts.
     */
    public final void clearBallSelection() {
        ballTypeTexts.clear();
        if (gridAdapter != null) {
            gridAdapter.setBalls(ballTypeTexts);
        }
    }

    public final void resetScoringComposition() {
        clearBallSelection();
        lastBallStatistics = null;
    }

    /**
     * A forced end of over starts counting from the first ball of the next over.
     */
    public final void resetBallState() {
        ballsInOver = 0;
        currentBall = 1;
    }

    /**
     * The scoring state is written to the sync request file after each change, so scoring that
     * goes on offline can be synced later.
     */
    public final void onScoringStateUpdated() {
        saveMatchJson();
    }

    public final void saveBallData() {
        updateScoringState();
    }

    public final void persistScorecard() {
        startScoringSync(false, currentInning, false);
    }

    public final void syncScore() {
        if (AppUtils.isNetworkAvailable(this)) {
            startScoringSync(false, currentInning, false);
        } else {
            saveMatchJson();
        }
    }

    public void syncScorecard() {
        startScoringSync(false, currentInning, false);
    }

    public final void continueOffline() {
        saveMatchJson();
        showNoInternetMessage();
    }

    /**
     * Without a connection the match ends locally; the saved sync file is sent later.
     */
    public final void finishMatchOffline() {
        saveMatchJson();
        openScoreBoard2();
    }

    public final void handleOfflineSyncFailure() {
        saveMatchJson();
        showNoInternetMessage();
    }

    public final void handleImpactPlayerEntry() {
        impactPlayerFlag = 1;
        startScoringSync(false, currentInning, false);
    }

    public final void hideShowcase() {
        if (guideBuilder != null) {
            guideBuilder.hide();
        }
    }

    public final void showBowlingSideOptions() {
        rgBowlingSide.setVisibility(View.VISIBLE);
    }

    public final void updateSettingsMenu(boolean show) {
        if (show) {
            updateNavigationMenu();
        }
    }

    public final void recalculateScore() {
        updateScoringState();
        refreshScoreText();
    }

    public final void shareScore() {
        shareScoreText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " " + tvRunStatics.getText() + " (" + tvOverStatics.getText() + ")");
    }

    public final void shareScorecard() {
        shareScore();
    }

    /**
     * The players who can bat in this inning: the batting side's playing squad, or more when more
     * batters have already come in.
     */
    public final int getWicketLimit(int battingPlayers) {
        return Math.max(battingPlayers, NorviRex.localStore.getPlayingSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()));
    }
}

/*
 * Drives the summary tab of a match scoreboard. It shows both teams' scores, the current batters
 * and bowlers or the best performances, recent commentary, the player of the match, highlight
 * videos and rotating quick-insight statements. onCreateView binds the views and calls initViews,
 * which reads match_id and showHeroes from the host intent. It then loads the live mini scorecard
 * (fetchMiniScore to applyScoreDetails), or the finished-match summary (getSummaryApi), or, when
 * opened from a notification, first asks the match type. showHeroes marks finished-match mode: it
 * picks the recyclers, the API, the commentary button label and the tab index. It is written back
 * to the intent and turns true once a payload's status is no longer live. Nearly every callback
 * casts getActivity() to ScoreBoardActivity and writes parsed values into its fields, so this
 * fragment only works inside that activity.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.MatchHighlightVideoPlayerActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.ReviewListener;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.matches.CommentaryAdapter;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchEcoSystemRateModel;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own view clicks, pull-to-refresh and rating-review callbacks. State parsed from each
 * API response is kept in public fields, so the host and later callbacks read the values from the
 * most recent load.
 */
public class SummaryFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ReviewListener {
    /**
     * Read by initViews for the launch extras and passed to Utils.udid in fetchMiniScore and
     * getSummaryApi; it is null until the fragment is attached.
     */
    public Activity activity;
    public String sampleCommentaryJson = "[{\"ball_id\":1411951,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.3\",\"balls\":0,\"run\":6,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://videos.example/1018687/vid_M_id-1018687_70_1411950.mp4\",\"videos_url\":[\"https://videos.example/1018687/vid_M_id-1018687_70_1411950.mp4\"],\"commentary\":\"Sam Carter to Alex Morgan, SIX,  to Deep backward square leg\",\"player_id\":5705247,\"is_boundary\":1},{\"ball_id\":1411949,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.2\",\"balls\":0,\"run\":4,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://videos.example/1018687/vid_M_id-1018687_68_1411948.mp4\",\"videos_url\":[\"https://videos.example/1018687/vid_M_id-1018687_68_1411948.mp4\"],\"commentary\":\"Sam Carter to Alex Morgan, FOUR,  to Third man\",\"player_id\":5705247,\"is_boundary\":1},{\"ball_id\":1411951,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.3\",\"balls\":0,\"run\":6,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://videos.example/1018687/vid_M_id-1018687_70_1411950.mp4\",\"videos_url\":[\"https://videos.example/1018687/vid_M_id-1018687_70_1411950.mp4\"],\"commentary\":\"Sam Carter to Alex Morgan, SIX,  to Deep backward square leg\",\"player_id\":5705247,\"is_boundary\":1},{\"ball_id\":1411949,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.2\",\"balls\":0,\"run\":4,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://videos.example/1018687/vid_M_id-1018687_68_1411948.mp4\",\"videos_url\":[\"https://videos.example/1018687/vid_M_id-1018687_68_1411948.mp4\"],\"commentary\":\"Sam Carter to Alex Morgan, FOUR,  to Third man\",\"player_id\":5705247,\"is_boundary\":1}]";
    /**
     * Rebuilt by setupBowlingList on every load; the row click handlers read rows through this
     * field rather than through the adapter argument they receive, so it must point at the adapter
     * currently on screen.
     */
    public SummaryBowlingAdapter bowlingAdapter;
    /**
     * Rebuilt by setupBattingList on every load and read by the batting click handlers, the same
     * way as the bowling adapter.
     */
    public SummaryBattingAdapter battingAdapter;
    /**
     * Remembers the listener attached by the last setupBattingList call so the next call can
     * remove it from the recycler it is given before adding a new one; without that, each refresh
     * would stack another listener and a single tap would start one activity per listener.
     */
    private OnItemClickListener battingTouchListener;
    /**
     * Same role as the batting listener, for the bowling recycler, managed by setupBowlingList.
     */
    private OnItemClickListener bowlingTouchListener;
    /**
     * Created in getSummaryApi only when highlight videos are present and pro features are
     * allowed; it shows highlightModels.
     */
    public MatchHighlightAdapterKt highlightAdapter;
    /**
     * The host cast in onAttach; it stays null if the host does not implement the refresher
     * interface, and the team header taps in onClick call it.
     */
    public RefreshScroreBoard scoreBoardRefresher;
    @BindView(R.id.img_teamA)
    public CircleImageView imgTeamA;
    @BindView(R.id.txt_teamA)
    public TextView txtTeamA;
    @BindView(R.id.txt_teamA_score)
    public TextView txtTeamAScore;
    @BindView(R.id.txt_teamA_rr)
    public TextView txtTeamARunRate;
    @BindView(R.id.img_teamB)
    public CircleImageView imgTeamB;
    @BindView(R.id.txt_teamB)
    public TextView txtTeamB;
    @BindView(R.id.txt_teamB_score)
    public TextView txtTeamBScore;
    @BindView(R.id.txt_teamB_rr)
    public TextView txtTeamBRunRate;
    @BindView(R.id.cardCommentary)
    public LinearLayout cardCommentary;
    @BindView(R.id.btnInfo)
    public TextView btnInfo;
    @BindView(R.id.recyclerViewBowler)
    public RecyclerView recyclerViewBowler;
    @BindView(R.id.recyclerViewBatsmanLive)
    public RecyclerView recyclerViewBatsmanLive;
    @BindView(R.id.recyclerViewBowlerLive)
    public RecyclerView recyclerViewBowlerLive;
    @BindView(R.id.txtRunRate)
    public TextView txtRunRate;
    @BindView(R.id.txtWinBy)
    public TextView txtWinBy;
    @BindView(R.id.recycle_commentary)
    public RecyclerView commentaryRecyclerView;
    @BindView(R.id.txt_last_wkt)
    public TextView txtLastWkt;
    @BindView(R.id.txt_ptnr)
    public TextView txtPtnr;
    @BindView(R.id.txt_match_over)
    public TextView txtMatchOver;
    @BindView(R.id.txt_recent_over)
    public TextView txtRecentOver;
    @BindView(R.id.txt_tournament)
    public TextView txt_tournament;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_ball_type)
    public TextView txtBallType;
    @BindView(R.id.lnr_teamA_hdr)
    public RelativeLayout lnrTeamAView;
    @BindView(R.id.lnr_teamB_hdr)
    public RelativeLayout lnrTeamBView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.rel_error)
    public RelativeLayout relError;
    @BindView(R.id.txt_error)
    public TextView txt_error;
    @BindView(R.id.rltTeamBDetails)
    public RelativeLayout rltTeamBDetails;
    @BindView(R.id.lnrShareView)
    public LinearLayout lnrShareView;
    @BindView(R.id.ivRRDivider)
    public ImageView ivRRDivider;
    @BindView(R.id.btnFullCommentary)
    public TextView btnFullCommentary;
    @BindView(R.id.cardBestPerform)
    public CardView cardBestPerform;
    @BindView(R.id.recyclerViewBatsman)
    public RecyclerView recyclerViewBatsman;
    @BindView(R.id.recyclerViewHighlight)
    public RecyclerView recyclerViewHighlight;
    @BindView(R.id.cardPlayerOfMatch)
    public CardView cardPlayerOfMatch;
    @BindView(R.id.layBatBowl)
    public LinearLayout layBatBowl;
    @BindView(R.id.lnrRunRate)
    public LinearLayout lnrRunRate;
    @BindView(R.id.layMatchDetail)
    public LinearLayout layMatchDetail;
    @BindView(R.id.txt_last_wkt_title)
    public TextView txtLastWktTitle;
    @BindView(R.id.txt_ptnr_title)
    public TextView txtPtnrTitle;
    @BindView(R.id.tvPinScore)
    public TextView tvPinScore;
    @BindView(R.id.layHighlights)
    public LinearLayout layHighlights;
    @BindView(R.id.lnrRROrProjectedScore)
    public LinearLayout lnrRROrProjectedScore;
    @BindView(R.id.tvPowerPlay)
    public TextView tvPowerPlay;
    @BindView(R.id.cvMatchStatus)
    public CardView cvMatchStatus;
    @BindView(R.id.tvMatchType)
    public TextView tvMatchType;
    @BindView(R.id.tvTargetTitle)
    public TextView tvTargetTitle;
    @BindView(R.id.tvRROrProjectedScoreText)
    public TextView tvRROrProjectedScoreText;
    @BindView(R.id.tvRROrProjectedScore)
    public TextView tvRROrProjectedScore;
    @BindView(R.id.tvRPO)
    public TextView tvRPO;
    @BindView(R.id.tvTarget)
    public TextView tvTarget;
    @BindView(R.id.tvInsightsMessage)
    public TextView tvInsightsMessage;
    @BindView(R.id.tvInsightsDescMessage)
    public TextView tvInsightsDescMessage;
    @BindView(R.id.btnViewInsights)
    public Button btnViewInsights;
    @BindView(R.id.lnrViewInsights)
    public LinearLayout lnrViewInsights;
    @BindView(R.id.txtComtry)
    public TextView txtComtry;
    @BindView(R.id.tvHowPlayerOfTheMatch)
    public TextView tvHowPlayerOfTheMatch;
    @BindView(R.id.lnrBowlingHeader)
    public LinearLayout lnrBowlingHeader;
    @BindView(R.id.tvBowlingHeaderMaiden)
    public TextView tvBowlingHeaderMaiden;
    @BindView(R.id.tvBowlingHeaderEconomy)
    public TextView tvBowlingHeaderEconomy;
    @BindView(R.id.tvBowlingHeaderOver)
    public TextView tvBowlingHeaderOver;
    @BindView(R.id.tvBowlingHeaderBestBowlerOver)
    public TextView tvBowlingHeaderBestBowlerOver;
    @BindView(R.id.tvBowlingHeaderBestBowlerMaiden)
    public TextView tvBowlingHeaderBestBowlerMaiden;
    @BindView(R.id.tvBowlingHeaderBestBowlerEconomy)
    public TextView tvBowlingHeaderBestBowlerEconomy;
    @BindView(R.id.txtSponsorName)
    public TextView sponsorName;
    @BindView(R.id.recyclerSponsorsSummary)
    public RecyclerView recyclerSponsorSummary;
    @BindView(R.id.lnrInsights)
    public FrameLayout lnrInsights;
    @BindView(R.id.cardQuickInsights)
    public CardView cardQuickInsights;
    @BindView(R.id.cardViewInsights)
    public CardView cardViewInsights;
    @BindView(R.id.lottieInsights)
    public LottieAnimationView lottieInsights;
    @BindView(R.id.textSwitchesStatement)
    public TextSwitcher textSwitchesStatement;
    @BindView(R.id.lottieTap)
    public LottieAnimationView lottieTap;
    @BindView(R.id.lnrRateHere)
    public LinearLayout lnrRateHere;
    @BindView(R.id.btnRateHere)
    public Button btnRateHere;
    @BindView(R.id.lottieUnlockTap)
    public LottieAnimationView lottieUnlockTap;
    @BindView(R.id.lnrUnlockPro)
    public LinearLayout lnrUnlockPro;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.layLiveViews)
    public LinearLayout layLiveViews;
    @BindView(R.id.tvLiveViews)
    public TextView tvLiveViews;
    @BindView(R.id.tvViewAll)
    public TextView tvViewAll;
    @BindView(R.id.layViews)
    public LinearLayout layViews;
    @BindView(R.id.tvTotalViews)
    public TextView tvTotalViews;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    @BindView(R.id.tvCurrentPartnership)
    public TextView tvCurrentPartnership;
    @BindView(R.id.tvCurrentRunRate)
    public TextView tvCurrentRunRate;
    @BindView(R.id.tvInfo)
    public TextView tvInfo;
    @BindView(R.id.tvLast5OverRR)
    public TextView tvLast5OverRR;
    @BindView(R.id.tvTeamAName)
    public TextView tvTeamAName;
    @BindView(R.id.tvTeamAOver)
    public TextView tvTeamAOver;
    @BindView(R.id.tvTeamAOver2)
    public TextView tvTeamAOver2;
    @BindView(R.id.tvTeamAScore)
    public TextView tvTeamAScore;
    @BindView(R.id.tvTeamAScore2)
    public TextView tvTeamAScore2;
    @BindView(R.id.tvTeamBName)
    public TextView tvTeamBName;
    @BindView(R.id.tvTeamBOver)
    public TextView tvTeamBOver;
    @BindView(R.id.tvTeamBOver2)
    public TextView tvTeamBOver2;
    @BindView(R.id.tvTeamBScore)
    public TextView tvTeamBScore;
    @BindView(R.id.tvTeamBScore2)
    public TextView tvTeamBScore2;
    @BindView(R.id.tvTeamInning)
    public TextView tvTeamInning;
    @BindView(R.id.tvTossDetail)
    public TextView tvTossDetail;
    /**
     * Comes from the "match_id" intent extra, 0 when absent, and is sent with every API call and
     * activity launch made here.
     */
    public int matchId;
    public int tournamentId;
    public int groundId;
    public String matchResult = "";
    /**
     * The inning in progress, taken from "current_inning"; applyScoreDetails matches it against
     * each innings to find the batting side.
     */
    public int currentInning;
    /**
     * The value 1 selects the limited-overs display ("Match of N overs", projected or required
     * rate); any other value is shown as a test match.
     */
    public int matchInning;
    /**
     * When 1, a tapped player whose row inning is above 2 opens the mini profile instead of the
     * match detail screen.
     */
    public int isSuperOver;
    public String teamAName;
    public String teamBName;
    /**
     * Recreated on each parse and used to turn each streaming entry into a StreamDetails object.
     */
    public Gson gson;
    /**
     * Cleared and refilled only when a response carries a non-empty "streaming_details" array, so
     * a missing or empty array keeps the previous list; onClick reads it to choose the video
     * screen.
     */
    public ArrayList<StreamDetails> streamDetails = new ArrayList<>();
    /**
     * Cleared at the start of each parse, then replaced by a new list when the response carries
     * batting rows; when it carries none the cleared list stays.
     */
    public ArrayList<InningBattingDetail> battingDetails = new ArrayList<>();
    /**
     * Handled like the batting list, for the bowlers.
     */
    public ArrayList<InningBowlingDetail> bowlingDetails = new ArrayList<>();
    /**
     * Cached rating data for the rate-official sheet; null means the next Rate Here tap fetches
     * it, and onSuccessfulReview sets it back to null.
     */
    public MatchEcoSystemRateModel matchRatingModel;
    public String tournamentName;
    public String tournamentRoundName;
    /**
     * Highlight entries built from "highlight_video"; the highlight listener indexes into this
     * list by the tapped position.
     */
    public ArrayList<CommentaryModel> highlightModels = new ArrayList<>();
    /**
     * A single shared instance, so the remove-then-add in getSummaryApi finds and removes the
     * listener added by a previous summary; a tap hands the tapped model to the host's highlight
     * tab.
     */
    private final RecyclerView.OnItemTouchListener highlightItemListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            ((ScoreBoardActivity) getActivity()).setHighlightTab(highlightModels.get(position));
        }
    };
    /**
     * True in finished-match mode. It selects recyclerViewBatsman and recyclerViewBowler over the
     * live pair, getSummaryApi over fetchMiniScore, tab 2 over tab 3 for the commentary button,
     * and the past-match insights screen.
     */
    public boolean showHeroes;
    public int pendingCount = 0;
    /**
     * Set when the views initialise and on each accepted refresh; onRefresh ignores a pull that
     * comes less than 10 seconds after it.
     */
    public long lastRefreshTime;
    /**
     * The "is_display_view" flag of the last response; only the value 1 lets bindLiveViews,
     * bindTotalViews and shareBitmap show the view counters.
     */
    public int displayView = 0;
    /**
     * Written by bindBattingTeam and passed to the host's setMatchInning later in
     * applyScoreDetails, so the batting side must be bound first.
     */
    public String overPlayed = "0";
    public String shareText = "";
    public ArrayList<Integer> integerList;
    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * The number of statements being rotated; insightRotator wraps insightIndex back to 0 when it
     * reaches this value.
     */
    public int insightCount = 0;
    /**
     * The position in insightStatements of the statement on screen, reset to 0 whenever a new set
     * arrives.
     */
    public int insightIndex = 0;
    /**
     * The "is_undo" value of the last live payload, forwarded to the host with the last-ball
     * commentary.
     */
    public int isUndo;
    /**
     * The newest commentary entry held back during a live update; showCommentary sets it and
     * inserts it at the top after the adapter is built.
     */
    public CommentaryModel pendingCommentary = null;
    /**
     * Records the canAnimate flag of the last setQuickInsights call; updateInsightCards only shows
     * upcoming-match statements while it is true, and showing them sets it to false.
     */
    public boolean insightsEnabled = true;
    /**
     * The statements currently rotating; they are also passed to the live insights screen.
     */
    public ArrayList<String> insightStatements = new ArrayList<>();
    /**
     * Cache for upcoming-match statements; null means not fetched yet, so
     * getUpcomingMatchQuickInsights calls the API only while it is null.
     */
    public JSONArray upcomingStatements;
    /**
     * The last payload given to applyScoreDetails, handed to the More bottom sheet; getSummaryApi
     * never sets it.
     */
    public JSONObject miniScoreJson;
    /**
     * Created lazily by showInsightText and used only for the rotation timer; onDestroy clears its
     * pending callbacks.
     */
    public Handler handler;

    /**
     * Check user already taken match insight
     * If yes, show the match insight screen otherwise open the pro plan screen
     *
     * @param insightType #SUMMARY_MATCH_INSIGHTS
     */
    public final void openMatchInsights(final String insightType) {
        // Asks the server whether the match insight was bought for this match id. Any error
        // response is treated as not bought and opens the pro screen; success opens the live or
        // the past insights screen.
        ApiCallManager.enqueue("check_user_buy_match_insight", NorviRex.apiService.checkUserBuyInsights(Utils.udid(getActivity()),
                NorviRex.getInstance().getAccessToken2(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment has been detached, and startActivity
                // on a detached fragment throws, so late responses are dropped.
                if (!isAdded()) {
                    return;
                }

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);      //Means user have not buy plan for this specific match
                    Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                    intent.putExtra("pro_from_tag", "MATCH_INSIGHTS_PRO");
                    intent.putExtra("isProFromType", "match");
                    startActivity(intent);
                } else {
                    // Guards the success branch, for example against a response whose data is null
                    // when it is logged.
                    try {
                        Logger.d("check_user_buy_match_insight " + baseResponse.getData().toString());
                        //Means user already taken match insight for match
                        Intent intent;
                        // "LIVE_MATCH_INSIGHTS" contains "LIVE" and "SUMMARY_MATCH_INSIGHTS" does
                        // not, so the caller's type string alone picks the screen; only the live
                        // screen receives the current statements.
                        if (insightType.contains("LIVE")) {
                            intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
                            intent.putExtra("pro_from_tag", "SummaryTab");
                            intent.putExtra("extra_quick_insights", insightStatements);
                        } else {
                            intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
                            intent.putExtra("pro_from_tag", "SummaryTab");
                        }

                        intent.putExtra("match_id", matchId);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads the rating data for match officials, caches it in matchRatingModel and then opens the
     * rating bottom sheet with it.
     */
    public final void fetchMatchRating() {
        ApiCallManager.enqueue("getMatchEcoSystemRatingData ", NorviRex.apiService.getMatchEcoSystemRatingData(Utils.udid(getActivity()),
                NorviRex.getInstance().getAccessToken2(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                // On error only a toast is shown and no sheet opens, so the model stays null and
                // the next tap tries again.
                if (errorResponse != null) {
                    Logger.d("getMatchEcoSystemRatingData err " + errorResponse);
                    Utils.showToast(getActivity(), errorResponse.getMessage(), 1, false);
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("getMatchEcoSystemRatingData JSON " + jsonObject);
                        Gson gson = new Gson();
                        // With no JSON object the cached model is left as it was, which can be
                        // null, and the sheet is still shown with that value.
                        if (jsonObject != null) {
                            matchRatingModel = gson.fromJson(jsonObject.toString(), MatchEcoSystemRateModel.class);
                        }

                        RateMatchOfficialBottomSheetFragmentKt fragment = RateMatchOfficialBottomSheetFragmentKt.Companion.newInstance(matchId, matchRatingModel);
                        fragment.show(getChildFragmentManager(), fragment.getTag());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Used when the screen is opened from a notification, where it is not yet known whether the
     * match is live, upcoming or finished; the "type" field picks the loading path.
     */
    public final void fetchMatchType() {
        ApiCallManager.enqueue("get_match_type", NorviRex.apiService.getMatchType(Utils.udid(getActivity()),
                NorviRex.getInstance().getAccessToken2(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    // Without a type no score request follows, so the spinner would otherwise stay
                    // on screen.
                    progressBar.setVisibility(View.GONE); // no type, so no score to wait for
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("JSON match Type" + jsonObject);
                    if (jsonObject == null) {
                        progressBar.setVisibility(View.GONE); // no type, so no score to wait for
                        return;
                    }

                    try {
                        // The Gson object is reparsed through its string form so org.json getInt
                        // can be used.
                        JSONObject json = new JSONObject(jsonObject.toString());
                        /**
                         * 1 is live match
                         * 2 is upcoming match
                         * 3 is finish match
                         */
                        int type = json.getInt("type");
                        // Type 1 switches to live mode. It records showHeroes as false in the
                        // intent, loads the mini scorecard, marks the host as live and rebuilds
                        // its options menu so the live entries appear.
                        if (type == 1) //Means match live, call live api
                        {
                            showHeroes = false;
                            if (getActivity() != null && getActivity().getIntent() != null)
                                getActivity().getIntent().putExtra("showHeroes", showHeroes);

                            if (getActivity() != null && isAdded()) {
                                fetchMiniScore(false);
                                btnFullCommentary.setText(getString(R.string.full_commentary));
                                ((ScoreBoardActivity) getActivity()).isLivematch = true;
                                ((ScoreBoardActivity) getActivity()).invalidateOptionsMenu();
                            }
                        } else if (type == 2) {
                            // Type 2 hands the match to the upcoming-match screen and closes the
                            // host, so nothing more is bound here.
                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                            intent.putExtra("matchId", matchId);
                            intent.putExtra("from_notification", true);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (type == 3) //Means match finish, call summary api
                        {
                            // Type 3 switches to finished-match mode before the summary request.
                            // Any other type value changes nothing and leaves the spinner visible.
                            if (getActivity() != null && getActivity().getIntent() != null) {
                                showHeroes = true;
                                tvPinScore.setVisibility(View.GONE);
                                getActivity().getIntent().putExtra("showHeroes", showHeroes);
                                btnFullCommentary.setText(getString(R.string.scorecard_right));
                                getSummaryApi(false);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Loads the live mini scorecard. The scrollAvailable flag is not read in this method.
     */
    public final void fetchMiniScore(final boolean scrollAvailable) {
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiService.getMiniScorecard(Utils.udid(activity),
                NorviRex.getInstance().getAccessToken2(), "" + matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                // The spinner is hidden before checking the outcome, so it disappears on both
                // error and success.
                progressBar.setVisibility(View.GONE);

                if (errorResponse != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    Logger.d("err " + errorResponse);
                    // A locked-association error opens its own dialog; any other error shows its
                    // message in the error text.
                    if (CommonUtilsKt.isShowAssociationDataLockedDialog(getActivity(), errorResponse)) {
                        Utils.showAssociationDataLocked(getActivity(), errorResponse, true);
                    } else {
                        txt_error.setVisibility(View.VISIBLE);
                        txt_error.setText(errorResponse.getMessage());
                    }
                } else {
                    // The error layout that initViews made visible is hidden on the first
                    // successful response.
                    relError.setVisibility(View.GONE);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null && getActivity() != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        try {
                            // The Gson object is turned into an org.json object through its string
                            // form, because applyScoreDetails and the host read org.json; refresh
                            // is false because this is a full load, not a pushed update.
                            JSONObject json = new JSONObject(jsonObject.toString());
                            applyScoreDetails(json, false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The refresh spinner is stopped whether or not data arrived.
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Sets up the screen once the views are bound and starts the first load. The intent extras are
     * read before the branch so the branch sees the launch mode; the error layout stays visible
     * until a load succeeds.
     */
    public final void initViews() {
        // Logged-out users see a claim prompt with no icon on the insights button; logged-in users
        // see the analyse prompt with the insights icon.
        if (NorviRex.getInstance().isLoggedOut()) {
            tvInsightsMessage.setText(getString(R.string.guest_summary_title));
            tvInsightsDescMessage.setVisibility(View.VISIBLE);
            tvInsightsDescMessage.setText(getString(R.string.guest_summary_desc));
            btnViewInsights.setText(getString(R.string.btn_clain));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));
            btnViewInsights.setText(getString(R.string.view_insights));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);
        }
        tvPinScore.setPaintFlags(tvPinScore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvHowPlayerOfTheMatch.setPaintFlags(tvHowPlayerOfTheMatch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A missing extra gives 0, and that id is then sent to every API call.
        matchId = activity.getIntent().getIntExtra("match_id", 0);
        showHeroes = activity.getIntent().getBooleanExtra("showHeroes", false);
        relError.setVisibility(View.VISIBLE);

        btnFullCommentary.setOnClickListener(this);
        btnInfo.setOnClickListener(this);
        btnViewInsights.setOnClickListener(this);
        cardQuickInsights.setOnClickListener(this);
        layLiveViews.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);
        // The label is built in code as "<<" followed by the localised word.
        btnInfo.setText("<<" + getString(R.string.info));

        Logger.d("checkAllowProFeature --- " + CommonUtilsKt.checkAllowProFeature(getActivity()));
        // The insights block appears only when pro features are allowed for this user; shareBitmap
        // repeats this check after drawing.
        if (CommonUtilsKt.checkAllowProFeature(getActivity()))
            lnrInsights.setVisibility(View.VISIBLE);
        else
            lnrInsights.setVisibility(View.GONE);

        btnFullCommentary.setPaintFlags(btnFullCommentary.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnInfo.setPaintFlags(btnInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Setting the time here means a pull-to-refresh within the first 10 seconds after opening
        // is ignored by onRefresh.
        lastRefreshTime = System.currentTimeMillis();
        // Live mode loads the mini scorecard and marks the host as live. In finished mode the
        // match type is asked for first when opened from a notification, otherwise the summary is
        // loaded straight away.
        if (!showHeroes) {
            fetchMiniScore(false);
            btnFullCommentary.setText(getString(R.string.full_commentary));
            if ((ScoreBoardActivity) getActivity() != null) {
                ((ScoreBoardActivity) getActivity()).isLivematch = true;
                ((ScoreBoardActivity) getActivity()).invalidateOptionsMenu();
            }

        } else {
            Intent intent = activity.getIntent();
            boolean fromNotification = intent.getBooleanExtra("extra_from_notification", false);
            if (fromNotification) {
                tvPinScore.setVisibility(View.GONE);
                fetchMatchType();
            } else {
                tvPinScore.setVisibility(View.GONE);
                btnFullCommentary.setText(getString(R.string.scorecard_right));
                getSummaryApi(false);
            }
        }

        // Uses the cached rating model when present, otherwise fetches it, and fetchMatchRating
        // opens the sheet itself once the data arrives.
        btnRateHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchRatingModel == null) {
                    fetchMatchRating();
                } else {
                    RateMatchOfficialBottomSheetFragmentKt fragment = RateMatchOfficialBottomSheetFragmentKt.Companion.newInstance(matchId, matchRatingModel);
                    fragment.show(getChildFragmentManager(), fragment.getTag());
                }
            }
        });

        // Runs last because it needs the bound switcher and animation views.
        setupAnimations();
    }

    /**
     * Prepares the rotating statement view and the animations that showInsightText uses.
     */
    public final void setupAnimations() {

        // A TextSwitcher builds its two child views with this factory, so setText and
        // setCurrentText work only after it is set.
        textSwitchesStatement.setFactory(new ViewSwitcher.ViewFactory() {

            public View makeView() {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                return inflater.inflate(R.layout.raw_text_view_item, null);
            }

        });

        // Declare the in and out animations and initialize them
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_in);
        // The incoming and outgoing animations play each time setText changes the statement.
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_out);

        // set the animation type to textSwitcher
        textSwitchesStatement.setInAnimation(in);
        textSwitchesStatement.setOutAnimation(out);

        // A failure to load any animation is caught and printed, so setup goes on and those views
        // stay without an animation.
        try {
            Utils.setLottieAnimation(getActivity(), lottieInsights, "https://media.example/android_resources/insights.json");
            Utils.setLottieAnimation(getActivity(), lottieTap, "https://media.example/android_resources/tap.json");
            Utils.setLottieAnimation(getActivity(), lottieUnlockTap, "https://media.example/android_resources/tap.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the finished-match summary and binds the result layout: team headers, best
     * performances, player of the match, highlights, streaming and menu state, with most values
     * copied into the host. The scrollAvailable flag is not read.
     */
    public void getSummaryApi(final boolean scrollAvailable) {
        ApiCallManager.enqueue("get_summary", NorviRex.apiService.getMatchSummary(Utils.udid(activity),
                NorviRex.getInstance().getAccessToken2(), "" + matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                // The spinner is hidden before checking the outcome, so it disappears on both
                // error and success.
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    Logger.d("err " + errorResponse);
                    if (CommonUtilsKt.isShowAssociationDataLockedDialog(getActivity(), errorResponse)) {
                        Utils.showAssociationDataLocked(getActivity(), errorResponse, true);
                    } else {
                        txt_error.setVisibility(View.VISIBLE);
                        txt_error.setText(errorResponse.getMessage());
                    }
                } else {
                    relError.setVisibility(View.GONE);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null && getActivity() != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        try {
                            // A successful summary always means finished-match mode. The flag is
                            // also stored in the intent so that initViews, if the fragment is
                            // created again, goes straight to the summary.
                            showHeroes = true;
                            tvPinScore.setVisibility(View.GONE);
                            if (getActivity() != null && getActivity().getIntent() != null)
                                getActivity().getIntent().putExtra("showHeroes", showHeroes);

                            // The live commentary list is hidden in the summary layout.
                            commentaryRecyclerView.setVisibility(View.GONE);
                            btnFullCommentary.setText(getString(R.string.scorecard_right));

                            JSONObject json = new JSONObject(jsonObject.toString());
                            ((ScoreBoardActivity) getActivity()).setInfoDetails(json, false);
                            groundId = json.optInt("ground_id");
                            ((ScoreBoardActivity) getActivity()).groundId = groundId;
                            ((ScoreBoardActivity) getActivity()).matchType = json.optString("match_type");
                            ((ScoreBoardActivity) getActivity()).isInReview = json.optInt("is_in_review");
                            displayView = json.optInt("is_display_view");
                            tournamentName = json.optString("tournament_name");
                            tournamentRoundName = json.optString("tournament_round_name");
                            gson = new Gson();
                            JSONArray streamJsonArray = json.optJSONArray("streaming_details");
                            // Only a non-empty array replaces the stream list; an absent one keeps
                            // the previous entries.
                            if (streamJsonArray != null && streamJsonArray.length() > 0) {
                                streamDetails.clear();
                                for (int i = 0; i < streamJsonArray.length(); i++) {
                                    streamDetails.add(gson.fromJson(streamJsonArray.getJSONObject(i).toString(), StreamDetails.class));
                                }
                            }

                            String ballType = json.optString(("ball_type"));
                            // For example "TENNIS" becomes "tennis" and then "Tennis", shown later
                            // as "(Tennis ball)". An empty value hides the ball-type view,
                            // although its text is still set further down.
                            if (!Utils.isEmptyString(ballType)) {
                                ballType = ballType.toLowerCase();
                                // Capitalize first letter.
                                ballType = ballType.substring(0, 1).toUpperCase() + ballType.substring(1);

                            } else
                                txtBallType.setVisibility(View.GONE);

                            ((ScoreBoardActivity) getActivity()).roundId = json.optInt(("tournament_round_id"));

                            currentInning = json.optInt("current_inning");
                            String matchEvent = json.optString("match_event");
                            if (!Utils.isEmptyString(tournamentName)) {
                                // For example a tournament "City Cup" with round "Final" shows
                                // "City Cup (Final)"; an empty round name drops the brackets and
                                // an empty tournament name shows "Individual match".
                                String tournament = tournamentName + (Utils.isEmptyString(tournamentRoundName) ? "" : " (" + tournamentRoundName + ")");
                                txt_tournament.setText(tournament);
                            } else
                                txt_tournament.setText("Individual match");

                            ((ScoreBoardActivity) getActivity()).matchDate = Utils.changeDateformate(json.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
                            ((ScoreBoardActivity) getActivity()).tournamentName = txt_tournament.getText().toString();
                            ((ScoreBoardActivity) getActivity()).tournamentRoundName = tournamentRoundName;
                            ((ScoreBoardActivity) getActivity()).onlyTournamentName = tournamentName;
                            ((ScoreBoardActivity) getActivity()).bitlyLink = json.optString("tiny_share_url");
                            // The insights card is hidden for the 100-ball, pair and box match
                            // types.
                            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType))
                                cardViewInsights.setVisibility(View.GONE);

                            JSONObject matchSummaryObj = json.optJSONObject("match_summary");

                            // The event is appended in brackets, so a summary "Won by 5 runs" with
                            // event "Rain" shows "Won by 5 runs (Rain)"; a blank summary hides the
                            // view.
                            if (matchSummaryObj != null && !Utils.isEmptyString(matchSummaryObj.optString("summary").trim())) {
                                String summaryText = matchSummaryObj.optString("summary").trim() + (Utils.isEmptyString(matchEvent) ? "" : " (" + matchEvent + ")");

                                txtWinBy.setText(summaryText);
                                ((ScoreBoardActivity) getActivity()).setMatchSummary(summaryText);
                            } else
                                txtWinBy.setVisibility(View.GONE);


                            matchInning = json.optInt("match_inning");
                            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity)
                                ((ScoreBoardActivity) getActivity()).matchInning = matchInning;
                            // Only matchInning 1 shows the overs count, and the host gets the same
                            // text for its own display.
                            if (matchInning == 1) {
                                txtMatchOver.setText("Match of " + json.optInt("overs") + " overs");
                                ((ScoreBoardActivity) getActivity()).overs = (json.optInt("overs") + " overs");
                            } else {
                                txtMatchOver.setText("Test Match");
                                ((ScoreBoardActivity) getActivity()).overs = ("Test Match");

                            }
                            txtBallType.setText("(" + ballType + " ball)");
                            // The status card is forced to the result state, and onClick later
                            // checks this "RESULT" text to choose the summary insights type.
                            matchResult = json.optString("match_result");
                            cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
                            tvMatchType.setText("RESULT");
                            tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));

                            shareText = json.optString("share_message");
                            JSONObject teamAObj = json.optJSONObject("team_a");
                            JSONObject teamBObj = json.optJSONObject("team_b");

                            // getString throws JSONException when a team has no name. That stops
                            // the rest of the binding, but the catch lets the refresh spinner
                            // still be stopped.
                            String teamAName = teamAObj.getString("name").trim();
                            String teamBName = teamBObj.getString("name").trim();
                            ((ScoreBoardActivity) getActivity()).team1 = teamAName;
                            ((ScoreBoardActivity) getActivity()).team2 = teamBName;

                            ((ScoreBoardActivity) getActivity()).updatePagerAdapter(teamAName + " vs " + teamBName);

                            // The live layout adds bottom padding; the summary layout removes it.
                            nestedScrollView.setPadding(0, 0, 0, 0);

                            int teamAId = teamAObj.getInt("id");
                            int teamBId = teamBObj.getInt("id");

                            // Each team's innings are turned into MatchInning objects, labelled
                            // with that team's name, for the header binders.
                            ArrayList<MatchInning> inningATmp = new ArrayList<>();
                            ArrayList<MatchInning> inningBTmp = new ArrayList<>();

                            JSONArray inningATmpJsonArray = teamAObj.optJSONArray("innings");
                            JSONArray inningBTmpJsonArray = teamBObj.optJSONArray("innings");

                            if (inningATmpJsonArray != null && inningATmpJsonArray.length() > 0) {
                                for (int i = 0; i < inningATmpJsonArray.length(); i++) {
                                    JSONObject object = inningATmpJsonArray.getJSONObject(i);
                                    inningATmp.add(new MatchInning(object, teamAName));
                                }
                            }

                            if (inningBTmpJsonArray != null && inningBTmpJsonArray.length() > 0) {
                                for (int i = 0; i < inningBTmpJsonArray.length(); i++) {
                                    JSONObject object = inningBTmpJsonArray.getJSONObject(i);
                                    inningBTmp.add(new MatchInning(object, teamBName));
                                }
                            }

                            // The old rows are cleared and the adapters told at once, so stale
                            // players vanish even when this response carries no best performances.
                            battingDetails.clear();
                            bowlingDetails.clear();

                            if (battingAdapter != null)
                                battingAdapter.notifyDataSetChanged();

                            if (bowlingAdapter != null)
                                bowlingAdapter.notifyDataSetChanged();

                            // The summary header keeps team A and team B in their own views,
                            // unlike the live header, which puts the batting side first.
                            bindTeamAHeader(teamAObj, inningATmp);
                            bindTeamBHeader(teamBObj, inningBTmp);

                            // The best-performances card replaces the live batter, bowler and
                            // run-rate sections.
                            cardBestPerform.setVisibility(View.VISIBLE);
                            layBatBowl.setVisibility(View.GONE);
                            lnrRunRate.setVisibility(View.GONE);
                            JSONObject playerOfTheMatch = json.optJSONObject("player_of_the_match");
                            JSONObject bestPerformObj = json.optJSONObject("best_performances");
                            if (bestPerformObj != null) {
                                JSONArray batsmenArray = bestPerformObj.optJSONArray("batting");
                                if (batsmenArray != null) {
                                    battingDetails = new ArrayList<>();
                                    for (int i = 0; i < batsmenArray.length(); i++) {
                                        // Records in which inning the player of the match batted
                                        // by matching player_id; if the player appears in several
                                        // rows, the last match wins. The wagon-wheel tap below
                                        // uses this value.
                                        if (playerOfTheMatch != null && playerOfTheMatch.optInt("player_id") == batsmenArray.getJSONObject(i).optInt("player_id"))
                                            playerOfTheMatch.put("inning_bat", batsmenArray.getJSONObject(i).optInt("inning"));
                                        battingDetails.add(new InningBattingDetail(batsmenArray.getJSONObject(i)));
                                    }
                                    // showHeroes was set to true above, so this always fills
                                    // recyclerViewBatsman here.
                                    setupBattingList(showHeroes ? recyclerViewBatsman : recyclerViewBatsmanLive);
                                }

                                JSONArray bowlerArray = bestPerformObj.optJSONArray("bowling");
                                if (bowlerArray != null) {
                                    bowlingDetails = new ArrayList<>();
                                    for (int i = 0; i < bowlerArray.length(); i++) {
                                        // Records in the same way the inning in which the player
                                        // of the match bowled.
                                        if (playerOfTheMatch != null && playerOfTheMatch.optInt("player_id") == bowlerArray.getJSONObject(i).optInt("player_id"))
                                            playerOfTheMatch.put("inning_bowl", bowlerArray.getJSONObject(i).optInt("inning"));

                                        bowlingDetails.add(new InningBowlingDetail(bowlerArray.getJSONObject(i)));
                                    }
                                    setupBowlingList(showHeroes ? recyclerViewBowler : recyclerViewBowlerLive);
                                }
                            }

                            // The last-wicket and partnership rows are hidden in the result
                            // layout.
                            txtLastWkt.setVisibility(View.GONE);
                            txtLastWktTitle.setVisibility(View.GONE);
                            txtPtnr.setVisibility(View.GONE);
                            txtPtnrTitle.setVisibility(View.GONE);

                            // The insight statements are shown 2 seconds later; the isAdded check
                            // skips them if the fragment has gone by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded())
                                        setQuickInsights(json.optJSONArray("insight_statements"), true);
                                }
                            }, 2000);

                            rltTeamBDetails.setVisibility(View.VISIBLE);

                            // The player-of-the-match card appears only when a name is present and
                            // the match is not pair cricket.
                            if (playerOfTheMatch != null && playerOfTheMatch.has("player_name")
                                    && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                Logger.d(playerOfTheMatch);
                                cardPlayerOfMatch.setVisibility(View.VISIBLE);
                                ImageView imgPlayerMOTM = (SquaredImageView) cardPlayerOfMatch.findViewById(R.id.ivPlayer);
                                TextView tvMOTMTitle = (TextView) cardPlayerOfMatch.findViewById(R.id.tvTitle);
                                TextView tvMOTMPlayer = (TextView) cardPlayerOfMatch.findViewById(R.id.tvDetail);
                                TextView tvPlayerTeamName = (TextView) cardPlayerOfMatch.findViewById(R.id.tvTeamNameOfPlayer);
                                TextView tvMOMWgnWheel = (TextView) cardPlayerOfMatch.findViewById(R.id.tvWagonWheel);
                                LinearLayout layPOM = (LinearLayout) cardPlayerOfMatch.findViewById(R.id.layPOM);

                                final String playerName = playerOfTheMatch.optString("player_name");
                                final String profilePhoto = playerOfTheMatch.optString("profile_photo");
                                tvMOTMTitle.setText("Player of the match");
                                tvMOTMPlayer.setText(playerName);
                                tvPlayerTeamName.setText(" (" + playerOfTheMatch.optString("team_name") + ")");

                                // The analytics property is set only when this player is the
                                // signed-in user.
                                final int playerId = playerOfTheMatch.optInt("player_id");
                                setMoMUserProperty(playerId);

                                Utils.setImageFromUrl(getActivity(), profilePhoto, imgPlayerMOTM, true, true, -1, false, null,
                                        "s", "user_profile/");

                                // The wagon-wheel link appears only when the player was matched to
                                // a batting or bowling inning above.
                                if (playerOfTheMatch.optInt("inning_bat") > 0 || playerOfTheMatch.optInt("inning_bowl") > 0) {
                                    tvMOMWgnWheel.setVisibility(View.VISIBLE);
                                    tvMOMWgnWheel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // For the 100-ball, pair and box match types the mini
                                            // profile opens instead; otherwise a logged-in user
                                            // gets the player match detail screen.
                                            if (!Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                                if (NorviRex.getInstance().isLoggedOut()) {
                                                    Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                                                    intent.putExtra("playerId", playerId);
                                                    intent.putExtra("match_id", matchId);

                                                    // A batting inning takes priority over a bowling
                                                    // one; the other inning is derived, so batting in
                                                    // inning 1 gives bowling inning 2, and batting in
                                                    // inning 2 or 3 gives 1.
                                                    if (playerOfTheMatch.optInt("inning_bat") > 0) { // batter

                                                        intent.putExtra("extra_match_innings", playerOfTheMatch.optInt("inning_bat"));
                                                        if (playerOfTheMatch.optInt("inning_bat") == 1)
                                                            intent.putExtra("extra_inning_bowl", 2);
                                                        else
                                                            intent.putExtra("extra_inning_bowl", 1);

                                                    } else if (playerOfTheMatch.optInt("inning_bowl") > 0) { // bowler
                                                        // For a bowler the roles are reversed: bowling in
                                                        // inning 1 gives match inning 2, any other bowling
                                                        // inning gives 1.
                                                        intent.putExtra("extra_inning_bowl", playerOfTheMatch.optInt("inning_bowl"));
                                                        if (playerOfTheMatch.optInt("inning_bowl") == 1)
                                                            intent.putExtra("extra_match_innings", 2);
                                                        else
                                                            intent.putExtra("extra_match_innings", 1);

                                                    }
                                                    intent.putExtra("isBatsman", true);
                                                    intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                                                    intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                Utils.openMiniProfile((AppCompatActivity) getActivity(), playerId, null, null);
                                            }

                                        }
                                    });

                                    // Tapping the whole row behaves like tapping the wagon-wheel
                                    // link. This listener exists only when that link was set up.
                                    layPOM.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tvMOMWgnWheel.callOnClick();
                                        }
                                    });
                                }

                                // The photo always opens the mini profile, whatever the match
                                // type.
                                imgPlayerMOTM.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Utils.openMiniProfile((AppCompatActivity) getActivity(), playerId, null, null);
                                    }
                                });

                            }

                            ((ScoreBoardActivity) getActivity()).setStreamingUI(streamDetails);
                            ((ScoreBoardActivity) getActivity()).setStreamingOptionMenu(0, 0, 0, 0);

                            tournamentId = json.optInt("tournament_id");
                            int roundId = json.optInt(("tournament_round_id"));

                            String tournamentCategory = json.optString("tournament_category");

                            // A premium tournament with an id above 0 gets the tournament menu;
                            // every other match asks for the default banner ads for its tournament
                            // and city.
                            if (!TextUtils.isEmpty(tournamentCategory) && (tournamentId > 0) && tournamentCategory.equalsIgnoreCase("PREMIUM"))
                                ((ScoreBoardActivity) getActivity()).setTournamentOptionMenu(tournamentId);
                            else
                                ((ScoreBoardActivity) getActivity()).getDefaultBannerAds(tournamentId, json.optInt("city_id"));

                            // Match settings are requested only for logged-in users, with -1 when
                            // the match has no tournament.
                            if (!NorviRex.getInstance().isLoggedOut())
                                ((ScoreBoardActivity) getActivity()).getMatchSetting(tournamentId > 0 ? tournamentId : -1);

                            ((ScoreBoardActivity) getActivity()).setTeams(teamAId, teamBId, tournamentId, roundId, json);

                            JSONArray highlightArray = json.optJSONArray("highlight_video");
                            // Highlights are built only when the array is non-empty and pro
                            // features are allowed; otherwise the section stays as it was.
                            if (highlightArray != null && highlightArray.length() > 0 && CommonUtilsKt.checkAllowProFeature(getActivity())) {
                                highlightModels.clear();
                                for (int i = 0; i < highlightArray.length(); i++) {
                                    CommentaryModel model = new CommentaryModel();
                                    model.setVideoHighLight(highlightArray.getJSONObject(i));
                                    highlightModels.add(model);
                                }

                                if (highlightModels.size() > 0) {
                                    layHighlights.setVisibility(View.VISIBLE);

                                    // Clears any fling listener left by an earlier summary, so the
                                    // new snap helper attaches to a recycler with no fling
                                    // listener.
                                    recyclerViewHighlight.setOnFlingListener(null);
                                    GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
                                    snapHelper.attachToRecyclerView(recyclerViewHighlight);

                                    // The shared touch listener is removed before it is added, so
                                    // repeated summaries never stack listeners on the same recycler.
                                    recyclerViewHighlight.removeOnItemTouchListener(highlightItemListener);
                                    recyclerViewHighlight.addOnItemTouchListener(highlightItemListener);
                                    // A new adapter is made on each summary over the refilled
                                    // highlight list.
                                    highlightAdapter = new MatchHighlightAdapterKt(getActivity(), R.layout.raw_match_highlight_video, highlightModels);
                                    recyclerViewHighlight.setAdapter(highlightAdapter);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Stops the pull-to-refresh spinner after binding, whether or not the
                        // parsing above threw.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        });
    }

    /**
     * Binds team A's header in the summary layout. The first innings sets the score and, for
     * limited-overs matches only, the over or ball text; each later innings is appended. For
     * example innings scores X and Y give "X & Y", with the all-out text after Y when that innings
     * was all out. An empty list leaves the views as they were.
     */
    public final void bindTeamAHeader(JSONObject teamATmp, ArrayList<MatchInning> inningATmp) {
        teamAName = teamATmp.optString("name");
        tvTeamAName.setText(teamAName);

        for (int j = 0; j < inningATmp.size(); j++) {
            if (j == 0) {
                tvTeamAScore.setText(inningATmp.get(j).getScoreSummary());
                if (matchInning == 1) {
                    // 100-ball matches show the ball summary instead of the over summary, and an
                    // all-out innings gets the all-out text first.
                    tvTeamAOver.setText((inningATmp.get(j).getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? inningATmp.get(j).getBallSummary() : inningATmp.get(j).getOverSummary())); //Show over

                }

            } else {
                tvTeamAScore.append(" & " + inningATmp.get(j).getScoreSummary() + (inningATmp.get(j).getIsAllOut() == 1 ? getString(R.string.all_out) : ""));
            }
        }
    }

    /**
     * Binds team B's header in the same way as team A's, using the B views.
     */
    public final void bindTeamBHeader(JSONObject teamBTmp, ArrayList<MatchInning> inningBTmp) {
        teamBName = teamBTmp.optString("name");

        tvTeamBName.setText(teamBName);

        for (int j = 0; j < inningBTmp.size(); j++) {
            if (j == 0) {
                tvTeamBScore.setText(inningBTmp.get(j).getScoreSummary());
                if (matchInning == 1) {
                    tvTeamBOver.setText((inningBTmp.get(j).getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? inningBTmp.get(j).getBallSummary() : inningBTmp.get(j).getOverSummary())); //Show over
                }
            } else {
                tvTeamBScore.append(" & " + inningBTmp.get(j).getScoreSummary() + (inningBTmp.get(j).getIsAllOut() == 1 ? getString(R.string.all_out) : ""));

            }
        }
    }

    /**
     * Builds the commentary list from the payload and tells the host which entry is the last ball.
     * Entries with item type 0 or less are dropped. When the first entry is not of type 11 and
     * there are at least two entries, the next entry is reported instead. If nothing survives the
     * filter the card is hidden and any held-back entry is dropped.
     */
    public final void showCommentary(JSONArray array, boolean liveCommentary, boolean liveControl) {

        ArrayList<CommentaryModel> tmpCommentaryModels = new ArrayList<>();
        pendingCommentary = null;
        try {
            for (int i = 0; i < array.length(); i++) {
                CommentaryModel model = new CommentaryModel(array.getJSONObject(i));
                // Worked trace for a live update with entries E0, E1 and E2, all kept: E0 is held
                // back, the adapter gets [E1, E2], and E0 is then inserted at the top to give [E0,
                // E1, E2].
                if (model.getItemType() > 0) {
                    // On live updates the newest ball is held back and inserted after the list is set
                    if (i == 0 && liveCommentary && array.length() > 1) {
                        pendingCommentary = model;
                    } else
                        tmpCommentaryModels.add(model);
                }
            }

            if (tmpCommentaryModels.size() > 0) {
                cardCommentary.setVisibility(View.VISIBLE);
                // A new adapter is made on every update and the host's current match type is
                // passed to it.
                CommentaryAdapter commentaryAdapter = new CommentaryAdapter(tmpCommentaryModels, getContext(), ((ScoreBoardActivity) getActivity()).matchType);
                commentaryRecyclerView.setAdapter(commentaryAdapter);

                // In the trace above, if E0 is not of type 11 the host gets E1 (index 0 of the
                // list); otherwise it gets E0. On a full load with no held entry, the type of list
                // entry 0 decides between entry 1 and entry 0.
                int itemType = pendingCommentary != null ? pendingCommentary.getItemType() : tmpCommentaryModels.get(0).getItemType();
                if (itemType != 11 && tmpCommentaryModels.size() > 1)
                    ((ScoreBoardActivity) getActivity()).setLastBallCommentary(tmpCommentaryModels.get(pendingCommentary != null ? 0 : 1), liveCommentary, liveControl, isUndo);
                else
                    ((ScoreBoardActivity) getActivity()).setLastBallCommentary(pendingCommentary == null ? tmpCommentaryModels.get(0) : pendingCommentary, liveCommentary, liveControl, isUndo);

                // Inserting after the adapter is set, then scrolling to the top, keeps the newest
                // ball visible as the first row.
                if (liveCommentary && pendingCommentary != null && isAdded()) {
                    commentaryAdapter.addData(0, pendingCommentary);
                    commentaryRecyclerView.scrollToPosition(0);
                }
            } else {
                cardCommentary.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the batting rows on the given recycler with a new adapter and a fresh click listener.
     * Name taps and row taps follow the same rules; a tap on the video icon opens that player's
     * highlight clips.
     */
    public final void setupBattingList(RecyclerView recyclerView) {
        battingAdapter = new SummaryBattingAdapter(R.layout.raw_score, battingDetails, getActivity(), matchInning, ((ScoreBoardActivity) getActivity()).matchType, showHeroes);
        recyclerView.setAdapter(battingAdapter);
        if (battingTouchListener != null)
            recyclerView.removeOnItemTouchListener(battingTouchListener);
        recyclerView.addOnItemTouchListener(battingTouchListener = new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                InningBattingDetail mObj = battingAdapter.getData().get(position);
                if (view.getId() == R.id.txtName) {
                    // Super-over innings above 2 and the 100-ball, pair and box match types open
                    // the mini profile; otherwise a logged-in user gets the player match detail
                    // screen.
                    if ((isSuperOver == 1 && (mObj.getInning() > 2)) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), mObj.getPlyearId(), null, null);
                    } else {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        } else {
                            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                            intent.putExtra("playerId", mObj.getPlyearId());
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("extra_match_innings", (mObj.getInning()));
                            // The bowling inning is derived from the batting one: inning 1 gives
                            // 2, and any other inning (2, 3 or 4) gives 1.
                            intent.putExtra("extra_inning_bowl", (mObj.getInning() == 1) ? 2 : 1);
                            intent.putExtra("isBatsman", true);
                            intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                            intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.ivVideoPlay) {
                    // Highlights need a logged-in user, like the detail screen.
                    if (NorviRex.getInstance().isLoggedOut()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        //open highlights screen
                        Intent intent = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                        // The clip list goes to the player through its companion property, not
                        // through the intent, and is set before the activity starts.
                        MatchHighlightVideoPlayerActivity.Companion.setBallList(mObj.getChHighLightVideos());
                        intent.putExtra("activity_title", getString(R.string.player_highlight_title, mObj.getPlayerName()));
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                        Logger.d(mObj.getPlayerName() + " HighlithVideos " + mObj.getChHighLightVideos().size());
                    }
                }
            }

            // A tap anywhere else on the row follows the same rules as a tap on the name.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                InningBattingDetail mObj = battingAdapter.getData().get(position);
                if ((isSuperOver == 1 && (mObj.getInning() > 2)) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                    Utils.openMiniProfile((AppCompatActivity) getActivity(), mObj.getPlyearId(), null, null);
                } else {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                        intent.putExtra("playerId", mObj.getPlyearId());
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_match_innings", (mObj.getInning()));
                        intent.putExtra("extra_inning_bowl", (mObj.getInning() == 1) ? 2 : 1);
                        intent.putExtra("isBatsman", true);
                        intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                        intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Puts the bowling rows on the given recycler and adjusts the column headers first. In summary
     * mode the header gets a white background. For 100-ball matches both header sets hide economy
     * and relabel maidens "0s" and overs "B".
     */
    public final void setupBowlingList(RecyclerView recyclerView) {
        if (showHeroes) {
            lnrBowlingHeader.setBackgroundResource(R.color.white);
        }
        if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
            tvBowlingHeaderEconomy.setVisibility(View.GONE);
            tvBowlingHeaderMaiden.setText("0s");
            tvBowlingHeaderOver.setText("B");

            tvBowlingHeaderBestBowlerEconomy.setVisibility(View.GONE);
            tvBowlingHeaderBestBowlerMaiden.setText("0s");
            tvBowlingHeaderBestBowlerOver.setText("B");
        }
        // A new adapter is made on every call, and the click listener below reads rows through
        // this field.
        bowlingAdapter = new SummaryBowlingAdapter(R.layout.raw_bowling, bowlingDetails, getActivity(), showHeroes);
        recyclerView.setAdapter(bowlingAdapter);
        if (bowlingTouchListener != null)
            recyclerView.removeOnItemTouchListener(bowlingTouchListener);
        recyclerView.addOnItemTouchListener(bowlingTouchListener = new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                InningBowlingDetail mObj = bowlingAdapter.getData().get(position);
                if (view.getId() == R.id.txtName) {
                    // Same routing as for batters: super-over innings above 2 and the 100-ball,
                    // pair and box match types open the mini profile.
                    if ((isSuperOver == 1 && (mObj.getInning() > 2)) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), mObj.getPlyearId(), null, null);
                    } else {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        } else {
                            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                            intent.putExtra("playerId", mObj.getPlyearId());
                            intent.putExtra("match_id", matchId);
                            // For a bowler the row's inning is the bowling inning and the match
                            // inning is derived: inning 1 gives 2, and any other inning gives 1.
                            intent.putExtra("extra_inning_bowl", (mObj.getInning()));
                            intent.putExtra("extra_match_innings", (mObj.getInning() == 1) ? 2 : 1);
                            intent.putExtra("isBatsman", false);
                            intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                            intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.ivVideoPlay) {
                    // Highlights need a logged-in user, as on the batting list.
                    if (NorviRex.getInstance().isLoggedOut()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        //open highlights screen
                        Intent intent = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                        MatchHighlightVideoPlayerActivity.Companion.setBallList(mObj.getChHighLightVideos());
                        intent.putExtra("activity_title", getString(R.string.player_highlight_title, mObj.getPlayerName()));
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                        Logger.d(mObj.getPlayerName() + " HighlithVideos " + mObj.getChHighLightVideos().size());
                    }
                }
            }

            // A row tap follows the same rules as a tap on the bowler's name.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                InningBowlingDetail mObj = bowlingAdapter.getData().get(position);
                if ((isSuperOver == 1 && (mObj.getInning() > 2)) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                    Utils.openMiniProfile((AppCompatActivity) getActivity(), mObj.getPlyearId(), null, null);
                } else {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                        intent.putExtra("playerId", mObj.getPlyearId());
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_inning_bowl", (mObj.getInning()));
                        intent.putExtra("extra_match_innings", (mObj.getInning() == 1) ? 2 : 1);
                        intent.putExtra("isBatsman", false);
                        intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                        intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Binds a live score payload. fetchMiniScore calls it with refresh false for a full load, and
     * bindNewData calls it with refresh true for each pushed update. It fills the status card,
     * both team headers, run rates, current batters and bowlers, commentary and partnership. A
     * payload whose status is not live and not at stumps or on hold switches the screen to the
     * summary.
     */
    public final void applyScoreDetails(JSONObject json, boolean refresh) {
        try {
            // Pushed updates can arrive after the fragment has left its activity, and every later
            // step casts and uses the activity.
            if (getActivity() == null || !isAdded())
                return;
            ((ScoreBoardActivity) getActivity()).setInfoDetails(json, refresh);
            // Kept so the More sheet can show the full live payload.
            miniScoreJson = json;
            displayView = json.optInt("is_display_view");
            isUndo = json.optInt("is_undo");
            isSuperOver = json.optInt("is_super_over");
            tournamentName = json.optString("tournament_name");
            ((ScoreBoardActivity) getActivity()).matchType = json.optString("match_type");
            ((ScoreBoardActivity) getActivity()).isInReview = json.optInt("is_in_review");
            tournamentRoundName = json.optString("tournament_round_name");
            // The power-play label is shown only while "is_powerplay_ongoing" is 1.
            tvPowerPlay.setVisibility(json.optInt("is_powerplay_ongoing") == 1 ? View.VISIBLE : View.GONE);

            int powerPlayNumber = json.optInt("powerplay_number");
            // The numbered label is set only for a number above 0; otherwise the previous text
            // stays.
            if (powerPlayNumber > 0)
                tvPowerPlay.setText(getString(R.string.power_play_number_display, String.valueOf(powerPlayNumber)));

            // These match types hide the insights card, the run-rate section and the More link.
            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                cardViewInsights.setVisibility(View.GONE);
                lnrRunRate.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            }
            gson = new Gson();
            JSONArray streamJsonArray = json.optJSONArray("streaming_details");
            // Only a non-empty array replaces the stream list, so an update without streaming
            // details keeps the known streams.
            if (streamJsonArray != null && streamJsonArray.length() > 0) {
                streamDetails.clear();
                for (int i = 0; i < streamJsonArray.length(); i++) {
                    streamDetails.add(gson.fromJson(streamJsonArray.getJSONObject(i).toString(), StreamDetails.class));
                }
            }

            String ballType = json.optString(("ball_type"));
            // Same capitalisation as in the summary path: "TENNIS" becomes "Tennis", and an empty
            // value hides the view.
            if (!Utils.isEmptyString(ballType)) {
                ballType = ballType.toLowerCase();
                // Capitalize first letter.
                ballType = ballType.substring(0, 1).toUpperCase() + ballType.substring(1);

            } else
                txtBallType.setVisibility(View.GONE);

            ((ScoreBoardActivity) getActivity()).roundId = json.optInt(("tournament_round_id"));

            currentInning = json.optInt("current_inning");
            matchInning = json.optInt("match_inning");
            // Written to the host only when it really is a ScoreBoardActivity, although the other
            // casts in this method assume it is.
            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                ((ScoreBoardActivity) getActivity()).matchInning = matchInning;
            }
            String matchEvent = json.optString("match_event");
            String runRate = "";
            if (!Utils.isEmptyString(tournamentName)) {
                String tournament = tournamentName + (Utils.isEmptyString(tournamentRoundName) ? "" : " (" + tournamentRoundName + ")");
                txt_tournament.setText(tournament);
            } else
                txt_tournament.setText("Individual match");

            ((ScoreBoardActivity) getActivity()).matchDate = Utils.changeDateformate(json.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
            ((ScoreBoardActivity) getActivity()).tournamentName = txt_tournament.getText().toString();
            ((ScoreBoardActivity) getActivity()).tournamentRoundName = tournamentRoundName;
            ((ScoreBoardActivity) getActivity()).onlyTournamentName = tournamentName;
            ((ScoreBoardActivity) getActivity()).bitlyLink = json.optString("tiny_share_url");
            // Required run rate of the chasing side
            String target = "";
            JSONObject matchSummaryObj = json.optJSONObject("match_summary");
            // When the summary is blank, the target stays "" and the summary view is hidden, which
            // later leaves the required-rate text off.
            if (matchSummaryObj != null && !Utils.isEmptyString(matchSummaryObj.optString("summary").trim())) {
                String summaryText = matchSummaryObj.optString("summary").trim();
                // The "rrr" value of the summary is what the code keeps as the target for the
                // required-rate display.
                target = matchSummaryObj.optString("rrr");
                summaryText = summaryText + (Utils.isEmptyString(matchEvent) ? "" : " (" + matchEvent + ")");
                txtWinBy.setText(summaryText);
                ((ScoreBoardActivity) getActivity()).setMatchSummary(summaryText);

                // An empty target or "-" hides both the target value and its title.
                if (!Utils.isEmptyString(matchSummaryObj.optString("target")) && !matchSummaryObj.optString("target").equalsIgnoreCase("-")) {
                    tvTarget.setText(matchSummaryObj.optString("target"));
                } else {
                    tvTarget.setVisibility(View.GONE);
                    tvTargetTitle.setVisibility(View.GONE);
                }
            } else
                txtWinBy.setVisibility(View.GONE);

            // This overs text is set again further down for limited-overs matches; for test
            // matches the inning label also appears here.
            if (matchInning == 1) {
                txtMatchOver.setText("Match of " + json.optInt("overs") + " overs");
                ((ScoreBoardActivity) getActivity()).overs = (json.optInt("overs") + " overs");
            } else {
                txtMatchOver.setText("Test Match");
                ((ScoreBoardActivity) getActivity()).overs = ("Test Match");
                tvTeamInning.setVisibility(View.VISIBLE);
                // A super over shows the super-over text; otherwise Utils.getInningText turns
                // currentInning into the inning label.
                tvTeamInning.setText("(" + (isSuperOver == 1 ? getString(R.string.super_over) : Utils.getInningText(currentInning)) + ")");
            }
            txtBallType.setText("(" + ballType + " ball)");

            String status = json.optString("status");
            String matchEventType = json.optString("match_event_type");
            matchResult = json.optString("match_result");
            JSONObject teamAObj = json.optJSONObject("team_a");
            JSONObject teamBObj = json.optJSONObject("team_b");
            // getString throws JSONException when a team has no name, and the catch at the end
            // then skips everything below.
            String teamATitle = teamAObj.getString("name");
            String teamBTitle = teamBObj.getString("name");
            ((ScoreBoardActivity) getActivity()).team1 = teamATitle;
            ((ScoreBoardActivity) getActivity()).team2 = teamBTitle;

            // The status is checked in this order: a STUMPS or HOLD event shows a grey card with
            // the event name, a live status shows the red LIVE card with 56dp bottom padding, and
            // anything else is treated as a result.
            if (!Utils.isEmptyString(matchEventType) && (matchEventType.equalsIgnoreCase("STUMPS") || matchEventType.equalsIgnoreCase("HOLD"))) {
                tvMatchType.setText(matchEventType);
                // The card colour is a fixed colour literal instead of a colour resource.
                cvMatchStatus.setCardBackgroundColor(Color.parseColor("#72797f"));
                ((ScoreBoardActivity) getActivity()).setTitle(teamATitle + " vs " + teamBTitle);
            } else if (status.equalsIgnoreCase("live")) {
                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red_text));
                tvMatchType.setText("LIVE");
                ((ScoreBoardActivity) getActivity()).setTitle(teamATitle + " vs " + teamBTitle);
                nestedScrollView.setPadding(0, 0, 0, Utils.convertDp2Pixels(getActivity(), 56));
            } else {
                // The result branch switches the screen to the finished layout: it refreshes the
                // host for the end of the match and loads the summary, which sets showHeroes on
                // success.
                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
                tvMatchType.setText("RESULT");
                ((ScoreBoardActivity) getActivity()).updatePagerAdapter(teamATitle + " vs " + teamBTitle);
                nestedScrollView.setPadding(0, 0, 0, 0);
                ((ScoreBoardActivity) getActivity()).refreshForEndMatch();
                getSummaryApi(false);
            }

            // An innings break is logged to analytics with the match, the user (-1 when logged
            // out) and the tournament; a failure there is printed and does not stop the binding.
            if (!Utils.isEmptyString(matchEventType) && matchEventType.equalsIgnoreCase("INNING-BREAK")) {
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("innings_break", "matchid", String.valueOf(matchId), "userId",
                            NorviRex.getInstance().isLoggedOut() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()),
                            "tournamentId", String.valueOf(tournamentId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            shareText = json.optString("share_message");
            int teamAId = teamAObj.getInt("id");
            int teamBId = teamBObj.getInt("id");

            ArrayList<MatchInning> inningATmp = new ArrayList<>();
            ArrayList<MatchInning> inningBTmp = new ArrayList<>();

            JSONArray inningATmpJsonArray = teamAObj.optJSONArray("innings");
            JSONArray inningBTmpJsonArray = teamBObj.optJSONArray("innings");

            // The innings arrays are turned into MatchInning objects in server order; the loops
            // below only need each one's inning number and summaries.
            if (inningATmpJsonArray != null && inningATmpJsonArray.length() > 0) {
                for (int i = 0; i < inningATmpJsonArray.length(); i++) {
                    JSONObject object = inningATmpJsonArray.getJSONObject(i);
                    inningATmp.add(new MatchInning(object, teamAObj.optString("name")));
                }
            }

            if (inningBTmpJsonArray != null && inningBTmpJsonArray.length() > 0) {
                for (int i = 0; i < inningBTmpJsonArray.length(); i++) {
                    JSONObject object = inningBTmpJsonArray.getJSONObject(i);
                    inningBTmp.add(new MatchInning(object, teamBObj.optString("name")));
                }
            }

            // Rows are cleared first, so a payload without batsmen or bowlers leaves the lists
            // empty rather than stale.
            battingDetails.clear();
            bowlingDetails.clear();

            if (battingAdapter != null)
                battingAdapter.notifyDataSetChanged();

            if (bowlingAdapter != null)
                bowlingAdapter.notifyDataSetChanged();

            // The team whose inning is the current one is shown as the batting side
            for (int i = 0; i < inningATmp.size(); i++) {
                // If team A holds the current inning, A goes into the first header as the batting
                // side and B into the second as the bowling side, using B's last innings for its
                // over text (null when B has none). The loop stops at the first match.
                if (inningATmp.get(i).getInning() == currentInning) {
                    bindBattingTeam(false, teamAObj, inningATmp.get(i));
                    bindBowlingTeam(false, teamBObj, inningBTmp.size() > 0 ? inningBTmp.get(inningBTmp.size() - 1).getOverSummary() : null);
                    if (!TextUtils.isEmpty(inningATmp.get(i).getRunRateSummary())) {
                        runRate = inningATmp.get(i).getRunRateSummary();
                        tvCurrentRunRate.setText(inningATmp.get(i).getRunRateSummary());
                        // The run-rate summary is rendered through Html.fromHtml, so any HTML tags
                        // in it are applied rather than shown.
                        txtRunRate.setText(Html.fromHtml(runRate));
                    }
                    break;
                }
            }

            // The same check for team B; if B holds the current inning it overwrites the headers
            // set for A. If neither team does, the headers keep their previous content.
            for (int i = 0; i < inningBTmp.size(); i++) {
                if (inningBTmp.get(i).getInning() == currentInning) {
                    bindBattingTeam(false, teamBObj, inningBTmp.get(i));
                    bindBowlingTeam(false, teamAObj, inningATmp.size() > 0 ? inningATmp.get(inningATmp.size() - 1).getOverSummary() : null);
                    if (!TextUtils.isEmpty(inningBTmp.get(i).getRunRateSummary())) {
                        runRate = inningBTmp.get(i).getRunRateSummary();
                        tvCurrentRunRate.setText(inningBTmp.get(i).getRunRateSummary());
                        txtRunRate.setText(Html.fromHtml(runRate));
                    }
                    break;
                }
            }

            if (matchInning == 1) {
                txtMatchOver.setText("Match of " + json.optInt("overs") + " overs");
                ((ScoreBoardActivity) getActivity()).overs = (json.optInt("overs") + " overs");
                ivRRDivider.setVisibility(View.VISIBLE);
                // In inning 1 the row shows the projected score, except during an innings break
                // when it is hidden. In inning 2 it shows the required-rate label with the target.
                // Any other inning leaves the row as it was.
                if (currentInning == 1) {
                    if (json.optString("match_event_type").equalsIgnoreCase("INNING-BREAK")) {
                        lnrRROrProjectedScore.setVisibility(View.GONE);
                    } else {
                        lnrRROrProjectedScore.setVisibility(View.VISIBLE);
                        tvRROrProjectedScoreText.setText(getString(R.string.projected_score));
                        tvRROrProjectedScore.setText(json.optString("projected_score"));
                        // runRate is "" when the batting inning had no run-rate summary, giving
                        // "(at  RPO)".
                        tvRPO.setText("(at " + runRate + " RPO)");
                    }
                } else if (currentInning == 2) {
                    lnrRROrProjectedScore.setVisibility(View.VISIBLE);
                    tvRROrProjectedScoreText.setText(getString(R.string.req));
                    tvRROrProjectedScore.setText(target);
                }

            } else {
                lnrRROrProjectedScore.setVisibility(View.GONE);
                txtMatchOver.setText("Test Match");
                ((ScoreBoardActivity) getActivity()).overs = ("Test Match");
            }

            // A required rate of zero ("0.00") is not appended, so a zero required rate is never
            // shown.
            if (currentInning > 1 && !Utils.isEmptyString(target) && !target.matches("(.*\\D)?0+\\.00"))
                txtRunRate.append("\nRequired Run Rate " + target);

            // For example runs 42, wickets 2 and runrate 8.40 show "42/2 (8.40)"; without the
            // object the previous text stays.
            JSONObject last5OverObj = json.optJSONObject("last5_over");
            if (last5OverObj != null) {
                tvLast5OverRR.setText(last5OverObj.optString("runs") + "/" + last5OverObj.optString("wickets") + " (" + last5OverObj.optString("runrate") + ")");
            }


            // Becomes true when fewer than two current batters are present, and is passed through
            // showCommentary to the host.
            boolean liveControl = false;
            if (json.optJSONObject("batsmen") != null) {
                battingDetails = new ArrayList<>();
                JSONObject batsmanObj = json.optJSONObject("batsmen");

                int batting = 0;
                // An entry counts only when its JSON text is longer than 2 characters, which skips
                // an empty object "{}" (exactly 2 characters) while accepting any object with a
                // field.
                if (batsmanObj.optJSONObject("sb") != null && batsmanObj.optJSONObject("sb").toString().trim().length() > 2) {
                    battingDetails.add(new InningBattingDetail(batsmanObj.optJSONObject("sb")));
                    batting++;
                }

                if (batsmanObj.optJSONObject("nsb") != null && batsmanObj.optJSONObject("nsb").toString().trim().length() > 2) {
                    battingDetails.add(new InningBattingDetail(batsmanObj.optJSONObject("nsb")));
                    batting++;
                }

                if (batting < 2) liveControl = true;
                // setupBattingList runs only when the "batsmen" object is present; otherwise the
                // previous adapter stays, showing the cleared list.
                setupBattingList(showHeroes ? recyclerViewBatsman : recyclerViewBatsmanLive);
            }

            if (json.optJSONObject("bowlers") != null) {
                JSONObject bowlerObj = json.optJSONObject("bowlers");
                bowlingDetails = new ArrayList<>();
                // Bowler entries are added whenever present, without the length check used for
                // batters.
                if (bowlerObj.optJSONObject("sb") != null)
                    bowlingDetails.add(new InningBowlingDetail(bowlerObj.optJSONObject("sb")));
                if (bowlerObj.optJSONObject("nsb") != null)
                    bowlingDetails.add(new InningBowlingDetail(bowlerObj.optJSONObject("nsb")));
                setupBowlingList(showHeroes ? recyclerViewBowler : recyclerViewBowlerLive);
            }
            // The refresh flag doubles as the live-commentary flag, so only pushed updates hold
            // back the newest ball for insertion at the top.
            showCommentary(json.optJSONArray("commentary_with_extended_summary"), refresh, liveControl);

            txtRecentOver.setText(json.optString("recent_over"));
            // An empty or "-" last wicket hides both the value and its title; the same goes for
            // the partnership below.
            if (!Utils.isEmptyString(json.optString("last_wicket")) && !json.optString("last_wicket").equalsIgnoreCase("-"))
                txtLastWkt.setText(json.optString("last_wicket"));
            else {
                txtLastWkt.setVisibility(View.GONE);
                txtLastWktTitle.setVisibility(View.GONE);
            }

            if (!Utils.isEmptyString(json.optString("current_partnership"))) {
                txtPtnr.setText(json.optString("current_partnership"));
                tvCurrentPartnership.setText(json.optString("current_partnership"));
            } else {
                txtPtnr.setVisibility(View.GONE);
                txtPtnrTitle.setVisibility(View.GONE);
            }

            tournamentId = json.optInt("tournament_id");
            groundId = json.optInt("ground_id");
            int tournamentType = json.optInt("tournament_type");
            int roundId = json.optInt(("tournament_round_id"));
            String tournamentCategory = json.optString("tournament_category");
            // The banner or tournament menu and the streaming menu are set up only on a full load,
            // not on every pushed ball.
            if (!refresh) {
                if (!TextUtils.isEmpty(tournamentCategory) && (tournamentId > 0) && tournamentCategory.equalsIgnoreCase("PREMIUM"))
                    ((ScoreBoardActivity) getActivity()).setTournamentOptionMenu(tournamentId);
                else
                    ((ScoreBoardActivity) getActivity()).getDefaultBannerAds(tournamentId, json.optInt("city_id"));

                ((ScoreBoardActivity) getActivity()).setStreamingOptionMenu(json.optInt("is_enable_tournament_streaming"), json.optInt("is_streaming_paid_by_user"), json.optInt("streaming_paid_transaction_id"), json.optInt("live_streaming_purchased_plan_inning"));
            }

            // During an innings break the next inning's tab is shown, so current inning 1 with
            // event "innings break" selects tab 2. This compares "match_event", not the
            // "match_event_type" used above.
            int showingTab = matchEvent.equalsIgnoreCase("innings break") ? (currentInning + 1) : currentInning;
            ((ScoreBoardActivity) getActivity()).setMatchInning(showingTab, overPlayed, matchEvent, streamDetails, matchInning);

            // The streaming UI and the match settings request also run only on a full load.
            if (!refresh) {
                ((ScoreBoardActivity) getActivity()).setStreamingUI(streamDetails);
            }

            if (!NorviRex.getInstance().isLoggedOut() && !refresh)
                ((ScoreBoardActivity) getActivity()).getMatchSetting(tournamentId > 0 ? tournamentId : -1);

            ((ScoreBoardActivity) getActivity()).setTeams(teamAId, teamBId, tournamentId, roundId, json);

            JSONObject outBatsman = json.optJSONObject("out_batsman");
            JSONObject nextBatsman = json.optJSONObject("next_batsman");
            JSONObject nextBowler = json.optJSONObject("next_bowler");
            // When the payload names an out batter, a next batter or a next bowler, the statements
            // wait 7 seconds; otherwise they are shown at once. The delayed run checks isAdded
            // first.
            if (outBatsman != null || nextBatsman != null || nextBowler != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded())
                            setQuickInsights(json.optJSONArray("insight_statements"), true);
                    }
                }, 7000);
            } else {
                setQuickInsights(json.optJSONArray("insight_statements"), true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a set of statements in the rotating card, or falls back to upcoming-match statements
     * when the set is null or empty. Nothing happens for the 100-ball, pair and box match types or
     * when the fragment is detached.
     */
    public final void setQuickInsights(JSONArray insightsStatement, boolean canAnimate) {
        Logger.d("setQuickInsightsStatement is " + insightsStatement);
        if (getActivity() != null && isAdded() && !Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
            if (insightsStatement != null && insightsStatement.length() > 0) {
                ((ScoreBoardActivity) getActivity()).setQuickInsightsStatement(insightsStatement);
                insightStatements.clear();
                // setCurrentText clears the current view without playing the switch animation, so
                // the first new statement does not animate out an old one.
                textSwitchesStatement.setCurrentText("");
                // Live and summary data pass true; upcoming statements pass false, which stops
                // updateInsightCards from showing them again until a live or summary set arrives.
                insightsEnabled = canAnimate;
                for (int i = 0; i < insightsStatement.length(); i++) {
                    insightStatements.add(insightsStatement.optString(i));
                }

                //Set animated text
                if (insightStatements.size() > 0) {
                    insightIndex = 0;
                    // Each card is animated only when it is not already in the target state, so a
                    // repeated call does not replay the slide.
                    if (cardViewInsights.getVisibility() != View.GONE)
                        animateViewWithFade(cardViewInsights, R.anim.view_slide_out, false);

                    if (cardQuickInsights.getVisibility() != View.VISIBLE)
                        animateViewWithFade(cardQuickInsights, R.anim.view_slide_in, true);

                    // The count is taken here and used by insightRotator to wrap the index, so it
                    // must be updated whenever the list is refilled.
                    insightCount = insightStatements.size();
                    if (insightIndex < insightStatements.size())
                        showInsightText(insightStatements.get(insightIndex));
                }
            } else {
                // An empty set asks for upcoming-match statements, which are cached after the
                // first successful fetch.
                getUpcomingMatchQuickInsights();
            }
        }
    }

    /**
     * Shows the logo, name, score and overs of the team batting in the current inning
     */
    public final void bindBattingTeam(boolean skip, JSONObject teamObj, MatchInning inning) {
        // The skip flag is false in every call shown. This fills the first header, the "team A"
        // views, with whichever team is batting, so on a live screen team_a from the server does
        // not always appear first.
        if (!skip) {
            if (Utils.isEmptyString(teamObj.optString("logo"))) {
                imgTeamA.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                // The logo URL is also stored in the intent under "team_A_logo".
                getActivity().getIntent().putExtra("team_A_logo", teamObj.optString("logo"));
                Utils.setImageFromUrl(getActivity(), teamObj.optString("logo"), imgTeamA, true, true, -1, false, null,
                        "s", "team_logo/");
            }
            teamAName = teamObj.optString("name");
            tvTeamAName.setText(teamAName);
            String scoreSummary = inning.getScoreSummary();
            if (!Utils.isEmptyString(scoreSummary)) {
                // A score containing "&" (more than one innings) goes through
                // Utils.makeSpannableText; a single score is set as plain text, and an empty one
                // leaves the previous text.
                if (scoreSummary.contains("&")) {
                    tvTeamAScore.setText(Utils.makeSpannableText(scoreSummary));
                } else {
                    tvTeamAScore.setText(scoreSummary);
                }
            }
            // "Yet To Bat" clears the over text; otherwise the over or ball summary is shown, with
            // the all-out text first when the innings was all out.
            if (scoreSummary.equalsIgnoreCase("Yet To Bat")) {
                tvTeamAOver.setText("");
            } else if (!Utils.isEmptyString(inning.getOverSummary())) {
                tvTeamAOver.setText((inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? inning.getBallSummary() : inning.getOverSummary()));
            } else {
                tvTeamAOver.setText("");
            }
            // The header click is set up only here, so team header taps work once a batting side
            // has been bound.
            lnrTeamAView.setOnClickListener(this);
            // Stored for the host's setMatchInning call, made later in applyScoreDetails.
            overPlayed = inning.getOverPlayed();
        }
    }

    /**
     * Shows the logo, name, summary and overs of the team bowling in the current inning
     */
    public final void bindBowlingTeam(boolean skip, JSONObject teamObj, String overSummary) {
        // The skip flag is false in every call shown. This fills the second header, the "team B"
        // views, with the bowling team, using the team's own "summary" text and the over summary
        // passed in.
        if (!skip) {
            if (Utils.isEmptyString(teamObj.optString("logo"))) {
                imgTeamB.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                // The logo URL is also stored in the intent under "team_B_logo".
                getActivity().getIntent().putExtra("team_B_logo", teamObj.optString("logo"));
                Utils.setImageFromUrl(getActivity(), teamObj.optString("logo"), imgTeamB, true, true, -1, false, null,
                        "s", "team_logo/");
            }
            teamBName = teamObj.optString("name");
            txtTeamB.setText(teamBName);
            String summary = teamObj.optString("summary").trim();
            if (!Utils.isEmptyString(summary)) {
                txtTeamBScore.setText(summary);
            }
            // "Yet To Bat" or a null over summary clears the second line; otherwise it shows the
            // over summary passed in.
            if (summary.equalsIgnoreCase("Yet To Bat")) {
                txtTeamBRunRate.setText("");
            } else if (!Utils.isEmptyString(overSummary)) {
                txtTeamBRunRate.setText(overSummary);
            } else {
                txtTeamBRunRate.setText("");
            }
            lnrTeamBView.setOnClickListener(this);
        }
    }

    /**
     * Advances to the next statement and wraps to the start. With three statements the index goes
     * 1, 2, 0, 1, and so on. Each showInsightText call schedules the next run, which keeps the
     * chain going every 7 seconds.
     */
    public Runnable insightRotator = new Runnable() {
        @Override
        public void run() {
            ++insightIndex;
            if (insightIndex == insightCount) {
                insightIndex = 0;
            }
            // The size check guards against a list that shrank below the stored count.
            if (insightIndex < insightStatements.size())
                showInsightText(insightStatements.get(insightIndex));
        }
    };

    /**
     * Schedules the next rotation and then shows the text after a 1.2 second pause, playing the
     * insight animation at the same moment.
     */
    public final void showInsightText(String text) {
        if (handler == null)
            handler = new Handler();

        // Only logged-in users with more than one statement rotate; everyone else keeps the first
        // statement.
        if (!NorviRex.getInstance().isLoggedOut()) {
            if (insightCount > 1) {
                // Removing every pending callback first keeps only one rotation timer pending,
                // even when a new set of statements arrives mid-cycle.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(insightRotator, 7000);
            }
        }

        // The delayed display uses a separate new Handler, so onDestroy does not cancel it; the
        // isAdded check skips it once the fragment is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    try {
                        lottieInsights.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // From Android N the compact HTML mode flag is passed; older versions use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        textSwitchesStatement.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                    else
                        textSwitchesStatement.setText(Html.fromHtml(text));
                }
            }
        }, 1200);
    }

    /**
     * Fetches upcoming-match statements at most once per fragment. A response without "statements"
     * leaves the cache null, so the next call asks again; errors are only logged.
     */
    public void getUpcomingMatchQuickInsights() {
        if (upcomingStatements == null) {
            ApiCallManager.enqueue("getUpcomingMatchQuickInsights", NorviRex.apiService.getUpcomingMatchQuickInsights(Utils.udid(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), matchId), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (!isAdded()) return;
                    if (errorResponse != null) {
                        Logger.d("getUpcomingMatchQuickInsights err " + errorResponse);
                    } else {
                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            Logger.d("getUpcomingMatchQuickInsights " + jsonObject.toString());
                            if (jsonObject.has("statements")) {
                                upcomingStatements = jsonObject.optJSONArray("statements");
                                updateInsightCards();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            updateInsightCards();
        }
    }

    /**
     * Shows upcoming statements when present and allowed. With none, it swaps the quick card back
     * out and the view-insights card in. Worked trace: the first empty live set reaches here with
     * insightsEnabled true, shows the upcoming set and sets it false; later empty sets then leave
     * that set rotating untouched.
     */
    public final void updateInsightCards() {
        if (upcomingStatements != null && upcomingStatements.length() > 0) {
            if (insightsEnabled)
                setQuickInsights(upcomingStatements, false);
        } else {
            if (cardQuickInsights.getVisibility() != View.GONE) {
                animateViewWithFade(cardQuickInsights, R.anim.view_slide_out, false);
            }
            if (cardViewInsights.getVisibility() != View.VISIBLE)
                animateViewWithFade(cardViewInsights, R.anim.view_slide_in, true);
        }
    }

    /**
     * Loads the slide animation and applies the visibility when the animation starts, not when it
     * ends.
     */
    public void animateViewWithFade(final View targetView, int animResId, final boolean visible) {
        if (getActivity() != null && isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), animResId);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    targetView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            targetView.startAnimation(animation);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity reference is refreshed here, on attach and on view creation, and is
        // used for the udid in API calls.
        activity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context as the activity and casts it to the refresher interface; a host that
        // does not implement it only logs, leaving the refresher null.
        activity = (Activity) context;
        try {
            scoreBoardRefresher = (RefreshScroreBoard) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two header layouts get this listener in the shown code (from bindBattingTeam
        // and bindBowlingTeam), along with the buttons set up in initViews and the play icon set
        // in onCreateView.
        switch (view.getId()) {
            case R.id.lnr_teamA_hdr:
            case R.id.img_teamA:
            case R.id.txt_teamA:
                // The header refresh is asked for by the team name bound last. On a live screen
                // the first header holds the batting team, so this name can belong to either side.
                scoreBoardRefresher.refreshScore(null, teamAName, true, 0, true, false, false);
                break;
            case R.id.lnr_teamB_hdr:
            case R.id.img_teamB:
            case R.id.txt_teamB:
                scoreBoardRefresher.refreshScore(null, teamBName, true, 0, true, false, false);
                break;
            case R.id.btnInfo:
                ((ScoreBoardActivity) getActivity()).setCurrentPossition(0);
                break;
            case R.id.btnFullCommentary:
                // The commentary button goes to tab 2 in finished mode and tab 3 in live mode,
                // matching the label set on it.
                if (showHeroes)
                    ((ScoreBoardActivity) getActivity()).setCurrentPossition(2);
                else
                    ((ScoreBoardActivity) getActivity()).setCurrentPossition(3);
                break;
            case R.id.cardQuickInsights:
            case R.id.btnViewInsights:
                // The status card text decides the insights type: "RESULT" gives the summary type,
                // LIVE, STUMPS or HOLD give the live type.
                if (tvMatchType.getText().toString().equalsIgnoreCase("RESULT"))
                    gotoMatchInside("SUMMARY_MATCH_INSIGHTS");
                else
                    gotoMatchInside("LIVE_MATCH_INSIGHTS");
                break;
            case R.id.ivStartStream:
                ((ScoreBoardActivity) getActivity()).startStreaming();
                break;
            case R.id.ivPlay:
                // Several streams open the list screen with all of them; a single stream opens the
                // player directly with its URL, status and start time. With no streams nothing
                // happens.
                if (streamDetails.size() > 0) {
                    if (streamDetails.size() > 1) {
                        Intent intent = new Intent(getActivity(), MatchYoutubeVideosActivity.class);
                        intent.putExtra("extra_video_ids", streamDetails);
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLivematch);
                        intent.putExtra("tournament_id", tournamentId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                    } else {
                        Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                        intent.putExtra("extra_video_id", streamDetails.get(0).getStreamingUrl());
                        intent.putExtra("extra_facebook_video_url", streamDetails.get(0).getFacebookUrl());
                        intent.putExtra("extra_video_status", streamDetails.get(0).getStatus());
                        intent.putExtra("video_seek_seconds", streamDetails.get(0).getStreamStartTime());
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLivematch);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_ground_id", groundId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                    }
                }
                break;
            case R.id.tvViewAll:
                //Highlights tab
                ((ScoreBoardActivity) getActivity()).setHighlightTab(null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates and binds the views, wires the commentary list and pull-to-refresh, then calls
        // initViews last, because it reads the bound views and starts the first API call.
        View view = inflater.inflate(R.layout.summary_screen, container, false);

        ButterKnife.bind(this, view);
        view.findViewById(R.id.ivPlay).setOnClickListener(this);

        activity = getActivity();
        integerList = new ArrayList<>();

        commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentaryRecyclerView.setNestedScrollingEnabled(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // Attached once for the fragment's life. showCommentary swaps adapters, so each handler
        // reads rows from the adapter argument it is given, not from a field.
        commentaryRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.ivPlay) {
                    if (adapter != null) {
                        CommentaryModel commentaryModel = (CommentaryModel) adapter.getData().get(position);
                        String url = commentaryModel.getVideoUrl();
                        String text = commentaryModel.getCommentry();

                        // The playlist is built only when the tapped entry has a video URL.
                        if (!Utils.isEmptyString(url)) {
                            ArrayList<CommentaryModel> urls = new ArrayList<>();
                            ArrayList<CommentaryModel> modles = (ArrayList<CommentaryModel>) adapter.getData();

                            for (int i = 0; i < modles.size(); i++) {
                                CommentaryModel model = modles.get(i);
                                // Only type 11 entries that carry a video URL go into the
                                // playlist. An entry with several URLs is added once per URL, each
                                // as its own copy, so the adapter's entry keeps its URL.
                                if ((model.getItemType() == 11) && !Utils.isEmptyString((model.getVideoUrl()))) {
                                    if (model.getVideoUrls().size() > 1) {
                                        for (int j = 0; j < model.getVideoUrls().size(); j++) {
                                            CommentaryModel urlModel = new Gson().fromJson(new Gson().toJson(model), CommentaryModel.class);
                                            urlModel.setVideoUrl(model.getVideoUrls().get(j));
                                            urls.add(urlModel);
                                        }
                                    } else {
                                        urls.add(model);
                                    }
                                }
                            }
                            if (urls.size() > 0) {
                                // The playlist is reversed, then the start index is the first
                                // entry with the tapped ball's id, or 0 if none matches. If the
                                // tapped entry had URLs u1 and u2, its copies end up as u2 then
                                // u1, so playback starts at u2.
                                Collections.reverse(urls);
                                int index = 0;
                                for (int i = 0; i < urls.size(); i++) {
                                    if (urls.get(i).getBallId() == commentaryModel.getBallId()) {
                                        index = i;
                                        break;
                                    }
                                }
                                // Login is checked only after the playlist is built, and a
                                // logged-out user gets a toast instead.
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                } else {
                                    Intent intent = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                                    MatchHighlightVideoPlayerActivity.Companion.setBallList(urls);
                                    intent.putExtra("extra_is_share", true);
                                    intent.putExtra("position", index);
                                    intent.putExtra("activity_title", ((ScoreBoardActivity) getActivity()).getMatchTitle());
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                }
                            }
                        }
                    }
                } else if (view.getId() == R.id.btnViewInsights) {
                    if (adapter != null) {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        } else {
                            // A player id of 0 or less does nothing. Otherwise a pro user on a
                            // valid device opens player insights, a pro user on another device
                            // gets the devices dialog, and a non-pro user gets the pro screen.
                            int playerId = ((CommentaryModel) adapter.getData().get(position)).getPlayerStatsData().getPlayerInfo().getPlayerId();
                            if (playerId > 0) {
                                User currentUser = NorviRex.getInstance().getCurrentUser();
                                if (currentUser.getIsPro() == 1) {
                                    if (currentUser.getIsValidDevice() == 1) {
                                        Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                                        intent.putExtra("playerId", playerId);
                                        intent.putExtra("pro_from_tag", "Match Commentary");
                                        startActivity(intent);
                                    } else {
                                        FragmentManager fm = getChildFragmentManager();
                                        DevicesFragment alertDialog = DevicesFragment.Companion.newInstance();
                                        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                        alertDialog.setCancelable(true);
                                        alertDialog.show(fm, "fragment_alert");
                                    }

                                } else {
                                    Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                                    intent.putExtra("pro_from_tag", "Match Commentary");
                                    intent.putExtra("isProFromType", "player");
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentaryModel commentaryModel = (CommentaryModel) adapter.getData().get(position);
                // A tap on an item of type 23 opens match insights for pro users, live or past by
                // showHeroes, and the pro screen for others. Taps on other item types do nothing.
                if (commentaryModel.getItemType() == 23) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                            Intent intent;
                            if (!showHeroes) {
                                intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
                                intent.putExtra("pro_from_tag", "SummaryTab");
                                intent.putExtra("extra_quick_insights", insightStatements);
                            } else {
                                intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
                                intent.putExtra("pro_from_tag", "SummaryTab");
                            }
                            intent.putExtra("match_id", matchId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                            intent.putExtra("pro_from_tag", "Match Commentary");
                            intent.putExtra("isProFromType", "player");
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                        }
                    }
                }

            }
        });

        initViews();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the rotation timer is cancelled here; API calls are cancelled in onStop.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tvMore)
    public void onMoreClicked() {
        // In finished mode miniScoreJson holds whatever the live path set last, or null if no live
        // payload was bound.
        ScoreCardMoreBottomSheetFragment fragment = ScoreCardMoreBottomSheetFragment.Companion.newInstance(miniScoreJson);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @OnClick(R.id.tvPinScore)
    public void onPinMatchScoreClicked() {
        ((ScoreBoardActivity) getActivity()).pinMatchScore(false);
    }

    @OnClick(R.id.tvHowPlayerOfTheMatch)
    public void onPlayerOfTheMatchClicked() {
        ((ScoreBoardActivity) getActivity()).setMVPTab();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only for live matches and at most once per 10 seconds. For
        // example, after a load at time T, a pull at T+4s just stops the spinner, while a pull at
        // T+12s reloads and moves the mark to T+12s.
        if (((ScoreBoardActivity) getActivity()).isLivematch) {
            if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 10 * 1000) {
                lastRefreshTime = System.currentTimeMillis();
                if (!showHeroes) {
                    fetchMiniScore(true);
                } else {
                    getSummaryApi(true);
                }

            } else
                mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onStop() {
        // Calls are cancelled by the same tag strings passed to ApiCallManager.enqueue, so a tag
        // renamed in one place must be renamed in the other.
        ApiCallManager.cancelCall("get_mini_score");
        ApiCallManager.cancelCall("get_match_type");
        ApiCallManager.cancelCall("create_official");
        ApiCallManager.cancelCall("get_summary");
        ApiCallManager.cancelCall("get-tournament-sponsor-detail");
        ApiCallManager.cancelCall("get-tournament-sponsor-viewer");
        ApiCallManager.cancelCall("get_mvp_player_data");
        ApiCallManager.cancelCall("check_user_buy_match_insight");
        super.onStop();
    }

    @Override
    public void onSuccessfulReview() {
        // Clearing the cache makes the next Rate Here tap fetch fresh rating data after a review.
        matchRatingModel = null;
        if (isAdded() && getActivity() != null) {
            ((ScoreBoardActivity) getActivity()).updateMatchOfficial();
        }
    }

    @Override
    public void onSuccessfulReply() {

    }

    /**
     * Reloads through the API that matches the current mode, with the scroll flag set.
     */
    public void refreshScore() {
        if (!showHeroes)
            fetchMiniScore(true);
        else
            getSummaryApi(true);
    }

    /**
     * Switches to finished mode before the summary request, so the commentary button and the
     * intent flag change even if that request fails.
     */
    public void setMatchPastResult() {
        showHeroes = true;
        tvPinScore.setVisibility(View.GONE);
        if (getActivity() != null && getActivity().getIntent() != null)
            getActivity().getIntent().putExtra("showHeroes", showHeroes);
        btnFullCommentary.setText(getString(R.string.scorecard_right));
        getSummaryApi(true);
        ((ScoreBoardActivity) getActivity()).refreshForEndMatch();
    }

    /**
     * Sets the analytics user property when the signed-in user is the player of the match; any
     * exception is swallowed so the summary binding goes on.
     */
    public void setMoMUserProperty(int playerId) {
        try {
            if (!NorviRex.getInstance().isLoggedOut()) {
                int userId = NorviRex.getInstance().getCurrentUser().getUserId();
                if (userId == playerId)
                    AnalyticsTracker.getInstance(getActivity()).setUserProperty("Latest_Awards", "MoM");
            }
        } catch (Exception e) {
        }
    }

    public void setUserCanRate(boolean canRate) {
        // INVISIBLE keeps the row's space in the layout, so the content below does not jump when
        // rating is not allowed.
        lnrRateHere.setVisibility(canRate ? View.VISIBLE : View.INVISIBLE);
    }

    public Bitmap shareBitmap() {
        try {
            Bitmap bmp;
            // The bitmap is 10 pixels taller than the share view, at 4 bytes per pixel; a
            // 1080x2000 view gives 1080 x 2010 x 4 = 8,683,200 bytes. A view not yet laid out has
            // width 0, createBitmap throws, and the method returns null.
            bmp = Bitmap.createBitmap(lnrShareView.getWidth(), lnrShareView.getHeight() + 10, Bitmap.Config.ARGB_8888);


            final Canvas canvas = new Canvas(bmp);
            lnrShareView.draw(canvas);

            // After drawing, the view counters and the insights block are set visible or hidden
            // again from displayView and the pro check.
            layViews.setVisibility(displayView == 1 ? View.VISIBLE : View.GONE);

            if (CommonUtilsKt.checkAllowProFeature(getActivity()))
                lnrInsights.setVisibility(View.VISIBLE);
            else
                lnrInsights.setVisibility(View.GONE);


            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateBottomPadding() {
        // Adds 58dp of bottom padding, checking first that the fragment is attached and the scroll
        // view bound.
        if (isAdded() && nestedScrollView != null)
            nestedScrollView.setPadding(0, 0, 0, Utils.convertDp2Pixels(getActivity(), 58));
    }

    /**
     * Handles a pushed live payload, unwrapping an outer "data" object if present. A live status
     * binds it as an update. Any other status detaches the host's live client and switches to the
     * summary. A missing "status" throws JSONException, which is caught and printed.
     */
    public void bindNewData(JSONObject miniScoreAndStream) {

        try {
            if (miniScoreAndStream != null) {
                if (miniScoreAndStream.has("data"))
                    miniScoreAndStream = miniScoreAndStream.optJSONObject("data");

                if (miniScoreAndStream != null) {
                    if (miniScoreAndStream.getString("status").equalsIgnoreCase("live")) {
                        applyScoreDetails(miniScoreAndStream, true);
                    } else {
                        // The listeners are cleared before the client reference is dropped, so no
                        // further pushed payload reaches this fragment once the match has ended.
                        if (isAdded()) {
                            ((ScoreBoardActivity) requireActivity()).liveMatchListener = null;
                            if (((ScoreBoardActivity) requireActivity()).liveMatchClient != null)
                                ((ScoreBoardActivity) requireActivity()).liveMatchClient.listener = null;
                            ((ScoreBoardActivity) requireActivity()).liveMatchClient = null;
                            ((ScoreBoardActivity) requireActivity()).liveMatchHandler = null;
                            showHeroes = true;
                            if (getActivity() != null && getActivity().getIntent() != null)
                                getActivity().getIntent().putExtra("showHeroes", showHeroes);
                            btnFullCommentary.setText(getString(R.string.scorecard_right));
                            commentaryRecyclerView.setVisibility(View.GONE);
                            getSummaryApi(true);
                            ((ScoreBoardActivity) getActivity()).refreshForEndMatch();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Use to decide view is display or not and total live viewer count
     *
     * @param count
     */
    public void bindLiveViews(String count) {
        // Uses the displayView flag from the last response; when it is not 1 the whole counter
        // block is hidden and the count is ignored.
        if (displayView == 1) {
            layViews.setVisibility(View.VISIBLE);
            layLiveViews.setVisibility(View.VISIBLE);
            tvLiveViews.setText(count);

        } else
            layViews.setVisibility(View.GONE);
    }

    /**
     * Use to decide view is display or not and total views count
     *
     * @param count
     */
    public void bindTotalViews(String count) {
        // Same rule as bindLiveViews, for the total view count.
        if (displayView == 1) {
            layViews.setVisibility(View.VISIBLE);
            tvTotalViews.setText(count);

        } else
            layViews.setVisibility(View.GONE);
    }

    /**
     * The gates are checked in order: a logged-out user, then an abandoned or walkover result read
     * from the summary text, each shows a warning bar. A pro user on a valid device goes on to the
     * server purchase check, a pro user on another device gets the devices dialog, and a non-pro
     * user gets the pro screen with the match id.
     */
    public void gotoMatchInside(String fromType) {
        if (NorviRex.getInstance().isLoggedOut()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else
        if (!Utils.isEmptyString(txtWinBy.getText().toString()) && txtWinBy.getText().toString().contains(getString(R.string.abandoned_match))) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.no_match_insight_available));
        } else if (!Utils.isEmptyString(txtWinBy.getText().toString()) && txtWinBy.getText().toString().contains(getString(R.string.walkover))) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.no_match_insight_available));
        } else {

            User currentUser = NorviRex.getInstance().getCurrentUser();
            if (currentUser.getIsPro() == 1) {
                if (currentUser.getIsValidDevice() == 1) {
                    openMatchInsights(fromType);
                } else {
                    FragmentManager fm = getChildFragmentManager();
                    DevicesFragment alertDialog = DevicesFragment.Companion.newInstance();
                    alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    alertDialog.setCancelable(true);
                    alertDialog.show(fm, "fragment_alert");
                }

            } else {
                Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                intent.putExtra("pro_from_tag", "MATCH_INSIGHTS_PRO");
                intent.putExtra("isProFromType", "match");
                intent.putExtra("isProFromTypeId", matchId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        }
    }
}

/*
 * Shows the summary tab of one cricket match's score screen in one of two modes, chosen by
 * showHeroes. The live mode is fed by the mini-score request and by pushed live updates. The
 * finished-match mode is fed by the summary request. Both paths turn the response JSON into team
 * headers, innings scores, batting and bowling adapters and commentary, and copy many values into
 * the host ScoreBoardActivity, which getActivity() is cast to throughout. onCreateView wires
 * listeners, then initViews reads the match id from the activity intent and starts the first
 * request; live data that reports type 3 switches the tab to the summary request. Quick insight
 * statements rotate on a Handler every 7 seconds, and most request callbacks return early once
 * isAdded() is false, because binding is cleared in onDestroyView.
 */
package app.fragment;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdListener;
import ads.BannerAdLoader;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.binding.AdBannerBinding;
import app.binding.SummaryScreenBinding;

import com.lanbeto.ads.display.BannerPlacementBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchHighlightVideoPlayerActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.ReviewListener;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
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
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.MatchHighlightAdapterKt;
import com.norvirex.norvirex.scorecard.MatchYoutubeVideosActivity;
import com.norvirex.norvirex.scorecard.PlayerMatchDetailActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.SummaryBattingAdapter;
import com.norvirex.norvirex.scorecard.SummaryBowlingAdapter;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * Acts as its own click listener for the header, commentary, insights and play views, as the
 * swipe-to-refresh listener of rootRefreshLayout, and as the ReviewListener whose success clears
 * the cached rating.
 */
public class SummaryFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ReviewListener {
    /**
     * Value of match_inning from the latest response. A value of 1 selects the overs layout
     * ("Match of N overs", run rate and projected score); any other value selects the multi-inning
     * "Test Match" layout.
     */
    public int matchInning;
    /**
     * Time in milliseconds of the last accepted swipe refresh. onRefresh ignores pulls that come
     * within 10,000 ms of it.
     */
    public long lastRefreshTime;
    /**
     * Inning number now in play, read from current_inning. It decides which team's inning fills
     * the batting header and whether a required run rate is appended.
     */
    public int currentInning;
    public Gson gson;
    /**
     * Equals 1 when the response flags a super over. Name or row taps for innings above 2 then
     * open the public player profile instead of the match detail screen.
     */
    public int isSuperOver;
    /**
     * Copied from is_undo on each live binding and handed to the activity's setLatestCommentary
     * along with the chosen commentary item.
     */
    public int isUndo;
    /**
     * Cached statements from the upcoming-match insights request. While null,
     * fetchUpcomingQuickInsights sends that request; once set, even to an empty array, the cached
     * value is reused.
     */
    public JSONArray quickInsights;
    public SummaryBattingAdapter battingAdapter;
    public SummaryBowlingAdapter bowlingAdapter;
    public MatchHighlightAdapterKt highlightAdapter;
    public String promotionId;
    public SummaryScreenBinding binding;
    public String tournamentName;
    public String tournamentRoundName;
    public JSONObject matchJson;
    public ArrayList<Integer> selectedIds;
    public String teamAName;
    public String teamBName;
    public int tournamentId;
    public int groundId;
    /**
     * Created lazily by showQuickInsight. In this code it posts only rotateStatements, and
     * onDestroy clears its whole queue.
     */
    public Handler handler;
    /**
     * Cached rating model. While it is non-null, the rate button opens the dialog directly;
     * onSuccessfulReview resets it to null so the next tap fetches fresh data.
     */
    public MatchEcoSystemRateModel ecoRating;
    public PromotionAdModel promotionAd;
    public int matchId;
    /**
     * When true, the finished-match layout, its recyclers (batsmanRecycler, bowlerRecycler) and
     * the summary request are used; when false, the live ones are. Each time this code changes it
     * after startup, the value is also written to the activity intent extra "showHeroes", so later
     * readers of that intent see the same mode.
     */
    public boolean showHeroes;
    /**
     * The host activity, cast in onAttach. Team header taps call its refreshScore with the team
     * name of the tapped side.
     */
    public RefreshScroreBoard refreshListener;
    public String shareMessage = "";
    public int tabIndex = 0;
    public String matchResult = "";
    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Number of statements in the current rotation. The rotation wraps statementIndex back to 0
     * when it reaches this count, and rotation is scheduled only when the count is above 1.
     */
    public int statementCount = 0;
    public int statementIndex = 0; //current statement index
    public CommentaryModel pinnedCommentary = null;
    /**
     * Set from the second argument of setQuickInsights. showQuickInsightsOrHide replays cached
     * statements only while this is true, and the replay itself passes false, so a cached array is
     * replayed at most once until a caller passes true again.
     */
    public boolean statementsVisible = true;
    public ArrayList<String> quickInsightStatements = new ArrayList<>();
    /**
     * Each run advances one statement and shows it. showQuickInsight then posts this runnable
     * again, so the rotation keeps itself going. With 3 statements, index 2 becomes 3, equals
     * statementCount, and wraps to 0.
     */
    public Runnable rotateStatements = new Runnable() {
        @Override
        public void run() {
            statementIndex++; // next statement
            //set the statementIndex to 0 to repeat the statements
            if (statementIndex == statementCount)
                statementIndex = 0;

            //show the statement
            if (statementIndex < quickInsightStatements.size())
                showQuickInsight(quickInsightStatements.get(statementIndex));
        }
    };
    /**
     * Stream entries parsed from streaming_details. They are cleared and refilled only when a
     * response carries a non-empty array, so a missing or empty array keeps the previous entries.
     */
    public ArrayList<StreamDetails> streams = new ArrayList<>();
    /**
     * Rows behind the current batting adapter. A binding pass first clears this list, then
     * replaces it with a new list object and builds a new adapter around it, instead of refilling
     * the old one.
     */
    public ArrayList<InningBattingDetail> battingDetails = new ArrayList<>();
    public ArrayList<InningBowlingDetail> bowlingDetails = new ArrayList<>();
    /**
     * Value of is_display_view from the response. Only a value of 1 shows the views counter in
     * setTotalViews, setLiveViews and getScreenshot.
     */
    public int displayView = 0;
    /**
     * Over count of the inning most recently bound by bindBattingTeam, later passed to the
     * activity's setQuickInfo. It stays "0" until a batting team has been bound.
     */
    public String overPlayed = "0";
    /**
     * Highlight video items for highlightRecycler, rebuilt by fetchSummary. The item touch
     * listener indexes into this list by adapter position, so it must stay in the same order as
     * the adapter's data.
     */
    public ArrayList<CommentaryModel> highlights = new ArrayList<>();
    /**
     * Kept as one shared instance so that fetchSummary can remove it before adding it again on
     * each load.
     */
    private final RecyclerView.OnItemTouchListener highlightItemListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            ((ScoreBoardActivity) getActivity()).openCommentaryVideo(highlights.get(position));
        }
    };
    /**
     * Attached to both the summary and the live batsman recyclers. Row positions are looked up in
     * battingAdapter, the adapter built most recently, not in the adapter argument.
     */
    public RecyclerView.OnItemTouchListener battingItemListener = new OnItemClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);

            InningBattingDetail batsmanDetail = battingAdapter.getData().get(position);
            // onBattingNameClick acts only on the name and video icon ids; taps on any other child
            // view do nothing.
            onBattingNameClick(view, batsmanDetail);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            InningBattingDetail batsmanDetail = battingAdapter.getData().get(position);
            openBatsmanDetail(batsmanDetail);
        }
    };
    /**
     * Bowling counterpart of battingItemListener, shared by both bowler recyclers and reading rows
     * from the most recent bowlingAdapter.
     */
    public RecyclerView.OnItemTouchListener bowlingItemListener = new OnItemClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            InningBowlingDetail bowlingDetail = bowlingAdapter.getData().get(position);
            // onBowlingNameClick acts only on the name and video icon ids; taps on any other child
            // view do nothing.
            onBowlingNameClick(view, bowlingDetail);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            InningBowlingDetail bowlingDetail = bowlingAdapter.getData().get(position);
            openBowlerDetail(bowlingDetail);
        }
    };
    /**
     * Two-digit, zero-padded seconds, so 7 is shown as "07".
     */
    public final String timerFormat = "%02d";
    /**
     * Countdown shown in middleAdTimerText. cancelAdTimer cancels it and nulls the field before a
     * new one starts, so an older countdown stops writing to the label.
     */
    public CountDownTimer adTimer = null;
    /**
     * Second countdown, started when the first one finishes and auto-collapse is on. When it
     * finishes, it taps the close icon.
     */
    public CountDownTimer autoCollapseTimer = null;
    /**
     * Collapses the middle promotion card and reports one impression. It then either runs the
     * countdown (when timerSecond is above 0) or shows the close icon right away. Nothing happens
     * when promotionAd is null or the fragment is detached.
     */
    public Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.debug("onAd----- runnable");
            if (promotionAd != null && isAdded()) {
                AppUtils.collapse(binding.middleAdCard);
                // Reported with isImpression 1 and isClick 0 under the current promotionId.
                reportBannerEvent(promotionId, promotionAd.getBannerType(), 1, 0);
                // handling for timer
                binding.middleAdTimerText.setVisibility(View.VISIBLE);
                if (promotionAd.getTimerSecond() != null && promotionAd.getTimerSecond() > 0) {
                    cancelAdTimer();
                    // The duration is timerSecond converted to milliseconds, with a tick about
                    // every 1000 ms. For example, a timerSecond of 5 gives 5000 ms.
                    adTimer = new CountDownTimer(promotionAd.getTimerSecond() * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows only the seconds within the current minute. With 75,000 ms
                            // left, 75 - 60 = 15, printed as "15"; with 9,000 ms left it shows
                            // "09".
                            binding.middleAdTimerText.setText(String.format(timerFormat, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }

                        @Override
                        public void onFinish() {

                            // Both timers are cleared first, so whatever follows starts with no
                            // countdown pending.
                            cancelAdTimer();
                            cancelAutoCollapseTimer();
                            binding.middleAdTimerText.setVisibility(View.GONE);
                            // if auto collapse is ON
                            if (promotionAd.isAutoCollapse() != null && promotionAd.isAutoCollapse() == 1) {

                                if (promotionAd.getAutoCollapseSecond() != null && promotionAd.getAutoCollapseSecond() > 0) {
                                    // Waits autoCollapseSecond seconds before closing. When that
                                    // value is null or 0, the else branch closes the card at once
                                    // instead.
                                    autoCollapseTimer = new CountDownTimer(promotionAd.getAutoCollapseSecond() * 1000, 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        @Override
                                        public void onFinish() {
                                            cancelAutoCollapseTimer();
                                            // click on the close icon automatically
                                            binding.closeMiddleAdImage.callOnClick();
                                        }
                                    };
                                    autoCollapseTimer.start();
                                } else {   // click on the close icon automatically
                                    binding.closeMiddleAdImage.callOnClick();
                                }
                            }

                            // The close icon is revealed after the countdown whether or not
                            // auto-collapse ran.
                            if (promotionAd.isDisplayCloseButton() != null && promotionAd.isDisplayCloseButton() == 1) {
                                binding.closeMiddleAdImage.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    adTimer.start();
                } else {
                    // hide timer, and show close icon if it's true.
                    if (promotionAd.isDisplayCloseButton() != null && promotionAd.isDisplayCloseButton() == 1) {
                        binding.closeMiddleAdImage.setVisibility(View.VISIBLE);
                        binding.middleAdTimerText.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * The framework recreates fragments through a public no-argument constructor, so this
     * constructor has to stay.
     */
    public SummaryFragment() {
    }

    /**
     * Sets the Latest_Awards user property to MoM only when a logged-in user is the awarded
     * player. Any exception, for example from a missing current user, is swallowed so the summary
     * still renders.
     */
    public void trackPlayerOfMatchAward(int playerId) {
        try {
            if (!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser().getUserId() == playerId) {
                AnalyticsTracker.getInstance(getActivity()).setUserProperty("Latest_Awards", "MoM");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Plays animationId on the view and applies the target visibility when the animation starts,
     * not when it ends. Does nothing once the fragment has no activity or is detached.
     */
    public void animateView(View view, final int animationId, final boolean setVisible) {
        if (getActivity() == null || !isAdded()) return;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), animationId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(setVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Schedules the next rotation step, then about 1200 ms later plays the insights animation and
     * puts statement, parsed as HTML, into statementSwitcher.
     */
    public final void showQuickInsight(String statement) {
        if (handler == null) // at first time initialize the handler
            handler = new Handler();

        // if user is logged in then rotate the statements,
        // otherwise display the message to login only
        if (!NorviRex.getInstance().isLoggedOut() && statementCount > 1) {
            // Any pending rotation is removed first, so only one stays queued even though every
            // shown statement schedules the next.
            handler.removeCallbacks(rotateStatements);
            //repeat the statements every 7s
            handler.postDelayed(rotateStatements, 7000);
        }

        // This post uses a fresh Handler, not the field, so onDestroy's clearing of the field
        // handler does not remove it. The isAdded check covers a fragment detached in the
        // meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                try {
                    // If the animation fails, the error is logged and the statement is still
                    // shown.
                    binding.insightsLottie.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //updated the statement
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument
                    // fromHtml.
                    binding.statementSwitcher.setText(Html.fromHtml(statement, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.statementSwitcher.setText(Html.fromHtml(statement));
                }
            }
        }, 1200);
    }

    /**
     * Replaces the rotating statements with array and starts showing them. A null or empty array
     * instead falls back to fetchUpcomingQuickInsights, which may replay a cached array through
     * this same method with setVisible false.
     */
    public final void setQuickInsights(JSONArray array, boolean setVisible) {
        Logger.debug("setQuickInsightsStatement is " + array);

        if (getActivity() == null || !isAdded()) return;
        // Hundred-ball, no-award and limited-insights match types skip quick insights entirely, so
        // the cards keep whatever state they already had.
        if (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType))
            return;
        // An empty or missing array is not treated as an error; the upcoming-match statements are
        // used instead.
        if (array == null || array.length() == 0) {
            fetchUpcomingQuickInsights();
            return;
        }
        ((ScoreBoardActivity) getActivity()).setQuickInsights(array);

        // The list and the switcher text are cleared before refilling, so a shorter new array
        // cannot leave old statements showing.
        quickInsightStatements.clear();
        binding.statementSwitcher.setCurrentText("");
        statementsVisible = setVisible;

        for (int i = 0; i < array.length(); i++) {
            quickInsightStatements.add(array.optString(i));
        }

        // Each card is animated only when it is not already in its target state, so repeated calls
        // do not replay the slide animations.
        if (quickInsightStatements.size() > 0) {
            // The rotation restarts from the first statement whenever new statements arrive.
            statementIndex = 0;

            if (binding.viewInsightsCard.getVisibility() != View.GONE) {
                animateView(binding.viewInsightsCard, R.anim.view_slide_out, false);
            }

            if (binding.quickInsightsCard.getVisibility() != View.VISIBLE) {
                animateView(binding.quickInsightsCard, R.anim.view_slide_in, true);
            }

            // statementCount is set before the first statement is shown, because showQuickInsight
            // reads it to decide whether to start rotating.
            statementCount = quickInsightStatements.size();

            if (statementIndex < quickInsightStatements.size())
                showQuickInsight(quickInsightStatements.get(statementIndex));
        }
    }

    /**
     * Fills the left header (the teamA views) with the team whose inning is in play, which may be
     * either side of the match. When skip is true, nothing changes.
     */
    public final void bindBattingTeam(boolean skip, JSONObject team, MatchInning inning) {
        if (skip) return;
        // A blank logo shows the placeholder image; otherwise the logo URL is loaded with the
        // team_logo/ folder argument.
        if (AppUtils.isEmptyString(team.optString("logo"))) {
            binding.teamALogo.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            // The logo URL is also stored on the activity intent as team_A_logo, for other readers
            // of that intent.
            getActivity().getIntent().putExtra("team_A_logo", team.optString("logo"));
            AppUtils.loadImage(getActivity(), team.optString("logo"), binding.teamALogo, true, true, -1, false, null, "s", "team_logo/");
        }
        teamAName = team.optString("name");
        binding.teamANameText.setText(teamAName);
        String scoreSummary = inning.getScoreSummary();
        if (!AppUtils.isEmptyString(scoreSummary)) {
            // A summary containing "&" holds more than one inning and is passed through
            // AppUtils.formatScore; a single score is shown as it is.
            if (scoreSummary.contains("&")) {
                binding.teamAScoreText.setText(AppUtils.formatScore(scoreSummary));
            } else {
                binding.teamAScoreText.setText(scoreSummary);
            }
        }
        // An inning that has not started yet shows no over text.
        if (scoreSummary.equalsIgnoreCase("Yet To Bat")) {
            binding.teamAOverText.setText("");
        } else if (!AppUtils.isEmptyString(inning.getOverSummary())) {
            // The text is the all-out label (when isAllOut is 1) followed by the ball summary for
            // hundred-ball matches, or by the over summary otherwise.
            binding.teamAOverText.setText((inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "")
                    + (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType) ? inning.getBallSummary() : inning.getOverSummary()));
        } else {
            binding.teamAOverText.setText("");
        }
        binding.teamAHeaderLayout.setOnClickListener(this);
        // Stored for the setQuickInfo call that updateMatchSummary makes after the headers are
        // bound.
        overPlayed = inning.getOverPlayed();
    }

    /**
     * Shows the total views and the play icon only when displayView is 1; for any other value the
     * views layout is hidden.
     */
    public void setTotalViews(String views) {
        if (displayView == 1) {
            binding.viewsLayout.setVisibility(View.VISIBLE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.totalViewsText.setText(views);
        } else {
            binding.viewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the right header with the team that is not batting. overSummary comes from the caller:
     * the over summary of that team's last listed inning, or null when it has none.
     */
    public final void bindBowlingTeam(boolean skip, JSONObject team, String overSummary) {
        if (skip) return;
        if (AppUtils.isEmptyString(team.optString("logo"))) {
            binding.teamBLogo.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            getActivity().getIntent().putExtra("team_B_logo", team.optString("logo"));
            AppUtils.loadImage(getActivity(), team.optString("logo"), binding.teamBLogo, true, true, -1, false, null, "s", "team_logo/");
        }
        teamBName = team.optString("name");
        binding.opponentNameText.setText(teamBName);
        // Unlike the batting side, this score comes from the team's own summary field, trimmed. An
        // empty summary leaves the previous score text in place.
        String summary = team.optString("summary").trim();
        if (!AppUtils.isEmptyString(summary)) {
            binding.opponentScoreText.setText(summary);
        }
        if (summary.equalsIgnoreCase("Yet To Bat")) {
            binding.opponentOverText.setText("");
        } else if (!AppUtils.isEmptyString(overSummary)) {
            binding.opponentOverText.setText(overSummary);
        } else {
            binding.opponentOverText.setText("");
        }
        binding.teamBHeaderLayout.setOnClickListener(this);
    }

    /**
     * Handles a pushed live score payload, unwrapping a top-level data object when present. Any
     * type other than 3 updates the views as a live update; type 3 detaches from the live
     * connection and reloads the screen as a finished match.
     */
    public void onLiveScoreUpdate(JSONObject data) {
        // A null payload is ignored.
        if (data == null) return;
        if (data.has("data")) {
            data = data.optJSONObject("data");
        }
        // Covers a data key whose value is not an object, in which case optJSONObject returns
        // null.
        if (data == null) return;
        try {
            // A missing type reads as 0 and is therefore handled as live data, like every type
            // other than 3.
            if (data.optInt("type") != 3) {
                updateMatchSummary(data, true, true);
            } else if (isAdded()) {
                // match finished: stop listening for live updates and load the summary
                ((ScoreBoardActivity) requireActivity()).liveScoreData = null;
                // The connection's listener is cleared before the activity drops its reference, so
                // a connection that is still running has no listener to deliver to.
                if (((ScoreBoardActivity) requireActivity()).liveScoreConnection != null) {
                    ((ScoreBoardActivity) requireActivity()).liveScoreConnection.listener = null;
                }
                ((ScoreBoardActivity) requireActivity()).liveScoreConnection = null;
                ((ScoreBoardActivity) requireActivity()).liveScoreChannel = null;
                showHeroes = true;
                if (getActivity() != null && getActivity().getIntent() != null) {
                    getActivity().getIntent().putExtra("showHeroes", showHeroes);
                }
                // The commentary link now points to the scorecard tab, and the live commentary
                // list is hidden because the result layout takes its place.
                binding.fullCommentaryText.setText(getString(R.string.scorecard_right));
                binding.commentaryRecycler.setVisibility(View.GONE);
                fetchSummary(true);
                ((ScoreBoardActivity) getActivity()).onMatchFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays the cached statements when there are any and statementsVisible allows it. With
     * nothing cached, or an empty cache, it slides the quick-insights card out and the
     * view-insights card in.
     */
    public final void showQuickInsightsOrHide() {
        if (quickInsights != null && quickInsights.length() > 0) {
            if (statementsVisible)
                setQuickInsights(quickInsights, false);
        } else {
            if (binding.quickInsightsCard.getVisibility() != View.GONE) {
                animateView(binding.quickInsightsCard, R.anim.view_slide_out, false);
            }

            if (binding.viewInsightsCard.getVisibility() != View.VISIBLE) {
                animateView(binding.viewInsightsCard, R.anim.view_slide_in, true);
            }
        }
    }

    /**
     * Uses the same displayView gate as setTotalViews, but writes the live count and leaves the
     * play icon as it is.
     */
    public void setLiveViews(String views) {
        if (displayView == 1) {
            binding.viewsLayout.setVisibility(View.VISIBLE);
            binding.liveViewsText.setText(views);
        } else {
            binding.viewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reports a view or click on a promotion banner for this summary screen; nothing is sent while
     * the user is logged out. Only errors are logged, and the response body is not read.
     */
    public final void reportBannerEvent(String promotionId, String bannerType, int isImpression, int isClick) {
        if (NorviRex.getInstance().isLoggedOut())
            return;

        JsonObject params = new JsonObject();
        // The request carries id, screen_type fixed to match_summary, banner_type, and is_viewed
        // and is_clicked as 0/1 flags.
        params.addProperty("id", promotionId);
        params.addProperty("screen_type", "match_summary");
        params.addProperty("banner_type", bannerType);
        params.addProperty("is_viewed", isImpression);
        params.addProperty("is_clicked", isClick);

        ApiClient.enqueue("setBrandPromotionViewAndClick", NorviRex.apiService.setBrandPromotionViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), params), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A result that arrives after detaching is ignored.
                if (!isAdded())
                    return;
                if (err != null) Logger.debug("err " + err);
            }
        });
    }

    /**
     * INVISIBLE keeps the header's space in the layout, so the content below does not shift.
     */
    public void setHeaderVisible(boolean visible) {
        if (!isAdded()) return;
        binding.headerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Calling this when no timer exists does nothing. Nulling the field lets later checks see that
     * no countdown is running.
     */
    public void cancelAutoCollapseTimer() {
        if (autoCollapseTimer != null) {
            autoCollapseTimer.cancel();
            autoCollapseTimer = null;
        }
    }

    /**
     * Draws shareLayout into a bitmap 10 px taller than the layout, then resets the views and
     * insights layout visibility from displayView and the pro-feature check. Returns null on any
     * exception, for example when the layout has not been measured yet and a zero width makes
     * createBitmap throw.
     */
    public Bitmap getScreenshot() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(binding.shareLayout.getWidth(), binding.shareLayout.getHeight() + 10, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            binding.shareLayout.draw(canvas);
            // These visibility resets run after the draw, so they affect the screen, not the
            // bitmap already captured.
            binding.viewsLayout.setVisibility(displayView == 1 ? View.VISIBLE : View.GONE);
            if (showHeroes) {
                streams.size();
            }
            if (ToastUtils.checkAllowProFeature(getActivity())) {
                binding.insightsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.insightsLayout.setVisibility(View.GONE);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calling this when no timer exists does nothing. Nulling the field means adRunnable's next
     * run builds a fresh countdown.
     */
    public void cancelAdTimer() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
    }

    /**
     * On API 31 (S) and above, when the app may not schedule exact alarms, shows a dialog whose
     * action button opens the system screen for that permission. Earlier versions get no prompt,
     * since they need no such grant.
     */
    public final void requestExactAlarmPermission() {
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                    }
                }
            };
            AppUtils.showAlertDialog(getActivity(), getString(R.string.allow_permission),
                    getString(R.string.allow_alarm_permission_for_latest_score), "",
                    Boolean.TRUE, 3, getString(R.string.btn_ok),
                    getString(R.string.btn_no_later), listener, false);
        }
    }

    /**
     * Adds 58 dp of bottom padding to the scroll view. The live path sets 56 dp itself in
     * updateMatchSummary, and the finished path resets the padding to 0.
     */
    public void updateBottomPadding() {
        if (!isAdded()) return;
        View view = binding.nestedScroll;
        if (view != null) {
            view.setPadding(0, 0, 0, AppUtils.dpToPx(getActivity(), 58));
        }
    }

    /**
     * Keys containing LIVE open live insights with the current statements attached; any other key
     * opens past-match insights. Both kinds of intent carry match_id.
     */
    public final void openInsights(String key) {
        Intent intent;

        // This is a substring test: "LIVE_MATCH_INSIGHTS" matches and "SUMMARY_MATCH_INSIGHTS"
        // does not.
        if (key.contains("LIVE")) {
            intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
            intent.putExtra("pro_from_tag", "SummaryTab");
            intent.putExtra("extra_quick_insights", quickInsightStatements);
        } else {
            intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
            intent.putExtra("pro_from_tag", "SummaryTab");
        }
        intent.putExtra("match_id", matchId);
        startActivity(intent);
    }

    /**
     * Loads the rating data, caches it in ecoRating and shows the rating dialog. The dialog
     * appears even when the response object is null, using whatever ecoRating already held. An
     * error shows a toast and no dialog.
     */
    public final void fetchEcoRating() {
        ApiClient.enqueue("getMatchEcoSystemRatingData ", NorviRex.apiService.getMatchEcoSystemRatingData(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) return;
                if (err != null) {
                    Logger.debug("getMatchEcoSystemRatingData err " + err);
                    AppUtils.showToast(getActivity(), err.getMessage(), 1, false);
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.debug("getMatchEcoSystemRatingData JSON " + jsonObject);
                    Gson gson = new Gson();
                    if (jsonObject != null) {
                        // Gson maps the response fields onto MatchEcoSystemRateModel. A null
                        // object leaves the earlier cached value in place.
                        ecoRating = gson.fromJson(jsonObject.toString(), MatchEcoSystemRateModel.class);
                    }

                    MatchRatingFragment ratingFragment = MatchRatingFragment.Companion.newInstance(matchId, ecoRating);
                    ratingFragment.show(getChildFragmentManager(), ratingFragment.getTag());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server whether the match is live, upcoming or finished. initViews uses this when
     * the screen is opened with extra_from_notification, and each type then takes its own path
     * below.
     */
    public final void fetchMatchType() {
        ApiClient.enqueue("get_match_type", NorviRex.apiService.getMatchType(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }

                // A null data body returns early, before toString below is reached.
                JsonElement basicJsonObject = (JsonObject) response.getData();
                Logger.debug("JSON match Type" + basicJsonObject);
                if (basicJsonObject == null) return;
                try {
                    // A missing or non-numeric type throws JSONException, which is only logged,
                    // and no mode is chosen.
                    int type = new JSONObject(basicJsonObject.toString()).getInt("type");

                    if (type == 1) { // live match
                        // In live mode the host is marked live and its options menu is rebuilt
                        // through invalidateOptionsMenu.
                        showHeroes = false;
                        if (getActivity() != null && getActivity().getIntent() != null)
                            getActivity().getIntent().putExtra("showHeroes", showHeroes);

                        if (getActivity() != null && isAdded()) {
                            fetchMiniScore(false);
                            binding.fullCommentaryText.setText(getString(R.string.full_commentary));
                            ((ScoreBoardActivity) getActivity()).isLive = true;
                            ((ScoreBoardActivity) getActivity()).invalidateOptionsMenu();
                        }
                    } else if (type == 2) { // upcoming match
                        // An upcoming match is handed to its own info screen, and the host
                        // activity is finished, so this tab closes along with it.
                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                        intent.putExtra("matchId", matchId);
                        intent.putExtra("from_notification", true);
                        startActivity(intent);
                        getActivity().finish();
                    } else if (type == 3 && getActivity() != null && getActivity().getIntent() != null) { // past match
                        showHeroes = true;
                        binding.pinScoreText.setVisibility(View.GONE);
                        getActivity().getIntent().putExtra("showHeroes", showHeroes);
                        binding.fullCommentaryText.setText(getString(R.string.scorecard_right));
                        fetchSummary(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the live mini scorecard and binds it through updateMatchSummary as a fetched
     * response rather than a pushed one. isRefreshCall is passed through unchanged.
     */
    public final void fetchMiniScore(boolean isRefreshCall) {
        ApiClient.enqueue("get_mini_score", NorviRex.apiService.getMiniScorecard(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), "" + matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) return;
                // The progress bar is hidden on any response, whether success or error.
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    binding.rootRefreshLayout.setRefreshing(false);
                    Logger.debug("err " + err);
                    // Errors that ToastUtils.shouldHandleError accepts go to the shared handler;
                    // any other error is shown inline in errorText.
                    if (ToastUtils.shouldHandleError(getActivity(), err)) {
                        AppUtils.handleApiError(getActivity(), err, true);
                    } else {
                        binding.errorText.setVisibility(View.VISIBLE);
                        binding.errorText.setText(err.getMessage());
                    }
                    return;
                }

                binding.loadingLayout.setVisibility(View.GONE);
                JsonElement basicJsonObject = (JsonObject) response.getData();
                if (basicJsonObject != null && getActivity() != null) {
                    Logger.debug("getMiniScorecardApi jsonObject " + basicJsonObject.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(basicJsonObject.toString());

                        // Passing false marks this as fetched data, not a live push, so
                        // updateMatchSummary also loads tournament, sponsor and streaming info.
                        updateMatchSummary(jsonObject, false, isRefreshCall);
                        // The bottom ad is requested only after the response has parsed as a JSON
                        // object.
                        loadBottomAd();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The refresh spinner is stopped whether or not data arrived.
                binding.rootRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Loads the finished-match summary and rebuilds the whole result layout: header, innings
     * scores, best performers, player of the match, streams and highlights. The refresh spinner is
     * stopped at the end, after the parse whether it succeeded or threw.
     */
    public void fetchSummary(boolean isSwipe) {
        ApiClient.enqueue("get_summary", NorviRex.apiService.getMatchSummary(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), "" + matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) return;
                // As in fetchMiniScore, the progress bar hides on any response, and errors go
                // either to the shared handler or to errorText.
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    binding.rootRefreshLayout.setRefreshing(false);
                    Logger.debug("err " + err);
                    if (ToastUtils.shouldHandleError(getActivity(), err)) {
                        AppUtils.handleApiError(getActivity(), err, true);
                    } else {
                        binding.errorText.setVisibility(View.VISIBLE);
                        binding.errorText.setText(err.getMessage());
                    }
                    return;
                }

                binding.loadingLayout.setVisibility(View.GONE);
                JsonElement basicJsonObject = (JsonObject) response.getData();
                if (basicJsonObject == null || getActivity() == null) return;
                Logger.debug("jsonObject " + basicJsonObject.toString());
                try {
                    // The ad is requested before parsing, so it still loads if a later field
                    // throws.
                    loadBottomAd();
                    // The mode is forced to finished-match before any adapter is built, because
                    // the adapters and their target recyclers depend on showHeroes.
                    showHeroes = true;
                    binding.pinScoreText.setVisibility(View.GONE);
                    if (getActivity() != null && getActivity().getIntent() != null)
                        getActivity().getIntent().putExtra("showHeroes", showHeroes);

                    binding.commentaryRecycler.setVisibility(View.GONE);
                    binding.fullCommentaryText.setText(getString(R.string.scorecard_right));
                    // The Gson tree is converted to an org.json JSONObject through its string
                    // form, so the rest of the method reads fields with optString and optJSONArray
                    // defaults.
                    JSONObject jsonObject = new JSONObject(basicJsonObject.toString());

                    ((ScoreBoardActivity) getActivity()).setMatchData(jsonObject, false);
                    groundId = jsonObject.optInt("ground_id");
                    ScoreBoardActivity scoreBoardActivity = (ScoreBoardActivity) getActivity();
                    scoreBoardActivity.groundId = groundId;
                    ((ScoreBoardActivity) getActivity()).matchType = jsonObject.optString("match_type");
                    ((ScoreBoardActivity) getActivity()).isInReview = jsonObject.optInt("is_in_review");

                    displayView = jsonObject.optInt("is_display_view");
                    tournamentName = jsonObject.optString("tournament_name");
                    tournamentRoundName = jsonObject.optString("tournament_round_name");
                    gson = new Gson();
                    JSONArray streamingDetailsJSONArray = jsonObject.optJSONArray("streaming_details");
                    // Stream entries are replaced only when the array is non-empty.
                    if (streamingDetailsJSONArray != null && streamingDetailsJSONArray.length() > 0) {
                        streams.clear();
                        for (int i = 0; i < streamingDetailsJSONArray.length(); i++) {
                            StreamDetails streamingDetails = gson.fromJson(streamingDetailsJSONArray.getJSONObject(i).toString(), StreamDetails.class);
                            streams.add(streamingDetails);
                        }
                    }

                    String ballType = jsonObject.optString("ball_type");

                    if (!AppUtils.isEmptyString(ballType)) {
                        String str_ball_type = ballType.toLowerCase();
                        // Capitalises the first letter and lowercases the rest, so "TENNIS"
                        // becomes "Tennis". An empty value hides the ball-type label instead.
                        ballType = str_ball_type.substring(0, 1).toUpperCase() + str_ball_type.substring(1);
                    } else {
                        binding.ballTypeText.setVisibility(View.GONE);
                    }
                    ((ScoreBoardActivity) getActivity()).tournamentRoundId = jsonObject.optInt("tournament_round_id");
                    currentInning = jsonObject.optInt("current_inning");
                    String matchEvent = jsonObject.optString("match_event");

                    //format tournament round name
                    if (!AppUtils.isEmptyString(tournamentName)) {
                        // Example: a tournament "City Cup" with round "Final" gives "City Cup
                        // (Final)"; without a round name the text is just "City Cup".
                        String tournamentInfoString = tournamentName + (AppUtils.isEmptyString(tournamentRoundName) ? "" : " (" + tournamentRoundName + ")");
                        binding.tournamentText.setText(tournamentInfoString);
                    } else
                        binding.tournamentText.setText("Individual match");

                    ((ScoreBoardActivity) getActivity()).startDateTime = AppUtils.formatDate(jsonObject.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
                    ((ScoreBoardActivity) getActivity()).tournamentInfo = binding.tournamentText.getText().toString();
                    ScoreBoardActivity scoreBoardActivity1 = (ScoreBoardActivity) getActivity();
                    scoreBoardActivity1.roundName = tournamentRoundName;
                    ScoreBoardActivity scoreBoardActivity2 = (ScoreBoardActivity) getActivity();
                    scoreBoardActivity2.tournamentName = tournamentName;
                    ((ScoreBoardActivity) getActivity()).tinyShareUrl = jsonObject.optString("tiny_share_url");

                    // These three match-type categories get no insights card.
                    if (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)
                            || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                        binding.viewInsightsCard.setVisibility(View.GONE);
                    }

                    JSONObject matchSummaryObject = jsonObject.optJSONObject("match_summary");
                    // The result line is the trimmed summary plus the match event in brackets when
                    // there is one, for example "Won by 5 runs (Final)". A blank summary hides the
                    // line.
                    if (matchSummaryObject != null && !AppUtils.isEmptyString(matchSummaryObject.optString("summary").trim())) {
                        String winby = matchSummaryObject.optString("summary").trim();
                        String summary = winby + (AppUtils.isEmptyString(matchEvent) ? "" : " (" + matchEvent + ")");
                        binding.winByText.setText(summary);
                        ((ScoreBoardActivity) getActivity()).setMatchSummary(summary);
                    } else {
                        binding.winByText.setVisibility(View.GONE);
                    }

                    matchInning = jsonObject.optInt("match_inning");
                    if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                        ((ScoreBoardActivity) getActivity()).matchInning = matchInning;
                    }

                    // A match_inning of 1 with overs 20 gives "Match of 20 overs"; any other
                    // match_inning shows "Test Match".
                    if (matchInning == 1) {
                        binding.matchOverText.setText("Match of " + jsonObject.optInt("overs") + " overs");
                        ((ScoreBoardActivity) getActivity()).matchOversText = jsonObject.optInt("overs") + " overs";
                    } else {
                        binding.matchOverText.setText("Test Match");
                        ((ScoreBoardActivity) getActivity()).matchOversText = "Test Match";
                    }

                    binding.ballTypeText.setText("(" + ballType + " ball)");
                    matchResult = jsonObject.optString("match_result");

                    // The status card is styled as a result in dark gray. matchTypeText "RESULT"
                    // is also what onClick checks to choose summary insights over live ones.
                    binding.matchStatusCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), com.tenbis.library.R.color.dark_gray));
                    binding.matchTypeText.setText("RESULT");
                    binding.insightsTitleText.setText(getString(R.string.what_went_right_wrong));

                    shareMessage = jsonObject.optString("share_message");
                    JSONObject jMatchTeamA = jsonObject.optJSONObject("team_a");
                    JSONObject jMatchTeamB = jsonObject.optJSONObject("team_b");

                    // getString throws JSONException when a team has no name, which stops the rest
                    // of the summary at the outer catch.
                    String teamANameText = jMatchTeamA.getString("name").trim();
                    String teamBNameText = jMatchTeamB.getString("name").trim();

                    ((ScoreBoardActivity) getActivity()).teamAName = teamANameText;
                    ((ScoreBoardActivity) getActivity()).teamBName = teamBNameText;
                    ((ScoreBoardActivity) getActivity()).setToolbarTitle(teamANameText + " vs " + teamBNameText);
                    // Finished matches use no extra bottom padding, unlike the 56 dp live layout.
                    binding.nestedScroll.setPadding(0, 0, 0, 0);

                    int teamAId = jMatchTeamA.getInt("id");
                    int teamBId = jMatchTeamB.getInt("id");

                    ArrayList<MatchInning> arrayListTeamA = new ArrayList<>();
                    ArrayList<MatchInning> arrayListTeamB = new ArrayList<>();
                    JSONArray inningTeamAArray = jMatchTeamA.optJSONArray("innings");
                    JSONArray inningTeamBArray = jMatchTeamB.optJSONArray("innings");

                    if (inningTeamAArray != null && inningTeamAArray.length() > 0)
                        for (int i = 0; i < inningTeamAArray.length(); i++) {
                            JSONObject objTeamA = inningTeamAArray.getJSONObject(i);
                            // Each team's innings list keeps the server order. bindTeamAInnings
                            // and bindTeamBInnings treat index 0 as the first inning and append
                            // the rest after it.
                            arrayListTeamA.add(new MatchInning(objTeamA, teamANameText));
                        }

                    if (inningTeamBArray != null && inningTeamBArray.length() > 0)
                        for (int i = 0; i < inningTeamBArray.length(); i++) {
                            JSONObject objTeamB = inningTeamBArray.getJSONObject(i);
                            arrayListTeamB.add(new MatchInning(objTeamB, teamBNameText));
                        }

                    // Old rows are cleared and the adapters notified first, so a response without
                    // best performances leaves empty tables instead of stale rows.
                    battingDetails.clear();
                    bowlingDetails.clear();
                    if (battingAdapter != null)
                        battingAdapter.notifyDataSetChanged();
                    if (bowlingAdapter != null)
                        bowlingAdapter.notifyDataSetChanged();

                    // Here the headers are bound by side (team A left, team B right), unlike the
                    // live path, which puts the batting team on the left.
                    bindTeamAInnings(jMatchTeamA, arrayListTeamA);
                    bindTeamBInnings(jMatchTeamB, arrayListTeamB);

                    // Switches the visible block from the live score to the result summary.
                    binding.summaryLayout.setVisibility(View.VISIBLE);
                    binding.liveScoreLayout.setVisibility(View.GONE);
                    binding.batBowlLayout.setVisibility(View.GONE);

                    // Read before the best-performance loops so that those loops can tag it with
                    // innings numbers.
                    JSONObject playerOfMatch = jsonObject.optJSONObject("player_of_the_match");

                    JSONObject bestPerformances = jsonObject.optJSONObject("best_performances");
                    if (bestPerformances != null) {
                        JSONArray arrayBestPerformanceBatting = bestPerformances.optJSONArray("batting");
                        if (arrayBestPerformanceBatting != null) {
                            // A new list is built and a new adapter is created around it, instead
                            // of refilling the list the old adapter holds.
                            battingDetails = new ArrayList<>();
                            for (int i = 0; i < arrayBestPerformanceBatting.length(); i++) {
                                // When the player of the match is among the best batters, the
                                // inning they batted in is written into the playerOfMatch JSON as
                                // inning_bat. The click handler below reads it to choose which
                                // innings to open.
                                if (playerOfMatch != null && playerOfMatch.optInt("player_id") == arrayBestPerformanceBatting.getJSONObject(i).optInt("player_id"))
                                    playerOfMatch.put("inning_bat", arrayBestPerformanceBatting.getJSONObject(i).optInt("inning"));

                                battingDetails.add(new InningBattingDetail(arrayBestPerformanceBatting.getJSONObject(i)));
                            }

                            // The adapter goes into the summary recycler or the live one depending
                            // on showHeroes, which is true at this point.
                            battingAdapter = new SummaryBattingAdapter(R.layout.raw_score, battingDetails, getActivity(), matchInning, ((ScoreBoardActivity) getActivity()).matchType, showHeroes);
                            if (showHeroes) {
                                binding.batsmanRecycler.setAdapter(battingAdapter);
                            } else {
                                binding.batsmanLiveRecycler.setAdapter(battingAdapter);
                            }
                        }

                        JSONArray arrayBestPerformanceBowling = bestPerformances.optJSONArray("bowling");
                        if (arrayBestPerformanceBowling != null) {
                            bowlingDetails = new ArrayList<>();
                            for (int i = 0; i < arrayBestPerformanceBowling.length(); i++) {
                                // Same tagging for bowlers: a matching player_id stores that
                                // entry's inning as inning_bowl.
                                if (playerOfMatch != null && playerOfMatch.optInt("player_id") == arrayBestPerformanceBowling.getJSONObject(i).optInt("player_id"))
                                    playerOfMatch.put("inning_bowl", arrayBestPerformanceBowling.getJSONObject(i).optInt("inning"));

                                bowlingDetails.add(new InningBowlingDetail(arrayBestPerformanceBowling.getJSONObject(i)));
                            }

                            // Hundred-ball matches hide the kms column and relabel two columns as
                            // "0s" and "B" in both bowling headers.
                            if (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                                binding.bowlingHeaderBinding.tvKms.setVisibility(View.GONE);
                                binding.bowlingHeaderBinding.tvM.setText("0s");
                                binding.bowlingHeaderBinding.tvW.setText("B");

                                binding.bestBowlerHeaderBinding.tvKms.setVisibility(View.GONE);
                                binding.bestBowlerHeaderBinding.tvM.setText("0s");
                                binding.bestBowlerHeaderBinding.tvW.setText("B");
                            }
                            bowlingAdapter = new SummaryBowlingAdapter(R.layout.raw_bowling, bowlingDetails, getActivity(), showHeroes);
                            if (showHeroes) {
                                binding.bestBowlerHeaderBinding.headerLayout.setBackgroundResource(com.luck.picture.lib.R.color.white);
                                binding.bowlerRecycler.setAdapter(bowlingAdapter);
                            } else {
                                binding.bowlerLiveRecycler.setAdapter(bowlingAdapter);
                            }
                        }
                    }

                    // Last wicket and partnership belong to the live layout and are hidden in the
                    // result layout.
                    binding.lastWktText.setVisibility(View.GONE);
                    binding.lastWktTitleText.setVisibility(View.GONE);
                    binding.partnershipText.setVisibility(View.GONE);
                    binding.partnershipTitleText.setVisibility(View.GONE);

                    // The statements are set 2 seconds later. The Runnable captures jsonObject,
                    // and the isAdded check skips it if the fragment has been detached in the
                    // meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded())
                                return;
                            setQuickInsights(jsonObject.optJSONArray("insight_statements"), true);
                        }
                    }, 2000);

                    binding.summaryFooterLayout.setVisibility(View.VISIBLE);

                    // The award card is shown only when the response names a player and the match
                    // type is not a no-award type.
                    if (playerOfMatch != null && playerOfMatch.has("player_name") && !AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                        Logger.debug(playerOfMatch);
                        binding.playerOfMatchCard.setVisibility(View.VISIBLE);
                        String playerName = playerOfMatch.optString("player_name");
                        String profilePicUrl = playerOfMatch.optString("profile_photo");

                        binding.titleText.setText("Player of the match");
                        binding.detailText.setText(playerName);
                        binding.teamNameOfPlayerText.setText(" (" + playerOfMatch.optString("team_name") + ")");
                        final int playerId = playerOfMatch.optInt("player_id");
                        // Records the award for analytics only when the current user is this
                        // player.
                        trackPlayerOfMatchAward(playerId);
                        AppUtils.loadImage(getActivity(), profilePicUrl, binding.playerImage, true, true, -1, false, null, "s", "user_profile/");
                        // The insights link and the award layout tap are wired only when the
                        // player's inning was found among the best performers; otherwise only the
                        // photo tap is set.
                        if (playerOfMatch.optInt("inning_bat") > 0 || playerOfMatch.optInt("inning_bowl") > 0) {
                            if (!AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType) && !AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) && !AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                                binding.viewInningInsightsText.setVisibility(View.VISIBLE);
                            } else {
                                binding.viewInningInsightsText.setVisibility(View.GONE);
                            }
                            binding.viewInningInsightsText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)
                                            || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                                        //open public profile of player when view insight clicked
                                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), playerId, null, null);
                                    } else {
                                        if (NorviRex.getInstance().isLoggedOut()) {
                                            AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                        } else {
                                            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                                            intent.putExtra("playerId", playerId);
                                            intent.putExtra("match_id", matchId);
                                            // Batting inning takes priority. inning_bat 1 opens
                                            // batting inning 1 and bowling inning 2; inning_bat 2
                                            // opens 2 and 1. inning_bowl decides only when no
                                            // batting inning is known, paired the same way.
                                            if (playerOfMatch.optInt("inning_bat") > 0) {
                                                intent.putExtra("extra_match_innings", playerOfMatch.optInt("inning_bat"));
                                                if (playerOfMatch.optInt("inning_bat") == 1)
                                                    intent.putExtra("extra_inning_bowl", 2);
                                                else
                                                    intent.putExtra("extra_inning_bowl", 1);
                                            } else if (playerOfMatch.optInt("inning_bowl") > 0) {
                                                intent.putExtra("extra_inning_bowl", playerOfMatch.optInt("inning_bowl"));
                                                if (playerOfMatch.optInt("inning_bowl") == 1)
                                                    intent.putExtra("extra_match_innings", 2);
                                                else
                                                    intent.putExtra("extra_match_innings", 1);
                                            }
                                            intent.putExtra("isBatsman", true);
                                            intent.putExtra("match", ((ScoreBoardActivity) getActivity()).match);
                                            intent.putExtra("extra_tournament_name", AppUtils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentInfo) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentInfo);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });

                            // The whole award layout forwards its tap to the insights link, so
                            // both behave the same.
                            binding.pomLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.viewInningInsightsText.callOnClick();
                                }
                            });
                        }

                        // The photo always opens the public profile, whether or not the insights
                        // link was wired.
                        binding.playerImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), playerId, null, null);
                            }
                        });
                    }

                    ((ScoreBoardActivity) getActivity()).setStreamingDetails(streams);
                    ((ScoreBoardActivity) getActivity()).setStreamingInfo(0, 0, 0, 0);

                    tournamentId = jsonObject.optInt("tournament_id");
                    int tournament_round_id = jsonObject.optInt("tournament_round_id");
                    String tournament_category = jsonObject.optString("tournament_category");

                    // PREMIUM tournaments with a positive id load premium tournament data; all
                    // others load a sponsor by tournament id and city.
                    if (!TextUtils.isEmpty(tournament_category) && tournamentId > 0 && tournament_category.equalsIgnoreCase("PREMIUM")) {
                        ((ScoreBoardActivity) getActivity()).loadPremiumTournament(tournamentId);
                    } else {
                        ((ScoreBoardActivity) getActivity()).loadTournamentSponsor(tournamentId, jsonObject.optInt("city_id"));
                    }

                    // Tournament data is requested only for logged-in users, passing -1 when
                    // tournament_id is 0 or less.
                    if (!NorviRex.getInstance().isLoggedOut()) {
                        ((ScoreBoardActivity) getActivity()).loadTournamentData(tournamentId <= 0 ? -1 : tournamentId);
                    }
                    ((ScoreBoardActivity) getActivity()).setMatchTeams(teamAId, teamBId, tournamentId, tournament_round_id, jsonObject);
                    JSONArray highLightVideos = jsonObject.optJSONArray("highlight_video");
                    // Highlights need a non-empty highlight_video array and a passing pro-feature
                    // check; otherwise the previous highlights and their layout stay as they were.
                    if (highLightVideos != null && highLightVideos.length() > 0 && ToastUtils.checkAllowProFeature(getActivity())) {
                        highlights.clear();
                        for (int i = 0; i < highLightVideos.length(); i++) {
                            CommentaryModel model = new CommentaryModel();
                            model.setVideoHighLight(highLightVideos.getJSONObject(i));
                            highlights.add(model);
                        }
                        if (highlights.size() > 0) {
                            binding.highlightsLayout.setVisibility(View.VISIBLE);
                            // Any fling listener left from an earlier attach is cleared first, so
                            // a new snap helper can be attached on each summary load.
                            binding.highlightRecycler.setOnFlingListener(null);
                            //snap recyclerview horizontally to cardview instead of full width
                            new GravitySnapHelper(Gravity.START, false).attachToRecyclerView(binding.highlightRecycler);
                            // The shared touch listener is removed before it is added, so repeated
                            // summaries never stack listeners on the same recycler.
                            binding.highlightRecycler.removeOnItemTouchListener(highlightItemListener);
                            binding.highlightRecycler.addOnItemTouchListener(highlightItemListener);
                            highlightAdapter = new MatchHighlightAdapterKt(getActivity(), R.layout.raw_match_highlight_video, highlights);
                            binding.highlightRecycler.setAdapter(highlightAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                binding.rootRefreshLayout.setRefreshing(false);
                onEmptyRefresh();
            }
        });
    }

    /**
     * Supplies upcoming-match insight statements when a response carries none. A cached array,
     * even an empty one, is reused without a request; only a response that has a statements key
     * fills the cache.
     */
    public void fetchUpcomingQuickInsights() {
        if (quickInsights != null) {
            showQuickInsightsOrHide();
            return;
        }
        ApiClient.enqueue("getUpcomingMatchQuickInsights", NorviRex.apiService.getUpcomingMatchQuickInsights(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // binding is null after onDestroyView, which isAdded alone does not reveal while
                // the fragment stays added without a view.
                if (!isAdded() || binding == null) return;
                if (err != null) {
                    Logger.debug("getUpcomingMatchQuickInsights err " + err);
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.debug("getUpcomingMatchQuickInsights " + jsonObject.toString());
                    if (jsonObject.has("statements")) {
                        // When statements exists but is not an array, optJSONArray gives null, and
                        // showQuickInsightsOrHide then hides the quick-insights card.
                        quickInsights = jsonObject.optJSONArray("statements");
                        showQuickInsightsOrHide();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens match insights unless the user is logged out, or the result line mentions an abandoned
     * match or a walkover. Pro users on a device not marked valid get the insights alert dialog
     * instead; non-pro users go straight to openInsights.
     */
    public void onQuickInsightsClick(String key) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
            return;
        }

        // Both checks compare substrings of the displayed result text with localized strings, so
        // they depend on winByText having been filled by the latest response.
        if (!AppUtils.isEmptyString(binding.winByText.getText().toString()) && binding.winByText.getText().toString().contains(getString(R.string.abandoned_match))) {
            ToastUtils.showMessage(getActivity(), getString(R.string.no_match_insight_available));
            return;
        }

        if (!AppUtils.isEmptyString(binding.winByText.getText().toString()) && binding.winByText.getText().toString().contains(getString(R.string.walkover))) {
            ToastUtils.showMessage(getActivity(), getString(R.string.no_match_insight_available));
            return;
        }

        User user = NorviRex.getInstance().getCurrentUser();
        if (user.getIsPro() == 1) {
            if (user.getIsValidDevice() == 1)
                openInsights(key);
            else {
                FragmentManager fm = getChildFragmentManager();
                InsightsAlertFragment editNameDialogFragment = InsightsAlertFragment.Companion.newInstance();
                editNameDialogFragment.setStyle(InsightsAlertFragment.STYLE_NO_TITLE, 0);
                editNameDialogFragment.setCancelable(true);
                editNameDialogFragment.show(fm, "fragment_alert");
            }
        } else {
            openInsights(key);
        }
    }

    /**
     * Prepares the static views, then reads match_id (0 when absent) and showHeroes (false when
     * absent) from the activity intent. It then starts exactly one of three loads: the live mini
     * score, the match-type lookup for notification launches, or the finished summary.
     */
    public final void initViews() {
        if (NorviRex.getInstance().isLoggedOut()) {
            // Logged-out users see the guest texts and a claim button with its icon removed.
            binding.insightsTitleText.setText(getString(R.string.guest_summary_title));
            binding.insightsMessageText.setVisibility(View.VISIBLE);
            binding.insightsMessageText.setText(getString(R.string.guest_summary_desc));
            binding.viewInsightsButton.setText(getString(R.string.btn_clain));
            binding.viewInsightsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0); //remove icon
        } else {
            binding.insightsTitleText.setText(getString(R.string.nalyse_in_depth_with));
            binding.viewInsightsButton.setText(getString(R.string.view_insights));
            binding.viewInsightsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);
        }
        // Adds an underline to the pin-score link while keeping its other paint flags.
        binding.pinScoreText.setPaintFlags(binding.pinScoreText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        binding.loadingLayout.setVisibility(View.VISIBLE);

        binding.fullCommentaryText.setOnClickListener(this);
        binding.btnInfoText.setOnClickListener(this);
        binding.viewInsightsButton.setOnClickListener(this);
        binding.quickInsightsCard.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.tvViewAll.setOnClickListener(this);
        binding.btnInfoText.setText("<<" + getString(R.string.info));
        Logger.debug("checkAllowProFeature --- " + ToastUtils.checkAllowProFeature(getActivity()));

        // The insights block is shown only when the pro-feature check passes.
        if (ToastUtils.checkAllowProFeature(getActivity())) {
            binding.insightsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.insightsLayout.setVisibility(View.GONE);
        }

        binding.fullCommentaryText.setPaintFlags(binding.fullCommentaryText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.btnInfoText.setPaintFlags(binding.btnInfoText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Starting the refresh clock here means a swipe within the first 10 seconds after opening
        // is ignored.
        lastRefreshTime = System.currentTimeMillis();

        // With showHeroes false, the screen treats the match as live until a response says
        // otherwise.
        if (!showHeroes) {
            fetchMiniScore(false);
            binding.fullCommentaryText.setText(getString(R.string.full_commentary));

            if ((ScoreBoardActivity) getActivity() != null) {
                ((ScoreBoardActivity) getActivity()).isLive = true;
                ((ScoreBoardActivity) getActivity()).invalidateOptionsMenu();
            }
        } else if (getActivity().getIntent().getBooleanExtra("extra_from_notification", false)) {
            binding.pinScoreText.setVisibility(View.GONE);
            // When opened from a notification the match state is unknown, so the type request
            // decides between live, upcoming and finished.
            fetchMatchType();
        } else {
            binding.pinScoreText.setVisibility(View.GONE);
            binding.fullCommentaryText.setText(getString(R.string.scorecard_right));
            fetchSummary(false);
        }

        binding.rateHereButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap fetches the rating and shows the dialog from the callback. Later
                // taps reuse the cached model until onSuccessfulReview clears it.
                if (ecoRating == null) {
                    fetchEcoRating();
                } else {
                    MatchRatingFragment ratingFragment = MatchRatingFragment.Companion.newInstance(matchId, ecoRating);
                    ratingFragment.show(getChildFragmentManager(), ratingFragment.getTag());
                }
            }
        });

        // Sets the TextSwitcher factory and animations that the later statement text calls need.
        initAnimations();
    }

    /**
     * Attaches the item listeners once, from onCreateView, before any adapter exists. The batting
     * and bowling listeners are shared between the summary and live recyclers.
     */
    public final void setupListeners() {
        binding.commentaryRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Child taps are told apart by view id: the play icon opens the item's video, and
                // the insights button opens player insights.
                if (view.getId() == R.id.ivPlay && adapter != null) {
                    CommentaryModel model = (CommentaryModel) adapter.getData().get(position);
                    ((ScoreBoardActivity) getActivity()).openCommentaryVideo(model);
                } else if (view.getId() == R.id.btnViewInsights && adapter != null) {

                    if (NorviRex.getInstance().isLoggedOut()) {
                        AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        return;
                    }

                    CommentaryModel model = (CommentaryModel) adapter.getData().get(position);
                    // A player id of 0 or less does nothing.
                    int playerId = model.getPlayerStatsData().getPlayerInfo().getPlayerId();

                    if (playerId > 0) {
                        User user = NorviRex.getInstance().getCurrentUser();
                        // Pro users need a valid device to open player insights and otherwise get
                        // the alert dialog; non-pro users open player insights directly.
                        if (user.getIsPro() == 1) {
                            if (user.getIsValidDevice() == 1) {
                                Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                                intent.putExtra("playerId", playerId);
                                intent.putExtra("pro_from_tag", "Match Commentary");
                                startActivity(intent);
                            } else {
                                FragmentManager fm = getChildFragmentManager();
                                InsightsAlertFragment editNameDialogFragment = InsightsAlertFragment.Companion.newInstance();
                                editNameDialogFragment.setStyle(InsightsAlertFragment.STYLE_NO_TITLE, 0);
                                editNameDialogFragment.setCancelable(true);
                                editNameDialogFragment.show(fm, "fragment_alert");
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                            intent.putExtra("playerId", playerId);
                            intent.putExtra("pro_from_tag", "Match Commentary");
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentaryModel model = (CommentaryModel) adapter.getData().get(position);

                // Only items of type 23 react to a plain tap. Logged-out users get a login toast,
                // pro users open live or past match insights depending on showHeroes, and everyone
                // else goes to the pro screen.
                if (model.getItemType() == 23) {

                    if (NorviRex.getInstance().isLoggedOut()) {
                        AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        return;
                    }
                    if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                        Intent intent;
                        if (!showHeroes) {
                            intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
                            intent.putExtra("pro_from_tag", "SummaryTab");
                            intent.putExtra("extra_quick_insights", quickInsightStatements);
                        } else {
                            intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
                            intent.putExtra("pro_from_tag", "SummaryTab");
                        }
                        intent.putExtra("match_id", matchId);
                        startActivity(intent);
                    } else { //open pro user module
                        Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                        intent.putExtra("pro_from_tag", "Match Commentary");
                        intent.putExtra("isProFromType", "player");
                        startActivity(intent);
                        AppUtils.applyActivityTransition(getActivity(), true);
                    }
                }
            }
        });

        // These shared listeners are added once here, and the recyclers keep them when their
        // adapters are replaced.
        binding.batsmanRecycler.addOnItemTouchListener(battingItemListener);
        binding.batsmanLiveRecycler.addOnItemTouchListener(battingItemListener);
        binding.bowlerRecycler.addOnItemTouchListener(bowlingItemListener);
        binding.bowlerLiveRecycler.addOnItemTouchListener(bowlingItemListener);

        binding.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInsightDialog();
            }
        });

        //reset the view
        binding.pinScoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetScoreBoardView();
            }
        });
    }

    public final void initAnimations() {
        // Each statement view is inflated from raw_text_view_item, and the fade animations play
        // each time the switcher's text changes through setText.
        binding.statementSwitcher.setFactory(() -> LayoutInflater.from(getActivity()).inflate(R.layout.raw_text_view_item, null));
        binding.statementSwitcher.setInAnimation(getActivity(), R.anim.view_face_in);
        binding.statementSwitcher.setOutAnimation(getActivity(), R.anim.view_face_out);

        // If an animation file fails to load, the error is logged and setup continues.
        try {
            AppUtils.loadLottieAnimation(getActivity(), binding.insightsLottie, "https://media.example/android_resources/insights.json");
            AppUtils.loadLottieAnimation(getActivity(), binding.tapLottie, "https://media.example/android_resources/tap.json");
            AppUtils.loadLottieAnimation(getActivity(), binding.tapLottieSecond, "https://media.example/android_resources/tap.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the bottom banner only when rewarded ads are enabled, ad settings exist and the
     * summary-bottom banner flag is 1. If any of these gates fails, the ad area is left as it was.
     */
    public final void loadBottomAd() {
        // requireActivity throws when the fragment is not attached; both callers reach this from
        // callbacks that first checked isAdded.
        if (!ToastUtils.isRewardedAdEnabled(requireActivity())) return;
        if (NorviRex.getInstance().getAppAdsSettings() == null) return;
        if (NorviRex.getInstance().getAppAdsSettings().getAdmobBannerSummaryBottom().intValue() != 1) return;

        binding.adBottomBinding.getRoot().setVisibility(View.VISIBLE);

        // REMOVE_ADS_SUMMARY_BOTTOM names this placement for the loader, and the banner uses the
        // medium rectangle size.
        BannerAdLoader adLoader = new BannerAdLoader(requireActivity(), binding.adBottomBinding.tvRemoveAds, "REMOVE_ADS_SUMMARY_BOTTOM");
        adLoader.setPlacementSize(BannerPlacementBuilder.MEDIUM_RECTANGLE);
        FragmentActivity activity = requireActivity();
        AdBannerBinding adBottomBinding = binding.adBottomBinding;
        adLoader.loadBanner(activity, adBottomBinding.lnrAdView, adBottomBinding.lnrAdHolder, adBottomBinding.bannerView, getString(R.string.admob_banner_summary_bottom), new AdListener() {
            @Override
            public void onAdLoaded() {
                // The remove-ads text is hidden once the banner loads; a failed load leaves it
                // showing.
                if (!isAdded()) return;
                binding.adBottomBinding.tvRemoveAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    @Override
    public void onSuccessfulReview() {
        // Dropping the cache makes the next rate-button tap fetch fresh data.
        ecoRating = null;
        if (isAdded() && getActivity() != null) {
            ((ScoreBoardActivity) getActivity()).refreshEcoSystemRating();
        }
    }

    /**
     * Handles taps on a batting row's name or video icon. Name taps open the public profile for
     * super-over innings above 2 and for the three restricted match types; otherwise logged-in
     * users get the player's match detail.
     */
    public final void onBattingNameClick(View view, InningBattingDetail batsmanDetail) {
        if (view.getId() == R.id.txtName) {
            if ((isSuperOver == 1 && batsmanDetail.getInning() > 2)
                    || AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)
                    || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                //open public profile when batsman name clicked
                AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), batsmanDetail.getPlyearId(), null, null);
            } else {
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                    intent.putExtra("playerId", batsmanDetail.getPlyearId());
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("extra_match_innings", batsmanDetail.getInning());
                    // The bowling inning is the other side's: batting inning 1 pairs with bowling
                    // inning 2, and every other inning pairs with 1.
                    intent.putExtra("extra_inning_bowl", batsmanDetail.getInning() == 1 ? 2 : 1);
                    intent.putExtra("isBatsman", true);
                    intent.putExtra("match", ((ScoreBoardActivity) getActivity()).match);
                    intent.putExtra("extra_tournament_name", AppUtils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentInfo) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentInfo);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.ivVideoPlay) {
            if (NorviRex.getInstance().isLoggedOut()) {
                AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                // The video icon opens the player's highlight player, titled with their name;
                // logged-out users get a toast instead.
                Intent intent = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                intent.putExtra("playerId", batsmanDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("activity_title", getString(R.string.player_highlight_title, batsmanDetail.getPlayerName()));
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                Logger.debug(batsmanDetail.getPlayerName() + " HighlithVideos " + batsmanDetail.getChHighLightVideos().size());
            }
        }
    }

    /**
     * Uses the same routing as a name tap; it runs when the rest of the batting row is tapped.
     */
    public final void openBatsmanDetail(InningBattingDetail batsmanDetail) {
        if ((isSuperOver == 1 && batsmanDetail.getInning() > 2)
                || AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)
                || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
            //open public profile of batsman
            AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), batsmanDetail.getPlyearId(), null, null);
        } else {
            if (NorviRex.getInstance().isLoggedOut()) {
                AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                intent.putExtra("playerId", batsmanDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_match_innings", batsmanDetail.getInning());
                intent.putExtra("extra_inning_bowl", batsmanDetail.getInning() == 1 ? 2 : 1);
                intent.putExtra("isBatsman", true);
                intent.putExtra("match", ((ScoreBoardActivity) getActivity()).match);
                intent.putExtra("extra_tournament_name", AppUtils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentInfo) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentInfo);
                startActivity(intent);
            }
        }
    }

    /**
     * Only live matches refresh, and at most once every 10 seconds. With lastRefreshTime at
     * 100,000 and now at 104,000, the 4,000 ms gap is too short and the spinner simply stops.
     * Accepted refreshes use the mini score in live mode and the summary in finished mode.
     */
    @Override
    public void onRefresh() {
        if (((ScoreBoardActivity) getActivity()).isLive) {
            if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000) {
                lastRefreshTime = System.currentTimeMillis();
                if (!showHeroes) {
                    // Live refreshes also ask for exact alarm permission when it is missing.
                    requestExactAlarmPermission();
                    fetchMiniScore(true);
                } else
                    fetchSummary(true);
            } else
                binding.rootRefreshLayout.setRefreshing(false);
        } else
            binding.rootRefreshLayout.setRefreshing(false);
    }

    /**
     * Mirror of onBattingNameClick for bowlers: the bowling inning goes in extra_inning_bowl, the
     * other inning in extra_match_innings, and isBatsman is false.
     */
    public final void onBowlingNameClick(View view, InningBowlingDetail bowlingDetail) {
        if (view.getId() == R.id.txtName) {

            if ((isSuperOver == 1 && bowlingDetail.getInning() > 2)
                    || AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)
                    || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                //open public profile screen when bowler name clicked
                AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), bowlingDetail.getPlyearId(), null, null);
            } else {
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                    intent.putExtra("playerId", bowlingDetail.getPlyearId());
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("extra_inning_bowl", bowlingDetail.getInning());
                    // Bowling inning 1 pairs with batting inning 2; any other bowling inning pairs
                    // with 1.
                    intent.putExtra("extra_match_innings", bowlingDetail.getInning() == 1 ? 2 : 1);
                    intent.putExtra("isBatsman", false);
                    intent.putExtra("match", ((ScoreBoardActivity) getActivity()).match);
                    intent.putExtra("extra_tournament_name", AppUtils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentInfo) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentInfo);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.ivVideoPlay) {

            if (NorviRex.getInstance().isLoggedOut()) {
                AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                intent.putExtra("playerId", bowlingDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("activity_title", getString(R.string.player_highlight_title, bowlingDetail.getPlayerName()));
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                Logger.debug(bowlingDetail.getPlayerName() + " HighlithVideos " + bowlingDetail.getChHighLightVideos().size());
            }
        }
    }

    /**
     * Row tap for bowlers; it routes the same way as a bowler name tap.
     */
    public final void openBowlerDetail(InningBowlingDetail bowlingDetail) {
        if ((isSuperOver == 1 && bowlingDetail.getInning() > 2)
                || AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)
                || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
            AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), bowlingDetail.getPlyearId(), null, null);
        } else {
            if (NorviRex.getInstance().isLoggedOut()) {
                AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                intent.putExtra("playerId", bowlingDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_inning_bowl", bowlingDetail.getInning());
                // Written with != but gives the same pairing as the name tap: inning 1 gives 2,
                // and any other inning gives 1.
                intent.putExtra("extra_match_innings", bowlingDetail.getInning() != 1 ? 1 : 2);
                intent.putExtra("isBatsman", false);
                intent.putExtra("match", ((ScoreBoardActivity) getActivity()).match);
                intent.putExtra("extra_tournament_name", AppUtils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentInfo) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentInfo);
                startActivity(intent);
            }
        }
    }

    /**
     * Passes the JSON last stored by updateMatchSummary; matchJson stays null until that method
     * has run.
     */
    public void openInsightDialog() {
        MatchInsightsDialogFragment dialogFragment = MatchInsightsDialogFragment.Companion.newInstance(matchJson);
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    /**
     * The host must implement RefreshScroreBoard. If it does not, the failure is only
     * logged, and team-header taps later throw on the null listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            refreshListener = (RefreshScroreBoard) context;
        } catch (ClassCastException e) {
            Logger.error("TAG", "must implement RefreshScroreBoard");
        }
    }

    /**
     * Routes view taps by id. Ids 0 and 1, and the team A header, fall through to refreshScore
     * with teamAName; ids 2 and 3 and the team B header call it with teamBName. Every other
     * handled id returns from its own case.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != 0 && id != 1) {
            if (id == 2 || id == 3) {
                refreshListener.refreshScore(null, teamBName, true, 0, true, false, false);
                return;
            }
            switch (id) {
                // The full-commentary link goes to tab 2 in finished mode and to tab 3 while live.
                case R.id.btnFullCommentary:
                    if (showHeroes) {
                        ((ScoreBoardActivity) getActivity()).selectTab(2);
                    } else {
                        ((ScoreBoardActivity) getActivity()).selectTab(3);
                    }
                    return;
                case R.id.btnInfo:
                    ((ScoreBoardActivity) getActivity()).selectTab(0);
                    return;
                case R.id.btnViewInsights:
                case R.id.cardQuickInsights:
                    // The status label decides the key: "RESULT" gives summary insights, and
                    // anything else gives live insights.
                    if (binding.matchTypeText.getText().toString().equalsIgnoreCase("RESULT"))
                        onQuickInsightsClick("SUMMARY_MATCH_INSIGHTS");
                    else
                        onQuickInsightsClick("LIVE_MATCH_INSIGHTS");
                    return;
                case R.id.ivPlay:
                    // With no streams nothing opens. With one stream, the player opens with that
                    // stream's URLs, status and start offset. With several, a list screen receives
                    // all of them.
                    if (streams.size() > 0) {
                        if (streams.size() > 1) {
                            Intent intent1 = new Intent(getActivity(), MatchYoutubeVideosActivity.class);
                            intent1.putExtra("extra_video_ids", streams);
                            intent1.putExtra("match_id", matchId);
                            intent1.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLive);
                            intent1.putExtra("tournament_id", tournamentId);
                            startActivity(intent1);
                            // Passing 0, 0 turns off the transition animation.
                            getActivity().overridePendingTransition(0, 0);
                        } else {
                            Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                            intent.putExtra("extra_video_id", streams.get(0).getStreamingUrl());
                            intent.putExtra("extra_facebook_video_url", streams.get(0).getFacebookUrl());
                            intent.putExtra("extra_video_status", streams.get(0).getStatus());
                            intent.putExtra("video_seek_seconds", streams.get(0).getStreamStartTime());
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLive);
                            intent.putExtra("tournament_id", tournamentId);
                            intent.putExtra("extra_ground_id", groundId);
                            startActivity(intent);
                            getActivity().overridePendingTransition(0, 0);
                        }
                    }
                    return;
                case R.id.ivStartStream:
                    ((ScoreBoardActivity) getActivity()).startStreaming();
                    return;
                // break leaves the switch and reaches the team A refresh below it.
                case R.id.lnr_teamA_hdr:
                    break;
                case R.id.lnr_teamB_hdr:
                    refreshListener.refreshScore(null, teamBName, true, 0, true, false, false);
                    return;
                case R.id.tvViewAll:
                    ((ScoreBoardActivity) getActivity()).openCommentaryVideo(null);
                    return;
                default:
                    return;
            }
        }
        refreshListener.refreshScore(null, teamAName, true, 0, true, false, false);
    }

    /**
     * Inflates the binding and wires the listeners before initViews, so they are in place when the
     * first response fills the recyclers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SummaryScreenBinding.inflate(inflater, container, false);
        SwipeRefreshLayout rootView = binding.getRoot();
        selectedIds = new ArrayList<>();

        binding.commentaryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commentaryRecycler.setNestedScrollingEnabled(false);
        binding.rootRefreshLayout.setOnRefreshListener(this);
        binding.rootRefreshLayout.setColorSchemeResources(com.tenbis.library.R.color.colorPrimary,
                com.tenbis.library.R.color.green_background_color, com.tenbis.library.R.color.orange_dark,
                com.tenbis.library.R.color.blue);
        setupListeners();

        initViews();

        return rootView;
    }

    /**
     * Stops the field handler's queued posts and both countdowns along with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(adRunnable);
            handler.removeCallbacksAndMessages(null);
        }

        cancelAdTimer();
        cancelAutoCollapseTimer();
    }

    /**
     * binding is cleared with the view, so code that runs later must check isAdded or binding
     * before using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Cancels pending requests by tag when the screen stops. A request is cancelled only if the
     * tag it was enqueued with matches one of these strings exactly.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_mini_score");
        ApiClient.cancel("get_match_type");
        ApiClient.cancel("create_official");
        ApiClient.cancel("get_summary");
        ApiClient.cancel("get-tournament-sponsor-detail");
        ApiClient.cancel("get-tournament-sponsor-viewer");
        ApiClient.cancel("get_mvp_player_data");
        ApiClient.cancel("check_user_buy_match_insight");
        super.onStop();
    }

    /**
     * Reloads with the request that matches the current mode, marked as a refresh.
     */
    public void refreshData() {
        if (!showHeroes)
            fetchMiniScore(true);
        else
            fetchSummary(true);
    }

    /**
     * Writes team A's innings into the header. The first inning replaces the score, and later ones
     * are appended as " & score" plus the all-out label. For example, "180/6" followed by an
     * all-out "150/10" gives "180/6 & 150/10" and then the all-out text. Over text is set only
     * when matchInning is 1.
     */
    public final void bindTeamAInnings(JSONObject team, ArrayList<MatchInning> innings) {
        teamAName = team.optString("name");
        binding.teamANameText.setText(teamAName);
        for (int i = 0; i < innings.size(); i++) {
            String allOutText = "";
            if (i == 0) {
                // setText for index 0 clears text left by an earlier response before the later
                // innings are appended.
                binding.teamAScoreText.setText(innings.get(i).getScoreSummary());
                if (matchInning == 1) {
                    if (innings.get(i).getIsAllOut() == 1) {
                        allOutText = getString(R.string.all_out);
                    }
                    binding.teamAOverText.setText(allOutText
                            + (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType) ? innings.get(i).getBallSummary() : innings.get(i).getOverSummary()));
                }
            } else {
                String score = " & " + innings.get(i).getScoreSummary();
                if (innings.get(i).getIsAllOut() == 1) {
                    allOutText = getString(R.string.all_out);
                }
                binding.teamAScoreText.append(score + allOutText);
            }
        }
    }

    /**
     * Same as bindTeamAInnings, but for the team B header views.
     */
    public final void bindTeamBInnings(JSONObject team, ArrayList<MatchInning> innings) {
        teamBName = team.optString("name");
        binding.teamBNameText.setText(teamBName);
        for (int i = 0; i < innings.size(); i++) {
            String allOutText = "";
            if (i == 0) {
                binding.teamBScoreText.setText(innings.get(i).getScoreSummary());
                if (matchInning == 1) {
                    if (innings.get(i).getIsAllOut() == 1) {
                        allOutText = getString(R.string.all_out);
                    }
                    binding.teamBOverText.setText(allOutText
                            + (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType) ? innings.get(i).getBallSummary() : innings.get(i).getOverSummary()));
                }
            } else {
                String score = " & " + innings.get(i).getScoreSummary();
                if (innings.get(i).getIsAllOut() == 1) {
                    allOutText = getString(R.string.all_out);
                }
                binding.teamBScoreText.append(score + allOutText);
            }
        }
    }

    /**
     * Builds a fresh commentary adapter from array, keeping only items whose type is above 0, and
     * tells the activity which item is the latest, passing hasSingleBatsman and isUndo along with
     * it.
     */
    public final void setCommentary(JSONArray array, boolean isLiveUpdate, boolean hasSingleBatsman) {
        ArrayList<CommentaryModel> list = new ArrayList<>();
        pinnedCommentary = null;
        try {
            for (int i = 0; array != null && i < array.length(); i++) {
                CommentaryModel model = new CommentaryModel(array.getJSONObject(i));
                if (model.getItemType() > 0) {
                    // on a live update the first item is held back and added on top afterwards
                    if (i == 0 && isLiveUpdate && array.length() > 1) {
                        pinnedCommentary = model;
                    } else {
                        list.add(model);
                    }
                }
            }
            if (list.size() > 0) {
                binding.commentaryLayout.setVisibility(View.VISIBLE);
                BaseQuickAdapter<CommentaryModel, BaseViewHolder> adapter = new CommentaryAdapter(list, getContext(),
                        ((ScoreBoardActivity) getActivity()).matchType);
                binding.commentaryRecycler.setAdapter(adapter);
                // Worked cases. A live update with items [A, B, C] pins A and lists [B, C]; if A's
                // type is not 11, list[0] = B is reported. Without pinning, a list [A, B] reports
                // B unless A has type 11, in which case A is reported. A single-item list reports
                // that item.
                if ((pinnedCommentary != null ? pinnedCommentary.getItemType() : list.get(0).getItemType()) != 11 && list.size() > 1) {
                    ((ScoreBoardActivity) getActivity()).setLatestCommentary(list.get(pinnedCommentary != null ? 0 : 1), isLiveUpdate, hasSingleBatsman, isUndo);
                } else {
                    ((ScoreBoardActivity) getActivity()).setLatestCommentary(pinnedCommentary == null ? list.get(0) : pinnedCommentary, isLiveUpdate, hasSingleBatsman, isUndo);
                }
                if (isLiveUpdate && pinnedCommentary != null && isAdded()) {
                    // Inserting the pinned item into the attached adapter shows it first, and
                    // scrolling to 0 keeps it in view.
                    adapter.addData(0, pinnedCommentary);
                    binding.commentaryRecycler.scrollToPosition(0);
                }
                return;
            }
            // An array with no usable item hides the commentary section.
            binding.commentaryLayout.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches this tab to finished mode and reloads the summary, with the same steps as a type 3
     * live update except that the live connection is not touched here.
     */
    public void onMatchCompleted() {
        showHeroes = true;
        binding.pinScoreText.setVisibility(View.GONE);
        if (getActivity() != null && getActivity().getIntent() != null) {
            getActivity().getIntent().putExtra("showHeroes", showHeroes);
        }
        binding.fullCommentaryText.setText(getString(R.string.scorecard_right));
        fetchSummary(true);
        ((ScoreBoardActivity) getActivity()).onMatchFinished();
    }

    /**
     * Main live binding. It copies match fields to the host activity, styles the status card
     * (STUMPS/HOLD, LIVE or RESULT), fills the headers for the team batting in currentInning, and
     * sets run rates, current batsmen and bowlers, commentary, last wicket and partnership, then
     * schedules quick insights. isLiveUpdate marks pushed data and skips the tournament, sponsor
     * and streaming calls.
     */
    public final void updateMatchSummary(JSONObject jsonObject, boolean isLiveUpdate, boolean isRefreshCall) {
        try {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            ((ScoreBoardActivity) getActivity()).setMatchData(jsonObject, isLiveUpdate);
            // Stored for openInsightDialog.
            matchJson = jsonObject;
            displayView = jsonObject.optInt("is_display_view");
            isUndo = jsonObject.optInt("is_undo");
            isSuperOver = jsonObject.optInt("is_super_over");
            tournamentName = jsonObject.optString("tournament_name");
            ((ScoreBoardActivity) getActivity()).matchType = jsonObject.optString("match_type");
            ((ScoreBoardActivity) getActivity()).isInReview = jsonObject.optInt("is_in_review");
            tournamentRoundName = jsonObject.optString("tournament_round_name");
            // The power play badge shows when is_powerplay_ongoing is 1. With powerplay_number 2,
            // its text becomes the power_play_number_display string filled with "2".
            binding.powerPlayText.setVisibility(jsonObject.optInt("is_powerplay_ongoing") == 1 ? View.VISIBLE : View.GONE);
            int powerPlayNumber = jsonObject.optInt("powerplay_number");
            if (powerPlayNumber > 0) {
                binding.powerPlayText.setText(getString(R.string.power_play_number_display, String.valueOf(powerPlayNumber)));
            }
            // The three restricted match types also hide the insights card, the batting and
            // bowling block, and the more link.
            if (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType) || AppUtils.isNoAwardMatch(((ScoreBoardActivity) getActivity()).matchType)
                    || AppUtils.isLimitedInsightsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                binding.viewInsightsCard.setVisibility(View.GONE);
                binding.batBowlLayout.setVisibility(View.GONE);
                binding.moreText.setVisibility(View.GONE);
            }
            gson = new Gson();
            JSONArray streamingDetailsJSONArray = jsonObject.optJSONArray("streaming_details");
            if (streamingDetailsJSONArray != null && streamingDetailsJSONArray.length() > 0) {
                streams.clear();
                for (int i = 0; i < streamingDetailsJSONArray.length(); i++) {
                    streams.add(gson.fromJson(streamingDetailsJSONArray.getJSONObject(i).toString(), StreamDetails.class));
                }
            }
            String ballType = jsonObject.optString("ball_type");
            if (!AppUtils.isEmptyString(ballType)) {
                String str_ball_type = ballType.toLowerCase();
                ballType = str_ball_type.substring(0, 1).toUpperCase() + str_ball_type.substring(1);
            } else {
                binding.ballTypeText.setVisibility(View.GONE);
            }
            ((ScoreBoardActivity) getActivity()).tournamentRoundId = jsonObject.optInt("tournament_round_id");
            currentInning = jsonObject.optInt("current_inning");
            // Stored before the header rules below, which branch on it.
            matchInning = jsonObject.optInt("match_inning");
            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                ((ScoreBoardActivity) getActivity()).matchInning = matchInning;
            }
            String matchEvent = jsonObject.optString("match_event");
            // Stays empty unless the batting inning found below has a run rate summary.
            String currentRunRate = "";
            if (!AppUtils.isEmptyString(tournamentName)) {
                String tournamentInfoString = tournamentName + (AppUtils.isEmptyString(tournamentRoundName) ? "" : " (" + tournamentRoundName + ")");
                binding.tournamentText.setText(tournamentInfoString);
            } else {
                binding.tournamentText.setText("Individual match");
            }
            ((ScoreBoardActivity) getActivity()).startDateTime = AppUtils.formatDate(jsonObject.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MMM-yy hh:mm aa");
            ((ScoreBoardActivity) getActivity()).tournamentInfo = binding.tournamentText.getText().toString();
            ((ScoreBoardActivity) getActivity()).roundName = tournamentRoundName;
            ((ScoreBoardActivity) getActivity()).tournamentName = tournamentName;
            ((ScoreBoardActivity) getActivity()).tinyShareUrl = jsonObject.optString("tiny_share_url");
            String requiredRunRate;
            JSONObject matchSummaryObject = jsonObject.optJSONObject("match_summary");
            if (matchSummaryObject != null && !AppUtils.isEmptyString(matchSummaryObject.optString("summary").trim())) {
                String winby = matchSummaryObject.optString("summary").trim();
                // rrr is read only when a summary is present; otherwise requiredRunRate is empty
                // and no required rate is shown.
                requiredRunRate = matchSummaryObject.optString("rrr");
                String summary = winby + (AppUtils.isEmptyString(matchEvent) ? "" : " (" + matchEvent + ")");
                binding.winByText.setText(summary);
                ((ScoreBoardActivity) getActivity()).setMatchSummary(summary);
                // A target of "-" is treated as no target and hides both target views.
                if (!AppUtils.isEmptyString(matchSummaryObject.optString("target")) && !matchSummaryObject.optString("target").equalsIgnoreCase("-")) {
                    binding.targetText.setText(matchSummaryObject.optString("target"));
                } else {
                    binding.targetText.setVisibility(View.GONE);
                    binding.targetTitleText.setVisibility(View.GONE);
                }
            } else {
                binding.winByText.setVisibility(View.GONE);
                requiredRunRate = "";
            }
            if (matchInning == 1) {
                binding.matchOverText.setText("Match of " + jsonObject.optInt("overs") + " overs");
                ((ScoreBoardActivity) getActivity()).matchOversText = jsonObject.optInt("overs") + " overs";
            } else {
                binding.matchOverText.setText("Test Match");
                ((ScoreBoardActivity) getActivity()).matchOversText = "Test Match";
                binding.teamInningText.setVisibility(View.VISIBLE);
                // In multi-inning matches the inning label shows the super-over string when
                // is_super_over is 1, and the text for currentInning otherwise.
                binding.teamInningText.setText("(" + (isSuperOver == 1 ? getString(R.string.super_over) : AppUtils.getInningText(currentInning)) + ")");
            }
            binding.ballTypeText.setText("(" + ballType + " ball)");
            jsonObject.optString("status");
            // A type of 3 means finished; it chooses between the LIVE and RESULT styling below.
            int type = jsonObject.optInt("type");
            String matchEventType = jsonObject.optString("match_event_type");
            matchResult = jsonObject.optString("match_result");
            JSONObject jMatchTeamA = jsonObject.optJSONObject("team_a");
            JSONObject jMatchTeamB = jsonObject.optJSONObject("team_b");
            // getString throws when a team name is missing, which ends the update in the catch.
            String teamANameText = jMatchTeamA.getString("name");
            String teamBNameText = jMatchTeamB.getString("name");
            ((ScoreBoardActivity) getActivity()).teamAName = teamANameText;
            ((ScoreBoardActivity) getActivity()).teamBName = teamBNameText;
            // STUMPS or HOLD take priority over type: the card turns gray with the event name even
            // when type is 3, and the summary is not fetched.
            if (!AppUtils.isEmptyString(matchEventType) && (matchEventType.equalsIgnoreCase("STUMPS") || matchEventType.equalsIgnoreCase("HOLD"))) {
                binding.matchTypeText.setText(matchEventType);
                binding.matchStatusCard.setCardBackgroundColor(Color.parseColor("#72797f"));
                ((ScoreBoardActivity) getActivity()).setTitle(teamANameText + " vs " + teamBNameText);
            } else if (type != 3) {
                // Any type other than 3 is shown as LIVE, with 56 dp of bottom padding.
                binding.matchStatusCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), com.tenbis.library.R.color.red_text));
                binding.matchTypeText.setText("LIVE");
                ((ScoreBoardActivity) getActivity()).setTitle(teamANameText + " vs " + teamBNameText);
                binding.nestedScroll.setPadding(0, 0, 0, AppUtils.dpToPx(getActivity(), 56));
            } else {
                binding.matchStatusCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), com.tenbis.library.R.color.dark_gray));
                binding.matchTypeText.setText("RESULT");
                ((ScoreBoardActivity) getActivity()).setToolbarTitle(teamANameText + " vs " + teamBNameText);
                binding.nestedScroll.setPadding(0, 0, 0, 0);
                ((ScoreBoardActivity) getActivity()).onMatchFinished();
                // The summary request replaces this live layout with the result layout.
                fetchSummary(false);
            }

            // Logs an innings_break analytics event, using user id -1 when logged out; any failure
            // is only logged.
            if (!AppUtils.isEmptyString(matchEventType) && matchEventType.equalsIgnoreCase("INNING-BREAK")) {
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("innings_break", "matchid", String.valueOf(matchId), "userId",
                            NorviRex.getInstance().isLoggedOut() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()),
                            "tournamentId", String.valueOf(tournamentId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            shareMessage = jsonObject.optString("share_message");
            int teamAId = jMatchTeamA.getInt("id");
            int teamBId = jMatchTeamB.getInt("id");
            ArrayList<MatchInning> arrayListTeamA = new ArrayList<>();
            ArrayList<MatchInning> arrayListTeamB = new ArrayList<>();
            JSONArray inningTeamAArray = jMatchTeamA.optJSONArray("innings");
            JSONArray inningTeamBArray = jMatchTeamB.optJSONArray("innings");
            if (inningTeamAArray != null && inningTeamAArray.length() > 0) {
                for (int i = 0; i < inningTeamAArray.length(); i++) {
                    JSONObject objTeamA = inningTeamAArray.getJSONObject(i);
                    arrayListTeamA.add(new MatchInning(objTeamA, jMatchTeamA.optString("name")));
                }
            }
            if (inningTeamBArray != null && inningTeamBArray.length() > 0) {
                for (int i = 0; i < inningTeamBArray.length(); i++) {
                    JSONObject objTeamB = inningTeamBArray.getJSONObject(i);
                    arrayListTeamB.add(new MatchInning(objTeamB, jMatchTeamA.optString("name")));
                }
            }
            // Tables are emptied and the adapters notified before rebinding, so a response without
            // batsmen or bowlers leaves no stale rows.
            battingDetails.clear();
            bowlingDetails.clear();
            if (battingAdapter != null)
                battingAdapter.notifyDataSetChanged();
            if (bowlingAdapter != null)
                bowlingAdapter.notifyDataSetChanged();

            // the team batting in the current inning is shown first
            for (int i = 0; i < arrayListTeamA.size(); i++) {
                // Only a team A inning numbered currentInning is bound, and the loop stops at the
                // first one. The bowling side gets team B's last listed over summary, or null when
                // team B has no innings.
                if (arrayListTeamA.get(i).getInning() != currentInning) {
                    continue;
                }
                bindBattingTeam(false, jMatchTeamA, arrayListTeamA.get(i));
                bindBowlingTeam(false, jMatchTeamB,
                        arrayListTeamB.size() > 0 ? arrayListTeamB.get(arrayListTeamB.size() - 1).getOverSummary() : null);
                // The run rate summary is set as plain text in one view and as HTML in another,
                // and kept in currentRunRate for the projected-score line.
                if (!TextUtils.isEmpty(arrayListTeamA.get(i).getRunRateSummary())) {
                    currentRunRate = arrayListTeamA.get(i).getRunRateSummary();
                    arrayListTeamA.get(i).getRunRateSummary();
                    binding.currentRunRateText.setText(arrayListTeamA.get(i).getRunRateSummary());
                    binding.runRateText.setText(Html.fromHtml(currentRunRate));
                }
                break;
            }
            // Same search for team B; when it matches, team B fills the left header and team A the
            // right one.
            for (int i = 0; i < arrayListTeamB.size(); i++) {
                if (arrayListTeamB.get(i).getInning() != currentInning) {
                    continue;
                }
                bindBattingTeam(false, jMatchTeamB, arrayListTeamB.get(i));
                bindBowlingTeam(false, jMatchTeamA,
                        arrayListTeamA.size() > 0 ? arrayListTeamA.get(arrayListTeamA.size() - 1).getOverSummary() : null);
                if (!TextUtils.isEmpty(arrayListTeamB.get(i).getRunRateSummary())) {
                    currentRunRate = arrayListTeamB.get(i).getRunRateSummary();
                    arrayListTeamB.get(i).getRunRateSummary();
                    binding.currentRunRateText.setText(arrayListTeamB.get(i).getRunRateSummary());
                    binding.runRateText.setText(Html.fromHtml(currentRunRate));
                }
                break;
            }
            if (matchInning == 1) {
                binding.matchOverText.setText("Match of " + jsonObject.optInt("overs") + " overs");
                ((ScoreBoardActivity) getActivity()).matchOversText = jsonObject.optInt("overs") + " overs";
                binding.runRateLayout.setVisibility(View.VISIBLE);
                // The first inning shows the projected score at the current rate, for example "(at
                // 7.50 RPO)", except during an inning break. The second inning reuses the same
                // label and value views for the required rate.
                if (currentInning == 1) {
                    if (jsonObject.optString("match_event_type").equalsIgnoreCase("INNING-BREAK")) {
                        binding.projectedScoreLayout.setVisibility(View.GONE);
                    } else {
                        binding.projectedScoreLayout.setVisibility(View.VISIBLE);
                        binding.rrOrProjectedScoreLabel.setText(getString(R.string.projected_score));
                        binding.rrOrProjectedScoreValue.setText(jsonObject.optString("projected_score"));
                        binding.rpoText.setText("(at " + currentRunRate + " RPO)");
                    }
                } else if (currentInning == 2) {
                    binding.rrOrProjectedScoreLabel.setText(getString(R.string.req));
                    binding.rrOrProjectedScoreValue.setText(requiredRunRate);
                }
            } else {
                binding.projectedScoreLayout.setVisibility(View.GONE);
                binding.matchOverText.setText("Test Match");
                ((ScoreBoardActivity) getActivity()).matchOversText = "Test Match";
            }
            // After the first inning, a required rate is appended on a new line unless it is blank
            // or ends in "0.00".
            if (currentInning > 1 && !AppUtils.isEmptyString(requiredRunRate) && !requiredRunRate.endsWith("0.00")) {
                binding.runRateText.append("\nRequired Run Rate " + requiredRunRate);
            }
            JSONObject lastFiveOvers = jsonObject.optJSONObject("last5_over");
            if (lastFiveOvers != null) {
                // Shows runs/wickets (runrate), for example "42/1 (8.40)". getString throws when
                // wickets or runrate is missing, which ends the update in the outer catch.
                binding.last5OverRrText.setText(lastFiveOvers.optString("runs") + "/" + lastFiveOvers.getString("wickets") + " ("
                        + lastFiveOvers.getString("runrate") + ")");
            }
            boolean hasSingleBatsman;
            // Rows come only from a present batsmen object; otherwise the cleared list stays as it
            // is and hasSingleBatsman is false.
            if (jsonObject.optJSONObject("batsmen") != null) {
                battingDetails = new ArrayList<>();
                JSONObject batsmen = jsonObject.optJSONObject("batsmen");
                int batsmanCount;
                // An object that prints as "{}" has length 2 and is skipped, so an empty sb entry
                // adds no row. The nsb check below works the same way.
                if (batsmen.optJSONObject("sb") != null && batsmen.optJSONObject("sb").toString().trim().length() > 2) {
                    battingDetails.add(new InningBattingDetail(batsmen.optJSONObject("sb")));
                    batsmanCount = 1;
                } else {
                    batsmanCount = 0;
                }
                if (batsmen.optJSONObject("nsb") != null && batsmen.optJSONObject("nsb").toString().trim().length() > 2) {
                    battingDetails.add(new InningBattingDetail(batsmen.optJSONObject("nsb")));
                    batsmanCount++;
                }
                // True with zero or one batsman; for example, only sb present gives a count of 1.
                // The value is passed on through setCommentary.
                hasSingleBatsman = batsmanCount < 2;
                SummaryBattingAdapter adapter = new SummaryBattingAdapter(R.layout.raw_score,
                        battingDetails, getActivity(), matchInning, ((ScoreBoardActivity) getActivity()).matchType, showHeroes);
                battingAdapter = adapter;
                if (showHeroes) {
                    binding.batsmanRecycler.setAdapter(adapter);
                } else {
                    binding.batsmanLiveRecycler.setAdapter(adapter);
                }
            } else {
                hasSingleBatsman = false;
            }
            if (jsonObject.optJSONObject("bowlers") != null) {
                JSONObject bowlers = jsonObject.optJSONObject("bowlers");
                bowlingDetails = new ArrayList<>();
                // At most two bowler rows: the sb entry first, then nsb, each added when present.
                if (bowlers.optJSONObject("sb") != null) {
                    bowlingDetails.add(new InningBowlingDetail(bowlers.optJSONObject("sb")));
                }
                if (bowlers.optJSONObject("nsb") != null) {
                    bowlingDetails.add(new InningBowlingDetail(bowlers.optJSONObject("nsb")));
                }
                if (AppUtils.isHundredBallMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                    binding.bowlingHeaderBinding.tvKms.setVisibility(View.GONE);
                    binding.bowlingHeaderBinding.tvM.setText("0s");
                    binding.bowlingHeaderBinding.tvW.setText("B");
                    binding.bestBowlerHeaderBinding.tvKms.setVisibility(View.GONE);
                    binding.bestBowlerHeaderBinding.tvM.setText("0s");
                    binding.bestBowlerHeaderBinding.tvW.setText("B");
                }
                // A new adapter is set on the recycler for the current mode, as is done for
                // batsmen.
                bowlingAdapter = new SummaryBowlingAdapter(R.layout.raw_bowling, bowlingDetails, getActivity(), showHeroes);
                if (showHeroes) {
                    binding.bestBowlerHeaderBinding.headerLayout.setBackgroundResource(com.luck.picture.lib.R.color.white);
                    binding.bowlerRecycler.setAdapter(bowlingAdapter);
                } else {
                    binding.bowlerLiveRecycler.setAdapter(bowlingAdapter);
                }
            }
            // Commentary is bound after the batsmen are parsed, because it needs hasSingleBatsman.
            setCommentary(jsonObject.optJSONArray("commentary_with_extended_summary"), isLiveUpdate, hasSingleBatsman);
            binding.recentOverText.setText(jsonObject.optString("recent_over"));
            // A last wicket that is blank or "-" hides both last-wicket views.
            if (!AppUtils.isEmptyString(jsonObject.optString("last_wicket")) && !jsonObject.optString("last_wicket").equalsIgnoreCase("-")) {
                binding.lastWktText.setText(jsonObject.optString("last_wicket"));
            } else {
                binding.lastWktText.setVisibility(View.GONE);
                binding.lastWktTitleText.setVisibility(View.GONE);
            }
            if (!AppUtils.isEmptyString(jsonObject.optString("current_partnership"))) {
                binding.partnershipText.setText(jsonObject.optString("current_partnership"));
                binding.currentPartnershipText.setText(jsonObject.optString("current_partnership"));
            } else {
                binding.partnershipText.setVisibility(View.GONE);
                binding.partnershipTitleText.setVisibility(View.GONE);
            }
            // tournament_id and ground_id are refreshed on every update, for the tournament calls
            // below and for later play taps.
            tournamentId = jsonObject.optInt("tournament_id");
            groundId = jsonObject.optInt("ground_id");
            jsonObject.optInt("tournament_type");
            int tournament_round_id = jsonObject.optInt("tournament_round_id");
            String tournament_category = jsonObject.optString("tournament_category");
            // Sponsor, premium tournament and streaming info load only for fetched responses, not
            // for live pushes, so each request triggers them once.
            if (!isLiveUpdate) {
                if (!TextUtils.isEmpty(tournament_category) && tournamentId > 0 && tournament_category.equalsIgnoreCase("PREMIUM")) {
                    ((ScoreBoardActivity) getActivity()).loadPremiumTournament(tournamentId);
                } else {
                    ((ScoreBoardActivity) getActivity()).loadTournamentSponsor(tournamentId, jsonObject.optInt("city_id"));
                }
                ((ScoreBoardActivity) getActivity()).setStreamingInfo(jsonObject.optInt("is_enable_tournament_streaming"),
                        jsonObject.optInt("is_streaming_paid_by_user"),
                        jsonObject.optInt("streaming_paid_transaction_id"),
                        jsonObject.optInt("live_streaming_purchased_plan_inning"));
            }
            // During "innings break" the quick info shows the next inning, so a currentInning of 1
            // becomes 2.
            int inning = matchEvent.equalsIgnoreCase("innings break") ? currentInning + 1 : currentInning;
            //quick Info
            ((ScoreBoardActivity) getActivity()).setQuickInfo(inning, overPlayed, matchEvent, streams, matchInning);
            if (!isLiveUpdate) {
                ((ScoreBoardActivity) getActivity()).setStreamingDetails(streams);
            }
            if (!isRefreshCall && streams.size() == 0) {
                onEmptyRefresh();
            }
            // Tournament data loads for logged-in users on fetched responses, passing -1 when
            // tournament_id is 0 or less.
            if (!NorviRex.getInstance().isLoggedOut() && !isLiveUpdate) {
                ((ScoreBoardActivity) getActivity()).loadTournamentData(tournamentId <= 0 ? -1 : tournamentId);
            }
            ((ScoreBoardActivity) getActivity()).setMatchTeams(teamAId, teamBId, tournamentId, tournament_round_id, jsonObject);
            JSONObject outBatsman = jsonObject.optJSONObject("out_batsman");
            JSONObject nextBatsman = jsonObject.optJSONObject("next_batsman");
            JSONObject nextBowler = jsonObject.optJSONObject("next_bowler");
            // With no out batsman, next batsman or next bowler, the insights are set right away;
            // when any of them is present, they wait 7 seconds and run only if the fragment is
            // still added.
            if (outBatsman == null && nextBatsman == null && nextBowler == null) {
                setQuickInsights(jsonObject.optJSONArray("insight_statements"), true);
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        setQuickInsights(jsonObject.optJSONArray("insight_statements"), true);
                    }
                }
            }, 7000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void onEmptyRefresh() {
    }

    @Override
    public void onSuccessfulReply() {
    }

    public void resetScoreBoardView() {
        ((ScoreBoardActivity) getActivity()).setPinnedScore(false);
    }
}

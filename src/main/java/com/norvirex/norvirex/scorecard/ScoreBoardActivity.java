/*
 * Hosts the tabbed centre of one match and holds the match state that its tabs share. onCreate
 * reads the intent extras and builds the pager through setupTabs. For a live match it also
 * registers a local broadcast receiver, and onLiveMessage routes each MQTT message by topic to the
 * summary or scorecard tab. The tabs report back through the public setters (setInfoDetails,
 * setTeams, setMatchInning, setStreamingUI and others), which store values in fields here and
 * forward them to the other tabs that are already added. Scorecard, graphs, MVP, heroes and photos
 * load on first selection; refreshForEndMatch switches a finished match to the finished topics,
 * and onDestroy releases the live feed.
 */
package com.norvirex.norvirex.scorecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.PlayerStatsData;
import com.norvirex.norvirex.model.StreamDetails;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

import logging.Logger;
import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Match centre of one match: hosts the info, summary (live), scorecard, commentary, graphs,
 * heroes, MVP, highlights and media tabs, and follows a live match over MQTT. Started with
 * match_id, showHeroes (finished match), isLiveMatch, fromMatch and extra_from_notification.
 * The views are bound by ScoreBoardActivity_ViewBinding.
 */
public class ScoreBoardActivity extends BaseActivity implements RefreshScroreBoard, MediaUploadListener, TabLayout.OnTabSelectedListener {

    /**
     * Views are assigned by the ButterKnife bind in onCreate, so none of them may be used before
     * it; onCreate hides the go-live, stream, in-review and ad views before the tabs are built.
     */
    public ViewPager viewPager;
    public TabLayout tabLayoutScoreCard;
    public Toolbar toolbar;
    public FrameLayout layBanner;
    public FrameLayout layAnimation;
    public KonfettiView viewKonfetti;
    public ImageView animateImageView;
    public ImageView ivBannerView;
    public LinearLayout lnrAdHolder;
    public BannerView bannerView;
    public LinearLayout lnrAdView;
    public TextView tvRemoveAds;
    public RelativeLayout layBottom;
    public LinearLayout layInReview;
    public TextView tvLearnMore;
    public CollapsingToolbarLayout collapsingToolbar;
    public YouTubePlayerView youTubePlayerView;
    public ImageView ivSwitchStream;
    public ImageView ivSoundController;
    public ImageView ivFullScreen;
    public View layLiveStreamView;
    public View layGoLive;
    public TextView tvTitleGoLive;
    public Button btnGoLive;
    public AppBarLayout appBarLayout;

    /**
     * Built in setupTabs; which fragment sits at which position depends on showHeroes, so callers
     * look positions up with indexOfTab instead of using fixed numbers.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Holds the fragment instances whose first load has already run, so loadTab starts each lazy
     * tab's load at most once for this activity instance.
     */
    public java.util.HashSet<Fragment> loadedTabs = new java.util.HashSet<>();
    /**
     * The innings last pushed to the commentary and highlight tabs; setInnings compares only its
     * size with a new list to decide whether to push again.
     */
    public ArrayList<MatchInning> innings = new ArrayList<>();
    public SummaryFragment summaryFragment;
    public MatchInfoFragmentKt matchInfoFragment;
    public TeamScoreCardFragment teamScoreCardFragment;
    public CommentaryFragment commentaryFragment;
    public GraphFragment graphFragment;
    /**
     * Created only in the finished-match layout and left null for a live match, so code that
     * compares with it or reads it must allow null.
     */
    public MatchHeroesFragment matchHeroesFragment;
    public MatchMVPFragment matchMVPFragment;
    public HighlightFragment highlightFragment;
    public MediaFragment mediaFragment;

    /**
     * Comes from the match_id extra and is 0 when the extra is missing; it goes into every API
     * call, MQTT topic and child screen this activity starts.
     */
    public int matchId;
    public boolean showHeroes;
    public boolean fromMatch;
    public boolean fromNotification;
    /**
     * Both live flags get the same value in onCreate and are both cleared by refreshForEndMatch.
     */
    public boolean isLive;
    public boolean isLivematch;
    public Match match;
    public String matchType = "";
    public String matchStatus = "";
    public String title = "";
    public String teamAName = "";
    public String teamBName = "";
    public String teamOneName = "";
    public String teamTwoName = "";
    public int teamAId;
    public int teamBId;
    public String groundName = "";
    public int groundId;
    public String tournamentName = "";
    public String onlyTournamentName = "";
    public String tournamentRoundName = "";
    public String bitlyLink = "";
    public String overs = "";
    public String matchDate = "";
    public String team1 = "";
    public String team2 = "";
    public int roundId;
    public String tournamentInfo = "";
    public String roundName = "";
    public int tournamentId;
    public int tournamentRoundId;
    public String startDateTime = "";
    public String tinyShareUrl = "";
    public String matchKey = "";
    public String matchNote = "";
    public String matchOversText = "";
    public String matchSummary = "";
    public String organizationId = "";
    public String insightsData = "";
    public int matchInning;
    public int isInReview;
    public int currentInning;
    /**
     * Stays "0" until the summary tab calls setMatchInning.
     */
    public String overPlayed = "0";
    public String matchEvent = "";
    public boolean heroChangePending;
    public boolean canEditOfficials;
    public boolean isPlayerCanRateMatch;
    public boolean isStreaming;
    public boolean isPinnedScore;
    /**
     * The latest detail object passed to setInfoDetails, replaced on each call, including live
     * updates.
     */
    public JSONObject matchData;
    public JSONArray scorecardArray;
    public JSONObject matchSettings;
    public JSONObject sponsorData;
    /**
     * Never null: setStreamingUI turns null into an empty list and setMatchInning ignores a null
     * list.
     */
    public ArrayList<StreamDetails> streams = new ArrayList<>();
    public int isEnableTournamentStreaming;
    public int isStreamingPaidByUser;
    public int streamingPaidTransactionId;
    public int liveStreamingPurchasedPlanInning;
    /**
     * Set by setHighlightTab (null for a view-all request) and cleared by setCurrentBallNull.
     */
    public CommentaryModel currentBall;
    public CommentaryModel latestCommentary;
    // Pending player cards (new batsman, out batsman, new bowler) from the live feed.
    public JSONObject newBatsmanData;
    public JSONObject outBatsmanData;
    public JSONObject newBowlerData;
    // Live feed: the receiver of the MQTT broadcasts, the summary tab that takes the live score
    // and the handler that posts it (all dropped by the summary tab when the match ends).
    public LiveScoreConnection liveMatchClient;
    public SummaryFragment liveMatchListener;
    public Handler liveMatchHandler;
    public LiveScoreConnection liveReceiver;
    /**
     * Created by openCameraScore; activity and permission results reach it only while it is
     * non-null, and only the most recent uploader receives them.
     */
    public MatchMediaUploader mediaUploader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 0 when the extra is missing; nothing here rejects that value, so it flows into the API
        // calls and topics unchanged.
        matchId = getIntent().getIntExtra("match_id", 0);
        showHeroes = getIntent().getBooleanExtra("showHeroes", false);
        fromMatch = getIntent().getBooleanExtra("fromMatch", false);
        fromNotification = getIntent().getBooleanExtra("extra_from_notification", false);
        // The default is the opposite of showHeroes. An intent with showHeroes true and no
        // isLiveMatch gives a finished layout with no live connection; an intent with neither
        // extra gives a live one.
        isLivematch = getIntent().getBooleanExtra("isLiveMatch", !showHeroes);
        isLive = isLivematch;
        if (getIntent().hasExtra("match")) {
            match = getIntent().getParcelableExtra("match");
        }
        // A null or empty extra becomes "", so the concatenated titles below never contain the
        // text "null".
        teamAName = AppUtils.isEmptyString(getIntent().getStringExtra("team1")) ? "" : getIntent().getStringExtra("team1");
        teamBName = AppUtils.isEmptyString(getIntent().getStringExtra("team2")) ? "" : getIntent().getStringExtra("team2");
        teamOneName = teamAName;
        teamTwoName = teamBName;
        teamAId = getIntent().getIntExtra("teamId_A", 0);
        teamBId = getIntent().getIntExtra("teamId_B", 0);
        groundName = AppUtils.isEmptyString(getIntent().getStringExtra("groundName")) ? "" : getIntent().getStringExtra("groundName");
        // The title is set early only when both names arrived; otherwise the summary tab sets it
        // later through updatePagerAdapter.
        if (!AppUtils.isEmptyString(teamAName) && !AppUtils.isEmptyString(teamBName)) {
            setToolbarTitle(teamAName + " vs " + teamBName);
        }
        layGoLive.setVisibility(View.GONE);
        layLiveStreamView.setVisibility(View.GONE);
        layInReview.setVisibility(View.GONE);
        lnrAdHolder.setVisibility(View.GONE);
        // setupTabs must run before connectLiveScore, which takes summaryFragment as the feed's
        // listener; in the other order that listener would be null and live mini scores would
        // never be posted.
        setupTabs();
        if (isLive) {
            connectLiveScore();
        }
    }

    /**
     * Tab order follows the summary tab's links: info is tab 0 and the summary (live) tab 1; a
     * finished match shows its commentary at tab 2, a live one shows the scorecard at 2 and the
     * commentary at 3.
     */
    public final void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        matchInfoFragment = new MatchInfoFragmentKt();
        summaryFragment = new SummaryFragment();
        // These arguments travel with the scorecard fragment through the adapter's three-argument
        // addFragment, while the media fragment gets its arguments directly.
        Bundle scoreArgs = new Bundle();
        scoreArgs.putBoolean("first", true);
        scoreArgs.putInt("position", 0);
        teamScoreCardFragment = new TeamScoreCardFragment();
        commentaryFragment = new CommentaryFragment();
        graphFragment = new GraphFragment();
        matchMVPFragment = new MatchMVPFragment();
        highlightFragment = new HighlightFragment();
        mediaFragment = new MediaFragment();
        Bundle mediaArgs = new Bundle();
        mediaArgs.putBoolean("media_show", true);
        mediaFragment.setArguments(mediaArgs);

        pagerAdapter.addFragment(matchInfoFragment, getString(R.string.info));
        // Finished layout: info, summary, commentary, scorecard, awards, graphs, MVP, highlights,
        // photos (9 tabs). Live layout: info, live, scorecard, commentary, graphs, MVP,
        // highlights, photos (8 tabs).
        if (showHeroes) {
            pagerAdapter.addFragment(summaryFragment, getString(R.string.tab_title_summary));
            pagerAdapter.addFragment(commentaryFragment, getString(R.string.tab_title_commentary));
            pagerAdapter.addFragment(teamScoreCardFragment, scoreArgs, getString(R.string.tab_title_scorecard));
            matchHeroesFragment = new MatchHeroesFragment();
            pagerAdapter.addFragment(matchHeroesFragment, getString(R.string.tab_title_awards));
        } else {
            pagerAdapter.addFragment(summaryFragment, getString(R.string.live));
            pagerAdapter.addFragment(teamScoreCardFragment, scoreArgs, getString(R.string.tab_title_scorecard));
            pagerAdapter.addFragment(commentaryFragment, getString(R.string.tab_title_commentary));
        }
        pagerAdapter.addFragment(graphFragment, getString(R.string.tab_title_graphs));
        pagerAdapter.addFragment(matchMVPFragment, getString(R.string.mvp_tab));
        pagerAdapter.addFragment(highlightFragment, getString(R.string.highlights));
        pagerAdapter.addFragment(mediaFragment, getString(R.string.tab_title_photos));

        // The offscreen limit equals the tab count, so the pager keeps every tab's fragment alive
        // once created. That is why the isAdded checks in the setters normally pass even for tabs
        // the user has not opened.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        // Opens the summary or live tab, which is at position 1 in both layouts.
        viewPager.setCurrentItem(1);
    }

    public void setCurrentPossition(int position) {
        // Out-of-range positions are ignored, including the -1 that indexOfTab returns for a tab
        // this layout lacks.
        if (viewPager != null && pagerAdapter != null && position >= 0 && position < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(position);
        }
    }

    public final int indexOfTab(Fragment fragment) {
        // Looks the fragment up by instance; the result is -1 before setupTabs runs or when the
        // fragment is not in this layout, e.g. heroes during a live match.
        return pagerAdapter == null ? -1 : pagerAdapter.getFragments().indexOf(fragment);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // Selecting a tab also starts its first-time load, if it has one.
        loadTab(pagerAdapter.getFragments().get(tab.getPosition()));
    }

    /**
     * The scorecard, graphs, MVP, heroes and photos tabs load their data the first time they are shown.
     */
    public final void loadTab(Fragment fragment) {
        // A fragment that is not yet added is skipped without being recorded, so selecting it
        // again later retries the load.
        if (fragment == null || !fragment.isAdded() || loadedTabs.contains(fragment)) {
            return;
        }
        if (fragment == teamScoreCardFragment) {
            teamScoreCardFragment.loadScoreCard(false, 0, true);
        } else if (fragment == graphFragment) {
            graphFragment.refreshData();
        } else if (fragment == matchMVPFragment) {
            // Loads the MVP list with no preset data; the fragment fetches its own players.
            matchMVPFragment.loadMvpPlayers(null, null, true);
        } else if (fragment == matchHeroesFragment) {
            matchHeroesFragment.setData(matchId);
        } else if (fragment == mediaFragment) {
            mediaFragment.setMatchMode(true);
        } else {
            return;
        }
        loadedTabs.add(fragment);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void setToolbarTitle(String text) {
        // The title is stored for getMatchTitle and set on both the activity and the collapsing
        // toolbar, which shows its own title when expanded.
        title = text;
        setTitle(text);
        if (collapsingToolbar != null) {
            collapsingToolbar.setTitle(text);
        }
    }

    public String getMatchTitle() {
        // Falls back to the names from the intent when no title has been set yet.
        return AppUtils.isEmptyString(title) ? teamAName + " vs " + teamBName : title;
    }

    /**
     * Match detail from the summary tab (and its live updates): keeps the match fields the other
     * tabs read and passes the detail on to the info tab.
     */
    public void setInfoDetails(JSONObject jsonObject, boolean isLiveUpdate) {
        if (jsonObject == null) {
            return;
        }
        matchData = jsonObject;
        // Each optString/optInt falls back to the current value, so an update without a key keeps
        // the old one; e.g. a live update with no "status" leaves matchStatus as it was.
        matchType = jsonObject.optString("match_type", matchType);
        matchInning = jsonObject.optInt("match_inning", matchInning);
        matchStatus = jsonObject.optString("status", matchStatus);
        matchKey = jsonObject.optString("match_key", matchKey);
        organizationId = jsonObject.optString("organization_id", organizationId);
        // Guarded by has() so that an absent key keeps the old ground name and note.
        if (jsonObject.has("ground_name")) {
            groundName = jsonObject.optString("ground_name");
        }
        if (jsonObject.has("match_note")) {
            matchNote = jsonObject.optString("match_note");
        }
        // Unlike the fields above, these three flags fall back to 0: a detail without the key
        // turns the flag false.
        canEditOfficials = jsonObject.optInt("can_edit_officials") == 1;
        isPlayerCanRateMatch = jsonObject.optInt("is_player_can_rate_match") == 1;
        heroChangePending = jsonObject.optInt("is_hero_change_pending") == 1;
        if (isLiveUpdate) {
            // Player cards of the ball just played (wicket, new batsman, bowler change).
            outBatsmanData = jsonObject.optJSONObject("out_batsman");
            newBatsmanData = jsonObject.optJSONObject("next_batsman");
            newBowlerData = jsonObject.optJSONObject("next_bowler");
            // The pending card check runs before the info tab and the innings are updated.
            checkNewPlayerData();
        }
        if (matchInfoFragment != null && matchInfoFragment.isAdded()) {
            matchInfoFragment.setInfoDetails(jsonObject, isLiveUpdate);
        }
        // Runs for every detail, live or not; setInnings itself decides whether anything changed.
        setInnings(jsonObject);
    }

    /**
     * The innings of both teams (team_a / team_b "innings") go to the commentary and highlight tabs,
     * which show one inning at a time.
     */
    public final void setInnings(JSONObject jsonObject) {
        ArrayList<MatchInning> list = new ArrayList<>();
        // Team A's innings are collected first, then team B's, each tagged with its own team's
        // name.
        for (String key : new String[]{"team_a", "team_b"}) {
            JSONObject team = jsonObject.optJSONObject(key);
            JSONArray array = team == null ? null : team.optJSONArray("innings");
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(new MatchInning(array.optJSONObject(i), team.optString("name")));
            }
        }
        // Nothing is pushed when no innings are found or when the count is unchanged. For example,
        // with 2 innings known, another 2-inning update is ignored even if its contents differ,
        // while a third inning starting gives size 3 and a push.
        if (list.isEmpty() || list.size() == innings.size()) {
            return;
        }
        innings = list;
        // current_inning defaults to 1 when the detail lacks it.
        int current = jsonObject.optInt("current_inning", 1);
        if (commentaryFragment != null && commentaryFragment.isAdded()) {
            commentaryFragment.updateInnings(innings, innings.size(), current, false, matchInning);
        }
        if (highlightFragment != null && highlightFragment.isAdded()) {
            highlightFragment.setInningsData(innings, current, matchInning, jsonObject.optInt("is_super_over"));
        }
    }

    public void setMatchSummary(String summary) {
        matchSummary = summary;
    }

    /**
     * The round id goes into both roundId and tournamentRoundId. Only the teamOne/teamTwo names
     * change here; teamAName and teamBName from the intent stay, and a missing name keeps the
     * previous value.
     */
    public void setTeams(int teamAId, int teamBId, int tournamentId, int roundId, JSONObject jsonObject) {
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.tournamentId = tournamentId;
        this.tournamentRoundId = roundId;
        this.roundId = roundId;
        JSONObject teamA = jsonObject == null ? null : jsonObject.optJSONObject("team_a");
        JSONObject teamB = jsonObject == null ? null : jsonObject.optJSONObject("team_b");
        if (teamA != null) {
            teamOneName = teamA.optString("name", teamOneName);
        }
        if (teamB != null) {
            teamTwoName = teamB.optString("name", teamTwoName);
        }
    }

    public void setMatchInning(int inning, String overPlayed, String matchEvent, ArrayList<StreamDetails> streams, int matchInning) {
        this.currentInning = inning;
        this.overPlayed = overPlayed;
        this.matchEvent = matchEvent;
        this.matchInning = matchInning;
        // A null list keeps the streams already known.
        if (streams != null) {
            this.streams = streams;
        }
    }

    public void setQuickInsightsStatement(JSONArray array) {
        scorecardArray = array;
        // The string form is kept alongside the array; null clears both to null and "".
        insightsData = array == null ? "" : array.toString();
    }

    public void setStreamingOptionMenu(int isEnableTournamentStreaming, int isStreamingPaidByUser, int streamingPaidTransactionId, int liveStreamingPurchasedPlanInning) {
        this.isEnableTournamentStreaming = isEnableTournamentStreaming;
        this.isStreamingPaidByUser = isStreamingPaidByUser;
        this.streamingPaidTransactionId = streamingPaidTransactionId;
        this.liveStreamingPurchasedPlanInning = liveStreamingPurchasedPlanInning;
        // Rebuilds the options menu so it reflects the new streaming values.
        invalidateOptionsMenu();
    }

    public void setStreamingUI(ArrayList<StreamDetails> streams) {
        this.streams = streams == null ? new ArrayList<StreamDetails>() : streams;
        // isStreaming is true when there is at least one stream. It is set before the media tab is
        // told, because updateEmptyState is passed the new value.
        setStreamingState(this.streams.size() > 0);
        if (mediaFragment != null && mediaFragment.isAdded()) {
            mediaFragment.updateEmptyState(isStreaming);
        }
    }

    public void setStreamingState(boolean isStreaming) {
        this.isStreaming = isStreaming;
    }

    /**
     * Opens the live-stream plans of this match (the summary's start-stream button).
     */
    public void startStreaming() {
        Intent intent = new Intent(this, LiveStreamPlansActivityKt.class);
        intent.putExtra("match_id", matchId);
        // The over count is the leading number of matchOversText, e.g. "20 Ov" gives 20 and an
        // empty text gives 0.
        intent.putExtra("overs", AppUtils.isEmptyString(matchOversText) ? 0 : parseLeadingInt(matchOversText));
        intent.putExtra("current_inning", currentInning);
        intent.putExtra("isFromSource", "SCORECARD");
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    public static int parseLeadingInt(String text) {
        // Reads only the leading run of digits: "12.3" gives 12, "Ov 20" and "" give 0. A null
        // text throws. The arithmetic is int, so a digit run longer than an int can hold wraps
        // around.
        int value = 0;
        for (int i = 0; i < text.length() && Character.isDigit(text.charAt(i)); i++) {
            value = value * 10 + (text.charAt(i) - '0');
        }
        return value;
    }

    /**
     * A ball with a video plays it; without one (view all) the highlights tab opens.
     */
    public void openCommentaryVideo(CommentaryModel model) {
        // A ball counts as having a video only when its URL is non-empty; null or empty goes to
        // the highlights tab.
        if (model != null && !AppUtils.isEmptyString(model.getVideoUrl())) {
            Intent intent = new Intent(this, VideoStreamingActivity.class);
            intent.putExtra("extra_video_url", model.getVideoUrl());
            intent.putExtra("match_id", matchId);
            startActivity(intent);
            AppUtils.applyActivityTransition(this, true);
        } else {
            // A null model still switches to the highlights tab and clears currentBall, but no
            // ball is passed to that tab.
            setHighlightTab(model);
        }
    }

    public void showCommentary(CommentaryModel model) {
        // Same path as openCommentaryVideo.
        openCommentaryVideo(model);
    }

    public void setHighlightTab(CommentaryModel model) {
        currentBall = model;
        int index = indexOfTab(highlightFragment);
        // The tab switch happens first, then the chosen ball is handed to the highlights tab if
        // that tab is attached.
        if (index >= 0) {
            setCurrentPossition(index);
        }
        if (model != null && highlightFragment != null && highlightFragment.isAdded()) {
            highlightFragment.setCurrentBall(model);
        }
    }

    public void setMVPTab() {
        int index = indexOfTab(matchMVPFragment);
        // Does nothing when the MVP tab is not in the adapter.
        if (index >= 0) {
            setCurrentPossition(index);
        }
    }

    /**
     * The teams of the match are known (teamA vs teamB): the screen takes them as its title.
     */
    public void updatePagerAdapter(String title) {
        setToolbarTitle(title);
    }

    public void setTournamentOptionMenu(int tournamentId) {
        this.tournamentId = tournamentId;
        // The menu is rebuilt so its options can use the new tournament id.
        invalidateOptionsMenu();
    }

    public void setCurrentBallNull() {
        currentBall = null;
    }

    public void setLastBallCommentary(CommentaryModel model, boolean isLiveUpdate, boolean hasSingleBatsman, int isUndo) {
        latestCommentary = model;
    }

    /**
     * Pins the live score to the ongoing notification (MatchScoreNotificationService), from the
     * latest match detail of the summary tab.
     */
    public void pinMatchScore(boolean fromMenu) {
        // Uses the summary tab's latest mini score; until that exists, nothing is pinned.
        JSONObject data = summaryFragment != null ? summaryFragment.miniScoreJson : null;
        if (data == null) {
            return;
        }
        // The pinned flag is set before the service starts; nothing here clears it.
        isPinnedScore = true;
        Intent intent = new Intent(this, MatchScoreNotificationService.class);
        Bundle bundle = new Bundle();
        // The JSON travels as a string inside a nested bundle under the "bundle" extra.
        bundle.putString("json_data", data.toString());
        intent.putExtra("bundle", bundle);
        // On Android 8 and later this starts the service in the foreground, and the service must
        // then call startForeground itself.
        ContextCompat.startForegroundService(this, intent);
    }

    /**
     * Opens the live or the analysis insights of this match (the summary tab checks the user).
     */
    public void updateLiveStatus(String key) {
        if (summaryFragment != null && summaryFragment.isAdded()) {
            // Ignored while the summary tab is not attached.
            summaryFragment.gotoMatchInside(key);
        }
    }

    public void clearCommentaryFilter() {
        if (commentaryFragment != null && commentaryFragment.isAdded()) {
            // Both inning filters are reset to empty; nothing here reloads the commentary list.
            commentaryFragment.firstInningFilter = "";
            commentaryFragment.secondInningFilter = "";
        }
    }

    public void updateMatchOfficial() {
        if (matchInfoFragment != null && matchInfoFragment.isAdded()) {
            matchInfoFragment.updateMatchOfficial();
        }
    }

    public void updateRatingOption() {
        invalidateOptionsMenu();
    }

    /**
     * The live match ended: the live feed stops, the screen turns into the finished scorecard.
     */
    public void refreshForEndMatch() {
        isLive = false;
        isLivematch = false;
        showHeroes = true;
        // The extras are rewritten so that anything reading the intent again, such as onCreate
        // after a recreation, builds the finished layout. The tabs of this instance keep their
        // live order.
        getIntent().putExtra("showHeroes", true);
        getIntent().putExtra("isLiveMatch", false);
        // The live topics are dropped before the finished-match event topics are subscribed.
        NorviRex.getInstance().unsubscribeMatchTopics();
        NorviRex.getInstance().subscribeMatchEventTopics(NorviRex.FINISHED);
        if (teamScoreCardFragment != null && teamScoreCardFragment.isAdded()) {
            // The scorecard reloads once for its final state.
            teamScoreCardFragment.loadScoreCard(true, 0, false);
        }
        invalidateOptionsMenu();
    }

    public void getMatchSetting(int tournamentId) {
        // Enqueued under a tag that onStop cancels.
        ApiClient.enqueue("get_match_settings", NorviRex.apiService.getMatchSettings(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), tournamentId, matchId), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                // Only an object payload is used. Gson's JsonObject is turned into an org.json
                // JSONObject through its text form.
                if (err != null || response == null || !(response.getData() instanceof JsonObject)) {
                    return;
                }
                try {
                    matchSettings = new JSONObject(response.getData().toString());
                    // Missing keys keep the current flags (their 1/0 form is the fallback), and
                    // the menu is rebuilt with the result.
                    canEditOfficials = matchSettings.optInt("can_edit_officials", canEditOfficials ? 1 : 0) == 1;
                    isPlayerCanRateMatch = matchSettings.optInt("is_player_can_rate_match", isPlayerCanRateMatch ? 1 : 0) == 1;
                    invalidateOptionsMenu();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getDefaultBannerAds(int tournamentId, int cityId) {
        // Also enqueued under a tag that onStop cancels.
        ApiClient.enqueue("get-tournament-sponsor-viewer", NorviRex.apiService.getAdSponsorDetails(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), tournamentId, cityId), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                onSponsorResponse(err, response);
            }
        });
    }

    public final void onSponsorResponse(ErrorResponse err, BaseResponse response) {
        // Errors are only logged; sponsorData keeps its previous value.
        if (err != null) {
            Logger.log("sponsor err " + err);
            return;
        }
        if (response != null && response.getData() != null) {
            try {
                // A payload that does not parse leaves the previous sponsorData in place.
                sponsorData = new JSONObject(response.getData().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void submitBonusPoints(JSONObject jsonData) {
        // The org.json request is converted to a Gson JsonObject through its text form; jsonData
        // must not be null.
        JsonObject request = com.google.gson.JsonParser.parseString(jsonData.toString()).getAsJsonObject();
        ApiClient.enqueue("submit_bonus_point", NorviRex.apiService.submitBonusPoint(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                // On failure the server message is shown as a toast; on success the summary tab
                // refreshes so the new points appear.
                if (err != null) {
                    AppUtils.showToast(ScoreBoardActivity.this, err.getMessage(), 1, false);
                    return;
                }
                if (summaryFragment != null && summaryFragment.isAdded()) {
                    summaryFragment.onRefresh();
                }
            }
        });
    }

    public void saveLastSyncTime() {
        // Stores the current time in milliseconds under the badges view time key.
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putLong(PrefKeys.KEY_BADGES_VIEW_TIME, System.currentTimeMillis());
    }

    public void setWhatsappPermissionNotNow() {
        // Stores the current time as the moment of the last "not now" answer.
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putLong(AppConstants.PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE, System.currentTimeMillis());
    }

    /**
     * Shows the next pending player card of the live feed (out batsman, new batsman, new bowler).
     */
    public void checkNewPlayerData() {
        showPlayerDialogsAgain();
    }

    public void showPlayerDialogsAgain() {
        // A DialogFragment shown after the state is saved throws IllegalStateException, so no card
        // is shown while the screen is finishing or its state is saved.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // Only one card is shown per call, by priority: out batsman, then new batsman, then new
        // bowler. The pending fields are not cleared here, so calling again shows the same card.
        JSONObject data = outBatsmanData != null ? outBatsmanData : newBatsmanData != null ? newBatsmanData : newBowlerData;
        if (data == null) {
            return;
        }
        NewPlayerDialogFragmentKt dialog = new NewPlayerDialogFragmentKt();
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", matchId);
        // Only the bowler card sets isBatsman false, and only the out batsman card sets
        // extra_is_out true.
        bundle.putBoolean("isBatsman", data != newBowlerData);
        bundle.putBoolean("extra_is_out", data == outBatsmanData);
        // Gson maps the card's JSON keys onto PlayerStatsData, which goes into the dialog as a
        // Parcelable.
        bundle.putParcelable("extra_new_player_data", new Gson().fromJson(data.toString(), PlayerStatsData.class));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "new_player");
    }

    public void openCameraScore() {
        // Each call replaces the previous uploader, and results then reach only the new one.
        mediaUploader = new MatchMediaUploader(this, matchId, false);
        mediaUploader.checkCameraPermission();
    }

    @Override
    public void onMediaUploaded(Media media) {
        if (mediaFragment != null && mediaFragment.isAdded()) {
            // The uploaded item is added to the photos tab only if that tab is attached.
            mediaFragment.addUploadedMedia(media);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then the uploader sees every request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (mediaUploader != null) {
            mediaUploader.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mediaUploader != null) {
            mediaUploader.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The scorecard tab reports each load here (data null on an error).
     */
    @Override
    public void refreshScore(JSONObject match, String validType, boolean isDeliveryValidation, int overLastPlayed, boolean isDialogShownAlready, boolean isValidInG1Role, boolean isFree) {
        // A failed load (null data) leaves all fields and the scorecard tab as they were.
        if (match == null) {
            return;
        }
        // The type and tournament name are replaced only by non-empty values.
        if (!AppUtils.isEmptyString(match.optString("match_type"))) {
            matchType = match.optString("match_type");
        }
        if (!AppUtils.isEmptyString(match.optString("tournament_name"))) {
            tournamentName = match.optString("tournament_name");
        }
        showScorecardInnings(match, isFree);
    }

    /**
     * Builds one TeamFullScoreFragment per inning in the scorecard tab (positions 1..n in inning
     * order) and opens the latest one with runs. Innings come from team_a / team_b "innings" (each
     * with its batting, bowling, fall_of_wickets and extras), or from a flat "innings" array.
     * fromMqtt keeps the inning the user is looking at.
     */
    public final void showScorecardInnings(JSONObject match, boolean fromMqtt) {
        TeamScoreCardFragment fragment = teamScoreCardFragment;
        // Nothing is built while the scorecard tab is not attached.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        final ArrayList<JSONObject> innings = new ArrayList<>();
        final ArrayList<String[]> teams = new ArrayList<>();
        JSONObject teamA = match.optJSONObject("team_a");
        JSONObject teamB = match.optJSONObject("team_b");
        String nameA = teamA == null ? "" : teamA.optString("name");
        String nameB = teamB == null ? "" : teamB.optString("name");
        JSONArray arrayA = teamA == null ? null : teamA.optJSONArray("innings");
        JSONArray arrayB = teamB == null ? null : teamB.optJSONArray("innings");
        for (int i = 0; arrayA != null && i < arrayA.length(); i++) {
            if (arrayA.optJSONObject(i) != null) {
                innings.add(arrayA.optJSONObject(i));
                // Each inning is stored with the pair {batting team, bowling team}; team B's
                // innings get the reversed pair.
                teams.add(new String[]{nameA, nameB});
            }
        }
        for (int i = 0; arrayB != null && i < arrayB.length(); i++) {
            if (arrayB.optJSONObject(i) != null) {
                innings.add(arrayB.optJSONObject(i));
                teams.add(new String[]{nameB, nameA});
            }
        }
        if (innings.isEmpty()) {
            JSONArray flat = match.optJSONArray("innings");
            for (int i = 0; flat != null && i < flat.length(); i++) {
                JSONObject inning = flat.optJSONObject(i);
                if (inning != null) {
                    innings.add(inning);
                    String batting = inning.optString("team_name");
                    // The opponent is found by name: batting equal to team A's name gives team B,
                    // any other name gives team A, so an unknown batting name pairs with team A.
                    teams.add(new String[]{batting, batting.equals(nameA) ? nameB : nameA});
                }
            }
        }
        // With no innings at all, the existing inning fragments stay untouched.
        if (innings.isEmpty()) {
            return;
        }
        // Inning order (team A's second inning comes after team B's first).
        Integer[] order = new Integer[innings.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        // Example: collected as [A1, A3, B2, B4] with inning values 1, 3, 2, 4, the order becomes
        // [0, 2, 1, 3]. The sort of objects is stable, so innings with equal or missing numbers
        // (optInt gives 0) keep their collected order.
        java.util.Arrays.sort(order, new java.util.Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(innings.get(a).optInt("inning"), innings.get(b).optInt("inning"));
            }
        });
        // Start from an empty container: addInningFragment replaces only for inning 1.
        androidx.fragment.app.FragmentManager manager = fragment.getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction remove = manager.beginTransaction();
        for (Fragment child : manager.getFragments()) {
            if (child instanceof TeamFullScoreFragment) {
                remove.remove(child);
            }
        }
        // The removal commits synchronously so the container is empty before any addInningFragment
        // runs; allowing state loss keeps it from throwing after the state is saved.
        remove.commitNowAllowingStateLoss();
        int position = 0;
        for (Integer index : order) {
            // Positions are 1-based and follow the sorted order.
            position++;
            JSONObject inning = innings.get(index);
            String[] names = teams.get(index);
            MatchInning matchInning = new MatchInning(inning, names[0]);
            fragment.addInningFragment(position, matchInning, inning, names[0], names[1], innings.size(),
                    inning.optInt("is_super_over", match.optInt("is_super_over")), fromMqtt);
        }
        if (!fromMqtt) {
            // For a full load the last inning's position is made the selected one; for a feed
            // update the current selection is kept.
            fragment.setLastPosition(position);
        }
        // The fragments are new, so the current inning is opened again.
        fragment.previousPosition = 0;
        fragment.updateInningsPosition();
    }

    /**
     * Connects to the live feed of this match and listens to the messages NorviRex broadcasts.
     */
    public final void connectLiveScore() {
        // The receiver and liveReceiver are the same object; its listener is the summary tab,
        // which can clear it when the match ends to stop the mini score posts.
        liveMatchListener = summaryFragment;
        // Created on the main thread in onCreate, so posted updates run on the main looper.
        liveMatchHandler = new Handler();
        liveMatchClient = new LiveScoreConnection();
        liveMatchClient.listener = summaryFragment;
        liveReceiver = liveMatchClient;
        // Registered with LocalBroadcastManager, so it receives only broadcasts sent inside this
        // app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(liveReceiver, new IntentFilter(NorviRex.INTENT_FILTER_MQTT_DATA));
        // Without a match connection, it connects for this match; otherwise it subscribes this
        // match's live topics and its event topic on the existing connection.
        if (!NorviRex.getInstance().isMatchConnected()) {
            NorviRex.getInstance().connect(NorviRex.ConnectionType.MATCH, matchId, false, NorviRex.LIVE);
        } else {
            NorviRex.getInstance().subscribeMatchTopics(matchId, NorviRex.LIVE);
            NorviRex.getInstance().subscribeMatchTopic(NorviRex.getInstance().matchEventPrefix + matchId);
        }
    }

    public final void onLiveMessage(String topic, String message) throws JSONException {
        NorviRex app = NorviRex.getInstance();
        // Topics are matched case-insensitively against each prefix plus this matchId; messages
        // for other topics pass every branch and are ignored.
        if (topic.equalsIgnoreCase(app.miniScorecardPrefix + matchId)) {
            // The message is parsed before posting, so a malformed payload throws here and is
            // caught in onReceive.
            final JSONObject data = new JSONObject(message);
            // The listener is read when the message arrives; if the summary tab has cleared it,
            // the message is dropped.
            final SummaryFragment listener = liveMatchClient != null ? liveMatchClient.listener : null;
            if (listener != null && liveMatchHandler != null) {
                liveMatchHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isAdded is checked again when the post runs, because the tab may have
                        // detached meanwhile.
                        if (listener.isAdded()) {
                            listener.bindNewData(data);
                        }
                    }
                });
            }
        } else if (topic.equalsIgnoreCase(app.scorecardPrefix + matchId)) {
            JSONObject data = new JSONObject(message);
            // A "data" envelope is unwrapped when it holds an object; otherwise the whole message
            // is used.
            if (data.has("data") && data.optJSONObject("data") != null) {
                data = data.optJSONObject("data");
            }
            if (teamScoreCardFragment != null && teamScoreCardFragment.isAdded()) {
                // Handled directly rather than posted; LocalBroadcastManager delivers on the main
                // thread.
                teamScoreCardFragment.processScoreData(data, true, 0, false, true);
            }
        } else if (topic.equalsIgnoreCase(app.viewerCountPrefix + matchId)) {
            JSONObject data = new JSONObject(message);
            if (summaryFragment != null && summaryFragment.isAdded()) {
                // The "data" field is passed as a string when present, else the raw message.
                summaryFragment.bindLiveViews(data.has("data") ? data.optString("data") : message);
            }
        } else if (topic.equalsIgnoreCase(app.matchEventPrefix + matchId)) {
            if (summaryFragment != null && summaryFragment.isAdded()) {
                // Any match event message triggers a full summary refresh; the message contents
                // are not read.
                summaryFragment.onRefresh();
            }
        }
    }

    /**
     * Receives the MQTT messages of the live feed; listener is the summary tab that takes the
     * mini scorecard (it drops itself when the match ends).
     */
    public class LiveScoreConnection extends BroadcastReceiver {
        public SummaryFragment listener;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a topic extra are ignored.
            if (!intent.hasExtra(NorviRex.EXTRA_TOPIC)) {
                return;
            }
            try {
                // Any exception, including a JSONException from a bad payload, is printed and
                // dropped so later messages are still handled.
                onLiveMessage(intent.getStringExtra(NorviRex.EXTRA_TOPIC), intent.getStringExtra(NorviRex.EXTRA_MQTT_MSG));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels by tag the requests enqueued by getMatchSetting and getDefaultBannerAds.
        ApiClient.cancel("get_match_settings");
        ApiClient.cancel("get-tournament-sponsor-detail");
        ApiClient.cancel("get-tournament-sponsor-viewer");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // liveReceiver exists only if connectLiveScore ran, i.e. for a match opened as live; the
        // MQTT cleanup below runs in either case.
        if (liveReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(liveReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registered receivers of other screens (the score notification) may still follow the
        // match; only this screen's topics are dropped.
        if (!AppUtils.isServiceRunning(this, MatchScoreNotificationService.class)) {
            NorviRex.getInstance().disconnectMatchClient(false);
        } else {
            NorviRex.getInstance().unsubscribeMatchTopics();
        }
        super.onDestroy();
    }
}

/*
 * Shows a paged list of the signed-in user's matches, or of followed matches once showFollowing
 * has run, and routes each tap to a scorecard, an upcoming-match screen, the live-streaming helper
 * or a sponsor page. loadMatches is the one path to the server. reloadMatches, loadFiltered and
 * showFollowing first null the adapter and clear matchItems, so the first response builds a fresh
 * adapter. Swipe refreshes rebuild the existing adapter's data, and later pages are appended to
 * it. Sponsor cards (type 4) come from the response config and are inserted into the first page at
 * the positions the server gives. The filter screen result, the menu badge and the request flags
 * isRequestInProgress and canLoadMore are shared fields that every load path reads and writes.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.fragments.ChipSelectionListener;
import app.fragments.LiveMatchResumer;
import app.matches.MatchesTabFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import threading.MainThreadRunner;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.ToastUtils;

/**
 * Matches Own Tab
 */
public class MatchesMyMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, SponsorImpressionListener {

    /**
     * ButterKnife fills these view fields in onCreateView, so they stay null until that runs. Any
     * method that touches them, such as showEmptyState or reloadMatches, must not be called
     * earlier.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    /**
     * Shown to logged-out users in place of the swipe layout by reloadMatches, loadFiltered and
     * showFollowing. The login button click hides it again.
     */
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Container for the blank-state image, title and buttons, toggled by showEmptyState.
     */
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * A null adapter tells the next successful loadMatches callback to build a new
     * MyMatchesAdapter. The reset methods set it to null on purpose before reloading.
     */
    public MyMatchesAdapter adapter;
    /**
     * Set false as soon as a request starts and true after any response, error or success.
     * onLoadMoreRequested reads it, and loadMatches shows the full-screen progress bar only while
     * it is false.
     */
    public boolean canLoadMore;
    /**
     * Passed unchanged to getMyMatches, where null means no filter on that field. The filter
     * screen result overwrites all six. When isFollowing is true, the otherIds slot of the request
     * is sent as "2" instead.
     */
    public String cityIds = null, ballTypes = null, matchFormats = null, tournamentIds = null, teamIds = null, otherIds = null;
    /**
     * Holds the page info of the latest successful response, which onLoadMoreRequested uses as the
     * cursor for the next page. The reset methods null it so paging starts over.
     */
    public BaseResponse lastResponse;
    /**
     * The last tapped list item, read later by handleTournamentResult and by the streaming result
     * callback. Those callbacks therefore act on whatever was tapped most recently.
     */
    public MultipleMatchItem selectedItem;
    /**
     * Built from the first page (or a swipe refresh) plus the sponsor cards and handed to the
     * adapter. Its size decides whether the blank state is shown after a load.
     */
    public ArrayList<MultipleMatchItem> matchItems;
    /**
     * Cache of sponsor cards parsed from the response config. It is cleared on a first-page load
     * or a swipe refresh and refilled only while empty, so later pages never add sponsors again.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * Guards loadMatches against overlapping requests. It is set before enqueueing and cleared in
     * the callback on both the error and the success path.
     */
    public boolean isRequestInProgress = false;
    /**
     * Only showFollowing sets this, and no method in this class sets it back to false. It switches
     * the request's otherIds value, the blank-state texts and the filter screen type.
     */
    public boolean isFollowing = false;
    /**
     * Both views come from the filter menu item in onPrepareOptionsMenu. updateFilterBadge does
     * nothing while filterCountView is still null.
     */
    public View filterActionView;
    public TextView filterCountView;
    /**
     * Number of active filters, shown as the menu badge. When it is above zero in following mode,
     * showEmptyState picks the filtered-empty title.
     */
    public int filterCount = 0;
    /**
     * Wall-clock milliseconds of the last accepted swipe refresh, 0 until the first one. onRefresh
     * uses it to throttle.
     */
    public long lastRefreshTime;
    /**
     * Not assigned anywhere in this class. notifyParentListener only calls it when something else
     * has set it.
     */
    public EmptyStateFragment scrollListener;
    /**
     * Created in onCreateView. Start/resume scoring, permission results, saved state and streaming
     * results are all delegated to it.
     */
    public LiveMatchResumer streamHelper;
    public FilterValue filterValue;

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, before it starts, as the activity-result API requires. On RESULT_OK the count
     * and the FilterValue are read, every query field is copied from the FilterValue, the badge is
     * updated and the list is reloaded.
     */
    public ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        filterCount = 0;
                        filterCount = intent.getExtras().getInt("extra_filter_count");
                        filterValue = intent.getParcelableExtra("extra_filter_value");
                        cityIds = filterValue.getCityIds();
                        tournamentIds = filterValue.getTournamentIds();
                        ballTypes = filterValue.getBallTypes();
                        matchFormats = filterValue.getMatchFormats();
                        otherIds = filterValue.getOtherIds();
                        teamIds = filterValue.getTeamIds();
                        // The badge is updated before reloading, so the count shows even if the
                        // reload below is skipped.
                        updateFilterBadge(filterCount);
                        // reloadMatches does nothing while a request is in flight. In that case
                        // the new filter fields are stored but are only used by the next load that
                        // does run.
                        reloadMatches();
                        try {
                            // The count reaches the parent tab fragment only when the host is
                            // AssociationMainActivity and the parent is a MatchesTabFragment. Any
                            // exception from that call is printed and ignored.
                            if (getActivity() instanceof AssociationMainActivity && getParentFragment() instanceof MatchesTabFragment) {
                                ((MatchesTabFragment) getParentFragment()).setParentSelectedTab(filterCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
    );

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The options menu is requested only when hosted by NewsFeedActivity. Under any other host
        // the menu callbacks below are not invoked for this fragment.
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_seach_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the general search, shows the match search and chat items, and picks up the custom
        // action view of the filter item. The search and chat ids are handled in
        // onOptionsItemSelected.
        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
        MenuItem searchMatchItem = menu.findItem(R.id.action_search_matches);
        searchMatchItem.setVisible(true);
        MenuItem chatItem = menu.findItem(R.id.action_chat_msg);
        chatItem.setVisible(true);

        // The filter item shows a custom action view with a count badge, so its click is wired
        // directly on that view. Logged-out users get a login toast instead of the filter screen.
        filterActionView = itemFilter.getActionView();
        filterCountView = filterActionView.findViewById(R.id.txtCount);

        filterActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    openFilter();
                }
            }
        });
        // The badge view is fetched again each time the menu is prepared, so the stored count is
        // reapplied to it here.
        updateFilterBadge(filterCount);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();
        // Match search opens the global search with type "matches". An analytics failure is
        // printed and does not stop the navigation.
        if (itemId == R.id.action_search_matches) {
            Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intent.putExtra("extra_search_type", "matches");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "My_Matches");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (itemId == R.id.action_chat_msg) {
            openChat();
            return true;
        } else {
            // Items not handled here fall through to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout must be inflated and bound before any bound view field is used below.
        View rootView = inflater
                .inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        layRoot.setBackgroundColor(ToastUtils.getThemeColor(getActivity(), R.attr.bgColor));

        // The swipe gesture calls onRefresh, which may refuse and stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark, R.color.blue);
        // matchItems is created here, so reloadMatches, loadFiltered and showFollowing, which
        // clear it, assume onCreateView has already run.
        matchItems = new ArrayList<>();

        // streamingLauncher is declared further down, but field initializers run during
        // construction, so it is already registered by the time onCreateView passes it in.
        streamHelper = new LiveMatchResumer(getActivity(), streamingLauncher, inflater, this);

        // Restores the list visibility, opens the login screen and finishes the host activity, so
        // the user leaves this screen entirely.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // Taps on the status chip of a non-sponsor item open an in-review dialog. Its primary
        // button calls reportNotFake for the tapped match.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.cvMatchStatus) {
                    // Nothing happens when the adapter is missing or empty. Otherwise the tapped
                    // item becomes selectedItem before the dialog is built.
                    if (MatchesMyMatchesFragment.this.adapter != null && MatchesMyMatchesFragment.this.adapter.getData().size() > 0) {
                        selectedItem = MatchesMyMatchesFragment.this.adapter.getData().get(position);
                        if (selectedItem.getType() != 4) {
                            View.OnClickListener clickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.btnAction) {
                                        reportNotFake(selectedItem.getMatchId());
                                    }
                                }
                            };
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_msg), "", Boolean.TRUE, 4, getString(R.string.btn_not_fake), getString(R.string.btn_cancel), clickListener, false);
                        }
                    }
                }
            }

            // Routing for whole-item taps, by item type and by the app config's scoring flag. Type
            // 4 is a sponsor: the click is tracked and the sponsor is opened. A logged-in user
            // whose config is absent or whose scoring flag is not 0 goes to the streaming helper
            // for type 1 or 2 when the flag is 1, otherwise to launchMatch. Example: with a null
            // config, a type 1 item passes the outer check, fails the inner config checks and goes
            // to launchMatch.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MatchesMyMatchesFragment.this.adapter != null && MatchesMyMatchesFragment.this.adapter.getData().size() > 0) {
                    selectedItem = MatchesMyMatchesFragment.this.adapter.getData().get(position);
                    Logger.debug("Type " + selectedItem.getType());
                    if (selectedItem.getType() == 4) {
                        trackPromotionClick(selectedItem.getSponsor(), false);
                        ToastUtils.openSponsor(requireActivity(), selectedItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                    } else if (!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getYourAppConfig() == null || NorviRex.getInstance().getYourAppConfig().isHavingScoring() != 0)) {
                        if (selectedItem.getType() == 1 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                            streamHelper.checkUserCanStartMatch(position, selectedItem.getMatchId(), selectedItem);

                        } else if (selectedItem.getType() == 2 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                            streamHelper.onResumeRequested(position, selectedItem.getMatchId(), selectedItem);
                        } else {
                            launchMatch(selectedItem);
                        }
                    } else {
                        if (selectedItem.getType() == 1 || selectedItem.getType() == 3) {
                            launchMatch(selectedItem);
                        } else if (selectedItem.getType() == 2) {
                            // The upcoming-match screen gets the ids under "team_A"/"team_B" and
                            // the round id. It is started without a result, unlike the same screen
                            // opened from onMatchSelected.
                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                            intent.putExtra("matchId", selectedItem.getMatchId());
                            intent.putExtra("team1", selectedItem.getTeamA());
                            intent.putExtra("team2", selectedItem.getTeamB());
                            intent.putExtra("team_A", selectedItem.getTeamAId());
                            intent.putExtra("team_B", selectedItem.getTeamBId());
                            intent.putExtra("tournament_id", selectedItem.getTournamentId());
                            intent.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());
                            startActivity(intent);
                            AppUtils.applyActivityTransition(getActivity(), true);
                        }
                    }

                }
            }
        });

        // Acts only under NewsFeedActivity. In following mode it opens connections, blocking
        // logged-out users with a toast. Otherwise it asks the host to start a match and logs an
        // analytics event. The button's label is set to match in showEmptyState.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof NewsFeedActivity) {
                    if (isFollowing) {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
                            intent.putExtra("isFromSource", "Following Matches");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                        }
                    } else {
                        ((NewsFeedActivity) getActivity()).openIfLoggedIn();
                        try {
                            // getCurrentUser() is dereferenced inside the try, so any failure
                            // there only skips the event.
                            AnalyticsTracker.getInstance(getActivity()).logEvent("start_match_mycricket", "userid",
                                    "" + NorviRex.getInstance().getCurrentUser().getUserId(), "screenname", "mymatches");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Under NewsFeedActivity this asks the host to open its "looking for" flow and logs an
        // event. Under other hosts the click does nothing.
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).openLookingFor();
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("playinmatch_mycricket");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Opens the help video with the id and start offset held in PrefKeys.
        tvLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                intent.putExtra("extra_video_id", PrefKeys.helpVideoId);
                intent.putExtra("video_seek_seconds", PrefKeys.helpVideoSeekSeconds);
                startActivity(intent);
            }
        });

        // The scroll listener depends on the parent. A MyCricketFragmentHome parent supplies its
        // card animation listener, and a MatchesTabFragment parent gets parentCallback. Any other
        // parent gets no scroll listener.
        if (getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recyclerView.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).cardAnimationListener);

        } else if (getParentFragment() != null && getParentFragment() instanceof MatchesTabFragment) {
            recyclerView.addOnScrollListener(parentCallback);
        }
        return rootView;
    }

    /**
     * The cast inside assumes the parent is a MatchesTabFragment, which holds because onCreateView
     * attaches this listener only under that parent type. Hiding asks the parent to refresh its
     * tab visibility, and showing asks it to show the tabs.
     */
    public HidingScrollListener parentCallback = new HidingScrollListener() {
        @Override
        public void onHide() {
            MatchesTabFragment fragment = ((MatchesTabFragment) getParentFragment());
            fragment.refreshTabVisibility();
        }

        @Override
        public void onShow() {
            MatchesTabFragment fragment = ((MatchesTabFragment) getParentFragment());
            fragment.showTabsIfNeeded();
        }
    };

    /**
     * Does nothing once the fragment is detached, so network callbacks can call it late. false
     * hides both the blank state and layContainer. true shows the blank state with texts chosen by
     * isFollowing, but leaves layContainer as it was.
     */
    public final void showEmptyState(boolean state, String msg) {

        if (!isAdded()) {
            return;
        }
        if (!state) {
            viewEmpty.setVisibility(View.GONE);

            layContainer.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);

            // The cast requires viewEmpty's parent to be a RelativeLayout. Margins are zeroed each
            // time the blank state is shown.
            RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            lay.setMargins(0, 0, 0, 0);

            if (isFollowing) {
                ivImage.setImageResource(R.drawable.match_follow_blankstate_graphic);
            } else {
                ivImage.setImageResource(R.drawable.my_matches_blankstate);
            }

            // In following mode msg is ignored: the title depends only on whether filters are
            // active, and the action button becomes "find friends". In my-matches mode msg (a
            // server error or the generic blank text) becomes the title and both action buttons
            // are shown.
            if (isFollowing) {
                if (filterCount > 0) {
                    tvTitle.setText(getString(R.string.matches_blank_stat_tournament_filter));
                } else {
                    tvTitle.setText(getString(R.string.following_match_empty_msg));
                }
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.title_find_friends));
            } else {
                tvTitle.setText(msg);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnActionSecondary.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.menu_start_a_match));
                btnActionSecondary.setText(getString(R.string.looking_post));
                tvLinkButton.setText(getString(R.string.need_help));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes at most once every 20 seconds
        if (!(isRequestInProgress || NorviRex.getInstance().isLoggedOut()) && (lastRefreshTime == 0 || (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 20000))) {
            // The time is recorded before loading, so the throttle counts from the attempt,
            // whatever the outcome.
            lastRefreshTime = System.currentTimeMillis();
            loadMatches(null, null, true);
        } else {
            // The swipe gesture has already started the spinner, so a refused refresh must stop it
            // here or it would keep spinning.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Forwards to scrollListener when one has been set. Nothing in this class calls this method.
     */
    public void notifyParentListener() {
        if (scrollListener != null) {
            scrollListener.refresh();
        }
    }

    /**
     * Abandoned or walkover matches with any innings open a finished scorecard. Those without
     * innings open the upcoming-match screen. All other matches open the scorecard, marked live
     * only for type 1. getMatchResult and getWinby are dereferenced directly, so both must be
     * non-null.
     */
    public final void launchMatch(MultipleMatchItem selectedItem) {
        if (selectedItem.getMatchResult().equalsIgnoreCase("abandoned") || selectedItem.getWinby().equalsIgnoreCase("walkover")) {
            if ((selectedItem.getTeamAInnings() != null && selectedItem.getTeamAInnings().size() > 0) || (selectedItem.getTeamBInnings() != null && selectedItem.getTeamBInnings().size() > 0)) {
                Intent iScoreCard = new Intent(getActivity(), ScoreBoardActivity.class);
                iScoreCard.putExtra("isLiveMatch", false);
                iScoreCard.putExtra("showHeroes", true);

                // The batting-first team is always passed as team1/teamId_A. Example: team A id
                // 10, team B id 20, batting first 20 gives team1 = team B and teamId_A = 20, with
                // the logos swapped to match.
                if (selectedItem.getBatFirstTeamId() == selectedItem.getTeamAId()) {
                    iScoreCard.putExtra("team1", selectedItem.getTeamA());
                    iScoreCard.putExtra("team2", selectedItem.getTeamB());
                    iScoreCard.putExtra("teamId_A", selectedItem.getTeamAId());
                    iScoreCard.putExtra("teamId_B", selectedItem.getTeamBId());
                    iScoreCard.putExtra("team_A_logo", selectedItem.getTeamALogo());
                    iScoreCard.putExtra("team_B_logo", selectedItem.getTeamBLogo());
                } else {
                    iScoreCard.putExtra("team2", selectedItem.getTeamA());
                    iScoreCard.putExtra("team1", selectedItem.getTeamB());
                    iScoreCard.putExtra("teamId_B", selectedItem.getTeamAId());
                    iScoreCard.putExtra("teamId_A", selectedItem.getTeamBId());
                    iScoreCard.putExtra("team_B_logo", selectedItem.getTeamALogo());
                    iScoreCard.putExtra("team_A_logo", selectedItem.getTeamBLogo());
                }

                iScoreCard.putExtra("groundName", selectedItem.getGroundName());
                iScoreCard.putExtra("match_id", selectedItem.getMatchId());
                // Every launch from this method uses request code 99. onActivityResult passes that
                // result to handleTournamentResult.
                startActivityForResult(iScoreCard, 99);
            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId",selectedItem.getMatchId());
                intent.putExtra("team1", selectedItem.getTeamA());
                intent.putExtra("team2", selectedItem.getTeamB());
                intent.putExtra("team_A", selectedItem.getTeamAId());
                intent.putExtra("team_B", selectedItem.getTeamBId());
                intent.putExtra("tournament_id",selectedItem.getTournamentId());
                intent.putExtra("tournament_round_id",selectedItem.getTournamentRoundId());
                startActivityForResult(intent, 99);
            }
        } else {
            Intent iScoreCard = new Intent(getActivity(), ScoreBoardActivity.class);

            if (selectedItem.getType() == 1) {
                iScoreCard.putExtra("isLiveMatch", true);
                iScoreCard.putExtra("showHeroes", false);
            } else {
                iScoreCard.putExtra("isLiveMatch", false);
                iScoreCard.putExtra("showHeroes", true);
            }

            iScoreCard.putExtra("fromMatch", true);

            if (selectedItem.getBatFirstTeamId() == selectedItem.getTeamAId()) {
                iScoreCard.putExtra("team1", selectedItem.getTeamA());
                iScoreCard.putExtra("team2", selectedItem.getTeamB());
                iScoreCard.putExtra("teamId_A", selectedItem.getTeamAId());
                iScoreCard.putExtra("teamId_B", selectedItem.getTeamBId());
                iScoreCard.putExtra("team_A_logo", selectedItem.getTeamALogo());
                iScoreCard.putExtra("team_B_logo", selectedItem.getTeamBLogo());
            } else {
                iScoreCard.putExtra("team2", selectedItem.getTeamA());
                iScoreCard.putExtra("team1", selectedItem.getTeamB());
                iScoreCard.putExtra("teamId_B", selectedItem.getTeamAId());
                iScoreCard.putExtra("teamId_A", selectedItem.getTeamBId());
                iScoreCard.putExtra("team_B_logo", selectedItem.getTeamALogo());
                iScoreCard.putExtra("team_A_logo", selectedItem.getTeamBLogo());
            }

            iScoreCard.putExtra("groundName", selectedItem.getGroundName());
            iScoreCard.putExtra("match_id", selectedItem.getMatchId());
            startActivityForResult(iScoreCard, 99);
        }
        // The transition is applied after whichever screen was started.
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    /**
     * Call api to mark the match as not fake
     *
     * @param matchId
     */
    public final void reportNotFake(int matchId) {
        // The body marks the match with type_id 6 and a fixed comment. The server message from the
        // reply is shown as a toast.
        JsonObject jsObjPlayer = new JsonObject();
        jsObjPlayer.addProperty("match_id", matchId);
        jsObjPlayer.addProperty("type_id", 6);
        jsObjPlayer.addProperty("comment", "Is Not Fake Match");

        ApiCallback matchNotfakeCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                // The callback may arrive after the fragment is detached, so it stops before
                // touching the activity.
                if (!isAdded()) {
                    return;
                }

                // Errors are only logged. The user gets no feedback when the report fails.
                if (error != null) {
                    Logger.debug("match_not_fake err " + error);
                    return;
                }
                JsonObject jsonObject = (JsonObject) response.getData();

                // The toast appears only when the reply carries a data object. A reply without
                // data is silent.
                if (jsonObject != null) {
                    Logger.debug("match_not_fake jsonObject " + jsonObject.toString());
                    try {
                        AppUtils.showToast(getActivity(), response.getJsonObject().optString("message"), 2, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Queued under "match_not_fake". onStop does not cancel that tag, so the isAdded check
        // above is what guards the callback.
        ApiClient.enqueue("match_not_fake", NorviRex.apiService.markMatchNotFake(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                jsObjPlayer), matchNotfakeCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("My matchesonActivityResult requestCode " + requestCode);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == getActivity().RESULT_OK) {
            // Request code 3 comes from onMatchSelected's upcoming-match screen and triggers a
            // swipe-style reload. Code 99 comes from launchMatch. Any other code belongs to the
            // streaming helper.
            if (requestCode == 3) {
                loadMatches(null, null, true);
            } else if (requestCode == 99) {
                handleTournamentResult(data);
            } else {
                if (streamHelper != null) {
                    streamHelper.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public final void openScoreboardAt(int position) {
        // This bound check runs before the guard below and returns early when there is no adapter.
        if (adapter == null || position >= adapter.getData().size()) {
            return;
        }
        if (adapter == null || adapter.getData().size() == 0 || position < 0) {
            return;
        }
        // Unlike launchMatch, the teams keep their A/B order regardless of who batted first. The
        // screen also gets "is_match_player" and is started without a result.
        Intent iScoreCard = new Intent(getActivity(), ScoreBoardActivity.class);
        if (adapter.getData().get(position).getType() == 1) {
            iScoreCard.putExtra("isLiveMatch", true);
            iScoreCard.putExtra("showHeroes", false);
        } else {
            iScoreCard.putExtra("isLiveMatch", false);
            iScoreCard.putExtra("showHeroes", true);
        }
        iScoreCard.putExtra("fromMatch", true);
        iScoreCard.putExtra("team1", adapter.getData().get(position).getTeamA());
        iScoreCard.putExtra("team2", adapter.getData().get(position).getTeamB());
        iScoreCard.putExtra("teamId_A", adapter.getData().get(position).getTeamAId());
        iScoreCard.putExtra("teamId_B", adapter.getData().get(position).getTeamBId());
        iScoreCard.putExtra("team_A_logo", adapter.getData().get(position).getTeamALogo());
        iScoreCard.putExtra("team_B_logo", adapter.getData().get(position).getTeamBLogo());
        iScoreCard.putExtra("groundName", adapter.getData().get(position).getGroundName());
        iScoreCard.putExtra("match_id", adapter.getData().get(position).getMatchId());
        iScoreCard.putExtra("is_match_player", true);
        startActivity(iScoreCard);
    }

    @Override
    public void onLoadMoreRequested() {

        // A next page is requested only when no request is running, the last one finished, and its
        // page info says another page exists. The page's next-page number and datetime are sent as
        // the cursor.
        if (!isRequestInProgress && canLoadMore && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        } else {
            // Otherwise the adapter's load-more footer is ended after 1.5 s. If a request is still
            // running, canLoadMore is false and the runnable does nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canLoadMore) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        // Cancels the requests queued under these tags, including "get_matches" from loadMatches.
        // The other three tags are not enqueued in this class.
        ApiClient.cancel("get_sync_scoring");
        ApiClient.cancel("check_user_start_match");
        ApiClient.cancel("check_user_token");
        ApiClient.cancel("get_matches");
        super.onStop();
    }

    /**
     * Tapping the blank-state image reloads as a swipe refresh, but only under a
     * MatchesFragmentHome or MyCricketFragmentHome parent. It does not check isRequestInProgress.
     */
    @OnClick(R.id.ivImage)
    public void blackStatClicked() {

        if (getActivity() != null && getParentFragment() instanceof MatchesFragmentHome && isAdded()) {
            loadMatches(null, null, true);

        } else if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
            loadMatches(null, null, true);
        }

    }

    /**
     * Full reset and reload, skipped entirely while a request is running. Logged-out users get the
     * guest layout instead.
     */
    public void reloadMatches() {
        if (!isRequestInProgress) {
            if (NorviRex.getInstance().isLoggedOut()) {
                progressBar.setVisibility(View.GONE);
                vHide.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                // Views cached for the old adapter are discarded, because a new adapter is built.
                recyclerView.getRecycledViewPool().clear();
                lastResponse = null;
                // Nulling the adapter and clearing matchItems makes the next callback take the
                // first-page path. There it rebuilds the list with sponsors from an empty start.
                adapter = null;
                matchItems.clear();
                canLoadMore = false;
                loadMatches(null, null, false);
            }
        }
    }

    /**
     * Same reset as reloadMatches, but the second argument is stored in otherIds. When filterCount
     * is above 0 it is also copied into filterValue, so a later filter screen opens with it.
     */
    public void loadFiltered(int filterCount, String tournamentIds) {
        Logger.debug("loadingData " + isRequestInProgress);
        if (!isRequestInProgress) {
            if (NorviRex.getInstance().isLoggedOut()) {
                progressBar.setVisibility(View.GONE);
                vHide.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                this.filterCount = filterCount;
                this.otherIds = tournamentIds;
                if (filterCount > 0) {
                    applyOtherIds();
                }
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerView.getRecycledViewPool().clear();
                lastResponse = null;
                adapter = null;
                matchItems.clear();
                canLoadMore = false;
                loadMatches(null, null, false);
            }
        }
    }

    /**
     * Creates filterValue on first use, so the filter screen and this path share one object.
     */
    public final void applyOtherIds() {
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setOtherIds(otherIds);
    }

    /**
     * Central loader. nextPage null means a first page or a refresh, and isSwipeRefresh decides
     * whether an existing adapter is rebuilt or appended to. The full progress bar shows only when
     * canLoadMore is false, which excludes paging calls from onLoadMoreRequested.
     */
    public final void loadMatches(Long nextPage, Long datetime, boolean isSwipeRefresh) {
        if (!canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Both flags are set before the request is queued, so further load-more or refresh calls
        // are refused until the callback runs.
        canLoadMore = false;
        isRequestInProgress = true;
        // For a first page the current rows are cleared immediately, so the old list is not shown
        // while the new one loads.
        if (nextPage == null) {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Any earlier blank state is hidden before loading.
        showEmptyState(false, "");

        Logger.debug("otherIds " + otherIds);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                // If the fragment has been detached, the callback returns before touching any view
                // and the flags are left as they are.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error the flags are released, the spinner stops and the adapter footer shows
                // a failure. The server message is shown as the blank state only when no items are
                // displayed yet.
                if (error != null) {
                    canLoadMore = true;
                    isRequestInProgress = false;
                    Logger.debug("getMyMatches " + error);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    if (matchItems.size() == 0) {
                        showEmptyState(true, error.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                    return;
                }

                // Saved before parsing, so onLoadMoreRequested uses this page's cursor even if
                // parsing fails below.
                lastResponse = response;
                JsonArray jsonArray = (JsonArray) response.getData();
                Logger.debug("getMyMatches " + response);

                ArrayList<MultipleMatchItem> items = new ArrayList<>();
                JSONObject config = response.getJsonConfig();

                // A first page or a swipe refresh drops cached sponsors, so they are parsed again
                // from this response's config.
                if (isSwipeRefresh || nextPage == null) {
                    sponsorItems.clear();
                }

                try {
                    // The Gson array is converted to org.json by round-tripping through a string,
                    // and null data becomes an empty array.
                    JSONArray jArray = jsonArray == null ? new JSONArray() : new JSONArray(jsonArray.toString());
                    // Sponsors are parsed only while the cache is empty. Paged responses therefore
                    // never add them again.
                    if (config != null && sponsorItems.size() == 0) {
                        JSONArray jArraySponsor = config.optJSONArray("sponsor_data");

                        if (jArraySponsor != null && jArraySponsor.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jArraySponsor.length(); i++) {
                                MultipleMatchItem item = new MultipleMatchItem();
                                item.setType(4);
                                item.setSponsor(gson.fromJson(jArraySponsor.getJSONObject(i).toString(), SponsorPromotion.class));
                                sponsorItems.add(item);
                            }
                        }
                    }

                    // Each entry becomes a MultipleMatchItem through its JSONObject constructor. A
                    // malformed entry throws JSONException and abandons the rest of this parse.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);
                        MultipleMatchItem item = new MultipleMatchItem(jsonObject);
                        items.add(item);
                    }


                    int position;

                    // First-page path. Each sponsor goes to its 1-based position, or to the end
                    // when the list is shorter. Example: with 5 matches, a sponsor at position 3
                    // goes to index 2, and one at position 9 is appended. Sponsors are inserted
                    // one after another in cache order, so each earlier insert shifts the later
                    // positions.
                    if (adapter == null) {

                        matchItems.addAll(items);

                        if (sponsorItems.size() > 0) {
                            for (int i = 0; i < sponsorItems.size(); i++) {
                                MultipleMatchItem item = sponsorItems.get(i);
                                position = item.getSponsor().getPosition() - 1;
                                if (matchItems.size() < position) {
                                    matchItems.add(item);
                                } else {
                                    matchItems.add(position, item);
                                }
                            }
                        }

                        // The adapter is given matchItems itself. Load-more is enabled and bound
                        // to the recycler view, so scrolling to the end calls onLoadMoreRequested.
                        adapter = new MyMatchesAdapter(getActivity(), matchItems, false, MatchesMyMatchesFragment.this);
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);

                        adapter.setOnLoadMoreListener(MatchesMyMatchesFragment.this, recyclerView);

                        //check next page
                        if (lastResponse != null && !lastResponse.hasPage()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        // A swipe refresh rebuilds the same sponsor merge into matchItems and
                        // hands it to the adapter as new data.
                        if (isSwipeRefresh) {
                            adapter.getData().clear();
                            matchItems.clear();
                            matchItems.addAll(items);
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem item = sponsorItems.get(i);
                                    position = item.getSponsor().getPosition() - 1;
                                    if (matchItems.size() < position) {
                                        matchItems.add(item);
                                    } else {
                                        matchItems.add(position, item);
                                    }
                                }
                            }
                            adapter.setNewData(matchItems);
                            adapter.setEnableLoadMore(true);
                        } else {
                            // Paging appends only match items: sponsors are never placed into
                            // later pages.
                            adapter.addData(items);
                            adapter.loadMoreComplete();
                        }


                        //check next page
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The generic blank text is used when the list has no items after a successful
                // response.
                if (matchItems.size() == 0) {
                    showEmptyState(true, getString(R.string.my_matches_blank_stat));
                }
                mSwipeRefreshLayout.setRefreshing(false);
                canLoadMore = true;
                isRequestInProgress = false;
            }

        };

        // Queued under "get_matches", which onStop cancels. The current filter fields, the
        // config's child association ids, the page cursor and a fixed source tag are all sent.
        ApiClient.enqueue("get_matches", NorviRex.apiService.getMyMatches(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                cityIds, teamIds, tournamentIds, matchFormats, ballTypes, isFollowing ? "2" : otherIds, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), nextPage, datetime, "my_matches_tab"), callback);
    }

    /**
     * isFollowing is set even when a request is running, in which case the reload is skipped but
     * the mode still changes for the next load.
     */
    public void showFollowing() {
        isFollowing = true;
        if (!isRequestInProgress) {
            if (NorviRex.getInstance().isLoggedOut()) {
                progressBar.setVisibility(View.GONE);
                vHide.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerView.getRecycledViewPool().clear();
                lastResponse = null;
                adapter = null;
                matchItems.clear();
                canLoadMore = false;
                loadMatches(null, null, false);
            }
        }
    }

    /**
     * Opens the filter screen with the current FilterValue, created if needed, and a filter type
     * and title that depend on isFollowing. The result arrives in filterLauncher.
     */
    public void openFilter() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);

        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValue);
        intent.putExtra("filterType", isFollowing ? "MY_FOLLOWING_MATCHES" : "MY_MATCHES");
        intent.putExtra("activity_title", getString(isFollowing ? R.string.matches_filte_title : R.string.my_matches_filte_title));

        filterLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Logged-out users get a toast. Otherwise a click event is logged, with failures ignored, and
     * the chat modules screen opens.
     */
    public final void openChat() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("chat_button_click", "userid",
                        String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
        }
    }

    /**
     * Runs for request code 99. When the closed screen asked to finish and the tapped item belongs
     * to a tournament (id above 0), the tournament's matches open after 10 ms.
     */
    public final void handleTournamentResult(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
            if (selectedItem != null && selectedItem.getTournamentId() > 0) {
                Intent intent1 = new Intent(getActivity(), TournamentMatchesActivity.class);
                intent1.putExtra("tournamentId", selectedItem.getTournamentId());
                // Clearing this shared flag stops onResume from also reloading the list when
                // control returns here.
                PrefKeys.shouldRefresh = false;
                intent1.putExtra("extra_show_menu", true);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent1);
                    }
                }, 10);
            }
        }
    }

    /**
     * The badge view may not exist yet, so the call is ignored until the menu has been prepared.
     * The update is posted to the main thread. A count of 0 hides the badge, and any other count
     * is shown as text.
     */
    public void updateFilterBadge(final int count) {
        if (filterCountView != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    /**
     * Receives results from screens launched through streamHelper. A theme-selection result opens
     * the theme screen for selectedItem's match. A start-streaming result copies the transaction
     * id, the purchased inning and the theme into streamHelper, and starts streaming only when the
     * extra's boolean is true.
     */
    public ActivityResultLauncher<Intent> streamingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Logger.debug("comeee ------");
                        Intent intent = result.getData();
                        if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                            Intent intentDetail = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            intentDetail.putExtra("match_id", selectedItem.getMatchId());
                            intentDetail.putExtra("afterPaymentScreen", 1);
                            startActivity(intentDetail);
                            AppUtils.applyActivityTransition(requireActivity(), true);
                        } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {

                            // streamHelper's fields are set before startStreamingApp runs, so it
                            // reads this result's values.
                            streamHelper.isStartingStream = true;
                            if (intent.hasExtra("extra_transaction_id")) {
                                streamHelper.transactionId = intent.getExtras().getInt("extra_transaction_id");
                            }
                            if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                                streamHelper.streamingPurchasedInning = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }
                            if (intent.hasExtra("extra_mobile_stream_theme")) {
                                streamHelper.streamTheme = (MobileStreamTheme) intent.getExtras().getParcelable("extra_mobile_stream_theme");
                            }
                            if (intent.getExtras().getBoolean("extra_is_start_streaming")) {
                                streamHelper.startStreamingApp();
                            }
                        }
                    }
                }
            }
    );

    /**
     * Permission results are forwarded so streamHelper can continue whatever it requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (streamHelper != null) {
            streamHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * streamHelper writes its own state into the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (streamHelper != null) {
            streamHelper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // PrefKeys.shouldRefresh is a shared flag other screens can set. When it is set, a
        // swipe-style reload runs after 100 ms. The flag is cleared only when that reload actually
        // starts, so a busy or detached fragment leaves it set for the next resume.
        if (PrefKeys.shouldRefresh) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || isRequestInProgress) {
                        return;
                    }
                    Logger.debug("Resume call");
                    PrefKeys.shouldRefresh = false;
                    loadMatches(null, null, true);
                }
            }, 100);
        }
    }

    /**
     * Called when a sponsor card is seen. It is recorded as a view, not a click.
     */
    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {
        trackPromotionClick(sponsorPromotion, true);
    }

    /**
     * Callback from the adapter. The action argument is not used. Types 1 and 3 open the
     * scoreboard by position. Type 2 opens the upcoming-match screen with request code 3, so an OK
     * result reloads the list in onActivityResult.
     */
    @Override
    public void onMatchSelected(int position, MultipleMatchItem item, int action) {
        if (getActivity() != null && item != null) {
            if (item.getType() == 1 || item.getType() == 3) {
                openScoreboardAt(position);
            } else if (item.getType() == 2) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", item.getMatchId());
                intent.putExtra("team1", item.getTeamA());
                intent.putExtra("team2", item.getTeamB());
                intent.putExtra("team_A", item.getTeamAId());
                intent.putExtra("team_B", item.getTeamBId());
                intent.putExtra("tournament_id", item.getTournamentId());
                startActivityForResult(intent, 3);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        }
    }

    @Override
    public void onOpenScoring() {

    }

    /**
     * Reports a sponsor view or click. Example: isViewed true sends is_viewed 1 and is_clicked 0,
     * and false sends the reverse. is_called is always 0. The reply is only logged.
     */
    public final void trackPromotionClick(SponsorPromotion sponsorPromotion, boolean isViewed) {
        JsonObject jsObjPlayer = new JsonObject();
        jsObjPlayer.addProperty("master_id", sponsorPromotion.getListingAdMasterId());
        jsObjPlayer.addProperty("transaction_id", sponsorPromotion.getListingAdTransactionId());
        jsObjPlayer.addProperty("newsfeed_content_id", sponsorPromotion.getNewsfeedContentId());
        jsObjPlayer.addProperty("type", sponsorPromotion.getType());
        jsObjPlayer.addProperty("screen_location", sponsorPromotion.getScreenLocation());
        jsObjPlayer.addProperty("position", sponsorPromotion.getPosition());
        jsObjPlayer.addProperty("is_viewed", isViewed ? 1 : 0);
        jsObjPlayer.addProperty("is_clicked", !isViewed ? 1 : 0);
        jsObjPlayer.addProperty("is_called", 0);

        ApiCallback trackPromotionCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                // The reply is ignored once the fragment is detached, and errors are only logged.
                if (!isAdded()) {
                    return;
                }

                if (error != null) {
                    Logger.debug("err " + error);
                    return;
                }
                try {
                    Logger.verbose(response.getJsonObject().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Queued under its own tag, which onStop does not cancel.
        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                jsObjPlayer), trackPromotionCallback);
    }
}

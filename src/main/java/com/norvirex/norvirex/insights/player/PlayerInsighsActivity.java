/*
 * Hosts a four-page pager (batting, bowling, compare, face-off) for one player. It has a
 * collapsing header filled from a profile request and a filter screen that narrows what each page
 * loads. onCreate runs initScreen to read the intent and build the pager, then
 * checkInternetAndLoad fetches the profile; its success builds a FilterValue and fetches the
 * filter option lists, and only after that does showTabFragment hand the player id and filter id
 * strings to the selected page. The filter id fields, the cached fragment references and
 * currentTab are shared by these methods: a filter result or a newly searched player clears the
 * references with resetFragments, so the next page shown is given fresh data. Lifecycle callbacks
 * pause and restart each page's timer, and two one-time showcase guides point out the filter
 * button and then the tab strip.
 */
package com.norvirex.norvirex.insights.player;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerInsights;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.insights.BattingInsightsFragment;
import app.faceoff.PlayerCompareFragment;
import app.faceoff.PlayerFaceOffFragment;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Acts as its own tab listener, so one tab change updates the header labels, the filter menu's
 * visibility and the page whose data and timer are active.
 */
public class PlayerInsighsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.mainContent)
    public CoordinatorLayout coordinator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.imgPlayer)
    SquaredImageView imgPlayer;
    @BindView(R.id.txtDOB)
    TextView txtDOB;
    @BindView(R.id.txtBattingStyle)
    TextView txtBattingStyle;
    @BindView(R.id.txtBattingOrder)
    TextView txtBattingOrder;
    @BindView(R.id.txtPlayerStyleText)
    TextView txtPlayerStyleText;
    @BindView(R.id.txtBattingOrderText)
    TextView txtBattingOrderText;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.btnBecomePro)
    Button btnBecomePro;
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.lnrSampleNote)
    LinearLayout lnrSampleNote;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    /**
     * bowlingFragment, faceOffFragment, compareFragment and battingFragment are set the first time
     * showTabFragment shows their page. While a reference is non-null, later visits only restart
     * that page's timer and do not push data again. resetFragments nulls them all to force a new
     * push.
     */
    public BowlingInsightsFragment bowlingFragment;
    /**
     * Null until loadPlayerProfile parses a successful response, so onTabSelected checks it before
     * reading style fields and the compare and face-off pages may receive null if shown earlier.
     */
    public PlayerInsights playerInsights;
    public PlayerFaceOffFragment faceOffFragment;
    public TabPagerAdapter pagerAdapter;
    public PlayerCompareFragment compareFragment;
    public SpannableString titleSpan;
    /**
     * Set only when the intent carries isSample true; it forces isPro on, hides the search menu
     * item and shows the sample note bar.
     */
    public boolean isSample = false;
    public String savedTitle = null;
    /**
     * selectedTab is the page to show once loading finishes: it comes from resolveInitialTab and
     * then tracks each shown page. It starts at 0, the batting page.
     */
    public int playerId, selectedTab;
    public boolean isPro = true;
    /**
     * Index of the page whose timer runs. It stays -1 until showTabFragment first runs, so
     * pauseCurrentFragment and resumeCurrentFragment do nothing before any page has data.
     */
    public int currentTab = -1;
    public MenuItem filterMenuItem;
    public FilterValue filterValue;
    /**
     * Count shown on the filter menu badge; initScreen starts it at 1 to match the preset match
     * format, and each filter result replaces it.
     */
    public int filterCount = 0;
    public TextView filterCountView;
    /**
     * The id strings from here down to years are the filter values passed to every page; null
     * means that filter is unset, except that initScreen presets matchFormats to "1".
     * copyFilterIds fills them from filterValue and buildFilterValue packs them back.
     */
    public String associationIds;
    public String pitchTypeIds = null;
    public String otherIds = null;
    public String groundIds = null;
    public String opponentTeamIds = null;
    public String teamIds = null;
    public String tournamentIds = null;
    public String ballTypes = null;
    public String matchFormats = null;
    public String overs = null;
    public String years = null;
    public String proFromTag = "";
    /**
     * Option lists filled by loadFilterOptions, each entry holding an id and a display name taken
     * from the filter response.
     */
    public ArrayList<FilterModel> matchTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> teamFilters = new ArrayList<>();
    public ArrayList<FilterModel> tournamentFilters = new ArrayList<>();
    public ArrayList<FilterModel> oversFilters = new ArrayList<>();
    public ArrayList<FilterModel> yearFilters = new ArrayList<>();
    public ArrayList<FilterModel> groundFilters = new ArrayList<>();
    public ArrayList<FilterModel> opponentTeamFilters = new ArrayList<>();
    public ArrayList<FilterModel> otherFilters = new ArrayList<>();
    /**
     * Filled from the same ball_type array as ballTypeFilters, so the two lists end up with equal
     * entries.
     */
    public ArrayList<FilterModel> ballTypeOptions = new ArrayList<>();
    public Player player;
    public Gson gson;
    public BattingInsightsFragment battingFragment;
    public ShowcaseViewBuilder showcaseGuide;

    /**
     * Shows the filter guide at most once: if the filter_help_insights flag is already true it
     * returns at once. Otherwise it expands the header and posts the showcase 1000 ms later.
     */
    public final void showFilterHelp(final View view) {
        Logger.log("", "displayFilterHelp: " + SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("filter_help_insights", false));
        if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("filter_help_insights", false)) {
            return;
        }

        appBarLayout.setExpanded(true, true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFilterShowcase(view);

                // The flag is written only when the delayed runnable runs, so a guide that never
                // got posted is offered again on the next menu creation.
                SharedPrefs.getInstance(getApplicationContext(), PrefKeys.PREF_NAME).putBoolean("filter_help_insights", true);
            }
        }, 1000);
    }

    /**
     * Shows the tab-strip guide at most once, keyed by pref_tab_help, 600 ms after the call. It is
     * reached from the filter guide when the user taps the filter button inside that guide.
     */
    public void showTabHelp() {
        if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("pref_tab_help", false)) {
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTabShowcase(tabLayoutScoreCard);

                    SharedPrefs.getInstance(getApplicationContext(), PrefKeys.PREF_NAME).putBoolean("pref_tab_help", true);
                }
            }, 600);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the filter options for playerId behind a progress dialog. Each JSON array that is
     * present is appended to its list. Afterwards, selectedTab's page is shown, which is the first
     * point where any page receives data.
     */
    public void loadFilterOptions() {
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("get_player_filter_insights", NorviRex.apiService.getPlayerFilterInsights(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), playerId), new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse errorResponse, BaseResponse baseResponse) {

                // The dialog is closed before the error check so both the error and the success
                // paths dismiss it.
                AppUtils.dismissDialog(dialog);
                if (errorResponse != null) {
                    Logger.log("get_player_filter_insights err " + errorResponse);
                    ToastUtils.showError(PlayerInsighsActivity.this, errorResponse.getMessage());
                    return;
                }
                try {
                    final JSONObject json = baseResponse.getJsonObject();
                    Logger.log("get_player_filter_insights: " + json);
                    if (json != null) {
                        // Each tournaments entry is an object read through tournament_id and
                        // tournament_name; when the array is absent the list is left as it was.
                        final JSONArray tournamentJson = json.optJSONArray("tournaments");
                        if (tournamentJson != null) {
                            for (int i = 0; i < tournamentJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(tournamentJson.optJSONObject(i).optString("tournament_id"));
                                filterModel.setName(tournamentJson.optJSONObject(i).optString("tournament_name"));
                                tournamentFilters.add(filterModel);
                            }
                        }

                        final JSONArray teamJson = json.optJSONArray("teams");
                        if (teamJson != null) {
                            for (int i = 0; i < teamJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(teamJson.optJSONObject(i).optString("team_id"));
                                filterModel.setName(teamJson.optJSONObject(i).optString("team_name"));
                                teamFilters.add(filterModel);
                            }
                        }

                        // Overs arrive as plain strings used as both id and name. An entry equal
                        // to "-1" is skipped, so ["-1", "20"] yields a single option "20".
                        final JSONArray oversJson = json.optJSONArray("overs");
                        if (oversJson != null) {
                            for (int i = 0; i < oversJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(oversJson.optString(i));
                                filterModel.setName(oversJson.optString(i));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    oversFilters.add(filterModel);
                                }
                            }
                        }

                        // Years follow the same plain-string rule as overs, including the "-1"
                        // skip.
                        final JSONArray yearsJson = json.optJSONArray("years");
                        if (yearsJson != null) {
                            for (int i = 0; i < yearsJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(yearsJson.optString(i));
                                filterModel.setName(yearsJson.optString(i));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    yearFilters.add(filterModel);
                                }
                            }
                        }

                        // Match types are objects keyed by id and text, with the same "-1" skip as
                        // overs and years.
                        final JSONArray matchFormatsJson = json.optJSONArray("match_type");
                        if (matchFormatsJson != null) {
                            for (int i = 0; i < matchFormatsJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(matchFormatsJson.optJSONObject(i).optString("id"));
                                filterModel.setName(matchFormatsJson.optJSONObject(i).optString("text"));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    matchTypeFilters.add(filterModel);
                                }

                            }
                        }

                        // Ball types are plain strings, and unlike the other lists every entry is
                        // kept, with no "-1" check.
                        final JSONArray ballTypeJson = json.optJSONArray("ball_type");
                        if (ballTypeJson != null) {
                            for (int i = 0; i < ballTypeJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(ballTypeJson.optString(i));
                                filterModel.setName(ballTypeJson.optString(i));
                                ballTypeFilters.add(filterModel);
                            }
                        }

                        // Ground and opponent-team entries are objects whose ids, when "-1", are
                        // left out of the list.
                        final JSONArray groundJson = json.optJSONArray("grounds");
                        if (groundJson != null) {
                            for (int i = 0; i < groundJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(groundJson.optJSONObject(i).optString("ground_id"));
                                filterModel.setName(groundJson.optJSONObject(i).optString("ground_name"));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    groundFilters.add(filterModel);
                                }
                            }
                        }

                        final JSONArray opponentTeamJson = json.optJSONArray("opponent_teams");
                        if (opponentTeamJson != null) {
                            for (int i = 0; i < opponentTeamJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(opponentTeamJson.optJSONObject(i).optString("team_id"));
                                filterModel.setName(opponentTeamJson.optJSONObject(i).optString("team_name"));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    opponentTeamFilters.add(filterModel);
                                }
                            }
                        }

                        // The braceless if covers the whole for loop, so a missing others array
                        // skips it entirely.
                        final JSONArray othersJson = json.optJSONArray("others");
                        if (othersJson != null)
                            for (int i = 0; i < othersJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(othersJson.optJSONObject(i).optString("id"));
                                filterModel.setName(othersJson.optJSONObject(i).optString("text"));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    otherFilters.add(filterModel);
                                }
                            }

                        // Reads the same ball_type array a second time, this time into
                        // ballTypeOptions.
                        final JSONArray ballTypesJson = json.optJSONArray("ball_type");
                        if (ballTypesJson != null) {
                            for (int i = 0; i < ballTypesJson.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(ballTypesJson.optString(i));
                                filterModel.setName(ballTypesJson.optString(i));
                                ballTypeOptions.add(filterModel);
                            }
                        }
                    }

                    // Posting through a Handler runs showTabFragment on a later pass of the main
                    // thread's queue, 100 ms after this callback returns. A JSONException skips
                    // this post, so no page gets data.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTabFragment(selectedTab);
                        }
                    }, 100);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the header profile for playerId. A deleted-user error shows a one-button dialog whose
     * OK finishes the activity, and other errors show a toast. Success fills the header, rebuilds
     * filterValue and chains into loadFilterOptions.
     */
    public final void loadPlayerProfile() {

        // Keeps the collapsing title blank while loading; the offset listener in setupListeners
        // puts the name in only once the header is collapsed.
        collapsing_toolbar.setTitle(" ");
        ApiClient.enqueue("get_player_profile_insights", NorviRex.apiService.getPlayerProfileInsights(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), playerId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);

                    if (ToastUtils.isUserDeleted(PlayerInsighsActivity.this, errorResponse)) {
                        final View.OnClickListener positiveButton = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        };
                        AppUtils.showAlertDialog(PlayerInsighsActivity.this, getString(R.string.title_user_deleted),
                                errorResponse.getMessage(), "", Boolean.FALSE, 1,
                                getString(R.string.btn_ok), "", positiveButton, false);
                    } else {
                        ToastUtils.showError(PlayerInsighsActivity.this, errorResponse.getMessage());
                    }

                    return;
                }

                // The response data is cast to a Gson JsonObject; null data ends the load with a
                // retry message and leaves the pages without data.
                final JsonObject objJson = (JsonObject) baseResponse.getData();
                if (objJson == null) {
                    ToastUtils.showError(PlayerInsighsActivity.this, "Please try again.");
                    return;
                }

                try {
                    // This JSONObject is used only for logging, but a malformed body throws here
                    // and skips the rest of the success path.
                    final JSONObject json = new JSONObject(objJson.toString());
                    Logger.log("getPlayerProfileApi " + json);
                    playerInsights = gson.fromJson(objJson.toString(), PlayerInsights.class);

                    setTitleText(playerInsights.getName());
                    tvTitle.setText(titleSpan);
                    // A null or empty date of birth shows "-"; otherwise the date is shown
                    // followed by the age in square brackets.
                    if (playerInsights.getDob() == null || playerInsights.getDob().equalsIgnoreCase("")) {
                        txtDOB.setText("-");
                    } else {
                        txtDOB.setText(playerInsights.getDob() + " [" + playerInsights.getAge() + "]");
                    }
                    txtBattingStyle.setText(playerInsights.getBattingHand());
                    txtBattingOrder.setText(playerInsights.getPlayingRole());

                    // With no profile photo URL, the placeholder drawable is loaded into the
                    // player image instead.
                    if (AppUtils.isEmptyString(playerInsights.getProfilePhoto())) {
                        AppUtils.loadPlaceholderImage(PlayerInsighsActivity.this, "",
                                R.drawable.ic_placeholder_player, null, 600, 200, imgPlayer);
                    } else {
                        AppUtils.loadImage(PlayerInsighsActivity.this, playerInsights.getProfilePhoto(), imgPlayer, false, false, -1, false, null, "m", "user_profile/");
                    }

                    // Must run before the filter screen can be opened, because openFilterScreen
                    // passes filterValue and copyFilterIds reads from it.
                    buildFilterValue();
                    loadFilterOptions();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The reverse of buildFilterValue: copies each id string from filterValue into the fields that
     * the pages' setData calls read. It needs filterValue to be non-null.
     */
    public final void copyFilterIds() {
        tournamentIds = filterValue.getTournamentIds();
        associationIds = filterValue.getAssociationIds();
        teamIds = filterValue.getTeamIds();
        years = filterValue.getYears();
        overs = filterValue.getOvers();
        ballTypes = filterValue.getBallTypes();
        matchFormats = filterValue.getMatchFormats();
        groundIds = filterValue.getGroundIds();
        opponentTeamIds = filterValue.getOpponentTeamIds();
        otherIds = filterValue.getOtherIds();
        pitchTypeIds = filterValue.getPitchTypeIds();
    }

    public void dismissShowcase() {
        if (showcaseGuide != null) {
            showcaseGuide.hide();
        }
    }

    /**
     * Reads the intent and builds the pager. The preset match format and badge count are set
     * before the logged-out check, so they hold even when that check returns early.
     */
    public final void initScreen() {
        matchFormats = "1";
        filterCount = 1;

        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showToast(this, getString(R.string.please_login_msg), 1, true);
            return;
        }

        // Pro status comes from the current user's getIsPro() being exactly 1; sample mode below
        // overrides it to true.
        isPro = NorviRex.getInstance().getCurrentUser().getIsPro() == 1;

        // A missing or zero playerId extra falls back to the logged-in user's id, so the screen
        // shows that user's own insights.
        playerId = getIntent().getIntExtra("playerId", 0);

        if (playerId == 0) {
            playerId = NorviRex.getInstance().getCurrentUser().getUserId();
        }

        AppUtils.loadImage(this, "https://media.example/android_resources/player_profile_bg.png", imgBg, false, false, -1, false, null, "", "");

        // Sample mode shows the note bar and reserves 36 dp of bottom padding in the pager for it;
        // otherwise the bar is hidden and the padding cleared.
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {
            isSample = getIntent().getExtras().getBoolean("isSample", false);

            if (isSample) {
                isPro = true;
            }

            // Rebuilds the options menu so onCreateOptionsMenu runs again and hides search for the
            // sample.
            invalidateOptionsMenu();
            lnrSampleNote.setVisibility(View.VISIBLE);
            viewPager.setPadding(0, 0, 0, AppUtils.dpToPx(this, 36));
        } else {
            lnrSampleNote.setVisibility(View.GONE);
            viewPager.setPadding(0, 0, 0, 0);
        }
        // The become-pro button shows only for non-pro users; the filter and search actions also
        // send those users to the plan screen.
        btnBecomePro.setVisibility(isPro ? View.GONE : View.VISIBLE);
        gson = new Gson();
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        FragmentManager fm = getSupportFragmentManager();
        // Pages are added in the order that selectTabByName and onTabSelected index them: 0
        // batting, 1 bowling, 2 compare, 3 face-off.
        pagerAdapter = new TabPagerAdapter(fm, tabLayoutScoreCard.getTabCount());
        pagerAdapter.addFragment(new BattingInsightsFragment(), getString(R.string.batting));
        pagerAdapter.addFragment(new BowlingInsightsFragment(), getString(R.string.bowling));
        pagerAdapter.addFragment(new PlayerCompareFragment(), getString(R.string.title_compare));
        pagerAdapter.addFragment(new PlayerFaceOffFragment(), getString(R.string.face_off));

        // An offscreen limit equal to the page count keeps all four fragments from being torn down
        // while the user swipes between pages.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));

        // This only moves the pager; the page gets its data later, when loadFilterOptions calls
        // showTabFragment with selectedTab.
        int currentTabIndex = resolveInitialTab();
        viewPager.setCurrentItem(currentTabIndex);

        collapsing_toolbar.setTitle(" ");

        // The optional pro_from_tag extra becomes the analytics source of the visit event, which
        // is an empty string when absent.
        if (getIntent().hasExtra("pro_from_tag")) {
            proFromTag = getIntent().getExtras().getString("pro_from_tag");
        }

        try {
            AnalyticsTracker.getInstance(this).logEvent("pro_player_insights_visit", "source", proFromTag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes currentItem the active page after recording time on the previous one. The first time a
     * page's reference is cached and the fragment is attached, it gets the player and filters;
     * after that only its timer restarts. Compare receives playerInsights instead of playerId.
     * Face-off receives player and a shorter filter list with no overs, years, ground, opponent or
     * other ids.
     */
    public final void showTabFragment(int currentItem) {
        pauseCurrentFragment();

        // selectedTab is kept equal to the shown page so a reload after loadFilterOptions returns
        // to it.
        selectedTab = currentItem;
        currentTab = currentItem;
        Fragment fragment = pagerAdapter.getFragment(currentItem);

        if (fragment instanceof BattingInsightsFragment) {
            if (battingFragment == null) {
                battingFragment = (BattingInsightsFragment) pagerAdapter.getFragment(currentItem);
                if (battingFragment != null && battingFragment.isAdded()) {
                    battingFragment.setData(playerId, teamIds, tournamentIds, ballTypes, matchFormats, overs, years, isPro, groundIds, opponentTeamIds, otherIds, pitchTypeIds);
                    battingFragment.startTimer();
                }

            } else {
                battingFragment.startTimer();
            }

        } else if (fragment instanceof BowlingInsightsFragment) {
            if (bowlingFragment == null) {
                bowlingFragment = (BowlingInsightsFragment) pagerAdapter.getFragment(currentItem);
                if (bowlingFragment != null && bowlingFragment.isAdded()) {
                    bowlingFragment.setData(playerId, teamIds, tournamentIds, ballTypes, matchFormats, overs, years, isPro, groundIds, opponentTeamIds, otherIds, pitchTypeIds);
                    bowlingFragment.startTimer();
                }
            } else {
                bowlingFragment.startTimer();
            }

        } else if (fragment instanceof PlayerCompareFragment) {
            if (compareFragment == null) {
                compareFragment = (PlayerCompareFragment) pagerAdapter.getFragment(currentItem);
                if (compareFragment != null && compareFragment.isAdded()) {
                    compareFragment.setInsights(playerInsights, teamIds, tournamentIds, ballTypes, matchFormats, overs, years, isPro, groundIds, opponentTeamIds, otherIds, pitchTypeIds);
                    compareFragment.startTimer();
                }
            } else {
                compareFragment.startTimer();
            }

        } else if (fragment instanceof PlayerFaceOffFragment) {
            if (faceOffFragment == null) {
                faceOffFragment = (PlayerFaceOffFragment) pagerAdapter.getFragment(currentItem);
                if (faceOffFragment != null && faceOffFragment.isAdded()) {
                    faceOffFragment.updatePlayerInsights(playerInsights, player, teamIds, tournamentIds, ballTypes, matchFormats, isPro, pitchTypeIds);
                    faceOffFragment.startTimer();
                }
            } else {
                faceOffFragment.startTimer();
            }
        }
    }

    /**
     * Without a network connection it shows the no-internet layout, collapses the header and wires
     * retry to clear the page references and reload. With a connection it loads the profile
     * directly.
     */
    public final void checkInternetAndLoad() {

        if (!AppUtils.isNetworkAvailable(this)) {
            layoutNoInternet.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(false);
            setupRetryButton(R.id.layoutNoInternet, R.id.pagerPlayer, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFragments();
                    appBarLayout.setExpanded(true);
                    loadPlayerProfile();
                }
            });
        } else {
            layoutNoInternet.setVisibility(View.GONE);
            loadPlayerProfile();
        }
    }

    /**
     * After this, the next showTabFragment pushes the current playerId and filters again. The
     * compare fragment is also told to reset its own references before being dropped.
     */
    public final void resetFragments() {
        battingFragment = null;
        bowlingFragment = null;

        if (compareFragment != null) {
            compareFragment.resetFragmentRefs();
        }
        compareFragment = null;
        faceOffFragment = null;
    }

    /**
     * Opens the filter screen with the current FilterValue; its result comes back to
     * onActivityResult under request code 501.
     */
    public void openFilterScreen() {

        Intent intent = new Intent(this, FilterPlayerTeamActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra(PrefKeys.EXTRA_FROM_INSIGHTS, true);
        intent.putExtra("extra_filter_value", filterValue);
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in,
                R.anim.activity_out);
    }

    /**
     * Opens the plan screen tagged with this screen's nudge source; no result is expected back.
     */
    public final void openProPlanScreen() {
        Intent intent = new Intent(this, ActivityChooseProPlan.class);
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE");
        intent.putExtra("is_skip_screen", true);
        startActivity(intent);
    }

    /**
     * Matches names ignoring case, so "BOWLING" sets 1. A name that matches none, such as
     * "summary", leaves selectedTab unchanged.
     */
    public final void selectTabByName(String tabName) {
        if (tabName.equalsIgnoreCase("batting")) {
            selectedTab = 0;
        } else if (tabName.equalsIgnoreCase("bowling")) {
            selectedTab = 1;
        } else if (tabName.equalsIgnoreCase("compare")) {
            selectedTab = 2;
        } else if (tabName.equalsIgnoreCase("face-off")) {
            selectedTab = 3;
        }
    }

    /**
     * Asks the active page's fragment to record its time spent. Exceptions are caught and printed
     * so a lifecycle callback still completes.
     */
    public final void pauseCurrentFragment() {
        try {
            if (currentTab > -1) {
                Fragment fragment = pagerAdapter.getFragment(currentTab);
                if (fragment instanceof BattingInsightsFragment) {
                    ((BattingInsightsFragment) fragment).trackTimeSpent();
                } else if (fragment instanceof BowlingInsightsFragment) {
                    ((BowlingInsightsFragment) fragment).trackTimeSpent();
                } else if (fragment instanceof PlayerCompareFragment) {
                    ((PlayerCompareFragment) fragment).trackTimeSpent();
                } else if (fragment instanceof PlayerFaceOffFragment) {
                    ((PlayerFaceOffFragment) fragment).trackTimeSpent();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the title span in the slab font. An empty name leaves the previous titleSpan, which
     * is still null before the first successful load.
     */
    public final void setTitleText(String name) {
        if (!AppUtils.isEmptyString(name)) {
            titleSpan = new SpannableString(name);
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
            titleSpan.setSpan(typefaceSpan, 0, titleSpan.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Moves the pager to the tapped tab and reuses the header rows: tab 0 shows batting style and
     * playing role, tab 1 shows bowling style in the same view and hides the role row. Tabs 2 and
     * 3 leave the header text as last set, and only tab 3 hides the filter item.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 0) {
            txtPlayerStyleText.setText(getResources().getString(R.string.batting_style));
            if (playerInsights != null) {
                txtBattingStyle.setText(playerInsights.getBattingHand());
                txtBattingOrder.setText(playerInsights.getPlayingRole());
            }
            txtBattingOrderText.setVisibility(View.VISIBLE);
            txtBattingOrder.setVisibility(View.VISIBLE);

            if (filterMenuItem != null) {
                filterMenuItem.setVisible(true);
            }
        } else if (tab.getPosition() == 1) {
            txtPlayerStyleText.setText(getResources().getString(R.string.bowling_style));
            if (playerInsights != null) {
                txtBattingStyle.setText(playerInsights.getBowlingStyle());
            }
            txtBattingOrderText.setVisibility(View.GONE);
            txtBattingOrder.setVisibility(View.GONE);

            if (filterMenuItem != null) {
                filterMenuItem.setVisible(true);
            }
        } else if (tab.getPosition() == 2) {
            if (filterMenuItem != null) {
                filterMenuItem.setVisible(true);
            }
        } else if (tab.getPosition() == 3) {
            if (filterMenuItem != null) {
                filterMenuItem.setVisible(false);
            }
        }

        // Runs for both taps and swipes, since the page-change listener selects the matching tab.
        showTabFragment(tab.getPosition());
        collapsing_toolbar.setTitle(" ");

        try {
            // Logs the tab's text upper-cased with the player id; a missing tab text or tracker
            // failure is caught so the selection still completes.
            AnalyticsTracker.getInstance(this).logEvent("pro_player_insights_activity", "tabName", tab.getText().toString().toUpperCase(), "playerId", String.valueOf(playerId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Packs the current id strings into a new FilterValue; it is the source of what the filter
     * screen shows as selected.
     */
    public final void buildFilterValue() {
        filterValue = new FilterValue();
        filterValue.setTournamentIds(tournamentIds);
        filterValue.setAssociationIds(associationIds);

        filterValue.setBallTypes(ballTypes);
        filterValue.setOvers(overs);
        filterValue.setMatchFormats(matchFormats);
        filterValue.setTeamIds(teamIds);
        filterValue.setYears(years);
        filterValue.setGroundIds(groundIds);
        filterValue.setOpponentTeamIds(opponentTeamIds);
        filterValue.setOtherIds(otherIds);
        filterValue.setPitchTypeIds(pitchTypeIds);
    }

    /**
     * Shows the rectangular-shape guide on the filter button. The language link toggles the guide
     * language and rebuilds this same guide, while tapping the button dismisses it and chains to
     * showTabHelp. A null anchor still expands the header but shows nothing.
     */
    public final void showFilterShowcase(final View anchor) {
        appBarLayout.setExpanded(true, true);
        if (anchor == null) {
            return;
        }

        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int id, View view) {
                if (id == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(PlayerInsighsActivity.this);
                    dismissShowcase();
                    showFilterShowcase(anchor);
                } else if (id == anchor.getId()) {
                    dismissShowcase();
                    showTabHelp();
                }
            }
        };

        // Hides any guide already on screen before showcaseGuide is replaced, so only one guide is
        // referenced and shown at a time.
        dismissShowcase();
        showcaseGuide = new ShowcaseViewBuilder(this, anchor);

        showcaseGuide.setShowcaseShape(0)
                .setTitle(AppUtils.getLocalizedString(PlayerInsighsActivity.this, R.string.filter_help_insights_title))
                .setDescription(AppUtils.getLocalizedString(PlayerInsighsActivity.this, R.string.filter_help_detail_insights))
                .setLanguage(AppUtils.getLocalizedString(PlayerInsighsActivity.this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(anchor.getId(), showcaseListener)
                .setShowcaseMargin(AppUtils.dpToPx(this, 4));
        showcaseGuide.show();
    }

    /**
     * Same pattern for the tab strip with shape 1 and a -4 dp margin. Tapping the strip only
     * dismisses the guide, which ends the chain that started at the filter guide.
     */
    public final void showTabShowcase(final View anchor) {
        appBarLayout.setExpanded(true, true);
        if (anchor == null) {
            return;
        }

        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int id, View view) {
                if (id == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(PlayerInsighsActivity.this);
                    dismissShowcase();
                    showTabShowcase(anchor);
                } else if (id == anchor.getId()) {
                    dismissShowcase();
                }
            }
        };

        dismissShowcase();
        showcaseGuide = new ShowcaseViewBuilder(this, anchor);

        showcaseGuide.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(PlayerInsighsActivity.this, R.string.tab_help_title))
                .setDescription(AppUtils.getLocalizedString(PlayerInsighsActivity.this, R.string.tab_help))
                .setLanguage(AppUtils.getLocalizedString(PlayerInsighsActivity.this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(anchor.getId(), showcaseListener)
                .setShowcaseMargin(AppUtils.dpToPx(this, -4));
        showcaseGuide.show();
    }

    /**
     * Restarts the timer of the page recorded in currentTab, matching the pause done in onStop.
     */
    public final void resumeCurrentFragment() {
        try {
            if (currentTab > -1) {
                Fragment fragment = pagerAdapter.getFragment(currentTab);
                if (fragment instanceof BattingInsightsFragment) {
                    ((BattingInsightsFragment) fragment).startTimer();
                } else if (fragment instanceof BowlingInsightsFragment) {
                    ((BowlingInsightsFragment) fragment).startTimer();
                } else if (fragment instanceof PlayerCompareFragment) {
                    ((PlayerCompareFragment) fragment).startTimer();
                } else if (fragment instanceof PlayerFaceOffFragment) {
                    ((PlayerFaceOffFragment) fragment).startTimer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the badge on the UI thread, hiding it for 0. It does nothing before
     * onCreateOptionsMenu creates filterCountView, which is why that method applies filterCount
     * again.
     */
    public void updateFilterBadge(final int count) {

        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    /**
     * Only RESULT_OK is handled. Codes 1 and 2 are forwarded to the cached face-off and compare
     * fragments, code 4 is the player search started from the menu, and 501 is the filter screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (faceOffFragment != null) {
                    faceOffFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == 2) {
                if (compareFragment != null) {
                    compareFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == 4) {
                // A player was picked from the search screen
                Player player = data.getExtras().getParcelable("Selected Player");
                if (player != null)
                    playerId = player.getPkPlayerId();
                // Switching to the searched player clears every page reference so each page loads
                // the new playerId, after a new profile and filter-options round trip.
                resetFragments();
                checkInternetAndLoad();
            } else if (requestCode == 501) {
                if (data != null) {
                    // Takes the new FilterValue and count from the result, copies the ids into the
                    // fields, refreshes the badge and menu, then clears references and reshows the
                    // current page so it reloads. Other pages pick up the new filters when next
                    // shown.
                    filterCount = 0;
                    filterValue = data.getParcelableExtra("extra_filter_value");
                    filterCount = data.getExtras().getInt("extra_filter_count");

                    copyFilterIds();

                    if (filterCount > 0) {
                        updateFilterBadge(filterCount);
                    } else {
                        updateFilterBadge(0);
                    }

                    invalidateOptionsMenu();
                    resetFragments();

                    showTabFragment(viewPager.getCurrentItem());
                }
            }
        }
    }

    /**
     * Back and the home arrow both finish with RESULT_OK for the caller.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        AppUtils.finishActivity(this);
    }

    /**
     * Views must be bound before initScreen, setupListeners and checkInternetAndLoad, because all
     * three read the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance(this);
        setContentView(R.layout.activity_player_insights);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showToast(this, getString(R.string.please_login_msg), 1, true);
            finish();
        }
        initScreen();
        setupListeners();
        checkInternetAndLoad();

    }

    /**
     * Search is hidden in sample mode. The filter item's action view carries a count badge and
     * opens the filter screen for pro users or the plan screen otherwise. The filter guide starts
     * here because its anchor view exists only after inflation.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.action_search).setVisible(!isSample);

        filterMenuItem = menu.findItem(R.id.action_filter);
        filterMenuItem.setVisible(true);

        View filterActionView = menu.findItem(R.id.action_filter).getActionView();
        showFilterHelp(filterActionView);

        filterCountView = (TextView) filterActionView.findViewById(R.id.txtCount);
        updateFilterBadge(filterCount);

        filterActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapsing_toolbar.setTitle(" ");
                if (isPro)
                    openFilterScreen();
                else {
                    openProPlanScreen();
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            setResult(RESULT_OK);
            AppUtils.finishActivity(this);
        } else if (id == R.id.action_search) {

            // Search also needs pro; its result returns as request code 4 with the picked player.
            if (isPro) {
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("extra_search_type", "player");
                intent.putExtra("hasAddOption", false);
                intent.putExtra("searchMassage", getString(R.string.search_player_insights_by_name));
                startActivityForResult(intent, 4);
            } else {
                openProPlanScreen();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("Player-----  onPause Bowling" + viewPager.getCurrentItem());
    }

    /**
     * onPause only logs, so time tracking pauses in onStop and resumes here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("Player-----  onResume Bowling" + viewPager.getCurrentItem());
        resumeCurrentFragment();
    }

    /**
     * Cancels both requests by the tags given to enqueue and records time on the active page.
     */
    @Override
    public void onStop() {
        super.onStop();
        ApiClient.cancel("get_player_profile_insights");
        ApiClient.cancel("get_player_filter_insights");
        pauseCurrentFragment();
    }

    /**
     * Wraps every title set through setTitle in the slab font before it reaches the action bar.
     */
    @Override
    public void setTitle(final CharSequence title) {
        if (getSupportActionBar() != null) {
            final SpannableString mTitle = new SpannableString(title);
            mTitle.setSpan(new CustomTypefaceSpan(PlayerInsighsActivity.this, getString(R.string.font_roboto_slab_regular)), 0, mTitle.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(mTitle);
            AppUtils.setActionBarTitle(mTitle.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    public final void setupListeners() {
        // verticalOffset is 0 when expanded and falls to minus the scroll range when collapsed.
        // With a range of 600, a toolbar of 56 and tabs of 48, the threshold is -496: an offset of
        // -500 shows the name and -400 keeps it blank.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Show the player name only once the header is collapsed
                if (verticalOffset <= (-appBarLayout.getTotalScrollRange()) + toolbar.getHeight() + tabLayoutScoreCard.getHeight()) {
                    collapsing_toolbar.setTitle(titleSpan);
                    Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(font);
                } else {
                    collapsing_toolbar.setTitle(" ");
                }
            }
        });

        lnrSampleNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnBecomePro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProPlanScreen();
            }
        });
    }

    /**
     * An explicit tab-name extra wins. Otherwise, a data URI with more than two path segments uses
     * the second one: a path split into x, bowling and 7 gives "bowling" and so tab 1. With
     * neither, the tab stays at selectedTab's default of 0.
     */
    public final int resolveInitialTab() {
        if (getIntent().hasExtra("extra_selected_tab_name")) {
            String selectedTabName = getIntent().getExtras().getString("extra_selected_tab_name", "");
            selectTabByName(selectedTabName);
        } else if (getIntent().getData() != null && getIntent().getData().getPathSegments().size() > 2) {
            String selectedTabName = getIntent().getData().getPathSegments().get(1);
            selectTabByName(selectedTabName);
        }

        int currentTabIndex = selectedTab;
        return currentTabIndex;
    }

}

/*
 * Runs a search screen. A query is submitted by the keyboard's search key, the toolbar search icon
 * or a tap on a recent search. performSearch waits SEARCH_DELAY ms on searchTimer, then
 * callSearchApi queues a request under the "global_search" tag. SearchResponseCallback writes the
 * reply into this activity's public fields and builds one tab per non-empty result kind; after a
 * further delay SearchResultsRunnable fills each tab's GlobalSearchFragment and sets
 * searchCompleted. loadPage, the SearchTypeListener paging hook, reuses each kind's stored page
 * info. crossMode switches the toolbar's right icon between scan, search and clear, and
 * quick-search row taps open player, team, tournament or match screens.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SearchMultiItemModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TrendingModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.adapter.TabPagerAdapter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;

import listeners.SearchTypeListener;

import androidx.core.content.ContextCompat;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Serves as its own tab-selection, click and SearchTypeListener callback. SearchResponseCallback
 * and SearchResultsRunnable read and write the public fields below directly, so renaming them or
 * reducing their visibility breaks those classes.
 */
public class GlobalSearchActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, SearchTypeListener {
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout relTab;
    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.lnrScanCode)
    LinearLayout lnrScanCode;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.chipCloud)
    ChipCloud chipCloud;

    @BindView(R.id.tvScanCode)
    TextView tvScanCode;

    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.rtlTrending)
    RelativeLayout rtlTrending;

    @BindView(R.id.rtlRecentSearch)
    RelativeLayout rtlRecentSearch;
    @BindView(R.id.rvRecentSearch)
    RecyclerView rvRecentSearch;
    @BindView(R.id.tvClearRecentSearches)
    TextView tvClearRecentSearches;

    @BindView(R.id.rvQuickSearch)
    RecyclerView rvQuickSearch;
    @BindView(R.id.laySearchSuggestion)
    LinearLayout laySearchSuggestion;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * All five are nulled at the start of each search and by the clear action. The first reply for
     * a query is stored in all four per-kind fields. A later page replaces only the field of its
     * own kind, so loadPage always reads the newest page info for the tab that is paging.
     */
    public BaseResponse searchResponse, playerResponse, teamResponse, tournamentResponse, matchResponse;
    public int cityId;
    /**
     * Milliseconds performSearch waits before calling the API. A new submit inside this window
     * cancels the earlier one, so only the last query is sent.
     */
    public final long SEARCH_DELAY = 1500;
    public ArrayList<TrendingModel> trendingList = new ArrayList<>();
    public ArrayList<TitleValueModel> titleValueList = new ArrayList<>();
    /**
     * toggleTournamentFavourite indexes this list with the adapter position of the tapped row, so
     * its order must match the rows shown in rvQuickSearch.
     */
    public ArrayList<SearchMultiItemModel> searchItems = new ArrayList<>();
    /**
     * Either adapter may be null; the row click handlers in setupListeners return early in that
     * case.
     */
    public RecentSearchAdapterKt recentAdapter;
    public SearchResultMultiItemAdapterKt resultAdapter;
    // Action of the right toolbar icon: 0 = scan QR code, 1 = search, 2 = clear the query
    public int crossMode = 0;
    /**
     * Maps a tab title string to its pager index. It is null until the first results arrive and is
     * rebuilt on each fresh, non-load-more reply. It only holds kinds that returned at least one
     * row, so a lookup can find no key.
     */
    public HashMap<String, Integer> tabPositions;
    /**
     * Holds the fragment most recently looked up by the callback, the results runnable or
     * loadPage. loadPage's no-more-pages branch ends loading on whatever this last pointed to.
     */
    public GlobalSearchFragment searchFragment;
    /**
     * searchTimer delays the API call and resultTimer delays handing results to the tabs. A
     * cancelled java.util.Timer cannot schedule again, so each is replaced with a fresh Timer just
     * before use; onStop and rebuildTabs only cancel them.
     */
    public Timer resultTimer = new Timer(), searchTimer = new Timer();
    /**
     * False from callSearchApi until the results are handed to the tabs, an empty reply arrives or
     * parsing fails. loadPage requests no page while it is false, which keeps page requests from
     * overlapping.
     */
    public boolean searchCompleted;
    /**
     * Lets performSearch run with an empty box and, when association search is off, switches
     * callSearchApi to searchByType. The IME action, the search icon and recent-search taps reset
     * it to false before searching; onStart's repeat keeps its current value.
     */
    public boolean allowEmptyQuery;
    /**
     * Empty means a search across all kinds. Otherwise it holds one of the localized tab titles,
     * which is always compared case-insensitively.
     */
    public String searchType = "";
    /**
     * Read from the launching intent and passed on to the tournaments tab's showTournaments call.
     */
    public boolean selectTournament = false;
    /**
     * Set by onStop when a search was still running, so onStart can repeat it once.
     */
    private boolean searchPending;

    /**
     * Binds views first, then sets up the toolbar and reads the extra_search_type and
     * extra_select_tournament extras. A recognised search type keeps the search icon (crossMode 1)
     * and hides the suggestion layout. Any other value, including none, switches to QR scan mode
     * (crossMode 0) and sets the layout managers of the two suggestion lists, which happens only
     * in that branch.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_global_search_screen);
        // Must run before any @BindView field is touched; every later line uses them.
        ButterKnife.bind(this);
        // this screen reads the toolbar's box, not the included search bar
        ((View) edtSearch.getParent()).setVisibility(View.VISIBLE);
        findViewById(R.id.viewSearch).setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);
        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);

        // Default for a typed search; the untyped branch below replaces it with the QR icon and
        // mode 0.
        ivCross.setImageResource(R.drawable.search_btn);
        crossMode = 1;

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (getIntent().hasExtra("extra_search_type")) {
            // getExtras is read only after hasExtra confirms the key, and the "" default keeps
            // searchType non-null for the comparisons below.
            searchType = getIntent().getExtras().getString("extra_search_type", "");
        }
        if (getIntent().hasExtra("extra_select_tournament")) {
            selectTournament = getIntent().getExtras().getBoolean("extra_select_tournament", false);
        }
        tabLayout.addOnTabSelectedListener(this);

        rtlTrending.setVisibility(View.GONE);
        // Types are matched against string resources, so a caller must pass the same localized
        // title text. For example, the players title selects the player hint and hides
        // laySearchSuggestion.
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.title_teams))) {
            edtSearch.setHint(getString(R.string.search_team));
            laySearchSuggestion.setVisibility(View.GONE);
        } else {
            // Global mode: the right icon starts as the QR scanner and the suggestion lists get
            // their layout managers.
            crossMode = 0;
            ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
            edtSearch.setHint(getString(R.string.global_search_hint));
            setupLayoutManagers();
        }

        txt_error.setText(getString(R.string.search_error));

        // Any edit, even one character, resets the right icon to search (mode 1), so the clear
        // icon set by callSearchApi lasts only until the text changes. A query of two characters
        // or fewer also hides the tabs and the error text, for example after deleting down to
        // "ab".
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                edtSearch.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() <= 2) {
                    relTab.setVisibility(View.GONE);
                    txt_error.setVisibility(View.GONE);
                }

                ivCross.setImageResource(R.drawable.search_btn);
                crossMode = 1;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The keyboard's search key submits the query. Other actions return false so their default
        // handling still runs.
        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    allowEmptyQuery = false;
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // Falls back to the user's city, or to the stored preference, when the caller passes no
        // city. An explicit cityId from the caller is kept.
        cityId = getIntent().getIntExtra("cityId", 0);


        //check for current city id if 0
        if (cityId == 0 && !NorviRex.getInstance().isLoggedOut()) {
            /* get current City id */
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else if (cityId == 0) {
            cityId = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getInt("pref_city_id");
        }

        setupListeners();
    }

    /**
     * Wires the scan link, recent-search taps, the clear-recent link and quick-search row taps.
     * The row listeners read adapter data by position, so they depend on the adapters being set on
     * these lists.
     */
    private void setupListeners() {


        tvScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_qr_code_red_18, this), null, null, null);

        // Launches the same scanner, with the same extras, as the toolbar icon does in mode 0.
        tvScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GlobalSearchActivity.this, BarcodeScannerActivityKt.class);
                i.putExtra("isPlayer", true);
                i.putExtra("barcodeScanType", "globalScan");
                startActivity(i);
                AppUtils.applyActivityTransition(GlobalSearchActivity.this, true);
            }
        });


        // Copies the tapped recent query into the box, moves the cursor to its end and submits it
        // through the normal delayed search.
        rvRecentSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (recentAdapter == null)
                    return;

                edtSearch.setText(recentAdapter.getData().get(position));
                edtSearch.setSelection(edtSearch.getText().length());


                allowEmptyQuery = false;
                performSearch();
            }
        });

        tvClearRecentSearches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearRecentSearchesOnServer();
            }
        });

        rvQuickSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (resultAdapter == null)
                    return;

                // The position comes from the adapter, so the adapter's data and the displayed
                // rows must agree.
                SearchMultiItemModel model = resultAdapter.getData().get(position);

                // Item types: 2 player, 3 tournament, 4 match, 5 team, 6 section header. Header
                // taps move the pager to the tab of that kind, looked up in tabPositions.
                switch (model.getItemType()) {
                    case 6: // section header
                        if (!AppUtils.isEmptyString(model.getType())) {
                            if (model.getType().equals(getString(R.string.fr_players))) {
                                showResultTab(getString(R.string.fr_players));
                            } else if (model.getType().equals("tournament")) {
                                showResultTab(getString(R.string.title_tournament));
                            } else if (model.getType().equals("match")) {
                                showResultTab(getString(R.string.tab_title_matches));
                            } else if (model.getType().equals("team")) {
                                showResultTab(getString(R.string.title_teams));
                            }
                        }
                        break;
                    case 2: // player
                        // Player and team rows whose model field is null are ignored.
                        if (model.getPlayer() != null) {
                            AppUtils.openPlayerProfile(GlobalSearchActivity.this, model.getPlayer().getPkPlayerId(), null, null);
                        }
                        break;
                    case 5: // team
                        if (model.getTeam() != null) {
                            Intent intent = new Intent(GlobalSearchActivity.this, TeamDetailProfileActivity.class);
                            intent.putExtra("teamId", "" + model.getTeam().getPk_teamID());
                            startActivity(intent);
                        }
                        break;
                    case 3: // tournament
                        if (model.getTournament() != null) {
                            Intent intent = new Intent(GlobalSearchActivity.this, TournamentMatchesActivity.class);
                            intent.putExtra("title", model.getTournament().getName());
                            intent.putExtra("tournamentId", model.getTournament().getTournamentId());
                            intent.putExtra("tournament_logo", model.getTournament().getLogo());
                            intent.putExtra("tournament_cover", model.getTournament().getCoverPhoto());
                            startActivity(intent);
                        }
                        break;
                    case 4: // match
                        if (model.getMultipleMatchItem() != null) {
                            MultipleMatchItem multipleMatchItem = model.getMultipleMatchItem();
                            // Match routing: types 1 and 3 open the scoreboard, and any other type
                            // opens the upcoming-match screen. An abandoned or walkover result of
                            // type 1 or 3 opens the scoreboard only if either team has innings
                            // recorded; with none it falls back to the upcoming-match screen.
                            if (multipleMatchItem.getType() == 1 || multipleMatchItem.getType() == 3) {
                                if (multipleMatchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || multipleMatchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                    if (multipleMatchItem.getTeamAInnings() != null && multipleMatchItem.getTeamAInnings().size() > 0 || multipleMatchItem.getTeamBInnings() != null && multipleMatchItem.getTeamBInnings().size() > 0) {
                                        Intent intent = new Intent(GlobalSearchActivity.this, ScoreBoardActivity.class);
                                        intent.putExtra("fromMatch", true);
                                        intent.putExtra("showHeroes", true);
                                        intent.putExtra("isLiveMatch", false);

                                        // The batting-first side always goes into the team1 and
                                        // teamId_A slots together with its logo. For example, if
                                        // batFirstTeamId equals teamBId, team B's name, id and
                                        // logo fill the A slots and team A's fill the B slots.
                                        if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                                            intent.putExtra("team1", multipleMatchItem.getTeamA());
                                            intent.putExtra("team2", multipleMatchItem.getTeamB());
                                            intent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                                            intent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                                            intent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                                            intent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
                                        } else {
                                            intent.putExtra("team1", multipleMatchItem.getTeamB());
                                            intent.putExtra("team2", multipleMatchItem.getTeamA());
                                            intent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                                            intent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                                            intent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                                            intent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
                                        }

                                        intent.putExtra("groundName", multipleMatchItem.getGroundName());
                                        intent.putExtra("match_id", multipleMatchItem.getMatchId());
                                        startActivity(intent);
                                        AppUtils.applyActivityTransition(GlobalSearchActivity.this, true);
                                    } else {
                                        Intent intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKt.class);
                                        intent.putExtra("matchId", multipleMatchItem.getMatchId());
                                        intent.putExtra("team1", multipleMatchItem.getTeamA());
                                        intent.putExtra("team2", multipleMatchItem.getTeamB());
                                        intent.putExtra("team_A", multipleMatchItem.getTeamAId());
                                        intent.putExtra("team_B", multipleMatchItem.getTeamBId());
                                        intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                        startActivity(intent);
                                    }

                                } else {
                                    Intent intent = new Intent(GlobalSearchActivity.this, ScoreBoardActivity.class);
                                    intent.putExtra("fromMatch", true);
                                    // Type 1 opens as a live match without heroes; type 3 opens as
                                    // a finished match with heroes.
                                    if (multipleMatchItem.getType() == 1) {
                                        intent.putExtra("showHeroes", false);
                                        intent.putExtra("isLiveMatch", true);
                                    } else {
                                        intent.putExtra("showHeroes", true);
                                        intent.putExtra("isLiveMatch", false);
                                    }

                                    if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                                        intent.putExtra("team1", multipleMatchItem.getTeamA());
                                        intent.putExtra("team2", multipleMatchItem.getTeamB());
                                        intent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                                        intent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                                        intent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                                        intent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
                                    } else {
                                        intent.putExtra("team1", multipleMatchItem.getTeamB());
                                        intent.putExtra("team2", multipleMatchItem.getTeamA());
                                        intent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                                        intent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                                        intent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                                        intent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
                                    }

                                    intent.putExtra("groundName", multipleMatchItem.getGroundName());
                                    intent.putExtra("match_id", multipleMatchItem.getMatchId());
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(GlobalSearchActivity.this, true);
                                }

                            } else {
                                Intent intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKt.class);
                                intent.putExtra("matchId", multipleMatchItem.getMatchId());
                                intent.putExtra("team1", multipleMatchItem.getTeamA());
                                intent.putExtra("team2", multipleMatchItem.getTeamB());
                                intent.putExtra("team_A", multipleMatchItem.getTeamAId());
                                intent.putExtra("team_B", multipleMatchItem.getTeamBId());
                                intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                startActivity(intent);
                                AppUtils.applyActivityTransition(GlobalSearchActivity.this, true);
                            }
                        }
                        break;
                }
            }

            // Handles taps on buttons inside a row: the teams link for players, the members link
            // for teams, the notification and follow buttons for tournaments, and the notification
            // button for matches. Logged-out users get a login toast instead of the action.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                if (resultAdapter == null)
                    return;

                SearchMultiItemModel model = resultAdapter.getData().get(position);

                switch (model.getItemType()) {

                    case 2: // player
                        if (model.getPlayer() != null) {
                            if (view.getId() == R.id.tvTeams) {
                                showPlayerTeamsDialog(model.getPlayer());
                            }
                        }
                        break;
                    case 5: // team
                        if (model.getTeam() != null) {
                            if (view.getId() == R.id.tvMembers) {
                                // Opens the members list with verification off.
                                showTeamPlayersDialog(model.getTeam(), false);
                            }
                        }
                        break;
                    case 3: // tournament
                        if (model.getTournament() != null) {

                            if (view.getId() == R.id.imgNotification) {

                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showToast(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                } else {
                                    // The settings screen opens only while the tapped adapter
                                    // still has rows.
                                    if (adapter != null && adapter.getData().size() > 0) {
                                        Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                        intent.putExtra("match_id", -1);
                                        intent.putExtra("tournament_id", model.getTournament().getTournamentId());
                                        intent.putExtra("type", "tournaments");
                                        // canChagne is false only when the tournament's type is 3;
                                        // the match branch below applies the same rule to the
                                        // match type.
                                        intent.putExtra("canChagne", model.getTournament().getType() != 3);
                                        startActivity(intent);
                                        AppUtils.applyActivityTransition(GlobalSearchActivity.this, true);
                                    }
                                }

                            } else if (view.getId() == R.id.btnFollow)
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showToast(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                } else {
                                    // The follow state is changed on the server first; the row
                                    // updates only after a successful reply.
                                    toggleTournamentFavourite(position);
                                }

                        }
                        break;
                    case 4: // match

                        if (model.getMultipleMatchItem() != null) {
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showToast(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                } else {
                                    MultipleMatchItem multipleMatchItem = model.getMultipleMatchItem();
                                    Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                    intent.putExtra("match_id", multipleMatchItem.getMatchId());
                                    intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                    intent.putExtra("type", "matches");
                                    intent.putExtra("canChagne", multipleMatchItem.getType() != 3);
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(GlobalSearchActivity.this, true);
                                }
                            }
                        }
                        break;

                }

            }
        });
    }

    /**
     * Keeps the pager in step with the tapped tab and paints its custom view as selected. Only
     * tabs after the first hide the quick-search list here; the first tab does so on reselect. The
     * analytics call is wrapped so that any exception it throws, for example from a tab with no
     * text, cannot break tab selection.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tabTextView = tabView.findViewById(R.id.tvTabText);
            tabTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        if (tab.getPosition() > 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }

        int position = tab.getPosition();
        try {
            AnalyticsTracker.getInstance(this).logEvent("global_search_click", "type", tab.getText().toString().toUpperCase(), "searchString", edtSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the unselected background and text colour of the custom tab view.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tabTextView = tabView.findViewById(R.id.tvTabText);
            tabTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        }
    }

    /**
     * Reselecting the first tab switches from the quick-search list to the pager and repaints the
     * tab as selected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                tabView.setBackgroundResource(R.drawable.round_corner_green_fill);
                TextView tabTextView = tabView.findViewById(R.id.tvTabText);
                tabTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * Moves the pager to the tab of one result kind. It does nothing when no search has produced
     * tabs yet or when that kind had no results.
     */
    private void showResultTab(String title) {
        if (tabPositions != null && tabPositions.get(title) != null) {
            viewPager.setCurrentItem(tabPositions.get(title));
        }
    }

    /**
     * Logged-out users only have the section hidden, with no server call. For logged-in users the
     * section stays visible if the request fails and is hidden once the server confirms.
     */
    private void clearRecentSearchesOnServer() {
        if (NorviRex.getInstance().isLoggedOut()) {
            rtlRecentSearch.setVisibility(View.GONE);
            return;
        }

        ApiClient.enqueue("clearRecentSearch", NorviRex.apiService.clearRecentSearch(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("err $err");
                    return;
                }

                rtlRecentSearch.setVisibility(View.GONE);
                Logger.debug("clearRecentSearch  " + response.getData().toString());
            }
        });
    }

    /**
     * Hides the recent-search section whatever the login state.
     */
    private void hideRecentSearches() {
        NorviRex.getInstance().isLoggedOut();
        rtlRecentSearch.setVisibility(View.GONE);
    }

    /**
     * Shows a blocking progress dialog, fetches the team's players and opens
     * TeamVerificationFragment with them. The dialog is dismissed before the isFinishing check, so
     * it closes even when the screen is going away. Any fragment already under the verify tag is
     * removed first, and the transaction goes on the back stack so the back key closes the dialog.
     */
    private void showTeamPlayersDialog(Team team, boolean verification) {
        final Dialog dialog = AppUtils.showProgressDialog(GlobalSearchActivity.this, true);
        Call<JsonObject> call = NorviRex.apiService.getTeamPlayers(AppUtils.getDeviceId(GlobalSearchActivity.this),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(team.getPk_teamID()), 0, 100);
        ApiClient.enqueue("get_team_players", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (isFinishing()) {
                    return;
                }

                if (err != null) {
                    Logger.debug("getTeamPlayer err " + err);
                    ToastUtils.showToast(GlobalSearchActivity.this, getString(R.string.no_team_players));
                    return;
                }

                // The Gson array is re-parsed as org.json through its string form because Player
                // is built from a JSONObject. A parse error is printed and no dialog opens.
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    Logger.debug("getTeamPlayer " + jsonArray);
                    ArrayList<Player> players = new ArrayList<>();
                    JSONArray responseArray = new JSONArray(jsonArray.toString());
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject dataObjPlayer = responseArray.getJSONObject(i);
                        Player player = new Player(dataObjPlayer, false);
                        players.add(player);
                    }

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    TeamVerificationFragment dialogFragment = TeamVerificationFragment.newInstance(team, players, verification);
                    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    dialogFragment.show(ft, getString(R.string.verify));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The right toolbar icon acts by crossMode: 0 opens the QR scanner, 1 submits the query and 2
     * clears the current search.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolBack:
                AppUtils.hideKeyboard(this, view);
                onBackPressed();
                break;
            case R.id.imgToolCross:
                if (crossMode == 0) {
                    Intent i = new Intent(GlobalSearchActivity.this, BarcodeScannerActivityKt.class);
                    i.putExtra("isPlayer", true);
                    i.putExtra("barcodeScanType", "globalScan");
                    startActivity(i);
                    AppUtils.applyActivityTransition(GlobalSearchActivity.this, true);
                } else if (crossMode == 1) {
                    allowEmptyQuery = false;
                    performSearch();
                } else {
                    // Clear mode drops every stored response, so loadPage cannot page through the
                    // old query's results.
                    searchResponse = null;
                    playerResponse = null;
                    matchResponse = null;
                    teamResponse = null;
                    tournamentResponse = null;

                    // Setting empty text also fires the text watcher, which hides the tabs because
                    // the length is 0.
                    edtSearch.setText("");

                    crossMode = 1;
                    ivCross.setImageResource(R.drawable.search_btn);

                    AppUtils.hideKeyboard(this, view);

                    // searchType goes back to the intent's value. A screen opened for one kind
                    // keeps the search icon, while an untyped screen returns to QR mode and hides
                    // recent searches.
                    if (getIntent().hasExtra("extra_search_type")) {
                        searchType = getIntent().getExtras().getString("extra_search_type", "");
                    } else {
                        searchType = "";
                    }

                    if (AppUtils.isEmptyString(searchType)) {
                        crossMode = 0;
                        ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
                        hideRecentSearches();
                    }

                    updateSearchHint();
                }
                break;
            case R.id.layNoData:
                AppUtils.hideKeyboard(this, view);
                break;
        }
    }

    /**
     * Follows the same flow as showTeamPlayersDialog but builds TeamData rows and opens
     * TeamListFragment. It uses the same verify tag, so it replaces a members dialog that is
     * already showing. A failed request shows a no-teams toast.
     */
    private void showPlayerTeamsDialog(Player player) {
        final Dialog dialog = AppUtils.showProgressDialog(GlobalSearchActivity.this, true);
        Call<JsonObject> call = NorviRex.apiService.getPlayerTeams(AppUtils.getDeviceId(GlobalSearchActivity.this),
                NorviRex.getInstance().getAccessToken2(), player.getPkPlayerId(), null, null, null, null, null, null, null, null, null, null, null);
        ApiClient.enqueue("get_player_teams", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (isFinishing()) {
                    return;
                }

                if (err != null) {
                    Logger.debug("getTeamPlayer err " + err);
                    ToastUtils.showToast(GlobalSearchActivity.this, getString(R.string.not_teams_for_player));
                    return;
                }

                ArrayList<TeamData> teams = new ArrayList<>();

                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    JSONArray responseArray = new JSONArray(jsonArray.toString());

                    Logger.debug("getPlayerTeams " + jsonArray);
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject teamObject = responseArray.getJSONObject(i);
                        teams.add(new TeamData(teamObject));
                    }

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    TeamListFragment dialogFragment = TeamListFragment.newInstance(player, teams);
                    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    dialogFragment.show(ft, getString(R.string.verify));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Re-runs a search that onStop interrupted. The flag is cleared first, so the search repeats
     * only once.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (searchPending) {
            searchPending = false;
            performSearch();
        }
    }

    /**
     * The pending flag is read from the progress bar before anything is cancelled; the bar is
     * visible from submit until the reply arrives, covering both the wait and the request. The
     * cancel tag matches the one callSearchApi enqueues under. The timers are only cancelled here;
     * performSearch and the callback create new ones.
     */
    @Override
    public void onStop() {
        searchPending = progressBar.getVisibility() == View.VISIBLE;
        ApiClient.cancel("global_search");

        if (resultTimer != null)
            resultTimer.cancel();

        if (searchTimer != null)
            searchTimer.cancel();

        super.onStop();
    }

    /**
     * Finishes through AppUtils instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(GlobalSearchActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.finishActivity(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void performSearch() {
        // An empty box is rejected with the validation toast and nothing is sent, unless
        // allowEmptyQuery is set.
        if (AppUtils.isEmptyString(edtSearch.getText().toString()) && !allowEmptyQuery) {
            ToastUtils.showError(this, getString(R.string.search_validation));
            return;
        }

        searchResponse = null;
        playerResponse = null;
        teamResponse = null;
        matchResponse = null;
        tournamentResponse = null;

        // Cancelling drops a search still waiting from an earlier submit. A fresh Timer is needed
        // because a cancelled one rejects new tasks.
        searchTimer.cancel();
        searchTimer = new Timer();
        progressBar.setVisibility(View.VISIBLE);

        txt_error.setVisibility(View.GONE);


        relTab.setVisibility(View.GONE);

        // Empties the tabs at once so the previous query's results are not shown during the wait.
        rebuildTabs();

        AppUtils.hideKeyboard(this);

        searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's own thread, so the view work is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvQuickSearch.setVisibility(View.GONE);
                        // Rebuilding again just before the call also cancels resultTimer, which
                        // drops any results still queued for display.
                        rebuildTabs();
                        // The text is read when the delay ends, so edits made during the wait are
                        // what get searched.
                        callSearchApi(edtSearch.getText().toString(), false, searchType, null, null);
                    }
                });
            }
        }, SEARCH_DELAY);
    }

    /**
     * Uses the same type-to-hint mapping as onCreate; called after the clear action restores
     * searchType.
     */
    private void updateSearchHint() {
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
        } else if (searchType.equalsIgnoreCase(getString(R.string.title_teams))) {
            edtSearch.setHint(getString(R.string.search_team));
        } else {
            edtSearch.setHint(getString(R.string.global_search_hint));
        }
    }

    /**
     * Cancels any pending result delivery, removes all tabs and gives the pager an empty adapter.
     * resultTimer is left cancelled, and SearchResponseCallback creates a new one before
     * scheduling.
     */
    private void rebuildTabs() {
        if (resultTimer != null)
            resultTimer.cancel();

        tabLayout.removeAllTabs();
        if (getSupportFragmentManager() != null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * Sends the opposite of the stored state: isFavourite 1 sends 0 and any other value sends 1.
     * On failure nothing changes. On success the local model takes the sent value and the list is
     * redrawn.
     */
    private void toggleTournamentFavourite(final int position) {
        final SetTournametAsFavoriteRequest setTournametAsFavoriteRequest = new SetTournametAsFavoriteRequest(searchItems.get(position).getTournament().getTournamentId(), searchItems.get(position).getTournament().getIsFavourite() == 1 ? 0 : 1);
        ApiClient.enqueue("endorse-player", NorviRex.apiService.setTournamentAsFavorite(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), setTournametAsFavoriteRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }

                final JsonObject jsonObject = (JsonObject) response.getData();

                if (jsonObject != null) {
                    Logger.debug("jsonObject " + jsonObject.toString());
                    try {
                        final JSONObject jsonObj = new JSONObject(jsonObject.toString());

                        // Only a follow, value 1, shows the server's message, logs analytics and
                        // may offer the notification nudge.
                        if (setTournametAsFavoriteRequest.isFavourite == 1) {
                            final String message = jsonObj.optString("message");

                            ToastUtils.showMessage(GlobalSearchActivity.this, "", message);
                            try {
                                AnalyticsTracker.getInstance(GlobalSearchActivity.this).logEvent("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(setTournametAsFavoriteRequest.tournamentId));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (AppUtils.shouldShowNotificationNudge(GlobalSearchActivity.this))
                                showFollowTournamentDialog(searchItems.get(position).getTournament().getName());
                        }

                        searchItems.get(position).getTournament().setIsFavourite(setTournametAsFavoriteRequest.isFavourite);
                        resultAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showFollowTournamentDialog(String name) {
        // "Not now" stores the current time under the nudge-time key; "Sure" opens the
        // notification settings.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnNegative:
                        SharedPrefs.getInstance(GlobalSearchActivity.this, PrefKeys.PREFS_NAME).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;

                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(GlobalSearchActivity.this);
                        break;
                }
            }
        };

        AppUtils.showNudgeDialog(this,
                R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_tournament, name),
                getString(R.string.sure),
                getString(R.string.not_now),
                onClickListener);
    }

    /**
     * Calls the search API for the given query and result type; pageIndex and datetime are set when loading the next page.
     */
    private void callSearchApi(String searchStr, final boolean isLoadMore, final String typeStr, Long pageIndex, Long datetime) {
        // Marks paging as busy until this reply is handled. Progress is shown only for a first
        // page, so loading more leaves the list uncovered.
        searchCompleted = false;
        if (!isLoadMore)
            progressBar.setVisibility(View.VISIBLE);

        // Maps the type title to the API code: teams "1", players "2", tournaments "3", matches
        // "4". An unrecognised title sends "", and a title AppUtils treats as empty leaves type
        // null, as in an untyped global search.
        String type = null;
        if (!AppUtils.isEmptyString(typeStr)) {
            if (typeStr.equalsIgnoreCase(getString(R.string.title_teams))) {
                type = "1";
            } else if (typeStr.equalsIgnoreCase(getString(R.string.fr_players))) {
                type = "2";
            } else if (typeStr.equalsIgnoreCase(getString(R.string.title_tournament))) {
                type = "3";
            } else if (typeStr.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                type = "4";
            } else {
                type = "";
            }
        }


        // From here the right icon clears the search (mode 2) until the text changes.
        ivCross.setImageResource(R.drawable.ic_clear_enabled);
        crossMode = 2;

        Logger.info("typeStr=" + typeStr);

        Call<JsonObject> callFeed;
        // When the app config's search flag is 1, the association form of globalSearch is used,
        // scoped by ApiConstants.ASSOCIATION_ID and the child association ids. Otherwise an
        // allowed empty query lists by type through searchByType, and any other query uses the
        // plain globalSearch.
        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingSearch() == 1) {

            String associationIds = null;
            if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingSearch() == 1)
                associationIds = NorviRex.getInstance().getYourAppConfig().getChildAssociationIds();

            callFeed = NorviRex.apiService.globalSearch(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), ApiConstants.ASSOCIATION_ID, searchStr, associationIds, type, pageIndex, datetime);
        } else {
            if (allowEmptyQuery) {
                callFeed = NorviRex.apiService.searchByType(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), type, pageIndex, datetime);
            } else {
                callFeed = NorviRex.apiService.globalSearch(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), searchStr, type, pageIndex, datetime);
            }
        }

        // The tag matches the cancel in onStop. The callback keeps typeStr and isLoadMore to
        // decide which stored response to update and whether to rebuild the tabs.
        ApiClient.enqueue("global_search", callFeed, new SearchResponseCallback(GlobalSearchActivity.this, typeStr, isLoadMore));
    }

    /**
     * Both suggestion lists scroll vertically; this is called only for untyped searches.
     */
    private void setupLayoutManagers() {
        rvRecentSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuickSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Requests the next page of one kind only after the previous reply has been handled. It uses
     * that kind's stored response: if it has page info with a next page, the same query is sent
     * again as load-more with that page index and datetime. For example, players with a next page
     * of 2 sends page 2.
     */
    @Override
    public void loadPage(String searchType) {
        if (searchCompleted) {

            if (searchType.equalsIgnoreCase(getString(R.string.fr_players)) && playerResponse != null && playerResponse.hasPage() && playerResponse.getPage().hasNextPage()) {
                callSearchApi(edtSearch.getText().toString(), true, searchType, playerResponse.getPage().getNextPage(), playerResponse.getPage().getDatetime());
            } else if (searchType.equalsIgnoreCase(getString(R.string.title_teams)) && teamResponse != null && teamResponse.hasPage() && teamResponse.getPage().hasNextPage()) {
                callSearchApi(edtSearch.getText().toString(), true, searchType, teamResponse.getPage().getNextPage(), teamResponse.getPage().getDatetime());
            } else if (searchType.equalsIgnoreCase(getString(R.string.title_tournament)) && tournamentResponse != null && tournamentResponse.hasPage() && tournamentResponse.getPage().hasNextPage()) {
                callSearchApi(edtSearch.getText().toString(), true, searchType, tournamentResponse.getPage().getNextPage(), tournamentResponse.getPage().getDatetime());
            } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches)) && matchResponse != null && matchResponse.hasPage() && matchResponse.getPage().hasNextPage()) {
                callSearchApi(edtSearch.getText().toString(), true, searchType, matchResponse.getPage().getNextPage(), matchResponse.getPage().getDatetime());
            } else {
                // With no next page, or a type that matches no kind, loading ends on
                // searchFragment, the fragment last looked up by the callback or runnable.
                searchFragment.endLoadMoreDelayed(searchType);
            }

        } else {
            if (searchCompleted) {
                searchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(tabPositions.get(searchType));
                if (searchFragment != null && searchFragment.getActivity() != null)
                    searchFragment.endLoadMoreDelayed(searchType);
            }
        }
    }
}

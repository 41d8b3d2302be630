/*
 * Lets the user pick a team for starting a match, from tabbed pages, a search screen or a QR scan,
 * and hands the choice back to the caller. Intent extras read in onCreate and setupViewPager
 * decide what is sent to search and to the scanner and how their results are handled. In a
 * tournament or curated-insights flow a picked team is returned at once with RESULT_OK. Otherwise
 * it is stored in the static selectedTeam and PlayingSquadActivityNew is launched, and that
 * screen's OK result is returned with the team attached. Tab selection loads each page's data
 * through loadFragmentForPage, once per cached fragment field.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.tournament.TournamentTeamFragment;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.norvirex.norvirex.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;

import app.fragments.MatchTeamFragment;

import utils.AppUtils;

import app.api.ApiConstants;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity registers itself as the tab listener in setupViewPager; only onTabSelected does any
 * work.
 */
public class TeamSelectionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    public TabPagerAdapter pagerAdapter;
    public MyTeamsFragment myTeamsFragment;
    public MyTeamsFragment individualTeamsFragment;
    public TournamentTeamFragment tournamentTeamFragment;
    /**
     * tournamentId comes from "tournament_id" in setupViewPager (0 when absent); teamId stays 0
     * unless the intent has "teamId".
     */
    public int tournamentId, teamId;
    /**
     * Static, so every instance shares one value and it outlives the activity; each launcher
     * callback sets it before reading it back.
     */
    public static Team selectedTeam;
    public boolean isTournamentMatch;
    public boolean fromMainActivity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * On RESULT_OK the squad screen's own result intent is returned to this activity's caller,
     * with the current selected team added under "Selected Team". Any other result leaves this
     * screen open.
     */
    public ActivityResultLauncher<Intent> playingSquadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                result.getData().putExtra("Selected Team", getSelectedTeam());
                setResult(Activity.RESULT_OK, result.getData());
                finish();
            }
        }
    });

    /**
     * Set from the intent in setupViewPager; when true, search and scan results are returned
     * directly instead of going on to the squad screen.
     */
    public boolean isCuratedInsightsFlow = false;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity();
        setContentView(R.layout.activity_team_selection);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When true, the search action does nothing at all (see onOptionsItemSelected).
        fromMainActivity = getIntent().getBooleanExtra("MainActivity", false);
        if (getIntent().hasExtra("teamId"))
            teamId = getIntent().getExtras().getInt("teamId");
        if (getIntent().hasExtra("is_tournament_match")) {
            isTournamentMatch = getIntent().getExtras().getBoolean("is_tournament_match");
        }
        setTitle(getIntent().getStringExtra("activity_title"));

        // Must run after ButterKnife.bind, because it uses the bound tabLayout, viewPager and
        // layoutNoInternet.
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // The shared search menu is reused here: filter is hidden and the QR action is shown.
        MenuItem item = menu.findItem(R.id.action_filter);
        item.setVisible(false);

        MenuItem itemQrCode = menu.findItem(R.id.action_qr_code);
        itemQrCode.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up finishes the activity whatever the device type.
        if (id == android.R.id.home) {
            if(!AppUtils.isTablet(this))
                finish();
            else
                finish();
        } else if (id == R.id.action_search) {

            if (!fromMainActivity) {
                // teamId and isTournamentMatch were read from the intent in onCreate.
                Intent searchIntent = new Intent(this, SearchActivity.class);
                searchIntent.putExtra("teamId", teamId);
                searchIntent.putExtra("tournament_id", tournamentId);
                searchIntent.putExtra("extra_search_type", "team");
                searchIntent.putExtra("hasAddOption", false);
                searchIntent.putExtra("is_tournament_match", isTournamentMatch);

                if (isCuratedInsightsFlow) {
                    searchIntent.putExtra("isSelectTeam", true);
                }

                // Tournament team ids go to search only for a non-tournament match that still has
                // a tournament id. The list is empty if the tournament tab has not been cached
                // yet.
                if (!isTournamentMatch && tournamentId > 0) {
                    searchIntent.putIntegerArrayListExtra("extra_team_ids", getTournamentTeamIds());
                }
                // The association id is forwarded only when the caller supplied one.
                if (getIntent().hasExtra("association_id")) {
                    searchIntent.putExtra("association_id", getIntent().getIntExtra("association_id", ApiConstants.DEFAULT_ASSOCIATION_ID));
                }
                searchLauncher.launch(searchIntent);

                // Analytics failures are caught and printed so that logging cannot break the menu
                // handler.
                try {
                    AnalyticsTracker.getInstance(TeamSelectionActivity.this).logEvent("select_team_for_start_match", "source", "searchTeam");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.action_qr_code) {
            // The scanner is asked for an "addTeam" scan; its answer is handled by
            // barcodeLauncher.
            Intent searchIntent = new Intent(this, BarcodeScannerActivityKt.class);
            searchIntent.putExtra("barcodeScanType", "addTeam");
            searchIntent.putExtra("teamId", teamId);
            barcodeLauncher.launch(searchIntent);

            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Search answers with either a single Team under "Selected Team" or a query string under
     * "search". Tournament and curated flows forward the team intent unchanged. Otherwise the team
     * is stored and the squad screen is opened with "from_search" true, and its result then goes
     * through playingSquadLauncher.
     */
    public ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null && result.getData().hasExtra("Selected Team")) {
                    if (isTournamentFlow(TeamSelectionActivity.this)
                            || isCuratedInsightsFlow) {
                        setResult(Activity.RESULT_OK, result.getData());
                        finish();
                    } else {
                        Intent intent = new Intent(TeamSelectionActivity.this, PlayingSquadActivityNew.class);

                        setSelectedTeam((Team) result.getData().getExtras().getParcelable("Selected Team"));
                        intent.putExtra("selected_team_name", getSelectedTeam());
                        intent.putExtra("from_search", true);
                        intent.putExtra("tournament_id", tournamentId);
                        playingSquadLauncher.launch(intent);

                        try {
                            AnalyticsTracker.getInstance(TeamSelectionActivity.this).logEvent("selected_team_for_start_match", "source", "searchTeam");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }  else if (result.getData() != null && result.getData().hasExtra("search")) {
                    // A "search" answer switches to the match-team page and applies the query
                    // there.
                    applySearch(result.getData().getExtras().getString("search"));
                }
            }
        }
    });

    /**
     * The scanner returns "Selected Team" as a list, unlike search's single Team. The tournament
     * flow forwards the list as is. The other flows use only the first entry: scanning [A, B] in
     * the curated flow replaces the extra with A before returning, so the caller gets the same
     * shape as from search.
     */
    public ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK
                    && result.getData() != null
                    && result.getData().hasExtra("Selected Team")) {
                if (isTournamentFlow(TeamSelectionActivity.this)) {
                    setResult(Activity.RESULT_OK, result.getData());
                    finish();
                }  else if (isCuratedInsightsFlow) {
                    ArrayList<Team> selectedTeams = result.getData().getExtras().getParcelableArrayList("Selected Team");
                    // A missing or empty list does nothing, so the screen stays open.
                    if (selectedTeams != null && selectedTeams.size() > 0) {
                        setSelectedTeam(selectedTeams.get(0));

                        result.getData().putExtra("Selected Team", getSelectedTeam());
                        setResult(Activity.RESULT_OK, result.getData());
                        finish();
                    }
                } else {
                    ArrayList<Team> selectedTeams = result.getData().getExtras().getParcelableArrayList("Selected Team");
                    if (selectedTeams != null && selectedTeams.size() > 0) {
                        setSelectedTeam(selectedTeams.get(0));

                        // A null first entry stops here, so no squad screen opens.
                        if (getSelectedTeam() == null) {
                            return;
                        }

                        Intent intent = new Intent(TeamSelectionActivity.this, PlayingSquadActivityNew.class);
                        intent.putExtra("selected_team_name", getSelectedTeam());
                        intent.putExtra("from_search", true);
                        intent.putExtra("tournament_id", tournamentId);
                        playingSquadLauncher.launch(intent);
                    }
                }
            }
        }
    });

    /**
     * Switches to the first page whose fragment is a MatchTeamFragment and passes a non-empty
     * query to it. An empty query still switches the page, and if no such page exists nothing
     * happens.
     */
    public void applySearch(String query) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter.getItem(i) instanceof MatchTeamFragment) {
                viewPager.setCurrentItem(i);
                if (!AppUtils.isEmptyString(query))
                    ((MatchTeamFragment) pagerAdapter.getItem(i)).applySearch(query);
                break;
            }
        }
    }

    /**
     * Reads ids only from the cached tournament fragment, which loadFragmentForPage sets; before
     * that an empty list is returned.
     */
    public ArrayList<Integer> getTournamentTeamIds() {
        if (tournamentTeamFragment != null) {
            return tournamentTeamFragment.getTeamIds();
        }

        return new ArrayList<>();
    }

    /**
     * Only delegates; results are handled by the registered launchers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The launching intent must carry extras, since getExtras() is dereferenced directly. It also
     * reads the curated-insights flag, so that flag is only known once this has run.
     */
    public final void setupViewPager() {
        tournamentId = getIntent().getExtras().getInt("tournament_id", 0);
        if (getIntent().hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsightsFlow = getIntent().getBooleanExtra("isCuratedInsightsFlow", false);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        layoutNoInternet.setVisibility(View.GONE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // The tournament tab exists only for a positive tournament id, and its label is localized.
        if (tournamentId > 0) {
            pagerAdapter.addFragment(new TournamentTeamFragment(), AppUtils.getLocalizedString(this,R.string.fr_trnmt_teams));
        }
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count, so every page stays alive once created and the cached
        // fragment fields keep pointing at live pages.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Keeps the selected tab in step when the pages are swiped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(this);
        // Page 0 is loaded here after 1000 ms because selecting the first tab at setup does not go
        // through onTabSelected. loadFragmentForPage only loads fragments whose isAdded() is true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFragmentForPage(0);

                if (getIntent().hasExtra("teamId")) {
                    // The same "teamId" extra is read again here under the name playerId.
                    int playerId = getIntent().getExtras().getInt("teamId");

                    if (playerId > 0) {
                        // Switching to the second page is currently disabled
                        boolean isMyTeamLocal = false;
                        if (isMyTeamLocal & tournamentId == 0) {
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index and page index are the same.
        viewPager.setCurrentItem(tab.getPosition());
        loadFragmentForPage(tab.getPosition());
    }

    /**
     * Positions outside the adapter's range are ignored. Each fragment field is assigned on its
     * first visit, before the isAdded() check, and the load call runs only while the field is
     * still null. So a fragment that is not yet added on its first visit is not loaded on later
     * visits.
     */
    public void loadFragmentForPage(int position) {
        if (pagerAdapter != null && position < pagerAdapter.getCount()) {
            Fragment f = pagerAdapter.getItem(position);
            if (f instanceof MyTeamsFragment) {
                // Example: with tournamentId 0, position 0 loads "my teams" with
                // setTeamsData(false) and position 1 loads individual teams with
                // setTeamsData(true). With any positive tournamentId, every MyTeamsFragment
                // position takes the first branch.
                if (tournamentId > 0 || position == 0) {
                    if (myTeamsFragment == null) {
                        myTeamsFragment = (MyTeamsFragment) pagerAdapter.getItem(position);
                        if (myTeamsFragment != null && myTeamsFragment.isAdded()) {
                            myTeamsFragment.setTeamsData(false);
                        }
                    }
                } else {
                    if (tournamentId == 0 && position == 1) {
                        if (individualTeamsFragment == null) {
                            individualTeamsFragment = (MyTeamsFragment) pagerAdapter.getItem(position);
                            if (individualTeamsFragment != null && individualTeamsFragment.isAdded()) {
                                individualTeamsFragment.setTeamsData(true);
                            }
                        }
                    }
                }
            } else if (f instanceof TournamentTeamFragment) {
                if (tournamentId > 0) {
                    if (tournamentTeamFragment == null) {
                        tournamentTeamFragment = (TournamentTeamFragment) pagerAdapter.getItem(position);
                        if (tournamentTeamFragment != null && tournamentTeamFragment.isAdded()) {
                            // Groups are loaded for the current tournament id, which is positive
                            // in this branch.
                            tournamentTeamFragment.loadTeamsGroupWise(tournamentId);
                        }
                    }
                }
            } else if (f instanceof MatchTeamFragment) {
                // The visit is logged every time this page is selected, not just once.
                try {
                    AnalyticsTracker.getInstance(TeamSelectionActivity.this).logEvent("add_team_start_match_visit");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public static Team getSelectedTeam() {
        return selectedTeam;
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public static Team setSelectedTeam(Team selectedTeam) {
        TeamSelectionActivity.selectedTeam = selectedTeam;
        return selectedTeam;
    }

    /**
     * Reads isTournamentMatch, which is filled in from the intent in onCreate.
     */
    public static boolean isTournamentFlow(TeamSelectionActivity ctx) {
        return ctx.isTournamentMatch;
    }
}

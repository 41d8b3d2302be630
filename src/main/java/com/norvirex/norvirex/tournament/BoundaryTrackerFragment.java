/*
 * Shows a tournament's boundary tracker as three pager tabs (an overall batting stats list, a
 * sixes leaderboard and a fours leaderboard) with a team filter spinner above them. onCreateView
 * binds the views and builds the tabs, and setTournamentId or loadTournamentData starts two
 * requests: boundary data and per-team totals. The boundary response passes a paywall check before
 * populateBoundaryData hands totals and player rows to the two child fragments and fills the
 * filter list, while parseStats fills the stats tab. Picking a spinner entry requests the data
 * again for that team. createShareImage draws a title, the tournament name and a capture of the
 * current tab's list into one bitmap.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.StateFragment;
import com.norvirex.norvirex.login.StatesListFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.adapter.TeamSpinnerAdapter;
import app.adapter.TabPagerAdapter;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Listens to its own tab layout and team spinner. Child fragment references are fetched from
 * tabAdapter by page index (0 stats, 1 sixes, 2 fours), and the same indices are used throughout.
 */
public class BoundaryTrackerFragment extends Fragment implements TabLayout.OnTabSelectedListener, AdapterView.OnItemSelectedListener {
    public View rootView;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnrMainData)
    LinearLayout lnrMainData;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.btnGoPro)
    Button btnGoPro;
    @BindView(R.id.tvLangChange)
    TextView tvLangChange;
    @BindView(R.id.tvHeaderTextOne)
    TextView tvHeaderTextOne;
    @BindView(R.id.tvHeaderTextTwo)
    TextView tvHeaderTextTwo;
    @BindView(R.id.tvDiscoveredProMessage)
    TextView tvDiscoveredProMessage;
    @BindView(R.id.cardTop)
    CardView cardTop;

    /**
     * Rows added by populateBoundaryData; only loadBoundaryData clears them before a request.
     * Their sizes also set the capture height in createShareImage.
     */
    public List<Player> foursPlayers = new ArrayList<>();
    public List<Player> sixesPlayers = new ArrayList<>();

    /**
     * Spinner entries. Index 0 is a made-up "All Teams" entry with id -1, so a spinner position
     * maps straight onto this list.
     */
    public List<Team> filterTeams = new ArrayList<>();
    /**
     * Filled by loadTeamsFor with the same Team objects in two separate lists, so each list can be
     * sorted by its own count.
     */
    public List<Team> foursTeams = new ArrayList<>();
    public List<Team> sixesTeams = new ArrayList<>();

    public int tournamentId;
    /**
     * Set true when either request starts and cleared when the boundary request ends or the team
     * request fails.
     */
    public boolean loading = false;
    public TabPagerAdapter tabAdapter;
    public BoundaryTrackerChildFragment foursFragment, sixesFragment;
    public StatesListFragment statesFragment;
    /**
     * Stays false until the first onItemSelected call, which is ignored, so the spinner's initial
     * "All Teams" selection does not start a second load.
     */
    public boolean filterSelected = false;
    /**
     * Last boundary response, kept so reloadBoundaryData can redraw without a network call.
     */
    public JSONObject responseJson;
    public List<StatesModel> states = new ArrayList<>();
    public int touchSlop;
    /**
     * Copied from the host activity at share time and drawn as the sub-header.
     */
    public String tournamentName = "";

    /**
     * Function to get bitmap of View
     *
     * @param v      instance ow view that image have to get
     * @param width  width of bitmap
     * @param height Height of bitmap
     * @return bitmap of view
     */
    public static Bitmap captureView(View v, int width, int height) {
        Bitmap screenshot;
        // The bitmap is 30 px taller than requested; for example 1080 by 500 gives a 1080 by 530
        // ARGB_8888 bitmap, 1080 * 530 * 4 = 2,289,600 bytes.
        screenshot = Bitmap.createBitmap(width, height + 30, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        // Lays the view out again at its current bounds so the draw below uses its on-screen
        // position and size.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        // The background is painted first, or plain white when there is none, so a transparent
        // view gives an opaque image; the view's own content is drawn over it.
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        v.draw(c);
        return screenshot;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only tabs given a custom view in setupTabs are restyled, back to the gray rounded
        // background and black text.
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            ((TextView) view.findViewById(R.id.tvTabText)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
            tab.getPosition();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Highlights the selected tab and shows the team filter only when a tab other than the stats tab is selected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tvTabText = ((TextView) view.findViewById(R.id.tvTabText));
            tvTabText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvTabText.setPadding(10, 10, 10, 10);
            tab.getPosition();
        }

        // The filter shows only on the sixes and fours tabs, and only after a response has
        // supplied a non-empty "team" array.
        if (tab.getPosition() != 0 && filterTeams.size() != 0) {
            spinnerFilter.setVisibility(View.VISIBLE);
        } else {
            spinnerFilter.setVisibility(View.GONE);
        }

        // The host activity is asked to refresh its options on every tab change, but only when it
        // is a TournamentMatchesActivity.
        if (getActivity() instanceof TournamentMatchesActivity) {
            TournamentMatchesActivity activity = (TournamentMatchesActivity) getActivity();
            activity.refreshOptions();
        }
        // Choosing the sixes (1) or fours (2) tab performs a click on that child's btnGoPro. The
        // child reference stays null until loadBoundaryData or populateBoundaryData fetches it
        // from the adapter.
        if (tab.getPosition() == 1) {
            if (sixesFragment != null)
                sixesFragment.btnGoPro.callOnClick();
        }
        if (tab.getPosition() == 2) {
            if (foursFragment != null)
                foursFragment.btnGoPro.callOnClick();
        }
    }

    /**
     * Parses one boundary response into the tabs. teamId -1 means all teams. isTeamSelected true
     * skips rebuilding filterTeams, so the spinner keeps its entries while one team's data is
     * shown. A JSONException from a non-object entry is logged and stops parsing at that point.
     */
    public final void populateBoundaryData(JSONObject jsonObject, int teamId, boolean isTeamSelected) {
        try {
            Logger.logFormat("boundary response: %s", jsonObject.toString());
            JSONObject jTotalBoundary = jsonObject.optJSONObject("total_boundary");
            if (jTotalBoundary != null) {
                String four = jTotalBoundary.optString("total_four");
                String six = jTotalBoundary.optString("total_six");
                if (!AppUtils.isEmptyString(four) && !AppUtils.isEmptyString(six)) {
                    // When both totals are "0" for all teams, the tournament has no boundaries, so
                    // the empty state is shown and nothing else is parsed. A single team with zero
                    // totals still reaches the tabs, which keeps the filter usable. Empty total
                    // strings skip this check.
                    if (four.equalsIgnoreCase("0") && six.equalsIgnoreCase("0")) {
                        //show blank state
                        if(teamId == -1 ){
                            setEmptyState(true);
                            return;
                        }
                    }
                }

                Logger.log("Six:" + six + " and Four:" + four + " teamId:" + teamId);
                // Both children are fetched again by page index, because the adapter owns them.
                sixesFragment = ((BoundaryTrackerChildFragment) tabAdapter.getFragment(1));
                foursFragment = ((BoundaryTrackerChildFragment) tabAdapter.getFragment(2));
                // Each tab gets only its own total; the other count is passed as an empty string.
                foursFragment.updateBoundaryCounts(teamId, four, "");
                sixesFragment.updateBoundaryCounts(teamId, "", six);
            }

            if (!isTeamSelected) {
                //get team list
                JSONArray teamArray = jsonObject.optJSONArray("team");

                if (teamArray != null && teamArray.length() > 0) {
                    // Rebuilt from scratch. For example, a response with two teams gives three
                    // entries: All Teams (-1), then the two teams in response order, so spinner
                    // position 2 is the second team.
                    filterTeams.clear();
                    Team allTeamModel = new Team();
                    allTeamModel.setPk_teamID(-1);
                    allTeamModel.setName("All Teams");
                    filterTeams.add(allTeamModel);
                    for (int j = 0; j < teamArray.length(); j++) {
                        Team inningsTeamModel = new Team(teamArray.getJSONObject(j));
                        filterTeams.add(inningsTeamModel);
                    }
                    setupTeamSpinner();
                }
            }

            //fours array
            JSONObject jFours = jsonObject.optJSONObject("four_counter");
            if (jFours != null) {
                JSONArray leaderBoardArray = jFours.optJSONArray("leaderboard");
                JSONObject lastFour = jFours.optJSONObject("last_four");

                // Rows are appended to foursPlayers, which loadBoundaryData cleared before the
                // request.
                if (leaderBoardArray != null && leaderBoardArray.length() > 0) {
                    for (int j = 0; j < leaderBoardArray.length(); j++) {
                        Player player = new Player();
                        player.setFoursLeaderboardData(leaderBoardArray.getJSONObject(j));
                        foursPlayers.add(player);
                    }
                }
                // The list is handed over even when the leaderboard is missing or empty, so the
                // fours tab is updated on every response that has a "four_counter" object.
                foursFragment.showFoursLeaderboard(foursPlayers);

                if (lastFour != null) {
                    new Player().setLastBoundary(lastFour);
                }
            }

            // Same steps as the fours block, using the "six_counter", "leaderboard" and "last_six"
            // keys.
            JSONObject jSixes = jsonObject.optJSONObject("six_counter");
            if (jSixes != null) {
                JSONArray leaderBoardArray = jSixes.optJSONArray("leaderboard");
                JSONObject lastSix = jSixes.optJSONObject("last_six");

                if (leaderBoardArray != null && leaderBoardArray.length() > 0) {
                    for (int j = 0; j < leaderBoardArray.length(); j++) {
                        Player player = new Player();
                        player.setSixLeaderboardData(leaderBoardArray.getJSONObject(j));
                        sixesPlayers.add(player);
                    }
                }

                sixesFragment.showSixesLeaderboard(sixesPlayers);
                if (lastSix != null) {
                    new Player().setLastBoundary(lastSix);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the onclick listeners for UI elements.
     */
    public final void setClickListeners() {
        // The upgrade intent comes from AppUtils tagged with the boundary tracker paywall source;
        // when it is null, the tap does nothing.
        btnGoPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent upgradeIntent = AppUtils.getGoProIntent(getActivity(), "BOUNDARY_TRACKER_PAYWALL", "",
                        false, true);
                if (upgradeIntent != null) {
                    startActivity(upgradeIntent);
                }
            }
        });

        tvLangChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the language toggles, updateLabels reads every localized string again, so
                // the header text changes at once.
                AppUtils.toggleGuideLanguage(getActivity());
                updateLabels();
            }
        });

        // The spinner stays hidden until onTabSelected shows it for a sixes or fours tab that has
        // teams.
        spinnerFilter.setVisibility(View.GONE);
    }

    /**
     * false brings back the tabs, pager and spinner, and the spinner is shown whatever tab is
     * current. true hides them and fills the shared empty view with the boundary tracker image and
     * title, hiding its detail text and action button.
     */
    public void setEmptyState(boolean show) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            spinnerFilter.setVisibility(View.VISIBLE);
        } else {
            System.gc();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            spinnerFilter.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
            tvTitle.setText(R.string.boundary_tracker_blank_stat);
            tvDetail.setVisibility(View.GONE);
            viewEmpty.findViewById(R.id.btnAction).setVisibility(View.GONE); // nothing here listens to it

        }

    }

    /**
     * Loads the boundary data for the tournament using Tournament ID.
     */
    public final void loadBoundaryData(int teamId, boolean isTeamSelected) {
        // Requests data for the tournament and a team (-1 for all). The player lists are cleared
        // first, so the response rebuilds them instead of adding to the old rows.
        loading = true;
        foursPlayers.clear();
        sixesPlayers.clear();
        // If both children are known, their empty states are cleared before new data arrives.
        // Otherwise they are fetched from the adapter (1 sixes, 2 fours).
        if (foursFragment != null && sixesFragment != null) {
            foursFragment.showEmptyState(false);
            sixesFragment.showEmptyState(false);
        } else {
            sixesFragment = ((BoundaryTrackerChildFragment) tabAdapter.getFragment(1));
            foursFragment = ((BoundaryTrackerChildFragment) tabAdapter.getFragment(2));

        }
        ApiCallback apiCallback = new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                // A response that arrives after the fragment is detached is dropped, because the
                // activity and views it would use are gone.
                if (!isAdded()) {
                    return;
                }
                // Any error replaces the whole tab area with the empty state.
                if (error != null) {
                    loading = false;
                    Logger.logFormat("boundary err: %s", error);
                    setEmptyState(true);
                } else {

                    try {
                        responseJson = baseResponse.getJsonObject();
                        Logger.log("getBoundaryData " + responseJson.toString());
                        //check pro feature
                        if (ToastUtils.isPaywallEnabled(getActivity()) &&
                                NorviRex.getInstance().getPremiumFeaturesSettings() != null &&
                                NorviRex.getInstance().getPremiumFeaturesSettings().getBoundaryTracker() == 1) {

                            if (!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                                populateBoundaryData(responseJson, teamId, isTeamSelected);
                            } else {
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("paywall_pro_visit", "source", "BOUNDARY_TRACKER_PAYWALL");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (foursFragment == null || sixesFragment == null) {
                                    sixesFragment = ((BoundaryTrackerChildFragment) tabAdapter.getFragment(1));
                                    foursFragment = ((BoundaryTrackerChildFragment) tabAdapter.getFragment(2));
                                }
                                foursFragment.showProPrompt();
                                sixesFragment.showProPrompt();

                            }

                        } else
                            populateBoundaryData(responseJson, teamId, isTeamSelected);
                        // Runs in both success branches, including the pro prompt, so the stats
                        // tab is filled either way.
                        parseStats(responseJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Reached even after a JSONException, because the catch above sits inside this
                    // branch.
                    loading = false;
                }
            }
        };
        // Tagged "get_boundary_data" so onStop can cancel it by the same tag.
        ApiClient.enqueue("get_boundary_data", NorviRex.apiService.getBoundaryData(
                AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId, teamId), apiCallback);
    }

    /**
     * The order of adds sets the page indices: 0 overall stats, 1 sixes, 2 fours. getFragment,
     * onTabSelected and createShareImage all rely on these indices.
     */
    public final void setupTabs() {
        // Create an adapter that knows which fragment should be shown on each page
        tabAdapter = new TabPagerAdapter(getChildFragmentManager(), 3);

        StatesListFragment statesListFragment = StatesListFragment.newInstance(StateFragment.StatCategory.BATTING);
        tabAdapter.addFragment(statesListFragment, getString(R.string.overall));


        Bundle arguments = new Bundle();
        // "boundryTracker" tells each child which boundary it lists (6 or 4). tournamentId is the
        // value read in onCreateView; a later setTournamentId does not change these bundles.
        arguments.putInt("boundryTracker", 6);
        arguments.putInt("tournamentId", tournamentId);

        BoundaryTrackerChildFragment childFragment = new BoundaryTrackerChildFragment();
        tabAdapter.addFragmentWithArgs(childFragment, arguments, getString(R.string.sixes_tab));

        Bundle arguments1 = new Bundle();
        arguments1.putInt("boundryTracker", 4);
        arguments1.putInt("tournamentId", tournamentId);


        BoundaryTrackerChildFragment childFragment1 = new BoundaryTrackerChildFragment();
        tabAdapter.addFragmentWithArgs(childFragment1, arguments1, getString(R.string.fours_tab));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(tabAdapter);
        // The offscreen limit equals the page count (3), so all three children stay created once
        // laid out and can be reached from any tab.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Custom views are set after the adapter is attached, when the tabs exist. onTabSelected
        // and onTabUnselected restyle these views.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getTabView(i, getActivity()));
            }
        }

    }

    /**
     * Shows the main layout and, after a short delay, loads the boundary data and the team list.
     */
    public final void loadTournamentData() {
        // The Handler is bound to the calling thread's looper, and the loads run 100 ms later on
        // that thread. The getActivity check skips them if the fragment has been detached by then.
        lnrMainData.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    loadBoundaryData(-1, false);
                    loadTeamsFor();
                    // The spinner listener is attached only here, after the loads start. Its first
                    // callback is then ignored through filterSelected.
                    spinnerFilter.setOnItemSelectedListener(BoundaryTrackerFragment.this);
                }
            }
        }, 100);

        if (getActivity() instanceof TournamentMatchesActivity) {
            TournamentMatchesActivity activity = (TournamentMatchesActivity) getActivity();
            activity.refreshOptions();
        }

    }

    /**
     * Sets the id and loads at once. The views must already be bound by onCreateView, because
     * loadTournamentData uses lnrMainData and spinnerFilter.
     */
    public void setTournamentId(int id) {
        this.tournamentId = id;
        loadTournamentData();

    }

    /**
     * Update the labels, including the language change label, pro messages
     */
    public final void updateLabels() {
        // Every label goes through AppUtils.getLocalizedString, so it follows the language
        // switched by tvLangChange.
        tvLangChange.setText(AppUtils.getLocalizedString(getActivity(), R.string.hindi));
        tvHeaderTextOne.setText(AppUtils.getLocalizedString(getActivity(), R.string.you_discovered_a));
        tvHeaderTextTwo.setText(AppUtils.getLocalizedString(getActivity(), R.string.feature));
        tvDiscoveredProMessage.setText(AppUtils.getLocalizedString(getActivity(), R.string.msg_discovered_pro_feature));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes filterTeams directly. For example, position 0 reloads with teamId -1
        // and isTeamSelected true, so the list of all teams comes back but the filter list is not
        // rebuilt.
        if (filterSelected) {
            int teamId = filterTeams.get(position).getPk_teamID();
            loadBoundaryData(teamId, true);
        }
        filterSelected = true;
    }

    public final void loadTeamsFor() {
        // Fetches per-team totals for the tournament and pushes them, sorted, into the sixes and
        // fours team leaderboards.
        loading = true;
        ApiCallback apiCallback = new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                // On error the team leaderboards keep whatever they showed before.
                if (error != null) {
                    loading = false;
                    Logger.logFormat("boundary teams err: %s", error);
                } else {

                    // The Gson array is turned into an org.json array through its string form, so
                    // Team parses it like the other responses.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    // Both lists are cleared and refilled with the same Team instances; sorting
                    // one does not reorder the other.
                    foursTeams.clear();
                    sixesTeams.clear();
                    try {
                        Logger.logFormat("boundary teams response: %s", jsonArray.toString());

                        JSONArray teamArray = new JSONArray(jsonArray.toString());

                        if (teamArray.length() > 0) {
                            for (int j = 0; j < teamArray.length(); j++) {
                                Team team = new Team(teamArray.getJSONObject(j));
                                foursTeams.add(team);
                                sixesTeams.add(team);
                            }

                            // Teams reach a child only if its reference is already set.
                            // loadTournamentData calls loadBoundaryData first, which sets both
                            // references.
                            if (sixesFragment != null) {
                                // Descending by sixes: for 12 and 7, m2 - m1 = 7 - 12 = -5 when m1
                                // is the 12-six team, so that team comes first.
                                Collections.sort(sixesTeams, new Comparator<Team>() {
                                    @Override
                                    public int compare(Team m1, Team m2) {
                                        return m2.getSixs() - m1.getSixs();
                                    }
                                });
                                sixesFragment.showTeamsLeaderboard(sixesTeams);
                            }

                            if (foursFragment != null) {
                                // Same descending order, by fours.
                                Collections.sort(foursTeams, new Comparator<Team>() {
                                    @Override
                                    public int compare(Team m1, Team m2) {
                                        return m2.getFours() - m1.getFours();
                                    }
                                });
                                foursFragment.showTeamsLeaderboard(foursTeams);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        };
        ApiClient.enqueue("get_team_data", NorviRex.apiService.getBoundaryTeams(
                AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId), apiCallback);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public final void setupTeamSpinner() {
        // Skipped once the fragment has no activity, since the adapter needs a context.
        if (getActivity() != null) {
            Logger.log("Teams:" + filterTeams.toString());
            ArrayAdapter<Team> spTeamAdapter =
                    new TeamSpinnerAdapter(getActivity(), R.layout.raw_spinner_item_chart, android.R.id.text1, filterTeams);
            spTeamAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinnerFilter.setAdapter(spTeamAdapter);
        }
    }

    /**
     * Fills the stats tab from the "stats" array. A missing or empty array leaves the previous
     * states untouched.
     */
    public final void parseStats(JSONObject responseJson) {
        try {
            JSONArray jStats = responseJson.optJSONArray("stats");
            if (jStats != null && jStats.length() > 0) {
                states.clear();
                for (int j = 0; j < jStats.length(); j++) {
                    StatesModel stat = new StatesModel(jStats.getJSONObject(j));
                    states.add(stat);
                }
                // Page 0 is fetched from the adapter once and then reused.
                if (statesFragment == null)
                    statesFragment = ((StatesListFragment) tabAdapter.getFragment(0));

                if (statesFragment != null)
                    statesFragment.setStates(states);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a share image with a title header above a capture of the list on the current tab.
     */
    public Bitmap createShareImage() {
        try {
            // Depends on the host being a TournamentMatchesActivity. Any exception here or below,
            // such as a failed cast or a null row view, is logged and the method returns null.
            tournamentName =  ((TournamentMatchesActivity) getActivity()).tournamentName;
            // The header width comes from the sixes container whatever tab is shown. The header is
            // 23 dp high and the sub-header 14 dp.
            Bitmap bmpHeader = Bitmap.createBitmap(sixesFragment.llMainSix.getWidth(), AppUtils.dpToPx(getActivity(), 23), Bitmap.Config.ARGB_8888);
            Canvas cHeader = new Canvas(bmpHeader);
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_roboto_slab_bold));
            Paint paintHeader = new Paint();
            paintHeader.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paintHeader.setTextAlign(Paint.Align.CENTER);
            paintHeader.setTypeface(tf);
            paintHeader.setTextSize(AppUtils.dpToPx(getActivity(), 16));
            cHeader.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));

            Bitmap bmpSubHeader = Bitmap.createBitmap(sixesFragment.llMainSix.getWidth(), AppUtils.dpToPx(getActivity(), 14), Bitmap.Config.ARGB_8888);
            Canvas cSubHeader = new Canvas(bmpSubHeader);
            Typeface tfsh = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));
            Paint paintSubHeader = new Paint();
            paintSubHeader.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paintSubHeader.setTextAlign(Paint.Align.CENTER);
            paintSubHeader.setTypeface(tfsh);
            paintSubHeader.setTextSize(AppUtils.dpToPx(getActivity(), 11));
            cSubHeader.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // The tournament name is centered horizontally with its baseline 11 dp down the 14 dp
            // strip.
            cSubHeader.drawText(tournamentName, cSubHeader.getWidth() / 2, AppUtils.dpToPx(getActivity(), 11), paintSubHeader);

            Bitmap bmp = null;
            // The current page picks the source list. For page 0, the stats list is captured at
            // its full measured size.
            if (viewPager.getCurrentItem() == 0 && statesFragment != null) {
                bmp = captureView(statesFragment.recyclerBatsmen, statesFragment.recyclerBatsmen.getWidth(), statesFragment.recyclerBatsmen.getHeight());
                Canvas c = new Canvas(bmp);
                statesFragment.recyclerBatsmen.draw(c);
                cHeader.drawText("Stats", cHeader.getWidth() / 2, AppUtils.dpToPx(getActivity(), 12), paintHeader);

            } else if (viewPager.getCurrentItem() == 1) {
                // Height is one row's height times the player count capped at 5, using the row at
                // index 1 when there is more than one player. For example, 8 players with 120 px
                // rows gives 600 px, and captureView adds 30 px, for 630.
                View firstRowView = sixesFragment.recycle_6s.getChildAt(sixesPlayers.size() > 1 ? 1 : 0);
                bmp = captureView(sixesFragment.recycle_6s, sixesFragment.recycle_6s.getWidth(), firstRowView.getHeight() * (sixesPlayers.size() <= 5 ? sixesPlayers.size() : 5));
                Canvas c = new Canvas(bmp);
                sixesFragment.recycle_6s.draw(c);

                cHeader.drawText("Most 6's", cHeader.getWidth() / 2, AppUtils.dpToPx(getActivity(), 12), paintHeader);

            } else if (viewPager.getCurrentItem() == 2) {
                View firstRowView = foursFragment.recycle_6s.getChildAt(foursPlayers.size() > 1 ? 1 : 0);
                bmp = captureView(foursFragment.recycle_6s, foursFragment.recycle_6s.getWidth(), firstRowView.getHeight() * (foursPlayers.size() <= 5 ? foursPlayers.size() : 5));
                Canvas c = new Canvas(bmp);
                foursFragment.recycle_6s.draw(c);
                cHeader.drawText("Most 4's", cHeader.getWidth() / 2, AppUtils.dpToPx(getActivity(), 12), paintHeader);
            }


            // The canvas height is the header, sub-header and list heights added together. The
            // list is drawn 20 px lower, below the header and sub-header.
            Bitmap result = Bitmap.createBitmap(bmp.getWidth(), bmpHeader.getHeight() + bmpSubHeader.getHeight() + bmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cResult = new Canvas(result);

            cResult.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));

            // The header is centered against the list width; when the widths match, as in most
            // layouts, x is 0.
            cResult.drawBitmap(bmpHeader, (bmp.getWidth() / 2) - (bmpHeader.getWidth() / 2), 20, null);
            cResult.drawBitmap(bmpSubHeader, (bmp.getWidth() / 2) - (bmpSubHeader.getWidth() / 2), bmpHeader.getHeight() + 20, null);
            cResult.drawBitmap(bmp, 0, bmpHeader.getHeight() + bmpSubHeader.getHeight() + 20, null);

            // The list capture has been copied into result, so its pixels are freed right away.
            bmp.recycle();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the player stats layout: the top card is hidden and the tab area is set to white.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);
        cardTop.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);

        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        rlMainLeaderboard.setBackgroundColor(getResources().getColor(R.color.white));
        // Read from the intent extra "tournamentId" (0 if absent) before setupTabs, which passes
        // it to both child fragments.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        setupTabs();
        updateLabels();
        // Runs after setupTabs and hides the spinner until a tab and teams allow it.
        setClickListeners();

        return rootView;
    }

    @Override
    public void onStop() {
        // Cancels both pending requests by the tags they were enqueued with.
        ApiClient.cancel("get_boundary_data");
        ApiClient.cancel("get_team_data");
        super.onStop();

    }

    public void reloadBoundaryData() {
        // Draws the cached response again as all teams without a new request. It needs an earlier
        // successful response, because it reads responseJson directly.
        populateBoundaryData(responseJson, -1, false);
    }
}

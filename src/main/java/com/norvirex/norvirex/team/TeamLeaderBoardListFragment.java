/*
 * Shows a paged, filterable list of per-player statistics for one team in one of three modes:
 * batting, fielding, or bowling when neither argument flag is set. setupFilters stores the
 * tournament filter values, fills the stat spinner from string arrays, and triggers the first
 * load. Spinner selections reload page one (shouldClear true), and the adapter's load-more
 * callback requests the next page using the page number and datetime cursor from the last
 * response. Each load method fetches JSON through ApiClient, turns each row into a
 * LeaderBoardModel carrying two HTML-formatted summary strings whose highlighted stat depends on
 * the spinner position, then creates or updates one shared LeaderBoardAdapter. The loading flag,
 * response, leaderBoardModels and previousKey are shared by all three load paths. After a
 * successful batting load, a guided tour first highlights the first card and then its player
 * image, and shared preferences record which steps have run.
 */
package com.norvirex.norvirex.team;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.tournament.LeaderBoardAdapter;
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.scroll.ScrollDirection;
import app.scroll.ScrollListener;

import com.norvirex.android.tooltip.Tooltip;

/**
 * The same instance serves as the stat spinner's selection listener (registered in setupFilters)
 * and as the adapter's load-more listener (registered when the adapter is first created), so both
 * reloads and paging come back into this class.
 */
public class TeamLeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * Read from the fragment arguments in onCreateView; every mode switch tests isBatsmanTab
     * first, then isFielderTab, and falls back to bowling when both are false.
     */
    public boolean isBatsmanTab;
    public boolean isFielderTab;
    @BindView(R.id.rvLeaderBoard)
    ObservableRecyclerView recyclerBatsmen;
    /**
     * Backing list for the adapter when it is first built. Its size decides the empty state after
     * a load and whether computeProgressRate treats a row as the first of a fresh list.
     */
    public ArrayList<LeaderBoardModel> leaderBoardModels = new ArrayList<>();
    /**
     * Null until the first successful load builds it, so the error path, load-more and spinner
     * handlers all check for null before touching it.
     */
    public LeaderBoardAdapter adapter;
    /**
     * Parsed from the activity's "teamId" string extra in onCreateView and sent with every
     * request; it stays 0 when the extra is absent.
     */
    public int teamId;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnrFilter)
    LinearLayout lnrFilter;
    /**
     * Last successful response; onLoadMoreRequested reads its page info for the next page number
     * and the datetime cursor.
     */
    public BaseResponse response;
    public String tournamentId;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.spinnerFilterTeam)
    Spinner spinnerFilterTeam;
    // the spinner reports its initial selection once; that first call is ignored
    public boolean firstSelection = true;
    /**
     * Count from the first row of a freshly cleared list; later rows' progress rates are computed
     * against it.
     */
    public String previousKey;
    /**
     * groupId, roundId, stageId, dateFilter and matchFilter are stored by setupFilters and passed
     * unchanged with every leaderboard request.
     */
    public String groupId;
    public String roundId;
    public String stageId;
    public String dateFilter;
    public String matchFilter;
    /**
     * Replaced by a new empty list at the start of each successful parse.
     */
    public ArrayList<String> tempNames;
    /**
     * Tour overlay currently built by setupTabs or setupMiniProfileTour; each of those hides the
     * previous overlay before building a new one.
     */
    public ShowcaseViewBuilder showCase;
    // set once a leaderboard request has finished; gates the progress bar and load-more
    public boolean loading;
    public ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * Set true by a team-spinner selection and false by a stat-spinner selection in fielding and
     * bowling modes; battingTeamFilter plays the same role in batting mode.
     */
    public boolean teamFilterOn;
    /**
     * Parallel lists loaded from string arrays in setupFilters: the spinner position indexes both,
     * names are shown and codes are sent as the stat type. They are null until setupFilters runs,
     * so no load may start before it.
     */
    public List<String> filterNames, filterCodes;
    public boolean battingTeamFilter;

    /**
     * Entry point of the guided tour. Once the card step has been seen, it skips straight to the
     * mini-profile step; otherwise it waits 100 ms so the list can lay out its first row before
     * anchoring on that row's card view.
     */
    public final void showCardHelp() {
        SharedPrefs prefs = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME);
        if (prefs.getBoolean("pref_key_leaderboad_card_help", false)) {
            showMiniProfileHelp();
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // No layout manager or no laid-out row 0 (for example an empty list) means
                    // there is nothing to anchor on, so the tour step is skipped this time without
                    // setting the preference.
                    if (recyclerBatsmen.getLayoutManager() == null || recyclerBatsmen.getLayoutManager().findViewByPosition(0) == null) {
                        return;
                    }
                    setupTabs(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view));
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Second tour step, shown at most once: the preference is set inside setupMiniProfileTour.
     * Like the card step, it waits 100 ms and anchors on the player image of row 0.
     */
    public final void showMiniProfileHelp() {
        SharedPrefs prefs = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME);
        if (prefs.getBoolean("pref_key_leaderboard_mini_profile_help", false)) {
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerBatsmen.getLayoutManager() == null || recyclerBatsmen.getLayoutManager().findViewByPosition(0) == null) {
                        return;
                    }
                    setupMiniProfileTour(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_player));
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the empty case overwrites the placeholder's image and title and hides its detail text
     * and action button; the non-empty case just hides the whole placeholder.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.leaderboard_blankstate);
        tvTitle.setText(R.string.team_leaderbord_blank_stat);
        tvDetail.setVisibility(View.GONE);
        viewEmpty.findViewById(R.id.btnAction).setVisibility(View.GONE);
    }

    /**
     * Loads one page of batting stats. mindId is the page number and sortby the datetime cursor,
     * both null for page one; with shouldClear true, the existing rows are replaced rather than
     * appended.
     */
    public void loadBattingLeaderboard(Long mindId, Long sortby, boolean shouldClear) {
        // The progress bar appears only when the previous request has finished; loading starts
        // false, so the very first load shows it.
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Marks a request as pending, so onLoadMoreRequested refuses to fetch another page until
        // this callback sets loading back to true.
        loading = false;
        setEmptyState(false);
        // Requests run under the tag "get_bat_leader_board", which onStop cancels. The stat code
        // comes from filterCodes at the current spinner position, so setupFilters must have filled
        // filterCodes first.
        ApiClient.enqueue("get_bat_leader_board", NorviRex.apiService.getTeamBattingLeaderboard(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), teamId, -1, groupId, -1, tournamentId, matchFilter, roundId, stageId, dateFilter, filterCodes.get(spinnerFilter.getSelectedItemPosition()), mindId, sortby), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, final BaseResponse baseResponse) {
                // Both outcomes hide the progress bar and show the list; the error branch may hide
                // the list again.
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                // On failure, loading is re-enabled so a retry is allowed, and loadMoreFail lets
                // the adapter's footer show a failed page. Rows that are already loaded stay
                // visible, and the empty state appears only if there are none.
                if (error != null) {
                    loading = true;

                    Logger.log("getTeamBattingLeaderboard err " + error);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    if (leaderBoardModels.size() > 0) {
                        return;
                    }
                    setEmptyState(true);
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    // When the fragment is no longer attached to an activity, the response is
                    // dropped before parsing.
                    if (getActivity() == null) {
                        return;
                    }

                    response = baseResponse;

                    ArrayList<LeaderBoardModel> leaderBoardModelsFinal = new ArrayList();
                    // The data is cast to a Gson JsonArray and re-parsed as an org.json JSONArray
                    // through its string form, so the opt* getters supply defaults for missing
                    // fields.
                    JsonArray resParam = (JsonArray) baseResponse.getData();

                    JsonObject objectFilter = baseResponse.getFilter();

                    try {
                        tempNames = new ArrayList<>();
                        JSONArray json = new JSONArray(resParam.toString());
                        Logger.log("getTeamBattingLeaderboard " + resParam);
                        Logger.log("objectFilter " + objectFilter);

                        // Clearing before the loop makes leaderBoardModels empty while rows are
                        // built, which is what lets computeProgressRate treat row 0 as the new
                        // baseline.
                        if (shouldClear) {
                            leaderBoardModels.clear();
                        }
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject teamObject = json.getJSONObject(i);
                            LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                            // optInt and optString return 0 or an empty string for absent keys, so
                            // a row with missing fields still becomes a model.
                            leaderBoardModel.setPlayerId(teamObject.optInt("player_id"));
                            leaderBoardModel.setIsPlayerPro(teamObject.optInt("is_player_pro"));

                            leaderBoardModel.setName(teamObject.optString("name"));
                            leaderBoardModel.setProfilePhoto(teamObject.optString("profile_photo"));
                            leaderBoardModel.setTotalMatch(teamObject.optString("total_match"));
                            leaderBoardModel.setTotalInnings(teamObject.optString("innings"));
                            leaderBoardModel.setTotalRuns(teamObject.optString("total_runs"));
                            leaderBoardModel.setHighestRun(teamObject.optString("highest_run"));
                            leaderBoardModel.setAverage(teamObject.optString("average"));
                            leaderBoardModel.setStrikeRate(teamObject.optString("strike_rate"));
                            leaderBoardModel.setNotOut(teamObject.optString("not_out"));
                            leaderBoardModel.setSixes(teamObject.optString("6s"));
                            leaderBoardModel.setFours(teamObject.optString("4s"));
                            leaderBoardModel.setFifties(teamObject.optString("50s"));
                            leaderBoardModel.setCenturies(teamObject.optString("100s"));
                            leaderBoardModel.setTeamName(teamObject.optString("team_name"));
                            leaderBoardModel.setAssociationTag(teamObject.optString("association_tag"));
                            String moreDetailDesc = "";
                            String detailDesc = "";
                            leaderBoardModel.setHighestRunNotOut(teamObject.optString("highest_run_with_not_out"));
                            // Spinner positions 1, 4, 5, 6 and 7 take the else layout; every other
                            // position (0, 2, 3, or any above 7) takes this one. In this layout,
                            // the stat matching the position is bolded and coloured #000000
                            // instead of #14212A: 0 highlights Runs, 2 highlights SR and 3
                            // highlights Avg.
                            if (spinnerFilter.getSelectedItemPosition() != 1 && spinnerFilter.getSelectedItemPosition() != 4 && spinnerFilter.getSelectedItemPosition() != 5 && spinnerFilter.getSelectedItemPosition() != 6 && spinnerFilter.getSelectedItemPosition() != 7) {
                                // Only position 0 gets a progress rate, computed from total runs;
                                // all other positions in this branch store 0.
                                if (spinnerFilter.getSelectedItemPosition() == 0)
                                    leaderBoardModel.setProgressRate(computeProgressRate(i, leaderBoardModel.getTotalRuns()));
                                else
                                    leaderBoardModel.setProgressRate(0);
                                // The detail line reads Inn | Runs | Avg | SR with grey
                                // separators. The more-details line reads HS | N/O | 6s | 4s | 50s
                                // | 100s, none of them bolded.
                                detailDesc = "<font color='#14212A'> Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#000000" : "#14212A") + "'>" + wrapBold("Runs: " + leaderBoardModel.getTotalRuns(), spinnerFilter.getSelectedItemPosition() == 0) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#000000" : "#14212A") + "'>" + wrapBold("Avg: " + leaderBoardModel.getAverage(), spinnerFilter.getSelectedItemPosition() == 3) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#000000" : "#14212A") + "'>" + wrapBold("SR: " + leaderBoardModel.getStrikeRate(), spinnerFilter.getSelectedItemPosition() == 2) +
                                        "</font>";
                                // HS joins highest_run and highest_run_with_not_out with no
                                // separator, e.g. "87" and a suffix "x" render as "HS: 87x".
                                moreDetailDesc = "<font color='#14212A'>" + wrapBold("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>"
                                        + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("6s: " + leaderBoardModel.getSixes(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("4s: " + leaderBoardModel.getFours(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("50s: " + leaderBoardModel.getFifties(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("100s: " + leaderBoardModel.getCenturies(), false) +
                                        "</font>";
                            } else {

                                // For positions 1 and 4–7, the detail line is always Inn | Runs |
                                // Avg followed by the selected stat in bold. The more-details line
                                // starts with SR | N/O and lists the remaining stats after it.
                                detailDesc = "<font color='#14212A'> Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("Runs: " + leaderBoardModel.getTotalRuns(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("Avg: " + leaderBoardModel.getAverage(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = "<font color='#14212A'>" + wrapBold("SR: " + leaderBoardModel.getStrikeRate(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>"
                                        + "<font color='#cccccc'>&#160|&#160</font>";

                                // Position 1 bolds HS at the end of the detail line and lists 6s,
                                // 4s, 50s and 100s in more details.
                                if (spinnerFilter.getSelectedItemPosition() == 1) {
                                    detailDesc = detailDesc + "<font color='#000000'>" + wrapBold("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), true) +
                                            "</font>";

                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("6s: " + leaderBoardModel.getSixes(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("4s: " + leaderBoardModel.getFours(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("50s: " + leaderBoardModel.getFifties(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("100s: " + leaderBoardModel.getCenturies(), false) +
                                            "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    // Position 4 bolds 6s. In more details, HS moves to the front
                                    // in #000000 (not bold), followed by 4s, 50s and 100s.
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("6s: " + leaderBoardModel.getSixes(), true) +
                                            "</font>";


                                    moreDetailDesc = moreDetailDesc + "<font color='#000000'>" + wrapBold("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("4s: " + leaderBoardModel.getFours(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("50s: " + leaderBoardModel.getFifties(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("100s: " + leaderBoardModel.getCenturies(), false) +
                                            "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    // Position 5 bolds 4s, and more details list HS, 6s, 50s and
                                    // 100s.
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("4s: " + leaderBoardModel.getFours(), true) +
                                            "</font>";


                                    moreDetailDesc = moreDetailDesc + "<font color='#000000'>" + wrapBold("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("6s: " + leaderBoardModel.getSixes(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("50s: " + leaderBoardModel.getFifties(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("100s: " + leaderBoardModel.getCenturies(), false) +
                                            "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 6) {
                                    // Position 6 bolds 50s, and more details list HS, 6s, 4s and
                                    // 100s.
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("50s: " + leaderBoardModel.getFifties(), true) +
                                            "</font>";


                                    moreDetailDesc = moreDetailDesc + "<font color='#000000'>" + wrapBold("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("6s: " + leaderBoardModel.getSixes(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("4s: " + leaderBoardModel.getFours(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("100s: " + leaderBoardModel.getCenturies(), false) +
                                            "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 7) {
                                    // Position 7 bolds 100s, and more details list HS, 6s, 4s and
                                    // 50s.
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("100s: " + leaderBoardModel.getCenturies(), true) +
                                            "</font>";


                                    moreDetailDesc = moreDetailDesc + "<font color='#000000'>" + wrapBold("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("6s: " + leaderBoardModel.getSixes(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("4s: " + leaderBoardModel.getFours(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("50s: " + leaderBoardModel.getFifties(), false) +
                                            "</font>";
                                }
                            }

                            // The adapter renders these strings; they are HTML fragments, so any
                            // tag change here must stay valid markup.
                            leaderBoardModel.setDetail(detailDesc);
                            leaderBoardModel.setMoreDetails(moreDetailDesc);
                            leaderBoardModel.setTeamId(teamObject.optInt("team_id"));
                            leaderBoardModelsFinal.add(leaderBoardModel);
                        }

                        // The first successful load creates the adapter over leaderBoardModels
                        // itself and records the current stat code on it. It also registers this
                        // fragment for load-more. A response without page info ends load-more
                        // right away, since there is nothing to page.
                        if (adapter == null) {
                            Logger.log("NEW ADAPTER SET");
                            leaderBoardModels.addAll(leaderBoardModelsFinal);
                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard,
                                    leaderBoardModels, true, false);
                            adapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);
                            if (response != null && !response.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A reload resets both the adapter's data and leaderBoardModels, hands
                            // the adapter the new rows, turns load-more back on, and scrolls to
                            // the top so the new first row is visible.
                            if (shouldClear) {
                                adapter.getData().clear();
                                leaderBoardModels.clear();
                                leaderBoardModels.addAll(leaderBoardModelsFinal);
                                adapter.setNewData(leaderBoardModelsFinal);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                // Appending a page and then calling loadMoreComplete lets the
                                // adapter fire onLoadMoreRequested again when the user reaches the
                                // new end.
                                adapter.addData(leaderBoardModelsFinal);

                                adapter.loadMoreComplete();
                            }
                            if (response != null) {
                                // A next-page value of 0 marks the last page and closes the
                                // load-more footer; a response without page info is left alone
                                // here.
                                if (response.hasPage() && response.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set even if parsing threw a JSONException, so a malformed page never blocks
                    // later loads.
                    loading = true;
                    if (leaderBoardModels.size() == 0) {
                        setEmptyState(true);
                    } else {
                        // Only the batting load starts the tour, after 1500 ms, and only when at
                        // least one row is loaded.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCardHelp();
                            }
                        }, 1500);
                    }
                }
            }
        });
    }

    /**
     * Same request-parse-update flow as loadBattingLeaderboard, under tag "get_bowl_leader_board",
     * with bowling fields and no tour afterwards. mindId and sortby carry the page number and
     * datetime cursor, or null for page one.
     */
    public void loadBowlingLeaderboard(Long mindId, Long sortby, boolean shouldClear) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;
        setEmptyState(false);
        ApiClient.enqueue("get_bowl_leader_board", NorviRex.apiService.getTeamBowlingLeaderboard(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), teamId, -1, groupId, -1, tournamentId, matchFilter, roundId, stageId, dateFilter, filterCodes.get(spinnerFilter.getSelectedItemPosition()), mindId, sortby), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, final BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                // Same failure handling as batting: re-enable loading, mark the footer failed, and
                // show the empty state only when no rows exist.
                if (error != null) {
                    loading = true;
                    Logger.log("getTeamBowlingLeaderboard err " + error);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (leaderBoardModels.size() > 0) {
                        return;
                    }
                    setEmptyState(true);
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    response = baseResponse;
                    ArrayList<LeaderBoardModel> leaderBoardModelsFinal = new ArrayList();
                    JsonArray resParam = (JsonArray) baseResponse.getData();

                    try {
                        tempNames = new ArrayList<>();

                        JSONArray json = new JSONArray(resParam.toString());
                        Logger.log("getTeamBowlingLeaderboard " + resParam);
                        if (shouldClear) {
                            leaderBoardModels.clear();
                        }
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject teamObject = json.getJSONObject(i);
                            LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                            leaderBoardModel.setPlayerId(teamObject.optInt("player_id"));
                            leaderBoardModel.setIsPlayerPro(teamObject.optInt("is_player_pro"));
                            leaderBoardModel.setName(teamObject.optString("name"));
                            leaderBoardModel.setProfilePhoto(teamObject.optString("profile_photo"));
                            leaderBoardModel.setTotalMatch(teamObject.optString("total_match"));
                            leaderBoardModel.setTotalInnings(teamObject.optString("innings"));
                            // Bowling rows use the keys "avg" and "SR", not the batting keys
                            // "average" and "strike_rate", so each endpoint's field names must be
                            // kept separate.
                            leaderBoardModel.setAverage(teamObject.optString("avg"));
                            leaderBoardModel.setMaiden(teamObject.optString("maidens"));
                            leaderBoardModel.setTotalWickets(teamObject.optString("total_wickets"));
                            leaderBoardModel.setBalls(teamObject.optString("balls"));
                            leaderBoardModel.setHighestWicket(teamObject.optString("highest_wicket"));
                            leaderBoardModel.setEconomy(teamObject.optString("economy"));
                            leaderBoardModel.setStrikeRate(teamObject.optString("SR"));
                            leaderBoardModel.setTeamName(teamObject.optString("team_name"));
                            leaderBoardModel.setAssociationTag(teamObject.optString("association_tag"));
                            String moreDetailDesc = "";
                            String detailDesc = "";
                            // Positions above 2 use a fixed Inn | W | Eco prefix and bold one stat
                            // in #2A373F: 3 bolds SR, 4 bolds HW and 5 bolds M. The other stats go
                            // to more details. Positions above 5 add nothing after Eco and leave
                            // more details empty.
                            if (spinnerFilter.getSelectedItemPosition() > 2) {
                                detailDesc = "<font color='#14212A'>Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("W: " + leaderBoardModel.getTotalWickets(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("Eco: " + leaderBoardModel.getEconomy(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                if (spinnerFilter.getSelectedItemPosition() == 3) {
                                    detailDesc = detailDesc + "<font color='#2A373F'>" + wrapBold("SR: " + leaderBoardModel.getStrikeRate(), true) +
                                            "</font>";

                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("Avg: " + leaderBoardModel.getAverage(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("M: " + leaderBoardModel.getMaiden(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("HW: " + leaderBoardModel.getHighestWicket(), false) +
                                            "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    detailDesc = detailDesc + "<font color='#2A373F'>" + wrapBold("HW: " + leaderBoardModel.getHighestWicket(), true) +
                                            "</font>";

                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("Avg: " + leaderBoardModel.getAverage(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("M: " + leaderBoardModel.getMaiden(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("SR: " + leaderBoardModel.getStrikeRate(), false) +
                                            "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    detailDesc = detailDesc + "<font color='#2A373F'>" + wrapBold("M: " + leaderBoardModel.getMaiden(), true) +
                                            "</font>";

                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("Avg: " + leaderBoardModel.getAverage(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("HW: " + leaderBoardModel.getHighestWicket(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("SR: " + leaderBoardModel.getStrikeRate(), false) +
                                            "</font>";
                                }

                            } else {
                                // Positions 0–2 highlight a stat in place: 0 bolds W (and is the
                                // only case that computes a progress rate, from wickets), 1 bolds
                                // Avg and 2 bolds Eco. More details always read M | HW | SR.
                                if (spinnerFilter.getSelectedItemPosition() == 0) {
                                    leaderBoardModel.setProgressRate(computeProgressRate(i, leaderBoardModel.getTotalWickets()));
                                } else {
                                    leaderBoardModel.setProgressRate(0);
                                }
                                detailDesc = "<font color='#14212A'>Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + wrapBold("W: " + leaderBoardModel.getTotalWickets(), spinnerFilter.getSelectedItemPosition() == 0) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Eco: " + leaderBoardModel.getEconomy(), spinnerFilter.getSelectedItemPosition() == 2) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Avg: " + leaderBoardModel.getAverage(), spinnerFilter.getSelectedItemPosition() == 1) +
                                        "</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("M: " + leaderBoardModel.getMaiden(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("HW: " + leaderBoardModel.getHighestWicket(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='#14212A'>" + wrapBold("SR: " + leaderBoardModel.getStrikeRate(), false) +
                                        "</font>";

                            }
                            leaderBoardModel.setDetail(detailDesc);
                            leaderBoardModel.setMoreDetails(moreDetailDesc);
                            leaderBoardModel.setTeamId(teamObject.optInt("team_id"));
                            leaderBoardModelsFinal.add(leaderBoardModel);
                        }

                        // Adapter creation and the reload/append handling match the batting path.
                        // The append branch here also calls notifyDataSetChanged after addData.
                        if (adapter == null) {
                            leaderBoardModels.addAll(leaderBoardModelsFinal);
                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard,
                                    leaderBoardModels, true, false);
                            adapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);
                            if (response != null) {
                                if (!response.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            if (shouldClear) {
                                adapter.getData().clear();
                                leaderBoardModels.clear();
                                leaderBoardModels.addAll(leaderBoardModelsFinal);
                                adapter.setNewData(leaderBoardModelsFinal);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                adapter.addData(leaderBoardModelsFinal);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();

                            }
                            if (response != null) {
                                if (response.hasPage() && response.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // As in batting, loading is re-enabled even after a parse error, and the empty
                    // state follows the final size of leaderBoardModels.
                    loading = true;
                    if (leaderBoardModels.size() == 0) {
                        setEmptyState(true);
                    }
                }
            }
        });
    }

    /**
     * Returns the text wrapped in HTML bold tags when isBold is true, otherwise unchanged; e.g.
     * ("SR: 120", true) gives "<b>SR: 120</b>".
     */
    public final String wrapBold(String text, boolean isBold) {
        if (isBold) {
            return "<b>" + text + "</b>";
        }
        return text;
    }

    /**
     * Same flow as the other two loads, under tag "get_field_leader_board", with fielding fields.
     * The two strings are assigned the other way round at the end: the Mat/Dismissal/Catches line
     * becomes the detail and the C&B/C.B./St./Asst. R/O line becomes more details.
     */
    public void loadFieldingLeaderboard(Long mindId, Long sortby, boolean shouldClear) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;
        setEmptyState(false);

        ApiClient.enqueue("get_field_leader_board", NorviRex.apiService.getTeamFieldingLeaderboard(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), teamId, -1, groupId, -1, tournamentId, matchFilter, roundId, stageId, dateFilter, filterCodes.get(spinnerFilter.getSelectedItemPosition()), mindId, sortby), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, final BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                // Failure handling matches the batting and bowling paths.
                if (error != null) {
                    loading = true;
                    Logger.log("getTeamFieldingLeaderboard err " + error);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (leaderBoardModels.size() > 0) {
                        return;
                    }
                    setEmptyState(true);
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    response = baseResponse;

                    ArrayList<LeaderBoardModel> leaderBoardModelsFinal = new ArrayList();
                    JsonArray resParam = (JsonArray) baseResponse.getData();

                    try {
                        tempNames = new ArrayList<>();
                        JSONArray json = new JSONArray(resParam.toString());
                        Logger.log("getTeamFieldingLeaderboard " + resParam);
                        if (shouldClear) {
                            leaderBoardModels.clear();
                        }
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject teamObject = json.getJSONObject(i);
                            LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                            leaderBoardModel.setPlayerId(teamObject.optInt("player_id"));
                            leaderBoardModel.setIsPlayerPro(teamObject.optInt("is_player_pro"));
                            leaderBoardModel.setName(teamObject.optString("name"));
                            leaderBoardModel.setProfilePhoto(teamObject.optString("profile_photo"));
                            leaderBoardModel.setTotalMatch(teamObject.optString("total_match"));
                            leaderBoardModel.setTotalInnings(teamObject.optString("innings"));
                            leaderBoardModel.setAverage(teamObject.optString("avg"));
                            leaderBoardModel.setCatches(teamObject.optString("catches"));
                            leaderBoardModel.setCaughtBehind(teamObject.optString("caught_behind"));
                            leaderBoardModel.setRunOuts(teamObject.optString("run_outs"));
                            leaderBoardModel.setAssistRunOuts(teamObject.optString("assist_run_outs"));
                            leaderBoardModel.setStumpings(teamObject.optString("stumpings"));
                            leaderBoardModel.setCaughtAndBowled(teamObject.optString("caught_and_bowl"));
                            leaderBoardModel.setTeamName(teamObject.optString("team_name"));
                            leaderBoardModel.setDismissal(teamObject.optString("total_dismissal"));
                            leaderBoardModel.setAssociationTag(teamObject.optString("association_tag"));
                            String moreDetailDesc = "";
                            String detailDesc = "";
                            // Positions 2 and 4 append the selected stat in bold #2A373F after Mat
                            // | Dismissal | Catches. Inside this branch the checks for positions 0
                            // and 1 are false, so Dismissal and Catches always render unbolded in
                            // #14212A here.
                            if (spinnerFilter.getSelectedItemPosition() == 2 || spinnerFilter.getSelectedItemPosition() == 4) {
                                moreDetailDesc = "<font color='#14212A'>" + "Mat: " + leaderBoardModel.getTotalMatch() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Dismissal: " + leaderBoardModel.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Catches: " + leaderBoardModel.getCatches(), spinnerFilter.getSelectedItemPosition() == 1) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";


                                // Position 2 bolds St., and the other line lists R/O, C&B, C.B.
                                // and Asst. R/O.
                                if (spinnerFilter.getSelectedItemPosition() == 2) {
                                    moreDetailDesc = moreDetailDesc + "<font color='#2A373F'>" + wrapBold("St.: " + leaderBoardModel.getStumpings(), true) +
                                            "</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("R/O: " + leaderBoardModel.getRunOuts(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("C.B.: " + leaderBoardModel.getCaughtBehind(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) +
                                            "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    // Position 4 bolds Asst. R/O, and the other line lists R/O,
                                    // C&B, C.B. and St.
                                    moreDetailDesc = moreDetailDesc + "<font color='#2A373F'>" + wrapBold("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), true) +
                                            "</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("R/O: " + leaderBoardModel.getRunOuts(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("C.B.: " + leaderBoardModel.getCaughtBehind(), false) +
                                            "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("St.: " + leaderBoardModel.getStumpings(), false) +
                                            "</font>";
                                }
                            } else {
                                // All other positions build Mat | Dismissal | Catches | R/O,
                                // bolding Dismissal at 0, Catches at 1 and R/O at 3. Only position
                                // 0 computes a progress rate, from total dismissals.
                                if (spinnerFilter.getSelectedItemPosition() == 0) {
                                    leaderBoardModel.setProgressRate(computeProgressRate(i, leaderBoardModel.getDismissal()));
                                } else {
                                    leaderBoardModel.setProgressRate(0);
                                }
                                moreDetailDesc = "<font color='#14212A'>" + "Mat: " + leaderBoardModel.getTotalMatch() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Dismissal: " + leaderBoardModel.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Catches: " + leaderBoardModel.getCatches(), spinnerFilter.getSelectedItemPosition() == 1) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetailDesc = moreDetailDesc + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#2A373F" : "#14212A") + "'>" + wrapBold("R/O: " + leaderBoardModel.getRunOuts(), spinnerFilter.getSelectedItemPosition() == 3) +
                                        "</font>";

                                // The secondary line for these positions is always C&B | C.B. |
                                // St. | Asst. R/O, none bolded.
                                detailDesc = "<font color='#14212A'>" + wrapBold("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("C.B.: " + leaderBoardModel.getCaughtBehind(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("St.: " + leaderBoardModel.getStumpings(), false) +
                                        "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                detailDesc = detailDesc + "<font color='#14212A'>" + wrapBold("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) +
                                        "</font>";
                            }
                            // The variable names are crossed here: moreDetailDesc holds the
                            // headline line and is stored as the detail.
                            leaderBoardModel.setDetail(moreDetailDesc);
                            leaderBoardModel.setMoreDetails(detailDesc);
                            leaderBoardModel.setTeamId(teamObject.optInt("team_id"));
                            leaderBoardModelsFinal.add(leaderBoardModel);
                        }

                        // Adapter creation and page handling match the bowling path.
                        if (adapter == null) {
                            leaderBoardModels.addAll(leaderBoardModelsFinal);
                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard,
                                    leaderBoardModels, true, false);
                            adapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);
                            if (response != null) {
                                if (!response.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            if (shouldClear) {
                                adapter.getData().clear();
                                leaderBoardModels.clear();
                                leaderBoardModels.addAll(leaderBoardModelsFinal);
                                adapter.setNewData(leaderBoardModelsFinal);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                adapter.addData(leaderBoardModelsFinal);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                            if (response != null) {
                                if (response.hasPage() && response.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Re-enabled regardless of parse success, so the next spinner change or page
                    // request can proceed.
                    loading = true;
                    if (leaderBoardModels.size() == 0) {
                        setEmptyState(true);
                    }
                }
            }
        });
    }

    /**
     * Tooltip text for the cap icon, chosen by the current stat code: "MRUNS" gives the orange-cap
     * string, "MW" the purple-cap string, and any other code gives an empty string. The comparison
     * ignores case.
     */
    public final String getCapMessage() {
        if (filterCodes.get(spinnerFilter.getSelectedItemPosition()).equalsIgnoreCase("MRUNS")) {
            return getString(R.string.orange_cap_message);
        } else if (filterCodes.get(spinnerFilter.getSelectedItemPosition()).equalsIgnoreCase("MW")) {
            return getString(R.string.purple_cap_message);
        } else {
            return "";
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView and replaces the list with a new empty one.
        leaderBoardModels = new ArrayList<>();
    }

    /**
     * Inflates and binds the layout, reads the team id and mode flags, and wires row clicks and
     * scroll-driven hiding of the filter bars. No data is loaded here; that waits for
     * setupFilters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, view);

        // getActivity() is assumed non-null here. A non-numeric "teamId" extra makes
        // Integer.valueOf throw NumberFormatException.
        if (getActivity().getIntent() != null) {
            if (getActivity().getIntent().hasExtra("teamId")) {
                teamId = Integer.valueOf(getActivity().getIntent().getStringExtra("teamId"));
            }
        }


        // getArguments() must be non-null, or this throws. Missing keys default to false, which
        // selects bowling mode.
        isBatsmanTab = getArguments().getBoolean("batsman", false);
        isFielderTab = getArguments().getBoolean("fielder", false);


        recyclerBatsmen.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Child clicks are told apart by view id. The fragment's adapter field is named explicitly
        // because the callback parameter named adapter shadows it.
        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the player image opens that row's player profile by id.
                if (view.getId() == R.id.img_player) {
                    AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), TeamLeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                } else if (view.getId() == R.id.imgCap) {
                    showTooltip(view);
                } else if (view.getId() == R.id.llMainHeader) {
                    // Inside the hero-selection activity, a header tap selects the row and reports
                    // its model to the activity instead of expanding it.
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {

                        TeamLeaderBoardListFragment.this.adapter.setSelectedPosition(position);
                        ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(TeamLeaderBoardListFragment.this.adapter.getData().get(position));
                    } else {
                        // Elsewhere, a header tap hides the row's shimmer view and toggles its
                        // extra-details section. The expanded state is kept on the model, so the
                        // next tap reverses it.
                        TeamLeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);

                        if (!TeamLeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                            TeamLeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                            AppUtils.showView(TeamLeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                        } else {
                            TeamLeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                            AppUtils.hideView(TeamLeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View v, int position) {

            }
        });

        // Scrolling up hides the parent TeamLeaderBoardFragment's tab layout and this fragment's
        // filter row, and scrolling down shows them again. Each view is touched only when its
        // current visibility differs, and nothing happens under any other parent fragment.
        recyclerBatsmen.setScrollListener(new ScrollListener() {
            @Override
            public void onDirection(ScrollDirection direction) {
                Logger.log("onUpOrCancelMotionEvent " + direction);
                if (direction == ScrollDirection.UP) {
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE) {
                            AppUtils.hideView(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.VISIBLE) {
                            AppUtils.hideView(lnrFilter);
                        }
                    }
                } else if (direction == ScrollDirection.DOWN) {
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE) {
                            AppUtils.showView(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.GONE) {
                            AppUtils.showView(lnrFilter);
                        }
                    }
                }
            }

            @Override
            public void onScroll(int scrollY, boolean firstScroll, boolean dragging) {

            }

            @Override
            public void onStop() {

            }
        });

        return view;

    }

    /**
     * Anchors a tooltip on the tapped cap icon with the message for the current stat code. The
     * callbacks only log.
     */
    public final void showTooltip(View view) {
        AppUtils.showTooltip(getActivity(), view, getCapMessage(), new Tooltip.Callback() {
            @Override
            public void onTooltipFailed(Tooltip.TooltipView chartEvent) {
                Logger.log("onTooltipFailed");
            }

            @Override
            public void onTooltipShown(Tooltip.TooltipView chartEvent) {
                Logger.log("onTooltipShown");
            }

            @Override
            public void onTooltipHidden(Tooltip.TooltipView chartEvent) {
                Logger.log("onTooltipHidden");
            }

            @Override
            public void onTooltipClose(Tooltip.TooltipView chartEvent, boolean byUser, boolean insideView) {

                Logger.log("onTooltipClose fromUser " + byUser + "   containsTouch  " + insideView);
            }
        });
    }

    /**
     * Any selection reloads page one in the current mode. For the team spinner, the mode's
     * team-filter flag is set true; for the stat spinner, it is set false.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (((Spinner) parent).getId()) {
            case R.id.spinnerFilterTeam:
                if (isBatsmanTab) {
                    battingTeamFilter = true;
                    Logger.log("On iTem select");
                    loadBattingLeaderboard(null, null, true);
                } else if (isFielderTab) {
                    teamFilterOn = true;
                    loadFieldingLeaderboard(null, null, true);
                } else {
                    teamFilterOn = true;
                    loadBowlingLeaderboard(null, null, true);
                }
                break;

            case R.id.spinnerFilter:
                // The first stat-spinner callback, which follows the adapter being set, is
                // consumed without reloading; every later selection reloads.
                if (firstSelection) {
                    firstSelection = false;
                } else {
                    if (isBatsmanTab) {
                        battingTeamFilter = false;
                        Logger.log("On iTem select");
                        loadBattingLeaderboard(null, null, true);
                    } else if (isFielderTab) {
                        teamFilterOn = false;
                        loadFieldingLeaderboard(null, null, true);
                    } else {
                        teamFilterOn = false;
                        loadBowlingLeaderboard(null, null, true);
                    }
                    // statType is updated right after the reload is enqueued, before its response
                    // arrives, so rows redrawn meanwhile already use the new code.
                    if (adapter != null)
                        adapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Called by the adapter when the list end is reached. The next page is fetched only if no
     * request is pending, a response with page info exists and it reports a next page.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested");
        // In any other case, the footer is closed after 1500 ms. Only a later clearing load
        // re-enables load-more, through setEnableLoadMore(true).
        if (!loading || response == null || !response.hasPage() || !response.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.loadMoreEnd(true);
                }
            }, 1500);

            return;
        }

        // E.g. a response whose page has nextPage 3 and datetime t leads to loadXLeaderboard(3, t,
        // false), which appends page 3 to the current rows.
        if (isBatsmanTab) {
            Logger.log("Load more");
            loadBattingLeaderboard(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
        } else if (isFielderTab) {
            loadFieldingLeaderboard(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
        } else {
            loadBowlingLeaderboard(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
        }
    }


    @Override
    public void onStop() {
        // Cancels any pending request under each of the three tags, whichever mode is active.
        ApiClient.cancel("get_bat_leader_board");
        ApiClient.cancel("get_bowl_leader_board");
        ApiClient.cancel("get_field_leader_board");
        super.onStop();
    }

    /**
     * Row 0 of an empty list is the top of a fresh result: its count becomes previousKey and it
     * gets 100. Every other row, including row 0 of an appended page (the list is non-empty then),
     * gets AppUtils.compareKeys(previousKey, count). Rows join leaderBoardModels only after the
     * parse loop, so during a fresh load the list stays empty and i alone separates the first row.
     */
    public final int computeProgressRate(int currentPosition, String count) {
        if (currentPosition == 0 && leaderBoardModels.size() == 0) {
            previousKey = count;
            return 100;
        } else {
            return AppUtils.compareKeys(previousKey, count);
        }
    }

    /**
     * Hides the current tour overlay if one was built; the field itself is kept.
     */
    public void dismissShowCase() {
        if (showCase != null) {
            showCase.hide();
        }
    }


    /**
     * Stores the filter values used by every request, prepares the stat spinner for the current
     * mode, and starts the first load. Views must already be bound, since the progress bar and
     * spinner are used directly.
     */
    public void setupFilters(String judgeId, String tournamentId, String groupId, String stageId, String roundId, String matchFilter, String dateFilter) {
        this.tournamentId = tournamentId;
        this.groupId = groupId;
        this.stageId = stageId;
        this.roundId = roundId;
        this.matchFilter = matchFilter;
        this.dateFilter = dateFilter;
        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        // The listener is attached before the spinner adapter is set, so the selection callback
        // that follows setupSpinnerAdapter is the one firstSelection swallows.
        spinnerFilter.setOnItemSelectedListener(this);
        // Clearing here, before the first load, lets computeProgressRate give that load's row 0
        // the value 100.
        leaderBoardModels.clear();

        if (isBatsmanTab) {
            filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            setupSpinnerAdapter();
            Logger.log("Setdata");
            loadBattingLeaderboard(null, null, true);

        } else if (isFielderTab) {
            filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            setupSpinnerAdapter();
            loadFieldingLeaderboard(null, null, true);
        } else {
            filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            setupSpinnerAdapter();
            loadBowlingLeaderboard(null, null, true);
        }
    }


    /**
     * Shows filterNames in the stat spinner; the selected position later indexes filterCodes, so
     * both arrays must be the same length and order.
     */
    public final void setupSpinnerAdapter() {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                (getContext(), R.layout.raw_spinner_item_chart, filterNames);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        spinnerFilter.setAdapter(spinnerArrayAdapter);

    }

    /**
     * Card-help tour step. The preference is set before any check, so this step never repeats,
     * even when the anchor is null or the activity is gone.
     */
    public final void setupTabs(final View anchor) {
        SharedPrefs prefs = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME);
        prefs.putBoolean("pref_key_leaderboad_card_help", true);

        if (anchor == null) {
            return;
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int viewId, View clickView) {

                // Skip and Next both end the tour. Tapping the highlighted card moves on to the
                // mini-profile step, and the language toggle rebuilds this same step in the other
                // guide language.
                if (viewId == R.id.btnSkip) {
                    dismissShowCase();

                } else if (viewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    showCase.hide();
                    setupTabs(anchor);
                } else if (viewId == anchor.getId()) {
                    dismissShowCase();
                    showMiniProfileHelp();
                } else if (viewId == R.id.btnNext) {
                    dismissShowCase();
                }
            }
        };
        // Hides any earlier overlay so two tours are never shown at once.
        if (showCase != null)
            showCase.hide();

        if (getActivity() == null) {
            return;
        }

        // The title, description and language label are fetched through
        // AppUtils.getLocalizedString, so they follow the language chosen by the toggle.
        showCase = new ShowcaseViewBuilder(getActivity(), anchor);
        showCase.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(getActivity(), R.string.tab_help_title))
                .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.more_stat_help))
                .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(anchor.getId(), showcaseListener)
                .hasNextButton(true)
                .hasSkipButton(true)
                .setShowcaseMargin(AppUtils.dpToPx(getActivity(), 4));
        showCase.show();
    }

    /**
     * Mini-profile tour step anchored on the player image, recorded as seen in preferences before
     * any check. The builder here is given neither a next nor a skip button, so the step ends by
     * tapping the anchor or through the language toggle, which rebuilds it.
     */
    public final void setupMiniProfileTour(final View anchor) {
        SharedPrefs prefs = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME);
        prefs.putBoolean("pref_key_leaderboard_mini_profile_help", true);

        if (anchor == null) {
            return;
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int viewId, View clickView) {

                if (viewId == R.id.btnSkip) {
                    dismissShowCase();

                } else if (viewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    dismissShowCase();
                    setupMiniProfileTour(anchor);
                } else if (viewId == anchor.getId()) {
                    dismissShowCase();
                } else if (viewId == R.id.btnNext) {
                    dismissShowCase();
                }
            }
        };
        // Replaces the card-step overlay that may still be showing when this step is reached from
        // setupTabs.
        if (showCase != null)
            showCase.hide();

        if (getActivity() == null) {
            return;
        }

        showCase = new ShowcaseViewBuilder(getActivity(), anchor);
        showCase.setShowcaseShape(0)
                .setTitle(AppUtils.getLocalizedString(getActivity(), R.string.tab_help_title))
                .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.mini_profile_help))
                .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(anchor.getId(), showcaseListener)
                .setShowcaseMargin(AppUtils.dpToPx(getActivity(), 0));
        showCase.show();
    }
}

/*
 * Shows one tournament leaderboard in a list: batting, fielding, bowling or MVP, chosen by the
 * type passed to newInstance. Either loadFilters or applyTournamentData starts things off: each
 * fills the filter spinners and calls the loader for the type. The batting, bowling and fielding
 * loaders send a tagged, paged request and turn each JSON row into a LeaderBoardModel whose two
 * detail lines are HTML strings built from the selected filter. Those loaders share the loading,
 * loadComplete and lastResponse fields, which stop overlapping requests and drive load-more
 * through onLoadMoreRequested. MVP data comes from a separate unpaged request with its own
 * adapter. Spinner changes come back through onItemSelected and reload the list as a filter update
 * that replaces the rows.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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

import app.adapter.LeaderBoardType;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.scroll.ScrollDirection;
import app.scroll.ScrollListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.LeaderBoardMatchInfo;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.scorecard.MatchMVPPlayerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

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

/**
 * Serves as the load-more listener for the leaderboard adapter and as the selection listener for
 * every filter spinner. onItemSelected tells the spinners apart by view id. All paging and filter
 * state lives in public fields of this one instance, so the four leaderboard types never share
 * state with each other.
 */
public class LeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * The one list view used for every type. It gets a LeaderBoardAdapter for batting, bowling and
     * fielding, or a MatchMVPPlayerAdapter for MVP. Its scroll listener and item touch listeners
     * are attached to the view itself, so they outlive any adapter swap.
     */
    @BindView(R.id.rvLeaderBoard)
    ObservableRecyclerView recyclerBatsmen;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.spinnerFilterTournament)
    Spinner spinnerFilterTournament;
    @BindView(R.id.spinnerFilterTeam)
    Spinner spinnerFilterTeam;
    @BindView(R.id.lnrFilter)
    LinearLayout lnrFilter;
    /**
     * Holds batting-hand options for batting and bowling-style options for bowling, both filled by
     * setBowlingTypeFilters. Its selected index reads from bowlingTypeValues, so names and values
     * must stay the same length.
     */
    @BindView(R.id.spinnerBattingBowlingTypeFilter)
    Spinner spinnerBattingBowlingTypeFilter;
    @BindView(R.id.tvMvpCalculation)
    TextView tvMvpCalculation;
    /**
     * Created lazily by the first successful list response and reused after that. A null value is
     * how each loader tells the first page, which builds the adapter and its listeners, from later
     * pages and filter updates.
     */
    public LeaderBoardAdapter adapter;
    /**
     * Replaced by a fresh instance on every successful MVP response, so click handlers must read
     * it at click time rather than keep a reference.
     */
    public MatchMVPPlayerAdapter mvpAdapter;
    public LeaderBoardType leaderBoardType;
    public LinearLayoutManager layoutManager;
    /**
     * Parallel to filterCodes: the index selected in spinnerFilter picks the code sent to the
     * server. Both start from string-array resources and may be replaced by server options in
     * setFilterOptions.
     */
    public List<String> filterNames;
    public List<String> filterCodes;
    /**
     * The last successful list response. Its page info decides whether onLoadMoreRequested fetches
     * another page and whether load-more is ended after binding.
     */
    public BaseResponse lastResponse;
    /**
     * loadComplete is false while a list request is in flight and true once its callback has run,
     * on both error and success. onLoadMoreRequested will not page while it is false, and a loader
     * shows the progress bar only if the previous request had not completed.
     */
    public boolean loadComplete, battingFilterTouched, fieldingFilterTouched, mvpFilterTouched;
    public String title;
    /**
     * Read from the host activity's intent in onCreateView, or 0 if the extra is missing. The list
     * loaders use it unless useOverrideId is set.
     */
    public int tournamentId;
    /**
     * The stat value of the first row of a fresh list, captured by computeProgressRate. Later rows
     * are compared against it.
     */
    public String lastQuery;
    /**
     * The list the LeaderBoardAdapter is built on. Filter updates clear and refill it, and each
     * loader's empty-state check reads its size after binding.
     */
    public ArrayList<LeaderBoardModel> leaderBoardItems = new ArrayList<>();
    public ArrayList<MVPPLayerModel> mvpPlayers = new ArrayList<>();
    /**
     * Starts at -1 and is passed unchanged into every list request and every PDF URL built here.
     */
    public int tournamentFilter = -1;
    // Skips the first selection event of the main filter spinner.
    public boolean ignoreFirstSelection = true;
    /**
     * Both fields are set by loadMvpPlayers from the response or error. helpLink is opened by
     * tvMvpCalculation and by the MVP empty-state title, and it is null until an MVP response has
     * arrived.
     */
    public String helpLink;
    public String emptyStateMessage;
    /**
     * The guide currently on screen. Each show method hides the previous one before building a new
     * one, so only one showcase is active at a time.
     */
    public ShowcaseViewBuilder helpShowcase;
    /**
     * Reset in onCreateView and set once the MVP item touch listener is attached.
     * applyTournamentData checks it so it does not stack a second listener on the same list.
     */
    private boolean mvpTouchListenerAdded;

    /**
     * Stores the type under "extra_type", which onCreateView reads back. A fragment built without
     * this factory has no arguments, and the getArguments() call in onCreateView would then throw.
     */
    public static LeaderBoardListFragment newInstance(LeaderBoardType type) {
        LeaderBoardListFragment fragment = new LeaderBoardListFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Guards the batting, bowling and fielding loaders against overlapping requests. It is set
     * before the request is queued and cleared first in the callback. A call made while it is true
     * is dropped, not queued. loadMvpPlayers and loadMatchInfo ignore it.
     */
    public boolean loading = false;

    /**
     * teamNames and teamIds are parallel lists for the team spinner. Position 0 is read as "all
     * teams" and sent as -1, so only positions 1 and up index teamIds.
     */
    public ArrayList<String> teamNames = new ArrayList<>();
    public ArrayList<String> teamIds = new ArrayList<>();
    public ArrayList<String> extraNames = new ArrayList<>();
    public ArrayList<String> extraValues = new ArrayList<>();
    /**
     * Despite the names, these also hold batting-hand options for the batting type. The loaders
     * index bowlingTypeValues with the type spinner's selected position.
     */
    public ArrayList<String> bowlingTypeNames = new ArrayList<>();
    public ArrayList<String> bowlingTypeValues = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives each activity attachment a fresh, empty list. computeProgressRate treats an empty
        // list as the start of a new ranking.
        leaderBoardItems = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        // Must run before any bound view is touched below. Every @BindView field is null until it
        // has run.
        ButterKnife.bind(this, view);
        mvpTouchListenerAdded = false;

        // The host activity must pass "tournamentId" as an int extra, or 0 is used. The
        // association falls back to ApiConstants.DEFAULT_ASSOCIATION_ID, turned into a string,
        // when the intent has no association_id.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        if (getActivity().getIntent().hasExtra("association_id")) {
            associationId = getActivity().getIntent().getStringExtra("association_id");
        } else {
            associationId = "" + ApiConstants.DEFAULT_ASSOCIATION_ID;
        }
        // Fixed for the life of the fragment. Every later branch on the type reads this field.
        leaderBoardType = (LeaderBoardType) getArguments().getSerializable("extra_type");

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerBatsmen.setLayoutManager(layoutManager);

        // helpLink is null until loadMvpPlayers has set it, so a tap before then passes null to
        // AppUtils.openUrl.
        tvMvpCalculation.setOnClickListener(v -> {
            AppUtils.openUrl(getActivity(), helpLink);
        });

        // Scrolling UP collapses the parent LeaderBoardFragment's tab layout and this fragment's
        // filter bar. Scrolling DOWN expands them again. The visibility checks keep an already
        // hidden or shown view from animating again. Nothing happens when the parent is any other
        // kind of fragment.
        recyclerBatsmen.setScrollListener(new ScrollListener() {
            @Override
            public void onDirection(ScrollDirection direction) {

                Logger.log("onUpOrCancelMotionEvent " + direction);
                if (direction == ScrollDirection.UP) {
                    if ((getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment)) {
                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE) {
                            AppUtils.collapse(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        }

                        if (lnrFilter.getVisibility() == View.VISIBLE) {
                            AppUtils.collapse(lnrFilter);
                        }
                    }

                } else if (direction == ScrollDirection.DOWN) {
                    if ((getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment)) {
                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE) {
                            AppUtils.expand(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.GONE) {
                            AppUtils.expand(lnrFilter);
                        }
                    }
                }
            }

            // Only the direction callback is used. Raw scroll offsets and the stop event are
            // ignored.
            @Override
            public void onScroll(int scrollY, boolean dragging, boolean toUpperScroll) {

            }

            @Override
            public void onStop() {

            }
        });

        return view;
    }

    /**
     * First entry point. It appends the given team lists, fills the team spinner, loads the filter
     * arrays for the type from resources and starts the first load with isFilterUpdate false. The
     * batting, bowling and fielding branches start the load by hand because the first selection
     * event of spinnerFilter is skipped in onItemSelected.
     */
    public void loadFilters(ArrayList<String> teamNames, ArrayList<String> teamIds) {
        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        spinnerFilter.setOnItemSelectedListener(this);
        if (this.teamNames != null)
            this.teamNames.addAll(teamNames);
        // The team lists are appended, not replaced, so calling this twice would repeat every team
        // in the spinner.
        this.teamIds.addAll(teamIds);
        // Setting the team adapter can fire a selection event later. That event calls a loader,
        // which returns at once while the load started below is still running, because of the
        // loading flag.
        populateSpinner(spinnerFilterTeam, this.teamNames);

        if (leaderBoardType.equals(LeaderBoardType.BATTING)) {
            title = getString(R.string.leaderboard_batting);
            filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            // Binding the main spinner fires its first selection event, which ignoreFirstSelection
            // swallows. The explicit call below is therefore the request for the initial data.
            populateSpinner(spinnerFilter, filterNames);
            Logger.log("Setdata");

            // A null page and timestamp ask for the first page. With the adapter still null, the
            // callback builds it from scratch.
            loadBattingLeaderboard(null, null, false);
        } else if (leaderBoardType.equals(LeaderBoardType.FIELDING)) {
            title = getString(R.string.leaderboard_fielding);
            filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            populateSpinner(spinnerFilter, filterNames);
            loadFieldingLeaderboard(null, null, false);
        } else if (leaderBoardType.equals(LeaderBoardType.MVP)) {
            title = getString(R.string.leaderboard_mvp);
            // MVP has no stat filter. The main spinner is hidden and the calculation link shown
            // instead. populateSpinner is not called here, because it would hide that link.
            spinnerFilter.setVisibility(View.GONE);
            tvMvpCalculation.setVisibility(View.VISIBLE);

            // In TournamentHeroesSelectionActivity a row tap marks the row and passes the activity
            // a LeaderBoardModel that carries only team name, player id, name and photo copied
            // from the MVP model. Anywhere else the tap toggles the row's layDetail panel.
            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        mvpAdapter.setSelectedPosition(position);
                        MVPPLayerModel model = mvpAdapter.getData().get(position);
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        leaderBoardModel.setTeamName(model.getTeamName());
                        leaderBoardModel.setPlayerId(model.getPlayerId());
                        leaderBoardModel.setName(model.getName());
                        leaderBoardModel.setProfilePhoto(model.getProfilePhoto());
                        ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardModel);
                    } else {
                        // getViewByPosition returns null for a row that is not currently bound to
                        // a view, so the toggle is skipped rather than dereferencing null.
                        if (mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) == null) {
                            return;
                        }
                        if (mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail).getVisibility() == View.GONE)
                            AppUtils.expand(mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        else
                            AppUtils.collapse(mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                    }


                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the player image child is handled. It opens the profile of the player
                    // at that position in mvpAdapter.
                    if (view.getId() == R.id.img_player) {
                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), mvpAdapter.getData().get(position).getPlayerId(), null, null);
                    }
                }
            });
            // Marks the listener as attached so that applyTournamentData does not add another one
            // for the same list.
            mvpTouchListenerAdded = true;
            loadMvpPlayers();
        } else {
            // Any type other than batting, fielding and MVP is handled as bowling, both here and
            // in every later type branch.
            title = getString(R.string.leaderboard_bowling);
            filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            populateSpinner(spinnerFilter, filterNames);
            loadBowlingLeaderboard(null, null, false);
        }
    }

    /**
     * Replaces the filter names and codes with the server list. Entries that fail to parse are
     * skipped in both lists, so indices stay aligned with the spinner. The lists and the spinner
     * are replaced only when the array is non-empty.
     */
    public final void setFilterOptions(JSONArray filterArray) {
        // A null or empty server array leaves the current names, codes and spinner as they were,
        // so the resource defaults stay in use.
        if (filterArray != null && filterArray.length() > 0) {
            filterNames = new ArrayList<>();
            filterCodes = new ArrayList<>();
            for (int i = 0; i < filterArray.length(); i++) {
                try {
                    JSONObject jsonObject = filterArray.getJSONObject(i);
                    filterNames.add(jsonObject.optString("title"));
                    filterCodes.add(jsonObject.optString("value"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Rebinding the spinner gives it a new adapter, so what is selected is read again from
            // the new list before the next load.
            populateSpinner(spinnerFilter, filterNames);
        }
    }

    /**
     * Does nothing when the list is null or empty or the fragment is detached. Every successful
     * call also hides tvMvpCalculation and makes this fragment the spinner's selection listener.
     */
    public final void populateSpinner(Spinner spinner, List<String> filterNames) {
        if (filterNames != null && filterNames.size() > 0 && getActivity() != null) {
            spinner.setVisibility(View.VISIBLE);
            tvMvpCalculation.setVisibility(View.GONE);
            spinner.setOnItemSelectedListener(this);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.raw_spinner_item_chart, filterNames);
            dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);
        }
    }

    /**
     * First step of the guide. The seen flag is written before the null-target and detached
     * checks, so the card guide counts as shown even if it never appears. Tapping the target goes
     * on to the mini-profile guide. Next and Skip only dismiss.
     */
    public final void showCardHelp(View targetView) {
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean("pref_key_leaderboad_card_help", true);
        if (targetView == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int showCaseViewId, View view) {
                if (showCaseViewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    helpShowcase.hide();

                    // Calling itself again rebuilds the same guide so its strings are reloaded in
                    // the language just toggled.
                    showCardHelp(targetView);
                } else if (showCaseViewId == targetView.getId()) {
                    dismissHelp();
                    showMiniProfileHelpDelayed();
                } else if (showCaseViewId == R.id.btnNext) {
                    dismissHelp();
                } else if (showCaseViewId == R.id.btnSkip) {
                    dismissHelp();
                }
            }
        };
        // Hides the guide currently on screen before the field is replaced, so no showcase is left
        // open without a reference to it.
        if (helpShowcase != null) {
            helpShowcase.hide();
        }
        if (getActivity() == null) {
            return;
        }

        helpShowcase = new ShowcaseViewBuilder(getActivity(), targetView);
        // The card guide turns on the Next and Skip buttons and sets a 4 dp margin. The
        // mini-profile guide below leaves those buttons off and uses no margin.
        helpShowcase.setShowcaseShape(1).setTitle(AppUtils.getLocalizedString(getActivity(), R.string.tab_help_title))
                .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.more_stat_help))
                .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener).setHideOnTargetClick(targetView.getId(), listener)
                .hasNextButton(true).hasSkipButton(true)
                .setShowcaseMargin(AppUtils.dpToPx(getActivity(), 4));
        helpShowcase.show();
    }

    /**
     * Second step of the guide, aimed at the first row's player image. Like the card guide, it
     * records its seen flag before checking the target. Every button, and a tap on the target,
     * only dismisses it.
     */
    public final void showMiniProfileHelp(View targetView) {
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean("pref_key_leaderboard_mini_profile_help", true);
        if (targetView == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int showCaseViewId, View view) {
                if (showCaseViewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    dismissHelp();
                    // Rebuilds the guide after the language toggle so its text is reloaded in the
                    // new language.
                    showMiniProfileHelp(targetView);
                } else if (showCaseViewId == targetView.getId()) {
                    dismissHelp();
                } else if (showCaseViewId == R.id.btnNext) {
                    dismissHelp();
                } else if (showCaseViewId == R.id.btnSkip) {
                    dismissHelp();
                }
            }
        };
        if (helpShowcase != null) {
            helpShowcase.hide();
        }
        if (getActivity() == null) {
            return;
        }

        helpShowcase = new ShowcaseViewBuilder(getActivity(), targetView);
        helpShowcase.setShowcaseShape(0).setTitle(AppUtils.getLocalizedString(getActivity(), R.string.tab_help_title))
                .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.mini_profile_help))
                .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener).setHideOnTargetClick(targetView.getId(), listener)
                .setShowcaseMargin(AppUtils.dpToPx(getActivity(), 0));
        helpShowcase.show();
    }

    /**
     * Starts the guide sequence. If the card step was already seen it goes straight to the
     * mini-profile step, which returns at once when that step was seen too.
     */
    public final void showCardHelpDelayed() {
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_leaderboad_card_help", false)) {
            showMiniProfileHelpDelayed();
            return;
        }
        try {
            // After 100 ms it looks for the view at adapter position 0. If the list has not laid
            // out that row, no guide is shown and no flag is written, so a later call can try
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerBatsmen.getLayoutManager() != null && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null) {

                        // findViewById may return null when the row has no card_view. showCardHelp
                        // then writes the seen flag and returns without showing anything.
                        showCardHelp(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view));
                    }
                }
            }, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the player-image guide after 100 ms if it has not been seen yet. It is reached from
     * showCardHelpDelayed or from a tap on the card guide's target.
     */
    public final void showMiniProfileHelpDelayed() {
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_leaderboard_mini_profile_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerBatsmen.getLayoutManager() != null && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null) {

                        showMiniProfileHelp(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_player));
                    }
                }
            }, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a PDF URL built from a per-type string resource template. It fills in tournament id,
     * association id, the selected team id (-1 for position 0 or no selection), tournamentFilter,
     * the selected filter code and a file name. For example, team spinner position 3 with
     * teamIds[3] = "57" sends "57". The MVP template takes no filter code and no tournamentFilter.
     */
    public void openPdf() {
        if (leaderBoardType.equals(LeaderBoardType.BATTING)) {
            int selectedTeamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;
            // The batting branch clamps a -1 selection to index 0. The fielding and bowling
            // branches index filterCodes with the raw position, so they need a selection to exist.
            String selectedType = filterCodes.get(spinnerFilter.getSelectedItemPosition() < 0 ? 0 : spinnerFilter.getSelectedItemPosition());
            AppUtils.openUrl(getActivity(), getString(R.string.batting_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId), String.valueOf(selectedTeamId), String.valueOf(tournamentFilter), selectedType, "batting_leaderboard_" + tournamentId + ".pdf"));
        } else if (leaderBoardType.equals(LeaderBoardType.FIELDING)) {
            int selectedTeamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;
            String selectedType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
            AppUtils.openUrl(getActivity(), getString(R.string.fielding_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId), String.valueOf(selectedTeamId), String.valueOf(tournamentFilter), selectedType, "fielding_leaderboard_" + tournamentId + ".pdf"));
        } else if (leaderBoardType.equals(LeaderBoardType.MVP)) {
            int selectedTeamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;
            AppUtils.openUrl(getActivity(), getString(R.string.mvp_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId), String.valueOf(selectedTeamId), "mvp_leaderboard_" + tournamentId + ".pdf"));
        } else {
            int selectedTeamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;
            String selectedType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
            AppUtils.openUrl(getActivity(), getString(R.string.bowling_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId), String.valueOf(selectedTeamId), String.valueOf(tournamentFilter), selectedType, "bowling_leaderboard_" + tournamentId + ".pdf"));
        }
    }

    /**
     * Hiding affects only viewEmpty. When shown for MVP, msg is ignored: the title shows
     * emptyStateMessage as HTML and links to helpLink. For the other types the title shows msg, or
     * the default blank-state string when msg is empty. tvDetail is always hidden when the empty
     * view is shown.
     */
    public final void showEmptyState(boolean show, String msg) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            if (leaderBoardType.equals(LeaderBoardType.MVP)) {
                ivImage.setVisibility(View.GONE);
                // emptyStateMessage is set by the MVP error path just before this call, so
                // Html.fromHtml gets the server's message.
                tvTitle.setText(Html.fromHtml(emptyStateMessage));
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AppUtils.openUrl(getActivity(), helpLink);
                    }
                });
            } else {

                ivImage.setImageResource(R.drawable.leaderboard_blankstate);
                if (AppUtils.isEmptyString(msg)) {
                    tvTitle.setText(R.string.leaderbord_blank_stat);
                } else {
                    tvTitle.setText(msg);
                }
            }
            tvDetail.setVisibility(View.GONE);
        }
    }


    /**
     * spinnerFilter changes reload the current type's list as a filter update, which replaces the
     * rows. Team, tournament and type spinner changes also reload, and for MVP they refetch the
     * players. When a list load is already running, the loading flag turns the reload into a
     * no-op.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because only Spinners register this fragment as their selection listener.
        int spinnerId = ((Spinner) parent).getId();

        switch (spinnerId) {
            case R.id.spinnerFilter:

                // The flag is never set back to true, so only the very first spinnerFilter event
                // in this fragment's life is skipped. That includes the event after a later
                // rebind.
                if (ignoreFirstSelection) {
                    ignoreFirstSelection = false;
                } else {
                    if (leaderBoardType.equals(LeaderBoardType.BATTING)) {
                        battingFilterTouched = false;
                        Logger.log("On iTem select");
                        // true clears the current rows and scrolls to the top once the response
                        // arrives, instead of appending.
                        loadBattingLeaderboard(null, null, true);
                    } else if (leaderBoardType.equals(LeaderBoardType.FIELDING)) {
                        fieldingFilterTouched = false;
                        loadFieldingLeaderboard(null, null, true);
                    } else {
                        fieldingFilterTouched = false;
                        loadBowlingLeaderboard(null, null, true);
                    }
                }

                break;
            // The three secondary spinners fall through to one handler, so any of them triggers
            // the same reload of the current type.
            case R.id.spinnerFilterTeam:
            case R.id.spinnerFilterTournament:
            case R.id.spinnerBattingBowlingTypeFilter:
                if (leaderBoardType.equals(LeaderBoardType.BATTING)) {
                    battingFilterTouched = true;
                    Logger.log("On iTem select");
                    loadBattingLeaderboard(null, null, true);
                } else if (leaderBoardType.equals(LeaderBoardType.FIELDING)) {
                    fieldingFilterTouched = true;
                    loadFieldingLeaderboard(null, null, true);
                } else if (leaderBoardType.equals(LeaderBoardType.MVP)) {
                    mvpFilterTouched = true;
                    loadMvpPlayers();
                } else {
                    fieldingFilterTouched = true;
                    loadBowlingLeaderboard(null, null, true);
                }

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Pages only when the last request has finished and the last response reports a next page. It
     * passes that page number and the page's datetime back to the loader. In every other case
     * load-more is ended after 1.5 s. MVP never gets here, because its adapter does not register
     * this listener.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested");
        if (loadComplete && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            if (leaderBoardType.equals(LeaderBoardType.BATTING)) {
                Logger.log("Load more");

                loadBattingLeaderboard(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
            } else if (leaderBoardType.equals(LeaderBoardType.FIELDING)) {
                loadFieldingLeaderboard(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
            } else {
                loadBowlingLeaderboard(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
            }
        } else {
            // The delay comes before loadMoreEnd. The null check covers the case where no
            // successful list response has built the adapter yet.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * Cancels the three list requests by the tags they were queued with. MVP and match-info
     * requests are not cancelled here; the match-info callback checks isAdded itself.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_bat_leader_board");
        ApiClient.cancel("get_bowl_leader_board");
        ApiClient.cancel("get_field_leader_board");
        super.onStop();
    }


    /**
     * "-1" is only the value before onCreateView, which always replaces it from the intent or the
     * default constant.
     */
    public String associationId = "-1";
    /**
     * Empty until applyTournamentData writes its fromDate and toDate arguments into dateFilter and
     * venueFilter. Each list request sends them in those argument slots.
     */
    public String dateFilter = "", venueFilter = "";
    /**
     * Set together by applyTournamentData. With useOverrideId true, the loaders send
     * overrideTournamentId instead of tournamentId. The batting and bowling adapters are then
     * built with their last flag false, and expanding a row no longer fetches match info.
     */
    public String overrideTournamentId = null;
    public boolean useOverrideId = false;

    /**
     * Loads one page of the batting board. It returns at once if a load is running. Otherwise it
     * reads the filter state from the spinners and queues a request tagged "get_bat_leader_board".
     * The callback turns each row into a LeaderBoardModel with an HTML summary line and a detail
     * line, creates, replaces or extends the adapter, and then sends the empty state to the parent
     * fragment or to this one depending on the team filter.
     */
    public void loadBattingLeaderboard(Long nextPage, Long timestamp, boolean isFilterUpdate) {

        if (loading) return;
        loading = true;

        // The progress bar appears only when the previous request did not complete. On the first
        // call loadComplete is still false, so it shows. Paging or filtering after a finished load
        // does not show it.
        if (!loadComplete) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadComplete = false;
        showEmptyState(false, "");
        String tId = useOverrideId ? overrideTournamentId : String.valueOf(tournamentId);
        // Team position 0 means all teams and sends -1. Any other position is parsed from teamIds
        // at the same index, which relies on teamIds matching the spinner's items one to one.
        int teamId = spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.parseInt(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
        // INVALID_POSITION (-1) means the type spinner has no items, and "-1" is sent. Otherwise
        // the value at the selected index is sent.
        String selectedType = spinnerBattingBowlingTypeFilter.getSelectedItemPosition() < 0 ? "-1" : bowlingTypeValues.get(spinnerBattingBowlingTypeFilter.getSelectedItemPosition());

        // Math.max turns a -1 selection into index 0, so the first filter code is sent before
        // spinnerFilter has any selection.
        String filterValue = filterCodes.get(Math.max(spinnerFilter.getSelectedItemPosition(), 0));
        ApiClient.enqueue("get_bat_leader_board",
                NorviRex.apiService.getBattingLeaderboard(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, tId, dateFilter, -1, tournamentFilter, -1, teamId, venueFilter, filterValue, selectedType, nextPage, timestamp),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(final ErrorResponse err, BaseResponse baseResponse) {
                        // Cleared before anything else, so an error, a detached fragment or a JSON
                        // failure still lets the next load through.
                        loading = false;

                        progressBar.setVisibility(View.GONE);
                        recyclerBatsmen.setVisibility(View.VISIBLE);
                        // The error path calls loadMoreFail so the footer can retry. If this was a
                        // later page and rows are already shown, they stay. Otherwise the empty
                        // state goes to the parent LeaderBoardFragment when no team is selected,
                        // or to this fragment, with the server message, when a team filter is
                        // active.
                        if (err != null) {

                            loadComplete = true;
                            Logger.log("getBattingLeaderboard err " + err);
                            if (adapter != null)
                                adapter.loadMoreFail();
                            if (nextPage != null && timestamp != null && leaderBoardItems.size() > 0) {
                                return;
                            }

                            if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                                if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment)
                                    ((LeaderBoardFragment) getParentFragment()).showEmptyState(true, "");

                            } else {
                                showEmptyState(true, err.getMessage());
                                recyclerBatsmen.setVisibility(View.GONE);
                            }

                        } else {

                            // If the fragment is detached, the response is dropped without
                            // binding.
                            if (getActivity() != null) {


                                lastResponse = baseResponse;

                                ArrayList<LeaderBoardModel> list = new ArrayList<>();

                                // The Gson JsonArray is turned back into text and parsed again as
                                // an org.json JSONArray, so rows can be read with optString and
                                // optInt. Missing fields become empty strings or 0.
                                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                                baseResponse.getFilter();
                                try {
                                    JSONArray jsonLeaderBoard = new JSONArray(jsonArray.toString());
                                    Logger.log("getBattingLeaderboard " + jsonArray);
                                    // Clearing before the loop also makes computeProgressRate
                                    // treat row 0 of this response as the new 100% reference.
                                    if (isFilterUpdate) {
                                        leaderBoardItems.clear();
                                    }
                                    for (int i = 0; i < jsonLeaderBoard.length(); i++) {
                                        JSONObject object = jsonLeaderBoard.getJSONObject(i);

                                        LeaderBoardModel model = new LeaderBoardModel();
                                        model.setPlayerId(object.optInt("player_id"));
                                        model.setIsPlayerPro(object.optInt("is_player_pro"));
                                        model.setName(object.optString("name"));
                                        model.setProfilePhoto(object.optString("profile_photo"));
                                        model.setTotalMatch(object.optString("total_match"));
                                        model.setTotalInnings(object.optString("innings"));
                                        model.setTotalRuns(object.optString("total_runs"));
                                        model.setHighestRun(object.optString("highest_run"));
                                        model.setAverage(object.optString("average"));
                                        model.setStrikeRate(object.optString("strike_rate"));
                                        model.setNotOut(object.optString("not_out"));
                                        model.setSixes(object.optString("6s"));
                                        model.setFours(object.optString("4s"));
                                        model.setFifties(object.optString("50s"));
                                        model.setCenturies(object.optString("100s"));
                                        model.setTeamName(object.optString("team_name"));
                                        model.setAssociationTag(object.optString("association_tag"));
                                        model.setHighestRunNotOut(object.optString("highest_run_with_not_out"));

                                        // runs becomes the always-visible summary line and
                                        // moreDetails the expandable one. Both are HTML strings in
                                        // which the stat matching the selected filter is bolded
                                        // and recolored.
                                        String runs = "";
                                        String moreDetails;

                                        // Filter positions 1 and 4 to 7 use this layout: Inn, Runs
                                        // and Avg on the summary line, followed by the selected
                                        // stat in bold. SR and N/O start the detail line.
                                        // Positions 0, 2, 3 and any others use the else layout,
                                        // which bolds Runs, SR or Avg in place.
                                        if (spinnerFilter.getSelectedItemPosition() == 1 || spinnerFilter.getSelectedItemPosition() == 4 || spinnerFilter.getSelectedItemPosition() == 5 || spinnerFilter.getSelectedItemPosition() == 6 || spinnerFilter.getSelectedItemPosition() == 7) {
                                            // Innings are left-padded to two characters: "7"
                                            // becomes "07", "12" stays "12", and an empty value
                                            // becomes "0".
                                            runs = runs
                                                    + "<font color='#14212A'> Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>"
                                                    + "<font color='#cccccc'>&#160|&#160</font>";

                                            runs += "<font color='#14212A'>"
                                                    + boldIfSelected("Runs: " + model.getTotalRuns(), false)
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>";

                                            runs += "<font color='#14212A'>"
                                                    + boldIfSelected("Avg: " + model.getAverage(), false)
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>";

                                            moreDetails = "<font color='#14212A'>"
                                                    + boldIfSelected("SR: " + model.getStrikeRate(), false)
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>";

                                            moreDetails += "<font color='#14212A'> N/O: " + model.getNotOut()
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>";

                                            // Position 1 puts HS in bold at the end of the summary
                                            // line and lists 6s, 4s, 50s and 100s in the details.
                                            // HS joins highest_run and highest_run_with_not_out
                                            // with no separator.
                                            if (spinnerFilter.getSelectedItemPosition() == 1) {
                                                runs += "<font color='#000000'>"
                                                        + boldIfSelected("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), true)
                                                        + "</font>";
                                                moreDetails = moreDetails
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("6s: " + model.getSixes(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("4s: " + model.getFours(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("50s: " + model.getFifties(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("100s: " + model.getCenturies(), false)
                                                        + "</font>";

                                            } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                                // Positions 4 to 7 share one pattern: the chosen
                                                // count (6s, 4s, 50s or 100s) goes in bold at the
                                                // end of the summary line. HS takes its place at the
                                                // front of the remaining detail counts.
                                                runs += "<font color='#14212A'>"
                                                        + boldIfSelected("6s: " + model.getSixes(), true)
                                                        + "</font>";
                                                moreDetails = moreDetails
                                                        + ("<font color='#000000'>" + (boldIfSelected("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>")
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("4s: " + model.getFours(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("50s: " + model.getFifties(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("100s: " + model.getCenturies(), false)
                                                        + "</font>";

                                            } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                                runs += "<font color='#14212A'>"
                                                        + boldIfSelected("4s: " + model.getFours(), true)
                                                        + "</font>";
                                                moreDetails = moreDetails
                                                        + ("<font color='#000000'>" + (boldIfSelected("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>")
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("6s: " + model.getSixes(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("50s: " + model.getFifties(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("100s: " + model.getCenturies(), false)
                                                        + "</font>";

                                            } else if (spinnerFilter.getSelectedItemPosition() == 6) {
                                                runs += "<font color='#14212A'>"
                                                        + boldIfSelected("50s: " + model.getFifties(), true)
                                                        + "</font>";
                                                moreDetails = moreDetails + ("<font color='#000000'>" + (boldIfSelected("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>")
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("6s: " + model.getSixes(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("4s: " + model.getFours(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("100s: " + model.getCenturies(), false)
                                                        + "</font>";
                                            } else if (spinnerFilter.getSelectedItemPosition() == 7) {
                                                runs += "<font color='#14212A'>"
                                                        + boldIfSelected("100s: " + model.getCenturies(), true)
                                                        + "</font>";
                                                moreDetails = moreDetails + ("<font color='#000000'>" + (boldIfSelected("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>")
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("6s: " + model.getSixes(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("4s: " + model.getFours(), false)
                                                        + "</font><font color='#cccccc'>&#160|&#160</font>"
                                                        + "<font color='#14212A'>"
                                                        + boldIfSelected("50s: " + model.getFifties(), false)
                                                        + "</font>";
                                            }

                                        } else {
                                            // Only position 0 computes a progress rate, from total
                                            // runs. Every other position stores 0.
                                            model.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, model.getTotalRuns()) : 0);
                                            runs = runs
                                                    + "<font color='#14212A'> Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>"
                                                    + "<font color='#cccccc'>&#160|&#160</font>";
                                            // Each of Runs, Avg and SR is wrapped in its own font
                                            // tag. The one matching the selection changes color
                                            // and gets bold: position 0 marks Runs, 3 marks Avg
                                            // and 2 marks SR. With position 2, for example, only
                                            // "SR: …" comes out as "<b>SR: …</b>".
                                            runs += ("<font color='");
                                            runs += (spinnerFilter.getSelectedItemPosition() == 0 ? "#000000" : "#14212A");
                                            runs += ("'>");
                                            runs += (boldIfSelected("Runs: " + model.getTotalRuns(), spinnerFilter.getSelectedItemPosition() == 0));
                                            runs += ("</font>");
                                            runs += ("<font color='#cccccc'>&#160|&#160</font>");
                                            runs += ("<font color='");
                                            runs += (spinnerFilter.getSelectedItemPosition() == 3 ? "#000000" : "#14212A");
                                            runs += ("'>");
                                            runs += (boldIfSelected("Avg: " + model.getAverage(), spinnerFilter.getSelectedItemPosition() == 3));
                                            runs += ("</font>");
                                            runs += ("<font color='#cccccc'>&#160|&#160</font>");
                                            runs += ("<font color='");
                                            runs += (spinnerFilter.getSelectedItemPosition() == 2 ? "#000000" : "#14212A");
                                            runs += ("'>");
                                            runs += (boldIfSelected("SR: " + model.getStrikeRate(), spinnerFilter.getSelectedItemPosition() == 2));
                                            runs += ("</font>");

                                            // The else layout's detail line always lists HS, N/O,
                                            // 6s, 4s, 50s and 100s with nothing bolded.
                                            moreDetails = ("<font color='#14212A'>"
                                                    + boldIfSelected("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false)
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>");
                                            moreDetails += ("<font color='#14212A'> N/O: " + model.getNotOut() + "</font><font color='#cccccc'>&#160|&#160</font>");
                                            moreDetails += ("<font color='#14212A'>"
                                                    + boldIfSelected("6s: " + model.getSixes(), false)
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>");
                                            moreDetails += ("<font color='#14212A'>"
                                                    + boldIfSelected("4s: " + model.getFours(), false)
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>");
                                            moreDetails += ("<font color='#14212A'>"
                                                    + boldIfSelected("50s: " + model.getFifties(), false)
                                                    + "</font><font color='#cccccc'>&#160|&#160</font>");
                                            moreDetails += ("<font color='#14212A'>"
                                                    + boldIfSelected("100s: " + model.getCenturies(), false) + "</font>");
                                        }

                                        model.setDetail(runs);
                                        model.setMoreDetails(moreDetails);
                                        model.setTeamId(object.optInt("team_id"));

                                        // matches_info is optional. When it is absent or empty the
                                        // model gets an empty list, and the first expand of that
                                        // row fetches the list through loadMatchInfo.
                                        JSONArray jsonMatchInfo = object.optJSONArray("matches_info");

                                        ArrayList<LeaderBoardMatchInfo> leaderboardMatchInfoList = new ArrayList<>();
                                        if (jsonMatchInfo != null && jsonMatchInfo.length() > 0) {
                                            Gson gson = new Gson();
                                            for (int j = 0; j < jsonMatchInfo.length(); j++) {
                                                LeaderBoardMatchInfo info = gson.fromJson(jsonMatchInfo.getJSONObject(j).toString(), LeaderBoardMatchInfo.class);

                                                leaderboardMatchInfoList.add(info);
                                            }
                                        }
                                        model.setMatchInfoArrayList(leaderboardMatchInfoList);

                                        list.add(model);
                                    }

                                    // The first successful response builds the adapter over
                                    // leaderBoardItems, attaches the child-click listener and
                                    // registers this fragment for load-more. Later responses reach
                                    // only the else branch.
                                    if (adapter == null) {

                                        // Cleared before adding, so the list holds exactly this
                                        // response's rows even if earlier items were left in it.
                                        leaderBoardItems.clear();
                                        leaderBoardItems.addAll(list);
                                        adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardItems, false, !useOverrideId);
                                        adapter.setEnableLoadMore(true);
                                        recyclerBatsmen.setAdapter(adapter);
                                        // A tap on the player image opens the profile. A tap on
                                        // the header either selects the player (in
                                        // TournamentHeroesSelectionActivity) or toggles the row's
                                        // detail panel. The first expand of a row with no match
                                        // info shows a shimmer and fetches that info.
                                        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                            @Override
                                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                            }

                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                if (view.getId() == R.id.img_player) {
                                                    // LeaderBoardListFragment.this.adapter is needed
                                                    // because the callback's own parameter, also named
                                                    // adapter, hides the field.
                                                    AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                                                } else if (view.getId() == R.id.llMainHeader) {
                                                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                                        LeaderBoardListFragment.this.adapter.setSelectedPosition(position);
                                                        ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(LeaderBoardListFragment.this.adapter.getData().get(position));
                                                    } else {
                                                        // The expanded state is kept on the model through
                                                        // isExpand and setExpand, not read from the view.
                                                        // Each tap flips that flag and plays the matching
                                                        // expand or collapse animation.
                                                        if (!LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                                                            LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                                                            AppUtils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));

                                                            // Fetches only when the row has no match info yet
                                                            // and useOverrideId is off. Rows whose response
                                                            // already carried matches_info never trigger a
                                                            // request.
                                                            if (LeaderBoardListFragment.this.adapter.getData().get(position).getMatchInfoArrayList().size() == 0 && !useOverrideId) {
                                                                LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                                                                // The position captured at tap time is used 500 ms
                                                                // later. loadMatchInfo checks again that the row
                                                                // still holds the same model when its response
                                                                // arrives.
                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        loadMatchInfo(position, "batting");
                                                                    }
                                                                }, 500);
                                                            }

                                                        } else {
                                                            LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                                                            AppUtils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                                        }
                                                    }
                                                }
                                            }
                                        });

                                        // Makes onLoadMoreRequested the source of later pages for
                                        // this adapter.
                                        adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);

                                        // A response with no page info has nothing more to load,
                                        // so load-more is closed straight away.
                                        if (lastResponse != null && !lastResponse.hasPage()) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        // A filter update replaces the adapter's data and refills
                                        // leaderBoardItems to match, then scrolls to the top.
                                        // Load-more is turned on again because an earlier
                                        // loadMoreEnd may have closed it.
                                        if (isFilterUpdate) {
                                            adapter.getData().clear();
                                            leaderBoardItems.clear();
                                            leaderBoardItems.addAll(list);
                                            adapter.setNewData(list);
                                            adapter.setEnableLoadMore(true);
                                            recyclerBatsmen.scrollToPosition(0);
                                        } else {
                                            // A later page is appended. loadMoreComplete lets the
                                            // footer ask for the next page again.
                                            adapter.addData(list);
                                            adapter.loadMoreComplete();
                                        }

                                        // A next-page value of 0 marks the last page and closes
                                        // load-more.
                                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Set after the try block, so it is true even if parsing failed
                                // partway.
                                loadComplete = true;

                                // With no team filter, the empty or filled state belongs to the
                                // parent LeaderBoardFragment. With a team selected, this fragment
                                // shows its own empty view and hides the list.
                                if (leaderBoardItems.size() == 0) {
                                    if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                                        if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment)
                                            ((LeaderBoardFragment) getParentFragment()).showEmptyState(true, "");

                                    } else {
                                        showEmptyState(true, "");
                                        recyclerBatsmen.setVisibility(View.GONE);
                                    }
                                } else {

                                    if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                                        if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment)
                                            ((LeaderBoardFragment) getParentFragment()).showEmptyState(false, "");

                                    } else {
                                        showEmptyState(false, "");
                                        recyclerBatsmen.setVisibility(View.VISIBLE);
                                    }

                                    // One second after a non-empty bind, the guide sequence
                                    // starts, but only when hosted by TournamentMatchesActivity.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                                showCardHelpDelayed();
                                            }
                                        }
                                    }, 1000);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Bowling counterpart of the batting loader, with the same guard, paging and adapter handling.
     * Rows carry no match info from this response. Errors and empty results always use this
     * fragment's own empty view, whatever the team filter.
     */
    public void loadBowlingLeaderboard(Long nextPage, Long timestamp, boolean isFilterUpdate) {

        if (loading) return;
        loading = true;

        if (!loadComplete) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadComplete = false;
        showEmptyState(false, "");
        String tId = useOverrideId ? overrideTournamentId : String.valueOf(tournamentId);
        int teamId = spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));

        // Indexes filterCodes with the raw selected position, so spinnerFilter must already have a
        // selection (position 0 or higher).
        String filterValue = filterCodes.get(spinnerFilter.getSelectedItemPosition());

        // The last filter argument is the selected bowling-style value, or "-1" when the type
        // spinner has no items. The tag lets onStop cancel this request.
        ApiClient.enqueue("get_bowl_leader_board", NorviRex.apiService.getBowlingLeaderboard(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, tId, dateFilter, -1, tournamentFilter, -1, teamId, venueFilter, filterValue, spinnerBattingBowlingTypeFilter.getSelectedItemPosition() < 0 ? "-1" : bowlingTypeValues.get(spinnerBattingBowlingTypeFilter.getSelectedItemPosition()), nextPage, timestamp), new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse err, BaseResponse baseResponse) {
                loading = false;

                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (err != null) {


                    Logger.log("getBowlingLeaderboard err " + err);
                    loadComplete = true;
                    if (adapter != null)
                        adapter.loadMoreFail();
                    // Like the batting path, a failed later page leaves the shown rows alone. Only
                    // a failed first load or filter update shows the error message.
                    if (nextPage != null && timestamp != null && leaderBoardItems.size() > 0)
                        return;

                    showEmptyState(true, err.getMessage());
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    lastResponse = baseResponse;


                    ArrayList<LeaderBoardModel> list = new ArrayList<>();

                    JsonArray jsonArray = (JsonArray) baseResponse.getData();

                    // The clear happens before parsing, so a filter update that fails JSON parsing
                    // leaves leaderBoardItems empty and shows the empty state.
                    if (isFilterUpdate) {
                        leaderBoardItems.clear();
                    }

                    try {
                        JSONArray jsonLeaderBoard = new JSONArray(jsonArray.toString());

                        Logger.log("getBowlingLeaderboard " + isFilterUpdate + " " + jsonArray);

                        for (int i = 0; i < jsonLeaderBoard.length(); i++) {
                            JSONObject object = jsonLeaderBoard.getJSONObject(i);

                            LeaderBoardModel model = new LeaderBoardModel();
                            model.setPlayerId(object.optInt("player_id"));
                            model.setIsPlayerPro(object.optInt("is_player_pro"));
                            model.setName(object.optString("name"));
                            model.setProfilePhoto(object.optString("profile_photo"));
                            model.setTotalMatch(object.optString("total_match"));
                            model.setTotalInnings(object.optString("innings"));
                            model.setAverage(object.optString("avg"));
                            model.setMaiden(object.optString("maidens"));
                            model.setTotalWickets(object.optString("total_wickets"));
                            model.setBalls(object.optString("balls"));
                            model.setHighestWicket(object.optString("highest_wicket"));
                            model.setEconomy(object.optString("economy"));
                            model.setStrikeRate(object.optString("SR"));
                            model.setTeamName(object.optString("team_name"));
                            model.setAssociationTag(object.optString("association_tag"));
                            String runs = "";
                            String moreDetails;
                            // Positions above 2 put Inn, W and Eco on the summary line and then
                            // the selected stat in bold: 3 is SR, 4 is HW and 5 is Maiden. The
                            // other two of Avg, Maiden, HW and SR go to the details. A position
                            // above 5 leaves the summary without a bold stat and the details
                            // empty.
                            if (spinnerFilter.getSelectedItemPosition() > 2) {

                                runs = runs + "<font color='#14212A'> Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>" +
                                        "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='#14212A'>" +
                                        (boldIfSelected("W: " + model.getTotalWickets(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                runs = runs + ("<font color='#14212A'>" + (boldIfSelected("Eco: " + model.getEconomy(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>");

                                if (spinnerFilter.getSelectedItemPosition() == 3) {
                                    runs = runs + "<font color='#2A373F'>" +
                                            (boldIfSelected("SR: " + model.getStrikeRate(), true)) + "</font>";
                                    moreDetails = "<font color='#14212A'>" +
                                            (boldIfSelected("Avg: " + model.getAverage(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("Maiden: " + model.getMaiden(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("HW: " + model.getHighestWicket(), false)) + "</font>";

                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    runs = runs + "<font color='#2A373F'>" +
                                            (boldIfSelected("HW: " + model.getHighestWicket(), true)) + "</font>";

                                    moreDetails = "<font color='#14212A'>" +
                                            (boldIfSelected("Avg: " + model.getAverage(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("Maiden: " + model.getMaiden(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("SR: " + model.getStrikeRate(), false)) + "</font>";

                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    runs = runs + "<font color='#2A373F'>" +
                                            (boldIfSelected("Maiden: " + model.getMaiden(), true)) + "</font>";

                                    moreDetails = "<font color='#14212A'>" +
                                            (boldIfSelected("Avg: " + model.getAverage(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("HW: " + model.getHighestWicket(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("SR: " + model.getStrikeRate(), false)) + "</font>";
                                } else {
                                    moreDetails = "";
                                }
                            } else {

                                // Positions 0 to 2 compute a progress rate only for position 0,
                                // using total wickets. They bold W at 0, Avg at 1 and Eco at 2,
                                // and always list Maiden, HW and SR in the details.
                                model.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, model.getTotalWickets()) : 0);
                                // Innings are padded to two characters, as in the batting layout.
                                runs = runs + "<font color='#14212A'> Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + (boldIfSelected("W: " + model.getTotalWickets(), spinnerFilter.getSelectedItemPosition() == 0)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#2A373F" : "#14212A") + "'>" + (boldIfSelected("Eco: " + model.getEconomy(), spinnerFilter.getSelectedItemPosition() == 2)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + (boldIfSelected("Avg: " + model.getAverage(), spinnerFilter.getSelectedItemPosition() == 1)) + "</font>";


                                moreDetails = "<font color='#14212A'>" + (boldIfSelected("Maiden: " + model.getMaiden(), false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                moreDetails = moreDetails + "<font color='#14212A'>" + (boldIfSelected("HW: " + model.getHighestWicket(), false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                moreDetails = moreDetails + "<font color='#14212A'>" + (boldIfSelected("SR: " + model.getStrikeRate(), false)) + "</font>";
                            }

                            model.setDetail(runs);
                            model.setMoreDetails(moreDetails);
                            model.setTeamId(object.optInt("team_id"));

                            list.add(model);

                        }
                        // Same first-response setup as the batting loader, and it also passes
                        // !useOverrideId as the adapter's last flag.
                        if (adapter == null) {
                            leaderBoardItems.clear();
                            leaderBoardItems.addAll(list);
                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardItems, false, !useOverrideId);
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.img_player) {
                                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                                    } else if (view.getId() == R.id.llMainHeader) {
                                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                            LeaderBoardListFragment.this.adapter.setSelectedPosition(position);
                                            ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(LeaderBoardListFragment.this.adapter.getData().get(position));
                                        } else {
                                            if (!LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                                                AppUtils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                                // Asks loadMatchInfo for "bowling", which it
                                                // uppercases for the request.
                                                if (LeaderBoardListFragment.this.adapter.getData().get(position).getMatchInfoArrayList().size() == 0 && !useOverrideId) {
                                                    LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadMatchInfo(position, "bowling");
                                                        }
                                                    }, 500);
                                                }
                                            } else {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                                                AppUtils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            }
                                        }
                                    }
                                }
                            });
                            adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            if (isFilterUpdate) {
                                adapter.getData().clear();
                                leaderBoardItems.clear();
                                leaderBoardItems.addAll(list);
                                adapter.setNewData(list);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                adapter.addData(list);
                                // notifyDataSetChanged after addData rebinds every row, so rows
                                // already on screen redraw after an append.
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }

                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    loadComplete = true;
                    // Only the own empty view is used here; the parent LeaderBoardFragment is
                    // never told.
                    if (leaderBoardItems.size() == 0) {
                        showEmptyState(true, "");
                    }

                }
            }
        });

    }

    /**
     * Fielding counterpart of the list loaders. Its rows carry Mat instead of Inn. Its adapter is
     * always built with the last flag false, and expanding a row never fetches match info.
     */
    public void loadFieldingLeaderboard(Long nextPage, Long timestamp, boolean isFilterUpdate) {


        if (loading) return;
        loading = true;

        if (!loadComplete) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadComplete = false;
        showEmptyState(false, "");
        String tId = useOverrideId ? overrideTournamentId : String.valueOf(tournamentId);
        int teamId = spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));

        // Like bowling, this needs a real selection in spinnerFilter, because the position is used
        // directly as an index.
        String filterValue = filterCodes.get(spinnerFilter.getSelectedItemPosition());
        ApiClient.enqueue("get_field_leader_board", NorviRex.apiService.getFieldingLeaderboard(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, tId, dateFilter, -1, tournamentFilter, -1, teamId, venueFilter, filterValue, nextPage, timestamp), new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse err, BaseResponse baseResponse) {
                loading = false;

                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (err != null) {


                    Logger.log("getFieldingLeaderboard err " + err);
                    loadComplete = true;
                    if (adapter != null)
                        adapter.loadMoreFail();
                    if (nextPage != null && timestamp != null && leaderBoardItems.size() > 0)
                        return;

                    showEmptyState(true, err.getMessage());
                    recyclerBatsmen.setVisibility(View.GONE);

                } else {
                    lastResponse = baseResponse;


                    ArrayList<LeaderBoardModel> list = new ArrayList<>();

                    JsonArray jsonArray = (JsonArray) baseResponse.getData();

                    if (isFilterUpdate) {
                        leaderBoardItems.clear();
                    }

                    try {
                        JSONArray jsonLeaderBoard = new JSONArray(jsonArray.toString());
                        Logger.log("getFieldingLeaderboard " + jsonArray);
                        for (int i = 0; i < jsonLeaderBoard.length(); i++) {
                            JSONObject object = jsonLeaderBoard.getJSONObject(i);

                            LeaderBoardModel model = new LeaderBoardModel();
                            model.setPlayerId(object.optInt("player_id"));
                            model.setIsPlayerPro(object.optInt("is_player_pro"));
                            model.setName(object.optString("name"));
                            model.setProfilePhoto(object.optString("profile_photo"));
                            model.setTotalMatch(object.optString("total_match"));
                            model.setTotalInnings(object.optString("innings"));
                            model.setAverage(object.optString("avg"));
                            model.setCatches(object.optString("catches"));
                            model.setCaughtBehind(object.optString("caught_behind"));

                            model.setRunOuts(object.optString("run_outs"));
                            model.setAssistRunOuts(object.optString("assist_run_outs"));
                            model.setStumpings(object.optString("stumpings"));
                            model.setCaughtAndBowled(object.optString("caught_and_bowl"));
                            model.setTeamName(object.optString("team_name"));
                            model.setDismissal(object.optString("total_dismissal"));
                            model.setAssociationTag(object.optString("association_tag"));

                            String runs = "";
                            String moreDetails;

                            // Positions 2 and 4 put Mat, Dismissal and Catches on the summary line
                            // and end with St. (position 2) or Asst. R/O (position 4) in bold.
                            // Inside this branch the checks for 0 and 1 are always false, so
                            // Dismissal and Catches stay plain.
                            if (spinnerFilter.getSelectedItemPosition() == 2 || spinnerFilter.getSelectedItemPosition() == 4) {
                                // The match count is padded to two characters: "3" becomes "03".
                                runs = runs + "<font color='#14212A'>Mat: " + (model.getTotalMatch().length() < 2 ? "0" + model.getTotalMatch() : model.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" +
                                        (boldIfSelected("Dismissal: " + model.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0)) + "</font>" +
                                        "<font color='#cccccc'>&#160|&#160</font>";


                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + (boldIfSelected("Catches: " + model.getCatches(), spinnerFilter.getSelectedItemPosition() == 1)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                if (spinnerFilter.getSelectedItemPosition() == 2) {
                                    runs = runs + "<font color='#2A373F'>" +
                                            (boldIfSelected("St.: " + model.getStumpings(), true)) + "</font>";
                                    moreDetails = "<font color='#14212A'>" +
                                            (boldIfSelected("R/O: " + model.getRunOuts(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("C&B: " + model.getCaughtAndBowled(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("C.B.: " + model.getCaughtBehind(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("Asst. R/O: " + model.getAssistRunOuts(), false)) + "</font>";

                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    runs = runs + "<font color='#2A373F'>" +
                                            (boldIfSelected("Asst. R/O: " + model.getAssistRunOuts(), true)) + "</font>";
                                    moreDetails = "<font color='#14212A'>" +
                                            (boldIfSelected("R/O: " + model.getRunOuts(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("C&B: " + model.getCaughtAndBowled(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("C.B.: " + model.getCaughtBehind(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetails = moreDetails + "<font color='#14212A'>" +
                                            (boldIfSelected("St.: " + model.getStumpings(), false)) + "</font>";
                                } else {
                                    moreDetails = "";
                                }

                            } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                runs = runs + "<font color='#14212A'>Mat: " + (model.getTotalMatch().length() < 2 ? "0" + model.getTotalMatch() : model.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='#14212A'>" +
                                        (boldIfSelected("Dismissal: " + model.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0)) + "</font>" +
                                        "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='#2A373F'>" +
                                        (boldIfSelected("St.: " + model.getStumpings(), spinnerFilter.getSelectedItemPosition() == 5)) + "</font>" +
                                        "<font color='#cccccc'>&#160|&#160</font>";
                                runs = runs + "<font color='#2A373F'>" +
                                        (boldIfSelected("C.B.: " + model.getCaughtBehind(), spinnerFilter.getSelectedItemPosition() == 5)) + "</font>";
                                moreDetails = "<font color='#14212A'>" +
                                        (boldIfSelected("C&B: " + model.getCaughtAndBowled(), false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                moreDetails = moreDetails + "<font color='#14212A'>" +
                                        (boldIfSelected("Catches: " + model.getCatches(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetails = moreDetails + "<font color='#14212A'>" +
                                        (boldIfSelected("R/O: " + model.getRunOuts(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetails = moreDetails + "<font color='#14212A'>" +
                                        (boldIfSelected("Asst. R/O: " + model.getAssistRunOuts(), false)) + "</font>";


                            } else {
                                // All other positions compute a progress rate only for position 0,
                                // using total dismissals. They bold Dismissal at 0, Catches at 1
                                // and R/O at 3, and list C&B, C.B., St. and Asst. R/O in the
                                // details.
                                model.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, model.getDismissal()) : 0);

                                runs = runs + "<font color='#14212A'>Mat: " + (model.getTotalMatch().length() < 2 ? "0" + model.getTotalMatch() : model.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" +
                                        (boldIfSelected("Dismissal: " + model.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0)) + "</font>" +
                                        "<font color='#cccccc'>&#160|&#160</font>";


                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + (boldIfSelected("Catches: " + model.getCatches(), spinnerFilter.getSelectedItemPosition() == 1)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                runs = runs + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#2A373F" : "#14212A") + "'>" + (boldIfSelected("R/O: " + model.getRunOuts(), spinnerFilter.getSelectedItemPosition() == 3)) + "</font>";
                                moreDetails = "<font color='#14212A'>" + (boldIfSelected("C&B: " + model.getCaughtAndBowled(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetails = moreDetails + "<font color='#14212A'>" + (boldIfSelected("C.B.: " + model.getCaughtBehind(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetails = moreDetails + "<font color='#14212A'>" + (boldIfSelected("St.: " + model.getStumpings(), false)) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetails = moreDetails + "<font color='#14212A'>" + (boldIfSelected("Asst. R/O: " + model.getAssistRunOuts(), false)) + "</font>";
                            }

                            model.setDetail(runs);
                            model.setMoreDetails(moreDetails);
                            model.setTeamId(object.optInt("team_id"));

                            list.add(model);
                        }

                        // Unlike batting and bowling, leaderBoardItems is not cleared first. On a
                        // first load it is already empty from onActivityCreated, or cleared above
                        // when this is a filter update.
                        if (adapter == null) {
                            leaderBoardItems.addAll(list);

                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardItems, false, false);
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.img_player) {
                                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                                    } else if (view.getId() == R.id.llMainHeader) {
                                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                            LeaderBoardListFragment.this.adapter.setSelectedPosition(position);
                                            ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(LeaderBoardListFragment.this.adapter.getData().get(position));
                                        } else {
                                            // The shimmer is hidden on every header tap, because
                                            // fielding rows never wait on a match-info request.
                                            LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);
                                            if (!LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                                                AppUtils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));

                                            } else {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                                                AppUtils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            }
                                        }
                                    }
                                }
                            });
                            adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            if (isFilterUpdate) {
                                adapter.getData().clear();
                                leaderBoardItems.clear();
                                leaderBoardItems.addAll(list);
                                adapter.setNewData(list);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                adapter.addData(list);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }

                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    loadComplete = true;
                    // An empty result shows this fragment's empty view, with the default message
                    // because msg is empty.
                    if (leaderBoardItems.size() == 0) {
                        showEmptyState(true, "");
                    }

                }
            }
        });


    }

    /**
     * Wraps text in a bold tag when selected. For example, ("Runs: 512", true) returns "<b>Runs:
     * 512</b>" and false returns the text unchanged.
     */
    public final String boldIfSelected(String text, boolean isSelected) {

        return isSelected ? "<b>" + text + "</b>" : text;
    }

    /**
     * Fetches one player's per-match figures for the row at position and attaches them to that
     * row's model. type is uppercased for the request, so "batting" becomes "BATTING". The model
     * is captured up front so a late response can be matched to the row that asked for it.
     */
    public final void loadMatchInfo(int position, String type) {
        final LeaderBoardModel requestedModel = adapter.getData().get(position);
        ApiClient.enqueue("get-leaderboard-match-info", NorviRex.apiService.getLeaderboardMatchInfo(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId, adapter.getData().get(position).getPlayerId(), type.toUpperCase()), new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse apiError, BaseResponse baseResponse) {

                // A response that arrives after the fragment has left its activity is ignored, so
                // no detached views are touched.
                if (!isAdded()) {
                    return;
                }

                // Identity comparison: if a filter update or reload has changed which model sits
                // at this position, the response belongs to a row that is gone and is dropped.
                if (position >= adapter.getData().size() || adapter.getData().get(position) != requestedModel) {
                    return;
                }

                // On error only the shimmer is hidden; the model keeps its empty list, so the next
                // expand fetches again. getViewByPosition is null-checked because the row may have
                // scrolled out of view.
                if (apiError != null) {
                    if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView) != null)
                        adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);
                    Logger.log("match info err " + apiError);
                } else {
                    try {
                        JSONArray jsonMatchInfo = baseResponse.getJsonArray();

                        // An empty or missing array changes nothing, so the model keeps an empty
                        // list and the next expand of that row asks again.
                        if (jsonMatchInfo != null && jsonMatchInfo.length() > 0) {

                            Logger.log("match info data " + jsonMatchInfo);

                            ArrayList<LeaderBoardMatchInfo> leaderboardMatchInfoList = new ArrayList<>();

                            if (jsonMatchInfo.length() > 0) {
                                Gson gson = new Gson();
                                for (int j = 0; j < jsonMatchInfo.length(); j++) {
                                    LeaderBoardMatchInfo info = gson.fromJson(jsonMatchInfo.getJSONObject(j).toString(), LeaderBoardMatchInfo.class);
                                    leaderboardMatchInfoList.add(info);
                                }
                            }

                            // The list is stored on the model before notifyItemChanged, so the
                            // rebind reads the new data even if the row view was recycled
                            // meanwhile.
                            adapter.getData().get(position).setMatchInfoArrayList(leaderboardMatchInfoList);
                            if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail) != null)
                                adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail).setVisibility(View.VISIBLE);
                            adapter.notifyItemChanged(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the MVP list for the current tournament, association and team, with no paging and no
     * loading guard. Success rebuilds mvpAdapter over mvpPlayers and stores the response's help
     * link. Errors hide the list and the calculation link and show the server message through the
     * MVP empty state.
     */
    public final void loadMvpPlayers() {
        // With useOverrideId set and no override id, "0" is sent. Otherwise the tournament id
        // comes from the intent or from the override.
        String tId = useOverrideId ? (overrideTournamentId == null ? "0" : overrideTournamentId) : String.valueOf(tournamentId);
        int teamId = spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
        ApiClient.enqueue("get_mvp_player_data", NorviRex.apiService.getMVPTournamentData(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), tId, associationId, teamId), new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse apiError, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (apiError != null) {
                    Logger.log("get_mvp_player_data err " + apiError);
                    Logger.log("Link " + apiError.getHelpLink());
                    recyclerBatsmen.setVisibility(View.GONE);
                    tvMvpCalculation.setVisibility(View.GONE);
                    // The message and link are stored before showEmptyState, which reads
                    // emptyStateMessage for the MVP type.
                    emptyStateMessage = apiError.getMessage();
                    helpLink = apiError.getHelpLink();
                    showEmptyState(true, apiError.getMessage());
                } else {
                    try {
                        showEmptyState(false, "");

                        JSONArray jsonMatchInfo = response.getJsonArray();
                        // The shared list is cleared and refilled in place. Each row is mapped by
                        // Gson straight into MVPPLayerModel.
                        mvpPlayers.clear();
                        Logger.log("get_mvp_player_data " + jsonMatchInfo);
                        Logger.log("Link " + response.getHelpLink());
                        Gson gson = new Gson();
                        helpLink = response.getHelpLink();
                        for (int i = 0; i < jsonMatchInfo.length(); i++) {
                            MVPPLayerModel model = gson.fromJson(jsonMatchInfo.getJSONObject(i).toString(), MVPPLayerModel.class);
                            mvpPlayers.add(model);
                        }

                        recyclerBatsmen.setVisibility(View.VISIBLE);
                        tvMvpCalculation.setVisibility(View.VISIBLE);
                        // A new adapter is made every time. The last flag is true only when this
                        // fragment's type is MVP.
                        mvpAdapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player, mvpPlayers, getActivity(), leaderBoardType.equals(LeaderBoardType.MVP));
                        recyclerBatsmen.setAdapter(mvpAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // The first row's value is the 100% reference for the progress bars.
    public final int computeProgressRate(int position, final String patridgeNumber) {

        // Row 0 of a fresh list (no earlier items) stores its value in lastQuery and returns 100.
        // Every other row, including row 0 of a later page when earlier rows exist, returns
        // AppUtils.compareKeys of the stored value and its own. Because filter updates clear the
        // list before the loop, each new filter sets a new reference.
        if (position == 0 && leaderBoardItems.size() == 0) {
            lastQuery = patridgeNumber;

            return 100;
        }
        return AppUtils.compareKeys(lastQuery, patridgeNumber);
    }

    /**
     * Hides whichever guide is current. The field keeps its reference, and the next show method
     * replaces it.
     */
    public void dismissHelp() {
        if (helpShowcase != null)
            helpShowcase.hide();
    }

    /**
     * Second entry point, used when tournament data arrives from outside. It stores the override
     * id, association and date filters, hides the tournament spinner, sets useOverrideId, loads
     * default or server filter options for the type and starts a load. Every list load here passes
     * isFilterUpdate true, so any rows already shown are replaced.
     */
    public void applyTournamentData(JSONObject filterData, String tournamentId, String associationId, String fromDate, String toDate) {
        overrideTournamentId = tournamentId;
        this.associationId = associationId;
        this.dateFilter = fromDate;
        // The toDate argument is stored in venueFilter and sent in that request slot.
        this.venueFilter = toDate;

        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        spinnerFilter.setOnItemSelectedListener(this);
        spinnerFilterTournament.setVisibility(View.GONE);
        // Set before any loader runs below, so every request from here on uses
        // overrideTournamentId.
        useOverrideId = true;

        if (leaderBoardType.equals(LeaderBoardType.BATTING)) {
            // Resource defaults are loaded only if no filter options exist yet. Server options
            // from filterData then replace them when present and non-empty.
            if (filterCodes == null) {
                filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
                filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
                populateSpinner(spinnerFilter, filterNames);
            }
            if (filterData != null) {
                setFilterOptions(filterData.optJSONArray("batting_filter"));
                // Batting fills the type spinner from "batting_hand". Bowling uses "bowling_style"
                // for the same spinner further down.
                setBowlingTypeFilters(filterData.optJSONArray("batting_hand"));
            }
            loadBattingLeaderboard(null, null, true);
        } else if (leaderBoardType.equals(LeaderBoardType.FIELDING)) {
            if (filterCodes == null) {
                filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
                filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
                populateSpinner(spinnerFilter, filterNames);
            }
            if (filterData != null) {
                setFilterOptions(filterData.optJSONArray("fielding_filter"));
            }
            loadFieldingLeaderboard(null, null, true);
        } else if (leaderBoardType.equals(LeaderBoardType.MVP)) {
            spinnerFilter.setVisibility(View.GONE);
            tvMvpCalculation.setVisibility(View.VISIBLE);

            // Skips attaching the MVP touch listener when loadFilters or an earlier call already
            // added one, so one tap does not run two handlers.
            if (!mvpTouchListenerAdded)
            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        mvpAdapter.setSelectedPosition(position);
                        MVPPLayerModel model = mvpAdapter.getData().get(position);
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        leaderBoardModel.setTeamName(model.getTeamName());
                        leaderBoardModel.setPlayerId(model.getPlayerId());
                        leaderBoardModel.setName(model.getName());
                        leaderBoardModel.setProfilePhoto(model.getProfilePhoto());
                        ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardModel);
                    } else {
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        // Here adapter is the callback's parameter, the adapter that owns the
                        // tapped row. A null row view, for a row that is not bound, skips the
                        // toggle.
                        if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) == null) {
                            return;
                        }
                        if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail).getVisibility() == View.GONE)
                            AppUtils.expand(adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        else
                            AppUtils.collapse(adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                    }


                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.img_player) {
                        // The callback's adapter holds MVP rows, so its item is cast to
                        // MVPPLayerModel to read the player id.
                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), ((MVPPLayerModel) adapter.getData().get(position)).getPlayerId(), null, null);
                    }
                }
            });
            mvpTouchListenerAdded = true;
            loadMvpPlayers();
        } else {
            if (filterCodes == null) {
                filterNames = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
                filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            }
            if (filterData != null) {
                setFilterOptions(filterData.optJSONArray("bowling_filter"));
                setBowlingTypeFilters(filterData.optJSONArray("bowling_style"));
            }
            // Bowling populates spinnerFilter only when it has no adapter yet. If setFilterOptions
            // received server options, it already bound the spinner.
            if (spinnerFilter.getAdapter() == null) {
                populateSpinner(spinnerFilter, filterNames);
            }
            // Starts the bowling load as a filter update, replacing any rows from an earlier
            // tournament.
            loadBowlingLeaderboard(null, null, true);
        }
    }

    /**
     * Fills the type spinner from server options. It is used both for batting hands and for
     * bowling styles. The name and value lists are always replaced. The spinner is shown and
     * rebound only when there is at least one option, so index i of names matches index i of
     * values; with none it is left without items, so no selection indexes the emptied values.
     */
    public final void setBowlingTypeFilters(JSONArray battingHand) {
        bowlingTypeNames = new ArrayList<>();
        bowlingTypeValues = new ArrayList<>();
        // A null or empty array still replaces both lists with empty ones. The else branch then
        // removes the spinner's adapter, so its selected position becomes -1 and the loaders send
        // "-1".
        if (battingHand != null && battingHand.length() > 0) {
            for (int i = 0; i < battingHand.length(); i++) {
                try {
                    JSONObject jsonObject = battingHand.getJSONObject(i);
                    bowlingTypeNames.add(jsonObject.optString("title"));
                    bowlingTypeValues.add(jsonObject.optString("value"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            spinnerBattingBowlingTypeFilter.setVisibility(View.VISIBLE);
            spinnerBattingBowlingTypeFilter.setOnItemSelectedListener(this);
            // The listener is set here and again inside populateSpinner. Both point at this
            // fragment, so selections reach onItemSelected once.
            populateSpinner(spinnerBattingBowlingTypeFilter, bowlingTypeNames);
        } else {
            spinnerBattingBowlingTypeFilter.setAdapter(null);
        }
    }

}

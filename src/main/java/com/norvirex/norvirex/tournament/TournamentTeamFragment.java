package com.norvirex.norvirex.tournament;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.EmptyStateFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.matches.PlayingSquadActivityNew;
import com.norvirex.norvirex.matches.TeamAdapter;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.matches.TeamSectionAdapter;
import com.norvirex.norvirex.matches.TeamSelectionActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import logging.Logger;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import utils.AppUtils;
import util.CryptoUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Serves as the load-more listener for the paged my-teams list and as the pin dialog's listener,
 * which continues into addTeams once the pin is verified.
 */
public class TournamentTeamFragment extends Fragment
        implements BaseQuickAdapter.RequestLoadMoreListener, VerifyAddTeamPinFragment.PinVerifyListener {

    /**
     * Static, so every instance shares it; onCreateView sets it to 0 and then takes the host
     * intent's teamId extra. parseTeams and loadMyTeams drop any team whose id equals it, so that
     * team is not offered for selection.
     */
    public static int selectedTeamId;
    /**
     * Static team picked with btnDone from whichever adapter exists; on an OK result for request
     * 12 it is put back into the returned intent under the Selected Team extra.
     */
    public static Team selectedTeam;
    /**
     * The views below are bound from fragment_tournament_teams by ButterKnife in onCreateView and
     * are null before that.
     */
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.rvTournamentTeams)
    RecyclerView recyclerView;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.btnSharePin)
    Button btnSharePin;
    @BindView(R.id.tvSharePin)
    TextView tvSharePin;
    @BindView(R.id.tvSharePinMsg)
    TextView tvSharePinMsg;
    @BindView(R.id.tvSharePinNote)
    TextView tvSharePinNote;
    @BindView(R.id.edt_search)
    EditText edSearch;
    @BindView(R.id.viewSharePin)
    View viewSharePin;
    @BindView(R.id.switchSharePin)
    SwitchCompat switchSharePin;
    @BindView(R.id.tvSwitchStatus)
    TextView tvSwitchStatus;
    @BindView(R.id.lnrMessageView)
    LinearLayout lnrMessageView;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.lnrBottomNudge)
    LinearLayout lnrBottomNudge;
    /**
     * Stays 0 until onCreateView reads the host intent's tournament_id or showTeams is given an
     * id; the add and delete flags in showTeams require a nonzero value, and scheduleAddTeamsGuide
     * keys its shown-once preference on it.
     */
    public int tournamentId = 0;
    /**
     * Backing list for the flat grid; showTeams may put a placeholder Team with id -1 at index 0
     * as the add tile, and filterTeams skips that placeholder while matching and adds a fresh one
     * afterwards.
     */
    public ArrayList<Team> teams;
    /**
     * Holds the latest progress dialog opened by loadTournamentTeams, addTeamsToTournament or
     * removeTeamFromTournament; each callback dismisses whatever the field holds when its response
     * arrives.
     */
    public Dialog progressDialog;
    public TeamAdapter teamAdapter;
    /**
     * Set only by loadTeamsGroupWise; when non-null it is checked before teamAdapter in
     * updateSearchResults, while btnDone checks teamAdapter first.
     */
    public TeamSectionAdapter sectionAdapter;
    public ShowcaseViewBuilder guideTooltip;
    /**
     * Header and team entries in display order: a header made with TeamsSection(true, groupName),
     * then that group's teams, then the next header.
     */
    public ArrayList<TeamsSection> teamSections;
    /**
     * Boxed flags; the constructor gives them false so that conditions unboxing them have a value
     * before setRoleFlags runs.
     */
    public Boolean isScorer, isPinEnabled;
    /**
     * When this equals 3, the add tile, the add and delete icons, the scorer empty-state fragment,
     * the add-teams guide and the scorer and pin click branches are all turned off.
     */
    public int selectionMode;
    /**
     * Paging guards for loadMyTeams: both change when a request starts and are reset when its
     * response is handled. onLoadMoreRequested fetches nothing while isFetching is true or
     * canLoadMore is false, and its delayed end-of-list call reads canLoadMore to tell if a
     * request is still out.
     */
    public boolean canLoadMore, isFetching;
    /**
     * Latest successful loadMyTeams response; its page info decides if paging continues and
     * supplies the next page number and the datetime sent with it.
     */
    public BaseResponse lastResponse;
    /**
     * Created on the first scorer empty state and added into layContainer; refreshEmptyState
     * forwards to it.
     */
    public EmptyStateFragment emptyStateFragment;

    /**
     * Only the flags need values here; views and adapters are set up in onCreateView and by the
     * loaders.
     */
    public TournamentTeamFragment() {
        this.isPinEnabled = Boolean.valueOf(false);
        this.isScorer = Boolean.valueOf(false);
        this.isFetching = false;
    }

    /**
     * Runs on every text change of the search box. A non-empty query replaces the adapter data
     * with a filtered list and shows the clear icon; an empty query restores the full list and
     * hides the icon. With both adapters present, only the sections are filtered.
     */
    public final void updateSearchResults() {
        if (this.sectionAdapter != null) {
            if (this.edSearch.getText().toString().length() > 0) {
                this.sectionAdapter.setNewData(getFilteredSections());
                this.ivCross.setVisibility(View.VISIBLE);
            } else {
                this.sectionAdapter.setNewData(this.teamSections);
                this.ivCross.setVisibility(View.GONE);
            }
        } else if (this.teamAdapter != null) {
            if (this.edSearch.getText().toString().length() > 0) {
                this.teamAdapter.setNewData(filterTeams());
                this.ivCross.setVisibility(View.VISIBLE);
            } else {
                this.teamAdapter.setNewData(this.teams);
                this.ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Walks teamSections in order, remembering the latest header, and keeps each team whose name
     * contains the query without regard to case. Example: [Group A, Lions, Tigers, Group B, Bears]
     * with query "li" gives [Group A, Lions]; Group B is dropped because none of its teams match.
     * Without a section adapter or with no sections, the full list is returned as is.
     */
    public final ArrayList<TeamsSection> getFilteredSections() {
        if (this.sectionAdapter != null && this.teamSections.size() > 0) {
            TeamsSection headerSection = null;
            ArrayList<TeamsSection> list = new ArrayList();
            int i;
            for (i = 0; i < this.teamSections.size(); i++) {
                // Headers are only remembered here; entries with a null team never match and are
                // left out.
                if (this.teamSections.get(i).isHeader) {
                    headerSection = this.teamSections.get(i);
                } else if (this.teamSections.get(i).t == null || !this.teamSections.get(i).t.getName().toLowerCase().contains(this.edSearch.getText().toString().toLowerCase())) {
                } else {
                    // a group header is added only once, before its first matching team
                    if (headerSection != null) {
                        list.add(headerSection);
                        headerSection = null;
                    }
                    list.add(this.teamSections.get(i));
                }
            }
            return list;
        }
        return this.teamSections;
    }

    // puts a space before every character of the pin
    public final String formatPin(String raw) {
        String strPlayerType = "";
        if (raw == null) {
            return "";
        }
        // Example: "4821" becomes " 4 8 2 1", with a leading space; null gives an empty string.
        for (int i = 0; i < raw.length(); i++) {
            strPlayerType = strPlayerType + " " + raw.charAt(i);
        }
        return strPlayerType;
    }


    /**
     * Collects the team id of every non-header entry in display order; null or empty sections give
     * an empty list.
     */
    public ArrayList<Integer> getTeamIds() {
        ArrayList<Integer> teamIds = new ArrayList<>();
        if (teamSections != null && teamSections.size() > 0) {
            for (int i = 0; i < teamSections.size(); i++) {
                if (!teamSections.get(i).isHeader)
                    teamIds.add(teamSections.get(i).t.getPk_teamID());
            }
        }
        return teamIds;
    }

    /**
     * Builds the invite URL from the encrypted team id and the current epoch milliseconds as path
     * segments. If encryption throws, the id segment stays empty and the link is still returned.
     */
    public final String getInviteLink(Team t) {
        String id = "";
        try {
            id = CryptoUtils.encrypt(String.valueOf(t.getPk_teamID()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Epoch milliseconds do not depend on the time zone, so the GMT calendar gives the same
        // number as any other.
        String timestamp = "" + Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTime().getTime();
        String slug = "invite-team/" + id + "/" + timestamp;
        return "https://app.example/" + slug;
    }


    /**
     * Fetches the tournament detail and hands its teams array to showTeams. A progress dialog
     * stays up until the response is handled, on error as well as success.
     */
    public void loadTournamentTeams() {
        // Cleared before the request so onResume, which reloads while this flag is true, triggers
        // one reload per time the flag is set.
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putBoolean("isSelectTeam", false);
        Call<JsonObject> call = NorviRex.apiService.getTournamentDetail(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tournamentId);
        progressDialog = AppUtils.showProgressDialog(getActivity(), false);

        ApiClient.enqueue("get_tournament_detail", call, new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showError(getActivity(), err.getMessage());
                    AppUtils.dismissDialog(progressDialog);
                    return;
                }

                // The Gson object is reparsed as org.json to use optJSONArray; a missing teams key
                // gives null, which showTeams treats as no teams, leaving only a possible add
                // tile.
                JsonObject jsonObject = (JsonObject) response.getData();
                Logger.log("getTournamentDetail " + jsonObject);
                if (jsonObject != null) {
                    try {
                        JSONObject jsonObjectTournament = new JSONObject(jsonObject.toString());
                        JSONArray teams = jsonObjectTournament.optJSONArray("teams");
                        // showTeams calls getString and touches views, so it runs only while the
                        // fragment is attached.
                        if (isAdded()) {
                            showTeams(teams, tournamentId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.dismissDialog(progressDialog);
            }
        });
    }

    /**
     * Requests the tournament's share pin with language en, triggered by btnSharePin, and shows
     * the result in showSharePinDialog; an error only shows a toast.
     */
    public void fetchSharePin() {
        ApiClient.enqueue("getTournamentSharePin",NorviRex.apiService.getTournamentSharePin(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tournamentId, "en"), new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The response can arrive after the fragment has detached, when there is no
                // activity to build the dialog with.
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.log(" checkGroundLatLong err " + err);
                    ToastUtils.showError(getActivity(), err.getMessage());
                    return;
                }
                try {

                    // A JSONException while reparsing skips the dialog without telling the user.
                    JSONObject jsonObject = new JSONObject(response.getData().toString());
                    showSharePinDialog(jsonObject);


                    Logger.log("checkGroundLatLong " + jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns one group's teams array into team entries, reading only team_id, team_name and logo.
     * getJSONArray throws when the teams key is missing, which ends the caller's parsing in its
     * catch.
     */
    public final ArrayList<TeamsSection> parseTeams(JSONObject teamsJson) throws JSONException {
        ArrayList<TeamsSection> teamsList = new ArrayList();
        JSONArray jsonArray = teamsJson.getJSONArray("teams");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject d = jsonArray.getJSONObject(i);
            Team t = new Team();
            t.setPk_teamID(d.optInt("team_id"));
            t.setName(d.optString("team_name"));
            t.setTeamLogoUrl(d.optString("logo"));

            // The selected team is left out, so a group can come back with no entries.
            if (selectedTeamId != t.getPk_teamID()) {
                teamsList.add(new TeamsSection(t));
            }
        }
        return teamsList;
    }

    /**
     * Loads one page of the user's teams into the flat grid. page and datetime come from the
     * previous response's page info, and isRefresh replaces the list instead of appending to it.
     */
    public final void loadMyTeams(Long page, Long datetime, boolean isRefresh) {
        // canLoadMore starts false, so the progress bar shows for the first page; later pages come
        // through onLoadMoreRequested, which runs only while canLoadMore is true, so they show no
        // bar.
        if (!this.canLoadMore) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        // Both guards keep onLoadMoreRequested from sending another request until this response is
        // handled.
        this.canLoadMore = false;
        this.isFetching = true;
        ApiClient.enqueue("my_team",NorviRex.apiService.getMyTeam(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                String.valueOf(tournamentId),
                page, datetime, 12), new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // On error the guards are released so paging can be tried again, and the empty
                // state is shown.
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    canLoadMore = true;
                    isFetching = false;
                    setEmptyState(true);
                    return;
                }
                lastResponse = response;
                Logger.log("JSON " + response);
                try {
                    int i;
                    JSONArray jsonArray = response.getJsonArray();
                    JSONObject teamJson;
                    ArrayList<Team> teamArrayList = new ArrayList();
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (i = 0; i < jsonArray.length(); i++) {
                            teamJson = jsonArray.getJSONObject(i);
                            Team team;

                            team = new Team(teamJson);

                            if (selectedTeamId != team.getPk_teamID()) {
                                teamArrayList.add(team);
                            }
                        }
                    }

                    // The first response builds the adapter around teams, turns on load more with
                    // this fragment as the listener, and ends paging at once when the response has
                    // no page info.
                    if (teamAdapter == null) {
                        teams = new ArrayList<>();
                        teams.clear();
                        teams.addAll(teamArrayList);
                        teamAdapter = new TeamAdapter(R.layout.raw_team_data_grid_activity, teams, getActivity(), false);
                        teamAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(teamAdapter);
                        recyclerView.setNestedScrollingEnabled(true);
                        teamAdapter.setOnLoadMoreListener(TournamentTeamFragment.this, recyclerView);
                        if (lastResponse != null && !lastResponse.hasPage()) {
                            teamAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // A refresh replaces both teams and the adapter data; otherwise the page
                        // is appended to the adapter and the load-more spinner is marked complete.
                        if (isRefresh) {
                            teamAdapter.getData().clear();
                            teams.clear();
                            teams.addAll(teamArrayList);
                            teamAdapter.setNewData(teamArrayList);
                            teamAdapter.setEnableLoadMore(true);
                        } else {
                            teamAdapter.addData(teamArrayList);
                            teamAdapter.loadMoreComplete();
                        }
                        // A next page of 0 ends load more on this path.
                        if (lastResponse != null
                                && lastResponse.hasPage()
                                && lastResponse.getPage().getNextPage() == 0) {
                            teamAdapter.loadMoreEnd(true);
                        }
                    }
                    canLoadMore = true;
                    isFetching = false;
                    // Empty state follows the size of teams, checked only while attached because
                    // setEmptyState uses the activity.
                    if (isAdded()) {
                        if (teams.size() == 0) {
                            setEmptyState(true);
                        } else {
                            setEmptyState(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * false hides the empty view, bottom nudge and fragment container. true shows the empty view
     * 70dp below the top and then, for scorers outside selection mode 3, swaps it for the child
     * EmptyStateFragment; everyone else gets the blank-state image and title with the action
     * button hidden.
     */
    public final void setEmptyState(boolean isEmpty) {
        // The cast needs viewEmpty's parent in the layout to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();

        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            lnrBottomNudge.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);

        } else {
            layoutParams.setMargins(0, AppUtils.dpToPx(getActivity(), 70), 0, 0);
            viewEmpty.setLayoutParams(layoutParams);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);

            // The fragment container takes the place of the blank view for scorers.
            if (isScorer && selectionMode != 3) {
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.VISIBLE);

                //set empty state fragment
                if (emptyStateFragment == null) {
                    // Created only once; later empty states reuse the same child, and
                    // refreshEmptyState reaches it.
                    emptyStateFragment = EmptyStateFragment.Companion.newInstance("MY_TOURNAMENT_TEAMS");

                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    Bundle extras = new Bundle();
                    extras.putInt("tournament_id", tournamentId);
                    emptyStateFragment.setArguments(extras);
                    transaction.add(R.id.layContainer, emptyStateFragment, "fragment_empty");
                    // Commits at once and without an exception when state is already saved, so the
                    // child exists as soon as this method returns.
                    transaction.commitNowAllowingStateLoss();
                }
            } else {
                ivImage.setImageResource(R.drawable.teams_blank_state);
                // The title depends on the host: a localized scorer message under
                // TeamSelectionActivity, the plain resource elsewhere.
                if (getActivity() instanceof TeamSelectionActivity) {
                    tvTitle.setText(AppUtils.getLocalizedString(getActivity(), R.string.teams_blank_stat_scorer));
                } else {
                    tvTitle.setText(R.string.teams_blank_stat);
                }
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Filters teams by case-insensitive name match, skipping null entries and the placeholder with
     * id -1, then adds a new add tile at index 0 when logged in, scorer or pin enabled, and
     * selectionMode is not 3. Example: [add tile, Lions, Tigers] with query "ti" gives [Tigers],
     * then [add tile, Tigers]. With no adapter or an empty list, teams itself is returned.
     */
    public final ArrayList<Team> filterTeams() {
        if (this.teamAdapter != null) {
            if (this.teams.size() > 0) {
                ArrayList<Team> list = new ArrayList();
                for (int i = 0; i < this.teams.size(); i++) {
                    if (this.teams.get(i) != null && this.teams.get(i).getPk_teamID() != -1 && this.teams.get(i).getName().toLowerCase().contains(this.edSearch.getText().toString().toLowerCase())) {
                        list.add(this.teams.get(i));
                    }
                }
                // leading tile that opens the add-teams flow
                if (!NorviRex.getInstance().isLoggedOut() && ((this.isScorer.booleanValue() || this.isPinEnabled.booleanValue()) && this.selectionMode != 3)) {
                    // The id -1 marks this entry as the add tile; the click handler treats
                    // position 0 as this tile.
                    Team t = new Team();
                    t.setPk_teamID(-1);
                    t.setName(getString(R.string.add_teams).toUpperCase());
                    t.setTeamLogoUrl("");
                    list.add(0, t);
                }
                return list;
            }
        }
        return this.teams;
    }

    /**
     * Sends the switch state as is_enable 1 or 0 for this tournament. On success, when the host is
     * TournamentMatchesActivity its isSharePinEnabled takes isPinEnabled, which the switch
     * listener has already set; errors are only logged and the switch keeps the user's choice.
     */
    public final void refreshSharePinStatus() {
        JsonObject object = new JsonObject();
        object.addProperty("tournament_id", tournamentId);
        object.addProperty("is_enable", (switchSharePin.isChecked()) ? 1 : 0);
        ApiClient.enqueue("enable-tournament-share-pin",NorviRex.apiService.enableTournamentSharePin(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), object), new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    if (getActivity() instanceof TournamentMatchesActivity) {
                        ((TournamentMatchesActivity) getActivity()).isSharePinEnabled = isPinEnabled;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server about the team before navigating. An error response opens
     * TeamDetailProfileActivity with the team id as a string and the tournament id; success opens
     * TeamProfileActivity with the Team object for request code 14. Nothing happens once the
     * fragment has detached.
     */
    public final void openTeam(Team team) {
        final Dialog mNoLiveMatchDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("delete_match",NorviRex.apiService.checkPlayerInTeam(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(team.getPk_teamID())), new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) {
                    return;
                }
                AppUtils.dismissDialog(mNoLiveMatchDialog);
                if (err != null) {
                    Logger.log("err " + err);

                    Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                    intent.putExtra("teamId", "" + team.getPk_teamID());
                    intent.putExtra("tournamentId", tournamentId);
                    startActivity(intent);
                    return;
                }

                try {
                    // The data is parsed only for the log line; a JSONException here skips
                    // navigation.
                    JSONObject jsonObject = new JSONObject(response.getData().toString());
                    Logger.log("checkPlayerInTeam " + jsonObject);
                    Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                    intent.putExtra("team_name", team);
                    intent.putExtra("is_tournament_match", false);
                    startActivityForResult(intent, 14);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Has no effect until setEmptyState has created the child fragment.
     */
    public void refreshEmptyState() {
        if (emptyStateFragment != null) {
            emptyStateFragment.refresh();
        }
    }

    /**
     * Rebuilds teams from the JSON array, skipping entries that fail to parse, and shows them in
     * the flat grid. The add tile goes first when logged in, selectionMode is not 3, and either a
     * scorer has at least one team or a non-scorer has pin sharing on. The adapter is created once
     * and refreshed on later calls.
     */
    public void showTeams(JSONArray jsonArray, int tournamentId) {
        this.tournamentId = tournamentId;
        // Hides any empty view before rebuilding; it is shown again below if nothing is left.
        setEmptyState(false);
        progressBar.setVisibility(View.GONE);
        teams = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = jsonArray.getJSONObject(i);
                    Team team = new Team(jsonObject);
                    teams.add(team);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // leading tile that opens the add-teams flow
        if (!NorviRex.getInstance().isLoggedOut() && (teams.size() > 0 && isScorer || (!isScorer && isPinEnabled)) && selectionMode != 3) {

            Team t = new Team();
            t.setPk_teamID(-1);
            t.setName(getString(R.string.add_teams).toUpperCase());
            t.setTeamLogoUrl("");
            teams.add(0, t);
        }

        Logger.log("TournamentTeamFragment", "= " + teams.size());
        if (teams.size() > 0) {
            if (!isScorer.booleanValue() || !(getActivity() instanceof TournamentMatchesActivity)) {
            }
            setEmptyState(false);
            if (teamAdapter == null) {
                teamAdapter = new TeamAdapter(R.layout.raw_team_data_grid_activity, teams, getActivity(), true);
                recyclerView.setAdapter(teamAdapter);
            } else {
                teamAdapter.setNewData(teams);
                teamAdapter.notifyDataSetChanged();
            }

            // The add button needs scorer or pin sharing and the delete icon needs scorer alone;
            // both need a nonzero tournament id and selectionMode other than 3. They are
            // recomputed on every call.
            teamAdapter.showAddButton = (isScorer || isPinEnabled) && tournamentId != 0 && selectionMode != 3;
            teamAdapter.showDeleteIcon = isScorer && tournamentId != 0 && selectionMode != 3;

            // The add tile counts: eight teams plus the tile make nine entries and keep search
            // hidden, one more team shows it. This method only ever shows the search box.
            if (teams.size() > 9) {
                viewSearch.setVisibility(View.VISIBLE);
            }
        } else {
            setEmptyState(true);
        }
    }

    /**
     * These values are read when showTeams, filterTeams, setEmptyState and the click handlers run,
     * so they take effect only for calls made after this one.
     */
    public void setRoleFlags(boolean isScorer, boolean isPinEnabled, int selectionMode) {
        this.isScorer = isScorer;
        this.isPinEnabled = isPinEnabled;
        this.selectionMode = selectionMode;
    }

    /**
     * Loads the teams grouped for selection and shows them through a TeamSectionAdapter. A
     * non-empty group_wise_teams array gives a header plus teams per group; otherwise a non-empty
     * teams array gives team entries with no header. Example: group A with two teams and group B
     * with one give five entries.
     */
    public void loadTeamsGroupWise(int tournamentId) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.enqueue("getTournamentTeamsGroupWise", NorviRex.apiService.getTournamentTeamsGroupWise(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (recyclerView != null)
                    recyclerView.setVisibility(View.VISIBLE);
                if (err != null) {
                    Logger.log("getTournamentTeamsGroupWise err " + err);
                    setEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                Logger.log("getTournamentTeamsGroupWise " + response);
                // Replaced on every response, so an error or an empty result leaves the previous
                // sections unreachable from search.
                teamSections = new ArrayList<>();

                try {
                    int i;
                    setEmptyState(false);
                    JSONObject jsonObject = response.getJsonObject();
                    // Either shape is parsed with parseTeams, so the selected team is dropped in
                    // both.
                    if (jsonObject.optJSONArray("group_wise_teams") != null && jsonObject.optJSONArray("group_wise_teams").length() > 0) {
                        JSONArray groupWiseTeams = jsonObject.optJSONArray("group_wise_teams");
                        if (groupWiseTeams != null) {
                            for (i = 0; i < groupWiseTeams.length(); i++) {

                                ArrayList<TeamsSection> list = parseTeams(groupWiseTeams.getJSONObject(i));
                                // A group whose teams were all dropped gets no header.
                                if (list.size() > 0) {
                                    teamSections.add(new TeamsSection(true, groupWiseTeams.getJSONObject(i).optString("group_name")));
                                    teamSections.addAll(list);
                                }

                            }
                        }
                    } else if (jsonObject.optJSONArray("teams") != null && jsonObject.optJSONArray("teams").length() > 0) {
                        teamSections.addAll(parseTeams(jsonObject));
                    }

                    if (teamSections.size() > 0) {
                        // A tap marks the tapped position as selected in the adapter and shows
                        // btnDone, which then reads the selection.
                        sectionAdapter = new TeamSectionAdapter(R.layout.raw_team_data_grid_activity, R.layout.raw_sponsor_pro_header, teamSections, getActivity(), false);
                        recyclerView.setAdapter(sectionAdapter);
                        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                sectionAdapter.setSelectedPosition(position);
                                btnDone.setVisibility(View.VISIBLE);
                            }
                        });

                        // Headers count toward the nine-entry search threshold, as the add tile
                        // does in showTeams.
                        if (teamSections.size() > 9) {
                            viewSearch.setVisibility(View.VISIBLE);
                        }
                    } else {
                        setEmptyState(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Offers the guide only to scorers outside selection mode 3 while the blank-state view is
     * visible; scheduleAddTeamsGuide then checks the per-tournament flag and that btnAction is
     * visible.
     */
    public void showAddTeamsGuideIfEmpty() {
        if (isScorer && selectionMode != 3 && viewEmpty.getVisibility() == View.VISIBLE)
            scheduleAddTeamsGuide();
    }

    /**
     * Shows a showcase tooltip on anchor with a localized title, help text and language label.
     * Tapping the anchor hides it and opens the add-teams flow on the host, cast to
     * TournamentMatchesActivity; tapping the language label toggles the guide language and
     * rebuilds the tooltip by calling this method again. Exceptions from building it are caught
     * and printed.
     */
    public final void showAddTeamsGuide(final View anchor) {
        try {
            if (!isAdded())
                return;

            if (anchor == null)
                return;

            ShowcaseListener eventListener = new ShowcaseListener() {
                @Override
                public void onShowcaseClick(int viewType, View view) {
                    if (viewType == anchor.getId()) {

                        guideTooltip.hide();
                        ((TournamentMatchesActivity) requireActivity()).openAddTeams();

                    } else if (viewType == R.id.tvShowCaseLanguage) {
                        AppUtils.toggleGuideLanguage(getActivity());
                        guideTooltip.hide();
                        showAddTeamsGuide(anchor);
                    }
                }
            };

            // The old tooltip is hidden before guideTooltip is replaced, so the language toggle's
            // rebuild replaces it rather than stacking a second one.
            if (guideTooltip != null)
                guideTooltip.hide();

            guideTooltip = new ShowcaseViewBuilder(getActivity(), anchor);
            guideTooltip.setShowcaseShape(1)
                    .setTitle(AppUtils.getLocalizedString(getActivity(), R.string.add_teams))
                    .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.add_teams_help))
                    .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                    .hasNextButton(true)
                    .addClickListenerOnView(anchor.getId(), eventListener);
            guideTooltip.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the add-team options screen for request 13 with the tournament id and the scorer and
     * pin flags. Also reached from the add tile, the empty-state button and onPinVerified.
     */
    @OnClick(R.id.btnAction)
    public void addTeams() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), AddTeamInTournamentOptionsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_is_toernament_scorer", isScorer);
            intent.putExtra("is_set_pin", isPinEnabled);
            intent.putExtra("is_tournament_match", true);

            // Extra data is added only when the host is TournamentMatchesActivity and its
            // tournament data is loaded.
            if (getActivity() instanceof TournamentMatchesActivity
                    && ((TournamentMatchesActivity) getActivity()).tournamentData != null) {
                intent.putExtra("city_id", ((TournamentMatchesActivity) getActivity()).tournamentData.optInt("city_id"));
                intent.putExtra("extra_tournament_name", ((TournamentMatchesActivity) getActivity()).tournamentName);
                intent.putExtra("association_id", ((TournamentMatchesActivity) getActivity()).associationId);
            }

            startActivityForResult(intent, 13);
        }
    }

    /**
     * Builds a dialog that cannot be cancelled from the server's popup object: title, spaced pin,
     * HTML message, and positive and negative buttons hidden when their labels are empty. Missing
     * keys read as empty strings through optString. Any exception while building is caught, and
     * then no dialog shows.
     */
    public void showSharePinDialog(JSONObject jsonObject) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
            @SuppressLint("InflateParams") final View dialoglayout = LayoutInflater.from(getActivity()).inflate(R.layout.raw_confirm_dialog_custom, null);

            builder.setView(dialoglayout);

            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            final TextView tvTitle = dialoglayout.findViewById(R.id.tvTitle);
            final TextView tvMsg = dialoglayout.findViewById(R.id.tvMsg);
            final TextView tvPin = dialoglayout.findViewById(R.id.tvPin);
            final TextView tvLangChange = dialoglayout.findViewById(R.id.tvLangChange);
            final Button btnPositive = dialoglayout.findViewById(R.id.btnPositive);
            final Button btnNegative = dialoglayout.findViewById(R.id.btnNegative);
            // English and Hindi texts are captured once here, so the language link can swap them
            // without another request.
            final JSONObject popup = jsonObject;
            final String shareMSG = popup.optString("popup_title");
            final String shareMSGhi = popup.optString("popup_title_hindi");
            final String msg = popup.optString("popup_text");
            final String msgHindi = popup.optString("popup_text_hindi");
            tvTitle.setText(shareMSG);
            tvPin.setText(formatPin(popup.optString("pin")));
            tvMsg.setText(Html.fromHtml(msg));
            tvPin.setVisibility(View.VISIBLE);
            tvLangChange.setVisibility(View.VISIBLE);
            tvMsg.setMovementMethod(new ScrollingMovementMethod());

            // The positive button logs an analytics event, shares share_text with "#team" appended
            // as plain text, and dismisses; the negative button only dismisses.
            if (AppUtils.isEmptyString(popup.optString("positive_button")))
                btnPositive.setVisibility(View.GONE);
            else {
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(popup.optString("positive_button"));
            }

            if (AppUtils.isEmptyString(popup.optString("negative_button")))
                btnNegative.setVisibility(View.GONE);
            else {
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(popup.optString("negative_button"));
            }

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("tournament_share_pin_button", "tournament_id", String.valueOf(tournamentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.shareImage(getActivity(), null, "text/plain", "",
                            popup.optString("share_text") + "#team", true, "Tournament Pin Share", "Tournament Pin Share");
                    dialog.dismiss();
                }
            });
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvLangChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or en stored language switches to hi and shows the Hindi texts; hi
                    // switches back to English; any other stored value leaves the texts unchanged.
                    if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getString("pref_key_app_guide_language").equalsIgnoreCase("") || SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getString("pref_key_app_guide_language").equalsIgnoreCase("en")) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putString("pref_key_app_guide_language", "hi");
                        tvMsg.setText(Html.fromHtml(msgHindi));
                        tvTitle.setText(shareMSGhi);
                    } else if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getString("pref_key_app_guide_language").equalsIgnoreCase("hi")) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putString("pref_key_app_guide_language", "en");
                        tvMsg.setText(Html.fromHtml(msg));
                        tvTitle.setText(shareMSG);

                    }
                    // The link label is set to the localized hindi string after every tap,
                    // whichever way the language went.
                    tvLangChange.setText(AppUtils.getLocalizedString(getActivity(), R.string.hindi));
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the activity's fragment manager. The target fragment is set so that onPinVerified
     * comes back to this instance.
     */
    public void showPinDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        VerifyAddTeamPinFragment addTeamPinFragment = VerifyAddTeamPinFragment.Companion.newInstance();
        addTeamPinFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        // The tournament id goes to the pin dialog; after verification it calls onPinVerified on
        // this fragment, which opens addTeams.
        bundle.putInt("tournament_id", tournamentId);
        addTeamPinFragment.setArguments(bundle);
        addTeamPinFragment.setCancelable(true);
        addTeamPinFragment.setTargetFragment(this, 0);
        addTeamPinFragment.show(fm, "fragment_alert");
    }

    /**
     * Request 13 comes from addTeams: a team picked from search is sent alone, a list of selected
     * teams is sent together, and any other OK result just reloads the tournament teams. Request
     * 12 comes from the squad screen opened by btnDone: the selected team is put into the returned
     * intent with from_search false, and the host finishes with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 13) {
                // Both extras share the Selected Team key: from search it holds one Parcelable
                // Team, otherwise a Serializable list.
                if (data.hasExtra("from_search")) {
                    Team t = data.getExtras().getParcelable("Selected Team");

                    JsonArray teams = new JsonArray();
                    JsonObject objInnre = new JsonObject();
                    objInnre.addProperty("team_id", t.getPk_teamID());
                    objInnre.addProperty("name", t.getName());
                    teams.add(objInnre);

                    addTeamsToTournament(teams);

                } else if (data.hasExtra("Selected Team")) {
                    addSelectedTeams((ArrayList) data.getExtras().getSerializable("Selected Team"));
                } else {
                    loadTournamentTeams();
                }

                // Posted so the scroll runs after the current layout pass; the add and reload
                // calls above are asynchronous, so it uses whatever the adapter holds when the
                // runnable runs.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (teamAdapter != null) {
                            recyclerView.scrollToPosition(teamAdapter.getItemCount() - 1);
                        }
                    }
                });
            } else if (requestCode == 12) {
                data.putExtra("Selected Team", selectedTeam);
                data.putExtra("from_search", false);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }
    }

    /**
     * Turns each team into an object with team_id and name and sends them in one request; an empty
     * list still sends an empty array.
     */
    public final void addSelectedTeams(ArrayList<Team> teamIDs) {
        JsonArray teams = new JsonArray();

        for (int i = 0; i < teamIDs.size(); i++) {
            JsonObject objInnre = new JsonObject();
            objInnre.addProperty("team_id", teamIDs.get(i).getPk_teamID());
            objInnre.addProperty("name", teamIDs.get(i).getName());
            teams.add(objInnre);
        }
        addTeamsToTournament(teams);
    }

    /**
     * Binds views, sets up the grid, and installs click handling unless the host is
     * TeamSelectionActivity. It then shows the progress bar, resets the static selection and
     * tournamentId, and reads teamId and tournament_id from the host intent before wiring
     * listeners. No data is requested here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tournament_teams, container, false);

        ButterKnife.bind(this, view);
        // Three columns.
        WrapContentStaggeredGridLayoutManager graphLayoutManager = new WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Nested scrolling is off here; the first loadMyTeams page turns it on.
        recyclerView.setLayoutManager(graphLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        tvSharePin.setText(AppUtils.getLocalizedString(getActivity(), R.string.share_pin));
        tvSharePinNote.setText(AppUtils.getLocalizedString(getActivity(), R.string.share_pin_note));
        tvSharePinMsg.setText(AppUtils.getLocalizedString(getActivity(), R.string.share_pin_msg));

        // When scorer flags are already set, this call can create and add the child
        // EmptyStateFragment; the false call below hides its container again, but the child stays
        // added.
        setEmptyState(true);
        if (!(getActivity() instanceof TeamSelectionActivity)) {
            // One listener serves both flat adapters; child clicks come from the icons inside each
            // grid cell.
            recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // The delete icon asks for confirmation, keeping the tapped position for
                    // removal after the server answers.
                    if (view.getId() == R.id.imgDelete) {
                        Team team = (Team) adapter.getData().get(position);
                        confirmRemoveTeam(team, position);
                    } else if (view.getId() == R.id.btnDelete) {
                        Team t = (Team) adapter.getData().get(position);
                        String msg = getString(R.string.invite_in_team_msg, t.getName(), getInviteLink(t));
                        AppUtils.shareImage(getActivity(), null, "text/plain", "Share via",
                                msg, true, "Team Invitation", t.getName());
                        try {
                            AnalyticsTracker.getInstance(getActivity()).logEvent
                                    ("share_invite_player_link", "teamId", "" + t.getPk_teamID(), "source", "tournament_teams");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Scorers in TournamentMatchesActivity: position 0 is the add tile and opens
                    // addTeams, other positions open the team profile for request 14, read from
                    // teamAdapter.
                    if ((getActivity() instanceof TournamentMatchesActivity) && isScorer && selectionMode != 3) {
                        if (position == 0) {
                            addTeams();
                        } else {
                            Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                            intent.putExtra("team_name", (Parcelable) teamAdapter.getData().get(position));
                            intent.putExtra("is_tournament_match", true);
                            startActivityForResult(intent, 14);
                        }
                    } else if ((getActivity() instanceof TournamentMatchesActivity) && position == 0 && isPinEnabled && selectionMode != 3 && !NorviRex.getInstance().isLoggedOut()) {
                        // Non-scorers with pin sharing on must verify the pin before the add tile
                        // at position 0 opens the add flow.
                        showPinDialog();
                    } else if (getActivity() instanceof TournamentInsightsActivityKt) {
                        // Indexes into the adapter's data, which holds the filtered list while a
                        // search is active.
                        openVelriLin(((Team) adapter.getData().get(position)).getPk_teamID());
                    } else {
                        openTeam((Team) adapter.getData().get(position));
                    }
                }
            });
        }
        // Cleared before loading; the loaders call setEmptyState again once data arrives.
        setEmptyState(false);
        progressBar.setVisibility(View.VISIBLE);
        selectedTeamId = 0;
        tournamentId = 0;
        selectedTeam = null;
        // Read from the host activity's intent, not from this fragment's arguments.
        if (getActivity().getIntent().hasExtra("teamId")) {
            selectedTeamId = getActivity().getIntent().getExtras().getInt("teamId");
        }
        if (getActivity().getIntent().hasExtra("tournament_id")) {
            tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
        }
        setupListeners();
        return view;
    }

    /**
     * Fetches the next page only when no request is out, a previous response exists, and it
     * carries page info with a next page. Otherwise it waits 1.5 seconds and then ends load more,
     * but only if canLoadMore shows no request is out by then.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested");
        if (this.isFetching || !this.canLoadMore || this.lastResponse == null || !this.lastResponse.hasPage() || !this.lastResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (canLoadMore) {
                        teamAdapter.loadMoreEnd(true);

                    }
                }
            }, 1500);
            return;
        }
        // Appends the next page using the page number and datetime from the last response.
        loadMyTeams(this.lastResponse.getPage().getNextPage(), this.lastResponse.getPage().getDatetime(), false);
    }

    /**
     * loadTournamentTeams clears isSelectTeam before its request, so a set flag gives one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getBoolean("isSelectTeam", false)) {
            loadTournamentTeams();
        }
    }

    /**
     * Cancels three tagged requests; the other tagged requests here, such as the detail, my-teams,
     * add, delete and team-check calls, are not cancelled and their callbacks can still run after
     * stop.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("getTournamentTeamsGroupWise");
        ApiClient.cancel("enable-tournament-share-pin");
        ApiClient.cancel("getTournamentSharePin");
        super.onStop();
    }

    /**
     * Sends the team objects with the tournament id as a string and, on success, reloads through
     * loadTournamentTeams, which opens its own progress dialog. Errors show a toast and leave the
     * list as it was.
     */
    public final void addTeamsToTournament(JsonArray teams) {
        Logger.log("teams IDS " + teams);
        AddTeamsToTournamentRequestKt addSelectedTeam1 = new AddTeamsToTournamentRequestKt(teams, String.valueOf(tournamentId));
        progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("add_tournament_team", NorviRex.apiService.addTeamsToTournament(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), addSelectedTeam1), new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showError(getActivity(), err.getMessage());
                    AppUtils.dismissDialog(progressDialog);
                    return;
                }
                loadTournamentTeams();
                // Read after the reload has been queued and used only for the log line.
                JsonArray jsonObject = (JsonArray) response.getData();
                Logger.log("add_tournament_team JSON " + jsonObject);
            }
        });
    }

    /**
     * Wires btnDone, the pin switch, the share-pin button, the clear icon and the search box; all
     * are bound views, so this runs after ButterKnife binding.
     */
    public final void setupListeners() {
        // Unlike search, teamAdapter is checked before sectionAdapter here; with a selection, the
        // squad screen opens for request 12 with a transition.
        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (teamAdapter != null) {
                    selectedTeam = teamAdapter.getSelectedTeam();
                } else if (sectionAdapter != null) {
                    selectedTeam = sectionAdapter.getSelectedTeam();
                }

                if (selectedTeamId != 0) {
                    if (selectedTeam != null) {
                        Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                        intent.putExtra("selected_team_name", selectedTeam);
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, 12);
                        AppUtils.applyActivityTransition(getActivity(), true);
                    }
                } else if (selectedTeam != null) {
                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", selectedTeam);
                    intent.putExtra("tournament_id", tournamentId);
                    startActivityForResult(intent, 12);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }

            }
        });

        // isPinEnabled follows the switch before refreshSharePinStatus sends it, so the host gets
        // the new value. Checked expands the message and collapses the note, unchecked does the
        // reverse.
        switchSharePin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPinEnabled = isChecked;
                if (isChecked) {
                    tvSwitchStatus.setText(getString(R.string.enabled));
                    tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.win_team));
                    AppUtils.expand(lnrMessageView);
                    AppUtils.collapse(tvSharePinNote);
                } else {
                    tvSwitchStatus.setText(getString(R.string.disabled));
                    tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_light_text));
                    AppUtils.collapse(lnrMessageView);
                    AppUtils.expand(tvSharePinNote);
                }

                refreshSharePinStatus();
            }
        });

        btnSharePin.setText(AppUtils.getLocalizedString(getActivity(), R.string.share_pin));
        btnSharePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchSharePin();
            }
        });

        // Clearing the text fires the search watcher, which restores the full list and hides this
        // icon; the keyboard is then hidden.
        ivCross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                edSearch.setText("");
                if (AppUtils.isEmptyString(edSearch.getText().toString())) {
                    AppUtils.hideKeyboard(getActivity(), edSearch);
                }
            }
        });

        // onTextChanged refilters on every keystroke; afterTextChanged hides the keyboard once the
        // box is empty.
        edSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (AppUtils.isEmptyString(edSearch.getText().toString())) {
                    AppUtils.hideKeyboard(getActivity(), edSearch);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateSearchResults();
            }
        });
    }

    /**
     * Only a click on the view with id btnAction in the alert removes the team; the position is
     * captured now and used after the server responds.
     */
    public void confirmRemoveTeam(final Team team, final int position) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    removeTeamFromTournament(team.getPk_teamID(), position);
                }
            }
        };

        AppUtils.showAlertDialog(getActivity(), getString(R.string.remove), getString(R.string.alert_msg_confirmed_delete_team), "", Boolean.valueOf(true), 1, getString(R.string.btn_remove), getString(R.string.btn_cancel), onClickListener, false);
    }

    /**
     * Deletes the team on the server and then updates the list in place without reloading. Errors
     * show a toast and change nothing locally.
     */
    public void removeTeamFromTournament(int teamId, final int teamPosition) {
        Call<JsonObject> call = NorviRex.apiService.deleteTeamFromTournament(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), this.tournamentId, teamId);
        progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("deleteTeamFromTournament", call, new ApiCallback(){
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // On error the progress dialog is dismissed here, since the method returns before
                // the dismiss at its end.
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showError(getActivity(), err.getMessage());
                    AppUtils.dismissDialog(progressDialog);
                    return;
                }
                if (!(teamAdapter == null || teams == null)) {
                    // Removes the shown entry by the position captured when the dialog opened,
                    // and the same team from teams by id when a filter shows a separate list.
                    teamAdapter.getData().remove(teamPosition);
                    for (int i = 0; i < teams.size(); i++) {
                        if (teams.get(i) != null && teams.get(i).getPk_teamID() == teamId) {
                            teams.remove(i);
                            break;
                        }
                    }
                    teamAdapter.notifyDataSetChanged();
                }
                // only the add-teams tile is left
                if (teams.size() == 1) {
                    teams.clear();
                    teamAdapter.notifyDataSetChanged();
                    setEmptyState(true);
                }
                AppUtils.dismissDialog(progressDialog);
            }
        });
    }

    /**
     * Shows the guide at most once per tournament: when the keyAddTeams plus tournament id
     * preference is unset and btnAction is visible, it posts showAddTeamsGuide one second later.
     */
    public final void scheduleAddTeamsGuide() {
        if (!SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getBoolean("keyAddTeams" + tournamentId, false)) {
            if (btnAction != null && btnAction.getVisibility() == View.VISIBLE) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showAddTeamsGuide(btnAction);
                    }
                }, 1000);
                // The flag is set at once, so the guide counts as shown even if the delayed call
                // finds the fragment detached and returns.
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putBoolean("keyAddTeams" + tournamentId, true);
            }
        }
    }

    /**
     * The verified pin's response object is not read; a correct pin opens the same add flow as the
     * action button.
     */
    @Override
    public void onPinVerified(JSONObject jsonObject) {
        addTeams();
    }

    /**
     * Opens team insights for the given id. Logged-out users only get a login toast.
     */
    public final void openVelriLin(int id) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
        } else {

            User user = NorviRex.getInstance().getCurrentUser();
            // When getIsPro is 1, insights open only if getIsValidDevice is also 1, otherwise an
            // alert is shown as a child dialog; any other getIsPro value opens insights directly.
            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() == 1) {
                    Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                    intent.putExtra("teamId", String.valueOf(id));
                    startActivity(intent);
                } else {
                    FragmentManager fm = getChildFragmentManager();
                    InsightsAlertFragment editNameDialogFragment = InsightsAlertFragment.Companion.newInstance();
                    editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    editNameDialogFragment.setCancelable(true);
                    editNameDialogFragment.show(fm, "fragment_alert");
                }
            } else {
                Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                intent.putExtra("teamId", String.valueOf(id));
                startActivity(intent);
            }
        }
    }
}

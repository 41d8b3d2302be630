/*
 * Shows the members of a team, club or association in a RecyclerView, with a search box that
 * filters by name, paging for club lists, and add and remove player actions. Three loaders fill
 * the shared players list: loadAssociationPlayers (association and team name), loadTeamMembers
 * (club, paged by page number and datetime) and loadMemberSections (team, either a flat list or
 * groups by tournament). parseMembers builds a new TeamPlayerAdapter only while players is empty,
 * so callers clear players before a fresh load. reloadAssociationData and reloadWithFilters store
 * their ids, then reset the views and load after a 400 ms delay. In selection mode 1 the add
 * button opens a player picker, whose result is sent by addPlayersToTeam, and the sections are
 * then loaded again.
 */
package com.norvirex.norvirex.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.SelectClubPlayersActivity;
import com.norvirex.norvirex.matches.TeamPlayerAdapter;
import com.norvirex.norvirex.matches.TeamPlayerSectionAdapter;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import com.norvirex.android.tooltip.Tooltip;

/**
 * The adapter calls onLoadMoreRequested when the list is scrolled to its end; parseMembers
 * registers this fragment for that through setOnLoadMoreListener.
 */
public class MeamberFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These ids go into every request body or query; teamId is parsed with Integer.parseInt in
     * loadMemberSections, so it must hold a number by the time that runs.
     */
    public String clubId, associationId, teamName, teamId;
    /**
     * The latest club members response. While it is null, loadTeamMembers treats a response as the
     * first page and builds the adapter through parseMembers; once set, later pages are appended,
     * and its page info decides in onLoadMoreRequested whether another page exists.
     */
    public BaseResponse pagedResponse;
    /**
     * Set false when a club request starts and true when it ends, so onLoadMoreRequested cannot
     * start a second page request while one is still pending.
     */
    public boolean canLoadMore;

    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.lnrTDRInquiry)
    LinearLayout lnrTDRInquiry;
    @BindView(R.id.imgTDRInquiryIcon)
    AppCompatImageView imgTDRInquiryIcon;
    @BindView(R.id.tvTDRInquiryTitle)
    TextView tvTDRInquiryTitle;
    @BindView(R.id.btnTDRInquiry)
    com.norvirex.android.view.TextView btnTDRInquiry;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    /**
     * The full list of loaded members and the source for the name search; parseMembers fills it
     * only when it is empty, and removeCurrentUser and removePlayerFromTeam edit it in place.
     */
    public ArrayList<TeamPlayers> players = new ArrayList<>();
    /**
     * One list instance reused by filterPlayersBySearch, which clears and refills it on each
     * search, so the adapter is handed the same object every time.
     */
    public ArrayList<TeamPlayers> filteredPlayers = new ArrayList<>();
    public TeamPlayerAdapter playerAdapter;
    public TeamPlayerSectionAdapter sectionAdapter;
    /**
     * Mode 1 shows the Add players buttons and sets removeHidden on each new TeamPlayerAdapter;
     * reloadWithFilters sets it and any other value hides the add button in the empty state.
     */
    public int selectionMode = 0;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Passed unchanged to getTeamMembers; when filterOne is empty the team response is read as one
     * object with a "members" array, otherwise as an array of tournament groups.
     */
    public String filterOne, filterTwo, filterThree, filterFour, filterFive, filterSix;
    /**
     * Read from shared preferences when the view is created and opened when the user touches
     * inside a batter or bowler category tooltip as it closes.
     */
    public String batterStyleMoreInfoUrl;
    /**
     * Set true when a club members request starts.
     */
    public boolean isLoading = false;
    /**
     * Kept so setupItemClickListener can remove its previous touch listener before adding a new
     * one.
     */
    private OnItemClickListener memberItemListener;
    /**
     * Kept so each filtered section load can remove the listener it added last time.
     */
    private OnItemClickListener sectionItemListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_matches, container, false);
        // The url is read once per view creation; a later change to the preference is seen only
        // after the view is created again.
        batterStyleMoreInfoUrl = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME)
                .getString("pref_key_batter_style_more_info_url");

        // Binding must happen before any bound view is used, starting with the RecyclerView on the
        // next line; the listeners below also rely on the bound fields.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Every edit re-runs the filter at once, with no delay, over the whole players list.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applySearchFilter();
            }
        });

        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed, hiding the keyboard; returning false for other
                // actions leaves them to the default handling of the text view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideKeyboard(getContext(), edtSearch);
                    return true;
                }
                return false;
            }
        });

        // Opens the player picker with the current club and association ids; the picked players
        // come back through playerPickerLauncher.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectClubPlayersActivity.class);
                intent.putExtra("extra_club_id", clubId);
                intent.putExtra("association_id", associationId);
                playerPickerLauncher.launch(intent);
            }
        });

        // The empty state button reuses the Done button's handler, so both open the same picker
        // with the same extras.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDone.callOnClick();
            }
        });

        return view;
    }

    /**
     * Registered as a field initializer, which runs when the fragment is constructed;
     * registerForActivityResult must be called before the fragment is created, so moving this into
     * a click handler would throw.
     */
    public ActivityResultLauncher<Intent> playerPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled picker or one that returns no intent leaves the team unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        ArrayList<TeamPlayers> osDataDetailsArrayListajs;
                        // The key "Selected Player" must match the extra name the picker writes
                        // its list under.
                        osDataDetailsArrayListajs = data.getExtras().getParcelableArrayList("Selected Player");
                        Logger.log(" data size " + osDataDetailsArrayListajs.size());
                        addPlayersToTeam(osDataDetailsArrayListajs);
                    }
                }
            }
    );

    /**
     * Joins the picked ids into one comma separated string: for ids 12, 7 and 30 the first pass
     * sets "12" since the string is empty, then "12,7" and "12,7,30". An empty list sends "" as
     * player_ids.
     */
    public final void addPlayersToTeam(ArrayList<TeamPlayers> players) {
        String playerIds = "";
        for (int i = 0; i < players.size(); i++) {
            if (AppUtils.isEmptyString(playerIds)) {
                playerIds = String.valueOf(players.get(i).getPlayerId());
            } else {
                playerIds = playerIds + "," + players.get(i).getPlayerId();
            }
        }

        JsonObject object = new JsonObject();
        object.addProperty("association_id", associationId);
        object.addProperty("club_id", clubId);
        object.addProperty("team_id", teamId);
        object.addProperty("player_ids", playerIds);

        Logger.log("Add player request " + object);
        // The progress dialog stays up until the response arrives and is dismissed first in the
        // callback, on both error and success.
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("add_player_to_team", NorviRex.apiService.addPlayerToTeam(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), object), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                // On error the message is shown and the current list is left as it was.
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                    return;
                }

                JsonObject successFullResponse = (JsonObject) baseResponse.getData();
                Logger.log("JSON " + successFullResponse);

                try {
                    // players is cleared before loading because parseMembers rebuilds the list
                    // only when players is empty; the success toast text comes from the response's
                    // "message" field.
                    MeamberFragment.this.players.clear();
                    loadMemberSections();

                    JSONObject jsonObject = new JSONObject(successFullResponse.toString());
                    ToastUtils.showSuccessToast(getActivity(), "", jsonObject.optString("message"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the empty view, or shows it with a title chosen by the host activity: the association
     * text inside AssociationDetailActivity, the team text anywhere else.
     */
    public final void setEmptyStateVisible(boolean visible) {
        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            if (getActivity() instanceof AssociationDetailActivity)
                tvTitle.setText(R.string.member_blank_stat_association);
            else
                tvTitle.setText(R.string.member_blank_stat_team);
            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvDetail.setVisibility(View.GONE);

            // Only selection mode 1 offers the add button in the empty state.
            if (selectionMode == 1) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(R.string.add_players);
            } else {
                btnAction.setVisibility(View.GONE); // only a team admin adds players
            }
        }
    }

    /**
     * Requests the next club page only when no request is pending and the last response reports a
     * following page; otherwise the footer is ended after 1500 ms.
     */
    @Override
    public void onLoadMoreRequested() {
        if (canLoadMore && pagedResponse != null && pagedResponse.hasPage() && pagedResponse.getPage().hasNextPage()) {
            // The next page is asked with the datetime of the previous page, so paging stays tied
            // to the first response's time.
            loadTeamMembers(pagedResponse.getPage().getNextPage(), pagedResponse.getPage().getDatetime());
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    playerAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    /**
     * Stores the association and team name, then after 400 ms empties the current adapter and the
     * recycled view pool, drops the adapter and clears players, so the association response builds
     * a fresh list.
     */
    public void reloadAssociationData(String associationId, final String teamName) {
        this.associationId = associationId;
        this.teamName = teamName;
        viewSearch.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Setting empty data before dropping the adapter clears rows that would otherwise
                // stay on screen until the new adapter is set.
                if (playerAdapter != null) {
                    playerAdapter.setNewData(new ArrayList<TeamPlayers>());
                    playerAdapter.notifyDataSetChanged();
                    recyclerView.getRecycledViewPool().clear();
                }
                setEmptyStateVisible(false);
                playerAdapter = null;
                players.clear();
                progressBar.setVisibility(View.VISIBLE);
                loadAssociationPlayers(teamName);
            }
        }, 400);
    }

    /**
     * Loads the association's players for one team name and shows them in the same RecyclerView.
     */
    public final void loadAssociationPlayers(String teamName) {
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A response that arrives after the fragment is detached is ignored before any
                // view is touched.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error, loadMoreFail lets the adapter's footer offer a retry; the empty state
                // is shown only when nothing was loaded before.
                if (errorResponse != null) {
                    Logger.log("getAssociationPlayers err " + errorResponse);
                    if (playerAdapter != null)
                        playerAdapter.loadMoreFail();
                    if (players.size() > 0) {
                        return;
                    } else {
                        setEmptyStateVisible(true);
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    //success
                    ArrayList<TeamPlayers> playerData = new ArrayList<>();
                    JsonArray jsonData = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray jsonArray = new JSONArray(jsonData.toString());
                        Logger.log("getPlayerTeams " + jsonData);

                        // parseMembers fills players and assigns playerAdapter when players was
                        // empty, so after a fresh reload the check below sees an adapter and takes
                        // the else path.
                        parseMembers(jsonArray);

                        // Reached with no adapter only when parseMembers skipped its work because
                        // players already held entries.
                        if (playerAdapter == null) {
                            players.addAll(playerData);

                            playerAdapter = new TeamPlayerAdapter(R.layout.raw_association_team, players, getActivity());
                            playerAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(playerAdapter);
                            // A response without page info is a single page, so the load more
                            // footer is ended at once.
                            if (!baseResponse.hasPage()) {
                                playerAdapter.loadMoreEnd(true);
                            }
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Logger.log("on click");
                                    if (adapter instanceof TeamPlayerAdapter) {
                                        AppUtils.openPlayerProfile((AppCompatActivity)
                                                        getActivity(), players.get(position).getPlayerId(),
                                                associationId, MeamberFragment.this.teamName);
                                    } else if (adapter instanceof TeamPlayerSectionAdapter) {
                                        // Rows whose section has no t are not player rows and open
                                        // nothing; player rows open the profile with the stored
                                        // team name.
                                        MemberSection section = (MemberSection) adapter.getData().get(position);
                                        if (section.t != null) {
                                            AppUtils.openPlayerProfile((AppCompatActivity)
                                                            getActivity(), section.t.getPlayerId(),
                                                    associationId, MeamberFragment.this.teamName);
                                        }
                                    }
                                }
                            });
                        } else {
                            //load more
                            playerAdapter.addData(playerData);
                            applySearchFilter();
                            playerAdapter.loadMoreComplete();
                            // A next page of 0 marks the last page.
                            if (baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                playerAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // After a successful response, the empty state shows whenever players ended up
                // empty.
                if (players.size() == 0) {
                    setEmptyStateVisible(true);
                }
            }
        };

        ApiClient.enqueue("get_association_players",
                NorviRex.apiService.getAssociationPlayers(AppUtils.getDeviceId(getActivity()),
                        NorviRex.getInstance().getAccessToken2(), associationId, teamName), apiCallback);
    }

    /**
     * Entry point for a club list: stores the ids and asks for the first page, with no page number
     * or datetime.
     */
    public void loadClubTeamMembers(String associationId, String clubId) {
        this.associationId = associationId;
        this.clubId = clubId;
        loadTeamMembers(null, null);
    }

    /**
     * Loads one page of club members; pageNo and pagedDateTime are null for the first page and
     * taken from pagedResponse for later ones.
     */
    public final void loadTeamMembers(final Long pageNo, final Long pagedDateTime) {
        // Both flags mark a request in flight; canLoadMore goes back to true in each outcome of
        // the callback.
        canLoadMore = false;
        isLoading = true;
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, canLoadMore is set again so a later scroll can retry, and the footer
                // is ended; the empty state shows only when no members were loaded earlier.
                if (errorResponse != null) {
                    canLoadMore = true;
                    isLoading = false;
                    Logger.log("getAssociationPlayers err " + errorResponse);
                    if (playerAdapter != null)
                        playerAdapter.loadMoreEnd(true);
                    if (players.size() > 0) {
                        return;
                    } else {
                        setEmptyStateVisible(true);
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                ArrayList<TeamPlayers> playerData = new ArrayList<>();
                try {
                    //success
                    if (pageNo == null) {
                        players.clear();
                    }
                    ArrayList<TeamPlayers> teamPlayers = new ArrayList<>();
                    JSONArray jsonArray = baseResponse.getJsonArray();
                    Logger.log("get Team member >> 1 " + jsonArray);
                    // The first response goes through parseMembers, which builds the adapter; each
                    // later response is parsed here and appended to players.
                    if (pagedResponse == null) {
                        pagedResponse = baseResponse;
                        parseMembers(jsonArray);
                    } else {
                        pagedResponse = baseResponse;

                        // Each member is parsed on its own, so one bad entry is skipped without
                        // losing the rest of the page.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                TeamPlayers player = new TeamPlayers();
                                player.setMemberData(jsonArray.getJSONObject(i));
                                teamPlayers.add(player);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        players.addAll(teamPlayers);
                        // Re-applying the search keeps the shown list filtered after new members
                        // arrive; with an empty search box the adapter gets the whole players
                        // list.
                        applySearchFilter();
                        playerAdapter.loadMoreComplete();
                        // A next page of 0 in the new response ends the footer.
                        if (pagedResponse != null && pagedResponse.hasPage() && pagedResponse.getPage().getNextPage() == 0) {
                            playerAdapter.loadMoreEnd(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (players.size() == 0 && playerData.size() == 0) {
                    setEmptyStateVisible(true);
                }
                // Reset after any successful response, even when parsing threw, so paging is never
                // left blocked.
                canLoadMore = true;
            }
        };

        // The club members request passes null for its fifth parameter and the page values as
        // given.
        ApiClient.enqueue("get_association_players", NorviRex.apiService.getClubTeamMembers(
                AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, clubId, null,
                pageNo, pagedDateTime), apiCallback);

    }

    /**
     * Stores the team, club and association ids, the six filters and the selection mode, then
     * after 400 ms empties both adapters, clears players, shows progress and loads the team
     * members.
     */
    public void reloadWithFilters(final JSONObject data, String teamId, String filterOne, String filterTwo,
                                  String filterThree, String filterFour, String filterFive, String filterSix, final String clubId,
                                  final int selectionMode, final String associationId) {
        this.teamId = teamId;
        this.filterOne = filterOne;
        this.filterTwo = filterTwo;
        this.filterThree = filterThree;
        this.filterFour = filterFour;
        this.filterFive = filterFive;
        this.filterSix = filterSix;
        this.clubId = clubId;
        this.selectionMode = selectionMode;
        this.associationId = associationId;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playerAdapter != null) {
                    playerAdapter.setNewData(new ArrayList<TeamPlayers>());
                    playerAdapter.notifyDataSetChanged();
                }

                if (sectionAdapter != null) {
                    sectionAdapter.setNewData(new ArrayList<MemberSection>());
                    sectionAdapter.notifyDataSetChanged();
                }
                // players is cleared so that parseMembers, which only builds from an empty list,
                // runs on the new response.
                setEmptyStateVisible(false);
                players.clear();
                progressBar.setVisibility(View.VISIBLE);
                // In mode 1 the Done button becomes Add players, and a TeamDetailProfileActivity
                // host is told the button is shown.
                if (selectionMode == 1) {
                    btnDone.setVisibility(View.VISIBLE);
                    btnDone.setText(R.string.add_players);
                    if (getActivity() != null && (getActivity() instanceof TeamDetailProfileActivity))
                        ((TeamDetailProfileActivity) getActivity()).onAddPlayersShown();
                }
                MeamberFragment.this.loadMemberSections();
            }
        }, 400);
    }

    /**
     * Loads team members with the stored filters and reads one of two response shapes, chosen by
     * whether filterOne is empty.
     */
    public final void loadMemberSections() {
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // The error handling matches the association loader: the footer fails, and the
                // empty state shows only if nothing was loaded before.
                if (errorResponse != null) {
                    Logger.log("getAssociationPlayers err " + errorResponse);
                    if (playerAdapter != null)
                        playerAdapter.loadMoreFail();
                    if (players.size() > 0) {
                        return;
                    } else {
                        setEmptyStateVisible(true);
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                //success

                ArrayList<MemberSection> playerData = new ArrayList<>();
                ArrayList<TeamPlayers> playerListData = new ArrayList<>();
                try {
                    // With no filterOne the response is an object whose "members" array goes
                    // through parseMembers into the flat list.
                    if (AppUtils.isEmptyString(filterOne)) {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject res = baseResponse.getJsonObject();
                        Logger.log("get Team member >> 1 " + res);
                        jsonArray = res.getJSONArray("members");

                        if (jsonArray != null) {
                            parseMembers(jsonArray);
                        }
                    } else {
                        // With a filter, the response is an array of groups, each with an optional
                        // "tournament_name" and a "members" array, flattened into header and
                        // player rows.
                        JSONArray memberArray = baseResponse.getJsonArray();
                        Logger.log("get Team member >> 2" + memberArray);
                        for (int i = 0; i < memberArray.length(); i++) {
                            JSONObject jsonObject = memberArray.getJSONObject(i);

                            // optString returns an empty string for a missing key, so a header row
                            // is added only for a non-empty name; for groups
                            // {"tournament_name":"T1","members":[a,b]} and {"members":[c]} the
                            // rows are T1, a, b, c.
                            if (jsonObject.optString("tournament_name") != null && (jsonObject.optString("tournament_name").length() > 0)) {
                                MemberSection mSection = new MemberSection(true, jsonObject.optString("tournament_name"));
                                playerData.add(mSection);
                            }

                            // getJSONArray throws when a group has no "members"; the outer catch
                            // then ends parsing before the adapter below is made, leaving the
                            // previous adapter in place.
                            JSONArray teamMemberJson = jsonObject.getJSONArray("members");
                            for (int j = 0; j < teamMemberJson.length(); j++) {
                                TeamPlayers data = new TeamPlayers();
                                JSONObject teamMember = teamMemberJson.getJSONObject(j);

                                // Each field is copied on its own; a missing number becomes 0 and
                                // a missing category text becomes an empty string.
                                data.setPlayerId(teamMember.optInt("player_id"));
                                data.setCountryCod(teamMember.optString("country_code"));
                                data.setMobile(teamMember.optString("mobile"));
                                data.setName(teamMember.optString("name"));
                                data.setProfilePhoto(teamMember.optString("profile_photo"));
                                data.setPlayerSkills(teamMember.optString("player_skill"));
                                data.setIsVerified(teamMember.optInt("is_verified"));
                                data.setIsCaptain(teamMember.optInt("is_captain"));
                                data.setIsAdmin(teamMember.optInt("is_admin"));
                                data.setIsPlayerPro(teamMember.optInt("is_player_pro"));
                                data.setAssociationTag(teamMember.optString("association_tag", ""));
                                data.setBatterCategory(teamMember.optString("batter_category", ""));
                                data.setBowlerCategory(teamMember.optString("bowler_category", ""));
                                data.setBatterCategoryInfo(teamMember.optString("batter_category_info", ""));
                                data.setBowlerCategoryInfo(teamMember.optString("bowler_category_info", ""));

                                playerData.add(new MemberSection(data));
                                playerListData.add(data);
                            }
                        }
                        // A new section adapter replaces whatever the RecyclerView showed,
                        // including a flat player list.
                        sectionAdapter = new TeamPlayerSectionAdapter(getActivity(), R.layout.raw_team_player,
                                R.layout.raw_sponsor_pro_header, playerData);
                        recyclerView.setAdapter(sectionAdapter);

                        // Each filtered load replaces the listener added by the previous one, so
                        // the RecyclerView holds only one of them.
                        if (sectionItemListener != null)
                            recyclerView.removeOnItemTouchListener(sectionItemListener);
                        recyclerView.addOnItemTouchListener(sectionItemListener = new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logger.log("on click");
                                if (adapter instanceof TeamPlayerAdapter) {
                                    AppUtils.openPlayerProfile((AppCompatActivity)
                                                    getActivity(), players.get(position).getPlayerId(),
                                            associationId, teamName);
                                } else if (adapter instanceof TeamPlayerSectionAdapter) {
                                    MemberSection section = (MemberSection) adapter.getData().get(position);
                                    if (section.t != null) {
                                        AppUtils.openPlayerProfile((AppCompatActivity)
                                                        getActivity(), section.t.getPlayerId(),
                                                associationId, teamName);
                                    }
                                }
                            }

                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                super.onItemChildClick(adapter, view, position);

                                try {

                                    // Both texts are read from the tapped section row; if the row
                                    // has no t the access throws and the catch below ends the
                                    // handler without a tooltip.
                                    String batterIntro = sectionAdapter.getData().get(position).t.getBatterCategoryInfo();
                                    String bowlerIntro = sectionAdapter.getData().get(position).t.getBowlerCategoryInfo();
                                    Logger.log("infoText " + batterIntro);
                                    // The tooltip shown depends on which child view was tapped;
                                    // closing either tooltip with a touch inside it opens the
                                    // batter style url.
                                    if (view.getId() == R.id.tvBatterCategory) {
                                        AppUtils.showTooltip(getActivity(), view, batterIntro, new Tooltip.Callback() {
                                            @Override
                                            public void onTooltipFailed(Tooltip.TooltipView e) {
                                                Logger.log("onTooltipFailed");
                                            }

                                            @Override
                                            public void onTooltipShown(Tooltip.TooltipView e) {
                                                Logger.log("onTooltipShown");
                                            }

                                            @Override
                                            public void onTooltipClose(Tooltip.TooltipView e, boolean fromUser, boolean containsTouch) {
                                                Logger.log("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                                if (containsTouch) {
                                                    AppUtils.openUrl(getActivity(), batterStyleMoreInfoUrl);
                                                }
                                            }

                                            @Override
                                            public void onTooltipHidden(Tooltip.TooltipView e) {
                                                Logger.log("onTooltipHidden");
                                            }
                                        });
                                    } else if (view.getId() == R.id.tvBowlerCategory) {
                                        AppUtils.showTooltip(getActivity(), view, bowlerIntro, new Tooltip.Callback() {
                                            @Override
                                            public void onTooltipFailed(Tooltip.TooltipView e) {
                                                Logger.log("onTooltipFailed");
                                            }

                                            @Override
                                            public void onTooltipShown(Tooltip.TooltipView e) {
                                                Logger.log("onTooltipShown");
                                            }

                                            @Override
                                            public void onTooltipClose(Tooltip.TooltipView e, boolean fromUser, boolean containsTouch) {
                                                Logger.log("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                                if (containsTouch) {
                                                    AppUtils.openUrl(getActivity(), batterStyleMoreInfoUrl);
                                                }
                                            }

                                            @Override
                                            public void onTooltipHidden(Tooltip.TooltipView e) {
                                                Logger.log("onTooltipHidden");
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the empty state when neither the flat list nor the section rows received
                // any entry.
                if (players.size() == 0 && playerData.size() == 0) {
                    setEmptyStateVisible(true);
                }
            }
        };

        // Integer.parseInt throws before the request is sent if teamId is null or not a number.
        ApiClient.enqueue("get_association_players", NorviRex.apiService.getTeamMembers(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), Integer.parseInt(teamId), filterOne, filterTwo, filterThree, filterFour, filterFive, filterSix),
                apiCallback);
    }

    /**
     * Drops every entry whose player id equals the signed in user's id, then puts the remaining
     * entries back into players and hands that list to the adapter.
     */
    public void removeCurrentUser() {
        if (players.size() > 0) {
            // The user id is read only when there are members to check.
            int currentUserId = NorviRex.getInstance().getCurrentUser().getUserId();
            ArrayList<TeamPlayers> playersTemp = new ArrayList<>();
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).getPlayerId() != currentUserId) {
                    playersTemp.add(players.get(i));
                }
            }
            players.clear();
            players.addAll(playersTemp);
            if (playerAdapter != null)
                playerAdapter.setNewData(players);
        }
    }

    /**
     * Acts only when players is empty: appends each parseable member, then builds a new adapter
     * over players, so a non-empty list is left untouched by any later response.
     */
    public void parseMembers(JSONArray meamberDataArray) {
        Logger.log("meamberDataArray", "= " + meamberDataArray);
        if (players.size() == 0) {
            if (meamberDataArray != null) {
                // The empty view is hidden before parsing and shown again below if no entry could
                // be read.
                setEmptyStateVisible(false);
                for (int i = 0; i < meamberDataArray.length(); i++) {
                    TeamPlayers data = new TeamPlayers();
                    try {
                        data.setMemberData(meamberDataArray.getJSONObject(i));
                        players.add(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The touch listener is added only when no adapter exists yet. setupItemClickListener
            // removes the one it added before, which keeps repeated rebuilds from stacking several
            // listeners on the same RecyclerView, each of which would open the profile again.
            if (playerAdapter == null)
                setupItemClickListener();
            // A new adapter is made each time, even when one already exists, and in mode 1 it is
            // told to remove hidden entries.
            playerAdapter = new TeamPlayerAdapter(R.layout.raw_team_player, players, getActivity());
            playerAdapter.removeHidden = selectionMode == 1;
            playerAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(playerAdapter);
            // This fragment receives load more requests from the new adapter.
            playerAdapter.setOnLoadMoreListener(this, recyclerView);
            // When the stored response has no page info the footer is ended now; while
            // pagedResponse is null, onLoadMoreRequested ends it after 1500 ms instead.
            if (pagedResponse != null && !pagedResponse.hasPage()) {
                playerAdapter.loadMoreEnd(true);
            }
            // Covers a null array and an array whose entries all failed to parse.
            if (players.size() == 0) {
                setEmptyStateVisible(true);
            }
        }
    }

    /**
     * Adds the touch listener for flat player rows and section rows, handling row taps, category
     * tooltips and the remove button, after removing the one it added last time.
     */
    public final void setupItemClickListener() {
        if (memberItemListener != null)
            recyclerView.removeOnItemTouchListener(memberItemListener);
        recyclerView.addOnItemTouchListener(memberItemListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.log("on click");
                if (adapter instanceof TeamPlayerAdapter) {
                    // The position is checked against the adapter's data, which is the filtered
                    // list while the search box has text, not against players.
                    if (position < playerAdapter.getData().size()) {
                        if (playerAdapter.getData().get(position) != null) {
                            TeamPlayers data = playerAdapter.getData().get(position);
                            AppUtils.openPlayerProfile((AppCompatActivity)
                                            getActivity(), data.getPlayerId(),
                                    associationId, teamName);
                        }
                    }
                } else if (adapter instanceof TeamPlayerSectionAdapter) {
                    // Section rows without t open nothing.
                    MemberSection section = (MemberSection) adapter.getData().get(position);
                    if (section.t != null) {
                        AppUtils.openPlayerProfile((AppCompatActivity)
                                        getActivity(), section.t.getPlayerId(),
                                associationId, teamName);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks from other adapter types return here, leaving them to the section
                // listener.
                super.onItemChildClick(adapter, view, position);

                // Section rows have their own listener, which shows these tooltips.
                if (!(adapter instanceof TeamPlayerAdapter))
                    return;

                String batterIntro = players.get(position).getBatterCategoryInfo();
                String bowlerIntro = players.get(position).getBowlerCategoryInfo();
                Logger.log("infoText " + batterIntro);
                // The analytics call is wrapped so a failure to log still lets the tooltip show.
                if (view.getId() == R.id.tvBatterCategory) {
                    //track batter tag
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_view",
                                "source",
                                "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.showTooltip(getActivity(), view, batterIntro, new Tooltip.Callback() {
                        @Override
                        public void onTooltipFailed(Tooltip.TooltipView e) {
                            Logger.log("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipShown(Tooltip.TooltipView e) {
                            Logger.log("onTooltipShown");
                        }

                        @Override
                        public void onTooltipClose(Tooltip.TooltipView e, boolean fromUser, boolean containsTouch) {
                            Logger.log("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                            // Only a close caused by a touch inside the tooltip is logged as a
                            // redirect and opens the url.
                            if (containsTouch) {
                                //track batter tag
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_redirect",
                                            "source",
                                            "TEAM_MEMBER_TAB");
                                } catch (Exception err) {
                                    err.printStackTrace();
                                }
                                AppUtils.openUrl(getActivity(), batterStyleMoreInfoUrl);
                            }
                        }

                        @Override
                        public void onTooltipHidden(Tooltip.TooltipView e) {
                            Logger.log("onTooltipHidden");
                        }
                    });
                } else if (view.getId() == R.id.tvBowlerCategory) {
                    // The view event is wrapped the same way, so the tooltip shows even if logging
                    // fails.
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_view",
                                "source",
                                "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.showTooltip(getActivity(), view, bowlerIntro, new Tooltip.Callback() {
                        @Override
                        public void onTooltipFailed(Tooltip.TooltipView e) {
                            Logger.log("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipShown(Tooltip.TooltipView e) {
                            Logger.log("onTooltipShown");
                        }

                        @Override
                        public void onTooltipClose(Tooltip.TooltipView e, boolean fromUser, boolean containsTouch) {
                            Logger.log("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                            if (containsTouch) {
                                //track bowler tag
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("bowler_tag_redirect",
                                            "source",
                                            "TEAM_MEMBER_TAB");
                                } catch (Exception err) {
                                    err.printStackTrace();
                                }
                                AppUtils.openUrl(getActivity(), batterStyleMoreInfoUrl);
                            }
                        }

                        @Override
                        public void onTooltipHidden(Tooltip.TooltipView e) {
                            Logger.log("onTooltipHidden");
                        }
                    });
                } else if (view.getId() == R.id.btnRemove) {
                    // The player is taken from the adapter's own data, so it is the row the user
                    // tapped even when the list is filtered.
                    TeamPlayers data = (TeamPlayers) adapter.getData().get(position);
                    //remove player from team
                    DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button removes the player; the negative one just
                            // closes the dialog.
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    removePlayerFromTeam(data, position);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    // The dialog is built with YES and NO as its button texts and the player's
                    // name inside the message.
                    AppUtils.showAlertDialog(getActivity(), getString(R.string.alert_title_remove_player), getString(R.string
                                    .alert_msg_remove_player_from_team, data.getName()),
                            "YES", "NO",
                            dialogButtonClickListener, false);
                }
            }
        });

        // With no members, the empty state is shown and the search box is hidden, as there is
        // nothing to search.
        if (players.size() == 0) {
            setEmptyStateVisible(true);
            viewSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a single player id in "player_ids" with the same association, club and team ids that
     * addPlayersToTeam uses. On success the given player is dropped from players, and the shown
     * list is set again from it. The position is the one captured when the remove dialog opened.
     */
    public final void removePlayerFromTeam(TeamPlayers playerToRemove, final int position) {
        JsonObject object = new JsonObject();
        object.addProperty("association_id", associationId);
        object.addProperty("club_id", clubId);
        object.addProperty("team_id", teamId);
        object.addProperty("player_ids", String.valueOf(playerToRemove.getPlayerId()));

        Logger.log("Add player request " + object);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A response after the fragment is detached is dropped before any view is touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // On error the player stays in the list and the server's message is shown.
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                    return;
                }

                Logger.log("team  player remove " + baseResponse);
                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    ToastUtils.showSuccessToast(getActivity(), "", jsonObject.optString("message"));
                    // The player is removed from players, and the shown list is made again from it
                    // (the filtered copy while the search box has text).
                    players.remove(playerToRemove);
                    applySearchFilter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The request body holds one id; a failure shows the error message and leaves the list
        // unchanged.
        ApiClient.enqueue("get_team_player", NorviRex.apiService.removeTeamPlayer(AppUtils.getDeviceId(getContext()),
                NorviRex.getInstance().getAccessToken2(), object), apiCallback);
    }

    /**
     * Returns the players whose names contain the search text, ignoring case: "an" matches
     * "Daniel" and "ANNA". An empty players list is returned itself, and filteredPlayers is
     * refilled from players on each call.
     */
    public final ArrayList<TeamPlayers> filterPlayersBySearch() {
        if (players != null && players.size() > 0) {
            if (filteredPlayers.size() > 0)
                filteredPlayers.clear();
            for (int i = 0; i < players.size(); i++) {
                // The search text is read again for each player; an empty text would match every
                // name, though applySearchFilter does not call this with an empty box.
                if (players.get(i).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    filteredPlayers.add(players.get(i));
                }
            }
            return filteredPlayers;
        } else {
            return players;
        }
    }

    /**
     * Does nothing until an adapter exists; otherwise shows the filtered list when the box has
     * text and the full players list when it is empty.
     */
    public final void applySearchFilter() {
        if (playerAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                playerAdapter.setNewData(filterPlayersBySearch());
            } else {
                playerAdapter.setNewData(players);
            }
        }
    }
}

/*
 * Shows a paged list of matches for the tournament id taken from the host activity's intent,
 * fetched from the tournament-matches API ten at a time. loadMatches builds the request. Its
 * callback parses the returned JSON into MultipleMatchItem objects, sets up the adapter and tap
 * handling on the first page, and appends later pages. The adapter's load-more hook calls
 * onLoadMoreRequested, which asks for the next page using the page number and datetime held in
 * lastResponse. The loading flag is cleared when a request starts and set again when its callback
 * finishes; it gates paging, and onStop and onStart use it to cancel a pending request and issue
 * it again.
 */
package com.norvirex.norvirex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.JsonArray;

import app.api.ApiCallback;
import app.api.ApiClient;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class GlobalSearchMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Read from the host activity's intent in onCreateView, 0 when the extra is absent, and sent
     * with every request.
     */
    public int tournamentId;
    /**
     * Backing list given to the adapter on the first page; tap handling looks matches up here by
     * adapter position, so it must hold the rows in the order they are shown.
     */
    public ArrayList<MultipleMatchItem> matches;
    public MyMatchesAdapter adapter;
    /**
     * Despite its name, true only while no request is outstanding: loadMatches clears it and the
     * callback sets it again, after errors as well as successes.
     */
    public boolean loading;
    /**
     * Response of the latest successful call; its page info decides whether another page may be
     * requested.
     */
    public BaseResponse lastResponse;
    /**
     * Set by onStop when it cancelled a request that had not finished, so onStart knows to request
     * it again.
     */
    private boolean cancelledOnStop;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_matches,container,false);
        ButterKnife.bind(this,view);
        // Must be read before the first request below, which sends it.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId",0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        matches = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        // Null page and datetime ask for the first page.
        loadMatches(null,null,false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * With false this only hides the empty view; with true it shows it with the blank-matches
     * title and hides the image and detail text.
     */
    public final void showEmptyView(boolean show){
        if(!show) {
            viewEmpty.setVisibility(View.GONE);
              return;
        }
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.matches_blank_stat);
        tvDetail.setVisibility(View.GONE);
    }

    /**
     * next_page and datatiem come from the previous response's page info, or are null for the
     * first page; noBusyView true makes the callback replace the current rows instead of appending
     * to them.
     */
    public void loadMatches(final Long next_page,final Long datatiem, final boolean noBusyView) {
        // The spinner is shown only while loading is still false, which is the case on the very
        // first call; later pages rely on the adapter's load-more footer.
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Marks a request as outstanding: onLoadMoreRequested won't start another page, and onStop
        // will flag this one for a retry, until the callback sets the flag back to true.
        loading = false;
        String cId ="";
        String sId ="";
        showEmptyView(false);
        // cityId and stateId are sent as -1 and sId and cId as empty strings; nothing in this
        // class changes them.
        int cityId = -1;
        int stateId = -1;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, paging is ended; rows already shown stay, and only an empty list
                // switches to the empty view and hides the list.
                if (err != null) {
                    loading = true;
                    Logger.log("getTournamentMatches err " + err);
                    if (adapter != null)
                        adapter.loadMoreEnd(true);

                    if(matches.size() > 0)
                        return;

                    showEmptyView(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    lastResponse = response;
                    ArrayList<MultipleMatchItem> temp = new ArrayList<>();
                    // The payload is a Gson JsonArray; it is serialized and reparsed with org.json
                    // so each element can reach the MultipleMatchItem constructor as a JSONObject.
                    JsonArray jArrayMatch = (JsonArray) response.getData();
                    try {
                        JSONArray jsonArray = new JSONArray(jArrayMatch.toString());
                        Logger.log("getTournamentMatches " + jArrayMatch);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            MultipleMatchItem tournamentBean = new MultipleMatchItem(jsonObject);
                            temp.add(tournamentBean);
                        }

                        // First successful page: the adapter is built over matches, so matches is
                        // the list it displays.
                        if (adapter == null) {
                            matches.addAll(temp);
                            adapter = new MyMatchesAdapter(getActivity(), matches, false, null);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);

                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Types 1 and 3 open the scoreboard unless the match was abandoned or a walkover
                                    if (matches.get(position).getType() == 1 || matches.get(position).getType() == 3) {
                                        // An abandoned result or a walkover win opens the same
                                        // match info screen, with the same extras, as the
                                        // non-scoreboard types below.
                                        if (matches.get(position).getMatchResult().equalsIgnoreCase("abandoned") || matches.get(position).getWinby().equalsIgnoreCase("walkover")) {
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            intent.putExtra("matchId", matches.get(position).getMatchId());
                                            intent.putExtra("team1", matches.get(position).getTeamA());
                                            intent.putExtra("team2", matches.get(position).getTeamB());
                                            intent.putExtra("team_A", matches.get(position).getTeamAId());
                                            intent.putExtra("team_B", matches.get(position).getTeamBId());
                                            intent.putExtra("tournament_id", matches.get(position).getTournamentId());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                            intent.putExtra("fromMatch", true);
                                            // Type 1 is flagged as live with heroes hidden; type 3
                                            // as not live with heroes shown.
                                            if (matches.get(position).getType() == 1) {
                                                intent.putExtra("showHeroes", false);
                                                intent.putExtra("isLiveMatch", true);
                                            } else {
                                                intent.putExtra("showHeroes", true);
                                                intent.putExtra("isLiveMatch", false);
                                            }
                                            // The team that batted first is passed as
                                            // team1/teamId_A with its logo. E.g. batFirstTeamId 42
                                            // with teamAId 42 keeps A then B; with teamBId 42 the
                                            // else branch sends B as team1 and A as team2.
                                            if (matches.get(position).getBatFirstTeamId() == matches.get(position).getTeamAId()) {
                                                intent.putExtra("team1", matches.get(position).getTeamA());
                                                intent.putExtra("team2", matches.get(position).getTeamB());
                                                intent.putExtra("teamId_A", matches.get(position).getTeamAId());
                                                intent.putExtra("teamId_B", matches.get(position).getTeamBId());
                                                intent.putExtra("team_A_logo", matches.get(position).getTeamALogo());
                                                intent.putExtra("team_B_logo", matches.get(position).getTeamBLogo());
                                            } else {
                                                intent.putExtra("team1", matches.get(position).getTeamB());
                                                intent.putExtra("team2", matches.get(position).getTeamA());
                                                intent.putExtra("teamId_A", matches.get(position).getTeamBId());
                                                intent.putExtra("teamId_B", matches.get(position).getTeamAId());
                                                intent.putExtra("team_A_logo", matches.get(position).getTeamBLogo());
                                                intent.putExtra("team_B_logo", matches.get(position).getTeamALogo());
                                            }
                                            intent.putExtra("groundName", matches.get(position).getGroundName());
                                            intent.putExtra("match_id", matches.get(position).getMatchId());
                                            startActivity(intent);
                                            AppUtils.applyActivityTransition(getActivity(), true);
                                        }
                                    } else {
                                        // Every other type opens the match info screen; its extras
                                        // use the keys matchId, team_A and team_B, not the
                                        // scoreboard's match_id and teamId_A/teamId_B.
                                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                        intent.putExtra("matchId", matches.get(position).getMatchId());
                                        intent.putExtra("team1", matches.get(position).getTeamA());
                                        intent.putExtra("team2", matches.get(position).getTeamB());
                                        intent.putExtra("team_A", matches.get(position).getTeamAId());
                                        intent.putExtra("team_B", matches.get(position).getTeamBId());
                                        intent.putExtra("tournament_id", matches.get(position).getTournamentId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            // Registered once, on the first page, so reaching the end of the list
                            // calls onLoadMoreRequested.
                            adapter.setOnLoadMoreListener(GlobalSearchMatchesFragment.this, recyclerView);
                            // A first response with no page info has nothing more to load, so the
                            // load-more footer ends at once.
                            if (lastResponse != null) {
                                if (!lastResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            }

                        } else {
                            // Appends for normal paging; the replace branch clears both the
                            // adapter data and matches, refills matches with the new items and
                            // scrolls back to the top.
                            if (!noBusyView) {
                                adapter.addData(temp);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.getData().clear();
                                matches.clear();
                                matches.addAll(temp);
                                adapter.setNewData(temp);
                                adapter.setEnableLoadMore(true);
                                recyclerView.scrollToPosition(0);
                            }
                            // A next page of 0 marks the last page.
                            if (lastResponse != null) {
                                if (lastResponse.hasPage()) {
                                    if (lastResponse.getPage().getNextPage() == 0) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure marks the page as failed, if an adapter exists yet, and
                        // still falls through so the request is marked finished.
                        e.printStackTrace();
                        if (adapter != null)
                            adapter.loadMoreFail();
                    }

                    // Reached after every success or parse failure, which turns paging back on; an
                    // empty list at this point shows the empty view.
                    loading = true;
                    if(matches.size() == 0)
                        showEmptyView(true);
                }
            }
        };
        // This tag must match the one cancelled in onStop. 10 is the page size, and next_page and
        // datatiem select the page.
        ApiClient.enqueue("get_tournament_matches", NorviRex.apiService.getTournamentMatches(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, stateId, -1, -1, tournamentId,
                null,null, next_page,datatiem, 10, sId, cId,"global_search_matches_tab"), callback);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests a page only when idle and the last response reports a next page; e.g. page info
        // with next page 2 and datetime D leads to loadMatches(2, D, false).
        if (loading && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(lastResponse.getPage().getNextPage(),lastResponse.getPage().getDatetime(), false);
        } else {
            // Otherwise the footer is ended after 1500 ms, on a Handler bound to the thread this
            // runs on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reissues only a request that onStop cancelled: the first page if there is no adapter
        // yet, otherwise the next page.
        if (cancelledOnStop) {
            cancelledOnStop = false;
            if (adapter == null) {
                loadMatches(null, null, false);
            } else {
                // Forces the idle state so the guard in onLoadMoreRequested lets the retry
                // through.
                loading = true;
                onLoadMoreRequested();
            }
        }
    }

    @Override
    public void onStop() {
        // loading false means a request is still pending, so it is remembered for onStart before
        // being cancelled.
        if (!loading)
            cancelledOnStop = true;
        ApiClient.cancel("get_tournament_matches");
        super.onStop();
    }

}

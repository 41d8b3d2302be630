/*
 * Shows one list of a player's awards, match or tournament awards according to matchAward, fetched
 * a page at a time into an AwardsAdapter. loadFilteredData resets the list and the adapter and
 * asks for the first page. When a reply arrives, loadAwards builds the adapter from the first page
 * or appends any later page. The adapter's load-more hook calls onLoadMoreRequested, which asks
 * for the next page using the page info stored from the last reply, and the loading flag keeps two
 * requests from overlapping. Errors and empty results go to the shared empty view.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AwardModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * One tab of AwardFragment: the player's match awards ("matchAward" true) or tournament awards,
 * loaded page by page under the filters AwardFragment hands to loadFilteredData.
 */
public class AwardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View viewEmpty;
    public TextView txtError;

    /**
     * Read from the "matchAward" argument; it picks "match" or "tournament" in the request and
     * also forms part of the request tag.
     */
    public boolean matchAward = true;
    /**
     * Read from the host activity's "playerId" extra; 0 when the extra is absent.
     */
    public int playerId;
    public List<AwardModel> awards = new ArrayList<>();
    public AwardsAdapter adapter;
    /**
     * Holds the last successful reply; its page info drives onLoadMoreRequested.
     */
    public BaseResponse pageResponse;
    /**
     * True while a request is out; the reply clears it first, even when the fragment is no longer
     * added.
     */
    public boolean loading;

    public int filterType;
    public String searchText;
    public String fromDate;
    public String toDate;
    public String venueName;
    public String teamName;
    public String playerName;
    public String category;
    public int pageSize;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_matches, container, false);
        recyclerView = view.findViewById(R.id.rvMatches);
        progressBar = view.findViewById(R.id.progressBar);
        viewEmpty = view.findViewById(R.id.viewEmpty);
        txtError = view.findViewById(R.id.txtError);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (getArguments() != null) {
            matchAward = getArguments().getBoolean("matchAward", true);
        }
        if (getActivity() != null) {
            playerId = getActivity().getIntent().getIntExtra("playerId", 0);
        }
        // Hides the empty view until a load has run.
        showEmpty(false, "");
        return view;
    }

    /** Stores the filters and loads the first page, starting from the awards given. */
    public void loadFilteredData(List<AwardModel> list, int filterType, String searchText, String fromDate, String toDate,
                                 String venueName, String teamName, String playerName, String category, int pageSize) {
        // The given list is copied, so adding pages leaves the caller's list unchanged; a null
        // list starts empty.
        this.awards = list != null ? new ArrayList<AwardModel>(list) : new ArrayList<AwardModel>();
        this.filterType = filterType;
        this.searchText = searchText;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.venueName = venueName;
        this.teamName = teamName;
        this.playerName = playerName;
        this.category = category;
        this.pageSize = pageSize;
        // With the adapter dropped, the coming reply builds a fresh one from awards instead of
        // adding to the old one.
        adapter = null;
        loadAwards(null, null);
    }

    public void loadAwards(final Long page, Long datetime) {
        // Offline, the empty view shows the no-internet message and no request is sent.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            showEmpty(true, getString(R.string.alert_no_internet_found));
            return;
        }
        loading = true;
        // The progress bar is shown only for a first page; later pages rely on the adapter's
        // load-more view.
        if (page == null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.enqueue("get_player_awards_" + matchAward, NorviRex.apiService.getPlayerAwards(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), playerId, matchAward ? "match" : "tournament", null, null, null, null, null,
                null, null, category, page, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                loading = false;
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // An error on a later page marks the load-more as failed and keeps the rows
                // already shown; an error before any adapter exists fills the empty view with the
                // error's message.
                if (err != null) {
                    Logger.log("getPlayerAwards err " + err);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    } else {
                        showEmpty(true, err.getMessage());
                    }
                    return;
                }
                pageResponse = response;
                ArrayList<AwardModel> page = new ArrayList<>();
                // A JSON parse error is printed and the rows read so far are kept, so a partly
                // read page is still shown.
                try {
                    JSONArray array = response.getJsonArray();
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        page.add(gson.fromJson(array.getJSONObject(i).toString(), AwardModel.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On the first reply, the page joins any awards passed to loadFilteredData, and a
                // new adapter is built over that list and hooked up for load-more.
                if (adapter == null) {
                    awards.addAll(page);
                    adapter = new AwardsAdapter(getActivity(), R.layout.raw_player_awards, awards, playerId);
                    adapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(AwardListFragment.this, recyclerView);
                    // A reply without page info has no further pages, so load-more ends at once.
                    if (!response.hasPage()) {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    adapter.addData(page);
                    adapter.loadMoreComplete();
                }
                // A reply with page info but no next page also ends load-more.
                if (response.hasPage() && !response.getPage().hasNextPage()) {
                    adapter.loadMoreEnd(true);
                }
                // A first reply with zero rows and no passed awards leaves awards empty, so the
                // empty view shows the no-data text.
                showEmpty(awards.isEmpty(), getString(R.string.no_data));
            }
        });
    }

    public void showEmpty(boolean show, String message) {
        viewEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        // The empty view's action button is hidden in every case; a missing tvTitle just leaves
        // the text unset.
        viewEmpty.findViewById(R.id.btnAction).setVisibility(View.GONE);
        TextView tvTitle = viewEmpty.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(message);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A new page is asked for only when no request is out and the last reply named a next
        // page; its page number and datetime are passed on.
        if (!loading && pageResponse != null && pageResponse.hasPage() && pageResponse.getPage().hasNextPage()) {
            loadAwards(pageResponse.getPage().getNextPage(), pageResponse.getPage().getDatetime());
            return;
        }
        // Otherwise load-more is ended after 1.5 seconds; the null check covers a call made while
        // no adapter exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        // The tag is built the same way as in loadAwards, so it names this tab's request; the
        // match and tournament tabs use different tags.
        ApiClient.cancel("get_player_awards_" + matchAward);
        super.onDestroy();
    }
}

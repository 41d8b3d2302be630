/*
 * Lists the association's tournaments page by page from getAssociationTournaments, requested under
 * the "get_association" tag. onCreateView binds the views, sets tabType to the association id and
 * resets the list and adapter. Pull-to-refresh, refreshWithFilter and load-more all call
 * loadTournaments, differing only in the paging cursor and whether rows are replaced or appended.
 * The first successful response builds the adapter, item click handlers and load-more listener;
 * later responses reuse them. lastResponse carries the cursor between calls, and isLoaded stays
 * false while a request is outstanding, which gates load-more.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;

import utils.AppUtils;
import utils.ToastUtils;

import logging.Logger;

/**
 * Shows the association's tournaments with paging, pull-to-refresh and filters.
 */
public class TournamentListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_tournament)
    RecyclerView mRecycleView;
    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;

    @BindView(R.id.layoutNoInternet)
    View vHide;

    /**
     * Most recent successful response; its page info decides whether more pages can be requested
     * and when the end marker is shown.
     */
    public BaseResponse lastResponse;
    /**
     * Besides marking a request in flight, a false value at call time makes loadTournaments show
     * the progress bar.
     */
    public boolean isLoaded;
    public ArrayList<TournamentModel> tournaments = new ArrayList<>();
    public TournamentAdapter adapter;

    public String tabType;
    /**
     * These filter values stay null until refreshWithFilter sets them.
     */
    public String filterType = null;
    public String filterId = null;
    public String filterKey = null;
    public JSONObject responseFilter;


    /**
     * nextPage and datetime are null for the first page; refresh true replaces the shown rows and
     * false appends to them.
     */
    public void loadTournaments(final Long nextPage, Long datetime, final boolean refresh, String type) {
        // Only the first load and a load after refreshWithFilter show the spinner, because every
        // completed response sets isLoaded back to true.
        if (!isLoaded)
            progressBar.setVisibility(View.VISIBLE);

        isLoaded = false;
        txt_error.setVisibility(View.GONE);


        // The flag argument is 1 when AppUtils.isEmptyString reports filterType empty or it equals
        // "-1" ignoring case, otherwise 0; e.g. "-1" sends 1 and "5" sends 0.
        ApiClient.enqueue("get_association", NorviRex.apiService.getAssociationTournaments(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), "" + ApiConstants.ASSOCIATION_ID, type, AppUtils.isEmptyString(filterType) ||
                        filterType.equalsIgnoreCase("-1") ? 1 : 0, filterType, filterId, filterKey, nextPage, datetime, "association_tournament_tab"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {

                progressBar.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                // On an error, rows already shown are kept with no message; only an empty list
                // shows the error text in place of the list.
                if (errorResponse != null) {
                    isLoaded = true;
                    Logger.log("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (adapter != null) {
                        adapter.loadMoreEnd(true);
                    }
                    if (tournaments.size() > 0) {
                        return;
                    }
                    txt_error.setText(errorResponse.getMessage());
                    txt_error.setVisibility(View.VISIBLE);
                    mRecycleView.setVisibility(View.GONE);
                    return;
                } else {
                    lastResponse = response;
                    ArrayList<TournamentModel> list = new ArrayList<TournamentModel>();

                    Logger.log("getAssociationList " + response);

                    JsonArray data;

                    // The Gson array is rebuilt as an org.json array because TournamentModel is
                    // built from a JSONObject.
                    data = (JsonArray) response.getData();
                    txt_error.setVisibility(View.GONE);

                    if (data != null) {
                        try {
                            // Parsed inside the same try as the items, so a JSONException here
                            // also skips adding this page.
                            responseFilter = new JSONObject(String.valueOf(response.getFilter()));

                            JSONArray arr = new JSONArray(data.toString());
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject object = arr.getJSONObject(i);
                                TournamentModel tournamentModel = new TournamentModel(object);
                                list.add(tournamentModel);
                            }

                            // First successful page: the adapter is built on the tournaments list
                            // and the click and load-more listeners are attached once.
                            if (adapter == null) {
                                tournaments.addAll(list);
                                adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournaments, null);
                                // The bell icon shows only when an app config exists and its
                                // isHavingNotification value is 1.
                                adapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                                adapter.setEnableLoadMore(true);
                                mRecycleView.setAdapter(adapter);


                                mRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);

                                        switch (view.getId()) {
                                            case R.id.imgNotification:
                                                if (NorviRex.getInstance().isLoggedOut()) {
                                                    ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
                                                } else {
                                                    // Uses the fragment's adapter, as the parameter of
                                                    // the same name shadows it here.
                                                    if (TournamentListFragment.this.adapter != null && TournamentListFragment.this.adapter.getData().size() > 0) {
                                                        TournamentModel tr = TournamentListFragment.this.adapter.getData().get(position);
                                                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);

                                                        intent.putExtra("match_id", -1);
                                                        intent.putExtra("tournament_id", tr.getTournamentId());
                                                        intent.putExtra("type", "tournaments");
                                                        // Passed as true for every tournament type other
                                                        // than 3.
                                                        intent.putExtra("canChagne", tr.getType() != 3);
                                                        startActivity(intent);
                                                        AppUtils.applyActivityTransition(getActivity(), true);
                                                    }
                                                }
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Guards against taps on a negative position or an empty
                                        // list.
                                        if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                                            Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                            intent.putExtra("tournamentId", ((TournamentModel) adapter.getData().get(position)).getTournamentId());
                                            startActivity(intent);
                                        }
                                    }
                                });

                                adapter.setOnLoadMoreListener(TournamentListFragment.this, mRecycleView);

                                // A first response with no page info ends load-more at once.
                                if (lastResponse != null && !lastResponse.hasPage())
                                    adapter.loadMoreEnd(true);
                            } else {

                                // Refresh clears the old rows and shows only this page,
                                // re-enabling load-more after any end marker set by earlier pages.
                                if (refresh) {
                                    adapter.getData().clear();
                                    tournaments.clear();
                                    tournaments.addAll(list);
                                    adapter.setNewData(list);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    // Appends the page and marks loading complete so the next
                                    // scroll to the bottom can ask again.
                                    adapter.addData(list);
                                    adapter.loadMoreComplete();
                                }

                                // A next page of 0 means this was the last page, e.g.
                                // getNextPage() == 0 shows the end marker.
                                if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A response with no data array shows the empty-list text.
                        txt_error.setText(getString(R.string.error_no_moments));
                        txt_error.setVisibility(View.VISIBLE);
                    }
                }

                // Reached after success or a JSONException; the error branch returned earlier.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoaded = true;

                // Also covers a successful page with zero items when nothing was shown before.
                if (tournaments.size() == 0) {
                    txt_error.setText(getString(R.string.error_no_moments));
                    txt_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Does nothing when the fragment is not attached; otherwise stores the filter and reloads from
     * page one with the rows cleared.
     */
    public void refreshWithFilter(String tabType, String filterType, String filterId, String filterKey) {
        if (!isAdded())
            return;

        this.tabType = tabType;
        this.filterType = filterType;
        this.filterId = filterId;
        this.filterKey = filterKey;

        isLoaded = false;
        tournaments.clear();
        // Lets the cleared rows disappear before the new response arrives.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        loadTournaments(null, null, true, tabType);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_moment, container, false);

        ButterKnife.bind(this, rootView);
        // Until refreshWithFilter sets another value, the association id is sent as the tab type.
        tabType = String.valueOf(ApiConstants.ASSOCIATION_ID);

        vHide.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // The padding is in raw pixels, not dp.
        mRecycleView.setPadding(15, 15, 15, 15);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Clearing the adapter makes the next successful load build a fresh adapter and listeners
        // for this view.
        tournaments = new ArrayList<>();
        adapter = null;

        return rootView;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from the first page with no cursor.
        loadTournaments(null, null, true, tabType);
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.log("LOAD MORE " + isLoaded);
        // A next page is requested only when no request is in flight and the last response reports
        // one.
        if (isLoaded && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadTournaments(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, tabType);
        } else {

            // Delayed 1.5 s so the end marker does not flicker; skipped when the view's adapter is
            // gone or a load finished meanwhile with a next page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null && !(isLoaded && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()))
                        adapter.loadMoreEnd(true);
                }
            }, 1500);


        }
    }

    @Override
    public void onStop() {
        // Cancels any pending list request tagged "get_association" when the fragment stops.
        ApiClient.cancel("get_association");

        super.onStop();
    }
}

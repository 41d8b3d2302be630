/*
 * Shows a paged list of news for one tournament, or association news when associationNews is set,
 * in a RecyclerView with an empty-state panel and a progress bar. loadNews enqueues one of two API
 * calls under the tag "get-all-local-news". Its callback turns the returned JSON array into
 * NewsFeed.News items and then either builds the adapter, replaces its data on refresh, or appends
 * a page. The loading and loaded flags plus the last response gate onLoadMoreRequested, which asks
 * for the next page using the page number and datetime from that response. onStop cancels
 * in-flight calls and records whether a load showing the progress bar was cut off, so onResume can
 * refresh. newsList is created in onActivityCreated, so the callback needs that to have run first.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.NewsLisAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;

import logging.Logger;

import utils.AppUtils;

public class TournamentNewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Handed to the adapter when it is first built, and read in the callback to decide whether the
     * empty state is shown.
     */
    public ArrayList<NewsFeed.News> newsList;
    public NewsLisAdapter adapter;
    /**
     * Last successful response; its page info drives both pagination and ending load-more.
     */
    public BaseResponse response;
    /**
     * loading is true while a request is outstanding; loaded is false from a request's start until
     * its callback and before any load, which is when loadNews shows the progress bar.
     */
    public boolean loading = false, loaded;
    /**
     * Set in onStop and consumed once in onResume.
     */
    private boolean reloadOnResume = false;
    public int tournamentId;
    @BindView(R.id.rvTournamentNews)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Selects the endpoint, is passed negated to each NewsFeed.News, and is forwarded to the
     * detail screen on click.
     */
    public boolean associationNews = false;



    /**
     * false only hides the panel; true fills and shows it, with the title chosen by whether the
     * host is a TournamentMatchesActivity with isNewsEnabled. Both branches leave the action
     * button hidden, while its listener still opens the premium screen with type YOUR_NEWS.
     */
    public final void showEmptyState(boolean toggle) {
        if (!toggle) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity
                    && ((TournamentMatchesActivity) getActivity()).isNewsEnabled) {
                btnAction.setVisibility(View.GONE);
                tvTitle.setText(AppUtils.getLocalizedString(getActivity(), R.string.news_blank_stat));

            } else {
                tvTitle.setText(AppUtils.getLocalizedString(getActivity(), R.string.news_blank_stat_general_white_label));
                btnAction.setVisibility(View.GONE);
            }
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.news_blank_state);
            btnAction.setText(AppUtils.getLocalizedString(getActivity(), R.string.learn_more));
            tvDetail.setVisibility(View.GONE);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
                    startActivity(intent);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
            });
        }
    }


    /**
     * nextPage and datetime are null for a first page, as switchNewsSource and refreshNews pass;
     * isRefresh only matters once an adapter exists.
     */
    public void loadNews(Long nextPage, Long datetime, boolean isRefresh) {
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loaded = false;
        loading = true;
        showEmptyState(false);

        // The association call sends ApiConstants.ASSOCIATION_ID, the tournament call sends "-1"
        // and tournamentId; the shared tag is what onStop cancels.
        ApiClient.enqueue("get-all-local-news", associationNews ?
                NorviRex.apiService.getAssociationNews(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), ApiConstants.ASSOCIATION_ID, nextPage, datetime)
                :
                NorviRex.apiService.getTournamentNews(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), "-1", tournamentId, nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Skips all view work once the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    loaded = true;
                    loading = false;

                    Logger.log("getAllLocalNews err " + err);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    // With items already on screen an error keeps them; only an empty list
                    // switches to the empty state.
                    if (newsList.size() > 0) {
                        return;
                    }
                    showEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    response = baseResponse;
                    JSONArray jArrayResponse = null;
                    // The data is cast to a Gson JsonArray and reserialized into an org.json
                    // array, because NewsFeed.News is built from a JSONObject.
                    JsonArray jsonElements = (JsonArray) baseResponse.getData();

                    try {
                        jArrayResponse = new JSONArray(jsonElements.toString());
                        JSONObject newsJson = null;

                        ArrayList<NewsFeed.News> itemsFromAdapter = new ArrayList<>();
                        Logger.log("getAllLocalNews " + jsonElements);

                        for (int i = 0; i < jArrayResponse.length(); i++) {
                            newsJson = jArrayResponse.getJSONObject(i);
                            itemsFromAdapter.add(new NewsFeed.News(newsJson, !associationNews));
                        }

                        // A null adapter means a first load or a source switch, so a fresh adapter
                        // is built over newsList; a response without page info ends load-more at
                        // once.
                        if (adapter == null) {
                            newsList.clear();
                            newsList.addAll(itemsFromAdapter);
                            adapter = new NewsLisAdapter(getContext(), R.layout.fragment_dashboard_news_item, newsList, false);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TournamentNewsFragment.this, recyclerView);
                            if (response != null && !response.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // Refresh clears the adapter and newsList, installs the new items and
                            // scrolls back to the top.
                            if (isRefresh) {
                                adapter.getData().clear();

                                newsList.clear();
                                newsList.addAll(itemsFromAdapter);
                                adapter.setNewData(itemsFromAdapter);
                                adapter.setEnableLoadMore(true);
                                recyclerView.scrollToPosition(0);
                            } else {
                                adapter.addData(itemsFromAdapter);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                            Logger.log("ON LOAD COMPLETE " + adapter.getData().size());

                            // A next page of 0 marks the last page, e.g. a response whose page has
                            // nextPage 0 calls loadMoreEnd(true).
                            if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                        loaded = true;
                        if (newsList.size() == 0) {
                            showEmptyState(true);
                        }
                        loading = false;
                    } catch (JSONException e) {
                        // On a parse error the load is marked finished and load-more is reported
                        // as failed.
                        e.printStackTrace();
                        loaded = true;
                        loading = false;
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                        if (newsList.size() == 0) {
                            showEmptyState(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Nulling the adapter makes the callback build a new one instead of appending the other
     * source's items.
     */
    public void switchNewsSource(boolean associationNews) {
        if (!isAdded())
            return;

        progressBar.setVisibility(View.VISIBLE);
        this.associationNews = associationNews;
        adapter = null;
        loadNews(null, null, false);
    }

    /**
     * Passes isRefresh=true, so with an existing adapter the first page replaces the list.
     */
    public void refreshNews() {
        progressBar.setVisibility(View.VISIBLE);
        loadNews(null, null, true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        newsList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tournament_news, container, false);

        ButterKnife.bind(this, root);
        // Read from the host activity's intent; defaults to 0 when the extra is missing.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        setupItemClick();

        showEmptyState(false);

        return root;
    }


    @Override
    public void onLoadMoreRequested() {
        // Paginates only when idle, after a completed load, and when the last response reports a
        // next page; a response whose page has no next page falls to the delayed end below.
        if (!loading && loaded
                && response != null
                && response.hasPage()
                && response.getPage().hasNextPage()) {
            Logger.log("onLoadMoreRequested");
            // do pagination
            loadNews(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
        } else {
            // Otherwise ends load-more after a 1.5 s delay, when an adapter exists by then.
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

    @Override
    public void onResume() {
        super.onResume();
        // A first page cancelled in onStop never calls back, so it is asked for again.
        if (reloadOnResume) {
            reloadOnResume = false;
            refreshNews();
        }
    }

    @Override
    public void onStop() {
        // True only when a request is in flight and the progress bar is showing; both request tags
        // are then cancelled.
        reloadOnResume = loading && progressBar != null && progressBar.getVisibility() == View.VISIBLE;
        ApiClient.cancel("get_tournament_media");
        ApiClient.cancel("get-all-local-news");

        super.onStop();
    }

    public final void setupItemClick() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The news id comes from the adapter's own data at the clicked position, not from
                // newsList.
                startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("newsId", ((ArrayList<NewsFeed.News>) adapter.getData()).get(position).getNewsId()).putExtra("isAssociationNews", associationNews));
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });
    }




}

/*
 * Shows a paged list of associations from the API and a second list with text-search results,
 * switching between them in one view. loadNews fetches the main list, either by category position
 * or by filter value, and searchAssociations fetches matches for the typed query; each response
 * either builds a new adapter or adds to or replaces the existing one. The adapters call
 * onLoadMoreRequested, which uses the page info in the last stored response to request the next
 * page. The shared loading flag is set false when a request starts and true once its response is
 * handled, and load-more only issues a request while it is true. searchMode decides which list
 * load-more serves, and onStop cancels both request tags.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AssociationModel;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

import app.api.ApiClient;
import app.api.ApiCallback;

/**
 * The fragment itself is the load-more listener of both adapters and the swipe-refresh listener,
 * so those widgets call back into onLoadMoreRequested and onRefresh.
 */
public class AssociationFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleNews)
    RecyclerView rvAssociation;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built on the first successful main-list response; while it is null, the next response
     * creates and binds a new one instead of appending.
     */
    public AssociationAdapter newsAdapter;
    public ArrayList<AssociationModel> newsList = new ArrayList<>();
    /**
     * False from the start of a request until its response is handled, then true on success or
     * error. Requests started while it is true skip the full-screen progress bar, so only the
     * first load shows it.
     */
    public boolean loading = false;
    /**
     * Last successful main-list response; its page info gives the nextPage and datetime for the
     * following request.
     */
    public BaseResponse newsResponse;
    public int cityId;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.rvSearchResult)
    RecyclerView mRecyclerViewSearch;
    /**
     * True while a query's results are shown, so load-more is routed to the search list instead of
     * the main list.
     */
    public boolean searchMode;
    /**
     * Set to null before each new query so the next search response builds a fresh adapter rather
     * than appending to old results.
     */
    public AssociationAdapter searchAdapter;
    public ArrayList<AssociationModel> searchList = new ArrayList<>();
    public String searchQuery;
    public BaseResponse searchResponse;
    public boolean filterEnabled = false;
    /**
     * Category value sent with the list and search requests and passed to the adapters; it is read
     * from the "position" argument and changed by selectCategory.
     */
    public int position = 0;
    public String filterValue = "";
    /**
     * True from the start of a search request until its response is handled; while true, search
     * load-more sends no further request.
     */
    public boolean searchInProgress = false;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Debounce for network call.
     *
     */
    private final long DELAY = 1500; // milliseconds

    /**
     * Setup listeners for search action
     *
     */
    public final void setupSearchListeners() {
        // Each text change reschedules a delayed search, so a search is sent only after typing
        // pauses for DELAY milliseconds.
        edtSearch.addTextChangedListener(new TextWatcher() {
            private Timer debounceTimer = new Timer();

            @Override
            public void afterTextChanged(Editable editable) {
                // A cancelled Timer cannot accept new tasks, so the pending search is dropped with
                // the old timer and a new one is created for this change.
                debounceTimer.cancel();
                debounceTimer = new Timer();

                // The list swap happens at once on each keystroke, while the request itself waits
                // for the debounce; old search rows are cleared so stale matches are not shown
                // meanwhile.
                if (editable.toString().length() > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    if (searchAdapter != null) {
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                } else {
                    showEmptyState(false, "");
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

                // The task cancels its own timer once it fires, which ends that Timer's background
                // thread after its one task has run.
                final Timer timer = debounceTimer;
                debounceTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        // This runs on the Timer thread, and the fragment may have been detached
                        // during the delay, in which case getActivity could return null.
                        if (!isAdded()) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the fragment can be detached between
                                // posting this Runnable and its run on the main thread.
                                if (!isAdded()) {
                                    return;
                                }

                                // The text is read again when the timer fires, so the search uses
                                // the query as it stands after the pause.
                                if (editable.toString().length() > 0) {
                                    searchMode = true;
                                    searchQuery = edtSearch.getText().toString();
                                    searchList.clear();
                                    if (searchAdapter != null) {
                                        searchAdapter.notifyDataSetChanged();
                                    }

                                    // Resetting loading makes searchAssociations show the progress
                                    // bar, and a null searchAdapter makes its response build a new
                                    // adapter; null nextPage and datetime request the first page.
                                    searchInProgress = false;
                                    loading = false;
                                    searchAdapter = null;
                                    searchAssociations(null, null, false);
                                } else {
                                    AppUtils.hideKeyboard(getActivity(), edtSearch);
                                    showEmptyState(false, "");
                                    searchMode = false;
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }, DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field restores the main list at once instead of waiting for the
                // debounce.
                if (charSequence.toString().length() == 0) {
                    searchMode = false;
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    AppUtils.hideKeyboard(getActivity(), edtSearch);
                }
            }
        });

        // The row is looked up through the adapter passed in, so the clicked item comes from
        // whichever data the search adapter currently holds.
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
                intent.putExtra("association_id", ((AssociationModel) adapter.getData().get(position)).getAssociationId());
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });
    }

    public AssociationFragment() {
        // Required empty public constructor
    }

    /**
     * Show and hide blank state/empty state
     *
     * @param visible Boolean
     * @param msg     String
     */
    public final void showEmptyState(boolean visible, String msg) {

        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
            return;
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
        }

        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.association_blank_state);
        tvTitle.setText(msg);
        tvDetail.setVisibility(View.GONE);
    }

    /**
     * Loads the association list, filtered or by the selected category
     */
    public void loadNews(Long nextPage, Long datetime, final boolean isRefresh) {

        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;

        showEmptyState(false, "");

        ApiClient.enqueue("get_local_news", filterEnabled
                ? NorviRex.apiService.getAssociationListByFilter(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), filterValue, nextPage, datetime)
                : NorviRex.apiService.getAssociation(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), position, nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                progressBar.setVisibility(View.GONE);
                rvAssociation.setVisibility(View.VISIBLE);
                if (!isAdded()) {
                    return;
                }
                // On error, loading is set true so load-more or refresh can try again, and
                // loadMoreFail puts the adapter's footer into its failed state. Rows already shown
                // are kept; the error text is shown only when the list is empty.
                if (err != null) {
                    loading = true;
                    Logger.log("err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (newsAdapter != null) {
                        newsAdapter.loadMoreFail();
                    }

                    if (newsList.size() > 0) {
                        return;
                    }
                    showEmptyState(true, err.getMessage());
                    rvAssociation.setVisibility(View.GONE);
                } else {
                    AssociationFragment.this.newsResponse = resp;

                    mRecyclerViewSearch.setVisibility(View.GONE);
                    ArrayList<AssociationModel> pNewsList = new ArrayList<>();
                    Logger.log("getLocalNewsList " + resp);

                    // Data arrives as a Gson JsonArray and is turned into an org.json JSONArray
                    // through its string form, because AssociationModel is built from a
                    // JSONObject.
                    JsonArray jsonArray = (JsonArray) resp.getData();

                    showEmptyState(false, "");

                    if (jsonArray != null) {
                        try {
                            JSONArray jArray = new JSONArray(jsonArray.toString());
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsonObject = jArray.getJSONObject(i);
                                pNewsList.add(new AssociationModel(jsonObject));
                            }

                            // The first response after view creation binds a new adapter; the
                            // click listener and load-more listener are set here so they are
                            // attached once per adapter.
                            if (newsAdapter == null) {
                                if (getActivity() != null) {
                                    newsList.clear();

                                    newsList.addAll(pNewsList);
                                    newsAdapter = new AssociationAdapter(getActivity(), newsList, false, position);
                                    newsAdapter.setEnableLoadMore(true);
                                    rvAssociation.setAdapter(newsAdapter);

                                    rvAssociation.addOnItemTouchListener(new OnItemClickListener() {
                                        @Override
                                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
                                            intent.putExtra("association_id", ((AssociationModel) adapter.getData().get(position)).getAssociationId());
                                            startActivity(intent);
                                            AppUtils.applyActivityTransition(getActivity(), true);
                                        }
                                    });

                                    //loadMore
                                    newsAdapter.setOnLoadMoreListener(AssociationFragment.this, rvAssociation);

                                    // A response with no page info is treated as a single page, so
                                    // the load-more footer is ended right away.
                                    if (newsResponse != null && !newsResponse.hasPage()) {
                                        newsAdapter.loadMoreEnd(true);
                                    }
                                }
                            } else {
                                // A refresh replaces the rows and turns load-more back on; a
                                // load-more response appends and calls loadMoreComplete so the
                                // adapter may ask for the next page.
                                if (isRefresh) {
                                    newsAdapter.getData().clear();
                                    newsList.clear();
                                    newsList.addAll(pNewsList);
                                    newsAdapter.setNewData(pNewsList);
                                    newsAdapter.setEnableLoadMore(true);
                                } else {
                                    newsAdapter.addData(pNewsList);
                                    newsAdapter.loadMoreComplete();
                                }
                                // A nextPage of 0 marks the last page. For example, if a page
                                // reports nextPage 3 the footer stays active, and if it reports 0
                                // the adapter stops asking.
                                if (newsResponse != null && newsResponse.hasPage() && newsResponse.getPage().getNextPage() == 0) {
                                    newsAdapter.loadMoreEnd(true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null data field is shown as the no-more-items state rather than as an
                        // error.
                        showEmptyState(true, getString(R.string.error_no_more_news));
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    loading = true;

                    // Covers a successful response that carried an empty array, leaving no rows to
                    // show.
                    if (newsList.size() == 0) {
                        showEmptyState(true, getString(R.string.error_no_more_news));
                    }
                }
            }
        });
    }

    /**
     * Stores the chosen category, shows the search card and reloads the first page as a refresh,
     * replacing the rows of any existing adapter.
     */
    public void selectCategory(int status) {
        this.position = status;

        viewSearch.setVisibility(View.VISIBLE);
        loadNews(null, null, true);
    }

    /**
     * Stores the filter choice and reloads the first page; while filterEnabled is true the
     * category position is not sent.
     */
    public void setFilter(boolean isFilterEnabled, String filterValue) {
        this.filterEnabled = isFilterEnabled;
        this.filterValue = filterValue;
        loadNews(null, null, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding must come before any use of the views below, since the bound fields are null
        // until then.
        ButterKnife.bind(this, view);


        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);

        // The extra is read only when present; otherwise cityId keeps its current value.
        if (getActivity().getIntent().hasExtra("cityId")) {
            cityId = getActivity().getIntent().getIntExtra("cityId", 1);
        }

        if (getArguments() != null) {
            if (getArguments().containsKey("position")) {
                position = getArguments().getInt("position", 0);
            }
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);

        rvAssociation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This replaces the list on every view creation. The adapter from an earlier view is
        // dropped too, so the next response binds a new one to this view.
        newsList = new ArrayList<>();
        newsAdapter = null;

        // The first page is fetched here only when a network is available and the position is 1;
        // other positions stay empty until selectCategory, setFilter or a swipe refresh calls
        // loadNews.
        if (AppUtils.isNetworkAvailable(getActivity()) && position == 1) {
            loadNews(null, null, true);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // Called after binding because the listeners are attached to the bound search field and
        // search list.
        setupSearchListeners();

        return view;
    }

    /**
     * Example: in search mode, after a search has finished (loading true, searchInProgress false)
     * and searchResponse reports a next page, the next page is requested with that response's
     * nextPage and datetime. In every other case the footer is ended after 1500 ms. In search mode
     * this happens only if loading is still true then; in the main list it happens without that
     * check.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.log("LOAD MORE " + loading);
        if (searchMode) {
            if (!searchInProgress && loading) {
                if (searchResponse != null && searchResponse.hasPage() && searchResponse.getPage().hasNextPage()) {
                    searchAssociations(searchResponse.getPage().getNextPage(), searchResponse.getPage().getDatetime(), false);
                    return;
                }

            }
            // The no-argument Handler posts to the looper of the calling thread, here the one that
            // called onLoadMoreRequested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loading) {
                        searchAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        } else {
            if (loading) {
                if (newsResponse != null && newsResponse.hasPage() && newsResponse.getPage().hasNextPage()) {
                    loadNews(newsResponse.getPage().getNextPage(), newsResponse.getPage().getDatetime(), false);
                    return;
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    newsAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    /**
     * A swipe always reloads the first page of the main list through loadNews, whether or not
     * search mode is on.
     */
    @Override
    public void onRefresh() {
        loadNews(null, null, true);
    }

    @Override
    public void onStop() {
        // Requests are cancelled by the tags they were enqueued under, so both the list and the
        // search calls are stopped when the fragment stops.
        ApiClient.cancel("get_local_news");
        ApiClient.cancel("getAssociationQuickSearch");
        super.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Searches associations by the entered query text
     *
     * @param nextPage LONG
     * @param datetime LONG
     */
    public final void searchAssociations(Long nextPage, Long datetime, final boolean isRefresh) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;

        searchInProgress = true;
        ApiClient.enqueue("getAssociationQuickSearch", NorviRex.apiService.getAssociationQuickSearch(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), searchQuery, position, nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                // The detach check comes first here, before any view is touched.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                // The keyboard is hidden on each response, so results are not covered once they
                // arrive.
                AppUtils.hideKeyboard(getActivity(), edtSearch);

                // On error, the flags are reset so that later load-more or searches can run, and
                // when no rows are shown the empty-state message shows the error text.
                if (err != null) {
                    loading = true;
                    searchInProgress = false;
                    if (searchAdapter != null) {
                        searchAdapter.loadMoreFail();
                    }
                    if (searchList.size() > 0) {
                        return;
                    }
                    showEmptyState(true, err.getMessage());
                    return;
                }
                // Stored so onLoadMoreRequested can read the next page's nextPage and datetime
                // from it.
                searchResponse = resp;
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mRecyclerViewSearch.setVisibility(View.VISIBLE);
                Logger.log("JSON " + resp);

                try {


                    // A null or empty array gives an empty list, which still goes through the
                    // adapter steps below and then shows the no-results state.
                    JSONArray jsonArray = resp.getJsonArray();
                    ArrayList<AssociationModel> pNewsList = new ArrayList<>();
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AssociationModel searchFixtureModel = new AssociationModel(jsonArray.getJSONObject(i));
                            pNewsList.add(searchFixtureModel);
                        }
                    }

                    // A null adapter means this is the first response for a new query, set to null
                    // by the debounce task, so a new adapter is bound to the search list.
                    if (searchAdapter == null) {
                        searchList.clear();
                        searchList.addAll(pNewsList);
                        searchAdapter = new AssociationAdapter(getActivity(), searchList, false, position);
                        mRecyclerViewSearch.setAdapter(searchAdapter);
                        searchAdapter.setEnableLoadMore(true);

                        //loadMore
                        searchAdapter.setOnLoadMoreListener(AssociationFragment.this, mRecyclerViewSearch);
                        if (searchResponse != null && !searchResponse.hasPage()) {
                            searchAdapter.loadMoreEnd(true);
                        }
                    } else {
                        //on refresh
                        if (isRefresh) {
                            searchAdapter.getData().clear();
                            searchList.clear();
                            searchList.addAll(pNewsList);
                            searchAdapter.setNewData(pNewsList);
                            searchAdapter.setEnableLoadMore(true);
                        } else {
                            //load more
                            searchAdapter.addData(pNewsList);
                            searchAdapter.loadMoreComplete();
                        }
                        // As in the main list, a nextPage of 0 stops further load-more requests
                        // for this query.
                        if (searchResponse != null && searchResponse.hasPage() && searchResponse.getPage().getNextPage() == 0) {
                            searchAdapter.loadMoreEnd(true);
                        }
                    }

                    // These flags are reset only after the rows are in place, so a load-more
                    // callback cannot start another page while this one is still being added.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loading = true;
                    searchInProgress = false;

                    // Shows the no-results message when the query matched nothing, and hides any
                    // earlier empty state when it did match.
                    if (isAdded()) {
                        if (searchList.size() == 0) {
                            showEmptyState(true, getString(R.string.no_team_found));
                        } else {
                            showEmptyState(false, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

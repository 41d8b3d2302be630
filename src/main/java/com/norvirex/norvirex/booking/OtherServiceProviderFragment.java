/*
 * Shows a paged, pull-to-refresh list of service providers for the current ecosystem type. The
 * list can be filtered by city and sorted with options fetched from the server, and an empty state
 * with a reset button appears when nothing loads. onViewCreated resolves a city and calls
 * loadProviders. Refresh, city filter, sort selection and reset all go back through loadProviders,
 * and the adapter's load-more callback asks for the next page using the page cursor kept in
 * response. The flags loadMoreEnabled and requestInProgress gate overlapping requests. The adapter
 * is created by the first non-empty response and reused after that, and row views and taps are
 * reported to the server as events.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;


/**
 * Acts as the adapter's load-more listener, the swipe-refresh listener, the sort dialog's callback
 * and the receiver of row impressions through onItemViewed.
 */
public class OtherServiceProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener, ImpressionListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.lnr_btm)
    LinearLayout bottomLayout;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    /**
     * False from the moment a request is sent until its callback runs, and also before the first
     * response ever arrives; onLoadMoreRequested will not fetch a page while it is false.
     */
    public boolean loadMoreEnabled;
    /**
     * Set when a list request is sent and cleared at the end of either the error or the success
     * path; onRefresh and onLoadMoreRequested skip their work while it is set.
     */
    public boolean requestInProgress = false;
    /**
     * Last successful list response; its page info supplies the next-page cursor and end-of-list
     * test, and its total count feeds the header.
     */
    public BaseResponse response;
    /**
     * Handed to the adapter when the adapter is first created; refreshes clear and refill it.
     */
    public ArrayList<OtherServiceProviderModel> providers;
    public OtherServiceProviderAdapter adapter;
    /**
     * Filled by loadSortOptions; once it is non-empty, tapping sort reopens the dialog without
     * fetching again.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * Used by applyCityFilter when it is given an empty city id; onCreateView changes it to "-1"
     * for logged-in users.
     */
    public String defaultCityId = "1";
    public String selectedCityId;
    /**
     * Sent with every list request; it stays empty until a sort option is chosen or after a null
     * selection.
     */
    public String selectedSortValue = "";
    public EcoSystemModel ecoSystem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binds every @BindView field, so it has to run before any view is touched below.
        ButterKnife.bind(this, view);

        AnalyticsTracker.init(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setPadding takes pixels, so the spacing varies with screen density.
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // Created before any load so the response callbacks always have a list to read and fill.
        providers = new ArrayList<>();

        bottomLayout.setVisibility(View.GONE);
        showEmptyState(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());

        //item click to open provider details
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the fragment's adapter field, which stays null until a
                // non-empty response creates it; child clicks before then are ignored.
                if (OtherServiceProviderFragment.this.adapter == null) {
                    return;
                }
                OtherServiceProviderModel ecosystemData = OtherServiceProviderFragment.this.adapter.getData().get(position);
                // Only the picture view reacts to a child click: it opens the provider logo
                // full-size.
                if (view.getId() == R.id.img_pic) {
                    AppUtils.showFullImage(getActivity(), ecosystemData.getLogo());
                }

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips empty data, negative positions and a detached fragment before it reads the
                // row.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                    // Reports the click event first, then opens the detail screen with the
                    // provider id under the "ecosystemId" extra.
                    trackProviderEvent("NEWS_FEED_CLICK", (OtherServiceProviderModel) adapter.getData().get(position));
                    Intent intent = new Intent(getActivity(), OtherServiceProviderDetailsActivityKt.class);
                    intent.putExtra("ecosystemId", ((OtherServiceProviderModel) adapter.getData().get(position)).getServiceProviderId());
                    startActivity(intent);
                }
            }
        });

        // For any logged-in user this test passes, because a city id cannot be both -1 and 0 at
        // once, so the default becomes "-1"; logged-out users keep "1".
        if (!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1 || NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultCityId = "-1";
        }

        // This starting value is replaced by the city that onViewCreated resolves and passes to
        // loadProviders.
        selectedCityId = defaultCityId;

        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolves the city in order: the saved ecosystem city, then the current user's city when
        // a user exists, otherwise the general city preference. For example, a stored 0 with a
        // user whose city is 12 loads city "12".
        int cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("pref_city_id");
            }
        }
        // The first load is not a refresh: it fills an empty list and creates the adapter if rows
        // come back.
        loadProviders(null, null, false, String.valueOf(cityId));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * An empty id falls back to defaultCityId; the list is hidden behind the spinner while the
     * refreshed load replaces its rows.
     */
    public void applyCityFilter(String cityId) {
        if (AppUtils.isEmptyString(cityId)) {
            selectedCityId = defaultCityId;
        } else {
            selectedCityId = cityId;
        }

        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        loadProviders(null, null, true, selectedCityId);
    }

    public final void showEmptyState(boolean show, String title) {
        // Called from asynchronous callbacks as well, so it returns once the fragment is no longer
        // attached.
        if (!isAdded()) {
            return;
        }
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // Assumes viewEmpty sits in a RelativeLayout and gives it a 10 px top margin before
            // showing it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            layoutParams.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(layoutParams);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            // Tapping this button runs filterClicked, which clears the host's filter and reloads.
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * A null nextPaging means the first page, which updates the count header and allows the
     * automatic reset on error. datetime is the page timestamp taken from the previous response.
     * isRefreshed replaces rows instead of appending them. cityId is stored as selectedCityId and
     * sent as "-1" when empty.
     */
    public void loadProviders(Long nextPaging, Long datetime, final boolean isRefreshed, final String cityId) {

        // ecoSystem's typeText is part of the request, so nothing is sent and no flag changes
        // while it is null.
        if (ecoSystem == null) {
            return;
        }
        selectedCityId = cityId;
        // The full spinner only shows while loadMoreEnabled is false, as before the first
        // response; later loads rely on the swipe indicator or the list footer.
        if (!loadMoreEnabled) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Blocks onLoadMoreRequested until this request's callback sets the flag again.
        loadMoreEnabled = false;
        requestInProgress = true;
        showEmptyState(false, "");

        ApiCallback mOtherServiceProviderListCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse bkErrorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is removed, when its views can no
                // longer be used.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                JSONArray jsonArray;

                if (bkErrorResponse != null) {
                    loadMoreEnabled = true;
                    requestInProgress = false;
                    Logger.debug("getOtherServiceProviderList err " + bkErrorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh empties both the adapter data and providers, so stale rows
                    // do not stay visible.
                    if (isRefreshed) {
                        if (adapter != null) {
                            adapter.getData().clear();
                            providers.clear();
                        }
                    }

                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    }

                    // When rows are still shown after a failed page, the error is dropped without
                    // any empty state.
                    if (providers.size() > 0) {
                        return;
                    }
                    // A failed first page for a specific city triggers the reset button, which
                    // reloads with "-1". For example, city "12" fails, filterClicked reloads "-1",
                    // and if that fails too, the "-1" test sends it to the message branch, so it
                    // does not loop.
                    if (nextPaging == null && !AppUtils.isEmptyString(cityId) && !cityId.equals("-1")) {
                        btnAction.callOnClick();
                    } else {
                        showEmptyState(true, bkErrorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }

                response = baseResponse;

                // The count header is updated once per fresh list, not for each later page.
                if (nextPaging == null) {
                    updateCountHeader();
                }

                ArrayList<OtherServiceProviderModel> providerList = new ArrayList<>();
                // Casts the payload to a Gson JsonArray, copies it into an org.json array to walk
                // it, and parses each object back into a model with Gson.
                JsonArray jsonElements = (JsonArray) baseResponse.getData();

                try {
                    jsonArray = new JSONArray(jsonElements.toString());
                    Logger.debug("getOtherServiceProviderList " + baseResponse);
                    Gson gson = new Gson();
                    // An empty refreshed result clears any rows already shown.
                    if (jsonArray.length() == 0 && isRefreshed && adapter != null) {
                        adapter.getData().clear();
                        providers.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject json = jsonArray.optJSONObject(i);
                            providerList.add(gson.fromJson(json.toString(), OtherServiceProviderModel.class));
                        }

                        // The first non-empty response creates the adapter over providers and
                        // registers this fragment for load-more on recyclerView; if the response
                        // carries no page info, the footer is ended at once.
                        if (adapter == null) {
                            providers.addAll(providerList);

                            adapter = new OtherServiceProviderAdapter(R.layout.raw_book_umpire, providers, OtherServiceProviderFragment.this);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(OtherServiceProviderFragment.this, recyclerView);
                            if (response != null && !response.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh replaces the rows and turns load-more back on, since an
                            // earlier loadMoreEnd may have stopped it.
                            if (isRefreshed) {
                                adapter.getData().clear();
                                providers.clear();
                                providers.addAll(providerList);
                                adapter.setNewData(providerList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Appends the new page and returns the footer to idle so it can
                                // trigger again.
                                adapter.addData(providerList);
                                adapter.loadMoreComplete();
                            }

                            // A nextPage of 0 marks the last page, so the footer is ended.
                            if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } else if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                        /*hide load more progress */
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // An empty last page ends the footer after 1000 ms; the adapter
                                // may still be null if no row ever arrived.
                                if (adapter != null) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    // A parse failure leaves the current rows as they are but still runs the
                    // cleanup below.
                    e.printStackTrace();
                }

                // This cleanup runs after both a successful parse and a parse failure.
                mSwipeRefreshLayout.setRefreshing(false);
                loadMoreEnabled = true;

                // The empty state appears when no adapter was ever created or when it holds no
                // rows.
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }
                // Cleared last, so refresh and load-more stay blocked until the empty state has
                // been settled.
                requestInProgress = false;
            }
        };

        // Enqueued under the tag "getOtherServiceProviderList" with the device id, access token,
        // city, ecosystem type, sort value and paging cursor.
        ApiClient.enqueue("getOtherServiceProviderList", NorviRex.apiService.getOtherServiceProviderList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                AppUtils.isEmptyString(cityId) ? "-1" : cityId, ecoSystem.typeText, selectedSortValue, nextPaging, datetime), mOtherServiceProviderListCallback);
    }

    @Override
    public void onRefresh() {
        // A pull made while a request is running is ignored; the running request's callback is
        // what stops the refresh indicator.
        if (!requestInProgress) {
            loadProviders(null, null, true, selectedCityId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // busy is captured now because the delayed runnable below has to know whether the trigger
        // came during a request.
        final boolean busy = requestInProgress || !loadMoreEnabled;
        if (!busy) {
            // The next page is fetched with the nextPage and datetime of the last successful
            // response.
            if (response != null && response.hasPage() && response.getPage().hasNextPage()) {
                loadProviders(response.getPage().getNextPage(), response.getPage().getDatetime(), false, selectedCityId);
                return;
            }
        }
        // If no next page can be loaded, the footer is ended after 1500 ms, but only while no
        // request is pending. A trigger that came during a request only resets the footer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a trigger during a page load sets busy to true; if that load has
                // finished 1500 ms later, the footer goes back to idle instead of being ended.
                if (loadMoreEnabled) {
                    if (busy) {
                        adapter.loadMoreComplete();
                        return;
                    }
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onStop() {
        // Cancels pending calls enqueued under these tags when the fragment stops.
        ApiClient.cancel("getTournamentOrganizerList");
        ApiClient.cancel("getEcosystemSortByList");
        ApiClient.cancel("setOtherLiveStreamProviderViewClick");
        super.onStop();
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        // Registration needs a login. A logged-in user is sent to the registration flow of a
        // BookingActivity or NewsFeedActivity host; any other host does nothing.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).showTournamentRegistrationDialog();
        } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
            ((NewsFeedActivity) getActivity()).openTournamentRegistration();
        }
    }

    public void loadSortOptions() {
        // A progress dialog shows while the sort options are fetched and is dismissed in the
        // callback.
        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        final ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse o) {
                if (!isAdded()) {
                    return;
                }
                AppUtils.dismissDialog(progressDialog);
                JSONArray jsonArray;
                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        jsonArray = o.getJsonArray();
                        Logger.debug("", "getEcosystemSortByList: " + jsonArray);

                        // Clears the list before refilling it so repeated fetches do not duplicate
                        // entries; each option takes its "title" and "value" fields.
                        sortOptions.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String name = jsonArray.getJSONObject(i).optString("title");
                            String id = jsonArray.getJSONObject(i).optString("value");
                            sortOptions.add(new TitleValueModel(name, id));
                        }

                        // The dialog opens only after the options have been parsed successfully.
                        showSortDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                "OTHER_SERVICE_PROVIDER"), apiCallback);
    }

    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached options when there are any, and fetches them from the server
                // only the first time.
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    loadSortOptions();
                }
            }
        });
    }

    @Override
    public void onSortSelected(TitleValueModel selectedSortValue) {
        // A null selection clears the sort; either way the first page is reloaded and replaces the
        // current rows.
        this.selectedSortValue = selectedSortValue != null ? selectedSortValue.getValue() : "";
        loadProviders(null, null, true, selectedCityId);
    }

    /**
     * method to show sort by dialog
     */
    public final void showSortDialog() {
        // The dialog reads its title, options and current choice from these bundle keys, and it is
        // shown under the tag "fragment_alert".
        FragmentManager fragmentManager = getChildFragmentManager();
        SortByDialogFragmentKt newFragment = SortByDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", selectedSortValue);
        bundle.putString("filterExtraNote", "");
        newFragment.setArguments(bundle);
        newFragment.setCancelable(true);
        newFragment.show(fragmentManager, "fragment_alert");
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        // Clears the filter stored on a BookingActivity host or a BookingFragmentHome parent,
        // resets its count, and then loads city "-1" without the refresh flag; any other host does
        // nothing.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).organizerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            loadProviders(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).otherServiceFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            loadProviders(null, null, false, "-1");
        }
    }

    @Override
    public void onItemViewed(Object data) {
        // Only provider rows are reported as impressions.
        if (data instanceof OtherServiceProviderModel) {
            trackProviderEvent("NEWS_FEED_VIEW", (OtherServiceProviderModel) data);
        }
    }

    /**
     * Each of the three known event names sets exactly one of the 0/1 flags, and any other name
     * sends all zeros. For example, "NEWS_FEED_VIEW" sends is_viewed 1, is_clicked 0 and is_called
     * 0.
     */
    public final void trackProviderEvent(String event, OtherServiceProviderModel item) {
        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("id", item.getServiceProviderId());
        jsObj.addProperty("is_viewed", event.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        jsObj.addProperty("is_clicked", event.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        jsObj.addProperty("is_called", event.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        Logger.debug("request " + jsObj);
        postProviderEvent(jsObj);
    }

    public final void updateCountHeader() {
        // Inside a BookingFragmentHome the total goes to the parent's title; otherwise this
        // fragment's own header shows it, or goes INVISIBLE and keeps its space when the total is
        // 0.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(response.getTotalCount(), ecoSystem);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (response != null && response.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(response.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        // Adding an entry needs a login; a logged-out user only gets a toast.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    /**
     * Sends the event without waiting on the result: the callback only logs the reply or the
     * error.
     */
    public final void postProviderEvent(JsonObject jsObj) {
        final ApiCallback baseResponseCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse bkErrorResponse, BaseResponse mainResponse) {
                if (!isAdded()) {
                    return;
                }
                if (bkErrorResponse != null) {
                    Logger.debug("err " + bkErrorResponse);

                } else {
                    JSONObject jResp = null;
                    try {
                        jResp = mainResponse.getJsonObject();
                        Logger.info(jResp.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("setOtherLiveStreamProviderViewClick", NorviRex.apiService.setOtherLiveStreamProviderViewClick(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), jsObj), baseResponseCallback);
    }
}

/*
 * Shows a paged, pull-to-refresh list of live stream providers inside a booking screen, loaded
 * from the getLiveStreamProviderList API with a filter id, an optional sort value and a page
 * cursor. onViewCreated starts the first load with a city id. Every later load (refresh, filter
 * change, sort choice, reset button, load-more) goes through loadStreamProviders, whose callback
 * either replaces or appends adapter data and switches between the list and the empty state. The
 * flags loaded and requesting, together with lastResponse's page data, are shared by the refresh
 * and load-more handlers to decide whether another request may start. Item views and clicks are
 * reported through postStreamEvent, and sort options are fetched on the first tap and reused
 * afterwards.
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
import com.norvirex.norvirex.model.StreamProviderModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.Gson;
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

/**
 * Acts as its own load-more, swipe-refresh, sort-selection and item-impression listener, so all
 * those callbacks land in this class and reuse the same loading path.
 */
public class BookStreamProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener, ImpressionListener {

    /**
     * These views are bound only once onCreateView calls ButterKnife.bind, so no method that
     * touches them may run before the view exists.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSort)
    TextView tvSort;

    /**
     * Created lazily on the first successful non-empty response and null until then, which several
     * callbacks check before use.
     */
    public StreamProviderAdapter adapter;
    public ArrayList<StreamProviderModel> streamProviders;
    /**
     * True once a response, success or error, has been handled. It is set false when a request
     * starts and also decides whether the full-screen progress bar appears.
     */
    public boolean loaded;
    /**
     * True while a list request is in flight; refresh and load-more do not start a new request
     * while it is set.
     */
    public boolean requesting = false;
    /**
     * Last successful list response. Its page data supplies the next page number and datetime
     * cursor for load-more and tells when paging has ended.
     */
    public BaseResponse lastResponse;
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * Used when onFilterChanged receives an empty id; onCreateView changes it to "-1" for a
     * logged-in user.
     */
    public String defaultFilterId = "1";
    public String fallbackFilterId = "3";
    /**
     * Empty means no sort; it is set from the sort dialog and sent with every list request.
     */
    public String sortValue = "";
    /**
     * Filter of the latest request, reused by refresh, load-more and sort changes so they keep the
     * same filter.
     */
    public String currentFilterId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        AnalyticsTracker.init(getActivity());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        streamProviders = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These padding values are raw pixels, not dp.
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        lnr_btm.setVisibility(View.GONE);
        // The empty-state view starts hidden until a response decides what to show.
        updateEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adpater, View view, int position) {
                // Ignores clicks when there is no data or the position is negative, before
                // indexing into the list.
                if (adpater == null || adpater.getData().size() <= 0 || position < 0) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }

                // The click is reported before the details screen opens; the provider id reaches
                // the details activity under the "ecosystemId" extra.
                postStreamEvent("NEWS_FEED_CLICK", ((ArrayList<StreamProviderModel>) adpater.getData()).get(position));
                Intent intent = new Intent(getActivity(), LiveStreamProviderDetailsActivityKt.class);
                intent.putExtra("ecosystemId", ((ArrayList<StreamProviderModel>) adpater.getData()).get(position).getLiveStreamProviderId());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adpater, View view, int position) {
                // Reads from the adapter field rather than the callback argument, so it returns
                // early until the adapter has been created.
                if (adapter == null) {
                    return;
                }
                StreamProviderModel model = adapter.getData().get(position);
                // Only a tap on the picture opens the logo full screen; other child views do
                // nothing here.
                if (view.getId() == R.id.img_pic) {
                    AppUtils.showFullImage(getActivity(), model.getLogo());
                }
            }
        });

        // For a logged-in user the default filter becomes "-1", the same id that the reset button
        // and empty-filter requests use.
        if (!NorviRex.getInstance().isLoggedOut()) {
            if (NorviRex.getInstance().getCurrentUser().getCityId() != -1 || NorviRex.getInstance().getCurrentUser().getCityId() != 0) {
                defaultFilterId = "-1";
            }
        }
        // Must follow the default-filter decision so the current filter starts from the final
        // default.
        currentFilterId = defaultFilterId;
        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        // Logged-out users get a login message. Otherwise registration is delegated to whichever
        // host activity shows this fragment, and nothing happens for any other host.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
                ((BookingActivity) getActivity()).showTournamentRegistrationDialog();
            } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
                ((NewsFeedActivity) getActivity()).openTournamentRegistration();
            }
        }
    }

    @Override
    public void onItemViewed(Object object) {
        // Impressions arrive as plain objects from the adapter; anything that is not a stream
        // provider model is ignored.
        if (!(object instanceof StreamProviderModel)) {
            return;
        }

        StreamProviderModel model = (StreamProviderModel) object;
        postStreamEvent("NEWS_FEED_VIEW", model);
    }

    public void onFilterChanged(String filterId) {
        // An empty id falls back to the default filter instead of being sent as is.
        if (AppUtils.isEmptyString(filterId)) {
            currentFilterId = defaultFilterId;
        } else {
            currentFilterId = filterId;
        }
        // Hides the list and shows the spinner; next=true makes the callback replace the current
        // data instead of appending to it.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        loadStreamProviders(null, null, true, currentFilterId);
    }

    /**
     * Bound to the empty-state button labelled reset filter. It clears the host's stored filter
     * and its count badge, then reloads with "-1". The error path in loadStreamProviders also
     * triggers it through callOnClick. If neither host type matches, nothing is reloaded.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).organizerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            loadStreamProviders(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).streamProviderFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            loadStreamProviders(null, null, false, "-1");
        }
    }

    /**
     * Does nothing once the fragment is detached, because getString and view access need an
     * attached fragment.
     */
    public final void updateEmptyState(boolean show, String text) {
        if (!isAdded()) {
            return;
        }
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // Margins are raw pixels; a 10-pixel top margin is applied each time the empty state
            // is shown.
            layoutParams.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(layoutParams);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(text);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * nextPageNumber null means the first page, which also refreshes the count label. datetime is
     * the paging cursor from the previous page. next true replaces current items and false
     * appends. filter is stored as the current filter and sent as "-1" when empty.
     */
    public void loadStreamProviders(Long nextPageNumber, Long datetime, boolean next, String filter) {
        currentFilterId = filter;
        // The full-screen spinner is shown only when the previous load has not finished, which
        // includes the very first load; later loads rely on the swipe or load-more indicators.
        // This check must come before loaded is cleared.
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loaded = false;
        requesting = true;
        updateEmptyState(false, "");

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Returns without touching any view if the fragment was detached while the request
                // was running.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loaded = true;
                    requesting = false;
                    Logger.debug("getLiveStreamProviderList err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed replacing load clears the old items, so results from a previous
                    // filter or sort are not left on screen.
                    if (next && adapter != null) {
                        adapter.getData().clear();
                        streamProviders.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // Resets the load-more footer so a later scroll can try again.
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    }

                    // If items remain after a failed request, they are kept and no empty state is
                    // shown.
                    if (streamProviders.size() > 0) {
                        // array not empty,request failed
                        return;
                    }

                    // A failed first page with a specific filter, such as city id "5", falls back
                    // to the reset button, which reloads with "-1". A failure with no filter, or
                    // with "-1" already, shows the error message in the empty state, so the
                    // fallback does not repeat.
                    if (nextPageNumber == null && !AppUtils.isEmptyString(filter) && !"-1".equals(filter)) {
                        btnAction.callOnClick();
                    } else {
                        updateEmptyState(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    lastResponse = baseResponse;
                    // The total count is updated only for the first page, so the label is not
                    // rewritten on each load-more.
                    if (nextPageNumber == null) {
                        updateCountLabel();
                    }
                    ArrayList<StreamProviderModel> responseData = new ArrayList<>();
                    JsonArray jsonArray;
                    // The Gson array is converted to an org.json array, and each element is turned
                    // back into a string for Gson to map into one model per item.
                    jsonArray = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray array = new JSONArray(jsonArray.toString());
                        Logger.debug("getTournamentOrganizerList " + baseResponse);
                        Gson gson = new Gson();
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                responseData.add(gson.fromJson(object.toString(), StreamProviderModel.class));
                            }
                            // The first non-empty result builds the adapter around
                            // streamProviders, enables load-more and registers this fragment as
                            // the load-more listener. When the response has no page info at all,
                            // load-more is ended right away.
                            if (adapter == null) {
                                streamProviders.addAll(responseData);
                                adapter = new StreamProviderAdapter(R.layout.raw_book_umpire, streamProviders, BookStreamProviderFragment.this);
                                adapter.setEnableLoadMore(true);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(BookStreamProviderFragment.this, recyclerView);

                                if (lastResponse != null && !lastResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            } else {
                                // A replacing load clears both the adapter data and the backing
                                // list before installing the new items and re-enabling load-more.
                                // An appending load adds the items to the end and closes the
                                // footer.
                                if (next) {
                                    adapter.getData().clear();
                                    streamProviders.clear();
                                    streamProviders.addAll(responseData);
                                    adapter.setNewData(responseData);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    adapter.addData(responseData);
                                    adapter.loadMoreComplete();
                                }

                                // A next page number of 0 marks the last page, so the footer
                                // switches to its end state.
                                if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // An empty replacing result still clears the old items, so the empty
                            // state shows below.
                            if (next && adapter != null) {
                                adapter.getData().clear();
                                streamProviders.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                // On an empty last page the end state is applied one second later,
                                // and only if an adapter exists by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapter != null) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    loaded = true;
                    // After parsing, including after a JSON failure, the empty state shows the
                    // no-results text when the adapter is missing or holds no items.
                    if (adapter == null || adapter.getData().size() == 0) {
                        updateEmptyState(true, getString(R.string.error_book_ground));
                    } else {
                        updateEmptyState(false, "");
                    }
                    requesting = false;
                }
            }
        };

        // Tagged "getLiveStreamProviderList"; the device id and access token are sent with every
        // call.
        ApiClient.enqueue("getLiveStreamProviderList", NorviRex.apiService.getLiveStreamProviderList(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), AppUtils.isEmptyString(filter) ? "-1" : filter, sortValue, nextPageNumber, datetime), callback);
    }

    /**
     * Inside the home fragment the parent shows the total. Otherwise the local top row is shown,
     * and the count is set INVISIBLE, keeping its space, when the total is zero or unknown.
     */
    public final void updateCountLabel() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(lastResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull is ignored while a request is running; otherwise the first page is reloaded with
        // the current filter and replaces the items.
        if (!requesting) {
            loadStreamProviders(null, null, true, currentFilterId);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Asks for the next page only when no request is running, the last load has finished and
        // the page data says another page exists; it passes that page's number and datetime
        // cursor.
        if (!requesting && loaded) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadStreamProviders(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, currentFilterId);
                return;
            }
        }
        // No further page can be requested now; end load-more after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a load is still running when the delay ends, the footer is left for that
                // load's callback to settle.
                if (loaded) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onStop() {
        ApiClient.cancel("getTournamentOrganizerList");
        ApiClient.cancel("getEcosystemSortByList");
        super.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A stored value of 0 is treated as unset. The current user's city is then used, or the
        // saved city preference when there is no user object.
        int cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getInt("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getInt("pref_city_id");
            }
        }
        // The initial load passes the city id as the filter; for example, city 12 sends "12".
        loadStreamProviders(null, null, false, String.valueOf(cityId));
    }

    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sort options are fetched on the first tap and kept; later taps open the dialog
                // from the cached list.
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    loadSortOptions();
                }
            }
        });
    }

    @Override
    public void onSortSelected(TitleValueModel value) {
        // A null selection clears the sort. In both cases the first page reloads with the current
        // filter and replaces the list.
        sortValue = value != null ? value.getValue() : "";
        loadStreamProviders(null, null, true, currentFilterId);
    }

    public void loadSortOptions() {
        // The progress dialog is dismissed before the isAdded check, so it does not stay open
        // after a detach.
        Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.log("", "getEcosystemSortByList: " + jsonArray);
                        // Clearing first avoids duplicate entries if the options are fetched
                        // again.
                        sortOptions.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String title = jsonArray.getJSONObject(i).optString("title");
                            String value = jsonArray.getJSONObject(i).optString("value");
                            sortOptions.add(new TitleValueModel(title, value));
                        }

                        showSortDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), "LIVE_STREAM_PROVIDER"), callback);
    }

    /**
     * The dialog receives the cached options and the current sort value as its preselection; this
     * fragment implements the dialog's selection listener through onSortSelected.
     */
    public final void showSortDialog() {
        FragmentManager manager = getChildFragmentManager();
        SortByDialogFragmentKt alertDialog = SortByDialogFragmentKt.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", sortValue);
        bundle.putString("filterExtraNote", "");
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.show(manager, "fragment_alert");
    }

    /**
     * Matches the event name case-insensitively and sets at most one flag to 1. For
     * "NEWS_FEED_VIEW" the body is id, is_viewed 1, is_clicked 0 and is_called 0; any other name
     * gives all zeros.
     */
    public final void postStreamEvent(String event, StreamProviderModel model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", model.getLiveStreamProviderId());
        jsonObject.addProperty("is_viewed", event.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        jsonObject.addProperty("is_clicked", event.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        jsonObject.addProperty("is_called", event.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        Logger.debug("request " + jsonObject);
        postViewClick(jsonObject);
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        // Logged-out users get a login message instead of the add-commentator screen.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
            startActivity(intent);
        }
    }

    /**
     * The response is only logged. A failure is logged but not shown to the user, and nothing in
     * the list changes.
     */
    public final void postViewClick(JsonObject jsonObject) {
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.info(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApiClient.enqueue("setOtherServiceProviderViewClick", NorviRex.apiService.setOtherServiceProviderViewClick(
                AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                jsonObject), callback);
    }
}

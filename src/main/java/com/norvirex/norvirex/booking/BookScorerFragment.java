/*
 * Lists scorers for booking in a paged, pull-to-refresh RecyclerView, and lets the user sort the
 * list, reset the filter, open a profile or contact a scorer. The first page is requested from
 * onViewCreated, with the stored city id as the filter. onRefresh, sorting, filtering and
 * load-more all send requests through fetchBookings. Its callback builds or updates the adapter,
 * the header count and the empty view. The requestPending and pageLoaded flags keep a refresh or
 * load-more from starting while a page is still in flight. Contacting someone first logs the
 * contact with the server, then opens the dialer or a contact form.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TitleValueModel;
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

import app.api.ApiClient;
import app.api.ApiCallback;

/**
 * Acts as its own load-more listener for the adapter, swipe-refresh listener and sort-selection
 * listener, so every list update comes back into fetchBookings.
 */
public class BookScorerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The most recent successful list response; load-more reads its page info for the next page
     * number and datetime, and the header reads its total count.
     */
    public BaseResponse baseResponse;
    /**
     * True from the moment fetchBookings sends a request until its callback finishes, whether the
     * call succeeds or fails. onRefresh and onLoadMoreRequested check it so they don't start a
     * second request.
     */
    public boolean requestPending = false;
    /**
     * Set to false when a request starts and back to true when its callback completes. The
     * progress bar shows only for a request that starts while this is false, and load-more runs
     * only when it is true.
     */
    public boolean pageLoaded;
    /**
     * The list handed to the adapter when the adapter is first created; refreshes clear it and
     * refill it with the new page.
     */
    public ArrayList<BookGroundModel> bookGrounds;
    public BookUmpireAdapter adapter;
    @BindView(R.id.tvSort)
    TextView tvSort;
    /**
     * Sort options cached after the first successful fetch, so later taps on the sort label open
     * the dialog without another request.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * The filter id sent with each list request; fetchBookings overwrites it with whatever id it
     * is given.
     */
    public String filterId;
    /**
     * Fallback filter used by onCreateView and by applyFilter when it receives an empty id.
     */
    public String defaultFilterId = "1";
    /**
     * Service type: "1", "2" or "3" picks the umpire, scorer or commentator dialog and
     * contact-form type. The same value is sent with the list and contact-log requests and passed
     * to the adapter.
     */
    public String contactType = "2";
    /**
     * The ecosystem type of the sort options and the label of the matches count (BookUmpireFragment
     * lists umpires with this screen).
     */
    public String ecosystemType = "SCORER";
    /**
     * Label passed to the adapter through setName when the adapter is created.
     */
    public String serviceLabel = "Scored";
    /**
     * Sort value sent with every list request; onSortSelected sets it and the sort dialog receives
     * it as the current selection.
     */
    public String selectedSortValue = "";

    public BookScorerFragment(){
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // ButterKnife binding has to happen before anything below touches the bound views.
        ButterKnife.bind(this, rootView);

        AnalyticsTracker.trackScreen(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue  );

        // Created before any request, so the error and empty checks in fetchBookings can read its
        // size before the adapter exists.
        bookGrounds=new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_scorer));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // Row taps open a profile. Child-view taps inside a row handle the contact button, the
        // photo and the badge.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against an empty adapter, a negative position or a detached fragment
                // before reading the row at that position.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), ServicesProfileActivity.class);
                    intent.putExtra("ecosystemId", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getServiceId());
                    intent.putExtra("extra_user_id", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                // The row is read from adapter, not from the baseQuickAdapter parameter, so the
                // method returns early while adapter is null.
                if (adapter == null) {
                    return;
                }

                final BookGroundModel ground = adapter.getData().get(i);
                if (view.getId() == R.id.btn_contact) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A positive answer logs the contact and then dials; a negative
                                // answer only closes the dialog.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        logContactAndCall(ground.getServiceId() + "", ground.getpMobile(), ground.getName());
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };
                        // With the default contactType of "2", the scorer title and message are
                        // used. Any value other than "1", "2" or "3" shows no dialog.
                        if (contactType.equalsIgnoreCase("1")) {
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_umpire, ground.getName()),
                                    getString(R.string.msg_call_umpire),
                                    "YES", "NO", dialogClick, true);
                        } else if (contactType.equalsIgnoreCase("2")) {
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_scorer, ground.getName()),
                                    getString(R.string.msg_call_scorer),
                                    "YES", "NO", dialogClick, true);
                        } else if (contactType.equalsIgnoreCase("3")) {
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_commentator, ground.getName()),
                                    getString(R.string.msg_call_commentator),
                                    "YES", "NO", dialogClick, true);
                        }
                    }
                } else if (view.getId() == R.id.img_pic) {
                    AppUtils.showFullImage(getActivity(), ground.getProfilePhoto());
                } else if (view.getId() == R.id.ivBadge) {
                    AppUtils.showTooltip(getActivity(), view, getString(R.string.certified_umpire, "Scorer"), null);
                }
            }
        });

        //set defalt filter
        if (!NorviRex.getInstance().isLoggedOut()) {
            // For a logged-in user the default filter becomes "-1", the same id that the reset
            // path sends.
            if (NorviRex.getInstance().getCurrentUser().getCityId() != -1 || NorviRex.getInstance().getCurrentUser().getCityId() != 0) {
                defaultFilterId = "-1";
            }
        }
        // This value is short-lived: the first fetch from onViewCreated replaces filterId with the
        // city id.
        filterId = defaultFilterId;
        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);
        return rootView;
    }

    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sort options are fetched once, on the first tap; after that the cached list
                // opens the dialog straight away.
                if(sortOptions.size()>0){
                    showSortDialog();
                }else{
                    fetchSortOptions();
                }
            }
        });
    }

    public void fetchSortOptions() {
        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        // Requests the sort options for ecosystemType and tags the call so onStop can cancel it.
        ApiClient.enqueue("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), ecosystemType),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse br) {
                        // Returns early if the fragment has been detached, so no UI is touched
                        // after that point.
                        if (!isAdded()) {
                            return;
                        }
                        AppUtils.dismissDialog(progressDialog);
                        if (errorResponse != null) {
                            Logger.debug("err " + errorResponse);
                            ToastUtils.showError(getActivity(), errorResponse.getMessage());

                        } else {
                            try {
                                JSONArray jsonArray = br.getJsonArray();
                                Logger.debug("", "getEcosystemSortByList: " + jsonArray);
                                // Clears the cache before refilling it, so a repeated fetch
                                // replaces the options instead of appending duplicates. A missing
                                // title or value field becomes an empty string through optString.
                                sortOptions.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String title = jsonArray.getJSONObject(i).optString("title");
                                    String value = jsonArray.getJSONObject(i).optString("value");
                                    sortOptions.add(new TitleValueModel(title, value));
                                }
                                // The dialog opens only after a successful parse; a JSONException
                                // just prints its stack trace and shows nothing.
                                showSortDialog();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public final void showSortDialog() {
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        FragmentManager manager= getChildFragmentManager();
        SortByDialogFragmentKt sortByDialogFragmentKt= SortByDialogFragmentKt.Companion.newInstance();
        sortByDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args= new Bundle();
        args.putString("dialog_title", getString(R.string.sort_by));
        args.putString("filterType", "");
        // Passes the cached options as a parcelable list. selectedFilter preselects the current
        // sort value.
        args.putParcelableArrayList("filter_data_list", sortOptions);
        args.putString("selectedFilter", selectedSortValue);
        args.putString("filterExtraNote", "");
        sortByDialogFragmentKt.setArguments(args);
        sortByDialogFragmentKt.setCancelable(true);
        sortByDialogFragmentKt.show(manager, "fragment_alert");

    }


    @Override
    public void onSortSelected(TitleValueModel item) {
        // A null item clears the sort. Either way the list is requested again from the first page
        // as a refresh, using the current filterId.
        if(item!=null){
            selectedSortValue = item.getValue();
        }else{
            selectedSortValue = "";
        }
        fetchBookings(null, null, true, filterId);
    }


    public final void logContactAndCall(final String ecosystemId, final String mobileNo, String friedName) {
        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        // Builds the log request from the row's service id, this screen's contactType and the
        // row's mobile and name.
        ServicesContactLogRequest contactLogRequest = new ServicesContactLogRequest(ecosystemId, contactType, mobileNo, friedName);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse br) {
                // The dialer or contact form opens whether or not the log call failed; an error is
                // only written to the debug log.
                AppUtils.dismissDialog(progressDialog);
                if (errorResponse != null) {
                    Logger.debug("servicesContactLog err " + errorResponse);
                }
                JsonObject responseData = br != null ? (JsonObject) br.getData() : null;
                Logger.debug("servicesContactLog " + responseData);
                // A non-empty number opens the dialer with "tel:" plus the number. If no activity
                // handles that, the catch shows a device-not-supported error.
                if (!AppUtils.isEmptyString(mobileNo)) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {

                    // With no number, the contact form opens instead. For example, contactType "2"
                    // maps to the extra "SCORER".
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    if (contactType.equalsIgnoreCase("1")) {
                        intent.putExtra("extra_contact_type", "UMPIRE");
                    } else if (contactType.equalsIgnoreCase("2")) {
                        intent.putExtra("extra_contact_type", "SCORER");
                    } else if(contactType.equalsIgnoreCase("3")) {
                        intent.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(intent);
                }
            }
        };
        // Uses the same "get_book_service" tag as the list request.
        ApiClient.enqueue("get_book_service", NorviRex.apiService.servicesContactLog(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), contactLogRequest),
                apiCallback);
    }

    @OnClick(R.id.tour_filter)
    public void filterClicked() {
        // Resets the filter in the hosting activity or parent fragment and reloads with "-1". It
        // refreshes rather than appends (isRefresh is true).
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).scorerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchBookings(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).scorerFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            fetchBookings(null, null, true, "-1");
        }
    }

    public void applyFilter(String id) {
        // An empty id falls back to defaultFilterId. The list is hidden and the spinner shown
        // until the refreshed first page arrives.
        if (AppUtils.isEmptyString(id)) {
            filterId = defaultFilterId;
        } else {
            filterId = id;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchBookings(null, null, true, filterId);
    }

    /**
     * The empty view's button is labelled "reset filter", so it reuses the filter-reset path.
     */
    @OnClick(R.id.btnAction)
    public void contactUsClicked() {
        filterClicked();
    }

    @OnClick(R.id.btn_apply)
    public void registerClicked() {
        // Logged-out users get a login prompt instead of the registration screen.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), AddScorerActivityKt.class);
            startActivity(intent);
        }
    }

    public final void showEmptyState(boolean show, String errorMsg) {
        // Returns early when the fragment is detached, because getString and the bound views are
        // unsafe to use then.
        if (!isAdded()) {
            return;
        }

        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // Sets a 10-pixel top margin each time the empty view is shown. The detail text is
            // hidden, and the action button becomes the reset-filter button.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(errorMsg);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * nextPage null asks for the first page; isRefresh true replaces the rows and false keeps or
     * appends them. The id also becomes the stored filterId.
     */
    public void fetchBookings(final Long nextPage, Long dateTime, final boolean isRefresh, String id) {
        filterId = id;
        // The spinner shows only when the previous request has finished, which covers the first
        // load and later refreshes. Each callback sets pageLoaded back to true.
        if (!pageLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        pageLoaded = false;
        requestPending = true;

        // Hides any earlier empty or error view while the new request is in flight.
        showEmptyState(false, "");
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse br) {
                // Returns early once detached, before any bound view is touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    pageLoaded = true;
                    requestPending = false;
                    Logger.debug("getBookServiceData err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);

                    // A failed refresh clears the old rows, so stale results are not left under a
                    // new filter or sort.
                    if (isRefresh) {
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            bookGrounds.clear();
                        }
                    }
                    // If rows are still shown, for example after a failed load-more, the adapter's
                    // footer switches to its load-more-failed state.
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    }
                    // nothing loaded yet: show the error in the empty view
                    if (bookGrounds.size() == 0) {
                        showEmptyState(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    baseResponse = br;
                    // The header count updates only for a first-page response, so load-more pages
                    // leave it alone.
                    if (nextPage == null && isAdded())
                        updateCountHeader();
                    JSONArray jsonArray = null;

                    ArrayList<BookGroundModel> tempData = new ArrayList<>();
                    // Parses the Gson array again as an org.json array, so each row can be handed
                    // to setScorerData as a JSONObject.
                    JsonArray arr = (JsonArray) br.getData();

                    try {
                        jsonArray = new JSONArray(arr.toString());
                        Logger.debug("getBookServiceData " + arr);

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectChild = jsonArray.getJSONObject(i);
                                BookGroundModel ground = new BookGroundModel();
                                ground.setScorerData(jsonObjectChild);
                                tempData.add(ground);
                            }

                            // The first non-empty response creates the adapter around bookGrounds
                            // and registers this fragment for load-more. If the response has no
                            // page info, load-more ends at once.
                            if (adapter == null) {
                                bookGrounds.addAll(tempData);
                                adapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, bookGrounds, contactType);
                                adapter.setEnableLoadMore(true);
                                adapter.setName(serviceLabel);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(BookScorerFragment.this, recyclerView);
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            } else {
                                // Later responses either replace all rows (a refresh) or append
                                // the page and close the load-more footer.
                                if (isRefresh) {
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                    bookGrounds.clear();
                                    bookGrounds.addAll(tempData);
                                    adapter.setNewData(tempData);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    adapter.addData(tempData);
                                    adapter.loadMoreComplete();
                                }
                                // A next-page value of 0 means no page follows. For example, a
                                // page with 3 rows and next page 2 keeps load-more open, and a
                                // later page with next page 0 ends it.
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // An empty page ends load-more after a short delay. If the adapter was
                            // never created, nothing happens here, and the check below shows the
                            // empty state. A refresh first clears the old rows.
                            if (isRefresh && adapter != null) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                bookGrounds.clear();
                            }
                            // The delay lets the footer settle before it is switched to its end
                            // state.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (adapter != null) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            }, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs even after a JSONException, so the refresh spinner always stops and the
                    // flags reset.
                    mSwipeRefreshLayout.setRefreshing(false);
                    pageLoaded = true;
                    // The empty check reads the adapter's data when the adapter exists.
                    // A first response with no rows leaves adapter null and shows the empty view.
                    if(adapter == null || adapter.getData().size() == 0){
                        showEmptyState(true, getString(R.string.error_book_ground));
                    }else{
                        showEmptyState(false, "");
                    }
                    // Cleared last, after the empty-state check, so a refresh or load-more can't
                    // start while the UI is still being updated.
                    requestPending = false;
                }
            }
        };

        // The sort value is read when the call is made. nextPage and dateTime are null for a first
        // page.
        ApiClient.enqueue("get_book_service", NorviRex.apiService.getBookServices(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), id, contactType, selectedSortValue, nextPage, dateTime),
                apiCallback);
    }

    public final void updateCountHeader() {
        // Under BookingFragmentHome, the total count goes to the parent's title. Otherwise this
        // fragment's own header shows the count only when the total is above zero.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {

                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.scorer_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Ignores the pull if a request is already in flight; it refreshes the first page with the
        // current filter.
        if (!requestPending)
            fetchBookings(null, null, true, filterId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Loads the next page only when no request is running, the last page has finished and the
        // response reports a next page. The stored page datetime is passed along with the page
        // number.
        if (!requestPending && pageLoaded) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                fetchBookings(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, filterId);
                return;
            }
        }
        // In every other case, the footer is ended after 1.5 seconds, but only if no page is
        // loading by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageLoaded)
                    adapter.loadMoreEnd(true);
            }
        }, 1500);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Cancels in-flight list, contact-log and sort-option calls by tag when the fragment
        // stops.
        ApiClient.cancel("get_book_service");
        ApiClient.cancel("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has
     * returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the city in order: the ecosystem city stored in preferences, then the user's
        // city, then the general city preference. For example, a stored 0 with a user city of 5
        // gives "5".
        SharedPrefs city = SharedPrefs.getInstance(getActivity(), PrefKeys.CITY_PREFS);

        int cityId = city.getInt("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.CITY_PREFS).getInt("pref_city_id");
            }
        }
        // The first load: not a refresh, and it makes the city id the current filterId.
        fetchBookings(null, null, false, String.valueOf(cityId));

    }
}

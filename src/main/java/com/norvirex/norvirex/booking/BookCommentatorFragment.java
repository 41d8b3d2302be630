/*
 * Shows a paged, pull-to-refresh list of bookable commentators for a city filter and sort order,
 * and lets the user open a profile, call or contact one, or register as one. Every reload goes
 * through loadBookings, which enqueues a tagged request. Its callback builds the adapter on the
 * first non-empty page, then replaces rows on refresh or appends them on later pages, and ends
 * load-more when the server reports no next page. cityFilter, sortBy, roleType and lastResponse
 * carry the query and paging state between calls, while loading and requestInFlight keep refresh
 * and load-more from overlapping. Sort options are fetched on demand, cached for the sort dialog,
 * and the dialog's choice comes back through onSortSelected.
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
 * The fragment is its own load-more, swipe-refresh and sort-selection listener, so the adapter,
 * the swipe layout and the sort dialog all call back into it.
 */
public class BookCommentatorFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener {
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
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
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btnActionTwo)
    com.norvirex.android.view.Button btnActionTwo;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvSort)
    TextView tvSort;

    /**
     * True once the latest bookings response has been handled and false while one is pending;
     * loadBookings shows the progress bar only when it is false, and onLoadMoreRequested pages
     * only when it is true.
     */
    public boolean loading;
    /**
     * Set while a bookings request is pending; onRefresh and onLoadMoreRequested do not start
     * another request while it is true.
     */
    public boolean requestInFlight = false;
    /**
     * Most recent successful bookings response, read for the next page number, its datetime and
     * the total count.
     */
    public BaseResponse lastResponse;
    public BookUmpireAdapter adapter;
    /**
     * Backing list handed to the adapter when it is first created; refreshes clear and refill it
     * alongside the adapter data.
     */
    public ArrayList<BookGroundModel> groundList = new ArrayList<>();
    /**
     * Cached sort choices, empty until loadSortOptions succeeds; after that, tapping sort opens
     * the dialog without another request.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * City filter used when applyFilter gets an empty value; onCreateView may switch it to "-1".
     */
    public String defaultFilter = "1";
    /**
     * Sent as the role in every bookings and contact-log request, and picks which call prompt and
     * contact type are used.
     */
    public String roleType = "3"; // 3: Commentator
    /**
     * Sort value sent with bookings requests; empty until a sort is chosen, and reset to empty
     * when the dialog returns null.
     */
    public String sortBy = "";
    /**
     * Current city filter, overwritten by every loadBookings call so that paging and refresh reuse
     * the last query.
     */
    public String cityFilter;
    public BookCommentatorFragment() {
        // Required empty public constructor
    }

    /**
     * Empty input falls back to defaultFilter, e.g. an empty string with defaultFilter "1" queries
     * city "1". The list is hidden behind the progress bar and reloaded from the first page as a
     * refresh, so existing rows are replaced.
     */
    public void applyFilter(String newCityFilter) {
        if (AppUtils.isEmptyString(newCityFilter)) {
            cityFilter = defaultFilter;
        } else {
            cityFilter = newCityFilter;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        loadBookings(null, null, true, cityFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding must happen before any of the view fields below is touched.
        ButterKnife.bind(this, view);
        AnalyticsTracker.trackScreen(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is handled by this fragment's onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // Clearing the list and dropping the adapter makes the next non-empty response build a
        // fresh adapter for this new view.
        groundList = new ArrayList<>();
        adapter = null;
        // The bottom bar stays hidden and the empty view is cleared until the first response
        // arrives.
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made before any data arrives are ignored; the profile screen receives the
                // tapped row's service id as "ecosystemId".
                if (adapter != null && adapter.getData().size() > 0) {
                    if (position >= 0) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), ServicesProfileActivity.class);
                            intent.putExtra("ecosystemId", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getServiceId());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's own adapter, not the listener argument, so nothing happens
                // before the first page has built it.
                if (BookCommentatorFragment.this.adapter == null) {
                    return;
                }

                BookGroundModel groundModel = BookCommentatorFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.btn_contact) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        // The contact log is submitted only on YES; NO just closes the dialog.
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialogInterface.dismiss();
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialogInterface.dismiss();
                                        submitContactLog("" + groundModel.getServiceId(), groundModel.getpMobile(), groundModel.getName());
                                        break;
                                }
                            }
                        };
                        // roleType picks the prompt text; with the fixed value "3" the commentator
                        // strings are used.
                        if (roleType.equalsIgnoreCase("1")) {
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_umpire, groundModel.getName()), getString(R.string.msg_call_umpire), "YES", "NO", onClickListener, true);

                        } else if (roleType.equalsIgnoreCase("2")) {

                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_scorer, groundModel.getName()), getString(R.string.msg_call_scorer), "YES", "NO", onClickListener, true);
                        } else if (roleType.equalsIgnoreCase("3")) {

                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_commentator, groundModel.getName()), getString(R.string.msg_call_commentator), "YES", "NO", onClickListener, true);
                        }

                    }

                } else if (view.getId() == R.id.img_pic) {
                    AppUtils.showFullImage(getActivity(), groundModel.getProfilePhoto());
                } else if (view.getId() == R.id.ivBadge) {
                    // The badge tooltip reuses the certified-role string with "Commentator" filled
                    // in.
                    String roleTitle = getString(R.string.certified_umpire, "Commentator");
                    AppUtils.showTooltip(getActivity(), view, roleTitle, null);
                }

            }
        });
        if (!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1 || NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultFilter = "-1";
        }

        // Set once defaultFilter is settled, so refresh and paging start from it until
        // onViewCreated loads with a city id of its own.
        cityFilter = defaultFilter;
        bindSortClick();
        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages only when the fragment is idle, no request is pending and the last response has a
        // next page; the next page number and the response datetime are passed so the server
        // continues the same listing.
        if (!requestInFlight && loading) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadBookings(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, cityFilter);
                return;
            }
        }
        // In every other case load-more is closed after 1.5 seconds, but only if no new request
        // started meanwhile, since loading is false while one is pending.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);

    }

    /* refresh view */
    @Override
    public void onRefresh() {
        // Reloads from the first page as a refresh; the call is skipped while a request is
        // pending.
        if (!requestInFlight)
            loadBookings(null, null, true, cityFilter);
    }

    @Override
    public void onStop() {
        // Cancels pending requests by their tags when the fragment stops; submitContactLog
        // enqueues under the bookings tag, so the first call covers it as well.
        ApiClient.cancel("get_book_service");
        ApiClient.cancel("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * load the bookable commentators for the given city filter
     */
    public void loadBookings(final Long pageNo, Long datetime, final boolean isRefresh, String cityIds) {
        // The filter is stored first so that later page and refresh calls reuse it.
        cityFilter = cityIds;
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Marks the request as pending; both flags are restored in each callback path after the
        // isAdded check.
        loading = false;
        requestInFlight = true;
        showEmptyState(false, "");

        // An empty filter is sent as "-1"; pageNo and datetime are null for the first page and
        // come from lastResponse for later ones.
        ApiClient.enqueue("get_book_service", NorviRex.apiService.getBookServices(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2()
                , AppUtils.isEmptyString(cityIds) ? "-1" : cityIds, roleType, sortBy, pageNo, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Responses that arrive after the fragment is detached are dropped, because views
                // and string resources are used below.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (err != null) {
                    loading = true;
                    requestInFlight = false;
                    Logger.log("getBookServiceData err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh empties the list, so the check below shows the error
                    // message in the empty state.
                    if (isRefresh) {
                        if (adapter != null) {
                            adapter.getData().clear();
                            groundList.clear();
                        }
                    }
                    // Releases the load-more spinner when rows remain after the error.
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    }

                    if (groundList.size() <= 0) {
                        showEmptyState(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                // Stored before parsing so that paging and the count read this response.
                lastResponse = baseResponse;
                // The count is updated only on first-page loads, where pageNo is null.
                if (pageNo == null) {
                    updateCommentatorCount();
                }

                ArrayList<BookGroundModel> modelArrayList = new ArrayList<>();
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    // The Gson array is turned into an org.json array through its string form so
                    // each row can be parsed by setCommentatorData.
                    JSONArray jArray = new JSONArray(jsonArray.toString());
                    Logger.log("getBookServiceData " + baseResponse);
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            BookGroundModel groundModel = new BookGroundModel();
                            groundModel.setCommentatorData(jsonObject);
                            modelArrayList.add(groundModel);
                        }
                        // The first non-empty page builds the adapter over groundList; if that
                        // response has no paging info, load-more ends at once.
                        if (adapter == null) {
                            groundList.addAll(modelArrayList);
                            adapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, groundList, roleType);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            adapter.setName("Commentated");
                            // Load-more is wired only after the adapter exists, with this fragment
                            // as the listener.
                            adapter.setOnLoadMoreListener(BookCommentatorFragment.this, recyclerView);
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh replaces all rows, while a later page is appended and the
                            // load-more spinner is released.
                            if (isRefresh) {
                                adapter.getData().clear();
                                groundList.clear();
                                groundList.addAll(modelArrayList);
                                adapter.setNewData(modelArrayList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(modelArrayList);
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 marks the last page, e.g. page 3 returning nextPage
                            // 0 stops further loads.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // An empty page on refresh clears the existing rows; an empty later page
                        // leaves them in place.
                        if (isRefresh && adapter != null) {
                            adapter.getData().clear();
                            groundList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            // Load-more is ended after a one-second delay when the server reports
                            // no next page.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The adapter is only created once a non-empty page has arrived
                                    if (adapter != null) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            }, 1000);
                        }
                    }

                } catch (JSONException e) {
                    // A parse failure drops the rest of the page but still falls through to reset
                    // the flags below.
                    e.printStackTrace();
                }

                // Reached after both parsed and failed-parse responses, so the swipe indicator and
                // the loading flag are reset in either case.
                mSwipeRefreshLayout.setRefreshing(false);
                loading = true;
                // The no-results message is shown when no adapter was ever created or when it
                // holds no rows.
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }
                // Cleared last, after the views are updated, so a refresh or page request can
                // start again.
                requestInFlight = false;
            }
        });
    }

    /**
     * Opens the add-commentator screen for a logged-in user; a logged-out user only gets a login
     * prompt.
     */
    @OnClick(2131362178)
    public void contactUsClicked() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
            startActivity(intent);
        }
    }

    /**
     * Does nothing once the fragment is detached, since getString needs an attached fragment.
     */
    public final void showEmptyState(boolean show, String error) {
        if (!isAdded()) {
            return;
        }

        if (show) {
            // The cast requires viewEmpty to sit in a RelativeLayout; setMargins takes raw pixels,
            // so the top gap is 10 pixels.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();

            relativeParams.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(relativeParams);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            // The passed message becomes the title, the detail line is hidden and the action
            // button offers to reset the filter.
            tvTitle.setText(error);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the contact on the server, then acts whether or not the log succeeded: it dials the
     * given number, or opens the contact-us screen when there is no number.
     */
    public final void submitContactLog(String serviceId, String mobileNo, String userName) {
        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(serviceId, roleType, mobileNo, userName);
        ApiClient.enqueue("get_book_service", NorviRex.apiService.servicesContactLog(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("servicesContactLog err " + err);
                }
                // A null response yields a null object, which is only logged.
                JsonObject jsonObject = baseResponse != null ? (JsonObject) baseResponse.getData() : null;
                Logger.log("servicesContactLog " + jsonObject);

                if (!AppUtils.isEmptyString(mobileNo)) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call; the catch turns a missing dialer into a toast.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(callIntent);
                    } catch (Exception activityException) {
                        activityException.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    // Without a number, the contact type extra follows roleType, giving
                    // "COMMENTATOR" for role "3".
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    if (roleType.equalsIgnoreCase("1")) {
                        intent.putExtra("extra_contact_type", "UMPIRE");
                    } else if (roleType.equalsIgnoreCase("2")) {
                        intent.putExtra("extra_contact_type", "SCORER");
                    } else if (roleType.equalsIgnoreCase("3")) {
                        intent.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Picks the city for the first load: the saved ecosystem city, then the current user's
        // city, then the saved city preference; a value that is still 0 is sent as "0".
        int cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getInt("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getInt("pref_city_id");
            }
        }
        // The first load is not a refresh, but no adapter exists yet, so the first non-empty page
        // builds it.
        loadBookings(null, null, false, String.valueOf(cityId));
    }

    /**
     * Shows a progress dialog, fetches the commentator sort choices, caches them in sortOptions
     * and opens the sort dialog; on error it shows the message and leaves the cache unchanged.
     */
    public void loadSortOptions() {
        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), "COMMENTATOR"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(getActivity(), err.getMessage());
                    return;
                }
                try {
                    JSONArray jArray = baseResponse.getJsonArray();
                    Logger.log("", "getEcosystemSortByList: " + jArray);
                    // The cache is replaced, not appended to.
                    sortOptions.clear();

                    String title, value;
                    for (int i = 0; i < jArray.length(); i++) {
                        title = jArray.getJSONObject(i).optString("title");
                        value = jArray.getJSONObject(i).optString("value");
                        sortOptions.add(new TitleValueModel(title, value));
                    }
                    showSortDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the sort dialog as a child fragment, passing the cached options and the current sortBy
     * as the selected filter.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alertDialog = SortByDialogFragmentKt.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.sort_by));
        args.putString("filterType", "");
        args.putParcelableArrayList("filter_data_list", sortOptions);
        args.putString("selectedFilter", sortBy);
        args.putString("filterExtraNote", "");
        alertDialog.setArguments(args);
        alertDialog.setCancelable(true);
        alertDialog.show(fm, "fragment_alert");
    }

    @Override
    public void onSortSelected(TitleValueModel selectedSort) {
        // A null selection clears the sort; either way the list reloads from page one as a
        // refresh.
        sortBy = selectedSort != null ? selectedSort.getValue() : "";
        loadBookings(null, null, true, cityFilter);
    }

    /**
     * Resets the commentator filter on the host, either a BookingActivity or a parent
     * BookingFragmentHome, and reloads all cities with "-1"; with neither host nothing happens.
     */
    @OnClick(2131362175)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).commentatorFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            loadBookings(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).commentatorFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            loadBookings(null, null, false, "-1");
        }
    }

    /**
     * Under a BookingFragmentHome parent, the total goes to that parent's title. Otherwise the
     * fragment's own count row shows it, and the row is hidden when the total is 0 or no response
     * exists.
     */
    public final void updateCommentatorCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.commentator_count, String.valueOf(lastResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same login check and destination as contactUsClicked, bound to a different view.
     */
    @OnClick(2131362480)
    public void registerClicked() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
            startActivity(intent);
        }
    }

    /**
     * Sort options are fetched only on a tap that finds the cache empty; later taps reuse them.
     */
    public final void bindSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    loadSortOptions();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}

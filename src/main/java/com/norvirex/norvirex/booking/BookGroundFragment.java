/*
 * Shows a paged, pull-to-refresh list of bookable grounds for a city and position, and handles
 * sorting, filter reset, device location lookup and navigation to ground detail, booking, story
 * and registration screens. onCreateView binds the views and picks a default city, then
 * onViewCreated reads saved coordinates and a city id from shared preferences and calls
 * loadForLocation, which starts fetchGrounds. fetchGrounds sends the city, coordinates, sort value
 * and paging cursor, and its callback creates or updates the adapter, sets the empty state and
 * resets the paging flags. isRequesting and hasMorePages decide whether refresh and load-more may
 * start a request, and lastResponse carries the page cursor and total count between calls. The
 * location callbacks either save the found position or clear it in shared preferences, and they
 * may tell a parent BookingFragmentHome about the new city.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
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
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.JsonArray;

import app.location.LocationRequestBuilder;
import app.location.BaseFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
 * Acts as the adapter's load-more listener, the swipe layout's refresh listener and the sort
 * dialog's selection listener, so each of those entry points goes through fetchGrounds.
 */
public class BookGroundFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.tvSort)
    TextView tvSort;
    /**
     * Holds the latest successful list response and is set only on success; updateCount reads its
     * total count and load-more reads its page cursor.
     */
    public BaseResponse lastResponse;
    public final int pageSize = 5;
    public BookGroundAdapter adapter;
    /**
     * Cleared when a request starts and set back to true when any response arrives, whether error
     * or success. Load-more and the delayed loadMoreEnd runnables check it, and fetchGrounds shows
     * the progress bar only while it is false.
     */
    public boolean hasMorePages;
    /**
     * True from enqueue until the callback finishes, so refresh and load-more don't start a second
     * list request while one is in flight.
     */
    public boolean isRequesting;
    /**
     * Backing list handed to the adapter when the first non-empty page arrives; it is created in
     * onCreateView, and the error branch of fetchGrounds reads its size.
     */
    public ArrayList<BookGroundModel> groundList;
    /**
     * Sent with every list request and passed to the detail screen; both stay 0.0 until
     * onViewCreated reads them from preferences or a location is found.
     */
    public double latitude, longitude;
    /**
     * City id string reused by refresh, sort changes and load-more; the filter reset sends "-1".
     */
    public String selectedCityId;
    public Dialog progressDialog;
    /**
     * Matched in onRequestPermissionsResult to recognise this fragment's location permission
     * request.
     */
    public final int permissionRequestCode = 55;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    public final int defaultCount = 1;
    /**
     * Used when loadByCity gets an empty id; onCreateView may replace it with "-1" before it is
     * copied into selectedCityId.
     */
    public String defaultCityId = "1";
    /**
     * Empty until a sort option is picked, and it is sent on every list request, so a refresh
     * keeps the chosen order.
     */
    public String sortValue = "";
    public boolean locationRequested = false;

    public BookGroundFragment() {
    }

    /**
     * Dismisses any location progress dialog and clears the saved address and coordinates, so the
     * next onViewCreated sends 0.0 coordinates.
     */
    @Override
    public void onLocationCancelled() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        clearSavedLocation();
    }

    /**
     * Only logs and dismisses the dialog; no list fetch starts from here.
     */
    @Override
    public void onLocationPermissionGranted() {
        Logger.log("onLocationPermissionGranted");
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Shows a not-found toast, closes the dialog and clears the saved position.
     */
    @Override
    public void onLocationNotFound() {
        AppUtils.showToast(getActivity(),
                getString(R.string.error_location_not_found), 1, false);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        clearSavedLocation();
    }

    /**
     * Stores the found position and reverse-geocodes it to a locality. It saves the matching city
     * id, or 0 when the lookup fails, along with the city name, then tells a parent
     * BookingFragmentHome about the change. A geocoder I/O failure shows a toast and counts as a
     * failed lookup. Any other exception is swallowed after the dialog is dismissed.
     */
    @Override
    public void onLocationFound(Location location) {

        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            Logger.log("Found location " + location.getLatitude() + " " + location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The coordinates are saved before geocoding, so they persist even when the locality
            // lookup below fails.
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME)
                    .putDouble("key_eco_latitude", location.getLatitude());
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME)
                    .putDouble("key_eco_longitude", location.getLongitude());
            Geocoder geocoder;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            // Geocoding and the parent callback run only while the fragment is attached, because
            // getString and getParentFragment need a host.
            if (isAdded()) {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    Logger.log("Geocoder lookup failed " + e);
                    AppUtils.showToast(getActivity(),
                            getString(R.string.error_location_not_found), 1, false);
                }
                String city = "";
                // Stays 0 unless the first address has a non-empty address line; only then is its
                // locality mapped to an id. An address with a locality but an empty line saves the
                // city name with id 0.
                int cityId = 0;
                if (addresses != null && addresses.size() > 0) {
                    city = addresses.get(0).getLocality();
                    System.out.println(city);
                }
                if (addresses != null && addresses.size() > 0) {
                    if (!AppUtils.isEmptyString(addresses.get(0).getAddressLine(0))) {
                        String address = addresses.get(0).getAddressLine(0);
                        cityId = NorviRex.getInstance().localStore
                                .getCityIdByName(addresses.get(0).getLocality());
                        System.out.println(address);
                    }
                }
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME)
                        .putInt("key_eco_system_city_id", cityId);
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME)
                        .putString("key_eco_system_address", city);
                // No list request starts here; the parent callback below is the only follow-up.
                selectedCityId = String.valueOf(cityId);

                if (getParentFragment() != null
                        && getParentFragment() instanceof BookingFragmentHome
                        && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).onCityChanged(cityId);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Unlike the other failure callbacks, this one also stops location updates before clearing the
     * saved position.
     */
    @Override
    public void onLocationPermissionDenied() {
        Logger.log("onLocationPermissionDenied");
        AppUtils.showToast(getActivity(),
                getString(R.string.permission_not_granted), 1, false);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        stopLocationUpdates();
        clearSavedLocation();
    }

    /**
     * A null or empty id falls back to defaultCityId. It hides the list and shows the progress
     * bar, then starts a replacing first-page fetch.
     */
    public void loadByCity(String id) {
        if (AppUtils.isEmptyString(id)) {
            selectedCityId = defaultCityId;
        } else {
            selectedCityId = id;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchGrounds(null, null, true, selectedCityId);
    }

    /**
     * Resets the address and coordinates only; the saved city id is left as it is, so
     * onViewCreated still restores the last saved city.
     */
    public final void clearSavedLocation() {
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME)
                .putString("key_eco_system_address", "");
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME)
                .putDouble("key_eco_latitude", 0.0);
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME)
                .putDouble("key_eco_longitude", 0.0);
    }

    /**
     * Passing false only hides the empty view. Passing true turns it into a blank-state card with
     * the message, a 10 px top margin, a reset-filter button wired to filterClicked, and the count
     * header hidden.
     */
    public final void showEmptyState(boolean visibility, String msg) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            param.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(param);

            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * Null nextPage and nextDate request the first page; loading true makes the result replace the
     * current rows and false appends them. For example, refresh calls (null, null, true, city)
     * while load-more passes the previous response's cursor with false.
     */
    public void fetchGrounds(Long nextPage, Long nextDate, boolean loading, String cityId) {
        selectedCityId = cityId;
        // hasMorePages is false only before the first response or while a request is in flight, so
        // later fetches don't show this bar unless loadByCity already did.
        if (!hasMorePages)
            progressBar.setVisibility(View.VISIBLE);

        hasMorePages = false;
        isRequesting = true;
        showEmptyState(false, "");
        ApiClient.enqueue("get_book_ground", NorviRex.apiService.getGroundBookings(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), cityId, latitude, longitude, sortValue,
                nextPage,
                nextDate), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A response that arrives after the fragment is detached is dropped so no view is
                // touched.
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error both flags are reset and a replacing load clears the rows. If rows
                // still remain they stay visible; otherwise the server message fills the empty
                // state and the list is hidden.
                if (errorResponse != null) {
                    hasMorePages = true;
                    isRequesting = false;
                    Logger.log("getBookChoaching err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (loading) {
                        if (adapter != null) {
                            adapter.getData().clear();
                            groundList.clear();
                        }
                    }

                    // Load-more is marked failed only when rows are shown, so the adapter can
                    // offer a retry at the footer.
                    if (adapter != null && adapter.getData().size() > 0)
                        adapter.loadMoreFail();

                    if (groundList.size() > 0) {
                        return;
                    } else
                        showEmptyState(true, errorResponse.getMessage());

                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                lastResponse = baseResponse;
                // The count is refreshed only for first-page responses, not for appended pages.
                if (nextPage == null) {
                    updateCount();
                }
                // The Gson array is re-parsed with org.json because BookGroundModel is built from
                // a JSONObject.
                JsonArray jsonElements = (JsonArray) baseResponse.getData();
                ArrayList<BookGroundModel> tuList = new ArrayList<>();

                try {
                    JSONArray jArray = new JSONArray(jsonElements.toString());
                    Logger.log("getBookChoaching " + jsonElements);

                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject object = jArray.getJSONObject(i);
                            BookGroundModel profileView = new BookGroundModel(object);
                            tuList.add(profileView);
                        }

                        // The first non-empty page creates the adapter over groundList and
                        // registers the click and load-more listeners once; later pages take the
                        // else branch.
                        if (adapter == null) {
                            groundList.addAll(tuList);
                            adapter = new BookGroundAdapter(getActivity(), R.layout.raw_book_ground, groundList);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    // Dispatches on the clicked child view: contact opens the
                                    // ground's sponsored URL, book opens the booking list when
                                    // logged in, and the story area opens the story screen.
                                    super.onItemChildClick(adapter, view, position);

                                    // Uses the fragment's adapter field, not the parameter of the
                                    // same name, to look up the clicked row.
                                    if (BookGroundFragment.this.adapter == null)
                                        return;
                                    BookGroundModel groundModel = BookGroundFragment.this.adapter.getData().get(position);
                                    if (view.getId() == R.id.btn_contact) {
                                        AppUtils.openUrl(getActivity(), groundModel.getSponsoredUrl());
                                    } else if (view.getId() == R.id.btnBook) {

                                        if (NorviRex.getInstance().isLoggedOut()) {
                                            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
                                        } else {
                                            Intent iGround = new Intent(getActivity(), BookAGroundListActivityKt.class);
                                            iGround.putExtra("city_id", groundModel.getCityId());
                                            iGround.putExtra("extra_ground_id", groundModel.getGroundId());
                                            startActivity(iGround);
                                        }
                                    } else if (view.getId() == R.id.rtlStory) {
                                        // Wraps this ground's id in a one-element story list for
                                        // the story screen.
                                        StoryHome storyHome = new StoryHome(groundModel.getGroundId(), 30);

                                        ArrayList<StoryHome> listStory = new ArrayList<>() ;
                                        listStory.add(storyHome);

                                        Intent iStory = new Intent(getActivity(), StoryDetailActivityKt.class);
                                        iStory.putExtra("extra_story", listStory);
                                        iStory.putExtra("extra_from_scource","bmg");

                                        startActivity(iStory);
                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    if (adapter == null || adapter.getData().size() == 0 || position < 0
                                            || getActivity() == null) return;

                                    Intent iGroundDetail = new Intent(getActivity(), BookGroundDetailActivity.class);
                                    iGroundDetail.putExtra("groundId", ((BookGroundModel) adapter.getData().get(position)).getGroundId());
                                    iGroundDetail.putExtra("title", ((BookGroundModel) adapter.getData().get(position)).getName());
                                    iGroundDetail.putExtra("key_eco_latitude", latitude);
                                    iGroundDetail.putExtra("key_eco_longitude",longitude);
                                    startActivity(iGroundDetail);
                                }
                            });

                            adapter.setOnLoadMoreListener(BookGroundFragment.this, recyclerView);

                            // On the first page, a response without page info ends load-more at
                            // once.
                            if (lastResponse != null) {
                                if (!lastResponse.hasPage())
                                    adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A replacing load refills groundList and gives tuList to the adapter,
                            // then re-enables load-more that an earlier loadMoreEnd may have
                            // stopped.
                            if (loading) {
                                adapter.getData().clear();
                                groundList.clear();
                                groundList.addAll(tuList);
                                adapter.setNewData(tuList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // An appended page is added to the adapter and the footer loading
                                // state is completed.
                                adapter.addData(tuList);
                                adapter.loadMoreComplete();
                            }

                            if (lastResponse != null) {
                                // Here load-more ends when the page info reports a next page of 0,
                                // which is a different test from the first-page check above.
                                if (lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0)
                                    adapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // An empty page on a list that already exists ends load-more after a 1000
                        // ms delay. The callback does nothing when no earlier page has created
                        // the adapter. A replacing load clears the rows of the previous query.
                        if (loading && adapter != null) {
                            adapter.getData().clear();
                            groundList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (lastResponse != null) {
                            if (lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapter != null)
                                            adapter.loadMoreEnd(true);
                                    }
                                }, 1000);
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A parse failure is only logged; the flag and refresh resets below still run.
                    e.printStackTrace();
                }
                // Runs for every successful response, including one whose JSON failed to parse, so
                // the swipe indicator stops and paging opens again.
                mSwipeRefreshLayout.setRefreshing(false);
                hasMorePages = true;
                // After any successful response, the empty state shows when the adapter holds no
                // rows or has not been created yet.
                if (adapter == null || adapter.getData().size() == 0)
                    showEmptyState(true, getString(R.string.error_book_ground));
                else
                    showEmptyState(false, "");
                isRequesting = false;
            }
        });
    }

    /**
     * Logged-out users get a login toast; others go to the ground registration screen.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent iContact = new Intent(getActivity(), RegisterGroundActivityKt.class);
            startActivity(iContact);
        }

    }


    /**
     * With permission, it shows a progress dialog that the location callbacks dismiss, and
     * requests balanced-power updates every 5000 ms with a 3000 ms timeout. Without permission it
     * asks for it, and onRequestPermissionsResult calls this method again on grant.
     */
    public void requestLocation() {
        if (hasLocationPermission()) {
            progressDialog = AppUtils.showProgressDialog(getActivity(), getString(R.string.get_current_location), true);
            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            mLocationRequest.setInterval(5000);
            mLocationRequest.setFastestInterval(5000);
            super.startLocationUpdates(new LocationRequestBuilder()
                    .setLocationRequest(mLocationRequest)
                    .setTimeout(3000L)
                    .build());
        } else {
            requestLocationPermission();
        }
    }

    public final void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
    }

    /**
     * Checks the fine location permission only.
     */
    public final boolean hasLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the host's ground filter and its badge, then fetches city "-1" with loading false, so
     * a non-empty result is appended to any rows already shown. If the host is neither
     * BookingActivity nor a BookingFragmentHome parent, nothing happens.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null
                && getActivity() instanceof BookingActivity
                && isAdded()) {
            ((BookingActivity) getActivity()).groundFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchGrounds(null, null, false, "-1");
        } else if (getParentFragment() != null
                && getParentFragment() instanceof BookingFragmentHome
                && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).groundFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            fetchGrounds(null, null, false, "-1");
        }
    }

    /**
     * Hides the count header, stores the city and coordinates used by later requests, then starts
     * a replacing first-page fetch.
     */
    public void loadForLocation(String cityId, double latitude, double longitude) {
        lnrTop.setVisibility(View.GONE);
        selectedCityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        fetchGrounds(null, null, true, cityId);
    }

    /**
     * Cached sort choices; filled by fetchSortOptions and reused by onSortClicked, so the server
     * is asked only while this list is empty.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();


    /**
     * Shows a blocking progress dialog and asks the server for the "GROUND" sort list. On error it
     * shows a toast; on success it rebuilds sortOptions and opens the sort dialog.
     */
    public void fetchSortOptions() {

        Dialog progressBarHome = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                "GROUND"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) return;

                AppUtils.dismissDialog(progressBarHome);

                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());

                    return;
                }

                try {
                    JSONArray jArray = baseResponse.getJsonArray();
                    Logger.log("getEcosystemSortByList: " + jArray);
                    sortOptions.clear();

                    for (int i = 0; i < jArray.length(); i++) {
                        // optString returns an empty string for a missing key, so an entry without
                        // a title or value is still added.
                        String title = jArray.getJSONObject(i).optString("title");
                        String value = jArray.getJSONObject(i).optString("value");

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
     * Ignored while a request is in flight; the swipe indicator then keeps spinning until that
     * request's callback clears it.
     */
    @Override
    public void onRefresh() {
        if (!isRequesting)
            fetchGrounds(null, null, true, selectedCityId);
    }

    /**
     * Opens the dialog from the cache when it has entries, otherwise loads the options first, and
     * the load opens the dialog when it finishes.
     */
    public void onSortClicked() {
        if (sortOptions.size() > 0) {
            showSortDialog();
        } else {
            fetchSortOptions();
        }
    }

    /**
     * Passes the options and the current sortValue so the dialog can mark the active choice, and
     * shows it through the child fragment manager.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alert = SortByDialogFragmentKt.Companion.newInstance();
        alert.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", sortValue);
        bundle.putString("filterExtraNote", "");
        alert.setArguments(bundle);
        alert.setCancelable(true);

        alert.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for request code 1 reloads the first page through onRefresh, so it is
        // skipped while a request is in flight.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            onRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // groundList must exist before the first fetch, which onViewCreated starts right after
        // this method returns.
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        AnalyticsTracker.trackScreen(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        groundList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.own_ground));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // When a user is logged in, this condition holds for any city id, because no id equals
        // both -1 and 0, so the default becomes "-1".
        if (!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1
                || NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultCityId = "-1";
        }
        selectedCityId = defaultCityId;
        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    /**
     * When idle and the page info has a next page, it fetches that page with its cursor and
     * appends it. Otherwise, after 1500 ms it ends load-more if hasMorePages is still true.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isRequesting && hasMorePages) {

            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage())
                fetchGrounds(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, selectedCityId);
            else {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                if (hasMorePages)
                                    adapter.loadMoreEnd(true);
                            }
                        }, 1500);
            }
        } else {
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (hasMorePages)
                                adapter.loadMoreEnd(true);
                        }
                    }, 1500);
        }
    }

    /**
     * Only the first grant result for request code 55 is checked; a grant restarts
     * requestLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }
    }

    /**
     * Cancels both tagged API calls so no callback arrives for a stopped screen.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_book_ground");
        ApiClient.cancel("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Restores the saved coordinates and city. A saved city id of 0 falls back to the current
     * user's city or, with no user, to the "pref_city_id" preference. The chosen id is then loaded
     * as a string.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        latitude = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getDouble("key_eco_latitude");
        longitude = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getDouble("key_eco_longitude");

        int cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getInt("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null)
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            else
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getInt("pref_city_id");
        }
        loadForLocation(String.valueOf(cityId), latitude, longitude);

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Closing the dialog without a choice keeps the current sort and list.
     */
    @Override
    public void onSortDismissed() {

    }

    /**
     * A null choice clears the sort; either way the first page of the current city is reloaded and
     * replaces the rows.
     */
    @Override
    public void onSortSelected(TitleValueModel data) {
        sortValue = (data != null ? data.getValue() : "");
        fetchGrounds(null, null, true, selectedCityId);
    }

    /**
     * With a BookingFragmentHome parent, the total goes to the parent's title and this fragment's
     * header is left as it is. Otherwise the header shows, with the count text only when the total
     * is above 0.
     */
    public final void updateCount() {
        if (getParentFragment() != null
                && getParentFragment() instanceof BookingFragmentHome
                && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
            return;
        }
        lnrTop.setVisibility(View.VISIBLE);
        if (lastResponse != null && lastResponse.getTotalCount() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(getString(R.string.grounds_count, String.valueOf(lastResponse.getTotalCount())));
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent iContact = new Intent(getActivity(), RegisterGroundActivityKt.class);
            startActivity(iContact);
        }

    }

    /**
     * Routes taps on the sort label to onSortClicked.
     */
    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClicked();
            }
        });
    }
}

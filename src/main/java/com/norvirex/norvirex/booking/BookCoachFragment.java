/*
 * Shows a paged, pull-to-refresh list of coaching academies fetched from the server for a city and
 * a saved position, and lets the user sort it, open a detail screen, call a coach or register an
 * academy. Refresh, sort changes, city changes, location loads and load-more all go through
 * fetchCoaches, whose callback builds the adapter on the first non-empty page and afterwards
 * replaces or appends rows. The isLoaded and isRequestInFlight flags, together with the paging
 * info in lastResponse, decide whether refresh and load-more may start a new request. Coordinates,
 * city id and address are kept in shared preferences, so onViewCreated can restore them before the
 * first fetch, and location failures clear them. Sort options are fetched on the first tap of the
 * sort label and cached in sortOptions.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.JsonArray;

import app.location.BaseFragment;
import app.location.LocationRequestBuilder;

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

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * The fragment is its own load-more listener, swipe-refresh listener and sort-choice listener, so
 * adapter paging, pull gestures and the sort dialog all call back into this class.
 */
public class BookCoachFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener {
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    /**
     * Backing list handed to the adapter when it is created. It is created in onCreateView, and
     * the error path of fetchCoaches reads its size.
     */
    public ArrayList<BookCoachModel> coaches;
    public BookCoachAdapter adapter;
    public final int pageSize = 5;
    /**
     * Set true once a coach response has been handled. fetchCoaches shows the full-screen progress
     * bar only while this is still false, and load-more needs it true.
     */
    public boolean isLoaded;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public final int permissionRequestCode = 55;
    /**
     * Sent with every coach request and passed to the detail screen. Restored from preferences in
     * onViewCreated and overwritten by onLocationFound or loadForLocation.
     */
    public double latitude, longitude;
    /**
     * True from the moment a coach request is enqueued until its callback finishes. onRefresh and
     * onLoadMoreRequested do nothing while it is set.
     */
    public boolean isRequestInFlight = false;
    /**
     * Latest successful coach response. Its page info decides whether another page exists, and its
     * total count feeds the count label.
     */
    public BaseResponse lastResponse;
    /**
     * Cache filled by fetchSortOptions; while it is empty, a tap on the sort label goes to the
     * server instead of opening the dialog.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    @BindView(R.id.tvSort)
    TextView tvSort;
    /**
     * City used by filterByCity when it gets an empty id. onCreateView replaces it with "-1" for a
     * logged-in user.
     */
    public String defaultCityId = "1";
    /**
     * Sort parameter sent with each coach request and preselected in the sort dialog. It is empty
     * until the user picks an option.
     */
    public String selectedSortValue = "";
    /**
     * Shown by requestLocation, and dismissed by whichever location callback fires.
     */
    public Dialog progressDialog;
    public boolean isLocating = false;
    /**
     * City last sent to the server, reused by refresh, load-more and sort changes.
     */
    public String cityId;

    @Override
    public void onLocationStopped() {
    }

    /**
     * Besides closing the dialog, wipes the saved address and coordinates so onViewCreated will
     * not restore a stale position.
     */
    @Override
    public void onLocationCancelled() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        clearSavedLocation();
    }


    /**
     * Only closes the dialog; the fix itself arrives later through onLocationFound.
     */
    @Override
    public void onLocationPermissionGranted() {
        Logger.log("onLocationPermissionGranted");

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Warns the user, closes the dialog and clears the saved position, the same as a cancel.
     */
    @Override
    public void onLocationNotFound() {
        AppUtils.showToast(getActivity(), getString(R.string.error_location_not_found), 1, false);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        clearSavedLocation();
    }

    /**
     * Stores the coordinates, reverse-geocodes them to one address, maps its locality to a city id
     * through the local store, saves the id and locality, and passes the id to a
     * BookingFragmentHome parent. The list is not reloaded here.
     */
    @Override
    public void onLocationFound(Location location) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Stays 0 when the geocoder finds nothing or the first address has no first line, and
            // 0 is then saved. onViewCreated reads a saved 0 as no city and falls back to the
            // user's city.
            int cityIdForFinalMsg = 0;
            Logger.log("Found location " + location.getLatitude() + " " + location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Coordinates are saved before geocoding, so they are kept even if the geocoder throws
            // and the catch below swallows the exception.
            SharedPrefs.getInstance(getActivity(),
                    PrefKeys.PREF_FILE).putDouble("key_eco_latitude", location.getLatitude());
            SharedPrefs.getInstance(getActivity(),
                    PrefKeys.PREF_FILE).putDouble("key_eco_longitude", location.getLongitude());
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

            String currentAddress = "";
            // Geocoding and the writes after it run only while the fragment is attached to an
            // activity.
            if (isAdded()) {
                // Geocoder.getFromLocation blocks while it looks the address up and can throw an
                // IOException, which the outer catch absorbs.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    // getLocality can return null; whatever it returns is saved below as the
                    // address.
                    currentAddress = addresses.get(0).getLocality();
                    System.out.println(currentAddress);
                }
                if (addresses != null && addresses.size() > 0) {
                    // The city id is looked up only when the first address line is non-empty;
                    // otherwise it stays 0.
                    if (!AppUtils.isEmptyString(addresses.get(0).getAddressLine(0))) {

                        String finalAddress = addresses.get(0).getAddressLine(0);
                        cityIdForFinalMsg = NorviRex.getInstance().localStore.getCityIdByName(addresses.get(0).getLocality());
                        System.out.println(finalAddress);
                    }
                }

                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putInt("key_eco_system_city_id", cityIdForFinalMsg);

                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putString("key_eco_system_address", currentAddress);
                cityId = String.valueOf(cityIdForFinalMsg);
                // The instanceof check already fails for null, so the parent is only called when
                // it is a BookingFragmentHome.
                if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).onCityChanged(cityIdForFinalMsg);
                }

            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onLocationPermissionDenied() {
        Logger.log("onLocationPermissionDenied");
        // Besides closing the dialog, stops location updates and clears the saved position.
        AppUtils.showToast(getActivity(), getString(R.string.permission_not_granted), 1, false);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        stopLocationUpdates();
        clearSavedLocation();
    }


    /**
     * An empty id falls back to defaultCityId; for example, "" for a logged-in user becomes "-1".
     * The list is hidden behind the progress bar and reloaded from the first page.
     */
    public void filterByCity(String cityId) {
        if (AppUtils.isEmptyString(cityId)) {
            this.cityId = defaultCityId;
        } else {
            this.cityId = cityId;
        }

        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchCoaches(null, null, true, this.cityId);
    }

    /**
     * Resets the address to empty and the coordinates to 0.0, but leaves the saved city id
     * untouched.
     */
    public final void clearSavedLocation() {
        SharedPrefs.getInstance(getActivity(),
                PrefKeys.PREF_FILE).putString("key_eco_system_address", "");
        SharedPrefs.getInstance(getActivity(),
                PrefKeys.PREF_FILE).putDouble("key_eco_latitude", 0.0);
        SharedPrefs.getInstance(getActivity(),
                PrefKeys.PREF_FILE).putDouble("key_eco_longitude", 0.0);
    }

    /**
     * Passing false only hides the placeholder. Passing true shows the blank-state image with the
     * text as its title and a reset-filter button, and also hides the top count bar. setMargins
     * takes pixels, so the top offset is 10 px.
     */
    public final void showEmptyState(boolean showEmpty, String text) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(text);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * Both the bottom banner button and the second empty-state button open academy registration;
     * logged-out users only get a login prompt.
     */
    @OnClick({R.id.btn_contact, R.id.btnActionTwo})
    public void contactUsClicked() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), RegisterAcademyActivityKt.class);
            startActivity(intent);
        }
    }

    /**
     * lastValue and datetime are the next-page cursor from the previous response and are null for
     * the first page. isReset replaces the rows instead of appending to them. The city is stored
     * in the field so later refreshes reuse it.
     */
    public void fetchCoaches(Long lastValue, Long datetime, final boolean isReset, String cityId) {
        this.cityId = cityId;
        if (!isLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isLoaded = false;
        isRequestInFlight = true;
        // The empty state is hidden while loading, so an old message is not left on screen.
        showEmptyState(false, "");
        ApiClient.enqueue("get_book_coach", NorviRex.apiService.getBookCoaches(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, latitude, longitude, selectedSortValue, lastValue, datetime), new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached; returning early keeps it
                // from touching views or resources.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, a reset clears the rows and an existing list gets a failed load-more
                // footer. If rows remain they stay visible; only an empty list shows the server
                // message in the empty state.
                if (errorResponse != null) {
                    isLoaded = true;
                    isRequestInFlight = false;
                    Logger.log("getBookCoaching err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isReset && adapter != null) {
                        adapter.getData().clear();
                        coaches.clear();
                    }
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    }
                    if (coaches.size() > 0) {
                        return;
                    }
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                } else {

                    lastResponse = baseResponse;
                    // Only a first-page response (no cursor) updates the count, so load-more pages
                    // do not change it.
                    if (lastValue == null) {
                        updateCountText();
                    }
                    ArrayList<BookCoachModel> arrData = new ArrayList<>();
                    // The payload is treated as a Gson JsonArray and round-tripped through
                    // toString into org.json, which the BookCoachModel constructor takes.
                    JsonArray responseArray = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray jsonArray = new JSONArray(responseArray.toString());

                        Logger.log("getBookChoaching " + responseArray);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectMatch = jsonArray.getJSONObject(i);
                                BookCoachModel rlData = new BookCoachModel(jsonObjectMatch);
                                arrData.add(rlData);
                            }

                            // The adapter is built only on the first non-empty page and wraps the
                            // coaches list. Until then the adapter stays null, which the branches
                            // below check for.
                            if (adapter == null) {
                                coaches.addAll(arrData);
                                adapter = new BookCoachAdapter(getActivity(), R.layout.raw_book_coaching, coaches);
                                adapter.setEnableLoadMore(true);
                                recyclerView.setAdapter(adapter);

                                // Registered only here, alongside the one-time adapter creation,
                                // so a single item listener is attached.
                                recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (BookCoachFragment.this.adapter == null) {
                                            return;
                                        }
                                        final BookCoachModel model = BookCoachFragment.this.adapter.getData().get(position);
                                        switch (view.getId()) {
                                            // Only the contact child button is handled. A
                                            // logged-in user is asked to confirm before the call
                                            // is logged and dialled.
                                            case R.id.btn_contact:
                                                if (NorviRex.getInstance().isLoggedOut()) {
                                                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                                                } else {
                                                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            switch (i) {
                                                                case DialogInterface.BUTTON_POSITIVE:
                                                                    dialogInterface.dismiss();
                                                                    callCoach(model);
                                                                    break;
                                                                case DialogInterface.BUTTON_NEGATIVE:
                                                                    dialogInterface.dismiss();
                                                                    break;
                                                            }
                                                        }
                                                    };

                                                    // The confirmation title is formatted with the
                                                    // contact person's name.
                                                    AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_ground, model.getContactPersonName()), getString(R.string.msg_call_coach), "YES", "NO", listener, true);
                                                }
                                                break;


                                        }
                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, final View itemLayout, int position) {

                                        final int pos = position;

                                        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0) {
                                            if (pos >= 0) {
                                                if (getActivity() == null) {
                                                    return;
                                                }
                                                Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
                                                intent.putExtra("centerId", ((ArrayList<BookCoachModel>) baseQuickAdapter.getData()).get(pos).getCenterId());
                                                intent.putExtra("title", ((ArrayList<BookCoachModel>) baseQuickAdapter.getData()).get(pos).getCenterName());
                                                intent.putExtra("key_eco_latitude", latitude);
                                                intent.putExtra("key_eco_longitude", longitude);
                                                startActivity(intent);
                                            }
                                        }


                                    }
                                });
                                // The load-more listener is attached once the adapter is set on
                                // the RecyclerView.
                                adapter.setOnLoadMoreListener(BookCoachFragment.this, recyclerView);

                                // A response with no page info is a single-page result, so paging
                                // is ended at once.
                                if (lastResponse != null && !lastResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }

                            } else {
                                // A reset clears both lists, installs the new rows and re-enables
                                // load-more in case an earlier page had ended it.
                                if (isReset) {
                                    adapter.getData().clear();
                                    coaches.clear();
                                    coaches.addAll(arrData);
                                    adapter.setNewData(arrData);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    // Appends the page, and loadMoreComplete lets the adapter ask
                                    // for the next one.
                                    adapter.addData(arrData);
                                    adapter.loadMoreComplete();
                                }

                                // A nextPage of 0 marks the last page. For example, a page
                                // returning nextPage 0 ends paging right after its rows are added.
                                if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }

                            }


                        } else {
                            // An empty page on reset clears the list and redraws it.
                            if (isReset && adapter != null) {
                                adapter.getData().clear();
                                coaches.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (lastResponse != null && lastResponse.hasPage()) {
                                if (lastResponse.getPage().getNextPage() == 0) {

                                    // The end of paging is signalled one second later through a
                                    // Handler post.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // no adapter exists yet when the first page came back empty
                                            if (adapter != null) {
                                                adapter.loadMoreEnd(true);
                                            }

                                        }
                                    }, 1000);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The swipe spinner is stopped on the success path even when parsing threw.
                    mSwipeRefreshLayout.setRefreshing(false);

                    isLoaded = true;
                    // Shows the no-academies message when the adapter holds no rows. While no
                    // adapter exists, as after an empty first page, the else branch runs and the
                    // empty state stays hidden.
                    if (adapter != null && adapter.getData().size() == 0) {
                        showEmptyState(true, getString(R.string.error_book_ground));
                    } else {
                        showEmptyState(false, "");
                    }
                    isRequestInFlight = false;
                }
            }
        });
    }


    /**
     * Clears the host's filter (the activity's coachFilter or the parent's academyFilter), resets
     * its count display, then reloads with city "-1" and isReset false.
     */
    @OnClick(2131362175)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).coachFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchCoaches(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).academyFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            fetchCoaches(null, null, false, "-1");
        }
    }

    /**
     * Hides the top bar, stores the city and coordinates, and reloads from the first page.
     * onViewCreated calls it with the restored values.
     */
    public void loadForLocation(String cityId, double latitude, double longitude) {
        lnrTop.setVisibility(View.GONE);
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        fetchCoaches(null, null, true, cityId);
    }

    /**
     * With permission granted, shows a progress dialog and starts balanced-power updates every 5 s
     * with a 3 s timeout; the result comes back through the onLocation callbacks. Otherwise it
     * asks for fine location, and a grant calls back into this method.
     */
    public void requestLocation() {
        if (hasLocationPermission()) {
            progressDialog = AppUtils.showProgressDialog(getActivity(), getString(R.string.get_current_location), true);
            final LocationRequest locationRequest = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5000)
                    .setFastestInterval(5000);

            startLocationUpdates(new LocationRequestBuilder()
                    .setLocationRequest(locationRequest)
                    .setTimeout(3000)
                    .build());
        } else {
            requestLocationPermission();
        }
    }

    public final void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
    }

    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Loads the academy sort choices, replaces the cache and opens the dialog; an error only shows
     * a toast. Since setupSortClick calls this only while the cache is empty, one successful load
     * serves all later taps.
     */
    public void fetchSortOptions() {
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), "ACADEMY"), new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                AppUtils.dismissDialog(dialog);
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                } else {

                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.logFormat("", "getEcosystemSortByList: " + jsonArray);
                        // Cleared before refilling, so a repeated fetch does not duplicate
                        // options.
                        sortOptions.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optString returns an empty string for a missing key rather than
                            // throwing.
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
        });
    }

    @Override
    public void onRefresh() {
        if (!isRequestInFlight) {
            fetchCoaches(null, null, true, cityId);
        }

    }


    /**
     * Passes the cached options and the current selection as arguments. The choice comes back
     * through onSortSelected, which this fragment implements.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt editNameDialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        // sortOptions goes in as a parcelable list, so TitleValueModel must implement Parcelable.
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", selectedSortValue);
        bundle.putString("filterExtraNote", "");

        editNameDialogFragment.setArguments(bundle);
        editNameDialogFragment.setCancelable(true);
        editNameDialogFragment.show(fm, "fragment_alert");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Views are bound here, and they must exist before onViewCreated triggers the first fetch.
        ButterKnife.bind(this, view);


        AnalyticsTracker.init(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark, R.color.blue);
        // Created before the first fetch, which is started later from onViewCreated.
        coaches = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.want_to_register_academy));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // A logged-in user gets "-1" as the default city that filterByCity falls back to.
        if (!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1 || NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultCityId = "-1";
        }
        cityId = defaultCityId;
        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);

        return view;
    }


    @Override
    public void onLoadMoreRequested() {
        if (!isRequestInFlight && isLoaded && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            fetchCoaches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, cityId);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoaded)
                        adapter.loadMoreEnd(true);

                }
            }, 1000);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }
    }

    @Override
    public void onStop() {
        ApiClient.cancel("get_book_coach");
        ApiClient.cancel("getEcosystemSortByList");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        latitude = SharedPrefs.getInstance(getActivity(),
                PrefKeys.PREF_FILE).getDouble("key_eco_latitude");
        longitude = SharedPrefs.getInstance(getActivity(),
                PrefKeys.PREF_FILE).getDouble("key_eco_longitude");

        int cityId = SharedPrefs.getInstance(getActivity(),
                PrefKeys.PREF_FILE).getInt("key_eco_system_city_id");

        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).getInt("pref_city_id");
        }
        loadForLocation(cityId+"", latitude, longitude);

    }

    @Override
    public void onSortSelected(TitleValueModel titleValueModel) {
        selectedSortValue = titleValueModel != null ? titleValueModel.getValue() : "";
        fetchCoaches(null, null, true, cityId);
    }

    /**
     * Logs the contact through servicesContactLog, then, whether logging succeeded or not, dials
     * the coach's number, or opens contact-us with type COACH when there is no number.
     */
    public final void callCoach(final BookCoachModel model) {
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        final ServicesContactLogRequest servicesContactLogRequest = new ServicesContactLogRequest(model.getCenterId() + "", "5", model.getContactNumber(), model.getContactPersonName());
        ApiClient.enqueue("get_book_service", NorviRex.apiService.servicesContactLog(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),  servicesContactLogRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The dialog is closed before the isAdded check, so it is dismissed even when the
                // fragment has been detached.
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.log("servicesContactLog err " + errorResponse);
                }
                if (!AppUtils.isEmptyString(model.getContactNumber())) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and needs no
                        // call permission. A device with no dialer throws, and the user gets a
                        // toast instead.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getContactNumber()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    intent.putExtra("extra_contact_type", "COACH");
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * Inside a BookingFragmentHome parent, the total goes to the parent's title. Otherwise the top
     * bar is shown, with the count label hidden when the total is 0.
     */
    public final void updateCountText() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);

            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.academies_count, String.valueOf(lastResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The first tap fetches the options, and later taps reuse the cache.
     */
    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    fetchSortOptions();
                }

            }
        });
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}

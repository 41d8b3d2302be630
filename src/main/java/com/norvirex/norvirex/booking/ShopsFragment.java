/*
 * Shows a paged, pull-to-refresh list of cricket shops for a city and the user's coordinates,
 * fetched from the shop API and shown through CricketShopAdapter. On view creation it restores
 * saved coordinates and a city id, then fetchShops sends the request; its callback builds the
 * adapter on the first non-empty page and afterwards replaces or appends rows. onLoadMoreRequested
 * passes the next page number and datetime from the last response back into fetchShops, and the
 * requesting and hasMore flags coordinate refresh, paging and the empty state. Location callbacks
 * geocode a fix, store it in shared preferences and report the city to a BookingFragmentHome
 * parent, and sort options are fetched once and sent with later requests.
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
import com.norvirex.norvirex.model.CricketShopsModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.location.LocationRequestBuilder;
import app.location.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import app.api.ApiClient;
import app.api.ApiCallback;

/**
 * Serves as its own load-more, swipe-refresh and sort-selection listener, so onLoadMoreRequested,
 * onRefresh and onSortSelected are called by the adapter, the SwipeRefreshLayout and the sort
 * dialog.
 */
public class ShopsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Stays null until the first non-empty page arrives; fetchShops uses null to decide between
     * building the adapter and updating the existing one.
     */
    public CricketShopAdapter adapter;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * resume requestLocation.
     */
    public final int locationRequestCode = 55;

    /**
     * Last successful shop response; its page info drives paging and its total count drives
     * updateShopCount.
     */
    public BaseResponse response;
    /**
     * Backing list handed to the adapter when it is created; created in onCreateView before any
     * request can complete.
     */
    public ArrayList<CricketShopsModel> shops;

    /**
     * False from the start of fetchShops until its callback finishes, then true; a load-more is
     * only started while it is true, and the first fetch shows the progress bar because it starts
     * out false.
     */
    public boolean hasMore;
    public final int pageSize = 5;
    /**
     * True while a shop request is in flight; onRefresh and onLoadMoreRequested skip new requests
     * while it is set.
     */
    public boolean requesting = false;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * City id sent with every shop request; refresh, load-more and sort changes reuse it.
     */
    public String cityId;
    @BindView(R.id.txtError)
    TextView txt_error;
    /**
     * Sort choices loaded from the server; an empty list makes the sort button fetch them before
     * the dialog opens.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * Used when reloadForCity gets an empty id; onCreateView may replace it with "-1" before it is
     * copied into cityId.
     */
    public String defaultCityId = "1";
    /**
     * Sort value sent with each shop request; empty until the user picks one.
     */
    public String selectedSort = "";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * Coordinates sent with each shop request and passed on to the shop detail screen.
     */
    public double latitude, longitude;
    /**
     * Progress dialog opened by requestLocation; each location callback dismisses it if it is
     * still showing.
     */
    public Dialog loadingDialog;

    @Override
    public void onLocationCancelled() {
        // The null check is needed because the callbacks can arrive when requestLocation never
        // opened the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Only the saved address and coordinates are reset here; the saved city id is kept.
        clearSavedLocation();
    }

    @Override
    public void onLocationPermissionGranted() {
        Logger.debug("onLocationPermissionGranted");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLocationNotFound() {
        AppUtils.showToast(getActivity(), getString(R.string.error_location_not_found), 1, false);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        clearSavedLocation();
    }

    @Override
    public void onLocationFound(Location location) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Keeps the fix in fields for the next request and in preferences so that
            // onViewCreated can restore it later.
            Logger.debug("Found location " + location.getLatitude() + " " + location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putDouble("key_eco_latitude", location.getLatitude());
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putDouble("key_eco_longitude", location.getLongitude());

            // Geocoder.getFromLocation is a blocking call and can throw IOException; the
            // surrounding catch logs any failure and keeps the values already stored.
            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
            if (isAdded()) {
                // Asks for at most one address; the locality of the first one is taken as the city
                // name.
                List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);

                String city = "";
                int cityId = 0;
                String address = "";
                if (addresses != null && addresses.size() > 0) {
                    city = addresses.get(0).getLocality();
                    System.out.println(city);
                }

                // The city id is looked up only when the first address has a non-empty address
                // line; otherwise it stays 0, which onViewCreated later treats as no saved city.
                if (addresses != null && addresses.size() > 0 && !AppUtils.isEmptyString(addresses.get(0).getAddressLine(0))) {
                    address = addresses.get(0).getAddressLine(0);

                    cityId = NorviRex.getInstance().localStore.getCityIdByName(addresses.get(0).getLocality());
                    System.out.println(address);
                }
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putInt("key_eco_system_city_id", cityId);
                // The locality, not the full address line, is what gets stored under the address
                // key.
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putString("key_eco_system_address", city);
                this.cityId = String.valueOf(cityId);

                // Passes the resolved city id to a BookingFragmentHome parent; when it is hosted
                // elsewhere, nothing is notified.
                if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).onCityChanged(cityId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationPermissionDenied() {
        Logger.debug("onLocationPermissionDenied");
        AppUtils.showToast(getActivity(), getString(R.string.permission_not_granted), 1, false);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Stops the BaseFragment updates as well as clearing the saved location, since no fix can
        // come without the permission.
        stopLocationUpdates();

        clearSavedLocation();
    }

    @Override
    public void onLocationStopped() {

    }

    /**
     * Reloads page one as a pull-to-refresh for the given city, or for defaultCityId when the id
     * is empty, for example "" becomes "1" unless onCreateView changed the default to "-1".
     */
    public void reloadForCity(String cityId) {
        if (AppUtils.isEmptyString(cityId)) {
            this.cityId = defaultCityId;
        } else {
            this.cityId = cityId;
        }

        progressBar.setVisibility(View.VISIBLE);
        // The list stays hidden until the fetchShops callback makes it visible again.
        recyclerView.setVisibility(View.GONE);

        fetchShops(null, null, true, this.cityId);
    }

    public final void clearSavedLocation() {
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putString("key_eco_system_address", "");
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putDouble("key_eco_latitude", 0.0);
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putDouble("key_eco_longitude", 0.0);
    }

    /**
     * Shows or hides the blank-state panel with the given title and a reset-filter button; it
     * returns early when the fragment is detached, because the bound views may no longer be
     * usable.
     */
    public final void showEmptyState(boolean isShow, String message) {
        if (!isAdded()) {
            return;
        }
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // Sets a top margin of 10 pixels each time the panel is shown.
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);

            viewEmpty.setVisibility(View.VISIBLE);

            // The count bar above the list is hidden while the blank state is showing.
            lnrTop.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        // Clears the shop filter on whichever host holds it, BookingActivity first and then a
        // BookingFragmentHome parent, and requests shops for city id "-1" without the
        // pull-to-refresh flag.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).shopFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchShops(null, null,
                    false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).shopFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            fetchShops(null, null,
                    false, "-1");
        }
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {

        // Logged-out users only get a login prompt; otherwise the shop registration screen opens.
        if(NorviRex.getInstance().isLoggedOut()){
            ToastUtils.showMessage(getActivity(), "", getString(R.string.please_login_msg));
        }else {

            startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        }
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {

        if(NorviRex.getInstance().isLoggedOut()){
            ToastUtils.showMessage(getActivity(), "", getString(R.string.please_login_msg));
        }else {

            startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        }
    }

    /**
     * Requests one page of shops. lastId and datetime are null for the first page and otherwise
     * carry the next page number and datetime from the previous response; isPullToRefresh makes
     * the callback replace the rows instead of adding to them.
     */
    public void fetchShops(Long lastId, Long datetime, boolean isPullToRefresh, final String cityId) {
        this.cityId = cityId;

        if (!hasMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        hasMore = false;
        requesting = true;
        // Hides any earlier blank state while the request is running; the callback decides again
        // once the result arrives.
        showEmptyState(false, "");

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {
                // Responses that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (err != null) {
                    // Resets both flags on failure so that refresh and load-more can try again.
                    hasMore = true;
                    requesting = false;

                    Logger.debug("get_cricket_shop err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isPullToRefresh && adapter != null) {
                        adapter.getData().clear();
                        shops.clear();
                    }

                    // When rows are already shown the load-more footer is set to failed and the
                    // list is kept; the error message only replaces an empty list.
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    }
                    if (shops.size() > 0) {
                        return;
                    } else {
                        showEmptyState(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                response = res;

                // A null lastId marks the first page, which is the only one that updates the shop
                // count.
                if(lastId == null){
                    updateShopCount();
                }


                JSONArray arrResponse;
                ArrayList<CricketShopsModel> items = new ArrayList<>();
                // The payload is expected to be a Gson JsonArray; it is turned into an org.json
                // array and each element is mapped back to CricketShopsModel through Gson.
                JsonArray data = (JsonArray) res.getData();
                try {
                    arrResponse = new JSONArray(data.toString());

                    Gson gson = new Gson();
                    Logger.debug("get_cricket_shop " + data);
                    if (arrResponse.length() > 0) {
                        for (int i = 0; i < arrResponse.length(); i++) {
                            arrResponse.getJSONObject(i);
                            CricketShopsModel corner = gson.fromJson(arrResponse.getJSONObject(i).toString(), CricketShopsModel.class);
                            items.add(corner);
                        }
                        // First non-empty page: the adapter is created on the shops list, and the
                        // click and load-more listeners are attached once here, never again on
                        // later pages.
                        if (adapter == null) {
                            if (getActivity() != null && isAdded()) {
                                shops.addAll(items);
                                adapter = new CricketShopAdapter(R.layout.raw_cricket_shops, shops);

                                adapter.setEnableLoadMore(true);
                                recyclerView.setAdapter(adapter);
                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                                        super.onItemChildClick(baseQuickAdapter, view, position);
                                        // The adapter field is read at click time, so a click is
                                        // ignored while it is null.
                                        if (adapter == null) {
                                            return;
                                        }

                                        final CricketShopsModel model = adapter.getData().get(position);

                                        // Only the contact button inside a row is handled; a
                                        // confirmation dialog leads to dialShop on YES.
                                        if (view.getId() == R.id.btn_contact) {
                                            if (NorviRex.getInstance().isLoggedOut()) {
                                                ToastUtils.showMessage(getActivity(), "", getResources().getString(R.string.please_login_msg));
                                            } else {
                                                DialogInterface.OnClickListener onclick = new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        switch (which) {
                                                            case DialogInterface.BUTTON_POSITIVE:
                                                                dialog.dismiss();

                                                                dialShop(model);

                                                                break;

                                                            case DialogInterface.BUTTON_NEGATIVE:
                                                                //No button clicked
                                                                dialog.dismiss();
                                                                break;
                                                        }
                                                    }
                                                };

                                                AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_ground, model.getContactPersonName()), getString(R.string.msg_call_shop), "YES", "NO", onclick, true);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                        // Opens the detail screen for the tapped row, passing its
                                        // shop id and name along with the current coordinates.
                                        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0) {
                                            if (position >= 0) {

                                                if (getActivity() != null) {
                                                    Intent intent = new Intent(getActivity(), CricketShopDetailActivity.class);
                                                    intent.putExtra("extra_shop_id", adapter.getData().get(position).getShopId());
                                                    intent.putExtra("activity_title", adapter.getData().get(position).getShopName());
                                                    intent.putExtra("key_eco_latitude", latitude);
                                                    intent.putExtra("key_eco_longitude", longitude);
                                                    startActivity(intent);
                                                }
                                            }
                                        }


                                    }
                                });
                                adapter.setOnLoadMoreListener(ShopsFragment.this, recyclerView);

                                // A response without page info is treated as the final page, so
                                // load-more ends right after the first page.
                                if (response != null && !response.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // Pull-to-refresh replaces the rows with this page and turns load-more
                            // back on; otherwise the page is appended and the footer reset.
                            if (isPullToRefresh) {
                                adapter.getData().clear();
                                shops.clear();
                                shops.addAll(items);
                                adapter.setNewData(items);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(items);
                                adapter.loadMoreComplete();
                            }
                            if (response != null && response.hasPage()) {
                                // A next page of 0 means no further page, so the footer switches
                                // to its end state.
                                if (response.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } else {
                        // An empty page on refresh clears the rows; an empty page while paging
                        // leaves them unchanged.
                        if (isPullToRefresh && adapter != null) {
                            adapter.getData().clear();
                            shops.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (response != null && response.hasPage()) {
                            if (response.getPage().getNextPage() == 0) {
                                // Ends load-more after a one-second delay, and only if an adapter
                                // exists by then.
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
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the parsed and the failed-parse paths: stops the swipe spinner,
                // allows the next request and shows the blank state only when no rows are present.
                mSwipeRefreshLayout.setRefreshing(false);
                hasMore = true;
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }
                requesting = false;
            }
        };
        // The sort value and coordinates are sent with the city id and paging values; the
        // "get_cricket_shop" tag is what onStop uses to cancel the call.
        Call<JsonObject> getGroundCall = NorviRex.apiService.getCricketShops(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),cityId, latitude,longitude, selectedSort, lastId, datetime);
        ApiClient.enqueue("get_cricket_shop", getGroundCall, apiCallback);
    }

    /**
     * Inside a BookingFragmentHome the total count goes to the parent's title; otherwise the
     * fragment's own count bar shows it, for example a total of 12 formats shop_count with "12",
     * while 0 or no response hides the count.
     */
    public final void updateShopCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(response.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (response != null && response.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.shop_count, String.valueOf(response.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
    }

    /**
     * With the permission granted it shows the loading dialog and starts balanced-accuracy updates
     * every five seconds with a 3000 timeout; without it, it asks for the permission and
     * onRequestPermissionsResult calls this method again once it is granted.
     */
    public void requestLocation() {
        if (hasLocationPermission()) {
            loadingDialog = AppUtils.showProgressDialog(getActivity(), getString(R.string.get_current_location), true);

            // Set the request specs, like the update interval and accuracy.
            LocationRequest locationRequest = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5 * 1000)
                    .setFastestInterval(5 * 1000);

            startLocationUpdates(new LocationRequestBuilder()
                    .setLocationRequest(locationRequest)
                    .setTimeout(3000)
                    .build());
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Hides the count bar, stores the city and coordinates, then loads page one as a
     * pull-to-refresh.
     */
    public void loadShopsNear(String cityId, double latitude, double longitude) {
        lnrTop.setVisibility(View.GONE);
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        fetchShops(null, null, true, cityId);
    }

    /**
     * Loads the "SHOP" sort options behind a progress dialog, replaces sortOptions with their
     * title and value pairs and opens the sort dialog; on error it only shows a toast.
     */
    public void fetchSortOptions() {
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {
                if (!isAdded()) {
                    return;
                }
                // Dismissed only after the isAdded check, so a response that comes after detaching
                // leaves the dialog to the framework.
                AppUtils.dismissDialog(dialog);

                if (err != null) {
                    Logger.debug("err " + err);
                    ToastUtils.showError(getActivity(), "", err.getMessage());
                    return;
                }
                try {
                    JSONArray array = res.getJsonArray();
                    Logger.debug("getEcosystemSortByList: " + array);
                    sortOptions.clear();
                    for (int i = 0; i < array.length(); i++) {
                        String title = array.getJSONObject(i).optString("title");
                        String value = array.getJSONObject(i).optString("value");

                        sortOptions.add(new TitleValueModel(title, value));
                    }

                    showSortDialog();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        };
        Call<JsonObject> call = NorviRex.apiService.getEcosystemSortByList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), "SHOP");
        ApiClient.enqueue("getEcosystemSortByList", call, callback);
    }

    /**
     * Opens the sort dialog on the child fragment manager, passing the loaded options and the
     * current selection.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alertDialog = SortByDialogFragmentKt.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle arguments = new Bundle();
        arguments.putString("dialog_title", getString(R.string.sort_by));
        arguments.putString("filterType", "");

        arguments.putParcelableArrayList("filter_data_list", sortOptions);
        arguments.putString("selectedFilter", selectedSort);
        arguments.putString("filterExtraNote", "");
        alertDialog.setArguments(arguments);
        alertDialog.setCancelable(true);
        alertDialog.show(fm, "fragment_alert");
    }

    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options are fetched from the server only while the cached list is empty; later
                // taps reuse them.
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    fetchSortOptions();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        AnalyticsTracker.init(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(8, 0, 8, 8);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        //default colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);

        // Created here, before the first fetch, because the fetchShops callback adds to and clears
        // this list.
        shops = new ArrayList<>();

        // The bottom register bar is hidden in this screen.
        lnr_btm.setVisibility(View.GONE);

        showEmptyState(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_shop_owner));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // For a logged-in user the default city becomes "-1"; otherwise it stays "1".
        if(!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() !=-1
                || NorviRex.getInstance().getCurrentUser().getCityId() !=0)){
            defaultCityId = "-1";
        }

        cityId = defaultCityId;

        setupSortClick();

        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the coordinates saved by onLocationFound; clearSavedLocation sets them back to
        // 0.0.
        double latitude = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getDouble("key_eco_latitude");
        double longitude = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getDouble("key_eco_longitude");
        int cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("key_eco_system_city_id");

        // A saved city id of 0 is treated as none, so the user's own city is used, or the
        // "pref_city_id" preference when no user is available.
        if(cityId ==0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("pref_city_id");
            }
        }
        loadShopsNear(String.valueOf(cityId), latitude, longitude);
    }

    @Override
    public void onRefresh() {
        // A pull while a request is running is ignored, so two pages cannot be loading at once.
        if(!requesting) {
            fetchShops(null, null, true, cityId);
        }
    }


    /**
     * Only one page request runs at a time. Each path that finds no next page ends load-more after
     * one second, and only while hasMore is still true, so a request that has started in the
     * meantime is not cut off; a trigger that arrives during a request only resets the footer.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!requesting && hasMore) {
            if (response != null) {
                if (response.hasPage() && response.getPage().hasNextPage()) {
                    fetchShops(response.getPage().getNextPage(), response.getPage().getDatetime(), false, cityId);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hasMore) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    }, 1000);
                }
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore) {
                            adapter.loadMoreEnd(true);
                        }
                    }
                }, 1000);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasMore) {
                        adapter.loadMoreComplete();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only this fragment's request code is handled, and only a granted first result restarts
     * requestLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == locationRequestCode) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //A location permission has been granted, okay to retrieve the location data.
                requestLocation();
            }
        }
    }

    @Override
    public void onStop() {
        // Cancels the two list requests by the tags they were enqueued under; the contact-log call
        // is left running.
        ApiClient.cancel("get_cricket_shop");
        ApiClient.cancel("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Logs the contact with the shop's id, mobile and contact name, then opens the dialer whether
     * or not the log call succeeded; a shop without a mobile number leads to the contact screen
     * instead.
     */
    public final void dialShop(final CricketShopsModel shop) {
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(shop.getShopId() + "", "6", shop.getPrimaryMobile(), shop.getContactPersonName());
        ApiCallback servicesContactLog = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {
                AppUtils.dismissDialog(dialog);

                if (err != null) {
                    Logger.debug("servicesContactLog err " + err);
                }

                if (!AppUtils.isEmptyString(shop.getPrimaryMobile())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getPrimaryMobile()));
                        // Any failure to start the dialer, for example on a device that cannot
                        // handle ACTION_DIAL, is caught and reported with a toast.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showError(getActivity(), "", getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    intent.putExtra("extra_contact_type", "SHOP");
                    startActivity(intent);
                }
            }
        };
        Call<JsonObject> getGroundCall = NorviRex.apiService.servicesContactLog(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request);
        ApiClient.enqueue("get_book_service", getGroundCall, servicesContactLog);
    }

    @Override
    public void onSortSelected(TitleValueModel filter) {
        // A null choice clears the sort; either way page one is reloaded as a pull-to-refresh for
        // the current city.
        selectedSort = filter != null ? filter.getValue() : "";
        fetchShops(null, null, true, cityId);
    }
}

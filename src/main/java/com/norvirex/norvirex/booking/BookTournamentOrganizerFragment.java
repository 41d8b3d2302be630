/*
 * Shows a paged list of organizers from the server in a RecyclerView with pull-to-refresh,
 * load-more paging, server-supplied sort options and an empty state. fetchOrganizers is the single
 * loader: onViewCreated, reloadForCity, onRefresh, onLoadMoreRequested, filterClicked and
 * onSortSelected all call it with a city id, a page cursor and a refresh flag. The fields loading,
 * dataLoaded and lastResponse carry state between a request and the next paging decision.
 * onCreateView must run before the first fetch, because it creates organizerList, which the
 * response callback reads. Tapping a row opens a details screen, and the contact button first logs
 * the contact on the server, then opens the dialer or a contact screen.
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
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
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
 * Acts as its own load-more listener, swipe-refresh listener and sort-dialog listener, so all
 * three user actions lead back to fetchOrganizers.
 */
public class BookTournamentOrganizerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.OnSortSelectedListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    /**
     * Stays null until the first non-empty page arrives, so every use of it either null-checks it
     * or runs only after rows exist.
     */
    public TournamentOrganizerAdapter organizerAdapter;
    /**
     * Set true for the whole time a list request is in flight; onRefresh and onLoadMoreRequested
     * check it so that two list requests never overlap.
     */
    public boolean loading = false;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Backing list handed to the adapter when the adapter is created; on refresh it is cleared
     * together with the adapter's data so both stay in step.
     */
    public ArrayList<BookGroundModel> organizerList;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btn_contact)
    com.norvirex.android.view.TextView btnContact;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    /**
     * False while a request is pending. At the start of a fetch it also decides whether the
     * progress bar shows: it shows for the very first load but not after a finished one, where the
     * swipe indicator or load-more footer is used instead.
     */
    public boolean dataLoaded;
    /**
     * Latest successful response; its page block supplies the next page number and datetime cursor
     * for load-more and tells whether the list has ended.
     */
    public BaseResponse lastResponse;
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * Sent to the server as filterBy; an empty string means no sort has been chosen.
     */
    public String selectedSortValue = "";
    public String selectedCityId;
    /**
     * City used when no city is given to reloadForCity; onCreateView replaces it with "-1" for
     * logged-in users.
     */
    public String defaultFilterId = "1";
    /**
     * Chooses the confirm-dialog strings and the contact type sent to the server; with "3" the
     * commentator texts are used.
     */
    public String roleType = "3";//1:umpire 2:scorer 3:commentator

    /**
     * An empty city id falls back to defaultFilterId. The fetch runs as a refresh, so the current
     * rows are replaced and not appended to.
     */
    public void reloadForCity(String cityId) {
        if (AppUtils.isEmptyString(cityId)) {
            selectedCityId = defaultFilterId;
        } else {
            selectedCityId = cityId;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchOrganizers(null, null, true, selectedCityId);
    }

    public final void showEmptyView(boolean showEmptyView, String message) {
        // Returns when the fragment is detached, because getString below needs an attached
        // context.
        if (!isAdded()) {
            return;
        }
        if (!showEmptyView) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // In the empty state the reset-filter button is wired to filterClicked, so the user
            // can clear the city filter from there.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);

            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);

            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
            btnAction.setOnClickListener(v -> filterClicked());
        }
    }

    /**
     * nextPage and datetime are both null for the first page. isPullToRefresh decides whether the
     * response replaces the current rows or is appended to them.
     */
    public void fetchOrganizers(Long nextPage, Long datetime, boolean isPullToRefresh, String cityId) {
        // The city is stored before the empty check below. For example, cityId "" is stored as ""
        // but sent to the server as "-1".
        selectedCityId = cityId;
        if (!dataLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        dataLoaded = false;
        loading = true;

        showEmptyView(false, "");

        // The current sort value is read when the request is built, so a sort chosen later applies
        // only to the next fetch.
        String filterBy = selectedSortValue;
        if (AppUtils.isEmptyString(cityId)) {
            cityId = "-1";
        }
        ApiClient.enqueue("getTournamentOrganizerList", NorviRex.apiService.getTournamentOrganizerList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, filterBy, nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The response can arrive after the fragment has left its activity; returning here
                // avoids touching views that are unbound.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, existing rows are kept unless this was a refresh. The server message
                // replaces the list only when no rows remain.
                if (error != null) {
                    dataLoaded = true;
                    loading = false;
                    Logger.log("getTournamentOrganizerList err " + error);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isPullToRefresh) {  //if swipe to refresh then clear all current organizers
                        if (organizerAdapter != null) {
                            organizerAdapter.getData().clear();
                            organizerList.clear();
                        }
                    }
                    // loadMoreComplete is called only when the adapter holds rows; otherwise there
                    // is no load-more footer to reset.
                    if (organizerAdapter != null && organizerAdapter.getData().size() > 0) {
                        organizerAdapter.loadMoreComplete();
                    }
                    if (organizerList.size() > 0) {
                        return;
                    }
                    showEmptyView(true, error.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // Stored before parsing, so the paging checks below and the next
                // onLoadMoreRequested see this response's page block.
                lastResponse = baseResponse;
                // Only a first-page response (nextPage null) updates the total count shown to the
                // user.
                if (nextPage == null) {
                    updateOrganizerCount();
                }
                ArrayList<BookGroundModel> tempList = new ArrayList<>();
                JSONArray dataArray;
                // The Gson array is turned into an org.json array by serializing and reparsing it,
                // because the model reads its fields from a JSONObject.
                JsonArray data = (JsonArray) baseResponse.getData();
                try {
                    dataArray = new JSONArray(data.toString());
                    Logger.log("getTournamentOrganizerList " + baseResponse);
                    if (dataArray.length() > 0) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject tournamentData = dataArray.getJSONObject(i);
                            BookGroundModel model = new BookGroundModel();
                            model.setTournamentData(tournamentData);
                            tempList.add(model);
                        }
                        // The first non-empty page builds the adapter around organizerList and
                        // registers this fragment for load-more. A response without a page block
                        // ends the footer at once.
                        if (organizerAdapter == null) {
                            organizerList.addAll(tempList);
                            organizerAdapter = new TournamentOrganizerAdapter(getActivity(), R.layout.raw_book_umpire, organizerList);
                            organizerAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(organizerAdapter);
                            organizerAdapter.setSearchText("");
                            organizerAdapter.setOnLoadMoreListener(BookTournamentOrganizerFragment.this, recyclerView);
                            if (lastResponse != null) {
                                if (!lastResponse.hasPage()) {
                                    organizerAdapter.loadMoreEnd(true); //true is enabled, but hidden
                                }
                            }
                        } else {
                            // A refresh replaces both lists with the new page and turns load-more
                            // back on; any other call appends the page and resets the footer.
                            if (isPullToRefresh) {
                                organizerAdapter.getData().clear();
                                organizerList.clear();
                                organizerList.addAll(tempList);
                                organizerAdapter.setNewData(tempList);
                                organizerAdapter.setEnableLoadMore(true);
                            } else {
                                organizerAdapter.addData(tempList);
                                organizerAdapter.loadMoreComplete();
                            }
                            // A next page of 0 marks the last page, so the footer is ended and no
                            // further load-more is asked for.
                            if (lastResponse != null && lastResponse.hasPage()) {
                                if (lastResponse.getPage().getNextPage() == 0) {
                                    organizerAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } else {
                        // When an empty page arrives and it is the last one, the footer is ended
                        // after one second. organizerAdapter is checked inside the runnable,
                        // since no earlier non-empty load may have created it.
                        if (isPullToRefresh && organizerAdapter != null) {
                            // On a refresh that returns nothing, the old rows are dropped so the
                            // empty view below can take over.
                            organizerAdapter.getData().clear();
                            organizerList.clear();
                            organizerAdapter.notifyDataSetChanged();
                        }
                        if (lastResponse != null && lastResponse.hasPage()) {
                            if (lastResponse.getPage().getNextPage() == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (organizerAdapter != null) {
                                            organizerAdapter.loadMoreEnd(true); //true is enabled, but hidden
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; the steps below still run, so the swipe
                    // indicator stops and the flags are reset.
                    e.printStackTrace();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                dataLoaded = true;
                // The empty view is shown when no adapter was ever created because the first
                // load returned nothing, or when the adapter has no rows.
                if (organizerAdapter == null || organizerAdapter.getData().size() == 0) {
                    // This generic message is used whenever a successful response leaves zero
                    // rows.
                    showEmptyView(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyView(false, "");
                }
                // Cleared last, after all view updates, so a load-more or refresh triggered by
                // those updates is still blocked until now.
                loading = false;
            }
        });
    }

    /**
     * The progress dialog is dismissed before the isAdded check, so it closes even if the fragment
     * has left. A successful response replaces sortOptions and opens the dialog; an error shows a
     * toast and nothing else.
     */
    public void fetchSortOptions() {
        Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), "ORGANIZER"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (error != null) {
                    Logger.log("err " + error);
                    ToastUtils.showError(getActivity(), error.getMessage());
                    return;
                }
                try {
                    JSONArray options = baseResponse.getJsonArray();
                    Logger.logFormat("", "getEcosystemSortByList: " + options);
                    // Cleared first so that a repeated fetch replaces the list and does not add
                    // duplicates.
                    sortOptions.clear();
                    for (int i = 0; i < options.length(); i++) {
                        // optString gives an empty string when a key is missing, so a malformed
                        // entry still adds a row and does not throw.
                        String title = options.getJSONObject(i).optString("title");
                        String value = options.getJSONObject(i).optString("value");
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
     * The dialog gets the current options and selectedSortValue through its arguments bundle and
     * is hosted by this fragment's child fragment manager.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt dialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", selectedSortValue);
        bundle.putString("filterExtraNote", "");

        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(true);
        dialogFragment.show(fm, "fragment_alert");
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is fetched only when no request is running, the last one finished, and the
        // last response reports another page. In any other case the footer is ended after 1.5
        // seconds, but only once a load has finished.
        if (!loading && dataLoaded && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            // The datetime from the last response is passed back together with the page number, so
            // the server pages from the same point in time.
            fetchOrganizers(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, selectedCityId);
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (dataLoaded) {
                        organizerAdapter.loadMoreEnd(true); //true is enabled, but hidden
                    }

                }
            }, 1500);
        }
    }

    /**
     * Binds the views and sets up the list, the swipe colours, the contact texts and the item
     * listeners. The first fetch is left to onViewCreated, which runs after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        AnalyticsTracker.init(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The padding values are raw pixels, not dp.
        recyclerView.setPadding(8, 0, 8, 8);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Created here, before any fetch, because the response callback adds to and clears it
        // without a null check.
        organizerList = new ArrayList<>();

        lnr_btm.setVisibility(View.GONE);
        showEmptyView(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // A tap on a row opens the details screen with that row's service id, read from the
        // adapter's current data.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Guards against a tap arriving while the list is empty, with no valid position,
                // or after the fragment has left its activity.
                if (adapter == null || adapter.getData().size() <= 0 || position < 0 || getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                intent.putExtra("ecosystemId", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getServiceId());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Child clicks are handled by view id: the contact button starts the call flow and
                // the photo opens full screen.
                if (organizerAdapter == null) {
                    return;
                }

                final BookGroundModel model = organizerAdapter.getData().get(position);

                if (view.getId() == R.id.btn_contact) {
                    // Logged-out users only get a login prompt; otherwise a YES/NO dialog is shown
                    // whose YES calls logContactAndDial.
                    if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        logContactAndDial(model.getServiceId() + "", model.getpMobile(), model.getName());
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };

                        // roleType selects the title and message; a roleType other than "1", "2"
                        // or "3" shows no dialog at all.
                        if (roleType.equalsIgnoreCase("1")) {
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_umpire, model.getName()), getString(R.string.msg_call_umpire), "YES", "NO", dialogClickListener, true);
                        } else if (roleType.equalsIgnoreCase("2")) {
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_scorer, model.getName()), getString(R.string.msg_call_scorer), "YES", "NO", dialogClickListener, true);
                        } else if (roleType.equalsIgnoreCase("3")) {
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_call_commentator, model.getName()), getString(R.string.msg_call_commentator), "YES", "NO", dialogClickListener, true);
                        }
                    }
                } else if (view.getId() == R.id.img_pic) {
                    AppUtils.showFullImage(getActivity(), model.getProfilePhoto());
                }
            }
        });

        if (!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1 || NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultFilterId = "-1";
        }

        // The starting city is set here, but onViewCreated then fetches with its own city id,
        // which becomes selectedCityId.
        selectedCityId = defaultFilterId;

        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    /**
     * Sort options are fetched from the server on the first tap only; after that the cached list
     * is reused for every later tap.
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

    @Override
    public void onRefresh() {
        // A swipe during a running request starts no new fetch; the indicator keeps spinning until
        // that request's callback calls setRefreshing(false).
        if (!loading) {
            fetchOrganizers(null, null, true, selectedCityId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int cityId;
        // The city id comes from the stored ecosystem city, then the current user's city, then the
        // general city preference; 0 means "not set" at each step.
        cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("pref_city_id");
            }
        }

        // If every source is 0, "0" is sent, because only an empty string is turned into "-1" by
        // fetchOrganizers.
        fetchOrganizers(null, null, false, String.valueOf(cityId));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Logged-out users get a prompt; otherwise registration is delegated to whichever host
     * activity is attached, and other hosts do nothing.
     */
    @OnClick(R.id.btnActionTwo)
    public void contactUsClicked() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).showTournamentRegistrationDialog();
        } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
            ((NewsFeedActivity) getActivity()).openTournamentRegistration();
        }
    }

    /**
     * The contact is logged on the server first, and the dial or contact screen follows in the
     * callback whether or not logging succeeded.
     */
    public final void logContactAndDial(final String serviceId, final String mobileNo, final String providerName) {
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(serviceId, roleType, mobileNo, providerName);
        ApiClient.enqueue("get_book_service", NorviRex.apiService.servicesContactLog(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // If error is set, baseResponse may be null, so its data is read only when present.
                AppUtils.dismissDialog(dialog);
                if (error != null) {
                    Logger.log("servicesContactLog err " + error);
                }
                JsonObject data = baseResponse != null ? (JsonObject) baseResponse.getData() : null;
                Logger.log("servicesContactLog " + data);
                // Checked after logging so that the server log line is still written when the
                // fragment has left.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                if (!AppUtils.isEmptyString(mobileNo)) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call; a device without a dialer reaches the catch and sees an
                        // error toast.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    // With no mobile number, the user is sent to the contact screen, tagged with
                    // the role that matches roleType.
                    Intent in = new Intent(getActivity(), ContactUsActivity.class);
                    if (roleType.equalsIgnoreCase("1")) {
                        in.putExtra("extra_contact_type", "UMPIRE");
                    } else if (roleType.equalsIgnoreCase("2")) {
                        in.putExtra("extra_contact_type", "SCORER");
                    } else if (roleType.equalsIgnoreCase("3")) {
                        in.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(in);
                }
            }
        });
    }

    @OnClick(R.id.tvAddScoreUmpire)
    public void registerClicked() {
        // Logged-out users get a login prompt; otherwise the add-commentator screen opens.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    @Override
    public void onStop() {
        // Cancels the list and sort requests enqueued under these tags when the fragment stops.
        ApiClient.cancel("getTournamentOrganizerList");
        ApiClient.cancel("getEcosystemSortByList");
        super.onStop();
    }

    @OnClick(R.id.tvDetail)
    public void filterClicked() {
        // Clears the host's organizer filter and its badge, then reloads with city "-1". The
        // refresh flag is false here, so rows are appended if the adapter already exists.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).organizerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchOrganizers(null, null, false, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).organiserFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            fetchOrganizers(null, null, false, "-1");
        }
    }

    public final void updateOrganizerCount() {
        // Inside BookingFragmentHome the total goes to the parent's title. Elsewhere this
        // fragment's own header shows it, or goes INVISIBLE (keeping its space) when the total is
        // 0 or there is no response.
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
    public void onSortSelected(TitleValueModel sortItem) {
        // A null selection clears the sort. The list is then reloaded from page one as a refresh,
        // so the old order is fully replaced.
        selectedSortValue = sortItem != null ? sortItem.getValue() : "";
        fetchOrganizers(null, null, true, selectedCityId);
    }
}

/*
 * Shows a paged, pull-to-refresh list of ranges for the ground passed in the launching intent, and
 * opens slot management for a tapped range. onCreate builds the views, reads the ground and asks
 * loadRangeList for the first page. Its callback turns the JSON reply into RangeListModel rows and
 * then does one of three things: builds the adapter, replaces the rows on refresh, or appends a
 * page. The dataLoaded and loadingMore flags and the page info of the last reply gate
 * onLoadMoreRequested, so it starts a next-page request only when none is in flight. After each
 * successful load a one-time tutorial is scheduled on the first row, and a RESULT_OK from slot
 * management closes this screen with RESULT_OK.
 */
package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.groundbooking.ManageSlotForGroundActivityKt;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.RangeListModel;
import com.google.gson.Gson;

import app.binding.ActivityNotificationBinding;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Lists the ranges of a ground and opens slot management for the selected range.
 */
public final class GroundRangeListActivityKt extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for slot management; a RESULT_OK under it ends this screen as well.
     */
    private final int rangeRequestCode = 2;
    /**
     * A RESULT_OK under this code replaces groundDetails and the title from the returned extras.
     */
    private final int groundRequestCode = 1;
    private BookGroundModel groundDetails;
    /**
     * Backing list handed to the adapter; the first load and each refresh clear and refill it,
     * while later pages go through adapter.addData.
     */
    private final ArrayList<RangeListModel> rangeList = new ArrayList<>();
    private RangeListAdapterKt adapter;
    /**
     * Set once any reply, success or error, has arrived; onLoadMoreRequested and finishLoadMore
     * both check it.
     */
    private boolean dataLoaded;
    /**
     * Set just before a next-page request and cleared in the callback, so a second load-more
     * request is not sent while one is pending.
     */
    private boolean loadingMore;
    /**
     * Last successful reply; its page info decides whether another page can be requested.
     */
    private BaseResponse response;
    /**
     * Current showcase, kept so it can be hidden before a new one is built or when it is
     * dismissed.
     */
    private ShowcaseViewBuilder tutorial;

    private ActivityNotificationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        setupItemClickListener();
    }

    /**
     * A row tap starts slot management with the tapped range and this ground as extras, under
     * rangeRequestCode, so a RESULT_OK from it finishes this screen too.
     */
    public final void setupItemClickListener() {
        binding.recycleNotification.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter's data so the position matches the rows on screen; rows
                // exist only after the first reply has created the adapter.
                RangeListModel detailsModel = getAdapter().getData().get(position);
                Intent intent = new Intent(GroundRangeListActivityKt.this, ManageSlotForGroundActivityKt.class);
                intent.putExtra("extra_range_details", detailsModel);
                intent.putExtra("extra_ground_details", getGroundDetails());
                startActivityForResult(intent, rangeRequestCode);
                AppUtils.applyActivityTransition(GroundRangeListActivityKt.this, true);
            }
        });
    }

    /**
     * Reads the ground from the intent before the first load, because loadRangeList sends its
     * booking-app ground id.
     */
    public final void setupViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.swipeLayout.setOnRefreshListener(this);
        binding.swipeLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
        );
        binding.recycleNotification.setLayoutManager(new LinearLayoutManager(this));
        // Padding is given in dp and converted to pixels: 12 on the sides, 16 on top and none at
        // the bottom.
        binding.recycleNotification.setPadding(
                AppUtils.dpToPx(this, 12),
                AppUtils.dpToPx(this, 16),
                AppUtils.dpToPx(this, 12),
                0
        );
        groundDetails = (BookGroundModel) getIntent().getParcelableExtra("extra_ground_details");
        setTitle(groundDetails != null ? groundDetails.getName() : null);
        // First request: null page and date and no refresh, so the callback takes the
        // adapter-creating path.
        loadRangeList(null, null, false);
    }

    /**
     * Page and date come from the previous reply's page info and are null for the first page or a
     * refresh; each request asks for 10 rows. isPullToRefresh chooses between replacing and
     * appending rows once an adapter exists.
     */
    public final void loadRangeList(Long page, Long date, boolean isPullToRefresh) {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue(
                "getGroundRangeList",
                NorviRex.apiService.getGroundRangeList(
                        AppUtils.getDeviceId(this), //apiCallToken
                        NorviRex.getInstance().getAccessToken2(),
                        groundDetails.getBookingAppGroundId(),
                        page,
                        date,
                        10
                ),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        // Stops the refresh spinner on both error and success.
                        binding.swipeLayout.setRefreshing(false);
                        if (err != null) {
                            dataLoaded = true;
                            loadingMore = false;
                            Logger.debug("getGroundRangeList err " + err);
                            binding.progressBar.setVisibility(View.GONE);
                            // On error, rows already shown are kept, and only a failed next-page
                            // request (non-null page) marks load more as failed; with no rows the
                            // error message fills the empty state.
                            if (adapter != null && !rangeList.isEmpty()) {
                                if (page != null) {
                                    adapter.loadMoreFail();
                                }
                            } else {
                                setEmptyOrErrorState(true, err.getMessage());
                            }
                            return;
                        }
                        // Stored before parsing so onLoadMoreRequested reads the newest page info.
                        response = baseResponse;
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                        JSONArray jsonArray = baseResponse != null ? baseResponse.getJsonArray() : null;
                        Logger.debug("getGroundRangeList JSON " + jsonArray);

                        // A null array is handled as an empty page, so the rows, flags and empty
                        // state are still updated.
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                            ArrayList<RangeListModel> listTeamArray = new ArrayList<>();
                            Gson gson = new Gson();
                            // Each array element is passed to Gson as its JSON text and parsed
                            // into a RangeListModel.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    listTeamArray.add(
                                            gson.fromJson(
                                                    jsonArray.optJSONObject(i).toString(),
                                                    RangeListModel.class
                                            )
                                    );
                                }
                            }
                            // First reply: rangeList is filled, the adapter is built over it and
                            // load more is wired to the RecyclerView.
                            if (adapter == null) {

                                rangeList.clear();
                                rangeList.addAll(listTeamArray);

                                adapter = new RangeListAdapterKt(R.layout.raw_range_list, rangeList);
                                adapter.setEnableLoadMore(true);
                                binding.recycleNotification.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(
                                        GroundRangeListActivityKt.this,
                                        binding.recycleNotification
                                );
                                // A first reply without page info ends load more at once, so no
                                // further page is requested.
                                if (response != null && !response.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            } else if (isPullToRefresh) {
                                // Refresh clears the adapter's data and rangeList, refills
                                // rangeList, hands it back with setNewData and re-enables load
                                // more, which may have been ended earlier.
                                adapter.getData().clear();
                                rangeList.clear();
                                rangeList.addAll(listTeamArray);
                                adapter.setNewData(rangeList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Any other reply is a further page and is appended, and the
                                // pending load-more spinner is completed.
                                adapter.addData(listTeamArray);
                                adapter.loadMoreComplete();
                            }

                            dataLoaded = true;
                            loadingMore = false;

                            // The empty state appears when the reply left no rows to show.
                            if (rangeList.size() == 0) {
                                setEmptyOrErrorState(
                                        rangeList == null || rangeList.isEmpty(),
                                        getString(R.string.no_data)
                                );
                            } else {
                                setEmptyOrErrorState(false, "");
                            }

                            // A nextPage of 0 marks the last page, so load more is ended and
                            // completed.
                            if (response != null && response.hasPage()) {
                                if (response.getPage().getNextPage() == 0L) {
                                    adapter.loadMoreEnd(true);
                                    adapter.loadMoreComplete();
                                }
                            }
                            // Waits 100 ms so the new rows have a chance to be laid out before the
                            // tutorial looks for the first one.
                            try {
                                //call this method to show tutorial on list of manage booking screen
                                new Handler().postDelayed(() -> scheduleTutorial(), 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * This method is used for showing the tutorial for manage bookings
     */
    public final void scheduleTutorial() {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME);

        if (sharedPrefs.getBoolean("pref_key_manage_booking", false)) {
            return;
        }
        try {
            new Handler().postDelayed(() -> showTutorialOnFirstItem(), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the tutorial only if row 0 currently has a view; otherwise nothing happens and the
     * flag stays unset, so a later load tries again.
     */
    private void showTutorialOnFirstItem() {
        RecyclerView.LayoutManager layoutManager = binding.recycleNotification.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(0) != null) {
            View view = binding.recycleNotification.getLayoutManager().findViewByPosition(0);
            showTutorial(view);
        }
    }

    /**
     * Stores the shown flag as soon as a view is given, so later loads do not schedule the
     * tutorial again. Any earlier showcase is hidden first, and clicks on the language label and
     * on the target both go to handleTutorialClick.
     */
    public final void showTutorial(View rootView) {
        if (rootView == null) return;
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME);
        sharedPrefs.putBoolean("pref_key_manage_booking", true);

        ShowcaseListener onShowcaseEventListener = (index, view) -> handleTutorialClick(
                index,
                rootView,
                view
        );
        if (tutorial != null) {
            tutorial.hide();
        }
        tutorial = new ShowcaseViewBuilder(
                this,
                rootView
        );

        // The title, help text and language label are localized strings, and the highlight gets a
        // 4 dp margin around the target.
        tutorial.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(this, R.string.manage_bookings))
                .setDescription(AppUtils.getLocalizedString(this, R.string.manage_bookings_help))
                .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, onShowcaseEventListener)
                .setHideOnTargetClick(rootView.getId(), onShowcaseEventListener)
                .hasNextButton(true)
                .hasSkipButton(true)
                .setShowcaseMargin(
                        AppUtils.dpToPx(
                                this,
                                4
                        )
                );

        tutorial.show();
    }

    /**
     * index carries the clicked view's id. The language label toggles the guide language and
     * rebuilds the showcase on the same row, while a click on the target, Next or Skip just hides
     * it.
     */
    private void handleTutorialClick(int index, View rootView, View view) {
        if (index == R.id.tvShowCaseLanguage) {
            AppUtils.toggleGuideLanguage(this);
            tutorial.hide();
            showTutorial(rootView);
        } else if (index == rootView.getId()) {
            dismissTutorial();
        } else if (index == R.id.btnNext) {
            dismissTutorial();
        } else if (index == R.id.btnSkip) {
            dismissTutorial();
        }
    }

    public final void dismissTutorial() {
        if (tutorial != null) {
            tutorial.hide();
        }
    }

    /**
     * true hides the list (INVISIBLE, so it keeps its layout) and shows the shared panel with the
     * blank-state icon, the given text and the loader hidden; false shows the list and hides the
     * panel. Errors and empty results use the same panel.
     */
    public final void setEmptyOrErrorState(boolean show, String text) {
        if (!show) {
            binding.noInternet.getRoot().setVisibility(View.GONE);
            binding.swipeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noInternet.getRoot().setVisibility(View.VISIBLE);
            binding.swipeLayout.setVisibility(View.INVISIBLE);
            binding.noInternet.icon.setVisibility(View.VISIBLE);
            binding.noInternet.loader.setVisibility(View.GONE);
            binding.noInternet.icon.setImageResource(R.drawable.ic_manage_bookings_blankstate);
            binding.noInternet.message.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, which also ends the activity.
        AppUtils.finishActivity(this);
    }

    @Override
    public void onStop() {
        // Cancels the getCoachList and getAcademyList tags; the getGroundRangeList request is
        // cancelled only in onDestroy, so its reply can still arrive while the screen is stopped.
        ApiClient.cancel("getCoachList");
        ApiClient.cancel("getAcademyList");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ApiClient.cancel("getGroundRangeList");
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested");
        if (!loadingMore && dataLoaded) {
            if (response != null && response.hasPage() && response.getPage().hasNextPage()) {

                loadingMore = true;
                loadRangeList(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
            } else {
                new Handler().postDelayed(this::finishLoadMore, 1500);
            }
        } else {
            new Handler().postDelayed(this::finishLoadMore, 1500);
        }
    }

    /**
     * Ends load more only after a reply has arrived.
     */
    private void finishLoadMore() {
        if (dataLoaded) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow is treated as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == rangeRequestCode) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == groundRequestCode) {
                if (data != null && data.hasExtra("extra_ground_details")) {
                    Bundle extras = data.getExtras();
                    groundDetails =
                            (BookGroundModel) (extras != null ? extras.get("extra_ground_details") : null);
                    setTitle(groundDetails != null ? groundDetails.getName() : null);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        loadRangeList(null, null, true);
    }

    public final BookGroundModel getGroundDetails() {
        return groundDetails;
    }

    /**
     * Null until the first reply has been handled.
     */
    public final RangeListAdapterKt getAdapter() {
        return adapter;
    }

    /**
     * Only sets the field; it does not attach the adapter to the RecyclerView.
     */
    public final void setAdapter(RangeListAdapterKt adapter) {
        this.adapter = adapter;
    }
}

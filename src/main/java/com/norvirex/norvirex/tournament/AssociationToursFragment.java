/*
 * Shows one association's tournaments as a paged, swipe-refreshable list, with follow and unfollow
 * buttons, notification settings and sponsored rows whose views and clicks are reported to the
 * server. onCreateView builds the views, the listeners and the shared tournaments list. Loads come
 * from updateFilter, onRefresh, onActivityResult and onLoadMoreRequested, and all of them go
 * through loadTournaments. Its callback creates the adapter on the first successful response and
 * after that replaces or appends rows. The isLoading flag and lastResponse are shared between
 * loadTournaments and onLoadMoreRequested: isLoading is false while a request is pending, and
 * lastResponse holds the paging data for the next page.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import logging.Logger;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * The three interfaces route the adapter's load-more footer, the swipe gesture and sponsor-card
 * impressions back into this fragment.
 */
public class AssociationToursFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {
    /**
     * Request code for the tournament matches screen; its result triggers a refresh only when it
     * sets the is_refresh extra.
     */
    private static final int ON_ACTIVITY_RESULT = 5;
    /**
     * Request code for the tournament registration screen; any successful result triggers a
     * refresh.
     */
    private static final int CREATE_TOURNAMENT_REQUEST = 502;

    @BindView(R.id.recycle_tournament)
    RecyclerView recycleTournament;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The guest-user layout; while it is visible, updateFilter stores the new filter but does not
     * load.
     */
    @BindView(R.id.layoutGuestUser)
    View vHide;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;

    /**
     * False from the start of each loadTournaments call until its response arrives, then true. As
     * a result, the progress bar shows only before the first response, and load-more requests made
     * during a fetch just end the footer.
     */
    public boolean isLoading;
    /**
     * The most recent successful response. While it is null the adapter has not been built yet,
     * and its page data supplies the next page number and timestamp.
     */
    public BaseResponse lastResponse;

    public TournamentAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter when the adapter is built. The load
     * callbacks read its size to choose between the list and the empty state.
     */
    public ArrayList<TournamentModel> tournaments;

    /**
     * Set from the failing response whenever an error leaves the list empty.
     */
    public int errorCode;
    /**
     * Null means no search filter. It is passed unchanged to the association tours request.
     */
    public String searchKey = null;

    /**
     * Zero means no refresh has run yet. Otherwise it holds the wall-clock time in milliseconds
     * when the last accepted refresh started.
     */
    public long lastRefreshTime = 0;
    public String associationId;

    /**
     * Does nothing once the fragment is detached, because the bound views can no longer be used.
     * Disabling hides the empty view and the container. Enabling hides the location row and detail
     * text, then shows the tournament image with msg as the title. Any exception from the views is
     * printed and ignored.
     */
    public final void setEmptyState(boolean enable, String msg) {
        if (isAdded()) {
            try {
                if (!enable) {
                    viewEmpty.setVisibility(View.GONE);
                    layContainer.setVisibility(View.GONE);
                } else {
                    viewLocation.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);

                    viewEmpty.setVisibility(View.VISIBLE);
                    ivImage.setImageResource(R.drawable.tournament);
                    tvTitle.setText(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * from is the page number to request, and null means the first page. timestamp is the previous
     * page's datetime, sent so the following page lines up with it. clearData makes a successful
     * response replace the rows instead of appending to them.
     */
    public void loadTournaments(final Long from, Long timestamp, boolean clearData) {

        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared before the request so that onLoadMoreRequested will not start a second page
        // while this one is pending.
        isLoading = false;
        setEmptyState(false, "");

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                // The response can arrive after the fragment has been removed, and then the bound
                // views and getString must not be touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recycleTournament.setVisibility(View.VISIBLE);

                // Set back to true before returning, so that later refreshes and load-more
                // requests are not blocked after a failure.
                if (err != null) {
                    isLoading = true;
                    mSwipeRefreshLayout.setRefreshing(false);
                    // On error while rows are shown, the load-more footer is marked failed; a
                    // failed later page keeps the rows, any other error empties the list so the
                    // error state takes over.
                    if (adapter != null && tournaments.size() > 0) {
                        adapter.loadMoreFail();
                        if (from == null) {
                            tournaments.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Rows left at this point mean a later page failed. The visible list stays and
                    // the footer shows the failure set above.
                    if (tournaments.size() > 0) {
                        return;
                    }
                    errorCode = err.getCode();
                    recycleTournament.setVisibility(View.GONE);
                    setEmptyState(true, err.getMessage());
                    return;
                }

                ArrayList<TournamentModel> tournamentModels = new ArrayList<>();
                Logger.log("getAssociationTours " + baseResponse);
                // On success the data is expected to be a Gson array of tournament objects; each
                // object becomes one TournamentModel.
                JsonArray tournamentArr = (JsonArray) baseResponse.getData();
                setEmptyState(false, "");
                if (tournamentArr != null) {
                    JSONArray jsonArray = null;
                    try {
                        // Converted to org.json because TournamentModel is built from a
                        // JSONObject. A malformed element stops parsing, and the rows are then
                        // left unchanged.
                        jsonArray = new JSONArray(tournamentArr.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            tournamentModels.add(new TournamentModel(json));
                        }

                        // On the first successful response the adapter is created around the
                        // shared tournaments list and attached, with load-more turned on.
                        if (lastResponse == null) {
                            lastResponse = baseResponse;
                            tournaments.addAll(tournamentModels);
                            adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournaments, AssociationToursFragment.this);
                            // The notification bell is shown only when an app config exists and
                            // its isHavingNotification value is exactly 1.
                            adapter.showNotificationIcon = (NorviRex.getInstance().getYourAppConfig() != null)
                                    && (NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1);
                            adapter.setEnableLoadMore(true);
                            recycleTournament.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(AssociationToursFragment.this, recycleTournament);

                            // A first response without page data gets no next page, so the footer
                            // is closed right away.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // Kept even when clearData is false, so that onLoadMoreRequested
                            // always reads the newest page numbers.
                            lastResponse = baseResponse;
                            // Refresh and filter loads clear both the adapter data and the shared
                            // list, refill the list, and set it as the adapter's data. Load-more
                            // also has to be turned back on, because an earlier load may have
                            // ended it.
                            if (clearData) {
                                adapter.getData().clear();
                                tournaments.clear();
                                tournaments.addAll(tournamentModels);
                                adapter.setNewData(tournaments);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // A next-page load appends its rows and resets the footer so it
                                // can fire again.
                                adapter.addData(tournamentModels);
                                adapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the last page. For example, a response whose
                            // page has nextPage 0 ends load-more even though it carries rows.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A response without a data array is shown as "no tournaments" rather than as
                    // an error.
                    setEmptyState(true, getString(R.string.error_no_tournament));
                }
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = true;
                // The final check also covers an empty array and a refresh that returns no rows.
                if (tournaments.size() == 0) {
                    setEmptyState(true, getString(R.string.error_no_tournament));
                }
            }
        };

        // Tagged get_tournament so that onStop can cancel it. The association id, search key, page
        // number and timestamp are the only arguments that vary between calls.
        ApiClient.enqueue("get_tournament", NorviRex.apiService.getAssociationTours(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                associationId, null, 0, searchKey, null, null, from, timestamp), callback);
    }

    /**
     * Passing true records a view (is_viewed 1, is_clicked 0) and false records a click (is_viewed
     * 0, is_clicked 1). onCardView passes true and the promotion row click passes false. The
     * response is only logged.
     */
    public final void sendPromotionEvent(SponsorPromotion promotional, boolean isClick) {
        JsonObject json = new JsonObject();
        json.addProperty("master_id", promotional.getListingAdMasterId());
        json.addProperty("transaction_id", promotional.getListingAdTransactionId());
        json.addProperty("newsfeed_content_id", promotional.getNewsfeedContentId());
        json.addProperty("type", promotional.getType());
        json.addProperty("screen_location", promotional.getScreenLocation());
        json.addProperty("position", promotional.getPosition());
        json.addProperty("is_viewed", (isClick ? 1 : 0));
        json.addProperty("is_clicked", (isClick ? 0 : 1));
        json.addProperty("is_called", 0);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }

                try {
                    Logger.log(baseResponse.getJsonObject().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedSponsorViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), json), callback);
    }

    /**
     * Asks the server to flip the row's favourite flag: 1 becomes 0 and anything else becomes 1. A
     * position outside the adapter data sends nothing.
     */
    public final void toggleFavourite(final int position) {

        if (adapter.getData().size() > position) {
            final SetTournametAsFavoriteRequest setTournametAsFavoriteRequest = new SetTournametAsFavoriteRequest(adapter.getData().get(position).getTournamentId(),
                    adapter.getData().get(position).getIsFavourite() == 1 ? 0 : 1);

            ApiCallback callback = new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                    if (!isAdded()) {
                        return;
                    }
                    if (err != null) {
                        Logger.log("err " + err);
                        return;
                    }

                    // The server's success message is read from the object in the response data.
                    JsonObject officialMatchObj = (JsonObject) baseResponse.getData();
                    if (officialMatchObj != null) {
                        Logger.log("jsonObject " + officialMatchObj.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(officialMatchObj.toString());
                            // Rows can be removed or replaced while the request is pending, so the
                            // position is checked again before it is used.
                            if (position >= adapter.getData().size()) {
                                return;
                            }
                            // Following marks the row, shows the server's message, logs an
                            // analytics event, and may offer the notification nudge. Analytics
                            // failures are caught so that they cannot stop the nudge.
                            if (setTournametAsFavoriteRequest.isFavourite == 1) {
                                ToastUtils.showSuccessToast(getActivity(), "", jsonObject.optString("message"));
                                if (adapter.getData().size() > 0) {
                                    adapter.getData().get(position).setIsFavourite(setTournametAsFavoriteRequest.isFavourite);
                                    adapter.notifyItemChanged(position);
                                }

                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click",
                                            "destination", "tournament",
                                            "destinationId", String.valueOf(setTournametAsFavoriteRequest.tournamentId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                                    showNotificationNudge(adapter.getData().get(position).getName());
                                }
                            } else {
                                // Unfollowing removes the tournament from this list instead of
                                // only clearing its flag.
                                if (adapter.getData().size() > 0) {
                                    adapter.getData().remove(position);

                                    // Removing the last row triggers a full data-set change and
                                    // then the empty state, which hides the list.
                                    if (adapter.getData().size() > 0) {
                                        adapter.notifyItemRemoved(position);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                    if (adapter.getData().size() == 0) {
                                        recycleTournament.setVisibility(View.GONE);
                                        setEmptyState(true, getString(R.string.error_no_tournament));
                                    }
                                } else {
                                    if (adapter.getData().size() > 0) {
                                        adapter.getData().get(position).setIsFavourite(setTournametAsFavoriteRequest.isFavourite);
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

            ApiClient.enqueue("endorse-player", NorviRex.apiService.setTournamentAsFavorite(AppUtils.getDeviceId(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), setTournametAsFavoriteRequest), callback);
        }
    }

    /**
     * Replaces the association and search filter, then reloads from the first page and replaces
     * the current rows.
     */
    public void updateFilter(String associationId, String searchKey) {
        this.associationId = associationId;
        this.searchKey = searchKey;
        if (vHide.getVisibility() != View.VISIBLE) {
            loadTournaments(null, null, true);
        }
    }

    /**
     * Shows a dialog that offers to open the notification settings for a newly followed
     * tournament.
     */
    public final void showNotificationNudge(String name) {

        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btnNegative:
                    // Declining stores the current time under the nudge preference key.
                    SharedPrefs.getInstance(getActivity(), PrefKeys.APP_PREFS)
                            .putLong("key_last_notification_dialog_nudge_time",
                                    System.currentTimeMillis());
                    break;
                case R.id.btnPositive:
                    AppUtils.openNotificationSettings(getActivity());
                    break;
            }
        };

        AppUtils.showNudgeDialog(getActivity(),
                R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_tournament,
                        name),
                getString(R.string.sure),
                getString(R.string.not_now),
                onClickListener);
    }

    @Override
    public void onRefresh() {
        // Refresh at most once every 20 seconds
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20 * 1000)) {
            // A refresh is accepted only when at least 20000 ms have passed. For example, a swipe
            // at 115000 ms after an accepted one at 100000 ms is 15000 ms later, so the spinner is
            // just stopped. The time is recorded only when a refresh is accepted, so rejected
            // swipes do not extend the wait.
            lastRefreshTime = System.currentTimeMillis();
            loadTournaments(null, null, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only RESULT_OK results lead to a refresh, and each one goes through onRefresh, so the
     * 20-second limit applies here too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Logger.log("fregmrnt result");
            if (requestCode == ON_ACTIVITY_RESULT) {
                // The matches screen triggers a reload only when it returns is_refresh set to
                // true.
                if (data != null && data.hasExtra("is_refresh") && data.getExtras().getBoolean("is_refresh")) {
                    onRefresh();
                }
            } else if (requestCode == CREATE_TOURNAMENT_REQUEST) {
                onRefresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be inflated and bound first, because every field used below comes from
        // ButterKnife.
        View rootView = inflater.inflate(R.layout.fragment_tournament, container, false);
        ButterKnife.bind(this, rootView);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color,
                R.color.orange_dark, R.color.blue);

        recycleTournament.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must exist before any load callback runs, because both the error and success paths read
        // its size.
        tournaments = new ArrayList<>();
        // With no item animator, the follow and unfollow row updates change in place without
        // animation.
        recycleTournament.setItemAnimator(null);

        // Opens the login screen and finishes the host activity, so the user does not come back to
        // this guest view.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // Inside the news feed host the action goes to that activity. Under the explore home host
        // it does nothing. Elsewhere it opens tournament registration for this association and
        // refreshes when that screen returns OK.
        btnAction.setOnClickListener(v -> {
            if (getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).handleEmptyStateAction();
            } else if (!(getActivity() instanceof ExploreHomeActivityKt)) {
                Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                intent.putExtra("association_id", associationId);
                startActivityForResult(intent, CREATE_TOURNAMENT_REQUEST);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });

        // Opens the explore home screen on tournaments, with open tournaments shown.
        btnActionSecondary.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
            intent.putExtra("extra_is_show_open_tournament", true);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        });

        recycleTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A negative position means the row is no longer in the adapter, so the click is
                // ignored.
                if (position < 0) {
                    return;
                }
                Logger.log("position " + position);
                // The callback's adapter parameter hides the fragment field of the same name, so
                // the field is read by its qualified name.
                TournamentAdapter tournamentAdapter = AssociationToursFragment.this.adapter;
                switch (view.getId()) {
                    // The match status badge only shows an explanatory dialog. Its click listener
                    // has no cases, so the dialog buttons take no further action here.
                    case R.id.cvMatchStatus:
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                }
                            }
                        };
                        AppUtils.showAlertDialog(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_tournament_msg), "", true, 4, getString(R.string.btn_ok_understood), "", onClickListener, false);
                        break;
                    case R.id.btnFollow:
                        // Logged-out users get a login prompt instead of a request.
                        if (NorviRex.getInstance().isLoggedOut()) {
                            ToastUtils.showError(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            // For a tournament the user organizes, the follow button opens live
                            // streaming options with match id -1 and does not change the favourite
                            // flag.
                            if (tournamentAdapter.getData().get(position).isOrganizer()) {
                                Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                                intent.putExtra("match_id", (-1));
                                intent.putExtra("overs", 0);
                                intent.putExtra("current_inning", 1);
                                intent.putExtra("isFromSource", "TOURNAMENT_LIST_GO_LIVE");
                                startActivity(intent);
                                AppUtils.applyActivityTransition(getActivity(), true);
                                return;
                            }

                            // Both branches toggle the flag; toggleFavourite decides the direction
                            // from the row's current value.
                            if (tournamentAdapter.getData().get(position).getIsFavourite() == 1) {
                                toggleFavourite(position);
                            } else {
                                toggleFavourite(position);
                            }
                        }
                        break;

                    case R.id.imgNotification:
                        if (NorviRex.getInstance().isLoggedOut()) {
                            ToastUtils.showError(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            // Opens notification settings for the tournament. Changes are allowed
                            // unless the tournament's type is 3.
                            if (tournamentAdapter != null && tournamentAdapter.getData().size() > 0) {

                                TournamentModel tournamentModel = tournamentAdapter.getData().get(position);
                                Intent intent1 = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                intent1.putExtra("match_id", -1);
                                intent1.putExtra("tournament_id", tournamentModel.getTournamentId());
                                intent1.putExtra("type", "tournaments");
                                intent1.putExtra("canChagne", (tournamentModel.getType() != 3));
                                startActivity(intent1);

                                AppUtils.applyActivityTransition(getActivity(), true);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Here adapter means the fragment's field, because the callback's parameter is
                // named baseQuickAdapter.
                if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && position >= 0) {
                    TournamentModel tournamentModel = adapter.getData().get(position);
                    // Item type 1 is a tournament row. Any other type is a sponsored promotion
                    // row.
                    if (tournamentModel.getItemType() == 1) {
                        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                        intent.putExtra("title", adapter.getData().get(position).getName());
                        intent.putExtra("tournamentId", adapter.getData().get(position).getTournamentId());
                        intent.putExtra("tournament_logo", adapter.getData().get(position).getLogo());
                        intent.putExtra("tournament_cover", adapter.getData().get(position).getCoverPhoto());
                        if (getActivity() instanceof AssociationDetailActivity) {
                            intent.putExtra("isFromAssociation", true);
                        }
                        // Started for result, so that the matches screen can ask for a refresh
                        // through is_refresh.
                        startActivityForResult(intent, ON_ACTIVITY_RESULT);
                    } else {
                        // Promotion rows record a click and then open the redirection URL when it
                        // is not empty.
                        sendPromotionEvent(tournamentModel.getPromotionl(), false);
                        if (!AppUtils.isEmptyString(tournamentModel.getPromotionl().getRedirectionUrl())) {
                            AppUtils.openUrl(getActivity(), tournamentModel.getPromotionl().getRedirectionUrl());
                        }
                    }
                }
            }
        });

        // Inside the home parent fragment, and not under explore home, list scrolling also drives
        // the parent's card animation listener.
        if (!(getActivity() instanceof ExploreHomeActivityKt) && getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recycleTournament.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).cardAnimationListener);
        }
        return rootView;
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.log("LOAD MORE " + isLoading);
        // The footer is ended when a fetch is still pending, when nothing has loaded yet, or when
        // the last response has no page data or no next page.
        if (!isLoading || lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage()) {
            // The delay of 1500 ms lets the footer's loading view show briefly before it switches
            // to the end state.
            new Handler().postDelayed(() -> adapter.loadMoreEnd(true), 1500);
        } else {
            // The next page is appended, and the last page's datetime is used as the timestamp.
            loadTournaments(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        }
    }

    /**
     * Called when a sponsored card is displayed. It reports a view through sendPromotionEvent.
     */
    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {
        sendPromotionEvent(sponsorPromotion, true);
    }

    @Override
    public void onStop() {
        // Cancels the pending list request by its tag when the fragment stops.
        ApiClient.cancel("get_tournament");
        super.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}

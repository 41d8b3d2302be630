/*
 * Shows one tab of a paged, pull-to-refresh tournament list and adapts its buttons, menus and
 * scroll behaviour to whichever host activity or parent fragment it finds through instanceof
 * checks. loadTournaments picks an API call from the tab number. On the first page it builds a
 * TournamentAdapter; on later pages it replaces or appends data, and it places sponsor cards from
 * the response config at their configured positions. Filter criteria live in fields that the
 * filter screen result, resetFilters, applyCityFilter and applyFilter overwrite before a reload
 * reads them. updateEmptyState and onCreateView switch between the list, the empty state and the
 * guest layout, while follow toggles, sponsor events and notification nudges each make their own
 * API call or dialog.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.EmptyStateFragment;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreFragment;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.matches.MyTournamentsTabFragment;

import threading.MainThreadRunner;

import logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Acts as the adapter's load-more listener, the swipe layout's refresh listener and the receiver
 * of sponsor-card impressions through onCardView.
 */
public class TournamentFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {
    /**
     * Sponsor cards of item type 2, built from the response config's "sponsor_data". The list is
     * emptied only on a refresh or a first-page load, so it is rebuilt at most once per such load
     * and never grows page by page.
     */
    public ArrayList<TournamentModel> promotions;
    public TournamentAdapter adapter;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * This field and the three criteria below it, together with matchFormats, go into every
     * non-association request. resetFilters sets them all to null.
     */
    public String ballTypes;

    public String cityIds;

    public String statusIds;

    public String tournamentCategories;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.layContainer)
    FrameLayout layContainer;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Tab index read from the "position" argument, or -1 when it is absent. It is passed as
     * tabType to loadTournaments and chooses the API call, the filter screen type and the
     * empty-state layout.
     */
    public int position;

    /**
     * Code of the last failed list load. The value 1998 selects the search-style empty image and
     * the search showcase instead of the filter one.
     */
    public int errorCode;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recycle_tournament)
    RecyclerView recycleTournament;

    /**
     * This view and the badge text view below are filled only in onPrepareOptionsMenu, and
     * updateFilterBadge does nothing while the badge is null.
     */
    public View filterView;

    public TextView filterCountView;

    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Criteria object exchanged with FilterCommonActivity. It is replaced by the filter result or
     * by resetFilters, and created on demand in openFilter and applyCityFilter.
     */
    public FilterValue filterValue;

    /**
     * List shown by the adapter after the first load, mixing tournaments with sponsor cards. It is
     * created anew in onCreateView, so each new view starts empty.
     */
    public ArrayList<TournamentModel> tournaments;

    /**
     * Guest-user layout. While it is visible, applyFilter and reloadIfVisible skip loading.
     */
    @BindView(R.id.layoutGuestUser)
    View vHide;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;

    /**
     * False while a list request is pending and true after any response. onLoadMoreRequested
     * fetches only when it is true, and a load shows the progress bar only when it finds it false.
     */
    public boolean hasMore;

    /**
     * Filter block of the last response, stored only for the association tab (tabType 4).
     */
    public JSONObject filterResponse;

    /**
     * Last successful list response. It stays null until the first one arrives, which is how the
     * callback tells the first load (build a new adapter) from later ones (refresh or append).
     */
    public BaseResponse pagination;

    public String associationId;

    public String matchFormats;

    /**
     * Cached JSON text read back by loadCachedData and "" until then. Its emptiness becomes the
     * last flag of the default all-tournaments request.
     */
    public String cachedTournamentData;

    /**
     * Time in milliseconds of the last accepted swipe refresh. 0 means none has happened yet.
     */
    public long lastRefreshTime;

    /**
     * refreshHomeList calls its refresh only when this is non-null.
     */
    public EmptyStateFragment scrollListener;

    /**
     * Number shown on the filter badge. It comes from the filter result, is incremented by
     * applyCityFilter and is zeroed by resetFilters.
     */
    public int filterCount;

    public ActivityResultLauncher<Intent> filterLauncher;

    /**
     * Attached only when the parent is MyTournamentsTabFragment, which is what keeps its casts to
     * that type valid.
     */
    public HidingScrollListener parentScrollListener;

    public TournamentFragment() {
        this.promotions = new ArrayList<>();

        this.matchFormats = null;

        this.cachedTournamentData = "";

        this.lastRefreshTime = 0L;

        this.filterCount = 0;

        // Registered during construction because activity-result launchers must be registered
        // before the fragment is created; registering later throws IllegalStateException.
        this.filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled filter screen leaves the current filters and badge untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    filterCount = 0;
                    // The count and all five criteria are taken from the filter screen's extras
                    // before the badge is updated and the list reloads.
                    filterCount = data.getExtras().getInt("extra_filter_count");
                    filterValue = (FilterValue) data.getParcelableExtra("extra_filter_value");
                    cityIds = filterValue.getCityIds();
                    ballTypes = filterValue.getBallTypes();
                    statusIds = filterValue.getStatusIds();
                    tournamentCategories = filterValue.getTournamentCategories();
                    matchFormats = filterValue.getMatchFormats();
                    updateFilterBadge(filterCount);
                    // applyFilter writes the same values back into the fields and reloads the
                    // first page unless the guest layout is showing.
                    applyFilter(cityIds, ballTypes, statusIds, tournamentCategories, matchFormats);
                    try {
                        // Inside AssociationMainActivity under a MyTournamentsTabFragment parent,
                        // the parent also receives the filter count. Any exception here is only
                        // printed.
                        if (getActivity() instanceof AssociationMainActivity && (getParentFragment() instanceof MyTournamentsTabFragment)) {
                            ((MyTournamentsTabFragment) getParentFragment()).setParentTabIndex(filterCount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Forwards the scroll-hide and scroll-show events to the parent so it can collapse or
        // restore its tab layout.
        this.parentScrollListener = new HidingScrollListener() {
            @Override
            public void onHide() {
                ((MyTournamentsTabFragment) getParentFragment()).updateTabLayout();
            }

            @Override
            public void onShow() {
                ((MyTournamentsTabFragment) getParentFragment()).showTabLayoutIfNeeded();
            }
        };
    }

    /**
     * Asks the host to show match filter help: a NewsFeedActivity host first, otherwise an
     * ExploreFragment parent. It does nothing for any other host.
     */
    public void refreshHost() {
        if (getActivity() != null && (getActivity() instanceof NewsFeedActivity)) {
            ((NewsFeedActivity) getActivity()).showMatchFilterHelp();
        } else if (getParentFragment() != null && (getParentFragment() instanceof ExploreFragment)) {
            ((ExploreFragment) getParentFragment()).maybeShowMatchFilterHelp();
        }
    }

    /**
     * With isEmpty false it hides the empty views. With true it fills the empty view per tab: tab
     * 3 gets the follow layout, tabs 1 and 2 get the filter layout, and every other tab gets the
     * register layout. It returns early when detached because the bound views and getString need
     * an attached fragment, and any exception is only printed.
     */
    public final void updateEmptyState(boolean isEmpty, String message) {
        if (!isAdded()) {
            return;
        }

        try {
            if (!isEmpty) {
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.GONE);

                // On an association screen that allows adding tournaments, the host's own primary
                // button is shown while the list has content. setupAssociationTournamentState
                // hides it again when the list is empty.
                if (getActivity() instanceof AssociationDetailActivity &&
                        ((AssociationDetailActivity) getActivity()).addTournamentEnabled) {
                    ((AssociationDetailActivity) getActivity()).btnPrimaryAction.setVisibility(View.VISIBLE);
                    ((AssociationDetailActivity) getActivity()).updatePadding();
                }
                return;
            }

            // Show empty state
            viewLocation.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);

            // Handle favorite/follow tab (position == 3)
            if (position == 3) {
                setupFavoriteEmptyState();
                return;
            }

            RelativeLayout.LayoutParams params;

            // Handle tabs with filter option (position 1 or 2)
            if (position == 1 || position == 2) {
                setupFilterOptionEmptyState(message);
                return;
            }

            // Default empty state
            params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // The default layout uses no top margin, unlike the 10-pixel margin of the filter
            // layout, and puts the server or fallback message in the title.
            params.setMargins(0, 0, 0, 0);

            ivImage.setImageResource(R.drawable.my_tournaments_blankstate);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);

            btnAction.setText(getString(R.string.register));
            btnActionSecondary.setText(getString(R.string.btn_view_tournament));

            // Handle association detail specific logic
            if (getActivity() instanceof AssociationDetailActivity &&
                    ((AssociationDetailActivity) getActivity()).addTournamentEnabled) {
                setupAssociationTournamentState();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty layout for the followed tab. When any filter is active (filterCount above 0), the
     * filter-related detail text replaces the plain follow hint.
     */
    private void setupFavoriteEmptyState() {
        ivImage.setImageResource(R.drawable.favourite_blankstate);
        tvTitle.setText(getString(R.string.tournament_favorite_title));

        if (filterCount > 0) {
            tvDetail.setText(getString(R.string.blank_stat_tournament_filter));
        } else {
            tvDetail.setText(getString(R.string.tournament_favorite_detail));
        }

        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(getString(R.string.start_following));

        // Replaces whichever click listener btnAction had, including the registration listener set
        // in onCreateView. The button now opens Explore on tournament content.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });
    }

    private void setupFilterOptionEmptyState(String message) {
        // Set margins
        ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
        // setMargins takes pixels, so this is a 10-pixel top margin whatever the screen density.
        params.setMargins(0, 10, 0, 0);
        viewEmpty.setLayoutParams(params);

        // Set appropriate image based on error code
        if (errorCode == 1998) {
            ivImage.setImageResource(R.drawable.tournament_blankstate_with_search);
        } else {
            ivImage.setImageResource(R.drawable.tournament_all_blank_state);
        }

        tvTitle.setText(message);
        tvDetail.setVisibility(View.GONE);
        btnActionSecondary.setVisibility(View.GONE);

        // Handle filter reset button
        if (getParentFragment() instanceof ExploreFragment
                || getParentFragment() instanceof MyTournamentsTabFragment) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));

            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getParentFragment() instanceof ExploreFragment) {
                        ((ExploreFragment) getParentFragment()).resetTournamentFilters();
                    } else if (getParentFragment() instanceof MyTournamentsTabFragment) {
                        resetFilters();
                    }
                }
            });
        } else {
            btnAction.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the registration action into the empty view and hides the host's primary button, the
     * reverse of the non-empty branch of updateEmptyState.
     */
    private void setupAssociationTournamentState() {
        btnAction.setText(getString(R.string.tournament_registration));
        btnAction.setVisibility(View.VISIBLE);

        if (getActivity() instanceof AssociationDetailActivity &&
                ((AssociationDetailActivity) getActivity()).addTournamentEnabled) {
            ((AssociationDetailActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
            ((AssociationDetailActivity) getActivity()).updatePadding();
        }
    }

    /**
     * nextPage null means the first page, and date is the cursor carried by the previous response.
     * isRefresh replaces the current rows instead of appending. The request is tagged
     * "get_tournament" so onStop can cancel it, and the callback ignores responses that arrive
     * after the fragment is detached.
     */
    public void loadTournaments(final Long nextPage, Long date, final boolean isRefresh, final int tabType, final String cityId) {
        if (!hasMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Blocks onLoadMoreRequested from starting a second request until this one answers.
        hasMore = false;
        updateEmptyState(false, "");

        final String apiTag = "get_tournament";
        // Tab 0 fetches my tournaments, 2 all tournaments with the flag false, 3 followed ones,
        // and 4 one association's tournaments. Any other tab fetches all tournaments with the flag
        // true only while no cached data has been read. Only tab 4 uses the cityId parameter and
        // ignores the filter fields; the other tabs read cityIds and the other criteria fields.
        ApiClient.enqueue(apiTag, tabType == 0
                ? NorviRex.apiService.getMyTournaments(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), ballTypes, cityIds, statusIds, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), tournamentCategories, matchFormats, nextPage, date, "my_tournament_tab")
                : tabType == 2
                ? NorviRex.apiService.getAllTournaments(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), ballTypes, cityIds, statusIds, tournamentCategories, matchFormats, nextPage, date, false, "all_tournament_tab")
                : tabType == 3
                ? NorviRex.apiService.getFollowedTournaments(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), ballTypes, cityIds, statusIds, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), tournamentCategories, matchFormats, nextPage, date)
                : tabType == 4
                ? NorviRex.apiService.getAssociationTournaments(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, null, 0, cityId, null, null, nextPage, date, "association_tournament_tab")
                : NorviRex.apiService.getAllTournaments(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), ballTypes, cityIds, statusIds, tournamentCategories, matchFormats, nextPage, date, AppUtils.isEmptyString(cachedTournamentData), "all_tournament_tab"),
                new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse rawResponse, BaseResponse baseResponse) {
                if (!TournamentFragment.this.isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recycleTournament.setVisibility(View.VISIBLE);
                if (rawResponse != null) {
                    // Re-enables load-more so a later scroll or refresh can retry.
                    hasMore = true;
                    Logger.log("err " + rawResponse + "   " + tabType);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // An error on a later page keeps the items shown; any other error while items
                    // are shown clears them, so the check below passes only when nothing is listed.
                    if (adapter != null && tournaments.size() > 0) {
                        adapter.loadMoreFail();
                        if (nextPage == null) {
                            tournaments.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (tournaments.size() > 0) {
                        return;
                    }

                    // Stored before the empty state is drawn because setupFilterOptionEmptyState
                    // and filterClicked read it.
                    TournamentFragment.this.errorCode = rawResponse.getCode();
                    // Tab 1 and tabs above 4 fall back to the list saved by a previous successful
                    // load, shown with the error only when no copy exists.
                    if (tabType > 4 || tabType == 1) {
                        loadCachedData(rawResponse.getMessage());
                        return;
                    }
                    recycleTournament.setVisibility(View.GONE);
                    updateEmptyState(true, rawResponse.getMessage());
                    return;
                }
                ArrayList<TournamentModel> list = new ArrayList<>();
                Logger.log("getTournamentList " + baseResponse);
                // A null data element leads to the no-tournament empty state in the else branch
                // below.
                JsonElement jsonArray = (JsonArray) baseResponse.getData();
                updateEmptyState(false, "");
                JSONObject config = baseResponse.getJsonConfig();
                // Clearing here lets the sponsor block below refill promotions from this response.
                // Later pages keep the old cards and do not insert them again.
                if (isRefresh || nextPage == null) {
                    promotions.clear();
                }
                if (jsonArray != null) {
                    try {
                        if (tabType == 4) {
                            // Only the association tab keeps the response's filter block.
                            filterResponse = new JSONObject(String.valueOf(baseResponse.getFilter()));
                        }
                        if (config != null && promotions.size() == 0) {
                            JSONArray jsonArray2 = config.optJSONArray("sponsor_data");
                            if (jsonArray2 != null && jsonArray2.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    TournamentModel tournamentModel = new TournamentModel();
                                    // Type 2 marks a sponsor card. onSimpleItemClick treats every
                                    // item that is not type 1 as a promotion.
                                    tournamentModel.setItemType(2);
                                    tournamentModel.setPromotionl(gson.fromJson(jsonArray2.getJSONObject(i).toString(), SponsorPromotion.class));
                                    promotions.add(tournamentModel);
                                }
                            }
                        }
                        // The Gson array is re-parsed as org.json because TournamentModel is built
                        // from a JSONObject.
                        JSONArray teamArr = new JSONArray(jsonArray.toString());
                        for (int i = 0; i < teamArr.length(); i++) {
                            JSONObject jsonObject = teamArr.getJSONObject(i);
                            list.add(new TournamentModel(jsonObject));
                        }
                        // First successful load: keep the response as the pagination cursor, fill
                        // the list and create the adapter.
                        if (pagination == null) {
                            pagination = baseResponse;
                            tournaments.addAll(list);
                            int listSize = promotions.size();
                            if (listSize > 0) {
                                for (int i = 0; i < listSize; i++) {
                                    TournamentModel model = promotions.get(i);
                                    // Sponsor positions are 1-based. A card at position 5 has
                                    // index 4, so with 3 tournaments it is appended (3 < 4), and
                                    // with 10 it is inserted before the fifth row.
                                    int index = model.getPromotionl().getPosition().intValue() - 1;
                                    if (tournaments.size() < index) {
                                        tournaments.add(model);
                                    } else {
                                        tournaments.add(index, model);
                                    }
                                }
                            }
                            // Only the raw tournament array, without sponsor cards, is saved for
                            // tab 1 and tabs above 4. These are the same tabs that fall back to
                            // loadCachedData on error.
                            if (tabType > 4 || tabType == 1) {
                                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putString("pref_tournament_data", teamArr.toString());
                            }
                            TournamentFragment.this.adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournaments, TournamentFragment.this);
                            // The bell on each row is enabled only when the app config reports
                            // isHavingNotification equal to 1.
                            TournamentFragment.this.adapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                            TournamentFragment.this.adapter.setEnableLoadMore(true);
                            recycleTournament.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TournamentFragment.this, recycleTournament);
                            // A first response without page info ends load-more at once.
                            if (pagination != null && !pagination.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            pagination = baseResponse;
                            // A refresh rebuilds the whole list with sponsors placed as on the
                            // first load, then hands it to the adapter again.
                            if (isRefresh) {
                                adapter.getData().clear();
                                tournaments.clear();
                                tournaments.addAll(list);
                                int listSize = promotions.size();
                                if (listSize > 0) {
                                    for (int i = 0; i < listSize; i++) {
                                        TournamentModel model = promotions.get(i);
                                        int index = model.getPromotionl().getPosition().intValue() - 1;
                                        if (tournaments.size() < index) {
                                            tournaments.add(model);
                                        } else {
                                            tournaments.add(index, model);
                                        }
                                    }
                                }
                                adapter.setNewData(tournaments);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // A next page only appends tournaments, so sponsor cards stay
                                // where the first load placed them.
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }
                            // A next-page value of 0 marks the last page.
                            if (pagination != null && pagination.hasPage() && pagination.getPage().getNextPage() == 0L) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    updateEmptyState(true, getString(R.string.error_no_tournament));
                }
                // Runs for both successful and empty data, ending the spinner and allowing the
                // next load-more.
                mSwipeRefreshLayout.setRefreshing(false);
                hasMore = true;
                if (tournaments.size() == 0) {
                    updateEmptyState(true, getString(R.string.error_no_tournament));
                }
            }
        });
    }

    /**
     * Reports one sponsor card to the feed-tracking endpoint. isViewed true (impression, from
     * onCardView) sends is_viewed 1 and is_clicked 0, false (a tap) sends the reverse, and
     * is_called is always 0. The response is only logged.
     */
    public final void sendPromotionEvent(SponsorPromotion promotionl, boolean isViewed) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", promotionl.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", promotionl.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", promotionl.getNewsfeedContentId());
        jsonObject.addProperty("type", promotionl.getType());
        jsonObject.addProperty("screen_location", promotionl.getScreenLocation());
        jsonObject.addProperty("position", promotionl.getPosition());
        jsonObject.addProperty("is_viewed", isViewed ? 1 : 0);
        jsonObject.addProperty("is_clicked", !isViewed ? 1 : 0);
        jsonObject.addProperty("is_called", 0);
        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse rawResponse, BaseResponse baseResponse) {
                if (isAdded()) {
                    if (rawResponse != null) {
                        Logger.log("err " + rawResponse);
                        return;
                    }
                    try {
                        JSONObject jsonObj = baseResponse.getJsonObject();
                        Logger.verbose(jsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends the current criteria, creating an empty FilterValue when none exists yet. The filter
     * type and title depend on the tab: 0 and 3 use MY_TOURNAMENTS and 1 uses ALL_TOURNAMENT,
     * while other tabs get neither extra. The result comes back through filterLauncher.
     */
    public void openFilter() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValue);
        if (position == 0) {
            intent.putExtra("filterType", "MY_TOURNAMENTS");
            intent.putExtra("activity_title", getString(R.string.my_tournament_filte_title));
        } else if (position == 3) {
            intent.putExtra("filterType", "MY_TOURNAMENTS");
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title));
        } else if (position == 1) {
            intent.putExtra("filterType", "ALL_TOURNAMENT");
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title));
        }
        filterLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Logged-out users get a login toast. The analytics event is best effort, so a failure there
     * still opens the chat screen.
     */
    public final void openChat() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
    }

    public void refreshHomeList() {
        if (scrollListener != null) {
            scrollListener.refresh();
        }
    }

    /**
     * Bound by ButterKnife to tvFilter and acting only under a MyCricketFragmentHome parent. Tabs
     * 1 and 2 ask the parent for the search showcase after error 1998 and the filter showcase
     * otherwise, and tab 0 reloads its first page.
     */
    @OnClick({R.id.tvFilter})
    public void filterClicked() {
        if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
            if (position == 1 || position == 2) {
                if (errorCode == 1998) {
                    ((MyCricketFragmentHome) getParentFragment()).showSearchShowcaseFromActivity();
                } else {
                    ((MyCricketFragmentHome) getParentFragment()).showFilterShowcaseFromActivity();
                }
            } else if (position == 0) {
                loadTournaments(null, null, true, position, cityIds);
            }
        }
    }

    /**
     * Reloads the first page as a refresh unless the guest layout is showing.
     */
    public void reloadIfVisible() {
        if (vHide.getVisibility() != View.VISIBLE) {
            loadTournaments(null, null, true, position, cityIds);
        }
    }

    /**
     * Clears the badge and all criteria, then reloads through applyFilter with every criterion
     * null.
     */
    public final void resetFilters() {
        filterCount = 0;
        updateFilterBadge(0);
        filterValue = new FilterValue();
        applyFilter(null, null, null, null, null);
    }

    public void applyCityFilter() {
        // Logged-out users use the city saved in preferences and signed-in users use their profile
        // city, turned into text; the int 42 becomes "42".
        final String cityId = String.valueOf(NorviRex.getInstance().isLoggedOut() ? SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("pref_city_id") : NorviRex.getInstance().getCurrentUser().getCityId());
        filterCount++;
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setCityIds(cityId);
        // The Handler binds to the calling thread's looper, so the reload runs there 300 ms later
        // with only the city criterion set and the other criteria cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyFilter(cityId, null, null, null, null);
            }
        }, 300);
    }

    @Override
    public void onRefresh() {
        // Accepts a refresh when none happened yet or when at least 20,000 ms have passed. A swipe
        // 5 s after an accepted one only stops the spinner.
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000)) {
            lastRefreshTime = System.currentTimeMillis();
            loadTournaments(null, null, true, position, cityIds);
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The position parameter is an adapter index and shadows the tab field, which is reached as
     * TournamentFragment.this.position. The request asks for the opposite flag: 1 becomes 0, and
     * any other value becomes 1.
     */
    public final void toggleFavourite(final int position) {
        if (adapter.getData().size() > position) {
            final SetTournametAsFavoriteRequest setTournametAsFavoriteRequest = new SetTournametAsFavoriteRequest(adapter.getData().get(position).getTournamentId(), adapter.getData().get(position).getIsFavourite() == 1 ? 0 : 1);

            ApiClient.enqueue("endorse-player", NorviRex.apiService.setTournamentAsFavorite(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), setTournametAsFavoriteRequest), new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse rawResponse, BaseResponse baseResponse) {
                    if (!TournamentFragment.this.isAdded()) {
                        return;
                    }
                    if (rawResponse != null) {
                        Logger.log("err " + rawResponse);
                        return;
                    }
                    JsonElement jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.log("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonObject2 = new JSONObject(jsonObject.toString());
                            // The list may have shrunk while the request was pending, so the index
                            // is checked again before it is used.
                            if (position >= adapter.getData().size()) {
                                return;
                            }
                            // A new follow shows the server message, updates the row, logs
                            // analytics and may offer the notification nudge.
                            if (setTournametAsFavoriteRequest.isFavourite == 1) {
                                ToastUtils.showMessage(getActivity(), "", jsonObject2.optString("message"));
                                if (adapter.getData().size() > 0) {
                                    adapter.getData().get(position).setIsFavourite(setTournametAsFavoriteRequest.isFavourite);
                                    adapter.notifyItemChanged(position);
                                }
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(setTournametAsFavoriteRequest.tournamentId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                                    showNotificationNudge(adapter.getData().get(position).getName());
                                }
                            } else if (TournamentFragment.this.position != 3 || adapter.getData().size() <= 0) {
                                if (adapter.getData().size() > 0) {
                                    adapter.getData().get(position).setIsFavourite(setTournametAsFavoriteRequest.isFavourite);
                                    adapter.notifyItemChanged(position);
                                }
                            } else {
                                // On the followed tab an unfollowed row is removed. Removing the
                                // last one redraws the whole list and shows the empty state.
                                adapter.getData().remove(position);
                                if (adapter.getData().size() > 0) {
                                    adapter.notifyItemRemoved(position);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                if (adapter.getData().size() == 0) {
                                    recycleTournament.setVisibility(View.GONE);
                                    updateEmptyState(true, getString(R.string.error_no_tournament));
                                }
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * The matchInning argument is stored as matchFormats. The loadTournaments cityId argument
     * matters only to tab 4.
     */
    public void applyFilter(String cityIds, String ballTypes, String statusIds, String tournamentCategories, String matchInning) {
        this.cityIds = cityIds;
        this.ballTypes = ballTypes;
        this.statusIds = statusIds;
        this.tournamentCategories = tournamentCategories;
        this.matchFormats = matchInning;
        Logger.log("matchInning " + matchInning);
        if (vHide.getVisibility() != View.VISIBLE) {
            loadTournaments(null, null, true, position, cityIds);
        }
    }

    /**
     * Request code 5 comes from TournamentMatchesActivity and refreshes only when "is_refresh" is
     * true, and 502 comes from TournamentRegistrationActivity. Both go through onRefresh, so a
     * result within 20 s of the last accepted refresh is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Logger.log("fregmrnt result");
            if (requestCode == 5) {
                if (data != null && data.hasExtra("is_refresh") && data.getExtras().getBoolean("is_refresh")) {
                    onRefresh();
                }
            } else if (requestCode == 502) {
                onRefresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The options menu is enabled only inside NewsFeedActivity, so the menu callbacks below
        // run only there.
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_seach_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        recycleTournament.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.tournaments = new ArrayList<>();
        // A null animator means row changes such as favourite flips redraw without animation.
        recycleTournament.setItemAnimator(null);
        this.position = getArguments().getInt("position", -1);
        // Bundle.getString with a default returns "-1" when the key is absent, so associationId
        // becomes the argument or "-1".
        if (getArguments().getString("association_id", "-1") != null) {
            this.associationId = getArguments().getString("association_id", "-1");
        }
        Logger.log("POS" + this.position);
        // Signed-in users and the public tabs 1 and 2 see the list. Under TournamentActivity only
        // tab 0 loads here, and under ExploreHomeActivityKt or NewsFeedActivity no request starts
        // here.
        if (!NorviRex.getInstance().isLoggedOut() || this.position == 1 || this.position == 2) {
            progressBar.setVisibility(View.VISIBLE);
            vHide.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            if (getActivity() instanceof TournamentActivity) {
                if (this.position == 0) {
                    loadTournaments(null, null, false, this.position, this.cityIds);
                }
            } else if (!(getActivity() instanceof ExploreHomeActivityKt) && !(getActivity() instanceof NewsFeedActivity)) {
                loadTournaments(null, null, false, this.position, this.cityIds);
            }
        } else {
            // Logged out on a tab other than 1 or 2: the guest layout replaces the list in
            // TournamentActivity, NewsFeedActivity and AssociationMainActivity, while any other
            // host still loads.
            Logger.log("POS >> " + this.position);
            if (getActivity() instanceof TournamentActivity) {
                vHide.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                updateEmptyState(false, "");
            } else if ((getActivity() instanceof NewsFeedActivity) || (getActivity() instanceof AssociationMainActivity)) {
                vHide.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                updateEmptyState(false, "");
            } else {
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                if ((getActivity() instanceof TournamentActivity) && this.position == 0) {
                    loadTournaments(null, null, false, this.position, this.cityIds);
                } else {
                    loadTournaments(null, null, false, this.position, this.cityIds);
                }
            }
        }
        // Opens login and finishes the host activity.
        this.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                startActivity(intentLogin);
                getActivity().finish();
            }
        });
        // Default registration action. NewsFeedActivity and ExploreFragment handle it themselves;
        // otherwise registration opens with associationId, and its result (code 502) triggers
        // onRefresh.
        this.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).openTournamentRegistration();
                } else if (getParentFragment() instanceof ExploreFragment) {
                    ((ExploreFragment) getParentFragment()).openTournamentRegistration();
                } else {
                    Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                    intent.putExtra("association_id", associationId);
                    startActivityForResult(intent, 502);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
            }
        });
        this.btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                intent.putExtra("extra_is_show_open_tournament", true);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });
        // A tap on a type-1 row opens that tournament's matches for result code 5. A tap on any
        // other row reports a sponsor click and opens its URL when one is set.
        recycleTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field; rows are read from the field's data.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                    TournamentModel model = TournamentFragment.this.adapter.getData().get(position);
                    if (model.getItemType() == 1) {
                        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                        intent.putExtra("title", TournamentFragment.this.adapter.getData().get(position).getName());
                        intent.putExtra("tournamentId", TournamentFragment.this.adapter.getData().get(position).getTournamentId());
                        intent.putExtra("tournament_logo", TournamentFragment.this.adapter.getData().get(position).getLogo());
                        intent.putExtra("tournament_cover", TournamentFragment.this.adapter.getData().get(position).getCoverPhoto());
                        if (getActivity() instanceof AssociationDetailActivity) {
                            intent.putExtra("isFromAssociation", true);
                        }
                        startActivityForResult(intent, 5);
                    } else {
                        sendPromotionEvent(model.getPromotionl(), false);
                        if (!AppUtils.isEmptyString(model.getPromotionl().getRedirectionUrl())) {
                            AppUtils.openUrl(getActivity(), model.getPromotionl().getRedirectionUrl());
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0) {
                    Logger.log("position " + position);
                    int id = view.getId();
                    if (id != R.id.btnFollow) {
                        if (id != R.id.cvMatchStatus) {
                            // Notification settings open only for signed-in users. canChagne is
                            // false for tournaments of type 3.
                            if (id == R.id.imgNotification) {
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                                } else if (TournamentFragment.this.adapter != null && TournamentFragment.this.adapter.getData().size() > 0) {
                                    TournamentModel model = TournamentFragment.this.adapter.getData().get(position);
                                    Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                    intent.putExtra("match_id", -1);
                                    intent.putExtra("tournament_id", model.getTournamentId());
                                    intent.putExtra("type", "tournaments");
                                    intent.putExtra("canChagne", model.getType() != 3);
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                }
                            }
                        } else {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    v.getId();
                                }
                            };
                            // Tapping the match-status chip shows an informational in-review
                            // dialog with a single acknowledge button.
                            AppUtils.showAlertDialog(TournamentFragment.this.getActivity(), TournamentFragment.this.getString(R.string.in_review_title), TournamentFragment.this.getString(R.string.in_review_tournament_msg), "", Boolean.TRUE, 4, TournamentFragment.this.getString(R.string.btn_ok_understood), "", listener, false);
                        }
                    } else if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                    } else if (TournamentFragment.this.adapter.getData().get(position).isOrganizer()) {
                        Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                        intent.putExtra("match_id", -1);
                        intent.putExtra("overs", 0);
                        intent.putExtra("current_inning", 1);
                        intent.putExtra("isFromSource", "TOURNAMENT_LIST_GO_LIVE");
                        startActivity(intent);
                        AppUtils.applyActivityTransition(getActivity(), true);
                    } else if (TournamentFragment.this.adapter.getData().get(position).getIsFavourite() == 1) {
                        toggleFavourite(position);
                    } else {
                        toggleFavourite(position);
                    }
                }
            }
        });
        // The scroll listener depends on the parent so that each parent can hide or animate its
        // own chrome.
        if (getParentFragment() instanceof ExploreFragment) {
            recycleTournament.addOnScrollListener(((ExploreFragment) getParentFragment()).getVisibilityListener());
        } else if (getParentFragment() != null && (getParentFragment() instanceof MyCricketFragmentHome)) {
            recycleTournament.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).cardAnimationListener);
        } else if (getParentFragment() != null && (getParentFragment() instanceof MyTournamentsTabFragment)) {
            recycleTournament.addOnScrollListener(this.parentScrollListener);
        }
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.log("LOAD MORE " + hasMore);
        // Fetches the next page only when no request is pending and the last response promises
        // one. Otherwise load-more is ended after 1.5 s.
        if (hasMore && pagination != null && pagination.hasPage() && pagination.getPage().hasNextPage()) {
            loadTournaments(pagination.getPage().getNextPage(), pagination.getPage().getDatetime(), false, position, cityIds);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem items) {
        int id = items.getItemId();
        // Search opens global search limited to tournaments and logs a best-effort analytics
        // event.
        if (id == R.id.action_search_tournament) {
            Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intent.putExtra("extra_search_type", "tournaments");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "MY_Tournaments");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.action_chat_msg) {
            openChat();
        }
        return super.onOptionsItemSelected(items);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The filter item's action view carries the count badge. Keeping it in fields lets
        // updateFilterBadge reach it, and the badge is then set from filterCount.
        MenuItem filterItem = menu.findItem(R.id.action_filter);

        // Hide the search item
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);

        // Show the tournament search item
        menu.findItem(R.id.action_search_tournament).setVisible(true);
        menu.findItem(R.id.action_chat_msg).setVisible(true);

        // Setup the filter action view
        filterView = filterItem.getActionView();
        filterCountView = filterView.findViewById(R.id.txtCount);

        // Setup click listener for filter badge
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen needs a login; logged-out users get a toast instead.
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    openFilter();
                }
            }
        });

        // Update the filter badge
        updateFilterBadge(filterCount);
    }

    @Override
    public void onStop() {
        // Cancels pending list requests so their callbacks do not touch a stopped fragment.
        ApiClient.cancel("get_tournament");
        super.onStop();
    }

    /**
     * Used after a failed load on tab 1 or tabs above 4. It shows the array saved by the last
     * successful first-page load in a new adapter, and shows the error message as the empty state
     * when nothing is saved.
     */
    public final void loadCachedData(String message) {
        cachedTournamentData = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getString("pref_tournament_data");
        if (!AppUtils.isEmptyString(cachedTournamentData)) {
            try {
                ArrayList<TournamentModel> tournamentList = new ArrayList<>();
                JSONArray teamArr = new JSONArray(cachedTournamentData);
                Logger.log("old data " + teamArr.toString());
                for (int i = 0; i < teamArr.length(); i++) {
                    JSONObject jsonObject = teamArr.getJSONObject(i);
                    tournamentList.add(new TournamentModel(jsonObject));
                }
                // The cached rows go to a separate list, not tournaments, and get no sponsor cards
                // or load-more listener.
                this.adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournamentList, this);
                recycleTournament.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            recycleTournament.setVisibility(View.GONE);
            updateEmptyState(true, message);
        }
    }

    /**
     * Shows the "all tournaments in city" bar, where the city name is a link that opens an
     * ExploreFragment parent's filter.
     */
    public void showPostLocation(String cityName) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan clickListener = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getParentFragment() instanceof ExploreFragment) {
                    ((ExploreFragment) getParentFragment()).openFilter();
                }
            }
        };
        tvPostLocation.setText(getString(R.string.all_tournament_in, cityName));
        AppUtils.makeLinks(tvPostLocation, new String[]{cityName}, new ClickableSpan[]{clickListener});
    }

    /**
     * Shows the no-tournament empty state when the list is empty and hides it otherwise.
     */
    public void showEmptyStateIfNeeded() {
        updateEmptyState(tournaments.size() == 0, getString(R.string.error_no_tournament));
    }

    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {
        sendPromotionEvent(sponsorPromotion, true);
    }

    /**
     * "Not now" stores the current time under the nudge key, and "Sure" opens the system
     * notification settings.
     */
    public final void showNotificationNudge(String tournament) {
        View.OnClickListener dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnNegative:
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis()); // not now - save current time
                        break;
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                }
            }
        };
        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, this.getString(R.string.get_notified), this.getString(R.string.notification_nudge_msg_follow_tournament, tournament),
                this.getString(R.string.sure), this.getString(R.string.not_now), dialogClickListener);
    }

    /**
     * Posts to the main thread so it can be called from any thread. A value of 0 hides the badge
     * and any other value shows it as text.
     */
    public void updateFilterBadge(final int value) {
        if (filterCountView != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (value == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(String.valueOf(value));
                    }
                }
            });
        }
    }
}

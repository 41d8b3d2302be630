package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.ItemDecorator;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedViewClick;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;

import listeners.ClickListener;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permission.PermissionHelper;

import service.ApiService;

import app.fragments.ChipSelectionListener;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Home news feed screen. The fragment is its own refresh, chip, load-more, feed-action and click
 * listener, so each of these callbacks comes back here.
 */
public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener,
        BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener {
    public String selectedTag;
    public ArrayList<MainNewsFeed> feedList;
    public boolean feedLoaded;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;

    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;

    @BindView(R.id.btnLoginGuest)
    Button btnLoginGuest;

    @BindView(R.id.llGuestLogin)
    LinearLayout llGuestLogin;

    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;

    public NewsFeedAdapter adapter;
    public boolean isRefreshing2;
    public boolean loadingMore;
    public String cachedFeedJson;
    public int loadedPages;
    public boolean cameraPermissionGranted;
    public int clickedPosition;
    public long lastLoadMoreTime;
    public int currentPosition;

    public CustomLayoutManager layoutManager;
    public Location location;
    public int pageOffset;
    public final ApiService adsManager;
    public View footerView;
    public int likeClicks;
    public int interactionClicks;

    /**
     * Sends the batched view and click records for feed cards to the server. The org.json array is
     * converted to a Gson JsonArray because the API call takes a Gson body. An empty list still
     * sends an empty array.
     */
    public final void syncViewClicks(final ArrayList<NewsfeedViewClick> postViewClicksList) {
        JSONArray ja = new JSONArray();
        for (int i = 0; i < postViewClicksList.size(); i++) {
            ja.put(postViewClicksList.get(i).getJSON());
        }

        Logger.json(ja.toString());

        JsonArray jsonArray = new GsonBuilder().create().fromJson(ja.toString(), JsonArray.class);
        Logger.log("set-news-" + jsonArray.size());

        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), jsonArray), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The reply can arrive after the fragment has been detached. Returning here keeps
                // the callback from touching a fragment that is no longer added.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                } else {
                    try {
                        Logger.json(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onPlayersSelected(int position, ArrayList<MVPPLayerModel> list1) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        MiniTopPerformerProfileFragment miniTopPerformerProfileFragment = MiniTopPerformerProfileFragment.newInstance();
        miniTopPerformerProfileFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("extra_new_player_data", list1);
        mBundle.putBoolean("extra_is_award_dtp", false);
        mBundle.putInt("position", position);
        miniTopPerformerProfileFragment.setArguments(mBundle);
        miniTopPerformerProfileFragment.setCancelable(true);
        miniTopPerformerProfileFragment.show(fm, "fragment_alert");
    }

    /**
     * Logs how long the user stayed on the card at clickedPosition. It measures from
     * lastLoadMoreTime to now in whole seconds. For example, 4500 ms gives 4, and anything under
     * 1000 ms gives 0, which is not logged.
     */
    public void trackCardTimeSpent() {
        try {
            // A value of 0 for lastLoadMoreTime means no timing is running, and -1 for
            // clickedPosition means no card is selected. Either one skips the event.
            if (lastLoadMoreTime > 0 && clickedPosition > -1) {
                int timeSpentInSeconds = (int) ((System.currentTimeMillis() - lastLoadMoreTime) / 1000);
                if (timeSpentInSeconds > 0) {
                    MainNewsFeed mainNewsFeed = adapter.getData().get(clickedPosition);
                    AnalyticsTracker.getInstance(getActivity())
                            .logEvent("news_feed_card_time_spent",
                                    "cardType", mainNewsFeed.getType(),
                                    "cardId", mainNewsFeed.getId(),
                                    "postTags", String.join(",", mainNewsFeed.getTags()),
                                    "timeSpent", String.valueOf(timeSpentInSeconds)
                            );
                }
            }
        } catch (Exception e) {
            // A stale position or a card with missing tags must not crash the screen. The failure
            // is only printed.
            e.printStackTrace();
        }
        // Reset on every path, even after a failure, so the next measurement cannot reuse an old
        // start time.
        lastLoadMoreTime = 0;
    }

    /**
     * Wires the refresh layout, the list, the profile avatar and the guest login bar. It expects
     * the bound views to be present already.
     */
    public final void setupViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // Item change animations are turned off for the feed list.
        recyclerViewNewsFeed.setItemAnimator(null);
        layoutManager = new CustomLayoutManager(getActivity());
        recyclerViewNewsFeed.setLayoutManager(layoutManager);

        int space = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // Adds a dp_10 spacing value to the last two ItemDecorator arguments; the first
        // three are 0.
        recyclerViewNewsFeed.addItemDecoration(new ItemDecorator(0, 0, 0, space, space));

        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    Intent intentPlayerPrfoile = new Intent(getActivity(), UserProfileActivityKt.class);
                    intentPlayerPrfoile.putExtra("myProfile", true);
                    intentPlayerPrfoile.putExtra("edit", true);
                    intentPlayerPrfoile.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                    startActivity(intentPlayerPrfoile);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
            }
        });

        btnLoginGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                // Clears the task so the login screen becomes the only activity left.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
            }
        });

        // View.OnScrollChangeListener exists only from API 23. On older devices the guest bar
        // simply stays visible all the time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerViewNewsFeed.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        int diff = Math.abs(scrollY - oldScrollY);

                        // Movements of 5 px or less are ignored so that small jitter does not
                        // toggle the bar. Scrolling down shows the bar and scrolling up hides it.
                        if ((scrollY > oldScrollY) && diff > 5) {
                            Logger.log("SCROLL DOWN:-" + diff);
                            if (llGuestLogin.getVisibility() == View.GONE) {
                                AppUtils.showView(llGuestLogin);
                            }
                        } else if ((scrollY < oldScrollY) && diff > 5) {
                            Logger.log("SCROLL UP:-" + diff);
                            AppUtils.hideView(llGuestLogin);
                        }
                    }
                }
            });
        } else {
            llGuestLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records a view or click of a feed banner promotion. Nothing is sent for logged-out users.
     * screen_type is always "feed_banner", and the screenType parameter is sent as banner_type
     * instead.
     */
    public final void sendBrandPromotionViewClick(String promotionId, String screenType, int isViewed, int isClicked) {
        if (NorviRex.getInstance().isLoggedOut()) {
            return;
        }

        JsonObject body = new JsonObject();
        body.addProperty("id", promotionId);
        body.addProperty("screen_type", "feed_banner");
        body.addProperty("banner_type", screenType);
        body.addProperty("is_viewed", isViewed);
        body.addProperty("is_clicked", isClicked);
        ApiClient.enqueue("setBrandPromotionViewAndClick", NorviRex.apiService.setBrandPromotionViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), body),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }

                        if (error != null) {
                            Logger.log("err " + error);
                        }
                    }
                });
    }

    /**
     * Shows pageOffset on the footer and makes a tap on it call onFooterClicked.
     */
    public final void setupRetry() {
        setAnimatedCount(pageOffset);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterClicked(NewsFeedFragment.this);
            }
        });
    }

    /**
     * Returns true only when camera access is already granted. Otherwise it starts a request with
     * code 3 and returns false, so the caller must wait for the permission result. Before API 23
     * access is granted at install time.
     */
    public final boolean checkCameraPermission() {

        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = PermissionHelper.checkPermission(getActivity(), Manifest.permission.CAMERA);
            List<String> permissions = new ArrayList<>();
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            } else {
                // Remembers the grant so later checks can skip asking again.
                cameraPermissionGranted = true;
            }

            if (!permissions.isEmpty()) {
                String[] params = permissions.toArray(new String[permissions.size()]);
                requestPermissions(params, 3);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Fills the feed from the JSON cached in preferences. If items are already loaded, it only
     * adds the story row, and only on a swipe. With no cache, it shows the empty view when called
     * from resume; otherwise it fetches from the network.
     */
    public final void loadCachedFeed(boolean isFromResume, boolean withSwipe) {
        if (feedList.size() > 0) {
            if (withSwipe) {
                addStoryToFeed();
            }
            return;
        }
        cachedFeedJson = SharedPrefs.getInstance(getActivity(), PrefKeys.APP_PREF).getString("pref_news_feed_data");
        if (!AppUtils.isEmptyString(cachedFeedJson)) {
            recyclerViewNewsFeed.setVisibility(View.VISIBLE);
            showEmptyView(false, "");
            try {
                JSONArray jsonArray = new JSONArray(cachedFeedJson);
                Logger.log("old data " + jsonArray.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject responseFeedJsonObject = jsonArray.getJSONObject(i);
                    MainNewsFeed feed = new MainNewsFeed(getActivity(), responseFeedJsonObject);
                    feed.setListItem(this);

                    // Items with item type 0 and sponsored items are left out of the cached list,
                    // so stale or promoted entries do not show before fresh data arrives.
                    if (feed.getItemType() != 0 && feed.getIsSponsored() == 0) {
                        feedList.add(feed);
                    }
                }

                // A new adapter is built each time, so the cached list replaces any earlier
                // adapter on the list view.
                adapter = new NewsFeedAdapter(this, feedList);
                recyclerViewNewsFeed.setAdapter(adapter);
                cvNewFeed.setVisibility(View.VISIBLE);

                // On a swipe refresh, the cached items are shown first and then the story row is
                // added before refreshing.
                if (withSwipe) {
                    addStoryThenRefresh(true);
                }
            } catch (JSONException e) {
                // Corrupt cached JSON is only printed. Any items parsed before the error stay in
                // feedList, but the adapter is not set.
                e.printStackTrace();
            }
        } else {
            if (isFromResume) {
                recyclerViewNewsFeed.setVisibility(View.GONE);
                showEmptyView(true, getString(R.string.feed_blak_stat_msg));
            } else {
                loadNewsFeed(null, null, withSwipe);
            }
        }
    }
}

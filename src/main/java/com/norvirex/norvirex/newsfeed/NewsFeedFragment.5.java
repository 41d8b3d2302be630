package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.StoryHome;
import com.google.gson.JsonObject;
import java.util.ArrayList;

import cache.VideoPreloadCache;

import app.fragments.ChipSelectionListener;

import listeners.ClickListener;

import logging.Logger;

import app.api.ApiCallback;
import app.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.ApiService;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

@SuppressWarnings("unchecked")
public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener
        , BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener {

    public long lastLoadTime;
    public VideoPreloadCache imageLoader;
    public RelativeLayout layoutContainer;
    public TextView notificationCountView;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;
    @BindView(R.id.viewHeader)
    View headerView;
    public int cityId;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    public double latitude;
    public double longitude;
    public Location location;
    public CustomLayoutManager layoutManager;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public NewsFeedAdapter adapter;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    public boolean showRefreshButton;
    public Long lastFeedId;
    public BaseResponse baseResponse;
    public ArrayList<MainNewsFeed> feedList;
    public boolean isPause;
    public boolean isRefreshing;
    public String cachedFeedJson;
    public boolean guestLoginVisible;
    public ArrayList<StoryHome> storyList;
    public boolean isLoading;
    public int pageCount;
    public int feedOffset;
    public final ApiService adsManager;


    /**
     * Sends the view or click event; the result is only logged, and errors have no visible effect.
     */
    public final void postNewsFeedView(final JsonObject jsonObject) {
        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {

                // Callbacks may arrive after the fragment is detached, so each one returns early
                // unless isAdded() is true.
                if (!isAdded()) {
                    return;
                }

                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                    return;
                } else {
                    try {
                        Logger.json(serverResponse.getJsonObject().toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Does nothing if the empty view is not bound. When shown, the action button is always
     * labelled as the way to open the user's matches.
     */
    public final void showEmptyView(boolean show, String message) {
        if (viewEmpty != null) {
            if (show) {
                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                tvTitle.setText(message);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.go_to_my_match));
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null)
                            ((NewsFeedActivity) getActivity()).openMatches();
                    }
                });

            } else {
                viewEmpty.setVisibility(View.GONE);
            }
        }
    }

    public final void addStoryToFeed() {
        // With an empty story list nothing is added or changed.
        if (storyList.size() > 0) {
            MainNewsFeed mainNewsFeed = new MainNewsFeed();
            mainNewsFeed.setListItem(this);
            mainNewsFeed.setId("-1");
            mainNewsFeed.setItemType(38);
            mainNewsFeed.setStoryHomeArrayList(storyList);

            if (adapter != null) {
                // Item type 38 is the story row. It must sit at index 0 alone: if the first item
                // is already a story row it is replaced, otherwise one is inserted, so repeated
                // calls never stack duplicate story rows. The check reads adapter.getData() but
                // writes feedList, so both must hold the same list.
                if (adapter.getData().size() > 0 && ((MainNewsFeed) adapter.getData().get(0)).getItemType() == 38) {
                    feedList.set(0, mainNewsFeed);
                } else {
                    feedList.add(0, mainNewsFeed);
                }
                Logger.debug("Addddd ----  story");
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSectionAction(int sectionTpe) {
        AppUtils.showAlertDialog(getActivity(), getString(R.string.title_daily_top_performers), getString(R.string.info_msg_daily_top_performers),
                getString(R.string.top_performers_popup_info), false, 4, getString(R.string.btn_ok), "", null, false);
    }

    public final void addStoryThenRefresh(final boolean refresh) {
        // An empty story list skips the story row but still goes on to loadSponsors.
        if (storyList.size() > 0) {
            final MainNewsFeed mainNewsFeed = new MainNewsFeed();
            mainNewsFeed.setListItem(this);
            mainNewsFeed.setId("-1");
            mainNewsFeed.setItemType(38);
            mainNewsFeed.setStoryHomeArrayList(storyList);

            if (adapter != null) {
                // Same single-story-row rule as addStoryToFeed. When the adapter is still null the
                // story row is not added, yet loadSponsors still runs.
                if (adapter.getData().size() > 0 && ((MainNewsFeed) adapter.getData().get(0)).getItemType() == 38) {
                    feedList.set(0, mainNewsFeed);
                } else {
                    feedList.add(0, mainNewsFeed);
                }
                Logger.debug("Addddd ----  story");
                loadSponsors();
            }

        } else {
            loadSponsors();
        }
    }

    public final void followPlayer(final int viewType, final Player player, final int playerPosition, final int feedPosition) {
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        ApiClient.enqueue("follow-player", NorviRex.apiService.followPlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), playerIdRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {

                if (!isAdded()) {
                    return;
                }

                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                    return;
                } else {
                    JsonObject pricingPlanPaymentKt = (JsonObject) serverResponse.getData();
                    if (pricingPlanPaymentKt != null) {
                        Logger.debug("pricingPlanPaymentKt " + pricingPlanPaymentKt.toString());
                        // The toast and the optional nudge are shown only on the first successful
                        // follow while this flag is false; later follows update the row silently.
                        if (!isFollowing(NewsFeedFragment.this)) {
                            setFollowing(NewsFeedFragment.this, true);
                            ToastUtils.showMessage(getActivity(), "", getActivity().getString(R.string.follow_player_msg));
                            if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                                showFollowSuccess(NewsFeedFragment.this, player.getName());
                            }
                        }
                        // Type 10 rows hold a list of suggested players. feedPosition and
                        // playerPosition index that list directly and are not range-checked, so
                        // they must still match the data present when the follow reply arrives.
                        if (viewType == 10 && getAdapter(NewsFeedFragment.this).getData() != null && ((MainNewsFeed) getAdapter(NewsFeedFragment.this).getData().get(feedPosition)).getSuggestedPlayerList() != null) {
                            ((Player) ((MainNewsFeed) getAdapter(NewsFeedFragment.this).getData().get(feedPosition)).getSuggestedPlayerList().get(playerPosition)).setIsFollow(1);
                            if (((MainNewsFeed) getAdapter(NewsFeedFragment.this).getData().get(feedPosition)).getPlayerAdapter() != null)
                                ((MainNewsFeed) getAdapter(NewsFeedFragment.this).getData().get(feedPosition)).getPlayerAdapter().notifyItemChanged(playerPosition);
                        }

                        try {
                            AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player", "destinationId", "" + player.getPkPlayerId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    // Stacks the app logo header, an optional news title, the captured view and the website footer
    public final Bitmap captureViewWithFooter(View view, int type) {
        try {
            Bitmap screenShot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenShot);

            Logger.debug("Type is" + type);

            Bitmap imageHeaderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap footerImageBitmapleftCclap = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);

            AppUtils.cacheBitmap(footerImageBitmapleftCclap);
            view.draw(canvas);

            BitmapFactory.decodeResource(getResources(), R.drawable.match_result_graphic);

            Bitmap screenShot2;
            Bitmap headerBitmap = Bitmap.createBitmap((int) screenShot.getWidth(), imageHeaderBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas iHeaderCanvas = new Canvas(headerBitmap);

            iHeaderCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            iHeaderCanvas.drawBitmap(imageHeaderBitmap, (int) (screenShot.getWidth() / 2) - (int) (imageHeaderBitmap.getWidth() / 2), 10, null);


            Bitmap footerBitmap = Bitmap.createBitmap((int) canvas.getWidth(), AppUtils.dpToPx(getActivity(), 35), Bitmap.Config.ARGB_8888);
            Canvas footerCanvas = new Canvas(footerBitmap);
            Typeface externalFont = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paintFooter = new Paint();
            paintFooter.setColor(ContextCompat.getColor(getActivity(), R.color.color_72797f));
            paintFooter.setTextAlign(Paint.Align.CENTER);
            paintFooter.setTypeface(externalFont);
            paintFooter.setTextSize(AppUtils.dpToPx(getActivity(), 14));
            footerCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            // The text baseline at 18 dp sits roughly centered in the 35 dp footer.
            footerCanvas.drawText(getString(R.string.website_link), footerCanvas.getWidth() / 2, AppUtils.dpToPx(getActivity(), 18), paintFooter);


            if (type == 8) {

                Bitmap titleBitmap = AppUtils.createTitleBitmap(getActivity(), canvas.getWidth(), AppUtils.dpToPx(getActivity(), 65), R.color.red_link, R.color.gray_light, AppUtils.dpToPx(getActivity(), 45), getString(R.string.feed_cricket_news_title), AppUtils.dpToPx(getActivity(), 32), "");
                // The canvas height adds the logo height but not the 20 px header padding, while
                // the drawing offsets include that padding; the footer's lower part can therefore
                // fall outside the bitmap.
                screenShot2 = Bitmap.createBitmap((int) screenShot.getWidth(), screenShot.getHeight() + titleBitmap.getHeight() + imageHeaderBitmap.getHeight() + footerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas iScreenCanvas = new Canvas(screenShot2);
                iScreenCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.gray_light));
                iScreenCanvas.drawBitmap(headerBitmap, 0, 0, null);

                iScreenCanvas.drawBitmap(titleBitmap, 0, imageHeaderBitmap.getHeight() + 20, null);
                iScreenCanvas.drawBitmap(screenShot, 0, imageHeaderBitmap.getHeight() + titleBitmap.getHeight() + 20, null);

                iScreenCanvas.drawBitmap(footerBitmap, 0, imageHeaderBitmap.getHeight() + titleBitmap.getHeight() + screenShot.getHeight() + 30, null);
            } else {

                screenShot2 = Bitmap.createBitmap((int) screenShot.getWidth(), screenShot.getHeight() + imageHeaderBitmap.getHeight() + footerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas iScreenCanvas = new Canvas(screenShot2);

                iScreenCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
                iScreenCanvas.drawBitmap(imageHeaderBitmap, (int) (screenShot.getWidth() / 2) - (int) (imageHeaderBitmap.getWidth() / 2), 10, null);

                iScreenCanvas.drawBitmap(screenShot, 0, imageHeaderBitmap.getHeight() + 20, null);

                iScreenCanvas.drawBitmap(footerBitmap, 0, imageHeaderBitmap.getHeight() + screenShot.getHeight() + 20, null);

            }
            return screenShot2;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void showNotificationNudge(String playerName) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                    case R.id.btnNegative:
                        // "Not now" records the time in preferences; "Sure" opens the system
                        // notification settings.
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    default:
                        break;
                }
            }
        };
        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, playerName), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }


    public void loadNewsFeed(final Long from, final Long to, final boolean isRefresh) {

        if (!isAdded()) {
            return;
        }

        if (progressBar != null) {

            // The full-screen spinner appears only before the adapter exists; later loads rely on
            // the swipe or load-more indicator.
            if (adapter == null) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        showRefreshButton = false;

        // Only a full refresh, with neither bound set, clears the loading flag.
        if (isRefresh && from == null && to == null) {
            isLoading = false;
        }

        guestLoginVisible = true;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        if (isRefresh)
            cvNewFeed.setVisibility(View.GONE);

        lastFeedId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getLong("key_server_date_time", 0);
        showEmptyView(false, "");

        Logger.debug("cityId " + cityId);
        // Requests 20 items per page; a stored server time of 0 means none was ever saved, so it
        // is sent as null rather than 0.
        ApiClient.enqueue("get_news_feed", NorviRex.apiService.getNewsFeed(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), null, null, cityId, AppUtils.getAppVersion(getActivity()), from, to, 20, AppUtils.getCacheKey(cachedFeedJson), lastFeedId == 0 ? null : lastFeedId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {
                if (!isAdded()) {
                    return;
                }

                recyclerViewNewsFeed.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                if (errorResponse != null) {
                    // On both error and success, the refreshing flag is set to true and the
                    // loading flag is cleared.
                    setRefreshing(NewsFeedFragment.this, true);
                    setLoading(NewsFeedFragment.this, false);
                    progressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Load more is re-enabled after an error so the user can scroll again to retry
                    // the same page.
                    if (getAdapter(NewsFeedFragment.this) != null)
                        getAdapter(NewsFeedFragment.this).setEnableLoadMore(true);

                    // Error code 1998 is not toasted; every other error code is shown to the user.
                    if (errorResponse.getCode() != 1998) {
                        ToastUtils.showError(getActivity(), errorResponse.getMessage());
                    }
                    headerView.setVisibility(View.GONE);
                    // The empty state appears only when nothing has loaded yet; a failed page load
                    // keeps the existing items on screen.
                    if (feedList.size() == 0) {

                        showEmptyState(NewsFeedFragment.this, true, isRefresh);
                    }
                    return;
                } else {
                    ArrayList<MainNewsFeed> arrFeeds = new ArrayList<>();
                    try {
                        JSONArray jsonObject = serverResponse.getJsonArray();

                        Logger.debug(jsonObject.toString());
                        // The server time from the page block is kept both in memory and in
                        // preferences, so the next request, even after a restart, sends it back.
                        if (serverResponse.getPage() != null) {
                            setLastFeedId(NewsFeedFragment.this, serverResponse.getPage().getServerdatetime());
                            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putLong("key_server_date_time", getLastFeedId(NewsFeedFragment.this));
                        }
                        for (int i = 0; i < jsonObject.length(); i++) {
                            JSONObject obj = jsonObject.getJSONObject(i);
                            MainNewsFeed newsFeed = new MainNewsFeed(getActivity(), obj);
                            newsFeed.setListItem(NewsFeedFragment.this);

                            // Items with item type 0 or a nonzero sponsored flag are dropped, so
                            // only typed, non-sponsored posts reach the list.
                            if (newsFeed.getItemType() != 0 && newsFeed.getIsSponsored() == 0) {
                                arrFeeds.add(newsFeed);
                            }
                        }

                        // A null baseResponse marks the first successful load: only then is the
                        // adapter built and bound, and the raw feed array is cached under
                        // "pref_news_feed_data". Later responses reuse the same adapter and either
                        // replace its data (refresh) or append to it (load more).
                        if (NewsFeedFragment.this.baseResponse == null) {
                            feedList.clear();
                            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putString("pref_news_feed_data", jsonObject.toString());
                            NewsFeedFragment.this.baseResponse = serverResponse;

                            feedList.addAll(arrFeeds);
                            setAdapter(NewsFeedFragment.this, new NewsFeedAdapter(NewsFeedFragment.this, feedList));
                            getAdapter(NewsFeedFragment.this).setHasStableIds(true);
                            getAdapter(NewsFeedFragment.this).setEnableLoadMore(true);
                            getAdapter(NewsFeedFragment.this).youTubeLifecycle = getLifecycle();
                            recyclerViewNewsFeed.setAdapter(getAdapter(NewsFeedFragment.this));
                            getAdapter(NewsFeedFragment.this).setOnLoadMoreListener(NewsFeedFragment.this, recyclerViewNewsFeed);

                            // With no page block in the first response, there is no further page,
                            // so load more is ended at once.
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                getAdapter(NewsFeedFragment.this).loadMoreEnd(true);
                            }

                            if (isRefresh) {
                                setShowingProgress(NewsFeedFragment.this, false);
                            }


                        } else {
                            baseResponse = serverResponse;
                            if (isRefresh) {
                                // On refresh the adapter data and feedList are both cleared before
                                // new data is set, because they may be the same list object.
                                getAdapter(NewsFeedFragment.this).getData().clear();
                                feedList.clear();

                                feedList.addAll(arrFeeds);
                                getAdapter(NewsFeedFragment.this).setNewData(arrFeeds);
                                getAdapter(NewsFeedFragment.this).setEnableLoadMore(true);
                                setShowingProgress(NewsFeedFragment.this, false);
                            } else {
                                getAdapter(NewsFeedFragment.this).addData(arrFeeds);
                                getAdapter(NewsFeedFragment.this).loadMoreComplete();
                            }

                            // you have the last page now, there will be no more events
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                getAdapter(NewsFeedFragment.this).loadMoreEnd(true);
                            }
                        }

                        setRefreshing(NewsFeedFragment.this, true);
                        setLoading(NewsFeedFragment.this, false);
                        progressBar.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showError(getActivity(), getString(R.string.something_wrong));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);

                        ToastUtils.showError(getActivity(), getString(R.string.something_wrong));
                    }

                    mSwipeRefreshLayout.setRefreshing(false);

                }

            }
        });


    }




}

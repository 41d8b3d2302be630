package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.MultipartBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.database.UserMasterTable;
import app.fragments.ChipSelectionListener;

import overlay.PlayerOverlayView;
import controller.HighlightVideoController;
import preload.VideoPreloadCache;
import render.RenderViewFactories;
import listeners.ClickListener;
import positions.FeedViewTracker;
import positions.FeedViewTrackerImpl;

import java.io.File;
import java.util.ArrayList;

import calculator.VisibilityTracker;

import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import camera.CameraHelper;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Feed screen: owns the list, swipe refresh, paging, the shared inline video player and the header
 * profile image.
 */
public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener {

    public NewsFeedAdapter adapter;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public CustomLayoutManager layoutManager;
    public ArrayList<MainNewsFeed> feedList;
    @BindView(R.id.viewHeader)
    View headerView;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.imgPlayerBorder)
    CircleImageView imgPlayerBorder;
    public long lastLoadTime;
    public String couponCode;
    public int cityId;
    public BaseResponse baseResponse;
    public String pendingDeepLink;
    public FeedViewTracker feedScrollHelper;
    public boolean cameraPermissionGranted;
    public boolean isRefreshing, hasMorePages;
    public String feedKey;
    public double longitude;
    public final VisibilityTracker adsManager;
    public int currentPosition;
    public String cachedFeedJson;
    public ArrayList<StoryHome> storyList;

    public VideoPreloadCache imageLoader;
    public VideoView videoView;
    public HighlightVideoController videoController;
    public int scrollOffset, playingPosition, pageCount;
    public boolean guestLoginVisible;

    public View chatMenuView, footerView, anchorView;
    public TextView chatCountView, notificationCountView;
    public RelativeLayout layoutContainer;
    public boolean feedLoaded;
    public int interactionClicks;


    public void initVideoPlayer() {
        imageLoader = VideoPreloadCache.getInstance(getActivity());
        recyclerViewNewsFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    setScrollOffset(NewsFeedFragment.this, newState);
                    // Visible-item tracking runs only when scrolling settles to idle, no feed load
                    // is running and the list is not empty; otherwise the first and last positions
                    // may be -1 or out of date.
                    if (!isLoadingFeed(NewsFeedFragment.this) && newState == RecyclerView.SCROLL_STATE_IDLE && !feedList.isEmpty()) {
                        getAdsManager(NewsFeedFragment.this).trackVisible(getFeedScrollHelper(NewsFeedFragment.this), layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                try {
                    if (!feedList.isEmpty()) {
                        // The second argument is the count of visible items, for example first 3
                        // and last 6 give 6 - 3 + 1 = 4.
                        getAdsManager(NewsFeedFragment.this).trackScroll(getFeedScrollHelper(NewsFeedFragment.this), layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1, getScrollOffset(NewsFeedFragment.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        feedScrollHelper = new FeedViewTrackerImpl(layoutManager, recyclerViewNewsFeed);
        videoView = new VideoView(getActivity());
        videoView.setLooping(true);
        videoView.setRenderViewFactory(RenderViewFactories.create()); // Custom render view factories

        // Scale type 5 is passed to the player as it stands.
        videoView.setScreenScaleType(5);
        videoController = new HighlightVideoController(getActivity());
        videoController.addControlComponent(new PlayerOverlayView(getActivity()));
        videoController.setEnableOrientation(false); // Disable auto-rotation
        videoView.setVideoController(videoController); // Attach controller to player
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    // idle
                    case 0:
                        AppUtils.releaseVideo(videoView);
                        // On idle the player is released and the last playing position is kept in
                        // pageCount before playingPosition is reset to -1, meaning nothing is
                        // playing.
                        pageCount = playingPosition;
                        playingPosition = -1;
                        break;

                    // playback completed
                    case 5:
                        Logger.info("Video Completed " + playingPosition);
                        playingPosition = -1;
                        if (videoView.isFullScreen()) {
                            videoView.stopFullScreen();
                        }
                        // After playback ends, full screen is left first so the list scroll below
                        // applies to the inline list and not the full-screen view.
                        recyclerViewNewsFeed.smoothScrollBy(0, scrollOffset);
                        break;
                }
            }
        });
    }

    /**
     * Load profile image
     */
    public final void loadProfileImage() {
        String userImagePath = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_USER).getString(PrefKeys.PROFILE_PHOTO_PATH);
        // A non-empty saved path means a locally picked photo that has not been uploaded yet; an
        // empty path means the server photo of the current user is shown.
        if (!userImagePath.equalsIgnoreCase("")) {
            Logger.debug("filePath", "= " + userImagePath);

            if (!AppUtils.isEmptyString(userImagePath)) {
                File filePath = new File(userImagePath);
                // pendingDeepLink holds the last path sent for upload, so a path that is already
                // uploaded or being uploaded is not sent again on each resume.
                if (pendingDeepLink == null) {
                    Logger.debug("userImagePath null", "= " + userImagePath);
                    pendingDeepLink = userImagePath;
                    uploadProfilePic();
                    AppUtils.loadImage(getActivity(), "", imgPlayer, false, false, -1, true, filePath, "s", "default/");
                } else if (!AppUtils.isEmptyString(pendingDeepLink) && !pendingDeepLink.equalsIgnoreCase(userImagePath)) {
                    pendingDeepLink = userImagePath;
                    uploadProfilePic();
                    AppUtils.loadImage(getActivity(), "", imgPlayer, false, false, -1, true, filePath, "", "");
                }
                // This is set again in every branch, so a path that did not change sends no new
                // upload.
                pendingDeepLink = userImagePath;
            }
        } else {
            User currentUser = NorviRex.getInstance().getCurrentUser();
            AppUtils.loadImage(getActivity(), currentUser.getProfilePhoto(), imgPlayer, false, false, -1, false, null, "s", "user_profile/");
        }
    }

    public void updateProfileBorder() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (imgPlayerBorder != null) {
            // This casts the activity to NewsFeedActivity, so the fragment expects to be hosted
            // there; the border shows only when fragmentIndex is 2.
            if (((NewsFeedActivity) getActivity()).fragmentIndex == 2) {
                imgPlayerBorder.setVisibility(View.VISIBLE);
            } else {
                imgPlayerBorder.setVisibility(View.GONE);
            }
        }
    }

    public void toggleMute(SquaredImageView imgMute, int position) {
        // feedLoaded holds the mute state here: true means muted. Each call flips it and shows the
        // opposite icon.
        if (feedLoaded) {
            imgMute.setImageResource(R.drawable.ic_unmute_icon);
            feedLoaded = false;
        } else {
            imgMute.setImageResource(R.drawable.ic_mute_icon);
            feedLoaded = true;
        }

        if (adapter != null) {
            adapter.isMuted = feedLoaded;
            adapter.notifyItemChanged(position);
        }

        // The cards next to this one are refreshed too, so their mute icons match the shared
        // state.
        notifyAdjacentItems(position);
    }

    public final void uploadProfilePic() {
        // This reads pendingDeepLink, so the caller must set it to the picked file path before
        // calling.
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(new File(pendingDeepLink), null);
        Dialog mProgress = AppUtils.showProgressDialog(getActivity(), true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse successResponse) {
                // The callback can arrive after the fragment is detached; then getActivity() is
                // null, so it returns before touching the UI or preferences.
                if (!isAdded()) {
                    return;
                }
                AppUtils.dismissDialog(mProgress);
                if (errorResponse != null) {
                    Logger.info("err " + errorResponse);
                    ToastUtils.showToast(getActivity(), errorResponse.getMessage());
                    return;
                }

                JsonObject jsonObject = (JsonObject) successResponse.getData();
                Logger.info("uploadPlayerProfilePic " + jsonObject);

                try {
                    // The saved path is cleared first, so loadProfileImage stops treating the
                    // photo as pending once the upload succeeds.
                    SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_USER).putString(PrefKeys.PROFILE_PHOTO_PATH, "");
                    User currentUser = NorviRex.getInstance().getCurrentUser();
                    JSONObject jobj = new JSONObject(jsonObject.toString());
                    currentUser.setProfilePhoto(jobj.optString("url"));
                    NorviRex.getInstance().getCurrentUser().setProfilePhoto(jobj.optString("url"));
                    NorviRex.getInstance().saveCurrentUser(currentUser.toJson());
                    // The updated user is written both to the saved current user JSON and to the
                    // local user table, so both copies hold the new photo URL.
                    NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{currentUser.getContentValue()});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The access token is sent only when logged in; the user id is still read from the current
        // user.
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(getActivity()), (!NorviRex.getInstance().isLoggedOut()) ? NorviRex.getInstance().getCurrentUser().getAccessToken() : null, NorviRex.getInstance().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null, null, body), callback);
    }

    public final void clearPendingImage() {
        // The pending path is cleared before the camera opens, so a new capture replaces it.
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_USER).putString(PrefKeys.PROFILE_PHOTO_PATH, "");
        CameraHelper.getInstance().open(getActivity());
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // A guest login prompt blocks reloading; the spinner is stopped so it does not keep
            // spinning.
            if (guestLoginVisible) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Reload at most once every 20 seconds
            if (lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime >= 1000 * 20) {
                lastLoadTime = System.currentTimeMillis();
                // Clearing baseResponse drops the stored paging cursor, so load-more stays off
                // until the reloaded feed sets a new one.
                baseResponse = null;
                loadStories(true, "onRefresh 1 ");
            } else if (lastLoadTime == 0) {
                lastLoadTime = System.currentTimeMillis();
                baseResponse = null;
                loadStories(true, "onRefresh 2 ");
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }

        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.showToast(getActivity(), getString(R.string.alert_no_internet_found));
        }
    }

    public final void logNewsFeedAction(String actionType, MainNewsFeed newsFeed, int autoCommentUsed, String comment) {
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("news_feed_card_action", "actionType", actionType, "cardTitle", newsFeed.getHeaderTitle(), "cardId", newsFeed.getId(), "cardMainType", newsFeed.getType(), "cardType", newsFeed.getSubType(), "isSponsored", newsFeed.getIsPromote() == 1 ? "True" : "False", "postTags", String.join(",", newsFeed.getTags()), "isAutoCommentUsed", String.valueOf(autoCommentUsed), "comment", comment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendFeedViewRequest(String id, String action, MainNewsFeed data) {
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        // Each flag is 1 only for its matching action name, compared without case; any other
        // action sends all three as 0.
        request.addProperty("is_viewed", action.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        request.addProperty("is_clicked", action.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        request.addProperty("is_called", action.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);

        Logger.info("request " + request);
        postNewsFeedView(request);
    }


    public final void notifyAdjacentItems(int position) {
        try {
            if (adapter != null) {
                // Neighbours are notified only inside 0 to size-1, so the first and last cards
                // touch just one side.
                int previousIndex = position - 1;
                if (previousIndex >= 0) {
                    Logger.info("VIEW TYPE previos");
                    adapter.notifyItemChanged(previousIndex);
                }

                int nextIndex = position + 1;
                if (nextIndex < adapter.getData().size()) {
                    Logger.info("VIEW TYPE next");
                    adapter.notifyItemChanged(nextIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    /**
     * Called when activity started with
     * resultcode and resultdata
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("MatchesActivity" + "onActivityResult frag " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 returns a tournament id and opens team selection for it; an id missing
            // from the result becomes 0.
            if (requestCode == 1) {
                Intent teamIntent = null;
                int id = data.getIntExtra("tournament_id", 0);

                teamIntent = new Intent(getActivity(), MyMatchTeamSelection.class);
                teamIntent.putExtra("MainActivity", true);
                teamIntent.putExtra("tournament_id", id);
                teamIntent.putExtra("activity_title", getString(R.string.title_teams));
                startActivity(teamIntent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else if (requestCode != 2) {
                if (requestCode == 9) {
                    Logger.info(" STORY RESULT RQUEST_STORY ");
                    try {
                        // Stories reload only when the first feed item already holds both the
                        // story list and its avatar adapter; an empty list throws and the
                        // exception is caught.
                        if (adapter.getData() != null && adapter.getData().get(0).getStoryHomeArrayList() != null && adapter.getData().get(0).getStoryAvatarAdapterKt() != null) {
                            Logger.info("is refresh");
                            loadStories(false, "onActivityResult");
                        }
                    } catch (Exception e) {
                    }

                } else if (requestCode == 6) {
                    if (data != null && data.getExtras() != null) {
                        int position = data.getExtras().getInt("position");
                        NewsfeedComment newsfeedComment = data.getExtras().getParcelable("extra_feed_comment");
                        if (newsfeedComment != null) {
                            // Tagged mentions are formatted only when the top comment has tags;
                            // replies are formatted inside that branch, so reply tags are left as
                            // they are when the parent has none.
                            if (newsfeedComment.getTaggedUsers().size() > 0) {
                                String comment = AppUtils.formatTaggedComment(newsfeedComment.getComment().toString(), newsfeedComment.getTaggedUsers());
                                newsfeedComment.setComment(comment);

                                if (newsfeedComment.getComments().size() > 0) {
                                    for (int i = 0; i < newsfeedComment.getComments().size(); i++) {
                                        NewsfeedComment commentReply = newsfeedComment.getComments().get(i);

                                        if (commentReply.getTaggedUsers().size() > 0) {
                                            String commentReplyMsg = AppUtils.formatTaggedComment(commentReply.getComment().toString(), commentReply.getTaggedUsers());
                                            commentReply.setComment(commentReplyMsg);
                                        }

                                        newsfeedComment.getComments().set(i, commentReply);
                                    }
                                }
                            }
                            Logger.info("Result comment " + newsfeedComment.getComment());
                            // The position from the result picks the card; its comment count goes
                            // up by one for the single returned comment.
                            MainNewsFeed feedData = adapter.getData().get(position);
                            feedData.setComment(newsfeedComment);
                            feedData.setTotalComment(feedData.getTotalComment() + 1);
                            adapter.getData().set(position, feedData);
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else if (requestCode == 60) {
                    loadNewsFeed(null, null, true);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The options menu is turned on only in NewsFeedActivity, since the menu callbacks read
        // NewsFeedActivity fields.
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_news_feed, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_feed, null);
        AnalyticsTracker.getInstance(getActivity());

        ButterKnife.bind(this, rootView);

        cityId = getActivity().getIntent().getIntExtra("cityId", 0);
        // The city from the intent is used when non-zero and logged in is not met; a logged-in
        // user with no intent city gets their profile city. In every other case, including a
        // non-zero intent city, the saved preference city replaces it.
        if (cityId == 0 && !NorviRex.getInstance().isLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else {
            cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_CITY).getInt("pref_city_id");
        }

        headerView.setVisibility(View.GONE);
        setupViews();
        updateProfileBorder();
        // The player setup needs recyclerViewNewsFeed and layoutManager, so it runs after the
        // views are bound and set up.
        initVideoPlayer();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        if (imageLoader != null) {
            imageLoader.release();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging needs a stored response whose page has a next page. If any check fails, the
        // end-of-list footer is set after a 1500 ms delay, and only if hasNoMoreItems still holds
        // then.
        if (guestLoginVisible || !hasMorePages || baseResponse == null || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasNoMoreItems(NewsFeedFragment.this)) {
                        getFeedAdapter(NewsFeedFragment.this).loadMoreEnd(true);
                    }
                }
            }, 1500);
            return;
        }
        // The next page is asked for with the cursor and datetime from the last response, so new
        // posts arriving meanwhile do not shift the pages.
        loadNewsFeed(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intent.putExtra("extra_search_type", "global");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);

            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "Feed");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (id == R.id.action_chat_msg) {
            openChat();
            return true;
        } else if (id == R.id.action_notification) {
            openNotifications();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The action views of the notification and chat items hold the count badges; the menu must
        // have both items or this throws.
        footerView = menu.findItem(R.id.action_notification).getActionView();
        chatMenuView = menu.findItem(R.id.action_chat_msg).getActionView();

        notificationCountView = footerView.findViewById(R.id.txtCount);
        chatCountView = chatMenuView.findViewById(R.id.tvChatCount);
        layoutContainer = footerView.findViewById(R.id.layBall);
        setupRetry();
        setupScrollTopButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case 3:
                if (grantResults.length > 0) {
                    // Camera access counts as granted only when CAMERA is in the result with
                    // PERMISSION_GRANTED; other permissions in the same request are skipped.
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        if (permission.equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.debug("msg", "CAMERA granted");
                            cameraPermissionGranted = true;
                        }
                    }
                }
                if (cameraPermissionGranted) {
                    clearPendingImage();
                }
                // Request 3 returns before the super call; request 102 falls through to it.
                return;
            case 102:
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Saving uses the view and position kept when the permission was asked for.
                    saveMedia(anchorView, currentPosition);
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.permission_not_granted));
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(getActivity());
        if (!NorviRex.getInstance().isLoggedOut()) {
            if (imgPlayer != null) {
                loadProfileImage();
            }
        }
        updateProfileBorder();

        if (!feedList.isEmpty()) {
            // Tracking is posted so it runs after the list has laid out and the visible positions
            // are valid.
            recyclerViewNewsFeed.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        getAdsManager(NewsFeedFragment.this).trackVisible(getFeedScrollHelper(NewsFeedFragment.this), layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The player resumes only while the HOME menu is active, so video does not play behind
        // other tabs.
        if (videoView != null && ((NewsFeedActivity) (getActivity())).currentMenuType.equalsIgnoreCase("HOME")) {
            videoView.resume();
            videoView.setMute(NorviRex.getInstance().initialized);
        }
    }

    @Override
    public void onStop() {
        // Every request this screen starts is cancelled by its tag when it stops, so late
        // callbacks do not reach a hidden fragment.
        ApiClient.cancel("get_news_feed");
        ApiClient.cancel("get-gamification-detail");
        ApiClient.cancel("like-unlike-post");
        ApiClient.cancel("get-tournaments-by-scorer");
        ApiClient.cancel("get-new-feed-count");
        ApiClient.cancel("get-new-news-feed");
        ApiClient.cancel("set-news-feed-view-and-click");
        ApiClient.cancel("get_newly_badges");
        ApiClient.cancel("set_newly_badges_view");
        ApiClient.cancel("sign_out");
        ApiClient.cancel("update_push_token");
        ApiClient.cancel("get-notifications-count");
        ApiClient.cancel("set_pin");
        ApiClient.cancel("get_side_menu_data");
        ApiClient.cancel("update-app-version");
        ApiClient.cancel("get_stories");
        super.onStop();
    }


    public final void openNotifications() {
        // Notifications need a logged-in user; guests get a warning instead.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        startActivity(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
        // The badge count is reset to 0 once the notifications screen opens.
        setAnimatedCount(0);
    }

}

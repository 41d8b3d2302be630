package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.StoryHome;
import com.google.gson.JsonObject;
import java.util.ArrayList;

import g8.VideoPreloadCache;
import i8.HighlightVideoController;

import mk.ApiService;

import listeners.ClickListener;

import ok.FeedScrollHelper;

import logging.Logger;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.fragments.VisibilityItem;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VisibilityItem, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedClickListener, ActionListener, ClickListener {

    @BindView(R.id.tvNewFeed)
    TextView tvNewFeed;
    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;
    @BindView(R.id.viewHeader)
    View headerView;


    public TextView notificationCountView;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    public View chatMenuView;
    public RelativeLayout layoutContainer;
    public VideoPreloadCache imageLoader;
    public View footerView;
    public int lastCardPosition;
    public NewsFeedAdapter adapter;
    public ArrayList<MainNewsFeed> feedList;
    public boolean hasMorePages2;
    public boolean isRefreshing2;
    public String feedKey;
    public boolean guestLoginVisible;
    public MainNewsFeed selectedFeed;
    public VideoView videoView;
    public HighlightVideoController videoController;
    public int playingPosition;
    public int scrollOffset;
    public FeedScrollHelper feedScrollHelper;
    public ArrayList<StoryHome> storyList;
    public final ApiService adsManager;
    public String searchText;
    public int clickedPosition;
    public long lastLoadMoreTime;
    public long lastLoadTime;
    public boolean cameraPermissionGranted;
    public int pageOffset;
    public boolean isRefreshing;
    public Long lastFeedId;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getVisibilityPercents(View view) {
        return 0;
    }

    @Override
    public void setActive(View view, int position) {
        // Track the time spent on the previously active card
        if (lastLoadMoreTime > 0 && clickedPosition > -1) {
            // A failed lookup or tracking call is swallowed so that switching the active card and
            // its video still goes ahead.
            try {
                // Whole seconds by integer division, so 2,999 ms gives 2 and anything under 1,000
                // ms gives 0, which is not logged.
                int timeSec = (int) ((System.currentTimeMillis() - lastLoadMoreTime) / 1000L);
                Logger.log("------setActive " + position + "   -------   timeSec " + timeSec);
                if (timeSec > 0) {
                    MainNewsFeed newsFeed = adapter.getData().get(clickedPosition);
                    AnalyticsTracker.getInstance(getActivity()).logEvent("news_feed_card_time_spent", "cardType", newsFeed.getType(), "cardId", newsFeed.getId(), "postTags", String.join(",", newsFeed.getTags()), "timeSpent", String.valueOf(timeSec));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reset before any early return, so calling again for the same card starts a new timing
        // window even though playback is left alone.
        lastLoadMoreTime = System.currentTimeMillis();
        clickedPosition = position;
        // The card already playing stays as it is, with no release and restart.
        if (playingPosition == position) {
            return;
        }
        // -1 means nothing is playing. Otherwise the one shared VideoView is released before it is
        // attached to another holder.
        if (playingPosition != -1) {
            releaseVideo();
        }
        Logger.log(" ChildCount startPlay" + scrollOffset);
        // The position can be past the end of feedList after a refresh or removal. Nothing plays
        // in that case.
        if (feedList == null || feedList.size() <= position) {
            return;
        }

        NewsfeedCommonType newsfeedCommonType = feedList.get(position).getBannerOnly();
        // Plays only when the banner has at least one media item, a player exists and the item
        // media type is VIDEOS, compared without case. Only the first media item is used.
        if (newsfeedCommonType != null && newsfeedCommonType.getMediaList() != null && newsfeedCommonType.getMediaList().size() > 0 && videoView != null && feedList.get(position).getItemMediaType().equalsIgnoreCase("VIDEOS")) {

            {

                String url = ((Media) newsfeedCommonType.getMediaList().get(0)).getMediaUrl();
                // The URL passes through the preload cache, which may give back a different URL to
                // play from.
                url = imageLoader.getPreloadUrl(url);
                Logger.log("startPlay video url" + url);

                videoView.setUrl(url);
                // The row's tag is assumed to be a VideoViewHolder whenever the checks above pass.
                NewsFeedAdapter.VideoViewHolder vh = (NewsFeedAdapter.VideoViewHolder) view.getTag();
                videoController.addControlComponent((IControlComponent) vh.getView(R.id.prepare_view), true);
                // The mute icon and the mute state set below both follow the same initialized
                // flag, so they stay in step.
                vh.setImageResource(R.id.imgMuteUnMute, NorviRex.getInstance().initialized ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                AppUtils.prepareVideoView(videoView);
                FrameLayout playerContainer = vh.getView(R.id.playerContainer);
                // Index 0 places the video beneath the holder's other children in the container.
                playerContainer.addView(videoView, 0);

                VideoViewManager.instance().add(videoView, "list");
                videoView.setMute(NorviRex.getInstance().initialized);

                videoView.start();

                // Set only after start, so a card that fails the checks leaves playingPosition at
                // -1.
                playingPosition = position;
            }

        }
    }

    @OnClick(R.id.tvNewFeed)
    public void tvNewFeed(View v) {
        // Scrolls back to the top, brings the header back, hides the new-feed pill and reloads.
        recyclerViewNewsFeed.smoothScrollToPosition(0);
        headerView.setVisibility(View.VISIBLE);
        cvNewFeed.setVisibility(View.GONE);
        loadStories(true, " tvNewFeed");

    }

    public void shareFeed(View view, int position) {
        Bitmap bmp;
        String text;
        if (AppUtils.isEmptyString(searchText)) {
            text = getString(R.string.share_feed, feedKey);
        } else {
            text = searchText + ": " + feedKey;
        }

        // In this mode the captured image is shared directly, with no bottom sheet, and a hint
        // follows.
        if (isRefreshing2) {
            bmp = captureViewWithFooter(view, position);
            AppUtils.shareImage(getActivity(), bmp, "");
            showSelectStatusHint();
        } else {

            // Some card types replace the default share text. Type 30 does so only for the
            // OFFER_POST subtype.
            if (selectedFeed != null) {
                switch (selectedFeed.getItemType()) {
                    case 30:
                        if (selectedFeed.getSubType().equals("OFFER_POST"))
                            text = getString(R.string.share_offer_feed);
                        break;
                    case 44:
                        text = getString(R.string.share_last_week_performance, feedKey);
                        break;
                    case 32:
                        text = getString(R.string.share_birthday_feed);
                        break;
                    case 33:
                    case 50:
                    case 51:
                        text = selectedFeed.getHeaderTitle() + "\n" + getString(R.string.share_feed, feedKey);
                        break;
                    default:
                        break;
                }
            }
            // Analytics name is "type-subType", or the generic news feed label when no card is
            // selected.
            String contentName = selectedFeed != null ? selectedFeed.getType() + "-" + selectedFeed.getSubType() : getString(R.string.newsfeed);
            Fragment fragment = ShareBottomSheetFragment.newInstance(captureViewWithFooter(view, position));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", text);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "NewsFeed share");
            bundle.putString("extra_share_content_name", contentName);
            fragment.setArguments(bundle);
            // Shown only while attached. It is committed allowing state loss so a share tap after
            // the state has been saved does not throw.
            if (isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();

                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(fragment, fragment.getTag());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * This method release  current player and reset current playable position to -1;
     */
    public final void releaseVideo() {

        // Fullscreen is checked after release and left if still active, so the player is not stuck
        // fullscreen when the list moves on.
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        // -1 is the "nothing playing" value that setActive checks.
        playingPosition = -1;

    }

    public final void sendFollowRequest(int viewId, Player player, int position, int currentPostId) {
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // The response arrives asynchronously. If the fragment has been detached by then,
                // the adapter is not touched.
                if (!isAdded()) {
                    return;
                }
                if (error != null) {
                    Logger.log("err " + error);
                    return;
                } else {
                    final JsonObject jsonData = (JsonObject) response.getData();
                    if (jsonData != null) {
                        Logger.log("pricingPlanPaymentKt " + jsonData.toString());
                        // Remove the suggestion, and the whole card once no suggestions are left
                        if (viewId == 10 && adapter.getData() != null && adapter.getData().get(currentPostId).getSuggestedPlayerList() != null && adapter.getData().get(currentPostId).getSuggestedPlayerList().size() > position) {
                            adapter.getData().get(currentPostId).getSuggestedPlayerList().remove(position);
                            if (adapter.getData().get(currentPostId).getPlayerAdapter() != null) {
                                adapter.getData().get(currentPostId).getPlayerAdapter().notifyItemRemoved(position);
                            }
                            int l = adapter.getData().get(currentPostId).getSuggestedPlayerList().size();
                            if (l == 0) {
                                // A suggestions card with no players left is taken out of the feed
                                // entirely.
                                adapter.getData().remove(currentPostId);
                                adapter.notifyItemRemoved(currentPostId);

                            }
                        }
                    }
                }

            }
        };
        ApiClient.enqueue("follow-player", NorviRex.apiService.followPlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request), callback);
    }

    public final void clearPendingImageIfPermitted() {
        if (checkCameraPermission()) {
            clearPendingImage();

        }
    }

    @Override
    public void onViewAllPlayers(ArrayList<Player> suggestedPlayerList) {
        // The prompt counter stops rising once it reaches 3.
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getInt(PrefKeys.SUGGESTED_PROMPT_COUNT) < 3) {
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putInt(PrefKeys.SUGGESTED_PROMPT_COUNT, SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getInt(PrefKeys.SUGGESTED_PROMPT_COUNT) + 1);
        }
        Intent intent = new Intent(getActivity(), SuggestedPlayerActivity.class);
        intent.putExtra("is_suggested", true);
        intent.putParcelableArrayListExtra("Selected Player", suggestedPlayerList);
        startActivity(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    public void checkAndUpdateNewsFeedData() {
        // The saved auto-refresh preference decides the first argument to loadStories.
        loadStories(AppUtils.getSharedPrefs().getBoolean("is_feed_auto_refresh"), "checkAndUpdateNewsFeedData");

    }

    @Override
    public void onRefresh() {
    }

    public final void showSelectStatusHint() {
        // The hint appears 2 seconds after the share sheet is started, on the thread that created
        // this Handler.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showToast(getActivity(), getString(R.string.select_status_on_top));
            }
        }, 2000);
    }

    public final void showAlert(String title, String message) {
        AppUtils.showAlertDialog(getActivity(), title, message, "", Boolean.FALSE, 4, getString(R.string.btn_ok), "", null, false);
    }

    @Override
    public void onMultipleMatchItemClicked(int clickedId, MultipleMatchItem multipleLiveMatchState, int position) {
    }

    public final void onShareClicked(View view, int position) {
        shareFeed(view, position);
    }

    @Override
    public void onFeedViewed(String feedKey, String feedTitle, MainNewsFeed feed) {
        onCardViewed(feedKey, feedTitle, feed);
    }

    @Override
    public void onPlayerClicked(Player player) {
        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);

    }

    @Override
    public void onPlayerDismissed(int viewId, Player player, int currentPostId, int position) {
        sendFollowRequest(viewId, player, position, currentPostId);
    }

    @Override
    public void onFollowClicked(int viewId, Player player, int currentPostId, int position) {
        followPlayer(viewId, player, position, currentPostId);
    }

}

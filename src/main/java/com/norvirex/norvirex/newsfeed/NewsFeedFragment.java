/*
 * Drives the home news-feed screen: it fetches cards from the server, shows them in a paged
 * RecyclerView, and turns taps on cards and their buttons into screen launches or API calls. A
 * refresh runs loadStories, which then calls loadNewsFeed for a full reload or
 * addStoryThenRefresh, which places the story row and splices in sponsored cards through
 * loadSponsors. The raw first page is cached in preferences so loadCachedFeed can fill an empty
 * list before the network answers. feedList is shared by the adapter and the visibility
 * calculator; the calculator marks one card active, so a single VideoView is moved into it by
 * setActive and released by deactivate or releaseVideo. Card views and clicks are buffered and
 * reported in batches, and cards can be captured as bitmaps with a header and footer for sharing
 * or saving.
 */
package com.norvirex.norvirex.newsfeed;

import camera.PhotoPickerManager;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.shots.util.cache.PreloadManager;
import com.norvirex.norvirex.shots.widget.component.VodControlView;
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController;
import com.norvirex.norvirex.shots.widget.render.ShotsPlayerRenderViewFactory;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.WebViewActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedViewClick;
import com.norvirex.norvirex.model.StoryHome;
import java.util.ArrayList;

import app.fragments.ChipSelectionListener;
import listeners.ClickListener;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import reaction.ReactionPopup;
import xyz.doikki.videoplayer.player.VideoView;
import android.content.Intent;
import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.CoachDetailActivity;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.livecontests.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import utils.ToastUtils;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.norvirex.android.view.ItemDecorator;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import org.json.JSONArray;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.booking.AddCommentatorActivityKt;
import com.norvirex.norvirex.booking.AddScorerActivityKt;
import com.norvirex.norvirex.booking.AddUmpireActivityKt;
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt;
import com.norvirex.norvirex.booking.RegisterGroundActivityKt;
import com.norvirex.norvirex.booking.RegisterShopActivityKt;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.insights.GenerateCuratedInsightsMatchDetailsActivity;
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.newsfeed.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.sidemenu.TableToppersActivityKt;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.DressingRoomConfig;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.LimitedOfferListActivityKt;
import com.google.gson.Gson;
import app.api.ApiConstants;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.model.Player;
import butterknife.OnClick;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.JsonElement;
import java.util.Collections;
import java.util.Comparator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import threading.MainThreadRunner;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import butterknife.ButterKnife;
import okhttp3.MultipartBody;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.notification.NotificationActivity;
import app.database.UserMasterTable;
import java.io.File;
import xyz.doikki.videoplayer.player.BaseVideoView;
import androidx.appcompat.widget.AppCompatImageView;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.MultipleMatchItem;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Besides being the feed's fragment, it is the adapter's action listener, the pull-to-refresh and
 * load-more listener, and the ListItem that every MainNewsFeed is bound to through setListItem.
 * Card callbacks, menu clicks and activation calls from the visibility calculator therefore all
 * land on this one instance and share its fields.
 */
public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener, ListItem {
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btn_Login)
    TextView btnLogin;
    @BindView(R.id.btnLoginGuest)
    android.widget.Button btnLoginGuest;
    @BindView(R.id.btnMaybeLate)
    Button btnMaybeLate;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;
    @BindView(R.id.viewHeader)
    View headerView;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.imgPlayerBorder)
    CircleImageView imgPlayerBorder;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
    @BindView(R.id.layPin)
    LinearLayout layPin;
    @BindView(R.id.layPostOptions)
    LinearLayout layPostOptions;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.llGuestLogin)
    LinearLayout llGuestLogin;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvNewFeed)
    TextView tvNewFeed;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvShowPin)
    TextView tvShowPin;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewLookingFor)
    LinearLayout viewLookingFor;
    /**
     * Last chat count given to setCountLabel. It is kept even while the menu view is missing, so
     * setupScrollTopButton can show it once the menu has been prepared.
     */
    public int badgeCount = 0;
    public int notificationCount = 0;
    /**
     * Count badge inside the chat menu item's action view. It is null until onPrepareOptionsMenu
     * runs, which is why setCountLabel checks it before posting.
     */
    public TextView chatCountView;
    /**
     * Action view of the chat menu item; onPrepareOptionsMenu assigns it before
     * setupScrollTopButton attaches the click that opens chat.
     */
    public View chatMenuView;
    public RelativeLayout menuLayout;
    /**
     * Copied from location at the start of each loadNewsFeed call when location is non-null;
     * otherwise they keep their previous values.
     */
    public double latitude, longitude;
    public Location location;
    /**
     * City chosen in onCreateView; sent with every feed request and passed to the local and
     * international news listing screens.
     */
    public int cityId;
    /**
     * Adapter position of the card last made active by setActive, or -1 before any. Together with
     * lastLoadMoreTime it identifies the card whose viewing time is reported to analytics.
     */
    public int clickedPosition = -1;
    public boolean isLoadingMore;
    public boolean isFeedVisible;
    /**
     * Action view of the notification menu item, reassigned on every onPrepareOptionsMenu. Tapping
     * it opens notifications, and its txtCount child shows the unread count.
     */
    public View footerView;
    /**
     * Card view picked for the latest share. It is kept so that when storage permission request
     * 102 is answered, saveMedia can capture the same view.
     */
    public View anchorView;
    public final int pageLimit = 9;
    /**
     * Response of the last feed page. Null marks that the next loadNewsFeed response starts a new
     * list and builds a new adapter; once set, its page data supplies the cursor for
     * onLoadMoreRequested.
     */
    public BaseResponse baseResponse = null;
    public CustomLayoutManager layoutManager;
    public NewsFeedAdapter adapter;
    /**
     * The list the adapter is built on and the visibility calculator reads. It is declared before
     * adsManager, so that field's initializer sees a non-null list. Any insertion or removal here
     * needs an adapter notify to reach the screen.
     */
    public ArrayList<MainNewsFeed> feedList = new ArrayList<>();
    /**
     * Sponsored cards from the latest loadSponsors response, rebuilt on each response before being
     * spliced into feedList at their server positions.
     */
    public ArrayList<MainNewsFeed> pinnedItems = new ArrayList<>();
    public TextView notificationCountView;
    /**
     * Set once the camera permission is known to be granted, either by checkCameraPermission or by
     * the permission result; nothing here clears it.
     */
    public boolean cameraPermissionGranted = false;
    public boolean isRefreshing = false;
    /**
     * Becomes true after the first successful follow in this fragment instance, so the follow
     * toast and the notification nudge appear at most once per instance.
     */
    public boolean isFollowing;
    /**
     * Card type used when a capture is saved after permission request 102. The share handler sets
     * it to 8 for news cards, and the performance share reuses whatever value it holds.
     */
    public int currentPosition = 0;
    /**
     * Start time of the last full reload from pull-to-refresh or scrollToTopAndRefresh; 0 means
     * none yet and always allows a reload.
     */
    public long lastLoadTime;
    public long lastUpdateTime;
    /**
     * Mirrors the logged-out state as of the last loadNewsFeed call. While it is true,
     * pull-to-refresh only stops the spinner and load-more requests are ignored.
     */
    public boolean guestLoginVisible = false;
    /**
     * Buffer of card view and click events waiting to be sent; onCardViewed flushes it through
     * syncViewClicks once it reaches 20 entries.
     */
    public ArrayList<NewsfeedViewClick> viewClicks = new ArrayList<>();
    /**
     * Server date-time from the last feed page, persisted under key_server_date_time; loadNewsFeed
     * sends it back, or null when it is 0.
     */
    public Long lastFeedId;
    /**
     * Stories for the top row, filtered and ordered by loadStories; the type-38 row card is given
     * this list through setStoryHomeArrayList.
     */
    public ArrayList<StoryHome> storyList = new ArrayList<>();
    /**
     * Card whose child view was tapped last; shareFeed reads it to pick the share text and the
     * content name.
     */
    public MainNewsFeed selectedFeed;
    /**
     * Set true by scrollToTopAndRefresh. While it is false, onLoadMoreRequested ends paging after
     * a delay, and onCardViewed records and reports views only in that state.
     */
    public boolean hasMorePages = false;
    public String feedFilter;
    public String feedType;
    public String filterText = "";
    /**
     * Counts reactions and likes in this fragment instance. Once it and interactionClicks both
     * reach 2, the user is marked eligible and checkRateUsPrompt runs.
     */
    public int likeClicks;
    /**
     * Counts shares through the share button; paired with likeClicks for the rate-us threshold of
     * 2 each.
     */
    public int interactionClicks;




    /**
     * The single player shared by all video cards; created in initVideoPlayer, moved into the
     * active card by setActive and released by releaseVideo.
     */
    public VideoView videoView = null;
    /**
     * Controller attached to videoView; each activated card's prepare view is added to it as a
     * control component.
     */
    public StandardVideoController videoController = null;
    /**
     * Adapter position of the card currently hosting videoView, or -1 when nothing plays;
     * setActive uses it to avoid restarting the same card.
     */
    public int playingPosition = -1;

    /**
     * Preload manager that maps media URLs to the URL to play in setActive; onDestroy removes its
     * pending preload tasks.
     */
    public PreloadManager imageLoader;

    /**
     * Receives the playing position when the player enters state 0, just before playingPosition is
     * reset to -1.
     */
    public int pageCount = -1;

    public int pageInitialCount = 0;
    /**
     * Position getter over layoutManager and the RecyclerView that the visibility calculator uses
     * to reach item views; created near the end of initVideoPlayer.
     */
    public ItemsPositionGetter feedScrollHelper;

    /**
     * Chooses one card of feedList as the active one from the visible range; the scroll listeners
     * and onResume feed it the first and last visible positions. It is built over feedList itself,
     * so it sees every later insertion into that list.
     */
    public final ListItemsVisibilityCalculator adsManager = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), feedList);







    /**
     * Long-press on the like area opens the reaction picker; long presses on any other view are
     * ignored.
     */
    @Override public void onReactionLongClick(View view, MainNewsFeed getSelectedFeed, int position) {
        if (view.getId()==R.id.layLike) {
            ReactionPopup reactionPopup = AppUtils.createReactionPopup(getActivity());
            reactionPopup.setOnReactionListener(value -> {
                Logger.log("value " + value);
                // A negative value means the popup closed without a choice. Otherwise value
                // indexes the reaction_value array, so 0 sends its first entry as the reaction
                // string.
                if (value >= 0) {
                    likeUnlikePost(getSelectedFeed, position, view, getResources().getStringArray(R.array.reaction_value)[value]);

                    // Each chosen reaction counts toward the rate-us threshold; this path writes
                    // the engagement flag to PREF_NAME before checkRateUsPrompt decides whether to
                    // show the dialog.
                    likeClicks++;
                    int minClicks = 2;
                    if (likeClicks >= minClicks && interactionClicks >= minClicks) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean(PrefKeys.KEY_ENGAGEMENT_REACHED, true);
                        checkRateUsPrompt();
                    }

                }
                // The listener is typed to return a value; null is returned because the popup
                // needs nothing back.
                return null;
            });


            // Layout is frozen while the popup is open so the list cannot scroll or rebind under
            // the finger; the dismiss listener below undoes each of these three steps in turn.
            recyclerViewNewsFeed.suppressLayout(true);
            // Routing the card's touches to the popup lets the same press slide across the
            // reaction icons without lifting the finger.
            view.setOnTouchListener(reactionPopup);
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setVisibility(View.GONE);  // Hide the reaction row while the popup is shown
            reactionPopup.setOnDismissListener(() -> {
                recyclerViewNewsFeed.suppressLayout(false);
                view.setOnTouchListener(null);
                parent.setVisibility(View.VISIBLE); // Restore the reaction row when the popup is dismissed
            });
        }
    }

    /**
     * Bails out when the view is gone or the fragment is detached, since every step below touches
     * the RecyclerView or the swipe layout.
     */
    public void scrollToTopAndRefresh() {
        if (recyclerViewNewsFeed == null || !isAdded()) {
            return;
        }
        // Re-enables paging and view reporting before the reload, so the new list can page again.
        hasMorePages = true;
        recyclerViewNewsFeed.scrollToPosition(0);

        // Posted so the reload starts after the scroll request has been handled. Example: with
        // lastLoadTime 0 it reloads; 12 s after a reload it does nothing; 25 s after one it
        // reloads and resets the timer.
        mSwipeRefreshLayout.post(() -> {
            // Nothing happens while a load is running.
            if (!isLoading) {
                // Reload on the first load, or when at least 20 seconds passed since the last one
                if (lastLoadTime > 0 && (System.currentTimeMillis() - lastLoadTime) >= 20000L) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    lastLoadTime = System.currentTimeMillis();
                    // Clearing baseResponse makes loadNewsFeed treat the next response as a fresh
                    // first page: it replaces feedList, caches the JSON and builds a new adapter.
                    baseResponse = null;
                    loadStories(true, "scrollToTop");
                }else if(lastLoadTime==0){
                    mSwipeRefreshLayout.setRefreshing(true);
                    lastLoadTime = System.currentTimeMillis();
                    baseResponse = null;
                    loadStories(true, "scrollToTop");
                }
            }
        });
    }

    public String searchText = "";
    public String couponCode = "";

    public boolean feedLoaded = true;

    /**
     * Sends the opposite of the card's current state: "unbookmark" when getIsBookMark() is 1,
     * "bookmark" otherwise. The card only changes on screen after the server answers.
     */
    public final void toggleBookmark(MainNewsFeed getSelectedFeed,final int position, View view) {
        Logger.log("is like " + getSelectedFeed.getIsLike());
        ApiClient.enqueue("setNewsFeedBookmark", NorviRex.apiService.setNewsFeedBookmark(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                getSelectedFeed.getId(),
                getSelectedFeed.getIsBookMark() == 1 ? "unbookmark" : "bookmark"
                ), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Responses may arrive after the fragment is detached; returning keeps
                // getActivity() and the adapter out of use in that state. The same guard opens
                // every callback in this class.
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                } else {
                    try {
                        JSONObject getNewsFeedDetail = response.getJsonObject();
                        if (getNewsFeedDetail != null) {
                            Logger.log("setNewsFeedBookmark " + getNewsFeedDetail.toString());
                            Logger.log("POSITION  " + position);
                            // The position was captured when the request was sent, so the flag is
                            // flipped on whichever card sits there when the response arrives. A
                            // null JSON body leaves the card unchanged.
                            adapter.getData().get(position).setIsBookMark(getSelectedFeed.getIsBookMark() == 1 ? 0 : 1);
                            //It is saved in Collections
                            adapter.getData().get(position).setViewSavedCollection(getSelectedFeed.getIsBookMark() == 1);
                            adapter.notifyItemChanged(position);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * currentStatus is "like", "unlike" or one entry of the reaction_value array. It is sent as-is
     * and, once the server answers, also decides the local total and the six reaction flags.
     */
    public final void likeUnlikePost(MainNewsFeed getSelectedFeed, final int position, View view, String currentStatus) {
        Logger.log("is like " + getSelectedFeed.getIsLike());
        ApiClient.enqueue("like-unlike-post", NorviRex.apiService.setNewsFeedLike(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                getSelectedFeed.getId(),
                currentStatus), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                } else {
                    try {
                        JSONObject getNewsFeedDetail = response.getJsonObject();
                        if (getNewsFeedDetail != null) {
                            Logger.log("pricingPlanPaymentKt " + getNewsFeedDetail.toString());
                            Logger.log("POSITION  " + position);
                            // The like label is animated only after a successful response, not
                            // when the tap happens.
                            AppUtils.animateView(getActivity(), view.findViewById(R.id.tvLike));

                            // Unlike takes one off; a reaction adds one unless AppUtils.hasReacted
                            // reports an earlier reaction, in which case the total stays. Example
                            // with a total of 5: "unlike" gives 4, "love" with hasReacted false
                            // gives 6, "love" with hasReacted true keeps 5.
                            int totalLikes = !currentStatus.equalsIgnoreCase("unlike") ? (AppUtils.hasReacted(getSelectedFeed) ? (getSelectedFeed.getTotalReaction()) : getSelectedFeed.getTotalReaction() + 1) : (getSelectedFeed.getTotalReaction() - 1);
                            adapter.getData().get(position).setTotalReaction(totalLikes);
                            // At most one flag ends up as 1, the one whose name matches the
                            // status; "unlike" and "like" for the other five leave them at 0, so
                            // the card shows a single reaction.
                            adapter.getData().get(position).setIsLike(currentStatus.equalsIgnoreCase("like") ? 1 : 0);
                            adapter.getData().get(position).setIsLove(currentStatus.equalsIgnoreCase("love") ? 1 : 0);
                            adapter.getData().get(position).setIsRespect(currentStatus.equalsIgnoreCase("respect") ? 1 : 0);
                            adapter.getData().get(position).setIsWellplay(currentStatus.equalsIgnoreCase("wellplay") ? 1 : 0);
                            adapter.getData().get(position).setIsWow(currentStatus.equalsIgnoreCase("wow") ? 1 : 0);
                            adapter.getData().get(position).setIsSad(currentStatus.equalsIgnoreCase("sad") ? 1 : 0);
                            adapter.notifyItemChanged(position);
                            // The analytics action records the raw status string, so unlikes are
                            // logged as well.
                            logNewsFeedAction(currentStatus,getSelectedFeed,0,"" );
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    try {
                        // This event runs for every non-error response, even when the body held no
                        // JSON object; failures in logging are swallowed.
                        AnalyticsTracker.getInstance(getActivity()).logEvent("newsfeed_card_react", "reaction" , currentStatus, "cardtitle", getSelectedFeed.getHeaderTitle());

                    }catch (Exception e){
                        e.printStackTrace();

                    }
                }
            }
        });
    }



    public int scrollOffset = 0;

    /**
     * Must run after onPrepareOptionsMenu has assigned chatMenuView. It re-applies badgeCount
     * because the menu action views are new each time the menu is prepared.
     */
    public final void setupScrollTopButton() {
        setCountLabel(badgeCount);

        chatMenuView.setOnClickListener(v -> openChat());


    }

    /**
     * Cleared by every feed response; scrollToTopAndRefresh and the idle-scroll handler do nothing
     * while it is true.
     */
    public boolean isLoading;

    /**
     * Share link built for the tapped card; every share path replaces its spaces with dashes
     * before the link is used.
     */
    public String feedKey;


    /**
     * Handles a tap on a whole card by its item type. Every type, including ones with no case,
     * first logs a Card Click and ends by recording a click through onCardViewed.
     */
    @Override
    public void onFeedItemClick(View v, final MainNewsFeed primaryfeed, int position) {
        if (adapter == null) {
            return;
        }
        MainNewsFeed feed = primaryfeed;

        logNewsFeedAction("Card Click", feed, 0, "");
        switch (feed.getItemType()) {
            case 30:
                // banner slider: act on the page that is currently shown
                ViewPager pager;
                // The banner pager is looked up in the card's view; when the card is off screen
                // the lookup gives null and the tap does nothing.
                pager = (ViewPager) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.imageViewPager);
                if (pager != null) {
                    // The page shown in the pager picks the media item. A media item with its own
                    // redirect type goes to handleRedirect; otherwise the card's data sub type
                    // goes to handleFeedAction with that media's URL.
                    if (!AppUtils.isEmptyString(feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()).getRedirectType())) {
                        handleRedirect(feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()), feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()).getRedirectUrl(), feed);
                    } else {
                        handleFeedAction(feed.getDataSubType(), feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()).getRedirectUrl(), feed);
                    }
                }
                break;
            case 8:
            case 28:
            case 29:
                // Types 8, 28 and 29 carry a news item, and the tap opens its detail screen by
                // news id.
                NewsFeed.News news = feed.getNews();
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("newsId", news.getNewsId());
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
            case 21:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    // Quiz cards need a logged-in user; the quiz id and the feed id go to the quiz
                    // screen together.
                    Intent intentQuiz = new Intent(getActivity(), QuizActivity.class);
                    intentQuiz.putExtra("extra_quiz_id", feed.getTypeId());
                    intentQuiz.putExtra("extra_news_feed_id", feed.getId());
                    startActivity(intentQuiz);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
                break;

            case 36:
                if (!NorviRex.getInstance().isLoggedOut()) {
                    Intent intent2 = new Intent(getActivity(), ConnectionsActivityKt.class);
                    intent2.putExtra("isFromSource", "Feed");
                    startActivity(intent2);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else {
                    AppUtils.showLoginPrompt(getActivity());
                }
                break;

            case 41:
                AppUtils.openMainScreen(getActivity());
                break;

            case 11:

                // Ground cards open the ground detail screen with the id and name taken from the
                // card's ground model.
                BookGroundModel groundModel = feed.getGround();
                Intent intent1 = new Intent(getActivity(), BookGroundDetailActivity.class);
                intent1.putExtra("groundId", groundModel.getGroundId());
                intent1.putExtra("title", groundModel.getName());
                startActivity(intent1);
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
            case 12:
                BookCoachModel model = feed.getAcademy();
                Intent intentAcademy = new Intent(getActivity(), CoachDetailActivity.class);
                intentAcademy.putExtra("centerId", model.getCenterId());
                intentAcademy.putExtra("title", model.getCenterName());
                startActivity(intentAcademy);
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
            case 14:
                NewsfeedCommonType announcement = feed.getAnnouncement();
                Logger.log("URL " + announcement.getRedirectUrl());

                // Announcements route by data sub type, with the announcement's redirect URL as
                // the fallback target for handleCallOrLink.
                handleFeedAction(feed.getDataSubType(), announcement.getRedirectUrl(), feed);

                break;

            case 15:
                NewsfeedCommonType sponsor = feed.getSponsor();
                Logger.log("URL " + sponsor.getRedirectUrl());

                // The sub types are checked in order and the first match wins. The PROMOTE_* cases
                // open a detail screen only when a redirect id is set and no redirect URL is;
                // otherwise they fall through to the URL handling at the end, so a PROMOTE_GROUND
                // card with a URL opens that URL.
                if (feed.getDataSubType().equalsIgnoreCase("POWER_PROMOTE")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("SUPER_SPONSOR")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("WHITE_LABEL_APP")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("YOUR_NEWS")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("LIVE_STREAMING")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("SCORE_TICKER")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("EMBED_CODE")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("TOURNAMENT_PLUS")) {
                    Intent intent5 = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent5.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("INVITE_WIN")) {
                    startActivity(new Intent(getActivity(), ReferAndEarnActivityKt.class));
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("PROMOTE_TOURNAMENT") && !AppUtils.isEmptyString(feed.getRedirectId()) && AppUtils.isEmptyString(sponsor.getRedirectUrl())) {
                    Intent intent5 = new Intent(getActivity(), TournamentMatchesActivity.class);
                    // The redirect id is held as a string and parsed to an int for the tournament
                    // id extra; the about-us tab is preselected.
                    intent5.putExtra("tournamentId", Integer.parseInt(feed.getRedirectId()));
                    intent5.putExtra("extra_selected_tab_name", "aboutus");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("PROMOTE_GROUND") && !AppUtils.isEmptyString(feed.getRedirectId()) && AppUtils.isEmptyString(sponsor.getRedirectUrl())) {
                    Intent intent5 = new Intent(getActivity(), BookGroundDetailActivity.class);
                    intent5.putExtra("groundId", Integer.parseInt(feed.getRedirectId()));
                    intent5.putExtra("title", "");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("PROMOTE_ACADEMY") && !AppUtils.isEmptyString(feed.getRedirectId()) && AppUtils.isEmptyString(sponsor.getRedirectUrl())) {
                    Intent intent5 = new Intent(getActivity(), CoachDetailActivity.class);
                    intent5.putExtra("centerId", Integer.parseInt(feed.getRedirectId()));
                    intent5.putExtra("title", "");
                    startActivity(intent5);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("LIVE_CONTESTS")) {
                    startActivity(new Intent(getActivity(), LiveContentsLandingActivity.class));
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("MONTHLY_SCORER_CONTESTS")) {
                    startActivity(new Intent(getActivity(), MonthlyScorerContestActivity.class));
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (feed.getDataSubType().equalsIgnoreCase("SCORER_LEADERBOARD")) {
                    startActivity(new Intent(getActivity(), ScorerLeaderBoardActivityKt.class));
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else if (!AppUtils.isEmptyString(sponsor.getRedirectUrl())) {
                    // a redirect value that is not a web link is treated as a phone number
                    if (!sponsor.getRedirectUrl().contains("http") && !sponsor.getRedirectUrl().contains("www")) {
                        // The dialog's yes button reports FEED_CALL_YES and then opens the dialer
                        // with the value as a tel: number; cancel reports FEED_CALL_NO, which
                        // sendFeedViewRequest sends with every flag at 0.
                        Button.OnClickListener onClickListener = new Button.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        sendFeedViewRequest(feed.getId(), "FEED_CALL_YES", feed);
                                        try {
                                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sponsor.getRedirectUrl()));
                                            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // A device with no dialer throws when the intent
                                            // starts; the error is caught and a not-supported
                                            // toast is shown instead.
                                            startActivity(callIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showToast(getActivity(), getString(R.string.error_device_not_supported));
                                        }
                                        break;
                                    case R.id.btnCancel:
                                        sendFeedViewRequest(feed.getId(), "FEED_CALL_NO", feed);
                                        break;
                                }

                            }

                        };
                        AppUtils.showAlertDialog(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                    } else if (sponsor.getRedirectUrl().contains("play.google")) {
                        // Links containing play.google open straight away with ACTION_VIEW,
                        // skipping any disclaimer.
                        Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getRedirectUrl()));
                        startActivity(intent5);
                    } else {
                        // When the card has a disclaimer, the browser opens only after the
                        // dialog's single button is pressed; otherwise it opens directly.
                        if (feed.getIsDisclaimerEnabled() == 1) {
                            Button.OnClickListener onClickListener = new Button.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.btnAction:
                                            openUrlInBrowser(sponsor.getRedirectUrl());
                                            break;
                                    }

                                }

                            };
                            AppUtils.showAlertDialog(getActivity(), feed.getDisclaimerTitle(), feed.getDisclaimerDesc(), "", true, 3, feed.getDisclaimerBtnText(), "", onClickListener, false);
                        } else {
                            openUrlInBrowser(sponsor.getRedirectUrl());
                        }
                    }
                }

                break;

            case 23:
                NewsfeedCommonType trivia = feed.getTrivia();
                // Trivia and rule cards open in the in-app web view, and only when they carry a
                // redirect URL.
                if (!AppUtils.isEmptyString(trivia.getRedirectUrl())) {
                    openUrlInWebView(trivia.getRedirectUrl());
                }

                break;
            case 24:
                NewsfeedCommonType rule = feed.getRule();
                if (!AppUtils.isEmptyString(rule.getRedirectUrl())) {
                    openUrlInWebView(rule.getRedirectUrl());
                }

                break;
            case 32:
                // The birthday coupon is stored in the shared field couponCode, which
                // openProScreen then puts into the Go Pro intent.
                couponCode = feed.getBirthdayData().getCouponCode();
                openProScreen("BIRTHDAY", "", false);
                break;

            case 33:
            case 50:
            case 51:
                int typeId = feed.getTypeId();
                Logger.log("Match id " + typeId);
                // A type id of 0 or less means there is no match to open, so the tap does nothing
                // for types 33, 50 and 51.
                if (typeId > 0) {
                    checkProAndOpenInsights(typeId, "MATCH_TIPS", "match");
                }
                break;

            case 49:
                // Types 49 and 52 each open a landing screen for logged-in users and the login
                // prompt otherwise.
                if (!NorviRex.getInstance().isLoggedOut()) {
                    Intent intentCricketStar = new Intent(getActivity(), CricketStarLandingActivityKt.class);
                    intentCricketStar.putExtra("isFromSource", "SPL_CKT_BANNER");
                    startActivity(intentCricketStar);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else {
                    AppUtils.showLoginPrompt(getActivity());
                }
                break;

            case 52:
                if (!NorviRex.getInstance().isLoggedOut()) {
                    Intent intentBookGround = new Intent(getActivity(), BookAGroundListActivityKt.class);
                    intentBookGround.putExtra("isFromSource", "FEED");
                    startActivity(intentBookGround);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else {
                    AppUtils.showLoginPrompt(getActivity());
                }
                break;

            case 53:
                Logger.log("Url " + feed.getBannerWithWebView().getRedirectUrl());
                Logger.log("banner Url " + feed.getBannerWithWebView().getBannerUrl());
                // Every type-53 path needs a logged-in user, including the brand-promotion click
                // report further down.
                if (!NorviRex.getInstance().isLoggedOut()) {
                    if (!AppUtils.isEmptyString(feed.getBannerWithWebView().getRedirectUrl())) {
                        // With a redirect URL: external links open in the phone browser when
                        // flagged, or else by redirection type; a non-external URL is fired as an
                        // intent carrying only that URI.
                        if (feed.getBannerWithWebView().getIsExternalLink() == 1) {
                            if (feed.getBannerWithWebView().getIsOpenInExternalBrowser() == 1) {
                                openUrlInBrowser(feed.getBannerWithWebView().getRedirectUrl());
                            } else {
                                // check for inner link (In-App)
                                if (feed.getBannerWithWebView().getRedirectionType().equalsIgnoreCase("DRESSING_ROOM")) {
                                    // Dressing-room links are parsed as deep links and opened on
                                    // an in-app screen.
                                    if (!AppUtils.isEmptyString(feed.getBannerWithWebView().getRedirectUrl())) {
                                        AppUtils.openInternalLink(getActivity(),AppUtils.parseDeepLink(feed.getBannerWithWebView().getRedirectUrl()));
                                    }else{
                                        openUrlInWebView(feed.getBannerWithWebView().getRedirectUrl());
                                    }
                                } else if (feed.getBannerWithWebView().getRedirectionType().equalsIgnoreCase("SPECIAL_WEBVIEW")) {
                                    if (!AppUtils.isEmptyString(feed.getBannerWithWebView().getRedirectUrl())) {
                                        // Only the exact value "award", in any case, logs the
                                        // award visit before the special web view opens.
                                        if (feed.getBannerWithWebView().getRedirectUrl().equalsIgnoreCase("award")) {
                                            try {
                                                AnalyticsTracker.getInstance(getActivity()).logEvent("award_landing_page_visit", "source", "newsfeed_card");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        startActivity(AppUtils.createWebViewIntent(getActivity(), feed.getBannerWithWebView().getRedirectUrl()));
                                    }
                                } else {
                                    openUrlInWebView(feed.getBannerWithWebView().getRedirectUrl());
                                }
                            }
                        } else {
                            // The intent carries only the URI; no action or component is set.
                            Intent intentMyBrowser = new Intent();
                            intentMyBrowser.setData(Uri.parse(feed.getBannerWithWebView().getRedirectUrl()));
                            startActivity(intentMyBrowser);
                        }
                    } else {
                        // Without a redirect URL, the redirection type and id build an in-app
                        // intent; a null result means nothing is opened.
                        Intent intentDeeplink = AppUtils.buildRedirectIntent(getActivity(), feed.getBannerWithWebView().getRedirectionType(), String.valueOf(feed.getBannerWithWebView().getRedirectionId()), feed.getBannerWithWebView().getRedirectUrl(), "NEWS_FEEL_TOP_BANNER");
                        if (intentDeeplink != null) {
                            startActivity(intentDeeplink);
                        }
                    }

                    // Brand-promotion banners report a click (isViewed 0, isClicked 1) after
                    // navigation has been started.
                    if (feed.getBannerWithWebView().getIsBrandPromotion() == 1) {
                        sendBrandPromotionViewClick(feed.getBannerWithWebView().getPromotionId(),feed.getBannerWithWebView().getBannerType(),0,1);
                    }


                } else {
                    AppUtils.showLoginPrompt(getActivity());
                }

                break;
            default:
                break;
        }

        // Runs for every card type, so the click is recorded even when the cases above opened
        // nothing.
        onCardViewed(feed.getId(), "NEWS_FEED_CLICK", feed);
    }

    public String selectedTag;

    public boolean isRefreshing2;

    public boolean loadingMore;

    public String cachedFeedJson;

    public int loadedPages;

    public long lastLoadMoreTime;

    public int pageOffset;


    /**
     * Sends a batch of view and click events in one call. Each entry's own JSON is collected into
     * an org.json array, which is then re-parsed into a Gson JsonArray because the API method
     * takes the Gson type.
     */
    public final void syncViewClicks(final ArrayList<NewsfeedViewClick> postViewClicksList) {
        JSONArray ja = new JSONArray();
        for (int i = 0; i < postViewClicksList.size(); i++) {
            ja.put(postViewClicksList.get(i).getJSON());
        }

        Logger.json(ja.toString());

        // The whole list is serialized before the request is queued, so onCardViewed can clear the
        // list right after this returns.
        JsonArray jsonArray = new GsonBuilder().create().fromJson(ja.toString(), JsonArray.class);
        Logger.log("set-news-" + jsonArray.size());

        // Uses the same request tag as postNewsFeedView, so onStop cancels both kinds of report
        // together.
        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), jsonArray), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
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
        // Shows the top-performer mini profile as a cancelable dialog, passing the full player
        // list and the tapped index so the dialog can start at that player.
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
     * Reports seconds spent on the active card since setActive stamped lastLoadMoreTime. Example:
     * 7.9 s gives 7 by integer division; under one second gives 0 and nothing is logged.
     */
    public void trackCardTimeSpent() {
        try {
            if (lastLoadMoreTime > 0 && clickedPosition > -1) {
                int timeSpentInSeconds = (int) ((System.currentTimeMillis() - lastLoadMoreTime) / 1000);
                if (timeSpentInSeconds > 0) {
                    // Any failure, such as the position no longer existing in the adapter, is
                    // caught, so the timer is still reset below.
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
            e.printStackTrace();
        }
        // Always reset, so a second call without a new setActive reports nothing.
        lastLoadMoreTime = 0;
    }


    public final void setupViews() {
        // The fragment itself handles pull-to-refresh through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // With no item animator, notifyItemChanged rebinds cards in place without change
        // animations.
        recyclerViewNewsFeed.setItemAnimator(null);
        layoutManager = new CustomLayoutManager(getActivity());
        recyclerViewNewsFeed.setLayoutManager(layoutManager);

        int space = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // Adds a dp_10 spacing value to the last two ItemDecorator arguments; the first
        // three are 0.
        recyclerViewNewsFeed.addItemDecoration(new ItemDecorator(0, 0, 0, space, space));

        // Tapping the avatar opens the user's own profile in edit mode, or the login prompt when
        // logged out.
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
                // The login screen starts a fresh task, clearing the current activity stack.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
            }
        });

        // Scroll-change listeners on views exist from API 23; on older devices the guest login bar
        // just stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerViewNewsFeed.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        // For logged-out users only, the guest bar shows on a downward scroll and
                        // hides on an upward one; moves of 5 px or less are ignored. Example:
                        // scrollY 100 to 103 changes nothing, 100 to 110 shows the bar.
                        int diff = Math.abs(scrollY - oldScrollY);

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
     * Reports a view or a click of a brand-promotion banner; logged-out users send nothing.
     * Callers here pass (1, 0) for a view and (0, 1) for a click.
     */
    public final void sendBrandPromotionViewClick(String promotionId, String screenType, int isViewed, int isClicked) {
        if (NorviRex.getInstance().isLoggedOut()) {
            return;
        }

        JsonObject body = new JsonObject();
        // screen_type is always feed_banner; the screenType argument is sent as banner_type.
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
     * Shows pageOffset on the footer and makes a tap on it call openNotifications.
     */
    public final void setupRetry() {
        // Re-applies the count saved in pageOffset, because the notification action view is
        // replaced on each menu preparation.
        setAnimatedCount(pageOffset);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotifications();
            }
        });
    }


    /**
     * Returns true when the camera may be used now. On API 23 and above without the grant, it asks
     * with request code 3 and returns false; onRequestPermissionsResult then opens the picker if
     * the grant arrives.
     */
    public final boolean checkCameraPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            List<String> permissions = new ArrayList<>();
            // The list holds at most the camera permission, so an empty list means everything
            // needed is already granted.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            } else {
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


    public final void loadCachedFeed(boolean isFromResume, boolean withSwipe) {
        // When feedList already has items it only refreshes the story row on a swipe and returns,
        // so a cache read never duplicates cards.
        if (feedList.size() > 0) {
            if (withSwipe) {
                addStoryToFeed();
            }
            return;
        }
        // The cache is the raw JSON array that loadNewsFeed stores for a fresh first page.
        cachedFeedJson = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getString("pref_news_feed_data");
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

                    // Same filter as the network path: items of type 0 and sponsored items are
                    // dropped; sponsored cards come from loadSponsors instead.
                    if (feed.getItemType() != 0 && feed.getIsSponsored() == 0) {
                        feedList.add(feed);
                    }
                }

                // This adapter gets no load-more listener or stable ids; those are set when
                // loadNewsFeed builds the adapter for a fresh first page.
                adapter = new NewsFeedAdapter(this, feedList);
                recyclerViewNewsFeed.setAdapter(adapter);
                cvNewFeed.setVisibility(View.VISIBLE);

                // A swipe adds the story row and then splices in sponsored cards through
                // addStoryThenRefresh.
                if (withSwipe) {
                    addStoryThenRefresh(true);
                }
            } catch (JSONException e) {
                // A malformed cache leaves the items read so far in feedList without creating an
                // adapter.
                e.printStackTrace();
            }
        } else {
            // Without a cache, a resume shows the empty message instead of calling the server;
            // other callers fetch the first page.
            if (isFromResume) {
                recyclerViewNewsFeed.setVisibility(View.GONE);
                showEmptyView(true, getString(R.string.feed_blak_stat_msg));
            } else {
                loadNewsFeed(null, null, withSwipe);
            }
        }
    }

    public String pendingDeepLink;

 

    /**
     * Routes a feed card's action to its screen; sponsored cards also report the click.
     */
    public final void handleFeedAction(String actionCode, String redirectUrl, MainNewsFeed feed) {
        // The checks run in order and the first match wins. Some compare actionCode and some the
        // card's data sub type; every caller in this class passes the data sub type as actionCode,
        // so both test the same value there.
        if (actionCode.equalsIgnoreCase("POWER_PROMOTE")) {
            // The premium feature codes all open the same feature screen, with the code as
            // PREMIUM_FEATURE_TYPE.
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("SUPER_SPONSOR")) {
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("WHITE_LABEL_APP")) {
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (feed.getDataSubType().equalsIgnoreCase("YOUR_NEWS")) {
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (feed.getDataSubType().equalsIgnoreCase("LIVE_STREAMING")) {
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (feed.getDataSubType().equalsIgnoreCase("SCORE_TICKER")) {
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (feed.getDataSubType().equalsIgnoreCase("EMBED_CODE")) {
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (feed.getDataSubType().equalsIgnoreCase("TOURNAMENT_PLUS")) {
            Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("INVITE_WIN")) {
            startActivity(new Intent(getActivity(), ReferAndEarnActivityKt.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("RATE_APP")) {
            // RATE_APP shows the in-app rating dialog as a child fragment.
            showRateNorvirexDialog();
        } else if (actionCode.equalsIgnoreCase("GROUND")) {
            // Ecosystem codes reopen the home activity with a deep-link URI naming the section,
            // leaving that activity to route it.
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/grounds"));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("ACADEMY")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/academies"));
            intent.putExtra("pos", 0);
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("SERVICES")) {
            // Only this branch checks the host type; the MARKETPLACE, LOOKING_FOR and other
            // casting branches below expect the host to be NewsFeedActivity.
            if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).openEcosystem();
            }
        } else if (actionCode.equalsIgnoreCase("SHOP")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/shops"));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("SCORER")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/scorers"));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("UMPIRE")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/umpires"));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("ORGANIZER")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/organisers"));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("COMMENTATOR")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/commentators"));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("LIVE_STREAM_PROVIDER")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/live-stream-provider"));
            startActivity(intent);
        } else if (actionCode.contains("OTHER_SERVICE_PROVIDER")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            // The code carries its id after a #, so OTHER_SERVICE_PROVIDER#7 appends 7 to the
            // path; a second part after the # must be present.
            String[] arrActionCode = actionCode.split("#");
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/other-service-provider/" + arrActionCode[1]));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("CONTACT_US")) {
            Intent contact = new Intent(getActivity(), ContactUsActivity.class);
            contact.putExtra("extra_contact_type", "ANNOUNCEMENT(HOME)");
            startActivity(contact);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("CHALLENGE_MATCH")) {
            startActivity(new Intent(getActivity(), ArrangeMatchActivityKt.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("MARKETPLACE")) {
            ((NewsFeedActivity) getActivity()).openMarket();
        } else if (actionCode.equalsIgnoreCase("LOOKING_FOR")) {
            ((NewsFeedActivity) getActivity()).openLookingFor();
        } else if (feed.getDataSubType().equalsIgnoreCase("LIVE_CONTESTS")) {
            startActivity(new Intent(getActivity(), LiveContentsLandingActivity.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (feed.getDataSubType().equalsIgnoreCase("MONTHLY_SCORER_CONTESTS")) {
            startActivity(new Intent(getActivity(), MonthlyScorerContestActivity.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (feed.getDataSubType().equalsIgnoreCase("SCORER_LEADERBOARD")) {
            startActivity(new Intent(getActivity(), ScorerLeaderBoardActivityKt.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("UPDATE_PROFILE")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                // Clearing pendingDeepLink makes the next loadProfileImage treat any stored photo
                // path as new and upload it.
                pendingDeepLink = null;
                openLoginScreen();
            }
        } else if (actionCode.equalsIgnoreCase("CRICINSIGHT_ANNOUNCEMENT")) {
            // Both the CRICINSIGHT and WAGON_WHEEL announcements open the same store listing with
            // ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE")));
        } else if (actionCode.equalsIgnoreCase("UPGRADE_PRO")) {
            openProScreen("UPGRADE_PRO", "", true);
        } else if (actionCode.equalsIgnoreCase("MATCH_INSIGHTS")) {
            ((NewsFeedActivity) getActivity()).showMyCricketFirstTab();
        } else if (actionCode.equalsIgnoreCase("WAGON_WHEEL_ANNOUNCEMENT")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE")));
        } else if (actionCode.equalsIgnoreCase("REGISTER_GROUND")) {
            // The register, find-friends, profile, poll, quiz and performance codes below all need
            // a logged-in user and show the login prompt otherwise.
            if (!NorviRex.getInstance().isLoggedOut()) {
                startActivity(new Intent(getActivity(), RegisterGroundActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("REGISTER_ACADEMY")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                startActivity(new Intent(getActivity(), RegisterAcademyActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("REGISTER_SHOP")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("REGISTER_UMPIRE")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("REGISTER_SCORER")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("REGISTER_COMMENTATOR")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("FIND_FRIENDS")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
                intent.putExtra("isFromSource", "Feed");
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("MY_PROFILE")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), UserProfileActivityKt.class);
                intent.putExtra("myProfile", true);
                intent.putExtra("edit", true);
                intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("MY_STATS")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
                intent.putExtra("myProfile", true);
                intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                intent.putExtra("position", 1);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("MY_AWARDS")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
                intent.putExtra("myProfile", true);
                intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                intent.putExtra("extra_selected_tab_name", AppUtils.ProfileTab.AWARDS);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("MY_BADGES")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
                intent.putExtra("myProfile", true);
                intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                intent.putExtra("extra_selected_tab_name", AppUtils.ProfileTab.BADGES);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("MY_CRICKET_PROFILE")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
                intent.putExtra("myProfile", true);
                intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("POLLS")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), AllLanvoDexActivityKt.class);
                intent.putExtra("extra_is_quiz", false);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("QUIZZES")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), AllLanvoDexActivityKt.class);
                intent.putExtra("extra_is_quiz", true);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("MY_PERFORMANCE")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent i = new Intent(getActivity(), PlayerInsighsActivity.class);
                i.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
                i.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(i);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("LOCAL_NEWS")) {
            Intent intent = new Intent(getActivity(), NewsListingActivity.class);
            // News listings open on tab position 0 for local and 1 for international news, for the
            // current cityId.
            intent.putExtra("cityId", cityId);
            intent.putExtra("position", 0);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("INTERNATIONAL_NEWS")) {
            Intent intent = new Intent(getActivity(), NewsListingActivity.class);
            intent.putExtra("cityId", cityId);
            intent.putExtra("position", 1);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("FAQS")) {
            // FAQ and cricket tips open in the in-app web view through openWebPage, which also
            // logs the page title.
            openWebPage(ApiConstants.FAQ_URL, R.string.help_faq);
        } else if (actionCode.equalsIgnoreCase("MY_MATCHES")) {
            ((NewsFeedActivity) getActivity()).showMyCricketFirstTab();
        } else if (actionCode.equalsIgnoreCase("MY_TOURNAMENTS")) {
            ((NewsFeedActivity) getActivity()).showMyCricketSecondTab();
        } else if (actionCode.equalsIgnoreCase("MY_TEAMS")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                ((NewsFeedActivity) getActivity()).showMyCricketThirdTab();
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("PREMIUM_FEATURE_LISTING")) {
            startActivity(new Intent(getActivity(), PremiumFeatureLandingActivity.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("STATE_ASSOCIATION")) {
            // The four association codes open the same screen at positions 0 to 3.
            Intent intent = new Intent(getActivity(), AssociationActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("DISTRICT_ASSOCIATION")) {
            Intent intent = new Intent(getActivity(), AssociationActivity.class);
            intent.putExtra("position", 1);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("ICC_ASSOCIATION")) {
            Intent intent = new Intent(getActivity(), AssociationActivity.class);
            intent.putExtra("position", 2);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("OTHER_ASSOCIATION")) {
            Intent intent = new Intent(getActivity(), AssociationActivity.class);
            intent.putExtra("position", 3);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("CLUBS")) {
            Intent intent = new Intent(getActivity(), ClubsActivityKt.class);
            intent.putExtra("position", 2);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("DAILY_TOP_PERFORMER")) {
            // The three top-performer codes share one screen and differ only in the localized time
            // filter string.
            Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
            intent.putExtra("extra_time_filter", getString(R.string.daily));
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("WEEKLY_TOP_PERFORMER")) {
            Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
            intent.putExtra("extra_time_filter", getString(R.string.weekly));
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("MONTHLY_TOP_PERFORMER")) {
            Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
            intent.putExtra("extra_time_filter", getString(R.string.monthly));
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("CRICINSIGHT_VIDEO")) {
            startActivity(new Intent(getActivity(), InsightsHelpVideosActivityKt.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("LIMITED_OFFERS")) {
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
            } else if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                Intent intent = new Intent(getActivity(), ProLandingScreenActivityKt.class);
                intent.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK");
                intent.putExtra("is_limited_offer", true);
                intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), LimitedOfferListActivityKt.class);
                intent.putExtra("isFromSource", "feed redirection");
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        } else if (actionCode.equalsIgnoreCase("DRESSING_ROOM")) {
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
            } else {
                // The dressing-room config is JSON saved in preferences; the link opens only when
                // the side-menu entry is enabled (1) and has a URL, and otherwise nothing happens.
                String configData = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getString("key_pref_dressing_room_config_data");
                if (!AppUtils.isEmptyString(configData)) {
                    final Gson gson = new Gson();
                    DressingRoomConfig dressingRoomConfig = gson.fromJson(configData, DressingRoomConfig.class);
                    if (dressingRoomConfig != null) {
                        if (dressingRoomConfig.getSideMenu().isEnable() == 1 && !AppUtils.isEmptyString(dressingRoomConfig.getSideMenu().getRedirectionUrl())) {
                            AppUtils.openActivity(getActivity(), AppUtils.createWebIntent(dressingRoomConfig.getSideMenu().getRedirectionUrl()));
                        }
                    }
                }

            }
        } else if (actionCode.equalsIgnoreCase("CRICKET_TIPS")) {
            openWebPage(ApiConstants.CRICKET_TIPS_URL, R.string.cricket_tips);
        } else if (actionCode.equalsIgnoreCase("RATE_APP")) {
            AppUtils.openPlayStore(getActivity());
        } else if (actionCode.equalsIgnoreCase("CH_LEADER_BOARD")) {
            Intent intent = new Intent(getActivity(), GlobalLeaderBoardActivityKt.class);
            intent.putExtra("isFromSource", "FEED_CARD");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("TABLE_TOPPER")) {
            startActivity(new Intent(getActivity(), TableToppersActivityKt.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("NORVIREX_DM")) {
            startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("BOOK_A_GROUND")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent i = new Intent(getActivity(), BookAGroundListActivityKt.class);
                i.putExtra("isFromSource", "FEED");
                startActivity(i);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("START_MATCH")) {
            ((NewsFeedActivity) getActivity()).openIfLoggedIn();
        } else if (actionCode.equalsIgnoreCase("REGISTER_TOURNAMENT")) {
            ((NewsFeedActivity) getActivity()).openTournamentRegistration();
        } else if (actionCode.equalsIgnoreCase("CREATE_TEAM")) {
            ((NewsFeedActivity) getActivity()).startNewMatch();
        } else if (actionCode.equalsIgnoreCase("CURATED_INSIGHTS")) {
            Intent i = new Intent(getActivity(), GenerateCuratedInsightsMatchDetailsActivity.class);
            i.putExtra("pro_from_tag", "FEED");
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("NORVIREX_AWARD")) {
            SharedPrefs sharedPrefs = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME);
            // The award page URL comes from preferences; with none saved, the tap does nothing.
            String awardUrl = sharedPrefs.getString("pref_key_year_award_landing_url");
            Logger.log("awardUrl " + awardUrl);
            if (!AppUtils.isEmptyString(awardUrl)) {
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("award_landing_page_visit", "source", "newsfeed_card");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(AppUtils.createWebViewIntent(getActivity(), awardUrl));
            }

        } else if (actionCode.equalsIgnoreCase("SPECIAL_WEBVIEW")) {
            // Any URL containing "award" logs the award visit before the special web view opens.
            if (!AppUtils.isEmptyString(redirectUrl) && redirectUrl.contains("award")) {
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("award_landing_page_visit", "source", "newsfeed_card");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startActivity(AppUtils.createWebViewIntent(getActivity(), redirectUrl));
        } else {
            // Unknown codes fall back to the redirect URL, which handleCallOrLink treats as a
            // phone number or a link.
            handleCallOrLink(redirectUrl, feed);
        }
        // Whichever branch ran, sponsored cards of types 13 and 16 also report a click.
        if ((feed.getItemType() == 13 || feed.getItemType() == 16) && feed.getSubType().equalsIgnoreCase("sponsered")) {
            sendFeedViewRequest(feed.getId(), "NEWS_FEED_CLICK", feed);
        }

    }

    public RelativeLayout layoutContainer;

    public boolean showRefreshButton;

    public boolean isPause;

    public int feedOffset;



    public final void postNewsFeedView(final JsonObject jsonObject) {
        // Sends one view or click record; errors are only logged, so a lost report is not retried.
        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {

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


    public final void showEmptyView(boolean show, String message) {
        // viewEmpty is null before ButterKnife has bound the view, so calls made before then do
        // nothing.
        if (viewEmpty != null) {
            if (show) {
                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                tvTitle.setText(message);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.go_to_my_match));
                // The button opens the matches section of the host, which must be
                // NewsFeedActivity.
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
        // Only acts when there are stories and an adapter; the row is a synthetic card of type 38
        // holding storyList.
        if (storyList.size() > 0) {
            MainNewsFeed mainNewsFeed = new MainNewsFeed();
            mainNewsFeed.setListItem(this);
            // The id -1 makes onCardViewed skip view reporting for this row.
            mainNewsFeed.setId("-1");
            mainNewsFeed.setItemType(38);
            mainNewsFeed.setStoryHomeArrayList(storyList);

            if (adapter != null) {
                // If the first card is already a story row it is replaced, otherwise the row is
                // inserted at the top, so repeated calls keep a single row.
                if (adapter.getData().size() > 0 && adapter.getData().get(0).getItemType() == 38) {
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
        // The section type is not consulted; every section shows the same top-performers info
        // dialog.
        AppUtils.showAlertDialog(getActivity(), getString(R.string.title_daily_top_performers), getString(R.string.info_msg_daily_top_performers),
                getString(R.string.top_performers_popup_info), false, 4, getString(R.string.btn_ok), "", null, false);
    }


    public final void addStoryThenRefresh(final boolean refresh) {
        // Places the story row like addStoryToFeed but notifies nothing itself, relying on
        // loadSponsors, which notifies the adapter on every outcome. With stories but no adapter
        // yet, neither step happens.
        if (storyList.size() > 0) {
            final MainNewsFeed mainNewsFeed = new MainNewsFeed();
            mainNewsFeed.setListItem(this);
            mainNewsFeed.setId("-1");
            mainNewsFeed.setItemType(38);
            mainNewsFeed.setStoryHomeArrayList(storyList);

            if (adapter != null) {
                if (adapter.getData().size() > 0 && adapter.getData().get(0).getItemType() == 38) {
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
        // Follows a player from a card. The endpoint and request tag are the same as
        // sendFollowRequest, but this path marks the player followed instead of removing it.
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
                        // Only the first follow in this fragment instance shows the toast and,
                        // when due, the notification nudge naming the player.
                        if (!isFollowing) {
                            isFollowing = true;
                            ToastUtils.showMessage(getActivity(), "", getActivity().getString(R.string.follow_player_msg));
                            if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                                showNotificationNudge(player.getName());
                            }
                        }
                        // For the suggested-players card (view type 10) the player is marked
                        // followed and only that row of the nested adapter is refreshed.
                        if (viewType == 10 && adapter.getData() != null && adapter.getData().get(feedPosition).getSuggestedPlayerList() != null) {
                            adapter.getData().get(feedPosition).getSuggestedPlayerList().get(playerPosition).setIsFollow(1);
                            if (adapter.getData().get(feedPosition).getPlayerAdapter() != null)
                                adapter.getData().get(feedPosition).getPlayerAdapter().notifyItemChanged(playerPosition);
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
            // The capture takes the view's current size, so the view must be laid out; a zero size
            // makes createBitmap throw, which the catch turns into a null result.
            Bitmap screenShot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenShot);

            Logger.debug("Type is" + type);

            Bitmap imageHeaderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap footerImageBitmapleftCclap = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);

            AppUtils.cacheBitmap(footerImageBitmapleftCclap);
            view.draw(canvas);

            BitmapFactory.decodeResource(getResources(), R.drawable.match_result_graphic);

            Bitmap screenShot2;
            // Header strip: full capture width, logo height plus 20 px, with the logo centered and
            // 10 px from the top. Example: width 1080 and a 300 px logo put it at x 390.
            Bitmap headerBitmap = Bitmap.createBitmap(screenShot.getWidth(), imageHeaderBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas iHeaderCanvas = new Canvas(headerBitmap);

            iHeaderCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            iHeaderCanvas.drawBitmap(imageHeaderBitmap, screenShot.getWidth() / 2 - imageHeaderBitmap.getWidth() / 2, 10, null);


            // Footer strip: 35 dp tall, with the website text centered and its baseline at 18 dp.
            Bitmap footerBitmap = Bitmap.createBitmap(canvas.getWidth(), AppUtils.dpToPx(getActivity(), 35), Bitmap.Config.ARGB_8888);
            Canvas footerCanvas = new Canvas(footerBitmap);
            Typeface externalFont = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paintFooter = new Paint();
            paintFooter.setColor(ContextCompat.getColor(getActivity(), R.color.color_72797f));
            paintFooter.setTextAlign(Paint.Align.CENTER);
            paintFooter.setTypeface(externalFont);
            paintFooter.setTextSize(AppUtils.dpToPx(getActivity(), 14));
            footerCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            footerCanvas.drawText(getString(R.string.website_link), footerCanvas.getWidth() / 2, AppUtils.dpToPx(getActivity(), 18), paintFooter);


            // Type 8, which the news-card share passes, adds a 65 dp title strip between the
            // header and the capture.
            if (type == 8) {

                Bitmap titleBitmap = AppUtils.createTitleBitmap(getActivity(), canvas.getWidth(), AppUtils.dpToPx(getActivity(), 65), R.color.red_link, R.color.gray_light, AppUtils.dpToPx(getActivity(), 45), getString(R.string.feed_cricket_news_title), AppUtils.dpToPx(getActivity(), 32), "");
                // The canvas height adds the logo height and the same 30 px offset the footer is
                // drawn at, so the whole footer fits inside the bitmap.
                screenShot2 = Bitmap.createBitmap(screenShot.getWidth(), screenShot.getHeight() + titleBitmap.getHeight() + imageHeaderBitmap.getHeight() + footerBitmap.getHeight() + 30, Bitmap.Config.ARGB_8888);
                Canvas iScreenCanvas = new Canvas(screenShot2);
                iScreenCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.gray_light));
                iScreenCanvas.drawBitmap(headerBitmap, 0, 0, null);

                iScreenCanvas.drawBitmap(titleBitmap, 0, imageHeaderBitmap.getHeight() + 20, null);
                // Stacking order: header at 0, title under the header strip, capture under the
                // title, then the footer. Example with a 100 px logo, 195 px title and 800 px
                // capture: title at 120, capture at 315, footer at 1125.
                iScreenCanvas.drawBitmap(screenShot, 0, imageHeaderBitmap.getHeight() + titleBitmap.getHeight() + 20, null);

                iScreenCanvas.drawBitmap(footerBitmap, 0, imageHeaderBitmap.getHeight() + titleBitmap.getHeight() + screenShot.getHeight() + 30, null);
            } else {

                screenShot2 = Bitmap.createBitmap(screenShot.getWidth(), screenShot.getHeight() + imageHeaderBitmap.getHeight() + footerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas iScreenCanvas = new Canvas(screenShot2);

                iScreenCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
                iScreenCanvas.drawBitmap(imageHeaderBitmap, screenShot.getWidth() / 2 - imageHeaderBitmap.getWidth() / 2, 10, null);

                // Without the title strip the logo is drawn straight onto the white canvas, the
                // capture starts 20 px below the logo height and the footer follows right under
                // the capture.
                iScreenCanvas.drawBitmap(screenShot, 0, imageHeaderBitmap.getHeight() + 20, null);

                iScreenCanvas.drawBitmap(footerBitmap, 0, imageHeaderBitmap.getHeight() + screenShot.getHeight() + 20, null);

            }
            return screenShot2;
        } catch (Exception e) {
            // Any failure, including an unlaid-out view, returns null; saveMedia checks for it.
            e.printStackTrace();
            return null;
        }
    }


    public final void showNotificationNudge(String playerName) {
        // Offers to open notification settings after a follow; the player's name fills the
        // message.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                    case R.id.btnNegative:
                        // Not now stores the dismissal time under
                        // key_last_notification_dialog_nudge_time.
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    default:
                        break;
                }
            }
        };
        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, playerName), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }



    /**
     * Fetches one feed page. from and to null ask for the first page, while onLoadMoreRequested
     * passes the next-page number and date-time from the last response. isRefresh replaces the
     * list instead of appending to it.
     */
    public void loadNewsFeed(final Long from, final Long to, final boolean isRefresh) {

        if (!isAdded()) {
            return;
        }

        if (progressBar != null) {

            // The full-screen progress bar shows only before the first adapter exists; later loads
            // rely on the swipe spinner or the load-more footer.
            if (adapter == null) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        showRefreshButton = false;

        // A plain refresh clears isLoading so a set flag cannot block it.
        if (isRefresh && from == null && to == null) {
            isLoading = false;
        }

        // Refreshed here so onRefresh and onLoadMoreRequested see the current login state.
        guestLoginVisible = NorviRex.getInstance().isLoggedOut();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // The new-posts card is hidden on a refresh; loadCachedFeed shows it again.
        if (isRefresh)
            cvNewFeed.setVisibility(View.GONE);

        // 0 is stored when nothing was saved and is sent as null.
        lastFeedId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getLong("key_server_date_time", 0);
        showEmptyView(false, "");

        Logger.debug("cityId " + cityId);
        // Requests 20 cards for the city, with the app version, the paging cursors and a key
        // derived from the cached JSON; the get_news_feed tag lets onStop cancel it.
        ApiClient.enqueue("get_news_feed", NorviRex.apiService.getNewsFeed(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), null, null, cityId, AppUtils.getAppVersion(getActivity()), from, to, 20, AppUtils.getCacheKey(cachedFeedJson), lastFeedId == 0 ? null : lastFeedId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {
                if (!isAdded()) {
                    return;
                }

                // Whatever the outcome, the list is shown and the progress bar and new-posts
                // header are hidden.
                recyclerViewNewsFeed.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                if (errorResponse != null) {
                    isRefreshing = true;
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null)
                        adapter.setEnableLoadMore(true);

                    // Errors with code 1998 are silent; others are toasted. The empty view appears
                    // only when there are no cards to fall back on.
                    if (errorResponse.getCode() != 1998) {
                        ToastUtils.showError(getActivity(), errorResponse.getMessage());
                    }
                    headerView.setVisibility(View.GONE);
                    if (feedList.size() == 0) {

                        showEmptyView(true, "");
                    }
                    return;
                } else {
                    ArrayList<MainNewsFeed> arrFeeds = new ArrayList<>();
                    try {
                        JSONArray jsonObject = serverResponse.getJsonArray();

                        Logger.debug(jsonObject.toString());
                        // The server date-time is saved for the next request before the items are
                        // parsed.
                        if (serverResponse.getPage() != null) {
                            lastFeedId = serverResponse.getPage().getServerdatetime();
                            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putLong("key_server_date_time", lastFeedId);
                        }
                        for (int i = 0; i < jsonObject.length(); i++) {
                            JSONObject obj = jsonObject.getJSONObject(i);
                            MainNewsFeed newsFeed = new MainNewsFeed(getActivity(), obj);
                            newsFeed.setListItem(NewsFeedFragment.this);

                            // Type 0 items and sponsored items are dropped; sponsored cards are
                            // added by loadSponsors at fixed positions.
                            if (newsFeed.getItemType() != 0 && newsFeed.getIsSponsored() == 0) {
                                arrFeeds.add(newsFeed);
                            }
                        }

                        // A null baseResponse marks a fresh first page: the list is replaced, its
                        // raw JSON is cached for loadCachedFeed, and a new adapter is built.
                        if (NewsFeedFragment.this.baseResponse == null) {
                            feedList.clear();
                            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putString("pref_news_feed_data", jsonObject.toString());
                            NewsFeedFragment.this.baseResponse = serverResponse;

                            feedList.addAll(arrFeeds);
                            adapter = new NewsFeedAdapter(NewsFeedFragment.this, feedList);
                            // Stable ids, load more and the lifecycle handed to the adapter are
                            // set only on this path, so an adapter built by loadCachedFeed is
                            // replaced here.
                            adapter.setHasStableIds(true);
                            adapter.setEnableLoadMore(true);
                            adapter.youTubeLifecycle = getLifecycle();
                            recyclerViewNewsFeed.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(NewsFeedFragment.this, recyclerViewNewsFeed);

                            // A first page without page data has nothing to page through, so the
                            // load-more footer is ended at once.
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }

                            if (isRefresh) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }


                        } else {
                            // From here on the cursor for the next load-more comes from this
                            // response.
                            baseResponse = serverResponse;
                            if (isRefresh) {
                                // A refresh with an existing adapter replaces its data and
                                // re-enables load more; a page load appends and closes the
                                // load-more footer.
                                adapter.getData().clear();
                                feedList.clear();

                                feedList.addAll(arrFeeds);
                                adapter.setNewData(feedList);
                                adapter.setEnableLoadMore(true);
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                adapter.addData(arrFeeds);
                                adapter.loadMoreComplete();
                            }

                            // you have the last page now, there will be no more events
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                // A nextPage of 0 means this was the last page.
                                adapter.loadMoreEnd(true);
                            }
                        }

                        // Set after a successful parse so another load can start.
                        isRefreshing = true;
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        // A parse failure keeps the current list and shows a generic error.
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

                    // The spinner stops for every non-error response, even after a caught
                    // exception.
                    mSwipeRefreshLayout.setRefreshing(false);

                }

            }
        });


    }

    public int retryCount;


    public final void showRateUsDialog() {
        // Later stores the time and turns the show flag off; rate now also marks the app rated and
        // opens the store. checkRateUsPrompt shows nothing while that flag stays false.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btnNegative) {
                    SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putLong(PrefKeys.PREF_RATE_US_LAST_SHOWN, System.currentTimeMillis());
                    SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putBoolean(PrefKeys.PREF_SHOW_RATE_US, false);
                } else if (id == R.id.btnPositive) {
                    SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putBoolean(PrefKeys.PREF_IS_APP_RATED, true);
                    SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putLong(PrefKeys.PREF_RATE_US_LAST_SHOWN, System.currentTimeMillis());
                    SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putBoolean(PrefKeys.PREF_SHOW_RATE_US, false);
                    AppUtils.openPlayStore(getActivity());
                }
            }
        };
        AppUtils.showImageDialog(getActivity(), R.drawable.rate_us_graphic, getString(R.string.rateus_title), getString(R.string.rate_us_msg), getString(R.string.rate_now), getString(R.string.btn_later), true, listener);
    }


    public final void showRateNorvirexDialog() {
        // Skips when the host is finishing; the host's selectedTab is passed under "match", so the
        // host must be NewsFeedActivity.
        if (!getActivity().isFinishing()) {
            FragmentManager fm = getChildFragmentManager();
            RateNorvirexFragment rate = RateNorvirexFragment.newInstance("");
            Bundle b = new Bundle();
            b.putInt("match", ((NewsFeedActivity) getActivity()).selectedTab);
            rate.setArguments(b);
            // Not cancelable, so it closes only through its own buttons.
            rate.setCancelable(false);
            rate.show(fm, "fragment_alert");

        }
    }


    public final void checkRateUsPrompt() {
        Long lastShownTime = SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getLong(PrefKeys.PREF_RATE_US_LAST_SHOWN, 0);
        // Nothing shows once the app is marked rated, or while the show flag is off.
        if (!SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getBoolean(PrefKeys.PREF_IS_APP_RATED, false) && SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getBoolean(PrefKeys.PREF_SHOW_RATE_US, false)) {
            if (lastShownTime > 0) {
                // Ask again one week after the last prompt
                if (System.currentTimeMillis() >= (lastShownTime + 604800000L)) {
                    showRateUsDialog();
                }
            } else {
                // A first prompt needs more than 5 launches, so the 6th launch is the first that
                // qualifies.
                if (SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getInt("key_app_launch") > 5) {
                    showRateUsDialog();
                }
            }
        }
    }


    public final void loadSponsors() {
        // Fetches sponsored cards and splices them into feedList at the positions the server
        // gives.
        ApiClient.enqueue("get_",
                NorviRex.apiService.getSponsoredFeeds(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2()),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            Logger.log("Sponsor response err sponsor " + err);
                            // Even on error the adapter is notified, which is what shows a story
                            // row addStoryThenRefresh has just inserted.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        try {
                            JSONArray jsonArray = baseResponse.getJsonArray();
                            Logger.log("Sponsor response " + jsonArray);
                            Gson gson = new Gson();
                            // Rebuilt on each response; type 0 items are skipped.
                            pinnedItems.clear();

                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MainNewsFeed feed = new MainNewsFeed(getActivity(), jsonArray.getJSONObject(i));
                                    feed.setListItem(NewsFeedFragment.this);
                                    if (feed.getItemType() != 0) {
                                        pinnedItems.add(feed);
                                    }
                                }
                            }
                            if (pinnedItems.size() > 0) {
                                for (int i = 0; i < pinnedItems.size(); i++) {
                                    // Shift by one when the stories row is shown at the top
                                    int pos = pinnedItems.get(i).getPosition() + ((storyList != null && storyList.size() > 0) ? 1 : 0);
                                    // A position beyond the end appends. Example: position 4 with
                                    // a story row becomes 5; with only 3 cards the sponsor is
                                    // appended. Items go in one by one, so each insertion shifts
                                    // the cards after it, including later sponsors' targets.
                                    if (feedList.size() < pos) {
                                        feedList.add(pinnedItems.get(i));
                                    } else {
                                        feedList.add(pos, pinnedItems.get(i));
                                    }
                                    Logger.log("Addddd ----  sponsor " + pos);
                                }
                            }
                            // One full notify covers every insertion, the story row included.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }


    public final void loadStories(boolean isFeedCall, String from) {
        // Reloads the story row and then continues: isFeedCall true goes on to a full loadNewsFeed
        // refresh, false to addStoryThenRefresh. from only labels the log line.
        Logger.log("loadStories " + from + "  isFeedCall " + isFeedCall);
        // The playing video is released first because the reload shifts card positions.
        if (videoView != null) {
            releaseVideo();
        }
        ApiClient.enqueue("get_stories",
                NorviRex.apiService.getStories(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2()),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        // On error the row is emptied but the chain still continues, so the feed
                        // refreshes without stories.
                        if (err != null) {
                            Logger.log("err " + err);
                            storyList.clear();
                            if (isFeedCall) {
                                loadNewsFeed(null, null, true);
                            } else {
                                addStoryThenRefresh(true);
                            }
                            return;
                        }
                        Logger.log("stories response " + baseResponse);
                        try {
                            JSONArray jsonArray = baseResponse.getJsonArray();
                            Gson gson = new Gson();
                            storyList.clear();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each story is read with Gson; its data field is kept as raw
                                    // JSON text, whether it arrives as an object or an array.
                                    StoryHome story = gson.fromJson(jsonArray.optJSONObject(i).toString(), StoryHome.class);
                                    // "data" may come either as an object or as an array
                                    JSONObject dataObject = jsonArray.optJSONObject(i).optJSONObject("data");
                                    if (dataObject != null) {
                                        story.setData(dataObject.toString());
                                    } else {
                                        JSONArray dataArray = jsonArray.optJSONObject(i).optJSONArray("data");
                                        if (dataArray != null) {
                                            story.setData(dataArray.toString());
                                        }
                                    }
                                    // Only type codes 1 to 31 other than 5 and 7 are kept; every
                                    // kept code has a target in onStoryClicked.
                                    if (story.getTypeCode() > 0 && story.getTypeCode() != 7 && story.getTypeCode() != 5
                                            && story.getTypeCode() <= 31) {
                                        storyList.add(story);
                                    }
                                }
                                // Unviewed stories (isViewed 0) sort before viewed ones; the sort
                                // is stable, so server order holds within each group. Example:
                                // flags 1, 0, 1, 0 become 0, 0, 1, 1.
                                Collections.sort(storyList, new Comparator<StoryHome>() {
                                    @Override
                                    public int compare(StoryHome first, StoryHome second) {
                                        return first.isViewed() - second.isViewed();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A JSON error also reaches here, with whatever stories were parsed before
                        // it.
                        if (isFeedCall) {
                            loadNewsFeed(null, null, true);
                        } else {
                            addStoryThenRefresh(false);
                        }
                    }
                });
    }


    @Override
    public void onAutoCommentSelected(int position, MainNewsFeed data, String message) {
        // Opens the comment screen prefilled with the chosen suggestion; request code 6 lets
        // onActivityResult add the returned comment to the card.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(getActivity());
        } else {
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("auto_comment", "cardtype", data.getType(), "cardtitle", data.getHeaderTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(getActivity(), NewsFeedCommentActivity.class);
            intent.putExtra("extra_auto_comment_data", data.getAutoCommentSuggestions());
            intent.putExtra("extra_auto_comment", message);
            intent.putExtra("extra_post_feed_id", data.getId());
            intent.putExtra("activity_title", data.getHeaderTitle());
            intent.putExtra("cardType", data.getType());
            intent.putExtra("extra_card_sub_type", data.getSubType());
            intent.putExtra("extra_is_card_promoted", data.getIsPromote());
            intent.putExtra("extra_card_tags", data.getTags());
            intent.putExtra("position", position);
            intent.putExtra(PrefKeys.KEY_IS_VIDEO_POST, false);
            startActivityForResult(intent, 6);
            AppUtils.applyAlternateOpenTransition(getActivity(), true);
        }
    }


    @Override
    public void onViewAllClicked(int type) {
        // Handles View all on a section by its type; 45 needs a login and starts the shortcuts
        // screen with request code 60, whose OK result reloads the feed.
        switch (type) {
            case 35:
                ((NewsFeedActivity) getActivity()).openMarket();
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("ad_view_feed_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 42:
                startActivity(new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("livestream_view_feed_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 45:
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
                } else {
                    startActivityForResult(new Intent(getActivity(), PopularShortcutsActivityKt.class), 60);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
                break;
            case 10:
                showAlert(getString(R.string.suggested_player_to_follow), getString(R.string.info_msg_suggested_player));
                break;
            case 37:
                startActivity(new Intent(getActivity(), DailyTopPerformersActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
        }
        // Runs for every type, on top of any transition applied inside a case.
        AppUtils.applyActivityTransition(getActivity(), true);
    }


    @Override
    public void onTournamentClicked(TournamentModel model) {
        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
        intent.putExtra("title", model.getName());
        intent.putExtra("tournamentId", model.getTournamentId());
        intent.putExtra("tournament_logo", model.getLogo());
        intent.putExtra("tournament_cover", model.getCoverPhoto());
        startActivity(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
    }


    @Override
    public void onMarketAdClicked(RecentMarketPlaceAdsData data) {
        // Market posts open their detail screen; the learn-more tile logs an event and opens the
        // market intro. Other item types open nothing.
        int itemType = data.getItemType();
        if (itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST) {
            Intent intent = new Intent(getActivity(), MarketPlacePostDetailActivity.class);
            intent.putExtra("market_place_id", data.getMarketPlaceAds().getMarketPlaceId());
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (data.getItemType() == RecentMarketPlaceAdsData.TYPE_LEARN_MORE) {
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("learn_more_market_feed");
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(new Intent(getActivity(), ActivityWhatsInMarketKt.class));
            AppUtils.applyActivityTransition(getActivity(), true);
        }
    }


    @OnClick(R.id.btnLogin)
    public void btn_Login(View view) {
        // Finishes the host after starting login, so back does not return to the feed.
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
        AppUtils.applyActivityTransition(getActivity(), true);
    }


    public void openProScreen(String tag, String typeStr, boolean isUpgrade) {
        // Routes by user state: logged out gets the login prompt; a pro user on trial (pref 1) and
        // a non-pro user go to Go Pro with couponCode; a full pro user goes to the pro landing
        // screen with the upgrade flag.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(getActivity());
        } else {
            if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                if (SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getInt("pref_is_trial_pro") == 1) {
                    Intent intent2 = new Intent(getActivity(), GoProActivityKt.class);
                    intent2.putExtra("insights_promo_code", couponCode);
                    intent2.putExtra("pro_from_tag", tag);
                    intent2.putExtra("isProFromType", typeStr);
                    startActivity(intent2);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else {
                    Intent intent2 = new Intent(getActivity(), ProLandingScreenActivityKt.class);
                    intent2.putExtra("pro_from_tag", "pro_from_tag");
                    intent2.putExtra("is_upgrade_plan", isUpgrade);
                    startActivity(intent2);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
            } else {
                // Non-pro users are sent with type player and their own user id, whatever typeStr
                // holds.
                Intent intent2 = new Intent(getActivity(), GoProActivityKt.class);
                intent2.putExtra("insights_promo_code", couponCode);
                intent2.putExtra("pro_from_tag", tag);
                intent2.putExtra("isProFromType", "player");
                intent2.putExtra("isProFromTypeId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(intent2);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        }
    }


    public void checkProAndOpenInsights(int matchId, String tag, String typeStr) {
        // Same routing as openProScreen, except a full pro user goes straight to the match
        // insights for matchId, and the Go Pro screen receives the match id.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(getActivity());
        } else {
            if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                if (SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getInt("pref_is_trial_pro") == 1) {
                    Intent intent2 = new Intent(getActivity(), GoProActivityKt.class);
                    intent2.putExtra("insights_promo_code", couponCode);
                    intent2.putExtra("pro_from_tag", tag);
                    intent2.putExtra("isProFromType", typeStr);
                    intent2.putExtra("isProFromTypeId", matchId);
                    startActivity(intent2);
                    AppUtils.applyActivityTransition(getActivity(), true);
                } else {
                    openMatchInsights(matchId, true);
                }
            } else {
                Intent intent2 = new Intent(getActivity(), GoProActivityKt.class);
                intent2.putExtra("insights_promo_code", couponCode);
                intent2.putExtra("pro_from_tag", tag);
                intent2.putExtra("isProFromType", typeStr);
                intent2.putExtra("isProFromTypeId", matchId);
                startActivity(intent2);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        }
    }


    public final void openMatchInsights(int matchId, boolean isMatchInsight) {
        // Asks the server for the match's type and opens a screen for it. isMatchInsight picks the
        // insight screens; otherwise scoreboard or upcoming-info screens open. Types other than 1,
        // 2 and 3 open nothing.
        ApiClient.enqueue("get_match_type",
                NorviRex.apiService.getMatchType(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            Logger.log("err " + err);
                            return;
                        }

                        JsonElement jsonElement = (JsonObject) baseResponse.getData();
                        Logger.log("JSON match Type" + jsonElement);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonElement.toString());
                            int type = jsonObject.getInt("type");
                            NorviRex.getInstance().getCurrentUser();
                            // Type 1 maps to live insights or a scoreboard without heroes, 2 to
                            // upcoming insights or match info, 3 to past insights or a scoreboard
                            // with heroes.
                            if (type == 1) {
                                if (isMatchInsight) {
                                    Intent intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
                                    intent.putExtra("match_id", matchId);
                                    intent.putExtra("pro_from_tag", "Feed");
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                } else {
                                    Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                    intent.putExtra("showHeroes", false);
                                    intent.putExtra("fromMatch", true);
                                    intent.putExtra("match_id", matchId);
                                    intent.putExtra("extra_from_notification", true);
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                }
                            } else if (type == 2) {
                                if (isMatchInsight) {
                                    Intent intent = new Intent(getActivity(), UpcomingMatchInsightsActivityKt.class);
                                    intent.putExtra("match_id", matchId);
                                    intent.putExtra("pro_from_tag", "Feed");
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                } else {
                                    Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                    intent.putExtra("matchId", matchId);
                                    intent.putExtra("from_notification", true);
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                }
                            } else if (type == 3) {
                                if (isMatchInsight) {
                                    Intent intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
                                    intent.putExtra("match_id", matchId);
                                    intent.putExtra("pro_from_tag", "Feed");
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                } else {
                                    Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                    intent.putExtra("showHeroes", true);
                                    intent.putExtra("fromMatch", true);
                                    intent.putExtra("match_id", matchId);
                                    intent.putExtra("extra_from_notification", true);
                                    startActivity(intent);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Records that a card was seen, or clicked when cardType is NEWS_FEED_CLICK.
     */
    public void onCardViewed(String feedId, String cardType, MainNewsFeed data) {
        // Brand-promotion banners report a view before the id check, so this runs even for rows
        // that skip the rest.
        if (data.getItemType() == 53 && data.getBannerWithWebView().getIsBrandPromotion() == 1) {
            sendBrandPromotionViewClick(data.getBannerWithWebView().getPromotionId(), data.getBannerWithWebView().getBannerType(), 1, 0);
        }
        // The synthetic story row (id -1) is never reported.
        if (feedId.equalsIgnoreCase("-1")) {
            return;
        }
        Logger.log("SET- SCROLL " + hasMorePages);
        // Views are recorded only while hasMorePages is false.
        if (!hasMorePages) {
            // Sponsor cards, banner sliders and sponsored cards also send an immediate single
            // report besides the batch entry.
            if (data.getItemType() == 15 || data.getItemType() == 30 || data.getSubType().equalsIgnoreCase("sponsered")) {
                sendFeedViewRequest(feedId, cardType, data);
            }
            viewClicks.add(new NewsfeedViewClick(feedId, cardType));

            // Views are sent to the server in batches of 20
            if (viewClicks.size() >= 20) {
                syncViewClicks(viewClicks);
                viewClicks.clear();
            }

            // The analytics event runs on a new thread for each view, so binding cards is not held
            // up by logging.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("news_feed_card_load", "cardType", data.getType(), "cardId", data.getId(), "postTags", String.join(",", data.getTags()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            Thread workerThread = new Thread(runnable);
            // starting the thread
            workerThread.start();
        }
    }

    public int feedPosition;



    @Override
    public void onStoryClicked(StoryHome storyHome, int position, View v) {
        // Opens the tapped story with a queue built from it and the unviewed stories after it;
        // logged-out users get the login prompt.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(getActivity());
        } else {
            Intent storyIntent = null;
            ArrayList<StoryHome> storyHomeArraylist = new ArrayList<>();
            // Example: tapping position 1 of viewed A, viewed B, unviewed C, viewed D queues B and
            // C.
            for (int i = position; i < storyList.size(); i++) {
                if (i == position) {
                    storyHomeArraylist.add(storyList.get(i));
                } else {
                    if (storyList.get(i).isViewed() == 0) {
                        storyHomeArraylist.add(storyList.get(i));
                    }
                }
            }
            // The switch and the range check together cover every code loadStories keeps: 21 opens
            // the yearly-innings screen with the year taken from the story type, all others the
            // story viewer.
            switch (storyHome.getTypeCode()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    storyIntent = new Intent(getActivity(), StoryDetailActivityKt.class);
                    storyIntent.putExtra("extra_story", storyHomeArraylist);
                    storyIntent.putExtra("extra_from_scource", "feed");
                    break;
            }

            if (storyHome.getTypeCode() >= 8 && storyHome.getTypeCode() <= 20) {
                storyIntent = new Intent(getActivity(), StoryDetailActivityKt.class);
                storyIntent.putExtra("extra_story", storyHomeArraylist);
                storyIntent.putExtra("extra_from_scource", "feed");
            } else if (storyHome.getTypeCode() == 21) {
                storyIntent = new Intent(getActivity(), PlayerYearlyInningsActivityKt.class);
                storyIntent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                storyIntent.putExtra("year", storyHome.getType());
                storyIntent.putExtra("extra_from_scource", "story");
            }

            if (storyIntent != null) {
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("view_story", "categories", storyHome.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Request code 9 makes onActivityResult reload the story row afterwards.
                startActivityForResult(storyIntent, 9);
                // The story is marked viewed at once in the first card's story list, which is
                // expected to be the story row.
                if (adapter.getData() != null && adapter.getData().get(0).getStoryHomeArrayList() != null) {
                    adapter.getData().get(0).getStoryHomeArrayList().get(position).setViewed(1);
                }
            }

        }


    }


    public final void handleRedirect(Media media, String itemType, MainNewsFeed item) {
        // Opens the target of a banner media item by redirect type. Player, team, tournament,
        // match, market post, association or club, organiser, stream provider, service provider
        // and news targets need a non-zero redirect id; with id 0 they fall to handleFeedAction.
        if (media.getRedirectType().equalsIgnoreCase("player") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            // myProfile is true only when the logged-in user's own id is the target.
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_state") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            // Stats, awards and badges open the same profile screen with position 1, 2 and 3.
            i.putExtra("position", 1);
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_awards") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            i.putExtra("position", 2);
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_badges") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            i.putExtra("position", 3);
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("team") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), TeamDetailProfileActivity.class);
            i.putExtra("teamId", String.valueOf(media.getRedirectId()));
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("team_challenge_match") && media.getRedirectId() != 0) {

            Intent i = new Intent(getActivity(), TeamDetailProfileActivity.class);
            i.putExtra("teamId", String.valueOf(media.getRedirectId()));
            i.putExtra("isArrangeMatch", true);
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("tournament") && media.getRedirectId() != 0) {

            Intent tournamentIntent = new Intent(getActivity(), TournamentMatchesActivity.class);
            tournamentIntent.putExtra("tournamentId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("match") && media.getRedirectId() != 0) {

            // Matches open the scoreboard or match info, not insights, since isMatchInsight is
            // false.
            openMatchInsights(media.getRedirectId(), false);

        } else if (media.getRedirectType().equalsIgnoreCase("marketpost") && media.getRedirectId() != 0) {

            Intent tournamentIntent = new Intent(getActivity(), MarketPlacePostDetailActivity.class);
            tournamentIntent.putExtra("market_place_id", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (((media.getRedirectType().equalsIgnoreCase("association")) || (media.getRedirectType().equalsIgnoreCase("club"))) && media.getRedirectId() != 0) {

            Intent tournamentIntent = new Intent(getActivity(), AssociationDetailActivity.class);
            tournamentIntent.putExtra("association_id", String.valueOf(media.getRedirectId()));
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if ((media.getRedirectType().equalsIgnoreCase("tournament_organiser")) && media.getRedirectId() != 0) {
            Intent tournamentIntent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
            tournamentIntent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("LIVE_STREAM_PROVIDER")) && media.getRedirectId() != 0) {
            Intent tournamentIntent = new Intent(getActivity(), LiveStreamProviderDetailsActivityKt.class);
            tournamentIntent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("OTHER_SERVICE_PROVIDER")) && media.getRedirectId() != 0) {
            Intent tournamentIntent = new Intent(getActivity(), OtherServiceProviderDetailsActivityKt.class);
            tournamentIntent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("NEWS")) && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", media.getRedirectId());
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("OFFER_POST"))) {
            // The media's coupon goes into couponCode for openProScreen.
            couponCode = media.getCouponCode();
            openProScreen("OFFER_POST", "", false);
        } else if (media.getRedirectType().equalsIgnoreCase("GROUND")) {
            Intent intent = new Intent(getActivity(), BookGroundDetailActivity.class);
            intent.putExtra("groundId", media.getRedirectId());
            intent.putExtra("title", "");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("marketplace_brand")) {
            Intent intent = new Intent(getActivity(), MarketBrandDetailsActivityKt.class);
            intent.putExtra("market_place_brand_id", media.getRedirectId());
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("RR_CRICKET_STAR")) {

            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), CricketStarLandingActivityKt.class);
                intent.putExtra("isFromSource", "FEED_BANNER");
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }

        } else {
            // The second argument is forwarded to handleFeedAction as its redirect URL when no
            // type above matched.
            handleFeedAction(item.getDataSubType(), itemType, item);
        }

    }


    public final void submitPoll(QuizModel quizModel, int position, MainNewsFeed item) {
        // Submits the user's poll answer; only the first question is sent, and the progress bar
        // stays visible until the response arrives.
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonData = new JSONObject();
        JSONArray jsonArrayQuestion = new JSONArray();
        try {
            QuizQuestion question = quizModel.getListQuestions().get(0);

            JSONObject questionJSONObject = new JSONObject();
            questionJSONObject.put("question_id", question.getQuestionId());
            questionJSONObject.put("question", question.getQuestion());
            questionJSONObject.put("photo", question.getPhoto());

            JSONArray jsonArrayAnswer = new JSONArray();
            // answer_id ends up as the last answer flagged answered, or 0 if none is.
            int answerId = 0;
            for (int j = 0; j < question.getListAnswers().size(); j++) {
                QuizAnswer ans = question.getListAnswers().get(j);

                JSONObject answerJsonObject = new JSONObject();
                // Every answer repeats the question's id, text and photo along with its own flags.
                answerJsonObject.put("question_id", question.getQuestionId());
                answerJsonObject.put("question", question.getQuestion());
                answerJsonObject.put("photo", question.getPhoto());
                answerJsonObject.put("answer", ans.getAnswer());
                answerJsonObject.put("answer_id", ans.getAnswerId());
                answerJsonObject.put("isCorrect", ans.getIsCorrect());
                answerJsonObject.put("isAnswered", ans.getIsAnswered());

                if (ans.getIsAnswered() == 1) {
                    answerId = ans.getAnswerId();
                }
                jsonArrayAnswer.put(answerJsonObject);
            }

            questionJSONObject.put("answers", jsonArrayAnswer);
            jsonArrayQuestion.put(questionJSONObject);

            jsonData.put("user_survey_id", quizModel.getUserEngagementId());
            jsonData.put("type", "POLL");
            jsonData.put("answer_id", answerId);
            jsonData.put("question_id", question.getQuestionId());
            jsonData.put("answers", jsonArrayQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.debug(jsonData.toString());
        String inputRequest = jsonData.toString();
        // The payload is built with org.json and converted to a Gson JsonObject for the API call.
        JsonObject jsonObject = new GsonBuilder()
                .create()
                .fromJson(inputRequest, JsonObject.class);

        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);

                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                } else {
                    try {
                        JSONObject responseObject = baseResponse.getJsonObject();
                        Logger.log("jsonObject " + responseObject.toString());
                        // The response is parsed into a new poll model that replaces the card's
                        // poll, and only that card is refreshed.
                        QuizModel newQuizModel = new QuizModel(responseObject, true, getActivity());
                        item.setPollNew(newQuizModel);
                        adapter.getData().set(position, item);
                        adapter.notifyItemChanged(position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        };
        ApiClient.enqueue("submit-quiz_data", NorviRex.apiService.submitQuizData(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), mApiCallback);
    }


    @Override
    public void deactivate(View view, int position) {
        // Called when activation moves off a card; the shared player is released so only the
        // active card plays.
        Logger.log("------deactivate" + position);
        releaseVideo();
    }


    @Override
    public void onLiveStreamClicked(MatchLiveStreamModel model) {
        // Opens the live player with the stream's ids and match context, flagged as live with a
        // score link.
        Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
        intent.putExtra("extra_video_id", model.getVideoId());
        intent.putExtra("extra_facebook_video_url", model.getFacebookUrl());
        intent.putExtra("extra_video_status", model.getStatus());
        intent.putExtra("extra_video_ids", model.getYoutubeId());
        intent.putExtra("match_id", model.getMatchId());
        intent.putExtra("tournament_id", model.getTournamentId());
        intent.putExtra("extra_is_live", true);
        intent.putExtra("extra_show_score_link", true);
        startActivity(intent);
    }


    public void setCountLabel(final int count) {
        // Stored first, so the count survives even when the view is not ready.
        badgeCount = count;
        if (chatCountView != null) {
            // Posted to the main thread so callers on any thread can update the badge; 0 hides it.
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        chatCountView.setVisibility(View.GONE);
                    } else {
                        chatCountView.setVisibility(View.VISIBLE);
                        chatCountView.setText(String.valueOf(count));
                    }
                }
            });
        }
    }


    public final void handleCallOrLink(String data, MainNewsFeed item) {
        // An empty value does nothing.
        if (!AppUtils.isEmptyString(data)) {
            // Anything that is not a web link is treated as a phone number
            if (!(data.contains("http") || data.contains("www"))) {
                // Call answers are reported only for type 30 cards; the dialer opens on yes either
                // way.
                View.OnClickListener onClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();

                        if (id == R.id.btnCancel) {
                            if (item.getItemType() == 30) {
                                sendFeedViewRequest(item.getId(), "FEED_CALL_NO", item);
                            }
                        } else if (id == R.id.btnAction) {
                            if (item.getItemType() == 30) {
                                sendFeedViewRequest(item.getId(), "FEED_CALL_YES", item);
                            }

                            try {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
                            }
                        }
                    }
                };

                AppUtils.showAlertDialog(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel)
                        , onClick, false);
            } else {
                // play.google links open with ACTION_VIEW; other links go through the disclaimer
                // dialog when it is enabled, else straight to the browser.
                if (data.contains("play.google")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(data)));
                } else {
                    if (item.getIsDisclaimerEnabled() == 1) {
                        View.OnClickListener onClick1 = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int id = view.getId();

                                if (id == R.id.btnAction) {
                                    openUrlInBrowser(data);
                                }
                            }
                        };
                        AppUtils.showAlertDialog(getActivity(), item.getDisclaimerTitle(), item.getDisclaimerDesc(), "", true, 3, item.getDisclaimerBtnText(), "", onClick1, false);
                    } else {
                        openUrlInBrowser(data);
                    }
                }


            }
        }
    }


    public void setAnimatedCount(final int count) {
        // Remembers the notification count in pageOffset so setupRetry can restore it on the next
        // menu preparation.
        pageOffset = count;
        if (notificationCountView != null) {

            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (count == 0) {
                            notificationCountView.setVisibility(View.GONE);
                        } else {
                            notificationCountView.setVisibility(View.VISIBLE);
                            notificationCountView.setText(Integer.toString(count));
                            // A non-zero count also shakes the badge container; failures, such as
                            // a missing container, are caught.
                            Animation animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_view);
                            layoutContainer.startAnimation(animShake);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    public void initVideoPlayer() {
        // Wires the scroll listeners to the visibility calculator and builds the shared player.
        // onCreateView runs it after setupViews, because it needs the layoutManager that method
        // creates.
        imageLoader = PreloadManager.getInstance(getActivity());
        recyclerViewNewsFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // Keeps the last scroll state for the calculator's onScroll call.
                    scrollOffset = newState;
                    // On idle, and only when no load is running and the list has items, the
                    // calculator picks the active card among the visible ones.
                    if (!isLoading && newState == RecyclerView.SCROLL_STATE_IDLE && !feedList.isEmpty()) {
                        adsManager.onScrollStateIdle(feedScrollHelper, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                try {
                    if (!feedList.isEmpty()) {
                        // The second argument is a count: first 3 and last 6 visible give 4.
                        adsManager.onScroll(feedScrollHelper, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1, scrollOffset);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // Created after the scroll listener is registered; both listener methods catch any
        // exception.
        feedScrollHelper = new RecyclerViewItemPositionGetter(layoutManager, recyclerViewNewsFeed);
        videoView = new VideoView(getActivity());
        // Loops, uses a custom render factory, and turns off orientation handling so the
        // controller does not rotate the screen.
        videoView.setLooping(true);
        videoView.setRenderViewFactory(ShotsPlayerRenderViewFactory.create()); // Custom render view factories

        videoView.setScreenScaleType(5);
        videoController = new StandardVideoController(getActivity());
        videoController.addControlComponent(new VodControlView(getActivity()));
        videoController.setEnableOrientation(false); // Disable auto-rotation
        videoView.setVideoController(videoController); // Attach controller to player
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    // idle
                    case 0:
                        AppUtils.releaseVideo(videoView);
                        // pageCount keeps the position that was playing when the player went idle.
                        pageCount = playingPosition;
                        playingPosition = -1;
                        break;

                    // playback completed
                    case 5:
                        Logger.info("Video Completed " + playingPosition);
                        playingPosition = -1;
                        // A completed video leaves full screen before the list is nudged.
                        if (videoView.isFullScreen()) {
                            videoView.stopFullScreen();
                        }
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
        // PROFILE_PHOTO_PATH holds a picked local image waiting for upload; pendingDeepLink
        // remembers the last path seen so the same file is not uploaded twice.
        String userImagePath = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_USER).getString(PrefKeys.PROFILE_PHOTO_PATH);
        if (!userImagePath.equalsIgnoreCase("")) {
            Logger.debug("filePath", "= " + userImagePath);

            if (!AppUtils.isEmptyString(userImagePath)) {
                File filePath = new File(userImagePath);
                // First sighting of a path: upload it and show the local file straight away.
                if (pendingDeepLink == null) {
                    Logger.debug("userImagePath null", "= " + userImagePath);
                    pendingDeepLink = userImagePath;
                    uploadProfilePic();
                    AppUtils.loadImage(getActivity(), "", imgPlayer, false, false, -1, true, filePath, "s", "default/");
                } else if (!AppUtils.isEmptyString(pendingDeepLink) && !pendingDeepLink.equalsIgnoreCase(userImagePath)) {
                    // A path different from the last one also triggers an upload; the same path
                    // changes nothing.
                    pendingDeepLink = userImagePath;
                    uploadProfilePic();
                    AppUtils.loadImage(getActivity(), "", imgPlayer, false, false, -1, true, filePath, "", "");
                }
                pendingDeepLink = userImagePath;
            }
        } else {
            // With no pending local image, the server photo URL from the current user is shown.
            User currentUser = NorviRex.getInstance().getCurrentUser();
            AppUtils.loadImage(getActivity(), currentUser.getProfilePhoto(), imgPlayer, false, false, -1, false, null, "s", "user_profile/");
        }
    }


    public void updateProfileBorder() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (imgPlayerBorder != null) {
            // The border shows only while the host's fragmentIndex is 2; the cast expects
            // NewsFeedActivity.
            if (((NewsFeedActivity) getActivity()).fragmentIndex == 2) {
                imgPlayerBorder.setVisibility(View.VISIBLE);
            } else {
                imgPlayerBorder.setVisibility(View.GONE);
            }
        }
    }


    public void toggleMute(SquaredImageView imgMute, int position) {
        // Flips the mute flag feedLoaded: true sets the unmute icon and becomes false, and the
        // reverse. Example: from true, a tap gives false and the adapter's muted becomes false.
        if (feedLoaded) {
            imgMute.setImageResource(R.drawable.ic_unmute_icon);
            feedLoaded = false;
        } else {
            imgMute.setImageResource(R.drawable.ic_mute_icon);
            feedLoaded = true;
        }

        if (adapter != null) {
            // The adapter reads the new flag when this card and its neighbours rebind.
            adapter.muted = feedLoaded;
            adapter.notifyItemChanged(position);
        }

        notifyAdjacentItems(position);
    }


    public final void uploadProfilePic() {
        // Uploads the file at pendingDeepLink as multipart data, so loadProfileImage must set it
        // first.
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(new File(pendingDeepLink), null);
        Dialog mProgress = AppUtils.showProgressDialog(getActivity(), true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse successResponse) {
                // The callback can arrive after the fragment is detached; then getActivity() is
                // null, so after dismissing the progress dialog it returns before touching the
                // rest of the UI or preferences.
                AppUtils.dismissDialog(mProgress);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.info("err " + errorResponse);
                    ToastUtils.showToast(getActivity(), errorResponse.getMessage());
                    return;
                }

                JsonObject jsonObject = (JsonObject) successResponse.getData();
                Logger.info("uploadPlayerProfilePic " + jsonObject);

                try {
                    // On success the pending path is cleared, so the next resume shows the server
                    // photo instead of uploading again.
                    SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_USER).putString(PrefKeys.PROFILE_PHOTO_PATH, "");
                    User currentUser = NorviRex.getInstance().getCurrentUser();
                    JSONObject jobj = new JSONObject(jsonObject.toString());
                    currentUser.setProfilePhoto(jobj.optString("url"));
                    NorviRex.getInstance().getCurrentUser().setProfilePhoto(jobj.optString("url"));
                    // The new URL is saved in the stored user JSON and the local user table as
                    // well as in memory.
                    NorviRex.getInstance().saveCurrentUser(currentUser.toJson());
                    NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{currentUser.getContentValue()});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Logged-out users send a null access token; the user id is always read from the current
        // user.
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(getActivity()), (!NorviRex.getInstance().isLoggedOut()) ? NorviRex.getInstance().getCurrentUser().getAccessToken() : null, (long) NorviRex.getInstance().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null, null, body), callback);
    }


    public final void clearPendingImage() {
        // Clears any pending image path before opening the picker, so the next choice is treated
        // as new.
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_USER).putString(PrefKeys.PROFILE_PHOTO_PATH, "");
        PhotoPickerManager.getInstance().openPicker(getActivity());
    }


    @Override
    public void onRefresh() {
        // Without a network it only stops the spinner and toasts; guests cannot refresh at all.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            if (guestLoginVisible) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Reload at most once every 20 seconds
            if (lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime >= 1000 * 20) {
                lastLoadTime = System.currentTimeMillis();
                baseResponse = null;
                loadStories(true, "onRefresh 1 ");
            } else if (lastLoadTime == 0) {
                lastLoadTime = System.currentTimeMillis();
                baseResponse = null;
                loadStories(true, "onRefresh 2 ");
            } else {
                // Inside the throttle window the spinner just stops; otherwise loadStories(true)
                // reloads stories and then the feed.
                mSwipeRefreshLayout.setRefreshing(false);
            }

        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.showToast(getActivity(), getString(R.string.alert_no_internet_found));
        }
    }


    public final void logNewsFeedAction(String actionType, MainNewsFeed newsFeed, int autoCommentUsed, String comment) {
        try {
            // One analytics event per card action; isSponsored comes from isPromote and tags are
            // comma-joined. Any failure is swallowed.
            AnalyticsTracker.getInstance(getActivity()).logEvent("news_feed_card_action", "actionType", actionType, "cardTitle", newsFeed.getHeaderTitle(), "cardId", newsFeed.getId(), "cardMainType", newsFeed.getType(), "cardType", newsFeed.getSubType(), "isSponsored", newsFeed.getIsPromote() == 1 ? "True" : "False", "postTags", String.join(",", newsFeed.getTags()), "isAutoCommentUsed", String.valueOf(autoCommentUsed), "comment", comment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void sendFeedViewRequest(String id, String action, MainNewsFeed data) {
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        // Each flag is 1 only for its own action: NEWS_FEED_VIEW, NEWS_FEED_CLICK, FEED_CALL_YES.
        // Example: FEED_CALL_NO sends 0, 0, 0.
        request.addProperty("is_viewed", action.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        request.addProperty("is_clicked", action.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        request.addProperty("is_called", action.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);

        Logger.info("request " + request);
        postNewsFeedView(request);
    }



    public final void notifyAdjacentItems(int position) {
        try {
            if (adapter != null) {
                // Rebinds the cards just above and below position, within bounds: position 0
                // refreshes only 1.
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
        // Only OK results are handled.
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 returns a tournament id and opens team selection for it; request 2 is
            // ignored.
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
                        // Request 9 reloads the story row, without a full feed load, when the
                        // first card holds a story list and its avatar adapter; failures are
                        // swallowed.
                        if (adapter.getData() != null && adapter.getData().get(0).getStoryHomeArrayList() != null && adapter.getData().get(0).getStoryAvatarAdapterKt() != null) {
                            Logger.info("is refresh");
                            loadStories(false, "onActivityResult");
                        }
                    } catch (Exception e) {
                    }

                } else if (requestCode == 6) {
                    // Request 6: the comment screen returns the card position and the new comment.
                    if (data != null && data.getExtras() != null) {
                        int position = data.getExtras().getInt("position");
                        NewsfeedComment newsfeedComment = data.getExtras().getParcelable("extra_feed_comment");
                        if (newsfeedComment != null) {
                            // When the comment tags users, its text and the text of each tagged
                            // reply are rewritten to show the tags.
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
                            // The comment is shown on the card and the total rises by one.
                            MainNewsFeed feedData = adapter.getData().get(position);
                            feedData.setComment(newsfeedComment);
                            feedData.setTotalComment(feedData.getTotalComment() + 1);
                            adapter.getData().set(position, feedData);
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else if (requestCode == 60) {
                    // Request 60 reloads the feed as a refresh; baseResponse is kept, so the
                    // existing adapter's data is replaced.
                    loadNewsFeed(null, null, true);
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the home activity gets the feed menu.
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
        // Inflated without a parent; the container argument is not passed.
        View rootView = inflater.inflate(R.layout.fragment_news_feed, null);
        AnalyticsTracker.getInstance(getActivity());

        ButterKnife.bind(this, rootView);

        // The starting city comes from the host intent extra, 0 when absent.
        cityId = getActivity().getIntent().getIntExtra("cityId", 0);
        // The city from the intent is used when non-zero; a logged-in user with no intent city
        // gets their profile city. With no intent city and no logged-in user, the saved
        // preference city is used.
        if (cityId == 0 && !NorviRex.getInstance().isLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else if (cityId == 0) {
            cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_CITY).getInt("pref_city_id");
        }

        headerView.setVisibility(View.GONE);
        // setupViews must precede initVideoPlayer, which uses the layoutManager created here.
        setupViews();
        updateProfileBorder();
        initVideoPlayer();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
            // The player is unregistered only if the one under list is this fragment's, leaving
            // another owner's entry alone.
            if (VideoViewManager.instance().get("list") == videoView)
                VideoViewManager.instance().remove("list");
        }
        if (imageLoader != null) {
            imageLoader.removeAllPreloadTask();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Paging stops for guests, while hasMorePages is false, before any page data, or when the
        // page says there is no next page. After 1.5 s the footer is ended, but only when
        // hasMorePages is false.
        if (guestLoginVisible || !hasMorePages || baseResponse == null || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!hasMorePages) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
            return;
        }
        // The next page number and its date-time become from and to.
        loadNewsFeed(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Search opens global search and logs a visit; the chat and notification items reuse the
        // handlers of their action views.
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
        // Pausing the shared player keeps it from playing behind other screens.
        if (videoView != null) {
            videoView.pause();
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The action views are new each time the menu is prepared, so they are looked up here
        // before setupRetry and setupScrollTopButton use them.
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

            // Camera request 3: any granted CAMERA entry sets the flag, and the picker opens if
            // the flag is set.
            case 3:
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        if (permission.equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.debug("msg", "CAMERA granted");
                            cameraPermissionGranted = true;
                        }
                    }
                }
                // The flag may already be true from an earlier grant.
                if (cameraPermissionGranted) {
                    clearPendingImage();
                }
                return;
            // Storage request 102: with the grant, the card kept in anchorView is saved using
            // currentPosition as its type.
            case 102:
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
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
        // The avatar reloads on every resume for logged-in users, which also picks up a newly
        // picked photo.
        if (!NorviRex.getInstance().isLoggedOut()) {
            if (imgPlayer != null) {
                loadProfileImage();
            }
        }
        updateProfileBorder();

        // After layout, the calculator re-picks the active card so a video can start again.
        if (!feedList.isEmpty()) {
            recyclerViewNewsFeed.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        adsManager.onScrollStateIdle(feedScrollHelper, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The player resumes only when the host's current menu is HOME; the app-wide initialized
        // flag is the mute state.
        if (videoView != null && ((NewsFeedActivity) (getActivity())).currentMenuType.equalsIgnoreCase("HOME")) {
            videoView.resume();
            videoView.setMute(NorviRex.getInstance().initialized);
        }
    }


    @Override
    public void onStop() {
        // Pending calls are cancelled by tag before the fragment stops.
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
        // Logged-out users get a message; opening the screen resets the badge to 0.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        startActivity(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
        setAnimatedCount(0);
    }


    @Override
    public void onShortcutClicked(PopularShortcutModel shortcut) {
        // Maps each shortcut action to a host method or a screen; unknown actions open nothing,
        // but the feed_shortcut event below is logged for every action.
        switch (shortcut.getAction()) {
            case "start_a_match":
                ((NewsFeedActivity) getActivity()).openIfLoggedIn();
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("start_a_match", "source", "SHORTCUT");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "create_a_team":
                ((NewsFeedActivity) getActivity()).startNewMatch();
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("create_a_team", "tabName", "shortcut");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "add_a_tournament":
                ((NewsFeedActivity) getActivity()).openTournamentRegistration();
                break;
            case "looking":
                ((NewsFeedActivity) getActivity()).openLookingFor();
                break;
            case "my_matches":
                ((NewsFeedActivity) getActivity()).showMyCricketFirstTab();
                break;
            case "all_matches":
                ((NewsFeedActivity) getActivity()).openMatches();
                break;
            case "my_tournaments":
                ((NewsFeedActivity) getActivity()).showMyCricketSecondTab();
                break;
            case "all_tournaments":
                ((NewsFeedActivity) getActivity()).openTournaments();
                break;
            case "my_teams":
                ((NewsFeedActivity) getActivity()).showMyCricketThirdTab();
                break;
            case "cricket_associations":
                ((NewsFeedActivity) getActivity()).openAssociations();
                break;
            case "my_stats":
                ((NewsFeedActivity) getActivity()).openPlayerProfile();
                break;
            case "challenge_a_team":
                startActivity(new Intent(getActivity(), ArrangeMatchActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
            case "quizzes":
                ((NewsFeedActivity) getActivity()).openQuizPolls();
                break;
            case "polls":
                ((NewsFeedActivity) getActivity()).openLanvoDex();
                break;
            case "market":
                ((NewsFeedActivity) getActivity()).openMarket();
                break;
            case "ecosystem":
                ((NewsFeedActivity) getActivity()).openEcosystem();
                break;
            case "search":
                Intent intentSearch = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intentSearch.putExtra("extra_search_type", "global");
                startActivity(intentSearch);
                AppUtils.applyAlternateOpenTransition(getActivity(), true);
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "Shotcuts");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pro_profile":
                ((NewsFeedActivity) getActivity()).goProLayout.callOnClick();
                break;
            case "my_performance":
                ((NewsFeedActivity) getActivity()).openPlayerInsights();
                break;

        }

        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("feed_shortcut", "SHORTCUT", shortcut.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void openChat() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {

            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Opening chat resets the badge to 0.
            setCountLabel(0);
            startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
        }


    }


    @Override
    public void onFeedChildClick(View view, MainNewsFeed newsFeed, int position) {
        if (adapter == null) {
            return;
        }
        // Taps are handled by view id; selectedFeed is set first because shareFeed reads it.
        selectedFeed = newsFeed;
        switch (view.getId()) {
            case R.id.btnViewMyPerformance: {
                //Check user is logged in or not
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    Intent intentInsights = new Intent(getActivity(), PlayerInsighsActivity.class);
                    intentInsights.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
                    intentInsights.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());

                    startActivity(intentInsights);
                    AppUtils.applyActivityTransition(getActivity(), true);

                    try {

                        boolean isPro = NorviRex.getInstance().getCurrentUser().getIsPro() == 1;

                        AnalyticsTracker.getInstance(getActivity()).logEvent("my_performance_visit", "source", "news_feed", "is_pro", "" + isPro);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case R.id.btnViewAll:
                if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).openEcosystem();
                }
                break;
            case R.id.rtlSavedCollection: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    Intent intentProfile = new Intent(getActivity(), UserProfileActivityKt.class);
                    intentProfile.putExtra("myProfile", true);
                    intentProfile.putExtra("edit", true);
                    intentProfile.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                    startActivity(intentProfile);

                    AppUtils.applyActivityTransition(getActivity(), true);
                }
                break;
            }
            case R.id.btnGoPro: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    openProScreen("FOLLOWER_PRO_CARD", "", false);
                }
            }
            break;
            case R.id.ivFullScreen:

                Intent videoIntent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                switch (newsFeed.getItemType()) {
                    case 13:
                        videoIntent.putExtra("extra_video_id", newsFeed.getCricketTips().getVideoId());
                        // The seek time prefers the player's current time when above 0, sent as
                        // its string form, else the card's stored seek time.
                        videoIntent.putExtra("video_seek_seconds", newsFeed.getCricketTips().getCurrentTime() > 0 ? String.valueOf(newsFeed.getCricketTips().getCurrentTime()) : newsFeed.getCricketTips().getSeekToTime());
                        break;
                    case 16:
                        videoIntent.putExtra("extra_video_id", newsFeed.getCricketVideo().getVideoId());
                        videoIntent.putExtra("video_seek_seconds", newsFeed.getCricketVideo().getCurrentTime() > 0 ? String.valueOf(newsFeed.getCricketVideo().getCurrentTime()) : newsFeed.getCricketVideo().getSeekToTime());
                        break;
                }
                videoIntent.putExtra("extra_news_feed_data", newsFeed);
                startActivity(videoIntent);
                AppUtils.applyActivityTransition(getActivity(), true);

                break;
            // Only a SquaredImageView can toggle mute here.
            case R.id.ivSoundController:
                if (view instanceof SquaredImageView) {
                    toggleMute((SquaredImageView) view, position);
                }
                break;
            case R.id.btnStartQuiz:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    Intent intentQuiz = new Intent(getActivity(), QuizActivity.class);
                    intentQuiz.putExtra("extra_quiz_id", newsFeed.getTypeId());
                    intentQuiz.putExtra("extra_news_feed_id", newsFeed.getId());
                    startActivity(intentQuiz);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
                break;
            case R.id.layAction:
                // isRefreshing2 true makes shareFeed share the capture directly as a status image;
                // the share button sets it false for the share sheet.
                isRefreshing2 = true;
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                    break;
                }
                logNewsFeedAction("Share Whatsapp Status", newsFeed, 0, "");

                // The card's center view is captured, and the title text, when found, becomes
                // searchText for the share message.
                anchorView = adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                feedKey = "";
                TextView tvTitle = (TextView) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.tvTitle);
                if (tvTitle != null) {
                    searchText = tvTitle.getText().toString();
                }

                if (anchorView != null) {
                    AppUtils.animateView(getActivity(), view.findViewById(R.id.tvShare));
                    // No link is built on this path, so feedKey stays empty.
                    feedKey = feedKey.replace(" ", "-");
                    shareFeed(anchorView, newsFeed.getItemType());
                }
                break;
            case R.id.layShare:
                isRefreshing2 = false;
                logNewsFeedAction("Share", newsFeed, 0, "");
                feedKey = "";
                anchorView = adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                tvTitle = (TextView) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.tvTitle);
                if (tvTitle != null) {
                    searchText = tvTitle.getText().toString();
                }

                if (anchorView != null) {
                    AppUtils.animateView(getActivity(), view.findViewById(R.id.tvShare));
                    // Build the share link for the card type; other types share no link
                    switch (newsFeed.getItemType()) {

                        case 8: {
                            // International news uses the international label as the city, others
                            // the news city; the link is built from type id, city and title.
                            String city = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            feedKey = feedKey + "https://sportsapp.example/cricket-news/" + newsFeed.getTypeId() + "/" + city + "/" + newsFeed.getNews().getTitle();
                            // Only news cards set currentPosition, to 8, which a later
                            // storage-permission save then uses as the card type.
                            currentPosition = 8;
                            break;
                        }
                        case 11:
                            feedKey = feedKey + "https://sportsapp.example/cricket-ground-detail/" + newsFeed.getTypeId() + "/" + newsFeed.getGround().getCityName() + "/" + newsFeed.getGround().getName();
                            break;
                        case 12:
                            feedKey = feedKey + "https://sportsapp.example/cricket-academy/" + newsFeed.getTypeId() + "/" + newsFeed.getAcademy().getCityName() + "/" + newsFeed.getAcademy().getCenterName();
                            break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 30:
                        case 33:
                        case 50:
                        case 51:
                            feedKey = feedKey + "https://sportsapp.example/cricketfeed/" + newsFeed.getId();
                            break;
                        case 28:
                        case 29:
                            String city = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            // For types 28 and 29 an empty city falls back to the card's type.
                            if (AppUtils.isEmptyString(city)) {
                                city = newsFeed.getType();
                            }
                            feedKey = feedKey + "https://sportsapp.example/cricket-news/" + newsFeed.getTypeId() + "/" + city + "/" + newsFeed.getNews().getTitle();
                            break;
                    }

                    Logger.log("Feed Type Is:" + currentPosition);
                    // Spaces become dashes, so a city of New Town appears as New-Town in the link.
                    feedKey = feedKey.replace(" ", "-");
                    shareFeed(anchorView, newsFeed.getItemType());
                    // Each share counts toward the rate-us threshold together with likeClicks.
                    interactionClicks++;
                    if (likeClicks >= 2 && interactionClicks >= 2) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_APP).putBoolean(PrefKeys.KEY_RATE_US_ELIGIBLE, true);
                        checkRateUsPrompt();
                    }
                }

                break;

            case R.id.tvShareMyPerformance: {
                // Performance shares use a fixed link, and shareFeed receives currentPosition as
                // the card type.
                feedKey = "https://launcherpage.example/explore/for-you";
                anchorView = adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                searchText = newsFeed.getHeaderTitle();

                if (anchorView != null) {
                    feedKey = feedKey.replace(" ", "-");

                    shareFeed(anchorView, currentPosition);

                }
            }
            break;

            // tvComments and layComment fall through to the viewComment code; only layComment
            // animates its label, and only tvComments asks the comment screen to focus the input.
            case R.id.tvComments:
            case R.id.layComment:
                if (view.getId() == R.id.layComment) {
                    AppUtils.animateView(getActivity(), view.findViewById(R.id.tvCommentLabel));
                }
            case R.id.viewComment:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), NewsFeedCommentActivity.class);
                    intent.putExtra("extra_auto_comment_data", newsFeed.getAutoCommentSuggestions());
                    intent.putExtra("extra_post_feed_id", newsFeed.getId());
                    intent.putExtra("activity_title", newsFeed.getHeaderTitle());
                    intent.putExtra("cardType", newsFeed.getType());
                    intent.putExtra("extra_card_sub_type", newsFeed.getSubType());
                    intent.putExtra("extra_is_card_promoted", newsFeed.getIsPromote());
                    intent.putExtra("extra_card_tags", newsFeed.getTags());
                    intent.putExtra("position", position);
                    intent.putExtra(PrefKeys.EXTRA_FOCUS_COMMENT, view.getId() == R.id.tvComments);
                    startActivityForResult(intent, 6);
                    AppUtils.applyAlternateOpenTransition(getActivity(), true);
                }
                break;
            case R.id.layLike:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    // A tap toggles: unlike when the card is liked, like otherwise; other
                    // reactions come from the long-press popup.
                    likeUnlikePost(newsFeed, position, view, AppUtils.isFeedLiked(newsFeed) ? "unlike" : "like");

                    likeClicks++;


                    if (likeClicks >= 2 && interactionClicks >= 2) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_APP).putBoolean(PrefKeys.KEY_RATE_US_ELIGIBLE, true);
                        checkRateUsPrompt();
                    }
                }
                break;

            case R.id.imgMuteUnMute:
                // The app-wide initialized flag is the mute state: true means muted, shown by the
                // mute icon.
                NorviRex.getInstance().initialized = !NorviRex.getInstance().initialized;
                ((AppCompatImageView) view).setImageResource(NorviRex.getInstance().initialized ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                videoView.setMute(NorviRex.getInstance().initialized);

                break;

            case R.id.layLikes: {
                Logger.log("newsFeed.getTotalReaction() " + newsFeed.getTotalReaction());
                // The reaction breakdown opens only when there is at least one reaction.
                if (newsFeed.getTotalReaction() > 0) {

                    Intent intentReactions = new Intent(getActivity(), ViewAllPlayerActivity.class);
                    intentReactions.putExtra("is_suggested", false);
                    intentReactions.putExtra("extra_news_feed_id", newsFeed.getId());
                    intentReactions.putExtra("extra_total_reaction", newsFeed.getTotalReaction());
                    intentReactions.putExtra("extra_total_like", newsFeed.getTotalLikes());
                    intentReactions.putExtra("extra_total_love", newsFeed.getTotalLove());
                    intentReactions.putExtra("extra_total_respect", newsFeed.getTotalRespect());
                    intentReactions.putExtra("extra_total_wellplay", newsFeed.getTotalWellplay());
                    intentReactions.putExtra("extra_total_wow", newsFeed.getTotalWow());
                    intentReactions.putExtra("extra_total_sad", newsFeed.getTotalSad());
                    intentReactions.putExtra("extra_is_news_feed", true);
                    startActivity(intentReactions);
                }
                break;
            }

            case R.id.btnAction: {
                logNewsFeedAction("CTA", newsFeed, 0, "");
                //Action button click (Action based on news feed type)
                Logger.log("Action click");

                // Tips and videos route through handleFeedAction with their redirect URL, match
                // cards open insights for a positive type id, 36 opens connections; other types do
                // nothing.
                switch (newsFeed.getItemType()) {
                    case 13:

                        handleFeedAction(newsFeed.getDataSubType(), newsFeed.getCricketTips().getRedirectUrl(), newsFeed);
                        break;
                    case 33:
                    case 50:
                    case 51:
                        if (newsFeed.getTypeId() > 0) {
                            checkProAndOpenInsights(newsFeed.getTypeId(), "MATCH_TIPS", "match");
                        }
                        break;

                    case 16:

                        handleFeedAction(newsFeed.getDataSubType(), newsFeed.getCricketVideo().getRedirectUrl(), newsFeed);
                        break;
                    case 36:

                        if (!NorviRex.getInstance().isLoggedOut()) {
                            Intent intent1 = new Intent(getActivity(), ConnectionsActivityKt.class);
                            intent1.putExtra("isFromSource", "Feed");
                            startActivity(intent1);
                            AppUtils.applyActivityTransition(getActivity(), true);
                        } else {
                            AppUtils.showLoginPrompt(getActivity());
                        }
                        break;
                    default:

                }
            }
            break;
            case R.id.btnVoteShare: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    QuizModel quiz = newsFeed.getPollNew();

                    // An already answered poll opens the list of all polls instead.
                    if (quiz.getIsApplied() == 1) {

                        Intent intentAllPolls = new Intent(getActivity(), AllLanvoDexActivityKt.class);
                        intentAllPolls.putExtra("extra_is_quiz", false);
                        startActivity(intentAllPolls);
                        AppUtils.applyActivityTransition(getActivity(), true);
                    } else {
                        // The chosen answer is read from the poll's nested adapter, where -1 means
                        // none was picked. The local name adapter hides the feed adapter inside
                        // this block.
                        RecyclerView recyclerViewPoll = (RecyclerView) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.recycleAnswersResult);
                        PollAnswersAdapter adapter = (PollAnswersAdapter) recyclerViewPoll.getAdapter();

                        if (adapter != null && adapter.selectedPosition == -1) {
                            ToastUtils.showError(getActivity(), getString(R.string.error_select_answer_poll));
                        } else {
                            //add selected answer
                            if (adapter != null) {
                                // The picked answer is flagged before submitPoll builds its
                                // payload from the flags.
                                quiz.getListQuestions().get(0).getListAnswers().get(adapter.selectedPosition).setIsAnswered(1);
                                submitPoll(quiz, position, newsFeed);
                            }
                        }
                    }
                }
            }
            break;

            case R.id.imgBookMark:
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    toggleBookmark(newsFeed, position, view);
                }

                break;
            case R.id.lnrUnlockPro:
                Logger.log("Action click");

                switch (newsFeed.getItemType()) {
                    case 33:
                    case 50:
                    case 51:
                        if (newsFeed.getTypeId() > 0) {
                            checkProAndOpenInsights(newsFeed.getTypeId(), "MATCH_TIPS", "match");
                        }
                        break;
                }
                break;

            case R.id.playerContainer:
                View prevView = layoutManager.findViewByPosition(position);
                // Tapping the player area activates the card directly, as the visibility
                // calculator would.
                setActive(prevView, position);
                break;

        }
    }

    public int lastCardPosition;

    public boolean hasMorePages2;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public int getVisibilityPercents(View view) {
        return 0;
    }


    /**
     * Makes the card at position the active one, whether called by the visibility calculator or by
     * a tap on the player area.
     */
    @Override
    public void setActive(View view, int position) {
        // Track the time spent on the previously active card
        if (lastLoadMoreTime > 0 && clickedPosition > -1) {
            try {
                // Seconds since the last activation, by integer division; under 1 s nothing is
                // logged.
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
        // The new card's start time and position are stored before any early return, so time
        // tracking follows every activation.
        lastLoadMoreTime = System.currentTimeMillis();
        clickedPosition = position;
        // Re-activating the playing card keeps it playing.
        if (playingPosition == position) {
            return;
        }
        if (playingPosition != -1) {
            releaseVideo();
        }
        Logger.log(" ChildCount startPlay" + scrollOffset);
        // A position outside feedList ends here with no player attached.
        if (feedList == null || feedList.size() <= position) {
            return;
        }

        NewsfeedCommonType newsfeedCommonType = feedList.get(position).getBannerOnly();
        // Only cards whose media type is VIDEOS and whose banner has media get the player; the
        // first media item is the one played.
        if (newsfeedCommonType != null && newsfeedCommonType.getMediaList() != null && newsfeedCommonType.getMediaList().size() > 0 && videoView != null && feedList.get(position).getItemMediaType().equalsIgnoreCase("VIDEOS")) {

            {

                String url = newsfeedCommonType.getMediaList().get(0).getMediaUrl();
                // The preload manager maps the URL to the one to play.
                url = imageLoader.getPlayUrl(url);
                Logger.log("startPlay video url" + url);

                videoView.setUrl(url);
                // The view's tag must be the adapter's VideoViewHolder for this to work.
                NewsFeedAdapter.VideoViewHolder vh = (NewsFeedAdapter.VideoViewHolder) view.getTag();
                // The card's prepare view joins the controller, and the mute icon follows the
                // global flag.
                videoController.addControlComponent((IControlComponent) vh.getView(R.id.prepare_view), true);
                vh.setImageResource(R.id.imgMuteUnMute, NorviRex.getInstance().initialized ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                AppUtils.prepareVideoView(videoView);
                FrameLayout playerContainer = vh.getView(R.id.playerContainer);
                // Index 0 puts the player beneath the container's other children, such as
                // overlays.
                playerContainer.addView(videoView, 0);

                // Registered under list, the tag onDestroy removes.
                VideoViewManager.instance().add(videoView, "list");
                videoView.setMute(NorviRex.getInstance().initialized);

                videoView.start();

                playingPosition = position;
            }

        }
    }


    @OnClick(R.id.tvNewFeed)
    public void tvNewFeed(View v) {
        // Scrolls to the top, shows the header (loadNewsFeed hides it again), hides the new-posts
        // card and reloads stories then the feed.
        recyclerViewNewsFeed.smoothScrollToPosition(0);
        headerView.setVisibility(View.VISIBLE);
        cvNewFeed.setVisibility(View.GONE);
        loadStories(true, " tvNewFeed");

    }


    public void shareFeed(View view, int position) {
        Bitmap bmp;
        String text;
        // The message is the default share text with the link, or the card title, a colon and the
        // link, e.g. "Final Over: " followed by feedKey.
        if (AppUtils.isEmptyString(searchText)) {
            text = getString(R.string.share_feed, feedKey);
        } else {
            text = searchText + ": " + feedKey;
        }

        // Status-share path: the capture is shared at once, then a hint toast follows after 2 s.
        // The second argument reaches captureViewWithFooter as the card type, so 8 adds the news
        // title strip.
        if (isRefreshing2) {
            bmp = captureViewWithFooter(view, position);
            AppUtils.shareImage(getActivity(), bmp, "");
            showSelectStatusHint();
        } else {

            // Some card types replace the text: type 30 only for the OFFER_POST sub type, and
            // match cards put their title before the default text.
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
            // The content name is type-subType of the selected card, for share analytics.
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
            if (isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();

                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(fragment, fragment.getTag());
                // Allowing state loss lets the sheet be added even after the state has been saved.
                transaction.commitAllowingStateLoss();
            }
        }
    }


    /**
     * This method release  current player and reset current playable position to -1;
     */
    public final void releaseVideo() {

        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        playingPosition = -1;

    }


    public final void sendFollowRequest(int viewId, Player player, int position, int currentPostId) {
        // Dismisses a suggested player: the same follow call is sent, and on success the player
        // leaves the suggestion list instead of being marked followed.
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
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
                            // The player's row is removed from the nested adapter; when none
                            // remain, the whole card goes from the feed. Example: dismissing the
                            // last suggestion removes the card at currentPostId.
                            adapter.getData().get(currentPostId).getSuggestedPlayerList().remove(position);
                            if (adapter.getData().get(currentPostId).getPlayerAdapter() != null) {
                                adapter.getData().get(currentPostId).getPlayerAdapter().notifyItemRemoved(position);
                            }
                            int l = adapter.getData().get(currentPostId).getSuggestedPlayerList().size();
                            if (l == 0) {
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
        // Without permission, checkCameraPermission starts the request and the picker opens from
        // the result instead.
        if (checkCameraPermission()) {
            clearPendingImage();

        }
    }


    @Override
    public void onViewAllPlayers(ArrayList<Player> suggestedPlayerList) {
        // The suggested-prompt counter rises by one per visit up to 3: 2 becomes 3, and 3 stays 3.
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
        // The auto-refresh preference chooses a full feed reload after stories, or only a
        // story-row refresh.
        loadStories(AppUtils.getSharedPrefs().getBoolean("is_feed_auto_refresh", false), "checkAndUpdateNewsFeedData");

    }


    public final void showSelectStatusHint() {
        final Handler handler = new Handler();
        // The hint appears 2 s after the share starts.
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
    public void onMatchSelected(int clickedId, MultipleMatchItem multipleLiveMatchState, int position) {
    }

    @Override
    public void onOpenScoring() {
    }


    public final void onShareClicked(View view, int position) {
        // Forwards to shareFeed, so the image and text depend on the current isRefreshing2,
        // feedKey and searchText.
        shareFeed(view, position);
    }


    @Override
    public void onFeedViewed(String feedKey, String feedTitle, MainNewsFeed feed) {
        // The adapter's view event goes through onCardViewed, so the same filters and batching
        // apply.
        onCardViewed(feedKey, feedTitle, feed);
    }


    @Override
    public void onPlayerClicked(Player player) {
        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);

    }


    @Override
    public void onPlayerDismissed(int viewId, Player player, int currentPostId, int position) {
        // The post index and player position are handed over in sendFollowRequest's own parameter
        // order.
        sendFollowRequest(viewId, player, position, currentPostId);
    }


    @Override
    public void onFollowClicked(int viewId, Player player, int currentPostId, int position) {
        // The post index and player position are handed over in followPlayer's own parameter
        // order.
        followPlayer(viewId, player, position, currentPostId);
    }

    /** Opens the link inside the app, in the in-app browser. */
    public void openUrlInWebView(String url) {
        // An empty URL opens nothing.
        if (AppUtils.isEmptyString(url)) {
            return;
        }
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("extra_url", url);
        startActivity(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    /** Opens the link outside the app, in the phone's browser. */
    public void openUrlInBrowser(String url) {
        if (AppUtils.isEmptyString(url)) {
            return;
        }
        // A device with no handler for the URL gets an error toast instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
        }
    }

    /** A page of the app's own site (FAQ, cricket tips) in the in-app browser; the title names it in analytics. */
    public void openWebPage(String url, int titleResId) {
        // The title is logged first; analytics failures do not stop the page from opening.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("feed_web_page", "title", getString(titleResId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        openUrlInWebView(url);
    }

    public void openLoginScreen() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    /** Saves the card at position, drawn with the app's header and footer, as an image file. */
    public void saveMedia(View view, int position) {
        if (view == null) {
            return;
        }
        // A null capture, as from a view that has not been laid out, saves nothing.
        Bitmap bitmap = captureViewWithFooter(view, position);
        if (bitmap == null) {
            return;
        }
        // The file name carries the current time in milliseconds, so each save gets its own name;
        // the file is then scanned so it shows up as media.
        File file = AppUtils.saveBitmapToFile(getActivity(), bitmap, "feed_" + System.currentTimeMillis());
        AppUtils.scanMediaFile(getActivity(), file);
        ToastUtils.showToast(getActivity(), getString(R.string.saved));
    }
}

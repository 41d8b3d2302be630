package com.norvirex.norvirex.newsfeed;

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

import stats.ApiService;
import stats.BallStatisticsTable;
import stats.TableConfig;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import reaction.ReactionPopup;
import cache.VideoPreloadCache;
import player.HighlightVideoController;
import scroll.FeedScrollHelper;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener {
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
    public int badgeCount = 0;
    public int notificationCount = 0;
    public TextView chatCountView;
    public View chatMenuView;
    public RelativeLayout menuLayout;
    public double latitude, longitude;
    public Location location;
    public int cityId;
    /**
     * -1 means no item clicked.
     */
    public int clickedPosition = -1;
    public boolean isLoadingMore;
    public boolean isFeedVisible;
    public View footerView;
    public View anchorView;
    /**
     * Items requested per page.
     */
    public final int pageLimit = 9;
    public BaseResponse baseResponse = null;
    public CustomLayoutManager layoutManager;
    public NewsFeedAdapter adapter;
    public ArrayList<MainNewsFeed> feedList = new ArrayList<>();
    public ArrayList<MainNewsFeed> pinnedItems = new ArrayList<>();
    public TextView notificationCountView;
    public boolean cameraPermissionGranted = false;
    public boolean isRefreshing = false;
    public int currentPosition = 0;
    public long lastLoadTime;
    public long lastUpdateTime;
    public boolean guestLoginVisible = false;
    public ArrayList<NewsfeedViewClick> viewClicks = new ArrayList<>();
    public Long lastFeedId;
    public ArrayList<StoryHome> storyList = new ArrayList<>();
    public MainNewsFeed selectedFeed;
    public boolean hasMorePages = false;
    public String feedFilter;
    public String feedType;
    public String filterText = "";
    public int likeClicks;
    public int interactionClicks;




    public VideoView videoView = null;
    public HighlightVideoController videoController = null;
    /**
     * -1 means no video is playing.
     */
    public int playingPosition = -1;

    public VideoPreloadCache imageLoader;

    /**
     * -1 means no page has been counted yet.
     */
    public int pageCount = -1;

    public int pageInitialCount = 0;
    public FeedScrollHelper feedScrollHelper;

    /**
     * The ads manager holds the same feedList instance, so the list must be changed in place and
     * never reassigned.
     */
    public final ApiService adsManager = new BallStatisticsTable(new TableConfig(), feedList);







    @Override public void onReactionClick(View view, MainNewsFeed getSelectedFeed, int position) {
        if (view.getId()==R.id.layLike) {
            ReactionPopup reactionPopup = AppUtils.createReactionPopup(getActivity());
            reactionPopup.setOnReactionSelected(value -> {
                Logger.log("value " + value);
                // A negative value means no reaction was picked, so no request is sent.
                if (value >= 0) {
                    // The value indexes the reaction_value array, so it must stay below that
                    // array's length.
                    likeUnlikePost(getSelectedFeed, position, view, getResources().getStringArray(R.array.reaction_value)[value]);

                    likeClicks++;
                    // Both counters must reach two before the engagement preference is written and
                    // the threshold callback runs; it runs again on every later reaction once both
                    // are met.
                    int minClicks = 2;
                    if (likeClicks >= minClicks && interactionClicks >= minClicks) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean(PrefKeys.KEY_ENGAGEMENT_REACHED, true);
                        onReactionThresholdReached(NewsFeedFragment.this);
                    }

                }
                return null;
            });


            // Layout is frozen while the popup is open so the list cannot scroll or rebind the row
            // the popup is anchored to; the dismiss listener must undo this or the list stays
            // frozen.
            recyclerViewNewsFeed.suppressLayout(true);
            // The popup receives the touch stream of the pressed view so the user can drag onto a
            // reaction without lifting the finger.
            view.setOnTouchListener(reactionPopup);
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setVisibility(View.GONE);  // Hide the reaction row while the popup is shown
            // Every change made when opening the popup is reverted here: layout suppression, touch
            // listener and the row's visibility.
            reactionPopup.setOnDismissListener(() -> {
                recyclerViewNewsFeed.suppressLayout(false);
                view.setOnTouchListener(null);
                parent.setVisibility(View.VISIBLE); // Restore the reaction row when the popup is dismissed
            });
        }
    }

    public void scrollToTopAndRefresh() {
        // The view may be unbound or the fragment detached when called from outside, in which case
        // nothing is done.
        if (recyclerViewNewsFeed == null || !isAdded()) {
            return;
        }
        // Pagination is re-armed before reloading so load-more works again after a fresh first
        // page.
        hasMorePages = true;
        recyclerViewNewsFeed.scrollToPosition(0);

        // Posting delays the refresh until after the scroll to the top has been queued, so the
        // spinner shows with the list at its start.
        mSwipeRefreshLayout.post(() -> {
            if (!isLoading(NewsFeedFragment.this)) {
                // Reload on the first load, or when at least 20 seconds passed since the last one
                if (getLastLoadTime(NewsFeedFragment.this) > 0 && (System.currentTimeMillis() - getLastLoadTime(NewsFeedFragment.this)) >= 20000L) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    setLastLoadTime(NewsFeedFragment.this, System.currentTimeMillis());
                    // Clearing the cached response makes the reload start from the first page
                    // instead of continuing pagination.
                    baseResponse = null;
                    loadNewsFeed(NewsFeedFragment.this, true,"scrollToTop");
                }else if(getLastLoadTime(NewsFeedFragment.this)==0){
                    mSwipeRefreshLayout.setRefreshing(true);
                    setLastLoadTime(NewsFeedFragment.this, System.currentTimeMillis());
                    baseResponse = null;
                    loadNewsFeed(NewsFeedFragment.this, true,"scrollToTop");
                }
            }
        });
    }

    public String searchText = "";
    public String couponCode = "";

    public boolean feedLoaded = true;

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
                // The response may arrive after the fragment is detached; touching the adapter or
                // resources then would fail, so the callback stops here.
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
                            // The new state is derived from the feed object captured at call time,
                            // not from the adapter row, so a second tap before the response
                            // arrives reads the same old value.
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


    public final void likeUnlikePost(MainNewsFeed getSelectedFeed, final int position, View view, String currentStatus) {
        Logger.log("is like " + getSelectedFeed.getIsLike());
        ApiClient.enqueue("like-unlike-post", NorviRex.apiService.setNewsFeedLike(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                getSelectedFeed.getId(),
                currentStatus), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Same detach guard as the bookmark callback; getActivity() and resources below
                // need an attached fragment.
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
                            AppUtils.animateView(getActivity(), view.findViewById(R.id.tvLike));

                            // Reaction count: any reaction other than "unlike" adds one only when
                            // the post had no reaction yet, so switching from like to wow keeps
                            // the total; "unlike" always subtracts one. Example: total 10, already
                            // liked, choose "love" gives 10; not reacted gives 11; "unlike" gives
                            // 9.
                            int totalLikes = !currentStatus.equalsIgnoreCase("unlike") ? (AppUtils.hasReacted(getSelectedFeed) ? (getSelectedFeed.getTotalReaction()) : getSelectedFeed.getTotalReaction() + 1) : (getSelectedFeed.getTotalReaction() - 1);
                            adapter.getData().get(position).setTotalReaction(totalLikes);
                            // Exactly one reaction flag ends up as 1, the one matching
                            // currentStatus; "unlike" clears all six.
                            adapter.getData().get(position).setIsLike(currentStatus.equalsIgnoreCase("like") ? 1 : 0);
                            adapter.getData().get(position).setIsLove(currentStatus.equalsIgnoreCase("love") ? 1 : 0);
                            adapter.getData().get(position).setIsRespect(currentStatus.equalsIgnoreCase("respect") ? 1 : 0);
                            adapter.getData().get(position).setIsWellplay(currentStatus.equalsIgnoreCase("wellplay") ? 1 : 0);
                            adapter.getData().get(position).setIsWow(currentStatus.equalsIgnoreCase("wow") ? 1 : 0);
                            adapter.getData().get(position).setIsSad(currentStatus.equalsIgnoreCase("sad") ? 1 : 0);
                            adapter.notifyItemChanged(position);
                            // Logged only after the adapter row has been updated, with a zero and
                            // empty extra arguments.
                            logNewsFeedAction(currentStatus,getSelectedFeed,0,"" );
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    try {
                        // Analytics failure is caught on its own so it cannot undo the UI update
                        // already applied above.
                        AnalyticsTracker.getInstance(getActivity()).logEvent("newsfeed_card_react", "reaction" , currentStatus, "cardtitle", getSelectedFeed.getHeaderTitle());

                    }catch (Exception e){
                        e.printStackTrace();

                    }
                }
            }
        });
    }



    public int scrollOffset = 0;

    public final void setupScrollTopButton() {
        // The badge label is set before the chat menu click is wired; chatMenuView must be
        // non-null here.
        setCountLabel(badgeCount);

        chatMenuView.setOnClickListener(v -> onChatMenuClicked(NewsFeedFragment.this));


    }



}

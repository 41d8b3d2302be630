package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedViewClick;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import mk.ApiService;

import listeners.ClickListener;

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

import app.fragments.ChipSelectionListener;

import w7.ImageCropper;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ChipSelectionListener,
        BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener,
        ActionListener, ClickListener {

    public int currentPosition;
    public Location location;
    public CustomLayoutManager layoutManager;
    public int cityId;
    public ArrayList<MainNewsFeed> feedList;
    public ArrayList<MainNewsFeed> pinnedItems;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    public int retryCount;
    public ArrayList<NewsfeedViewClick> viewClicks;
    public boolean hasMorePages;
    public String couponCode;
    public VideoView videoView;
    public int interactionClicks;
    public final ApiService adsManager;

    public final void showRateUsDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Both buttons record the time and clear the show flag; only the positive button
                // also marks the app rated and opens the Play Store.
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
        // The dialog fragment is not shown while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            FragmentManager fm = getChildFragmentManager();
            RateNorvirexFragment rate = RateNorvirexFragment.newInstance("");
            Bundle b = new Bundle();
            // The host must be a NewsFeedActivity; any other host throws ClassCastException here.
            b.putInt("match", ((NewsFeedActivity) getActivity()).selectedTab);
            rate.setArguments(b);
            rate.setCancelable(false);
            rate.show(fm, "fragment_alert");

        }
    }

    public final void checkRateUsPrompt() {
        Long lastShownTime = SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getLong(PrefKeys.PREF_RATE_US_LAST_SHOWN, 0);
        // Nothing is shown once the app is marked rated or the show flag is false; both buttons
        // set the show flag to false.
        if (!SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getBoolean(PrefKeys.PREF_IS_APP_RATED, false) && SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getBoolean(PrefKeys.PREF_SHOW_RATE_US, false)) {
            // A last-shown time of 0 means the prompt was never answered, so the launch count
            // decides instead.
            if (lastShownTime > 0) {
                // Ask again one week after the last prompt
                if (System.currentTimeMillis() >= (lastShownTime + 604800000L)) {
                    showRateUsDialog();
                }
            } else {
                // First prompt needs more than 5 launches, so it appears from the sixth launch on.
                if (SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).getInt("key_app_launch") > 5) {
                    showRateUsDialog();
                }
            }
        }
    }

    public final void loadSponsors() {
        ApiClient.enqueue("get_",
                NorviRex.apiService.getSponsoredFeeds(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2()),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        // The response may arrive after the fragment is detached; getActivity()
                        // and the adapter are not usable then, so the callback does nothing.
                        if (!isAdded()) {
                            return;
                        }
                        // On error the pinned list is left as it was, but the adapter is still
                        // refreshed so the list redraws.
                        if (err != null) {
                            Logger.log("Sponsor response err sponsor " + err);
                            if (getFeedAdapter(NewsFeedFragment.this) != null) {
                                getFeedAdapter(NewsFeedFragment.this).notifyDataSetChanged();
                            }
                            return;
                        }
                        try {
                            JSONArray jsonArray = baseResponse.getJsonArray();
                            Logger.log("Sponsor response " + jsonArray);
                            Gson gson = new Gson();
                            // Cleared before parsing so a repeat call rebuilds the pinned set
                            // rather than stacking duplicates. Items already inserted into
                            // feedList by an earlier call are not removed here.
                            pinnedItems.clear();

                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MainNewsFeed feed = new MainNewsFeed(getActivity(), jsonArray.getJSONObject(i));
                                    feed.setListItem(NewsFeedFragment.this);
                                    // Entries whose item type is 0 are dropped and never pinned.
                                    if (feed.getItemType() != 0) {
                                        pinnedItems.add(feed);
                                    }
                                }
                            }
                            // Pinned items are inserted one by one in response order, so an
                            // earlier insert shifts the indexes that later items land on.
                            if (pinnedItems.size() > 0) {
                                for (int i = 0; i < pinnedItems.size(); i++) {
                                    // Shift by one when the stories row is shown at the top
                                    int pos = pinnedItems.get(i).getPosition() + ((getStoryList(NewsFeedFragment.this) != null && getStoryList(NewsFeedFragment.this).size() > 0) ? 1 : 0);
                                    // Each pinned item's own position is used directly; when that
                                    // index is past the end of the feed the item is appended
                                    // instead, so add(int, E) never throws
                                    // IndexOutOfBoundsException. Example: feed of 3, position 5
                                    // gives append; position 2 with stories shown gives index 3.
                                    if (feedList.size() < pos) {
                                        feedList.add(pinnedItems.get(i));
                                    } else {
                                        feedList.add(pos, pinnedItems.get(i));
                                    }
                                    Logger.log("Addddd ----  sponsor " + pos);
                                }
                            }
                            if (getFeedAdapter(NewsFeedFragment.this) != null) {
                                getFeedAdapter(NewsFeedFragment.this).notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (getFeedAdapter(NewsFeedFragment.this) != null) {
                                getFeedAdapter(NewsFeedFragment.this).notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    /**
     * Fetches stories, then either loads the feed (isFeedCall) or only refreshes the stories row.
     * Both the success and the error path end in exactly one of these calls.
     */
    public final void getStories(boolean isFeedCall, String from) {
        Logger.log("getStories " + from + "  isFeedCall " + isFeedCall);
        // Any playing video is released before stories are reloaded.
        if (videoView != null) {
            releaseVideoPlayer();
        }
        ApiClient.enqueue("get_stories",
                NorviRex.apiService.getStories(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2()),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            Logger.log("err " + err);
                            // Stories are emptied on error so no stale row stays at the top; the
                            // feed load or story update still runs so the screen is not left
                            // waiting.
                            getStoryList(NewsFeedFragment.this).clear();
                            if (isFeedCall) {
                                loadNewsFeed(null, null, true);
                            } else {
                                updateStories(NewsFeedFragment.this, true, true);
                            }
                            return;
                        }
                        Logger.log("stories response " + baseResponse);
                        try {
                            JSONArray jsonArray = baseResponse.getJsonArray();
                            Gson gson = new Gson();
                            // The list is cleared before the new stories are added, so each call
                            // replaces the previous set.
                            getStoryList(NewsFeedFragment.this).clear();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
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
                                    // Only type codes from 1 to 31 are kept, except 7 and 5; any
                                    // other code is skipped without error.
                                    if (story.getTypeCode() > 0 && story.getTypeCode() != 7 && story.getTypeCode() != 5
                                            && story.getTypeCode() <= 31) {
                                        getStoryList(NewsFeedFragment.this).add(story);
                                    }
                                }
                                // Sorting by isViewed in ascending order puts entries with the
                                // smaller value first. The subtraction cannot overflow for the
                                // small flag values it compares. Collections.sort is stable, so
                                // server order is kept within each group.
                                Collections.sort(getStoryList(NewsFeedFragment.this), new Comparator<StoryHome>() {
                                    @Override
                                    public int compare(StoryHome first, StoryHome second) {
                                        return first.isViewed() - second.isViewed();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (isFeedCall) {
                            loadNewsFeed(null, null, true);
                        } else {
                            updateStories(NewsFeedFragment.this, false, true);
                        }
                    }
                });
    }

    @Override
    public void onAutoCommentSelected(int position, MainNewsFeed data, String message) {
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
            // Request code 6 identifies the comment screen result.
            startActivityForResult(intent, 6);
            AppUtils.applyAlternateOpenTransition(getActivity(), true);
        }
    }

    @Override
    public void onViewAllClicked(int type) {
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
                startActivity(new Intent(getActivity(), ImageCropper.class));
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
                    // Request code 60 identifies the result from the shortcuts screen.
                    startActivityForResult(new Intent(getActivity(), PopularShortcutsActivityKt.class), 60);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
                break;
            case 10:
                openSuggestedPlayers(getString(R.string.suggested_player_to_follow), getString(R.string.info_msg_suggested_player));
                break;
            case 37:
                startActivity(new Intent(getActivity(), DailyTopPerformersActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
        }
        // This runs after every branch, including types with no case and the guest toast, so the
        // forward animation can play twice for cases that already call it.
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
        int itemType = data.getItemType();
        RecentMarketPlaceAdsData.CREATOR creator = RecentMarketPlaceAdsData.CREATOR;
        // Only market posts and learn-more items open a screen; other item types do nothing.
        if (itemType == creator.getTYPE_MARKET_POST()) {
            Intent intent = new Intent(getActivity(), MarketPlacePostDetailActivity.class);
            intent.putExtra("market_place_id", data.getMarketPlaceAds().getMarketPlaceId());
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (data.getItemType() == creator.getTYPE_LEARN_MORE()) {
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
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // The feed activity is finished so back does not return to the guest feed after login.
        getActivity().finish();
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    public void openProScreen(String tag, String typeStr, boolean isUpgrade) {
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(getActivity());
        } else {
            // Trial pro users (pref value 1) are sent to the purchase screen like non-pro users;
            // only full pro users reach the landing screen.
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
                    // The literal "pro_from_tag" is sent as the value here, not the tag argument.
                    intent2.putExtra("pro_from_tag", "pro_from_tag");
                    intent2.putExtra("is_upgrade_plan", isUpgrade);
                    startActivity(intent2);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
            } else {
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
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(getActivity());
        } else {
            // Only non-trial pro users get the match insights directly; everyone else goes to the
            // purchase screen with the match id.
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

                        // The data is assumed to be a JSON object; the cast fails on any other
                        // shape.
                        JsonElement jsonElement = (JsonObject) baseResponse.getData();
                        Logger.log("JSON match Type" + jsonElement);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonElement.toString());
                            // getInt throws JSONException when "type" is missing, which is caught
                            // below and opens nothing.
                            int type = jsonObject.getInt("type");
                            NorviRex.getInstance().getCurrentUser();
                            // Type 1, 2 and 3 choose live, upcoming or past screens; any other
                            // type opens nothing.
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

    public void onCardViewed(String feedId, String cardType, MainNewsFeed data) {
        // Brand promotion views are reported before the feed id check, so they are sent even for
        // cards with id "-1".
        if (data.getItemType() == 53 && data.getBannerWithWebView().getIsBrandPromotion() == 1) {
            sendBrandPromotionViewClick(data.getBannerWithWebView().getPromotionId(), data.getBannerWithWebView().getBannerType(), 1, 0);
        }
        // Cards with id "-1" are not counted as feed views.
        if (feedId.equalsIgnoreCase("-1")) {
            return;
        }
        Logger.log("SET- SCROLL " + hasMorePages);
        // Views are only recorded when hasMorePages is false.
        if (!hasMorePages) {
            if (data.getItemType() == 15 || data.getItemType() == 30 || data.getSubType().equalsIgnoreCase("sponsered")) {
                sendFeedViewRequest(feedId, cardType, data);
            }
            viewClicks.add(new NewsfeedViewClick(feedId, cardType));

            // Views are sent to the server in batches of 20
            if (viewClicks.size() >= 20) {
                syncViewClicks(viewClicks);
                // The list is cleared right after handing it to the sync, so it must not be kept
                // by reference for later use.
                viewClicks.clear();
            }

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
            // Analytics logging runs on its own thread so the scroll is not held up; failures
            // there are only printed.
            Thread workerThread = new Thread(runnable);
            // starting the thread
            workerThread.start();
        }
    }

}

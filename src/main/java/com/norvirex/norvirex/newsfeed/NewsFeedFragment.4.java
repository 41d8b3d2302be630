package com.norvirex.norvirex.newsfeed;

import utils.PrefKeys;
import android.content.Intent;
import android.net.Uri;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.booking.AddCommentatorActivityKt;
import com.norvirex.norvirex.booking.AddScorerActivityKt;
import com.norvirex.norvirex.booking.AddUmpireActivityKt;
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt;
import com.norvirex.norvirex.booking.RegisterGroundActivityKt;
import com.norvirex.norvirex.booking.RegisterShopActivityKt;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.insights.GenerateCuratedInsightsMatchDetailsActivity;
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.model.DressingRoomConfig;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.norvirex.norvirex.user.LimitedOfferListActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.gson.Gson;

import logging.Logger;

import utils.AppUtils;
import utils.SharedPrefs;
import utils.ToastUtils;

import app.api.ApiConstants;

import app.fragments.ChipSelectionListener;

import listeners.ClickListener;

/**
 * Home feed screen. It handles pull to refresh, chip filters and load-more paging, and routes feed
 * card actions to their destination screens.
 */
public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener {
    public String feedKey;
    public String pendingDeepLink;
    public int cityId = 0;
 

    /**
     * Routes a feed card's action to its screen; sponsored cards also report the click.
     */
    public final void handleFeedAction(String actionCode, String redirectUrl, MainNewsFeed feed) {
        // Branches are tried top to bottom and the first match wins. Checks on actionCode are
        // interleaved with checks on the feed's data sub type, so a card whose action code matches
        // an earlier branch never reaches a later sub type branch. All comparisons ignore case.
        if (actionCode.equalsIgnoreCase("POWER_PROMOTE")) {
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
            showRateNorvirexDialog();
        } else if (actionCode.equalsIgnoreCase("GROUND")) {
            // Ecosystem listings are opened by relaunching NewsFeedActivity with a deep link as
            // its data, so that activity's own link handling picks the target screen rather than
            // this fragment.
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/grounds"));
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("ACADEMY")) {
            Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
            intent.setData(Uri.parse("https://deeplinks.example/ecosystem/academies"));
            // The academies link alone also passes "pos" 0 so the receiving screen opens on its
            // first position.
            intent.putExtra("pos", 0);
            startActivity(intent);
        } else if (actionCode.equalsIgnoreCase("SERVICES")) {
            // Only when hosted by NewsFeedActivity does SERVICES do anything; under any other host
            // the tap is ignored.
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
                // The pending deep link is cleared before the login screen opens, so no earlier
                // link is left set when login completes. This branch acts only when the user is
                // not logged out; otherwise the tap does nothing.
                pendingDeepLink = null;
                openLoginScreen();
            }
        } else if (actionCode.equalsIgnoreCase("CRICINSIGHT_ANNOUNCEMENT")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE")));
        } else if (actionCode.equalsIgnoreCase("UPGRADE_PRO")) {
            // Empty second argument and true are passed for the feed's upgrade entry; the tag
            // "UPGRADE_PRO" identifies the source.
            openProScreen("UPGRADE_PRO", "", true);
        } else if (actionCode.equalsIgnoreCase("MATCH_INSIGHTS")) {
            ((NewsFeedActivity) getActivity()).showMyCricketFirstTab();
        } else if (actionCode.equalsIgnoreCase("WAGON_WHEEL_ANNOUNCEMENT")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE")));
        } else if (actionCode.equalsIgnoreCase("REGISTER_GROUND")) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                startActivity(new Intent(getActivity(), RegisterGroundActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                // Logged-out users get the login prompt instead of the registration screen. The
                // same pattern guards every REGISTER_* branch below.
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
                // getCurrentUser() is read only inside the logged-in check, which keeps the user
                // id lookup behind an active session. Every MY_* branch below follows the same
                // rule.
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
                // Position 1 opens the profile on its second tab. MY_AWARDS and MY_BADGES instead
                // select the tab by name, and MY_CRICKET_PROFILE passes neither, so it opens on
                // the default tab.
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
                // The same screen serves polls and quizzes, and "extra_is_quiz" picks which one is
                // shown: false here and true for QUIZZES.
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
                // The simple name of NewsFeedActivity is sent as the source tag for the insights
                // screen.
                i.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
                i.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(i);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }
        } else if (actionCode.equalsIgnoreCase("LOCAL_NEWS")) {
            Intent intent = new Intent(getActivity(), NewsListingActivity.class);
            // cityId defaults to 0 until set. The listing opens on position 0 for local news and 1
            // for international news.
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
            Intent intent = new Intent(getActivity(), AssociationActivity.class);
            // Association tabs map 0 to state, 1 to district, 2 to ICC and 3 to other
            // associations.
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
            // Clubs open at position 2 of their own screen, independent of the association tab
            // order above.
            intent.putExtra("position", 2);
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (actionCode.equalsIgnoreCase("DAILY_TOP_PERFORMER")) {
            Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
            // The time filter is passed as a localized string resource, so the receiving screen
            // compares against the same resources.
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
            // Unlike most gated actions, a logged-out user gets a toast here instead of the login
            // prompt.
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
                // The dressing room target comes from a JSON config cached in shared preferences,
                // not from the card. Nothing opens if the cache is empty, the parse yields null,
                // the side menu is not enabled (1), or its redirection URL is empty.
                String configData = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getString("key_pref_dressing_room_config_data");
                if (!AppUtils.isEmptyString(configData)) {
                    final Gson gson = new Gson();
                    DressingRoomConfig dressingRoomConfig = gson.fromJson(configData, DressingRoomConfig.class);
                    if (dressingRoomConfig != null) {
                        // Only the side menu section of the config is consulted for this feed
                        // action.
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
            // The award landing URL is read from the same preferences file as the dressing room
            // config. With no stored URL, the tap does nothing.
            SharedPrefs sharedPrefs = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME);
            String awardUrl = sharedPrefs.getString("pref_key_year_award_landing_url");
            Logger.log("awardUrl " + awardUrl);
            if (!AppUtils.isEmptyString(awardUrl)) {
                // Analytics failures are caught and printed, so a tracking error can never stop
                // the web view from opening.
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("award_landing_page_visit", "source", "newsfeed_card");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(AppUtils.createWebViewIntent(getActivity(), awardUrl));
            }

        } else if (actionCode.equalsIgnoreCase("SPECIAL_WEBVIEW")) {
            // The award visit event is logged only when the redirect URL contains "award". Other
            // special web views open without it.
            if (!AppUtils.isEmptyString(redirectUrl) && redirectUrl.contains("award")) {
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("award_landing_page_visit", "source", "newsfeed_card");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startActivity(AppUtils.createWebViewIntent(getActivity(), redirectUrl));
        } else {
            // Any action code not listed above is handed to handleCallOrLink with the card's
            // redirect URL, so new server codes fall through to generic link handling.
            handleCallOrLink(redirectUrl, feed);
        }
        // Runs after whichever branch above handled the tap, including the fallback, so a
        // sponsored card's click is reported however it was routed. Only item types 13 and 16
        // whose sub type matches "sponsered" (spelled as the server sends it, compared
        // case-insensitively) send the NEWS_FEED_CLICK request.
        if ((feed.getItemType() == 13 || feed.getItemType() == 16) && feed.getSubType().equalsIgnoreCase("sponsered")) {
            sendFeedViewRequest(feed.getId(), "NEWS_FEED_CLICK", feed);
        }

    }

}

package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.CoachDetailActivity;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;

import app.fragments.ChipSelectionListener;

import listeners.ClickListener;

import logging.Logger;

import utils.AppUtils;

import utils.ToastUtils;

/**
 * Feed screen fragment: handles card taps by item type and routes each to a screen, browser,
 * dialog or login prompt. The listener interfaces cover refresh, chip selection, load-more paging
 * and adapter callbacks.
 */
public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener {

    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.btnAction)
    Button btnAction;
    public long lastLoadTime;
    public boolean isLoading;
    public boolean isRefreshing;
    public NewsFeedAdapter adapter;
    public int clickedPosition;
    public MainNewsFeed selectedFeed;
    public String feedKey;
    public String couponCode;
    public int pageCount;

    @Override
    public void onCardClick(View v, final MainNewsFeed primaryfeed, int position) {
        // The adapter is needed to find views by position, as the banner slider case does, so a
        // tap that arrives before it is set is dropped.
        if (adapter == null) {
            return;
        }
        MainNewsFeed feed = primaryfeed;

        logNewsFeedAction("Card Click", feed, 0, "");
        switch (feed.getItemType()) {
            case 30:
                // banner slider: act on the page that is currently shown
                ViewPager pager;
                // Returns null when the row at this position is not laid out. In that case the
                // banner tap does nothing but is still logged and reported.
                pager = (ViewPager) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.imageViewPager);
                if (pager != null) {
                    // The page index comes from the pager's current item, so the media list must
                    // have at least as many entries as the pager has pages. A media entry with its
                    // own redirect type wins over the card's data subtype.
                    if (!AppUtils.isEmptyString(feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()).getRedirectType())) {
                        handleRedirect(feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()), feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()).getRedirectUrl(), feed);
                    } else {
                        handleFeedAction(feed.getDataSubType(), feed.getBannerOnly().getMediaList().get(pager.getCurrentItem()).getRedirectUrl(), feed);
                    }
                }
                break;
            // Types 8, 28 and 29 all open the same news detail screen, keyed only by the news id.
            case 8:
            case 28:
            case 29:
                NewsFeed.News news = feed.getNews();
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("newsId", news.getNewsId());
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
            // Quiz, connections, cricket star, ground list and type 53 banners need a signed-in
            // user. A signed-out user gets the login dialog and no screen opens.
            case 21:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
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

            // A ground card opens its detail screen with the card's own id and name. The
            // PROMOTE_GROUND path further down reuses the same screen with an empty title.
            case 11:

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

                handleFeedAction(feed.getDataSubType(), announcement.getRedirectUrl(), feed);

                break;

            case 15:
                NewsfeedCommonType sponsor = feed.getSponsor();
                Logger.log("URL " + sponsor.getRedirectUrl());

                // The subtype is matched ignoring case, in order, and the first match wins. The
                // eight premium subtypes each pass their own name unchanged as
                // PREMIUM_FEATURE_TYPE.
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
                        Button.OnClickListener onClickListener = new Button.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        // The yes or no answer is reported before dialing, so the
                                        // response is sent even if the dialer then fails to open.
                                        NewsFeedFragment.sendCallResponse(NewsFeedFragment.this, feed.getId(), "FEED_CALL_YES", feed);
                                        try {
                                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sponsor.getRedirectUrl()));
                                            // ACTION_DIAL only prefills the number in the dialer
                                            // and needs no call permission. Devices without a
                                            // dialer throw here, and that case is shown as a
                                            // toast.
                                            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(callIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showToast(getActivity(), getString(R.string.error_device_not_supported));
                                        }
                                        break;
                                    case R.id.btnCancel:
                                        NewsFeedFragment.sendCallResponse(NewsFeedFragment.this, feed.getId(), "FEED_CALL_NO", feed);
                                        break;
                                }

                            }

                        };
                        AppUtils.showAlertDialog(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                    } else if (sponsor.getRedirectUrl().contains("play.google")) {
                        Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getRedirectUrl()));
                        startActivity(intent5);
                    } else {
                        // The disclaimer is shown only when the flag is exactly 1. The dialog's
                        // negative button text is empty, and the link opens only on the action
                        // button.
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
                // Trivia and rule cards do nothing when they have no URL.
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
                // The coupon is saved on the fragment before the pro screen opens, so code that
                // runs later can read it.
                couponCode = feed.getBirthdayData().getCouponCode();
                openProScreen("BIRTHDAY", "", false);
                break;

            case 33:
            case 50:
            case 51:
                int typeId = feed.getTypeId();
                Logger.log("Match id " + typeId);
                // Match-insight types need a positive match id. An id of 0 or less is logged and
                // otherwise ignored.
                if (typeId > 0) {
                    checkProAndOpenInsights(typeId, "MATCH_TIPS", "match");
                }
                break;

            case 49:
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
                if (!NorviRex.getInstance().isLoggedOut()) {
                    // A non-empty redirect URL is handled as a link. An empty one falls to
                    // buildRedirectIntent, which uses the redirection type and id instead.
                    if (!AppUtils.isEmptyString(feed.getBannerWithWebView().getRedirectUrl())) {
                        // Only an external link with the external-browser flag set to 1 leaves the
                        // app. Other external links are routed by redirection type inside the app.
                        if (feed.getBannerWithWebView().getIsExternalLink() == 1) {
                            if (feed.getBannerWithWebView().getIsOpenInExternalBrowser() == 1) {
                                openUrlInBrowser(feed.getBannerWithWebView().getRedirectUrl());
                            } else {
                                // check for inner link (In-App)
                                if (feed.getBannerWithWebView().getRedirectionType().equalsIgnoreCase("DRESSING_ROOM")) {
                                    if (!AppUtils.isEmptyString(feed.getBannerWithWebView().getRedirectUrl())) {
                                        // DRESSING_ROOM URLs are parsed as deep links and opened
                                        // inside the app.
                                        AppUtils.openInternalLink(getActivity(),AppUtils.parseDeepLink(feed.getBannerWithWebView().getRedirectUrl()));
                                    }else{
                                        openUrlInWebView(feed.getBannerWithWebView().getRedirectUrl());
                                    }
                                } else if (feed.getBannerWithWebView().getRedirectionType().equalsIgnoreCase("SPECIAL_WEBVIEW")) {
                                    if (!AppUtils.isEmptyString(feed.getBannerWithWebView().getRedirectUrl())) {
                                        // The "award" value is matched ignoring case and is
                                        // tracked before the web view opens. A tracking failure is
                                        // caught so it cannot block the navigation.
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
                            // The intent has data but no action, so which activity receives it
                            // depends on the system's intent resolution.
                            Intent intentMyBrowser = new Intent();
                            intentMyBrowser.setData(Uri.parse(feed.getBannerWithWebView().getRedirectUrl()));
                            startActivity(intentMyBrowser);
                        }
                    } else {
                        // The source tag passed here is used exactly as spelled.
                        // buildRedirectIntent may return null, and in that case nothing opens.
                        Intent intentDeeplink = AppUtils.buildRedirectIntent(getActivity(), feed.getBannerWithWebView().getRedirectionType(), String.valueOf(feed.getBannerWithWebView().getRedirectionId()), feed.getBannerWithWebView().getRedirectUrl(), "NEWS_FEEL_TOP_BANNER");
                        if (intentDeeplink != null) {
                            startActivity(intentDeeplink);
                        }
                    }

                    // The brand-promotion click is sent whichever branch above ran, but only for
                    // signed-in users.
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

        // Runs for every card type, including unmatched ones and taps that opened nothing.
        onCardViewed(feed.getId(), "NEWS_FEED_CLICK", feed);
    }

}

/*
 * Runs the dashboard. onCreate binds the views, hides the bars, side menu, bottom sheet and renew
 * reminder, shows the login strip only to guests and puts the feed into fragmentContainer. Every
 * section change goes through showSection, which records fragmentIndex and currentMenuType and
 * replaces the shown fragment with a fresh instance. The other methods open activities for
 * profiles, insights, tournaments, quizzes and the pro plans, most of them refusing guests with a
 * toast. onBackPressed brings any section back to the feed before letting the app close.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.MatchesFragmentHome;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.lookingfor.LookingForFragment;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentFragment;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The dashboard of the full app: the social news feed (NewsFeedFragment) and the sections the feed
 * and its cards lead to (matches, my cricket, tournaments, market, ecosystem, looking for), shown
 * one at a time in fragmentContainer. fragmentIndex and currentMenuType say which section is shown.
 */
public class NewsFeedActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.layMain)
    public RelativeLayout layMain;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.lnr_btm)
    public LinearLayout lnrBtm;
    @BindView(R.id.btn_Login)
    public TextView btnLogin;
    @BindView(R.id.ivAppLogo)
    public ImageView ivAppLogo;
    @BindView(R.id.navigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.bottomBar)
    public BottomAppBar bottomBar;
    @BindView(R.id.lnrAdHolder)
    public LinearLayout lnrAdHolder;
    @BindView(R.id.bannerView)
    public BannerView bannerView;
    @BindView(R.id.lnrAdView)
    public LinearLayout lnrAdView;
    @BindView(R.id.tvRemoveAds)
    public TextView tvRemoveAds;
    @BindView(R.id.rtlBottomSheet)
    public RelativeLayout rtlBottomSheet;
    @BindView(R.id.rtlBottomSheetData)
    public RelativeLayout rtlBottomSheetData;
    @BindView(R.id.recyclerViewMenu)
    public RecyclerView recyclerViewMenu;
    @BindView(R.id.layRenewReminder)
    public RelativeLayout layRenewReminder;
    @BindView(R.id.tvRenewTitle)
    public TextView tvRenewTitle;
    @BindView(R.id.tvRenewDesc)
    public TextView tvRenewDesc;
    @BindView(R.id.btnRenew)
    public Button btnRenew;
    @BindView(R.id.btnUpgrade)
    public Button btnUpgrade;
    @BindView(R.id.ivCloseIcon)
    public ImageView ivCloseIcon;
    @BindView(R.id.fragmentContainer)
    public FrameLayout fragmentContainer;
    @BindView(R.id.recyclerViewSideMenu)
    public RecyclerView recyclerViewSideMenu;
    @BindView(R.id.nestedScrollViewSideMenu)
    public NestedScrollView nestedScrollViewSideMenu;
    @BindView(R.id.imgDividerOne)
    public AppCompatImageView imgDividerOne;
    @BindView(R.id.imgDividerTwo)
    public AppCompatImageView imgDividerTwo;
    @BindView(R.id.tvPro)
    public TextView tvPro;

    /** 0 feed, 1 matches, 2 my cricket, 3 tournaments, 4 market, 5 ecosystem, 6 looking for. */
    public int fragmentIndex = 0;
    /**
     * Names the shown section. showSection sets it together with fragmentIndex, for example
     * MATCHES with 1.
     */
    public String currentMenuType = "HOME";
    /** Tab of the my cricket section to open. */
    public int selectedTab = 0;
    public long marketServerDateTime;
    /** The view the guide (showcase) of the shown section is anchored to. */
    public View overlayView;
    /** The "go pro" entry of the dashboard; tapping it opens the pro plans. */
    public View goProLayout;
    /**
     * Reassigned each time the feed is shown again, so it refers to the latest feed instance
     * created here. moreOptionItemSelect checks isAdded before using it.
     */
    public NewsFeedFragment newsFeedFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed);
        // Binding must precede any use of the @BindView fields, which are null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("");
        overlayView = toolbar;
        goProLayout = tvPro;
        // Pro plans opened from this entry are tagged DASHBOARD with player as their type.
        tvPro.setOnClickListener(v -> goCricInsightsPro("DASHBOARD", "player"));
        bottomBar.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.GONE);
        nestedScrollViewSideMenu.setVisibility(View.GONE);
        rtlBottomSheet.setVisibility(View.GONE);
        layRenewReminder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // The login button and the bottom strip holding it are shown only while no user is signed
        // in.
        btnLogin.setVisibility(NorviRex.getInstance().isLoggedOut() ? View.VISIBLE : View.GONE);
        lnrBtm.setVisibility(NorviRex.getInstance().isLoggedOut() ? View.VISIBLE : View.GONE);
        setupMyCricketAd();
        newsFeedFragment = new NewsFeedFragment();
        // The feed fragment is only committed here; its data is loaded in onPostCreate, once the
        // transaction has run.
        showSection(newsFeedFragment, 0, "HOME");
    }

    /** The feed's first load, once the feed fragment has its views: the cached feed, else the server's. */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        newsFeedFragment.loadCachedFeed(false, false);
    }

    /**
     * Records the section before committing, so index and menu type change together even though
     * the replace itself runs later. commitAllowingStateLoss permits a switch after the state was
     * saved, but such a switch is not restored with the activity.
     */
    public void showSection(Fragment fragment, int index, String menuType) {
        fragmentIndex = index;
        currentMenuType = menuType;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.btn_Login)
    public void btn_Login(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        AppUtils.applyActivityTransition(this, true);
    }

    /** Opens the login screen for a guest; true when the user is already signed in. */
    public boolean openIfLoggedIn() {
        if (NorviRex.getInstance().isLoggedOut()) {
            btn_Login(btnLogin);
            return false;
        }
        return true;
    }

    public void openMatches() {
        showSection(new MatchesFragmentHome(), 1, "MATCHES");
    }

    /**
     * Both this and handleEmptyStateAction lead to a new matches section, whatever section was
     * shown.
     */
    public void setAllMatchesTab() {
        openMatches();
    }

    public void handleEmptyStateAction() {
        openMatches();
    }

    public void showMyCricketFirstTab() {
        showMyCricketTab(0);
    }

    public void showMyCricketSecondTab() {
        showMyCricketTab(1);
    }

    public void showMyCricketThirdTab() {
        showMyCricketTab(2);
    }

    /**
     * The tab is stored on the activity and handed to the new fragment before the commit, so the
     * fragment holds it before it is attached. showMyCricketThirdTab, for example, passes 2 and
     * shows section index 2.
     */
    public void showMyCricketTab(int position) {
        selectedTab = position;
        MyCricketFragmentHome fragment = new MyCricketFragmentHome();
        fragment.selectedTab = position;
        showSection(fragment, 2, "MY_CRICKET");
    }

    public void openTournaments() {
        TournamentFragment fragment = new TournamentFragment();
        Bundle bundle = new Bundle();
        // The tournament list starts at position 0, with association_id passed as the string "-1".
        bundle.putInt("position", 0);
        bundle.putString("association_id", "-1");
        fragment.setArguments(bundle);
        showSection(fragment, 3, "TOURNAMENTS");
    }

    public void openMarket() {
        final MarketPlaceFragmentKt marketPlaceFragmentKt = MarketPlaceFragmentKt.Companion.newInstance();
        showSection(marketPlaceFragmentKt, 4, "MARKET");
        // setData waits 500 ms for the fragment to attach. The isAdded check skips it if the user
        // has already moved to another section or the fragment never attached.
        new Handler().postDelayed(() -> {
            if (marketPlaceFragmentKt.isAdded())
                marketPlaceFragmentKt.setData();
        }, 500L);
    }

    public void openEcosystem() {
        showSection(new BookingFragmentHome(), 5, "ECOSYSTEM");
    }

    public void openLookingFor() {
        final LookingForFragment lookingForFragmentKt = new LookingForFragment();
        showSection(lookingForFragmentKt, 6, "LOOKING_FOR");
        new Handler().postDelayed(() -> {
            if (lookingForFragmentKt.isAdded())
                lookingForFragmentKt.onCitySelected(NorviRex.getInstance().isLoggedOut() ? null : String.valueOf(NorviRex.getInstance().getCurrentUser().getCityId()));
        }, 500L);
    }

    public void openAssociations() {
        Intent intent = new Intent(this, AssociationActivity.class);
        intent.putExtra("position", 0);
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    public void openQuizPolls() {
        Intent intent = new Intent(this, AllLanvoDexActivityKt.class);
        // Quiz polls and LanvoDex open the same activity, told apart only by extra_is_quiz: false
        // here, true in openLanvoDex.
        intent.putExtra("extra_is_quiz", false);
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    public void openLanvoDex() {
        Intent intent = new Intent(this, AllLanvoDexActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    public void openPlayerProfile() {
        // Guests get only the please-login toast. A signed-in user opens their own profile,
        // flagged myProfile, at position 1.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, PlayerProfileActivity.class);
            intent.putExtra("myProfile", true);
            intent.putExtra("position", 1);
            intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
            startActivity(intent);
            AppUtils.applyActivityTransition(this, true);
        }
    }

    public void openPlayerInsights() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, PlayerInsighsActivity.class);
            // Insights open for the signed-in user's own id; guests are stopped by the check
            // above.
            intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
            startActivity(intent);
            AppUtils.applyActivityTransition(this, true);
        }
    }

    public void openTournamentRegistration() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, TournamentRegistrationActivity.class);
            intent.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
            // Started for a result, which comes back to onActivityResult with request code 502.
            startActivityForResult(intent, 502);
            AppUtils.applyActivityTransition(this, true);
        }
    }

    public void startNewMatch() {
        if (NorviRex.getInstance().isLoggedOut()) {
            // Only signed-in users can start a match; guests get the same toast as the other
            // guarded actions.
            ToastUtils.showMessage(this, getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(this, StartMatchActivityNew.class));
            AppUtils.applyActivityTransition(this, true);
        }
    }

    public void gotoTeamProfileScreen(Team team) {
        Intent intent = new Intent(this, TeamDetailProfileActivity.class);
        // The team's primary key is passed as a string extra.
        intent.putExtra("teamId", String.valueOf(team.getPk_teamID()));
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    public void openDefaultAppBrowser(String url) {
        // A null or empty link is ignored rather than opened.
        if (AppUtils.isEmptyString(url)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtils.showError(this, getString(R.string.error_device_not_supported));
        }
    }

    public void goCricInsightsPro(String proFromTag, String proFromType) {
        Intent intent = new Intent(this, GoProActivityKt.class);
        // pro_from_tag and isProFromType are passed unchanged, such as DASHBOARD and player from
        // the toolbar entry.
        intent.putExtra("pro_from_tag", proFromTag);
        intent.putExtra("isProFromType", proFromType);
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    /** An entry of the more-options sheet runs the same action codes as the feed's shortcuts. */
    public void moreOptionItemSelect(MoreOptionModel item) {
        // Does nothing while the feed isn't attached, for example while another section is shown.
        if (newsFeedFragment != null && newsFeedFragment.isAdded()) {
            // handleFeedAction also reads the card's data sub type: an entry is a card of its own type.
            MainNewsFeed feed = new MainNewsFeed();
            feed.setDataSubType(item.getType());
            newsFeedFragment.handleFeedAction(item.getType(), item.getRedirectionUrl(), feed);
        }
    }

    /** The banner under the sections is shown only while the user's plan allows ads. */
    public void setupMyCricketAd() {
        // checkAllowToDisplayAds decides each time this runs, and initMyCricketAd and initWatchAd
        // only repeat the same check.
        lnrAdHolder.setVisibility(CommonUtilsKt.checkAllowToDisplayAds(this) ? View.VISIBLE : View.GONE);
    }

    public void initMyCricketAd() {
        setupMyCricketAd();
    }

    public void initWatchAd() {
        setupMyCricketAd();
    }

    /** The guides of the sections are anchored to the dashboard's toolbar. */
    public void showNextShowcase() {
        overlayView = toolbar;
    }

    public void showMatchFilterHelp() {
        overlayView = toolbar;
    }

    /** Answers an in-app scoring request (MatchScoringRequestCallback's dialog): 1 accepts, 0 declines. */
    public void respondToScoringRequest(int requestId, int response) {
        // The body carries scoring_request_id and is_accepted. For request 42 accepted, it sends
        // scoring_request_id 42 and is_accepted 1.
        JsonObject request = new JsonObject();
        request.addProperty("scoring_request_id", requestId);
        request.addProperty("is_accepted", response);
        ApiClient.enqueue("send_scoring_inapp_request", NorviRex.apiService.sendScoringInAppRequest(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Only a failure is shown to the user; a successful answer gives no feedback here.
                if (err != null) {
                    ToastUtils.showError(NewsFeedActivity.this, err.getMessage());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The item is still passed to super after the home button has run the back handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back from a section returns to the feed; back from the feed leaves the app.
        if (fragmentIndex != 0) {
            // A new feed fragment replaces the section rather than the old feed being reused.
            newsFeedFragment = new NewsFeedFragment();
            showSection(newsFeedFragment, 0, "HOME");
            // Runs the replace now, so the new feed is attached and has its views before
            // loadCachedFeed uses them. Without it, the call would reach a fragment whose views
            // are not yet created.
            getSupportFragmentManager().executePendingTransactions();
            newsFeedFragment.loadCachedFeed(false, false);
        } else {
            AppUtils.finishActivity(this);
        }
    }
}

/*
 * Runs the tournament detail screen in a fixed order. onCreate binds the views, shows whatever
 * header the intent supplies, builds the ten pages in setupTabs and starts loadTournamentDetail.
 * setTournamentDetail stores the response in shared fields: the raw JSON, the team list, the share
 * texts and role flags such as canEdit. passDataToPages then pushes these into every page already
 * attached and opens a tab if the caller named one. The pages call back through public methods
 * here to switch tabs, open screens, share or take photos. PhotoOrVideoUploadManager receives the
 * permission, activity-result and saved-state callbacks.
 */
package com.norvirex.norvirex.tournament;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.ButterKnife;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Tournament detail: a header with the tournament's logo, cover, name and dates, and one page a
 * section (overview, matches, teams, points table, leaderboard, heroes, media, news, boundary
 * tracker, sponsors). Callers pass "tournamentId" (the pages read it from this intent too),
 * optionally "title", "tournament_logo", "tournament_cover" and "extra_selected_tab_name".
 * The views are bound by TournamentMatchesActivity_ViewBinding.
 */
public class TournamentMatchesActivity extends BaseActivity implements MediaUploadListener {
    /**
     * Filled by ButterKnife.bind in onCreate; all these view fields are null before that call.
     */
    public ViewPager viewPager;
    public AppBarLayout appBarLayout;
    public RelativeLayout layoutcollapse;
    public DrawerLayout drawerLayout;
    public View vHide;
    public TabLayout tabLayoutScoreCard;
    public CircleImageView imgPlayer;
    public ImageView imgBlurBackground;
    public VerticalMarqueeTextView tvPlayerName;
    public TextView txt_date;
    public TextView btnFollow;
    public LinearLayout layFollow;
    public ImageView ivFollow;
    public TextView btnInsights;
    public TextView tvParticipate;
    public TextView tvViewer;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsing_toolbar;
    public LinearLayout lnrDownloadYourApp;
    public TextView tvDownloadMsg;
    public CircleIndicator indicatorVideos;
    public ViewPager pagerVideos;
    public ImageView imgPremiumIcon;
    public NavigationView navigationView;
    public TextView tvShowHideVideos;
    public LinearLayout lnrShowHelpVideos;
    public LinearLayout lnrHelpVideos;
    public LinearLayout layInsights;
    public Button btnPrimaryAction;
    public Button btnSecondaryAction;
    public ImageView ivHelp;
    public AppCompatImageView ivAwardWreath;
    public TextView tvCall;
    public ImageView ivNext;
    public ImageView ivBack;
    public TextView tv_help_line;
    public LottieAnimationView lottieInsights;
    public LinearLayout lnrAdHolder;
    public LinearLayout lnrAdView;
    public BannerView bannerView;
    public TextView tvRemoveAds;
    public LinearLayout layInReview;
    public TextView tvLearnMore;

    /**
     * The order in which setupTabs adds pages fixes the indexes used by selectTabByName,
     * selectTournamentTab (0) and openAddTeams (2).
     */
    public TabPagerAdapter pagerAdapter;
    public int tournamentId;
    public String tournamentName = "";
    public String associationId;
    public TournamentModel tournamentModel;
    /**
     * Raw detail response. It stays null until a response parses, and passDataToPages checks for
     * that before using it.
     */
    public JSONObject tournamentData;
    /**
     * The detail's "teams" array, handed as is to the team and leaderboard pages.
     */
    public JSONArray participatedTeams;
    public JSONObject shareMessages;
    public int tabType;
    public int isBonusPoint;
    public int isNrrCardEnabled;
    public int liveMatchCount;
    public boolean isOrganizer;
    /**
     * Role flags derived in setTournamentDetail; all are false until the detail arrives.
     */
    public boolean canEdit;
    public boolean canUploadMedia;
    public boolean isScheduleVisible;
    public boolean isSharePinEnabled;
    /**
     * True until a detail response says otherwise, so news counts as enabled while the detail
     * loads.
     */
    public boolean isNewsEnabled = true;
    /**
     * Tab requested by the caller. It is applied once, after the first detail response, and then
     * cleared.
     */
    public String selectedTabName;
    public PhotoOrVideoUploadManager uploadManager;
    public ProgressDialog progressDialog;

    /**
     * Page instances, either brought back by the FragmentManager or newly built (see
     * findRestored). passDataToPages reaches the pages through these fields.
     */
    public TournamentAboutUsFragment aboutFragment;
    public TournamentMatchesMainFragment matchesFragment;
    public TournamentTeamFragment teamFragment;
    public StandingsFragment standingsFragment;
    public LeaderBoardFragment leaderBoardFragment;
    public TournamentHeroesFragment heroesFragment;
    public TournamentMediaFragment mediaFragment;
    public TournamentNewsFragment newsFragment;
    public BoundaryTrackerFragment boundaryTrackerFragment;
    public SponsorsFragment sponsorsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_matches);
        // Binding must run before any view field is touched below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A blank title keeps the collapsing bar's own title empty; the tournament name is shown
        // in tvPlayerName instead.
        collapsing_toolbar.setTitle(" ");

        tournamentId = getIntent().getIntExtra("tournamentId", 0);
        // Extras fill the header at once. setTournamentDetail later overwrites the name, logo and
        // cover when the response has them.
        if (getIntent().hasExtra("title")) {
            tournamentName = getIntent().getStringExtra("title");
            tvPlayerName.setText(tournamentName);
        }
        if (getIntent().hasExtra("tournament_logo")) {
            AppUtils.loadImageUrl(this, getIntent().getStringExtra("tournament_logo"), imgPlayer, true);
        }
        if (getIntent().hasExtra("tournament_cover")) {
            AppUtils.loadImageUrl(this, getIntent().getStringExtra("tournament_cover"), imgBlurBackground, false);
        }
        selectedTabName = getIntent().getStringExtra("extra_selected_tab_name");

        btnPrimaryAction.setVisibility(View.GONE);
        btnSecondaryAction.setVisibility(View.GONE);
        btnPrimaryAction.setOnClickListener(v -> {
            // Acts only while the matches page is on screen and its upcoming-matches part exists;
            // otherwise the click does nothing.
            if (matchesFragment != null && pagerAdapter.getFragment(viewPager.getCurrentItem()) == matchesFragment
                    && matchesFragment.frTournamentUpcomingMatches != null) {
                matchesFragment.frTournamentUpcomingMatches.addMatch();
            }
        });
        btnSecondaryAction.setOnClickListener(v -> {
            if (matchesFragment != null && pagerAdapter.getFragment(viewPager.getCurrentItem()) == matchesFragment
                    && matchesFragment.frTournamentUpcomingMatches != null) {
                matchesFragment.frTournamentUpcomingMatches.scheduleMatch();
            }
        });

        uploadManager = new PhotoOrVideoUploadManager(this, tournamentId, true);
        // Restores what the manager put into the bundle in onSaveInstanceState.
        if (savedInstanceState != null) {
            uploadManager.onRestoreInstanceState(savedInstanceState);
        }
        // Pages are built before the request starts, so passDataToPages has instances to fill.
        setupTabs();
        loadTournamentDetail();
    }

    /**
     * One page a section of the tournament; the pages load their own lists, and the detail
     * response is handed to those that take it once it arrives.
     */
    public final void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        // After recreation the FragmentManager brings back the old page fragments. Reusing them
        // keeps the adapter and these fields pointing at the same instances that passDataToPages
        // fills.
        aboutFragment = findRestored(TournamentAboutUsFragment.class, new TournamentAboutUsFragment());
        matchesFragment = findRestored(TournamentMatchesMainFragment.class, new TournamentMatchesMainFragment());
        teamFragment = findRestored(TournamentTeamFragment.class, new TournamentTeamFragment());
        standingsFragment = findRestored(StandingsFragment.class, new StandingsFragment());
        leaderBoardFragment = findRestored(LeaderBoardFragment.class, new LeaderBoardFragment());
        heroesFragment = findRestored(TournamentHeroesFragment.class, new TournamentHeroesFragment());
        mediaFragment = findRestored(TournamentMediaFragment.class, new TournamentMediaFragment());
        newsFragment = findRestored(TournamentNewsFragment.class, new TournamentNewsFragment());
        boundaryTrackerFragment = findRestored(BoundaryTrackerFragment.class, new BoundaryTrackerFragment());
        sponsorsFragment = findRestored(SponsorsFragment.class, new SponsorsFragment());
        pagerAdapter.addFragment(aboutFragment, getString(R.string.tab_title_about));
        pagerAdapter.addFragment(matchesFragment, getString(R.string.tab_title_matches));
        pagerAdapter.addFragment(teamFragment, getString(R.string.fr_trnmt_teams));
        pagerAdapter.addFragment(standingsFragment, getString(R.string.tab_title_points_table));
        pagerAdapter.addFragment(leaderBoardFragment, getString(R.string.leaderboard));
        pagerAdapter.addFragment(heroesFragment, getString(R.string.tab_title_heroes));
        pagerAdapter.addFragment(mediaFragment, getString(R.string.gallery));
        pagerAdapter.addFragment(newsFragment, getString(R.string.nav_news));
        pagerAdapter.addFragment(boundaryTrackerFragment, getString(R.string.tab_title_boundary_tracker));
        pagerAdapter.addFragment(sponsorsFragment, getString(R.string.tab_title_sponsors));
        viewPager.setAdapter(pagerAdapter);
        // All ten pages are kept alive once created, so passDataToPages can reach each one after
        // it is attached.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Returns the first attached fragment of the given class, or the fallback if there is none.
     * Each page class is used once, so the first match is that page.
     */
    private <T extends Fragment> T findRestored(Class<T> type, T fallback) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return fallback;
    }

    public final void loadTournamentDetail() {
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("get_tournament_detail", NorviRex.apiService.getTournamentDetail(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                // Checked after the dialog is dismissed, so the dialog closes even when the screen
                // is going away.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_tournament_detail err " + err);
                    ToastUtils.showError(TournamentMatchesActivity.this, err.getMessage());
                    // vHide is shown on failure and hidden again by a later success.
                    vHide.setVisibility(View.VISIBLE);
                    return;
                }
                vHide.setVisibility(View.GONE);
                JsonObject jsonObject = (JsonObject) response.getData();
                Logger.log("getTournamentDetail " + jsonObject);
                // A response without data leaves the header and the pages as they were.
                if (jsonObject == null) {
                    return;
                }
                try {
                    // If the data is not a JSON object, the fields keep their earlier values, and
                    // passDataToPages still runs with them.
                    setTournamentDetail(new JSONObject(jsonObject.toString()));
                    tournamentModel = new Gson().fromJson(jsonObject, TournamentModel.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                passDataToPages();
            }
        });
    }

    public final void setTournamentDetail(JSONObject data) {
        tournamentData = data;
        // Falls back to the intent's title when the response has no name.
        tournamentName = data.optString("name", tournamentName);
        associationId = data.optString("association_id", null);
        participatedTeams = data.optJSONArray("teams");
        shareMessages = data.optJSONObject("share_messages");
        tabType = data.optInt("type");
        isBonusPoint = data.optInt("is_bonus_point");
        isNrrCardEnabled = data.optInt("is_enable_nrr_card");
        liveMatchCount = data.optInt("live_match_count");
        isOrganizer = data.optBoolean("is_organizer");
        // Example: a user who is not the organizer but has is_admin 1 gets canEdit true and
        // canUploadMedia true. A user with only is_scorer 1 gets canEdit false and canUploadMedia
        // true. With none of these flags, both stay false.
        canEdit = isOrganizer || data.optInt("is_admin") == 1;
        canUploadMedia = canEdit || data.optInt("is_scorer") == 1;
        isScheduleVisible = canEdit;
        isSharePinEnabled = data.optInt("is_pin_enabled") == 1;
        // A missing "is_news_enabled" counts as 1, so news stays on unless the server turns it
        // off.
        isNewsEnabled = data.optInt("is_news_enabled", 1) == 1;

        tvPlayerName.setText(tournamentName);
        // Both dates are reformatted from the API's date-time pattern to day, short month and
        // year. The header reads "city | from - to", or just "from - to" when there is no city.
        String dates = AppUtils.formatDate(data.optString("from_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " - "
                + AppUtils.formatDate(data.optString("to_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy");
        txt_date.setText(AppUtils.isEmptyString(data.optString("city_name")) ? dates : data.optString("city_name") + " | " + dates);
        // An empty logo or cover keeps the image that was loaded from the intent.
        if (!AppUtils.isEmptyString(data.optString("logo"))) {
            AppUtils.loadImageUrl(this, data.optString("logo"), imgPlayer, true);
        }
        if (!AppUtils.isEmptyString(data.optString("cover_photo"))) {
            AppUtils.loadImageUrl(this, data.optString("cover_photo"), imgBlurBackground, false);
        }
    }

    public final void passDataToPages() {
        // A page not yet added to the FragmentManager is skipped and gets nothing from this call.
        if (aboutFragment.isAdded()) {
            aboutFragment.setData(tournamentData, getString(R.string.tab_title_about));
        }
        if (matchesFragment.isAdded()) {
            matchesFragment.setTournamentData(tournamentModel, !canEdit, "", "", liveMatchCount > 0 ? 1 : 2, 0, "");
        }
        if (teamFragment.isAdded()) {
            teamFragment.setRoleFlags(canEdit, isSharePinEnabled, 0);
            teamFragment.showTeams(participatedTeams, tournamentId);
        }
        // The standings page needs the raw detail for its innings flags, so it is skipped while
        // tournamentData is null.
        if (standingsFragment.isAdded() && tournamentData != null) {
            standingsFragment.setTournamentConfig(isBonusPoint == 1, tabType, tournamentData.optInt("is_enable_innings"),
                    tournamentData.optInt("is_enable_dls_inning_stats"));
            standingsFragment.reloadStandings();
        }
        if (leaderBoardFragment.isAdded()) {
            leaderBoardFragment.setTeamFilter(participatedTeams);
            leaderBoardFragment.loadTab(0);
        }
        if (heroesFragment.isAdded()) {
            // The heroes title falls back to "" when no detail has parsed.
            heroesFragment.loadHeroes(tournamentId, canEdit, tournamentData != null ? tournamentData.optString("heroes_title") : "", canEdit);
        }
        if (mediaFragment.isAdded()) {
            mediaFragment.refreshMedia();
        }
        if (newsFragment.isAdded()) {
            newsFragment.refreshNews();
        }
        if (boundaryTrackerFragment.isAdded()) {
            boundaryTrackerFragment.setTournamentId(tournamentId);
        }
        if (sponsorsFragment.isAdded()) {
            sponsorsFragment.canPublish = canEdit;
            sponsorsFragment.fetchSponsors("");
        }
        // The requested tab opens after the pages have their data. Clearing it means later calls
        // leave the user's current page alone.
        if (!AppUtils.isEmptyString(selectedTabName)) {
            selectTabByName(selectedTabName);
            selectedTabName = null;
        }
    }

    /**
     * Names used by callers: "aboutus", "matches", "teams", "pointstable", "leaderboard",
     * "heroes", "media", "news", "boundarytracker", "sponsered".
     */
    public final void selectTabByName(String name) {
        // Same order as the pages in setupTabs. For example, "PointsTable" matches index 3, the
        // points table page. Matching ignores case, and an unknown name leaves the page unchanged.
        String[] names = {"aboutus", "matches", "teams", "pointstable", "leaderboard", "heroes", "media", "news", "boundarytracker", "sponsered"};
        // The page-count bound stops an index past the adapter's last page from being selected.
        for (int i = 0; i < names.length && i < pagerAdapter.getCount(); i++) {
            if (names[i].equalsIgnoreCase(name)) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * The matches pages send a user who cannot add a match from the past tab to the tournament
     * overview.
     */
    public void selectTournamentTab() {
        viewPager.setCurrentItem(0);
    }

    public void onMatchesTabLoaded() {
        // Hides the matches actions whenever another page is on screen.
        if (pagerAdapter.getFragment(viewPager.getCurrentItem()) != matchesFragment) {
            btnPrimaryAction.setVisibility(View.GONE);
            btnSecondaryAction.setVisibility(View.GONE);
        }
    }

    /**
     * The boundary tracker's tabs change what the menu offers.
     */
    public void refreshOptions() {
        invalidateOptionsMenu();
    }

    public void onLeaderboardTabLoaded() {
        invalidateOptionsMenu();
    }

    /**
     * Points of a round-wise tournament are edited round by round.
     */
    public void onEditStandingsClick() {
        Intent intent = new Intent(this, TournamentRoundsActivityKt.class);
        // That screen reads the id as "tournament_id", not "tournamentId".
        intent.putExtra("tournament_id", tournamentId);
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    public void openAddTeams() {
        // Index 2 is the teams page in setupTabs order; the page is shown before its add flow
        // starts.
        viewPager.setCurrentItem(2);
        teamFragment.addTeams();
    }

    public void takePhoto() {
        uploadManager.takePhoto();
    }

    public void shareTournamentDetails(String sharePackage) {
        shareToApp(sharePackage);
    }

    /**
     * Shares the tournament link with the given app; an empty package lets the user choose.
     */
    public void shareToApp(String sharePackage) {
        // The name is URL-encoded so spaces and symbols survive in the link path; for example,
        // "City Cup" becomes "City%20Cup".
        String link = "https://scoreapp.example/tournament/" + tournamentId + "/" + Uri.encode(tournamentName);
        // The server's share_message is used when present, and the tournament name otherwise. The
        // link always follows on its own line.
        String text = shareMessages != null && !AppUtils.isEmptyString(shareMessages.optString("share_message"))
                ? shareMessages.optString("share_message") + "\n" + link : tournamentName + "\n" + link;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!AppUtils.isEmptyString(sharePackage)) {
            intent.setPackage(sharePackage);
        }
        try {
            // Without a package the system chooser opens; with one, the intent goes only to that
            // app.
            startActivity(AppUtils.isEmptyString(sharePackage) ? Intent.createChooser(intent, getString(R.string.share)) : intent);
        } catch (Exception e) {
            ToastUtils.showError(this, getString(R.string.app_not_installed_msg));
        }
    }

    @Override
    public void onMediaUploaded(Media media) {
        // An upload that finishes while the media page is not attached is not added to it.
        if (mediaFragment != null && mediaFragment.isAdded()) {
            mediaFragment.addMedia(media);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the upload manager, as are the activity results and saved state below.
        uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uploadManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        uploadManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }

    @Override
    public void onDestroy() {
        // Cancels the detail request by the tag it was queued with, before the activity is torn
        // down.
        ApiClient.cancel("get_tournament_detail");
        super.onDestroy();
    }
}

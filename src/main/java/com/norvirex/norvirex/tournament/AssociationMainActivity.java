/*
 * Runs the main screen of an association app: a toolbar with filter, search and notification
 * actions, a side drawer shaped by the stored app configuration, and a bottom bar whose pages come
 * from the configured bottom-navigation list. onCreate routes any deep-link extras, binds the
 * views, builds the toolbar and drawer, then requests white-label settings; both outcomes of that
 * request end in setupBottomPages, which creates the pager pages and selects the first one after a
 * short delay. Filter state is shared through comma-separated id strings, five FilterModel lists
 * and two badge counters. The filter screen returns its choices through onActivityResult, which
 * rebuilds the strings, resets cached fragments and calls selectTab so pages reload with them.
 * Logged-in sessions also report the app version, listen for notification broadcasts and run a
 * side-menu request that chains into pro status and app configuration.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivity;
import com.norvirex.norvirex.MatchesFragmentHome;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.AssociationFilterActivity;
import com.norvirex.norvirex.association.AssociationFragment;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.association.MultiLangWhiteLabelActivityKt;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.AppConfigModel;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.Devices;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppSocialMediaData;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.adapter.MediaFragment2;
import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.database.UserMasterTable;
import logging.Logger;
import utils.AppUtils;
import util.CryptoUtils;
import utils.PrefKeys;
import com.norvirex.android.util.ProgressBarAnimation;
import utils.SharedPrefs;
import utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One method, onNavigationItemSelected, serves both the drawer menu and the bottom bar, because
 * the class registers itself with the NavigationView and the BottomNavigationView. onClick handles
 * the drawer header views. Most state is public or exposed through the static helpers at the end
 * of the class, so pages and callbacks read and update the same filter strings and counters.
 */
public class AssociationMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so the flag outlives this instance within the process. It starts false and becomes
     * true only when a white-label settings response has MATCH_OFFICIALS equal to 1.
     */
    public static boolean matchOfficialsEnabled = false;
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null until then and every
     * setup method must run after binding.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.nav_view2)
    NavigationView navigationView2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolBarName)
    TextView tvToolBarName;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    /**
     * The notification and filter badge views belong to the toolbar menu. onCreateOptionsMenu
     * assigns them again on each rebuild, so they stay null until the first menu is built, and the
     * badge setters check for that.
     */
    public TextView notificationCountView;
    public RelativeLayout notificationBadgeLayout;
    public TextView filterCountView;
    public ImageView userTypeIcon; // ic_pro_moon_tag, ic_pro_annum_tag,ic_pro_infinity_tag, ic_free_user_tag
    public CircleImageView headerUserImage;
    public ImageView checkIcon;
    /**
     * Path of the local profile image last shown in the header. loadProfileImage compares the
     * stored path with it so the same file is not reloaded on each resume.
     */
    public String userImagePath;
    public TextView headerSettingsText, percentageText, headerNameText;
    public LinearLayout progressLayout;
    /**
     * Marks the first back press on the first page. The second press exits only while it is true,
     * and a delayed task resets it two seconds later.
     */
    public boolean backPressedOnce = false;
    /**
     * Cleared at the start of each navigation selection and set again when log-out is chosen.
     */
    public boolean logoutPending = true;
    public TabPagerAdapter pagerAdapter;
    public RelativeLayout headerLayout, goProLayout;
    /**
     * Created and registered only for a logged-in user whose configuration enables notifications.
     * It stays null otherwise, which is why onDestroy unregisters only when it is set.
     */
    public NotificationReceiver notificationReceiver;
    /**
     * Parsed from the "insights" object of the side-menu response. Its title and device list are
     * passed to the alert shown to a pro user on an unrecognised device.
     */
    public Devices devices;
    public ProgressBar profileProgressBar;
    /**
     * Profile completion percentage from the server, normally 0 to 100. Below 100, closing the
     * drawer replays the progress bar. At 100 the progress layout is hidden or animated away.
     */
    public int profileProgress;
    /**
     * Last notification count received. It is kept even while the badge view does not exist so
     * that each menu rebuild can show it again.
     */
    private int notificationCount = 0;
    /**
     * Filter options for the filter screen, one list per dimension, each item carrying a checked
     * flag. All five being empty is read as filters not loaded yet, which sends applyFilter to the
     * server first. Results from the filter screen replace these lists.
     */
    public ArrayList<FilterModel> statusFilters = new ArrayList<>(), yearFilters = new ArrayList<>(), tournamentFilters = new ArrayList<>(),
            associationFilters = new ArrayList<>(), categoryFilters = new ArrayList<>();
    /**
     * Two badge totals: filterCount is shown on the tournaments page and filterCountSecondary on
     * the leaderboard page. They are raised by the saved association filter, the server's current
     * year, and collectFilterIds or collectFilterIdsByTab, and are reset when filter results
     * arrive.
     */
    public int filterCount = 0, filterCountSecondary = 0;
    /**
     * Selected ids per dimension as comma-separated strings, with null or empty meaning no filter
     * on that dimension. associationFilter is replaced in setupToolbar by the value saved under
     * this association's preference key.
     */
    public String yearFilter = null, categoryFilter = null, statusFilter = null, pendingFilter = null, associationFilter = "", tournamentFilter = null;
    public ImageView norviRexLogo;
    /**
     * String form of the app's association id, set in onCreate before setupToolbar builds the
     * preference key from it.
     */
    public String associationId;

    // tabs
    public AssociationHomeFeedFragment homeFragment;
    /**
     * Each cached page is assigned the first time selectTab shows it, and that first visit also
     * hands the page its filters. Setting a field back to null makes the next selectTab run that
     * setup again.
     */
    public TournamentListFragment tournamentListFragment;
    public MyCricketFragmentHome myCricketFragment;
    public AssociationFragment associationFragment;
    public TournamentNewsFragment newsFragment;
    public MatchesFragmentHome matchesFragment;
    public LeaderBoardFragment leaderBoardFragment;
    public MediaFragment2 mediaFragment;
    /**
     * Id of the first tournament returned by fetchAssociationTournament. It stays 0 until a
     * non-empty response arrives, and a positive value unlocks the sponsor entry and the standings
     * reload.
     */
    public int tournamentId;
    public StandingsFragment standingsFragment;


    /**
     * Applies the bundled font and a 10% larger size to a menu title. Both spans cover the whole
     * text with inclusive flags, so any text later inserted at the edges also gets them. If
     * loading the font asset throws, the stack trace is printed and the title keeps its old
     * styling.
     */
    public final void styleMenuItem(MenuItem item) {
        try {
            SpannableString s = new SpannableString(item.getTitle());
            Typeface tf = null;
            tf = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));

            s.setSpan(new CustomTypefaceSpan("", tf), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            s.setSpan(new RelativeSizeSpan(1.1f), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the bottom bar, drawer and logo listeners; it runs once from onCreate after the
     * toolbar and drawer views exist.
     */
    public final void setupNavigationListeners() {
        // A null tint list keeps the colors of the selector drawables set in setupBottomNavItem
        // instead of tinting every icon one color.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Respond when the drawer's position changes
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                // Respond when the drawer is opened
            }

            // Closing the drawer refreshes the profile progress for logged-in users. A "profile
            // updated" preference flag forces a server refresh shown in full. Otherwise an
            // incomplete profile just replays the animation with the value already known.
            @Override
            public void onDrawerClosed(View drawerView) {
                // Respond when the drawer is closed
                if (!NorviRex.getInstance().isLoggedOut()) {
                    // The flag is cleared before the request is made, so one profile update
                    // triggers one refresh even if the drawer closes again before the response
                    // arrives.
                    if (SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).getBoolean("is_update_profile", false)) {
                        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putBoolean("is_update_profile", false);
                        fetchPlayerProgressFrom(AssociationMainActivity.this, true);
                    } else {
                        if (profileProgress < 100) {
                            showProfileProgressFrom(AssociationMainActivity.this);
                        }
                    }

                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Respond when the drawer motion state changes
            }
        });

        // The logo sits in the header of the second navigation view, not the main drawer menu, and
        // opens the store listing URL from resources.
        norviRexLogo = navigationView2.getHeaderView(0).findViewById(R.id.imgNorviRexLogo);
        norviRexLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(getString(R.string.app_playstore_url)));
                startActivity(i);
            }
        });
    }

    /**
     * Reports the installed version to the server once. The preference key includes the app
     * version, and updateAppVersion writes the version string there after a successful report for
     * a logged-in user. While the stored value differs, including the blank value written at
     * log-out, each call sends the report again.
     */
    public final void checkAppVersion() {
        String appVersion = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getString("key_app_version" + AppUtils.getAppVersion(this));
        Logger.info("appVersion>> " + appVersion);
        Logger.info("BuildConfig.VERSION_NAME >> 24.03.1");
        if (!appVersion.equalsIgnoreCase("24.03.1")) {
            updateAppVersion();
        }
    }

    /**
     * Applies the side-menu response to the current user and the drawer: trial flags go to
     * preferences, pro fields are copied onto the user and saved, and the header tag and insight
     * items are updated. Nothing happens for a logged-out session.
     */
    public final void updateProStatus(JSONObject jsonObject) {

        JSONObject insightObject = jsonObject.optJSONObject("insights");
        if (!NorviRex.getInstance().isLoggedOut()) {

            // Missing keys read as 0 through optInt, so a response without trial data stores both
            // trial flags as 0.
            SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putInt("pref_is_trial_pro", jsonObject.optInt("is_trial_pro"));
            SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putInt("pref_is_trial_check", jsonObject.optInt("is_trial_check"));

            // The "insights" object is mapped with Gson onto Devices, and the device alert below
            // reads its title and device list.
            Gson gson = new Gson();
            devices = gson.fromJson(insightObject.toString(), Devices.class);
            User user = NorviRex.getInstance().getCurrentUser();
            user.setIsPro(jsonObject.optInt("is_pro"));
            user.setIsValidDevice(jsonObject.optInt("is_valid_device"));
            user.setSellerId(jsonObject.optInt("seller_id"));
            user.setProPlanType(jsonObject.optString("pro_plan_type"));
            NorviRex.getInstance().saveCurrentUser(user.toJson());

            MenuItem navBecomeAPro = navigationView.getMenu().findItem(R.id.navBecomeAPro);
            MenuItem navMyInsights = navigationView.getMenu().findItem(R.id.navMyInsights);
            userTypeIcon.setVisibility(View.VISIBLE);
            // Tag choice for pro users follows the plan type, ignoring case: "infinity" and
            // "yearly" have their own tags and any other value gets the moon tag. For example, a
            // plan type of "Monthly" shows the moon tag.
            if (user.getIsPro() == 1) {
                navMyInsights.setVisible(true);
                navBecomeAPro.setVisible(false);
                if (user.getProPlanType().equalsIgnoreCase("infinity")) {
                    userTypeIcon.setImageResource(R.drawable.ic_pro_infinity_tag);
                } else if (user.getProPlanType().equalsIgnoreCase("yearly")) {
                    userTypeIcon.setImageResource(R.drawable.ic_pro_annum_tag);
                } else {

                    userTypeIcon.setImageResource(R.drawable.ic_pro_moon_tag);
                }
            } else {
                userTypeIcon.setImageResource(R.drawable.ic_free_user_tag);
                // In both branches the become-a-pro entry is hidden, so after this method runs
                // only the insights entry depends on pro status.
                navBecomeAPro.setVisible(false);
                navMyInsights.setVisible(false);
            }

            // A pro user whose device is not marked valid gets the device alert. For example,
            // is_pro 1 with is_valid_device 0 shows it, while is_pro 0 never does.
            if (user.getIsPro() == 1 && user.getIsValidDevice() == 0) {
                // The alert is skipped while the activity is finishing, since the response can
                // arrive after the user has left the screen.
                if (!isFinishing()) {
                    FragmentManager fm = getSupportFragmentManager();
                    InsightsAlertFragment alert = InsightsAlertFragment.Companion.newInstance();
                    alert.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_title", devices.getTitle());
                    bundle.putParcelableArrayList("devicesList", (ArrayList) devices.getDevices());
                    alert.setArguments(bundle);
                    alert.setCancelable(true);
                    alert.show(fm, "fragment_alert");
                }
            }

        }
    }

    /**
     * Fetches the default app configuration and stores it through saveAppSettings. Errors are only
     * logged, so the previously stored configuration stays in use. It is reached from the end of
     * the side-menu callback.
     */
    public final void fetchAppConfig() {
        ApiClient.enqueue("getAppConfigData", NorviRex.apiService.getAppDefaultConfig(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), -1), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }

                // A JSON failure from getJsonObject or inside saveAppSettings leaves whatever was
                // already saved before the exception in place.
                try {
                    Logger.debug("getAppDefaultConfigData " + response);
                    JSONObject mainObj = response.getJsonObject();
                    saveAppSettings(mainObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the filter options and appends them to the five lists, checking each option that is
     * already selected. applyFilter calls this only when all five lists are empty, which keeps the
     * lists free of duplicates.
     */
    public void fetchAssociationFilters() {
        // The loader dialog blocks the screen until the callback dismisses it, which happens first
        // on both the error and the success path.
        final Dialog loaderDialog = AppUtils.showProgressDialog(AssociationMainActivity.this, true);
        // The last argument asks for league data as 1 only when a configuration exists and enables
        // the league option. A missing configuration sends 0.
        ApiClient.enqueue("getAssociationFilter", NorviRex.apiService.getAssociationFilters(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), String.valueOf(ApiConstants.ASSOCIATION_ID),
                NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingLeagueOption() == 1 ? 1 : 0), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {

                AppUtils.dismissDialog(loaderDialog);
                if (err != null) {
                    Logger.debug("getAssociationFilter err " + err);
                    return;
                }

                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.debug("getAssociationFilter response: " + jsonObject);
                    if (jsonObject != null) {
                        JSONArray years = jsonObject.optJSONArray("years");
                        if (years != null) {
                            for (int i = 0; i < years.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(years.optJSONObject(i).optString("association_year_id"));
                                filterModel.setName(years.optJSONObject(i).optString("year"));
                                // A year matches exactly, ignoring case. Tournament, association,
                                // category and status ids match whole comma-separated entries.
                                if (yearFilter != null && !yearFilter.isEmpty() && yearFilter.equalsIgnoreCase(filterModel.getId())) {
                                    filterModel.setCheck(true);
                                } else {
                                    filterModel.setCheck(false);
                                }
                                yearFilters.add(filterModel);
                            }
                        }

                        JSONArray tournaments = jsonObject.optJSONArray("tournaments");
                        if (tournaments != null) {
                            for (int i = 0; i < tournaments.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(tournaments.optJSONObject(i).optString("tournament_id"));
                                filterModel.setName(tournaments.optJSONObject(i).optString("tournament_name"));
                                // Wrapping both sides in commas makes the match whole-entry. For
                                // example, with tournamentFilter "3,12", id 12 matches because
                                // ",3,12," contains ",12,", while id 2 does not, because ",2," is
                                // absent.
                                if (tournamentFilter != null && !tournamentFilter.isEmpty() && ("," + tournamentFilter + ",").contains("," + filterModel.getId() + ",")) {
                                    filterModel.setCheck(true);
                                } else {
                                    filterModel.setCheck(false);
                                }
                                tournamentFilters.add(filterModel);
                            }
                        }

                        JSONArray associations = jsonObject.optJSONArray("associations");
                        if (associations != null) {
                            for (int i = 0; i < associations.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(associations.optJSONObject(i).optString("association_id"));
                                filterModel.setName(associations.optJSONObject(i).optString("name"));
                                // Beyond the saved association list, the entry whose id equals
                                // this app's association id, ignoring case, is checked as well,
                                // even when the saved list leaves it out.
                                if (associationFilter != null && !associationFilter.isEmpty() && ("," + associationFilter + ",").contains("," + filterModel.getId() + ",")) {
                                    filterModel.setCheck(true);
                                } else if (AssociationMainActivity.this.associationId != null && !AssociationMainActivity.this.associationId.isEmpty()
                                        && AssociationMainActivity.this.associationId.equalsIgnoreCase(filterModel.getId())) {
                                    filterModel.setCheck(true);
                                } else {
                                    filterModel.setCheck(false);
                                }
                                associationFilters.add(filterModel);
                            }
                        }

                        JSONArray category = jsonObject.optJSONArray("tournament_category");
                        if (category != null) {
                            for (int i = 0; i < category.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(category.optJSONObject(i).optString("id"));
                                filterModel.setName(category.optJSONObject(i).optString("text"));
                                if (categoryFilter != null && !categoryFilter.isEmpty() && ("," + categoryFilter + ",").contains("," + filterModel.getId() + ",")) {
                                    filterModel.setCheck(true);
                                } else {
                                    filterModel.setCheck(false);
                                }
                                categoryFilters.add(filterModel);
                            }
                        }

                        JSONArray status = jsonObject.optJSONArray("tournament_status");
                        if (status != null) {
                            for (int i = 0; i < status.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(status.optJSONObject(i).optString("status_id"));
                                filterModel.setName(status.optJSONObject(i).optString("type"));
                                if (statusFilter != null && !statusFilter.isEmpty() && ("," + statusFilter + ",").contains("," + filterModel.getId() + ",")) {
                                    filterModel.setCheck(true);
                                } else {
                                    filterModel.setCheck(false);
                                }
                                statusFilters.add(filterModel);
                            }
                        }

                        // When all five lists are still empty the user gets a "no data" toast.
                        // Otherwise applyFilter runs again and, now that the lists are filled,
                        // opens the filter screen. Without the empty check, applyFilter would
                        // request the filters again in a loop.
                        if (yearFilters.size() == 0 && tournamentFilters.size() == 0 && associationFilters.size() == 0 && categoryFilters.size() == 0 && statusFilters.size() == 0) {
                            ToastUtils.showToast(AssociationMainActivity.this, getString(R.string.no_data));
                        } else {
                            applyFilter();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Joins the ids of checked items with commas, in list order, and raises both badge counters by
     * one per checked item. It returns null when the list is null or empty and when nothing is
     * checked. For example, items 4 (checked), 7 and 9 (checked) give "4,9" and add 2 to each
     * counter.
     */
    public final String collectFilterIds(ArrayList<FilterModel> filters) {
        String filterIds = null;
        if (filters != null && filters.size() > 0) {
            for (int i = 0; i < filters.size(); i++) {
                FilterModel item = filters.get(i);
                if (item.isCheck()) {
                    filterCount++;
                    filterCountSecondary++;
                    if (AppUtils.isEmptyString(filterIds)) {
                        filterIds = item.getId();
                    } else {
                        filterIds = filterIds + "," + item.getId();
                    }
                }
            }
        }
        Logger.debug("filter count " + filterCount);
        return filterIds;
    }

    /**
     * Same joining as collectFilterIds, but each checked item counts only toward the badge of the
     * current page: filterCount on the tournaments page, filterCountSecondary on the leaderboard
     * page, and neither on any other page.
     */
    public final String collectFilterIdsByTab(ArrayList<FilterModel> filters) {
        String filterIds = null;
        if (filters != null && filters.size() > 0) {
            for (int i = 0; i < filters.size(); i++) {
                FilterModel item = filters.get(i);
                if (item.isCheck()) {
                    // The page title is looked up for each checked item. The comparison is exact,
                    // so only the capitalised type names used by setupBottomPages raise a counter.
                    String pageTitle = pagerAdapter != null ? String.valueOf(pagerAdapter.getPageTitle(viewPager.getCurrentItem())) : "";
                    if (pageTitle.equals("TOURNAMENTS")) {
                        filterCount++;
                    } else if (pageTitle.equals("LEADERBOARD")) {
                        filterCountSecondary++;
                    }
                    if (AppUtils.isEmptyString(filterIds)) {
                        filterIds = item.getId();
                    } else {
                        filterIds = filterIds + "," + item.getId();
                    }
                }
            }
        }
        Logger.debug("filter count " + filterCount);
        return filterIds;
    }


    /**
     * Requests the unread notification count and shows it on the toolbar badge. The request tag
     * matches the one onStop cancels, so a response is not awaited after the screen stops.
     */
    public void fetchNotificationCount() {
        ApiClient.enqueue("get-notifications-count", NorviRex.apiService.getAssociationNotificationCount(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("ERROR " + err.getMessage());
                    return;
                }

                // The Gson data is turned back into text and parsed with org.json to read the
                // count. A missing "count" reads as 0, which hides the badge.
                JsonElement responseData = (JsonObject) response.getData();
                Logger.debug("get-notifications-count response" + responseData.toString());
                try {
                    JSONObject jsonObject = new JSONObject(responseData.toString());
                    int count = jsonObject.optInt("count");
                    setNotificationBadge(count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the profile completion percentage and, when the server returns a positive country
     * id, saves that id on the logged-in user. updateProfile true always shows the progress, even
     * at 100; false hides the layout when the profile is complete.
     */
    public final void fetchPlayerProgress(boolean updateProfile) {
        ApiClient.enqueue("get_player_progress", NorviRex.apiService.getPlayerProgress(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                NorviRex.getInstance().getCurrentUser().getUserId()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.debug("player progress " + jsonObject.toString());
                    // A missing "progress" becomes 0, and showProfileProgress then skips the bar
                    // animation but still shows the progress layout.
                    profileProgress = jsonObject.optInt("progress");
                    int countryId = jsonObject.optInt("country_id");
                    // The country id is written both to the saved user JSON and to the local user
                    // table through a one-row bulk insert, so the two stores agree.
                    if (countryId > 0 && !NorviRex.getInstance().isLoggedOut()) {
                        User user = NorviRex.getInstance().getCurrentUser();
                        user.setCountryId(countryId);
                        NorviRex.getInstance().saveCurrentUser(user.toJson());
                        NorviRex.getInstance().getLocalStore().bulkInsert(UserMasterTable.tableName, new ContentValues[]{user.getContentValue()});
                    }

                    // For example, an ordinary drawer setup with progress 100 hides the layout at
                    // once, while a forced refresh at 100 runs showProfileProgress, which plays
                    // the check animation and hides the layout after three seconds.
                    if (!updateProfile && profileProgress == 100) {
                        getProgressLayout(AssociationMainActivity.this).setVisibility(View.GONE);
                    } else {
                        showProfileProgressFrom(AssociationMainActivity.this);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the path suffix for the registration pages: the encrypted association id, a slash,
     * then the encrypted user id. Each part stays empty if its encryption throws, so a failure in
     * the second call yields the association part followed by a lone slash.
     */
    public final String buildRegistrationPath() {
        String userEncryptedId = "";
        String associationEncryptedId = "";
        try {
            userEncryptedId = CryptoUtils.encrypt(NorviRex.getInstance().getCurrentUser().getUserId() + "");
            associationEncryptedId = CryptoUtils.encrypt(ApiConstants.ASSOCIATION_ID + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return associationEncryptedId + "/" + userEncryptedId;
    }

    /**
     * Fetches side-menu data, applies pro status through updateProStatus, stores the premium and
     * help-video sections when present, and then fetches the app configuration. When a
     * configuration exists with insights disabled the request is skipped, and the app
     * configuration is not refreshed through this path.
     */
    public final void fetchSideMenuData() {

        // With no configuration stored yet the request still runs, so the first launch can load
        // the configuration.
        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingInsights() == 0) {
            return;
        }

        ApiClient.enqueue("get_side_menu_data", NorviRex.apiService.getSideMenuData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), -1), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }
                try {
                    JSONObject mainObj = response.getJsonObject();
                    Logger.debug("side menu " + mainObj.toString());
                    // Pro status is applied before the optional sections are saved. If it throws a
                    // JSONException, the remaining steps, including the app-configuration fetch,
                    // do not run.
                    applyProfileJson(AssociationMainActivity.this, mainObj);

                    Gson gson = new Gson();
                    if (mainObj.optJSONObject("premium") != null) {
                        PremiumFeaturesSettings premiumFeaturesSettings = gson.fromJson(mainObj.optJSONObject("premium").toString(), PremiumFeaturesSettings.class);
                        NorviRex.getInstance().savePremiumFeaturesSettings(premiumFeaturesSettings);
                    }

                    if (mainObj.optJSONObject("help_video") != null) {
                        HelpVideos helpVideos = gson.fromJson(mainObj.optJSONObject("help_video").toString(), HelpVideos.class);
                        NorviRex.getInstance().saveHelpVideos(helpVideos);
                    }

                    fetchAppConfigFromSideMenu(AssociationMainActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the link of the first social entry whose type matches exactly. It returns "" when
     * the configuration is missing or has no such entry, and that "" is passed to AppUtils.openUrl
     * unchanged.
     */
    public final String getSocialLink(String type) {

        if (NorviRex.getInstance().getYourAppConfig() != null) {
            ArrayList<YourAppSocialMediaData> socialMediaData = NorviRex.getInstance().getYourAppConfig().getSocialMedia();

            for (int i = 0; i < socialMediaData.size(); i++) {
                if (socialMediaData.get(i).getType().equals(type)) {
                    return socialMediaData.get(i).getLink();
                }
            }
        }

        return "";
    }

    /**
     * Returns the position of the first bottom-navigation entry whose type matches, ignoring case,
     * or -1 when there is none or no configuration. navigateToSection passes this position to
     * selectTab as a pager position.
     */
    public final int findBottomNavIndex(String type) {

        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().getBottomNavigation() != null) {
            for (int i = 0; i < NorviRex.getInstance().getYourAppConfig().getBottomNavigation().size(); i++) {

                if (NorviRex.getInstance().getYourAppConfig().getBottomNavigation().get(i).getType().equalsIgnoreCase(type)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Loads the association's tournaments under the current year, category and status filters and
     * keeps the first tournament's id. reloadStandings true passes that id on to an already
     * created standings page. Errors are dropped silently, leaving tournamentId unchanged.
     */
    public void fetchAssociationTournament(boolean reloadStandings) {
        ApiClient.enqueue("get_association", NorviRex.apiService.getAssociationTournaments(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), ApiConstants.ASSOCIATION_ID + "",
                associationId, 0, yearFilter, categoryFilter, statusFilter, null, null, "association_tournament_tab"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {

                if (err != null) {
                    return;
                }

                ArrayList<TournamentModel> tournaments = new ArrayList<>();
                Logger.debug("getAssociationList " + response);
                try {
                    JSONArray mainObject = response.getJsonArray();
                    // An empty array leaves tournamentId and the sponsor entry as they were. Only
                    // a non-empty list replaces the id.
                    if (mainObject != null && mainObject.length() > 0) {
                        for (int i = 0; i < mainObject.length(); i++) {
                            JSONObject jsonObject = mainObject.getJSONObject(i);
                            TournamentModel tournamentModel = new TournamentModel(jsonObject);
                            tournaments.add(tournamentModel);
                        }
                        // Only the first tournament in response order is used. For example, a
                        // response listing tournaments 41 and 38 sets tournamentId to 41.
                        tournamentId = tournaments.get(0).getTournamentId();
                        if (tournamentId > 0) {
                            navigationView.getMenu().findItem(R.id.navSponsor).setVisible(true);
                        }

                        // selectTab passes true when the standings page first appears without a
                        // known id. setupBottomPages and the sponsor entry pass false and only
                        // need the id stored.
                        if (reloadStandings && standingsFragment != null) {
                            standingsFragment.setTournamentIdAndReload(tournamentId);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads white-label settings for this association, controlling drawer entries, the
     * child-association list and the current year filter, and then builds the bottom pages.
     * Because both the error and success paths call setupBottomPages, the pager appears even when
     * this request fails, although a JSON failure on the success path skips it.
     */
    public void fetchWhitelabelSettings() {
        // The blocking loader covers the screen until the callback dismisses it, which is the
        // first thing done on both paths.
        final Dialog loaderDialog = AppUtils.showProgressDialog(AssociationMainActivity.this, true);
        ApiClient.enqueue("getWhitelabelAppSetting", NorviRex.apiService.getWhitelabelSettings(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), ApiConstants.ASSOCIATION_ID, NorviRex.getInstance().getYourAppConfig().isChildAssociationFilterApply()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {

                AppUtils.dismissDialog(loaderDialog);
                if (err != null) {
                    Logger.debug("getWhitelabelAppSetting err " + err);

                    // On error or success, when NorviRex data is hidden, the child association
                    // ids always start with this app's association id. Children are appended only
                    // when child filtering is enabled. For example, an id of 10 with children 11
                    // and 12 gives "10,11,12".
                    if (NorviRex.getInstance().getYourAppConfig().isShowNorviRexData() == 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(ApiConstants.ASSOCIATION_ID + "");
                        NorviRex.getInstance().getYourAppConfig().setChildAssociationIds(stringBuilder.toString());
                    }

                    // On error the child ids contain only this association, as there are no
                    // children to append, and setting up the pages still continues.
                    setupBottomPagesFrom(AssociationMainActivity.this);
                    return;
                }

                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.debug("getWhitelabelAppSetting " + jsonObject);
                    JSONObject settingsObject = jsonObject.optJSONObject("settings");
                    // Each drawer entry is shown only when its key equals 1. A missing key reads
                    // as 0 and hides the entry, but a response without a "settings" object leaves
                    // all of them, and the static flag, as they were.
                    if (settingsObject != null) {
                        MenuItem navTournamentRegistration = navigationView.getMenu().findItem(R.id.navTournamentRegistration);
                        MenuItem navQuiz = navigationView.getMenu().findItem(R.id.navQuiz);
                        MenuItem navPoll = navigationView.getMenu().findItem(R.id.navPoll);
                        MenuItem navRepresentatives = navigationView.getMenu().findItem(R.id.navRepresentatives);
                        MenuItem navClubs = navigationView.getMenu().findItem(R.id.navClubs);

                        navTournamentRegistration.setVisible(settingsObject.optInt("ADD_TOURNAMENT") == 1);
                        navQuiz.setVisible(settingsObject.optInt("QUIZ") == 1);
                        navPoll.setVisible(settingsObject.optInt("POLL") == 1);
                        // The match-officials flag has no drawer entry here; it is stored in the
                        // static field for other screens to read.
                        matchOfficialsEnabled = settingsObject.optInt("MATCH_OFFICIALS") == 1;
                        navRepresentatives.setVisible(settingsObject.optInt("REPRESENTATIVES") == 1);
                        navClubs.setVisible(settingsObject.optInt("CLUB_STRUCTURE") == 1);
                    }

                    if (NorviRex.getInstance().getYourAppConfig().isShowNorviRexData() == 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(ApiConstants.ASSOCIATION_ID + "");
                        if (NorviRex.getInstance().getYourAppConfig().isChildAssociationFilterApply() == 1) {
                            // Child ids are appended in array order, each read with optString, so
                            // numeric ids become their text form in the comma-separated list.
                            JSONArray jsonArray = jsonObject.optJSONArray("child_association_ids");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    stringBuilder.append(",");
                                    stringBuilder.append(jsonArray.optString(i));
                                }
                            }
                        }
                        NorviRex.getInstance().getYourAppConfig().setChildAssociationIds(stringBuilder.toString());
                    }

                    // A present "current_association_year_id" other than "-1" replaces any year
                    // filter, and its comma parts are added to both badges. For example, "5" adds
                    // 1 to each, "5,6" adds 2, and "" replaces the filter without adding to
                    // either.
                    if (jsonObject.has("current_association_year_id")) {
                        if (!jsonObject.optString("current_association_year_id").equalsIgnoreCase("-1")) {
                            yearFilter = jsonObject.optString("current_association_year_id");
                            if (!TextUtils.isEmpty(yearFilter)) {
                                filterCount += yearFilter.split(",").length;
                                filterCountSecondary += yearFilter.split(",").length;
                                invalidateOptionsMenu();
                            }
                            // With the league option on and no saved association filter, both
                            // badges gain one more, matching the own-association entry that
                            // fetchAssociationFilters checks by default.
                            if (!TextUtils.isEmpty(associationId) && TextUtils.isEmpty(associationFilter) && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingLeagueOption() == 1) {
                                filterCount += 1;
                                filterCountSecondary += 1;
                                invalidateOptionsMenu();

                            }
                        }
                    }
                    // Building the pages after the year filter is set lets the first selectTab
                    // pass that year to the tournaments and leaderboard pages.
                    setupBottomPagesFrom(AssociationMainActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Configures the action bar, drawer toggle and colors, disables swiping between pages, and
     * restores the saved association filter with its badge count. It must run after associationId
     * is set because the preference key is built from it.
     */
    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toggle is added as a drawer listener and then synced so the hamburger icon matches
        // the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        tvToolBarName.setText(getString(R.string.app_name));
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(NorviRex.getInstance().getYourAppConfig().getColorPrimary())));
        }
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            applyStatusBarColor(this, NorviRex.getInstance().getYourAppConfig().getColorPrimary(), NorviRex.getInstance().getYourAppConfig().getColorPrimaryDark());
        }
        // Marking the first bottom item before any page exists keeps the bar consistent with the
        // delayed selectTab(0) later.
        bottomNavigationView.getMenu().getItem(0).setChecked(true);
        // Swiping is turned off, so pages change only through selectTab, which also runs the
        // per-page setup.
        viewPager.setPagingEnabled(false);

        // The saved list is read from a key built from "associations" and the association id, the
        // same key onActivityResult writes. For example, a saved "4,9" raises both badges by 2.
        associationFilter = SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).getString("associations" + associationId);
        if (!TextUtils.isEmpty(associationFilter)) {
            filterCount += associationFilter.split(",").length;
            filterCountSecondary += associationFilter.split(",").length;
            invalidateOptionsMenu();
        }
    }

    /**
     * Moves to a page without animation, checks the bottom item at the same position and, the
     * first time each page type appears, caches the fragment and passes it the current filters.
     * The method finishes by rebuilding the toolbar menu so its actions match the page.
     */
    public void selectTab(final int position) {
        viewPager.setCurrentItem(position, false);
        Logger.debug("initFragment pos " + position);
        // The bottom-item lookup uses the pager position directly, so it relies on pages and
        // bottom items being added in the same order by setupBottomPages.
        bottomNavigationView.getMenu().getItem(position).setChecked(true);

        Fragment fragment = null;
        // Before setupBottomPages runs there is no adapter, so a call then only moves the empty
        // pager and checks the bottom item.
        if (pagerAdapter != null) {
            fragment = pagerAdapter.getItem(position);
            if (fragment instanceof AssociationHomeFeedFragment) {
                if (homeFragment == null) {
                    homeFragment = (AssociationHomeFeedFragment) fragment;
                    homeFragment.refreshFeed();
                }

            } else if (fragment instanceof TournamentListFragment) {
                if (tournamentListFragment == null) {
                    tournamentListFragment = (TournamentListFragment) fragment;
                    // Pages that take an association filter get the selected list when one exists
                    // and otherwise this app's own association id. For example, an empty
                    // associationFilter with an id of 10 passes "10".
                    tournamentListFragment.refreshWithFilter(AppUtils.isEmptyString(associationFilter) ? associationId : associationFilter, yearFilter, categoryFilter, statusFilter);
                }
            } else if (fragment instanceof AssociationFragment) {
                if (associationFragment == null) {
                    associationFragment = (AssociationFragment) fragment;
                    associationFragment.setFilter(true, ApiConstants.ASSOCIATION_ID + "");
                }
            } else if (fragment instanceof MatchesFragmentHome) {
                if (matchesFragment == null) {
                    matchesFragment = (MatchesFragmentHome) fragment;
                    matchesFragment.setupTabs(AppUtils.isEmptyString(associationFilter) ? associationId : associationFilter);
                }
            } else if (fragment instanceof TournamentNewsFragment) {
                if (newsFragment == null) {
                    newsFragment = (TournamentNewsFragment) fragment;
                    newsFragment.switchNewsSource(true);
                }
            } else if (fragment instanceof LeaderBoardFragment) {
                if (leaderBoardFragment == null) {
                    leaderBoardFragment = (LeaderBoardFragment) fragment;
                    leaderBoardFragment.applyFilters(AppUtils.isEmptyString(associationFilter) ? associationId : associationFilter,
                            yearFilter, tournamentFilter, categoryFilter);
                }
            } else if (fragment instanceof MyCricketFragmentHome) {
                if (myCricketFragment == null) {
                    myCricketFragment = (MyCricketFragmentHome) fragment;
                    myCricketFragment.setData(0);
                }
            } else if (fragment instanceof MediaFragment2) {
                if (mediaFragment == null) {
                    mediaFragment = (MediaFragment2) fragment;
                    mediaFragment.setInitialTab(tournamentId);
                }
            } else if (fragment instanceof StandingsFragment) {
                if (standingsFragment == null) {
                    standingsFragment = (StandingsFragment) fragment;
                    // A known tournament id reloads the standings at once. Otherwise the
                    // tournament list is fetched, and its callback passes the id to this
                    // now-cached page.
                    if (tournamentId > 0) {
                        standingsFragment.setTournamentIdAndReload(tournamentId);
                    } else {
                        fetchAssociationTournament(true);
                    }
                }
            }
            // The menu rebuild re-reads the current page, so the filter, search and notification
            // actions and the badge counter follow each page change.
            invalidateOptionsMenu();
        }
    }

    /**
     * Positions the drawer below the status bar, applies the configuration to its menu, styles
     * every top-level item, and fills the header for a guest or a logged-in user.
     */
    public final void setupNavigationView() {

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) navigationView.getLayoutParams();
        // The top margin equals the status bar height, so the drawer content starts below it.
        lp.setMargins(0, AppUtils.getStatusBarHeight(this), 0, 0);
        navigationView.setLayoutParams(lp);

        navigationView.setNavigationItemSelectedListener(this);
        Menu m = navigationView.getMenu();

        // The configuration and social steps change titles, so they run before the styling loop
        // and the styled titles are the final ones.
        configureNavigationMenu();
        setupSocialMenuItems(m);

        // Only top-level menu items are styled; items inside submenus are not reached by this
        // loop.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            styleMenuItem(mi);
        }

        m.findItem(R.id.navLogOut).setVisible(!NorviRex.getInstance().isLoggedOut());

        View headerView = navigationView.getHeaderView(0);
        headerUserImage = headerView.findViewById(R.id.imgVUser);
        checkIcon = headerView.findViewById(R.id.check);
        headerSettingsText = headerView.findViewById(R.id.imgVSettings);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.layHeader);
        headerLayout.setOnClickListener(this);
        goProLayout = (RelativeLayout) headerView.findViewById(R.id.rtlGoPro);
        goProLayout.setVisibility(View.GONE);
        progressLayout = headerView.findViewById(R.id.layProgress);
        headerNameText = headerView.findViewById(R.id.tvUname);
        userTypeIcon = (ImageView) headerView.findViewById(R.id.imgUserType);
        profileProgressBar = headerView.findViewById(R.id.progressBarProfile);
        percentageText = (TextView) headerView.findViewById(R.id.tvPercentage);
        userTypeIcon = (ImageView) headerView.findViewById(R.id.imgUserType);
        userTypeIcon.setVisibility(View.GONE);
        android.widget.TextView usermobile = (TextView) headerView.findViewById(R.id.tvUserPhone);
        headerView.setOnClickListener(this);
        User user = NorviRex.getInstance().getCurrentUser();
        headerUserImage.setOnClickListener(this);

        // For guests, the header click listener set above is replaced by one that opens login and
        // finishes this screen. Only the settings text and progress layout are hidden.
        if (NorviRex.getInstance().isLoggedOut()) {
            headerSettingsText.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            headerUserImage.setImageResource(R.drawable.ic_placeholder_player);
            headerNameText.setText(getString(R.string.welcome_guest));
            usermobile.setText(getString(R.string.sign_in));
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AssociationMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
                }
            });
        } else {
            headerSettingsText.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            headerSettingsText.setOnClickListener(this);
            headerUserImage.setOnClickListener(this);

            AppUtils.loadImage(AssociationMainActivity.this, user.getProfilePhoto(), headerUserImage, false, false,
                    -1, false, null, "s", "user_profile/");
            headerNameText.setText(user.getName());
            usermobile.setText(user.getMobile());
            // The progress request runs with updateProfile false, so a complete profile hides the
            // progress layout as soon as the response arrives.
            fetchPlayerProgress(false);
        }
    }

    /**
     * Creates one pager page per configured bottom-navigation entry of a known type and sets up
     * the bottom item at the same index. Unknown types add no page. A sixth page makes
     * setupBottomNavItem throw, which stops the setup.
     */
    public final void setupBottomPages() {
        // A new adapter is built on every call, so cached fragment fields may still point at pages
        // of an earlier adapter if this runs twice.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);

        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().getBottomNavigation() != null) {
            for (int i = 0; i < NorviRex.getInstance().getYourAppConfig().getBottomNavigation().size(); i++) {
                TitleValueModel model = NorviRex.getInstance().getYourAppConfig().getBottomNavigation().get(i);
                if (model.getType().equalsIgnoreCase("HOME")) {
                    pagerAdapter.addFragment(new AssociationHomeFeedFragment(), model.getType());
                    // getCount() - 1 is the index of the page just added, keeping the bottom item
                    // and pager position in step.
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_home_selector, model);
                }

                if (model.getType().equalsIgnoreCase("TOURNAMENTS")) {
                    pagerAdapter.addFragment(new TournamentListFragment(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_leagues_selector, model);
                }
                if (model.getType().equalsIgnoreCase("MATCHES")) {
                    pagerAdapter.addFragment(new MatchesFragmentHome(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_matches_selector, model);
                }
                if (model.getType().equalsIgnoreCase("MY_CRICKET")) {
                    pagerAdapter.addFragment(new MyCricketFragmentHome(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_my_cricket_selector, model);
                }
                if (model.getType().equalsIgnoreCase("LEADERBOARD")) {
                    pagerAdapter.addFragment(new LeaderBoardFragment(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_leagues_selector, model);
                }

                if (model.getType().equalsIgnoreCase("NEWS")) {
                    pagerAdapter.addFragment(new TournamentNewsFragment(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_news_selector, model);
                }
                if (model.getType().equalsIgnoreCase("ASSOCIATIONS")) {
                    pagerAdapter.addFragment(new AssociationFragment(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_leagues_selector, model);
                }
                if (model.getType().equalsIgnoreCase("MEDIA")) {
                    pagerAdapter.addFragment(new MediaFragment2(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_videos_selector, model);
                }
                if (model.getType().equalsIgnoreCase("STANDINGS")) {
                    pagerAdapter.addFragment(new StandingsFragment(), model.getType());
                    setupBottomNavItem(pagerAdapter.getCount() - 1, R.drawable.bottom_nav_standings_selector, model);
                    // The tournament id is fetched right away so the standings page usually has it
                    // before it is first opened.
                    fetchAssociationTournament(false);
                }

            }

            // Keeping every page alive stops the pager from destroying fragments the cached fields
            // still point to.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewPager.setAdapter(pagerAdapter);

            Handler handler = new Handler();
            // The first page is selected after 500 ms, once the adapter has had time to attach its
            // fragments, and that selection triggers the first page's setup.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTab(0);
                }
            }, 500);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar icons are tinted again on each selection so the drawer toggle keeps the
        // white filter.
        logoutPending = false;
        tintToolbarIcons();

        // The five bottom items map to pager pages 0 to 4 by their fixed ids. The drawer's
        // tournament entry also returns to the first page and resets the toolbar title.
        if (id == R.id.navTournament || id == R.id.bottomNavOne) {
            tvToolBarName.setText(getString(R.string.app_name));
            selectTab(0);
        } else if (id == R.id.bottomNavTwo) {
            selectTab(1);
        } else if (id == R.id.bottomNavThree) {
            selectTab(2);
        } else if (id == R.id.bottomNavFour) {
            selectTab(3);
        } else if (id == R.id.bottomNavFive) {
            selectTab(4);
        } else if (id == R.id.navTournamentRegistration) {
            openTournamentRegistration();
        } else if (id == R.id.navAbousUs) {
            Intent intentCompose = new Intent(this, CommonFragmentContainerActivityKt.class);
            intentCompose.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.ABOUT_US);
            startActivity(intentCompose);
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        } else if (id == R.id.navRepresentatives) {
            Intent intentCompose = new Intent(this, RepresentativesActivity.class);
            startActivity(intentCompose);
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        } else if (id == R.id.navBecomeAPro) {
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, GoProActivityKt.class);
                intent.putExtra("pro_from_tag", "PLAYER_PROFILE_PRO");
                intent.putExtra("isProFromType", "player");
                intent.putExtra("isProFromTypeId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            }

        } else if (id == R.id.navMyInsights) {
            openInsights();
        } else if (id == R.id.navTeams) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
            intent.putExtra("position", 5);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
        } else if (id == R.id.navPlayer) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
            intent.putExtra("position", 6);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
        } else if (id == R.id.navClubs) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
            intent.putExtra("position", 5);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
        } else if (id == R.id.navGround) {
            startActivity(new Intent(this, GroundListingActivityKt.class));
            AppUtils.applyActivityTransition(this, true);
        } else if (id == R.id.navChildAssociation) {
            Intent intentCompose = new Intent(this, CommonFragmentContainerActivityKt.class);
            intentCompose.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.CHILD_ASSOCIATION);
            startActivity(intentCompose);
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        } else if (id == R.id.navChangesLanguage) {
            // Request code 503 ties this to onActivityResult, which restarts the screen after a
            // language change.
            startActivityForResult(new Intent(this, MultiLangWhiteLabelActivityKt.class), 503);
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        } else if (id == R.id.navQuiz) {
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, AllLanvoDexActivityKt.class);
                intent.putExtra("extra_is_quiz", true);
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            }
        } else if (id == R.id.navLeaderboard) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
            intent.putExtra("position", 4);
            intent.putExtra("is_show_child", false);
            startActivity(intent);
            AppUtils.applyActivityTransition(this, true);
        } else if (id == R.id.navSponsor) {
            // Without a tournament id yet, this tap only starts the fetch. A positive result
            // reveals the sponsor entry, and the next tap opens the sponsor screen.
            if (tournamentId > 0) {
                Intent intent = new Intent(this, TournamentMatchesActivity.class);
                intent.putExtra("extra_selected_tab_name", "sponsered");
                intent.putExtra("tournamentId", tournamentId);
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            } else {
                fetchAssociationTournament(false);
            }
        } else if (id == R.id.navMyStats) {
            openPlayerProfile();
        } else if (id == R.id.navPoll) {
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, AllLanvoDexActivityKt.class);
                intent.putExtra("extra_is_quiz", false);
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            }

        } else if (id == R.id.navNews) {
            Intent intentCompose = new Intent(this, CommonFragmentContainerActivityKt.class);
            intentCompose.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.NEWS);
            startActivity(intentCompose);
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        } else if (id == R.id.navContactUs) {
            Intent intentCompose = new Intent(this, CommonFragmentContainerActivityKt.class);
            intentCompose.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.CONTACT_US);
            startActivity(intentCompose);
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        } else if (id == R.id.navTours) {
            Intent intentCompose = new Intent(this, CommonFragmentContainerActivityKt.class);
            intentCompose.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.TOURS);
            startActivity(intentCompose);
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        } else if (id == R.id.navShareTheApp) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The share text is a resource template filled with the app name and the package name.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_white_label, getString(R.string.app_name), getApplicationContext().getPackageName()));
            startActivity(Intent.createChooser(share, "Share via"));
        } else if (id == R.id.navWebsite) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_WEBSITE));
        } else if (id == R.id.navWebsiteOne) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_WEBSITE_ONE));
        } else if (id == R.id.navWebsiteTwo) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_WEBSITE_TWO));
        } else if (id == R.id.navWebsiteThree) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_WEBSITE_THREE));
        } else if (id == R.id.navWebsiteFour) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_WEBSITE_FOUR));
        } else if (id == R.id.navWebsiteFive) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_WEBSITE_FIVE));
        } else if (id == R.id.navRegisterPlayer) {
            // The player and umpire pages share the same encrypted association/user suffix from
            // buildRegistrationPath.
            AppUtils.openUrl(this, "https://registration.example/registration/" + buildRegistrationPath());
        } else if (id == R.id.navRegisterUmpire) {
            AppUtils.openUrl(this, "https://registration.example/umpire-registration/" + buildRegistrationPath());
            Logger.debug("UMPIRE --- " + "https://registration.example/umpire-registration/" + buildRegistrationPath());
        } else if (id == R.id.navFacebook) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_FACEBOOK));
        } else if (id == R.id.navTwitter) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_TWITTER));
        } else if (id == R.id.navInstagram) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_INSTAGRAM));
        } else if (id == R.id.navYoutube) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_YOUTUBE));
        } else if (id == R.id.navLinkedIn) {
            AppUtils.openUrl(this, getSocialLink(PrefKeys.SOCIAL_LINKEDIN));
        } else if (id == R.id.navprivacy) {
            openWebView(ApiConstants.WEB_URL + getString(R.string.privacy_policy_url));
        } else if (id == R.id.navLogOut) {
            // With no saved user, preferences are cleared and login opens in a fresh task without
            // a server call.
            logoutPending = true;
            User user = NorviRex.getInstance().getCurrentUser();
            if (user == null) {
                SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).clear();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                final ProgressDialog progressDialog = AppUtils.showProgressDialog(this, getString(R.string.logging_out), false);
                ApiClient.enqueue("sign_out", NorviRex.apiService.signOut(AppUtils.getDeviceId(this), user.getAccessToken()), new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse response) {
                        // The callback ignores err, so a failed sign-out still clears preferences,
                        // the stored image path, the version marker and the sync time, logs out
                        // locally and restarts the screen.
                        AppUtils.dismissDialog(progressDialog);
                        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).clear();
                        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_USER_IMAGE).putString(PrefKeys.KEY_USER_IMAGE_PATH, "");
                        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("key_app_version" + AppUtils.getAppVersion(AssociationMainActivity.this), "");
                        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).remove("sync_date_time");
                        NorviRex.getInstance().logout();

                        // Clearing the task and starting this screen again rebuilds the whole UI
                        // in the logged-out state.
                        Intent intent = new Intent(AssociationMainActivity.this, AssociationMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
        drawer.closeDrawer(GravityCompat.START);

        invalidateOptionsMenu();
        return true;
    }

    /**
     * Opens the filter flow for the current page. The page title is mapped to a local index that
     * differs from the pager position: tournaments and leaderboard open the filter screen, matches
     * and my-cricket hand off to their pages, and every other page, including HOME, does nothing.
     */
    public void applyFilter() {
        String title = "";
        int currentTabIndex = -1;
        if (pagerAdapter != null) {
            title = pagerAdapter.getPageTitle(viewPager.getCurrentItem()).toString();
            switch (title) {
                case "TOURNAMENTS":
                    currentTabIndex = 0;
                    break;
                case "MATCHES":
                    currentTabIndex = 1;
                    break;
                case "MY_CRICKET":
                    currentTabIndex = 2;
                    break;
                case "LEADERBOARD":
                    currentTabIndex = 3;
                    break;
                case "NEWS":
                    currentTabIndex = 4;
                    break;
                case "MEDIA":
                    currentTabIndex = 5;
                    break;
                case "STANDINGS":
                    currentTabIndex = 6;
                    break;
                case "ASSOCIATIONS":
                    currentTabIndex = 7;
                    break;
                default:
                    currentTabIndex = -1;
                    break;
            }
        }

        switch (currentTabIndex) {
            case 0:
                // Until the filters are loaded, the tap fetches them, and fetchAssociationFilters
                // calls this method again when they arrive.
                if (yearFilters.size() == 0 && tournamentFilters.size() == 0 && associationFilters.size() == 0 && categoryFilters.size() == 0 && statusFilters.size() == 0) {
                    fetchAssociationFilters();
                } else {
                    Intent intent = new Intent(this, AssociationFilterActivity.class);
                    intent.putExtra("associations_years", yearFilters);
                    intent.putExtra("categoryName", categoryFilters);
                    intent.putExtra("associations", associationFilters);
                    intent.putExtra("extra_status", statusFilters);
                    // The tournaments screen sends years, categories, associations and statuses
                    // and returns with request code 504.
                    startActivityForResult(intent, 504);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;
            case 1:
                if (matchesFragment != null) {
                    matchesFragment.checkFilterData();
                }
                break;

            case 3:
                // Like the tournaments check, any non-empty list counts as loaded.
                if (yearFilters.size() == 0 && tournamentFilters.size() == 0 && associationFilters.size() == 0 && categoryFilters.size() == 0 && statusFilters.size() == 0) {
                    fetchAssociationFilters();
                } else {
                    Intent intent = new Intent(this, AssociationFilterActivity.class);
                    intent.putExtra("associations_years", yearFilters);
                    intent.putExtra("tournaments", tournamentFilters);
                    intent.putExtra("associations", associationFilters);
                    intent.putExtra("categoryName", categoryFilters);
                    // The leaderboard screen sends tournaments instead of statuses and returns
                    // with 505, so onActivityResult reads different lists for each.
                    startActivityForResult(intent, 505);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;
            case 2:
                if (myCricketFragment != null && myCricketFragment.isAdded()) {
                    // Signed-out users are stopped only on the first two inner pages of the
                    // my-cricket screen; other inner pages may filter without login.
                    if (myCricketFragment.pagerTournament != null && (myCricketFragment.pagerTournament.getCurrentItem() == 0 || myCricketFragment.pagerTournament.getCurrentItem() == 1) && NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showMessage(this, getString(R.string.please_login_msg));
                    } else {
                        myCricketFragment.applyFilter();
                    }
                }
                break;
        }
    }

    /**
     * Opens insights for a logged-in user on a valid device. Otherwise it shows the device alert
     * without arguments, unlike updateProStatus, which supplies a title and device list.
     */
    public final void openInsights() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg));
        } else {
            User user = NorviRex.getInstance().getCurrentUser();
            if (user != null && user.getIsValidDevice() == 1) {
                Intent intent = new Intent(this, PlayerInsighsActivity.class);
                intent.putExtra("pro_from_tag", getClass().getSimpleName());
                intent.putExtra("playerId", user.getUserId());
                startActivity(intent);
            } else {
                // Showing the dialog fragment is skipped once the activity is finishing.
                if (!isFinishing()) {
                    FragmentManager fm = getSupportFragmentManager();
                    InsightsAlertFragment alert = InsightsAlertFragment.Companion.newInstance();
                    alert.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    alert.setCancelable(true);
                    alert.show(fm, "fragment_alert");
                }
            }
        }
    }

    /**
     * Opens the signed-in user's own profile on its second tab, position 1. Guests get a login
     * message instead.
     */
    public void openPlayerProfile() {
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

    /**
     * Shows a section as a bottom page when it is configured. Otherwise it opens the association
     * detail screen at a fixed tab: 0 for tournaments, 1 for matches, 4 for leaderboard. Any other
     * unconfigured section does nothing.
     */
    public void navigateToSection(String section) {
        int navPosition = findBottomNavIndex(section);
        if (navPosition > -1) {
            selectTab(navPosition);
        } else {

            switch (section) {
                case "TOURNAMENTS":
                    Intent intent1 = new Intent(this, AssociationDetailActivity.class);
                    intent1.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
                    intent1.putExtra("position", 0);
                    startActivity(intent1);
                    AppUtils.applyActivityTransition(this, true);
                    break;

                case "MATCHES":
                    Intent intent2 = new Intent(this, AssociationDetailActivity.class);
                    intent2.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
                    intent2.putExtra("position", 1);
                    startActivity(intent2);
                    AppUtils.applyActivityTransition(this, true);
                    break;

                case "LEADERBOARD":
                    Intent intent3 = new Intent(this, AssociationDetailActivity.class);
                    intent3.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
                    intent3.putExtra("position", 4);
                    startActivity(intent3);
                    AppUtils.applyActivityTransition(this, true);
                    break;
            }
        }
    }

    /**
     * Opens tournament registration for logged-in users. Request code 502 makes onActivityResult
     * reload the tournament list after a successful return.
     */
    public void openTournamentRegistration() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, TournamentRegistrationActivity.class);
            intent.putExtra("association_id", ApiConstants.ASSOCIATION_ID + "");
            startActivityForResult(intent, 502);
            AppUtils.applyActivityTransition(this, true);
        }
    }

    /**
     * Colors the toolbar title and every ImageButton directly inside the toolbar, such as the
     * drawer toggle, white.
     */
    public final void tintToolbarIcons() {
        tvToolBarName.setTextColor(ContextCompat.getColor(this, R.color.white));
        final int color = ContextCompat.getColor(this, R.color.white);
        // SRC_ATOP keeps the icon's shape and replaces its visible pixels with white.
        final PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View v = toolbar.getChildAt(i);

            // Change the color of the back button (or open drawer button).
            if (v instanceof ImageButton) {
                // Action Bar back button
                ((ImageButton) v).setColorFilter(filter);
            }
        }
    }

    /**
     * Maps a page index to one of the five fixed bottom-bar item ids, then sets that item's icon,
     * title and visibility. Only indexes 0 to 4 exist.
     */
    public final void setupBottomNavItem(int index, int selector, TitleValueModel model) {

        MenuItem menuItem;
        switch (index) {
            case 0:
                menuItem = bottomNavigationView.getMenu().findItem(R.id.bottomNavOne);
                break;
            case 1:
                menuItem = bottomNavigationView.getMenu().findItem(R.id.bottomNavTwo);
                break;
            case 2:
                menuItem = bottomNavigationView.getMenu().findItem(R.id.bottomNavThree);
                break;
            case 3:
                menuItem = bottomNavigationView.getMenu().findItem(R.id.bottomNavFour);
                break;
            case 4:
                menuItem = bottomNavigationView.getMenu().findItem(R.id.bottomNavFive);
                break;

            default:
                // This exception is what limits the screen to five bottom pages; setupBottomPages
                // does not catch it.
                throw new IllegalStateException("Unexpected value: " + index);
        }
        menuItem.setIcon(selector);
        menuItem.setTitle(model.getTitle());
        menuItem.setVisible(true);
    }

    /**
     * The header photo, settings text and header layout open profile editing for users and login
     * for guests. Guests' login opening also finishes this screen. The drawer closes on either
     * path.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgVSettings || id == R.id.imgVUser || id == R.id.layHeader) {
            if (NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
            } else {

                Intent intent = new Intent(this, UserProfileActivityKt.class);
                intent.putExtra("myProfile", true);
                intent.putExtra("edit", true);
                intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(intent);
                AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
            }
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Stores the configuration response: the whole object as the app configuration, the premium,
     * help-video and ads sections only when present, four video values in static fields, and
     * several values in preferences.
     */
    public void saveAppSettings(JSONObject jsonObject) {
        Gson gson = new Gson();
        NorviRex.getInstance().saveAppConfig(gson.fromJson(jsonObject.toString(), AppConfigModel.class));
        // A missing section is skipped rather than saved as empty, so the previously saved value
        // stays.
        if (jsonObject.optJSONObject("premium") != null) {
            PremiumFeaturesSettings premiumFeaturesSettings = gson.fromJson(jsonObject.optJSONObject("premium").toString(), PremiumFeaturesSettings.class);
            NorviRex.getInstance().savePremiumFeaturesSettings(premiumFeaturesSettings);
        }

        if (jsonObject.optJSONObject("help_video") != null) {
            HelpVideos helpVideos = gson.fromJson(jsonObject.optJSONObject("help_video").toString(), HelpVideos.class);
            NorviRex.getInstance().saveHelpVideos(helpVideos);
        }
        if (jsonObject.optJSONObject("app_ads") != null) {
            AppAdsSettings appAdsSettings = gson.fromJson(jsonObject.optJSONObject("app_ads").toString(), AppAdsSettings.class);
            NorviRex.getInstance().saveAppAdsSettings(appAdsSettings);
        }
        // These values go into static fields, not preferences, so they last only while the process
        // lives, and a missing key stores "".
        PrefKeys.addTeamVideoId = jsonObject.optString("add_team_video_id");
        PrefKeys.startMatchVideoId = jsonObject.optString("start_match_video_id");
        PrefKeys.startMatchVideoStartTime = jsonObject.optString("start_match_video_start_time");
        PrefKeys.addTeamVideoStartTime = jsonObject.optString("add_team_video_start_time");

        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putBoolean(PrefKeys.KEY_CONTACT_US_WHATSAPP, jsonObject.optInt("is_contact_us_in_whatsapp") == 1);
        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("key_dls_version_info", jsonObject.optString("dls_version_info"));
        // Absent OTP timers fall back to 60 seconds inside India and 120 seconds outside.
        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putInt("key_otp_timer_india", jsonObject.optInt("otp_timer_sec_india", 60));
        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putInt("key_otp_timer_outside_india", jsonObject.optInt("otp_timer_sec_outside_india", 120));
        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("pref_key_batter_style_more_info_url", jsonObject.optString("batter_style_more_info_url"));
        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("key_scorer_leadeboard_article_url", jsonObject.optString("scorer_leaderboard_article_url"));
        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("key_scorer_profile_article_url", jsonObject.optString("scorer_profile_article_url"));
    }

    /**
     * Shows the matches page's own filter count on the badge. Before that page has been cached
     * nothing changes.
     */
    public final void refreshMatchesFilter() {
        if (matchesFragment == null) {
            return;
        }
        setFilterBadge(matchesFragment.filterCount);
    }

    /**
     * Shows or hides drawer entries from the configuration flags. Without a configuration the
     * player, ground, registration, child-association and tours entries are hidden, and the
     * child-association title is left unchanged.
     */
    public final void configureNavigationMenu() {
        Menu m = navigationView.getMenu();
        MenuItem tournament = m.findItem(R.id.navTournament);
        MenuItem teams = m.findItem(R.id.navTeams);
        MenuItem player = m.findItem(R.id.navPlayer);
        MenuItem childAssociation = m.findItem(R.id.navChildAssociation);
        MenuItem aboutUs = m.findItem(R.id.navAbousUs);
        MenuItem news = m.findItem(R.id.navNews);
        MenuItem quiz = m.findItem(R.id.navQuiz);
        MenuItem poll = m.findItem(R.id.navPoll);
        MenuItem contactUs = m.findItem(R.id.navContactUs);
        MenuItem shareApp = m.findItem(R.id.navShareTheApp);
        MenuItem logOut = m.findItem(R.id.navLogOut);
        MenuItem ground = m.findItem(R.id.navGround);
        MenuItem playerRegistration = m.findItem(R.id.navRegisterPlayer);
        MenuItem umpireRegistration = m.findItem(R.id.navRegisterUmpire);
        MenuItem tours = m.findItem(R.id.navTours);
        MenuItem changeLanguage = m.findItem(R.id.navChangesLanguage);
        MenuItem tournamentRegistration = m.findItem(R.id.navTournamentRegistration);
        MenuItem representatives = m.findItem(R.id.navRepresentatives);

        if (NorviRex.getInstance().getYourAppConfig() != null) {
            m.findItem(R.id.navChildAssociation).setTitle(NorviRex.getInstance().getYourAppConfig().getLeaguesOptionText());
        }

        player.setVisible(NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingTeamAndPlayer() == 1);
        ground.setVisible(NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingGroundOption() == 1);
        // The registration entries also require a logged-in user, because buildRegistrationPath
        // encrypts the current user's id.
        playerRegistration.setVisible(!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getYourAppConfig() != null
                && NorviRex.getInstance().getYourAppConfig().isHavingPlayerRegistration() == 1);
        umpireRegistration.setVisible(!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getYourAppConfig() != null
                && NorviRex.getInstance().getYourAppConfig().isHavingUmpireRegistration() == 1);
        childAssociation.setVisible(NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingLeagueOption() == 1);
        tours.setVisible(NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingToursOption() == 1);
    }

    /**
     * Chooses the filter badge value from the my-cricket page by its selected inner tab. Tab 2
     * hides the filter action instead, and other tab values leave the badge as it was.
     */
    public final void updateMyCricketFilter(MenuItem filterItem) {
        if (myCricketFragment == null) {
            return;
        }
        int selectedTabId = myCricketFragment.selectedTab;
        switch (selectedTabId) {
            case 0:
                setFilterBadge(myCricketFragment.lastFilter);
                break;
            case 1:
                setFilterBadge(myCricketFragment.pendingPosition);
                break;
            case 2:
                filterItem.setVisible(false);
                break;
            case 3:
                setFilterBadge(myCricketFragment.initialTab);
                break;
            case 4:
                setFilterBadge(myCricketFragment.pendingTab);
                break;
        }
    }

    /**
     * Animates the drawer progress bar from its current value to profileProgress over one second
     * when the value is positive. At 100 it swaps the percentage for an animated check after one
     * second and hides the layout after three seconds. Below 100 it shows the percentage and
     * restores the layout if it was hidden.
     */
    public final void showProfileProgress() {
        if (profileProgress > 0) {
            // The animation starts from the bar's current value, so a replay at the same value
            // does not visibly move the bar. For example, going from 40 to 70 fills 30 points over
            // one second.
            Animation progressBarAnimation = new ProgressBarAnimation(profileProgressBar, (float) profileProgressBar.getProgress(), profileProgress);
            progressBarAnimation.setDuration(1000);
            profileProgressBar.startAnimation(progressBarAnimation);
            percentageText.setText(profileProgress + "%");
        }

        // Both delayed tasks run from the moment of this call, so the check appears at one second
        // and the layout hides at three.
        if (profileProgress == 100) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    percentageText.setVisibility(View.GONE);
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageDrawable(getDrawable(R.drawable.animated_vector_check));
                    Drawable checkDrawable = checkIcon.getDrawable();
                    if (checkDrawable instanceof Animatable) {
                        ((Animatable) checkDrawable).start();
                    }
                }
            }, 1000);

            final Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.hideView(progressLayout);
                }
            }, 3000);
        } else {
            // A value of 0 skips the animation above but still reaches this branch, so the layout
            // and percentage are shown.
            percentageText.setVisibility(View.VISIBLE);
            checkIcon.setVisibility(View.GONE);
            if (progressLayout.getVisibility() == View.GONE) {
                AppUtils.showView(progressLayout);
            }
        }
    }

    /**
     * Shows and retitles the drawer entry matching each social entry's type exactly. Unknown types
     * are ignored, and if a type appears twice the later display name wins.
     */
    public final void setupSocialMenuItems(Menu menu) {

        if (NorviRex.getInstance().getYourAppConfig() != null) {
            ArrayList<YourAppSocialMediaData> socialMediaData = NorviRex.getInstance().getYourAppConfig().getSocialMedia();
            for (int i = 0; i < socialMediaData.size(); i++) {
                if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_FACEBOOK)) {
                    menu.findItem(R.id.navFacebook).setVisible(true);
                    menu.findItem(R.id.navFacebook).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_INSTAGRAM)) {
                    menu.findItem(R.id.navInstagram).setVisible(true);
                    menu.findItem(R.id.navInstagram).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_TWITTER)) {
                    menu.findItem(R.id.navTwitter).setVisible(true);
                    menu.findItem(R.id.navTwitter).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_YOUTUBE)) {
                    menu.findItem(R.id.navYoutube).setVisible(true);
                    menu.findItem(R.id.navYoutube).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_LINKEDIN)) {
                    menu.findItem(R.id.navLinkedIn).setVisible(true);
                    menu.findItem(R.id.navLinkedIn).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_WEBSITE)) {
                    menu.findItem(R.id.navWebsite).setVisible(true);
                    menu.findItem(R.id.navWebsite).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_WEBSITE_ONE)) {
                    menu.findItem(R.id.navWebsiteOne).setVisible(true);
                    menu.findItem(R.id.navWebsiteOne).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_WEBSITE_TWO)) {
                    menu.findItem(R.id.navWebsiteTwo).setVisible(true);
                    menu.findItem(R.id.navWebsiteTwo).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_WEBSITE_THREE)) {
                    menu.findItem(R.id.navWebsiteThree).setVisible(true);
                    menu.findItem(R.id.navWebsiteThree).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_WEBSITE_FOUR)) {
                    menu.findItem(R.id.navWebsiteFour).setVisible(true);
                    menu.findItem(R.id.navWebsiteFour).setTitle(socialMediaData.get(i).getDisplayName());
                } else if (socialMediaData.get(i).getType().equals(PrefKeys.SOCIAL_WEBSITE_FIVE)) {
                    menu.findItem(R.id.navWebsiteFive).setVisible(true);
                    menu.findItem(R.id.navWebsiteFive).setTitle(socialMediaData.get(i).getDisplayName());
                }
            }
        }
    }

    /**
     * Sends the device id and the hard-coded version string to the server. Errors are only logged,
     * so the version stays unrecorded and checkAppVersion will try again on a later launch.
     */
    public final void updateAppVersion() {
        ApiClient.enqueue("update-app-version", NorviRex.apiService.updateAppVersion(AppUtils.getDeviceId(AssociationMainActivity.this), NorviRex.getInstance().getAccessToken2(),
                AppUtils.getDeviceId(AssociationMainActivity.this), "24.03.1"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.info("update-app-version err " + err);
                    return;
                }

                JsonElement responseData = (JsonObject) response.getData();
                // The version is stored only while logged in, so a report made after log-out is
                // not recorded.
                if (!NorviRex.getInstance().isLoggedOut()) {
                    SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("key_app_version" + AppUtils.getAppVersion(AssociationMainActivity.this), "24.03.1");
                }

                if (responseData != null) {
                    Logger.info("update-app-version succ " + responseData.toString());
                }
            }
        });
    }

    /**
     * Shows a filter count on the toolbar badge, or hides the badge for 0. Until the menu has been
     * built the view is null and the call does nothing. The update is posted with runOnUiThread.
     */
    public void setFilterBadge(final int count) {
        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (count == 0)
                        filterCountView.setVisibility(View.GONE);
                    else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    /**
     * Handles results only when they come back with RESULT_OK: 503 restarts the screen, 502
     * reloads tournaments, and 504 and 505 apply the tournament and leaderboard filter selections.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Finishing and starting the screen again without a transition rebuilds the UI
                // after the language change.
                case 503:
                    finish();
                    startActivity(new Intent(this, AssociationMainActivity.class));
                    overridePendingTransition(0, 0);
                    break;
                case 502:
                    reloadTournaments();
                    break;
                case 504:

                    if (data != null) {
                        // The tournaments result has no tournament list, so the secondary badge
                        // starts from the current tournament filter instead of zero.
                        filterCount = 0;
                        // For example, a tournament filter of "3,12" starts the secondary count at
                        // 2.
                        filterCountSecondary = AppUtils.isEmptyString(tournamentFilter) ? 0 : tournamentFilter.split(",").length;
                        yearFilters = data.getParcelableArrayListExtra("associations_years");
                        categoryFilters = data.getParcelableArrayListExtra("categoryName");
                        associationFilters = data.getParcelableArrayListExtra("associations");
                        statusFilters = data.getParcelableArrayListExtra("extra_status");

                        // Year and association selections raise both counters. Category and status
                        // raise only the counter of the current page, tournaments or leaderboard.
                        // For example, 1 year, 2 associations and 1 category on the tournaments
                        // page give filterCount 4 and filterCountSecondary 3 on top of its start value.
                        yearFilter = collectFilterIds(yearFilters);
                        associationFilter = collectFilterIds(associationFilters);
                        categoryFilter = collectFilterIdsByTab(categoryFilters);
                        statusFilter = collectFilterIdsByTab(statusFilters);

                        // Both branches pass filterCount, which is never negative here, so this
                        // equals passing filterCount directly.
                        if (filterCount > 0) {
                            setFilterBadge(filterCount);
                        } else {
                            setFilterBadge(0);
                        }
                        invalidateOptionsMenu();
                        // Clearing these cached pages makes selectTab rerun their setup with the
                        // new filters when shown. The current page is reselected right away.
                        leaderBoardFragment = null;
                        tournamentListFragment = null;
                        selectTab(viewPager.getCurrentItem());

                        // The association choice is saved under this association's key, and
                        // setupToolbar reads it back on the next launch.
                        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("associations" + associationId, associationFilter);

                        // The success toast appears only on the first save for this association,
                        // because the flag defaults to true and is then set to false.
                        if (SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).getBoolean("pref_key_save_association_filter" + associationId, true)) {
                            SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_key_save_association_filter" + associationId, false);
                            ToastUtils.showSuccessToast(this, getString(R.string.your_app_filter_saved_msg));
                        }
                    }


                    break;

                // The leaderboard result replaces years, categories, tournaments and associations
                // but not statuses, so statusFilter keeps its previous value.
                case 505:
                    if (data != null) {
                        filterCount = 0;
                        filterCountSecondary = 0;
                        yearFilters = data.getParcelableArrayListExtra("associations_years");
                        categoryFilters = data.getParcelableArrayListExtra("categoryName");
                        tournamentFilters = data.getParcelableArrayListExtra("tournaments");
                        associationFilters = data.getParcelableArrayListExtra("associations");

                        yearFilter = collectFilterIds(yearFilters);
                        associationFilter = collectFilterIds(associationFilters);
                        categoryFilter = collectFilterIdsByTab(categoryFilters);
                        tournamentFilter = collectFilterIdsByTab(tournamentFilters);

                        // The badge shows the leaderboard counter, which, unlike the tournaments
                        // case, starts from zero here.
                        if (filterCountSecondary > 0) {
                            setFilterBadge(filterCountSecondary);
                        } else {
                            setFilterBadge(0);
                        }
                        invalidateOptionsMenu();
                        leaderBoardFragment = null;
                        tournamentListFragment = null;
                        selectTab(viewPager.getCurrentItem());

                        SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putString("associations" + associationId, associationFilter);

                        if (SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).getBoolean("pref_key_save_association_filter" + associationId, true)) {
                            SharedPrefs.getInstance(AssociationMainActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_key_save_association_filter" + associationId, false);
                            ToastUtils.showSuccessToast(this, getString(R.string.your_app_filter_saved_msg));
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Back first closes an open drawer, then returns to the first page, and only there asks for a
     * second press within two seconds before finishing.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Returning to the first page consumes the press, so leaving from another page takes
            // at least three presses.
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(0, false);
                selectTab(0);
                return;
            }
            if (backPressedOnce) {
                finish();
                return;
            }

            backPressedOnce = true;

            ToastUtils.showMessage(this, getString(R.string.back_press_exit_white_label, getString(R.string.app_name)));

            // After two seconds the flag is reset, so the next press only shows the message again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Routes deep-link extras, builds the layout and drawer, starts the settings request that
     * leads to page setup, and starts the logged-in background requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Extras carrying an "id" open the linked screen before this layout is built, using "type"
        // and an optional "eco_type". Extras with the quiz flag set skip this routing.
        if (getIntent().getExtras() != null) {
            Logger.debug("getIntent().getExtras() " + getIntent().getExtras());
            Bundle extra = getIntent().getExtras();
            if (!extra.getBoolean("extra_is_quiz", false)) {
                Intent nextScreenIntent = null;
                String id = extra.getString("id");
                if (id != null) {
                    String ecoType = "";
                    if (extra.containsKey("eco_type")) {
                        ecoType = extra.getString("eco_type");
                    }
                    // The notification is marked as handled once its target intent has been
                    // resolved, even when that intent turns out to be null.
                    nextScreenIntent = AppUtils.getDeepLinkIntent(this, extra.getString("type"), ecoType, id, 0, true, true, null);
                    AppUtils.markNotificationHandled(this);
                }

                if (nextScreenIntent != null) {
                    startActivity(nextScreenIntent);
                }
            }
        }


        setContentView(R.layout.activity_association_main);

        ButterKnife.bind(this);

        // associationId is set before setupToolbar, which builds the saved-filter preference key
        // from it.
        associationId = ApiConstants.ASSOCIATION_ID + "";
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).putBoolean(PrefKeys.KEY_APP_OPENED, true);

        // setContentView and ButterKnife.bind run before the base class onCreate here, so the
        // bound views already exist when the setup methods run.
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupNavigationView();
        tintToolbarIcons();
        setupNavigationListeners();
        fetchWhitelabelSettings();

        // Guests run only the white-label settings request. Logged-in users also get the version
        // check and either the notification setup or the side-menu request.
        if (!NorviRex.getInstance().isLoggedOut()) {
            checkAppVersion();
            // With notifications enabled, the side menu is loaded through registerPushToken, which
            // ends in fetchSideMenuData on both of its paths.
            if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1) {
                notificationReceiver = new NotificationReceiver();
                registerReceiver(notificationReceiver, new IntentFilter("intent_notification_broadcast"));
                registerPushToken();
                fetchNotificationCount();
            } else {
                fetchSideMenuData();
            }
        }
    }

    /**
     * Inflates the toolbar menu on each invalidateOptionsMenu, rebinds the badge views, and shows
     * actions for the current page: notification and search only on the first page, and the filter
     * action with the right badge on pages that filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Each rebuild inflates a fresh menu, so badge views found in earlier rebuilds are
        // replaced by the new ones.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);

        View filterView = menu.findItem(R.id.action_filter).getActionView();
        MenuItem actionNotification = menu.findItem(R.id.action_filter);
        MenuItem actionSearch = menu.findItem(R.id.action_search);
        MenuItem notificationItem = menu.findItem(R.id.action_notification);
        View actionNotificationView = notificationItem.getActionView();
        // These assignments let setNotificationBadge and setFilterBadge write into the current
        // menu's views.
        notificationCountView = actionNotificationView.findViewById(R.id.txtCount);
        notificationBadgeLayout = actionNotificationView.findViewById(R.id.layBall);
        filterCountView = filterView.findViewById(R.id.txtCount);

        // The last known notification count is shown again on each rebuild.
        setNotificationBadge(notificationCount);
        // Both the notification and search actions also need the matching configuration flag, so a
        // missing configuration hides them.
        notificationItem.setVisible(NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1
                && viewPager.getCurrentItem() == 0);

        actionSearch.setVisible(NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingSearch() == 1
                && viewPager.getCurrentItem() == 0);

        // Here HOME maps to 4, the same group as NEWS, so the filter action is hidden on the home
        // page. Before the adapter exists the index stays -1 and the filter action keeps its
        // inflated visibility.
        int currentTabIndex = -1;
        String title = "";
        if (pagerAdapter != null) {
            title = pagerAdapter.getPageTitle(viewPager.getCurrentItem()).toString();
            switch (title) {
                case "HOME":
                    currentTabIndex = 4;
                    break;
                case "TOURNAMENTS":
                    currentTabIndex = 0;
                    break;
                case "MATCHES":
                    currentTabIndex = 1;
                    break;
                case "MY_CRICKET":
                    currentTabIndex = 2;
                    break;
                case "LEADERBOARD":
                    currentTabIndex = 3;
                    break;

                case "NEWS":
                    currentTabIndex = 4;
                    break;

                case "MEDIA":
                    currentTabIndex = 5;
                    break;
                case "STANDINGS":
                    currentTabIndex = 6;
                    break;

                case "ASSOCIATIONS":
                    currentTabIndex = 7;
                    break;

                default:
                    currentTabIndex = -1;
                    break;
            }
        }

        // Each filtering page shows its own badge: filterCount for tournaments, the matches page's
        // count, the my-cricket choice, and filterCountSecondary for leaderboard.
        switch (currentTabIndex) {
            case 0:
                actionNotification.setVisible(true);
                setFilterBadge(filterCount);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                actionNotification.setVisible(false);
                break;
            case 1:
                actionNotification.setVisible(true);
                refreshMatchesFilter();
                break;
            case 2:
                actionNotification.setVisible(true);
                updateMyCricketFilter(actionNotification);
                break;
            case 3:
                actionNotification.setVisible(true);
                setFilterBadge(filterCountSecondary);
                break;
        }

        // Tapping the action view does not go through onOptionsItemSelected, so it calls
        // applyFilter directly.
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });

        actionNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(AssociationMainActivity.this, getString(R.string.please_login_msg));
                } else {
                    Intent intent = new Intent(AssociationMainActivity.this, NotificationActivity.class);
                    startActivity(intent);
                    AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
                }
            }
        });

        // The result of the base class's prepare step is returned, so the inflated menu is shown
        // when that call allows it.
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The receiver is registered only for logged-in users with notifications enabled, so
     * unregistering happens only when the field was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
        }
    }

    /**
     * Routes deep links that reach an already running screen, reading extras from the new intent
     * rather than the one that started the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AnalyticsTracker.trackScreen(AssociationMainActivity.this);
        Logger.debug("NEW INNTET MAIN " + intent.getExtras());
        // Unlike onCreate, this path does not check the quiz flag; any extras with an "id" are
        // routed.
        if (intent.getExtras() != null) {
            Intent nextScreenIntent = null;
            Logger.debug("getIntent().getExtras() " + getIntent().getExtras());
            Bundle extras = intent.getExtras();
            String id = extras.getString("id");
            if (id != null) {
                String ecoType = "";
                if (extras.containsKey("eco_type")) {
                    ecoType = extras.getString("eco_type");
                }
                nextScreenIntent = AppUtils.getDeepLinkIntent(this, extras.getString("type"), ecoType, id, 0, true, true, null);
                AppUtils.markNotificationHandled(this);
            }

            if (nextScreenIntent != null) {
                startActivity(nextScreenIntent);
            }
        }
    }

    /**
     * Handles menu items chosen through the standard menu path. The filter and notification action
     * views also handle taps directly in onCreateOptionsMenu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            applyFilter();
        } else if (id == R.id.action_notification) {
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg));
            } else {
                startActivity(new Intent(AssociationMainActivity.this, NotificationActivity.class));
                AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
            }
        } else if (id == R.id.action_search) {
            startActivity(new Intent(AssociationMainActivity.this, GlobalSearchActivity.class));
            AppUtils.applyActivityTransition(AssociationMainActivity.this, true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes analytics and, for logged-in users, the header photo and toolbar menu, so badges
     * and page actions are current after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("onResume");
        AnalyticsTracker.trackScreen(AssociationMainActivity.this);
        // The header image view is created in setupNavigationView, so the null check guards
        // against reaching this before that setup.
        if (!NorviRex.getInstance().isLoggedOut() && headerUserImage != null) {
            loadProfileImage();
        }
        if (!NorviRex.getInstance().isLoggedOut()) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Cancels tagged requests so their callbacks do not update a stopped screen. The
     * notification-count tag matches the request made in this class.
     */
    @Override
    public void onStop() {
        super.onStop();
        ApiClient.cancel("get_tournament_detail");
        ApiClient.cancel("get-notifications-count");

    }

    /**
     * Stores the count and shows it on the notification badge, hiding the badge for 0. The count
     * is kept even without a view, so the next menu rebuild can show it.
     */
    public void setNotificationBadge(final int count) {
        notificationCount = count;
        if (notificationCountView != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (count == 0)
                        notificationCountView.setVisibility(View.GONE);
                    else {
                        notificationCountView.setVisibility(View.VISIBLE);
                        notificationCountView.setText(Integer.toString(count));
                        // Each nonzero update shakes the badge, including the repeat made on every
                        // menu rebuild.
                        Animation animShake = AnimationUtils.loadAnimation(AssociationMainActivity.this, R.anim.shake_view);
                        notificationBadgeLayout.startAnimation(animShake);
                    }
                }
            });
        }
    }

    /**
     * Loads the header photo from a locally saved image path when one exists, and from the user's
     * server photo otherwise.
     */
    public final void loadProfileImage() {
        String filePath = SharedPrefs.getInstance(this, PrefKeys.PREF_USER_IMAGE).getString(PrefKeys.KEY_USER_IMAGE_PATH);
        // An empty stored path means no local image, and the else branch falls back to the user's
        // name and server photo.
        if (!filePath.equalsIgnoreCase("")) {
            Logger.info("filePath", "= " + filePath);
            if (!AppUtils.isEmptyString(filePath)) {
                File imageFile = new File(filePath);
                // The first local load uses the "s" size and "default/" folder. Later loads happen
                // only when the path has changed and pass empty size and folder values.
                if (userImagePath == null) {
                    Logger.info("userImagePath null", "= " + filePath);
                    userImagePath = filePath;
                    AppUtils.loadImage(AssociationMainActivity.this, "", headerUserImage, false, false, -1, true, imageFile, "s",
                            "default/");
                } else if (!AppUtils.isEmptyString(userImagePath) && !userImagePath.equalsIgnoreCase(filePath)) {
                    userImagePath = filePath;
                    AppUtils.loadImage(AssociationMainActivity.this, "", headerUserImage, false, false, -1, true, imageFile, "",
                            "");
                }
                userImagePath = filePath;
            }
        } else {
            // The server photo path also resets the header name, so both reflect the saved user
            // after returning from profile editing.
            User user = NorviRex.getInstance().getCurrentUser();
            headerNameText.setText(user.getName());
            AppUtils.loadImage(AssociationMainActivity.this, user.getProfilePhoto(), headerUserImage, false, false, -1, false, null, "s",
                    "user_profile/");
        }
    }

    /**
     * Registered for the "intent_notification_broadcast" action in onCreate. Each broadcast makes
     * a logged-in session fetch the count again so the badge updates.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                Logger.debug("ON NOTI RECEIVE");
                fetchNotificationCount();
            }
        }
    }

    /**
     * Sends the push token to the server and then loads the side menu. A missing token or a failed
     * lookup skips the upload and loads the side menu directly, so both paths end in
     * fetchSideMenuData.
     */
    public void registerPushToken() {
        String token = null;
        try {
            token = FirebaseInstanceId.getInstance().getToken();
            Logger.debug("token >> " + (token != null ? "received" : "null"));

        } catch (Exception e) {
            Logger.debug("token >> " + e.getMessage());
        }

        // An empty token would be useless to the server, so the side menu is loaded without
        // registering.
        if (AppUtils.isEmptyString(token)) {
            fetchSideMenuData();
            return;
        }
        UpdatePushToken updatePushToken = new UpdatePushToken(token);

        ApiClient.enqueue("update_push_token", NorviRex.apiService.updatePushToken(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), updatePushToken), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The callback ignores err, so the side menu loads whether or not the token upload
                // succeeded.
                refreshSideMenu(AssociationMainActivity.this);
            }
        });
    }

    /**
     * Drops the cached tournament list page and reselects the current page. If that page is the
     * tournament list, it is set up again with the current filters.
     */
    public void reloadTournaments() {
        tournamentListFragment = null;
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Adds to a badge counter and returns the new total, letting pages add their own selections to
     * the toolbar badge.
     */
    public static int addFilterCount(AssociationMainActivity activity, int count) {
        return activity.filterCount += count;
    }

    public static int addFilterCountSecondary(AssociationMainActivity activity, int count) {
        return activity.filterCountSecondary += count;
    }

    /**
     * Static readers give callers the current filter strings, which can be null or empty when no
     * filter applies.
     */
    public static String getAssociationFilter(AssociationMainActivity activity) {
        return activity.associationFilter;
    }

    /**
     * These static wrappers forward to instance methods, and the inner callbacks use them to
     * continue the side-menu, pro-status and app-configuration chain.
     */
    public static void refreshSideMenu(AssociationMainActivity activity) {
        activity.fetchSideMenuData();
    }

    public static void applyProfileJson(AssociationMainActivity activity, JSONObject jsonObject) {
        activity.updateProStatus(jsonObject);
    }

    public static void fetchAppConfigFromSideMenu(AssociationMainActivity activity) {
        activity.fetchAppConfig();
    }

    /**
     * Called from the drawer-close listener with true, which forces the progress to be shown even
     * at 100.
     */
    public static void fetchPlayerProgressFrom(AssociationMainActivity activity, boolean updateProfile) {
        activity.fetchPlayerProgress(updateProfile);
    }

    public static void showProfileProgressFrom(AssociationMainActivity activity) {
        activity.showProfileProgress();
    }

    public static String getTournamentFilter(AssociationMainActivity activity) {
        return activity.tournamentFilter;
    }

    public static String getCategoryFilter(AssociationMainActivity activity) {
        return activity.categoryFilter;
    }

    public static String getStatusFilter(AssociationMainActivity activity) {
        return activity.statusFilter;
    }

    public static LinearLayout getProgressLayout(AssociationMainActivity activity) {
        return activity.progressLayout;
    }

    public static TextView getPercentageText(AssociationMainActivity activity) {
        return activity.percentageText;
    }

    public static void setupBottomPagesFrom(AssociationMainActivity activity) {
        activity.setupBottomPages();
    }

    public static String getYearFilter(AssociationMainActivity activity) {
        return activity.yearFilter;
    }

    /**
     * Replaces the year filter without touching either badge counter and returns the value it was
     * given.
     */
    public static String setYearFilter(AssociationMainActivity activity, String yearFilter) {
        activity.yearFilter = yearFilter;
        return yearFilter;
    }
}

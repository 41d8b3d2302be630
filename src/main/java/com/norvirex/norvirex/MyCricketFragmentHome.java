/*
 * Runs a "my cricket" screen as a fragment with a swipeable pager of match, tournament and team
 * pages, plus a top card whose title and action button follow the current page. The host calls
 * setData first. It builds the adapter through setupTabs on the first call, and on later calls it
 * only reloads the selected page. updateTabContent keeps each child fragment in a field the first
 * time its page loads, and refreshAllTabs, selectTab, applyFilter and the register button then act
 * on those fields. Many methods cast the host activity to NewsFeedActivity. The two guide overlays
 * share the showcaseView field, and each hides the previous guide before showing its own.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.matches.MatchesTabFragment;
import app.matches.MyTeamsTabsFragment;
import app.matches.MyTournamentsTabFragment;

import app.adapter.TabPagerAdapter;

import logging.Logger;

import app.player.stats.PlayerStatsFragment2;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import com.norvirex.android.util.AppConstants;
import utils.AppUtils;
import utils.SharedPrefs;
import utils.ToastUtils;

public class MyCricketFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Request codes are routed in onActivityResult. Code 5 is sent to every child fragment, code 7
     * is only logged, and any other code, 501 included, falls to the default branch and goes to
     * the current page.
     */
    public final int defaultRequestCode = 501;
    public final int refreshRequestCode = 7;
    public final int matchesRequestCode = 5;
    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutTournament;
    @BindView(R.id.pagerTournament)
    public ViewPager pagerTournament;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.btnContact)
    TextView btnContact;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    /**
     * This stays null until setupTabs runs, and setData and selectTab treat null as "tabs not
     * built yet".
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * The child-fragment fields below are filled lazily by updateTabContent, so each one stays
     * null until its page has been loaded at least once.
     */
    public MatchesTabFragment matchesFragment;
    public MyTournamentsTabFragment tournamentFragment;
    public MyTeamsTabsFragment teamsFragment;
    public PlayerStatsFragment2 liveStreamFragment;
    public ShowcaseViewBuilder showcaseView;
    public String searchQuery = null;
    public int lastFilter = 0;
    @BindView(R.id.lnrBtm)
    LinearLayout lnr_btm;
    public int initialTab = 1;

    public int pendingTab = 0;
    public int pendingPosition = 0;
    /**
     * This is the page index last chosen through onTabSelected or selectTab. setData,
     * refreshCurrentTab and applyFilter read it, and it starts at 0 (matches).
     */
    public int selectedTab = 0;
    /**
     * While this is true, updateTabContent forces cardTop to GONE on every page. onCreateView sets
     * it to true.
     */
    public boolean cardHidden = false;

    /**
     * The search guide is shown only while the pref_key_search_help flag is false. The app bar is
     * expanded first so the toolbar's search icon is on screen, and the guide is shown after a 700
     * ms wait.
     */
    public void showSearchHelp() {
        if (!isAdded()) return;

        if (SharedPrefs.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_search_help", false)) return;

        try {
            appBarLayout.setExpanded(true, true);

            // Show the showcase after a short delay
            new Handler().postDelayed(() -> {
                // The fragment may lose its activity during the 700 ms wait, so the guide is
                // skipped then. The flag is still written even when showSearchShowcase returns
                // early because no search icon was found.
                if (getActivity() != null) {
                    View searchIcon = toolbar.findViewById(R.id.action_search);
                    showSearchShowcase(searchIcon);
                    // Persist the flag
                    SharedPrefs.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_search_help", true);
                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shrinks the card from 8 dp margins and 4 dp corners down to zero over 400 ms. The card
     * therefore ends flush with its parent, with square corners.
     */
    public void collapseCardTop() {
        int margin = AppUtils.dpToPx(getActivity(), 8); // normal margin

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Reverse interpolation
                double reverseInterpolated = 1 - interpolatedTime;

                // New params are built on every frame (width match_parent, height wrap_content, no
                // RelativeLayout rules) and replace the card's current ones.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                // For example, if 8 dp is 16 px, then at interpolatedTime 0.25 the margin is
                // (int)(16 × 0.75) = 12 px, and at 1.0 it reaches 0.
                int rem = (int) (margin * reverseInterpolated);
                params.setMargins(rem, rem, rem, rem);
                cardTop.setLayoutParams(params);
                // Animate radius
                float radius = (float) (AppUtils.dpToPxFloat(getResources(), 4f) * reverseInterpolated);
                cardTop.setRadius(radius);
            }
        };

        a.setDuration(400);
        cardTop.startAnimation(a);
    }

    /**
     * The guide anchors on the host activity's overlayView. Nothing is shown when that view is
     * null.
     */
    public void showFilterShowcaseFromActivity() {
        if (((NewsFeedActivity) getActivity()).overlayView != null)
            showFilterShowcase(((NewsFeedActivity) getActivity()).overlayView);
    }

    /**
     * The search icon is looked up in the host activity's toolbar rather than this fragment's own
     * toolbar.
     */
    public void showSearchShowcaseFromActivity() {
        if (((NewsFeedActivity) getActivity()).toolbar != null) {
            View searchIcon = ((NewsFeedActivity) getActivity()).toolbar.findViewById(R.id.action_search);
            showSearchShowcase(searchIcon);
        } else
            Logger.log("search null");
    }

    public void checkCurrentPage(int pagerCurrentItem) {
        int pageSelected = pagerTournament.getCurrentItem();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife.bind fills the @BindView fields through the generated
        // MyCricketFragmentHome_ViewBinding.
        View rootView = inflater.inflate(R.layout.activity_tournament, container, false);
        ButterKnife.bind(this, rootView);
        // The card is made visible here, but cardHidden = true makes the first updateTabContent
        // hide it again.
        collapsingToolbar.setVisibility(View.GONE);
        cardTop.setVisibility(View.VISIBLE);
        cardHidden = true;

        // The no-internet layout starts hidden. Retry only brings the main layout back when a
        // network is available, and otherwise the tap does nothing.
        vHide.setVisibility(View.GONE);

        btnRetry.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                mainRel.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
            }
        });


        // Logged-out users only get a toast. Logged-in users get a confirm dialog whose action
        // button opens tournament registration.
        btnContact.setOnClickListener(v -> {
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
                return;
            }

            View.OnClickListener onTryAgain = v1 -> {
                // Only the dialog's btnAction button leads on to registration, so any other button
                // in the dialog does nothing here.
                if (v1.getId() == R.id.btnAction) {
                    Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                    startActivity(intent);
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("register_tournament");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            };
            AppUtils.showAlertDialog(getActivity(),
                    "2131890847",
                    "2131890948",
                    "",
                    false,
                    3,
                    getString(R.string.register),
                    getString(R.string.btn_cancel), onTryAgain, true);
        });
        // The card's button acts on the current page. Page 0 starts a match, page 2 depends on the
        // teams sub-tab, and page 3 opens the live-streaming options screen with match_id -1.
        // Every other index, 1 included, opens tournament registration.
        btnRegister.setOnClickListener(v -> {
            if (pagerTournament.getCurrentItem() == 0) {
                ((NewsFeedActivity) getActivity()).openIfLoggedIn();
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("start_a_match", "source", "MY_CRICKET_TOP_BAR");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (pagerTournament.getCurrentItem() == 2) {

                // teamsFragment is null until the teams page has loaded once, and in that case a
                // tap on page 2 does nothing.
                if (teamsFragment != null) {
                    // Sub-tab 1 of the teams page starts a match, and any other sub-tab creates a
                    // team.
                    if (teamsFragment.getCurrentTabIndex() == 1) {

                        ((NewsFeedActivity) getActivity()).openIfLoggedIn();
                        try {
                            AnalyticsTracker.getInstance(getActivity()).logEvent("start_a_match", "source", "MY_CRICKET_TOP_BAR");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        teamsFragment.onAddTeamClicked();
                        try {
                            AnalyticsTracker.getInstance(getActivity()).logEvent("create_a_team", "tabName", "my_teams");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (pagerTournament.getCurrentItem() == 3) {
                Intent intent1 = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                intent1.putExtra("match_id", -1);
                intent1.putExtra("overs", 0);
                intent1.putExtra("current_inning", 1);
                intent1.putExtra("isFromSource", "highlight_blank_stat");
                startActivity(intent1);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                ((NewsFeedActivity) getActivity()).openTournamentRegistration();
            }

        });
        return rootView;
    }

    /**
     * Only visibility is changed here. A later updateTabContent will show the card again while
     * cardHidden is false.
     */
    public void hideCardTop() {
        cardTop.setVisibility(View.GONE);
    }

    /**
     * Builds the adapter with three pages in this order: matches at 0, tournaments at 1 (its
     * bundle carries position 0), and teams at 2. isStreamerFilter is passed through to the first
     * updateTabContent.
     */
    private void setupTabs(int isStreamerFilter) {
        tabLayoutTournament.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutTournament.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                tabLayoutTournament.getTabCount());

        MatchesTabFragment matchFrag = new MatchesTabFragment();
        pagerAdapter.addFragment(matchFrag,
                getString(R.string.tab_title_matches).toUpperCase());
        Bundle bundle1 = new Bundle();
        bundle1.putInt("position", 0);
        pagerAdapter.addFragment(new MyTournamentsTabFragment(), bundle1, getString(R.string.title_tournament).toUpperCase());

        MyTeamsTabsFragment teamFrag = new MyTeamsTabsFragment();
        pagerAdapter.addFragment(teamFrag,
                getString(R.string.title_teams).toUpperCase());

        tabLayoutTournament.setupWithViewPager(pagerTournament);
        // With the offscreen limit equal to the page count, every page stays alive. This lets the
        // cached fragments stay attached for refreshAllTabs.
        pagerTournament.setOffscreenPageLimit(pagerAdapter.getCount());
        pagerTournament.setAdapter(pagerAdapter);

        // Loading the current page and attaching the listeners both wait 100 ms. Tab selections
        // made before then do not reach onTabSelected.
        new Handler().postDelayed(() -> {

            updateTabContent(pagerTournament.getCurrentItem(), isStreamerFilter);

            tabLayoutTournament.addOnTabSelectedListener(this);

            // This keeps the tab indicator in step when the user swipes the pager.
            pagerTournament.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutTournament));
        }, 100);
    }

    /**
     * Each selection refreshes every cached page, then loads the chosen one with filter 0. Because
     * of this, streamer-filter handling only comes through setData.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        pagerTournament.setCurrentItem(tab.getPosition());

        // ALWAYS refresh ALL tabs when any tab is selected
        refreshAllTabs();

        // Also update current tab content
        updateTabContent(tab.getPosition(), 0);
        // A tab without text throws inside the try block, and only the analytics event is lost.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("mycricket_button_click", "tabName", tab.getText().toString().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * On a page's first load this caches its fragment and starts that fragment's setup. It then
     * sets the card's text and visibility for the page. It does nothing unless both the fragment
     * and its adapter child are attached to an activity.
     */
    private void updateTabContent(int position, int isStreamerFilter) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment != null && fragment.getActivity() != null) {

            if (position == 0) {
                Logger.log("updateList isStreamerFilter " + isStreamerFilter);
                // With filter 0, selectTabWhenReady runs only on the first load. With filter 1, it
                // runs on every call, even when the fragment is already cached.
                if (matchesFragment == null || isStreamerFilter == 1) {
                    matchesFragment = (MatchesTabFragment) fragment;
                    matchesFragment.selectTabWhenReady(isStreamerFilter);

                }
                // The ad is set up on every load of pages 0 and 1, but only on repeat loads of
                // pages 2 and 3.
                if (getActivity() instanceof NewsFeedActivity)
                    ((NewsFeedActivity) getActivity()).setupMyCricketAd();

            } else if (position == 1) {


                if (tournamentFragment == null) {
                    tournamentFragment = (MyTournamentsTabFragment) fragment;
                    tournamentFragment.setupTabsIfNeeded();
                }
                if (getActivity() instanceof NewsFeedActivity)
                    ((NewsFeedActivity) getActivity()).setupMyCricketAd();


            } else if (position == 2) {

                if (teamsFragment == null) {
                    teamsFragment = (MyTeamsTabsFragment) fragment;
                    teamsFragment.reloadTabs();

                } else {
                    if (getActivity() instanceof NewsFeedActivity)
                        ((NewsFeedActivity) getActivity()).setupMyCricketAd();

                }

            } else if (position == 3) {

                if (liveStreamFragment == null) {
                    liveStreamFragment = (PlayerStatsFragment2) fragment;
                    // A logged-out user gets -1 as the player id.
                    int playerId = NorviRex.getInstance().isLoggedOut() ? -1 : NorviRex.getInstance().getCurrentUser().getUserId();
                    liveStreamFragment.setPlayerId(playerId);


                } else {
                    if (getActivity() instanceof NewsFeedActivity)
                        ((NewsFeedActivity) getActivity()).setupMyCricketAd();

                }

            }

            // The options menu is rebuilt 800 ms later. isAdded is checked again because the
            // fragment can be detached by then.
            new Handler().postDelayed(() -> {
                if (isAdded()) {
                    getActivity().invalidateOptionsMenu();

                }
            }, 800);

        }

        // When cardHidden is false, for example, page 2 shows the create-team text, page 3 shows
        // the go-live text, pages 1 and 4 show the tournament-host text, and any other page shows
        // the start-a-match text.
        if (cardHidden) {
            cardTop.setVisibility(View.GONE);

        } else {
            if (position == 2) {
                cardTop.setVisibility(View.VISIBLE);
                tvTopTitle.setText(getString(R.string.team_create_message));
                btnRegister.setText(getString(R.string.create));
            } else if (position == 3) {
                cardTop.setVisibility(View.VISIBLE);
                tvTopTitle.setText(getString(R.string.tournament_match_live_stream_nudge_note));
                btnRegister.setText(getString(R.string.menu_go_live));
            } else {
                if (position != 1 && position != 4) {
                    tvTopTitle.setText(getString(R.string.start_match_msg));
                    btnRegister.setText(getString(R.string.menu_start_a_match));
                    cardTop.setVisibility(View.VISIBLE);
                } else {
                    cardTop.setVisibility(View.VISIBLE);
                    tvTopTitle.setText(getString(R.string.tournament_host_mesg));
                    btnRegister.setText(getString(R.string.register));
                }
            }

        }

    }

    /**
     * Needs the adapter, so call it only after setData has built the tabs. It reads the fragment
     * straight from the adapter, so it works even before the field cache is filled. Only pages 0
     * and 1 have a reload.
     */
    public void refreshCurrentTab() {
        Fragment fragment = pagerAdapter.getFragment(selectedTab);
        if (fragment != null && fragment.getActivity() != null) {
            if (selectedTab == 0) {
                ((MatchesTabFragment) fragment).reloadMyMatches();
            } else if (selectedTab == 1) {
                ((MyTournamentsTabFragment) fragment).refreshFirstTab();
            }
        }
    }

    /**
     * Only pages already cached by updateTabContent are refreshed, and a page never shown is
     * skipped.
     */
    public void refreshAllTabs() {
        // Refresh My Matches tab
        if (matchesFragment != null) {
            matchesFragment.reloadMyMatches();
        }

        // Refresh My Tournaments tab
        if (tournamentFragment != null) {
            tournamentFragment.refreshFirstFragment();
        }

        // Refresh My Teams tab
        if (teamsFragment != null) {
            teamsFragment.refreshAllTabs();
        }
    }


    public void selectTab(int position, int isStreamerFilter) {
        // Nothing to select until the adapter exists
        if (pagerAdapter == null) {

            return;
        }

        // Adapter is ready, proceed with selection
        selectedTab = position;
        pagerTournament.setCurrentItem(position);
// Handle matches tab position
        Logger.log("myMatchesFragment is null ");
        // Moving to a page also resets that page's inner tab to its first entry, but only if the
        // page's fragment is already cached.
        if (position == 0 && matchesFragment != null) {
            matchesFragment.setCurrentTab(0);

        }
// Handle tournament tab position
        if (position == 1 && tournamentFragment != null) {

            tournamentFragment.setCurrentTab(0);

        }
// Handle team tab position
        if (position == 2 && teamsFragment != null) {

            teamsFragment.setCurrentTab(0);
        }

    }

    /**
     * This is the entry point from the host. The first call builds the tabs, and later calls
     * reload the selected page after the same 100 ms delay.
     */
    public void setData(int isStreamerFilter) {


        Logger.log("setData isStreamerFilter " + isStreamerFilter);
        if (!isAdded()) {
            return;
        }
        if (pagerAdapter == null) {
            setupTabs(isStreamerFilter);
        } else {
            new Handler().postDelayed(() -> updateTabContent(selectedTab, isStreamerFilter), 100);
        }
        // Adds 65 dp of bottom padding to the pager when rewarded ads are enabled and the My
        // Cricket banner setting is 1.
        if (ToastUtils.isRewardedAdEnabled(getActivity()) && NorviRex.getInstance().getAppAdsSettings() != null &&
                NorviRex.getInstance().getAppAdsSettings().getAdmobBannerMyCricket() == 1)
            pagerTournament.setPadding(0, 0, 0, AppUtils.dpToPx(getActivity(), 65));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Any result other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case matchesRequestCode:
                    Logger.log("MatchesActivity", "onActivityResult");
                    if (data != null) {
                        // This goes to every fragment in the child manager, not only the pager's
                        // pages, and only when data is non-null.
                        for (Fragment fragment : getChildFragmentManager().getFragments()) {
                            if (fragment != null) {
                                fragment.onActivityResult(requestCode, resultCode, data);
                            }
                        }
                    }
                    break;

                case refreshRequestCode:
                    Logger.log("refresh");
                    break;

                default:
                    // Other codes go only to the current page, and only if that page is visible.
                    Fragment fragment = pagerAdapter.getFragment(pagerTournament.getCurrentItem());

                    if (fragment != null && fragment.isVisible()) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;

            }
        }

    }

    /**
     * Tapping the language label switches the guide language and rebuilds the guide on the
     * activity's current overlayView. Tapping the highlighted view closes the guide.
     */
    private void showFilterShowcase(View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener showcaseListener = new ShowcaseListener() {

            @Override
            public final void onShowcaseClick(int viewId, View clickedView) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    showcaseView.hide();

                    showFilterShowcase(((NewsFeedActivity) getActivity()).overlayView);
                } else if (viewId == view.getId()) {
                    showcaseView.hide();
                }
            }
        };
        // Any guide already showing is hidden first, so only one overlay is on screen at a time.
        if (showcaseView != null) {
            showcaseView.hide();
        }

        showcaseView = new ShowcaseViewBuilder(getActivity(), view);
        showcaseView.setShowcaseShape(0).setTitle(AppUtils.getLocalizedString(getActivity(),R.string.filter)).setDescription(AppUtils.getLocalizedString(getActivity(),R.string.filter_help)).setLanguage(AppUtils.getLocalizedString(getActivity(),R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .addClickListenerOnView(view.getId(), showcaseListener).setShowcaseMargin(AppUtils.dpToPx(getActivity(), 4));
        showcaseView.show();
    }

    /**
     * This works like showFilterShowcase, but after a language switch it rebuilds the guide on the
     * same view it was given.
     */
    private void showSearchShowcase(View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener showcaseListener = new ShowcaseListener() {

            @Override
            public final void onShowcaseClick(int viewId, View clickedView) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    showcaseView.hide();

                    showSearchShowcase(view);
                } else if (viewId == view.getId()) {
                    showcaseView.hide();
                }
            }
        };
        if (showcaseView != null) {
            showcaseView.hide();
        }

        showcaseView = new ShowcaseViewBuilder(getActivity(), view);
        showcaseView.setShowcaseShape(0).setTitle(AppUtils.getLocalizedString(getActivity(),R.string.search)).setDescription(AppUtils.getLocalizedString(getActivity(),R.string.search_help)).setLanguage(AppUtils.getLocalizedString(getActivity(),R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .addClickListenerOnView(view.getId(), showcaseListener).setShowcaseMargin(AppUtils.dpToPx(getActivity(), 4));
        showcaseView.show();
    }

    /**
     * Handle the click event of the action bar item
     *
     * @param item the selected menu item
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action items
        switch (item.getItemId()) {
            // Search always opens global search with type "tournaments", whichever page is
            // showing.
            case R.id.action_search:
                Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intent.putExtra("extra_search_type", "tournaments");
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "MY_Tournaments");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
        // The super result is returned even after search is handled, so the click is not reported
        // here as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * This is the reverse of collapseCardTop. Margins grow from 0 to 8 dp on the left, top and
     * right while the bottom stays 0, and the corners grow from 0 to 4 dp over 400 ms. For
     * example, if 8 dp is 16 px, then at 0.5 the margin is 8 px.
     */
    public void expandCardTop() {
        int margin = AppUtils.dpToPx(getActivity(), 8);

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                int rem = (int) (margin * interpolatedTime);
                params.setMargins(rem, rem, rem, 0);
                cardTop.setLayoutParams(params);
                // Animate radius
                float radius = AppUtils.dpToPxFloat(getResources(), 4f) * interpolatedTime;
                cardTop.setRadius(radius);

            }
        };

        a.setDuration(400); // in ms
        cardTop.startAnimation(a);
    }

    /**
     * The mapping is inverted: onHide expands the card's margins and corners, and onShow flattens
     * the card.
     */
    public HidingScrollListener cardAnimationListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            expandCardTop();
        }

        @Override
        public void onShow() {
            collapseCardTop();
        }
    };

    /**
     * Nothing happens until the matches page has loaded once and cached matchesFragment.
     */
    public void applyFilter() {
        // Only the matches page has a filter (on its my-matches list).
        if (selectedTab == 0 && matchesFragment != null) {
            matchesFragment.openFilterForMyMatches();
        }
    }
}

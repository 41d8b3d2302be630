/*
 * Hosts a tabbed insights history screen whose pages depend on whether the intent asks for trial
 * mode and whether the current user is pro. onCreate checks the network first, then either shows
 * the no-internet layout with a retry action or builds the pager. setupViewPager fills the adapter
 * for trial or normal mode and wires it to the tab layout. After a delay it loads the first page.
 * Each later tab selection goes through loadTabContent, which loads a page's data once and keeps
 * the fragment in a field.
 */
package com.norvirex.norvirex.insights;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.TabPagerAdapter;
import app.binding.ActivityTeamSelectionBinding;
import app.insights.MatchInsightsFragment;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProPopUps;
import com.norvirex.norvirex.model.User;
import com.google.android.material.tabs.TabLayout;

import utils.AppUtils;

public final class InsightsHistoryActivityKt extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public ActivityTeamSelectionBinding binding;
    /**
     * These four fields stay null until their page's data has been loaded, and loadTabContent uses
     * them as load-once markers.
     */
    public InsightsHistoryFragment playersFragment;
    public InsightsHistoryFragment teamsFragment;
    public MatchInsightsFragment matchesFragment;
    public StrikeChangeFragment tournamentFragment;
    /**
     * Set by setupTrialMode or setupNormalMode; it picks the trial or regular loader in
     * loadTabContent and decides whether the pro popup can appear.
     */
    public boolean isTrial = false;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTeamSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar is set up before any title change so the overridden setTitle finds a
        // non-null action bar and applies its span.
        setupToolbar();
        if (!AppUtils.isNetworkAvailable(this)) {
            handleNoInternetState();
        } else {
            binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
            setupViewPager();
        }
    }

    /**
     * getSupportActionBar is not null-checked here, because setSupportActionBar has just installed
     * the toolbar as the action bar.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        setTitle(getString(R.string.profile_explored_past));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Collapses the app bar and shows the no-internet layout with a retry action.
     */
    private void handleNoInternetState() {
        binding.appBarLayout.setExpanded(false);
        setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab, this::onRetryClick);
    }

    /**
     * Rebuilds the whole pager, which also hides the no-internet layout; it does not check the
     * network again first.
     */
    private void onRetryClick(View view) {
        binding.appBarLayout.setExpanded(true);
        setupViewPager();
    }

    public final void setupViewPager() {
        View layoutNoInternet = binding.layoutNoInternet.getRoot();
        layoutNoInternet.setVisibility(View.GONE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        FragmentManager fragmentManager = getSupportFragmentManager();
        int tabCount = binding.tabLayout.getTabCount();
        // The tab count comes from the tab layout as it stands before any fragment is added.
        pagerAdapter = new TabPagerAdapter(fragmentManager, tabCount);

        User currentUser = NorviRex.getInstance().getCurrentUser();

        // Trial mode is used only when the extra is present and true; if it is missing or false,
        // normal mode is used.
        if (getIntent().hasExtra("extra_is_trial") &&
            getIntent().getBooleanExtra("extra_is_trial", false)) {
            setupTrialMode();
        } else {
            setupNormalMode(currentUser);
        }

        configureViewPager();

        // Loads the first tab once the pager has laid out its fragments
        new Handler().postDelayed(() -> selectInitialTab(this), 500);
    }

    /**
     * All four pages are added and the tab bar is shown, so positions 0 to 3 are players, teams,
     * matches and tournament.
     */
    private void setupTrialMode() {
        setTitle(getString(R.string.explore_cric_insights));
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        isTrial = true;
        binding.tabLayout.setVisibility(View.VISIBLE);

        pagerAdapter.addFragment(new InsightsHistoryFragment(), getString(R.string.fr_association_players));
        pagerAdapter.addFragment(new InsightsHistoryFragment(), getString(R.string.title_teams));
        pagerAdapter.addFragment(new MatchInsightsFragment(), getString(R.string.tab_title_matches));
        pagerAdapter.addFragment(new StrikeChangeFragment(), getString(R.string.tournament));
    }

    /**
     * Player and team tabs are only shown to pro users.
     */
    private void setupNormalMode(User currentUser) {
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        isTrial = false;

        boolean isProUser = (currentUser != null && currentUser.getIsPro() == 1);

        // Only pro users get the players and teams pages. A null user counts as not pro.
        if (isProUser) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            pagerAdapter.addFragment(new InsightsHistoryFragment(), getString(R.string.fr_association_players));
            pagerAdapter.addFragment(new InsightsHistoryFragment(), getString(R.string.title_teams));
        } else {
            // For other users the tab bar is hidden, and the pager holds only matches at position
            // 0 and tournament at position 1.
            binding.tabLayout.setVisibility(View.GONE);
        }

        // Always add these fragments
        pagerAdapter.addFragment(new MatchInsightsFragment(), getString(R.string.tab_title_matches));
        pagerAdapter.addFragment(new StrikeChangeFragment(), getString(R.string.tournament));
    }

    private void configureViewPager() {
        // The listener on the pager moves the tab indicator on swipes, and the tab listener added
        // below turns taps into page changes and data loads.
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.pager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive, so the fragments cached by
        // loadTabContent are not recreated when the user moves between tabs.
        binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.addOnTabSelectedListener(this);
        // This builds the tabs from the pager's adapter, so the adapter must be set first.
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    /**
     * Loads position 0 directly rather than waiting for a tab selection event.
     */
    private static void selectInitialTab(InsightsHistoryActivityKt activity) {
        activity.loadTabContent(0);

        if (activity.isTrial) {
            if (activity.getIntent().hasExtra("extra_popup_data")) {
                activity.showProPopup();
            }
        } else {
            // Jumping to index 2 is only done when the tab bar is visible, that is, for a pro user
            // with four pages, where index 2 is matches. Without pro there is no index 2.
            if (activity.binding.tabLayout.getVisibility() == View.VISIBLE &&
                activity.getIntent().hasExtra("fromMatch") &&
                activity.getIntent().getBooleanExtra("fromMatch", false)) {
                // Changing the page updates the selected tab, which calls onTabSelected and loads
                // the matches data.
                activity.binding.pager.setCurrentItem(2); // Matches tab
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The event is still passed to super after finishing.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The span covers the whole title from index 0 to its length. AppUtils receives only
            // the plain text of the title.
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(
                    ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular),
                    0, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            actionBar.setTitle(spannableString);
            AppUtils.setActionBarTitle(spannableString.toString(), actionBar, this);
        } else {
            // Used when no action bar has been installed yet.
            super.setTitle(title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        binding.pager.setCurrentItem(tab.getPosition());
        // Selecting a tab both moves the pager and loads that page's data, which is skipped if it
        // was already loaded.
        loadTabContent(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Loads a tab's content the first time it is selected; trial mode uses the trial loaders.
     */
    public final void loadTabContent(int position) {
        // The branch is chosen by the fragment's class, not its position. This keeps non-pro users
        // correct: position 0 there is the matches page and reaches the MatchInsightsFragment
        // branch.
        Fragment fragment = pagerAdapter.getFragment(position);

        if (fragment instanceof InsightsHistoryFragment) {
            // Positions 0 and 1 hold InsightsHistoryFragment only in trial or pro mode, where they
            // are players and teams.
            switch (position) {
                case 0: // Players tab
                    if (playersFragment == null) {
                        playersFragment = (InsightsHistoryFragment) pagerAdapter.getFragment(position);
                        // If the adapter returns null, the field stays null, so the next selection
                        // of this tab tries again.
                        if (playersFragment != null) {
                            if (isTrial) {
                                String playerType = "PLAYER".toLowerCase();
                                // Trial mode calls loadSecondaryInsights instead of loadInsights,
                                // with the lowercase type "player" and true. The teams case passes
                                // "team" and false.
                                playersFragment.loadSecondaryInsights(playerType, true);
                            } else {
                                String playerType = "PLAYER".toLowerCase();
                                playersFragment.loadInsights(playerType, true);
                            }
                        }
                    }
                    break;

                case 1: // Teams tab
                    if (teamsFragment == null) {
                        teamsFragment = (InsightsHistoryFragment) pagerAdapter.getFragment(position);
                        if (teamsFragment != null) {
                            if (isTrial) {
                                String teamType = "TEAM".toLowerCase();
                                teamsFragment.loadSecondaryInsights(teamType, false);
                            } else {
                                String teamType = "TEAM".toLowerCase();
                                teamsFragment.loadInsights(teamType, false);
                            }
                        }
                    }
                    break;
            }
        } else if (fragment instanceof MatchInsightsFragment) {
            if (matchesFragment == null) {
                matchesFragment = (MatchInsightsFragment) pagerAdapter.getFragment(position);
                if (matchesFragment != null) {
                    if (isTrial) {
                        // The matches and tournament loaders get null for both leading arguments
                        // and false, with separate trial and regular entry points.
                        matchesFragment.loadMatchesHistory(null, null, false);
                    } else {
                        matchesFragment.loadHistory(null, null, false);
                    }
                }
            }
        } else if (fragment instanceof StrikeChangeFragment) {
            if (tournamentFragment == null) {
                tournamentFragment = (StrikeChangeFragment) pagerAdapter.getFragment(position);
                if (tournamentFragment != null) {
                    if (isTrial) {
                        tournamentFragment.loadInsightTrial(null, null, false);
                    } else {
                        tournamentFragment.loadTournamentHistory(null, null, false);
                    }
                }
            }
        }
    }

    public final void showProPopup() {
        // If the extra holds no data, every text passed to the dialog is null.
        ProPopUps popUps = getIntent().getParcelableExtra("extra_popup_data");

        // The listener only reads the clicked view's id and discards it, so button clicks trigger
        // no further action here.
        View.OnClickListener onClickListener = view -> view.getId();

        AppUtils.showPopupDialog(
                this,
                popUps != null ? popUps.getTitle() : null,
                popUps != null ? popUps.getDescription() : null,
                popUps != null ? popUps.getPositiveButton() : null,
                popUps != null ? popUps.getNegativeButton() : null,
                false, onClickListener, true
        );
    }
}

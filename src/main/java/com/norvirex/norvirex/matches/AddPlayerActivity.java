/*
 * Hosts the tabs for adding players, built by setupViewPager from two inputs: the isAddScorer
 * intent extra and AppUtils.isNationalIdEnabled(). With national IDs on and no scorer being added,
 * the tabs are a national-ID add page and a search page. Otherwise an invite page goes first
 * unless a scorer is being added, followed by the add and search pages. When a child reports a new
 * player through onFilterSelected, the pager is rebuilt and the user returns to the same tab.
 * forwardIntentToFragment relies on setupViewPager having set isAddScorer and pagerAdapter.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.TabPagerAdapter;
import com.norvirex.norvirex.user.InviteContactsFragment;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.FilterSelectionListener;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

import logging.Logger;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;

public class AddPlayerActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, FilterSelectionListener {
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;

    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutPlayer;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Position saved across a rebuild in onFilterSelected; it is not otherwise kept in step with
     * the pager.
     */
    public int currentTab = 0;

    /**
     * Read from the intent in setupViewPager and not set anywhere else in this class.
     */
    public boolean isAddScorer;
    public TabPagerAdapter pagerAdapter;
    /**
     * Kept so that the next setupViewPager call can detach the old page listener before adding a
     * new one.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab clicks move the pager, and the page-change listener does the reverse, so both stay
        // on the same position.
        viewPager.setCurrentItem(tab.getPosition());
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_player);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // A resource id of 0 tells the action bar to use the theme's default up indicator.
        getSupportActionBar().setHomeAsUpIndicator(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the soft keyboard closed when the screen opens, even if a text field in a page
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hindi, menu);
        // The language item from the shared menu is hidden on this screen.
        menu.findItem(R.id.action_multilang).setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up goes through onBackPressed so the keyboard is hidden before the activity closes;
            // the call still falls through to super.
            onBackPressed();
        } else if (id == R.id.action_multilang) {
            AppUtils.showLanguageSelection(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onFilterSelected(Integer insertId, String type) {
        AppUtils.onPlayerAdded(this, insertId);
        Logger.log("id " + insertId + " type " + type);
        // The position is saved before setupViewPager replaces the adapter and restored after it.
        // For example, with invite, add and search tabs, a player added from search (tab 2) leaves
        // the user on tab 2 rather than tab 0.
        currentTab = viewPager.getCurrentItem();
        setupViewPager();
        viewPager.setCurrentItem(currentTab);
    }

    // Hands the intent to the add-player tab of the current flow and switches to it
    public void forwardIntentToFragment(Intent data) {
        if (pagerAdapter != null) {
            // Same condition as in setupViewPager, so the fragment type searched for is the one
            // that was added. If no match is found, the intent is dropped and nothing changes.
            if (AppUtils.isNationalIdEnabled() && !isAddScorer) {
                for(int i=0;i<pagerAdapter.getCount();i++){
                    Fragment fragment = pagerAdapter.getItem(i);
                    if(fragment!=null && fragment instanceof AddPlayerViaNationalIDFragment){
                        AddPlayerViaNationalIDFragment playerAddFragment = (AddPlayerViaNationalIDFragment)fragment;
                        viewPager.setCurrentItem(i);
                        playerAddFragment.onAddNewItemClick(data);
                        return;
                    }
                }

            }
            else{
                for(int i=0;i<pagerAdapter.getCount();i++){
                    Fragment fragment = pagerAdapter.getItem(i);
                    if(fragment!=null && fragment instanceof AddPlayerFragment){
                        AddPlayerFragment lookupFragment = (AddPlayerFragment)fragment;
                        viewPager.setCurrentItem(i);
                        lookupFragment.onAddNewItemClick(data);
                        return;
                    }
                }

            }
        }
    }

    public final void setupViewPager() {
        // getExtras() is used directly, so the activity expects to be started with extras.
        isAddScorer = getIntent().getExtras().getBoolean("isAddScorer", false);
        tabLayoutPlayer.setTabGravity(TabLayout.GRAVITY_FILL);
        layoutNoInternet.setVisibility(View.GONE);
        // Each call makes a fresh adapter with new fragment instances, which is how
        // onFilterSelected refreshes every page.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayoutPlayer.getTabCount());
        if (AppUtils.isNationalIdEnabled() && !isAddScorer) {
            pagerAdapter.addFragment(new AddPlayerViaNationalIDFragment(), AppUtils.getLocalizedString(this, R.string.btn_title_add));
            pagerAdapter.addFragment(new AddOrSearchPlayerFragment(), AppUtils.getLocalizedString(this, R.string.search));
        } else {
            // insertFragment at 0 places the invite page ahead of the add page, giving tabs
            // invite, add, search; a scorer gets only add and search.
            if (!isAddScorer)
                pagerAdapter.insertFragment(0, new InviteContactsFragment(), AppUtils.getLocalizedString(this, R.string.tab_title_invite));
            pagerAdapter.addFragment(new AddPlayerFragment(), AppUtils.getLocalizedString(this, R.string.btn_title_add));

            pagerAdapter.addFragment(new AddOrSearchPlayerFragment(), AppUtils.getLocalizedString(this, R.string.search));

        }

        // Keeping every page alive means switching tabs does not destroy a page and lose what was
        // typed in it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayoutPlayer.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // setupViewPager runs again from onFilterSelected, so the old listener must be removed;
        // otherwise each rebuild would add another one driving the tab layout.
        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayoutPlayer);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Any earlier registration is removed first, so repeated setups leave one listener on
        // the tab layout.
        tabLayoutPlayer.removeOnTabSelectedListener(this);
        tabLayoutPlayer.addOnTabSelectedListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title gets the Roboto Slab span only when an action bar exists; otherwise the plain
        // title goes to the default handling.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(
                    new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
                    , 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else
            super.setTitle(title);
    }

}

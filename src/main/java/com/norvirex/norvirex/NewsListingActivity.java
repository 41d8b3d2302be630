/*
 * Hosts the news tabs in a ViewPager whose TabLayout is linked to it in both directions. Tabs are
 * added before NewsTabPager is built, because the adapter is sized from the tab count. Each tab's
 * list is loaded once, through loadTab. That happens for the first page after a short delay, and
 * for any other page when it is first selected. loadTab checks the fragment's adapter and treats a
 * null adapter as "not loaded yet".
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.binding.NewsListingBinding;

import utils.AppUtils;

/**
 * Cricket news in two tabs, local (position 0) and international (position 1). Each tab is a
 * NewsFragment from NewsTabPager; the fragments read "cityId" from this screen's intent and their
 * tab position from their arguments. The "position" extra chooses the tab opened first.
 */
public class NewsListingActivity extends BaseActivity {

    public NewsListingBinding binding;
    public NewsTabPager pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle(getString(R.string.nav_news));
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);

        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.news_local)));
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.news_international)));
        binding.tabLayoutTournament.setTabMode(TabLayout.MODE_FIXED);
        // The adapter gets the tab count (2), so both tabs must already exist.
        pagerAdapter = new NewsTabPager(getSupportFragmentManager(), binding.tabLayoutTournament.getTabCount());
        binding.pagerNews.setAdapter(pagerAdapter);
        // Page changes move the tab, and tab selection moves the page.
        binding.pagerNews.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutTournament));
        binding.tabLayoutTournament.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pagerNews));
        // Out-of-range values are clamped by ViewPager, and a missing extra opens the local tab.
        binding.pagerNews.setCurrentItem(getIntent().getIntExtra("position", 0));
        // NewsFragment loads by itself only at position 0: the other tab loads when it is first shown
        binding.pagerNews.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadTab(position);
            }
        });
        // The half-second delay gives the pager time to create and attach the first page. If that
        // page is still not added, loadTab does nothing for it.
        new Handler().postDelayed(() -> loadTab(binding.pagerNews.getCurrentItem()), 500);
    }

    /**
     * Loads a tab at most once. It skips the tab when the activity is finishing, when the page is
     * not an attached NewsFragment, or when the fragment's adapter already exists, which means it
     * has loaded before.
     */
    public void loadTab(int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        if (!isFinishing() && fragment instanceof NewsFragment && fragment.isAdded() && ((NewsFragment) fragment).adapter == null) {
            ((NewsFragment) fragment).loadNews(null, null, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finishing the activity here, the method still returns whatever super reports.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always ends the screen through AppUtils.finishActivity, never through the default
        // back handling.
        AppUtils.finishActivity(this);
    }
}

package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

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
        pagerAdapter = new NewsTabPager(getSupportFragmentManager(), binding.tabLayoutTournament.getTabCount());
        binding.pagerNews.setAdapter(pagerAdapter);
        binding.pagerNews.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutTournament));
        binding.tabLayoutTournament.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pagerNews));
        binding.pagerNews.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }
}

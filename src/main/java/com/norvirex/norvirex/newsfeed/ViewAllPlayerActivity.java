package com.norvirex.norvirex.newsfeed;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;


import app.adapter.TabPagerAdapter;
import app.binding.NewsListingBinding;
import utils.AppUtils;

/**
 * The players who reacted to a feed post (or a market post), one tab a reaction type: all, then
 * each type with a count above 0 (the counts come in the extra_total_* extras). Each tab is a
 * ReactionsFragmentKt given its type as "cardType" and loaded when shown.
 */
public class ViewAllPlayerActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public NewsListingBinding binding;
    public TabPagerAdapter pagerAdapter;
    public String newsFeedId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        newsFeedId = getIntent().getStringExtra("extra_news_feed_id");
        int totalReaction = getIntent().getIntExtra("extra_total_reaction", 0);
        setTitle(getString(R.string.reactions, String.valueOf(totalReaction)));

        String[] types = {"all", "like", "love", "respect", "wellplay", "wow", "sad"};
        String[] extras = {"extra_total_reaction", "extra_total_like", "extra_total_love", "extra_total_respect", "extra_total_wellplay", "extra_total_wow", "extra_total_sad"};
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        for (int i = 0; i < types.length; i++) {
            // the per-type counts come as text (the posts' and comments' total_likes ...), the total as a number
            int count = AppUtils.toInt(String.valueOf(getIntent().getExtras().get(extras[i])));
            // The market place list has no per-type counts, so it shows the "all" tab only.
            if (i == 0 || count > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("cardType", types[i]);
                pagerAdapter.addFragment(new ReactionsFragmentKt(), bundle, types[i].toUpperCase() + (count > 0 ? " " + count : ""));
            }
        }
        binding.pagerNews.setAdapter(pagerAdapter);
        binding.tabLayoutTournament.setupWithViewPager(binding.pagerNews);
        binding.tabLayoutTournament.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayoutTournament.addOnTabSelectedListener(this);
        new Handler().postDelayed(() -> loadTab(0), 500);
    }

    public void loadTab(int position) {
        if (isFinishing()) {
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof ReactionsFragmentKt && fragment.isAdded()) {
            ((ReactionsFragmentKt) fragment).setData(newsFeedId);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // the tab strip tells this listener before the pager: the page is moved to first, so that it exists
        binding.pagerNews.setCurrentItem(tab.getPosition());
        loadTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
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

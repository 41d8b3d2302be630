/*
 * Builds a pager of post detail fragments from ids given by the caller. postIds is filled once in
 * onCreate, before the adapter is set. The adapter reads postIds both for the page count and for
 * each page's id. With neither extra present, the pager has no pages.
 */
package com.norvirex.norvirex.marketplace;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed;

import java.util.ArrayList;

import app.binding.MarketMultiplePostBinding;
import utils.AppUtils;

/**
 * Pages through the market place posts whose ids the caller passes ("market_place_ids"), one
 * MarketPlacePostDetailFragmentKt each, opening at "position". With no id list (a single post from
 * a story), the post of "market_place_data" is shown alone.
 */
public class MarketMultiplePostActivityKt extends BaseActivity {
    private MarketMultiplePostBinding binding;
    private final ArrayList<Integer> postIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MarketMultiplePostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The id list takes precedence over market_place_data when both are present; a null
        // parcelable adds nothing.
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("market_place_ids");
        if (ids != null) {
            postIds.addAll(ids);
        } else if (getIntent().hasExtra("market_place_data")) {
            MarketPlaceFeed feed = getIntent().getParcelableExtra("market_place_data");
            if (feed != null) {
                postIds.add(feed.getMarketPlaceId());
            }
        }
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MarketPlacePostDetailFragmentKt.Companion.newInstance(postIds.get(position));
            }

            @Override
            public int getCount() {
                return postIds.size();
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range position is ignored and the pager stays on its first page: with three
        // ids, position 5 opens the first post.
        if (position >= 0 && position < postIds.size()) {
            binding.viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.applyActivityTransition(this, false);
    }
}

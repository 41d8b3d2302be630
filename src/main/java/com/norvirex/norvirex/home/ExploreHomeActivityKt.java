/*
 * Shows one of several list fragments, chosen by the ContentType value passed in the launch intent
 * under "Content Type". onCreate inflates the binding, sets up the action bar and then calls
 * showSelectedFragment. That method also reads a deep-link flag, which later decides whether
 * onBackPressed returns RESULT_OK. For the looking-for, market and highlights types, the fragment
 * is placed with replaceFragment and then given its data by a Handler callback 500 ms later, once
 * it is attached.
 */
package com.norvirex.norvirex.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.MomentsOfMatchBinding;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.lookingfor.LookingForFragment;
import com.norvirex.norvirex.newsfeed.HomeVideosFragment;

import logging.Logger;

import utils.AppUtils;

import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;

/**
 * Entry screen for Home page grid explore sections.
 * This screen will show list contents like Matches, Tournaments, Highlights, Market and Looking For
 */
public final class ExploreHomeActivityKt extends BaseActivity {

    /**
     * View binding inflated in onCreate; replaceFragment reads containerLayout from it, so it must
     * be set before showSelectedFragment runs.
     */
    public MomentsOfMatchBinding binding;

    /**
     * Set from the EXTRA_DEEPLINK_FEED_ID boolean extra; when true, onBackPressed returns
     * RESULT_OK to the caller before finishing.
     */
    public boolean deepLinkFeed;
    /**
     * Starts as LOOKING, but showSelectedFragment overwrites it with the intent value, which may
     * be null.
     */
    public ContentType contentType = ContentType.LOOKING;

    /**
     * Content types this screen can show
     */
    public enum ContentType {
        LOOKING,
        MATCHES,
        TOURNAMENT,
        MARKET,
        HIGHLIGHTS
    }

    @Override
    public void onBackPressed() {
        Logger.log("");
        // Without the deep-link flag no result is set, so the caller gets the Activity default,
        // RESULT_CANCELED.
        if (deepLinkFeed) {
            setResult(Activity.RESULT_OK);
        }
        AppUtils.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MomentsOfMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0F);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(true);
        }
        showSelectedFragment();
    }

    // toolbar back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed, so it sets the same result as the system back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method is used to show selected fragment based on the content type passed in intent
     */
    public final void showSelectedFragment() {
        // check whether the screen was opened from a deep link
        if (getIntent() != null && getIntent().hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            Bundle extras = getIntent().getExtras();
            deepLinkFeed = extras != null ? extras.getBoolean("EXTRA_DEEPLINK_FEED_ID") : false;
        }

        Bundle extras = getIntent().getExtras();
        // The extra is cast straight to ContentType; when it is absent the method returns and the
        // container stays empty.
        contentType = (ContentType) (extras != null ? extras.get("Content Type") : null);
        if (contentType == null) {
            return;
        }

        switch (contentType) {
            case LOOKING: {
                setTitle(getString(R.string.looking));

                final LookingForFragment lookingForFragmentKt = new LookingForFragment();
                replaceFragment(lookingForFragmentKt);
                // commit() runs the transaction later, so the city is passed after 500 ms and only
                // if the fragment is attached by then; a logged-out user gets null, otherwise the
                // current user's city id as a string.
                new Handler().postDelayed(() -> {
                    if (lookingForFragmentKt.isAdded())
                        lookingForFragmentKt.onCitySelected(NorviRex.getInstance().isLoggedOut() ? null : String.valueOf(NorviRex.getInstance().getCurrentUser().getCityId()));
                }, 500L);
                break;
            }

            // tournament or live match list
            case MATCHES:
            // Both values share one ExploreFragment, with no title set here and no delayed data
            // call.
            case TOURNAMENT: {
                replaceFragment(new ExploreFragment());
                break;
            }

            case MARKET: {
                setTitle(getString(R.string.title_activity_select_team));

                final MarketPlaceFragmentKt marketPlaceFragmentKt = new MarketPlaceFragmentKt();
                replaceFragment(marketPlaceFragmentKt);
                // Uses the same delayed, attach-guarded hand-off as the looking-for case, calling
                // setData on the market fragment.
                new Handler().postDelayed(() -> {
                    if (marketPlaceFragmentKt.isAdded())
                        marketPlaceFragmentKt.setData();
                }, 500L);
                break;
            }

            case HIGHLIGHTS: {
                // refresh the fragment after a short delay
                setTitle(getString(R.string.highlights));

                final HomeVideosFragment homeVideosFragment = new HomeVideosFragment();
                replaceFragment(homeVideosFragment);
                new Handler().postDelayed(() -> {
                    if (homeVideosFragment.isAdded())
                        homeVideosFragment.setData();
                }, 500L);
                break;
            }
        }
    }

    public final void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment's simple class name is the tag and nothing is added to the back stack,
            // so each call swaps the container contents outright.
            transaction.replace(binding.containerLayout.getId(), fragment, fragment.getClass().getSimpleName()).commit();
        }
    }
}

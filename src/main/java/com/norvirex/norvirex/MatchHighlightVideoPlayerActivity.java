/*
 * Plays a player's highlight videos for a match in tabs backed by PlayerHighlightFragment: a
 * batting tab always, and a bowling tab only when matchId is positive. onCreate reads the title,
 * match id and player id from the intent and then builds the pager. Half a second later,
 * selectInitialTab loads and shows the requested tab. Each tab selection goes through
 * loadFragment, which caches an attached fragment and asks it once for batting or bowling
 * highlights. The back button first leaves full-screen video on the current tab, then closes the
 * screen.
 */
package com.norvirex.norvirex;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.adapter.TabPagerAdapter;
import com.norvirex.norvirex.model.CommentaryModel;
import java.util.ArrayList;
import app.binding.MatchHighlightVideoBinding;

import com.google.android.material.tabs.TabLayout;

import logging.Logger;


import utils.AppUtils;

public final class MatchHighlightVideoPlayerActivity extends ScreenCaptureActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Balls whose videos the caller wants played (set before starting this screen).
     */
    public static ArrayList<CommentaryModel> ballList = new ArrayList<>();
    /**
     * Shared holder whose setter replaces the static ballList.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void setBallList(ArrayList<CommentaryModel> list) {
            // A null list is swapped for a new empty list, so readers of ballList never get null.
            // A non-null list is stored as given.
            ballList = list == null ? new ArrayList<CommentaryModel>() : list;
        }
    }


    /**
     * Read from the "match_id" extra and 0 when missing. It decides whether a bowling tab is built
     * and is passed to every highlight fetch.
     */
    public int matchId;
    public int playerId;
    public MatchHighlightVideoBinding binding;
    /**
     * Stays null until loadFragment caches an attached fragment. onBackPressed treats null as "no
     * video to leave full screen".
     */
    public PlayerHighlightFragment battingFragment;
    public PlayerHighlightFragment bowlingFragment;
    public TabPagerAdapter pagerAdapter;
    public String title = "";
    /**
     * Requested start tab, taken from the "position" extra when present and otherwise 0.
     */
    public int tabPosition;

    /**
     * Called from the delayed handler in setupViewPager. An out-of-range tab falls back to 0. For
     * example, tabPosition 1 with only the batting page (count 1) gives 1 < 1, which is false, so
     * page 0 is used. A null adapter counts as 0 pages.
     */
    public static void selectInitialTab(MatchHighlightVideoPlayerActivity activity) {
        activity.invalidateOptionsMenu();
        activity.loadFragment(activity.tabPosition < (activity.pagerAdapter != null ? activity.pagerAdapter.getCount() : 0) ? activity.tabPosition : 0);
        activity.binding.pager.setCurrentItem(activity.tabPosition < (activity.pagerAdapter != null ? activity.pagerAdapter.getCount() : 0) ? activity.tabPosition : 0);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager and loading share the position. loadFragment does nothing if that tab's
        // fragment is already cached.
        binding.pager.setCurrentItem(tab.getPosition());
        loadFragment(tab.getPosition());
        invalidateOptionsMenu();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Each tab's fragment is looked up and fetched only once. Clearing the cached field is the
     * only way to make the fetch run again. If the fragment is not yet added, the field stays
     * null so a later call can still fetch.
     */
    public final void loadFragment(int position) {
        // Positions other than 0 and 1 are ignored.
        switch (position) {
            case 0:
                if (battingFragment == null) {
                    PlayerHighlightFragment batting = (PlayerHighlightFragment) pagerAdapter.getFragment(position);
                    if (batting != null && batting.isAdded()) {
                        battingFragment = batting;
                        battingFragment.getBattingHighlights(matchId, playerId);
                    }
                }
                break;

            case 1:
                if (bowlingFragment == null) {
                    PlayerHighlightFragment bowling = (PlayerHighlightFragment) pagerAdapter.getFragment(position);
                    if (bowling != null && bowling.isAdded()) {
                        bowlingFragment = bowling;
                        bowlingFragment.getBowlingHighlights(matchId, playerId);
                    }
                }


                break;
        }
    }

    public final void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount());
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        if (pagerAdapter != null) {
            pagerAdapter.addFragment(new PlayerHighlightFragment(), getString(R.string.batting));
        }


        // With no positive match id only the batting page exists, so the tab strip is hidden.
        if (matchId > 0) {
            if (pagerAdapter != null) {
                pagerAdapter.addFragment(new PlayerHighlightFragment(), getString(R.string.bowling));
            }
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }


        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.pager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every page alive, so getFragment can find each
        // tab's fragment later.
        binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());

        binding.tabLayout.addOnTabSelectedListener(this);
        binding.tabLayout.setupWithViewPager(binding.pager);

        // The extra overrides tabPosition only when present. Missing extras give 0.
        if (getIntent().hasExtra("position")) {
            tabPosition = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("position") : 0;
        }

        // The 500 ms delay gives the pager time to attach its fragments before loadFragment checks
        // isAdded. If a fragment is still not added, a later tab selection retries.
        new Handler().postDelayed(() -> selectInitialTab(this), 500);
    }

    @Override
    public void onBackPressed() {

        // Back on a page whose fragment is cached first exits full screen instead of closing.
        if (binding.pager.getCurrentItem() == 0 && battingFragment != null) {
            if (battingFragment.getVideoView().isFullScreen()) {
                battingFragment.getVideoView().stopFullScreen();
                // Portrait is requested only if it is not already the requested orientation.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            } else {
                super.onBackPressed();
            }

        } else if (binding.pager.getCurrentItem() == 1 && bowlingFragment != null) {
            if (bowlingFragment.getVideoView().isFullScreen()) {
                bowlingFragment.getVideoView().stopFullScreen();
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            } else {
                super.onBackPressed();
            }
        } else {
            // Any page whose fragment was never cached gets the default back behaviour.
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MatchHighlightVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // A missing extra gives an empty title, so the title is never null here.
        title =
                String.valueOf(getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("activity_title", "") : "");
        setTitle(title);

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Logger.debug(" chHighlightFreeVideoCount " + NorviRex.getInstance().getPremiumFeaturesSettings().getChHighlightFreeVideoCount());
        // A missing id becomes 0, which hides the bowling tab.
        matchId = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("match_id") : 0;
        playerId = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("playerId") : 0;

        // Must run after matchId and playerId are set, because the tab layout and the fetches
        // depend on them.
        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // After finish, the item still goes to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Without an action bar the title falls back to the plain activity title.
        if (getSupportActionBar() != null) {
            Logger.debug("title " + title);
            SpannableString ss1 = new SpannableString(title);
            Typeface robotoReguler = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular);
            // The whole title gets the loaded font.
            ss1.setSpan(robotoReguler, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(ss1);
            AppUtils.setActionBarTitle(ss1.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

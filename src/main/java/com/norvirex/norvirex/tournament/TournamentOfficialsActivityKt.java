/*
 * Hosts a tabbed pager of TournamentOfficialsFragment pages, one per official type: umpire 1,
 * scorer 2, commentator 3, live streamer 7. onCreate reads the intent extras and only then builds
 * the pager, because the extras decide which tabs exist. In select mode only the tab of the
 * requested type is added, the tab bar is hidden and the title names that type. Swiping pages and
 * tapping tabs stay in step through a listener in each direction.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import app.adapter.TabPagerAdapter;
import app.binding.ActivityTeamSelectionBinding;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class TournamentOfficialsActivityKt extends BaseActivity implements TabLayout.OnTabSelectedListener {
    public int tournamentId;
    public boolean selectTournament;
    public int position;
    /**
     * Type codes passed to newInstance and compared against the official_type extra.
     */
    public final int umpireType = 1;
    public final int scorerType = 2;
    public final int commentatorType = 3;
    public final int liveStreamerType = 7;
    /**
     * Stays -1 when the extra is absent; in select mode that matches no tab, so no page is added.
     */
    public int officialType = -1;
    public TabPagerAdapter pagerAdapter;
    public ActivityTeamSelectionBinding binding;

    public TournamentOfficialsActivityKt() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_add_tournament_officials));
        // Must precede setupViewPager, which reads selectTournament, officialType and position.
        readIntentExtras();
        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each field is overwritten only when its extra is present; otherwise it keeps its default.
     */
    public final void readIntentExtras() {
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
        }
        if (getIntent().hasExtra("extra_select_tournament")) {
            selectTournament = getIntent().getBooleanExtra("extra_select_tournament", false);
        }
        if (getIntent().hasExtra("official_type")) {
            officialType = getIntent().getIntExtra("official_type", -1);
        }
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
    }

    public final void setupViewPager() {
        ActivityTeamSelectionBinding binding = this.binding;
        binding.viewEmpty.getRoot().setVisibility(View.GONE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter(supportFragmentManager, binding.tabLayout.getTabCount());
        // When selecting, only the tab of the requested official type is shown
        if (!selectTournament || officialType == umpireType) {
            pagerAdapter.addFragment(TournamentOfficialsFragment.Companion.newInstance(umpireType), getString(R.string.umpire));
        }
        if (!selectTournament || officialType == scorerType) {
            pagerAdapter.addFragment(TournamentOfficialsFragment.Companion.newInstance(scorerType), getString(R.string.scorer));
        }
        if (!selectTournament || officialType == commentatorType) {
            pagerAdapter.addFragment(TournamentOfficialsFragment.Companion.newInstance(commentatorType), getString(R.string.commentator));
        }
        if (!selectTournament || officialType == liveStreamerType) {
            pagerAdapter.addFragment(TournamentOfficialsFragment.Companion.newInstance(liveStreamerType), getString(R.string.live_streamers));
        }
        // Keeps as many neighbouring pages alive as there are tabs, so every officials page stays
        // loaded when switching.
        binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.pager.setAdapter(pagerAdapter);
        binding.tabLayout.addOnTabSelectedListener(this);
        // The requested position is used only if it falls within the added tabs, e.g. select mode
        // with one tab and position 2 stays on page 0.
        if (position < (pagerAdapter != null ? pagerAdapter.getCount() : 0)) {
            binding.pager.setCurrentItem(position);
        }
        if (selectTournament) {
            binding.tabLayout.setVisibility(View.GONE);
            int type = officialType;
            // Maps the type to a title: 1 umpire, 2 scorer, 3 commentator, 7 live streamer,
            // anything else the plain "Select".
            setTitle(type != 1
                    ? type != 2
                    ? type != 3 ? type != 7 ? "Select" : getString(R.string.title_select_live_streamer)
                    : getString(R.string.title_select_commentator) : getString(R.string.select_scorer)
                    : getString(R.string.title_select_umpire));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab, the reverse of the page-change listener added above.
        binding.pager.setCurrentItem(tab.getPosition());
    }
}

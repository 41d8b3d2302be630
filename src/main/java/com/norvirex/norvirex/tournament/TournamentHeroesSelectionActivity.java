/*
 * Hosts four leaderboard pages in fixed tabs and sends the chosen player back to the screen that
 * opened this one. Each page gets only its leaderboard type. onPlayerSelected builds the result
 * intent from the player and the award type this screen was started with, then closes the screen.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LeaderBoardModel;

import app.adapter.LeaderBoardType;
import app.adapter.TabPagerAdapter;
import app.binding.ActivityRepresentativesBinding;
import utils.AppUtils;

/**
 * Picks a tournament hero from the tournament's leaderboards (batting, bowling, fielding, MVP):
 * a tap on a player returns it to the caller as "extra_player_id", "extra_player_name",
 * "extra_team_name" and "extra_player_photo", with the "extra_award_type" the caller passed.
 * The lists read "tournamentId" from this screen's intent.
 */
public class TournamentHeroesSelectionActivity extends BaseActivity {
    public ActivityRepresentativesBinding binding;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRepresentativesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.set_tournament_heroes));
        // The empty view stays hidden because each page shows its own list.
        binding.viewEmpty.getRoot().setVisibility(View.GONE);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.BATTING), getString(R.string.batting));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.BOWLING), getString(R.string.bowling));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.FIELDING), getString(R.string.fielding));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.MVP), getString(R.string.mvp_tab));
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (4), so each leaderboard page is kept once created and
        // switching tabs does not rebuild it.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Fixed mode gives the four tabs equal width with no scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * The chosen player goes back to the caller, which declares it as the hero.
     */
    public void onPlayerSelected(LeaderBoardModel player) {
        Intent data = new Intent();
        data.putExtra("extra_player_id", player.getPlayerId());
        data.putExtra("extra_player_name", player.getName());
        data.putExtra("extra_team_name", player.getTeamName());
        data.putExtra("extra_player_photo", player.getProfilePhoto());
        // Passed back unchanged so the caller knows which slot the pick fills. If the caller
        // passed none this is null, which TournamentHeroesChangeActivityKt.setHero files under
        // player of the tournament.
        data.putExtra("extra_award_type", getIntent().getStringExtra("extra_award_type"));
        setResult(Activity.RESULT_OK, data);
        // Finishing right after setResult returns the pick at once, so one tap ends the selection.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }
}

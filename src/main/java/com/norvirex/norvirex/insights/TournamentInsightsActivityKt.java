/*
 * Shows insights for a whole tournament by putting a TournamentInsightsFragmentKt into the
 * container and, about 800 ms later, handing it the tournament id read from the intent. onCreate
 * reads the extras and sets up the toolbar. It then runs loadInsightsFragment and
 * updateSampleBanner at once, or, with no network, waits for the retry action to run the same two
 * steps. The sample flag from the intent drives both the note below the content and a rebuild of
 * the options menu. Back and the home arrow both finish with RESULT_OK.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.binding.GroundInsightsActivityBinding;

import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import utils.AppUtils;

/**
 * Hosts TournamentInsightsFragmentKt for one tournament (all its grounds), and can show a sample
 * banner. Started with "tournament_id", "title", "pro_from_tag" and "isSample".
 */
public final class TournamentInsightsActivityKt extends BaseActivity {

    public int tournamentId;
    public String title = "";
    public GroundInsightsActivityBinding binding;
    public TournamentInsightsFragmentKt insightsFragment;

    public String proFromTag = "";

    public boolean isSample;

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        AppUtils.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroundInsightsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // A missing extra leaves tournamentId at 0, and that 0 is still handed to the fragment.
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        // Without a "title" extra the field stays empty and no toolbar title is set here.
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            setTitle(title);
        }
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setElevation(0.0F);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // Offline, nothing loads until the retry action runs; loadInsightsFragment then hides the
        // no-internet layout itself.
        if (!AppUtils.isNetworkAvailable(this))
            setupRetryButton(R.id.layoutNoInternet, R.id.rtlMainContainer, view -> {
                loadInsightsFragment();
                updateSampleBanner();
            });
        else {
            binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
            loadInsightsFragment();
            updateSampleBanner();
        }
    }

    public final void updateSampleBanner() {
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {
            isSample = true;
            // isSample is set before the menu is rebuilt, so the rebuilt menu sees it; nothing
            // here resets it to false.
            invalidateOptionsMenu();
            binding.lnrSampleNote.setVisibility(View.VISIBLE);
            // The container keeps 36dp of bottom padding only while the sample note is visible.
            binding.rtlMainContainer.setPadding(0, 0, 0, AppUtils.dpToPx(this, 36));
        } else {
            binding.lnrSampleNote.setVisibility(View.GONE);
            binding.rtlMainContainer.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_OK);
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadInsightsFragment() {
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);

        // Each call builds a new fragment and replaces whatever the container holds, so a retry
        // does not stack fragments.
        insightsFragment = new TournamentInsightsFragmentKt();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, insightsFragment).commit();

        // The tournament is handed over once the fragment has attached; -1 stands for all its
        // grounds, as the ground screen passes -1 for all tournaments.
        new Handler().postDelayed(() -> {
            // The hand-over is skipped if, within the delay, this fragment was replaced or is no
            // longer added.
            if (insightsFragment != null && insightsFragment.isAdded()) {
                insightsFragment.setData(tournamentId, -1, "", "");
            }
        }, 800L);

        // When the extra is absent, proFromTag keeps its empty default and that empty value is
        // logged.
        if (getIntent().hasExtra("pro_from_tag")) {
            proFromTag = getIntent().getExtras().getString("pro_from_tag");
        }
        // An analytics failure is printed and ignored, so it cannot stop the screen from loading;
        // each call, a retry included, logs one visit.
        try {
            AnalyticsTracker.getInstance(this).logEvent("pro_tournament_insights_visit", "source", proFromTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

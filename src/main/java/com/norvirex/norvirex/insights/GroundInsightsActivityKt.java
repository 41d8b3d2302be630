/*
 * Shows insights for a single ground by hosting a TournamentInsightsFragmentKt and handing it the
 * ground id and name from the launch intent. When the network is unavailable at start, the handler
 * given to setupRetryButton runs loadInsightsFragment and updateSampleBanner; otherwise both run
 * at once. updateSampleBanner shows a note and pads the main container when the intent flags the
 * screen as a sample. Back and the toolbar up button both return RESULT_OK.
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
 * Hosts TournamentInsightsFragmentKt for one ground, and can show a sample banner.
 */
public final class GroundInsightsActivityKt extends BaseActivity {

    /**
     * Read from extra_ground_id, with 0 when absent, and passed to the fragment 800 ms after it is
     * added.
     */
    public int groundId;
    public String groundName = "";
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
        groundId = getIntent().getIntExtra("extra_ground_id", 0);
        if (getIntent().hasExtra("extra_ground_name")) {
            // Only a supplied name becomes the title; otherwise groundName stays empty.
            groundName = getIntent().getStringExtra("extra_ground_name");
            setTitle(groundName);
        }
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setElevation(0.0F);
        ActionBar supportActionBar1 = getSupportActionBar();
        supportActionBar1.setDisplayHomeAsUpEnabled(true);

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
        // The banner needs the extra to be both present and true; any other case hides the note
        // and clears the bottom padding.
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {
            isSample = getIntent().getExtras().getBoolean("isSample", false);
            invalidateOptionsMenu();
            binding.lnrSampleNote.setVisibility(View.VISIBLE);
            binding.tvBecomePro.setText(getString(R.string.ground_sample_note));
            // Adds 36 dp of bottom padding, converted to pixels by AppUtils.dpToPx.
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

        insightsFragment = new TournamentInsightsFragmentKt();
        // Each load adds a back-stack entry, but onBackPressed here finishes the activity instead
        // of popping it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, insightsFragment).addToBackStack(null)
                .commit();

        // The fragment gets its ground data 800 ms later rather than in this call, because the
        // committed transaction has not yet run.
        new Handler().postDelayed(() -> {
            if (insightsFragment != null) {
                insightsFragment.setGroundInsightsData(-1, groundId, "", groundName);
            }
        }, 800L);

        if (getIntent().hasExtra("pro_from_tag")) {
            proFromTag = getIntent().getExtras().getString("pro_from_tag");
        }

        // An analytics failure is printed and swallowed, so it cannot stop the screen from
        // loading.
        try {
            AnalyticsTracker.getInstance(this).logEvent("pro_tournament_insights_visit", "source", proFromTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

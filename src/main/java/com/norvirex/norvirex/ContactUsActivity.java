/*
 * Shows the contact screen as a single page inside the pager layout that the matches screen uses.
 * The parts of that layout it does not need are hidden, which are the no-internet message, the
 * start-match button and the tab strip. The contact type from the intent is kept for the page to
 * read.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.adapter.TabPagerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;
import utils.AppUtils;

/**
 * Contact screen: one "speak to us" tab (ContactSpeakFragment, which shows the contact number
 * when hosted here). Callers pass "extra_contact_type" to say where the user came from.
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.pagerMatches)
    ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays empty when the intent has no "extra_contact_type".
     */
    public String contactType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.contact_us));
        if (getIntent().hasExtra("extra_contact_type")) {
            contactType = getIntent().getStringExtra("extra_contact_type");
        }
        // The shared layout's no-internet view and action button are not used on this screen.
        layoutNoInternet.setVisibility(View.GONE);
        fabStartMatch.setVisibility(View.GONE);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.addFragment(new ContactSpeakFragment(), getString(R.string.contact_us));
        viewPager.setAdapter(pagerAdapter);
        tabLayoutMatches.setupWithViewPager(viewPager);
        // With only one page a tab strip is not needed, so it is hidden after setup.
        tabLayoutMatches.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closing goes through AppUtils.finishActivity instead of the default back handling.
        AppUtils.finishActivity(this);
    }
}

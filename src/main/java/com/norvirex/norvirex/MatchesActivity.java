/*
 * Shows match lists as four pages in a ViewPager, with a TabLayout kept in step both ways. A swipe
 * moves the selected tab through TabLayoutOnPageChangeListener, and a tap on a tab moves the page
 * through onTabSelected. The tabs must be added before MatchesPager is built, because the adapter
 * is sized from the tab count. The "position" intent extra picks the first page. The floating
 * button opens match setup, but only for a user who is logged in.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.matches.StartMatchActivityNew;

import utils.ToastUtils;

/**
 * Match lists in four tabs (my matches, live, upcoming, past: MatchesPager). isBackFromScoring
 * tells the lists to reload when the user comes back from scoring.
 */
public class MatchesActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Static, so a single value is shared by all instances of the activity and outlives any one of
     * them. Nothing in this class resets it.
     */
    public static boolean isBackFromScoring = false;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and used right after it. Each
     * one must therefore exist in activity_matches.
     */
    public ViewPager viewPager;
    public TabLayout tabLayoutMatches;
    public LinearLayout layoutNoInternet;
    public RelativeLayout layoutForTab;
    public FloatingActionButton fabStartMatch;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;

    public MatchesPager pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        // This call must follow setContentView, since the binding looks views up in the content
        // view. The toolbar and layouts used on the next lines depend on it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.tab_title_matches));
        layoutNoInternet.setVisibility(View.GONE);

        tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(R.string.fr_my_matches));
        tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(R.string.fr_live_matches));
        tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(R.string.fr_Upcoming_matches));
        tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(R.string.fr_past_matches));
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count (4) tells MatchesPager how many pages to serve.
        pagerAdapter = new MatchesPager(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps all four pages alive, so switching tabs never
        // recreates a list or makes it load again.
        viewPager.setOffscreenPageLimit(tabLayoutMatches.getTabCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        // ViewPager clamps the extra to the valid range: an extra of 7 opens page 3, and a missing
        // extra opens page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));

        fabStartMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user only sees a toast and never reaches match setup.
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(MatchesActivity.this, getString(R.string.please_login_msg));
                } else {
                    startActivity(new Intent(MatchesActivity.this, StartMatchActivityNew.class));
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The page listener also moves the tab. Setting the page that is already current does
        // nothing, so the two listeners do not call each other in a loop.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows association listings in a four-page tab pager (state, district, ICC, others) and hides the
 * no-internet layout when a connection is present. Tabs and pager are linked both ways: the
 * page-change listener moves the tab strip, and tab selection calls showTab. showTab resolves each
 * page's fragment from the adapter on first use and passes it a category code. The intent's
 * "position" extra picks the starting page, and a one-second delayed check calls showTab for that
 * page. Pending "get_association" requests are cancelled when the activity stops.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiClient;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

import logging.Logger;

import utils.AppUtils;



public class AssociationActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.pagerNews)
    public ViewPager pagerAssociation;
    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutAssociation;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Fragment references are filled lazily by showTab; a null field means that page has not yet
     * been resolved and told its category.
     */
    public AssociationTabPager pagerAdapter;
    public AssociationFragment stateFragment;
    public AssociationFragment districtFragment;
    public AssociationFragment iccFragment;
    public AssociationFragment othersFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_listing);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        setTitle(getString(R.string.cricket_associations));



        // Offline, the retry layout is set up through the base class; otherwise the no-internet
        // view is hidden straight away.
        if (!AppUtils.isNetworkAvailable(AssociationActivity.this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        } else {
            vHide.setVisibility(View.GONE);
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only swaps the layouts back when the network is now available; it does not
                // itself start any loading, and offline taps do nothing.
                if (AppUtils.isNetworkAvailable(AssociationActivity.this)) {
                    mainRel.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                }
            }
        });

        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.state)));
        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.district)));
        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.icc)));
        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.others)));

        tabLayoutAssociation.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutAssociation.setTabMode(TabLayout.MODE_FIXED);

        pagerAdapter = new AssociationTabPager
                (getSupportFragmentManager(), tabLayoutAssociation.getTabCount());
        // The offscreen limit equals the tab count (4), so every page is kept once created and the
        // fragment references cached by showTab stay attached to live pages.
        pagerAssociation.setOffscreenPageLimit(tabLayoutAssociation.getTabCount());
        pagerAssociation.setAdapter(pagerAdapter);
        // Forwards swipes to the tab strip so the selected tab follows the visible page.
        pagerAssociation.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutAssociation));
        tabLayoutAssociation.addOnTabSelectedListener(this);

        // Defaults to page 0 when the extra is absent.
        int pos = getIntent().getIntExtra("position", 0);
        pagerAssociation.setCurrentItem(pos);
        final int b = pos;
        // The first tab is already selected before this activity is added as a listener, so
        // opening on page 0 raises no onTabSelected. This check covers the starting page after
        // 1000 ms, and only if the user has not moved to another page meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pagerAssociation.getCurrentItem() == b) {
                    showTab(b);
                }
            }
        }, 1000);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.finishActivity(AssociationActivity.this);
                break;

        }
        // The up button finishes through the shared helper and still passes the item on to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Runs before super.onStop so that any in-flight request with this tag is dropped while
        // the activity is leaving the foreground.
        ApiClient.cancel("get_association");
        super.onStop();
    }

    /**
     * Moves the pager to pos, then maps the page to a category code: 0→1, 1→2, 2→5, 3→3. For
     * example, pos 2 caches iccFragment and calls selectCategory(5). Each page is told its
     * category only once. If getFragment returns null, the field stays null and a later call
     * retries. Positions outside 0–3 only move the pager.
     */
    public final void showTab(int pos) {
        Logger.debug("POS "+pos);
        pagerAssociation.setCurrentItem(pos);
        if (pos == 0) {
            if (stateFragment == null) {
                stateFragment = (AssociationFragment) pagerAdapter.getFragment(pos);
                if (stateFragment != null) {
                    stateFragment.selectCategory(1);
                }
            }
        } else if (pos == 1) {
            if (districtFragment == null) {
                districtFragment = (AssociationFragment) pagerAdapter.getFragment(pos);
                if (districtFragment != null) {
                    districtFragment.selectCategory(2);
                }
            }
        } else if (pos == 2) {
            if (iccFragment == null) {
                iccFragment = (AssociationFragment) pagerAdapter.getFragment(pos);
                if (iccFragment != null) {
                    iccFragment.selectCategory(5);
                }
            }
        } else if (pos == 3) {
            if (othersFragment == null) {
                othersFragment = (AssociationFragment) pagerAdapter.getFragment(pos);
                if (othersFragment != null) {
                    othersFragment.selectCategory(3);
                }
            }
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        // Back uses the same finish path as the up button.
        AppUtils.finishActivity(AssociationActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}

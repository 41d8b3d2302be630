/*
 * Shows a team's leaderboards as four tabs in a ViewPager: batting, bowling and fielding list
 * fragments plus a partnership fragment. Each tab has a styled custom view. setFilters stores the
 * filter values, forgets which child fragments have already received them, and calls setupTabs.
 * The first setupTabs call builds the adapter and tabs. Later calls only reload the visible tab.
 * loadTabContent pushes the filters to a child the first time its tab loads after a reset, and
 * then notifies the hosting team profile activity. setupTabs uses views bound in onCreateView, so
 * it needs a created view.
 */
package com.norvirex.norvirex.team;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.TabPagerAdapter;

public class TeamLeaderBoardFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    /**
     * Also sized and drawn by captureBitmap.
     */
    public View rootView;

    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;

    public TabPagerAdapter pagerAdapter;
    /**
     * Cached children; a null entry means that tab has not yet received the current filters.
     */
    public TeamLeaderBoardListFragment  batsmanFragment, bowlerFragment, fielderFragment;
    public TeamPartnershipLeaderboardFragment  partnershipFragment;
    /**
     * Starts as "0" but is overwritten in onCreateView by the activity intent's "teamId" extra and
     * again by setFilters.
     */
    public String teamId = "0";

    public String filterType;
    public String filterSeason;
    public String filterMatchType;
    public String filterOvers;
    public String filterGroup;
    public String filterSort;

    public TeamLeaderBoardFragment() {

    }

    /**
     * Resetting the cached children makes every tab take the new filters on its next load.
     * Example: with the adapter built and tab 2 showing, setupTabs calls loadTabContent(2), finds
     * fielderFragment null, fetches page 2 and calls setupFilters on it.
     */
    public void setFilters(String teamId, String showResult, String season, String matchType, String overs, String groups, String sort) {
        this.teamId = teamId;
        this.filterType = showResult;
        this.filterSeason = season;
        this.filterMatchType = matchType;
        this.filterOvers = overs;
        this.filterGroup = groups;
        this.filterSort = sort;

        batsmanFragment = null;
        bowlerFragment = null;
        fielderFragment = null;
        partnershipFragment = null;
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        // Fills the @BindView fields from rootView; the view accesses below depend on it.
        ButterKnife.bind(this, rootView);
        tabLayout.setVisibility(View.VISIBLE);

        // Replaces any teamId set earlier, and becomes null if the intent lacks the extra.
        teamId = getActivity().getIntent().getStringExtra("teamId");
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));

        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        ivDivider.setVisibility(View.VISIBLE);

        return rootView;
    }


    public final void setupTabs() {

        // The adapter is built only once per fragment instance; after that only content reloads
        // happen.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 3);
            Bundle b;
            //Batsman fragment
            TeamLeaderBoardListFragment tabCurrent = new TeamLeaderBoardListFragment();
            b = new Bundle();
            // The three flags select the list type; the bowling tab below is the case with all
            // three false.
            b.putBoolean("batsman", true);
            b.putBoolean("mvp", false);
            b.putBoolean("fielder", false);
            pagerAdapter.addFragment(tabCurrent, b, getString(R.string.batting_short));

            tabCurrent = new TeamLeaderBoardListFragment();
            b = new Bundle();
            b.putBoolean("batsman", false);
            b.putBoolean("fielder", false);
            b.putBoolean("mvp", false);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.addFragment(tabCurrent, b, getString(R.string.bowling_short));

            tabCurrent = new TeamLeaderBoardListFragment();
            b = new Bundle();
            b.putBoolean("fielder", true);
            b.putBoolean("batsman", false);
            b.putBoolean("mvp", false);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.addFragment(tabCurrent, b, getString(R.string.fielding_short));

            //partnership
            TeamPartnershipLeaderboardFragment pCurrent = new TeamPartnershipLeaderboardFragment();
            pagerAdapter.addFragment(pCurrent, b, getString(R.string.partnership_short));

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_AUTO);
            tabLayout.addOnTabSelectedListener(this);

            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(pagerAdapter);
            // A limit equal to the page count keeps every page alive when it is off screen, so the
            // cached child references stay attached to live pages.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            //setting custom tabs
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View view = pagerAdapter.getTabView(i, getActivity());
                    tab.setCustomView(view);
                }
            }

            // Posted on the current thread's looper, so loadTabContent(0) runs 500 ms later. If
            // page 0 is still unavailable then, batsmanFragment stays null and the tab gets
            // filters only when it is loaded again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTabContent(0);
                }
            }, 500);

        } else {
            // Only the visible tab is refreshed now; the others pick up filters lazily when
            // selected.
            loadTabContent(viewPager.getCurrentItem());
        }
    }

    /**
     * Positions 0 to 3 map to batting, bowling, fielding and partnership; any other position loads
     * nothing. The activity notification still runs on every call, whatever the position.
     */
    public void loadTabContent(int position) {
        if (position == 0) {
            if (batsmanFragment == null) {
                batsmanFragment = (TeamLeaderBoardListFragment) pagerAdapter.getFragment(0);
                if (batsmanFragment != null) {
                    batsmanFragment.setupFilters(teamId, filterType, filterSeason, filterMatchType, filterOvers, filterGroup, filterSort);
                }
            }
        } else if (position == 1) {
            if (bowlerFragment == null) {
                bowlerFragment = (TeamLeaderBoardListFragment) pagerAdapter.getFragment(1);
                if (bowlerFragment != null) {
                    bowlerFragment.setupFilters(teamId, filterType, filterSeason, filterMatchType, filterOvers, filterGroup, filterSort);
                }
            }
        } else if (position == 2) {
            if (fielderFragment == null) {
                fielderFragment = (TeamLeaderBoardListFragment) pagerAdapter.getFragment(2);
                if (fielderFragment != null) {
                    fielderFragment.setupFilters(teamId, filterType, filterSeason, filterMatchType, filterOvers, filterGroup, filterSort);
                }
            }
        } else if (position == 3) {
            if (partnershipFragment == null) {
                partnershipFragment = (TeamPartnershipLeaderboardFragment) pagerAdapter.getFragment(3);
                if (partnershipFragment != null) {
                    partnershipFragment.loadWithFilters(teamId, filterType, filterSeason, filterMatchType, filterOvers, filterGroup, filterSort);
                }
            } else {
                // Once the partnership tab has its filters, loading it again calls clickProButton
                // instead of reloading.
                partnershipFragment.clickProButton();
            }
        }

        if (getActivity() instanceof TeamDetailProfileActivity) {
            ((TeamDetailProfileActivity) getActivity()).onLeaderBoardTabLoaded();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView txtType = view.findViewById(R.id.tvTabText);
            txtType.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            // Padding is set in pixels on the selected tab's text only; unselecting does not reset
            // it.
            txtType.setPadding(10, 10, 10, 10);
        }
        // Selecting a tab both restyles it and triggers its lazy load; reselecting the same tab
        // does nothing.
        loadTabContent(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView txtType = view.findViewById(R.id.tvTabText);
            txtType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public Bitmap captureBitmap() {
        try {
            // The bitmap takes rootView's current size; before layout, width or height is 0,
            // createBitmap throws, and the catch returns null.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rootView.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Shows match awards and tournament awards as two AwardListFragment pages in a ViewPager with a
 * TabLayout. applyFilters stores the filter values, clears both cached child references and calls
 * setupTabs. The first setupTabs call builds the pager and loads tab 0 after a delay; later calls
 * reload the current tab. loadTabFragment fetches and loads a page only while its cached reference
 * is null, so each page loads once per filter change, either when it is current or when its tab is
 * selected.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AwardModel;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import app.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AwardFragment extends Fragment implements TabLayout.OnTabSelectedListener {


  @BindView(R.id.txtError) TextView txt_error;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.cardTop) CardView cardTop;
  @BindView(R.id.leaderPager)
  ViewPager viewPager;

  @BindView(R.id.tabLayout) TabLayout tabLayout;
  /**
   * A null reference means the page has not been loaded with the current filters; loadTabFragment
   * fills it in and applyFilters clears it.
   */
  public AwardListFragment matchFragment, tournamentFragment;
  public List<AwardModel> matchAwards = new ArrayList<>();
  public List<AwardModel> tournamentAwards = new ArrayList<>();


  public String sortOrder;
  public int filterType;
  public String searchText;
  public String fromDate;
  public String toDate;
  public String venueName;
  public String teamName;
  public String playerName;
  public int pageSize;
  public String category;
  public TabPagerAdapter pagerAdapter;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The player-stats layout is reused here, with the tabs shown and the top card hidden.
    View view = inflater.inflate(R.layout.fragment_player_stats, container, false);
    ButterKnife.bind(this, view);
    tabLayout.setVisibility(View.VISIBLE);
    cardTop.setVisibility(View.GONE);
    return view;
  }

  public final void loadTabFragment(int position) {

    // Any position other than 1 is treated as the match page at index 0.
    if (position==1) {
      if (tournamentFragment == null) {
        tournamentFragment = (AwardListFragment) pagerAdapter.getFragment(1);
        if (tournamentFragment != null && tournamentFragment.getActivity() != null) {
          tournamentFragment.loadFilteredData(tournamentAwards,filterType,searchText,fromDate,toDate
                  ,venueName,teamName,playerName,category,pageSize);
        }
      }

    } else {
      if (matchFragment == null) {
        matchFragment = (AwardListFragment) pagerAdapter.getFragment(0);
        if (matchFragment != null && matchFragment.getActivity() != null) {
          matchFragment.loadFilteredData(matchAwards,filterType,searchText,fromDate,toDate
                  ,venueName,teamName,playerName,category,pageSize);
        }
      }
    }
    // The header refresh runs on every call, even when neither page needed loading.
    if (getActivity() instanceof PlayerProfileActivity) {
      ((PlayerProfileActivity) getActivity()).refreshHeader();
    }
  }

  /**
   * The first call builds the pager and tabs; later calls only reload the selected tab.
   */
  public final void setupTabs() {
    if (pagerAdapter == null) {
      // The child fragment manager is used because the pages are nested inside this fragment.
      pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),2);

      Bundle bundle = new Bundle();
      // The boolean tells the two AwardListFragment instances apart, and the order of the
      // addFragment calls fixes match at index 0 and tournament at index 1, as loadTabFragment
      // expects.
      bundle.putBoolean("matchAward",true);
      pagerAdapter.addFragment(new AwardListFragment(),bundle, getString(R.string.tab_title_matches));

      bundle = new Bundle();
      bundle.putBoolean("matchAward",false);
      pagerAdapter.addFragment(new AwardListFragment(),bundle, getString(R.string.title_tournament));

      tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
      tabLayout.setTabMode(TabLayout.MODE_FIXED);
      tabLayout.addOnTabSelectedListener(this);
      tabLayout.setupWithViewPager(viewPager);
      viewPager.setAdapter(pagerAdapter);
      // The offscreen limit equals the page count, so both pages stay alive and getFragment can
      // return either of them.
      viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
      viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

      for (int i = 0; i < tabLayout.getTabCount(); i++) {
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        if (tab != null) {
          tab.setCustomView(pagerAdapter.getTabView(i,getActivity()));
        }
      }

      // Load the first tab once the pager has attached its fragments.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          // Handler() posts to the current thread's looper, here the UI thread, 500 ms later.
          refreshTab(AwardFragment.this, 0);
        }
      },500);

    } else {
      // applyFilters has just cleared both references, so the current page reloads now and the
      // other page reloads when its tab is selected.
      loadTabFragment(viewPager.getCurrentItem());
    }
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    View v = tab.getCustomView();
    if (v != null) {
      v.setBackgroundResource(R.drawable.round_corner_green_fill);
      TextView tabTextView = v.findViewById(R.id.tvTabText);
      // The selected tab gets a green background, white text and 10 px padding; onTabUnselected
      // restores the gray background and dark text but leaves the padding.
      tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      tabTextView.setPadding(10,10,10,10);
    }

    loadTabFragment(tab.getPosition());
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
    View v = tab.getCustomView();
    if (v != null) {
      v.setBackgroundResource(R.drawable.round_corner_gray_fill);
      TextView tabTextView = v.findViewById(R.id.tvTabText);
      tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
    }
  }

  /**
   * Tapping the tab that is already selected does nothing, so it triggers no reload.
   */
  @Override public void onTabReselected(TabLayout.Tab tab) {

  }

  public void applyFilters(int filterType, String searchText, String fromDate, String toDate
          , String venueName, String teamName, String playerName, int pageSize,
                           String sortOrder, String category){
    this.filterType = filterType;
    this.searchText = searchText;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.venueName = venueName;
    this.teamName = teamName;
    this.playerName = playerName;
    this.pageSize = pageSize;
    this.sortOrder = sortOrder;
    this.category = category;
    // Clearing the references makes the next loadTabFragment call for each position fetch that
    // page again and pass it the new filters.
    matchFragment = null;
    tournamentFragment = null;
    setupTabs();
  }

  /**
   * A static entry point that only forwards to loadTabFragment on the given instance.
   */
  public static void refreshTab(AwardFragment  objFragment,int tabPosition){
    objFragment.loadTabFragment(tabPosition);
  }
}

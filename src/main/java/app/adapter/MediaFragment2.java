/*
 * Shows a two-page tab pager of media child fragments, photos first and videos second, inside a
 * view inflated from the filter screen's layout. onCreateView inflates the binding, onViewCreated
 * hides the filter-only views, and setInitialTab records a start tab before calling setupTabs,
 * which builds the adapter and wires tabs and pager together once per view. Tab selections and a
 * delayed first load both go through loadTabFragment, which asks a page to fetch its static
 * content the first time it is reached. onDestroyView clears the binding, adapter and cached pages
 * so the next view is set up from scratch.
 */
package app.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.ActivityFilterBinding;
import app.binding.NoInternetBinding;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.YourAppMediaChildFragmentKt;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class MediaFragment2 extends Fragment implements TabLayout.OnTabSelectedListener {
  public static final Companion Companion = new Companion();

  /**
   * The adapter doubles as the "tabs already built" flag: setupTabs builds the pager only while
   * this is null.
   */
  public TabPagerAdapter pagerAdapter;
  /**
   * Set once the photos page has been asked to load; while it is non-null, loadTabFragment skips
   * that page, so its content is requested at most once per view.
   */
  public YourAppMediaChildFragmentKt photosFragment;
  public YourAppMediaChildFragmentKt videosFragment;

  public final int requestCode = 501;
  /**
   * Used as the page position for the delayed first load in setupTabs; this class never writes it,
   * so it keeps its default 0, the photos page, unless changed from outside.
   */
  public int selectedTab;

  /**
   * Passed unchanged to both pages' newInstance, so it must be set before setupTabs builds the
   * adapter; setInitialTab ensures that order.
   */
  public int initialTab;

  public ActivityFilterBinding binding;

  /**
   * Shows the tab row and hides the no-internet panel, the collapsing toolbar, the content view
   * and the filter buttons. Each binding read is null-guarded, so a call before onCreateView or
   * after onDestroyView does nothing.
   */
  public final void updateViewVisibility() {
    ActivityFilterBinding activityFilterBinding = this.binding;
    View view = null;
    View root = activityFilterBinding == null ? null : activityFilterBinding.tabLayout;
    if (root != null) root.setVisibility(View.VISIBLE);

    activityFilterBinding = this.binding;
    NoInternetBinding noInternet;
    root = null;
    if (activityFilterBinding != null && (noInternet = activityFilterBinding.noInternet) != null)
      root = noInternet.getRoot();
    if (root != null) root.setVisibility(View.GONE);

    activityFilterBinding = this.binding;
    CollapsingToolbarLayout collapsingToolbar = null;
    if (activityFilterBinding != null)
      collapsingToolbar = activityFilterBinding.collapsingToolbar;
    if (collapsingToolbar != null) collapsingToolbar.setVisibility(View.GONE);

    activityFilterBinding = this.binding;
    if (activityFilterBinding != null)
      view = activityFilterBinding.contentView;
    if (view != null) view.setVisibility(View.GONE);
    if (this.binding != null) { // the filter screen's reset and apply: the gallery has no filter
      this.binding.layReset.setVisibility(View.GONE);
      this.binding.btnApplyFilter.setVisibility(View.GONE);
    }
  }

  /**
   * Reads the media type of the page at position. For "PHOTOS" or "VIDEOS" it caches that page in
   * the matching field and calls its fetch with null, null, true, but only while the field is
   * still null. A null adapter, a null page or any other type does nothing. For example, selecting
   * the videos tab twice calls getYourWebVideoStaticContent only the first time.
   */
  public final void loadTabFragment(int position) {
    TabPagerAdapter pagerAdapter = this.pagerAdapter;
    YourAppMediaChildFragmentKt fragment = null;
    if (pagerAdapter != null) fragment = (YourAppMediaChildFragmentKt) pagerAdapter.getFragment(position);
    String tabKey = fragment == null ? null : fragment.getMediaType();

    if (Objects.equals(tabKey, "PHOTOS")) {
      if (photosFragment == null) {
        TabPagerAdapter pagerAdapter2 = this.pagerAdapter;
        fragment = null;
        if (pagerAdapter2 != null) fragment = (YourAppMediaChildFragmentKt) (pagerAdapter2.getFragment(position));
        photosFragment = fragment;
        if (fragment != null) {
          if (fragment != null) fragment.getYourWebPhotoStaticContent(null, null, true);
        }
      }
    } else if (Objects.equals(tabKey, "VIDEOS")) {
      if (videosFragment == null) {
        TabPagerAdapter pagerAdapter2 = this.pagerAdapter;
        fragment = null;
        if (pagerAdapter2 != null) fragment = (YourAppMediaChildFragmentKt) (pagerAdapter2.getFragment(position));
        videosFragment = fragment;
        if (fragment != null) {
          if (fragment != null) fragment.getYourWebVideoStaticContent(null, null, true);
        }
      }
    }
  }

  /**
   * The first call for a view creates the adapter and adds the photos page, then the videos page.
   * It links pager and tabs in both directions, registers this fragment for tab selections and
   * schedules a load of selectedTab after 500 ms. Later calls only load the pager's current page.
   * With no binding or tab layout, the adapter stays null, so a later call tries to build again.
   */
  public final void setupTabs() {
    if (this.pagerAdapter == null) {
      ActivityFilterBinding activityFilterBinding = this.binding;
      TabPagerAdapter tabPagerAdapter = null;
      TabLayout tabLayout = null;
      if (activityFilterBinding != null)
        tabLayout = activityFilterBinding.tabLayout;
      if (tabLayout != null) {
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
      }
      this.pagerAdapter = tabPagerAdapter;
      activityFilterBinding = this.binding;
      tabLayout = null;
      if (activityFilterBinding != null)
        tabLayout = activityFilterBinding.tabLayout;
      // MODE_FIXED spreads the tabs across the full width instead of letting them scroll.
      if (tabLayout != null) tabLayout.setTabMode(TabLayout.MODE_FIXED);

      TabPagerAdapter pagerAdapter = this.pagerAdapter;
      if (pagerAdapter != null) {
        // Both pages get the same initialTab value, so any use of it must be read inside
        // YourAppMediaChildFragmentKt.
        YourAppMediaChildFragmentKt photosFragment = YourAppMediaChildFragmentKt.Companion.newInstance("PHOTOS", this.initialTab);
        String string = getString(R.string.tab_title_photos);
        pagerAdapter.addFragment(photosFragment, string);
      }

      TabPagerAdapter pagerAdapter2 = this.pagerAdapter;
      if (pagerAdapter2 != null) {
        YourAppMediaChildFragmentKt videosFragment =
            YourAppMediaChildFragmentKt.Companion.newInstance("VIDEOS", this.initialTab);
        String string2 = getString(R.string.videos);
        pagerAdapter2.addFragment(videosFragment, string2);
      }

      ActivityFilterBinding activityFilterBinding2 = this.binding;
      if (activityFilterBinding2 != null) {
        ViewPager viewPager = activityFilterBinding2.viewPager;
        if (viewPager != null) {
          TabLayout tabLayout2 = null;
          if (activityFilterBinding2 != null)
            tabLayout2 = activityFilterBinding2.tabLayout;
          // Keeps the tab indicator in step when the user swipes pages; the tab-selected listener
          // added below handles the opposite direction.
          viewPager.addOnPageChangeListener(
              new TabLayout.TabLayoutOnPageChangeListener(tabLayout2));
        }
      }

      ActivityFilterBinding activityFilterBinding3 = this.binding;
      ViewPager viewPager2 = null;
      if (activityFilterBinding3 != null)
        viewPager2 = activityFilterBinding3.viewPager;
      if (viewPager2 != null) viewPager2.setAdapter(this.pagerAdapter);

      ActivityFilterBinding activityFilterBinding4 = this.binding;
      ViewPager viewPager3 = null;
      if (activityFilterBinding4 != null)
        viewPager3 = activityFilterBinding4.viewPager;
      if (viewPager3 != null) {
        int i;
        TabPagerAdapter pagerAdapter3 = this.pagerAdapter;
        // The offscreen limit equals the page count, so both pages stay alive while switching; 2
        // applies only when there is no adapter and matches the two pages added above.
        if (pagerAdapter3 != null)
          i = pagerAdapter3.getCount();
        else
          i = 2;
        viewPager3.setOffscreenPageLimit(i);
      }

      ActivityFilterBinding activityFilterBinding5 = this.binding;
      if (activityFilterBinding5 != null) {
        TabLayout tabLayout3 = activityFilterBinding5.tabLayout;
        if (tabLayout3 != null) {
          ViewPager viewPager4 = null;
          if (activityFilterBinding5 != null)
            viewPager4 = activityFilterBinding5.viewPager;
          // setupWithViewPager rebuilds the tabs from the adapter's page titles, here the photos
          // and videos strings.
          tabLayout3.setupWithViewPager(viewPager4);
        }
      }

      ActivityFilterBinding activityFilterBinding6 = this.binding;
      if (activityFilterBinding6 != null) {
        TabLayout tabLayout4 = activityFilterBinding6.tabLayout;
        // Added after setupWithViewPager, this fragment then receives tab taps and forwards them
        // to loadTabFragment.
        if (tabLayout4 != null) tabLayout4.addOnTabSelectedListener(this);
      }

      // Load the selected tab's content after a short delay
      new Handler(Looper.getMainLooper())
          .postDelayed(
              () -> {
                MediaFragment2.loadSelectedTab(MediaFragment2.this);
              },
              500L);
    } else {
      ActivityFilterBinding activityFilterBinding7 = this.binding;
      if (activityFilterBinding7 != null) {
        ViewPager viewPager5 = activityFilterBinding7.viewPager;
        // The adapter already exists, so this only makes sure the visible page has loaded; the
        // cached page fields prevent a second fetch.
        if (viewPager5 != null) loadTabFragment(viewPager5.getCurrentItem());
      }
    }
  }

  /**
   * Static helper called by the delayed runnable; it loads by selectedTab, not by the pager's
   * current item.
   */
  public static final void loadSelectedTab(MediaFragment2 mediaFragment2) {
    mediaFragment2.loadTabFragment(mediaFragment2.selectedTab);
  }

  /**
   * Stores the start tab, then builds the tabs. Because setupTabs builds only once per view, a
   * value set after that never reaches the pages already created.
   */
  public final void setInitialTab(int i) {
    this.initialTab = i;
    setupTabs();
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    ActivityFilterBinding activityFilterBinding = this.binding;
    ViewPager viewPager = null;
    if (activityFilterBinding != null)
      viewPager = activityFilterBinding.viewPager;
    if (viewPager != null) {
      // Moves the pager to the tapped tab before loading, so the page shown and the page loaded
      // match.
      viewPager.setCurrentItem(tab.getPosition());
    }
    loadTabFragment(tab.getPosition());
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {}

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // Nothing to do when a tab loses its selection.
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // attachToParent is false because the fragment manager attaches the returned root itself.
    this.binding = ActivityFilterBinding.inflate(layoutInflater, viewGroup, false);
    ActivityFilterBinding activityFilterBinding = this.binding;
    return activityFilterBinding == null
        ? null
        : activityFilterBinding
            .getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references and the adapter built for this view, so the next setupTabs wires
    // the new pager. A delayed load that fires later then finds no binding and no adapter.
    this.binding = null;
    this.pagerAdapter = null;
    this.photosFragment = null;
    this.videosFragment = null;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Runs after onCreateView has set the binding, so the visibility changes reach real views.
    updateViewVisibility();
    setupListeners();
  }

  public final void setupListeners() {}

  @Override
  public void onStop() {
    super.onStop();
  }

  public static final class Companion {
    public Companion() {}
  }
}

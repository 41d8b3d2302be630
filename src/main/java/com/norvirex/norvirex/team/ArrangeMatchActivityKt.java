/*
 * Shows three tabs for arranging a match: tab 0 is a TeamFragment listing teams around the user,
 * and tabs 1 and 2 are ChallengesListFragmentKt pages. The pager adapter records every live
 * fragment by position in weak references, so loadTab can push the current filters into whichever
 * fragment is showing. loadTab runs on page selection, once after the first layout, and after a
 * filter result. Ball-type, overs and win-percentage filters travel to AssociationFilterActivity
 * as extras and come back in its result. Grounds are shared through the static groundFilters list
 * instead.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.association.AssociationFilterActivity;
import com.norvirex.norvirex.login.TeamFragment;
import com.norvirex.norvirex.model.FilterModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Arrange a match: teams around you to challenge, the challenges sent to your teams and the
 * challenges your teams sent (ChallengesListFragmentKt). The ground filter is shared with
 * AssociationFilterActivity through groundFilters.
 */
public class ArrangeMatchActivityKt extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Request code that onActivityResult matches to accept only the filter screen's result.
     */
    public static final int REQUEST_FILTER = 501;
    /**
     * The array order fixes the tab positions, and its length sets both the page count and the
     * offscreen limit.
     */
    public static final String[] TAB_TITLES = {"Find a team", "Challenges for you", "Your challenges"};

    /** The selected grounds; AssociationFilterActivity reads and writes it in the arrange-match flow. */
    public static ArrayList<FilterModel> groundFilters = new ArrayList<>();

    /**
     * These three lists are sent as extras and replaced by the returned ones, and getIds turns
     * their checked entries into request parameters.
     */
    public ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> oversFilters = new ArrayList<>();
    public ArrayList<FilterModel> winPerFilters = new ArrayList<>();

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ArrangeMatchPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_match);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.menu_arrange_match);
        }
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabLayout);
        adapter = new ArrangeMatchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three pages alive whichever tab is shown, so
        // their weak references stay resolvable when tabs switch.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // Deferred until the pager has laid out and instantiated its fragments; onPageSelected
        // does not fire for the initial page, so without this the first tab would never load.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                loadTab(viewPager.getCurrentItem());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadTab(int position) {
        Fragment fragment = adapter.getFragment(position);
        // A fragment that is not yet instantiated or has no view yet is skipped; it gets its
        // filters when its page is next selected.
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        // getIds gives null for a list with nothing checked, so that filter goes to TeamFragment
        // as null; setFilterType gets true only for the third tab.
        if (fragment instanceof TeamFragment) {
            ((TeamFragment) fragment).setTeamsAroundYou(true, getIds(groundFilters), getIds(ballTypeFilters),
                    getIds(oversFilters), getIds(winPerFilters));
        } else if (fragment instanceof ChallengesListFragmentKt) {
            ((ChallengesListFragmentKt) fragment).setFilterType(position == 2);
        }
    }

    /** Opens the filter of the teams around you (grounds, ball type, overs, win percentage). */
    public void showFilterHelp() {
        Intent intent = new Intent(this, AssociationFilterActivity.class);
        // Grounds are not put in the intent; the filter screen reads and writes the static
        // groundFilters list directly.
        intent.putExtra("isArrangeMatch", true);
        intent.putExtra("ball_type", ballTypeFilters);
        intent.putExtra("overs", oversFilters);
        intent.putExtra("winPer", winPerFilters);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen, or one that returns no data, leaves the current selections
        // unchanged.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            // Each list is replaced only when its key is present, so a missing key keeps the
            // earlier selection.
            if (data.getParcelableArrayListExtra("ball_type") != null) {
                ballTypeFilters = data.getParcelableArrayListExtra("ball_type");
            }
            if (data.getParcelableArrayListExtra("overs") != null) {
                oversFilters = data.getParcelableArrayListExtra("overs");
            }
            if (data.getParcelableArrayListExtra("winPer") != null) {
                winPerFilters = data.getParcelableArrayListExtra("winPer");
            }
            // setCurrentItem fires onPageSelected only when the page actually changes, so the
            // explicit loadTab covers the case where tab 0 is already shown.
            viewPager.setCurrentItem(0);
            loadTab(0);
        }
    }

    /** The ids of the checked filters, comma separated, or null when none is checked. */
    public static String getIds(ArrayList<FilterModel> filters) {
        // Example: entries with ids 3 (checked), 5 (unchecked) and 7 (checked) give "3,7". A comma
        // goes in only before the second and later ids, and a null list or one with nothing
        // checked returns null rather than an empty string.
        StringBuilder ids = new StringBuilder();
        if (filters != null) {
            for (FilterModel filter : filters) {
                if (filter.isCheck()) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(filter.getId());
                }
            }
        }
        return ids.length() > 0 ? ids.toString() : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        loadTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class ArrangeMatchPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Weak references keep this map from holding fragments alive after the FragmentManager has
         * dropped them.
         */
        public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();

        public ArrangeMatchPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 is a TeamFragment; every other position gets a new
            // ChallengesListFragmentKt.
            if (position == 0) {
                return new TeamFragment();
            }
            return new ChallengesListFragmentKt();
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fragments are recorded here rather than in getItem because fragments restored by the
            // FragmentManager are returned by super without passing through getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is dropped so that getFragment returns null instead of a destroyed
            // fragment.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getFragment(int position) {
            // Null when the position was never instantiated, has been destroyed, or its fragment
            // was garbage-collected.
            WeakReference<Fragment> wr = fragments.get(position);
            return wr != null ? wr.get() : null;
        }
    }
}

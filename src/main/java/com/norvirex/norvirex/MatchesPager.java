/*
 * Supplies the four match-list fragments for a tabbed ViewPager, one fixed fragment class per
 * position, and records each live fragment in fragmentRefs keyed by position. instantiateItem adds
 * the entry and destroyItem removes it, so getFragment returns only fragments the pager currently
 * holds.
 */
package com.norvirex.norvirex;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

/**
 * This class hold reference of fragment so we can identify the fragment based on its tab
 */
public class MatchesPager extends FragmentStatePagerAdapter {

    /**
     * Weak references, so this map never keeps a fragment alive after the fragment manager drops
     * it.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    public int tabCount;

    public MatchesPager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount=tabCount;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removed before the base class destroys the fragment, so getFragment stops returning it.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The base class may hand back a fragment restored from saved state instead of calling
        // getItem, so recording here covers both new and restored fragments.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Nullable
    public Fragment getFragment(final int position) {
        // Returns null both when nothing was recorded at this position and when the weak reference
        // has been cleared.
        final WeakReference<Fragment> wr = fragmentRefs.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 each map to one fragment and any other position returns null, so
        // tabCount is expected to be at most 4.
        switch (position) {
            case 0:
                return new MatchesMyMatchesFragment();
            case 1:
                return new MatchesLiveFragment();
            case 2:
                return new MatchesUpcomingFragment();
            case 3:
                return new MatchesPastFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

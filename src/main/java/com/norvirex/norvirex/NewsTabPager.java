/*
 * Pager adapter that gives each tab position its own NewsFragment, passing the position as an
 * argument, and keeps weak references to live fragments keyed by position. instantiateItem records
 * a fragment and destroyItem forgets it, so getFragment returns only fragments the pager currently
 * holds.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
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
public class NewsTabPager extends FragmentStatePagerAdapter {

    /**
     * Weak references, so the map never keeps a fragment alive after the fragment manager releases
     * it.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    public int tabCount;

    public NewsTabPager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount=tabCount;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removed before the base class destroys the fragment, so lookups stop finding it.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Recording after super covers fragments restored from saved state as well as newly
        // created ones.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Nullable
    public Fragment getFragment(final int position) {
        // Returns null when no fragment was recorded at this position or it has been garbage
        // collected.
        final WeakReference<Fragment> wr = fragmentRefs.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        // The "position" argument is what tells one tab's fragment from another; the third tab,
        // for example, gets 2.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

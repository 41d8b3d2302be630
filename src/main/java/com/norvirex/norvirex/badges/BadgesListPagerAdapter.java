/*
 * Provides a two-tab badge list pager whose pages are both BadgesListFragment. They differ only in
 * a "batsman" boolean argument, which is true for tab 0 and false for tab 1. Attached fragments
 * are tracked by position through weak references, so getFragment can return a live page or null.
 */
package com.norvirex.norvirex.badges;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class BadgesListPagerAdapter extends FragmentStatePagerAdapter {
    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    /**
     * Must be at most 2, since getItem returns null for any other position.
     */
    public int pageCount;

    public BadgesListPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int tabPosition) {
        // One bundle per call is enough because each call builds a single fragment.
        Bundle bundle=new Bundle();
        switch (tabPosition) {
            case 0:
                bundle.putBoolean("batsman",true);
                BadgesListFragment batsMan = new BadgesListFragment();
                batsMan.setArguments(bundle);
                return batsMan;
            case 1:
                bundle.putBoolean("batsman",false);
                BadgesListFragment bowler = new BadgesListFragment();
                bowler.setArguments(bundle);
                return bowler;
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Also records fragments the superclass restored from saved state rather than built
        // through getItem.
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropped before detaching, so lookups by position stop finding the fragment.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Nullable
    public Fragment getFragment(int position) {
        // Null when nothing is attached at the position or the fragment was collected.
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }


}

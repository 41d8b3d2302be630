/*
 * Fills a tab pager with one AssociationFragment per tab, handing each a 1-based "position"
 * argument, and tracks attached fragments in a weak, position-keyed map that getFragment reads.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class AssociationTabPager extends FragmentStatePagerAdapter {
    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    public int pageCount;


    public AssociationTabPager(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int tabPosition) {
        AssociationFragment associationFragment=new AssociationFragment();
        Bundle args = new Bundle();
        // positions passed to the fragment start at 1
        args.putInt("position",tabPosition + 1);
        associationFragment.setArguments(args);
        return associationFragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Runs for fragments restored from saved state as well as new ones, so the map reflects
        // what is actually attached.
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cleared before the superclass detaches the fragment, so lookups stop finding it.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Nullable
    public Fragment getFragment(int position) {
        // Null when nothing is attached at this position or its fragment has been collected.
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}

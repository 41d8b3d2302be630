/*
 * Supplies the pages of a filter pager, one FilterFragment per position, each given the string
 * filterMaps holds for that position under the argument key filterMap. Alongside the base state
 * adapter it keeps weak references to the fragments currently attached, added in instantiateItem
 * and removed in destroyItem, so getFragment can reach a live page without holding destroyed ones
 * in memory.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FilterPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Keyed by page position; weak references let a fragment be collected once the base adapter
     * releases it.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<WeakReference<Fragment>>();
    public int count;
    public HashMap<Integer, String> filterMaps;
    public Context context;

    public FilterPagerAdapter(Context context, FragmentManager fm, int size, HashMap<Integer, String> filterMaps) {
        super(fm);
        count = size;
        this.filterMaps = filterMaps;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Nullable
    public Fragment getFragment(int key) {
        WeakReference<Fragment> ref = fragmentRefs.get(key);
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        // A position with no entry in filterMaps puts a null string.
        args.putString("filterMap", filterMaps.get(position));
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base may hand back a fragment it restored from saved state instead of calling
        // getItem, so recording here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));

        return fragment;
    }
}

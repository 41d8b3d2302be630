/*
 * Fills a tab pager with one AssociationFilterFragment per tab, passing the 0-based tab index as
 * the "position" argument. It keeps a weak, position-keyed map of attached fragments for
 * getFragment.
 */
package com.norvirex.norvirex.association;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class FilterAssociationPagerAdapter extends FragmentStatePagerAdapter {
    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    public int pageCount;
    public Context context;

    public FilterAssociationPagerAdapter(Context context, FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
        this.context = context;
    }

    @Override
    public Fragment getItem(int tabPosition) {
        AssociationFilterFragment associationFragment=new AssociationFilterFragment();
        Bundle args = new Bundle();
        // Unlike AssociationTabPager, the index is passed unchanged, so tab 0 is position 0.
        args.putInt("position",tabPosition);
        associationFragment.setArguments(args);
        return associationFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Covers fragments restored from saved state too, not only ones made by getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed first so getFragment no longer returns a fragment that is being torn down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Any count works with getItem, since every tab uses the same fragment type.
        return pageCount;
    }

    @Nullable
    public Fragment getFragment(int position) {
        // Returns null for positions never attached, already destroyed, or whose fragment was
        // collected.
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}

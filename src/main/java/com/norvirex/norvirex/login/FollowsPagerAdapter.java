/*
 * Supplies ViewPager pages as FollowsListFragment instances, with position 0 getting "following"
 * true and position 1 false. Live fragments are tracked by position as weak references, added in
 * instantiateItem and removed in destroyItem, so getFragment can return the page currently held.
 * getCount reports the pageCount given to the constructor.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class FollowsPagerAdapter extends FragmentStatePagerAdapter {

    public int pageCount = 0;
    /**
     * Weak references keep this map from holding a fragment in memory on their own.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();

    public FollowsPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 build a page; any other position returns null.
        switch(position){

            case 0: Bundle bundle0 = new Bundle();

                bundle0.putBoolean("following", true);
                Fragment fragment0 = new FollowsListFragment();
                fragment0.setArguments(bundle0);

                return fragment0;

            case 1: Bundle bundle1 = new Bundle();

                bundle1.putBoolean("following", false);
                Fragment fragment1 = new FollowsListFragment();
                fragment1.setArguments(bundle1);

                return fragment1;

            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment already held for this position or builds one through getItem;
        // either way it is recorded here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Forgotten before super destroys it, so getFragment stops returning it.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Nullable
    public Fragment getFragment(int position) {
        WeakReference<Fragment> wr = fragmentRefs.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }
}

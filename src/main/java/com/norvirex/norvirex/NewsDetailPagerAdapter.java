/*
 * Pager adapter that creates one NewsDetailFragment per position, up to tabCount, and records live
 * fragments in fragmentRefs by position. instantiateItem adds entries and destroyItem removes
 * them, so getFragment returns only pages currently held. restoreState does nothing, so saved page
 * state is not brought back.
 */
package com.norvirex.norvirex;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public class NewsDetailPagerAdapter extends FragmentStatePagerAdapter {

    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    public int tabCount;

    public NewsDetailPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        // Logs the tab count at debug level through the Logger library.
        Logger.d("CONSTROCTORE tabCount " + tabCount);
        this.tabCount = tabCount;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The entry is dropped before the base class tears the fragment down.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }
    /**
     * Skipping the base class restore means that after recreation the pager builds each page fresh
     * through getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        //Do Nothing
    }
    @Nullable
    public Fragment getFragment(final int position) {
        // Returns null when no fragment was recorded at this position or the weak reference was
        // cleared.
        final WeakReference<Fragment> wr = fragmentRefs.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

    @Override
    public Fragment getItem(final int position) {
        // Every position gets a new fragment with no arguments, so this call gives the fragment
        // nothing that tells it which page it is.
        Fragment fragment = new NewsDetailFragment();
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

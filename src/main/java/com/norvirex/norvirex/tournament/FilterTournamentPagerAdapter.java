/*
 * Serves one TournamentFilterFragment per page, each told its page index through the "position"
 * argument. The live instances are tracked by position through weak references, so getFragment can
 * hand one back or return null. Entries are added in instantiateItem and removed in destroyItem.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class FilterTournamentPagerAdapter extends FragmentStatePagerAdapter {

    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    public int pageCount;
    public Context context;
    public FilterTournamentPagerAdapter(Context context, FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. Every page gets the same class, so the "position"
        // argument, e.g. 1 for the second page, is all that tells the pages apart.
        Fragment fragment = new TournamentFilterFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records the fragment super returns, whether new or restored from state, so getFragment
        // sees the instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }
    @Nullable
    public Fragment getFragment(int position) {
        // A missing entry and a collected fragment both give null.
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}

/*
 * Serves one TournamentFragment per page and passes the page index as the "position" argument.
 * Instantiated fragments are kept as weak references keyed by position, so getFragment returns the
 * live fragment for a page or null. Entries are added in instantiateItem and removed in
 * destroyItem.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class TournamentListPager extends FragmentStatePagerAdapter {

    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    public int pageCount ;
    public TournamentListPager(FragmentManager fragmentManager , int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Every page uses the same fragment class; for example, page 0 gets position 0 in its
        // arguments, and that value is what tells the pages apart.
        Fragment tournament = new TournamentFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        tournament.setArguments(args);
        return tournament;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls super first, so the fragment recorded is whichever one the framework supplies, new
        // or restored.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }
    @Nullable
    public Fragment getFragment(int position) {
        // Gives null for a position never instantiated, one already destroyed, or a fragment that
        // has been collected.
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}

/*
 * Builds the team leaderboard tabs. Every page is a TeamLeaderBoardListFragment, and the pages
 * differ only in the two boolean arguments "batsman" and "fielder". The fragments the framework
 * instantiates are kept as weak references keyed by position and dropped on destroy, so
 * getFragment returns the live tab or null.
 */
package com.norvirex.norvirex.team;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class TeamLeaderPagerAdapter extends FragmentStatePagerAdapter {

    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    public int pageCount ;
    public TeamLeaderPagerAdapter(FragmentManager fragmentManager , int pageCount) {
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
        Fragment fragment;
        Bundle args = new Bundle();
        // Position 0 sets batsman true, position 2 sets fielder true, and position 1 sets both
        // false. Both flags are always written, so each page carries an explicit value for each
        // key. Positions outside 0 to 2 fall through and return null.
        switch (position) {
            case 0:
                args.putBoolean("batsman", true);
                args.putBoolean("fielder", false);
                fragment =   new TeamLeaderBoardListFragment();
                fragment.setArguments(args);
                return fragment;
            case 1:
                args.putBoolean("batsman", false);
                args.putBoolean("fielder", false);
                fragment =  new TeamLeaderBoardListFragment();
                fragment.setArguments(args);
                return fragment;
            case 2:
                args.putBoolean("fielder", true);
                args.putBoolean("batsman", false);
                fragment =  new TeamLeaderBoardListFragment();
                fragment.setArguments(args);
                return fragment;
            default:
                break;
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls super first, so the fragment recorded is the one the pager really shows, whether
        // newly built or restored.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }
    @Nullable
    public Fragment getFragment(int position) {
        // Returns null when the position is not instantiated or its fragment has been collected.
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}

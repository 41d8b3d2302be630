/*
 * Supplies the team detail pager with one tab fragment per position. It also tracks the fragments
 * the pager currently holds, so callers can reach a live tab through getFragment. instantiateItem
 * records each fragment the framework hands back, whether new or restored, and destroyItem forgets
 * it. The stored references are weak, so a collected fragment also reads as null.
 */
package com.norvirex.norvirex.team;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvirex.norvirex.login.TeamStatsFragment;
import com.norvirex.norvirex.scorecard.MediaFragment;

import java.lang.ref.WeakReference;

public class TeamDetailProfilePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Weak references keyed by page position; the framework keeps ownership of the fragments.
     */
    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    public int pageCount;

    public TeamDetailProfilePagerAdapter(FragmentManager fragmentManager, int pageCount) {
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
        // Positions 0 to 6 each map to a fresh fragment of a fixed class; any other position
        // yields null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new MeamberFragment();
                break;
            case 1:
                fragment = new TeamStatsFragment();
                break;
            case 2:
                fragment = new MatchesFragment();
                break;
            case 3:
                fragment = new TeamLeaderBoardFragment();
                break;
            case 4:
                fragment = new TeamAwardsFragmentKt();
                break;
            case 5:
                fragment = new MediaFragment();
                break;
            case 6:
                fragment = new PlayerInfoFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls super first, so the fragment recorded is whichever one the framework actually
        // uses, including one restored from saved state.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Nullable
    public Fragment getFragment(int position) {
        // Returns null in three cases: the position was never instantiated, it was destroyed, or
        // its fragment was garbage collected.
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }
}

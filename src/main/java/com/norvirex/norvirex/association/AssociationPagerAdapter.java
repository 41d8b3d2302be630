/*
 * Supplies the pages of an association screen's tab pager, creating a new fragment for each of up
 * to seven tab positions. The superclass calls getItem only when it has no saved state to restore
 * a page from. instantiateItem and destroyItem keep a weak, position-keyed record of the attached
 * fragments, and getFragment reads it so callers can reach a live page without keeping it alive.
 * The association id given at construction is passed to the first four pages as the
 * "association_id" argument.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvirex.norvirex.MatchesLiveFragment;
import com.norvirex.norvirex.MatchesPastFragment;
import com.norvirex.norvirex.MatchesUpcomingFragment;
import com.norvirex.norvirex.login.TeamFragment;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment;
import com.norvirex.norvirex.tournament.TournamentFragment;

import java.lang.ref.WeakReference;

public class AssociationPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Weak references let attached fragments be collected once the manager drops them. An entry
     * exists only between instantiateItem and destroyItem for that position.
     */
    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    /**
     * Must not exceed 7, because getItem has cases only for positions 0 to 6 and returns null for
     * any other.
     */
    public int pageCount;
    public String associationId;

    public AssociationPagerAdapter(FragmentManager fm, int pageCount,String id) {
        super(fm);
        this.pageCount = pageCount;
        associationId =id;
    }

    @Override
    public Fragment getItem(int tabPosition) {
        Bundle bundle;
        switch (tabPosition) {

            case 0:
                bundle = new Bundle();
                // The tournament page gets a fixed "position" of 4 rather than its tab index.
                bundle.putInt("position", 4);
                bundle.putString("association_id",associationId);
                TournamentFragment tournamentFragment = new TournamentFragment();
                tournamentFragment.setArguments(bundle );
                return tournamentFragment;
            case 1:
                bundle=new Bundle();
                bundle.putString("association_id",associationId);
                MatchesLiveFragment matchesLiveFragment = new MatchesLiveFragment();
                matchesLiveFragment.setArguments(bundle );
                return matchesLiveFragment;
            case 2:
                bundle=new Bundle();
                bundle.putString("association_id",associationId);
                MatchesUpcomingFragment matchesUpcomingFragment = new MatchesUpcomingFragment();
                matchesUpcomingFragment.setArguments(bundle);
                return matchesUpcomingFragment;
            case 3:
                bundle=new Bundle();
                bundle.putString("association_id",associationId);
                MatchesPastFragment matchesPastFragment = new MatchesPastFragment();
                matchesPastFragment.setArguments(bundle);
                return matchesPastFragment;
            // Positions 4 to 6 are created without arguments, so these pages never receive the
            // association id.
            case 4:
                TeamFragment teamFragment = new TeamFragment();
                return teamFragment;
            case 5:
                MeamberFragment meamberFragment = new MeamberFragment();
                return meamberFragment;
            case 6:
                TournamentAboutUsFragment tournamentAboutUsFragment = new TournamentAboutUsFragment();
                return tournamentAboutUsFragment;

        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state instead of calling
        // getItem, so the map is updated here for both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass detaches the fragment, so getFragment stops returning it
        // for this position.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Nullable
    public Fragment getFragment(int position) {
        WeakReference<Fragment> wr = fragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }


}

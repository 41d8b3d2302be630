/*
 * Pager adapter with two fixed pages: the add-or-search player fragment at position 0 and the
 * player list fragment at position 1. Both fragments are created once in the constructor, and the
 * same instances are returned whenever a page is requested. The number of pages comes from the
 * caller.
 */
package com.norvirex.norvirex.matches;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PlayerPager extends FragmentStatePagerAdapter {
    public MyPlayerFragment myPlayerFragment;
    public AddOrSearchPlayerFragment addOrSearchPlayerFragment;
    public int pageCount;

    public PlayerPager(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
        myPlayerFragment = new MyPlayerFragment();
        addOrSearchPlayerFragment = new AddOrSearchPlayerFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return addOrSearchPlayerFragment;
            case 1:
                return myPlayerFragment;
        }
        // Only positions 0 and 1 have fragments; any other position returns null.
        return null;
    }

}

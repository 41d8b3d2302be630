package com.norvirex.norvirex.insights;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The two pages of FaceOffFragment: the face-off list with the player batting (page 0) and bowling
 * (page 1). Each page is made once, so getItem and getFragment hand back the same fragment.
 */
public class FaceOffPagerAdapter extends FragmentStatePagerAdapter {
    public static final String[] TITLES = {"Batting", "Bowling"};

    public final Fragment[] fragments;
    public final int pageCount;

    public FaceOffPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.fragments = new Fragment[pageCount];
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            FaceOffListFragment fragment = new FaceOffListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("batsman", position == 0);
            fragment.setArguments(bundle);
            fragments[position] = fragment;
        }
        return fragments[position];
    }

    public Fragment getFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : "";
    }
}

package adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.faceoff.PlayerFaceOffFragment2;

/**
 * The two pages of the player face-off: the player batting against the other (page 0) and bowling
 * to him (page 1). Each page is made once, so getItem hands back the same fragment every time.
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
            PlayerFaceOffFragment2 fragment = new PlayerFaceOffFragment2();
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

/*
 * Implements ViewPager's page-change listener with three empty methods, so attaching it has no
 * effect on paging.
 */
package com.norvirex.norvirex.groundbooking;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

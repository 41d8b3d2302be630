/*
 * Scales, raises and optionally fades each card by its own distance from the pager's padded start,
 * so the centred card is full size and highest while cards one page away are at 90% size with no
 * added elevation.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for card pagers: the side cards are scaled down and slightly lowered behind
 * the current one; with fadeSideCards they also fade.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.6f;

    private final float elevation;
    private final boolean fadeSideCards;

    public CardPageTransformer(Context context, boolean fadeSideCards) {
        // Four density-independent pixels in pixels; the current card gets all of it, a card one
        // page away none.
        this.elevation = 4 * context.getResources().getDisplayMetrics().density;
        this.fadeSideCards = fadeSideCards;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager pager = page.getParent() instanceof ViewPager ? (ViewPager) page.getParent() : null;
        float offset = position;
        if (pager != null && pager.getMeasuredWidth() > 0) {
            int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (clientWidth > 0) {
                // Recomputed from the laid-out page rather than the given position: with a 1000 px
                // client width, a page 500 px past the scrolled start gives 0.5, hence scale 0.95
                // and alpha 0.8.
                offset = (float) (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / clientWidth;
            }
        }
        float distance = Math.min(1f, Math.abs(offset));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationZ(elevation * (1f - distance));
        if (fadeSideCards) {
            page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
        }
    }
}

package com.norvirex.android.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for padded view pagers that show their neighbouring pages: pages shrink as they
 * move away from the centre, and with fadeSidePages they also fade.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private final int maxTranslateOffsetX;
    private final boolean fadeSidePages;
    private ViewPager viewPager;

    public CarouselEffectTransformer(Context context, boolean fadeSidePages) {
        this.maxTranslateOffsetX = (int) (180 * context.getResources().getDisplayMetrics().density);
        this.fadeSidePages = fadeSidePages;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (viewPager == null && page.getParent() instanceof ViewPager) {
            viewPager = (ViewPager) page.getParent();
        }
        float offset = position;
        if (viewPager != null) {
            // With padding the position is relative to the padded start; measure from the centre.
            int leftInScreen = page.getLeft() - viewPager.getScrollX();
            int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
            int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
            offset = (float) offsetX / maxTranslateOffsetX;
        }
        float distance = Math.min(1f, Math.abs(offset));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (fadeSidePages) {
            page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
        }
    }
}

/*
 * Keeps a centred row of dots in step with a ViewPager. setViewPager hooks a page listener and an
 * adapter observer, and both lead to the same two steps. createDots rebuilds one child per adapter
 * page, then selectDot repaints every child: the current page in the primary colour, the rest
 * light gray. The listener and observer are single final instances, so the exact objects can be
 * removed again when the pager changes.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.R;

/**
 * A row of dots under a ViewPager, one a page, the dot of the current page filled.
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    /**
     * The adapter the observer was registered on, kept apart from the pager so it can still be
     * unregistered if the pager's adapter is swapped later.
     */
    private PagerAdapter observedAdapter;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createDots();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Call this after the pager has its adapter: the adapter is read for observing only here.
     * Passing null detaches and empties the row.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
            observedAdapter = null;
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            observedAdapter = viewPager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(dataSetObserver);
            }
        }
        createDots();
    }

    private void createDots() {
        removeAllViews();
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        int count = adapter != null ? adapter.getCount() : 0;
        // Dots are 8 dp square with 4 dp on each side; at density 2.5 that is 20 px dots and 30 px
        // from one dot's start to the next.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        int margin = size / 2;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            addView(dot);
        }
        selectDot(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private void selectDot(int position) {
        // A position outside 0..count-1 leaves every dot gray; with no pager or adapter there are
        // no children and nothing changes.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorPrimary : R.color.gray_light_text));
            getChildAt(i).setBackground(circle);
        }
    }
}

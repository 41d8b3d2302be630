/*
 * Draws a centred row of at most five page dots for a ViewPager or a RecyclerView, with the
 * current page's dot darker. Each attach method installs listeners that update two fields, count
 * and current, through setCount and setCurrent. onMeasure sizes the view from count, and onDraw
 * chooses which window of pages to show around current. Every attach first runs the stored detach
 * runnable, so only one source is followed at a time.
 */
package com.norvirex.android.viewindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of page dots for a ViewPager or a horizontal RecyclerView, the current page's dot
 * highlighted. With more pages than fit, at most VISIBLE_DOTS dots are shown and the row scrolls
 * with the current page.
 */
public class ScrollingPagerIndicator extends View {

    private static final int VISIBLE_DOTS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;
    private final int selectedColor = Color.rgb(66, 66, 66);
    private final int dotColor = Color.rgb(189, 189, 189);
    private int count;
    private int current;
    /**
     * Undoes the registrations made by the latest attach; null when nothing is attached.
     */
    private Runnable detach;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 8 * density;
    }

    /**
     * The page listener updates current, and the data observer recomputes count and current. The
     * observer is registered on the adapter the pager holds at this call, and that same adapter is
     * unregistered later.
     */
    public void attachToPager(final ViewPager pager) {
        detachFromCurrent();
        final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrent(position);
            }
        };
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                PagerAdapter adapter = pager.getAdapter();
                setCount(adapter == null ? 0 : adapter.getCount());
                setCurrent(pager.getCurrentItem());
            }
        };
        final PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        pager.addOnPageChangeListener(pageListener);
        detach = () -> {
            pager.removeOnPageChangeListener(pageListener);
            if (adapter != null) {
                adapter.unregisterDataSetObserver(observer);
            }
        };
        // Running the observer once fills count and current immediately instead of waiting for the
        // first data change.
        observer.onChanged();
    }

    /**
     * Every scroll event and every data change or item insertion or removal recomputes both count
     * and current through update.
     */
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        detachFromCurrent();
        final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(recyclerView);
            }
        };
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update(recyclerView);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update(recyclerView);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update(recyclerView);
            }
        };
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        recyclerView.addOnScrollListener(scrollListener);
        detach = () -> {
            recyclerView.removeOnScrollListener(scrollListener);
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(observer);
            }
        };
        update(recyclerView);
    }

    /**
     * Current is the first fully visible item, falling back to the first partly visible one when
     * none is fully shown. With a layout manager that is not a LinearLayoutManager, only count is
     * updated.
     */
    private void update(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        setCount(adapter == null ? 0 : adapter.getItemCount());
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = manager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = manager.findFirstVisibleItemPosition();
            }
            // NO_POSITION, for example while nothing is laid out, leaves current unchanged.
            if (position != RecyclerView.NO_POSITION) {
                setCurrent(position);
            }
        }
    }

    private void detachFromCurrent() {
        if (detach != null) {
            detach.run();
            detach = null;
        }
    }

    /**
     * Only count affects the measured width, so a new layout pass is requested only when count
     * changes; setCurrent just redraws.
     */
    private void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            requestLayout();
            invalidate();
        }
    }

    private void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with 8 pages at density 2 the width is 5 × 12 + 4 × 16 = 124 px plus
        // horizontal padding, which resolveSize then fits to the parent's spec.
        int dots = Math.min(count, VISIBLE_DOTS);
        int width = (int) (dots * dotSize + Math.max(0, dots - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page nothing is drawn, though a single page still reserves one dot's
        // width.
        if (count <= 1) {
            return;
        }
        int dots = Math.min(count, VISIBLE_DOTS);
        // First page of the visible window, keeping the current page inside it.
        int first = Math.max(0, Math.min(current - dots / 2, count - dots));
        float rowWidth = dots * dotSize + (dots - 1) * spacing;
        // Starts at the centre of the first dot, with the whole row centred horizontally.
        float x = (getWidth() - rowWidth) / 2f + dotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            int page = first + i;
            paint.setColor(page == current ? selectedColor : dotColor);
            // Dots at the edge of a scrolled window are drawn smaller to show there are more pages.
            boolean edge = (i == 0 && first > 0) || (i == dots - 1 && page < count - 1);
            canvas.drawCircle(x, y, edge ? dotSize / 3f : dotSize / 2f, paint);
            x += dotSize + spacing;
        }
    }
}

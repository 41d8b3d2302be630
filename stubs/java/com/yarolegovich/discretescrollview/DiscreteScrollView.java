// Stand-in for com.yarolegovich.discretescrollview (DiscreteScrollView): only the members the app calls.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/** A horizontal list that settles one item at the centre; items are transformed by their distance from it. */
public class DiscreteScrollView extends RecyclerView {
    /** Told when a scroll between items starts, moves and ends. */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    /** Told which item has settled at the centre. */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private boolean slideOnFling = false;
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        super(context);
        init();
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is always a horizontal LinearLayoutManager with a PagerSnapHelper, and no
        // attributes are read; the library uses its own layout manager, whose orientation can be
        // set in the layout.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ViewHolder holder = centerHolder();
                if (newState == SCROLL_STATE_DRAGGING) {
                    currentPosition = holder != null ? holder.getAdapterPosition() : NO_POSITION;
                    for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                        listener.onScrollStart(holder, currentPosition);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    int position = holder != null ? holder.getAdapterPosition() : NO_POSITION;
                    boolean changed = position != currentPosition;
                    currentPosition = position;
                    for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                        listener.onScrollEnd(holder, position);
                    }
                    if (changed) {
                        notifyItemChanged(holder, position);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
                ViewHolder holder = centerHolder();
                int newPosition = holder != null ? holder.getAdapterPosition() : NO_POSITION;
                for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                    // The raw dx in pixels is passed as scrollPosition; the library passes the
                    // progress between the two items as a fraction from -1 to 1.
                    listener.onScroll(dx, currentPosition, newPosition, currentPosition != NO_POSITION ? findViewHolderForAdapterPosition(currentPosition) : null, holder);
                }
            }
        });
    }

    private ViewHolder centerHolder() {
        View child = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        return child != null ? getChildViewHolder(child) : null;
    }

    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float position = (childCenter - center) / Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
        if (currentPosition == NO_POSITION && getChildCount() > 0) {
            ViewHolder holder = centerHolder();
            if (holder != null) {
                currentPosition = holder.getAdapterPosition();
                notifyItemChanged(holder, currentPosition);
            }
        }
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyTransformer();
    }

    public void setItemTransitionTimeMillis(int millis) {
        // The value is only stored, and scrolls here run at the snap helper's speed; the library
        // uses this time for its item transitions.
        this.itemTransitionTimeMillis = millis;
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    private void notifyItemChanged(ViewHolder holder, int position) {
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add(onItemChangedListener);
    }

    /** Kept for the callers; this stand-in settles one item per fling whatever the flag. */
    public void setSlideOnFling(boolean result) {
        this.slideOnFling = result;
    }
}

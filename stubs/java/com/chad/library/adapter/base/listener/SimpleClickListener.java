// Stand-in for com.chad.library.adapter.base.listener.SimpleClickListener (BaseRecyclerViewAdapterHelper 2.x): only the members the app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * Added to a RecyclerView with addOnItemTouchListener: a tap on a data row of its BaseQuickAdapter calls onItemClick,
 * or onItemChildClick when it lands on a view the row registered with addOnClickListener; a long press calls
 * onItemLongClick or onItemChildLongClick (addOnLongClickListener). Positions are data positions (headers not counted).
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    private View pressedView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (pressedView != null) {
                pressedView.setPressed(false);
                pressedView = null;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Only records the touched row. The library calls setPressed(true) on the pressed row
            // for press feedback, but this stub never highlights it, and the ACTION_UP or
            // ACTION_CANCEL branch only clears the reference.
            pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Row row = rowAt(e);
            if (row == null) {
                return false;
            }
            View child = viewAt(row.holder, row.holder.getChildClickViewIds(), e);
            if (child != null) {
                onItemChildClick(row.adapter, child, row.position);
            } else {
                onItemClick(row.adapter, row.holder.itemView, row.position);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Row row = rowAt(e);
            if (row == null) {
                return;
            }
            View child = viewAt(row.holder, row.holder.getItemChildLongClickViewIds(), e);
            if (child != null) {
                onItemChildLongClick(row.adapter, child, row.position);
            } else {
                onItemLongClick(row.adapter, row.holder.itemView, row.position);
            }
        }
    }

    private static final class Row {
        BaseQuickAdapter<?, ?> adapter;
        BaseViewHolder holder;
        int position;
    }

    /** The data row under the event, or null for a header, footer, empty or load-more row. */
    private Row rowAt(MotionEvent e) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return null;
        }
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) {
            return null;
        }
        Row row = new Row();
        row.adapter = adapter;
        row.holder = (BaseViewHolder) holder;
        row.position = position;
        return row;
    }

    /** The shown, enabled view of ids under the event, or null. */
    private View viewAt(BaseViewHolder holder, Set<Integer> ids, MotionEvent e) {
        for (Integer id : ids) {
            View view = holder.itemView.findViewById(id);
            if (view == null || !view.isShown() || !view.isEnabled()) {
                continue;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                return view;
            }
        }
        return null;
    }

    public abstract void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}

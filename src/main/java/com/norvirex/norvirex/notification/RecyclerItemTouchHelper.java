/*
 * Handles swipe and drag gestures on RecyclerView rows held by BaseViewHolder, passing each
 * completed swipe to the listener with the row's adapter position. Drawing, overdrawing and
 * clearing move only the row's card_view child, not the whole row. When a row is selected, its
 * view_background child is passed to the default onSelected handling.
 */
package com.norvirex.norvirex.notification;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    /**
     * Called on every swipe without a null check, so it must be set before swiping starts.
     */
    public RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts any drag target but reorders no data itself.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the interaction ends.
        if (viewHolder != null) {
            final View foreground = ((BaseViewHolder) viewHolder).getView(R.id.view_background);
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foreground);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only card_view receives the swipe offset; any exception while drawing is printed and
        // that frame's offset is skipped.
        final View foregroundView = ((BaseViewHolder) viewHolder).getView(R.id.card_view);
        try {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                    actionState, isCurrentlyActive);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
        // Same target view as onChildDraw, but here exceptions are not caught.
        final View foregroundView = ((BaseViewHolder) viewHolder).getView(R.id.card_view);
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        try {
            final View foregroundView = ((BaseViewHolder) viewHolder).getView(R.id.card_view);
            // Resets the translation left on card_view once the swipe finishes or is cancelled.
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the swiped holder, the swipe direction and the holder's adapter position.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}

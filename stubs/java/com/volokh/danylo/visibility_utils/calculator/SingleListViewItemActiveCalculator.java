// Stand-in for com.volokh.danylo:visibility-utils 0.2.x (not served): only the members the app calls.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import java.util.List;

/**
 * Keeps exactly one row active: when scrolling stops, the visible row with the highest visibility
 * percentage (the first of equals) becomes active and the previous one is deactivated.
 */
public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {

    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> callback;
    private final List<? extends ListItem> listItems;
    private int activePosition = -1;
    private View activeView;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        this.callback = callback;
        this.listItems = listItems;
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition) {
        int bestPosition = -1;
        int bestPercents = -1;
        View bestView = null;
        for (int position = firstVisiblePosition; position <= lastVisiblePosition && position >= 0; position++) {
            if (position >= listItems.size()) {
                break;
            }
            View view = itemsPositionGetter.getChildAt(position - firstVisiblePosition);
            if (view == null) {
                continue;
            }
            int percents = listItems.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        if (bestPosition < 0 || bestPosition == activePosition) {
            return;
        }
        if (activePosition >= 0 && activePosition < listItems.size()) {
            callback.deactivateCurrentItem(listItems.get(activePosition), activeView, activePosition);
        }
        activePosition = bestPosition;
        activeView = bestView;
        callback.activateNewCurrentItem(listItems.get(bestPosition), bestView, bestPosition);
    }

    /**
     * Every argument is ignored, so the active row changes only when scrolling stops; the
     * library's calculator can also move the active row during a touch scroll.
     */
    @Override
    public void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem, int visibleItemCount, int scrollState) {
        // The active row changes only when scrolling stops.
    }
}

// Stand-in for com.leochuan.ScrollHelper (ViewPagerLayoutManager library): only the member the app calls.
package com.leochuan;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHelper {
    private ScrollHelper() {
    }

    /** Scrolls the carousel so the item at targetPosition comes to the centre. */
    public static void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, int targetPosition) {
        if (recyclerView != null && layoutManager != null) {
            recyclerView.smoothScrollToPosition(targetPosition);
        }
    }
}

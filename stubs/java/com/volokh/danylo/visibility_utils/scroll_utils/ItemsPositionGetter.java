// Stand-in for com.volokh.danylo:visibility-utils 0.2.x (not served): only the members the app calls.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

/** Access to the laid-out rows of a list: child views and the visible adapter positions. */
public interface ItemsPositionGetter {
    View getChildAt(int position);

    int indexOfChild(View view);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();
}

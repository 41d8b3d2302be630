// Stand-in for com.yarolegovich.discretescrollview (DiscreteScrollView): only the members the app calls.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes an item by its place: 0 at the centre, -1 or 1 one item away. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}

package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that supplies grid animation parameters (row and column) to layout animations
 * when used with a [GridLayoutManager].
 */
class GridRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * Grid animation parameters are only filled in when an adapter is set and the layout manager
     * is a GridLayoutManager. Otherwise the default ViewGroup parameters are used.
     */
    override fun attachLayoutAnimationParameters(child: View, params: ViewGroup.LayoutParams, index: Int, count: Int) {
        val adapter = adapter
        val layoutManager = layoutManager
        if (adapter != null && layoutManager is GridLayoutManager) {
            // Existing parameters are reused so that repeated layout passes don't allocate new
            // objects.
            var animationParameters: GridLayoutAnimationController.AnimationParameters = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
                    ?: GridLayoutAnimationController.AnimationParameters()
            params.layoutAnimationParameters = animationParameters
            val columns: Int = layoutManager.getSpanCount()
            animationParameters.count = count
            animationParameters.index = index
            animationParameters.columnsCount = columns
            // The division rounds up so a partial last row is counted. For example, 10 items in
            // 3 columns gives 4 rows.
            animationParameters.rowsCount = (count + columns - 1) / columns
            // Positions are counted from the last child, so the last item always gets the bottom
            // row and the last column. For example, with count 10, 3 columns and index 9,
            // invertedIndex is 0, which gives column 2 and row 3.
            val invertedIndex = count - 1 - index
            animationParameters.column = (columns - 1 - invertedIndex % columns)
            animationParameters.row = animationParameters.rowsCount - 1 - invertedIndex / columns
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
}

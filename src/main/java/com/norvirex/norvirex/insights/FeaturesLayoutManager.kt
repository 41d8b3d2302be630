/*
 * Makes smooth scrolling in the features list run at a speed set by the activity's pro content,
 * with a fixed default when that value is absent.
 */
package com.norvirex.norvirex.insights

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class FeaturesLayoutManager(private val activity: GoProABTestingActivityKtV2) : LinearLayoutManager(activity) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(activity) {
            // Gives milliseconds per inch: a speed of 2 (also the fallback when proContent or the
            // value is null) gives 2 × 1000 − 300 = 1700, and 1.5 gives 1200, so larger values
            // mean slower scrolling.
            private val MILLISECONDS_PER_INCH = (activity.proContent?.featuresSectionScrollSpeed ?: 2f) * 1000 - 300f // Adjust the speed here
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Converts per-inch time into per-pixel time for the screen density, e.g. 1700 /
                // 420 dpi ≈ 4.05 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi // Adjust the scroll speed
            }
        }

        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}

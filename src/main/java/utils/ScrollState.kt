@file:JvmName("ScrollStateKt")

package utils

import android.os.Handler
import android.os.Looper
import androidx.core.widget.NestedScrollView

/**
 * Reports scrolling to doAfterScrollEnds: true while the scroll position keeps changing, then
 * false once it has not changed for 250 ms.
 */
fun NestedScrollView.observeScrollState(doAfterScrollEnds: (Boolean) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    val scrollEnded = Runnable { doAfterScrollEnds(false) }
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        doAfterScrollEnds(true)
        handler.removeCallbacks(scrollEnded)
        handler.postDelayed(scrollEnded, 250)
    })
}

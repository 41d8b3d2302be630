/*
 * Passes a tapped row's MultipleMatchItem to MatchInsightsFragment.openMatchDetail, ignoring taps
 * when the adapter is missing or empty.
 */
package app.insights

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.model.MultipleMatchItem

class MatchItemClickListener(private val matchesFragment: MatchInsightsFragment) :
    OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (adapter == null || adapter.data.size <= 0) {
            return
        }
        matchesFragment.openMatchDetail(adapter.data[position] as MultipleMatchItem)
    }
}

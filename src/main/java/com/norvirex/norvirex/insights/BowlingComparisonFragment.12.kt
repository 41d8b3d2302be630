package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.WagonWheelDataItem

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var statisticsAdapter: StatisticsAdapter? = null

    override fun onTooltipClose(
        view: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }
    fun bindWagonWheel(
        rawWagonWheel: View,
        list: MutableList<WagonWheelDataItem>?,
        layEmptyView: CardView
    ) {
        // The wheel is shown only when some item has wagon data that is neither missing nor all zero
        if (list.isNullOrEmpty() || !list.any {
                // Both fields are dereferenced with !! before the emptiness check, so an item with
                // a null degree or percentage throws here instead of counting as empty.
                !(it.wagonDegrees!!.equals("0", true) && it.wagonPercentage!!.equals("0", true)) && (!Utils.isEmptyString(
                    it.wagonDegrees
                ) || !Utils.isEmptyString(it.wagonPercentage))
            }) {
            // Empty path: the legend and note are hidden and the ground view gets an empty draw
            // list, so data from an earlier bind is not left on screen.
            rawWagonWheel.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.VISIBLE
            rawWagonWheel.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(ArrayList())
            rawWagonWheel.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.GONE
            rawWagonWheel.findViewById<WagonWheelImageView>(R.id.ivGround).clearWagonData()
            rawWagonWheel.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            return
        }
        // Checked only after the empty-state views are updated, so a detached fragment still
        // clears the wheel but never draws new data.
        if (!isAdded) {
            return
        }
        layEmptyView.visibility = View.VISIBLE
        setupWagonWheelLegend(rawWagonWheel, list)
        // -1 is passed as the first argument of the initial draw, before any item is chosen.
        drawWagonWheel(-1, list,rawWagonWheel)
        // The reset runs 500 ms later on the calling thread's looper, and it can still fire after
        // the fragment is detached.
        Handler().postDelayed(Runnable {
            onWagonWheelReset(this, list, rawWagonWheel)
        }, 500)
        rawWagonWheel.findViewById<TextView>(R.id.tvWagonWheelReset).setOnClickListener {
            showWagonWheelFullscreen(this, list, rawWagonWheel, it)
        }



    }
}

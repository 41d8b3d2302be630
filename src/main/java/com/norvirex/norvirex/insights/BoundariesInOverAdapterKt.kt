/*
 * Lists overs in which boundaries were hit, one card per over, each with a nested grid of that
 * over's balls. convert gives every row a fresh ball adapter and fills the over number, total runs
 * and bowler names. The grid's span count is set once per created view holder, after layout, from
 * the measured width in dp.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphDataBoundariesInOver
import com.orhanobut.logger.Logger

class BoundariesInOverAdapterKt(layoutResId: Int, data: List<GraphDataBoundariesInOver>?, context: Activity) :
    BaseQuickAdapter<GraphDataBoundariesInOver, BaseViewHolder>(layoutResId, data) {

    var context: Context = context

    /**
     * Read once at construction and used to convert the nested list's pixel width into dp.
     */
    var density: Float = 0f

    init {
        density = context.resources.displayMetrics.density
    }

    public override fun convert(holder: BaseViewHolder, graphDataBoundariesInOver: GraphDataBoundariesInOver) {
        // A new adapter is built on every bind, so the ball grid always reflects the current row's
        // overData.
        val adapter = BallInOverAdaperKt(context, R.layout.raw_hieghest_run_in_over, graphDataBoundariesInOver.overData)
        holder.getView<RecyclerView>(R.id.recycleBalls).adapter = adapter

        // Reads the over number from the first ball, so overData must have at least one entry; an
        // empty list throws here.
        holder.setText(R.id.tvOverNumber, mContext.getString(R.string.over, "" + graphDataBoundariesInOver.overData[0].currentOver))
        holder.setText(R.id.tvTotalRun, graphDataBoundariesInOver.totalRuns.toString() + " " + mContext.getString(R.string.runs))
        holder.setText(R.id.tvBowlers, Utils.getStringFromList(graphDataBoundariesInOver.bowlerName))
    }

    /**
     * Running the column setup here rather than in convert means each holder's grid gets its
     * layout manager only once, not on every rebind.
     */
    public override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val recyclerViewOversBall = viewHolder.getView<RecyclerView>(R.id.recycleBalls)
        calculateNoOfColumns(recyclerViewOversBall)
        return viewHolder
    }

    fun calculateNoOfColumns(recyclerView: RecyclerView) {
        var dpWidth = 1

        // The view width is only known after layout, so the span count is computed in a posted runnable.
        Handler().post {
            dpWidth = (recyclerView.width / density).toInt()

            Logger.e("width VIEW", ">> " + recyclerView.width)
            Logger.e("width ", ">> $dpWidth")
            // Each ball column is treated as 43 dp wide, e.g. 1080 px at density 3 is 360 dp,
            // giving 8 columns; below 86 dp the span count falls back to 5.
            val spanCount = dpWidth / 43
            recyclerView.layoutManager = GridLayoutManager(context, if (spanCount < 2) 5 else spanCount)
        }
    }
}

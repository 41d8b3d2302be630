/*
 * Binds one row per over on the scorecard edit screen. Each row has an "Ov" label, the first
 * bowler's name, and two nested horizontal lists of balls and batsmen. Each bind builds fresh
 * child adapters from the item's balls and batsmen. onCreateDefViewHolder sets the child layout
 * managers and touch listeners once per view holder. Taps on a ball or batsman go to the activity
 * through OnMatchOverClickListner, with the child position, the over row position and this
 * adapter's index. Bowler taps go through the adapter's child click listener.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.model.OverCommentaryData

/**
 * Binding never reads index; it is only passed back with every ball and batsman click.
 */
class OverEditScorecardAdapterKt(layoutResId: Int, data: MutableList<OverCommentaryData>?, activity: ScoreboardEditActivityKt?,
                                 var index: Int
) :
    BaseQuickAdapter<OverCommentaryData, BaseViewHolder>(layoutResId, data) {

    /**
     * activity must be non-null and a OnMatchOverClickListner, as it is used as context and click
     * callback.
     */
    var context: Context = activity!!
    var density: Float = activity!!.resources.displayMetrics.density
    var callback: OnMatchOverClickListner = activity!!
    override fun convert(helper: BaseViewHolder, item: OverCommentaryData?) {
        // New child adapters are built on every bind, so recycled rows always show the current
        // over's balls and batsmen.
        val mBallsAdapter =
            OverBallEditScorecardAdapterKt(context, R.layout.raw_over_commentary_ball, item!!.balls)

        val mBatsmanAdapter =
            BatsmanEditScorecardAdapterKt(context, R.layout.raw_over_batsman, item.batsmen)

        val recycleBall = helper.getView<RecyclerView>(R.id.recycleBalls)
        val recycleBatsman = helper.getView<RecyclerView>(R.id.recycleBatsman)
        recycleBall.adapter = mBallsAdapter
        recycleBatsman.adapter = mBatsmanAdapter

        helper.setText(R.id.tvOver, "Ov ${item.over}")
        // bowlers must be non-null. Only the first bowler is shown, coloured by its edited flag.
        if (item.bowlers!!.isNotEmpty()) {
            helper.setText(R.id.tvBowler, item.bowlers!![0].playerName)

            val color = if (item.bowlers!![0].isEdited) R.color.green_background_color else R.color.black_text
            helper.setTextColor(R.id.tvBowler, ContextCompat.getColor(context, color))
        } else
            helper.setText(R.id.tvBowler, "")


        // Registers the bowler text as a child view whose taps reach the adapter's item child
        // click listener.
        helper.addOnClickListener(R.id.tvBowler)

        var tvBowlerName = helper.getView<TextView>(R.id.tvBowler)

        tvBowlerName.paintFlags = tvBowlerName.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    }

    /**
     * Layout managers and touch listeners are attached here once per holder, not on every bind, so
     * listeners do not pile up on recycled rows.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        val recycleBall = viewHolder.getView<RecyclerView>(R.id.recycleBalls)
        val recycleBatsman = viewHolder.getView<RecyclerView>(R.id.recycleBatsman)
        recycleBall.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycleBatsman.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycleBall.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                // layoutPosition is read at tap time. For example, tapping the third ball in the
                // row at position 4 calls onBallClick(ball, 2, 4, index).
                callback.onBallClick(data[viewHolder.layoutPosition].balls!!.get(i),i,viewHolder.layoutPosition,index)

            }
        })
        recycleBatsman.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                // The same lookup for batsmen; the tapped row's batsmen list must be non-null.
                callback.onBatsmanClick(data[viewHolder.layoutPosition].batsmen!!.get(i),i,viewHolder.layoutPosition,index)

            }
        })


        return viewHolder
    }
}

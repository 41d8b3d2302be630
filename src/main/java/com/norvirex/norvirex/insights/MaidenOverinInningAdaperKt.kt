/*
 * Fills each maiden-over row with the over number, plus the batsmen and the bowlers, each list
 * joined into one string by Utils.getStringFromList.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning

class MaidenOverinInningAdaperKt (mContext: Context, layoutResId: Int, data: List<GraphDataMaidenOverInInning>?) : BaseQuickAdapter<GraphDataMaidenOverInInning, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, data: GraphDataMaidenOverInInning?) {
        // Concatenating with an empty string turns the over into a String, so setText always
        // receives text.
        holder.setText(R.id.tvOverNumber,""+data!!.over)
        holder.setText(R.id.tvBatsman,Utils.getStringFromList(data!!.batsmenList))
        holder.setText(R.id.tvBowler,Utils.getStringFromList(data!!.bowlersList))

    }


}

/*
 * Fills one spin-versus-pace row with the type label and six statistics of a SpinVsPaceData item,
 * counting rows from the list passed in.
 */
package com.norvirex.norvirex.insights

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SpinVsPaceData

class TournamentSpinVsPaceAdapter(
    layoutResId: Int,
    private val spinVsPaceData: List<SpinVsPaceData>
) : BaseQuickAdapter<SpinVsPaceData, BaseViewHolder>(layoutResId, spinVsPaceData) {

    override fun getItemCount(): Int {
        return spinVsPaceData.size
    }

    public override fun convert(holder: BaseViewHolder, item: SpinVsPaceData) {
        holder.setText(R.id.tvType, item.type)
        // Each non-null assertion throws a NullPointerException when that statistic is missing, so
        // every item needs all six values.
        holder.setText(R.id.tvMatches, item.innings!!)
        holder.setText(R.id.tvOvers, item.overs!!)
        holder.setText(R.id.tvWickets, item.wickets!!)
        holder.setText(R.id.tvAvg, item.avg!!)
        holder.setText(R.id.tvSr, item.sr!!)
        holder.setText(R.id.tvEconomy, item.economy!!)
    }
}

/*
 * Binds ProPlanItem rows as plan buttons, with one selected row held in selectedPos. onPlanSelect
 * stores a new position and redraws all rows, so convert gives the selected row the green fill and
 * its popular tag.
 */
package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.zimbabwecricket.R
import com.orhanobut.logger.Logger

import java.util.ArrayList

/**
 *  In this adapter we are showing Pro plan buttons, highlighting the selected plan
 * */
class ProPlanButtonsAdapter(layoutResId: Int, data: ArrayList<ProPlanItem>) : BaseQuickAdapter<ProPlanItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the first plan appears selected before any tap.
     */
    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, proPlanItem: ProPlanItem) {
        holder.setText(R.id.tvPlanName, proPlanItem.title)
        holder.setText(R.id.tvPrice, proPlanItem.price)
        holder.setText(com.norvirex.norvirex.R.id.tvPriceSub, proPlanItem.footerText)
        Logger.d("price " + proPlanItem.price)

        // Compared against the live adapter position, so only one row matches at a time.
        if(selectedPos==holder.adapterPosition){
            holder.setBackgroundRes(R.id.layMain,com.norvirex.norvirex.R.drawable.round_corner_green_fill_r_12)
        }else{
            holder.setBackgroundRes(R.id.layMain,com.norvirex.norvirex.R.drawable.round_corner_72797f_border_trans_bg_r_12)
        }
        if (!proPlanItem.icon.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext,
                proPlanItem?.icon,
                holder.getView(R.id.ivPlanIcon),
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }

        // The tag card is shown only if tagText is non-empty and this row is selected; its text is
        // still set on every row.
        holder.setGone(com.norvirex.norvirex.R.id.cardPopular, (!proPlanItem.tagText.isNullOrEmpty() && selectedPos == holder.adapterPosition))
        holder.setText(com.norvirex.norvirex.R.id.tvPopularTag, proPlanItem.tagText)


    }

    fun onPlanSelect(position: Int) {
        selectedPos = position
        // A full refresh rebinds the previously selected row too, reverting its background.
        notifyDataSetChanged()
    }

}

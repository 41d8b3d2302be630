/*
 * Draws player avatars, loading each photo from its URL or using a default image when none is set.
 * A pro badge appears when isPlayerPro returns 1. The row at selectedIndex gets a 2 dp colored
 * border and an arrow, and every other row gets no border and no arrow.
 */
package com.norvirex.norvirex.insights

import android.content.Context

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TopBatsman

class PlayerAnalysisAdapterKt(mContext: Context, layoutResId: Int, data: List<TopBatsman>?) : BaseQuickAdapter<TopBatsman, BaseViewHolder>(layoutResId, data) {

    /**
     * Changing this redraws nothing by itself, so rows on screen only update after the caller
     * rebinds them.
     */
    var selectedIndex = 0
    override fun convert(holder: BaseViewHolder, data: TopBatsman) {
        val civPlayer: CircleImageView = holder.getView(R.id.ivPlayer)
        if (data.profilePhoto == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(mContext, data.profilePhoto, civPlayer, true, true, -1, false, null, "s", "user_profile/")
        }
        holder.setGone(R.id.ivProTag, data.isPlayerPro() == 1)
        if (holder.layoutPosition == selectedIndex) {
            civPlayer.borderColor = ContextCompat.getColor(mContext, R.color.win_team)
            civPlayer.borderWidth = Utils.convertDp2Pixels(mContext, 2)
            holder.setGone(R.id.ivArrow, true)
        } else {
            civPlayer.borderWidth = 0
            holder.setGone(R.id.ivArrow, false)
        }
    }

}

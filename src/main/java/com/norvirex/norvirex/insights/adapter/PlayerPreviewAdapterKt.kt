/*
 * Shows player previews, each row sized to 40% of the screen width, with the player's name, the
 * last-matches count in parentheses and a round photo.
 */
package com.norvirex.norvirex.insights.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDataItem
import utils.AppUtils
import java.util.ArrayList

class PlayerPreviewAdapterKt
    (layoutResId: Int, data: ArrayList<PlayerDataItem>) :
    BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, playerDataModel: PlayerDataItem) {
        val metrics = mContext.resources.displayMetrics
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Multiplying before dividing keeps integer precision: on a 1080 px wide screen the row is
        // 1080 * 40 / 100 = 432 px. The params are assigned back so the new width takes effect.
        layoutParams.width = metrics.widthPixels * 40 / 100
        holder.itemView.layoutParams = layoutParams

        holder.setText(R.id.tvPlayerName, playerDataModel.playerName)
        // A value of 5 displays as "(5)".
        holder.setText(R.id.tvLastMatchPlayed, "(" + playerDataModel.lastMatchesPlayed + ")")

        // A null or empty photo uses default_player. Otherwise the loader gets the same arguments
        // as the fielding adapter, except "s" in place of "m".
        if (playerDataModel.profilePhoto.isNullOrEmpty()) {
            holder.setImageResource(R.id.imgPlayerIcon, R.drawable.default_player)
        } else {
            val circleImageView = holder.getView<CircleImageView>(R.id.imgPlayerIcon)
            AppUtils.loadImage(
                mContext,
                playerDataModel.profilePhoto,
                circleImageView,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }
    }
}

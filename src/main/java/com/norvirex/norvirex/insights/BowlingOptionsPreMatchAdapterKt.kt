/*
 * Shows a player card for pre-match bowling options, with the player's photo or a placeholder,
 * their name, a background colour taken from the data and a tick icon. The layout's original card
 * colour is captured on the first bind so that rows without a valid colour can fall back to it
 * after recycling.
 */
package com.norvirex.norvirex.insights

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.zimbabwecricket.R

class BowlingOptionsPreMatchAdapterKt(layoutResId: Int, data: List<PlayerDataItem>?) :
    BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Captured only once, from whichever card is bound first, before any colour is applied to it,
     * so it holds the layout's default.
     */
    private var defaultCardColor: ColorStateList? = null

    public override fun convert(holder: BaseViewHolder, playerDataItem: PlayerDataItem) {
        val playerIcon = holder.getView<CircleImageView>(R.id.ivPlayerIcon)
        val cardView = holder.getView<CardView>(R.id.cardView)
        if (defaultCardColor == null) {
            defaultCardColor = cardView.cardBackgroundColor
        }
        // A non-empty photo path is loaded from the user_profile folder; otherwise the placeholder
        // is set explicitly so a recycled view does not keep another player's photo.
        if (!Utils.isEmptyString(playerDataItem.profilePhoto)) {
            Utils.setImageFromUrl(
                mContext,
                playerDataItem.profilePhoto,
                playerIcon,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        } else {
            playerIcon.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player)
        }

        holder.setText(R.id.tvPlayerName, playerDataItem.playerName)

        // The colour is only parsed when it is a valid hex value, since Color.parseColor throws on
        // bad input. Otherwise the card gets the layout's default background.
        if (Utils.isValidHex(playerDataItem.color)) {
            cardView.setCardBackgroundColor(Color.parseColor(playerDataItem.color))
        } else {
            cardView.setCardBackgroundColor(defaultCardColor)
        }

        // The flag passed is whether isPlayingSquad equals 1; any other value counts as false.
        holder.setGone(com.norvirex.norvirex.R.id.ivTick, playerDataItem.isPlayingSquad == 1)
    }

    companion object {
        val BALL_WISE_BOUNDARY = 0
        val BALL_WISE_OUT = 1
    }
}

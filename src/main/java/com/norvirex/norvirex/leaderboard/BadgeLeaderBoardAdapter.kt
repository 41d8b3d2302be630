/*
 * Binds badge leaderboard rows: name, city, rank, value, a rank-change label with a coloured
 * arrow, a pro badge and the profile photo. The signed-in user's id is read once when the adapter
 * is built, and the row with that player id gets a light green header. Because rows are recycled,
 * every styling branch sets both of its states (colour and drawable, shown and hidden) so nothing
 * left over from an earlier row carries into the next. Taps on the player photo are reported
 * through the adapter's child click listener.
 */
package com.norvirex.norvirex.leaderboard

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BadgeLeaderboard
import utils.AppUtils

class BadgeLeaderBoardAdapter(layoutResId: Int, data: List<BadgeLeaderboard>) :
    BaseQuickAdapter<BadgeLeaderboard, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays -1 when the user is logged out, so the header tint is applied only when a row's
     * playerId equals the signed-in user's id.
     */
    private var currentUserId = -1

    init {
        if (!NorviRex.getInstance().isLoggedOut) {
            // The !! throws if the app reports a logged-in state while currentUser is null.
            currentUserId = NorviRex.getInstance().currentUser!!.userId
        }
    }

    override fun convert(holder: BaseViewHolder, item: BadgeLeaderboard) {
        holder.setText(R.id.tvPlayerName, item.name)
        holder.setText(R.id.tvCityName, item.cityName)
        holder.setText(R.id.tvRank, item.rank.toString())
        holder.setText(R.id.tvPlayerValue, item.totalValue.toString())

        // setVisible hides the label without freeing its space (INVISIBLE) when changeRankValue is
        // empty; the text is still set just after.
        holder.setVisible(R.id.tvChangeRank, AppUtils.isEmptyString(item.changeRankValue).not())
        holder.setText(R.id.tvChangeRank, item.changeRankValue)
        val tvRankDiff = holder.getView<TextView>(R.id.tvChangeRank)
        // A changeRank of 1 gives green text with an up arrow above it, -1 gives red with a down
        // arrow, and any other value gives gray with a neutral icon. Each branch sets both colour
        // and drawable because the view may be reused from a row with a different trend.
        if (item.changeRank == 1) {
            tvRankDiff.setTextColor(ContextCompat.getColor(mContext, R.color.win_team))
            tvRankDiff.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_up_arrow_green,
                0,
                0
            )
        } else if (item.changeRank == -1) {
            tvRankDiff.setTextColor(ContextCompat.getColor(mContext, R.color.red_link))
            tvRankDiff.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_down_arrow_red,
                0,
                0
            )
        } else {
            tvRankDiff.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text))
            tvRankDiff.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_neutral_gray,
                0,
                0
            )
        }


        holder.addOnClickListener(R.id.ivPlayer)
        val ivLogoImageView = holder.getView<CircleImageView>(R.id.ivPlayer)
        val llMain = holder.getView<LinearLayout>(R.id.llMainHeader)

        // The non-matching branch resets to white, since a recycled header could otherwise keep
        // the green tint from the user's row.
        if (currentUserId == item.playerId) {
            llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else {
            llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        holder.addOnClickListener(R.id.ivPlayer)

        // In this BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it
        // GONE, so the pro badge shows only when isPlayerPro() returns 1.
        if (item.isPlayerPro() == 1) {
            holder.setGone(R.id.ivProTag, true)
            val ivProTag =
                holder.getView<ImageView>(R.id.ivProTag)
            ivProTag.setImageResource(R.drawable.pro_badge_green_without_shadow)
        } else {
            holder.setGone(R.id.ivProTag, false)
        }


        // An empty photo value gets the placeholder image; any other value is handed to
        // AppUtils.loadImage for this image view.
        if (AppUtils.isEmptyString(item.profilePhoto)) {
            ivLogoImageView?.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
                ivLogoImageView,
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

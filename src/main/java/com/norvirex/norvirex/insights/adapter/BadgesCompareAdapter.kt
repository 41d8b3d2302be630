/*
 * Binds one badge row that compares two players. Each row gets the badge name, an icon or
 * placeholder, a pro tag, and two panels tinted from graphConfig. For badges flagged as
 * all-matches it shows a check or cross per player, otherwise each player's count. When
 * fixedCardWidth is set, cardWidth, worked out once from the screen width at construction, is
 * applied to every card.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Player
import utils.AppUtils
import java.util.ArrayList

class BadgesCompareAdapter(layoutResId: Int, list: List<Gamification>?, activity: Activity, fixedCardWidth: Boolean) : BaseQuickAdapter<Gamification, BaseViewHolder>(layoutResId, list) {
    /**
     * Index 0 colors player A and index 1 colors player B; with no config or color list both fall
     * back to "#AD2112".
     */
    var graphConfig: GraphConfig? = null
    var players: ArrayList<Player> = ArrayList()
    private val fixedCardWidthEnabled: Boolean = fixedCardWidth
    /**
     * Multiplies before dividing so integer math keeps precision: a 1080 px wide screen gives
     * 37800 / 100 = 378 px.
     */
    private val cardWidth: Int = (activity.resources.displayMetrics.widthPixels * 35) / 100
    override fun convert(holder: BaseViewHolder, gamification: Gamification) {
        holder.setGone(R.id.ivProTag, gamification.isPlayerPro == 1)
        holder.setText(R.id.tvBadgeName, gamification.name)
        // A null icon shows the placeholder drawable; otherwise the image loads from the URL.
        if (gamification.icon == null) {
            holder.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player)
        } else {
            val url = gamification.icon
            AppUtils.loadImage(mContext, url, holder.getView(R.id.ivBadge), true, true, -1, false, null, "m","gamification_icon/")
        }

        var color = graphConfig?.color?.get(0) ?: "#AD2112"
        holder.setBackgroundColor(R.id.lnrPlayerA, Color.parseColor(color))
        color = graphConfig?.color?.get(1) ?: "#AD2112"
        holder.setBackgroundColor(R.id.lnrPlayerB, Color.parseColor(color))

        if (fixedCardWidthEnabled) {
            holder.getView<CardView>(R.id.card_view).layoutParams.width = cardWidth
        }
        val tvPlayerABadge = holder.getView<TextView>(R.id.tvPlayerABadge)
        val tvPlayerBBadge = holder.getView<TextView>(R.id.tvPlayerBBadge)

        // The counts are parsed with toInt, so they must be numeric strings: "0" shows the cross
        // drawable and "2" shows the check, with the text cleared.
        if (gamification.isAllMatches == 1) {
            tvPlayerABadge.text = ""
            tvPlayerBBadge.text = ""
            tvPlayerABadge.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (gamification.playerACount.toInt() > 0) mContext.resources.getDrawable(R.drawable.badges_check)
                else
                    mContext.resources.getDrawable(R.drawable.badges_not), null
            )
            tvPlayerBBadge.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (gamification.playerBCount.toInt() > 0) mContext.resources.getDrawable(R.drawable.badges_check)
                else
                    mContext.resources.getDrawable(R.drawable.badges_not), null
            )
        } else {
            // Rows are recycled, so drawables left from an all-matches row must be cleared before
            // counts are shown.
            tvPlayerABadge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvPlayerBBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.setText(R.id.tvPlayerABadge, gamification.playerACount)
            holder.setText(R.id.tvPlayerBBadge, gamification.playerBCount)
        }
    }
}

/*
 * Renders one comparison row per badge for two players, with the badge name, its icon, a pro tag,
 * and each player's count or a check/cross marker. The constructor sizes the card once from the
 * screen width. The two player strips take their colours from graphConfig, which must be set
 * before any row binds. Rows are recycled, so convert resets every view it touches on both
 * branches.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Player
import com.norvirex.zimbabwecricket.R

class BadgesCompareAdapter : BaseQuickAdapter<Gamification, BaseViewHolder> {
    /**
     * Must be assigned before the first bind, because convert dereferences it with !!. Its color
     * list needs at least two strings that Color.parseColor accepts, or the bind throws.
     */
    var graphConfig: GraphConfig? = null
    /**
     * Thirty-five percent of the screen width in pixels, used only when isSetCardWidth is true.
     */
    var width: Int= 0
    var isSetCardWidth = false
    var dataSelected: ArrayList<Player> = ArrayList<Player>()

    constructor(layoutResId: Int, data: List<Gamification>?, activity: Activity, isSetCardWidth: Boolean) : super(layoutResId, data) {
        val displayMetrics = activity.resources.displayMetrics
        val scrreenwidth = displayMetrics.widthPixels
        // Multiplying before dividing keeps integer precision: 1080 * 35 = 37800, and 37800 / 100
        // = 378 px.
        this.width = scrreenwidth * 35 / 100
        this.isSetCardWidth = isSetCardWidth
    }

    public override fun convert(holder: BaseViewHolder, gamification: Gamification) {
        // The pro tag is shown only when isPlayerPro equals 1.
        holder.setGone(R.id.ivProTag, gamification.isPlayerPro == 1)
        holder.setText(com.norvirex.norvirex.R.id.tvBadgeName, gamification.name)
        // A null icon falls back to the local placeholder drawable. Otherwise the image is loaded
        // from a URL under the gamification_icon/ folder argument.
        if (gamification.icon == null) {
            holder.setImageResource(R.id.ivBadge, com.norvirex.norvirex.R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, gamification.icon, holder.getView<View>(R.id.ivBadge) as ImageView, true, true, -1, false,
                    null, "m", "gamification_icon/")
        }
        holder.setBackgroundColor(com.norvirex.norvirex.R.id.lnrPlayerA, Color.parseColor(graphConfig!!.color[0]))
        holder.setBackgroundColor(com.norvirex.norvirex.R.id.lnrPlayerB, Color.parseColor(graphConfig!!.color[1]))

        // When the flag is false, the card keeps the width given in its layout.
        if (isSetCardWidth)
            holder.getView<CardView>(com.norvirex.norvirex.R.id.card_view).layoutParams.width = width

        val tvPlayerA = holder.getView<TextView>(com.norvirex.norvirex.R.id.tvPlayerABadge)
        val tvPlayerB = holder.getView<TextView>(com.norvirex.norvirex.R.id.tvPlayerBBadge)

        // All-matches badges show presence rather than a number. A count that parses above zero
        // gets the check drawable, e.g. "3" shows a check and "0" a cross. toInt throws on a
        // non-numeric count.
        if (gamification.isAllMatches != null && gamification.isAllMatches == 1) {
            tvPlayerA.text = ""
            tvPlayerB.text = ""

            tvPlayerA.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    if (gamification.playerACount.toInt() > 0) mContext.resources.getDrawable(com.norvirex.norvirex.R.drawable.badges_check) else mContext.resources.getDrawable(com.norvirex.norvirex.R.drawable.badges_not), null)
            tvPlayerB.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    if (gamification.playerBCount.toInt() > 0) mContext.resources.getDrawable(com.norvirex.norvirex.R.drawable.badges_check) else mContext.resources.getDrawable(com.norvirex.norvirex.R.drawable.badges_not), null)
        } else {
            // Clears drawables that a recycled view may still carry from an all-matches row before
            // showing the raw counts.
            tvPlayerA.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null)
            tvPlayerB.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null)
            holder.setText(com.norvirex.norvirex.R.id.tvPlayerABadge, gamification.playerACount)
            holder.setText(com.norvirex.norvirex.R.id.tvPlayerBBadge, gamification.playerBCount)
        }
    }
}

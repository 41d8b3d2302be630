/*
 * Renders a sectioned suggested bowling order in the same shape as the batting list. Headers show
 * their text, and player entries show a name and a photo. When playerId is positive, the entry
 * also gets an average, strike-rate and economy line, plus click listeners on the photo, name and
 * types-of-wickets views. The types-of-wickets pair appears only when the wk list is non-empty.
 * Other ids show the unknown-player image with the stats and wickets views hidden. No status
 * overlay is set in this list.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SuggestedBowlingOrderData
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.orhanobut.logger.Logger

class SuggestedBowlingOrderAdaperKt(internal var batsmans: List<SuggestedBowlingSection>, mContext: Context, layoutResId: Int, headerResId: Int) : BaseSectionQuickAdapter<SuggestedBowlingSection, BaseViewHolder>(layoutResId, headerResId, batsmans) {

    internal var context: Context = mContext

    override fun convert(holder: BaseViewHolder, data: SuggestedBowlingSection) {

        val cardView: CardView = holder.getView(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text))
        cardView.radius = 0f //disable round-corners
        holder.setGone(R.id.viewDivider, true)

        holder.setText(R.id.tvPlayerName, data.t.playerName)
        val ivPlayerProfilePic: ImageView = holder.getView(R.id.ivPlayer)
        // Entries must carry a playerId, and a value of zero or below marks an unknown player.
        if (data.t.playerId!! > 0) {

            if (data.t.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
            } else {
                Utils.setImageFromUrl(mContext, data.t.profilePhoto, ivPlayerProfilePic, true, true, -1, false, null, "s", "user_profile/")
            }

            // data.t is cast to SuggestedBowlingOrderData, and its wk list must be non-null. A
            // list with two wicket types shows both views, while an empty list hides them.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, (data.t as SuggestedBowlingOrderData).wk!!.size > 0)
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, (data.t as SuggestedBowlingOrderData).wk!!.size > 0)
            holder.setGone(R.id.tvPlayerData , true)
            holder.addOnClickListener(R.id.ivPlayer)
            holder.addOnClickListener(R.id.tvPlayerName)
            holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
            holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

            val tvPlayerData : TextView = holder.getView(R.id.tvPlayerData)

            // Builds text such as "Avg: 22.1 | SR: 18.4 | Eco: 7.2". The first two parts each go
            // through the span helper with the "|" separator and the gray_text colour, and economy
            // is appended as plain text.
            tvPlayerData.text = Utils.getSpanTextSingle(mContext, "Avg: " + data.t.avg + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f)
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "SR: " + data.t.sr + " | ","|", ContextCompat.getColor(mContext, R.color.gray_text), 1f))
            tvPlayerData.append( "Eco: "+data.t.eco)
        } else {
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, false)
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, false)
            holder.setGone(R.id.tvPlayerData , false)
            holder.setImageResource(R.id.ivPlayer, R.drawable.user_unknown)
        }
    }

    /**
     * Header items show only their text, which is also logged.
     */
    override fun convertHead(helper: BaseViewHolder, item: SuggestedBowlingSection) {
        helper.setText(R.id.tvHeader, item.header)
        Logger.d(item.header)
    }
}

/*
 * Renders a sectioned suggested batting order. Header entries show their text, and player entries
 * show a name, a photo and a status overlay. When playerId is positive, the entry also gets a
 * photo, an average and strike-rate line, and click listeners on the photo, name and wagon-wheel
 * views, which reach the host through the adapter's child-click callback. Any other id shows the
 * unknown-player image with the stats and wagon-wheel views hidden. Status is evaluated separately
 * from the id, so an entry for an unknown player can still show an overlay.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.orhanobut.logger.Logger
import androidx.cardview.widget.CardView
import android.widget.ImageView

class SuggestedBattingOrderAdaperKt(internal var batsmans: List<SuggestedBattingSection>, mContext: Context, layoutResId: Int, headerResId: Int) : BaseSectionQuickAdapter<SuggestedBattingSection, BaseViewHolder>(layoutResId, headerResId, batsmans) {

    /**
     * Used for colour lookups. Image loading and span text use the base adapter's mContext
     * instead.
     */
    internal var context: Context = mContext

    override fun convert(holder: BaseViewHolder, data: SuggestedBattingSection?) {

        val cardView: CardView = holder.getView(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text))
        cardView.radius = 0f //disable round-corners
        holder.setGone(R.id.viewDivider, true)

        holder.setText(R.id.tvPlayerName, data!!.t.playerName)
        val ivPlayerProfilePic: ImageView = holder.getView(R.id.ivPlayer)

        // A null playerId is treated as an unknown player.
        if (data.t.playerId?.let { it > 0 } == true) {

            // When profilePhoto is null, the bundled default image is used and no load is
            // attempted.
            if (data.t.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
            }
            else {
                Utils.setImageFromUrl(mContext, data.t.profilePhoto, ivPlayerProfilePic, true, true, -1, false, null, "s", "user_profile/")
            }

            holder.setGone(R.id.ivTopPlayerWagonWheel , true)
            holder.setGone(R.id.tvTopPlayerWagonWheel , true)
            holder.setGone(R.id.tvPlayerData , true)
            holder.addOnClickListener(R.id.ivPlayer)
            holder.addOnClickListener(R.id.tvPlayerName)
            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

            val tvPlayerData : TextView = holder.getView(R.id.tvPlayerData)
            // The text before the "|" goes through the span helper, together with that separator,
            // the gray_text colour and size 1f, and the strike rate is then appended as plain
            // text, e.g. "Avg: 34.5 | SR: 120".
            tvPlayerData.text = Utils.getSpanTextSingle(mContext, "Avg: " + data.t.average + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f)
            tvPlayerData.append("SR: "+data.t.sr)
        } else {

            holder.setGone(R.id.ivTopPlayerWagonWheel , false)
            holder.setGone(R.id.tvTopPlayerWagonWheel , false)
            holder.setGone(R.id.tvPlayerData , false)
            holder.setImageResource(R.id.ivPlayer, R.drawable.user_unknown)
        }

        // Comparisons ignore case. OUT gets a red overlay with the status text. SB, NSB or NOT OUT
        // get a green overlay with a success icon and no text. Any other status hides all three
        // views.
        if (data.t.status.equals("OUT", true)) {
            holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.red_link)
            holder.setGone(R.id.ivPlayerLayer, true)
            holder.setGone(R.id.tvPlayerStatus, true)
            holder.setGone(R.id.ivPlayerNotOut, false)
            holder.setText(R.id.tvPlayerStatus, data.t.status)
        } else if (data.t.status.equals("SB", true) || data.t.status.equals("NSB", true) || data.t.status.equals("NOT OUT", true)) {
            holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.green_color)
            holder.setGone(R.id.ivPlayerLayer, true)
            holder.setGone(R.id.ivPlayerNotOut, true)
            holder.setImageResource(R.id.ivPlayerNotOut, R.drawable.ic_success)
            holder.setGone(R.id.tvPlayerStatus, false)
        } else {
            holder.setGone(R.id.ivPlayerLayer, false)
            holder.setGone(R.id.tvPlayerStatus, false)
            holder.setGone(R.id.ivPlayerNotOut, false)
        }
    }

    /**
     * Header items carry only their header text, which is also written to the debug log.
     */
    override fun convertHead(helper: BaseViewHolder, item: SuggestedBattingSection?) {
        helper.setText(R.id.tvHeader, item!!.header)
        Logger.d(item.header)
    }
}

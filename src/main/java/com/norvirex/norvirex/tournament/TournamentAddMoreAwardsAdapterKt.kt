/*
 * Binds Player rows in a list where at most one row is shown as selected. setSelectedPosition
 * stores the position and rebinds every row. convert then compares each row's layout position with
 * the stored one and either applies the green highlight or restores the default look. Rows are
 * recycled, so every bind applies one style or the other and no leftover highlight survives.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import utils.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import androidx.core.content.ContextCompat

class TournamentAddMoreAwardsAdapterKt(layoutResId: Int, data: List<Player>, mContext: Activity) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 matches no bound row, so nothing is highlighted until a position is set.
     */
    private var selectedPosition = -1

    /**
     * Undoes every change highlightItem makes; both must touch the same views, or recycled rows
     * keep stale styling.
     */
    private fun resetItemStyle(holder: View) {
        val linearLayout = holder.findViewById<RelativeLayout>(R.id.rlMainData)
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        holder.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        val mCardView = holder.findViewById<CardView>(R.id.cvSelectedBackground)
        mCardView.visibility = View.GONE
    }

    /**
     * notifyDataSetChanged rebinds all rows so that the previously selected row loses its
     * highlight.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    private fun highlightItem(holder: View) {
        val linearLayout = holder.findViewById<RelativeLayout>(R.id.rlMainData)
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        holder.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        val mCardView = holder.findViewById<CardView>(R.id.cvSelectedBackground)
        mCardView.visibility = View.VISIBLE
    }

    override fun convert(holder: BaseViewHolder, item: Player?) {
        holder.setText(R.id.tvPlayerName, item?.playerName)
        // The team name is filled in even though the view is hidden.
        holder.setGone(R.id.tvTeamName, true)
        holder.setText(R.id.tvTeamName, "Team " + item?.teamName)

        val player = holder.getView<CircleImageView>(R.id.ciPlayerPhoto)
        // Every card gets a 2 dp margin on all four sides, converted to pixels for the device.
        val mCardView = holder.getView<CardView>(R.id.card_view)
        (mCardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            AppUtils.dpToPx(mContext, 2),
            AppUtils.dpToPx(mContext, 2),
            AppUtils.dpToPx(mContext, 2),
            AppUtils.dpToPx(mContext, 2)
        )

        // Rows with no photo get the placeholder, so a recycled row never keeps another player's
        // image.
        if (AppUtils.isEmptyString(item?.photo)) {
            holder.setImageResource(R.id.ciPlayerPhoto, R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(mContext, item?.photo, player, true, true, -1, false, null, "", "")
        }

        if (selectedPosition == holder.layoutPosition) {
            highlightItem(holder.itemView)
        } else {
            resetItemStyle(holder.itemView)
        }
    }
}

/*
 * Draws team cards with a name and a logo. When the adapter is selectable, each team's own
 * isSelected flag chooses a green card with tick overlays or a plain one. toggleSelection flips
 * that flag, keeps selectedTeams in step and redraws only that card. The owner sets showAddTile,
 * useFixedWidth and itemWidth before binding.
 */
package com.norvirex.norvirex.tournament

import android.view.View
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team
import androidx.core.content.ContextCompat
import utils.AppUtils

class MyTeamsAdapterKt(
    layoutResId: Int,
    data: List<Team>,
    private var selectable: Boolean
) : BaseQuickAdapter<Team, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds the teams in the order they were switched on.
     */
    var selectedTeams: MutableList<Team> = mutableListOf()
    var useFixedWidth = false
    var itemWidth = 0
    /**
     * When true, the card at position 0 is drawn as an add tile, whatever team it holds.
     */
    var showAddTile = false

    override fun convert(holder: BaseViewHolder, item: Team?) {
        holder.setText(R.id.tvTeamName, item!!.name)
        // A null URL shows the about drawable. Any other URL, even an empty one, goes to
        // loadImage.
        if (item.teamLogoUrl != null) {
            val imgTeamLogo = holder.getView<SquaredImageView>(R.id.imgTeamLogoTeamA)
            AppUtils.loadImage(mContext, item.teamLogoUrl, imgTeamLogo, true, true, -1, false, null, "m", "team_logo/")

        } else {
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
        }

        if (selectable) {
            if (data[holder.adapterPosition].isSelected) {
                applySelectedCard(holder)
            } else {
                applyUnselectedCard(holder)
            }
        }

        // This runs after the selection styling, so the add tile stays plain even if its team is
        // flagged.
        if (showAddTile && holder.layoutPosition == 0) {
            holder.setGone(R.id.btnDelete, false)
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square)
            applyUnselectedCard(holder)
        }

        // Only the width is forced. If itemWidth is left at its default, the width is set to 0.
        if (useFixedWidth) {
            val cardView = holder.getView<CardView>(R.id.card_view)
            cardView.layoutParams.width = itemWidth
        }
    }

    private fun applyUnselectedCard(holder: BaseViewHolder) {
        // The item layout's root must be a CardView, or this cast throws.
        val mCardView = holder.itemView as CardView
        mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        holder.getView<View>(R.id.imgSelected).visibility = View.GONE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
        mCardView.cardElevation = 4f
    }

    fun toggleSelection(pos: Int, team: Team) {
        if (data[pos].isSelected) {
            data[pos].isSelected = false
            selectedTeams.remove(team)
        } else {
            data[pos].isSelected = true
            selectedTeams.add(team)
        }
        // Refreshing one item is enough because each card's look depends only on its own flag.
        notifyItemChanged(pos)
    }

    private fun applySelectedCard(holder: BaseViewHolder) {
        val mCardView = holder.itemView as CardView

        mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))

        holder.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        mCardView.cardElevation = 10f
    }
}

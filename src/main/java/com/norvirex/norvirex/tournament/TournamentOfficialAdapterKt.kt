/*
 * Renders MatchOfficials entries as selectable cards that show the official's name and profile
 * photo, plus a delete button. The delete button's state depends on the two keys and on editable
 * mode. Callers set scorerKey, loggedInKey and selectedPosition on the adapter, then refresh it so
 * that convert reads the new values. Every bind ends in select or unselect, which repaint the card
 * background, the selection overlays and the elevation.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials
import utils.AppUtils

class TournamentOfficialAdapterKt(
    layoutResId: Int, data: List<MatchOfficials>, mContext: Activity,
    var editable: Boolean
) : BaseQuickAdapter<MatchOfficials, BaseViewHolder>(layoutResId, data) {
    /**
     * convert compares scorerKey and loggedInKey only for equality, to decide what it passes to
     * setGone for the delete button.
     */
    var scorerKey: String = ""
    var loggedInKey: String = ""
    /**
     * -1 highlights no card, because bound rows have layout positions starting at 0.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: MatchOfficials?) {
        // item!! throws NullPointerException if the adapter holds a null entry.
        holder.setText(R.id.tvTeamName, item!!.name)
        holder.setGone(R.id.ivProTag, false)
        // isBlank also treats a whitespace-only photo value as missing, so those officials get the
        // about drawable.
        if (!item.profilePhoto.isBlank()) {
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
                holder.getView<SquaredImageView>(R.id.imgTeamLogoTeamA),
                true, true, -1, false,
                null, "m", "services_media/"
            )
        } else {
            holder.setImageResource(
                R.id.imgTeamLogoTeamA,
                R.drawable.about
            )
        }
        holder.addOnClickListener(R.id.btnDelete)
        // setGone receives true when the two keys are equal and false otherwise.
        if (loggedInKey == scorerKey) {
            holder.setGone(R.id.btnDelete, true)
        } else {
            holder.setGone(R.id.btnDelete, false)
        }

        // In editable mode the first item acts as the "add" entry
        if (editable) {
            // This block runs after the photo and key logic, so in editable mode row 0 always
            // overrides both: it gets the add icon and false for btnDelete, whatever the keys are.
            if (holder.layoutPosition == 0) {
                holder.setImageResource(
                    R.id.imgTeamLogoTeamA,
                    R.drawable.add_icon_square
                )
                holder.setGone(R.id.btnDelete, false)
            } else {
                holder.addOnClickListener(R.id.btnDelete)
            }
        }

        // Each bind sets exactly one of the two states, so a recycled card never keeps the
        // highlight from the row it showed before.
        if (selectedPosition == holder.layoutPosition) {
            select(holder)
        } else {
            unselect(holder)
        }
    }

    fun unselect(holder: BaseViewHolder) {
        // The cast requires the row layout's root view to be a CardView.
        val cardView = holder.itemView as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        holder.getView<View>(R.id.imgSelected).visibility = View.GONE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4f
    }

    fun select(holder: BaseViewHolder) {
        val cardView = holder.itemView as CardView
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.green_background_color
            )
        )
        holder.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        // Elevation 10f lifts the selected card above the unselected cards, which use 4f.
        cardView.cardElevation = 10f
    }
}

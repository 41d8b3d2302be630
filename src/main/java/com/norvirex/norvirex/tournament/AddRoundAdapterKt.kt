/*
 * Lists rounds in one of three modes. In multi-select, each round's own isSelected flag drives its
 * highlight. In single-select, only the row at selectedPosition is highlighted. With neither flag,
 * each row shows a delete icon whose taps go to the child-click listener. toggleSelection flips a
 * round's flag, keeps selectedRounds in step, records the position and redraws the list.
 * multiSelect is checked first, so it wins when both flags are true.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Round
import androidx.core.content.ContextCompat

class AddRoundAdapterKt(
    layoutResId: Int,
    data: List<Round>,
    mContext: Activity,
    var singleSelect: Boolean,
    var multiSelect: Boolean
) : BaseQuickAdapter<Round, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means nothing is chosen yet, and single-select mode then draws every row unselected.
     */
    var selectedPosition = -1
    /**
     * Holds the flagged rounds in the order they were switched on.
     */
    var selectedRounds = arrayListOf<Round>()


    /**
     * The position is recorded on both select and deselect, and single-select drawing looks only
     * at that position. So a second tap on the same row still leaves it highlighted.
     */
    fun toggleSelection(pos: Int, round: Round) {
        selectedPosition = pos
        if (data[pos].isSelected) {
            data[pos].isSelected = false
            selectedRounds.remove(round)
        } else {
            data[pos].isSelected = true
            selectedRounds.add(round)
        }

        // The whole list is redrawn because in single-select the previously highlighted row must
        // also lose its highlight.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Round?) {
        holder.setText(R.id.tvName, item!!.roundName)

        if (multiSelect) {
            if (data[holder.adapterPosition].isSelected) {
                applySelectedCard(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                applyUnselectedCard(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else if (singleSelect) {
            // With selectedPosition 2, only adapter position 2 gets the green card, and every
            // other row gets the white one.
            if (selectedPosition >= 0) {
                if (selectedPosition == holder.adapterPosition) {
                    applySelectedCard(holder)
                    holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
                } else {
                    applyUnselectedCard(holder)
                    holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
                }
            } else {
                applyUnselectedCard(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else {
            holder.setImageResource(R.id.ivTick, R.drawable.delete)
            // Delete taps are reported through the adapter's child-click callback with the row
            // position.
            holder.addOnClickListener(R.id.ivTick)
        }
    }

    private fun applyUnselectedCard(holder: BaseViewHolder) {
        val mCardView = holder.getView<CardView>(R.id.card_view)
        mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        mCardView.cardElevation = 4f
    }

    /**
     * A selected card is green at elevation 10, against white at 4 for an unselected one.
     */
    private fun applySelectedCard(holder: BaseViewHolder) {
        val mCardView = holder.getView<CardView>(R.id.card_view)
        mCardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.green_background_color
            )
        )

        mCardView.cardElevation = 10f
    }

}

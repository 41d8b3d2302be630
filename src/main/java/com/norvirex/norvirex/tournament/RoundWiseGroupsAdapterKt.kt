/*
 * Binds a list of groups into cards with a tick icon, in one of three modes chosen by the
 * constructor flags. Multi-select reads each item's isSelected, single-select compares the row
 * with selectedPosition, and with neither flag set the tick becomes a delete icon that reports
 * clicks. toggleSelection flips an item's isSelected, keeps selectedGroups in step, records the
 * position and redraws all rows. Selected rows get the green card from unselectCard and unselected
 * rows the white card from selectCard.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GroupsModelKt

class RoundWiseGroupsAdapterKt(
    layoutResId: Int,
    data: MutableList<GroupsModelKt>,
    mContext: Activity,
    var isSingleSelect: Boolean,
    var isMultiSelect: Boolean
) :
    BaseQuickAdapter<GroupsModelKt, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so in single-select mode the first row shows as selected until toggleSelection
     * changes it; a negative value shows every row unselected.
     */
    var selectedPosition = 0
    var selectedGroups = ArrayList<GroupsModelKt>()
    override fun convert(holder: BaseViewHolder, item: GroupsModelKt?) {
        holder.setText(R.id.tvName, item!!.groupName)

        if (isMultiSelect) {
            // Multi-select takes priority when both flags are true.
            if (data[holder.adapterPosition].isSelected!!) {
                unselectCard(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                selectCard(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else if (isSingleSelect) {
            if (selectedPosition >= 0) {
                if (selectedPosition == holder.adapterPosition) {
                    unselectCard(holder)
                    holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
                } else {
                    selectCard(holder)
                    holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
                }
            } else {
                selectCard(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else {
            // With neither flag set, ivTick shows a delete icon and its clicks go to the adapter's
            // child click listener.
            holder.setImageResource(R.id.ivTick, R.drawable.delete)
            holder.addOnClickListener(R.id.ivTick)
        }
    }

    fun selectCard(helper: BaseViewHolder) {
        (helper.getView<View>(R.id.card_view) as CardView).apply {
            cardElevation = 4f
            setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }

    fun toggleSelection(position: Int, round: GroupsModelKt) {
        selectedPosition = position
        // For example, toggling position 2 while its isSelected is false sets it to true and
        // appends round; toggling it again removes the first element equal to round.
        if (data[position].isSelected!!) {
            data[position].isSelected = false
            selectedGroups.remove(round)
        } else {
            data[position].isSelected = true
            selectedGroups.add(round)
        }
        // All rows are redrawn because a change to selectedPosition can change which row looks
        // selected.
        notifyDataSetChanged()
    }

    fun unselectCard(helper: BaseViewHolder) {
        (helper.getView<View>(R.id.card_view) as CardView).apply {
            cardElevation = 10f
            setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.green_background_color
                )
            )
        }
    }
}

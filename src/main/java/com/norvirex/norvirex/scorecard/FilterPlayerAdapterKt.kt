/*
 * Binds a list of filter entries to cards that show a name and a tick icon, and highlights the
 * chosen entries. In multi-select mode the highlight follows each model's isCheck flag, which
 * toggleItemSelection flips. Otherwise it follows the single selectedId, so only the entry with
 * that id is highlighted. Toggling stores the new state and rebinds the whole list.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class FilterPlayerAdapterKt(layoutResId: Int, data: List<FilterModel>, mContext: Activity, allowMultiSelection: Boolean) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    private var selectedPosition = 0
    var multiSelect = allowMultiSelection
    private var selectedItems: ArrayList<FilterModel> = ArrayList()
    /**
     * The start value is "-1", so in single-select mode no entry is highlighted until an id is set
     * or an entry is toggled.
     */
    private var selectedId: String = "-1"

    override fun convert(holder: BaseViewHolder, filterModel: FilterModel) {
        holder.setText(R.id.tvName, filterModel.name)

        if (multiSelect) {
            if (data[holder.adapterPosition].isCheck) {
                applySelectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                applyUnselectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else {
            if (selectedId == filterModel.id) {
                // The position is refreshed while binding, so it tracks where the selected id sits
                // after the data changes.
                selectedPosition = holder.adapterPosition
                applySelectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                applyUnselectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
            holder.setGone(R.id.ivTick, false)
        }
    }

    fun applyUnselectedStyle(holder: BaseViewHolder) {
        val cardView = holder.getView<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        cardView.cardElevation = 4f
    }

    /**
     * Flips the entry's check flag and keeps selectedItems in step. The id and position are
     * recorded in both branches, so in single-select mode the tapped entry becomes the highlighted
     * one even when it is being unchecked.
     */
    fun toggleItemSelection(position: Int, round: FilterModel) {
        if (data[position].isCheck) {
            data[position].isCheck = false
            selectedItems.remove(round)
        } else {
            data[position].isCheck = true
            selectedItems.add(round)
        }

        selectedPosition = position
        selectedId = data[position].id
        notifyDataSetChanged()
    }

    fun applySelectedStyle(holder: BaseViewHolder) {
        val cardView = holder.getView<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.green_background_color
            )
        )
        // Selected cards are raised higher (10 against 4) as well as taking the green background.
        cardView.cardElevation = 10f
    }

    fun setSelectedId(id: String) {
        selectedId = id
    }

    fun getSelectedId(): String {
        return selectedId
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}

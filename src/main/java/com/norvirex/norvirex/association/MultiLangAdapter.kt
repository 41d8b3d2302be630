/*
 * Binds a list of FilterModel entries as rows showing each entry's name, and marks the row at
 * selectedPosition with a tinted background and an active selection icon. Every other row is reset
 * to the plain style on each bind, so recycled views do not keep an old highlight.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import androidx.core.content.ContextCompat

class MultiLangAdapterKt(res: Int, languageData: List<FilterModel>, mContext: Activity): BaseQuickAdapter<FilterModel, BaseViewHolder>(res, languageData) {

    /**
     * Starts at 0, so the first row shows as selected before any call. A value outside the list's
     * range highlights no row.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, role: FilterModel?) {
        holder.setText(R.id.tvLangName,role?.name)

        // Highlight the row at the selected position
        if (selectedPosition == holder.layoutPosition) {
            // This item is selected
            applySelectedStyle(holder.itemView)
        } else {
            // Other items
            applyUnselectedStyle(holder.itemView)
        }

    }

    private fun applySelectedStyle(view: View) {
        (view.findViewById<View>(R.id.rlMainData) as RelativeLayout).setBackgroundColor(ContextCompat.getColor(mContext,R.color.green_75_opacity))
        view.findViewById<ImageView>(R.id.ivSelect).setImageResource(R.drawable.player_selection_active)
    }

    private fun applyUnselectedStyle(view: View) {
        (view.findViewById<View>(R.id.rlMainData) as RelativeLayout).setBackgroundColor(ContextCompat.getColor(mContext,R.color.raw_background))
        view.findViewById<ImageView>(R.id.ivSelect).setImageResource(R.drawable.player_selectore)
    }

    // Call this method to update the selected position
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinding every row is what clears the old row's highlight and draws the new one.
        notifyDataSetChanged()
    }

    // Updates the selected position without refreshing the list
    fun setSelectedPositionSilently(position: Int) {
        // Only the stored index changes. Rows already on screen keep their current style until
        // they are bound again, for example by scrolling or a later notify call.
        selectedPosition = position
    }
}

/*
 * Shows selectable player cards with a name and photo, and highlights at most one of them.
 * selectedPosition is set from outside through setSelectedPosition. Each bind compares it with the
 * row's layout position. The matching row gets the selected style: green background, both
 * selection views shown and elevation 10. Every other row, or all rows while the value is -1, gets
 * the unselected style.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import utils.AppUtils

class PlayerSelectionAdapter(layoutResId: Int, data: ArrayList<Player>,activity: Activity) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    var activity = activity
    // -1 means no player is selected
    private var selectedPosition = -1
    /**
     * This only stores the position. Rows restyle when they are next bound, so the list must be
     * refreshed for the change to show.
     */
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

    override fun convert(helper: BaseViewHolder, item: Player) {
        helper.setText(R.id.tvPlayerName, item.name)
        // A null photo shows the placeholder drawable; otherwise the image is loaded through
        // AppUtils from the user_profile path.
        if (item.photo == null)
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player)
        else
            AppUtils.loadImage(
                mContext, item.photo,
                helper.getView(R.id.imgPlayer),
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        // Every branch applies a style because views are recycled; without the reset, a reused
        // card could keep the highlight. With selectedPosition 2, only the row at layout position
        // 2 is highlighted.
        if (selectedPosition >= 0) {
            if (selectedPosition == helper.layoutPosition) {
                setSelectedStyle(helper.convertView)
            } else {
                setUnselectedStyle(helper.convertView)
            }
        } else {
            setUnselectedStyle(helper.convertView)
        }
    }

    /**
     * Restores the raw_background card colour, hides both selection views and drops the elevation
     * back to 4.
     */
    private fun setUnselectedStyle(view: View) {
        val card = view.findViewById<View>(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        view.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        card.cardElevation = 4f
    }

    private fun setSelectedStyle(view: View) {
        val card = view.findViewById<View>(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        view.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        card.cardElevation = 10f
    }


}

/*
 * Binds shot types to cards that show a remote icon, the shot name and one count line, with one
 * position highlighted. Flags set from outside decide whether the count line shows balls, wickets
 * or runs. setSelectedPosition moves the highlight by rebinding only the old and new rows, and
 * convert compares each row with the stored position.
 */
package com.norvirex.norvirex.scorecard

import android.text.Spannable
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType
import logging.Logger
import utils.AppUtils

class ShotTypeSelectionAdapterKt(layoutResId: Int, data: MutableList<ShotType>?, mirrorCircle: Boolean) : BaseQuickAdapter<ShotType, BaseViewHolder>(layoutResId, data) {
    /**
     * A value of -1 means no row is selected, so setSelectedPosition skips rebinding a previous
     * row.
     */
    private var selectedPosition = -1
    /**
     * When this is false, convert flips each icon horizontally.
     */
    var mirrorIcons = mirrorCircle
    private var showRuns = false
    private var showWickets = false
    private var showBalls = false

    override fun convert(holder: BaseViewHolder, shot: ShotType?) {
        val img = holder.getView<ImageView>(R.id.ivIcon)
        // The icon address is the fixed shot-type folder followed by the model's image name.
        val imgPath = "https://media.example/android_resources/shot_type/${shot?.shotImageName}"
        Logger.debug("IMAGE URL $imgPath")
        AppUtils.loadImage(
            mContext,
            imgPath,
            img,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        holder.setText(R.id.tvShotName, shot?.shotName)

        // Compares against layoutPosition, so the highlight follows the row's current place in the
        // list.
        if (selectedPosition == holder.layoutPosition) {
            applySelectedStyle(holder.itemView)
        } else {
            applyUnselectedStyle(holder.itemView)
        }

        if (!mirrorIcons) {
            img.scaleX =  -1f
        }

        // The count line's visibility depends on whether any of the three flags is on.
        holder.setGone(R.id.tvRuns, showRuns || showWickets || showBalls)

        // Balls take priority over wickets, and wickets over runs. With no flag set, the runs
        // branch still fills the text. The plural label is used only for counts above one, so
        // counts of 0 and 1 take the singular label and 3 takes the plural.
        if (showBalls) {
            var text: String =
                shot?.balls.toString() + " " + if ((shot?.balls ?: 0) > 1) mContext.getString(R.string.balls_label) else mContext.getString(
                    R.string.ball_
                )
            // The number itself is passed as the part of the text to color with red_link, together
            // with a factor of 1.5f.
            val run: Spannable = AppUtils.getColoredSpan(
                mContext,
                text,
                shot?.balls.toString(),
                ContextCompat.getColor(mContext, R.color.red_link),
                1.5f
            )

            holder.setText(R.id.tvRuns, run)
        } else if (showWickets) {
            var text: String =
                shot?.wickets.toString() + " " + if ((shot?.wickets ?: 0) > 1) mContext.getString(R.string.title_wickets) else mContext.getString(
                    R.string.wicket
                )
            val run: Spannable = AppUtils.getColoredSpan(
                mContext,
                text,
                shot?.wickets.toString(),
                ContextCompat.getColor(mContext, R.color.red_link),
                1.5f
            )

            holder.setText(R.id.tvRuns, run)
        } else {
            var text: String =
                shot?.runs.toString() + " " + if ((shot?.runs ?: 0) > 1) mContext.getString(R.string.runs) else mContext.getString(
                    R.string.run
                )
            val run: Spannable = AppUtils.getColoredSpan(
                mContext,
                text,
                shot?.runs.toString(),
                ContextCompat.getColor(mContext, R.color.red_link),
                1.5f
            )

            holder.setText(R.id.tvRuns, run)
        }
    }

    fun applyUnselectedStyle(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    fun applySelectedStyle(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.green_background_color
            )
        )
    }

    /**
     * For example, moving from row 2 to row 5 rebinds rows 5 and 2. Moving from -1 rebinds only
     * row 5.
     */
    fun setSelectedPosition(position: Int) {
        val oldSelectedPosition = selectedPosition
        selectedPosition = position

        // Notify changes to update the selected and unselected items
        notifyItemChanged(position)  // Update selected item
        if (oldSelectedPosition >= 0) {
            notifyItemChanged(oldSelectedPosition)  // Update previously selected item
        }
    }

    /**
     * These setters only store the flag. Rows already on screen keep their count text until they
     * are rebound.
     */
    fun setShowBalls(showBalls: Boolean) {
        this.showBalls = showBalls
    }

    fun setShowRuns(showRuns: Boolean) {
        this.showRuns = showRuns
    }

    fun setShowWickets(showWickets: Boolean) {
        this.showWickets = showWickets
    }
}

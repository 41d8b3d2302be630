/*
 * Renders plan cards whose texts and visible rows come from each MarketPlacePlan. A selected or
 * unselected colour style is chosen by comparing the card's adapter position with
 * selectedPosition. When showTick is false, every card gets the unselected style and no tick.
 * setSelectedPosition redraws all cards, while setSelectedPositionQuietly only stores the value,
 * which then takes effect on the next bind. setFullWidth decides whether cards are forced to
 * cardWidth.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.content.Context
import android.text.Html
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketPlacePlan
import utils.AppUtils

class MarketPlacePlanAdapter(
    layoutResId: Int,
    context: Context,
    data: MutableList<MarketPlacePlan>,
    val showTick: Boolean
) :
    BaseQuickAdapter<MarketPlacePlan, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the card at position 0 is styled as selected until another position is set.
     */
    private var selectedPosition: Int = 0
    private var fullWidth = false

    /**
     * 84% of the screen width in pixels, using integer math and computed once at construction:
     * 1080 gives 90720 / 100 = 907.
     */
    var cardWidth = context.resources.displayMetrics.widthPixels * 84 / 100

    override fun convert(holder: BaseViewHolder, marketPlacePlan: MarketPlacePlan) {

        val cnBg = holder.getView<CardView>(R.id.cardView)

        // When fullWidth is false, the card's layout width is not touched.
        if (fullWidth) {
            cnBg.layoutParams.width = cardWidth
        }

        holder.setText(R.id.tvTitle, marketPlacePlan.planHeader)
        holder.setText(R.id.tvPlanName, marketPlacePlan.planName)
        holder.setText(R.id.tvUptoPhotos, marketPlacePlan.photosCount)
        holder.setText(R.id.tvUptoCategories, marketPlacePlan.categoriesCount)
        holder.setText(R.id.tvUptoLocation, marketPlacePlan.locationsCount)
        // A plan with isDisableForPayment equal to 1 shows its contactUs text instead of a price.
        // Otherwise currency and planPrice are joined with no space, so "$" and "9.99" give
        // "$9.99".
        holder.setText(R.id.tvPrice,
            if (marketPlacePlan.isDisableForPayment == 1)
                marketPlacePlan.contactUs
            else
                "${marketPlacePlan.currency}${marketPlacePlan.planPrice}"
        )
        holder.setText(R.id.tvDescription, Html.fromHtml(marketPlacePlan.planNote))
        holder.setText(R.id.tvSave, Html.fromHtml(marketPlacePlan.saveText))

        // Each of these rows is shown only when its text is not blank.
        holder.setGone(R.id.tvUptoPhotos, !marketPlacePlan.photosCount.isNullOrBlank())
        holder.setGone(R.id.tvUptoCategories, !marketPlacePlan.categoriesCount.isNullOrBlank())
        holder.setGone(R.id.tvUptoLocation, !marketPlacePlan.locationsCount.isNullOrBlank())
        holder.setGone(R.id.tvSave, !marketPlacePlan.saveText.isNullOrBlank())

        if (showTick) {
            holder.setGone(R.id.ivTick, true)
            if (selectedPosition == holder.adapterPosition) {
                setSelectedStyle(holder)
            } else {
                setUnselectedStyle(holder)
            }
        } else {
            setUnselectedStyle(holder)
            holder.setGone(R.id.ivTick, false)
        }
        // In either branch tvPostLeft ends up hidden and lnrPrice shown; only planId 0 also fills
        // tvPostLeft from postCount.
        if (marketPlacePlan.planId != 0) {
            holder.setGone(R.id.tvPostLeft, false)
            holder.setGone(R.id.lnrPrice, true)
        } else {
            holder.setText(
                R.id.tvPostLeft,
                mContext.getString(R.string.free_post_left, marketPlacePlan.postCount.toString())
            )
            holder.setGone(R.id.tvPostLeft, false)
            holder.setGone(R.id.lnrPrice, true)
        }

        holder.setGone(R.id.tvNote, false)

        // Puts the clock icon at the start edge of tvPostLeft.
        holder.getView<TextView>(R.id.tvPostLeft)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppUtils.getDrawableCompat(R.drawable.ic_clock, mContext),
                null,
                null,
                null
            )
    }

    /**
     * Applies the white card with dark grey text and a grey divider, plus the unselected tick
     * image.
     */
    private fun setUnselectedStyle(helper: BaseViewHolder) {
        val cnBg = helper.getView<View>(R.id.cardView) as CardView
        cnBg.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvPlanName, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvSave, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoPhotos, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoCategories, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoLocation, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setBackgroundColor(
            R.id.ivDivider,
            ContextCompat.getColor(mContext, R.color.gray_divider)
        )
        helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_unselected)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Applies the dark card with white text, yellow plan name, a white divider and the selected
     * tick image.
     */
    private fun setSelectedStyle(helper: BaseViewHolder) {
        val cnBg = helper.getView<View>(R.id.cardView) as CardView
        cnBg.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text))
        helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvPlanName, ContextCompat.getColor(mContext, R.color.yellow_text))
        helper.setTextColor(R.id.tvSave, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoPhotos, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoCategories, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoLocation, ContextCompat.getColor(mContext, R.color.white))
        helper.setBackgroundColor(R.id.ivDivider, ContextCompat.getColor(mContext, R.color.white))
        helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_selected)
    }

    fun getSelectedPosition() = selectedPosition

    /**
     * Stores the position without redrawing, for use when the caller refreshes the cards itself.
     */
    fun setSelectedPositionQuietly(position: Int) {
        selectedPosition = position
    }

    fun setFullWidth(value: Boolean) {
        fullWidth = value
    }
}

/*
 * Binds award rows in a BaseQuickAdapter list, where each TitleValueModel supplies the award name,
 * its count and an image reference. convert runs once for each row as it is bound. A row whose
 * image is empty gets the placeholder drawable. Any other image is passed to AppUtils.loadImage
 * with the "gamification_icon/" path.
 */
package com.norvirex.norvirex.yearlyinnings

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel
import utils.AppUtils

class YearlyInningsAwardsAdapterKt internal constructor(
    layoutResId: Int,
    itemPlayer: List<TitleValueModel>,
    internal val layoutMode: Int
) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, itemPlayer) {
    private val items = itemPlayer

    override fun convert(holder: BaseViewHolder, valueModel: TitleValueModel) {
        holder.setText(R.id.tvAwardName, valueModel.text)
        holder.setText(R.id.tvAwardCount, valueModel.value)

        // Setting the placeholder on empty images also replaces whatever a recycled row showed
        // before.
        if (AppUtils.isEmptyString(valueModel.image)) {
            holder.setImageResource(R.id.ivAward, R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                mContext,
                valueModel.image,
                holder.getView<View>(R.id.ivAward) as ImageView,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "gamification_icon/"
            )
        }
    }
}

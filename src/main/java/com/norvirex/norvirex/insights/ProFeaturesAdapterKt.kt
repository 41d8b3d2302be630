/*
 * Binds each ProWhatYouGetModel to a fixed-height feature card. Every row gets the constructor's
 * height, the item's title and description, an image loaded from its URL or cleared, and a card
 * background and button text color taken from its hex color. Taps on the two buttons go to the
 * adapter's child-click listener.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProWhatYouGetModel

import java.util.ArrayList

class ProFeaturesAdapterKt(layoutResId: Int, var whatYouGetList: ArrayList<ProWhatYouGetModel>, val height: Int, var hideGoPro: Boolean) : BaseQuickAdapter<ProWhatYouGetModel, BaseViewHolder>(layoutResId, whatYouGetList) {
    override fun convert(holder: BaseViewHolder, whatYouGetModel: ProWhatYouGetModel?) {
        val card = holder.getView<LinearLayout>(R.id.card)
        val layoutParams = card?.layoutParams
        layoutParams?.height = height
        holder.setGone(R.id.btnGoPro, !hideGoPro)
        holder.setText(R.id.tvTitle, whatYouGetModel?.title)
        holder.setText(R.id.tvDescription, whatYouGetModel?.description)
        // Clearing the drawable when the URL is empty keeps a recycled row from showing the
        // previous item's image.
        if (!whatYouGetModel?.image.isNullOrEmpty()) {
            Utils.setImageFromUrl(mContext, whatYouGetModel?.image, holder.getView<View>(R.id.ivImage) as ImageView, false, false, -1, false, null, "", "")
        } else {
            (holder.getView<View>(R.id.ivImage) as ImageView).setImageDrawable(null)
        }
        // A color that fails isValidHex is skipped, so parseColor never sees it and the card keeps
        // whatever background it already had.
        if (Utils.isValidHex(whatYouGetModel?.backgroundColor)) {
            holder.setBackgroundColor(R.id.card, Color.parseColor(whatYouGetModel?.backgroundColor))
            holder.setTextColor(R.id.btnGoPro, Color.parseColor(whatYouGetModel?.backgroundColor))
        }
        holder.addOnClickListener(R.id.btnGoPro)
        holder.addOnClickListener(R.id.btnSample)

    }
}

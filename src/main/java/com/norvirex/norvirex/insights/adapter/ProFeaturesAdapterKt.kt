/*
 * Renders Pro feature cards with a title, a description, an optional image and an optional colour.
 * Every card is forced to itemHeight, and the Go Pro button shows only while showGoPro is true.
 * Taps on the Go Pro and sample buttons go to the adapter's child-click listener.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProWhatYouGetModel
import utils.AppUtils
import java.util.ArrayList

class ProFeaturesAdapterKt(
    layoutResId: Int,
    private var whatYouGetList: ArrayList<ProWhatYouGetModel>,
    private val itemHeight: Int,
    var showGoPro: Boolean
) : BaseQuickAdapter<ProWhatYouGetModel, BaseViewHolder>(layoutResId, whatYouGetList) {

    override fun convert(holder: BaseViewHolder, item: ProWhatYouGetModel?) {
        // The fixed height is set on the card's existing params, so every card has the same height
        // whatever its content.
        val layoutParams = holder.getView<LinearLayout>(R.id.card)?.layoutParams
        layoutParams?.height = itemHeight

        // showGoPro applies to all rows, and a change shows only as rows are rebound.
        holder.setGone(R.id.btnGoPro, !showGoPro)

        holder.setText(R.id.tvTitle, item?.title)
        holder.setText(R.id.tvDescription, item?.description)

        // With no image the ImageView is cleared so a recycled row shows nothing it last loaded.
        if (!item?.image.isNullOrEmpty()) {
            val imgPath = item?.image
            AppUtils.loadImage(
                mContext,
                imgPath,
                holder.getView<ImageView>(R.id.ivImage),
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            holder.getView<ImageView>(R.id.ivImage)?.setImageDrawable(null)
        }

        // The colour string must be in a form Color.parseColor accepts, such as #RRGGBB. The same
        // colour fills the card and tints the Go Pro button's text. With no colour, neither is
        // set.
        if (AppUtils.isNotEmptyString(item?.backgroundColor)) {
            holder.setBackgroundColor(
                R.id.card,
                Color.parseColor(item?.backgroundColor)
            )
            holder.setTextColor(
                R.id.btnGoPro,
                Color.parseColor(item?.backgroundColor)
            )
        }
        // Listeners are added on every bind, so the parent receives btnGoPro and btnSample taps
        // for each row.
        holder.addOnClickListener(R.id.btnGoPro)
        holder.addOnClickListener(R.id.btnSample)
    }
}

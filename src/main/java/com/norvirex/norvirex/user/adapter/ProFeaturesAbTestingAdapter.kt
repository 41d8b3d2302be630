/*
 * Binds each ProChildABTesting into a card whose width is fixed at 80% of the screen, computed
 * once at construction and applied per row in convert. Views with empty text are hidden,
 * backgrounds alternate by position, and media loads only when present.
 */
package com.norvirex.norvirex.user.adapter

import android.content.Context
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.zimbabwecricket.R

/**
 *  In this adapter we are showing Pro feature cards, each 80% of the screen width
 * */
class ProFeaturesAbTestingAdapter(context: Context, layoutResId: Int, data: List<ProChildABTesting>) :

    BaseQuickAdapter<ProChildABTesting, BaseViewHolder>(layoutResId, data) {

    /**
     * Integer math, e.g. a 1080 px screen gives 1080*80/100 = 864.
     */
    var width = context.resources.displayMetrics.widthPixels * 80 / 100


    override fun convert(holder: BaseViewHolder, proItem: ProChildABTesting) {
        val mainLayer = holder.getView<LinearLayout>(R.id.layMain)
        mainLayer.layoutParams.width = width

        holder.setText(R.id.tvTitle, proItem.title)
        holder.setText(R.id.tvDescription, proItem.description)
        holder.setText(R.id.btnAction, proItem.buttonText)
        holder.setText(R.id.tvFooterNote, proItem.footerNote)

        // Each flag negates Utils.isEmptyString, so a view stays shown only when its field is not
        // empty.
        holder.setGone(R.id.btnAction, !Utils.isEmptyString(proItem?.buttonText))
        holder.setGone(R.id.tvFooterNote, !Utils.isEmptyString(proItem?.footerNote))
        holder.setGone(R.id.tvTitle, !Utils.isEmptyString(proItem?.title))
        holder.setGone(R.id.tvDescription, !Utils.isEmptyString(proItem?.description))
        // Routes button taps to the adapter's child-click listener.
        holder.addOnClickListener(R.id.btnAction)
        // Even positions get yellow_text and odd ones yellow_light; -1 % 2 is -1, so position -1
        // takes yellow_light.
        holder.setBackgroundRes(
            R.id.layMain,
            if (holder.adapterPosition % 2 == 0) com.norvirex.norvirex.R.color.yellow_text else com.norvirex.norvirex.R.color.yellow_light
        );
        // No load call is made when media is null or empty.
        if (!proItem?.media.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext,
                proItem?.media,
                holder.getView(com.norvirex.norvirex.R.id.imgMain),
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }



    }

}

/*
 * Shows commentary highlights as cards with a title and a thumbnail, and fixes each card's width
 * to a share of the screen width. The thumbnail comes from the model's thumb URL when it has one,
 * and otherwise from its video URL.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CommentaryModel
import utils.AppUtils

class MatchHighlightAdapterKt(mContext: Context, layoutResId: Int, data: List<CommentaryModel>?) : BaseQuickAdapter<CommentaryModel, BaseViewHolder>(layoutResId, data) {
    var context: Context

    // Compute thumbnail width based on screen size
    val thumbnailWidth: Int = mContext.resources.displayMetrics.widthPixels * 40 / 100 // 40% of screen width

    override fun convert(holder: BaseViewHolder, model: CommentaryModel?) {
        holder.setText(R.id.tvTitle, model?.commentry)

        val cardView = holder.getView<View>(R.id.cardView)
        // The card's layout params are cast to margin params. The width is overwritten on every
        // bind, and requestLayout applies it.
        val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
        params.width = thumbnailWidth
        cardView.requestLayout()


        // With no thumbnail URL, Glide is given the video URL itself, center-cropped into the
        // image view.
        if (AppUtils.isEmptyString(model?.thumbUrl)) {
            val thumb = RequestOptions()
            thumb.centerCrop()
            Glide.with(mContext).applyDefaultRequestOptions(thumb)
                .load(model?.videoUrl)
                .into(holder.getView<ImageView>(R.id.ivThumbnail))
        } else {
            AppUtils.loadImage(
                mContext,
                model?.thumbUrl,
                holder.getView(R.id.ivThumbnail),
                true,
                true,
                -1,
                false,
                null,
                "l",
                "video_thumbnail/"

            )
        }
    }

    init {
        context = mContext
    }
}

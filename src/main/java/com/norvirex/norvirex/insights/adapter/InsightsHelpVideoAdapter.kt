/*
 * Binds each YouTube video entry to a row built from the layout id passed in. Each row gets its
 * name plus either a thumbnail loaded from thumbUrl or a bundled image.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YoutubeVideoModel
import utils.AppUtils

class InsightsHelpVideoAdapter(layoutResId: Int, var context: Context, data: List<YoutubeVideoModel>) : BaseQuickAdapter<YoutubeVideoModel, BaseViewHolder>(layoutResId, data) {

    var videos: List<YoutubeVideoModel> = data

    override fun convert(helper: BaseViewHolder, liveStreamModel: YoutubeVideoModel) {
        helper.setText(R.id.tvName, liveStreamModel.name)
        // The check is on videoId, but the image loaded is thumbUrl. A row with an empty video id
        // shows the about drawable instead.
        if (!AppUtils.isEmptyString(liveStreamModel.videoId)) {
            val url = liveStreamModel.thumbUrl
            val imgThumbnail = helper.getView<View>(R.id.ivThumbnail) as ImageView
            AppUtils.loadImage(context, url, imgThumbnail, true, true, -1, false, null, "", "")
        } else {
            helper.setImageResource(R.id.ivThumbnail, R.drawable.about)
        }
    }
}

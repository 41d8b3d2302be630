/*
 * Binds each YoutubeVideoModel to a row built from layoutResId. The name goes into tvName. The
 * thumbnail is loaded from thumbUrl when the model has a video id, and a fixed drawable is shown
 * otherwise.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.YoutubeVideoModel
import com.norvirex.zimbabwecricket.R

internal class InsightsHelpVideoAdapter(layoutResId: Int, internal var context: Context, data: List<YoutubeVideoModel>) : BaseQuickAdapter<YoutubeVideoModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Keeps the constructor's list; the base adapter receives the same list object.
     */
    internal var data: List<YoutubeVideoModel>
    override fun convert(helper: BaseViewHolder, liveStreamModel: YoutubeVideoModel) {
        helper.setText(R.id.tvName, liveStreamModel.name)
        if (!Utils.isEmptyString(liveStreamModel.videoId)) {
            Utils.setImageFromUrl(context, liveStreamModel.thumbUrl, helper.getView<ImageView>(R.id.ivThumbnail), true, true, -1, false, null, "", "")
        } else {
            helper.setImageResource(R.id.ivThumbnail, com.norvirex.norvirex.R.drawable.about)
        }
    }

    init {
        this.data = data
    }
}

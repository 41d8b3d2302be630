/*
 * Binds each video analysis row: thumbnail, upload state, title, team name, formatted creation
 * date and action icons. Whether the video has been uploaded decides where the thumbnail is loaded
 * from and whether the upload progress shows.
 */
package com.norvirex.norvirex.videoanalysis

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.VideoAnalysisModelKt

import java.io.File

import utils.AppUtils

class VideoAnalysisAdapter protected constructor() : BaseQuickAdapter<VideoAnalysisModelKt,
        BaseViewHolder>(0) {

    /**
     * Compared with each item's createdById to set the delete icon's flag; it stays 0 until the
     * owner assigns it.
     */
    var currentUserId: Int = 0
    override fun convert(helper: BaseViewHolder, item: VideoAnalysisModelKt) {
        // Uploaded items load the thumbnail from videoThumbPath as a string; the others load it
        // from a local File at that path and show uploadProgress.
        if (item.isUploaded == 1) {
            AppUtils.loadImage(
                mContext, item.videoThumbPath,
                helper.getView<View>(R.id.imgMedia) as ImageView, true, true, -1, false, null, "", ""
            )
            helper.setGone(R.id.ivDownload, true)
            helper.setGone(R.id.progressUpload, false)
        } else {
            AppUtils.loadImage(
                mContext, "", helper.getView<View>(
                    R.id.imgMedia
                ) as ImageView, true, true, -1, true, File(item.videoThumbPath), "", ""
            )
            helper.setGone(R.id.ivDownload, false)
            helper.setGone(R.id.progressUpload, true)
            helper.setProgress(R.id.progressUpload, item.uploadProgress)
        }
        helper.setText(R.id.tvTitleVideo, item.videoDisplayName)
        helper.setText(R.id.tvDescriptionVideo, item.teamName)
        // Reformats createdDate from the server timestamp pattern into a short weekday, date and
        // 12-hour time.
        val newDate = AppUtils.formatDate(
            item.createdDate, "yyyy-MM-dd'T'HH:mm:ss",
            "E, dd MMM, hh:mm a"
        )
        helper.setText(R.id.tvDateTime, newDate)
        // Taps on these icons go to the adapter's child-click listener rather than to the row
        // click.
        helper.addOnClickListener(R.id.ivDownload)
        helper.addOnClickListener(R.id.ivDelete)
        helper.setGone(R.id.ivDelete, currentUserId == item.createdById)
    }
}

/*
 * Binds a list of strings that are read either as HTML highlight text or as badge image
 * references. Which one depends on the showHighlights flag fixed at construction. Because the flag
 * covers every row, one adapter instance shows only one kind, and its item layout needs
 * tvHighlights or ivBadge to match.
 */
package com.norvirex.norvirex.yearlyinnings

import android.text.Html
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import utils.AppUtils

class YearlyInningsBadgesHighlightsAdapterKt internal constructor(
    layoutResId: Int,
    itemPlayer: List<String>,
    internal val showHighlights: Boolean
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, itemPlayer) {
    private val items = itemPlayer

    override fun convert(holder: BaseViewHolder, url: String) {
        // Html.fromHtml parses the string as markup, so tags in highlight text render as
        // formatting rather than as literal characters.
        if (showHighlights) {
            holder.getView<TextView>(R.id.tvHighlights).text = Html.fromHtml(url)
        } else {
            if (AppUtils.isEmptyString(url)) {
                holder.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(
                    mContext,
                    url,
                    holder.getView<View>(R.id.ivBadge) as ImageView,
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
}

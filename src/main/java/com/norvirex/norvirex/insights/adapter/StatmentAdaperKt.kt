/*
 * Shows each string as HTML in a card's title view, hiding the row's value and divider views, with
 * 12 dp below each card.
 */
package com.norvirex.norvirex.insights.adapter

import android.os.Build
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import utils.AppUtils

class StatmentAdaperKt(
    activity: FragmentActivity?,
    layoutResId: Int,
    list: List<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, data: String) {
        // The value text and divider are hidden on every bind, so the row shows only the title.
        holder.setGone(R.id.tvValue, false)
        holder.setGone(R.id.ivDivider, false)

        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        // Android N and above use compact HTML mode. Older versions fall back to the deprecated
        // single-argument parse.
        val styledText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(data)
        }
        tvTitle.setText(styledText)

        val cardView = holder.getView<CardView>(R.id.card_view)
        // The cast needs card_view to be the item's root, since only a direct RecyclerView child
        // has RecyclerView.LayoutParams. The params are reassigned so the 12 dp bottom margin
        // applies.
        val layoutParams = cardView.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(mContext, 12))

        cardView.layoutParams = layoutParams
    }
}

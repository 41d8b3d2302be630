/*
 * Shows each string as an HTML-styled statement in a card, with a 12 dp gap below each card.
 */
package com.norvirex.norvirex.insights.adapter

import android.os.Build
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import utils.AppUtils

class QuickInsightsStatementAdapterKt(layoutResId: Int, list: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        val textView = holder.getView<TextView>(R.id.tvStatement)
        // Android N and above parse in compact mode. Older versions use the single-argument form.
        val styledText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(item, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(item)
        }
        textView?.text = styledText

        val cardView = holder.getView<CardView>(R.id.card_view)
        // The cast requires card_view to be the row's root view, whose params are
        // RecyclerView.LayoutParams. Only the bottom margin is set, and the assignment below
        // applies the change.
        val layoutParams = cardView?.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(mContext, 12))

        cardView.layoutParams = layoutParams

    }
}

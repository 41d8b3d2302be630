/*
 * Binds each nullable HTML string to tvStatement, using compact HTML mode on Android N and later
 * and the legacy call below that. It then gives the item's card a 12dp bottom margin.
 */
package com.norvirex.norvirex.insights

import android.os.Build
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.zimbabwecricket.R

class QuickInsightsStatementAdapterKt (layoutResId: Int, data: List<String?>?) :
    BaseQuickAdapter<String?, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, data: String?) {
        holder.getView<TextView>(R.id.tvStatement)?.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(data)
            }

        // The cast is not null-safe: a missing card_view, or params that are not
        // RecyclerView.LayoutParams, throws here. The other margins are reset to 0.
        val layoutParams = holder.getView<CardView?>(com.norvirex.norvirex.R.id.card_view)?.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, 0, 0, Utils.convertDp2Pixels(mContext, 12))
        holder.getView<CardView?>(com.norvirex.norvirex.R.id.card_view)?.layoutParams = layoutParams
    }
}

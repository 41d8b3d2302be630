/*
 * Binds HTML strings into a single layout with only the title visible. The value and divider views
 * are hidden, and every card gets a 12dp bottom margin converted using the activity passed in.
 */
package com.norvirex.norvirex.insights

import android.os.Build
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

class StatmentAdaperKt(mContext: FragmentActivity?, layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setGone(R.id.tvValue, false)
        holder.setGone(R.id.ivDivider, false)
        (holder.getView<TextView>(R.id.tvTitle) as TextView).text = if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(data)
        }


        val cardView : CardView= holder.getView(R.id.card_view)
        // The card's existing params are cast to RecyclerView params, so card_view must be the
        // row's root view.
        val params = cardView!!.layoutParams as RecyclerView.LayoutParams
        params.setMargins(0, 0, 0, Utils.convertDp2Pixels(mContext, 12))
        cardView.layoutParams = params


    }

}

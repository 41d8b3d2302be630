/*
 * Shows a plain list of feature strings, binding each string unchanged to the row's tvFeature text
 * view.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

class WhatsIncludeAdaperKt(
    mContext: Context,
    layoutResId: Int,
    data: List<String>?
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    public override fun convert(holder: BaseViewHolder, data: String) {
        holder.setText(R.id.tvFeature, data)
    }

}

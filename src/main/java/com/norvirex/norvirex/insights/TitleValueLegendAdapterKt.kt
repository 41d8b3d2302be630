/*
 * Binds legend rows: each shows its title and, when textColor passes Utils.isValidHex, paints the
 * legend swatch in that colour.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.zimbabwecricket.R

class TitleValueLegendAdapterKt(layoutResId: Int, data: List<TitleValueModel>?) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, data: TitleValueModel) {
        holder.setText(R.id.tvPlayerName, data.title)
        // Checking first keeps Color.parseColor, which throws IllegalArgumentException on strings
        // it cannot parse, from receiving invalid values.
        if (Utils.isValidHex(data.textColor)) {
            holder.setBackgroundColor(R.id.ivLegend, Color.parseColor(data.textColor))
        }
    }

}

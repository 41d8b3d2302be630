/*
 * Binds a list of PaymentDataModel items into rows through BaseQuickAdapter, which calls convert
 * once for each row holder.
 */
package com.norvirex.norvirex.insights

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.zimbabwecricket.R

class PaymentDataAdapterKt(layoutResId: Int, data: List<PaymentDataModel>?) :
    BaseQuickAdapter<PaymentDataModel, BaseViewHolder>(layoutResId, data) {


    /**
     * Every row gets its title text; the icon view is touched only when the item has a non-empty
     * icon URL, which is then loaded into it.
     */
    public override fun convert(holder: BaseViewHolder, upiAppDetails: PaymentDataModel) {
        holder.setText(R.id.tvTitle, upiAppDetails.title)
        if (!upiAppDetails.icon.isNullOrEmpty()){
            holder.setGone(R.id.ivIcon,true)
            Utils.setImageFromUrl(mContext,upiAppDetails.icon,holder.getView<ImageView>(R.id.ivIcon), true, true, -1, false, null, "", "")
        }
    }

}

/*
 * Lists payment apps, with each row showing the app name and an icon. The icon comes from the
 * item's iconBase64 string through Glide when that string has content, and from a bundled drawable
 * otherwise.
 */
package com.norvirex.norvirex.insights

import android.content.pm.PackageManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.zimbabwecricket.R

class UPIAppsAdapterKt(
    layoutResId: Int,
    data: List<UpiAppDetails>?,
    val packageManager: PackageManager
) :
    BaseQuickAdapter<UpiAppDetails, BaseViewHolder>(layoutResId, data) {

    public override fun convert(holder: BaseViewHolder, upiAppDetails: UpiAppDetails) {
        holder.setText(R.id.tvTitle, upiAppDetails.appName)

        // A null or empty string takes the else branch, so a recycled row's icon is replaced in
        // both branches.
        if (!upiAppDetails.iconBase64.isNullOrEmpty()) {
            Glide.with(mContext)
                .load(upiAppDetails.iconBase64)
                .into(holder.getView<ImageView>(R.id.ivIcon))
        } else {
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_plus_payment)
        }

    }
}

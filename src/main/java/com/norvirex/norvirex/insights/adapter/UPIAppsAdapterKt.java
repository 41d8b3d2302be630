/*
 * Binds UpiAppDetails rows by showing each app's name and an icon. When an icon string is present,
 * Glide loads it into the icon view; otherwise a fixed drawable is shown.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.UpiAppDetails;

import java.util.List;

public final class UPIAppsAdapterKt extends BaseQuickAdapter<UpiAppDetails, BaseViewHolder> {
    public final PackageManager packageManager;

    public UPIAppsAdapterKt(int layoutId, List<UpiAppDetails> data, PackageManager packageManager) {
        super(layoutId, data);
        // Fails fast on a null package manager, while the data list is passed on to the base
        // unchecked.
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        this.packageManager = packageManager;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UpiAppDetails upiAppDetails) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(upiAppDetails, "upiAppDetails");

        baseViewHolder.setText(R.id.tvTitle, upiAppDetails.getAppName());
        // Load the app icon when one is provided, otherwise show the placeholder
        CharSequence iconBase64 = upiAppDetails.getIconBase64();
        // Any non-empty string is handed to Glide as its load model, so Glide decides how it is
        // read.
        if (iconBase64 != null && iconBase64.length() != 0) {
            Glide.with(mContext).load(upiAppDetails.getIconBase64()).into((ImageView) baseViewHolder.getView(R.id.ivIcon));
        } else {
            // Setting the drawable in this branch also replaces an icon left over from a row that
            // this recycled view showed earlier.
            baseViewHolder.setImageResource(R.id.ivIcon, R.drawable.ic_plus_payment);
        }
    }
}

/*
 * Shows feature cards that each hold two title and description pairs, with the descriptions parsed
 * as HTML. Each card's width is set to 80% of the screen width, which is computed once in the
 * constructor and applied to every row.
 */
package com.norvirex.norvirex.user.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Html;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLandingV3Feature;

import java.util.ArrayList;

public final class GoProv3FeaturesAdapterKt extends BaseQuickAdapter<ProLandingV3Feature, BaseViewHolder> {
    public int cardWidth = 0;

    public GoProv3FeaturesAdapterKt(Context context, int layoutResId, ArrayList<ProLandingV3Feature> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        // Multiplying before the integer division keeps precision: a 1080 px wide screen gives
        // 864. The value is not recomputed if the screen width changes later.
        cardWidth = (context.getResources().getDisplayMetrics().widthPixels * 80) / 100;
    }

    @Override
    public void convert(BaseViewHolder holder, ProLandingV3Feature proLandingV3Feature) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(proLandingV3Feature, "proLandingV3Feature");

        CardView cardView = holder.getView(R.id.cardView);
        // This changes the width on the card's existing layout params, so the card must already
        // have params from inflation.
        cardView.getLayoutParams().width = cardWidth;

        holder.setText(R.id.tvTitleOne, proLandingV3Feature.getTitle1());
        // The single-argument Html.fromHtml turns the HTML markup in the description into styled
        // text.
        holder.setText(R.id.tvDescriptionOne, Html.fromHtml(proLandingV3Feature.getDescription1()));

        holder.setText(R.id.tvTitleTwo, proLandingV3Feature.getTitle2());
        holder.setText(R.id.tvDescriptionTwo, Html.fromHtml(proLandingV3Feature.getDescription2()));
    }
}

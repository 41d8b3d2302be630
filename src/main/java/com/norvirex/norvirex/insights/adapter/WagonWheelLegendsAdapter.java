/*
 * Binds wagon-wheel legend entries as coloured cards with a title. Each entry may carry its own
 * background and font colour strings. When one is missing, the card or the title falls back to the
 * colour it had in the layout. Those originals are captured once per view, on its first bind, and
 * kept as tags keyed by the view ids, so later binds of a recycled view can restore them.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.WagonWheelLegendsModel;

import java.util.List;

import utils.AppUtils;

public final class WagonWheelLegendsAdapter extends BaseQuickAdapter<WagonWheelLegendsModel, BaseViewHolder> {
    public WagonWheelLegendsAdapter(int layoutId, List<WagonWheelLegendsModel> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WagonWheelLegendsModel wagonWheelLegendsModel) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(wagonWheelLegendsModel, "item");

        CardView cardView = baseViewHolder.getView(R.id.cardView);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        // The card's tag marks both saves. The two tags are written together only on a view's
        // first bind, before any colour is changed, so they hold the layout's colours rather than
        // a previous item's.
        if (cardView.getTag(R.id.cardView) == null) {
            cardView.setTag(R.id.cardView, cardView.getCardBackgroundColor());
            tvTitle.setTag(R.id.tvTitle, tvTitle.getTextColors());
        }

        baseViewHolder.setText(R.id.tvTitle, wagonWheelLegendsModel.getTitle());
        // Set on every bind, and the value view's text is never filled by this adapter.
        baseViewHolder.setGone(R.id.tvValue, false);
        // Colours are applied only when present; otherwise the view's original layout colour is
        // restored. Color.parseColor throws on a non-empty string it cannot parse.
        if (AppUtils.isNotEmptyString(wagonWheelLegendsModel.getItemColor())) {
            cardView.setCardBackgroundColor(Color.parseColor(wagonWheelLegendsModel.getItemColor()));
        } else {
            // Cast back to ColorStateList, the type getCardBackgroundColor returned when the tag
            // was stored.
            cardView.setCardBackgroundColor((ColorStateList) cardView.getTag(R.id.cardView));
        }
        if (AppUtils.isNotEmptyString(wagonWheelLegendsModel.getFontColor())) {
            baseViewHolder.setTextColor(R.id.tvTitle, Color.parseColor(wagonWheelLegendsModel.getFontColor()));
        } else {
            tvTitle.setTextColor((ColorStateList) tvTitle.getTag(R.id.tvTitle));
        }
    }
}

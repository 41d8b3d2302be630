/*
 * Shows each popular shortcut as an upper-cased chip with fixed colours, a semibold font and a
 * text size of 12. The font is read from assets only once, in the constructor, at the path named
 * by a string resource. That one Typeface is then reused for every bound chip. Colours are
 * resolved through the base adapter's mContext on each bind. The constructor's context is stored
 * but is only used here to load the font.
 */
package com.norvirex.norvirex.newsfeed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.google.android.material.chip.Chip;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class FeedPopularActionAdapterKt extends BaseQuickAdapter<PopularShortcutModel, BaseViewHolder> {

    public final Context context;
    public Typeface typeface;

    public FeedPopularActionAdapterKt(int layoutResId, Context context,
                                      List<PopularShortcutModel> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sourcesans_pro_semibold));
    }


    @Override
    public void convert(BaseViewHolder helper, PopularShortcutModel popularShortcutModel) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(popularShortcutModel, "popularShortcutModel");

        Chip chip = helper.getView(R.id.chipAction);
        String name = popularShortcutModel.getName();
        // A null name leaves the chip with no text instead of failing on toUpperCase.
        chip.setText(name != null ? name.toUpperCase() : null);
        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.win_team)));
        chip.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        chip.setTypeface(typeface);
        chip.setTextSize(12);
    }
}

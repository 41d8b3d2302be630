/*
 * Fills one country list row per Country item, putting the name in a text view and a flag drawable
 * in an image view. The flag is found by resource name when each row is bound, so each country's
 * flag comes from the drawable whose name matches.
 */
package com.norvirex.norvirex.onboarding;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Country;

import java.util.List;

import utils.ToastUtils;

public final class CountryAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {
    public final List<Country> countries;

    public CountryAdapter(List<? extends Country> countries) {
        // The layout is fixed to raw_country_item. The cast only changes the generic type, so
        // countries and the list handed to the base adapter are the same reference.
        super(R.layout.raw_country_item, (List<Country>) countries);
        // This check runs only after super has already received the list.
        Intrinsics.checkNotNullParameter(countries, "countries");
        this.countries = (List<Country>) countries;
    }

    @Override
    public void convert(BaseViewHolder holder, Country item) {
        int flagImage;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvCountryName, item.getCountryName());

        // Flag drawables are named after the country short name followed by "_"
        flagImage = ToastUtils.getDrawableId(mContext, item.getCountryShortName() + "_", "drawable");

        holder.setImageResource(R.id.ivCountryFlag, flagImage);
    }
}

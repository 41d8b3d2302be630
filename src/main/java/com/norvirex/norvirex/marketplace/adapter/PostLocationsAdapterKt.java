/*
 * Binds city rows, each showing a name, a registered-user count and a delete icon whose tap is
 * reported through the adapter's child-click callback.
 */
package com.norvirex.norvirex.marketplace.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.City;

import java.util.ArrayList;

public final class PostLocationsAdapterKt extends BaseQuickAdapter<City, BaseViewHolder> {
    public PostLocationsAdapterKt(int layoutResId, ArrayList<City> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, City city) {
        holder.setText(R.id.tvCityName, city.getCityName());
        // A count of zero prints as a dash. For example, 0 becomes "Registered Users : -" and 42
        // becomes "Registered Users : 42".
        holder.setText(R.id.tvActiveUsers, "Registered Users : " + ((city.getActiveUsers() == 0) ? "-" : String.valueOf(city.getActiveUsers())));
        holder.addOnClickListener(R.id.imgDeleteLocation);
    }
}

/*
 * Fills one list row per RepresentativeListModel. The name, city and designation go into text
 * views, the roll icon's visibility follows the service id, and the photo is loaded into a
 * circular image view when a path is present. The Activity passed to the constructor is not
 * stored; image loading uses the mContext inherited from the base adapter.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.RepresentativeListModel;

import java.util.List;

import utils.AppUtils;

public final class RepresentativesAdapter extends BaseQuickAdapter<RepresentativeListModel, BaseViewHolder> {
    public RepresentativesAdapter(int resId, List<RepresentativeListModel> data, Activity mContext) {
        super(resId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RepresentativeListModel item) {
        helper.setText(R.id.tvTitleRepresentative, item.getName());
        helper.setText(R.id.tvCityRepresentative, item.getCityName());
        helper.setText(R.id.tvDesignationRepresentative, item.getDesignation());
        CircleImageView ivProfileRepresentative = helper.getView(R.id.ivProfileRepresentative);
        Integer serviceId = item.getServiceId();
        // The roll icon is shown only for a positive service id; a value of 0 or below hides it.
        helper.setGone(R.id.imgPlayerRoll, serviceId > 0);
        // The load runs only when a photo path exists; the "s" size key and the folder name are
        // passed straight to loadImage.
        if (!AppUtils.isEmptyString(item.getPhoto())) {
            AppUtils.loadImage(mContext, item.getPhoto(), ivProfileRepresentative, true, true, -1, false, null, "s", "association_officials/");
        }
    }
}

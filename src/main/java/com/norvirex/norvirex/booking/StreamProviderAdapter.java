package com.norvirex.norvirex.booking;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamProviderModel;

import java.util.List;

import utils.AppUtils;

/**
 * Rows of the live stream providers list: logo, name, city and streamed matches count; the logo
 * is a child click. Each bound row is reported to the impression listener (the list
 * fragment posts a view event for it).
 */
public class StreamProviderAdapter extends BaseQuickAdapter<StreamProviderModel, BaseViewHolder> {
    public ImpressionListener impressionListener;

    public StreamProviderAdapter(int layoutId, List<StreamProviderModel> data, ImpressionListener impressionListener) {
        super(layoutId, data);
        this.impressionListener = impressionListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, StreamProviderModel provider) {
        holder.setText(R.id.txt_name, provider.getName());
        holder.setText(R.id.txt_location, provider.getCityName());
        holder.setText(R.id.txt_matches, provider.getMatchCount());
        holder.setGone(R.id.txt_matches, !AppUtils.isEmptyString(provider.getMatchCount()));
        holder.setGone(R.id.txt_rating, false);
        holder.setGone(R.id.ivBadge, false);
        holder.setGone(R.id.btn_contact, false);
        ImageView img = holder.getView(R.id.img_pic);
        if (AppUtils.isEmptyString(provider.getLogo())) {
            img.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, provider.getLogo(), img, true, true, -1, false, null, "s", "services_media/");
        }
        holder.addOnClickListener(R.id.img_pic);
        if (impressionListener != null) {
            impressionListener.onItemViewed(provider);
        }
    }
}

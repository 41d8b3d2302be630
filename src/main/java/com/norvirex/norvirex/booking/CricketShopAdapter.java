package com.norvirex.norvirex.booking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketShopsModel;

import java.util.List;

/**
 * Rows of the cricket shops list: shop name and its contact person; the call button is a child
 * click (btn_contact) handled by ShopsFragment.
 */
public class CricketShopAdapter extends BaseQuickAdapter<CricketShopsModel, BaseViewHolder> {

    public CricketShopAdapter(int layoutId, List<CricketShopsModel> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CricketShopsModel shop) {
        holder.setText(R.id.txt_name, shop.getShopName());
        holder.setText(R.id.txt_location, shop.getContactPersonName());
        holder.setGone(R.id.img_bg, false);
        holder.addOnClickListener(R.id.btn_contact);
    }
}

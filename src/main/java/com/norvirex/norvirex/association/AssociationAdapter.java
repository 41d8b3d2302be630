/*
 * Binds AssociationModel items into cards built from the dashboard media item layout, using
 * BaseQuickAdapter's holder helpers. The constructor fixes the card width and list type that every
 * later convert call uses.
 */
package com.norvirex.norvirex.association;

import android.content.Context;
import android.util.DisplayMetrics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AssociationModel;

import java.util.List;

import logging.Logger;

import utils.AppUtils;

public class AssociationAdapter extends BaseQuickAdapter<AssociationModel, BaseViewHolder> {
    public boolean matchWidth = false;
    public int cardWidth;
    public Context context;
    public int listType;

    public AssociationAdapter(Context ctx, List<AssociationModel> associations, boolean isMatchWidth, int listType) {
        super(R.layout.fragment_dashboard_media_item, associations);
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        Logger.debug("width","= "+cardWidth);

        matchWidth = isMatchWidth;
        context = ctx;
        this.listType = listType;
        // Integer arithmetic truncates the result; a 1080 px wide screen gives 1080*97/100 = 1047
        // px.
        cardWidth = displayMetrics.widthPixels * 97 / 100;
    }

    @Override
    public void convert(final BaseViewHolder helper, final AssociationModel data) {
        helper.setGone(R.id.tvZone, true);
        helper.setGone(R.id.tvTitle, false);

        // The fixed width is applied only when matchWidth is set; otherwise the layout's own width
        // stands.
        if (matchWidth) {
            (helper.getView(R.id.main_card)).getLayoutParams().width = cardWidth;
        }


        // The label's visibility follows whether getIsUnderBCCI() equals 1.
        helper.setGone(R.id.cvLabel, data.getIsUnderBCCI() == 1);
        helper.setText(R.id.tvDescription, data.getName());
        // List type 4 shows the cities text in the zone view; every other type shows the zone.
        helper.setText(R.id.tvZone, listType==4?data.getCities():data.getZone());
        // An empty cover URL falls back to a bundled drawable, so a recycled row never keeps the
        // previous item's image.
        if (!AppUtils.isEmptyString(data.getCoverPic()))
            AppUtils.loadImage(mContext, data.getCoverPic(), helper.getView(R.id.imgMedia), true, true, -1,
                    false, null, "l", "association_cover/");
        else helper.setImageResource(R.id.imgMedia, R.drawable.about);
    }
}

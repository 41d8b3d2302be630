/*
 * Binds marketplace brand rows, each showing a brand name in white text and a circular logo. When
 * the item has no logo string, the row shows a bundled default image instead of loading one.
 */
package com.norvirex.norvirex.marketplace.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel;

import androidx.core.content.ContextCompat;

import java.util.List;

import utils.AppUtils;

public final class MarketBrandAdapterKt extends BaseQuickAdapter<MarketBrandDataModel, BaseViewHolder> {
    /**
     * Holds the list reference passed to the constructor.
     */
    public List<MarketBrandDataModel> brandData;

    public MarketBrandAdapterKt(int layoutResId, List<MarketBrandDataModel> data) {
        super(layoutResId, data);
        brandData = data;
    }

    @Override
    public void convert(BaseViewHolder helper, MarketBrandDataModel marketBrandDataModel) {
        helper.setText(R.id.tvName, marketBrandDataModel.getMarketplaceBrandName());
        // The color is set on every bind, so recycled rows never keep a different text color.
        helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext,R.color.white));
        CircleImageView imagePlayer = helper.getView(R.id.ivPlayer);
        // Both branches set an image, so a recycled view never keeps a previous brand's logo. A
        // non-empty URL is loaded from the "market_brand_logo/" folder.
        if (!AppUtils.isEmptyString(marketBrandDataModel.getMarketplaceBrandLogo())) {
            AppUtils.loadImage(mContext, marketBrandDataModel.getMarketplaceBrandLogo(), imagePlayer, true, true, -1, false, null,"m","market_brand_logo/");
        } else {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }
    }
}

package com.norvirex.norvirex.dashboard;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.marketplace.model.Post;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;

import java.util.List;

import utils.AppUtils;

/**
 * The latest market place ads (the feed's market card and the related ads of a post): each row
 * shows the ad's photo and title; taps are handled by the host.
 */
public class MarketAdsAdapter extends BaseQuickAdapter<RecentMarketPlaceAdsData, BaseViewHolder> {

    public Context context;

    public MarketAdsAdapter(Context context, List<RecentMarketPlaceAdsData> data) {
        super(R.layout.raw_market_ad, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, RecentMarketPlaceAdsData item) {
        Post post = item.getMarketPlaceAds();
        if (post == null) {
            return;
        }
        holder.setText(R.id.tvTitle, post.getTitle());
        AppUtils.loadImage(context, post.getMedia(), (ImageView) holder.getView(R.id.ivImage), false, false, -1, false, null, "", "");
    }
}

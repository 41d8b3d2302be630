package com.norvirex.norvirex.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLearnMoreData;

import java.util.List;

import utils.AppUtils;

/**
 * The cards of what Pro (or removing the ads) unlocks, in the bottom sheets that offer it: the
 * card's picture, title and description.
 */
public class ProUnlockDialogAdapter extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {

    public ProUnlockDialogAdapter(int layoutResId, List<ProLearnMoreData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProLearnMoreData item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDescription, item.getDescription());
        AppUtils.loadImageUrl(mContext, item.getOfferImage(), (ImageView) helper.getView(R.id.ivImage), false);
    }
}

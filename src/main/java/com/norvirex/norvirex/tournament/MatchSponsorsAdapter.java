/*
 * Fills each list row with a sponsor logo loaded from the SponsorModel, and registers the logo
 * view for the adapter's child-click events.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;

import utils.AppUtils;

public class MatchSponsorsAdapter extends BaseQuickAdapter<SponsorModel, BaseViewHolder> {

    public Context context;

    protected MatchSponsorsAdapter() {
        super(0);

    }

    @Override
    public void convert(BaseViewHolder helper, SponsorModel item) {
        ImageView imageView = helper.getView(R.id.imgSponsorLogo);
        // context must be set on the field before rows are bound, because it is the context passed
        // to the image loader.
        AppUtils.loadImage(context, item.getLogo(), imageView, false, false, -1, false, null, "m", "tournament_sponsor/");

        helper.addOnClickListener(R.id.imgSponsorLogo);
    }
}

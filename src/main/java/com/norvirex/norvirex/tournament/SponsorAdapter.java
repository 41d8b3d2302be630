/*
 * Shows sponsor logos in a sectioned list whose header rows carry the section title. Each item row
 * loads the sponsor's logo and, when editable is true, shows a delete icon and an unpublished
 * label for sponsors whose isPublished is 0. Taps on the delete icon are routed to the adapter's
 * child-click listener. mode and selectable are not read here.
 */
package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorSection;

import java.util.List;

import utils.AppUtils;

public class SponsorAdapter extends BaseSectionQuickAdapter<SponsorSection, BaseViewHolder> {
    public int mode = 0;
    public boolean selectable = false, editable = false;

    public SponsorAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SponsorSection item) {
        SponsorModel sponsor = item.t;
        SquaredImageView imageView = helper.getView(R.id.imgSponsorLogo);
        AppUtils.loadImage(mContext, sponsor.getLogo(), imageView, false, false, -1, false, null, "m", "tournament_sponsor/");
        // While editable is false, both views are hidden regardless of publish state; any
        // isPublished value other than 0 also hides them.
        helper.setGone(R.id.ivDelete, editable && sponsor.getIsPublished() == 0);
        helper.setGone(R.id.tvUnPublished, editable && sponsor.getIsPublished() == 0);
        // The listener is registered on every row, but a GONE view receives no taps, so only
        // visible delete icons deliver the event.
        helper.addOnClickListener(R.id.ivDelete);
    }

    @Override
    public void convertHead(BaseViewHolder helper, SponsorSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }
}

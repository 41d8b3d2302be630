/*
 * Binds one MatchOfficials item per row of the list, showing the official's name, service type,
 * rating and photo, plus a rate-or-edit control. isEditable is false until set from outside, and
 * it decides whether rows with a service id show that control or an arrow.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.List;

import utils.AppUtils;

public class MatchOfficialsAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {
    public List<MatchOfficials> officialsList;
    public Activity activity;
    public boolean isEditable;

    public MatchOfficialsAdapter(int resId, List<MatchOfficials> list, Activity activity) {
        super(resId, list);
        officialsList = list;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchOfficials item) {
        // setGone takes a visible flag, so passing false hides tvUnVerified in every row.
        helper.setGone(R.id.tvUnVerified, false);

        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvplayerRoll, item.getMatchServiceType());

        // A rating of 0 or less counts as unrated and hides the label; any other rating is shown
        // followed by "/5".
        if (item.getRating() > 0) {
            helper.setGone(R.id.tvRatings, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
        } else {
            helper.setGone(R.id.tvRatings, false);
        }

        // For a row with a positive service id, exactly one of tvRate and imgArrow shows, chosen
        // by isEditable; otherwise both stay hidden.
        helper.setGone(R.id.tvRate, item.getServiceId() > 0 && isEditable);

        helper.setGone(R.id.imgArrow, item.getServiceId() > 0 && !isEditable);

        helper.setText(R.id.tvRate, item.getUserRatingId() > 0 ? mContext.getString(R.string.btn_edit) : mContext.getString(R.string.rate));
        // Registering the child id sends taps on tvRate to the adapter's item-child click listener
        // rather than to the row click.
        helper.addOnClickListener(R.id.tvRate);

        // A null photo falls back to the placeholder, which also clears any image left in a
        // recycled row.
        if (item.getProfilePhoto() != null) {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), false, false, -1, false, null, "s", "services_media/");
        } else {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        }
    }
}

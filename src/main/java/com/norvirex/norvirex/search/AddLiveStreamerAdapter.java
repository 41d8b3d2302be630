/*
 * Shows each match official as a row with name, city, profile photo and an underlined remove link;
 * convert runs once per bound row, and taps on the remove link are passed on as child clicks.
 */
package com.norvirex.norvirex.search;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public class AddLiveStreamerAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {
    public int selectedPosition = -1;
    public ArrayList<MatchOfficials> selectedOfficials;
    public List<MatchOfficials> officials;

    public AddLiveStreamerAdapter(int layoutResId, List<MatchOfficials> officials) {
        super(layoutResId, officials);
        this.officials = officials;
        selectedOfficials = new ArrayList<>();

    }

    @Override
    public void convert(BaseViewHolder helper, MatchOfficials item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvCity, item.getCityName());

        TextView tvRemove = helper.getView(R.id.tvRemove);
        // The underline flag is ORed in so the existing paint flags are kept, and applying it
        // again on a recycled row changes nothing.
        tvRemove.setPaintFlags(tvRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The remove link is registered as a child view, so its taps go to the adapter's
        // item-child click listener and not to the row's item click.
        helper.addOnClickListener(R.id.tvRemove);

        if (item.getProfilePhoto() != null) {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");
        } else {
            // A null photo falls back to the bundled placeholder, which also replaces any image
            // left over from a recycled row.
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }
    }
}

/*
 * Adapter listing the user's tournaments with name, city and logo, and a radio button checked only
 * on the row whose layout position equals selectedPosition. setSelectedPosition redraws every row
 * so that the old check is cleared. getSelectedTournament maps the index back to the current data.
 */
package com.norvirex.norvirex.premium;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.List;

import utils.AppUtils;

/**
 * The user's tournaments to add a sponsor to; one of them is selected at a time.
 */
public class SelectTournamentForAddSponsorAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    /**
     * -1 means no tournament is selected.
     */
    public int selectedPosition = -1;

    public SelectTournamentForAddSponsorAdapter(int layoutResId, List<TournamentModel> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public TournamentModel getSelectedTournament() {
        // Returns null for -1 or for an index past the end, for example after the data shrank from
        // 5 to 3 while 4 was still selected.
        return selectedPosition >= 0 && selectedPosition < getData().size() ? getData().get(selectedPosition) : null;
    }

    @Override
    protected void convert(BaseViewHolder holder, TournamentModel item) {
        holder.setText(R.id.tvTournamentName, item.getName());
        holder.setText(R.id.tvCityName, item.getCityName());
        holder.setChecked(R.id.rbSelected, holder.getLayoutPosition() == selectedPosition);
        // When the logo is empty, the ImageView is not touched on this bind.
        if (!AppUtils.isEmptyString(item.getLogo())) {
            AppUtils.loadImage(mContext, item.getLogo(), (ImageView) holder.getView(R.id.ivTournamentLogo), true, true, -1, false, null, "", "");
        }
    }
}

package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AssociationModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import utils.AppUtils;

/**
 * Horizontal cards of the child associations section of the association home feed
 * (YourAppHomeFeedAdapter, TYPE_CHILD_ASSOCIATION): cover picture, name and cities or zone.
 * Taps are handled by the feed adapter's touch listener (onChildAssociationClick).
 */
public final class YourAppFeedChildAssociationAdapter extends BaseQuickAdapter<AssociationModel, BaseViewHolder> {
    public final Context context;

    public YourAppFeedChildAssociationAdapter(@NotNull Context context, int layoutResID, List<AssociationModel> items) {
        super(layoutResID, items);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AssociationModel item) {
        holder.setText(R.id.tvName, item.getName());
        String place = AppUtils.isEmptyString(item.getCities()) ? item.getZone() : item.getCities();
        holder.setText(R.id.tvCity, place == null ? "" : place);
        holder.setGone(R.id.tvCity, !AppUtils.isEmptyString(place));
        ImageView imgLogo = holder.getView(R.id.imgLogo);
        if (AppUtils.isEmptyString(item.getCoverPic())) {
            imgLogo.setImageResource(R.drawable.about);
        } else {
            AppUtils.loadImage(context, item.getCoverPic(), imgLogo, true, true, -1, false, null, "l", "association_cover/");
        }
    }
}

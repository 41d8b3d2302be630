/*
 * Binds tournaments into fixed-width cards for a horizontal strip. Each bind applies a width
 * derived once from the screen, sets the name and a from-to date range, and loads the cover photo,
 * using a local drawable when the cover URL is empty.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import utils.AppUtils;

public final class YourAppFeedTournamentAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    public final Context context;
    public final List<TournamentModel> items;
    /**
     * Left at 0 when the display metrics cannot be read, and convert then skips resizing.
     */
    public int itemWidth;

    public YourAppFeedTournamentAdapter(@NotNull Context context, int layoutResID, @NotNull List<? extends TournamentModel> itemTournament) {
        super(layoutResID, (List<TournamentModel>) itemTournament);
        this.context = context;
        this.items = (List<TournamentModel>) itemTournament;
        // Each card takes 60% of the screen width
        try {
            // Integer math on screen width: 720 px gives 720 * 60 / 100 = 432 px.
            itemWidth = context.getResources().getDisplayMetrics().widthPixels * 60 / 100;
        } catch (Exception exception) {
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TournamentModel item) {
        LinearLayout lnrMain = (LinearLayout) holder.getView(R.id.lnrMain);
        if (itemWidth > 0) {
            // Reapplied on each bind because recycled rows keep whatever layout params they had
            // before.
            lnrMain.getLayoutParams().width = itemWidth;
        }
        holder.setText(R.id.tvName, item.getName());
        // Both ends use the same input and output patterns and are joined with " to " to form a
        // single range label.
        holder.setText(R.id.tvDate, AppUtils.formatDate(item.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + AppUtils.formatDate(item.getToDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        ImageView imgBanner = (ImageView) holder.getView(R.id.imgBanner);
        if (AppUtils.isEmptyString(item.getCoverPhoto())) {
            imgBanner.setImageResource(R.drawable.about);
        } else {
            AppUtils.loadImage(context, item.getCoverPhoto(), imgBanner, false, false, -1, false, null, "l", "tournament_cover/");
        }
    }
}

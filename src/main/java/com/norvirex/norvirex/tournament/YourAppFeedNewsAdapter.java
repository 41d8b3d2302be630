/*
 * Binds news items into fixed-width cards for a horizontal strip. The width is worked out once in
 * the constructor from the screen width. Each bind then applies that width, sets the title and a
 * reformatted date, loads the banner from the media URL (or a local drawable when the URL is
 * empty), and hides the read-more view.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NewsFeed;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import utils.AppUtils;

public final class YourAppFeedNewsAdapter extends BaseQuickAdapter<NewsFeed.News, BaseViewHolder> {
    public final Context context;
    public final List<NewsFeed.News> items;
    /**
     * Stays 0 if reading the display metrics fails, and convert then keeps the layout's own width.
     */
    public int itemWidth;

    public YourAppFeedNewsAdapter(@NotNull Context context, int layoutResID, @NotNull List<? extends NewsFeed.News> itemTournament) {
        super(layoutResID, (List<NewsFeed.News>) itemTournament);
        this.context = context;
        this.items = (List<NewsFeed.News>) itemTournament;
        // Each card takes 60% of the screen width
        try {
            // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
            // 1080 * 60 / 100 = 648 px.
            itemWidth = context.getResources().getDisplayMetrics().widthPixels * 60 / 100;
        } catch (Exception exception) {
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull NewsFeed.News item) {
        LinearLayout lnrMain = (LinearLayout) holder.getView(R.id.lnrMain);
        if (itemWidth > 0) {
            // Rows are recycled, so the width is set again on every bind.
            lnrMain.getLayoutParams().width = itemWidth;
        }
        holder.setText(R.id.tvName, item.getTitle());
        // Reparses the item's timestamp from the "yyyy-MM-dd'T'HH:mm:ss" pattern into a day, short
        // month and year form.
        holder.setText(R.id.tvDate, AppUtils.formatDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + "");
        ImageView imgBanner = (ImageView) holder.getView(R.id.imgBanner);
        if (AppUtils.isEmptyString(item.getMediaUrl())) {
            imgBanner.setImageResource(R.drawable.about);
        } else {
            AppUtils.loadImage(context, item.getMediaUrl(), imgBanner, false, false, -1, false, null, "l", "news_media/");
        }

        // setGone with false hides the view, so news cards never show read-more.
        holder.setGone(R.id.tvReadMore, false);
    }
}

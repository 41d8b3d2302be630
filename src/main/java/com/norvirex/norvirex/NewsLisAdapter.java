/*
 * Binds news items to list rows through BaseQuickAdapter's convert. Each row gets a title, a
 * formatted date and a banner. The description and read-more label depend on the showDescription
 * flag given at construction. When an item has no media URL, the row shows a local fallback image.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.model.NewsFeed;

import java.util.List;

import utils.AppUtils;

/**
 * News rows: banner, title and date; with showDescription the text of the news shows under the
 * title with a read-more label.
 */
public class NewsLisAdapter extends BaseQuickAdapter<NewsFeed.News, BaseViewHolder> {
    public Context context;
    public boolean showDescription;

    public NewsLisAdapter(Context context, int layoutResId, List<NewsFeed.News> data, boolean showDescription) {
        super(layoutResId, data);
        this.context = context;
        this.showDescription = showDescription;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsFeed.News item) {
        holder.setText(R.id.tvName, item.getTitle());
        // An empty date shows as blank text and is never passed to formatDate.
        holder.setText(R.id.tvDate, AppUtils.isEmptyString(item.getDate()) ? ""
                : AppUtils.formatDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        // The description view depends on two things: the flag and whether this item has any text.
        // An item without a description hides the view even when showDescription is on.
        holder.setGone(R.id.tvDescription, showDescription && !AppUtils.isEmptyString(item.getDescription()));
        holder.setGone(R.id.tvReadMore, showDescription);
        if (showDescription && !AppUtils.isEmptyString(item.getDescription())) {
            // The description carries HTML markup, so it is rendered instead of shown as raw text.
            holder.setText(R.id.tvDescription, Html.fromHtml(item.getDescription()));
        }
        ImageView imgBanner = holder.getView(R.id.imgBanner);
        if (AppUtils.isEmptyString(item.getMediaUrl())) {
            // Setting the drawable explicitly also replaces the banner left over from a recycled
            // row.
            imgBanner.setImageResource(R.drawable.about);
        } else {
            AppUtils.loadImage(context, item.getMediaUrl(), imgBanner, false, false, -1, false, null, "l", "news_media/");
        }
    }
}

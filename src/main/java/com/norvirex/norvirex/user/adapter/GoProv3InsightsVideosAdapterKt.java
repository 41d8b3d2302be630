/*
 * Binds video cards sized to 45% of the screen width, each with a title, a description and a
 * thumbnail. The thumbnail URL is built by inserting the item's id into the youtube_thumb_url
 * string resource, and a default image is used when the id is empty. A null item is tolerated and
 * bound with null text.
 */
package com.norvirex.norvirex.user.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;

import java.util.ArrayList;

import utils.AppUtils;

public final class GoProv3InsightsVideosAdapterKt extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {
    public int cardWidth = 0;
    /**
     * Replaced in the constructor by the same list object given to the base adapter.
     */
    public ArrayList<InsightVideos> videos = new ArrayList<>();

    public GoProv3InsightsVideosAdapterKt(Context context, int layoutResId, ArrayList<InsightVideos> whatYouGetList) {
        super(layoutResId, whatYouGetList);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whatYouGetList, "whatYouGetList");
        videos = whatYouGetList;
        // For a 1080 px wide screen this gives 486 px; integer division drops any fraction.
        cardWidth = (context.getResources().getDisplayMetrics().widthPixels * 45) / 100;
    }

    @Override
    public void convert(BaseViewHolder holder, InsightVideos item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        CardView cardView = holder.getView(R.id.card_header);
        cardView.getLayoutParams().width = cardWidth;
        holder.setText(R.id.tvTitle, item != null ? item.getTitle() : null);
        holder.setText(R.id.tvDescription, item != null ? item.getDescription() : null);

        AppCompatImageView appCompatImageView = holder.getView(R.id.ivVideos);

        // A null item yields a null id, which takes the default-image branch.
        if (AppUtils.isEmptyString(item != null ? item.getId() : null)) {
            appCompatImageView.setImageResource(R.drawable.default_player);
        } else {
            // getString with a format argument substitutes the id into the youtube_thumb_url
            // resource template to form the thumbnail URL.
            AppUtils.loadImage(this.mContext, mContext.getString(R.string.youtube_thumb_url, item != null ? item.getId() : null), appCompatImageView, true, true, -1, false, null, "", "");
        }
    }
}

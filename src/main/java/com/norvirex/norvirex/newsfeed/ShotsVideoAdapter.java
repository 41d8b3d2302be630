/*
 * Binds video cards showing a play count and a thumbnail, sized from the screen dimensions
 * captured at construction. In wide mode every card gets a fixed 38% width and 28% height.
 * Otherwise only the height is set, to a random 30–42% of the screen height chosen again on each
 * bind. The thumbnail is loaded through AppUtils.loadImage into the card's image view.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import java.util.List;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ShotsVideoModel;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import utils.AppUtils;

public final class ShotsVideoAdapter extends BaseQuickAdapter<ShotsVideoModel, BaseViewHolder> {

    /**
     * Chosen per adapter and applied to every card it binds.
     */
    private boolean isWide;
    /**
     * Read once from the context's resources in the four-argument constructor.
     */
    private DisplayMetrics displayMetrics;

    protected ShotsVideoAdapter() {
        super(0);
    }

    public ShotsVideoAdapter(int layoutResId, Context context, List<ShotsVideoModel> data, boolean isWide) {
        super(layoutResId, data);
        this.isWide = isWide;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public void convert(BaseViewHolder holder, ShotsVideoModel item) {
        // The total view count is shown as given by the model.
        holder.setText(R.id.tvPlayCount, item.getTotalView());

        View view = holder.getView(R.id.cardView);
        if (isWide) {
            // Integer math truncates. For example, a 1080×2340 screen gives a width of 1080*38/100
            // = 410 and a height of 2340*28/100 = 655 pixels.
            view.getLayoutParams().width = displayMetrics.widthPixels * 38 / 100;
            view.getLayoutParams().height = displayMetrics.heightPixels * 28 / 100;
        } else {
            // random height between 30% and 42% of the screen
            view.getLayoutParams().height = displayMetrics.heightPixels * RangesKt.random(new IntRange(30, 42), Random.Default) / 100;
        }

        // Loads the thumbnail URL into ivThumbnail with fixed flags and the two string arguments
        // passed as given.
        AppUtils.loadImage(
                mContext,
                item.getThumbnailUrl(),
                (ImageView) holder.getView(R.id.ivThumbnail),
                true,
                true,
                -1,
                false,
                null,
                "pt",
                "ch_shots_thumbnail/"
        );

    }
}

/*
 * Binds brand advertisement rows, each showing either a loaded banner image or a placeholder
 * seller icon. The first bound row's banner layout size is recorded once and kept in fields shared
 * by all rows. Rows with media get a banner as wide as the screen and a quarter as tall, loaded
 * through `AppUtils`. Rows without media restore the recorded size and clear the image.
 */
package com.norvirex.norvirex.marketplace.adapter;

import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.marketplace.model.MarketBrandAdModel;

import java.util.List;

import utils.AppUtils;

public final class BrandAdsAdapter extends BaseQuickAdapter<MarketBrandAdModel, BaseViewHolder> {

    /**
     * Refreshed from the context's resources on every bind that has media, so it reflects the
     * current screen width.
     */
    public DisplayMetrics displayMetrics;

    /**
     * Guards the two size fields so they are captured only from the first banner the adapter sees.
     */
    private boolean bannerDefaultsKnown;
    private int bannerDefaultHeight;
    private int bannerDefaultWidth;

    public  BrandAdsAdapter(int layoutResId, List<MarketBrandAdModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MarketBrandAdModel post) {

        // Taps on `imgMenu` are delivered through the adapter's child-click callback rather than
        // the row click.
        holder.addOnClickListener(R.id.imgMenu);
        // Runs before either branch edits layout params. On the very first bind, the layout's own
        // banner size is therefore recorded before anything resizes it.
        rememberBannerDefaults(holder.getView(R.id.imgBannerImage));

        // Null and blank media both count as missing; the banner view then goes back to its layout size and is emptied.
        if (post.getMarketBrandAdMedia() == null || post.getMarketBrandAdMedia().trim().isEmpty()) {
            AppCompatImageView emptyBanner = holder.getView(R.id.imgBannerImage);
            // Recycled holders may still carry the screen-width size from an earlier media row.
            // Restoring the recorded size undoes that.
            emptyBanner.getLayoutParams().height = bannerDefaultHeight;
            emptyBanner.getLayoutParams().width = bannerDefaultWidth;
            emptyBanner.requestLayout();
            // Clearing the drawable stops a recycled row's old banner from showing under an item
            // without media.
            holder.setImageDrawable(R.id.imgBannerImage, null);
            holder.setImageResource(R.id.imgSellerIcon, R.drawable.ic_job_filled_gray);
        } else {
            holder.setImageDrawable(R.id.imgSellerIcon, null);

            AppCompatImageView imgBanner = holder.getView(R.id.imgBannerImage);
            displayMetrics = mContext.getResources().getDisplayMetrics();
            // Multiplying before dividing keeps integer precision. For example, a width of 1080 px
            // gives 1080*25 = 27000, and 27000/100 = 270 px tall.
            int height = ((displayMetrics != null ? displayMetrics.widthPixels * 25 : 0) / 100);
            imgBanner.getLayoutParams().height = height;
            imgBanner.getLayoutParams().width = displayMetrics != null ? displayMetrics.widthPixels : null;
            imgBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AppUtils.loadImage(mContext, post.getMarketBrandAdMedia(), holder.getView(R.id.imgBannerImage), false, false, -1, false, null,"","market_brand_ad/");

        }
    }

    /**
     * Captures whatever the layout params hold on the first call, which may be MATCH_PARENT or
     * WRAP_CONTENT constants rather than pixels. Those values are restored as they were.
     */
    private void rememberBannerDefaults(AppCompatImageView banner) {
        if (!bannerDefaultsKnown) {
            bannerDefaultHeight = banner.getLayoutParams().height;
            bannerDefaultWidth = banner.getLayoutParams().width;
            bannerDefaultsKnown = true;
        }
    }

}

/*
 * Shows example entries as a name plus a circular photo. The photo loads from the content's image
 * when one is present and is cleared otherwise.
 */
package com.norvirex.norvirex.premium;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Content;

import java.util.List;

import utils.AppUtils;

public class PremiumFeatureExampleAdapter extends BaseQuickAdapter<Content, BaseViewHolder> {
    /**
     * contents and context hold the constructor arguments, but convert uses the base adapter's
     * mContext and the item passed to it.
     */
    public List<Content> contents;
    public Context context;

    public PremiumFeatureExampleAdapter(Context context, int layoutResId, List<Content> contents) {
        super(layoutResId, contents);
        this.contents = contents;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Content content) {

        // The name comes from the content field, not from a separate title.
        holder.setText(R.id.tvExampleName, content.content);
        // When the image is empty the photo is cleared, so a recycled view does not show the photo
        // from an earlier row.
        if (!AppUtils.isEmptyString(content.image)) {
            AppUtils.loadImage(mContext, content.image, (CircleImageView) holder.getView(R.id.ciPhoto), true, true, -1, false, null, "", "");

        } else {
            holder.setImageDrawable(R.id.ciPhoto, null);
        }

    }
}

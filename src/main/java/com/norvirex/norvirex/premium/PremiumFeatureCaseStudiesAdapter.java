/*
 * Binds case study rows with detail text, a button label and a logo image. The action button is
 * registered for the adapter's child click events.
 */
package com.norvirex.norvirex.premium;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Content;

import utils.AppUtils;

public class PremiumFeatureCaseStudiesAdapter  extends BaseQuickAdapter<Content, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, Content content) {


        holder.setText(R.id.tvDetail, content.content);
        holder.setText(R.id.btnAction, content.buttonText);


        AppUtils.loadImage(mContext, content.image, (SquaredImageView) holder.getView(R.id.ivLogo), true, true, -1, false, null, "", "");

        holder.addOnClickListener(R.id.btnAction);
    }

    /**
     * Passes layout id 0 up; only subclasses or code in this package can construct it.
     */
    protected PremiumFeatureCaseStudiesAdapter() {
        super(0);
    }
}

/*
 * Binds TitleValueModel items as face-off cards showing a title and a large value. The bold slab
 * typeface is loaded once from assets in the constructor, using the asset path held in a string
 * resource, and applied on each bind.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.graphics.Typeface;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class FaceOffAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    public List<TitleValueModel> items;
    public Typeface typeface;

    public FaceOffAdapter(Context context, int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
        this.items = data;
        // Loading once here avoids reading the font asset for every row; a missing asset makes the
        // constructor throw.
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel item) {
        helper.setText(com.norvirex.zimbabwecricket.R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvValue, item.getValue());
        TextView tvTitle = helper.getView(com.norvirex.zimbabwecricket.R.id.tvTitle);
        tvTitle.setAllCaps(false);
        TextView tvValue = helper.getView(R.id.tvValue);
        tvValue.setTextSize(30f);
        helper.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.win_team));
        helper.setTextColor(com.norvirex.zimbabwecricket.R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
        helper.setTypeface(R.id.tvValue, typeface);
        CardView cardViewCurrentFormBottom = helper.getView(R.id.cvPlayerStates);
        cardViewCurrentFormBottom.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
        cardViewCurrentFormBottom.setUseCompatPadding(false);
    }
}

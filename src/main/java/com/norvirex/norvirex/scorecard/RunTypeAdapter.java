/*
 * Shows each StatesModel as a card with a title and a value, and picks the card and text colours
 * from the item's title or type. When hasHeader is set, layout position 0 shows only its value
 * with the title hidden, and every other row shows both and is coloured by a chain of checks.
 * Without a header, every row gets the same dark card with white text.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;

import java.util.List;

public class RunTypeAdapter extends BaseQuickAdapter<StatesModel, BaseViewHolder> {
    /**
     * Used only to resolve colour resources through ContextCompat, so it must be non-null before
     * any row is bound.
     */
    public Context context;
    public boolean hasHeader;
    /**
     * Refers to the same list handed to the base adapter in the constructor.
     */
    public List<StatesModel> models;


    public RunTypeAdapter(Context context, int layoutResId, @Nullable List<StatesModel> data, boolean hasHeader) {
        super(layoutResId, data);
        models = data;
        this.hasHeader = hasHeader;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, StatesModel item) {
        CardView card_view = helper.getView(R.id.cardView);

        if (hasHeader) {
            // BaseViewHolder.setGone(id, false) sets the view to GONE, so the header row shows
            // only its value.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.tvTitle, false);
                helper.setText(R.id.tvValue, item.getValue());
            } else {
                // Passing true makes the title visible again, which recycled header views need.
                helper.setGone(R.id.tvTitle, true);
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvValue, item.getValue());
                // The checks run in order and the first match wins, and each one tests the title
                // before the type. An item titled "dots" with type "DC" becomes white, not ocean.
                // An item titled "Wides" with type "RL" fails the checks for dots, 1's, 2's and
                // 3's and lands on dark_pink.
                if (item.getTitle().equalsIgnoreCase("dots")) {
                    card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.black_text));
                    helper.setTextColor(R.id.tvValue, ContextCompat.getColor(context, R.color.black_text));
                } else if (item.getTitle().equalsIgnoreCase("1's") || item.getType().equalsIgnoreCase("DC")) {
                    card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ocean));
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.white));
                    helper.setTextColor(R.id.tvValue, ContextCompat.getColor(context, R.color.white));
                } else if (item.getTitle().equalsIgnoreCase("2's") || item.getType().equalsIgnoreCase("BC")) {
                    card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange1));
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.white));
                    helper.setTextColor(R.id.tvValue, ContextCompat.getColor(context, R.color.white));
                } else if (item.getTitle().equalsIgnoreCase("3's")) {
                    card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.purpal));
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.white));
                    helper.setTextColor(R.id.tvValue, ContextCompat.getColor(context, R.color.white));
                } else if (item.getTitle().equalsIgnoreCase("4's") || item.getType().equalsIgnoreCase("RL")) {
                    card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_pink));
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.white));
                    helper.setTextColor(R.id.tvValue, ContextCompat.getColor(context, R.color.white));
                } else if (item.getTitle().equalsIgnoreCase("6's") || item.getType().equalsIgnoreCase("RS")) {
                    card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_red));
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.white));
                    helper.setTextColor(R.id.tvValue, ContextCompat.getColor(context, R.color.white));
                }
            }
        } else {
            // Without a header, position 0 is treated like any other row.
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvValue, item.getValue());
            card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.tvValue, ContextCompat.getColor(context, R.color.white));
        }
    }

}

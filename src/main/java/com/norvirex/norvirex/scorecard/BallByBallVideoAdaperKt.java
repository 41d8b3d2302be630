/*
 * Adapts a list of commentary balls into a strip of ball cards, one of which is highlighted.
 * convert labels each card with its ball number through formatBallText. It paints the card green
 * and orange with white text when the card's layout position equals selectedPosition, and white
 * with black text otherwise. setSelectedPosition only changes that field, so rows show the new
 * highlight once they are bound again.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;

import kotlin.text.StringsKt;

import java.util.List;

public final class BallByBallVideoAdaperKt extends BaseQuickAdapter<CommentaryModel, BaseViewHolder> {
    public Context context;
    public int selectedPosition = 0;

    public BallByBallVideoAdaperKt(Context context, int layoutResId, List<? extends CommentaryModel> data) {
        super(layoutResId, (List<CommentaryModel>) data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder holder, CommentaryModel data) {
        holder.setText(R.id.tvBallText, formatBallText(data.getBall()));
        holder.setGone(R.id.tvExtraText, false);

        CardView cardView = holder.getView(R.id.card);
        CardView cardTopView = holder.getView(R.id.cardTop);

        // Both branches set all three colours, so a recycled row never keeps the highlight of a
        // previous position.
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white));
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
            cardTopView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_dark));
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            cardTopView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text));
        }
    }


    // A ball "N.0" is shown as the last ball of the previous over.
    public final String formatBallText(String over) {
        // Examples: "7.0" splits into ["7","0"] and gives "6.6", while "7.3" and "7" (only one
        // part) are returned unchanged; when the ball part is 0, the over part must parse as an
        // int.
        List<String> arr = StringsKt.split(over, new String[]{"."}, false, 0);

        if (arr.size() > 1 && StringsKt.equals(arr.get(1), "0", true))
            return (Integer.parseInt(arr.get(0)) - 1) + ".6";

        return over;
    }

    public final void setSelectedPosition(int index) {
        selectedPosition = index;
    }

}

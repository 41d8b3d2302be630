/*
 * Shows each PlayerHighlightVideo as a small card with its run value, and highlights one row by
 * position. convert compares the holder's layout position with selectedPosition. That row gets
 * white text on a green card with an orange top card, and every other row gets white cards with
 * dark text. setSelectedPosition only stores the index, so the caller must refresh the rows to see
 * the change.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlightVideo;

import java.util.List;

/**
 * Row adapter for live-stream highlight videos (run of each clip), the row at selectedPosition
 * drawn highlighted, as BallByBallVideoAdaperKt does for balls.
 */
public final class HighlightVideoAdapterKt extends BaseQuickAdapter<PlayerHighlightVideo, BaseViewHolder> {
    public final Context context;
    /**
     * Starts at 0, so the first row is highlighted before any call.
     */
    public int selectedPosition = 0;

    public HighlightVideoAdapterKt(Context context, int layoutResId, List<PlayerHighlightVideo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerHighlightVideo item) {
        // A null run shows an empty label instead of the text "null".
        holder.setText(R.id.tvBallText, item.getRun() == null ? "" : String.valueOf(item.getRun()));
        holder.setGone(R.id.tvExtraText, false);
        CardView cardView = holder.getView(R.id.card);
        CardView cardTopView = holder.getView(R.id.cardTop);
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white));
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
            cardTopView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_dark));
        } else {
            // Both branches set every colour, so a recycled row never keeps the highlight of its
            // previous position.
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            cardTopView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text));
        }
    }
}

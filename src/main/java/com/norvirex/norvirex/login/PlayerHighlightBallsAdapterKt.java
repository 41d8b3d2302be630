/*
 * Colours each ball row of a highlight list, marking the row whose layout position equals
 * selectedPosition with green, orange and white text. The ball label's text is not set by this
 * adapter.
 */
package com.norvirex.norvirex.login;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlightVideo;

import androidx.core.content.ContextCompat;

public final class PlayerHighlightBallsAdapterKt extends BaseQuickAdapter<PlayerHighlightVideo, BaseViewHolder> {

    /**
     * Layout position of the highlighted row. It starts at 0, so the first row is highlighted
     * until it is changed, and a change shows only on rows bound again.
     */
    public int selectedPosition;

    protected PlayerHighlightBallsAdapterKt() {
        super(R.layout.raw_over_commentary_ball);
    }

    @Override
    public void convert(BaseViewHolder holder, PlayerHighlightVideo item) {
        // false hides the extra-text view on every row.
        holder.setGone(R.id.tvExtraText, false);
        CardView card = (CardView) holder.getView(R.id.card);
        CardView cardTop = (CardView) holder.getView(R.id.cardTop);
        // Both branches set the text, card and top-card colours, so a recycled row never keeps the
        // other state's colours.
        if (holder.getLayoutPosition() == this.selectedPosition) {
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(this.mContext, R.color.white));
            card.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.green_background_color));
            cardTop.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.orange_dark));
            return;
        }
        card.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.white));
        cardTop.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.white));
        holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(this.mContext, R.color.black_text));
    }
}

/*
 * Shows each highlight's type as a ball label. The body card is coloured by the type value, and
 * the top strip marks the row at selectedPosition, which is set through setSelectedPosition. Every
 * bind resets the text colour and both card colours, so recycled rows carry nothing over.
 */
package com.norvirex.norvirex.login;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlight;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class PlayerHighlightVideoAdapterKt extends BaseQuickAdapter<PlayerHighlight, BaseViewHolder> {
    public int selectedPosition;
    public Context context;

    public PlayerHighlightVideoAdapterKt(Context context, int layoutResId, List<PlayerHighlight> list) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, PlayerHighlight item) {
        // A null item gives null text, and it also falls into the last colour branch below.
        holder.setText(R.id.tvBallText, item != null ? item.getType() : null);
        holder.setGone(R.id.tvExtraText, false);
        // Black is set first and only the final branch turns it white, so a row rebound after that
        // branch goes back to black.
        holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(this.mContext, R.color.black_text));
        CardView card = (CardView) holder.getView(R.id.card);
        CardView cardTop = (CardView) holder.getView(R.id.cardTop);
        if (holder.getLayoutPosition() == this.selectedPosition) {
            cardTop.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.win_team));
        } else {
            cardTop.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.white));
        }
        // Example: type "6" gives the color_AFC01F body and "4" gives orange_light. Any other
        // value, such as "1" or null, gives a red_text body with white text.
        if ("6".equals(item != null ? item.getType() : null)) {
            card.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_AFC01F));
        } else if ("4".equals(item != null ? item.getType() : null)) {
            card.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.orange_light));
        } else {
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(this.mContext, R.color.white));
            card.setCardBackgroundColor(ContextCompat.getColor(this.mContext, R.color.red_text));
        }
    }

    /**
     * Only stores the position; rows repaint when they are bound again.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}

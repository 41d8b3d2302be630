/*
 * Binds one MVP row per player model: name, team, an HTML score breakdown, total, rank, photo, pro
 * badge and association tag. The detail panel is hidden each time a row is bound. A single
 * selectedPosition decides which card gets the green highlight, and every other card gets the
 * theme card colour.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.List;

import utils.AppUtils;
import utils.ToastUtils;
import androidx.core.content.ContextCompat;

public class MatchMVPPlayerAdapter extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {
    /**
     * -1 means no card is highlighted, since no layout position is negative.
     */
    public int selectedPosition = -1;
    public Activity activity;
    /**
     * When false, taps on the whole card are reported as child clicks; when true, only photo taps
     * are.
     */
    public boolean clickable;

    public MatchMVPPlayerAdapter(int layoutResId, List<MVPPLayerModel> data, Activity activity, boolean clickable) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickable = clickable;
    }

    @Override
    public void convert(BaseViewHolder helper, MVPPLayerModel item) {
        // The breakdown fills match_mvp_data with batting, bowling, fielding and total, in that
        // order, and is parsed as HTML.
        helper.setText(R.id.tvPlayerName, item.getName())
                .setText(R.id.tvTeamName, item.getTeamName())
                .setText(R.id.tvTotal, Html.fromHtml(mContext.getString(R.string.match_mvp_data, item.getBatting(), item.getBowling(), item.getFielding(), item.getTotal())))
                .setText(R.id.tvTotalHeader, item.getTotal())
                .setGone(R.id.layDetail, false);

        if (!clickable)
            helper.addOnClickListener(R.id.card_view);
        helper.setText(R.id.txt_count, String.valueOf(item.getRank()));

        CircleImageView img = helper.getView(R.id.img_player);
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            img.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), img, true, true, -1, false, null, "s", "user_profile/");
        }
        helper.addOnClickListener(R.id.img_player);

        TextView txtProTag = helper.getView(R.id.tvProTag);
        // Pro players (flag 1) get a badge at the right of tvProTag; 0 clears any badge left over
        // from a recycled row.
        int proBadge = item.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0;
        txtProTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, proBadge, 0);

        // Both branches set the text, so a recycled row never keeps an old tag; the view is shown
        // only when the tag is non-empty.
        if (!AppUtils.isEmptyString(item.getAssociationTag())) {
            helper.setText(R.id.tvAssociationTag, item.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, true);
        } else {
            helper.setText(R.id.tvAssociationTag, item.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, false);
        }

        // The card colour is set on every bind because a recycled row may still carry another
        // position's highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            highlightCard(helper.convertView);
        } else {
            resetCardColor(helper.convertView);
        }
    }

    public final void resetCardColor(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ToastUtils.getThemeColor(mContext, R.attr.cardBgColor));
    }

    public final void highlightCard(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
    }

    /**
     * Rebinds every row so both the old and the new position update; pass -1 to clear the
     * highlight.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}

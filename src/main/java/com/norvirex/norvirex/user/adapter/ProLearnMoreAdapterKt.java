/*
 * Binds promotional cards with an HTML title and description, primary and secondary button labels,
 * an optional card colour, and a colour scheme picked by the item's type. The constructor's
 * showGoProButton flag drives the primary button's visibility in every row. Both buttons are
 * registered for child clicks, so the caller decides what a tap does.
 */
package com.norvirex.norvirex.user.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.text.Html;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLearnMoreData;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import utils.AppUtils;

public final class ProLearnMoreAdapterKt extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {

    public boolean showGoProButton = true;
    public ArrayList<ProLearnMoreData> learnMoreItems = new ArrayList<>();

    public ProLearnMoreAdapterKt(int layoutResId, ArrayList<ProLearnMoreData> whatYouGetList, boolean showGoProButton) {
        super(layoutResId, whatYouGetList);
        Intrinsics.checkNotNullParameter(whatYouGetList, "whatYouGetList");
        learnMoreItems = whatYouGetList;
        this.showGoProButton = showGoProButton;
    }

    @Override
    public void convert(BaseViewHolder holder, ProLearnMoreData learnMoreData) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        CardView cardNorviRexInsights = holder.getView(R.id.cardCricInsights);
        holder.setGone(R.id.btnGoPro, !showGoProButton);
        String secondaryButtonText = learnMoreData != null ? learnMoreData.getSecondaryButtonText() : null;
        // The secondary button is visible only when its text is non-null and non-blank; text such
        // as "  " makes it GONE.
        holder.setGone(R.id.btnSample, !(secondaryButtonText == null || secondaryButtonText.trim().isEmpty()));
        holder.setText(R.id.tvTitle, Html.fromHtml(learnMoreData != null ? learnMoreData.getTitle() : null));
        holder.setText(R.id.tvDescription, Html.fromHtml(learnMoreData != null ? learnMoreData.getDescription() : null));
        holder.setText(R.id.btnGoPro, learnMoreData != null ? learnMoreData.getPrimaryButtonText() : null);
        holder.setText(R.id.btnSample, learnMoreData != null ? learnMoreData.getSecondaryButtonText() : null);

        if (AppUtils.isNotEmptyString(learnMoreData != null ? learnMoreData.getCardBackgroundColor() : null)) {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse. Without a colour, the card
            // keeps its current background.
            cardNorviRexInsights.setCardBackgroundColor(Color.parseColor(learnMoreData != null ? learnMoreData.getCardBackgroundColor() : null));
        }

        // String.valueOf turns a null item or null type into "null", which falls to the else
        // branch. Lowercasing lets "Team" match as well.
        String type = String.valueOf(learnMoreData != null ? learnMoreData.getType() : null).toLowerCase();

        // Tournament and team cards get a white primary button whose text takes the card colour
        // when one is set, and white secondary text. Other types get the save-corner background,
        // white primary text and win_team secondary text.
        if (Intrinsics.areEqual(type, "tournament") || Intrinsics.areEqual(type, "team")) {
            holder.setBackgroundRes(R.id.btnGoPro, R.drawable.ripple_btn_corner_white);

            if (AppUtils.isNotEmptyString((learnMoreData != null ? learnMoreData.getCardBackgroundColor() : null))) {
                holder.setTextColor(R.id.btnGoPro, Color.parseColor(learnMoreData != null ? learnMoreData.getCardBackgroundColor() : null));
            }

            holder.setTextColor(R.id.btnSample, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.btnGoPro, R.drawable.ripple_btn_save_corner);
            holder.setTextColor(R.id.btnGoPro, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.btnSample, ContextCompat.getColor(mContext, R.color.win_team));
        }

        // Registers both button ids for the base adapter's item child click callback.
        holder.addOnClickListener(R.id.btnGoPro);
        holder.addOnClickListener(R.id.btnSample);
    }
}

/*
 * Binds rows of a player's recent matches in batting or bowling mode, chosen at construction. Each
 * row shows the fixture with the player's team colored and all of it underlined, a serial number,
 * an optional date, and multi-line spell and dismissal text built by joinWithNewlines. hideDate
 * and zeroBasedSrNo are public flags read on every bind, so changing them needs a refresh before
 * it shows.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LastMatch;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public class LastMatchesAdapter extends BaseQuickAdapter<LastMatch, BaseViewHolder> {

    public boolean bowlingMode;
    public boolean hideDate = true;
    public boolean zeroBasedSrNo=false;
    public LastMatchesAdapter(int layoutResId, List<LastMatch> data, boolean bowlingMode) {
        super(layoutResId, data);
        this.bowlingMode = bowlingMode;
    }

    /**
     * The context argument is not used; binding relies on the base adapter's mContext.
     */
    public LastMatchesAdapter(Context context, int layoutResId, List<LastMatch> data, boolean bowlingMode) {
        this(layoutResId, data, bowlingMode);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LastMatch lastMatchModel) {
        SpannableString spannableString = AppUtils.getColoredSpan(mContext, lastMatchModel.getTeamAName() + " vs " + lastMatchModel.getTeamBName(), lastMatchModel.getPlayerTeamName(), Color.parseColor("#14B493"), 1.0f);
        // The underline spans the whole fixture text, on top of the team color span.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        baseViewHolder.setText(R.id.tvMatch, spannableString);
        baseViewHolder.setGone(R.id.tvDate, hideDate);

        // At position 2 the number shows "2" with zeroBasedSrNo and "3" without it.
        baseViewHolder.setText(R.id.tvSrNo, (zeroBasedSrNo ? baseViewHolder.getBindingAdapterPosition() : (baseViewHolder.getBindingAdapterPosition() + 1)) + "");

        // Reformats the match timestamp from pattern yyyy-MM-dd'T'HH:mm:ss to dd/MM/yy.
        baseViewHolder.setText(R.id.tvDate, (AppUtils.formatDate(lastMatchModel.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy")));

        String strOvers;
        baseViewHolder.addOnClickListener(R.id.tvOvers);
        // An overs value of "-1" is shown as the marker "T", and only in that case does the
        // economy view become clickable; any other value is shown as is. getOvers must not return
        // null here.
        if (lastMatchModel.getOvers().equalsIgnoreCase("-1")) {
            baseViewHolder.addOnClickListener(R.id.tvEconomy);
            strOvers = "T";
        } else {
            strOvers = lastMatchModel.getOvers() + "";
        }
        // Both modes put the highlighted overs text in the economy view. Bowling mode puts the
        // spell lines in the overs view, while batting mode puts them in the score view along with
        // the dismissal lines.
        if (bowlingMode) {
            baseViewHolder.setGone(R.id.tvOutType, false);
            baseViewHolder.setGone(R.id.tvEconomy, true);
            baseViewHolder.setGone(R.id.tvScore, false);
            baseViewHolder.setText(R.id.tvEconomy, AppUtils.getHighlightedText(mContext, strOvers, "T"));
            baseViewHolder.setText(R.id.tvOvers, joinWithNewlines(lastMatchModel.getSpell()));

        } else {
            baseViewHolder.setText(R.id.tvEconomy, AppUtils.getHighlightedText(mContext, strOvers, "T"));
            baseViewHolder.setGone(R.id.tvOvers, false);
            baseViewHolder.setGone(R.id.tvEconomy, true);
            baseViewHolder.setGone(R.id.tvOutType, true);
            baseViewHolder.setText(R.id.tvScore, joinWithNewlines(lastMatchModel.getSpell()));
            baseViewHolder.setText(R.id.tvOutType, joinWithNewlines(lastMatchModel.getOutTypeList()));
        }
    }

    /**
     * Returns an empty string for null or empty input; a, b, c becomes "a\nb\nc" with no trailing
     * newline.
     */
    public final String joinWithNewlines(ArrayList<String> items) {
        String result = "";
        if (items != null && items.size() > 0) {
            result = items.get(0);
            for (int i = 1; i < items.size(); i++) {
                result += "\n" + items.get(i);
            }
        }
        return result;
    }


}

/*
 * Fills one row per TopBatsman in a quick-adapter list, showing either a batting view or a bowling
 * view according to showStrikeRate. convert sets the name, photo and pro tag for every row. In
 * strike-rate mode it then shows "SR:", the scoring region and the batting hand; otherwise it
 * shows "Avg. WK:", a per-match label and the bowling style. Child click listeners on the photo,
 * wagon-wheel and wicket-type views route those taps to the adapter's child click callback.
 * getItemCount reads data and convert reads context, so both must be set before rows are measured
 * or bound.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

import utils.AppUtils;

public class AttackingPlayerAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

      public List<TopBatsman> data;

    public Context context;

    /**
     * True selects the strike-rate display and false the wickets display; it is read on every
     * convert call.
     */
    public boolean showStrikeRate;

    protected AttackingPlayerAdapter() {
        super(0);
    }

    /**
     * Counts this class's own data field, not the base adapter's list, so data must be non-null
     * before the list is measured.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TopBatsman item) {
        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        // Gives a flat card: dark_bold_text background and zero corner radius.
        cardView.setRadius(0);

        // In this BaseViewHolder, setGone with true makes the view visible and with false hides
        // it, so this line shows the divider.
        helper.setGone(R.id.viewDivider,true);
        helper.setText(R.id.tvPlayerName,item.getPlayerName());
        TextView tvPlayerName = helper.getView(R.id.tvPlayerName);
        ImageView ivPlayer = helper.getView(R.id.ivPlayer);


        // A null photo falls back to the bundled default image; otherwise the image is loaded
        // under the user_profile/ path.
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer,R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }

        // The pro tag shows only when isPlayerPro returns 1; any other value hides it.
        helper.setGone(R.id.tvProTag,item.isPlayerPro()==1);

        TextView tvScore = helper.getView(R.id.tvScore);
        helper.addOnClickListener(R.id.ivPlayer);
        if (showStrikeRate) {
            tvScore.setText("SR: " + item.getSR());
            // An empty scoring region hides its line; otherwise the region is formatted into the
            // scoring_region string.
            if (AppUtils.isEmptyString(item.getScoringRegion())) {
                helper.setGone(R.id.tvScoringRegion,false);
            } else {
                helper.setGone(R.id.tvScoringRegion,true);
                helper.setText(R.id.tvScoringRegion,mContext.getString(R.string.scoring_region, item.getScoringRegion()));
            }

            helper.setGone(R.id.tvTopPlayerWagonWheel,true);
            helper.setGone(R.id.ivTopPlayerWagonWheel,true);

            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.ivPlayer);

            // A non-empty batting hand is shown in brackets, so a value X becomes "(X)". An empty
            // one hides the view so a recycled row drops the previous player's text.
            if (!AppUtils.isEmptyString(item.getBattingHand())) {
                helper.setGone(R.id.tvBattingHand,true);
                helper.setText(R.id.tvBattingHand,"("+item.getBattingHand()+")");
            } else {
                helper.setGone(R.id.tvBattingHand,false);
            }
        } else {
            // Bowling mode reuses tvScore for the wicket figure and tvScoringRegion for the
            // per_match label.
            tvScore.setText("Avg. WK: " + item.getWickets());
            helper.setText(R.id.tvScoringRegion, mContext.getString(R.string.per_match));

            helper.setGone(R.id.tvScoringRegion,true);
            helper.setGone(R.id.tvTopPlayerWagonWheel,true);
            helper.setGone(R.id.ivTopPlayerWagonWheel,true);

            // The wicket-type views are made visible only in this branch.
            helper.setGone(R.id.ivTopPlayerTypesOfWickets,true);
            helper.setGone(R.id.tvTopPlayerTypesOfWickets,true);

            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);

            helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);

            // The bowling style goes into tvBattingHand, bracketed in the same way as the batting
            // hand.
            if (!AppUtils.isEmptyString(item.getBowlingStyle())) {
                helper.setGone(R.id.tvBattingHand,true);
                helper.setText(R.id.tvBattingHand,"("+item.getBowlingStyle()+")");
            } else {
                helper.setGone(R.id.tvBattingHand,false);
            }
        }
    }
}

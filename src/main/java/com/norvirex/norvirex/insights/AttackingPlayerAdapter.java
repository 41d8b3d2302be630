/*
 * Binds TopBatsman entries to player cards for an insights list, with showStrikeRate choosing
 * between a batting view (strike rate, scoring region, batting hand) and a bowling view (wickets
 * figure, per-match label, bowling style). Both views share the card styling, name, photo and pro
 * tag set at the top of convert. Click listeners are registered on the photo and the chart
 * controls, leaving the handling to whoever listens on the adapter. setGone shows a view when
 * passed true and hides it when passed false.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class AttackingPlayerAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    public List<TopBatsman> batsmen;
    public Context context;
    /**
     * Fixed per adapter: true renders batting figures and false bowling figures, for every row.
     */
    public boolean showStrikeRate;

    public AttackingPlayerAdapter(Context context, int layoutResId, List<TopBatsman> data, boolean showStrikeRate) {
        super(layoutResId, data);
        this.batsmen = data;
        this.context = context;
        this.showStrikeRate = showStrikeRate;
    }

    /**
     * Counts only the data list, so any extra rows the base adapter would add beyond the data are
     * not counted.
     */
    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TopBatsman item) {

        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0);

        helper.setGone(com.norvirex.zimbabwecricket.R.id.viewDivider, true);
        helper.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName, item.getPlayerName());
        TextView tvPlayerName = helper.getView(com.norvirex.zimbabwecricket.R.id.tvPlayerName);
        ImageView imageView = helper.getView(R.id.ivPlayer);
        // A null photo URL shows the bundled default image; an empty but non-null string still
        // goes to Utils.setImageFromUrl.
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
        }
        // The pro tag is visible only when isPlayerPro is exactly 1.
        helper.setGone(R.id.tvProTag, item.getIsPlayerPro() == 1);
        TextView tvScore = helper.getView(com.norvirex.zimbabwecricket.R.id.tvScore);

        helper.addOnClickListener(R.id.ivPlayer);
        if (showStrikeRate) {
            tvScore.setText("SR: " + item.getSR());
            // An empty scoring region hides its label; otherwise the label is shown through the
            // scoring_region format string with the region as its argument.
            if (Utils.isEmptyString(item.getScoringRegion())) {
                helper.setGone(R.id.tvScoringRegion, false);
            } else {
                helper.setGone(R.id.tvScoringRegion, true);
                helper.setText(R.id.tvScoringRegion, mContext.getString(R.string.scoring_region, item.getScoringRegion()));
            }
            // Wagon-wheel controls are visible in both modes; only the bowling mode adds the
            // types-of-wickets controls.
            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);
            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.ivPlayer);
            // tvBattingHand is shown with the batting hand when present and hidden when it is
            // empty.
            if (!Utils.isEmptyString(item.getBattingHand())) {
                helper.setGone(R.id.tvBattingHand, true);
                helper.setText(R.id.tvBattingHand, "(" + item.getBattingHand() + ")");
            } else {
                helper.setGone(R.id.tvBattingHand, false);
            }
        } else {
            // The bowling mode reuses tvScore and tvScoringRegion: the score shows getWickets
            // after an Avg. WK prefix and the region label always shows the per_match string.
            tvScore.setText("Avg. WK: " + item.getWickets());
            helper.setText(R.id.tvScoringRegion, mContext.getString(R.string.per_match));
            helper.setGone(R.id.tvScoringRegion, true);

            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerTypesOfWickets, true);
            helper.setGone(R.id.tvTopPlayerTypesOfWickets, true);

            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);


            // tvBattingHand is reused for the bowling style, so a style of Left-arm spin is shown
            // as (Left-arm spin) and an empty style hides the view.
            if (!Utils.isEmptyString(item.getBowlingStyle())) {
                helper.setGone(R.id.tvBattingHand, true);
                helper.setText(R.id.tvBattingHand, "(" + item.getBowlingStyle() + ")");
            } else {
                helper.setGone(R.id.tvBattingHand, false);
            }
        }
    }
}

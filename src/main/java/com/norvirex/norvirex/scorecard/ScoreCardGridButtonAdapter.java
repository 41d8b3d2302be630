/*
 * Draws each ball of an over as a round card whose size depends on compact and whose colour and
 * labels depend on the ball's type. The types handled are run, four, six, wicket and extra. Wicket
 * and extra balls also fill a secondary tvExtra label, and in compact mode that label is hidden
 * when it ends up empty. setBalls swaps the whole list and redraws.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallTypeText;

import java.util.List;

import utils.AppUtils;

public class ScoreCardGridButtonAdapter extends BaseQuickAdapter<BallTypeText, BaseViewHolder> {
    /**
     * Same list the base adapter draws from; setBalls replaces both together.
     */
    public List<BallTypeText> balls;
    public Context context;
    /**
     * Chosen at construction; it picks 30 dp or 45 dp cards and turns on hiding of the empty extra
     * label.
     */
    public boolean compact;


    public ScoreCardGridButtonAdapter(Context context, int layoutResId, @Nullable List<BallTypeText> data, boolean compact) {
        super(layoutResId, data);
        this.context = context;
        this.balls = data;
        this.compact = compact;
    }

    /**
     * Replaces this adapter's own reference and the list the base adapter draws from, so the new
     * balls are shown.
     */
    public void setBalls(List<BallTypeText> balls) {
        this.balls = balls;
        setNewData(balls);
    }

    @Override
    public void convert(BaseViewHolder helper, BallTypeText item) {
        CardView card_view = helper.getView(R.id.card);
        CircleImageView mCircleImageView = helper.getView(R.id.ivBackground);

        // Width and height are equal and the radius is half the width, so the card renders as a
        // circle. For a 30 dp card that AppUtils.dpToPx turns into 60 px, the radius is 30 px.
        if (compact) {
            card_view.getLayoutParams().width = AppUtils.dpToPx(context, 30);
            card_view.getLayoutParams().height = AppUtils.dpToPx(context, 30);
            card_view.setRadius(card_view.getLayoutParams().width / 2);
        } else {
            card_view.getLayoutParams().width = AppUtils.dpToPx(context, 45);
            card_view.getLayoutParams().height = AppUtils.dpToPx(context, 45);
            card_view.setRadius(card_view.getLayoutParams().width / 2);
        }


        // The run, four and six branches differ only in colour: all use black text, show
        // ivBackground and clear tvExtra so recycled views lose old extra labels.
        if (item.getType().equalsIgnoreCase("run")) {
            card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            mCircleImageView.setColorFilter(mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivBackground, true);
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setText(R.id.tvExtra, "");
        } else if (item.getType().equalsIgnoreCase("four")) {
            card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_four));
            mCircleImageView.setColorFilter(mContext.getResources().getColor(R.color.ball_four));
            helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivBackground, true);
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setText(R.id.tvExtra, "");
        } else if (item.getType().equalsIgnoreCase("six")) {
            card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_six));
            mCircleImageView.setColorFilter(mContext.getResources().getColor(R.color.ball_six));
            helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivBackground, true);
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setText(R.id.tvExtra, "");
        } else if (item.getType().equalsIgnoreCase("wicket")) {
            // A wicket whose text is "REH" ignoring case gets the indicator colour with black
            // text; any other wicket text, including null, gets red with white text.
            if (item.getText()!=null && item.getText().equalsIgnoreCase("REH")) {
                card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.indicator));
                mCircleImageView.setColorFilter(mContext.getResources().getColor(R.color.indicator));
                helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            } else {
                card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.red_text));
                mCircleImageView.setColorFilter(mContext.getResources().getColor(R.color.red_text));
                helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.white));
            }
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.white));
            helper.setGone(R.id.ivBackground, true);

            // Builds the extra label as the extra run count followed by a short code. For example,
            // extraRun 1 with "wide_ball" gives "1wd", extraRun 0 with "no_ball" gives "nb", and
            // extraRun 2 with an unlisted type gives "2".
            String extra = "";
            // Zero runs and no extra type mean there is nothing to add, so the label is cleared.
            if (item.getExtraRun() == 0 && item.getExtraType() == null) {
                helper.setText(R.id.tvExtra, extra);
            } else {
                if (item.getExtraRun() != 0) {
                    extra = String.valueOf(item.getExtraRun());
                }

                if (item.getExtraType() != null) {
                    if (item.getExtraType().equalsIgnoreCase("wide_ball") || item.getExtraType().equalsIgnoreCase("wide_ball_bye")) {
                        extra = extra + "wd";
                    } else if (item.getExtraType().equalsIgnoreCase("no_ball")) {
                        extra = extra + "nb";
                    } else if (item.getExtraType().equalsIgnoreCase("no_ball_bye")) {
                        extra = extra + "nb";
                    } else if (item.getExtraType().equalsIgnoreCase("no_ball_leg_bye")) {
                        extra = extra + "nb";
                    } else if (item.getExtraType().equalsIgnoreCase("bye")) {
                        extra = extra + "bye";
                    } else if (item.getExtraType().equalsIgnoreCase("leg_bye")) {
                        extra = extra + "lb";
                    }
                }
                helper.setText(R.id.tvExtra, extra);
            }


            // For text such as "1,RN", the main label becomes the part after the first comma
            // ("RN"). The part before it ("1") becomes the extra label only when no extra was
            // built above.
            if (item.getText() != null && item.getText().contains("RN") && item.getText().contains(",")) {
                if (AppUtils.isEmptyString(extra)) {
                    extra = item.getText().split(",")[0];
                }
                helper.setText(R.id.scoredcard_item_text_view, item.getText().split(",")[1]);
            }

            // Written again because the branch above may have changed extra after the earlier
            // setText.
            helper.setText(R.id.tvExtra, extra);


        } else if (item.getType().equalsIgnoreCase("extra")) {
            helper.setGone(R.id.ivBackground, true);
            if (item.getText().split(",")[1].equalsIgnoreCase("WD")) {
                card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_cream));
                mCircleImageView.setColorFilter(mContext.getResources().getColor(R.color.light_cream));
            } else {
                card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_extra));
                mCircleImageView.setColorFilter(mContext.getResources().getColor(R.color.ball_extra));
            }
            helper.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.ball_extra));

            helper.setText(R.id.scoredcard_item_text_view, item.getText().split(",")[0]);
            helper.setText(R.id.tvExtra, item.getText().split(",")[1]);
        }

        // Compact mode overrides the extra label's colour with black_text for every type.
        if (compact) {
            helper.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.black_text));

            // Reads the label back from the view because the branches above set it in several
            // places.
            TextView txt = helper.getView(R.id.tvExtra);
            // The label is shown only when it has text, so balls without extras take no extra
            // space.
            helper.setGone(R.id.tvExtra, !AppUtils.isEmptyString(txt.getText().toString()));
        }

    }
}

/*
 * Fills one ball cell of an over from an OverBall, setting a main label, an optional extra label
 * and a shared colour on two cards. A dismissal id above zero labels the ball with a code looked
 * up from the app's local store. Otherwise the branch depends on whether there is an extra code,
 * whether the ball scored zero runs, or whether it carries the boundary flag. The outer and top
 * cards always receive the same colour in every branch.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OverBall;

import java.util.List;

import utils.AppUtils;

public final class OverBallAdaperKt extends BaseQuickAdapter<OverBall, BaseViewHolder> {
   public Context context;

   public OverBallAdaperKt(Context mContext, int layoutResId, List<OverBall> data) {
      super(layoutResId, data);
      this.context = mContext;
   }

   @Override
   public void convert(BaseViewHolder holder, OverBall item) {
      // Holders are recycled, so on every bind the main label is reset to the run count and the
      // extra label is hidden (setGone with false). A later branch may show the extra label again.
      holder.setText(R.id.tvBallText, String.valueOf(item.getRun()))
            .setGone(R.id.tvExtraText, false);
      CardView cardView = (CardView)holder.getView(R.id.card);
      CardView card = (CardView)holder.getView(R.id.cardTop);
      // A dismissal id of zero or below means no wicket fell on this ball.
      if (item.getDismissTypeId() <= 0) {
          if (!AppUtils.isEmptyString(item.getExtraTypeCode())) {
              // Example: an extra code with extraRun 1 and run 2 gives totalRun 3. The main label
              // then shows the code and the extra label shows "+3"; with totalRun 0 the extra
              // label stays hidden.
              int totalRun = item.getExtraRun() + item.getRun();
              holder.setText(R.id.tvBallText, item.getExtraTypeCode());
              card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_wide_no));
              cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_wide_no));
              if (totalRun > 0) {
                  holder.setGone(R.id.tvExtraText, true).setText(R.id.tvExtraText, "+" + totalRun);
              }
          } else if (item.getRun() == 0) {
              holder.setText(R.id.tvBallText, String.valueOf(item.getRun()));
              card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.sign_up_text_light));
              cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.sign_up_text_light));
          } else {
              // The boundary flag is a nullable Integer. Null, or any value other than 1, is
              // treated as runs scored without a boundary and coloured dark grey.
              Integer boundary = item.isBoundry();
              if (boundary != null && boundary == 1) {
                  // A boundary of exactly 4 runs gets the four colour. Any other boundary run
                  // count, such as 6, gets the six colour.
                  if (item.getRun() == 4) {
                      card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_four));
                      cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_four));
                  } else {
                      card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_six));
                      cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_six));
                  }
              } else {
                  card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                  cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
              }

              holder.setText(R.id.tvBallText, String.valueOf(item.getRun()));
          }
      } else {
        // On a wicket ball, the dismissal code replaces the run count as the main label, and the
        // wicket overlay colour is used for both cards.
        holder.setText(R.id.tvBallText, NorviRex.getInstance().getLocalStore().getDismissTypeCode(item.getDismissTypeId()));
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.start_match_bg_overlay_color));
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.start_match_bg_overlay_color));
        if (!AppUtils.isEmptyString(item.getExtraTypeCode())) {
            StringBuilder append = new StringBuilder().append(item.getExtraTypeCode());
            // Example: an extra code X with extraRun 1 and run 0 gives "X+1". When both values are
            // 0, the extra label shows just "X".
            int runWithExtra = item.getExtraRun() + item.getRun();
            String text = (runWithExtra > 0 ? ("+" + runWithExtra) : "");
            holder.setGone(R.id.tvExtraText, true)
                    .setText(R.id.tvExtraText, append.append(text).toString());
        } else if (item.getRun() > 0) {
            holder.setGone(R.id.tvExtraText, true)
                    .setText(R.id.tvExtraText, "+" + item.getRun());
        }
      }
   }
}

/*
 * Shows poll results as rows, each with the answer text, its percentage and a progress bar
 * animated up to that percentage. The answer the user chose is highlighted in a larger text size.
 * Because rows are recycled, each view records its original text size in its tag, and non-chosen
 * rows are set back to that size.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import java.util.List;

import utils.AppUtils;
import com.norvirex.android.util.ProgressBarAnimation;

public class PollAnswersResultAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {

    public List<QuizAnswer> answers;
    public Context context;


    public PollAnswersResultAdapter(Context context, List<QuizAnswer> answers) {
        super(R.layout.raw_poll_answer, answers);
        this.answers = answers;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QuizAnswer item) {
        helper.setText(R.id.tvAnswer, item.getAnswer());
        // The percentage string is shown as received, with "%" appended.
        helper.setText(R.id.tvPercent, item.getPercentage() + "%");

        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // An empty percentage counts as 0. Any value that is not a plain integer, such as "42.5",
        // makes parseInt throw NumberFormatException.
        int percent = (AppUtils.isEmptyString(item.getPercentage()) ? 0 : Integer.parseInt(item.getPercentage()));
        animateProgressBar(progressBar, percent);

        TextView tvAnswer = helper.getView(R.id.tvAnswer);
        // The layout's original text size is saved only on the first bind of this view, so it
        // survives later binds that enlarge the text.
        if (tvAnswer.getTag() == null) {
            tvAnswer.setTag(tvAnswer.getTextSize());
        }
        // Here the text set earlier is replaced with a highlighted version, and the size is set to
        // the sp_16 dimension.
        if (item.getIsAnswered() == 1) {
            helper.setText(R.id.tvAnswer, AppUtils.getHighlightedText(context, item.getAnswer(), item.getAnswer()));
            ((TextView) helper.getView(R.id.tvAnswer)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_16));
        } else {
            helper.setText(R.id.tvAnswer, item.getAnswer());
            // getTextSize() returned a float that was boxed as a Float tag, so it is unboxed here
            // to restore the size.
            tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvAnswer.getTag());
        }
    }

    /**
     * Method for progress bar animation
     *
     * @param progressBar Progress Bar object
     * @param percent     Progress bar fill percentage
     */
    public final void animateProgressBar(ProgressBar progressBar, int percent) {
        // A new 1000 ms animation with bounds 0 and percent starts on every bind, so the fill
        // animation plays again whenever a row is rebound.
        Animation anim = new ProgressBarAnimation(progressBar, 0.0F, percent);
        anim.setDuration(1000L);
        progressBar.startAnimation(anim);
    }
}

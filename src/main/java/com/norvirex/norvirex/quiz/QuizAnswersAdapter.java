/*
 * Shows one question's answer options as cards in the raw_quiz_answer layout. While answering,
 * only the card at selectedPosition gets the green tick style. When showResults is set, correct
 * answers are green, a wrongly picked answer is red with a cross, and the rest stay plain.
 * selectAnswer records the tapped row and redraws every row; QuizActivity then reads
 * selectedPosition to flag the model.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import java.util.List;

import utils.AppUtils;

public class QuizAnswersAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {
    public Context context;
    /**
     * Stays -1 until selectAnswer runs; QuizActivity treats -1 as no choice made.
     */
    public int selectedPosition = -1;
    public QuizAnswer selectedAnswer;
    /**
     * Set by QuizActivity right after construction, before the adapter is attached.
     */
    public boolean showResults;
    public List<QuizAnswer> answers;

    public QuizAnswersAdapter(Context context, List<QuizAnswer> answers) {
        super(R.layout.raw_quiz_answer, answers);
        this.answers = answers;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, QuizAnswer quizAnswer) {
        baseViewHolder.setText(R.id.tvAnswer, quizAnswer.getAnswer());
        // The label comes from the row's layout position, so it follows display order rather than
        // anything stored in the answer.
        baseViewHolder.setText(R.id.tvLater, AppUtils.getAnswerLabel(baseViewHolder.getLayoutPosition()));

        if (showResults) {
            // Correctness is checked before isAnswered, so a correct answer the user picked is
            // shown green, not red.
            if (quizAnswer.getIsCorrect() == 1) {
                showCorrectStyle(baseViewHolder.convertView);
            } else if (quizAnswer.getIsAnswered() == 1) {
                showWrongStyle(baseViewHolder.convertView);
            } else {
                resetCardStyle(baseViewHolder.convertView);
            }
        } else {
            if (selectedPosition == baseViewHolder.getLayoutPosition()) {
                showCorrectStyle(baseViewHolder.convertView);
            } else {
                resetCardStyle(baseViewHolder.convertView);
            }
        }
    }

    /**
     * Every indicator is reset because rows are recycled, and a reused row would otherwise keep an
     * earlier green or red style; elevation drops back from the highlighted 10 to 4.
     */
    public final void resetCardStyle(View view) {
        CardView imageView = view.findViewById(R.id.card_view);
        imageView.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        imageView.setCardElevation(4);
    }

    public void selectAnswer(int pos, QuizAnswer quizAnswer) {
        selectedPosition = pos;
        // Every row is redrawn so the previously selected card loses its highlight.
        notifyDataSetChanged();
        selectedAnswer = quizAnswer;
    }

    /**
     * Used both for the user's current pick while answering and for correct answers in results.
     */
    public final void showCorrectStyle(View view) {
        CardView imageView = view.findViewById(R.id.card_view);
        imageView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.imgSelected)).setImageResource(R.drawable.ic_tick_white);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        ((CircleImageView) view.findViewById(R.id.cvSelectedBackground)).setImageResource(R.color.green_background_color);

        imageView.setCardElevation(10);
    }

    /**
     * The red variant with a cross icon, used only in results for a picked answer that is not
     * correct.
     */
    public final void showWrongStyle(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_link));

        ImageView imgSelected = view.findViewById(R.id.imgSelected);
        imgSelected.setVisibility(View.VISIBLE);
        imgSelected.setImageResource(R.drawable.close_tick);

        CircleImageView imageView = view.findViewById(R.id.cvSelectedBackground);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.color.red_link);

        cardView.setCardElevation(10);
    }
}

/*
 * Shows poll answers as rows with an active or inactive radio image. selectedPosition marks the
 * chosen row, and setSelectedPosition rebinds the whole list so that only that row appears active.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import java.util.List;

public class PollAnswersAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {

    public List<QuizAnswer> answers;
    public Context context;

    /**
     * -1 matches no adapter position, so no row is shown as selected at first.
     */
    public int selectedPosition = -1;
    public boolean answered;


    public PollAnswersAdapter(Context context, List<QuizAnswer> answers) {
        super(R.layout.raw_filter_radio_new, answers);
        this.answers = answers;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QuizAnswer item) {
        helper.setText(R.id.txt_filter_title, item.getAnswer());

        // For example, after setSelectedPosition(2) only the third row gets poll_radio_active.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.txt_filter_check, R.drawable.poll_radio_active);
        } else {
            helper.setImageResource(R.id.txt_filter_check, R.drawable.poll_radio_inactive);
        }
    }

    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        // A full refresh is needed so the previously active row is rebound and reverts to the
        // inactive image.
        notifyDataSetChanged();
    }
}

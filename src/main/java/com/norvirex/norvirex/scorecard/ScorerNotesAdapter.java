/*
 * Lists scorer notes, rendering each note's HTML into tvNote with the title view hidden.
 * HtmlTagHandler is passed to Html.fromHtml on every API level.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.HtmlTagHandler;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchNotesModel;

import java.util.List;

import logging.Logger;

public class ScorerNotesAdapter extends BaseQuickAdapter<MatchNotesModel, BaseViewHolder> {
    public List<MatchNotesModel> notes;
    public Activity activity;


    public ScorerNotesAdapter(int layoutResId, @Nullable List<MatchNotesModel> data, Activity activity) {
        super(layoutResId, data);
        this.notes = data;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchNotesModel item) {
        // setGone with false makes the title GONE for every row.
        helper.setGone(R.id.tvNoteTitle, false);
        Logger.log("NOTE "+item.getMatchNote());
        TextView tvNote = (com.norvirex.android.view.TextView) helper.getView(R.id.tvNote);

        // The flags overload of Html.fromHtml exists only from API 24; older devices use the
        // overload without flags, and both take the tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvNote.setText(Html.fromHtml(item.getMatchNote(), Html.FROM_HTML_MODE_COMPACT, null, new HtmlTagHandler()));
        } else {
            tvNote.setText(Html.fromHtml(item.getMatchNote(), null, new HtmlTagHandler()));
        }

    }
}

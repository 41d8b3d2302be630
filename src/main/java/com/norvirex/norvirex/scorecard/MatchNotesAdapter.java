/*
 * Binds match note rows: a plain title, and a note body rendered from HTML with HtmlTagHandler for
 * tags the platform parser hands to a tag handler.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.HtmlTagHandler;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchNotesModel;

import java.util.List;

import logging.Logger;

public class MatchNotesAdapter extends BaseQuickAdapter<MatchNotesModel, BaseViewHolder> {
    public Activity activity;
    /**
     * Holds the same list reference that was passed in, not a copy.
     */
    public List<MatchNotesModel> notes;

    public MatchNotesAdapter(int layoutResId, List<MatchNotesModel> data, Activity activity) {
        super(layoutResId, data);
        notes = data;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchNotesModel item) {
        helper.setText(R.id.tvNoteTitle, item.getMatchNoteTitle());
        Logger.log("NOTE " + item.getMatchNote());
        TextView textView = helper.getView(R.id.tvNote);
        // API 24 and up uses the flags overload in compact mode, which separates block elements
        // with single line breaks; older versions fall back to the legacy overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(item.getMatchNote(), Html.FROM_HTML_MODE_COMPACT, null, new HtmlTagHandler()));
        else
            textView.setText(Html.fromHtml(item.getMatchNote(), null, new HtmlTagHandler()));

    }
}

/*
 * Shows each run choice as a row and keeps a single row selected. setSelection stores the position
 * and its text, then redraws every row, and convert marks only the row at that position as
 * selected.
 */
package com.norvirex.norvirex.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * Run choices of the scoring dialogs ("0", "1" ... "+"): one is selected at a time; selectedRun is
 * its text.
 */
public class RunSelectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    /**
     * -1 means no choice is selected, so no row matches it in convert.
     */
    public int selectedPosition = -1;
    public String selectedRun;

    public RunSelectionAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvRunOption, item);
        // The layout position is compared, so the mark follows the row's place in the list, not
        // its text.
        helper.itemView.setSelected(helper.getLayoutPosition() == selectedPosition);
    }

    public void setSelection(int position) {
        selectedPosition = position;
        // An out-of-range position, including -1, leaves no row selected and sets selectedRun to
        // null. For example, 2 in a list of three items selects its third text.
        selectedRun = position >= 0 && position < getData().size() ? getData().get(position) : null;
        // Redraws every row, so the row selected before loses its mark without being tracked
        // separately.
        notifyDataSetChanged();
    }
}

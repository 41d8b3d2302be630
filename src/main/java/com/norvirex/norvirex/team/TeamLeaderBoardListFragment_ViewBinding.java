/*
 * Binds the leaderboard list fragment's views by id from a source view: the list, empty-state
 * views, progress bar, two filter spinners and the filter row. A missing id or wrong type throws
 * during construction. unbind nulls the same fields and drops the fragment, so a second unbind
 * throws.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamLeaderBoardListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    public TeamLeaderBoardListFragment target;

    public TeamLeaderBoardListFragment_ViewBinding(TeamLeaderBoardListFragment target, View source) {
        this.target = target;

        // The list field recyclerBatsmen is bound from id rvLeaderBoard and serves whatever list
        // type the fragment shows.
        target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvLeaderBoard, "field 'recyclerBatsmen'", ObservableRecyclerView.class);
        // findRequiredView does no cast, so viewEmpty accepts any view type at that id.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
        target.spinnerFilterTeam = Utils.findRequiredViewAsType(source, R.id.spinnerFilterTeam, "field 'spinnerFilterTeam'", Spinner.class);

        target.lnrFilter = Utils.findRequiredViewAsType(source, R.id.lnrFilter, "field 'lnrFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamLeaderBoardListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.recyclerBatsmen = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.progressBar = null;

        target.spinnerFilter = null;
        target.spinnerFilterTeam = null;

        target.lnrFilter = null;
    }
}

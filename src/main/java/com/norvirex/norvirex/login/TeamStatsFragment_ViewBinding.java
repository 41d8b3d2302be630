/*
 * Connects TeamStatsFragment to its layout following the ButterKnife pattern. The constructor
 * looks up five views by id and wires the insights button to showPlayerInsights. unbind clears
 * those fields and detaches the click listener.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamStatsFragment_ViewBinding implements Unbinder {
    public TeamStatsFragment target;

    /**
     * Kept so that unbind can remove the click listener it set, because the fragment's btnLogin
     * field is nulled first.
     */
    public View insightsButton;

    public TeamStatsFragment_ViewBinding(TeamStatsFragment target, View source) {
        this.target = target;

        target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerBatsmen'", RecyclerView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click method, so if the id is missing the error
        // message names both.
        view = Utils.findRequiredView(source, R.id.btn_ViewInsights, "field 'btnLogin' and method 'showPlayerInsights'");
        target.btnLogin = Utils.castView(view, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
        insightsButton = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls showPlayerInsights once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showPlayerInsights();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamStatsFragment target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerBatsmen = null;
        target.txt_error = null;
        target.progressBar = null;
        target.lnrBtm = null;
        target.btnLogin = null;

        // Removing the listener releases the button's reference back to the fragment.
        insightsButton.setOnClickListener(null);
        insightsButton = null;
    }
}

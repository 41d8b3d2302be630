/*
 * Binds TournamentListFragment's seven view fields to views in its inflated layout by id, and
 * clears them again on unbind. vHide is looked up as a plain View, while the others are cast to
 * their declared types. A missing view or a wrong type fails during construction, before the
 * fragment uses any of them. unbind drops the target reference first, so a second call throws
 * IllegalStateException, and then nulls every field so the fragment holds no views afterwards.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentListFragment_ViewBinding implements Unbinder {
    public TournamentListFragment target;

    public TournamentListFragment_ViewBinding(TournamentListFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'mRecycleView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
        // No type check here, since the field is declared as a plain View.
        target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TournamentListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeated unbind call fails on the check above.
        this.target = null;

        target.mRecycleView = null;
        target.progressBar = null;
        target.txt_error = null;
        target.mainRel = null;
        target.btnRetry = null;
        target.vHide = null;
        target.mSwipeRefreshLayout = null;
    }
}

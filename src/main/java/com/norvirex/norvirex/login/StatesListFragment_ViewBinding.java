/*
 * Binds and unbinds StatesListFragment's view fields following the ButterKnife pattern.
 * ButterKnife.bind finds this class for the fragment and calls its constructor with the inflated
 * root view, which looks up each annotated view by id and assigns it to its field. unbind clears
 * the same fields so the fragment no longer holds references to the views.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StatesListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
     * cleared.
     */
    public StatesListFragment target;

    public StatesListFragment_ViewBinding(StatesListFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of a different type, makes Utils throw
        // with the field named in the message. The layout must therefore contain all sixteen ids.
        target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerBatsmen'", RecyclerView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewEmpty is declared as a plain View, so it is fetched without a type check.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvCaptainRecordNote = Utils.findRequiredViewAsType(source, R.id.tvCaptainRecordNote, "field 'tvCaptainRecordNote'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", AppCompatSpinner.class);
        target.tvFirstColumn = Utils.findRequiredViewAsType(source, R.id.tvFirstColumn, "field 'tvFirstColumn'", TextView.class);
        target.tvSecondColumn = Utils.findRequiredViewAsType(source, R.id.tvSecondColumn, "field 'tvSecondColumn'", TextView.class);
        target.tvThirdColumn = Utils.findRequiredViewAsType(source, R.id.tvThirdColumn, "field 'tvThirdColumn'", TextView.class);
        target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tvOthers, "field 'tvOthers'", TextView.class);
        target.headerTab = Utils.findRequiredViewAsType(source, R.id.headerTab, "field 'headerTab'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    }

    /**
     * Unbinding twice is an error. The first call clears target before clearing the fields, so any
     * later call trips the null check and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatesListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The sixteen fields nulled here match exactly the ones the constructor assigned; a field
        // added to one list must also be added to the other.
        target.recyclerBatsmen = null;
        target.txt_error = null;
        target.progressBar = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.tvCaptainRecordNote = null;
        target.ivImage = null;
        target.spinnerType = null;
        target.tvFirstColumn = null;
        target.tvSecondColumn = null;
        target.tvThirdColumn = null;
        target.tvOthers = null;
        target.headerTab = null;
        target.llShare = null;
        target.rlMain = null;
    }
}

/*
 * Binds the fragment's public view fields from an inflated layout and clears them again under
 * butterknife's Unbinder contract. The constructor looks up each id in source and fails on a
 * missing or wrongly typed view. unbind nulls the same ten fields. Ids come from two R classes,
 * matching the fragment's @BindView annotations.
 */
package com.norvirex.norvirex.livecontests;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.zimbabwecricket.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class ScorerLeaderBoardFilterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used afterwards as the already-unbound marker.
     */
    public ScorerLeaderBoardFilterFragment target;

    @UiThread
    public ScorerLeaderBoardFilterFragment_ViewBinding(ScorerLeaderBoardFilterFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message when the view is missing or
        // has another type.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_filter, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
        target.txtNote = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.txtNote, "field 'txtNote'", TextView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.txt_filter_error, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
        target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_tool_cross, "field 'imgClear'", ImageView.class);
        // viewEmpty is a plain View, so it is fetched without a type check.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScorerLeaderBoardFilterFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer references any view from the bound
        // layout.
        target.edtSearch = null;
        target.recyclerView = null;
        target.txtNote = null;
        target.txt_error = null;
        target.progressBar = null;
        target.imgClear = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
    }
}

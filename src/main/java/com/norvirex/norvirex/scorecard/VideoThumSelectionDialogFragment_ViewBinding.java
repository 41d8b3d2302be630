/*
 * Generated ButterKnife binder: its constructor looks up each of the six annotated views of the
 * thumbnail dialog in the inflated layout and assigns it to the fragment's field, and unbind
 * clears them again.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class VideoThumSelectionDialogFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment; it becomes null once unbind has run.
     */
    public VideoThumSelectionDialogFragment target;

    /**
     * Each lookup fails immediately, with the quoted field name in the message, if the id is
     * missing from the layout or the view has a different type.
     */
    public VideoThumSelectionDialogFragment_ViewBinding(VideoThumSelectionDialogFragment target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.tvMatchOver = Utils.findRequiredViewAsType(source, R.id.tvMatchOver, "field 'tvMatchOver'", TextView.class);
        target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tvSelectReason, "field 'tvSelectReason'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.etVideoTitle = Utils.findRequiredViewAsType(source, R.id.etVideoTitle, "field 'etVideoTitle'", EditText.class);
        target.recycleThum = Utils.findRequiredViewAsType(source, R.id.recycleThum, "field 'recycleThum'", RecyclerView.class);
    }

    /**
     * Unbind works once: target is cleared before the fields, so a second call finds null and
     * throws.
     */
    @CallSuper
    @Override
    public void unbind() {
        VideoThumSelectionDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.tvMatchOver = null;
        target.tvSelectReason = null;
        target.btnCancel = null;
        target.etVideoTitle = null;
        target.recycleThum = null;
    }
}

/*
 * Binds the eight annotated view fields of WriteReviewFragment to views in the inflated layout and
 * clears them in unbind. ButterKnife.bind in onCreateDialog reaches this class, and the source
 * view must hold every ID, because findRequiredViewAsType throws when a view is missing or has the
 * wrong type.
 */
package com.norvirex.norvirex.booking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class WriteReviewFragment_ViewBinding implements Unbinder {
    public WriteReviewFragment target;

    public WriteReviewFragment_ViewBinding(WriteReviewFragment target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.edtReviewMessage = Utils.findRequiredViewAsType(source, R.id.edtReviewMessage, "field 'edtReviewMessage'", EditText.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tvReviewTitle, "field 'tvReviewTitle'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        target.tvMatchNote = Utils.findRequiredViewAsType(source, R.id.tvMatchNote, "field 'tvMatchNote'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteReviewFragment target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views while the fragment object lives on.
        target.btnOk = null;
        target.btnCancel = null;
        target.edtReviewMessage = null;
        target.ratingBar = null;
        target.tvTitle = null;
        target.tvReviewTitle = null;
        target.tvNote = null;
        target.tvMatchNote = null;
    }
}

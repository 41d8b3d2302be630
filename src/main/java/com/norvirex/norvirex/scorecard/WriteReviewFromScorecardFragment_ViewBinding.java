/*
 * Generated ButterKnife binder for the rating dialog: its constructor looks up the twelve
 * annotated views in the inflated layout and assigns each to the matching fragment field, and
 * unbind sets all twelve back to null. The fragment fields are package-private, which is why this
 * class shares their package. Ids and types must match the layout, or construction fails at the
 * first mismatch.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class WriteReviewFromScorecardFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind, after which it is null and marks the bindings as
     * cleared.
     */
    public WriteReviewFromScorecardFragment target;

    /**
     * The quoted strings only name the field in the error raised when an id is missing or the view
     * type differs.
     */
    public WriteReviewFromScorecardFragment_ViewBinding(WriteReviewFromScorecardFragment target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.edtReviewMessage = Utils.findRequiredViewAsType(source, R.id.edtReviewMessage, "field 'edtReviewMessage'", EditText.class);
        // The view with this id must be an AppCompatRatingBar or a subclass, or the type check
        // fails.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tvReviewTitle, "field 'tvReviewTitle'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        target.lnrOfficialDetails = Utils.findRequiredViewAsType(source, R.id.lnrOfficialDetails, "field 'lnrOfficialDetails'", LinearLayout.class);
        target.imgOfficial = Utils.findRequiredViewAsType(source, R.id.imgOfficial, "field 'imgOfficial'", CircleImageView.class);
        target.tvOfficialName = Utils.findRequiredViewAsType(source, R.id.tvOfficialName, "field 'tvOfficialName'", TextView.class);
        target.tvOfficialType = Utils.findRequiredViewAsType(source, R.id.tvOfficialType, "field 'tvOfficialType'", TextView.class);
        target.tvMatchNote = Utils.findRequiredViewAsType(source, R.id.tvMatchNote, "field 'tvMatchNote'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WriteReviewFromScorecardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that even if a later step failed, the binder would already
        // count as unbound.
        this.target = null;

        target.btnOk = null;
        target.btnCancel = null;
        target.edtReviewMessage = null;
        target.ratingBar = null;
        target.tvTitle = null;
        target.tvReviewTitle = null;
        target.tvNote = null;
        target.lnrOfficialDetails = null;
        target.imgOfficial = null;
        target.tvOfficialName = null;
        target.tvOfficialType = null;
        target.tvMatchNote = null;
    }
}

/*
 * Holds typed references to the views of the change_scorer_resume_bottom_sheet_dialog layout.
 * inflate builds the layout, optionally attaches it to a parent, and delegates to bind. bind
 * resolves fourteen children by id in declaration order and passes them to the constructor. No
 * nested bindings are involved, and a missing child aborts with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ChangeScorerResumeBottomSheetBinding {
    /**
     * Layout root. bind casts the incoming view to RelativeLayout, so a root of another type fails
     * with ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnResumeScoring;

    @NonNull
    public final ImageView imgDivider;

    /**
     * Uses the app's own CircleImageView type. The layout must declare this id with a compatible
     * view class for the assignment from findChildViewById to hold.
     */
    @NonNull
    public final CircleImageView ivTeamA;

    @NonNull
    public final CircleImageView ivTeamB;

    @NonNull
    public final LinearLayout layTeamNameA1;

    @NonNull
    public final LinearLayout layTeamNameB1;

    @NonNull
    public final TextView tvScoreTeamA;

    @NonNull
    public final TextView tvScoreTeamB;

    @NonNull
    public final TextView tvScorerName;

    @NonNull
    public final TextView tvTeamNameA;

    @NonNull
    public final TextView tvTeamNameB;

    @NonNull
    public final TextView tvVs;

    @NonNull
    public final RelativeLayout viewVS;

    /**
     * Copies each reference without checks. bind is the path that ensures all of them were found.
     */
    public ChangeScorerResumeBottomSheetBinding(@NonNull RelativeLayout root,
            @NonNull Button btnCancel, @NonNull Button btnResumeScoring,
            @NonNull ImageView imgDivider, @NonNull CircleImageView ivTeamA,
            @NonNull CircleImageView ivTeamB, @NonNull LinearLayout layTeamNameA1,
            @NonNull LinearLayout layTeamNameB1, @NonNull TextView tvScoreTeamA,
            @NonNull TextView tvScoreTeamB, @NonNull TextView tvScorerName,
            @NonNull TextView tvTeamNameA, @NonNull TextView tvTeamNameB, @NonNull TextView tvVs,
            @NonNull RelativeLayout viewVS) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnResumeScoring = btnResumeScoring;
        this.imgDivider = imgDivider;
        this.ivTeamA = ivTeamA;
        this.ivTeamB = ivTeamB;
        this.layTeamNameA1 = layTeamNameA1;
        this.layTeamNameB1 = layTeamNameB1;
        this.tvScoreTeamA = tvScoreTeamA;
        this.tvScoreTeamB = tvScoreTeamB;
        this.tvScorerName = tvScorerName;
        this.tvTeamNameA = tvTeamNameA;
        this.tvTeamNameB = tvTeamNameB;
        this.tvVs = tvVs;
        this.viewVS = viewVS;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument inflate exists here, so every caller must supply a parent, which
     * may be null, and the attach flag.
     */
    @NonNull
    public static ChangeScorerResumeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself instead of parent. bind
        // needs that root.
        View root = inflater.inflate(R.layout.change_scorer_resume_bottom_sheet_dialog, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeScorerResumeBottomSheetBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id still set to the view just sought, so the code
        // after the block can report exactly that view.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnResumeScoring;
            Button btnResumeScoring = ViewBindings.findChildViewById(rootView, id);
            if (btnResumeScoring == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.ivTeamA;
            CircleImageView ivTeamA = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamA == null) {
                break missingId;
            }

            id = R.id.ivTeamB;
            CircleImageView ivTeamB = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamB == null) {
                break missingId;
            }

            id = R.id.layTeamNameA1;
            LinearLayout layTeamNameA1 = ViewBindings.findChildViewById(rootView, id);
            if (layTeamNameA1 == null) {
                break missingId;
            }

            id = R.id.layTeamNameB1;
            LinearLayout layTeamNameB1 = ViewBindings.findChildViewById(rootView, id);
            if (layTeamNameB1 == null) {
                break missingId;
            }

            id = R.id.tvScoreTeamA;
            TextView tvScoreTeamA = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTeamA == null) {
                break missingId;
            }

            id = R.id.tvScoreTeamB;
            TextView tvScoreTeamB = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTeamB == null) {
                break missingId;
            }

            id = R.id.tvScorerName;
            TextView tvScorerName = ViewBindings.findChildViewById(rootView, id);
            if (tvScorerName == null) {
                break missingId;
            }

            id = R.id.tvTeamNameA;
            TextView tvTeamNameA = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamNameA == null) {
                break missingId;
            }

            id = R.id.tvTeamNameB;
            TextView tvTeamNameB = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamNameB == null) {
                break missingId;
            }

            id = R.id.tvVs;
            TextView tvVs = ViewBindings.findChildViewById(rootView, id);
            if (tvVs == null) {
                break missingId;
            }

            // Last lookup. If only viewVS is missing, every earlier check passes and the error
            // names id/viewVS.
            id = R.id.viewVS;
            RelativeLayout viewVS = ViewBindings.findChildViewById(rootView, id);
            if (viewVS == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeeded, so no field of the new instance is
            // null.
            return new ChangeScorerResumeBottomSheetBinding((RelativeLayout) rootView, btnCancel,
                    btnResumeScoring, imgDivider, ivTeamA, ivTeamB, layTeamNameA1,
                    layTeamNameB1, tvScoreTeamA, tvScoreTeamB, tvScorerName, tvTeamNameA,
                    tvTeamNameB, tvVs, viewVS);
        }
        // Reached only through a break. getResourceName turns the failing id into a
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

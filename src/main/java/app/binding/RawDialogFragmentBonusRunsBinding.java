/*
 * Binds the dialog layout: inflate creates the tree, bind finds its eight child views by id in a
 * fixed order, and the constructor stores them with the root RelativeLayout in final fields.
 * Construction succeeds only when all eight views exist. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogFragmentBonusRunsBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final EditText etRun;

    @NonNull
    public final CircleImageView ivBackground;

    @NonNull
    public final RecyclerView recyclerviewRuns;

    @NonNull
    public final TextView tvRun;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalRuns;

    public RawDialogFragmentBonusRunsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etRun,
            @NonNull CircleImageView ivBackground, @NonNull RecyclerView recyclerviewRuns,
            @NonNull TextView tvRun, @NonNull TextView tvTitle, @NonNull TextView tvTotalRuns) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.etRun = etRun;
        this.ivBackground = ivBackground;
        this.recyclerviewRuns = recyclerviewRuns;
        this.tvRun = tvRun;
        this.tvTitle = tvTitle;
        this.tvTotalRuns = tvTotalRuns;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is told not to attach so it returns the layout root rather than the parent;
     * attachment, if requested, is done by addView just after.
     */
    @NonNull
    public static RawDialogFragmentBonusRunsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.raw_dialog_fragment_bonus_runs, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Setting id before each lookup means that on break it names the failing view. If etRun is
     * missing, the first two lookups succeed and the exception reports R.id.etRun.
     */
    @NonNull
    public static RawDialogFragmentBonusRunsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.etRun;
            EditText etRun = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etRun == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            CircleImageView ivBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.recyclerviewRuns;
            RecyclerView recyclerviewRuns = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewRuns == null) {
                break missingId;
            }

            id = R.id.tvRun;
            TextView tvRun = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRun == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalRuns;
            TextView tvTotalRuns = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRuns == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new RawDialogFragmentBonusRunsBinding((RelativeLayout) rootView, btnCancel,
                    btnDone, etRun, ivBackground, recyclerviewRuns, tvRun, tvTitle, tvTotalRuns);
        }
        // getResourceName converts the failing id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

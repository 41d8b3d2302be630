/*
 * Binds the fragment_highlight layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind finds each required child, wraps the viewEmpty child in its own
 * EmptyViewBinding, and then builds the object. The root is stored twice, as rootView and as
 * layRoot, because bind takes layRoot to be the root itself rather than looking it up by id. A
 * missing child makes bind throw before any object exists, so every field of an instance built by
 * bind refers to a found view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class HighlightBinding {
    /**
     * This is the same object as layRoot whenever the instance comes from bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final LinearLayout layNoInternet;

    @NonNull
    public final LinearLayout layTop;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewHighlight;

    @NonNull
    public final RelativeLayout relError;

    @NonNull
    public final Spinner spinnerCommentaryType;

    @NonNull
    public final Spinner spinnerTeamName;

    @NonNull
    public final LinearLayout layRoot;

    /**
     * This is a plain android.widget.TextView, while txtError uses
     * com.norvirex.android.view.TextView. The local types declared in bind must match the classes
     * in the layout, or the assignment there fails with ClassCastException.
     */
    @NonNull
    public final TextView tvNoInternet;

    @NonNull
    public final com.norvirex.android.view.TextView txtError;

    /**
     * This is a nested binding, not a view. Its inner views are reached through this object, and
     * the wrapped view itself is that binding's root.
     */
    @NonNull
    public final EmptyViewBinding viewEmpty;

    public HighlightBinding(@NonNull LinearLayout rootView, @NonNull Button btnTryAgain, @NonNull LinearLayout layNoInternet, @NonNull LinearLayout layTop, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewHighlight, @NonNull RelativeLayout relError, @NonNull Spinner spinnerCommentaryType, @NonNull Spinner spinnerTeamName, @NonNull LinearLayout layRoot, @NonNull TextView tvNoInternet, @NonNull com.norvirex.android.view.TextView txtError, @NonNull EmptyViewBinding viewEmpty) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.layNoInternet = layNoInternet;
        this.layTop = layTop;
        this.progressBar = progressBar;
        this.recyclerViewHighlight = recyclerViewHighlight;
        this.relError = relError;
        this.spinnerCommentaryType = spinnerCommentaryType;
        this.spinnerTeamName = spinnerTeamName;
        this.layRoot = layRoot;
        this.tvNoInternet = tvNoInternet;
        this.txtError = txtError;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only when asked. This keeps parent's
        // layout params while leaving the choice of attaching to the caller. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written and stop at the first miss. If spinnerTeamName and
        // txtError were both absent, only spinnerTeamName would be reported, because id still
        // holds its value when the block is left.
        missingId: {
            id = R.id.btnTryAgain;
            // The generic lookup casts to the declared local type. A view with the right id but a
            // different class therefore throws ClassCastException here, instead of leading to the
            // missing-id exception.
            Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.layNoInternet;
            LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layNoInternet == null) {
                break missingId;
            }

            id = R.id.layTop;
            LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewHighlight;
            RecyclerView recyclerViewHighlight = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHighlight == null) {
                break missingId;
            }

            id = R.id.relError;
            RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
            if (relError == null) {
                break missingId;
            }

            id = R.id.spinnerCommentaryType;
            Spinner spinnerCommentaryType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCommentaryType == null) {
                break missingId;
            }

            id = R.id.spinnerTeamName;
            Spinner spinnerTeamName = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTeamName == null) {
                break missingId;
            }

            // The root is taken by cast rather than searched for by id. If it is not a
            // LinearLayout, the ClassCastException comes only after the eight earlier lookups have
            // succeeded.
            LinearLayout layRoot = (LinearLayout) rootView;

            id = R.id.tvNoInternet;
            TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvNoInternet == null) {
                break missingId;
            }

            id = R.id.txtError;
            com.norvirex.android.view.TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            // Kept as a plain View, because only EmptyViewBinding needs its concrete contents.
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Nothing here catches exceptions from the nested bind. A failure inside viewEmpty
            // therefore surfaces from this method unchanged, and no HighlightBinding is built.
            EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

            // layRoot is passed for both the rootView and layRoot parameters, so getRoot() and the
            // layRoot field return the same view.
            return new HighlightBinding(layRoot, btnTryAgain, layNoInternet, layTop, progressBar,
                    recyclerViewHighlight, relError, spinnerCommentaryType, spinnerTeamName, layRoot,
                    tvNoInternet, txtError, binding_viewEmpty);
        }
        // The full resource name of the first missing id goes into the message, so the failing
        // lookup can be seen at once.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the widgets of a list screen inflated from activity_list, built around a RecyclerView with
 * loading, error and empty-state views and an included empty-view layout wrapped in its own
 * binding. inflate builds the tree, optionally attaches it, and hands it to bind. bind finds each
 * child by id in a fixed order and either returns a complete instance or throws for the first
 * missing child. The root RelativeLayout is stored twice, as rootView and as layRoot, so both
 * fields refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ListBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnAddTeam;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final LinearLayout layBottom;

    /**
     * The same object as rootView: bind sets it by casting the root rather than by a lookup.
     */
    @NonNull
    public final RelativeLayout layRoot;

    @NonNull
    public final LinearLayout lnrViewData;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final TextView tvHeaderTitle;

    @NonNull
    public final TextView tvLastUpdate;

    @NonNull
    public final TextView txtError;

    /**
     * A wrapper built by EmptyViewBinding.bind from the child found under R.id.viewEmpty, not the
     * child view itself.
     */
    @NonNull
    public final EmptyViewBinding viewEmpty;

    public ListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddTeam,
            @NonNull Button btnCancel, @NonNull AppCompatImageView ivBanner,
            @NonNull LinearLayout layBottom, @NonNull RelativeLayout layRoot,
            @NonNull LinearLayout lnrViewData, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvList, @NonNull ShimmerFrameLayout shimmerView,
            @NonNull TextView tvHeaderTitle, @NonNull TextView tvLastUpdate,
            @NonNull TextView txtError, @NonNull EmptyViewBinding viewEmpty) {
        this.rootView = rootView;
        this.btnAddTeam = btnAddTeam;
        this.btnCancel = btnCancel;
        this.ivBanner = ivBanner;
        this.layBottom = layBottom;
        this.layRoot = layRoot;
        this.lnrViewData = lnrViewData;
        this.progressBar = progressBar;
        this.rvList = rvList;
        this.shimmerView = shimmerView;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvLastUpdate = tvLastUpdate;
        this.txtError = txtError;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to make suitable layout params; attaching happens in addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btnAddTeam;
            Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
            if (btnAddTeam == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            // Needs no lookup because it is the root itself. If the root is not a RelativeLayout,
            // this cast throws a ClassCastException instead of the missing-view
            // NullPointerException, and the later lookups never run.
            RelativeLayout layRoot = (RelativeLayout) rootView;

            id = R.id.lnrViewData;
            LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
            if (lnrViewData == null) {
                break missingId;
            }

            // The id comes from another package's R class. Only its integer value has to match the
            // id that the layout gives the progress bar.
            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tvHeaderTitle;
            TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tvLastUpdate;
            TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdate == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Created last, just before the constructor, so a missing viewEmpty stops bind only
            // after every earlier lookup has succeeded.
            EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

            return new ListBinding((RelativeLayout) rootView, btnAddTeam, btnCancel, ivBanner,
                    layBottom, layRoot, lnrViewData, progressBar, rvList, shimmerView, tvHeaderTitle,
                    tvLastUpdate, txtError, binding_viewEmpty);
        }
        // Because each break leaves at once, id keeps the first failure. If btnCancel and rvList
        // are both absent, id is R.id.btnCancel here and the message names only btnCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

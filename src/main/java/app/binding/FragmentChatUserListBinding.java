/*
 * Holds typed references to a list screen's views: a progress bar, a RecyclerView inside a
 * SwipeRefreshLayout, and an included empty-state layout. inflate builds fragment_chat_user_list
 * and delegates to bind. bind resolves each child by id and aborts with a named exception if one
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.razorpay.R;

public final class FragmentChatUserListBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nested binding built from the included layout's root by ShareAppBinding.bind.
     */
    @NonNull
    public final ShareAppBinding viewEmpty;

    public FragmentChatUserListBinding(@NonNull LinearLayout root,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShareAppBinding viewEmpty) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChatUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the app's R class, while the imported R here belongs to a library,
        // so the app's R is named in full.
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_chat_user_list, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatUserListBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // R here is the imported library class. This constant must equal the id the layout
            // gives its progress bar, or bind throws.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Another library's R class supplies this id and is subject to the same matching rule.
            id = com.luck.picture.lib.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Only the wrapped binding reaches the constructor.
            ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

            // The cast requires the layout root to be a LinearLayout. Otherwise it throws
            // ClassCastException.
            return new FragmentChatUserListBinding((LinearLayout) rootView, progressBar,
                    recyclerView, refreshLayout, binding_viewEmpty);
        }
        // Reached only through a break, with id still naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

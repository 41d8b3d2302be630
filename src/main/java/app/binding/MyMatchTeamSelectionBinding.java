/*
 * Binds a screen inflated from activity_my_match_team_selection. Its children include a
 * create-team button, a floating action button, a FrameLayout found under R.id.fragment_container,
 * and an included retry layout. inflate builds and optionally attaches the tree. bind then finds
 * these four children by id, wraps the retry layout in a RetryBinding, and throws a
 * NullPointerException that names the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MyMatchTeamSelectionBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnCreateTeam;

    @NonNull
    public final FloatingActionButton fabStartMatch;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Holds the RetryBinding built from the included view, not the raw view.
     */
    @NonNull
    public final RetryBinding layoutNoInternet;

    public MyMatchTeamSelectionBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCreateTeam, @NonNull FloatingActionButton fabStartMatch,
            @NonNull FrameLayout fragmentContainer, @NonNull RetryBinding layoutNoInternet) {
        this.rootView = rootView;
        this.btnCreateTeam = btnCreateTeam;
        this.fabStartMatch = fabStartMatch;
        this.fragmentContainer = fragmentContainer;
        this.layoutNoInternet = layoutNoInternet;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyMatchTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, because the parent is null and attach is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyMatchTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater uses parent only for layout params. The explicit
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_match_team_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMatchTeamSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btnCreateTeam;
            Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTeam == null) {
                break missingId;
            }

            id = R.id.fabStartMatch;
            FloatingActionButton fabStartMatch = ViewBindings.findChildViewById(rootView, id);
            if (fabStartMatch == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            // Found as a plain View because the next line wraps it in a RetryBinding. A null
            // result breaks out before that wrapping.
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

            // The cast requires a RelativeLayout root; any other root type throws a
            // ClassCastException once all four children are found.
            return new MyMatchTeamSelectionBinding((RelativeLayout) rootView, btnCreateTeam,
                    fabStartMatch, fragmentContainer, binding_layoutNoInternet);
        }
        // For example, if only fabStartMatch is absent, id was last set to R.id.fabStartMatch, so
        // the message ends in id/fabStartMatch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gathers the views of the fragment_all_representative layout under a FrameLayout root: two
 * included sub-layouts, each wrapped in its own binding object, plus a progress bar and a
 * RecyclerView. inflate builds the tree and hands its root to bind. bind looks up the four
 * children in a fixed order and throws, naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class RepresentativesBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the included layout's own binding rather than a raw view, so callers reach that layout's
   * children through this object.
   */
  @NonNull
  public final EmptyViewBinding layoutEmptyView;

  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRepresentatives;

  public RepresentativesBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyViewBinding layoutEmptyView, @NonNull NoInternetBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRepresentatives) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvRepresentatives = rvRepresentatives;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the root gets layout params from the parent, then adds it to
   * the parent only when attachToParent is true.
   */
  @NonNull
  public static RepresentativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_representative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepresentativesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found. Anything it throws ends this
      // bind before the remaining lookups run.
      EmptyViewBinding binding_layoutEmptyView = EmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      // This id constant is read from another package's R class. The lookup matches whatever
      // integer it holds against the view ids in this tree.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRepresentatives;
      RecyclerView rvRepresentatives = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRepresentatives == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout at the top of the tree. Otherwise ClassCastException is
      // thrown here even though all four children were found.
      return new RepresentativesBinding((FrameLayout) rootView, binding_layoutEmptyView,
          binding_layoutNoInternet, progressBar, rvRepresentatives);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_association_home_feed. Under a LinearLayout root it finds a header FrameLayout, a
 * dashboard RecyclerView, a SwipeRefreshLayout, an included empty layout and a progress bar. The
 * inflate overloads create the root and pass it to bind, and bind also accepts a root inflated
 * elsewhere. bind checks the five ids in that order and returns the holder only when each is
 * found, so every field is non-null afterwards. The first missing id is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the fragment_association_home_feed layout. */
public final class FragmentAssociationHomeFeedBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layHeader;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the binding that EmptyViewBinding.bind creates from the included root.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAssociationHomeFeedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layHeader, @NonNull RecyclerView rvDashboard, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull EmptyViewBinding viewEmpty, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layHeader = layHeader;
    this.rvDashboard = rvDashboard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewEmpty = viewEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent; the
    // parent serves only to produce layout parameters.
    View root = inflater.inflate(R.layout.fragment_association_home_feed, parent, false);
    // Attaching by hand requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationHomeFeedBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Each step sets id first, so a break leaves it naming the view that was not found, and the
    // remaining ids are skipped.
    missingId: {
      id = R.id.layHeader;
      FrameLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The SwipeRefreshLayout is searched from the root on its own, separately from rvDashboard.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The include is bound as soon as its view is found, before progressBar is searched.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new FragmentAssociationHomeFeedBinding((LinearLayout) rootView, layHeader, rvDashboard, swipeRefreshLayout, binding_viewEmpty, progressBar);
    }
    // Reached only through a break. Example: with progressBar absent, id equals R.id.progressBar,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

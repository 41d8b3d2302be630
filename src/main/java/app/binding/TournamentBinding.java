/*
 * Gives typed access to the tournament list layout: a container, a progress bar, the tournament
 * list inside a swipe-to-refresh layout, location labels and row, plus included guest-user and
 * empty-state sections wrapped in their own bindings. inflate builds the layout and calls bind.
 * bind looks up each child in a fixed order and either constructs the binding or throws, naming
 * the first missing id. contentRoot is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class TournamentBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final FrameLayout layContainer;

  /**
   * A nested binding over the included guest-user section, not the raw view.
   */
  @NonNull
  public final GuestUserBinding layoutGuestUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleTournament;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvPostLocation;

  /**
   * A nested binding over the included empty-state section.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  /**
   * The parameter order puts layContainer before contentRoot, unlike the field order, and the call
   * in bind follows this list. No argument is checked here.
   */
  public TournamentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layContainer,
      @NonNull RelativeLayout contentRoot, @NonNull GuestUserBinding layoutGuestUser,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleTournament,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvChangeLocation,
      @NonNull TextView tvPostLocation, @NonNull EmptyViewBinding viewEmpty,
      @NonNull LinearLayout viewLocation) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.layContainer = layContainer;
    this.layoutGuestUser = layoutGuestUser;
    this.progressBar = progressBar;
    this.recycleTournament = recycleTournament;
    this.swipeLayout = swipeLayout;
    this.tvChangeLocation = tvChangeLocation;
    this.tvPostLocation = tvPostLocation;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, for layout parameters that fit it, then adds the
    // view by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast for contentRoot comes right after the first
   * lookup, so a wrong root type fails early with ClassCastException.
   */
  @NonNull
  public static TournamentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the error path, so only the first missing id in this order is
    // reported.
    missingId: {
      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the given view.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.layoutGuestUser;
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the next lookup runs.
      GuestUserBinding binding_layoutGuestUser = GuestUserBinding.bind(layoutGuestUser);

      // This id constant is read from another library's R class, so the lookup relies on it
      // matching the progressBar id in this layout.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout id is recycle_tournament, while the field is named recycleTournament; a missing
      // view would be reported under the layout id.
      id = R.id.recycle_tournament;
      RecyclerView recycleTournament = ViewBindings.findChildViewById(rootView, id);
      if (recycleTournament == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Wrapped the same way as the guest-user section, after its null check.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is passed both as
      // rootView and as contentRoot.
      return new TournamentBinding((RelativeLayout) rootView, layContainer, contentRoot,
          binding_layoutGuestUser, progressBar, recycleTournament, swipeLayout, tvChangeLocation,
          tvPostLocation, binding_viewEmpty, viewLocation);
    }
    // Reached only through a break; id still holds the failing value, which is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

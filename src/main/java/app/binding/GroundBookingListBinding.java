/*
 * Gives typed access to the ground booking list screen: a filter spinner, a progress bar, a
 * RecyclerView and two nested bindings for the no-internet and empty views. inflate creates the
 * view tree, and bind resolves each child by ID. bind stops with a NullPointerException that names
 * the first missing ID. Two of the ID constants are read from other packages' R classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.norvirex.R;

public final class GroundBookingListBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, cast to RelativeLayout at the start of bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout layMain;

  /**
   * Nested RetryBinding built over the child with ID layoutNoInternet.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartMaterialSpinner spinnerFilter;

  /**
   * Nested EmptyViewBinding built over the child with ID viewEmpty.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  public GroundBookingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout layMain, @NonNull RetryBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartMaterialSpinner spinnerFilter, @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.layMain = layMain;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerFilter = spinnerFilter;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroundBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroundBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters from that
    // parent. If attachToParent is true and the parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.activity_ground_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroundBookingListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException before any ID is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      // This ID constant, and the one for recyclerView, are read from other packages' R classes
      // rather than this app's. The lookup succeeds only if the view in the layout carries that
      // same value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      SmartMaterialSpinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // rootView is cast again and passed alongside rootContainer, so both fields hold one object.
      return new GroundBookingListBinding((RelativeLayout) rootView, rootContainer, layMain,
          binding_layoutNoInternet, progressBar, recyclerView, spinnerFilter, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

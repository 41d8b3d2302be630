/*
 * Gives typed references to the views of the looking-for screen, including two included
 * sub-layouts wrapped in their own binding types. inflate builds the layout and defers to bind,
 * and bind resolves each child by id in a fixed order. Included layouts are first found as plain
 * views and then passed to NoInternetBinding.bind or EmptyStateBinding.bind. If any lookup fails,
 * no binding is built and an exception names the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class LookingForBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView addPostButton;

  @NonNull
  public final CardView postCard;

  @NonNull
  public final CardView youCard;

  /**
   * This is the same object as root, since bind fills both from the one rootView cast. Changes
   * made through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView filterDivider;

  @NonNull
  public final LinearLayout header;

  /**
   * A nested binding for an included layout rather than a single view. Reach its children through
   * this object, not through this binding's own fields.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final RecyclerView typeFilterList;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView postLocation;

  @NonNull
  public final TextView whatLookingFor;

  @NonNull
  public final TextView youLabel;

  /**
   * A nested binding built from the included view with id viewEmpty.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  public LookingForBinding(@NonNull RelativeLayout root, @NonNull TextView addPostButton,
      @NonNull CardView postCard, @NonNull CardView youCard, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView filterDivider, @NonNull LinearLayout header,
      @NonNull NoInternetBinding noInternet, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView dashboardList,
      @NonNull RecyclerView typeFilterList, @NonNull TextView note, @NonNull TextView postLocation,
      @NonNull TextView whatLookingFor, @NonNull TextView youLabel,
      @NonNull EmptyStateBinding emptyState) {
    this.root = root;
    this.addPostButton = addPostButton;
    this.postCard = postCard;
    this.youCard = youCard;
    this.container = container;
    this.filterDivider = filterDivider;
    this.header = header;
    this.noInternet = noInternet;
    this.swipeRefresh = swipeRefresh;
    this.progressBar = progressBar;
    this.dashboardList = dashboardList;
    this.typeFilterList = typeFilterList;
    this.note = note;
    this.postLocation = postLocation;
    this.whatLookingFor = whatLookingFor;
    this.youLabel = youLabel;
    this.emptyState = emptyState;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the fragment layout's root and not the parent.
    // Attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_looking_for, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id listed below. Lookups stop at the first one
   * that is absent.
   */
  @NonNull
  public static LookingForBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.btnAddPost;
      TextView addPostButton = ViewBindings.findChildViewById(rootView, id);
      if (addPostButton == null) {
        break missingId;
      }

      id = R.id.cardPost;
      CardView postCard = ViewBindings.findChildViewById(rootView, id);
      if (postCard == null) {
        break missingId;
      }

      id = R.id.cardYou;
      CardView youCard = ViewBindings.findChildViewById(rootView, id);
      if (youCard == null) {
        break missingId;
      }

      // Unlike the entries around it, this is a cast rather than a lookup, so it cannot break out.
      // A root that is not a RelativeLayout throws ClassCastException here, before the ids after
      // it are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imgFilterDivider;
      AppCompatImageView filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Typed as View because the included layout is wrapped in a binding on the next step instead
      // of being used directly.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      NoInternetBinding noInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This id constant comes from a different package's R class, not from this app's R. The
      // layout's progress bar must carry the id that constant resolves to.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      id = R.id.rvLookingTypeFilter;
      RecyclerView typeFilterList = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterList == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView postLocation = ViewBindings.findChildViewById(rootView, id);
      if (postLocation == null) {
        break missingId;
      }

      id = R.id.tvWhatLookingFor;
      TextView whatLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (whatLookingFor == null) {
        break missingId;
      }

      id = R.id.tvYou;
      TextView youLabel = ViewBindings.findChildViewById(rootView, id);
      if (youLabel == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Like noInternet, the included view is wrapped only after its presence is confirmed.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(viewEmpty);

      // rootView is cast again here, so root and container end up as one object.
      return new LookingForBinding((RelativeLayout) rootView, addPostButton, postCard, youCard,
          container, filterDivider, header, noInternet, swipeRefresh, progressBar, dashboardList,
          typeFilterList, note, postLocation, whatLookingFor, youLabel, emptyState);
    }
    // Only reached via a break. id still holds the constant that was being looked up when the
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

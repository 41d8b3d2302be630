/*
 * Holds typed references to the views of the add-player-via-contacts layout, so callers reach each
 * view without repeating lookups. inflate builds the view tree from
 * R.layout.activity_add_player_via_contacts and hands its root to bind. bind resolves every
 * required child by ID, wraps the two included sub-layouts in their own binding classes, and
 * passes the results to the constructor. All fields are final and set once, so a binding describes
 * one inflated tree for its whole life. If any listed child is absent, bind throws instead of
 * returning a partly filled binding.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddPlayerViaContactsBinding {
  /**
   * The top view of the inflated tree. bind casts the view it receives to RelativeLayout, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Holds a RetryBinding rather than a raw view: bind re-binds the included layout through
   * RetryBinding.bind, which gives typed access to that layout's own children.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContact;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final TextView tvContactStatusDetail;

  @NonNull
  public final TextView tvContactStatusTitle;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvSelectedContact;

  /**
   * Likewise holds a ShareAppBinding built from the included viewEmpty layout rather than the bare
   * view.
   */
  @NonNull
  public final ShareAppBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  /**
   * Only stores references and performs no lookups or checks. Callers other than bind must supply
   * views that actually belong to rootView's tree.
   */
  public ActivityAddPlayerViaContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPlayer, @NonNull EditText edtSearch, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCross, @NonNull LinearLayout layProgress,
      @NonNull RetryBinding layoutNoInternet, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact,
      @NonNull RecyclerView recyclerViewContacts, @NonNull RelativeLayout searchBar,
      @NonNull TextView tvContactStatusDetail, @NonNull TextView tvContactStatusTitle,
      @NonNull TextView tvPercentage, @NonNull TextView tvSelectedContact,
      @NonNull ShareAppBinding viewEmpty, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddPlayer = btnAddPlayer;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.layProgress = layProgress;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.progressBarContact = progressBarContact;
    this.recyclerViewContacts = recyclerViewContacts;
    this.searchBar = searchBar;
    this.tvContactStatusDetail = tvContactStatusDetail;
    this.tvContactStatusTitle = tvContactStatusTitle;
    this.tvPercentage = tvPercentage;
    this.tvSelectedContact = tvSelectedContact;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the root captured at bind time. This is the view to place on screen; every other field
   * refers to one of its descendants.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The inflated root therefore gets no layout params from a
   * parent and stays detached until the caller places it.
   */
  @NonNull
  public static ActivityAddPlayerViaContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerViaContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the inflater uses parent only to generate layout
    // params for root. Attaching is done by hand below, which keeps root pointing at the inflated
    // layout instead of at the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_add_player_via_contacts, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlayerViaContactsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call while id still
    // holds the failing ID. For example, if imgCross is missing, id equals R.id.imgCross when
    // control reaches the error below.
    missingId: {
      id = R.id.btnAddPlayer;
      // findChildViewById searches below rootView and does not match rootView itself. Its generic
      // result is cast to the declared type, so a view of another class carrying this ID throws
      // ClassCastException.
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Binding the included layout at this point means its children are resolved before the
      // remaining lookups of this layout run.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // This ID comes from the com.razorpay library's R class rather than the app's, so the lookup
      // matches whatever view carries that library ID.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContact;
      ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContact == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.searchBar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvContactStatusDetail;
      TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvContactStatusTitle;
      TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvSelectedContact;
      TextView tvSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedContact == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast to the layout's root type.
      return new ActivityAddPlayerViaContactsBinding((RelativeLayout) rootView, btnAddPlayer,
          edtSearch, imgBack, imgCross, layProgress, binding_layoutNoInternet, mainLayout,
          progressBar, progressBarContact, recyclerViewContacts, searchBar, tvContactStatusDetail,
          tvContactStatusTitle, tvPercentage, tvSelectedContact, binding_viewEmpty, viewSearch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the layout no longer matches this class, for example after the
    // edtSearch view has been removed from the layout or renamed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

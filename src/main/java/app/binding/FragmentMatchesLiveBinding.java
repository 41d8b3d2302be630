/*
 * Gives typed access to the views of the live matches fragment layout, inflated from
 * R.layout.fragment_matches_live. inflate creates the tree and passes its root to bind. bind
 * resolves each required child in declaration order, wraps the guest-user and empty-state includes
 * in LoginPromptBinding and ShareAppBinding, and builds the binding through the constructor. The
 * root view is stored twice, as rootView and as layNoMatch, because bind uses the root itself for
 * that field. The first missing child stops bind with a NullPointerException that names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMatchesLiveBinding {
  /**
   * The inflated root, cast to RelativeLayout in bind; it is the same object as layNoMatch.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final FrameLayout layContainer;

  /**
   * Never looked up: bind assigns the cast root here, so hiding or restyling layNoMatch affects
   * the whole fragment layout.
   */
  @NonNull
  public final RelativeLayout layNoMatch;

  @NonNull
  public final LinearLayout laySearch;

  /**
   * Wraps the included guest-user layout in LoginPromptBinding, so its inner views are reached
   * through that binding.
   */
  @NonNull
  public final LoginPromptBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * Wraps the included empty-state layout in ShareAppBinding.
   */
  @NonNull
  public final ShareAppBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final CardView viewSearch;

  /**
   * Stores references only. bind passes the root for both rootView and layNoMatch, so both fields
   * point at one view.
   */
  public FragmentMatchesLiveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddPlayer,
      @NonNull TextView btnContact, @NonNull EditText edtSearch, @NonNull ImageView imgToolBack,
      @NonNull ImageView imgToolCross, @NonNull FrameLayout layContainer,
      @NonNull RelativeLayout layNoMatch, @NonNull LinearLayout laySearch,
      @NonNull LoginPromptBinding layoutGuestUser, @NonNull LinearLayout lnrBtm,
      @NonNull LinearLayout lnrTop, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMatches, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvCount, @NonNull TextView tvNote,
      @NonNull TextView tvPostLocation, @NonNull TextView tvSort, @NonNull TextView txtError,
      @NonNull TextView txtTourTitle, @NonNull ShareAppBinding viewEmpty,
      @NonNull LinearLayout viewLocation, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddPlayer = btnAddPlayer;
    this.btnContact = btnContact;
    this.edtSearch = edtSearch;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.layContainer = layContainer;
    this.layNoMatch = layNoMatch;
    this.laySearch = laySearch;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrBtm = lnrBtm;
    this.lnrTop = lnrTop;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.swipeLayout = swipeLayout;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCount = tvCount;
    this.tvNote = tvNote;
    this.tvPostLocation = tvPostLocation;
    this.tvSort = tvSort;
    this.txtError = txtError;
    this.txtTourTitle = txtTourTitle;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the same view that layNoMatch refers to.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params. Attaching is left
    // to the check below, so root stays the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_matches_live, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // Each failed lookup breaks out with id still set to the ID that was not found. For example, a
    // layout without tvSort leaves id equal to R.id.tvSort for the message below.
    missingId: {
      id = R.id.btnAddPlayer;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class with this ID throws ClassCastException rather than breaking out.
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      // The resource ID is btn_contact while the field is btnContact. Binding follows the resource
      // name, so renaming only the field leaves the lookup unchanged.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById skips rootView itself, so the root is taken by
      // casting it. If the root is not a RelativeLayout, this throws ClassCastException before any
      // later ID is checked.
      RelativeLayout layNoMatch = (RelativeLayout) rootView;

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so its children are resolved before the
      // lookups that follow.
      LoginPromptBinding binding_layoutGuestUser = LoginPromptBinding.bind(layoutGuestUser);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrTop;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      // Uses the com.razorpay library's R class for this ID rather than the app's own.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Binds the empty-state include through ShareAppBinding before the last two lookups run.
      ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // layNoMatch appears twice: once as the root argument and again in its own field's position.
      return new FragmentMatchesLiveBinding(layNoMatch, btnAddPlayer, btnContact,
          edtSearch, imgToolBack, imgToolCross, layContainer, layNoMatch, laySearch,
          binding_layoutGuestUser, lnrBtm, lnrTop, progressBar, rvMatches, swipeLayout,
          tvChangeLocation, tvCount, tvNote, tvPostLocation, tvSort, txtError, txtTourTitle,
          binding_viewEmpty, viewLocation, viewSearch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of one layout with a RelativeLayout root, including
 * two nested bindings for included layouts. Callers use the one-argument inflate for a detached
 * root, the three-argument inflate to choose a parent, or bind on an existing root. bind makes
 * thirteen id lookups in a fixed order, wraps the two included views in their own bindings, and
 * builds one instance. On the first missing id it throws and returns nothing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class SelectPlayerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final RelativeLayout layoutTeamData;

  @NonNull
  public final LinearLayout lnrDivider;

  @NonNull
  public final LinearLayout lnrScanTeam;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView. bind assigns it from the root by a cast, with no
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView rvTeams;

  /**
   * A nested binding; the views inside the included search layout are reached through it.
   */
  @NonNull
  public final SearchViewBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSelectTeamNote;

  /**
   * A nested binding for the included layout, built from the child found under R.id.viewEmpty.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  /**
   * Stores the fifteen references unchecked; only bind ensures they are non-null.
   */
  public SelectPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnScanCode, @NonNull LinearLayout laySearch,
      @NonNull RelativeLayout layoutTeamData, @NonNull LinearLayout lnrDivider,
      @NonNull LinearLayout lnrScanTeam, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootContainer, @NonNull RecyclerView rvTeams,
      @NonNull SearchViewBinding searchView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvNote, @NonNull TextView tvSelectTeamNote,
      @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnScanCode = btnScanCode;
    this.laySearch = laySearch;
    this.layoutTeamData = layoutTeamData;
    this.lnrDivider = lnrDivider;
    this.lnrScanTeam = lnrScanTeam;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvTeams = rvTeams;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.tvNote = tvNote;
    this.tvSelectTeamNote = tvSelectTeamNote;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no parent that is not attached. Without a parent, the inflater
    // creates no layout params for the root from its width and height attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The code after this block is reached only when a break fired, and id then holds the id of
    // the missing view.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      Button btnScanCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.layoutTeamData;
      RelativeLayout layoutTeamData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      id = R.id.lnrDivider;
      LinearLayout lnrDivider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrDivider == null) {
        break missingId;
      }

      id = R.id.lnrScanTeam;
      LinearLayout lnrScanTeam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrScanTeam == null) {
        break missingId;
      }

      // This id is taken from another package's R class, not this module's, so the layout must use
      // that exact id value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is the container, so this value cannot be null and
      // needs no check.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rvTeams;
      RecyclerView rvTeams = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.searchView;
      // Kept as a plain View because only its binding is stored.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs only after the null check above, so SearchViewBinding.bind always receives a real
      // view. Any exception it throws is not caught here.
      SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSelectTeamNote;
      TextView tvSelectTeamNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeamNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Built last, after every lookup has passed. An exception from EmptyViewBinding.bind
      // propagates to the caller.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      return new SelectPlayerBinding((RelativeLayout) rootView, btnDone, btnScanCode, laySearch,
          layoutTeamData, lnrDivider, lnrScanTeam, progressBar, rootContainer, rvTeams,
          binding_searchView, swipeLayout, tvNote, tvSelectTeamNote, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_select_players and binds six plain children of its RelativeLayout root plus
 * three nested views, each wrapped in its own binding class. Right after each nested container is
 * found, bind passes it to RetryBinding.bind, ShareAppBinding.bind or SearchViewBinding.bind. The
 * result therefore exposes those nested bindings rather than raw views. Lookups run strictly in
 * order, and the first missing view aborts the whole binding with an exception.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class SelectPlayersBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Holds the nested binding built from the view found under R.id.layoutNoInternet, not that view
   * itself.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ShareAppBinding viewEmpty;

  @NonNull
  public final SearchViewBinding viewSearch;

  public SelectPlayersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout layTop, @NonNull RetryBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull TextView tvDescription, @NonNull ShareAppBinding viewEmpty,
      @NonNull SearchViewBinding viewSearch) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layTop = layTop;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.tvDescription = tvDescription;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlayersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // This nested bind runs before progressBar is looked up. Whatever it does with that view has
      // already happened even if a later lookup fails and no SelectPlayersBinding is returned.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      // Like the other progress bar lookups in this package, this id comes from the com.razorpay
      // resource class rather than the app's R.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The view found under R.id.viewEmpty is wrapped by ShareAppBinding here; it is not passed
      // to EmptyViewBinding.
      ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Any missing child inside the search bar layout makes SearchViewBinding.bind fail before
      // this method returns.
      SearchViewBinding binding_viewSearch = SearchViewBinding.bind(viewSearch);

      return new SelectPlayersBinding((RelativeLayout) rootView, btnDone, layTop,
          binding_layoutNoInternet, progressBar, rvList, tvDescription, binding_viewEmpty,
          binding_viewSearch);
    }
    // Example: if viewEmpty is found but viewSearch is not, id equals R.id.viewSearch and the
    // message names it. The Retry and ShareApp nested bindings were already built and are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

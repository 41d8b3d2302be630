/*
 * Binds the fragment_tournament_news layout. inflate inflates it unattached, adds it to parent on
 * request and calls bind. bind finds four children, wraps the viewEmpty include in
 * ShareAppBinding, and throws with the first missing id's resource name.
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

import com.norvirex.android.view.TextView;
import com.razorpay.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentNewsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTournamentNews;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final ShareAppBinding viewEmpty;

  public FragmentTournamentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTournamentNews,
      @NonNull TextView txtError, @NonNull ShareAppBinding viewEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvTournamentNews = rvTournamentNews;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the full com.norvirex.norvirex.R path because the short name R
    // in this file refers to the imported com.razorpay.R.
    View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_tournament_news,
        parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentNewsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // R here is com.razorpay.R, so this lookup uses that package's progressBar id, while the
      // other three lookups name the app's R explicitly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.rvTournamentNews;
      RecyclerView rvTournamentNews = ViewBindings.findChildViewById(rootView, id);
      if (rvTournamentNews == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The raw include view becomes a ShareAppBinding, which is what the viewEmpty field holds.
      ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

      // Reached only after all four checks pass; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentTournamentNewsBinding((RelativeLayout) rootView, progressBar,
          rvTournamentNews, txtError, binding_viewEmpty);
    }
    // Reports the id assigned last, for example txtError's if that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_player_match_highlight layout: a RelativeLayout root holding a progress bar,
 * a highlight list and an included empty-state layout. inflate builds the tree and calls bind,
 * which resolves each child below the root in order and throws a NullPointerException naming the
 * first id it cannot find.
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

import com.razorpay.R;

public final class PlayerMatchHighlightBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the cast root view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final EmptyViewBinding viewEmpty;

  public PlayerMatchHighlightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewHighlight, @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.root = root;
    this.progressBar = progressBar;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMatchHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; if attachToParent
    // is true, it is attached afterwards and parent must then be non-null.
    View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_player_match_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMatchHighlightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it needs no null check; the cast
      // fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // Unlike the layout and the other two ids, this id comes from the imported R class, not the
      // fully qualified one.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.recyclerViewHighlight;
      RecyclerView recyclerViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHighlight == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included view is handed to its own binding, which resolves the empty-state children
      // from that root.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      return new PlayerMatchHighlightBinding((RelativeLayout) rootView, root, progressBar,
          recyclerViewHighlight, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

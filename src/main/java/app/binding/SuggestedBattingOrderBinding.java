/*
 * Wraps a layout whose single looked-up child is a RecyclerView under a LinearLayout root. inflate
 * builds the tree from the layout resource and passes its root to bind, which throws a
 * NullPointerException naming the id if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class SuggestedBattingOrderBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclePlayer;

  public SuggestedBattingOrderBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclePlayer) {
    this.root = root;
    this.recyclePlayer = recyclePlayer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists, so callers always pass a parent. The parent cannot be
   * null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static SuggestedBattingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggested_batting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedBattingOrderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle_player;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new SuggestedBattingOrderBinding((LinearLayout) rootView, recyclePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

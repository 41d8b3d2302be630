/*
 * Wraps a small view tree, a button and a title text under a LinearLayout root, as typed fields.
 * Only bind creates instances, so the tree must be inflated or included elsewhere first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class GoLiveBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGoLive;

  @NonNull
  public final com.norvirex.android.view.TextView tvTitleGoLive;

  /**
   * Keeps the passed references unchecked; bind is what ensures both were found.
   */
  public GoLiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoLive,
      @NonNull com.norvirex.android.view.TextView tvTitleGoLive) {
    this.rootView = rootView;
    this.btnGoLive = btnGoLive;
    this.tvTitleGoLive = tvTitleGoLive;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException naming
   * the id if either child is absent; btnGoLive is checked first, so it is reported when both are
   * missing.
   */
  @NonNull
  public static GoLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnGoLive;
      Button btnGoLive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.tvTitleGoLive;
      com.norvirex.android.view.TextView tvTitleGoLive = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoLive == null) {
        break missingId;
      }

      return new GoLiveBinding((LinearLayout) rootView, btnGoLive, tvTitleGoLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

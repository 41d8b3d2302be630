/*
 * Binds the video preview layout to typed fields: two buttons, a bottom bar, a list and a
 * description text under a LinearLayout root. inflate builds the tree from
 * activity_cricket_star_video_preview and hands it to bind, which looks up each child and returns
 * a binding only when all five exist. A caller may also bind a tree it inflated itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class CricketStarVideoPreviewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Typed as the plain RecyclerView, so any subclass used in the layout also passes the cast in
   * bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final com.norvirex.android.view.TextView tvDescription;

  public CricketStarVideoPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull LinearLayout layBottom, @NonNull RecyclerView recyclerView,
      @NonNull com.norvirex.android.view.TextView tvDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.layBottom = layBottom;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketStarVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no layout params come from a container and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketStarVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attaching so the inflater returns the new root itself; parent still
    // lends its layout params.
    View root = inflater.inflate(R.layout.activity_cricket_star_video_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketStarVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // This id is taken from another package's R class rather than the app's own, unlike every
      // other id in this method.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      com.norvirex.android.view.TextView tvDescription = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a LinearLayout.
      return new CricketStarVideoPreviewBinding((LinearLayout) rootView, btnCancel, btnNext,
          layBottom, recyclerView, tvDescription);
    }
    // Converts the integer id saved at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the button, image and two text views of an action card, all children
 * of a RelativeLayout root. There is no inflate method, so the layout is inflated elsewhere and
 * its root is passed to bind, which finds each child by id and either builds an instance or throws
 * naming the first view it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActionCardBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public ActionCardBinding(@NonNull RelativeLayout root, @NonNull Button btnAction,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnAction = btnAction;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in a fixed order and stop at the first null. For example, if ivImage is found but
   * tvDetail is not, id still holds R.id.tvDetail when the block is left, and tvTitle is never
   * looked up.
   */
  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException instead
      // of the missing-view error below.
      return new ActionCardBinding((RelativeLayout) rootView, btnAction, ivImage, tvDetail,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing tvDetail yields a message
    // ending in ":id/tvDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_empty_state layout: an action view, an image, and title and detail text views
 * under a LinearLayout root. Only bind is offered, so the root has to come from elsewhere, such as
 * an including layout. bind stops at the first of the four ids it cannot find and throws with that
 * id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the include_empty_state layout. */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is an android.widget.TextView, whereas tvTitle and tvDetail are the project's own
   * TextView class. The project class is named in full because both share a simple name.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivImage;

  /**
   * The layout's tvTitle and tvDetail must be the project's TextView class or a subclass, or the
   * assignments in bind throw ClassCastException.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvDetail;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction, @NonNull ImageView ivImage, @NonNull com.norvirex.android.view.TextView tvTitle, @NonNull com.norvirex.android.view.TextView tvDetail) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Lookups run in field order. If several ids are missing, only the first is reported, starting
    // with btnAction.
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      com.norvirex.android.view.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      com.norvirex.android.view.TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new EmptyStateBinding((LinearLayout) rootView, btnAction, ivImage, tvTitle, tvDetail);
    }
    // Example: if ivImage is missing, btnAction was already found, id equals R.id.ivImage, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

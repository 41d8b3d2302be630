/*
 * Binds a layout whose LinearLayout root holds an icon, a retry button, a progress bar and a
 * message text, and gives typed access to all four. bind searches for them in that order and
 * throws a NullPointerException naming the first id it cannot find, so no field of a returned
 * binding is null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the include_no_internet layout. */
public final class NoInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView message;

  private NoInternetBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull Button btnRetry, @NonNull ProgressBar loader, @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.btnRetry = btnRetry;
    this.loader = loader;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be a LinearLayout, and each of the four ids must occur in its subtree
   * for a binding to be returned.
   */
  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new NoInternetBinding((LinearLayout) rootView, icon, btnRetry, loader, message);
    }
    // Converts the id left by the failing lookup into its resource name for the message. For
    // example, if the icon is missing, id still holds R.id.icon and the message ends in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already inflated retry view, whose root must be a LinearLayout holding a view with id
 * btnRetry, giving typed access to that button. bind is the only factory here: it looks up the
 * button and throws a named NullPointerException if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class RetryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  public RetryBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RetryBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the given view is not a LinearLayout.
      return new RetryBinding((LinearLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same field as getRootView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

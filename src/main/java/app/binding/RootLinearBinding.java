/*
 * Wraps a layout's LinearLayout root without referencing any child, so getRoot is the only access
 * it gives.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the include_root_linear layout. */
public final class RootLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private RootLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLinearBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException carrying the text rootView, before
    // the cast below could fail on a non-LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RootLinearBinding((LinearLayout) rootView);
  }
}

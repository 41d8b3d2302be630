/*
 * Wraps a layout whose LinearLayout root is the only view it references, since no child is looked
 * up by id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the include_guest_user layout. */
public final class GuestUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private GuestUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestUserBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly with a NullPointerException whose message is rootView; a
    // root that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GuestUserBinding((LinearLayout) rootView);
  }
}

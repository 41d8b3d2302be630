/*
 * Binds the include_face_off_lock_view layout to two nested LinearLayouts, an action button and a
 * message text view. Only bind is offered, so it works on a root already inflated elsewhere. bind
 * searches the four ids in order and builds the holder only when all of them are present, throwing
 * for the first one that is not.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** View binding for the include_face_off_lock_view layout. */
public final class FaceOffLockView implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final LinearLayout lockView;

  /**
   * Typed as the project's Button class, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvLockAction;

  /**
   * TextView here is the project's class from com.norvirex.android.view, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView tvLockMessage;

  private FaceOffLockView(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrUnlockPro, @NonNull LinearLayout lockView,
      @NonNull Button tvLockAction, @NonNull TextView tvLockMessage) {
    this.rootView = rootView;
    this.lnrUnlockPro = lnrUnlockPro;
    this.lockView = lockView;
    this.tvLockAction = tvLockAction;
    this.tvLockMessage = tvLockMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceOffLockView bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // A break skips to the throw below with id still set to the id that found nothing.
    missingId: {
      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.lockView;
      LinearLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.tvLockAction;
      Button tvLockAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAction == null) {
        break missingId;
      }

      id = R.id.tvLockMessage;
      TextView tvLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FaceOffLockView((LinearLayout) rootView, lnrUnlockPro, lockView, tvLockAction, tvLockMessage);
    }
    // Example: if lockView is missing, id holds R.id.lockView, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

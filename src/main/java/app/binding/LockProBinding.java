/*
 * Wraps a view whose root is a FrameLayout and exposes three children by id: a LinearLayout
 * container, a Button and a TextView. Only bind is offered, so the caller supplies an inflated
 * view. bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class LockProBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final Button tvLockAction;

  @NonNull
  public final TextView tvLockMessage;

  /**
   * Keeps the references as passed, without checks.
   */
  public LockProBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lnrUnlockPro,
      @NonNull Button tvLockAction, @NonNull TextView tvLockMessage) {
    this.rootView = rootView;
    this.lnrUnlockPro = lnrUnlockPro;
    this.tvLockAction = tvLockAction;
    this.tvLockMessage = tvLockMessage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockProBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order and set id first, so a missing tvLockAction leaves id equal to
    // R.id.tvLockAction when the block is left.
    missingId: {
      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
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

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new LockProBinding((FrameLayout) rootView, lnrUnlockPro, tvLockAction, tvLockMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

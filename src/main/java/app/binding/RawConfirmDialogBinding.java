/*
 * Binds the raw_confirm_dialog_custom layout: a CardView root holding two buttons, a LinearLayout,
 * five text views and an included pin-entry section. bind finds each child by id in order. For the
 * pin section it wraps the view it found in a PinEntryBinding, so rawPinView holds a nested
 * binding rather than a View. The only inflate overload takes a parent argument and delegates to
 * bind, which returns a complete instance or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * <p>Use the static {@link #inflate} method to inflate and bind an instance of this class.</p>
 */
public final class RawConfirmDialogBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout layDetail;

  /**
   * Holds the object returned by PinEntryBinding.bind, not the view itself; the pin section's own
   * views are reached through it.
   */
  @NonNull
  public final PinEntryBinding rawPinView;

  @NonNull
  public final TextView tvLangChange;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given references without checks; only bind verifies that each view exists.
   */
  public RawConfirmDialogBinding(@NonNull CardView root, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull LinearLayout layDetail,
      @NonNull PinEntryBinding rawPinView, @NonNull TextView tvLangChange,
      @NonNull TextView tvMsg, @NonNull TextView tvNote, @NonNull TextView tvPin,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layDetail = layDetail;
    this.rawPinView = rawPinView;
    this.tvLangChange = tvLangChange;
    this.tvMsg = tvMsg;
    this.tvNote = tvNote;
    this.tvPin = tvPin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * There is no one-argument overload, so a caller with no parent passes null and false.
   */
  @NonNull
  public static RawConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies the root's LayoutParams,
    // and the attachment happens below.
    View root = inflater.inflate(R.layout.raw_confirm_dialog_custom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.rawPinView;
      // No cast is applied, so any view class with this id gets past this step; what the view must
      // contain is decided by PinEntryBinding.bind.
      View rawPinView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rawPinView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything PinEntryBinding.bind throws propagates
      // before tvLangChange through tvTitle are checked.
      PinEntryBinding binding_rawPinView = PinEntryBinding.bind(rawPinView);

      id = R.id.tvLangChange;
      TextView tvLangChange = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLangChange == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after every
      // lookup has succeeded.
      return new RawConfirmDialogBinding((CardView) rootView, btnNegative, btnPositive, layDetail,
          binding_rawPinView, tvLangChange, tvMsg, tvNote, tvPin, tvTitle);
    }
    // For example, a missing tvPin yields a message ending in ":id/tvPin", from the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

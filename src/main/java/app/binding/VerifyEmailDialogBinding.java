/*
 * Binds the views of the verify-email dialog layout to typed fields: a send-code card, a
 * verify-code card, and their buttons, inputs and timer text. Callers either inflate through
 * inflate, which always builds the root detached and attaches it only on request, or pass an
 * inflated root to bind. bind resolves thirteen required children in the order the fields are
 * declared. It throws a NullPointerException naming the first id it cannot find, and the
 * constructor runs only after all thirteen are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class VerifyEmailDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Declared as a TextView whatever its name, so only TextView members are available through this
   * field, and the layout must hold a TextView or subclass under this id.
   */
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final Button btnVerify;

  /**
   * Both cards are resolved from the same root, so the layout must contain both at once. The
   * binding itself does not choose which one is shown.
   */
  @NonNull
  public final CardView cardSendOTP;

  @NonNull
  public final CardView cardVerifyOTP;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  public VerifyEmailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView btnResend, @NonNull Button btnVerify,
      @NonNull CardView cardSendOTP, @NonNull CardView cardVerifyOTP, @NonNull EditText edtEmail,
      @NonNull EditText etCode, @NonNull TextView tvDesc, @NonNull TextView tvEmailId,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.cardSendOTP = cardSendOTP;
    this.cardVerifyOTP = cardVerifyOTP;
    this.edtEmail = edtEmail;
    this.etCode = etCode;
    this.tvDesc = tvDesc;
    this.tvEmailId = tvEmailId;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is always the layout root. Passing
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.raw_dialog_verify_email, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that failed. If
    // only tvTimer is missing, the first eleven checks pass and the message names tvTimer.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnResend;
      // The generic result is cast to TextView on assignment, so a view of an unrelated class here
      // throws ClassCastException rather than breaking out.
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cardSendOTP;
      CardView cardSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOTP == null) {
        break missingId;
      }

      id = R.id.cardVerifyOTP;
      CardView cardVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyOTP == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The RelativeLayout cast then throws
      // ClassCastException for a root of another type.
      return new VerifyEmailDialogBinding((RelativeLayout) rootView, btnClose, btnNegative,
          btnPositive, btnResend, btnVerify, cardSendOTP, cardVerifyOTP, edtEmail, etCode, tvDesc,
          tvEmailId, tvTimer, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form. An id absent from the resources
    // throws Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login verification layout: a PinView, next and resend buttons, a back icon, two titles
 * and an included error view. inflate creates the layout and passes it to bind. bind resolves each
 * child by id in order and stops at the first missing one with a NullPointerException naming it.
 * The included error view is found as a plain View and then wrapped in its own ViewErrorBinding,
 * so callers reach its children through viewError.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLoginOtpVerificationBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final PinView edtPinView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding for the included layout rather than the raw view. Its children are reached
   * through this object.
   */
  @NonNull
  public final ViewErrorBinding viewError;

  public FragmentLoginOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnResend, @NonNull PinView edtPinView,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResend = btnResend;
    this.edtPinView = edtPinView;
    this.ivBack = ivBack;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while the view is created unattached. With attachToParent
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_login_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOtpVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.edtPinView;
      PinView edtPinView = ViewBindings.findChildViewById(rootView, id);
      if (edtPinView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Looked up as a plain View because only its id is needed here. Typed access to its children
      // comes from the nested binding built next.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Runs only after the outer lookup succeeded, so an absent include is reported under
      // viewError's own id before any nested lookup starts.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      // The cast requires the layout root to be a RelativeLayout and runs after all seven lookups
      // succeeded.
      return new FragmentLoginOtpVerificationBinding((RelativeLayout) rootView, btnNext, btnResend,
          edtPinView, ivBack, tvSubTitle, tvTitle, binding_viewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

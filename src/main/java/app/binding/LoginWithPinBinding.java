/*
 * Gives typed access to the PIN login layout: its two buttons, the PIN entry view, a back image,
 * two text labels and an included error section wrapped in its own binding. inflate builds the
 * layout and calls bind. bind looks up each view in turn and either constructs the binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class LoginWithPinBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnForgotPin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final PinView edtPinView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding over the included error section, built by ViewErrorBinding.bind from the view
   * found under that id.
   */
  @NonNull
  public final ViewErrorBinding viewError;

  /**
   * Stores the arguments as given with no checks; bind is the path that makes sure none of them is
   * null.
   */
  public LoginWithPinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnForgotPin,
      @NonNull Button btnNext, @NonNull PinView edtPinView, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.btnForgotPin = btnForgotPin;
    this.btnNext = btnNext;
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

  /**
   * Inflates against parent without attaching, so the root gets parameters that fit that parent,
   * then adds it by hand; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LoginWithPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_with_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return throws ClassCastException after
   * all lookups have passed.
   */
  @NonNull
  public static LoginWithPinBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every lookup failure breaks to the error path below, so only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.btnForgotPin;
      Button btnForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included section must be found before it can be wrapped, so the null check above
      // guards this call.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      return new LoginWithPinBinding((RelativeLayout) rootView, btnForgotPin, btnNext, edtPinView,
          ivBack, tvSubTitle, tvTitle, binding_viewError);
    }
    // id still holds the value whose lookup failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

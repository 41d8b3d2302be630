/*
 * Gives typed access to the views of one layout with a RelativeLayout root, including a nested
 * binding for an included view. inflate builds the root and hands it to bind. bind looks up five
 * views and then the included view, wraps that view in ViewErrorBinding, and builds the instance.
 * If any lookup fails, it throws with the first missing id.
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

public final class LoginSetPinBinding {
  @NonNull
  public final RelativeLayout rootView;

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
   * A nested binding, not a view. Its own views are reached through it, and its root is the child
   * found under R.id.viewError.
   */
  @NonNull
  public final ViewErrorBinding viewError;

  public LoginSetPinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull PinView edtPinView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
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

  @NonNull
  public static LoginSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. parent, when given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_login_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSetPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Only a break leaves the block without returning, so the code after it runs only when a
    // lookup failed, with id set to that view's id.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtPinView;
      PinView edtPinView = (PinView) ViewBindings.findChildViewById(rootView, id);
      if (edtPinView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Looked up as a plain View because it is only passed on to ViewErrorBinding.bind and is not
      // stored itself.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Any failure inside ViewErrorBinding.bind is not caught here and propagates to the caller.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      return new LoginSetPinBinding((RelativeLayout) rootView, btnNext, edtPinView, ivBack,
          tvSubTitle, tvTitle, binding_viewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

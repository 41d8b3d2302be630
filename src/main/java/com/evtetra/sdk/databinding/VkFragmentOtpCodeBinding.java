/*
 * Binds the vk_fragment_otp_code layout: a LinearLayout root with a title, an SMS hint, the code
 * input, a remaining-time label, a not-received label, and retry and continue buttons. inflate
 * builds the tree and passes its root to bind. bind requires all seven children in that order and
 * hands them to the private constructor. If any is absent, the first one missed is reported
 * through a NullPointerException carrying its resource name.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetra.sdk.R;

/** View binding for the vk_fragment_otp_code layout. */
public final class VkFragmentOtpCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCheckSms;

  @NonNull
  public final EditText edtOtpCode;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvSmsNotReceived;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnContinue;

  /**
   * Only bind calls this, after checking each child for null.
   */
  private VkFragmentOtpCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCheckSms, @NonNull EditText edtOtpCode, @NonNull TextView tvRemainingTime, @NonNull TextView tvSmsNotReceived, @NonNull Button btnRetry, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCheckSms = tvCheckSms;
    this.edtOtpCode = edtOtpCode;
    this.tvRemainingTime = tvRemainingTime;
    this.tvSmsNotReceived = tvSmsNotReceived;
    this.btnRetry = btnRetry;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static VkFragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be read against it, while attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.vk_fragment_otp_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentOtpCodeBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id naming
    // the view just searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckSms;
      TextView tvCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSms == null) {
        break missingId;
      }

      id = R.id.edtOtpCode;
      EditText edtOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpCode == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvSmsNotReceived;
      TextView tvSmsNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsNotReceived == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be of that type; otherwise it throws
      // ClassCastException.
      return new VkFragmentOtpCodeBinding((LinearLayout) rootView, tvTitle, tvCheckSms, edtOtpCode, tvRemainingTime, tvSmsNotReceived, btnRetry, btnContinue);
    }
    // getResourceName maps the int id back to its full resource name for the message; it throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

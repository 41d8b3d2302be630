/*
 * Binds the OTP code layout, whose root LinearLayout is exposed both as rootView and as
 * smsCodeViewRoot. bind rejects a null root with a NullPointerException and performs no child
 * lookups.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;

public final class VkViewOtpCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; no separate view is looked up.
   */
  @NonNull
  public final LinearLayout smsCodeViewRoot;

  public VkViewOtpCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smsCodeViewRoot) {
    this.rootView = rootView;
    this.smsCodeViewRoot = smsCodeViewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkViewOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkViewOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vk_view_otp_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkViewOtpCodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout. The null check above
    // keeps a null from passing silently through the cast.
    LinearLayout smsCodeViewRoot = (LinearLayout) rootView;

    return new VkViewOtpCodeBinding((LinearLayout) rootView, smsCodeViewRoot);
  }
}

/*
 * Binds the OTP provider block, which can be used alone or as the nested include inside the
 * provider screen's binding. It holds an icon, a title, an SMS validation text and the root. bind
 * finds the three children by ID and throws a NullPointerException naming the first missing one.
 * The root is not looked up but taken from the argument, so root and rootView refer to the same
 * ConstraintLayout.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;

public final class VkLytProviderOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, set from the cast of the bound view rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidationSms;

  public VkLytProviderOtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull TextView tvTitle,
      @NonNull TextView tvValidationSms) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvValidationSms = tvValidationSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkLytProviderOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkLytProviderOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vk_lyt_provider_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkLytProviderOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs use snake_case, such as iv_icon and tv_title, so any rename must match the
      // layout's IDs exactly.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup. A missing icon is therefore reported as a missing
      // ID, and a root that is not a ConstraintLayout throws ClassCastException only once the icon
      // was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_validation_sms;
      TextView tvValidationSms = rootView.findViewById(id);
      if (tvValidationSms == null) {
        break missingId;
      }

      return new VkLytProviderOtpBinding((ConstraintLayout) rootView, ivIcon, root, tvTitle,
          tvValidationSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

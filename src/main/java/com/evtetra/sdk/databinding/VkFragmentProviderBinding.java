/*
 * Wraps the provider-screen layout, holding typed references to a list, three text views and a
 * nested binding for the included OTP block. Callers either use an inflate overload, which ends in
 * bind, or call bind on a view that is already inflated. bind looks up each required child by ID
 * and stops at the first missing one with an exception that names that ID.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;

public final class VkFragmentProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included block, so its children are reached through this field and are
   * not looked up again here.
   */
  @NonNull
  public final VkLytProviderOtpBinding lytProviderOtp;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvValidationDescSecond;

  @NonNull
  public final TextView tvValidationTitle;

  public VkFragmentProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull VkLytProviderOtpBinding lytProviderOtp, @NonNull RecyclerView rvProvider,
      @NonNull TextView tvTerms, @NonNull TextView tvValidationDescSecond,
      @NonNull TextView tvValidationTitle) {
    this.rootView = rootView;
    this.lytProviderOtp = lytProviderOtp;
    this.rvProvider = rvProvider;
    this.tvTerms = tvTerms;
    this.tvValidationDescSecond = tvValidationDescSecond;
    this.tvValidationTitle = tvValidationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters, and attachment is
    // done by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.vk_fragment_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentProviderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. For
    // example, if rvProvider is absent, the message names R.id.rvProvider.
    missingId: {
      id = R.id.lyt_provider_otp;
      View lytProviderOtp = rootView.findViewById(id);
      if (lytProviderOtp == null) {
        break missingId;
      }
      // The included view is bound through its own bind, which throws if any of its children are
      // missing.
      VkLytProviderOtpBinding binding_lytProviderOtp = VkLytProviderOtpBinding.bind(lytProviderOtp);

      id = R.id.rvProvider;
      RecyclerView rvProvider = rootView.findViewById(id);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_validation_desc_second;
      TextView tvValidationDescSecond = rootView.findViewById(id);
      if (tvValidationDescSecond == null) {
        break missingId;
      }

      id = R.id.tv_validation_title;
      TextView tvValidationTitle = rootView.findViewById(id);
      if (tvValidationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new VkFragmentProviderBinding((ConstraintLayout) rootView, binding_lytProviderOtp,
          rvProvider, tvTerms, tvValidationDescSecond, tvValidationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vk_fragment_otp_success layout, a LinearLayout root with a title and a redirect
 * message. inflate creates the views and delegates to bind. bind requires tvTitle and then
 * tvRedirectMessage, and throws a NullPointerException naming the first one missing.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetra.sdk.R;

/** View binding for the vk_fragment_otp_success layout. */
public final class VkFragmentOtpSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRedirectMessage;

  /**
   * Reached only through bind, so both text views are non-null here.
   */
  private VkFragmentOtpSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvRedirectMessage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvRedirectMessage = tvRedirectMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentOtpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentOtpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.vk_fragment_otp_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentOtpSuccessBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Success returns from inside this block; a break lands on the throw with id still set.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvRedirectMessage;
      TextView tvRedirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirectMessage == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; a root of another type throws ClassCastException.
      return new VkFragmentOtpSuccessBinding((LinearLayout) rootView, tvTitle, tvRedirectMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tvTitle reports that id even if tvRedirectMessage is missing
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

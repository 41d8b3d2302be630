/*
 * Binds the vk_fragment_number_validation layout: a LinearLayout root with eleven required
 * children, one of which is an included country picker exposed as its own
 * VkLayoutCountryPickerBinding. inflate creates the views and delegates to bind. bind walks the
 * children in declaration order, keeping the current id for the error path, and returns a binding
 * only if every lookup succeeds. The first missing view ends the walk with a NullPointerException
 * naming it.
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

/**
 * View binding of vk_fragment_number_validation (NumberValidationFragment).
 */
public final class VkFragmentNumberValidationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCountryCodeHeader;

  /**
   * Not a View but a nested binding over the included picker layout; its own views are reached
   * through it, for example layCountryPicker.root.
   */
  @NonNull
  public final VkLayoutCountryPickerBinding layCountryPicker;

  @NonNull
  public final TextView tvYourPhoneNumber;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final TextView tvDescription;

  /**
   * A container rather than a single widget, so changing its visibility shows or hides everything
   * inside it at once.
   */
  @NonNull
  public final LinearLayout layInbound;

  @NonNull
  public final TextView tvSmsDescription;

  @NonNull
  public final TextView tvRedirect;

  @NonNull
  public final TextView tvChargeDescription;

  @NonNull
  public final Button btnSend;

  private VkFragmentNumberValidationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCountryCodeHeader, @NonNull VkLayoutCountryPickerBinding layCountryPicker, @NonNull TextView tvYourPhoneNumber, @NonNull EditText edtPhoneNumber, @NonNull TextView tvDescription, @NonNull LinearLayout layInbound, @NonNull TextView tvSmsDescription, @NonNull TextView tvRedirect, @NonNull TextView tvChargeDescription, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCountryCodeHeader = tvCountryCodeHeader;
    this.layCountryPicker = layCountryPicker;
    this.tvYourPhoneNumber = tvYourPhoneNumber;
    this.edtPhoneNumber = edtPhoneNumber;
    this.tvDescription = tvDescription;
    this.layInbound = layInbound;
    this.tvSmsDescription = tvSmsDescription;
    this.tvRedirect = tvRedirect;
    this.tvChargeDescription = tvChargeDescription;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static VkFragmentNumberValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentNumberValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does so only when requested.
    View root = inflater.inflate(R.layout.vk_fragment_number_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentNumberValidationBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so the throw after the block can name
    // the one that was missing.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCountryCodeHeader;
      TextView tvCountryCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodeHeader == null) {
        break missingId;
      }

      id = R.id.layCountryPicker;
      // Looked up as a plain View, because here the included layout is only checked for presence
      // before it is bound.
      View layCountryPickerView = ViewBindings.findChildViewById(rootView, id);
      if (layCountryPickerView == null) {
        break missingId;
      }
      // Binding the included picker checks its own children; a missing one there throws from that
      // nested bind, before any later view of this layout is looked up.
      VkLayoutCountryPickerBinding binding_layCountryPicker = VkLayoutCountryPickerBinding.bind(layCountryPickerView);

      id = R.id.tvYourPhoneNumber;
      TextView tvYourPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.layInbound;
      LinearLayout layInbound = ViewBindings.findChildViewById(rootView, id);
      if (layInbound == null) {
        break missingId;
      }

      id = R.id.tvSmsDescription;
      TextView tvSmsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDescription == null) {
        break missingId;
      }

      id = R.id.tvRedirect;
      TextView tvRedirect = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirect == null) {
        break missingId;
      }

      id = R.id.tvChargeDescription;
      TextView tvChargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDescription == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VkFragmentNumberValidationBinding((LinearLayout) rootView, tvTitle, tvCountryCodeHeader, binding_layCountryPicker, tvYourPhoneNumber, edtPhoneNumber, tvDescription, layInbound, tvSmsDescription, tvRedirect, tvChargeDescription, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, for example tvTitle when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the vk_frag_flash_call layout and exposes its root LinearLayout plus seven
 * required children as final fields. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and passes them all to the private constructor, so a
 * binding exists only when every view was found. The first missing child stops the search and
 * raises a NullPointerException naming its resource.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetra.sdk.R;

/** View binding for the vk_frag_flash_call layout. */
public final class VkFragFlashCallBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final Button btnCancel;

  /**
   * Private, so bind is the only way to create a binding, and bind has null-checked every argument
   * first.
   */
  private VkFragFlashCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvPhoneNumber, @NonNull TextView tvCountryName, @NonNull TextView tvPleaseWait, @NonNull ProgressBar progressBar, @NonNull TextView tvRemainingTime, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvCountryName = tvCountryName;
    this.tvPleaseWait = tvPleaseWait;
    this.progressBar = progressBar;
    this.tvRemainingTime = tvRemainingTime;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static VkFragFlashCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragFlashCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.vk_frag_flash_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragFlashCallBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Each break leaves this labeled block early, skipping the return and landing on the error
    // path with id still set to the view just searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new VkFragFlashCallBinding((LinearLayout) rootView, tvTitle, tvPhoneNumber, tvCountryName, tvPleaseWait, progressBar, tvRemainingTime, btnCancel);
    }
    // getResourceName turns the int id into its full resource name, for example
    // package:id/tvTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

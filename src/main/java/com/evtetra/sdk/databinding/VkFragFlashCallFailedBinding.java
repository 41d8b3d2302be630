/*
 * Binds the vk_fragment_flash_call_failed layout: a LinearLayout root holding a title and retry
 * and cancel buttons. Both inflate overloads end in bind. bind requires tvTitle, btnRetry and
 * btnCancel in that order, builds the binding only if all three are found, and otherwise throws
 * naming the first one missing.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetra.sdk.R;

/** View binding for the vk_frag_flash_call_failed layout. */
public final class VkFragFlashCallFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnCancel;

  /**
   * Reached only from bind, after all three children were checked for null.
   */
  private VkFragFlashCallFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull Button btnRetry, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnRetry = btnRetry;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragFlashCallFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragFlashCallFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching the root; the if below does it, and
    // bind runs either way.
    View root = inflater.inflate(R.layout.vk_frag_flash_call_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragFlashCallFailedBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // A break jumps past the return straight to the error path below.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VkFragFlashCallFailedBinding((LinearLayout) rootView, tvTitle, btnRetry, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of the first id that was not found, for example btnRetry when
    // it is absent, even if btnCancel is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

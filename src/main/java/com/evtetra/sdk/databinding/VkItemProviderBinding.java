/*
 * Binds a provider row with an icon image and a provider name text view under a ConstraintLayout
 * root. The inflate overloads inflate the row and hand its root to bind. bind resolves both
 * children by ID and throws a NullPointerException naming the first missing ID.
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

public final class VkItemProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProviderIcon;

  @NonNull
  public final TextView tvProvider;

  public VkItemProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProviderIcon, @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.ivProviderIcon = ivProviderIcon;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the row root itself, not the parent. The
    // row is added to the parent afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vk_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkItemProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProviderIcon;
      ImageView ivProviderIcon = rootView.findViewById(id);
      if (ivProviderIcon == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      return new VkItemProviderBinding((ConstraintLayout) rootView, ivProviderIcon, tvProvider);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example,
    // the name ends in id/tvProvider when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vk_activity_verification layout. inflate builds the view tree and passes it to bind,
 * which looks up the toolbar container, back button, toolbar text and verification container by ID
 * and keeps them in final fields. The root view is cast to LinearLayout, so the layout's top
 * element must be one. Callers use getRoot() as the screen content and reach the children through
 * the fields without repeating lookups.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;

public final class VkActivityVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbarContainer;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final FrameLayout verificationContainer;

  public VkActivityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbarContainer, @NonNull ImageView ivBackBtn,
      @NonNull TextView toolbar, @NonNull FrameLayout verificationContainer) {
    this.rootView = rootView;
    this.flToolbarContainer = flToolbarContainer;
    this.ivBackBtn = ivBackBtn;
    this.toolbar = toolbar;
    this.verificationContainer = verificationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent still supplies layout params but
    // attaching is left to the explicit addView below; passing true would make inflate return the
    // parent rather than the layout root.
    View root = inflater.inflate(R.layout.vk_activity_verification, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkActivityVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_toolbar_container;
      FrameLayout flToolbarContainer = rootView.findViewById(id);
      if (flToolbarContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verification_container;
      FrameLayout verificationContainer = rootView.findViewById(id);
      if (verificationContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout.
      return new VkActivityVerificationBinding((LinearLayout) rootView, flToolbarContainer,
          ivBackBtn, toolbar, verificationContainer);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

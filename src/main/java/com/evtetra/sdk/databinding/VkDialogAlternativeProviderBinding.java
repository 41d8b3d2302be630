/*
 * Binds the vk_dialog_alternative_provider layout, whose root is a ConstraintLayout, to eleven
 * child views held in final fields. inflate creates the view tree from the layout resource and
 * then calls bind, which finds each child by ID in a fixed order. bind returns a binding only when
 * every lookup succeeds; otherwise it throws naming the first ID it could not find. Code that
 * shows the dialog uses getRoot() as its content and sets text, icons and listeners through the
 * fields.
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

public final class VkDialogAlternativeProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonContainer;

  @NonNull
  public final ImageView icBackButton;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivProviderIcon;

  @NonNull
  public final TextView tvContinueWithProvider;

  @NonNull
  public final TextView tvContinueWithSms;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProviderRemainingTime;

  @NonNull
  public final TextView tvSmsRemainingTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget declared with this ID in the layout passes the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Stores the given views as they are; bind is the path that guarantees each one is non-null.
   */
  public VkDialogAlternativeProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonContainer, @NonNull ImageView icBackButton,
      @NonNull ImageView ivArrow, @NonNull ImageView ivProviderIcon,
      @NonNull TextView tvContinueWithProvider, @NonNull TextView tvContinueWithSms,
      @NonNull TextView tvDescription, @NonNull TextView tvProviderRemainingTime,
      @NonNull TextView tvSmsRemainingTime, @NonNull TextView tvTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clButtonContainer = clButtonContainer;
    this.icBackButton = icBackButton;
    this.ivArrow = ivArrow;
    this.ivProviderIcon = ivProviderIcon;
    this.tvContinueWithProvider = tvContinueWithProvider;
    this.tvContinueWithSms = tvContinueWithSms;
    this.tvDescription = tvDescription;
    this.tvProviderRemainingTime = tvProviderRemainingTime;
    this.tvSmsRemainingTime = tvSmsRemainingTime;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkDialogAlternativeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkDialogAlternativeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false so that inflate returns the layout root,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.vk_dialog_alternative_provider, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkDialogAlternativeProviderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives each failed lookup a single exit to the error path below it; only a
    // pass where all eleven lookups succeed reaches the return.
    missingId: {
      id = R.id.cl_button_container;
      ConstraintLayout clButtonContainer = rootView.findViewById(id);
      if (clButtonContainer == null) {
        break missingId;
      }

      id = R.id.ic_back_button;
      ImageView icBackButton = rootView.findViewById(id);
      if (icBackButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_provider_icon;
      ImageView ivProviderIcon = rootView.findViewById(id);
      if (ivProviderIcon == null) {
        break missingId;
      }

      id = R.id.tv_continue_with_provider;
      TextView tvContinueWithProvider = rootView.findViewById(id);
      if (tvContinueWithProvider == null) {
        break missingId;
      }

      id = R.id.tv_continue_with_sms;
      TextView tvContinueWithSms = rootView.findViewById(id);
      if (tvContinueWithSms == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_provider_remaining_time;
      TextView tvProviderRemainingTime = rootView.findViewById(id);
      if (tvProviderRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_sms_remaining_time;
      TextView tvSmsRemainingTime = rootView.findViewById(id);
      if (tvSmsRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // The last lookup; after it succeeds no further break can happen, so the constructor always
      // receives non-null views.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new VkDialogAlternativeProviderBinding((ConstraintLayout) rootView, clButtonContainer,
          icBackButton, ivArrow, ivProviderIcon, tvContinueWithProvider, tvContinueWithSms,
          tvDescription, tvProviderRemainingTime, tvSmsRemainingTime, tvTitle, viewBottomLine);
    }
    // Resolves the numeric ID to its resource name so the error message is readable; id holds the
    // last ID assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

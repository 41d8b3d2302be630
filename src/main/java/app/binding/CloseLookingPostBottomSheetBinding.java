/*
 * Holds typed references to the views of the close_looking_post_bottom_sheet layout: a title, a
 * description, a divider image, a radio group with three reason options, and cancel and close
 * buttons. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * pass an existing root straight to bind. bind looks up each required child by id in a fixed
 * order. It either returns a binding with every field set or throws with the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class CloseLookingPostBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RadioButton norviRexRadio;

  @NonNull
  public final AppCompatImageView dividerImage;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RadioGroup reasonRadioGroup;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RadioButton whatsAppRadio;

  /**
   * The argument order differs from the field order, with dividerImage before norviRexRadio. The
   * three RadioButton parameters share a type, and so do the two TextView parameters, so swapping
   * them still compiles; bind's call must follow this exact order.
   */
  public CloseLookingPostBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button closeButton,
      @NonNull AppCompatImageView dividerImage, @NonNull RadioButton norviRexRadio,
      @NonNull RadioGroup reasonRadioGroup, @NonNull RadioButton otherRadio,
      @NonNull RadioButton whatsAppRadio, @NonNull TextView descriptionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dividerImage = dividerImage;
    this.norviRexRadio = norviRexRadio;
    this.reasonRadioGroup = reasonRadioGroup;
    this.otherRadio = otherRadio;
    this.whatsAppRadio = whatsAppRadio;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseLookingPostBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it, while false defers attachment to
    // the addView below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.close_looking_post_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseLookingPostBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id holding exactly
    // that view's id. Lookups stop at the first miss: if btnCancel and tvTitle are both absent,
    // only btnCancel is reported.
    missingId: {
      id = R.id.btnCancel;
      // If a view with this id exists but is not this Button type, the cast throws
      // ClassCastException before the null check runs.
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView dividerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.radioNorviRex;
      RadioButton norviRexRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (norviRexRadio == null) {
        break missingId;
      }

      id = R.id.radioGroupReason;
      RadioGroup reasonRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (reasonRadioGroup == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton otherRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }

      id = R.id.radioWhatsApp;
      RadioButton whatsAppRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (whatsAppRadio == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new CloseLookingPostBottomSheetBinding((RelativeLayout) rootView, cancelButton,
          closeButton, dividerImage, norviRexRadio, reasonRadioGroup, otherRadio, whatsAppRadio,
          descriptionView, titleView);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

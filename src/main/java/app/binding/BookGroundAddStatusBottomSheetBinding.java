/*
 * Wraps an inflated bottom-sheet layout whose root is a RelativeLayout and exposes its buttons,
 * divider image, bottom layout, radio group, three radio buttons and three text views as typed,
 * non-null fields. Callers either call inflate, which inflates the layout resource and hands the
 * result to bind, or call bind directly on a view that already exists. bind looks up each child by
 * id in a fixed order and builds the instance only if every lookup succeeds. If any lookup fails,
 * bind throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class BookGroundAddStatusBottomSheetBinding {
  /**
   * This is the same object that bind received, cast to RelativeLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AppCompatImageView dividerImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RadioGroup ballTypeGroup;

  @NonNull
  public final RadioButton availableSlotsRadio;

  @NonNull
  public final RadioButton photosRadio;

  @NonNull
  public final RadioButton textRadio;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  public BookGroundAddStatusBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button nextButton,
      @NonNull AppCompatImageView dividerImage, @NonNull LinearLayout bottomLayout,
      @NonNull RadioGroup ballTypeGroup, @NonNull RadioButton availableSlotsRadio,
      @NonNull RadioButton photosRadio, @NonNull RadioButton textRadio,
      @NonNull TextView descriptionText, @NonNull TextView noteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.dividerImage = dividerImage;
    this.bottomLayout = bottomLayout;
    this.ballTypeGroup = ballTypeGroup;
    this.availableSlotsRadio = availableSlotsRadio;
    this.photosRadio = photosRadio;
    this.textRadio = textRadio;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookGroundAddStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root rather than the parent, so bind
    // sees the layout's own root. A non-null parent still lets the root's layout parameters be
    // resolved.
    View root = inflater.inflate(R.layout.book_ground_add_status_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookGroundAddStatusBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup breaks out, id still holds that view's id.
      // Because the order is fixed, if btnCancel and btnNext are both absent, only btnCancel is
      // reported.
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupBallType;
      RadioGroup ballTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (ballTypeGroup == null) {
        break missingId;
      }

      id = R.id.rbAvailableSlots;
      RadioButton availableSlotsRadio = ViewBindings.findChildViewById(rootView, id);
      if (availableSlotsRadio == null) {
        break missingId;
      }

      id = R.id.rbPhotos;
      RadioButton photosRadio = ViewBindings.findChildViewById(rootView, id);
      if (photosRadio == null) {
        break missingId;
      }

      id = R.id.rbText;
      RadioButton textRadio = ViewBindings.findChildViewById(rootView, id);
      if (textRadio == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a RelativeLayout but
      // contains every child throws ClassCastException here, not the missing-view error.
      return new BookGroundAddStatusBottomSheetBinding((RelativeLayout) rootView, cancelButton,
          nextButton, dividerImage, bottomLayout, ballTypeGroup, availableSlotsRadio, photosRadio,
          textRadio, descriptionText, noteText, titleText);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // message. For example, with btnCancel absent, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

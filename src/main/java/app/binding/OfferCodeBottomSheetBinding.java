/*
 * Binds one inflated layout, a panel with a redeem button, a code text, a title and several
 * images, to typed final fields. inflate inflates the layout and passes the root to bind. bind
 * finds six required children in a fixed order and constructs the object, or throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class OfferCodeBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three ImageView parameters sit together, so their order must match the call in bind. A swap
   * would compile and bind the wrong images.
   */
  public OfferCodeBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRedeem,
      @NonNull ImageView imgDivider, @NonNull ImageView ivCopy, @NonNull ImageView ivIcon,
      @NonNull TextView tvCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.imgDivider = imgDivider;
    this.ivCopy = ivCopy;
    this.ivIcon = ivIcon;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind. parent only
    // supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.offer_code_bottom_sheet_dialog, parent, false);
    // Attaching is manual, and a true flag requires a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCodeBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRedeem;
      Button btnRedeem = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root is of another
      // type.
      return new OfferCodeBottomSheetBinding((RelativeLayout) rootView, btnRedeem, imgDivider,
          ivCopy, ivIcon, tvCode, tvTitle);
    }
    // Only a break reaches here. id is the first missing id, turned into its package:type/entry
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

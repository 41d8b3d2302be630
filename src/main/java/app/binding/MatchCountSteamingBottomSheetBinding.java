/*
 * Binds the views of the match-count bottom sheet layout,
 * R.layout.match_count_steaming_bottom_sheet_dialog: minus and plus icons, count and price texts,
 * a header, a divider and a done button. inflate creates the tree and bind looks up all nine
 * children by ID before the constructor stores them, so no field is left null. A missing child
 * makes bind throw a NullPointerException carrying the resource name of the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class MatchCountSteamingBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  /**
   * Declared as Button despite the tv prefix. bind assigns whatever view has the tvDone ID, so the
   * layout must declare that view as this Button class or a subclass, otherwise the cast fails.
   */
  @NonNull
  public final Button tvDone;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMatchCountText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  public MatchCountSteamingBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDivider, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatImageView imgPlus, @NonNull Button tvDone, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvMatchCount, @NonNull TextView tvMatchCountText,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceText) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.tvDone = tvDone;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMatchCount = tvMatchCount;
    this.tvMatchCountText = tvMatchCountText;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCountSteamingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root stays the sheet layout itself; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.match_count_steaming_bottom_sheet_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCountSteamingBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // Lookups run in field order, and the first null breaks out with id holding that ID; a missing
    // tvPrice, for instance, is reported even if tvPriceText is also absent.
    missingId: {
      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      AppCompatImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.tvDone;
      Button tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchCount;
      TextView tvMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCount == null) {
        break missingId;
      }

      id = R.id.tvMatchCountText;
      TextView tvMatchCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCountText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all nine lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new MatchCountSteamingBottomSheetBinding((RelativeLayout) rootView, imgDivider,
          imgMinus, imgPlus, tvDone, tvHeaderTitle, tvMatchCount, tvMatchCountText, tvPrice,
          tvPriceText);
    }
    // getResourceName gives the readable package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five required children of the remove_ad_go_pro_bottom_sheet_dialog
 * layout, plus its RelativeLayout root. inflate inflates the layout and passes its root to bind,
 * which looks up each child in order and either builds the binding or throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class RemoveAdGoProBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator circleIndicator;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvNotNow;

  public RemoveAdGoProBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollingPagerIndicator circleIndicator,
      @NonNull AppCompatImageView imgDivider, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBecomePro, @NonNull TextView tvNotNow) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.imgDivider = imgDivider;
    this.recyclerView = recyclerView;
    this.tvBecomePro = tvBecomePro;
    this.tvNotNow = tvNotNow;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdGoProBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists here. parent must be non-null when attachToParent is
    // true, and bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.remove_ad_go_pro_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdGoProBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, a null breaks out to the exception, and checks run in the
    // listed order.
    missingId: {
      id = R.id.circleIndicator;
      ScrollingPagerIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      // This id comes from another package's R class, so it must equal the id the layout gave its
      // list for the lookup to succeed.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RemoveAdGoProBottomSheetBinding((RelativeLayout) rootView, circleIndicator,
          imgDivider, recyclerView, tvBecomePro, tvNotNow);
    }
    // Builds the message from the failing id's resource name; if only tvNotNow is missing, the
    // message ends in :id/tvNotNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

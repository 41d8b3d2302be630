/*
 * Gives typed access to six child views of the go_pro_unlock_bottom_sheet_dialog layout and to its
 * RelativeLayout root. inflate creates the layout and hands the root to bind, which finds each
 * child by id in order and either builds the instance or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class GoProUnlockBottomSheetBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind; getRoot returns this view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvTitle;

  public GoProUnlockBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDivider, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBecomePro, @NonNull TextView tvDescription, @NonNull TextView tvNotNow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.recyclerView = recyclerView;
    this.tvBecomePro = tvBecomePro;
    this.tvDescription = tvDescription;
    this.tvNotNow = tvNotNow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProUnlockBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.go_pro_unlock_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProUnlockBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, R.id.imgDivider);
      if (imgDivider == null) {
        break missingId;
      }

      // This id constant is read from a library's R class, not the app's own, so both the lookup
      // and any failure message use that resource.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.luck.picture.lib.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, R.id.tvBecomePro);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, R.id.tvNotNow);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even though all
      // six lookups succeeded.
      return new GoProUnlockBottomSheetBinding((RelativeLayout) rootView, imgDivider, recyclerView,
          tvBecomePro, tvDescription, tvNotNow, tvTitle);
    }
    // id holds the first id that was not found, turned by getResourceName into its
    // package:type/entry name; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the overs_select_bottom_sheet_dialog layout to its RelativeLayout root plus three typed
 * child references. inflate builds the tree, and bind checks btnDone, imgDivider and
 * recyclerViewOvers in that order. bind throws a NullPointerException with the first missing id's
 * resource name, so an instance always holds all three.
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

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class OversSelectBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final RecyclerView recyclerViewOvers;

  public OversSelectBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull ImageView imgDivider, @NonNull RecyclerView recyclerViewOvers) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgDivider = imgDivider;
    this.recyclerViewOvers = recyclerViewOvers;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OversSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the new layout, not parent; parent only
    // informs layout params.
    View root = inflater.inflate(R.layout.overs_select_bottom_sheet_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OversSelectBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: a failed lookup breaks out with id unchanged, so the code after it can name
    // that id.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.recyclerViewOvers;
      RecyclerView recyclerViewOvers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOvers == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or ClassCastException is thrown.
      return new OversSelectBottomSheetBinding((RelativeLayout) rootView, btnDone, imgDivider,
          recyclerViewOvers);
    }
    // If only recyclerViewOvers is absent, id still holds its value and the message ends in
    // id/recyclerViewOvers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

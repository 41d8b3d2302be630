/*
 * Wraps the views of the live-stream terms bottom-sheet layout in final fields. inflate builds the
 * layout under a RelativeLayout root and hands it to bind. bind finds the six required children in
 * order, then either returns a filled instance or throws an exception naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class LiveStreamTermsBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final TextView tvHelpLine;

  @NonNull
  public final TextView tvPara1;

  @NonNull
  public final TextView tvPara2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public LiveStreamTermsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDivider, @NonNull TextView tvHelpLine, @NonNull TextView tvPara1,
      @NonNull TextView tvPara2, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.tvHelpLine = tvHelpLine;
    this.tvPara1 = tvPara1;
    this.tvPara2 = tvPara2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is attached by hand after inflating so that bind gets the layout root; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static LiveStreamTermsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_stream_terms_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException. That cast
   * is reached only after all six lookups succeed.
   */
  @NonNull
  public static LiveStreamTermsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If imgDivider is found but tvHelpLine is not, id is left as R.id.tvHelpLine and the thrown
      // message names that resource.
      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tvHelpLine;
      TextView tvHelpLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpLine == null) {
        break missingId;
      }

      id = R.id.tvPara1;
      TextView tvPara1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPara1 == null) {
        break missingId;
      }

      id = R.id.tvPara2;
      TextView tvPara2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPara2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveStreamTermsBottomSheetBinding((RelativeLayout) rootView, imgDivider,
          tvHelpLine, tvPara1, tvPara2, tvSubTitle, tvTitle);
    }
    // This runs only after a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the insights_current_form_bottom_sheet_dialog layout, with a RelativeLayout root, to seven
 * typed child fields plus the root. inflate builds the tree and passes its root to bind, which
 * finds each child by id in a fixed order and passes them to the constructor. The first child not
 * found ends binding with a NullPointerException naming its id; otherwise the object only stores
 * the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class InsightsCurrentFormBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnGoLive;

  @NonNull
  public final Button btnViewScoreCard;

  @NonNull
  public final Button btnWatchHighlight;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout lnrWatchHighlight;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the arguments unchanged with no null checks; bind is what ensures each one was found.
   */
  public InsightsCurrentFormBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoLive, @NonNull Button btnViewScoreCard, @NonNull Button btnWatchHighlight,
      @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout lnrWatchHighlight,
      @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoLive = btnGoLive;
    this.btnViewScoreCard = btnViewScoreCard;
    this.btnWatchHighlight = btnWatchHighlight;
    this.imgDivider = imgDivider;
    this.lnrWatchHighlight = lnrWatchHighlight;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsCurrentFormBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // when attachToParent is true, a null parent makes the addView below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.insights_current_form_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsCurrentFormBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id takes each view's id before its lookup, so after a break it still identifies the missing
    // one.
    missingId: {
      id = R.id.btnGoLive;
      Button btnGoLive = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.btnViewScoreCard;
      Button btnViewScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScoreCard == null) {
        break missingId;
      }

      id = R.id.btnWatchHighlight;
      Button btnWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchHighlight == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      // The lookup result is cast to AppCompatImageView at this assignment, so a view with this id
      // that is not an AppCompatImageView throws ClassCastException instead of producing the
      // missing-view message.
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.lnrWatchHighlight;
      LinearLayout lnrWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (lnrWatchHighlight == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only now, after all seven lookups, so a root of another
      // class fails here with ClassCastException.
      return new InsightsCurrentFormBottomSheetDialogBinding((RelativeLayout) rootView, btnGoLive,
          btnViewScoreCard, btnWatchHighlight, imgDivider, lnrWatchHighlight, tvNote, tvTitle);
    }
    // Example: if btnGoLive, btnViewScoreCard and btnWatchHighlight are found but imgDivider is
    // not, id is R.id.imgDivider here and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

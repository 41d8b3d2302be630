/*
 * Gathers the views of the add_impact_player_bottom_sheet_dialog layout into one object, with a
 * typed final field for each view, so callers do not look up ids themselves. inflate builds the
 * view tree and hands its root to bind. bind finds each of the 15 required child views by id,
 * casts it to its field's type, and then calls the constructor. If a view cannot be found, bind
 * throws an exception naming the first missing id. The fields are set once and never reassigned,
 * so the object stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The public constructor does no checks of its own, so a caller who uses it instead of bind or
 * inflate must pass real, non-null views in the right order.
 */
public final class ImpactPlayerSheetBinding {
  /**
   * This is the top of the inflated tree. bind casts the passed root to this type, so a layout
   * whose root is another class fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final SquaredImageView imgNewScorer;

  @NonNull
  public final SquaredImageView imgOldScorer;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrBothPlayer;

  @NonNull
  public final CardView newScorer;

  @NonNull
  public final CardView oldScorer;

  @NonNull
  public final LottieAnimationView rightArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewScorerName;

  @NonNull
  public final TextView tvOldScorerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type (three LinearLayouts in a row, four TextViews at the end), so
   * swapping two arguments still compiles but stores the wrong views.
   */
  public ImpactPlayerSheetBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull AppCompatImageView imgDivider,
      @NonNull SquaredImageView imgNewScorer, @NonNull SquaredImageView imgOldScorer,
      @NonNull LinearLayout layBadgeDetail, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrBothPlayer, @NonNull CardView newScorer, @NonNull CardView oldScorer,
      @NonNull LottieAnimationView rightArrow, @NonNull TextView tvDesc,
      @NonNull TextView tvNewScorerName, @NonNull TextView tvOldScorerName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.imgDivider = imgDivider;
    this.imgNewScorer = imgNewScorer;
    this.imgOldScorer = imgOldScorer;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.lnrBothPlayer = lnrBothPlayer;
    this.newScorer = newScorer;
    this.oldScorer = oldScorer;
    this.rightArrow = rightArrow;
    this.tvDesc = tvDesc;
    this.tvNewScorerName = tvNewScorerName;
    this.tvOldScorerName = tvOldScorerName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns only after bind has found every required view, so a caller never gets a partly filled
   * object.
   */
  @NonNull
  public static ImpactPlayerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type without adding the root. The addView below then attaches it only when
    // asked, and bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.add_impact_player_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpactPlayerSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared error path below, reached with a
    // single break; reaching the return inside means all lookups succeeded. For example, if only
    // tvDesc is absent, the first eleven lookups pass, id holds R.id.tvDesc at the break, and the
    // message ends with that id's resource name.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below rootView and returns null when no view has this id. A
      // view that exists but has another class makes the cast throw ClassCastException before the
      // null check runs.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgNewScorer;
      SquaredImageView imgNewScorer = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNewScorer == null) {
        break missingId;
      }

      id = R.id.imgOldScorer;
      SquaredImageView imgOldScorer = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOldScorer == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrBothPlayer;
      LinearLayout lnrBothPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBothPlayer == null) {
        break missingId;
      }

      id = R.id.newScorer;
      CardView newScorer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (newScorer == null) {
        break missingId;
      }

      id = R.id.oldScorer;
      CardView oldScorer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (oldScorer == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      LottieAnimationView rightArrow = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNewScorerName;
      TextView tvNewScorerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewScorerName == null) {
        break missingId;
      }

      id = R.id.tvOldScorerName;
      TextView tvOldScorerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldScorerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a NestedScrollView at the top of the tree, even after all 15 child
      // lookups have passed.
      return new ImpactPlayerSheetBinding((NestedScrollView) rootView, btnCancel, btnDone,
          imgDivider, imgNewScorer, imgOldScorer, layBadgeDetail, layBottom, lnrBothPlayer, newScorer,
          oldScorer, rightArrow, tvDesc, tvNewScorerName, tvOldScorerName, tvTitle);
    }
    // getResourceName turns the last attempted id into its package:type/entry name for the
    // message. Lookups stop at the first miss, so if several views are absent only the earliest in
    // this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

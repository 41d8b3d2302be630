/*
 * Binds the raw_dialog_nrr_calculation_info layout, whose root is a RelativeLayout, to typed final
 * fields for its close button, containers, text views and a divider. inflate creates the tree from
 * that layout and hands its root to bind. bind searches for each child id in a fixed order and
 * throws a NullPointerException naming the first one not found. Only a tree that contains every id
 * produces an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class NrrCalculationInfoBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RelativeLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout llBottomData;

  @NonNull
  public final TextView tvBattingBowlingValue;

  @NonNull
  public final TextView tvDivisionDivider1;

  @NonNull
  public final TextView tvDivisionDivider2;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvMinus1;

  @NonNull
  public final TextView tvNrrTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Assigns each argument to its field with no checks. bind calls it only once every lookup has
   * returned a view from the same tree.
   */
  public NrrCalculationInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout layBadgeDetail, @NonNull LinearLayout layContent,
      @NonNull LinearLayout llBottomData, @NonNull TextView tvBattingBowlingValue,
      @NonNull TextView tvDivisionDivider1, @NonNull TextView tvDivisionDivider2,
      @NonNull TextView tvFormula, @NonNull TextView tvMinus, @NonNull TextView tvMinus1,
      @NonNull TextView tvNrrTitle, @NonNull TextView tvResult, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layBadgeDetail = layBadgeDetail;
    this.layContent = layContent;
    this.llBottomData = llBottomData;
    this.tvBattingBowlingValue = tvBattingBowlingValue;
    this.tvDivisionDivider1 = tvDivisionDivider1;
    this.tvDivisionDivider2 = tvDivisionDivider2;
    this.tvFormula = tvFormula;
    this.tvMinus = tvMinus;
    this.tvMinus1 = tvMinus1;
    this.tvNrrTitle = tvNrrTitle;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout that bind received; all other fields are descendants of it.
    return rootView;
  }

  @NonNull
  public static NrrCalculationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root rather than parent. parent still lets
    // it build fitting layout params.
    View root = inflater.inflate(R.layout.raw_dialog_nrr_calculation_info, parent, false);
    // Attaching happens by hand here, and a null parent with a true flag throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all fourteen ids below. Otherwise bind throws
   * NullPointerException for the first missing id, or ClassCastException at the cast.
   */
  @NonNull
  public static NrrCalculationInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: a null lookup breaks out with id left at the failed value, skipping the
    // constructor call.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.llBottomData;
      LinearLayout llBottomData = ViewBindings.findChildViewById(rootView, id);
      if (llBottomData == null) {
        break missingId;
      }

      id = R.id.tvBattingBowlingValue;
      TextView tvBattingBowlingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingBowlingValue == null) {
        break missingId;
      }

      id = R.id.tvDivisionDivider1;
      TextView tvDivisionDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionDivider1 == null) {
        break missingId;
      }

      id = R.id.tvDivisionDivider2;
      TextView tvDivisionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionDivider2 == null) {
        break missingId;
      }

      id = R.id.tvFormula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      // tvMinus and tvMinus1 are separate ids, and each must exist on its own. If only tvMinus1 is
      // absent, the lookup for tvMinus still succeeds and tvMinus1 is the one reported.
      id = R.id.tvMinus1;
      TextView tvMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus1 == null) {
        break missingId;
      }

      id = R.id.tvNrrTitle;
      TextView tvNrrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNrrTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded, so no argument is null; the cast needs a
      // RelativeLayout root.
      return new NrrCalculationInfoBinding((RelativeLayout) rootView, btnClose, layBadgeDetail,
          layContent, llBottomData, tvBattingBowlingValue, tvDivisionDivider1, tvDivisionDivider2,
          tvFormula, tvMinus, tvMinus1, tvNrrTitle, tvResult, tvTitle, viewDivider);
    }
    // id still holds the failing lookup's value. For example, a missing tvFormula gives a message
    // ending in id/tvFormula.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

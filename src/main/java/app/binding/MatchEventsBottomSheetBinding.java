/*
 * Holds typed references to the views of the raw_bottom_sheet_fragment_match_events layout. That
 * layout has a RelativeLayout root with Cancel and Done buttons, a description field, a divider, a
 * scroll view and eleven pairs of checkable rows and checked texts. inflate builds the tree and
 * passes its root to bind. bind resolves all 28 children in one fixed sequence and either returns
 * a fully filled binding or throws naming the first view it could not find. The fields are final,
 * so a binding always reflects the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckableLinearLayout;
import com.norvirex.android.view.CheckedTextView;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * Used in normal code through inflate or bind. The public constructor takes already resolved views
 * and does no checks.
 */
public final class MatchEventsBottomSheetBinding {
  /**
   * Filled by casting the view given to bind, so the layout root must be a RelativeLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final ImageView imgDivider;

  /**
   * Each CheckableLinearLayout field has a CheckedTextView field with the same suffix, such as
   * layRain and rbRain. This class only exposes both and does nothing to keep their checked states
   * together.
   */
  @NonNull
  public final CheckableLinearLayout layChangeScorer;

  @NonNull
  public final CheckableLinearLayout layDrink;

  @NonNull
  public final CheckableLinearLayout layFacingProblem;

  @NonNull
  public final CheckableLinearLayout layLunch;

  @NonNull
  public final CheckableLinearLayout layOther;

  @NonNull
  public final CheckableLinearLayout layRain;

  @NonNull
  public final CheckableLinearLayout layScoringMistake;

  @NonNull
  public final CheckableLinearLayout layStump;

  @NonNull
  public final CheckableLinearLayout layTea;

  @NonNull
  public final CheckableLinearLayout layTesting;

  @NonNull
  public final CheckableLinearLayout layTimeOut;

  /**
   * Typed as a plain LinearLayout, unlike the eleven checkable rows, so it has no checked state.
   */
  @NonNull
  public final LinearLayout layTop;

  /**
   * The rb fields are the second half of each suffix pair. Any listener or checked-state handling
   * for them lives outside this binding.
   */
  @NonNull
  public final CheckedTextView rbChangeScorer;

  @NonNull
  public final CheckedTextView rbDrink;

  @NonNull
  public final CheckedTextView rbFacingProblem;

  @NonNull
  public final CheckedTextView rbLunch;

  @NonNull
  public final CheckedTextView rbOther;

  @NonNull
  public final CheckedTextView rbRain;

  @NonNull
  public final CheckedTextView rbScoringMistake;

  @NonNull
  public final CheckedTextView rbStump;

  @NonNull
  public final CheckedTextView rbTea;

  @NonNull
  public final CheckedTextView rbTesting;

  @NonNull
  public final CheckedTextView rbTimeOut;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes 29 views in field order. Many share a type, so two same-typed arguments swapped by
   * mistake would still compile. bind passes them in declaration order.
   */
  public MatchEventsBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull EditText edtDesc, @NonNull ImageView imgDivider,
      @NonNull CheckableLinearLayout layChangeScorer, @NonNull CheckableLinearLayout layDrink,
      @NonNull CheckableLinearLayout layFacingProblem, @NonNull CheckableLinearLayout layLunch,
      @NonNull CheckableLinearLayout layOther, @NonNull CheckableLinearLayout layRain,
      @NonNull CheckableLinearLayout layScoringMistake, @NonNull CheckableLinearLayout layStump,
      @NonNull CheckableLinearLayout layTea, @NonNull CheckableLinearLayout layTesting,
      @NonNull CheckableLinearLayout layTimeOut, @NonNull LinearLayout layTop,
      @NonNull CheckedTextView rbChangeScorer, @NonNull CheckedTextView rbDrink,
      @NonNull CheckedTextView rbFacingProblem, @NonNull CheckedTextView rbLunch,
      @NonNull CheckedTextView rbOther, @NonNull CheckedTextView rbRain,
      @NonNull CheckedTextView rbScoringMistake, @NonNull CheckedTextView rbStump,
      @NonNull CheckedTextView rbTea, @NonNull CheckedTextView rbTesting,
      @NonNull CheckedTextView rbTimeOut, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edtDesc = edtDesc;
    this.imgDivider = imgDivider;
    this.layChangeScorer = layChangeScorer;
    this.layDrink = layDrink;
    this.layFacingProblem = layFacingProblem;
    this.layLunch = layLunch;
    this.layOther = layOther;
    this.layRain = layRain;
    this.layScoringMistake = layScoringMistake;
    this.layStump = layStump;
    this.layTea = layTea;
    this.layTesting = layTesting;
    this.layTimeOut = layTimeOut;
    this.layTop = layTop;
    this.rbChangeScorer = rbChangeScorer;
    this.rbDrink = rbDrink;
    this.rbFacingProblem = rbFacingProblem;
    this.rbLunch = rbLunch;
    this.rbOther = rbOther;
    this.rbRain = rbRain;
    this.rbScoringMistake = rbScoringMistake;
    this.rbStump = rbStump;
    this.rbTea = rbTea;
    this.rbTesting = rbTesting;
    this.rbTimeOut = rbTimeOut;
    this.scrollView = scrollView;
  }

  /**
   * Returns the RelativeLayout that bind received. Use it as the bottom sheet's content view or
   * add it to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here. Callers without a container pass null and false.
   */
  @NonNull
  public static MatchEventsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout's own root rather than the
    // parent. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.raw_bottom_sheet_fragment_match_events, parent, false);
    // When true, the root is attached by hand, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 28 children in sequence and builds the binding only when none is null. The first
   * absent view ends the search.
   */
  @NonNull
  public static MatchEventsBottomSheetBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still holds the failing id after the break.
    int id;
    // Breaking out of this block skips the constructor call and reaches the exception. Completing
    // it means every lookup succeeded.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      // Lookups follow field order, so when several views are absent only the first in this
      // sequence is reported. For example, if both layDrink and rbDrink are missing, the message
      // names layDrink, because the lay rows are all checked before any rb text.
      id = R.id.layChangeScorer;
      CheckableLinearLayout layChangeScorer = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChangeScorer == null) {
        break missingId;
      }

      id = R.id.layDrink;
      CheckableLinearLayout layDrink = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDrink == null) {
        break missingId;
      }

      id = R.id.layFacingProblem;
      CheckableLinearLayout layFacingProblem = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layFacingProblem == null) {
        break missingId;
      }

      id = R.id.layLunch;
      CheckableLinearLayout layLunch = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layLunch == null) {
        break missingId;
      }

      id = R.id.layOther;
      CheckableLinearLayout layOther = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layOther == null) {
        break missingId;
      }

      id = R.id.layRain;
      CheckableLinearLayout layRain = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRain == null) {
        break missingId;
      }

      id = R.id.layScoringMistake;
      CheckableLinearLayout layScoringMistake = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layScoringMistake == null) {
        break missingId;
      }

      id = R.id.layStump;
      CheckableLinearLayout layStump = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layStump == null) {
        break missingId;
      }

      id = R.id.layTea;
      CheckableLinearLayout layTea = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTea == null) {
        break missingId;
      }

      id = R.id.layTesting;
      CheckableLinearLayout layTesting = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTesting == null) {
        break missingId;
      }

      id = R.id.layTimeOut;
      CheckableLinearLayout layTimeOut = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTimeOut == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. If the view with this id has another class, the cast throws
      // ClassCastException instead of the missing-view error.
      id = R.id.layTop;
      LinearLayout layTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rbChangeScorer;
      CheckedTextView rbChangeScorer = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbChangeScorer == null) {
        break missingId;
      }

      id = R.id.rbDrink;
      CheckedTextView rbDrink = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbDrink == null) {
        break missingId;
      }

      id = R.id.rbFacingProblem;
      CheckedTextView rbFacingProblem = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbFacingProblem == null) {
        break missingId;
      }

      id = R.id.rbLunch;
      CheckedTextView rbLunch = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbLunch == null) {
        break missingId;
      }

      id = R.id.rbOther;
      CheckedTextView rbOther = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbRain;
      CheckedTextView rbRain = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbRain == null) {
        break missingId;
      }

      id = R.id.rbScoringMistake;
      CheckedTextView rbScoringMistake = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbScoringMistake == null) {
        break missingId;
      }

      id = R.id.rbStump;
      CheckedTextView rbStump = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbStump == null) {
        break missingId;
      }

      id = R.id.rbTea;
      CheckedTextView rbTea = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbTea == null) {
        break missingId;
      }

      id = R.id.rbTesting;
      CheckedTextView rbTesting = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbTesting == null) {
        break missingId;
      }

      id = R.id.rbTimeOut;
      CheckedTextView rbTimeOut = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (rbTimeOut == null) {
        break missingId;
      }

      // This id comes from com.lanbeto.R, not the app's R, so the lookup depends on that library's
      // id matching the scrollView in this layout.
      id = com.lanbeto.R.id.scrollView;
      // Unlike the other lookups, a null here depends on whether that id from the other R class is
      // present in this tree.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after every child resolves, so a missing child is reported before
      // any mismatch in the root's class.
      return new MatchEventsBottomSheetBinding((RelativeLayout) rootView, btnCancel, btnDone,
          edtDesc, imgDivider, layChangeScorer, layDrink, layFacingProblem, layLunch, layOther,
          layRain, layScoringMistake, layStump, layTea, layTesting, layTimeOut, layTop,
          rbChangeScorer, rbDrink, rbFacingProblem, rbLunch, rbOther, rbRain, rbScoringMistake,
          rbStump, rbTea, rbTesting, rbTimeOut, scrollView);
    }
    // Converts the id held at the break into its resource name. A failed rbTea lookup, for
    // example, produces a message containing rbTea instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch shows up here at bind time, not later as a null field during use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the score card bottom sheet layout to typed fields: a main LinearLayout under a
 * RelativeLayout root and nine text views. inflate builds fragment_score_card_bottom_sheet_dialog
 * and passes it to bind; bind can also take a tree inflated elsewhere. bind looks up all ten
 * children in a fixed order and constructs the binding only when each is found, otherwise throwing
 * with the first absent id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class ScoreCardBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layMain;

  /**
   * TextView here is the imported custom class, not android.widget.TextView, so each text element
   * in the layout must be that class for the casts in bind to hold.
   */
  @NonNull
  public final TextView tvAtThisTime;

  @NonNull
  public final TextView tvLastFiveOvers;

  @NonNull
  public final TextView tvLastFiveOversText;

  @NonNull
  public final TextView tvLastOvers;

  @NonNull
  public final TextView tvLastOversText;

  @NonNull
  public final TextView tvLastWicket;

  @NonNull
  public final TextView tvPartnership;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetTitle;

  /**
   * Parameters mirror field order; with nine TextView arguments of one type the compiler cannot
   * catch a swapped pair, so keep bind's call in the same order.
   */
  public ScoreCardBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layMain, @NonNull TextView tvAtThisTime,
      @NonNull TextView tvLastFiveOvers, @NonNull TextView tvLastFiveOversText,
      @NonNull TextView tvLastOvers, @NonNull TextView tvLastOversText,
      @NonNull TextView tvLastWicket, @NonNull TextView tvPartnership, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetTitle) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.tvAtThisTime = tvAtThisTime;
    this.tvLastFiveOvers = tvLastFiveOvers;
    this.tvLastFiveOversText = tvLastFiveOversText;
    this.tvLastOvers = tvLastOvers;
    this.tvLastOversText = tvLastOversText;
    this.tvLastWicket = tvLastWicket;
    this.tvPartnership = tvPartnership;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists; pass a null parent and false for a detached view.
   */
  @NonNull
  public static ScoreCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.fragment_score_card_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order sets the reported id: a tree lacking both tvLastWicket and tvTarget reports
    // tvLastWicket.
    missingId: {
      id = R.id.layMain;
      LinearLayout layMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvAtThisTime;
      TextView tvAtThisTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAtThisTime == null) {
        break missingId;
      }

      id = R.id.tvLastFiveOvers;
      TextView tvLastFiveOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveOvers == null) {
        break missingId;
      }

      id = R.id.tvLastFiveOversText;
      TextView tvLastFiveOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveOversText == null) {
        break missingId;
      }

      id = R.id.tvLastOvers;
      TextView tvLastOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastOvers == null) {
        break missingId;
      }

      id = R.id.tvLastOversText;
      TextView tvLastOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastOversText == null) {
        break missingId;
      }

      id = R.id.tvLastWicket;
      TextView tvLastWicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastWicket == null) {
        break missingId;
      }

      id = R.id.tvPartnership;
      TextView tvPartnership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartnership == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout's top element to be that type.
      return new ScoreCardBottomSheetBinding((RelativeLayout) rootView, layMain, tvAtThisTime,
          tvLastFiveOvers, tvLastFiveOversText, tvLastOvers, tvLastOversText, tvLastWicket,
          tvPartnership, tvTarget, tvTargetTitle);
    }
    // Converts the integer id saved at the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

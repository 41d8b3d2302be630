/*
 * Binds the match settings screen's layout, exposing 39 child views and the LinearLayout root as
 * final public fields. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks up each child by id in a fixed order and builds the object only when all are present; a
 * missing id aborts with an exception that names it. The class keeps no state besides these
 * references and adds no behavior to the switches, checkboxes or counters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the activity_match_settings layout. */
public final class ActivityMatchSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses android.widget.TextView from the imports. tvOvers is the only field declared with the
   * project's own TextView type, so swapping the two kinds in the layout makes that view's
   * assignment in bind fail.
   */
  @NonNull
  public final TextView tvBluetoothStatus;

  /**
   * btnReset and btnSave use the project's Button type, while btnBluetooth uses
   * android.widget.Button. Each must be declared with the matching class in the layout, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.norvirex.android.view.Button btnReset;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final com.norvirex.android.view.Button btnSave;

  /**
   * SwitchCompat inherits isChecked and setChecked from CompoundButton, as the CheckBox fields
   * below do. Code that reads a switch and a checkbox can therefore take either through a
   * CompoundButton parameter.
   */
  @NonNull
  public final SwitchCompat swImpactPlayer;

  /**
   * Each counter is three separate views: a minus ImageView, a count TextView and a plus
   * ImageView, each looked up on its own. This class keeps no number behind the TextView and wires
   * no clicks.
   */
  @NonNull
  public final ImageView ivWidesRunsMinus;

  @NonNull
  public final TextView tvWidesRunsCount;

  @NonNull
  public final ImageView ivWidesRunsPlus;

  @NonNull
  public final ImageView ivNbRunsMinus;

  @NonNull
  public final TextView tvNbRunsCount;

  @NonNull
  public final ImageView ivNbRunsPlus;

  @NonNull
  public final ImageView ivRunsCountMinus;

  @NonNull
  public final TextView tvRunsCount;

  @NonNull
  public final ImageView ivRunsCountPlus;

  @NonNull
  public final ImageView ivRunsLostCountMinus;

  @NonNull
  public final TextView tvRunsLostCount;

  @NonNull
  public final ImageView ivRunsLostCountPlus;

  @NonNull
  public final ImageView ivWicketsCountMinus;

  @NonNull
  public final TextView tvWicketsCount;

  @NonNull
  public final ImageView ivWicketsCountPlus;

  @NonNull
  public final com.norvirex.android.view.TextView tvOvers;

  @NonNull
  public final Button btnBluetooth;

  @NonNull
  public final SwitchCompat swHideLedDots;

  @NonNull
  public final SwitchCompat swSmall;

  @NonNull
  public final SwitchCompat swWdLegalDelivery;

  @NonNull
  public final SwitchCompat swNbLegalDelivery;

  @NonNull
  public final SwitchCompat swShotSelection;

  /**
   * cbWdLegalDelivery and swWdLegalDelivery share a suffix but are separate views with separate
   * ids and types. Nothing here keeps their checked states in step, and the same holds for the nb
   * pair.
   */
  @NonNull
  public final CheckBox cbWdLegalDelivery;

  @NonNull
  public final CheckBox cbWdRuns;

  @NonNull
  public final CheckBox cbNbLegalDelivery;

  @NonNull
  public final CheckBox cbNbRuns;

  @NonNull
  public final TextView tvStartFrom;

  @NonNull
  public final SwitchCompat swSamePairMultipleTimes;

  @NonNull
  public final SwitchCompat swAutomaticBonusRuns;

  /**
   * Every id is searched from rootView, so views nested inside these containers are found no
   * matter which container holds them. The containers themselves are exposed as LinearLayout.
   */
  @NonNull
  public final LinearLayout cricketInputContainer;

  @NonNull
  public final LinearLayout impactPlayerContainer;

  @NonNull
  public final LinearLayout powerplayContainer;

  /**
   * Declared as the androidx CardView. Any other view class under this id, a plain FrameLayout for
   * instance, fails the assignment in bind.
   */
  @NonNull
  public final CardView wdCard;

  @NonNull
  public final CardView nbCard;

  /**
   * Takes 40 parameters in the same order bind passes them. Many share a type, such as the
   * ImageViews and SwitchCompats, so reordering one list without the other still compiles but
   * silently swaps views. Keep both lists aligned.
   */
  private ActivityMatchSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBluetoothStatus, @NonNull com.norvirex.android.view.Button btnReset, @NonNull LinearLayout llActionContainer, @NonNull com.norvirex.android.view.Button btnSave, @NonNull SwitchCompat swImpactPlayer, @NonNull ImageView ivWidesRunsMinus, @NonNull TextView tvWidesRunsCount, @NonNull ImageView ivWidesRunsPlus, @NonNull ImageView ivNbRunsMinus, @NonNull TextView tvNbRunsCount, @NonNull ImageView ivNbRunsPlus, @NonNull ImageView ivRunsCountMinus, @NonNull TextView tvRunsCount, @NonNull ImageView ivRunsCountPlus, @NonNull ImageView ivRunsLostCountMinus, @NonNull TextView tvRunsLostCount, @NonNull ImageView ivRunsLostCountPlus, @NonNull ImageView ivWicketsCountMinus, @NonNull TextView tvWicketsCount, @NonNull ImageView ivWicketsCountPlus, @NonNull com.norvirex.android.view.TextView tvOvers, @NonNull Button btnBluetooth, @NonNull SwitchCompat swHideLedDots, @NonNull SwitchCompat swSmall, @NonNull SwitchCompat swWdLegalDelivery, @NonNull SwitchCompat swNbLegalDelivery, @NonNull SwitchCompat swShotSelection, @NonNull CheckBox cbWdLegalDelivery, @NonNull CheckBox cbWdRuns, @NonNull CheckBox cbNbLegalDelivery, @NonNull CheckBox cbNbRuns, @NonNull TextView tvStartFrom, @NonNull SwitchCompat swSamePairMultipleTimes, @NonNull SwitchCompat swAutomaticBonusRuns, @NonNull LinearLayout cricketInputContainer, @NonNull LinearLayout impactPlayerContainer, @NonNull LinearLayout powerplayContainer, @NonNull CardView wdCard, @NonNull CardView nbCard) {
    this.rootView = rootView;
    this.tvBluetoothStatus = tvBluetoothStatus;
    this.btnReset = btnReset;
    this.llActionContainer = llActionContainer;
    this.btnSave = btnSave;
    this.swImpactPlayer = swImpactPlayer;
    this.ivWidesRunsMinus = ivWidesRunsMinus;
    this.tvWidesRunsCount = tvWidesRunsCount;
    this.ivWidesRunsPlus = ivWidesRunsPlus;
    this.ivNbRunsMinus = ivNbRunsMinus;
    this.tvNbRunsCount = tvNbRunsCount;
    this.ivNbRunsPlus = ivNbRunsPlus;
    this.ivRunsCountMinus = ivRunsCountMinus;
    this.tvRunsCount = tvRunsCount;
    this.ivRunsCountPlus = ivRunsCountPlus;
    this.ivRunsLostCountMinus = ivRunsLostCountMinus;
    this.tvRunsLostCount = tvRunsLostCount;
    this.ivRunsLostCountPlus = ivRunsLostCountPlus;
    this.ivWicketsCountMinus = ivWicketsCountMinus;
    this.tvWicketsCount = tvWicketsCount;
    this.ivWicketsCountPlus = ivWicketsCountPlus;
    this.tvOvers = tvOvers;
    this.btnBluetooth = btnBluetooth;
    this.swHideLedDots = swHideLedDots;
    this.swSmall = swSmall;
    this.swWdLegalDelivery = swWdLegalDelivery;
    this.swNbLegalDelivery = swNbLegalDelivery;
    this.swShotSelection = swShotSelection;
    this.cbWdLegalDelivery = cbWdLegalDelivery;
    this.cbWdRuns = cbWdRuns;
    this.cbNbLegalDelivery = cbNbLegalDelivery;
    this.cbNbRuns = cbNbRuns;
    this.tvStartFrom = tvStartFrom;
    this.swSamePairMultipleTimes = swSamePairMultipleTimes;
    this.swAutomaticBonusRuns = swAutomaticBonusRuns;
    this.cricketInputContainer = cricketInputContainer;
    this.impactPlayerContainer = impactPlayerContainer;
    this.powerplayContainer = powerplayContainer;
    this.wdCard = wdCard;
    this.nbCard = nbCard;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored. It is the single view to attach when
   * displaying this screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the tree is detached, and its root's layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself rather than the parent.
    // The addView below does the attaching, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_match_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every id again, so an inflated tree missing a required view fails here with the
    // exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSettingsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Each lookup overwrites id before searching, so at any break it holds exactly the failing id.
    // For example, if the first 24 views are found and swWdLegalDelivery is not, the message names
    // swWdLegalDelivery and the 14 later ids are never searched.
    missingId: {
      id = R.id.tvBluetoothStatus;
      // findChildViewById returns null when no descendant of rootView has the id. A view of the
      // wrong class is not reported as missing; it throws ClassCastException on assignment.
      TextView tvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.btnReset;
      com.norvirex.android.view.Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.btnSave;
      com.norvirex.android.view.Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.swImpactPlayer;
      SwitchCompat swImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (swImpactPlayer == null) {
        break missingId;
      }

      id = R.id.ivWidesRunsMinus;
      ImageView ivWidesRunsMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivWidesRunsMinus == null) {
        break missingId;
      }

      id = R.id.tvWidesRunsCount;
      TextView tvWidesRunsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWidesRunsCount == null) {
        break missingId;
      }

      id = R.id.ivWidesRunsPlus;
      ImageView ivWidesRunsPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivWidesRunsPlus == null) {
        break missingId;
      }

      id = R.id.ivNbRunsMinus;
      ImageView ivNbRunsMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivNbRunsMinus == null) {
        break missingId;
      }

      id = R.id.tvNbRunsCount;
      TextView tvNbRunsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNbRunsCount == null) {
        break missingId;
      }

      id = R.id.ivNbRunsPlus;
      ImageView ivNbRunsPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivNbRunsPlus == null) {
        break missingId;
      }

      id = R.id.ivRunsCountMinus;
      ImageView ivRunsCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunsCountMinus == null) {
        break missingId;
      }

      id = R.id.tvRunsCount;
      TextView tvRunsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsCount == null) {
        break missingId;
      }

      id = R.id.ivRunsCountPlus;
      ImageView ivRunsCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunsCountPlus == null) {
        break missingId;
      }

      id = R.id.ivRunsLostCountMinus;
      ImageView ivRunsLostCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunsLostCountMinus == null) {
        break missingId;
      }

      id = R.id.tvRunsLostCount;
      TextView tvRunsLostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsLostCount == null) {
        break missingId;
      }

      id = R.id.ivRunsLostCountPlus;
      ImageView ivRunsLostCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunsLostCountPlus == null) {
        break missingId;
      }

      id = R.id.ivWicketsCountMinus;
      ImageView ivWicketsCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivWicketsCountMinus == null) {
        break missingId;
      }

      id = R.id.tvWicketsCount;
      TextView tvWicketsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsCount == null) {
        break missingId;
      }

      id = R.id.ivWicketsCountPlus;
      ImageView ivWicketsCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivWicketsCountPlus == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      com.norvirex.android.view.TextView tvOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.btnBluetooth;
      Button btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.swHideLedDots;
      SwitchCompat swHideLedDots = ViewBindings.findChildViewById(rootView, id);
      if (swHideLedDots == null) {
        break missingId;
      }

      id = R.id.swSmall;
      SwitchCompat swSmall = ViewBindings.findChildViewById(rootView, id);
      if (swSmall == null) {
        break missingId;
      }

      id = R.id.swWdLegalDelivery;
      SwitchCompat swWdLegalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (swWdLegalDelivery == null) {
        break missingId;
      }

      id = R.id.swNbLegalDelivery;
      SwitchCompat swNbLegalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (swNbLegalDelivery == null) {
        break missingId;
      }

      id = R.id.swShotSelection;
      SwitchCompat swShotSelection = ViewBindings.findChildViewById(rootView, id);
      if (swShotSelection == null) {
        break missingId;
      }

      id = R.id.cbWdLegalDelivery;
      CheckBox cbWdLegalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbWdLegalDelivery == null) {
        break missingId;
      }

      id = R.id.cbWdRuns;
      CheckBox cbWdRuns = ViewBindings.findChildViewById(rootView, id);
      if (cbWdRuns == null) {
        break missingId;
      }

      id = R.id.cbNbLegalDelivery;
      CheckBox cbNbLegalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbNbLegalDelivery == null) {
        break missingId;
      }

      id = R.id.cbNbRuns;
      CheckBox cbNbRuns = ViewBindings.findChildViewById(rootView, id);
      if (cbNbRuns == null) {
        break missingId;
      }

      id = R.id.tvStartFrom;
      TextView tvStartFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFrom == null) {
        break missingId;
      }

      id = R.id.swSamePairMultipleTimes;
      SwitchCompat swSamePairMultipleTimes = ViewBindings.findChildViewById(rootView, id);
      if (swSamePairMultipleTimes == null) {
        break missingId;
      }

      id = R.id.swAutomaticBonusRuns;
      SwitchCompat swAutomaticBonusRuns = ViewBindings.findChildViewById(rootView, id);
      if (swAutomaticBonusRuns == null) {
        break missingId;
      }

      id = R.id.cricketInputContainer;
      LinearLayout cricketInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (cricketInputContainer == null) {
        break missingId;
      }

      id = R.id.impactPlayerContainer;
      LinearLayout impactPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (impactPlayerContainer == null) {
        break missingId;
      }

      id = R.id.powerplayContainer;
      LinearLayout powerplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (powerplayContainer == null) {
        break missingId;
      }

      id = R.id.wdCard;
      CardView wdCard = ViewBindings.findChildViewById(rootView, id);
      if (wdCard == null) {
        break missingId;
      }

      id = R.id.nbCard;
      CardView nbCard = ViewBindings.findChildViewById(rootView, id);
      if (nbCard == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all 39 lookups, so a root of another type passes
      // every lookup and still fails here.
      return new ActivityMatchSettingsBinding((LinearLayout) rootView, tvBluetoothStatus, btnReset, llActionContainer, btnSave, swImpactPlayer, ivWidesRunsMinus, tvWidesRunsCount, ivWidesRunsPlus, ivNbRunsMinus, tvNbRunsCount, ivNbRunsPlus, ivRunsCountMinus, tvRunsCount, ivRunsCountPlus, ivRunsLostCountMinus, tvRunsLostCount, ivRunsLostCountPlus, ivWicketsCountMinus, tvWicketsCount, ivWicketsCountPlus, tvOvers, btnBluetooth, swHideLedDots, swSmall, swWdLegalDelivery, swNbLegalDelivery, swShotSelection, cbWdLegalDelivery, cbWdRuns, cbNbLegalDelivery, cbNbRuns, tvStartFrom, swSamePairMultipleTimes, swAutomaticBonusRuns, cricketInputContainer, impactPlayerContainer, powerplayContainer, wdCard, nbCard);
    }
    // Converts the int id held at the break into its resource name for the message. If the id is
    // absent from the resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that every field of a returned binding is non-null, as the @NonNull
    // annotations declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

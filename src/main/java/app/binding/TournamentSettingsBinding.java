/*
 * Gives typed access to every control in the tournament settings layout, so screen code can read
 * and wire them up without repeated id lookups. The inflate overloads create the tree from
 * R.layout.activity_tournament_settings and pass its root to bind. bind resolves thirty-eight
 * child views by id in a fixed order and passes them, with the root, to the constructor. There are
 * no included sub-layouts here, so each field is a concrete widget. A single missing id makes bind
 * throw, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds only references; no state or listeners are set here, so any reading of checkbox, switch or
 * text values is done by the code that owns this binding.
 */
public final class TournamentSettingsBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot returns it for the caller to place in
   * a window or container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnReset;

  /**
   * One of four rule checkboxes bound the same way; each is a separate required id, so removing
   * any of them from the layout makes bind fail.
   */
  @NonNull
  public final CheckBox cbRuleA;

  @NonNull
  public final CheckBox cbRuleB;

  @NonNull
  public final CheckBox cbRuleC;

  @NonNull
  public final CheckBox cbRuleD;

  /**
   * Bound as an EditText with no input handling here; the binding does not parse or check its
   * contents.
   */
  @NonNull
  public final EditText edtStartInningRun;

  /**
   * Ten ImageView fields follow, in minus/plus pairs for five values. The binding attaches no
   * click behaviour to them; whatever they change is wired up by the code that owns the binding.
   */
  @NonNull
  public final ImageView ivNoBallMinus;

  @NonNull
  public final ImageView ivNoBallPlus;

  @NonNull
  public final ImageView ivPenalisedWicketMinus;

  @NonNull
  public final ImageView ivPenalisedWicketPlus;

  @NonNull
  public final ImageView ivRunGainMinus;

  @NonNull
  public final ImageView ivRunGainPlus;

  @NonNull
  public final ImageView ivRunLoosMinus;

  @NonNull
  public final ImageView ivRunLoosPlus;

  @NonNull
  public final ImageView ivWideBallMinus;

  @NonNull
  public final ImageView ivWideBallPlus;

  /**
   * Six LinearLayout containers are held so callers can act on a whole group of controls at once,
   * for example showing or hiding it, without reaching into its children.
   */
  @NonNull
  public final LinearLayout layIgnoreOvers;

  @NonNull
  public final LinearLayout layImpactPlayer;

  @NonNull
  public final LinearLayout layNBruns;

  @NonNull
  public final LinearLayout layPairCricket;

  @NonNull
  public final LinearLayout layWDruns;

  @NonNull
  public final LinearLayout layWagonWheel;

  /**
   * Nine Switch fields follow; each is looked up by its own id in bind, and the binding neither
   * reads nor sets their checked state.
   */
  @NonNull
  public final Switch switchBonusRunsEnable;

  @NonNull
  public final Switch switchImpactPlayer;

  @NonNull
  public final Switch switchNoBall;

  @NonNull
  public final Switch switchSamePairAllowInSameInning;

  @NonNull
  public final Switch switchShotSelection;

  @NonNull
  public final Switch switchStrikeChangeWicket;

  @NonNull
  public final Switch switchWagon123;

  @NonNull
  public final Switch switchWagonDotBall;

  @NonNull
  public final Switch switchWideBall;

  /**
   * Six TextView fields close the list; their displayed text is whatever the layout or the owning
   * code sets, since the binding writes nothing to them.
   */
  @NonNull
  public final TextView tvNoBallRuns;

  @NonNull
  public final TextView tvPenalisedWicket;

  @NonNull
  public final TextView tvRunGain;

  @NonNull
  public final TextView tvRunLoos;

  @NonNull
  public final TextView tvSelectedOvers;

  @NonNull
  public final TextView tvWideBallRuns;

  /**
   * Takes the root plus thirty-eight child views and stores them unchecked; bind is the path that
   * ensures all thirty-nine came from the same inflated tree, so direct callers must pass matching
   * views.
   */
  public TournamentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnReset, @NonNull CheckBox cbRuleA, @NonNull CheckBox cbRuleB,
      @NonNull CheckBox cbRuleC, @NonNull CheckBox cbRuleD, @NonNull EditText edtStartInningRun,
      @NonNull ImageView ivNoBallMinus, @NonNull ImageView ivNoBallPlus,
      @NonNull ImageView ivPenalisedWicketMinus, @NonNull ImageView ivPenalisedWicketPlus,
      @NonNull ImageView ivRunGainMinus, @NonNull ImageView ivRunGainPlus,
      @NonNull ImageView ivRunLoosMinus, @NonNull ImageView ivRunLoosPlus,
      @NonNull ImageView ivWideBallMinus, @NonNull ImageView ivWideBallPlus,
      @NonNull LinearLayout layIgnoreOvers, @NonNull LinearLayout layImpactPlayer,
      @NonNull LinearLayout layNBruns, @NonNull LinearLayout layPairCricket,
      @NonNull LinearLayout layWDruns, @NonNull LinearLayout layWagonWheel,
      @NonNull Switch switchBonusRunsEnable, @NonNull Switch switchImpactPlayer,
      @NonNull Switch switchNoBall, @NonNull Switch switchSamePairAllowInSameInning,
      @NonNull Switch switchShotSelection, @NonNull Switch switchStrikeChangeWicket,
      @NonNull Switch switchWagon123, @NonNull Switch switchWagonDotBall,
      @NonNull Switch switchWideBall, @NonNull TextView tvNoBallRuns,
      @NonNull TextView tvPenalisedWicket, @NonNull TextView tvRunGain, @NonNull TextView tvRunLoos,
      @NonNull TextView tvSelectedOvers, @NonNull TextView tvWideBallRuns) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.cbRuleA = cbRuleA;
    this.cbRuleB = cbRuleB;
    this.cbRuleC = cbRuleC;
    this.cbRuleD = cbRuleD;
    this.edtStartInningRun = edtStartInningRun;
    this.ivNoBallMinus = ivNoBallMinus;
    this.ivNoBallPlus = ivNoBallPlus;
    this.ivPenalisedWicketMinus = ivPenalisedWicketMinus;
    this.ivPenalisedWicketPlus = ivPenalisedWicketPlus;
    this.ivRunGainMinus = ivRunGainMinus;
    this.ivRunGainPlus = ivRunGainPlus;
    this.ivRunLoosMinus = ivRunLoosMinus;
    this.ivRunLoosPlus = ivRunLoosPlus;
    this.ivWideBallMinus = ivWideBallMinus;
    this.ivWideBallPlus = ivWideBallPlus;
    this.layIgnoreOvers = layIgnoreOvers;
    this.layImpactPlayer = layImpactPlayer;
    this.layNBruns = layNBruns;
    this.layPairCricket = layPairCricket;
    this.layWDruns = layWDruns;
    this.layWagonWheel = layWagonWheel;
    this.switchBonusRunsEnable = switchBonusRunsEnable;
    this.switchImpactPlayer = switchImpactPlayer;
    this.switchNoBall = switchNoBall;
    this.switchSamePairAllowInSameInning = switchSamePairAllowInSameInning;
    this.switchShotSelection = switchShotSelection;
    this.switchStrikeChangeWicket = switchStrikeChangeWicket;
    this.switchWagon123 = switchWagon123;
    this.switchWagonDotBall = switchWagonDotBall;
    this.switchWideBall = switchWideBall;
    this.tvNoBallRuns = tvNoBallRuns;
    this.tvPenalisedWicket = tvPenalisedWicket;
    this.tvRunGain = tvRunGain;
    this.tvRunLoos = tvRunLoos;
    this.tvSelectedOvers = tvSelectedOvers;
    this.tvWideBallRuns = tvWideBallRuns;
  }

  /**
   * Hands out the same root object that was inflated or bound, not a copy.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static TournamentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false for attachToRoot so inflate returns the layout's own root; a given parent only
   * contributes layout params at this stage.
   */
  @NonNull
  public static TournamentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tournament_settings, parent, false);
    // Attaching is done here instead of inside inflate so that root stays the layout's top view
    // for bind; this needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child among rootView's descendants in a fixed order and stops at the
   * first null. A break leaves the labelled block with id still set to the view that was not
   * found, so the exception names exactly that view. For example, if cbRuleC were missing, cbRuleA
   * and cbRuleB would already be found, id would hold R.id.cbRuleC, and the message would carry
   * that resource's name; later ids would never be searched.
   */
  @NonNull
  public static TournamentSettingsBinding bind(@NonNull View rootView) {
    // Updated just before every lookup so that, whenever a break happens, it holds the id that
    // failed.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so the first missing view
      // in that order is the one reported even if several are absent.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cbRuleA;
      CheckBox cbRuleA = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleA == null) {
        break missingId;
      }

      id = R.id.cbRuleB;
      CheckBox cbRuleB = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleB == null) {
        break missingId;
      }

      id = R.id.cbRuleC;
      CheckBox cbRuleC = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleC == null) {
        break missingId;
      }

      id = R.id.cbRuleD;
      CheckBox cbRuleD = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleD == null) {
        break missingId;
      }

      id = R.id.edtStartInningRun;
      EditText edtStartInningRun = ViewBindings.findChildViewById(rootView, id);
      if (edtStartInningRun == null) {
        break missingId;
      }

      id = R.id.ivNoBallMinus;
      ImageView ivNoBallMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBallMinus == null) {
        break missingId;
      }

      id = R.id.ivNoBallPlus;
      ImageView ivNoBallPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBallPlus == null) {
        break missingId;
      }

      id = R.id.ivPenalisedWicketMinus;
      ImageView ivPenalisedWicketMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPenalisedWicketMinus == null) {
        break missingId;
      }

      id = R.id.ivPenalisedWicketPlus;
      ImageView ivPenalisedWicketPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPenalisedWicketPlus == null) {
        break missingId;
      }

      id = R.id.ivRunGainMinus;
      ImageView ivRunGainMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunGainMinus == null) {
        break missingId;
      }

      id = R.id.ivRunGainPlus;
      ImageView ivRunGainPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunGainPlus == null) {
        break missingId;
      }

      id = R.id.ivRunLoosMinus;
      ImageView ivRunLoosMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunLoosMinus == null) {
        break missingId;
      }

      id = R.id.ivRunLoosPlus;
      ImageView ivRunLoosPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunLoosPlus == null) {
        break missingId;
      }

      id = R.id.ivWideBallMinus;
      ImageView ivWideBallMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivWideBallMinus == null) {
        break missingId;
      }

      id = R.id.ivWideBallPlus;
      ImageView ivWideBallPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivWideBallPlus == null) {
        break missingId;
      }

      id = R.id.layIgnoreOvers;
      LinearLayout layIgnoreOvers = ViewBindings.findChildViewById(rootView, id);
      if (layIgnoreOvers == null) {
        break missingId;
      }

      id = R.id.layImpactPlayer;
      LinearLayout layImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layImpactPlayer == null) {
        break missingId;
      }

      id = R.id.layNBruns;
      LinearLayout layNBruns = ViewBindings.findChildViewById(rootView, id);
      if (layNBruns == null) {
        break missingId;
      }

      id = R.id.layPairCricket;
      LinearLayout layPairCricket = ViewBindings.findChildViewById(rootView, id);
      if (layPairCricket == null) {
        break missingId;
      }

      id = R.id.layWDruns;
      LinearLayout layWDruns = ViewBindings.findChildViewById(rootView, id);
      if (layWDruns == null) {
        break missingId;
      }

      id = R.id.layWagonWheel;
      LinearLayout layWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheel == null) {
        break missingId;
      }

      // The nine switch lookups follow the same null-check-and-break rule as every other step.
      id = R.id.switchBonusRunsEnable;
      Switch switchBonusRunsEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusRunsEnable == null) {
        break missingId;      }

      id = R.id.switchImpactPlayer;
      Switch switchImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (switchImpactPlayer == null) {
        break missingId;      }

      id = R.id.switchNoBall;
      Switch switchNoBall = ViewBindings.findChildViewById(rootView, id);
      if (switchNoBall == null) {
        break missingId;      }

      id = R.id.switchSamePairAllowInSameInning;
      Switch switchSamePairAllowInSameInning = ViewBindings.findChildViewById(rootView, id);
      if (switchSamePairAllowInSameInning == null) {
        break missingId;      }

      id = R.id.switchShotSelection;
      Switch switchShotSelection = ViewBindings.findChildViewById(rootView, id);
      if (switchShotSelection == null) {
        break missingId;      }

      id = R.id.switchStrikeChangeWicket;
      Switch switchStrikeChangeWicket = ViewBindings.findChildViewById(rootView, id);
      if (switchStrikeChangeWicket == null) {
        break missingId;      }

      id = R.id.switchWagon123;
      Switch switchWagon123 = ViewBindings.findChildViewById(rootView, id);
      if (switchWagon123 == null) {
        break missingId;      }

      id = R.id.switchWagonDotBall;
      Switch switchWagonDotBall = ViewBindings.findChildViewById(rootView, id);
      if (switchWagonDotBall == null) {
        break missingId;      }

      id = R.id.switchWideBall;
      Switch switchWideBall = ViewBindings.findChildViewById(rootView, id);
      if (switchWideBall == null) {
        break missingId;      }

      // The final six lookups are for text views; failing on any of them still discards everything
      // found so far, since nothing is stored until the constructor call.
      id = R.id.tvNoBallRuns;
      TextView tvNoBallRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBallRuns == null) {
        break missingId;
      }

      id = R.id.tvPenalisedWicket;
      TextView tvPenalisedWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalisedWicket == null) {
        break missingId;
      }

      id = R.id.tvRunGain;
      TextView tvRunGain = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGain == null) {
        break missingId;
      }

      id = R.id.tvRunLoos;
      TextView tvRunLoos = ViewBindings.findChildViewById(rootView, id);
      if (tvRunLoos == null) {
        break missingId;
      }

      id = R.id.tvSelectedOvers;
      TextView tvSelectedOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOvers == null) {
        break missingId;
      }

      id = R.id.tvWideBallRuns;
      TextView tvWideBallRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvWideBallRuns == null) {
        break missingId;
      }

      // Reached only after all thirty-eight lookups succeed; the cast assumes the layout's top
      // view is a LinearLayout and throws ClassCastException otherwise.
      return new TournamentSettingsBinding((LinearLayout) rootView, btnDone, btnReset, cbRuleA,
          cbRuleB, cbRuleC, cbRuleD, edtStartInningRun, ivNoBallMinus, ivNoBallPlus,
          ivPenalisedWicketMinus, ivPenalisedWicketPlus, ivRunGainMinus, ivRunGainPlus,
          ivRunLoosMinus, ivRunLoosPlus, ivWideBallMinus, ivWideBallPlus, layIgnoreOvers,
          layImpactPlayer, layNBruns, layPairCricket, layWDruns, layWagonWheel,
          switchBonusRunsEnable, switchImpactPlayer, switchNoBall, switchSamePairAllowInSameInning,
          switchShotSelection, switchStrikeChangeWicket, switchWagon123, switchWagonDotBall,
          switchWideBall, tvNoBallRuns, tvPenalisedWicket, tvRunGain, tvRunLoos, tvSelectedOvers,
          tvWideBallRuns);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the view fields of an EndMatchDialogFragment to views found in a given root view, and
 * later clears them. The constructor stores the target and assigns each field by id and expected
 * class. unbind then nulls every one of those fields, so the fragment holds no references to the
 * dialog's views.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views of EndMatchDialogFragment by id; a view missing
 * from the layout makes construction throw, naming the field or method that needed it.
 */
public class EndMatchDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which reads it to tell whether the bindings were already cleared.
   */
  public EndMatchDialogFragment target;

  /**
   * source is the root view that is searched. The fields are written directly on target, so they
   * must be reachable from this package.
   */
  public EndMatchDialogFragment_ViewBinding(EndMatchDialogFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its class. The quoted text names the field
    // in the exception when the id is absent or the view has a different type.
    target.img_won = Utils.findRequiredViewAsType(source, R.id.img_won, "field 'img_won'", ImageView.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", Button.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", Button.class);
    target.layResultSelect = Utils.findRequiredViewAsType(source, R.id.layResultSelect, "field 'layResultSelect'", RelativeLayout.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnLastOver = Utils.findRequiredViewAsType(source, R.id.btnLastOver, "field 'btnLastOver'", Button.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.btnEndMatch = Utils.findRequiredViewAsType(source, R.id.btnEndMatch, "field 'btnEndMatch'", Button.class);
    target.tvOverTitle = Utils.findRequiredViewAsType(source, R.id.tvOverTitle, "field 'tvOverTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvBatTeamRun = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun, "field 'tvBatTeamRun'", TextView.class);
    target.tvBowlTeamRun = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamRun, "field 'tvBowlTeamRun'", TextView.class);
    target.tvBatTeamOvers = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers, "field 'tvBatTeamOvers'", TextView.class);
    target.tvBowlTeamOvers = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamOvers, "field 'tvBowlTeamOvers'", TextView.class);
    target.tvBatTeamWickets = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets, "field 'tvBatTeamWickets'", TextView.class);
    target.tvBowlTeamWickets = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamWickets, "field 'tvBowlTeamWickets'", TextView.class);
    // Fields ending in 3 and 4 form a second set of name, run, over and wicket views beside the
    // bat-team and bowl-team ones.
    target.tvBatTeamName3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName3, "field 'tvBatTeamName3'", TextView.class);
    target.tvBatTeamName4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName4, "field 'tvBatTeamName4'", TextView.class);
    target.tvBatTeamRun3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun3, "field 'tvBatTeamRun3'", TextView.class);
    target.tvBatTeamRun4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun4, "field 'tvBatTeamRun4'", TextView.class);
    target.tvBatTeamOvers3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers3, "field 'tvBatTeamOvers3'", TextView.class);
    target.tvBatTeamOvers4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers4, "field 'tvBatTeamOvers4'", TextView.class);
    target.tvBatTeamWickets3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets3, "field 'tvBatTeamWickets3'", TextView.class);
    target.tvBatTeamWickets4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets4, "field 'tvBatTeamWickets4'", TextView.class);
    target.layInn3 = Utils.findRequiredViewAsType(source, R.id.layInn3, "field 'layInn3'", LinearLayout.class);
    target.layInn4 = Utils.findRequiredViewAsType(source, R.id.layInn4, "field 'layInn4'", LinearLayout.class);
    // Each lookup is independent of the others, so the order of these assignments has no effect.
    target.tvBatTeamName = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName, "field 'tvBatTeamName'", TextView.class);
    target.tvBowlTeamName = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamName, "field 'tvBowlTeamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target usable after this.target is cleared on the next line.
    EndMatchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    // Fields are nulled in the same order they were assigned, and every field set in the
    // constructor is cleared here.
    target.img_won = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.layResultSelect = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radioGroup = null;
    target.btnLastOver = null;
    target.layMain = null;
    target.btnEndMatch = null;
    target.tvOverTitle = null;
    target.tvResult = null;
    target.tvBatTeamRun = null;
    target.tvBowlTeamRun = null;
    target.tvBatTeamOvers = null;
    target.tvBowlTeamOvers = null;
    target.tvBatTeamWickets = null;
    target.tvBowlTeamWickets = null;
    target.tvBatTeamName3 = null;
    target.tvBatTeamName4 = null;
    target.tvBatTeamRun3 = null;
    target.tvBatTeamRun4 = null;
    target.tvBatTeamOvers3 = null;
    target.tvBatTeamOvers4 = null;
    target.tvBatTeamWickets3 = null;
    target.tvBatTeamWickets4 = null;
    target.layInn3 = null;
    target.layInn4 = null;
    target.tvBatTeamName = null;
    target.tvBowlTeamName = null;
  }
}

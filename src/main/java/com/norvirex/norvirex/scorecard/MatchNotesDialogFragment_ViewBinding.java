/*
 * Wires the fragment's annotated fields to views in an inflated layout and routes taps on the four
 * option cards to the fragment's handlers. The constructor runs when ButterKnife.bind is called
 * from onCreateDialog. unbind reverses it, clearing every field and detaching the card listeners,
 * and may run only once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchNotesDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on the null to detect a second call.
   */
  public MatchNotesDialogFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the listeners after it has
   * nulled those fields.
   */
  public View viewNewBall;
  public View viewOldBall;
  public View viewLatHour;
  public View viewOther;

  public MatchNotesDialogFragment_ViewBinding(final MatchNotesDialogFragment fragment, View source) {
    target = fragment;

    // findRequiredViewAsType throws with the quoted field description if the id is missing from
    // the layout or the view has another type. A broken layout therefore fails at bind time rather
    // than later.
    fragment.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    fragment.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    fragment.radioGroupOldBall = Utils.findRequiredViewAsType(source, R.id.radioGroupOldBall, "field 'radioGroupOldBall'", RadioGroup.class);
    fragment.rbNewBallChange = Utils.findRequiredViewAsType(source, R.id.rbNewBallChange, "field 'rbNewBallChange'", RadioButton.class);
    fragment.rbOldBallChange = Utils.findRequiredViewAsType(source, R.id.rbOldBallChange, "field 'rbOldBallChange'", RadioButton.class);
    fragment.rbLastHour = Utils.findRequiredViewAsType(source, R.id.rbLastHour, "field 'rbLastHour'", RadioButton.class);
    fragment.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    fragment.rbLostBall = Utils.findRequiredViewAsType(source, R.id.rbLostBall, "field 'rbLostBall'", RadioButton.class);
    fragment.rbDShaped = Utils.findRequiredViewAsType(source, R.id.rbDShaped, "field 'rbDShaped'", RadioButton.class);
    fragment.rbDamagedCondition = Utils.findRequiredViewAsType(source, R.id.rbDamagedCondition, "field 'rbDamagedCondition'", RadioButton.class);
    fragment.rbWetCondition = Utils.findRequiredViewAsType(source, R.id.rbWetCondition, "field 'rbWetCondition'", RadioButton.class);
    fragment.tvMatchDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvMatchDialogTitle'", TextView.class);
    fragment.edtMatchNote = Utils.findRequiredViewAsType(source, R.id.edtMatchNote, "field 'edtMatchNote'", EditText.class);
    // findRequiredView does the same check without a type cast, because these cards are used as
    // plain Views here and only cast to CardView in the fragment.
    View view = Utils.findRequiredView(source, R.id.viewNewBall, "field 'viewNewBall' and method 'viewNewBall'");
    fragment.viewNewBall = view;
    viewNewBall = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset has run, so taps
    // arriving together do not run the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewNewBall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOldBall, "field 'viewOldBall' and method 'viewOldBall'");
    fragment.viewOldBall = view;
    viewOldBall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewOldBall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLatHour, "field 'viewLatHour' and method 'viewLatHour'");
    fragment.viewLatHour = view;
    viewLatHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewLatHour(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOther, "field 'viewOther' and method 'viewOther'");
    fragment.viewOther = view;
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewOther(p0);
      }
    });
    fragment.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNotesDialogFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.radioGroupOldBall = null;
    target.rbNewBallChange = null;
    target.rbOldBallChange = null;
    target.rbLastHour = null;
    target.rbOther = null;
    target.rbLostBall = null;
    target.rbDShaped = null;
    target.rbDamagedCondition = null;
    target.rbWetCondition = null;
    target.tvMatchDialogTitle = null;
    target.edtMatchNote = null;
    target.viewNewBall = null;
    target.viewOldBall = null;
    target.viewLatHour = null;
    target.viewOther = null;
    target.tvHint = null;
    target.scrollView = null;

    // Listeners are removed through the binding's own references, since the fragment fields were
    // nulled just above.
    viewNewBall.setOnClickListener(null);
    viewNewBall = null;
    viewOldBall.setOnClickListener(null);
    viewOldBall = null;
    viewLatHour.setOnClickListener(null);
    viewLatHour = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
  }
}

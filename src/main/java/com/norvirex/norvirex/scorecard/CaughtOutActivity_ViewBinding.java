/*
 * Binds the views of a caught-out screen onto the public fields of a CaughtOutActivity and wires a
 * single click handler, then undoes both in unbind. The constructor looks up each view by id in
 * the given source view and assigns it to the matching activity field. A missing id fails right
 * away with an error that quotes the field description. unbind clears every field and the click
 * listener, and it may run only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class CaughtOutActivity_ViewBinding implements Unbinder {
  public CaughtOutActivity target;

  /**
   * Kept separately from the activity field so unbind can still remove the click listener after
   * that field has been set to null.
   */
  public View viewFielder1View;

  public CaughtOutActivity_ViewBinding(final CaughtOutActivity target, View source) {
    this.target = target;

    View view;
    target.chkForOutBall = Utils.findRequiredViewAsType(source, R.id.checkboxForOut, "field 'chkForOutBall'", CheckBox.class);
    target.fielderLayout = Utils.findRequiredViewAsType(source, R.id.layoutFielder, "field 'fielderLayout'", RelativeLayout.class);
    target.tvFielderTitle = Utils.findRequiredViewAsType(source, R.id.tvFielderTitle, "field 'tvFielderTitle'", TextView.class);
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    // The description string appears only in the error raised when this id is missing, so it names
    // both the field and the click method bound to the view.
    view = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1' and method 'viewFielder1'");
    target.viewFielder1 = view;
    viewFielder1View = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so rapid taps
    // call viewFielder1 once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewFielder1(clickedView);
      }
    });
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recycle_player, "field 'recyclePlayer'", RecyclerView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    target.tvNoteForWK = Utils.findRequiredViewAsType(source, R.id.tvNoteForWK, "field 'tvNoteForWK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaughtOutActivity target = this.target;
    // A second unbind finds target already null and throws, so a caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkForOutBall = null;
    target.fielderLayout = null;
    target.tvFielderTitle = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.recyclePlayer = null;
    target.btnOut = null;
    target.tvNoteForWK = null;

    // Goes through the kept reference because target.viewFielder1 was nulled just above; without
    // this the view would keep a listener that holds the activity.
    viewFielder1View.setOnClickListener(null);
    viewFielder1View = null;
  }
}

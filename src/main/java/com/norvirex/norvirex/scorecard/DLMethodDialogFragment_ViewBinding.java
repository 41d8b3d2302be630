/*
 * Wires DLMethodDialogFragment's fields to views of an inflated layout and routes four tappable
 * views to the fragment's handler methods. The constructor fills the fragment's fields by id. For
 * viewTeam1, viewTeam2, viewContinue and viewEnd it also installs a debouncing listener that calls
 * the fragment method of the same name with the tapped view. Those four views are kept in this
 * object as well, so unbind can strip their listeners after nulling every field it set. The
 * fragment's fields stay valid only between construction and unbind, and unbind may be called
 * once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class DLMethodDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public DLMethodDialogFragment target;

  /**
   * Kept so unbind can remove the listener set on this view; the other three click fields below
   * follow the same rule.
   */
  public View clickViewTeam1;

  public View clickViewTeam2;

  public View clickViewContinue;

  public View clickViewEnd;

  /**
   * source is the root searched for every id; if one is missing or has the wrong class the
   * constructor throws naming that field, and the fields assigned before it remain set.
   */
  public DLMethodDialogFragment_ViewBinding(final DLMethodDialogFragment target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.rgDLSOptions = Utils.findRequiredViewAsType(source, R.id.rgDLSOptions, "field 'rgDLSOptions'", RadioGroup.class);
    target.rbDLS = Utils.findRequiredViewAsType(source, R.id.rbDLS, "field 'rbDLS'", RadioButton.class);
    target.rbVJDOther = Utils.findRequiredViewAsType(source, R.id.rbVJDOther, "field 'rbVJDOther'", RadioButton.class);
    target.tvInfoMsgCont = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgCont, "field 'tvInfoMsgCont'", TextView.class);
    target.tvInfoMsgEnd = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgEnd, "field 'tvInfoMsgEnd'", TextView.class);
    target.layRunCont = Utils.findRequiredViewAsType(source, R.id.layRunCont, "field 'layRunCont'", LinearLayout.class);
    target.layContinueMain = Utils.findRequiredViewAsType(source, R.id.layContinueMain, "field 'layContinueMain'", LinearLayout.class);
    target.edtRunsCont = Utils.findRequiredViewAsType(source, R.id.edtRunsCont, "field 'edtRunsCont'", EditText.class);
    target.edtRunsEnd = Utils.findRequiredViewAsType(source, R.id.edtRunsEnd, "field 'edtRunsEnd'", EditText.class);
    target.edtOversCont = Utils.findRequiredViewAsType(source, R.id.edtOversCont, "field 'edtOversCont'", EditText.class);
    target.edtOversEnd = Utils.findRequiredViewAsType(source, R.id.edtOversEnd, "field 'edtOversEnd'", EditText.class);
    target.layEndSecond = Utils.findRequiredViewAsType(source, R.id.layEndSecond, "field 'layEndSecond'", LinearLayout.class);
    target.layEndFirst = Utils.findRequiredViewAsType(source, R.id.layEndFirst, "field 'layEndFirst'", LinearLayout.class);
    target.layEndMain = Utils.findRequiredViewAsType(source, R.id.layEndMain, "field 'layEndMain'", LinearLayout.class);
    target.layTeams = Utils.findRequiredViewAsType(source, R.id.layTeams, "field 'layTeams'", LinearLayout.class);
    target.layWinRun = Utils.findRequiredViewAsType(source, R.id.layWinRun, "field 'layWinRun'", LinearLayout.class);
    target.cbTie = Utils.findRequiredViewAsType(source, R.id.cbTie, "field 'cbTie'", CheckBox.class);
    // findRequiredView returns a plain View, so no class check happens here; the same object is
    // stored both in the fragment and in clickViewTeam1.
    View view = Utils.findRequiredView(source, R.id.viewTeam1, "field 'viewTeam1' and method 'viewTeam1'");
    target.viewTeam1 = view;
    clickViewTeam1 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // is released on the main thread, across all such listeners, so a quick double tap calls
    // viewTeam1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter, not this.target, so this call still reaches
        // the fragment after unbind clears the field; only removing the listener in unbind stops
        // it.
        target.viewTeam1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTeam2, "field 'viewTeam2' and method 'viewTeam2'");
    target.viewTeam2 = view;
    clickViewTeam2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTeam2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewContinue, "field 'viewContinue' and method 'viewContinue'");
    target.viewContinue = view;
    clickViewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewContinue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEnd, "field 'viewEnd' and method 'viewEnd'");
    target.viewEnd = view;
    clickViewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEnd(p0);
      }
    });
    target.edtRunsWin = Utils.findRequiredViewAsType(source, R.id.edtRunsWin, "field 'edtRunsWin'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layVJD = Utils.findRequiredViewAsType(source, R.id.layVJD, "field 'layVJD'", LinearLayout.class);
    target.layDLS = Utils.findRequiredViewAsType(source, R.id.layDLS, "field 'layDLS'", LinearLayout.class);
    target.edtOversLost = Utils.findRequiredViewAsType(source, R.id.edtOversLost, "field 'edtOversLost'", EditText.class);
    target.btnCalculateTarget = Utils.findRequiredViewAsType(source, R.id.btnCalculateTarget, "field 'btnCalculateTarget'", Button.class);
    target.tvRevisedTarget = Utils.findRequiredViewAsType(source, R.id.tvRevisedTarget, "field 'tvRevisedTarget'", TextView.class);
    target.tvDlsInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg, "field 'tvDlsInfoMsg'", TextView.class);
    target.tvDlsInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg2, "field 'tvDlsInfoMsg2'", TextView.class);
    target.tvVjdInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvVjdInfoMsg2, "field 'tvVjdInfoMsg2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DLMethodDialogFragment target = this.target;
    // Throws on a second call instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views, so the fragment no longer
    // keeps the view tree reachable after unbinding.
    target.btnOk = null;
    target.btnCancel = null;
    target.rgDLSOptions = null;
    target.rbDLS = null;
    target.rbVJDOther = null;
    target.tvInfoMsgCont = null;
    target.tvInfoMsgEnd = null;
    target.layRunCont = null;
    target.layContinueMain = null;
    target.edtRunsCont = null;
    target.edtRunsEnd = null;
    target.edtOversCont = null;
    target.edtOversEnd = null;
    target.layEndSecond = null;
    target.layEndFirst = null;
    target.layEndMain = null;
    target.layTeams = null;
    target.layWinRun = null;
    target.cbTie = null;
    target.viewTeam1 = null;
    target.viewTeam2 = null;
    target.viewContinue = null;
    target.viewEnd = null;
    target.edtRunsWin = null;
    target.tvTitle = null;
    target.layVJD = null;
    target.layDLS = null;
    target.edtOversLost = null;
    target.btnCalculateTarget = null;
    target.tvRevisedTarget = null;
    target.tvDlsInfoMsg = null;
    target.tvDlsInfoMsg2 = null;
    target.tvVjdInfoMsg2 = null;

    // Each anonymous listener holds the fragment, so without removing them a later tap on these
    // views would still invoke its handler.
    clickViewTeam1.setOnClickListener(null);
    clickViewTeam1 = null;
    clickViewTeam2.setOnClickListener(null);
    clickViewTeam2 = null;
    clickViewContinue.setOnClickListener(null);
    clickViewContinue = null;
    clickViewEnd.setOnClickListener(null);
    clickViewEnd = null;
  }
}

/*
 * Binds the dialog's two buttons, spinner and two message views onto the fragment fields by id,
 * and clears them all in unbind. A missing id fails with an error that names the field.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class ChangeMaxOverFragment_ViewBinding implements Unbinder {
  public ChangeMaxOverFragment target;

  public ChangeMaxOverFragment_ViewBinding(ChangeMaxOverFragment target, View source) {
    this.target = target;

    target.spOverPicker = Utils.findRequiredViewAsType(source, R.id.spOverPicker, "field 'spOverPicker'", Spinner.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tvMessage1, "field 'tvMessage1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMaxOverFragment target = this.target;
    // Calling unbind again after the fields were cleared throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spOverPicker = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.tvMessage = null;
    target.tvMessage1 = null;
  }
}

/*
 * Assigns the six views of DeclareInningFragment's layout to its fields by id and clears them on
 * unbind. The fields are written directly, so they must not be private, and a missing id or wrong
 * view class makes the constructor throw with a message naming the field. unbind marks this
 * binding cleared by nulling target and then nulls each field, so a second call throws
 * IllegalStateException.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class DeclareInningFragment_ViewBinding implements Unbinder {
  public DeclareInningFragment target;

  public DeclareInningFragment_ViewBinding(DeclareInningFragment target, View source) {
    this.target = target;

    target.rbEndInning = Utils.findRequiredViewAsType(source, R.id.rbEndInning, "field 'rbEndInning'", RadioButton.class);
    target.rbDeclareInning = Utils.findRequiredViewAsType(source, R.id.rbDeclareInning, "field 'rbDeclareInning'", RadioButton.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", Button.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareInningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEndInning = null;
    target.rbDeclareInning = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.tvTitle = null;
    target.tvMsg = null;
  }
}

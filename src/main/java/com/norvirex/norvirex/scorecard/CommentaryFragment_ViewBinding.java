/*
 * Connects CommentaryFragment's error panel, offline panel, retry button and two filter spinners
 * to views in an inflated layout, and clears them again. The constructor looks up each view by id
 * and writes it straight into the fragment's fields, so the layout must contain every id. unbind
 * then nulls the same six fields and can run only once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class CommentaryFragment_ViewBinding implements Unbinder {
  public CommentaryFragment target;

  public CommentaryFragment_ViewBinding(CommentaryFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view found there is of another class.
    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'", RelativeLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.layNoInternet = Utils.findRequiredViewAsType(source, R.id.layNoInternet, "field 'layNoInternet'", LinearLayout.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
    target.spinnerTeamName = Utils.findRequiredViewAsType(source, R.id.spinnerTeamName, "field 'spinnerTeamName'", Spinner.class);
    target.spinnerCommentaryType = Utils.findRequiredViewAsType(source, R.id.spinnerCommentaryType, "field 'spinnerCommentaryType'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentaryFragment target = this.target;
    // A second call finds target already null and throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relError = null;
    target.txt_error = null;
    target.layNoInternet = null;
    target.btnTryAgain = null;
    target.spinnerTeamName = null;
    target.spinnerCommentaryType = null;
  }
}

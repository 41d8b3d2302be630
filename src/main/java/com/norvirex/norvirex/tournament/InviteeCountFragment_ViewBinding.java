/*
 * Connects the dialog fragment to its inflated view. The constructor fills the four text-view
 * fields and installs click listeners on the close and done buttons that forward to the fragment's
 * handlers, and unbind clears all of it again. The two button views are kept so that their
 * listeners can be removed later.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class InviteeCountFragment_ViewBinding implements Unbinder {
  public InviteeCountFragment target;

  public View btnCloseView;

  public View btnDoneView;

  public InviteeCountFragment_ViewBinding(final InviteeCountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without any of these ids fails here instead of leaving
    // a null field.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    btnCloseView = view;
    // The debouncing listener lets rapid repeated taps reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClose(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDone'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDone(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteeCountFragment target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.tvInfo = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}

/*
 * Looks up each view of BattingStyleFragment in the source view, stores it in the fragment's
 * fields, and connects the two hand views' clicks to the fragment methods of the same names. It
 * keeps its own references to those two views, which unbind uses to remove their listeners. unbind
 * clears the fragment's fields and may run only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views of BattingStyleFragment by id and wires its click handlers; a view missing
 * from the layout makes construction throw, naming the field or method that needed it.
 */
public class BattingStyleFragment_ViewBinding implements Unbinder {
  public BattingStyleFragment target;

  /**
   * Held here because unbind nulls the fragment's field first and still needs the view to remove
   * its listener.
   */
  public View viewViewLeftHand;

  public View viewViewRightHand;

  public BattingStyleFragment_ViewBinding(final BattingStyleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewLeftHand, "field 'viewLeftHand' and method 'viewLeftHand'");
    target.viewLeftHand = view;
    viewViewLeftHand = view;
    // Debounced, so a quick second tap is dropped. The click is forwarded to the fragment together
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLeftHand(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewRightHand, "field 'viewRightHand' and method 'viewRightHand'");
    target.viewRightHand = view;
    viewViewRightHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewRightHand(p0);
      }
    });
    // Besides requiring the view, it casts it to the given class and throws if the view has
    // another type.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BattingStyleFragment target = this.target;
    // A second call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeftHand = null;
    target.viewRightHand = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.tvTitle = null;
    target.tvDesc = null;

    // Listeners are removed through the binding's own references, since the fragment's fields are
    // already null by now.
    viewViewLeftHand.setOnClickListener(null);
    viewViewLeftHand = null;
    viewViewRightHand.setOnClickListener(null);
    viewViewRightHand = null;
  }
}

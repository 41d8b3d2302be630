/*
 * Binds ResumeScoringActivity's layoutNoInternet field to its view and clears it on unbind. The
 * one-argument constructor searches the activity's decor view, and findRequiredViewAsType fails if
 * the id is missing or is not a LinearLayout. unbind nulls target before clearing, so a second
 * call throws.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeScoringActivity_ViewBinding implements Unbinder {
  public ResumeScoringActivity target;

  @UiThread
  public ResumeScoringActivity_ViewBinding(ResumeScoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeScoringActivity_ViewBinding(ResumeScoringActivity target, View source) {
    this.target = target;

    target.layoutNoInternet = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeScoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoInternet = null;
  }
}

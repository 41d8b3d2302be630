/*
 * Assigns the title, close icon and video list fields of a BallVideoListFragment from a view and
 * clears them again on unbind.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BallVideoListFragment_ViewBinding implements Unbinder {
  public BallVideoListFragment target;

  /**
   * Each lookup is required, so a layout missing any of the three ids fails here rather than
   * leaving a null field.
   */
  public BallVideoListFragment_ViewBinding(BallVideoListFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recycleSteams = Utils.findRequiredViewAsType(source, R.id.recycleSteams, "field 'recycleSteams'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallVideoListFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recycleSteams = null;
  }
}

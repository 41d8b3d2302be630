/*
 * Connects AwardFragment's view fields to the views in its inflated layout in ButterKnife's style.
 * The constructor looks up each id under the source view, casts the view to the field's type and
 * assigns it to the target. unbind later sets those same fields back to null and detaches the
 * target.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class AwardFragment_ViewBinding implements Unbinder {
  public AwardFragment target;

  public AwardFragment_ViewBinding(AwardFragment target, View source) {
    this.target = target;

    // The description string names the field in the error that ButterKnife raises when the id is
    // missing or the view has the wrong type.
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardFragment target = this.target;
    // A second unbind call finds the target already null and throws, so the bindings are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind call is rejected.
    this.target = null;

    target.txt_error = null;
    target.progressBar = null;
    target.cardTop = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}

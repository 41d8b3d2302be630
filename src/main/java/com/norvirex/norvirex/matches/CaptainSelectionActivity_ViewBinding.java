/*
 * Connects the views of a captain-selection layout to fields of the given activity and sends
 * clicks on the done button to its btnDonePlayingSquad method. The constructor looks up every view
 * by id under source and writes it into the target. unbind clears those same fields and detaches
 * the listener, and it can run only once per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class CaptainSelectionActivity_ViewBinding implements Unbinder {
  public CaptainSelectionActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after it has
   * nulled that field.
   */
  public View btnDonePlayingSquadView;

  public CaptainSelectionActivity_ViewBinding(final CaptainSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type,
    // so a layout mismatch fails here, not later.
    target.recyclerCaptain = Utils.findRequiredViewAsType(source, R.id.recyclerCaptain, "field 'recyclerCaptain'", RecyclerView.class);
    target.recyclerWicketKeeper = Utils.findRequiredViewAsType(source, R.id.recyclerWicketKeeper, "field 'recyclerWicketKeeper'", RecyclerView.class);
    target.recyclerSubstitute = Utils.findRequiredViewAsType(source, R.id.recyclerSubstitute, "field 'recyclerSubstitute'", RecyclerView.class);
    target.laySubstitute = Utils.findRequiredViewAsType(source, R.id.laySubstitute, "field 'laySubstitute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad' and method 'btnDonePlayingSquad'");
    target.btnDonePlayingSquad = Utils.castView(view, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
    btnDonePlayingSquadView = view;
    // The debouncing listener ignores a tap that lands before the previous one has been handled,
    // then passes the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDonePlayingSquad(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptainSelectionActivity target = this.target;
    // The reference is cleared first, so a second unbind fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCaptain = null;
    target.recyclerWicketKeeper = null;
    target.recyclerSubstitute = null;
    target.laySubstitute = null;
    target.btnDonePlayingSquad = null;
    target.viewPager = null;
    target.tabLayout = null;

    btnDonePlayingSquadView.setOnClickListener(null);
    btnDonePlayingSquadView = null;
  }
}

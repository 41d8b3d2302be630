/*
 * Binds the widgets of a toss screen's layout to the fields of a TossActivity and wires six
 * clickable views to its handler methods. The constructor looks each view up by id under a given
 * root and stores it on the activity. It also keeps its own reference to each clicked view so that
 * unbind can later detach those listeners and null every field it set. unbind must be called at
 * most once after construction.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the activity until unbind runs; a null activity marks the bindings as already cleared.
 */
public class TossActivity_ViewBinding implements Unbinder {
  public TossActivity activity;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the same holds for
   * the five view fields below.
   */
  public View relTeamAView;

  public View relTeamBView;

  public View relChildBatView;

  public View relChildBowlView;

  public View btnVirtualTossView;

  public View btnPlayView;

  @UiThread
  public TossActivity_ViewBinding(TossActivity activity) {
    // Uses the window's decor view as the search root, so every id must lie somewhere in the
    // activity's full view tree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TossActivity_ViewBinding(final TossActivity activity, View source) {
    // Saved first because unbind reads this field to reach the activity's bound fields.
    this.activity = activity;

    // A missing id makes findRequiredViewAsType throw an exception whose message includes the
    // quoted description, and a wrong view type fails the cast, so layout changes surface at bind
    // time.
    activity.ivTeamA = Utils.findRequiredViewAsType(source, R.id.ivTeamA, "field 'ivTeamA'", CircleImageView.class);
    activity.ivTeamB = Utils.findRequiredViewAsType(source, R.id.ivTeamB, "field 'ivTeamB'", CircleImageView.class);
    activity.tvSelectedTeamA = Utils.findRequiredViewAsType(source, R.id.tvSelectedTeamA, "field 'tvSelectedTeamA'", TextView.class);
    activity.tvSelectedTeamB = Utils.findRequiredViewAsType(source, R.id.tvSelectedTeamB, "field 'tvSelectedTeamB'", TextView.class);
    activity.tvBat = Utils.findRequiredViewAsType(source, R.id.tvBat, "field 'tvBat'", TextView.class);
    activity.tvBall = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.tvBall, "field 'tvBall'", TextView.class);
    activity.LayoutForOptSelection = Utils.findRequiredViewAsType(source, R.id.layoutOptSelection, "field 'LayoutForOptSelection'", LinearLayout.class);
    View view;
    // Looked up as a plain View because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_teamA, "field 'relTeamA' and method 'rel_teamA'");
    activity.relTeamA = Utils.castView(view, R.id.rel_teamA, "field 'relTeamA'", LinearLayout.class);
    relTeamAView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // finished being handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.rel_teamA(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_teamB, "field 'rel_ivTeamB' and method 'rel_teamB'");
    activity.rel_ivTeamB = Utils.castView(view, R.id.rel_teamB, "field 'rel_ivTeamB'", LinearLayout.class);
    relTeamBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.rel_teamB(v);
      }
    });
    // These two views only get fields and no listener, so unbind nulls them without touching any
    // listener.
    activity.relBat = Utils.findRequiredViewAsType(source, R.id.rel_bat, "field 'relBat'", LinearLayout.class);
    activity.relBall = Utils.findRequiredViewAsType(source, R.id.rel_ball, "field 'relBall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_child_bat, "field 'rel_child_bat' and method 'rel_child_bat'");
    activity.rel_child_bat = Utils.castView(view, R.id.rel_child_bat, "field 'rel_child_bat'", RelativeLayout.class);
    relChildBatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.rel_child_bat(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_child_bowl, "field 'rel_child_bowl' and method 'rel_child_bowl'");
    activity.rel_child_bowl = Utils.castView(view, R.id.rel_child_bowl, "field 'rel_child_bowl'", RelativeLayout.class);
    relChildBowlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.rel_child_bowl(v);
      }
    });
    // Gets a field but no click handler here.
    activity.fabVirtualToss = Utils.findRequiredViewAsType(source, R.id.fabVirtualToss, "field 'fabVirtualToss'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.btnNeedHelp, "field 'btnVirtualToss' and method 'btnVirtualToss'");
    activity.btnVirtualToss = Utils.castView(view, R.id.btnNeedHelp, "field 'btnVirtualToss'", Button.class);
    btnVirtualTossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.btnVirtualToss(v);
      }
    });
    // Only a click handler is wired; the activity gets no field for this view, so unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.btnPlay, "method 'btnPlay'");
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.btnPlay(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TossActivity activity = this.activity;
    // A second call throws instead of silently nulling fields that may have been set again by
    // other code.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later call sees the bindings as gone.
    this.activity = null;

    activity.ivTeamA = null;
    activity.ivTeamB = null;
    activity.tvSelectedTeamA = null;
    activity.tvSelectedTeamB = null;
    activity.tvBat = null;
    activity.tvBall = null;
    activity.LayoutForOptSelection = null;
    activity.relTeamA = null;
    activity.rel_ivTeamB = null;
    activity.relBat = null;
    activity.relBall = null;
    activity.rel_child_bat = null;
    activity.rel_child_bowl = null;
    activity.fabVirtualToss = null;
    activity.btnVirtualToss = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the screen cannot keep the activity alive or call its handlers.
    relTeamAView.setOnClickListener(null);
    relTeamAView = null;
    relTeamBView.setOnClickListener(null);
    relTeamBView = null;
    relChildBatView.setOnClickListener(null);
    relChildBatView = null;
    relChildBowlView.setOnClickListener(null);
    relChildBowlView = null;
    btnVirtualTossView.setOnClickListener(null);
    btnVirtualTossView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
  }
}

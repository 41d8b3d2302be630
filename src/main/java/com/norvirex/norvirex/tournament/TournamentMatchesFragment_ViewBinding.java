/*
 * Binds the match-list views of a TournamentMatchesFragment and wires four click targets to
 * fragment methods. Both btnAction and btnAddTeam call addMatch, btnActionSecondary calls
 * scheduleMatch, and btnShare calls shareMatchSchedule. Each clickable view is also kept in a
 * field of this class, so unbind() can remove its listener, even for btnAddTeam, which has no
 * fragment field.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentMatchesFragment_ViewBinding implements Unbinder {
  public TournamentMatchesFragment target;

  /**
   * Kept only so unbind() can detach this view's click listener.
   */
  public View btnActionView;

  public View btnActionSecondaryView;

  public View btnShareView;

  /**
   * This is the only reference to the add-team view, because the fragment has no field for it.
   */
  public View btnAddTeamView;

  /**
   * target is final because the anonymous listeners capture it. They keep the fragment reachable
   * until unbind() removes them.
   */
  public TournamentMatchesFragment_ViewBinding(final TournamentMatchesFragment target,
      View source) {
    this.target = target;
    View view;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The view is first fetched untyped, to attach the listener, and then cast for the field. Its
    // error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addMatch'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    // The debouncing listener filters rapid repeated taps before they reach addMatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionSecondary, "field 'btnActionSecondary' and method 'scheduleMatch'");
    target.btnActionSecondary = Utils.castView(view, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    btnActionSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scheduleMatch();
      }
    });
    target.lnrBottomNudge = Utils.findRequiredViewAsType(source, R.id.lnrBottomNudge, "field 'lnrBottomNudge'", LinearLayout.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'shareMatchSchedule'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareMatchSchedule();
      }
    });
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    // Only the click handler is bound for this id, with no field. Its action is the same addMatch
    // as btnAction.
    view = Utils.findRequiredView(source, R.id.btnAddTeam, "method 'addMatch'");
    btnAddTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMatch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentMatchesFragment target = this.target;
    // This is the same single-use guard as the activity binding: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.lnrBottomNudge = null;
    target.cardTop = null;
    target.btnShare = null;
    target.layContainer = null;

    // Clearing each listener drops the closure that holds the fragment. These four view fields are
    // always set by the constructor, so they are non-null here on the first unbind.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnActionSecondaryView.setOnClickListener(null);
    btnActionSecondaryView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAddTeamView.setOnClickListener(null);
    btnAddTeamView = null;
  }
}

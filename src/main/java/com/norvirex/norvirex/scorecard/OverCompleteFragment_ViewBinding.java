/*
 * Connects each view field of OverCompleteFragment to its view in the inflated layout, and
 * releases those links again. ButterKnife.bind finds this class by the target's name plus the
 * _ViewBinding suffix. The constructor looks up every id in the root view and casts it to the
 * field's type, and findRequiredViewAsType throws if an id is missing or has the wrong type.
 * unbind nulls every field that the constructor set.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the bound fragment until unbind, which clears it so that a second unbind can be detected.
 */
public class OverCompleteFragment_ViewBinding implements Unbinder {
  public OverCompleteFragment target;

  /**
   * Every lookup is required, so the layout must contain all nineteen ids with compatible view
   * types. The quoted field names are used only in the failure message.
   */
  public OverCompleteFragment_ViewBinding(OverCompleteFragment target, View source) {
    this.target = target;

    target.btnStartNextOver = Utils.findRequiredViewAsType(source, R.id.btnStartNextOver, "field 'btnStartNextOver'", Button.class);
    target.btnContinueThisOver = Utils.findRequiredViewAsType(source, R.id.btnContinueThisOver, "field 'btnContinueThisOver'", Button.class);
    target.btnAddNextBatter = Utils.findRequiredViewAsType(source, R.id.btnAddNextBatter, "field 'btnAddNextBatter'", Button.class);
    target.layAddBatter = Utils.findRequiredViewAsType(source, R.id.layAddBatter, "field 'layAddBatter'", LinearLayout.class);
    target.layOverBalls = Utils.findRequiredViewAsType(source, R.id.layOverBalls, "field 'layOverBalls'", LinearLayout.class);
    // The field name tvEntOver differs from its view id tvEndOver, and the same kind of mismatch
    // applies to tvTitle and tvUserName.
    target.tvEntOver = Utils.findRequiredViewAsType(source, R.id.tvEndOver, "field 'tvEntOver'", TextView.class);
    target.tvEndInning = Utils.findRequiredViewAsType(source, R.id.tvEndInning, "field 'tvEndInning'", TextView.class);
    target.tvRuns = Utils.findRequiredViewAsType(source, R.id.tvRuns, "field 'tvRuns'", TextView.class);
    target.tvWickets = Utils.findRequiredViewAsType(source, R.id.tvWickets, "field 'tvWickets'", TextView.class);
    target.tvExtras = Utils.findRequiredViewAsType(source, R.id.tvExtras, "field 'tvExtras'", TextView.class);
    target.tvOvers = Utils.findRequiredViewAsType(source, R.id.tvOvers, "field 'tvOvers'", TextView.class);
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvTitle'", TextView.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tvScoreTitle, "field 'tvScoreTitle'", TextView.class);
    target.tvTotalRuns = Utils.findRequiredViewAsType(source, R.id.tvTotalRuns, "field 'tvTotalRuns'", TextView.class);
    target.layStriker = Utils.findRequiredViewAsType(source, R.id.layStriker, "field 'layStriker'", LinearLayout.class);
    target.layNonStriker = Utils.findRequiredViewAsType(source, R.id.layNonStriker, "field 'layNonStriker'", LinearLayout.class);
    target.layBowler = Utils.findRequiredViewAsType(source, R.id.layBowler, "field 'layBowler'", LinearLayout.class);
    target.recyclerviewBalls = Utils.findRequiredViewAsType(source, R.id.recyclerviewBalls, "field 'recyclerviewBalls'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call super so that these references are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OverCompleteFragment target = this.target;
    // A null target means unbind has already run, and calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the fragment is released even though the field writes
    // follow.
    this.target = null;

    target.btnStartNextOver = null;
    target.btnContinueThisOver = null;
    target.btnAddNextBatter = null;
    target.layAddBatter = null;
    target.layOverBalls = null;
    target.tvEntOver = null;
    target.tvEndInning = null;
    target.tvRuns = null;
    target.tvWickets = null;
    target.tvExtras = null;
    target.tvOvers = null;
    target.ivSettings = null;
    target.tvTitle = null;
    target.tvScoreTitle = null;
    target.tvTotalRuns = null;
    target.layStriker = null;
    target.layNonStriker = null;
    target.layBowler = null;
    target.recyclerviewBalls = null;
  }
}

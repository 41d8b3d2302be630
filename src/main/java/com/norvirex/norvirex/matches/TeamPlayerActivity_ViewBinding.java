/*
 * Binds eleven views of TeamPlayerActivity's layout to its fields and wires three buttons (done,
 * all out, add player) to the activity's methods of the same names. Clicks go through
 * DebouncingOnClickListener, which drops clicks that follow too quickly, so a double tap does not
 * run an action twice. The three button views are also kept in this object's fields so that unbind
 * can detach their listeners. A missing or mistyped view makes the constructor throw, and unbind
 * throws if called a second time.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class TeamPlayerActivity_ViewBinding implements Unbinder {
  public TeamPlayerActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls the activity's button fields first
   * and still needs these views to remove their listeners.
   */
  public View doneButtonView;
  public View allOutButtonView;
  public View addPlayerButtonView;

  public TeamPlayerActivity_ViewBinding(TeamPlayerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvSelectedPlayer, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclerViewImpactPlayer = Utils.findRequiredViewAsType(source, R.id.recyclerViewImpactPlayer, "field 'recyclerViewImpactPlayer'", RecyclerView.class);
    target.layImpactPlayer = Utils.findRequiredViewAsType(source, R.id.layImpactPlayer, "field 'layImpactPlayer'", LinearLayout.class);
    target.tvSelectBowlerForOver = Utils.findRequiredViewAsType(source, R.id.tvSelectBowlerForOver, "field 'tvSelectBowlerForOver'", TextView.class);
    View view;
    // One untyped lookup serves both the typed field (via castView) and the click wiring. The
    // description names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    doneButtonView = view;
    // The listener captures the constructor's target parameter, not this.target. It keeps calling
    // into the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllOut, "field 'btnAllOut' and method 'btnAllOut'");
    target.btnAllOut = Utils.castView(view, R.id.btnAllOut, "field 'btnAllOut'", Button.class);
    allOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllOut(p0);
      }
    });
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    // The ids differ from the field names here: edtToolSearch binds to edSearch and imgToolCross
    // to ivCross.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAddPlayer, "field 'btnAddPlayer' and method 'btnAddPlayer'");
    target.btnAddPlayer = Utils.castView(view, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    addPlayerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPlayer(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    TeamPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.recyclerViewImpactPlayer = null;
    target.layImpactPlayer = null;
    target.tvSelectBowlerForOver = null;
    target.btnDone = null;
    target.btnAllOut = null;
    target.viewSearch = null;
    target.edSearch = null;
    target.ivCross = null;
    target.btnAddPlayer = null;
    target.layTop = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer reach it after unbinding.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    allOutButtonView.setOnClickListener(null);
    allOutButtonView = null;
    addPlayerButtonView.setOnClickListener(null);
    addPlayerButtonView = null;
  }
}

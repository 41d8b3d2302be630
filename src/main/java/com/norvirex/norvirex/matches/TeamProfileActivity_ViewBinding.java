/*
 * Binds views for TeamProfileActivity in the ButterKnife style: the constructor looks up fourteen
 * views under the given root view and stores them in the activity's fields, and unbind releases
 * them. Each Utils.findRequiredViewAsType lookup throws if the id is missing from the layout or
 * the view has the wrong type. The layout must therefore contain all of these ids before the
 * binding is built.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, then null, which marks the binding as cleared.
   */
  public TeamProfileActivity target;

  public TeamProfileActivity_ViewBinding(TeamProfileActivity target, View source) {
    this.target = target;

    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.btnAddPlayer = Utils.findRequiredViewAsType(source, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    target.btnLeaveTeam = Utils.findRequiredViewAsType(source, R.id.btnLeaveTeam, "field 'btnLeaveTeam'", Button.class);
    target.btnTeamProfile = Utils.findRequiredViewAsType(source, R.id.btnTeamProfile, "field 'btnTeamProfile'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // viewEmpty is bound as a plain View, so no type check is made for it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.lnrBecomeVerifiedTeam = Utils.findRequiredViewAsType(source, R.id.lnrBecomeVerifiedTeam, "field 'lnrBecomeVerifiedTeam'", LinearLayout.class);
    target.layAssignAdmin = Utils.findRequiredViewAsType(source, R.id.layAssignAdmin, "field 'layAssignAdmin'", LinearLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamProfileActivity target = this.target;
    // Because the first unbind nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the activity's fields are then nulled so it holds
    // no views after unbind.
    this.target = null;

    target.layoutNoInternet = null;
    target.swipeLayout = null;
    target.btnAddPlayer = null;
    target.btnLeaveTeam = null;
    target.btnTeamProfile = null;
    target.toolbar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.lnrBecomeVerifiedTeam = null;
    target.layAssignAdmin = null;
    target.layContainer = null;
  }
}

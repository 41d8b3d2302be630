/*
 * Looks up each view the activity declares, writes it into the activity's fields, and sets them
 * all back to null on unbind. The constructor must run once the activity's layout is in place:
 * every lookup except btnRetry is required and throws when its id is missing. unbind may run only
 * once.
 */
package com.norvirex.norvirex.insights.player;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

/**
 * Binds the activity's annotated views by id and clears them again on unbind.
 */
public class PlayerInsighsActivity_ViewBinding implements Unbinder {
  public PlayerInsighsActivity target;

  /**
   * source is the view under which the ids are looked up; target is kept so that unbind clears the
   * same fields.
   */
  public PlayerInsighsActivity_ViewBinding(PlayerInsighsActivity target, View source) {
    this.target = target;

    // Several fields are named differently from their ids: viewPager comes from pagerPlayer,
    // coordinator from mainContent, collapsing_toolbar from collapsingToolbar and
    // tabLayoutScoreCard from tabLayoutPlayer.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The TextView and Button types used here are the app's own view classes from
    // com.norvirex.android.view; only btnRetry is cast to android.widget.Button.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", SquaredImageView.class);
    target.txtDOB = Utils.findRequiredViewAsType(source, R.id.txtDOB, "field 'txtDOB'", TextView.class);
    target.txtBattingStyle = Utils.findRequiredViewAsType(source, R.id.txtBattingStyle, "field 'txtBattingStyle'", TextView.class);
    target.txtBattingOrder = Utils.findRequiredViewAsType(source, R.id.txtBattingOrder, "field 'txtBattingOrder'", TextView.class);
    target.txtPlayerStyleText = Utils.findRequiredViewAsType(source, R.id.txtPlayerStyleText, "field 'txtPlayerStyleText'", TextView.class);
    target.txtBattingOrderText = Utils.findRequiredViewAsType(source, R.id.txtBattingOrderText, "field 'txtBattingOrderText'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.btnBecomePro = Utils.findRequiredViewAsType(source, R.id.btnBecomePro, "field 'btnBecomePro'", Button.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.lnrSampleNote = Utils.findRequiredViewAsType(source, R.id.lnrSampleNote, "field 'lnrSampleNote'", LinearLayout.class);
    // btnRetry is read nowhere in the activity and the layout has none: optional, as ButterKnife binds @Nullable fields
    target.btnRetry = Utils.findOptionalViewAsType(source, R.id.btnRetry, "field 'btnRetry'", android.widget.Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerInsighsActivity target = this.target;
    // The first unbind nulls target just below, so a second call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, btnRetry included, is cleared, so the activity keeps no
    // view references after unbind.
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinator = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.imgBg = null;
    target.imgPlayer = null;
    target.txtDOB = null;
    target.txtBattingStyle = null;
    target.txtBattingOrder = null;
    target.txtPlayerStyleText = null;
    target.txtBattingOrderText = null;
    target.layoutNoInternet = null;
    target.collapsing_toolbar = null;
    target.btnBecomePro = null;
    target.tabLayoutScoreCard = null;
    target.lnrSampleNote = null;
    target.btnRetry = null;
  }
}

/*
 * Wires a match scorecard screen's layout views into the fields of MatchScoreCardActivity and
 * later releases them. The constructor takes the activity and the root view of its inflated
 * layout, looks up each child by resource id, checks its type, and stores it in the matching
 * activity field. unbind() reverses this by setting the same fields to null and dropping the
 * activity reference, and it may run only once per binding. Every field set in the constructor is
 * cleared in unbind, so a view added to one list must be added to the other.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds one activity's view references between binding and unbinding, through the Unbinder
 * contract that lets the caller release them with a single unbind() call.
 */
public class MatchScoreCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and set back to null by
   * unbind, and that null is what marks the bindings as already cleared.
   */
  public MatchScoreCardActivity target;

  /**
   * Every lookup here is required, so the layout given as source must contain each id with a
   * compatible view class; if one is missing or mismatched, construction stops with an exception
   * at that line and the fields after it are never set.
   */
  public MatchScoreCardActivity_ViewBinding(MatchScoreCardActivity target, View source) {
    // Stored first so unbind can reach the same activity later; the lookups below write into the
    // activity itself, not into this object.
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the class given; the quoted string only names the field in the exception message when the
    // lookup fails.
    target.layPlayerA = Utils.findRequiredViewAsType(source, R.id.layPlayerA, "field 'layPlayerA'", RelativeLayout.class);
    target.layPlayerB = Utils.findRequiredViewAsType(source, R.id.layPlayerB, "field 'layPlayerB'", RelativeLayout.class);
    // The scoring keys from undo down to leg-byes are bound as the app's own TextView type, not as
    // buttons, and no click listeners are attached here, so the activity has to set up their
    // handling itself.
    target.btnUndo = Utils.findRequiredViewAsType(source, R.id.btnUndo, "field 'btnUndo'", TextView.class);
    target.btnZero = Utils.findRequiredViewAsType(source, R.id.btnZero, "field 'btnZero'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btnOne, "field 'btnOne'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btnTwo, "field 'btnTwo'", TextView.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btnThree, "field 'btnThree'", TextView.class);
    // The four and six entries each come as a LinearLayout container plus a text view inside it,
    // bound separately so the activity can work with the container and the label independently.
    target.layFour = Utils.findRequiredViewAsType(source, R.id.layFour, "field 'layFour'", LinearLayout.class);
    target.btnFour = Utils.findRequiredViewAsType(source, R.id.btnFour, "field 'btnFour'", TextView.class);
    target.laySix = Utils.findRequiredViewAsType(source, R.id.laySix, "field 'laySix'", LinearLayout.class);
    target.btnSix = Utils.findRequiredViewAsType(source, R.id.btnSix, "field 'btnSix'", TextView.class);
    // One key covers both the five and the seven run value, so whatever picks between those values
    // lies outside this binding.
    target.btnFiveOrSeven = Utils.findRequiredViewAsType(source, R.id.btnFiveOrSeven, "field 'btnFiveOrSeven'", TextView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btnOut, "field 'btnOut'", TextView.class);
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWide, "field 'btnWide'", TextView.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", TextView.class);
    target.btnBYE = Utils.findRequiredViewAsType(source, R.id.btnBYE, "field 'btnBYE'", TextView.class);
    target.btnLB = Utils.findRequiredViewAsType(source, R.id.btnLB, "field 'btnLB'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layScoring = Utils.findRequiredViewAsType(source, R.id.layScoring, "field 'layScoring'", LinearLayout.class);
    // These two highlight targets are bound as CircleImageView; if the layout uses a plain
    // ImageView for either id, the type check fails even though the id exists.
    target.btnHighlightStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightStriker, "field 'btnHighlightStriker'", CircleImageView.class);
    target.btnHighlightNonStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightNonStriker, "field 'btnHighlightNonStriker'", CircleImageView.class);
    target.tvRunStatics = Utils.findRequiredViewAsType(source, R.id.tvRunStatics, "field 'tvRunStatics'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvAtThisTime = Utils.findRequiredViewAsType(source, R.id.tvAtThisTime, "field 'tvAtThisTime'", TextView.class);
    target.tvOverStatics = Utils.findRequiredViewAsType(source, R.id.tvOverStatics, "field 'tvOverStatics'", TextView.class);
    target.progressBarSync = Utils.findRequiredViewAsType(source, R.id.progressBarSync, "field 'progressBarSync'", ProgressBar.class);
    // The drawer and its navigation view use layout ids that differ from the field names, so
    // renaming either id in the XML means changing it here too, or construction fails.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout_match_settings, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view_match_setting, "field 'navigationView'", NavigationView.class);
    target.btnQuickAction = Utils.findRequiredViewAsType(source, R.id.btnQuickAction, "field 'btnQuickAction'", TextView.class);
    target.tvStrikerName = Utils.findRequiredViewAsType(source, R.id.tvStrikerName, "field 'tvStrikerName'", TextView.class);
    target.tvNonStrikerName = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerName, "field 'tvNonStrikerName'", TextView.class);
    target.tvStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvStrikerRunAndBall, "field 'tvStrikerRunAndBall'", TextView.class);
    target.tvNonStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerRunAndBall, "field 'tvNonStrikerRunAndBall'", TextView.class);
    target.tvBowlerName = Utils.findRequiredViewAsType(source, R.id.tvBowlerName, "field 'tvBowlerName'", TextView.class);
    target.tvBowlerStat = Utils.findRequiredViewAsType(source, R.id.tvBowlerStat, "field 'tvBowlerStat'", TextView.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", RecyclerView.class);
    target.ivLowBattery = Utils.findRequiredViewAsType(source, R.id.ivLowBattery, "field 'ivLowBattery'", ImageView.class);
    // This id and btn_setting below use underscore names while their fields are camel case; the
    // field names the exception message reports are the camelCase ones.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    // The radio group and its three options are bound one by one, so the activity can read the
    // checked option through the group and also reach each option directly.
    target.rgBowlingSide = Utils.findRequiredViewAsType(source, R.id.rgBowlingSide, "field 'rgBowlingSide'", RadioGroup.class);
    // The options use the app's own RadioButton class, not the framework one, and the layout has
    // to declare that class for the cast to succeed.
    target.rbOverWicket = Utils.findRequiredViewAsType(source, R.id.rbOverWicket, "field 'rbOverWicket'", RadioButton.class);
    target.rbBetweenWicket = Utils.findRequiredViewAsType(source, R.id.rbBetweenWicket, "field 'rbBetweenWicket'", RadioButton.class);
    target.rbRoundWicket = Utils.findRequiredViewAsType(source, R.id.rbRoundWicket, "field 'rbRoundWicket'", RadioButton.class);
    // Two end-over or end-innings buttons are bound under separate ids; both must be present in
    // the layout, even if only one is shown at a time.
    target.btnEndOverInning = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning, "field 'btnEndOverInning'", Button.class);
    target.btnEndOverInning1 = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning1, "field 'btnEndOverInning1'", Button.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.lnrBotom = Utils.findRequiredViewAsType(source, R.id.lnr_botom, "field 'lnrBotom'", LinearLayout.class);
    target.btnLiveStream = Utils.findRequiredViewAsType(source, R.id.btnLiveStream, "field 'btnLiveStream'", ImageButton.class);
    target.tvPowerPlay = Utils.findRequiredViewAsType(source, R.id.tvPowerPlay, "field 'tvPowerPlay'", TextView.class);
    // Bound as the AppCompat SwitchCompat, so a framework Switch in the layout under this id would
    // fail the type check.
    target.switchAutoBallVideo = Utils.findRequiredViewAsType(source, R.id.switchAutoBallVideo, "field 'switchAutoBallVideo'", SwitchCompat.class);
    target.tvVideoStartIn = Utils.findRequiredViewAsType(source, R.id.tvVideoStartIn, "field 'tvVideoStartIn'", TextView.class);
    target.tvStopCounter = Utils.findRequiredViewAsType(source, R.id.tvStopCounter, "field 'tvStopCounter'", TextView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tvManual, "field 'tvManual'", TextView.class);
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tvAuto, "field 'tvAuto'", TextView.class);
    target.layTimer = Utils.findRequiredViewAsType(source, R.id.layTimer, "field 'layTimer'", LinearLayout.class);
    target.layVideoSwitch = Utils.findRequiredViewAsType(source, R.id.layVideoSwitch, "field 'layVideoSwitch'", LinearLayout.class);
    target.laySigns = Utils.findRequiredViewAsType(source, R.id.laySigns, "field 'laySigns'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.layVideoButtons = Utils.findRequiredViewAsType(source, R.id.layVideoButtons, "field 'layVideoButtons'", LinearLayout.class);
    target.tvShowHideVideos = Utils.findRequiredViewAsType(source, R.id.tvShowHideVideos, "field 'tvShowHideVideos'", TextView.class);
    target.lnrShowHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrShowHelpVideos, "field 'lnrShowHelpVideos'", LinearLayout.class);
    target.lnrHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrHelpVideos, "field 'lnrHelpVideos'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv_help_line = Utils.findRequiredViewAsType(source, R.id.tv_help_line, "field 'tv_help_line'", TextView.class);
    // The page indicator and the pager are bound as separate views; connecting the indicator to
    // the pager is not done here.
    target.indicatorVideos = Utils.findRequiredViewAsType(source, R.id.indicatorVideos, "field 'indicatorVideos'", CircleIndicator.class);
    target.pagerVideos = Utils.findRequiredViewAsType(source, R.id.pagerVideos, "field 'pagerVideos'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared right away while the fields below are still
    // reached through the local reference.
    MatchScoreCardActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so callers must
    // make sure they unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even though the steps below cannot fail, this binding stops
    // holding the activity from this point on.
    this.target = null;

    // The fields are cleared in the same order they were bound, so the activity stops holding
    // views of a layout that is no longer in use; reading any of them afterward gives null.
    target.layPlayerA = null;
    target.layPlayerB = null;
    target.btnUndo = null;
    target.btnZero = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.layFour = null;
    target.btnFour = null;
    target.laySix = null;
    target.btnSix = null;
    target.btnFiveOrSeven = null;
    target.btnOut = null;
    target.btnWide = null;
    target.btnNoBall = null;
    target.btnBYE = null;
    target.btnLB = null;
    target.tvTitle = null;
    target.layScoring = null;
    target.btnHighlightStriker = null;
    target.btnHighlightNonStriker = null;
    target.tvRunStatics = null;
    target.tvTarget = null;
    target.tvAtThisTime = null;
    target.tvOverStatics = null;
    target.progressBarSync = null;
    target.drawer = null;
    target.navigationView = null;
    target.btnQuickAction = null;
    target.tvStrikerName = null;
    target.tvNonStrikerName = null;
    target.tvStrikerRunAndBall = null;
    target.tvNonStrikerRunAndBall = null;
    target.tvBowlerName = null;
    target.tvBowlerStat = null;
    target.lvItems = null;
    target.ivLowBattery = null;
    target.btnRecord = null;
    target.btnShare = null;
    target.btnSetting = null;
    target.rgBowlingSide = null;
    target.rbOverWicket = null;
    target.rbBetweenWicket = null;
    target.rbRoundWicket = null;
    target.btnEndOverInning = null;
    target.btnEndOverInning1 = null;
    target.imgBg = null;
    target.lnrBotom = null;
    target.btnLiveStream = null;
    target.tvPowerPlay = null;
    target.switchAutoBallVideo = null;
    target.tvVideoStartIn = null;
    target.tvStopCounter = null;
    target.tvManual = null;
    target.tvAuto = null;
    target.layTimer = null;
    target.layVideoSwitch = null;
    target.laySigns = null;
    target.ivClose = null;
    target.layVideoButtons = null;
    target.tvShowHideVideos = null;
    target.lnrShowHelpVideos = null;
    target.lnrHelpVideos = null;
    target.tvCall = null;
    target.ivNext = null;
    target.ivBack = null;
    target.tv_help_line = null;
    target.indicatorVideos = null;
    // This is the last field cleared; after it, neither this binding nor the activity's bound
    // fields hold any view from the layout.
    target.pagerVideos = null;
  }
}

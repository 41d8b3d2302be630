/*
 * Binds the twenty-five view fields of PlayerInfoFragment to views in its inflated layout and
 * releases them again. ButterKnife.bind(this, view) in the fragment locates and builds this class
 * by name. The constructor resolves each id in source with a typed lookup and assigns the result
 * to the package-private field of target. unbind reverses this by clearing target and then every
 * field. The two lists cover the same fields, so adding a @BindView field means adding a line to
 * each.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class PlayerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Live between construction and the first unbind, and null afterwards.
   */
  public PlayerInfoFragment target;

  public PlayerInfoFragment_ViewBinding(PlayerInfoFragment target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of another class, throws an
    // IllegalStateException that names the field, so the fragment fails at bind time instead of on
    // first use.
    target.tvMatches = Utils.findRequiredViewAsType(source, R.id.tvMatches, "field 'tvMatches'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tvRun, "field 'tvRun'", TextView.class);
    target.tvWicket = Utils.findRequiredViewAsType(source, R.id.tvWicket, "field 'tvWicket'", TextView.class);
    target.tvCatches = Utils.findRequiredViewAsType(source, R.id.tvCatches, "field 'tvCatches'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvBowlingStyle = Utils.findRequiredViewAsType(source, R.id.tvBowlingStyle, "field 'tvBowlingStyle'", TextView.class);
    target.tvBattingStyle = Utils.findRequiredViewAsType(source, R.id.tvBattingStyle, "field 'tvBattingStyle'", TextView.class);
    target.tvPlayingRole = Utils.findRequiredViewAsType(source, R.id.tvPlayingRole, "field 'tvPlayingRole'", TextView.class);
    // Several fields are bound to ids with different names: tvRunTitle to tvTitleRun,
    // tvWicketTitle to tvTitleWicket, tvTitleDOBTitle to tvTitleDOB, cardCatch to card_Catches and
    // lnrTopMatch to lnr_top_match. The id, not the field name, decides which view is used.
    target.tvRunTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleRun, "field 'tvRunTitle'", TextView.class);
    target.tvWicketTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleWicket, "field 'tvWicketTitle'", TextView.class);
    target.tvTitleDOBTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDOB, "field 'tvTitleDOBTitle'", TextView.class);
    target.cardCatch = Utils.findRequiredViewAsType(source, R.id.card_Catches, "field 'cardCatch'", CardView.class);
    target.layoutBowlingStyle = Utils.findRequiredViewAsType(source, R.id.layoutBowlingStyle, "field 'layoutBowlingStyle'", LinearLayout.class);
    target.layoutBattingStyle = Utils.findRequiredViewAsType(source, R.id.layoutBattingStyle, "field 'layoutBattingStyle'", LinearLayout.class);
    target.layoutPlayingRole = Utils.findRequiredViewAsType(source, R.id.layoutPlayingRole, "field 'layoutPlayingRole'", LinearLayout.class);
    target.lnrTopMatch = Utils.findRequiredViewAsType(source, R.id.lnr_top_match, "field 'lnrTopMatch'", LinearLayout.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.rltInningsOf = Utils.findRequiredViewAsType(source, R.id.rltInningsOf, "field 'rltInningsOf'", RelativeLayout.class);
    target.rvInningsOf = Utils.findRequiredViewAsType(source, R.id.rvInningsOf, "field 'rvInningsOf'", RecyclerView.class);
    // cardQrCode is the view the fragment draws into a bitmap for sharing, and ivQrCode is the
    // image that receives the generated QR bitmap.
    target.cardQrCode = Utils.findRequiredViewAsType(source, R.id.cardQrCode, "field 'cardQrCode'", CardView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
  }

  /**
   * May be called at most once; a second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no reference to the bound views, and any of its
    // code that reads these fields sees null.
    target.tvMatches = null;
    target.tvRun = null;
    target.tvWicket = null;
    target.tvCatches = null;
    target.tvLocation = null;
    target.tvDOB = null;
    target.tvEmail = null;
    target.tvBowlingStyle = null;
    target.tvBattingStyle = null;
    target.tvPlayingRole = null;
    target.tvRunTitle = null;
    target.tvWicketTitle = null;
    target.tvTitleDOBTitle = null;
    target.cardCatch = null;
    target.layoutBowlingStyle = null;
    target.layoutBattingStyle = null;
    target.layoutPlayingRole = null;
    target.lnrTopMatch = null;
    target.mainLinear = null;
    target.rltInningsOf = null;
    target.rvInningsOf = null;
    target.cardQrCode = null;
    target.ivFullScreen = null;
    target.ivShare = null;
    target.ivQrCode = null;
  }
}

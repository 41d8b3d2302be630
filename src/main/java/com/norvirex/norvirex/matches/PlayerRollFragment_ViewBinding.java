/*
 * ButterKnife binding for PlayerRollFragment. The constructor looks up each annotated view in
 * source by id and assigns it to the fragment's public field, and unbind sets those fields back to
 * null. ButterKnife.bind in the fragment's onCreateDialog creates this class.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain every listed id. A binding can be unbound only once.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckableImageView;
import com.norvirex.android.view.CheckableLinearLayout;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.zimbabwecricket.R;

public class PlayerRollFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held until unbind; a null value marks the binding as already cleared.
   */
  public PlayerRollFragment target;

  @UiThread
  public PlayerRollFragment_ViewBinding(PlayerRollFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent or of
    // another type.
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", TextView.class);
    target.tvViewProfile = Utils.findRequiredViewAsType(source, R.id.tvViewProfile, "field 'tvViewProfile'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    target.fmCbKeeper = Utils.findRequiredViewAsType(source, R.id.fmCbKeeper, "field 'fmCbKeeper'", CheckableLinearLayout.class);
    target.fmCbCaptain = Utils.findRequiredViewAsType(source, R.id.fmCbCaptain, "field 'fmCbCaptain'", CheckableLinearLayout.class);
    target.fmCbAdmin = Utils.findRequiredViewAsType(source, R.id.fmCbAdmin, "field 'fmCbAdmin'", CheckableLinearLayout.class);
    // The 12th-man frame and image use ids from com.norvirex.norvirex.R while the other views use
    // the imported R, matching the fragment's annotations; a mismatch would fail the lookup.
    target.fmCb12thMan = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.fmCb12thMan, "field 'fmCb12thMan'", CheckableLinearLayout.class);
    target.tvCbKeeper = Utils.findRequiredViewAsType(source, R.id.tvCbKeeper, "field 'tvCbKeeper'", CheckableImageView.class);
    target.tvCbCaptain = Utils.findRequiredViewAsType(source, R.id.tvCbCaptain, "field 'tvCbCaptain'", CheckableImageView.class);
    target.tvCbAdmin = Utils.findRequiredViewAsType(source, R.id.tvCbAdmin, "field 'tvCbAdmin'", CheckableImageView.class);
    target.tvCb12thMan = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tvCb12thMan, "field 'tvCb12thMan'", CheckableImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.ivVerify, "field 'ivVerify'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerRollFragment target = this.target;
    // Calling unbind a second time throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is released first, then every view field is nulled so the fragment no longer holds
    // the views. Any fragment code that reaches these fields afterwards will find null.
    this.target = null;

    target.tvVerify = null;
    target.tvViewProfile = null;
    target.tvRemove = null;
    target.fmCbKeeper = null;
    target.fmCbCaptain = null;
    target.fmCbAdmin = null;
    target.fmCb12thMan = null;
    target.tvCbKeeper = null;
    target.tvCbCaptain = null;
    target.tvCbAdmin = null;
    target.tvCb12thMan = null;
    target.btnCancel = null;
    target.btnDone = null;
    target.ivVerify = null;
    target.ivRemove = null;
    target.imgPlayer = null;
    target.ivClose = null;
    target.tvPlayerName = null;
    target.layTop = null;
  }
}

/*
 * Binds the views of the raw_dialog_fragment_playerskill layout into one object with twenty-six
 * typed child fields plus the root. inflate always inflates without attaching, adds the result to
 * the parent only on request, and passes it to bind. bind can also be called on a root inflated
 * elsewhere. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find, so a returned instance has every field non-null. Seven roles each appear twice, once as a
 * CheckableLinearLayout and once as a CheckableImageView; this class only holds each pair side by
 * side and makes no link between them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckableImageView;
import com.norvirex.android.view.CheckableLinearLayout;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PlayerSkillBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * The seven *Check fields come from ids prefixed fmCb (fmCb12thMan, fmCbAdmin, fmCbAllRounder,
   * fmCbBatsman, fmCbBowler, fmCbCaptain, fmCbKeeper) and are read as CheckableLinearLayout.
   */
  @NonNull
  public final CheckableLinearLayout cb12thManCheck;

  @NonNull
  public final CheckableLinearLayout cbAdminCheck;

  @NonNull
  public final CheckableLinearLayout cbAllRounderCheck;

  @NonNull
  public final CheckableLinearLayout cbBatsmanCheck;

  @NonNull
  public final CheckableLinearLayout cbBowlerCheck;

  @NonNull
  public final CheckableLinearLayout cbCaptainCheck;

  @NonNull
  public final CheckableLinearLayout cbKeeperCheck;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final CircleImageView imgPlayer;

  /**
   * ivRemove and ivVerify come from ids of the same names and are AppCompatImageView; the text
   * fields removeText and verifyText come from tvRemove and tvVerify.
   */
  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivVerify;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  /**
   * The seven *Icon fields come from ids prefixed tvCb, such as tvCb12thMan, yet are read as
   * CheckableImageView rather than text views; a layout that declares them as another view type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckableImageView cb12thManIcon;

  @NonNull
  public final CheckableImageView cbAdminIcon;

  @NonNull
  public final CheckableImageView cbAllRounderIcon;

  @NonNull
  public final CheckableImageView cbBatsmanIcon;

  @NonNull
  public final CheckableImageView cbBowlerIcon;

  @NonNull
  public final CheckableImageView cbCaptainIcon;

  @NonNull
  public final CheckableImageView cbKeeperIcon;

  /**
   * The four text fields come from tvPlayerName, tvRemove, tvVerify and tvViewProfile and use the
   * TextView type imported here, not android.widget.TextView.
   */
  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView verifyText;

  @NonNull
  public final TextView viewProfileText;

  public PlayerSkillBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckableLinearLayout cb12thManCheck,
      @NonNull CheckableLinearLayout cbAdminCheck, @NonNull CheckableLinearLayout cbAllRounderCheck,
      @NonNull CheckableLinearLayout cbBatsmanCheck, @NonNull CheckableLinearLayout cbBowlerCheck,
      @NonNull CheckableLinearLayout cbCaptainCheck, @NonNull CheckableLinearLayout cbKeeperCheck,
      @NonNull ImageView imgDivider, @NonNull CircleImageView imgPlayer,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatImageView ivVerify,
      @NonNull LinearLayout layTop, @NonNull LinearLayout linearLayoutGrid,
      @NonNull CheckableImageView cb12thManIcon, @NonNull CheckableImageView cbAdminIcon,
      @NonNull CheckableImageView cbAllRounderIcon, @NonNull CheckableImageView cbBatsmanIcon,
      @NonNull CheckableImageView cbBowlerIcon, @NonNull CheckableImageView cbCaptainIcon,
      @NonNull CheckableImageView cbKeeperIcon, @NonNull TextView playerNameText,
      @NonNull TextView removeText, @NonNull TextView verifyText, @NonNull TextView viewProfileText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cb12thManCheck = cb12thManCheck;
    this.cbAdminCheck = cbAdminCheck;
    this.cbAllRounderCheck = cbAllRounderCheck;
    this.cbBatsmanCheck = cbBatsmanCheck;
    this.cbBowlerCheck = cbBowlerCheck;
    this.cbCaptainCheck = cbCaptainCheck;
    this.cbKeeperCheck = cbKeeperCheck;
    this.imgDivider = imgDivider;
    this.imgPlayer = imgPlayer;
    this.ivRemove = ivRemove;
    this.ivVerify = ivVerify;
    this.layTop = layTop;
    this.linearLayoutGrid = linearLayoutGrid;
    this.cb12thManIcon = cb12thManIcon;
    this.cbAdminIcon = cbAdminIcon;
    this.cbAllRounderIcon = cbAllRounderIcon;
    this.cbBatsmanIcon = cbBatsmanIcon;
    this.cbBowlerIcon = cbBowlerIcon;
    this.cbCaptainIcon = cbCaptainIcon;
    this.cbKeeperIcon = cbKeeperIcon;
    this.playerNameText = playerNameText;
    this.removeText = removeText;
    this.verifyText = verifyText;
    this.viewProfileText = viewProfileText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists, so callers always pass parent and attachToParent;
    // parent may be null only when attachToParent is false, since otherwise addView throws a
    // NullPointerException. Inflating with attachToRoot false means bind receives the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_playerskill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root; the cast happens only in the constructor call, after all
   * twenty-six lookups have succeeded.
   */
  @NonNull
  public static PlayerSkillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the right view: with
      // btnCancel and btnDone found but fmCb12thMan absent, id equals R.id.fmCb12thMan at the
      // break.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.fmCb12thMan;
      CheckableLinearLayout cb12thManCheck = ViewBindings.findChildViewById(rootView, id);
      if (cb12thManCheck == null) {
        break missingId;
      }

      id = R.id.fmCbAdmin;
      CheckableLinearLayout cbAdminCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbAdminCheck == null) {
        break missingId;
      }

      id = R.id.fmCbAllRounder;
      CheckableLinearLayout cbAllRounderCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbAllRounderCheck == null) {
        break missingId;
      }

      id = R.id.fmCbBatsman;
      CheckableLinearLayout cbBatsmanCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbBatsmanCheck == null) {
        break missingId;
      }

      id = R.id.fmCbBowler;
      CheckableLinearLayout cbBowlerCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbBowlerCheck == null) {
        break missingId;
      }

      id = R.id.fmCbCaptain;
      CheckableLinearLayout cbCaptainCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCaptainCheck == null) {
        break missingId;
      }

      id = R.id.fmCbKeeper;
      CheckableLinearLayout cbKeeperCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbKeeperCheck == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      AppCompatImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      // The whole fmCb group is checked before the tvCb group, so if fmCbAdmin and tvCbAdmin are
      // both absent, the message names fmCbAdmin.
      id = R.id.tvCb12thMan;
      CheckableImageView cb12thManIcon = ViewBindings.findChildViewById(rootView, id);
      if (cb12thManIcon == null) {
        break missingId;
      }

      id = R.id.tvCbAdmin;
      CheckableImageView cbAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbAdminIcon == null) {
        break missingId;
      }

      id = R.id.tvCbAllRounder;
      CheckableImageView cbAllRounderIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbAllRounderIcon == null) {
        break missingId;
      }

      id = R.id.tvCbBatsman;
      CheckableImageView cbBatsmanIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbBatsmanIcon == null) {
        break missingId;
      }

      id = R.id.tvCbBowler;
      CheckableImageView cbBowlerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbBowlerIcon == null) {
        break missingId;
      }

      id = R.id.tvCbCaptain;
      CheckableImageView cbCaptainIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbCaptainIcon == null) {
        break missingId;
      }

      id = R.id.tvCbKeeper;
      CheckableImageView cbKeeperIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbKeeperIcon == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView viewProfileText = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many parameters share a
      // type, so swapping two of the same type (for example cbAdminIcon and cbBatsmanIcon) still
      // compiles but puts the wrong view in each field.
      return new PlayerSkillBinding((RelativeLayout) rootView, btnCancel, btnDone, cb12thManCheck,
          cbAdminCheck, cbAllRounderCheck, cbBatsmanCheck, cbBowlerCheck, cbCaptainCheck,
          cbKeeperCheck, imgDivider, imgPlayer, ivRemove, ivVerify, layTop, linearLayoutGrid,
          cb12thManIcon, cbAdminIcon, cbAllRounderIcon, cbBatsmanIcon, cbBowlerIcon, cbCaptainIcon,
          cbKeeperIcon, playerNameText, removeText, verifyText, viewProfileText);
    }
    // Turns the int id into its resource name; the thrown type is NullPointerException, so a
    // caller handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

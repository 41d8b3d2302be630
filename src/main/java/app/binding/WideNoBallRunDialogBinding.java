/*
 * Holds typed references to the views of the layout R.layout.wide_noball_run_dialog, whose root
 * bind casts to RelativeLayout. Unlike a single-argument factory, the only inflate method here
 * always takes a parent and an attach flag; code that already has an inflated view calls bind
 * directly. bind resolves each of the nineteen required children in a fixed order and throws at
 * the first one missing. Because of this, an instance exists only when every view is present and
 * of the expected type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

/**
 * Field names follow the ids used in bind, and each field's type is the type bind casts that id's
 * view to.
 */
public final class WideNoBallRunDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Despite the shared prefix, this one is a CheckBox while cbBye, cbFromBat and cbLegBye are
   * RadioButtons. The layout must use the matching type under each id, or the cast in bind fails.
   */
  @NonNull
  public final CheckBox cbBoundary;

  @NonNull
  public final RadioButton cbBye;

  @NonNull
  public final RadioButton cbFromBat;

  @NonNull
  public final RadioButton cbLegBye;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivEqual;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivWK;

  /**
   * Typed as the platform RadioGroup, not one of the imported custom widget classes.
   */
  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final TextView tvChangeKeeper;

  @NonNull
  public final TextView tvKeeperName;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvRunType;

  @NonNull
  public final TextView tvTitle;

  public WideNoBallRunDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckBox cbBoundary, @NonNull RadioButton cbBye,
      @NonNull RadioButton cbFromBat, @NonNull RadioButton cbLegBye, @NonNull EditText etRun,
      @NonNull ImageView imgDivider, @NonNull ImageView ivEqual, @NonNull ImageView ivPlus,
      @NonNull ImageView ivSettings, @NonNull ImageView ivWK, @NonNull RadioGroup layBye,
      @NonNull RecyclerView recyclerviewRuns, @NonNull TextView tvChangeKeeper,
      @NonNull TextView tvKeeperName, @NonNull TextView tvRun, @NonNull TextView tvRunType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBoundary = cbBoundary;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbLegBye = cbLegBye;
    this.etRun = etRun;
    this.imgDivider = imgDivider;
    this.ivEqual = ivEqual;
    this.ivPlus = ivPlus;
    this.ivSettings = ivSettings;
    this.ivWK = ivWK;
    this.layBye = layBye;
    this.recyclerviewRuns = recyclerviewRuns;
    this.tvChangeKeeper = tvChangeKeeper;
    this.tvKeeperName = tvKeeperName;
    this.tvRun = tvRun;
    this.tvRunType = tvRunType;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the layout's own root as passed to bind, not any parent it was added to.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false gives an unattached root without parent-generated layout
   * params. Passing true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static WideNoBallRunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that LayoutInflater returns the layout's root rather than the
    // parent. Attaching, when requested, is done by hand afterwards.
    View root = inflater.inflate(R.layout.wide_noball_run_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the binding's views already sit inside the parent when one
    // was given.
    return bind(root);
  }

  @NonNull
  public static WideNoBallRunDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the exception.
    int id;
    // Each missing view breaks out of this block to the throw, with the failing constant left in
    // id.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below the root and returns null for an absent id. The result is
      // cast to the local's type, so a mismatched view type throws ClassCastException instead.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbBoundary;
      CheckBox cbBoundary = ViewBindings.findChildViewById(rootView, id);
      if (cbBoundary == null) {
        break missingId;
      }

      id = R.id.cbBye;
      RadioButton cbBye = ViewBindings.findChildViewById(rootView, id);
      if (cbBye == null) {
        break missingId;
      }

      id = R.id.cbFromBat;
      RadioButton cbFromBat = ViewBindings.findChildViewById(rootView, id);
      if (cbFromBat == null) {
        break missingId;
      }

      id = R.id.cbLegBye;
      RadioButton cbLegBye = ViewBindings.findChildViewById(rootView, id);
      if (cbLegBye == null) {
        break missingId;
      }

      id = R.id.etRun;
      EditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivEqual;
      ImageView ivEqual = ViewBindings.findChildViewById(rootView, id);
      if (ivEqual == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivWK;
      ImageView ivWK = ViewBindings.findChildViewById(rootView, id);
      if (ivWK == null) {
        break missingId;
      }

      id = R.id.layBye;
      // The cast here requires a RadioGroup in the layout under this id.
      RadioGroup layBye = ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.tvChangeKeeper;
      TextView tvChangeKeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKeeper == null) {
        break missingId;
      }

      id = R.id.tvKeeperName;
      TextView tvKeeperName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeeperName == null) {
        break missingId;
      }

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tvRunType;
      TextView tvRunType = ViewBindings.findChildViewById(rootView, id);
      if (tvRunType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all 19 lookups succeeded. The root cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new WideNoBallRunDialogBinding((RelativeLayout) rootView, btnCancel, btnDone,
          cbBoundary, cbBye, cbFromBat, cbLegBye, etRun, imgDivider, ivEqual, ivPlus, ivSettings,
          ivWK, layBye, recyclerviewRuns, tvChangeKeeper, tvKeeperName, tvRun, tvRunType, tvTitle);
    }
    // id names the first failing lookup, and later ids stay unchecked. A layout without ivWK gives
    // a resource name ending in id/ivWK, which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

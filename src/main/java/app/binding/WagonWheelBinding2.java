/*
 * Binds the activity_wagon_wheel layout, rooted in a LinearLayout, to thirty-seven typed child
 * references: two Buttons, four CheckBoxes, two image views of the app's own classes, nine
 * LinearLayouts, two RelativeLayouts, a NestedScrollView, a RecyclerView and sixteen TextViews.
 * Each inflate overload builds the tree and hands it to bind. bind looks the children up one by
 * one, then either passes all of them to the constructor or throws, naming the first one missing.
 * The object keeps no state beyond final references into the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class WagonWheelBinding2 {
  /**
   * The LinearLayout cast happens in bind's return, after every child lookup has succeeded, so a
   * wrong root class is detected last, with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * The four CheckBox fields use the CheckBox imported from the app's view package, not
   * android.widget.CheckBox. A platform CheckBox under these ids would fail the typed assignment
   * in bind.
   */
  @NonNull
  public final CheckBox cbBrilliantCatch;

  @NonNull
  public final CheckBox cbDisableDotWW;

  @NonNull
  public final CheckBox cbDisableOnesWW;

  @NonNull
  public final CheckBox cbDisableShotAnalysis;

  /**
   * Typed as WagonWheelImageView, so the layout must use that class or a subclass for this id. A
   * plain ImageView would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final WagonWheelImageView ivGround;

  @NonNull
  public final CircleImageView ivWK;

  /**
   * Containers are bound like any leaf view. bind checks only that each id exists somewhere below
   * the root, not how the containers nest inside one another.
   */
  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layBottomCenter;

  @NonNull
  public final LinearLayout layBottomWagon;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layShotTypeSelection;

  @NonNull
  public final LinearLayout layTitleShotSelection;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTopCenter;

  /**
   * This is one of the two RelativeLayout fields; its id must name a RelativeLayout, unlike the
   * LinearLayout-typed lay fields around it.
   */
  @NonNull
  public final RelativeLayout layWWTop;

  @NonNull
  public final LinearLayout layWagonData;

  /**
   * Found by the same descendant search as the rest, which descends through every level, so views
   * nested inside it are still reached from the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind stores only the reference and sets no adapter or layout manager, so callers must attach
   * those before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerShotType;

  @NonNull
  public final RelativeLayout rtlWagonWheelSetting;

  /**
   * The sixteen TextView fields use the app's own TextView class imported above, so ids given to
   * android.widget.TextView in the layout would not bind.
   */
  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDropCatch;

  @NonNull
  public final TextView tvFielderStatment;

  @NonNull
  public final TextView tvFineLag;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeg;

  @NonNull
  public final TextView tvLongOff;

  @NonNull
  public final TextView tvLongOn;

  @NonNull
  public final TextView tvMidWicket;

  @NonNull
  public final TextView tvNonOfTheAbove;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSavedMissedRuns;

  @NonNull
  public final TextView tvShotName;

  @NonNull
  public final TextView tvSquareLeg;

  @NonNull
  public final TextView tvThirdMan;

  /**
   * Takes the thirty-seven children after the root in the exact order bind supplies them. Many
   * share a type, so swapping two same-typed arguments would compile and silently wire each field
   * to the other view.
   */
  public WagonWheelBinding2(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckBox cbBrilliantCatch, @NonNull CheckBox cbDisableDotWW,
      @NonNull CheckBox cbDisableOnesWW, @NonNull CheckBox cbDisableShotAnalysis,
      @NonNull WagonWheelImageView ivGround, @NonNull CircleImageView ivWK,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layBottomCenter,
      @NonNull LinearLayout layBottomWagon, @NonNull LinearLayout layCenter,
      @NonNull LinearLayout layShotTypeSelection, @NonNull LinearLayout layTitleShotSelection,
      @NonNull LinearLayout layTop, @NonNull LinearLayout layTopCenter,
      @NonNull RelativeLayout layWWTop, @NonNull LinearLayout layWagonData,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerShotType,
      @NonNull RelativeLayout rtlWagonWheelSetting, @NonNull TextView tvCover,
      @NonNull TextView tvDropCatch, @NonNull TextView tvFielderStatment,
      @NonNull TextView tvFineLag, @NonNull TextView tvInfo, @NonNull TextView tvLeg,
      @NonNull TextView tvLongOff, @NonNull TextView tvLongOn, @NonNull TextView tvMidWicket,
      @NonNull TextView tvNonOfTheAbove, @NonNull TextView tvOff, @NonNull TextView tvPoint,
      @NonNull TextView tvSavedMissedRuns, @NonNull TextView tvShotName,
      @NonNull TextView tvSquareLeg, @NonNull TextView tvThirdMan) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBrilliantCatch = cbBrilliantCatch;
    this.cbDisableDotWW = cbDisableDotWW;
    this.cbDisableOnesWW = cbDisableOnesWW;
    this.cbDisableShotAnalysis = cbDisableShotAnalysis;
    this.ivGround = ivGround;
    this.ivWK = ivWK;
    this.layBottom = layBottom;
    this.layBottomCenter = layBottomCenter;
    this.layBottomWagon = layBottomWagon;
    this.layCenter = layCenter;
    this.layShotTypeSelection = layShotTypeSelection;
    this.layTitleShotSelection = layTitleShotSelection;
    this.layTop = layTop;
    this.layTopCenter = layTopCenter;
    this.layWWTop = layWWTop;
    this.layWagonData = layWagonData;
    this.nestedScrollView = nestedScrollView;
    this.recyclerShotType = recyclerShotType;
    this.rtlWagonWheelSetting = rtlWagonWheelSetting;
    this.tvCover = tvCover;
    this.tvDropCatch = tvDropCatch;
    this.tvFielderStatment = tvFielderStatment;
    this.tvFineLag = tvFineLag;
    this.tvInfo = tvInfo;
    this.tvLeg = tvLeg;
    this.tvLongOff = tvLongOff;
    this.tvLongOn = tvLongOn;
    this.tvMidWicket = tvMidWicket;
    this.tvNonOfTheAbove = tvNonOfTheAbove;
    this.tvOff = tvOff;
    this.tvPoint = tvPoint;
    this.tvSavedMissedRuns = tvSavedMissedRuns;
    this.tvShotName = tvShotName;
    this.tvSquareLeg = tvSquareLeg;
    this.tvThirdMan = tvThirdMan;
  }

  /**
   * Returns the LinearLayout root, the single view a caller places on screen; every child field
   * lives inside it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonWheelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_width and layout_height are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonWheelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even for attaching, so inflate returns the new root rather than the
    // parent. Passing parent still gives the root parent-typed layout params.
    View root = inflater.inflate(R.layout.activity_wagon_wheel, parent, false);
    // With attachToParent true the caller must pass a non-null parent, or addView throws
    // NullPointerException. addView without an index appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself: each direct child is taken in index
   * order and findViewById is called on it. If two views share an id, the first one found in that
   * depth-first order is bound.
   */
  @NonNull
  public static WagonWheelBinding2 bind(@NonNull View rootView) {
    // Looks up every child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the ASCII order of the id names, which is also the constructor's parameter
    // order. When several ids are missing, the one earliest in that order is reported.
    missingId: {
      // id is reassigned before every lookup, so at any break it names exactly the lookup that
      // just returned null.
      id = R.id.btnCancel;
      // The generic result is cast without a check, so a view of the wrong class under this id
      // throws ClassCastException on this assignment rather than reaching the null test.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbBrilliantCatch;
      CheckBox cbBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (cbBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.cbDisableDotWW;
      CheckBox cbDisableDotWW = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableDotWW == null) {
        break missingId;
      }

      id = R.id.cbDisableOnesWW;
      CheckBox cbDisableOnesWW = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableOnesWW == null) {
        break missingId;
      }

      id = R.id.cbDisableShotAnalysis;
      CheckBox cbDisableShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivGround;
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.ivWK;
      CircleImageView ivWK = ViewBindings.findChildViewById(rootView, id);
      if (ivWK == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layBottomCenter;
      LinearLayout layBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (layBottomCenter == null) {
        break missingId;
      }

      id = R.id.layBottomWagon;
      LinearLayout layBottomWagon = ViewBindings.findChildViewById(rootView, id);
      if (layBottomWagon == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layShotTypeSelection;
      LinearLayout layShotTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (layShotTypeSelection == null) {
        break missingId;
      }

      id = R.id.layTitleShotSelection;
      LinearLayout layTitleShotSelection = ViewBindings.findChildViewById(rootView, id);
      if (layTitleShotSelection == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layTopCenter;
      LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTopCenter == null) {
        break missingId;
      }

      id = R.id.layWWTop;
      RelativeLayout layWWTop = ViewBindings.findChildViewById(rootView, id);
      if (layWWTop == null) {
        break missingId;
      }

      id = R.id.layWagonData;
      LinearLayout layWagonData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonData == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerShotType;
      RecyclerView recyclerShotType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShotType == null) {
        break missingId;
      }

      id = R.id.rtlWagonWheelSetting;
      RelativeLayout rtlWagonWheelSetting = ViewBindings.findChildViewById(rootView, id);
      if (rtlWagonWheelSetting == null) {
        break missingId;
      }

      // The sixteen TextView lookups close the sequence, so a layout missing only tvThirdMan still
      // runs all thirty-six earlier lookups before failing.
      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDropCatch;
      TextView tvDropCatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDropCatch == null) {
        break missingId;
      }

      id = R.id.tvFielderStatment;
      TextView tvFielderStatment = ViewBindings.findChildViewById(rootView, id);
      if (tvFielderStatment == null) {
        break missingId;
      }

      id = R.id.tvFineLag;
      TextView tvFineLag = ViewBindings.findChildViewById(rootView, id);
      if (tvFineLag == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLeg;
      TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tvLongOff;
      TextView tvLongOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOff == null) {
        break missingId;
      }

      id = R.id.tvLongOn;
      TextView tvLongOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOn == null) {
        break missingId;
      }

      id = R.id.tvMidWicket;
      TextView tvMidWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMidWicket == null) {
        break missingId;
      }

      id = R.id.tvNonOfTheAbove;
      TextView tvNonOfTheAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvNonOfTheAbove == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvSavedMissedRuns;
      TextView tvSavedMissedRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedMissedRuns == null) {
        break missingId;
      }

      id = R.id.tvShotName;
      TextView tvShotName = ViewBindings.findChildViewById(rootView, id);
      if (tvShotName == null) {
        break missingId;
      }

      id = R.id.tvSquareLeg;
      TextView tvSquareLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareLeg == null) {
        break missingId;
      }

      id = R.id.tvThirdMan;
      TextView tvThirdMan = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMan == null) {
        break missingId;
      }

      // This line is reached only after all thirty-seven lookups succeed. The LinearLayout cast of
      // rootView is evaluated here, as the last check.
      return new WagonWheelBinding2((LinearLayout) rootView, btnCancel, btnDone, cbBrilliantCatch,
          cbDisableDotWW, cbDisableOnesWW, cbDisableShotAnalysis, ivGround, ivWK, layBottom,
          layBottomCenter, layBottomWagon, layCenter, layShotTypeSelection, layTitleShotSelection,
          layTop, layTopCenter, layWWTop, layWagonData, nestedScrollView, recyclerShotType,
          rtlWagonWheelSetting, tvCover, tvDropCatch, tvFielderStatment, tvFineLag, tvInfo, tvLeg,
          tvLongOff, tvLongOn, tvMidWicket, tvNonOfTheAbove, tvOff, tvPoint, tvSavedMissedRuns,
          tvShotName, tvSquareLeg, tvThirdMan);
    }
    // For example, if everything through tvSavedMissedRuns is found but tvShotName is missing, id
    // holds R.id.tvShotName and the message ends with its full name in package:id/tvShotName form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands out a WagonWheelBinding2 with
    // an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

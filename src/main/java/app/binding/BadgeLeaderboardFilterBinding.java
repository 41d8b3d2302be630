/*
 * Wraps the views of the badge leaderboard filter layout in typed final fields, so callers reach
 * each view without looking it up by id. Both inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind looks up eighteen child views in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names its resource
 * id. When every lookup succeeds, bind casts the root to LinearLayout and passes all the views to
 * the constructor, so a binding made by bind has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class BadgeLeaderboardFilterBinding {
  /**
   * This is the top view of the layout, and every other field lies beneath it. bind casts it to
   * LinearLayout, so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final Button resetFilterButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final LinearLayout badgeSpinnerLayout;

  @NonNull
  public final LinearLayout badgeTypeSpinnerLayout;

  @NonNull
  public final LinearLayout matchFormatSpinnerLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final Spinner badgeSpinner;

  @NonNull
  public final Spinner badgeTypeSpinner;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Spinner matchFormatSpinner;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView badgeDescText;

  @NonNull
  public final TextView badgeTitleText;

  @NonNull
  public final TextView badgeTypeTitleText;

  @NonNull
  public final TextView matchFormatTitleText;

  /**
   * The constructor stores the views as given and does not check them. Only bind guarantees that
   * each argument was actually found, and bind must pass them in this parameter order.
   */
  public BadgeLeaderboardFilterBinding(@NonNull LinearLayout root,
      @NonNull Button applyFilterButton, @NonNull Button resetFilterButton,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout cityLayout,
      @NonNull LinearLayout badgeSpinnerLayout, @NonNull LinearLayout badgeTypeSpinnerLayout,
      @NonNull LinearLayout matchFormatSpinnerLayout, @NonNull LinearLayout stateLayout,
      @NonNull Spinner badgeSpinner, @NonNull Spinner badgeTypeSpinner,
      @NonNull Spinner citySpinner, @NonNull Spinner countrySpinner,
      @NonNull Spinner matchFormatSpinner, @NonNull Spinner stateSpinner,
      @NonNull TextView badgeDescText, @NonNull TextView badgeTitleText,
      @NonNull TextView badgeTypeTitleText, @NonNull TextView matchFormatTitleText) {
    this.root = root;
    this.applyFilterButton = applyFilterButton;
    this.resetFilterButton = resetFilterButton;
    this.bottomLayout = bottomLayout;
    this.cityLayout = cityLayout;
    this.badgeSpinnerLayout = badgeSpinnerLayout;
    this.badgeTypeSpinnerLayout = badgeTypeSpinnerLayout;
    this.matchFormatSpinnerLayout = matchFormatSpinnerLayout;
    this.stateLayout = stateLayout;
    this.badgeSpinner = badgeSpinner;
    this.badgeTypeSpinner = badgeTypeSpinner;
    this.citySpinner = citySpinner;
    this.countrySpinner = countrySpinner;
    this.matchFormatSpinner = matchFormatSpinner;
    this.stateSpinner = stateSpinner;
    this.badgeDescText = badgeDescText;
    this.badgeTitleText = badgeTitleText;
    this.badgeTypeTitleText = badgeTypeTitleText;
    this.matchFormatTitleText = matchFormatTitleText;
  }

  /**
   * Returns the same view that bind received, which holds every other field of this binding.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * This form passes no parent and does not attach, so the root gets no layout params from a
   * parent. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static BadgeLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static BadgeLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are generated from it. Attaching is done by addView just below, and bind runs on the
    // new root in either case.
    View root = inflater.inflate(R.layout.activity_badge_leaderboard_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first absent view is reported. For example, if btnApplyFilter is found but
   * btnResetFilter is not, the block is left at the second check with id holding btnResetFilter,
   * the message names that id, and the later lookups never run.
   */
  @NonNull
  public static BadgeLeaderboardFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the error path below. The return
    // inside the block is reached only when all eighteen lookups succeed.
    missingId: {
      id = R.id.btnApplyFilter;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.laySpinnerBadge;
      LinearLayout badgeSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.laySpinnerBadgeType;
      LinearLayout badgeTypeSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeTypeSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.laySpinnerMatchFormat;
      LinearLayout matchFormatSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchFormatSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.spinnerBadge;
      Spinner badgeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (badgeSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerBadgeType;
      Spinner badgeTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (badgeTypeSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.spinnerMatchFormat;
      Spinner matchFormatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (matchFormatSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView badgeDescText = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescText == null) {
        break missingId;
      }

      id = R.id.tvSpinnerBadgeTitle;
      TextView badgeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleText == null) {
        break missingId;
      }

      id = R.id.tvSpinnerBadgeTypeTitle;
      TextView badgeTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (badgeTypeTitleText == null) {
        break missingId;
      }

      id = R.id.tvSpinnerMatchFormatTitle;
      TextView matchFormatTitleText = ViewBindings.findChildViewById(rootView, id);
      if (matchFormatTitleText == null) {
        break missingId;
      }

      // The cast is unchecked, so a root other than LinearLayout throws ClassCastException here,
      // after all lookups have passed.
      return new BadgeLeaderboardFilterBinding((LinearLayout) rootView, applyFilterButton,
          resetFilterButton, bottomLayout, cityLayout, badgeSpinnerLayout, badgeTypeSpinnerLayout,
          matchFormatSpinnerLayout, stateLayout, badgeSpinner, badgeTypeSpinner, citySpinner,
          countrySpinner, matchFormatSpinner, stateSpinner, badgeDescText, badgeTitleText,
          badgeTypeTitleText, matchFormatTitleText);
    }
    // Turns the numeric id of the failed lookup into the package:type/entry name that
    // Resources.getResourceName returns, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view is fatal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

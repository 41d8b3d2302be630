/*
 * Wraps the badge-detail layout so callers reach its nine views through typed final fields instead
 * of repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new view tree to bind, or passes an existing tree straight to bind. bind finds
 * every child id under the root, and construction succeeds only when all eight are present;
 * otherwise it throws an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;
import eu.davidea.flipview.FlipView;

/**
 * Instances hold view references fixed at construction, so binding a different tree needs a new
 * instance from bind.
 */
public final class BadgeDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Typed as the external FlipView class, so the element under this id must be that type or the
   * cast in bind fails.
   */
  @NonNull
  public final FlipView flipImageView;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final com.norvirex.android.view.TextView tvActivatedDate;

  @NonNull
  public final com.norvirex.android.view.TextView tvBadgeDesc;

  @NonNull
  public final com.norvirex.android.view.TextView tvBadgeName;

  @NonNull
  public final com.norvirex.android.view.TextView tvPlayerName;

  /**
   * Stores the given views without checking them; bind is the path that ensures each argument was
   * found in the tree.
   */
  public BadgeDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull FlipView flipImageView,
      @NonNull LinearLayout lnrMainContent,
      @NonNull com.norvirex.android.view.TextView tvActivatedDate,
      @NonNull com.norvirex.android.view.TextView tvBadgeDesc,
      @NonNull com.norvirex.android.view.TextView tvBadgeName,
      @NonNull com.norvirex.android.view.TextView tvPlayerName) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.flipImageView = flipImageView;
    this.lnrMainContent = lnrMainContent;
    this.tvActivatedDate = tvActivatedDate;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeName = tvBadgeName;
    this.tvPlayerName = tvPlayerName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent is passed only so the
    // inflater can build layout params for the root, and attachment is done by hand below so the
    // returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_badge_detail_v1, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if btnPositive and tvBadgeName are both absent, id still holds R.id.btnPositive
    // when the break happens, so that is the one reported.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.flipImageView;
      FlipView flipImageView = (FlipView) ViewBindings.findChildViewById(rootView, id);
      if (flipImageView == null) {
        break missingId;
      }

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      com.norvirex.android.view.TextView tvActivatedDate = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      com.norvirex.android.view.TextView tvBadgeDesc = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      com.norvirex.android.view.TextView tvBadgeName = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      com.norvirex.android.view.TextView tvPlayerName = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new BadgeDetailBinding((LinearLayout) rootView, btnNegative, btnPositive, flipImageView,
          lnrMainContent, tvActivatedDate, tvBadgeDesc, tvBadgeName, tvPlayerName);
    }
    // Turns the numeric id held at the break into its resource name so the message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return, so a layout lacking a required view never yields a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

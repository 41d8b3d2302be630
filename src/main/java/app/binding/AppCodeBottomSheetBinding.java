/*
 * Gives typed, non-null access to the views of one inflated layout whose root is a RelativeLayout.
 * inflate builds the layout without attaching it, attaches it by hand when asked, and passes the
 * root to bind; bind can also take a root the caller already holds. bind looks up ten child views
 * by id in a fixed order. It then either builds one immutable instance from them or throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class AppCodeBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpiresIn;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each reference as given. Nothing is checked here, so a direct caller must pass
   * non-null views itself.
   */
  public AppCodeBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnShare,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView ivCopy,
      @NonNull LinearLayout layBadgeDetail, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAppCode, @NonNull TextView tvDesc, @NonNull TextView tvExpiresIn,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imgDivider = imgDivider;
    this.ivCopy = ivCopy;
    this.layBadgeDetail = layBadgeDetail;
    this.progressBar = progressBar;
    this.tvAppCode = tvAppCode;
    this.tvDesc = tvDesc;
    this.tvExpiresIn = tvExpiresIn;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent still
    // supplies the layout params. Passing true for attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_code_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCodeBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Leaving this block by break is the only way to reach the exception below, and id then names
    // the missing view. If all ten views are found, the return inside the block ends the method.
    missingId: {
      id = R.id.btnShare;
      LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this module's. The layout must
      // give the progress bar that exact id value for the lookup to succeed.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAppCode;
      TextView tvAppCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpiresIn;
      TextView tvExpiresIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresIn == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout. A root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new AppCodeBottomSheetBinding((RelativeLayout) rootView, btnShare, imgDivider, ivCopy,
          layBadgeDetail, progressBar, tvAppCode, tvDesc, tvExpiresIn, tvShare, tvTitle);
    }
    // The failing id is turned into its resource name, in package:id/name form, before the
    // exception is thrown. No partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

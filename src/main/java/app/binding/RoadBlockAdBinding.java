/*
 * Binds a dialog layout for an ad, with a banner image, a close icon, a progress bar, a
 * close-timer text and a content area. bind looks up five children in order and stops at the first
 * missing one, reporting it by name. The root RelativeLayout serves both as rootView and as
 * container. Only the three-argument inflate exists here, so callers must always state a parent
 * and whether to attach.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RoadBlockAdBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView imgAdBanner;

  @NonNull
  public final AppCompatImageView imgCloseAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rtlMainContent;

  @NonNull
  public final TextView tvAdCloseTimer;

  public RoadBlockAdBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgAdBanner,
      @NonNull AppCompatImageView imgCloseAd, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rtlMainContent, @NonNull RelativeLayout container,
      @NonNull TextView tvAdCloseTimer) {
    this.rootView = rootView;
    this.container = container;
    this.imgAdBanner = imgAdBanner;
    this.imgCloseAd = imgCloseAd;
    this.progressBar = progressBar;
    this.rtlMainContent = rtlMainContent;
    this.tvAdCloseTimer = tvAdCloseTimer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadBlockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and the root is attached below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_road_block_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadBlockAdBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgAdBanner;
      AppCompatImageView imgAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgAdBanner == null) {
        break missingId;
      }

      id = R.id.imgCloseAd;
      AppCompatImageView imgCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAd == null) {
        break missingId;
      }

      // The progress bar id comes from an R class in a different package than the app's own, so
      // the layout must declare that exact id. If the view is missing, it is still reported
      // through getResourceName.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      LinearLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. A root that is not a RelativeLayout
      // throws ClassCastException here, before tvAdCloseTimer is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvAdCloseTimer;
      TextView tvAdCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCloseTimer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where container comes after
      // rtlMainContent, not the order in which the fields are declared.
      return new RoadBlockAdBinding((RelativeLayout) rootView, imgAdBanner, imgCloseAd, progressBar,
          rtlMainContent, container, tvAdCloseTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

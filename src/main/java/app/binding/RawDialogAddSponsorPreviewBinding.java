/*
 * Binds the sponsor preview dialog layout, a RelativeLayout root that holds one banner image.
 * inflate loads raw_dialog_add_sponsor_preview and passes the new view to bind. Only the
 * three-argument inflate exists here, so callers always supply the parent and the attach choice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class RawDialogAddSponsorPreviewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  public RawDialogAddSponsorPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogAddSponsorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the inflated root rather than parent. With attach
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.raw_dialog_add_sponsor_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogAddSponsorPreviewBinding bind(@NonNull View rootView) {
    // There is only one child to find, so the missing case throws inline instead of breaking out
    // of a labeled block.
    AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.ivBanner);
    if (ivBanner == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivBanner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RawDialogAddSponsorPreviewBinding((RelativeLayout) rootView, ivBanner);
  }
}

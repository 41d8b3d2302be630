/*
 * Binds the banner layout's RelativeLayout root and its one required image. bind looks up
 * ivBannerView under the given root and throws a NullPointerException naming that id if the image
 * is absent. Unlike the other bindings it has no inflate or getRoot, so callers inflate the view
 * themselves and read rootView directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class BannerViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBannerView;

  public BannerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBannerView) {
    this.rootView = rootView;
    this.ivBannerView = ivBannerView;
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // The id is stored first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBannerView;
      ImageView ivBannerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerView == null) {
        break missingId;
      }

      // The root is cast only after the image was found, so a wrong root type shows up as a
      // ClassCastException, not as the missing-view message.
      return new BannerViewBinding((RelativeLayout) rootView, ivBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

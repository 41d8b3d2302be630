/*
 * Gives typed, final access to ten required children of an existing RelativeLayout tree. Instances
 * are built from a view only through bind. It looks up each child by id, stops at the first absent
 * one and reports its resource name, and otherwise passes all of them with the root to the
 * constructor. The caller must inflate the tree itself and hand its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class GalleryItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final AppCompatImageView heart;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final LinearLayout layLottie;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvHasTag;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvViews;

  public GalleryItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView appIcon,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView download,
      @NonNull AppCompatImageView heart, @NonNull AppCompatImageView share,
      @NonNull LinearLayout layLottie, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvHasTag, @NonNull TextView tvSeeMore, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.delete = delete;
    this.download = download;
    this.heart = heart;
    this.share = share;
    this.layLottie = layLottie;
    this.lottieView = lottieView;
    this.tvHasTag = tvHasTag;
    this.tvSeeMore = tvSeeMore;
    this.tvViews = tvViews;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Several field names differ from their ids: heart comes from R.id.ivHart, appIcon from
   * R.id.ivAppIcon, and delete, download and share from ivDelete, ivDownload and ivShare, so
   * search the layout by id, not by field name. rootView must be a RelativeLayout for the final
   * cast.
   */
  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if lottieView alone is absent, the checks for the six views before it pass, id is
    // set to R.id.lottieView, the break fires, and that id reaches the message below.
    missingId: {
      id = R.id.ivAppIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.ivHart;
      AppCompatImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.layLottie;
      LinearLayout layLottie = ViewBindings.findChildViewById(rootView, id);
      if (layLottie == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvHasTag;
      TextView tvHasTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHasTag == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      return new GalleryItemBinding((RelativeLayout) rootView, appIcon, delete, download, heart,
          share, layLottie, lottieView, tvHasTag, tvSeeMore, tvViews);
    }
    // getResourceName yields the full resource name for the id, and the exception carries it;
    // nothing here catches it, so the failure propagates to whoever called bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

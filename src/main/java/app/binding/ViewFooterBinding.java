/*
 * Binds the footer layout to typed fields. bind looks up eleven children of an already inflated
 * root by id, in a fixed order, and hands them with the root to the private constructor, so every
 * binding holds all twelve views. If a lookup returns null, the labeled block is left with that
 * child's id still set and bind throws instead, so callers never get a partly filled binding.
 * getRoot returns that same root, as the ViewBinding interface requires.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** View binding for the include_view_footer layout. */
public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvHasTag;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout layLottie;

  /**
   * Declared as plain View, so any view type with this id passes the lookup; a caller that needs a
   * subclass must cast it.
   */
  @NonNull
  public final View footerContainer;

  @NonNull
  public final View iconsContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView share;

  /**
   * Private, so instances come only from bind, which passes none of these arguments as null.
   */
  private ViewFooterBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull TextView tvHasTag, @NonNull TextView tvSeeMore, @NonNull TextView tvViews, @NonNull ImageView appIcon, @NonNull LinearLayout layLottie, @NonNull View footerContainer, @NonNull View iconsContainer, @NonNull ImageView logoImage, @NonNull ImageView heart, @NonNull ImageView share) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvHasTag = tvHasTag;
    this.tvSeeMore = tvSeeMore;
    this.tvViews = tvViews;
    this.appIcon = appIcon;
    this.layLottie = layLottie;
    this.footerContainer = footerContainer;
    this.iconsContainer = iconsContainer;
    this.logoImage = logoImage;
    this.heart = heart;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Each step sets id before its lookup. The first child that is not found breaks out here, so
    // later ids are not searched and only that one name is reported.
    missingId: {
      id = R.id.lottieView;
      // findChildViewById searches the root's descendants, not only its direct children, and its
      // generic return type lets the result be assigned without a cast.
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

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.layLottie;
      LinearLayout layLottie = ViewBindings.findChildViewById(rootView, id);
      if (layLottie == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.iconsContainer;
      View iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here,
      // even though all eleven children were found.
      return new ViewFooterBinding((LinearLayout) rootView, lottieView, tvHasTag, tvSeeMore, tvViews, appIcon, layLottie, footerContainer, iconsContainer, logoImage, heart, share);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

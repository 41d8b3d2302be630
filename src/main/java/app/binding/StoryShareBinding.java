/*
 * Binds an already-inflated story-sharing view tree, exposing its image views, a LinearLayout and
 * a TextView as final fields. Only bind is offered, so the caller must inflate the layout itself
 * and pass its root; no layout resource is referenced here. bind checks each child id in a fixed
 * order, throws on the first one missing, and otherwise builds the object. The fields never change
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class StoryShareBinding {
  /**
   * bind casts its argument to LinearLayout, so the root passed in must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dividerLeftImage;

  @NonNull
  public final AppCompatImageView dividerRightImage;

  @NonNull
  public final AppCompatImageView upArrowImage;

  @NonNull
  public final AppCompatImageView facebookIcon;

  @NonNull
  public final AppCompatImageView instagramIcon;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final AppCompatImageView whatsAppIcon;

  @NonNull
  public final TextView shareThisStoryText;

  /**
   * Assigns fields only; a caller using the constructor directly gets no check that the views
   * belong to one tree.
   */
  public StoryShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dividerLeftImage, @NonNull AppCompatImageView dividerRightImage,
      @NonNull AppCompatImageView upArrowImage, @NonNull AppCompatImageView facebookIcon,
      @NonNull AppCompatImageView instagramIcon, @NonNull AppCompatImageView logoImage,
      @NonNull LinearLayout moreLayout, @NonNull AppCompatImageView whatsAppIcon,
      @NonNull TextView shareThisStoryText) {
    this.rootView = rootView;
    this.dividerLeftImage = dividerLeftImage;
    this.dividerRightImage = dividerRightImage;
    this.upArrowImage = upArrowImage;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.logoImage = logoImage;
    this.moreLayout = moreLayout;
    this.whatsAppIcon = whatsAppIcon;
    this.shareThisStoryText = shareThisStoryText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass the root of an inflated tree; each child is looked up under it, and the
   * first absent id aborts the whole bind.
   */
  @NonNull
  public static StoryShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id is updated before every lookup, so after a break it holds exactly the id that came back
    // null.
    missingId: {
      // Checks run top to bottom: if imgUpArrow and ivLogo are both absent, only imgUpArrow
      // appears in the message.
      id = R.id.imgDividerLeft;
      AppCompatImageView dividerLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeftImage == null) {
        break missingId;
      }

      id = R.id.imgDividerRight;
      AppCompatImageView dividerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerRightImage == null) {
        break missingId;
      }

      id = R.id.imgUpArrow;
      AppCompatImageView upArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (upArrowImage == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      AppCompatImageView whatsAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIcon == null) {
        break missingId;
      }

      id = R.id.tvShareThisStory;
      TextView shareThisStoryText = ViewBindings.findChildViewById(rootView, id);
      if (shareThisStoryText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new StoryShareBinding((LinearLayout) rootView, dividerLeftImage, dividerRightImage,
          upArrowImage, facebookIcon, instagramIcon, logoImage, moreLayout, whatsAppIcon,
          shareThisStoryText);
    }
    // getResourceName converts the failed numeric id into a readable name, for example one ending
    // in id/ivWhatsApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

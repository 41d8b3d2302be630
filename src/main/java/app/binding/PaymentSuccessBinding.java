/*
 * Wraps an already inflated root in an object that exposes fourteen of its child views as typed
 * final fields, plus the root. Only bind is offered, so the caller must obtain the root first.
 * bind finds each child by its layout id in a fixed order and stores it under a field whose name
 * does not match the id. It throws on the first id it cannot find and names that id in the
 * message. A returned instance therefore never has a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PaymentSuccessBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names do not follow the layout ids: this field is filled from btnPrimaryAction,
   * secondaryActionButton from btnSecondaryAction and shareButton from btnShare, all typed as the
   * imported Button rather than android.widget.Button.
   */
  @NonNull
  public final Button primaryActionButton;

  @NonNull
  public final Button secondaryActionButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final CardView shareCard;

  /**
   * Filled from imgChartImage, and paymentBackground from imgPaymentBg; both are read as
   * AppCompatImageView, while image (from ivImage) is a plain ImageView, so each layout view must
   * be an instance of its declared type or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView chartImage;

  @NonNull
  public final AppCompatImageView paymentBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  /**
   * Filled from lnrProPurchaseBg; successMessageLayout comes from lnrSuccessMessage and
   * actionButtonsLayout from layActionButtons.
   */
  @NonNull
  public final LinearLayout proPurchaseBackground;

  @NonNull
  public final LinearLayout successMessageLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The three text fields come from tvChartMessage, tvMessage and tvTitle and use the TextView
   * type imported here, not android.widget.TextView.
   */
  @NonNull
  public final TextView chartMessageText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public PaymentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button primaryActionButton, @NonNull Button secondaryActionButton,
      @NonNull Button shareButton, @NonNull CardView shareCard,
      @NonNull AppCompatImageView chartImage, @NonNull AppCompatImageView paymentBackground,
      @NonNull ImageView image, @NonNull LinearLayout actionButtonsLayout,
      @NonNull LinearLayout proPurchaseBackground, @NonNull LinearLayout successMessageLayout,
      @NonNull LottieAnimationView lottieView, @NonNull TextView chartMessageText,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.shareButton = shareButton;
    this.shareCard = shareCard;
    this.chartImage = chartImage;
    this.paymentBackground = paymentBackground;
    this.image = image;
    this.actionButtonsLayout = actionButtonsLayout;
    this.proPurchaseBackground = proPurchaseBackground;
    this.successMessageLayout = successMessageLayout;
    this.lottieView = lottieView;
    this.chartMessageText = chartMessageText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout that contains all fourteen ids looked up below.
   */
  @NonNull
  public static PaymentSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; when several views are missing, only the first in this order is
      // reported.
      id = R.id.btnPrimaryAction;
      Button primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.cardShare;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.imgChartImage;
      AppCompatImageView chartImage = ViewBindings.findChildViewById(rootView, id);
      if (chartImage == null) {
        break missingId;
      }

      id = R.id.imgPaymentBg;
      AppCompatImageView paymentBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentBackground == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.lnrProPurchaseBg;
      LinearLayout proPurchaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseBackground == null) {
        break missingId;
      }

      id = R.id.lnrSuccessMessage;
      LinearLayout successMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (successMessageLayout == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvChartMessage;
      TextView chartMessageText = ViewBindings.findChildViewById(rootView, id);
      if (chartMessageText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded, so a root of another
      // type passes all checks and then throws ClassCastException here.
      return new PaymentSuccessBinding((RelativeLayout) rootView, primaryActionButton,
          secondaryActionButton, shareButton, shareCard, chartImage, paymentBackground, image,
          actionButtonsLayout, proPurchaseBackground, successMessageLayout, lottieView,
          chartMessageText, messageText, titleText);
    }
    // Resolves the int id left by the break into its resource name; for example, a missing tvTitle
    // gives a message ending in id/tvTitle. If the id is not a known resource, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

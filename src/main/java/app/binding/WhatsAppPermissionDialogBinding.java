/*
 * Binds the permission dialog layout R.layout.raw_dialog_whatsapp_permission, exposing its two
 * buttons, two images, a centre container and three text views as final fields. inflate creates
 * the tree detached, attaches it to parent only on request, then runs bind. bind resolves each
 * child id in sequence and builds the object once all are present. No other state is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class WhatsAppPermissionDialogBinding {
  /**
   * Must be a RelativeLayout, because bind casts the supplied view to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  /**
   * Copies the references only; bind is the path that guarantees each one was found.
   */
  public WhatsAppPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull ImageView backgroundImage, @NonNull ImageView centerImage,
      @NonNull RelativeLayout centerLayout, @NonNull TextView detailText,
      @NonNull TextView infoText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.backgroundImage = backgroundImage;
    this.centerImage = centerImage;
    this.centerLayout = centerLayout;
    this.detailText = detailText;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsAppPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater give the root layout params suited to parent, while
    // keeping attachToRoot false leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.raw_dialog_whatsapp_permission, parent, false);
    // A null parent with attachToParent true fails at addView; with false the root is returned
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsAppPermissionDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break out of the block leaves id equal to the one that
    // failed.
    missingId: {
      // The buttons are checked first: if btnPositive and tvTitle are both missing, the message
      // names btnPositive.
      id = R.id.btnNegative;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.layCenter;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new WhatsAppPermissionDialogBinding((RelativeLayout) rootView, negativeButton,
          positiveButton, backgroundImage, centerImage, centerLayout, detailText, infoText,
          titleText);
    }
    // Builds a readable name for the failed id, for example one ending in id/tvDetail, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

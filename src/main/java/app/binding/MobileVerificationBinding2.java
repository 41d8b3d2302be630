/*
 * Gives typed access to the views of the mobile-verification login layout, built either from a
 * fresh inflation or from an existing view tree. bind finds each required child in a fixed order
 * and throws with the name of the first missing id. The view with id viewError is not stored as a
 * View: it is wrapped in its own TitleDescCardBinding, so that nested binding's checks also run
 * whenever this one is bound. The root must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Stores references only; each field is final and set once by the constructor.
 */
public final class MobileVerificationBinding2 {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final EditText mobileNumberEdit;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout mobileDataLayout;

  @NonNull
  public final LinearLayout otpDataLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView profileSubtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the binding that TitleDescCardBinding.bind returned for the view with id viewError.
   * Reach the nested views through this object rather than through a View field.
   */
  @NonNull
  public final TitleDescCardBinding errorView;

  /**
   * Performs no checks; non-null values come from bind's lookups, not from the annotations.
   */
  public MobileVerificationBinding2(@NonNull RelativeLayout rootView, @NonNull Button linkButton,
      @NonNull Button resendButton, @NonNull Button skipButton, @NonNull EditText mobileNumberEdit,
      @NonNull PinView pinView, @NonNull AppCompatImageView backImage, @NonNull ImageView flagImage,
      @NonNull ImageView logoImage, @NonNull LinearLayout countryLayout,
      @NonNull LinearLayout mobileLayout, @NonNull LinearLayout mobileDataLayout,
      @NonNull LinearLayout otpDataLayout, @NonNull TextView countryCodeText,
      @NonNull TextView profileSubtitleText, @NonNull TextView titleText,
      @NonNull TitleDescCardBinding errorView) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.resendButton = resendButton;
    this.skipButton = skipButton;
    this.mobileNumberEdit = mobileNumberEdit;
    this.pinView = pinView;
    this.backImage = backImage;
    this.flagImage = flagImage;
    this.logoImage = logoImage;
    this.countryLayout = countryLayout;
    this.mobileLayout = mobileLayout;
    this.mobileDataLayout = mobileDataLayout;
    this.otpDataLayout = otpDataLayout;
    this.countryCodeText = countryCodeText;
    this.profileSubtitleText = profileSubtitleText;
    this.titleText = titleText;
    this.errorView = errorView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Offers only the three-argument form. Passing true requires a non-null parent, or addView
   * throws after inflation.
   */
  @NonNull
  public static MobileVerificationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view rather than parent. parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_login_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 16 lookups in order and then binds the nested error card. Any missing view before the
   * nested bind is reported by name through NullPointerException.
   */
  @NonNull
  public static MobileVerificationBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every break jumps to the error path with id still set to the lookup that failed. If several
    // views are missing, the earliest in this sequence is the one reported.
    missingId: {
      id = R.id.btnLink;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEdit == null) {
        break missingId;
      }

      id = R.id.edtPinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.layCountry;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.layMobile;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.layMobileData;
      LinearLayout mobileDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataLayout == null) {
        break missingId;
      }

      id = R.id.layOtpData;
      LinearLayout otpDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpDataLayout == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tvProfileSubTitle;
      TextView profileSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only checks that a view with this id exists. Its internal structure is checked next by the
      // nested bind.
      id = R.id.viewError;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure raised by TitleDescCardBinding.bind
      // propagates out of this bind unchanged, and no MobileVerificationBinding2 is built.
      TitleDescCardBinding binding_errorView = TitleDescCardBinding.bind(errorView);

      // Reached only after every lookup and the nested bind succeeded. The RelativeLayout cast can
      // still throw ClassCastException.
      return new MobileVerificationBinding2((RelativeLayout) rootView, linkButton, resendButton,
          skipButton, mobileNumberEdit, pinView, backImage, flagImage, logoImage, countryLayout,
          mobileLayout, mobileDataLayout, otpDataLayout, countryCodeText, profileSubtitleText,
          titleText, binding_errorView);
    }
    // Converts the failed numeric id into its resource name for the message. An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

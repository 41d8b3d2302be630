/*
 * Gives typed access to the views of the mobile verification layout, so screen code can use fields
 * instead of looking up ids itself. Both inflate overloads build the view tree from
 * R.layout.activity_mobile_verification and pass its root to bind. bind finds each required child
 * by id and wraps the two included sub-layouts in their own binding classes. It then hands
 * everything to the constructor. All fields are final and set once, so one instance describes
 * exactly one inflated tree. bind throws instead of returning a binding that lacks a required
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An instance stays tied to the tree it was bound from; inflating the layout again yields a new
 * binding and leaves any earlier one pointing at the old views.
 */
public final class MobileVerificationBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it out so the caller can
   * place the whole layout in a window or container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CardView imgDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layDone;

  /**
   * Holds the nested binding built from the view with id layoutNoInternet, not that view itself;
   * the included layout's own children are reached through this object.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout layoutSignUp;

  @NonNull
  public final LinearLayout layoutVerification;

  /**
   * Like layoutNoInternet, this is a nested binding made from the view with id rawSignUp, so its
   * inner views come from AppNameHeaderBinding's fields.
   */
  @NonNull
  public final AppNameHeaderBinding rawSignUp;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvActivationCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgotPinMsg;

  @NonNull
  public final TextView tvLinkAccountTilet;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSmsAcknoledge;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores the references exactly as given, with no checks of its own; only bind ensures that
   * every argument was found in one tree, so direct callers must pass views that belong together.
   */
  public MobileVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull TextView btnResend, @NonNull Button btnSkip, @NonNull Button btnVerifyOtp,
      @NonNull EditText etCode, @NonNull EditText etPhoneNumber, @NonNull ImageView gifImageView,
      @NonNull TextInputLayout ilCode, @NonNull TextInputLayout ilPhoneNumber,
      @NonNull CardView imgDivider, @NonNull LinearLayout layBottom, @NonNull LinearLayout layDone,
      @NonNull NoInternetBinding layoutNoInternet, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull LinearLayout layoutSignUp, @NonNull LinearLayout layoutVerification,
      @NonNull AppNameHeaderBinding rawSignUp, @NonNull ScrollView scrollView,
      @NonNull TextView tvActivationCode, @NonNull TextView tvCountryCode, @NonNull TextView tvError,
      @NonNull TextView tvForgotPinMsg, @NonNull TextView tvLinkAccountTilet,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSmsAcknoledge,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnResend = btnResend;
    this.btnSkip = btnSkip;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.gifImageView = gifImageView;
    this.ilCode = ilCode;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgDivider = imgDivider;
    this.layBottom = layBottom;
    this.layDone = layDone;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutSignUp = layoutSignUp;
    this.layoutVerification = layoutVerification;
    this.rawSignUp = rawSignUp;
    this.scrollView = scrollView;
    this.tvActivationCode = tvActivationCode;
    this.tvCountryCode = tvCountryCode;
    this.tvError = tvError;
    this.tvForgotPinMsg = tvForgotPinMsg;
    this.tvLinkAccountTilet = tvLinkAccountTilet;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSmsAcknoledge = tvSmsAcknoledge;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the top view of the bound layout; it is the object that was inflated or passed to
   * bind, not a copy.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so inflate returns the layout's own top view rather than
   * the parent; a non-null parent then only supplies layout params to that root.
   */
  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    // Attaching after inflation keeps root pointing at the layout's top view, which bind needs;
    // addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in a fixed order and stops at the first
   * one that comes back null. Any failed lookup breaks out of the labelled block past the return,
   * leaving id set to the view that was missing. For example, if btnResend were absent, id would
   * equal R.id.btnResend at the break and the exception message would carry that resource's name.
   */
  @NonNull
  public static MobileVerificationBinding bind(@NonNull View rootView) {
    // Reassigned just before every lookup, so at any break it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      CardView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layDone;
      LinearLayout layDone = ViewBindings.findChildViewById(rootView, id);
      if (layDone == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View, because its binding class takes it from
      // here.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Built right after the null check, before the remaining lookups, so this nested binding
      // exists before any later id is searched.
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutSignUp;
      LinearLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.layoutVerification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.rawSignUp;
      View rawSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rawSignUp == null) {
        break missingId;
      }
      // Same pattern as layoutNoInternet: the found view is turned into its own binding object
      // before the search moves on.
      AppNameHeaderBinding binding_rawSignUp = AppNameHeaderBinding.bind(rawSignUp);

      // This id constant is read from a different generated R class than every other id here; the
      // lookup matches whatever value that constant holds.
      id = com.lanbeto.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvActivationCode;
      TextView tvActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvForgotPinMsg;
      TextView tvForgotPinMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPinMsg == null) {
        break missingId;
      }

      id = R.id.tvLinkAccountTilet;
      TextView tvLinkAccountTilet = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccountTilet == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSmsAcknoledge;
      TextView tvSmsAcknoledge = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsAcknoledge == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's top-level view is
      // a LinearLayout and throws ClassCastException if it is not.
      return new MobileVerificationBinding((LinearLayout) rootView, btnDone, btnResend, btnSkip,
          btnVerifyOtp, etCode, etPhoneNumber, gifImageView, ilCode, ilPhoneNumber, imgDivider,
          layBottom, layDone, binding_layoutNoInternet, layoutPhoneNumber, layoutSignUp,
          layoutVerification, binding_rawSignUp, scrollView, tvActivationCode, tvCountryCode,
          tvError, tvForgotPinMsg, tvLinkAccountTilet, tvPhoneNumber, tvSmsAcknoledge, tvTimer);
    }
    // Reachable only through a break; getResourceName turns the numeric id into its full
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

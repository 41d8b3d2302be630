/*
 * Gives typed access to the seventeen required children of the login landing layout and to its
 * RelativeLayout root. inflate creates the tree detached, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the children in a fixed order and builds the binding only
 * if all of them are present. Otherwise it throws a NullPointerException naming the first missing
 * id, so a failed call reports only one missing view even when several are absent.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class LoginLandingBinding {
  /**
   * Same object as the view given to bind, cast to RelativeLayout at the end of bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnMobile;

  @NonNull
  public final Button btnWhatsApp;

  @NonNull
  public final ImageView ivChLogo;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final RelativeLayout layEmail;

  @NonNull
  public final LinearLayout layLogo;

  @NonNull
  public final RelativeLayout layMobile;

  @NonNull
  public final RelativeLayout layWhatsApp;

  @NonNull
  public final LinearLayout lnrOrPart;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvTermOfService;

  /**
   * Kept as a plain View, so any view type declared under this id satisfies the binding and no
   * cast can fail for it.
   */
  @NonNull
  public final View viewBottom;

  public LoginLandingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEmail,
      @NonNull Button btnLater, @NonNull Button btnMobile, @NonNull Button btnWhatsApp,
      @NonNull ImageView ivChLogo, @NonNull ImageView ivFlag, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCountry,
      @NonNull RelativeLayout layEmail, @NonNull LinearLayout layLogo,
      @NonNull RelativeLayout layMobile, @NonNull RelativeLayout layWhatsApp,
      @NonNull LinearLayout lnrOrPart, @NonNull TextView tvCountryName,
      @NonNull TextView tvTermOfService, @NonNull View viewBottom) {
    // No checks are made here; bind is the path that guarantees non-null arguments.
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnLater = btnLater;
    this.btnMobile = btnMobile;
    this.btnWhatsApp = btnWhatsApp;
    this.ivChLogo = ivChLogo;
    this.ivFlag = ivFlag;
    this.ivLogo = ivLogo;
    this.layBottom = layBottom;
    this.layCountry = layCountry;
    this.layEmail = layEmail;
    this.layLogo = layLogo;
    this.layMobile = layMobile;
    this.layWhatsApp = layWhatsApp;
    this.lnrOrPart = lnrOrPart;
    this.tvCountryName = tvCountryName;
    this.tvTermOfService = tvTermOfService;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets layout params from a non-null parent without being
    // attached twice. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLandingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, which decides which id is reported when several are missing.
    // With btnLater and tvCountryName both absent, the method stops at btnLater and names it.
    missingId: {
      id = R.id.btnEmail;
      Button btnEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnMobile;
      Button btnMobile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      Button btnWhatsApp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivChLogo;
      ImageView ivChLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChLogo == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCountry;
      LinearLayout layCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layCountry == null) {
        break missingId;
      }

      id = R.id.layEmail;
      RelativeLayout layEmail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layEmail == null) {
        break missingId;
      }

      id = R.id.layLogo;
      LinearLayout layLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layLogo == null) {
        break missingId;
      }

      id = R.id.layMobile;
      RelativeLayout layMobile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMobile == null) {
        break missingId;
      }

      id = R.id.layWhatsApp;
      RelativeLayout layWhatsApp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layWhatsApp == null) {
        break missingId;
      }

      id = R.id.lnrOrPart;
      LinearLayout lnrOrPart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrOrPart == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvTermOfService;
      TextView tvTermOfService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Unlike the other lookups there is no cast here, because the field type is View.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a tree with the wrong root type
      // but all its children fails here with a ClassCastException, not with the missing-view
      // exception.
      return new LoginLandingBinding((RelativeLayout) rootView, btnEmail, btnLater, btnMobile,
          btnWhatsApp, ivChLogo, ivFlag, ivLogo, layBottom, layCountry, layEmail, layLogo,
          layMobile, layWhatsApp, lnrOrPart, tvCountryName, tvTermOfService, viewBottom);
    }
    // The resource name of the id set by the last lookup becomes the message, in "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

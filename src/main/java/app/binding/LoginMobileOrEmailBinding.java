/*
 * Gives typed access to the fragment_login_with_mobile_or_email_number layout, whose root is a
 * RelativeLayout. inflate creates the view tree and hands it to bind, which finds ten views plus
 * one container whose own views are bound through TitleDescCardBinding. Binding fails fast with a
 * NullPointerException naming the first missing id. A returned instance therefore has every field
 * set, including the nested errorView binding.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class LoginMobileOrEmailBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLatsPlay;

  @NonNull
  public final Button btnPinLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final LinearLayout layMobile;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding for the child found at R.id.viewError; its views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final TitleDescCardBinding errorView;

  /**
   * Assigns all twelve references unchanged, without lookups or checks.
   */
  public LoginMobileOrEmailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLatsPlay,
      @NonNull Button btnPinLogin, @NonNull EditText edtEmail, @NonNull EditText edtMobileNumber,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFlag,
      @NonNull LinearLayout layCountry, @NonNull LinearLayout layMobile,
      @NonNull TextView tvCountryCode, @NonNull TextView tvTitle,
      @NonNull TitleDescCardBinding errorView) {
    this.rootView = rootView;
    this.btnLatsPlay = btnLatsPlay;
    this.btnPinLogin = btnPinLogin;
    this.edtEmail = edtEmail;
    this.edtMobileNumber = edtMobileNumber;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.layCountry = layCountry;
    this.layMobile = layMobile;
    this.tvCountryCode = tvCountryCode;
    this.tvTitle = tvTitle;
    this.errorView = errorView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static LoginMobileOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching uses parent only for layout parameters. Attaching is done
    // explicitly afterwards, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_with_mobile_or_email_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMobileOrEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every lookup sets id before searching, so leaving the block through break carries the first
    // absent id to the error path. If edtEmail is missing, the lookups for later views never run.
    missingId: {
      id = R.id.btnLatsPlay;
      Button btnLatsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLatsPlay == null) {
        break missingId;
      }

      id = R.id.btnPinLogin;
      Button btnPinLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPinLogin == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.layCountry;
      LinearLayout layCountry = ViewBindings.findChildViewById(rootView, id);
      if (layCountry == null) {
        break missingId;
      }

      id = R.id.layMobile;
      LinearLayout layMobile = ViewBindings.findChildViewById(rootView, id);
      if (layMobile == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The container is fetched as a plain View and passed on to TitleDescCardBinding.bind, which
      // builds the nested binding from it.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      TitleDescCardBinding errorView = TitleDescCardBinding.bind(viewError);

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException at this point.
      return new LoginMobileOrEmailBinding((RelativeLayout) rootView, btnLatsPlay, btnPinLogin,
          edtEmail, edtMobileNumber, ivBack, ivFlag, layCountry, layMobile, tvCountryCode, tvTitle,
          errorView);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

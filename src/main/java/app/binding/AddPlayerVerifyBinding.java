/*
 * Wraps one inflated layout in an object with a final field per required child view, plus a nested
 * PinEntryBinding for an included section. inflate creates the layout and hands its root to bind.
 * bind finds each required child in order and stops at the first one missing, throwing with its
 * resource name; otherwise it passes them all to the constructor. A returned instance therefore
 * has every field set and a RelativeLayout root.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class AddPlayerVerifyBinding {
  /**
   * bind casts the incoming root to RelativeLayout, so a layout with a different root type fails
   * there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDontHaveOtpCenter;

  @NonNull
  public final Button btnDontHaveOtpLeft;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  /**
   * Nested binding for the section found under the id raw_pin_view; the field name differs from
   * that id, so errors about this section name raw_pin_view.
   */
  @NonNull
  public final PinEntryBinding pinView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment with no checks; bind makes sure every argument is non-null before calling it.
   */
  public AddPlayerVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDontHaveOtpCenter, @NonNull Button btnDontHaveOtpLeft,
      @NonNull Button btnResendCode, @NonNull Button btnVerify, @NonNull EditText etCode,
      @NonNull EditText etEmail, @NonNull TextInputLayout ilCode, @NonNull TextInputLayout ilEmail,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayoutGrid, @NonNull PinEntryBinding pinView,
      @NonNull TextView tvDesc, @NonNull TextView tvNumber, @NonNull TextView tvPlayerName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDontHaveOtpCenter = btnDontHaveOtpCenter;
    this.btnDontHaveOtpLeft = btnDontHaveOtpLeft;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.ilCode = ilCode;
    this.ilEmail = ilEmail;
    this.imgPlayer = imgPlayer;
    this.ivClose = ivClose;
    this.linearLayoutGrid = linearLayoutGrid;
    this.pinView = pinView;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always state a parent and whether to
   * attach; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static AddPlayerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind needs;
    // parent, when given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_add_player_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order, and the first one not found ends the lookup, so later ids are never
   * checked. Example: if btnVerify is absent, id is left as R.id.btnVerify and the exception names
   * it, even if tvTitle is missing too.
   */
  @NonNull
  public static AddPlayerVerifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDontHaveOtpCenter;
      Button btnDontHaveOtpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveOtpCenter == null) {
        break missingId;
      }

      id = R.id.btnDontHaveOtpLeft;
      Button btnDontHaveOtpLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveOtpLeft == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilEmail;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      // The lookup uses R.id.raw_pin_view while the field is pinView, so a missing section is
      // reported under raw_pin_view.
      id = R.id.raw_pin_view;
      View raw_pin_view = ViewBindings.findChildViewById(rootView, id);
      if (raw_pin_view == null) {
        break missingId;
      }
      // Wrapped only after the null check, and the wrapper rather than the raw view is passed to
      // the constructor.
      PinEntryBinding binding_pinView = PinEntryBinding.bind(raw_pin_view);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is detected only after all children were
      // found.
      return new AddPlayerVerifyBinding((RelativeLayout) rootView, btnDontHaveOtpCenter,
          btnDontHaveOtpLeft, btnResendCode, btnVerify, etCode, etEmail, ilCode, ilEmail, imgPlayer,
          ivClose, linearLayoutGrid, binding_pinView, tvDesc, tvNumber, tvPlayerName, tvTitle);
    }
    // Reached only by a break; the integer id is turned into its resource name so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

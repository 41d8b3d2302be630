/*
 * Binds the profile info form, whose root is a NestedScrollView, to typed fields. These cover text
 * inputs for name, email, mobile, pin, website and date of birth with their TextInputLayout
 * wrappers, a location auto-complete field, gender radio buttons, three spinners, a profile
 * picture, change links and an update button. inflate loads raw_my_profile_info and gives the new
 * root to bind. bind finds 31 children by id in the same order as the fields and fails on the
 * first one that is missing. A finished instance never changes, and every field references a view
 * inside the one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RawMyProfileInfoBinding {
  /**
   * The form's outermost view, which scrollView also refers to.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtEmail;

  /**
   * A plain platform AutoCompleteTextView, unlike the other entry fields, which use the custom
   * EditText.
   */
  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPin;

  @NonNull
  public final EditText edtWebsite;

  /**
   * The TextInputLayout fields are bound separately from the EditText fields, each by its own id.
   */
  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilMobile;

  @NonNull
  public final TextInputLayout ilPin;

  @NonNull
  public final TextInputLayout ilWebsite;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout lnrPlayerInfo;

  /**
   * An alias of rootView, set by a cast in bind rather than by an id lookup, so it can never be
   * the view reported missing.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioNotToSay;

  @NonNull
  public final RelativeLayout rltProfilePhoto;

  @NonNull
  public final RelativeLayout rtlDOB;

  @NonNull
  public final RelativeLayout rtlEmail;

  @NonNull
  public final RelativeLayout rtlMobile;

  @NonNull
  public final RelativeLayout rtlPin;

  @NonNull
  public final AppCompatSpinner spinBatingStyle;

  @NonNull
  public final AppCompatSpinner spinBowlingStyle;

  @NonNull
  public final AppCompatSpinner spinPlayingRole;

  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvChangePin;

  /**
   * Declared as the custom EditText, so the view with id tvDOB must be of that type.
   */
  @NonNull
  public final EditText tvDOB;

  /**
   * Stores each argument unchanged and performs no lookups or checks, so callers that skip bind
   * must supply a matching view tree themselves.
   */
  public RawMyProfileInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnUpdate,
      @NonNull EditText edtEmail, @NonNull AutoCompleteTextView edtLocation,
      @NonNull EditText edtMobile, @NonNull EditText edtName, @NonNull EditText edtPin,
      @NonNull EditText edtWebsite, @NonNull TextInputLayout ilEmail,
      @NonNull TextInputLayout ilMobile, @NonNull TextInputLayout ilPin,
      @NonNull TextInputLayout ilWebsite, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull ImageView ivClear, @NonNull LinearLayout lnrPlayerInfo,
      @NonNull NestedScrollView scrollView, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioNotToSay,
      @NonNull RelativeLayout rltProfilePhoto, @NonNull RelativeLayout rtlDOB,
      @NonNull RelativeLayout rtlEmail, @NonNull RelativeLayout rtlMobile,
      @NonNull RelativeLayout rtlPin, @NonNull AppCompatSpinner spinBatingStyle,
      @NonNull AppCompatSpinner spinBowlingStyle, @NonNull AppCompatSpinner spinPlayingRole,
      @NonNull TextInputLayout tilDOB, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvChangeEmail, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvChangePin, @NonNull EditText tvDOB) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtEmail = edtEmail;
    this.edtLocation = edtLocation;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPin = edtPin;
    this.edtWebsite = edtWebsite;
    this.ilEmail = ilEmail;
    this.ilMobile = ilMobile;
    this.ilPin = ilPin;
    this.ilWebsite = ilWebsite;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.ivClear = ivClear;
    this.lnrPlayerInfo = lnrPlayerInfo;
    this.scrollView = scrollView;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioNotToSay = radioNotToSay;
    this.rltProfilePhoto = rltProfilePhoto;
    this.rtlDOB = rtlDOB;
    this.rtlEmail = rtlEmail;
    this.rtlMobile = rtlMobile;
    this.rtlPin = rtlPin;
    this.spinBatingStyle = spinBatingStyle;
    this.spinBowlingStyle = spinBowlingStyle;
    this.spinPlayingRole = spinPlayingRole;
    this.tilDOB = tilDOB;
    this.tvAddPhoto = tvAddPhoto;
    this.tvChangeEmail = tvChangeEmail;
    this.tvChangeMobile = tvChangeMobile;
    this.tvChangePin = tvChangePin;
    this.tvDOB = tvDOB;
  }

  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object as scrollView.
    return rootView;
  }

  @NonNull
  public static RawMyProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMyProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the new NestedScrollView rather than parent,
    // which bind needs, and the addView below does the attaching. With attachToParent true and a
    // null parent, the call throws at addView.
    View root = inflater.inflate(R.layout.raw_my_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RawMyProfileInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still names
    // the missing view. For example, if only edtPin is absent, the first five lookups succeed and
    // the message names edtPin.
    missingId: {
      id = R.id.btnUpdate;
      // findChildViewById's result type is inferred from the variable, so a view with the right id
      // but the wrong class fails here with ClassCastException rather than being reported as
      // missing.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      AutoCompleteTextView edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPin;
      EditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.edtWebsite;
      EditText edtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsite == null) {
        break missingId;
      }

      // Four TextInputLayout lookups follow in a row. tilDOB, the fifth, is found much later, in
      // field order.
      id = R.id.ilEmail;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = R.id.ilMobile;
      TextInputLayout ilMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilMobile == null) {
        break missingId;
      }

      id = R.id.ilPin;
      TextInputLayout ilPin = ViewBindings.findChildViewById(rootView, id);
      if (ilPin == null) {
        break missingId;
      }

      id = R.id.ilWebsite;
      TextInputLayout ilWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ilWebsite == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lnrPlayerInfo;
      LinearLayout lnrPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerInfo == null) {
        break missingId;
      }

      // The root is not searched for because the lookup covers only its descendants. Casting it
      // here means a root of any other type throws ClassCastException after fourteen children were
      // already found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The gender choices are three separate required views, so a layout lacking any one of them
      // fails the whole bind.
      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioNotToSay;
      RadioButton radioNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (radioNotToSay == null) {
        break missingId;
      }

      id = R.id.rltProfilePhoto;
      RelativeLayout rltProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rltProfilePhoto == null) {
        break missingId;
      }

      id = R.id.rtlDOB;
      RelativeLayout rtlDOB = ViewBindings.findChildViewById(rootView, id);
      if (rtlDOB == null) {
        break missingId;
      }

      id = R.id.rtlEmail;
      RelativeLayout rtlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rtlEmail == null) {
        break missingId;
      }

      id = R.id.rtlMobile;
      RelativeLayout rtlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rtlMobile == null) {
        break missingId;
      }

      id = R.id.rtlPin;
      RelativeLayout rtlPin = ViewBindings.findChildViewById(rootView, id);
      if (rtlPin == null) {
        break missingId;
      }

      // The three spinners are only located here, and this class sets neither their entries nor
      // their adapters.
      id = R.id.spinBatingStyle;
      AppCompatSpinner spinBatingStyle = ViewBindings.findChildViewById(rootView, id);
      if (spinBatingStyle == null) {
        break missingId;
      }

      id = R.id.spinBowlingStyle;
      AppCompatSpinner spinBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (spinBowlingStyle == null) {
        break missingId;
      }

      id = R.id.spinPlayingRole;
      AppCompatSpinner spinPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (spinPlayingRole == null) {
        break missingId;
      }

      id = R.id.tilDOB;
      TextInputLayout tilDOB = ViewBindings.findChildViewById(rootView, id);
      if (tilDOB == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvChangeMobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tvChangePin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call below means all 31 id lookups
      // succeeded.
      id = R.id.tvDOB;
      EditText tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      // rootView and scrollView receive the same object, once through a cast and once as the
      // earlier local.
      return new RawMyProfileInfoBinding((NestedScrollView) rootView, btnUpdate, edtEmail,
          edtLocation, edtMobile, edtName, edtPin, edtWebsite, ilEmail, ilMobile, ilPin, ilWebsite,
          imgVPlayerProfilePicture, ivClear, lnrPlayerInfo, scrollView, radioFemale, radioMale,
          radioNotToSay, rltProfilePhoto, rtlDOB, rtlEmail, rtlMobile, rtlPin, spinBatingStyle,
          spinBowlingStyle, spinPlayingRole, tilDOB, tvAddPhoto, tvChangeEmail, tvChangeMobile,
          tvChangePin, tvDOB);
    }
    // Reached only through a break. getResourceName turns the saved id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block, but a layout
    // mismatch crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

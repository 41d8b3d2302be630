/*
 * Looks up each view of the profile screen under a given root view and stores it in the matching
 * field of a ProfileActivity, then clears those fields again on request. The constructor does
 * every lookup at once, so the activity's fields can be used as soon as it returns, and unbind
 * undoes this. The target field is the state both share: it is non-null from construction until
 * the first unbind and null afterwards. Build this once the layout holding all these IDs is in
 * place, and call unbind at most once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.util.CircularButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can drop every view reference
 * with one call.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  public ProfileActivity target;

  /**
   * source must be the root of a layout that contains every ID below. The lookups run in order,
   * and if one fails the constructor throws while the fields assigned before it keep their values.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the ID under source and casts the view to the given class. The
    // quoted text names the field in the exception thrown when the view is absent or of another
    // type. Here the field name and the layout ID differ, and the ID decides which view is found.
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.tvBowling = Utils.findRequiredViewAsType(source, R.id.tvBowling, "field 'tvBowling'", TextView.class);
    target.tvBatting = Utils.findRequiredViewAsType(source, R.id.tvBatting, "field 'tvBatting'", TextView.class);
    target.tvAllRounder = Utils.findRequiredViewAsType(source, R.id.tvAllRounder, "field 'tvAllRounder'", TextView.class);
    target.ilayoutfullname = Utils.findRequiredViewAsType(source, R.id.ilFullname, "field 'ilayoutfullname'", TextInputLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.imgBatting = Utils.findRequiredViewAsType(source, R.id.imgBatting, "field 'imgBatting'", CircularButton.class);
    target.imgBowling = Utils.findRequiredViewAsType(source, R.id.imgBowling, "field 'imgBowling'", CircularButton.class);
    target.imgAllRounder = Utils.findRequiredViewAsType(source, R.id.imgAllRounder, "field 'imgAllRounder'", CircularButton.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.imgVProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVProfilePicture, "field 'imgVProfilePicture'", CircleImageView.class);
    target.tvShowPin = Utils.findRequiredViewAsType(source, R.id.tvShowPin, "field 'tvShowPin'", TextView.class);
    target.txtAddPhoto = Utils.findRequiredViewAsType(source, R.id.txtAddPhoto, "field 'txtAddPhoto'", TextView.class);
    // The field is named for a promo code but is filled from the view with ID etReferralCode.
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etReferralCode, "field 'etPromoCode'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.txtLoolLikeStar = Utils.findRequiredViewAsType(source, R.id.tvLookLikeStar, "field 'txtLoolLikeStar'", TextView.class);
    // Filled from the view with ID ivClearReferralCode, not from the referral code text field.
    target.imgReferralCode = Utils.findRequiredViewAsType(source, R.id.ivClearReferralCode, "field 'imgReferralCode'", ImageView.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    target.layRaferralCode = Utils.findRequiredViewAsType(source, R.id.layRaferralCode, "field 'layRaferralCode'", LinearLayout.class);
    target.lnrApplyCode = Utils.findRequiredViewAsType(source, R.id.lnrApplyCode, "field 'lnrApplyCode'", LinearLayout.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioNotToSay = Utils.findRequiredViewAsType(source, R.id.radioNotToSay, "field 'radioNotToSay'", RadioButton.class);
    target.tvApplyNow = Utils.findRequiredViewAsType(source, R.id.tvApplyNow, "field 'tvApplyNow'", TextView.class);
    target.tvEmailInfoText = Utils.findRequiredViewAsType(source, R.id.tvEmailInfoText, "field 'tvEmailInfoText'", TextView.class);
    // Last lookup; once it succeeds, every field listed here refers to a view inside source.
    target.cbWhatsappUpdate = Utils.findRequiredViewAsType(source, R.id.cbWhatsappUpdate, "field 'cbWhatsappUpdate'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is nulled, so the assignments below still reach
    // the activity.
    ProfileActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each binding is set to null so the activity keeps no reference to the views of the old
    // layout.
    target.acCityOrTown = null;
    target.tvBowling = null;
    target.tvBatting = null;
    target.tvAllRounder = null;
    target.ilayoutfullname = null;
    target.ilPhoneNumber = null;
    target.ilEmail = null;
    target.etFullName = null;
    target.etEmail = null;
    target.btnSave = null;
    target.imgBatting = null;
    target.imgBowling = null;
    target.imgAllRounder = null;
    target.layoutNoInternet = null;
    target.ilLocation = null;
    target.imgVProfilePicture = null;
    target.tvShowPin = null;
    target.txtAddPhoto = null;
    target.etPromoCode = null;
    target.edtMobile = null;
    target.txtLoolLikeStar = null;
    target.imgReferralCode = null;
    target.imgBlurBackground = null;
    target.layRaferralCode = null;
    target.lnrApplyCode = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioNotToSay = null;
    target.tvApplyNow = null;
    target.tvEmailInfoText = null;
    // After this line every bound field is null, so activity code that reads one after unbind gets
    // null.
    target.cbWhatsappUpdate = null;
  }
}

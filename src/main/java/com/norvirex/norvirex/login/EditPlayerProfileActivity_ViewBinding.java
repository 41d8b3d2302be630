/*
 * Connects the views of an EditPlayerProfileActivity screen to that activity's fields, then
 * releases them. The constructor looks up each view by id inside the given source view, casts it
 * to the field's type, and keeps the activity. unbind forgets the kept activity first, then nulls
 * each field it set. Each binding can be unbound only once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditPlayerProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings were already cleared.
   */
  public EditPlayerProfileActivity target;

  public EditPlayerProfileActivity_ViewBinding(EditPlayerProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.edtPlayerName = Utils.findRequiredViewAsType(source, R.id.edt_playerName, "field 'edtPlayerName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // The id and the field name differ here, so this field follows whatever view has the btnAdd
    // id.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.input_playerName, "field 'ilName'", TextInputLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    // The layout must declare this view as a LinearLayout, while rel_team must be a
    // RelativeLayout, or the cast fails.
    target.rel_player = Utils.findRequiredViewAsType(source, R.id.rel_player, "field 'rel_player'", LinearLayout.class);
    target.rel_team = Utils.findRequiredViewAsType(source, R.id.rel_team, "field 'rel_team'", RelativeLayout.class);
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.ivCountryCode = Utils.findRequiredViewAsType(source, R.id.ivCountryCode, "field 'ivCountryCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPlayerProfileActivity target = this.target;
    // A second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the kept activity first is what makes any later call fail at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; subclasses overriding
    // unbind must call it because of @CallSuper.
    target.edtPlayerName = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.btnDone = null;
    target.imgVPlayerProfilePicture = null;
    target.ilName = null;
    target.ilPhoneNumber = null;
    target.ilEmail = null;
    target.tvCountryCode = null;
    target.rel_player = null;
    target.rel_team = null;
    target.spCountryPicker = null;
    target.tvWeWillSendSms = null;
    target.ivCountryCode = null;
  }
}

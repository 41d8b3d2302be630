/*
 * Connects AddOrSearchPlayerFragment's view fields to the inflated layout and later releases them.
 * The constructor looks up each of the fifteen view ids in the source view and assigns it, cast to
 * the field's type. unbind sets the same fields back to null and forgets the fragment, so any
 * later view access sees null.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddOrSearchPlayerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null afterwards.
     */
    public AddOrSearchPlayerFragment target;

    public AddOrSearchPlayerFragment_ViewBinding(AddOrSearchPlayerFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the error message, which identifies the field when a
        // layout lacks the id or the view has the wrong type.
        target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btnScanCode, "field 'btnScanCode'", Button.class);
        target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
        target.layoutAddNewplayer = Utils.findRequiredViewAsType(source, R.id.layoutAddNewplayer, "field 'layoutAddNewplayer'", LinearLayout.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etName'", EditText.class);
        target.etSearchPlayerName = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'etSearchPlayerName'", EditText.class);
        target.tvCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.tvCountryCodePicker, "field 'tvCountryCodePicker'", TextView.class);
        target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
        target.tvWeWillSearchTeam = Utils.findRequiredViewAsType(source, R.id.tvWeWillSearchTeam, "field 'tvWeWillSearchTeam'", TextView.class);
        target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
        target.txt_why_phone = Utils.findRequiredViewAsType(source, R.id.txt_why_phone, "field 'txt_why_phone'", Button.class);
        target.tvNoteScanCode = Utils.findRequiredViewAsType(source, R.id.tvNoteScanCode, "field 'tvNoteScanCode'", TextView.class);
        target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrSearchPlayerFragment target = this.target;
        // A second unbind fails here because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated call is caught by the
        // check above.
        this.target = null;

        target.btnScanCode = null;
        target.imgVPlayerProfilePicture = null;
        target.layoutAddNewplayer = null;
        target.layoutSearch = null;
        target.etName = null;
        target.etSearchPlayerName = null;
        target.tvCountryCodePicker = null;
        target.ilName = null;
        target.tvWeWillSearchTeam = null;
        target.tvWeWillSendSms = null;
        target.etPhoneNumber = null;
        target.ilPhoneNumber = null;
        target.txt_why_phone = null;
        target.tvNoteScanCode = null;
        target.lnrOrPart = null;
    }
}

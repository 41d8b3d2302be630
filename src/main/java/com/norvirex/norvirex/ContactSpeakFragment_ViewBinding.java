/*
 * Connects the fragment to its inflated layout by setting its five view fields, and unbind sets
 * them back to null. ButterKnife.bind in onCreateView creates this binding. The lookup helper
 * fails at once if a view is missing or has a different type, so the layout and these fields must
 * stay in step.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;

public class ContactSpeakFragment_ViewBinding implements Unbinder {
    public ContactSpeakFragment target;

    public ContactSpeakFragment_ViewBinding(ContactSpeakFragment target, View source) {
        this.target = target;

        target.relCall = Utils.findRequiredViewAsType(source, R.id.rel_call, "field 'relCall'", RelativeLayout.class);
        target.btnTournament = Utils.findRequiredViewAsType(source, R.id.btnTournament, "field 'btnTournament'", TextView.class);
        target.txtPhoneSecond = Utils.findRequiredViewAsType(source, R.id.txtPhoneSecond, "field 'txtPhoneSecond'", TextView.class);
        target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
        target.lnrPlanTournament = Utils.findRequiredViewAsType(source, R.id.lnrPlanTournament, "field 'lnrPlanTournament'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactSpeakFragment target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated call be detected.
        this.target = null;

        target.relCall = null;
        target.btnTournament = null;
        target.txtPhoneSecond = null;
        target.txt_phone = null;
        target.lnrPlanTournament = null;
    }
}

/*
 * Connects TournamentInterestedFragment's three view fields to views in an inflated layout by id
 * and type, and clears them again. The constructor fails at once if a required view is missing or
 * has the wrong type. unbind may run only once: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class TournamentInterestedFragment_ViewBinding implements Unbinder {
    public TournamentInterestedFragment target;

    public TournamentInterestedFragment_ViewBinding(TournamentInterestedFragment target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.edtTournamentInterest = Utils.findRequiredViewAsType(source, R.id.edtTournamentInterest, "field 'edtTournamentInterest'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TournamentInterestedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.btnCancel = null;
        target.edtTournamentInterest = null;
    }
}

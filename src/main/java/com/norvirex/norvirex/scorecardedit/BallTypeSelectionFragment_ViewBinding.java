/*
 * Connects BallTypeSelectionFragment's three radio-button fields and its Done and Cancel handlers
 * to views found under the given root, and undoes this in unbind. Every lookup is required, so the
 * constructor fails if the layout lacks any of these ids.
 */
package com.norvirex.norvirex.scorecardedit;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

public class BallTypeSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public BallTypeSelectionFragment target;

    /**
     * The button views are kept so unbind can detach their listeners.
     */
    public View viewBtnDone;

    public View viewBtnCancel;

    public BallTypeSelectionFragment_ViewBinding(final BallTypeSelectionFragment fragment, View source) {
        target = fragment;

        View view;
        fragment.rbTennis = Utils.findRequiredViewAsType(source, R.id.rbTennis, "field 'rbTennis'", RadioButton.class);
        fragment.rbLeather = Utils.findRequiredViewAsType(source, R.id.rbLeather, "field 'rbLeather'", RadioButton.class);
        fragment.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnAllBadges'");
        viewBtnDone = view;
        // Debouncing drops rapid repeat taps, so a quick double tap on Done reports the ball type
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.btnAllBadges(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'btnBack'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.btnBack(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BallTypeSelectionFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbTennis = null;
        target.rbLeather = null;
        target.rbOther = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}

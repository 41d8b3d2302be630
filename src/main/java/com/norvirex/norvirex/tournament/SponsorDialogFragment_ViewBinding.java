/*
 * Wires SponsorDialogFragment to its layout. It finds the pager and the visit button as fields,
 * finds the two arrow buttons as both fields and click targets, and hooks the close button to
 * btnBack. Clicks pass through debounced listeners. unbind nulls the fragment's view fields,
 * removes the three click listeners, and throws if it runs a second time.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class SponsorDialogFragment_ViewBinding implements Unbinder {
    public SponsorDialogFragment target;

    public View btnCloseView;
    public View ivLeftView;
    public View ivRightView;

    public SponsorDialogFragment_ViewBinding(final SponsorDialogFragment target, View source) {
        this.target = target;

        View view;
        target.viewPagerBadge = Utils.findRequiredViewAsType(source, R.id.viewPagerBadge, "field 'viewPagerBadge'", ViewPager.class);
        // One lookup serves both the field and the handler; castView checks that the view is an
        // ImageButton, so the field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ivLeft'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivLeft(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'ivRight'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivRight(clicked);
            }
        });
        // The visit button is bound as a field only; its listener is set in onCreateView, so
        // unbind leaves that listener in place.
        target.btnVisitSite = Utils.findRequiredViewAsType(source, R.id.btnVisitSite, "field 'btnVisitSite'", Button.class);
        // The close button has no field in the fragment; its view is kept here only so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnBack(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SponsorDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as cleared, so any repeated call hits the
        // exception above.
        this.target = null;

        target.viewPagerBadge = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.btnVisitSite = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}

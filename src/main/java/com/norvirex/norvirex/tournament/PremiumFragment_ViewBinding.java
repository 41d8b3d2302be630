/*
 * Connects PremiumFragment to its inflated layout. The constructor stores the three banner
 * ImageViews in the fragment's fields and attaches debounced click listeners to the three card
 * views that forward to cardPower, cardSuper and cardWhite. The card views are kept in this object
 * so that unbind can detach their listeners later. unbind clears the fragment's fields and the
 * listeners, and it may run only once per binding.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class PremiumFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * are already cleared.
     */
    public PremiumFragment target;

    public View cardPowerView;
    public View cardSuperView;
    public View cardWhiteView;

    public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
        this.target = target;

        View view;
        target.imgPower = Utils.findRequiredViewAsType(source, R.id.imgPower, "field 'imgPower'", ImageView.class);
        target.imgSuper = Utils.findRequiredViewAsType(source, R.id.imgSuper, "field 'imgSuper'", ImageView.class);
        target.imgWhite = Utils.findRequiredViewAsType(source, R.id.imgWhite, "field 'imgWhite'", ImageView.class);
        // A required lookup fails at bind time when the layout lacks the id, instead of leaving a
        // null that would only surface on the first click.
        view = Utils.findRequiredView(source, R.id.cardPower, "method 'cardPower'");
        cardPowerView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap starts the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cardPower(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardSuper, "method 'cardSuper'");
        cardSuperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cardSuper(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardWhite, "method 'cardWhite'");
        cardWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cardWhite(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PremiumFragment target = this.target;
        // A second unbind ends here with an exception rather than dereferencing the already nulled
        // card views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgPower = null;
        target.imgSuper = null;
        target.imgWhite = null;

        // Detaching the listener removes the view's reference to the anonymous listener, which
        // holds the fragment.
        cardPowerView.setOnClickListener(null);
        cardPowerView = null;
        cardSuperView.setOnClickListener(null);
        cardSuperView = null;
        cardWhiteView.setOnClickListener(null);
        cardWhiteView = null;
    }
}

/*
 * Assigns MatchMVPFragment's five view fields from views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchMVPFragment_ViewBinding implements Unbinder {
    public MatchMVPFragment fragment;

    /**
     * Each lookup is required: a missing id, or a view of another type, throws with the field name
     * in the message.
     */
    public MatchMVPFragment_ViewBinding(MatchMVPFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tvMvpError = Utils.findRequiredViewAsType(source, R.id.tvMvpError, "field 'tvMvpError'", TextView.class);
        fragment.layMvpTitle = Utils.findRequiredViewAsType(source, R.id.layMvpTitle, "field 'layMvpTitle'", LinearLayout.class);
        fragment.tvMvpCalculation = Utils.findRequiredViewAsType(source, R.id.tvMvpCalculation, "field 'tvMvpCalculation'", TextView.class);
        fragment.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
        fragment.recycleMVPPlayer = Utils.findRequiredViewAsType(source, R.id.recycle_MVPPlayer, "field 'recycleMVPPlayer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchMVPFragment fragment = this.fragment;
        // A second unbind throws, because the first one cleared the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.tvMvpError = null;
        fragment.layMvpTitle = null;
        fragment.tvMvpCalculation = null;
        fragment.layHeader = null;
        fragment.recycleMVPPlayer = null;
    }
}

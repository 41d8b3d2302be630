/*
 * Binds eight views of TeamLeaderBoardFragment by id from a source view, throwing if any is
 * missing or of the wrong type. unbind nulls those same fields and the stored fragment, and a
 * second call throws because the fragment reference is gone.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class TeamLeaderBoardFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    public TeamLeaderBoardFragment target;

    public TeamLeaderBoardFragment_ViewBinding(TeamLeaderBoardFragment target, View source) {
        this.target = target;

        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
        // btnLogin holds the view at id btn_ViewInsights.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TeamLeaderBoardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.txt_error = null;
        target.progressBar = null;
        target.ivDivider = null;
        target.cardTop = null;

        target.viewPager = null;
        target.lnrBtm = null;
        target.btnLogin = null;
        target.tabLayout = null;
    }
}

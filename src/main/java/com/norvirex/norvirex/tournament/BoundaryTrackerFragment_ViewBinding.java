/*
 * Binds the parent boundary tracker fragment's views from its inflated layout into its fields and
 * clears them on unbind. It follows the same construct, then unbind-once pattern as the child
 * binding. Besides the empty-state views, the parent holds a tab strip, a ViewPager and a spinner
 * filter, and all are in place once construction returns.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class BoundaryTrackerFragment_ViewBinding implements Unbinder {
    public BoundaryTrackerFragment target;

    public BoundaryTrackerFragment_ViewBinding(BoundaryTrackerFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a view of the wrong class makes
        // construction throw IllegalStateException naming the quoted field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.rlMainLeaderboard = Utils.findRequiredViewAsType(source, R.id.rlMainLeaderboard, "field 'rlMainLeaderboard'", RelativeLayout.class);
        target.lnrMainData = Utils.findRequiredViewAsType(source, R.id.lnrMainData, "field 'lnrMainData'", LinearLayout.class);
        // The field is named viewPager but the layout id is leaderPager; renaming either side must
        // keep this mapping intact.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
        // viewEmpty is fetched as a plain View without a type check, so any widget under that id
        // is accepted.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.btnGoPro = Utils.findRequiredViewAsType(source, R.id.btnGoPro, "field 'btnGoPro'", Button.class);
        target.tvDiscoveredProMessage = Utils.findRequiredViewAsType(source, R.id.tvDiscoveredProMessage, "field 'tvDiscoveredProMessage'", TextView.class);
        target.tvLangChange = Utils.findRequiredViewAsType(source, R.id.tvLangChange, "field 'tvLangChange'", TextView.class);
        target.tvHeaderTextOne = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextOne, "field 'tvHeaderTextOne'", TextView.class);
        target.tvHeaderTextTwo = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextTwo, "field 'tvHeaderTextTwo'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // spinnerFilter must be an android Spinner, otherwise the lookup throws.
        target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoundaryTrackerFragment target = this.target;
        // Throws on a second unbind, because target is nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen fields set by the constructor are nulled here, so the fragment keeps no
        // reference to the old view tree.
        target.tabLayout = null;
        target.rlMainLeaderboard = null;
        target.lnrMainData = null;
        target.viewPager = null;
        target.cardTop = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.btnGoPro = null;
        target.tvDiscoveredProMessage = null;
        target.tvLangChange = null;
        target.tvHeaderTextOne = null;
        target.tvHeaderTextTwo = null;
        target.progressBar = null;
        target.spinnerFilter = null;
    }
}

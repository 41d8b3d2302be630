/*
 * Connects StateFragment's @BindView fields to views in its inflated layout and routes clicks on
 * the insights card and button to showPlayerInsights. ButterKnife.bind in onCreateView runs the
 * constructor, which requires every id to be present and of the stated type. unbind later nulls
 * the fields and detaches both click listeners. The two clickable views are kept in fields of
 * their own so unbind can still reach them after the fragment's fields are cleared.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class StateFragment_ViewBinding implements Unbinder {

    public StateFragment target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    public View cardAnalyseView;
    public View btnViewInsightsView;

    public StateFragment_ViewBinding(StateFragment target, View source) {
        this.target = target;

        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtFielder1 = Utils.findRequiredViewAsType(source, R.id.txt_fielder1, "field 'txtFielder1'", TextView.class);
        target.txtFielder2 = Utils.findRequiredViewAsType(source, R.id.txt_fielder2, "field 'txtFielder2'", TextView.class);
        target.txt_fielding = Utils.findRequiredViewAsType(source, R.id.txt_fielding, "field 'txt_fielding'", TextView.class);
        target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
        target.ivDivider2 = Utils.findRequiredViewAsType(source, R.id.ivDivider2, "field 'ivDivider2'", ImageView.class);
        target.tvMVP = Utils.findRequiredViewAsType(source, R.id.tvMVP, "field 'tvMVP'", TextView.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        // The view is fetched once, cast for the field and reused for the listener; the
        // description names both the field and the method, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.cardAnalyse, "field 'cardAnalyse' and method 'showPlayerInsights'");
        target.cardAnalyse = Utils.castView(view, R.id.cardAnalyse, "field 'cardAnalyse'", CardView.class);
        cardAnalyseView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls showPlayerInsights once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPlayerInsights();
            }
        });
        target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ViewInsights, "field 'btnLogin' and method 'showPlayerInsights'");
        target.btnLogin = Utils.castView(view, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
        btnViewInsightsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPlayerInsights();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // viewEmpty is a plain View, so it is fetched without a type cast.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    /**
     * Throws if called twice, because target is cleared on the first call. After the fields are
     * nulled, both listeners are removed so the views no longer reach the fragment through the
     * anonymous listeners, which capture target.
     */
    @Override
    @CallSuper
    public void unbind() {
        StateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_error = null;
        target.progressBar = null;
        target.txtFielder1 = null;
        target.txtFielder2 = null;
        target.txt_fielding = null;
        target.ivDivider = null;
        target.ivDivider2 = null;
        target.tvMVP = null;
        target.cardTop = null;
        target.viewPager = null;
        target.cardAnalyse = null;
        target.tvInsightsMessage = null;
        target.btnLogin = null;
        target.tabLayout = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;

        cardAnalyseView.setOnClickListener(null);
        cardAnalyseView = null;
        btnViewInsightsView.setOnClickListener(null);
        btnViewInsightsView = null;
    }
}

/*
 * Attaches a StandingsFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and wires the action button to the fragment's
 * addTeams. unbind reverses this: it clears every field the constructor set and removes the
 * button's listener, so the fragment stops holding views from a layout that is gone. The
 * constructor must run before unbind, and unbind may run only once, because the fragment reference
 * doubles as the "still bound" flag.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StandingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to detect a second call.
     */
    public StandingsFragment fragment;
    /**
     * Kept apart from fragment.btnAction because unbind nulls that field first and still needs
     * this view to drop its click listener.
     */
    public View actionButtonView;

    public StandingsFragment_ViewBinding(final StandingsFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent from source or the view is not of the expected class. A layout
        // missing any of these ids therefore fails here instead of later through a null field.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvStandings, "field 'recyclerView'", RecyclerView.class);
        fragment.tvNrrCalculation = Utils.findRequiredViewAsType(source, R.id.tvNrrCalculation, "field 'tvNrrCalculation'", TextView.class);
        fragment.layNrrKink = Utils.findRequiredViewAsType(source, R.id.layNrrKink, "field 'layNrrKink'", LinearLayout.class);
        fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewEmpty is bound as a plain View, so any view type is accepted for that id.
        fragment.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        fragment.rtlData = Utils.findRequiredViewAsType(source, R.id.rtlData, "field 'rtlData'", RelativeLayout.class);
        fragment.layBonus = Utils.findRequiredViewAsType(source, R.id.layBonus, "field 'layBonus'", LinearLayout.class);
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        fragment.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        fragment.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        fragment.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        // The button is looked up once as a plain View so the click listener can be attached, and
        // then cast for the field. That is why its description names both the field and the
        // method.
        View actionView = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addTeams'");
        fragment.btnAction = Utils.castView(actionView, R.id.btnAction, "field 'btnAction'", Button.class);
        this.actionButtonView = actionView;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // pending one, so a quick double tap calls addTeams only once.
        actionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.addTeams();
            }
        });
        fragment.tvBonusHeader = Utils.findRequiredViewAsType(source, R.id.tvBonusHeader, "field 'tvBonusHeader'", TextView.class);
        fragment.lnrBonusDetails = Utils.findRequiredViewAsType(source, R.id.lnrBonusDetails, "field 'lnrBonusDetails'", LinearLayout.class);
        fragment.tvBonusDetail = Utils.findRequiredViewAsType(source, R.id.tvBonusDetail, "field 'tvBonusDetail'", TextView.class);
        fragment.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
        fragment.switchBonusPoint = Utils.findRequiredViewAsType(source, R.id.switchBonusPoint, "field 'switchBonusPoint'", Switch.class);
        fragment.btnNRRCalculate = Utils.findRequiredViewAsType(source, R.id.btnNRRCalculate, "field 'btnNRRCalculate'", Button.class);
        fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        fragment.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
        fragment.cardCuratedInsights = Utils.findRequiredViewAsType(source, R.id.cardCuratedInsights, "field 'cardCuratedInsights'", CardView.class);
        fragment.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
        fragment.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
        fragment.btnCheckInsights = Utils.findRequiredViewAsType(source, R.id.btnCheckInsights, "field 'btnCheckInsights'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StandingsFragment fragment = this.fragment;
        // A second unbind finds fragment already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference first marks the binding as cleared before any field is released.
        this.fragment = null;
        fragment.recyclerView = null;
        fragment.tvNrrCalculation = null;
        fragment.layNrrKink = null;
        fragment.progressBar = null;
        fragment.viewEmpty = null;
        fragment.rtlData = null;
        fragment.layBonus = null;
        fragment.tvTitle = null;
        fragment.tvDetail = null;
        fragment.tvNote = null;
        fragment.ivImage = null;
        fragment.btnAction = null;
        fragment.tvBonusHeader = null;
        fragment.lnrBonusDetails = null;
        fragment.tvBonusDetail = null;
        fragment.tvShowMore = null;
        fragment.switchBonusPoint = null;
        fragment.btnNRRCalculate = null;
        fragment.nestedScrollView = null;
        fragment.layContainer = null;
        fragment.cardCuratedInsights = null;
        fragment.lottieInsights = null;
        fragment.tvInsightsMessage = null;
        fragment.btnCheckInsights = null;
        // Removing the listener drops the anonymous class's reference to the fragment, which would
        // otherwise stay reachable from the view.
        this.actionButtonView.setOnClickListener(null);
        this.actionButtonView = null;
    }
}

/*
 * Looks up the team profile screen's views by id in a source view and assigns each one to a field
 * of the activity. It also connects the leave-team button to a click handler that ignores rapid
 * repeat clicks. The constructor does all the binding at once, and any missing id or wrong view
 * type aborts it. unbind reverses the work: it drops the stored activity, clears each bound field
 * and detaches the button's listener. unbind relies on the constructor's stored button view, and a
 * second call throws.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class TeamDetailProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null so that a later call can
     * detect that the bindings are already cleared.
     */
    public TeamDetailProfileActivity target;

    /**
     * The leave-team button is kept here as well as on the activity, because unbind must remove
     * its listener after the activity field has been nulled.
     */
    public View leaveTeamView;

    public TeamDetailProfileActivity_ViewBinding(final TeamDetailProfileActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view is not of the given class; the quoted text names the field in that error
        // message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
        target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
        target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
        target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
        target.ivProTag = Utils.findRequiredViewAsType(source, R.id.ivProTag, "field 'ivProTag'", AppCompatImageView.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        // Field names do not always match ids: the view with id container goes into
        // layoutPlayerProfile.
        target.layoutPlayerProfile = Utils.findRequiredViewAsType(source, R.id.container, "field 'layoutPlayerProfile'", RelativeLayout.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);

        // Team follow button
        target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);

        //team insights
        target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
        target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
        // The challenge action is bound from id tvChallenge, not from an id named after the field.
        target.btnChallengeTeam = Utils.findRequiredViewAsType(source, R.id.tvChallenge, "field 'btnChallengeTeam'", TextView.class);

        target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);

        // The view is found and cast in two steps because it serves as both a field and a click
        // source; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.btnLeaveTeam, "field 'btnLeaveTeam' and method 'btnLeaveTeam'");
        target.btnLeaveTeam = Utils.castView(view, R.id.btnLeaveTeam, "field 'btnLeaveTeam'", Button.class);
        leaveTeamView = view;
        // DebouncingOnClickListener drops clicks that follow too soon after one it has just
        // handled, so btnLeaveTeam is not run twice by a double tap. The anonymous listener
        // captures target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnLeaveTeam(clickedView);
            }
        });
        // tvDetail shows whatever the layout puts at id tvCityName.
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvDetail'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);

        //team lottie
        target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);

        target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
        target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
        target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);

        target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
        target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tvClubName, "field 'tvClubName'", TextView.class);

        target.ivAwardWreath = Utils.findRequiredViewAsType(source, R.id.ivAwardWreath, "field 'ivAwardWreath'", AppCompatImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has already been set to
        // null.
        TeamDetailProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling before clearing the fields means a repeated unbind fails at the check above
        // instead of dereferencing stale views.
        this.target = null;

        target.viewPager = null;
        target.layoutcollapse = null;
        target.drawerLayout = null;
        target.tabLayoutScoreCard = null;
        target.imgPlayer = null;
        target.imgBlurBackground = null;
        target.ivProTag = null;
        target.layoutNoInternet = null;
        target.layoutPlayerProfile = null;
        target.txt_error = null;
        target.tvPlayerName = null;
        target.layFollow = null;
        target.ivFollow=null;
        target.btnFollow = null;
        target.btnInsights = null;
        target.layInsights = null;
        target.btnChallengeTeam = null;
        target.lnrIcons = null;

        target.toolbar = null;
        target.collapsing_toolbar = null;

        target.btnLeaveTeam = null;

        target.tvDetail = null;
        target.appBarLayout = null;

        target.lottieInsights = null;

        target.lnrAdHolder = null;
        target.bannerView = null;
        target.lnrAdView = null;
        target.tvRemoveAds = null;
        target.tvViewer = null;

        target.tvClubName = null;
        target.ivAwardWreath =null;

        // Removing the listener cuts the button's reference to the activity through the captured
        // target.
        leaveTeamView.setOnClickListener(null);
        leaveTeamView = null;
    }
}

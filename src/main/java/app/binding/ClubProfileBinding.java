/*
 * Wraps a profile screen with a collapsing header, rooted in a CoordinatorLayout. The inflate
 * overloads build the view tree from activity_club_profile and pass it to bind, which finds each
 * required child by id and stores it in a final field. Two included sub-layouts, the ad banner and
 * the no-internet retry view, are held as their own binding objects rather than as raw views. bind
 * either returns an instance with every field set or throws, so code holding an instance can use
 * any field without a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ClubProfileBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Holds the binding that AdBannerBinding.bind returns for the child found under R.id.adView,
     * not that child view itself.
     */
    @NonNull
    public final AdBannerBinding adView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView imgBlurBackground;

    @NonNull
    public final CircleImageView ivClub;

    @NonNull
    public final RelativeLayout layoutCollapse;

    /**
     * Holds the RetryBinding built from the child found under R.id.layoutNoInternet, so its inner
     * views are reached through this object.
     */
    @NonNull
    public final RetryBinding layoutNoInternet;

    @NonNull
    public final RelativeLayout rlClubData;

    @NonNull
    public final RelativeLayout rlLogo;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvClubName;

    @NonNull
    public final TextView tvViewer;

    @NonNull
    public final ViewPager viewPager;

    public ClubProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AdBannerBinding adView,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull RelativeLayout container, @NonNull ImageView imgBlurBackground,
            @NonNull CircleImageView ivClub, @NonNull RelativeLayout layoutCollapse,
            @NonNull RetryBinding layoutNoInternet, @NonNull RelativeLayout rlClubData,
            @NonNull RelativeLayout rlLogo, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvCityName, @NonNull TextView tvClubName,
            @NonNull TextView tvViewer, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adView = adView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.imgBlurBackground = imgBlurBackground;
        this.ivClub = ivClub;
        this.layoutCollapse = layoutCollapse;
        this.layoutNoInternet = layoutNoInternet;
        this.rlClubData = rlClubData;
        this.rlLogo = rlLogo;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvCityName = tvCityName;
        this.tvClubName = tvClubName;
        this.tvViewer = tvViewer;
        this.viewPager = viewPager;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same object that bind received, cast from View to CoordinatorLayout.
        return rootView;
    }

    @NonNull
    public static ClubProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and gets no layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater make layout params for
        // root that suit the parent, while the addView below does the actual attaching. If
        // attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_club_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so when a child is missing, root has already been
        // added to parent before the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ClubProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.adView;
            // findChildViewById searches the root's descendants. A null result breaks out before
            // the nested binding is created.
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            // If this nested bind throws, none of the lookups that follow run.
            AdBannerBinding binding_adView = AdBannerBinding.bind(adView);

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The lookup uses only the integer id, so reading it from another package's R class
            // works as long as the value equals the id set in the layout. The same holds for the
            // toolbar id below.
            id = com.msa.dateedittext.R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.imgBlurBackground;
            ImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBlurBackground == null) {
                break missingId;
            }

            id = R.id.ivClub;
            CircleImageView ivClub = ViewBindings.findChildViewById(rootView, id);
            if (ivClub == null) {
                break missingId;
            }

            id = R.id.layoutCollapse;
            RelativeLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollapse == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

            id = R.id.rlClubData;
            RelativeLayout rlClubData = ViewBindings.findChildViewById(rootView, id);
            if (rlClubData == null) {
                break missingId;
            }

            id = R.id.rlLogo;
            RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogo == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = com.luck.picture.lib.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCityName;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tvClubName;
            TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvClubName == null) {
                break missingId;
            }

            id = R.id.tvViewer;
            TextView tvViewer = ViewBindings.findChildViewById(rootView, id);
            if (tvViewer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout. Any other root throws a
            // ClassCastException here, after every child has already been found.
            return new ClubProfileBinding((CoordinatorLayout) rootView, binding_adView, appBarLayout,
                    collapsingToolbar, container, imgBlurBackground, ivClub, layoutCollapse,
                    binding_layoutNoInternet, rlClubData, rlLogo, tabLayout, toolbar, tvCityName,
                    tvClubName, tvViewer, viewPager);
        }
        // Reached only through a break. getResourceName turns the failing id into a readable name;
        // if only the ViewPager is absent, for example, the message ends in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

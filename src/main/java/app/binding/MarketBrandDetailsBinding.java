/*
 * Binds the market brand details screen, inflated from activity_market_brand_details, to typed
 * final fields. As in the other bindings, inflate delegates to bind, which looks up each required
 * child of the root in a fixed order and throws a NullPointerException naming the first missing
 * id. Two children, layoutNoInternet and viewEmpty, are not stored as raw views. Each is handed to
 * its own binding class's bind, so those fields expose nested bindings. The root must be a
 * CoordinatorLayout and is stored twice, as rootView and as coordinator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MarketBrandDetailsBinding {
    /**
     * Same object as coordinator, since bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CircleImageView imgLogo;

    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final AppCompatImageView ivDefault;

    /**
     * Holds the nested binding built from the included view found under R.id.layoutNoInternet, not
     * that view itself.
     */
    @NonNull
    public final NoInternetLayoutBinding layoutNoInternet;

    @NonNull
    public final LinearLayout lnrCollapse;

    /**
     * Not found by an id lookup. bind fills it with the root view itself, so no id is checked for
     * it.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ViewPager pagerImages;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBrandName;

    @NonNull
    public final TextView tvChangeLocation;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLocationAndViewer;

    @NonNull
    public final TextView tvPostLocation;

    @NonNull
    public final EmptyViewBinding viewEmpty;

    @NonNull
    public final LinearLayout viewLocation;

    /**
     * Takes twenty-one arguments in field order, with no checks of its own. Only bind guarantees
     * every one was found.
     */
    public MarketBrandDetailsBinding(@NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull RelativeLayout container, @NonNull CircleImageView imgLogo,
        @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivDefault,
        @NonNull NoInternetLayoutBinding layoutNoInternet, @NonNull LinearLayout lnrCollapse,
        @NonNull CoordinatorLayout coordinator, @NonNull ViewPager pagerImages,
        @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
        @NonNull Toolbar toolbar, @NonNull TextView tvBrandName,
        @NonNull TextView tvChangeLocation, @NonNull TextView tvDescription,
        @NonNull TextView tvLocationAndViewer, @NonNull TextView tvPostLocation,
        @NonNull EmptyViewBinding viewEmpty, @NonNull LinearLayout viewLocation) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.collapsingToolbar = collapsingToolbar;
      this.container = container;
      this.imgLogo = imgLogo;
      this.indicator = indicator;
      this.ivDefault = ivDefault;
      this.layoutNoInternet = layoutNoInternet;
      this.lnrCollapse = lnrCollapse;
      this.coordinator = coordinator;
      this.pagerImages = pagerImages;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.tvBrandName = tvBrandName;
      this.tvChangeLocation = tvChangeLocation;
      this.tvDescription = tvDescription;
      this.tvLocationAndViewer = tvLocationAndViewer;
      this.tvPostLocation = tvPostLocation;
      this.viewEmpty = viewEmpty;
      this.viewLocation = viewLocation;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static MarketBrandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent and no attachment, so the returned root is detached until the caller adds
      // it somewhere.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketBrandDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation is always told not to attach. A given parent only shapes the root's layout
      // parameters, and attachment is done by hand below.
      View root = inflater.inflate(R.layout.activity_market_brand_details, parent, false);
      if (attachToParent) {
        // Reached only when attachToParent is true, so a non-null parent is required in that case.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static MarketBrandDetailsBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // Any break from this block skips construction and falls through to the error below, with id
      // still set to the failed lookup.
      missingId: {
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

        // Several ids here (container, progressBar, recyclerView, toolbar) come from other
        // packages' R classes. Only the integer value matters for the lookup, so it must equal the
        // id the layout gives these views.
        id = com.msa.dateedittext.R.id.container;
        RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.imgLogo;
        CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
        if (imgLogo == null) {
          break missingId;
        }

        id = R.id.indicator;
        ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
          break missingId;
        }

        id = R.id.ivDefault;
        AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
        if (ivDefault == null) {
          break missingId;
        }

        id = R.id.layoutNoInternet;
        // Fetched as a plain View because only its presence is checked here. Typed access comes
        // from the nested binding built next.
        View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (layoutNoInternet == null) {
          break missingId;
        }
        // The included layout is bound before the remaining lookups run. Any failure inside
        // NoInternetLayoutBinding.bind therefore surfaces before lnrCollapse and the later
        // children are checked.
        NoInternetLayoutBinding layoutNoInternetBinding = NoInternetLayoutBinding.bind(layoutNoInternet);

        id = R.id.lnrCollapse;
        LinearLayout lnrCollapse = ViewBindings.findChildViewById(rootView, id);
        if (lnrCollapse == null) {
          break missingId;
        }

        // The cast sits between the lookups. A root that is not a CoordinatorLayout throws
        // ClassCastException here, after eight children were found but before pagerImages is
        // checked, rather than producing the missing-view message.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        id = R.id.pagerImages;
        ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
        if (pagerImages == null) {
          break missingId;
        }

        id = com.razorpay.R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = com.luck.picture.lib.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = com.luck.picture.lib.R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.tvBrandName;
        TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
        if (tvBrandName == null) {
          break missingId;
        }

        id = R.id.tvChangeLocation;
        TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvChangeLocation == null) {
          break missingId;
        }

        id = R.id.tvDescription;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
          break missingId;
        }

        id = R.id.tvLocationAndViewer;
        TextView tvLocationAndViewer = ViewBindings.findChildViewById(rootView, id);
        if (tvLocationAndViewer == null) {
          break missingId;
        }

        id = R.id.tvPostLocation;
        TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvPostLocation == null) {
          break missingId;
        }

        id = R.id.viewEmpty;
        View viewEmpty = ViewBindings.findChildViewById(rootView, id);
        if (viewEmpty == null) {
          break missingId;
        }
        // Same pattern as layoutNoInternet: the raw view proves the child is present, and
        // EmptyViewBinding wraps it for the field.
        EmptyViewBinding viewEmptyBinding = EmptyViewBinding.bind(viewEmpty);

        id = R.id.viewLocation;
        LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
        if (viewLocation == null) {
          break missingId;
        }

        // coordinator appears twice in this call, once as rootView and once as the coordinator
        // field.
        return new MarketBrandDetailsBinding(coordinator, appBarLayout, collapsingToolbar,
            container, imgLogo, indicator, ivDefault, layoutNoInternetBinding, lnrCollapse,
            coordinator, pagerImages, progressBar, recyclerView, toolbar, tvBrandName,
            tvChangeLocation, tvDescription, tvLocationAndViewer, tvPostLocation, viewEmptyBinding,
            viewLocation);
      }
      // Names only the first gap in lookup order. For example, if pagerImages and viewLocation
      // were both absent, the message names pagerImages.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

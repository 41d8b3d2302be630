/*
 * Holds typed references to the views of the activity_go_pro_ab_testing_v3 layout, so callers can
 * reach them without searching the view tree each time. Either inflate method builds the tree and
 * hands its root to bind. bind finds each required child by id in a fixed order and passes them
 * all to the constructor, and it can also be called on a root that already exists. Every field is
 * final and set once, so an instance describes one view tree for its whole life. A missing child
 * stops bind at the first gap with an exception naming that id, rather than yielding a partly
 * filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class GoProBinding {
  /**
   * The layout's top view: the same object bind received, cast to CoordinatorLayout. getRoot
   * returns this reference unchanged.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final Button btnContinueWithPlan;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout lnrBenefits;

  @NonNull
  public final LinearLayout lnrFaqs;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrTestimonial;

  @NonNull
  public final LinearLayout lnrVideos;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerTopBanners;

  @NonNull
  public final RecyclerView recyclerViewBenefit;

  @NonNull
  public final RecyclerView recyclerViewFaqs;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  /**
   * Typed as DiscreteScrollView, not RecyclerView, so the view found at this id must be that class
   * for bind to succeed.
   */
  @NonNull
  public final DiscreteScrollView recyclerViewTestimonial;

  @NonNull
  public final ScrollingPagerIndicator recyclerViewTestimonialIndicator;

  @NonNull
  public final ScrollingPagerIndicator recyclerViewTopBannerIndicator;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  /**
   * Filled from an id read from a library package's R class, not the app's own, as seen in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBenefitsTitle;

  @NonNull
  public final TextView tvFaqsTitle;

  @NonNull
  public final TextView tvPlanWiseNote;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTermAndCondition;

  @NonNull
  public final TextView tvTestimonialTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Only stores the references, with no lookups or null checks, so a direct caller must supply
   * views from one tree itself; bind is the path that checks each was found. Arguments must follow
   * this exact order, because many neighbours share a type (two Buttons, five LinearLayouts, eight
   * TextViews) and a swapped pair would still compile while wiring the wrong views.
   */
  public GoProBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnBecomePro, @NonNull Button btnContinueWithPlan,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout lnrBenefits,
      @NonNull LinearLayout lnrFaqs, @NonNull LinearLayout lnrPayment,
      @NonNull LinearLayout lnrTestimonial, @NonNull LinearLayout lnrVideos,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerTopBanners,
      @NonNull RecyclerView recyclerViewBenefit, @NonNull RecyclerView recyclerViewFaqs,
      @NonNull RecyclerView recyclerViewPlan, @NonNull DiscreteScrollView recyclerViewTestimonial,
      @NonNull ScrollingPagerIndicator recyclerViewTestimonialIndicator,
      @NonNull ScrollingPagerIndicator recyclerViewTopBannerIndicator,
      @NonNull RecyclerView recyclerViewVideos, @NonNull Toolbar toolbar,
      @NonNull TextView tvBenefitsTitle, @NonNull TextView tvFaqsTitle,
      @NonNull TextView tvPlanWiseNote, @NonNull TextView tvPlayerName,
      @NonNull TextView tvReview, @NonNull TextView tvTermAndCondition,
      @NonNull TextView tvTestimonialTitle, @NonNull TextView tvVideoTitle) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBecomePro = btnBecomePro;
    this.btnContinueWithPlan = btnContinueWithPlan;
    this.collapsingToolbar = collapsingToolbar;
    this.lnrBenefits = lnrBenefits;
    this.lnrFaqs = lnrFaqs;
    this.lnrPayment = lnrPayment;
    this.lnrTestimonial = lnrTestimonial;
    this.lnrVideos = lnrVideos;
    this.nestedScrollView = nestedScrollView;
    this.recyclerTopBanners = recyclerTopBanners;
    this.recyclerViewBenefit = recyclerViewBenefit;
    this.recyclerViewFaqs = recyclerViewFaqs;
    this.recyclerViewPlan = recyclerViewPlan;
    this.recyclerViewTestimonial = recyclerViewTestimonial;
    this.recyclerViewTestimonialIndicator = recyclerViewTestimonialIndicator;
    this.recyclerViewTopBannerIndicator = recyclerViewTopBannerIndicator;
    this.recyclerViewVideos = recyclerViewVideos;
    this.toolbar = toolbar;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvFaqsTitle = tvFaqsTitle;
    this.tvPlanWiseNote = tvPlanWiseNote;
    this.tvPlayerName = tvPlayerName;
    this.tvReview = tvReview;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvTestimonialTitle = tvTestimonialTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Returns the stored root without any lookup, so every call gives the same view.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root element's layout_ attributes into
   * layout params, so the returned root has none until it is added to a container.
   */
  @NonNull
  public static GoProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root itself rather than
    // the parent. The parent is still passed so layout params can be built from the XML, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_go_pro_ab_testing_v3, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, freshly inflated or already on screen, as long as it is a CoordinatorLayout
   * that holds every required id.
   */
  @NonNull
  public static GoProBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below; only reaching the return inside
    // means all 27 views were found. Example: if appBarLayout and tvVideoTitle were both absent,
    // the very first check breaks out, so the message names appBarLayout and the remaining lookups
    // never run.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and returns a generic type. The
      // assignment to AppBarLayout therefore casts, and a view of another class at this id fails
      // with ClassCastException here instead of giving null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnContinueWithPlan;
      Button btnContinueWithPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPlan == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lnrBenefits;
      LinearLayout lnrBenefits = ViewBindings.findChildViewById(rootView, id);
      if (lnrBenefits == null) {
        break missingId;
      }

      id = R.id.lnrFaqs;
      LinearLayout lnrFaqs = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaqs == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      id = R.id.lnrTestimonial;
      LinearLayout lnrTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (lnrTestimonial == null) {
        break missingId;
      }

      id = R.id.lnrVideos;
      LinearLayout lnrVideos = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideos == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerTopBanners;
      RecyclerView recyclerTopBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopBanners == null) {
        break missingId;
      }

      id = R.id.recyclerViewBenefit;
      RecyclerView recyclerViewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBenefit == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaqs;
      RecyclerView recyclerViewFaqs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaqs == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewTestimonial;
      DiscreteScrollView recyclerViewTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTestimonial == null) {
        break missingId;
      }

      id = R.id.recyclerViewTestimonialIndicator;
      ScrollingPagerIndicator recyclerViewTestimonialIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTestimonialIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopBannerIndicator;
      ScrollingPagerIndicator recyclerViewTopBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopBannerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideos;
      RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideos == null) {
        break missingId;
      }

      // Unlike the other lookups, the id comes from a library package's R class, so this step
      // depends on that id value being the one the layout gives its toolbar.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBenefitsTitle;
      TextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanWiseNote;
      TextView tvPlanWiseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWiseNote == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTestimonialTitle;
      TextView tvTestimonialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a CoordinatorLayout; any other root class
      // throws ClassCastException here, after every lookup has passed.
      return new GoProBinding((CoordinatorLayout) rootView, appBarLayout, btnBecomePro,
          btnContinueWithPlan, collapsingToolbar, lnrBenefits, lnrFaqs, lnrPayment, lnrTestimonial,
          lnrVideos, nestedScrollView, recyclerTopBanners, recyclerViewBenefit, recyclerViewFaqs,
          recyclerViewPlan, recyclerViewTestimonial, recyclerViewTestimonialIndicator,
          recyclerViewTopBannerIndicator, recyclerViewVideos, toolbar, tvBenefitsTitle, tvFaqsTitle,
          tvPlanWiseNote, tvPlayerName, tvReview, tvTermAndCondition, tvTestimonialTitle,
          tvVideoTitle);
    }
    // Reached only through a break. getResourceName turns the last id tried into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the
    // number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers need no try block, and a layout that lacks a view fails
    // at bind time rather than later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the activity_what_is_market layout, rooted at a NestedScrollView, as typed
 * final fields. inflate builds the view tree and passes its root to bind. bind finds each of the
 * twenty required children by id in a fixed order and only then calls the constructor. A null
 * lookup ends bind with an exception naming that view, so a returned instance has every field set.
 * Unlike the profile and video layouts, this one has no included layouts to bind separately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * create label: WhatIsMarketBinding
 * purpose: use for binding object of UI element
 *
 */
public final class WhatIsMarketBinding {
  /**
   * Top view of the layout; bind casts rootView to NestedScrollView, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnPostAd;

  @NonNull
  public final Button btnStartSelling;

  /**
   * The Button and TextView fields use the imported Button and TextView classes rather than
   * android.widget ones. The two indicators, this CircleIndicator and tipsIndicator, have
   * different classes, and bind casts each found view to its own class.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout lnrPlans;

  @NonNull
  public final LinearLayout lnrTestimonial;

  @NonNull
  public final LinearLayout lnrTips;

  /**
   * pagerTestimonial and pagerTips share the WrapContentViewPager type, so the compiler cannot
   * catch them being swapped in the constructor call.
   */
  @NonNull
  public final WrapContentViewPager pagerTestimonial;

  @NonNull
  public final WrapContentViewPager pagerTips;

  @NonNull
  public final RecyclerView rvMarketStatements;

  @NonNull
  public final RecyclerView rvPostPlans;

  @NonNull
  public final ScrollingPagerIndicator tipsIndicator;

  @NonNull
  public final TextView tvActiveUsers;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvHelpTextButton;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPlanHeader;

  @NonNull
  public final TextView tvTestimonialTitle;

  @NonNull
  public final TextView tvTextOne;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Stores each argument in its field without checks. Parameter order must match the argument
   * order in bind, because several Button, TextView, LinearLayout and RecyclerView parameters sit
   * in a row, so a misordered call still compiles.
   */
  public WhatIsMarketBinding(@NonNull NestedScrollView root, @NonNull Button btnContinue,
      @NonNull Button btnPostAd, @NonNull Button btnStartSelling,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout lnrPlans,
      @NonNull LinearLayout lnrTestimonial, @NonNull LinearLayout lnrTips,
      @NonNull WrapContentViewPager pagerTestimonial, @NonNull WrapContentViewPager pagerTips,
      @NonNull RecyclerView rvMarketStatements, @NonNull RecyclerView rvPostPlans,
      @NonNull ScrollingPagerIndicator tipsIndicator, @NonNull TextView tvActiveUsers,
      @NonNull TextView tvHelpText, @NonNull TextView tvHelpTextButton, @NonNull TextView tvNote,
      @NonNull TextView tvPlanHeader, @NonNull TextView tvTestimonialTitle,
      @NonNull TextView tvTextOne, @NonNull TextView tvTipsTitle) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.btnPostAd = btnPostAd;
    this.btnStartSelling = btnStartSelling;
    this.indicator = indicator;
    this.lnrPlans = lnrPlans;
    this.lnrTestimonial = lnrTestimonial;
    this.lnrTips = lnrTips;
    this.pagerTestimonial = pagerTestimonial;
    this.pagerTips = pagerTips;
    this.rvMarketStatements = rvMarketStatements;
    this.rvPostPlans = rvPostPlans;
    this.tipsIndicator = tipsIndicator;
    this.tvActiveUsers = tvActiveUsers;
    this.tvHelpText = tvHelpText;
    this.tvHelpTextButton = tvHelpTextButton;
    this.tvNote = tvNote;
    this.tvPlanHeader = tvPlanHeader;
    this.tvTestimonialTitle = tvTestimonialTitle;
    this.tvTextOne = tvTextOne;
    this.tvTipsTitle = tvTipsTitle;
  }

  /**
   * Returns the NestedScrollView that bind received as rootView.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no layout params from a parent.
   */
  @NonNull
  public static WhatIsMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatIsMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true the inflater would
    // return parent, and bind would then search from and cast the parent instead. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_what_is_market, parent, false);
    // Only this branch reads parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatIsMarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block with its id for the error below.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first absent view in this
    // order; e.g. with lnrTips and tvNote both absent, lnrTips is reported.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById returns null when no view below rootView has the id. A view of another
      // class is not caught here but throws ClassCastException at the cast.
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPostAd;
      Button btnPostAd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPostAd == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lnrPlans;
      LinearLayout lnrPlans = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPlans == null) {
        break missingId;
      }

      id = R.id.lnrTestimonial;
      LinearLayout lnrTestimonial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTestimonial == null) {
        break missingId;
      }

      id = R.id.lnrTips;
      LinearLayout lnrTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTips == null) {
        break missingId;
      }

      id = R.id.pagerTestimonial;
      WrapContentViewPager pagerTestimonial =
          (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerTestimonial == null) {
        break missingId;
      }

      id = R.id.pagerTips;
      WrapContentViewPager pagerTips =
          (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerTips == null) {
        break missingId;
      }

      // rvMarketStatements and rvPostPlans are both RecyclerViews, so only their ids, not their
      // types, tell them apart.
      id = R.id.rvMarketStatements;
      RecyclerView rvMarketStatements = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMarketStatements == null) {
        break missingId;
      }

      id = R.id.rvPostPlans;
      RecyclerView rvPostPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPostPlans == null) {
        break missingId;
      }

      id = R.id.tipsIndicator;
      ScrollingPagerIndicator tipsIndicator =
          (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tipsIndicator == null) {
        break missingId;
      }

      id = R.id.tvActiveUsers;
      TextView tvActiveUsers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUsers == null) {
        break missingId;
      }

      id = R.id.tvHelpText;
      TextView tvHelpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tvHelpTextButton;
      TextView tvHelpTextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTextButton == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPlanHeader;
      TextView tvPlanHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHeader == null) {
        break missingId;
      }

      id = R.id.tvTestimonialTitle;
      TextView tvTestimonialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialTitle == null) {
        break missingId;
      }

      id = R.id.tvTextOne;
      TextView tvTextOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Reached only once all twenty lookups have returned views; the arguments follow the
      // constructor's parameter order.
      return new WhatIsMarketBinding((NestedScrollView) rootView, btnContinue, btnPostAd,
          btnStartSelling, indicator, lnrPlans, lnrTestimonial, lnrTips, pagerTestimonial,
          pagerTips, rvMarketStatements, rvPostPlans, tipsIndicator, tvActiveUsers, tvHelpText,
          tvHelpTextButton, tvNote, tvPlanHeader, tvTestimonialTitle, tvTextOne, tvTipsTitle);
    }
    // getResourceName converts the numeric id into package:type/entry form for a readable message,
    // such as one ending in :id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_premium_feature layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the view tree and pass its root to bind, which
 * looks up twenty-five required children in a fixed order. It wraps the layoutNoInternet and
 * viewEmpty includes in RetryBinding and ActionRowBinding, and returns a binding only when every
 * lookup succeeds. A missing view ends bind with a NullPointerException naming the first id not
 * found, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class PremiumFeatureBinding {
  /**
   * The view bind received, cast to CoordinatorLayout; getRoot returns this same instance.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding over the view with id layoutNoInternet, not that view itself.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LinearLayout lnrPlanHeader;

  @NonNull
  public final LinearLayout lnrYourAppPlans;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewExample;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final RecyclerView recyclerViewPlanGrid;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvLinkText;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested ActionRowBinding built over the view with id viewEmpty; its own fields come from
   * ActionRowBinding.bind.
   */
  @NonNull
  public final ActionRowBinding viewEmpty;

  /**
   * Arguments are positional and many share a type, so passing two TextViews or RecyclerViews in
   * swapped order compiles but wires the wrong view to each field. bind supplies them in the
   * declared field order.
   */
  public PremiumFeatureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnContact, @NonNull Button btnHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RetryBinding layoutNoInternet,
      @NonNull LinearLayout lnrMainContent, @NonNull LinearLayout lnrPlanHeader,
      @NonNull LinearLayout lnrYourAppPlans, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewExample,
      @NonNull RecyclerView recyclerViewPlan, @NonNull RecyclerView recyclerViewPlanGrid,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvExampleTitle,
      @NonNull TextView tvLinkText, @NonNull TextView tvMainTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceNote, @NonNull TextView tvPriceText, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull ActionRowBinding viewEmpty) {
    // Only stores references and checks nothing for null, so callers other than bind must honour
    // the @NonNull annotations themselves.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContact = btnContact;
    this.btnHeader = btnHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrMainContent = lnrMainContent;
    this.lnrPlanHeader = lnrPlanHeader;
    this.lnrYourAppPlans = lnrYourAppPlans;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewExample = recyclerViewExample;
    this.recyclerViewPlan = recyclerViewPlan;
    this.recyclerViewPlanGrid = recyclerViewPlanGrid;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvExampleTitle = tvExampleTitle;
    this.tvLinkText = tvLinkText;
    this.tvMainTitle = tvMainTitle;
    this.tvPrice = tvPrice;
    this.tvPriceNote = tvPriceNote;
    this.tvPriceText = tvPriceText;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root the binding was built on, which inflate has already added to parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static PremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still returns the inflated root, which bind
    // needs, while letting it take the parent's layout params. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means a missing view throws with root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PremiumFeatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id sits outside this labeled block so its last value survives a break. Lookups run in the
    // order below and stop at the first miss: if both tvPriceNote and tvTitle were absent, only
    // tvPriceNote would be named.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and yields null when nothing matches.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnHeader;
      Button btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so RetryBinding.bind never gets null here.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lnrPlanHeader;
      LinearLayout lnrPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanHeader == null) {
        break missingId;
      }

      id = R.id.lnrYourAppPlans;
      LinearLayout lnrYourAppPlans = ViewBindings.findChildViewById(rootView, id);
      if (lnrYourAppPlans == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewExample;
      RecyclerView recyclerViewExample = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExample == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlanGrid;
      RecyclerView recyclerViewPlanGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlanGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.tvLinkText;
      TextView tvLinkText = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkText == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Reached only when all earlier lookups succeeded, so a missing viewEmpty is reported before
      // this nested bind is attempted.
      ActionRowBinding binding_viewEmpty = ActionRowBinding.bind(viewEmpty);

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when all
      // twenty-five children were found.
      return new PremiumFeatureBinding((CoordinatorLayout) rootView, appBarLayout, btnContact,
          btnHeader, collapsingToolbar, binding_layoutNoInternet, lnrMainContent, lnrPlanHeader,
          lnrYourAppPlans, progressBar, recyclerView, recyclerViewExample, recyclerViewPlan,
          recyclerViewPlanGrid, toolbar, tvDescription, tvExampleTitle, tvLinkText, tvMainTitle,
          tvPrice, tvPriceNote, tvPriceText, tvPriceTitle, tvSubTitle, tvTitle, binding_viewEmpty);
    }
    // Reached only through a break, with id still holding the missing view's id; getResourceName
    // turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to signal a layout that lacks a required view; callers see the
    // resource name, not the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the filter screen's layout to a set of final fields. inflate builds the view tree, and
 * bind looks up 13 children by id in a fixed order, wrapping two of them in nested
 * NoInternetBinding objects. The private constructor then stores the results. Both inflate
 * overloads end in bind, so every instance, however it was created, has passed every lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** View binding for the activity_filter layout. */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding, not a raw view. noInternetLayout is a second nested binding built from
   * a different id, and layoutNoInternet is a plain LinearLayout, so three similarly named fields
   * come from three distinct ids.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoInternetBinding noInternetLayout;

  @NonNull
  public final Button btnApply;

  /**
   * Uses the imported TextView from the project's view package. By contrast, btnApply is the
   * platform Button, while btnApplyFilter and btnResetFilter use the project's Button type. The
   * layout must match each of these classes.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final RelativeLayout layReset;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final com.norvirex.android.view.Button btnApplyFilter;

  @NonNull
  public final com.norvirex.android.view.Button btnResetFilter;

  @NonNull
  public final View contentView;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull NoInternetBinding noInternet, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ViewPager viewPager, @NonNull Toolbar toolbar, @NonNull NoInternetBinding noInternetLayout, @NonNull Button btnApply, @NonNull TextView tvReset, @NonNull RelativeLayout layReset, @NonNull LinearLayout layoutNoInternet, @NonNull com.norvirex.android.view.Button btnApplyFilter, @NonNull com.norvirex.android.view.Button btnResetFilter, @NonNull View contentView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.noInternet = noInternet;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.btnApply = btnApply;
    this.tvReset = tvReset;
    this.layReset = layReset;
    this.layoutNoInternet = layoutNoInternet;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout parameters are not resolved against any
    // container, and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than the parent.
    // Attaching is done by addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also public, so a tree of this layout inflated by other means gets the same lookups
    // and checks.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, before collapsingToolbar is searched. It
      // does not change the outer id variable.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      NoInternetBinding binding_noInternetLayout = NoInternetBinding.bind(noInternetLayout);

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.layReset;
      RelativeLayout layReset = ViewBindings.findChildViewById(rootView, id);
      if (layReset == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      LinearLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      com.norvirex.android.view.Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      com.norvirex.android.view.Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Receives the two nested bindings in their declared positions, not the raw views found
      // under those ids. The root must be a LinearLayout or the cast fails.
      return new ActivityFilterBinding((LinearLayout) rootView, tabLayout, binding_noInternet, collapsingToolbar, viewPager, toolbar, binding_noInternetLayout, btnApply, tvReset, layReset, layoutNoInternet, btnApplyFilter, btnResetFilter, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_representatives layout, whose root is a LinearLayout, to typed fields for a
 * toolbar, an included empty layout, a tab strip and a view pager. Both inflate overloads create
 * the root and hand it to bind, and bind can also wrap a root that was inflated elsewhere. bind
 * searches the four ids in a fixed order. It either builds the holder with every field set or
 * throws on the first id that finds nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/** View binding for the activity_representatives layout. */
public final class ActivityRepresentativesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the binding built from the included layout rather than the included view itself; that
   * view is reached through the binding.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityRepresentativesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EmptyBinding viewEmpty, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewEmpty = viewEmpty;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepresentativesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepresentativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_representatives, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and bind would never run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepresentativesBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Each step sets id before searching. A break therefore leaves the block with id naming the
    // view that was missing, and later ids are not searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included view is bound only after it is found, so a missing viewEmpty is reported here
      // before any check inside the include runs.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRepresentativesBinding((LinearLayout) rootView, toolbar, binding_viewEmpty, tabLayout, viewPager);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

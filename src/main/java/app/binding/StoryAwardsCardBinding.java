/*
 * Exposes the views of one inflated card layout, whose root is a LinearLayout, through typed
 * fields, including a nested binding for an included footer. inflate inflates the layout and calls
 * bind on the root. bind finds four children in order, wraps the footer in its own binding, and
 * throws naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class StoryAwardsCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewFooterBinding viewFooter;

  @NonNull
  public final ViewPager viewPager;

  public StoryAwardsCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layMain,
      @NonNull TextView tvTitle, @NonNull ViewFooterBinding viewFooter,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryAwardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_story_match_awards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryAwardsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layMain;
      LinearLayout layMain = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer is wrapped only after its null check. Exceptions from ViewFooterBinding.bind
      // propagate uncaught and skip the viewPager lookup.
      ViewFooterBinding binding_viewFooter = ViewFooterBinding.bind(viewFooter);

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new StoryAwardsCardBinding((LinearLayout) rootView, layMain, tvTitle,
          binding_viewFooter, viewPager);
    }
    // For example, if layMain and tvTitle are found but viewFooter is not, id holds
    // R.id.viewFooter and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_market_multiple_post layout. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child in a
 * fixed order and wraps the layoutNoInternet include in a RetryBinding. It then either returns a
 * binding with every field set or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class MarketMultiplePostBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Holds the RetryBinding built over the view with id layoutNoInternet, not that view itself.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rtlOnBoarding;

  @NonNull
  public final TextView tvShowCaseDescription;

  @NonNull
  public final TextView tvShowCaseTitle;

  @NonNull
  public final ViewPager viewPager;

  public MarketMultiplePostBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RetryBinding layoutNoInternet,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout rtlOnBoarding,
      @NonNull TextView tvShowCaseDescription, @NonNull TextView tvShowCaseTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayout = mainLayout;
    this.rtlOnBoarding = rtlOnBoarding;
    this.tvShowCaseDescription = tvShowCaseDescription;
    this.tvShowCaseTitle = tvShowCaseTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMultiplePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMultiplePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params,
    // and the call still returns the inflated root, which bind needs. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_market_multiple_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMultiplePostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Views are checked in the order below, so if several are missing only the first is reported,
    // such as animationView before viewPager.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so RetryBinding.bind never gets null here.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rtlOnBoarding;
      RelativeLayout rtlOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (rtlOnBoarding == null) {
        break missingId;
      }

      id = R.id.tvShowCaseDescription;
      TextView tvShowCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvShowCaseTitle;
      TextView tvShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCaseTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new MarketMultiplePostBinding((RelativeLayout) rootView, animationView,
          binding_layoutNoInternet, mainLayout, rtlOnBoarding, tvShowCaseDescription,
          tvShowCaseTitle, viewPager);
    }
    // Reached only through a break; getResourceName gives a name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

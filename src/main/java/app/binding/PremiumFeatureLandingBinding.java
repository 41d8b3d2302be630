/*
 * Binds the views of activity_premium_feature_landing, which has a LinearLayout root, to typed
 * final fields. Animation views, pagers and pager indicators come in player and tournament pairs,
 * alongside header and bottom text, a button and two inner layouts. inflate builds the tree and
 * calls bind, which checks eleven child ids one after another. bind either builds a binding with
 * every field set or throws naming the first id not found. The binding only holds references: it
 * sets no adapters, connects no indicator to its pager and starts no animation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class PremiumFeatureLandingBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind only locates this animation view by id and sets nothing on it.
   */
  @NonNull
  public final LottieAnimationView animationViewForPlayer;

  @NonNull
  public final LottieAnimationView animationViewForTournament;

  @NonNull
  public final Button btnWhatsAppNow;

  @NonNull
  public final LinearLayout layPlayer;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * The indicator and its pager are separate fields with no link made here. Callers pair
   * viewIndicatorForPlayer with viewPageForPlayer themselves if they need them in sync.
   */
  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForPlayer;

  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForTournament;

  @NonNull
  public final WrapContentViewPager viewPageForPlayer;

  @NonNull
  public final WrapContentViewPager viewPageForTournament;

  /**
   * Assigns each argument unchanged; only bind guarantees the values are non-null.
   */
  public PremiumFeatureLandingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationViewForPlayer,
      @NonNull LottieAnimationView animationViewForTournament, @NonNull Button btnWhatsAppNow,
      @NonNull LinearLayout layPlayer, @NonNull LinearLayout lnrBtm, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvHeaderTitle, @NonNull ScrollingPagerIndicator viewIndicatorForPlayer,
      @NonNull ScrollingPagerIndicator viewIndicatorForTournament,
      @NonNull WrapContentViewPager viewPageForPlayer,
      @NonNull WrapContentViewPager viewPageForTournament) {
    this.rootView = rootView;
    this.animationViewForPlayer = animationViewForPlayer;
    this.animationViewForTournament = animationViewForTournament;
    this.btnWhatsAppNow = btnWhatsAppNow;
    this.layPlayer = layPlayer;
    this.lnrBtm = lnrBtm;
    this.tvBottomTitle = tvBottomTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewIndicatorForPlayer = viewIndicatorForPlayer;
    this.viewIndicatorForTournament = viewIndicatorForTournament;
    this.viewPageForPlayer = viewPageForPlayer;
    this.viewPageForTournament = viewPageForTournament;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFeatureLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeatureLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes the root's layout params. Attaching happens through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_premium_feature_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeatureLandingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block ends in the return. Every break skips it and falls through to the throw
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.animationViewForPlayer;
      // findChildViewById is generic, so the target type decides the cast. A view with this id but
      // another class throws ClassCastException at this assignment rather than taking the
      // missing-id path.
      LottieAnimationView animationViewForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (animationViewForPlayer == null) {
        break missingId;
      }

      id = R.id.animationViewForTournament;
      LottieAnimationView animationViewForTournament = ViewBindings.findChildViewById(rootView, id);
      if (animationViewForTournament == null) {
        break missingId;
      }

      id = R.id.btnWhatsAppNow;
      Button btnWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsAppNow == null) {
        break missingId;
      }

      id = R.id.layPlayer;
      LinearLayout layPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layPlayer == null) {
        break missingId;
      }

      // The id keeps the underscore name lnr_btm while the field uses lnrBtm; the lookup goes by
      // the id constant, not the field name.
      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicatorForPlayer;
      ScrollingPagerIndicator viewIndicatorForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForPlayer == null) {
        break missingId;
      }

      id = R.id.viewIndicatorForTournament;
      ScrollingPagerIndicator viewIndicatorForTournament = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForTournament == null) {
        break missingId;
      }

      id = R.id.viewPageForPlayer;
      WrapContentViewPager viewPageForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPageForPlayer == null) {
        break missingId;
      }

      id = R.id.viewPageForTournament;
      WrapContentViewPager viewPageForTournament = ViewBindings.findChildViewById(rootView, id);
      if (viewPageForTournament == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast to LinearLayout comes
      // last, so a wrong root type is detected only here.
      return new PremiumFeatureLandingBinding((LinearLayout) rootView, animationViewForPlayer,
          animationViewForTournament, btnWhatsAppNow, layPlayer, lnrBtm, tvBottomTitle, tvHeaderTitle,
          viewIndicatorForPlayer, viewIndicatorForTournament, viewPageForPlayer,
          viewPageForTournament);
    }
    // For example, if the first nine views exist but viewPageForPlayer does not, id is
    // R.id.viewPageForPlayer and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

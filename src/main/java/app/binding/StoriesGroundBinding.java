/*
 * Binds the fragment_stories_ground layout, whose root is a RelativeLayout, to typed fields.
 * Thirteen descendant ids are looked up, and two of them are wrapped in nested bindings:
 * StoryShareBinding for viewFooter and InningsTitleBinding for viewHeader. The field main is the
 * root itself, cast once in bind rather than found by id, so main and rootView refer to the same
 * object. inflate hands the fresh root to bind, which constructs the instance only after all
 * lookups succeed and otherwise throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class StoriesGroundBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgLeftArrow;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The same object as rootView, taken from the root cast in bind and not looked up by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvCenterNote;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding built from the view found under viewFooter, giving typed access to that
   * included layout.
   */
  @NonNull
  public final StoryShareBinding viewFooter;

  /**
   * Nested binding built from the view found under viewHeader.
   */
  @NonNull
  public final InningsTitleBinding viewHeader;

  public StoriesGroundBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView imgLeftArrow, @NonNull AppCompatImageView imgRightArrow,
      @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout main,
      @NonNull TextView tvCenterNote, @NonNull TextView tvCountValue,
      @NonNull TextView tvGroundName, @NonNull TextView tvNote, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull StoryShareBinding viewFooter,
      @NonNull InningsTitleBinding viewHeader) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.lottieView = lottieView;
    this.main = main;
    this.tvCenterNote = tvCenterNote;
    this.tvCountValue = tvCountValue;
    this.tvGroundName = tvGroundName;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's RelativeLayout root, which bind
    // casts twice. Attaching, if requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order among rootView's descendants, except main, which comes from rootView
   * itself.
   */
  @NonNull
  public static StoriesGroundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgLeftArrow;
      AppCompatImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The cast happens in the middle of the checks. A root that is not a RelativeLayout but has
      // all five ids above throws ClassCastException here, before tvCenterNote and later ids are
      // checked. If imgBackground is absent, the missing-view error comes first.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tvCenterNote;
      TextView tvCenterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterNote == null) {
        break missingId;
      }

      id = R.id.tvCountValue;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The nested bind runs before viewHeader is looked up, so anything it throws surfaces ahead
      // of that check.
      StoryShareBinding binding_viewFooter = StoryShareBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      InningsTitleBinding binding_viewHeader = InningsTitleBinding.bind(viewHeader);

      // Casts rootView again to the type already checked at the assignment of main, so the same
      // object fills both rootView and main.
      return new StoriesGroundBinding((RelativeLayout) rootView, imgBackground, imgDivider,
          imgLeftArrow, imgRightArrow, lottieView, main, tvCenterNote, tvCountValue, tvGroundName,
          tvNote, tvSubTitle, tvTitle, binding_viewFooter, binding_viewHeader);
    }
    // Reports the first absent id in its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

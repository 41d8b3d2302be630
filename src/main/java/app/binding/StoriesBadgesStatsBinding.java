/*
 * Gives typed references to the badges-stats story screen, including a header and a footer that
 * are included layouts with their own binding types. inflate builds the layout and hands its root
 * to bind. bind finds each child by id in a fixed order and wraps the header and footer views in
 * their binding types. Any missing id stops the process with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class StoriesBadgesStatsBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as root, because both come from the single rootView passed to bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding for the included footer view. Its children are reached through this object.
   */
  @NonNull
  public final StoryShareBinding viewFooter;

  /**
   * A nested binding for the included header view, built from the view with id viewHeader.
   */
  @NonNull
  public final InningsTitleBinding viewHeader;

  public StoriesBadgesStatsBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout container, @NonNull TextView tvCountValue, @NonNull TextView tvNote,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull StoryShareBinding viewFooter, @NonNull InningsTitleBinding viewHeader) {
    this.root = root;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.tvCountValue = tvCountValue;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoriesBadgesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_stories_badges_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with every id below somewhere beneath it. The first absent
   * id ends the lookups.
   */
  @NonNull
  public static StoriesBadgesStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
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

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // This id is taken from another package's R class, so the layout's list must use the id that
      // constant resolves to.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it has no break. A root that is not a RelativeLayout
      // throws ClassCastException here, before tvCountValue and the later ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvCountValue;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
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

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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
      // Wrapping happens only after the null check, so StoryShareBinding.bind is never given null
      // from here.
      StoryShareBinding binding_viewFooter = StoryShareBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      InningsTitleBinding binding_viewHeader = InningsTitleBinding.bind(viewHeader);

      // The footer and header are passed as their wrapping bindings, not as the raw views found
      // above.
      return new StoriesBadgesStatsBinding((RelativeLayout) rootView, imgBackground, imgDivider,
          lottieView, recyclerView, container, tvCountValue, tvNote, tvSubTitle, tvTag, tvTitle, binding_viewFooter,
          binding_viewHeader);
    }
    // id keeps the last constant assigned before the failed lookup. For example, a missing
    // viewHeader leaves R.id.viewHeader here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

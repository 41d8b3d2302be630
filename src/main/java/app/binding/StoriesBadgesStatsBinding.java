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

/**
 * Holds the badges-stats story layout, with a header and a footer that are bound as nested
 * bindings.
 */
public final class StoriesBadgesStatsBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView countValue;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final StoryShareBinding storyShare;

  @NonNull
  public final InningsTitleBinding inningsTitle;

  /**
   * As in the other bindings, root and container refer to the same RelativeLayout.
   */
  public StoriesBadgesStatsBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView divider,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout container, @NonNull TextView countValue, @NonNull TextView note,
      @NonNull TextView subTitle, @NonNull TextView tag, @NonNull TextView title,
      @NonNull StoryShareBinding storyShare, @NonNull InningsTitleBinding inningsTitle) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.divider = divider;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.countValue = countValue;
    this.note = note;
    this.subTitle = subTitle;
    this.tag = tag;
    this.title = title;
    this.storyShare = storyShare;
    this.inningsTitle = inningsTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * If attachToParent is true with a null parent, this throws when the view is added.
   */
  @NonNull
  public static StoriesBadgesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added by hand when requested, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_stories_badges_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id below. Each missing view stops the lookup
   * at the first failure.
   */
  @NonNull
  public static StoriesBadgesStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.imgBackground;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The id is resolved through a library's R class, so it must match the id the layout
      // actually assigns.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The container is the root cast directly; a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvCountValue;
      TextView countValue = ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The footer view must exist before StoryShareBinding binds its children, and that call may
      // itself throw for a missing inner view.
      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      StoryShareBinding storyShare = StoryShareBinding.bind(viewFooter);

      // The header is checked after the footer, so when both are absent the error reports the
      // footer.
      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      InningsTitleBinding inningsTitle = InningsTitleBinding.bind(viewHeader);

      return new StoriesBadgesStatsBinding((RelativeLayout) rootView, backgroundImage, divider,
          lottieView, recyclerView, container, countValue, note, subTitle, tag, title, storyShare,
          inningsTitle);
    }
    // Names the first missing id by its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
